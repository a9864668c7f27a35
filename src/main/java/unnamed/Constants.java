/*
 * Holds a deprecated nested interface of six string constants, KEY_A to KEY_F, each set once, when
 * the interface initializes, by a StringDecoder call with fixed integers, an empty byte array and
 * false.
 */
package unnamed;

public abstract class Constants {
    @Deprecated
    public static interface KeyNames {
        String KEY_A = StringDecoder.decodeS(1781936210, 1378331954, -1698216891, 329585682, new byte[]{}, false);
        String KEY_B = StringDecoder.decodeN(1952330537, 682747695, 1101115163, new byte[]{}, false);
        String KEY_C = StringDecoder.decodeJ(-1269157019, -916507439, new byte[]{}, false);
        String KEY_D = StringDecoder.decodeI(284029590, new byte[]{}, 350849955, false);
        String KEY_E = StringDecoder.decodeP(112735028, new byte[]{}, 429146881, 278933707, 1288086068, false);
        String KEY_F = StringDecoder.decodeN(-938605579, 1566207114, 588130654, new byte[]{}, false);
    }
}
