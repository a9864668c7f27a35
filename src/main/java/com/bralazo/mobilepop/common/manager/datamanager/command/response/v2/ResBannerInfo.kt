/*
 * Holds banners as a plain ArrayList of ResBanner. Every override below only forwards to the
 * ArrayList implementation, so the list behaves exactly like an ArrayList.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

class ResBannerInfo : ArrayList<ResBanner>() {
    override fun remove(element: ResBanner): Boolean {
        return super.remove(element)
    }

    /**
     * Reads the count from the backing ArrayList, so an empty list reports zero.
     */
    override val size: Int
        get() = super.size

    override fun contains(element: ResBanner): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ResBanner): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ResBanner): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): ResBanner {
        return super.removeAt(index)
    }
}
