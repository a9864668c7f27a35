/*
 * Static helpers shared by the app's screens for view styling, device identification, string and
 * phone formatting, image saving, barcode rendering and integrity checks. Most platform and
 * library calls go through MethodDispatcher, ReflectiveCallDispatcher or LibraryCallDispatcher by
 * integer id, with an Object[] of arguments. The sizes of those arrays, the slots the arguments go
 * into, many flags and many literal strings are computed at run time from StringDecoder results.
 * Nearly every method wraps its body in a catch of Throwable that hands the error to rethrow, so
 * checked exceptions escape unchanged although the methods declare none. The application instance
 * supplies the typeface and the common Handler and receives the identifier parts, while
 * ServiceUrls.flavor supplies the base URL and build flavor.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.common.util.AppFlavor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only static members and no instance state; the shared state the methods read or write lives on
 * the application instance and on ServiceUrls.flavor.
 */
public class CommonUtils {
    /**
     * Opaque white in ARGB, alpha byte 0xFF; encodeBarcodeBitmap writes it for every matrix cell
     * whose bit is clear, so gaps and the quiet zone render white rather than transparent.
     */
    public static final int COLOR_WHITE = 0xFFFFFFFF;
    /**
     * Opaque black in ARGB; encodeBarcodeBitmap writes it for every set module of the ZXing
     * BitMatrix.
     */
    public static final int COLOR_BLACK = 0xFF000000;
    /**
     * Compiled once when the class loads, from a decoded expression. normalizePhoneNumber runs its
     * matcher's replaceAll with a decoded replacement to strip the input before the length-based
     * formatting, so changing the expression changes which characters reach the length switch.
     */
    public static final Pattern NON_DIGIT_PATTERN = Pattern.compile(StringDecoder.decodeTwoKeysBytesKey(1222154882,
            835971546, new byte[]{}, 1638397768, false));
    /**
     * Also built once from a decoded expression. normalizePhoneNumber consults it only for text
     * that still holds a hyphen after stripping, where a full match together with a length of 11
     * to 13 decides whether the text is returned as is.
     */
    public static final Pattern DIGITS_PATTERN = Pattern.compile(StringDecoder.decodeTwoKeysBytesTwoKeys(1760985334,
            -1411369321, new byte[]{}, 898403547, -1145967580, false));

    /**
     * Parses value with a freshly created SimpleDateFormat, so no formatter state is shared
     * between threads, which SimpleDateFormat does not tolerate. Any failure, including
     * unparseable text, a bad pattern or a null argument, is logged and turned into a null return,
     * so callers must check for null. Example: pattern HH:mm with 07:45 gives a Calendar whose
     * hour of day is 7 and minute is 45, with the unset date fields taken from the parser's epoch
     * base.
     */
    public static Calendar parseCalendar(String format, String value) {
        try {
            // Locale.KOREA governs locale-sensitive fields such as month and weekday names; purely
            // numeric patterns parse the same under any locale.
            Date date = new SimpleDateFormat(format, Locale.KOREA).parse(value);
            Calendar instance = Calendar.getInstance();
            // parse(String) reports failure by throwing rather than returning null, so this guard
            // is defensive; without a date the Calendar would keep the current time it got from
            // getInstance.
            if (date != null) {
                instance.setTime(date);
            }
            return instance;
        } catch (Exception e) {
            CallerLogger.logException(e);
            return null;
        }
    }

    /**
     * Raises the window to full brightness by reading its LayoutParams through the dispatcher,
     * changing one field and writing the params back; the setting lasts while these attributes
     * stay on the window.
     */
    public static void setMaxBrightness(Window window) {
        try {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) MethodDispatcher.invokeDispatch(window,
                    MethodDispatcher.WINDOW_GET_ATTRIBUTES,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
            // 1.0F is the top of the 0 to 1 brightness scale, while a negative value would mean
            // follow the user's preference. Editing the params object does not by itself update
            // the window, so the write-back below is required for the change to show.
            params.screenBrightness = 1.0F;
            int setAttributesId = LibraryCallDispatcher.WINDOW_SET_ATTRIBUTES;
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            arguments[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) <= 1 ? 0 : 1] = params;
            // setAttributes hands the edited params to the window manager; the one-element
            // argument array holds the params in the slot chosen from the decoded index above.
            LibraryCallDispatcher.dispatchLibraryCall(window, setAttributesId, arguments);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Shows text in a TextView either unchanged or, when it has 16 or more characters, cut into
     * four substrings joined by a decoded separator. Both branches set the text on the view
     * through the dispatcher.
     */
    public static void setSplitText(TextView textView, String text) {
        try {
            int isEmptyId = ReflectiveCallDispatcher.TEXT_UTILS_IS_EMPTY;
            Object[] values = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            values[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = text;
            // Null and empty text fail the TextUtils.isEmpty test and skip splitting, as does
            // anything shorter than 16 characters. The 16-character floor is the only bound
            // checked, so the substring ranges computed in the loop must end inside the string,
            // otherwise substring throws StringIndexOutOfBoundsException, which rethrow passes to
            // the caller.
            if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, isEmptyId, values)
                    && ((Integer) LibraryCallDispatcher.dispatchLibraryCall(text, LibraryCallDispatcher.STRING_LENGTH,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0])).intValue() >= 16) {
                // Four slots when the decoded count exceeds 3, else three; the join below reads
                // parts at indexes 0 through 3, so four slots are needed for it.
                String[] parts = new String[Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-1120317997,
                        -1985462044, new byte[]{}, -337275622, false)) > 3 ? 4 : 3];
                int i;
                if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1) {
                    i = 1;
                } else {
                    i = 0;
                }
                for (; i < (Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-1120317997, -1985462044,
                        new byte[]{}, -337275622, false)) > 3 ? 4 : 3); i++) {
                    int groupKey = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-1120317997, -1985462044,
                            new byte[]{}, -337275622, false));
                    // Group width is 5 unless the decoded key is 5 or less, in which case it is 4;
                    // this width only sets where each range starts. Example: with width 4, groups
                    // 0 to 3 start at characters 0, 4, 8 and 12.
                    int groupSize = 5;
                    if (groupKey <= 5) {
                        groupSize = 4;
                    }
                    int startKey = groupSize * i;
                    // The end of each range is (base + i) times a group count, both taken from
                    // decoded values rather than from groupSize, so start and end come from
                    // separate formulas that have to agree for the four pieces to be contiguous.
                    int endKey = ((Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336,
                            new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0) + i)
                            * (Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-1120317997, -1985462044,
                            new byte[]{}, -337275622, false)) > 3 ? 4 : 3);
                    int substringId = MethodDispatcher.STRING_SUBSTRING_RANGE;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1288805540,
                            -727409916, new byte[]{}, false)) > 3 ? 3 : 2];
                    args[0] = startKey;
                    args[1] = endKey;
                    parts[i] = (String) MethodDispatcher.invokeDispatch(text, substringId, args);
                }
                // setText receives a one-element array whose only entry is the joined string built
                // below.
                Object[] target = new Object[1];
                StringBuilder builder = new StringBuilder();
                Object[] firstPart = {parts[0]};
                StringBuilder builder1 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, firstPart);
                // One decoded separator string is reused between every pair of parts.
                Object[] separator = {StringDecoder.decodeBytesThenTwoKeys(new byte[]{}, 881671995, 133854002, false)};
                StringBuilder builder2 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder1,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, separator);
                Object[] secondPart = {parts[1]};
                StringBuilder builder3 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder2,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, secondPart);
                // Separator, third part and separator go in as a single append, so with parts A,
                // B, C, D and separator S the final text reads A S B S C S D.
                Object[] middle = {separator[0] + parts[2] + separator[0]};
                StringBuilder builder4 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder3,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, middle);
                Object[] lastPart = {parts[3]};
                target[0] = (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder4,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, lastPart),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                ReflectiveCallDispatcher.dispatchCall(textView, ReflectiveCallDispatcher.TEXT_VIEW_SET_TEXT, target);
                // Returning here stops the unsplit fallback below from overwriting the joined
                // text.
                return;
            }
            // Reached for null, empty or short text, which is passed to setText as it came in.
            ReflectiveCallDispatcher.dispatchCall(textView, ReflectiveCallDispatcher.TEXT_VIEW_SET_TEXT,
                    new Object[]{text});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hides the soft keyboard for whichever view holds focus in the given Activity; when nothing
     * has focus the call has no effect.
     */
    public static void hideKeyboard(Context context) {
        try {
            // The service name given to getSystemService is decoded at run time, and the result is
            // cast to InputMethodManager, so the name has to resolve to that service or the cast
            // fails.
            String serviceName = StringDecoder.decodeTwoKeysBytesTwoKeys(-2132494882, 473094841,
                    new byte[]{}, 1099296957, 333792839, false);
            int getServiceId = ReflectiveCallDispatcher.CONTEXT_GET_SYSTEM_SERVICE;
            int one = 1;
            Object[] serviceArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = serviceName;
            InputMethodManager getService = (InputMethodManager) ReflectiveCallDispatcher.dispatchCall(context,
                    getServiceId, serviceArgs);
            // The Context must be an Activity because getCurrentFocus is an Activity method; an
            // application or service Context raises ClassCastException, which leaves through
            // rethrow.
            Activity activity = (Activity) context;
            if ((View) MethodDispatcher.invokeDispatch(activity, MethodDispatcher.ACTIVITY_GET_CURRENT_FOCUS,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]) != null) {
                // hideSoftInputFromWindow needs the token of the window that owns the keyboard,
                // taken from the focused view; focus is queried again here rather than reused from
                // the check above.
                IBinder windowToken = (IBinder) MethodDispatcher.invokeDispatch(
                        (View) MethodDispatcher.invokeDispatch(activity, MethodDispatcher.ACTIVITY_GET_CURRENT_FOCUS,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]),
                        MethodDispatcher.VIEW_GET_WINDOW_TOKEN,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
                // Flag value for hideSoftInputFromWindow's second argument, 2 or 3 depending on a
                // decoded number; the boolean the hide request returns is discarded.
                int hideFlags = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1288805540, -727409916,
                        new byte[]{}, false)) <= 3 ? 2 : 3;
                int hideId = LibraryCallDispatcher.INPUT_METHOD_HIDE_SOFT_INPUT;
                Object[] hideArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1288805540,
                        -727409916, new byte[]{}, false)) <= 1 ? 1 : 2];
                hideArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1 ? 1 : 0] = windowToken;
                hideArgs[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336,
                        new byte[]{}, -132216495, -1584493598, false)) <= 0 ? 0 : one] = hideFlags;
                ((Boolean) LibraryCallDispatcher.dispatchLibraryCall(getService, hideId, hideArgs)).booleanValue();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Converts a size into whole pixels with TypedValue.applyDimension and the context's display
     * metrics, truncating any fraction through the int cast. Example: if the unit is
     * COMPLEX_UNIT_DIP, 16 at density 2.0 gives 32.0 and so 32, while 15 at density 1.5 gives
     * 22.5, which becomes 22 rather than rounding up.
     */
    public static int dpToPx(Context context, int dp) {
        try {
            // Unit code for applyDimension, 1 or 0 depending on a decoded value; in TypedValue
            // those are COMPLEX_UNIT_DIP and COMPLEX_UNIT_PX, and with PX the input comes back
            // unchanged.
            int unit = Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336, new byte[]{},
                    -132216495, -1584493598, false)) > 0 ? 1 : 0;
            // applyDimension takes a float value, so dp is widened here before it goes into the
            // argument array.
            float f = dp;
            // The metrics come from the context's own Resources, so a context with an overridden
            // configuration converts with that configuration's density.
            DisplayMetrics displayMetrics = (DisplayMetrics) MethodDispatcher.invokeDispatch(
                    (Resources) LibraryCallDispatcher.dispatchLibraryCall(context,
                    LibraryCallDispatcher.CONTEXT_GET_RESOURCES,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]),
                    MethodDispatcher.RESOURCES_GET_DISPLAY_METRICS,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
            int applyDimensionId = MethodDispatcher.TYPED_VALUE_APPLY_DIMENSION;
            // applyDimension takes unit, value and metrics in that order; they are placed in the
            // array at slots chosen from decoded indexes.
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{},
                    -78486303, 1764070859, 950505133, 1984800844, false)) <= 4 ? 3 : 4];
            arguments[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = unit;
            arguments[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336, new byte[]{},
                    -132216495, -1584493598, false)) > 0 ? 1 : 0] = f;
            arguments[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1288805540, -727409916, new byte[]{},
                    false)) <= 3 ? 2 : 3] = displayMetrics;
            // applyDimension is static, hence the null receiver; the Float it returns is cast to
            // int, which drops the fraction.
            return (int) ((Float) MethodDispatcher.invokeDispatch(null, applyDimensionId, arguments)).floatValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Entry point for restyling a view tree; a null view is ignored. The cast sits outside any
     * try, so a view that is not a ViewGroup throws ClassCastException straight to the caller.
     */
    public static void applyTypeface(View view) {
        if (view != null) {
            applyTypefaceRecursively((ViewGroup) view);
        }
    }

    /**
     * Depth-first walk that sets the application typeface on text views below viewGroup. Only
     * children of the eight listed container types are descended into; any other ViewGroup
     * subclass goes to applyTypefaceToTextView, which leaves it alone because it is not a
     * TextView, so its children are not visited.
     */
    public static void applyTypefaceRecursively(ViewGroup viewGroup) {
        try {
            if (viewGroup != null) {
                int i;
                if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1) {
                    i = 1;
                } else {
                    i = 0;
                }
                // getChildCount is fetched again on every pass; the starting index comes from a
                // decoded value.
                for (; i < ((Integer) MethodDispatcher.invokeDispatch(viewGroup,
                        MethodDispatcher.VIEW_GROUP_GET_CHILD_COUNT,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0])).intValue(); i++) {
                    int childAtId = MethodDispatcher.VIEW_GROUP_GET_CHILD_AT;
                    Object[] target = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                            -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                    target[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                            381479240, new byte[]{}, false)) > 1 ? 1 : 0] = i;
                    View child = (View) MethodDispatcher.invokeDispatch(viewGroup, childAtId, target);
                    String name = (String) MethodDispatcher.invokeDispatch(
                            (Class) ReflectiveCallDispatcher.dispatchCall(child,
                            ReflectiveCallDispatcher.OBJECT_GET_CLASS,
                            new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                            686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]),
                            MethodDispatcher.CLASS_GET_NAME,
                            new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                            686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
                    // Buttons, edit fields and other TextView subclasses fail these tests and
                    // receive the typeface in the else branch. ListView and GridView hold only the
                    // rows currently attached, so rows their adapters create later are not
                    // restyled by this walk.
                    if (child instanceof GridView
                            || child instanceof RelativeLayout
                            || child instanceof LinearLayout
                            || child instanceof FrameLayout
                            || child instanceof ListView
                            || child instanceof ScrollView
                            || child instanceof TableLayout
                            || child instanceof TableRow) {
                        applyTypefaceRecursively((ViewGroup) child);
                    } else {
                        applyTypefaceToTextView(child);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Applies the application's shared typeface and an includeFontPadding flag to a TextView or
     * any subclass; other views pass through untouched. The typeface is fetched from the
     * application instance on every call, so a change made there shows up on later walks.
     */
    private static void applyTypefaceToTextView(View view) {
        try {
            Typeface customTypeface = POPApplication.getInstance().getTypeface();
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                int setTypefaceId = MethodDispatcher.TEXT_VIEW_SET_TYPEFACE;
                Object[] typefaceArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                        405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                typefaceArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0] = customTypeface;
                MethodDispatcher.invokeDispatch(textView, setTypefaceId, typefaceArgs);
                // includeFontPadding value, true or false depending on a decoded number; false
                // removes the extra top and bottom spacing TextView reserves for tall glyphs.
                boolean enabled = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1;
                int setFlagId = MethodDispatcher.TEXT_VIEW_SET_INCLUDE_FONT_PADDING;
                Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                        -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                flagArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) <= 1 ? 0 : 1] = enabled;
                MethodDispatcher.invokeDispatch(textView, setFlagId, flagArgs);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Schedules runnable on the application's shared Handler after delayMillis, first cancelling
     * any pending post of the same runnable so repeated calls restart the timer instead of
     * stacking. Example: postDelayed(r, 500) followed 200 ms later by postDelayed(r, 500) runs r
     * once, about 500 ms after the second call.
     */
    public static void postDelayed(Runnable runnable, int delayMillis) {
        try {
            // Has to run before the new post; in the other order it would remove the post just
            // added.
            removeCallbacks(runnable);
            Handler commonHandler = POPApplication.getInstance().getCommonHandler();
            // Handler.postDelayed takes a long delay, so the int is widened; the boolean it
            // returns, false when the handler's looper is quitting, is ignored.
            long delay = delayMillis;
            int postDelayedId = MethodDispatcher.HANDLER_POST_DELAYED;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1288805540, -727409916,
                    new byte[]{}, false)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885, 381479240,
                    new byte[]{}, false)) > 1 ? 1 : 0] = runnable;
            args[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336, new byte[]{},
                    -132216495, -1584493598, false)) <= 0 ? 0 : 1] = delay;
            ((Boolean) MethodDispatcher.invokeDispatch(commonHandler, postDelayedId, args)).booleanValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Cancels every pending post of this runnable on the shared Handler; a runnable that is
     * already running or was never posted is unaffected and no error results. Matching is by the
     * same Runnable instance, so an equal but distinct object is not removed.
     */
    public static void removeCallbacks(Runnable runnable) {
        try {
            Handler commonHandler = POPApplication.getInstance().getCommonHandler();
            int removeId = MethodDispatcher.HANDLER_REMOVE_CALLBACKS;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885, 381479240,
                    new byte[]{}, false)) <= 1 ? 0 : 1] = runnable;
            MethodDispatcher.invokeDispatch(commonHandler, removeId, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Turns an HTML fragment into plain text in three stages: a decoded regex replacement on the
     * raw input, wrapping in a decoded prefix and suffix, and parsing with Html.fromHtml, whose
     * Spanned result is flattened with toString so tags drop out and entities such as &amp; become
     * their characters.
     */
    public static String htmlToPlainText(String str) {
        try {
            String str2;
            // The regex step may fail without stopping the method: a NullPointerException for null
            // input or a PatternSyntaxException is logged and the untouched input carries on to
            // the wrapping.
            try {
                String pattern = StringDecoder.decodeKeyBytesKey(1036113654, new byte[]{}, -1879415304, false);
                String replacement = StringDecoder.decodeTwoKeysThenBytes(292456454, -1969084083, new byte[]{}, false);
                str2 = str;
                str2 = str.replaceAll(pattern, replacement);
            } catch (Exception e) {
                CallerLogger.logException(e);
                str2 = str;
            }
            // Each dispatched append returns the same builder, and the calls are chained in order,
            // so the pieces land as prefix, text, suffix.
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeKeyBytesKey(-1158153041, new byte[]{}, 2078105964, false);
            int appendId = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder builder1 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, appendId,
                    prefixArgs);
            int appendId1 = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            textArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = str2;
            StringBuilder builder2 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder1, appendId1,
                    textArgs);
            String suffix = StringDecoder.decodeBytesThenFourKeys(new byte[]{}, -150805763, 1795256937, 1682808132,
                    -1897151194, false);
            int appendId2 = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            Object[] suffixArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            suffixArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = suffix;
            String html = (String) ReflectiveCallDispatcher.dispatchCall(
                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder2, appendId2, suffixArgs),
                    ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
            // Html.fromHtml is static, hence the null receiver; the wrapped string is its only
            // argument.
            int fromHtmlId = MethodDispatcher.HTML_FROM_HTML;
            Object[] htmlArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            htmlArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = html;
            return (String) MethodDispatcher.invokeDispatch(
                    (Spanned) MethodDispatcher.invokeDispatch(null, fromHtmlId, htmlArgs),
                    MethodDispatcher.SPANNED_TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a device identifier as a UUID derived from three text values and stores each value on
     * the application instance. From API 29 the values come from a MediaDrm property, Build.MODEL
     * and a Settings.Secure entry; below that they come from TelephonyManager and Settings.Secure
     * after a permission check. Both paths combine the hashes the same way, so unchanged inputs
     * give the same UUID on every call.
     */
    public static String getDeviceUniqueId(Context context) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            int one = 1;
            // From API 29 ordinary apps can no longer read the IMEI or SIM serial, so this branch
            // reads other sources instead.
            if (sdkInt >= 29) {
                try {
                    // Fixed DRM scheme UUID given as its two 64-bit halves; support is checked
                    // before construction because creating a MediaDrm for an unsupported scheme
                    // throws UnsupportedSchemeException, which the catch below would record.
                    UUID drmSchemeUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
                    String str4;
                    if (MediaDrm.isCryptoSchemeSupported(drmSchemeUuid)) {
                        MediaDrm mediaDrm = new MediaDrm(drmSchemeUuid);
                        // A byte-array property named by a decoded string is read, Base64-encoded
                        // with decoded flags and trimmed, since some Base64 flag sets append a
                        // trailing newline; the decoded prefix goes in front.
                        str4 = new StringBuilder()
                                .append(StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704,
                                -403824322, new byte[0], false))
                                .append(Base64.encodeToString(mediaDrm.getPropertyByteArray(
                                StringDecoder.decodeKeyBytesKey(1999807910, new byte[]{}, -1486340033, false)),
                                Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                                686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0).trim()).toString();
                        // An empty result is reported to Crashlytics as a non-fatal but still used
                        // as the id part.
                        if (TextUtils.isEmpty(str4)) {
                            FirebaseCrashlytics.getInstance().recordException(new Throwable(
                                    StringDecoder.decodeTwoKeysThenBytes(139845633, -665961301, new byte[]{}, false)));
                        }
                    } else {
                        // Without the scheme a decoded fallback replaces the DRM value and the
                        // condition is reported to Crashlytics, so the UUID below still gets
                        // built.
                        str4 = StringDecoder.decodeTwoKeysThenBytes(-1947455899, 573581577, new byte[]{}, false);
                        FirebaseCrashlytics.getInstance().recordException(new Throwable(
                                StringDecoder.decodeBytesThenFourKeys(new byte[]{}, -1663596268, -217038505,
                                -1007325495, 57457577, false)));
                    }
                    // Build.MODEL is shared by every device of one model, so this part narrows the
                    // identifier without making it unique on its own.
                    String str2 = StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704, -403824322,
                            new byte[0], false) + Build.MODEL;
                    if (TextUtils.isEmpty(str2)) {
                        FirebaseCrashlytics.getInstance().recordException(new Throwable(
                                StringDecoder.decodeTwoKeysThenBytes(1296545377, 1134574073, new byte[]{}, false)));
                    }
                    // Settings.Secure.getString can return null; string concatenation then writes
                    // the text null, so str3 is a non-null string when its hashCode is taken.
                    String str3 = StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704, -403824322,
                            new byte[0], false)
                            + Settings.Secure.getString(context.getContentResolver(),
                            StringDecoder.decodeBytesThenFourKeys(new byte[]{}, 60785721, -1046475528, 1598100538,
                            -585434760, false));
                    // The three raw parts are kept on the application instance separately from the
                    // UUID that is returned.
                    POPApplication.getInstance().setDeviceId(str4);
                    POPApplication.getInstance().setSimSerialNumber(str2);
                    POPApplication.getInstance().setAndroidId(str3);
                    // The UUID packs three 32-bit String hashes: str3's hash is sign-extended into
                    // the high 64 bits, str4's hash is shifted into the upper half of the low 64
                    // bits, and str2's hash is ORed in below it. Example: hashes 1 for str3, 2 for
                    // str4 and 5 for str2 give high bits 0x0000000000000001 and low bits
                    // 0x0000000200000005. A hash of -1 for str3 widens to high bits
                    // 0xFFFFFFFFFFFFFFFF.
                    long mostSigBits = str3.hashCode();
                    long leastSigBits = (long) str4.hashCode() << 32 | str2.hashCode();
                    return new UUID(mostSigBits, leastSigBits).toString();
                } catch (Exception e) {
                    // Any exception in the MediaDrm branch is recorded in Crashlytics and the
                    // method returns a decoded string in place of a UUID.
                    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) LibraryCallDispatcher.dispatchLibraryCall(
                            null, LibraryCallDispatcher.CRASHLYTICS_GET_INSTANCE,
                            new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                            686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
                    int recordId = LibraryCallDispatcher.CRASHLYTICS_RECORD_EXCEPTION;
                    Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                            405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                    arguments[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                            686645885, 381479240, new byte[]{}, false)) <= 1 ? 0 : one] = e;
                    LibraryCallDispatcher.dispatchLibraryCall(crashlytics, recordId, arguments);
                    return StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704, -403824322,
                            new byte[0], false);
                }
            }
            // Below API 29 the telephony service is looked up by a decoded name and cast to
            // TelephonyManager.
            String serviceName = StringDecoder.decodeThreeKeysThenBytes(-1629878297, 736420747, -336655360,
                    new byte[]{}, false);
            int getServiceId = ReflectiveCallDispatcher.CONTEXT_GET_SYSTEM_SERVICE;
            Object[] serviceArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = serviceName;
            TelephonyManager telephonyManager = (TelephonyManager) ReflectiveCallDispatcher.dispatchCall(context,
                    getServiceId, serviceArgs);
            String permission = StringDecoder.decodeKeyBytesKey(-657119666, new byte[]{}, 314640640, false);
            int checkPermissionId = MethodDispatcher.CONTEXT_CHECK_PERMISSION;
            Object[] permissionArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            permissionArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = permission;
            // checkPermission returns PackageManager.PERMISSION_DENIED, which is -1, when the
            // permission is not held; the value compared here is -1 or -2 depending on a decoded
            // number. On a match the method returns a decoded string before TelephonyManager is
            // used.
            if (((Integer) MethodDispatcher.invokeDispatch(context, checkPermissionId, permissionArgs)).intValue()
                    == (Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(547422276, -414504724, new byte[]{},
                    -210356556, 53692095, false)) > -2 ? -1 : -2)) {
                return StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704, -403824322,
                        new byte[0], false);
            }
            StringBuilder sb = new StringBuilder();
            String empty = StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704, -403824322,
                    new byte[0], false);
            int appendId = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) <= 0 ? 0 : one];
            args[0] = empty;
            StringBuilder sb1 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb, appendId, args);
            // getDeviceId may return null, which StringBuilder.append(String) writes as the four
            // characters null, so str is a non-null string when hashed.
            Object[] deviceIdArgs = {(String) MethodDispatcher.invokeDispatch(telephonyManager,
                    MethodDispatcher.TELEPHONY_GET_DEVICE_ID, new Object[0])};
            String str = (String) ReflectiveCallDispatcher.dispatchCall(
                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb1,
                    ReflectiveCallDispatcher.STRING_BUILDER_APPEND, deviceIdArgs),
                    ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
            StringBuilder sb2 = new StringBuilder();
            Object[] args2 = {StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704, -403824322,
                    new byte[0], false)};
            StringBuilder sb3 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb2,
                    ReflectiveCallDispatcher.STRING_BUILDER_APPEND, args2);
            // SIM serial number, assembled the same way as the device id with the decoded prefix
            // in front.
            Object[] simSerialArgs = {(String) MethodDispatcher.invokeDispatch(telephonyManager,
                    MethodDispatcher.TELEPHONY_GET_SIM_SERIAL_NUMBER, new Object[0])};
            String str6 = (String) ReflectiveCallDispatcher.dispatchCall(
                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb3,
                    ReflectiveCallDispatcher.STRING_BUILDER_APPEND, simSerialArgs),
                    ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
            StringBuilder sb4 = new StringBuilder();
            Object[] args3 = {StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704, -403824322,
                    new byte[0], false)};
            StringBuilder sb5 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb4,
                    ReflectiveCallDispatcher.STRING_BUILDER_APPEND, args3);
            Object[] androidIdArgs = new Object[1];
            // Settings.Secure.getString is static, hence the null receiver on the call below; its
            // arguments are the ContentResolver and a decoded setting name, the same name the API
            // 29 branch passes.
            Object[] settingsArgs = {(ContentResolver) MethodDispatcher.invokeDispatch(context,
                    MethodDispatcher.CONTEXT_GET_CONTENT_RESOLVER, new Object[0]),
                    StringDecoder.decodeBytesThenFourKeys(new byte[]{}, 60785721, -1046475528, 1598100538,
                    -585434760, false)};
            androidIdArgs[0] = (String) MethodDispatcher.invokeDispatch(null,
                    MethodDispatcher.SECURE_SETTINGS_GET_STRING, settingsArgs);
            String str7 = (String) ReflectiveCallDispatcher.dispatchCall(
                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb5,
                    ReflectiveCallDispatcher.STRING_BUILDER_APPEND, androidIdArgs),
                    ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
            POPApplication.getInstance().setDeviceId(str);
            POPApplication.getInstance().setSimSerialNumber(str6);
            POPApplication.getInstance().setAndroidId(str7);
            // Same packing as the API 29 branch: str7's hash becomes the high bits, str's hash is
            // shifted into the upper half of the low bits and str6's hash is ORed in beneath it.
            long mostSigBits = ((Integer) ReflectiveCallDispatcher.dispatchCall(str7,
                    ReflectiveCallDispatcher.STRING_HASH_CODE, new Object[0])).intValue();
            long deviceHash = (long) ((Integer) ReflectiveCallDispatcher.dispatchCall(str,
                    ReflectiveCallDispatcher.STRING_HASH_CODE, new Object[0])).intValue() << 32;
            long leastSigBits = ((Integer) ReflectiveCallDispatcher.dispatchCall(str6,
                    ReflectiveCallDispatcher.STRING_HASH_CODE, new Object[0])).intValue() | deviceHash;
            return (String) MethodDispatcher.invokeDispatch(new UUID(mostSigBits, leastSigBits),
                    MethodDispatcher.UUID_TO_STRING, new Object[0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Joins a map into pairs of URL-encoded key, decoded joiner and URL-encoded value, both sides
     * encoded as UTF-8, with a decoded separator between pairs. HashMap iteration order is
     * unspecified, so maps with the same content can yield pairs in different orders. An empty map
     * gives an empty string.
     */
    public static String buildQueryString(HashMap<String, ?> params) {
        try {
            StringBuilder sb = new StringBuilder();
            int one = 1;
            int first;
            // first records that no separator is due yet; after the first entry it is set again
            // from another decoded value, which controls whether later entries get a separator.
            if (Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336, new byte[]{},
                    -132216495, -1584493598, false)) > 0) {
                first = 1;
            } else {
                first = 0;
            }
            // entrySet and iterator are both reached through the dispatcher; the loop then pulls
            // entries with dispatched hasNext and next calls.
            Iterator it = (Iterator) ReflectiveCallDispatcher.dispatchCall(
                    (Set) MethodDispatcher.invokeDispatch(params, MethodDispatcher.MAP_ENTRY_SET,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]),
                    ReflectiveCallDispatcher.SET_ITERATOR,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
            while ((Boolean) ReflectiveCallDispatcher.dispatchCall(it, ReflectiveCallDispatcher.ITERATOR_HAS_NEXT,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0])) {
                Map.Entry entry = (Map.Entry) ReflectiveCallDispatcher.dispatchCall(it,
                        ReflectiveCallDispatcher.ITERATOR_NEXT,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
                if (first != 0) {
                    if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                            381479240, new byte[]{}, false)) > 1) {
                        first = 1;
                    } else {
                        first = 0;
                    }
                } else {
                    // The separator is appended before the encoding attempt, so it stays in the
                    // output even when encoding that entry fails below.
                    String separator = StringDecoder.decodeBytesThenTwoKeys(new byte[]{}, -1436014688, 1775644927,
                            false);
                    int appendId = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                            -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                            381479240, new byte[]{}, false)) > 1 ? 1 : 0] = separator;
                    ReflectiveCallDispatcher.dispatchCall(sb, appendId, args);
                }
                // Keys and values are cast to String: a non-String value raises ClassCastException
                // and a null key or value makes URLEncoder throw. Either is logged, leaving that
                // entry partly written or absent while the loop continues. URLEncoder writes a
                // space as +, so the value a b becomes a+b.
                try {
                    sb.append(URLEncoder.encode((String) entry.getKey(), StandardCharsets.UTF_8.name()));
                    sb.append(StringDecoder.decodeTwoKeysThenBytes(1866640052, 395311916, new byte[]{}, false));
                    sb.append(URLEncoder.encode((String) entry.getValue(), StandardCharsets.UTF_8.name()));
                } catch (Exception e) {
                    CallerLogger.logException(e);
                }
            }
            return (String) ReflectiveCallDispatcher.dispatchCall(sb, ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) <= 1 ? 0 : one]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads key from a JSON object as a string and maps a decoded marker text to null, comparing
     * without regard to case. A key that is not present makes getString throw JSONException, which
     * is logged and yields null because string is still unset.
     */
    public static String getJsonString(JSONObject jSONObject, String key) {
        String string = null;
        boolean isNullText;
        try {
            string = jSONObject.getString(key);
            isNullText = StringDecoder.decodeTwoKeysThenBytes(-1947455899, 573581577, new byte[]{}, false)
                    .equalsIgnoreCase(string);
        } catch (Exception e) {
            CallerLogger.logException(e);
            return string;
        }
        if (isNullText) {
            return null;
        }
        return string;
    }

    /**
     * Same read for the object at index i of an array. An index out of range or an element that is
     * not an object makes getJSONObject throw, which is logged and returns null. getJsonString
     * catches its own exceptions, and equalsIgnoreCase with a null argument is false, so a null
     * from it passes straight through.
     */
    public static String getJsonStringFromArray(JSONArray jSONArray, int i, String str) {
        String jsonString = null;
        boolean isNullText;
        try {
            jsonString = getJsonString(jSONArray.getJSONObject(i), str);
            isNullText = StringDecoder.decodeTwoKeysThenBytes(-1947455899, 573581577, new byte[]{}, false)
                    .equalsIgnoreCase(jsonString);
        } catch (Exception e) {
            CallerLogger.logException(e);
            return jsonString;
        }
        if (isNullText) {
            return null;
        }
        return jsonString;
    }

    /**
     * Compares two version strings part by part as integers and returns -1, 0 or 1 like a
     * comparator. Both are split on a decoded delimiter and the first differing part decides; when
     * all shared parts match, the string with more parts ranks higher. A part that is not an
     * integer makes Integer.parseInt throw NumberFormatException, which reaches the caller through
     * rethrow.
     */
    public static int compareVersions(String version1, String version2) {
        try {
            int result;
            if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885, 381479240,
                    new byte[]{}, false)) > 1) {
                result = 1;
            } else {
                result = 0;
            }
            // String.split treats the delimiter as a regular expression, so characters with regex
            // meaning need escaping in the decoded text to split on them literally.
            String delimiter = StringDecoder.decodeThreeKeysThenBytes(-2012487493, -906101541, 1047134012,
                    new byte[]{}, false);
            int splitId = ReflectiveCallDispatcher.STRING_SPLIT;
            Object[] splitArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            splitArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = delimiter;
            String[] currentParts = (String[]) ReflectiveCallDispatcher.dispatchCall(version1, splitId, splitArgs);
            String delimiter1 = StringDecoder.decodeThreeKeysThenBytes(-2012487493, -906101541, 1047134012,
                    new byte[]{}, false);
            int splitId1 = ReflectiveCallDispatcher.STRING_SPLIT;
            Object[] splitArgs1 = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            splitArgs1[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = delimiter1;
            String[] targetParts = (String[]) ReflectiveCallDispatcher.dispatchCall(version2, splitId1, splitArgs1);
            int i;
            if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885, 381479240,
                    new byte[]{}, false)) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            // Numeric comparison avoids text ordering: with parts [1, 10] against [1, 9], index 1
            // compares 10 with 9 and returns 1, whereas text order would rank 10 below 9.
            while (true) {
                int currentLength = currentParts.length;
                int targetLength = targetParts.length;
                int minId = LibraryCallDispatcher.MATH_MIN;
                Object[] minArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1288805540,
                        -727409916, new byte[]{}, false)) > 1 ? 2 : 1];
                minArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1 ? 1 : 0] = currentLength;
                minArgs[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336,
                        new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0] = targetLength;
                // The loop stops at the shorter array's length from Math.min, keeping the index in
                // range for both arrays.
                if (i >= ((Integer) LibraryCallDispatcher.dispatchLibraryCall(null, minId, minArgs)).intValue()) {
                    break;
                }
                String currentText = currentParts[i];
                int parseIntId = ReflectiveCallDispatcher.INTEGER_PARSE_INT;
                Object[] parseArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                        -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                parseArgs[0] = currentText;
                // Each part is parsed twice, once for the less-than test and again for the
                // greater-than test; parsing has no side effects, so both parses give the same
                // number.
                int currentPart = (Integer) ReflectiveCallDispatcher.dispatchCall(null, parseIntId, parseArgs);
                Object[] targetArgs = {targetParts[i]};
                if (currentPart < ((Integer) ReflectiveCallDispatcher.dispatchCall(null,
                        ReflectiveCallDispatcher.INTEGER_PARSE_INT, targetArgs)).intValue()) {
                    result = -1;
                    break;
                }
                Object[] currentArgs2 = {currentParts[i]};
                int currentPart2 = (Integer) ReflectiveCallDispatcher.dispatchCall(null,
                        ReflectiveCallDispatcher.INTEGER_PARSE_INT, currentArgs2);
                Object[] targetArgs2 = {targetParts[i]};
                if (currentPart2 > ((Integer) ReflectiveCallDispatcher.dispatchCall(null,
                        ReflectiveCallDispatcher.INTEGER_PARSE_INT, targetArgs2)).intValue()) {
                    result = 1;
                    break;
                }
                i++;
            }
            // The length tiebreak applies only when no part differed. Example: [1, 2] against [1,
            // 2, 0] returns -1 because the second has more parts, even though its extra part is 0.
            if (result == 0) {
                if (currentParts.length > targetParts.length) {
                    return 1;
                }
                if (currentParts.length < targetParts.length) {
                    return -1;
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes bitmap as a JPEG at quality 100 into the app's image folder under a timestamp name,
     * then broadcasts an intent carrying the file's Uri so the media scanner can index it. The
     * return value comes from decoded numbers on each exit: missing folder or bitmap, a failed
     * write, and a completed broadcast.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        try {
            String imageDir = getImageDirectory();
            boolean failed = false;
            // getImageDirectory returns null when storage is not writable or the folder cannot be
            // made, so both checks have to pass before any file is created.
            if (imageDir != null && bitmap != null) {
                File file = new File(imageDir, getImageFileName());
                try {
                    OutputStream fileOutputStream = new FileOutputStream(file);
                    // Quality 100 keeps the most detail JPEG allows; the format is lossy and has
                    // no alpha channel, so transparent areas do not survive.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    // A write failure returns before the broadcast, so a partly written file is
                    // not announced to the scanner.
                    return Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                            381479240, new byte[]{}, false)) > 1 ? true : failed;
                }
                // The intent action is decoded at run time; the file Uri is attached with setData
                // and the intent is sent through the caller's Context.
                Intent mediaScanIntent = new Intent(StringDecoder.decodeThreeKeysBytesKey(253917953, 935605895,
                        811102374, new byte[]{}, 1069599865, false));
                int fromFileId = MethodDispatcher.URI_FROM_FILE;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                        -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1 ? 1 : 0] = file;
                // Uri.fromFile is static, hence the null receiver; it gives a file-scheme Uri for
                // the file's absolute path.
                Uri uri = (Uri) MethodDispatcher.invokeDispatch(null, fromFileId, args);
                int setDataId = MethodDispatcher.INTENT_SET_DATA;
                Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                        -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                args2[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1 ? 1 : 0] = uri;
                MethodDispatcher.invokeDispatch(mediaScanIntent, setDataId, args2);
                int sendBroadcastId = MethodDispatcher.CONTEXT_SEND_BROADCAST;
                Object[] args3 = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                        -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                args3[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1 ? 1 : 0] = mediaScanIntent;
                MethodDispatcher.invokeDispatch(context, sendBroadcastId, args3);
                return Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336, new byte[]{},
                        -132216495, -1584493598, false)) > 0;
            }
            return Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a file name from the current time, formatted with a decoded pattern in Locale.KOREA,
     * plus a decoded extension. Names are only as fine-grained as the pattern, so two calls within
     * one formatted unit yield the same name and the later FileOutputStream replaces the earlier
     * file.
     */
    public static String getImageFileName() {
        try {
            Date date = new Date();
            int zero = 0;
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decodeKeyBytesTwoKeys(-415509509,
                    new byte[]{}, 2064706547, 692781365, false), Locale.KOREA);
            int formatId = ReflectiveCallDispatcher.DATE_FORMAT_FORMAT;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            formatArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = date;
            // format runs on a formatter made for this call, so concurrent calls share no
            // formatter state.
            String timestamp = (String) ReflectiveCallDispatcher.dispatchCall(format, formatId, formatArgs);
            StringBuilder builder = new StringBuilder();
            int appendId = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = timestamp;
            StringBuilder builder1 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, appendId, args);
            String extension = StringDecoder.decodeBytesThenTwoKeys(new byte[]{}, -1620874728, -27275234, false);
            int appendId1 = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            args2[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = extension;
            return (String) ReflectiveCallDispatcher.dispatchCall(
                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder1, appendId1, args2),
                    ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : zero]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the absolute path of a decoded folder under the external storage root, or null when
     * ensureImageDirectory reports the folder unusable. The path is assembled exactly as in
     * ensureImageDirectory, so the two have to change together.
     */
    public static String getImageDirectory() {
        try {
            if (ensureImageDirectory()) {
                StringBuilder builder = new StringBuilder();
                // The storage-directory getter is static, so it is dispatched with a null
                // receiver, and its File is turned into an absolute path string.
                int storageDirId = ReflectiveCallDispatcher.ENVIRONMENT_GET_STORAGE_DIRECTORY;
                int one = 1;
                String basePath = (String) ReflectiveCallDispatcher.dispatchCall(
                        (File) ReflectiveCallDispatcher.dispatchCall(null, storageDirId,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]),
                        ReflectiveCallDispatcher.FILE_GET_ABSOLUTE_PATH,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
                int appendId = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                        -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1 ? 1 : 0] = basePath;
                StringBuilder builder1 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, appendId, args);
                String separator = File.separator;
                int appendId1 = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
                Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                        -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                args1[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1 ? 1 : 0] = separator;
                StringBuilder builder2 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder1, appendId1,
                        args1);
                String folderName = StringDecoder.decodeBytesThenTwoKeys(new byte[]{}, -1122467231, 167545582, false);
                int appendId2 = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
                Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                        -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                args2[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1 ? 1 : 0] = folderName;
                return (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder2, appendId2, args2),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) <= 1 ? 0 : one]);
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Makes sure the image folder exists: false when the storage root is not writable, true when
     * the folder is already there, otherwise the result of mkdirs, which also creates any absent
     * parent folders.
     */
    private static boolean ensureImageDirectory() {
        try {
            StringBuilder builder = new StringBuilder();
            String basePath = (String) ReflectiveCallDispatcher.dispatchCall(
                    (File) ReflectiveCallDispatcher.dispatchCall(null,
                    ReflectiveCallDispatcher.ENVIRONMENT_GET_STORAGE_DIRECTORY,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]),
                    ReflectiveCallDispatcher.FILE_GET_ABSOLUTE_PATH,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
            int appendId = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = basePath;
            StringBuilder builder1 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, appendId, args);
            String separator = File.separator;
            int appendId1 = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            args1[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = separator;
            StringBuilder builder2 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder1, appendId1, args1);
            String folderName = StringDecoder.decodeBytesThenTwoKeys(new byte[]{}, -1122467231, 167545582, false);
            int appendId2 = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            args2[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = folderName;
            String directoryPath = (String) ReflectiveCallDispatcher.dispatchCall(
                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder2, appendId2, args2),
                    ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
            // Writability is checked on the storage root rather than the folder, because the
            // folder may not exist yet.
            if ((Boolean) MethodDispatcher.invokeDispatch((File) ReflectiveCallDispatcher.dispatchCall(null,
                    ReflectiveCallDispatcher.ENVIRONMENT_GET_STORAGE_DIRECTORY,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]),
                    MethodDispatcher.FILE_CAN_WRITE, new Object[0])) {
                File directoryFile = new File(directoryPath);
                if ((Boolean) ReflectiveCallDispatcher.dispatchCall(directoryFile,
                        ReflectiveCallDispatcher.FILE_EXISTS, new Object[0])) {
                    return true;
                }
                return (Boolean) ReflectiveCallDispatcher.dispatchCall(directoryFile,
                        ReflectiveCallDispatcher.FILE_MKDIRS, new Object[0]);
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Draws a Code 128 barcode of code over the view's current size, with rotation and cropping
     * taken from decoded values. getWidth and getHeight report 0 until the view has been laid out,
     * so callers should wait for layout, for example through View.post.
     */
    public static void setCode128Background(View view, String code) {
        try {
            setBarcodeBackground(
                    view,
                    code,
                    (Integer) MethodDispatcher.invokeDispatch(view, MethodDispatcher.VIEW_GET_WIDTH,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]),
                    (Integer) MethodDispatcher.invokeDispatch(view, MethodDispatcher.VIEW_GET_HEIGHT,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]),
                    Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0,
                    Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336, new byte[]{},
                    -132216495, -1584493598, false)) > 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as setCode128Background but with the caller's rotation in degrees, applied by
     * rotateBitmap after encoding; 90 or 270 swaps the bitmap's width and height relative to the
     * view.
     */
    public static void setCode128BackgroundWithRotation(View view, String code, int rotation) {
        try {
            setBarcodeBackground(
                    view,
                    code,
                    (Integer) MethodDispatcher.invokeDispatch(view, MethodDispatcher.VIEW_GET_WIDTH,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]),
                    (Integer) MethodDispatcher.invokeDispatch(view, MethodDispatcher.VIEW_GET_HEIGHT,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]),
                    rotation,
                    Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336, new byte[]{},
                    -132216495, -1584493598, false)) > 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Code128 barcode as the view's background, drawn at the view's width and the given height
    public static void setCode128BackgroundWithHeight(View view, String code, int height) {
        // Width comes from the view and height from the caller; rotation 0 keeps the bitmap
        // upright and true turns on cropping to the bars plus margin.
        setBarcodeBackground(view, code, view.getWidth(), height, 0, true);
    }

    /**
     * Shared end of the Code 128 setters: encodes, wraps the bitmap in a BitmapDrawable tied to
     * the view's resources and sets it as background. Exceptions from encoding or drawing are
     * logged instead of passed on, so after one the previous background stays in place.
     */
    private static void setBarcodeBackground(View view, String code, int width, int height, int rotation,
            boolean cropToContent) {
        try {
            Bitmap bitmap = encodeBarcodeBitmap(
                    code,
                    BarcodeFormat.CODE_128,
                    width,
                    height,
                    rotation,
                    cropToContent);
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        } catch (Exception e) {
            CallerLogger.logException(e);
        }
    }

    /**
     * QR counterpart of setBarcodeBackground written inline: it encodes at the view's current
     * width and height with a decoded rotation and cropping flag and logs any exception instead of
     * throwing.
     */
    public static void setQrCodeBackground(View view, String code) {
        try {
            Bitmap bitmap = encodeBarcodeBitmap(
                    code,
                    BarcodeFormat.QR_CODE,
                    view.getWidth(),
                    view.getHeight(),
                    Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0,
                    Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336, new byte[]{},
                    -132216495, -1584493598, false)) > 0);
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        } catch (Exception e) {
            CallerLogger.logException(e);
        }
    }

    /**
     * Renders code as an ARGB_8888 bitmap of black and white pixels with ZXing, optionally cropped
     * horizontally to the dark modules plus a margin, then rotated by rotation degrees. Returns
     * null for null or empty code and when ZXing rejects the content or size with
     * IllegalArgumentException; WriterException is declared and goes to the caller.
     */
    public static Bitmap encodeBarcodeBitmap(String code, BarcodeFormat format, int width, int height, int rotation,
            boolean cropToContent) throws WriterException {
        try {
            int isEmptyId = ReflectiveCallDispatcher.TEXT_UTILS_IS_EMPTY;
            byte[] keyBytes = new byte[1];
            Integer zero = 0;
            keyBytes[0] = -12;
            Object[] isEmptyArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, keyBytes, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            isEmptyArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = code;
            if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, isEmptyId, isEmptyArgs)) {
                // Content with any character above U+00FF gets an explicit CHARACTER_SET hint;
                // otherwise hints stay null and ZXing applies its own defaults.
                String characterSet = findNonLatinText(code);
                EnumMap<EncodeHintType, Object> hints;
                if (characterSet != null) {
                    hints = new EnumMap<>(EncodeHintType.class);
                    EncodeHintType hintType = EncodeHintType.CHARACTER_SET;
                    // EnumMap.put is dispatched with the hint type and the charset name in slots
                    // chosen from decoded indexes.
                    int putId = LibraryCallDispatcher.MAP_PUT;
                    Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1288805540,
                            -727409916, new byte[]{}, false)) <= 3 ? 2 : 3];
                    putArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                            381479240, new byte[]{}, false)) > 1 ? 1 : 0] = hintType;
                    putArgs[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336,
                            new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0] = characterSet;
                    LibraryCallDispatcher.dispatchLibraryCall(hints, putId, putArgs);
                } else {
                    hints = null;
                }
                MultiFormatWriter writer = new MultiFormatWriter();
                BitMatrix bitMatrix;
                try {
                    // MultiFormatWriter picks the writer for format; hints are non-null only for
                    // content outside the Latin-1 range.
                    bitMatrix = writer.encode(code, format, width, height, hints);
                } catch (IllegalArgumentException e) {
                    // Content the format cannot encode, or an invalid size, comes back as
                    // IllegalArgumentException and is turned into a null bitmap rather than an
                    // error.
                    return null;
                }
                // found records whether the first dark module has been seen during the crop scan;
                // startX and endX hold the crop's left edge and exclusive right edge.
                int found;
                if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1) {
                    found = 1;
                } else {
                    found = 0;
                }
                // Sizes are read back from the matrix because ZXing treats the requested width and
                // height as minimums and can return a larger matrix when the code needs more
                // modules than fit.
                int matrixWidth = (Integer) MethodDispatcher.invokeDispatch(bitMatrix,
                        MethodDispatcher.BIT_MATRIX_GET_WIDTH,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
                int matrixHeight = (Integer) MethodDispatcher.invokeDispatch(bitMatrix,
                        MethodDispatcher.BIT_MATRIX_GET_HEIGHT,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
                int startX;
                if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1) {
                    startX = 1;
                } else {
                    startX = 0;
                }
                int endX;
                if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1) {
                    endX = 1;
                } else {
                    endX = 0;
                }
                // Without cropping, startX keeps its initial value and the full matrix width is
                // copied.
                if (cropToContent) {
                    // Find the horizontal extent of the dark modules, then keep a 10% margin on both sides
                    for (int y = 0; y < matrixHeight; y++) {
                        // The scan runs row by row, so startX is the column of the first dark
                        // module in the first row that has one; for a one-dimensional code every
                        // row is alike, making that the leftmost bar. endX only moves right and
                        // ends one past the rightmost dark module.
                        for (int x = 0; x < matrixWidth; x++) {
                            if (found == 0 && (Boolean) MethodDispatcher.invokeDispatch(bitMatrix,
                                    MethodDispatcher.BIT_MATRIX_GET, new Object[]{x, y})) {
                                found = 1;
                                startX = x;
                            }
                            if (found == 1 && (Boolean) MethodDispatcher.invokeDispatch(bitMatrix,
                                    MethodDispatcher.BIT_MATRIX_GET, new Object[]{x, y}) && x > endX) {
                                endX = x + 1;
                            }
                        }
                    }
                    // Example: a 400-wide matrix with bars in columns 50 to 349 gives startX 50,
                    // endX 350, span 300 and margin 30, so the crop runs from 20 to 380 and
                    // matrixWidth becomes 360. Bars from 20 to 279 in a 300-wide matrix give a
                    // margin of 26; startX clamps to 0 through Math.max and the right edge to 300
                    // through Math.min, keeping the full width.
                    Object[] minArgs = new Object[2];
                    Object[] maxArgs = new Object[2];
                    // The cast truncates, so a span of 255 gives a margin of 25 rather than 25.5.
                    int marginX = (int) ((endX - startX) * 0.1);
                    int maxId = ReflectiveCallDispatcher.MATH_MAX;
                    maxArgs[0] = startX - marginX;
                    maxArgs[1] = zero;
                    startX = (Integer) ReflectiveCallDispatcher.dispatchCall(null, maxId, maxArgs);
                    int fullWidth = (Integer) MethodDispatcher.invokeDispatch(bitMatrix,
                            MethodDispatcher.BIT_MATRIX_GET_WIDTH, new Object[0]);
                    int minId = LibraryCallDispatcher.MATH_MIN;
                    minArgs[0] = endX + marginX;
                    minArgs[1] = fullWidth;
                    // The right edge is clamped to the full matrix width and the left edge
                    // subtracted, leaving the cropped width in columns.
                    matrixWidth = ((Integer) LibraryCallDispatcher.dispatchLibraryCall(null, minId, minArgs)).intValue()
                            - startX;
                }
                // Pixels are stored row-major with matrixWidth entries per row, the layout
                // setPixels expects when the stride equals the width; each sample is shifted right
                // by startX so column 0 of the bitmap is the crop's left edge.
                int[] pixels = new int[matrixWidth * matrixHeight];
                for (int y = 0; y < matrixHeight; y++) {
                    int offset = y * matrixWidth;
                    for (int x = 0; x < matrixWidth; x++) {
                        Object[] getArgs = new Object[2];
                        int getId = MethodDispatcher.BIT_MATRIX_GET;
                        getArgs[0] = x + startX;
                        getArgs[1] = y;
                        pixels[offset + x] = ((Boolean) MethodDispatcher.invokeDispatch(bitMatrix, getId, getArgs))
                                .booleanValue() ? COLOR_BLACK : COLOR_WHITE;
                    }
                }
                // createBitmap is static and takes width, height and ARGB_8888 at four bytes per
                // pixel, so a 360 by 100 code takes 144000 bytes before rotation.
                Object[] createArgs = new Object[3];
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                int createId = MethodDispatcher.BITMAP_CREATE;
                createArgs[0] = matrixWidth;
                createArgs[1] = matrixHeight;
                createArgs[2] = config;
                Bitmap bitmap = (Bitmap) MethodDispatcher.invokeDispatch(null, createId, createArgs);
                int setPixelsId = MethodDispatcher.BITMAP_SET_PIXELS;
                Object[] pixelArgs = new Object[7];
                // setPixels arguments in order: the array, offset 0, stride, x 0, y 0, width and
                // height, which copies the whole array into the whole bitmap.
                pixelArgs[0] = pixels;
                Integer stride = matrixWidth;
                Integer bitmapWidth = matrixWidth;
                Integer bitmapHeight = matrixHeight;
                pixelArgs[1] = zero;
                pixelArgs[2] = stride;
                pixelArgs[3] = zero;
                pixelArgs[4] = zero;
                pixelArgs[5] = bitmapWidth;
                pixelArgs[6] = bitmapHeight;
                MethodDispatcher.invokeDispatch(bitmap, setPixelsId, pixelArgs);
                // The unrotated bitmap is handed to rotateBitmap and its result is returned
                // instead.
                return rotateBitmap(bitmap, rotation);
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a decoded character-set name as soon as input holds a character above U+00FF, the
     * top of the Latin-1 range, or null when every character fits. Example: ABC gives null, while
     * A followed by the Hangul syllable U+AC00 returns the name at index 1. The scan's start index
     * comes from a decoded value.
     */
    private static String findNonLatinText(CharSequence input) {
        try {
            int i;
            if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885, 381479240,
                    new byte[]{}, false)) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            for (; i < ((Integer) ReflectiveCallDispatcher.dispatchCall(input,
                    ReflectiveCallDispatcher.CHAR_SEQUENCE_LENGTH,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0])).intValue(); i++) {
                int charAtId = LibraryCallDispatcher.CHAR_SEQUENCE_CHAR_AT;
                Object[] charArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                        -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                charArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1 ? 1 : 0] = i;
                // Characters are compared as UTF-16 code units, so both surrogate halves of a
                // supplementary character exceed U+00FF and trigger the name too.
                if (((Character) LibraryCallDispatcher.dispatchLibraryCall(input, charAtId, charArgs)).charValue()
                        > '\u00ff') {
                    return StringDecoder.decodeTwoKeysBytesKey(1522081717, -1271584582, new byte[]{}, 1692917654,
                            false);
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a bitmap rotated by degrees through a Matrix passed to Bitmap.createBitmap over the
     * source area; createBitmap shifts the result so its bounds start at zero, so a 90-degree turn
     * of a 300 by 100 bitmap yields 100 by 300.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        try {
            Matrix matrix = new Matrix();
            int rotateId = MethodDispatcher.MATRIX_POST_ROTATE;
            int one = 1;
            Object[] rotateArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            rotateArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = degrees;
            ((Boolean) MethodDispatcher.invokeDispatch(matrix, rotateId, rotateArgs)).booleanValue();
            int originX = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0;
            int originY = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0;
            int bitmapWidth = (Integer) MethodDispatcher.invokeDispatch(bitmap, MethodDispatcher.BITMAP_GET_WIDTH,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
            int bitmapHeight = (Integer) MethodDispatcher.invokeDispatch(bitmap, MethodDispatcher.BITMAP_GET_HEIGHT,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
            // Filter flag from a decoded value; when on, bilinear filtering smooths edges for
            // angles that are not multiples of 90 degrees.
            boolean filter = Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336,
                    new byte[]{}, -132216495, -1584493598, false)) > 0;
            int createId = MethodDispatcher.BITMAP_CREATE_FROM_MATRIX;
            // Seven createBitmap arguments: source, x, y, width, height, matrix and filter; x and
            // y come from decoded values while width and height are the full source size.
            Object[] createArgs = new Object[7];
            createArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = bitmap;
            createArgs[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336,
                    new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0] = originX;
            createArgs[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1288805540, -727409916, new byte[]{},
                    false)) > 1 ? 2 : one] = originY;
            createArgs[3] = bitmapWidth;
            createArgs[4] = bitmapHeight;
            createArgs[5] = matrix;
            createArgs[6] = filter;
            // createBitmap is static, hence the null receiver.
            return (Bitmap) MethodDispatcher.invokeDispatch(null, createId, createArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * URL-encodes the text as UTF-8 with URLEncoder, then runs six decoded regex replacements in
     * sequence, each seeing the output of the one before, so reordering them can change the
     * result. replaceAll uses regex syntax for the patterns and replacement syntax for the
     * substitutes, where backslash and dollar have special meaning.
     */
    public static String encodeUrlComponent(String originalString) {
        try {
            originalString = URLEncoder.encode(originalString, StandardCharsets.UTF_8.name())
                    .replaceAll(StringDecoder.decodeKeyBytesKey(-1833049827, new byte[]{}, 1454696830, false),
                    StringDecoder.decodeFourKeysThenBytes(-257495668, 664916736, 1107639549, -166581372,
                    new byte[]{}, false))
                    .replaceAll(StringDecoder.decodeBytesThenFourKeys(new byte[]{}, -74956752, -1774563390,
                    2047216136, -932654300, false),
                    StringDecoder.decodeFourKeysThenBytes(-1479516101, 1280922428, 1686209552, 1718909364,
                    new byte[]{}, false))
                    .replaceAll(StringDecoder.decodeFourKeysThenBytes(1619486333, 1708578883, -1127168057,
                    902176523, new byte[]{}, false),
                    StringDecoder.decodeFourKeysThenBytes(-1181955092, 1078010957, -1990197778, 1897322596,
                    new byte[]{}, false))
                    .replaceAll(StringDecoder.decodeFourKeysThenBytes(-990995156, 1508603559, -380668282,
                    781128848, new byte[]{}, false),
                    StringDecoder.decodeThreeKeysThenBytes(-1691569044, 635006615, 2015625266, new byte[]{}, false))
                    .replaceAll(StringDecoder.decodeBytesThenThreeKeys(new byte[]{}, 259179885, 1890990957,
                    1420607449, false),
                    StringDecoder.decodeTwoKeysThenBytes(-784095176, -1851564671, new byte[]{}, false))
                    .replaceAll(StringDecoder.decodeBytesThenThreeKeys(new byte[]{}, -1278335484, 435243871,
                    476613570, false),
                    StringDecoder.decodeTwoKeysThenBytes(-2039363759, -393452713, new byte[]{}, false));
        } catch (UnsupportedEncodingException ignored) {
        }
        // UTF-8 support is guaranteed, so the catch exists for the compiler; if it ever ran, the
        // input would come back unencoded because the assignment above would not have completed.
        return originalString;
    }

    /**
     * Turns a possibly relative url into an absolute one on the current flavor's base URL, then
     * formats it with a URL-encoded title into one of two decoded templates.
     */
    public static String buildShareUrl(String url, String title) {
        try {
            String resolvedUrl = url;
            int parseId = ReflectiveCallDispatcher.URI_PARSE;
            Object[] parseArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            parseArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = url;
            // A null scheme from Uri.parse means the url is relative; urls with a scheme go
            // straight to the formatting step unchanged.
            if ((String) LibraryCallDispatcher.dispatchLibraryCall(
                    (Uri) ReflectiveCallDispatcher.dispatchCall(null, parseId, parseArgs),
                    LibraryCallDispatcher.URI_GET_SCHEME,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]) == null) {
                String prefix = StringDecoder.decodeBytesThenFourKeys(new byte[]{}, -1478299216, -1603624934,
                        -191612253, -459767166, false);
                int startsWithId = LibraryCallDispatcher.STRING_STARTS_WITH;
                Object[] startsWithArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                        405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                startsWithArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0] = prefix;
                Object combined;
                // With decoded prefix P, a url already starting with P gets only the base in
                // front, and any other url gets the base and P, so P followed by x and plain x
                // both resolve to base, P, x.
                if ((Boolean) LibraryCallDispatcher.dispatchLibraryCall(url, startsWithId, startsWithArgs)) {
                    StringBuilder sb = new StringBuilder();
                    // The base comes from ServiceUrls.flavor, so one relative url resolves to a
                    // different host in each flavor.
                    String baseUrl = ServiceUrls.flavor.url;
                    int appendId = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
                    Object[] baseArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                            405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                    baseArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                            686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0] = baseUrl;
                    StringBuilder sb1 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb, appendId, baseArgs);
                    int appendId1 = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
                    Object[] urlArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                            405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                    urlArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                            686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0] = url;
                    combined = ReflectiveCallDispatcher.dispatchCall(
                            (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb1, appendId1, urlArgs),
                            ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING,
                            new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                            686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
                } else {
                    StringBuilder sb = new StringBuilder();
                    Object[] baseArgs = {ServiceUrls.flavor.url};
                    StringBuilder sb1 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb,
                            ReflectiveCallDispatcher.STRING_BUILDER_APPEND, baseArgs);
                    Object[] middle = {prefix};
                    combined = ReflectiveCallDispatcher.dispatchCall(
                            (StringBuilder) ReflectiveCallDispatcher.dispatchCall(
                            (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb1,
                            ReflectiveCallDispatcher.STRING_BUILDER_APPEND, middle),
                            ReflectiveCallDispatcher.STRING_BUILDER_APPEND, new Object[]{url}),
                            ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                }
                // resolvedUrl now holds an absolute address; for a url that had a scheme it is
                // still the input.
                resolvedUrl = (String) combined;
            }
            try {
                // The template is picked by whether the resolved url contains a decoded marker;
                // both get the url and the encoded title in that order. String.format ignores
                // surplus arguments, so a template may use only the url. title is joined with a
                // decoded suffix before encoding, so a null title becomes the text null.
                return String.format(resolvedUrl.contains(StringDecoder.decodeBytesThenFourKeys(new byte[]{},
                        -731732675, -1945051088, -928196068, 971454387, false))
                        ? StringDecoder.decodeTwoKeysThenBytes(2142722051, 356254333, new byte[]{}, false)
                        : StringDecoder.decodeBytesThenThreeKeys(new byte[]{}, -1955532095, -678579695, -881742070,
                        false),
                        resolvedUrl,
                        URLEncoder.encode(title + StringDecoder.decodeKeyBytesTwoKeys(1195292335, new byte[]{},
                        -1585501331, -314155819, false), StandardCharsets.UTF_8.name()));
            } catch (UnsupportedEncodingException e) {
                // On an encoding failure the resolved url is returned without a template.
                CallerLogger.logException(e);
                return resolvedUrl;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Normalizes a phone number: strips it with NON_DIGIT_PATTERN, prefixes 0 when a decoded
     * leading text is absent, then reformats hyphen-free results into groups by length; text that
     * still holds a hyphen is returned only if it fully matches DIGITS_PATTERN and has 11 to 13
     * characters. Null, empty and unrecognised input give null.
     */
    public static String normalizePhoneNumber(String phone) {
        try {
            if (phone != null) {
                int lengthId = LibraryCallDispatcher.STRING_LENGTH;
                int one = 1;
                if (((Integer) LibraryCallDispatcher.dispatchLibraryCall(phone, lengthId,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0])).intValue() != 0) {
                    Pattern pattern = NON_DIGIT_PATTERN;
                    int matcherId = MethodDispatcher.PATTERN_MATCHER;
                    Object[] matcherArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                            405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                    matcherArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                            686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0] = phone;
                    Matcher matcher = (Matcher) MethodDispatcher.invokeDispatch(pattern, matcherId, matcherArgs);
                    // The replacement for matched characters is decoded here, so what survives the
                    // strip depends on both the pattern and this text.
                    String replacement = StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704,
                            -403824322, new byte[0], false);
                    int replaceAllId = MethodDispatcher.MATCHER_REPLACE_ALL;
                    Object[] replaceArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                            405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                    replaceArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                            686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0] = replacement;
                    String digits = (String) MethodDispatcher.invokeDispatch(matcher, replaceAllId, replaceArgs);
                    String leading = StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                            381479240, new byte[]{}, false);
                    int startsWithId = LibraryCallDispatcher.STRING_STARTS_WITH;
                    Object[] startsWithArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                            405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                    startsWithArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                            686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0] = leading;
                    // When the decoded leading text is absent a '0' is prefixed, adding one to the
                    // length before the switch, so ten stripped digits without it are formatted as
                    // an eleven-digit number.
                    if (!(Boolean) LibraryCallDispatcher.dispatchLibraryCall(digits, startsWithId, startsWithArgs)) {
                        StringBuilder sb = new StringBuilder();
                        int appendCharId = MethodDispatcher.STRING_BUILDER_APPEND_CHAR;
                        Object[] appendZero = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                                405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                        appendZero[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                                686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0] = '0';
                        StringBuilder sb1 = (StringBuilder) MethodDispatcher.invokeDispatch(sb, appendCharId,
                                appendZero);
                        int appendId = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
                        Object[] appendDigits = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                                405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) <= 0 ? 0 : one];
                        appendDigits[0] = digits;
                        digits = (String) ReflectiveCallDispatcher.dispatchCall(
                                (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb1, appendId, appendDigits),
                                ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                    }
                    // 45 is the character code of '-', so this branch handles text with no hyphen.
                    if (((Integer) MethodDispatcher.invokeDispatch(digits, MethodDispatcher.STRING_INDEX_OF,
                            new Object[]{Integer.valueOf(45)})).intValue() == -1) {
                        Object formatted;
                        // Groups by length: 9 digits split 2-3-4, 10 digits split 2-4-4 when they
                        // start with 02 and 3-3-4 otherwise, 11 digits split 3-4-4, and any other
                        // length returns null.
                        switch ((Integer) LibraryCallDispatcher.dispatchLibraryCall(digits,
                                LibraryCallDispatcher.STRING_LENGTH, new Object[0])) {
                            // Example: 021234567 becomes 02-123-4567.
                            case 9: {
                                StringBuilder sb = new StringBuilder();
                                Object[] part = {(String) MethodDispatcher.invokeDispatch(digits,
                                        MethodDispatcher.STRING_SUBSTRING_RANGE, new Object[]{0, 2})};
                                StringBuilder sb1 = (StringBuilder) MethodDispatcher.invokeDispatch(
                                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb,
                                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part),
                                        MethodDispatcher.STRING_BUILDER_APPEND_CHAR, new Object[]{'-'});
                                Object[] part2 = {(String) MethodDispatcher.invokeDispatch(digits,
                                        MethodDispatcher.STRING_SUBSTRING_RANGE, new Object[]{2, 5})};
                                StringBuilder sb2 = (StringBuilder) MethodDispatcher.invokeDispatch(
                                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb1,
                                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part2),
                                        MethodDispatcher.STRING_BUILDER_APPEND_CHAR, new Object[]{'-'});
                                Object[] part3 = {(String) MethodDispatcher.invokeDispatch(digits,
                                        MethodDispatcher.STRING_SUBSTRING_FROM, new Object[]{5})};
                                formatted = ReflectiveCallDispatcher.dispatchCall(
                                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb2,
                                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part3),
                                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                                break;
                            }
                            // Example: 0212345678 becomes 02-1234-5678, while 0311234567 falls
                            // past the if to become 031-123-4567.
                            case 10: {
                                Object[] prefixArgs = {"02"};
                                if ((Boolean) LibraryCallDispatcher.dispatchLibraryCall(digits,
                                        LibraryCallDispatcher.STRING_STARTS_WITH, prefixArgs)) {
                                    StringBuilder sb = new StringBuilder();
                                    Object[] part = {(String) MethodDispatcher.invokeDispatch(digits,
                                            MethodDispatcher.STRING_SUBSTRING_RANGE, new Object[]{0, 2})};
                                    StringBuilder sb1 = (StringBuilder) MethodDispatcher.invokeDispatch(
                                            (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb,
                                            ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part),
                                            MethodDispatcher.STRING_BUILDER_APPEND_CHAR, new Object[]{'-'});
                                    Object[] part2 = {(String) MethodDispatcher.invokeDispatch(digits,
                                            MethodDispatcher.STRING_SUBSTRING_RANGE, new Object[]{2, 6})};
                                    StringBuilder sb2 = (StringBuilder) MethodDispatcher.invokeDispatch(
                                            (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb1,
                                            ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part2),
                                            MethodDispatcher.STRING_BUILDER_APPEND_CHAR, new Object[]{'-'});
                                    Object[] part3 = {(String) MethodDispatcher.invokeDispatch(digits,
                                            MethodDispatcher.STRING_SUBSTRING_FROM, new Object[]{6})};
                                    formatted = ReflectiveCallDispatcher.dispatchCall(
                                            (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb2,
                                            ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part3),
                                            ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                                    // Leaving the switch here keeps the 3-3-4 layout below from
                                    // overwriting the 02 result.
                                    break;
                                }
                                StringBuilder sb = new StringBuilder();
                                Object[] part = {(String) MethodDispatcher.invokeDispatch(digits,
                                        MethodDispatcher.STRING_SUBSTRING_RANGE, new Object[]{0, 3})};
                                StringBuilder sb1 = (StringBuilder) MethodDispatcher.invokeDispatch(
                                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb,
                                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part),
                                        MethodDispatcher.STRING_BUILDER_APPEND_CHAR, new Object[]{'-'});
                                Object[] part2 = {(String) MethodDispatcher.invokeDispatch(digits,
                                        MethodDispatcher.STRING_SUBSTRING_RANGE, new Object[]{3, 6})};
                                StringBuilder sb2 = (StringBuilder) MethodDispatcher.invokeDispatch(
                                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb1,
                                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part2),
                                        MethodDispatcher.STRING_BUILDER_APPEND_CHAR, new Object[]{'-'});
                                Object[] part3 = {(String) MethodDispatcher.invokeDispatch(digits,
                                        MethodDispatcher.STRING_SUBSTRING_FROM, new Object[]{6})};
                                formatted = ReflectiveCallDispatcher.dispatchCall(
                                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb2,
                                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part3),
                                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                                break;
                            }
                            // Example: 01012345678 becomes 010-1234-5678.
                            case 11: {
                                StringBuilder sb = new StringBuilder();
                                Object[] part = {(String) MethodDispatcher.invokeDispatch(digits,
                                        MethodDispatcher.STRING_SUBSTRING_RANGE, new Object[]{0, 3})};
                                StringBuilder sb1 = (StringBuilder) MethodDispatcher.invokeDispatch(
                                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb,
                                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part),
                                        MethodDispatcher.STRING_BUILDER_APPEND_CHAR, new Object[]{'-'});
                                Object[] part2 = {(String) MethodDispatcher.invokeDispatch(digits,
                                        MethodDispatcher.STRING_SUBSTRING_RANGE, new Object[]{3, 7})};
                                StringBuilder sb2 = (StringBuilder) MethodDispatcher.invokeDispatch(
                                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb1,
                                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part2),
                                        MethodDispatcher.STRING_BUILDER_APPEND_CHAR, new Object[]{'-'});
                                Object[] part3 = {(String) MethodDispatcher.invokeDispatch(digits,
                                        MethodDispatcher.STRING_SUBSTRING_FROM, new Object[]{7})};
                                formatted = ReflectiveCallDispatcher.dispatchCall(
                                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(sb2,
                                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, part3),
                                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                                break;
                            }
                            default:
                                return null;
                        }
                        // Every case assigns formatted before its break and the default returns
                        // early, so formatted is definitely assigned here.
                        return (String) formatted;
                    }
                    // Reached only when a hyphen survived the strip; the full pattern match and
                    // the 11 to 13 length must both hold, and a 13-character string such as
                    // 010-1234-5678 passes the length test and is returned unchanged if the
                    // pattern accepts it.
                    if ((Boolean) MethodDispatcher.invokeDispatch(
                            (Matcher) MethodDispatcher.invokeDispatch(DIGITS_PATTERN, MethodDispatcher.PATTERN_MATCHER,
                            new Object[]{digits}),
                            MethodDispatcher.MATCHER_MATCHES, new Object[0])
                            && ((Integer) LibraryCallDispatcher.dispatchLibraryCall(digits,
                            LibraryCallDispatcher.STRING_LENGTH, new Object[0])).intValue() >= 11
                            && ((Integer) LibraryCallDispatcher.dispatchLibraryCall(digits,
                            LibraryCallDispatcher.STRING_LENGTH, new Object[0])).intValue() <= 13) {
                        return digits;
                    }
                }
            }
            // Null phone, empty phone, and hyphenated text that fails the pattern or length test
            // all end here.
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reports whether the device looks rooted from three checks run in order: whether Build.TAGS
     * contains a decoded tag, whether a decoded command can be started with Runtime.exec, and
     * whether any of eleven fixed paths is an existing readable file. A match on the tag returns
     * at once; the file check runs only when the command check left the flag false.
     */
    public static boolean isDeviceRooted() {
        try {
            String tags = Build.TAGS;
            int isEmptyId = ReflectiveCallDispatcher.TEXT_UTILS_IS_EMPTY;
            Object[] isEmptyArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            isEmptyArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = tags;
            // TextUtils.isEmpty keeps contains from running on a null or empty TAGS value.
            if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, isEmptyId, isEmptyArgs)) {
                String buildTags = Build.TAGS;
                String keyTag = StringDecoder.decodeBytesThenTwoKeys(new byte[]{}, 1079558260, -2080356477, false);
                int containsId = ReflectiveCallDispatcher.STRING_CONTAINS;
                Object[] containsArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                        405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                containsArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0] = keyTag;
                if ((Boolean) ReflectiveCallDispatcher.dispatchCall(buildTags, containsId, containsArgs)) {
                    return Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336,
                            new byte[]{}, -132216495, -1584493598, false)) > 0;
                }
            }
            boolean isSuRunnable;
            try {
                // Only the start of the process matters: exec throws IOException when the command
                // cannot be found or run, and the process's exit status and output are not read.
                Runtime.getRuntime()
                        .exec(StringDecoder.decodeBytesThenThreeKeys(new byte[]{}, 1487613689, 1123713418,
                        -1566511265, false));
                if (Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336, new byte[]{},
                        -132216495, -1584493598, false)) <= 0) {
                    isSuRunnable = false;
                } else {
                    isSuRunnable = true;
                }
            } catch (IOException e) {
                if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) <= 1) {
                    isSuRunnable = false;
                } else {
                    isSuRunnable = true;
                }
            }
            // The file check runs only when the command check did not set the flag.
            if (!isSuRunnable) {
                String basePath = "";
                StringBuilder builder = new StringBuilder();
                int appendId = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
                Object[] baseArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                        -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                baseArgs[0] = basePath;
                StringBuilder builder1 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, appendId,
                        baseArgs);
                Object[] suffix1 = {"/system/bin/su"};
                String path1 = (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder1,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffix1),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                StringBuilder builder2 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, new Object[]{basePath});
                Object[] suffix2 = {"/system/xbin/su"};
                String path2 = (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder2,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffix2),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                StringBuilder builder3 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, new Object[]{basePath});
                Object[] suffix3 = {"/system/app/SuperUser.apk"};
                String path3 = (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder3,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffix3),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                StringBuilder builder4 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, new Object[]{basePath});
                Object[] suffix4 = {"/data/data/com.noshufou.android.su"};
                String path4 = (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder4,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffix4),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                StringBuilder builder5 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, new Object[]{basePath});
                Object[] suffix5 = {"/sbin/su"};
                String path5 = (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder5,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffix5),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                StringBuilder builder6 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, new Object[]{basePath});
                Object[] suffix6 = {"/system/su"};
                String path6 = (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder6,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffix6),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                StringBuilder builder7 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, new Object[]{basePath});
                Object[] suffix7 = {"/system/sbin/su"};
                String path7 = (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder7,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffix7),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                StringBuilder builder8 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, new Object[]{basePath});
                Object[] suffix8 = {"/system/xbin/mu"};
                String path8 = (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder8,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffix8),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                StringBuilder builder9 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, new Object[]{basePath});
                Object[] suffix9 = {"/system/bin/.ext/.su"};
                String path9 = (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder9,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffix9),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                StringBuilder builder10 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, new Object[]{basePath});
                Object[] suffix10 = {"/system/usr/we-need-root/su-backup"};
                String path10 = (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder10,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffix10),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
                StringBuilder builder11 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, new Object[]{basePath});
                Object[] suffix11 = {"/system/xbin/daemonsu"};
                // toFiles turns the eleven paths into File objects and anyFileReadable reports
                // whether one of them exists and is readable; that result becomes the method's
                // answer.
                isSuRunnable = anyFileReadable(toFiles(new String[]{path1, path2, path3, path4, path5, path6, path7,
                        path8, path9, path10,
                        (String) ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder11,
                        ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffix11),
                        ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0])}));
            }
            // When the tag check matched the method already returned, so this value comes from the
            // command check or the file check.
            return isSuRunnable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Walks files and returns a decoded flag at the first non-null entry that exists and can be
     * read by this process, so later entries are not checked; when none qualifies it returns
     * isReadable, also set from a decoded value. Null entries are skipped, so gaps left by toFiles
     * do not throw.
     */
    private static boolean anyFileReadable(File... files) {
        try {
            boolean isReadable = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1;
            int length = files.length;
            int i;
            if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885, 381479240,
                    new byte[]{}, false)) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            for (; i < length; i++) {
                File file = files[i];
                if (file != null && (Boolean) ReflectiveCallDispatcher.dispatchCall(file,
                        ReflectiveCallDispatcher.FILE_EXISTS,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0])
                        && (Boolean) MethodDispatcher.invokeDispatch(file, MethodDispatcher.FILE_CAN_READ,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0])) {
                    return Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336,
                            new byte[]{}, -132216495, -1584493598, false)) > 0;
                }
            }
            return isReadable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Maps each path to a File at the same index. The start index is 1 unless a decoded value is 1
     * or less, and any slot before it stays null, which anyFileReadable skips.
     */
    private static File[] toFiles(String[] paths) {
        File[] files = new File[paths.length];
        int i = 1;
        if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885, 381479240,
                new byte[]{}, false)) <= 1) {
            i = 0;
        }
        for (; i < paths.length; i++) {
            files[i] = new File(paths[i]);
        }
        return files;
    }

    /**
     * Returns a hash of the app's signing certificate, reading it with the signing API that
     * matches the running platform level, or a decoded string when anything goes wrong.
     */
    public static String getSignatureHash(Context context) {
        try {
            int one = 1;
            try {
                Signature[] signatures;
                // API 33 and up take PackageInfoFlags; API 28 to 32 pass an int flag, where
                // 0x08000000 is the value of GET_SIGNING_CERTIFICATES; older releases only offer
                // the signatures field through GET_SIGNATURES. getApkContentsSigners returns the
                // current signers rather than the rotation history.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    signatures = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(
                                    PackageManager.GET_SIGNING_CERTIFICATES))
                            .signingInfo
                            .getApkContentsSigners();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    signatures = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(),
                                    Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(1730538574, new byte[]{},
                                    675934267, -589200952, -372490015, false)) > 134217727 ? 0x08000000 : 0x07FFFFFF)
                            .signingInfo
                            .getApkContentsSigners();
                } else {
                    signatures = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                            .signatures;
                }
                // Only one certificate is hashed, at index 0 or 1 by a decoded value; fewer
                // signers than that index raises ArrayIndexOutOfBoundsException, which the catch
                // below records.
                return hashSignature(signatures[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359,
                        1363797805, 686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
            } catch (Exception e) {
                // NameNotFoundException, an absent signing info object or a bad index all end
                // here: the exception goes to Crashlytics as a non-fatal and a decoded string is
                // returned.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) LibraryCallDispatcher.dispatchLibraryCall(
                        null, LibraryCallDispatcher.CRASHLYTICS_GET_INSTANCE,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
                int recordId = LibraryCallDispatcher.CRASHLYTICS_RECORD_EXCEPTION;
                Object[] exceptionParams = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(
                        405672586, -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                exceptionParams[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) <= 1 ? 0 : one] = e;
                LibraryCallDispatcher.dispatchLibraryCall(crashlytics, recordId, exceptionParams);
                return StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704, -403824322,
                        new byte[0], false);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hashes one certificate only for the PRODUCTION and STAGING flavors; other flavors get a
     * fixed decoded string without hashing. The digest algorithm name is decoded at run time and
     * the digest is Base64-encoded with decoded flags.
     */
    private static String hashSignature(Signature signature) {
        try {
            int one = 1;
            if (ServiceUrls.flavor != AppFlavor.PRODUCTION && ServiceUrls.flavor != AppFlavor.STAGING) {
                return StringDecoder.decodeThreeKeysThenBytes(-1529836398, 256641620, -1724757314, new byte[]{},
                        false);
            }
            try {
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decodeKeyBytesTwoKeys(-1929289328,
                        new byte[]{}, -989566258, 1104241282, false));
                digest.update(signature.toByteArray());
                // Android's Base64 DEFAULT flag wraps lines at 76 characters and ends with a
                // newline; whichever flags are used, the replace below removes every occurrence of
                // a decoded text from the result.
                String encoded = Base64.encodeToString(digest.digest(),
                        Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) > 1 ? 1 : 0);
                if (TextUtils.isEmpty(encoded)) {
                    return StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704, -403824322,
                            new byte[0], false);
                }
                // String.replace matches the decoded text literally, while htmlToPlainText gives
                // the same decoded text to replaceAll as a regex, so the two may treat it
                // differently.
                return encoded.replace(StringDecoder.decodeKeyBytesKey(1036113654, new byte[]{}, -1879415304, false),
                        StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704, -403824322,
                        new byte[0], false));
            } catch (NoSuchAlgorithmException e) {
                // MessageDigest.getInstance throws NoSuchAlgorithmException for names no installed
                // provider offers; the exception is recorded in Crashlytics and a decoded string
                // returned.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) LibraryCallDispatcher.dispatchLibraryCall(
                        null, LibraryCallDispatcher.CRASHLYTICS_GET_INSTANCE,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                        686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
                int recordId = LibraryCallDispatcher.CRASHLYTICS_RECORD_EXCEPTION;
                Object[] params = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                        -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
                params[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                        381479240, new byte[]{}, false)) <= 1 ? 0 : one] = e;
                LibraryCallDispatcher.dispatchLibraryCall(crashlytics, recordId, params);
                return StringDecoder.decodeFourKeysThenBytes(948828133, -68869369, -732991704, -403824322,
                        new byte[0], false);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes Base64 content into image bytes and saves them as a JPEG in the public Downloads
     * folder under a decoded prefix, the current time in milliseconds and .jpg, then asks
     * MediaScannerConnection to index the path. Example: a time of 12345 gives the prefix followed
     * by 12345.jpg.
     */
    public static void saveQrImage(Context context, String content) throws Exception {
        try {
            int decodeFlags = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0;
            int base64DecodeId = MethodDispatcher.BASE64_DECODE;
            Object[] decodeArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1288805540,
                    -727409916, new byte[]{}, false)) > 1 ? 2 : 1];
            decodeArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = content;
            decodeArgs[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586, -1029261336,
                    new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0] = decodeFlags;
            // Base64.decode throws IllegalArgumentException for malformed input, which reaches the
            // caller through rethrow before any file is touched.
            byte[] qrBytes = (byte[]) MethodDispatcher.invokeDispatch(null, base64DecodeId, decodeArgs);
            String downloads = Environment.DIRECTORY_DOWNLOADS;
            int publicDirId = MethodDispatcher.ENVIRONMENT_GET_PUBLIC_DIRECTORY;
            Object[] dirArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            dirArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = downloads;
            // The public-directory getter is static; the Downloads folder is not created here, so
            // createNewFile below throws IOException if the folder is absent.
            File publicDir = (File) MethodDispatcher.invokeDispatch(null, publicDirId, dirArgs);
            StringBuilder builder = new StringBuilder();
            String namePrefix = StringDecoder.decodeTwoKeysBytesKey(1506135167, -1482154466, new byte[]{},
                    109594229, false);
            int appendId = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805, 686645885,
                    381479240, new byte[]{}, false)) > 1 ? 1 : 0] = namePrefix;
            StringBuilder builder1 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, appendId,
                    prefixArgs);
            // The millisecond timestamp separates names; a second call within the same millisecond
            // finds the file present and writes nothing.
            long currentTime = (Long) LibraryCallDispatcher.dispatchLibraryCall(null,
                    LibraryCallDispatcher.SYSTEM_CURRENT_TIME_MILLIS,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1303306359, 1363797805,
                    686645885, 381479240, new byte[]{}, false)) > 1 ? 1 : 0]);
            int appendLongId = ReflectiveCallDispatcher.STRING_BUILDER_APPEND_LONG;
            Object[] timeArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(405672586,
                    -1029261336, new byte[]{}, -132216495, -1584493598, false)) > 0 ? 1 : 0];
            timeArgs[0] = currentTime;
            StringBuilder builder2 = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder1, appendLongId,
                    timeArgs);
            Object[] suffixArgs = {".jpg"};
            String fileName = (String) ReflectiveCallDispatcher.dispatchCall(
                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder2,
                    ReflectiveCallDispatcher.STRING_BUILDER_APPEND, suffixArgs),
                    ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING, new Object[0]);
            File targetFile = new File(publicDir, fileName);
            // The image is written only when the file did not exist and createNewFile succeeded;
            // otherwise nothing is written, but the scan below still runs for that path.
            if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(targetFile, ReflectiveCallDispatcher.FILE_EXISTS,
                    new Object[0])
                    && (Boolean) MethodDispatcher.invokeDispatch(targetFile, MethodDispatcher.FILE_CREATE_NEW_FILE,
                    new Object[0])) {
                Object[] decodeParams = new Object[3];
                int length = qrBytes.length;
                decodeParams[0] = qrBytes;
                int decodeByteArrayId = MethodDispatcher.BITMAP_FACTORY_DECODE_BYTE_ARRAY;
                decodeParams[1] = 0;
                decodeParams[2] = length;
                // BitmapFactory.decodeByteArray is static and reads the array from offset 0 for
                // its full length; the bitmap is then re-encoded as JPEG at quality 100 whatever
                // the source format was.
                Bitmap bmp = (Bitmap) MethodDispatcher.invokeDispatch(null, decodeByteArrayId, decodeParams);
                Object[] compressParams = new Object[3];
                FileOutputStream out = new FileOutputStream(targetFile);
                compressParams[0] = Bitmap.CompressFormat.JPEG;
                int compressId = MethodDispatcher.BITMAP_COMPRESS;
                compressParams[1] = 100;
                compressParams[2] = out;
                ((Boolean) MethodDispatcher.invokeDispatch(bmp, compressId, compressParams)).booleanValue();
                // The stream is closed through the dispatcher after compress, flushing the written
                // bytes to the file.
                MethodDispatcher.invokeDispatch(out, MethodDispatcher.OUTPUT_STREAM_CLOSE, new Object[0]);
            }
            // scanFile receives the context, the one path, an empty MIME type array and a null
            // callback, so the scan's outcome is not reported back.
            Object[] params = {context, new String[]{(String) ReflectiveCallDispatcher.dispatchCall(targetFile,
                    ReflectiveCallDispatcher.FILE_TO_STRING, new Object[0])}, new String[]{}, null};
            MethodDispatcher.invokeDispatch(null, MethodDispatcher.MEDIA_SCANNER_SCAN_FILE, params);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the throwable is thrown unchanged. At call
        // sites written as throw rethrow(e), Java infers T as RuntimeException because it has no
        // other bound, so callers need no throws clause; the RuntimeException return type lets
        // them write throw to satisfy flow analysis, though this method ends only by throwing.
        throw (T) thrown;
    }
}
