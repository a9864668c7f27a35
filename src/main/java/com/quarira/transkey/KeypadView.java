package com.quarira.transkey;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * A keypad of TransKeyView. The keys of one keypad type (TransKeyActivity's key-code tables) sit among
 * blank keys placed at random, so that where a key is tells nothing; a row of function keys follows.
 *
 * Letter keypads (5 to 9) have three rows of 11 places, a fourth row of 8 places between shift (keys[33])
 * and backspace, then B1, B2 (B3 on the Korean keypad), space and done. The number keypad (4) has 12
 * places in rows of 4, then backspace, cancel (useNumpadCancelButton) and done.
 *
 * A key shows the host app's image of its name (ITranskeyCommon.getKeyImageName) when there is one, its
 * label otherwise.
 */
public class KeypadView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
	public static final int STATUS_NONE = 0;
	public static final int STATUS_BUILDING = 1;
	public static final int STATUS_READY = 2;
	// STATUS_READY once a keypad has been built; the dialog and pop-over keypads wait for it.
	public static int initStatus = STATUS_NONE;

	// Function keys, as TransKeyView.onKey handles them.
	static final int KEY_B1 = -1;
	static final int KEY_B2 = -2;
	static final int KEY_B3 = -3;
	static final int KEY_SPACE = -4;
	static final int KEY_DONE = -5;
	static final int KEY_SHIFT = -6;
	static final int KEY_BACKSPACE = -8;
	static final int KEY_BLANK = -9;
	static final int KEY_CANCEL = -10;

	private static final int COLUMNS = 11;
	private static final int[] ROW_SLOTS = { 11, 11, 11, 8 };
	private static final int[] ROW_KEYS = { 10, 10, 9, 7 };
	private static final int SHIFT_SLOT = 33;
	private static final int NUMBER_COLUMNS = 4;
	private static final int NUMBER_ROWS = 3;
	private static final int NUMBER_KEYS = 10;

	// Per theme: keypad background, key, function key, pressed key, label.
	private static final int[][] THEME_COLORS = {
			{ 0xFFD5D8DC, 0xFFFFFFFF, 0xFFB7BCC2, 0xFF9AA0A6, 0xFF000000 },
			{ 0xFF202124, 0xFF3C4043, 0xFF2D2F31, 0xFF5F6368, 0xFFFFFFFF },
			{ 0xFFE8F0FE, 0xFFFFFFFF, 0xFFAECBFA, 0xFF8AB4F8, 0xFF174EA6 } };

	public int keyPadType;
	// Every key by its place: the character places row by row, then the function keys.
	public KeyButton[] keys;
	// The keys in place order, blank places as ' ': given back to createKeypad it lays the keys out again the same way.
	public StringBuffer keyLayout;
	public Point displaySize = new Point();

	private final KeypadOptions options;
	private final boolean fixedLayout;
	private final int[] colors;
	private final SecureRandom random = new SecureRandom();
	private final List<KeyButton> places = new ArrayList<KeyButton>();
	private IKeypadActionListener listener;
	private KeyButton spaceKey;
	private float scaleRate;

	KeypadView(Context context, int theme, int keyPadType, KeypadOptions options, boolean fixedLayout,
			StringBuffer layout) {
		super(context);
		if (TransKeyActivity.keyCodes(keyPadType) == null) {
			throw new IllegalArgumentException("Unsupported keypad type " + keyPadType);
		}
		if (initStatus != STATUS_READY) {
			initStatus = STATUS_BUILDING;
		}
		this.keyPadType = keyPadType;
		this.options = options;
		this.fixedLayout = fixedLayout;
		this.colors = THEME_COLORS[theme >= 0 && theme < THEME_COLORS.length ? theme : 0];

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		displaySize.set(metrics.widthPixels, metrics.heightPixels);
		// Key images are made for a 480-pixel wide portrait screen (800 in landscape).
		scaleRate = displaySize.x / (displaySize.x <= displaySize.y ? 480f : 800f);

		setOrientation(VERTICAL);
		setBackgroundColor(colors[0]);
		int padding = dp(3);
		setPadding(padding, padding, padding, padding);
		if (keyPadType == TransKeyCtrl.KEYPAD_TYPE_NUMBER) {
			createNumberKeys();
		} else {
			createLetterKeys();
		}
		placeKeys(layout);
		initStatus = STATUS_READY;
	}

	public void setKeypadActionListener(IKeypadActionListener listener) {
		this.listener = listener;
	}

	/** Places the keys among new random blanks (in place when the layout is fixed). */
	public void reArrangeKey() {
		placeKeys(fixedLayout ? keyLayout : null);
	}

	/** Scale of the key images on this screen. */
	public float getScaleRate() {
		return scaleRate;
	}

	/** The space key, or null on the number keypad. */
	public KeyButton getSpaceKey() {
		return spaceKey;
	}

	/** Shows the host app's images of these names on the key (the pressed one while it is pressed), when they exist. */
	public void setKeyImage(KeyButton key, String normalImage, String pressedImage) {
		Drawable normal = drawable(normalImage);
		if (key == null || normal == null) {
			return;
		}
		StateListDrawable states = new StateListDrawable();
		Drawable pressed = drawable(pressedImage);
		if (pressed != null) {
			states.addState(new int[] { android.R.attr.state_pressed }, pressed);
		}
		states.addState(new int[0], normal);
		key.setImageDrawable(states);
		key.imageName = normalImage;
	}

	@Override
	public void onClick(View view) {
		if (listener != null && view instanceof KeyButton) {
			listener.onKey((KeyButton) view);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (listener == null || options.disableButtonEffect || !(view instanceof KeyButton)) {
			return false;
		}
		KeyButton key = (KeyButton) view;
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && key.keyCode >= 0) {
			listener.onDrawPopup(key);
		} else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			listener.onDrawPopup(null);
		}
		return false;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Records where each key is inside the keypad.
		for (int i = 0; i < keys.length; i++) {
			KeyButton key = keys[i];
			View row = (View) key.getParent();
			key.setKeyInfo(i, row.getLeft() + key.getLeft(), row.getTop() + key.getTop(), key.getWidth(),
					key.getHeight(), key.rowIndex, key.columnIndex, key.imageName);
		}
	}

	private void createLetterKeys() {
		keys = new KeyButton[SHIFT_SLOT + 1 + ROW_SLOTS[3] + 1 + 4];
		int slot = 0;
		for (int row = 0; row < 3; row++) {
			LinearLayout rowView = newRow(48);
			for (int column = 0; column < COLUMNS; column++) {
				places.add(addKey(rowView, slot++, KEY_BLANK, row, column, 1f, null, null));
			}
		}
		LinearLayout fourth = newRow(48);
		addKey(fourth, slot++, KEY_SHIFT, 3, 0, 1.5f, "\u21E7", "Shift");
		for (int column = 1; column <= ROW_SLOTS[3]; column++) {
			places.add(addKey(fourth, slot++, KEY_BLANK, 3, column, 1f, null, null));
		}
		addKey(fourth, slot++, KEY_BACKSPACE, 3, ROW_SLOTS[3] + 1, 1.5f, "\u232B", "지우기");

		LinearLayout bottom = newRow(48);
		boolean symbols = keyPadType == 7 || keyPadType == 8;
		String b1 = options.useB1Key ? (symbols ? "abc" : "!#1") : "재배열";
		addKey(bottom, slot++, KEY_B1, 4, 0, 1.5f, b1, options.useB1Key ? (symbols ? "영문" : "특수문자") : "재배열");
		if (keyPadType == 9) {
			addKey(bottom, slot++, KEY_B3, 4, 1, 1.5f, "ABC", "이전 자판");
		} else {
			addKey(bottom, slot++, KEY_B2, 4, 1, 1.5f, "한글", "한글");
		}
		spaceKey = addKey(bottom, slot++, KEY_SPACE, 4, 2, 5f, "\u2423", "띄어쓰기");
		addKey(bottom, slot, KEY_DONE, 4, 3, 3f, "완료", "입력 완료");
	}

	private void createNumberKeys() {
		boolean cancel = options.useNumpadCancelButton;
		keys = new KeyButton[NUMBER_COLUMNS * NUMBER_ROWS + (cancel ? 3 : 2)];
		int slot = 0;
		for (int row = 0; row < NUMBER_ROWS; row++) {
			LinearLayout rowView = newRow(56);
			for (int column = 0; column < NUMBER_COLUMNS; column++) {
				places.add(addKey(rowView, slot++, KEY_BLANK, row, column, 1f, null, null));
			}
		}
		LinearLayout bottom = newRow(56);
		addKey(bottom, slot++, KEY_BACKSPACE, NUMBER_ROWS, 0, cancel ? 1f : 2f, "\u232B", "지우기");
		if (cancel) {
			addKey(bottom, slot++, KEY_CANCEL, NUMBER_ROWS, 1, 1f, "취소", "취소");
		}
		addKey(bottom, slot, KEY_DONE, NUMBER_ROWS, cancel ? 2 : 1, 2f, "완료", "입력 완료");
	}

	/**
	 * Puts the keypad's character keys in the places: at the blanks of layout when it fits, else among
	 * new blanks, at random or (fixed layout) at the ends of the rows.
	 */
	private void placeKeys(StringBuffer layout) {
		int[] codes = TransKeyActivity.keyCodes(keyPadType);
		List<Integer> characters = new ArrayList<Integer>();
		for (int i = 0; i < codes.length; i++) {
			if (TransKeyCipher.DEC_WORD(codes[i]) != ' ') {
				characters.add(i);
			}
		}
		boolean number = keyPadType == TransKeyCtrl.KEYPAD_TYPE_NUMBER;
		int[] groupPlaces = number ? new int[] { NUMBER_COLUMNS * NUMBER_ROWS } : ROW_SLOTS;
		int[] groupKeys = number ? new int[] { NUMBER_KEYS } : ROW_KEYS;
		boolean reuse = layout != null && layout.length() == places.size() && blankCount(layout) == places.size()
				- Math.min(characters.size(), sum(groupKeys));

		StringBuffer sequence = new StringBuffer(places.size());
		int next = 0;
		int first = 0;
		for (int group = 0; group < groupPlaces.length; group++) {
			int count = groupPlaces[group];
			int keysHere = Math.min(groupKeys[group], characters.size() - next);
			boolean[] blank = new boolean[count];
			if (reuse) {
				for (int i = 0; i < count; i++) {
					blank[i] = layout.charAt(first + i) == ' ';
				}
			} else {
				for (int i = keysHere; i < count; i++) {
					blank[i] = true;
				}
				if (!fixedLayout) {
					for (int i = count - 1; i > 0; i--) {
						int j = random.nextInt(i + 1);
						boolean swap = blank[i];
						blank[i] = blank[j];
						blank[j] = swap;
					}
				}
			}
			for (int i = 0; i < count; i++) {
				KeyButton key = places.get(first + i);
				if (blank[i] || next >= characters.size()) {
					setPlace(key, KEY_BLANK, codes);
					sequence.append(' ');
				} else {
					int index = characters.get(next++);
					setPlace(key, index, codes);
					sequence.append((char) codes[index]);
				}
			}
			first += count;
		}
		keyLayout = sequence;
	}

	private void setPlace(KeyButton key, int index, int[] codes) {
		key.keyCode = index;
		key.setImageDrawable(null);
		key.imageName = null;
		if (index == KEY_BLANK) {
			key.setLabel("", colors[4]);
			key.setContentDescription(options.talkBack ? "빈 키" : "");
			return;
		}
		String label = String.valueOf((char) TransKeyCipher.DEC_WORD(codes[index]));
		key.setLabel(label, colors[4]);
		key.setContentDescription(options.talkBack ? label : "");
		setKeyImage(key, ITranskeyCommon.getKeyImageName(keyPadType, index), null);
	}

	private KeyButton addKey(LinearLayout row, int slot, int keyCode, int rowIndex, int column, float weight,
			String label, String description) {
		KeyButton key = new KeyButton(getContext(), keyCode);
		boolean function = keyCode != KEY_BLANK && keyCode < 0;
		key.setBackground(keyBackground(function ? colors[2] : colors[1]));
		key.setKeyInfo(slot, 0, 0, 0, 0, rowIndex, column, null);
		if (label != null) {
			key.setLabel(label, colors[4]);
		}
		key.setContentDescription(description != null ? description : "");
		key.setSoundEffectsEnabled(false);
		key.setFocusable(false);
		key.setOnClickListener(this);
		key.setOnTouchListener(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
		int margin = dp(2);
		params.setMargins(margin, margin, margin, margin);
		row.addView(key, params);
		keys[slot] = key;
		return key;
	}

	private LinearLayout newRow(int heightDp) {
		LinearLayout row = new LinearLayout(getContext());
		row.setOrientation(HORIZONTAL);
		addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(heightDp)));
		return row;
	}

	private StateListDrawable keyBackground(int color) {
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, rounded(colors[3]));
		states.addState(new int[0], rounded(color));
		return states;
	}

	private GradientDrawable rounded(int color) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(color);
		shape.setCornerRadius(dp(5));
		return shape;
	}

	private Drawable drawable(String name) {
		if (name == null || name.isEmpty()) {
			return null;
		}
		int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
		try {
			return id != 0 ? getContext().getDrawable(id) : null;
		} catch (Resources.NotFoundException e) {
			// A name made only of digits is taken as a resource id.
			return null;
		}
	}

	private int dp(float value) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics()));
	}

	private static int blankCount(StringBuffer layout) {
		int count = 0;
		for (int i = 0; i < layout.length(); i++) {
			if (layout.charAt(i) == ' ') {
				count++;
			}
		}
		return count;
	}

	private static int sum(int[] values) {
		int total = 0;
		for (int value : values) {
			total += value;
		}
		return total;
	}
}
