/*
 * Request handler bound to CMD_VERIFY_HOST that sends an empty parameter set and maps the JSON
 * reply onto ResVerifyHost. parseData renders the JsonElement to text and passes that text and the
 * class to the inherited gson through ReflectiveCallDispatcher. No status is posted on data ready,
 * so the base class behaviour applies unchanged.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResVerifyHost;

import java.io.IOException;

import unnamed.ReflectiveCallDispatcher;
import unnamed.CommandIds;
import unnamed.StringDecoder;
import unnamed.ParamBuilder;
import unnamed.HttpRequestHandler;
import unnamed.Constants;

public class CmdVerifyHost extends HttpRequestHandler {
	public CmdVerifyHost(Context context) {
		super(CommandIds.COMMAND_ID.CMD_VERIFY_HOST, context);
	}

	@Override
	public Constants parseData(JsonElement data) throws IOException {
		try {
			// Turns the element into JSON text and maps it onto the response type with gson.
			String json = (String) ReflectiveCallDispatcher.dispatch(data, ReflectiveCallDispatcher.JSON_TO_STRING,
					new Object[Integer.parseInt(StringDecoder.expand(-846428998, 2023219169, 278694356, new byte[]{-119},
					false)) > 1 ? 1 : 0]);
			// The argument array's size and the slots for text and class come from numbers parsed
			// out of StringDecoder output.
			Object[] args = new Object[Integer.parseInt(StringDecoder.resolve(new byte[]{-110}, -843593837, 831592604, 698325976,
					888029613, false)) <= 3 ? 2 : 3];
			args[Integer.parseInt(StringDecoder.expand(-846428998, 2023219169, 278694356, new byte[]{-119}, false)) > 1 ? 1 : 0] = json;
			args[Integer.parseInt(StringDecoder.decipher(-598548675, 351116775, new byte[]{-80}, false)) <= 0 ? 0 : 1] = ResVerifyHost.class;
			return (Constants) ReflectiveCallDispatcher.dispatch(gson, ReflectiveCallDispatcher.GSON_FROM_JSON, args);
		} catch (Throwable thrown) {
			// Any failure leaves through rethrow as the original throwable, unwrapped.
			throw rethrow(thrown);
		}
	}

	@Override
	public ParamBuilder createParams() {
		return new ParamBuilder();
	}

	/**
	 * The unchecked generic cast lets checked exceptions escape unchanged; the RuntimeException
	 * return type exists only for the throw rethrow(...) call form.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
