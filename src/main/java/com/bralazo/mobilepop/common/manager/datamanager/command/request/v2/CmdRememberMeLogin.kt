/*
 * Implements the automatic login request under CMD_REMEMBER_ME_LOGIN, whose only parameter is the
 * auth value held by AuthStore. parseResponse follows the same path as the other commands. It
 * checks the incoming element and turns it into text. It then parses that text with Gson into
 * ResRememberMeLogin, checks the parsed result and casts it to BaseResponse. The context field
 * exists so that buildParams can reach AuthStore when the request is assembled.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResRememberMeLogin
import java.io.IOException
import unnamed.AuthStore
import unnamed.BaseCommand
import unnamed.BaseResponse
import unnamed.CommandIds
import unnamed.ReflectiveInvoker
import unnamed.RequestParams
import unnamed.StringDecoder

/**
 * 자동 로그인 역할.
 */
class CmdRememberMeLogin(@JvmField val context: Context) : BaseCommand(CommandIds.COMMAND_ID.CMD_REMEMBER_ME_LOGIN, context) {

    // Converts the JSON body into the typed response.
    @Throws(IOException::class)
    override fun parseResponse(element: JsonElement): BaseResponse {
        val checkMessage = StringDecoder.decode(160066040, -623225177, byteArrayOf(), 1460403898, 1724743580, false)
        val checkParamId = ReflectiveInvoker.CHECK_PARAMETER
        val secondSlot = 1
        // slotCount sizes the check array: a value above 1 gives two slots, otherwise one.
        val slotCount = Integer.parseInt(StringDecoder.decode(byteArrayOf(-33), 1173370861, 1232630122, -2146311838, false))
        val twoSlots = 2
        val checkArgs = arrayOfNulls<Any>(if (slotCount > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(StringDecoder.decode(-2115177756, byteArrayOf(-68), 523795041, -1743580086, 2085090179, false)) > 1) 1 else 0] = element
        checkArgs[if (Integer.parseInt(StringDecoder.decode(-485418714, 1633930414, -112382209, byteArrayOf(-25), 367920027, false)) > 0) 1 else 0] = checkMessage
        // The parameter check is called with a null receiver and receives the element and the
        // decoded message before any parsing.
        ReflectiveInvoker.invoke(null, checkParamId, checkArgs)
        val gson: Gson = this.gson
        val json = ReflectiveInvoker.invoke(element, ReflectiveInvoker.TO_STRING,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-2115177756, byteArrayOf(-68), 523795041, -1743580086, 2085090179, false)) > 1) 1 else 0)) as String?
        val fromJsonId = ReflectiveInvoker.FROM_JSON
        val fromJsonArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-33), 1173370861, 1232630122, -2146311838, false)) > 1) 2 else 1)
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(-2115177756, byteArrayOf(-68), 523795041, -1743580086, 2085090179, false)) > 1) 1 else 0] = json
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(-485418714, 1633930414, -112382209, byteArrayOf(-25), 367920027, false)) > 0) 1 else 0] = ResRememberMeLogin::class.java
        // Gson builds a ResRememberMeLogin from the element's text through the FROM_JSON id.
        val result = ReflectiveInvoker.invoke(gson, fromJsonId, fromJsonArgs)
        val resultRef: Any? = result
        val resultMessage = StringDecoder.decode(-672757011, byteArrayOf(), -392656308, -1796064529, false)
        val checkResultId = ReflectiveInvoker.CHECK_RESULT
        // A decoded value of 1 or less gives a single slot; a larger value gives twoSlots.
        val checkResultArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-33), 1173370861, 1232630122, -2146311838, false)) <= 1) 1 else twoSlots)
        checkResultArgs[if (Integer.parseInt(StringDecoder.decode(-2115177756, byteArrayOf(-68), 523795041, -1743580086, 2085090179, false)) > 1) 1 else 0] = result
        // The message goes to index 0 when the decoded value is zero or negative, and to
        // secondSlot (1) otherwise.
        checkResultArgs[if (Integer.parseInt(StringDecoder.decode(-485418714, 1633930414, -112382209, byteArrayOf(-25), 367920027, false)) <= 0) 0 else secondSlot] = resultMessage
        ReflectiveInvoker.invoke(null, checkResultId, checkResultArgs)
        // The cast throws when the parsed result is null or is not a BaseResponse.
        return result as BaseResponse
    }

    override fun buildParams(): RequestParams {
        val params = RequestParams()
        Integer.parseInt(StringDecoder.decode(-2115177756, byteArrayOf(-68), 523795041, -1743580086, 2085090179, false))
        // The auth value is read from AuthStore at build time, so it reflects whatever the store
        // holds when the request is assembled.
        params.put(StringDecoder.decode(1096702823, -1810720932, byteArrayOf(), -1351361463, -688075429, false), AuthStore.getInstance(context).getAuthValue())
        return params
    }

}
