/*
 * Shows coupon rows in an Android list, backed by the public coupons list. getCount and getItem
 * read the list's size and elements through MethodInvoker calls picked by selector constants.
 * getView reuses or creates a RecommendCouponItemView and fills it with the element at the
 * position. setCoupons refills the same list in place. Each method wraps its body in a try that
 * passes any Throwable to rethrow, so checked exceptions from the invoked calls leave undeclared.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCouponInfo;
import com.bralazo.mobilepop.component.couponbox.view.RecommendCouponItemView;

import java.util.ArrayList;

public class CouponListAdapter extends BaseAdapter {

    /**
     * Shared by all adapter methods and public, so outside code can swap it. setCoupons recreates
     * it when null, but getView reads it without a null check, so it must be non-null before rows
     * are drawn.
     */
    public ArrayList<ResCouponInfo> coupons;

    public CouponListAdapter() {
        coupons = new ArrayList<>();
    }

    @Override
    public int getCount() {
        try {
            ArrayList<ResCouponInfo> list = coupons;
            if (list == null) {
                // With no list, the count is 0 or 1, decided by a decrypted string parsed as an
                // integer. A value that is not a number makes parseInt throw
                // NumberFormatException, which rethrow passes on.
                if (Integer.parseInt(StringCipher.decryptIntIntIntBytesInt(1009159935, 1179370391, 1465267143,
                        new byte[]{43}, -1721387749, false)) > 1) {
                    return 1;
                }
                return 0;
            }
            // The argument array's length, 0 or 1, comes from comparing the same parsed value with
            // 1. The invocation's result is unboxed as the row count.
            return (Integer) MethodInvoker.invoke(list, MethodInvoker.LIST_SIZE,
                    new Object[Integer.parseInt(StringCipher.decryptIntIntIntBytesInt(1009159935, 1179370391,
                    1465267143, new byte[]{43}, -1721387749, false)) > 1 ? 1 : 0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object getItem(int position) {
        try {
            ArrayList<ResCouponInfo> list = coupons;
            if (list == null) {
                return null;
            }
            int selector = MethodInvoker.LIST_GET;
            // The array length and the slot that receives position come from two separate parsed
            // values. The index must fall inside the length, or ArrayIndexOutOfBoundsException is
            // thrown.
            Object[] args = new Object[Integer.parseInt(StringCipher.decryptBytesIntInt(new byte[]{-78}, 1872992912,
                    -32801255, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringCipher.decryptIntIntIntBytesInt(1009159935, 1179370391, 1465267143,
                    new byte[]{43}, -1721387749, false)) <= 1 ? 0 : 1] = position;
            return MethodInvoker.invoke(list, selector, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // The cast assumes each recycled view is a RecommendCouponItemView; any other view
            // fails with ClassCastException.
            RecommendCouponItemView itemView = (RecommendCouponItemView)convertView;
            if( itemView == null ) {
                // New rows are built with the parent's context, fetched through the invoker.
                itemView = new RecommendCouponItemView( (Context) MethodInvoker.invoke(parent,
                        MethodInvoker.VIEW_GROUP_GET_CONTEXT,
                        new Object[Integer.parseInt(StringCipher.decryptIntIntIntBytesInt(1009159935, 1179370391,
                        1465267143, new byte[]{43}, -1721387749, false)) > 1 ? 1 : 0]) );
            }

            ArrayList<ResCouponInfo> list = coupons;
            int selector = MethodInvoker.LIST_GET;
            Object[] args = new Object[Integer.parseInt(StringCipher.decryptBytesIntInt(new byte[]{-78}, 1872992912,
                    -32801255, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringCipher.decryptIntIntIntBytesInt(1009159935, 1179370391, 1465267143,
                    new byte[]{43}, -1721387749, false)) > 1 ? 1 : 0] = position;
            ResCouponInfo data = (ResCouponInfo) MethodInvoker.invoke(list, selector, args);
            // Recycled views are refilled on every call, so they never keep the previous row's
            // coupon.
            itemView.setCouponInformation(data);

            return itemView;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setCoupons( ArrayList<ResCouponInfo> coupons ) {
        try {
            // Recreating a null list lets the clear and add-all calls below run. The adapter keeps
            // the same list object and refills it rather than replacing it.
            if( this.coupons == null ) {
                this.coupons = new ArrayList<>();
            }
            // Clearing first leaves the adapter holding only the coupons passed in, not a merge
            // with the old ones.
            MethodInvoker.invoke(this.coupons, MethodInvoker.LIST_CLEAR,
                    new Object[Integer.parseInt(StringCipher.decryptIntIntIntBytesInt(1009159935, 1179370391,
                    1465267143, new byte[]{43}, -1721387749, false)) > 1 ? 1 : 0]);
            ArrayList<ResCouponInfo> list = this.coupons;
            int selector = MethodInvoker.LIST_ADD_ALL;
            Object[] args = new Object[Integer.parseInt(StringCipher.decryptBytesIntInt(new byte[]{-78}, 1872992912,
                    -32801255, false)) > 0 ? 1 : 0];
            // The add-all result is cast to Boolean and then discarded. The caller's list goes
            // into the argument slot as is, null included.
            args[Integer.parseInt(StringCipher.decryptIntIntIntBytesInt(1009159935, 1179370391, 1465267143,
                    new byte[]{43}, -1721387749, false)) <= 1 ? 0 : 1] = coupons;
            ((Boolean) MethodInvoker.invoke(list, selector, args)).booleanValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
