/*
 * Adapts a list of strings to list rows inflated from a layout found by name, showing each string
 * in a single TextView.
 */
package com.eltetec.offerwall.ui.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {

  private final static String TAG = "b";
  private Context context;
  private ArrayList<String> items;
  private LayoutInflater inflater;

  public StringListAdapter(Context context, ArrayList<String> items) {
    this.context = context;
    this.items = items;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    // A null list gives an empty list view instead of an exception.
    if (items != null) {
      return items.size();
    }
    return 0;
  }

  /**
   * No item or id is exposed; ContactSelectDialog reads the clicked entry from its own lists by
   * position instead.
   */
  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A row is inflated only when no recycled view is passed in, and its TextView is cached in a
    // ViewHolder tag so reused rows skip the lookup.
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_target_item", "layout", context.getPackageName()), parent, false);

      holder.label = convertView.findViewById(context.getResources().getIdentifier("text_eltetec_target_item", "id", context.getPackageName()));

      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // A null entry skips setText, so the row keeps whatever text its view already showed.
    if (items.get(position) != null) {
      holder.label.setText(items.get(position));
    }

    return convertView;
  }

  private class ViewHolder {
    private TextView label;
  }
}
