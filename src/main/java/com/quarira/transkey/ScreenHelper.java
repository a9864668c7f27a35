package com.quarira.transkey;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size and density, as the keypads scale their keys from them.
 */
public class ScreenHelper {
	// Height left to the app below the status bar, in pixels.
	public int layoutHeight;
	// Diagonal of the screen in whole inches.
	public int sizeLevel;

	private Context context;
	private int width;
	private int height;
	private float density;
	private int densityDpi;
	private int dpi;
	private int smallestWidthDp;

	public void init(Context context) {
		this.context = context;
		load();
	}

	/** Reads the screen again (after a rotation, for instance). */
	public void load() {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		Configuration configuration = resources.getConfiguration();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		density = metrics.density;
		densityDpi = metrics.densityDpi;
		dpi = Math.round(metrics.xdpi);
		smallestWidthDp = configuration.smallestScreenWidthDp;

		int statusBar = 0;
		int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
		if (statusBarId > 0) {
			statusBar = resources.getDimensionPixelSize(statusBarId);
		}
		layoutHeight = height - statusBar;

		float xInches = metrics.xdpi > 0 ? width / metrics.xdpi : 0;
		float yInches = metrics.ydpi > 0 ? height / metrics.ydpi : 0;
		sizeLevel = (int) Math.sqrt(xInches * xInches + yInches * yInches);
	}

	/** The density bucket of the screen (160 = mdpi). */
	public float getDensity() {
		return densityDpi;
	}

	/** The screen's physical dots per inch. */
	public int getDpi() {
		return dpi;
	}

	/** Pixels per density-independent pixel. */
	public float getScale() {
		return density;
	}

	public int getWidth() {
		return width;
	}

	public int getScreenHeight() {
		return height;
	}

	public boolean isPortrait() {
		return height >= width;
	}

	/** A screen at least 600dp wide on its shorter side. */
	public boolean isTablet() {
		return smallestWidthDp >= 600;
	}
}
