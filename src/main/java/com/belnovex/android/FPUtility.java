/*
 * Holds the shared helpers for a push-messaging client on Android: reading and writing its
 * key/value settings, device and screen facts, hashing and RSA encryption, and a per-package XML
 * record kept on external storage. The settings getters read a primary key and, when it is absent,
 * a second key whose name starts with "d"; migratePreferences moves such values from the default
 * preferences into the primary keys. The XML helpers follow a fixed order: check file access and
 * storage permission, call createDataDirectory so the file handle is set, parse the file, change
 * the DOM, then write it back with writeXmlDocument. A single instance and a static Context are
 * shared by every caller, so a getInstance(Context) call must come before any method that touches
 * the context.
 */
package com.belnovex.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class FPUtility {
    /**
     * Built once when the class loads, from the external storage root, so a change of storage root
     * later in the process is not picked up.
     */
    private static final String appDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.BelnoVex/";
    private static final String xmlFilePath = appDirPath + "belnoVex.xml";
    /**
     * Static and shared by every caller; getInstance(Context) replaces it each time it is called,
     * and every preference, package and system-service method reads it.
     */
    private static Context context;
    private static FPUtility instance;
    /**
     * Stays null until createDataDirectory or getXmlFile sets it; readXmlDocument reads it without
     * a check, so one of these must run first.
     */
    private File xmlFile;

    /**
     * Lazily creates the shared instance but leaves the static context untouched, so calls made
     * through this overload rely on a context set earlier.
     */
    protected static FPUtility getInstance() {
        if (instance == null) {
            instance = new FPUtility();
        }
        return instance;
    }

    /**
     * Same lazy creation as the no-argument overload, but it also stores the given context for
     * every later call, whether or not the instance already existed.
     */
    protected static FPUtility getInstance(Context context) {
        if (instance == null) {
            instance = new FPUtility();
        }
        FPUtility.context = context;
        return instance;
    }

    /**
     * Asks the package manager for the label of this package's application info; if that lookup
     * throws NameNotFoundException it loads the label from the context's own ApplicationInfo
     * instead.
     */
    protected static String getAppName() {
        PackageManager packageManager;
        try {
            packageManager = context.getPackageManager();
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0)).toString();
        } catch (PackageManager.NameNotFoundException exception) {
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
    }

    /**
     * Prefers the value under iei() when that key exists and otherwise falls back to diei();
     * either read defaults to false when the value is missing.
     */
    protected Boolean isIeiEnabled() {
        Boolean ieiEnabled = false;
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().iei())) {
            ieiEnabled = FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().iei(), false);
        } else {
            ieiEnabled = FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().diei(), false);
        }
        return ieiEnabled;
    }

    protected String getApiLevelInfo() {
        String apiInfo = "";
        try {
            // Takes the public field of Build.VERSION_CODES found at index SDK_INT and adds its
            // name, giving a string shaped "API Level : <n>(<field name>)"; any failure, such as
            // an index past the end of the field array, drops to the plain "API Level : <n>" form
            // below.
            apiInfo = String.format("API Level : %d(%s)", android.os.Build.VERSION.SDK_INT, Build.VERSION_CODES.class.getFields()[android.os.Build.VERSION.SDK_INT].getName());
        } catch (Exception exception) {
            apiInfo = String.format("API Level : %d", android.os.Build.VERSION.SDK_INT);
        }
        return apiInfo;
    }

    protected String getPk() {
        // Returns the stored key text used later by encryptRsa; it is read from the single key
        // pk() with no fallback key.
        String pk = FPPreferences.getInstance(context).getString(FPConstants.getInstance().pk());
        return pk;
    }

    protected String getPackageName() {
        String packageName = context.getPackageName();
        // Replaces a null package name with the literal text "null" so that callers building XML
        // tag names always get a string.
        if (packageName == null) {
            packageName = "null";
        }
        return packageName;
    }

    protected boolean isPushRegistered() {
        boolean pushRegistered = false;
        // Same primary-then-fallback pattern as isIeiEnabled, using pr() and dpr(); false when
        // neither holds a value.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().pr())) {
            pushRegistered = FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().pr(), false);
        } else {
            pushRegistered = FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().dpr(), false);
        }
        return pushRegistered;
    }

    protected String getFpVersion() {
        String belnoVexVersion = "";
        // Reads fpv() when present, otherwise dfpv(); what comes back for a missing key depends on
        // FPPreferences.getString.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().fpv())) {
            belnoVexVersion = FPPreferences.getInstance(context).getString(FPConstants.getInstance().fpv());
        } else {
            belnoVexVersion = FPPreferences.getInstance(context).getString(FPConstants.getInstance().dfpv());
        }
        return belnoVexVersion;
    }

    protected String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    protected String getSdkVersion() {
        String sdkVersion = "";
        // Reads sv() when present, otherwise dsv().
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().sv())) {
            sdkVersion = FPPreferences.getInstance(context).getString(FPConstants.getInstance().sv());
        } else {
            sdkVersion = FPPreferences.getInstance(context).getString(FPConstants.getInstance().dsv());
        }
        return sdkVersion;
    }

    /**
     * Splits the stored comma-joined tag string back into a list, the reverse of setTags; for
     * example "news,sale" gives [news, sale], and an empty or missing string gives an empty list
     * rather than null.
     */
    protected ArrayList getTags() {
        ArrayList<String> tags = null;
        // The primary key dt() wins whenever it exists, even if it holds an empty string; only its
        // absence sends the read to ddt().
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().dt())) {
            String tagToken = FPPreferences.getInstance(context).getString(FPConstants.getInstance().dt());
            if (TextUtils.isEmpty(tagToken)) {
                tags = new ArrayList<>();
            } else {
                tags = new ArrayList<>(Arrays.asList(tagToken.split(",")));
            }
        } else {
            String tagToken = FPPreferences.getInstance(context).getString(FPConstants.getInstance().ddt());
            if (TextUtils.isEmpty(tagToken)) {
                tags = new ArrayList<>();
            } else {
                tags = new ArrayList<>(Arrays.asList(tagToken.split(",")));
            }
        }
        return tags;
    }

    protected int getTimezone() {
        int timezone = -1;
        // Reads tz() when present, otherwise dtz(); -1 means neither key holds a value.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().tz())) {
            timezone = FPPreferences.getInstance(context).getInt(FPConstants.getInstance().tz(), -1);
        } else {
            timezone = FPPreferences.getInstance(context).getInt(FPConstants.getInstance().dtz(), -1);
        }
        return timezone;
    }

    protected int getTimezoneOffsetMinutes() {
        TimeZone currentTimeZone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(currentTimeZone);
        // TimeZone.getOffset includes daylight saving for the given instant, so the result is the
        // current total offset; for example an offset of 19800000 ms divided by 60000 gives 330
        // minutes, and zones west of UTC give negative values.
        return currentTimeZone.getOffset(calendar.getTimeInMillis()) / 60000;
    }

    protected String getTenantName() {
        String tenantName = "";
        // Reads tn() when present, otherwise dtn().
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().tn())) {
            tenantName = FPPreferences.getInstance(context).getString(FPConstants.getInstance().tn());
        } else {
            tenantName = FPPreferences.getInstance(context).getString(FPConstants.getInstance().dtn());
        }
        return tenantName;
    }

    protected int getPackageVersionCode() {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Looks up this package's own PackageInfo; the int versionCode field is returned, and
            // -1 stands for a failed lookup.
            PackageInfo pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    protected boolean hasStoragePermission() {
        // From Android 11 (R) onward only all-files access counts; on older versions both the read
        // and the write runtime permissions must be granted, and missing either gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    protected boolean isCheckDateExpired() {
        // A stored check date of 0, which is also the default when none was saved, is treated as
        // never expiring.
        long checkDate = getCheckDate();
        if (checkDate != 0) {
            // The absolute difference counts a date in the future the same as one in the past;
            // toDays truncates, so 180 days and 23 hours is still not expired and only 181 or more
            // full days return true.
            long diff = Math.abs(System.currentTimeMillis() - checkDate);
            if (TimeUnit.MILLISECONDS.toDays(diff) > 180) {
                return true;
            }
        }
        return false;
    }

    protected boolean isNetworkConnected() {
        // Uses the older NetworkInfo API; a network that is still connecting already counts as
        // connected, and no active network gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    protected void clearPushRegistrationFlags() {
        // Each clear* method below removes both the fallback key and the primary key, so the
        // matching getter finds neither and returns its default.
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().dapr());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().apr());
    }

    protected void clearAppKey() {
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().dak());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().ak());
    }

    protected void filterTodayMessages() {
        // Today's date is taken in UTC as yyyyMMdd so it can be compared string-for-string with
        // each record's date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String strToday = formatter.format(Calendar.getInstance().getTimeInMillis());
        String strCm = FPConstants.getInstance().cm();
        String messages = FPPreferences.getInstance(context).getString(strCm);

        // Nothing is stored, so there is nothing to filter and the stored value is left as it is.
        if (TextUtils.isEmpty(messages)) {
            return;
        }

        JSONArray jsonArray = new JSONArray();
        try {
            JSONArray jsonMessages = new JSONArray(messages);
            for (int i = 0; i < jsonMessages.length(); i++) {
                JSONObject jsonObject = jsonMessages.getJSONObject(i);
                // Each record's date is read from the dcmird() field, the same field
                // addMessageRecord writes in yyyyMMddHHmm form.
                String strBf = jsonObject.optString(FPConstants.getInstance().dcmird());
                // formatDate cuts a yyyyMMddHHmm value down to its yyyyMMdd part, so a record time
                // ending in 2359 from today matches while one from yesterday does not; a record
                // whose date cannot be parsed yields "" and is dropped.
                if (formatDate("yyyyMMddHHmm", "yyyyMMdd", strBf).equals(strToday)) {
                    jsonArray.put(jsonObject);
                }
            }
            // The stored list is replaced by only today's records; on a JSON error this write is
            // skipped and the old string stays unchanged.
            FPPreferences.getInstance(context).putValue(strCm, jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void clearDeviceId() {
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().di());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().i());
    }

    protected void clearPushRegistered() {
        // dpr() is removed straight from the default preferences with a synchronous commit, while
        // pr() goes through remove2 like the other clear methods.
        FPPreferences.getInstance(context).getDefaultPreferences().edit().remove(FPConstants.getInstance().dpr()).commit();
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().pr());
    }

    protected void clearSegment() {
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().segid());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().segd());
    }

    protected void clearTags() {
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().ddt());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().dt());
    }

    protected void setCountryCode(int countryCode) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().cc(), countryCode);
    }

    protected void clearTenantName() {
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().dtn());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().tn());
    }

    protected void setTimezone(int timezone) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().tz(), timezone);
    }

    protected void clearTokenIndex() {
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().dti());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().ti());
    }

    protected boolean hasVersionName() {
        // True when either the primary key avn() or the fallback key davn() exists, whatever value
        // it holds.
        return (FPPreferences.getInstance(context).contains(FPConstants.getInstance().avn())) ||
                (FPPreferences.getInstance(context).contains(FPConstants.getInstance().davn()));
    }

    protected void setIeiEnabled() {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().iei(), true);
    }

    protected boolean hasCountryCode() {
        return (FPPreferences.getInstance(context).contains(FPConstants.getInstance().cc())) ||
                (FPPreferences.getInstance(context).contains(FPConstants.getInstance().dcc()));
    }

    protected boolean hasTokenIndex() {
        return (FPPreferences.getInstance(context).contains(FPConstants.getInstance().ti())) ||
                (FPPreferences.getInstance(context).contains(FPConstants.getInstance().dti()));
    }

    /**
     * Unlike the other has* checks this one looks only at the primary key pr(), so a value left
     * under dpr() does not count.
     */
    protected boolean hasPushRegistered() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().pr());
    }

    protected boolean hasFpVersion() {
        return (FPPreferences.getInstance(context).contains(FPConstants.getInstance().fpv())) ||
                (FPPreferences.getInstance(context).contains(FPConstants.getInstance().dfpv()));
    }

    protected boolean hasSdkVersion() {
        return (FPPreferences.getInstance(context).contains(FPConstants.getInstance().sv())) ||
                (FPPreferences.getInstance(context).contains(FPConstants.getInstance().dsv()));
    }

    protected boolean hasTimezone() {
        return (FPPreferences.getInstance(context).contains(FPConstants.getInstance().tz())) ||
                (FPPreferences.getInstance(context).contains(FPConstants.getInstance().dtz()));
    }

    protected void setAppKey(String appKey) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().ak(), appKey);
    }

    protected void setVersionName(String versionName) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().avn(), versionName);
    }

    protected void setFpVersion(String fpVersion) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().fpv(), fpVersion);
    }

    protected void setDeviceId(String deviceId) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().i(), deviceId);
    }

    protected String getAppKey() {
        // Reads ak() when present, otherwise dak().
        String appKey = "";
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().ak())) {
            appKey = FPPreferences.getInstance(context).getString(FPConstants.getInstance().ak());
        } else {
            appKey = FPPreferences.getInstance(context).getString(FPConstants.getInstance().dak());
        }
        return appKey;
    }

    protected void setSdkVersion(String sdkVersion) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().sv(), sdkVersion);
    }

    protected void setTenantName(String tenantName) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().tn(), tenantName);
    }

    protected long getCheckDate() {
        // 0 is the default when nothing has been saved, which isCheckDateExpired treats as "no
        // date".
        long checkDate = FPPreferences.getInstance(context).getLong(FPConstants.getInstance().cd(), 0L);
        return checkDate;
    }

    protected int getCountryCode() {
        int countryCode = -1;
        // Reads cc() when present, otherwise dcc(); -1 when neither is set.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().cc())) {
            countryCode = FPPreferences.getInstance(context).getInt(FPConstants.getInstance().cc(), -1);
        } else {
            countryCode = FPPreferences.getInstance(context).getInt(FPConstants.getInstance().dcc(), -1);
        }
        return countryCode;
    }

    protected String getTokenIndex() {
        String tokenIndex = "";
        // Reads ti() when present, otherwise dti().
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().ti())) {
            tokenIndex = FPPreferences.getInstance(context).getString(FPConstants.getInstance().ti());
        } else {
            tokenIndex = FPPreferences.getInstance(context).getString(FPConstants.getInstance().dti());
        }
        return tokenIndex;
    }

    protected String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Maps the default locale's country to the numeric code in the bundled country-code table: a
     * two-letter code is matched against cd_2 and a three-letter one against cd_3.
     */
    protected int getCountryNumber() {
        int countryCode = -1;
        try {
            String countryISOCode = Locale.getDefault().getCountry();
            JSONArray codecd = BelnoVexCountryCode.getCountryCodes();

            // Any other length, including the empty country of a language-only locale, skips both
            // loops and leaves -1.
            if (countryISOCode.trim().length() == 2) {
                for (int i = 0; i < codecd.length(); i++) {
                    JSONObject obj = (JSONObject) codecd.get(i);
                    String cc = obj.optString("cd_2");
                    if (countryISOCode.trim().equals(cc)) {
                        // The loop does not stop at a match, so if several rows share a code the
                        // last one wins; optInt gives 0 when the row has no cd_num.
                        countryCode = obj.optInt("cd_num");
                    }
                }
            } else if (countryISOCode.trim().length() == 3) {
                for (int i = 0; i < codecd.length(); i++) {
                    JSONObject obj = (JSONObject) codecd.get(i);
                    String cc = obj.optString("cd_3");
                    if (countryISOCode.trim().equals(cc)) {
                        countryCode = obj.optInt("cd_num");
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException eN) {
            eN.printStackTrace();
        }
        return countryCode;
    }

    protected boolean isFileAccessEnabled() {
        return FPConstants.fileAccessEnabled;
    }

    protected String getPlatformId() {
        return "3802";
    }

    protected String getDeviceId() {
        String deviceId = "";
        // Reads i() when present, otherwise di().
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().i())) {
            deviceId = FPPreferences.getInstance(context).getString(FPConstants.getInstance().i());
        } else {
            deviceId = FPPreferences.getInstance(context).getString(FPConstants.getInstance().di());
        }
        return deviceId;
    }

    private void createDataDirectory() {
        File appDir = new File(appDirPath);
        // mkdir creates only the last directory level, and its result is not checked; the file
        // handle is set either way, so later reads simply find no file.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        xmlFile = new File(xmlFilePath);
    }

    private Document readXmlDocument() {
        Document doc = null;

        try {
            try {
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                // Entity references are not expanded while parsing the stored file.
                documentBuilderFactory.setExpandEntityReferences(false);
                DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                // A missing file also has length 0, so both a missing and an empty file give a
                // null document without calling the parser.
                if (xmlFile.length() != 0) {
                    doc = documentBuilder.parse(xmlFile);
                }
            } catch (ParserConfigurationException paE) {
                FPLogger.e("ReadFile Error", "", paE);
            } catch (SAXException sE) {
                FPLogger.e("ReadFile Error", "", sE);
            } catch (IOException ioE) {
                FPLogger.e("ReadFile Error", "", ioE);
            }
        } catch (Throwable throwable) {
            // Any other failure leaves the document unread
        }
        return doc;
    }

    protected void setPushRegistered(boolean pushRegistered) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().pr(), pushRegistered);
    }

    protected boolean hasVersionCode() {
        // True when either the primary key avc() or the fallback davc() exists.
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().avc()) || FPPreferences.getInstance(context).contains(FPConstants.getInstance().davc());
    }

    protected String hashSha(String pStrPassword) {
        // Empty or null input is passed back unchanged rather than hashed.
        if (TextUtils.isEmpty(pStrPassword)) {
            return pStrPassword;
        }
        try {
            // The digest algorithm name comes from esa(); if the platform does not support it the
            // method logs the exception and returns null.
            MessageDigest sh = MessageDigest.getInstance(FPConstants.getInstance().esa());
            // getBytes uses the platform default charset, so the same text always hashes the same
            // way on one device.
            byte[] digest = sh.digest(pStrPassword.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading one,
                // giving two lowercase digits per byte: 0x0a becomes 0x10a, "10a", then "0a"; -1
                // becomes 255 plus 256, "1ff", then "ff".
                hexString.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected String buildRequestUrl(String appKey) {
        // The timestamp is the current minute in UTC as yyyyMMddHHmm, placed into the fis() format
        // string.
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMddHHmm");
        sdfNow.setTimeZone(TimeZone.getTimeZone("UTC"));
        String todayString = sdfNow.format(new Date());
        // Reads this app key's xix() entry from the XML record (key 4 returns a child element's
        // text); it is "" when file access or storage permission is missing.
        String idx = readXmlValue(appKey, FPConstants.getInstance().xix(), 4);
        // The stored ti() value is used when present, with the XML value only as the default
        // passed to getString.
        String strRequestUrl = String.format(FPConstants.getInstance().fis(), FPPreferences.getInstance(context).getString(FPConstants.getInstance().ti(), idx), todayString);

        String pk = getPk();

        // encryptRsa returns the plain string if encryption fails, so the result is not always
        // encrypted.
        String encryptedRequestUrl = getInstance(context).encryptRsa(pk, strRequestUrl);

        return encryptedRequestUrl;
    }

    protected String storeTokenIndex(String appKey) {
        // Same lookup as in buildRequestUrl; despite the method name nothing is written, it only
        // returns the stored ti() value, or the XML value when ti() is absent.
        String tokenIndex = readXmlValue(appKey, FPConstants.getInstance().xix(), 4);

        String storedTokenIndex = FPPreferences.getInstance(context).getString(FPConstants.getInstance().ti(), tokenIndex);

        return storedTokenIndex;
    }

    protected boolean hasMessageId(String messageId) {
        try {
            String messages = FPPreferences.getInstance(context).getString(FPConstants.getInstance().cm());
            // No stored records means the id cannot be present.
            if (TextUtils.isEmpty(messages)) {
                return false;
            }
            JSONArray jsonMessages = new JSONArray(messages);

            for (int i = 0; i < jsonMessages.length(); i++) {
                JSONObject jsonObject = jsonMessages.getJSONObject(i);
                // Compares the given id with each record's dcmi() field and stops at the first
                // match; a JSON error is logged and counts as not found.
                if (messageId.equals(jsonObject.optString(FPConstants.getInstance().dcmi()))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    protected boolean isSafeInput(String input) {
        // Empty or null input is rejected outright rather than passed as safe.
        if (TextUtils.isEmpty(input)) {
            return false;
        }

        ArrayList<String> unsafeList = new ArrayList<String>();
        unsafeList.add("<!--");
        unsafeList.add("-->");
        unsafeList.add("\"");
        unsafeList.add("'");
        unsafeList.add("(");
        unsafeList.add(")");
        unsafeList.add("  //sValid = sValid.replaceAll(\"\\%)");
        unsafeList.add("/*");
        unsafeList.add("*/");
        unsafeList.add("+");
        unsafeList.add(";");
        unsafeList.add("%00");
        unsafeList.add("&");

        // A plain substring check against each listed token, so "a+b" or "it's" is rejected while
        // "ab" passes.
        for (String unsafeString : unsafeList) {
            if (input.contains(unsafeString)) {
                return false;
            }
        }
        return true;
    }

    protected void addMessageRecord(String messageId) {
        // The new record is stamped with the current minute in UTC, the same yyyyMMddHHmm form
        // filterTodayMessages later reads back.
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMddHHmm");
        sdfNow.setTimeZone(TimeZone.getTimeZone("UTC"));
        String nowDate = sdfNow.format(new Date());
        // A set of maps, so a record with the same id and the same date as one already present is
        // kept only once.
        Set<HashMap<String, String>> newMessages = new HashSet<HashMap<String, String>>();

        String strCm = FPConstants.getInstance().cm();
        String strId = FPConstants.getInstance().dcmi();
        String strIrd = FPConstants.getInstance().dcmird();

        try {
            String oldMessages = FPPreferences.getInstance(context).getString(strCm);
            if (!oldMessages.isEmpty()) {
                JSONArray jsonMessages = new JSONArray(oldMessages);
                for (int i = 0; i < jsonMessages.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    // Only the id and date fields of each old record are carried over; any other
                    // fields in the stored objects are dropped.
                    map.put(strId, jsonMessages.getJSONObject(i).optString(strId));
                    map.put(strIrd, jsonMessages.getJSONObject(i).optString(strIrd));
                    newMessages.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(strId, messageId);
        map.put(strIrd, nowDate);
        newMessages.add(map);
        // The stored value is the set's toString output, and the set's order is not the order in
        // which records were added.
        FPPreferences.getInstance(context).putValue(strCm, newMessages.toString());
    }

    protected void setIdentity2(String identity) {
        // The device id is the hex hash of the identity, not the raw identity; the raw identity
        // goes to the segment and an AesUtils-encrypted copy is stored under segid().
        setDeviceId(FPUtility.getInstance().hashSha(identity));
        // Setting the iei() flag is what makes initializeIdentity skip this method on later calls.
        setIeiEnabled();
        BelnoVexManager.getInstance(context).getSegment().setIdentity(identity);
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().segid(), AesUtils.encrypt(identity));
    }

    protected void migratePreferences() {
        SharedPreferences defPreferences = FPPreferences.getInstance(context).getDefaultPreferences();
        // Walks every entry in the default preferences and moves only those whose key is one of
        // the listed fallback names.
        for (Map.Entry<String, ?> entry : defPreferences.getAll().entrySet()) {
            Object v = entry.getValue();
            String k = entry.getKey();

            String newKey = null;
            if (FPConstants.getInstance().dtn().equals(k)) {
                newKey = FPConstants.getInstance().tn();
            } else if (FPConstants.getInstance().dti().equals(k)) {
                newKey = FPConstants.getInstance().ti();
            } else if (FPConstants.getInstance().dak().equals(k)) {
                newKey = FPConstants.getInstance().ak();
            } else if (FPConstants.getInstance().dsv().equals(k)) {
                newKey = FPConstants.getInstance().sv();
            } else if (FPConstants.getInstance().dfpv().equals(k)) {
                newKey = FPConstants.getInstance().fpv();
            } else if (FPConstants.getInstance().davc().equals(k)) {
                newKey = FPConstants.getInstance().avc();
            } else if (FPConstants.getInstance().davn().equals(k)) {
                newKey = FPConstants.getInstance().avn();
            } else if (FPConstants.getInstance().dcc().equals(k)) {
                newKey = FPConstants.getInstance().cc();
            } else if (FPConstants.getInstance().dtz().equals(k)) {
                newKey = FPConstants.getInstance().tz();
            } else if (FPConstants.getInstance().diei().equals(k)) {
                newKey = FPConstants.getInstance().iei();
            } else if (FPConstants.getInstance().di().equals(k)) {
                newKey = FPConstants.getInstance().i();
            } else if (FPConstants.getInstance().dpr().equals(k)) {
                newKey = FPConstants.getInstance().pr();
            } else if (FPConstants.getInstance().dapr().equals(k)) {
                newKey = FPConstants.getInstance().apr();
            }

            // newKey stays null for keys not in the list, so those entries are left where they
            // are.
            if (!TextUtils.isEmpty(newKey)) {
                FPLogger.d("copyPrefs", "key : " + k + " ||  value : " + v.toString());
                // The value is copied with its original type before the old key is removed, so an
                // interrupted run leaves a copy in place rather than losing the value.
                FPPreferences.getInstance(context).putValue(newKey, v);
                // commit writes synchronously, so the removal is on disk before the next entry is
                // handled.
                FPPreferences.getInstance(context).getDefaultPreferences().edit().remove(k).commit();

            }
        }
    }

    protected boolean isAppRegistered() {
        boolean appRegistered = false;
        // Reads apr() when present, otherwise dapr(); false when neither holds a value.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().apr())) {
            appRegistered = FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().apr(), false);
        } else {
            appRegistered = FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().dapr(), false);
        }
        return appRegistered;
    }

    protected String getOsApiLevelString() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    protected int getStoredVersionCode() {
        int versionCode = -1;
        // Reads avc() when present, otherwise davc(); -1 when neither is set.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().avc())) {
            versionCode = FPPreferences.getInstance(context).getInt(FPConstants.getInstance().avc(), -1);
        } else {
            versionCode = FPPreferences.getInstance(context).getInt(FPConstants.getInstance().davc(), -1);
        }
        return versionCode;
    }

    protected String getStoredVersionName() {
        String version = "";
        // Reads avn() when present, otherwise davn().
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().avn())) {
            version = FPPreferences.getInstance(context).getString(FPConstants.getInstance().avn());
        } else {
            version = FPPreferences.getInstance(context).getString(FPConstants.getInstance().davn());
        }
        return version;
    }

    protected String getPackageVersionName() {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Returns versionName from this package's PackageInfo, and "" when the lookup fails.
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    protected boolean isAppPushRegistered() {
        // Checks only that the primary key apr() exists, not what it holds.
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().apr());
    }

    protected void deleteXmlNode(String appKey) {
        // Both guards return quietly with a log line, so the file is left untouched when access is
        // off or permission is missing.
        if (!isFileAccessEnabled()) {
            FPLogger.i("deleteNode", "File Access False.");
            return;
        }

        if (!hasStoragePermission()) {
            FPLogger.i("deleteNode", "Permission Denied.");
            return;
        }

        createDataDirectory();

        String packageName = getPackageName();
        Document doc = readXmlDocument();
        // A missing, empty or unreadable file means there is nothing to delete.
        if (doc == null) {
            return;
        }
        try {
            // Only the first element named after the package is looked at; the name check that
            // follows guards against an element with a different name.
            NodeList parentNodeList = doc.getElementsByTagName(packageName);
            Node parentNode = parentNodeList.item(0);
            if (parentNode == null || !packageName.equals(parentNode.getNodeName())) {
                return;
            } else {
                NodeList childNodeList = parentNode.getChildNodes();
                for (int i = 0; i < childNodeList.getLength(); i++) {
                    Node deleteNode = childNodeList.item(i);
                    // Only children named xak() are candidates; text nodes from indentation are
                    // skipped here.
                    if (FPConstants.getInstance().xak().equals(deleteNode.getNodeName())) {
                        if (deleteNode.getAttributes() != null) {
                            // getNamedItem returns null when the element lacks the xakatr()
                            // attribute, and that NullPointerException is caught below.
                            String keyName = deleteNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue();
                            if (appKey.equals(keyName)) {
                                // The first matching entry is removed and the file rewritten at
                                // once; the return means later entries with the same key stay, and
                                // the loop never continues over a list it just changed.
                                deleteNode.getParentNode().removeChild(deleteNode);
                                writeXmlDocument(doc, xmlFile);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException npE) {
            npE.printStackTrace();
        }
    }

    protected HashMap buildParams(String appKey, String secretKey) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        // The map holds the app key, the secret key, the encrypted request string from
        // buildRequestUrl, a fixed "A" under pdt(), and the numeric country code (-1 when
        // unknown).
        params.put(FPConstants.getInstance().pak(), appKey);

        params.put(FPConstants.getInstance().psk(), secretKey);

        params.put(FPConstants.getInstance().pti(), buildRequestUrl(appKey));

        params.put(FPConstants.getInstance().pdt(), "A");

        params.put(FPConstants.getInstance().pdc(), getCountryNumber());

        return params;
    }

    protected void setPk(String pk) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().pk(), pk);
    }

    protected void setTokenIndex(String tokenIndex) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().ti(), tokenIndex);
    }

    protected boolean validateNotEmpty(String target, String errCode, String errMessage, Object listener) {
        if (TextUtils.isEmpty(target)) {
            // Only an ObjectListener is notified, with the given error code and message; any other
            // listener gets no callback, but the method still returns false.
            if (listener != null && listener instanceof NetworkUtility.ObjectListener) {
                ((NetworkUtility.ObjectListener) listener).onError(errCode, errMessage);
            }
            return false;
        }
        return true;
    }

    protected String decodeTags(String data) {
        // Reverses three placeholder tags: "<br>" becomes a newline, "<bs>" a backslash and
        // "<quat>" a double quote, all with plain literal replacement.
        data = data.replace("<br>", "\n");
        data = data.replace("<bs>", "\\");
        data = data.replace("<quat>", "\"");
        return data;
    }

    protected void setVersionCode(int versionCode) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().avc(), versionCode);
    }

    protected int getShortestScreenSide(Context act) {
        // Returns 0 when the window manager service is not available.
        WindowManager windowManager = act.getSystemService(WindowManager.class);
        if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                WindowInsets windowInsets = windowMetrics.getWindowInsets();
                // From Android 11 the system bar insets are subtracted whether or not the bars are
                // showing; for example bounds of 1080 by 2400 with insets of 80 at the top and 48
                // at the bottom give 1080 by 2272, so 1080 is returned.
                Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                int width = windowMetrics.getBounds().width() - insets.left - insets.right;
                int height = windowMetrics.getBounds().height() - insets.top - insets.bottom;
                int shortestScreenSide = width > height ? height : width;
                return shortestScreenSide;
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Before Android 11 the display metrics already describe the usable area, so they
                // are used without inset math.
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int widthPixels = displayMetrics.widthPixels;
                int heightPixels = displayMetrics.heightPixels;
                int shortestScreenSide = widthPixels > heightPixels ? heightPixels : widthPixels;
                return shortestScreenSide;
            }
        }
        return 0;
    }

    protected void setTags(ArrayList tags) {
        // Stored as one comma-joined string under dt(), which getTags splits again; a tag that
        // itself contains a comma comes back as two tags.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().dt(), TextUtils.join(",", tags));
    }

    protected void setCheckDate(long checkDate) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().cd(), checkDate);
    }

    protected void setAppPushRegistered(boolean pushRegistered) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().apr(), pushRegistered);
    }

    protected void initializeIdentity() {
        // Runs setIdentity2 with the stored device id only while iei() is not set; setIdentity2
        // sets it, so this happens once until the flag is cleared.
        if (!FPUtility.getInstance(context).isIeiEnabled()) {
            // The stored device id is hashed again and stored in its place, so what i() holds
            // afterward is the hash of its previous value.
            setIdentity2(FPUtility.getInstance(context).getDeviceId());
        }
    }

    protected String encryptRsa(String keyStr, String rawText) {
        try {
            // The key text must be Base64 of an X.509 encoded public key; the key algorithm comes
            // from era() and the cipher transformation from erap().
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(keyStr, Base64.DEFAULT));
            KeyFactory keyFactory = KeyFactory.getInstance(FPConstants.getInstance().era());
            PublicKey key = keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance(FPConstants.getInstance().erap());
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // getBytes uses the platform default charset; the encrypted bytes are Base64 encoded
            // with NO_WRAP so the result has no line breaks.
            byte[] encryptedBytes = cipher.doFinal(rawText.getBytes());

            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        // Every listed failure falls through to here and the plain text is returned unchanged;
        // exceptions outside the list, such as a bad Base64 string, still propagate.
        return rawText;
    }

    protected int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void saveXmlNode(String appKey, String idx, String token) {
        try {
            // Each guard returns with only a log line, so an empty idx or token never reaches the
            // file.
            if (!isFileAccessEnabled()) {
                FPLogger.i("setXmlNode", "File Access False.");
                return;
            }

            if (!hasStoragePermission()) {
                FPLogger.i("setXmlNode", "Permission Denied.");
                return;
            }

            if (TextUtils.isEmpty(idx)) {
                FPLogger.i("setXmlNode", "Idx is null");
                return;
            }
            if (TextUtils.isEmpty(token)) {
                FPLogger.i("setXmlNode", "Token is null");
                return;
            }

            FPLogger.e("setXmlNode", "IDX : " + idx + " | Token : " + token);

            // Sets xmlFile, which readXmlDocument and the writes below depend on.
            createDataDirectory();

            String packageName = getPackageName();
            String deviceModel = getDeviceModel();
            String apiLevel = getApiLevelInfo();
            String osNumber = getOsVersion();

            File newFile = getXmlFile();
            // An existing file is edited through the DOM; otherwise the else branch serializes a
            // fresh document from scratch.
            if (newFile.isFile()) {
                Document doc = readXmlDocument();

                // If the existing file is empty or cannot be parsed, doc is null here and the
                // NullPointerException is caught at the end of the method, leaving the file
                // unchanged.
                NodeList parentNodeList = doc.getElementsByTagName(packageName);
                Node parentNode = parentNodeList.item(0);

                // No element for this package yet: a package element holding one app entry is
                // appended under the document root.
                if (parentNode == null || !packageName.equals(parentNode.getNodeName())) {
                    // Root + App + Others
                    Node rootNode = doc.getDocumentElement();
                    Node packageNameNode = doc.createElement(packageName);

                    // Each app entry is an xak() element tagged with the app key in xakatr(),
                    // holding idx, token, device model, API level string and OS version in that
                    // order.
                    Element appKeyElement = doc.createElement(FPConstants.getInstance().xak());
                    appKeyElement.setAttribute(FPConstants.getInstance().xakatr(), appKey);

                    Node idxNode = doc.createElement(FPConstants.getInstance().xix());
                    idxNode.appendChild(doc.createTextNode(idx));

                    Node tokenNode = doc.createElement(FPConstants.getInstance().xtk());
                    tokenNode.appendChild(doc.createTextNode(token));

                    Node modelNode = doc.createElement(FPConstants.getInstance().xml());
                    modelNode.appendChild(doc.createTextNode(deviceModel));

                    Node apiNode = doc.createElement(FPConstants.getInstance().xos());
                    apiNode.appendChild(doc.createTextNode(apiLevel));

                    Node osNumberNode = doc.createElement(FPConstants.getInstance().xsk());
                    osNumberNode.appendChild(doc.createTextNode(osNumber));

                    appKeyElement.appendChild(idxNode);
                    appKeyElement.appendChild(tokenNode);
                    appKeyElement.appendChild(modelNode);
                    appKeyElement.appendChild(apiNode);
                    appKeyElement.appendChild(osNumberNode);

                    packageNameNode.appendChild(appKeyElement);

                    rootNode.appendChild(packageNameNode);

                    writeXmlDocument(doc, xmlFile);
                    return;
                } else {
                    // The package element exists but has no child nodes at all, so the entry is
                    // appended to it directly.
                    if (parentNode.getChildNodes().getLength() == 0) {
                        // + App + Others
                        NodeList rootNode = doc.getDocumentElement().getElementsByTagName(packageName);
                        Element appKeyElement = doc.createElement(FPConstants.getInstance().xak());
                        appKeyElement.setAttribute(FPConstants.getInstance().xakatr(), appKey);

                        Node idxNode = doc.createElement(FPConstants.getInstance().xix());
                        idxNode.appendChild(doc.createTextNode(idx));

                        Node tokenNode = doc.createElement(FPConstants.getInstance().xtk());
                        tokenNode.appendChild(doc.createTextNode(token));

                        Node modelNode = doc.createElement(FPConstants.getInstance().xml());
                        modelNode.appendChild(doc.createTextNode(deviceModel));

                        Node apiNode = doc.createElement(FPConstants.getInstance().xos());
                        apiNode.appendChild(doc.createTextNode(apiLevel));

                        Node osNumberNode = doc.createElement(FPConstants.getInstance().xsk());
                        osNumberNode.appendChild(doc.createTextNode(osNumber));

                        appKeyElement.appendChild(idxNode);
                        appKeyElement.appendChild(tokenNode);
                        appKeyElement.appendChild(modelNode);
                        appKeyElement.appendChild(apiNode);
                        appKeyElement.appendChild(osNumberNode);

                        rootNode.item(0).appendChild(appKeyElement);

                        writeXmlDocument(doc, newFile);
                        return;
                    } else {
                        // + Others  //case Update
                        try {
                            // updateXmlNode rewrites the entry with this app key in place and
                            // returns true; false means no entry for the key, so a new one is
                            // appended to the package element.
                            if (!updateXmlNode(packageName, appKey, idx, token, deviceModel, apiLevel, osNumber, doc)) {
                                // + Others  //case make New AppKey child node.

                                NodeList rootNode = doc.getDocumentElement().getElementsByTagName(packageName);

                                Element appKeyElement = doc.createElement(FPConstants.getInstance().xak());
                                appKeyElement.setAttribute(FPConstants.getInstance().xakatr(), appKey);

                                Node idxNode = doc.createElement(FPConstants.getInstance().xix());
                                idxNode.appendChild(doc.createTextNode(idx));

                                Node tokenNode = doc.createElement(FPConstants.getInstance().xtk());
                                tokenNode.appendChild(doc.createTextNode(token));

                                Node modelNode = doc.createElement(FPConstants.getInstance().xml());
                                modelNode.appendChild(doc.createTextNode(deviceModel));

                                Node apiNode = doc.createElement(FPConstants.getInstance().xos());
                                apiNode.appendChild(doc.createTextNode(apiLevel));

                                Node osNumberNode = doc.createElement(FPConstants.getInstance().xsk());
                                osNumberNode.appendChild(doc.createTextNode(osNumber));

                                appKeyElement.appendChild(idxNode);
                                appKeyElement.appendChild(tokenNode);
                                appKeyElement.appendChild(modelNode);
                                appKeyElement.appendChild(apiNode);
                                appKeyElement.appendChild(osNumberNode);

                                rootNode.item(0).appendChild(appKeyElement);

                            }
                        } catch (NullPointerException npE) {
                            npE.printStackTrace();
                        }
                    }
                }
                // Written after either the in-place update or the append; a NullPointerException
                // inside the inner try skips only that step, so the document is still written.
                writeXmlDocument(doc, newFile);
            } else {
                // No file yet: write a new document with a single app entry
                newFile.createNewFile();
                FileOutputStream outputStream = new FileOutputStream(newFile);
                XmlSerializer serializer = Xml.newSerializer();
                StringWriter writer = new StringWriter();
                serializer.setOutput(writer);
                // The standalone flag is set true and indentation is enabled, so text nodes
                // between elements appear when the file is parsed again.
                serializer.startDocument(null, Boolean.TRUE);
                serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
                // The nesting matches what the DOM branches expect: root xfp(), then the package
                // element, then one xak() entry whose xakatr() holds the app key.
                serializer.startTag(null, FPConstants.getInstance().xfp());
                serializer.startTag(null, packageName);
                serializer.startTag(null, FPConstants.getInstance().xak());
                serializer.attribute("", FPConstants.getInstance().xakatr(), appKey);
                serializer.startTag(null, FPConstants.getInstance().xix());
                serializer.text(idx);
                serializer.endTag(null, FPConstants.getInstance().xix());
                serializer.startTag(null, FPConstants.getInstance().xtk());
                serializer.text(token);
                serializer.endTag(null, FPConstants.getInstance().xtk());
                serializer.startTag(null, FPConstants.getInstance().xml());
                serializer.text(deviceModel);
                serializer.endTag(null, FPConstants.getInstance().xml());
                serializer.startTag(null, FPConstants.getInstance().xos());
                serializer.text(apiLevel);
                serializer.endTag(null, FPConstants.getInstance().xos());
                // This branch closes the entry with an xosn() element holding the OS version.
                serializer.startTag(null, FPConstants.getInstance().xosn());
                serializer.text(osNumber);
                serializer.endTag(null, FPConstants.getInstance().xosn());
                serializer.endTag(null, FPConstants.getInstance().xak());
                serializer.endTag(null, packageName);
                serializer.endTag(null, FPConstants.getInstance().xfp());
                serializer.endDocument();
                serializer.flush();
                // getBytes uses the platform default charset; the stream is closed only when no
                // exception happens first.
                outputStream.write(writer.toString().getBytes());
                outputStream.close();
            }

        } catch (IOException ioE) {
            ioE.printStackTrace();
        } catch (NullPointerException npE) {
            npE.printStackTrace();
        }
    }

    protected String formatDate(String fromFormat, String toFormat, String targetDate) {
        Date formatDate;
        try {
            // Parsing and formatting both use the default time zone, so the date part is not
            // shifted; a value that does not match fromFormat is logged and "" returned.
            formatDate = new SimpleDateFormat(fromFormat).parse(targetDate);
            return new SimpleDateFormat(toFormat).format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    protected int getScreenHeight(Activity act) {
        WindowManager windowManager = act.getWindowManager();
        if (windowManager != null) {
            // From Android 11 the height is the window bounds minus the top and bottom system bar
            // insets; for example 2400 minus 80 and 48 gives 2272.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                WindowInsets windowInsets = windowMetrics.getWindowInsets();
                Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                int statusBar = insets.top;
                int navigationBar = insets.bottom;
                int realHeight = windowMetrics.getBounds().height() - (statusBar + navigationBar);
                return realHeight;
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // Before Android 11 the metrics height is returned as given, without subtracting
                // any bars.
                return displayMetrics.heightPixels;
            }
        }
        return 0;
    }

    protected JSONObject bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                // JSONObject.wrap turns collections, arrays, maps and primitives into JSON-ready
                // values and gives null for values it cannot convert.
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                // Values that cannot be stored are skipped
            }
        }
        return json;
    }

    private File getXmlFile() {
        // Creates the handle on first use only; createDataDirectory may already have set it to the
        // same path.
        if (xmlFile == null) {
            xmlFile = new File(xmlFilePath);
        }
        return xmlFile;
    }

    protected boolean updateXmlNode(String packageName, String appKey, String idx, String token, String deviceModel
            , String apiLevel, String osNumber, Document doc) {

        try {
            // Finds the first element named after the package; a missing or differently named
            // element means there is nothing to update.
            NodeList parentNodeList = doc.getElementsByTagName(packageName);
            Node parentNode = parentNodeList.item(0);
            if (parentNode == null || !packageName.equals(parentNode.getNodeName())) {
                return false;
            } else {
                NodeList childNodeList = parentNode.getChildNodes();
                for (int i = 0; i < childNodeList.getLength(); i++) {
                    Node updateNode = childNodeList.item(i);
                    // Only xak() entries are checked, and a missing xakatr() attribute raises a
                    // NullPointerException that is caught below and reported as false.
                    if (FPConstants.getInstance().xak().equals(updateNode.getNodeName())) {
                        if (updateNode.getAttributes() != null) {
                            String keyName = updateNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue();
                            FPLogger.d("checkAppkeyAndUpdate", "xml Appkey : " + keyName);
                            if (keyName.equals(appKey)) {
                                NodeList childNodeList2 = updateNode.getChildNodes();
                                // Every known child of the matching entry is overwritten; children
                                // with other names are left as they are.
                                for (int k = 0; k < childNodeList2.getLength(); k++) {
                                    Node childNode = childNodeList2.item(k);
                                    if (FPConstants.getInstance().xix().equals(childNode.getNodeName())) {
                                        // setTextContent replaces all existing content of the
                                        // child with the single new text value.
                                        childNode.setTextContent(idx);
                                    } else if (FPConstants.getInstance().xtk().equals(childNode.getNodeName())) {
                                        childNode.setTextContent(token);
                                    } else if (FPConstants.getInstance().xml().equals(childNode.getNodeName())) {
                                        childNode.setTextContent(deviceModel);
                                    } else if (FPConstants.getInstance().xos().equals(childNode.getNodeName())) {
                                        childNode.setTextContent(apiLevel);
                                    } else if (FPConstants.getInstance().xsk().equals(childNode.getNodeName())) {
                                        childNode.setTextContent(osNumber);
                                    }
                                }
                                // Only the first entry whose key matches is updated.
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException npE) {
            npE.printStackTrace();
        }
        return false;
    }

    protected void writeXmlDocument(Document doc, File xmlFile) {

        try {
            DOMSource domSource = new DOMSource(doc);
            TransformerFactory transFactory = TransformerFactory.newInstance();
            // A default transformer copies the DOM to the file as it stands; failures are logged
            // and leave the file as it was before the write.
            Transformer transformer = transFactory.newTransformer();
            StreamResult result = new StreamResult(xmlFile);
            transformer.transform(domSource, result);

        } catch (TransformerConfigurationException tcE) {
            tcE.printStackTrace();
        } catch (TransformerException tE) {
            tE.printStackTrace();
        }
    }

    protected String readXmlValue(String appKey, String type, int key) {
        // Both guards return "", the same value as a missing file or a missing entry, so callers
        // cannot tell these cases apart.
        if (!isFileAccessEnabled()) {
            FPLogger.i("getFileValue", "File Access False.");
            return "";
        }

        if (!hasStoragePermission()) {
            FPLogger.i("getFileValue", "Permission Denied.");
            return "";
        }

        createDataDirectory();

        String value = "";

        String packageName = getPackageName();

        // A missing, empty or unparsable file gives no document and the empty result.
        Document doc = readXmlDocument();
        if (doc == null) {
            return "";
        }

        try {
            NodeList parentNodeList = doc.getElementsByTagName(packageName);
            Node parentNode = parentNodeList.item(0);

            // For the xpkg() type the result is the name of the package element itself when one
            // exists, with no app key check.
            if (type.equals(FPConstants.getInstance().xpkg())) {
                if (parentNode != null) {
                    value = parentNode.getNodeName();
                }
            } else {
                // For every other type the package element must exist and carry the package name,
                // otherwise "" is returned.
                if (parentNode == null || !packageName.equals(parentNode.getNodeName())) {
                    return value;
                } else {

                    NodeList childNodeList = parentNode.getChildNodes();
                    for (int i = 0; i < childNodeList.getLength(); i++) {
                        Node firstNode = childNodeList.item(i);

                        // Only children named "APP" are searched here.
                        if ("APP".equals(firstNode.getNodeName())) {
                            // key 3 returns the matching app key itself, key 4 the text of the named child
                            if (key != 3) {
                                NodeList childNList = firstNode.getChildNodes();
                                for (int k = 0; k < childNList.getLength(); k++) {
                                    Node secondNode = childNList.item(k);
                                    if (secondNode.getTextContent() != null) {
                                        if (type.equals(secondNode.getNodeName())) {
                                            if (key == 4) {
                                                String keyName = firstNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue();
                                                if (appKey.equals(keyName)) {
                                                    value = secondNode.getTextContent();
                                                    // The break leaves only the inner loop, so the outer
                                                    // loop keeps scanning and a later matching entry can
                                                    // replace the value.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (firstNode.getAttributes() != null) {
                                    // key 3 returns the app key itself when an entry for it
                                    // exists, which works as an existence check.
                                    String keyName = firstNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue();
                                    if (appKey.equals(keyName)) {
                                        value = firstNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException npE) {
            // A missing xakatr() attribute ends the search with the value found so far.
            npE.printStackTrace();
        }
        return value;
    }

    protected String unescapeHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        // "&amp;" is replaced first, so a doubly escaped "&amp;lt;" turns into "&lt;" and then
        // into "<" by the next line.
        html = html.replaceAll("&amp;", "&");
        html = html.replaceAll("&lt;", "<");
        html = html.replaceAll("&gt;", ">");
        html = html.replaceAll("&quot;", "\"");
        html = html.replaceAll("&#039;", "'");
        // The replaceAll patterns contain no regex special characters, so they act like plain
        // replacements; the last three undo the same tags as decodeTags.
        html = html.replaceAll("<br>", "\n");
        html = html.replace("<bs>", "\\");
        html = html.replaceAll("<quat>", "\"");
        return html;
    }
}
