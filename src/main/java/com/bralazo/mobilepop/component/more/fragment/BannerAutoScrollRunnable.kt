/*
 * Advances the banner ViewPager owned by a MoreFragment by one page each time it runs, and wraps
 * back to the first page after the last. run reads the fragment's bannerPager three times. Each
 * time it is null, a decoded property name goes to the UNINITIALIZED_PROPERTY dispatch. It then
 * reads the adapter, page count and current item through LibraryCallDispatcher and sets the next
 * item the same way. Nothing moves when the pager has no adapter.
 */
package com.bralazo.mobilepop.component.more.fragment

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import unnamed.LibraryCallDispatcher
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder

/**
 * Keeps only the fragment reference and reads the pager again on every run, so a pager replaced
 * between runs is picked up.
 */
class BannerAutoScrollRunnable(private val moreFragment: MoreFragment) : Runnable {
    override fun run() {
        var pager = moreFragment.bannerPager
        var currentPager: ViewPager? = null
        val step = 1
        // A null pager is reported through UNINITIALIZED_PROPERTY before use, and the same check
        // repeats before each later read of bannerPager.
        if (pager == null) {
            val propertyName = StringDecoder.decodeText(-1778795647, 1001334988, byteArrayOf(), -803850332, false)
            val args = arrayOfNulls<Any>(if (StringDecoder.decryptString(-1367521402, -1654086208, byteArrayOf(91), 128180230, 2069283224, false).toInt() > 0) 1 else 0)
            args[if (StringDecoder.unscrambleString(byteArrayOf(78), 1446816385, -599610516, 217809881, false).toInt() > 1) 1 else 0] = propertyName
            ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.UNINITIALIZED_PROPERTY, args)
            pager = null
        }
        val adapter = LibraryCallDispatcher.dispatch(pager, LibraryCallDispatcher.GET_ADAPTER,
            arrayOfNulls<Any>(if (StringDecoder.unscrambleString(byteArrayOf(78), 1446816385, -599610516, 217809881, false).toInt() > 1) 1 else 0)) as PagerAdapter?
        if (adapter != null) {
            // The count is read from the adapter on every run, so pages added or removed between
            // runs move the point where the index wraps.
            val count = LibraryCallDispatcher.dispatch(adapter, LibraryCallDispatcher.GET_COUNT,
                arrayOfNulls<Any>(if (StringDecoder.unscrambleString(byteArrayOf(78), 1446816385, -599610516, 217809881, false).toInt() > 1) 1 else 0)) as Int
            var targetPager = moreFragment.bannerPager
            if (targetPager == null) {
                val propertyName = StringDecoder.decodeText(-1778795647, 1001334988, byteArrayOf(), -803850332, false)
                val args = arrayOfNulls<Any>(if (StringDecoder.decryptString(-1367521402, -1654086208, byteArrayOf(91), 128180230, 2069283224, false).toInt() > 0) 1 else 0)
                args[if (StringDecoder.unscrambleString(byteArrayOf(78), 1446816385, -599610516, 217809881, false).toInt() > 1) 1 else 0] = propertyName
                ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.UNINITIALIZED_PROPERTY, args)
                targetPager = null
            }
            val itemPager = moreFragment.bannerPager
            if (itemPager == null) {
                val propertyName = StringDecoder.decodeText(-1778795647, 1001334988, byteArrayOf(), -803850332, false)
                val args = arrayOfNulls<Any>(if (StringDecoder.decryptString(-1367521402, -1654086208, byteArrayOf(91), 128180230, 2069283224, false).toInt() > 0) 1 else 0)
                args[if (StringDecoder.unscrambleString(byteArrayOf(78), 1446816385, -599610516, 217809881, false).toInt() > 1) 1 else 0] = propertyName
                ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.UNINITIALIZED_PROPERTY, args)
            } else {
                // Only this branch sets currentPager, which supplies the current item below, while
                // targetPager receives the new item.
                currentPager = itemPager
            }
            val currentItem = LibraryCallDispatcher.dispatch(currentPager, LibraryCallDispatcher.GET_CURRENT_ITEM,
                arrayOfNulls<Any>(if (StringDecoder.unscrambleString(byteArrayOf(78), 1446816385, -599610516, 217809881, false).toInt() > 1) 1 else 0)) as Int
            // The increment is either 0 or step, depending on a decoded value; with 0 the pager is
            // set back to its own current item.
            val increment = if (StringDecoder.decryptString(-1367521402, -1654086208, byteArrayOf(91), 128180230, 2069283224, false).toInt() <= 0) 0 else step
            val args = arrayOfNulls<Any>(1)
            // The modulo wraps the index: with count 4 and current item 3, (3 + 1) % 4 gives 0,
            // the first page; with current item 1 it gives 2.
            val nextItem = (currentItem + increment) % count
            args[0] = nextItem
            LibraryCallDispatcher.dispatch(targetPager, LibraryCallDispatcher.SET_CURRENT_ITEM, args)
        }
    }
}
