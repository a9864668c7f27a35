package com.telsarix.v3mobileplus.interfaces;

/**
 * Result of a root check. {@code integrity}: 0 when the antivirus app is the genuine one, otherwise non-zero;
 * {@code status}: the device's root status; {@code data}: the detection as JSON (detectedType, reason, ruleid,
 * description, ret); {@code ret}: 0, or an error code when the check could not run.
 */
public interface V3MobilePlusRootCheckResultListener {
    void onScanResult(int integrity, int status, String data, int ret);
}
