/*
 * A command result carrying an address list, which defaults to null when none is given.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.CommandResultVO

class ResDeliverySearch(
    val deliveryAddressList: ResDeliveryAddressList? = null
): CommandResultVO()
