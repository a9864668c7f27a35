/*
 * Builds the coupon-charging sub tab. It shows a list view with an input header and an empty-state
 * footer, fills the list from the user's coupons, and drives coupon lookup, charge and delete
 * commands. Each command gets a TransferListener. Its onStart2 works on the command's result, its
 * onCheck shows the empty view or reacts to the error detail and returns a flag, and its onFinish2
 * builds the same command again. A header link click or a popup result leads to
 * requestGetCouponInfo, whose status check can open the charge confirmation. That dialog picks the
 * selected-coupon or the direct-input charge command depending on pendingCouponCode. A successful
 * charge clears the input, and a success-dialog callback reloads the list; a delete reloads it at
 * once.
 */
package com.bralazo.mobilepop.component.couponbox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdChargeWithDirectInputCoupon;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdChargeWithSelectedCoupon;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdCouponDelete;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetCouponInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetMyCouponListV2;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCouponInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCouponInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetMyCouponListV2;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.TaskBase;
import unnamed.OneButtonDialog;
import unnamed.TwoButtonDialog;
import unnamed.HeaderLinkListener;
import unnamed.CouponAdapter;
import unnamed.CommonUtils;
import unnamed.CouponChargeDialog;
import unnamed.PopupActionListener;
import unnamed.ReflectiveCallDispatcher;
import unnamed.LibraryCallDispatcher;
import unnamed.TransferListener;
import unnamed.CouponDetailDialog;
import unnamed.StringDecoder;
import unnamed.ChargeSuccessDialog;

/**
 * 쿠폰보관함 하위 탭 '쿠폰 충전하기' 화면
 */
public class ChargeCouponSubTabView extends LinearLayout
        implements HeaderLinkListener, PopupActionListener,
        AdapterView.OnItemClickListener {

    /**
     * Added to the list as its header in the constructor. It supplies the typed coupon number read
     * by the direct-input charge, and is cleared after list loads, some failed lookups, the close
     * button and successful charges.
     */
    public final ChargeCouponHeaderView headerView;
    /**
     * Inflated detached and added as the list footer, so the empty-state container scrolls with
     * the rows. onItemClick ignores taps on it by identity.
     */
    public final View footerView;
    public final ListView couponListView;
    public final CouponAdapter adapter;
    /**
     * Replaced by the filtered result on each list response and may become null when
     * parseChargeCouponData returns null. onItemClick indexes into this field, so it has to hold
     * the same list the adapter was given.
     */
    public ArrayList<ResCouponInfo> coupons;
    public final LinearLayout emptyViewContainer;
    /**
     * Non-null only between onPopupResult and a use tap in the charge confirmation, where it
     * selects the selected-coupon command and is then reset. onLinkClicked also resets it, so
     * typed numbers never reuse an earlier list selection.
     */
    public String pendingCouponCode = null; // 목록에서 선택한 쿠폰 번호

    public ChargeCouponSubTabView(Context context) {
        super(context);
        // Inflating into this view must come first, because every findViewById below searches the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_couponbox_charge_coupon, this);

        // 쿠폰 목록 구성
        couponListView = findViewById(R.id.CHARGE_COUPON_TAB_LV_COUPON_LIST);
        // Header and footer taps also arrive at onItemClick, which filters them out by view
        // identity.
        couponListView.setOnItemClickListener(this);

        // 쿠폰 충전 안내 뷰
        headerView = new ChargeCouponHeaderView(context);
        headerView.setOnHeaderListener(this);
        couponListView.addHeaderView(headerView);

        // 사용가능한 쿠폰이 없습니다 뷰
        footerView = View.inflate(context, R.layout.view_couponbox_charge_coupon_footer, null);
        emptyViewContainer = footerView.findViewById(R.id.COUPON_CHARGE_LL_EMPTY_VIEW_CONTAINER);
        couponListView.addFooterView(footerView);

        // 쿠폰 목록 adapter 설정
        adapter = new CouponAdapter(this);
        // Header and footer are both added before setAdapter, which older ListView implementations
        // require.
        couponListView.setAdapter(adapter);

        // 쿠폰 리스트 요청
        coupons = new ArrayList<>();
        // The list is created empty before the first request, so the list handler's clear step and
        // onItemClick never see a null field at start.
        requestGetMyCouponList();

        // The footer gets its own pass because, once handed to the list, it is not yet a child in
        // this view tree when the recursive pass below runs.
        CommonUtils.applyTypeface(footerView);
        CommonUtils.applyTypefaceRecursively(this);
    }

    /**
     * 내 쿠폰 리스트 요청
     */
    private void requestGetMyCouponList() {
        // Every call creates a fresh command object with a new anonymous listener. This method is
        // reached from the constructor, this listener's onFinish2, the delete handler and the
        // success-dialog callback.
        new CmdGetMyCouponListV2(getContext()).attachListener(new TransferListener() {

            @Override
            public void onStart2(TaskBase taskBase) {
                try {
                    // Input text and current rows are cleared before the result is read, so no
                    // stale text or coupons remain whichever branch follows.
                    if (headerView != null) {
                        // 쿠폰 내용 초기화 (EditText)
                        headerView.clearInputText(Integer.parseInt(StringDecoder.decodeBytesSecond(-1201440593,
                                new byte[]{}, -1248315224, false)) > 1);
                    }

                    // Clears the existing list object in place through the dispatcher. The
                    // argument array length, zero or one, comes from a parsed comparison.
                    if (coupons != null) {
                        // 쿠폰 내용 초기화 (List)
                        LibraryCallDispatcher.dispatchLibraryCall(coupons, LibraryCallDispatcher.clearMethodId,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesSecond(-1201440593, new byte[]{},
                                -1248315224, false)) > 1 ? 1 : 0]);
                    }
                    // A null result ends here after setting the empty container's visibility; the
                    // adapter and the coupons field are left untouched.
                    ResGetMyCouponListV2 res = (ResGetMyCouponListV2) taskBase.getResult();
                    // 응답 결과가 없는 경우
                    if (res == null) {
                        int visibility = Integer.parseInt(StringDecoder.decodeBytesSecond(-1201440593, new byte[]{},
                                -1248315224, false)) > 1 ? 1 : 0;
                        // The argument array's length and the slot written into it come from two
                        // separate parsed comparisons. The value stored is the visibility computed
                        // just above.
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesFirstLong(new byte[]{-85},
                                -1834832360, 1423834083, -1132773142, -1352133123, false)) > 0 ? 1 : 0];
                        args[Integer.parseInt(StringDecoder.decodeBytesSecond(-1201440593, new byte[]{}, -1248315224,
                                false)) > 1 ? 1 : 0] = visibility;
                        ReflectiveCallDispatcher.dispatchCall(emptyViewContainer,
                                ReflectiveCallDispatcher.setVisibilityId, args);
                        return;
                    }

                    // 쿠폰 타입 코드 가공
                    coupons = parseChargeCouponData(res.getCouponMyList());

                    // 쿠폰 내용 및 빈뷰 설정
                    if (coupons != null && !(Boolean) LibraryCallDispatcher.dispatchLibraryCall(coupons,
                            LibraryCallDispatcher.configInt163,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesSecond(-1201440593, new byte[]{},
                            -1248315224, false)) > 1 ? 1 : 0])) {
                        // Reached when the filtered list is non-null and the configInt163 call
                        // returned false. The adapter takes the list and the empty view keeps its
                        // current visibility.
                        adapter.setCoupons(coupons);
                        return;
                    }
                    // 사용가능한 쿠폰이 없습니다.
                    int visibility = Integer.parseInt(StringDecoder.decodeBytesSecond(-1201440593, new byte[]{},
                            -1248315224, false)) > 1 ? 1 : 0;
                    // Reached for a null filtered list or when configInt163 returned true. The
                    // empty container visibility is set by the same dispatch used in the
                    // null-result branch.
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesFirstLong(new byte[]{-85},
                            -1834832360, 1423834083, -1132773142, -1352133123, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesSecond(-1201440593, new byte[]{}, -1248315224,
                            false)) > 1 ? 1 : 0] = visibility;
                    ReflectiveCallDispatcher.dispatchCall(emptyViewContainer, ReflectiveCallDispatcher.setVisibilityId,
                            args);
                } catch (Throwable thrown) {
                    // rethrow passes the original throwable on unchanged instead of wrapping it.
                    throw rethrow(thrown);
                }
            }

            @Override
            public boolean onCheck(TaskBase taskBase) {
                // This handler ignores taskBase entirely. It sets the empty container visibility,
                // then returns a flag from a parsed comparison.
                try {
                    // 사용가능한 쿠폰이 없습니다.
                    int visibility = Integer.parseInt(StringDecoder.decodeBytesSecond(-1201440593, new byte[]{},
                            -1248315224, false)) > 1 ? 1 : 0;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesFirstLong(new byte[]{-85},
                            -1834832360, 1423834083, -1132773142, -1352133123, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesSecond(-1201440593, new byte[]{}, -1248315224,
                            false)) > 1 ? 1 : 0] = visibility;
                    ReflectiveCallDispatcher.dispatchCall(emptyViewContainer, ReflectiveCallDispatcher.setVisibilityId,
                            args);
                    return Integer.parseInt(StringDecoder.decodeBytesSecond(-1201440593, new byte[]{}, -1248315224,
                            false)) > 1;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onFinish2(TaskBase taskBase) {
                // Builds another list command, so each finished list request is followed by a new
                // one.
                requestGetMyCouponList();
            }

            @Override
            public void onProgress(TaskBase taskBase, long amount, long total) {
            }
        });

    }

    /**
     * 쿠폰 번호로 쿠폰 정보를 요청
     */
    private void requestGetCouponInfo(final String couponCode) {
        // Looks up one coupon by code. It is reached from onPopupResult and, for link values whose
        // configInt100 result is 13 or 16, from onLinkClicked.
        new CmdGetCouponInfo(getContext(), couponCode).attachListener(new TransferListener() {

            @Override
            public void onStart2(TaskBase taskBase) {
                try {
                    ResGetCouponInfo res = (ResGetCouponInfo) taskBase.getResult();

                    // Nothing happens for a null result, a null status, or a status for which the
                    // emptyCheckId call returns true.
                    if (res != null) {
                        String status = res.getStatus();
                        if (status != null && !(Boolean) ReflectiveCallDispatcher.dispatchCall(status,
                                ReflectiveCallDispatcher.emptyCheckId,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesThird(512829526, 867904563,
                                new byte[]{-32}, -279740791, false)) > 1 ? 1 : 0])) {
                            // A status equal to firstStatus opens the charge confirmation. The
                            // typed input is kept so that the direct-input path can still read it
                            // there.
                            String firstStatus = StringDecoder.decodeBytesFourthLong(49332270, -712979169, 1920270002,
                                    new byte[]{92}, -1528251115, false);
                            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesFourthLong(1129645561,
                                    -778311443, -498693414, new byte[]{25}, 5763521, false)) > 0 ? 1 : 0];
                            args[Integer.parseInt(StringDecoder.decodeBytesThird(512829526, 867904563, new byte[]{-32},
                                    -279740791, false)) > 1 ? 1 : 0] = firstStatus;
                            if ((Boolean) ReflectiveCallDispatcher.dispatchCall(status,
                                    ReflectiveCallDispatcher.equalsId, args)) {
                                showChargeConfirmPopup();
                                return;
                            }
                            // A status equal to secondStatus gets an alert and a cleared input.
                            // Any other non-empty status falls through to the alert after this
                            // block.
                            String secondStatus = StringDecoder.decodeBytesFirst(new byte[]{}, -1196477145, 1330342253,
                                    -829656249, false);
                            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFourthLong(
                                    1129645561, -778311443, -498693414, new byte[]{25}, 5763521, false)) > 0 ? 1 : 0];
                            secondArgs[Integer.parseInt(StringDecoder.decodeBytesThird(512829526, 867904563,
                                    new byte[]{-32}, -279740791, false)) > 1 ? 1 : 0] = secondStatus;
                            boolean secondMatched = (Boolean) ReflectiveCallDispatcher.dispatchCall(status,
                                    ReflectiveCallDispatcher.equalsId, secondArgs);
                            int disableRes = R.string.popup_error_coupon_disable;
                            if (secondMatched) {
                                Context context = getContext();
                                // Picks the alert text by comparing a parsed value with
                                // 2131821710: at or below gives the already-used message, above
                                // gives the disable message.
                                int messageRes = Integer.parseInt(StringDecoder.decodeBytesFifth(-539760939,
                                        1378657079, 108016221, -832441331, new byte[]{}, false))
                                        <= 2131821710 ? R.string.popup_error_coupon_already_used : disableRes;
                                Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFourthLong(
                                        1129645561, -778311443, -498693414, new byte[]{25}, 5763521, false)) > 0
                                        ? 1 : 0];
                                messageArgs[Integer.parseInt(StringDecoder.decodeBytesThird(512829526, 867904563,
                                        new byte[]{-32}, -279740791, false)) > 1 ? 1 : 0] = messageRes;
                                showCommonAlertPopup((String) ReflectiveCallDispatcher.dispatchCall(context,
                                        ReflectiveCallDispatcher.getStringId, messageArgs));
                                // Only this branch clears the typed number; the fall-through alert
                                // below leaves it in place.
                                if (headerView != null) {
                                    headerView.clearInputText(Integer.parseInt(StringDecoder.decodeBytesThird(
                                            512829526, 867904563, new byte[]{-32}, -279740791, false)) > 1);
                                }
                                return;
                            }
                            Context context = getContext();
                            // A parsed value above 2131821711 selects the over-balance message,
                            // otherwise the disable message. The input is not cleared here.
                            int messageRes = Integer.parseInt(StringDecoder.decodeBytesSecondLong(454341147,
                                    new byte[]{}, 1702823281, 1637295271, false)) > 2131821711
                                    ? R.string.popup_error_coupon_over_balance : disableRes;
                            showCommonAlertPopup((String) ReflectiveCallDispatcher.dispatchCall(context,
                                    ReflectiveCallDispatcher.getStringId, new Object[]{messageRes}));
                        }
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public boolean onCheck(TaskBase taskBase) {
                try {
                    // The error detail is compared with expectedCode through equalsId. On a match
                    // an alert is shown, the input is cleared and one parsed flag is returned;
                    // otherwise a different parsed flag is returned.
                    String errCode = taskBase.getErrorDetail();
                    String expectedCode = StringDecoder.decodeBytesSecond(-1756203098, new byte[]{}, 976732761, false);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesFourthLong(1129645561,
                            -778311443, -498693414, new byte[]{25}, 5763521, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesThird(512829526, 867904563, new byte[]{-32},
                            -279740791, false)) > 1 ? 1 : 0] = errCode;

                    if ((Boolean) ReflectiveCallDispatcher.dispatchCall(expectedCode, ReflectiveCallDispatcher.equalsId,
                            args)) {
                        Context context = getContext();
                        // A parsed value above 2131821708 selects the already-used message,
                        // otherwise the charge-fail message.
                        int messageRes = Integer.parseInt(StringDecoder.decodeBytesFifth(-539760939, 1378657079,
                                108016221, -832441331, new byte[]{}, false)) > 2131821708
                                ? R.string.popup_error_coupon_already_used : R.string.popup_error_charge_fail;
                        Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFourthLong(
                                1129645561, -778311443, -498693414, new byte[]{25}, 5763521, false)) > 0 ? 1 : 0];
                        messageArgs[Integer.parseInt(StringDecoder.decodeBytesThird(512829526, 867904563,
                                new byte[]{-32}, -279740791, false)) > 1 ? 1 : 0] = messageRes;
                        showCommonAlertPopup((String) ReflectiveCallDispatcher.dispatchCall(context,
                                ReflectiveCallDispatcher.getStringId, messageArgs));

                        if (headerView != null) {
                            headerView.clearInputText(Integer.parseInt(StringDecoder.decodeBytesThird(512829526,
                                    867904563, new byte[]{-32}, -279740791, false)) > 1);
                        }
                        return Integer.parseInt(StringDecoder.decodeBytesFourthLong(1129645561, -778311443,
                                -498693414, new byte[]{25}, 5763521, false)) > 0;
                    }
                    return Integer.parseInt(StringDecoder.decodeBytesThird(512829526, 867904563, new byte[]{-32},
                            -279740791, false)) > 1;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onFinish2(TaskBase taskBase) {
                // Issues the lookup again with the same captured code.
                requestGetCouponInfo(couponCode);
            }

            @Override
            public void onProgress(TaskBase taskBase, long amount, long total) {
            }
        });
    }

    /**
     * 쿠폰 삭제
     * inputNo : 쿠폰 시리얼 번호
     */
    private void requestCouponDelete(final String inputNo) {

        // onStart2 reloads the whole list, so the view reflects the deletion through a fresh
        // response rather than a local removal. onFinish2 issues the delete again with the same
        // number.
        new CmdCouponDelete(getContext(), inputNo).attachListener(new TransferListener() {

            @Override
            public void onStart2(TaskBase taskBase) {
                requestGetMyCouponList();
            }

            @Override
            public boolean onCheck(TaskBase taskBase) {
                return Integer.parseInt(StringDecoder.decodeBytesThirdLong(1105130496, 148834754, new byte[]{-80},
                        -2044740642, 873464141, false)) > 1;
            }

            @Override
            public void onFinish2(TaskBase taskBase) {
                requestCouponDelete(inputNo);
            }

            @Override
            public void onProgress(TaskBase taskBase, long amount, long total) {
            }
        });
    }

    /**
     * 쿠폰 충전 요청API로 쿠폰 충전.
     * selectedCouponNo : 충전할 쿠폰 코드
     */
    public void requestChargeWithSelectedCoupon(String selectedCouponNo) {

        // Called with pendingCouponCode from the confirmation dialog, which resets that field
        // after this method returns. onStart2 shows the success popup, and onFinish2 repeats the
        // request with the same code.
        new CmdChargeWithSelectedCoupon(getContext(), selectedCouponNo).attachListener(new TransferListener() {

            @Override
            public void onStart2(TaskBase taskBase) {
                showChargedSuccessPopup();
            }

            @Override
            public boolean onCheck(TaskBase taskBase) {
                return Integer.parseInt(StringDecoder.decodeBytesFirstLong(new byte[]{24}, -404568218, -223048414,
                        -740272568, 120390451, false)) > 1;
            }

            @Override
            public void onFinish2(TaskBase taskBase) {
                requestChargeWithSelectedCoupon(selectedCouponNo);
            }

            @Override
            public void onProgress(TaskBase taskBase, long amount, long total) {
            }
        });
    }

    /**
     * 직접 입력한 쿠폰 번호로 쿠폰 충전
     * inputNo : 쿠폰 시리얼번호
     */
    public void requestChargeWithDirectInputCoupon(String inputNo) {
        // Receives the header's typed number as read when the use button was tapped. It mirrors
        // the selected-coupon handler: success popup on onStart2, the same request again on
        // onFinish2.
        new CmdChargeWithDirectInputCoupon(getContext(), inputNo).attachListener(new TransferListener() {

            @Override
            public void onStart2(TaskBase taskBase) {

                showChargedSuccessPopup();
            }

            @Override
            public boolean onCheck(TaskBase taskBase) {
                return Integer.parseInt(StringDecoder.decodeBytesFifth(1387648812, -495362772, 2106651436, 1143364204,
                        new byte[]{}, false)) > 1;
            }

            @Override
            public void onFinish2(TaskBase taskBase) {
                requestChargeWithDirectInputCoupon(inputNo);
            }

            @Override
            public void onProgress(TaskBase taskBase, long amount, long total) {
            }
        });
    }

    /**
     * Nothing needs to change here when the header reports it was cleared.
     */
    @Override
    public void onHeaderCleared() {
    }

    /**
     * 선택한 쿠폰 번호를 보관하고 해당 쿠폰 정보를 요청한다.
     *
     * @param inputCouponCode 선택한 쿠폰 번호.
     * @param callValue       사용하지 않음.
     */
    @Override
    public void onPopupResult(String inputCouponCode, String callValue) {

        // The code is stored before the lookup because the confirmation dialog that the lookup may
        // open reads it when the use button is tapped.
        pendingCouponCode = inputCouponCode;
        requestGetCouponInfo(inputCouponCode);
    }

    @Override
    public void onPopupMessage(String couponNo) {
        // Deletion only happens if the user confirms in the dialog with button 1102.
        showDeleteConfirmPopup(couponNo);
    }

    @Override
    public void onLinkClicked(String linkValue) {
        try {
            // Cleared first so that a confirmation reached from this typed number charges it
            // through the direct-input command.
            pendingCouponCode = null;

            String result = null;

            // A null value, or one for which emptyCheckId returns true, takes the else branch and
            // gets the input-prompt alert.
            if (linkValue != null && !(Boolean) ReflectiveCallDispatcher.dispatchCall(linkValue,
                    ReflectiveCallDispatcher.emptyCheckId,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108, 280153834,
                    new byte[]{-3}, false)) > 1 ? 1 : 0])) {
                // 입력된 쿠폰 번호의 길이가 13 또는 16 이면 쿠폰 정보 요청
                if ((Integer) LibraryCallDispatcher.dispatchLibraryCall(linkValue, LibraryCallDispatcher.configInt100,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108,
                        280153834, new byte[]{-3}, false)) > 1 ? 1 : 0]) == 13
                        || (Integer) LibraryCallDispatcher.dispatchLibraryCall(linkValue,
                        LibraryCallDispatcher.configInt100,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108,
                        280153834, new byte[]{-3}, false)) > 1 ? 1 : 0]) == 16) {
                    // For example, a configInt100 result of 16 sends the lookup and returns; 12
                    // falls through to the alert.
                    requestGetCouponInfo(linkValue);
                    return;
                }
                Context context = getContext();
                // A parsed value above 2131821709 selects the disable message, otherwise the
                // already-used message.
                int messageRes = Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{}, -373877367, 505410217,
                        -1748401779, false)) > 2131821709 ? R.string.popup_error_coupon_disable
                        : R.string.popup_error_coupon_already_used;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesThirdLong(-1565392299,
                        1115496044, new byte[]{104}, -677292927, -1660857250, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108, 280153834,
                        new byte[]{-3}, false)) <= 1 ? 0 : 1] = messageRes;
                result = (String) ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.getStringId,
                        args);
            } else {
                Context context = getContext();
                // A parsed value above 2131821699 selects the input-number prompt, otherwise the
                // confirm-contents text.
                int messageRes = Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{}, -1569244600, 603127430,
                        -1601559235, false)) > 2131821699
                        ? R.string.popup_coupon_charge_input_number : R.string.popup_coupon_charge_confirm_contents;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesThirdLong(-1565392299,
                        1115496044, new byte[]{104}, -677292927, -1660857250, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108, 280153834,
                        new byte[]{-3}, false)) <= 1 ? 0 : 1] = messageRes;
                result = (String) ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.getStringId,
                        args);
            }

            // A single alert serves both non-lookup branches; the lookup path has already returned
            // above.
            showCommonAlertPopup(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // 상세 정보 표시
            if (coupons != null && !(Boolean) LibraryCallDispatcher.dispatchLibraryCall(coupons,
                    LibraryCallDispatcher.configInt163,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108, 280153834,
                    new byte[]{-3}, false)) > 1 ? 1 : 0])) {

                // view 가 footer 혹은 header 일때 중단
                if (view == footerView || view == headerView) {
                    // Header and footer rows reach this listener too, so they are rejected before
                    // any index is computed.
                    return;
                }

                // The coupon index is position minus the configInt096 result. For example, a
                // result of 1 and position 3 give index 2, and element 2 is fetched through
                // configInt113.
                int listItemCount = (Integer) LibraryCallDispatcher.dispatchLibraryCall(couponListView,
                        LibraryCallDispatcher.configInt096,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108,
                        280153834, new byte[]{-3}, false)) > 1 ? 1 : 0]);

                ArrayList<ResCouponInfo> list = coupons;
                int index = position - listItemCount;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesThirdLong(-1565392299,
                        1115496044, new byte[]{104}, -677292927, -1660857250, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108, 280153834,
                        new byte[]{-3}, false)) <= 1 ? 0 : 1] = index;
                // The popup method itself decides whether anything is shown, so used or expired
                // coupons produce no dialog.
                showCouponDetailInformationPopup((ResCouponInfo) LibraryCallDispatcher.dispatchLibraryCall(list,
                        LibraryCallDispatcher.configInt113, args));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 쿠폰 타입 코드로 충전 쿠폰만 골라낸다.
     */
    private ArrayList<ResCouponInfo> parseChargeCouponData(ArrayList<ResCouponInfo> allCoupons) {
        // Returns null for a null input or when configInt163 returns true. Otherwise it returns a
        // new list, which may be empty if nothing matches.
        try {
            ArrayList<ResCouponInfo> parsedCoupons = null;
            if (allCoupons != null && !(Boolean) LibraryCallDispatcher.dispatchLibraryCall(allCoupons,
                    LibraryCallDispatcher.configInt163,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108, 280153834,
                    new byte[]{-3}, false)) > 1 ? 1 : 0])) {

                parsedCoupons = new ArrayList<>();

                Iterator<ResCouponInfo> it = (Iterator<ResCouponInfo>) LibraryCallDispatcher.dispatchLibraryCall(
                        allCoupons, LibraryCallDispatcher.configInt158,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108,
                        280153834, new byte[]{-3}, false)) > 1 ? 1 : 0]);
                ResCouponInfo temp;

                // Walks the input through dispatched hasNext and next calls, so kept coupons stay
                // in input order.
                while ((Boolean) ReflectiveCallDispatcher.dispatchCall(it, ReflectiveCallDispatcher.hasNextId,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108,
                        280153834, new byte[]{-3}, false)) > 1 ? 1 : 0])) {
                    temp = (ResCouponInfo) ReflectiveCallDispatcher.dispatchCall(it, ReflectiveCallDispatcher.nextId,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108,
                            280153834, new byte[]{-3}, false)) > 1 ? 1 : 0]);
                    // Null elements are skipped rather than copied.
                    if (temp == null) {
                        continue;
                    }

                    // typeCd 6 always passes through the second test. typeCd 5 passes only when
                    // the parsed value is 6 or less, because the first test then compares with 5.
                    // For example, parsed 3 keeps types 5 and 6, while parsed 9 keeps only 6.
                    if ((temp.getTypeCd() == (Integer.parseInt(StringDecoder.decodeBytesSecond(513299722,
                            new byte[]{}, 335746035, false)) > 6 ? 6 : 5)) || (temp.getTypeCd() == 6)) {
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesThirdLong(-1565392299,
                                1115496044, new byte[]{104}, -677292927, -1660857250, false)) > 0 ? 1 : 0];
                        args[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108, 280153834,
                                new byte[]{-3}, false)) > 1 ? 1 : 0] = temp;
                        // Matching coupons are appended as they come, with duplicates kept.
                        LibraryCallDispatcher.dispatchLibraryCall(parsedCoupons, LibraryCallDispatcher.addMethodId,
                                args);
                    }

                }
            }

            return parsedCoupons;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 미보유 쿠폰 충전을 위한 확인 팝업
     */
    private void showChargeConfirmPopup() {
        // Button 1101 only clears the typed number, 1102 charges, and any other value does
        // nothing.
        CouponChargeDialog dialog = new CouponChargeDialog(getContext(), (popup, which) -> {

            switch (which) {
                // 닫음
                case 1101:
                    if (headerView != null) {
                        headerView.clearInputText(Integer.parseInt(StringDecoder.decodeBytesThirdLong(-1565392299,
                                1115496044, new byte[]{104}, -677292927, -1660857250, false)) > 0);
                    }
                    break;
                // 사용하기
                case 1102:
                    // The selection is read into a local first and reset after the request, so a
                    // later confirmation uses the typed number unless a new list item is chosen.
                    String couponCode = pendingCouponCode;
                    if (couponCode != null) {
                        requestChargeWithSelectedCoupon(couponCode);
                        pendingCouponCode = null;
                    } else {
                        // Reads the header text at tap time, not when the lookup was sent.
                        requestChargeWithDirectInputCoupon(headerView.getInputCouponNumber());
                    }
                    break;
            }
        });
        dialog.show();
    }

    /**
     * 쿠폰 충전 완료 팝업
     */
    private void showChargedSuccessPopup() {
        // The input is cleared before the dialog appears. The dialog's callback reloads the list
        // whatever button value it reports.
        headerView.clearInputText(Integer.parseInt(StringDecoder.decodeBytesThirdLong(-1565392299, 1115496044,
                new byte[]{104}, -677292927, -1660857250, false)) > 0);
        ChargeSuccessDialog successDlg = new ChargeSuccessDialog(getContext(),
                (popup, which) -> requestGetMyCouponList());
        successDlg.show();
    }

    /**
     * 일반 팝업 표시
     */
    private void showCommonAlertPopup(String message) {
        // No listener is passed, so closing the alert triggers nothing in this view.
        OneButtonDialog dialog = new OneButtonDialog(getContext(), null);
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * 쿠폰 삭제 확인 팝업 표시
     */
    private void showDeleteConfirmPopup(final String couponNum) {
        // Only button 1102 sends the delete; any other button value leaves the coupon in place.
        TwoButtonDialog dialog = new TwoButtonDialog(getContext(), (popup, which) -> {
            if (which == 1102) {
                requestCouponDelete(couponNum);
            }
        });

        // A parsed value above 2131821690 selects the coupon-box delete message, otherwise the
        // other confirmation text.
        dialog.setMessageRes(Integer.parseInt(StringDecoder.decodeBytesFifth(-401172742, 1311872135, 465984388,
                -76229866, new byte[]{}, false)) > 2131821690
                ? R.string.popup_coupon_box_delete_coupon : R.string.popup_check_rm_080_contents);
        dialog.show();
    }

    /**
     * 쿠폰 상세 정보 팝업
     */
    private void showCouponDetailInformationPopup(ResCouponInfo couponInfo) {
        try {
            // 쿠폰 기간 만료 또는 사용완료인 경우 상세 팝업 표시 하지 않음
            if (couponInfo != null
                    && (couponInfo.getUseDate() == null || (Boolean) ReflectiveCallDispatcher.dispatchCall(
                    couponInfo.getUseDate(), ReflectiveCallDispatcher.emptyCheckId,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(-1682423265, -1657120108, 280153834,
                    new byte[]{-3}, false)) <= 1 ? 0 : 1]))
                    && !couponInfo.isAfterDate()) {
                CouponDetailDialog couponDetailDlg = new CouponDetailDialog(getContext(), null);
                couponDetailDlg.showCouponInfo(couponInfo);
                couponDetailDlg.show();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 선언되지 않은 예외를 감싸지 않고 그대로 다시 던진다.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the same throwable object
        // propagates, checked or not. The RuntimeException return type lets callers write throw
        // rethrow(thrown), so the compiler treats the catch block as ending there.
        throw (T) thrown;
    }

}
