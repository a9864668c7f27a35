package unnamed;

import static unnamed.StringTable.lookup;

/** Looks its calls up in the string table ({@link StringTable}). */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decodeString1(Object... args) { return lookup(args); }
    public static String decodeString10(Object... args) { return lookup(args); }
    public static String decodeString11(Object... args) { return lookup(args); }
    public static String decodeString12(Object... args) { return lookup(args); }
    public static String decodeString2(Object... args) { return lookup(args); }
    public static String decodeString3(Object... args) { return lookup(args); }
    public static String decodeString4(Object... args) { return lookup(args); }
    public static String decodeString5(Object... args) { return lookup(args); }
    public static String decodeString6(Object... args) { return lookup(args); }
    public static String decodeString7(Object... args) { return lookup(args); }
    public static String decodeString8(Object... args) { return lookup(args); }
    public static String decodeString9(Object... args) { return lookup(args); }
    public static String decrypt(Object... args) { return lookup(args); }
}
