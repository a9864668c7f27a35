/*
 * Turns AbsListView scroll callbacks into reports of vertical movement. onScroll fills one shared
 * ScrollState and shifts the previous top of the first visible row into current coordinates. It
 * calls the subclass's onScrollDelta when that shifted top differs from the current top by at
 * least threshold, and on every call when the list has no more items than are visible.
 */
package com.eltetec.offerwall.ui.adapter;

import android.view.View;
import android.widget.AbsListView;

public abstract class ScrollTracker implements AbsListView.OnScrollListener {

	private int lastFirstVisible;
	private int scrollOffset;
	private int itemHeight;
	
	public static final int threshold = 6;

	/**
	 * One instance is overwritten and passed on every call.
	 */
	private ScrollState state = new ScrollState();

	
	public static class ScrollState {
		public int firstVisibleItem;
		public int visibleCount;
		public int totalCount;
		public AbsListView listView;
		public int offsetY;
		public int offsetTop;

		public boolean hasMoreItems() {
			return (totalCount > visibleCount);
		}

		/**
		 * Compares the current top with the previous top after it has been shifted into current
		 * coordinates.
		 */
		public boolean isScrolledDown() {
			return (offsetTop > offsetY);
		}
		
		public boolean isAtTop(){
			if(firstVisibleItem == 0) return true;
			return false;
		}
	}

	
	public abstract void onScrollDelta(ScrollState state);

	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		state.listView = listView;
		state.firstVisibleItem = firstVisibleItem;
		state.visibleCount = visibleItemCount;
		state.totalCount = totalItemCount;
		
		
		if (totalItemCount > visibleItemCount) {
			View topChild = listView.getChildAt(0);
			int offsetTop = topChild.getTop();
			int topHeight = topChild.getHeight();
			// Shift the previous offset by the heights of the items that scrolled past
			if (firstVisibleItem > lastFirstVisible) {
				// Example: a previous top of -40, an itemHeight of 100 and a first visible item
				// moving from 3 to 4 give 60, which is then compared with the new top.
				scrollOffset += (firstVisibleItem - lastFirstVisible) * itemHeight;
			} else if (firstVisibleItem < lastFirstVisible) {
				scrollOffset += (firstVisibleItem - lastFirstVisible) * topHeight;
			}

			if(Math.abs(offsetTop - scrollOffset) >= threshold) {
				state.offsetY = scrollOffset;
				state.offsetTop = offsetTop;
				onScrollDelta(state);
			}

			
			lastFirstVisible = firstVisibleItem;
			scrollOffset = offsetTop;
			itemHeight = topHeight;
		}
		else{
			// Zeros make isScrolledDown false when nothing can scroll.
			state.offsetY = 0;
			state.offsetTop = 0;
			onScrollDelta(state); 
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

}
