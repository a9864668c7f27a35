/*
 * Builds a new screen fragment for an integer navigation id, sets its navigation type to 100 or
 * 200, and configures tabs, listeners or data from the optional pair argument, depending on the
 * id. createFragment builds at most one fragment per call. After the switch, a LabelPair argument
 * is attached to whichever fragment was built. normalizeNavigationId folds alias ids onto a base
 * id: 13401–13403 become 13000 and 12001 becomes 12000. Any throwable raised while building is
 * rethrown unchanged through sneakyThrow, so callers see the original exception type without a
 * throws clause.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCouponInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResEvent;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment.LabelPair;
import com.bralazo.mobilepop.component.couponbox.fragment.CouponBoxFragment;
import com.bralazo.mobilepop.component.couponbox.fragment.CouponDetailFragment;
import com.bralazo.mobilepop.component.couponbox.view.ReceiveCouponTabView;
import com.bralazo.mobilepop.component.event.fragment.EventFragment;
import com.bralazo.mobilepop.component.hotdeal_gift.fragment.ShoppingMainFragment;
import com.bralazo.mobilepop.component.more.fragment.ExternalChargeFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreCardChangeFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreCashReceiptsFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreFAQListFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreNotiListFragment;
import com.bralazo.mobilepop.component.more.fragment.MorePaymentGuideFragment;
import com.bralazo.mobilepop.component.more.fragment.MorePrivacyFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreTermsFragment;
import com.bralazo.mobilepop.component.more.fragment.SettingCardNumberFragment;
import com.bralazo.mobilepop.component.more.fragment.SettingInfoFragment;
import com.bralazo.mobilepop.component.more.fragment.SettingInfoResetFragment;
import com.bralazo.mobilepop.component.more.fragment.SettingLockFragment;
import com.bralazo.mobilepop.component.more.fragment.SettingLogoutFragment;
import com.bralazo.mobilepop.component.more.fragment.SettingMainFragment;
import com.bralazo.mobilepop.component.more.fragment.SettingRetireFragment;
import com.bralazo.mobilepop.component.more.fragment.SettingVersionInfoFragment;
import com.bralazo.mobilepop.component.mycard.fragment.ChangePointFragment;
import com.bralazo.mobilepop.component.mycard.fragment.CommonWebFragment;
import com.bralazo.mobilepop.component.mycard.fragment.DeliveryMainFragment;
import com.bralazo.mobilepop.component.mycard.fragment.FinanceFragment;
import com.bralazo.mobilepop.component.mycard.fragment.MembershipGSPointRenewalFragment;
import com.bralazo.mobilepop.component.mycard.fragment.MyCardUsedHistoryFragment;
import com.bralazo.mobilepop.component.mycard.fragment.MyCardMainFragment;
import com.bralazo.mobilepop.component.mycard.fragment.MyCardShoppingHubShopFragment;
import com.bralazo.mobilepop.component.mycard.fragment.PresentBalanceMainFragment;
import com.bralazo.mobilepop.component.mycard.fragment.RemittanceFragment;
import com.bralazo.mobilepop.component.mycard.view.PresentHistoryTabView;

/**
 * 등록된 Fragment를 생성하는 Factory Class
 */
public class FragmentFactory {
 
	/**
	 * Fragment 생성
	 * @param n Navigation Enum Id
	 * @param pairArg	Pair Argument
	 * @param l 공통 리스너 
	 * @return Fragment 생성하여 반환
	 */
	public Fragment createFragment(int n, Object pairArg, CommonFragmentEventListener l) {
		// The whole body sits in one try, so any throwable, checked or unchecked, reaches
		// sneakyThrow.
		try {
		// Stays null for any id the switch does not list, so such ids return null; 12001, for
		// example, is normalized elsewhere but has no case here.
		BaseFragment fragment = null;
		// pairArg is read only by the cases that need it. The other cases ignore it until the
		// LabelPair step after the switch.
		switch (n) {
			// Coupon 
			case 11001 :
				// 11001 opens the coupon box on its recommend tab, with no sub tab set.
				fragment = new CouponBoxFragment();
				fragment.setNavigationType(100);
				((CouponBoxFragment)fragment).setTabViewType(CouponBoxFragment.COUPONBOX_TAB.RECOMMEND_COUPON_TAB);
				break;

			case 11004 :
				// 11004 and 11005 both open the receive tab and differ only in the sub tab:
				// discount for 11004, charge for 11005.
				fragment = new CouponBoxFragment();
				fragment.setNavigationType(100);
				((CouponBoxFragment)fragment).setTabViewType(CouponBoxFragment.COUPONBOX_TAB.RECEIVE_COUPON_TAB);
				((CouponBoxFragment)fragment).setSubviewType(ReceiveCouponTabView.COUPONBOX_SUB_TAB.DISCOUNT_COUPON_TAB);
				break;

			case 11005 :
				fragment = new CouponBoxFragment();
				fragment.setNavigationType(100);
				((CouponBoxFragment)fragment).setTabViewType(CouponBoxFragment.COUPONBOX_TAB.RECEIVE_COUPON_TAB);
				((CouponBoxFragment)fragment).setSubviewType(ReceiveCouponTabView.COUPONBOX_SUB_TAB.CHARGE_COUPON_TAB);
				break;

			case 11002 :
			case 11003 :
				// 11002 and 11003 share one fragment, and the raw id n is passed as the tab type.
				// Coupon info is set only when pairArg is a ResCouponInfo; any other value,
				// including null, leaves it unset.
				fragment = new CouponDetailFragment();
				((CouponDetailFragment)fragment).setTabType(n);
				if(pairArg instanceof ResCouponInfo) {
					((CouponDetailFragment)fragment).setCouponInfo((ResCouponInfo) pairArg);
				}
				fragment.setNavigationType(200);
				break;
			// MyCard
			case 13000 :
			case 13401 :
			case 13402 :
			case 13403 :
				// Four ids open the same main card screen. Listener l is handed over here and for
				// 15009 only.
				fragment = new MyCardMainFragment();
				fragment.setNavigationType(100);
				((MyCardMainFragment)fragment).setCommonFragmentEventListener(l);
				
				// These ids replace the pair argument with a dispatched flag value
				if(n == 13401 || n == 13402) {
					// For 13401 and 13402, pairArg is discarded and replaced by the Integer the
					// dispatcher returns for the argument 1004. The array length is 1 when a
					// decoded string parses to a positive number, else 0. The slot written is 1
					// when another parses above 1, else 0.
					Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(new byte[]{}, 2047194034, 696424630, false)) > 0 ? 1 : 0];
					args[Integer.parseInt(StringDecoder.decodeFourKeysTrailing(1772458582, 797151278, 1888344682, -1358393691, new byte[]{9}, false)) > 1 ? 1 : 0] = 1004;
					pairArg = (Integer)ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.reflectiveCode, args);
				}
				else if(n == 13403) { 
					// Same replacement as above, but 13403 dispatches with 1005.
					Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(new byte[]{}, 2047194034, 696424630, false)) > 0 ? 1 : 0];
					args[Integer.parseInt(StringDecoder.decodeFourKeysTrailing(1772458582, 797151278, 1888344682, -1358393691, new byte[]{9}, false)) > 1 ? 1 : 0] = 1005;
					pairArg = (Integer)ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.reflectiveCode, args);
				}

				// For 13000 an Integer pairArg is used as given. The other three ids reach here
				// with their dispatched Integer. A non-Integer pairArg leaves the payment popup
				// flag unset.
				if(pairArg instanceof Integer) { 
					((MyCardMainFragment)fragment).setShowPaymentPopupFlag((Integer) CallDispatcher.dispatch((Integer) pairArg, CallDispatcher.integerValueCode, new Object[Integer.parseInt(StringDecoder.decodeFourKeysTrailing(1772458582, 797151278, 1888344682, -1358393691, new byte[]{9}, false)) <= 1 ? 0 : 1]));
				}

				break;
			case 14003 :
				fragment = new FinanceFragment();
				fragment.setNavigationType(100);
				break;
			case 13018 : // 배송 페이지
				// 13018 needs no argument and always gets navigation type 200.
				fragment = new DeliveryMainFragment(); 
                fragment.setNavigationType(200);
                break;
			case 13015 :
				fragment = new MyCardUsedHistoryFragment();
				fragment.setNavigationType(200);
				break;
			case 13020 :
				fragment = new ChangePointFragment();
				fragment.setNavigationType(200);
				break;
			case 13016 :
				fragment = new ExternalChargeFragment();
				fragment.setNavigationType(200);
				break;
			case 13019 :
				fragment = new CommonWebFragment();
				// pairArg is cast without a type check, so for 13019 it must be a Bundle or null;
				// any other type throws ClassCastException, which sneakyThrow rethrows.
				fragment.setArguments((Bundle) pairArg);
				fragment.setNavigationType(200);
				break;
			// Present
			case 13200 :
			case 13201 :
				// 13200 and 13201 both open the send tab. 13202 opens the history tab, and 13203
				// opens the history tab with its send sub tab preselected.
				fragment = new PresentBalanceMainFragment();
				((PresentBalanceMainFragment)fragment).setCurrentTabType(PresentBalanceMainFragment.PRESENT_TAB_TYPE.TYPE_SEND);
				fragment.setNavigationType(200);
				break;
			case 13202 :
				fragment = new PresentBalanceMainFragment();
				((PresentBalanceMainFragment)fragment).setCurrentTabType(PresentBalanceMainFragment.PRESENT_TAB_TYPE.TYPE_HISTORY);
				fragment.setNavigationType(200);
				break;
			case 13203 :
				fragment = new PresentBalanceMainFragment();
				((PresentBalanceMainFragment)fragment).setCurrentTabType(PresentBalanceMainFragment.PRESENT_TAB_TYPE.TYPE_HISTORY);
				((PresentBalanceMainFragment)fragment).setHistoryTabType(PresentHistoryTabView.PRESENT_HISTORY_TAB_TYPE.TYPE_SEND);
				fragment.setNavigationType(200);
				break;
				
			// Membership 
			case 14002 :
			case 15013 :
				// The tab type is set only when pairArg is non-null, and then it must be an
				// Integer or the cast throws. A null pairArg leaves the fragment's default tab.
				fragment = new MembershipGSPointRenewalFragment();
				if(pairArg != null) {
					((MembershipGSPointRenewalFragment)fragment).setTabType((Integer) CallDispatcher.dispatch((Integer) pairArg, CallDispatcher.integerValueCode, new Object[Integer.parseInt(StringDecoder.decodeFourKeysTrailing(1772458582, 797151278, 1888344682, -1358393691, new byte[]{9}, false)) <= 1 ? 0 : 1]));
				}
				fragment.setNavigationType(200);
				break;
				
			// Shopping - Hot Deal & Gift Card
			case 14100:
				// Each shopping id builds the same fragment and differs only in the decoded path
				// that DeepLinkManager turns into the detail URL.
				fragment = new ShoppingMainFragment();
				((ShoppingMainFragment)fragment).setShowDetailUrl(DeepLinkManager.getInstance().buildUrl(StringDecoder.decodeThreeKeys(new byte[]{}, -1296839072, 584857862, 76020640, false)));
				fragment.setNavigationType(100);
				break;
			case 14101:
				fragment = new ShoppingMainFragment();
				((ShoppingMainFragment)fragment).setShowDetailUrl(DeepLinkManager.getInstance().buildUrl(StringDecoder.decodeThreeKeysInterleaved(300095744, -2112858472, new byte[]{}, -1986812322, false)));
				fragment.setNavigationType(100);
				break;
			case 14102:
				fragment = new ShoppingMainFragment();
				((ShoppingMainFragment)fragment).setShowDetailUrl(DeepLinkManager.getInstance().buildUrl(StringDecoder.decodeTwoKeys(new byte[]{}, -1575644790, 1334950782, false)));
				fragment.setNavigationType(100);
				break;
				
			// 14141 and 14301 share one decoded path and so open the same detail URL.
			case 14141:
			case 14301:
				fragment = new ShoppingMainFragment();
				((ShoppingMainFragment)fragment).setShowDetailUrl(DeepLinkManager.getInstance().buildUrl(StringDecoder.decodeFourKeysInterleaved(912164387, new byte[]{}, -214799266, 457160926, 590778288, false)));
				fragment.setNavigationType(100);
				break;
				
			case 14142:
				fragment = new ShoppingMainFragment();
				((ShoppingMainFragment)fragment).setShowDetailUrl(DeepLinkManager.getInstance().buildUrl(StringDecoder.decodeThreeKeysInterleaved(1671595415, -1515395161, new byte[]{}, -1621621990, false)));
				fragment.setNavigationType(100);
				break;
				
			case 14401:
				// 14401 uses a different fragment from the other shopping ids and gets navigation
				// type 200 instead of 100.
				fragment = new MyCardShoppingHubShopFragment();
				fragment.setNavigationType(200);
				 
				// A String pairArg is used directly as the shop URL. A Bundle is read through the
				// dispatcher under a decoded key. Any other type, including null, leaves the URL
				// unset.
				if(pairArg instanceof String) {
					((MyCardShoppingHubShopFragment)fragment).setShopUrl((String)pairArg);
				} else if (pairArg instanceof Bundle) { // shop url is read from the bundle by a decoded key
					String key = StringDecoder.decodeThreeKeys(new byte[]{}, -1026584583, -1900842690, 604494226, false);
					Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(new byte[]{}, 2047194034, 696424630, false)) > 0 ? 1 : 0];
					args[Integer.parseInt(StringDecoder.decodeFourKeysTrailing(1772458582, 797151278, 1888344682, -1358393691, new byte[]{9}, false)) <= 1 ? 0 : 1] = key;
					((MyCardShoppingHubShopFragment)fragment).setShopUrl( (String)DispatcherConstants.invokeDispatch((Bundle) pairArg, DispatcherConstants.dispatchCode185, args));
				}
				
				break;
				
			case 14402:
				// Same pattern as the other shopping ids, with its own decoded path.
				fragment = new ShoppingMainFragment();
				((ShoppingMainFragment)fragment).setShowDetailUrl(DeepLinkManager.getInstance().buildUrl(StringDecoder.decodeFourKeysSplit(871784159, -2087501818, new byte[]{}, -983409834, 880088451, false)));
				fragment.setNavigationType(100);
				break; 
				
			// Event 
			case 12000 :
				// The three instanceof checks are independent, so the fragment receives whichever
				// setter matches pairArg's type. Null or any other type leaves it with no detail,
				// banner or bundle info.
				fragment = new EventFragment();
				if(pairArg instanceof Constants) {
					((EventFragment)fragment).setShowDetailEventInfo((Constants) pairArg);
				}
				if(pairArg instanceof ResEvent) {
					((EventFragment)fragment).setEventBannerInfo((ResEvent)pairArg);
				}
				if(pairArg instanceof Bundle) {
					((EventFragment)fragment).setDetailInfo((Bundle)pairArg);
				}
				fragment.setNavigationType(100);
				break;
				
			// More  
			case 15000 :
				fragment = new MoreFragment();
				fragment.setNavigationType(100);
				break;
			case 15001 :
				fragment = new SettingMainFragment();
				fragment.setNavigationType(200);
				break;
			case 15002 :
				fragment = new SettingLockFragment();
				fragment.setNavigationType(200);
				break; 
			case 15003 :
				fragment = new SettingInfoFragment();
				fragment.setNavigationType(200);
				break;
			case 15009 :
				fragment = new SettingInfoResetFragment();
				fragment.setNavigationType(200);
				((SettingInfoResetFragment)fragment).setCommonFragmentEventListener(l);
				break;
			case 15017 :
				fragment = new SettingCardNumberFragment();
				fragment.setNavigationType(200);
				break;
			case 15010 :
				fragment = new MoreCardChangeFragment();
				fragment.setNavigationType(200);
				break;
			case 15011:
		    {
			     // The braces only open a local scope; the case behaves like its neighbours.
			     fragment = new MoreCashReceiptsFragment();
			     fragment.setNavigationType(200);
			     break;
		    } 
			case 15018 :
				fragment = new RemittanceFragment();
				fragment.setNavigationType(200);
				break;
			case 15015 :
				fragment = new SettingVersionInfoFragment();
				fragment.setNavigationType(200);
				break;
			case 15019 :
				fragment = new SettingRetireFragment();
				fragment.setNavigationType(200);
				break;
			case 15012 :
				fragment = new SettingLogoutFragment();
				fragment.setNavigationType(200);
				break;
			case 15016 :
				fragment = new MorePaymentGuideFragment();
				fragment.setNavigationType(200);
				break;
				
			case 15007 :
				fragment = new MoreNotiListFragment();
				// Detail info is set only for a Constants argument; otherwise the list opens
				// without one.
				if(pairArg instanceof Constants) {
					((MoreNotiListFragment)fragment).setShowDetailNotiListInfo((Constants) pairArg);
				}
				fragment.setNavigationType(200);  
				break;
			case 15008 :
				fragment = new MoreFAQListFragment();
				fragment.setNavigationType(200);
				break;

			case 15014: 
				fragment = new MoreTermsFragment();
				fragment.setNavigationType(200);
				break; 
			case 15020:
				fragment = new MorePrivacyFragment();
				fragment.setNavigationType(200);
				break;
		}

		// Label Pair 
		if(fragment != null) {
			// Runs after every case, so a LabelPair pairArg becomes the label info on top of the
			// case's own setup. For 13401–13403, pairArg was already replaced by an Integer, so no
			// label is attached.
			if(pairArg instanceof LabelPair) {
				fragment.labelInfo = (LabelPair) pairArg; 
			}
		}
		
		// Returns null when n matched no case.
		return fragment;
		} catch (Throwable thrown) {
			// sneakyThrow always throws, so the throw keyword here only satisfies the compiler's
			// return check.
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * NavigationID 정규화 처리
	 * @param n Navigation Id
	 * @return Navigation Id 변환 반환
     */
	public int normalizeNavigationId(int n) {
		// Folds ids that share a screen onto one value, e.g. 13402 becomes 13000 and 12001 becomes
		// 12000. Every other id comes back unchanged.
		switch (n) {
			case 13000 :
			case 13401 :
			case 13402 :
			case 13403 :
				n = 13000;
				break;
				
			case 12000 :
			case 12001 :
				n = 12000;
				break;
			default :
				break;
		}
		return n;
	} 

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates as is. The
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
