/*
 * Keeps app settings as key/value pairs through putBoolean, getInt, putString and the other
 * helpers this class inherits, with every key name and the preferences file name produced once at
 * class load by StringDecoder. One shared instance is built lazily by getInstance from the first
 * Context it receives. The constructor also opens a private SharedPreferences under the same name
 * and keeps it in a public field. The two Boolean object properties pass their values through
 * ReflectionDispatcher to convert between Boolean and the stored primitive, and any Throwable on
 * that path is rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences2 extends PrefsStore {
    /**
     * Serves both as the label handed to the superclass and as the SharedPreferences file name
     * opened in the constructor.
     */
    public static final String PREFS_NAME = StringDecoder.decodeA(
            -1366313298, 442751562, new byte[]{}, -564968179, -686417124, false);
    public static final String KEY_RESERVED = StringDecoder.decodeB(1537743560, new byte[]{}, -933481010, -68396931, false);
    public static final String KEY_FLAG = StringDecoder.decodeC(new byte[]{}, -52267770, -1155360672, -153493633, 481783663, false);
    public static final String KEY_INT_VALUE = StringDecoder.decodeD(-413525806, -1652685698, 1767644670, new byte[]{}, false);
    public static final String KEY_STRING_VALUE_A = StringDecoder.decodeD(-1949891313, -769641824, 1489382828, new byte[]{}, false);
    public static final String KEY_TOGGLE = StringDecoder.decodeE(156440616, new byte[]{}, 953470611, false);
    public static final String KEY_BOOL_OBJECT_A = StringDecoder.decodeF(new byte[]{}, 187452922, -1454600659, 1211269197, false);
    public static final String KEY_BOOL_OBJECT_B = StringDecoder.decodeG(new byte[]{}, -1403943684, -940116411, false);
    public static final String KEY_STRING_VALUE_B = StringDecoder.decodeE(-2101605215, new byte[]{}, 358336213, false);

    public static final String KEY_STRING_VALUE_C = StringDecoder.decodeH(936369151, 177890176, -1904271979, 744578297, new byte[]{}, false);

    public static final String KEY_STRING_VALUE_D = StringDecoder.decodeB(-498407966, new byte[]{}, -960251950, 251415154, false);


    /**
     * Null until the first getInstance call; being public and non-final, outside code can also
     * replace or clear it.
     */
    public static AppPreferences2 instance = null;

    public SharedPreferences preferences;

    public AppPreferences2(String label, Context context) {
        super(label, context);
        // MODE_PRIVATE limits this file to the calling app; the handle is kept next to whatever
        // storage the superclass set up from the same name.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first Context passed in is used; later calls return the same object and ignore
     * their argument.
     */
    public static AppPreferences2 getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences2(PREFS_NAME, context);
        }

        return instance;
    }

    /**
     * Flag
     */
    public void setFlag(boolean isFlag) {
        putBoolean(KEY_FLAG, isFlag);
    }

    public boolean isFlag() {
        // When the key is absent the default is whether the decoded text, parsed as an int,
        // exceeds 1; parseInt throws NumberFormatException if that text is not an integer.
        return getBoolean(KEY_FLAG, Integer.parseInt(StringDecoder.decodeI(-1150924271, -1608039588, 115885270, new byte[]{-10}, -117527273, false)) > 1);
    }

    /**
     * Value
     */
    public void setIntValue(int value) {
        putInt(KEY_INT_VALUE, value);
    }

    public int getIntValue() {
        // Uses the same decoded value as isFlag, so the defaults agree: when the flag defaults to
        // true this defaults to 1, otherwise to 0.
        return getInt(KEY_INT_VALUE, Integer.parseInt(StringDecoder.decodeI(-1150924271, -1608039588, 115885270, new byte[]{-10}, -117527273, false)) > 1 ? 1 : 0);
    }

    /**
     * String value
     */
    public void setStringValueA(String data) {
        putString(KEY_STRING_VALUE_A, data);
    }

    public String getStringValueA() {
        return getString(KEY_STRING_VALUE_A);
    }

    /**
     * Toggle
     */
    public void setToggle(boolean isToggle) {
        putBoolean(KEY_TOGGLE, isToggle);
    }

    public boolean getToggle(boolean defaultValue) {
        // Unlike isFlag, the caller chooses the default returned when the key has never been
        // written.
        return getBoolean(KEY_TOGGLE, defaultValue);
    }

    /**
     * Bool object
     */
    public void setBoolObjectA(Boolean isBool) {
        try {
            // unboxes the value through the dispatcher
            putBoolean(KEY_BOOL_OBJECT_A, (Boolean) ReflectionDispatcher.dispatch(isBool, ReflectionDispatcher.BOOLEAN_VALUE,
                    new Object[Integer.parseInt(StringDecoder.decodeI(-1150924271, -1608039588, 115885270, new byte[]{-10}, -117527273, false)) > 1 ? 1 : 0]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Boolean getBoolObjectA() {
        try {
            // Absent key falls back to the same derived default as isFlag.
            boolean isBool = getBoolean(KEY_BOOL_OBJECT_A, Integer.parseInt(StringDecoder.decodeI(-1150924271, -1608039588, 115885270, new byte[]{-10}, -117527273, false)) > 1);
            int methodIndex = ReflectionDispatcher.BOOLEAN_VALUE_OF;
            // Array length comes from one decoded value compared with 0 and the slot index from
            // another compared with 1; only length 1 with index 0 succeeds, and any other pairing
            // throws ArrayIndexOutOfBoundsException, which passes on through rethrow.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeB(-881583937, new byte[]{}, -1947857544, 1783208489, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeI(-1150924271, -1608039588, 115885270, new byte[]{-10}, -117527273, false)) > 1 ? 1 : 0] = isBool;
            // A null receiver makes the dispatcher call the static boxing method, wrapping the
            // stored primitive into a Boolean.
            return (Boolean) ReflectionDispatcher.dispatch(null, methodIndex, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same conversion and storage as setBoolObjectA, but under its own key.
     */
    public void setBoolObjectB(Boolean isBool) {
        try {
            putBoolean(KEY_BOOL_OBJECT_B, (Boolean) ReflectionDispatcher.dispatch(isBool, ReflectionDispatcher.BOOLEAN_VALUE,
                    new Object[Integer.parseInt(StringDecoder.decodeI(-1150924271, -1608039588, 115885270, new byte[]{-10}, -117527273, false)) > 1 ? 1 : 0]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads its own key with the same derived default and boxing path as getBoolObjectA.
     */
    public Boolean getBoolObjectB() {
        try {
            boolean isBool = getBoolean(KEY_BOOL_OBJECT_B, Integer.parseInt(StringDecoder.decodeI(-1150924271, -1608039588, 115885270, new byte[]{-10}, -117527273, false)) > 1);
            int methodIndex = ReflectionDispatcher.BOOLEAN_VALUE_OF;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeB(-881583937, new byte[]{}, -1947857544, 1783208489, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeI(-1150924271, -1608039588, 115885270, new byte[]{-10}, -117527273, false)) > 1 ? 1 : 0] = isBool;
            return (Boolean) ReflectionDispatcher.dispatch(null, methodIndex, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setStringValueB(String data) {
        putString(KEY_STRING_VALUE_B, data);
    }

    public String getStringValueB() {
        return getString(KEY_STRING_VALUE_B);
    }

    public void setStringValueC(String data) {
        putString(KEY_STRING_VALUE_C, data);
    }

    public String getStringValueC() {
        return getString(KEY_STRING_VALUE_C);
    }

    public void setStringValueD(String data) {
        putString(KEY_STRING_VALUE_D, data);
    }

    public String getStringValueD() {
        return getString(KEY_STRING_VALUE_D);
    }

    /**
     * The unchecked cast to the inferred type parameter lets checked throwables escape without a
     * throws clause; the method never returns, and the caller writes throw in front only to
     * satisfy the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
