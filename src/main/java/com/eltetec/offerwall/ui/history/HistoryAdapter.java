/*
 * Adapts a list of HistoryItem for the history ListView. In portrait each row shows one item. In
 * landscape each row shows two items side by side: the count is halved, rounding up, and row n
 * shows items 2n and 2n+1. Point mode uses the point layouts with outlined, accent-colored point
 * badges, while charge mode uses the charge layout with an extra header text. A ViewHolder stored
 * as each row's tag caches its child views so recycled rows skip the lookups.
 */
package com.eltetec.offerwall.ui.history;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetec.offerwall.data.history.HistoryItem;
import com.eltetec.offerwall.view.ViewInfo;

import java.util.ArrayList;

/**
 * 이용 내역 리스트 어댑터 클래스이다.
 */
public class HistoryAdapter extends BaseAdapter {
    private static final String TAG = "a";

    /**
     * Caches the child views of one inflated row. The right-side fields are filled only when not
     * in portrait, and headerView only in charge mode.
     */
    private class ViewHolder {
        private TextView titleView;
        private TextView dateView;
        private TextView pointView;
        private TextView headerView;
        private RelativeLayout rightLayout;
        private TextView titleRightView;
        private TextView dateRightView;
        private TextView pointRightView;
    }

    private Context context;
    private ArrayList<HistoryItem> items;
    private ViewInfo config;
    private LayoutInflater inflater;
    private boolean isPoint;

    /**
     * The items list is used as given, and the inflater comes from the context's layout inflater
     * service.
     */
    public HistoryAdapter(Context context, ArrayList<HistoryItem> items, ViewInfo config, boolean isPoint) {
        this.context = context;
        this.items = items;
        this.config = config;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isPoint = isPoint;
    }

    /**
     * A null list is ignored and the current items are kept; a non-null list replaces them and
     * redraws the list.
     */
    public void setItems(ArrayList<HistoryItem> items) {
        if (items != null) {
            this.items = items;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (this.items == null) {
            return 0;
        }
        // In landscape two items share a row: 4 items give 2 rows and 5 give 3, because
        // Math.round(2.5) rounds up to 3.
        if (this.config.isPortrait()) {
            return this.items.size();
        } else {
            return (int)Math.round(this.items.size() / 2.0);
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The config and isPoint never change during the adapter's life, so a recycled convertView
     * always has the same layout type this call would inflate.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            View holderView;
            if (isPoint) {
                if (this.config.isPortrait()) {
                    holderView = this.inflater.inflate(this.context.getResources().getIdentifier("layout_eltetec_history_item", "layout", this.context.getPackageName()),
                            parent, false);
                } else {
                    holderView = this.inflater.inflate(this.context.getResources().getIdentifier("layout_eltetec_history_item_landscape", "layout", this.context.getPackageName()),
                            parent, false);
                }
            } else {
                holderView = this.inflater.inflate(this.context.getResources().getIdentifier("layout_eltetec_history_charge_item", "layout", this.context.getPackageName()),
                        parent, false);
            }
            // Only the charge layout has a header text; in point mode headerView stays null and is
            // never read.
            if (!isPoint) {
                holder.headerView = holderView.findViewById(this.context.getResources().getIdentifier("text_eltetec_history_header", "id", this.context.getPackageName()));
            }
            holder.titleView = holderView.findViewById(this.context.getResources().getIdentifier("text_eltetec_history_title", "id", this.context.getPackageName()));
            holder.dateView = holderView.findViewById(this.context.getResources().getIdentifier("text_eltetec_history_date", "id", this.context.getPackageName()));
            holder.pointView = holderView.findViewById(this.context.getResources().getIdentifier("text_eltetec_history_point", "id", this.context.getPackageName()));
            // The right-hand views are looked up only outside portrait, matching where they are
            // used further down.
            if (!this.config.isPortrait()) {
                holder.rightLayout = holderView.findViewById(this.context.getResources().getIdentifier("layout_eltetec_history_item_right", "id", this.context.getPackageName()));
                holder.titleRightView = holderView.findViewById(this.context.getResources().getIdentifier("text_eltetec_history_title_right", "id", this.context.getPackageName()));
                holder.dateRightView = holderView.findViewById(this.context.getResources().getIdentifier("text_eltetec_history_date_right", "id", this.context.getPackageName()));
                holder.pointRightView = holderView.findViewById(this.context.getResources().getIdentifier("text_eltetec_history_point_right", "id", this.context.getPackageName()));
            }
            holderView.setTag(holder);
            convertView = holderView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int leftPosition = 0;
        int rightPosition = 0;

        if (this.config.isPortrait()) {
            leftPosition = position;
        } else {
            // Landscape row n maps to items 2n and 2n+1; for example, row 2 shows items 4 and 5.
            leftPosition = position * 2;
            rightPosition = leftPosition + 1;
        }

        // In charge mode the header shows the item's title and the title view shows its detail.
        // Point mode shows the title directly, with no header.
        if (!isPoint) {
            holder.headerView.setText(this.items.get(leftPosition).getTitle());
            holder.titleView.setText(this.items.get(leftPosition).getDetail());
            holder.dateView.setText(this.items.get(leftPosition).getDate());
            holder.pointView.setText(this.items.get(leftPosition).getPoint());
        } else {
            holder.titleView.setText(this.items.get(leftPosition).getTitle());
            holder.dateView.setText(this.items.get(leftPosition).getDate());
            holder.pointView.setText(this.items.get(leftPosition).getPoint());

            // 둥근 사각형에 붙이기 위해 배경 개체 가져오기
            GradientDrawable border = (GradientDrawable) holder.pointView.getBackground();
            // 외곽선의 굵기와 색상 설정
            border.setStroke(3, this.config.getAccentColor());
            // The badge background is cast to GradientDrawable above, so the point layout must
            // supply one. Its outline is 3 pixels wide and, like the text, takes the accent color.
            holder.pointView.setTextColor(this.config.getAccentColor());
        }

        // 가로모드일 경우 오른쪽 내역 표시
        if (!this.config.isPortrait()) {
            // With an odd count the last row's right index equals the list size. With 5 items, row
            // 2 has right index 5, so its right half is hidden. INVISIBLE keeps the space, so the
            // left column keeps its width. The else branch makes it visible again, since a
            // recycled row may have been hidden.
            if (this.items.size() <= rightPosition) {
                holder.rightLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.titleRightView.setText(this.items.get(rightPosition).getTitle());
                holder.dateRightView.setText(this.items.get(rightPosition).getDate());
                holder.pointRightView.setText(this.items.get(rightPosition).getPoint());

                // 둥근 사각형에 붙이기 위해 배경 개체 가져오기
                GradientDrawable border = (GradientDrawable) holder.pointRightView.getBackground();
                // 외곽선의 굵기와 색상 설정
                border.setStroke(3, this.config.getAccentColor());
                holder.pointRightView.setTextColor(this.config.getAccentColor());
            }
        }

        return convertView;
    }
}
