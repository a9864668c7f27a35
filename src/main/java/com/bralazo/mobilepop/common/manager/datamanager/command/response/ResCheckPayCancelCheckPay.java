/*
 * Empty response type that adds nothing to what Constants defines.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResCheckPayCancelCheckPay extends Constants {
}
