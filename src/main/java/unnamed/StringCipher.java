package unnamed;

import static unnamed.StringTable.lookup;

/** Looks its calls up in the string table ({@link StringTable}). */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decipher(Object... args) { return lookup(args); }
    public static String decode(Object... args) { return lookup(args); }
    public static String decrypt(Object... args) { return lookup(args); }
    public static String decryptBytesIntInt(Object... args) { return lookup(args); }
    public static String decryptBytesIntIntInt(Object... args) { return lookup(args); }
    public static String decryptCompact(Object... args) { return lookup(args); }
    public static String decryptFromBytes(Object... args) { return lookup(args); }
    public static String decryptIntBytesInt(Object... args) { return lookup(args); }
    public static String decryptIntBytesIntInt(Object... args) { return lookup(args); }
    public static String decryptIntIntBytesInt(Object... args) { return lookup(args); }
    public static String decryptIntIntBytesIntInt(Object... args) { return lookup(args); }
    public static String decryptIntIntIntBytes(Object... args) { return lookup(args); }
    public static String decryptIntIntIntBytesInt(Object... args) { return lookup(args); }
    public static String decryptIntIntIntIntBytes(Object... args) { return lookup(args); }
    public static String decryptWithKey(Object... args) { return lookup(args); }
    public static String restore(Object... args) { return lookup(args); }
    public static String reveal(Object... args) { return lookup(args); }
    public static String unmask(Object... args) { return lookup(args); }
    public static String unpack(Object... args) { return lookup(args); }
    public static String unscramble(Object... args) { return lookup(args); }
}
