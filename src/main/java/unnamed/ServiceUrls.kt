/*
 * Holds the server endpoints and numeric constants the app reads. Each URL is built once, when the
 * object is first initialized, by appending a path to the url of the fixed PRODUCTION flavor. Most
 * URLs are mutable vars, so one endpoint can be repointed at runtime without touching the others.
 * flavor, isProduction, FAQ_LIST_URL and emptyUrl stay fixed. The CODE_ values are compile-time
 * constants that are inlined into callers. The textN values come from StringDecoder.decode during
 * that same initialization, in declaration order, so the first access to any non-const member pays
 * for every one of those calls.
 */
package unnamed

import com.bralazo.mobilepop.common.util.AppFlavor

/**
 * As a Kotlin object, its single instance is built on first use of a non-const member. The JVM
 * runs every property initializer top to bottom under class-initialization locking, so concurrent
 * first callers all see one fully initialized set of values.
 */
object ServiceUrls {

    @JvmField
    val flavor = AppFlavor.PRODUCTION
    /**
     * Evaluated once at init. flavor is assigned AppFlavor.PRODUCTION just above and is a val, so
     * this compares that constant with itself. Anything keyed on isProduction only changes if the
     * flavor line changes.
     */
    val isProduction = flavor == AppFlavor.PRODUCTION

    // AES key (16 bytes) of the values UserSettings keeps on the device
    const val ENCRYPTION_KEY = "mPoPUserSettings"

    /**
     * Each URL string is built from flavor.url exactly once, at init. Reassigning one of these
     * vars later changes only that field, and every other URL keeps the host it was built with.
     */
    var updateUserInfoUrl = "${flavor.url}/v2/api/ezuser/updateUserInfoForm.do"
    var updateUserInfoAgreeUrl = "${flavor.url}/v2/api/ezuser/updateUserInfoAgreeForm.do"

    /**
     * loginHandlerUrl sits under /v2/api/user/, unlike the login and agreement endpoints around
     * it, which use /v2/api/ezuser/.
     */
    var loginHandlerUrl = "${flavor.url}/v2/api/user/loginHandler.do"
    var loginStartUrl = "${flavor.url}/v2/api/ezuser/ezLoginStart.do"

    var loginAgreeTermsUrl = "${flavor.url}/v2/api/ezuser/ezLoginAgreeTerms.do"

    /**
     * This URL already carries a query string with serviceId and termsType. Any extra parameter a
     * caller appends must therefore start with & rather than ?.
     */
    var termsInfoUrl = "${flavor.url}/v2/terms/pub/termsinfo.do?serviceId=mobilepop&termsType=kpcPersonalAgreeTerms"
    var eventListUrl = "${flavor.url}/v2/event/eventList.do"
    var noticeListUrl = "${flavor.url}/v2/notice/pub/noticeList.do"
    @JvmField
    val FAQ_LIST_URL = "${flavor.url}/v2/faq/pub/faqList.do"
    var agreeInfoUrl = "${flavor.url}/v2/api/ezuser/pub/showAgreeInfo.do"
    /**
     * serverUrl, hostUrl, rootUrl, emptyUrl and baseUrl all start equal to flavor.url but are
     * separate fields. Reassigning one never updates the others, so code that reads one of them
     * will not see a change made to another.
     */
    var serverUrl = "${flavor.url}"

    /**
     * These five entries are static HTML pages under /v2/delivery/html/, whereas most other
     * entries here point at .do endpoints.
     */
    var deliveryProcedureUrl = "${flavor.url}/v2/delivery/html/mobile_pop_delivery_01procedure.html"
    var deliveryItemUrl = "${flavor.url}/v2/delivery/html/mobile_pop_delivery_02item.html"
    var cvsNetTosUrl = "${flavor.url}/v2/delivery/html/mobile_pop_tos_01cvsnet.html"
    var thirdPartiesTosUrl = "${flavor.url}/v2/delivery/html/mobile_pop_tos_03thirdparties.html"
    var deliveryFeeUrl = "${flavor.url}/v2/delivery/html/mobile_pop_delivery_03deliveryfee.html"

    var gsPointBenefitUrl = "${flavor.url}/v2/gspoint/gsPointBenefit.do"
    var gsPointHistoryUrl = "${flavor.url}/v2/gspoint/gsPointHistory.do"

    var recommendPushAgreeUrl = "${flavor.url}/v2/api/push/recommendPushAgreeForm.do"

    var changePushAgreeUrl = "${flavor.url}/v2/api/push/changePushAgreeForm.do"

    /**
     * qPayStartUrl and easyPayStartUrl both live under /v2/pg/ with a folder per method. The
     * finance and kpcPayDeposit pages further down add a webview segment after /pg/.
     */
    var qPayStartUrl = "${flavor.url}/v2/pg/qpay/startQPay.do"

    /**
     * The three help pages share the public webasset path and differ only in the segment after
     * payhelp.
     */
    var offlinePayHelpUrl = "${flavor.url}/v2/webasset/pub/payhelp.offline.do"
    var onlinePayHelpUrl = "${flavor.url}/v2/webasset/pub/payhelp.online.do"
    var methodPayHelpUrl = "${flavor.url}/v2/webasset/pub/payhelp.method.do"
    var changePopCardNoUrl = "${flavor.url}/v2/card/changePopCardNo.do"

    var recommendationListUrl = "${flavor.url}/v2/shopping/getRecommendationList.do"

    var easyPayStartUrl = "${flavor.url}/v2/pg/easypay/easyPayStart.do"

    var reloadFinanceMainUrl = "${flavor.url}/v2/pg/webview/finance/reloadFinanceMainView.do"

    var kpcPayDepositLandingUrl = "${flavor.url}/v2/pg/webview/kpcPayDeposit/kpcPayDepositLanding.do"

    /**
     * Unlike the other paths here, this one is not under /v2. It hangs directly off flavor.url.
     */
    var cashReceiptsUrl = "${flavor.url}/cashReceipts/index.html"

    // 전자금융 지급보증 안내 (외부 브라우저로 연다)
    fun getWarrantyUri(): android.net.Uri = android.net.Uri.parse("${flavor.url}/v2/webasset/pub/warranty.do")

    var moneyCardMainUrl = "${flavor.url}/v2/moneycard/webview/main.do"

    var hostUrl = "${flavor.url}"

    /**
     * The two cancel endpoints share /v2/api/pg/ and differ only in the segment after it.
     */
    var smartroCancelPayUrl = "${flavor.url}/v2/api/pg/smartro/cancelpay.do"

    var mobiliansCancelPayUrl = "${flavor.url}/v2/api/pg/mobilians/cancelpay.do"

    /**
     * realNameVerifyUrl uses its own realnameverify folder but the same landingForm.do page name
     * as commonVerifyUrl below.
     */
    var realNameVerifyUrl = "${flavor.url}/v2/webview/realnameverify/landingForm.do"

    var rootUrl = "${flavor.url}"
    /**
     * commonVerifyUrl and idCardVerifyUrl share the /v2/webview/commonverify/ folder, while
     * mobileCertUrl sits under the pg finance webview path.
     */
    var commonVerifyUrl = "${flavor.url}/v2/webview/commonverify/landingForm.do"
    var mobileCertUrl = "${flavor.url}/v2/pg/webview/finance/mobileCertLandingForm.do"
    var idCardVerifyUrl = "${flavor.url}/v2/webview/commonverify/idCardVerify.do"

    /**
     * emptyUrl is a val, so unlike baseUrl just below it can never be reassigned. It holds
     * flavor.url itself.
     */
    val emptyUrl = "${flavor.url}"
    var baseUrl = "${flavor.url}"

    /**
     * A const val is inlined into every caller at compile time, and reading one does not trigger
     * object initialization. Changing a value here therefore only takes effect in callers after
     * they are recompiled.
     */
    const val CODE_1 = 10
    const val CODE_2 = 20
    const val CODE_3 = 30
    const val CODE_4 = 1000
    const val CODE_5 = 1001
    const val CODE_6 = 1002
    const val CODE_7 = 1004
    const val CODE_8 = 1005
    const val CODE_9 = 20004
    const val CODE_10 = 20005
    const val CODE_11 = 20006
    const val CODE_12 = 20007
    const val CODE_13 = 20008
    const val CODE_14 = 20009
    const val CODE_15 = 20011
    const val CODE_16 = 20013
    const val CODE_17 = 20015
    const val CODE_18 = 20018
    const val CODE_19 = 20019
    /**
     * CODE_20 and CODE_21 carry the same value, 20021, so a comparison against either one matches
     * both.
     */
    const val CODE_20 = 20021
    const val CODE_21 = 20021
    const val CODE_22 = 20023
    const val CODE_23 = 20024
    const val CODE_24 = 20025
    const val CODE_25 = 20026
    const val CODE_26 = 20027
    const val CODE_27 = 20028
    const val CODE_28 = 20029
    const val CODE_29 = 20030
    const val CODE_30 = 20031
    const val CODE_31 = 20032
    const val CODE_32 = 2033
    /**
     * CODE_33 to CODE_36 step by 10 from 10, repeating the values of CODE_1 to CODE_3, and CODE_37
     * and CODE_46 repeat 10 and 20 again. A value read at runtime cannot be mapped back to a
     * single name.
     */
    const val CODE_33 = 10
    const val CODE_34 = 20
    const val CODE_35 = 30
    const val CODE_36 = 40
    const val CODE_37 = 10
    /**
     * CODE_38, CODE_50 and CODE_51 are Long, not Int. Kotlin does no implicit widening, so
     * comparing them with an Int, or passing them where an Int is expected, needs an explicit
     * conversion.
     */
    const val CODE_38 = 300L
    const val CODE_39 = 10000
    const val CODE_40 = 26000
    /**
     * CODE_41 to CODE_45 run from 1 to 5. CODE_47 repeats 4 and CODE_49 repeats 5, so those pairs
     * are equal at runtime.
     */
    const val CODE_41 = 1
    const val CODE_42 = 2
    const val CODE_43 = 3
    const val CODE_44 = 4
    const val CODE_45 = 5
    const val CODE_46 = 20
    const val CODE_47 = 4
    const val CODE_48 = 7
    const val CODE_49 = 5
    const val CODE_50 = 1000L
    const val CODE_51 = 1800000L

    const val CODE_52 = 1
    const val CODE_53 = 2

    const val CODE_54 = 3
    /**
     * CODE_52 and CODE_53 start counting at 1, while CODE_55 to CODE_57 and CODE_58 to CODE_59
     * start at 0. Callers must not assume these groups share a base.
     */
    const val CODE_55 = 0
    const val CODE_56 = 1
    const val CODE_57 = 2

    const val CODE_58 = 0
    const val CODE_59 = 1

    // Strings decoded when the object is initialized.
    val text1 = StringDecoder.decode(247002637, byteArrayOf(), 204288479, -1581101658, 692588792, false)
    /**
     * Each textN is decoded exactly once, after every field above it has been set. Later reads
     * return the stored String and never call decode again. The calls pass four to six arguments,
     * with the empty byte array in different positions, so each one resolves to a decode overload
     * by its parameter types.
     */
    val text2 =
        StringDecoder.decode(808702239, byteArrayOf(), 1051409332, 175757305, -1873991691, false)
    val text3 =
        StringDecoder.decode(byteArrayOf(), 512032301, -560697404, -1626432328, 319972437, false)
    val text4 =
        StringDecoder.decode(-914905470, -1170010601, -226641651, byteArrayOf(), -1694091008, false)
    val text5 =
        StringDecoder.decode(byteArrayOf(), -644368576, 996586748, -19614291, 1402632973, false)
    val text6 = StringDecoder.decode(-1651515179, byteArrayOf(), 1141843122, 1539882643, false)
    val text7 = StringDecoder.decode(1968237979, byteArrayOf(), -1296462961, -1973879128, false)

    val text8 =
        StringDecoder.decode(1637245046, -1029260516, 1877012820, byteArrayOf(), -470103876, false)
    val text9 = StringDecoder.decode(1802977557, byteArrayOf(), -1250152040, false)
    val text10 =
        StringDecoder.decode(2072046982, -287871528, 991087589, -234600436, byteArrayOf(), false)
    val text11 =
        StringDecoder.decode(1685156460, byteArrayOf(), 1477942737, 137544756, false)
    /**
     * text12 passes exactly the same arguments as text69 further down.
     */
    val text12 =
        StringDecoder.decode(-489366843, byteArrayOf(), -325026552, false)

    val text13 = StringDecoder.decode(byteArrayOf(), 837048744, -1125849019, -1738188416, 118915793, false)
    val text14 = StringDecoder.decode(byteArrayOf(), 1953730694, 475188976, -1893719257, false)
    val text15 = StringDecoder.decode(1086792790, 623892866, -2082859191, byteArrayOf(), false)
    val text16 = StringDecoder.decode(656728834, -107109945, -1618096090, byteArrayOf(), 814398449, false)

    val text17 = StringDecoder.decode(byteArrayOf(), 1857262570, -1170472119, -123112691, false)
    val text18 = StringDecoder.decode(1005139496, -439799238, byteArrayOf(), false)
    val text19 = StringDecoder.decode(2114735622, 472019583, byteArrayOf(), -1805597661, false)
    val text20 = StringDecoder.decode(686289694, byteArrayOf(), -439728219, false)
    /**
     * text182 is the only decoded value declared as a var, so it alone can be replaced after init.
     * Its number is out of sequence, but it is still decoded in declaration order, between text20
     * and text21.
     */
    var text182 = StringDecoder.decode(-650775269, 1411528441, byteArrayOf(), -2111549807, false)

    val text21 =
        StringDecoder.decode(byteArrayOf(), -886320829, -1436242781, -499968709, false)
    val text22 = StringDecoder.decode(byteArrayOf(), -484383363, -1968731297, -1674381502, false)
    val text23 =
        StringDecoder.decode(844397256, 774585460, 1113973965, byteArrayOf(), -1421732125, false)
    val text24 = StringDecoder.decode(byteArrayOf(), 84512417, -1444510216, false)
    val text25 =
        StringDecoder.decode(byteArrayOf(), 224034171, 2063697859, 1172960536, -1442303454, false)
    val text26 = StringDecoder.decode(948620957, -960897229, -2096954681, byteArrayOf(), false)
    val text27 = StringDecoder.decode(-217092901, byteArrayOf(), -95701070, false)

    val text28 =
        StringDecoder.decode(742202204, -462344877, byteArrayOf(), 1634399061, -400869759, false)
    val text29 =
        StringDecoder.decode(byteArrayOf(), 143661710, 1364688486, -1153838778, false)
    val text30 =
        StringDecoder.decode(920379783, byteArrayOf(), 2048451121, 92127013, 310502805, false)
    val text31 = StringDecoder.decode(148491698, 860185052, byteArrayOf(), 2107580994, -1612199105, false)
    val text32 = StringDecoder.decode(byteArrayOf(), -51460386, -814583728, false)
    val text33 =
        StringDecoder.decode(byteArrayOf(), 1780973386, 43910267, -1432046755, 1348065350, false)
    val text34 =
        StringDecoder.decode(2133443901, -436544762, -718612045, 77051027, byteArrayOf(), false)

    /**
     * If any decode call throws, the whole object fails to initialize. The first access then ends
     * in ExceptionInInitializerError and every later access to a non-const member in
     * NoClassDefFoundError, which makes the URLs above unreachable too.
     */
    val text35 = StringDecoder.decode(-1685972544, 1753315501, -82636353, byteArrayOf(), false)
    val text36 =
        StringDecoder.decode(byteArrayOf(), -1958202136, 1018351054, 22649129, -1490468415, false)
    val text37 = StringDecoder.decode(4531013, -211374492, -46577118, -1692047941, byteArrayOf(), false)
    val text38 = StringDecoder.decode(1380971865, -2069150151, -1405983005, -1651840475, byteArrayOf(), false)
    val text39 = StringDecoder.decode(-1138548932, -1365365671, -724177356, -925069145, byteArrayOf(), false)
    val text40 =
        StringDecoder.decode(-1606781195, byteArrayOf(), 1651449642, false)

    val text41 =
        StringDecoder.decode(-1450579676, -1953272528, -1709989034, byteArrayOf(), false)

    val text42 =
        StringDecoder.decode(-161635543, -1413231625, byteArrayOf(), 955975794, false)

    val text43 =
        StringDecoder.decode(1311023583, 2082132161, 1111090731, byteArrayOf(), -962749013, false)

    val text44 =
        StringDecoder.decode(-613535517, byteArrayOf(), -2041731872, -1837437308, -1588939820, false)

    val text45 = StringDecoder.decode(-942183254, byteArrayOf(), -1269010198, false)
    val text46 =
        StringDecoder.decode(-1381812087, 2070446236, 235313557, byteArrayOf(), false)
    val text47 = StringDecoder.decode(1645960573, byteArrayOf(), -1516074421, -1978942631, 1381946315, false)
    val text48 =
        StringDecoder.decode(byteArrayOf(), -300770928, -1518008934, 21381636, false)
    val text49 = StringDecoder.decode(byteArrayOf(), 911596684, -474450433, -1703861586, -432236184, false)

    /**
     * Every decode call in this object passes false as its last argument; none passes true.
     */
    val text50 =
        StringDecoder.decode(byteArrayOf(), -1165997525, -1215096073, false)
    val text51 =
        StringDecoder.decode(424513411, -1284799588, 1500201322, byteArrayOf(), -1405080233, false)
    val text52 = StringDecoder.decode(-1938637481, -772439791, byteArrayOf(), false)
    val text53 = StringDecoder.decode(1203745125, -1273036414, -421093591, byteArrayOf(), false)
    val text54 = StringDecoder.decode(151975958, 522515043, byteArrayOf(), false)
    val text55 = StringDecoder.decode(1120370338, byteArrayOf(), -906319558, false)
    val text56 =
        StringDecoder.decode(1901008307, -1287486988, byteArrayOf(), 1179453836, false)
    val text57 = StringDecoder.decode(-1447778146, -1525520406, 1390756177, byteArrayOf(), 1285602980, false)
    val text58 =
        StringDecoder.decode(1435726507, -378288762, byteArrayOf(), false)
    val text59 =
        StringDecoder.decode(-1281240817, byteArrayOf(), -2039676480, false)
    val text60 =
        StringDecoder.decode(byteArrayOf(), -195426460, -1919204341, false)
    val text61 = StringDecoder.decode(501435609, -1717613524, -860439173, byteArrayOf(), false)
    val text62 =
        StringDecoder.decode(-66643472, byteArrayOf(), 1959200551, 67447305, -516073124, false)
    val text63 = StringDecoder.decode(byteArrayOf(), -496086887, -819122817, false)
    val text64 = StringDecoder.decode(-48539349, -1331454602, byteArrayOf(), -1132368043, false)
    val text65 = StringDecoder.decode(byteArrayOf(), -1542243223, -183225340, 341220490, -1415004839, false)
    val text66 =
        StringDecoder.decode(1820968637, -589876553, byteArrayOf(), false)


    val text67 = StringDecoder.decode(-323376809, 166484345, byteArrayOf(), -421500832, false)
    val text68 =
        StringDecoder.decode(1170290984, byteArrayOf(), 1201329356, -1655388531, 422968529, false)
    /**
     * Passes the same arguments as text12, so it repeats that decode call and stores its own
     * separate result.
     */
    val text69 =
        StringDecoder.decode(-489366843, byteArrayOf(), -325026552, false)
    val text70 =
        StringDecoder.decode(1043262380, byteArrayOf(), -1576646760, 198332187, 2146419669, false)
    val text71 =
        StringDecoder.decode(byteArrayOf(), -215806135, -1864529984, 1908892482, false)
    val text72 =
        StringDecoder.decode(-1356001249, byteArrayOf(), -1635094600, false)


    val text73 =
        StringDecoder.decode(1205261430, 1966486000, byteArrayOf(), 455426831, -1372702041, false)
    val text74 = StringDecoder.decode(byteArrayOf(), -2002793036, 508289584, 1615987335, 1343484197, false)
    val text75 = StringDecoder.decode(866210661, 1989317876, 902010568, byteArrayOf(), false)
    val text76 =
        StringDecoder.decode(byteArrayOf(), 75061405, -202721104, false)
    val text77 = StringDecoder.decode(787817212, 578887024, -1393599841, byteArrayOf(), -1322946250, false)
    val text78 =
        StringDecoder.decode(-633978528, byteArrayOf(), 1181222078, -1227949415, 1717174479, false)

    val text79 = StringDecoder.decode(-1887219629, byteArrayOf(), 1577087480, false)
    val text80 =
        StringDecoder.decode(1463847836, -1029453978, 624646218, byteArrayOf(), 1422156908, false)

    val text81 =
        StringDecoder.decode(byteArrayOf(), -2037061265, 2012625945, -1463301756, false)
    val text82 =
        StringDecoder.decode(byteArrayOf(), 717178704, 2128205924, -161947842, 1389439824, false)
    val text83 =
        StringDecoder.decode(-310985274, 1094771603, 1243779035, byteArrayOf(), false)
    val text84 =
        StringDecoder.decode(byteArrayOf(), -481695273, 549644864, false)
    val text85 =
        StringDecoder.decode(-1439114277, 308867281, byteArrayOf(), 2139287443, -2016971654, false)

    val text86 =
        StringDecoder.decode(byteArrayOf(), -1735090826, -498416507, false)

    val text87 =
        StringDecoder.decode(byteArrayOf(), -1716892691, -906286287, false)
    val text88 = StringDecoder.decode(-2069493562, 249741054, 1977712251, byteArrayOf(), 22585778, false)

    /**
     * These are vals inside an object, so each keeps its String for as long as the class stays
     * loaded, whether or not a caller ever reads it.
     */
    val text89 = StringDecoder.decode(1251992041, 1862074240, -2094993054, byteArrayOf(), -202935499, false)
    val text90 = StringDecoder.decode(-1044514047, byteArrayOf(), 515844226, -1586557277, false)
    val text91 = StringDecoder.decode(-1939559045, byteArrayOf(), -1987198906, 148194819, -1441115509, false)

    val text92 = StringDecoder.decode(byteArrayOf(), 778518849, -1523831408, false)
    val text93 = StringDecoder.decode(1239556742, -1529655233, -316034128, byteArrayOf(), false)
    val text94 = StringDecoder.decode(1331122294, byteArrayOf(), 322384978, -1397313669, -1597913546, false)
    val text95 =
        StringDecoder.decode(byteArrayOf(), 222308906, -394144898, -704307597, false)

    val text96 =
        StringDecoder.decode(743381162, byteArrayOf(), 1485342907, 166949180, false)
    val text97 = StringDecoder.decode(-65897801, -719063564, byteArrayOf(), false)

    val text98 = StringDecoder.decode(byteArrayOf(), 2024586117, -1963683246, 1179170600, false)
    val text99 = StringDecoder.decode(1362127089, -103728920, byteArrayOf(), 311167325, -1423343059, false)

    val text100 = StringDecoder.decode(1506271464, 191458976, 1272107724, byteArrayOf(), 295592540, false)
    val text101 = StringDecoder.decode(40898122, -2053835239, -1266604000, -1222885858, byteArrayOf(), false)

    val text102 =
        StringDecoder.decode(-908958888, 1828545502, -2045713172, byteArrayOf(), false)
    val text103 =
        StringDecoder.decode(-1855413139, 981269523, -443708358, byteArrayOf(), false)
    val text104 =
        StringDecoder.decode(2053740690, byteArrayOf(), 312080175, -1122865430, 920220987, false)
    val text105 = StringDecoder.decode(-111255432, 1059935381, -1347132762, byteArrayOf(), false)
    val text106 = StringDecoder.decode(-1499261139, -1373496349, 1380854834, 356434729, byteArrayOf(), false)

    val text107 = StringDecoder.decode(byteArrayOf(), -924772836, 390140604, -1911436590, -1192120228, false)
    val text108 =
        StringDecoder.decode(byteArrayOf(), 1007605648, 2097150877, -234283779, false)
    val text109 =
        StringDecoder.decode(-1633947927, -200148103, byteArrayOf(), -1878019743, false)
    val text110 = StringDecoder.decode(-1832069448, byteArrayOf(), -843611244, false)

    val text111 =
        StringDecoder.decode(byteArrayOf(), -1545776308, 2061211044, false)
    val text112 =
        StringDecoder.decode(byteArrayOf(), -1696552058, 681552739, false)
    val text113 =
        StringDecoder.decode(269292792, byteArrayOf(), 1998132321, false)
    val text114 =
        StringDecoder.decode(908251877, 877407086, byteArrayOf(), -2054290630, false)
    val text115 = StringDecoder.decode(byteArrayOf(), -975059768, -401194459, 1291881395, -1734360634, false)

    val text116 = StringDecoder.decode(-754127339, 546877582, byteArrayOf(), -1195992606, 1221437130, false)
    val text117 =
        StringDecoder.decode(-558560364, byteArrayOf(), 939998037, false)

    val text118 =
        StringDecoder.decode(2072877761, -2093838408, 1531492860, byteArrayOf(), false)
    val text119 =
        StringDecoder.decode(775053968, byteArrayOf(), -1720989316, false)
    val text120 =
        StringDecoder.decode(byteArrayOf(), 517884615, -408012830, 339820948, -751050357, false)
    val text121 =
        StringDecoder.decode(-1601981621, byteArrayOf(), -210573880, 1616782869, 1873890733, false)

    /**
     * Blank lines between these groups have no effect on evaluation; only declaration position
     * sets the order of the decode calls.
     */
    val text122 =
        StringDecoder.decode(1873583134, byteArrayOf(), 311295617, 947760488, false)
    val text123 =
        StringDecoder.decode(-1742314441, 616257741, byteArrayOf(), -265727180, false)

    val text124 = StringDecoder.decode(1876601593, -1235538520, -1330030784, -750665171, byteArrayOf(), false)
    val text125 = StringDecoder.decode(1251503760, -1522954517, -1730969254, -42254357, byteArrayOf(), false)
    val text126 =
        StringDecoder.decode(1281902475, byteArrayOf(), -587572216, false)
    val text127 =
        StringDecoder.decode(845421459, -702781079, byteArrayOf(), false)

    val text128 =
        StringDecoder.decode(-1442507938, 23434952, 515655440, byteArrayOf(), false)
    val text129 = StringDecoder.decode(-1206663370, 1718683938, -1262773049, byteArrayOf(), false)

    val text130 =
        StringDecoder.decode(byteArrayOf(), -2088340255, -104120587, false)
    val text131 = StringDecoder.decode(995094720, byteArrayOf(), 1003237636, false)
    val text132 = StringDecoder.decode(1531928864, byteArrayOf(), 146831093, 44796837, -905481544, false)

    val text133 = StringDecoder.decode(661688969, 690404370, byteArrayOf(), 577551209, false)
    val text134 =
        StringDecoder.decode(-576904341, byteArrayOf(), 1847338753, -1090889090, false)

    val text135 = StringDecoder.decode(-396689754, byteArrayOf(), -2098814216, 600419993, false)

    val text136 =
        StringDecoder.decode(1965807898, -1869406481, byteArrayOf(), -1433262971, 1030190407, false)
    val text137 =
        StringDecoder.decode(-646475981, 49343554, 1433275897, -1681410748, byteArrayOf(), false)
    val text138 = StringDecoder.decode(-1093768351, -234247193, -1596211794, byteArrayOf(), false)

    val text139 =
        StringDecoder.decode(-50855790, byteArrayOf(), 48149816, false)

    /**
     * Each call here blocks the thread that first touched the object until it returns, so the cost
     * of all decode calls adds to that first access.
     */
    val text140 =
        StringDecoder.decode(281928348, byteArrayOf(), 911862907, -783213312, 2029516584, false)
    val text141 = StringDecoder.decode(-324111414, byteArrayOf(), 2082725314, 1316563227, false)

    val text142 =
        StringDecoder.decode(1765052045, -969467851, byteArrayOf(), 219434256, false)
    val text143 =
        StringDecoder.decode(byteArrayOf(), 1615968448, -1002251701, false)
    val text144 = StringDecoder.decode(-1190001075, byteArrayOf(), -2128103385, -959917458, -785814387, false)
    val text145 = StringDecoder.decode(526412638, 5731084, 1330415635, -657267161, byteArrayOf(), false)

    val text146 =
        StringDecoder.decode(byteArrayOf(), -253932971, 1846608702, 1643809176, 656858913, false)

    val text147 =
        StringDecoder.decode(-497944917, -1913330717, byteArrayOf(), -1497435561, -1124909862, false)
    val text148 =
        StringDecoder.decode(-218436133, byteArrayOf(), -1646330470, false)
    val text149 = StringDecoder.decode(-1720357229, byteArrayOf(), -653401607, 911522224, false)
    val text150 =
        StringDecoder.decode(1839513070, byteArrayOf(), -740522809, -1652722447, false)
    val text151 = StringDecoder.decode(1803277688, -32895104, byteArrayOf(), 2138526488, false)
    val text152 =
        StringDecoder.decode(77348332, -903438088, 8795741, byteArrayOf(), false)
    val text153 =
        StringDecoder.decode(436952126, byteArrayOf(), 2017679545, 448112066, false)
    val text154 =
        StringDecoder.decode(639185430, 1091207278, -1937619795, 673922825, byteArrayOf(), false)
    val text155 = StringDecoder.decode(-1025087611, -286609482, -829271280, byteArrayOf(), -1355409457, false)

    /**
     * As with the groups above, any argument edit here changes only this one field. No other
     * property reads a textN value during initialization.
     */
    val text156 = StringDecoder.decode(byteArrayOf(), -286207294, 914844076, -372702213, 2076652521, false)
    val text157 =
        StringDecoder.decode(byteArrayOf(), 33061624, -1231864854, false)
    val text158 =
        StringDecoder.decode(byteArrayOf(), 47034898, -1180238200, false)

    val text159 = StringDecoder.decode(1225204881, 2042022591, byteArrayOf(), 1159234221, false)

    val text160 =
        StringDecoder.decode(-815854640, byteArrayOf(), -1106833113, -983370762, false)
    val text161 = StringDecoder.decode(-735133877, 1282839687, -1846060808, byteArrayOf(), -114610465, false)
    val text162 =
        StringDecoder.decode(-142833122, -1619655086, 519124602, 530377096, byteArrayOf(), false)
    val text163 =
        StringDecoder.decode(-540832021, byteArrayOf(), -1931181274, 1623495981, false)

    val text164 =
        StringDecoder.decode(1346761853, byteArrayOf(), -662819461, 1970125022, 1103891156, false)
    val text165 = StringDecoder.decode(byteArrayOf(), 800662955, -1775064281, 622646029, -2014852002, false)
    val text166 = StringDecoder.decode(byteArrayOf(), 825938824, 888850565, -1267878828, -1334485499, false)
    val text167 =
        StringDecoder.decode(byteArrayOf(), -1895836763, 1571899228, -215161528, false)
    val text168 = StringDecoder.decode(-450154267, 2055989693, -1135259071, byteArrayOf(), 914717917, false)
    val text169 =
        StringDecoder.decode(686372582, 448086222, -966161932, byteArrayOf(), false)
    val text170 =
        StringDecoder.decode(-770874447, 1525604705, byteArrayOf(), -1256765762, -1403802953, false)
    val text171 =
        StringDecoder.decode(-98802886, 780372446, byteArrayOf(), -1069249115, false)
    val text172 =
        StringDecoder.decode(982273496, -788230046, byteArrayOf(), false)
    val text173 =
        StringDecoder.decode(1061235810, 895843756, byteArrayOf(), -1826730388, false)
    val text174 = StringDecoder.decode(byteArrayOf(), 1831522827, -62801905, false)

    /**
     * Adding a new decoded value below this point delays the moment the object counts as
     * initialized, because initialization finishes only after the last initializer returns.
     */
    val text175 = StringDecoder.decode(1805609406, 548601284, 189336182, byteArrayOf(), false)

    val text176 =
        StringDecoder.decode(761019714, -43634044, byteArrayOf(), false)

    val text177 = StringDecoder.decode(-1339275898, 628227153, 370221965, byteArrayOf(), 618217375, false)

    val text178 = StringDecoder.decode(-1202236687, 1423542444, byteArrayOf(), 711126054, 348448330, false)

    val text179 =
        StringDecoder.decode(-1285983554, -1991093919, -151788558, byteArrayOf(), false)

    val text180 = StringDecoder.decode(-75701130, byteArrayOf(), -1117193446, false)
    /**
     * text181 is the final initializer, so initialization completes only when this call returns. A
     * read of ServiceUrls made from inside decode on the initializing thread would still see the
     * fields below the current one unset.
     */
    val text181 = StringDecoder.decode(1845309487, 798602078, byteArrayOf(), -2118089556, -1592497338, false)
}
