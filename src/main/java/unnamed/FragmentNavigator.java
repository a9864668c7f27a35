/*
 * Navigates between Android fragments through one shared navigator instance. showFragment adds a
 * fragment on top of a container's content and records a back-stack entry. switchFragment builds a
 * fragment through the factory and replaces the container's content, unless the visible fragment's
 * class already covers the new one. The two pop methods unwind the back stack. Framework and
 * library calls go through ApiCallDispatcher and ReflectiveCallDispatcher, selected by named
 * constants. currentIndex is updated by showFragment, by popBackStackToTag, and by any switch that
 * gets past its class check.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bralazo.mobilepop.R;

import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;

public class FragmentNavigator {

    /**
     * Created lazily by getInstance. Because it is public and non-final, other code can also
     * assign it directly.
     */
    public static FragmentNavigator instance;
    /**
     * Starts at -1 until an index is set. setCurrentIndex accepts any int without checking its
     * range.
     */
    public int currentIndex = -1;
    /**
     * switchFragment uses this to build fragments and to normalize ids. When it is null,
     * switchFragment does nothing at all.
     */
    public FragmentFactory fragmentFactory;

    /**
     * Each construction creates its own factory, so a navigator made with new does not share the
     * singleton's factory.
     */
    public FragmentNavigator(){
        fragmentFactory = new FragmentFactory();
    }

    public static FragmentNavigator getInstance() {
        // The null check and the creation both happen under a lock on the class object, so
        // concurrent first calls still create only one instance.
        synchronized (FragmentNavigator.class) {
            if (instance == null) {
                instance = new FragmentNavigator();
            }
        }
        return instance;
    }


    @SneakyThrows
    public void showFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, int index, String tag) {

        if (fragmentManager == null || fragment == null) {
            return;
        }
        // In each call here, the length of every argument array and the slot each value goes into
        // are picked by comparing a decoded number with a fixed threshold. Any new argument must
        // follow the same layout that the matching dispatcher call reads.
        FragmentTransaction ft = (FragmentTransaction) ApiCallDispatcher.dispatch(fragmentManager, ApiCallDispatcher.BEGIN_TRANSACTION, new Object[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0]);

        Object[] tagArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberWide(-1771245918,615486439,-1442233721,794270908,new byte[]{-69},false))>0 ? 1 : 0];
        tagArgs[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0] = index;
        // The fragment's own tag comes from a GET_STRING dispatch on index. The tag parameter is
        // used only as the back-stack entry name.
        String fragmentTag = (String) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.GET_STRING, tagArgs);

        Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberBytesSecond(25564882,new byte[]{19},1950040163,180023824,1150079751,false))>2 ? 3 : 2];
        addArgs[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0] = containerId;
        addArgs[Integer.parseInt(StringDecoder.decodeNumberWide(-1771245918,615486439,-1442233721,794270908,new byte[]{-69},false))>0 ? 1 : 0] = fragment;
        addArgs[Integer.parseInt(StringDecoder.decodeNumberBytesFirst(new byte[]{-125},-101843050,385861390,187938436,false))<=1 ? 1 : 2] = fragmentTag;
        // The add call receives the container id, the fragment and the fragment tag. Each goes
        // into a slot chosen by the comparisons above.
        ApiCallDispatcher.dispatch(ft, ApiCallDispatcher.ADD, addArgs);

        Object[] backStackArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberWide(-1771245918,615486439,-1442233721,794270908,new byte[]{-69},false))>0 ? 1 : 0];
        backStackArgs[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0] = tag;
        ApiCallDispatcher.dispatch(ft, ApiCallDispatcher.ADD_TO_BACK_STACK, backStackArgs);

        // Uses a plain commit, unlike switchFragment. The Android framework throws
        // IllegalStateException if a plain commit runs after the activity has saved its state.
        ApiCallDispatcher.dispatch(ft, ApiCallDispatcher.COMMIT, new Object[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))<=1 ? 0 : 1]);

        // Reached only if every dispatch above returned normally. A thrown exception leaves the
        // old index in place.
        setCurrentIndex(index);
    }

    /**
     * Pops the back stack to the entry at a position chosen by a decoded comparison, passing that
     * entry's id and a flag value chosen the same way. An empty back stack does nothing. Any
     * exception, including one from a null manager, is logged and not rethrown. currentIndex is
     * left as it was.
     */
    public void popBackStackOnce(FragmentManager fragmentManager) {
        try {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0).getId(), Integer.parseInt(StringDecoder.decodeNumberWide(-1771245918,615486439,-1442233721,794270908,new byte[]{-69},false))<=0 ? 0 : 1);
            }
        } catch (Exception e) {
            CallerLogger.logException(e);
        }
    }

    /**
     * Pops by the entry name equal to the decimal text of tag, so 42 matches an entry named "42".
     * popBackStack only schedules the pop and does not report whether a name matched. currentIndex
     * therefore becomes tag even when no such entry exists, but only when the stack is non-empty.
     */
    public void popBackStackToTag(FragmentManager fragmentManager, int tag) {
        try {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack(String.valueOf(tag), Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))<=1 ? 0 : 1);
                setCurrentIndex(tag);
            }
        } catch (Exception e) {
            CallerLogger.logException(e);
        }
    }

    @SneakyThrows
    public Fragment findVisibleFragment(FragmentManager fragmentManager) {
        // Fragments are examined in the order the manager's list returns them. The first non-null
        // fragment that reports itself visible wins, and null is returned when none does.
        List<Fragment> fragments = (List<Fragment>) ApiCallDispatcher.dispatch(fragmentManager, ApiCallDispatcher.GET_FRAGMENTS, new Object[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0]);

        Iterator<Fragment> iterator = (Iterator<Fragment>) ReflectiveCallDispatcher.dispatchCall(fragments, ReflectiveCallDispatcher.ITERATOR, new Object[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0]);

        while ((Boolean) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.HAS_NEXT, new Object[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0])) {
            Fragment fragment = (Fragment) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.NEXT, new Object[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0]);
            if (fragment != null && (Boolean) ApiCallDispatcher.dispatch(fragment, ApiCallDispatcher.IS_VISIBLE, new Object[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0])) {
                return fragment;
            }
        }
        return null;
    }

    //จัดการสับ fag
    @SneakyThrows
    public void switchFragment(FragmentManager fragmentManager, int containerId, int fragmentIndex, Object param, CommonFragmentEventListener fragArgs) {

            // The factory builds the fragment from fragmentIndex, param and the listener. The
            // visible fragment is looked up before any transaction starts, so the check below
            // compares against what is showing now.
            if (fragmentFactory != null) {

                Fragment fragment = fragmentFactory.createFragment(fragmentIndex, param, fragArgs);

                Fragment visibleFragment = findVisibleFragment(fragmentManager);

                if (visibleFragment != null && fragment != null) {
                    Class<?> currentFragmentClass = (Class<?>) ReflectiveCallDispatcher.dispatchCall(visibleFragment, ReflectiveCallDispatcher.GET_CLASS, new Object[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0]);
                    Class<?> newFragmentClass = (Class<?>) ReflectiveCallDispatcher.dispatchCall(fragment, ReflectiveCallDispatcher.GET_CLASS, new Object[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0]);

                    Object[] classArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberWide(-1771245918,615486439,-1442233721,794270908,new byte[]{-69},false))>0 ? 1 : 0];
                    classArgs[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0] = newFragmentClass;
                    // isAssignableFrom is true when the new fragment's class equals the visible
                    // one's class or is a subclass of it. For example, with class A visible and a
                    // new A requested, the method returns here: no transaction runs and
                    // currentIndex keeps its previous value.
                    if ((Boolean) ApiCallDispatcher.dispatch(currentFragmentClass, ApiCallDispatcher.IS_ASSIGNABLE_FROM, classArgs)) {
                        return;
                    }
                }

                // Stores the raw fragmentIndex. The tags below use the normalized id, so
                // getCurrentIndex may differ from the id that names the fragment.
                setCurrentIndex(fragmentIndex);

                // The normalized id is used for the fragment tag, for the back-stack name, and for
                // the animation check.
                int curIndex = fragmentFactory.normalizeNavigationId(fragmentIndex);

                FragmentTransaction fragmentTransaction = (FragmentTransaction) ApiCallDispatcher.dispatch(fragmentManager, ApiCallDispatcher.BEGIN_TRANSACTION, new Object[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0]);

                Object[] tagArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberWide(-1771245918,615486439,-1442233721,794270908,new byte[]{-69},false))>0 ? 1 : 0];
                tagArgs[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0] = curIndex;
                String tag = (String) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.GET_STRING, tagArgs);

                Object[] firstTagArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberWide(-1771245918,615486439,-1442233721,794270908,new byte[]{-69},false))>0 ? 1 : 0];
                firstTagArgs[Integer.parseInt(StringDecoder.decodeNumber(1705214713,-544068258,46083097,new byte[]{25},false))>1 ? 1 : 0] = 13015;
                // The ids compared against are converted with the same GET_STRING dispatch. The
                // check therefore compares strings rather than the ints themselves.
                String firstAnimatedTag = (String) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.GET_STRING, firstTagArgs);

                Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberWide(-1771245918,615486439,-1442233721,794270908,new byte[]{-69},false))<=0 ? 0 : 1];
                equalsArgs[0] = firstAnimatedTag;

                //ใส่แอนิเมชันเลื่อนสำหรับหน้าเหล่านี้
                if ((Boolean) ReflectiveCallDispatcher.dispatchCall(tag, ReflectiveCallDispatcher.EQUALS, equalsArgs) ||
                        (Boolean) ReflectiveCallDispatcher.dispatchCallSpread((String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex), ReflectiveCallDispatcher.EQUALS, (String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, 13016)) ||
                        (Boolean) ReflectiveCallDispatcher.dispatchCallSpread((String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex), ReflectiveCallDispatcher.EQUALS, (String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, 13200)) ||
                        (Boolean) ReflectiveCallDispatcher.dispatchCallSpread((String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex), ReflectiveCallDispatcher.EQUALS, (String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, 15001)) ||
                        (Boolean) ReflectiveCallDispatcher.dispatchCallSpread((String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex), ReflectiveCallDispatcher.EQUALS, (String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, 15010)) ||
                        (Boolean) ReflectiveCallDispatcher.dispatchCallSpread((String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex), ReflectiveCallDispatcher.EQUALS, (String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, 15013)) ||
                        (Boolean) ReflectiveCallDispatcher.dispatchCallSpread((String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex), ReflectiveCallDispatcher.EQUALS, (String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, 15020)) ||
                        (Boolean) ReflectiveCallDispatcher.dispatchCallSpread((String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex), ReflectiveCallDispatcher.EQUALS, (String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, 15014)) ||
                        (Boolean) ReflectiveCallDispatcher.dispatchCallSpread((String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex), ReflectiveCallDispatcher.EQUALS, (String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, 15008)) ||
                        (Boolean) ReflectiveCallDispatcher.dispatchCallSpread((String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex), ReflectiveCallDispatcher.EQUALS, (String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, 15007)) ||
                        (Boolean) ReflectiveCallDispatcher.dispatchCallSpread((String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex), ReflectiveCallDispatcher.EQUALS, (String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, 15011))
                ) {

                    // The arguments follow setCustomAnimations(enter, exit, popEnter, popExit). A
                    // 0 means no animation for the outgoing fragment or the pop-enter. The call
                    // must come before replace, because animations apply only to operations added
                    // after them.
                    ApiCallDispatcher.dispatch(fragmentTransaction, ApiCallDispatcher.SET_CUSTOM_ANIMATIONS, R.anim.anim_horizontal_translate_in, 0, 0, R.anim.anim_horizontal_translate_out);
                }

                // replace removes whatever fragments the container holds and adds the new one. Its
                // tag is the string for curIndex, fetched again rather than reused from tag.
                ApiCallDispatcher.dispatch(fragmentTransaction, ApiCallDispatcher.REPLACE, containerId, fragment, ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex));

                // The back-stack entry gets that same string as its name. A name-based
                // popBackStack with that string can then reach this entry.
                ApiCallDispatcher.dispatch(fragmentTransaction, ApiCallDispatcher.ADD_TO_BACK_STACK, (String) ReflectiveCallDispatcher.dispatchCallSpread(null, ReflectiveCallDispatcher.GET_STRING, curIndex));

                // Commits even after the activity's state has been saved, without throwing. In
                // that case the framework may drop the transaction when state is restored.
                ApiCallDispatcher.dispatch(fragmentTransaction, ApiCallDispatcher.COMMIT_ALLOWING_STATE_LOSS);
            }
    }

    /**
     * Plain assignment. showFragment, popBackStackToTag and switchFragment all go through it, and
     * callers can also set the value directly.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /**
     * Returns -1 until some call has set an index.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }


}
