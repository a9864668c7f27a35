/*
 * Keeps a cached offer list as a JSON string in OfferwallPrefs under "offerwall_mini_list" and
 * edits it. parseResponse turns such a string into filtered OfferData items and reports the result
 * synchronously through ResultCallback. Each edit method reads the cached string, parses it with
 * isSave false, changes the list inside onSuccess and writes it back through saveItems. Because
 * parsing filters entries, any write-back stores only the entries that survived the filter.
 * saveItems and parseResponse use the same JSON keys for the same OfferData fields, so a change to
 * one mapping must be made in the other as well.
 */
package com.eltetec.offerwall.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;

import com.eltetec.offerwall.model.OfferData;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.prefs.OfferwallPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniListManager {
    private static final String TAG = "g";

    /**
     * parseResponse calls exactly one of these methods per call with a non-null callback, on the
     * caller's thread and before it returns.
     */
    public interface ResultCallback {
        /**
         * isFinish carries the isSave argument given to parseResponse.
         */
        void onSuccess(ArrayList<OfferData> items, boolean isFinish);

        void onError(int errorCode, String message);
    }

    /**
     * For each given offer whose image URL is "CPI", copies its deep-link value onto the first
     * cached item with the same name. For example, offers [A(CPI, "Y"), B] and cache [A "N", C]
     * give the cache [A "Y", C].
     */
    void updateTryFlags(Context context, ArrayList<OfferData> offers) {
        if (offers == null || offers.size() <= 0) return;

        String data = OfferwallPrefs.getInstance().getString2(context, "offerwall_mini_list", null);
        if (TextUtils.isEmpty(data)) return;

        this.parseResponse(context, data, false, new ResultCallback() {
            @Override
            public void onSuccess(ArrayList<OfferData> items, boolean isFinish) {
                Logger.debug(TAG, "onSuccess");
                if (items == null || items.size() <= 0) return;

                boolean isTry = false;
                for (OfferData offer : offers) {
                    if (offer.getImageUrl().equals("CPI")) {
                        for (int i = 0; i < items.size(); i++) {
                            if (offer.getName().equals(items.get(i).getName())) {
                                items.get(i).setDeepLink(offer.getDeepLink());
                                isTry = true;
                                break;
                            }
                        }
                    }
                }
                // Saves only when a value was copied, so an unmatched call leaves the stored
                // string as it was.
                if (isTry) saveItems(context, items);
            }

            @Override
            public void onError(int errorCode, String message) {
                Logger.error(TAG, "onError : code=" + errorCode + ", message=" + message);
            }
        });
    }

    /**
     * Writes null under the same key that every other method here reads and writes.
     */
    private void clearCache(Context context) {
        OfferwallPrefs.getInstance().putString(context, "offerwall_mini_list", null);
    }

    /**
     * Serializes the list with a "status" of "S" so that parseResponse accepts the saved string on
     * its next read. A null or empty list returns false without writing, so the previous cache
     * stays in place.
     */
    boolean saveItems(Context context, ArrayList<OfferData> offers) {
        Logger.debug(TAG, "convertJSON");
        if (offers == null || offers.size() == 0) return false;

        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("status", "S");
            JSONArray jArrayItems = new JSONArray();
            for (OfferData offer : offers) {
                JSONObject jsonOffer = new JSONObject();
                // Keys and fields mirror the reads in parseResponse: name to "appkey", deep link
                // to "try_flag", points to "ad_category_int", and so on.
                jsonOffer.put("appkey", offer.getName());
                jsonOffer.put("ad_category", offer.getDescription());
                jsonOffer.put("app_icon", offer.getType());
                jsonOffer.put("app_nm", offer.getExtra());
                jsonOffer.put("action_plan", offer.getHeader());
                jsonOffer.put("context", offer.getRewardText());
                jsonOffer.put("package_nm", offer.getEndpoint());
                jsonOffer.put("ad_category_int", offer.getPoints());
                jsonOffer.put("try_flag", offer.getDeepLink());
                jsonOffer.put("coin", offer.getCategory());
                jsonOffer.put("coinInt", offer.getCount());
                jArrayItems.put(jsonOffer);
            }
            jsonData.put("item_list", jArrayItems);

            // Replaces the whole cached string. Entries not in the list are gone afterwards.
            OfferwallPrefs.getInstance().putString(context, "offerwall_mini_list", jsonData.toString());
            return true;
        } catch (JSONException e) {
            // On a JSON failure nothing is written and the method returns false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes only the first cached item whose name equals appKey.
     */
    void removeByAppKey(Context context, final String appKey) {
        if (TextUtils.isEmpty(appKey)) return;

        String json = OfferwallPrefs.getInstance().getString2(context, "offerwall_mini_list", null);
        if (TextUtils.isEmpty(json)) return;

        this.parseResponse(context, json, false, new ResultCallback() {
            @Override
            public void onSuccess(ArrayList<OfferData> items, boolean isFinish) {
                Logger.debug(TAG, "onSuccess");
                if (items == null || items.size() <= 0) return;

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getName().equals(appKey)) {
                        // Breaking right after the removal means the index shift does not matter.
                        // If this was the only item, saveItems gets an empty list and writes
                        // nothing, so the entry stays cached.
                        items.remove(i);
                        saveItems(context, items);
                        break;
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Logger.error(TAG, "onError : code=" + errorCode + ", message=" + message);
            }
        });
    }

    /**
     * Sets the deep-link value to "Y" on the first cached item whose name matches the offer. This
     * happens only when the offer's image URL is "CPI"; otherwise the loop finds nothing to save.
     */
    void setTryFlag(Context context, final OfferData offer) {
        if (offer == null) return;

        String data = OfferwallPrefs.getInstance().getString2(context, "offerwall_mini_list", null);
        if (TextUtils.isEmpty(data)) return;

        this.parseResponse(context, data, false, new ResultCallback() {
            @Override
            public void onSuccess(ArrayList<OfferData> items, boolean isFinish) {
                Logger.debug(TAG, "onSuccess");
                if (items == null || items.size() <= 0) return;

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getName().equals(offer.getName())) {
                        if ("CPI".equals(offer.getImageUrl())) {
                            items.get(i).setDeepLink("Y");
                            saveItems(context, items);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Logger.error(TAG, "onError : code=" + errorCode + ", message=" + message);
            }
        });
    }

    /**
     * A status other than "S" resets "offerwall_loaded_time" to 0 and reports 1005 with the "msg"
     * text. Malformed JSON, or a missing key in any entry, aborts the whole parse and reports 1004
     * with a null message; no partial list is delivered.
     */
    void parseResponse(Context context, String data, boolean isSave, ResultCallback callback) {
        if (callback == null) return;

        ArrayList<OfferData> offers = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (!jsonObject.getString("status").equals("S")) {
                OfferwallPrefs.getInstance().putLong(context, "offerwall_loaded_time", 0L);
                callback.onError(1005,
                        jsonObject.getString("msg"));
                return;
            }

            JSONArray jArrayOffers = jsonObject.getJSONArray("item_list");
            for (int i = 0; i < jArrayOffers.length(); i++) {
                JSONObject jsonOffer = jArrayOffers.getJSONObject(i);
                // From Android 11 on, entries with ad_category_int 1 are skipped
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        jsonOffer.getInt("ad_category_int") == 1) {
                    continue;
                }

                OfferData offer = new OfferData();

                offer.setName(jsonOffer.getString("appkey"));
                offer.setDescription(jsonOffer.getString("ad_category"));
                offer.setType(jsonOffer.getString("app_icon"));
                offer.setExtra(jsonOffer.getString("app_nm"));
                offer.setHeader(jsonOffer.getString("action_plan"));
                offer.setRewardText(jsonOffer.getString("context"));
                offer.setEndpoint(jsonOffer.getString("package_nm"));
                offer.setPoints(jsonOffer.getInt("ad_category_int"));
                offer.setDeepLink(jsonOffer.getString("try_flag"));
                offer.setCategory(jsonOffer.getString("coin"));
                offer.setCount(jsonOffer.getInt("coinInt"));

                // Entries with points 0 are kept only when their package_nm is not installed;
                // other entries are kept regardless. For example, points 0 with an installed
                // package is dropped, while points 2 is kept either way.
                if (offer.getPoints() == 0) {
                    if (!isInstalled(context, offer.getEndpoint())) offers.add(offer);
                } else {
                    offers.add(offer);
                }
            }

            // With isSave true the filtered list overwrites the cache. An empty result writes
            // nothing, because saveItems returns false.
            if (isSave) saveItems(context, offers);
            callback.onSuccess(offers, isSave);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException has been caught.
        callback.onError(1004, null);
    }

    /**
     * Same as removeByAppKey, but the name is taken from the given offer.
     */
    void removeItem(Context context, final OfferData offer) {
        if (offer == null) return;

        String json = OfferwallPrefs.getInstance().getString2(context, "offerwall_mini_list", null);
        if (TextUtils.isEmpty(json)) return;

        this.parseResponse(context, json, false, new ResultCallback() {
            @Override
            public void onSuccess(ArrayList<OfferData> items, boolean isFinish) {
                Logger.debug(TAG, "onSuccess");
                if (items == null || items.size() <= 0) return;

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getName().equals(offer.getName())) {
                        items.remove(i);
                        saveItems(context, items);
                        break;
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Logger.error(TAG, "onError : code=" + errorCode + ", message=" + message);
            }
        });
    }

    /**
     * Returns true only when PackageManager resolves the package name. An empty or null name, or
     * NameNotFoundException, gives false. From Android 11 on, a package not visible to this app
     * also throws NameNotFoundException, so it counts as not installed.
     */
    boolean isInstalled(Context c, String packagePath) {

        if (TextUtils.isEmpty(packagePath)) {
            return false;
        }

        PackageManager pm = c.getPackageManager();
        try {
            pm.getPackageInfo(packagePath, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
}
