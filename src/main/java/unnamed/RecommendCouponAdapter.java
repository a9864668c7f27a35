/*
 * Feeds recommended coupons to a list view. The adapter keeps its own ArrayList of ResCouponInfo,
 * setCoupons refills it, and getView binds one item view per position to the shared click
 * listener. List operations and the parent context lookup go through CallDispatcher with a code
 * and an argument array, whose length and slot are picked from decoded strings parsed as integers.
 * Failures are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCouponInfo;
import com.bralazo.mobilepop.component.couponbox.view.RecommendCouponItemView;

import java.util.ArrayList;

/**
 * Both fields are public, so outside code can replace the list or listener between calls; the null
 * checks below cover a replaced list.
 */
public class RecommendCouponAdapter extends BaseAdapter {

    // 쿠폰리스트 Data
    public ArrayList<ResCouponInfo> coupons;
    // Item Listener
    public PopupActionListener clickListener;

    /**
     *  RecommendCouponAdapter Constructor
     */
    public RecommendCouponAdapter(PopupActionListener l) {
        // The list starts empty, so getCount and getView work before setCoupons is ever called.
        clickListener = l;
        coupons = new ArrayList<ResCouponInfo>();
    }

    /**
     * 쿠폰정보 설정
     * @param data     쿠폰정보
     */
    public void setCoupons(ArrayList<ResCouponInfo> data) {
        try {
            // Recreates the list if outside code set it to null, so the dispatches below always
            // get a list.
            if(coupons == null)
                coupons = new ArrayList<ResCouponInfo>();
            // List calls go through CallDispatcher; argument array length and slot come from decoded values
            CallDispatcher.dispatch(coupons, CallDispatcher.listClearCode,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeys(new byte[]{-118}, 2136609643, 2096617991,
                    1697805558, 132519059, false)) > 1 ? 1 : 0]);
            // The clear-code dispatch runs before this add-all-code dispatch with data, and its
            // Boolean result is unboxed but not used.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(new byte[]{5}, 323824890,
                    1832975421, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeFourKeys(new byte[]{-118}, 2136609643, 2096617991, 1697805558,
                    132519059, false)) <= 1 ? 0 : 1] = data;
            ((Boolean) CallDispatcher.dispatch(coupons, CallDispatcher.listAddAllCode, args)).booleanValue();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Get Item Count
     */
    @Override
    public int getCount() {
        try {
            // With no list, the count is 1 or 0 depending on whether the decoded value parses
            // above 1.
            if(coupons == null)
                return Integer.parseInt(StringDecoder.decodeFourKeys(new byte[]{-118}, 2136609643, 2096617991,
                        1697805558, 132519059, false)) > 1 ? 1 : 0;
            else
                return (Integer) CallDispatcher.dispatch(coupons, CallDispatcher.listSizeCode,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeys(new byte[]{-118}, 2136609643,
                        2096617991, 1697805558, 132519059, false)) > 1 ? 1 : 0]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Get Item
     */
    @Override
    public Object getItem(int position) {
        try {
            // Unlike getView, this returns null instead of dispatching when the list is missing.
            if(coupons == null)
                return null;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(new byte[]{5}, 323824890,
                    1832975421, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeFourKeys(new byte[]{-118}, 2136609643, 2096617991, 1697805558,
                    132519059, false)) <= 1 ? 0 : 1] = position;
            return CallDispatcher.dispatch(coupons, CallDispatcher.listGetCode, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Get Item Id
     */
    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids do not tell coupons apart.
        return 0;
    }

    /**
     * GetView
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // The recycled view is cast directly, so the list must only hold views this adapter
            // created.
            RecommendCouponItemView itemView = (RecommendCouponItemView) convertView;

            if(itemView  == null) {
                // A new item view is built only when there is nothing to recycle. It uses the
                // context the dispatcher returns for the parent.
                itemView  = new RecommendCouponItemView((Context) CallDispatcher.dispatch(parent,
                        CallDispatcher.getContextCode,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeys(new byte[]{-118}, 2136609643,
                        2096617991, 1697805558, 132519059, false)) > 1 ? 1 : 0]));
            }

            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(new byte[]{5}, 323824890,
                    1832975421, false)) > 0 ? 1 : 0];
            // The slot rule here is the inverse form of the one in getItem (greater than 1 gives
            // 1) but picks the same index for the same decoded value.
            args[Integer.parseInt(StringDecoder.decodeFourKeys(new byte[]{-118}, 2136609643, 2096617991, 1697805558,
                    132519059, false)) > 1 ? 1 : 0] = position;
            ResCouponInfo resCouponInfo = (ResCouponInfo) CallDispatcher.dispatch(coupons,
                    CallDispatcher.listGetCode, args);
            itemView.setCouponInformation(resCouponInfo);
            // The listener is set on every bind, so recycled views always carry the adapter's
            // current listener.
            itemView.setCouponItemClickListener(clickListener);

            return itemView;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables pass through methods that declare none.
        throw (T) thrown;
    }
}
