package unnamed;

import static unnamed.StringTable.lookup;

/** Looks its calls up in the string table ({@link StringTable}). */
public final class StringResolver {
    private StringResolver() {
    }

    public static String decipher(Object... args) { return lookup(args); }
    public static String decode(Object... args) { return lookup(args); }
    public static String decodeAction(Object... args) { return lookup(args); }
    public static String decodeBytesFirst(Object... args) { return lookup(args); }
    public static String decodeBytesFirstFourKeys(Object... args) { return lookup(args); }
    public static String decodeBytesFirstThreeKeys(Object... args) { return lookup(args); }
    public static String decodeBytesFourthFourKeys(Object... args) { return lookup(args); }
    public static String decodeBytesFourthThreeKeys(Object... args) { return lookup(args); }
    public static String decodeBytesSecond(Object... args) { return lookup(args); }
    public static String decodeBytesSecondThreeKeys(Object... args) { return lookup(args); }
    public static String decodeBytesThenFourInts(Object... args) { return lookup(args); }
    public static String decodeBytesThenThreeInts(Object... args) { return lookup(args); }
    public static String decodeBytesThenTwoInts(Object... args) { return lookup(args); }
    public static String decodeBytesThird(Object... args) { return lookup(args); }
    public static String decodeBytesThirdFourKeys(Object... args) { return lookup(args); }
    public static String decodeBytesThirdThreeKeys(Object... args) { return lookup(args); }
    public static String decodeCount(Object... args) { return lookup(args); }
    public static String decodeExtra(Object... args) { return lookup(args); }
    public static String decodeFlag(Object... args) { return lookup(args); }
    public static String decodeFourIntsThenBytes(Object... args) { return lookup(args); }
    public static String decodeIndex(Object... args) { return lookup(args); }
    public static String decodeIntBytesInt(Object... args) { return lookup(args); }
    public static String decodeIntBytesThreeInts(Object... args) { return lookup(args); }
    public static String decodeIntBytesTwoInts(Object... args) { return lookup(args); }
    public static String decodeKey(Object... args) { return lookup(args); }
    public static String decodePrefix(Object... args) { return lookup(args); }
    public static String decodeSuffix(Object... args) { return lookup(args); }
    public static String decodeTag(Object... args) { return lookup(args); }
    public static String decodeThreeIntsBytesInt(Object... args) { return lookup(args); }
    public static String decodeTitle(Object... args) { return lookup(args); }
    public static String decodeTwoIntsBytesInt(Object... args) { return lookup(args); }
    public static String decodeValue(Object... args) { return lookup(args); }
    public static String decodeWithKeys(Object... args) { return lookup(args); }
    public static String decodeWithOffset(Object... args) { return lookup(args); }
    public static String decodeWithSeed(Object... args) { return lookup(args); }
    public static String decrypt(Object... args) { return lookup(args); }
    public static String expand(Object... args) { return lookup(args); }
    public static String recover(Object... args) { return lookup(args); }
    public static String resolve(Object... args) { return lookup(args); }
    public static String resolveCentered(Object... args) { return lookup(args); }
    public static String resolveFourSeeds(Object... args) { return lookup(args); }
    public static String resolveLeadingBytes(Object... args) { return lookup(args); }
    public static String resolveSplitSeed(Object... args) { return lookup(args); }
    public static String resolveString(Object... args) { return lookup(args); }
    public static String resolveStringB(Object... args) { return lookup(args); }
    public static String resolveStringC(Object... args) { return lookup(args); }
    public static String resolveThreeSeeds(Object... args) { return lookup(args); }
    public static String resolveTrailingBytes(Object... args) { return lookup(args); }
    public static String resolveTwoSeeds(Object... args) { return lookup(args); }
    public static String restore(Object... args) { return lookup(args); }
    public static String reveal(Object... args) { return lookup(args); }
    public static String unmask(Object... args) { return lookup(args); }
    public static String unpack(Object... args) { return lookup(args); }
    public static String unscramble(Object... args) { return lookup(args); }
}
