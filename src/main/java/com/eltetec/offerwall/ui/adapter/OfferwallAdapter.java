/*
 * Supplies offer rows to an Android list, choosing one of several row layouts from the configured
 * offerwall type and the orientation, then binding each offer's texts, images, category color and
 * reward into it. Layouts, view ids, colors, drawables and strings are all looked up by name in
 * the host package at runtime, so those resources must exist there. getView inflates a layout and
 * caches its views in a holder only for a new row, and it rebinds every time from the shared items
 * list. In landscape one row holds two consecutive offers. Taps on a row go to the click listener,
 * which gets either an install check or an offer click depending on the offer's deep link value.
 */
package com.eltetec.offerwall.ui.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.listener.PointFormatter;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.model.OfferData;
import com.eltetec.offerwall.view.ViewInfo;
import com.eltetec.offerwall.utils.loader.ApiRequest;
import com.eltetec.offerwall.utils.loader.network.image.ImageLoadRequest;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * getCount and getView share one row-to-offer mapping: one offer per row in portrait and two in
 * landscape, so a change to one must be matched in the other.
 */
public class OfferwallAdapter extends BaseAdapter {
    /**
     * Tag passed to Logger for the unknown-category message.
     */
    private static final String TAG = "c";

    private final Context context;
    /**
     * Receives install-check and offer-click callbacks from both halves of a row.
     */
    private final OfferClickListener listener;
    private final LayoutInflater inflater;
    /**
     * Read on every getView and bind call; its offerwall type and orientation decide the layout,
     * which views exist and how texts and colors are bound.
     */
    private final ViewInfo config;
    /**
     * Replaced only through setItems and read by index in getView, the bind helpers and the click
     * callbacks, which look the offer up when the tap arrives rather than when the row is bound.
     */
    private ArrayList<OfferData> items;
    private final String currency;
    /**
     * One image loader shared by all icon and banner images.
     */
    private final ImageLoadRequest imageLoader;
    /**
     * Screen width in pixels, read once in the constructor; it stays 0 if no window manager is
     * available, and the sizing for checked offers in getView is skipped while it is 0.
     */
    private int screenWidth = 0;

    private final boolean isCompact;

    /**
     * Caches the views found in one inflated row so that recycled rows skip the name lookups.
     * Which fields are filled depends on the offerwall type and orientation the row was inflated
     * for; the rest stay null.
     */
    private class ViewHolder {

        private RelativeLayout itemLayout;
        private TextView typeText;
        private TextView typePremiumText;
        private TextView subTitleText;
        private TextView titleText;
        private TextView titlePremiumText;
        private TextView rewardText;
        private TextView rewardPremiumText;
        private EltetecCornerNetImageView iconImage;
        private EltetecCornerNetImageView bannerImage;
        private RelativeLayout iconLayout;
        private LinearLayout contextLayout;

        private TextView unusedText;
        private RelativeLayout unusedLayout;
        private TextView subText;
        private LinearLayout extraLayout;
        private LinearLayout unusedLinear;

        private RelativeLayout rightLayout;
        private TextView rightTypeText;
        private TextView rightTitleText;
        private TextView rightRewardText;
        private EltetecCornerNetImageView rightIcon;
    }

    /**
     * The inflater, image loader and screen width are obtained here once from the context, so the
     * adapter does not follow later display changes.
     */
    OfferwallAdapter(Context context,
                     ArrayList<OfferData> data,
                     boolean isCompact,
                     String currency,
                     ViewInfo config,
                     OfferClickListener listener) {
        this.context = context;
        items = data;
        this.isCompact = false;
        this.currency = currency;
        this.config = config;
        this.listener = listener;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = (new ApiRequest(context, null)).getImageLoader(context);

        // Only the display width is kept; getView uses it in pixels for row and image heights.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        }
    }

    @Override
    public int getCount() {
        // With no list there are no rows; setItems never sets items back to null.
        if (items == null) {
            return 0;
        }

        if (config.isPortrait()) {
            return items.size();
        } else {
            // Landscape packs two offers per row, so an odd count rounds up: 5 offers give
            // round(2.5) = 3 rows, the last with only a left offer, while 4 offers give 2 rows.
            return (int) Math.round(items.size() / 2.0);
        }

    }

    /**
     * No item object is exposed; clicks are handled by the listeners set in getView, so
     * AdapterView item callbacks would receive null here.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds or rebinds one row. A fresh row gets the layout for the current type and orientation
     * and a filled ViewHolder; then the row position is mapped to an offer index, and sizing,
     * click handling, category, texts, images and reward are bound, plus the right-hand offer in
     * landscape.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final ViewHolder holder;
        int position2 = 0;

        // A recycled convertView keeps the holder it was created with, so it must come from this
        // adapter with the same type and orientation; only new rows look anything up.
        if (v == null) {
            holder = new ViewHolder();
            // Portrait layouts by type: 3 uses the premium layout, anything above 3 the premium2
            // layout, 1 and 2 the card layout, and 0 or less the plain layout.
            if (config.isPortrait()) {
                if (config.getOfferwallType() >= 3) {
                    if (config.getOfferwallType() == 3) {
                        v = inflater.inflate(
                                context.getResources().getIdentifier(
                                        "layout_eltetec_offerwall_premium_item",
                                        "layout", context.getPackageName()),
                                parent, false);
                    } else {
                        v = inflater.inflate(
                                context.getResources().getIdentifier(
                                        "layout_eltetec_offerwall_premium2_item",
                                        "layout", context.getPackageName()),
                                parent, false);
                    }
                } else {
                    if (config.getOfferwallType() > 0) {
                        v = inflater
                                .inflate(
                                        context.getResources()
                                                .getIdentifier(
                                                        "layout_eltetec_offerwall_card_item",
                                                        "layout",
                                                        context.getPackageName()),
                                        parent, false);
                    } else {
                        v = inflater
                                .inflate(
                                        context.getResources()
                                                .getIdentifier(
                                                        "layout_eltetec_offerwall_item",
                                                        "layout",
                                                        context.getPackageName()),
                                        parent, false);
                    }
                }
            } else {
                // Landscape has only two layouts: card for any positive type, including 3 and 4,
                // and plain otherwise.
                if (config.getOfferwallType() > 0) {
                    v = inflater
                            .inflate(
                                    context.getResources()
                                            .getIdentifier(
                                                    "layout_eltetec_offerwall_card_item_landscape",
                                                    "layout",
                                                    context.getPackageName()),
                                    parent, false);
                } else {
                    v = inflater
                            .inflate(
                                    context.getResources()
                                            .getIdentifier(
                                                    "layout_eltetec_offerwall_item_landscape",
                                                    "layout",
                                                    context.getPackageName()),
                                    parent, false);
                }
            }

            // getIdentifier returns 0 when no resource of that name exists in the package, so
            // findViewById then finds nothing and the holder field stays null.
            holder.itemLayout = (RelativeLayout) v
                    .findViewById(context.getResources().getIdentifier(
                            "layout_eltetec_offerwall_list_item", "id",
                            context.getPackageName()));
            // Types above 2 look up the premium views; type 3 skips the icon layout and the
            // premium2 texts, which therefore stay null for it.
            if (config.getOfferwallType() > 2) {
                holder.typeText = (TextView) v
                        .findViewById(context.getResources().getIdentifier(
                                "text_eltetec_offerwall_type", "id",
                                context.getPackageName()));
                holder.subTitleText = (TextView) v
                        .findViewById(context.getResources().getIdentifier(
                                "text_eltetec_offerwall_sub_title", "id",
                                context.getPackageName()));
                holder.contextLayout = (LinearLayout) v
                        .findViewById(context.getResources().getIdentifier("layout_context",
                                "id", context.getPackageName()));

                if (config.getOfferwallType() != 3) {
                    holder.iconLayout = (RelativeLayout) v
                            .findViewById(context.getResources().getIdentifier(
                                    "layout_offerwall_icon", "id",
                                    context.getPackageName()));
                    holder.typePremiumText = (TextView) v
                            .findViewById(context.getResources().getIdentifier(
                                    "text_eltetec_offerwall_type_premium2", "id",
                                    context.getPackageName()));

                    holder.titlePremiumText = (TextView) v
                            .findViewById(context.getResources().getIdentifier(
                                    "text_eltetec_offerwall_title_premium2", "id",
                                    context.getPackageName()));

                    holder.rewardPremiumText = (TextView) v
                            .findViewById(context.getResources().getIdentifier(
                                    "text_eltetec_offerwall_reward_premium2", "id",
                                    context.getPackageName()));
                }
            } else {
                // For card types the sub-title view stands in as typeText, so the header bound
                // later lands in it; the plain layout uses its own type view.
                if (config.getOfferwallType() > 0) {
                    holder.typeText = (TextView) v
                            .findViewById(context.getResources().getIdentifier(
                                    "text_eltetec_offerwall_sub_title", "id",
                                    context.getPackageName()));
                } else {
                    holder.typeText = (TextView) v
                            .findViewById(context.getResources().getIdentifier(
                                    "text_eltetec_offerwall_type", "id",
                                    context.getPackageName()));
                }
            }

            // Icon, banner, title and reward views are looked up in every layout.
            holder.iconImage = (EltetecCornerNetImageView) v
                    .findViewById(context.getResources().getIdentifier(
                            "image_offerwall_icon", "id",
                            context.getPackageName()));
            holder.bannerImage = (EltetecCornerNetImageView) v
                    .findViewById(context.getResources().getIdentifier(
                            "image_offerwall_banner", "id",
                            context.getPackageName()));
            holder.titleText = (TextView) v.findViewById(context
                    .getResources().getIdentifier(
                            "text_eltetec_offerwall_title", "id",
                            context.getPackageName()));
            holder.rewardText = (TextView) v.findViewById(context
                    .getResources().getIdentifier(
                            "text_eltetec_offerwall_reward", "id",
                            context.getPackageName()));

            // Right-hand views exist only in landscape rows, which show the next offer beside the
            // first.
            if (!config.isPortrait()) {
                holder.rightLayout = (RelativeLayout) v
                        .findViewById(context.getResources().getIdentifier(
                                "layout_eltetec_offerwall_list_item_right",
                                "id", context.getPackageName()));
                // Same swap as on the left side: card types bind the header into the right
                // sub-title view.
                if (config.getOfferwallType() > 0) {
                    holder.rightTypeText = (TextView) v
                            .findViewById(context
                                    .getResources()
                                    .getIdentifier(
                                            "text_eltetec_offerwall_sub_title_right",
                                            "id", context.getPackageName()));
                } else {
                    holder.rightTypeText = (TextView) v
                            .findViewById(context
                                    .getResources()
                                    .getIdentifier(
                                            "text_eltetec_offerwall_type_right",
                                            "id", context.getPackageName()));
                }
                holder.rightIcon = (EltetecCornerNetImageView) v
                        .findViewById(context.getResources().getIdentifier(
                                "image_offerwall_icon_right", "id",
                                context.getPackageName()));
                holder.rightTitleText = (TextView) v.findViewById(context
                        .getResources()
                        .getIdentifier("text_eltetec_offerwall_title_right",
                                "id", context.getPackageName()));
                holder.rightRewardText = (TextView) v
                        .findViewById(context
                                .getResources()
                                .getIdentifier(
                                        "text_eltetec_offerwall_reward_right",
                                        "id", context.getPackageName()));
            }

            // Stores the holder on the row so that the next getView given this view as convertView
            // can reuse it.
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Maps the row to the index of its left offer; landscape row 2, for example, starts at
        // offer 4, and its right side shows offer 5.
        if (config.isPortrait()) {
            position2 = position;
        } else {
            // In landscape each row shows two offers side by side
            int leftPosition = position * 2;
            position2 = leftPosition;
        }

        // Type 4 rows change height per offer, so the height is set again on every bind; otherwise
        // a recycled row would keep the previous offer's height.
        if (config.getOfferwallType() == 4) {
            // A checked offer with a known width gets a square row, screenWidth by screenWidth
            // pixels, and shows the icon layout instead of the context layout.
            if (items.get(position2).isChecked() && screenWidth > 0) {
                holder.iconLayout.setVisibility(View.VISIBLE);
                if (holder.contextLayout != null) {
                    holder.contextLayout.setVisibility(View.GONE);
                }

                // Layout changes are wrapped so that a failure, such as missing layout params, is
                // printed and leaves the row at its previous size.
                try {
                    ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
                    layoutParams.height = screenWidth;
                    holder.itemLayout.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.iconLayout.setVisibility(View.GONE);
                try {
                    ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
                    // The width is halved as an integer before the float multiply: 1080 px gives
                    // 540 * 0.63 = 340.2, stored as 340 px for both the row and the context
                    // layout.
                    layoutParams.height = (int) ((screenWidth / 2) * 0.63f);
                    holder.itemLayout.setLayoutParams(layoutParams);

                    if (holder.contextLayout != null) {
                        holder.contextLayout.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams pLayoutParams = holder.contextLayout.getLayoutParams();
                        pLayoutParams.height = (int) ((screenWidth / 2) * 0.63f);
                        holder.contextLayout.setLayoutParams(pLayoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Captured as final so the click callback can read it later.
        final int pos = position2;
        // The offer is fetched from items when the tap arrives, so it reflects the list at that
        // moment.
        holder.itemLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A deep link of exactly "0" asks the listener for an install check; any other
                // value is a normal offer click.
                if (items.get(pos).getDeepLink().equals("0")) {
                    listener.onOfferInstallCheck(items.get(pos));
                } else {
                    listener.onOfferClick(items.get(pos));
                }
            }
        });

        // Premium types color the category badge and put the description in typeText; type 4
        // mirrors both into its premium2 type view.
        if (config.getOfferwallType() > 2) {
            bindCategory(holder.typeText, position2);

            if (config.getOfferwallType() == 4) {
                bindCategory(holder.typePremiumText, position2);
            }

            holder.typeText.setText(items.get(position2).getDescription());
            if (config.getOfferwallType() == 4) {
                holder.typePremiumText.setText(items.get(position2).getDescription());
            }

            // A checked offer shows its reward text as the sub-title, and an unchecked one shows
            // its header.
            if (items.get(position2).isChecked()) {
                holder.subTitleText.setText(items.get(position2).getRewardText());
            } else {
                holder.subTitleText.setText(items.get(position2).getHeader());
            }

        } else {
            // Card types show the header; the plain layout shows the category badge and the
            // description.
            if (config.getOfferwallType() > 0) {
                holder.typeText.setText(items.get(position2).getHeader());
            } else {
                bindCategory(holder.typeText, position2);
                holder.typeText.setText(items.get(position2).getDescription());
            }
        }

        // Only premium types highlight part of the title, and only for checked offers; in all
        // other cases the extra text is shown as is.
        if (config.getOfferwallType() > 2) {
            String title = items.get(position2).getExtra();
            if (items.get(position2).isChecked()) {
                if (!TextUtils.isEmpty(title)) {
                    // The part of the title between the '|' markers is highlighted
                    int start = title.indexOf('|');
                    if (start > title.lastIndexOf('|') - 1) {
                        start += -1;
                    }
                    // With both markers removed, the span must end one position earlier: in "Get
                    // |500P| now" the markers sit at 4 and 9, so start is 4 and end is 8, and in
                    // "Get 500P now" the span 4..8 covers "500P".
                    int end = title.lastIndexOf('|') - 1;
                    // With no marker, lastIndexOf gives -1 and end becomes -2, so the title is
                    // shown unformatted.
                    if (end > 0) {
                        // replaceAll takes a regex, so the pipe is escaped to match literally;
                        // every pipe in the title is removed, not only the first and last.
                        String text = title.replaceAll("\\|", "");
                        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                        int color = context.getResources().getColor(
                                context.getResources().getIdentifier("eltetec_offerwall_premium_reward", "color", context.getPackageName()));
                        ssb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Clearing first and then appending the builder keeps the span. Type 4
                        // shows the title in its premium2 title view, and the other premium types
                        // use the normal title view.
                        if (config.getOfferwallType() == 4) {
                            holder.titlePremiumText.setText("");
                            holder.titlePremiumText.append(ssb);
                        } else {
                            holder.titleText.setText("");
                            holder.titleText.append(ssb);
                        }
                    } else {
                        if (config.getOfferwallType() == 4) {
                            holder.titlePremiumText.setText(title);
                        } else {
                            holder.titleText.setText(title);
                        }
                    }
                }
            } else {
                // Unchecked premium offers always use the normal title view, even for type 4.
                holder.titleText.setText(title);
            }
        } else {
            holder.titleText.setText(items.get(position2).getExtra());
        }

        // Premium icons are sized only for checked offers with a known width. Unchecked offers
        // hide the icon, and a checked offer with width 0 keeps its current visibility and size.
        if (config.getOfferwallType() > 2) {
            try {
                if (screenWidth > 0 && items.get(position2).isChecked()) {
                    holder.iconImage.setVisibility(View.VISIBLE);

                    if (config.getOfferwallType() == 3) {
                        ViewGroup.LayoutParams iParam = holder.iconImage.getLayoutParams();
                        float margin = 10.0f;
                        // The height is half the width left after 10 dp margins on both sides: at
                        // 1080 px and a density of 3, 20 dp is 60 px, so the height is (1080 - 60)
                        // / 2 = 510 px.
                        iParam.height = (screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin * 2, context.getResources().getDisplayMetrics())) / 2;
                        holder.iconImage.setLayoutParams(iParam);
                    } else if (config.getOfferwallType() == 4) {
                        ViewGroup.LayoutParams iParam = holder.iconImage.getLayoutParams();
                        // Slightly taller than wide: 1080 px gives 1080 * 1.083 = 1169.64,
                        // truncated to 1169 px.
                        iParam.height = (int) (screenWidth * 1.083f);
                        holder.iconImage.setLayoutParams(iParam);
                    }
                } else {
                    if (!items.get(position2).isChecked()) {
                        holder.iconImage.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Premium icons load the caption as their image address with rounding 0, while the
            // banner and the non-premium icon load the type value with rounding 5.
            holder.iconImage.setRound(0);
            holder.iconImage.setImageUrl(items.get(position2).getCaption(),
                    imageLoader);

            // The banner view may be missing from the inflated layout, in which case it is
            // skipped.
            if (holder.bannerImage != null) {
                holder.bannerImage.setRound(5);
                holder.bannerImage.setImageUrl(items.get(position2).getType(), imageLoader);
            }
        } else {
            holder.iconImage.setRound(5);
            holder.iconImage.setImageUrl(items.get(position2).getType(), imageLoader);
        }

        // Type 4 shows the reward twice, in the normal and the premium2 reward views; bindReward
        // returns early for a null view.
        bindReward(holder.rewardText, position2, items.get(position2).getDeepLink());
        if (config.getOfferwallType() == 4) {
            bindReward(holder.rewardPremiumText, position2, items.get(position2).getDeepLink());
        }


        // The right half of a landscape row shows the next offer with the simpler non-premium
        // binding, whatever the type.
        if (!config.isPortrait()) {

            int pos2 = position2 + 1;
            // With an odd number of offers the last row has no right offer: with 5 offers, row 2
            // starts at index 4, so index 5 is out of range.
            if (items.size() <= pos2) {
                // INVISIBLE rather than GONE keeps the empty half's space in the layout.
                holder.rightLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.rightLayout.setVisibility(View.VISIBLE);
                final int rPos2 = pos2;
                // Set again on every bind so that a recycled row does not open the offer it showed
                // before.
                holder.rightLayout.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (items.get(rPos2).getDeepLink().equals("0")) {
                            listener.onOfferInstallCheck(items.get(rPos2));
                        } else {
                            listener.onOfferClick(items.get(rPos2));
                        }
                    }
                });

                if (config.getOfferwallType() > 0) {
                    holder.rightTypeText
                            .setText(items.get(pos2).getHeader());
                } else {
                    bindCategory(holder.rightTypeText, pos2);
                    holder.rightTypeText
                            .setText(items.get(pos2).getDescription());
                }
                holder.rightTitleText
                        .setText(items.get(pos2).getExtra());
                bindReward(holder.rightRewardText, pos2, items.get(pos2).getDeepLink());

                // Same image binding as the non-premium left icon: the type value as the address,
                // with rounding 5.
                holder.rightIcon.setRound(5);
                holder.rightIcon.setImageUrl(items.get(pos2).getType(),
                        imageLoader);
            }
        }

        return v;
    }

    /**
     * Takes the given list itself, not a copy, and redraws the rows; a null argument is ignored,
     * which keeps the current list and rows.
     */
    public void setItems(ArrayList<OfferData> items) {
        if (items == null) {
            return;
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }


    /**
     * Colors a category badge from the offer's getPoints value, 1 to 6, each mapped to its own
     * named color resource. Premium types fill the badge background; the other types recolor the
     * text and a 3 px stroke on the existing background, which must therefore be a
     * GradientDrawable. A null view is skipped.
     */
    private void bindCategory(TextView rightTypeText, int position) {
        if (rightTypeText == null) {
            return;
        }

        switch (items.get(position).getPoints()) {
            case 1: // CPI
                if (config.getOfferwallType() > 2) {
                    int color1 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cpi", "color", context.getPackageName()));
                    rightTypeText.setBackgroundColor(color1);
                } else {
                    GradientDrawable drawable1 = (GradientDrawable) rightTypeText.getBackground();
                    int color1 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cpi", "color", context.getPackageName()));
                    rightTypeText.setTextColor(color1);
                    // GradientDrawable.setStroke takes its width in pixels, so the outline is 3 px
                    // on every density.
                    drawable1.setStroke(3, color1);
                }
                break;
            case 2: // CPE

                if (config.getOfferwallType() > 2) {
                    int color2 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cpe", "color", context.getPackageName()));
                    rightTypeText.setBackgroundColor(color2);
                } else {
                    GradientDrawable drawable2 = (GradientDrawable) rightTypeText.getBackground();
                    int color2 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cpe", "color", context.getPackageName()));
                    rightTypeText.setTextColor(color2);
                    drawable2.setStroke(3, color2);
                }
                break;
            case 3: // CPS
                if (config.getOfferwallType() > 2) {
                    int color3 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cps", "color", context.getPackageName()));
                    rightTypeText.setBackgroundColor(color3);
                } else {
                    GradientDrawable drawable3 = (GradientDrawable) rightTypeText.getBackground();
                    int color3 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cps", "color", context.getPackageName()));
                    rightTypeText.setTextColor(color3);
                    drawable3.setStroke(3, color3);
                }
                break;
            case 4: // CPC
                if (config.getOfferwallType() > 2) {
                    int color4 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cpc", "color", context.getPackageName()));
                    rightTypeText.setBackgroundColor(color4);
                } else {
                    GradientDrawable drawable4 = (GradientDrawable) rightTypeText.getBackground();
                    int color4 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cpc", "color", context.getPackageName()));
                    rightTypeText.setTextColor(color4);
                    drawable4.setStroke(3, color4);
                }
                break;
            case 5: // CPA

                if (config.getOfferwallType() > 2) {
                    int color5 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cpa", "color", context.getPackageName()));
                    rightTypeText.setBackgroundColor(color5);
                } else {
                    GradientDrawable drawable5 = (GradientDrawable) rightTypeText.getBackground();
                    int color5 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cpa", "color", context.getPackageName()));
                    rightTypeText.setTextColor(color5);
                    drawable5.setStroke(3, color5);
                }
                break;
            case 6: // CPM
                if (config.getOfferwallType() > 2) {
                    int color6 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cpm", "color", context.getPackageName()));
                    rightTypeText.setBackgroundColor(color6);
                } else {
                    GradientDrawable drawable6 = (GradientDrawable) rightTypeText.getBackground();
                    int color6 = context.getResources().getColor(
                            context.getResources().getIdentifier("eltetec_offerwall_cpm", "color", context.getPackageName()));
                    rightTypeText.setTextColor(color6);
                    drawable6.setStroke(3, color6);
                }
                break;
            // Any other value leaves the badge colors as they were and only logs the offer
            // description and position.
            default:
                Logger.log(TAG, "------ not found category!! : " + items.get(position).getDescription() + ", " + position);
                break;
        }
    }


    /**
     * Writes the formatted reward into a reward view. Premium types show a plus-prefixed amount;
     * the other types show either the amount in an outlined badge or an install-check button,
     * chosen by the deep link and the closable flag. A null view is skipped.
     */
    private void bindReward(TextView rewardText, int position, String deepLink) {
        if (rewardText == null) {
            return;
        }

        DecimalFormat df = new DecimalFormat("#,##0");
        // The last setTextColor in this branch uses the accent color, so that is the color premium
        // rewards display.
        if (config.getOfferwallType() > 2) {
            if (config.getOfferwallType() != 4) {
                int color = context.getResources().getColor(
                        context.getResources().getIdentifier("eltetec_offerwall_premium_reward", "color", context.getPackageName()));
                rewardText.setTextColor(color);
            }
            // PointFormatter.format turns the offer count into display text for the currency given
            // to the constructor, and a plus sign is put in front.
            rewardText.setText("+" + PointFormatter.format(items.get(position).getCount(), currency));
            rewardText.setTextColor(config.getAccentColor());
        } else {
            // A deep link of "0" or a closable offerwall shows the points badge; any other case
            // turns the view into an install-check button.
            if (deepLink.equals("0") || config.isClosable()) {
                // 포인트
                rewardText.setText(PointFormatter.format(items.get(position).getCount(), currency));
                rewardText.setTextColor(config.getAccentColor());

                // The background resource is set before the cast, so getBackground returns that
                // resource's drawable, which must resolve to a GradientDrawable.
                rewardText.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_offerwall_reward", "drawable", context.getPackageName()));
                GradientDrawable drawable = (GradientDrawable) rewardText.getBackground();
                drawable.setStroke(3, config.getAccentColor());
                // Keeps the reward view from taking focus away from its row.
                rewardText.setFocusable(false);
            } else {
                // 앱설치 확인
                rewardText.setText(context.getResources().getIdentifier("eltetec_offerwall_install_check", "string", context.getPackageName()));
                // The setText call above passes a resource id, which setText(int) resolves to that
                // string; the label is then drawn in the named white color.
                rewardText.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("eltetec_default_white", "color", context.getPackageName())));

                rewardText.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_offerwall_confirm", "drawable", context.getPackageName()));
                GradientDrawable drawable = (GradientDrawable) rewardText.getBackground();
                // Unlike the points badge, the confirm button is filled with the accent color
                // rather than outlined.
                drawable.setColor(config.getAccentColor());
            }
        }

    }

    /**
     * Shows an offer's raw count in a points view with an accent-outlined background. Only
     * pointText is checked for null, so pointLayout must be present whenever pointText is.
     */
    private void bindPoints(LinearLayout pointLayout, TextView pointText, int position){

        if(pointText == null){
            return;
        }

        // The pattern "#,##0" groups thousands and always shows at least one digit: 1234567
        // becomes "1,234,567" and 0 becomes "0".
        DecimalFormat df = new DecimalFormat("#,##0");
        // 포인트
        pointText.setText(df.format(items.get(position).getCount()));
        pointText.setTextColor(config.getAccentColor());

        // Same outline as the points badge in bindReward: the named drawable is set, then its
        // stroke is recolored to the accent color.
        pointLayout.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_offerwall_reward", "drawable", context.getPackageName()));
        GradientDrawable drawable = (GradientDrawable) pointLayout.getBackground();
        drawable.setStroke(3, config.getAccentColor());
        pointLayout.setFocusable(false);
    }

    /**
     * Fills a summary with the offer's maximum reward and a detail with its regular reward, each
     * followed by the same unit string. The detail view is made visible here and must not be null
     * when the summary is not.
     */
    private void bindFanPoints(TextView summary, TextView detail, int position){
        if(summary == null){
            return;
        }

        DecimalFormat df = new DecimalFormat("#,##0");

        // With a max count of 1500 the summary reads "+1,500" followed by the unit string, and a
        // count of 300 gives "(300", then the unit, then ")".
        String maxRewardStr = df.format(items.get(position).getMaxCount());
        summary.setText("+" + maxRewardStr + context.getString(context.getResources().getIdentifier("eltetec_fanplus_point_unit", "string", context.getPackageName())));
        detail.setVisibility(View.VISIBLE);
        String rewardStr = df.format(items.get(position).getCount());
        detail.setText("(" + rewardStr + context.getString(context.getResources().getIdentifier("eltetec_fanplus_point_unit", "string", context.getPackageName())) + ")");
    }


}
