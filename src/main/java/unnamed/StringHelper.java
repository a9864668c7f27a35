package unnamed;

import static unnamed.StringTable.lookup;

/** Looks its calls up in the string table ({@link StringTable}). */
public final class StringHelper {
    private StringHelper() {
    }

    public static String decodeBytesFourInts(Object... args) { return lookup(args); }
    public static String decodeBytesThreeInts(Object... args) { return lookup(args); }
    public static String decodeFourIntsBytes(Object... args) { return lookup(args); }
    public static String decodeIntBytesInt(Object... args) { return lookup(args); }
    public static String decodeIntBytesThreeInts(Object... args) { return lookup(args); }
    public static String decodeIntBytesTwoInts(Object... args) { return lookup(args); }
    public static String decodeTwoIntsBytes(Object... args) { return lookup(args); }
    public static String decodeTwoIntsBytesTwoInts(Object... args) { return lookup(args); }
}
