package com.quarira.transkey;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads TranskeyResultData back in the order TranskeyResultData.writeToParcel writes them.
 */
class TranskeyResultDataCreator implements Parcelable.Creator<TranskeyResultData> {
	@Override
	public TranskeyResultData createFromParcel(Parcel in) {
		TranskeyResultData data = new TranskeyResultData();
		data.cipherData = in.readString();
		data.cipherDataEx = in.readString();
		data.cipherDataExWithPadding = in.readString();
		data.cipherDataPBKDF = in.readString();
		data.dummyData = in.readString();
		data.secureKey = in.createByteArray();
		data.dataLength = in.readInt();
		data.secureData = in.readString();
		data.secureDataEx = in.readString();
		data.errorMessage = in.readString();
		data.error = in.readInt();
		data.resultCode = in.readInt();
		return data;
	}

	@Override
	public TranskeyResultData[] newArray(int size) {
		return new TranskeyResultData[size];
	}
}
