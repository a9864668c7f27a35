/*
 * Shows a card's balance and its payment history, and lets the user open a detail screen, jump
 * back to the top of the list and cancel single payments. onCreateView builds the views, adds a
 * header and an empty-state footer to the list, registers this fragment as click and scroll
 * listener, and fires two server commands, one for card info and one for the pay list. Each
 * command reports back through the TransferListener callbacks, and onStart2 routes each response
 * by command id to the balance text, the header, the list or the empty view. A cancel click from a
 * list row picks a cancel path by payment kind, and each path leads back to re-requesting both
 * card info and the pay list. Most view calls go through invoker helpers with argument arrays
 * whose size, slot and value are set by parsing decoded strings and comparing them with constants.
 */
package com.bralazo.mobilepop.component.mycard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdCancelGsPointPay;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdCheckPayCancelCheckPay;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdEtcPayCancel;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetCardInfoV2;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetCardPayList;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdQPayCancelQPay;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardInfoV2;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardPayList;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPayInfo;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;
import com.bralazo.mobilepop.common.ui.view.NavigationView;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.bralazo.mobilepop.component.mycard.view.UsedHistoryListHeaderView;
import com.bralazo.mobilepop.component.mycard.view.UsedHistoryListItemView;

import java.util.ArrayList;

import unnamed.OneButtonDialog;
import unnamed.ClickThrottle;
import unnamed.TaskBase;
import unnamed.CommandIds;
import unnamed.TransferListener;
import unnamed.FragmentCallback;
import unnamed.ListViewInvoker;
import unnamed.StringDecoder;
import unnamed.PaymentDialog;
import unnamed.UsedHistoryListAdapter;
import unnamed.ViewInvoker;
import unnamed.CommonUtils;
import unnamed.CodeUtils;
import unnamed.WidgetInvoker;

// 카드 이용내역 화면
public class MyCardUsedHistoryFragment extends BaseFragment
        implements TransferListener, View.OnClickListener, AbsListView.OnScrollListener, UsedHistoryListItemView.OnCancelClickListener {

    /**
     * Holds the same value as the literal 5031 that the GS detail branch of onClick passes to
     * callback.onFragmentResult.
     */
    public static final int                  REQUEST_CODE = 5031;

    /**
     * Static, so it is shared by every instance and outlives this fragment; onClick assigns it
     * from a decoded comparison whenever the GS detail button is handled.
     */
    public static boolean                    gsDetailClicked        = false;

    /**
     * Optional listener that stays null unless set from outside; onClick checks it for null before
     * notifying it.
     */
    public FragmentCallback            callback      = null;
	/**
	 * Created on the first pay list response by setListView and reused afterwards, so later
	 * refreshes hand new items to the same adapter.
	 */
	public UsedHistoryListAdapter   historyAdapter;

	// 화면 객체들
	public TextView                         balanceTextView;
	/**
	 * Built in onCreateView and added as the list header; it holds the GS detail button and is
	 * refreshed from every pay list response.
	 */
	public UsedHistoryListHeaderView        headerView;
	public ListView                         historyListView;
	/**
	 * Found inside headerView, not in the fragment layout, so it exists only once the header has
	 * been built in onCreateView.
	 */
	public Button					         gsDetailButton;
	/**
	 * Lives in the footer layout; its visibility is set by onCheck and by onStart2 when a pay list
	 * comes back null or empty.
	 */
	public LinearLayout					 emptyView;
	/**
	 * Shown or hidden by onScroll, depending on whether the list sits at its very top.
	 */
	public Button				             topScrollButton;

	/**
	 * Sets gsDetailButton's visibility only for guest, non-member and logged-in users; any other
	 * status leaves the button as the layout defines it. It relies on gsDetailButton already being
	 * found, which is why onCreateView calls it after the header is added.
	 */
	private void setUIByUserState() {
        try {
            POPApplication.USER_STATUS userStatus = POPApplication.getInstance().getCurrentUserStatus();

            switch (userStatus) {
	            case GUEST_STATUS:
	            case NONMEMBERS_STATUS:
	            case LOGIN_STATUS:
	                // The visibility value, the argument array's length and the slot it is stored
	                // in are each chosen by parsing a decoded string and comparing it with a
	                // constant.
	                int visibility = Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140,
	                        -160180436, false)) > 1 ? 1 : 0;
	                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
	                        -1823340540, -870284055, false)) > 0 ? 1 : 0];
	                args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
	                        false)) <= 1 ? 0 : 1] = visibility;
	                WidgetInvoker.invoke(gsDetailButton, WidgetInvoker.SET_VISIBILITY, args);
	                break;
	            default:
                break;
            }
        } catch (Throwable t) {
            // Any Throwable, checked or not, leaves unchanged and unwrapped; the same pattern
            // closes every try block in this class.
            throw rethrow(t);
        }
	}

	/**
	 * No button listener is passed, unlike the cancel-complete popups, whose listeners refresh
	 * card info and the pay list.
	 */
	public void showCommonAlertPopup(String message) {
        OneButtonDialog popup = new OneButtonDialog(getContext(), null);
        popup.setMessage(message);
        popup.show();
    }
	
	/**
	 * Called with the pay list from each response, which may be null or empty. The adapter is
	 * created once and then only gets new items.
	 */
	private void setListView(ArrayList<ResPayInfo> usedList) {
        try {
            if (historyAdapter == null) {
                historyAdapter = new UsedHistoryListAdapter(MyCardUsedHistoryFragment.this);
		    }
            historyAdapter.setItems(usedList);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126, -1823340540,
                    -870284055, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436, false))
                    <= 1 ? 0 : 1] = historyAdapter;
            // The adapter is set on the list view again on every call, even when it is the same
            // instance as before.
            ViewInvoker.invoke(historyListView, ViewInvoker.SET_ADAPTER, args);
        } catch (Throwable t) {
            throw rethrow(t);
        }
	}
	
	
    /**
     * A null row is ignored. The PaymentDialog is loaded with the row's data, and its button
     * callback runs an action on the host activity.
     */
    private void showUsedHistoryCancelPopup(ResPayInfo data) {
        if (data == null) {
            return;
        }

        PaymentDialog popup = new PaymentDialog(getActivity(), (dialog, which) -> {
            try {
                ViewInvoker.invoke(getActivity(), ViewInvoker.ACTIVITY_ACTION,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140,
                        -160180436, false)) <= 1 ? 0 : 1]);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        });
        popup.loadPaymentPage(data);
        // The refresh runs on every dismiss, whether or not a cancel went through, so the balance
        // and list reflect the server's state after the dialog closes.
        popup.setOnDismissListener(dialog -> {
            requestGetCardUsed();
            requestGetCardInfo();
        });

		popup.show();
	}
	
	/**
	 * Shown after a GS point cancel response. Confirming it requests card info and then the pay
	 * list; each response updates its own view, so the order of arrival does not matter.
	 */
	private void showCancelCompletePopup() {
        OneButtonDialog popup = new OneButtonDialog(getActivity(), (dialog, which) -> {
            requestGetCardInfo();
            requestGetCardUsed();
        });
        popup.setTitle(StringDecoder.decode(-1692093185, -1928565334,
                new byte[]{}, 232277637, 957461608, false));
        popup.setMessage(StringDecoder.decode(-1127291253, 1857040439, -463872568,
                new byte[]{}, 91377506, false));
        popup.show();
    }

	/**
	 * Builds the same dialog as showCancelCompletePopup, with the identical title, message and
	 * refresh action.
	 */
	private void showCancelQPayCompletePopup() {
        OneButtonDialog popup = new OneButtonDialog(getActivity(), (dialog, which) -> {
            requestGetCardInfo();
            requestGetCardUsed();
        });
        popup.setTitle(StringDecoder.decode(-1692093185, -1928565334,
                new byte[]{}, 232277637, 957461608, false));
        popup.setMessage(StringDecoder.decode(-1127291253, 1857040439, -463872568,
                new byte[]{}, 91377506, false));
        popup.show();
    }

	/////////////////////////////////////////////////////////////////////////
	// region Fragment Override
	/////////////////////////////////////////////////////////////////////////
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    /**
     * Order matters here. The header and footer are added before any response reaches setListView
     * and sets the adapter, because older ListView versions reject addHeaderView after setAdapter.
     * The views are looked up before the listeners are wired and before the requests are sent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The layout id, the attach flag and the three inflate argument slots are each picked
            // by comparing a parsed decoded value with a constant.
            int layoutId = Integer.parseInt(StringDecoder.decode(new byte[]{}, 559875920,
                    -383474466, -1139322706, false)) > 2131493039 ? R.layout.fragment_mycard_used_history
                    : R.layout.fragment_mycard_shopping_hub;
            boolean attachToRoot = Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140,
                    -160180436, false)) > 1;
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decode(1179553130, -160843558,
                    new byte[]{}, 1926179570, false)) > 2 ? 3 : 2];
            inflateArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                    false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126, -1823340540, -870284055,
                    false)) > 0 ? 1 : 0] = container;
            inflateArgs[Integer.parseInt(StringDecoder.decode(-1762053204, -1228349953, -2094452385, new byte[]{},
                    2098726197, false)) > 1 ? 2 : 1] = attachToRoot;
            View view = (View) ViewInvoker.invoke(inflater, ViewInvoker.INFLATE, inflateArgs);

            // 화면 객체 처리
            int navigationId = Integer.parseInt(StringDecoder.decode(21921057, -174344146, -1449474546,
                    new byte[]{}, false)) <= 2131297316
                    ? R.id.navigation_view : R.id.never;
            Object[] navigationArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                    -1823340540, -870284055, false)) > 0 ? 1 : 0];
            navigationArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                    false)) <= 1 ? 0 : 1] = navigationId;
		    this.navigationView = (NavigationView) ViewInvoker.invoke(view, ViewInvoker.FIND_VIEW_BY_ID, navigationArgs);
		    this.navigationView.setTitleText(getString(Integer.parseInt(StringDecoder.decode(1613666690,
                    new byte[]{}, -238361827, false)) <= 2131820794
                    ? R.string.common_used_history : R.string.common_won));
		    this.balanceTextView = (TextView) ViewInvoker.invoke(view, ViewInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.USED_HISTORY_TV_BALANCE});

            this.historyListView = (ListView) ViewInvoker.invoke(view, ViewInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.USED_HISTORY_LV_HISTORY_LIST});
            this.topScrollButton = (Button) ViewInvoker.invoke(view, ViewInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.USED_HISTORY_BT_TOP_SCROLL_BUTTON});
            // The header needs the activity as its context; gsDetailButton is read from the header
            // right after it is added to the list.
            this.headerView = new UsedHistoryListHeaderView(getActivity());
		    ListViewInvoker.invoke(this.historyListView, ListViewInvoker.ADD_HEADER_VIEW, new Object[]{this.headerView});
		    gsDetailButton = (Button) this.headerView.findViewById(R.id.USED_HISTORY_BT_GS_DETAIL_BUTTON);

            // The footer is inflated with no parent, and emptyView is located inside it. The
            // typeface is applied to the whole footer before it joins the list, so the empty-state
            // message scrolls under the header together with the rows.
            View empty = (View) ListViewInvoker.invoke(null, ListViewInvoker.INFLATE,
                    new Object[]{getActivity(), R.layout.view_used_history_footer, null});
            this.emptyView = (LinearLayout) ViewInvoker.invoke(empty, ViewInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.USED_HISTORY_LL_EMPTY_VIEW});
            CommonUtils.applyTypeface(empty);
            ListViewInvoker.invoke(this.historyListView, ListViewInvoker.ADD_FOOTER_VIEW, new Object[]{empty});
		
		    // Listener 설정
		    ViewInvoker.invoke(this.gsDetailButton, ViewInvoker.SET_ON_CLICK_LISTENER, new Object[]{this});
            ViewInvoker.invoke(this.topScrollButton, ViewInvoker.SET_ON_CLICK_LISTENER, new Object[]{this});
            ListViewInvoker.invoke(this.historyListView, ListViewInvoker.SET_ON_SCROLL_LISTENER, new Object[]{this});
		
		    // 화면 초기화 처리
		    setUIByUserState();

            // 사용 내역을 요청한다.
            requestGetCardInfo();
		    requestGetCardUsed();
		
		    return view;
        } catch (Throwable t) {
            throw rethrow(t);
        }
	}
	
	@Override
	public void onClick(View view) {
        // Returns early while the activity is finishing, and also when ClickThrottle turns down a
        // click on this view; only then is the view id used to dispatch.
        try {
		    if ((Boolean) ViewInvoker.invoke(getActivity(), ViewInvoker.IS_FINISHING,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                    false)) > 1 ? 1 : 0])) {
			    return;
		    }

		    if (!ClickThrottle.getInstance().allowClick(view)) {
                return;
            }

            switch ((Integer) ViewInvoker.invoke(view, ViewInvoker.GET_ID,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                    false)) > 1 ? 1 : 0])) {
		    case R.id.USED_HISTORY_BT_GS_DETAIL_BUTTON: {
			    // Non-members get an alert whose string resource is chosen by a decoded
			    // comparison, and the method returns before any screen change or callback. Note
			    // that gsDetailClicked has already been assigned at that point.
			    gsDetailClicked = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126, -1823340540,
                        -870284055, false)) > 0;
                // 회원 가입 안된 경우
			    if (POPApplication.getInstance().getCurrentUserStatus() == POPApplication.USER_STATUS.NONMEMBERS_STATUS) {
                    Context context = getContext();
                    int messageId = Integer.parseInt(StringDecoder.decode(1053136247, 1078051423,
                            new byte[]{}, 226300933, false))
                            <= 2131821699 ? R.string.popup_need_sign_up_o : R.string.popup_network_delay_title;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                            -1823340540, -870284055, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                            false)) <= 1 ? 0 : 1] = messageId;
                    showCommonAlertPopup((String) ViewInvoker.invoke(context, ViewInvoker.GET_STRING, args));
				    return;
			    }

                // Otherwise the MainActivity singleton switches to screen code 14002, passing an
                // Integer boxed through VALUE_OF from a decoded comparison. The callback is then
                // told with null data and 5031.
                MainActivity mainActivity = MainActivity.getInstance();
                int fragmentArg = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126, -1823340540,
                        -870284055, false)) > 0 ? 1 : 0;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                        -1823340540, -870284055, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436, false))
                        <= 1 ? 0 : 1] = fragmentArg;
                mainActivity.changeFragment(14002, (Integer) ViewInvoker.invoke(null, ViewInvoker.VALUE_OF, args));
                FragmentCallback listener = callback;
                if (listener != null) {
                    listener.onFragmentResult(null, 5031);
                }
                break;
            }
		    case R.id.USED_HISTORY_BT_TOP_SCROLL_BUTTON: {
                // The row index handed to setSelection is chosen by a decoded comparison.
                int position = Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140,
                        -160180436, false)) <= 1 ? 0 : 1;
			    ListViewInvoker.invoke(historyListView, ListViewInvoker.SET_SELECTION, new Object[]{position});
                break;
            }
            default:
                break;
		    }
        } catch (Throwable t) {
            throw rethrow(t);
        }
	}
	
	/////////////////////////////////////////////////////////////////////////
	// endregion Fragment Override
	/////////////////////////////////////////////////////////////////////////

	/////////////////////////////////////////////////////////////////////////
	// region Command Callback
	/////////////////////////////////////////////////////////////////////////
	@Override
	public boolean onCheck(TaskBase responseCommand) {
        // All three return statements evaluate the same expression, so the result is the same
        // whichever branch is taken.
        try {
		    if ((Boolean) ViewInvoker.invoke(getActivity(), ViewInvoker.IS_FINISHING,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                    false)) > 1 ? 1 : 0])) {
			    return Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                        false)) > 1;
		    }

		    if (responseCommand == null) {
			    return Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                        false)) > 1;
		    }

		    // 에러 처리
		    if (responseCommand.getCommandId() == CommandIds.COMMAND_ID.CMD_GET_CARD_PAY_LIST) {
                // Only for the pay list command, emptyView's visibility is set here each time
                // onCheck runs for that command.
                int visibility = Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140,
                        -160180436, false)) > 1 ? 1 : 0;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                        -1823340540, -870284055, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436, false))
                        > 1 ? 1 : 0] = visibility;
			    ViewInvoker.invoke(this.emptyView, ViewInvoker.SET_VISIBILITY, args);
            }

            return Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436, false))
                    > 1;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

	@Override
	public void onStart2(TaskBase responseCommand) {
        // Returns without touching any view while the activity is finishing or when no command
        // came back.
        try {
		    if ((Boolean) ViewInvoker.invoke(getActivity(), ViewInvoker.IS_FINISHING,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                    false)) > 1 ? 1 : 0])) {
			    return;
		    }

		    if (responseCommand == null) {
			    return;
		    }

		    switch (responseCommand.getCommandId()) {

		    // CMD_GET_CARD_INFO_V2 응답
		    case CMD_GET_CARD_INFO_V2: {
			    // The balance is formatted by CodeUtils.formatInt before it is written to
			    // balanceTextView.
			    ResGetCardInfoV2 resGetCardInfo = (ResGetCardInfoV2) responseCommand.getResponse();
                String balance = CodeUtils.formatInt(resGetCardInfo.getBalance());
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                        -1823340540, -870284055, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                        false)) <= 1 ? 0 : 1] = balance;
                ViewInvoker.invoke(this.balanceTextView, ViewInvoker.SET_TEXT, args);
                break;
            }
		    case CMD_GET_CARD_PAY_LIST: {
			    ResGetCardPayList resGetCardPayList = (ResGetCardPayList) responseCommand.getResponse();
                // A null response leaves the header, list and empty view as they were.
                if (resGetCardPayList == null) {
                    return;
                }

                // 헤더 갱신
                headerView.setUsedHistoryHeaderData(resGetCardPayList);

                // When payList is null or empty, emptyView gets a decoded visibility; when it has
                // entries, emptyView keeps whatever visibility was set earlier, for example by
                // onCheck.
                ArrayList<ResPayInfo> payList = resGetCardPayList.getPayList();
                if (payList == null || (Boolean) WidgetInvoker.invoke(payList, WidgetInvoker.IS_EMPTY,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140,
                        -160180436, false)) > 1 ? 1 : 0])) {
                    int visibility = Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140,
                            -160180436, false)) > 1 ? 1 : 0;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                            -1823340540, -870284055, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                            false)) <= 1 ? 0 : 1] = visibility;
                    ViewInvoker.invoke(this.emptyView, ViewInvoker.SET_VISIBILITY, args);
                }

                // This runs even for a null or empty list, so the adapter is always handed the
                // latest response's items.
                setListView(payList);

                break;
            }
		    // A GS point cancel waits for the user to confirm the completion popup before
		    // refreshing, while the other three cancel kinds refresh as soon as their response
		    // arrives.
		    case CMD_CANCEL_GSPOINT_PAY:
			    showCancelCompletePopup();
			    break;
		    case CMD_QPAY_CANCEL_QPAY: // QPay(쇼핑용Token) 결제 취소
		    case CMD_CHECKPAY_CANCEL_CHECKPAY: // 체크페이 결제 취소
		    case CMD_ETC_PAY_CANCEL: // 기타결제 결제 취소
			    requestGetCardInfo();
			    requestGetCardUsed();
			    break;
		    default:
                break;
		    }
        } catch (Throwable t) {
            throw rethrow(t);
        }
	}

	@Override
	public void onProgress(TaskBase requestCommand, long contentsLength, long downloadLength) {
		// 로딩바가 필요할때 사용
	}

	@Override
	public void onFinish2(TaskBase requestCommand) {
		// 로딩바가 필요할때 사용
	}

	/**
	 * A fresh command is built on every call with this fragment as listener; its answer is handled
	 * in onStart2 under CMD_GET_CARD_INFO_V2.
	 */
	private void requestGetCardInfo() {
		CmdGetCardInfoV2 command = new CmdGetCardInfoV2(getActivity());
		command.request(this);
	}

	/**
	 * A fresh command on every call; its answer reaches onStart2 under CMD_GET_CARD_PAY_LIST and
	 * updates the header, the empty view and the list.
	 */
	private void requestGetCardUsed() {
		CmdGetCardPayList command = new CmdGetCardPayList(getActivity());
		command.request(this);
	}

	/////////////////////////////////////////////////////////////////////////
	// endregion Command Callback
	/////////////////////////////////////////////////////////////////////////

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        try {
		    // The child index, its argument slot and the visible-state value are all set by
		    // decoded comparisons. No child, as on an empty list during layout, means nothing is
		    // changed.
		    if (view != null) {
                int childIndex = Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140,
                        -160180436, false)) > 1 ? 1 : 0;
                Object[] childArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                        -1823340540, -870284055, false)) > 0 ? 1 : 0];
                childArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                        false)) > 1 ? 1 : 0] = childIndex;
			    View child = (View) ListViewInvoker.invoke(view, ListViewInvoker.GET_CHILD_AT, childArgs);
			    if (child == null) {
				    return;
			    }

			    // 첫번째 로우가 최상단에 있으면 스크롤 버튼을 감춘다
			    if (firstVisibleItem == 0 && ((Integer) ListViewInvoker.invoke(child, ListViewInvoker.GET_TOP,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140,
                        -160180436, false)) > 1 ? 1 : 0])).intValue() == 0) {
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                            -1823340540, -870284055, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436,
                            false)) <= 1 ? 0 : 1] = 8;
                    WidgetInvoker.invoke(this.topScrollButton, WidgetInvoker.SET_VISIBILITY, args);
			    } else {
                    int visibility = Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140,
                            -160180436, false)) <= 1 ? 0 : 1;
                    WidgetInvoker.invoke(this.topScrollButton, WidgetInvoker.SET_VISIBILITY, new Object[]{visibility});
                }

		    }
        } catch (Throwable t) {
            throw rethrow(t);
        }
	}

	@Override
	public void onCancelClick(ResPayInfo data) {
        try {
            // 결제 정보가 널인경우
            if (data == null) {
                return;
            }

            String payKind = data.getPayKind();

            // 취소 팝업으로 처리하는 결제
            Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                    -1823340540, -870284055, false)) > 0 ? 1 : 0];
            firstArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436, false))
                    > 1 ? 1 : 0] = payKind;
            if ((Boolean) ViewInvoker.invoke(StringDecoder.decode(new byte[]{}, -2019876707, 1447411613, false),
                    ViewInvoker.EQUALS, firstArgs)) {
                showUsedHistoryCancelPopup(data);
                return;
            }

            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                    -1823340540, -870284055, false)) > 0 ? 1 : 0];
            secondArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436, false))
                    > 1 ? 1 : 0] = payKind;
            if ((Boolean) ViewInvoker.invoke(StringDecoder.decode(new byte[]{}, -1365606217, 1561014814,
                    -904359374, -1832750358, false), ViewInvoker.EQUALS, secondArgs)) {
                showUsedHistoryCancelPopup(data);
                return;
            }

            Object[] thirdArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                    -1823340540, -870284055, false)) > 0 ? 1 : 0];
            thirdArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436, false))
                    > 1 ? 1 : 0] = payKind;
            if ((Boolean) ViewInvoker.invoke(StringDecoder.decode(1858998983, 1422536551, 1485363468,
                    new byte[]{}, 1059258007, false), ViewInvoker.EQUALS, thirdArgs)) {
                showUsedHistoryCancelPopup(data);
                return;
            }

            Object[] pointArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                    -1823340540, -870284055, false)) > 0 ? 1 : 0];
            pointArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436, false))
                    > 1 ? 1 : 0] = payKind;
            if ((Boolean) ViewInvoker.invoke(StringDecoder.decode(new byte[]{}, 1856933572,
                    638684761, 828248967, 205133177, false), ViewInvoker.EQUALS, pointArgs)) {
                requestCancelGSPointPay(data);
                return;
            }

            Object[] qPayArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1886733126,
                    -1823340540, -870284055, false)) > 0 ? 1 : 0];
            qPayArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 420984809, -1383584140, -160180436, false))
                    <= 1 ? 0 : 1] = payKind;
            if ((Boolean) ViewInvoker.invoke(StringDecoder.decode(new byte[]{},
                    1426706811, -1393050577, -1646277624, -692273247, false), ViewInvoker.EQUALS, qPayArgs)) {
                requestCancelQPay(data);
                return;
            }

            if ((Boolean) ViewInvoker.invoke(StringDecoder.decode(256302592, -620024369, -331242826,
                    new byte[]{}, false), ViewInvoker.EQUALS, new Object[]{payKind})) {
                requestCancelCheckPay(data);
                return;
            }

		    // 기타결제
            requestCancelEtc(data);
        } catch (Throwable t) {
            throw rethrow(t);
        }
	}

    /**
     * Sends the order number, approval number, amount and approval date. The response reaches
     * onStart2 under CMD_CANCEL_GSPOINT_PAY and shows the completion popup.
     */
    private void requestCancelGSPointPay(ResPayInfo data) {
        CmdCancelGsPointPay command = new CmdCancelGsPointPay(getActivity(), data.getOrderNo(), data.getApproveNo(),
                data.getAmount(), data.getAplDate());
        command.request(this);
    }

    /**
     * Unlike the GS point cancel, this also sends the pay type. The response triggers an immediate
     * refresh of card info and the pay list in onStart2.
     */
    private void requestCancelQPay(ResPayInfo data) {
        CmdQPayCancelQPay command = new CmdQPayCancelQPay(getContext(), data.getPayType(), data.getOrderNo(),
                data.getApproveNo(), data.getAmount(), data.getAplDate());
        command.request(this);
    }

    /**
     * The command is built with only a context, so every public field must be set before request()
     * is called; the row's approval date goes into permitDate.
     */
    private void requestCancelCheckPay(ResPayInfo data) {
        CmdCheckPayCancelCheckPay command = new CmdCheckPayCancelCheckPay(getContext());
        command.payType = data.getPayType();
        command.orderNo = data.getOrderNo();
        command.approveNo = data.getApproveNo();
        command.amount = data.getAmount();
        command.permitDate = data.getAplDate();
        command.request(this);
    }

    /**
     * The pay kind is sent as well, so a kind that matched none of the earlier checks still
     * reaches the server unchanged.
     */
    private void requestCancelEtc(ResPayInfo data) {
        CmdEtcPayCancel command = new CmdEtcPayCancel(getContext());
        command.setPayType(data.getPayType());
        command.setPayKind(data.getPayKind());
        command.setOrderNo(data.getOrderNo());
        command.setApproveNo(data.getApproveNo());
        command.setAmount(data.getAmount());
        command.setPermitDate(data.getAplDate());
        command.request(this);
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
