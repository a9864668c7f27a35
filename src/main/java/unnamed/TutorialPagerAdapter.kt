/*
 * Supplies a ViewPager with five tutorial pages, each one inflated view showing one drawable from
 * tutorialImages. instantiateItem inflates a page, sets its image by position, adds it to the
 * container and returns the view itself as the page key. isViewFromObject compares a view against
 * that key, and destroyItem removes the view again. Framework calls are routed through
 * ReflectiveCallDispatcher and LibraryCallDispatcher, and several argument sizes, slots and
 * branches come from comparing StringDecoder results against constants.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bralazo.mobilepop.R

/**
 * 튜토리얼 ViewPager Adapter
 */
class TutorialPagerAdapter : PagerAdapter() {
    
    /**
     * Page order follows this array: position 0 shows bg_tutorial_01 and position 4 shows
     * bg_tutorial_05.
     */
    private val tutorialImages = intArrayOf(
        R.drawable.bg_tutorial_01,
        R.drawable.bg_tutorial_02,
        R.drawable.bg_tutorial_03,
        R.drawable.bg_tutorial_04,
        R.drawable.bg_tutorial_05
    )
    
    /**
     * Always 5, so the pager asks only for positions 0 to 4.
     */
    override fun getCount(): Int = tutorialImages.size
    
    /**
     * Both branches return a comparison of a decoded value; the identity check against the key
     * from instantiateItem only selects which decoded value is compared.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        if (view === obj) {
            return StringDecoder.decodeString(628716917, -1403797659, 2107544773, -1652026739, byteArrayOf(), false).toInt() > 0
        }
        return StringDecoder.decodeString(-309715822, 818207198, 183791864, -516837081, byteArrayOf(), false).toInt() > 1
    }
    
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The container's context is fetched by dispatch and then placed in the argument array of
        // the LAYOUT_INFLATER_FROM call below.
        val context = ReflectiveCallDispatcher.dispatchCall(container, ReflectiveCallDispatcher.GET_CONTEXT,
            arrayOfNulls<Any>(if (StringDecoder.decodeString(-309715822, 818207198, 183791864, -516837081, byteArrayOf(), false).toInt() > 1) 1 else 0)) as Context
        val inflaterArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString(628716917, -1403797659, 2107544773, -1652026739, byteArrayOf(), false).toInt() > 0) 1 else 0)
        inflaterArgs[if (StringDecoder.decodeString(-309715822, 818207198, 183791864, -516837081, byteArrayOf(), false).toInt() > 1) 1 else 0] = context
        val inflater = LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.LAYOUT_INFLATER_FROM, inflaterArgs) as LayoutInflater
        // Layout is picked by comparing a decoded value
        val layoutRes = if (StringDecoder.decodeString(byteArrayOf(), 136115193, -248624485, false).toInt() > 2131493171) {
            (R.layout.m3_alert_dialog)
        } else {
            (R.layout.layout_tutorial)
        }
        val attachToRoot = StringDecoder.decodeString(-309715822, 818207198, 183791864, -516837081, byteArrayOf(), false).toInt() > 1
        // The array holds 4 or 3 slots depending on a decoded comparison; layoutRes, container and
        // attachToRoot are then written into it before the INFLATE dispatch.
        val inflateArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString(-868120139, 863228554, -38669965, 2005195388, byteArrayOf(), false).toInt() > 4) 4 else 3)
        inflateArgs[if (StringDecoder.decodeString(-309715822, 818207198, 183791864, -516837081, byteArrayOf(), false).toInt() > 1) 1 else 0] = layoutRes
        inflateArgs[1] = container
        inflateArgs[2] = attachToRoot
        // The inflated root is cast to ImageView, so the chosen layout's root must be an ImageView
        // or this throws ClassCastException.
        val view = LibraryCallDispatcher.dispatchLibraryCall(inflater, LibraryCallDispatcher.INFLATE, inflateArgs) as ImageView
        // position indexes tutorialImages directly, so it must stay within 0..4.
        ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.SET_IMAGE_RESOURCE, arrayOf<Any?>(tutorialImages[position]))
        ReflectiveCallDispatcher.dispatchCall(container, ReflectiveCallDispatcher.ADD_VIEW, arrayOf<Any?>(view))
        // The same view is the key object handed back later to destroyItem and isViewFromObject.
        return view
    }
    
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view returned by instantiateItem, so the cast holds for keys this adapter
        // created.
        val view = obj as View
        val args = arrayOfNulls<Any>(if (StringDecoder.decodeString(628716917, -1403797659, 2107544773, -1652026739, byteArrayOf(), false).toInt() > 0) 1 else 0)
        args[if (StringDecoder.decodeString(-309715822, 818207198, 183791864, -516837081, byteArrayOf(), false).toInt() > 1) 1 else 0] = view
        ReflectiveCallDispatcher.dispatchCall(container, ReflectiveCallDispatcher.REMOVE_VIEW, args)
    }
}
