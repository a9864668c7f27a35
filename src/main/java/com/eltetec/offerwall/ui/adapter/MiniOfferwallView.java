/*
 * Shows a small list of three offers and reports the outcome to a listener. createView inflates
 * the layout, keeps the listener and then checks the user: the user info must be present and pass
 * the abuse check before requestOfferwall runs. requestOfferwall reloads the list cached in
 * preferences and either asks the server for fresh offers through OfferApi or lays out the cached
 * ones. A single shared callback receives every server reply: it parses offer lists, opens links
 * or apps, drops or marks items, saves the list and asks again. Taps on rows go through
 * onItemClick, which picks a participation or completion request based on getPoints() and
 * getDeepLink().
 */
package com.eltetec.offerwall.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecMiniOfferwallListener;
import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.error.ErrorMessageResolver;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.prefs.OfferwallPrefs;
import com.eltetec.offerwall.common.user.AbuseChecker;
import com.eltetec.offerwall.common.user.IdTask;
import com.eltetec.offerwall.common.user.IdTaskResultListener;
import com.eltetec.offerwall.terms.dialog.AgreementDialog;
import com.eltetec.offerwall.terms.dialog.AgreementListener;
import com.eltetec.offerwall.model.OfferData;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.utils.loader.ApiRequest;
import com.eltetec.offerwall.utils.loader.OfferApi;
import com.eltetec.offerwall.utils.loader.network.image.ImageLoadRequest;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 미니 오퍼월 뷰
 */
public class MiniOfferwallView {
    /**
     * Set by createView and called on every success or coded error (1001 to 1005), so createView
     * must run before any request path.
     */
    private EltetecMiniOfferwallListener listener;
    private Context context;
    /**
     * Full offer list, loaded from saved JSON or from the server. Only the first three picked by
     * updateLayout reach the adapter; the rest stay here as reserves.
     */
    private ArrayList<OfferData> items;
    private TextView errorView;
    private ListView listView;
    private UserInfo userInfo;
    /**
     * Created lazily on the first successful layout and reused afterwards through updateItems.
     */
    private MiniOfferwallAdapter adapter;
    private ProgressBar progressBar;
    /**
     * Parses, saves and checks installs for this view; createView creates it before
     * requestUserInfo, because every later step uses it.
     */
    private MiniListManager helper;
    private final static String TAG = "f";

    /**
     * One callback instance serves list loading, participation and completion requests, so each
     * handler first hides the progress bar that the matching request showed.
     */
    private final OfferApi.OfferApiCallback loaderCallback = new OfferApi.OfferApiCallback() {
        @Override
        public void onMiniOffers(String jsonString) {
            hideProgress();
            Logger.info(TAG, "onReceiveOfferwall : " + jsonString);
            if (!TextUtils.isEmpty(jsonString)) {
                // The load time is stamped only on a non-empty reply; requestOfferwall compares it
                // with the current time to decide whether the cache is still fresh.
                OfferwallPrefs.getInstance().putLong(context, "offerwall_loaded_time", System.currentTimeMillis());
                loadJsonList(jsonString, true);
            } else {
                // With an empty reply the saved list is dropped, so the next request cannot fall
                // back to stale offers.
                clearSavedItems();
                showError(null);
                listener.onError(1004, context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName())));
            }
        }

        @Override
        public void onCompleteSuccess(OfferData offerData, String lockUrl) {
            hideProgress();
            // A non-empty second argument is shown to the user as toast text.
            if (!TextUtils.isEmpty(lockUrl)) {
                Toast.makeText(context, lockUrl, Toast.LENGTH_SHORT).show();
            }

            // getEndpoint() is used as a package name here. If no launch intent exists, the null
            // intent makes startActivity throw; the exception is caught and printed, and the item
            // is still removed below.
            if (offerData != null && !TextUtils.isEmpty(offerData.getEndpoint())) {
                try {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(offerData.getEndpoint());
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Removal saves the shorter list and starts a new request, which can fetch more offers
            // from the server.
            removeItem(offerData);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideProgress();
            Logger.error(TAG, "onError : code=" + errorCode + ", message=" + errorMessage);
            // Only code 1001 changes the view and reaches the listener; other codes are logged and
            // nothing else happens.
            if (errorCode == 1001) {
                // 네트워크 연결 실패
                showError(null);
                listener.onError(errorCode, context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
            }
        }

        @Override
        public void onAttpSuccess(OfferData offerData, String endpoint) {
            hideProgress();

            // Only absolute http or https links are opened in an outside viewer; any other
            // endpoint leaves the list untouched.
            if (!TextUtils.isEmpty(endpoint) && (endpoint.startsWith("http://") || endpoint.startsWith("https://"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(endpoint));
                context.startActivity(intent);

                if (items.contains(offerData)) {
                    // Items whose getPoints() is not 1 are done after this step and leave the
                    // list. Items with getPoints() of 1 stay, with getDeepLink() set to "1", so
                    // onItemClick later sends a completion request and updateLayout lists them
                    // first.
                    if (offerData.getPoints() != 1) {
                        items.remove(offerData);
                    } else {
                        int index = items.indexOf(offerData);
                        items.get(index).setDeepLink("1");
                    }
                    // Only the saved list changes here. The rows already on screen keep their old
                    // data until updateLayout runs again.
                    saveItems();
                }
            }
        }

        @Override
        public void onFailure(OfferData offerData, int status, String message) {
            hideProgress();
            // 아래 코드들은 광고를 목록에서 제거하고 메시지를 표시
            if ((status != 11) &&
                    (status != 21) &&
                    (status != 22) &&
                    (status != 23) &&
                    (status != 88)) {
                if (status == 9999) {   // 9999 : 점검중
                    if (!TextUtils.isEmpty(message)) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_server_check", "string", context.getPackageName())), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any status other than the five listed and 9999 gets its text from
                    // ErrorMessageResolver, which receives both the status and the server message.
                    ErrorMessageResolver resolver = new ErrorMessageResolver(context);
                    String errorMsg = resolver.getErrorMessage(status, message);
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Statuses 11, 21, 22, 23 and 88 remove the offer (which saves and requests again)
                // and show the server message as it is.
                removeItem(offerData);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * Only stores the context and user info. The views, helper and listener stay null until
     * createView runs.
     */
    public MiniOfferwallView(Context context, UserInfo userInfo) {
        this.context = context;
        this.userInfo = userInfo;
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Picks exactly three offers for display. Example: items [A "0", B "1", C "0", D "1"] by
     * getDeepLink(). The first pass takes B and D; the second pass skips them and adds A, then
     * stops at three, giving [B, D, A].
     */
    private void updateLayout() {
        Logger.error(TAG, "updateLayout");
        ArrayList<OfferData> selected = new ArrayList<>();  // 선발되는 리스트
        // deeplink = 1인 항목 먼저
        for (OfferData data : items) {
            int count = selected.size();
            if (count < 3) {
                if (data.getDeepLink().equals("1")) {
                    selected.add(data);
                }
            } else {
                break;
            }
        }

        // The second pass fills the remaining places in list order. contains() keeps an item from
        // the first pass from being added twice.
        for (OfferData offerData : items) {
            int count = selected.size();
            if (count < 3) {
                if (!selected.contains(offerData)) {
                    selected.add(offerData);
                }
            } else {
                break;
            }
        }

        // 미니오퍼월 정상노출이 되지 않는 상태
        if (selected.size() < 3) {
            // Fewer than three offers counts as "not found" (1004), even when one or two offers
            // exist.
            showError(null);
            listener.onError(1004, context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName())));
        } else {
            showList();
            // The first layout attaches a new adapter; later layouts swap its items and notify the
            // ListView.
            if (adapter == null) {
                adapter = new MiniOfferwallAdapter(selected);
                listView.setAdapter(adapter);
            } else {
                adapter.updateItems(selected);
            }
            listener.onSuccess();
        }

    }

    private void saveItems() {
        Logger.info(TAG, "convertJSON");
        // If the helper reports a failed save, the stored copy is cleared, so an older list is
        // never read back.
        boolean isSaved = helper.saveItems(context, items);
        if (!isSaved) {
            clearSavedItems();
        }
    }

    private void clearSavedItems() {
        // Writing null removes the cached list; loadSavedItems then sees an empty value and starts
        // from an empty list.
        OfferwallPrefs.getInstance().putString(context, "offerwall_mini_list", null);
    }

    private void loadSavedItems() {
        // 저장된 리스트
        String json = OfferwallPrefs.getInstance().getString(context, "offerwall_mini_list", null);
        Logger.debug(TAG, "json from pref = " + json);
        if (!TextUtils.isEmpty(json)) {
            // fromServer is false, so parsing only replaces items and does not lay anything out;
            // requestOfferwall decides what happens next.
            loadJsonList(json, false);
        } else {
            items = new ArrayList<>();
        }
    }

    private void requestOfferwall() {
        Logger.info(TAG, "requestOfferwallMini");
        // 서버에서 받은 시간
        long loadedTime = OfferwallPrefs.getInstance().getLong(context, "offerwall_loaded_time", 0L);
        // Freshness is the stored load time plus two hours. For example, a list loaded at 10:00 is
        // fresh until 12:00, and a call at 12:01 goes to the server.
        Calendar calLoadedTime = Calendar.getInstance();
        calLoadedTime.setTimeInMillis(loadedTime);
        calLoadedTime.add(Calendar.HOUR_OF_DAY, 2);

        // 현재시간
        Calendar calCurrentTime = Calendar.getInstance();
        calCurrentTime.setTimeInMillis(System.currentTimeMillis());

        // Cached items are loaded before the decision, because the count below depends on them.
        loadSavedItems();
        // 받은지 2시간 이상이거나, 맨 처음인 경우, 선별된 아이템이 더 필요할 경우 서버로부터 가져온다.
        int savedItemsCount = items != null ? items.size() : 0;
        // The server is asked when nothing was ever loaded, when the cache is older than two
        // hours, or when fewer than four items are saved. Keeping at least four leaves a reserve
        // after one of the three shown offers is removed.
        if ((loadedTime == 0) || (calLoadedTime.before(calCurrentTime)) || savedItemsCount < 4) {
            Logger.info(TAG, "offerwall list from server(Mini)");
            showProgress();
            OfferApi requester = new OfferApi(context, loaderCallback);
            requester.requestMiniOffers(userInfo);
        } else {
            Logger.info(TAG, "offerwall list from pref(Mini)");
            // The cache is fresh and holds four or more items, so the layout is built from it
            // without a network call.
            updateLayout();
        }
    }

    private void showList() {
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the whole chain again from the user check, so a refresh after a failed user check or
     * abuse check gets the same result.
     */
    public void refresh() {
        Logger.info(TAG, "offerwall mini refresh");
        requestUserInfo();
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 미니오퍼월 광고 참여 인증 요청
     */
    private void requestAttpItem(final OfferData offerData) {
        // The progress bar is hidden again by whichever callback method the server reply reaches.
        showProgress();
        Logger.info(TAG, "requestAttpMini");
        OfferApi requester = new OfferApi(context, loaderCallback);
        requester.requestAttp(userInfo, offerData);
    }

    /**
     * 미니오퍼월 CPI 설치완료 상태 광고 클릭 시 인증 요청
     */
    private void requestCompItem(final OfferData offerData) {
        // The reply arrives in onCompleteSuccess or onFailure of the shared callback, and those
        // remove the item or report an error.
        showProgress();
        Logger.info(TAG, "requestCompMini");
        OfferApi requester = new OfferApi(context, loaderCallback);
        requester.requestComplete(userInfo, offerData);
    }

    public View createView(EltetecMiniOfferwallListener l) {
        this.listener = l;
        // A new helper is made on each createView call, and the view object holds only the most
        // recent one.
        helper = new MiniListManager();
        // Layouts, ids and strings are looked up by name at run time through getIdentifier, so
        // each named resource must exist in the host package.
        View view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_mini_eltetec_offerwall", "layout", context.getPackageName()), null,
                false);
        listView = (ListView) view.findViewById(context.getResources().getIdentifier("listview_eltetec_offerwall_mini", "id", context.getPackageName()));
        errorView = (TextView) view.findViewById(context.getResources().getIdentifier("text_offerwall_mini_error", "id", context.getPackageName()));
        progressBar = (ProgressBar) view.findViewById(context.getResources().getIdentifier("progress_offerwall_mini", "id", context.getPackageName()));
        // Starts the chain of user check, offer loading and layout; the returned view stays empty
        // until a callback fills it.
        requestUserInfo();
        return view;
    }

    private void requestUserInfo() {
        IdTask task = new IdTask(context, new IdTaskResultListener() {
            @Override
            public void onFailure() {
                // A failed identity lookup also wipes the cached list before reporting error 1002.
                clearSavedItems();
                listener.onError(1002, context.getString(context.getResources().getIdentifier("eltetec_error_user_info_fail", "string", context.getPackageName())));
                showError(null);
            }

            @Override
            public void onSuccess() {
                // Replaces the user info given to the constructor with the offerwall singleton's
                // current value; later requests use this value.
                userInfo = EltetecOfferwall.getInstance().getUserInfo();
                AbuseChecker checker = new AbuseChecker();
                // Both keys must be non-empty; otherwise this counts as the same 1002 failure as a
                // failed lookup.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getUserKey()) || TextUtils.isEmpty(userInfo.getPubKey())) {
                    listener.onError(1002, context.getString(context.getResources().getIdentifier("eltetec_error_user_info_fail", "string", context.getPackageName())));
                    showError(null);
                } else {
                    // Users who fail the AbuseChecker get error 1003, and no offers are requested.
                    if (!checker.isNormalUser(context, userInfo)) {
                        listener.onError(1003, context.getString(context.getResources().getIdentifier("eltetec_abusing_user", "string", context.getPackageName())));
                        showError(null);
                    } else {
                        requestOfferwall();
                    }
                }
            }
        });
    }

    /**
     * 미니 오퍼월에서 광고 클릭시 참여 시작하는 부분
     */
    private void onItemClick(final OfferData offerData) {
        if (offerData != null) {
            // Items whose getPoints() is not 1 need the user to agree in a dialog first;
            // cancelling only logs.
            if (offerData.getPoints() != 1) {    // cpa
                AgreementDialog agreementDialog = new AgreementDialog(context, new AgreementListener() {
                    @Override
                    public void onPositive() {
                        Logger.info(TAG, "onPositive");
                        requestAttpItem(offerData);
                    }

                    @Override
                    public void onNegative() {
                        Logger.info(TAG, "onNegative");
                    }
                });

                // The context is cast to Activity to check isFinishing. A non-Activity context
                // throws a ClassCastException, which is caught here, and no dialog appears.
                try {
                    if (!((Activity) context).isFinishing()) {
                        String exText = offerData.getRewardText();
                        agreementDialog.showChoice(
                                null, exText,
                                context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName())),
                                context.getString(context.getResources().getIdentifier("eltetec_offerwall_cancel", "string", context.getPackageName()))
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {    // cpi
                if (offerData.getDeepLink().equals("0")) {    // cpi 설치가 되지 않은 상태
                    // helper.isInstalled is given getEndpoint() as the package to check.
                    if (helper.isInstalled(context, offerData.getEndpoint())) { // 설치는 되었지만 아직 완료처리 되지 않은 상태
                        Toast.makeText(context, context
                                .getResources().getIdentifier("eltetec_already_installed", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                        // Already installed before participation: the offer is dropped, and the
                        // list is saved and requested again.
                        removeItem(offerData);
                    } else {    // 설치 되지 않는 상태 -> 인증요청
                        requestAttpItem(offerData);
                    }
                } else if (offerData.getDeepLink().equals("1")) {   // cpi 설치가 완료 된 상태
                    // Marked "1" by onAttpSuccess: if the package is now present, completion is
                    // requested; otherwise a toast is shown and participation is requested again.
                    if (helper.isInstalled(context, offerData.getEndpoint())) { // 설치 완료처리 가능
                        requestCompItem(offerData);
                    } else {
                        Toast.makeText(context, context
                                .getResources().getIdentifier("eltetec_not_installed", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                        requestAttpItem(offerData);
                    }
                }
            }
        }
    }

    /**
     * Hides the list and shows the error text; a null or empty message falls back to the "ad not
     * found" string.
     */
    private void showError(String message) {
        listView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(message)) {
            errorView.setText(context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName())));
        } else {
            errorView.setText(message);
        }
    }

    /**
     *
     * 받은 데이터에 대하여 json 파싱
     *
     * @param jsonString json(String)
     * @param fromServer  서버에서 받은 json List?
     */
    private void loadJsonList(String jsonString, boolean fromServer) {
        // fromServer is passed through to the callback, so only server replies trigger
        // updateLayout; cached JSON only fills items.
        helper.parseResponse(context, jsonString, fromServer, new MiniListManager.ResultCallback() {
            @Override
            public void onSuccess(ArrayList<OfferData> item, boolean fromServer) {
                // A null result leaves the current items unchanged.
                if (item != null) {
                    items = new ArrayList<>();
                    items = item;
                    if (fromServer) {
                        updateLayout();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Code 1004 is only passed on to the listener, and the views stay as they are.
                if (code == 1004) {
                    listener.onError(1004, context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName())));
                } else {
                    showError(message);
                    listener.onError(1005, message);
                    // Resetting the load time to 0 makes the next requestOfferwall go to the
                    // server.
                    OfferwallPrefs.getInstance().putLong(context, "offerwall_loaded_time", 0L);
                }
            }
        });
    }

    private void removeItem(OfferData offerData) {
        // The item must still be in the list; a stale or null item is only logged.
        if (offerData != null && items != null && items.contains(offerData)) {
            items.remove(offerData);
            // Saving must come before the new request: requestOfferwall reloads items from
            // preferences, and an unsaved removal would bring the item back.
            saveItems();
            // 리스트 하나 줄었으니 다시 요청
            requestOfferwall();
        } else {
            Logger.error(TAG, "removeOfferwallItem null");
        }
    }

    /**
     * class MiniOfferwallAdapter
     */
    private class MiniOfferwallAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<OfferData> items;
        private ImageLoadRequest imageLoader;

        /**
         * A null list leaves items null, and getCount then returns 0.
         */
        MiniOfferwallAdapter(ArrayList<OfferData> items) {
            if (items != null) {
                this.items = items;
            }
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ApiRequest request = new ApiRequest(context, null);
            // The image loader comes from a request object with no callback and is shared by all
            // rows for icon URLs.
            imageLoader = request.getImageLoader(context);
        }

        @Override
        public int getCount() {
            // At most three rows are shown, for example 5 items give 3 and 2 items give 2,
            // matching the three picks of updateLayout.
            if (items != null) {
                if (items.size() > 3) {
                    return 3;
                } else {
                    return items.size();
                }
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Rows handle taps through their own click listener, so item lookups through the
            // ListView are not needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder holder = null;
            // New rows inflate the item layout and cache its child views in a ViewHolder kept as
            // the view's tag; recycled rows reuse that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(context.getResources().getIdentifier("layout_mini_eltetec_offerwall_item", "layout", context.getPackageName()), parent, false);
                holder.layout = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_list_item", "id", context.getPackageName()));
                holder.titleView = (TextView) view.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_title", "id", context.getPackageName()));
                holder.subtitleView = (TextView) view.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_subtitle", "id", context.getPackageName()));
                holder.icon = (EltetecCornerNetImageView) view.findViewById(context.getResources().getIdentifier("image_offerwall_icon", "id", context.getPackageName()));
                holder.rewardLayout = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_reward_mini", "id", context.getPackageName()));
                holder.rewardView = (TextView) view.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_reward", "id", context.getPackageName()));
                holder.installCheckView = (TextView) view.findViewById(context.getResources().getIdentifier("text_install_check", "id", context.getPackageName()));
                holder.lineView = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_mini_line", "id", context.getPackageName()));
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            // The click listener is set on every bind, because a recycled row would otherwise keep
            // the position it had before.
            holder.layout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    onItemClick(items.get(position));
                }
            });

            // getExtra() fills the title and getHeader() the subtitle; the subtitle color depends
            // on whether getPoints() is 1.
            holder.titleView.setText(items.get(position).getExtra());
            holder.subtitleView.setText(items.get(position).getHeader());
            if (items.get(position).getPoints() != 1) {
                holder.subtitleView.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("clip_mini_offerwall_subtitle", "color", context.getPackageName())));
            } else {
                holder.subtitleView.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("clip_mini_offerwall_subtitle_cpi", "color", context.getPackageName())));
            }

            holder.icon.setRound(33);
            // getType() is used as the icon URL and is loaded only when it is not empty, so a
            // recycled row can keep its previous icon.
            if (!TextUtils.isEmpty(items.get(position).getType())) {
                holder.icon.setImageUrl(items.get(position).getType(), imageLoader);
            }
            Logger.info(TAG, "category=" + items.get(position).getPoints());
            // Rows with getPoints() of 1 and getDeepLink() "1" show the install-check label
            // instead of the reward; all others show the reward from getCount().
            if (items.get(position).getPoints() == 1 && items.get(position).getDeepLink().equals("1")) {   // cpi 완료 되었을 경우
                holder.rewardLayout.setVisibility(View.GONE);
                holder.installCheckView.setVisibility(View.VISIBLE);
            } else {
                holder.rewardLayout.setVisibility(View.VISIBLE);
                holder.installCheckView.setVisibility(View.GONE);
                holder.rewardView.setText(formatReward(items.get(position).getCount()));
            }

            // Only the first two of the three rows show a divider, so the last row has none.
            if (position < 2) {
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.lineView.setVisibility(View.GONE);
            }

            return view;
        }

        /**
         * A null list is ignored, and the adapter keeps showing its previous items.
         */
        void updateItems(ArrayList<OfferData> selectedItems) {
            if (selectedItems != null) {
                this.items = selectedItems;
                notifyDataSetChanged();
            }
        }

        /**
         * 포인트 앞에 + 부가시켜줌.
         *
         * @param value 실제 포인트 값
         * @return 포인트 앞에 +붙여서 반환
         */
        private String formatReward(long value) {
            // For example, a value of 500 gives "+500", and a value of 0 gives "+0".
            String reward = "+";
            reward += String.valueOf(value);
            return reward;
        }

        /**
         * adapter 안 item view
         */
        // View lookup cache
        private class ViewHolder {
            /**
             * Root of the row; it receives the click listener set in getView.
             */
            private RelativeLayout layout;
            private TextView titleView;
            private TextView subtitleView;
            private EltetecCornerNetImageView icon;
            private RelativeLayout rewardLayout;
            private TextView rewardView;
            private TextView installCheckView;
            private LinearLayout lineView;
        }
    }

}
