/*
 * Reads and writes key-value settings across two SharedPreferences stores: the default store and a
 * private one named by FPConstants.pn(). Each getter looks in the private store first and falls
 * back to the default store only when the key is absent there. Writes go only to the private
 * store, while remove2 deletes from both. getInstance must run before any other method, since it
 * (re)binds both stores and the static context on every call.
 */
package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Preference
 */
public class FPPreferences {
    private static SharedPreferences prefs;
    private static SharedPreferences appPrefs;
    private static FPPreferences instance;
    private static Context context;
    
    /**
     * The instance is created once, but both store handles are refreshed from the given context
     * each time this is called.
     */
    protected static FPPreferences getInstance(final Context con) {
        if(instance == null) {
            instance = new FPPreferences();
        }
        context = con;
        prefs   = PreferenceManager.getDefaultSharedPreferences(con);
        appPrefs = con.getSharedPreferences(FPConstants.getInstance().pn() , Context.MODE_PRIVATE);
        return instance;
    }

    /**
     * Returns an empty string when neither store has the key.
     */
    protected final String getString(final String key) {
        if(appPrefs.contains(key)) {
            return appPrefs.getString(key, "");
        } else{
            return prefs.getString(key, "");
        }
    }

    protected final void remove2(final String key) {
        // Deletes from both stores so the default store cannot resurface the value through the
        // fallback in the getters.
        prefs.edit().remove(key).commit();
        appPrefs.edit().remove(key).commit();
    }

    protected SharedPreferences getDefaultPreferences() {
    	return prefs;
    }

    /**
     * shared preference 데이터 저자
     */
    protected final void putValue(final String key, final Object value) {
        // A null store, an empty key or a null value are ignored silently.
        if(appPrefs == null || TextUtils.isEmpty(key) || value == null)
            return;

        if (value instanceof Integer) {
            // commit writes synchronously, so a following read sees the value.
            appPrefs.edit().putInt(key, (Integer) value).commit();
        } else if (value instanceof Long) {
            appPrefs.edit().putLong(key, (Long) value).commit();
        } else if (value instanceof Boolean) {
            appPrefs.edit().putBoolean(key, (Boolean) value).commit();
        } else {
            // Any type other than Integer, Long or Boolean is cast to String, so passing, say, a
            // Float throws ClassCastException.
            appPrefs.edit().putString(key, (String) value).commit();
        }
    }
    
    protected final String getString(final String key, final String value) {
        if(appPrefs.contains(key)) {
            return appPrefs.getString(key, value);
        } else{
            return prefs.getString(key, value);
        }
    }
    
    protected final long getLong(final String key, final long value) {
        if(appPrefs.contains(key)) {
            return appPrefs.getLong(key, value);
        } else{
            return prefs.getLong(key, value);
        }
    }
    
    protected final boolean getBoolean(final String key, final boolean value) {
        if(appPrefs.contains(key)) {
            return appPrefs.getBoolean(key, value);
        } else{
            return prefs.getBoolean(key, value);
        }
    }
    
    protected final int getInt(final String key, final int value) {
        if(appPrefs.contains(key)) {
            return appPrefs.getInt(key, value);
        } else{
            return prefs.getInt(key, value);
        }
    }
    
    protected final boolean contains(final String key) {
        // Checks only the private store, so a key held only in the default store reports false
        // here even though the getters would return it.
        return appPrefs.contains(key);
    }
}
