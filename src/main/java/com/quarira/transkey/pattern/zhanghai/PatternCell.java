package com.quarira.transkey.pattern.zhanghai;

/**
 * A dot of the pattern grid.
 */
public class PatternCell {
	public final int row;
	public final int column;
	// row * PatternView.SIZE + column
	public final int index;

	public PatternCell(int row, int column) {
		this.row = row;
		this.column = column;
		this.index = row * PatternView.SIZE + column;
	}

	@Override
	public String toString() {
		return "(row=" + row + ", column=" + column + ")";
	}
}
