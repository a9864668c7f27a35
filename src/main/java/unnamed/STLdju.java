package unnamed;

import static unnamed.StringTable.lookup;

/** Looks its calls up in the string table ({@link StringTable}). */
public final class STLdju {
    private STLdju() {
    }

    public static String STLdkh(Object... args) { return lookup(args); }
    public static String STLdkj(Object... args) { return lookup(args); }
    public static String STLdkk(Object... args) { return lookup(args); }
    public static String STLdkl(Object... args) { return lookup(args); }
    public static String STLdkm(Object... args) { return lookup(args); }
    public static String STLdkn(Object... args) { return lookup(args); }
    public static String STLdko(Object... args) { return lookup(args); }
    public static String STLdkp(Object... args) { return lookup(args); }
    public static String STLdkq(Object... args) { return lookup(args); }
    public static String STLdkr(Object... args) { return lookup(args); }
    public static String STLdks(Object... args) { return lookup(args); }
}
