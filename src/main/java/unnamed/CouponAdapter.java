/*
 * Backs a list view with ResCouponInfo coupons. setCoupons empties the list held in coupons, adds
 * the given coupons and notifies observers. getCount and getItem read the size and elements
 * through LibraryCallDispatcher. getView reuses or builds a ChargeCouponItemView, gives it the
 * shared listener and binds the coupon at that position. The constructor creates the list and
 * setCoupons recreates it if it is null, so the clear and addAll calls both act on the same list
 * held in the field. Each method catches any Throwable and passes it on unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCouponInfo;
import com.bralazo.mobilepop.component.couponbox.view.ChargeCouponItemView;

import java.util.ArrayList;

/**
 * 보관함 > 충전쿠폰 항목 어뎁터 
 */
public class CouponAdapter extends BaseAdapter {
	
	/**
	 * Backing list of the adapter. It is public and can be changed from outside, but within this
	 * class only setCoupons calls notifyDataSetChanged.
	 */
	public ArrayList<ResCouponInfo> coupons;
	
	/**
	 * The same PopupActionListener from the constructor is given to every row view in getView.
	 */
	public PopupActionListener listener;
	
	public CouponAdapter(PopupActionListener popupActionListener) {
		this.listener = popupActionListener;
		coupons = new ArrayList<ResCouponInfo>();
	}
	
	/**
	 * 쿠폰정보 설정
	 */
	public void setCoupons(ArrayList<ResCouponInfo> coupons){
		try {
			// Recreates the list if the public field was set to null, so the clear call below has
			// a list to act on.
			if(this.coupons == null) {
				this.coupons = new ArrayList<ResCouponInfo>();
			}
			// Dispatches the clear operation on the current list. The length of the argument array
			// comes from a decoded value.
			LibraryCallDispatcher.dispatchLibraryCall(this.coupons, LibraryCallDispatcher.clearCode, new Object[Integer.parseInt(StringDecoder.decodeSize(-1315758636, new byte[] {(byte)-35}, 730545405, -607685996, false)) > 1 ? 1 : 0]);
			// With a null argument the list stays empty after the clear, so the view shows no
			// rows.
			if (coupons != null) {
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLevel(1654069564, new byte[] {(byte)94}, 1214399308, -532485604, 590801079, false)) > 0 ? 1 : 0];
				// Puts the new coupons into the argument array for the addAll dispatch, at the
				// index chosen by the decoded-value test.
				args[Integer.parseInt(StringDecoder.decodeSize(-1315758636, new byte[] {(byte)-35}, 730545405, -607685996, false)) <= 1 ? 0 : 1] = coupons;
				((Boolean) LibraryCallDispatcher.dispatchLibraryCall(this.coupons, LibraryCallDispatcher.addAllKey, args)).booleanValue();
			}
			// Makes the attached list view ask for getCount and getView again.
			this.notifyDataSetChanged();
		} catch (Throwable thrown) {
			// rethrow lets checked exceptions from the dispatcher propagate without a throws
			// clause.
			throw rethrow(thrown);
		}
	}

	@Override
	public int getCount() {
		try {
			// A null list gives a value chosen by the decoded-value test. Otherwise the result is
			// the size from the size dispatch.
			return coupons == null ? (Integer.parseInt(StringDecoder.decodeSize(-1315758636, new byte[] {(byte)-35}, 730545405, -607685996, false)) > 1 ? 1 : 0) : (int) LibraryCallDispatcher.dispatchLibraryCall(this.coupons, LibraryCallDispatcher.sizeCode, new Object[Integer.parseInt(StringDecoder.decodeSize(-1315758636, new byte[] {(byte)-35}, 730545405, -607685996, false)) > 1 ? 1 : 0]);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public Object getItem(int position) {
		try {
			// The size check stops lookups past the end. Negative positions are not rejected here.
			if (coupons != null && (int) LibraryCallDispatcher.dispatchLibraryCall(this.coupons, LibraryCallDispatcher.sizeCode, new Object[Integer.parseInt(StringDecoder.decodeSize(-1315758636, new byte[] {(byte)-35}, 730545405, -607685996, false)) > 1 ? 1 : 0]) > position) {
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLevel(1654069564, new byte[] {(byte)94}, 1214399308, -532485604, 590801079, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeSize(-1315758636, new byte[] {(byte)-35}, 730545405, -607685996, false)) <= 1 ? 0 : 1] = position;
				return LibraryCallDispatcher.dispatchLibraryCall(this.coupons, LibraryCallDispatcher.getItemCode, args);
			}
			// A null list or a position past the end gives null rather than an exception.
			return null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// A recycled view is cast directly to ChargeCouponItemView, so every row this adapter
			// returns must be that type.
			ChargeCouponItemView view = (ChargeCouponItemView) convertView;
			if (view == null) {
				// A new row is built with the Context taken from the parent through the getContext
				// dispatch.
				view = new ChargeCouponItemView((Context) LibraryCallDispatcher.dispatchLibraryCall(parent, LibraryCallDispatcher.getContextCode, new Object[Integer.parseInt(StringDecoder.decodeSize(-1315758636, new byte[] {(byte)-35}, 730545405, -607685996, false)) > 1 ? 1 : 0]));
			}
			// The listener is set on every bind, including recycled views.
			view.setCouponListItemListener(listener);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLevel(1654069564, new byte[] {(byte)94}, 1214399308, -532485604, 590801079, false)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeSize(-1315758636, new byte[] {(byte)-35}, 730545405, -607685996, false)) > 1 ? 1 : 0] = position;
			// Unlike getItem, this lookup has no bounds check. It relies on the list view asking
			// only for positions below getCount.
			view.setCouponInformation( (ResCouponInfo) LibraryCallDispatcher.dispatchLibraryCall(this.coupons, LibraryCallDispatcher.getItemCode, args));
			return view;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T lets any Throwable be thrown without declaring it. The return
		// type exists only so callers can write throw rethrow(...).
		throw (T) thrown;
	}

}
