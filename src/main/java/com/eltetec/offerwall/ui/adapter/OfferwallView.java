/*
 * Builds and runs an offer-list screen inside a host Activity. createView inflates one of three
 * layouts based on the view info's offerwall type, then checks terms agreement and ID
 * availability; it either starts an ID task or opens the permission activity. When the ID task
 * succeeds, refresh loads offers through OfferLoader, and loaderCallback stores them in items and
 * rebuilds the ListView through updateLayout, directly or through the tab filter in
 * updateFilteredList. Taps reach itemClickListener, which sends completion or install-check
 * requests whose replies remove, mark or reload entries. createView must run first, because it
 * sets closeListener, items and listView, which every later callback uses.
 */
package com.eltetec.offerwall.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.EltetecOfferwallReqCloseListener;
import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.listener.PointFormatter;
import com.eltetec.offerwall.common.user.AbuseChecker;
import com.eltetec.offerwall.common.user.IdTaskResultListener;
import com.eltetec.offerwall.terms.dialog.AgreementDialog;
import com.eltetec.offerwall.terms.dialog.AgreementListener;
import com.eltetec.offerwall.progress.ProgressDialogManager;
import com.eltetec.offerwall.error.ErrorMessageResolver;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.prefs.OfferwallPrefs;
import com.eltetec.offerwall.task.IdTaskLauncher;
import com.eltetec.offerwall.model.OfferData;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.view.StyleConfig;
import com.eltetec.offerwall.view.ViewInfo;
import com.eltetec.offerwall.ui.EltetecPermissionActivity;
import com.eltetec.offerwall.ui.minilist.tab.TabAdapter;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactLandScapeActivity;
import com.eltetec.offerwall.ui.premium.EltetecPremiumDetailActivity;
import com.eltetec.offerwall.ui.ticket.TicketPointCounter;
import com.eltetec.offerwall.utils.loader.OfferLoader;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;
import com.eltetec.offerwall.utils.view.listview.EltetecHorizontalListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Holds all list state for one screen and mutates it only from UI callbacks and OfferLoader
 * responses. The shared fields are items, sortMode, tabIndex and the two adapters.
 */
public class OfferwallView {
    private static final String TAG = "b";

    /**
     * Sort modes shown by updateSortText. SORT_NORMAL is only the initial state; sort-header
     * clicks switch between SORT_LOW and SORT_HIGH from then on.
     */
    private static final int SORT_NORMAL = 0;
    private static final int SORT_LOW = 1;
    private static final int SORT_HIGH = 2;

    private final Context context;
    private final boolean showTitle;
    private UserInfo userInfo;
    private StyleConfig offerwallInfo;
    /**
     * Page number sent with every requestOfferSdk call and given to TabAdapter. resetPage sets it
     * to 0.
     */
    private int page;
    private int sortMode;
    /**
     * Set on the first offer response that has the badge flag, so the ticket dialog is shown at
     * most once per instance, even if the list reloads.
     */
    private boolean ticketShown;
    /**
     * Selected tab. updateFilteredList treats 0 as the pending tab and any other value as the
     * completed tab.
     */
    private int tabIndex;
    private FrameLayout sortFrame;
    private ListView listView;

    /**
     * Created lazily by updateLayout for every type except 2. A non-null value means the header,
     * footer and adapter are already attached to listView.
     */
    private OfferwallAdapter adapter;
    /**
     * Grid counterpart of adapter, used only when the offerwall type is exactly 2.
     */
    private OfferGridAdapter gridAdapter;
    private EltetecCornerNetImageView cornerImage;
    private TextView headerText;
    private LinearLayout headerLayout;
    private EltetecHorizontalListView tabList;
    private TabAdapter tabAdapter;
    private TextView titleView;
    /**
     * Master copy of the offers. Tab filtering builds new lists from it, while sorting and removal
     * change it in place.
     */
    private ArrayList<OfferData> items;
    private EltetecOfferwallReqCloseListener closeListener;
    private LinearLayout tabLayout;
    private LinearLayout gapLayout;
    private LinearLayout contentLayout;
    private RelativeLayout footerContainer;
    private LinearLayout tabLine;
    private TextView tab1View;
    private TextView tab2View;
    private TextView sortTextView;
    /**
     * Created on the first showLoading call and reused afterwards. hideLoading dismisses it only
     * if it exists.
     */
    private ProgressDialogManager loadingDialog;

    /**
     * Orders offers by getCount ascending. Example: counts 5, 1, 3 become 1, 3, 5.
     * Collections.sort keeps the relative order of equal counts.
     */
    private final Comparator<OfferData> ascendingComparator = new Comparator<OfferData>() {
        @Override
        public int compare(OfferData a, OfferData b) {
            return Integer.compare(a.getCount(), b.getCount());
        }
    };

    /**
     * Shared sink for every OfferLoader request made here: list loads, completion, install-check
     * and success checks. Each method hides the loading dialog or updates items.
     */
    private final OfferLoader.OfferLoaderListener loaderCallback = new OfferLoader.OfferLoaderListener() {
        @Override
        public void onOfferList(ArrayList<OfferData> receivedItems, ViewInfo viewInfo, StyleConfig offerInfo) {
            Logger.info(TAG, "onReceiveOfferwall");
            hideLoading();

            // A fresh view info replaces the stored one but keeps the current offerwall type, so
            // the layout inflated in createView stays valid. It is also written to the singleton,
            // which refreshOfferwallList reads back.
            if (viewInfo != null) {
                // keep the offerwall type already configured for this view
                viewInfo.setOfferwallType(userInfo.getViewInfo().getOfferwallType());
                userInfo.setViewInfo(viewInfo);
                EltetecOfferwall.getInstance().setuserInfo(userInfo);
                // applyThemeColors depends on titleView and tab1View, which bindTabViews set
                // during createView.
                applyThemeColors();
            }

            if (receivedItems != null) {
                Logger.info(TAG, "onReceiveOfferwall : size=" + receivedItems.size());
                // A missing style becomes a default StyleConfig, because updateLayout calls
                // isEnabled and getOrientation on offerwallInfo without a null check.
                if (offerInfo == null) {
                    offerInfo = new StyleConfig();
                }
                offerwallInfo = offerInfo;
                // Copies the references into a new list, so later sorting and removal on items do
                // not change the list OfferLoader passed in.
                items = new ArrayList<>();
                items.addAll(receivedItems);

                // With tabs shown, the list goes through the tabIndex filter. Otherwise every
                // received item is displayed.
                if (!userInfo.getViewInfo().isTabVisible()) {
                    updateLayout(receivedItems, true);
                } else {
                    updateFilteredList(true);
                }

                // Only the first qualifying response sets ticketShown. If its mode is 0 or less,
                // no dialog appears now, and later responses will not show one either.
                if (userInfo.getViewInfo().isShowBadge() && !ticketShown) {
                    ticketShown = true;
                    int gold = offerInfo.getMode();
                    if (gold > 0) {
                        new TicketPointCounter(context, gold).showDialog();
                    }
                }
            }
        }

        @Override
        public void onComplete(String offerName, String resultMsg) {
            Logger.info(TAG, "onSuccessComp : message=" + resultMsg);
            hideLoading();
            if (!TextUtils.isEmpty(resultMsg)) {
                Toast.makeText(context, resultMsg, Toast.LENGTH_SHORT).show();
            }

            // Returns -1 for an empty name, a null or empty list, or an unknown name. In those
            // cases the toast above is the only visible result.
            int idx = findItemIndex(offerName);
            if (idx <= -1 || items.get(idx) == null) {
                return;
            }
            OfferData offer = items.get(idx);
            if (offer != null) {
                // A non-empty endpoint is used as a package name to launch. Any exception from the
                // lookup or the launch is printed and ignored, and the list is not reloaded on
                // this path.
                if (!TextUtils.isEmpty(offer.getEndpoint())) {
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage(offer.getEndpoint());
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Without an endpoint, the whole list is fetched again with force, so the server's
                // new state replaces the local copy.
                getOfferwallList(true);
            }
        }

        @Override
        public void onCustomUrl(String redirectUrl, String offerName) {
            Logger.info(TAG, "onSuccessAttp : url=" + redirectUrl);
            hideLoading();
            if (!TextUtils.isEmpty(redirectUrl)) {
                // Only http and https URLs open a viewer. Other non-empty values are ignored, but
                // the item update below still runs.
                if (redirectUrl.startsWith("http://") || redirectUrl.startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                    context.startActivity(intent);
                }
            }

            // Runs only for non-closable views with type 2 or below, the same condition that sends
            // taps to checkAttp. A matching item whose image URL equals CPI gets setDeepLink("Y"),
            // then the list is rebuilt so the adapter shows the change.
            if (!userInfo.getViewInfo().isClosable()
                    && userInfo.getViewInfo().getOfferwallType() <= 2) {
                int idx = findItemIndex(offerName);
                if (idx > -1) {
                    if (items.get(idx).getImageUrl().equals("CPI")) {
                        items.get(idx).setDeepLink("Y");
                        if (userInfo.getViewInfo().isTabVisible()) {
                            updateFilteredList(true);
                        } else {
                            updateLayout(items, true);
                        }
                    }
                }
            }
        }

        @Override
        public void onSuccess(boolean completed, String offerName) {
            Logger.info(TAG, "onCheckSuccessResult : " + completed + ", " + offerName);
            // A false result changes nothing. A true one removes the offer, and removeItem
            // rebuilds the list.
            if (completed && items != null && !TextUtils.isEmpty(offerName)) {
                removeItem(offerName);
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg, String offerName) {
            hideLoading();
            Logger.warn(TAG, "onError : code=" + errorCode + ", message=" + errorMsg + ", appKey=" + offerName);

            // Three error classes remove the offer and show the raw server message. A daily-cap or
            // completed key is saved in prefs only if the offer is still in items, so an unknown
            // key is never stored. A general error removes the offer without storing anything.
            if (PointFormatter.isGeneralError(errorCode) || PointFormatter.isDailyCapError(errorCode) || PointFormatter.isCompletedError(errorCode)) {
                if (findItem(offerName) != null) {
                    if (PointFormatter.isDailyCapError(errorCode)) {
                        Logger.error(TAG, "[STORED APPKEY] addDaily" + offerName);
                        OfferwallPrefs.getInstance().addDailyCapAppKey(context, offerName);
                    } else if (PointFormatter.isCompletedError(errorCode)) {
                        Logger.error(TAG, "[STORED APPKEY] addCompleted" + offerName);
                        OfferwallPrefs.getInstance().addCompletedAppKey(context, offerName);
                    }
                }

                removeItem(offerName);
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            } else if (errorCode == 9999) {
                // show the server message and close the offerwall on confirm
                try {
                    AgreementDialog dialog = new AgreementDialog(context, new AgreementListener() {
                        @Override
                        public void onPositive() {
                            if (closeListener != null) {
                                closeListener.onReqClose();
                            }
                        }

                        @Override
                        public void onNegative() {
                        }
                    });
                    // The cast requires context to be an Activity. A ClassCastException, or any
                    // failure while showing the dialog, falls into the catch below, and no dialog
                    // appears.
                    if (!((Activity) context).isFinishing()) {
                        dialog.showConfirm(null, errorMsg, context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other code is mapped to display text by ErrorMessageResolver from the code
                // and server message.
                ErrorMessageResolver resolver = new ErrorMessageResolver(context);
                String displayMsg = resolver.getErrorMessage(errorCode, errorMsg);
                Toast.makeText(context, displayMsg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Given to both adapters. It turns item taps into completion requests or, depending on the
     * view type, install checks or the premium detail screen.
     */
    private final OfferClickListener itemClickListener = new OfferClickListener() {
        @Override
        public void onOfferClick(OfferData offer) {
            if (offer != null) {
                Logger.info(TAG, "onRequestComp : appKey=" + offer.getName());
                if (!TextUtils.isEmpty(offer.getName())) {
                    // Offers with an empty name are only logged, because every later request is
                    // keyed by the name.
                    requestCompletion(offer);
                }
            }
        }

        @Override
        public void onOfferInstallCheck(OfferData offer) {
            if (offer != null) {
                // Non-closable views with type 2 or below handle the check here. All other views
                // open the premium detail activity with the appkey and userInfo extras.
                if (userInfo.getViewInfo().getOfferwallType() <= 2 && !userInfo.getViewInfo().isClosable()) {
                    if (!TextUtils.isEmpty(offer.getName())) {
                        Logger.info(TAG, "onRequestAttp : appKey=" + offer.getName());
                        checkAttp(offer);
                    }
                } else {
                    Intent intent = new Intent(context, EltetecPremiumDetailActivity.class);
                    intent.putExtra("appkey", offer.getName());
                    intent.putExtra("userInfo", userInfo);
                    context.startActivity(intent);
                }
            }
        }
    };

    public OfferwallView(Context context, UserInfo userInfo, boolean showTitle) {
        this.context = context;
        this.userInfo = userInfo;
        this.showTitle = showTitle;
        this.ticketShown = false;
        this.tabIndex = 0;

        // Writes null under the key that refreshOfferwallList checks for a tried offer, so a new
        // screen starts with none recorded.
        OfferwallPrefs.getInstance().putString(context, "offerwall_tried_attp_key", null);
        sortMode = SORT_NORMAL;
        Logger.info(TAG, "new offerwall list : " + userInfo.getViewInfo().toString());
    }

    private void clearState() {
    }

    /**
     * Shows the horizontal tab list and creates its TabAdapter once, using the current page and
     * accent color. Later calls only make it visible again.
     */
    private void updateLpointTabLayout() {
        Logger.info(TAG, "updateTabLayoutForLpoint");
        tabList.setVisibility(View.VISIBLE);
        if (tabAdapter == null) {
            tabAdapter = new TabAdapter(context, page, userInfo.getViewInfo().getAccentColor());
            tabList.setAdapter(tabAdapter);
        }
    }

    /**
     * Returns early without view info. The title is styled only for types below 3, because
     * bindTabViews binds titleView only for those types. The tab colors are applied only when tabs
     * are visible, for the same reason.
     */
    private void applyThemeColors() {
        if (userInfo == null || userInfo.getViewInfo() == null) {
            return;
        }
        if (userInfo.getViewInfo().getOfferwallType() < 3) {
            titleView.setBackgroundColor(userInfo.getViewInfo().getAccentColor());
            titleView.setText(userInfo.getViewInfo().getTitle());
        }
        if (userInfo.getViewInfo().isTabVisible()) {
            tab1View.setTextColor(userInfo.getViewInfo().getAccentColor());
            tabLine.setBackgroundColor(userInfo.getViewInfo().getAccentColor());
        }
    }

    /**
     * Types 3 and above use the premium sort header, and the rest use the standard one. Either
     * way, setupSortHeader wires the sort and contact controls.
     */
    private View createSortHeaderView() {
        View header;
        if (userInfo.getViewInfo().getOfferwallType() >= 3) {
            header = LayoutInflater.from(context).inflate(
                    context.getResources().getIdentifier("layout_eltetec_offerwall_sort_header_premium", "layout", context.getPackageName()), listView, false);
        } else {
            header = LayoutInflater.from(context).inflate(
                    context.getResources().getIdentifier("layout_eltetec_offerwall_sort_header", "layout", context.getPackageName()), listView, false);
        }
        setupSortHeader(header);
        return header;
    }

    /**
     * Closes the screen if terms were never agreed. Otherwise it reloads userInfo from the
     * singleton, fetches the list if nothing is loaded, or applies pending changes to the loaded
     * list without a network reload.
     */
    private void refreshOfferwallList() {
        Logger.warn(TAG, "refreshOfferwall - offerwallList");
        boolean termsAgreed = OfferwallPrefs.getInstance().getBoolean2(context, "offerwall_terms_agree_key", false);
        Logger.warn(TAG, "refresh : checked=" + termsAgreed);
        if (!termsAgreed) {
            Logger.warn(TAG, "onReqClose");
            Toast.makeText(context, context.getResources().getIdentifier("eltetec_permission_denied", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
            closeListener.onReqClose();
            return;
        }
        userInfo = EltetecOfferwall.getInstance().getUserInfo();
        if (items == null || items.size() == 0) {
            getOfferwallList(true);
        } else {
            // The pending removal key is read and then immediately overwritten with null, so one
            // stored key removes at most one offer once. Example: key A stored, A removed now, and
            // the next refresh finds nothing to remove.
            String removedAppKey = OfferwallPrefs.getInstance().getString2(context, "offerwall_list_remove_appkey", null);
            OfferwallPrefs.getInstance().putString(context, "offerwall_list_remove_appkey", null);
            if (removedAppKey != null) {
                removeItem(removedAppKey);
            }
            // The tried key is not cleared here. A success check is sent only if a matching offer
            // is not yet completed, and the loop stops at the first match, so at most one request
            // goes out per refresh.
            String triedAppKey = OfferwallPrefs.getInstance().getString2(context, "offerwall_tried_attp_key", null);
            if (triedAppKey != null) {
                Iterator<OfferData> iterator = items.iterator();
                while (iterator.hasNext()) {
                    OfferData item = iterator.next();
                    if (triedAppKey.equals(item.getName()) && !item.isCompleted()) {
                        checkTriedOffer(triedAppKey);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows the loading dialog when there is no view info or progress display is enabled, and
     * never while the Activity is finishing. Failures, including a context that is not an
     * Activity, are printed and skipped.
     */
    private void showLoading() {
        if (userInfo == null || userInfo.getViewInfo() == null || userInfo.getViewInfo().isShowProgress()) {
            try {
                if (!((Activity) context).isFinishing()) {
                    if (loadingDialog == null) {
                        loadingDialog = new ProgressDialogManager(context);
                    }
                    loadingDialog.showNotCancelable();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing until a sort header has bound sortTextView. The leading space separates the
     * label from whatever precedes it in the layout.
     */
    private void updateSortText() {
        if (sortTextView == null) {
            return;
        }
        String text;
        if (sortMode == SORT_NORMAL) {
            text = " " + context.getString(context.getResources()
                    .getIdentifier("eltetec_offerwall_sort_normal", "string", context.getPackageName()));
        } else if (sortMode == SORT_HIGH) {
            text = " " + context.getString(context.getResources()
                    .getIdentifier("eltetec_offerwall_sort_high", "string", context.getPackageName()));
        } else {
            text = " " + context.getString(context.getResources()
                    .getIdentifier("eltetec_offerwall_sort_low", "string", context.getPackageName()));
        }
        sortTextView.setText(text);
    }

    /**
     * The launcher is built with a null listener only to call isAvailable. If no ID is available,
     * a toast is shown and closeListener is asked to close the screen.
     */
    public void refresh() {
        Logger.debug(TAG, "refresh");
        if (new IdTaskLauncher(context, null).isAvailable()) {
            refreshOfferwallList();
        } else {
            Logger.warn(TAG, "onReqClose");
            Toast.makeText(context, context.getResources().getIdentifier("eltetec_permission_denied", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
            closeListener.onReqClose();
        }
    }

    /**
     * Chooses the portrait or landscape contact activity from the view info. Both receive the same
     * userInfo extra.
     */
    public void openContact() {
        Logger.info(TAG, "contact start");
        if (userInfo.getViewInfo().isPortrait()) {
            Intent intent = new Intent(context, EltetecContactActivity.class);
            intent.putExtra("userInfo", userInfo);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, EltetecContactLandScapeActivity.class);
            intent.putExtra("userInfo", userInfo);
            context.startActivity(intent);
        }
    }

    /**
     * Types below 2 use the list header, with the close area hidden and the container tinted with
     * the accent color. All other types use the grid header. The title view is optional and styled
     * only if the layout has it.
     */
    private View createHeaderView() {
        View header;
        if (userInfo.getViewInfo().getOfferwallType() < 2) {
            header = LayoutInflater.from(context).inflate(
                    context.getResources().getIdentifier("layout_eltetec_offerwall_header", "layout", context.getPackageName()), listView, false);
            FrameLayout closeLayout = (FrameLayout) header.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_header_close", "id", context.getPackageName()));
            closeLayout.setVisibility(View.INVISIBLE);
            LinearLayout headerContainer = (LinearLayout) header.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_header_container", "id", context.getPackageName()));
            headerContainer.setBackgroundColor(userInfo.getViewInfo().getAccentColor());
        } else {
            header = LayoutInflater.from(context).inflate(
                    context.getResources().getIdentifier("layout_eltetec_offerwall_grid_header", "layout", context.getPackageName()), listView, false);
        }
        TextView title = (TextView) header.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_header_title", "id", context.getPackageName()));
        if (title != null) {
            title.setBackgroundColor(userInfo.getViewInfo().getAccentColor());
            title.setText(userInfo.getViewInfo().getTitle());
        }
        setupSortHeader(header);
        return header;
    }

    /**
     * "descending" reverses the current order instead of sorting by count. Sort clicks alternate,
     * so SORT_HIGH usually follows SORT_LOW: 1, 3, 5 reversed gives 5, 3, 1. A reverse straight
     * from server order only flips that order. Exceptions are printed, and the list is rebuilt
     * either way.
     */
    private void sortItems(boolean descending) {
        Logger.debug(TAG, "updateSortList : isHigh=" + descending);
        try {
            if (descending) {
                Collections.reverse(items);
            } else {
                Collections.sort(items, ascendingComparator);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userInfo.getViewInfo().isTabVisible()) {
            updateFilteredList(true);
        } else {
            updateLayout(items, true);
        }
    }

    /**
     * Uses the same gate as showLoading, so a dialog shown under that condition is dismissed under
     * it too.
     */
    private void hideLoading() {
        if (userInfo == null || userInfo.getViewInfo() == null || userInfo.getViewInfo().isShowProgress()) {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resetPage(int i) {
        this.page = 0;
    }

    /**
     * Returns null without a listener, and nothing else is set up. Otherwise it resets items to an
     * empty list, inflates and binds the layout, and starts the ID or permission flow. The loaded
     * list arrives later through loaderCallback.
     */
    public View createView(final EltetecOfferwallReqCloseListener listener) {
        if (listener == null) {
            System.out.println("EltetecOfferwallReqCloseListener null");
            return null;
        }
        closeListener = listener;
        items = new ArrayList<>();

        View rootView;
        // Above 2 is premium, below 2 is the standard list, and exactly 2 is the grid. Only the
        // grid binds gapLayout, which the grid branch of updateLayout shows when tabs are visible.
        if (userInfo.getViewInfo().getOfferwallType() > 2) {
            rootView = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_premium", "layout", context.getPackageName()), null, false);
            bindTabViews(rootView);
        } else if (userInfo.getViewInfo().getOfferwallType() < 2) {
            rootView = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall", "layout", context.getPackageName()), null, false);
            bindTabViews(rootView);
        } else {
            rootView = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_grid", "layout", context.getPackageName()), null, false);
            bindTabViews(rootView);
            gapLayout = (LinearLayout) rootView.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_gap", "id", context.getPackageName()));
        }

        listView = (ListView) rootView.findViewById(context.getResources().getIdentifier("listview_eltetec_offerwall", "id", context.getPackageName()));

        // The move-to-top button starts hidden and is wired only when isShowLogo is set. It
        // appears while the list is scrolled down away from the top, and a tap jumps to the first
        // row.
        final LinearLayout moveTopLayout = (LinearLayout) rootView.findViewById(context.getResources().getIdentifier("layout_move_top", "id", context.getPackageName()));
        moveTopLayout.setVisibility(View.GONE);
        if (userInfo.getViewInfo().isShowLogo()) {
            moveTopLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    listView.setSelection(0);
                }
            });

            listView.setOnScrollListener(new ScrollTracker() {
                @Override
                public void onScrollDelta(ScrollTracker.ScrollState state) {
                    if (state.isScrolledDown() && !state.isAtTop() && state.isScrolledDown()) {
                        moveTopLayout.setVisibility(View.VISIBLE);
                    } else {
                        moveTopLayout.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Publishes userInfo to the singleton if it has none yet, because refreshOfferwallList
        // later replaces userInfo with the singleton's value.
        if (EltetecOfferwall.getInstance().getUserInfo() == null && userInfo != null) {
            EltetecOfferwall.getInstance().setuserInfo(userInfo);
        }

        // When the view skips the permission popup, terms are recorded as agreed, so the check
        // below passes on that account.
        if (userInfo != null && userInfo.getViewInfo() != null && !userInfo.getViewInfo().isPermissionPopup()) {
            OfferwallPrefs.getInstance().putBoolean(context, "offerwall_terms_agree_key", true);
        }

        // On failure, the screen shows a toast and asks to close. On success, refresh loads the
        // list, so the first data load depends on this callback.
        IdTaskLauncher idTaskLauncher = new IdTaskLauncher(context, new IdTaskResultListener() {
            @Override
            public void onFailure() {
                Toast.makeText(context, context.getResources().getIdentifier("not_found_user_info", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                closeListener.onReqClose();
            }

            @Override
            public void onSuccess() {
                Logger.info(TAG, "permission success");
                refresh();
            }
        });

        boolean termsAgreed = OfferwallPrefs.getInstance().getBoolean2(context, "offerwall_terms_agree_key", false);
        // The ID task starts only if an ID source is available and terms are agreed. Otherwise the
        // permission activity opens, and the view is still returned without a list request.
        if (idTaskLauncher.isAvailable() && termsAgreed) {
            idTaskLauncher.startDefaultIdTask();
        } else {
            Intent intent = new Intent(context, EltetecPermissionActivity.class);
            intent.putExtra("userInfo", userInfo);
            context.startActivity(intent);
        }

        return rootView;
    }

    /**
     * tabLayout is always bound. titleView is bound only for types below 3, and the two tab labels
     * and the tab line only when tabs are visible, which limits where applyThemeColors, selectTab
     * and updateLayout can touch them.
     */
    private void bindTabViews(View root) {
        if (root == null || userInfo.getViewInfo() == null) {
            return;
        }

        tabLayout = (LinearLayout) root.findViewById(context.getResources().getIdentifier("layout_eltetec_tab", "id", context.getPackageName()));
        if (userInfo.getViewInfo().getOfferwallType() < 3) {
            titleView = (TextView) root.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_header_title", "id", context.getPackageName()));
        }

        if (userInfo.getViewInfo().isTabVisible()) {
            tab1View = (TextView) root.findViewById(context.getResources().getIdentifier("text_eltetec_tab1", "id", context.getPackageName()));
            tab1View.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    selectTab(0);
                }
            });

            tab2View = (TextView) root.findViewById(context.getResources().getIdentifier("text_eltetec_tab2", "id", context.getPackageName()));
            tab2View.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    selectTab(1);
                }
            });

            tab1View.setText(context.getString(context.getResources().getIdentifier("eltetec_offerwall_tab1", "string", context.getPackageName())));
            tab2View.setText(context.getString(context.getResources().getIdentifier("eltetec_offerwall_tab2", "string", context.getPackageName())));
            tabLine = (LinearLayout) root.findViewById(context.getResources().getIdentifier("layout_eltetec_tab_line", "id", context.getPackageName()));
        }
    }

    /**
     * Asks the server whether the tried offer is done. The answer reaches onSuccess, which removes
     * the offer when completed.
     */
    private void checkTriedOffer(String appKey) {
        new OfferLoader(context, loaderCallback).requestSuccess(userInfo, appKey);
    }

    /**
     * Every type except 2 uses the standard footer, and type 2 uses the grid footer. Each footer
     * has a logo linking to the bottom URL, the bottom title, and a question area that opens
     * contact.
     */
    private View createFooterView() {
        View footer;
        if (userInfo.getViewInfo().getOfferwallType() != 2) {
            footer = LayoutInflater.from(context).inflate(
                    context.getResources().getIdentifier("layout_eltetec_offerwall_footer", "layout", context.getPackageName()), listView, false);
        } else {
            footer = LayoutInflater.from(context).inflate(
                    context.getResources().getIdentifier("layout_eltetec_offerwall_grid_footer", "layout", context.getPackageName()), listView, false);
        }

        RelativeLayout footerContainer = (RelativeLayout) footer.findViewById(context.getResources().getIdentifier("layout_eltetec_footer_container", "id", context.getPackageName()));
        footerContainer.setBackgroundColor(userInfo.getViewInfo().getAccentColor());

        LinearLayout footerLogo = (LinearLayout) footer.findViewById(context.getResources().getIdentifier("layout_eltetec_footer_logo", "id", context.getPackageName()));
        footerLogo.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Logger.info(TAG, "bottom title");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(userInfo.getViewInfo().getBottomUrl()));
                context.startActivity(intent);
            }
        });

        TextView title = (TextView) footer.findViewById(context.getResources().getIdentifier("text_eltetec_footer_title", "id", context.getPackageName()));
        title.setText(userInfo.getViewInfo().getBottomTitle());

        LinearLayout questionLayout = (LinearLayout) footer.findViewById(context.getResources().getIdentifier("layout_eltetec_footer_question", "id", context.getPackageName()));
        questionLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                openContact();
            }
        });

        return footer;
    }

    /**
     * Tab 0 keeps offers not yet completed, and any other tab keeps completed ones. Example: items
     * A (pending) and B (completed) show A on tab 0 and B on tab 1. The result is a new list, so
     * items is untouched.
     */
    private void updateFilteredList(boolean force) {
        ArrayList<OfferData> filtered = new ArrayList<>();
        for (OfferData item : items) {
            if (tabIndex == 0) {
                if (!item.isCompleted()) {
                    filtered.add(item);
                }
            } else if (item.isCompleted()) {
                filtered.add(item);
            }
        }
        updateLayout(filtered, force);
    }

    /**
     * Removes only the first offer with this name. The list is rebuilt only if something was
     * removed, choosing the tab filter or the full list as elsewhere.
     */
    private void removeItem(String appKey) {
        if (appKey != null) {
            boolean removed = false;
            for (int i = 0; i < items.size(); i++) {
                if (appKey.equals(items.get(i).getName())) {
                    items.remove(i);
                    removed = true;
                    break;
                }
            }
            Logger.info(TAG, "removeOfferwallItem : isDeleted=" + removed);
            if (removed) {
                if (userInfo.getViewInfo().isTabVisible()) {
                    updateFilteredList(true);
                } else {
                    updateLayout(items, true);
                }
            }
        }
    }

    /**
     * A CPI offer whose endpoint package is not installed gets a not-installed toast, and an
     * install-check request is sent instead. Otherwise a completion request goes out with the
     * loading dialog shown, and its reply reaches onComplete or onFailure.
     */
    private void requestCompletion(OfferData offer) {
        Logger.info(TAG, "requestComp");
        if (offer == null) {
            return;
        }
        if (offer.getImageUrl().equals("CPI") && !isPackageInstalled(offer.getEndpoint())) {
            Toast.makeText(context, context.getResources().getIdentifier("eltetec_not_installed", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
            requestAttpItem(offer);
            return;
        }
        showLoading();
        new OfferLoader(context, loaderCallback).requestComplete(userInfo, offer.getName());
    }

    /**
     * An empty name counts as not installed. Otherwise getPackageInfo either succeeds (installed)
     * or throws NameNotFoundException (not installed).
     */
    private boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            Logger.error(TAG, "packageName null : " + packageName);
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            Logger.error(TAG, "packageName found : " + packageName);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "packageName not found : " + packageName);
            return false;
        }
    }

    /**
     * Selecting the current tab does nothing. Otherwise both tabs are reset to the unselected
     * style, the chosen one is highlighted with the accent color, and getOfferwallList(false)
     * refilters the loaded items locally, fetching only if none are loaded.
     */
    private void selectTab(int position) {
        if (tabIndex != position) {
            tabIndex = position;
            tab1View.setBackgroundResource(context.getResources()
                    .getIdentifier("selector_eltetec_unselected_tab", "drawable", context.getPackageName()));
            tab2View.setBackgroundResource(context.getResources()
                    .getIdentifier("selector_eltetec_unselected_tab", "drawable", context.getPackageName()));
            tab1View.setTextColor(context.getResources()
                    .getColor(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "color", context.getPackageName())));
            tab2View.setTextColor(context.getResources()
                    .getColor(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "color", context.getPackageName())));
            if (position == 0) {
                tab1View.setBackgroundResource(context.getResources()
                        .getIdentifier("selector_eltetec_selected_tab", "drawable", context.getPackageName()));
                tab1View.setTextColor(userInfo.getViewInfo().getAccentColor());
            } else {
                tab2View.setBackgroundResource(context.getResources()
                        .getIdentifier("selector_eltetec_selected_tab", "drawable", context.getPackageName()));
                tab2View.setTextColor(userInfo.getViewInfo().getAccentColor());
            }
            getOfferwallList(false);
        }
    }

    /**
     * Each tap toggles the mode: from normal or high it sorts ascending, and from low it reverses.
     * sortTextView is rebound to this header's label, so the most recently set-up header receives
     * text updates.
     */
    private void setupSortHeader(View top) {
        if (top != null) {
            FrameLayout sortLayout = (FrameLayout) top.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_sort", "id", context.getPackageName()));
            sortLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    if (sortMode == SORT_NORMAL || sortMode == SORT_HIGH) {
                        sortMode = SORT_LOW;
                        updateSortText();
                        sortItems(false);
                    } else {
                        sortMode = SORT_HIGH;
                        updateSortText();
                        sortItems(true);
                    }
                }
            });
            FrameLayout contactLayout = (FrameLayout) top.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_sort_contact", "id", context.getPackageName()));
            contactLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    openContact();
                }
            });

            sortTextView = (TextView) top.findViewById(context.getResources().getIdentifier("text_eltetec_sort_text", "id", context.getPackageName()));
            if (sortTextView != null) {
                sortTextView.setTextColor(userInfo.getViewInfo().getAccentColor());
                updateSortText();
            }
        }
    }

    /**
     * Tab 0 shows every offer. Any other tab shows offers whose status code equals the tab index.
     * Example: tab 2 keeps only items with status code 2.
     */
    private void updateScrollableTabLayout(boolean force) {
        Logger.info(TAG, "updateScrollableTabLayout : currentTabPosition=" + tabIndex);
        ArrayList<OfferData> filtered = new ArrayList<>();
        if (tabIndex == 0) {
            filtered.addAll(items);
        } else {
            for (OfferData item : items) {
                if (item.getStatusCode() == tabIndex) {
                    filtered.add(item);
                }
            }
        }
        updateLayout(filtered, force);
    }

    /**
     * Linear scan returning the first index whose name equals the key, or -1 for an empty key, an
     * empty or null list, or no match.
     */
    private int findItemIndex(String appKey) {
        if (!TextUtils.isEmpty(appKey) && items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getName().equals(appKey)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Sends the install-check request with the loading dialog shown. The reply reaches onCustomUrl
     * or onFailure, and both hide the dialog.
     */
    private void requestAttpItem(OfferData offer) {
        showLoading();
        new OfferLoader(context, loaderCallback).requestAttp(userInfo, offer.getName());
    }

    /**
     * offerwallInfo must already be set, as onOfferList does before calling here. On the first
     * call, this creates the adapter and attaches the header and footer before setAdapter. Later
     * calls only replace the data.
     */
    private void updateLayout(ArrayList<OfferData> dataList, boolean force) {
        if (userInfo.getViewInfo() == null) {
            Logger.warn(TAG, "updateLayout : viewInfo null, size=" + dataList.size());
        } else {
            Logger.debug(TAG, "updateLayout : viewInfo=" + userInfo.getViewInfo().toString() + ", size=" + dataList.size());
        }
        int offerwallType = userInfo.getViewInfo().getOfferwallType();
        boolean isTabVisible = userInfo.getViewInfo().isTabVisible();

        if (offerwallType > 2) {
            if (adapter == null) {
                adapter = new OfferwallAdapter(context, dataList, offerwallInfo.isEnabled(),
                        offerwallInfo.getOrientation(), userInfo.getViewInfo(), itemClickListener);
                if (isTabVisible) {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                listView.addHeaderView(createSortHeaderView(), null, false);
                listView.addFooterView(createFooterView(), null, false);
                listView.setAdapter(adapter);
            } else {
                // force is false only when a tab switch refilters local data. That case posts a
                // scroll to the first row below the header, so a switch starts at the top, while
                // data reloads keep the scroll position.
                if (isTabVisible && !force) {
                    listView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelectionAfterHeaderView();
                        }
                    });
                }
                adapter.setItems(dataList);
            }
        } else if (offerwallType < 2) {
            if (adapter == null) {
                adapter = new OfferwallAdapter(context, dataList, offerwallInfo.isEnabled(),
                        offerwallInfo.getOrientation(), userInfo.getViewInfo(), itemClickListener);
                if (isTabVisible) {
                    tabLayout.setVisibility(View.VISIBLE);
                    if (showTitle || userInfo.getViewInfo().isTitleVisible()) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                }
                // Without tabs, a requested title uses the full header. In every other case, the
                // sort header is used, with the title row above shown instead when tabs and a
                // title are both on.
                if (!isTabVisible && (showTitle || userInfo.getViewInfo().isTitleVisible())) {
                    listView.addHeaderView(createHeaderView(), null, false);
                } else {
                    listView.addHeaderView(createSortHeaderView(), null, false);
                }
                listView.addFooterView(createFooterView(), null, false);
                listView.setAdapter(adapter);
            } else {
                if (isTabVisible && !force) {
                    listView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelectionAfterHeaderView();
                        }
                    });
                }
                adapter.setItems(dataList);
            }
        } else {
            if (gridAdapter == null) {
                gridAdapter = new OfferGridAdapter(context, dataList, userInfo.getViewInfo(),
                        offerwallInfo.getOrientation(), itemClickListener);
                // Grid headers follow the same rule. With tabs visible, the tab bar and the spacer
                // bound in createView are also shown.
                if (!isTabVisible) {
                    if (showTitle) {
                        listView.addHeaderView(createHeaderView(), null, false);
                    } else if (userInfo.getViewInfo().isTitleVisible()) {
                        listView.addHeaderView(createHeaderView(), null, false);
                    } else {
                        listView.addHeaderView(createSortHeaderView(), null, false);
                    }
                } else {
                    listView.addHeaderView(createSortHeaderView(), null, false);
                    tabLayout.setVisibility(View.VISIBLE);
                    gapLayout.setVisibility(View.VISIBLE);
                    if (showTitle || userInfo.getViewInfo().isTitleVisible()) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                }
                listView.addFooterView(createFooterView(), null, false);
                listView.setAdapter(gridAdapter);
            } else {
                if (isTabVisible && !force) {
                    listView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelectionAfterHeaderView();
                        }
                    });
                }
                gridAdapter.updateOffers(dataList);
            }
        }
    }

    /**
     * With tabs shown, items loaded and no force, this only refilters locally. Otherwise a user
     * who passes the abuse check gets a page request. Anyone else sees a confirm dialog whose
     * positive button closes the screen.
     */
    private void getOfferwallList(boolean force) {
        Logger.info(TAG, "getOfferwallList");
        if (userInfo.getViewInfo().isTabVisible()
                && (items != null && items.size() > 0) && !force) {
            updateFilteredList(false);
            return;
        }

        if (new AbuseChecker().isNormalUser(context, userInfo)) {
            // Posting with no delay defers the dialog to a later main-thread turn, after the
            // current call returns.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            showLoading();
                        }
                    }, 0L);
            new OfferLoader(context, loaderCallback).requestOfferSdk(userInfo, page);
        } else {
            AgreementDialog dialog = new AgreementDialog(context, new AgreementListener() {
                @Override
                public void onPositive() {
                    closeListener.onReqClose();
                }

                @Override
                public void onNegative() {
                }
            });
            String message = context.getString(context.getResources().getIdentifier("eltetec_abusing_user", "string", context.getPackageName()));
            dialog.showConfirm(null, message, context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName())));
        }
    }

    /**
     * Same search as findItemIndex, but it returns the first matching offer or null.
     */
    private OfferData findItem(String appKey) {
        if (!TextUtils.isEmpty(appKey) && items != null && items.size() > 0) {
            for (OfferData item : items) {
                if (item.getName().equals(appKey)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * A CPI offer whose package is missing sends the install-check request directly, and an
     * installed one only gets a toast. Other offers first show a confirm or cancel dialog with the
     * reward text, and only confirm sends the request. The dialog is skipped while the Activity is
     * finishing.
     */
    private void checkAttp(final OfferData offer) {
        Logger.info(TAG, "checkAttp");
        if (offer.getImageUrl().equals("CPI")) {
            if (!isPackageInstalled(offer.getEndpoint())) {
                requestAttpItem(offer);
            } else {
                Toast.makeText(context, context.getResources().getIdentifier("eltetec_already_installed", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
            }
        } else {
            AgreementDialog dialog = new AgreementDialog(context, new AgreementListener() {
                @Override
                public void onPositive() {
                    Logger.info(TAG, "onPositive");
                    requestAttpItem(offer);
                }

                @Override
                public void onNegative() {
                    Logger.info(TAG, "onNegative");
                }
            });
            try {
                if (!((Activity) context).isFinishing()) {
                    dialog.showChoice(null, offer.getRewardText(),
                            context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName())),
                            context.getString(context.getResources().getIdentifier("eltetec_offerwall_cancel", "string", context.getPackageName())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
