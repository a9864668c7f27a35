/*
 * A named list type for ResDeliveryHistoryInfo records that adds no members of its own.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

class ResDeliveryHistoryInfoList : ArrayList<ResDeliveryHistoryInfo>()
