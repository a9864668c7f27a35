/*
 * Holds a result code, two messages and a body as public strings, with no accessors at all.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResPushGetRegistPushKey extends Constants{
	
	public String		resultCode;
	public String		message;
	public String		verboseMessage;
	public String		body;

}
