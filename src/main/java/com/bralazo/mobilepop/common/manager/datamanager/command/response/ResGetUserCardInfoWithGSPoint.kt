/*
 * Holds a response record of card and point data: a card flag, card number, point counts, image
 * URL, user name, pay history and balance. Assigning cardNo first passes the value and a decoded
 * tag to ReflectiveCallDispatcher.dispatch, then stores it.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import java.util.ArrayList

import unnamed.Constants
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder

class ResGetUserCardInfoWithGSPoint : Constants() {
    var isUserCard: Boolean = false
    var cardNo: String = StringDecoder.decode(byteArrayOf(), -1448472889, -1202443754, 799218338, false)
        set(value) {
            // Hands the new card number and a tag to the dispatcher before storing it
            val tag = StringDecoder.decodeKeyed(-1634705825, -229005016, byteArrayOf(3, -36, 92, -87, 18, -112, 7), 1566928575, false)
            val callId = ReflectiveCallDispatcher.cardNoCallId
            // The array length is 2 when the parsed decoded number exceeds 1, otherwise 1.
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decodeNumber(1467280712, 994397598, 276370293, byteArrayOf(-45), false)) > 1) 2 else 1
            )
            // The value's slot is index 1 when its parsed number exceeds 1, else 0.
            args[if (Integer.parseInt(StringDecoder.decodeShort(byteArrayOf(-53), -1271892314, -820523047, false)) > 1) 1 else 0] = value
            // The tag's slot is index 1 when its parsed number exceeds 0, else 0.
            args[if (Integer.parseInt(StringDecoder.decodeNumber(-608566915, -896766580, -185822493, byteArrayOf(-43), false)) > 0) 1 else 0] = tag
            ReflectiveCallDispatcher.dispatch(null, callId, args)
            // Stored only after dispatch returns, so if dispatch throws, cardNo keeps its old
            // value.
            field = value
        }
    var gsTotalPoint: Int = 0
    var gsRemainPoint: Int = 0
    var gsUsedPoint: Int = 0
    /**
     * Read-only, so it keeps its construction value.
     */
    val gsImgUrl: String = StringDecoder.decode(byteArrayOf(), -1448472889, -1202443754, 799218338, false)
    var gsUserName: String? = null
    var gsPayList: ArrayList<ResGsPointPayHistoryInfo>? = null
    var balance: Int = 0
}
