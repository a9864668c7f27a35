/*
 * Builds and shows alert dialogs in the device-default light alert theme, and reports button taps
 * to the one listener given at construction. Confirm methods offer only a positive button, while
 * choice methods add a negative one. Each comes in a string form, where a null title is skipped,
 * and a resource-id form, where a title of 0 is skipped. Every button dismisses its dialog before
 * it calls the listener.
 */
package com.eltetec.offerwall.terms.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AgreementDialog {

    public final static String TAG = "a";
    private Context context;
    private AgreementListener listener;


    public AgreementDialog(Context context, AgreementListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private android.app.AlertDialog.Builder createBuilder() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        return builder;
    }

    public void showConfirm(String title, String message, String accept) {
        android.app.AlertDialog.Builder builder = createBuilder();
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // Back presses and outside taps cannot close the dialog, so the user leaves it through a
        // button, and that button reaches the listener.
        builder.setCancelable(false);

        builder.setPositiveButton(accept, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onPositive();
            }
        });

        // The created dialog is shown at once and not kept, so callers have no handle to dismiss
        // it later.
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Works like showConfirm but takes string resource ids, and a title of 0 leaves the dialog
     * untitled.
     */
    public void showConfirmRes(int title, int message, int accept) {
        android.app.AlertDialog.Builder builder = createBuilder();
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(accept, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onPositive();
            }
        });

        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showChoice(String title, String message, String accept, String reject) {
        android.app.AlertDialog.Builder builder = createBuilder();
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(accept, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onPositive();
            }
        });

        // A null reject label leaves out the negative button, so the dialog behaves like
        // showConfirm.
        if (reject != null) {
            builder.setNegativeButton(reject, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    listener.onNegative();
                }
            });
        }

        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showChoiceRes(int title, int message, int accept, int reject) {
        android.app.AlertDialog.Builder builder = createBuilder();
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(accept, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onPositive();
            }
        });

        // Unlike showChoice, this method adds the negative button whatever reject id is passed.
        builder.setNegativeButton(reject, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onNegative();
            }
        });

        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

}
