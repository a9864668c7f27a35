package com.quarira.transkey.pattern.zhanghai;

import java.util.List;

/**
 * Follows the drawing of a pattern on PatternView.
 */
public interface OnPatternListener {
	void onPatternStart();

	void onPatternCleared();

	void onPatternCellAdded(List<PatternCell> pattern);

	void onPatternDetected(List<PatternCell> pattern);
}
