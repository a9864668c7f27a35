/*
 * Performs Android, JDK, Kotlin and third-party library calls through one switch keyed by integer
 * selectors. A caller passes a receiver object (or null), a selector and an argument array, and
 * dispatchLibraryCall casts the receiver and each argument to the types its branch needs before
 * calling. Results come back boxed as Any?, and calls with no result, like unknown selectors,
 * return null. The object also holds Int fields parsed from StringDecoder output at initialisation
 * and named selector constants, often several names per value. Five further entry points forward
 * unchanged to dispatchLibraryCall, and dispatchFallback returns null for any input.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * A Kotlin object is one JVM class with a single instance, set up the first time the class is
 * touched. Every field initialiser below runs then, top to bottom. If any decode or parse throws,
 * initialisation fails with ExceptionInInitializerError, and later uses of the class throw
 * NoClassDefFoundError, so no selector can be dispatched either.
 */
object LibraryCallDispatcher {
    // Integer values decoded once when the class is initialised.
    @JvmField val DECODED_97755525: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(97755525, -1960206055, -224397767, 1894156372, byteArrayOf(), false))
    /**
     * Argument order here is two keys, the byte array, then one more key; the other variants below
     * differ only in where the byte array sits among the keys.
     */
    @JvmField val DECODED_57285559: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(57285559, -1741718322, byteArrayOf(), 2070847002, false))
    @JvmField val DECODED_256685844: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), 256685844, -927869728, false))
    @JvmField val DECODED_930236864: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(930236864, 395528061, 2020194114, 1996872334, byteArrayOf(), false))
    /**
     * Argument order for decodeKeyBytesKey is one key, the bytes, then one key.
     */
    @JvmField val DECODED_600907372: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(600907372, byteArrayOf(), 493625196, false))
    @JvmField val DECODED_1533980247: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1533980247, -944845280, byteArrayOf(), false))
    @JvmField val DECODED_N521298728: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-521298728, 1246121188, byteArrayOf(), false))
    @JvmField val DECODED_445832208: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 445832208, 2106930437, -292626286, false))
    @JvmField val DECODED_N2005196016: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-2005196016, 1294603421, byteArrayOf(), false))
    @JvmField val DECODED_N1548564243: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), -1548564243, -535722391, -1670894676, -1173956878, false))
    @JvmField val DECODED_229938355: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(229938355, 2140010743, byteArrayOf(), 89126584, false))
    @JvmField val DECODED_N157168808: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -157168808, -1430291615, 491044883, false))
    @JvmField val DECODED_1068277161: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(1068277161, 2113739137, -897931893, byteArrayOf(), 771119160, false))
    @JvmField val DECODED_N2038547179: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-2038547179, 2133740763, -929682041, 1036650322, byteArrayOf(), false))
    @JvmField val DECODED_N1815060517: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(-1815060517, byteArrayOf(), -1786803489, false))
    @JvmField val DECODED_N2111841478: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-2111841478, 1373147507, 1165835975, -95862999, byteArrayOf(), false))
    @JvmField val DECODED_767094449: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), 767094449, -961748431, false))
    @JvmField val DECODED_N917594105: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(-917594105, 339030849, 439915764, byteArrayOf(), 154156244, false))
    @JvmField val DECODED_12802058: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(12802058, byteArrayOf(), -614212048, false))
    @JvmField val DECODED_N741036025: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -741036025, -1888838143, -1323298106, false))
    @JvmField val DECODED_1926705000: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(1926705000, 1103068263, byteArrayOf(), -602009317, false))
    /**
     * decodeKeyBytesTwoKeys takes one key, the bytes, then two keys.
     */
    @JvmField val DECODED_N2109949720: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(-2109949720, byteArrayOf(), 1635287412, -506605706, false))
    @JvmField val DECODED_1080410807: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), 1080410807, -141528132, false))
    @JvmField val DECODED_1654209004: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1654209004, 1806127593, -337014561, 368996598, byteArrayOf(), false))
    @JvmField val DECODED_156253263: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(156253263, -451436691, 903665877, 678072925, byteArrayOf(), false))
    @JvmField val DECODED_N705705453: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -705705453, -1407061632, -1116041588, false))
    @JvmField val DECODED_N1661380847: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(-1661380847, byteArrayOf(), 1843644108, -206802487, false))
    @JvmField val DECODED_795856166: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), 795856166, 874524311, 192059377, 1253700769, false))
    @JvmField val DECODED_N919445643: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -919445643, -553585432, 166217888, false))
    @JvmField val DECODED_1882548867: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(1882548867, byteArrayOf(), 1532204790, false))
    @JvmField val DECODED_N1817670371: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1817670371, 4872696, byteArrayOf(), false))
    @JvmField val DECODED_N1927839346: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1927839346, -1871724451, byteArrayOf(), false))
    @JvmField val DECODED_N1393430753: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-1393430753, 130080103, 1756325932, -1865266846, byteArrayOf(), false))
    @JvmField val DECODED_2116884174: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(2116884174, byteArrayOf(), 1355263776, false))
    @JvmField val DECODED_N1296491614: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), -1296491614, 1268338455, -409958184, -743294413, false))
    @JvmField val DECODED_1913038059: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), 1913038059, 1116338902, 1763476817, 186695761, false))
    @JvmField val DECODED_N245112697: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), -245112697, 922726978, 81330505, 199964977, false))
    @JvmField val DECODED_N1236987921: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1236987921, -278466692, byteArrayOf(), false))
    @JvmField val DECODED_1733382106: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), 1733382106, 1999288888, false))
    @JvmField val DECODED_1666862542: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1666862542, 165930973, byteArrayOf(), false))
    @JvmField val DECODED_646454912: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 646454912, 1665625866, 1264326044, false))
    @JvmField val DECODED_N521912975: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -521912975, 464028473, false))
    @JvmField val DECODED_1015359937: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), 1015359937, -1198537302, false))
    @JvmField val DECODED_1867827117: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 1867827117, -1255827068, -649344592, false))
    @JvmField val DECODED_N1717727855: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), -1717727855, 69807905, 1720409134, 1547180584, false))
    @JvmField val DECODED_N1972402702: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1972402702, -1166207652, byteArrayOf(), false))
    @JvmField val DECODED_N106746125: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-106746125, 1426228042, byteArrayOf(), false))
    @JvmField val DECODED_914221726: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(914221726, byteArrayOf(), -14835439, -920611592, false))
    /**
     * decodeThreeKeysThenBytes takes three keys and then the bytes.
     */
    @JvmField val DECODED_N362220110: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-362220110, 1978157762, -1312119403, byteArrayOf(), false))
    @JvmField val DECODED_1437448003: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(1437448003, -596336969, 952258993, byteArrayOf(), false))
    @JvmField val DECODED_698954886: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(698954886, 1520516013, byteArrayOf(), -1450884567, false))
    /**
     * decodeKeyBytesThreeKeys takes one key, the bytes, then three keys.
     */
    @JvmField val DECODED_1381884851: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(1381884851, byteArrayOf(), 766814057, 1799457071, -387316035, false))
    @JvmField val DECODED_1861322642: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(1861322642, byteArrayOf(), -284810384, 1437700414, false))
    @JvmField val DECODED_N1921403696: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-1921403696, -1151277871, -2016749755, byteArrayOf(), false))
    @JvmField val DECODED_28113130: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 28113130, -1670699566, 804313148, false))
    @JvmField val DECODED_1478071906: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(1478071906, byteArrayOf(), -2078728165, false))
    @JvmField val DECODED_N1877552650: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-1877552650, -2087968639, -1651303489, byteArrayOf(), false))
    @JvmField val DECODED_N1084782805: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-1084782805, -2137034842, 316748964, -2051408168, byteArrayOf(), false))
    @JvmField val DECODED_317998345: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(317998345, byteArrayOf(), -376459134, -46561145, 497647227, false))
    @JvmField val DECODED_185968840: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(185968840, 986087593, -1590112183, byteArrayOf(), false))
    @JvmField val DECODED_N500482931: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -500482931, -136618858, -1721328620, false))
    /**
     * decodeTwoKeysBytesTwoKeys takes two keys on each side of the bytes.
     */
    @JvmField val DECODED_630070571: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(630070571, 2124079712, byteArrayOf(), 1927428019, 1839690655, false))
    @JvmField val DECODED_N826214787: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-826214787, 190250792, byteArrayOf(), false))
    @JvmField val DECODED_437397610: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(437397610, byteArrayOf(), 361082909, false))
    @JvmField val DECODED_766819033: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(766819033, byteArrayOf(), -1060599005, false))
    @JvmField val DECODED_1743341278: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(1743341278, 373787359, byteArrayOf(), 1029744951, false))
    @JvmField val DECODED_1996201042: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1996201042, 2018803629, byteArrayOf(), false))
    @JvmField val DECODED_240573402: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), 240573402, 524156518, false))
    @JvmField val DECODED_1320223369: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(1320223369, 656263300, byteArrayOf(), 1219169895, -1284914402, false))
    @JvmField val DECODED_N504862273: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(-504862273, 340200290, -1578262067, byteArrayOf(), 510283909, false))
    @JvmField val DECODED_N1131544824: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), -1131544824, 1043165099, 72092976, 698356718, false))
    @JvmField val DECODED_N1280422330: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(-1280422330, byteArrayOf(), -1049895748, -105400120, -1409101538, false))
    @JvmField val DECODED_1598431233: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(1598431233, -1525758074, byteArrayOf(), 345657224, -1909550638, false))
    @JvmField val DECODED_1133947626: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(1133947626, byteArrayOf(), 1933512420, false))
    @JvmField val DECODED_1517290218: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(1517290218, -749324009, byteArrayOf(), 668130774, false))
    @JvmField val DECODED_N361277507: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-361277507, 1234251973, 1384272605, byteArrayOf(), false))
    @JvmField val DECODED_N501220937: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -501220937, 206455653, false))
    @JvmField val DECODED_N412638996: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -412638996, 1628312361, -2031397456, false))
    @JvmField val DECODED_N1277723680: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-1277723680, -588556396, byteArrayOf(), 688846690, false))
    @JvmField val DECODED_173138706: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(173138706, -1245033701, byteArrayOf(), -1185458853, -1372599735, false))
    @JvmField val DECODED_N525973855: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-525973855, -254733188, -1662546948, -284681126, byteArrayOf(), false))
    @JvmField val DECODED_N63172229: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-63172229, 1608593774, 722240967, byteArrayOf(), false))
    @JvmField val DECODED_916305392: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(916305392, byteArrayOf(), 245620205, false))
    @JvmField val DECODED_N994197606: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-994197606, 1004435073, byteArrayOf(), false))
    @JvmField val DECODED_1152154881: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1152154881, -1034724879, byteArrayOf(), false))
    @JvmField val DECODED_677759560: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(677759560, 835437416, byteArrayOf(), false))
    @JvmField val DECODED_1129561817: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(1129561817, -400971324, -396886799, byteArrayOf(), false))
    @JvmField val DECODED_870076109: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(870076109, -1569789437, -1430911952, byteArrayOf(), -1737331447, false))
    @JvmField val DECODED_N212611762: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -212611762, 1565843760, false))
    @JvmField val DECODED_N688784073: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(-688784073, 1516381528, 16158419, byteArrayOf(), 1352804535, false))
    @JvmField val DECODED_N14309033: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -14309033, 258846462, 685839985, false))
    @JvmField val DECODED_1503217919: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 1503217919, -1210043954, 873182371, false))
    @JvmField val DECODED_N37779133: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(-37779133, -182813216, 1829698476, byteArrayOf(), -147781241, false))
    @JvmField val DECODED_1364431995: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1364431995, -1954965412, 528606136, -1728366141, byteArrayOf(), false))
    @JvmField val DECODED_N1616058906: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), -1616058906, -2080230944, 160251354, -1511485513, false))
    @JvmField val DECODED_1315009646: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 1315009646, -483590441, -1148694181, false))
    @JvmField val DECODED_833271484: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(833271484, -1063356093, 1940577809, byteArrayOf(), false))
    @JvmField val DECODED_643260715: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(643260715, byteArrayOf(), 1465533395, false))
    @JvmField val DECODED_1216447165: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 1216447165, 1095343974, 705693718, false))
    @JvmField val DECODED_N1606264778: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(-1606264778, byteArrayOf(), 1779964040, -54688244, 2032863570, false))
    @JvmField val DECODED_621795022: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(621795022, 336218296, -2017934859, byteArrayOf(), -2142740403, false))
    @JvmField val DECODED_N84161310: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-84161310, -13281800, 152586758, byteArrayOf(), false))
    @JvmField val DECODED_1664757808: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(1664757808, -228997239, -2103788974, byteArrayOf(), false))
    @JvmField val DECODED_485819385: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(485819385, -1957656343, byteArrayOf(), -1378978241, false))
    @JvmField val DECODED_1307429223: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), 1307429223, -1522115966, false))
    @JvmField val DECODED_N825811756: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -825811756, 1453786283, false))
    @JvmField val DECODED_N500144139: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-500144139, -73991494, byteArrayOf(), 47320778, false))
    @JvmField val DECODED_1843163481: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1843163481, -620291472, byteArrayOf(), false))
    @JvmField val DECODED_776796769: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(776796769, 471977466, -1091455163, 1387518376, byteArrayOf(), false))
    @JvmField val DECODED_431830211: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(431830211, byteArrayOf(), -323087090, false))
    @JvmField val DECODED_N1142067240: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -1142067240, 1486447805, -400764977, false))
    @JvmField val DECODED_N2045114975: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-2045114975, 2071476715, 354508305, 2033118341, byteArrayOf(), false))
    @JvmField val DECODED_2061238257: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(2061238257, -816317111, byteArrayOf(), -3786751, 1623909227, false))
    @JvmField val DECODED_1777130591: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(1777130591, -618440540, byteArrayOf(), -1330893178, false))
    @JvmField val DECODED_456786769: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(456786769, 1256197243, 2088857603, byteArrayOf(), -1250935405, false))
    @JvmField val DECODED_N1161225541: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-1161225541, -1504117223, byteArrayOf(), -259502120, false))
    @JvmField val DECODED_1947606639: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 1947606639, 11860848, -649407695, false))
    @JvmField val DECODED_N1872266421: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -1872266421, -474067340, false))
    @JvmField val DECODED_N1493891472: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(-1493891472, byteArrayOf(), 205342300, -232592459, false))
    @JvmField val DECODED_N702947760: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-702947760, -129306829, -160250324, byteArrayOf(), false))
    @JvmField val DECODED_1270313040: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), 1270313040, 932778311, false))
    @JvmField val DECODED_N342671302: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(-342671302, byteArrayOf(), 517686818, false))
    @JvmField val DECODED_904096415: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(904096415, byteArrayOf(), 4401481, 1259237872, 2077222423, false))
    @JvmField val DECODED_876369825: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(876369825, 1038318744, 2076352338, byteArrayOf(), -217616657, false))
    @JvmField val DECODED_893717604: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(893717604, -1279738595, byteArrayOf(), 336448156, false))
    @JvmField val DECODED_N1238547512: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1238547512, 1724042465, byteArrayOf(), false))
    @JvmField val DECODED_N1454761243: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(-1454761243, byteArrayOf(), -1411880604, -1205568358, -1043346842, false))
    @JvmField val DECODED_291830062: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(291830062, 1116291978, byteArrayOf(), false))
    @JvmField val DECODED_N1712421122: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-1712421122, -162462129, 69627020, -1969717125, byteArrayOf(), false))
    @JvmField val DECODED_1018274201: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), 1018274201, 1274768544, false))
    @JvmField val DECODED_1771402185: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1771402185, -426185855, 2126508851, -517146799, byteArrayOf(), false))
    @JvmField val DECODED_N1794294180: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -1794294180, 761449902, false))
    @JvmField val DECODED_843290418: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), 843290418, 1565289694, 1864297026, 1682344072, false))
    @JvmField val DECODED_1248466836: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(1248466836, 27152590, byteArrayOf(), -592509455, false))
    @JvmField val DECODED_879199097: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(879199097, byteArrayOf(), -1484904946, -1342713376, false))
    @JvmField val DECODED_N684958455: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(-684958455, byteArrayOf(), -2034868667, 1302490570, -1629774885, false))
    @JvmField val DECODED_17799824: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), 17799824, -24180680, 1358446771, 2108118527, false))
    @JvmField val DECODED_948324961: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(948324961, 462374058, -1469614456, -1298564613, byteArrayOf(), false))
    @JvmField val DECODED_1737777502: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 1737777502, 860684138, 1497902651, false))
    @JvmField val DECODED_1885979114: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(1885979114, byteArrayOf(), -614328882, false))
    @JvmField val DECODED_N1547307145: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(-1547307145, byteArrayOf(), -1517315828, 661283955, false))
    @JvmField val DECODED_1612772882: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(1612772882, -1076490530, 1218704496, 1948340880, byteArrayOf(), false))
    @JvmField val DECODED_N1827523855: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(-1827523855, 937564992, 86895864, byteArrayOf(), -1329282369, false))
    @JvmField val DECODED_159641765: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(159641765, byteArrayOf(), 123812374, -444101005, false))
    @JvmField val DECODED_89292298: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(89292298, -1070898601, 1580139979, 228353250, byteArrayOf(), false))
    @JvmField val DECODED_N1600409399: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(-1600409399, byteArrayOf(), 1073718007, false))
    @JvmField val DECODED_N1077725739: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1077725739, 920104030, byteArrayOf(), false))
    @JvmField val DECODED_N1652800326: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-1652800326, -2070184979, 1245797023, byteArrayOf(), false))
    @JvmField val DECODED_N1675798965: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1675798965, -2072731997, byteArrayOf(), false))
    @JvmField val DECODED_1013041902: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(1013041902, byteArrayOf(), -138397498, 1887851410, false))
    @JvmField val DECODED_N1128363848: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -1128363848, 1233765902, -1601348765, false))
    @JvmField val DECODED_970108296: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(970108296, 2098059656, byteArrayOf(), false))
    @JvmField val DECODED_N236298898: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-236298898, -170405554, byteArrayOf(), false))
    @JvmField val DECODED_N1991495002: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1991495002, 1847990893, byteArrayOf(), false))
    @JvmField val DECODED_362206460: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 362206460, 98985887, 58720338, false))
    @JvmField val DECODED_N108163079: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-108163079, -1558282142, byteArrayOf(), 1151959063, false))
    @JvmField val DECODED_382930090: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(382930090, 611199559, 1593521827, byteArrayOf(), 881807986, false))
    @JvmField val DECODED_N1172229711: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-1172229711, 452771397, -512914620, byteArrayOf(), false))
    @JvmField val DECODED_N762868984: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -762868984, 1071452518, false))
    @JvmField val DECODED_514715029: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(514715029, 1243346165, byteArrayOf(), -1906930956, false))
    @JvmField val DECODED_1374364069: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(1374364069, byteArrayOf(), 1319403101, 1765077108, -1251305366, false))
    @JvmField val DECODED_N1654935205: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -1654935205, -1924624647, -67191286, false))
    @JvmField val DECODED_N1422890522: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(-1422890522, -1370173382, -253131738, byteArrayOf(), 1929367501, false))
    @JvmField val DECODED_241173603: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), 241173603, 1601821888, 1958454512, -327235582, false))
    @JvmField val DECODED_480752443: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(480752443, byteArrayOf(), -1968130377, 1003855058, false))
    @JvmField val DECODED_343545707: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), 343545707, -1369480801, -343239060, 1787729925, false))
    @JvmField val DECODED_N1022606618: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -1022606618, 1006300037, 1144406634, false))
    @JvmField val DECODED_1110370301: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(1110370301, 1335373531, byteArrayOf(), 326662914, false))
    @JvmField val DECODED_N318968269: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-318968269, -1355856390, -1923348847, -2065717656, byteArrayOf(), false))
    @JvmField val DECODED_N1895969728: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(-1895969728, byteArrayOf(), -853981096, 1148131374, -1510282009, false))
    @JvmField val DECODED_191872256: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 191872256, 29530364, 111655464, false))
    @JvmField val DECODED_N762601720: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), -762601720, -634839773, 411949515, -1592934348, false))
    @JvmField val DECODED_761636012: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), 761636012, -2052733529, false))
    @JvmField val DECODED_N649182873: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-649182873, 125547532, byteArrayOf(), 996361735, false))
    @JvmField val DECODED_1803733705: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(1803733705, byteArrayOf(), -86977088, 2062365168, false))
    @JvmField val DECODED_N764584230: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(-764584230, -1752141818, byteArrayOf(), -1176486209, 1413150948, false))
    @JvmField val DECODED_218410055: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(218410055, 1031388275, 1694722404, byteArrayOf(), false))
    @JvmField val DECODED_N661862749: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-661862749, -32724676, -685814242, 740826844, byteArrayOf(), false))
    @JvmField val DECODED_N433672145: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(-433672145, byteArrayOf(), -1029257723, -1977031067, -153183573, false))
    @JvmField val DECODED_N260140588: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(-260140588, 966692270, -341308185, byteArrayOf(), 792580995, false))
    @JvmField val DECODED_N1183985958: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1183985958, -1252825962, byteArrayOf(), false))
    @JvmField val DECODED_N674373322: Int = Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-674373322, 124994804, -1529340694, -1831640318, byteArrayOf(), false))
    @JvmField val DECODED_378269905: Int = Integer.parseInt(StringDecoder.decodeKeyBytesKey(378269905, byteArrayOf(), -1518936116, false))
    @JvmField val DECODED_N865439107: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(-865439107, -1233813497, byteArrayOf(), -1594456853, 1869735357, false))
    @JvmField val DECODED_415873656: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 415873656, -302608549, -234528327, false))
    @JvmField val DECODED_816898902: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesTwoKeys(816898902, -1443823303, byteArrayOf(), -1513693590, -1844194900, false))
    @JvmField val DECODED_N824342141: Int = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-824342141, 667795096, 380035222, byteArrayOf(), false))
    @JvmField val DECODED_N317225778: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(-317225778, byteArrayOf(), 2095796799, 178442845, -1808312526, false))
    @JvmField val DECODED_N275977714: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-275977714, -1854186595, byteArrayOf(), 1324555736, false))
    @JvmField val DECODED_N569831572: Int = Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(-569831572, byteArrayOf(), -2014445623, 899283906, false))
    @JvmField val DECODED_N741446127: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -741446127, 1932276307, false))
    @JvmField val DECODED_1233796003: Int = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(1233796003, -262986957, byteArrayOf(), false))
    @JvmField val DECODED_N695229207: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(-695229207, byteArrayOf(), 2046230597, 658647407, 1602468524, false))
    @JvmField val DECODED_N1180427534: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), -1180427534, -1519270734, -1957928927, -1140480004, false))
    @JvmField val DECODED_752557388: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), 752557388, -2144401293, 52080098, -515299951, false))
    @JvmField val DECODED_N108561303: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -108561303, -1333538068, false))
    @JvmField val DECODED_N1099491682: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(-1099491682, -797834349, -861024787, byteArrayOf(), 1817925948, false))
    @JvmField val DECODED_1093827313: Int = Integer.parseInt(StringDecoder.decodeKeyBytesThreeKeys(1093827313, byteArrayOf(), 306065656, 958283388, -859494276, false))
    @JvmField val DECODED_N234239631: Int = Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(-234239631, 1639015006, -1271146496, byteArrayOf(), -273180361, false))
    @JvmField val DECODED_N134489084: Int = Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-134489084, 1828991614, byteArrayOf(), -1252601681, false))

    // Names callers use for the branches of dispatchLibraryCall; several names share one branch.
    @JvmField val PUT_FLOAT_METHOD: Int = 1868478689
    @JvmField val PUT_INT_METHOD: Int = 1868478690
    /**
     * The SharedPreferences getters at 1868478691 through 1868478694 need args[1] boxed as exactly
     * the getter's type. A boxed Integer default passed to getFloat fails the Float cast.
     */
    @JvmField val GET_BOOLEAN_METHOD: Int = 1868478691
    @JvmField val GET_STRING_METHOD: Int = 1868478692
    @JvmField val GET_INT_METHOD: Int = 1868478693
    @JvmField val GET_FLOAT_METHOD: Int = 1868478694
    /**
     * OBTAIN_STYLED_ATTRIBUTES returns a TypedArray. The caller reads it with 1868478696 or
     * 1868480001, then passes it as target to RECYCLE.
     */
    @JvmField val OBTAIN_STYLED_ATTRIBUTES: Int = 1868478695
    @JvmField val RECYCLE: Int = 1868478697
    /**
     * configInt114 and settingsModeCall share 1868478698, the WebSettings.setCacheMode branch.
     */
    @JvmField val configInt114: Int = 1868478698
    @JvmField val settingsModeCall: Int = 1868478698
    @JvmField val ADD_VIEW_METHOD: Int = 1868478699
    @JvmField val REMOVE_VIEW_METHOD: Int = 1868478700
    @JvmField val removeViewCode: Int = 1868478700
    /**
     * Five names share 1868478701. That branch calls FirebaseCrashlytics.getInstance() and reads
     * neither target nor args.
     */
    @JvmField val configInt072: Int = 1868478701
    @JvmField val CRASHLYTICS_GET_INSTANCE: Int = 1868478701
    @JvmField val crashlyticsGetInstance: Int = 1868478701
    @JvmField val crashlyticsInstanceCode: Int = 1868478701
    @JvmField val getCrashlyticsCode: Int = 1868478701
    /**
     * The four names for 1868478702 need the instance from 1868478701 as target and a Throwable in
     * args[0].
     */
    @JvmField val configInt068: Int = 1868478702
    @JvmField val CRASHLYTICS_RECORD_EXCEPTION: Int = 1868478702
    @JvmField val crashlyticsRecordException: Int = 1868478702
    @JvmField val recordExceptionCode: Int = 1868478702
    /**
     * IS_EMPTY_LIST accepts any Collection. isEmptyMethodId at 1868478722 casts to ArrayList, so a
     * non-ArrayList list fails there.
     */
    @JvmField val IS_EMPTY_LIST: Int = 1868478703
    /**
     * GET_ON_BACK_PRESSED_DISPATCHER returns the dispatcher that callers pass as target to the
     * 1868478706 branch.
     */
    @JvmField val GET_ON_BACK_PRESSED_DISPATCHER: Int = 1868478705
    @JvmField val ON_BACK_PRESSED: Int = 1868478706
    @JvmField val ON_BACK_PRESSED_ID: Int = 1868478706
    /**
     * Both names select setText with a resource id. SET_TEXT at 1868480000 takes a CharSequence
     * instead.
     */
    @JvmField val setTextResCode: Int = 1868478707
    @JvmField val setTextResourceCode: Int = 1868478707
    /**
     * MAKE_TOAST builds the toast without showing it; configInt060 (1868478713) shows the Toast
     * passed as target.
     */
    @JvmField val MAKE_TOAST: Int = 1868478712
    @JvmField val configInt060: Int = 1868478713
    /**
     * configInt104 and GET_EDITABLE_TEXT share 1868478715, which returns the EditText's Editable.
     * EDITABLE_TO_STRING (1868478791) turns that into a String.
     */
    @JvmField val configInt104: Int = 1868478715
    @JvmField val GET_EDITABLE_TEXT: Int = 1868478715
    /**
     * TRIM_INPUT trims args[0], not target.
     */
    @JvmField val TRIM_INPUT: Int = 1868478716
    /**
     * configInt163 and isEmptyMethodId share 1868478722, ArrayList.isEmpty.
     */
    @JvmField val configInt163: Int = 1868478722
    @JvmField val isEmptyMethodId: Int = 1868478722
    /**
     * configInt158 and ITERATOR share 1868478723, ArrayList.iterator.
     */
    @JvmField val configInt158: Int = 1868478723
    @JvmField val ITERATOR: Int = 1868478723
    @JvmField val ADD_ITEM: Int = 1868478724
    @JvmField val addMethodId: Int = 1868478724
    /**
     * configInt096 selects ListView.getHeaderViewsCount.
     */
    @JvmField val configInt096: Int = 1868478725
    /**
     * Three names share 1868478726, ArrayList.get, which throws IndexOutOfBoundsException for an
     * index outside 0 until size.
     */
    @JvmField val GET_ITEM: Int = 1868478726
    @JvmField val getItemCode: Int = 1868478726
    @JvmField val getMethodId: Int = 1868478726
    /**
     * configInt100 and STRING_LENGTH share 1868478727, the length of a String target.
     */
    @JvmField val configInt100: Int = 1868478727
    @JvmField val STRING_LENGTH: Int = 1868478727
    @JvmField val INPUT_METHOD_HIDE_SOFT_INPUT: Int = 1868478741
    /**
     * The JSONObject branches 1868478742 to 1868478746 cast args[0] to a non-null String key.
     */
    @JvmField val presenceCheckId: Int = 1868478742
    @JvmField val nullCheckId: Int = 1868478743
    @JvmField val jsonObjectGetterId: Int = 1868478744
    @JvmField val stringGetterId: Int = 1868478745
    /**
     * SET_ANIMATION_LISTENER accepts null to remove the listener.
     */
    @JvmField val SET_ANIMATION_LISTENER: Int = 1868478747
    @JvmField val GET_BASE_CONTEXT: Int = 1868478748
    @JvmField val GET_VISIBILITY: Int = 1868478749
    @JvmField val SET_ON_CLICK: Int = 1868478750
    @JvmField val setOnClickListenerCode: Int = 1868478750
    @JvmField val GET_TEXT: Int = 1868478751
    /**
     * configInt142 and the two LOAD_ANIMATION names share 1868478756, which takes the Context from
     * args[0] and ignores target.
     */
    @JvmField val configInt142: Int = 1868478756
    @JvmField val LOAD_ANIMATION: Int = 1868478756
    @JvmField val loadAnimationCode: Int = 1868478756
    /**
     * Four names share 1868478758, Context.startActivity with the Intent in args[0].
     */
    @JvmField val configIntStartActivity: Int = 1868478758
    @JvmField val contextStartActivity: Int = 1868478758
    @JvmField val START_ACTIVITY: Int = 1868478758
    @JvmField val startActivity: Int = 1868478758
    /**
     * setTagCode casts target to TextView, while getTagCode and VIEW_GET_TAG_ID (1868478762)
     * accept any View.
     */
    @JvmField val setTagCode: Int = 1868478761
    @JvmField val configInt018: Int = 1868478762
    @JvmField val getTagCode: Int = 1868478762
    @JvmField val VIEW_GET_TAG_ID: Int = 1868478762
    /**
     * intValueCode returns target cast to Int with no conversion. A Long or Double fails the cast;
     * 1868478834 converts any Number to Long instead.
     */
    @JvmField val intValueCode: Int = 1868478763
    /**
     * getVisibilityCode casts target to FrameLayout, while GET_VISIBILITY (1868478749) accepts any
     * View.
     */
    @JvmField val getVisibilityCode: Int = 1868478764
    @JvmField val startAnimationCode: Int = 1868478765
    /**
     * configInt026 invokes target as a no-argument function and returns its result.
     */
    @JvmField val configInt026: Int = 1868478766
    @JvmField val getContextCode: Int = 1868478767
    /**
     * 1868478771 and 1868478772 read the connection type through the older NetworkInfo path.
     * 1868478773 to 1868478775 use the Network and NetworkCapabilities path.
     */
    @JvmField val GET_ACTIVE_NETWORK_INFO_ID: Int = 1868478771
    @JvmField val GET_TYPE_ID: Int = 1868478772
    @JvmField val GET_ACTIVE_NETWORK_ID: Int = 1868478773
    @JvmField val GET_NETWORK_CAPABILITIES_ID: Int = 1868478774
    /**
     * Despite its name, the branch for HAS_CAPABILITY_ID calls NetworkCapabilities.hasTransport
     * with a transport constant in args[0].
     */
    @JvmField val HAS_CAPABILITY_ID: Int = 1868478775
    /**
     * removeAllViewsCode casts target to LinearLayout only.
     */
    @JvmField val removeAllViewsCode: Int = 1868478776
    @JvmField val CALL_SET_LAYOUT: Int = 1868478779
    /**
     * configInt020 selects EditText.setText with a CharSequence in args[0].
     */
    @JvmField val configInt020: Int = 1868478785
    /**
     * Four names share 1868478790, a literal (not regex) replace on a String target. 1868478792
     * replaces by regex, and 1868478786 honours ignoreCase.
     */
    @JvmField val configInt116: Int = 1868478790
    @JvmField val REPLACE: Int = 1868478790
    @JvmField val STRING_REPLACE: Int = 1868478790
    @JvmField val stringReplace: Int = 1868478790
    @JvmField val EDITABLE_TO_STRING: Int = 1868478791
    @JvmField val MATH_MIN: Int = 1868478793
    /**
     * Both names share 1868478795, whose result is the target the 1868478799 to 1868478802
     * branches expect.
     */
    @JvmField val createManagerIndex: Int = 1868478795
    @JvmField val managerForContextIndex: Int = 1868478795
    /**
     * The Task branches 1868478796 to 1868478798 share one Task target. getResult throws when the
     * task is unfinished or failed, so callers check isSuccessful first.
     */
    @JvmField val isSuccessfulIndex: Int = 1868478796
    @JvmField val taskIsSuccessful: Int = 1868478796
    @JvmField val taskGetResult: Int = 1868478797
    @JvmField val taskResultIndex: Int = 1868478797
    @JvmField val taskGetException: Int = 1868478798
    /**
     * setupListenerIndex and setupPushIndex both reach setDevice on the manager from 1868478795.
     */
    @JvmField val setupListenerIndex: Int = 1868478799
    @JvmField val setupPushIndex: Int = 1868478799
    /**
     * deviceIdCallIndex and registerDeviceIndex both reach setIdentity with a String in args[0]
     * and a listener in args[1].
     */
    @JvmField val deviceIdCallIndex: Int = 1868478800
    @JvmField val registerDeviceIndex: Int = 1868478800
    /**
     * flagCallIndex and setPushReceiveIndex both reach setPushEnable with a Boolean in args[0].
     */
    @JvmField val flagCallIndex: Int = 1868478801
    @JvmField val setPushReceiveIndex: Int = 1868478801
    /**
     * attachListenerIndex and silentSetupIndex both reach getDeviceInfo with a listener in
     * args[0].
     */
    @JvmField val attachListenerIndex: Int = 1868478802
    @JvmField val silentSetupIndex: Int = 1868478802
    /**
     * pushKeyLookupIndex and readPushKeyIndex reach the static getDeviceIdx with a Context in
     * args[0]; target is ignored.
     */
    @JvmField val pushKeyLookupIndex: Int = 1868478803
    @JvmField val readPushKeyIndex: Int = 1868478803
    /**
     * Three names share 1868478804, MutableMap.put, which returns the value previously stored
     * under the key, or null.
     */
    @JvmField val MAP_PUT: Int = 1868478804
    @JvmField val mapPutConfig: Int = 1868478804
    @JvmField val mapPutId: Int = 1868478804
    /**
     * cancelCode stops a CountDownTimer; its start is 1868478807, which returns the timer itself.
     */
    @JvmField val cancelCode: Int = 1868478808
    /**
     * configInt173, STRING_STARTS_WITH and STRING_TEST all reach a case-sensitive
     * String.startsWith.
     */
    @JvmField val configInt173: Int = 1868478809
    @JvmField val STRING_STARTS_WITH: Int = 1868478809
    @JvmField val STRING_TEST: Int = 1868478809
    /**
     * Three names share 1868478810, WebView.loadUrl with a non-null String.
     */
    @JvmField val loadUrlCode: Int = 1868478810
    @JvmField val loadUrlId: Int = 1868478810
    @JvmField val webViewLoadUrl: Int = 1868478810
    /**
     * clearCode and clearMethodId share 1868478811, ArrayList.clear.
     */
    @JvmField val clearCode: Int = 1868478811
    @JvmField val clearMethodId: Int = 1868478811
    /**
     * addAllKey appends to an ArrayList and returns false only when args[0] is empty.
     */
    @JvmField val addAllKey: Int = 1868478812
    @JvmField val sizeCode: Int = 1868478813
    /**
     * GET_ADAPTER can return null; passing that as target to GET_COUNT fails the non-null cast.
     */
    @JvmField val GET_ADAPTER: Int = 1868478814
    @JvmField val GET_COUNT: Int = 1868478815
    @JvmField val GET_CURRENT_ITEM: Int = 1868478816
    /**
     * CALL_SET_CURRENT_ITEM and SET_CURRENT_ITEM share 1868478817.
     */
    @JvmField val CALL_SET_CURRENT_ITEM: Int = 1868478817
    @JvmField val SET_CURRENT_ITEM: Int = 1868478817
    /**
     * Five names share 1868478821, Intent.putExtra with a Boolean. It returns the same Intent, so
     * the result can be the next call's target.
     */
    @JvmField val dispatchPutBooleanExtra: Int = 1868478821
    @JvmField val INTENT_PUT_EXTRA: Int = 1868478821
    @JvmField val intentPutBooleanExtra: Int = 1868478821
    @JvmField val PUT_BOOLEAN_EXTRA: Int = 1868478821
    @JvmField val putBooleanExtra: Int = 1868478821
    /**
     * CONTEXT_GET_STRING and getStringCode take a resource id in args[0] and a format-argument
     * array in args[1]; a null array fails the cast.
     */
    @JvmField val CONTEXT_GET_STRING: Int = 1868478832
    @JvmField val getStringCode: Int = 1868478832
    /**
     * Three names share 1868478835, which returns System.currentTimeMillis() boxed as a Long.
     */
    @JvmField val currentTimeCode: Int = 1868478835
    @JvmField val SYSTEM_CURRENT_TIME_MILLIS: Int = 1868478835
    @JvmField val TIMESTAMP: Int = 1868478835
    @JvmField val CHAR_SEQUENCE_CHAR_AT: Int = 1868478845
    /**
     * VIEW_SET_TAG_ID casts target to LinearLayout only.
     */
    @JvmField val VIEW_SET_TAG_ID: Int = 1868478850
    /**
     * Five names share 1868478853, Uri.getScheme, which returns null for a relative URI.
     */
    @JvmField val configInt036: Int = 1868478853
    @JvmField val schemeCode: Int = 1868478853
    @JvmField val schemeId: Int = 1868478853
    @JvmField val URI_GET_SCHEME: Int = 1868478853
    @JvmField val uriGetScheme: Int = 1868478853
    /**
     * requestGetUrl and requestUrlId return the Uri that the Uri branches 1868478853 to 1868478861
     * take as target.
     */
    @JvmField val requestGetUrl: Int = 1868478854
    @JvmField val requestUrlId: Int = 1868478854
    @JvmField val uriToString: Int = 1868478855
    @JvmField val uriToStringId: Int = 1868478855
    @JvmField val hostCode: Int = 1868478856
    @JvmField val uriGetHost: Int = 1868478856
    @JvmField val queryCode: Int = 1868478857
    @JvmField val uriGetQueryParameter: Int = 1868478857
    /**
     * intentParseUri throws URISyntaxException when args[0] cannot be parsed.
     */
    @JvmField val intentParseUri: Int = 1868478858
    @JvmField val intentGetPackage: Int = 1868478859
    @JvmField val uriGetPath: Int = 1868478860
    @JvmField val CONTEXT_GET_RESOURCES: Int = 1868478862
    /**
     * configInt183 returns Dispatchers.Main, and configInt076 (1868478867) adds another context
     * element to it.
     */
    @JvmField val configInt183: Int = 1868478866
    @JvmField val configInt076: Int = 1868478867
    /**
     * configInt013 cancels the Job in args[0]; configInt191 launches a coroutine; configInt172
     * returns Dispatchers.IO.
     */
    @JvmField val configInt013: Int = 1868478868
    @JvmField val configInt191: Int = 1868478869
    @JvmField val configInt172: Int = 1868478870
    /**
     * withContextOp drives withContext on the caller's continuation in args[2].
     */
    @JvmField val withContextOp: Int = 1868478871
    /**
     * configInt003 prints the stack trace of an IOException target.
     */
    @JvmField val configInt003: Int = 1868478872
    @JvmField val WINDOW_SET_ATTRIBUTES: Int = 1868478873
    @JvmField val setImageResourceCode: Int = 1868478878
    @JvmField val addViewCode: Int = 1868478879
    /**
     * Four names share 1868478880, Intent.getBooleanExtra with a default in args[1].
     */
    @JvmField val configInt177: Int = 1868478880
    @JvmField val dispatchGetBooleanExtra: Int = 1868478880
    @JvmField val GET_BOOLEAN_EXTRA: Int = 1868478880
    @JvmField val intentGetBooleanExtra: Int = 1868478880
    @JvmField val getBytesId: Int = 1868478881
    /**
     * dispatchMatches and VALID_PIN_NUMBER share 1868478883, a null-safe String equality with an
     * ignoreCase flag.
     */
    @JvmField val dispatchMatches: Int = 1868478883
    @JvmField val VALID_PIN_NUMBER: Int = 1868478883
    /**
     * ON_RECEIVE_VALUE and the three FileChooserParams names serve a WebView file-chooser request.
     */
    @JvmField val ON_RECEIVE_VALUE: Int = 1868478885
    @JvmField val IS_CAPTURE_ENABLED: Int = 1868478886
    @JvmField val GET_MODE: Int = 1868478887
    @JvmField val GET_ACCEPT_TYPES: Int = 1868478888
    /**
     * SET_BUTTON_TEXT and SET_TEXT share 1868480000.
     */
    @JvmField val SET_BUTTON_TEXT: Int = 1868480000
    @JvmField val SET_TEXT: Int = 1868480000
    @JvmField val GET_STRING: Int = 1868480001
    @JvmField val LAYOUT_INFLATER_FROM: Int = 1868480002
    @JvmField val INFLATE: Int = 1868480003
    /**
     * STRING_VALUE_OF turns args[0] into text and returns "null" for null.
     */
    @JvmField val STRING_VALUE_OF: Int = 1868480004
    /**
     * STATUS_ALLOWED checks whether the array in args[0] holds args[1].
     */
    @JvmField val STATUS_ALLOWED: Int = 1868480005
    /**
     * configInt113 selects a branch whose behaviour depends on target's type.
     */
    @JvmField val configInt113: Int = 1868480006
    @JvmField val getIntExtra: Int = 1868480007
    @JvmField val putIntExtra: Int = 1868480008
    @JvmField val putStringExtra: Int = 1868480009
    /**
     * replaceCode picks its replace form by whether target is null.
     */
    @JvmField val replaceCode: Int = 1868480010

    // Performs the library call selected by idx on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST", "DEPRECATION", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun dispatchLibraryCall(target: Any?, idx: Int, args: Array<Any?>): Any? = when (idx) {
        // Each branch casts target and arguments with as. A wrong type throws ClassCastException,
        // and a null cast to a non-null type throws too, so failures reach the caller. Boxed
        // primitives must match exactly: passing a boxed Integer 1 where a branch reads Float
        // fails. putFloat returns the Editor for chaining. No branch here calls apply or commit,
        // so nothing is written until the caller does.
        1868478689 -> (target as android.content.SharedPreferences.Editor).putFloat(args[0] as String?, args[1] as Float)
        1868478690 -> (target as android.content.SharedPreferences.Editor).putInt(args[0] as String?, args[1] as Int)
        // Android's getBoolean throws ClassCastException when the key holds a value of another
        // type; the other getters behave alike.
        1868478691 -> (target as android.content.SharedPreferences).getBoolean(args[0] as String?, args[1] as Boolean)
        1868478692 -> (target as android.content.SharedPreferences).getString(args[0] as String?, args[1] as String?)
        1868478693 -> (target as android.content.SharedPreferences).getInt(args[0] as String?, args[1] as Int)
        1868478694 -> (target as android.content.SharedPreferences).getFloat(args[0] as String?, args[1] as Float)
        // The returned TypedArray is pooled by Android and must be passed to 1868478697 once read.
        1868478695 -> (target as android.content.Context).obtainStyledAttributes(args[0] as android.util.AttributeSet, args[1] as IntArray)
        // This selector has no named constant; 1868480001 also reaches TypedArray.getString when
        // its target is a TypedArray.
        1868478696 -> (target as android.content.res.TypedArray).getString(args[0] as Int)
        1868478697 -> { (target as android.content.res.TypedArray).recycle(); null }
        1868478698 -> { (target as android.webkit.WebSettings).setCacheMode(args[0] as Int); null }
        // Android throws IllegalStateException if the child in args[0] already has a parent; an
        // index of -1 appends.
        1868478699 -> { (target as android.view.ViewGroup).addView(args[0] as android.view.View, args[1] as Int); null }
        1868478700 -> { (target as android.view.ViewGroup).removeView(args[0] as android.view.View); null }
        1868478701 -> com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
        1868478702 -> { (target as com.google.firebase.crashlytics.FirebaseCrashlytics).recordException(args[0] as Throwable); null }
        // Works for any Collection target, unlike 1868478722, which needs an ArrayList.
        1868478703 -> (target as Collection<*>).isEmpty()
        1868478704 -> { (target as androidx.recyclerview.widget.RecyclerView).smoothScrollToPosition(args[0] as Int); null }
        // The FragmentActivity target supplies the dispatcher; callers pass it to 1868478706 to
        // run back handling.
        1868478705 -> (target as androidx.fragment.app.FragmentActivity).getOnBackPressedDispatcher()
        1868478706 -> { (target as androidx.activity.OnBackPressedDispatcher).onBackPressed(); null }
        // Android throws Resources.NotFoundException when args[0] is not a valid string resource
        // id.
        1868478707 -> { (target as android.widget.TextView).setText(args[0] as Int); null }
        1868478708 -> (target as android.content.res.Resources).getStringArray(args[0] as Int)
        1868478709 -> { (target as android.widget.ArrayAdapter<*>).setDropDownViewResource(args[0] as Int); null }
        1868478710 -> { (target as android.widget.Spinner).setAdapter(args[0] as android.widget.SpinnerAdapter); null }
        1868478711 -> { (target as android.widget.EditText).addTextChangedListener(args[0] as android.text.TextWatcher); null }
        // Target is ignored. args[2] is a duration such as Toast.LENGTH_SHORT, and the toast
        // appears only after 1868478713 shows it.
        1868478712 -> android.widget.Toast.makeText(args[0] as android.content.Context, args[1] as Int, args[2] as Int)
        1868478713 -> { (target as android.widget.Toast).show(); null }
        1868478714 -> (target as android.widget.Spinner).getSelectedItemPosition()
        // The Editable is the view's live buffer, so later typing changes it; 1868478791 takes a
        // String snapshot.
        1868478715 -> (target as android.widget.EditText).getText()
        // Kotlin's trim drops leading and trailing characters for which isWhitespace is true and
        // returns a CharSequence; "  42 \n" becomes "42".
        1868478716 -> (args[0] as CharSequence).trim()
        1868478717 -> (target as android.widget.CheckBox).isChecked()
        // Returns null when the spinner has no selected item.
        1868478718 -> (target as android.widget.Spinner).getSelectedItem()
        1868478719 -> { (target as android.widget.EditText).setText(args[0] as Int); null }
        1868478720 -> { (target as android.widget.Spinner).setSelection(args[0] as Int); null }
        1868478721 -> { (target as android.widget.CheckBox).setChecked(args[0] as Boolean); null }
        1868478722 -> (target as ArrayList<*>).isEmpty()
        // The returned iterator throws ConcurrentModificationException if the list is changed
        // other than through that iterator.
        1868478723 -> (target as ArrayList<*>).iterator()
        // ArrayList.add appends args[0], which may be null, and returns true boxed as a Boolean.
        1868478724 -> (target as ArrayList<Any?>).add(args[0])
        1868478725 -> (target as android.widget.ListView).getHeaderViewsCount()
        1868478726 -> (target as ArrayList<*>).get(args[0] as Int)
        1868478727 -> (target as String).length
        // Gson returns null for a null JsonElement and throws JsonSyntaxException when the element
        // does not match the class.
        1868478728 -> (target as com.google.gson.Gson).fromJson(args[0] as com.google.gson.JsonElement?, args[1] as Class<*>)
        // Returns the coroutine suspension marker itself; target and args are not read.
        1868478729 -> kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Rethrows the exception held by a raw Result value that represents a failure.
        1868478730 -> { kotlin.Result<Any?>(args[0]).throwOnFailure(); null }
        1868478731 -> { kotlin.jvm.internal.Intrinsics.reifiedOperationMarker(args[0] as Int, args[1] as String?); null }
        // The two-argument getSerializable and getSerializableExtra overloads exist from API level
        // 33. 1868478733 and 1868478735 are the single-argument forms.
        1868478732 -> (target as android.os.Bundle).getSerializable(args[0] as String?, args[1] as Class<java.io.Serializable>)
        1868478733 -> (target as android.os.Bundle).getSerializable(args[0] as String?)
        1868478734 -> (target as android.content.Intent).getSerializableExtra(args[0] as String?, args[1] as Class<java.io.Serializable>)
        1868478735 -> (target as android.content.Intent).getSerializableExtra(args[0] as String?)
        1868478736 -> (target as android.content.Intent).getParcelableExtra(args[0] as String?, args[1] as Class<*>)
        // The deprecated one-argument form returns null when the key is absent.
        1868478737 -> (target as android.content.Intent).getParcelableExtra<android.os.Parcelable>(args[0] as String?)
        1868478738 -> android.widget.Toast.makeText(args[0] as android.content.Context, args[1] as CharSequence?, args[2] as Int)
        1868478739 -> (target as android.widget.EditText).requestFocus()
        1868478740 -> (target as android.view.inputmethod.InputMethodManager).showSoftInput(args[0] as android.view.View, args[1] as Int)
        // args[0] is a window token, usually from View.getWindowToken. The result tells whether
        // the keyboard was hidden.
        1868478741 -> (target as android.view.inputmethod.InputMethodManager).hideSoftInputFromWindow(args[0] as android.os.IBinder?, args[1] as Int)
        1868478742 -> (target as org.json.JSONObject).has(args[0] as String)
        // isNull is true both for a missing key and for a JSON null; the next two branches throw
        // JSONException in either case.
        1868478743 -> (target as org.json.JSONObject).isNull(args[0] as String)
        1868478744 -> (target as org.json.JSONObject).getJSONObject(args[0] as String)
        1868478745 -> (target as org.json.JSONObject).getString(args[0] as String)
        1868478746 -> (target as org.json.JSONObject).getBoolean(args[0] as String)
        1868478747 -> { (target as android.view.animation.Animation).setAnimationListener(args[0] as android.view.animation.Animation.AnimationListener?); null }
        1868478748 -> (target as android.content.ContextWrapper).getBaseContext()
        1868478749 -> (target as android.view.View).getVisibility()
        1868478750 -> { (target as android.widget.TextView).setOnClickListener(args[0] as android.view.View.OnClickListener?); null }
        1868478751 -> (target as android.widget.TextView).getText()
        // Obtains a ViewPropertyAnimator. 1868478753, 1868478754, 1868478755 and 1868478824 each
        // return that same animator, so one result serves as target for the next, and 1868478825
        // starts it at once.
        1868478752 -> (target as android.widget.LinearLayout).animate()
        1868478753 -> (target as android.view.ViewPropertyAnimator).setInterpolator(args[0] as android.animation.TimeInterpolator?)
        1868478754 -> (target as android.view.ViewPropertyAnimator).translationY(args[0] as Float)
        1868478755 -> (target as android.view.ViewPropertyAnimator).setListener(args[0] as android.animation.Animator.AnimatorListener?)
        // Target is ignored; a bad animation resource id in args[1] throws
        // Resources.NotFoundException.
        1868478756 -> android.view.animation.AnimationUtils.loadAnimation(args[0] as android.content.Context, args[1] as Int)
        1868478757 -> { (target as android.widget.LinearLayout).setAnimation(args[0] as android.view.animation.Animation?); null }
        // When target is not an Activity, Android expects FLAG_ACTIVITY_NEW_TASK on the intent.
        1868478758 -> { (target as android.content.Context).startActivity(args[0] as android.content.Intent); null }
        // For example, a caller ORs Paint.UNDERLINE_TEXT_FLAG (8) into this value and passes the
        // sum to 1868478760 to underline the text.
        1868478759 -> (target as android.widget.TextView).getPaintFlags()
        1868478760 -> { (target as android.widget.TextView).setPaintFlags(args[0] as Int); null }
        1868478761 -> { (target as android.widget.TextView).setTag(args[0]); null }
        1868478762 -> (target as android.view.View).getTag()
        // A pure cast: it returns a boxed Int target unchanged and throws for any other type.
        1868478763 -> (target as Int)
        1868478764 -> (target as android.widget.FrameLayout).getVisibility()
        1868478765 -> { (target as android.widget.LinearLayout).startAnimation(args[0] as android.view.animation.Animation); null }
        1868478766 -> (target as kotlin.jvm.functions.Function0<*>).invoke()
        1868478767 -> (target as android.view.ViewGroup).getContext()
        // Copies the collection in args[0] into a new mutable list, so later changes to either do
        // not affect the other.
        1868478768 -> (args[0] as Collection<*>).toMutableList()
        1868478769 -> (target as MutableList<Any?>).addAll(args[0] as Collection<*>)
        1868478770 -> { (target as android.widget.LinearLayout).addView(args[0] as android.view.View); null }
        // Returns null when no network is active; passing that null as target to 1868478772 fails
        // the cast.
        1868478771 -> (target as android.net.ConnectivityManager).getActiveNetworkInfo()
        1868478772 -> (target as android.net.NetworkInfo).getType()
        1868478773 -> (target as android.net.ConnectivityManager).getActiveNetwork()
        // A null Network in args[0] is accepted and yields null capabilities, which then fail the
        // cast in 1868478775.
        1868478774 -> (target as android.net.ConnectivityManager).getNetworkCapabilities(args[0] as android.net.Network?)
        // args[0] is a transport constant, such as NetworkCapabilities.TRANSPORT_WIFI (1) or
        // TRANSPORT_CELLULAR (0).
        1868478775 -> (target as android.net.NetworkCapabilities).hasTransport(args[0] as Int)
        1868478776 -> { (target as android.widget.LinearLayout).removeAllViews(); null }
        1868478777 -> { (target as android.widget.LinearLayout).setSelected(args[0] as Boolean); null }
        1868478778 -> { (target as android.widget.FrameLayout).setSelected(args[0] as Boolean); null }
        // Sizes are pixels or layout constants; passing MATCH_PARENT (-1) for both fills the
        // window.
        1868478779 -> { (target as android.view.Window).setLayout(args[0] as Int, args[1] as Int); null }
        1868478780 -> { (target as android.widget.LinearLayout).setBackgroundResource(args[0] as Int); null }
        // Arguments are drawable resource ids for left, top, right and bottom; 0 leaves that side
        // empty.
        1868478781 -> { (target as android.widget.TextView).setCompoundDrawablesWithIntrinsicBounds(args[0] as Int, args[1] as Int, args[2] as Int, args[3] as Int); null }
        1868478782 -> (target as android.widget.LinearLayout).isSelected()
        1868478783 -> (target as android.view.View).isSelected()
        1868478784 -> (target as android.widget.TextView).getTag()
        1868478785 -> { (target as android.widget.EditText).setText(args[0] as CharSequence?); null }
        // Bit 4 of the mask in args[4] selects the default ignoreCase (false).
        1868478786 -> (args[0] as String).replace(args[1] as String, args[2] as String, if (args[4] as Int and 4 != 0) false else args[3] as Boolean)
        1868478787 -> { (target as android.widget.EditText).setSelection(args[0] as Int); null }
        // Throws NoSuchElementException when args[0] is empty.
        1868478788 -> (args[0] as CharSequence).last()
        1868478789 -> (args[0] as Char).toString()
        // Replaces every literal occurrence, so "a.a" with "." to "-" becomes "a-a".
        1868478790 -> (target as String).replace((args[0] as CharSequence).toString(), (args[1] as CharSequence).toString())
        1868478791 -> (target as android.text.Editable).toString()
        // The replacement uses Java regex syntax, so $ and backslash in args[1] are special.
        // Pattern "[^0-9]" with "" turns "12-34" into "1234".
        1868478792 -> (target as String).replace(kotlin.text.Regex(args[0] as String), args[1] as String)
        1868478793 -> minOf(args[0] as Int, args[1] as Int)
        // Runs the Runnable at once on the calling thread.
        1868478794 -> { (target as Runnable).run(); null }
        // Static call with a Context in args[0]; target is ignored, and the result is the target
        // the next four manager branches expect.
        1868478795 -> com.belnovex.android.BelnoVexManager.getInstance(args[0] as android.content.Context)
        1868478796 -> (target as com.google.android.gms.tasks.Task<*>).isSuccessful()
        1868478797 -> (target as com.google.android.gms.tasks.Task<*>).getResult()
        1868478798 -> (target as com.google.android.gms.tasks.Task<*>).getException()
        1868478799 -> { (target as com.belnovex.android.BelnoVexManager).setDevice(args[0] as com.belnovex.android.NetworkUtility.ObjectListener?); null }
        1868478800 -> { (target as com.belnovex.android.BelnoVexManager).setIdentity(args[0] as String?, args[1] as com.belnovex.android.NetworkUtility.ObjectListener?); null }
        1868478801 -> { (target as com.belnovex.android.BelnoVexManager).setPushEnable(args[0] as Boolean, args[1] as com.belnovex.android.NetworkUtility.ObjectListener?); null }
        1868478802 -> { (target as com.belnovex.android.BelnoVexManager).getDeviceInfo(args[0] as com.belnovex.android.NetworkUtility.ObjectListener?); null }
        1868478803 -> com.belnovex.android.BelnoVexManager.getDeviceIdx(args[0] as android.content.Context)
        // Returns the value the key held before, or null for a new key.
        1868478804 -> (target as MutableMap<Any?, Any?>).put(args[0], args[1])
        1868478805 -> { (target as android.widget.FrameLayout).setOnClickListener(args[0] as android.view.View.OnClickListener?); null }
        1868478806 -> { (target as android.webkit.SslErrorHandler).proceed(); null }
        1868478807 -> (target as android.os.CountDownTimer).start()
        1868478808 -> { (target as android.os.CountDownTimer).cancel(); null }
        // Case-sensitive, and an empty prefix always matches.
        1868478809 -> (target as String).startsWith(args[0] as String)
        1868478810 -> { (target as android.webkit.WebView).loadUrl(args[0] as String); null }
        1868478811 -> { (target as ArrayList<*>).clear(); null }
        1868478812 -> (target as ArrayList<Any?>).addAll(args[0] as Collection<*>)
        1868478813 -> (target as ArrayList<*>).size
        1868478814 -> (target as androidx.viewpager.widget.ViewPager).getAdapter()
        1868478815 -> (target as androidx.viewpager.widget.PagerAdapter).getCount()
        1868478816 -> (target as androidx.viewpager.widget.ViewPager).getCurrentItem()
        1868478817 -> { (target as androidx.viewpager.widget.ViewPager).setCurrentItem(args[0] as Int); null }
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        1868478818 -> (args[0] as Boolean).hashCode()
        1868478819 -> { (target as androidx.recyclerview.widget.RecyclerView).addItemDecoration(args[0] as androidx.recyclerview.widget.RecyclerView.ItemDecoration); null }
        1868478820 -> { (target as android.widget.ImageButton).setVisibility(args[0] as Int); null }
        1868478821 -> (target as android.content.Intent).putExtra(args[0] as String?, args[1] as Boolean)
        1868478822 -> (target as android.widget.ImageButton).animate()
        // Rotation is in degrees. Passing the current value plus 180 to 1868478824 turns the
        // button half a turn.
        1868478823 -> (target as android.widget.ImageButton).getRotation()
        1868478824 -> (target as android.view.ViewPropertyAnimator).rotation(args[0] as Float)
        1868478825 -> { (target as android.view.ViewPropertyAnimator).start(); null }
        1868478826 -> { (target as android.widget.RadioGroup).addView(args[0] as android.view.View); null }
        1868478827 -> (target as android.widget.RadioGroup).getChildAt(args[0] as Int)
        // Builds a read-only list of one element, even when args[0] is null.
        1868478828 -> listOf(args[0])
        // Returns false when the set already holds an equal element, so adding "a" twice yields
        // true, then false.
        1868478829 -> (target as HashSet<Any?>).add(args[0])
        // This internal stdlib function, reachable because of the INVISIBLE_MEMBER suppression,
        // returns the size for a Collection and args[1] otherwise. A three-element list gives 3; a
        // plain Iterable with default 10 gives 10.
        1868478830 -> (args[0] as kotlin.collections.Iterable<*>).collectionSizeOrDefault(args[1] as Int)
        // Returns a new list of args[0]'s elements followed by args[1]'s, leaving both unchanged.
        1868478831 -> (args[0] as kotlin.collections.Collection<*>).plus(args[1] as kotlin.collections.Iterable<*>)
        1868478832 -> (target as android.content.Context).getString(args[0] as Int, *(args[1] as Array<out Any?>))
        1868478833 -> { (target as android.widget.ImageButton).setTag(args[0]); null }
        // Converts any Number; a Double 3.9 becomes 3.
        1868478834 -> (target as Number).toLong()
        1868478835 -> System.currentTimeMillis()
        1868478836 -> { (target as android.widget.TextView).setSelected(args[0] as Boolean); null }
        1868478837 -> (target as android.widget.TextView).isSelected()
        1868478838 -> { (target as androidx.core.widget.NestedScrollView).smoothScrollTo(args[0] as Int, args[1] as Int); null }
        1868478839 -> { (target as android.view.View).startAnimation(args[0] as android.view.animation.Animation); null }
        1868478840 -> android.text.method.LinkMovementMethod.getInstance()
        1868478841 -> { (target as android.widget.TextView).setMovementMethod(args[0] as android.text.method.MovementMethod?); null }
        // args[1] is a flag value such as Html.FROM_HTML_MODE_LEGACY (0); this overload exists
        // from API level 24.
        1868478842 -> android.text.Html.fromHtml(args[0] as String, args[1] as Int)
        // An Int's hash is the value itself, so 42 gives 42.
        1868478843 -> (args[0] as Int).hashCode()
        1868478844 -> { (target as android.view.View).setSelected(args[0] as Boolean); null }
        1868478845 -> (target as CharSequence).get(args[0] as Int)
        // Gives a negative, zero or positive Int; 3 against 5 is negative.
        1868478846 -> (args[0] as Int).compareTo(args[1] as Int)
        // The end index is exclusive, so "abcdef" with 1 and 3 gives "bc".
        1868478847 -> (target as CharSequence).subSequence(args[0] as Int, args[1] as Int)
        // Builds the clip that 1868478849 puts on the ClipboardManager target; target is ignored
        // here.
        1868478848 -> android.content.ClipData.newPlainText(args[0] as CharSequence?, args[1] as CharSequence?)
        1868478849 -> { (target as android.content.ClipboardManager).setPrimaryClip(args[0] as android.content.ClipData); null }
        1868478850 -> { (target as android.widget.LinearLayout).setTag(args[0]); null }
        1868478851 -> (target as android.webkit.WebResourceRequest).isForMainFrame()
        1868478852 -> (target as android.webkit.WebResourceError).getDescription()
        // Returns null for a relative URI.
        1868478853 -> (target as android.net.Uri).getScheme()
        1868478854 -> (target as android.webkit.WebResourceRequest).getUrl()
        1868478855 -> (target as android.net.Uri).toString()
        1868478856 -> (target as android.net.Uri).getHost()
        // Returns the decoded value, or null when the parameter is absent.
        1868478857 -> (target as android.net.Uri).getQueryParameter(args[0] as String)
        // args[1] holds flags such as Intent.URI_INTENT_SCHEME (1); malformed text throws
        // URISyntaxException.
        1868478858 -> android.content.Intent.parseUri(args[0] as String, args[1] as Int)
        1868478859 -> (target as android.content.Intent).getPackage()
        1868478860 -> (target as android.net.Uri).getPath()
        // Returns args[1] when absent, false for "false" or "0" in any case, and true for any
        // other value.
        1868478861 -> (target as android.net.Uri).getBooleanQueryParameter(args[0] as String, args[1] as Boolean)
        1868478862 -> (target as android.content.Context).getResources()
        // Rounds to whole pixels and keeps any non-zero size at least 1 pixel.
        1868478863 -> (target as android.content.res.Resources).getDimensionPixelSize(args[0] as Int)
        1868478864 -> androidx.core.content.ContextCompat.getColorStateList(args[0] as android.content.Context, args[1] as Int)
        // Margins are in pixels, in left, top, right, bottom order.
        1868478865 -> { (target as android.widget.RadioGroup.LayoutParams).setMargins(args[0] as Int, args[1] as Int, args[2] as Int, args[3] as Int); null }
        // Target and args are ignored. Using Main needs an Android main-dispatcher module on the
        // classpath.
        1868478866 -> kotlinx.coroutines.Dispatchers.Main
        // In the combined context, elements from args[0] replace Main's elements with the same
        // key.
        1868478867 -> (target as kotlinx.coroutines.MainCoroutineDispatcher).plus(args[0] as kotlin.coroutines.CoroutineContext)
        // Bit 1 of the mask in args[2] selects the default cause (null).
        1868478868 -> { (args[0] as kotlinx.coroutines.Job).cancel(if (args[2] as Int and 1 != 0) null else args[1] as java.util.concurrent.CancellationException?); null }
        // Returns the launched Job. With mask 3, only args[0] and args[3] are read. With mask 1,
        // args[2] must hold a CoroutineStart.
        1868478869 -> {
            // Bits 1 and 2 of the mask in args[4] select the default context and start.
            val mask = args[4] as Int
            (args[0] as kotlinx.coroutines.CoroutineScope).launch(
                if (mask and 1 != 0) kotlin.coroutines.EmptyCoroutineContext else args[1] as kotlin.coroutines.CoroutineContext,
                if (mask and 2 != 0) kotlinx.coroutines.CoroutineStart.DEFAULT else args[2] as kotlinx.coroutines.CoroutineStart,
                args[3] as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
        // Returns the shared IO dispatcher; target and args are ignored.
        1868478870 -> kotlinx.coroutines.Dispatchers.IO
        1868478871 -> {
            // args[2] is the caller's continuation. If the call suspends, that continuation is
            // resumed later with the block's result, so the caller must pass on
            // COROUTINE_SUSPENDED unchanged.
            val context = args[0] as kotlin.coroutines.CoroutineContext
            val block = args[1] as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
            // Runs withContext on the caller's continuation; yields COROUTINE_SUSPENDED while it is suspended.
            (suspend { kotlinx.coroutines.withContext(context, block) }).startCoroutineUninterceptedOrReturn(args[2] as kotlin.coroutines.Continuation<Any?>)
        }
        // Prints to the standard error stream.
        1868478872 -> { (target as java.io.IOException).printStackTrace(); null }
        1868478873 -> { (target as android.view.Window).setAttributes(args[0] as android.view.WindowManager.LayoutParams?); null }
        1868478874 -> { (target as android.widget.ImageButton).setOnClickListener(args[0] as android.view.View.OnClickListener?); null }
        1868478875 -> { (target as android.widget.EditText).setOnEditorActionListener(args[0] as android.widget.TextView.OnEditorActionListener?); null }
        1868478876 -> { (target as android.widget.EditText).setHint(args[0] as Int); null }
        // Returns View.NO_ID (-1) when the view has no id.
        1868478877 -> (target as android.widget.TextView).getId()
        1868478878 -> { (target as android.widget.ImageView).setImageResource(args[0] as Int); null }
        1868478879 -> { (target as android.view.ViewGroup).addView(args[0] as android.view.View); null }
        1868478880 -> (target as android.content.Intent).getBooleanExtra(args[0] as String?, args[1] as Boolean)
        // Byte count depends on the charset; "é" encodes to two bytes in UTF-8.
        1868478881 -> (target as String).toByteArray(args[0] as java.nio.charset.Charset)
        // "hi" encodes to "aGk=". Flag Base64.DEFAULT (0) adds line breaks, including a trailing
        // newline, while NO_WRAP (2) leaves them out.
        1868478882 -> android.util.Base64.encodeToString(args[0] as ByteArray, args[1] as Int)
        // Null-safe: two nulls compare equal, and one null compares unequal to any String.
        1868478883 -> (args[0] as String?).equals(args[1] as String?, args[2] as Boolean)
        1868478884 -> (target as android.content.Intent).getByteArrayExtra(args[0] as String?)
        // In the file-chooser flow, passing null as args[0] tells WebView the pick was cancelled.
        1868478885 -> { (target as android.webkit.ValueCallback<Any?>).onReceiveValue(args[0]); null }
        1868478886 -> (target as android.webkit.WebChromeClient.FileChooserParams).isCaptureEnabled()
        // Gives FileChooserParams.MODE_OPEN (0) for one file or MODE_OPEN_MULTIPLE (1) for
        // several.
        1868478887 -> (target as android.webkit.WebChromeClient.FileChooserParams).getMode()
        1868478888 -> (target as android.webkit.WebChromeClient.FileChooserParams).getAcceptTypes()
        // Calls that no branch above makes.
        1868480000 -> { (target as android.widget.TextView).setText(args[0] as CharSequence?); null }
        // getString(int): a styled attribute of a TypedArray target, or a string resource of a Context target.
        1868480001 -> if (target is android.content.res.TypedArray) target.getString(args[0] as Int) else (target as android.content.Context).getString(args[0] as Int)
        1868480002 -> android.view.LayoutInflater.from(args[0] as android.content.Context)
        // With attach true, Android returns the root from args[1]; otherwise it returns the
        // inflated view itself.
        1868480003 -> (target as android.view.LayoutInflater).inflate(args[0] as Int, args[1] as android.view.ViewGroup?, args[2] as Boolean)
        // String.valueOf(Object): "null" for null.
        1868480004 -> args[0].toString()
        // Compares with equals, so a null args[1] matches a null element.
        1868480005 -> (args[0] as Array<*>).contains(args[1])
        // Resources of a Context target, otherwise the element at args[0] of an ArrayList target.
        1868480006 -> if (target is android.content.Context) target.getResources() else (target as ArrayList<*>).get(args[0] as Int)
        1868480007 -> (target as android.content.Intent).getIntExtra(args[0] as String?, args[1] as Int)
        // Returns the same Intent, like 1868478821 and 1868480009.
        1868480008 -> (target as android.content.Intent).putExtra(args[0] as String?, args[1] as Int)
        1868480009 -> (target as android.content.Intent).putExtra(args[0] as String?, args[1] as String?)
        // With no target, StringsKt.replace$default(receiver, old, new, ignoreCase, mask, null), bit 4 of the mask in args[4]
        // selecting the default ignoreCase (false); otherwise String.replace(CharSequence, CharSequence) on the target.
        1868480010 -> if (target == null) (args[0] as String).replace(args[1] as String, args[2] as String, if (args[4] as Int and 4 != 0) false else args[3] as Boolean)
            else (target as String).replace((args[0] as CharSequence).toString(), (args[1] as CharSequence).toString())
        else -> null
    }

    /**
     * Ignores every parameter and returns null, so no selector has an effect through it.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatchFallback(target: Any?, idx: Int, args: Array<Any?>): Any? = null

    // The names callers use for dispatchLibraryCall.
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(target: Any?, idx: Int, args: Array<Any?>): Any? = dispatchLibraryCall(target, idx, args)

    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, idx: Int, args: Array<Any?>): Any? = dispatchLibraryCall(target, idx, args)

    /**
     * Forwards the same three values and returns the branch's result or exception unchanged.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun invokeDispatch(target: Any?, idx: Int, args: Array<Any?>): Any? = dispatchLibraryCall(target, idx, args)

    /**
     * Another forwarder with the same behaviour as dispatch.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun callObfuscatedLibraryFunction(target: Any?, idx: Int, args: Array<Any?>): Any? = dispatchLibraryCall(target, idx, args)

    /**
     * Another forwarder with the same behaviour as dispatch.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatchCall(target: Any?, idx: Int, args: Array<Any?>): Any? = dispatchLibraryCall(target, idx, args)
}
