/*
 * Builds the verify-host command and turns its JSON reply into a ResVerifyHost. The constructor
 * registers the command under CommandConstants.COMMAND_ID.CMD_VERIFY_HOST with the given Context,
 * and createResolver supplies a plain ResponseResolver. parseResponse reads the reply element as a
 * string and passes that string, with ResVerifyHost.class, to the inherited gson instance; both
 * steps go through ReflectiveInvoker.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResVerifyHost;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.BaseResponse;
import unnamed.CommandConstants;
import unnamed.ReflectiveInvoker;
import unnamed.ResponseResolver;
import unnamed.StringDecoder;

public class CmdVerifyHost extends BaseCommand {
	public CmdVerifyHost(Context context) {
		super(CommandConstants.COMMAND_ID.CMD_VERIFY_HOST,context);
	}

	@Override
	public ResponseResolver createResolver() {
		return new ResponseResolver();
	}

	@Override
	public BaseResponse parseResponse(JsonElement resJson) throws IOException {
		try {
			// The gson field is inherited from BaseCommand, so the parsing settings come from
			// there.
			Gson gson = this.gson;
			String json = (String) ReflectiveInvoker.invoke(resJson, ReflectiveInvoker.JSON_ELEMENT_AS_STRING,
					new Object[Integer.parseInt(StringDecoder.decode(-639165375, new byte[]{-68}, 804147092, 1966557366, false))
					> 1 ? 1 : 0]);
			// The argument array's size and slot positions are computed at run time from
			// StringDecoder results.
			Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1576053314, 1252042647, 1113304634,
					new byte[]{122}, -383088990, false)) > 1 ? 2 : 1];
			args[Integer.parseInt(StringDecoder.decode(-639165375, new byte[]{-68}, 804147092, 1966557366, false)) > 1 ? 1 : 0] = json;
			args[Integer.parseInt(StringDecoder.decode(-312290702, new byte[]{83}, 983174494, -1478055758, 1742753790, false))
					<= 0 ? 0 : 1] = ResVerifyHost.class;
			return (BaseResponse) ReflectiveInvoker.invoke(gson, ReflectiveInvoker.GSON_FROM_JSON, args);
		} catch (Throwable throwable) {
			// Rethrows the original throwable unwrapped, so callers see the real exception type.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
