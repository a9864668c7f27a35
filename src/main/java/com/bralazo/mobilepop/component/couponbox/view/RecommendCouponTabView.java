/*
 * Builds a tab that lists recommended coupons fetched by a CmdGetCouponListV2 command and opens a
 * coupon when its row is tapped. The constructor sets up the list with a spacer header, shows the
 * empty view and sends the request with this view as its TransferListener. The result arrives in
 * onStart2, which filters it through parseRecommendCouponData and then either fills the list
 * through setRecommendListData or shows the empty view. couponList keeps the list on screen so
 * onItemClick can map a row back to its coupon. The hosting Context must be an Activity, and a
 * MainActivity for item taps, because both casts are made.
 */
package com.bralazo.mobilepop.component.couponbox.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetCouponListV2;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCouponInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCouponListV2;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CommandIds;
import unnamed.CommonUtils;
import unnamed.CouponListAdapter;
import unnamed.LibraryCallDispatcher;
import unnamed.MethodDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;
import unnamed.TaskBase;
import unnamed.TransferListener;

public class RecommendCouponTabView extends LinearLayout implements TransferListener, AdapterView.OnItemClickListener
{
	public LinearLayout emptyView;
	public ListView listView;

	/**
	 * Created on the first result and reused for every later one.
	 */
	public CouponListAdapter adapter = null;

	/**
	 * The list last handed to the adapter. onItemClick indexes into it, so it must stay in step
	 * with the adapter's data.
	 */
	public ArrayList<ResCouponInfo> couponList = null;

	public RecommendCouponTabView(Context context)
{		
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);

		inflater.inflate(R.layout.view_couponbox_recommend_coupon, this);

		listView = (ListView) findViewById(R.id.RECOMMEND_COUPON_TAB_LV_LISTVIEW);

		listView.setOnItemClickListener(this);

		emptyView = (LinearLayout) findViewById(R.id.RECOMMEND_COUPON_TAB_LL_EMPTY_VIEW);

		// An empty LinearLayout whose height is R.dimen.y_30 is added as a header, not a footer.
		// This shifts every coupon row down by one position, and onItemClick relies on that shift.
		LinearLayout footerView = new LinearLayout( getContext() );
		float marginHegiht = getContext().getResources().getDimension(R.dimen.y_30);
		AbsListView.LayoutParams  headerViewParm = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)marginHegiht);
		footerView.setLayoutParams(headerViewParm);
		listView.addHeaderView(footerView);

		// The empty view stays visible until a non-empty result arrives.
		setEmptyViewVisibility(View.VISIBLE);

		// The fetch starts during construction, once the list and empty view exist to receive the
		// results.
		requestGetCouponList();

		CommonUtils.applyTypeface(this);
	}

	/**
	 * Returns null when couponData is null or empty. Otherwise it returns a new list, in input
	 * order, of the non-null coupons whose state code differs from one excluded code; that code is
	 * -1 or -2, chosen by a decoded number. The list is empty if every coupon is excluded.
	 */
	private ArrayList<ResCouponInfo> parseRecommendCouponData(ArrayList<ResCouponInfo> couponData)
	{
		try
		{
			ArrayList<ResCouponInfo> validCouponList = null;

			if( couponData != null && !(boolean)LibraryCallDispatcher.dispatchLibraryCall(couponData, LibraryCallDispatcher.IS_EMPTY_LIST, new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0]) )
			{

				validCouponList = new ArrayList<ResCouponInfo>();

				// Iteration and each add go through dispatchers. Their argument arrays are sized
				// and indexed by decoded numbers that resolve to 0 or 1.
				Iterator<ResCouponInfo> itr = (Iterator<ResCouponInfo>) LibraryCallDispatcher.dispatchLibraryCall(couponData, LibraryCallDispatcher.ITERATOR, new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0]);

				while( (boolean)ReflectiveCallDispatcher.dispatchCall(itr, ReflectiveCallDispatcher.HAS_NEXT, new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0] ) )
				{
					ResCouponInfo coupon = (ResCouponInfo) ReflectiveCallDispatcher.dispatchCall(itr, ReflectiveCallDispatcher.NEXT, new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0]);

					if( coupon == null )
					{
						continue;
					}

					if( coupon.getStateCd() != (Integer.parseInt( StringDecoder.decodeNumberE(1440757803, 1174590502, 913775654, -1252039629, new byte[]{-118, 62}, false) ) > -2 ? -1 : -2) )
					{
						Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberC(37326022, -468166045, 967760002, new byte[]{6}, 629763781, false)) > 0 ? 1 : 0];
						addArgs[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0] = coupon;
						LibraryCallDispatcher.dispatchLibraryCall(validCouponList, LibraryCallDispatcher.ADD_ITEM, addArgs);
					}
				}
			}

			return validCouponList;
		}
		catch( Throwable thrown )
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Creates the command and attaches this view to it; results come back through onStart2,
	 * onCheck and onFinish2.
	 */
	private void requestGetCouponList()
	{
		new CmdGetCouponListV2(getContext()).attachListener(this);
	}

	/**
	 * The empty view gets two visibility dispatches, and the second one decides what stays.
	 */
	private void setEmptyViewVisibility(int visibility)
	{
		try
		{
			Object[] visibilityArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberC(37326022, -468166045, 967760002, new byte[]{6}, 629763781, false)) > 0 ? 1 : 0];
			visibilityArgs[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0] = visibility;
			ReflectiveCallDispatcher.dispatchCall(emptyView, ReflectiveCallDispatcher.SET_LAYOUT_VISIBILITY, visibilityArgs);

			// For input 0 (View.VISIBLE) the final value is a decoded 0 or 1. Any other input, for
			// example View.GONE (8), ends as View.GONE.
			int finalVisibility = (visibility==0) ? (Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0) : View.GONE;
			Object[] finalArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberC(37326022, -468166045, 967760002, new byte[]{6}, 629763781, false)) > 0 ? 1 : 0];
			finalArgs[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0] = finalVisibility;
			ReflectiveCallDispatcher.dispatchCall(emptyView, ReflectiveCallDispatcher.SET_LAYOUT_VISIBILITY, finalArgs);
		}
		catch( Throwable thrown )
		{
			throw rethrow(thrown);
		}
	}

	private void setRecommendListData(ArrayList<ResCouponInfo> couponData)
	{
		try
		{
			couponList = couponData;

			if( adapter == null )
			{
				adapter = new CouponListAdapter();
			}

			adapter.setCoupons(couponData);
			Object[] adapterArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberC(37326022, -468166045, 967760002, new byte[]{6}, 629763781, false)) > 0 ? 1 : 0];
			adapterArgs[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0] = adapter;
			// The adapter is set on the list on every call and then notified, so the list shows
			// couponData even for the first result.
			ReflectiveCallDispatcher.dispatchCall(listView, ReflectiveCallDispatcher.SET_ADAPTER, adapterArgs);
			adapter.notifyDataSetChanged();
		}
		catch( Throwable thrown )
		{
			throw rethrow(thrown);
		}
	}

	@Override
	public void onStart2(TaskBase task)
	{
		try
		{
			// This is the result of the IS_FINISHING dispatch on the hosting Activity. When it is
			// true, the result is dropped and no views are touched.
			boolean networkState = (boolean)MethodDispatcher.invokeDispatch((Activity)getContext(), MethodDispatcher.IS_FINISHING, new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0]);
			if( networkState )
			{
				return;
			}

			if( task != null )
			{
				// Results of any other command are ignored.
				if( task.getCommandId() != CommandIds.COMMAND_ID.CMD_GET_COUPON_LIST_V2 )
				{
					return;
				}

				ResGetCouponListV2 res = (ResGetCouponListV2) task.getResult();

				if( res != null )
				{
					ArrayList<ResCouponInfo> validCouponList = parseRecommendCouponData(res.getCouponList());

					// Only a non-null, non-empty filtered list hides the empty view and replaces
					// the list data. A null response, or one with nothing left after filtering,
					// keeps the earlier list data and passes a decoded 0 or 1 to
					// setEmptyViewVisibility.
					if( validCouponList != null && !(boolean)LibraryCallDispatcher.dispatchLibraryCall(validCouponList, LibraryCallDispatcher.IS_EMPTY_LIST, new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0]) )
					{
						setEmptyViewVisibility(View.GONE);

						setRecommendListData(validCouponList);
					}
					else
					{
						setEmptyViewVisibility(Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0);
					}
				}
				else
				{
					setEmptyViewVisibility(Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0);
				}
			}
		}
		catch( Throwable thrown )
		{
			throw rethrow(thrown);
		}
	}

	@Override
	public boolean onCheck(TaskBase task)
	{
		try
		{
			// Same finishing check as onStart2. The visibility update runs only when that check is
			// false and a task is given.
			boolean networkState = (boolean)MethodDispatcher.invokeDispatch((Activity)getContext(), MethodDispatcher.IS_FINISHING, new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0] );

			if( !networkState && task != null )
			{
				setEmptyViewVisibility(Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0);
			}
			// The returned flag comes from a comparison on a decoded number.
			return Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1;
		}
		catch( Throwable thrown )
		{
			throw rethrow(thrown);
		}
	}

	@Override
	public void onProgress(TaskBase task, long processed, long max)
	{
	}

	@Override
	public void onFinish2(TaskBase task)
	{
		// Each finished task sends a new CmdGetCouponListV2 request with this view as its
		// listener.
		requestGetCouponList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	{
		try
		{
			// Position 0 is the spacer header view.
			if( pos == 0 )
			{
				return;
			}

			// Subtracts 1 or 0, taken from a decoded number, to step past the header. When it
			// subtracts 1, tapping pos 3 reads couponList index 2.
			int index = pos - (Integer.parseInt(StringDecoder.decodeNumberC(37326022, -468166045, 967760002, new byte[]{6}, 629763781, false)) > 0 ? 1 : 0);
			Object[] itemArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberC(37326022, -468166045, 967760002, new byte[]{6}, 629763781, false)) > 0 ? 1 : 0];
			itemArgs[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0] = index;
			ResCouponInfo selectCoupon = ( ResCouponInfo )LibraryCallDispatcher.dispatchLibraryCall(couponList, LibraryCallDispatcher.GET_ITEM, itemArgs);
			if( selectCoupon != null )
			{
				// A coupon opens only when its use date is null or blank and isAfterDate is false;
				// a used or past-date coupon does nothing on tap. When it opens, 11002 and the
				// coupon are passed to MainActivity.changeFragment.
				boolean emptyUseDate = selectCoupon.getUseDate() == null || (boolean)ReflectiveCallDispatcher.dispatchCall(selectCoupon.getUseDate(), ReflectiveCallDispatcher.IS_BLANK, new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1357939139, -1065755366, new byte[]{69}, 396606114, false)) > 1 ? 1 : 0] );
				if( emptyUseDate && !selectCoupon.isAfterDate() )
				{
					MainActivity mainActivity = ( MainActivity )getContext();
					mainActivity.changeFragment(11002, selectCoupon);
				}
			}
		}
		catch( Throwable thrown )
		{
			throw rethrow(thrown);
		}
	}	

	// Rethrows the given throwable unchanged, checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is erased, so the throwable propagates unchanged while the caller's throw statement
		// still compiles without declaring checked exceptions.
		throw (T) thrown;
	}
	
}
