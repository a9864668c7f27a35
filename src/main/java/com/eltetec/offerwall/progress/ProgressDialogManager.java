/*
 * Shows and hides one translucent, untitled progress dialog for a given context, whose layout is
 * looked up by name in the app's package at run time. The window is full screen only when the
 * shared user info's view settings ask for it. A call to show builds a new Dialog unless one is
 * already visible, and dismiss drops the reference so the next show starts over.
 */
package com.eltetec.offerwall.progress;

import android.app.Dialog;
import android.content.Context;

import com.eltetec.offerwall.EltetecOfferwall;

public class ProgressDialogManager {


    private Dialog dialog;
    private Context context;

    public ProgressDialogManager(Context context) {
        this.context = context;
    }

    public void show(boolean cancelable) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (EltetecOfferwall.getInstance() != null && EltetecOfferwall.getInstance().getUserInfo() != null &&
                EltetecOfferwall.getInstance().getUserInfo().getViewInfo() != null &&
                EltetecOfferwall.getInstance().getUserInfo().getViewInfo().isFullScreen()) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        } else {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        }

        // getIdentifier returns 0 when no layout named layout_eltetec_progress exists in the app's
        // package.
        int id = context.getResources().getIdentifier("layout_eltetec_progress", "layout", context.getPackageName());

        dialog.setTitle("");
        dialog.setContentView(id);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void showNotCancelable() {
        show(false);
    }

    public void dismiss() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        dialog = null;
    }

}
