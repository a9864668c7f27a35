package com.quarira.transkey;

/**
 * Receives the keys of a keypad view.
 */
public interface IKeypadActionListener {
	/** A key was pressed and released. */
	void onKey(KeyButton key);

	/** A key went down: its enlarged image may be shown above it; null when the touch left the keypad. */
	void onDrawPopup(KeyButton key);
}
