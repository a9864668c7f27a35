/*
 * Builds an on-screen keypad with randomly placed blank keys inside a RelativeLayout and turns
 * touches into key events for an IKeypadActionListener. Every constructor stores its options and
 * then calls setup. setup fills keySequence from the KEYS_ table for keyboardType and inserts
 * blanks, either freshly drawn from SecureRandom or copied from an earlier sequence. It then
 * inflates the layout and runs computeLayoutMetrics before buildKeypad, because the builder reads
 * keyScale, the gaps and keyPositions. buildKeypad creates one KeyButton per sequence entry in the
 * row containers and registers each character key's bounds through placeKey. In touchMode 0,
 * onInterceptTouchEvent hit-tests those bounds with findKeyAt to draw press feedback and to report
 * keys released away from where the finger went down, while onClick reports plain taps.
 */
package com.quarira.transkey;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarira.transkey.crypto2.Sha1;
import com.quarira.transkey.pattern.zhanghai.StringDecoder;
import com.quarira.transkey.util.DebugLog;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * KeypadViewDialog renders the virtual keyboard UI and handles key layout.
 *
 * Key sizes and positions are computed from screen metrics:
 * 1. computeLayoutMetrics() — calculates screen width, densityScale, keyScale
 * 2. buildKeypad()          — creates key views, positions them via margins
 * 3. placeKey()             — records each key's bounds for hit-testing
 *
 * Touch events flow: onInterceptTouchEvent → findKeyAt → IKeypadActionListener.onKey
 *
 * Modes:
 * - touchMode 0 (default): onInterceptTouchEvent tracks touches, shows press feedback
 * - touchMode 1: individual key buttons handle touch directly
 */
public class KeypadViewDialog extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Negative codes mark function keys. Character keys use their non-negative position among the
     * character keys, so setKeyBackground and setKeyBackgroundState skip any key whose code is
     * below zero, and applyKeyImage gives those keys a state-list background instead.
     */
    public static final int KEY_CANCEL = -1;
    public static final int KEY_ENTER = -2;
    public static final int KEY_MODE_SWITCH = -3;
    public static final int KEY_CLEAR = -4;
    public static final int KEY_BACKSPACE_ALT = -5;
    public static final int KEY_SYMBOLS = -6;
    public static final int KEY_SHIFT = -7;
    public static final int KEY_DELETE = -8;
    /**
     * Given to blank filler keys and to type 9 keys whose character appears in specialChars;
     * onInterceptTouchEvent refuses to draw such keys as pressed.
     */
    public static final int KEY_BLANK = -9;
    public static final int KEY_SPACE = -10;

    /**
     * Content descriptions for blank keys: EMPTY_LABEL is used when accessibleLabels is set,
     * EMPTY_HINT otherwise.
     */
    private static final String EMPTY_HINT = "";
    private static final String EMPTY_LABEL = "";

    /**
     * Number of columns per character row for every type except 4, which uses 4. scatterSpaces
     * also uses it as the width of each random insertion range.
     */
    private final int defaultRowSize = 11;
    private final int paddingLeft = 4;
    private final int paddingTop = 4;
    private final int paddingRight = 4;
    /**
     * Multiplied by density in computeLayoutMetrics and subtracted once per side from maxWidth
     * before key scaling.
     */
    private final int horizontalPadding = 10;

    /**
     * Resource names of the row containers. All but the last hold the character rows and are
     * indexed by row number in buildKeypad; the last names the bottom function row, which is also
     * looked up by findEnterKey.
     */
    final static String[] ROW_IDS = {
            Sha1.xorDecode(""),
            StringDecoder.decode(""),
            Sha1.xorDecode(""),
            StringDecoder.decode(""),
            Sha1.xorDecode("")
    };

    /**
     * Extra bottom margin for keys in row 3. applyMargins clamps it to 50 and writes the clamped
     * value back, so later reads see at most 50.
     */
    int bottomOffset = 0;
    boolean altPressedEnabled = false;
    /**
     * Chooses which suffix, if any, buildKeypad appends to certain bottom-row image names; values
     * outside 1 to 7 keep the base image.
     */
    int layoutVariant;
    /**
     * For types 6 and 8 it chooses which image suffix the first function key of row 3 uses.
     */
    boolean compactLabels = false;
    /**
     * When set, the bottom row comes from a fixed code map built in buildKeypad instead of
     * LAYOUT_DEFAULT or LAYOUT_NUMERIC.
     */
    private boolean customLayout = false;
    String packageName;
    Context context;
    Resources resources;
    // Drawable IDs resolved at build time for each key state
    private int bgNormal;
    private int bgLarge;
    private int bgNormalPressed;
    private int bgSpecial;
    private int bgSpecialPressed;
    LayoutInflater layoutInflater;
    View keypadView;
    /**
     * Receives every reported key. onClick ignores taps while it is null, but the release path in
     * onInterceptTouchEvent calls it directly, so it must be set before the view takes touches in
     * touchMode 0.
     */
    IKeypadActionListener keyListener;
    // Key views collected during layout — also used for coordinate hit-testing
    Map<Integer, Object> keyViewsByIndex = new HashMap<Integer, Object>();
    /**
     * Scaled width and height of the first character key placeKey measures. They are computed once
     * and reused for every later key's bounds, so all hit rectangles share one size; zero means
     * not yet measured.
     */
    int keyWidthCache = 0;
    int keyHeightCache = 0;
    /**
     * Scaled width of the function key at the start of row 3, which placeKey uses to decide
     * whether that key covers one column or two.
     */
    int firstKeyWidth = 0;
    /**
     * Coordinates of the last touch seen by onInterceptTouchEvent, truncated to int.
     */
    int touchX = 0;
    int touchY = 0;
    /**
     * Row of the key currently drawn as pressed. It is reset to 0 whenever a touch ends or leaves
     * all keys.
     */
    int currentRow = 0;
    int currentY = 0;
    /**
     * Cleared when buildKeypad aborts because the shared init status is not 2; callers read it
     * through isReady.
     */
    private boolean ready = true;
    /**
     * Copied from the dialog's dummyString in buildKeypad. On type 9 any character contained in it
     * is laid out as a blank key.
     */
    private String specialChars = "";
    /**
     * Counts, per bucket of key indices (0–8, 9–18, 19–27, 28–31), how many type 9 keys were
     * turned into blanks by specialChars.
     */
    private int[] specialKeyCounts = new int[4];
    /**
     * Number of blanks scatterSpaces inserts in the generic branch, and the total it aims for in
     * the type 7 and 8 branch.
     */
    int padCount = 4;
    /**
     * Raw screen metrics taken from ScreenHelper in computeLayoutMetrics; applyMargins skips the
     * bottom offset while screenWidth or screenDpi is still 0.
     */
    int screenWidth = 0;
    int screenDpi = 0;
    float screenFactor = 0;
    float density = 1f;
    // scale applied to key images so a row fits into maxWidth
    float keyScale = 0f;
    /**
     * Screen width divided by 480 in portrait or by 800 in landscape; for example, a 720-pixel
     * portrait width gives 1.5.
     */
    private float densityScale = 0f;
    /**
     * Scaled row width: all key columns plus the gaps between them plus an edge margin on both
     * sides.
     */
    private float totalWidth = 0f;
    /**
     * Added to every key's y in placeKey.
     */
    int rowPadTop = 0;
    // key vertical margin
    int verticalMargin = 0;
    /**
     * Left margin of the first key in each row and right margin of the last bottom key;
     * computeLayoutMetrics fixes it at 4.
     */
    int edgeMargin = 0;
    // space between keys
    int sideGap = 0;
    /**
     * Gap before every key after the first: gapNarrow is used for type 4, gapKey for function keys
     * of the other types. Both equal the scaled sideGap after computeLayoutMetrics.
     */
    int gapNarrow = 0;
    int gapKey = 0;
    /**
     * Width budget for one row. computeLayoutMetrics treats 0, or any value above the screen
     * width, as the full screen width.
     */
    int maxWidth;
    int extraWidth = 0;
    boolean shuffle = false;
    // right edge per key column index, used to snap key widths to the grid
    Map<Integer, Integer> keyPositions;
    /**
     * When set, every key created by buildKeypad has its click sound switched off.
     */
    boolean soundDisabled = false;
    /**
     * 0 lets onInterceptTouchEvent track presses by coordinates; 1 leaves touches to each key's
     * own state-list background and click handler.
     */
    int touchMode = 0;
    // set when the touch left the key it went down on
    protected boolean touchMoved;
    // key under the finger at ACTION_DOWN
    protected KeyButton touchDownKey;
    ScreenHelper screenInfo;
    /**
     * Values 4 to 9 select the key table. Type 4 uses four columns, three character rows and its
     * own images and gaps; type 9 has its own bottom layout, a trailing suffix on its sequence and
     * the specialChars blanking.
     */
    public int keyboardType;
    // expanded sequence (fill blanks) built from key list
    StringBuffer keySequence;
    /**
     * Added to the top margin of every character-row key and, once per row, to each key's y in
     * placeKey, so the hit rectangles follow the drawn rows.
     */
    private int rowSpacing;
    /**
     * Added to the top margin of row 0 only and to every key's y in placeKey.
     */
    private int topOffset;
    /**
     * When set, character keys get labels from mapKeyLabel and some function keys get alternative
     * descriptions.
     */
    private boolean accessibleLabels = false;
    private boolean usePressedImage = false;

    // bottom-row definitions: {image suffix, key code}
    final static int[][] LAYOUT_DEFAULT = {};
    /**
     * Bottom-row definition used for type 9 when customLayout is off.
     */
    final static int[][] LAYOUT_NUMERIC = {};
    /**
     * Image name prefixes indexed by the PREFIX_ constants below. An image name is a prefix
     * followed by an index or a suffix.
     */
    static String[] KEY_PREFIXES = {
            StringDecoder.decode(""),
            Sha1.xorDecode(""),
            StringDecoder.decode(""),
            Sha1.xorDecode(""),
            StringDecoder.decode(""),
            Sha1.xorDecode(""),
            StringDecoder.decode("")
    };
    // Prefix indices for sprite resource naming
    static int PREFIX_LOWER = 0;
    static int PREFIX_UPPER = 1;
    static int PREFIX_DIGIT = 2;
    static int PREFIX_SYMBOL = 3;
    static int PREFIX_DIGIT4 = 4;
    static int PREFIX_SPACE = 5;
    static int PREFIX_ROW6 = 6;
    /**
     * Bottom-row definition for type 4, used in place of every other layout.
     */
    final static int[][] LAYOUT_SPECIAL = {};
    /**
     * Key tables per keyboardType. setup appends each value as one char to keySequence, and
     * buildKeypad stops creating character keys after the table's length.
     */
    private static int[] KEYS_4 = {};
    private static int[] KEYS_5 = {};
    private static int[] KEYS_6 = {};
    private static int[] KEYS_7 = {};
    private static int[] KEYS_8 = {};
    private static int[] KEYS_9 = {};
    /**
     * Table lengths for types 5 to 9, in that order; type 4 is not included.
     */
    static int[] ROW_SIZES = {KEYS_5.length, KEYS_6.length, KEYS_7.length, KEYS_8.length, KEYS_9.length};
    /**
     * Blank key image for type 4 (SPACE_NAME) and for the other types (BLANK_KEY_NAME).
     * BLANK_KEY_NAME is also used for specialChars keys, and applyKeyImage gives it no separate
     * pressed image.
     */
    static String SPACE_NAME = "";
    static String BLANK_KEY_NAME = "";
    /**
     * Reference widths that turn the screen width into densityScale, depending on orientation.
     */
    private final float REF_WIDTH = 480;
    private final float REF_HEIGHT = 800;
    // key currently drawn as pressed
    private KeyButton pressedKey = null;

    /**
     * Full-option constructor. The options must be stored before setup, because setup immediately
     * measures and builds the keypad, and applyMargins and placeKey read rowSpacing, topOffset and
     * bottomOffset during the build.
     */
    public KeypadViewDialog(Context context,
                            int type,
                            int count,
                            int extraWidth,
                            boolean shuffle,
                            int bottomOffset,
                            int rowSpacing,
                            int topOffset,
                            boolean altPressedEnabled,
                            int maxWidth,
                            boolean silent,
                            int touchMode,
                            boolean accessibleLabels,
                            boolean usePressedImage,
                            boolean compactLabels,
                            int layoutVariant,
                            boolean customLayout) {
        super(context);

        this.bottomOffset = bottomOffset;
        this.altPressedEnabled = altPressedEnabled;
        this.rowSpacing = rowSpacing;
        this.topOffset = topOffset;
        this.accessibleLabels = accessibleLabels;
        this.usePressedImage = usePressedImage;
        this.layoutVariant = layoutVariant;
        this.compactLabels = compactLabels;
        this.maxWidth = maxWidth;
        this.customLayout = customLayout;
        // no saved blank positions: new ones are generated
        setup(type, count, null, extraWidth, shuffle, silent, touchMode);
    }

    /**
     * Leaves bottomOffset at 0 and altPressedEnabled, compactLabels and customLayout at false,
     * then builds with freshly drawn blank positions.
     */
    public KeypadViewDialog(Context context, int type, int count, int extraWidth, boolean shuffle, int maxWidth,
                            boolean silent, int touchMode, int rowSpacing, int topOffset, boolean accessibleLabels,
                            boolean usePressedImage, int layoutVariant) {
        super(context);

        this.maxWidth = maxWidth;
        this.rowSpacing = rowSpacing;
        this.topOffset = topOffset;
        this.accessibleLabels = accessibleLabels;
        this.usePressedImage = usePressedImage;
        this.layoutVariant = layoutVariant;
        // no saved blank positions: new ones are generated
        setup(type, count, null, extraWidth, shuffle, silent, touchMode);
    }


    /**
     * Takes an earlier key sequence as prng, so setup copies its blank indices instead of drawing
     * new ones and the new keypad's blanks sit at the same positions.
     */
    public KeypadViewDialog(Context context,
                            int type,
                            int count,
                            StringBuffer prng,
                            int extraWidth,
                            boolean shuffle,
                            int bottomOffset,
                            int rowSpacing,
                            boolean altPressedEnabled,
                            int maxWidth,
                            boolean silent,
                            int touchMode,
                            boolean customLayout) {
        super(context);

        this.bottomOffset = bottomOffset;
        this.altPressedEnabled = altPressedEnabled;
        this.rowSpacing = rowSpacing;
        this.maxWidth = maxWidth;
        this.customLayout = customLayout;
        setup(type, count, prng, extraWidth, shuffle, silent, touchMode);
    }


    /**
     * Short form with prng; options not passed keep their field defaults.
     */
    public KeypadViewDialog(Context context, int type, int count, StringBuffer prng, int extraWidth, boolean shuffle, int maxWidth,
                            boolean silent, int touchMode, boolean customLayout) {
        super(context);

        this.maxWidth = maxWidth;
        this.customLayout = customLayout;
        setup(type, count, prng, extraWidth, shuffle, silent, touchMode);
    }

    // positions buttons using density-scaled margins
    private void applyMargins(LinearLayout.LayoutParams paramsNormal, LinearLayout.LayoutParams paramsCompact, int x, int y) {

        // x is the column and y the row. Both parameter sets get the same top margin: paramsNormal
        // serves the function keys in row 3, and paramsCompact serves character and blank keys.
        paramsCompact.topMargin = verticalMargin + rowSpacing;
        paramsCompact.bottomMargin = 0;
        paramsNormal.topMargin = verticalMargin + rowSpacing;
        paramsNormal.bottomMargin = 0;

        // Only paramsCompact gets topOffset, since row 0 holds no function keys.
        if (y == 0) {
            paramsCompact.topMargin += topOffset;
        }

        // The first column starts at edgeMargin. In row 3 on non-type-4 keyboards a function key
        // already sits in column 0, and the character key placed in the same pass follows it, so
        // that key gets sideGap instead.
        if (x == 0) {
            paramsNormal.leftMargin = edgeMargin;
            paramsNormal.rightMargin = 0;
            if (y == 3 && keyboardType != 4) {
                paramsCompact.leftMargin = sideGap;
            } else {
                paramsCompact.leftMargin = edgeMargin;
            }
            paramsCompact.rightMargin = 0;
        } else {
            if (keyboardType == 4) {
                paramsCompact.leftMargin = gapNarrow;
                paramsCompact.rightMargin = 0;
                paramsNormal.leftMargin = gapKey;
                paramsNormal.rightMargin = 0;
            } else {
                paramsCompact.leftMargin = sideGap;
                paramsCompact.rightMargin = 0;
                paramsNormal.leftMargin = gapKey;
                paramsNormal.rightMargin = 0;
            }
        }

        if (y == 3) {
            // last character row — apply the bottom offset, capped at 50
            DebugLog.logDebug("", StringDecoder.decode("") + screenWidth + Sha1.xorDecode("") + screenDpi + StringDecoder.decode("") + bottomOffset);
            // The offset is skipped while the screen metrics are still zero, and values below 1
            // leave the bottom margin at 0. For example, bottomOffset 80 becomes 50 both here and
            // in the field, while 20 is used as is.
            if (screenDpi != 0 && screenWidth != 0) {
                if (bottomOffset >= 1) {
                    if (bottomOffset >= 50) {
                        bottomOffset = 50;
                        DebugLog.logDebug("", Sha1.xorDecode("") + bottomOffset);
                        paramsCompact.bottomMargin = bottomOffset;
                        paramsNormal.bottomMargin = bottomOffset;
                    } else {
                        DebugLog.logDebug("", StringDecoder.decode("") + bottomOffset);
                        paramsCompact.bottomMargin = bottomOffset;
                        paramsNormal.bottomMargin = bottomOffset;
                    }
                }
            }
        }
    }

    /**
     * Requires computeLayoutMetrics to have run and keySequence to already hold its blanks. It
     * walks the character rows column by column, reading keySequence from the front: spaces become
     * blank keys and other characters become keys numbered by keyIndex. Row 3 also takes function
     * keys in columns 0 and 8, and the bottom row then receives the layout entries those did not
     * consume.
     */
    protected void buildKeypad() {

        // Any init status other than 2 shows a toast, marks the view not ready and leaves all rows
        // empty.
        boolean initialized = KeypadView.initStatus == 2;

        if (!initialized) {
            Toast.makeText(context, Sha1.xorDecode(""), Toast.LENGTH_LONG).show();
            ready = false;
            return;
        }

        specialChars = TransKeyDialog.dummyString;

        int[][] layout = LAYOUT_DEFAULT;
        // LinkedHashMap keeps the put order for the conversion, so the order of these puts decides
        // the order of the bottom-row keys.
        if (customLayout) {

            LinkedHashMap<Integer, Integer> map = new LinkedHashMap<Integer, Integer>();
            map.put(1, -6);
            map.put(0, -8);
            map.put(2, -2);
            map.put(3, -1);
            map.put(4, -4);
            map.put(9, -10);
            map.put(5, -5);

            layout = Utils.convertMapToArray(map);
        }
        int columns;
        // Type 4 takes LAYOUT_SPECIAL and four columns. Other types use defaultRowSize columns,
        // and type 9 swaps in its own bottom layout: either the custom map with KEY_MODE_SWITCH
        // where the default map has KEY_ENTER, or LAYOUT_NUMERIC.
        if (keyboardType == 4) {
            layout = LAYOUT_SPECIAL;
            resources.getIdentifier(SPACE_NAME, StringDecoder.decode(""), packageName);
            columns = 4;
        } else {
            if (keyboardType == 9) {

                if (customLayout) {

                    LinkedHashMap<Integer, Integer> map = new LinkedHashMap<Integer, Integer>();
                    map.put(1, -6);
                    map.put(0, -8);
                    map.put(2, -3);
                    map.put(3, -1);
                    map.put(4, -4);
                    map.put(9, -10);
                    map.put(5, -5);

                    layout = Utils.convertMapToArray(map);
                } else {
                    layout = LAYOUT_NUMERIC;
                }
            }
            resources.getIdentifier(BLANK_KEY_NAME, Sha1.xorDecode(""), packageName);
            columns = defaultRowSize;
        }

        // Length of the raw table for this type, which is the number of character keys not
        // counting blanks. Types outside 4 to 9 leave it at 0, so no character keys are made.
        int tmpCount = 0;
        switch (keyboardType) {
            case 4:
                tmpCount = KEYS_4.length;
                break;
            case 5:
                tmpCount = KEYS_5.length;
                break;
            case 6:
                tmpCount = KEYS_6.length;
                break;
            case 7:
                tmpCount = KEYS_7.length;
                break;
            case 8:
                tmpCount = KEYS_8.length;
                break;
            case 9:
                tmpCount = KEYS_9.length;
                break;
        }
        final int keyCount = tmpCount;

        // Background ids must be loaded before applyKeyImage, which calls setKeyBackground or
        // setKeyBackgroundState.
        loadKeyDrawableIds();

        // layoutIndex counts bottom-layout entries already used in row 3 so the bottom row starts
        // after them. keyIndex numbers only character keys, and seqIndex walks keySequence
        // including its blanks.
        String keyImage = null;
        int layoutIndex = 0;
        int keyIndex = 0;
        int seqIndex = 0;
        // Build the four character rows from the keySequence (three rows for type 4)
        for (int rowIdx = 0; rowIdx < ROW_IDS.length - 1; rowIdx++) {
            // Type 4 has only three character rows, so row 3 and its function keys are never built
            // for it.
            if (keyboardType == 4 && rowIdx == 3) {
                break;
            }

            int rowResId = resources.getIdentifier(ROW_IDS[rowIdx], StringDecoder.decode(""), packageName);
            LinearLayout rowView = (LinearLayout) findViewById(rowResId);

            for (int colIdx = 0; colIdx < columns; colIdx++) {
                LinearLayout.LayoutParams paramsNormal = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams paramsCompact = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Margins are computed for both sets on every cell. Which set is used depends on
                // whether the cell holds a function key or a sequence key.
                applyMargins(paramsNormal, paramsCompact, colIdx, rowIdx);

                // Row 3 places LAYOUT_DEFAULT[0] before the character key in column 0, and
                // LAYOUT_DEFAULT[1] at column 8, which ends the row. Characters of row 3 therefore
                // occupy at most columns 0 to 7.
                if (rowIdx == 3 && (colIdx == 0 || colIdx == 8)) {
                    if (colIdx == 0) {
                        if (keyboardType == 6 || keyboardType == 8) {
                            if (compactLabels) {
                                keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_SPACE]).append(Sha1.xorDecode("")).toString();
                            } else {
                                keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_SPACE]).append(StringDecoder.decode("")).toString();
                            }
                        } else {
                            keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_SPACE]).append(Sha1.xorDecode("")).toString();
                        }
                        int key_mode_key_index = LAYOUT_DEFAULT[0][1];
                        KeyButton cancelBtn = new KeyButton(context, key_mode_key_index);
                        Rect keySize = applyKeyImage(cancelBtn, keyImage, new StringBuilder().insert(0, keyImage).append(StringDecoder.decode("")).toString());
                        cancelBtn.setOnClickListener(this);
                        // The width is snapped to the column grid. For example, an image 150 wide
                        // at keyScale 0.5 gives 75, which snapX then moves to the nearest column
                        // right edge.
                        paramsNormal.width = snapX(Math.round(keySize.right * keyScale));
                        paramsNormal.height = Math.round(keySize.bottom * keyScale);
                        cancelBtn.setLayoutParams(paramsNormal);
                        cancelBtn.setFocusable(false);
                        if (keyboardType == 6 || keyboardType == 8) {
                            cancelBtn.setContentDescription(Sha1.xorDecode(""));
                        } else {
                            cancelBtn.setContentDescription(StringDecoder.decode(""));
                        }
                        rowView.addView(cancelBtn);
                        if (soundDisabled) {
                            cancelBtn.setSoundEffectsEnabled(false);
                        }
                        // Counted as used, so the bottom-row loop starts after this entry.
                        layoutIndex++;
                        // Kept so placeKey can tell whether this key covers one column or two when
                        // offsetting row 3's character keys.
                        firstKeyWidth = Math.round((keySize.right - keySize.left) * keyScale);
                    }
                    // Column 8 is defaultRowSize - 3. The break ends the row before any sequence
                    // character is read for this column.
                    if (colIdx == defaultRowSize - 3) {
                        keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_SPACE]).append(LAYOUT_DEFAULT[1][0]).toString();
                        int key_clear_key_index = LAYOUT_DEFAULT[1][1];
                        KeyButton symbolBtn = new KeyButton(context, key_clear_key_index);
                        Rect keySize = applyKeyImage(symbolBtn, keyImage, new StringBuilder().insert(0, keyImage).append(Sha1.xorDecode("")).toString());
                        symbolBtn.setOnClickListener(this);
                        paramsNormal.width = snapX(Math.round(keySize.right * keyScale));
                        paramsNormal.height = Math.round(keySize.bottom * keyScale);
                        symbolBtn.setLayoutParams(paramsNormal);
                        symbolBtn.setFocusable(false);
                        if (accessibleLabels) {
                            symbolBtn.setContentDescription(StringDecoder.decode(""));
                        } else {
                            symbolBtn.setContentDescription(Sha1.xorDecode(""));
                        }
                        rowView.addView(symbolBtn);
                        if (soundDisabled) {
                            symbolBtn.setSoundEffectsEnabled(false);
                        }
                        layoutIndex++;
                        break;
                    }
                }

                // Stops the row once the sequence is used up; remaining columns stay empty, and
                // later rows stop at their first sequence cell.
                if (seqIndex >= keySequence.length()) {
                    break;
                }
                char seqChar = keySequence.charAt(seqIndex++);

                // Blank keys are not passed to placeKey, so findKeyAt never returns them, and they
                // do not advance keyIndex, so character key numbers ignore blanks.
                if (seqChar == ' ') {

                    // prng empty space
                    KeyButton button = new KeyButton(context, KEY_BLANK);

                    keyImage = keyboardType == 4 ? SPACE_NAME : BLANK_KEY_NAME;

                    Rect keySize = applyKeyImage(button, keyImage, keyImage);
                    button.setOnTouchListener(this);

                    paramsCompact.width = snapX(Math.round(keySize.right * keyScale));
                    paramsCompact.height = Math.round(keySize.bottom * keyScale);

                    button.setLayoutParams(paramsCompact);

                    if (accessibleLabels) {
                        button.setContentDescription(EMPTY_LABEL);
                    } else {
                        button.setContentDescription(EMPTY_HINT);
                    }
                    rowView.addView(button);

                } else {
                    // Stops the row once every entry of the type's key table has a key, even if
                    // sequence characters remain.
                    if (keyCount <= keyIndex) {
                        break;
                    }
                    // The sequence char is passed through the cipher's DEC_WORD, and the result
                    // decides the image and the label.
                    char keyChar = (char) TransKeyCipher.DEC_WORD(seqChar);

                    // Map character to sprite name based on character type
                    if (Character.isLowerCase(keyChar)) {
                        // Letters use their offset in the alphabet; for example 'c' gives the
                        // lower prefix plus 2.
                        keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_LOWER]).append(keyChar - 'a').toString();
                    } else if (Character.isUpperCase(keyChar)) {
                        keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_UPPER]).append(keyChar - 'A').toString();
                    } else if (Character.isDigit(keyChar)) {
                        // Digits use keyIndex rather than their value, with a separate prefix for
                        // type 4.
                        if (keyboardType == 4) {
                            keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_DIGIT4]).append(keyIndex).toString();
                        } else {
                            keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_DIGIT]).append(keyIndex).toString();
                        }
                    } else if (!Character.isSpace(keyChar)) {
                        // Other visible characters use the digit prefix for key indices 10 to 20
                        // and the symbol prefix otherwise, with 11 subtracted from indices of 21
                        // and above; for example keyIndex 25 gives symbol 14.
                        if (keyIndex >= 10 && keyIndex < 21) {
                            keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_DIGIT]).append(keyIndex).toString();
                        } else {
                            int id = keyIndex;

                            if (keyIndex >= 21) {
                                id = keyIndex - 11;
                            }
                            keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_SYMBOL]).append(id).toString();
                        }
                    }

                    // The key code is the character key's position, so listeners receive indices
                    // rather than characters.
                    KeyButton button = new KeyButton(context, keyIndex);
                    if (accessibleLabels) {
                        String label = mapKeyLabel(String.valueOf(keyChar));
                        button.setContentDescription(label);
                    } else {
                        button.setContentDescription(StringDecoder.decode(""));
                    }

                    // Special chars are layout placeholders — replaced by blank key visually
                    if (!isSpecialChar(keyChar)) {
                        // Only real character keys get click and touch handling. Keys matched by
                        // specialChars are made blank and left without listeners.
                        button.setClickable(true);
                        button.setOnTouchListener(this);
                        button.setOnClickListener(this);
                    } else {
                        keyImage = BLANK_KEY_NAME;
                        // Track how many blank keys per row
                        if (button.keyCode <= 8) {
                            // Example: a key at index 12 is counted in bucket 1. Indices above 31
                            // are not counted.
                            specialKeyCounts[0]++;
                        } else if (button.keyCode <= 18) {
                            specialKeyCounts[1]++;
                        } else if (button.keyCode <= 27) {
                            specialKeyCounts[2]++;
                        } else if (button.keyCode <= 31) {
                            specialKeyCounts[3]++;
                        }
                        // The code is replaced after counting, so the key is still registered by
                        // placeKey but reports KEY_BLANK.
                        button.keyCode = KEY_BLANK;
                    }

                    Rect keySize = applyKeyImage(button, keyImage, new StringBuilder().insert(0, keyImage).append(Sha1.xorDecode("")).toString());

                    // Character key widths are not snapped, unlike those of function and blank
                    // keys.
                    paramsCompact.width = Math.round(keySize.right * keyScale);
                    paramsCompact.height = Math.round(keySize.bottom * keyScale);
                    button.setLayoutParams(paramsCompact);
                    button.setFocusable(false);
                    rowView.addView(button);

                    // keyIndex advances before placeKey. placeKey receives the character itself as
                    // its position argument, not keyIndex.
                    keyIndex++;
                    placeKey(button, keyChar, keyImage, rowIdx, colIdx);

                    if (soundDisabled) {
                        button.setSoundEffectsEnabled(false);
                    }
                }
            }
        }

        // The bottom row uses the last entry of ROW_IDS.
        int bottomRowResId = resources.getIdentifier(ROW_IDS[ROW_IDS.length - 1], StringDecoder.decode(""), packageName);
        LinearLayout bottomRow = (LinearLayout) findViewById(bottomRowResId);

        int bottomIndex = 0;
        // Takes the remaining layout entries. An entry whose code is KEY_SPACE is stepped over by
        // advancing past it before the key is built.
        while (layoutIndex < layout.length) {

            if (layout[layoutIndex][1] == KEY_SPACE) {
                layoutIndex++;
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = verticalMargin;
            params.bottomMargin = verticalMargin;
            // The first bottom key starts at edgeMargin, and every later one gets the gap for the
            // type.
            if (bottomIndex == 0) {
                params.leftMargin = edgeMargin;
                params.rightMargin = 0;
                bottomIndex++;
            } else {
                if (keyboardType == 4) {
                    params.leftMargin = gapNarrow;
                    params.rightMargin = 0;
                } else {
                    params.leftMargin = gapKey;
                    params.rightMargin = 0;
                }
                bottomIndex++;
            }

            // Type 4 uses the PREFIX_ROW6 prefix for its bottom images; others use PREFIX_SPACE.
            if (keyboardType == 4) {
                keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_ROW6]).append(layout[layoutIndex][0]).toString();
            } else {
                keyImage = new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_SPACE]).append(layout[layoutIndex][0]).toString();
            }

            int assignedKeyCode = layout[layoutIndex][1];
            KeyButton button = new KeyButton(context, assignedKeyCode);

            // For the listed image names, layoutVariant 1 to 7 appends a variant suffix; any other
            // value keeps the base image.
            if (keyImage.equals(Sha1.xorDecode("")) ||
                    keyImage.equals(StringDecoder.decode("")) ||
                    keyImage.equals(Sha1.xorDecode("")) ||
                    keyImage.equals(StringDecoder.decode("")) ||
                    keyImage.equals(Sha1.xorDecode("")) ||
                    keyImage.equals(StringDecoder.decode("")) ||
                    keyImage.equals(Sha1.xorDecode("")) ||
                    keyImage.equals(StringDecoder.decode("")) ||
                    keyImage.equals(Sha1.xorDecode("")) ||
                    keyImage.equals(StringDecoder.decode(""))
            ) {
                switch (layoutVariant) {
                    case 1:
                        keyImage = new StringBuilder().insert(0, keyImage).append(Sha1.xorDecode("")).toString();
                        break;
                    case 2:
                        keyImage = new StringBuilder().insert(0, keyImage).append(StringDecoder.decode("")).toString();
                        break;
                    case 3:
                        keyImage = new StringBuilder().insert(0, keyImage).append(Sha1.xorDecode("")).toString();
                        break;
                    case 4:
                        keyImage = new StringBuilder().insert(0, keyImage).append(Sha1.xorDecode("")).toString();
                        break;
                    case 5:
                        keyImage = new StringBuilder().insert(0, keyImage).append(Sha1.xorDecode("")).toString();
                        break;
                    case 6:
                        keyImage = new StringBuilder().insert(0, keyImage).append(StringDecoder.decode("")).toString();
                        break;
                    case 7:
                        keyImage = new StringBuilder().insert(0, keyImage).append(StringDecoder.decode("")).toString();
                        break;
                    default:
                        break;
                }
            }

            // The pressed image name is the chosen image name plus a fixed suffix.
            Rect keySize = applyKeyImage(button, keyImage, new StringBuilder().insert(0, keyImage).append(StringDecoder.decode("")).toString());

            button.setOnClickListener(this);

            // Only the last layout entry also gets edgeMargin on its right.
            if (layoutIndex == layout.length - 1) {
                params.rightMargin = edgeMargin;
            }
            params.width = snapX(Math.round(keySize.right * keyScale));

            params.height = Math.round(keySize.bottom * keyScale);
            button.setLayoutParams(params);
            button.setFocusable(false);

            // Each known function code gets its own description.
            if (button.keyCode == KEY_CANCEL) {
                button.setContentDescription(Sha1.xorDecode(""));
            } else if (button.keyCode == KEY_ENTER) {
                button.setContentDescription(StringDecoder.decode(""));
            } else if (button.keyCode == KEY_MODE_SWITCH) {
                button.setContentDescription(Sha1.xorDecode(""));
            } else if (button.keyCode == KEY_BACKSPACE_ALT) {
                button.setContentDescription(StringDecoder.decode(""));
            } else if (button.keyCode == KEY_SPACE) {
                button.setContentDescription(Sha1.xorDecode(""));
            } else if (button.keyCode == KEY_DELETE) {
                button.setContentDescription(StringDecoder.decode(""));
            }

            // With accessibleLabels only KEY_CLEAR gets a further label. Otherwise every key whose
            // code is not one of the six listed above receives one shared description.
            if (accessibleLabels) {
                if (button.keyCode == KEY_CLEAR) {
                    button.setContentDescription(Sha1.xorDecode(""));
                }
            } else {
                if (button.keyCode != KEY_CANCEL
                        && button.keyCode != KEY_ENTER
                        && button.keyCode != KEY_MODE_SWITCH
                        && button.keyCode != KEY_BACKSPACE_ALT
                        && button.keyCode != KEY_SPACE
                        && button.keyCode != KEY_DELETE) {
                    button.setContentDescription(Sha1.xorDecode(""));
                }
            }

            bottomRow.addView(button);

            // Only KEY_DELETE is made long-clickable.
            if (layout[layoutIndex][1] == KEY_DELETE) {
                button.setLongClickable(true);
            }

            if (soundDisabled) {
                button.setSoundEffectsEnabled(false);
            }

            layoutIndex++;

        }
    }

    /**
     * Replays blank positions: for each space at index idx in masked, a space is inserted at idx
     * in real. Scanning left to right keeps the indices aligned, because earlier inserts have
     * already shifted real the same way masked is laid out. For example, masked "x y" and real
     * "xy" give an insert at 1, producing "x y". An index past real's current length makes
     * StringBuffer.insert throw.
     */
    private void copySpaces(StringBuffer masked, StringBuffer real) {
        int length = masked.length();
        for (int idx = 0; idx < length; idx++) {
            char ch = masked.charAt(idx);
            if (ch == ' ') {
                real.insert(idx, ch);
            }
        }
    }

    /**
     * Inserts ' ' blanks into keySequence at SecureRandom positions; how many and where depends on
     * keyboardType. Every index is relative to the sequence after the earlier inserts.
     */
    private void scatterSpaces() {
        // place blanks between the keys (randomized blank key positions for each load)
        int keyCount = keySequence.length();
        int maxCount = padCount + keyCount;
        SecureRandom random = null;
        try {
            random = SecureRandom.getInstance(Sha1.xorDecode(""));
            if (keyboardType == 5 || keyboardType == 6) {
                // one blank into each fixed range of the sequence
                int rand1 = random.nextInt(defaultRowSize);
                keySequence.insert(rand1, ' ');

                rand1 = random.nextInt(defaultRowSize);
                keySequence.insert(defaultRowSize + rand1, ' ');

                rand1 = random.nextInt(defaultRowSize - 1);
                keySequence.insert(22 + rand1, ' ');

                rand1 = random.nextInt(defaultRowSize);
                keySequence.insert(22 + rand1, ' ');

                rand1 = random.nextInt(defaultRowSize - 3);
                keySequence.insert(defaultRowSize * 3 + rand1, ' ');
            } else if (keyboardType == 7 || keyboardType == 8) {
                // one blank in the first row, the rest after it
                int rand1 = random.nextInt(defaultRowSize);
                keySequence.insert(rand1, ' ');
                // endIndex is taken from the pre-insert length and needs at least 12 keys, since
                // nextInt rejects bounds of zero or less. keyCount still holds the pre-insert
                // length on the first pass, so with length 30 and padCount 4 the length goes 31,
                // 32, 33, 34 and then stops, for four blanks in total.
                int endIndex = keyCount - defaultRowSize;
                while (keyCount < maxCount) {
                    rand1 = random.nextInt(endIndex);
                    keySequence.insert(defaultRowSize + rand1, ' ');

                    int sLength = keySequence.length();
                    if (keyCount < sLength) {
                        keyCount = sLength;
                    }
                }
            } else {
                // Each blank lands at a random index in [0, current length), never at the very
                // end. For example, length 10 with padCount 2 yields two inserts, and the length
                // grows to 12.
                while (keyCount < maxCount) {
                    int rand = random.nextInt(keyCount);
                    keySequence.insert(rand, ' ');
                    int length = keySequence.length();
                    if (keyCount < length) {
                        keyCount = length;
                    }
                }
            }
        } catch (NoSuchAlgorithmException nsae) {
            DebugLog.logDebug(StringDecoder.decode(""), nsae.getStackTrace().toString());
        }

        // Type 9 gets a trailing string after the blanks, whichever branch ran.
        if (keyboardType == 9) {
            keySequence.append(Sha1.xorDecode(""));
        }
    }

    /**
     * Order matters here: keySequence is filled before blanks are added, context and resources are
     * set before inflation, and computeLayoutMetrics runs before buildKeypad. Types outside 4 to 9
     * leave keySequence empty.
     */
    private void setup(int type, int count, StringBuffer prng, int extraWidth, boolean shuffle, boolean silent, int touchMode) {
        this.keyboardType = type;
        this.padCount = count;
        this.keySequence = new StringBuffer(50);
        this.extraWidth = extraWidth;
        this.shuffle = shuffle;
        this.soundDisabled = silent;
        this.touchMode = touchMode;

        // add keys
        switch (type) {
            case 4:
                for (int i = 0; i < KEYS_4.length; i++) {
                    keySequence.append((char) (KEYS_4[i]));
                }
                break;
            case 5:
                for (int i = 0; i < KEYS_5.length; i++) {
                    keySequence.append((char) (KEYS_5[i]));
                }
                break;
            case 6:
                for (int i = 0; i < KEYS_6.length; i++) {
                    keySequence.append((char) (KEYS_6[i]));
                }
                break;
            case 7:
                for (int i = 0; i < KEYS_7.length; i++) {
                    keySequence.append((char) (KEYS_7[i]));
                }
                break;
            case 8:
                for (int i = 0; i < KEYS_8.length; i++) {
                    keySequence.append((char) (KEYS_8[i]));
                }
                break;
            case 9:
                for (int i = 0; i < KEYS_9.length; i++) {
                    keySequence.append((char) (KEYS_9[i]));
                }
                break;
        }

        // Read after the constructor's super call and reused by the builders, which need the
        // package name to resolve resource ids.
        context = getContext();
        resources = getResources();
        packageName = context.getPackageName();

        // scatter random spaces into the key sequence
        if (prng == null) {
            // generate new blank positions
            scatterSpaces();
        } else {
            // keep blank positions from previous input
            copySpaces(prng, keySequence);
        }

        // create keypad

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);

        int resourceId = resources.getIdentifier(StringDecoder.decode(""), Sha1.xorDecode(""), packageName);
        layoutInflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(""));
        // The inflated view is added as a child, which lets buildKeypad and findEnterKey find the
        // row containers with this view's findViewById.
        keypadView = layoutInflater.inflate(resourceId, null);

        addView(keypadView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        computeLayoutMetrics();

        buildKeypad();

        // The view's own listener returns false, so touches continue to the normal handling.
        setOnTouchListener(this);
    }

    /**
     * Derives keyScale so that one row of key images plus the gaps between them fits maxWidth
     * minus the side padding and the edge margins. It then sets every gap to the scaled gap,
     * records each column's right edge for snapX, and returns the screen width. For example,
     * maxWidth 1080, density 3, an image 90 wide and 11 columns give 1012 / 1030, about 0.9825.
     */
    protected int computeLayoutMetrics() {

        screenInfo = new ScreenHelper();
        screenInfo.init(context);
        screenInfo.load();

        screenDpi = screenInfo.getDpi();
        screenWidth = screenInfo.getWidth();

        screenFactor = screenInfo.getDensity();
        density = screenInfo.getScale();

        int tmpWidth = screenWidth;
        if (screenInfo.isPortrait()) {
            densityScale = tmpWidth / REF_WIDTH;
        } else {
            densityScale = tmpWidth / REF_HEIGHT;
        }
        int tmpLayoutHeight = screenInfo.layoutHeight;

        int columns = 0;
        if (keyboardType == 4) {
            columns = 4;
        } else {
            columns = defaultRowSize;
        }

        // This density-based value is replaced by a fixed 4 before scaling.
        sideGap = (int) (density * 4 / 1.5f);
        edgeMargin = (int) (4);


        // Example: a maxWidth of 0 on a 1080-pixel screen becomes 1080, and 1200 is also cut to
        // 1080.
        maxWidth = maxWidth == 0 || maxWidth > screenWidth ? screenWidth : maxWidth;

        sideGap = 4;
        // available width for one row
        float maxRowWidth;

        int resourceCount = 0;
        if (keyboardType == 4) {
            // The width of one reference digit image sets the column width for all scaling. A
            // missing image makes getDrawable throw here.
            resourceCount = resources.getIdentifier(new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_DIGIT4]).append(Sha1.xorDecode("")).toString(),
                    StringDecoder.decode(""), context.getPackageName());
        } else {
            resourceCount = resources.getIdentifier(new StringBuilder().insert(0, KEY_PREFIXES[PREFIX_DIGIT]).append(Sha1.xorDecode("")).toString(),
                    StringDecoder.decode(""), context.getPackageName());
        }
        Drawable dr = resources.getDrawable(resourceCount);
        int resourceWidth = dr.getIntrinsicWidth();

        float horizontalSpace = density * horizontalPadding;
        maxRowWidth = (maxWidth - (horizontalSpace * 2.0f) - edgeMargin * 2);
        // calculate scale so the columns fit the computed available width
        int totalGapWidth = sideGap * (columns - 1);
        int scaledKeyWidth = resourceWidth * columns;

        keyScale = (maxRowWidth / (float) (scaledKeyWidth + totalGapWidth));

        // Continuing the example: round(4 × 0.9825) gives 4, so all gaps stay 4.
        sideGap = Math.round(sideGap * keyScale);

        verticalMargin = sideGap;
        gapKey = sideGap;
        gapNarrow = sideGap;

        // width of one key with scale
        int scaledNow = Math.round(resourceWidth * keyScale);

        // right edge per key column index — aligns keys to exact grid positions
        keyPositions = new HashMap<Integer, Integer>();
        for (int idx = 0; idx < columns; idx++) {
            keyPositions.put(idx + 1, Math.round((scaledNow * (idx + 1) + (sideGap * (idx)))));
        }
        totalWidth = (scaledNow * columns + (sideGap * (columns - 1)));
        totalWidth += edgeMargin * 2; // adjust with edge padding

        return screenWidth;
    }

    /**
     * Sets a key's visuals and returns its unscaled image size as (0, 0, w, h) for the caller to
     * scale. On any exception it logs and returns an empty Rect, giving a zero-size key. Function
     * keys and blank keys get a state-list background of normal and pressed images, while
     * character keys show their image in front of a shared background.
     */
    private Rect applyKeyImage(KeyButton button, String keyImage, String pressedImage) {
        int resourceCount = 0;

        if (keyImage.equals(BLANK_KEY_NAME)) {
            pressedImage = keyImage; // no press color for blank keys
        }

        try {
            resourceCount = resources.getIdentifier(keyImage, StringDecoder.decode(""), packageName);
            Drawable normalDrawable = resources.getDrawable(resourceCount);
            if (normalDrawable == null) {
                return null;
            }

            if (button.keyCode < 0 || keyImage.equals(BLANK_KEY_NAME)) {
                // use state list for tracking state changes (pressed state)
                StateListDrawable states = new StateListDrawable();
                int pressedCount = resources.getIdentifier(pressedImage, Sha1.xorDecode(""), packageName);
                Drawable pressedDrawable = resources.getDrawable(pressedCount);
                if (normalDrawable != null) {
                    states.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
                }

                // With altPressedEnabled, KEY_ENTER gets no pressed image and so shows no press
                // change.
                if (altPressedEnabled && button.keyCode == KEY_ENTER) {
                    // do nothing
                } else if (pressedDrawable != null) {
                    states.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                }

                button.setBackgroundDrawable(states);
            } else {
                if (touchMode == 1) {
                    // key handles press feedback through its state list background
                    setKeyBackground(button);
                } else {
                    // press state is managed manually in onInterceptTouchEvent
                    setKeyBackgroundState(button, false);
                }
                // set character image
                button.setImageDrawable(normalDrawable);
            }
            return new Rect(0, 0, normalDrawable.getIntrinsicWidth(), normalDrawable.getIntrinsicHeight());
        } catch (Exception e) {
            DebugLog.logError("", new StringBuilder().insert(0, StringDecoder.decode("")).append(e.toString()).toString());
        }
        return new Rect(0, 0, 0, 0);
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    /**
     * Must run before any character key is built, because both background setters read these ids.
     */
    private void loadKeyDrawableIds() {
        bgNormal = resources.getIdentifier(Sha1.xorDecode(""), StringDecoder.decode(""), packageName);
        bgLarge = resources.getIdentifier(Sha1.xorDecode(""), StringDecoder.decode(""), packageName);
        bgNormalPressed = resources.getIdentifier(Sha1.xorDecode(""), StringDecoder.decode(""), packageName);

        bgSpecial = resources.getIdentifier(Sha1.xorDecode(""), StringDecoder.decode(""), packageName);
        bgSpecialPressed = resources.getIdentifier(Sha1.xorDecode(""), StringDecoder.decode(""), packageName);
    }

    /**
     * Decodes the resource, copies it with 12-pixel rounded corners and recycles the decoded
     * source. The returned drawable wraps only the copy.
     */
    public static Drawable loadRoundedDrawable(Resources res, int imageResID) {
        Drawable border = null;

        Bitmap bitmap = BitmapFactory.decodeResource(res, imageResID);
        Bitmap roundedBitmap = roundCorners(bitmap, 12);

        border = new BitmapDrawable(res, roundedBitmap);
        bitmap.recycle();

        return border;
    }

    /**
     * Builds a pressed or unpressed state list for one character key. Type 4 uses its special
     * pair; otherwise keys below index 10 on non-type-9 keyboards use bgNormal and the rest use
     * bgLarge. For example, key 12 on type 5 gets bgLarge, and both share bgNormalPressed.
     */
    private void setKeyBackground(KeyButton key) {
        if (key != null && key.keyCode >= 0) {
            Drawable imgNormal;
            Drawable imgPressed;
            StateListDrawable states;

            if (keyboardType == 4) {
                imgNormal = resources.getDrawable(bgSpecial);
                imgPressed = resources.getDrawable(bgSpecialPressed);
                states = new StateListDrawable();
                states.addState(new int[]{-android.R.attr.state_pressed}, imgNormal);
                states.addState(new int[]{android.R.attr.state_pressed}, imgPressed);
                key.setBackgroundDrawable(states);
                return;
            }
            int bgNormal = keyboardType != 9 && key.keyCode < 10 ? this.bgNormal : this.bgLarge;

            imgNormal = resources.getDrawable(bgNormal);
            imgPressed = resources.getDrawable(bgNormalPressed);

            states = new StateListDrawable();
            states.addState(new int[]{-android.R.attr.state_pressed}, imgNormal);
            states.addState(new int[]{android.R.attr.state_pressed}, imgPressed);
            key.setBackgroundDrawable(states);
        }
    }

    /**
     * Draws an opaque rounded rectangle into a transparent ARGB_8888 bitmap of the same size, then
     * draws the source with SRC_IN, so only pixels inside the rectangle keep the source. The
     * corners stay transparent, and the fill colour serves only as a mask and does not appear in
     * the result.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float rx) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, w, h);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, rx, rx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * set the background image of a key for the pressed or released state
     *
     * @param key
     * @param pressed
     */
    private void setKeyBackgroundState(KeyButton key, boolean pressed) {
        // Picks the same images as setKeyBackground but sets one resource directly, which
        // onInterceptTouchEvent toggles in touchMode 0. Null keys and function keys are ignored,
        // so callers may pass pressedKey even when nothing is pressed.
        if (key != null && key.keyCode >= 0) {
            if (pressed) {
                if (keyboardType == 4) {
                    key.setBackgroundResource(bgSpecialPressed);
                } else {
                    key.setBackgroundResource(bgNormalPressed);
                }
            } else {
                if (keyboardType == 4) {
                    key.setBackgroundResource(bgSpecial);
                } else if (keyboardType != 9 && key.keyCode < 10) {
                    key.setBackgroundResource(bgNormal);
                } else {
                    key.setBackgroundResource(bgLarge);
                }
            }
        }
    }

    // snap x to the nearest column edge when keyPositions are available
    private int snapX(int x) {

        // Scans the column edges from 1 upward for the first edge at or beyond x and returns
        // whichever of it and the previous edge is closer, preferring the previous one on a tie.
        // With edges 88, 180, 272: x = 170 gives 180, and x = 134 gives 88. Widths past the
        // scanned edges come back unchanged.
        if (keyPositions != null) {
            for (int i = 1; i < keyPositions.size(); i++) {

                if (keyPositions.get(i) != null
                        && keyPositions.get(i) >= x) {

                    if (i == 1) {
                        return keyPositions.get(i);
                    }

                    int snapDiff1 = keyPositions.get(i) - x;
                    int snapDiff2 = x - keyPositions.get(i - 1);

                    // check two neighboring positions
                    if (snapDiff1 < snapDiff2) {
                        return keyPositions.get(i);
                    } else {
                        return keyPositions.get(i - 1);
                    }
                }
            }
        }
        return x;
    }

    /**
     * key button click handler — called from any button's onClick
     */
    @Override
    public void onClick(View v) {
        // Reached for taps that finish on the key they started on, in either touch mode. It resets
        // the press tracking before reporting the key.
        if (keyListener != null && v instanceof KeyButton) {
            KeyButton key = (KeyButton) v;

            // clear pressed state on touch release
            setKeyBackgroundState(key, false);
            pressedKey = null;
            currentRow = 0;
            currentY = 0;

            // pass key event to the listener
            keyListener.onKey(key);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Runs on every event that passes through this layout. It hit-tests the touch against the
        // stored key bounds to draw press feedback, and reports keys released away from the key
        // that was pressed.
        DebugLog.logInfo("", new StringBuilder().insert(0, Sha1.xorDecode("")).append(event).toString());

        if (touchMode == 1) {
            // do not intercept touch events, key buttons handle them
            return super.onInterceptTouchEvent(event);
        }

        // Coordinates are relative to this view, matching the bounds placeKey computed.
        touchX = (int) event.getX();
        touchY = (int) event.getY();

        KeyButton button = findKeyAt(touchX, touchY);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownKey = button;
                touchMoved = false;
                break;

            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // released on the pressed key without leaving it: the key's own click handles it
                if (button == touchDownKey && !touchMoved) {
                    return false;
                }
                touchX = (int) event.getX();
                touchY = (int) event.getY();

                // Release position hit check to find the key under the finger
                button = findKeyAt(touchX, touchY);
                // A release over a different key reports that key, so sliding off the pressed key
                // still enters the key under the finger. With no key under the finger nothing is
                // reported and only the press drawing is cleared.
                if (button != null) {
                    keyListener.onKey(button);

                    // clear pressed state on touch release
                    setKeyBackgroundState(button, false);
                    pressedKey = null;
                } else {
                    setKeyBackgroundState(pressedKey, false);
                    pressedKey = null;
                }

                currentRow = 0;
                currentY = 0;

                return super.onInterceptTouchEvent(event);
            default:
                return super.onInterceptTouchEvent(event);
        }

        // Only ACTION_DOWN and ACTION_MOVE reach this point. Any position outside the key touched
        // on down marks the touch as moved, so a later release goes through the coordinate path.
        if (button != touchDownKey) {
            touchMoved = true;
        }

        // blank keys are not pressable
        if (button != null && button.keyCode == KEY_BLANK) {
            setKeyBackgroundState(pressedKey, false);
            return false;
        }

        // The background is redrawn only when the key or the row changes, so a finger resting on
        // one key does not reset its resource on every move.
        if (button != null) {
            currentY = button.rowIndex;
            if (currentRow != button.rowIndex || pressedKey != button) {
                currentRow = button.rowIndex;

                setKeyBackgroundState(pressedKey, false);
                setKeyBackgroundState(button, true);
                pressedKey = button;

            }
        } else {
            currentRow = 0;
            currentY = 0;
            setKeyBackgroundState(pressedKey, false);
            pressedKey = null;
        }

        return super.onInterceptTouchEvent(event);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets click handling on the keys proceed as usual.
        return false;
    }

    /**
     * Returns the first bottom-row child whose code is KEY_CLEAR, or null. It casts every child,
     * so the bottom row must contain only KeyButtons.
     */
    protected KeyButton findEnterKey() {

        int enterResId = resources.getIdentifier(ROW_IDS[ROW_IDS.length - 1], Sha1.xorDecode(""), packageName);
        LinearLayout bottomRow = (LinearLayout) findViewById(enterResId);

        int check = 0;
        int childCount = bottomRow.getChildCount();
        KeyButton button = null;
        while (check < childCount) {
            button = (KeyButton) bottomRow.getChildAt(check);

            if (button.keyCode == KEY_CLEAR) {
                return button;
            }
            check++;
        }
        return null;
    }

    /**
     * Computes the key's rectangle in this view's coordinates from grid arithmetic instead of
     * measured layout. For example, with edgeMargin 4, width 88 and gap 4, column 2 gives x = 4 +
     * 176 + 8 = 188. With verticalMargin 4, height 120 and rowSpacing 2, row 1 gives y = 4 + 120 +
     * 4 + 4 = 132, before topOffset.
     */
    public void placeKey(KeyButton btn, int gPos, String img, int row, int col) {

        if (keyWidthCache == 0 || keyHeightCache == 0) {
            Rect keySize = measureKeyImage(img);

            keyWidthCache = keySize.right - keySize.left;
            keyHeightCache = keySize.bottom - keySize.top;

            keyWidthCache = Math.round(keyWidthCache * keyScale);
            keyHeightCache = Math.round(keyHeightCache * keyScale);
        }

        // the last row starts after its first special key, which may span two columns
        int effectiveCol = col;
        // Row 3 keys are shifted one column for the function key before them, or two columns if
        // that key is wider than 1.5 keys; for example 180 against 88 × 1.5 = 132 gives two.
        if (row == 3) {
            effectiveCol = col + 1;
            if (firstKeyWidth > keyWidthCache * 1.5f) {
                effectiveCol = col + 2;
            }
        }

        int x = 0;
        if (keyboardType == 4) {
            x = edgeMargin + (keyWidthCache * effectiveCol) + (gapNarrow * effectiveCol);
        } else {
            x = edgeMargin + (keyWidthCache * effectiveCol) + (sideGap * effectiveCol);
        }
        int y = rowPadTop + verticalMargin + (keyHeightCache * row) + (verticalMargin * row) + (rowSpacing * (row + 1));

        if (row > 3) {
            y += bottomOffset;
        }

        y += topOffset;

        // store the key's bounds for hit-testing
        btn.setKeyInfo(gPos, x, y, keyWidthCache, keyHeightCache, row, effectiveCol, img);

        // Stored under gPos, so a later key with the same value replaces the earlier entry.
        keyViewsByIndex.put(new Integer(gPos), btn);
    }

    /**
     * Returns the image's intrinsic size as (0, 0, w, h), null if the drawable is null, or an
     * empty Rect if loading throws.
     */
    public Rect measureKeyImage(String keyImage) {
        int resourceCount = resources.getIdentifier(keyImage, StringDecoder.decode(""), getContext().getPackageName());
        try {
            Drawable dr = resources.getDrawable(resourceCount);
            if (dr == null) {
                return null;
            }

            Rect rect = new Rect();
            rect.left = 0;
            rect.right = dr.getIntrinsicWidth();
            rect.top = 0;
            rect.bottom = dr.getIntrinsicHeight();
            return rect;

        } catch (Exception e) {
        }

        return new Rect(0, 0, 0, 0);
    }

    // coordinate-based lookup for touch interception mode
    public KeyButton findKeyAt(int x, int y) {
        // Checks each registered key in map order using the bounds from setKeyInfo. Edges are
        // inclusive, so a point on a shared edge matches whichever key is reached first.
        KeyButton key = null;

        Iterator<Map.Entry<Integer, Object>> iter = keyViewsByIndex.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Object> entry = iter.next();
            key = (KeyButton) entry.getValue();

            if (key.keyLeft <= x && x <= key.keyRight
                    && key.keyTop <= y && y <= key.keyBottom) {
                return key;
            }
        }
        return null;
    }

    public void setKeyListener(IKeypadActionListener listener) {
        this.keyListener = listener;
    }

    /**
     * Replaces the label with fixed text when it equals one of the listed values, taking the first
     * match; any other label is returned unchanged.
     */
    private String mapKeyLabel(String label) {
        if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        } else if (label.equals(Sha1.xorDecode(""))) {
            label = StringDecoder.decode("");
        }
        return label;
    }

    public float getDensityScale() {
        return densityScale;
    }

    /**
     * Only type 9 keyboards blank keys this way; a null specialChars, or any other type, yields
     * false.
     */
    private Boolean isSpecialChar(char chk) {
        if (specialChars == null) {
            return false;
        }

        if (keyboardType != 9) {
            return false;
        }

        if (specialChars.contains(Character.toString(chk))) {
            return true;
        }

        return false;
    }

    /**
     * Returns the scale applied to key images so callers can size content to match the keys.
     */
    public float getCharScale() {
        return keyScale;
    }

    /**
     * Only meaningful after computeLayoutMetrics has run; it is 0 before that.
     */
    public float getTotalWidth() {
        return totalWidth;
    }

    /**
     * False only when buildKeypad found the shared init status other than 2.
     */
    public boolean isReady() {
        return ready;
    }
}
