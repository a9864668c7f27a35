package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetGiftPopInfo;
import com.bralazo.mobilepop.common.ui.view.BaseItemView;

import java.util.ArrayList;

/**
 * 선물 내역 리스트 어뎁터: 받은 선물은 받기(3000)와 수신거부(3001), 보낸 선물은 선물 취소(3001)를
 * 아직 받지 않은 선물에만 보인다.
 */
public class HistoryListAdapter extends BaseAdapter {

	public final boolean isReceive;
	public final BaseItemView.ItemEventListener listener;
	public ArrayList<ResGetGiftPopInfo> items = new ArrayList<>();

	public HistoryListAdapter(boolean isReceive, BaseItemView.ItemEventListener listener) {
		this.isReceive = isReceive;
		this.listener = listener;
	}

	public void setItems(ArrayList<ResGetGiftPopInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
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
		Context context = parent.getContext();
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_present_history, parent, false);
		ResGetGiftPopInfo info = items.get(position);

		((TextView) view.findViewById(R.id.PRESENT_HISTORY_ITEM_TV_DATE)).setText(info.getRegDate());
		((TextView) view.findViewById(R.id.PRESENT_HISTORY_ITEM_TV_NAME)).setText(isReceive
				? context.getString(R.string.present_history_sender, info.getSenderName(), info.getPhoneNo())
				: context.getString(R.string.present_history_receiver, info.getPhoneNo()));
		((TextView) view.findViewById(R.id.PRESENT_HISTORY_ITEM_TV_AMOUNT)).setText(
				context.getString(R.string.unit_won, CodeUtils.formatInt(info.getAmount())));
		((TextView) view.findViewById(R.id.PRESENT_HISTORY_ITEM_TV_STATUS)).setText(info.getStatusText());

		View receiveButton = view.findViewById(R.id.PRESENT_HISTORY_ITEM_BT_RECEIVE);
		View cancelButton = view.findViewById(R.id.PRESENT_HISTORY_ITEM_BT_CANCEL);
		((TextView) cancelButton).setText(isReceive ? R.string.present_history_refuse : R.string.present_history_cancel);
		receiveButton.setVisibility(isReceive && info.isNormalStatus() ? View.VISIBLE : View.GONE);
		cancelButton.setVisibility(info.isNormalStatus() ? View.VISIBLE : View.GONE);
		receiveButton.setOnClickListener(v -> listener.onItemEvent(3000, info));
		cancelButton.setOnClickListener(v -> listener.onItemEvent(3001, info));
		return view;
	}
}
