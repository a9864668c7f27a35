/*
 * A named list type for ResDeliveryAddress entries that adds nothing beyond ArrayList.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

class ResDeliveryAddressList : ArrayList<ResDeliveryAddress>()
