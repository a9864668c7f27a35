/*
 * Offers static string helpers: number formatting with a decoded DecimalFormat pattern, random
 * letter strings, joining picked slots of an array, regrouping a parsed number's hex digits, two
 * pattern checks, a weighted check-digit test, chunk-and-join, and a URL host comparison. Nearly
 * every library call goes through a dispatcher (MethodDispatcher, ReflectiveCallDispatcher,
 * LibraryCallDispatcher or ApiCallDispatcher). Each call takes a target, an operation code read
 * from that dispatcher and an Object array, so argument arrays are filled first and results are
 * cast back. String constants, array sizes and slot indexes come from StringDecoder output, often
 * compared after Integer.parseInt. The object keeps no state, so its methods can be called in any
 * order.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object CodeUtils {
    @JvmStatic
    fun formatInt(n: Int): String {
        // The pattern is decoded and a new DecimalFormat is built on every call, so no formatter
        // instance is shared between calls or threads.
        val decimalFormat = DecimalFormat(
            StringDecoder.decode(
                -308115064,
                byteArrayOf(),
                414360502,
                false
            )
        )
        // Widened to Long before it goes into the argument array, so the dispatched call receives
        // a boxed Long rather than an Integer.
        val value = n.toLong()
        val formatCode = MethodDispatcher.formatCode
        // The array length and the slot written next both come from comparing parsed decoded
        // strings, so the value lands in whichever slot those comparisons select.
        val formatArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0
        )
        formatArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = value
        // The result under formatCode is cast straight to String; any other result type would
        // throw ClassCastException here.
        val format = MethodDispatcher.invokeSearch(decimalFormat, formatCode, formatArgs) as String
        val valueName = StringDecoder.unscramble(534812406, 2083016460, byteArrayOf(), -851977323, 327153775, false)
        val checkCode = ReflectiveCallDispatcher.checkValueCode
        val checkArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decipher(-573701463, byteArrayOf(), 172224058, 133838250, false)) <= 3) 2 else 3
        )
        checkArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = format
        checkArgs[if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0] = valueName
        // The formatted text and a decoded name go to checkValueCode with a null receiver; that
        // call's return value is discarded and format is returned as it was.
        ReflectiveCallDispatcher.dispatchCall(null, checkCode, checkArgs)
        return format
    }

    @JvmStatic
    fun formatLong(str: String?): String? {
        val x: CharSequence? = str
        // Emptiness test: when str is non-null and the lengthCode dispatch reports a nonzero
        // length, the flag takes one decoded comparison; a null str skips the length call entirely
        // and takes the other, so null never reaches the dispatcher.
        val isEmpty = if (x != null && (ReflectiveCallDispatcher.dispatchCall(
                x,
                ReflectiveCallDispatcher.lengthCode,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0
                )
            ) as Int) != 0
        ) {
            Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1
        } else {
            Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0
        }
        // When the flag is set the method returns a decoded string at once; that same decoded
        // value is reused as the replacement text below.
        if (isEmpty) {
            return StringDecoder.decode(-955648882, ByteArray(0), 1688891072, false)
        }
        val str2 = StringDecoder.unmask(-723881591, -196406043, -1659403814, 352203494, byteArrayOf(), false)
        val str3 = StringDecoder.decode(-955648882, ByteArray(0), 1688891072, false)
        val ignoreCase = Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1
        val defaultMask = if (Integer.parseInt(StringDecoder.unpack(1253690749, byteArrayOf(), 1097115816, 1648006902, -1006207323, false)) > 3) 4 else 3
        val replaceCode = LibraryCallDispatcher.replaceCode
        // Six slots: source string, target, replacement, an ignore-case flag, an Int mask and a
        // trailing null; the first five indexes are picked by decoded comparisons.
        val replaceArgs = arrayOfNulls<Any>(6)
        replaceArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = str
        replaceArgs[if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0] = str2
        replaceArgs[if (Integer.parseInt(StringDecoder.decipher(-573701463, byteArrayOf(), 172224058, 133838250, false)) > 1) 2 else 1] = str3
        replaceArgs[if (Integer.parseInt(StringDecoder.restore(byteArrayOf(-28), -1365585808, 162808264, -1195192239, 1014284090, false)) > 2) 3 else 2] = ignoreCase
        replaceArgs[if (Integer.parseInt(StringDecoder.unpack(1253690749, byteArrayOf(), 1097115816, 1648006902, -1006207323, false)) > 3) 4 else 3] = defaultMask
        replaceArgs[5] = null
        val replaced = LibraryCallDispatcher.dispatchLibraryCall(null, replaceCode, replaceArgs) as String
        // If the replaced text fails the isNumericCode test, the caller gets the untouched input
        // back, not the replaced text.
        if (!(MethodDispatcher.invokeSearch(null, MethodDispatcher.isNumericCode, arrayOf<Any?>(replaced)) as Boolean)) {
            return str
        }
        val checkArgs = arrayOfNulls<Any>(2)
        // Same decoded pattern and formatCode path as formatInt, but fed the Long parsed from the
        // replaced text, so both methods render numbers through one format.
        val decimalFormat = DecimalFormat(
            StringDecoder.decode(
                -308115064,
                byteArrayOf(),
                414360502,
                false
            )
        )
        val formatArgs = arrayOfNulls<Any>(1)
        // parse the cleaned value that was checked above
        val longValue = MethodDispatcher.invokeSearch(null, MethodDispatcher.parseLongCode, arrayOf<Any?>(replaced)) as Long
        val formatCode = MethodDispatcher.formatCode
        formatArgs[0] = longValue
        val format = MethodDispatcher.invokeSearch(decimalFormat, formatCode, formatArgs) as String
        checkArgs[0] = format
        checkArgs[1] = StringDecoder.unscramble(534812406, 2083016460, byteArrayOf(), -851977323, 327153775, false)
        // Unlike formatInt, the check arguments here go into fixed slots 0 and 1, and the check's
        // return value is again ignored.
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.checkValueCode, checkArgs)
        return format
    }

    @JvmStatic
    fun randomString(stringLength: Int): String {
        // A negative stringLength makes CharArray throw NegativeArraySizeException; zero gives an
        // empty string because the loop body never runs.
        val cArr = CharArray(stringLength)
        Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false))
        // The start index is 1 or 0 depending on a decoded comparison; starting at 1 would leave
        // cArr[0] as the NUL character.
        var index = if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0
        while (index < stringLength) {
            // The Double from randomCode is scaled by 57 and truncated, so for values in [0, 1)
            // offset spans 0 to 56 and charCode spans 65 to 121.
            val offset = ((MethodDispatcher.invokeSearch(
                null,
                MethodDispatcher.randomCode,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0
                )
            ) as Double) * 57).toInt()
            var charCode = offset + 65
            // skip the characters between 'Z' and 'a'
            if (if (91 <= charCode) {
                    // Codes 91 to 96 are tested with one decoded comparison, and every other code
                    // with a second one.
                    if (charCode < 97) {
                        Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0
                    } else {
                        Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1
                    }
                } else {
                    Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1
                }
            ) {
                // When the test passes, the code is rebuilt as offset plus 72, seven above the
                // base; for example, offset 26 gives 91, which becomes 98.
                charCode = offset + 72
            }
            // Int to Char conversion uses the code directly as a UTF-16 unit.
            cArr[index] = charCode.toChar()
            index++
        }
        return String(cArr)
    }

    @JvmStatic
    fun joinStrings(strArr: Array<String>): String {
        // A decoded name goes to checkParameterCode together with strArr before any element is
        // read.
        val paramName = StringDecoder.reveal(
            1367496634,
            23620621,
            -719619179,
            byteArrayOf(),
            false
        )
        val checkCode = ReflectiveCallDispatcher.checkParameterCode
        val checkArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decipher(-573701463, byteArrayOf(), 172224058, 133838250, false)) > 3) 3 else 2
        )
        checkArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = strArr
        checkArgs[if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0] = paramName
        ReflectiveCallDispatcher.dispatchCall(null, checkCode, checkArgs)
        // The builder starts from a decoded prefix; every later append goes through appendCode on
        // this same builder, so the order of the dispatch calls is the order of the output.
        val sb = StringBuilder(
            StringDecoder.unmask(536390070, 1971186549, -2027286553, 1628298531, byteArrayOf(), false)
        )
        // Index 3 or 2 is chosen by a decoded comparison; an array too short for that index throws
        // ArrayIndexOutOfBoundsException.
        val first = strArr[if (Integer.parseInt(StringDecoder.decipher(-573701463, byteArrayOf(), 172224058, 133838250, false)) > 3) 3 else 2]
        val appendCode = ReflectiveCallDispatcher.appendCode
        val firstArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0
        )
        firstArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = first
        ReflectiveCallDispatcher.dispatchCall(sb, appendCode, firstArgs)
        // A decoded separator is placed between the first and second picked elements.
        val separator = StringDecoder.decode(-2048985833, byteArrayOf(), -324662928, false)
        val separatorAppendCode = ReflectiveCallDispatcher.appendCode
        val separatorArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0
        )
        separatorArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = separator
        ReflectiveCallDispatcher.dispatchCall(sb, separatorAppendCode, separatorArgs)
        // The second index is 4 or 3, taken from a different decoded comparison than the first.
        val second = strArr[if (Integer.parseInt(StringDecoder.restore(byteArrayOf(-28), -1365585808, 162808264, -1195192239, 1014284090, false)) > 4) 4 else 3]
        val secondAppendCode = ReflectiveCallDispatcher.appendCode
        val secondArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0
        )
        secondArgs[0] = second
        ReflectiveCallDispatcher.dispatchCall(sb, secondAppendCode, secondArgs)
        // Only arrays with more than four elements reach strArr[4]; shorter ones stop after the
        // second picked element.
        if (strArr.size > 4) {
            ReflectiveCallDispatcher.dispatchCall(
                sb,
                ReflectiveCallDispatcher.appendCode,
                arrayOf<Any?>(StringDecoder.reveal(1563143354, -2146332090, 70597355, byteArrayOf(), false))
            )
            val appendArgs = arrayOfNulls<Any>(1)
            // Same six-slot layout as the replace call in formatLong: strArr[4], a decoded target,
            // the decoded replacement, ignoreCase false, mask 4 and null. The replaced text is
            // appended after a decoded joiner.
            val replaceArgs = arrayOfNulls<Any>(6)
            replaceArgs[0] = strArr[4]
            replaceArgs[1] = StringDecoder.reveal(2100139788, -29716947, 1745235990, byteArrayOf(), false)
            replaceArgs[2] = StringDecoder.decode(-955648882, ByteArray(0), 1688891072, false)
            val replaceCode = LibraryCallDispatcher.replaceCode
            replaceArgs[3] = false
            replaceArgs[4] = 4
            replaceArgs[5] = null
            appendArgs[0] = LibraryCallDispatcher.dispatchLibraryCall(null, replaceCode, replaceArgs) as String
            ReflectiveCallDispatcher.dispatchCall(sb, ReflectiveCallDispatcher.appendCode, appendArgs)
        }
        val checkResultArgs = arrayOfNulls<Any>(2)
        // The toStringCode result is both checked and returned, so the caller gets exactly the
        // string that checkValueCode saw.
        val dispatchCall = ReflectiveCallDispatcher.dispatchCall(
            sb, ReflectiveCallDispatcher.toStringCode, arrayOfNulls<Any>(0)
        ) as String
        checkResultArgs[0] = dispatchCall
        checkResultArgs[1] = StringDecoder.resolve(
            286308355, -1458556378, 1825428850, byteArrayOf(), 1523823484, false
        )
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.checkValueCode, checkResultArgs)
        return dispatchCall
    }

    @JvmStatic
    fun convertToHexCode(str: String): String {
        // The parameter check runs outside the try, so whatever it throws reaches the caller
        // rather than the Crashlytics branch.
        val paramName = StringDecoder.decrypt(byteArrayOf(), -1756630196, 1133598791, 1944079686, false)
        val checkCode = ReflectiveCallDispatcher.checkParameterCode
        val checkArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decipher(-573701463, byteArrayOf(), 172224058, 133838250, false)) > 1) 2 else 1
        )
        checkArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = str
        checkArgs[if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0] = paramName
        ReflectiveCallDispatcher.dispatchCall(null, checkCode, checkArgs)
        return try {
            // Only strings of exactly 11 characters are converted; any other length, including
            // empty, is returned unchanged.
            if (!TextUtils.isEmpty(str) && str.length == 11) {
                // Integer.parseInt accepts 11 characters only with a sign or leading zeros,
                // because 2147483647 has ten digits; otherwise NumberFormatException goes to the
                // catch. Negative values give eight hex digits in two's complement, e.g.
                // -1234567890 becomes B669FD2E.
                val upperCase = Integer.toHexString(Integer.parseInt(str)).uppercase(Locale.KOREA)
                // rearranges the two-character groups of the hex value
                val substring = upperCase.substring(6, 8)
                // Groups are 6..8, then a start of 5 or 4 up to 6, then 2 or 1 up to 5 or 4, then
                // 1 or 0 up to 3 or 2, with the bounds set by decoded comparisons. With starts 4,
                // 2 and 0, B669FD2E gives 2E, FD, 69 and B6.
                val substring2 = upperCase.substring(
                    if (Integer.parseInt(
                            StringDecoder.unpack(1253690749, byteArrayOf(), 1097115816, 1648006902, -1006207323, false)
                        ) > 5
                    ) 5 else 4, 6
                )
                // Small positive inputs such as 00000012345 give fewer than eight hex digits;
                // substring then throws StringIndexOutOfBoundsException, which the same catch
                // handles.
                val substring3 = upperCase.substring(
                    if (Integer.parseInt(StringDecoder.decipher(-573701463, byteArrayOf(), 172224058, 133838250, false)) > 1) 2 else 1,
                    if (Integer.parseInt(StringDecoder.unpack(1253690749, byteArrayOf(), 1097115816, 1648006902, -1006207323, false)) > 5) 5 else 4
                )
                val substring4 = upperCase.substring(
                    if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0,
                    if (Integer.parseInt(StringDecoder.decipher(-573701463, byteArrayOf(), 172224058, 133838250, false)) > 3) 3 else 2
                )
                // A literal 0 is appended after the four groups, so the example above returns
                // 2EFD69B60, nine characters. This return leaves the function directly from inside
                // the try.
                return "" + substring + substring2 + substring3 + substring4 + "0"
            }
            str
        } catch (unused: Exception) {
            // Any exception in the try, from the parse or a substring alike, is reported by
            // recording a new Throwable with a decoded message on the Crashlytics instance fetched
            // through the dispatcher. The caught exception itself is not passed on, and str comes
            // back unchanged.
            val crashlytics = LibraryCallDispatcher.dispatchLibraryCall(
                null,
                LibraryCallDispatcher.crashlyticsInstanceCode,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0
                )
            ) as FirebaseCrashlytics
            val error = Throwable(
                StringDecoder.decipher(642956775, byteArrayOf(), 1054132056, -1119034123, false)
            )
            val recordCode = LibraryCallDispatcher.recordExceptionCode
            val recordArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) <= 0) 0 else 1
            )
            recordArgs[0] = error
            LibraryCallDispatcher.dispatchLibraryCall(crashlytics, recordCode, recordArgs)
            str
        }
    }

    @JvmStatic
    fun matchesRegex(str: String?): Boolean {
        val x: CharSequence? = str
        // Same null-or-zero-length test as in formatLong; when the flag is set, a decoded
        // comparison result is returned before anything is compiled.
        val isEmpty = if (x != null && (ReflectiveCallDispatcher.dispatchCall(
                x,
                ReflectiveCallDispatcher.lengthCode,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0
                )
            ) as Int) != 0
        ) {
            Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1
        } else {
            Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0
        }
        if (isEmpty) {
            return Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1
        }
        // The pattern is decoded and compiled through patternCompileCode on every call, with
        // nothing cached between calls.
        val regex = StringDecoder.decipher(-2045885171, byteArrayOf(), 807043416, 55677323, false)
        val compileCode = MethodDispatcher.patternCompileCode
        val compileArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0
        )
        compileArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = regex
        val compile = MethodDispatcher.invokeSearch(null, compileCode, compileArgs) as Pattern
        val matcherCode = MethodDispatcher.patternMatcherCode
        val matcherArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0
        )
        matcherArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = x
        // The Matcher built from x, the same reference as str, is the receiver of matchesCode, and
        // that Boolean is returned as is.
        return MethodDispatcher.invokeSearch(
            MethodDispatcher.invokeSearch(compile, matcherCode, matcherArgs) as Matcher,
            MethodDispatcher.matchesCode,
            arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) <= 1) 0 else 1
            )
        ) as Boolean
    }

    @JvmStatic
    fun isValidCheckDigit(str: String?): Boolean {
        val x: CharSequence? = str
        // Null or zero-length input takes the same early return as in matchesRegex.
        val isEmpty = if (x != null && (ReflectiveCallDispatcher.dispatchCall(
                x,
                ReflectiveCallDispatcher.lengthCode,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0
                )
            ) as Int) != 0
        ) {
            Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1
        } else {
            Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0
        }
        if (isEmpty) {
            return Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1
        }
        // A different decoded pattern from the one in matchesRegex gates the arithmetic; input it
        // rejects returns a decoded comparison result before any digit is read.
        val regex = StringDecoder.unpack(-1395907623, byteArrayOf(), -1262518440, 1047618865, -251803205, false)
        val compileCode = MethodDispatcher.patternCompileCode
        val compileArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0
        )
        compileArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = regex
        val compile = MethodDispatcher.invokeSearch(null, compileCode, compileArgs) as Pattern
        val matcherCode = MethodDispatcher.patternMatcherCode
        val matcherArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0
        )
        matcherArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = x
        if (!(MethodDispatcher.invokeSearch(
                MethodDispatcher.invokeSearch(compile, matcherCode, matcherArgs) as Matcher,
                MethodDispatcher.matchesCode,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0
                )
            ) as Boolean)
        ) {
            return Integer.parseInt(
                StringDecoder.decipher(
                    1967227204, byteArrayOf(), -1865945747, 173552154, false
                )
            ) > 1
        }
        // weighted sum of the first nine digits, checked against the tenth digit
        val iArr = intArrayOf(1, 3, 7, 1, 3, 7, 1, 3, 5)
        // i2 accumulates digit times weight for indexes 0 to 8. The input must have at least ten
        // characters, since index 9 is read afterwards.
        var i2 = 0
        for (i3 in 0 until 9) {
            val digitArgs = arrayOfNulls<Any>(1)
            val charValue = ApiCallDispatcher.dispatch(str, ApiCallDispatcher.charAtCode, arrayOf<Any?>(i3)) as Char
            val digitCode = ApiCallDispatcher.digitValueCode
            digitArgs[0] = charValue
            i2 += (ApiCallDispatcher.dispatch(null, digitCode, digitArgs) as Int) * iArr[i3]
        }
        val ninthArgs = arrayOfNulls<Any>(1)
        val ninthChar = ApiCallDispatcher.dispatch(str, ApiCallDispatcher.charAtCode, arrayOf<Any?>(8)) as Char
        val ninthDigitCode = ApiCallDispatcher.digitValueCode
        ninthArgs[0] = ninthChar
        // Index 8 counts twice: with weight 5 in the loop and again as d8*5/10 in integer
        // division; the expected digit is (10 - (sum % 10)) % 10. For 1234567891 the loop gives
        // 165, plus 45/10 = 4 makes 169, and 10 - 9 = 1 matches the tenth digit; 1234567890 fails.
        val checkDigit = (10 - (i2 + (ApiCallDispatcher.dispatch(null, ninthDigitCode, ninthArgs) as Int) * 5 / 10) % 10) % 10
        val tenthArgs = arrayOfNulls<Any>(1)
        val tenthChar = ApiCallDispatcher.dispatch(str, ApiCallDispatcher.charAtCode, arrayOf<Any?>(9)) as Char
        val tenthDigitCode = ApiCallDispatcher.digitValueCode
        tenthArgs[0] = tenthChar
        // Only the tenth character is compared; characters after index 9 are never read.
        return checkDigit == ApiCallDispatcher.dispatch(null, tenthDigitCode, tenthArgs) as Int
    }

    @JvmStatic
    fun joinWithSeparator(str: String?): String {
        val x: CharSequence? = str
        // Same null-or-empty test; when the flag is set, the method returns the decoded string
        // used elsewhere as a replacement.
        val isEmpty = if (x != null && (ReflectiveCallDispatcher.dispatchCall(
                x,
                ReflectiveCallDispatcher.lengthCode,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0
                )
            ) as Int) != 0
        ) {
            Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1
        } else {
            Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0
        }
        if (isEmpty) {
            return StringDecoder.decode(-955648882, ByteArray(0), 1688891072, false)
        }
        // chunkSize is 4 or 3 depending on a decoded comparison; it goes with the input to
        // chunkedCode, whose result is cast to List<*>.
        val chunkSize = if (Integer.parseInt(
                StringDecoder.unpack(1253690749, byteArrayOf(), 1097115816, 1648006902, -1006207323, false)
            ) > 3
        ) 4 else 3
        val chunkedCode = ApiCallDispatcher.chunkedCode
        val chunkedArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decipher(-573701463, byteArrayOf(), 172224058, 133838250, false)) > 1) 2 else 1
        )
        chunkedArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = x
        chunkedArgs[if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) > 0) 1 else 0] = chunkSize
        val chunks = ApiCallDispatcher.dispatch(null, chunkedCode, chunkedArgs) as List<*>
        val separator: CharSequence = StringDecoder.unscramble(-1905777514, -655209458, byteArrayOf(), -419796425, 600178972, false)
        val defaultLimit = if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0
        val joinCode = ApiCallDispatcher.joinToStringCode
        // Nine slots: the chunk list, the decoded separator, two nulls, defaultLimit, two more
        // nulls, the Int 62 and a trailing null; only the first two indexes are computed.
        val joinArgs = arrayOfNulls<Any>(9)
        joinArgs[if (Integer.parseInt(StringDecoder.decipher(1967227204, byteArrayOf(), -1865945747, 173552154, false)) > 1) 1 else 0] = chunks
        joinArgs[if (Integer.parseInt(StringDecoder.decrypt(byteArrayOf(), 273269166, -1944808483, 679342041, false)) <= 0) 0 else 1] = separator
        joinArgs[2] = null
        joinArgs[3] = null
        joinArgs[4] = defaultLimit
        joinArgs[5] = null
        joinArgs[6] = null
        joinArgs[7] = 62
        joinArgs[8] = null
        // The joined result is cast to String and returned without the value check used by the
        // formatting methods.
        return ApiCallDispatcher.dispatch(null, joinCode, joinArgs) as String
    }

    // 앱 WebView 안에서 여는 주소인지 (POP 서버의 페이지), 아니면 외부 브라우저로 연다
    @JvmStatic
    fun isSupportedUrl(url: String): Boolean = Uri.parse(url).host == Uri.parse(ServiceUrls.flavor.url).host
}
