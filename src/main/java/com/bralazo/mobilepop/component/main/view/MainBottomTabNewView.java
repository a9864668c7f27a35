/*
 * Builds a five-button bottom tab bar, each button with a count badge, and turns taps into
 * category codes for a host listener. The constructor inflates the layout, finds the badges and
 * buttons and registers this view as every button's click handler. checkBottomTabSeletedImage
 * folds a category code into one of five tab codes, and setBottomTabSeletedImage then resets the
 * button states, marks the matching tab and shows the bar; codes outside the ranges hide the bar.
 * onClick checks the user's status from POPApplication and either shows a OneButtonDialog or
 * forwards a code through changeFragment to the TabListener. updateBadges refreshes badge text and
 * visibility from BadgeCounter.
 */
package com.bralazo.mobilepop.component.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.R;

import java.util.Locale;

import unnamed.BadgeCounter;
import unnamed.ClickThrottle;
import unnamed.OneButtonDialog;
import unnamed.ReflectionInvoker;
import unnamed.StringResolver;
import unnamed.TabListener;
import unnamed.TextViewInvoker;

public class MainBottomTabNewView extends LinearLayout implements View.OnClickListener {
    /**
     * Receives tab selections. It stays null until setEventListener or a direct assignment sets
     * it, and while it is null every click that reaches changeFragment is dropped without any
     * error.
     */
    public TabListener listener = null;

    // 메인 버튼용 배지
    public TextView couponBadge, eventBadge, mycardBadge, financeBadge, moreBadge;

    /**
     * These five buttons share one click handler, so onClick tells them apart only by the view id
     * it reads back from the tapped view.
     */
    public Button couponButton;
    public Button eventButton;//이벤트
    public Button mycardButton;//마이카드
    public Button financeButton;//금융
    public Button moreButton;//전체

    /**
     * Code-only constructor. It passes a null AttributeSet so the layout setup lives only in the
     * two-argument constructor.
     */
    public MainBottomTabNewView(Context context) {
        this(context, null);
    }

    public MainBottomTabNewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating must come first: findViewById searches this view's children, so without the
        // inflate every field would be null and the setOnClickListener calls below would throw a
        // NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom_tab_new, this);
        // 배지 TextView들 찾기
        couponBadge = findViewById(R.id.tv_bottom_tab_coupon_badge);
        eventBadge = findViewById(R.id.tv_bottom_tab_event_badge);
        mycardBadge = findViewById(R.id.tv_bottom_tab_mycard_badge);
        financeBadge = findViewById(R.id.tv_bottom_tab_finance_badge);
        moreBadge = findViewById(R.id.tv_bottom_tab_more_badge);

        // 그 다음 버튼들 찾기
        couponButton = findViewById(R.id.bt_bottom_tab_coupon);
        eventButton = findViewById(R.id.bt_bottom_tab_event);
        mycardButton = findViewById(R.id.bt_bottom_tab_mycard);
        financeButton = findViewById(R.id.bt_bottom_tab_finance);
        moreButton = findViewById(R.id.bt_bottom_tab_more);

        // 마지막으로 리스너 설정
        couponButton.setOnClickListener(this);
        eventButton.setOnClickListener(this);
        mycardButton.setOnClickListener(this);
        financeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

    }

    //선택된 하단탭의 이미지 변경
    private void setBottomTabSeletedImage(int CategoryCode) {
        // Clears the selection on all five buttons, then marks the one for CategoryCode. Each
        // button's state is set through the method ReflectionInvoker calls BUTTON_STATE_METHOD.
        // The coupon, event and mycard values come from comparing a number parsed from
        // StringResolver, and moreButton is given false directly.
        try {
            Button button = couponButton;
            boolean defaultState = true;
            Boolean selectedState = true;
            boolean couponState = Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809,
                    -1678991232, 1391315629, new byte[]{66}, false)) > 1;
            int couponMethod = ReflectionInvoker.BUTTON_STATE_METHOD;
            // The argument array's length, 0 or 1, and the slot filled on the next statement, 0 or
            // 1, both depend on resolved integers. The two results must agree, or the store goes
            // outside the array.
            Object[] couponArgs = new Object[Integer.parseInt(StringResolver.decodeBytesThenFourInts(new byte[]{},
                    422250623, -2127407250, 694121337, 1274584505, false)) > 0 ? 1 : 0];
            couponArgs[Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809, -1678991232,
                    1391315629, new byte[]{66}, false)) > 1 ? 1 : 0] = couponState;
            ReflectionInvoker.invoke(button, couponMethod, couponArgs);
            Button eventButtonRef = eventButton;
            boolean eventState = Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809,
                    -1678991232, 1391315629, new byte[]{66}, false)) > 1;
            int eventMethod = ReflectionInvoker.BUTTON_STATE_METHOD;
            Object[] eventArgs = new Object[Integer.parseInt(StringResolver.decodeBytesThenFourInts(new byte[]{},
                    422250623, -2127407250, 694121337, 1274584505, false)) > 0 ? 1 : 0];
            eventArgs[Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809, -1678991232,
                    1391315629, new byte[]{66}, false)) > 1 ? 1 : 0] = eventState;
            ReflectionInvoker.invoke(eventButtonRef, eventMethod, eventArgs);
            Button mycardButtonRef = mycardButton;
            boolean mycardState = Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809,
                    -1678991232, 1391315629, new byte[]{66}, false)) > 1;
            int mycardMethod = ReflectionInvoker.BUTTON_STATE_METHOD;
            Object[] mycardArgs = new Object[Integer.parseInt(StringResolver.decodeBytesThenFourInts(new byte[]{},
                    422250623, -2127407250, 694121337, 1274584505, false)) > 0 ? 1 : 0];
            mycardArgs[Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809, -1678991232,
                    1391315629, new byte[]{66}, false)) > 1 ? 1 : 0] = mycardState;
            ReflectionInvoker.invoke(mycardButtonRef, mycardMethod, mycardArgs);
            Button financeButtonRef = financeButton;
            // If the resolved number is at most 1, finance gets false. Otherwise it gets
            // defaultState, which is true.
            boolean financeState = Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809,
                    -1678991232, 1391315629, new byte[]{66}, false)) <= 1 ? false : defaultState;
            ReflectionInvoker.invoke(financeButtonRef, ReflectionInvoker.BUTTON_STATE_METHOD, new Object[]{financeState});
            ReflectionInvoker.invoke(moreButton, ReflectionInvoker.BUTTON_STATE_METHOD, new Object[]{false});

            // Only the five exact tab codes produced by checkBottomTabSeletedImage match a case.
            // Each case makes the bar VISIBLE again, undoing an earlier GONE, and sets the chosen
            // button's state to selectedState. Any other code leaves the bar's visibility
            // unchanged.
            switch (CategoryCode) {
                case 11001:
                    setVisibility(View.VISIBLE);
                    ReflectionInvoker.invoke(couponButton, ReflectionInvoker.BUTTON_STATE_METHOD,
                            new Object[]{selectedState});
                    break;
                case 12000://이벤트
                    setVisibility(View.VISIBLE);
                    ReflectionInvoker.invoke(eventButton, ReflectionInvoker.BUTTON_STATE_METHOD,
                            new Object[]{selectedState});
                    break;
                case 13000://마이카드
                    setVisibility(View.VISIBLE);
                    ReflectionInvoker.invoke(mycardButton, ReflectionInvoker.BUTTON_STATE_METHOD,
                            new Object[]{selectedState});
                    break;
                case 14003://금융사
                    setVisibility(View.VISIBLE);
                    ReflectionInvoker.invoke(financeButton, ReflectionInvoker.BUTTON_STATE_METHOD,
                            new Object[]{selectedState});
                    break;
                case 15000:
                    setVisibility(View.VISIBLE);
                    ReflectionInvoker.invoke(moreButton, ReflectionInvoker.BUTTON_STATE_METHOD,
                            new Object[]{selectedState});
                    break;
            }
        } catch (Throwable thrown) {
            // Hands every failure from the reflective calls to rethrow, so checked exceptions
            // leave this void method without a throws clause.
            throw rethrow(thrown);
        }
    }

    //화면 변경 메서드
    private void changeFragment(int type) {
        // The field is copied to a local first, so the null check and the call use the same
        // reference even if the field is reassigned in between.
        TabListener tabListener = listener;
        if (tabListener != null) {
            tabListener.selectTab(type);
        }
    }

    //버튼 id 값에 따라 화면을 전환
    @Override
    public void onClick(View view) {
        try {
            // If the ClickThrottle singleton refuses this view, the tap is ignored before any user
            // status is read or any dialog is shown.
            if (!ClickThrottle.getInstance().allowClick(view)) {
                return;
            }

            POPApplication.USER_STATUS UserStatus = POPApplication.getInstance().getCurrentUserStatus();
            String error_message;
            // The tapped view's id is read through VIEW_ID_METHOD. The argument array's length, 0
            // or 1, comes from a resolved integer, and the result is unboxed to int.
            int which = (Integer) ReflectionInvoker.invoke(view, ReflectionInvoker.VIEW_ID_METHOD,
                    new Object[Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809,
                            -1678991232, 1391315629, new byte[]{66}, false)) > 1 ? 1 : 0]);
            int couponBound = Integer.parseInt(StringResolver.decodeThreeIntsBytesInt(-979771102, -315168510,
                    -1708871800, new byte[]{}, 1485012424, false));
            // The id matched here is the event or the coupon button, chosen by comparing a
            // resolved number with 2131296696. Matching it gates on login state before anything is
            // forwarded.
            if (which == (couponBound > 2131296696 ? R.id.bt_bottom_tab_event : R.id.bt_bottom_tab_coupon)) {
                //비로그인 세션 또는 미가입자로 로그인 하지 않은 경우
                if (UserStatus == POPApplication.USER_STATUS.LOGOUT_STATUS) {
                    Context context = getContext();
                    // Which of the two login-prompt strings is used depends on a resolved number
                    // compared with 2131821696. The text itself is fetched through
                    // GET_STRING_METHOD on the context.
                    int messageRes = Integer.parseInt(StringResolver.decodeIntBytesTwoInts(2080190527, new byte[]{},
                            -1778707948, 1361623882, false)) <= 2131821696 ? R.string.popup_need_login
                            : R.string.popup_need_login_shoppinghub;
                    Object[] args = new Object[Integer.parseInt(StringResolver.decodeBytesThenFourInts(new byte[]{},
                            422250623, -2127407250, 694121337, 1274584505, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809,
                            -1678991232, 1391315629, new byte[]{66}, false)) <= 1 ? 0 : 1] = messageRes;
                    error_message = (String) ReflectionInvoker.invoke(context, ReflectionInvoker.GET_STRING_METHOD, args);
                } else if (UserStatus == POPApplication.USER_STATUS.GUEST_STATUS) {
                    Context context = getContext();
                    int messageRes = Integer.parseInt(StringResolver.decodeBytesThenTwoInts(new byte[]{},
                            -1890266353, -1136345351, false)) <= 2131821698 ? R.string.popup_need_sign_up
                            : R.string.popup_need_sign_up_o;
                    Object[] args = new Object[Integer.parseInt(StringResolver.decodeBytesThenFourInts(new byte[]{},
                            422250623, -2127407250, 694121337, 1274584505, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809,
                            -1678991232, 1391315629, new byte[]{66}, false)) <= 1 ? 0 : 1] = messageRes;
                    error_message = (String) ReflectionInvoker.invoke(context, ReflectionInvoker.GET_STRING_METHOD, args);
                } else {
                    // Any status other than logged-out or guest forwards 11004 and returns. The
                    // NONMEMBERS_STATUS comparison returns on both outcomes, so the popup below is
                    // reached only from the two branches above.
                    POPApplication.USER_STATUS nonMemberStatus = POPApplication.USER_STATUS.NONMEMBERS_STATUS;
                    changeFragment(11004);
                    if (UserStatus == nonMemberStatus) {
                        return;
                    }
                    return;
                }

                // error_message is always assigned here, because the only path that does not set
                // it has already returned.
                showCommonAlertPopup(error_message);
                return;
            }

            int categoryCode;

            // Compares the id with the finance or the event button depending on a resolved number.
            // A match maps to event category 12000.
            if (which == (Integer.parseInt(StringResolver.decodeIntBytesTwoInts(834049517, new byte[]{},
                    -367756364, -77526048, false)) > 2131296697 ? R.id.bt_bottom_tab_finance
                    : R.id.bt_bottom_tab_event)) {
                categoryCode = 12000;
            } else if (which == (Integer.parseInt(StringResolver.decodeTwoIntsBytesInt(-397320731, -626306174,
                    new byte[]{}, -888687323, false)) > 2131296698 ? R.id.bt_bottom_tab_mycard
                    : R.id.bt_bottom_tab_more)) {
                // Reached when the id equals the mycard or the more button, chosen by the
                // preceding resolved comparison against 2131296698.
                categoryCode = 13000;
            } else if (which == R.id.bt_bottom_tab_finance) {
                // Finance needs LOGIN_STATUS. Any other status shows the string resource that the
                // status itself supplies through getMessageRes, and nothing is forwarded.
                if (UserStatus != POPApplication.USER_STATUS.LOGIN_STATUS) {
                    showCommonAlertPopup((String) ReflectionInvoker.invoke(getContext(),
                            ReflectionInvoker.GET_STRING_METHOD, new Object[]{UserStatus.getMessageRes()}));
                    return;
                }
                categoryCode = 14003;
            } else if (which == R.id.bt_bottom_tab_more) {
                categoryCode = 15000;
            } else {
                // An id that matches no branch does nothing, so no code is sent to the listener.
                return;
            }

            // The listener gets the category code (12000, 13000, 14003 or 15000) rather than the
            // view id.
            changeFragment(categoryCode);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Folds a full category code into the code of the tab that owns it. For example, 14050 falls
     * in 14003–14099 and selects finance, 11004 (the code onClick forwards) falls in 11001–11999
     * and selects coupon, while 14500 or 10000 match no range and hide the bar.
     */
    public void checkBottomTabSeletedImage(int CategoryCode) {

        //해당 범위의 카테고리는 하단탭을 보이게 함
        //아닌경우엔 하단탭을 GONE 시킴

        if (CategoryCode >= 11001 &&
                CategoryCode < 12000) {

            setBottomTabSeletedImage(11001);
        } else if (CategoryCode >= 12000 &&
                CategoryCode < 13000) {
            setBottomTabSeletedImage(12000);
        } else if (CategoryCode >= 13000 &&
                CategoryCode < 14003) {
            // The upper bound is 14003, not 14000, so codes from 14000 to 14002 still select the
            // mycard tab.
            setBottomTabSeletedImage(13000);
        } else if (CategoryCode >= 14003 &&
                CategoryCode < 14100) {

            setBottomTabSeletedImage(14003);
        } else if (CategoryCode >= 15000) {

            // This range has no upper bound, so any code of 15000 or more selects the more tab.
            setBottomTabSeletedImage(15000);
        } else {
            // GONE rather than INVISIBLE, so the bar gives up its layout space while a category
            // outside the ranges is showing.
            setVisibility(View.GONE);
        }

    }

    /**
     * Shows body in a one-button dialog on this view's context. It is used for the login, sign-up
     * and finance-access messages in onClick.
     */
    private void showCommonAlertPopup(String body) {

        // A second argument of null is passed to OneButtonDialog, and nothing here reacts when the
        // button is pressed.
        OneButtonDialog commonAlertPopup = new OneButtonDialog(getContext(), null);
        commonAlertPopup.setMessage(body);

        commonAlertPopup.show();
    }

    // ===== 하단탭 배지 갱신 =====
    public void updateBadges() {
        try {
            // Each badge below follows the same steps: read a count from this singleton under a
            // resolved key, format it with Locale.KOREA and a resolved format string, set the
            // text, then set the visibility from the count.
            BadgeCounter bc = BadgeCounter.getInstance();

            int couponCount = bc.getCount(StringResolver.decodeBytesThenFourInts(new byte[]{}, -419067415, 367007955,
                    -766611782, -1864776149, false));
            TextView couponView = couponBadge;
            Locale couponLocale = Locale.KOREA;
            String couponFormat = StringResolver.decodeBytesThenFourInts(new byte[]{}, 1486299197, -503570614,
                    301907073, 2097817455, false);
            // The coupon path builds its reflective argument arrays piece by piece. The array
            // sizes and the slot indexes come from resolved integers, and the other four badges
            // pass the same kind of values as inline arrays.
            Object[] formatArgs = new Object[Integer.parseInt(StringResolver.decodeBytesThenFourInts(new byte[]{85},
                    422250623, -2127407250, 694121337, 1274584505, false)) > 0 ? 1 : 0];
            int formatArgIndex = Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809,
                    -1678991232, 1391315629, new byte[]{66}, false)) > 1 ? 1 : 0;
            Object[] valueArgs = new Object[Integer.parseInt(StringResolver.decodeBytesThenFourInts(new byte[]{},
                    422250623, -2127407250, 694121337, 1274584505, false)) > 0 ? 1 : 0];
            valueArgs[Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809, -1678991232,
                    1391315629, new byte[]{66}, false)) > 1 ? 1 : 0] = couponCount;
            formatArgs[formatArgIndex] = (Integer) ReflectionInvoker.invoke(null, ReflectionInvoker.INTEGER_VALUE_METHOD,
                    valueArgs);
            // Holds locale, format and argument array in that order. The length, 4 or 3, and each
            // slot index come from resolved comparisons.
            Object[] formatCallArgs = new Object[Integer.parseInt(StringResolver.decodeBytesThenFourInts(new byte[]{},
                    1563568545, 1659378886, 1435655136, 1579453656, false)) > 4 ? 4 : 3];
            formatCallArgs[Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809,
                    -1678991232, 1391315629, new byte[]{66}, false)) > 1 ? 1 : 0] = couponLocale;
            formatCallArgs[Integer.parseInt(StringResolver.decodeBytesThenFourInts(new byte[]{}, 422250623,
                    -2127407250, 694121337, 1274584505, false)) > 0 ? 1 : 0] = couponFormat;
            formatCallArgs[Integer.parseInt(StringResolver.decodeIntBytesInt(2112716852, new byte[]{}, -42132864,
                    false)) > 1 ? 2 : 1] = formatArgs;
            String couponText = (String) ReflectionInvoker.invoke(null, ReflectionInvoker.STRING_FORMAT_METHOD,
                    formatCallArgs);
            Object[] textArgs = new Object[Integer.parseInt(StringResolver.decodeBytesThenFourInts(new byte[]{},
                    422250623, -2127407250, 694121337, 1274584505, false)) > 0 ? 1 : 0];
            textArgs[Integer.parseInt(StringResolver.decodeFourIntsThenBytes(-1162945001, -1111837809, -1678991232,
                    1391315629, new byte[]{66}, false)) > 1 ? 1 : 0] = couponText;
            ReflectionInvoker.invoke(couponView, ReflectionInvoker.SET_TEXT_METHOD, textArgs);
            // Counts of zero or less make the badge INVISIBLE, not GONE, so it keeps its place in
            // the layout. Its text is still updated to the formatted count.
            TextViewInvoker.invoke(couponBadge, TextViewInvoker.VISIBILITY_METHOD,
                    new Object[]{couponCount > 0 ? View.VISIBLE : View.INVISIBLE});

            // For the event badge, the raw int count is boxed straight into the format arguments
            // instead of passing through INTEGER_VALUE_METHOD as in the coupon and card paths.
            int eventCount = bc.getCount(StringResolver.decodeIntBytesThreeInts(-1313947783, new byte[]{}, 1480128846,
                    -997951210, 737807644, false));
            ReflectionInvoker.invoke(eventBadge, ReflectionInvoker.SET_TEXT_METHOD, new Object[]{ReflectionInvoker.invoke(null,
                    ReflectionInvoker.STRING_FORMAT_METHOD, new Object[]{Locale.KOREA, StringResolver.decodeBytesThenFourInts(new byte[]{},
                    1486299197, -503570614, 301907073, 2097817455, false), new Object[]{eventCount}})});
            TextViewInvoker.invoke(eventBadge, TextViewInvoker.VISIBILITY_METHOD,
                    new Object[]{eventCount > 0 ? View.VISIBLE : View.INVISIBLE});

            int cardCount = bc.getCount(StringResolver.decodeIntBytesInt(-1048287091, new byte[]{}, 253790089, false));
            String cardFormat = StringResolver.decodeBytesThenFourInts(new byte[]{}, 1486299197, -503570614,
                    301907073, 2097817455, false);
            // The count is boxed through INTEGER_VALUE_METHOD before formatting, the same as in
            // the coupon path.
            Integer cardValue = (Integer) ReflectionInvoker.invoke(null, ReflectionInvoker.INTEGER_VALUE_METHOD,
                    new Object[]{cardCount});
            String cardText = (String) ReflectionInvoker.invoke(null, ReflectionInvoker.STRING_FORMAT_METHOD,
                    new Object[]{Locale.KOREA, cardFormat, new Object[]{cardValue}});
            ReflectionInvoker.invoke(mycardBadge, ReflectionInvoker.SET_TEXT_METHOD, new Object[]{cardText});
            TextViewInvoker.invoke(mycardBadge, TextViewInvoker.VISIBILITY_METHOD,
                    new Object[]{cardCount > 0 ? View.VISIBLE : View.INVISIBLE});

            int financeCount = bc.getCount(StringResolver.decodeBytesThenThreeInts(new byte[]{}, -273597005,
                    1336405393, -9428051, false));
            String financeFormat = StringResolver.decodeBytesThenFourInts(new byte[]{}, 1486299197, -503570614,
                    301907073, 2097817455, false);
            Integer financeValue = (Integer) ReflectionInvoker.invoke(null, ReflectionInvoker.INTEGER_VALUE_METHOD,
                    new Object[]{financeCount});
            String financeText = (String) ReflectionInvoker.invoke(null, ReflectionInvoker.STRING_FORMAT_METHOD,
                    new Object[]{Locale.KOREA, financeFormat, new Object[]{financeValue}});
            ReflectionInvoker.invoke(financeBadge, ReflectionInvoker.SET_TEXT_METHOD, new Object[]{financeText});
            TextViewInvoker.invoke(financeBadge, TextViewInvoker.VISIBILITY_METHOD,
                    new Object[]{financeCount > 0 ? View.VISIBLE : View.INVISIBLE});

            int moreCount = bc.getCount(StringResolver.decodeTwoIntsBytesInt(-454493422, -1048766052, new byte[]{},
                    1922267089, false));

            ReflectionInvoker.invoke(moreBadge, ReflectionInvoker.SET_TEXT_METHOD, new Object[]{ReflectionInvoker.invoke(null,
                    ReflectionInvoker.STRING_FORMAT_METHOD, new Object[]{Locale.KOREA, StringResolver.decodeBytesThenFourInts(new byte[]{},
                    1486299197, -503570614, 301907073, 2097817455, false), new Object[]{moreCount}})});
            // The test is written as <= 0, but it matches the > 0 tests above, so a badge shows
            // only when its count is positive.
            TextViewInvoker.invoke(moreBadge, TextViewInvoker.VISIBILITY_METHOD,
                    new Object[]{moreCount <= 0 ? View.INVISIBLE : View.VISIBLE});
        } catch (Throwable thrown) {
            // Any failure from BadgeCounter or the reflective calls is rethrown unchecked, so a
            // badge that fails partway can be left with its text and visibility out of step.
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes later clicks reach no one.
     */
    public void setEventListener(TabListener listener) {
        this.listener = listener;
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is erased, so the
        // original Throwable, checked or not, is thrown unchanged. The RuntimeException return
        // type only lets callers write throw rethrow(...) so the compiler sees that the method
        // ends there.
        throw (T) thrown;
    }

}
