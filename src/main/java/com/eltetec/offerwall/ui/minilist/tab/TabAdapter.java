/*
 * Builds the item views for a strip of category tabs. The constructor picks a title list by
 * category number and fixes one pixel width for every tab from the screen width. getView inflates
 * or reuses an item layout, applies that width, and colours the tab whose position equals the
 * selected index. setSelectedIndex changes that index and asks the attached list to redraw, so the
 * highlight moves only through it. Layouts, view ids, strings and colours are all looked up by
 * resource name at run time against the host package, so those names must exist in the app's
 * resources.
 */
package com.eltetec.offerwall.ui.minilist.tab;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import com.eltetec.offerwall.common.log.Logger;

public class TabAdapter extends BaseAdapter implements ListAdapter {
    private static final String TAG = "a";

    private final Context context;
    private int selectedIndex;
    private final int selectedColor;
    private int tabWidth;
    private final ArrayList<String> tabTitles;

    public TabAdapter(Context context, int category, int selectedColor) {
        this.context = context;
        this.selectedIndex = 0;
        this.selectedColor = selectedColor;
        // Values outside 1 to 4 fall back to category 2, so the switch below always fills
        // tabTitles; for example, category 0 or 7 gets the three-title set.
        if (category <= 0 || category > 4) category = 2;
        // This pixel width is kept only when no WindowManager is returned; otherwise the default
        // display's width replaces it.
        int displayWidth = 1080;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            displayWidth = size.x;
        }

        tabTitles = new ArrayList<>();
        switch (category) {
            case 2: {
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main_all", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main2_1", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main2_2", "string", context.getPackageName())));
                // Tabs split the screen evenly; with a 1080 px display and three titles, each tab
                // is 360 px, and integer division drops any remainder.
                tabWidth = displayWidth / tabTitles.size();
                break;
            }
            case 1: {
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main_all", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main1_1", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main1_2", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main1_3", "string", context.getPackageName())));
                tabWidth = displayWidth / tabTitles.size();
                break;
            }
            case 3: {
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main_all", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main3_1", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main3_2", "string", context.getPackageName())));
                tabWidth = displayWidth / tabTitles.size();
                break;
            }
            // Seven titles at displayWidth / 4.5 each: on a 1080 px screen each tab is 240 px, so
            // the strip is 1680 px wide and runs past the screen.
            case 4: {
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main_all", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main4_1", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main4_2", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main4_3", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main4_4", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main4_5", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_category_main4_6", "string", context.getPackageName())));
                // 4.5 tabs fit on screen so the next tab shows it can be scrolled to
                tabWidth = (int) (displayWidth / 4.5);
                break;
            }
        }
    }

    /**
     * Divides by densityDpi / 160 to turn pixels into density-independent pixels; for example, 480
     * px at 480 dpi gives 480 / 3 = 160 dp.
     */
    private float pxToDp(float px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return px / (displayMetrics.densityDpi / 160f);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Holds the three child views found once per inflated item. It is stored as the item view's
     * tag so that recycled views skip the findViewById lookups.
     */
    public class TabViewHolder {
        public LinearLayout container;
        public TextView title;
        public View underline;
    }

    /**
     * No range check is done; a position outside 0 to getCount() - 1 leaves no tab highlighted.
     * notifyDataSetChanged makes the list call getView again so the new colours show.
     */
    public void setSelectedIndex(int position) {
        Logger.debug(TAG, "setData position=" + position);
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (tabTitles != null) return tabTitles.size();

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the title string; a position out of range makes the ArrayList throw
        // IndexOutOfBoundsException.
        return tabTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, which stays stable because tabTitles is filled only in
        // the constructor.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TabAdapter.TabViewHolder holder;
        // Only a fresh view is inflated and searched; a recycled convertView already carries its
        // holder in the tag set below.
        if (convertView == null) {
            holder = new TabAdapter.TabViewHolder();

            LayoutInflater li = LayoutInflater.from(parent.getContext());
            // attachToRoot is false, so the parent supplies layout params but the list itself adds
            // the view.
            convertView = li.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_header_item", "layout", context.getPackageName()), parent, false);

            holder.container = (LinearLayout) convertView.findViewById(context.getResources().getIdentifier("layout_eltetec_tab_container", "id", context.getPackageName()));
            holder.title = (TextView) convertView.findViewById(context.getResources().getIdentifier("text_eltetec_tab", "id", context.getPackageName()));
            holder.underline = convertView.findViewById(context.getResources().getIdentifier("view_eltetec_underline", "id", context.getPackageName()));

            convertView.setTag(holder);
        } else {
            holder = (TabAdapter.TabViewHolder) convertView.getTag();
        }

        // The width is reapplied on every call, recycled views included, so all tabs share
        // tabWidth. The existing params are changed in place and set back so the view lays out
        // again.
        ViewGroup.LayoutParams params = holder.container.getLayoutParams();
        params.width = tabWidth;
        holder.container.setLayoutParams(params);
        Logger.debug(TAG, "getView : position=" + position + ", width=" + tabWidth);

        // Both branches set the title and underline colours, because a recycled view would
        // otherwise keep the colours of the tab it last showed. Unselected tabs get the named gray
        // text and a transparent underline.
        if (position == selectedIndex) {
            holder.title.setTextColor(selectedColor);
            holder.underline.setBackgroundColor(selectedColor);
        } else {
            holder.title.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("lpoint_gray", "color", context.getPackageName())));
            holder.underline.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        holder.title.setText(tabTitles.get(position));

        return convertView;
    }
}
