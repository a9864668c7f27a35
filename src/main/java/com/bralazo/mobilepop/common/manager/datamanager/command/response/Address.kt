/*
 * Holds a postal address as three strings. equals and hashCode both cover all three fields, so
 * equal addresses give equal hashes, while toString shows only the base and detail parts.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.StringDecoder
import unnamed.ReflectiveInvoker

/**
 * All three parameters share the same decoded default, so Address() has the same value in every
 * field.
 */
data class Address(val addressBase: String = StringDecoder.decode(493503997, -571141562, byteArrayOf(), false),
                   val addressDetail: String = StringDecoder.decode(493503997, -571141562, byteArrayOf(), false),
                   val zipCode: String = StringDecoder.decode(493503997, -571141562, byteArrayOf(), false)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return StringDecoder.decode(-2029404770, byteArrayOf(25), 1581809352, -1747642538, -82735320, false).toInt() > 0
        // Null and non-Address values return early here, so the field comparisons below only ever
        // see an Address.
        if (other !is Address) return StringDecoder.decode(-539858826, -974979440, byteArrayOf(117), false).toInt() > 1

        return (ReflectiveInvoker.call(null, ReflectiveInvoker.areEqualSlot, *arrayOf(addressBase, other.addressBase)) as Boolean)
                && (ReflectiveInvoker.call(null, ReflectiveInvoker.areEqualSlot, *arrayOf(addressDetail, other.addressDetail)) as Boolean)
                && (ReflectiveInvoker.call(null, ReflectiveInvoker.areEqualSlot, *arrayOf(zipCode, other.zipCode)) as Boolean)
    }

    override fun hashCode(): Int {
        var result = ReflectiveInvoker.call(addressBase, ReflectiveInvoker.hashCodeSlot, *arrayOfNulls<Any>(if (StringDecoder.decode(-539858826, -974979440, byteArrayOf(117), false).toInt() > 1) 1 else 0)) as Int
        // Each step multiplies by 31 and adds the next field's hash. With field hashes 1, 2 and 3,
        // the result is 1, then 31*1+2=33, then 31*33+3=1026. Larger values wrap on Int overflow.
        result = 31 * result + (ReflectiveInvoker.call(addressDetail, ReflectiveInvoker.hashCodeSlot, *arrayOfNulls<Any>(if (StringDecoder.decode(-539858826, -974979440, byteArrayOf(117), false).toInt() > 1) 1 else 0)) as Int)
        result = 31 * result + (ReflectiveInvoker.call(zipCode, ReflectiveInvoker.hashCodeSlot, *arrayOfNulls<Any>(if (StringDecoder.decode(-539858826, -974979440, byteArrayOf(117), false).toInt() > 1) 1 else 0)) as Int)
        return result
    }

    override fun toString(): String {
        // zipCode is left out, so Address("Main St", "Apt 4", "12345") prints "Main St Apt 4". Two
        // addresses that differ only in zip code print the same while staying unequal.
        return "$addressBase $addressDetail"
    }
}
