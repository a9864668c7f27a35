package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryReservation

import unnamed.CommandIds
import unnamed.Constants
import unnamed.DeliveryData
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 택배 예약
 * 보내는 분, 받는 분, 물품과 접수 편의점으로 예약하고 운임을 카드로 결제한다. 예약 번호와 접수 기한을 받는다.
 */
class CmdDeliveryReservation(context: Context, private val deliveryData: DeliveryData) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_DELIVERY_RESERVATION, context) {

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("senderName", deliveryData.senderName)
        param.put("senderMobile", deliveryData.senderMobile)
        param.put("senderZipCode", deliveryData.senderZipCode)
        param.put("senderBaseAddress", deliveryData.senderRoadAddress)
        param.put("senderDetailAddress", deliveryData.senderDetailAddress)
        param.put("receiverName", deliveryData.recipientName)
        param.put("receiverMobile", deliveryData.recipientMobile)
        param.put("receiverZipCode", deliveryData.recipientZipCode)
        param.put("receiverBaseAddress", deliveryData.recipientRoadAddress)
        param.put("receiverDetailAddress", deliveryData.recipientDetailAddress)
        param.put("customerMessage", deliveryData.memo)
        param.put("productSize", deliveryData.productSize)
        param.put("product", deliveryData.productType)
        param.put("productDetail", deliveryData.productName)
        param.put("totalProductPrice", deliveryData.productPrice)
        param.put("storeCode", deliveryData.storeCode)
        param.put("amount", deliveryData.amount)
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResDeliveryReservation::class.java)
    }
}
