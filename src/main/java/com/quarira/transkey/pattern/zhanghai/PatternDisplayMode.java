package com.quarira.transkey.pattern.zhanghai;

/**
 * How PatternView shows the drawn pattern.
 */
public enum PatternDisplayMode {
	// As drawn.
	CORRECT,
	// Marked as rejected.
	WRONG
}
