/*
 * Request handler bound to CMD_LOGOUT that sends an empty parameter set and maps the server's JSON
 * reply onto ResLogout. parseData renders the JsonElement to text, then passes that text and the
 * target class to the inherited gson instance through ReflectiveCallDispatcher. onDataReady posts
 * status 204 before the base class runs its own data-ready handling.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResLogout;

import java.io.IOException;

import unnamed.ReflectiveCallDispatcher;
import unnamed.CommandIds;
import unnamed.StringDecoder;
import unnamed.ParamBuilder;
import unnamed.HttpRequestHandler;
import unnamed.Constants;

public class CmdLogout extends HttpRequestHandler {
	public CmdLogout(Context context) {
		super(CommandIds.COMMAND_ID.CMD_LOGOUT, context);
	}

	@Override
	public Constants parseData(JsonElement data) throws IOException {
		try {
			// Turns the element into JSON text and maps it onto the response type with gson.
			String json = (String) ReflectiveCallDispatcher.dispatch(data, ReflectiveCallDispatcher.JSON_TO_STRING,
					new Object[Integer.parseInt(StringDecoder.decode(130231751, 1168573195, new byte[]{-102}, -188502777,
					false)) > 1 ? 1 : 0]);
			// The argument array for gson's fromJson carries the JSON text and the target class;
			// its size and both slot indices come from numbers parsed out of StringDecoder output.
			Object[] args = new Object[Integer.parseInt(StringDecoder.decrypt(-262066969, -446720819, 1382449177,
					new byte[]{-105}, -1416763516, false)) <= 3 ? 2 : 3];
			args[Integer.parseInt(StringDecoder.decode(130231751, 1168573195, new byte[]{-102}, -188502777, false)) > 1 ? 1 : 0] = json;
			args[Integer.parseInt(StringDecoder.decipher(-2097497891, 1798939444, new byte[]{90}, false)) <= 0 ? 0 : 1] = ResLogout.class;
			return (Constants) ReflectiveCallDispatcher.dispatch(gson, ReflectiveCallDispatcher.GSON_FROM_JSON, args);
		} catch (Throwable thrown) {
			// Any failure, checked or not, leaves through rethrow as the original throwable rather
			// than wrapped in another exception.
			throw rethrow(thrown);
		}
	}

	@Override
	public void onDataReady() {
		// The status is posted first; moving it after super changes the order in which the two
		// take effect.
		postStatus(204);
		super.onDataReady();
	}

	@Override
	public ParamBuilder createParams() {
		return new ParamBuilder();
	}

	/**
	 * The unchecked cast to the generic type lets any Throwable be thrown unchanged; the
	 * RuntimeException return type only exists so callers can write throw rethrow(...) and the
	 * compiler treats that path as ending.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
