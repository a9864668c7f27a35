/*
 * Lazily created singleton that logs elapsed seconds through DebugLog.logInfo. tick records the
 * first and the latest times. logElapsed logs the gap since the last tick and, for one particular
 * label, the total since the first.
 */
package com.quarira.transkey.util;

import com.quarira.transkey.crypto2.Sha1;
import com.quarira.transkey.pattern.zhanghai.pa;

public class ElapsedTimer {
	private static ElapsedTimer instance = null;
	private static String tag = "";
	private long lastTime = 0;
	private long firstTime;
	private long now;

	public void logElapsed(String s) {

		now = System.currentTimeMillis();
		DebugLog.logInfo(tag, Sha1.xorDecode("") + ((now - lastTime) / 1000.0)
				+ pa.L("") + s);
		// Without a prior tick, lastTime is 0, so the gap is counted from the epoch and lastTime
		// stays 0.
		if (lastTime != 0)
			lastTime = now;

		if (s.equals(Sha1.xorDecode(""))){
			DebugLog.logInfo(tag,
					pa.L("") + ((now - firstTime) / 1000.0)
							+ Sha1.xorDecode(""));
		}
	}

	private ElapsedTimer() {

	}

	public void tick() {
		if (lastTime == 0) {
			DebugLog.logInfo(tag,
					pa.L(""));
			firstTime = System.currentTimeMillis();
		}
		lastTime = System.currentTimeMillis();
	}

	public static ElapsedTimer getInstance() {
		if (instance == null) {
			instance = new ElapsedTimer();
		}
		return instance;
	}
}
