package com.quarira.transkey.pattern.zhanghai;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 by 3 grid of dots on which a pattern is drawn with one finger. The dots passed over are added in
 * order (a dot skipped between two others in a line is added too) and reported to the OnPatternListener:
 * start, each added dot, the finished pattern when the finger lifts, and clearing.
 */
public class PatternView extends View {
	public static final int SIZE = 3;

	private static final int WRONG_COLOR = 0xFFE53935;

	// Each added dot is announced to the screen reader.
	protected boolean talkBack;
	protected int patternColor = Color.GRAY;
	protected int patternActiveColor = 0xFF1E88E5;
	protected int lineColor = 0xFF1E88E5;
	protected int currentLineColor = lineColor;

	private final List<PatternCell> pattern = new ArrayList<PatternCell>();
	private final boolean[][] selected = new boolean[SIZE][SIZE];
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private OnPatternListener listener;
	private PatternDisplayMode displayMode = PatternDisplayMode.CORRECT;
	private boolean inStealthMode;
	private boolean inProgress;
	private float dotSizeRatio = 0.12f;
	private float lineSizeRatio = 0.04f;
	private float touchX = -1;
	private float touchY = -1;

	public PatternView(Context context) {
		this(context, null);
	}

	public PatternView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PatternView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		setClickable(true);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void setDisplayMode(PatternDisplayMode mode) {
		displayMode = mode;
		currentLineColor = mode == PatternDisplayMode.WRONG ? WRONG_COLOR : lineColor;
		invalidate();
	}

	/** Hides the drawn pattern: neither the line nor the chosen dots are shown. */
	public void setInStealthMode(boolean enabled) {
		inStealthMode = enabled;
		invalidate();
	}

	/** Dot radius as a part of a cell's size. */
	public void setDotSizeRatio(float ratio) {
		if (ratio > 0) {
			dotSizeRatio = ratio;
			invalidate();
		}
	}

	/** Line width as a part of a cell's size. */
	public void setLineSizeRatio(float ratio) {
		if (ratio > 0) {
			lineSizeRatio = ratio;
			invalidate();
		}
	}

	public void clearPattern() {
		resetPattern();
		if (listener != null) {
			listener.onPatternCleared();
		}
	}

	protected void addCellToPattern(PatternCell cell) {
		selected[cell.row][cell.column] = true;
		pattern.add(cell);
		if (talkBack) {
			announceForAccessibility("점 " + pattern.size() + "개 연결됨");
		}
		if (listener != null) {
			listener.onPatternCellAdded(new ArrayList<PatternCell>(pattern));
		}
	}

	/** The finger lifted: a pattern drawn so far is reported as finished. */
	protected void handleActionUp() {
		if (!pattern.isEmpty()) {
			inProgress = false;
			if (listener != null) {
				listener.onPatternDetected(new ArrayList<PatternCell>(pattern));
			}
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				resetPattern();
				touchX = event.getX();
				touchY = event.getY();
				if (detectAndAddHit(touchX, touchY)) {
					invalidate();
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < event.getHistorySize(); i++) {
					detectAndAddHit(event.getHistoricalX(i), event.getHistoricalY(i));
				}
				touchX = event.getX();
				touchY = event.getY();
				detectAndAddHit(touchX, touchY);
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
				handleActionUp();
				return true;
			case MotionEvent.ACTION_CANCEL:
				if (inProgress) {
					clearPattern();
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		int side = Math.min(width, height);
		setMeasuredDimension(side, side);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = cellSize();
		boolean showPath = !inStealthMode || displayMode == PatternDisplayMode.WRONG;

		if (showPath && !pattern.isEmpty()) {
			path.rewind();
			for (int i = 0; i < pattern.size(); i++) {
				PatternCell c = pattern.get(i);
				if (i == 0) {
					path.moveTo(centerX(c.column), centerY(c.row));
				} else {
					path.lineTo(centerX(c.column), centerY(c.row));
				}
			}
			if (inProgress) {
				path.lineTo(touchX, touchY);
			}
			linePaint.setColor(currentLineColor);
			linePaint.setStrokeWidth(cell * lineSizeRatio);
			canvas.drawPath(path, linePaint);
		}

		float radius = cell * dotSizeRatio;
		for (int row = 0; row < SIZE; row++) {
			for (int column = 0; column < SIZE; column++) {
				boolean on = showPath && selected[row][column];
				dotPaint.setColor(!on ? patternColor
						: displayMode == PatternDisplayMode.WRONG ? WRONG_COLOR : patternActiveColor);
				canvas.drawCircle(centerX(column), centerY(row), on ? radius * 1.3f : radius, dotPaint);
			}
		}
	}

	private void resetPattern() {
		pattern.clear();
		for (boolean[] row : selected) {
			java.util.Arrays.fill(row, false);
		}
		inProgress = false;
		displayMode = PatternDisplayMode.CORRECT;
		currentLineColor = lineColor;
		invalidate();
	}

	/** Adds the dot under the point (and one skipped on the way to it); true when one was added. */
	private boolean detectAndAddHit(float x, float y) {
		PatternCell hit = cellAt(x, y);
		if (hit == null || selected[hit.row][hit.column]) {
			return false;
		}
		if (!pattern.isEmpty()) {
			PatternCell last = pattern.get(pattern.size() - 1);
			int rowStep = hit.row - last.row;
			int columnStep = hit.column - last.column;
			if (Math.abs(rowStep) != 1 && Math.abs(columnStep) != 1) {
				int middleRow = last.row + rowStep / 2;
				int middleColumn = last.column + columnStep / 2;
				if (!selected[middleRow][middleColumn]) {
					addCellToPattern(new PatternCell(middleRow, middleColumn));
				}
			}
		} else {
			inProgress = true;
			if (listener != null) {
				listener.onPatternStart();
			}
		}
		addCellToPattern(hit);
		return true;
	}

	private PatternCell cellAt(float x, float y) {
		float cell = cellSize();
		float hitRadius = cell * 0.35f;
		for (int row = 0; row < SIZE; row++) {
			for (int column = 0; column < SIZE; column++) {
				float dx = x - centerX(column);
				float dy = y - centerY(row);
				if (dx * dx + dy * dy <= hitRadius * hitRadius) {
					return new PatternCell(row, column);
				}
			}
		}
		return null;
	}

	private float cellSize() {
		return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
	}

	private float centerX(int column) {
		return getPaddingLeft() + cellSize() * (column + 0.5f);
	}

	private float centerY(int row) {
		return getPaddingTop() + cellSize() * (row + 0.5f);
	}
}
