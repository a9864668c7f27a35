/*
 * Gives subclasses shared helpers: checking whether a package is installed through the
 * PackageManager, opening an activity for a URI built from a decoded prefix plus a package name,
 * showing one-button alert dialogs, and starting LoginActivity for a result after a permission
 * request. Flags, array lengths and indexes come from parsing decoded strings and comparing the
 * numbers, so each depends on what StringDecoder returns. Calls on StringBuilder, Uri,
 * TedPermission builders and the result launcher go through ReflectiveCallDispatcher or
 * LibraryCallDispatcher by integer codes. Any throwable from these calls is rethrown unchecked
 * through sneakyThrow.
 */
package com.bralazo.mobilepop.common.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.gun0912.tedpermission.PermissionBuilder;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.bralazo.mobilepop.component.main.activity.LoginActivity;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import java.util.List;

import unnamed.OneButtonDialog;
import unnamed.CommonFragmentEventListener;
import unnamed.LibraryCallDispatcher;
import unnamed.AlertDialogs;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;

/**
 * eventListener stays null until setCommonFragmentEventListener is called, so any code that reads
 * it must handle null.
 */
public class BaseMainTabFragment extends BaseFragment {
    public CommonFragmentEventListener eventListener = null;

    @Override
    public ActivityResultContracts.StartActivityForResult getActivityForResult() {
        return super.getActivityForResult();
    }

    /**
     * The result depends on whether getPackageInfo throws NameNotFoundException for packageName.
     * Each outcome then maps to a decoded number compared with a fixed bound.
     */
    public boolean isExistApp(Context context, String packageName) {
        boolean exists = false;
        int installedFlag;
        try {
            // The returned PackageInfo is discarded, so only whether the lookup throws matters.
            // The flags argument is 1 or 0, picked by a decoded comparison.
            context.getPackageManager()
                    .getPackageInfo(packageName,
                    Integer.parseInt(StringDecoder.decode(421338004, 161518050, new byte[]{-84}, 159361786, -361379799, false))
                    > 0 ? 1 : 0);
            installedFlag = Integer.parseInt(StringDecoder.decode(421338004, 161518050, new byte[]{-84}, 159361786, -361379799,
                    false));
        } catch (PackageManager.NameNotFoundException e) {
            // exists is still false at this point, so this returns true only when the decoded
            // number exceeds 1.
            return Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192, -1955996325,
                    false)) > 1 ? true : exists;
        }
        return installedFlag > 0;
    }

    public void moveToGoogleStore(String packageName) {
        try {
            // Builds the store URI through the reflective dispatcher and opens it with the decoded action.
            String action = StringDecoder.decode(851283027, 927511338, 1163163066,
                    new byte[]{}, -125884649, false);
            StringBuilder builder = new StringBuilder();
            String storePrefix = StringDecoder.decode(-1012557860,
                    new byte[]{},
                    1440821088, -2135681168, -110861616, false);
            int appendCall = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            // Each argument array is sized and indexed by separate decoded comparisons. The index
            // written must fall inside the length, or an ArrayIndexOutOfBoundsException reaches
            // the catch below.
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(421338004, 161518050, new byte[]{-84}, 159361786,
                    -361379799, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192, -1955996325, false))
                    > 1 ? 1 : 0] = storePrefix;
            StringBuilder prefixedBuilder = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, appendCall, prefixArgs);
            int appendPackageCall = ReflectiveCallDispatcher.STRING_BUILDER_APPEND;
            Object[] packageArgs = new Object[Integer.parseInt(StringDecoder.decode(421338004, 161518050, new byte[]{-84}, 159361786,
                    -361379799, false)) > 0 ? 1 : 0];
            packageArgs[Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192, -1955996325, false))
                    > 1 ? 1 : 0] = packageName;
            // Appends packageName to the builder returned by the first append, then dispatches
            // toString on that result with an argument array sized by another comparison.
            String uriString = (String) ReflectiveCallDispatcher.dispatchCall(
                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(prefixedBuilder, appendPackageCall, packageArgs),
                    ReflectiveCallDispatcher.STRING_BUILDER_TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192,
                    -1955996325, false)) > 1 ? 1 : 0]);
            int parseCall = ReflectiveCallDispatcher.URI_PARSE;
            Object[] parseArgs = new Object[Integer.parseInt(StringDecoder.decode(421338004, 161518050, new byte[]{-84}, 159361786,
                    -361379799, false)) > 0 ? 1 : 0];
            parseArgs[Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192, -1955996325, false))
                    <= 1 ? 0 : 1] = uriString;
            // The dispatch target is null, as for a static call, and the result is cast to Uri.
            Uri uri = (Uri) ReflectiveCallDispatcher.dispatchCall(null, parseCall, parseArgs);
            // If no activity can handle the intent, startActivity throws
            // ActivityNotFoundException, which the catch rethrows unchanged.
            startActivity(new Intent(action, uri));
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only satisfies Java's rule that this
            // path must end, and checked exceptions from the dispatcher escape without a throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    public void setCommonFragmentEventListener(CommonFragmentEventListener commonFragmentEventListener) {
        this.eventListener = commonFragmentEventListener;
    }

    @Override
    public void showCommonAlertPopup(String alertMessage) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity. The same applies to the dialog helpers below.
        AlertDialogs.showAlert(requireActivity(), alertMessage);
    }

    /**
     * The dialog has no click callback. Whether it can be cancelled depends on whether a decoded
     * number exceeds 1.
     */
    public void showErrorAlertPopup(String str) {
        OneButtonDialog commonAlertDialog = new OneButtonDialog(requireActivity(), null);
        commonAlertDialog.setCancelable(Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192,
                -1955996325, false)) > 1);
        commonAlertDialog.setMessage(str);
        commonAlertDialog.show();
    }

    public void showFinishAlertPopup(String str) {
        // The click handler fetches the activity again when the click happens. It calls finishPage
        // only when the host is a MainActivity; any other host gets no action from this callback.
        OneButtonDialog commonAlertDialog = new OneButtonDialog(requireActivity(), (dialog, which) -> {
            FragmentActivity activity = requireActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).finishPage();
            }
        });
        commonAlertDialog.setCancelable(Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192,
                -1955996325, false)) > 1);
        commonAlertDialog.setMessage(str);
        commonAlertDialog.show();
    }

    /**
     * Requests one decoded permission through a TedPermission builder. Whichever way the user
     * answers, it then starts LoginActivity through loginLauncher, with isLaunch stored as an
     * extra under a decoded key. The order is: create the builder, set permissions, set the
     * listener, then check, so the listener is attached before the request runs.
     */
    public void showLoginActivity(boolean isLaunch, ActivityResultLauncher<Intent> loginLauncher) {
        try {
            int createCall = ReflectiveCallDispatcher.TED_PERMISSION_WITH;
            // checkArgCount is used only as the length of the argument array for the final check
            // call, and only when the decoded comparison there picks it.
            int checkArgCount = 1;
            TedPermission.Builder builder = (TedPermission.Builder) ReflectiveCallDispatcher.dispatchCall(null, createCall,
                    new Object[Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192,
                    -1955996325, false)) > 1 ? 1 : 0]);
            // Holds one permission string or none, depending on the decoded comparison. The next
            // statement writes into it by another computed index.
            String[] permissions = new String[Integer.parseInt(StringDecoder.decode(421338004, 161518050, new byte[]{-84}, 159361786,
                    -361379799, false)) > 0 ? 1 : 0];
            permissions[Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192, -1955996325, false))
                    > 1 ? 1 : 0] = StringDecoder.decode(new byte[]{}, 261394700,
                    -1726684217, false);
            int setPermissionsCall = ReflectiveCallDispatcher.TED_PERMISSION_SET_PERMISSIONS;
            Object[] permissionArgs = new Object[Integer.parseInt(StringDecoder.decode(421338004, 161518050, new byte[]{-84}, 159361786,
                    -361379799, false)) > 0 ? 1 : 0];
            permissionArgs[Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192, -1955996325, false))
                    > 1 ? 1 : 0] = permissions;
            PermissionBuilder permissionBuilder = (PermissionBuilder) ReflectiveCallDispatcher.dispatchCall(builder, setPermissionsCall, permissionArgs);
            // Both callbacks build and launch the same LoginActivity intent, so a denied
            // permission does not stop the login screen from opening.
            PermissionListener listener = new PermissionListener() {
                @Override // com.gun0912.tedpermission.PermissionListener
                public void onPermissionGranted() {
                    try {
                        Intent intent = new Intent(BaseMainTabFragment.this.requireActivity(), LoginActivity.class);
                        String extraKey = StringDecoder.decode(1968806164,
                                new byte[]{}, -1667306032, false);
                        // isLaunch can be read here because it is an effectively final parameter
                        // of the enclosing method.
                        boolean launchValue = isLaunch;
                        int putExtraCall = LibraryCallDispatcher.INTENT_PUT_EXTRA;
                        // Holds the key and value for putExtra. The two indexes come from
                        // different decoded comparisons and must differ, or the value overwrites
                        // the key.
                        Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decode(-1786856581, -810097863, 682352548,
                                new byte[]{37}, false)) > 1 ? 2 : 1];
                        extraArgs[Integer.parseInt(StringDecoder.decode(2045239323, 1587767008, -1379446952, new byte[]{16}, false))
                                > 1 ? 1 : 0] = extraKey;
                        extraArgs[Integer.parseInt(StringDecoder.decode(-1140145224, new byte[]{}, 216136667, false)) > 0 ? 1 : 0] = launchValue;
                        Intent extraIntent = (Intent) LibraryCallDispatcher.dispatchLibraryCall(intent, putExtraCall, extraArgs);
                        ActivityResultLauncher launcher = loginLauncher;
                        int launchCall = ReflectiveCallDispatcher.LAUNCHER_LAUNCH;
                        Object[] launchArgs = new Object[Integer.parseInt(StringDecoder.decode(-1140145224, new byte[]{},
                                216136667, false)) > 0 ? 1 : 0];
                        launchArgs[Integer.parseInt(StringDecoder.decode(2045239323, 1587767008, -1379446952, new byte[]{16}, false))
                                > 1 ? 1 : 0] = intent;
                        // Launching through the ActivityResultLauncher sends LoginActivity's
                        // result to the callback the caller registered for that launcher.
                        ReflectiveCallDispatcher.dispatchCall(launcher, launchCall, launchArgs);
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                @Override // com.gun0912.tedpermission.PermissionListener
                public void onPermissionDenied(List<String> list) {
                    try {
                        Intent intent = new Intent(BaseMainTabFragment.this.requireActivity(), LoginActivity.class);
                        String extraKey = StringDecoder.decode(1968806164,
                                new byte[]{}, -1667306032, false);
                        boolean launchValue = isLaunch;
                        int putExtraCall = LibraryCallDispatcher.INTENT_PUT_EXTRA;
                        // This array is 2 or 3 slots long, picked by a different comparison from
                        // the one in onPermissionGranted.
                        Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decode(-1786856581, -810097863, 682352548,
                                new byte[]{37}, false)) <= 3 ? 2 : 3];
                        extraArgs[Integer.parseInt(StringDecoder.decode(2045239323, 1587767008, -1379446952, new byte[]{16}, false))
                                > 1 ? 1 : 0] = extraKey;
                        extraArgs[Integer.parseInt(StringDecoder.decode(-1140145224, new byte[]{}, 216136667, false)) > 0 ? 1 : 0] = launchValue;
                        Intent extraIntent = (Intent) LibraryCallDispatcher.dispatchLibraryCall(intent, putExtraCall, extraArgs);
                        ActivityResultLauncher launcher = loginLauncher;
                        int launchCall = ReflectiveCallDispatcher.LAUNCHER_LAUNCH;
                        Object[] launchArgs = new Object[Integer.parseInt(StringDecoder.decode(-1140145224, new byte[]{},
                                216136667, false)) > 0 ? 1 : 0];
                        launchArgs[Integer.parseInt(StringDecoder.decode(2045239323, 1587767008, -1379446952, new byte[]{16}, false))
                                > 1 ? 1 : 0] = intent;
                        ReflectiveCallDispatcher.dispatchCall(launcher, launchCall, launchArgs);
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                // Lets the listener's callbacks rethrow checked throwables unchecked, just as the
                // fragment's static helper does.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            };
            int setListenerCall = ReflectiveCallDispatcher.PERMISSION_SET_LISTENER;
            Object[] listenerArgs = new Object[Integer.parseInt(StringDecoder.decode(421338004, 161518050, new byte[]{-84}, 159361786,
                    -361379799, false)) > 0 ? 1 : 0];
            listenerArgs[Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192, -1955996325, false))
                    > 1 ? 1 : 0] = listener;
            PermissionBuilder listenerBuilder = (PermissionBuilder) ReflectiveCallDispatcher.dispatchCall(builder, setListenerCall, listenerArgs);
            // check is dispatched on the original builder. Its argument array is empty or
            // checkArgCount long, picked by a decoded comparison.
            ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.PERMISSION_CHECK,
                    new Object[Integer.parseInt(StringDecoder.decode(-1818266389, -538777237, new byte[]{90}, 1847130192,
                    -1955996325, false)) <= 1 ? 0 : checkArgCount]);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
