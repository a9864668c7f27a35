package com.telsarix.v3mobileplus.interfaces;

/** Whether the user agreed to the antivirus app's policy, as JSON. */
public interface V3MobilePlusPolicyAgreementListener {
    void OnPolicyAgreement(String result);
}
