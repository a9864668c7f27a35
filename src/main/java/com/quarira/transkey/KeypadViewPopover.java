/*
 * Builds a touch keypad view whose keys come from a per-mode table of encoded characters, with
 * blank keys inserted at random or copied positions, and records each character key's hit
 * rectangle so touches can be resolved by coordinates. A constructor stores its options and calls
 * initialize, which fills keySequence, adds blanks, inflates the layout, runs computeLayout and
 * then buildKeys. computeLayout must run first because buildKeys, snapToColumn and placeKey read
 * the scale, gaps and column edges it stores. buildKeys turns each sequence character into a
 * KeyButton in one of up to four row layouts, then fills a separate action row from a table of
 * [image-name suffix, key code] pairs. When interceptMode is not 1, onInterceptTouchEvent
 * highlights the key under the finger with setKeyPressed and sends releases to the listener;
 * otherwise highlighting is left to state-list backgrounds and onClick.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarira.transkey.util.DebugLog;
import com.quarira.transkey.option.ITransKeyOption;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class KeypadViewPopover extends RelativeLayout
  implements View.OnClickListener, View.OnTouchListener, ITransKeyOption
{
  LayoutInflater inflater;
  View keypadView;
  IKeypadActionListener keyListener;
  Context context;
  /**
   * Cleared by buildKeys when KeypadView.initStatus is not 2; in that case no keys are built, and
   * callers can check this through isReady.
   */
  private boolean ready = true;
  /**
   * Function keys use negative codes; character keys use their non-negative running index from
   * buildKeys. -9 also marks blank keys and keys removed as special characters.
   */
  public static final int KEY_SHIFT = -1;
  public static final int KEY_BACKSPACE = -2;
  public static final int KEY_ENTER = -3;
  public static final int KEY_CANCEL = -4;
  public static final int KEY_SYMBOLS = -5;
  public static final int KEY_SHIFT_LOWER = -6;
  public static final int KEY_SPECIAL_7 = -7;
  public static final int KEY_HOLD = -8;
  public static final int KEY_SPACE = -9;
  public static final int KEY_DONE = -10;
  Resources resources;
  String packageName;
  static String SPACE_NAME_MODE4 = "";
  static String SPACE_NAME = "";
  private int bgNormalSmall;
  private int bgNormalLarge;
  private int bgPressedOther;
  private int bgNormalMode4;
  private int bgPressedMode4;
  /**
   * Key under the finger at ACTION_DOWN; pointerLeftKey turns true once a later event lands on a
   * different key, and the release path in onInterceptTouchEvent reads both.
   */
  protected KeyButton pressedKey;
  protected boolean pointerLeftKey;
  /**
   * Maps a 1-based column number to the x of that column's right edge. computeLayout fills it, and
   * snapToColumn rounds function-key widths to these edges.
   */
  Map<Integer, Integer> keyXPositions;
  /**
   * Indices into KEY_NAME_PREFIXES that select the image-name prefix for each kind of key.
   */
  static int PREFIX_LOWER = 0;
  static int PREFIX_UPPER = 1;
  static int PREFIX_DIGIT = 2;
  static int PREFIX_SYMBOL = 3;
  static int PREFIX_DIGIT_MODE4 = 4;
  static int PREFIX_SPECIAL = 5;
  static int PREFIX_SPECIAL_MODE4 = 6;
  private static final String EMPTY_TEXT = "";
  private static final String EMPTY_LABEL = "";
  private final int MAX_KEYS_PER_ROW = 11;
  private final int KEY_ROWS_MODE4 = 4;
  private final int COLUMNS_DEFAULT = 4;
  private final int ROWS_DEFAULT = 4;
  private final int KEY_PADDING_DP = 10;
  private final float REF_WIDTH = 480.0F;
  private final float REF_HEIGHT = 800.0F;
  /**
   * Encoded key characters in layout order, with ' ' marking blank keys. buildKeys reads it with
   * one cursor that runs across all rows, so each row continues where the previous one stopped.
   */
  StringBuffer keySequence;
  /**
   * Hit map for findKeyAt, keyed by the decoded character that placeKey receives. Two keys with
   * the same character share one entry, and the later one replaces the earlier.
   */
  Map<Integer, Object> keyViews = new HashMap();
  int keyWidth = 0;
  int keyHeight = 0;
  int labelWidth = 0;
  int touchX = 0;
  int touchY = 0;
  /**
   * currentY and activeY hold the top edge of the hovered key and are reset to 0 whenever no key
   * is hovered or a key is delivered.
   */
  int currentY = 0;
  int activeY = 0;
  private KeyButton hoverKey = null;
  /**
   * Set from TransKeyPopOver.dummyString in buildKeys. In mode 9, characters found in it are drawn
   * as blank, non-clickable keys (see isSpecialChar).
   */
  private String specialChars = "";
  /**
   * Counts the keys replaced by blanks, bucketed by key index: 0–8, 9–18, 19–27 and 28–31.
   */
  private int[] keyCounts = new int[4];
  /**
   * Number of blank keys that the generic and mode 7/8 branches of shuffleKeys add to the
   * sequence.
   */
  int targetLength = 4;
  public int keypadMode;
  private static int[] KEYS_MODE4 = new int[0];
  private static int[] KEYS_MODE5 = new int[0];
  private static int[] KEYS_MODE6 = new int[0];
  private static int[] KEYS_MODE7 = new int[0];
  private static int[] KEYS_MODE8 = new int[0];
  private static int[] KEYS_MODE9 = new int[0];
  static String[] KEY_NAME_PREFIXES = { PopupWindows.decode(""), ServiceNames.decode(""), PopupWindows.decode(""), ServiceNames.decode(""), PopupWindows.decode(""), ServiceNames.decode(""), PopupWindows.decode("") };
  /**
   * Captured once when the class is initialized, so these are the lengths the mode arrays had at
   * that moment.
   */
  static int[] KEY_ARRAY_LENGTHS = { KEYS_MODE5.length, KEYS_MODE6.length, KEYS_MODE7.length, KEYS_MODE8.length, KEYS_MODE9.length };
  int screenWidth = 0;
  int screenHeight = 0;
  float screenDensityRaw = 0.0F;
  /**
   * unitSize comes from ScreenHelper.getScale. scale is the factor from drawable pixels to
   * on-screen pixels computed in computeLayout, and every key size is multiplied by it.
   */
  float unitSize = 1.0F;
  float scale = 0.0F;
  /**
   * Screen width divided by 480 in portrait or 800 in landscape, or forced to 1 when sizeLevel
   * exceeds 6. Only getRatio reads it.
   */
  private float ratio = 0.0F;
  int topPadding = 0;
  int keyMargin = 0;
  int edgeMargin = 0;
  int spacing = 0;
  int spacingMode4 = 0;
  int spacingOther = 0;
  int keyMode2 = 0;
  /**
   * Bottom margin for the last row. setKeyMargins clamps it to 50 and writes the clamped value
   * back into this field.
   */
  int extraBottomMargin;
  /**
   * When true, the backspace key (-2) gets no pressed-state image in setKeyImage.
   */
  boolean noBackspaceRepeat;
  boolean randomized = false;
  boolean muteSound = false;
  /**
   * A value of 1 hands touch handling to the normal view path and gives character keys state-list
   * backgrounds. Any other value makes onInterceptTouchEvent track and highlight keys itself.
   */
  int interceptMode = 0;
  /**
   * rowGap is added to every key's top margin and once per row to the tops that placeKey records.
   * topOffset is added to the first row's margin and to every recorded top.
   */
  private int rowGap;
  private int topOffset;
  boolean showDescriptions = false;
  boolean altLabels = false;
  boolean compactLabels = false;
  /**
   * Selects one of seven suffixes that buildKeys appends to certain action-key image names; any
   * other value adds none.
   */
  int labelStyle = 0;
  ScreenHelper screenHelper;
  /**
   * Width the keys are fitted into. computeLayout replaces 0, or any value wider than the screen,
   * with the screen width.
   */
  int maxWidth;
  /**
   * When true, buildKeys builds the action-row table from an ordered map instead of the static
   * tables, except in mode 4.
   */
  boolean customLayout;
  /**
   * Layout resource names for the four key rows followed by the action row at index 4.
   */
  static final String[] LAYOUT_ROW_IDS = { ServiceNames.decode(""), PopupWindows.decode(""), ServiceNames.decode(""), PopupWindows.decode(""), ServiceNames.decode("") };
  static final int[][] KEYS_LAYOUT_MODE4 = {};
  static final int[][] KEYS_LAYOUT_MODE9 = {};
  static final int[][] KEYS_LAYOUT_DEFAULT = {};

  /**
   * A non-null spaceLayout copies that blank pattern; null makes initialize place blanks randomly.
   * Fields are set before initialize because initialize already lays out and builds the keys from
   * them.
   */
  public KeypadViewPopover(Context context, int mode, int spaceCount, StringBuffer spaceLayout, int keyMode2, boolean randomized, int maxWidth, boolean muteSound, int interceptMode, boolean customLayout)
  {
    super(context);
    this.maxWidth = maxWidth;
    this.customLayout = customLayout;
    initialize(mode, spaceCount, spaceLayout, keyMode2, randomized, muteSound, interceptMode);
  }

  /**
   * Also takes the bottom margin, row gap and backspace repeat flag. They must be stored before
   * initialize, which uses them right away in setKeyMargins, placeKey and setKeyImage.
   */
  public KeypadViewPopover(Context context, int mode, int spaceCount, StringBuffer spaceLayout, int keyMode2, boolean randomized, int extraBottomMargin, int rowGap, boolean noBackspaceRepeat, int maxWidth, boolean muteSound, int interceptMode)
  {
    super(context);
    this.maxWidth = maxWidth;
    this.extraBottomMargin = extraBottomMargin;
    this.noBackspaceRepeat = noBackspaceRepeat;
    this.rowGap = rowGap;
    this.customLayout = this.customLayout;
    initialize(mode, spaceCount, spaceLayout, keyMode2, randomized, muteSound, interceptMode);
  }

  /**
   * Always passes a null layout, so blanks are always placed at random by shuffleKeys.
   */
  public KeypadViewPopover(Context context, int mode, int spaceCount, int keyMode2, boolean randomized, int extraBottomMargin, int rowGap, int topOffset, boolean noBackspaceRepeat, int maxWidth, boolean muteSound, int interceptMode, boolean showDescriptions, boolean altLabels, boolean compactLabels, int labelStyle, boolean customLayout)
  {
    super(context);
    this.maxWidth = maxWidth;
    this.extraBottomMargin = extraBottomMargin;
    this.rowGap = rowGap;
    this.topOffset = topOffset;
    this.noBackspaceRepeat = noBackspaceRepeat;
    this.showDescriptions = showDescriptions;
    this.altLabels = altLabels;
    this.compactLabels = compactLabels;
    this.labelStyle = labelStyle;
    this.customLayout = customLayout;
    initialize(mode, spaceCount, null, keyMode2, randomized, muteSound, interceptMode);
  }

  /**
   * customLayout, compactLabels, extraBottomMargin and noBackspaceRepeat keep their field defaults
   * with this constructor, and blanks are always random.
   */
  public KeypadViewPopover(Context context, int mode, int spaceCount, int keyMode2, boolean randomized, int maxWidth, boolean muteSound, int interceptMode, int rowGap, int topOffset, boolean showDescriptions, boolean altLabels, int labelStyle)
  {
    super(context);
    this.maxWidth = maxWidth;
    this.rowGap = rowGap;
    this.topOffset = topOffset;
    this.showDescriptions = showDescriptions;
    this.altLabels = altLabels;
    this.labelStyle = labelStyle;
    initialize(mode, spaceCount, null, keyMode2, randomized, muteSound, interceptMode);
  }

  /**
   * Fills the row layouts with buttons for the sequence characters and the action layout with
   * function keys. It reads scale and keyXPositions, so computeLayout must have run first.
   */
  protected void buildKeys()
  {
    // Only initStatus 2 lets the keypad build. Otherwise a toast is shown and the method returns
    // before any button is created.
    if (KeypadView.initStatus != 2)
    {
      Toast.makeText(this.context, ServiceNames.decode(""), 1).show();
      this.ready = false;
      return;
    }
    this.specialChars = TransKeyPopOver.dummyString;
    int[][] layoutKeys;
    // LinkedHashMap keeps insertion order, so the pairs reach convertMapToArray in the order
    // written. The loop below reads each result entry as [image-name suffix, key code].
    if (this.customLayout)
    {
      LinkedHashMap<Integer, Integer> layoutMap = new LinkedHashMap<>();
      layoutMap.put(Integer.valueOf(1), Integer.valueOf(-6));
      layoutMap.put(Integer.valueOf(0), Integer.valueOf(-8));
      layoutMap.put(Integer.valueOf(2), Integer.valueOf(-2));
      layoutMap.put(Integer.valueOf(3), Integer.valueOf(-1));
      layoutMap.put(Integer.valueOf(4), Integer.valueOf(-4));
      layoutMap.put(Integer.valueOf(9), Integer.valueOf(-10));
      layoutMap.put(Integer.valueOf(5), Integer.valueOf(-5));
      layoutKeys = Utils.convertMapToArray(layoutMap);
    }
    else
    {
      layoutKeys = KEYS_LAYOUT_DEFAULT;
    }
    int keysPerRow;
    // Mode 4 always uses its own table, even with customLayout, and has 4 keys per row. The
    // getIdentifier result here is not kept.
    if (this.keypadMode == 4)
    {
      layoutKeys = KEYS_LAYOUT_MODE4;
      this.resources.getIdentifier(SPACE_NAME_MODE4, PopupWindows.decode(""), this.packageName);
      keysPerRow = 4;
    }
    else
    {
      if (this.keypadMode == 9)
      {
        // The mode 9 custom table matches the default custom table except that suffix 2 maps to
        // enter (-3) instead of backspace (-2).
        if (this.customLayout)
        {
          LinkedHashMap<Integer, Integer> layoutMap = new LinkedHashMap<>();
          layoutMap.put(Integer.valueOf(1), Integer.valueOf(-6));
          layoutMap.put(Integer.valueOf(0), Integer.valueOf(-8));
          layoutMap.put(Integer.valueOf(2), Integer.valueOf(-3));
          layoutMap.put(Integer.valueOf(3), Integer.valueOf(-1));
          layoutMap.put(Integer.valueOf(4), Integer.valueOf(-4));
          layoutMap.put(Integer.valueOf(9), Integer.valueOf(-10));
          layoutMap.put(Integer.valueOf(5), Integer.valueOf(-5));
          layoutKeys = Utils.convertMapToArray(layoutMap);
        }
        else
        {
          layoutKeys = KEYS_LAYOUT_MODE9;
        }
      }
      this.resources.getIdentifier(SPACE_NAME, ServiceNames.decode(""), this.packageName);
      keysPerRow = 11;
    }
    int availableKeys;
    // Caps how many non-blank keys are drawn. Modes outside 4–9 get 0, so they draw no character
    // keys.
    switch (this.keypadMode)
    {
    case 4:
      availableKeys = KEYS_MODE4.length;
      break;
    case 5:
      availableKeys = KEYS_MODE5.length;
      break;
    case 6:
      availableKeys = KEYS_MODE6.length;
      break;
    case 7:
      availableKeys = KEYS_MODE7.length;
      break;
    case 8:
      availableKeys = KEYS_MODE8.length;
      break;
    case 9:
      availableKeys = KEYS_MODE9.length;
      break;
    default:
      availableKeys = 0;
      break;
    }
    // Background ids must be loaded before setKeyImage, whose calls to setKeyPressed and
    // setKeyBackground use them.
    loadBackgroundResources();
    String keyName = null;
    // actionIndex counts the function keys already placed in the last row. The action-row loop
    // starts from it, so that many leading layoutKeys entries are not drawn again.
    int actionIndex = 0;
    int keyIndex = 0;
    int sequenceIndex = 0;
    // Mode 4 stops after three rows. Other modes use four, and the fourth row starts and ends with
    // function keys.
    for (int row = 0; (row < 4) && ((this.keypadMode != 4) || (row != 3)); row++)
    {
      LinearLayout rowLayout = (LinearLayout)findViewById(this.resources.getIdentifier(LAYOUT_ROW_IDS[row], PopupWindows.decode(""), this.packageName));
      for (int column = 0; column < keysPerRow; column++)
      {
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(-2, -2);
        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(-2, -2);
        setKeyMargins(actionParams, keyParams, column, row);
        if (row == 3)
        {
          // The last row opens with a function key whose code is KEYS_LAYOUT_DEFAULT[0][1]. Its
          // image name depends on the mode, with modes 6 and 8 also depending on compactLabels.
          if (column == 0)
          {
            if ((this.keypadMode == 6) || (this.keypadMode == 8))
            {
              if (this.compactLabels)
                keyName = KEY_NAME_PREFIXES[PREFIX_SPECIAL] + ServiceNames.decode("");
              else
                keyName = KEY_NAME_PREFIXES[PREFIX_SPECIAL] + PopupWindows.decode("");
            }
            else
              keyName = KEY_NAME_PREFIXES[PREFIX_SPECIAL] + ServiceNames.decode("");
            KeyButton button = new KeyButton(this.context, KEYS_LAYOUT_DEFAULT[0][1]);
            Rect rect = setKeyImage(button, keyName, keyName + PopupWindows.decode(""));
            button.setOnClickListener(this);
            actionParams.width = snapToColumn(Math.round(rect.right * this.scale));
            actionParams.height = Math.round(rect.bottom * this.scale);
            button.setLayoutParams(actionParams);
            button.setFocusable(false);
            if ((this.keypadMode == 6) || (this.keypadMode == 8))
              button.setContentDescription(ServiceNames.decode(""));
            else
              button.setContentDescription(PopupWindows.decode(""));
            rowLayout.addView(button);
            if (this.muteSound)
              button.setSoundEffectsEnabled(false);
            actionIndex++;
            // The unsnapped width of this key is saved so placeKey can decide whether it covers
            // two key slots in this row.
            this.labelWidth = Math.round((rect.right - rect.left) * this.scale);
          }
          // Column 8 of the last row gets a second function key, and break ends the row, so no
          // character key follows it.
          if (column == 8)
          {
            keyName = KEY_NAME_PREFIXES[PREFIX_SPECIAL] + KEYS_LAYOUT_DEFAULT[1][0];
            KeyButton button = new KeyButton(this.context, KEYS_LAYOUT_DEFAULT[1][1]);
            Rect rect = setKeyImage(button, keyName, keyName + ServiceNames.decode(""));
            button.setOnClickListener(this);
            actionParams.width = snapToColumn(Math.round(rect.right * this.scale));
            actionParams.height = Math.round(rect.bottom * this.scale);
            button.setLayoutParams(actionParams);
            button.setFocusable(false);
            if (this.showDescriptions)
              button.setContentDescription(PopupWindows.decode(""));
            else
              button.setContentDescription(ServiceNames.decode(""));
            rowLayout.addView(button);
            if (this.muteSound)
              button.setSoundEffectsEnabled(false);
            actionIndex++;
            break;
          }
        }
        // A row ends early when the sequence is used up, so a short sequence leaves later rows
        // empty.
        if (sequenceIndex >= this.keySequence.length())
          break;
        char encoded = this.keySequence.charAt(sequenceIndex);
        sequenceIndex++;
        // A blank key gets code -9 and a touch listener but no click listener, and it is not added
        // to keyViews, so it never reaches onKey.
        if (encoded == ' ')
        {
          // blank filler key
          KeyButton button = new KeyButton(this.context, -9);
          if (this.keypadMode == 4)
            keyName = SPACE_NAME_MODE4;
          else
            keyName = SPACE_NAME;
          Rect rect = setKeyImage(button, keyName, keyName);
          button.setOnTouchListener(this);
          keyParams.width = snapToColumn(Math.round(rect.right * this.scale));
          keyParams.height = Math.round(rect.bottom * this.scale);
          button.setLayoutParams(keyParams);
          if (this.showDescriptions)
            button.setContentDescription("");
          else
            button.setContentDescription("");
          rowLayout.addView(button);
        }
        else
        {
          // Stops the row once availableKeys character keys have been drawn. Any characters left
          // in the sequence are not drawn.
          if (availableKeys <= keyIndex)
            break;
          char keyChar = (char)TransKeyCipher.DEC_WORD(encoded);
          // Letters are named by their alphabet offset, so 'c' gets prefix + 2. Digits use the
          // running keyIndex rather than their digit value.
          if (Character.isLowerCase(keyChar))
            keyName = KEY_NAME_PREFIXES[PREFIX_LOWER] + (keyChar - 'a');
          else if (Character.isUpperCase(keyChar))
            keyName = KEY_NAME_PREFIXES[PREFIX_UPPER] + (keyChar - 'A');
          else if (Character.isDigit(keyChar))
          {
            if (this.keypadMode == 4)
              keyName = KEY_NAME_PREFIXES[PREFIX_DIGIT_MODE4] + keyIndex;
            else
              keyName = KEY_NAME_PREFIXES[PREFIX_DIGIT] + keyIndex;
          }
          else if (!Character.isSpace(keyChar))
            if ((keyIndex < 10) || (keyIndex >= 21))
            {
              int symbolIndex = keyIndex;
              if (keyIndex >= 21)
                symbolIndex = keyIndex - 11;
              keyName = KEY_NAME_PREFIXES[PREFIX_SYMBOL] + symbolIndex;
            }
            else
            {
              keyName = KEY_NAME_PREFIXES[PREFIX_DIGIT] + keyIndex;
            }
          // The button's code is the running character index, which setKeyBackground and
          // setKeyPressed use to pick the small or large background (below 10 or not).
          KeyButton button = new KeyButton(this.context, keyIndex);
          if (this.showDescriptions)
            button.setContentDescription(toDisplayLabel(String.valueOf(keyChar)));
          else
            button.setContentDescription(PopupWindows.decode(""));
          // Only mode 9 can return true here. Those keys get the blank image, no listeners, a
          // count in keyCounts and code -9, which onInterceptTouchEvent ignores.
          if (!isSpecialChar(keyChar).booleanValue())
          {
            button.setClickable(true);
            button.setOnTouchListener(this);
            button.setOnClickListener(this);
          }
          else
          {
            keyName = SPACE_NAME;
            if (button.keyCode <= 8)
              this.keyCounts[0] += 1;
            else if (button.keyCode <= 18)
              this.keyCounts[1] += 1;
            else if (button.keyCode <= 27)
              this.keyCounts[2] += 1;
            else if (button.keyCode <= 31)
              this.keyCounts[3] += 1;
            button.keyCode = -9;
          }
          Rect rect = setKeyImage(button, keyName, keyName + ServiceNames.decode(""));
          // Character keys keep their exact scaled width; only function keys and blanks are
          // snapped to column edges.
          keyParams.width = Math.round(rect.right * this.scale);
          keyParams.height = Math.round(rect.bottom * this.scale);
          button.setLayoutParams(keyParams);
          button.setFocusable(false);
          rowLayout.addView(button);
          // keyIndex advances for every drawn character key, including replaced ones, so image
          // names and codes stay tied to sequence position.
          keyIndex++;
          // Records the key's hit rectangle. placeKey receives the decoded character as its code,
          // and that character becomes the keyViews key.
          placeKey(button, keyChar, keyName, row, column);
          if (this.muteSound)
            button.setSoundEffectsEnabled(false);
        }
      }
    }
    LinearLayout actionLayout = (LinearLayout)findViewById(this.resources.getIdentifier(LAYOUT_ROW_IDS[4], PopupWindows.decode(""), this.packageName));
    int position = 0;
    // Draws the remaining action-table entries left to right into the action layout.
    for (; actionIndex < layoutKeys.length; actionIndex++)
    {
      // An entry with code -10 is passed over by moving straight to the next entry.
      if (layoutKeys[actionIndex][1] == -10)
        actionIndex++;
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
      params.topMargin = this.keyMargin;
      params.bottomMargin = this.keyMargin;
      // The first action key gets the outer edge margin on its left; later ones get the mode's
      // inter-key gap.
      if (position == 0)
      {
        position++;
        params.leftMargin = this.edgeMargin;
        params.rightMargin = 0;
      }
      else
      {
        if (this.keypadMode == 4)
        {
          params.leftMargin = this.spacingMode4;
          params.rightMargin = 0;
        }
        else
        {
          params.leftMargin = this.spacingOther;
          params.rightMargin = 0;
        }
        position++;
      }
      String actionName;
      if (this.keypadMode == 4)
        actionName = KEY_NAME_PREFIXES[PREFIX_SPECIAL_MODE4] + layoutKeys[actionIndex][0];
      else
        actionName = KEY_NAME_PREFIXES[PREFIX_SPECIAL] + layoutKeys[actionIndex][0];
      KeyButton button = new KeyButton(this.context, layoutKeys[actionIndex][1]);
      // Only action keys whose image names match this fixed set get a labelStyle suffix.
      if ((actionName.equals(ServiceNames.decode(""))) || (actionName.equals(PopupWindows.decode(""))) || (actionName.equals(ServiceNames.decode(""))) || (actionName.equals(PopupWindows.decode(""))) || (actionName.equals(ServiceNames.decode(""))) || (actionName.equals(PopupWindows.decode(""))) || (actionName.equals(ServiceNames.decode(""))) || (actionName.equals(PopupWindows.decode(""))) || (actionName.equals(ServiceNames.decode(""))) || (actionName.equals(PopupWindows.decode(""))))
        switch (this.labelStyle)
        {
        case 1:
          actionName = actionName + ServiceNames.decode("");
          break;
        case 2:
          actionName = actionName + PopupWindows.decode("");
          break;
        case 3:
          actionName = actionName + ServiceNames.decode("");
          break;
        case 4:
          actionName = actionName + ServiceNames.decode("");
          break;
        case 5:
          actionName = actionName + ServiceNames.decode("");
          break;
        case 6:
          actionName = actionName + PopupWindows.decode("");
          break;
        case 7:
          actionName = actionName + PopupWindows.decode("");
          break;
        default:
          break;
        }
      Rect rect = setKeyImage(button, actionName, actionName + PopupWindows.decode(""));
      button.setOnClickListener(this);
      // Only the last entry gets the edge margin on its right, mirroring the first key's left
      // margin.
      if (actionIndex == layoutKeys.length - 1)
        params.rightMargin = this.edgeMargin;
      params.width = snapToColumn(Math.round(rect.right * this.scale));
      params.height = Math.round(rect.bottom * this.scale);
      button.setLayoutParams(params);
      button.setFocusable(false);
      // Shift, backspace, enter, symbols, done and hold each get their own description.
      if (button.keyCode == -1)
        button.setContentDescription(ServiceNames.decode(""));
      else if (button.keyCode == -2)
        button.setContentDescription(PopupWindows.decode(""));
      else if (button.keyCode == -3)
        button.setContentDescription(ServiceNames.decode(""));
      else if (button.keyCode == -5)
        button.setContentDescription(PopupWindows.decode(""));
      else if (button.keyCode == -10)
        button.setContentDescription(ServiceNames.decode(""));
      else if (button.keyCode == -8)
        button.setContentDescription(PopupWindows.decode(""));
      // With showDescriptions, only cancel (-4) is relabelled here. Without it, every code outside
      // the six listed above gets one shared description.
      if (this.showDescriptions)
      {
        if (button.keyCode == -4)
          button.setContentDescription(ServiceNames.decode(""));
      }
      else if ((button.keyCode != -1) && (button.keyCode != -2) && (button.keyCode != -3) && (button.keyCode != -5) && (button.keyCode != -10) && (button.keyCode != -8))
        button.setContentDescription(ServiceNames.decode(""));
      actionLayout.addView(button);
      // Only the hold key (-8) becomes long-clickable.
      if (layoutKeys[actionIndex][1] == -8)
        button.setLongClickable(true);
      if (this.muteSound)
        button.setSoundEffectsEnabled(false);
    }
  }

  /**
   * Everything must happen in this order: the mode table becomes keySequence, blanks are added,
   * the layout is inflated and attached, computeLayout stores sizes, and buildKeys adds the
   * buttons to the inflated rows.
   */
  private void initialize(int mode, int spaceCount, StringBuffer spaceLayout, int keyMode2, boolean randomized, boolean muteSound, int interceptMode)
  {
    this.keypadMode = mode;
    this.targetLength = spaceCount;
    this.keySequence = new StringBuffer(50);
    this.keyMode2 = keyMode2;
    this.randomized = randomized;
    this.muteSound = muteSound;
    this.interceptMode = interceptMode;
    // Each int in the mode table is cast to one char. A mode outside 4–9 leaves the sequence
    // empty.
    int index = 0;
    switch (mode)
    {
    case 4:
      while (index < KEYS_MODE4.length)
      {
        this.keySequence.append((char)KEYS_MODE4[index]);
        index++;
      }
      break;
    case 5:
      while (index < KEYS_MODE5.length)
      {
        this.keySequence.append((char)KEYS_MODE5[index]);
        index++;
      }
      break;
    case 6:
      while (index < KEYS_MODE6.length)
      {
        this.keySequence.append((char)KEYS_MODE6[index]);
        index++;
      }
      break;
    case 7:
      while (index < KEYS_MODE7.length)
      {
        this.keySequence.append((char)KEYS_MODE7[index]);
        index++;
      }
      break;
    case 8:
      while (index < KEYS_MODE8.length)
      {
        this.keySequence.append((char)KEYS_MODE8[index]);
        index++;
      }
      break;
    case 9:
      while (index < KEYS_MODE9.length)
      {
        this.keySequence.append((char)KEYS_MODE9[index]);
        index++;
      }
      break;
    default:
      break;
    }
    this.context = getContext();
    this.resources = getResources();
    this.packageName = this.context.getPackageName();
    // With null, blanks are placed at random; otherwise they are copied from spaceLayout.
    if (spaceLayout == null)
      shuffleKeys();
    else
      copySpaces(spaceLayout, this.keySequence);
    int layoutId = this.resources.getIdentifier(PopupWindows.decode(""), ServiceNames.decode(""), this.packageName);
    this.inflater = ((LayoutInflater)this.context.getSystemService(PopupWindows.decode("")));
    this.keypadView = this.inflater.inflate(layoutId, null);
    addView(this.keypadView);
    computeLayout();
    buildKeys();
    setOnTouchListener(this);
  }

  /**
   * Sets margins for one character key and one function key at the given cell; buildKeys uses
   * whichever of the two it needs.
   */
  private void setKeyMargins(LinearLayout.LayoutParams actionParams, LinearLayout.LayoutParams keyParams, int column, int row)
  {
    keyParams.topMargin = (this.keyMargin + this.rowGap);
    keyParams.bottomMargin = 0;
    actionParams.topMargin = (this.keyMargin + this.rowGap);
    actionParams.bottomMargin = 0;
    if (row == 0)
      keyParams.topMargin += this.topOffset;
    // In column 0 both keys get the edge margin, except a last-row character key outside mode 4,
    // which follows a function key and so gets the normal gap.
    if (column == 0)
    {
      actionParams.leftMargin = this.edgeMargin;
      actionParams.rightMargin = 0;
      if ((row == 3) && (this.keypadMode != 4))
      {
        keyParams.leftMargin = this.spacing;
        keyParams.rightMargin = 0;
      }
      else
      {
        keyParams.leftMargin = this.edgeMargin;
        keyParams.rightMargin = 0;
      }
    }
    else if (this.keypadMode == 4)
    {
      keyParams.leftMargin = this.spacingMode4;
      keyParams.rightMargin = 0;
      actionParams.leftMargin = this.spacingOther;
      actionParams.rightMargin = 0;
    }
    else
    {
      keyParams.leftMargin = this.spacing;
      keyParams.rightMargin = 0;
      actionParams.leftMargin = this.spacingOther;
      actionParams.rightMargin = 0;
    }
    // The extra bottom margin only applies when the screen size is known and the value is at least
    // 1. A value of 80 is clamped to 50, and the field keeps 50 for later rows and placeKey.
    if (row == 3)
    {
      DebugLog.logDebug("", ServiceNames.decode("") + this.screenWidth + PopupWindows.decode("") + this.screenHeight + ServiceNames.decode("") + this.extraBottomMargin);
      if ((this.screenHeight == 0) || (this.screenWidth == 0) || (this.extraBottomMargin < 1))
        return;
      if (this.extraBottomMargin >= 50)
      {
        this.extraBottomMargin = 50;
        DebugLog.logDebug("", PopupWindows.decode("") + this.extraBottomMargin);
        keyParams.bottomMargin = this.extraBottomMargin;
        actionParams.bottomMargin = this.extraBottomMargin;
      }
      else
      {
        DebugLog.logDebug("", ServiceNames.decode("") + this.extraBottomMargin);
        keyParams.bottomMargin = this.extraBottomMargin;
        actionParams.bottomMargin = this.extraBottomMargin;
      }
    }
  }

  // Inserts blank keys at random positions of the key sequence.
  private void shuffleKeys()
  {
    int length = this.keySequence.length();
    // target is the original length plus targetLength; the loops keep inserting until the sequence
    // reaches it.
    int target = this.targetLength + length;
    try
    {
      SecureRandom random = SecureRandom.getInstance(PopupWindows.decode(""));
      int mode = this.keypadMode;
      if ((mode != 5) && (mode != 6))
      {
        if ((mode != 7) && (mode != 8))
        {
          // Each insert picks a position in [0, length) of the current sequence, so earlier blanks
          // can be pushed right by later ones.
          while (length < target)
          {
            this.keySequence.insert(random.nextInt(length), ' ');
            int newLength = this.keySequence.length();
            if (length < newLength)
              length = newLength;
          }
        }
        else
        {
          // Modes 7 and 8 put one blank within the first 11 positions. The rest go to positions 11
          // onward, using a range from the original length, so length 40 gives positions 11–39.
          this.keySequence.insert(random.nextInt(11), ' ');
          int range = length - 11;
          while (length < target)
          {
            this.keySequence.insert(random.nextInt(range) + 11, ' ');
            int newLength = this.keySequence.length();
            if (length < newLength)
              length = newLength;
          }
        }
      }
      else
      {
        // Modes 5 and 6 always get exactly five blanks, in bands 0–10, 11–21, 22–31, 22–32 and
        // 33–40, whatever targetLength is. Each band offset refers to the sequence as already
        // grown by the earlier inserts.
        int position = random.nextInt(11);
        this.keySequence.insert(position, ' ');
        position = random.nextInt(11);
        this.keySequence.insert(position + 11, ' ');
        position = random.nextInt(10);
        this.keySequence.insert(position + 22, ' ');
        position = random.nextInt(11);
        this.keySequence.insert(position + 22, ' ');
        position = random.nextInt(8);
        this.keySequence.insert(position + 33, ' ');
      }
    }
    catch (NoSuchAlgorithmException e)
    {
      DebugLog.logDebug(ServiceNames.decode(""), e.getStackTrace().toString());
    }
    // Mode 9 gets a fixed string appended after the blanks, so buildKeys sees those characters
    // last.
    if (this.keypadMode == 9)
      this.keySequence.append(PopupWindows.decode(""));
  }

  // Copies the blank positions of a given layout into the key sequence.
  private void copySpaces(StringBuffer source, StringBuffer target)
  {
    // Works in ascending order, so by the time index i is reached, every earlier blank is already
    // in target and the blank lands at the same index as in source; "a b" inserts one blank at 1.
    int length = source.length();
    for (int index = 0; index < length; index++)
      if (source.charAt(index) == ' ')
        target.insert(index, ' ');
  }

  /**
   * The rounded rectangle is drawn first as a mask. SRC_IN then draws the source only where the
   * mask has pixels, so the corners outside the radius come out transparent.
   */
  public static Bitmap roundCorners(Bitmap source, float radius)
  {
    int width = source.getWidth();
    int height = source.getHeight();
    Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint();
    Rect rect = new Rect(0, 0, width, height);
    RectF rectF = new RectF(rect);
    paint.setAntiAlias(true);
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(-12434878);
    canvas.drawRoundRect(rectF, radius, radius, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(source, rect, rect, paint);
    return output;
  }

  /**
   * Finds the scale that fits every column of the mode and its gaps into maxWidth, then derives
   * all gaps from it. Returns the screen width.
   */
  protected int computeLayout()
  {
    this.screenHelper = new ScreenHelper();
    this.screenHelper.init(this.context);
    this.screenHelper.load();
    this.screenHeight = this.screenHelper.getScreenHeight();
    this.screenWidth = this.screenHelper.getWidth();
    this.screenDensityRaw = this.screenHelper.getDensity();
    this.unitSize = this.screenHelper.getScale();
    int width = this.screenWidth;
    if (this.screenHelper.isPortrait())
      this.ratio = (width / 480.0F);
    else
      this.ratio = (width / 800.0F);
    if (this.screenHelper.sizeLevel > 6)
      this.ratio = 1.0F;
    int columns;
    if (this.keypadMode == 4)
      columns = 4;
    else
      columns = 11;
    this.spacing = ((int)(4 * this.unitSize / 1.5F));
    this.edgeMargin = 4;
    if ((this.maxWidth != 0) && (this.maxWidth <= this.screenWidth))
      this.maxWidth = this.maxWidth;
    else
      this.maxWidth = this.screenWidth;
    // The gap used in the scale formula is a fixed 4 drawable pixels; the unitSize-based value
    // computed above is replaced before it is used.
    this.spacing = 4;
    int keyImageId;
    if (this.keypadMode == 4)
      keyImageId = this.resources.getIdentifier(KEY_NAME_PREFIXES[PREFIX_DIGIT_MODE4] + PopupWindows.decode(""), ServiceNames.decode(""), this.packageName);
    else
      keyImageId = this.resources.getIdentifier(KEY_NAME_PREFIXES[PREFIX_DIGIT] + PopupWindows.decode(""), ServiceNames.decode(""), this.packageName);
    int keyImageWidth = this.resources.getDrawable(keyImageId).getIntrinsicWidth();
    float sidePadding = this.unitSize * 10.0F;
    // scale that fits all columns with their gaps into the available width
    this.scale = (this.maxWidth - sidePadding * 2.0F - this.edgeMargin * 2) / (keyImageWidth * columns + this.spacing * (columns - 1));
    // All gaps share 4 drawable pixels times scale. In the example that is round(3.93) = 4.
    int gapSize = Math.round(4 * this.scale);
    this.spacing = gapSize;
    this.keyMargin = gapSize;
    this.spacingOther = gapSize;
    this.spacingMode4 = gapSize;
    int columnWidth = Math.round(keyImageWidth * this.scale);
    this.keyXPositions = new HashMap();
    // Column n's right edge is n key widths plus n-1 gaps. With width 88 and gap 4 the edges are
    // 88, 180 and 272.
    for (int column = 0; column < columns; column++)
      this.keyXPositions.put(Integer.valueOf(column + 1), Integer.valueOf(Math.round(columnWidth * (column + 1) + this.spacing * column)));
    return this.screenWidth;
  }

  /**
   * Used when interceptMode is 1. The pressed and not-pressed states (android.R.attr.state_pressed
   * and its negation) get separate images, so the framework switches them without setKeyPressed.
   */
  private void setKeyBackground(KeyButton button)
  {
    if ((button == null) || (button.keyCode < 0))
      return;
    if (this.keypadMode == 4)
    {
      Drawable normal = this.resources.getDrawable(this.bgNormalMode4);
      Drawable pressed = this.resources.getDrawable(this.bgPressedMode4);
      StateListDrawable states = new StateListDrawable();
      states.addState(new int[] { -16842919 }, normal);
      states.addState(new int[] { 16842919 }, pressed);
      button.setBackgroundDrawable(states);
      return;
    }
    // Mode 9 and codes 10 and above use the large normal background; codes below 10 in other modes
    // use the small one.
    int normalId = (this.keypadMode != 9) && (button.keyCode < 10) ? this.bgNormalSmall : this.bgNormalLarge;
    Drawable normal = this.resources.getDrawable(normalId);
    Drawable pressed = this.resources.getDrawable(this.bgPressedOther);
    StateListDrawable states = new StateListDrawable();
    states.addState(new int[] { -16842919 }, normal);
    states.addState(new int[] { 16842919 }, pressed);
    button.setBackgroundDrawable(states);
  }

  /**
   * Applies the named image to a key and returns its intrinsic, unscaled size. Character keys show
   * it as foreground over a background; function keys and blanks get it as a state-list
   * background.
   */
  private Rect setKeyImage(KeyButton button, String imageName, String pressedName)
  {
    if (imageName.equals(SPACE_NAME))
      pressedName = imageName;
    try
    {
      // A missing name makes getIdentifier return 0, and getDrawable then throws. The catch below
      // turns that into an empty Rect, which gives the caller a zero-sized key.
      int imageId = this.resources.getIdentifier(imageName, ServiceNames.decode(""), this.packageName);
      Drawable image = this.resources.getDrawable(imageId);
      if (image == null)
        return null;
      if ((button.keyCode >= 0) && (!imageName.equals(SPACE_NAME)))
      {
        if (this.interceptMode == 1)
          setKeyBackground(button);
        else
          setKeyPressed(button, false);
        button.setImageDrawable(image);
      }
      else
      {
        StateListDrawable states = new StateListDrawable();
        int pressedId = this.resources.getIdentifier(pressedName, PopupWindows.decode(""), this.packageName);
        Drawable pressedImage = this.resources.getDrawable(pressedId);
        if (image != null)
          states.addState(new int[] { -16842919 }, image);
        // With noBackspaceRepeat set, backspace gets no pressed-state image and looks the same
        // when pressed.
        if (((!this.noBackspaceRepeat) || (button.keyCode != -2)) && (pressedImage != null))
          states.addState(new int[] { 16842919 }, pressedImage);
        button.setBackgroundDrawable(states);
      }
      return new Rect(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
    }
    catch (Exception e)
    {
      DebugLog.logError("", ServiceNames.decode("") + e.toString());
    }
    return new Rect(0, 0, 0, 0);
  }

  // Rounds a width to the nearest column edge.
  private int snapToColumn(int width)
  {
    if (this.keyXPositions != null)
    {
      for (int column = 1; column < this.keyXPositions.size(); column++)
        if ((this.keyXPositions.get(Integer.valueOf(column)) != null) && (((Integer)this.keyXPositions.get(Integer.valueOf(column))).intValue() >= width))
        {
          if (column == 1)
            return ((Integer)this.keyXPositions.get(Integer.valueOf(column))).intValue();
          if (((Integer)this.keyXPositions.get(Integer.valueOf(column))).intValue() - width < width - ((Integer)this.keyXPositions.get(Integer.valueOf(column - 1))).intValue())
            return ((Integer)this.keyXPositions.get(Integer.valueOf(column))).intValue();
          return ((Integer)this.keyXPositions.get(Integer.valueOf(column - 1))).intValue();
        }
    }
    return width;
  }

  /**
   * onClick ignores clicks while no listener is set; the release path in onInterceptTouchEvent
   * uses the listener without that check.
   */
  public void setKeyListener(IKeypadActionListener listener)
  {
    this.keyListener = listener;
  }

  /**
   * Sets the highlight by hand when the view tracks touches itself. Function keys and blanks
   * (negative codes) are left untouched, and so is null.
   */
  private void setKeyPressed(KeyButton button, boolean pressed)
  {
    if ((button == null) || (button.keyCode < 0))
      return;
    if (pressed)
    {
      if (this.keypadMode == 4)
        button.setBackgroundResource(this.bgPressedMode4);
      else
        button.setBackgroundResource(this.bgPressedOther);
    }
    else if (this.keypadMode == 4)
      button.setBackgroundResource(this.bgNormalMode4);
    else if ((this.keypadMode == 9) || (button.keyCode >= 10))
      button.setBackgroundResource(this.bgNormalLarge);
    else
      button.setBackgroundResource(this.bgNormalSmall);
  }

  /**
   * Looks up the five background ids by name. These ids must be loaded before any setKeyPressed or
   * setKeyBackground call.
   */
  private void loadBackgroundResources()
  {
    this.bgNormalSmall = this.resources.getIdentifier(ServiceNames.decode(""), PopupWindows.decode(""), this.packageName);
    this.bgNormalLarge = this.resources.getIdentifier(ServiceNames.decode(""), PopupWindows.decode(""), this.packageName);
    this.bgPressedOther = this.resources.getIdentifier(ServiceNames.decode(""), PopupWindows.decode(""), this.packageName);
    this.bgNormalMode4 = this.resources.getIdentifier(ServiceNames.decode(""), PopupWindows.decode(""), this.packageName);
    this.bgPressedMode4 = this.resources.getIdentifier(ServiceNames.decode(""), PopupWindows.decode(""), this.packageName);
  }

  /**
   * The source bitmap can be recycled here because roundCorners drew it into a separate bitmap,
   * and only that copy is wrapped.
   */
  public static Drawable getRoundedDrawable(Resources resources, int resId)
  {
    Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
    Bitmap rounded = roundCorners(bitmap, 12.0F);
    BitmapDrawable drawable = new BitmapDrawable(resources, rounded);
    bitmap.recycle();
    return drawable;
  }

  @Override
  public void onClick(View view)
  {
    // Clears the hover tracking before delivering the key, so a later move starts fresh.
    if ((this.keyListener != null) && ((view instanceof KeyButton)))
    {
      KeyButton button = (KeyButton)view;
      setKeyPressed(button, false);
      this.hoverKey = null;
      this.currentY = 0;
      this.activeY = 0;
      this.keyListener.onKey(button);
    }
  }

  public int getKeypadMode()
  {
    return this.keypadMode;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    // With interceptMode 1, none of the tracking below runs and the framework handles touches.
    if (this.interceptMode == 1)
      return super.onInterceptTouchEvent(event);
    this.touchX = ((int)event.getX());
    this.touchY = ((int)event.getY());
    KeyButton touchedKey = findKeyAt(this.touchX, this.touchY);
    int action = event.getAction();
    // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. Any other action goes straight
    // to the superclass.
    if (action != 0)
    {
      if (action == 1)
      {
        // A release on the same key pressed at down, without ever leaving it, returns false here
        // so the key's own click reaches onClick instead. That keeps the key from being delivered
        // twice.
        if ((touchedKey == this.pressedKey) && (!this.pointerLeftKey))
          return false;
        this.touchX = ((int)event.getX());
        this.touchY = ((int)event.getY());
        KeyButton releasedKey = findKeyAt(this.touchX, this.touchY);
        if (releasedKey != null)
        {
          // After the finger slid between keys, the key under the release point is delivered
          // directly, because its own click would not fire.
          this.keyListener.onKey(releasedKey);
          setKeyPressed(releasedKey, false);
          this.hoverKey = null;
        }
        else
        {
          setKeyPressed(this.hoverKey, false);
          this.hoverKey = null;
        }
        this.currentY = 0;
        this.activeY = 0;
        return super.onInterceptTouchEvent(event);
      }
      if (action != 2)
        return super.onInterceptTouchEvent(event);
    }
    else
    {
      this.pressedKey = touchedKey;
      this.pointerLeftKey = false;
    }
    if (this.pressedKey != touchedKey)
      this.pointerLeftKey = true;
    // Over a blank or replaced key the previous highlight is removed and false is returned, but
    // hoverKey keeps its old value.
    if ((touchedKey != null) && (touchedKey.keyCode == -9))
    {
      setKeyPressed(this.hoverKey, false);
      return false;
    }
    if (touchedKey != null)
    {
      int keyY = touchedKey.keyTop;
      this.activeY = keyY;
      // The highlight moves only when the hovered key or its row changes, so repeated moves over
      // one key do no redundant background work.
      if (this.currentY != keyY || this.hoverKey != touchedKey)
      {
        this.currentY = keyY;
        setKeyPressed(this.hoverKey, false);
        setKeyPressed(touchedKey, true);
        this.hoverKey = touchedKey;
      }
    }
    else
    {
      this.currentY = 0;
      this.activeY = 0;
      setKeyPressed(this.hoverKey, false);
      this.hoverKey = null;
    }
    return super.onInterceptTouchEvent(event);
  }

  /**
   * Returns the intrinsic size of a named image, or null for a null drawable. A missing image
   * returns an empty Rect.
   */
  public Rect getDrawableSize(String name)
  {
    int id = this.resources.getIdentifier(name, PopupWindows.decode(""), getContext().getPackageName());
    try
    {
      Drawable drawable = this.resources.getDrawable(id);
      if (drawable == null)
        return null;
      Rect rect = new Rect();
      rect.left = 0;
      rect.right = drawable.getIntrinsicWidth();
      rect.top = 0;
      rect.bottom = drawable.getIntrinsicHeight();
      return rect;
    }
    catch (Exception e)
    {
    }
    return new Rect(0, 0, 0, 0);
  }

  /**
   * Scans every recorded key with inclusive bounds. On a shared edge, whichever key the HashMap
   * yields first wins.
   */
  public KeyButton findKeyAt(int x, int y)
  {
    for (Map.Entry<Integer, Object> entry : this.keyViews.entrySet())
    {
      KeyButton button = (KeyButton)entry.getValue();
      if ((x >= button.keyLeft) && (x <= button.keyRight) && (y >= button.keyTop) && (y <= button.keyBottom))
        return button;
    }
    return null;
  }

  /**
   * Records a key's screen rectangle through setKeyInfo and adds it to keyViews. The first call
   * fixes keyWidth and keyHeight from that key's image, and every later key is assumed to be the
   * same size.
   */
  public void placeKey(KeyButton button, int code, String name, int row, int column)
  {
    if ((this.keyWidth == 0) || (this.keyHeight == 0))
    {
      Rect size = getDrawableSize(name);
      this.keyWidth = (size.right - size.left);
      this.keyHeight = (size.bottom - size.top);
      this.keyWidth = Math.round(this.keyWidth * this.scale);
      this.keyHeight = Math.round(this.keyHeight * this.scale);
    }
    int slot;
    if (row == 3)
    {
      float label = this.labelWidth;
      // In the last row, slot 0 is taken by the leading function key, so character keys shift one
      // slot right.
      slot = column + 1;
      // a wide first key in the last row takes two slots
      if (label > this.keyWidth * 1.5F)
      {
        column += 2;
        slot = column;
      }
    }
    else
    {
      slot = column;
    }
    int x;
    int gap;
    if (this.keypadMode == 4)
    {
      x = this.edgeMargin + this.keyWidth * slot;
      gap = this.spacingMode4;
    }
    else
    {
      x = this.edgeMargin + this.keyWidth * slot;
      gap = this.spacing;
    }
    // left is the edge margin plus slot times key width plus gap. With width 88, gap 4 and edge 4,
    // slot 3 gives 4 + 264 + 12 = 280.
    int left = x + gap * slot;
    // top is the key margin and row gap counted once per row up to this one, plus the heights of
    // the rows above. Row 2 with margin 4, height 100 and no gap gives 4 + 200 + 8 = 212, before
    // topOffset.
    int top = this.topPadding + this.keyMargin + this.keyHeight * row + this.keyMargin * row + this.rowGap * (row + 1);
    button.setKeyInfo(code, left, (row > 3 ? top + this.extraBottomMargin : top) + this.topOffset, this.keyWidth, this.keyHeight, row, slot, name);
    this.keyViews.put(new Integer(code), button);
  }

  /**
   * Returns the first cancel key (-4) in the action row, or null. Each child of that layout is
   * cast to KeyButton.
   */
  protected KeyButton findActionKey()
  {
    LinearLayout actionLayout = (LinearLayout)findViewById(this.resources.getIdentifier(LAYOUT_ROW_IDS[4], PopupWindows.decode(""), this.packageName));
    int count = actionLayout.getChildCount();
    for (int index = 0; index < count; index++)
    {
      KeyButton button = (KeyButton)actionLayout.getChildAt(index);
      if (button.keyCode == -4)
        return button;
    }
    return null;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // Returning false leaves every touch to the view's own handling, including click delivery.
    return false;
  }

  public boolean isReady()
  {
    return this.ready;
  }

  public float getRatio()
  {
    return this.ratio;
  }

  public float getScale()
  {
    return this.scale;
  }

  /**
   * Compares the text against a fixed list in order and returns the label of the first match. Text
   * matching none of them is returned unchanged.
   */
  private String toDisplayLabel(String text)
  {
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    if (text.equals(PopupWindows.decode("")))
      return ServiceNames.decode("");
    return text.equals(PopupWindows.decode("")) ? ServiceNames.decode("") : text;
  }

  /**
   * True only in mode 9 when specialChars contains the character; a null specialChars gives false.
   */
  private Boolean isSpecialChar(char keyChar)
  {
    String chars = this.specialChars;
    if (chars == null)
      return Boolean.valueOf(false);
    if (this.keypadMode != 9)
      return Boolean.valueOf(false);
    if (chars.contains(Character.toString(keyChar)))
      return Boolean.valueOf(true);
    return Boolean.valueOf(false);
  }
}
