/*
 * A Runnable that moves a ViewPager forward by a decoded step of 1 or 0 pages, wrapping to the
 * start with a modulo. The adapter, page count, current item and the final page change all go
 * through LibraryCallDispatcher, with argument arrays whose size depends on a decoded value. A
 * pager without an adapter is left untouched.
 */
package com.bralazo.mobilepop.component.mycard.fragment

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import unnamed.LibraryCallDispatcher
import unnamed.StringDecoder

/**
 * Exposed as a plain Java field; it is the only state the runnable holds.
 */
class MyCardMainFragmentStartBannerAutoScrollClosure1x1(@JvmField val pager: ViewPager) : Runnable {
    // Moves the pager to the next page, wrapping around after the last one
    override fun run() {
        val adapter =
            LibraryCallDispatcher.dispatchLibraryCall(
                pager,
                LibraryCallDispatcher.GET_ADAPTER,
                arrayOfNulls<Any>(
                    if (StringDecoder.decodeWithMiddleBytes(
                            -1561804431, -1167727989, -584612957, byteArrayOf(79), 1279056835, false
                        ).toInt() > 1
                    ) 1 else 0
                )
            ) as PagerAdapter?
        adapter?.let {
            // An adapter with no pages gives a count of 0, and the modulo below then throws
            // ArithmeticException.
            val count = LibraryCallDispatcher.dispatchLibraryCall(
                it,
                LibraryCallDispatcher.GET_COUNT,
                arrayOfNulls<Any>(
                    if (StringDecoder.decodeWithMiddleBytes(
                            -1561804431, -1167727989, -584612957, byteArrayOf(79), 1279056835, false
                        ).toInt() > 1
                    ) 1 else 0
                )
            ) as Int
            val current = LibraryCallDispatcher.dispatchLibraryCall(
                pager,
                LibraryCallDispatcher.GET_CURRENT_ITEM,
                arrayOfNulls<Any>(
                    if (StringDecoder.decodeWithMiddleBytes(
                            -1561804431, -1167727989, -584612957, byteArrayOf(79), 1279056835, false
                        ).toInt() > 1
                    ) 1 else 0
                )
            )
            // With count 3, current 2 and a step of 1, (2 + 1) % 3 = 0 wraps back to the first
            // page; with a step of 0 the pager stays on its current page.
            val nextPage = (current as Int + if (StringDecoder.decodeWithKeyPairs(
                    890872064, -304824534, byteArrayOf(4), 138338641, false
                ).toInt() > 0
            ) 1 else 0) % count
            val arguments = arrayOfNulls<Any>(
                if (StringDecoder.decodeWithKeyPairs(890872064, -304824534, byteArrayOf(4), 138338641, false)
                        .toInt() > 0
                ) 1 else 0
            )
            // The page index goes into slot 0 or 1, depending on a decoded value.
            arguments[if (StringDecoder.decodeWithMiddleBytes(
                    -1561804431, -1167727989, -584612957, byteArrayOf(79), 1279056835, false
                ).toInt() <= 1
            ) 0 else 1] = nextPage
            // Hands the computed page to the pager through the dispatcher, under SET_CURRENT_ITEM.
            LibraryCallDispatcher.dispatchLibraryCall(
                pager, LibraryCallDispatcher.SET_CURRENT_ITEM,
                arguments
            )
        }
    }
}
