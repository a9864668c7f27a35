/*
 * Request command registered under CMD_GET_CARD_INFO_V2 that sends no parameters and maps its
 * reply onto ResGetCardInfoV2. parseData uses the gson field inherited from HttpRequestHandler.
 * Through ReflectionInvoker it first renders the JsonElement as text and then has Gson map that
 * text onto the response class.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardInfoV2;

import java.io.IOException;

import unnamed.HttpRequestHandler;
import unnamed.Constants;
import unnamed.CommandIds;
import unnamed.ReflectionInvoker;
import unnamed.ParamBuilder;
import unnamed.StringResolver;

public class CmdGetCardInfoV2 extends HttpRequestHandler
{
    public CmdGetCardInfoV2(Context context)
    {
        super(CommandIds.COMMAND_ID.CMD_GET_CARD_INFO_V2, context);
    }

    @Override
    public Constants parseData(JsonElement jsonElement) throws IOException
    {
        try
        {
            // Reflective calls: the element as text, then Gson into the response class
            Gson gson = this.gson;
            // The argument array sizes and slot indices come from comparisons on Integer.parseInt
            // of decoded text; text that is not an integer throws NumberFormatException, which
            // reaches the catch.
            String json = (String) ReflectionInvoker.invoke(jsonElement, ReflectionInvoker.jsonElementToStringMethod,
                    new Object[Integer.parseInt(StringResolver.decodeBytesFirst(new byte[]{-64}, 1052493018, 2019614321, false)) > 1 ? 1
                    : 0]);
            int fromJsonMethod = ReflectionInvoker.gsonFromJsonMethod;
            Object[] args = new Object[Integer.parseInt(StringResolver.decodeBytesFourthThreeKeys(-1851676950, -423790808, 1735593244, new byte[]{86},
                    false)) <= 3 ? 2 : 3];
            // Reuses the expression that sized the first argument array, so json lands in slot 0
            // when that array was empty and in slot 1 otherwise.
            args[Integer.parseInt(StringResolver.decodeBytesFirst(new byte[]{-64}, 1052493018, 2019614321, false)) > 1 ? 1 : 0] = json;
            args[Integer.parseInt(StringResolver.decodeBytesFirst(new byte[]{76}, -428312564, -519037707, false)) <= 0 ? 0 : 1] = ResGetCardInfoV2.class;
            Object parsed = ReflectionInvoker.invoke(gson, fromJsonMethod, args);
            return (Constants) parsed;
        }
        catch (Throwable throwable)
        {
            // Anything the reflective calls or the cast throw leaves parseData unchanged, whether
            // it is checked or not.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDataReady() {
        // The status is posted before the base class's own handling runs.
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
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown as it is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
