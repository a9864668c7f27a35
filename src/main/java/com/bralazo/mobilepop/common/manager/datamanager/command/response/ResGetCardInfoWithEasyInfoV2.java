/*
 * Extends the card response with easy-pay and bank fields plus two verification flags. Most
 * members are plain accessors; getIsEasyPayUser and isNeedVerifyAml instead route their checks
 * through ReflectionInvoker's string-to-boolean call and values from StringResolver.
 * isNeedVerifyAml reads both needVerifyAml and needVerifyAmlMessage, so the message field affects
 * that flag's result. This class gives no setter for the three verification fields.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.ReflectionInvoker;
import unnamed.StringResolver;

/**
 * 카드 정보 얻기위한 응답 (간편 결제 사용 유무 포함)
 */
public class ResGetCardInfoWithEasyInfoV2 extends ResGetCardInfoV2
{
	public String isEasyPayUser; // 간편 결제 사용 유무 Y
	public String bankName; // 은행 이름
	public String bankCd;  // 은행 코드
	public boolean needVerifyAccount;
	public boolean needVerifyAml;
	public String needVerifyAmlMessage;

	public ResGetCardInfoWithEasyInfoV2(){}

	public String getBankCd()
	{
		return bankCd;
	}

	public String getBankName()
	{
		return bankName;
	}

	public String getIsEasyPayUser()
	{
		try
		{
			// The argument array has one slot or none depending on a resolved comparison, and the
			// field value is placed at an index chosen the same way.
			Object[] args = new Object[Integer.parseInt(StringResolver.resolveString(new byte[]{49}, 1217749793, 854384039, 274749216,
					false)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringResolver.resolveString(1053593784, 281991150, -343143375, new byte[]{-65}, 1003289028, false))
					> 1 ? 1 : 0] = isEasyPayUser;
			// When the check reports true, a resolved constant string is returned; otherwise the
			// result of a fallback call on isEasyPayUser itself is returned, so the raw field is
			// never returned directly.
			return ((Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.stringToBooleanMethodId, args)).booleanValue()
					? StringResolver.resolveString(-1845160913, 496804723, 1179013741, new byte[]{-128}, 1225515145, false)
					: (String) ReflectionInvoker.invoke(isEasyPayUser, ReflectionInvoker.fallbackMethodId,
					new Object[Integer.parseInt(StringResolver.resolveString(1053593784, 281991150, -343143375, new byte[]{-65},
					1003289028, false)) <= 1 ? 0 : 1]);
		}
		catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}
	
	public String getNeedVerifyAmlMessage()
	{
		return needVerifyAmlMessage;
	}

	public boolean isNeedVerifyAccount()
	{
		return needVerifyAccount;
	}
	
	public boolean isNeedVerifyAml()
	{
		try
		{
			// When needVerifyAml is false the message check is skipped and control falls through
			// to the final return.
			if(needVerifyAml)
			{
				Object[] args = new Object[Integer.parseInt(StringResolver.resolveString(new byte[]{49}, 1217749793, 854384039,
						274749216, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringResolver.resolveString(1053593784, 281991150, -343143375, new byte[]{-65}, 1003289028, false))
						> 1 ? 1 : 0] = needVerifyAmlMessage;
				// The string-to-boolean check runs on needVerifyAmlMessage; only when it reports
				// false does this early return apply, otherwise control also reaches the final
				// return.
				if(!(Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.stringToBooleanMethodId, args))
					return Integer.parseInt(StringResolver.resolveString(new byte[]{49}, 1217749793, 854384039, 274749216, false)) > 0;
			}
			// Both returns compare a resolved number with a fixed bound rather than returning a
			// literal, so the result depends on StringResolver's output.
			return Integer.parseInt(StringResolver.resolveString(1053593784, 281991150, -343143375, new byte[]{-65}, 1003289028, false))
					> 1;
		}
		catch (Throwable throwable)
		{
			// Reflection failures reach the caller as the original throwable, unwrapped.
			throw rethrow(throwable);
		}
	}
	
	public void setIsEasyPayUser(String isEasyPayUser)
	{
		this.isEasyPayUser = isEasyPayUser;
	}
	
	public void setBankName(String bankName)
	{
		this.bankName = bankName;
	}

	public void setBankCd(String bankCd)
	{
		this.bankCd = bankCd;
	}

	// Rethrows any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
