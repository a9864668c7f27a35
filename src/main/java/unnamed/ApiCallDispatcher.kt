/*
 * Turns an integer code, an optional receiver and an argument array into one direct call on a
 * platform, Kotlin standard-library, AndroidX, Firebase or other library API, and returns that
 * call's result boxed as Any?. The named Int fields hold the codes callers pass, but dispatch
 * matches the same values written as literals, so a field and its branch are linked only by having
 * equal numbers. The four short dispatch overloads pack loose arguments into an array and forward
 * to the array version, which casts the receiver and each argument to the exact type its branch
 * needs. Multi-step work, such as building and showing a dialog or building and committing a
 * fragment transaction, happens by passing one call's result back in as the next call's target, in
 * the order the underlying API requires. The object holds no mutable state: every field is a val
 * set once when the object is first initialized.
 */
package unnamed

import android.accounts.AccountManager
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.Animation
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.multidex.MultiDex

import com.belnovex.android.BelnoVexManager
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.eltetec.tracking.EltetecTracking
import com.eltetec.tracking.EltetecTrackingListener

import java.io.File
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale

import kotlin.math.absoluteValue

/**
 * ApiCallDispatcher
 *
 * 정수 코드로 선택된 프레임워크/라이브러리 API 호출을 실행합니다.
 */
object ApiCallDispatcher {

    // 아래 상수들은 디코딩된 문자열을 정수로 변환해 초기화됩니다.
    @JvmField val code1: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -1994094384, -605409965, -1827307100, false))
    /**
     * Each of code1 through code159 is computed when the object is first initialized, in
     * declaration order, before any dispatch call can run. If a decoded string is not a decimal
     * integer within Int range, Integer.parseInt throws NumberFormatException, initialization
     * fails and the whole object, dispatch included, becomes unusable.
     */
    @JvmField val code2: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -277056104, -425955647, -1876870445, false))
    @JvmField val code3: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(-1914869439, byteArrayOf(), 1672104273, false))
    @JvmField val code4: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1866148321, byteArrayOf(), 1642620032, -1462882473, -1587807579, false))
    @JvmField val code5: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 1493846295, -442603072, 2068383975, -1498313311, false))
    @JvmField val code6: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(1011124168, byteArrayOf(), 575557870, -450687942, false))
    @JvmField val code7: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(216430221, byteArrayOf(), -1970365169, 507067395, 1816956020, false))
    @JvmField val code8: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-484450739, -725387415, -76962866, byteArrayOf(), false))
    @JvmField val code9: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(1483817996, -1044422586, 1524640922, byteArrayOf(), false))
    @JvmField val code10: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-665786840, 1406931271, byteArrayOf(), 147626177, false))
    @JvmField val code11: Int = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(2100099059, 1858845878, -116380231, -1486230926, byteArrayOf(), false))
    @JvmField val code12: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-1790906811, byteArrayOf(), 283219113, 1327520849, false))
    @JvmField val code13: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-621087506, -281386506, byteArrayOf(), -1947660219, -182158039, false))
    @JvmField val code14: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1066819227, -1381968814, -1931231327, byteArrayOf(), 76789955, false))
    @JvmField val code15: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(-1916349395, byteArrayOf(), -1822704875, false))
    @JvmField val code16: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1220494808, 1251277174, -1081197393, byteArrayOf(), 1921301243, false))
    @JvmField val code17: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-716636535, 1772097678, byteArrayOf(), 1312911607, false))
    @JvmField val code18: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(76604908, 416807183, byteArrayOf(), -558541192, false))
    @JvmField val code19: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-1234471741, byteArrayOf(), 424006249, 713166038, 468084197, false))
    @JvmField val code20: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-1918593969, -624157527, -1952420275, byteArrayOf(), false))
    @JvmField val code21: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-1610790204, byteArrayOf(), -700915750, -369997315, false))
    @JvmField val code22: Int = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-14422492, -1185917100, byteArrayOf(), false))
    @JvmField val code23: Int = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-204725069, 2126654018, byteArrayOf(), false))
    @JvmField val code24: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(-792712350, byteArrayOf(), -882430266, false))
    @JvmField val code25: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 725222406, 974819380, false))
    @JvmField val code26: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 450277297, -768262379, 934830807, false))
    @JvmField val code27: Int = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(881128523, -1826802034, -676952584, -1241015029, byteArrayOf(), false))
    @JvmField val code28: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 550577609, 2066206470, -2027935241, false))
    @JvmField val code29: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 1222520821, 679048760, 1032230285, -722613424, false))
    @JvmField val code30: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-2103111584, byteArrayOf(), -1117661343, 1491141754, 1841828437, false))
    @JvmField val code31: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -186818139, 1165865526, -442082720, false))
    @JvmField val code32: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(-1898729537, byteArrayOf(), -1416258035, false))
    @JvmField val code33: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-828363487, -847427213, byteArrayOf(), 1340253578, 85637624, false))
    @JvmField val code34: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-1385712492, byteArrayOf(), 1124541118, 49105066, false))
    @JvmField val code35: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(2004277386, 729386549, -1106541550, byteArrayOf(), 1990495520, false))
    @JvmField val code36: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -707792684, -215974610, false))
    @JvmField val code37: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 928627372, -215148881, false))
    @JvmField val code38: Int = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(318557705, 1442142928, -378423018, -128575091, byteArrayOf(), false))
    @JvmField val code39: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1497242644, byteArrayOf(), 850678191, 825118095, 1074612073, false))
    @JvmField val code40: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(1237528107, byteArrayOf(), -1596060707, false))
    @JvmField val code41: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-2018284121, -916085017, -1546472901, byteArrayOf(), 2023941028, false))
    @JvmField val code42: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -244662694, 1797522559, -792241033, -641348992, false))
    @JvmField val code43: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-288983010, byteArrayOf(), 1306942055, -780390823, false))
    @JvmField val code44: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(340170921, 75543047, byteArrayOf(), 1407236334, false))
    @JvmField val code45: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(2060782877, 1189641860, byteArrayOf(), -1317196871, false))
    @JvmField val code46: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -569077422, 2135579238, 294745046, false))
    @JvmField val code47: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-615614868, 2095588653, 267888582, byteArrayOf(), 2109339324, false))
    @JvmField val code48: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -1867772258, 418299655, 1161176124, 1216202172, false))
    @JvmField val code49: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -1507677093, -1886795607, -294823018, false))
    @JvmField val code50: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(903328181, 694173085, -953149866, byteArrayOf(), -1293633039, false))
    @JvmField val code51: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(-1484516521, byteArrayOf(), 720384289, false))
    @JvmField val code52: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-480326531, -1373236806, byteArrayOf(), -1821260002, false))
    @JvmField val code53: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(1650102910, byteArrayOf(), -1140569801, -566457337, false))
    @JvmField val code54: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(151318263, 1405011460, byteArrayOf(), -1041926878, -741311466, false))
    @JvmField val code55: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -318307251, 714216127, -443246614, 1180945091, false))
    @JvmField val code56: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(2060025726, byteArrayOf(), -1130229557, -950908291, false))
    @JvmField val code57: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -530229794, 2065795914, 1439635191, false))
    @JvmField val code58: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 1075538182, 992333709, 102363960, false))
    @JvmField val code59: Int = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(258542017, 1100976391, 1767633523, -371084346, byteArrayOf(), false))
    @JvmField val code60: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(921632443, 1233355999, 1943315787, byteArrayOf(), -1981923823, false))
    @JvmField val code61: Int = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-1679037252, -1568261953, 207693581, 506064810, byteArrayOf(), false))
    @JvmField val code62: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-241669470, -641286143, -645244868, byteArrayOf(), false))
    @JvmField val code63: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 459130046, -2030940149, false))
    @JvmField val code64: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(-776905329, byteArrayOf(), 284945148, false))
    @JvmField val code65: Int = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-1408791966, -1270642080, -941421543, -835263747, byteArrayOf(), false))
    @JvmField val code66: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(-441948952, byteArrayOf(), 729979805, false))
    @JvmField val code67: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(332135911, 883165532, 109484959, byteArrayOf(), false))
    @JvmField val code68: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-898079414, 1216523361, -1187694378, byteArrayOf(), false))
    @JvmField val code69: Int = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-2135132151, -798706876, byteArrayOf(), false))
    @JvmField val code70: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(1699600221, 1602564143, -285946842, byteArrayOf(), false))
    @JvmField val code71: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-940651852, -1426515203, byteArrayOf(), -1640600783, false))
    @JvmField val code72: Int = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-126213892, 1128113033, -1461794341, 761818008, byteArrayOf(), false))
    @JvmField val code73: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-1331740078, byteArrayOf(), -976029011, 1784019609, 256143278, false))
    @JvmField val code74: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 588343701, 1515007638, -50283456, false))
    @JvmField val code75: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(235141192, 2041185798, byteArrayOf(), -1680578796, false))
    @JvmField val code76: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-507185235, byteArrayOf(), 524642001, -7686961, -56436542, false))
    @JvmField val code77: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-31335321, -851574417, 2017389403, byteArrayOf(), false))
    @JvmField val code78: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(1106494825, 1347024692, byteArrayOf(), -1914462225, false))
    @JvmField val code79: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(1823069529, -1458654909, -630645955, byteArrayOf(), false))
    @JvmField val code80: Int = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(725839435, 419337264, byteArrayOf(), false))
    @JvmField val code81: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-376969411, byteArrayOf(), -350396862, 2002052851, -15342761, false))
    @JvmField val code82: Int = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-213665178, -2140589246, byteArrayOf(), false))
    @JvmField val code83: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 2048955760, 1783852532, 1839531304, false))
    @JvmField val code84: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-1949343718, byteArrayOf(), 1714172360, -205109786, false))
    @JvmField val code85: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(2125572221, 705846739, byteArrayOf(), 1740659567, -1062458622, false))
    @JvmField val code86: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1960701594, 577068924, -1713601087, byteArrayOf(), -105366310, false))
    @JvmField val code87: Int = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-1440632958, -601979473, 1239878041, 241011703, byteArrayOf(), false))
    @JvmField val code88: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(1031008778, byteArrayOf(), -264754102, -1402431893, false))
    @JvmField val code89: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(31529026, 882734476, -1073210838, byteArrayOf(), false))
    @JvmField val code90: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -798771830, 1850172048, 1310872093, false))
    @JvmField val code91: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 1792057815, 1972276875, 1299247941, -1893402046, false))
    @JvmField val code92: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-2098667640, -456299893, byteArrayOf(), 2035826496, -242507379, false))
    @JvmField val code93: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 396167816, -2138164527, 613153936, -833759163, false))
    @JvmField val code94: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-197841353, -1342716235, -1405061652, byteArrayOf(), false))
    @JvmField val code95: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(206469543, byteArrayOf(), -1402797069, false))
    @JvmField val code96: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 540303141, -1812105959, -1028660481, 2028892876, false))
    @JvmField val code97: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1259835552, byteArrayOf(), 256385603, 1849232362, -738649487, false))
    @JvmField val code98: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 651674709, 1020512789, false))
    @JvmField val code99: Int = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-1293482072, -1402682174, -1402134121, -1697753920, byteArrayOf(), false))
    @JvmField val code100: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-838400679, 1629357450, -2112755173, byteArrayOf(), -93953888, false))
    @JvmField val code101: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(1273982298, 869452774, -1673893954, byteArrayOf(), false))
    @JvmField val code102: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-1059642303, byteArrayOf(), 355162103, -1681095708, 1858478510, false))
    @JvmField val code103: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -1153898948, -72584177, false))
    @JvmField val code104: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-2001679652, byteArrayOf(), -1892877028, -2094048095, -590423893, false))
    @JvmField val code105: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-1516339055, 96385127, byteArrayOf(), -1437357144, 1050863373, false))
    @JvmField val code106: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -152827111, -12524146, false))
    @JvmField val code107: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -1258748348, -891707683, -2100245037, 752998781, false))
    @JvmField val code108: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1696930608, byteArrayOf(), -884760781, -1566879846, 492506580, false))
    @JvmField val code109: Int = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-1786521204, -143933473, byteArrayOf(), false))
    @JvmField val code110: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-891964243, byteArrayOf(), -74063851, -440120110, -363177541, false))
    @JvmField val code111: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-332234795, 128535215, byteArrayOf(), 287999125, -275457190, false))
    @JvmField val code112: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -865298608, 757778613, -2121870165, -2012018581, false))
    @JvmField val code113: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-1487555320, byteArrayOf(), -377520802, -224262921, 1318659845, false))
    @JvmField val code114: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-348943475, -316104360, -1144698156, byteArrayOf(), false))
    @JvmField val code115: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 386690528, 1155977279, 2034386873, false))
    @JvmField val code116: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -302419742, -1953713336, 336994333, -190574207, false))
    @JvmField val code117: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-1645762692, 1925346703, -1794736655, byteArrayOf(), false))
    @JvmField val code118: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(-773297828, byteArrayOf(), 663516380, false))
    @JvmField val code119: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 652716368, 1615603921, -941155700, -683182508, false))
    @JvmField val code120: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(427468724, 1502677604, 326716519, byteArrayOf(), 675237096, false))
    @JvmField val code121: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 2140537640, 1767163144, -1050955567, 691334665, false))
    @JvmField val code122: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(46970045, byteArrayOf(), 876869764, -1619941184, -342391332, false))
    @JvmField val code123: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -1633095589, 1911443862, -1468641621, false))
    @JvmField val code124: Int = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-1697942700, -390920938, -406645194, 1512109412, byteArrayOf(), false))
    @JvmField val code125: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-1077081789, byteArrayOf(), -1056247433, 1106268864, false))
    @JvmField val code126: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-438114091, -2013421726, -1779802501, byteArrayOf(), false))
    @JvmField val code127: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 376505982, 1730385221, -693281038, 1801048904, false))
    @JvmField val code128: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 1139005863, 1341293568, 1264102292, false))
    @JvmField val code129: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-588846431, 957926387, byteArrayOf(), 359339874, false))
    @JvmField val code130: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-1572988830, -511067603, -1751992297, byteArrayOf(), 582908097, false))
    @JvmField val code131: Int = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 598002851, 2086291514, -1857519432, -2131326662, false))
    @JvmField val code132: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1359683704, 376695647, 1342516765, byteArrayOf(), -1275303912, false))
    @JvmField val code133: Int = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(1744557017, -1645917422, -1732394217, 308547054, byteArrayOf(), false))
    @JvmField val code134: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(-1590676991, byteArrayOf(), 2080203400, false))
    @JvmField val code135: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(1498479613, byteArrayOf(), -1968554592, 800078506, false))
    @JvmField val code136: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(957501596, -141870371, 1216951592, byteArrayOf(), false))
    @JvmField val code137: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 893117156, -2124002736, false))
    @JvmField val code138: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-821948828, -917943142, 185001536, byteArrayOf(), false))
    @JvmField val code139: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-448023165, byteArrayOf(), 1059368493, 23927444, 2014485677, false))
    @JvmField val code140: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(171692454, -1128116886, 291670411, byteArrayOf(), -1649716213, false))
    @JvmField val code141: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(2013314014, byteArrayOf(), -466481432, false))
    @JvmField val code142: Int = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 1868141216, 1276878526, false))
    @JvmField val code143: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -1804494810, 661661160, 1932930836, false))
    @JvmField val code144: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-305111251, byteArrayOf(), 2084634968, 2142838664, 981228293, false))
    @JvmField val code145: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-1812535011, 1935640998, -723697632, byteArrayOf(), 1839024903, false))
    @JvmField val code146: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1172531164, -910431239, -1281286226, byteArrayOf(), -1236343221, false))
    @JvmField val code147: Int = Integer.parseInt(StringDecoder.decodeIntBytesInt(1082588320, byteArrayOf(), -1717895798, false))
    @JvmField val code148: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-1626623552, 1311648877, byteArrayOf(), -2067606160, 1391551092, false))
    @JvmField val code149: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-493547853, byteArrayOf(), -1897645052, 2015627296, 625105683, false))
    @JvmField val code150: Int = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 389239582, -939398943, -1318994350, false))
    @JvmField val code151: Int = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-5792354, 1690441269, byteArrayOf(), false))
    @JvmField val code152: Int = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(1115468433, -1588283649, byteArrayOf(), false))
    @JvmField val code153: Int = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(2129117612, byteArrayOf(), 1907449082, 82194496, 1133969770, false))
    @JvmField val code154: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-1010533606, 1307696810, byteArrayOf(), 1773098326, 12128142, false))
    @JvmField val code155: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-712150556, -1584107375, byteArrayOf(), 1729796092, 35447182, false))
    @JvmField val code156: Int = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-1173848953, -1160986949, byteArrayOf(), -53413552, false))
    @JvmField val code157: Int = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-1630148922, 1461967417, -1576838543, byteArrayOf(), false))
    @JvmField val code158: Int = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-1750180555, byteArrayOf(), 1284418175, 45276204, false))
    @JvmField val code159: Int = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-78903030, -1500738710, -620495567, byteArrayOf(), 815804032, false))

    // Call codes used by callers; names for the same call share its number.
    @JvmField val charAtCode: Int = 1868479089
    /**
     * Changing one of these values does not move its branch, because dispatch compares against
     * literal numbers. For example, digitValueCode must stay 1868479090 to reach
     * Character.getNumericValue.
     */
    @JvmField val digitValueCode: Int = 1868479090
    /**
     * Both inputs come from args: args[0] is the CharSequence and args[1] is the chunk size. The
     * target is ignored, so callers pass null.
     */
    @JvmField val chunkedCode: Int = 1868479091
    /**
     * The branch reads args[7], so the call needs an array of at least eight entries. None of the
     * short overloads builds one that long; callers must use the array version.
     */
    @JvmField val joinToStringCode: Int = 1868479092
    /**
     * The numeric suffixes do not follow code order: webSettingCode4 maps to 1868479099
     * (setDomStorageEnabled), 2 to 1868479100 (setAllowFileAccess), 1 to 1868479148
     * (setUseWideViewPort) and 5 to 1868479150 (setLoadWithOverviewMode).
     */
    @JvmField val webSettingCode4: Int = 1868479099
    @JvmField val webSettingCode2: Int = 1868479100
    /**
     * The target must already be an AnimationDrawable. Code 1868479101 returns an ImageView
     * background; that value passes the cast here only if the background really is an
     * AnimationDrawable.
     */
    @JvmField val START_ANIMATION_DRAWABLE: Int = 1868479102
    /**
     * This is a static call, so target and args are ignored. Its result becomes the target for
     * ELTETEC_INIT, ELTETEC_START_TRACKING and ELTETEC_SEND_EVENT, and dispatch does not check the
     * order in which those are called.
     */
    @JvmField val ELTETEC_GET_INSTANCE: Int = 1868479103
    @JvmField val ELTETEC_INIT: Int = 1868479104
    @JvmField val ELTETEC_START_TRACKING: Int = 1868479105
    /**
     * This code needs four arguments (a Context, two Strings and a listener) plus the tracking
     * instance as target, so it fits the four-argument overload exactly.
     */
    @JvmField val ELTETEC_SEND_EVENT: Int = 1868479106
    /**
     * Both target and args are ignored; the same Looper is returned whichever thread calls.
     */
    @JvmField val GET_MAIN_LOOPER: Int = 1868479107
    @JvmField val looperId: Int = 1868479107
    /**
     * The target must be an Exception. An Error, or any other Throwable that is not an Exception,
     * fails the cast instead of being printed.
     */
    @JvmField val LOG_EXCEPTION: Int = 1868479108
    @JvmField val PRINT_STACK_TRACE: Int = 1868479108
    /**
     * The target here must be a TextView. START_ANIMATION_CODE (1868479177) is the same call for
     * an ImageView, and both take the Animation in args[0].
     */
    @JvmField val START_VIEW_ANIMATION: Int = 1868479109
    /**
     * This code removes by index: for [a, b, c] with args[0] = 1 it returns b and leaves [a, c].
     * Removing by value is 1868479126, which returns a Boolean instead.
     */
    @JvmField val remove: Int = 1868479110
    /**
     * The key array is returned exactly as the TransKeyCtrl getter gives it; setKeyBytes passes
     * its ByteArray argument through unchanged.
     */
    @JvmField val getKeyBytes: Int = 1868479111
    @JvmField val setKeyBytes: Int = 1868479112
    @JvmField val setKeypadMode: Int = 1868479113
    /**
     * putExtra returns the same Intent, so the result can serve as the target of the next call in
     * a chain.
     */
    @JvmField val putByteArrayExtra: Int = 1868479114
    /**
     * The raw action value is returned. For pointer events it can include pointer-index bits, so a
     * compare against plain ACTION_DOWN (0) or ACTION_UP (1) matches only single-pointer events.
     */
    @JvmField val getMotionAction: Int = 1868479115
    /**
     * The result is a newly allocated CharArray. Edits to it never reach the String.
     */
    @JvmField val toCharArray: Int = 1868479116
    @JvmField val resetKeyboard: Int = 1868479117
    @JvmField val setKeyboardSecurity: Int = 1868479118
    /**
     * The result is null when the Intent carries no data URI.
     */
    @JvmField val dispatchGetDataString: Int = 1868479130
    /**
     * Each Builder setter returns the Builder itself. The usual chain is setMessage,
     * setCancelable, dispatchCreate and then dispatchShow. Show returns null, so its result cannot
     * be chained further.
     */
    @JvmField val dispatchSetMessage: Int = 1868479131
    @JvmField val dispatchSetCancelable: Int = 1868479133
    @JvmField val dispatchCreate: Int = 1868479134
    @JvmField val dispatchShow: Int = 1868479135
    /**
     * The result is null when the Intent has no Bundle extra under the key given in args[0].
     */
    @JvmField val dispatchGetBundle: Int = 1868479136
    /**
     * A view that is not attached to a parent returns itself as its root.
     */
    @JvmField val GET_ROOT_VIEW: Int = 1868479140
    /**
     * Long.MIN_VALUE has no positive counterpart, so its absolute value stays Long.MIN_VALUE;
     * every other input returns a non-negative value, for example -42 returns 42.
     */
    @JvmField val ABS_LONG: Int = 1868479142
    /**
     * Both codes print the stack trace of a specific Play services exception. Each exception type
     * must arrive under its own code, because the two casts are not interchangeable.
     */
    @JvmField val notAvailableCode: Int = 1868479144
    @JvmField val repairableCode: Int = 1868479145
    @JvmField val webSettingCode1: Int = 1868479148
    @JvmField val webSettingCode5: Int = 1868479150
    /**
     * The target must be a CookieManager instance; dispatch does nothing to obtain one.
     */
    @JvmField val setAcceptCookieCode: Int = 1868479151
    /**
     * java.lang.String.getBytes() with no argument uses the platform default charset, so on an
     * ASCII-compatible charset "A" becomes the single byte 65.
     */
    @JvmField val toByteArrayCode: Int = 1868479152
    /**
     * Only the flags passed in args[0] are applied; the previous mode is replaced as a whole, not
     * merged.
     */
    @JvmField val WINDOW_SET_SOFT_INPUT_MODE: Int = 1868479153
    @JvmField val INSTANT_NOW: Int = 1868479155
    @JvmField val LOCALE_DEFAULT: Int = 1868479156
    /**
     * The date-formatting steps must run in order: FORMATTER_OF_PATTERN_LOCALE, then
     * FORMATTER_WITH_ZONE, then FORMAT_TEMPORAL on an Instant. An Instant has no calendar fields,
     * so formatting it with a date pattern on a formatter without a zone throws
     * UnsupportedTemporalTypeException.
     */
    @JvmField val FORMATTER_OF_PATTERN_LOCALE: Int = 1868479157
    /**
     * The ID must be one ZoneId accepts, such as "UTC"; an unknown or malformed ID throws instead
     * of returning null.
     */
    @JvmField val ZONE_OF: Int = 1868479158
    @JvmField val FORMATTER_WITH_ZONE: Int = 1868479159
    /**
     * The ZonedDateTime result carries its own zone, so it can be formatted even by a formatter
     * that has no zone set.
     */
    @JvmField val INSTANT_AT_ZONE: Int = 1868479160
    @JvmField val FORMAT_TEMPORAL: Int = 1868479161
    /**
     * Nanoseconds below one millisecond are dropped, so an Instant at 1.9999 s past the epoch
     * gives 1999.
     */
    @JvmField val EPOCH_MILLI: Int = 1868479162
    /**
     * The millisecond value is counted from the epoch, so 1000 yields one second past it and
     * negative values lie before it.
     */
    @JvmField val INSTANT_FROM_EPOCH: Int = 1868479163
    /**
     * The result is null when the Intent carries no extras at all.
     */
    @JvmField val bundleCode: Int = 1868479168
    /**
     * Calling canGoBackCode before goBackCode avoids asking the WebView to go back when its
     * history has no earlier entry.
     */
    @JvmField val canGoBackCode: Int = 1868479169
    @JvmField val goBackCode: Int = 1868479170
    /**
     * execSQL runs a single statement and returns nothing, so it does not suit queries that return
     * rows. A failing statement throws SQLException.
     */
    @JvmField val SQL_EXEC_CODE: Int = 1868479175
    /**
     * After close, further SQL_EXEC_CODE calls on the same database object fail.
     */
    @JvmField val CLOSE_CODE: Int = 1868479176
    @JvmField val START_ANIMATION_CODE: Int = 1868479177
    /**
     * Request properties must be set before the connection opens. GET_OUTPUT_STREAM,
     * GET_HEADER_FIELDS and code 1868479182 all require or cause a connection, after which setting
     * a property throws IllegalStateException.
     */
    @JvmField val SET_REQUEST_PROPERTY: Int = 1868479178
    /**
     * The result is a raw OutputStream, not a PrintWriter. WRITE and FLUSH cast their target to
     * PrintWriter, so the caller must wrap the stream first.
     */
    @JvmField val GET_OUTPUT_STREAM: Int = 1868479179
    @JvmField val WRITE: Int = 1868479180
    /**
     * PrintWriter never throws IOException from write or flush. A failed network write therefore
     * shows only through the writer's error flag, not through this call.
     */
    @JvmField val FLUSH: Int = 1868479181
    /**
     * The branch behind this code returns the map's key set (Map.keys), not its entries.
     */
    @JvmField val ENTRY_SET: Int = 1868479183
    /**
     * A missing key and a key mapped to null both return null.
     */
    @JvmField val GET_BY_KEY: Int = 1868479184
    /**
     * This calls List.clear. A fixed-size list, such as the one code 1868479185 returns from
     * asList, throws UnsupportedOperationException here.
     */
    @JvmField val clear: Int = 1868479186
    /**
     * The search works from the end: "a/b/c" with "/" gives 3, and text that is not found gives
     * -1.
     */
    @JvmField val lastIndexOf: Int = 1868479188
    @JvmField val iterator: Int = 1868479189
    /**
     * The transaction steps are BEGIN_TRANSACTION, optional SET_CUSTOM_ANIMATIONS, ADD or REPLACE,
     * optional ADD_TO_BACK_STACK, then COMMIT or COMMIT_ALLOWING_STATE_LOSS. Animations set after
     * an add or replace do not apply to it.
     */
    @JvmField val BEGIN_TRANSACTION: Int = 1868479190
    @JvmField val ADD: Int = 1868479191
    @JvmField val ADD_TO_BACK_STACK: Int = 1868479192
    /**
     * Committing the same transaction twice throws IllegalStateException. COMMIT also throws once
     * the host's state has been saved, which COMMIT_ALLOWING_STATE_LOSS tolerates at the price of
     * possibly losing the change.
     */
    @JvmField val COMMIT: Int = 1868479193
    /**
     * The list holds the fragments currently added to this manager, not those only held on its
     * back stack.
     */
    @JvmField val GET_FRAGMENTS: Int = 1868479194
    /**
     * The result is true only when the fragment is added, not hidden, and its view is attached and
     * visible.
     */
    @JvmField val IS_VISIBLE: Int = 1868479195
    @JvmField val SET_CUSTOM_ANIMATIONS: Int = 1868479197
    @JvmField val REPLACE: Int = 1868479198
    @JvmField val COMMIT_ALLOWING_STATE_LOSS: Int = 1868479199
    /**
     * The target must be a JSONObject. keys() returns an Iterator of its names, and getCode uses
     * opt, so a missing name yields null instead of throwing.
     */
    @JvmField val keysCode: Int = 1868479201
    @JvmField val getCode: Int = 1868479202
    @JvmField val booleanToStringCode: Int = 1868479203
    @JvmField val longToStringCode: Int = 1868479204
    /**
     * The result of lengthCode bounds the indexes for getItemCode, and opt returns null for any
     * index outside 0 until length.
     */
    @JvmField val lengthCode: Int = 1868479205
    @JvmField val getItemCode: Int = 1868479206
    /**
     * childCount counts only the children currently laid out on screen, not every adapter item.
     * Index them by childAtCode from 0 until that count.
     */
    @JvmField val childCountCode: Int = 1868479210
    @JvmField val layoutManagerCode: Int = 1868479211
    /**
     * spanCountCode casts the layout manager to GridLayoutManager and spanIndexCode casts a
     * child's layout params to GridLayoutManager.LayoutParams; any other layout fails the cast.
     */
    @JvmField val spanCountCode: Int = 1868479212
    @JvmField val childAtCode: Int = 1868479213
    @JvmField val spanIndexCode: Int = 1868479214
    @JvmField val viewBottomCode: Int = 1868479215
    @JvmField val intrinsicHeightCode: Int = 1868479216
    /**
     * A drawable draws only inside its bounds, so setBoundsCode (left, top, right, bottom from
     * args[0] to args[3]) must run before drawCode.
     */
    @JvmField val setBoundsCode: Int = 1868479217
    @JvmField val drawCode: Int = 1868479218
    @JvmField val viewTopCode: Int = 1868479219
    @JvmField val intrinsicWidthCode: Int = 1868479220
    @JvmField val getPaddingLeftCode: Int = 1868479221
    @JvmField val getWidthCode: Int = 1868479222
    @JvmField val getPaddingRightCode: Int = 1868479223
    /**
     * The result is a Float in pixels, already converted from the resource's unit for the current
     * display metrics.
     */
    @JvmField val getDimensionMethodId: Int = 1868479224
    @JvmField val addHeaderViewMethodId: Int = 1868479225
    /**
     * This is a static call, so the target is ignored. With args[2] null the inflated view is
     * returned without being attached to any parent.
     */
    @JvmField val inflateMethodId: Int = 1868479226
    @JvmField val addFooterViewMethodId: Int = 1868479227
    /**
     * Visibility takes View constants: VISIBLE is 0, INVISIBLE is 4 and GONE is 8.
     */
    @JvmField val setVisibilityMethodId: Int = 1868479228
    @JvmField val firebaseInstanceIndex: Int = 1868479229
    /**
     * token returns a Task, not a String. The value becomes available only when that Task
     * completes, so callers must wait for it or attach a listener.
     */
    @JvmField val getTokenIndex: Int = 1868479230
    /**
     * BottomSheetBehavior.from throws IllegalArgumentException when the view is not a child of a
     * CoordinatorLayout or has no BottomSheetBehavior.
     */
    @JvmField val CALL_BOTTOM_SHEET_FROM: Int = 1868479244
    /**
     * Common state values are STATE_EXPANDED 3, STATE_COLLAPSED 4 and STATE_HIDDEN 5; hiding works
     * only when the sheet is hideable.
     */
    @JvmField val CALL_SET_STATE: Int = 1868479245
    /**
     * Skipping the collapsed state has no effect unless the sheet is also hideable, so
     * CALL_SET_HIDEABLE with true belongs alongside it.
     */
    @JvmField val CALL_SET_SKIP_COLLAPSED: Int = 1868479246
    @JvmField val CALL_SET_HIDEABLE: Int = 1868479247
    /**
     * The result is the image drawable, which differs from the background returned by code
     * 1868479101.
     */
    @JvmField val GET_DRAWABLE: Int = 1868482000
    /**
     * The check runs from target to argument: Number::class.java as target with
     * Integer::class.java as argument gives true, and the reverse order gives false.
     */
    @JvmField val IS_ASSIGNABLE_FROM: Int = 1868482001
    /**
     * Reading the header fields connects if needed. In the returned map, the null key holds the
     * status line.
     */
    @JvmField val GET_HEADER_FIELDS: Int = 1868482002
    /**
     * This is wall-clock time, which can jump when the clock is changed; code 1868479141 gives
     * elapsedRealtime, which only increases and suits measuring intervals.
     */
    @JvmField val CURRENT_TIME_MILLIS: Int = 1868482003
    /**
     * This differs from 1868479132 only in its nullable casts. There a null label or listener
     * throws; here both are passed through.
     */
    @JvmField val dispatchSetPositiveButton: Int = 1868482004

    /**
     * 코드 값에 따라 대상 객체 또는 정적 API를 호출합니다.
     * 반환값이 없는 호출과 알 수 없는 코드는 null을 반환합니다.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(target: Any?, code: Int, args: Array<Any?>): Any? {
        // Each branch casts its receiver and arguments to exact types. A wrong type throws
        // ClassCastException, a null cast to a non-null type throws, and reading past the end of
        // args throws ArrayIndexOutOfBoundsException. Exceptions from the called API propagate
        // unchanged, and primitive results such as Int or Boolean come back boxed.
        return when(code){
            // For "abc" with args[0] = 1 the result is the boxed Char 'b'; an index outside 0
            // until length throws StringIndexOutOfBoundsException.
            1868479089 -> (target as String)[args[0] as Int]
            // '7' gives 7 and 'a' gives 10, because letters count as digits up to base 36.
            // Characters with no numeric value give -1.
            1868479090 -> Character.getNumericValue(args[0] as Char)
            // "abcde" chunked by 2 gives ["ab", "cd", "e"], the last chunk holding the remainder.
            // A size of zero or less throws IllegalArgumentException.
            1868479091 -> (args[0] as CharSequence).chunked(args[1] as Int)
            // With mask 49 (bits 1, 16 and 32), the separator, truncation marker and transform use
            // defaults while prefix, postfix and limit come from args. So [1, 2, 3] with "[", "]"
            // and limit -1 gives "[1, 2, 3]".
            1868479092 -> {
                // 컴파일된 기본 인자 마스크: 비트가 켜진 인자는 기본값을 사용
                val mask = args[7] as Int
                (args[0] as Iterable<Any?>).joinToString(
                    if ((mask and 1) != 0) ", " else args[1] as CharSequence,
                    if ((mask and 2) != 0) "" else args[2] as CharSequence,
                    if ((mask and 4) != 0) "" else args[3] as CharSequence,
                    if ((mask and 8) != 0) -1 else args[4] as Int,
                    if ((mask and 16) != 0) "..." else args[5] as CharSequence,
                    if ((mask and 32) != 0) null else args[6] as ((Any?) -> CharSequence)?
                )
            }
            // runOnUiThread runs the Runnable at once when called on the UI thread and otherwise
            // posts it, so the branch may return before the Runnable has run.
            1868479093 -> { (target as androidx.fragment.app.FragmentActivity).runOnUiThread(args[0] as Runnable); null }
            1868479094 -> (target as Intent).putExtra(args[0] as String?, args[1] as Array<String>?)
            // 2 until 5 covers 2, 3 and 4; an end at or below the start, such as 5 until 5, gives
            // an empty range.
            1868479095 -> (args[0] as Int) until (args[1] as Int)
            // This advances the iterator by one. The caller must know another element exists,
            // since this branch does not check hasNext.
            1868479096 -> (target as kotlin.collections.IntIterator).nextInt()
            // A JavaScript dialog stays pending until its JsResult gets exactly one confirm (this
            // code) or cancel (1868479098).
            1868479097 -> { (target as android.webkit.JsResult).confirm(); null }
            1868479098 -> { (target as android.webkit.JsResult).cancel(); null }
            1868479099 -> { (target as android.webkit.WebSettings).setDomStorageEnabled(args[0] as Boolean); null }
            1868479100 -> { (target as android.webkit.WebSettings).setAllowFileAccess(args[0] as Boolean); null }
            // The background may be null or any Drawable type. It is returned uncast, and only a
            // later call such as 1868479102 checks its type.
            1868479101 -> (target as ImageView).background
            1868479102 -> { (target as AnimationDrawable).start(); null }
            // This is a static call, so target and args are ignored; the returned instance is the
            // target for 1868479104 to 1868479106.
            1868479103 -> EltetecTracking.getInstance()
            1868479104 -> { (target as EltetecTracking).init(args[0] as Context, args[1] as String); null }
            1868479105 -> { (target as EltetecTracking).execute(args[0] as Context); null }
            1868479106 -> {
                (target as EltetecTracking).inappevent(args[0] as Context, args[1] as String, args[2] as String, args[3] as EltetecTrackingListener)
                null
            }
            1868479107 -> Looper.getMainLooper()
            1868479108 -> { (target as Exception).printStackTrace(); null }
            1868479109 -> { (target as TextView).startAnimation(args[0] as Animation); null }
            // The ArrayList shifts later elements down one place after the removal, so indexes
            // held by the caller past args[0] move by one.
            1868479110 -> (target as java.util.ArrayList<Any>).removeAt(args[0] as Int)
            1868479111 -> (target as com.quarira.transkey.TransKeyCtrl).secureKey
            1868479112 -> { (target as com.quarira.transkey.TransKeyCtrl).setSecureKey(args[0] as ByteArray); null }
            1868479113 -> { (target as com.quarira.transkey.TransKeyCtrl).showKeypad(args[0] as Int); null }
            // The Intent is returned for chaining, just as with the String-array extra at
            // 1868479094.
            1868479114 -> (target as Intent).putExtra(args[0] as String?, args[1] as ByteArray?)
            1868479115 -> (target as MotionEvent).action
            1868479116 -> (target as kotlin.String).toCharArray()
            1868479117 -> { (target as com.quarira.transkey.TransKeyCtrl).clearAllData(); null }
            1868479118 -> { (target as com.quarira.transkey.TransKeyCtrl).finishTransKey(args[0] as Boolean); null }
            // Loading fails with a RuntimeException when the asset path does not name a readable
            // font file.
            1868479119 -> Typeface.createFromAsset(args[0] as AssetManager, args[1] as String)
            // Both BelnoVexManager calls are static and ignore the target; the String in args[0]
            // is passed through as is.
            1868479120 -> { BelnoVexManager.setAppKey(args[0] as String); null }
            1868479121 -> { BelnoVexManager.setAppSecret(args[0] as String); null }
            // This is a static lookup keyed by the Context; its result is the target for logEvent
            // at 1868479123, which accepts a null Bundle.
            1868479122 -> FirebaseAnalytics.getInstance(args[0] as Context)
            1868479123 -> { (target as FirebaseAnalytics).logEvent(args[0] as String, args[1] as Bundle?); null }
            // This is the binary name, so String::class.java gives "java.lang.String" and a nested
            // class uses "$" between names.
            1868479124 -> (target as Class<*>).name
            1868479125 -> { (target as android.app.Activity).finish(); null }
            // Only the first element equal to args[0] is removed. The Boolean result is false when
            // none matches, and indexes are never taken from args here.
            1868479126 -> (target as ArrayList<Any?>).remove(args[0])
            // The list can be null when no processes are reported, so the caller must handle a
            // null result.
            1868479127 -> (target as ActivityManager).runningAppProcesses
            // This is a static lookup by Context; its result is the target for getAccounts at
            // 1868479129.
            1868479128 -> AccountManager.get(args[0] as Context)
            1868479129 -> (target as android.accounts.AccountManager).getAccounts()
            1868479130 -> (target as android.content.Intent).dataString
            1868479131 -> (target as android.app.AlertDialog.Builder).setMessage(args[0] as CharSequence)
            1868479132 -> (target as android.app.AlertDialog.Builder).setPositiveButton(args[0] as CharSequence, args[1] as android.content.DialogInterface.OnClickListener)
            1868479133 -> (target as android.app.AlertDialog.Builder).setCancelable(args[0] as Boolean)
            1868479134 -> (target as AlertDialog.Builder).create()
            1868479135 -> { (target as AlertDialog).show(); null }
            1868479136 -> (target as android.content.Intent).getBundleExtra(args[0] as String)
            // args[1] is the file mode, where 0 is Context.MODE_PRIVATE. The same name returns the
            // same preferences instance within a process.
            1868479137 -> (target as android.content.Context).getSharedPreferences(args[0] as String, args[1] as Int)
            // apply commits in memory at once and writes to disk in the background, returning
            // nothing and reporting no failure.
            1868479138 -> { (target as android.content.SharedPreferences.Editor).apply(); null }
            // clear returns the Editor; nothing is removed until apply (1868479138) runs on that
            // same Editor.
            1868479139 -> (target as android.content.SharedPreferences.Editor).clear()
            1868479140 -> (target as View).rootView
            // This counts milliseconds since boot, including deep sleep, and is not affected by
            // wall-clock changes.
            1868479141 -> android.os.SystemClock.elapsedRealtime()
            1868479142 -> (args[0] as Long).absoluteValue
            // The target must be a one-argument function. Its parameter type is erased at runtime,
            // so a wrongly typed args[0] fails inside the function, not at this cast.
            1868479143 -> (target as (Any?) -> Any?).invoke(args[0])
            1868479144 -> { (target as GooglePlayServicesNotAvailableException).printStackTrace(); null }
            1868479145 -> { (target as GooglePlayServicesRepairableException).printStackTrace(); null }
            // Passing 0 as the resource ID removes the TextView's background.
            1868479146 -> { (target as android.widget.TextView).setBackgroundResource(args[0] as Int); null }
            1868479147 -> { MultiDex.install(args[0] as Context); null }
            1868479148 -> { (target as WebSettings).setUseWideViewPort(args[0] as Boolean); null }
            1868479149 -> { (target as WebSettings).setAllowContentAccess(args[0] as Boolean); null }
            1868479150 -> { (target as WebSettings).setLoadWithOverviewMode(args[0] as Boolean); null }
            1868479151 -> { (target as CookieManager).setAcceptCookie(args[0] as Boolean); null }
            // The bytes use the platform default charset, as with toByteArrayCode.
            1868479152 -> (target as java.lang.String).getBytes()
            1868479153 -> { (target as Window).setSoftInputMode(args[0] as Int); null }
            1868479154 -> { (target as View).setId(args[0] as Int); null }
            1868479155 -> Instant.now()
            1868479156 -> Locale.getDefault()
            // A malformed pattern throws IllegalArgumentException. The Locale from 1868479156
            // controls names such as months and weekdays.
            1868479157 -> DateTimeFormatter.ofPattern(args[0] as String, args[1] as Locale)
            1868479158 -> ZoneId.of(args[0] as String)
            1868479159 -> (target as DateTimeFormatter).withZone(args[0] as ZoneId?)
            1868479160 -> (target as Instant).atZone(args[0] as ZoneId)
            // A formatter without a zone cannot format a bare Instant that needs date fields, so
            // 1868479159 or 1868479160 must come first.
            1868479161 -> (target as DateTimeFormatter).format(args[0] as TemporalAccessor)
            1868479162 -> (target as Instant).toEpochMilli()
            1868479163 -> Instant.ofEpochMilli(args[0] as Long)
            // Accepts #RRGGBB, #AARRGGBB and some color names. "#FF0000" gives 0xFFFF0000, which
            // is -65536 as an Int, and unknown input throws IllegalArgumentException.
            1868479164 -> Color.parseColor(args[0] as String)
            1868479165 -> { (target as TextView).setClickable(args[0] as Boolean); null }
            1868479166 -> { (target as android.widget.LinearLayout).setEnabled(args[0] as Boolean); null }
            1868479167 -> (target as androidx.fragment.app.FragmentActivity).packageManager
            1868479168 -> (target as android.content.Intent).extras
            // canGoBack only reports whether the WebView has history; goBack at 1868479170 does
            // the navigation.
            1868479169 -> (target as android.webkit.WebView).canGoBack()
            1868479170 -> { (target as android.webkit.WebView).goBack(); null }
            1868479171 -> { (target as android.widget.RelativeLayout).visibility = args[0] as Int; null }
            // If the given array is large enough it is filled, and the slot after the last element
            // is set to null. Otherwise a new array of the same runtime type is returned.
            1868479172 -> (target as java.util.List<*>).toArray(args[0] as Array<Any?>)
            1868479173 -> { (target as Intent).removeFlags(args[0] as Int); null }
            // Calling handleOnBackPressed directly runs the callback even when it is disabled,
            // because OnBackPressedDispatcher's enabled check is bypassed.
            1868479174 -> { (target as OnBackPressedCallback).handleOnBackPressed(); null }
            1868479175 -> { (target as SQLiteDatabase).execSQL(args[0] as String); null }
            1868479176 -> { (target as SQLiteDatabase).close(); null }
            1868479177 -> { (target as ImageView).startAnimation(args[0] as Animation); null }
            // args[1] may be null. This must happen before connecting, since the call throws
            // IllegalStateException once connected.
            1868479178 -> { (target as HttpURLConnection).setRequestProperty(args[0] as String, args[1] as String?); null }
            // Getting the output stream starts a request body and throws ProtocolException unless
            // output has been enabled on the connection.
            1868479179 -> (target as HttpURLConnection).outputStream
            1868479180 -> { (target as PrintWriter).write(args[0] as String); null }
            1868479181 -> { (target as PrintWriter).flush(); null }
            // Reading request properties after the connection opens throws IllegalStateException,
            // just like setting them.
            1868479182 -> (target as HttpURLConnection).requestProperties
            1868479183 -> (target as Map<*, *>).keys
            1868479184 -> (target as Map<Any?, Any?>)[args[0]]
            // asList returns a fixed-size list backed by the array, so writes go through to it.
            // Because the array travels as args[0], callers must wrap it in another array or pass
            // it as a single Any? argument.
            1868479185 -> (args[0] as Array<Any?>).asList()
            1868479186 -> { (target as java.util.List<Any>).clear(); null }
            1868479187 -> { (target as com.quarira.transkey.TransKeyCtrl).done(); null }
            1868479188 -> (target as String).lastIndexOf(args[0] as String)
            1868479189 -> (target as kotlin.enums.EnumEntries<*>).iterator()
            1868479190 -> (target as androidx.fragment.app.FragmentManager).beginTransaction()
            // args[0] is the container view ID and args[2] an optional tag. add keeps existing
            // fragments in that container, while replace at 1868479198 removes them first.
            1868479191 -> (target as androidx.fragment.app.FragmentTransaction).add(args[0] as Int, args[1] as androidx.fragment.app.Fragment, args[2] as String?)
            1868479192 -> (target as androidx.fragment.app.FragmentTransaction).addToBackStack(args[0] as String?)
            1868479193 -> (target as androidx.fragment.app.FragmentTransaction).commit()
            1868479194 -> (target as androidx.fragment.app.FragmentManager).fragments
            1868479195 -> (target as androidx.fragment.app.Fragment).isVisible
            // The target is cast to a non-null Any, so a null target throws instead of comparing
            // false.
            1868479196 -> (target as Any) == args[0]
            1868479197 -> (target as androidx.fragment.app.FragmentTransaction).setCustomAnimations(args[0] as Int, args[1] as Int, args[2] as Int, args[3] as Int)
            1868479198 -> (target as androidx.fragment.app.FragmentTransaction).replace(args[0] as Int, args[1] as androidx.fragment.app.Fragment, args[2] as String?)
            1868479199 -> (target as androidx.fragment.app.FragmentTransaction).commitAllowingStateLoss()
            // 컴파일된 기본 인자 마스크의 두 번째 비트가 켜지면 ignoreCase 기본값(false)을 사용
            1868479200 -> (args[0] as String).startsWith(args[1] as String, if (((args[3] as Int) and 2) != 0) false else args[2] as Boolean)
            1868479201 -> (target as org.json.JSONObject).keys()
            1868479202 -> (target as org.json.JSONObject).opt(args[0] as String)
            1868479203 -> (args[0] as Boolean).toString()
            1868479204 -> (args[0] as Long).toString()
            1868479205 -> (target as org.json.JSONArray).length()
            1868479206 -> (target as org.json.JSONArray).opt(args[0] as Int)
            // buildUpon copies the Uri into a new Builder. appendQueryParameter encodes its key
            // and value, and build at 1868479209 produces a new Uri.
            1868479207 -> (target as android.net.Uri).buildUpon()
            1868479208 -> (target as android.net.Uri.Builder).appendQueryParameter(args[0] as String, args[1] as String)
            1868479209 -> (target as android.net.Uri.Builder).build()
            1868479210 -> (target as androidx.recyclerview.widget.RecyclerView).childCount
            1868479211 -> (target as androidx.recyclerview.widget.RecyclerView).layoutManager
            1868479212 -> (target as androidx.recyclerview.widget.GridLayoutManager).spanCount
            // The index counts laid-out children, not adapter positions. An index out of range
            // returns null, which later View casts reject.
            1868479213 -> (target as androidx.recyclerview.widget.RecyclerView).getChildAt(args[0] as Int)
            1868479214 -> (target as androidx.recyclerview.widget.GridLayoutManager.LayoutParams).spanIndex
            // bottom and top are relative to the view's parent, in pixels.
            1868479215 -> (target as android.view.View).bottom
            1868479216 -> (target as android.graphics.drawable.Drawable).intrinsicHeight
            1868479217 -> { (target as android.graphics.drawable.Drawable).setBounds(args[0] as Int, args[1] as Int, args[2] as Int, args[3] as Int); null }
            1868479218 -> { (target as android.graphics.drawable.Drawable).draw(args[0] as android.graphics.Canvas); null }
            1868479219 -> (target as View).top
            1868479220 -> (target as android.graphics.drawable.Drawable).intrinsicWidth
            1868479221 -> (target as androidx.recyclerview.widget.RecyclerView).paddingLeft
            1868479222 -> (target as androidx.recyclerview.widget.RecyclerView).width
            1868479223 -> (target as androidx.recyclerview.widget.RecyclerView).paddingRight
            1868479224 -> (target as android.content.res.Resources).getDimension(args[0] as Int)
            1868479225 -> { (target as android.widget.ListView).addHeaderView(args[0] as android.view.View); null }
            // This is a static call, so the target is ignored; a non-null root in args[2] attaches
            // the inflated view to it.
            1868479226 -> android.view.View.inflate(args[0] as android.content.Context, args[1] as Int, args[2] as android.view.ViewGroup?)
            1868479227 -> { (target as android.widget.ListView).addFooterView(args[0] as android.view.View); null }
            1868479228 -> { (target as android.widget.ListView).visibility = args[0] as Int; null }
            1868479229 -> FirebaseMessaging.getInstance()
            1868479230 -> (target as FirebaseMessaging).token
            // The spread copies the array, so later edits to it do not reach the list; 1868479185
            // gives a view instead.
            1868479231 -> listOf(*(args[0] as Array<Any?>))
            1868479232 -> (target as TabLayout.Tab).setCustomView(args[0] as View?)
            1868479233 -> Environment.getExternalStorageState()
            // listFiles returns null, not an empty array, when the File is not a directory or
            // cannot be read.
            1868479234 -> (target as File).listFiles()
            1868479235 -> (target as File).isDirectory
            // delete returns false instead of throwing, including for a directory that still holds
            // files, so such a tree must be emptied deepest first.
            1868479236 -> (target as File).delete()
            1868479237 -> (target as Context).filesDir
            // Both the external cache and the external files directory can be null when shared
            // storage is unavailable.
            1868479238 -> (target as Context).externalCacheDir
            1868479239 -> (target as Context).getExternalFilesDir(args[0] as String?)
            1868479240 -> { (target as ImageView).visibility = args[0] as Int; null }
            // The listener stays registered and can fire on every layout pass until it is removed.
            1868479241 -> { (target as ViewTreeObserver).addOnGlobalLayoutListener(args[0] as ViewTreeObserver.OnGlobalLayoutListener); null }
            1868479242 -> { (target as FrameLayout).setBackgroundResource(args[0] as Int); null }
            // The first read runs the Lazy initializer; later reads return the stored value.
            1868479243 -> (target as Lazy<*>).value
            1868479244 -> BottomSheetBehavior.from(args[0] as View)
            1868479245 -> { (target as BottomSheetBehavior<*>).setState(args[0] as Int); null }
            1868479246 -> { (target as BottomSheetBehavior<*>).setSkipCollapsed(args[0] as Boolean); null }
            1868479247 -> { (target as BottomSheetBehavior<*>).setHideable(args[0] as Boolean); null }
            1868482000 -> (target as ImageView).drawable
            1868482001 -> (target as Class<*>).isAssignableFrom(args[0] as Class<*>)
            1868482002 -> (target as HttpURLConnection).headerFields
            1868482003 -> System.currentTimeMillis()
            // setPositiveButton with a listener that may be null
            1868482004 -> (target as AlertDialog.Builder).setPositiveButton(args[0] as CharSequence?, args[1] as android.content.DialogInterface.OnClickListener?)
            else -> null
        }
    }

    /**
     * 어떤 코드에도 호출을 수행하지 않고 항상 null을 반환합니다.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatchEmpty(target: Any?, code: Int, args: Array<Any?>): Any? {
        // The target, code and args are ignored, so none of dispatch's casts or argument-count
        // rules apply, and nothing is ever thrown despite the annotation.
        return null
    }

    // Entry points for callers that pass the arguments one by one instead of in an array.
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(target: Any?, code: Int): Any? = dispatch(target, code, args = arrayOf<Any?>())

    /**
     * The named argument args makes each call resolve to the array version instead of an overload
     * taking Any?, which could also accept an array. With the zero-argument form above, any branch
     * reading args[0] throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(target: Any?, code: Int, arg0: Any?): Any? = dispatch(target, code, args = arrayOf(arg0))

    /**
     * This two-argument form fits codes such as chunkedCode, whose arguments travel in args while
     * the target is null.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(target: Any?, code: Int, arg0: Any?, arg1: Any?): Any? = dispatch(target, code, args = arrayOf(arg0, arg1))

    /**
     * This three-argument form fits calls such as FragmentTransaction add and replace (ID,
     * fragment, tag) or View.inflate.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(target: Any?, code: Int, arg0: Any?, arg1: Any?, arg2: Any?): Any? =
        dispatch(target, code, args = arrayOf(arg0, arg1, arg2))

    /**
     * This four-argument form is the longest short overload. It covers setBounds,
     * setCustomAnimations and 1868479200, while joinToStringCode still needs the array version.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(target: Any?, code: Int, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? =
        dispatch(target, code, args = arrayOf(arg0, arg1, arg2, arg3))
}
