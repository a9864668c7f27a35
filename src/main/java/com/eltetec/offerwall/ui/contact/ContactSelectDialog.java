/*
 * Shows a non-cancelable list dialog where the user picks either one of five question-type labels
 * or one ad from a supplied list, and reports the pick through SelectListener. show builds the
 * dialog and fills the shared labels field, from string resources or from ad names. It hands that
 * list to StringListAdapter, and the click handler reads labels and ads by the same position,
 * calls the listener, then closes the dialog. Layouts, views and strings are looked up by name at
 * runtime through getIdentifier against the host package.
 */
package com.eltetec.offerwall.ui.contact;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.model.cs.CsAd;

import java.util.ArrayList;

public class ContactSelectDialog {

  private final static String TAG = "a";

  private Context context;
  private Dialog dialog;
  private ArrayList<String> labels;
  private ArrayList<CsAd> ads;
  private SelectListener listener;

  public interface SelectListener {
    void onAdSelected(CsAd ad);

    void onTypeSelected(String questionType);
  }

  public ContactSelectDialog(Context context, SelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * The reference is cleared only when a showing dialog was dismissed; any exception is printed
   * and swallowed.
   */
  private void dismissDialog() {
    try {
      if (dialog != null && dialog.isShowing()) {
        this.dialog.dismiss();
        this.dialog = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void populateLabels() {
    labels = new ArrayList<>();
    labels.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_question_type1", "string", context.getPackageName())));
    labels.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_question_type2", "string", context.getPackageName())));
    labels.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_question_type3", "string", context.getPackageName())));
    labels.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_question_type4", "string", context.getPackageName())));
    labels.add(context.getString(context.getResources().getIdentifier("eltetec_offerwall_question_type5", "string", context.getPackageName())));
  }

  /**
   * Any dialog already open is dismissed first, so one instance shows at most one dialog at a
   * time. The type argument decides which callback fires, not whether ads is null: type 0 reports
   * the label text, and any other value reports the ad at the clicked position.
   */
  public void show(final int type, ArrayList<CsAd> ads) {
    dismissDialog();
    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    dialog.setContentView(context.getResources().getIdentifier("layout_eltetec_list", "layout", context.getPackageName()));

    ListView listView = dialog.findViewById(context.getResources().getIdentifier("listview_eltetec", "id", context.getPackageName()));
    // A null ads list switches to the fixed question-type labels. Otherwise the list is kept for
    // the click handler and its names become the labels, so label i belongs to ad i.
    if (ads == null) {
      populateLabels();
    } else {
      this.ads = ads;
      collectAdNames(ads);
    }

    StringListAdapter adapter = new StringListAdapter(context, labels);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Logger.debug(TAG, "onItemClick : position=" + position);
        // The bounds checks keep a click from indexing past labels or ads, and the dialog still
        // closes when nothing is reported.
        if (labels != null && labels.size() > position) {
          if (type == 0) {
            listener.onTypeSelected(labels.get(position));
          } else {
            if (ContactSelectDialog.this.ads != null && position < ContactSelectDialog.this.ads.size()) {
              listener.onAdSelected(ContactSelectDialog.this.ads.get(position));
            }
          }
        }
        dismissDialog();
      }
    });

    // With cancel disabled, the back key and taps outside do nothing, so an item click is the only
    // way this dialog closes.
    dialog.setCancelable(false);
    dialog.show();
  }

  private void collectAdNames(ArrayList<CsAd> ads) {
    labels = new ArrayList<>();
    for (int i = 0; i < ads.size(); i++) {
      labels.add((ads.get(i).getAdName()));
    }
  }
}
