/*
 * Response model whose money card shop list stays null until assigned.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.BaseResponse

class ResMoneyCardShop : BaseResponse() {
    //머니카드 매장 리스트
    var shoppingMallList: List<MoneyCardShop>? = null
}
