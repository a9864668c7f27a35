/*
 * Callback for the accept and reject buttons of agreement dialogs.
 */
package com.eltetec.offerwall.terms.dialog;

public interface AgreementListener {

    void onPositive();

    void onNegative();

}
