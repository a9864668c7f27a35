/*
 * Lists products that can be exchanged for tickets. onCreate reads the user info, the ticket count
 * and the product list from saved state or the intent. If no user info is found, it shows a toast
 * and finishes. Otherwise setupViews shows the ticket count, removes products already marked
 * selected and binds ProductAdapter to the list, or shows a not-found text when the list was
 * empty. Tapping a row starts the detail activity for a result, and a RESULT_OK reply closes this
 * screen too.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.data.ItemInfo;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.ui.StandardActivity;
import com.eltetec.offerwall.utils.loader.ApiRequest;
import com.eltetec.offerwall.utils.loader.network.image.ImageLoadRequest;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.ArrayList;
import java.util.List;

public class EltetecOfferwallTicketExchangeActivity extends StandardActivity {

	private static final String TAG = EltetecOfferwallTicketExchangeActivity.class.getSimpleName();
	/**
	 * Tags the detail activity launch so onActivityResult can recognise its reply.
	 */
	private static final int REQUEST_CODE_EXCHANGE = 99;

	/**
	 * Reads the outer products field directly. getItem returns null and getItemId returns 0, so
	 * rows are bound only by their position.
	 */
	private class ProductAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private ImageLoadRequest imageLoader;

		private class ProductViewHolder {
			private LinearLayout container;
			private EltetecCornerNetImageView productImage;
			private TextView sellerText;
			private TextView nameText;
			private ImageView ticketIcon;
			private TextView priceText;
		}

		ProductAdapter() {
			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			// One image loader per adapter, shared by every row it binds.
			imageLoader = new ApiRequest(EltetecOfferwallTicketExchangeActivity.this, null).getImageLoader(EltetecOfferwallTicketExchangeActivity.this);
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows.
			if (products != null) return products.size();
			else return 0;
		}

		@Override
		public Object getItem(int index) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {

			ProductViewHolder holder;
			// Holder pattern: a new row is inflated and its views are looked up once, then the
			// holder is kept in the view tag. Recycled rows reuse the holder instead of searching
			// again.
			if (view == null) {
				holder = new ProductViewHolder();
				view = inflater.inflate(getResources().getIdentifier("activity_eltetec_ticket_exchange_item", "layout", getPackageName()), viewGroup, false);
				holder.container = view.findViewById(getResources().getIdentifier("layout_exchange_container", "id", getPackageName()));
				holder.productImage = view.findViewById(getResources().getIdentifier("image_product", "id", getPackageName()));
				holder.sellerText = view.findViewById(getResources().getIdentifier("text_product_seller", "id", getPackageName()));
				holder.nameText = view.findViewById(getResources().getIdentifier("text_product_name", "id", getPackageName()));
				holder.ticketIcon = view.findViewById(getResources().getIdentifier("image_ticket", "id", getPackageName()));
				holder.priceText = view.findViewById(getResources().getIdentifier("text_product_price", "id", getPackageName()));
				view.setTag(holder);
			} else {
				holder = (ProductViewHolder) view.getTag();
			}
			// The bounds check leaves the row unbound if the position is past the end of the list.
			if (products != null && products.size() > i) {
				final ItemInfo item = products.get(i);
				if (item != null) {
					// The listener is set again on every bind, so a recycled row opens the product
					// now at this position rather than the one it showed before.
					holder.container.setOnClickListener(new DebouncedClickListener() {
						@Override
						public void onDebouncedClick(View v) {
							Logger.debug(TAG, "product click");
							Intent intent = new Intent(EltetecOfferwallTicketExchangeActivity.this, EltetecOfferwallTicketExchangeDetailActivity.class);
							intent.putExtra("userInfo", userInfo);
							intent.putExtra("product", item);
							startActivityForResult(intent, REQUEST_CODE_EXCHANGE);
						}
					});

					// Only http and https URLs are loaded into the image. An empty URL or any
					// other scheme leaves the image view as it is.
					if (!TextUtils.isEmpty(item.getUrl())) {
						if (item.getUrl().startsWith("https://") || item.getUrl().startsWith("http://")) {
							holder.productImage.setRound(0);
							holder.productImage.setImageUrl(item.getUrl(), imageLoader);
						}
					}
					holder.sellerText.setText(item.getSeller());
					holder.nameText.setText(item.getName());
					holder.priceText.setTextColor(userInfo.getViewInfo().getThemeColor());
					holder.ticketIcon.setVisibility(View.VISIBLE);
					// The price is shown as a deduction: a leading minus followed by the count
					// template filled with formatNumber(price). For example, a price of 5 becomes
					// "-" plus the template formatted with formatNumber(5).
					String ticketCountText = "-" + String.format(getString(getResources().getIdentifier("eltetec_ticket_main_count", "string", getPackageName())), formatNumber(item.getPrice()));
					holder.priceText.setText(ticketCountText);
				}
			}
			return view;
		}
	}

	private ArrayList<ItemInfo> products;
	private UserInfo userInfo;
	/**
	 * The user's ticket balance as passed in. It is only displayed here and is never changed.
	 */
	private int ticketCount;

	private void setupViews() {
		setTicketTitle(userInfo.getViewInfo().getThemeColor(), getString(getResources().getIdentifier("eltetec_ticket_exchange_title", "string", getPackageName())));
		TextView headerText = (TextView) findViewById(getResources().getIdentifier("text_ticket_title_header", "id", getPackageName()));
		ImageView ticketImage = (ImageView) findViewById(getResources().getIdentifier("image_ticket", "id", getPackageName()));
		headerText.setText(getResources().getIdentifier("eltetec_ticket_count_header", "string", getPackageName()));
		ticketImage.setVisibility(View.VISIBLE);

		TextView countText = (TextView) findViewById(getResources().getIdentifier("text_exchange_ticket_count", "id", getPackageName()));
		// A negative count is shown as "0", without the theme colour.
		if (ticketCount >= 0) {
			String countString = String.format(getString(getResources().getIdentifier("eltetec_ticket_main_count", "string", getPackageName())), formatNumber(ticketCount));
			countText.setText(countString);
			countText.setTextColor(userInfo.getViewInfo().getThemeColor());
		} else {
			countText.setText(String.format(getString(getResources().getIdentifier("eltetec_ticket_main_count", "string", getPackageName())), "0"));
		}

		ListView productListview = (ListView) findViewById(getResources().getIdentifier("listview_exchange", "id", getPackageName()));
		TextView noProductText = (TextView) findViewById(getResources().getIdentifier("text_exchange_not_found", "id", getPackageName()));
		// The emptiness check runs before filtering. If every product is selected, the result is
		// an empty list, not the not-found text.
		if (products != null && products.size() > 0) {
			for (int i=0;i<products.size();i++) {
				// Removes products marked selected from the shared list, so the adapter and the
				// saved state both lose them. The index steps back after each removal so the
				// element shifted into slot i is also checked. With items 1 and 2 both selected,
				// removing 1 moves i back to 0, and the next pass checks the former item 2 at
				// index 1.
				if (products.get(i).isSelected()) {
					products.remove(i);
					i--;
				}
			}
			ProductAdapter adapter = new ProductAdapter();
			productListview.setAdapter(adapter);
		} else {
			productListview.setVisibility(View.GONE);
			noProductText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every field is reset before the saved state or the intent is read, so a value missing
		// from either keeps these defaults.
		products = new ArrayList<ItemInfo>();
		userInfo = null;
		ticketCount = 0;

		if (savedInstanceState != null) {
			userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
			ticketCount = savedInstanceState.getInt("ticket");
			Object object = savedInstanceState.getSerializable("product");
			// A value that is not a List is ignored, and only its ItemInfo elements are copied, so
			// other element types are dropped.
			if (object instanceof List) {
				List<?> list = (List<?>) object;
				for (Object obj : list) {
					if (obj instanceof ItemInfo) products.add((ItemInfo)obj);
				}
			}
		} else {
			Intent intent = getIntent();
			if (intent != null) {
				userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
				// A missing ticket extra gives a count of 0.
				ticketCount = intent.getIntExtra("ticket", 0);
				Object object = intent.getSerializableExtra("product");
				if (object instanceof List) {
					List<?> list = (List<?>) object;
					for (Object obj : list) {
						if (obj instanceof ItemInfo) products.add((ItemInfo)obj);
					}
				}
			}
		}
		// Without user info, the setup would fail when it reads the theme colour, so the screen
		// explains why and closes before any layout is set.
		if (userInfo == null) {
			showToastRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
			finish();
			return;
		}
		setContentView(getResources().getIdentifier("activity_eltetec_ticket_exchange", "layout", getPackageName()));
		setupViews();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (userInfo != null) outState.putSerializable("userInfo", userInfo);
		// The list saved here has already been filtered, so a recreated activity does not get back
		// the selected products.
		if (products != null) outState.putSerializable("product", products);
		outState.putInt("ticket", ticketCount);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK from the detail screen closes this list. A cancelled or other result
		// leaves it open.
		if (requestCode == REQUEST_CODE_EXCHANGE) {
			if (resultCode == RESULT_OK) {
				finish();
			}
		}
	}
}
