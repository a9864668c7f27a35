/*
 * Shows the gift-request entries this user sent. On construction it inflates the layout, wires the
 * list and builds a list command; that command's result callback keeps only entries whose isSend()
 * is true and hands them to a lazily created adapter. Row item events still route action codes to
 * accept and cancel commands keyed by order number, and each of those, on its result callback,
 * rebuilds the list command. Every onFinish2 callback builds the same command again with the same
 * argument.
 */
package com.bralazo.mobilepop.component.mycard.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdCancelGiftPop;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetGiftPopList;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdReceiveGiftPop;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetGiftPopInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetGiftPopList;
import com.bralazo.mobilepop.common.ui.view.BaseItemView;

import java.util.ArrayList;

import unnamed.HistoryListAdapter;
import unnamed.TaskBase;
import unnamed.CommonUtils;
import unnamed.TransferListener;
import unnamed.StringDecoder;

/**
 * 선물조르기 송신내역 리스트 화면 뷰
 */
public class PresentSentHistoryTabView extends LinearLayout implements BaseItemView.ItemEventListener, AdapterView.OnItemClickListener {
    /**
     * 클래스 생성자, 레이아웃 초기화 및 송신내역 데이터 요청
     *
     * @param context Activity Context
     */
    public PresentSentHistoryTabView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_present_history_sent, this);

        // The lookup works only after the inflate above, because findViewById searches this view's
        // own children.
        listView = (ListView) findViewById(R.id.PRESENT_HISTORY_TAB_LV_LISTVIEW);
        listView.setOnItemClickListener(this);
        // The list stays empty and listAdapter null until a non-null list result arrives.
        requestGetGiftPopList();
        CommonUtils.applyTypefaceRecursively(this);
    }

    @Override
    public void onItemEvent(int action, Object obj) {
        // Only ResGetGiftPopInfo payloads with action 3000 or 3001 lead to a request; anything
        // else is ignored.
        if(obj instanceof ResGetGiftPopInfo){
            // 아이템 Click 이벤트 요청
            final ResGetGiftPopInfo info = (ResGetGiftPopInfo)obj;
            switch (action) {
                case 3000:
                    // 수신동의 처리 요청
                    requestReceiveGiftPop(info.getOrderNo());
                    break;
                case 3001:
                    // 수신거부 처리 요청
                    requestCancelGiftPop(info.getOrderNo());
                    break;
            }
        }
    }

    /**
     * Empty on purpose of this class's wiring: row actions come through onItemEvent, and plain
     * taps change nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {

    }

	/**
	 * 선물카드 송신 내역 요청
	 */
	private void requestGetGiftPopList() {
		CmdGetGiftPopList reqCommand = new CmdGetGiftPopList(getContext());
		reqCommand.attachListener(new TransferListener() {
			@Override
			public void onProgress(TaskBase task, long progress, long max) {

			}

			@Override
			public void onStart2(TaskBase task) {
				ResGetGiftPopList resCommand = (ResGetGiftPopList)task.getResult();
				// With a null result the current list contents stay as they were.
				if(resCommand == null) return;
							
				// Filtering is the reverse of the received tab; for example, entries with isSend
				// true, false, true give a two-entry list holding the first and third.
				ArrayList<ResGetGiftPopInfo> arrState = new ArrayList<>();
				// 송신 여부값에 따라 송신한 내역만 걸러낸다.
				for (ResGetGiftPopInfo info : resCommand.getGiftList()){
					if (info.isSend()){
						arrState.add(info);
					}
				}
							
				setPresentHistoryListView(arrState);
			}
			
			// Calls requestGetGiftPopList again, building a new command each time, with no counter
			// or delay in this code.
			@Override
			public void onFinish2(TaskBase task) {
				// error 처리 후 재시도 처리 
				requestGetGiftPopList();
			}
			
			@Override
			public boolean onCheck(TaskBase arg0) {
				// True only if the decoded string parses as an integer greater than 1; a
				// non-numeric string makes Integer.parseInt throw NumberFormatException.
				if(Integer.parseInt(StringDecoder.decodeLiteral(1390288035, new byte[]{86}, 938941553, false)) > 1) return true; else return false;
			}
		});
	}
	
	/**
	 * 선물조르기 수신동의 요청
	 */
	private void requestReceiveGiftPop(String orderno) {
        // With a null or empty order number nothing is built and the call returns silently.
        if(orderno != null && !orderno.isEmpty()) {
            CmdReceiveGiftPop reqCommand = new CmdReceiveGiftPop(getContext());
            reqCommand.setOrderNo(orderno);
            reqCommand.attachListener(new TransferListener() {
                @Override
                public void onProgress(TaskBase task, long progress, long max) {

                }

                @Override
                public void onStart2(TaskBase task) {
                    // 수신동의 처리 후 내역 다시 요청
                    requestGetGiftPopList();
                }

                // Repeats with the same captured order number.
                @Override
                public void onFinish2(TaskBase task) {
                    // error 처리 후 재시도 처리
                    requestReceiveGiftPop(orderno);
                }

                @Override
                public boolean onCheck(TaskBase arg0) {
                    if (Integer.parseInt(StringDecoder.decodeConstant(new byte[]{3}, -1189396975, -218520929, 561577499, false)) > 1) return true;
                    else return false;
                }
            });
        }
	}
	
	/**
	 * 선물조르기 수신거부 요청
	 */
	private void requestCancelGiftPop(String orderno) {
		// The order number is not checked for null or empty here before it goes into the
		// constructor.
		CmdCancelGiftPop reqCommand = new CmdCancelGiftPop(getContext(), orderno);
		reqCommand.attachListener(new TransferListener() {
			@Override
			public void onProgress(TaskBase task, long progress, long max) {

			}
			
			@Override
			public void onStart2(TaskBase task) {
				// 수신거부 처리 후 내역 다시 요청
				requestGetGiftPopList();
			}
			
			@Override
			public void onFinish2(TaskBase task) {
				// error 처리 후 재시도 처리 
				requestCancelGiftPop(orderno);
			}
			
			@Override
			public boolean onCheck(TaskBase arg0) {
				if(Integer.parseInt(StringDecoder.decodeValue(1159032672, -231977244, 2012981842, 1445085664, new byte[]{-46}, false)) > 1) return true; else return false;
			}
		});
	}

    /**
     * 선물조르기 송신내역을 화면에 적용한다.
     *
     * @param arrState HistoryListItem List
     */
	private void setPresentHistoryListView(ArrayList<ResGetGiftPopInfo> arrState){
		// Built once and then reused. Its flag is a decoded integer compared with 1, not 0 as in
		// the received tab, so the two tabs may build their adapters differently.
		if (this.listAdapter == null) {
			this.listAdapter = new HistoryListAdapter(Integer.parseInt(StringDecoder.decodeLiteral(-616135757, new byte[]{76}, 2024629504, false)) > 1, this);
		}
		this.listAdapter.setItems(arrState);
		// The adapter is re-set on every result, even when it is already attached.
		listView.setAdapter(this.listAdapter);
	}
    
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public final ListView listView;
    /**
     * Remains null until setPresentHistoryListView first runs with a non-null list result.
     */
    public HistoryListAdapter listAdapter = null;
}
