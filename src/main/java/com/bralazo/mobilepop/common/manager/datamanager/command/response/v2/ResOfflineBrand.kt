/*
 * Response model holding an optional list of OfflineBrand entries, null until filled.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import com.google.gson.annotations.SerializedName

import unnamed.BaseResponse

class ResOfflineBrand : BaseResponse() {
    /**
     * Gson fills brandList from the JSON key shoppingMallList rather than the property name.
     */
    @SerializedName(value = "shoppingMallList")
    var brandList:  List<OfflineBrand>? = null
}
