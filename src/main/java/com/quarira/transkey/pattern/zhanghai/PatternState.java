package com.quarira.transkey.pattern.zhanghai;

/**
 * What BasePatternActivity tells the user about the pattern just drawn.
 */
public enum PatternState {
	// Fewer dots than the pattern needs.
	TOO_SHORT
}
