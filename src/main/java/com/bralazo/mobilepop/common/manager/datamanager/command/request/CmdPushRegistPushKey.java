/*
 * Registers the device's push key as a command: getParams sends the push key and app id from
 * ParamFactory, and parseResponse turns the server's JSON reply into a ResPushGetRegistPushKey
 * through Gson, making both calls by reflection.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPushGetRegistPushKey;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.CommandResponse;
import unnamed.CommandTypes;
import unnamed.ParamFactory;
import unnamed.ReflectionInvoker;
import unnamed.RequestParams;
import unnamed.StringCipher;

public class CmdPushRegistPushKey extends BaseCommand {

	/**
	 * Binds the command to the CMD_PUSH_REGIST_PUSH_KEY id; the gson and context fields used below
	 * come from BaseCommand.
	 */
	public CmdPushRegistPushKey(Context context) {
		super(CommandTypes.COMMAND_ID.CMD_PUSH_REGIST_PUSH_KEY, context);
	}

	@Override
	public CommandResponse parseResponse(JsonElement obj) throws IOException {
		try {
			Gson gson = this.gson;
			// The element is turned into a string reflectively; the argument array's length, 0 or
			// 1, depends on whether a decoded integer is above 1.
			String jsonString = (String) ReflectionInvoker.invoke(obj, ReflectionInvoker.PARSE_METHOD,
					new Object[Integer.parseInt(StringCipher.decrypt(-145593732, 933147272, 1151149352, -536827254,
					new byte[]{-35}, false)) > 1 ? 1 : 0]);
			int fromJsonMethod = ReflectionInvoker.FROM_JSON_METHOD;
			// The fromJson argument array has one or two slots, and decoded indices below place
			// the JSON string and the target class in it.
			Object[] args = new Object[Integer.parseInt(StringCipher.decryptFromBytes(new byte[]{102}, 252501602, -845377069, -116750572,
					-1724344529, false)) > 1 ? 2 : 1];
			args[Integer.parseInt(StringCipher.decrypt(-145593732, 933147272, 1151149352, -536827254, new byte[]{-35}, false))
					> 1 ? 1 : 0] = jsonString;
			args[Integer.parseInt(StringCipher.decryptWithKey(-368064460, new byte[]{}, -88423850, -1004111574, 1391896066, false))
					<= 0 ? 0 : 1] = ResPushGetRegistPushKey.class;
			return (CommandResponse) ReflectionInvoker.invoke(gson, fromJsonMethod, args);
		} catch (Throwable thrown) {
			// sneakyThrow never returns; this throw only satisfies the compiler, so any failure,
			// checked or not, leaves unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public RequestParams getParams() {
		RequestParams paramPushKey;
		// Parameter names come from decoded strings; their values are this context's push key and
		// app id.
		String paramName = StringCipher.decryptCompact(-1786768940, 989052273, new byte[]{}, 591355128, false);
		paramPushKey = new RequestParams();
		paramPushKey.put(paramName, ParamFactory.create(context).getPushKeyValue());
		paramPushKey.put(StringCipher.decryptWithKey(607182018, new byte[]{}, 1202989662, -157448290, -1502302570, false), ParamFactory.create(context).getAppIdValue());

		return paramPushKey;
	}

	// Rethrows any throwable unchanged without declaring it as checked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
