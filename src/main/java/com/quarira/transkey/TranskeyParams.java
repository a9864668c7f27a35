/*
 * Holds keypad launch options with their defaults and sends them through a Parcel in a fixed
 * order. TranskeyParamsCreator must read them back in that same order.
 */
package com.quarira.transkey;

import android.os.Parcel;
import android.os.Parcelable;

public class TranskeyParams implements Parcelable {
	public int keypadType = 5; 			 // 키패드 버튼 배치 종류
	public int inputType = 0;  			 // 키패드 입력 보안 타입
	public int inputMaxLength = 16;
	public int inputMinLength = 0;
	
	public boolean disableSymbol = false;
	public boolean disableSpace = false;

	public int cancelBtnOption = 0;
	public int completeBtnOption = 0;

	public String nameLabel;
	public String hint;
	public String disableSymbolMessage;
	public String popupTitle;
	public String maxLengthMessage;
	public String minLengthMessage;
	public boolean useRandomNumpad = false; 	//숫자키패드만 사용하는 경우 키패드 랜덤 기본값 false
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(keypadType);
		dest.writeInt(inputType);
		// nameLabel goes third, ahead of the length limits, which is not its declaration position;
		// readers follow this order.
		dest.writeString(nameLabel);
		dest.writeInt(inputMaxLength);
		dest.writeInt(inputMinLength);
		// Booleans are sent as one-element arrays.
		dest.writeBooleanArray(new boolean[] { disableSymbol });
		dest.writeBooleanArray(new boolean[] { disableSpace });
		dest.writeString(disableSymbolMessage);
		dest.writeString(hint);
		dest.writeString(maxLengthMessage);
		dest.writeString(minLengthMessage);
		dest.writeInt(cancelBtnOption);
		dest.writeInt(completeBtnOption);
		dest.writeString(popupTitle);
		dest.writeBooleanArray(new boolean[] { useRandomNumpad });
	}

	/**
	 * The public CREATOR field that Android requires to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<TranskeyParams> CREATOR = new TranskeyParamsCreator();
}
