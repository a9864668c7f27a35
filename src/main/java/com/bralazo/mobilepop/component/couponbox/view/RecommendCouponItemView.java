/*
 * Shows one recommended coupon as a list row and reports taps on its delete button. The
 * constructor inflates the row layout, keeps references to its text, image, property and dim
 * views, and registers itself as the delete button's click listener. setCouponInformation fills
 * those views from a ResCouponInfo and stores it in couponInfo. onClick later reads couponInfo to
 * pass the coupon number to the listener set through setCouponItemClickListener, so coupon data
 * has to be set before a click can be reported.
 */
package com.bralazo.mobilepop.component.couponbox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCouponInfo;

import unnamed.CommonUtils;
import unnamed.PopupActionListener;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;

public class RecommendCouponItemView extends LinearLayout implements View.OnClickListener
{
	/**
	 * Holds the last non-null coupon passed to setCouponInformation and stays null until then;
	 * onClick reads its coupon number.
	 */
	public ResCouponInfo couponInfo;
	public TextView titleText;
	public TextView logoText;
	public TextView dateText;
	public ImageView thumbnailView;
	public View propertyView;
	public FrameLayout dimView;

	/**
	 * Receives the coupon number when a click matches; while this is null, clicks are ignored.
	 */
	public PopupActionListener clickListener;

	public RecommendCouponItemView(Context context)
	{
		super(context);

		LayoutInflater.from(context).inflate(R.layout.item_list_couponbox_recommend_coupon, this);

		titleText = (TextView) findViewById(R.id.RECOMMEND_COUPON_ITEM_TV_TEXT);
		logoText = (TextView) findViewById(R.id.RECOMMEND_COUPON_ITEM_TV_LOGO);
		dateText = (TextView) findViewById(R.id.RECOMMEND_COUPON_ITEM_TV_DATE);
		thumbnailView = (ImageView) findViewById(R.id.RECOMMEND_COUPON_ITEM_IV_THUMBNAIL);
		propertyView = findViewById(R.id.RECOMMEND_COUPON_ITEM_VW_PROPERTY);
		dimView = (FrameLayout) findViewById(R.id.RECOMMEND_COUPON_ITEM_FL_DIM);

		// The constructor gives this listener only to the delete button, so onClick sees clicks
		// from that button alone.
		Button deleteBtn = (Button) findViewById(R.id.RECOMMEND_COUPON_ITEM_VW_DELETE_BUTTON);
		deleteBtn.setOnClickListener(this);

		// Called after inflation, so the view passed in already has its child views.
		CommonUtils.applyTypeface(this);
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// The view id is read through the GET_ID dispatch. The length of its argument array, 0
			// or 1, comes from a decoded number.
			int viewId = (int)ReflectiveCallDispatcher.dispatchCall(v, ReflectiveCallDispatcher.GET_ID, new Object[Integer.parseInt(StringDecoder.decodeNumberD(-1351201375, 1181020952, -1493793900, new byte[]{9}, false)) <= 1 ? 0 : 1]);
			// targetId is one of two layout ids, picked by comparing a decoded number with a
			// constant. The coupon number is sent only when the clicked id equals targetId and a
			// listener is set.
			int targetId = Integer.parseInt(StringDecoder.decodeNumberA(1800668768, new byte[]{127, 63, 84, 63, 127, 55, 81, 58, 121, 58}, -1588574277, -697056446, false)) > 2131296443 ? R.id.RECOMMEND_COUPON_ITEM_VW_DELETE_BUTTON : R.id.RECOMMEND_COUPON_ITEM_TV_TEXT;
			if( viewId == targetId && clickListener != null )
			{
				String couponNo = couponInfo.getCouponNo();

				clickListener.onPopupMessage(couponNo);
			}
		}
		catch( Throwable thrown )
		{
			throw rethrow(thrown);
		}
	}

	public void setCouponInformation(ResCouponInfo info)
	{
		try
		{
			// A null info leaves couponInfo and every view as they were.
			if( info != null )
			{
				couponInfo = info;

				String title = info.getCouponNm();

				// Each dispatch below builds its argument array the same way: the array length and
				// the slot index come from decoded numbers that each resolve to 0 or 1, and the
				// value goes into that slot.
				Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberB(new byte[]{43}, -35142643, -115899953, -1068244480, false)) > 0 ? 1 : 0];
				titleArgs[Integer.parseInt(StringDecoder.decodeNumberD(-1351201375, 1181020952, -1493793900, new byte[]{9}, false)) > 1 ? 1 : 0] = title;
				ReflectiveCallDispatcher.dispatchCall(titleText, ReflectiveCallDispatcher.SET_TEXT, titleArgs);

				String dateStr = couponInfo.getDateText();

				Object[] dateArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberB(new byte[]{43}, -35142643, -115899953, -1068244480, false)) > 0 ? 1 : 0];
				dateArgs[Integer.parseInt(StringDecoder.decodeNumberD(-1351201375, 1181020952, -1493793900, new byte[]{9}, false)) > 1 ? 1 : 0] = dateStr;
				ReflectiveCallDispatcher.dispatchCall(dateText, ReflectiveCallDispatcher.SET_TEXT, dateArgs);

				int property = couponInfo.getProperty();

				Object[] propertyArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberB(new byte[]{43}, -35142643, -115899953, -1068244480, false)) > 0 ? 1 : 0];
				propertyArgs[Integer.parseInt(StringDecoder.decodeNumberD(-1351201375, 1181020952, -1493793900, new byte[]{9}, false)) > 1 ? 1 : 0] = property;
				ReflectiveCallDispatcher.dispatchCall(propertyView, ReflectiveCallDispatcher.SET_PROPERTY, propertyArgs);

				Object[] glideArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberB(new byte[]{43}, -35142643, -115899953, -1068244480, false)) > 0 ? 1 : 0];
				glideArgs[Integer.parseInt(StringDecoder.decodeNumberD(-1351201375, 1181020952, -1493793900, new byte[]{9}, false)) > 1 ? 1 : 0] = thumbnailView;
				// The thumbnail load chains the GLIDE_WITH, LOAD, PLACEHOLDER and INTO dispatches,
				// each one on the previous result. The chain uses Glide's RequestManager and
				// RequestBuilder types, with ic_default as the placeholder.
				RequestManager manager = (RequestManager) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.GLIDE_WITH, glideArgs);

				String imageName = couponInfo.getListNasSeqName();

				Object[] loadArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberB(new byte[]{43}, -35142643, -115899953, -1068244480, false)) > 0 ? 1 : 0];
				loadArgs[Integer.parseInt(StringDecoder.decodeNumberD(-1351201375, 1181020952, -1493793900, new byte[]{9}, false)) > 1 ? 1 : 0] = imageName;
				RequestBuilder b = (RequestBuilder) ReflectiveCallDispatcher.dispatchCall(ReflectiveCallDispatcher.dispatchCall(manager, ReflectiveCallDispatcher.LOAD, loadArgs), ReflectiveCallDispatcher.PLACEHOLDER, new Object[]{R.drawable.ic_default});

				ReflectiveCallDispatcher.dispatchCall(b, ReflectiveCallDispatcher.INTO, new Object[]{thumbnailView});

				// Dim coupons that were already used or are past their date.
				ReflectiveCallDispatcher.dispatchCall(dimView, ReflectiveCallDispatcher.SET_VISIBILITY, new Object[]{View.GONE});
				boolean emptyUseDate = (boolean)ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.IS_EMPTY, new Object[]{couponInfo.getUseDate()});
				if( !emptyUseDate )
				{
					ReflectiveCallDispatcher.dispatchCall(dimView, ReflectiveCallDispatcher.SET_VISIBILITY, new Object[]{View.VISIBLE});
				}

				if( couponInfo.isAfterDate() )
				{
					ReflectiveCallDispatcher.dispatchCall(dimView, ReflectiveCallDispatcher.SET_VISIBILITY, new Object[]{View.VISIBLE});
				}

				// The logo is first set to a decoded default, which stays when goodsNo is empty.
				ReflectiveCallDispatcher.dispatchCall(logoText, ReflectiveCallDispatcher.SET_TEXT, new Object[]{StringDecoder.decodeString(-1420046888, new byte[0], -3317992, false)});
				boolean emptyGoodsNo = (boolean)ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.IS_EMPTY, new Object[]{couponInfo.getGoodsNo()});
				if( !emptyGoodsNo )
				{
					String goodsNo = couponInfo.getGoodsNo();
					// goodsNo is split on a decoded separator. When the split gives two or more
					// parts, part index 1 becomes the logo text; with three parts, for example,
					// the middle one is shown. A single part falls back to the decoded default.
					String[] goodsNos = (String[])ReflectiveCallDispatcher.dispatchCall(goodsNo, ReflectiveCallDispatcher.SPLIT, new Object[]{StringDecoder.decodeStringB(-262553981, 219361583, new byte[]{36}, 667305738, 357603920, false)});
					if( goodsNos.length > 1 )
					{
						ReflectiveCallDispatcher.dispatchCall(logoText, ReflectiveCallDispatcher.SET_TEXT, new Object[]{goodsNos[1]});
					}
					else
					{
						ReflectiveCallDispatcher.dispatchCall(logoText, ReflectiveCallDispatcher.SET_TEXT, new Object[]{StringDecoder.decodeString(-1420046888, new byte[0], -3317992, false)});
					}
				}
			}
		}
		catch( Throwable thrown )
		{
			throw rethrow(thrown);
		}
	}

	public void setCouponItemClickListener(PopupActionListener listener)
	{
		clickListener = listener;
	}

	// Rethrows the given throwable unchanged, checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is erased at runtime, so the cast does nothing and the throwable propagates unchanged.
		// Because the declared return type is RuntimeException, callers can write throw
		// rethrow(...) without declaring checked exceptions.
		throw (T) thrown;
	}

}
