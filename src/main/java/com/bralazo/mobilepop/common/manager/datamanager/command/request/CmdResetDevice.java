/*
 * Request handler bound to CMD_RESET_DEVICE that sends an empty parameter set and maps the JSON
 * reply onto ResResetDevice. parseData renders the JsonElement to text and hands text plus class
 * to the inherited gson through ReflectiveCallDispatcher. On data ready it posts status 208, then
 * lets the base class continue.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResResetDevice;

import java.io.IOException;

import unnamed.ReflectiveCallDispatcher;
import unnamed.CommandIds;
import unnamed.StringDecoder;
import unnamed.ParamBuilder;
import unnamed.HttpRequestHandler;
import unnamed.Constants;

public class CmdResetDevice extends HttpRequestHandler {
	public CmdResetDevice(Context context) {
		super(CommandIds.COMMAND_ID.CMD_RESET_DEVICE, context);
	}

	@Override
	public Constants parseData(JsonElement data) throws IOException {
		try {
			// Turns the element into JSON text and maps it onto the response type with gson.
			String json = (String) ReflectiveCallDispatcher.dispatch(data, ReflectiveCallDispatcher.JSON_TO_STRING,
					new Object[Integer.parseInt(StringDecoder.unmask(-198321465, -1947226438, 621458328, -786982625,
					new byte[]{59}, false)) > 1 ? 1 : 0]);
			// The fromJson argument array's size and slot indices all come from parsed
			// StringDecoder numbers; the text and the class fill the two slots used.
			Object[] args = new Object[Integer.parseInt(StringDecoder.decrypt(446799390, 1897775601, -1277018513, new byte[]{-13},
					-1539734418, false)) <= 3 ? 2 : 3];
			args[Integer.parseInt(StringDecoder.unmask(-198321465, -1947226438, 621458328, -786982625, new byte[]{59}, false))
					> 1 ? 1 : 0] = json;
			args[Integer.parseInt(StringDecoder.decrypt(1379374538, 314123381, -818336855, new byte[]{103}, -32900595, false))
					<= 0 ? 0 : 1] = ResResetDevice.class;
			return (Constants) ReflectiveCallDispatcher.dispatch(gson, ReflectiveCallDispatcher.GSON_FROM_JSON, args);
		} catch (Throwable thrown) {
			// Failures pass through rethrow unchanged, so callers see the original exception type.
			throw rethrow(thrown);
		}
	}

	@Override
	public void onDataReady() {
		// The status goes out before the base handling, so this ordering is kept.
		postStatus(208);
		super.onDataReady();
	}

	@Override
	public ParamBuilder createParams() {
		return new ParamBuilder();
	}

	/**
	 * The generic cast is erased at runtime, so the original throwable is thrown as is; the
	 * RuntimeException return type only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
