package com.quarira.transkey;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Names and identifiers that the keypad views share.
 */
public interface ITranskeyCommon {
	/**
	 * The image name of a key of a keypad type, as TransKeyView.DisplayImage names the image of a typed key
	 * (TransKeyView.KEY_PRE_STRING_INPUT prefixes): letters by their place in the alphabet, digits and the
	 * second symbol row by key index, the other symbols by their symbol number. The space key (-4) is the
	 * last key of the lower-case table.
	 */
	static String getKeyImageName(int keypadType, int keyCode) {
		int type = keypadType;
		int index = keyCode;
		if (keyCode == -4) {
			type = 5;
			index = TransKeyActivity.lowerKeyCodes.length - 1;
		}
		int[] codes = TransKeyActivity.keyCodes(type);
		if (codes == null || index < 0 || index >= codes.length) {
			return null;
		}
		char ch = (char) TransKeyCipher.DEC_WORD(codes[index]);
		String[] prefixes = TransKeyView.KEY_PRE_STRING_INPUT;
		if (Character.isLowerCase(ch)) {
			return prefixes[0] + (ch - 'a');
		}
		if (Character.isUpperCase(ch)) {
			return prefixes[1] + (ch - 'A');
		}
		if (Character.isDigit(ch)) {
			return prefixes[2] + index;
		}
		if (Character.isWhitespace(ch)) {
			return prefixes[4];
		}
		if (index >= 10 && index < 21) {
			return prefixes[2] + index;
		}
		return prefixes[3] + (index >= 21 ? index - 11 : index);
	}

	/**
	 * An identifier of this app on this device: SHA-256 of the device's ANDROID_ID and the package name, in
	 * hex; an app that gets no ANDROID_ID keeps a random one in its preferences.
	 */
	static String getUniqueID(Context context) {
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (deviceId == null || deviceId.isEmpty()) {
			SharedPreferences prefs = context.getSharedPreferences("transkey", Context.MODE_PRIVATE);
			deviceId = prefs.getString("unique_id", null);
			if (deviceId == null) {
				deviceId = UUID.randomUUID().toString();
				prefs.edit().putString("unique_id", deviceId).apply();
			}
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hash = digest.digest((deviceId + context.getPackageName()).getBytes(StandardCharsets.UTF_8));
			return Utils.byteArrayToHex(hash);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("SHA-256", e);
		}
	}
}
