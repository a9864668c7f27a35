/*
 * Holds an offline brand response list, which stays null until it is filled.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import com.google.gson.annotations.SerializedName
import unnamed.Constants

class ResOfflineBrand : Constants() {
    /**
     * Gson reads the JSON field shoppingMallList into brandList, so renaming the property does not
     * change the wire name.
     */
    @SerializedName("shoppingMallList")
    var brandList : List<OfflineBrand>? = null
}
