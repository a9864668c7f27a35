/*
 * Request command that serves two calls chosen by the auth flag: CMD_MOBILE_AUTH when it is true
 * and CMD_MOBILE_CERT when it is false. buildParams always sends three entries: a value from
 * DateFormatter.format(context), one decoded constant and the id from DeliveryAddressStore. In
 * auth mode it also sends mobileCert and mobileAuth. The reply is parsed into ResMobileCertAuth
 * through ReflectionInvoker with the inherited gsonInstance, the same way for both modes.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResMobileCertAuth;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.BaseResponse;
import unnamed.CommandIds;
import unnamed.DateFormatter;
import unnamed.DeliveryAddressStore;
import unnamed.ReflectionInvoker;
import unnamed.RequestParams;
import unnamed.StringResolver;

public class CmdMobileCertAuth extends BaseCommand
{
    /**
     * mobileCert and mobileAuth start from the same decoded value, and a setter or direct
     * assignment replaces it.
     */
    public String mobileCert = StringResolver.decodeBytesFirstFourKeys(new byte[0], -611553502, -2059922649, -1834498360, -1955305944, false);
    public String mobileAuth = StringResolver.decodeBytesFirstFourKeys(new byte[0], -611553502, -2059922649, -1834498360, -1955305944, false);
    /**
     * Final and fixed by the constructor together with the command ID, so switching between the
     * two calls needs a new instance.
     */
    public final boolean auth;

    public CmdMobileCertAuth(Context context, boolean auth)
    {
        // The ternary picks the ID inside the super call, because the constructor must pass it
        // before any field is assigned.
        super(auth ? CommandIds.COMMAND_ID.CMD_MOBILE_AUTH : CommandIds.COMMAND_ID.CMD_MOBILE_CERT, context);
        this.auth = auth;
    }

    @Override
    public BaseResponse parseResponse(JsonElement jsonElement) throws IOException
    {
        try
        {
            // Reflective calls: the element as text, then Gson into the response class
            Gson gson = gsonInstance;
            // Slot counts and indices here depend on integers parsed from decoded text; text that
            // is not numeric throws before Gson is reached.
            String json = (String) ReflectionInvoker.invoke(jsonElement, ReflectionInvoker.jsonElementToStringMethod,
                    new Object[Integer.parseInt(StringResolver.decodeBytesSecondThreeKeys(-761819445, new byte[]{}, -1259737254, -1048943480,
                    false)) > 1 ? 1 : 0]);
            int fromJsonMethod = ReflectionInvoker.gsonFromJsonMethod;
            Object[] args = new Object[Integer.parseInt(StringResolver.decodeBytesSecond(786084492, new byte[]{-112}, -1811533482, false))
                    > 1 ? 2 : 1];
            // Reuses the sizing expression of the first argument array, so json's position follows
            // it.
            args[Integer.parseInt(StringResolver.decodeBytesSecondThreeKeys(-761819445, new byte[]{}, -1259737254, -1048943480, false)) > 1 ? 1 : 0] = json;
            // The class slot uses a separate decoded value, so it is chosen on its own.
            args[Integer.parseInt(StringResolver.decodeBytesSecondThreeKeys(-12540089, new byte[]{}, -2061337126, -344007342, false)) <= 0 ? 0 : 1] = ResMobileCertAuth.class;
            Object parsed = ReflectionInvoker.invoke(gson, fromJsonMethod, args);
            return (BaseResponse) parsed;
        }
        catch (Throwable throwable)
        {
            // Any failure leaves unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    @Override
    public RequestParams buildParams()
    {
        RequestParams rp = new RequestParams();
        // These three entries are sent in both modes; the first is recomputed from the context on
        // every build.
        rp.put(StringResolver.decodeBytesFirst(new byte[]{}, 964513568, 1077391607, false), DateFormatter.format(context));
        rp.put(StringResolver.decodeBytesSecondThreeKeys(-2145783023, new byte[]{}, 167382106, -1436797097, false), StringResolver.decodeBytesFirstThreeKeys(new byte[]{}, 1381989000, 1462477280, 1526747347, false));
        // Reads the id from the store at build time, so a change to the store made before the
        // request is built is sent with it.
        rp.put(StringResolver.decodeBytesSecondThreeKeys(-1328790273, new byte[]{}, 1794592463, -10914221, false), DeliveryAddressStore.get(context).getId());
        // Only in auth mode are the two values added; in cert mode they are never sent, even if
        // they were set.
        if (auth)
        {
            rp.put(StringResolver.decodeBytesFirst(new byte[]{}, -92439122, 1470456837, false), mobileCert);
            rp.put(StringResolver.decodeBytesThirdThreeKeys(544065026, -300557350, new byte[]{}, -772221673, false), mobileAuth);
        }
        return rp;
    }

    public void setMobileAuth(String mobileAuth)
    {
        this.mobileAuth = mobileAuth;
    }

    public void setMobileCert(String mobileCert)
    {
        this.mobileCert = mobileCert;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Erasure turns the cast into a plain rethrow of the original object.
        throw (T) thrown;
    }
}
