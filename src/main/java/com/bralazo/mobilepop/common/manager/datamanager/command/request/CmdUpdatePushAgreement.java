/*
 * Request handler bound to CMD_UPDATE_PUSH_AGREEMENT that sends push consent flags and maps the
 * JSON reply onto ResUpdatePushAgreement. createParams reads the application's current user
 * status: allowPush is sent only when that status is LOGIN_STATUS, while allowEventPush is sent
 * every time. Each flag is boxed by a static Boolean.valueOf-style call through
 * ReflectiveCallDispatcher before it is stored. parseData follows the same text-then-gson path as
 * the other response handlers here.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.JsonElement;
import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResUpdatePushAgreement;

import java.io.IOException;

import unnamed.ReflectiveCallDispatcher;
import unnamed.CommandIds;
import unnamed.StringDecoder;
import unnamed.ParamBuilder;
import unnamed.HttpRequestHandler;
import unnamed.Constants;

public class CmdUpdatePushAgreement extends HttpRequestHandler {
	public CmdUpdatePushAgreement(Context context) {
		super(CommandIds.COMMAND_ID.CMD_UPDATE_PUSH_AGREEMENT, context);
	}

	@Override
	public Constants parseData(JsonElement data) throws IOException {
		try {
			// Turns the element into JSON text and maps it onto the response type with gson.
			String json = (String) ReflectiveCallDispatcher.dispatch(data, ReflectiveCallDispatcher.JSON_TO_STRING,
					new Object[Integer.parseInt(StringDecoder.unmask(1014798847, -890869140, 1085132127, 261870719,
					new byte[]{-71}, false)) > 1 ? 1 : 0]);
			// The fromJson argument array's size and slot indices come from parsed StringDecoder
			// numbers; the text and the class occupy the two slots.
			Object[] args = new Object[Integer.parseInt(StringDecoder.expand(-1086718497, -1479600989, -584264908, new byte[]{8},
					false)) > 1 ? 2 : 1];
			args[Integer.parseInt(StringDecoder.unmask(1014798847, -890869140, 1085132127, 261870719, new byte[]{-71}, false))
					> 1 ? 1 : 0] = json;
			args[Integer.parseInt(StringDecoder.unpack(-2064373970, new byte[]{-102}, 171633163, 2089510471, false)) <= 0 ? 0 : 1] = ResUpdatePushAgreement.class;
			return (Constants) ReflectiveCallDispatcher.dispatch(gson, ReflectiveCallDispatcher.GSON_FROM_JSON, args);
		} catch (Throwable thrown) {
			// Parse failures propagate as the original throwable.
			throw rethrow(thrown);
		}
	}

	@Override
	public ParamBuilder createParams() {
		try {
			ParamBuilder params = new ParamBuilder();

			// allowPush is only sent for a logged-in user; in any other status the key is left out
			// entirely rather than sent as false.
			if (POPApplication.getInstance().getCurrentUserStatus() == POPApplication.USER_STATUS.LOGIN_STATUS) {
				String key = StringDecoder.decrypt(318645609, 899074368, 829348896,
						new byte[]{}, -1759199557, false);
				// The array for the boxing call is sized from a parsed number; the flag's slot is
				// picked the same way.
				Object[] args = new Object[Integer.parseInt(StringDecoder.unpack(-2064373970, new byte[]{-102}, 171633163,
						2089510471, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.unmask(1014798847, -890869140, 1085132127, 261870719, new byte[]{-71}, false))
						> 1 ? 1 : 0] = allowPush;
				// The null receiver makes this a static call; the boxed result is what goes into
				// the params.
				params.put(key, (Boolean) ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.BOOLEAN_VALUE_OF, args));
			}

			// This key is added whatever the login status, so every request carries
			// allowEventPush.
			String key = StringDecoder.unscramble(new byte[]{},
					985460135, 1119152290, false);
			Object[] args = new Object[Integer.parseInt(StringDecoder.unpack(-2064373970, new byte[]{-102}, 171633163,
					2089510471, false)) > 0 ? 1 : 0];
			// This index uses <= 1 with swapped branches, so for the same parsed number it picks
			// the same slot as the > 1 form used above.
			args[Integer.parseInt(StringDecoder.unmask(1014798847, -890869140, 1085132127, 261870719, new byte[]{-71}, false))
					<= 1 ? 0 : 1] = allowEventPush;
			// Boxed the same way as allowPush, with the dispatch call on a null receiver.
			params.put(key, (Boolean) ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.BOOLEAN_VALUE_OF, args));

			return params;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Both flags default to false until a setter or direct assignment changes them, and that
	 * default is what gets sent.
	 */
	public boolean allowPush;
	public boolean allowEventPush;

	public boolean isAllowEventPush() {
		return allowEventPush;
	}

	public boolean isAllowPush() {
		return allowPush;
	}

	public void setAllowEventPush(boolean allowEventPush) {
		this.allowEventPush = allowEventPush;
	}

	public void setAllowPush(boolean allowPush) {
		this.allowPush = allowPush;
	}

	/**
	 * The erased generic cast throws the original throwable as is; nothing is returned.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
