package com.belnovex.android;

/**
 * The names the SDK keeps its data under: its preference file and keys (a key with a "d" in front is where an older
 * version kept the value in the app's default preferences, which FPUtility.migratePreferences moves), the fields of a
 * read-message record, the request parameters, the elements of the file it shares with other apps (belnoVex.xml),
 * and the algorithms it uses.
 */
class FPConstants {
    /** Whether the SDK keeps its registration in the file shared between apps on external storage. */
    static boolean fileAccessEnabled = false;

    private static final FPConstants instance = new FPConstants();

    static FPConstants getInstance() {
        return instance;
    }

    // preference file and keys
    String pn() { return "belnovex_sdk"; }
    String ak() { return "app_key"; }
    String dak() { return "fp_app_key"; }
    String apr() { return "app_push_registered"; }
    String dapr() { return "fp_app_push_registered"; }
    String avc() { return "app_version_code"; }
    String davc() { return "fp_app_version_code"; }
    String avn() { return "app_version_name"; }
    String davn() { return "fp_app_version_name"; }
    String cc() { return "country_code"; }
    String dcc() { return "fp_country_code"; }
    String cd() { return "check_date"; }
    String cm() { return "campaign_messages"; }
    String i() { return "device_id"; }
    String di() { return "fp_device_id"; }
    String iei() { return "identity_enabled"; }
    String diei() { return "fp_identity_enabled"; }
    String pr() { return "push_registered"; }
    String dpr() { return "fp_push_registered"; }
    String sv() { return "sdk_version"; }
    String dsv() { return "fp_sdk_version"; }
    String fpv() { return "belnovex_version"; }
    String dfpv() { return "fp_belnovex_version"; }
    String dt() { return "tags"; }
    String ddt() { return "fp_tags"; }
    String ti() { return "token_index"; }
    String dti() { return "fp_token_index"; }
    String tn() { return "tenant_name"; }
    String dtn() { return "fp_tenant_name"; }
    String tz() { return "timezone"; }
    String dtz() { return "fp_timezone"; }
    String pk() { return "public_key"; }
    String segid() { return "segment_identity"; }
    String segd() { return "segment_data"; }

    // a read-message record: the message's index and when it was shown
    String dcmi() { return "m_idx"; }
    String dcmird() { return "read_date"; }

    // request parameters, and the token index with its time as the request sends it (RSA-encrypted)
    String pak() { return "appkey"; }
    String psk() { return "appsecret"; }
    String pti() { return "ti"; }
    String pdt() { return "device_type"; }
    String pdc() { return "country"; }
    String fis() { return "%s|%s"; }

    // belnoVex.xml: <BelnoVex><package><APP appkey=".."><IDX/><TOKEN/><MODEL/><OS/><OSNUMBER/></APP></package></BelnoVex>
    String xfp() { return "BelnoVex"; }
    String xpkg() { return "PACKAGE"; }
    String xak() { return "APP"; }
    String xakatr() { return "appkey"; }
    String xix() { return "IDX"; }
    String xtk() { return "TOKEN"; }
    String xml() { return "MODEL"; }
    String xos() { return "OS"; }
    String xsk() { return "OSNUMBER"; }
    String xosn() { return "OSNUMBER"; }

    // algorithms
    String era() { return "RSA"; }
    String erap() { return "RSA/ECB/PKCS1Padding"; }
    String esa() { return "SHA-256"; }
}
