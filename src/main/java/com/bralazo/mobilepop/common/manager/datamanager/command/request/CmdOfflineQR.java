/*
 * Request command registered under CMD_OFFLINE_QR that sends an empty parameter set and maps its
 * reply onto ResOfflineQRInfo. parseData renders the JsonElement as text and passes it, with the
 * target class, to Gson's fromJson, making both calls through ReflectionInvoker and the inherited
 * gson field. Unlike the card-info commands, it keeps the base onDataReady.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineQRInfo;

import java.io.IOException;

import unnamed.HttpRequestHandler;
import unnamed.Constants;
import unnamed.CommandIds;
import unnamed.ReflectionInvoker;
import unnamed.ParamBuilder;
import unnamed.StringResolver;

public class CmdOfflineQR extends HttpRequestHandler
{
    public CmdOfflineQR(Context context)
    {
        super(CommandIds.COMMAND_ID.CMD_OFFLINE_QR, context);
    }

    @Override
    public Constants parseData(JsonElement jsonElement) throws IOException
    {
        try
        {
            // Reflective calls: the element as text, then Gson into the response class
            Gson gson = this.gson;
            String json = (String) ReflectionInvoker.invoke(jsonElement, ReflectionInvoker.jsonElementToStringMethod,
                    new Object[Integer.parseInt(StringResolver.decodeBytesFourthThreeKeys(-1639273971, -100071165, 2002594544, new byte[]{-106},
                    false)) > 1 ? 1 : 0]);
            int fromJsonMethod = ReflectionInvoker.gsonFromJsonMethod;
            // The array has 2 slots or 1, set by a decoded integer; any non-integer text throws
            // before Gson runs.
            Object[] args = new Object[Integer.parseInt(StringResolver.decodeBytesThirdFourKeys(-1870497345, 2122967616, new byte[]{-127},
                    -613222889, -1271559704, false)) > 1 ? 2 : 1];
            // Same index expression that sized the first argument array, so json's slot follows
            // that choice.
            args[Integer.parseInt(StringResolver.decodeBytesFourthThreeKeys(-1639273971, -100071165, 2002594544, new byte[]{-106}, false)) > 1 ? 1 : 0] = json;
            args[Integer.parseInt(StringResolver.decodeBytesFirst(new byte[]{-49}, 725273795, 351426405, false)) <= 0 ? 0 : 1] = ResOfflineQRInfo.class;
            Object parsed = ReflectionInvoker.invoke(gson, fromJsonMethod, args);
            return (Constants) parsed;
        }
        catch (Throwable throwable)
        {
            // All failures, including the ClassCastException a wrong cast would raise, leave
            // unchanged through the generic rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    public ParamBuilder createParams()
    {
        ParamBuilder rp = new ParamBuilder();
        return rp;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The erased cast lets a checked throwable escape without being declared.
        throw (T) thrown;
    }
}
