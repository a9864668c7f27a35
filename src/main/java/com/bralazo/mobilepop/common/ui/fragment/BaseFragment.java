/*
 * Shared base for the app's fragments. It reports each resumed screen's class name through
 * POPApplication, sets the NavigationView buttons from a navigation type, returns to the main tab,
 * and shows alerts and a contact picker. Most of the code serves a WebView host.
 * showFileChooserForWebView decides whether a capture is wanted, creates a temporary image file,
 * asks for a runtime permission if needed, and then launches either the capture intent or a
 * document picker; handleFilePickResult and handleCameraCaptureResult turn the activity result
 * into URIs for the page's callback. The callback, the chooser params and the image path are
 * shared state that is cleared together once the callback is answered, and one permission launcher
 * serves both the file chooser and WebView permission requests.
 */
package com.bralazo.mobilepop.common.ui.fragment;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.common.ui.view.NavigationView;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.FragmentNavigator;
import unnamed.LibraryCallDispatcher;
import unnamed.MethodDispatcher;
import unnamed.AlertDialogs;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;

/**
 * Every method that calls out through the dispatchers wraps its body in a catch of Throwable and
 * passes the error to rethrow. That way checked exceptions leave lifecycle overrides and public
 * methods unchanged, without being declared.
 */
public class BaseFragment extends Fragment {

    /**
     * Of these integer codes, only TAB_MAIN_BASE is read in this class. The rest are exposed for
     * subclasses and callers, and their meaning is not given here.
     */
    public static final int RESULT_NONE = -1;
    public static final int CODE_11001 = 11001;
    public static final int CODE_11002 = 11002;
    public static final int CODE_11003 = 11003;
    public static final int CODE_11004 = 11004;
    public static final int CODE_11005 = 11005;
    public static final int CODE_12000 = 12000;
    public static final int CODE_12001 = 12001;

    /**
     * Used by moveToMain twice: as the back-stack tag to pop to, and as the bottom tab id passed
     * to MainActivity.newBottomTabSelected.
     */
    public static final int TAB_MAIN_BASE = 13000;
    public static final int CODE_13015 = 13015;
    public static final int CODE_13016 = 13016;
    public static final int CODE_13018 = 13018;
    public static final int CODE_13019 = 13019;
    public static final int CODE_13020 = 13020;
    public static final int CODE_13200 = 13200;
    public static final int CODE_13201 = 13201;
    public static final int CODE_13202 = 13202;
    public static final int CODE_13203 = 13203;
    public static final int CODE_13401 = 13401;
    public static final int CODE_13402 = 13402;
    public static final int CODE_13403 = 13403;

    public static final int CODE_14002 = 14002;
    public static final int CODE_14003 = 14003;

    public static final int CODE_14100 = 14100;
    public static final int CODE_14101 = 14101;
    public static final int CODE_14102 = 14102;
    public static final int CODE_14141 = 14141;
    public static final int CODE_14142 = 14142;
    public static final int CODE_14301 = 14301;
    public static final int CODE_14302 = 14302;
    public static final int CODE_14303 = 14303;
    public static final int CODE_14401 = 14401;
    public static final int CODE_14402 = 14402;

    public static final int CODE_15000 = 15000;
    public static final int CODE_15001 = 15001;
    public static final int CODE_15002 = 15002;
    public static final int CODE_15003 = 15003;
    public static final int CODE_15007 = 15007;
    public static final int CODE_15008 = 15008;
    public static final int CODE_15009 = 15009;
    public static final int CODE_15010 = 15010;
    public static final int CODE_15011 = 15011;
    public static final int CODE_15012 = 15012;
    public static final int CODE_15013 = 15013;
    public static final int CODE_15014 = 15014;
    public static final int CODE_15015 = 15015;
    public static final int CODE_15016 = 15016;
    public static final int CODE_15017 = 15017;
    public static final int CODE_15018 = 15018;
    public static final int CODE_15019 = 15019;
    public static final int CODE_15020 = 15020;


    /**
     * Values for navigationType. onViewCreated matches each one to pick which NavigationView
     * buttons to set, and any other value leaves the buttons untouched.
     */
    public static final int NAV_TYPE_MAIN = 100;
    public static final int NAV_TYPE_SUB = 200;
    public static final int NAV_TYPE_OTHER = 300;

    /**
     * Read only in onViewCreated, so a subclass or caller must set it before the view is created
     * for it to affect the buttons.
     */
    public int navigationType = NAV_TYPE_MAIN;
    /**
     * Never assigned in this class. While it stays null, onViewCreated skips all button setup and
     * only applies the typeface.
     */
    public NavigationView navigationView = null;

    /**
     * The three launchers are registered in onCreate and are null before it. filePickLauncher
     * results go to handleFilePickResult, and cameraLauncher results go to
     * handleCameraCaptureResult.
     */
    public ActivityResultLauncher<Intent> filePickLauncher;
    public ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Shared by the file-chooser flow and the WebView permission flow. handlePermissionResult
     * tells them apart by whether pendingPermissionRequest is set.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * State of the chooser request now in progress. It is set by showFileChooserForWebView, read
     * by the result handlers, and reset as a group by clearFileChooserState after the callback is
     * answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * Absolute path of the file from createImageFile. A non-null value means a capture target was
     * prepared, which the launch and result code both check.
     */
    public String cameraImagePath;
    /**
     * Held while the runtime permission dialog is open, then cleared by whichever method answers
     * the request.
     */
    public PermissionRequest pendingPermissionRequest;

    /**
     * Plain mutable holder for two strings with no checks; either field may be null.
     */
    public static class LabelPair {
        public String first;
        public String second;

        public LabelPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Not assigned or read in this class; it stays null unless code elsewhere sets it.
     */
    public LabelPair labelInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        filePickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleFilePickResult
        );

        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleCameraCaptureResult
        );

        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> handlePermissionResult(isGranted)
        );

    }

    @Override
    public void onResume() {
        try {
            // super.onResume must run first, because Fragment enforces that its lifecycle
            // overrides call through to super.
            super.onResume();
            // Takes the simple name of the runtime class through the GET_CLASS and GET_SIMPLE_NAME
            // dispatches, so each subclass reports under its own name. The argument arrays have
            // length 0 or 1, depending on a decoded value compared with 1.
            String name = (String) ReflectiveCallDispatcher.dispatchCall(
                    (Class<?>) ReflectiveCallDispatcher.dispatchCall(this, ReflectiveCallDispatcher.GET_CLASS,
                            new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]),
                    ReflectiveCallDispatcher.GET_SIMPLE_NAME,
                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) <= 1 ? 0 : 1]);
            // The screen change is sent on every resume, including a return from another activity
            // such as the file picker.
            POPApplication.getInstance().sendAnalyticsScreenChange(name);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * onStart, onStop and onPause only forward to super. A subclass that overrides them must still
     * call super, as Fragment requires.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (navigationView != null) {
            if (getNavigationType() == NAV_TYPE_MAIN) {
                // NAV_TYPE_MAIN hides the back button with View.GONE. The menu visibility and
                // title action come from a decoded value compared with 1, so the visibility
                // argument is 0 or 1 and the flag is its boolean counterpart.
                navigationView.setMenuButtonVisibility(Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0);
                navigationView.setBackButtonVisibility(View.GONE);
                navigationView.setTitleAction(Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1);
            } else if (getNavigationType() == NAV_TYPE_SUB) {
                // NAV_TYPE_SUB sets both the menu and back buttons from the same decoded
                // comparison.
                navigationView.setMenuButtonVisibility(Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0);
                navigationView.setBackButtonVisibility(Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0);
            } else if (getNavigationType() == NAV_TYPE_OTHER) {
                // NAV_TYPE_OTHER hides the menu with View.GONE and sets only the back button from
                // the decoded comparison.
                navigationView.setMenuButtonVisibility(View.GONE);
                navigationView.setBackButtonVisibility(Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0);
            }
        }

        // Runs whatever the navigation type, applying the shared typeface to every descendant of
        // the root view.
        CommonUtils.applyTypefaceRecursively((ViewGroup) view);
    }

    /**
     * Unwinds the fragment back stack to the entry tagged TAB_MAIN_BASE and, in MainActivity,
     * selects that tab. It does nothing once the fragment is detached or the activity is
     * finishing.
     */
    public void moveToMain() {
        try {
            // requireActivity throws IllegalStateException when no activity is attached, and
            // rethrow passes that on unchanged.
            FragmentActivity activity = requireActivity();

            if (isAdded()) {
                // No back-stack change is made on an activity that is already finishing.
                if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(activity, ReflectiveCallDispatcher.IS_FINISHING,
                        new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0])) {
                    // The fragment manager comes from the activity through the
                    // GET_SUPPORT_FRAGMENT_MANAGER dispatch. It is the activity's manager, not
                    // this fragment's child manager, so the pop affects the activity's top-level
                    // stack.
                    FragmentNavigator.getInstance().popBackStackToTag(
                            (FragmentManager) MethodDispatcher.invokeDispatch(activity, MethodDispatcher.GET_SUPPORT_FRAGMENT_MANAGER,
                                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) <= 1 ? 0 : 1]),
                            TAB_MAIN_BASE);
                    // The tab switch only happens in MainActivity. In any other host activity the
                    // back stack is popped, but no tab is selected.
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).newBottomTabSelected(TAB_MAIN_BASE);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public int getNavigationType() {
        return navigationType;
    }

    /**
     * A new value takes effect only at the next onViewCreated; views already set up keep their
     * buttons.
     */
    public void setNavigationType(int type) {
        navigationType = type;
    }

    /**
     * Returns a fresh contract on each call, for callers that register their own launcher, for
     * example the one passed to showContactView.
     */
    public ActivityResultContracts.StartActivityForResult getActivityForResult() {
        return new ActivityResultContracts.StartActivityForResult();
    }

    /**
     * Launches the given launcher with an intent whose action is decoded and whose data is
     * ContactsContract Phone.CONTENT_URI. The result goes to whatever callback was registered with
     * that launcher, not to this class.
     */
    public void showContactView(ActivityResultLauncher<Intent> activityForResult) {
        try {
            Intent intent = new Intent(StringDecoder.decodeSpec(579225777, -142360008, -689918149, 134001207, new byte[]{}, false));
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // The array length and the index written below both come from decoded values compared
            // with a threshold, so each resolves to 0 or 1. If the length were 0, the store at
            // index 0 would throw ArrayIndexOutOfBoundsException.
            Object[] dataArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
            dataArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = uri;
            MethodDispatcher.invokeDispatch(intent, MethodDispatcher.SET_DATA, dataArgs);
            Object[] launchArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
            launchArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) <= 1 ? 0 : 1] = intent;
            ReflectiveCallDispatcher.dispatchCall(activityForResult, ReflectiveCallDispatcher.LAUNCH, launchArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resolves the string resource through the GET_STRING dispatch on the context and passes the
     * text to the String overload. requireContext throws IllegalStateException if the fragment is
     * detached.
     */
    public void showCommonAlertPopup(int msgResId) {
        try {
            Context context = requireContext();
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) <= 1 ? 0 : 1] = msgResId;
            String message = (String) ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.GET_STRING, args);

            showCommonAlertPopup(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so callers
     * must only use this while the fragment is added.
     */
    public void showCommonAlertPopup(String message) {
        AlertDialogs.showAlert(requireActivity(), message);
    }

    /**
     * Meant to back WebChromeClient.onShowFileChooser. Every path that does not throw returns
     * true, which tells WebView that newFilePathCallback will be invoked later. It is answered by
     * one of the result handlers, by handlePermissionResult on denial, or here with null if the
     * image file cannot be created.
     */
    public boolean showFileChooserForWebView(
            final ValueCallback<Uri[]> newFilePathCallback,
            final WebChromeClient.FileChooserParams fileChooserParams
    ) {
        try {
            ValueCallback<Uri[]> previousCallback = this.filePathCallback;
            boolean hasCameraPermission = false;
            // A callback still held from an earlier request is answered with null first, so that
            // page request is not left waiting when a new one replaces it.
            if (previousCallback != null) {
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = null;
                LibraryCallDispatcher.dispatchLibraryCall(previousCallback, LibraryCallDispatcher.ON_RECEIVE_VALUE, args);
            }
            // Clearing before storing the new callback also drops any old cameraImagePath, so a
            // stale path cannot leak into this request.
            clearFileChooserState();

            this.filePathCallback = newFilePathCallback;
            this.fileChooserParams = fileChooserParams;

            boolean isCameraIntended;
            // isCameraIntended is true when capture is enabled in the params. Otherwise it is true
            // when the first accept type passes the STRING_TEST dispatch against one decoded
            // string, or the STRING_COMPARE dispatch against another. With no accept types it is
            // false.
            if (!(Boolean) LibraryCallDispatcher.dispatchLibraryCall(fileChooserParams, LibraryCallDispatcher.IS_CAPTURE_ENABLED,
                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0])) {
                if (((String[]) LibraryCallDispatcher.dispatchLibraryCall(fileChooserParams, LibraryCallDispatcher.GET_ACCEPT_TYPES,
                        new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0])).length > 0) {
                    String acceptType = ((String[]) LibraryCallDispatcher.dispatchLibraryCall(fileChooserParams, LibraryCallDispatcher.GET_ACCEPT_TYPES,
                            new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]))
                            [Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0];
                    // The decoded matchType is tested first. Only if that test fails is the second
                    // decoded string compared with the first accept type.
                    String matchType = StringDecoder.decodeLiteral(583474235, new byte[]{}, 623601921, 1172551700, false);
                    Object[] testArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                    testArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = matchType;
                    if ((Boolean) LibraryCallDispatcher.dispatchLibraryCall(acceptType, LibraryCallDispatcher.STRING_TEST, testArgs)) {
                        isCameraIntended = true;
                    } else {
                        String compareType = StringDecoder.decodeText(new byte[]{}, -1813900918, 369283156, -2092287499, -1756752851, false);
                        Object[] compareArgs = {((String[]) LibraryCallDispatcher.dispatchLibraryCall(fileChooserParams, LibraryCallDispatcher.GET_ACCEPT_TYPES,
                                new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]))
                                [Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]};
                        isCameraIntended = (Boolean) ReflectiveCallDispatcher.dispatchCall(compareType, ReflectiveCallDispatcher.STRING_COMPARE, compareArgs);
                    }
                } else {
                    // An empty accept-type array skips both checks, so only a capture-enabled
                    // request can want the capture path.
                    isCameraIntended = false;
                }
            } else {
                isCameraIntended = true;
            }

            // The target file is created before any permission prompt, so cameraImagePath is
            // already set when handlePermissionResult or launchActualFileChooser needs it.
            if (isCameraIntended) {
                try {
                    cameraImagePath = createImageFile().getAbsolutePath();
                } catch (IOException e) {
                    ValueCallback<Uri[]> callback = this.filePathCallback;
                    if (callback != null) {
                        LibraryCallDispatcher.dispatchLibraryCall(callback, LibraryCallDispatcher.ON_RECEIVE_VALUE, new Object[]{null});
                    }
                    clearFileChooserState();
                    return true;
                }
            }

            // The decoded permission is checked through the CHECK_SELF_PERMISSION dispatch, and a
            // result of 0 (PackageManager.PERMISSION_GRANTED) counts as granted.
            String permission = StringDecoder.decodeText(new byte[]{}, -1771173204, -1538913286, 92757061, -1921534616, false);
            Object[] permissionArgs = {requireContext(), permission};
            if ((Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CHECK_SELF_PERMISSION, permissionArgs) == 0) {
                hasCameraPermission = true;
            }

            // The permission is requested only when a capture is wanted and not yet granted, and
            // the flow then continues in handlePermissionResult. In every other case the picker
            // opens at once, and hasCameraPermission only decides whether a capture intent may be
            // offered in it.
            if (isCameraIntended && !hasCameraPermission) {
                Object[] launchArgs = {permission};
                ReflectiveCallDispatcher.dispatchCall(permissionLauncher, ReflectiveCallDispatcher.LAUNCH, launchArgs);
            } else {
                launchActualFileChooser(this.fileChooserParams, hasCameraPermission);
            }

            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the file name from a decoded prefix followed by the long returned by the TIMESTAMP
     * dispatch. It then creates the file through the CREATE_TEMP_FILE dispatch with that name, a
     * decoded suffix and the app cache directory. Failures leave through rethrow with their
     * original type, which keeps the IOException declaration true for callers.
     */
    public File createImageFile() throws IOException {
        try {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeLiteral(815064656, new byte[]{}, -176183738, -1960885439, false);
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder prefixBuilder = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.APPEND, prefixArgs);
            // The timestamp is appended as a number, so two calls get different names only if the
            // dispatched value differs between them.
            long timeStamp = (Long) LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.TIMESTAMP,
                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]);
            Object[] timeArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
            timeArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = timeStamp;
            String imageFileName = (String) ReflectiveCallDispatcher.dispatchCall(
                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(prefixBuilder, ReflectiveCallDispatcher.APPEND_LONG, timeArgs),
                    ReflectiveCallDispatcher.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]);
            String suffix = StringDecoder.decodeValue(-1071775471, -1135732456, new byte[]{}, -159142951, false);
            // The context's cache directory is used as the storage location, and requireContext
            // throws if the fragment is detached.
            File storageDir = (File) MethodDispatcher.invokeDispatch(requireContext(), MethodDispatcher.GET_CACHE_DIR,
                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]);
            // The first two slots are chosen by decoded comparisons that each resolve to 0 or 1,
            // and slot 2 is written directly. The array length is 2 or 3 from another decoded
            // comparison, and a length of 2 would make that last store throw
            // ArrayIndexOutOfBoundsException.
            Object[] tempFileArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(243745128, 2042569893, -1925135824, new byte[]{74}, false)) > 2 ? 3 : 2];
            tempFileArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = imageFileName;
            tempFileArgs[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0] = suffix;
            tempFileArgs[2] = storageDir;
            return (File) MethodDispatcher.invokeDispatch(null, MethodDispatcher.CREATE_TEMP_FILE, tempFileArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resets only the chooser state. pendingPermissionRequest is left alone, and the file at
     * cameraImagePath is not deleted.
     */
    private void clearFileChooserState() {
        filePathCallback = null;
        fileChooserParams = null;
        cameraImagePath = null;
    }

    /**
     * Opens the capture intent directly when capture is enabled and a capture intent could be
     * built. Otherwise it opens an openable-content picker, with the capture intent added as an
     * extra choice when one exists. Both launches route their results back through this class's
     * registered handlers.
     */
    private void launchActualFileChooser(WebChromeClient.FileChooserParams params, boolean hasCameraPermission) {
        try {
            Intent intent;

            // Builds the camera capture intent, or leaves it null when the camera is not wanted.
            buildCameraIntent:
            {
                // A capture intent is built only with permission, a matching capture request or
                // accept type, a non-null cameraImagePath and an activity that resolves it.
                // Failing any of these leaves intent null.
                if (hasCameraPermission) {
                    if (!(Boolean) LibraryCallDispatcher.dispatchLibraryCall(params, LibraryCallDispatcher.IS_CAPTURE_ENABLED,
                            new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0])) {
                        String acceptType = ((String[]) LibraryCallDispatcher.dispatchLibraryCall(params, LibraryCallDispatcher.GET_ACCEPT_TYPES,
                                new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]))
                                [Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0];
                        String matchType = StringDecoder.decodeLiteral(583474235, new byte[]{}, 623601921, 1172551700, false);
                        Object[] testArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                        testArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = matchType;
                        // These are the same two decoded checks as in showFileChooserForWebView.
                        // When capture is not enabled and both checks fail, the labeled break
                        // skips straight to the picker with intent null.
                        if (!(Boolean) LibraryCallDispatcher.dispatchLibraryCall(acceptType, LibraryCallDispatcher.STRING_TEST, testArgs)) {
                            String compareType = StringDecoder.decodeText(new byte[]{}, -1813900918, 369283156, -2092287499, -1756752851, false);
                            String firstAcceptType = ((String[]) LibraryCallDispatcher.dispatchLibraryCall(params, LibraryCallDispatcher.GET_ACCEPT_TYPES,
                                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]))
                                    [Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0];
                            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                            compareArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = firstAcceptType;
                            if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(compareType, ReflectiveCallDispatcher.STRING_COMPARE, compareArgs)) {
                                intent = null;
                                break buildCameraIntent;
                            }
                        }
                    }
                    // The intent action comes from a decoded string.
                    intent = new Intent(StringDecoder.decodeText(new byte[]{}, -1653540363, 193956507, 2011039892, 1268060434, false));
                    if (cameraImagePath != null) {
                        Object[] resolveArgs = {(PackageManager) MethodDispatcher.invokeDispatch(requireContext(), MethodDispatcher.GET_PACKAGE_MANAGER,
                                new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0])};
                        // When no installed activity resolves the intent, intent becomes null, so
                        // the picker is shown without the extra capture option.
                        if ((ComponentName) ReflectiveCallDispatcher.dispatchCall(intent, ReflectiveCallDispatcher.RESOLVE_ACTIVITY, resolveArgs) != null) {
                            Object[] extraArgs = new Object[2];
                            Object[] uriArgs = new Object[3];
                            File photoFile = new File(cameraImagePath);
                            uriArgs[0] = requireContext();
                            StringBuilder builder = new StringBuilder();
                            Object[] packageArgs = {(String) MethodDispatcher.invokeDispatch(
                                    (Context) MethodDispatcher.invokeDispatch(requireContext(), MethodDispatcher.GET_APPLICATION_CONTEXT, new Object[0]),
                                    MethodDispatcher.GET_PACKAGE_NAME, new Object[0])};
                            // The authority is the application package name plus ".provider"; for
                            // a package com.example.app it is com.example.app.provider.
                            StringBuilder authorityBuilder = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.APPEND, packageArgs);
                            Object[] suffixArgs = {".provider"};
                            uriArgs[1] = (String) ReflectiveCallDispatcher.dispatchCall(
                                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(authorityBuilder, ReflectiveCallDispatcher.APPEND, suffixArgs),
                                    ReflectiveCallDispatcher.TO_STRING, new Object[0]);
                            uriArgs[2] = photoFile;
                            // GET_URI_FOR_FILE is called with the context, that authority and the
                            // target file, in that order, to get a content URI for the file.
                            Uri photoUri = (Uri) MethodDispatcher.invokeDispatch(null, MethodDispatcher.GET_URI_FOR_FILE, uriArgs);
                            // The file URI is attached under a decoded extra key through the
                            // PUT_URI_EXTRA dispatch.
                            extraArgs[0] = StringDecoder.decodeName(new byte[]{}, -892324984, 553228880, -143225185, false);
                            extraArgs[1] = photoUri;
                            MethodDispatcher.invokeDispatch(intent, MethodDispatcher.PUT_URI_EXTRA, extraArgs);
                        } else {
                            intent = null;
                        }
                    } else {
                        intent = null;
                    }
                } else {
                    intent = null;
                }
            }

            // With capture enabled and a capture intent ready, the picker is skipped, and the
            // result arrives at handleCameraCaptureResult.
            if ((Boolean) LibraryCallDispatcher.dispatchLibraryCall(params, LibraryCallDispatcher.IS_CAPTURE_ENABLED, new Object[0]) && intent != null) {
                ReflectiveCallDispatcher.dispatchCall(cameraLauncher, ReflectiveCallDispatcher.LAUNCH, new Object[]{intent});
                return;
            }

            // The picker intent's action is decoded, and CATEGORY_OPENABLE limits results to URIs
            // that can be opened as streams.
            Intent contentIntent = new Intent(StringDecoder.decodeName(new byte[]{}, 1542763253, -605106461, 82291958, false));
            Object[] categoryArgs = {Intent.CATEGORY_OPENABLE};
            MethodDispatcher.invokeDispatch(contentIntent, MethodDispatcher.ADD_CATEGORY, categoryArgs);
            // The MIME type is the first accept type. With none, it falls back to the same decoded
            // string used as compareType in the checks above.
            String type = ((String[]) LibraryCallDispatcher.dispatchLibraryCall(params, LibraryCallDispatcher.GET_ACCEPT_TYPES, new Object[0])).length > 0
                    ? ((String[]) LibraryCallDispatcher.dispatchLibraryCall(params, LibraryCallDispatcher.GET_ACCEPT_TYPES, new Object[0]))[0]
                    : StringDecoder.decodeText(new byte[]{}, -1813900918, 369283156, -2092287499, -1756752851, false);
            MethodDispatcher.invokeDispatch(contentIntent, MethodDispatcher.SET_TYPE, new Object[]{type});

            // MODE_OPEN_MULTIPLE adds a boolean extra, under a decoded key, set to true.
            // handleFilePickResult then reads the multiple selections from ClipData.
            if ((Integer) LibraryCallDispatcher.dispatchLibraryCall(params, LibraryCallDispatcher.GET_MODE, new Object[0])
                    == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                Object[] multipleArgs = new Object[2];
                multipleArgs[0] = StringDecoder.decodeValue(-780909323, 1904109303, new byte[]{}, 990238766, false);
                multipleArgs[1] = true;
                LibraryCallDispatcher.dispatchLibraryCall(contentIntent, LibraryCallDispatcher.PUT_BOOLEAN_EXTRA, multipleArgs);
            }

            // When a capture intent exists, the picker is wrapped in a chooser with no title, and
            // the capture intent is listed under EXTRA_INITIAL_INTENTS as an extra choice.
            if (intent != null) {
                Object[] chooserArgs = {contentIntent, null};
                contentIntent = (Intent) MethodDispatcher.invokeDispatch(null, MethodDispatcher.CREATE_CHOOSER, chooserArgs);
                Object[] cameraArgs = {Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{intent}};
                MethodDispatcher.invokeDispatch(contentIntent, MethodDispatcher.PUT_PARCELABLE_ARRAY_EXTRA, cameraArgs);
            }

            // Both the plain picker and the chooser report to handleFilePickResult, even when the
            // user picks the capture option inside the chooser.
            ReflectiveCallDispatcher.dispatchCall(filePickLauncher, ReflectiveCallDispatcher.LAUNCH, new Object[]{contentIntent});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Answers a WebView PermissionRequest. If the decoded permission is already granted, the
     * request is answered at once. Otherwise the system dialog is shown and the answer comes later
     * in handlePermissionResult.
     */
    public void checkAndRequestCameraPermissionForWebView(PermissionRequest request) {
        try {
            // Stored before the check, so that if the dialog is shown, handlePermissionResult
            // finds the request and handles it ahead of any file-chooser state.
            pendingPermissionRequest = request;

            StringDecoder.decodeText(new byte[]{}, -1771173204, -1538913286, 92757061, -1921534616, false);
            Context context = requireContext();
            String permission = StringDecoder.decodeText(new byte[]{}, -1771173204, -1538913286, 92757061, -1921534616, false);
            // The argument array has length 1 or 2 from a decoded comparison. The context and the
            // permission go to slots chosen by two other decoded comparisons.
            Object[] permissionArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1650566226, new byte[]{}, -8806856, -1274408716, false)) > 1 ? 2 : 1];
            permissionArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = context;
            permissionArgs[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0] = permission;

            if ((Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CHECK_SELF_PERMISSION, permissionArgs) == 0) {
                String[] resources = (String[]) MethodDispatcher.invokeDispatch(request, MethodDispatcher.GET_RESOURCES,
                        new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]);
                Object[] listArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                listArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = resources;
                List<?> list = (List<?>) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.AS_LIST, listArgs);
                String resource = StringDecoder.decodeBytes(-557729010, 1093071113, new byte[]{}, false);
                Object[] containsArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                containsArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = resource;
                // Only the single decoded resource is granted, and only if the request lists it. A
                // request that does not name that resource is denied as a whole, even though the
                // permission is held.
                if ((Boolean) MethodDispatcher.invokeDispatch(list, MethodDispatcher.LIST_CONTAINS, containsArgs)) {
                    String[] granted = new String[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                    granted[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) <= 1 ? 0 : 1] =
                            StringDecoder.decodeBytes(-557729010, 1093071113, new byte[]{}, false);
                    MethodDispatcher.invokeDispatch(request, MethodDispatcher.GRANT, new Object[]{granted});
                } else {
                    MethodDispatcher.invokeDispatch(request, MethodDispatcher.DENY, new Object[0]);
                }
                // The request was answered synchronously, so it is cleared here and no later
                // permission result can answer it a second time.
                pendingPermissionRequest = null;
                return;
            }

            // The dialog's result reaches handlePermissionResult through permissionLauncher, where
            // the pending request is answered.
            Object[] launchArgs = {permission};
            ReflectiveCallDispatcher.dispatchCall(permissionLauncher, ReflectiveCallDispatcher.LAUNCH, launchArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Delivers at most one URI, made from cameraImagePath through the URI_FROM_FILE dispatch. This
     * happens only when the result code equals expectedCode and the file exists. In every other
     * case the callback receives null, and the state is always cleared.
     */
    private void handleCameraCaptureResult(ActivityResult result) {
        try {
            int resultCode = (Integer) ReflectiveCallDispatcher.dispatchCall(result, ReflectiveCallDispatcher.GET_RESULT_CODE,
                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]);
            // expectedCode is -1 (Activity.RESULT_OK) or -2, depending on a decoded value compared
            // with -2.
            int expectedCode = Integer.parseInt(StringDecoder.decodeText(new byte[]{}, -1835805573, 1257484514, -2120130619, -611275319, false)) > -2 ? -1 : -2;
            Uri[] results = null;
            // A cancelled capture or a missing path leaves results null. The callback is still
            // called, so the page's request does not stay open.
            if (resultCode == expectedCode && cameraImagePath != null) {
                File imageFile = new File(cameraImagePath);
                if ((Boolean) ReflectiveCallDispatcher.dispatchCall(imageFile, ReflectiveCallDispatcher.FILE_EXISTS,
                        new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0])) {
                    results = new Uri[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                    int index = Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0;
                    Object[] uriArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                    uriArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = imageFile;
                    results[index] = (Uri) MethodDispatcher.invokeDispatch(null, MethodDispatcher.URI_FROM_FILE, uriArgs);
                }
            }
            // The callback is copied to a local and checked, so a request already answered or
            // cleared is not invoked again.
            ValueCallback<Uri[]> callback = filePathCallback;
            if (callback != null) {
                Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                valueArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) <= 1 ? 0 : 1] = results;
                LibraryCallDispatcher.dispatchLibraryCall(callback, LibraryCallDispatcher.ON_RECEIVE_VALUE, valueArgs);
            }
            clearFileChooserState();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the URI array from a successful result. A single getData URI gives a one-element
     * array, and otherwise each ClipData item contributes its URI in order. A failed result, or
     * data without either, leaves results null.
     */
    private void handleFilePickResult(ActivityResult result) {
        try {
            Uri[] results = null;
            // Both the result code, compared with the same decoded expected value as in
            // handleCameraCaptureResult, and non-null result data are required before any URIs are
            // read.
            if (((Integer) ReflectiveCallDispatcher.dispatchCall(result, ReflectiveCallDispatcher.GET_RESULT_CODE,
                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0])).intValue()
                    == (Integer.parseInt(StringDecoder.decodeText(new byte[]{}, -1835805573, 1257484514, -2120130619, -611275319, false)) > -2 ? -1 : -2)
                    && (Intent) MethodDispatcher.invokeDispatch(result, MethodDispatcher.GET_RESULT_DATA,
                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]) != null) {
                Intent data = (Intent) MethodDispatcher.invokeDispatch(result, MethodDispatcher.GET_RESULT_DATA,
                        new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]);
                // getData takes priority over ClipData, so a single-pick result with both set
                // yields just the one URI.
                if ((Uri) MethodDispatcher.invokeDispatch(data, MethodDispatcher.GET_DATA,
                        new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]) != null) {
                    results = new Uri[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                    results[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] =
                            (Uri) MethodDispatcher.invokeDispatch(data, MethodDispatcher.GET_DATA,
                                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) <= 1 ? 0 : 1]);
                } else if ((ClipData) MethodDispatcher.invokeDispatch(data, MethodDispatcher.GET_CLIP_DATA,
                        new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]) != null) {
                    int count = (Integer) MethodDispatcher.invokeDispatch(
                            (ClipData) MethodDispatcher.invokeDispatch(data, MethodDispatcher.GET_CLIP_DATA,
                                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) <= 1 ? 0 : 1]),
                            MethodDispatcher.GET_ITEM_COUNT, new Object[0]);
                    // An empty ClipData gives a zero-length array rather than null. The page then
                    // receives an empty selection, and the capture fallback below is not taken.
                    results = new Uri[count];
                    for (int i = 0; i < count; i++) {
                        results[i] = (Uri) MethodDispatcher.invokeDispatch(
                                (ClipData.Item) MethodDispatcher.invokeDispatch(
                                        (ClipData) MethodDispatcher.invokeDispatch(data, MethodDispatcher.GET_CLIP_DATA, new Object[0]),
                                        MethodDispatcher.GET_ITEM_AT, new Object[]{i}),
                                MethodDispatcher.GET_ITEM_URI, new Object[0]);
                    }
                }
            }
            // The camera, chosen in the chooser, answers without data: its photo is at cameraImagePath.
            if (results == null && cameraImagePath != null) {
                handleCameraCaptureResult(result);
                return;
            }
            // This line is reached when results is not null or no capture file was prepared. The
            // callback gets the picked URIs or null, and the shared state is reset.
            ValueCallback<Uri[]> callback = filePathCallback;
            if (callback != null) {
                LibraryCallDispatcher.dispatchLibraryCall(callback, LibraryCallDispatcher.ON_RECEIVE_VALUE, new Object[]{results});
            }
            clearFileChooserState();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Serves two flows that share permissionLauncher. A pending WebView PermissionRequest is
     * handled first and ends the method. Only when none is pending does the result continue the
     * file-chooser flow stored in fileChooserParams.
     */
    private void handlePermissionResult(boolean isGranted) {
        try {
            PermissionRequest request = pendingPermissionRequest;
            if (request != null) { // For WebView
                // The field is cleared before the request is answered, so it cannot be answered
                // twice even if the grant or deny call throws.
                pendingPermissionRequest = null;
                if (isGranted) {
                    String[] resources = (String[]) MethodDispatcher.invokeDispatch(request, MethodDispatcher.GET_RESOURCES,
                            new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0]);
                    Object[] listArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                    listArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = resources;
                    List<?> list = (List<?>) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.AS_LIST, listArgs);
                    String resource = StringDecoder.decodeBytes(-557729010, 1093071113, new byte[]{}, false);
                    Object[] containsArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                    containsArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] = resource;
                    // As in checkAndRequestCameraPermissionForWebView, only the single decoded
                    // resource is granted, and only when the request lists it.
                    if ((Boolean) MethodDispatcher.invokeDispatch(list, MethodDispatcher.LIST_CONTAINS, containsArgs)) {
                        String[] granted = new String[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                        granted[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) > 1 ? 1 : 0] =
                                StringDecoder.decodeBytes(-557729010, 1093071113, new byte[]{}, false);
                        Object[] grantArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0 ? 1 : 0];
                        grantArgs[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) <= 1 ? 0 : 1] = granted;
                        MethodDispatcher.invokeDispatch(request, MethodDispatcher.GRANT, grantArgs);
                        return;
                    }
                }
                // This line is reached when the permission was refused or the request does not
                // name the resource, and the whole request is denied.
                MethodDispatcher.invokeDispatch(request, MethodDispatcher.DENY,
                        new Object[Integer.parseInt(StringDecoder.decodeLiteral(1428962057, new byte[]{}, 463258530, 476248204, false)) <= 1 ? 0 : 1]);
                return;
            }

            // This line is reached only when no WebView PermissionRequest was pending. If
            // fileChooserParams is null as well, the result is ignored.
            WebChromeClient.FileChooserParams params = fileChooserParams;
            if (params != null) { // For File Upload
                ValueCallback<Uri[]> callback = filePathCallback;
                if (isGranted) {
                    if (callback != null) {
                        // With capture enabled and a target file ready, the capture intent is
                        // built the same way as in launchActualFileChooser and launched directly.
                        // Unlike that method, it does not check first that an activity resolves
                        // the intent.
                        if ((Boolean) LibraryCallDispatcher.dispatchLibraryCall(params, LibraryCallDispatcher.IS_CAPTURE_ENABLED, new Object[0])
                                && cameraImagePath != null) {
                            Object[] launchArgs = new Object[1];
                            Intent intent = new Intent(StringDecoder.decodeText(new byte[]{}, -1653540363, 193956507, 2011039892, 1268060434, false));
                            launchArgs[0] = intent;
                            Object[] extraArgs = new Object[2];
                            Object[] uriArgs = new Object[3];
                            File photoFile = new File(cameraImagePath);
                            uriArgs[0] = requireContext();
                            StringBuilder builder = new StringBuilder();
                            Object[] packageArgs = {(String) MethodDispatcher.invokeDispatch(
                                    (Context) MethodDispatcher.invokeDispatch(requireContext(), MethodDispatcher.GET_APPLICATION_CONTEXT, new Object[0]),
                                    MethodDispatcher.GET_PACKAGE_NAME, new Object[0])};
                            StringBuilder authorityBuilder = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.APPEND, packageArgs);
                            Object[] suffixArgs = {".provider"};
                            uriArgs[1] = (String) ReflectiveCallDispatcher.dispatchCall(
                                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(authorityBuilder, ReflectiveCallDispatcher.APPEND, suffixArgs),
                                    ReflectiveCallDispatcher.TO_STRING, new Object[0]);
                            uriArgs[2] = photoFile;
                            Uri photoUri = (Uri) MethodDispatcher.invokeDispatch(null, MethodDispatcher.GET_URI_FOR_FILE, uriArgs);
                            extraArgs[0] = StringDecoder.decodeName(new byte[]{}, -892324984, 553228880, -143225185, false);
                            extraArgs[1] = photoUri;
                            MethodDispatcher.invokeDispatch(intent, MethodDispatcher.PUT_URI_EXTRA, extraArgs);
                            ReflectiveCallDispatcher.dispatchCall(cameraLauncher, ReflectiveCallDispatcher.LAUNCH, launchArgs);
                            return;
                        }
                        // Without capture enabled or a target file, the picker opens with the
                        // permission known to be granted, so a capture option may still be added
                        // there.
                        launchActualFileChooser(params, true);
                    }
                } else {
                    // A refused permission ends the chooser request: the callback receives null,
                    // the state is cleared and no picker opens, even for accept types that do not
                    // need the capture.
                    if (callback != null) {
                        LibraryCallDispatcher.dispatchLibraryCall(callback, LibraryCallDispatcher.ON_RECEIVE_VALUE, new Object[]{null});
                    }
                    clearFileChooserState();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Returns whether a decoded value is greater than 0. Subclasses override it to give their own
     * answer to a back press.
     */
    public boolean onBackPressed() {
        return Integer.parseInt(StringDecoder.decodeLiteral(1133626292, new byte[]{}, -1666202646, -1723242223, false)) > 0;
    }

    // Rethrows any throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as
        // is. The RuntimeException return type lets callers write throw rethrow(...), so the
        // compiler treats the catch block as ending there.
        throw (T) thrown;
    }
}
