package com.quarira.transkey;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads TranskeyParams back in the order TranskeyParams.writeToParcel writes them.
 */
class TranskeyParamsCreator implements Parcelable.Creator<TranskeyParams> {
	@Override
	public TranskeyParams createFromParcel(Parcel in) {
		TranskeyParams params = new TranskeyParams();
		params.keypadType = in.readInt();
		params.inputType = in.readInt();
		params.nameLabel = in.readString();
		params.inputMaxLength = in.readInt();
		params.inputMinLength = in.readInt();
		params.disableSymbol = readBoolean(in);
		params.disableSpace = readBoolean(in);
		params.disableSymbolMessage = in.readString();
		params.hint = in.readString();
		params.maxLengthMessage = in.readString();
		params.minLengthMessage = in.readString();
		params.cancelBtnOption = in.readInt();
		params.completeBtnOption = in.readInt();
		params.popupTitle = in.readString();
		params.useRandomNumpad = readBoolean(in);
		return params;
	}

	@Override
	public TranskeyParams[] newArray(int size) {
		return new TranskeyParams[size];
	}

	// A boolean written as a one-element boolean array.
	static boolean readBoolean(Parcel in) {
		boolean[] value = in.createBooleanArray();
		return value != null && value.length > 0 && value[0];
	}
}
