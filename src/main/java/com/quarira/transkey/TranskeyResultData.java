/*
 * Carries keypad results (cipher strings, key bytes, length and error codes) across a Parcel. The
 * fields are written in declaration order, and TranskeyResultDataCreator must read them back
 * identically.
 */
package com.quarira.transkey;

import android.os.Parcel;
import android.os.Parcelable;

public class TranskeyResultData implements Parcelable {
	public String cipherData;
	public String cipherDataEx;
	public String cipherDataExWithPadding;
	public String cipherDataPBKDF;
	public String dummyData;
	public byte[] secureKey;
	public int dataLength;
	public String secureData;
	public String secureDataEx;
	public String errorMessage;
	public int error;
	public int resultCode;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cipherData);
		dest.writeString(cipherDataEx);
		dest.writeString(cipherDataExWithPadding);
		dest.writeString(cipherDataPBKDF);
		dest.writeString(dummyData);
		// Written with writeByteArray, so a null key is carried across too.
		dest.writeByteArray(secureKey);
		dest.writeInt(dataLength);
		dest.writeString(secureData);
		dest.writeString(secureDataEx);
		dest.writeString(errorMessage);
		dest.writeInt(error);
		dest.writeInt(resultCode);
	}

	/**
	 * The creator Android looks up to rebuild results.
	 */
	public static final Parcelable.Creator<TranskeyResultData> CREATOR = new TranskeyResultDataCreator();
}
