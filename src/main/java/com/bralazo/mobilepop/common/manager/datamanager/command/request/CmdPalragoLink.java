/*
 * Request handler bound to CMD_PALAGO_LINK that sends an empty parameter set and maps the JSON
 * reply onto ResPalragoLink. parseData converts the JsonElement to a string, builds the argument
 * array for gson's fromJson from that string and the class, and calls the inherited gson through
 * ReflectiveCallDispatcher. No status is posted on data ready here, unlike the logout and reset
 * handlers.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPalragoLink;

import java.io.IOException;

import unnamed.ReflectiveCallDispatcher;
import unnamed.CommandIds;
import unnamed.StringDecoder;
import unnamed.ParamBuilder;
import unnamed.HttpRequestHandler;
import unnamed.Constants;

public class CmdPalragoLink extends HttpRequestHandler {
	public CmdPalragoLink(Context context) {
		super(CommandIds.COMMAND_ID.CMD_PALAGO_LINK, context);
	}

	@Override
	public Constants parseData(JsonElement data) throws IOException {
		try {
			// Turns the element into JSON text and maps it onto the response type with gson.
			String json = (String) ReflectiveCallDispatcher.dispatch(data, ReflectiveCallDispatcher.JSON_TO_STRING,
					new Object[Integer.parseInt(StringDecoder.unmask(-1302692370, -1755888839, -877237546, -722560701,
					new byte[]{59}, false)) > 1 ? 1 : 0]);
			// Array size and the two slot indices below depend on numbers parsed from
			// StringDecoder output; the JSON text and the class must land in separate slots for
			// fromJson.
			Object[] args = new Object[Integer.parseInt(StringDecoder.unscramble(new byte[]{54}, 759206860, -1000646535, false)) > 1
					? 2 : 1];
			args[Integer.parseInt(StringDecoder.unmask(-1302692370, -1755888839, -877237546, -722560701, new byte[]{59}, false))
					> 1 ? 1 : 0] = json;
			args[Integer.parseInt(StringDecoder.reveal(-43350371, new byte[]{56}, 1375220460, false)) <= 0 ? 0 : 1] = ResPalragoLink.class;
			return (Constants) ReflectiveCallDispatcher.dispatch(gson, ReflectiveCallDispatcher.GSON_FROM_JSON, args);
		} catch (Throwable thrown) {
			// Parse or dispatch errors, including IOException, propagate as the original
			// throwable.
			throw rethrow(thrown);
		}
	}

	@Override
	public ParamBuilder createParams() {
		return new ParamBuilder();
	}

	/**
	 * The unchecked cast lets checked throwables escape without a throws clause; the return type
	 * is never actually returned.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
