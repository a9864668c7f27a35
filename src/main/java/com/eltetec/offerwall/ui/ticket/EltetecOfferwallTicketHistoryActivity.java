package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.data.history.HistoryItem;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.error.ErrorMessageResolver;
import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.ui.StandardActivity;
import com.eltetec.offerwall.ui.history.TypeFilterDialog;
import com.eltetec.offerwall.utils.loader.ProductLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticket history: tickets earned by missions and attendance and spent in the
 * exchange, filtered by type (TypeFilterDialog: -1 all, 0 mission, 1 exchange,
 * 2 attendance; an entry's status holds its type).
 */
public class EltetecOfferwallTicketHistoryActivity extends StandardActivity {
    private static final String TAG = EltetecOfferwallTicketHistoryActivity.class.getSimpleName();

    private UserInfo userInfo;
    private final ArrayList<HistoryItem> histories = new ArrayList<>();
    private int selectedType = -1;

    private ListView listView;
    private LinearLayout emptyLayout;
    private TextView typeView;
    private HistoryListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            selectedType = savedInstanceState.getInt("type", -1);
        } else if (getIntent() != null) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        }

        if (userInfo == null) {
            showToastRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        setContentView(getResources().getIdentifier("activity_eltetec_ticket_main_history", "layout", getPackageName()));
        setupViews();
        loadHistory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
        outState.putInt("type", selectedType);
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    private void setupViews() {
        setTicketTitle(userInfo.getViewInfo().getThemeColor(), getString(getResources().getIdentifier("eltetec_ticket_history_title", "string", getPackageName())));

        listView = (ListView) findViewById(id("listview_ticket"));
        emptyLayout = (LinearLayout) findViewById(id("layout_ticket_history_not_found"));
        typeView = (TextView) findViewById(id("text_ticket_history_type"));
        updateTypeText();

        LinearLayout typeLayout = (LinearLayout) findViewById(id("layout_ticket_history_type"));
        typeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                new TypeFilterDialog(EltetecOfferwallTicketHistoryActivity.this, userInfo, selectedType, new TypeFilterDialog.OnTypeSelectedListener() {
                    @Override
                    public void onTypeSelected(int mode) {
                        selectedType = mode;
                        updateTypeText();
                        showHistory();
                    }
                }).show2();
            }
        });

        TextView startView = (TextView) findViewById(id("text_ticket_start_offerwall"));
        startView.setTextColor(userInfo.getViewInfo().getThemeColor());
        startView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketHistoryActivity.this, EltetecOfferwallTicketActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                finish();
            }
        });
    }

    private void loadHistory() {
        showProgress();
        new ProductLoader(this, new ProductLoader.ResultCallback() {
            @Override
            public void onResult(Object result) {
                dismissProgress();
                histories.clear();
                if (result instanceof List) {
                    for (Object item : (List<?>) result) {
                        if (item instanceof HistoryItem) {
                            histories.add((HistoryItem) item);
                        }
                    }
                }
                showHistory();
            }

            @Override
            public void onResultPair(Object first, Object second) {
                dismissProgress();
            }

            @Override
            public void onError(int code, String error) {
                Logger.error(TAG, "onError : code=" + code + ", message=" + error);
                dismissProgress();
                String message = new ErrorMessageResolver(EltetecOfferwallTicketHistoryActivity.this).getErrorMessage(code, error);
                if (message != null) {
                    showToast(message, Toast.LENGTH_SHORT);
                }
                showHistory();
            }
        }).requestHistory(userInfo);
    }

    private void showHistory() {
        ArrayList<HistoryItem> shown = new ArrayList<>();
        for (HistoryItem item : histories) {
            if (selectedType < 0 || String.valueOf(selectedType).equals(item.getStatus())) {
                shown.add(item);
            }
        }
        if (shown.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new HistoryListAdapter(shown);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(shown);
        }
    }

    private void updateTypeText() {
        typeView.setText(getResources().getIdentifier(typeLabel(String.valueOf(selectedType)), "string", getPackageName()));
    }

    private String typeLabel(String status) {
        if ("0".equals(status)) {
            return "eltetec_ticket_history_type_mission";
        } else if ("1".equals(status)) {
            return "eltetec_ticket_history_type_exchange";
        } else if ("2".equals(status)) {
            return "eltetec_ticket_history_type_attendance";
        }
        return "eltetec_ticket_history_type_all";
    }

    private class HistoryListAdapter extends BaseAdapter {
        private final LayoutInflater inflater = LayoutInflater.from(EltetecOfferwallTicketHistoryActivity.this);
        private ArrayList<HistoryItem> items;

        HistoryListAdapter(ArrayList<HistoryItem> items) {
            this.items = items;
        }

        void setItems(ArrayList<HistoryItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(getResources().getIdentifier("activity_eltetec_ticket_main_history_item", "layout", getPackageName()), parent, false);
                holder = new ViewHolder();
                holder.dateView = (TextView) convertView.findViewById(id("text_ticket_history_date"));
                holder.categoryView = (TextView) convertView.findViewById(id("text_ticket_history_category"));
                holder.detailView = (TextView) convertView.findViewById(id("text_ticket_history_detail"));
                holder.ticketView = (TextView) convertView.findViewById(id("text_ticket_history_ticket"));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HistoryItem item = items.get(position);
            holder.dateView.setText(item.getDate());
            int labelId = getResources().getIdentifier(typeLabel(item.getStatus()), "string", getPackageName());
            if ("eltetec_ticket_history_type_all".equals(typeLabel(item.getStatus()))) {
                holder.categoryView.setText(item.getStatus());
            } else {
                holder.categoryView.setText(labelId);
            }
            holder.detailView.setText(item.getTitle());
            holder.ticketView.setText(item.getDetail());
            holder.ticketView.setTextColor(userInfo.getViewInfo().getThemeColor());
            return convertView;
        }

        private class ViewHolder {
            private TextView dateView;
            private TextView categoryView;
            private TextView detailView;
            private TextView ticketView;
        }
    }
}
