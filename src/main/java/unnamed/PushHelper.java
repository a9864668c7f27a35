/*
 * Keeps one shared helper that gets the Firebase Messaging token, holds the library manager and
 * drives push registration through it. getInstance must run first: it builds the static manager
 * and then the instance, whose constructor asks Firebase for a token that onComplete stores later.
 * setupPush starts the chain, and PushSetupListener then calls clearPushKey, registerPushKey,
 * registerDevice and setPushReceive in that order; registerDevice's listener ends the chain in
 * startSilentSetup. Library and helper calls go through dispatcher methods that take a target, an
 * index and an Object array. sendDeviceInfo sends through requestHelper, which only
 * setApiResultHandler creates.
 */
package unnamed;

import android.content.Context;

import com.belnovex.android.BelnoVexManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdRegisterPushKey;

import java.util.HashMap;

public class PushHelper implements OnCompleteListener<String> {
    /**
     * Set once by getInstance and returned by every later call; registerPushKey also reads the
     * push key through it rather than through this.
     */
    public static PushHelper instance;

    /**
     * Created in getInstance before the instance and shared by every method that dispatches to the
     * library; it stays null until getInstance has run.
     */
    public static BelnoVexManager belnoVexManager;

    public final Context context;
    /**
     * Null until setApiResultHandler runs, and sendDeviceInfo calls request on it, so a handler
     * must be set before sending.
     */
    public RequestHelper requestHelper;
    /**
     * Only getInstance calls this constructor. The token request completes asynchronously and
     * reports back to onComplete on this object.
     */
    private PushHelper(Context context) {
        this.context = context;
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(this);
    }

    /**
     * The first call fixes the context, and later calls return the same instance whatever context
     * they pass. The manager is built before the constructor runs, so it exists when any instance
     * method dispatches. Any throwable, checked or not, is rethrown through sneakyThrow without
     * wrapping.
     */
    public static PushHelper getInstance(Context context) {
        try {
            if (instance == null) {
                // The array length and the slot written below are chosen by comparing decoded
                // values with constants; the context goes into that slot as the dispatched call's
                // argument.
                Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619,
                        new byte[]{93}, false)) > 0 ? 1 : 0];
                params[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                        663064259, false)) <= 1 ? 0 : 1] = context;
                // A null target makes this a call without a receiver; its result is cast and kept
                // as the shared manager.
                belnoVexManager = (BelnoVexManager) LibraryCallDispatcher.dispatchLibraryCall(null,
                        LibraryCallDispatcher.createManagerIndex, params);
                instance = new PushHelper(context);
            }

            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the device unique id to the manager with a listener that calls startSilentSetup on
     * either outcome.
     */
    final void registerDevice() {
        try {
            BelnoVexManager manager = belnoVexManager;
            String id = CommonUtils.getDeviceUniqueId(context);
            RegisterFallbackListener fallbackListener = new RegisterFallbackListener(this);
            // The length and both indices come from decoded comparisons; the id and the listener
            // are each stored at the slot chosen this way.
            Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSize(1802725485, 1697681750, -408156626,
                    new byte[]{125}, false)) > 1 ? 2 : 1];
            params[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) > 1 ? 1 : 0] = id;
            params[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619, new byte[]{93},
                    false)) <= 0 ? 0 : 1] = fallbackListener;
            LibraryCallDispatcher.dispatchLibraryCall(manager, LibraryCallDispatcher.registerDeviceIndex, params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes a flag taken from a decoded value compared with zero, and a listener whose callbacks
     * do nothing, so the outcome is not observed here.
     */
    final void setPushReceive() {
        try {
            BelnoVexManager manager = belnoVexManager;
            boolean b = Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619, new byte[]{93},
                    false)) > 0;
            NoOpBooleanListener listener = new NoOpBooleanListener(this);
            Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSize(1802725485, 1697681750, -408156626,
                    new byte[]{125}, false)) > 1 ? 2 : 1];
            params[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) > 1 ? 1 : 0] = b;
            params[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619, new byte[]{93},
                    false)) <= 0 ? 0 : 1] = listener;
            LibraryCallDispatcher.dispatchLibraryCall(manager, LibraryCallDispatcher.setPushReceiveIndex, params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Last step of the chain, reached from RegisterFallbackListener; SilentListener ignores the
     * result.
     */
    final void startSilentSetup() {
        try {
            BelnoVexManager manager = belnoVexManager;
            SilentListener listener = new SilentListener(this);
            Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619,
                    new byte[]{93}, false)) > 0 ? 1 : 0];
            params[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) <= 1 ? 0 : 1] = listener;
            LibraryCallDispatcher.dispatchLibraryCall(manager, LibraryCallDispatcher.silentSetupIndex, params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * The user id is the UserSettings nickname, which onComplete fills with the Firebase token or
     * a decoded fallback; the key comes from AppPreferences2 through getPushKey.
     */
    final void registerPushKey() {
        try {
            String userId = UserSettings.getInstance(context).getNickname();
            String pushKey = instance.getPushKey();

            // Dispatches the check on the nickname string with an argument array whose length
            // comes from a decoded value; a true result means nothing more is sent.
            boolean isEmpty = (Boolean) ReflectiveCallDispatcher.dispatchCall(UserSettings.getInstance(context).getNickname(),
                    ReflectiveCallDispatcher.isRegisteredIndex,
                    new Object[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                            663064259, false)) <= 1 ? 0 : 1]);

            if (isEmpty)
                return;

            // PushKeyCallback calls registerPushKey again when the command finishes, so
            // registration repeats until the check above returns true.
            CmdRegisterPushKey cmd = new CmdRegisterPushKey(context, userId, pushKey);
            cmd.attachListener(new PushKeyCallback(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a key from the library with the context as argument and saves it as the preference
     * that getPushKey returns, unless the dispatched empty check is true, in which case the stored
     * value stays as it was. It runs before registerPushKey so that method reads the new key.
     */
    final void clearPushKey() {
        try {
            Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619,
                    new byte[]{93}, false)) > 0 ? 1 : 0];
            params[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) > 1 ? 1 : 0] = context;
            String userId = (String) LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.readPushKeyIndex,
                    params);

            Object[] checkParams = new Object[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619,
                    new byte[]{93}, false)) > 0 ? 1 : 0];
            checkParams[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) <= 1 ? 0 : 1] = userId;
            boolean isEmpty = (Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.isEmptyIndex,
                    checkParams);
            if (isEmpty) {
                return;
            }

            AppPreferences2.getInstance(context).setStringValueD(userId);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Entry point of the registration chain; PushSetupListener decides from the response whether
     * the rest runs.
     */
    public void setupPush() {
        try {
            BelnoVexManager manager = belnoVexManager;
            PushSetupListener startListener = new PushSetupListener(this);
            Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619,
                    new byte[]{93}, false)) > 0 ? 1 : 0];
            params[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) <= 1 ? 0 : 1] = startListener;
            LibraryCallDispatcher.dispatchLibraryCall(manager, LibraryCallDispatcher.setupPushIndex, params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Returns whatever clearPushKey last stored.
     */
    public String getPushKey() {
        return AppPreferences2.getInstance(context).getStringValueD();
    }

    /**
     * Creates the request helper on the first call only; later calls keep that helper and replace
     * its listener.
     */
    public void setApiResultHandler(ResultListener resultHandler) {
        if (requestHelper == null) {
            requestHelper = RequestHelper.create(context);
        }

        requestHelper.setListener(resultHandler);
    }

    /**
     * Fills args with three entries through the map-put dispatch: the device id, a value chosen by
     * flag and the device unique id. It then sends them with the given type.
     */
    public void sendDeviceInfo(boolean flag, int type) {
        try {
            HashMap<String, String> args = new HashMap<>();
            String key = StringDecoder.decodeText(new byte[]{}, -2082828010, 1532964645, -1662996804, -304585359, false);
            String value = getDeviceId();
            Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSize(1802725485, 1697681750, -408156626,
                    new byte[]{125}, false)) > 3 ? 3 : 2];
            params[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) > 1 ? 1 : 0] = key;
            params[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619, new byte[]{93},
                    false)) > 0 ? 1 : 0] = value;
            LibraryCallDispatcher.dispatchLibraryCall(args, LibraryCallDispatcher.mapPutConfig, params);

            key = StringDecoder.decodeKeyB(611007472, -1402734465, 1284950151, 1410364523, new byte[]{}, false);
            byte[] encoded = new byte[1];
            String value1;
            // Each branch decodes its own one-byte array with a different decoder, so flag picks
            // between two fixed strings.
            if (flag) {
                encoded[0] = -110;
                value1 = StringDecoder.decodeString(encoded, 828920040, -338465666, false);
            } else {
                encoded[0] = -44;
                value1 = StringDecoder.decodeText(encoded, -1760072775, 2049129259, 1924326322, -1316933367, false);
            }
            Object[] params1 = new Object[Integer.parseInt(StringDecoder.decodeSize(1802725485, 1697681750, -408156626,
                    new byte[]{125}, false)) > 3 ? 3 : 2];
            params1[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) > 1 ? 1 : 0] = key;
            params1[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619, new byte[]{93},
                    false)) > 0 ? 1 : 0] = value1;
            LibraryCallDispatcher.dispatchLibraryCall(args, LibraryCallDispatcher.mapPutConfig, params1);

            key = StringDecoder.decodeKeyD(48643686, new byte[]{}, 1430184127, -808634984, false);
            String value2 = CommonUtils.getDeviceUniqueId(context);
            Object[] params2 = new Object[Integer.parseInt(StringDecoder.decodeSize(1802725485, 1697681750, -408156626,
                    new byte[]{125}, false)) <= 3 ? 2 : 3];
            params2[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) > 1 ? 1 : 0] = key;
            params2[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619, new byte[]{93},
                    false)) <= 0 ? 0 : 1] = value2;
            LibraryCallDispatcher.dispatchLibraryCall(args, LibraryCallDispatcher.mapPutConfig, params2);
            // Throws if setApiResultHandler has not run, since requestHelper is still null.
            requestHelper.request(type, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the same kind of map as sendDeviceInfo, with the token under its own key in place of
     * the flag value.
     */
    public void sendToken(String token) {
        try {
            HashMap<String, String> args = new HashMap<>();
            String key = StringDecoder.decodeText(new byte[]{}, -2082828010, 1532964645, -1662996804, -304585359, false);
            String value = getDeviceId();
            Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSize(1802725485, 1697681750, -408156626,
                    new byte[]{125}, false)) > 3 ? 3 : 2];
            params[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) > 1 ? 1 : 0] = key;
            params[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619, new byte[]{93},
                    false)) > 0 ? 1 : 0] = value;
            LibraryCallDispatcher.dispatchLibraryCall(args, LibraryCallDispatcher.mapPutConfig, params);

            key = StringDecoder.decodeString(new byte[]{}, 223744520, 1828058384, false);
            String value1 = token;
            Object[] params1 = new Object[Integer.parseInt(StringDecoder.decodeSize(1802725485, 1697681750, -408156626,
                    new byte[]{125}, false)) > 1 ? 2 : 1];
            params1[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) > 1 ? 1 : 0] = key;
            params1[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619, new byte[]{93},
                    false)) > 0 ? 1 : 0] = value1;
            LibraryCallDispatcher.dispatchLibraryCall(args, LibraryCallDispatcher.mapPutConfig, params1);

            key = StringDecoder.decodeKeyD(48643686, new byte[]{}, 1430184127, -808634984, false);
            value = CommonUtils.getDeviceUniqueId(context);
            Object[] params2 = new Object[Integer.parseInt(StringDecoder.decodeSize(1802725485, 1697681750, -408156626,
                    new byte[]{125}, false)) <= 3 ? 2 : 3];
            params2[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) > 1 ? 1 : 0] = key;
            params2[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619, new byte[]{93},
                    false)) <= 0 ? 0 : 1] = value;
            LibraryCallDispatcher.dispatchLibraryCall(args, LibraryCallDispatcher.mapPutConfig, params2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Returns the nickname stored in UserSettings, or a decoded fallback when the dispatched empty
     * check is true; onComplete stores the same fallback, so both paths agree.
     */
    public String getDeviceId() {
        try {
            String ssaid = UserSettings.getInstance(context).getNickname();

            Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921, -226605619,
                    new byte[]{93}, false)) > 0 ? 1 : 0];
            params[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                    663064259, false)) <= 1 ? 0 : 1] = ssaid;
            if ((Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.isEmptyIndex, params)) {
                ssaid = StringDecoder.decodeValue(539521318, 1632713908, new byte[0], 879792971, false);
            }

            return ssaid;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called by Firebase once the token task ends. Success and result are read through the
     * dispatcher, and the token, or the decoded fallback when it is empty, is saved as the
     * UserSettings nickname. A failed task has its exception logged and nothing is stored, so
     * getDeviceId keeps returning the earlier value or the fallback.
     */
    @Override
    public void onComplete(Task<String> task) {
        try {
            if ((Boolean) LibraryCallDispatcher.dispatchLibraryCall(task, LibraryCallDispatcher.taskIsSuccessful,
                    new Object[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123},
                            1302148797, 663064259, false)) > 1 ? 1 : 0])) {
                String token = (String) LibraryCallDispatcher.dispatchLibraryCall(task, LibraryCallDispatcher.taskGetResult,
                        new Object[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123},
                                1302148797, 663064259, false)) > 1 ? 1 : 0]);
                UserSettings settings = UserSettings.getInstance(context);
                Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSize(-2092094759, 1443225921,
                        -226605619, new byte[]{93}, false)) > 0 ? 1 : 0];
                params[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123}, 1302148797,
                        663064259, false)) <= 1 ? 0 : 1] = token;
                settings.setNickname(((Boolean) ReflectiveCallDispatcher.dispatchCall(null,
                        ReflectiveCallDispatcher.isEmptyIndex, params)) ?
                        StringDecoder.decodeValue(539521318, 1632713908, new byte[0], 879792971, false) : token);
            } else {
                Exception e = (Exception) LibraryCallDispatcher.dispatchLibraryCall(task, LibraryCallDispatcher.taskGetException,
                        new Object[Integer.parseInt(StringDecoder.decodeSizeB(991593368, 1745557203, new byte[]{-123},
                                1302148797, 663064259, false)) <= 1 ? 0 : 1]);
                CallerLogger.logException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
