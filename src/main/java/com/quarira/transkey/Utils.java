package com.quarira.transkey;

import java.util.Arrays;
import java.util.Map;

/**
 * Small helpers shared by the keypad classes.
 */
public final class Utils {
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	private Utils() {
	}

	/** Lower-case hex text of the bytes, two characters each. */
	public static String byteArrayToHex(byte[] bytes) {
		char[] text = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			text[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
			text[i * 2 + 1] = HEX[bytes[i] & 0x0F];
		}
		return new String(text);
	}

	/** The map's entries in its order, each as {key, value}: the form of the keypads' bottom-row tables. */
	public static int[][] convertMapToArray(Map<Integer, Integer> map) {
		int[][] rows = new int[map.size()][];
		int i = 0;
		for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
			rows[i++] = new int[] { entry.getKey(), entry.getValue() };
		}
		return rows;
	}

	public static byte[] copyOfRange(byte[] bytes, int from, int to) {
		return Arrays.copyOfRange(bytes, from, to);
	}
}
