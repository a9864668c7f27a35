/*
 * Request handler bound to CMD_RETIRE that sends an empty parameter set and maps the JSON reply
 * onto ResLogout, the same response type the logout handler uses. parseData converts the
 * JsonElement to text and calls the inherited gson through ReflectiveCallDispatcher with the text
 * and class. On data ready it posts status 204, as logout does, before the base class runs.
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

public class CmdRetire extends HttpRequestHandler {
	public CmdRetire(Context context) {
		super(CommandIds.COMMAND_ID.CMD_RETIRE, context);
	}

	@Override
	public Constants parseData(JsonElement data) throws IOException {
		try {
			// Turns the element into JSON text and maps it onto the response type with gson.
			String json = (String) ReflectiveCallDispatcher.dispatch(data, ReflectiveCallDispatcher.JSON_TO_STRING,
					new Object[Integer.parseInt(StringDecoder.decipher(1110628630, -1518227412, new byte[]{27}, false)) > 1 ? 1
					: 0]);
			// The array for fromJson is sized from a parsed StringDecoder number; the JSON text
			// and the class then go into slots picked the same way.
			Object[] args = new Object[Integer.parseInt(StringDecoder.restore(new byte[]{-116}, -1659345436, -2101926627,
					-172898059, false)) > 1 ? 2 : 1];
			args[Integer.parseInt(StringDecoder.decipher(1110628630, -1518227412, new byte[]{27}, false)) > 1 ? 1 : 0] = json;
			args[Integer.parseInt(StringDecoder.recover(-546236069, -36825718, new byte[]{70}, 2135886697, -2112073112, false))
					<= 0 ? 0 : 1] = ResLogout.class;
			return (Constants) ReflectiveCallDispatcher.dispatch(gson, ReflectiveCallDispatcher.GSON_FROM_JSON, args);
		} catch (Throwable thrown) {
			// Any throwable from conversion or mapping escapes as the original object.
			throw rethrow(thrown);
		}
	}

	@Override
	public void onDataReady() {
		// 204 is posted ahead of the base class's own data-ready handling.
		postStatus(204);
		super.onDataReady();
	}

	@Override
	public ParamBuilder createParams() {
		return new ParamBuilder();
	}

	/**
	 * The unchecked cast to the generic type rethrows checked exceptions unchanged; nothing is
	 * ever returned.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
