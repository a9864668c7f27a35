/*
 * Runs the account withdrawal screen. onCreateView inflates the layout, sets up the navigation bar
 * and makes this fragment the click listener for the ok and cancel rows. A confirming click sends
 * a retire command with this fragment as its listener. When onStart2 sees the retire command, it
 * logs the user out and chains a device status request. When onStart2 sees that status request, it
 * shows a dialog whose button selects a bottom tab on MainActivity. onFinish2 reissues whichever
 * command it receives, and onCheck shows the task's error message in a dialog.
 */
package com.bralazo.mobilepop.component.more.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetDeviceStatus;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdRetire;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;
import com.bralazo.mobilepop.common.ui.view.NavigationView;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import unnamed.TaskBase;
import unnamed.OneButtonDialog;
import unnamed.ReflectiveCallDispatcher;
import unnamed.LibraryCallDispatcher;
import unnamed.TransferListener;
import unnamed.StringDecoder;
import unnamed.UserSettings;

/**
 * 탈퇴 - 탈퇴 신청 화면 클래스.
 */
public class SettingRetireFragment extends BaseFragment implements View.OnClickListener, TransferListener
{
    /**
     * Builds a device status command bound to the host activity and registers this fragment for
     * its callbacks; requireActivity throws IllegalStateException when the fragment is detached,
     * so this must run while attached.
     */
    private void requestGetDeviceStatus()
    {
        CmdGetDeviceStatus cmdDeviceStatus = new CmdGetDeviceStatus(requireActivity());
        cmdDeviceStatus.attachListener(this);
    }

    /**
     * Same pattern as requestGetDeviceStatus for the retire command; reached from the confirming
     * click and again from onFinish2.
     */
    private void requestRetire()
    {
        CmdRetire cmdRetire = new CmdRetire(requireActivity());
        cmdRetire.attachListener(this);
    }

    /**
     * Progress callbacks are ignored; this screen shows no transfer progress.
     */
    @Override
    public void onProgress(TaskBase task, long loaded, long total)
    {

    }

    @Override
    public boolean onCheck(TaskBase task)
    {
        try
        {
            String message = task.getErrorMessage();

            // The array length and the slot the message goes into both come from decoded values,
            // and the index must fall inside that length or the store throws before any dialog
            // appears.
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decode(-1090283249, -1877783457, -1411098053,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringDecoder.decode(1804057342, -1959764225, new byte[]{-121}, 654228786,
                    false)) > 1 ? 1 : 0] = message;

            // A message dialog with no click handler is created only when the dispatched check
            // returns false; a null result would throw on unboxing and be rethrown below.
            if (!(Boolean) ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.IS_SHOWING_DIALOG, checkArgs))
            {
                OneButtonDialog messageDialog = new OneButtonDialog(requireActivity(), null);
                messageDialog.setMessage(message);
                messageDialog.show();
            }

            // The returned flag uses the same decoded comparison that sized checkArgs.
            return Integer.parseInt(StringDecoder.decode(-1090283249, -1877783457, -1411098053, new byte[]{}, false)) > 0;
        }
        catch (Throwable thrown)
        {
            // Any Throwable, checked or not, leaves unchanged through sneakyThrow instead of being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFinish2(TaskBase task)
    {
        // 실패한 요청을 다시 보낸다
        switch (task.getCommandId())
        {

            // A retire or status task that reaches onFinish2 makes the same request again; other
            // command ids fall through to default and are ignored.
            case CMD_RETIRE:
            {
                requestRetire();
            }
            break;

            case CMD_GET_DEVICE_STATUS:
            {
                requestGetDeviceStatus();
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onStart2(TaskBase task)
    {
        try
        {
            FragmentActivity activity = requireActivity();

            // Nothing is shown when the dispatched finishing check on the activity returns true,
            // so no dialog is built for an activity that is finishing.
            if (!(Boolean) ReflectiveCallDispatcher.call(activity, ReflectiveCallDispatcher.IS_FINISHING,
                    new Object[Integer.parseInt(StringDecoder.decode(1804057342, -1959764225, new byte[]{-121},
                            654228786, false)) > 1 ? 1 : 0]))
            {
                switch (task.getCommandId())
                {

                    case CMD_RETIRE:
                    {
                        // 탈퇴 요청 서버 수신이 정상적으로 완료되었다면 로그아웃 시킨다
                        UserSettings.getInstance(requireActivity()).logout();
                        // Logout runs first, then the status request is chained; its onStart2
                        // callback is what produces the closing dialog in the next case.
                        requestGetDeviceStatus();
                    }
                    break;

                    case CMD_GET_DEVICE_STATUS:
                    {
                        // The button handler casts the host to MainActivity and selects tab 13000,
                        // so this path requires that host; the cast throws ClassCastException
                        // otherwise.
                        OneButtonDialog messageDialog = new OneButtonDialog(requireActivity(), (dialog, which) -> ((MainActivity)requireActivity()).newBottomTabSelected(13000));
                        // The message resource is picked between two strings by comparing a
                        // decoded number with a constant.
                        messageDialog.setMessageRes(Integer.parseInt(StringDecoder.decode(1275652231, 730679849,
                                1334228188, 126866266, new byte[]{}, false)) > 2131821782
                                ? R.string.retire_message : R.string.request_payment);
                        // Whether the dialog can be dismissed by back or an outside touch also
                        // comes from a decoded comparison.
                        messageDialog.setCancelable(Integer.parseInt(StringDecoder.decode(1804057342, -1959764225,
                                new byte[]{-121}, 654228786, false)) > 1);
                        messageDialog.show();
                    }
                    break;

                    default:
                        break;
                }
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // The clicked view's id is fetched through the dispatcher; a null result would fail on
            // unboxing.
            final int id = (Integer) ReflectiveCallDispatcher.call(v, ReflectiveCallDispatcher.GET_ID,
                    new Object[Integer.parseInt(StringDecoder.decode(1804057342, -1959764225, new byte[]{-121},
                            654228786, false)) > 1 ? 1 : 0]);
            int okSelector = Integer.parseInt(StringDecoder.decode(1446654478, -1024585036, -219813924, 1490740923,
                    new byte[]{}, false));

            // Each branch compares against a resource id picked by a decoded comparison; if both
            // pick the same id, the first branch wins and the second never runs.
            if (id == (okSelector > 2131297226 ? R.id.ll_setting_retire_ok : R.id.ll_setting_retire_cancel))
            {
                requestRetire();
            }
            else if (id == (Integer.parseInt(StringDecoder.decode(1196325857, -1718865822, -1484595877,
                    new byte[]{}, false)) <= 2131297225
                    ? R.id.ll_setting_main_version : R.id.ll_setting_retire_cancel))
            {
                FragmentActivity activity = requireActivity();
                // Back navigation goes through the activity's OnBackPressedDispatcher only when
                // the host is MainActivity; in any other host the click does nothing.
                if(activity instanceof MainActivity)
                {
                    LibraryCallDispatcher.invoke(((MainActivity) activity).getOnBackPressedDispatcher(),
                            LibraryCallDispatcher.ON_BACK_PRESSED,
                            new Object[Integer.parseInt(StringDecoder.decode(1804057342, -1959764225,
                                    new byte[]{-121}, 654228786, false)) > 1 ? 1 : 0]);
                }
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        try
        {
            int layoutId = Integer.parseInt(StringDecoder.decode(-496349201, -270998842, new byte[]{}, -1118752555,
                    false)) <= 2131493045
                    ? R.layout.fragment_setting_retire : R.layout.fragment_setting_version;
            boolean attachToRoot = Integer.parseInt(StringDecoder.decode(1804057342, -1959764225, new byte[]{-121},
                    654228786, false)) > 1;

            // The layout id, container and attach flag are placed into slots chosen by decoded
            // values, and each slot index must fit the length chosen here.
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{89}, 179492241,
                    -1085990081, -2088008177, false)) > 2 ? 3 : 2];
            inflateArgs[Integer.parseInt(StringDecoder.decode(1804057342, -1959764225, new byte[]{-121}, 654228786,
                    false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringDecoder.decode(-1090283249, -1877783457, -1411098053,
                    new byte[]{}, false)) > 0 ? 1 : 0] = container;
            inflateArgs[Integer.parseInt(StringDecoder.decode(-312186873, 2135103196, 813087878,
                    new byte[]{}, false)) > 1 ? 2 : 1] = attachToRoot;

            // The inflated root is both returned and searched below for the navigation bar and the
            // two clickable rows.
            View pvView = (View) ReflectiveCallDispatcher.call(inflater, ReflectiveCallDispatcher.INFLATE, inflateArgs);

            int navigationId = Integer.parseInt(StringDecoder.decode(1533644916, 128196042, 1345059238,
                    new byte[]{}, 1122323171, false)) > 2131297305
                    ? R.id.navigation_view : R.id.navigation_menu_subheader_label;

            Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decode(-1090283249, -1877783457, -1411098053,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            findArgs[Integer.parseInt(StringDecoder.decode(1804057342, -1959764225, new byte[]{-121}, 654228786,
                    false)) > 1 ? 1 : 0] = navigationId;

            // Assigns the navigationView field; the cast throws if the found view is another type,
            // and a null result fails on the setTitleText call.
            navigationView = (NavigationView) ReflectiveCallDispatcher.call(pvView, ReflectiveCallDispatcher.FIND_VIEW_BY_ID, findArgs);

            navigationView.setTitleText(StringDecoder.decode(new byte[]{}, -1470198520, 1264924766, false));
            navigationView.setNavigationLine(Integer.parseInt(StringDecoder.decode(-1090283249, -1877783457,
                    -1411098053, new byte[]{}, false)) > 0);

            // Both rows share this fragment as listener, which is why onClick tells them apart by
            // view id.
            ReflectiveCallDispatcher.call((View) ReflectiveCallDispatcher.call(pvView, ReflectiveCallDispatcher.FIND_VIEW_BY_ID,
                    new Object[]{R.id.ll_setting_retire_cancel}), ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, new Object[]{this});
            ReflectiveCallDispatcher.call((View) ReflectiveCallDispatcher.call(pvView, ReflectiveCallDispatcher.FIND_VIEW_BY_ID,
                    new Object[]{R.id.ll_setting_retire_ok}), ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, new Object[]{this});

            return pvView;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
