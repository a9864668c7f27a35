/*
 * Holds a server response describing a notice dialog: its purpose, whether it can be cancelled,
 * its button text and its message, extending BaseResponse.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.BaseResponse
import unnamed.StringDecoder

/**
 * All three string fields default to the same StringDecoder.decode call, and the cancelable flag
 * defaults to false, so any field left out of construction still has a value.
 */
data class ResDialogNotice(
    val notiPurpose: String = StringDecoder.decode(1815043261, -1403657196, ByteArray(0), false),
    val notiCancelable: Boolean = false,
    val notiBtnText: String = StringDecoder.decode(1815043261, -1403657196, ByteArray(0), false),
    val notiMessage: String = StringDecoder.decode(1815043261, -1403657196, ByteArray(0), false),
) : BaseResponse()
