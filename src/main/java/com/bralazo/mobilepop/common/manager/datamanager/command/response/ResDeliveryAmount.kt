/*
 * Holds one integer delivery amount on a Constants-based response.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants

class ResDeliveryAmount(
    val amount: Int
) : Constants()
