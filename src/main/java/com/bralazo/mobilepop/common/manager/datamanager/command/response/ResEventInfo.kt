/*
 * Pairs an optional start banner and an optional end banner; either may be null.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants

data class ResEventInfo(
	val startBanner: ResEvent?,
	val endBanner: ResEvent?
) : Constants()
