/*
 * Item view that adds one listener slot, through which an item can report an integer event id
 * together with an arbitrary data object.
 */
package com.bralazo.mobilepop.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class BaseItemView extends BaseLinearView {
    /**
     * Null until setItemEventListener is called, so callers must check it before invoking.
     */
    public ItemEventListener itemEventListener;

    public interface ItemEventListener {
        void onItemEvent(int eventId, Object data);
    }

    public BaseItemView(Context context) {
        this(context, null);
    }

    public BaseItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setItemEventListener(ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }
}
