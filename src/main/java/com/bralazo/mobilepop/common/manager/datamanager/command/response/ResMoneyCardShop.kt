/*
 * Holds a money card shop response; shoppingMallList stays null until something assigns it.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants

class ResMoneyCardShop : Constants(){
    var shoppingMallList : List<MoneyCardShop>? = null
}
