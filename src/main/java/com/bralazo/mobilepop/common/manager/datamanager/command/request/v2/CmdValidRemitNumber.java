/*
 * Defines a request command, registered under the CMD_VALID_REMIT_NUMBER id, that sends a previous
 * number and a confirmation number and turns the reply into a ResDefault. getParams builds the
 * request body from DateFormatter's output for the context plus the two stored numbers.
 * parseResponse converts the returned JsonElement to text and hands it, with the ResDefault class,
 * to the command's gson instance through ReflectionInvoker. Both numbers are final and set only in
 * the constructor, so one instance always sends the same pair.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResDefault;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.BaseResponse;
import unnamed.CommandIds;
import unnamed.DateFormatter;
import unnamed.ReflectionInvoker;
import unnamed.RequestParams;
import unnamed.StringResolver;

public class CmdValidRemitNumber extends BaseCommand
{
	public final String previousNumber;
	public final String confirmNumber;

	/**
	 * The command id and context go to BaseCommand; the two numbers are stored as given, with no
	 * null or format check here.
	 */
	public CmdValidRemitNumber(Context mContext, String prevNumber, String confirmNumber)
	{
		super(CommandIds.COMMAND_ID.CMD_VALID_REMIT_NUMBER, mContext);
		this.previousNumber = prevNumber;
		this.confirmNumber = confirmNumber;
	} // public CmdValidRemitNumber(Context mContext, String prevNumber, String confirmNumber)

	@Override
	public BaseResponse parseResponse(JsonElement response) throws IOException
	{
		try
		{
			// The response element is first turned into a String by a reflective call whose
			// argument array size comes from a resolved-number comparison; that text then feeds
			// the fromJson call below.
			String responseString = (String) ReflectionInvoker.invoke(response, ReflectionInvoker.parseMethodId,
					new Object[Integer.parseInt(StringResolver.resolveString(496797704, new byte[]{69}, -1693107728, 2008922808,
					1339818478, false)) > 1 ? 1 : 0]);
			// The fromJson argument array has two or three slots; one slot takes the JSON text and
			// another the ResDefault target class, each index chosen by comparing a resolved
			// number.
			Object[] args = new Object[Integer.parseInt(StringResolver.resolveString(-1463192735, -748261684, new byte[]{106}, false))
					<= 3 ? 2 : 3];
			args[Integer.parseInt(StringResolver.resolveString(496797704, new byte[]{69}, -1693107728, 2008922808, 1339818478, false))
					> 1 ? 1 : 0] = responseString;
			args[Integer.parseInt(StringResolver.resolveString(-776863197, new byte[]{-10}, 962553269, -240959553, false)) <= 0 ? 0 : 1] = ResDefault.class;

			return (BaseResponse) ReflectionInvoker.invoke(gson, ReflectionInvoker.fromJsonMethodId, args);
		}
		catch (Throwable throwable)
		{
			// Any failure, including checked exceptions from the reflective calls, reaches the
			// caller as the original throwable rather than wrapped.
			throw rethrow(throwable);
		}
	} // public BaseResponse parseResponse(JsonElement response)

	@Override
	public RequestParams getParams()
	{
		RequestParams params = new RequestParams();

		// Each entry is keyed by a resolved name; the first value is DateFormatter's output for
		// the context, followed by the two stored numbers.
		params.put(StringResolver.resolveString(633396758, -411361155, -166786214, -748764172, new byte[]{}, false),
				DateFormatter.format(context));
		params.put(StringResolver.resolveString(-967092931, -2086608467, 55165650, new byte[]{}, -1863671867,
				false), previousNumber);
		params.put(StringResolver.resolveString(-617808084, -1868828813, new byte[]{},
				-1418726848, 655079227, false), confirmNumber);

		return params;
	} // public RequestParams getParams()

	// Rethrows any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
} // public class CmdValidRemitNumber extends BaseCommand
