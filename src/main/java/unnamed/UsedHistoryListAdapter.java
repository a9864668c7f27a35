package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPayInfo;
import com.bralazo.mobilepop.component.mycard.view.UsedHistoryListItemView;

import java.util.ArrayList;

/**
 * 카드 이용내역 목록 (MyCardUsedHistoryFragment 의 ListView).
 * 승인 일시의 달이 바뀔 때마다 그 달의 구분 줄을 넣는다.
 */
public class UsedHistoryListAdapter extends BaseAdapter {

    public UsedHistoryListItemView.OnCancelClickListener listener;
    // 달 (String) 과 결제 (ResPayInfo) 를 보이는 순서대로
    public ArrayList<Object> rows = new ArrayList<>();

    public UsedHistoryListAdapter(UsedHistoryListItemView.OnCancelClickListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<ResPayInfo> items) {
        rows.clear();
        String month = null;
        if (items != null) {
            for (ResPayInfo item : items) {
                String date = item.getAplDate() == null ? "" : item.getAplDate();
                String itemMonth = date.length() < 7 ? date : date.substring(0, 7);
                if (!itemMonth.equals(month)) {
                    month = itemMonth;
                    rows.add(month);
                }
                rows.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object row = rows.get(position);
        UsedHistoryListItemView view = convertView instanceof UsedHistoryListItemView ? (UsedHistoryListItemView) convertView
                : new UsedHistoryListItemView(parent.getContext(), row instanceof String, listener);
        if (row instanceof String) {
            view.setMonth((String) row);
        } else {
            view.setPayInfo((ResPayInfo) row);
        }
        return view;
    }
}
