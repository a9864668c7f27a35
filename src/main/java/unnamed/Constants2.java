/*
 * Holds shared constants; the four configuration keys are computed by StringDecoder calls during
 * class initialization rather than written as literals, and DEBUG is a compile-time false flag.
 */
package unnamed;

/**
 * @brief 상수 정의
 */
public final class Constants2 {

    public static final int BUFFER_SIZE = 233;
    public static final String CONFIG_KEY_A = StringDecoder.decodeKey(new byte[]{}, -1490197550, 582521801, 534762203, false);
    public static final String CONFIG_KEY_B = StringDecoder.decodeTag(-473024228, -1987929370,
            new byte[]{}, false);
    public static final String CONFIG_KEY_C = StringDecoder.decodeFlag(1235080132,
            new byte[]{}, 525453562, false);
    public static final String CONFIG_KEY_D = StringDecoder.decodeValue(-210908713, 1945927549, -56680912,
            new byte[]{}, 681374003, false);

    public static final boolean DEBUG = false;
}
