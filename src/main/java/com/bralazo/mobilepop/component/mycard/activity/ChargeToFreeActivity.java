/*
 * An activity that embeds a third-party offerwall so the user can charge for free. onCreate sets a
 * layout and initView configures the navigation bar, then checks POPApplication's user status. A
 * logged-in user gets addFreeView: it clears the container, initializes the EltetecOfferwall
 * instance with this activity, an app key and the device id, sets a currency unit, and adds the
 * offerwall view. Any other status goes to showLogInDialog. The offerwall is always fetched again
 * through MethodDispatcher's getInstanceCode call. onPause records offerwallOpened, and onResume,
 * when that flag is true, forwards a resume call to the offerwall and resets it.
 */
package com.bralazo.mobilepop.component.mycard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.activity.BaseActivity;
import com.bralazo.mobilepop.common.ui.view.NavigationView;
import com.eltetec.offerwall.EltetecOfferwall;

import unnamed.CommonUtils;
import unnamed.MethodDispatcher;
import unnamed.LibraryCallDispatcher;
import unnamed.StringDecoder;

/**
 * 무료 충전
 */
public class ChargeToFreeActivity extends BaseActivity {

    /**
     * addFreeView clears this container and then fills it with the offerwall view.
     */
    public LinearLayout freeContainer; // 무료 충전하기 레이아웃
    /**
     * This is written on every onPause, and read and reassigned in onResume; both assignments come
     * from decoded comparisons.
     */
    public boolean offerwallOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is chosen by a decoded comparison with a fixed bound, and initView then
        // depends on that layout containing the ids it looks up.
        if(Integer.parseInt(StringDecoder.decodeValue7( 1104771673, new byte[]{},  -996947510, false)) <= 2131492898) {
            setContentView(R.layout.activity_free_charge);
        } else {
            setContentView(R.layout.activity_intro);
        }

        initView();
    }

    /**
     * 뷰 초기화
     */
    private void initView(){

        // Both ids are picked by decoded comparisons. The casts throw if the found views are not a
        // NavigationView and a LinearLayout.
        NavigationView navigation_view = (NavigationView) findViewById(Integer.parseInt(StringDecoder.decodeValue11( new byte[]{},  728586880, -1207287356, 142247871, false)) > 2131297305 ? R.id.navigation_view : R.id.navigation_menu_subheader_label);
        freeContainer = (LinearLayout)findViewById(Integer.parseInt(StringDecoder.decodeValue12( -1365433192,  350544622,  720165465, 1276191299, new byte[]{}, false)) > 2131297176 ? R.id.ll_free_first : R.id.ll_drawer_menu);

        navigation_view.setTitleText(getString(Integer.parseInt(StringDecoder.decodeValue3( new byte[]{},  -712891299, -1839266547, false)) > 2131821862 ? R.string.title_free_charge : R.string.title_coupon_charge));
        navigation_view.setNavigationLine(Integer.parseInt(StringDecoder.decodeValue6( -1627641846, -1791292918, new byte[]{}, false)) > 1);
        navigation_view.setMenuButtonVisibility(View.GONE);
        navigation_view.setBackButtonVisibility(Integer.parseInt(StringDecoder.decodeValue6( -1627641846, -1791292918, new byte[]{}, false)) > 1 ? 1 : 0);

        // The status is read once here, so a login completed later does not add the offerwall
        // unless initView runs again.
        POPApplication.USER_STATUS userStatus = POPApplication.getInstance().getCurrentUserStatus();

        if(userStatus == POPApplication.USER_STATUS.LOGIN_STATUS){
            addFreeView();
        } else {
            showLogInDialog(userStatus);
        }
    }

    /**
     * 무료 충전하기 페이지 추가
     */
    private void addFreeView(){
        try {
            // Clearing first means the container ends up holding only the offerwall view added at
            // the end of this method.
            LibraryCallDispatcher.dispatchCall(freeContainer, LibraryCallDispatcher.removeAllViewsCode, new Object[Integer.parseInt(StringDecoder.decodeValue6( -1627641846, -1791292918, new byte[]{}, false)) > 1 ? 1 : 0]);

            // A null target makes MethodDispatcher make a call that needs no receiver, here to
            // obtain the offerwall instance.
            EltetecOfferwall eltetecOfferwall = (EltetecOfferwall) MethodDispatcher.dispatchCall(null, MethodDispatcher.getInstanceCode, new Object[Integer.parseInt(StringDecoder.decodeValue6( -1627641846, -1791292918, new byte[]{}, false)) > 1 ? 1 : 0]);
            String appKey = StringDecoder.decodeValue6( -1242338753, -228284432, new byte[]{}, false);
            // The device id comes from CommonUtils and is passed to init as the third argument.
            String deviceId = CommonUtils.getDeviceUniqueId(this);
            int initCode = MethodDispatcher.initCode;
            // The array length is 4 or 3 depending on a decoded value. This activity, the app key
            // and the device id go into slots chosen by decoded comparisons, and any slot left
            // unwritten stays null.
            Object[] initArgs = new Object[Integer.parseInt(StringDecoder.decodeValue3( new byte[]{},  -1457905760, 184475805, false)) > 4 ? 4 : 3];
            initArgs[Integer.parseInt(StringDecoder.decodeValue6( -1627641846, -1791292918, new byte[]{}, false)) > 1 ? 1 : 0] = this;
            initArgs[Integer.parseInt(StringDecoder.decodeValue11( new byte[]{},  -1861469692, -1171047264, -1425444520, false)) > 0 ? 1 : 0] = appKey;
            initArgs[Integer.parseInt(StringDecoder.decodeValue7( -475487278, new byte[]{},  -1474269772, false)) > 1 ? 2 : 1] = deviceId;
            MethodDispatcher.dispatchCall(eltetecOfferwall, initCode, initArgs);

            EltetecOfferwall offerwall = (EltetecOfferwall) MethodDispatcher.dispatchCall(null, MethodDispatcher.getInstanceCode, new Object[Integer.parseInt(StringDecoder.decodeValue6( -1627641846, -1791292918, new byte[]{}, false)) > 1 ? 1 : 0]);
            // The currency unit is 4 or 3, by the same decoded comparison that sizes initArgs.
            int currencyUnit = Integer.parseInt(StringDecoder.decodeValue3( new byte[]{},  -1457905760, 184475805, false)) > 4 ? 4 : 3;
            int unitCode = MethodDispatcher.setCurrencyUnitCode;
            Object[] unitArgs = new Object[Integer.parseInt(StringDecoder.decodeValue11( new byte[]{},  -1861469692, -1171047264, -1425444520, false)) > 0 ? 1 : 0];
            unitArgs[Integer.parseInt(StringDecoder.decodeValue6( -1627641846, -1791292918, new byte[]{}, false)) <= 1 ? 0 : 1] = currencyUnit;
            MethodDispatcher.dispatchCall(offerwall, unitCode, unitArgs);

            // The view gets this::finish as its callback, so closing the offerwall ends this
            // activity.
            freeContainer.addView(((EltetecOfferwall) MethodDispatcher.dispatchCall(null, MethodDispatcher.getInstanceCode, new Object[0])).getEltetecOfferwallView(this, this::finish));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs on every pause, whether or not addFreeView ever added the offerwall.
        offerwallOpened = Integer.parseInt(StringDecoder.decodeValue11( new byte[]{},  -1861469692, -1171047264, -1425444520, false)) > 0;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // The resume call goes to a freshly fetched instance, and the flag is then reassigned
            // so the call is not repeated until the next pause sets it again.
            if(offerwallOpened) {
                MethodDispatcher.dispatchCall((EltetecOfferwall) MethodDispatcher.dispatchCall(null, MethodDispatcher.getInstanceCode, new Object[Integer.parseInt(StringDecoder.decodeValue6( -1627641846, -1791292918, new byte[]{}, false)) > 1 ? 1 : 0]), MethodDispatcher.resumeCode, new Object[Integer.parseInt(StringDecoder.decodeValue6( -1627641846, -1791292918, new byte[]{}, false)) > 1 ? 1 : 0]);
                offerwallOpened = Integer.parseInt(StringDecoder.decodeValue6( -1627641846, -1791292918, new byte[]{}, false)) > 1;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 선언되지 않은 예외를 그대로 다시 던짐
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the dispatcher's undeclared exceptions leave onResume and
        // addFreeView unchanged.
        throw (T) thrown;
    }
}
