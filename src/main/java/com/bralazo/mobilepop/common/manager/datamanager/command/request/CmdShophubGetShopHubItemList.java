/*
 * Request command registered under CMD_SHOPHUB_GET_SHOPHUB_ITEM_LIST that sends no parameters. Its
 * reply is parsed into a ResShopHubItemListInternal, which is stored as the itemList of a new
 * ResShopHubItemList. The text conversion and the Gson call both go through ReflectionInvoker,
 * using the inherited gson field.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResShopHubItemList;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResShopHubItemListInternal;

import java.io.IOException;

import unnamed.HttpRequestHandler;
import unnamed.Constants;
import unnamed.CommandIds;
import unnamed.ReflectionInvoker;
import unnamed.ParamBuilder;
import unnamed.StringResolver;

public class CmdShophubGetShopHubItemList extends HttpRequestHandler
{
    public CmdShophubGetShopHubItemList(Context context)
    {
        super(CommandIds.COMMAND_ID.CMD_SHOPHUB_GET_SHOPHUB_ITEM_LIST, context);
    }

    @Override
    public Constants parseData(JsonElement jsonElement) throws IOException
    {
        try
        {
            // Created before parsing, so when parsing fails this wrapper is dropped and the
            // exception leaves instead.
            final ResShopHubItemList response = new ResShopHubItemList();
            // Reflective calls: the element as text, then Gson into the inner list class
            Gson gson = this.gson;
            String json = (String) ReflectionInvoker.invoke(jsonElement, ReflectionInvoker.jsonElementToStringMethod,
                    new Object[Integer.parseInt(StringResolver.decodeBytesThird(982059482, -1118949039, new byte[]{-102}, false)) > 1 ? 1
                    : 0]);
            int fromJsonMethod = ReflectionInvoker.gsonFromJsonMethod;
            // The slot count (2 or 1) and the slot indices below come from integers parsed out of
            // decoded text.
            Object[] args = new Object[Integer.parseInt(StringResolver.decodeBytesFirstFourKeys(new byte[]{62}, -2099435146, -1179429788,
                    -1270006104, -454011783, false)) > 1 ? 2 : 1];
            // Shares the index expression used to size the first argument array, keeping json's
            // position in step with it.
            args[Integer.parseInt(StringResolver.decodeBytesThird(982059482, -1118949039, new byte[]{-102}, false)) > 1 ? 1 : 0] = json;
            args[Integer.parseInt(StringResolver.decodeBytesThirdThreeKeys(-1796350887, 81809666, new byte[]{33}, -563120569, false)) <= 0 ? 0 : 1] = ResShopHubItemListInternal.class;
            Object parsed = ReflectionInvoker.invoke(gson, fromJsonMethod, args);
            // The whole reply maps onto the inner class, and only the wrapper is returned, as the
            // Constants result.
            response.itemList = (ResShopHubItemListInternal) parsed;
            return response;
        }
        catch (Throwable throwable)
        {
            // Rethrows unchanged through the generic helper.
            throw rethrow(throwable);
        }
    }

    @Override
    public ParamBuilder createParams()
    {
        final ParamBuilder rp = new ParamBuilder();
        return rp;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Erasure turns this cast into a plain rethrow of the original object.
        throw (T) thrown;
    }
}
