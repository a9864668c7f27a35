/*
 * Encrypts and decrypts strings with a javax.crypto Cipher and carries ciphertext as Base64 text.
 * The context-based encrypt and decrypt first call deriveKey, which decrypts the Base64 value
 * ServiceUrls.flavor.secretKey with a key built from CommonUtils.getSignatureHash(context), then
 * pass that plaintext as the key to the zero-IV methods. Algorithm and transformation names, the
 * cleaning pattern, the split delimiter and the Cipher and Base64 flag choices all come from
 * StringDecoder calls evaluated at run time. The four try-based methods catch Exception, hand it
 * with a FirebaseCrashlytics instance to LibraryCallDispatcher, and return a fallback string from
 * StringDecoder.decodeString.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesHelper {
    /**
     * Fixed 16-byte IV of zero bytes shared by encryptWithZeroIv, decryptWithZeroIv and deriveKey;
     * ciphertext made with it decrypts only with this same IV.
     */
    public static final byte[] zeroIv = new byte[16];

    /**
     * Runs deriveKey on every call, then encrypts with zeroIv, so decrypt with the same context is
     * its counterpart.
     */
    public static String encrypt(Context context, String strToEncrypt) {
        String key = deriveKey(context);
        return encryptWithZeroIv(key, strToEncrypt);
    }
    /**
     * Derives the same key as encrypt, then decrypts with zeroIv and returns the part of the
     * plaintext that decryptWithZeroIv selects.
     */
    public static String decrypt(Context context, String strToDecrypt) {
        String key = deriveKey(context);
        return decryptWithZeroIv(key, strToDecrypt);
    }
    /**
     * Same pipeline as encryptWithZeroIv except that the IV is the UTF-8 bytes of
     * ServiceUrls.flavor.initialVector, so its output does not decrypt through decryptWithZeroIv.
     */
    public static String encryptWithIv(String secretKey, String strToEncrypt) {
        try {
            try {
                // Null or zero-length input returns the fallback string before any key or cipher
                // is built.
                if (TextUtils.isEmpty(strToEncrypt)) {
                    return StringDecoder.decodeString(-1956857987, new byte[0], 418849826, 469174862, -639685642, false);
                }
                // Each match of the decoded pattern is replaced by the fallback string before
                // encryption, so the ciphertext covers the cleaned text and decryption cannot
                // restore removed parts.
                String trimmedString = strToEncrypt.replaceAll(StringDecoder.decodePattern(1002394133, 57545404, -1727493073, new byte[]{}, false), StringDecoder.decodeString(-1956857987, new byte[0], 418849826, 469174862, -639685642, false));
                // secretKey.getBytes() uses the platform default charset; an empty key or a length
                // the algorithm rejects throws here or in init, and the catch block turns that
                // into the fallback return.
                SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes(), StringDecoder.decodeString(474160241, new byte[]{}, 518868370, -1137042450, 538300881, false));
                Cipher cipher = Cipher.getInstance(StringDecoder.decodeTransform(999721061, new byte[]{}, -588414458, 439816975, false));
                // Opmode 1 is Cipher.ENCRYPT_MODE, chosen when the parsed flag is positive; the IV
                // byte length must equal the cipher's block size or init throws.
                cipher.init(Integer.parseInt(StringDecoder.decodeFlag(248854286, 1573159387, -543700660, new byte[]{-39}, 291971538, false)) > 0 ? 1 : 0, secretKeySpec, new IvParameterSpec(ServiceUrls.flavor.initialVector.getBytes(StandardCharsets.UTF_8)));
                // Android Base64 flag 1 is NO_PADDING and 2 is NO_WRAP; the parsed limit picks
                // which one, and the reader must decode with compatible flags.
                return Base64.encodeToString(cipher.doFinal(trimmedString.getBytes(StandardCharsets.UTF_8)), Integer.parseInt(StringDecoder.decodeLimit(new byte[]{-86}, 520285460, 892988986, -1184479841, false)) <= 1 ? 1 : 2);
            } catch (Exception e) {
                // Fetches a FirebaseCrashlytics instance through the dispatcher, then passes it
                // and an args array holding the caught exception under configInt068.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.configInt072, new Object[Integer.parseInt(StringDecoder.decodeIndex(-230065010, new byte[]{30}, 1826132370, false)) > 1 ? 1 : 0]);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeFlag(248854286, 1573159387, -543700660, new byte[]{-39}, 291971538, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeIndex(-230065010, new byte[]{30}, 1826132370, false)) <= 1 ? 0 : 1] = e;
                LibraryCallDispatcher.dispatchLibraryCall(crashlytics, LibraryCallDispatcher.configInt068, args);
                // Failure returns the same fallback as empty input, so callers cannot tell the two
                // cases apart by the result.
                return StringDecoder.decodeString(-1956857987, new byte[0], 418849826, 469174862, -639685642, false);
            }
        } catch (Throwable thrown) {
            // Checked exceptions and errors, including any thrown from the catch block, propagate
            // unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }
    /**
     * Encrypts with the given key and zeroIv; decryptWithZeroIv with the same key reverses it.
     */
    public static String encryptWithZeroIv(String secretKey, String strToEncrypt) {
        try {
            try {
                if (TextUtils.isEmpty(strToEncrypt)) {
                    return StringDecoder.decodeString(-1956857987, new byte[0], 418849826, 469174862, -639685642, false);
                }
                String trimmedString = strToEncrypt.replaceAll(StringDecoder.decodePattern(1002394133, 57545404, -1727493073, new byte[]{}, false), StringDecoder.decodeString(-1956857987, new byte[0], 418849826, 469174862, -639685642, false));
                SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes(), StringDecoder.decodeString(474160241, new byte[]{}, 518868370, -1137042450, 538300881, false));
                Cipher cipher = Cipher.getInstance(StringDecoder.decodeTransform(999721061, new byte[]{}, -588414458, 439816975, false));
                // Uses zeroIv rather than the flavor IV, matching what decryptWithZeroIv and
                // deriveKey pass.
                cipher.init(Integer.parseInt(StringDecoder.decodeFlag(248854286, 1573159387, -543700660, new byte[]{-39}, 291971538, false)) > 0 ? 1 : 0, secretKeySpec, new IvParameterSpec(zeroIv));
                return Base64.encodeToString(cipher.doFinal(trimmedString.getBytes(StandardCharsets.UTF_8)), Integer.parseInt(StringDecoder.decodeLimit(new byte[]{-86}, 520285460, 892988986, -1184479841, false)) <= 1 ? 1 : 2);
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.configInt072, new Object[Integer.parseInt(StringDecoder.decodeIndex(-230065010, new byte[]{30}, 1826132370, false)) > 1 ? 1 : 0]);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeFlag(248854286, 1573159387, -543700660, new byte[]{-39}, 291971538, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeIndex(-230065010, new byte[]{30}, 1826132370, false)) <= 1 ? 0 : 1] = e;
                LibraryCallDispatcher.dispatchLibraryCall(crashlytics, LibraryCallDispatcher.configInt068, args);
                return StringDecoder.decodeString(-1956857987, new byte[0], 418849826, 469174862, -639685642, false);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Base64-decodes, decrypts with zeroIv, builds a UTF-8 string, splits it on a decoded
     * delimiter and returns one element.
     */
    public static String decryptWithZeroIv(String secretKey, String strToDecrypt) {
        try {
            try {
                if (TextUtils.isEmpty(strToDecrypt)) {
                    return StringDecoder.decodeString(-1956857987, new byte[0], 418849826, 469174862, -639685642, false);
                }
                SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes(), StringDecoder.decodeString(474160241, new byte[]{}, 518868370, -1137042450, 538300881, false));
                Cipher cipher = Cipher.getInstance(StringDecoder.decodeTransform(999721061, new byte[]{}, -588414458, 439816975, false));
                // Opmode 2 is Cipher.DECRYPT_MODE, chosen when the parsed limit is at most 3.
                cipher.init(Integer.parseInt(StringDecoder.decodeLimit(new byte[]{-86}, 520285460, 892988986, -1184479841, false)) <= 3 ? 2 : 3, secretKeySpec, new IvParameterSpec(zeroIv));
                // With no delimiter in the plaintext, split yields one element: index 0 returns
                // the whole text, while index 1 throws ArrayIndexOutOfBoundsException, which the
                // catch block turns into the fallback.
                return new String(cipher.doFinal(Base64.decode(strToDecrypt, Integer.parseInt(StringDecoder.decodeIndex(-230065010, new byte[]{30}, 1826132370, false)) > 1 ? 1 : 0)), StandardCharsets.UTF_8).split(StringDecoder.decodeFlag(77250711, 1450230931, 1350077239, new byte[]{15}, 961490370, false))[Integer.parseInt(StringDecoder.decodeIndex(-230065010, new byte[]{30}, 1826132370, false)) > 1 ? 1 : 0];
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.configInt072, new Object[Integer.parseInt(StringDecoder.decodeIndex(-230065010, new byte[]{30}, 1826132370, false)) > 1 ? 1 : 0]);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeFlag(248854286, 1573159387, -543700660, new byte[]{-39}, 291971538, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeIndex(-230065010, new byte[]{30}, 1826132370, false)) <= 1 ? 0 : 1] = e;
                LibraryCallDispatcher.dispatchLibraryCall(crashlytics, LibraryCallDispatcher.configInt068, args);
                return StringDecoder.decodeString(-1956857987, new byte[0], 418849826, 469174862, -639685642, false);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Recovers the working key by decrypting the stored flavor secret; its result feeds encrypt
     * and decrypt.
     */
    private static String deriveKey(Context context) {
        try {
            try {
                // Key bytes are the signature hash followed by a decoded suffix, in the default
                // charset; a different signature hash gives a different key, decryption then fails
                // and the fallback is returned.
                SecretKeySpec keySpec = new SecretKeySpec((CommonUtils.getSignatureHash(context) + StringDecoder.decodeTransform(1453504587, new byte[]{}, -749753445, 2051797062, false)).getBytes(), StringDecoder.decodeString(474160241, new byte[]{}, 518868370, -1137042450, 538300881, false));
                Cipher cipher = Cipher.getInstance(StringDecoder.decodeTransform(999721061, new byte[]{}, -588414458, 439816975, false));
                // The parsed limit picks opmode 2 (DECRYPT_MODE) when above 1, otherwise 1
                // (ENCRYPT_MODE).
                cipher.init(Integer.parseInt(StringDecoder.decodeLimit(new byte[]{-86}, 520285460, 892988986, -1184479841, false)) > 1 ? 2 : 1, keySpec, new IvParameterSpec(zeroIv));
                // Base64 flag 1 is NO_PADDING and 0 is DEFAULT; the decrypted bytes are read as
                // UTF-8 and returned as the key string.
                return new String(cipher.doFinal(Base64.decode(ServiceUrls.flavor.secretKey, Integer.parseInt(StringDecoder.decodeIndex(-230065010, new byte[]{30}, 1826132370, false)) > 1 ? 1 : 0)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.configInt072, new Object[Integer.parseInt(StringDecoder.decodeIndex(-230065010, new byte[]{30}, 1826132370, false)) > 1 ? 1 : 0]);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeFlag(248854286, 1573159387, -543700660, new byte[]{-39}, 291971538, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeIndex(-230065010, new byte[]{30}, 1826132370, false)) <= 1 ? 0 : 1] = e;
                LibraryCallDispatcher.dispatchLibraryCall(crashlytics, LibraryCallDispatcher.configInt068, args);
                return StringDecoder.decodeString(-1956857987, new byte[0], 418849826, 469174862, -639685642, false);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type is never produced and only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
