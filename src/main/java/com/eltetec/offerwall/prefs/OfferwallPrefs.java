package com.eltetec.offerwall.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The offerwall's stored settings, in its own SharedPreferences file. Besides plain
 * values it keeps two lists of ad app keys left out of the offer list: the completed
 * ones (list 0, kept) and the ones that reached their daily cap (list 1, emptied
 * when the day changes).
 */
public class OfferwallPrefs {
    private static final String PREFS_NAME = "eltetec_offerwall_prefs";
    private static final String KEY_COMPLETED = "offerwall_completed_appkeys";
    private static final String KEY_DAILY_CAP = "offerwall_daily_cap_appkeys";
    private static final String KEY_DAILY_CAP_DATE = "offerwall_daily_cap_date";

    private static OfferwallPrefs instance;

    public static synchronized OfferwallPrefs getInstance() {
        if (instance == null) {
            instance = new OfferwallPrefs();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public boolean getBoolean2(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    // a null value removes the key
    public void putString(Context context, String key, String value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, value).apply();
        }
    }

    public String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public String getString2(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public void addCompletedAppKey(Context context, String appKey) {
        addAppKey(context, KEY_COMPLETED, appKey);
    }

    public void addDailyCapAppKey(Context context, String appKey) {
        resetDailyCapIfNeeded(context);
        addAppKey(context, KEY_DAILY_CAP, appKey);
    }

    // type 0: completed ads, type 1: ads at their daily cap
    public ArrayList<String> getAppKeyList(Context context, int type) {
        if (type == 1) {
            resetDailyCapIfNeeded(context);
            return readList(context, KEY_DAILY_CAP);
        }
        return readList(context, KEY_COMPLETED);
    }

    public void resetDailyCapIfNeeded(Context context) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(prefs(context).getString(KEY_DAILY_CAP_DATE, null))) {
            prefs(context).edit()
                    .remove(KEY_DAILY_CAP)
                    .putString(KEY_DAILY_CAP_DATE, today)
                    .apply();
        }
    }

    private void addAppKey(Context context, String listKey, String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        ArrayList<String> list = readList(context, listKey);
        if (!list.contains(appKey)) {
            list.add(appKey);
            prefs(context).edit().putString(listKey, new JSONArray(list).toString()).apply();
        }
    }

    private ArrayList<String> readList(Context context, String listKey) {
        ArrayList<String> list = new ArrayList<>();
        String json = prefs(context).getString(listKey, null);
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
