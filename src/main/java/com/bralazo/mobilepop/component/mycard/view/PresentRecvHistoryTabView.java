/*
 * Shows the gift-request entries this user received. On construction it inflates the layout, wires
 * the list and builds a list command; that command's result callback keeps only entries whose
 * isSend() is false and hands them to the adapter. Row item events carry a ResGetGiftPopInfo and,
 * depending on the action code, build an accept or cancel command for that order number. The
 * result callback of either command rebuilds the list command so the screen shows the change.
 * Every onFinish2 callback builds the same command again with the same argument.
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
 * 선물조르기 수신내역 리스트 화면 뷰
 */
public class PresentRecvHistoryTabView extends LinearLayout implements BaseItemView.ItemEventListener, AdapterView.OnItemClickListener {
    /**
     * 클래스 생성자, 레이아웃 초기화 및 수신내역 데이터 요청
     *
     * @param context Activity Context
     */
    public PresentRecvHistoryTabView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_present_history_recv, this);

        // findViewById searches this view's children, so it finds the list only because the
        // inflate above has already attached the layout to this view.
        listView = (ListView) findViewById(R.id.PRESENT_HISTORY_TAB_LV_LISTVIEW);
        listView.setOnItemClickListener(this);
        // listAdapter stays null until the first non-null result reaches
        // setPresentHistoryListView, so the list is empty until then.
        requestGetGiftPopList();
        CommonUtils.applyTypefaceRecursively(this);
    }

    @Override
    public void onItemEvent(int action, Object obj) {
        // Objects of any other type, and action values other than the two cases below, are dropped
        // without building any command.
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
     * Row taps do nothing here; per-row actions reach this view only through onItemEvent.
     */
    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {

    }

	/**
	 * 선물카드 수신 내역 요청
	 */
	private void requestGetGiftPopList() {
		CmdGetGiftPopList reqCommand = new CmdGetGiftPopList(getContext());
		reqCommand.attachListener(new TransferListener() {
			@Override
			public void onProgress(TaskBase task, long progress, long max) {

			}

			@Override
			public void onStart2(TaskBase task) {
				// A null result returns early without touching the list, so the screen keeps
				// whatever it last showed.
				ResGetGiftPopList resCommand = (ResGetGiftPopList)task.getResult();
				if(resCommand == null) return;
							
				// A fresh list is built on each result; for example, three entries with isSend
				// true, false, false give a two-entry list holding the last two.
				ArrayList<ResGetGiftPopInfo> arrState = new ArrayList<>();
				// 송신 여부값에 따라 수신한 내역만 걸러낸다.
				for(ResGetGiftPopInfo info : resCommand.getGiftList()){
					if(!info.isSend()){
						arrState.add(info);
					}
				}
							
				setPresentHistoryListView(arrState);
			}
			
			// Re-enters requestGetGiftPopList, which builds a new command and listener; nothing
			// here counts or delays these repeats.
			@Override
			public void onFinish2(TaskBase task) {
				// error 처리 후 재시도 처리 
				requestGetGiftPopList();
			}
			
			@Override
			public boolean onCheck(TaskBase arg0) {
				// Returns true only when the decoded string parses as an integer above 1;
				// Integer.parseInt throws NumberFormatException if the string is not numeric.
				if(Integer.parseInt(StringDecoder.decodeString(-1267450247, new byte[]{-26}, -1596292385, 1686744353, false)) > 1) return true; else return false;
			}
		});
	}
	
	/**
	 * 선물조르기 수신동의 요청
	 */
	private void requestReceiveGiftPop(String orderno) {
        // A null or empty order number builds no command and shows no feedback.
        if(orderno != null && !orderno.isEmpty()) {
            CmdReceiveGiftPop reqCommand = new CmdReceiveGiftPop(getContext());
            reqCommand.setOrderNo(orderno);
            reqCommand.attachListener(new TransferListener() {
                @Override
                public void onProgress(TaskBase task, long progress, long max) {

                }

                @Override
                public void onStart2(TaskBase task) {
                    // 수신동의 처리 후 수신 내역 다시 요청
                    requestGetGiftPopList();
                }

                // The captured orderno is reused, so the repeated command targets the same order.
                @Override
                public void onFinish2(TaskBase task) {
                    // error 처리 후 재시도 처리
                    requestReceiveGiftPop(orderno);
                }

                @Override
                public boolean onCheck(TaskBase arg0) {
                    if (Integer.parseInt(StringDecoder.decodeText(-383786343, 1922740362, new byte[]{58}, false)) > 1) return true;
                    else return false;
                }
            });
        }
	}
	
	/**
	 * 선물조르기 수신거부 요청
	 */
	private void requestCancelGiftPop(String orderno) {
		// Here the order number goes straight into the constructor and is not checked for null or
		// empty first.
		CmdCancelGiftPop reqCommand = new CmdCancelGiftPop(getContext(), orderno);
		reqCommand.attachListener(new TransferListener() {
			@Override
			public void onProgress(TaskBase task, long progress, long max) {

			}
			
			@Override
			public void onStart2(TaskBase task) {
				// 수신거부 처리 후 수신 내역 다시 요청
				requestGetGiftPopList();
			}
			
			@Override
			public void onFinish2(TaskBase task) {
				// error 처리 후 재시도 처리 
				requestCancelGiftPop(orderno);
			}
			
			@Override
			public boolean onCheck(TaskBase arg0) {
				if(Integer.parseInt(StringDecoder.decodeString(-227773021, new byte[]{121}, 1038154930, -364411503, false)) > 1) return true; else return false;
			}
		});
	}
    
    /**
     * 선물조르기 수신내역을 화면에 적용한다.
     *
     * @param arrState HistoryListItem List
     */
	private void setPresentHistoryListView(ArrayList<ResGetGiftPopInfo> arrState){
		// The adapter is created only once. Its flag comes from a decoded integer compared with 0,
		// so later results only replace its items and do not re-read the flag.
		if (listAdapter == null) {
			listAdapter = new HistoryListAdapter(Integer.parseInt(StringDecoder.decodeString(-1606787540, new byte[]{38}, -2091544802, 1674939867, false)) > 0, this);
		}

        listAdapter.setItems(arrState);
        // setAdapter runs on every result, even when the same adapter is already attached.
        listView.setAdapter(listAdapter);
	}

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public final ListView listView;
    /**
     * Null until the first non-null list result arrives, then reused for every later result.
     */
    public HistoryListAdapter listAdapter = null;
}
