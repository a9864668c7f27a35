/*
 * Builds the CMD_REFRESH_TOKEN request from a nonce key, the company id and the stored auth value,
 * and maps the reply to ResRefreshToken. parseResponse runs a parameter check on the element,
 * turns it into text, parses that text with Gson into the response class, then runs a result check
 * and casts to BaseResponse. The context is kept as a field because buildParams reads the auth
 * value through AuthStore when it runs. The value sent is therefore whatever the store holds at
 * build time, not at construction.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResRefreshToken
import unnamed.AuthStore
import unnamed.BaseCommand
import unnamed.BaseResponse
import unnamed.CommandIds
import unnamed.CompanyInfo
import unnamed.ReflectiveInvoker
import unnamed.RequestParams
import unnamed.StringDecoder

class CmdRefreshToken(@JvmField val context: Context, @JvmField val nonceKey: String) : BaseCommand(CommandIds.COMMAND_ID.CMD_REFRESH_TOKEN, context) {
    // Converts the JSON body into the typed response.
    override fun parseResponse(element: JsonElement): BaseResponse {
        val noBytes = byteArrayOf()
        val firstSlot = 0
        val checkMessage = StringDecoder.decode(-62266013, 670219102, noBytes, false)
        val checkParamId = ReflectiveInvoker.CHECK_PARAMETER
        // slotCount sets the size of the check array: a value above 3 gives three slots, otherwise
        // two; only indices 0 and 1 are ever written.
        val slotCount = Integer.parseInt(StringDecoder.decode(byteArrayOf(71), 1906623760, -854391105, 1790978609, -2057578340, false))
        val threeSlots = 3
        val checkArgs = arrayOfNulls<Any>(if (slotCount > 3) 3 else 2)
        checkArgs[if (Integer.parseInt(StringDecoder.decode(312400786, byteArrayOf(-55), -956636311, -1127973949, 903940307, false)) > 1) 1 else 0] = element
        checkArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(127), -1470319977, -1012830555, false)) > 0) 1 else 0] = checkMessage
        // The check is called with a null receiver, so its target does not depend on this
        // command's instance.
        ReflectiveInvoker.invoke(null, checkParamId, checkArgs)
        val gson: Gson = this.gson
        val json = ReflectiveInvoker.invoke(element, ReflectiveInvoker.TO_STRING,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(312400786, byteArrayOf(-55), -956636311, -1127973949, 903940307, false)) > 1) 1 else 0)) as String?
        val fromJsonId = ReflectiveInvoker.FROM_JSON
        val fromJsonArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(71), 1906623760, -854391105, 1790978609, -2057578340, false)) > 1) 2 else 1)
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(312400786, byteArrayOf(-55), -956636311, -1127973949, 903940307, false)) > 1) 1 else 0] = json
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(127), -1470319977, -1012830555, false)) > 0) 1 else 0] = ResRefreshToken::class.java
        // Gson parses the element's text under FROM_JSON, and the ResRefreshToken class token
        // decides the type of the result.
        val result = ReflectiveInvoker.invoke(gson, fromJsonId, fromJsonArgs)
        val resultRef: Any? = result
        val resultMessage = StringDecoder.decode(1630524635, 1490808565, byteArrayOf(), -1696734166, 1499610685, false)
        val checkResultId = ReflectiveInvoker.CHECK_RESULT
        // A decoded value of 3 or less gives two slots; anything larger gives threeSlots.
        val checkResultArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(71), 1906623760, -854391105, 1790978609, -2057578340, false)) <= 3) 2 else threeSlots)
        checkResultArgs[if (Integer.parseInt(StringDecoder.decode(312400786, byteArrayOf(-55), -956636311, -1127973949, 903940307, false)) > 1) 1 else 0] = result
        checkResultArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(127), -1470319977, -1012830555, false)) > 0) 1 else firstSlot] = resultMessage
        ReflectiveInvoker.invoke(null, checkResultId, checkResultArgs)
        // A null or non-BaseResponse result makes this cast throw instead of returning.
        return result as BaseResponse
    }

    override fun buildParams(): RequestParams {
        val params = RequestParams()
        Integer.parseInt(StringDecoder.decode(312400786, byteArrayOf(-55), -956636311, -1127973949, 903940307, false))
        // nonceKey is sent unchanged under its decoded key.
        params.put(StringDecoder.decode(-807304555, -1386659139, -2024680286, -554421017, byteArrayOf(), false), nonceKey)
        // CompanyInfo.getCompanyId() and the auth value are fetched on each buildParams call, so
        // calling it twice can send different values if either source changes.
        params.put(StringDecoder.decode(1715561177, 1482426849, 1452424446, byteArrayOf(), false), CompanyInfo.getCompanyId())
        params.put(StringDecoder.decode(1601916223, 1897174339, -1370398335, byteArrayOf(), 1401799874, false), AuthStore.getInstance(context).getAuthValue())
        return params
    }

}
