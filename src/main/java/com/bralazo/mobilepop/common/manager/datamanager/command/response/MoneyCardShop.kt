/*
 * Holds twelve nullable string properties, a Boolean flag and an Int, all with default getters.
 * Every string property starts from the same StringDecoder.decodeInitialValue call with the same
 * arguments. Each string setter runs the same sequence: it decodes a tag, reads
 * ReflectiveInvoker.setterCallId, builds an argument array whose length and slot positions come
 * from further StringDecoder calls, passes that array to ReflectiveInvoker.invoke, and only then
 * stores the value. Initializers write the backing fields directly, so building an object makes no
 * invoke calls, and only later assignments do.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.ReflectiveInvoker
import unnamed.StringDecoder

// Each string setter hands the new value to ReflectiveInvoker before storing it.
class MoneyCardShop {
    /**
     * Kotlin assigns this initializer straight to the backing field and skips the custom setter
     * below, so ReflectiveInvoker is not reached at construction.
     */
    var seq: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            // The tag is computed again on every assignment rather than cached, from an argument
            // list that is identical in every setter of this class.
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            // setterCallId is read fresh on every set, so invoke receives whatever it holds at the
            // moment of assignment; all twelve setters read this same member.
            val callId = ReflectiveInvoker.setterCallId
            // The array length is 2 when the decoded size is at most 3, and 3 otherwise; a decoded
            // 1, for example, gives slots 0 and 1, and any third slot stays null.
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() <= 3) 2 else 3)
            // The value goes to slot 1 when its decoded index exceeds 1, and to slot 0 otherwise;
            // a null value is stored as null, just like the array's unfilled slots.
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            // The tag is written after the value and goes to slot 0 when its decoded index is 0 or
            // below, otherwise to slot 1; if both expressions pick the same slot, the tag replaces
            // the value there.
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            // This call happens before the field is updated, so an exception thrown here leaves
            // the previous value in place.
            ReflectiveInvoker.invoke(null, callId, args)
            // Because the value is stored last, anything that reads this property while invoke is
            // running still sees the old value.
            field = value
        }
    /**
     * This setter repeats the seq sequence step for step, including the two-or-three-slot array
     * sizing.
     */
    var shoppingMallId: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            val callId = ReflectiveInvoker.setterCallId
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() <= 3) 2 else 3)
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            ReflectiveInvoker.invoke(null, callId, args)
            field = value
        }
    var shoppingMallDesc: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            val callId = ReflectiveInvoker.setterCallId
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() <= 3) 2 else 3)
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            ReflectiveInvoker.invoke(null, callId, args)
            field = value
        }
    var category: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            val callId = ReflectiveInvoker.setterCallId
            // Unlike the earlier setters, the length here is 2 when the decoded size exceeds 1,
            // and 1 otherwise; with a single slot only index 0 exists, so both index expressions
            // below must then yield 0 or the write throws ArrayIndexOutOfBoundsException.
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() > 1) 2 else 1)
            // The index choice matches the other setters: in a two-slot array, a decoded index of
            // 2 puts the value in slot 1.
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            ReflectiveInvoker.invoke(null, callId, args)
            field = value
        }
    var categoryName: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            val callId = ReflectiveInvoker.setterCallId
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() > 1) 2 else 1)
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            ReflectiveInvoker.invoke(null, callId, args)
            field = value
        }
    /**
     * memberRewardRate shares the one-or-two-slot sizing of category and categoryName, so the same
     * single-slot rule applies to it.
     */
    var memberRewardRate: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            val callId = ReflectiveInvoker.setterCallId
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() > 1) 2 else 1)
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            ReflectiveInvoker.invoke(null, callId, args)
            field = value
        }
    /**
     * This is a plain Boolean with default accessors that starts as false; assigning it never
     * reaches ReflectiveInvoker or StringDecoder.
     */
    var isHidden = false
    /**
     * This starts at 0 and, like isHidden, is read and written directly with no range check, so
     * negative or repeated values pass through unchanged.
     */
    var displayOrder = 0
    /**
     * From here on, the setters return to the two-or-three-slot sizing used by seq.
     */
    var linkUrl: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            val callId = ReflectiveInvoker.setterCallId
            // A decoded size of 4 here gives three slots, and at most two of them are filled by
            // the lines below.
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() <= 3) 2 else 3)
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            // Every assignment triggers one invoke, even when the new value equals the current
            // one, because the setter never compares the old and new values.
            ReflectiveInvoker.invoke(null, callId, args)
            field = value
        }
    var imgUrl: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            val callId = ReflectiveInvoker.setterCallId
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() <= 3) 2 else 3)
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            ReflectiveInvoker.invoke(null, callId, args)
            field = value
        }
    var rewardTimingDesc: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            val callId = ReflectiveInvoker.setterCallId
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() <= 3) 2 else 3)
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            ReflectiveInvoker.invoke(null, callId, args)
            field = value
        }
    var rewardMethodDesc: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            val callId = ReflectiveInvoker.setterCallId
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() <= 3) 2 else 3)
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            ReflectiveInvoker.invoke(null, callId, args)
            field = value
        }
    /**
     * cautionNotes follows the same pattern, so whatever the decode calls return at assignment
     * time fixes its array length and slot order.
     */
    var cautionNotes: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            val callId = ReflectiveInvoker.setterCallId
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() <= 3) 2 else 3)
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            ReflectiveInvoker.invoke(null, callId, args)
            field = value
        }
    /**
     * This is the last string property, and its setter copies the seq sequence exactly; any change
     * to that sequence has to be made in all twelve setters for them to keep matching.
     */
    var btnText: String? = StringDecoder.decodeInitialValue(-1652619230, -1734002868, -1388859482, ByteArray(0), false)
        set(value) {
            val tag = StringDecoder.decodeArgument(-164890117, -114096549, byteArrayOf(), -822803798, 906660704, false)
            val callId = ReflectiveInvoker.setterCallId
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeArraySize(byteArrayOf(-123), -439972809, -135125174, 591169827, 1043481521, false).toInt() <= 3) 2 else 3)
            args[if (StringDecoder.decodeValueIndex(-536027277, byteArrayOf(-116), -968321011, -1317547697, false).toInt() > 1) 1 else 0] = value
            args[if (StringDecoder.decodeTagIndex(-388100937, byteArrayOf(-22), -787288958, -1632643991, 1379536602, false).toInt() <= 0) 0 else 1] = tag
            ReflectiveInvoker.invoke(null, callId, args)
            // The backing field takes the value exactly as passed, with no trimming or null check,
            // so the getter returns the same reference the caller set.
            field = value
        }
}
