/*
 * Names a list of ResDeliveryHistoryInfo entries as its own response type.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

class ResDeliveryHistoryInfoList : ArrayList<ResDeliveryHistoryInfo>()
