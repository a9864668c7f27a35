/*
 * Converts between formatted date-time strings, Instant values and epoch milliseconds, and renders
 * a seconds count as minutes and seconds. Some methods build their java.time objects through
 * ApiCallDispatcher.dispatch with an operation constant and cast the result, while others call
 * java.time directly. Patterns and zone identifiers come from StringDecoder calls. The parsing
 * methods catch any Exception, log it, and return null or a decoded fallback string, so callers
 * must check results instead of catching exceptions.
 */
package unnamed

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.JvmStatic

object TimeUtils {

    /**
     * Decoded once when the object initializes; formatInstant falls back to it when no pattern is
     * passed.
     */
    @JvmField
    val DEFAULT_PATTERN = StringDecoder.decodeThreeKeysBytes(-1020359118, 2091551716, -719200193, byteArrayOf(), false)

    @JvmStatic
    fun formatNow(): String {
        // The dispatched result is cast to Instant, so any other type would throw
        // ClassCastException here rather than inside formatInstant.
        val instant = ApiCallDispatcher.dispatch(
            null,
            ApiCallDispatcher.INSTANT_NOW,
        ) as Instant
        return formatInstant(instant)
    }

    /**
     * Private, and formatNow is its only caller, passing no pattern, so output always uses
     * DEFAULT_PATTERN.
     */
    @JvmStatic
    private fun formatInstant(instant: Instant, pattern: String = DEFAULT_PATTERN): String {
        val locale = ApiCallDispatcher.dispatch(
            null,
            ApiCallDispatcher.LOCALE_DEFAULT,
        ) as Locale
        val formatter = ApiCallDispatcher.dispatch(
            null,
            ApiCallDispatcher.FORMATTER_OF_PATTERN_LOCALE,
            pattern,
            locale,
        ) as DateTimeFormatter
        // parseInstant decodes the same identifier with the same arguments, so strings from
        // formatNow and parseInstant are read in one zone.
        val zoneId = ApiCallDispatcher.dispatch(
            null,
            ApiCallDispatcher.ZONE_OF,
            StringDecoder.decodeTwoKeysBytesTwoKeys(-1099142082, -307840090, byteArrayOf(), 1987244592, -1174206124, false),
        ) as ZoneId
        // The zone is set on the formatter and also applied to the instant below, so
        // zone-dependent pattern fields resolve against it.
        val fixed = ApiCallDispatcher.dispatch(
            formatter,
            ApiCallDispatcher.FORMATTER_WITH_ZONE,
            zoneId,
        ) as DateTimeFormatter
        val zoned = ApiCallDispatcher.dispatch(
            instant,
            ApiCallDispatcher.INSTANT_AT_ZONE,
            zoneId,
        ) as ZonedDateTime
        val formatted = ApiCallDispatcher.dispatch(
            fixed,
            ApiCallDispatcher.FORMAT_TEMPORAL,
            zoned,
        ) as String
        return formatted
    }

    @JvmStatic
    fun parseInstant(formattedDate: String, pattern: String): Instant? {
        try {
            val zone = ZoneId.of(
                StringDecoder.decodeTwoKeysBytesTwoKeys(-1099142082, -307840090, byteArrayOf(), 1987244592, -1174206124, false),
            )
            // Unlike the other parsers, this uses the JVM default locale, so localized text such
            // as month or weekday names must match that locale.
            val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).withZone(zone)
            // The override zone from withZone lets text without its own zone or offset still parse
            // into a ZonedDateTime.
            val instant = ZonedDateTime.parse(formattedDate, formatter).toInstant()
            return instant
        } catch (exception: Exception) {
            // Any failure, including a bad pattern or an unknown zone id, is logged through
            // dispatch and turned into null.
            ApiCallDispatcher.dispatch(exception, ApiCallDispatcher.LOG_EXCEPTION)
            return null
        }
    }

    @JvmStatic
    fun toEpochMillis(formattedDate: String?, pattern: String = StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1839905345, -1002503354, false)): Long? {
        // A null input returns null without logging, while unparseable text is logged before
        // returning null.
        if (formattedDate == null) {
            return null
        }
        return try {
            val formatter = DateTimeFormatter.ofPattern(pattern, Locale.KOREA)
            // LocalDateTime.parse needs both date and time fields, so a date-only pattern throws
            // and yields null.
            val dateTime = LocalDateTime.parse(formattedDate, formatter)
            // During a daylight-saving gap atZone shifts the time forward, and during an overlap
            // it takes the earlier offset.
            val zoned = dateTime.atZone(ZoneId.of(StringDecoder.decodeKeyBytesTwoKeys(1286469604, byteArrayOf(), -25612599, 1321643594, false)))
            zoned.toInstant().toEpochMilli()
        } catch (exception: Exception) {
            CallerLogger.logException(exception)
            null
        }
    }

    @JvmStatic
    fun convertDateTime(
        dateTime: String?,
        inputPattern: String = StringDecoder.decodeThreeKeysBytes(405165958, -876868539, 100656645, byteArrayOf(), false),
        outputPattern: String = StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1839905345, -1002503354, false),
    ): String? {
        return if (dateTime == null) {
            // Null input and parse failures both return this same decoded fallback.
            StringDecoder.decodeBytesTwoKeys(ByteArray(0), 1779501784, 1854613527, false)
        } else {
            try {
                val inputFormatter = DateTimeFormatter.ofPattern(inputPattern, Locale.KOREA)
                val outputFormatter = DateTimeFormatter.ofPattern(outputPattern, Locale.KOREA)
                val result = LocalDateTime.parse(dateTime, inputFormatter).format(outputFormatter)
                result
            } catch (exception: Exception) {
                CallerLogger.logException(exception)
                StringDecoder.decodeBytesTwoKeys(ByteArray(0), 1779501784, 1854613527, false)
            }
        }
    }

    @JvmStatic
    fun formatDateTimeWith(dateTime: String?, pattern: String = StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1839905345, -1002503354, false)): String? {
        return if (dateTime == null) {
            StringDecoder.decodeBytesTwoKeys(ByteArray(0), 1779501784, 1854613527, false)
        } else {
            try {
                // The pattern argument describes the input text, while the output pattern is fixed
                // by this decoded value.
                val outputFormatter = DateTimeFormatter.ofPattern(
                    StringDecoder.decodeTwoKeysBytesTwoKeys(-734831527, -1816775367, byteArrayOf(), 491464233, 1681468945, false),
                    Locale.KOREA,
                )
                val inputFormatter = DateTimeFormatter.ofPattern(pattern, Locale.KOREA)
                val result = LocalDateTime.parse(dateTime, inputFormatter).format(outputFormatter)
                result
            } catch (exception: Exception) {
                CallerLogger.logException(exception)
                StringDecoder.decodeBytesTwoKeys(ByteArray(0), 1779501784, 1854613527, false)
            }
        }
    }

    // Remaining seconds as minutes:seconds (mm:ss), e.g. for a countdown
    @JvmStatic
    fun formatTime(seconds: Long): String {
        // Minutes are not wrapped into hours. For example, 125 gives "02:05", while 6000 gives
        // "100:00".
        return String.format(Locale.KOREA, "%02d:%02d", seconds / 60L, seconds % 60L)
    }

    @JvmStatic
    fun toEpochMilli(instant: Instant): Long {
        // The dispatch result is cast to Long and auto-unboxed, so a null result would throw.
        return ApiCallDispatcher.dispatch(
            instant,
            ApiCallDispatcher.EPOCH_MILLI,
        ) as Long
    }

    @JvmStatic
    fun fromEpochMilli(millis: Long): Instant {
        // The millis value is passed as the single argument of the INSTANT_FROM_EPOCH operation,
        // and the result is cast back to Instant.
        val instant = ApiCallDispatcher.dispatch(
            null,
            ApiCallDispatcher.INSTANT_FROM_EPOCH,
            millis,
        ) as Instant
        return instant
    }
}
