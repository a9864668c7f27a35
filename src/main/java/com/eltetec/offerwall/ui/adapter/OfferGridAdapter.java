/*
 * Shows a flat list of offers as a grid through a BaseAdapter, with two offers per row in portrait
 * and three in landscape. Because of this, getCount reports rows rather than offers, and getView
 * maps a row number to offer indices. Cells are bound from the offers list, which updateOffers can
 * replace, and each cell's click listener reads that list at tap time. An offer whose deep link is
 * "0" gets a point-count button and routes to the install check; any other offer gets an
 * install-check label and routes to the offer click. Layouts, ids, strings, colors and drawables
 * are all looked up by name in the app package at runtime.
 */
package com.eltetec.offerwall.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetec.offerwall.model.OfferData;
import com.eltetec.offerwall.view.ViewInfo;
import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.listener.PointFormatter;
import com.eltetec.offerwall.utils.loader.ApiRequest;
import com.eltetec.offerwall.utils.loader.network.image.ImageLoadRequest;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.ArrayList;

public class OfferGridAdapter extends BaseAdapter {

    private static final String TAG = "d";

    /**
     * Used both for inflation and for resolving each resource name against the app package.
     */
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Unit label that PointFormatter formats together with each reward count.
     */
    private final String unit;
    /**
     * Supplies the orientation, which fixes the cells per row and the layout, and the accent color
     * for reward buttons.
     */
    private final ViewInfo viewInfo;
    /**
     * One image loader, built once in the constructor and shared by every cell's icon.
     */
    private final ImageLoadRequest imageLoadRequest;
    private final OfferClickListener listener;
    /**
     * Not final because updateOffers swaps in a new list; getCount treats null as zero rows.
     */
    private ArrayList<OfferData> offers;

    public OfferGridAdapter(Context context, ArrayList<OfferData> offers, ViewInfo viewInfo, String unit, OfferClickListener offerClickListener) {
        this.context = context;
        this.offers = offers;
        this.viewInfo = viewInfo;
        this.unit = unit;
        this.listener = offerClickListener;
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.imageLoadRequest = new ApiRequest(context, null).getImageLoader(context);
    }

    @Override
    public int getCount() {
        int size;
        if (offers == null) {
            size = 0;
        } else if (viewInfo.isPortrait()) {
            // Rows of two: an odd count makes n/2 end in .5, which Math.round rounds up. For
            // example, 5 offers give round(2.5) = 3 rows, and the last row holds one offer.
            size = (int) Math.round(offers.size() / 2d);
        } else {
            // a partly filled last row of three still needs its own row
            size = (int) Math.ceil(offers.size() / 3d);
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // A row holds several offers, so no single item is returned; taps reach their offers
        // through the per-cell listeners instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View itemView;
        ViewHolder holder;
        // Only a fresh view is inflated and searched for its children; the holder stored in the
        // tag lets a recycled view skip those lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            if (viewInfo.isPortrait()) {
                itemView = this.inflater.inflate(this.context.getResources().getIdentifier("layout_eltetec_offerwall_grid_item", "layout", this.context.getPackageName()), viewGroup, false);
            } else {
                itemView = this.inflater.inflate(this.context.getResources().getIdentifier("layout_eltetec_offerwall_grid_item_landscape", "layout", this.context.getPackageName()), viewGroup, false);
            }

            // getIdentifier returns 0 when the package has no resource of that name and type.
            holder.leftLayout = (LinearLayout) itemView.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_list_item", "id", this.context.getPackageName()));
            holder.leftSubTitle = (TextView) itemView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_sub_title", "id", this.context.getPackageName()));
            holder.leftIcon = (EltetecCornerNetImageView) itemView.findViewById(context.getResources().getIdentifier("image_offerwall_icon", "id", this.context.getPackageName()));
            holder.leftTitle = (TextView) itemView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_title", "id", this.context.getPackageName()));
            holder.leftReward = (TextView) itemView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_reward", "id", this.context.getPackageName()));

            // Center views exist only in the landscape layout, so in portrait the holder's center
            // fields stay null.
            if (!viewInfo.isPortrait()) {
                holder.centerLayout = (LinearLayout) itemView.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_list_item_center", "id", this.context.getPackageName()));
                holder.centerSubTitle = (TextView) itemView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_sub_title_center", "id", this.context.getPackageName()));
                holder.centerIcon = (EltetecCornerNetImageView) itemView.findViewById(context.getResources().getIdentifier("image_offerwall_icon_center", "id", this.context.getPackageName()));
                holder.centerTitle = (TextView) itemView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_title_center", "id", this.context.getPackageName()));
                holder.centerReward = (TextView) itemView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_reward_center", "id", this.context.getPackageName()));
            }
            holder.rightLayout = (LinearLayout) itemView.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_list_item_right", "id", this.context.getPackageName()));
            holder.rightSubTitle = (TextView) itemView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_sub_title_right", "id", this.context.getPackageName()));
            holder.rightIcon = (EltetecCornerNetImageView) itemView.findViewById(context.getResources().getIdentifier("image_offerwall_icon_right", "id", this.context.getPackageName()));
            holder.rightTitle = (TextView) itemView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_title_right", "id", this.context.getPackageName()));
            holder.rightReward = (TextView) itemView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_reward_right", "id", this.context.getPackageName()));
            itemView.setTag(holder);
        } else {
            // A recycled row keeps the layout that was chosen when it was inflated.
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        // portrait rows hold two offers (left, right), landscape rows three (left, center, right)
        final int left;
        final int center;
        final int right;
        // For example, row 2 covers offers 4 and 5 in portrait, or offers 6, 7 and 8 in landscape.
        if (this.viewInfo.isPortrait()) {
            left = i * 2;
            right = left + 1;
            // Assigned only because the final local needs a value; center is read only in the
            // landscape branch.
            center = 0;
        } else {
            left = i * 3;
            center = left + 1;
            right = left + 2;
        }
        // The left index always exists, because a row i below getCount makes i*2 or i*3 smaller
        // than the offer count. The listener reads offers when tapped, so after updateOffers it
        // looks up the same index in the new list.
        holder.leftLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // A deep link of "0" routes to the install check and any other value to the offer
                // click. getDeepLink must return non-null here, since equals is called on it.
                if (((OfferData) offers.get(left)).getDeepLink().equals("0")) {
                    listener.onOfferInstallCheck((OfferData) offers.get(left));
                } else {
                    listener.onOfferClick((OfferData) offers.get(left));
                }
            }
        });
        holder.leftSubTitle.setText(offers.get(left).getHeader());
        holder.leftTitle.setText(offers.get(left).getExtra());
        bindRewardButton(holder.leftReward, left, offers.get(left).getDeepLink());
        // Rounding is applied again on every bind, including binds of recycled views.
        holder.leftIcon.setRound(5);
        holder.leftIcon.loadImage(offers.get(left).getType(), imageLoadRequest);
        if (!this.viewInfo.isPortrait()) {
            // Cells past the end are hidden with INVISIBLE rather than GONE, so they keep their
            // space and the other cells keep their width. For example, 7 offers in landscape leave
            // row 2 with only offer 6, on the left.
            if (offers.size() <= center) {
                holder.centerLayout.setVisibility(View.INVISIBLE);
            } else {
                // Made visible again because a recycled row may have been hidden for a shorter
                // last row.
                holder.centerLayout.setVisibility(View.VISIBLE);
                holder.centerLayout.setOnClickListener(new DebouncedClickListener() {
                    public void onDebouncedClick(View view) {
                        if (((OfferData) offers.get(center)).getDeepLink().equals("0")) {
                            listener.onOfferInstallCheck((OfferData) offers.get(center));
                        } else {
                            listener.onOfferClick((OfferData) offers.get(center));
                        }
                    }
                });
                holder.centerSubTitle.setText(offers.get(center).getHeader());
                holder.centerTitle.setText(offers.get(center).getExtra());
                bindRewardButton(holder.centerReward, center, offers.get(center).getDeepLink());
                holder.centerIcon.setRound(5);
                holder.centerIcon.loadImage(offers.get(center).getType(), imageLoadRequest);
            }
        }
        // In portrait, an odd count hides the last row's right cell: with 5 offers, row 2 has left
        // 4 and right 5, which is not below 5.
        if (offers.size() <= right) {
            holder.rightLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setOnClickListener(new DebouncedClickListener() {
                public void onDebouncedClick(View view) {
                    if (((OfferData) offers.get(right)).getDeepLink().equals("0")) {
                        listener.onOfferInstallCheck((OfferData) offers.get(right));
                    } else {
                        listener.onOfferClick((OfferData) offers.get(right));
                    }
                }
            });
            holder.rightSubTitle.setText(offers.get(right).getHeader());
            holder.rightTitle.setText(offers.get(right).getExtra());
            bindRewardButton(holder.rightReward, right, offers.get(right).getDeepLink());
            holder.rightIcon.setRound(5);
            holder.rightIcon.loadImage(offers.get(right).getType(), imageLoadRequest);
        }
        return itemView;
    }

    /**
     * A null list is ignored and the current offers are kept. Otherwise the list is swapped in,
     * and notifyDataSetChanged makes the attached view call getCount and getView again.
     */
    public void updateOffers(ArrayList<OfferData> offers) {
        if (offers != null) {
            this.offers = offers;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches one row's child views; the center fields are filled only for landscape rows.
     */
    private class ViewHolder {
        private TextView leftSubTitle;
        private TextView leftTitle;
        private TextView leftReward;
        private LinearLayout centerLayout;
        private TextView centerSubTitle;
        private TextView centerTitle;
        private TextView centerReward;
        private LinearLayout rightLayout;
        private TextView rightSubTitle;
        private TextView rightTitle;
        private TextView rightReward;

        private EltetecCornerNetImageView leftIcon;
        private EltetecCornerNetImageView centerIcon;
        private EltetecCornerNetImageView rightIcon;

        private LinearLayout leftLayout;

        private ViewHolder() {
        }
    }

    /**
     * Styles one cell's reward button according to the deep link; position indexes offers to get
     * the point count.
     */
    private void bindRewardButton(TextView textView, int position, String deepLink) {
        // Deep link "0": the text is the offer's count formatted with the unit, colored in the
        // accent, over the reward drawable outlined with a 3-pixel accent stroke.
        if (deepLink.equals("0")) {
            textView.setText(PointFormatter.format(offers.get(position).getCount(), unit));
            textView.setTextColor(viewInfo.getAccentColor());
            textView.setBackgroundResource(this.context.getResources().getIdentifier("selector_eltetec_offerwall_reward",
                    "drawable", this.context.getPackageName()));
            ((GradientDrawable) textView.getBackground())
                    .setStroke(3, this.viewInfo.getAccentColor());
            // Kept non-focusable so the button does not take focus inside the row.
            textView.setFocusable(false);
            return;
        }

        // Other deep links: setText receives a string resource id here and shows that string.
        textView.setText(context.getResources().getIdentifier("eltetec_offerwall_install_check", "string",
                context.getPackageName()));
        // The text is white, and the confirm drawable set below is filled with the accent color.
        textView.setTextColor(this.context.getResources().getColor(this.context.getResources().getIdentifier("eltetec_default_white",
                "color", this.context.getPackageName())));
        textView.setBackgroundResource(this.context.getResources().getIdentifier("selector_eltetec_offerwall_confirm", "drawable",
                this.context.getPackageName()));
        ((GradientDrawable) textView.getBackground()).
                setColor(this.viewInfo.getAccentColor());
        textView.setFocusable(false);
    }

}
