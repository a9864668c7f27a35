/*
 * Carries keypad layout, text and display options across an Android Parcel, writing every field in
 * a fixed order. Booleans are written as one-element arrays, so TransKeyViewDataParcelCreator must
 * read the same types back in the same sequence.
 */
package com.quarira.transkey;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable keypad configuration and state.
 */
public class TransKeyViewDataParcel
  implements Parcelable
{
  int              keypadMode;   
  int              keypadWidth;
  int              columnCount;
  int              maxInputLength;
  String           titleText;
  /**
   * A two-slot array written whole with writeStringArray.
   */
  String[]         labelArray = new String[2];
  String           label = "";
  /**
   * Written with writeByteArray, which also accepts null.
   */
  byte[]           encryptedBytes;
  int              buttonCount;
  int              rowCount;
  int              theme;
  boolean          shuffleKeys;
  boolean          showCursor;
  boolean          vibrateOnTouch;
  String           hintText;
  String           secondHint          = "";
  String           dummyValue          = "";
  int              textSize;
  int              pageIndex           = 0;
  int              marginPx            = 0;
  int              gravity             = 0;
  int              visibleRows         = 0;
  boolean          enableAnimation     = false;
  boolean          fullscreen          = false;
  String           bannerText          = "";
  int              timeoutSeconds            = 0;
  boolean          allowNumeric        = false;
  int              padding             = 0;
  int              orientation         = 0;
  boolean          enableSound         = false;
  boolean          secureEntry         = false;
  boolean          clearOnError        = false;
  boolean          closeOnComplete     = false;
  int              buttonStyle         = 0;
  String           resultText;
  boolean          hideKeys            = false;
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) 
  {
    // The write order is the wire format; any field added, removed or moved here must be changed
    // the same way in the creator's read code.
    parcel.writeInt(keypadMode);
    parcel.writeInt(keypadWidth);
    parcel.writeInt(columnCount);
    parcel.writeInt(maxInputLength);
    parcel.writeString(titleText);
    parcel.writeStringArray(labelArray);
    parcel.writeString(label);
    parcel.writeByteArray(encryptedBytes);
    parcel.writeInt(buttonCount);
    parcel.writeInt(rowCount);
    parcel.writeInt(theme);
    // Each boolean travels as a one-element boolean array, so the reader must read an array and
    // take element 0.
    parcel.writeBooleanArray(new boolean[] { shuffleKeys });
    parcel.writeBooleanArray(new boolean[] { showCursor });
    parcel.writeBooleanArray(new boolean[] { vibrateOnTouch });
    parcel.writeString(hintText);
    parcel.writeString(secondHint);
    parcel.writeString(dummyValue);
    parcel.writeInt(textSize);
    parcel.writeInt(pageIndex);
    parcel.writeInt(marginPx);
    parcel.writeInt(gravity);
    parcel.writeInt(visibleRows);
    parcel.writeBooleanArray(new boolean[] { enableAnimation });
    parcel.writeBooleanArray(new boolean[] { fullscreen });
    parcel.writeString(bannerText);
    parcel.writeInt(timeoutSeconds);
    parcel.writeBooleanArray(new boolean[] { allowNumeric });
    parcel.writeInt(padding);
    parcel.writeInt(orientation);
    parcel.writeBooleanArray(new boolean[] { enableSound });
    parcel.writeBooleanArray(new boolean[] { secureEntry });
    parcel.writeBooleanArray(new boolean[] { clearOnError });
    // buttonStyle is written before closeOnComplete, which is the opposite of their declaration
    // order; the reader must follow this write order.
    parcel.writeInt(buttonStyle);
    parcel.writeBooleanArray(new boolean[] { closeOnComplete });
    parcel.writeString(resultText);
    parcel.writeBooleanArray(new boolean[] { hideKeys });
  }
  
  /**
   * Android looks up this field by name to rebuild instances.
   */
  public static final Parcelable.Creator<TransKeyViewDataParcel> CREATOR = new TransKeyViewDataParcelCreator();
}
