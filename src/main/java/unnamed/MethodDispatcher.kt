// The stdlib's internal helpers closeFinally and throwIndexOverflow are called directly below.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Html
import android.text.InputFilter
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.util.Linkify
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.telsarix.v3mobileplus.interfaces.V3MobilePlusCtl
import com.telsarix.v3mobileplus.interfaces.V3MobilePlusResultListener
import com.android.volley.VolleyError
import com.belnovex.android.FingerNotification
import com.belnovex.android.BelnoVexManager
import com.belnovex.android.NetworkUtility
import com.google.android.material.tabs.TabLayout
import com.google.zxing.common.BitMatrix
import com.eltetec.offerwall.EltetecOfferwall

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.Constructor
import java.text.DecimalFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.Triple
import kotlin.collections.throwIndexOverflow
import kotlin.io.closeFinally
import kotlin.sequences.Sequence

import org.json.JSONException
import org.json.JSONObject

/**
 * Suppresses the warnings that the dispatch table's unchecked casts, unused parameters and
 * redundant casts would raise. The `when` branches below rely on unchecked generic casts such as
 * `args[1] as Array<String>`. Those casts are only checked at the array level, not per element.
 */
@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "UNUSED_VARIABLE",
    "UNUSED_PARAMETER",
    "CAST_NEVER_SUCCEEDS",
    "USELESS_CAST",
    "RedundantVisibilityModifier",
    "RedundantExplicitType",
    "RedundantSuppression",
    "SimpleRedundantLet"
)
class MethodDispatcher {
    /**
     * The companion holds three groups: two hundred integer fields computed at class
     * initialization, a table of named call codes written as literals, and the `invoke` entry
     * point with its thin aliases. Only the literal codes are matched by the `when` in `invoke`.
     */
    companion object {
        /**
         * Each of these values is produced by calling StringDecoder.decode once and parsing the
         * returned text with `toInt()`. If the text is not a plain decimal integer within Int
         * range, `toInt()` throws NumberFormatException. That error would surface as an
         * ExceptionInInitializerError on the first access to the companion.
         */
        @JvmField val dispatchCode1 = StringDecoder.decode(-75819339, 1397383185, 89642629, byteArrayOf(), -824722499, false).toInt()
        /**
         * The argument lists differ in how many ints there are and where the empty byte array
         * sits. Because of that, Kotlin picks a different `decode` overload per shape. The final
         * `false` is passed in every one of these two hundred calls.
         */
        @JvmField val dispatchCode2 = StringDecoder.decode(1390042733, -316669545, 1544815483, byteArrayOf(), 1646642940, false).toInt()
        @JvmField val dispatchCode3 = StringDecoder.decode(-301379556, -1785261476, 1099183150, 161551844, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode4 = StringDecoder.decode(-2112369490, byteArrayOf(), 768037572, false).toInt()
        @JvmField val dispatchCode5 = StringDecoder.decode(1870004829, byteArrayOf(), -254223191, -1260693475, -401604901, false).toInt()
        @JvmField val dispatchCode6 = StringDecoder.decode(1807082415, byteArrayOf(), -225244967, -1139048894, -1895420831, false).toInt()
        @JvmField val dispatchCode7 = StringDecoder.decode(byteArrayOf(), -258303092, 709057782, -947485754, -1928892545, false).toInt()
        @JvmField val dispatchCode8 = StringDecoder.decode(byteArrayOf(), -2003435125, 100701337, 968744526, false).toInt()
        @JvmField val dispatchCode9 = StringDecoder.decode(1948666781, 1699620666, -547658465, -112412078, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode10 = StringDecoder.decode(-1365636534, byteArrayOf(), 420222802, 1151077592, false).toInt()
        @JvmField val dispatchCode11 = StringDecoder.decode(byteArrayOf(), -694397283, 1751398837, 1192173016, false).toInt()
        @JvmField val dispatchCode12 = StringDecoder.decode(byteArrayOf(), 295952763, -1913411807, -1235311056, false).toInt()
        @JvmField val dispatchCode13 = StringDecoder.decode(-1219997090, 473618968, byteArrayOf(), -2026664845, false).toInt()
        @JvmField val dispatchCode14 = StringDecoder.decode(-1668743507, 1682336014, byteArrayOf(), -387949464, false).toInt()
        @JvmField val dispatchCode15 = StringDecoder.decode(363453811, byteArrayOf(), 834610008, 962835923, 1316683787, false).toInt()
        @JvmField val dispatchCode16 = StringDecoder.decode(651111676, 616583655, -243008329, byteArrayOf(), -1453801917, false).toInt()
        @JvmField val dispatchCode17 = StringDecoder.decode(byteArrayOf(), -1506656860, -1199035851, 1665489059, false).toInt()
        @JvmField val dispatchCode18 = StringDecoder.decode(byteArrayOf(), -1606058566, 958486631, -1225405637, 1376878293, false).toInt()
        @JvmField val dispatchCode19 = StringDecoder.decode(601804180, byteArrayOf(), 167692747, -1393213229, false).toInt()
        /**
         * This is the shortest shape used here: the empty array first, then two ints and the flag.
         * It resolves to the three-int-parameter overload, not the four- or five-int ones used
         * elsewhere.
         */
        @JvmField val dispatchCode20 = StringDecoder.decode(byteArrayOf(), 1279169457, 1568190620, false).toInt()
        @JvmField val dispatchCode21 = StringDecoder.decode(-1721371416, 1254042644, byteArrayOf(), 1978562570, 238571212, false).toInt()
        @JvmField val dispatchCode22 = StringDecoder.decode(1471353979, byteArrayOf(), 477497347, 686211504, false).toInt()
        @JvmField val dispatchCode23 = StringDecoder.decode(byteArrayOf(), 759274743, 1546104539, -1945395765, false).toInt()
        @JvmField val dispatchCode24 = StringDecoder.decode(-497533065, -317982460, 908022217, byteArrayOf(), -1883903470, false).toInt()
        @JvmField val dispatchCode25 = StringDecoder.decode(1233586893, -2049825921, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode26 = StringDecoder.decode(1819755115, 1095691317, -593819950, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode27 = StringDecoder.decode(1279235112, 1260414350, 2039125474, byteArrayOf(), -1030307402, false).toInt()
        @JvmField val dispatchCode28 = StringDecoder.decode(1494447213, byteArrayOf(), 692497595, false).toInt()
        @JvmField val dispatchCode29 = StringDecoder.decode(-843098128, -2001268756, byteArrayOf(), 157829447, false).toInt()
        @JvmField val dispatchCode30 = StringDecoder.decode(-771297615, byteArrayOf(), 1932936475, -1099936108, -1493722642, false).toInt()
        @JvmField val dispatchCode31 = StringDecoder.decode(-830745812, 156474004, -124583490, 1724411142, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode32 = StringDecoder.decode(-1897775711, 1808914917, 1415667216, byteArrayOf(), -2058455462, false).toInt()
        @JvmField val dispatchCode33 = StringDecoder.decode(-759562400, -836938504, -20528754, -1589417055, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode34 = StringDecoder.decode(-116187864, 1126677166, byteArrayOf(), -501713902, false).toInt()
        @JvmField val dispatchCode35 = StringDecoder.decode(1437176956, -1047099844, byteArrayOf(), -613452727, 983694310, false).toInt()
        @JvmField val dispatchCode36 = StringDecoder.decode(1401666429, byteArrayOf(), -615169494, -2023951043, 878430502, false).toInt()
        @JvmField val dispatchCode37 = StringDecoder.decode(-2134209160, -1253299023, byteArrayOf(), 366094668, false).toInt()
        @JvmField val dispatchCode38 = StringDecoder.decode(-647503597, 133124493, 1768012240, 565798064, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode39 = StringDecoder.decode(-292820179, -1049686206, byteArrayOf(), -268425080, -794642841, false).toInt()
        @JvmField val dispatchCode40 = StringDecoder.decode(2009628722, 1444926058, byteArrayOf(), 856321222, false).toInt()
        @JvmField val dispatchCode41 = StringDecoder.decode(byteArrayOf(), 1567976552, -909253699, false).toInt()
        @JvmField val dispatchCode42 = StringDecoder.decode(2105920275, -1695207733, 99294719, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode43 = StringDecoder.decode(1665647592, -761389829, byteArrayOf(), 942802755, -641310289, false).toInt()
        @JvmField val dispatchCode44 = StringDecoder.decode(-1421552247, 510195365, 1019335270, byteArrayOf(), 1753420213, false).toInt()
        @JvmField val dispatchCode45 = StringDecoder.decode(-474918427, -1281767801, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode46 = StringDecoder.decode(-1359221133, 35576545, 213748992, byteArrayOf(), 737320333, false).toInt()
        @JvmField val dispatchCode47 = StringDecoder.decode(-2136871469, -1056580480, byteArrayOf(), 1660658032, 64561050, false).toInt()
        @JvmField val dispatchCode48 = StringDecoder.decode(byteArrayOf(), -961163120, -1305173013, -1264720776, false).toInt()
        @JvmField val dispatchCode49 = StringDecoder.decode(-381810948, byteArrayOf(), -1994897722, 118359961, false).toInt()
        @JvmField val dispatchCode50 = StringDecoder.decode(-644260077, byteArrayOf(), -1738291689, false).toInt()
        @JvmField val dispatchCode51 = StringDecoder.decode(byteArrayOf(), 1562573805, -2011004893, -1548923128, -2047224668, false).toInt()
        @JvmField val dispatchCode52 = StringDecoder.decode(2029943344, 1486894782, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode53 = StringDecoder.decode(920839043, -1101145027, -445814410, byteArrayOf(), 1720930893, false).toInt()
        @JvmField val dispatchCode54 = StringDecoder.decode(244523420, byteArrayOf(), 222842925, 1276545858, false).toInt()
        @JvmField val dispatchCode55 = StringDecoder.decode(203873848, -1020682739, byteArrayOf(), -1158894302, -489393869, false).toInt()
        @JvmField val dispatchCode56 = StringDecoder.decode(2010132067, byteArrayOf(), 42785815, false).toInt()
        @JvmField val dispatchCode57 = StringDecoder.decode(-330236613, -1770820913, -152507712, byteArrayOf(), 1981086369, false).toInt()
        @JvmField val dispatchCode58 = StringDecoder.decode(-1985757865, 2132934198, 47114400, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode59 = StringDecoder.decode(byteArrayOf(), 256658815, -778868116, false).toInt()
        @JvmField val dispatchCode60 = StringDecoder.decode(-98636020, 112820760, byteArrayOf(), -1812934753, 967231280, false).toInt()
        @JvmField val dispatchCode61 = StringDecoder.decode(-1780495231, -679293182, 34489289, byteArrayOf(), -429808035, false).toInt()
        @JvmField val dispatchCode62 = StringDecoder.decode(-1418591344, byteArrayOf(), 847195471, -1898664516, false).toInt()
        @JvmField val dispatchCode63 = StringDecoder.decode(byteArrayOf(), 1574223876, 2052344524, false).toInt()
        @JvmField val dispatchCode64 = StringDecoder.decode(-1368120051, byteArrayOf(), -350171897, false).toInt()
        @JvmField val dispatchCode65 = StringDecoder.decode(-979880804, byteArrayOf(), 1625231716, 580292007, false).toInt()
        @JvmField val dispatchCode66 = StringDecoder.decode(byteArrayOf(), 1811676752, 904261180, false).toInt()
        @JvmField val dispatchCode67 = StringDecoder.decode(985682142, byteArrayOf(), -1673942265, -38295474, false).toInt()
        @JvmField val dispatchCode68 = StringDecoder.decode(1106958737, 1130411676, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode69 = StringDecoder.decode(1337650276, 1596914698, 1145528060, byteArrayOf(), 997767263, false).toInt()
        @JvmField val dispatchCode70 = StringDecoder.decode(569706166, -1908020087, 1224316215, byteArrayOf(), 95370887, false).toInt()
        @JvmField val dispatchCode71 = StringDecoder.decode(byteArrayOf(), 66844451, -1433168482, false).toInt()
        @JvmField val dispatchCode72 = StringDecoder.decode(-341438360, byteArrayOf(), 1081057714, -837186060, -593142434, false).toInt()
        @JvmField val dispatchCode73 = StringDecoder.decode(948545067, -258288954, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode74 = StringDecoder.decode(-662944744, byteArrayOf(), -574030491, -1302554380, false).toInt()
        @JvmField val dispatchCode75 = StringDecoder.decode(1211041776, 2009626135, -2073662784, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode76 = StringDecoder.decode(824513715, -2077232260, byteArrayOf(), -1223806750, false).toInt()
        @JvmField val dispatchCode77 = StringDecoder.decode(-986297399, byteArrayOf(), 1769872189, -568334250, false).toInt()
        @JvmField val dispatchCode78 = StringDecoder.decode(896643067, -45139451, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode79 = StringDecoder.decode(-1690505088, -1736646814, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode80 = StringDecoder.decode(-109949957, byteArrayOf(), -175977986, -753790152, -521168525, false).toInt()
        @JvmField val dispatchCode81 = StringDecoder.decode(-881565037, byteArrayOf(), -93487030, false).toInt()
        @JvmField val dispatchCode82 = StringDecoder.decode(-1710214478, -1262803064, byteArrayOf(), -62752627, false).toInt()
        @JvmField val dispatchCode83 = StringDecoder.decode(-1611715401, 894435827, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode84 = StringDecoder.decode(1915440586, -1840071752, -288896997, -840044036, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode85 = StringDecoder.decode(-231582384, -2121371366, byteArrayOf(), -76078519, false).toInt()
        @JvmField val dispatchCode86 = StringDecoder.decode(-1656956878, -640904734, 405423621, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode87 = StringDecoder.decode(byteArrayOf(), 2016776494, 1571926708, 1522572952, -854414532, false).toInt()
        @JvmField val dispatchCode88 = StringDecoder.decode(-79538661, -1882163345, -583475812, byteArrayOf(), -337572459, false).toInt()
        @JvmField val dispatchCode89 = StringDecoder.decode(-912209578, 753679361, 1868111784, byteArrayOf(), -257062285, false).toInt()
        @JvmField val dispatchCode90 = StringDecoder.decode(1121246964, -2054082046, -822467625, 526276832, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode91 = StringDecoder.decode(-810416372, byteArrayOf(), 1676737564, 1205022166, false).toInt()
        @JvmField val dispatchCode92 = StringDecoder.decode(-1967391940, byteArrayOf(), 710810758, false).toInt()
        @JvmField val dispatchCode93 = StringDecoder.decode(179650704, byteArrayOf(), -515787283, false).toInt()
        @JvmField val dispatchCode94 = StringDecoder.decode(-2112643358, byteArrayOf(), 1721903630, -1716096056, false).toInt()
        @JvmField val dispatchCode95 = StringDecoder.decode(-2110340649, byteArrayOf(), 324545800, -1845733152, -1220857106, false).toInt()
        @JvmField val dispatchCode96 = StringDecoder.decode(-1813040890, byteArrayOf(), 1436958665, -93378585, false).toInt()
        @JvmField val dispatchCode97 = StringDecoder.decode(1668635019, byteArrayOf(), 1932575359, 212895744, 1826795420, false).toInt()
        @JvmField val dispatchCode98 = StringDecoder.decode(byteArrayOf(), 1040011047, -535180900, -1067566660, false).toInt()
        @JvmField val dispatchCode99 = StringDecoder.decode(156668508, 1343429216, byteArrayOf(), 1006276754, -302499429, false).toInt()
        @JvmField val dispatchCode100 = StringDecoder.decode(-1023703840, -2121904743, byteArrayOf(), 940611336, -1075686141, false).toInt()
        @JvmField val dispatchCode101 = StringDecoder.decode(1047937676, 569158525, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode102 = StringDecoder.decode(-509960387, 1897913508, 1569592423, 1313599489, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode103 = StringDecoder.decode(701404560, 952181010, byteArrayOf(), -139212549, -1449448270, false).toInt()
        @JvmField val dispatchCode104 = StringDecoder.decode(-953441259, 504607067, -1497507839, byteArrayOf(), 274334216, false).toInt()
        @JvmField val dispatchCode105 = StringDecoder.decode(1734854043, -1007807563, 1502272603, 446592923, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode106 = StringDecoder.decode(-1657102634, -611347881, -477886082, -1721564048, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode107 = StringDecoder.decode(1197817968, byteArrayOf(), -392978359, -2044816331, false).toInt()
        @JvmField val dispatchCode108 = StringDecoder.decode(-1979919387, byteArrayOf(), 1073502366, -1326702726, 646996491, false).toInt()
        @JvmField val dispatchCode109 = StringDecoder.decode(906301802, 978572207, byteArrayOf(), 1544240528, false).toInt()
        @JvmField val dispatchCode110 = StringDecoder.decode(-1489385983, byteArrayOf(), 1537726703, -663479741, false).toInt()
        @JvmField val dispatchCode111 = StringDecoder.decode(-1610249347, byteArrayOf(), -2098557694, false).toInt()
        @JvmField val dispatchCode112 = StringDecoder.decode(643761944, 1173992812, -211998751, -792045484, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode113 = StringDecoder.decode(1967987231, 1848858383, byteArrayOf(), -537446116, -1205066810, false).toInt()
        @JvmField val dispatchCode114 = StringDecoder.decode(-232799524, -549362470, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode115 = StringDecoder.decode(-1050624472, 1123257133, -2082700106, byteArrayOf(), -10162667, false).toInt()
        @JvmField val dispatchCode116 = StringDecoder.decode(byteArrayOf(), -379043406, -505852252, false).toInt()
        @JvmField val dispatchCode117 = StringDecoder.decode(-1922934687, byteArrayOf(), 98380650, -998374186, 846278846, false).toInt()
        @JvmField val dispatchCode118 = StringDecoder.decode(1263687218, 1704618583, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode119 = StringDecoder.decode(byteArrayOf(), 209366411, 1358554603, 1484315300, false).toInt()
        @JvmField val dispatchCode120 = StringDecoder.decode(-1686027582, -1272997205, 464088870, byteArrayOf(), 442757393, false).toInt()
        @JvmField val dispatchCode121 = StringDecoder.decode(byteArrayOf(), 941053433, -1329595449, 1793401290, false).toInt()
        @JvmField val dispatchCode122 = StringDecoder.decode(-1450213730, byteArrayOf(), -784624795, false).toInt()
        @JvmField val dispatchCode123 = StringDecoder.decode(byteArrayOf(), 1477134123, 243370772, false).toInt()
        @JvmField val dispatchCode124 = StringDecoder.decode(1478960193, -902767600, 1312273663, 1035545230, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode125 = StringDecoder.decode(byteArrayOf(), -1999974103, 1660026694, false).toInt()
        @JvmField val dispatchCode126 = StringDecoder.decode(byteArrayOf(), -1639903749, 2124545091, 378826706, 729226942, false).toInt()
        @JvmField val dispatchCode127 = StringDecoder.decode(506968976, -1471410492, -829912826, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode128 = StringDecoder.decode(-721773588, 952091841, byteArrayOf(), -151486293, false).toInt()
        @JvmField val dispatchCode129 = StringDecoder.decode(859474630, -1713448464, byteArrayOf(), 437295712, 1887182874, false).toInt()
        @JvmField val dispatchCode130 = StringDecoder.decode(byteArrayOf(), -98450524, -229287580, -90037392, false).toInt()
        @JvmField val dispatchCode131 = StringDecoder.decode(byteArrayOf(), 1109349876, -1233851701, 781803846, false).toInt()
        @JvmField val dispatchCode132 = StringDecoder.decode(-1558046103, -169561383, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode133 = StringDecoder.decode(-602052974, byteArrayOf(), -1759429856, -1782479298, false).toInt()
        @JvmField val dispatchCode134 = StringDecoder.decode(-695473868, -1188111957, -1622698169, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode135 = StringDecoder.decode(byteArrayOf(), -626353544, -1197096793, 1453986176, 539118142, false).toInt()
        @JvmField val dispatchCode136 = StringDecoder.decode(-396835917, 168131127, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode137 = StringDecoder.decode(byteArrayOf(), -1663396009, 1515780213, false).toInt()
        @JvmField val dispatchCode138 = StringDecoder.decode(byteArrayOf(), 730083827, -1229801160, -1861531076, false).toInt()
        @JvmField val dispatchCode139 = StringDecoder.decode(-1653960576, -2099615989, -1946494938, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode140 = StringDecoder.decode(349972728, 463097694, -1697565935, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode141 = StringDecoder.decode(-1793349323, byteArrayOf(), -1941096768, 643077921, false).toInt()
        @JvmField val dispatchCode142 = StringDecoder.decode(byteArrayOf(), 1533810613, -726240890, 531150161, -289457383, false).toInt()
        @JvmField val dispatchCode143 = StringDecoder.decode(-2113604425, -31908055, -1015226986, 1857676390, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode144 = StringDecoder.decode(byteArrayOf(), -1962923420, -215922055, -2139914537, 282589054, false).toInt()
        @JvmField val dispatchCode145 = StringDecoder.decode(774433301, -1074387980, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode146 = StringDecoder.decode(byteArrayOf(), -2085292196, 1000669157, false).toInt()
        @JvmField val dispatchCode147 = StringDecoder.decode(626194591, -70490779, byteArrayOf(), -1898154416, -461917644, false).toInt()
        @JvmField val dispatchCode148 = StringDecoder.decode(-276741912, -1151190939, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode149 = StringDecoder.decode(byteArrayOf(), -458371699, -1249516067, -1243474461, false).toInt()
        @JvmField val dispatchCode150 = StringDecoder.decode(-467403434, byteArrayOf(), -648980787, -1428607609, false).toInt()
        @JvmField val dispatchCode151 = StringDecoder.decode(1252411006, -1072418410, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode152 = StringDecoder.decode(-519616370, byteArrayOf(), -126713881, -2054288318, false).toInt()
        @JvmField val dispatchCode153 = StringDecoder.decode(1627890303, -1805130681, -1577270015, -941377855, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode154 = StringDecoder.decode(-402669692, byteArrayOf(), 1407779389, 1654256190, -614465654, false).toInt()
        @JvmField val dispatchCode155 = StringDecoder.decode(-904490155, 1560093013, 2069089324, 1946458159, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode156 = StringDecoder.decode(byteArrayOf(), -483280897, -1844759826, false).toInt()
        @JvmField val dispatchCode157 = StringDecoder.decode(-347935124, byteArrayOf(), -1588473515, -1730469997, false).toInt()
        @JvmField val dispatchCode158 = StringDecoder.decode(-1269485074, 207175799, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode159 = StringDecoder.decode(1128203185, -1859313692, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode160 = StringDecoder.decode(1471421792, -1041696998, byteArrayOf(), 999144913, false).toInt()
        @JvmField val dispatchCode161 = StringDecoder.decode(-1471578149, -1098837713, 655518563, byteArrayOf(), -2094453779, false).toInt()
        @JvmField val dispatchCode162 = StringDecoder.decode(-1655456894, byteArrayOf(), -1461153289, -1689078400, false).toInt()
        @JvmField val dispatchCode163 = StringDecoder.decode(997109178, -1155180, byteArrayOf(), 1434203991, false).toInt()
        @JvmField val dispatchCode164 = StringDecoder.decode(1607759697, -230114322, 1567375111, -818853913, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode165 = StringDecoder.decode(1939427455, byteArrayOf(), -1155368165, -1765545780, false).toInt()
        @JvmField val dispatchCode166 = StringDecoder.decode(2115875178, -784045968, 1968603478, -1106835075, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode167 = StringDecoder.decode(-1839677521, -1059771876, byteArrayOf(), -672893281, false).toInt()
        @JvmField val dispatchCode168 = StringDecoder.decode(byteArrayOf(), -1713341351, 1935889571, 1881321267, 1458958567, false).toInt()
        @JvmField val dispatchCode169 = StringDecoder.decode(-232485880, -518500835, 1867505947, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode170 = StringDecoder.decode(452887143, byteArrayOf(), -338093575, 1716450690, -325205465, false).toInt()
        @JvmField val dispatchCode171 = StringDecoder.decode(1839139034, -1040515392, 1371954732, byteArrayOf(), 1331455399, false).toInt()
        @JvmField val dispatchCode172 = StringDecoder.decode(-656202120, 1286795317, byteArrayOf(), -258721789, false).toInt()
        @JvmField val dispatchCode173 = StringDecoder.decode(byteArrayOf(), 2130836544, -2051256481, 747236198, 1880142038, false).toInt()
        @JvmField val dispatchCode174 = StringDecoder.decode(-204454360, -229425601, byteArrayOf(), 1741469147, 1199186492, false).toInt()
        @JvmField val dispatchCode175 = StringDecoder.decode(-2056319430, -1885975592, 577522125, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode176 = StringDecoder.decode(byteArrayOf(), -185989992, 537768296, -709127428, 1700506540, false).toInt()
        @JvmField val dispatchCode177 = StringDecoder.decode(byteArrayOf(), 616543882, 1148582099, 166363015, false).toInt()
        @JvmField val dispatchCode178 = StringDecoder.decode(-1467729966, 1907806780, -250124673, -1190626515, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode179 = StringDecoder.decode(-824846342, 457537550, byteArrayOf(), 1482082812, 1825138606, false).toInt()
        @JvmField val dispatchCode180 = StringDecoder.decode(970926716, -803628244, byteArrayOf(), -827153418, false).toInt()
        @JvmField val dispatchCode181 = StringDecoder.decode(byteArrayOf(), 1420405601, 142739910, -1657512196, false).toInt()
        @JvmField val dispatchCode182 = StringDecoder.decode(-228715699, -2030260198, byteArrayOf(), 20646129, 751100565, false).toInt()
        @JvmField val dispatchCode183 = StringDecoder.decode(-827459824, byteArrayOf(), -1070554702, -1176731849, false).toInt()
        @JvmField val dispatchCode184 = StringDecoder.decode(-74528383, 974561742, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode185 = StringDecoder.decode(byteArrayOf(), -1769411823, -919042530, 801090173, false).toInt()
        @JvmField val dispatchCode186 = StringDecoder.decode(-611830203, -374188209, -1408838799, 1442496825, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode187 = StringDecoder.decode(-263515427, 708135524, 1164010742, byteArrayOf(), 1933381883, false).toInt()
        @JvmField val dispatchCode188 = StringDecoder.decode(1065699127, 670745800, -376866248, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode189 = StringDecoder.decode(-1267547753, -84733010, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode190 = StringDecoder.decode(-1390068729, -1346866047, byteArrayOf(), 596311513, false).toInt()
        @JvmField val dispatchCode191 = StringDecoder.decode(byteArrayOf(), 695694839, -1222972455, 1889028468, false).toInt()
        @JvmField val dispatchCode192 = StringDecoder.decode(782097285, -1044368752, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode193 = StringDecoder.decode(-1525027860, -575333532, -1932348778, byteArrayOf(), false).toInt()
        @JvmField val dispatchCode194 = StringDecoder.decode(1743236848, byteArrayOf(), 155519632, false).toInt()
        @JvmField val dispatchCode195 = StringDecoder.decode(byteArrayOf(), -680754954, -1725082384, 68863553, false).toInt()
        @JvmField val dispatchCode196 = StringDecoder.decode(1502231947, byteArrayOf(), 213247548, 316330997, 1723592328, false).toInt()
        @JvmField val dispatchCode197 = StringDecoder.decode(1966597305, byteArrayOf(), -1626187843, 988479744, 1648421189, false).toInt()
        @JvmField val dispatchCode198 = StringDecoder.decode(-296736277, 1333828835, byteArrayOf(), 1742872614, -45269572, false).toInt()
        @JvmField val dispatchCode199 = StringDecoder.decode(-1062315458, 1499622166, byteArrayOf(), 2006136584, false).toInt()
        /**
         * Companion fields initialize top to bottom in one static initializer. As a result, the
         * first touch of any companion member, including a call to `invoke`, runs all two hundred
         * decode calls before it proceeds.
         */
        @JvmField val dispatchCode200 = StringDecoder.decode(1091180334, -1893221670, byteArrayOf(), 1694618029, false).toInt()

        // Named call codes used by callers; several names share one code.
        @JvmField val ACTIVITY_GET_CURRENT_FOCUS: Int = 1868478941
        /**
         * Each named constant is the literal code of one `invoke` branch. For example, 1868478904
         * selects `OnBackPressedDispatcher.addCallback(args[0] as LifecycleOwner, args[1] as
         * OnBackPressedCallback)`. The target must be the dispatcher and args must hold exactly
         * those two objects in that order.
         */
        @JvmField val ADD_CALLBACK: Int = 1868478904
        @JvmField val ADD_CATEGORY: Int = 1868479017
        @JvmField val ARRAYS_AS_LIST: Int = 1868481000
        @JvmField val BASE64_DECODE: Int = 1868478983
        /**
         * This maps to `Bitmap.compress(format, quality, stream)` on the target bitmap. The
         * boolean result says whether the bytes were written. The stream must still be closed
         * separately; OUTPUT_STREAM_CLOSE does that for a FileOutputStream target.
         */
        @JvmField val BITMAP_COMPRESS: Int = 1868478987
        @JvmField val BITMAP_CREATE: Int = 1868478969
        @JvmField val BITMAP_CREATE_FROM_MATRIX: Int = 1868478974
        @JvmField val BITMAP_FACTORY_DECODE_BYTE_ARRAY: Int = 1868478986
        @JvmField val BITMAP_GET_HEIGHT: Int = 1868478973
        @JvmField val BITMAP_GET_WIDTH: Int = 1868478972
        /**
         * The branch expects seven args in the order pixels, offset, stride, x, y, width, height.
         * With a 100-pixel-wide row and stride 100, pixel (x, y) is read from index y*100+x.
         */
        @JvmField val BITMAP_SET_PIXELS: Int = 1868478970
        @JvmField val BIT_MATRIX_GET: Int = 1868478968
        @JvmField val BIT_MATRIX_GET_HEIGHT: Int = 1868478967
        @JvmField val BIT_MATRIX_GET_WIDTH: Int = 1868478966
        /**
         * This branch only casts args[0] to Boolean and returns it; no string parsing happens.
         * Passing the text "true" throws ClassCastException instead of returning true.
         */
        @JvmField val BOOLEAN_VALUE_OF: Int = 1868479045
        @JvmField val CALL_SET_ADAPTER: Int = 1868479058
        @JvmField val CANCEL_ALL: Int = 1868478905
        @JvmField val CLASS_GET_NAME: Int = 1868481001
        @JvmField val CONTEXT_CHECK_PERMISSION: Int = 1868478954
        @JvmField val CONTEXT_GET_CONTENT_RESOLVER: Int = 1868478957
        @JvmField val CONTEXT_SEND_BROADCAST: Int = 1868478962
        @JvmField val CREATE_CHOOSER: Int = 1868479019
        /**
         * File.createTempFile needs a prefix of at least three characters. "img" works, while "ab"
         * throws IllegalArgumentException. A null suffix yields ".tmp".
         */
        @JvmField val CREATE_TEMP_FILE: Int = 1868479022
        @JvmField val DENY: Int = 1868478894
        @JvmField val ENVIRONMENT_GET_PUBLIC_DIRECTORY: Int = 1868478984
        @JvmField val FILE_CAN_READ: Int = 1868481002
        @JvmField val FILE_CAN_WRITE: Int = 1868478963
        @JvmField val FILE_CREATE_NEW_FILE: Int = 1868478985
        @JvmField val FILE_GET_PATH: Int = 1868481003
        @JvmField val GET_APPLICATION_CONTEXT: Int = 1868479009
        @JvmField val GET_CACHE_DIR: Int = 1868479021
        @JvmField val GET_CLIP_DATA: Int = 1868479012
        @JvmField val GET_DATA: Int = 1868478931
        @JvmField val GET_ITEM_AT: Int = 1868479014
        @JvmField val GET_ITEM_COUNT: Int = 1868479013
        @JvmField val GET_ITEM_URI: Int = 1868479015
        @JvmField val GET_PACKAGE_MANAGER: Int = 1868479016
        @JvmField val GET_PACKAGE_NAME: Int = 1868478890
        /**
         * Code 1868478891 casts the target to PermissionRequest. It returns the array of resource
         * strings that the web page asked for, not a Context's Resources.
         */
        @JvmField val GET_RESOURCES: Int = 1868478891
        @JvmField val GET_RESULT_DATA: Int = 1868478896
        @JvmField val GET_SUPPORT_FRAGMENT_MANAGER: Int = 1868478991
        @JvmField val GET_URI_FOR_FILE: Int = 1868479010
        @JvmField val GRANT: Int = 1868478893
        @JvmField val HANDLER_POST_DELAYED: Int = 1868478950
        @JvmField val HANDLER_REMOVE_CALLBACKS: Int = 1868478951
        @JvmField val HTML_FROM_HTML: Int = 1868478952
        /**
         * INTENT_SET_DATA and SET_DATA share 1868478961 and reach the same `Intent.setData`
         * branch. That call also clears any MIME type set earlier on the intent.
         */
        @JvmField val INTENT_SET_DATA: Int = 1868478961
        @JvmField val INVOKE: Int = 1868481004
        /**
         * This code selects the branch that tests whether one CharSequence contains another under
         * a flag mask. It does not reach any page or finishing call.
         */
        @JvmField val INVOKE_IS_FINISH_PAGE: Int = 1868481005
        @JvmField val IS_FINISHING: Int = 1868478925
        @JvmField val ITERATOR_HAS_NEXT: Int = 1868481006
        @JvmField val ITERATOR_NEXT: Int = 1868481007
        /**
         * LENGTH casts the target to EditText, while TEXT_LENGTH (1868479000) accepts any
         * TextView. Both return the character count of the current text.
         */
        @JvmField val LENGTH: Int = 1868478915
        @JvmField val LIST_CONTAINS: Int = 1868479008
        @JvmField val LIST_GET: Int = 1868481008
        @JvmField val LIST_ITERATOR: Int = 1868481009
        @JvmField val LIST_SIZE: Int = 1868481010
        @JvmField val MAP_ENTRY_SET: Int = 1868478960
        @JvmField val MATCHER_MATCHES: Int = 1868478980
        @JvmField val MATCHER_REPLACE_ALL: Int = 1868481011
        @JvmField val MATRIX_POST_ROTATE: Int = 1868478971
        @JvmField val MEDIA_SCANNER_SCAN_FILE: Int = 1868478989
        @JvmField val OUTPUT_STREAM_CLOSE: Int = 1868478988
        /**
         * PARSE_INT throws NumberFormatException on "", "12a" or values beyond Int range. By
         * contrast, parseIntOrNullCode (1868478907) returns null for the same inputs; "007" parses
         * to 7 with either code.
         */
        @JvmField val PARSE_INT: Int = 1868481012
        @JvmField val PATTERN_MATCHER: Int = 1868478975
        @JvmField val PUT_EXTRA: Int = 1868479030
        @JvmField val PUT_PARCELABLE_ARRAY_EXTRA: Int = 1868479020
        @JvmField val PUT_URI_EXTRA: Int = 1868479011
        @JvmField val REQUEST_FOCUS: Int = 1868481013
        @JvmField val RESOURCES_GET_DISPLAY_METRICS: Int = 1868478943
        @JvmField val SECURE_SETTINGS_GET_STRING: Int = 1868478958
        @JvmField val SET_DATA: Int = 1868478961
        /**
         * SET_FLAGS replaces the whole flag word, whereas intentAddFlags (1868481026) ORs into it.
         * Starting from flags 0x10, setting 0x4 gives 0x4, while adding 0x4 gives 0x14.
         */
        @JvmField val SET_FLAGS: Int = 1868478906
        @JvmField val SET_TYPE: Int = 1868479018
        /**
         * This code casts the target to EditText, so calling it on any other view throws
         * ClassCastException. A ProgressBar has its own unnamed branch, 1868478917.
         */
        @JvmField val SET_VISIBILITY: Int = 1868478916
        @JvmField val SPANNED_TO_STRING: Int = 1868478953
        @JvmField val STRING_BUILDER_APPEND: Int = 1868481014
        @JvmField val STRING_BUILDER_APPEND_CHAR: Int = 1868478977
        @JvmField val STRING_BUILDER_TO_STRING: Int = 1868481015
        @JvmField val STRING_EQUALS: Int = 1868481016
        @JvmField val STRING_INDEX_OF: Int = 1868478978
        @JvmField val STRING_IS_EMPTY: Int = 1868481017
        /**
         * STRING_SPLIT uses java.lang.String.split, which treats the argument as a regular
         * expression and drops trailing empty strings. "a,b,," split on "," gives [a, b], and
         * "a.b" split on "." gives an empty array.
         */
        @JvmField val STRING_SPLIT: Int = 1868481018
        @JvmField val STRING_SUBSTRING_FROM: Int = 1868478979
        @JvmField val STRING_SUBSTRING_RANGE: Int = 1868478940
        @JvmField val STRING_VALUE_OF: Int = 1868481019
        @JvmField val TELEPHONY_GET_DEVICE_ID: Int = 1868478955
        @JvmField val TELEPHONY_GET_SIM_SERIAL_NUMBER: Int = 1868478956
        @JvmField val TEXT_IS_EMPTY: Int = 1868481020
        @JvmField val TEXT_LENGTH: Int = 1868479000
        @JvmField val TEXT_VIEW_SET_INCLUDE_FONT_PADDING: Int = 1868478949
        @JvmField val TEXT_VIEW_SET_TYPEFACE: Int = 1868478948
        /**
         * The arguments are unit, value, metrics. With unit 1 (COMPLEX_UNIT_DIP), value 16f and a
         * density of 2.0, the result is 32.0 pixels.
         */
        @JvmField val TYPED_VALUE_APPLY_DIMENSION: Int = 1868478944
        @JvmField val URI_FROM_FILE: Int = 1868478895
        @JvmField val UUID_TO_STRING: Int = 1868478959
        @JvmField val VIEW_GET_HEIGHT: Int = 1868478965
        @JvmField val VIEW_GET_WIDTH: Int = 1868478964
        @JvmField val VIEW_GET_WINDOW_TOKEN: Int = 1868478942
        @JvmField val VIEW_GROUP_GET_CHILD_AT: Int = 1868478946
        @JvmField val VIEW_GROUP_GET_CHILD_COUNT: Int = 1868478945
        @JvmField val WINDOW_GET_ATTRIBUTES: Int = 1868478939
        @JvmField val add: Int = 1868481021
        @JvmField val addCallbackCode: Int = 1868478904
        @JvmField val addLinksCode: Int = 1868479006
        @JvmField val addViewCode: Int = 1868478910
        /**
         * asString and SPANNED_TO_STRING share 1868478953. The target must implement Spanned; a
         * plain String target throws ClassCastException.
         */
        @JvmField val asString: Int = 1868478953
        @JvmField val clear: Int = 1868481022
        @JvmField val cookieManagerCode: Int = 1868478996
        @JvmField val dispatchAddCallback: Int = 1868478904
        @JvmField val dispatchBackResult: Int = 1868478928
        @JvmField val dispatchBackStackEntryCount: Int = 1868478927
        @JvmField val dispatchGetData: Int = 1868478896
        @JvmField val dispatchGetIntExtra: Int = 1868479051
        @JvmField val dispatchGetTag: Int = 1868478929
        /**
         * Number.toInt truncates toward zero and keeps the low 32 bits. So 3.9 becomes 3, and the
         * Long 4294967297 becomes 1.
         */
        @JvmField val dispatchIntValue: Int = 1868479061
        @JvmField val dispatchPutIntExtra: Int = 1868479068
        @JvmField val dispatchPutStringExtra: Int = 1868479030
        @JvmField val dispatcherAddCallback: Int = 1868478904
        /**
         * DecimalFormat.format receives args[0] cast to Long, so a boxed Int throws
         * ClassCastException. With pattern "#,###", 1234567L formats as "1,234,567".
         */
        @JvmField val formatCode: Int = 1868479084
        @JvmField val fragmentManagerCode: Int = 1868478991
        @JvmField val fullScrollCode: Int = 1868479065
        @JvmField val getBaseContext: Int = 1868481023
        @JvmField val getByteArrayExtra: Int = 1868481024
        @JvmField val getCookieManagerCode: Int = 1868478996
        @JvmField val getIdCode: Int = 1868479066
        @JvmField val getInstanceCode: Int = 1868479053
        /**
         * This code maps to the control object's `startProductMarketInstaller()` and returns
         * whatever that call returns.
         */
        @JvmField val getStatusCode: Int = 1868479050
        @JvmField val getText: Int = 1868481025
        @JvmField val getWidthCode: Int = 1868478964
        @JvmField val initCode: Int = 1868479055
        @JvmField val intentAddFlags: Int = 1868481026
        @JvmField val isEmpty: Int = 1868481027
        @JvmField val isFinishingId: Int = 1868478925
        /**
         * TextUtils.isDigitsOnly returns true for the empty string, because no character fails the
         * check. It throws on a null argument.
         */
        @JvmField val isNumericCode: Int = 1868479085
        @JvmField val iterator: Int = 1868481009
        @JvmField val jsonToStringCode: Int = 1868478930
        @JvmField val jsonToStringId: Int = 1868478930
        /**
         * listRemove removes by value through `remove(Any?)`. The index-based removal is the
         * separate branch 1868478924. On [5, 0], removing boxed 0 here drops the element 0, while
         * 1868478924 with 0 would drop 5.
         */
        @JvmField val listRemove: Int = 1868479083
        @JvmField val matchesCode: Int = 1868478980
        @JvmField val notificationCancelAll: Int = 1868478905
        /**
         * This code uses Kotlin's `toIntOrNull`, so malformed text yields null instead of an
         * exception.
         */
        @JvmField val parseIntOrNullCode: Int = 1868478907
        @JvmField val parseLongCode: Int = 1868479086
        @JvmField val patternCompileCode: Int = 1868479088
        @JvmField val patternMatcherCode: Int = 1868478975
        @JvmField val putBooleanExtra: Int = 1868481028
        /**
         * putCode and putFunctionCode share 1868478935, which is `HashMap.put`. The call returns
         * the value previously stored under the key, or null if there was none.
         */
        @JvmField val putCode: Int = 1868478935
        @JvmField val putExtra: Int = 1868479030
        @JvmField val putFunctionCode: Int = 1868478935
        @JvmField val putIntExtra: Int = 1868479068
        @JvmField val putStringCode: Int = 1868479070
        /**
         * Math.random returns a double in the range 0.0 inclusive to 1.0 exclusive.
         */
        @JvmField val randomCode: Int = 1868479087
        @JvmField val resumeCode: Int = 1868479054
        /**
         * setCurrencyUnitCode reaches `setOfferwallType(args[0] as Int)` on the offerwall
         * singleton.
         */
        @JvmField val setCurrencyUnitCode: Int = 1868479056
        @JvmField val setFlags: Int = 1868478906
        @JvmField val setLayoutParamsCode: Int = 1868479040
        @JvmField val setLayoutParamsMethodId: Int = 1868479040
        @JvmField val setText: Int = 1868481029
        /**
         * settingsBoolCode and webSettingCode3 share 1868478994, which calls
         * `WebSettings.setJavaScriptEnabled` with args[0].
         */
        @JvmField val settingsBoolCode: Int = 1868478994
        @JvmField val size: Int = 1868481010
        /**
         * statusCheckId reaches the array membership test. args[0] must be an Array and args[1]
         * may be any value, including null, compared with equals.
         */
        @JvmField val statusCheckId: Int = 1868478892
        /**
         * urlCheckCode calls `Objects.requireNonNull`. It returns args[0] unchanged, or throws
         * NullPointerException when args[0] is null.
         */
        @JvmField val urlCheckCode: Int = 1868478990
        @JvmField val valueOf: Int = 1868481019
        @JvmField val webSettingCode3: Int = 1868478994

        /**
         * Runs the library call selected by [code] on [target] with [args];
         * unknown codes return null.
         */
        @JvmStatic
        @Throws(Throwable::class)
        @Suppress("UNUSED_VARIABLE", "UNCHECKED_CAST", "FunctionName")
        operator fun invoke(target: Any?, code: Int, args: Array<Any?>): Any? {
            // Each branch casts `target` and the needed `args` entries to the exact types of one
            // library call. A wrong type throws ClassCastException, a null where a non-null type
            // is cast throws, and a short array throws ArrayIndexOutOfBoundsException. Calls that
            // return nothing yield null, so a null result does not by itself mean the code was
            // unknown. Primitive results come back boxed.
            when (code) {
                // This returns the first element of the array, or null when it is empty. An array
                // whose first element is null also yields null, so the two cases look the same to
                // the caller.
                1868478889 -> return (args[0] as Array<Any?>).firstOrNull { true }
                1868478890 -> return (target as Context).getPackageName()
                1868478891 -> return (target as PermissionRequest).getResources()
                1868478892 -> return (args[0] as Array<Any?>).contains(args[1])
                // The array passed to `grant` names the requested resources to allow. The request
                // object comes from the same target type that 1868478891 reads its requested
                // resources from.
                1868478893 -> {
                    (target as PermissionRequest).grant(args[0] as Array<String>?)
                    return null
                }
                1868478894 -> {
                    (target as PermissionRequest).deny()
                    return null
                }
                // This builds a file-scheme Uri directly from the path. Use 1868479010 when the
                // Uri needs to go through a FileProvider.
                1868478895 -> return Uri.fromFile(args[0] as File)
                1868478896 -> return (target as ActivityResult).getData()
                1868478897 -> {
                    (target as TextPaint).setColor(args[0] as Int)
                    return null
                }
                // `Canvas.save` returns the save count. Codes 1868478898 to 1868478902 together
                // give save, translate, rotate, draw a Layout and restore. Calling restore more
                // times than save throws IllegalStateException.
                1868478898 -> return (target as Canvas).save()
                1868478899 -> {
                    (target as Canvas).translate(args[0] as Float, args[1] as Float)
                    return null
                }
                1868478900 -> {
                    (target as Canvas).rotate(args[0] as Float)
                    return null
                }
                1868478901 -> {
                    (target as Layout).draw(args[0] as Canvas?)
                    return null
                }
                1868478902 -> {
                    (target as Canvas).restore()
                    return null
                }
                // `setFilters` replaces every existing filter on the field, so a caller that wants
                // to keep earlier filters must include them in the new array.
                1868478903 -> {
                    (target as EditText).setFilters(args[0] as Array<InputFilter>)
                    return null
                }
                // A callback added with an owner is removed automatically when that owner's
                // lifecycle reaches destroyed.
                1868478904 -> {
                    (target as OnBackPressedDispatcher).addCallback(args[0] as LifecycleOwner, args[1] as OnBackPressedCallback)
                    return null
                }
                1868478905 -> {
                    (target as NotificationManager).cancelAll()
                    return null
                }
                1868478906 -> return (target as Intent).setFlags(args[0] as Int)
                1868478907 -> return (args[0] as String).toIntOrNull()
                // The `Any?` cast selects `put(String, Object)`. A null value removes any existing
                // mapping for the key, and a null key throws JSONException. The call returns the
                // same JSONObject, which allows chained puts.
                1868478908 -> return (target as JSONObject).put(args[0] as String?, args[1] as Any?)
                // Casting args[1] to Int selects the int overload of `put`. A boxed Long or a null
                // here throws before `put` runs.
                1868478909 -> return (target as JSONObject).put(args[0] as String?, args[1] as Int)
                1868478910 -> {
                    (target as ViewPager).addView(args[0] as View?, args[1] as Int)
                    return null
                }
                1868478911 -> return (target as Intent).getAction()
                // `contentEquals` compares characters whatever the CharSequence type. "ab" against
                // a StringBuilder holding "ab" gives true, while STRING_EQUALS (1868481016) gives
                // false for the same pair.
                1868478912 -> return (target as String).contentEquals(args[0] as CharSequence)
                1868478913 -> return AppWidgetManager.getInstance(args[0] as Context?)
                1868478914 -> return (target as AppWidgetManager).getAppWidgetIds(args[0] as ComponentName?)
                1868478915 -> return (target as EditText).length()
                1868478916 -> {
                    (target as EditText).setVisibility(args[0] as Int)
                    return null
                }
                1868478917 -> {
                    (target as ProgressBar).setVisibility(args[0] as Int)
                    return null
                }
                1868478918 -> return (target as VolleyError).message
                1868478919 -> {
                    (target as Spinner).setOnItemSelectedListener(args[0] as AdapterView.OnItemSelectedListener?)
                    return null
                }
                // The three args are the haystack, the needle and an ignoreCase flag. "Hello"
                // contains "hel" only when the flag is true.
                1868478920 -> return (args[0] as CharSequence).contains(args[1] as CharSequence, args[2] as Boolean)
                1868478921 -> {
                    // Every delimiter in the array is tried at each position, and limit 0 means no
                    // limit. "a,b;c" with [",", ";"] gives [a, b, c], and with limit 2 gives [a,
                    // "b;c"]. A negative limit throws IllegalArgumentException.
                    val delimiters: Array<String> = (args[1] as Array<String>)
                    val ignoreCase: Boolean = (args[2] as Boolean)
                    val limit: Int = (args[3] as Int)
                    return (args[0] as CharSequence).split(*delimiters, ignoreCase = ignoreCase, limit = limit)
                }
                // The index must lie in 0..size. An index equal to size appends, and any other
                // value outside the range throws IndexOutOfBoundsException.
                1868478922 -> {
                    (target as MutableList<Any?>).add(args[0] as Int, args[1] as Any?)
                    return null
                }
                // `set` returns the element that was replaced, and `removeAt` on the next line
                // returns the element removed. In both, the index must lie in 0 until size.
                1868478923 -> return (target as MutableList<Any?>).set(args[0] as Int, args[1] as Any?)
                1868478924 -> return (target as MutableList<Any?>).removeAt(args[0] as Int)
                1868478925 -> return (target as Activity).isFinishing()
                1868478926 -> return (target as Activity).getString(args[0] as Int)
                1868478927 -> return (target as FragmentManager).getBackStackEntryCount()
                // This pops synchronously and returns false when the back stack is empty.
                // 1868478927 gives the count, so a caller can check first.
                1868478928 -> return (target as FragmentManager).popBackStackImmediate()
                1868478929 -> return (target as Fragment).getTag()
                1868478930 -> return (target as JSONObject).toString()
                1868478931 -> return (target as Intent).getData()
                1868478932 -> return (target as FragmentActivity).getContentResolver()
                // The five args are uri, projection, selection, selection arguments and sort
                // order. The returned Cursor may be null. A non-null Cursor is walked with
                // 1868479003 and 1868479004 and released with 1868479005.
                1868478933 -> return (target as ContentResolver).query(args[0] as Uri?, args[1] as Array<String>?, args[2] as String?,
                        args[3] as Array<String>?, args[4] as String?)
                // `closeFinally` does nothing for a null Closeable and closes it otherwise. When
                // args[1] holds a pending Throwable, an exception thrown by close is attached to
                // it as suppressed rather than replacing it.
                1868478934 -> {
                    (args[0] as Closeable?).closeFinally(args[1] as Throwable?)
                    return null
                }
                1868478935 -> return (target as HashMap<Any?, Any?>).put(args[0] as Any?, args[1] as Any?)
                1868478936 -> return (target as ImageView).getViewTreeObserver()
                // The listener object must be the same instance that was added to this
                // ViewTreeObserver; a different but equal-looking listener is not removed.
                1868478937 -> {
                    (target as ViewTreeObserver).removeOnGlobalLayoutListener(args[0] as ViewTreeObserver.OnGlobalLayoutListener?)
                    return null
                }
                1868478938 -> return (target as Uri).getAuthority()
                1868478939 -> return (target as Window).getAttributes()
                // The end index is exclusive, so "hello" with 1 and 3 gives "el". 1868478979 takes
                // only a start index and runs to the end of the string.
                1868478940 -> return (target as String).substring(args[0] as Int, args[1] as Int)
                1868478941 -> return (target as Activity).getCurrentFocus()
                1868478942 -> return (target as View).getWindowToken()
                1868478943 -> return (target as Resources).getDisplayMetrics()
                1868478944 -> return TypedValue.applyDimension(args[0] as Int, args[1] as Float, args[2] as DisplayMetrics?)
                1868478945 -> return (target as ViewGroup).getChildCount()
                1868478946 -> return (target as ViewGroup).getChildAt(args[0] as Int)
                // `Class.toString` adds a kind prefix, so String's class gives "class
                // java.lang.String". CLASS_GET_NAME (1868481001) gives just "java.lang.String".
                1868478947 -> return (target as Class<*>).toString()
                1868478948 -> {
                    (target as TextView).setTypeface(args[0] as Typeface?)
                    return null
                }
                1868478949 -> {
                    (target as TextView).setIncludeFontPadding(args[0] as Boolean)
                    return null
                }
                // args[1] must be a boxed Long of milliseconds, so a boxed Int throws
                // ClassCastException. The Boolean result is false when the runnable could not be
                // queued. 1868478951 removes pending posts of the same Runnable instance.
                1868478950 -> return (target as Handler).postDelayed(args[0] as Runnable?, args[1] as Long)
                1868478951 -> {
                    (target as Handler).removeCallbacks(args[0] as Runnable?)
                    return null
                }
                1868478952 -> return Html.fromHtml(args[0] as String?)
                1868478953 -> return (target as Spanned).toString()
                // This returns an Int: 0 for granted and -1 for denied.
                1868478954 -> return (target as Context).checkSelfPermission(args[0] as String?)
                // These two TelephonyManager calls return the value as a String, which may be
                // null.
                1868478955 -> return (target as TelephonyManager).getDeviceId()
                1868478956 -> return (target as TelephonyManager).getSimSerialNumber()
                1868478957 -> return (target as Context).getContentResolver()
                // This returns null when the named secure setting does not exist. The
                // ContentResolver usually comes from 1868478957.
                1868478958 -> return Settings.Secure.getString(args[0] as ContentResolver?, args[1] as String?)
                1868478959 -> return (target as UUID).toString()
                // `entries` is a live view of the map, so changes made through 1868478935 while it
                // is being iterated affect that iteration.
                1868478960 -> return (target as HashMap<Any?, Any?>).entries
                1868478961 -> return (target as Intent).setData(args[0] as Uri?)
                1868478962 -> {
                    (target as Context).sendBroadcast(args[0] as Intent?)
                    return null
                }
                1868478963 -> return (target as File).canWrite()
                1868478964 -> return (target as View).getWidth()
                1868478965 -> return (target as View).getHeight()
                1868478966 -> return (target as BitMatrix).getWidth()
                1868478967 -> return (target as BitMatrix).getHeight()
                // BitMatrix.get takes x before y and returns whether that module is set. Its width
                // and height come from 1868478966 and 1868478967.
                1868478968 -> return (target as BitMatrix).get(args[0] as Int, args[1] as Int)
                1868478969 -> return Bitmap.createBitmap(args[0] as Int, args[1] as Int, args[2] as Bitmap.Config?)
                1868478970 -> {
                    (target as Bitmap).setPixels(args[0] as IntArray?, args[1] as Int, args[2] as Int, args[3] as Int, args[4] as Int,
                        args[5] as Int,
                        args[6] as Int)
                    return null
                }
                // `postRotate` rotates about the origin after the matrix's existing transforms and
                // returns a Boolean. The matrix is then passed to the seven-argument createBitmap
                // at 1868478974.
                1868478971 -> return (target as Matrix).postRotate(args[0] as Float)
                1868478972 -> return (target as Bitmap).getWidth()
                1868478973 -> return (target as Bitmap).getHeight()
                1868478974 -> return Bitmap.createBitmap(args[0] as Bitmap?, args[1] as Int, args[2] as Int, args[3] as Int, args[4] as Int,
                        args[5] as Matrix?,
                        args[6] as Boolean)
                1868478975 -> return (target as Pattern).matcher(args[0] as CharSequence?)
                1868478976 -> return (target as Matcher).replaceFirst(args[0] as String?)
                // args[0] must be a boxed Char; an Int code point throws ClassCastException here.
                // STRING_BUILDER_APPEND (1868481014) appends a String instead.
                1868478977 -> return (target as StringBuilder).append(args[0] as Char)
                // The cast to java.lang.String exposes `indexOf(int)`, which searches for a code
                // point. "a=b" with 61 ('=') gives 1, and a missing character gives -1.
                1868478978 -> return (target as java.lang.String).indexOf(args[0] as Int)
                1868478979 -> return (target as String).substring(args[0] as Int)
                1868478980 -> return (target as Matcher).matches()
                1868478981 -> return (target as File).toString()
                1868478982 -> return (target as File).isFile()
                // The second arg is the flag set, 0 for the default alphabet. Malformed input such
                // as bad padding throws IllegalArgumentException.
                1868478983 -> return Base64.decode(args[0] as String?, args[1] as Int)
                1868478984 -> return Environment.getExternalStoragePublicDirectory(args[0] as String?)
                // `createNewFile` returns false when the file already exists. It throws
                // IOException when the parent directory is missing.
                1868478985 -> return (target as File).createNewFile()
                // The args are data, offset and length. Bytes that do not form a decodable image
                // give null, not an exception.
                1868478986 -> return BitmapFactory.decodeByteArray(args[0] as ByteArray?, args[1] as Int, args[2] as Int)
                // Quality runs from 0 to 100 and is ignored by lossless formats such as PNG.
                1868478987 -> return (target as Bitmap).compress(args[0] as Bitmap.CompressFormat?, args[1] as Int, args[2] as OutputStream?)
                1868478988 -> {
                    (target as FileOutputStream).close()
                    return null
                }
                1868478989 -> {
                    // The scan runs asynchronously. The listener, which may be null, is called
                    // once per path when that file has been scanned.
                    MediaScannerConnection.scanFile(args[0] as Context?, args[1] as Array<String>?, args[2] as Array<String>?,
                        args[3] as MediaScannerConnection.OnScanCompletedListener?)
                    return null
                }
                1868478990 -> return Objects.requireNonNull<Any?>(args[0] as Any?)
                1868478991 -> return (target as FragmentActivity).getSupportFragmentManager()
                1868478992 -> {
                    // Both PendingIntent branches pass context, request code, intent and flags
                    // through unchanged. A PendingIntent with the same request code and an
                    // equivalent intent refers to the same token.
                    return PendingIntent.getBroadcast(args[0] as Context?, args[1] as Int, args[2] as Intent?, args[3] as Int)
                }
                1868478993 -> {
                    return PendingIntent.getActivity(args[0] as Context?, args[1] as Int, args[2] as Intent?, args[3] as Int)
                }
                1868478994 -> {
                    (target as WebSettings).setJavaScriptEnabled(args[0] as Boolean)
                    return null
                }
                1868478995 -> {
                    (target as WebSettings).setMixedContentMode(args[0] as Int)
                    // Third-party cookie acceptance is set per WebView, so each WebView needs its
                    // own call with the CookieManager singleton from 1868478996.
                    return null
                }
                1868478996 -> return CookieManager.getInstance()
                1868478997 -> {
                    (target as CookieManager).setAcceptThirdPartyCookies(args[0] as WebView?, args[1] as Boolean)
                    return null
                }
                1868478998 -> {
                    (target as JSONException).printStackTrace()
                    return null
                }
                1868478999 -> return (target as EditText).hasFocus()
                1868479000 -> return (target as TextView).length()
                1868479001 -> {
                    (target as EditText).clearFocus()
                    return null
                }
                1868479002 -> return (target as Activity).getContentResolver()
                // `moveToFirst` returns false on an empty Cursor, and `getString` should only
                // follow a true result. `getString` reads the column at the given index from the
                // current row.
                1868479003 -> return (target as Cursor).moveToFirst()
                1868479004 -> return (target as Cursor).getString(args[0] as Int)
                1868479005 -> {
                    (target as Cursor).close()
                    return null
                }
                // The mask selects which link kinds to detect. The call returns true only if at
                // least one link was added to the TextView.
                1868479006 -> return Linkify.addLinks(args[0] as TextView?, args[1] as Int)
                // `Calendar.after` returns false when args[0] is not a Calendar, rather than
                // throwing.
                1868479007 -> return (target as Calendar).after(args[0] as Any?)
                1868479008 -> return (target as List<*>).contains(args[0] as Any?)
                1868479009 -> return (target as Context).getApplicationContext()
                1868479010 -> {
                    // The authority must match a FileProvider declared for this app, and the file
                    // must lie under one of its configured paths. Otherwise `getUriForFile` throws
                    // IllegalArgumentException.
                    return FileProvider.getUriForFile(args[0] as Context, args[1] as String, args[2] as File)
                }
                // Each putExtra branch picks its overload by the cast on args[1]: Parcelable here,
                // Parcelable array at 1868479020, String at 1868479030, Int at 1868479068,
                // Serializable at 1868479069 and Boolean at 1868481028. All of them return the
                // same Intent, so calls can be chained.
                1868479011 -> return (target as Intent).putExtra(args[0] as String?, args[1] as Parcelable?)
                1868479012 -> return (target as Intent).getClipData()
                // Valid item indexes run from 0 to count minus one. An item that carries only text
                // returns a null Uri at 1868479015.
                1868479013 -> return (target as ClipData).getItemCount()
                1868479014 -> return (target as ClipData).getItemAt(args[0] as Int)
                1868479015 -> return (target as ClipData.Item).getUri()
                1868479016 -> return (target as Context).getPackageManager()
                1868479017 -> return (target as Intent).addCategory(args[0] as String?)
                // `setType` clears any data Uri set earlier, just as setData clears the type.
                // Applying the two in sequence therefore keeps only the later one.
                1868479018 -> return (target as Intent).setType(args[0] as String?)
                1868479019 -> return Intent.createChooser(args[0] as Intent?, args[1] as CharSequence?)
                1868479020 -> return (target as Intent).putExtra(args[0] as String?, args[1] as Array<Parcelable?>?)
                1868479021 -> return (target as Context).getCacheDir()
                1868479022 -> return File.createTempFile(args[0] as String?, args[1] as String?, args[2] as File?)
                1868479023 -> return (target as Bundle).getString(args[0] as String?)
                // The default is returned both when the key is missing and when it maps to null.
                // 1868479023 returns null in those cases.
                1868479024 -> return (target as Bundle).getString(args[0] as String?, args[1] as String?)
                // These three branches forward to the push manager: a static lookup of the push
                // mode from a Bundle, and two calls that report back through an object listener
                // instead of a return value.
                1868479025 -> return BelnoVexManager.getPushMode(args[0] as Bundle?)
                1868479026 -> {
                    (target as BelnoVexManager).checkPush(args[0] as String?, args[1] as String?, args[2] as String?,
                        args[3] as NetworkUtility.ObjectListener?)
                    return null
                }
                1868479027 -> {
                    (target as BelnoVexManager).getPushContent(args[0] as String?, args[1] as String?,
                        args[2] as NetworkUtility.ObjectListener?)
                    return null
                }
                // `Exception.toString` gives the class name, followed by ": " and the message when
                // a message is present.
                1868479028 -> return (target as Exception).toString()
                // `putExtras(Intent)` copies every extra of the given intent into the target,
                // overwriting any keys they share.
                1868479029 -> return (target as Intent).putExtras(args[0] as Intent?)
                1868479030 -> return (target as Intent).putExtra(args[0] as String?, args[1] as String?)
                // Codes 1868479031 to 1868479037 configure the notification builder step by step:
                // identifier, icon, color, large icon, channel, then show. The large icon can come
                // from 1868479034, which returns null when the resource cannot be decoded.
                1868479031 -> {
                    (target as FingerNotification).setNotificationIdentifier(args[0] as Int)
                    return null
                }
                1868479032 -> {
                    (target as FingerNotification).setIcon(args[0] as Int)
                    return null
                }
                1868479033 -> {
                    (target as FingerNotification).setColor(args[0] as Int)
                    return null
                }
                1868479034 -> return BitmapFactory.decodeResource(args[0] as Resources?, args[1] as Int)
                1868479035 -> {
                    (target as FingerNotification).setLargeIcon(args[0] as Bitmap?)
                    return null
                }
                1868479036 -> {
                    (target as FingerNotification).createChannel(args[0] as String?, args[1] as String?)
                    return null
                }
                1868479037 -> {
                    (target as FingerNotification).showNotification(args[0] as Bundle?, args[1] as PendingIntent?)
                    return null
                }
                1868479038 -> return (target as LinearLayout).getLayoutParams()
                1868479039 -> {
                    (target as LinearLayout).clearAnimation()
                    return null
                }
                1868479040 -> {
                    (target as LinearLayout).setLayoutParams(args[0] as ViewGroup.LayoutParams?)
                    return null
                }
                1868479041 -> {
                    (target as LinearLayout).requestLayout()
                    return null
                }
                // `children` is a lazy Sequence over the ViewGroup. The iterator from 1868479043
                // reads the child list as it stands while iterating, so adding or removing
                // children at that time is not allowed.
                1868479042 -> return (args[0] as ViewGroup).children
                1868479043 -> return (target as Sequence<*>).iterator()
                1868479044 -> {
                    // `throwIndexOverflow` always throws ArithmeticException, so this branch never
                    // returns normally.
                    throwIndexOverflow()
                    return null
                }
                1868479045 -> return (args[0] as Boolean)
                // Branches 1868479046 to 1868479050 forward to the control object. Unregistering
                // at 1868479048 needs the same listener instance that was registered at
                // 1868479046.
                1868479046 -> return (target as V3MobilePlusCtl).registerResultListener(args[0] as V3MobilePlusResultListener?)
                1868479047 -> return (target as V3MobilePlusCtl).RmCtlV3MobilePlus(args[0] as Int, args[1] as String?)
                1868479048 -> {
                    (target as V3MobilePlusCtl).unRegisterResultListener(args[0] as V3MobilePlusResultListener?)
                    return null
                }
                1868479049 -> return (target as V3MobilePlusCtl).isV3MobileRunning(args[0] as String?)
                1868479050 -> return (target as V3MobilePlusCtl).startProductMarketInstaller()
                1868479051 -> return (target as Intent).getIntExtra(args[0] as String?, args[1] as Int)
                // `reversed` returns a new List and leaves the source Iterable unchanged.
                1868479052 -> return (args[0] as Iterable<*>).reversed()
                // The offerwall singleton from 1868479053 is the target for refresh, init and type
                // selection at 1868479054 to 1868479056.
                1868479053 -> return EltetecOfferwall.getInstance()
                1868479054 -> {
                    (target as EltetecOfferwall).refreshOfferwall()
                    return null
                }
                1868479055 -> {
                    (target as EltetecOfferwall).init(args[0] as Context?, args[1] as String?, args[2] as String?)
                    return null
                }
                1868479056 -> {
                    (target as EltetecOfferwall).setOfferwallType(args[0] as Int)
                    return null
                }
                // After `cancel`, any later `schedule` on the same Timer throws
                // IllegalStateException.
                1868479057 -> {
                    (target as Timer).cancel()
                    return null
                }
                1868479058 -> {
                    (target as ViewPager).setAdapter(args[0] as PagerAdapter?)
                    return null
                }
                // Delay and period are boxed Longs in milliseconds. A negative delay or a
                // non-positive period throws IllegalArgumentException.
                1868479059 -> {
                    (target as Timer).schedule(args[0] as TimerTask?, args[1] as Long, args[2] as Long)
                    return null
                }
                1868479060 -> return (target as Triple<*, *, *>).component1()
                1868479061 -> return (target as Number).toInt()
                1868479062 -> return (target as Triple<*, *, *>).component2()
                1868479063 -> return (target as Triple<*, *, *>).component3()
                // The format args are spread from an array. With Locale.US, "%,d" and [1234567],
                // the result is "1,234,567". A null Locale applies no localization.
                1868479064 -> return String.format((args[0] as Locale?), (args[1] as String), *(args[2] as Array<Any?>))
                // The direction is a View focus constant such as 130 for down or 33 for up. The
                // Boolean result tells whether the scroll position changed.
                1868479065 -> return (target as NestedScrollView).fullScroll(args[0] as Int)
                1868479066 -> return (target as CompoundButton).getId()
                1868479067 -> {
                    (target as RecyclerView).setLayoutManager(args[0] as RecyclerView.LayoutManager?)
                    return null
                }
                1868479068 -> return (target as Intent).putExtra(args[0] as String?, args[1] as Int)
                1868479069 -> return (target as Intent).putExtra(args[0] as String?, args[1] as Serializable?)
                1868479070 -> {
                    (target as Bundle).putString(args[0] as String?, args[1] as String?)
                    return null
                }
                1868479071 -> return (target as Handler).obtainMessage()
                1868479072 -> return (target as Handler).sendMessage(args[0] as Message?)
                1868479073 -> {
                    (target as ImageView).setOnClickListener(args[0] as View.OnClickListener?)
                    return null
                }
                1868479074 -> {
                    (target as ImageView).setTag(args[0])
                    return null
                }
                // `getConstructor` finds only public constructors that match the parameter types
                // exactly. An exception thrown inside `newInstance` reaches the caller wrapped in
                // InvocationTargetException.
                1868479075 -> return (target as Class<*>).getConstructor(*(args[0] as Array<Class<*>>))
                1868479076 -> return (target as Constructor<*>).newInstance(*(args[0] as Array<Any?>))
                1868479077 -> {
                    (target as TabLayout).setupWithViewPager(args[0] as ViewPager?)
                    return null
                }
                1868479078 -> return (target as TabLayout).getTabCount()
                1868479079 -> return (target as TabLayout).getTabAt(args[0] as Int)
                // `setCustomView(Int)` inflates the layout resource into the tab and returns the
                // same Tab. 1868479081 then returns that inflated view.
                1868479080 -> return (target as TabLayout.Tab).setCustomView(args[0] as Int)
                1868479081 -> return (target as TabLayout.Tab).getCustomView()
                1868479082 -> return (target as View).getContext()
                1868479083 -> return (target as MutableList<Any?>).remove(args[0] as Any?)
                1868479084 -> return (target as DecimalFormat).format(args[0] as Long)
                1868479085 -> return TextUtils.isDigitsOnly(args[0] as CharSequence?)
                1868479086 -> return java.lang.Long.parseLong(args[0] as String?)
                1868479087 -> return Math.random()
                1868479088 -> return Pattern.compile(args[0] as String?)
                // `Arrays.asList` returns a fixed-size list backed by the array, so `add` through
                // code 1868481021 on it throws UnsupportedOperationException.
                1868481000 -> return java.util.Arrays.asList(*(args[0] as Array<Any?>))
                1868481001 -> return (target as Class<*>).getName()
                1868481002 -> return (target as File).canRead()
                1868481003 -> return (target as File).getPath()
                1868481004 -> return (target as Function0<*>).invoke()
                1868481005 -> {
                    // StringsKt.contains$default(receiver, other, ignoreCase, mask, null)
                    val ignoreCase = if ((args[3] as Int) and 2 != 0) false else args[2] as Boolean
                    // A null receiver yields false here instead of throwing.
                    return (args[0] as CharSequence?)?.contains(args[1] as CharSequence, ignoreCase) ?: false
                }
                1868481006 -> return (target as Iterator<*>).hasNext()
                1868481007 -> return (target as Iterator<*>).next()
                1868481008 -> return (target as List<*>).get(args[0] as Int)
                1868481009 -> return (target as Iterable<*>).iterator()
                1868481010 -> return (target as Collection<*>).size
                1868481011 -> return (target as Matcher).replaceAll(args[0] as String?)
                1868481012 -> return Integer.parseInt(args[0] as String?)
                1868481013 -> return (target as View).requestFocus()
                1868481014 -> return (target as StringBuilder).append(args[0] as String?)
                1868481015 -> return (target as StringBuilder).toString()
                // `equals` is true only for another String with the same characters. A
                // StringBuilder holding the same text gives false.
                1868481016 -> return (target as String).equals(args[0])
                1868481017 -> return (target as String).isEmpty()
                1868481018 -> return (target as java.lang.String).split(args[0] as String)
                // With `valueOf(Object)`, a null argument becomes the four-character text "null",
                // not a null reference.
                1868481019 -> return java.lang.String.valueOf(args[0])
                // `TextUtils.isEmpty` is true for both null and zero-length text. STRING_IS_EMPTY
                // (1868481017) instead casts its target and throws on null.
                1868481020 -> return TextUtils.isEmpty(args[0] as CharSequence?)
                // `add` returns false when a Set already holds an equal element. For a List it
                // returns true after appending.
                1868481021 -> return (target as MutableCollection<Any?>).add(args[0])
                1868481022 -> {
                    (target as MutableCollection<Any?>).clear()
                    return null
                }
                1868481023 -> return (target as ContextWrapper).getBaseContext()
                1868481024 -> return (target as Intent).getByteArrayExtra(args[0] as String?)
                // `getText` returns the live CharSequence, which may be a Spanned or Editable.
                // Pass it through 1868478953 or STRING_VALUE_OF when a String is needed.
                1868481025 -> return (target as TextView).getText()
                1868481026 -> return (target as Intent).addFlags(args[0] as Int)
                1868481027 -> return (target as Collection<*>).isEmpty()
                1868481028 -> return (target as Intent).putExtra(args[0] as String?, args[1] as Boolean)
                1868481029 -> {
                    (target as TextView).setText(args[0] as CharSequence?)
                    return null
                }
            }
            // A code that no branch matches falls through to here and returns null.
            return null
        }

        /**
         * This alias, like `dispatch`, `invokeSearch` and `dispatchCall` below, forwards unchanged
         * to `invoke`, so all of them share its codes and exceptions.
         */
        @JvmStatic
        @Throws(Throwable::class)
        fun invokeDispatch(target: Any?, code: Int, args: Array<Any?>): Any? = invoke(target, code, args)

        @JvmStatic
        @Throws(Throwable::class)
        fun dispatch(target: Any?, code: Int, args: Array<Any?>): Any? = invoke(target, code, args)

        @JvmStatic
        @Throws(Throwable::class)
        fun invokeSearch(target: Any?, code: Int, args: Array<Any?>): Any? = invoke(target, code, args)

        @JvmStatic
        @Throws(Throwable::class)
        fun dispatchCall(target: Any?, code: Int, args: Array<Any?>): Any? = invoke(target, code, args)

        /**
         * Unlike the aliases, this method never reaches `invoke` and returns null for every input
         * without reading its parameters.
         */
        @JvmStatic
        @Throws(Throwable::class)
        fun fallbackDispatch(target: Any?, code: Int, args: Array<Any?>): Any? {
            return null
        }
    }
}
