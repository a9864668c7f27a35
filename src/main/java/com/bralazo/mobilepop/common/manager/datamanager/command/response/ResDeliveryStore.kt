/*
 * Holds an optional StoreInfo list that can be read outside the class but set only inside it.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants

class ResDeliveryStore : Constants() {
    var items: List<StoreInfo>? = null
        private set
}
