/*
 * Response holding a single phone certification value, which the constructor presets from
 * StringResolver instead of leaving it null; a later assignment replaces it.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;
import unnamed.StringResolver;

public class ResMobileCertAuth extends Constants
{
	public String phoneCertInfoBag;

	public String getPhoneCertInfoBag()
	{
		return phoneCertInfoBag;
	}

	public ResMobileCertAuth()
	{
		phoneCertInfoBag = StringResolver.resolveString(-1288300794, 1039405694, new byte[0], 1505062062, 1787247703, false);
	}
}
