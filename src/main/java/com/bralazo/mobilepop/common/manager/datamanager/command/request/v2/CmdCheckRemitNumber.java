/*
 * Request command on the BaseCommand path, registered under CMD_CHECK_REMIT_NUMBER. It sends two
 * parameters: a value from DateFormatter.format(context) and depPwd. Its reply is parsed into
 * ResDefault. parseResponse turns the JsonElement into text and calls Gson's fromJson through
 * ReflectionInvoker on the inherited gsonInstance, not on the gson field the HttpRequestHandler
 * commands use.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResDefault;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.BaseResponse;
import unnamed.CommandIds;
import unnamed.DateFormatter;
import unnamed.ReflectionInvoker;
import unnamed.RequestParams;
import unnamed.StringResolver;

public class CmdCheckRemitNumber extends BaseCommand
{
    /**
     * Public and settable through setDepPwd; it is read only when buildParams runs, so it must be
     * set before the parameters are built or null is sent.
     */
    public String depPwd;

    public CmdCheckRemitNumber(Context context)
    {
        super(CommandIds.COMMAND_ID.CMD_CHECK_REMIT_NUMBER, context);
    }

    @Override
    public BaseResponse parseResponse(JsonElement jsonElement) throws IOException
    {
        try
        {
            // Reflective calls: the element as text, then Gson into the response class
            Gson gson = gsonInstance;
            // The argument array for the text conversion has 0 or 1 slots, depending on a decoded
            // integer; text that does not parse throws NumberFormatException into the catch.
            String json = (String) ReflectionInvoker.invoke(jsonElement, ReflectionInvoker.jsonElementToStringMethod,
                    new Object[Integer.parseInt(StringResolver.decodeBytesFourthThreeKeys(853980450, -1135883841, -294970287, new byte[]{67}, false))
                    > 1 ? 1 : 0]);
            int fromJsonMethod = ReflectionInvoker.gsonFromJsonMethod;
            Object[] args = new Object[Integer.parseInt(StringResolver.decodeBytesFirst(new byte[]{-92}, 836195754, 1544028034, false)) > 1
                    ? 2 : 1];
            // Repeats the sizing expression from the first call, so json's slot is 0 when that
            // array was empty and 1 otherwise.
            args[Integer.parseInt(StringResolver.decodeBytesFourthThreeKeys(853980450, -1135883841, -294970287, new byte[]{67}, false)) > 1 ? 1 : 0] = json;
            args[Integer.parseInt(StringResolver.decodeBytesThirdFourKeys(-317441262, 2080911966, new byte[]{56}, -998388247, 1770340736, false))
                    <= 0 ? 0 : 1] = ResDefault.class;
            Object parsed = ReflectionInvoker.invoke(gson, fromJsonMethod, args);
            // Returned as BaseResponse; a class that does not fit fails here with
            // ClassCastException, which the catch passes on.
            return (BaseResponse) parsed;
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    @Override
    public RequestParams buildParams()
    {
        RequestParams rp = new RequestParams();
        // Both keys are decoded text. The first value is computed from the context on every build,
        // so each request carries a fresh value.
        rp.put(StringResolver.decodeBytesThirdThreeKeys(74771237, 1680497815, new byte[]{}, -828536148, false), DateFormatter.format(context));
        rp.put(StringResolver.decodeBytesFourthFourKeys(-1510155160, -1660048063, -1617868330, new byte[]{}, 1383937839, false), depPwd);
        return rp;
    }

    public void setDepPwd(String depPwd)
    {
        this.depPwd = depPwd;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast is erased, so a checked exception escapes without being declared.
        throw (T) thrown;
    }
}
