/*
 * Callbacks for offer taps: the grid adapter calls the install check when an offer's deep link is
 * "0", and otherwise the offer click.
 */
package com.eltetec.offerwall.ui.adapter;

import com.eltetec.offerwall.model.OfferData;

public interface OfferClickListener {
    void onOfferClick(OfferData eltetecOfferwallListItem);

    void onOfferInstallCheck(OfferData eltetecOfferwallListItem);
}
