/*
 * Reads and writes single string, boolean, int and float values in one SharedPreferences file
 * opened in private mode. The static Context-first helpers build a new PrefsStore on
 * APP_PREFS_NAME for each call, so they keep no state of their own between calls. Each put obtains
 * an editor, applies one value and then dispatches a commit on that editor; each get passes the
 * key together with a default. Calls go through ReflectiveCallDispatcher or LibraryCallDispatcher
 * with a method id and an Object[] whose length and slot indices come from comparisons on parsed
 * StringDecoder output.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    /**
     * Set once by the constructor; every instance getter and putter acts on it.
     */
    public SharedPreferences prefs;

    public PrefsStore(String prefsName, Context context) {
        // MODE_PRIVATE keeps the file to this app, and asking again for the same name within the
        // process returns the same preferences object.
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    // The app's common settings file, reached through Context-first static calls.
    public static final String APP_PREFS_NAME = "pop_app_prefs";

    public static String getString(Context context, String key) {
        // Delegates to the instance getString, which passes null as the default argument.
        return new PrefsStore(APP_PREFS_NAME, context).getString(key);
    }

    public static void putString(Context context, String key, String value) {
        new PrefsStore(APP_PREFS_NAME, context).putString(key, value);
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that is absent reads with false as the default.
        return getBooleanWithDefault(context, key, false);
    }

    public static boolean getBooleanWithDefault(Context context, String key, boolean defaultValue) {
        return new PrefsStore(APP_PREFS_NAME, context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        new PrefsStore(APP_PREFS_NAME, context).putBoolean(key, value);
    }

    public static void clear(Context context) {
        // Removes every key from the shared file; commit writes before it returns, and its boolean
        // result is not checked here.
        new PrefsStore(APP_PREFS_NAME, context).prefs.edit().clear().commit();
    }

    public void putString(String key, String value) {
        try {
            // Obtains the editor through the dispatcher; the argument array has length 1 or 0,
            // depending on a decoded comparison.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) ReflectiveCallDispatcher.dispatchCall(prefs, ReflectiveCallDispatcher.EDIT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0]);
            int methodId = ReflectiveCallDispatcher.PUT_STRING_METHOD;
            // The array length is 2 or 1 and the key and value slots are each 0 or 1, all set by
            // decoded comparisons; both values reach the call only if the two slots differ and the
            // array is long enough.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-598978772, 127554603, 1418027146, new byte[] {-0x7a}, false)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0] = key;
            args[Integer.parseInt(StringDecoder.decodeIndex(-1198329811, -847401724, new byte[] {0x32}, false)) > 0 ? 1 : 0] = value;
            // The put is dispatched on editor, and the commit that follows is dispatched on that
            // same editor object.
            SharedPreferences.Editor updated = (SharedPreferences.Editor) ReflectiveCallDispatcher.dispatchCall(editor, methodId, args);
            ((Boolean) ReflectiveCallDispatcher.dispatchCall(editor, ReflectiveCallDispatcher.COMMIT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) <= 1 ? 0 : 1])).booleanValue();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Follows the same edit, put and commit steps as putString, with the boolean boxed into the
     * argument array.
     */
    public void putBoolean(String key, boolean value) {
        try {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) ReflectiveCallDispatcher.dispatchCall(prefs, ReflectiveCallDispatcher.EDIT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0]);
            int methodId = ReflectiveCallDispatcher.PUT_BOOLEAN_METHOD;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-598978772, 127554603, 1418027146, new byte[] {-0x7a}, false)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0] = key;
            args[Integer.parseInt(StringDecoder.decodeIndex(-1198329811, -847401724, new byte[] {0x32}, false)) > 0 ? 1 : 0] = value;
            SharedPreferences.Editor updated = (SharedPreferences.Editor) ReflectiveCallDispatcher.dispatchCall(editor, methodId, args);
            ((Boolean) ReflectiveCallDispatcher.dispatchCall(editor, ReflectiveCallDispatcher.COMMIT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) <= 1 ? 0 : 1])).booleanValue();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Obtains the editor and commits the same way as putString, but the put itself goes through
     * LibraryCallDispatcher with PUT_FLOAT_METHOD.
     */
    public void putFloat(String key, float value) {
        try {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) ReflectiveCallDispatcher.dispatchCall(prefs, ReflectiveCallDispatcher.EDIT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0]);
            int methodId = LibraryCallDispatcher.PUT_FLOAT_METHOD;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-598978772, 127554603, 1418027146, new byte[] {-0x7a}, false)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0] = key;
            args[Integer.parseInt(StringDecoder.decodeIndex(-1198329811, -847401724, new byte[] {0x32}, false)) > 0 ? 1 : 0] = value;
            SharedPreferences.Editor updated = (SharedPreferences.Editor) LibraryCallDispatcher.dispatchLibraryCall(editor, methodId, args);
            ((Boolean) ReflectiveCallDispatcher.dispatchCall(editor, ReflectiveCallDispatcher.COMMIT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) <= 1 ? 0 : 1])).booleanValue();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void putInt(String key, int value) {
        try {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) ReflectiveCallDispatcher.dispatchCall(prefs, ReflectiveCallDispatcher.EDIT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0]);
            int methodId = LibraryCallDispatcher.PUT_INT_METHOD;
            // Here the length is 2 or 3, using a different threshold on the same decoded value
            // that gives 2 or 1 in putString.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-598978772, 127554603, 1418027146, new byte[] {-0x7a}, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0] = key;
            args[Integer.parseInt(StringDecoder.decodeIndex(-1198329811, -847401724, new byte[] {0x32}, false)) > 0 ? 1 : 0] = value;
            SharedPreferences.Editor updated = (SharedPreferences.Editor) LibraryCallDispatcher.dispatchLibraryCall(editor, methodId, args);
            ((Boolean) ReflectiveCallDispatcher.dispatchCall(editor, ReflectiveCallDispatcher.COMMIT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) <= 1 ? 0 : 1])).booleanValue();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The second parameter is the default handed over with the key; the dispatched result is cast
     * to Boolean and unboxed for the return.
     */
    public boolean getBoolean(String key, boolean value) {
        try {
            int methodId = LibraryCallDispatcher.GET_BOOLEAN_METHOD;
            // Uses the same 2-or-3 length rule as putInt, with the key and default placed by
            // decoded slot comparisons.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-598978772, 127554603, 1418027146, new byte[] {-0x7a}, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0] = key;
            args[Integer.parseInt(StringDecoder.decodeIndex(-1198329811, -847401724, new byte[] {0x32}, false)) <= 0 ? 0 : 1] = value;
            return (Boolean) LibraryCallDispatcher.dispatchLibraryCall(prefs, methodId, args);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getString(String key) {
        try {
            int methodId = LibraryCallDispatcher.GET_STRING_METHOD;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-598978772, 127554603, 1418027146, new byte[] {-0x7a}, false)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0] = key;
            // Null fills the default slot, so a missing key returns whatever the dispatched read
            // gives for a null default.
            args[Integer.parseInt(StringDecoder.decodeIndex(-1198329811, -847401724, new byte[] {0x32}, false)) <= 0 ? 0 : 1] = null;
            return (String) LibraryCallDispatcher.dispatchLibraryCall(prefs, methodId, args);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Passes the key and the caller's default to the int read, then casts the result to Integer
     * and unboxes it.
     */
    public int getInt(String key, int value) {
        try {
            int methodId = LibraryCallDispatcher.GET_INT_METHOD;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-598978772, 127554603, 1418027146, new byte[] {-0x7a}, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0] = key;
            args[Integer.parseInt(StringDecoder.decodeIndex(-1198329811, -847401724, new byte[] {0x32}, false)) <= 0 ? 0 : 1] = value;
            return (Integer) LibraryCallDispatcher.dispatchLibraryCall(prefs, methodId, args);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Passes the key and the caller's default to the float read, then casts the result to Float
     * and unboxes it.
     */
    public float getFloat(String key, float value) {
        try {
            int methodId = LibraryCallDispatcher.GET_FLOAT_METHOD;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-598978772, 127554603, 1418027146, new byte[] {-0x7a}, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeFlag(-970762976, new byte[] {0x1a}, -107968363, 1508105693, false)) > 1 ? 1 : 0] = key;
            args[Integer.parseInt(StringDecoder.decodeIndex(-1198329811, -847401724, new byte[] {0x32}, false)) <= 0 ? 0 : 1] = value;
            return (Float) LibraryCallDispatcher.dispatchLibraryCall(prefs, methodId, args);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any throwable from the dispatchers leaves these
        // methods as it is, without being wrapped.
        throw (T) thrown;
    }
}
