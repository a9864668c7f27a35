/*
 * Request handler bound to CMD_SEND_GIFT_POP that sends amount, target user ID, target phone
 * number and sender name, and parses no reply. createParams normalises the two strings first: a
 * non-empty amount gets one string replacement, a non-empty phone number gets two in sequence.
 * Both results are written back into the fields, so the fields hold the changed text after params
 * are built. Those calls, and the keys, go through LibraryCallDispatcher and StringDecoder.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.JsonElement;

import java.io.IOException;

import unnamed.LibraryCallDispatcher;
import unnamed.CommandIds;
import unnamed.StringDecoder;
import unnamed.ParamBuilder;
import unnamed.HttpRequestHandler;
import unnamed.Constants;

public class CmdSendGiftPop extends HttpRequestHandler {
	public CmdSendGiftPop(Context context) {
		super(CommandIds.COMMAND_ID.CMD_SEND_GIFT_POP, context);
	}

	@Override
	public Constants parseData(JsonElement data) throws IOException {
		// No reply is parsed; null is returned.
		return null;
	}

	@Override
	public ParamBuilder createParams() {
		try {
			ParamBuilder params = new ParamBuilder();

			// The replacement only runs for a non-null amount whose length, taken through the
			// dispatcher, is above zero; null or empty amounts are sent as they are.
			if (amount != null && ((Integer) LibraryCallDispatcher.invoke(amount, LibraryCallDispatcher.STRING_LENGTH,
					new Object[Integer.parseInt(StringDecoder.unpack(-487268332, new byte[]{-88}, -1366368168, -189281223,
					false)) > 1 ? 1 : 0])).intValue() > 0) {
				// target and replacement become the two arguments of the string replace call;
				// which slot each takes comes from parsed StringDecoder numbers.
				String target = StringDecoder.unpack(355229494, new byte[]{-112}, 1444990037, 358031919, false);
				String replacement = StringDecoder.decipher(-899146687, 2030925195, new byte[0], false);
				Object[] args = new Object[Integer.parseInt(StringDecoder.expand(1715834811, 1345338232, -1250672097,
						new byte[]{-55}, false)) > 3 ? 3 : 2];
				args[Integer.parseInt(StringDecoder.unpack(-487268332, new byte[]{-88}, -1366368168, -189281223, false)) > 1 ? 1
						: 0] = target;
				args[Integer.parseInt(StringDecoder.unscramble(new byte[]{-118}, -114622795, -1965002955, false)) > 0 ? 1 : 0] = replacement;
				// The result overwrites the field, so a second createParams call works on text
				// already changed by the first.
				amount = (String) LibraryCallDispatcher.invoke(amount, LibraryCallDispatcher.STRING_REPLACE, args);
			}

			// amount goes in even when null or empty, since only the replacement step is guarded.
			params.put(StringDecoder.unmask(-493860391, -1319607215, 1747852044, -272261850,
					new byte[]{}, false), amount);
			// targetUserID is sent without any check or change.
			params.put(StringDecoder.resolve(new byte[]{}, 581434332,
					122357040, 1889186640, 1595437336, false), targetUserID);

			// Same non-null, non-empty guard as for amount; a null phone number skips both
			// replacements and is sent as null.
			if (targetPhoneNo != null && ((Integer) LibraryCallDispatcher.invoke(targetPhoneNo, LibraryCallDispatcher.STRING_LENGTH,
					new Object[Integer.parseInt(StringDecoder.unpack(-487268332, new byte[]{-88}, -1366368168, -189281223,
					false)) > 1 ? 1 : 0])).intValue() > 0) {
				String target = StringDecoder.unscramble(new byte[]{-30}, 1010252309, 581410992, false);
				String replacement = StringDecoder.decipher(-899146687, 2030925195, new byte[0], false);
				Object[] args = new Object[Integer.parseInt(StringDecoder.expand(1715834811, 1345338232, -1250672097,
						new byte[]{-55}, false)) > 1 ? 2 : 1];
				args[Integer.parseInt(StringDecoder.unpack(-487268332, new byte[]{-88}, -1366368168, -189281223, false)) > 1 ? 1
						: 0] = target;
				args[Integer.parseInt(StringDecoder.unscramble(new byte[]{-118}, -114622795, -1965002955, false)) > 0 ? 1 : 0] = replacement;
				targetPhoneNo = (String) LibraryCallDispatcher.invoke(targetPhoneNo, LibraryCallDispatcher.STRING_REPLACE, args);

				// A second replacement runs on the result of the first, so their order matters
				// when one target could appear in the other's output.
				String secondTarget = StringDecoder.recover(-1961549988, 131794519, new byte[]{0}, -2111153135, 1909497997, false);
				String secondReplacement = StringDecoder.decipher(-899146687, 2030925195, new byte[0], false);
				Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.expand(1715834811, 1345338232, -1250672097,
						new byte[]{-55}, false)) <= 3 ? 2 : 3];
				secondArgs[Integer.parseInt(StringDecoder.unpack(-487268332, new byte[]{-88}, -1366368168, -189281223, false)) > 1 ? 1
						: 0] = secondTarget;
				// Unlike the other argument arrays, the replacement here always goes into slot 1.
				secondArgs[1] = secondReplacement;
				targetPhoneNo = (String) LibraryCallDispatcher.invoke(targetPhoneNo, LibraryCallDispatcher.STRING_REPLACE, secondArgs);
			}

			// The phone number is sent after both replacements have been applied to the field.
			params.put(StringDecoder.reveal(615262938,
					new byte[]{}, -83290790, false), targetPhoneNo);
			// senderName has no setter in this class; callers assign the public field directly
			// before params are built.
			params.put(StringDecoder.decipher(454346056, 1580183345, new byte[]{},
					false), senderName);

			return params;
		} catch (Throwable thrown) {
			// Dispatcher failures leave as the original throwable via rethrow.
			throw rethrow(thrown);
		}
	}

	/**
	 * Holds the amount as text; createParams rewrites it in place when non-empty.
	 */
	public String amount;
	/**
	 * Rewritten in place by the two replacements in createParams when non-empty.
	 */
	public String targetPhoneNo;
	public String targetUserID;
	public String senderName;

	public String getAmount() {
		return amount;
	}

	public String getTargetPhoneNo() {
		return targetPhoneNo;
	}

	public String getTargetUserID() {
		return targetUserID;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setTargetPhoneNo(String targetPhoneNo) {
		this.targetPhoneNo = targetPhoneNo;
	}

	public void setTargetUserID(String targetUserID) {
		this.targetUserID = targetUserID;
	}

	/**
	 * The erased generic cast rethrows any throwable unchanged; the return type only lets callers
	 * write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
