/*
 * Shows the ticket home screen: the user's ticket balance, a grid of up to six exchangeable
 * products, and links to history, help, the ticket offerwall and two term pages. onCreate takes
 * the user info from saved state or the launching intent and then builds the screen in loadLayout.
 * loadLayout ends by checking the phone-state permission, which leads to verifyUser. A successful,
 * non-abusing user triggers two server requests, one for the ticket count and one for the product
 * list, and their callbacks fill the count label and the grid adapter. After the first count
 * arrives, onResume repeats the permission check and refreshes the count each time the screen
 * returns.
 */
package com.eltetec.offerwall.ui.ticket;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.common.user.AbuseChecker;
import com.eltetec.offerwall.common.user.IdTask;
import com.eltetec.offerwall.common.user.IdTaskResultListener;
import com.eltetec.offerwall.terms.dialog.AgreementDialog;
import com.eltetec.offerwall.terms.dialog.AgreementListener;
import com.eltetec.offerwall.error.ErrorMessageResolver;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.task.IdTaskLauncher;
import com.eltetec.offerwall.task.PermissionListener2;
import com.eltetec.offerwall.data.ItemInfo;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.ui.StandardActivity;
import com.eltetec.offerwall.ui.adapter.MiniOfferwallView;
import com.eltetec.offerwall.utils.loader.ApiRequest;
import com.eltetec.offerwall.utils.loader.ProductLoader;
import com.eltetec.offerwall.utils.loader.network.image.ImageLoadRequest;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.ArrayList;
import java.util.List;

public class EltetecOfferwallTicketMainActivity extends StandardActivity {
    private static final String TAG = EltetecOfferwallTicketMainActivity.class.getSimpleName();

    /**
     * Put into every intent this screen starts and saved in onSaveInstanceState; after
     * verification succeeds it is replaced by the shared instance's user info.
     */
    private UserInfo userInfo;
    /**
     * Becomes true only when a ticket-count result arrives. The onResume right after onCreate
     * therefore skips the refresh, and loadLayout drives the first load.
     */
    private boolean dataLoaded;

    private TextView ticketCountView;
    private GridView gridView;
    private TicketProductAdapter productAdapter;
    /**
     * Last accepted balance; it starts at 0 and is passed to the exchange screen by the "more"
     * tile.
     */
    private int ticketCount;

    private MiniOfferwallView uiHelper;
    private boolean paused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate");
        userInfo = null;
        dataLoaded = false;
        ticketCount = 0;

        // Saved state wins over the intent, so a recreated screen keeps the user info that was
        // current when it was saved, including the verified one.
        if(savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        } else {
            Intent intent = getIntent();
            if(intent != null) {
                userInfo = (UserInfo)intent.getSerializableExtra("userInfo");
            }
        }

        // Returning before setContentView means no view lookups run on an incomplete screen.
        if(userInfo == null) {
            showToastRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // Resources are looked up by name in the app package; getIdentifier returns 0 when the
        // name is missing.
        setContentView(getResources().getIdentifier("activity_eltetec_ticket_main", "layout", getPackageName()));
        loadLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(TAG, "onPause");
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume");

        // The permission is checked again on every return, so losing it while away sends the user
        // through the request and verifyUser again instead of a plain count refresh.
        if(dataLoaded) {
            if (checkPermission() == false) {
                requestPermissions2();
            } else {
                fetchTicketCount();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
    }

    /**
     * Permission state is taken from IdTaskLauncher.isAvailable; a launcher built without a
     * listener is used only for this query.
     */
    private boolean checkPermission() {
        IdTaskLauncher launcher = new IdTaskLauncher(this, null);
        return launcher.isAvailable();
    }

    /**
     * Only READ_PHONE_STATE is requested. Acceptance continues to verifyUser, and denial shows a
     * message and closes the screen.
     */
    private void requestPermissions2() {
        ArrayList<String> permissions = new ArrayList<String>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        requestPermissionsWithCheck(permissions, new PermissionListener2() {
            @Override
            public void onAccepted() {
                verifyUser();
            }

            @Override
            public void onDenied() {
                showToastRes(getResources().getIdentifier("eltetec_ticket_permssion_denied", "string", getPackageName()), Toast.LENGTH_SHORT);
                finish();
            }
        });
    }

    /**
     * Must run after setContentView. The permission check and verification come last, so their
     * callbacks find ticketCountView and gridView already assigned.
     */
    private void loadLayout() {
        Logger.info(TAG, "loadLayout");
        setTicketTitle(userInfo.getViewInfo().getMainColor(), getString(getResources().getIdentifier("eltetec_ticket_main_title", "string", getPackageName())));

        TextView headerTextView;
        headerTextView = (TextView)findViewById(getResources().getIdentifier("text_ticket_main_header", "id", getPackageName()));
        headerTextView.setText(getResources().getIdentifier("eltetec_ticket_welcome", "string", getPackageName()));

        RelativeLayout topLayout;
        topLayout = (RelativeLayout) findViewById(getResources().getIdentifier("layout_ticket_main_top", "id", getPackageName()));
        topLayout.setBackgroundColor(userInfo.getViewInfo().getMainColor());

        LinearLayout historyLayout;
        historyLayout = (LinearLayout)findViewById(getResources().getIdentifier("layout_ticket_main_history", "id", getPackageName()));
        historyLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketHistoryActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        LinearLayout helpLayout;
        helpLayout = (LinearLayout)findViewById(getResources().getIdentifier("layout_ticket_main_help", "id", getPackageName()));
        helpLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketHelpActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        ticketCountView = (TextView)findViewById(getResources().getIdentifier("text_ticket_count", "id", getPackageName()));
        // Shows the initial 0 until the server count arrives.
        updateTicketCount(ticketCount);

        TextView startOfferwallBtn;
        startOfferwallBtn = (TextView)findViewById(getResources().getIdentifier("text_start_offerwall", "id", getPackageName()));
        startOfferwallBtn.setText(getResources().getIdentifier("eltetec_ticket_offerwall", "string", getPackageName()));
        startOfferwallBtn.setBackgroundColor(userInfo.getViewInfo().getMainColor());
        startOfferwallBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        LinearLayout miniOfferwallLayout;
        miniOfferwallLayout = (LinearLayout)findViewById(getResources().getIdentifier("layout_ticket_mini_offerwall", "id", getPackageName()));
        // The mini offerwall container stays hidden on this screen.
        miniOfferwallLayout.setVisibility(View.GONE);

        TextView reward_ticket;
        reward_ticket = (TextView)findViewById(getResources().getIdentifier("text_ticket_reward_ticket", "id", getPackageName()));
        reward_ticket.setTextColor(userInfo.getViewInfo().getMainColor());

        gridView = (GridView)findViewById(getResources().getIdentifier("gridview_ticket", "id", getPackageName()));
        gridView.setFocusable(false);



        // Both term rows open the in-app web view with a title and an address built by inserting
        // the user's pub key into a fixed path.
        RelativeLayout term1Layout;
        term1Layout = (RelativeLayout)findViewById(getResources().getIdentifier("layout_term1", "id", getPackageName()));
        term1Layout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketWebview.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_term_offerwall_non_header", "string", getPackageName())));
                intent.putExtra("url", String.format("https://offerwall.eltetec.com/etc/%s/agree.html", userInfo.getPubKey()));
                startActivity(intent);
            }
        });

        RelativeLayout term2Layout;
        term2Layout = (RelativeLayout)findViewById(getResources().getIdentifier("layout_term2", "id", getPackageName()));
        term2Layout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketWebview.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_main_term2", "string", getPackageName())));
                intent.putExtra("url", String.format("https://offerwall.eltetec.com/etc/%s/withprivacy.html", userInfo.getPubKey()));
                startActivity(intent);
            }
        });

        setupFooter(userInfo);

        // 권한 확인 후 user 데이터 확인
        if(checkPermission() == false) {
            requestPermissions2();
        } else {
            verifyUser();
        }
    }

    /**
     * Requests the product list without showing progress of its own, but onError still dismisses
     * the progress indicator shown by fetchTicketCount. A non-List result is ignored, and
     * non-ItemInfo elements are dropped; a result of [item, "x", item] becomes two products.
     */
    private void loadProducts() {
        ProductLoader loader = new ProductLoader(this, new ProductLoader.ResultCallback() {
            @Override
            public void onResult(Object o) {
                if(o instanceof List) {
                    List products = (List)o;
                    ArrayList<ItemInfo> productList = new ArrayList<ItemInfo>();
                    for(Object product : products) {
                        if(product instanceof ItemInfo) {
                            productList.add((ItemInfo)product);
                        }
                    }
                    showProducts(productList);
                }
            }

            @Override
            public void onError(int i, String s) {
                dismissProgress();
                String message = new ErrorMessageResolver(EltetecOfferwallTicketMainActivity.this).getErrorMessage(i, s);
                showToast(message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onResultPair(Object o, Object o2) {

            }
        });
        loader.requestProductList(userInfo);
    }

    /**
     * Every callback except onResult's non-Integer case leaves the count unchanged. Progress is
     * dismissed in all three callbacks, and dataLoaded is set on any onResult, even when the value
     * is not an Integer.
     */
    private void fetchTicketCount() {
        showProgress();
        ProductLoader loader = new ProductLoader(this, new ProductLoader.ResultCallback() {
            @Override
            public void onResult(Object o) {
                dismissProgress();
                dataLoaded = true;
                if(o instanceof Integer) {
                    updateTicketCount((Integer)o);
                }
            }

            @Override
            public void onError(int i, String s) {
                dismissProgress();
                String message = new ErrorMessageResolver(EltetecOfferwallTicketMainActivity.this).getErrorMessage(i, s);
                showToast(message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onResultPair(Object o, Object o1) {
                dismissProgress();
            }
        });
        loader.requestTotalPoint(userInfo);
    }

    /**
     * Builds an IdTask whose listener decides the screen's path: failure closes the screen, and
     * success either blocks an abusing user or starts both data requests.
     */
    private void verifyUser() {
        IdTask task = new IdTask(this, new IdTaskResultListener() {
            @Override
            public void onFailure() {
                showToastRes(getResources().getIdentifier("eltetec_ticket_info_not_found", "string", getPackageName()), Toast.LENGTH_SHORT);
                finish();
            }

            @Override
            public void onSuccess() {
                // Later intents and the saved state use this refreshed user info rather than the
                // one received at launch.
                userInfo = EltetecOfferwall.getInstance().getUserInfo();
                AbuseChecker checker = new AbuseChecker();
                if (checker.isNormalUser(EltetecOfferwallTicketMainActivity.this, userInfo) == false) {
                    // Confirming the abuse notice closes the screen. The negative choice does
                    // nothing, so the screen stays open without loading any data.
                    final AgreementDialog dialog = new AgreementDialog(EltetecOfferwallTicketMainActivity.this, new AgreementListener() {
                        @Override
                        public void onPositive() {
                            finish();
                        }

                        @Override
                        public void onNegative() {

                        }
                    });

                    // Showing a dialog on a finishing activity can fail, so the dialog is shown
                    // only while the activity is still live.
                    if (isFinishing() == false) {
                        dialog.showConfirm(null, getString(getResources().getIdentifier("eltetec_abusing_user", "string", getPackageName())), getString(getResources().getIdentifier("eltetec_offerwall_confirm", "string", getPackageName())));
                    }
                } else {
                    // The count and product requests are independent and their callbacks may
                    // arrive in either order.
                    fetchTicketCount();
                    loadProducts();
                }
            }
        });
    }

    /**
     * Negative values are ignored and the previous count stays. For example, 1234 is stored and
     * passed through formatNumber into the count string template, while -1 changes nothing.
     */
    private void updateTicketCount(int point) {
        if(point > -1) {
            ticketCount = point;
            ticketCountView.setText(String.format(getString(getResources().getIdentifier("eltetec_ticket_main_count", "string", getPackageName())), formatNumber(ticketCount)));
        }
    }

    /**
     * The first non-null list creates the adapter and attaches it to the grid; later lists replace
     * the adapter's data and trigger a redraw.
     */
    private void showProducts(ArrayList<ItemInfo> products) {
        if(products != null) {
            if(productAdapter == null) {
                productAdapter = new TicketProductAdapter(products);
                gridView.setAdapter(productAdapter);
            }
            else {
                productAdapter.updateProducts(products);
            }
        }
    }

    /**
     * Binds product tiles for the grid. Each tile carries its own click listener, which is why
     * getItem and getItemId are not used by the click handling.
     */
    private class TicketProductAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<ItemInfo> products;
        private ImageLoadRequest imageLoader;

        /**
         * A null list leaves products null, and getCount then reports 0.
         */
        TicketProductAdapter(ArrayList<ItemInfo> products) {
            if(products != null) {
                this.products = products;
            }
            this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // One image loader is shared by all tiles of this adapter.
            imageLoader = new ApiRequest(EltetecOfferwallTicketMainActivity.this, null).getImageLoader(EltetecOfferwallTicketMainActivity.this);
        }

        @Override
        public int getCount() {
            // The grid shows at most six tiles: 10 products give 6, and 4 products give 4.
            int length = 0;
            if(products != null) {
                if(products.size() > 6) {
                    length = 6;
                }
                else {
                    length = products.size();
                }
            }
            return length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProductViewHolder viewHolder;
            // Recycled views reuse the holder stored in the tag, so findViewById runs only when a
            // tile is first inflated.
            if(convertView == null) {
                viewHolder = new ProductViewHolder();
                convertView = inflater.inflate(getResources().getIdentifier("activity_eltetec_ticket_main_griditem", "layout", getPackageName()), parent, false);
                viewHolder.productLayout = (RelativeLayout)convertView.findViewById(getResources().getIdentifier("layout_ticket_product", "id", getPackageName()));
                viewHolder.useLabel = (TextView)convertView.findViewById(getResources().getIdentifier("text_ticket_use", "id", getPackageName()));
                viewHolder.imageView = (EltetecCornerNetImageView)convertView.findViewById(getResources().getIdentifier("image_product", "id", getPackageName()));
                viewHolder.nameView = (TextView)convertView.findViewById(getResources().getIdentifier("text_product_name", "id", getPackageName()));
                viewHolder.priceView = (TextView)convertView.findViewById(getResources().getIdentifier("text_product_price", "id", getPackageName()));
                viewHolder.moreLayout = (RelativeLayout)convertView.findViewById(getResources().getIdentifier("layout_image_more", "id", getPackageName()));
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (ProductViewHolder)convertView.getTag();
            }

            // Position is always below getCount, so it is below both the list size and 6.
            final ItemInfo item = products.get(position);
            if(item != null) {

                viewHolder.priceView.setTextColor(userInfo.getViewInfo().getMainColor());
                // A selected item is drawn as a "more" tile. Its click opens the exchange screen
                // with the full product list and the current ticket count.
                if(item.isSelected()) {
                    viewHolder.useLabel.setVisibility(View.VISIBLE);
                    viewHolder.moreLayout.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.GONE);
                    // The listener is set again on every bind because a recycled tile may
                    // previously have shown the other kind of item.
                    viewHolder.productLayout.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketExchangeActivity.class);
                            intent.putExtra("userInfo", userInfo);
                            intent.putExtra("product", products);
                            intent.putExtra("ticket", ticketCount);
                            startActivity(intent);
                        }
                    });
                    viewHolder.nameView.setText(getString(getResources().getIdentifier("eltetec_ticket_product_more_content", "string", getPackageName())));
                    viewHolder.priceView.setText(getString(getResources().getIdentifier("eltetec_ticket_product_more", "string", getPackageName())));
                }
                else {
                    // INVISIBLE keeps the label's space so normal tiles line up with "more" tiles.
                    viewHolder.useLabel.setVisibility(View.INVISIBLE);
                    viewHolder.moreLayout.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.VISIBLE);

                    viewHolder.productLayout.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketExchangeDetailActivity.class);
                            intent.putExtra("userInfo", userInfo);
                            intent.putExtra("product", item);
                            startActivity(intent);
                        }
                    });

                    // Only non-empty http or https addresses are loaded; any other value leaves
                    // the image view untouched.
                    if(TextUtils.isEmpty(item.getUrl()) == false && (item.getUrl().startsWith("https://") || item.getUrl().startsWith("http://"))) {
                        viewHolder.imageView.setRound(0);
                        viewHolder.imageView.setImageUrl(item.getUrl(), imageLoader);
                    }

                    viewHolder.nameView.setText(item.getButtonText());
                    // The number shown in the price template comes from the item's priority value.
                    viewHolder.priceView.setText(String.format(getString(getResources().getIdentifier("eltetec_ticket_product_price", "string", getPackageName())), formatNumber(item.getPriority())));
                }
            }

            return convertView;
        }

        /**
         * A null list is ignored, so the grid keeps showing the previous products.
         */
        public void updateProducts(ArrayList<ItemInfo> products) {
            if(products != null) {
                this.products = products;
                notifyDataSetChanged();
            }
        }

        private class ProductViewHolder {
            private RelativeLayout productLayout;
            private TextView useLabel;
            private EltetecCornerNetImageView imageView;
            private TextView nameView;
            private TextView priceView;
            private RelativeLayout moreLayout;
        }
    }
}
