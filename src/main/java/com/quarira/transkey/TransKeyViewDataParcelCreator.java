package com.quarira.transkey;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads TransKeyViewDataParcel back in the order TransKeyViewDataParcel.writeToParcel writes it.
 */
class TransKeyViewDataParcelCreator implements Parcelable.Creator<TransKeyViewDataParcel> {
	@Override
	public TransKeyViewDataParcel createFromParcel(Parcel in) {
		TransKeyViewDataParcel data = new TransKeyViewDataParcel();
		data.keypadMode = in.readInt();
		data.keypadWidth = in.readInt();
		data.columnCount = in.readInt();
		data.maxInputLength = in.readInt();
		data.titleText = in.readString();
		data.labelArray = in.createStringArray();
		data.label = in.readString();
		data.encryptedBytes = in.createByteArray();
		data.buttonCount = in.readInt();
		data.rowCount = in.readInt();
		data.theme = in.readInt();
		data.shuffleKeys = TranskeyParamsCreator.readBoolean(in);
		data.showCursor = TranskeyParamsCreator.readBoolean(in);
		data.vibrateOnTouch = TranskeyParamsCreator.readBoolean(in);
		data.hintText = in.readString();
		data.secondHint = in.readString();
		data.dummyValue = in.readString();
		data.textSize = in.readInt();
		data.pageIndex = in.readInt();
		data.marginPx = in.readInt();
		data.gravity = in.readInt();
		data.visibleRows = in.readInt();
		data.enableAnimation = TranskeyParamsCreator.readBoolean(in);
		data.fullscreen = TranskeyParamsCreator.readBoolean(in);
		data.bannerText = in.readString();
		data.timeoutSeconds = in.readInt();
		data.allowNumeric = TranskeyParamsCreator.readBoolean(in);
		data.padding = in.readInt();
		data.orientation = in.readInt();
		data.enableSound = TranskeyParamsCreator.readBoolean(in);
		data.secureEntry = TranskeyParamsCreator.readBoolean(in);
		data.clearOnError = TranskeyParamsCreator.readBoolean(in);
		data.buttonStyle = in.readInt();
		data.closeOnComplete = TranskeyParamsCreator.readBoolean(in);
		data.resultText = in.readString();
		data.hideKeys = TranskeyParamsCreator.readBoolean(in);
		return data;
	}

	@Override
	public TransKeyViewDataParcel[] newArray(int size) {
		return new TransKeyViewDataParcel[size];
	}
}
