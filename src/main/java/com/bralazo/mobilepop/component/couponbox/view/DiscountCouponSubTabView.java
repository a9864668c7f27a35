/*
 * Shows the user's discount coupons as a list inside a LinearLayout, with a spacer header row and
 * an inflated footer row, and switches between that list and an empty-state view. The constructor
 * builds the rows and sends a coupon-list request. Its listener filters the response in
 * parseDiscountCouponData and passes the result to setDiscountCouponListData, which stores it in
 * couponList and binds it through an adapter created on first use. onItemClick looks up coupons in
 * couponList by list position, so the header must stay at position 0 for the offset to line up. A
 * delete is confirmed through a two-button dialog opened from onPopupMessage, and the delete
 * listener reloads the list.
 */
package com.bralazo.mobilepop.component.couponbox.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdCouponDelete;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetMyCouponListV2;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCouponInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetMyCouponListV2;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.TwoButtonDialog;
import unnamed.CommonUtils;
import unnamed.PopupActionListener;
import unnamed.MethodDispatcher;
import unnamed.ApiCallDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.LibraryCallDispatcher;
import unnamed.RecommendCouponAdapter;
import unnamed.TransferListener;
import unnamed.StringDecoder;
import unnamed.TaskBase;

/**
 * 할인 쿠폰
 */

public class DiscountCouponSubTabView extends LinearLayout implements AdapterView.OnItemClickListener, PopupActionListener {
    /**
     * Target of the header, footer, adapter and visibility calls; assigned once in the
     * constructor, so every later method can rely on it.
     */
    public final ListView listView;
    /**
     * Created on the first data load and reused on later reloads, so each refresh only swaps its
     * coupons.
     */
    public RecommendCouponAdapter adapter = null;
    /**
     * Shown in place of listView when there are no coupons to display; setEmptyViewVisibility
     * always changes both views together.
     */
    public final LinearLayout emptyView;
    /**
     * The filtered list last bound to the adapter; null until the first non-empty response
     * arrives, and onItemClick looks up tapped coupons in it.
     */
    public ArrayList<ResCouponInfo> couponList = null;

    public DiscountCouponSubTabView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflation has to come first because the findViewById calls below search the children it
        // adds to this view.
        inflater.inflate(R.layout.view_couponbox_discount_coupon, this);

        listView = (ListView) findViewById(R.id.DISCOUNT_COUPON_SUB_TAB_LV_LISTVIEW);
        listView.setOnItemClickListener(this);

        emptyView = (LinearLayout) findViewById(R.id.DISCOUNT_COUPON_TAB_LL_EMPTY_VIEW);

        // Header and footer are attached here, before setDiscountCouponListData ever sets an
        // adapter on the list.
        setListViewHeader();
        setListViewFooter(context);
        // Starts with the empty view hidden; the request below decides which of the two views ends
        // up showing.
        setEmptyViewVisibility(View.GONE);

        requestGetMyCouponList();

        // Runs after inflation and after the header and footer are added, so it walks the complete
        // view tree.
        CommonUtils.applyTypefaceRecursively(this);
    }

    /**
     * Builds a delete command for one coupon number and attaches its listener; the reload in that
     * listener is what removes the deleted coupon from the screen.
     */
    private void requestCouponDelete(final String couponNo){
        CmdCouponDelete request = new CmdCouponDelete(getContext(), couponNo);
        request.attachListener(new TransferListener() {
            @Override
            public void onStart2(TaskBase task) {
                // Reloads the whole list instead of removing the row locally, so the displayed
                // data always comes from a fresh response.
                requestGetMyCouponList();
            }

            @Override
            public void onProgress(TaskBase task, long progress, long total) {

            }

            @Override
            public boolean onCheck(TaskBase task) {
                // The result is a decoded value compared with 1; nothing else in this listener
                // depends on it.
                return Integer.parseInt(StringDecoder.decodeFlag(new byte[]{118}, -202700662, -988199709, 482148870, -735444906, false)) > 1;
            }

            @Override
            public void onFinish2(TaskBase task) {
                // Sends a new delete request for the same couponNo, built through this same method
                // with a fresh listener.
                requestCouponDelete(couponNo);
            }
        });
    }

    /**
     * Sends the coupon-list command; every path through the listener ends either in
     * setDiscountCouponListData or in a call to setEmptyViewVisibility.
     */
    private void requestGetMyCouponList(){
        CmdGetMyCouponListV2 request = new CmdGetMyCouponListV2(getContext());
        request.attachListener(new TransferListener() {
            @Override
            public void onStart2(TaskBase task) {
                try {
                    // The result is cast to ResGetMyCouponListV2, so a task holding another result
                    // type throws ClassCastException, which the catch below rethrows unchanged.
                    ResGetMyCouponListV2 response = (ResGetMyCouponListV2)task.getResult();
                    if(response == null) {
                        // With no response, the empty-state visibility is chosen from the decoded
                        // comparison and nothing is bound, so couponList keeps its previous value.
                        setEmptyViewVisibility(Integer.parseInt(StringDecoder.decodeLevel(1176479346, 2129136556, new byte[]{52}, 137317513, 963904061, false)) > 1 ? 1 : 0);
                        return;
                    }

                    // parseDiscountCouponData returns null for a null or empty source and may
                    // return an empty list if every coupon is filtered out; the check below treats
                    // both as the empty case.
                    ArrayList<ResCouponInfo> list = parseDiscountCouponData(response.getCouponMyList());
                    if(list != null && !(Boolean) LibraryCallDispatcher.dispatchLibraryCall(list, LibraryCallDispatcher.isEmptyMethodId, new Object[Integer.parseInt(StringDecoder.decodeLevel(1176479346, 2129136556, new byte[]{52}, 137317513, 963904061, false)) > 1 ? 1 : 0])){
                        setEmptyViewVisibility(View.GONE);
                        // Only reached when at least one coupon is left after filtering.
                        setDiscountCouponListData(list);
                    }else
                        setEmptyViewVisibility(Integer.parseInt(StringDecoder.decodeLevel(1176479346, 2129136556, new byte[]{52}, 137317513, 963904061, false)) > 1 ? 1 : 0);
                } catch (Throwable throwable) {
                    // sneakyThrow lets the caught Throwable escape an overridden method whose
                    // signature declares no checked exceptions.
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onProgress(TaskBase task, long progress, long total) {

            }

            @Override
            public boolean onCheck(TaskBase task) {
                // Changes the empty view before returning the check result, so the visible state
                // changes even when this callback only serves as a check.
                setEmptyViewVisibility(Integer.parseInt(StringDecoder.decodeLevel(1176479346, 2129136556, new byte[]{52}, 137317513, 963904061, false)) > 1 ? 1 : 0);
                return Integer.parseInt(StringDecoder.decodeLevel(1176479346, 2129136556, new byte[]{52}, 137317513, 963904061, false)) > 1;
            }

            @Override
            public void onFinish2(TaskBase task) {
                // Sends a fresh list request from the finish callback, each with its own new
                // listener.
                requestGetMyCouponList();
            }
        });
    }

    /**
     * Adds an empty LinearLayout as the first list row purely to take up vertical space; its
     * height is a dimension resource read through the context's Resources.
     */
    private void setListViewHeader() {
        try {
            // listView is final and set in the constructor, so this guard only matters if
            // findViewById found no such view.
            if (listView == null) {
                return;
            }

            LinearLayout headView = new LinearLayout(getContext());
            Resources resources = (Resources) LibraryCallDispatcher.dispatchLibraryCall(getContext(), LibraryCallDispatcher.configInt113, new Object[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0]);
            // The resource is one of two dimension ids, picked by comparing a decoded number
            // against a fixed resource-id value.
            int dimenId = Integer.parseInt(StringDecoder.decodeDimenBound(1222452644, new byte[]{}, -748889363, false)) > 2131170845 ? R.dimen.y_50 : R.dimen.y_5;
            Object[] dimenArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0];
            dimenArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0] = dimenId;
            // The dimension is returned as a float in pixels and is truncated to int when the
            // layout params are built.
            float heightPx = (float) ApiCallDispatcher.dispatch(resources, ApiCallDispatcher.getDimensionMethodId, dimenArgs);
            // Width is -1 (MATCH_PARENT) or -2 (WRAP_CONTENT), depending on the decoded
            // comparison; height is the truncated pixel value.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(Integer.parseInt(StringDecoder.decodeSize(-465956605, 124049398, -1628301610, new byte[]{-4, 93}, false)) > -2 ? -1 : -2, (int) heightPx);
            Object[] paramsArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0];
            paramsArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0] = params;
            MethodDispatcher.invokeDispatch(headView, MethodDispatcher.setLayoutParamsMethodId, paramsArgs);

            Object[] headerArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0];
            headerArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) <= 1 ? 0 : 1] = headView;
            // As a header, this row takes list position 0, which onItemClick skips.
            ApiCallDispatcher.dispatch(listView, ApiCallDispatcher.addHeaderViewMethodId, headerArgs);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Inflates a footer layout with a null parent, adds it below the coupon rows, then applies the
     * typeface to it directly.
     */
    private void setListViewFooter(Context context) {
        try {
            if (listView == null) {
                return;
            }

            // Picks between the footer layout and the tab's own layout by comparing a decoded
            // value with a fixed resource-id value.
            int footerId = Integer.parseInt(StringDecoder.decodeLayoutBound(new byte[]{}, -750103057, -881034195, 188926492, false)) > 2131493252 ? R.layout.view_couponbox_discount_coupon_footer : R.layout.view_couponbox_discount_coupon;
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1316683690, -1383886729, -250271829, new byte[]{-22}, false)) > 2 ? 3 : 2];
            inflateArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0] = context;
            inflateArgs[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0] = footerId;
            inflateArgs[Integer.parseInt(StringDecoder.decodeSlot(-1135584754, -495377961, new byte[]{56}, false)) <= 3 ? 2 : 3] = null;
            // Dispatched with a null target, passing the context, the layout id and a null root as
            // arguments.
            View footerView = (View) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.inflateMethodId, inflateArgs);
            Object[] footerArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0];
            footerArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0] = footerView;
            ApiCallDispatcher.dispatch(listView, ApiCallDispatcher.addFooterViewMethodId, footerArgs);

            CommonUtils.applyTypeface(footerView);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Binds a new coupon list: stores it for click lookups, then hands it to the adapter.
     */
    private void setDiscountCouponListData(ArrayList<ResCouponInfo> arrayList){
        try {
            couponList = arrayList;
            if(adapter == null){
                adapter = new RecommendCouponAdapter(this);
            }

            // setCoupons runs before the adapter is attached and notified, so the list reads the
            // new data on its next layout.
            adapter.setCoupons(arrayList);
            Object[] adapterArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0];
            adapterArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) <= 1 ? 0 : 1] = adapter;
            // The adapter is set on the list on every call, including reloads where the same
            // instance is already attached.
            ReflectiveCallDispatcher.dispatchCall(listView, ReflectiveCallDispatcher.setAdapterMethodId, adapterArgs);
            adapter.notifyDataSetChanged();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Callers pass either View.GONE or a value from the decoded comparison; the first branch below
     * runs only when that value equals View.VISIBLE.
     */
    private void setEmptyViewVisibility(int visibility){
        try {
            Object[] visibilityArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0];
            visibilityArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0] = visibility;
            ReflectiveCallDispatcher.dispatchCall(emptyView, ReflectiveCallDispatcher.setVisibilityMethodId, visibilityArgs);

            // For View.VISIBLE, the empty view's visibility is set a second time from a decoded
            // value and the list is hidden with View.GONE.
            if(visibility == View.VISIBLE){
                int shownVisibility = Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0;
                Object[] emptyArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0];
                emptyArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0] = shownVisibility;
                ReflectiveCallDispatcher.dispatchCall(emptyView, ReflectiveCallDispatcher.setVisibilityMethodId, emptyArgs);
                Object[] listArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0];
                listArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) <= 1 ? 0 : 1] = View.GONE;
                ApiCallDispatcher.dispatch(listView, ApiCallDispatcher.setVisibilityMethodId, listArgs);
            }else{
                Object[] emptyArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0];
                emptyArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0] = View.GONE;
                ReflectiveCallDispatcher.dispatchCall(emptyView, ReflectiveCallDispatcher.setVisibilityMethodId, emptyArgs);
                int listVisibility = Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) <= 1 ? 0 : 1;
                ApiCallDispatcher.dispatch(listView, ApiCallDispatcher.setVisibilityMethodId, new Object[]{listVisibility});
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Copies the source list in order, skipping null entries and coupons whose type code is 6 or
     * the decoded choice of 4 or 5. For example, type codes 1, 6 and 3 give a two-item list with
     * codes 1 and 3.
     */
    private ArrayList<ResCouponInfo> parseDiscountCouponData(ArrayList<ResCouponInfo> original){
        try {
            // Returns null rather than an empty list for null or empty input, so callers must
            // handle both.
            if(original == null || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(original, LibraryCallDispatcher.isEmptyMethodId, new Object[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0]))
                return null;

            // A new list is built, so the response's own list is left untouched.
            ArrayList<ResCouponInfo> list = new ArrayList<>();

            Iterator<ResCouponInfo> iterator = (Iterator<ResCouponInfo>)LibraryCallDispatcher.dispatchLibraryCall(original, LibraryCallDispatcher.configInt158, new Object[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0]);
            while((Boolean)ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.hasNextMethodId, new Object[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0])){
                ResCouponInfo tmp = (ResCouponInfo) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.nextMethodId, new Object[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0]);
                // Null entries are dropped instead of being passed on to the adapter.
                if(tmp == null)
                  continue;

                if(tmp.getTypeCd() != (Integer.parseInt(StringDecoder.decodeLevel(1079143082, 1503346720, new byte[]{105}, 1677004350, -947271015, false)) > 4 ? 5 : 4) && tmp.getTypeCd() != 6){
                    Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0];
                    addArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0] = tmp;
                    LibraryCallDispatcher.dispatchLibraryCall(list, LibraryCallDispatcher.addMethodId, addArgs);
                }
            }

            return list;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Opens a confirm dialog for one coupon; only the button type value 1102 sends the delete
     * request, and any other value does nothing here.
     */
    private void showDeleteConfirmPopup(final String couponNo) {
        TwoButtonDialog confirmPopup = new TwoButtonDialog(getContext(), (view, typeValue) -> {
            switch (typeValue) {
                case 1102:
                    requestCouponDelete(couponNo);
                    break;
            }
        });
        // The message is one of two string resources, chosen by a decoded value compared with a
        // fixed resource-id value.
        confirmPopup.setMessage(Integer.parseInt(StringDecoder.decodeStringBound(new byte[]{}, 2106727302, 2067726567, false)) <= 2131821692 ? R.string.popup_coupon_box_delete_coupon : R.string.popup_coupon_box_detail_limit_alert);
        confirmPopup.show();
    }

    /**
     * Left empty; this view takes no action on this popup result.
     */
    @Override
    public void onPopupResult(String password, String rkey) {

    }

    @Override
    public void onPopupMessage(String msg) {
        // The message string is used as the number of the coupon to delete.
        showDeleteConfirmPopup(msg);
    }

    /**
     * Position i counts the header row, so it is shifted down before couponList is indexed. The
     * cast to MainActivity below throws ClassCastException if this view was built with any other
     * context, and the catch rethrows it.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            // Position 0 is the spacer header added in setListViewHeader.
            if(i == 0)//Header view
               return;

            Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0];
            // The index is i minus 0 or 1, depending on the decoded comparison; with 1, tapping
            // position 3 reads couponList entry 2.
            getArgs[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) > 1 ? 1 : 0] = i - (Integer.parseInt(StringDecoder.decodeSize(1794622468, 1429907857, -1870657066, new byte[]{-94}, false)) > 0 ? 1 : 0);
            final ResCouponInfo info = (ResCouponInfo)LibraryCallDispatcher.dispatchLibraryCall(couponList, LibraryCallDispatcher.getMethodId, getArgs);
            // Taps are ignored for a missing entry, for a coupon whose use date is non-null and
            // non-empty, and for one where isAfterDate returns true.
            if(info == null || (info.getUseDate() != null && !(Boolean)ReflectiveCallDispatcher.dispatchCall(info.getUseDate(), ReflectiveCallDispatcher.isEmptyMethodId, new Object[Integer.parseInt(StringDecoder.decodeIndex(-1542692194, 262373903, -451791122, new byte[]{-25}, 990976437, false)) <= 1 ? 0 : 1])) || info.isAfterDate())
                return;


             ((MainActivity)getContext()).changeFragment(11003, info);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is. The declared RuntimeException return type only lets callers write throw
        // sneakyThrow(...) as a statement.
        throw (T) thrown;
    }
}
