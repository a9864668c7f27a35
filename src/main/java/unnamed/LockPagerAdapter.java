/*
 * Supplies the pages of a ViewPager for a lock screen, each page a LockView built in
 * instantiateItem and registered with the shared MessageHandler together with its page position.
 * The page count, the title and subtitle resources, their colors, and the argument arrays handed
 * to the dispatchers are chosen by comparing numbers parsed from StringDecoder output against
 * fixed thresholds. failCount is the only mutable state: incrementFailCount changes it and
 * notifies the pager, and instantiateItem reads it to choose the texts for the enter page. Page
 * views are attached and removed through LibraryCallDispatcher, and text is fetched through
 * ReflectiveCallDispatcher.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.lock.view.LockView;

public class LockPagerAdapter extends PagerAdapter {
    /**
     * Positions of the two page kinds that instantiateItem handles; any other position gets a
     * LockView with no title or subtitle set, because the switch has no default branch.
     */
    public static final int PAGE_ENTER = 0;
    public static final int PAGE_CONFIRM = 1;
    public final Context context;
    public final MessageHandler handler;
    /**
     * Starts at zero; any value above zero makes instantiateItem build the enter page from the
     * first branch instead of the plain lock texts.
     */
    public int failCount;

    public LockPagerAdapter(Context context, MessageHandler handler) {
        this.context = context;
        this.handler = handler;
        this.failCount = 0;
    }

    public void incrementFailCount() {
        // Adds one or zero depending on a decoded comparison, then tells the pager that the
        // adapter data changed.
        failCount += Integer.parseInt(StringDecoder.decodeSize(new byte[] {}, -1311071822, -477582128, -25188395, 1566353481, false)) <= 0 ? 0 : 1;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            View v = (View) object;
            // The argument array's length and the slot that receives the page view are both set by
            // decoded comparisons; the array then goes to the dispatcher's removal call on the
            // container.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeSize(new byte[] {}, -1311071822, -477582128, -25188395, 1566353481, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeIndex(-810691873, 2018730367, new byte[] {-0x22}, false)) > 1 ? 1 : 0] = v;
            LibraryCallDispatcher.dispatchLibraryCall(container, LibraryCallDispatcher.REMOVE_VIEW_METHOD, args);
        } catch (Throwable e) {
            // Any failure from the dispatcher propagates unchanged as an unchecked throw.
            throw sneakyThrow(e);
        }
    }

    @Override
    public int getCount() {
        // The page count is either 2 or 1, chosen by a decoded comparison.
        return Integer.parseInt(StringDecoder.decodeOffset(1797144646, -1395189363, -263996073, 1127851192, new byte[] {}, false)) > 1 ? 2 : 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // Each call builds a fresh LockView, so a page recreated after a data change starts
            // from a new view.
            LockView v = new LockView(context);
            v.setOnResultListener(handler, position);

            switch (position) {
                case PAGE_ENTER:
                    if (failCount > 0) {
                        // Each resource id is chosen between two strings by comparing a decoded
                        // number with a threshold, and is then placed in an argument array for the
                        // string lookup through ReflectiveCallDispatcher.
                        int titleRes = Integer.parseInt(StringDecoder.decodeSize(new byte[] {}, -500061619, -1228858446, 768899719, -1785220046, false)) > 2131821023 ? R.string.logout_desc : R.string.lock_title;
                        Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(new byte[] {}, -1311071822, -477582128, -25188395, 1566353481, false)) > 0 ? 1 : 0];
                        titleArgs[Integer.parseInt(StringDecoder.decodeIndex(-810691873, 2018730367, new byte[] {-0x22}, false)) > 1 ? 1 : 0] = titleRes;
                        // The color is -65535 or -65536, depending on a decoded comparison.
                        v.setScreenTitle((String) ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.GET_STRING_RESOURCE_METHOD, titleArgs), Integer.parseInt(StringDecoder.decodeLimit(new byte[] {}, -897958461, -1967349386, -113047300, false)) > -65535 ? -65535 : -65536);
                        int subTitleRes = Integer.parseInt(StringDecoder.decodeOffset(621173093, 898564866, 444169092, -1091961790, new byte[] {}, false)) > 2131821019 ? R.string.lock_pw_wrong_sub_title : R.string.lock_pw_wrong_remain_sub_title;
                        Object[] subTitleArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(new byte[] {}, -1311071822, -477582128, -25188395, 1566353481, false)) > 0 ? 1 : 0];
                        subTitleArgs[Integer.parseInt(StringDecoder.decodeIndex(-810691873, 2018730367, new byte[] {-0x22}, false)) <= 1 ? 0 : 1] = subTitleRes;
                        v.setScreenSubTitle((String) ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.GET_STRING_RESOURCE_METHOD, subTitleArgs), Integer.parseInt(StringDecoder.decodeLimit(new byte[] {}, -897958461, -1967349386, -113047300, false)) <= -65535 ? -65536 : -65535);
                    } else {
                        int titleRes = Integer.parseInt(StringDecoder.decodeSize(new byte[] {}, -500061619, -1228858446, 768899719, -1785220046, false)) > 2131821023 ? R.string.logout_desc : R.string.lock_title;
                        Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(new byte[] {}, -1311071822, -477582128, -25188395, 1566353481, false)) <= 0 ? 0 : 1];
                        // Writes slot 0 directly, so this relies on the decoded comparison above
                        // giving the array a length of 1.
                        titleArgs[0] = titleRes;
                        // Without failures, the title and subtitle use the same fixed color value.
                        v.setScreenTitle((String) ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.GET_STRING_RESOURCE_METHOD, titleArgs), -16777216);
                        v.setScreenSubTitle((String) ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.GET_STRING_RESOURCE_METHOD, new Object[] { R.string.lock_sub_title }), -16777216);
                    }
                    break;

                case PAGE_CONFIRM:
                    // The confirm page always shows its own fixed title and subtitle resources.
                    v.setScreenTitle((String) ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.GET_STRING_RESOURCE_METHOD, new Object[] { R.string.lock_confirm_title }), -16777216);
                    v.setScreenSubTitle((String) ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.GET_STRING_RESOURCE_METHOD, new Object[] { R.string.lock_confirm_sub_title }), -16777216);
                    break;
            }

            // Inserts the view at index 0 of the container and returns it as the page key, which
            // isViewFromObject later compares by identity.
            LibraryCallDispatcher.dispatchLibraryCall(container, LibraryCallDispatcher.ADD_VIEW_METHOD, new Object[] { v, 0 });
            return v;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity match returns the result of one decoded comparison and a mismatch returns
        // another, so the answer in both cases depends on the decoded values.
        return view == object ? (Integer.parseInt(StringDecoder.decodeSize(new byte[] {}, -1311071822, -477582128, -25188395, 1566353481, false)) > 0) : (Integer.parseInt(StringDecoder.decodeIndex(-810691873, 2018730367, new byte[] {-0x22}, false)) > 1);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is rethrown as it is, and the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
