package com.bralazo.mobilepop.component.mycard.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 선물조르기 관련 내역 리스트 화면의 부모 뷰
 */
public abstract class BasePresentBalanceView extends LinearLayout {

    /**
     * 클래스 생성자
     *
     * @param context Activity Context
     */
    public BasePresentBalanceView(Context context) {
        super(context);
    }

    /**
     * 리스트 아이템 이벤트 리스너를 설정한다.
     *
     * @param listener PresentBalanceTabEventListener interface
     */
    public abstract void setPresentBalanceTabEventListener(PresentBalanceTabEventListener listener);

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Listener Interface
    ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 선물조르기 관련 내역 리스트 아이템 이벤트 리스터
     */
    public interface PresentBalanceTabEventListener {
        /**
         * 아이템 버튼 Click 이벤트 리스너
         *
         * @param item Click된 버튼의 정보 객체
         */
        void onItemSelected(Object item);

        /**
         * 리스트 refresh 이벤트 리스너
         */
        void onRefreshRequested();
    }

    public PresentBalanceTabEventListener tabListener;
}
