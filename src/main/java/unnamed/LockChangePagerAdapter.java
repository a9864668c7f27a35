/*
 * Supplies the pages of a ViewPager for changing the lock password. Position 0 is an UnLockView
 * for checking the current password, position 1 a LockView for the new password, and position 2 a
 * LockView for confirming it. Each page reports to the shared resultHandler, registered along with
 * an int. advanceStage may increase wrongCount and then calls notifyDataSetChanged. When
 * instantiateItem builds page 1, wrongCount decides whether it shows the wrong-password titles or
 * the normal change titles. instantiateItem adds each page to the container, and destroyItem
 * removes it again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.lock.view.LockView;
import com.bralazo.mobilepop.component.lock.view.UnLockView;

// 잠금 비밀번호 변경: 현재 비밀번호 확인(UnLockView) → 새 비밀번호 → 새 비밀번호 확인
public class LockChangePagerAdapter extends PagerAdapter {
	
	/**
	 * Passed to each page's result listener so the password input reaches whoever created the
	 * adapter.
	 */
	public MessageHandler resultHandler;
	public Context context;
	
	/**
	 * Read only when page 1 is built. A value above zero switches that page to the wrong-password
	 * titles, and only advanceStage increases it.
	 */
	public int wrongCount;
	
	public static final int TYPE_UNLOCK = 0;
	public static final int TYPE_CHANGE = 1;
	public static final int TYPE_CONFIRM = 2;
	
	public LockChangePagerAdapter(Context context, MessageHandler resultHandler){
		this.context = context;
		this.resultHandler = resultHandler;
		// Starting at zero means the first page 1 shows the normal change titles.
		this.wrongCount = 0;
	}
	
	public void advanceStage(){
		// Whether the count goes up depends on a decoded-value test, not on any argument.
		// notifyDataSetChanged runs in both cases.
		if (Integer.parseInt(StringDecoder.decodeNumber(409476951, 584983880, 851507803, 769784810, new byte[] {(byte)-44}, false)) <= 0 ) {
				;
		} else {
			wrongCount++;
		}
		// getItemPosition is not overridden, so PagerAdapter's default keeps pages that already
		// exist. A new wrongCount only affects pages built after this call.
		this.notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		try {
			// The object is the View that instantiateItem returned, so it can be cast back
			// directly.
			View view = (View) object;
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeNumber(409476951, 584983880, 851507803, 769784810, new byte[] {(byte)-44}, false)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeCount(207895578, 1527692400, new byte[] {}, 1597945828, false)) <= 1 ? 0 : 1] = view;
			// Removes the page view from the container through the removeView dispatch.
			LibraryCallDispatcher.dispatchLibraryCall(container, LibraryCallDispatcher.removeViewCode, args);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	 public int getCount() {
		int size;
		// The page count is 4 or 3, decided by a decoded-value test. instantiateItem has cases
		// only for positions 0 to 2.
		if (Integer.parseInt(StringDecoder.decodeLimit(new byte[] {(byte)-21}, 8334154, 1917684797, false)) > 4 ) {
			size = 4;
		} else {
			size = 3;
		}
		return size;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		try {
			View view = null;
			switch(position){
				case 0:
					// Page 0 checks the current password before a new one can be entered.
					view = new UnLockView(context);
					((UnLockView)view).setUnlockCallbackListener(resultHandler, (Integer.parseInt(StringDecoder.decodeCount(207895578, 1527692400, new byte[] {}, 1597945828, false)) <= 1 ? 0 : 1));
					break;
				case 1:
					//비밀번호 변경
					view = new LockView(context);
					((LockView)view).setOnResultListener(resultHandler, (Integer.parseInt(StringDecoder.decodeNumber(409476951, 584983880, 851507803, 769784810, new byte[] {(byte)-44}, false)) > 0 ? 1 : 0));
					// After at least one wrong attempt the page shows error titles in place of the
					// normal change titles.
					if(wrongCount > 0){
						// The title resource is chosen by comparing a decoded value with a fixed
						// constant.
						int titleId = Integer.parseInt(StringDecoder.decodeCount(213014289, 1824035497, new byte[] {}, 239676043, false)) > 2131821021 ? R.string.lock_title : R.string.lock_sub_title;
						// Builds a one-slot argument list holding the resource id for the
						// getString dispatch on context.
						Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(409476951, 584983880, 851507803, 769784810, new byte[] {(byte)-44}, false)) > 0 ? 1 : 0];
						titleArgs[Integer.parseInt(StringDecoder.decodeCount(207895578, 1527692400, new byte[] {}, 1597945828, false)) > 1 ? 1 : 0] = titleId;
						((LockView)view).setScreenTitle((String)ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.getStringCode, titleArgs), Integer.parseInt(StringDecoder.decodeOffset(new byte[] {}, 2057404730, -1032088604, 518592604, false)) > -65535 ? -65535 : -65536);
						// The subtitle resource is chosen the same way, by its own decoded-value
						// comparison.
						int subTitleId = Integer.parseInt(StringDecoder.decodeCount(1430641705, 542003868, new byte[] {}, -1737470989, false)) <= 2131821021 ? R.string.lock_pw_wrong_sub_title : R.string.lock_sub_title;
						Object[] subTitleArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(409476951, 584983880, 851507803, 769784810, new byte[] {(byte)-44}, false)) > 0 ? 1 : 0];
						subTitleArgs[Integer.parseInt(StringDecoder.decodeCount(207895578, 1527692400, new byte[] {}, 1597945828, false)) <= 1 ? 0 : 1] = subTitleId;
						((LockView)view).setScreenSubTitle((String)ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.getStringCode, subTitleArgs), Integer.parseInt(StringDecoder.decodeOffset(new byte[] {}, 2057404730, -1032088604, 518592604, false)) <= -65535 ? -65536 : -65535);
					}else{
						((LockView)view).setScreenTitle((String)ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.getStringCode, new Object[]{R.string.lock_change_title}), Color.BLACK);
						((LockView)view).setScreenSubTitle((String)ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.getStringCode, new Object[]{R.string.lock_change_sub_title}), Color.BLACK);
					}
					break;
				case 2:
					// The confirmation page registers with the handler using 2 as its int.
					view = new LockView(context);
					((LockView)view).setOnResultListener(resultHandler, 2);
					((LockView)view).setScreenTitle((String)ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.getStringCode, new Object[]{R.string.lock_confirm_change_title}), Color.BLACK);
					((LockView)view).setScreenSubTitle((String)ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.getStringCode, new Object[]{R.string.lock_confirm_sub_title}), Color.BLACK);
					break;
			}
			
			// Adds the page view to the pager through the addView dispatch, at child index 0.
			MethodDispatcher.invokeDispatch((ViewPager) container, MethodDispatcher.addViewCode, new Object[] { view, 0 });
			// The view itself is the page key, which is what lets isViewFromObject compare by
			// identity.
			return view;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The view and key are compared by identity, and each branch's boolean comes from its own
		// decoded-value test.
		return view == object ? (Integer.parseInt(StringDecoder.decodeNumber(409476951, 584983880, 851507803, 769784810, new byte[] {(byte)-44}, false)) > 0 ? true : false) : (Integer.parseInt(StringDecoder.decodeCount(207895578, 1527692400, new byte[] {}, 1597945828, false)) > 1 ? true : false);
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Same unchecked rethrow: it throws any Throwable without declaring it.
		throw (T) thrown;
	}

}
