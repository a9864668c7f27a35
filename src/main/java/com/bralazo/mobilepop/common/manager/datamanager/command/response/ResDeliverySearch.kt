/*
 * Wraps an optional list of delivery addresses, which is null when none was given.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants

class ResDeliverySearch(
    val deliveryAddressList: ResDeliveryAddressList? = null
) : Constants()
