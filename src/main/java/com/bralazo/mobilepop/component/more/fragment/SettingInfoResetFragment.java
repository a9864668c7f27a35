/*
 * Shows a screen that reports a device's reset count and lets the user clear the device after
 * confirming. onCreateView inflates the layout, wires the cancel and clear buttons, and sends a
 * status request with this fragment attached as the listener. In onStart2, a status result fills
 * the guide text and stores the ResDeviceInfo as the clear button's tag. A clear click reads that
 * tag and shows either an error popup or a confirm dialog, whose 1102 callback sends the reset
 * command; a successful reset shows a completion popup. Most framework calls go through
 * ReflectiveCallDispatcher or LibraryCallDispatcher with an operation id and an argument array.
 */
package com.bralazo.mobilepop.component.more.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetDeviceStatus;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdResetDevice;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeviceInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetDeviceStatus;
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment;
import com.bralazo.mobilepop.common.ui.view.NavigationView;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import unnamed.TaskBase;
import unnamed.OneButtonDialog;
import unnamed.TwoButtonDialog;
import unnamed.ReflectiveCallDispatcher;
import unnamed.LibraryCallDispatcher;
import unnamed.ClickThrottle;
import unnamed.TransferListener;
import unnamed.CommandIds;
import unnamed.StringDecoder;

public class SettingInfoResetFragment extends BaseMainTabFragment
    implements View.OnClickListener, TransferListener {

  /**
   * Decoded once, when the class loads, from the same arguments that onCheck decodes again locally
   * for its error match.
   */
  public static final String ALREADY_RESET_TEXT = StringDecoder.decode(-1769422707, -671620105, new byte[]{}, false);

  /**
   * Stays -1 until the first setCountText call; it then holds the maximum reset count from the
   * last status reply, and every formatted popup message uses this value.
   */
  public int resetCount = -1;
  public TextView guideText;
  /**
   * onStart2 stores the latest ResDeviceInfo here as the view tag; onClick acts on a clear click
   * only when that tag is a ResDeviceInfo.
   */
  public LinearLayout clearButton;

  public OneButtonDialog completePopup;

  private void requestGetDeviceStatus() {
    // The fragment attaches itself as the TransferListener, and the overrides below switch on the
    // task's command id to handle the reply.
    new CmdGetDeviceStatus(requireActivity()).attachListener(this);
  }

  private void requestResetDevice() {
    new CmdResetDevice(requireActivity()).attachListener(this);
  }

  private void setCountText(int resetCount) {
    try {
      this.resetCount = resetCount;

      // The guide string resource is picked by comparing a decoded number with a fixed constant;
      // the count is then formatted into it.
      int resId = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1553995, 909952146, false)) > 2131821098 ? R.string.more_reset_info_guide3 : R.string.more_reset_info_guide2;
      // The array length and the index on the next line each come from a decoded comparison; the
      // index must fall inside the length, or the store throws.
      Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
      int formatIndex = Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0;
      Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
      valueOfArgs[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0] = this.resetCount;
      // The boxed count from the INTEGER_VALUE_OF_ID dispatch becomes the single format argument
      // for getString.
      formatArgs[formatIndex] = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.INTEGER_VALUE_OF_ID, valueOfArgs);
      String text = getString(resId, formatArgs);
      Object[] setTextArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
      setTextArgs[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0] = text;
      // The formatted text reaches the guide view through the TEXT_VIEW_SET_TEXT_ID dispatch, not
      // through a direct setText call.
      ReflectiveCallDispatcher.dispatchCall(guideText, ReflectiveCallDispatcher.TEXT_VIEW_SET_TEXT_ID, setTextArgs);
    } catch (Throwable thrown) {
      // A NumberFormatException from parseInt or any dispatch failure lands here and is rethrown
      // unchanged.
      throw sneakyThrow(thrown);
    }
  }

  private void showErrorPopup(final String detailText) {
    try {
      // A null detailText shows nothing. Otherwise the dialog appears only when the
      // STRING_EQUALS_ID dispatch returns false.
      if (detailText != null && !(Boolean) ReflectiveCallDispatcher.dispatchCall(detailText, ReflectiveCallDispatcher.STRING_EQUALS_ID, new Object[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) <= 1 ? 0 : 1])) {
        // The null listener means the single button only closes the dialog and triggers no further
        // action.
        OneButtonDialog dialog = new OneButtonDialog(requireActivity(), null);
        dialog.setMessage(detailText);
        dialog.show();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void showResetCompletePopup() {
    // If completePopup holds a dialog, it is dismissed and the field cleared before the new dialog
    // is built.
    if (completePopup != null) {
      completePopup.dismiss();
      completePopup = null;
    }

    // Picks between two popup string resources by comparing a decoded number with a constant; no
    // format arguments are passed.
    int resId = Integer.parseInt(StringDecoder.decode(-434185702, 1772225504, new byte[]{}, 1886411634, 1416549775, false)) > 2131821750 ? R.string.popup_reset_info_complete_contents : R.string.popup_reset_info_ci_user_confirm_contents;
    String text = getString(resId);

    OneButtonDialog dialog = new OneButtonDialog(requireActivity(), (dialogInterface, i) -> {
      // Tapping the button forwards 13000 to eventListener; when no listener is set, the tap does
      // nothing here.
      if (eventListener != null) {
        eventListener.onItemSelected(13000);
      }
    });
    dialog.setMessage(text);
    dialog.show();
  }

  private void showResetConfirmPopup() {
    try {
      if (completePopup != null) {
        completePopup.dismiss();
        completePopup = null;
      }

      int resId;
      // Logged-in users and all other statuses get different confirm messages, each picked through
      // its own decoded comparison.
      if (POPApplication.getInstance().getCurrentUserStatus() == POPApplication.USER_STATUS.LOGIN_STATUS) {
        resId = Integer.parseInt(StringDecoder.decode(-134641933, -559043941, -1595089048, new byte[]{}, false)) <= 2131821751 ? R.string.popup_reset_info_ci_user_confirm_contents : R.string.popup_reset_info_complete_contents;
      } else {
        resId = Integer.parseInt(StringDecoder.decode(2028528632, 1635752559, new byte[]{}, -424423500, -1962801846, false)) > 2131821752 ? R.string.popup_reset_info_uuid_user_confirm_contents : R.string.popup_reset_info_complete_title;
      }
      Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
      int formatIndex = Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0;
      Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
      // The current resetCount (the maximum from the last status reply) is boxed and formatted
      // into the confirm text.
      valueOfArgs[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) <= 1 ? 0 : 1] = resetCount;
      formatArgs[formatIndex] = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.INTEGER_VALUE_OF_ID, valueOfArgs);
      String text = getString(resId, formatArgs);

      TwoButtonDialog dialog = new TwoButtonDialog(requireActivity(), (dialogInterface, i) -> {
        // Only callback code 1102 sends the reset command; any other code does nothing in this
        // listener.
        if (i == 1102) {
          requestResetDevice();
        }
      });
      dialog.setMessage(text);
      // The positive button is labelled with common_clear; the message comes from the text
      // formatted above.
      dialog.setPositiveText(R.string.common_clear);
      dialog.show();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Progress updates are ignored; this screen shows no progress for either command.
   */
  @Override
  public void onProgress(final TaskBase task, final long current, final long max) {
  }

  @Override
  public void onFinish2(TaskBase task) {
    // When a task finishes, a new request of the same kind is sent: a status request after a
    // status task, a reset request after a reset task. Other ids are ignored.
    switch (task.getCommandId()) {
      case CMD_GET_DEVICE_STATUS:
        requestGetDeviceStatus();
        break;
      case CMD_RESET_DEVICE:
        requestResetDevice();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onCheck(TaskBase task) {
    try {
      // The isFinishing dispatch runs before the null check on task. Either condition returns the
      // outcome of a decoded comparison without looking at the error.
      if ((Boolean) ReflectiveCallDispatcher.dispatchCall(requireActivity(), ReflectiveCallDispatcher.ACTIVITY_IS_FINISHING_ID, new Object[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0]) || task == null) {
        return Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1;
      } else {
        // Only reset command failures are inspected; every other command, and any reset error that
        // fails the match, falls through to return false.
        if (task.getCommandId() == CommandIds.COMMAND_ID.CMD_RESET_DEVICE) {
          String error = task.getErrorDetail();
          String alreadyResetText = StringDecoder.decode(-1769422707, -671620105, new byte[]{}, false);
          Object[] matchArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
          matchArgs[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0] = alreadyResetText;
          // The task's error detail is checked against the decoded pattern through the
          // STRING_MATCH_ID dispatch.
          if ((Boolean) ReflectiveCallDispatcher.dispatchCall(error, ReflectiveCallDispatcher.STRING_MATCH_ID, matchArgs)) {

            // Builds the same count-formatted message that onClick shows when no resets remain.
            int resId = Integer.parseInt(StringDecoder.decode(1662805580, -1791332800, -1087093660, new byte[]{}, -1306141314, false)) <= 2131821750 ? R.string.popup_reset_info_already_reset_contents : R.string.popup_reset_info_ci_user_confirm_contents;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
            int formatIndex = Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0;
            Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0] = resetCount;
            formatArgs[formatIndex] = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.INTEGER_VALUE_OF_ID, valueOfArgs);
            String text = getString(resId, formatArgs);

            showErrorPopup(text);

            // Returns true only when the decoded number is above 0; otherwise it falls through to
            // false.
            if (Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0) {
              return true;
            }
          }
        }
        return false;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void onStart2(TaskBase task) {
    try {
      // Results that arrive while the activity is finishing are dropped, so no view or dialog is
      // touched.
      if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(requireActivity(), ReflectiveCallDispatcher.ACTIVITY_IS_FINISHING_ID, new Object[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0])) {
        switch (task.getCommandId()) {
          case CMD_GET_DEVICE_STATUS:
            // Assumes a status command always carries a ResGetDeviceStatus result; any other type
            // throws ClassCastException, which the catch rethrows.
            ResGetDeviceStatus response = (ResGetDeviceStatus) task.getResult();
            ResDeviceInfo deviceInfo = response.getDeviceInfo();
            if (deviceInfo != null) {
              // The guide text shows the maximum reset count, while onClick decides from the
              // remaining count stored in the tag.
              setCountText(deviceInfo.getMaxResetCount());
              // Keep the device info on the clear button for the click handler
              Object[] tagArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
              tagArgs[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) <= 1 ? 0 : 1] = deviceInfo;
              LibraryCallDispatcher.dispatchLibraryCall(clearButton, LibraryCallDispatcher.VIEW_SET_TAG_ID, tagArgs);
            } else {
              // Without device info, the count becomes 0 or 1 by decoded comparison and no tag is
              // stored, so clear clicks stay ignored.
              setCountText(Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) <= 0 ? 0 : 1);
            }
            break;
          case CMD_RESET_DEVICE:
            // A successful reset replaces any open popup with the completion popup, whose button
            // reports 13000 to eventListener.
            showResetCompletePopup();
            break;
          default:
            break;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    try {
      // The layout id, the attach flag and the inflate argument array all come from decoded
      // comparisons before the LAYOUT_INFLATE_ID dispatch.
      int resId = Integer.parseInt(StringDecoder.decode(-2055906529, 1716104809, new byte[]{}, -919723261, -822929832, false)) <= 2131493041 ? R.layout.fragment_setting_info_reset : R.layout.fragment_setting_lock;
      boolean attachToRoot = Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1;
      // The array holds 3 or 4 slots; the three stores below each choose their index through a
      // decoded comparison.
      Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decode(69068689, -630164400, 43004293, new byte[]{}, -226516637, false)) <= 4 ? 3 : 4];
      inflateArgs[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0] = resId;
      inflateArgs[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0] = container;
      inflateArgs[Integer.parseInt(StringDecoder.decode(-1481024094, 1216941390, new byte[]{}, false)) > 1 ? 2 : 1] = attachToRoot;
      View view = (View) ReflectiveCallDispatcher.dispatchCall(inflater, ReflectiveCallDispatcher.LAYOUT_INFLATE_ID, inflateArgs);
      // The navigation view id is chosen by decoded comparison and then looked up with the
      // FIND_VIEW_ID dispatch.
      int resId1 = Integer.parseInt(StringDecoder.decode(-1363986246, -1502799377, 571261805, 1528816769, new byte[]{}, false)) > 2131297305 ? R.id.navigation_view : R.id.navigation_menu_subheader_label;
      Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
      findArgs[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0] = resId1;
      navigationView = (NavigationView) (View) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.FIND_VIEW_ID, findArgs);
      navigationView.setNavigationLine(Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0);
      // The toolbar title is a decoded string, not a string resource.
      navigationView.setTitleText(StringDecoder.decode(870871428, -1022767682, -1400221103, new byte[]{}, false));
      guideText = (TextView) (View) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.FIND_VIEW_ID, new Object[]{R.id.MORE_RESET_INFO_TV_GUIDE3});
      LinearLayout cancelButton = (LinearLayout) (View) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.FIND_VIEW_ID, new Object[]{R.id.SETTING_INFO_RESET_LL_CANCEL_BUTTON});
      clearButton = (LinearLayout) (View) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.FIND_VIEW_ID, new Object[]{R.id.SETTING_INFO_RESET_LL_CLEAR_BUTTON});
      // Both buttons share this fragment as their click listener; onClick tells them apart by view
      // id.
      ReflectiveCallDispatcher.dispatchCall(cancelButton, ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER_ID, new Object[]{this});
      ReflectiveCallDispatcher.dispatchCall(clearButton, ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER_ID, new Object[]{this});

      // The status request goes out only after guideText and clearButton are assigned, so onStart2
      // can fill them when the reply arrives.
      requestGetDeviceStatus();

      return view;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void onClick(View view) {
    try {
      // Clicks that ClickThrottle rejects are dropped before the view id is read.
      if (ClickThrottle.getInstance().allowClick(view)) {
        int viewId = (Integer) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.VIEW_GET_ID, new Object[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0]);
        // The id compared here comes from a decoded comparison between the clear and cancel button
        // ids.
        if (viewId == (Integer.parseInt(StringDecoder.decode(-1573546345, -476083512, new byte[]{}, false)) > 2131296466 ? R.id.SETTING_INFO_RESET_LL_CLEAR_BUTTON : R.id.SETTING_INFO_RESET_LL_CANCEL_BUTTON)) {
          Object tag = LibraryCallDispatcher.dispatchLibraryCall(view, LibraryCallDispatcher.VIEW_GET_TAG_ID, new Object[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0]);
          if (tag instanceof ResDeviceInfo) {
            ResDeviceInfo deviceInfo = (ResDeviceInfo) tag;
            // A remaining count of 0 or less shows the error popup, so 0 gives the popup and 2
            // opens the confirm dialog.
            if (deviceInfo.getResetRemainCount() <= 0) {
              int resId = Integer.parseInt(StringDecoder.decode(1662805580, -1791332800, -1087093660, new byte[]{}, -1306141314, false)) <= 2131821750 ? R.string.popup_reset_info_already_reset_contents : R.string.popup_reset_info_ci_user_confirm_contents;
              Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
              int formatIndex = Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) > 1 ? 1 : 0;
              Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decode(-1758139391, 8862655, -413312487, new byte[]{}, false)) > 0 ? 1 : 0];
              // The message is formatted with resetCount, the stored maximum, rather than the
              // remaining count read from the tag.
              valueOfArgs[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) <= 1 ? 0 : 1] = resetCount;
              formatArgs[formatIndex] = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.INTEGER_VALUE_OF_ID, valueOfArgs);
              String text = getString(resId, formatArgs);
              showErrorPopup(text);
            } else {
              showResetConfirmPopup();
            }
          }
        } else if (viewId == (Integer.parseInt(StringDecoder.decode(new byte[]{}, -1710337848, 304821804, 1870074114, 1830770958, false)) <= 2131296467 ? R.id.SETTING_INFO_RESET_LL_CANCEL_BUTTON : R.id.SETTING_INFO_RESET_LL_CLEAR_BUTTON)) {
          FragmentActivity activity = requireActivity();
          // The back press is sent through the dispatcher only when the host is MainActivity; any
          // other host ignores the cancel click.
          if (activity instanceof MainActivity) {
            LibraryCallDispatcher.dispatchLibraryCall(((MainActivity) activity).getOnBackPressedDispatcher(), LibraryCallDispatcher.ON_BACK_PRESSED_ID, new Object[Integer.parseInt(StringDecoder.decode(2128960004, -1001589213, 2134600138, new byte[]{}, false)) <= 1 ? 0 : 1]);
          }
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable from the dispatched calls without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generics are erased at runtime, so this cast never fails and the original throwable
    // propagates as-is. The RuntimeException return type lets callers write "throw
    // sneakyThrow(...)" so the compiler treats the path as ending.
    throw (T) thrown;
  }
}
