/*
 * Request command registered under CMD_GET_CARD_INFO_WITH_EASY_INFO_V2 that sends no parameters
 * and maps its reply onto ResGetCardInfoWithEasyInfoV2. parseData turns the JsonElement into text
 * and hands it to Gson, making both calls through ReflectionInvoker with the gson field of
 * HttpRequestHandler. onDataReady posts a status before the base handling runs.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardInfoWithEasyInfoV2;

import java.io.IOException;

import unnamed.HttpRequestHandler;
import unnamed.Constants;
import unnamed.CommandIds;
import unnamed.ReflectionInvoker;
import unnamed.ParamBuilder;
import unnamed.StringResolver;

public class CmdGetCardInfoWithEasyInfoV2 extends HttpRequestHandler
{
    public CmdGetCardInfoWithEasyInfoV2(Context context)
    {
        super(CommandIds.COMMAND_ID.CMD_GET_CARD_INFO_WITH_EASY_INFO_V2, context);
    }

    @Override
    public Constants parseData(JsonElement jsonElement) throws IOException
    {
        try
        {
            // Reflective calls: the element as text, then Gson into the response class
            Gson gson = this.gson;
            // The argument count for the text conversion is 0 or 1, chosen by parsing decoded text
            // as an integer; a non-integer throws NumberFormatException, which is caught below.
            String json = (String) ReflectionInvoker.invoke(jsonElement, ReflectionInvoker.jsonElementToStringMethod,
                    new Object[Integer.parseInt(StringResolver.decodeBytesFourthFourKeys(1897278740, -1035255075, 970507302, new byte[]{-11},
                    532613368, false)) > 1 ? 1 : 0]);
            int fromJsonMethod = ReflectionInvoker.gsonFromJsonMethod;
            // The Gson argument array holds 2 entries or 1, depending on another decoded integer.
            Object[] args = new Object[Integer.parseInt(StringResolver.decodeBytesSecond(431214484, new byte[]{82}, -699241071, false)) > 1
                    ? 2 : 1];
            // Uses the same expression as the first array size, so json goes in slot 0 when that
            // array was empty and in slot 1 otherwise.
            args[Integer.parseInt(StringResolver.decodeBytesFourthFourKeys(1897278740, -1035255075, 970507302, new byte[]{-11}, 532613368, false))
                    > 1 ? 1 : 0] = json;
            args[Integer.parseInt(StringResolver.decodeBytesThird(-2000163151, -1762834901, new byte[]{4}, false)) <= 0 ? 0 : 1] = ResGetCardInfoWithEasyInfoV2.class;
            Object parsed = ReflectionInvoker.invoke(gson, fromJsonMethod, args);
            return (Constants) parsed;
        }
        catch (Throwable throwable)
        {
            // Rethrows through the generic helper, so checked exceptions leave unwrapped despite
            // the narrower throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDataReady() {
        postStatus(207);
        super.onDataReady();
    }

    @Override
    public ParamBuilder createParams()
    {
        return new ParamBuilder();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Erasure makes this cast a no-op, so the throwable passes through as it is.
        throw (T) thrown;
    }
}
