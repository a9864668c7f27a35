/*
 * Names a list of ResDeliveryAddress items as its own response type.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

class ResDeliveryAddressList : ArrayList<ResDeliveryAddress>()
