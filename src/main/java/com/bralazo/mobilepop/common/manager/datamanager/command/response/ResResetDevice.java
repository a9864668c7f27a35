/*
 * Declares no fields of its own, only an explicit empty public constructor.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResResetDevice extends Constants {
	
	public ResResetDevice() {}
}
