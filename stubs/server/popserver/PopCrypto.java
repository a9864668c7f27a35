package popserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the POP server: its side of the app's parameter encryption (unnamed.AesHelper).
 * <p>
 * The app derives its request key so: the signing-certificate hash (CommonUtils.getSignatureHash: Base64 of the
 * SHA-1 of the certificate, line break removed) followed by "mPoP" is an AES key that decrypts (AES/CBC/PKCS5Padding,
 * zero IV) the flavor's Base64 secret key (AppFlavor.SECRET_KEY); the plain text is the request key. Requests carry
 * {@code encData} = Base64(AES/CBC/PKCS5Padding, zero IV, request key)(JSON of the parameters); encrypted replies
 * are made the same way, Base64 without line breaks. The stand-in derives the same key from the same material.
 */
final class PopCrypto {

    /** What AesHelper.deriveKey appends to the signature hash. */
    static final String KEY_SUFFIX = "mPoP";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] ZERO_IV = new byte[16];

    /** The request key, or null when it could not be derived (then {@link #failure} says why). */
    final String requestKey;
    final String failure;

    private PopCrypto(String requestKey, String failure) {
        this.requestKey = requestKey;
        this.failure = failure;
    }

    /**
     * Derives the request key as AesHelper.deriveKey does.
     * @param signatureHash what CommonUtils.getSignatureHash returns in the app ("" when the app has no signature)
     * @param secretKey     the flavor's secret key (Base64)
     */
    static PopCrypto derive(String signatureHash, String secretKey) {
        if (secretKey == null || secretKey.isEmpty()) {
            return new PopCrypto(null, "no secret key (AppFlavor.SECRET_KEY not on the class path and no --secret-key)");
        }
        String hash = signatureHash == null ? "" : signatureHash;
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, (hash + KEY_SUFFIX).getBytes(StandardCharsets.UTF_8))
                    .doFinal(Base64.getMimeDecoder().decode(secretKey));
            String key = new String(plain, StandardCharsets.UTF_8);
            cipher(Cipher.ENCRYPT_MODE, key.getBytes(StandardCharsets.UTF_8));
            return new PopCrypto(key, null);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return new PopCrypto(null, "the secret key does not decrypt with signature hash \"" + hash + "\" + \""
                    + KEY_SUFFIX + "\": " + e);
        }
    }

    /** Decrypts an {@code encData} value; the app's Base64 may be wrapped. */
    String decrypt(String base64) throws GeneralSecurityException {
        byte[] plain = cipher(Cipher.DECRYPT_MODE, requestKey.getBytes(StandardCharsets.UTF_8))
                .doFinal(Base64.getMimeDecoder().decode(base64));
        return new String(plain, StandardCharsets.UTF_8);
    }

    /** Encrypts a reply the way AesHelper.encryptWithZeroIv does (line breaks dropped, Base64 without wrapping). */
    String encrypt(String plain) throws GeneralSecurityException {
        byte[] data = plain.replaceAll("[\\r\\n]", "").getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(
                cipher(Cipher.ENCRYPT_MODE, requestKey.getBytes(StandardCharsets.UTF_8)).doFinal(data));
    }

    /** The hash CommonUtils.hashSignature makes of a signing certificate: Base64(SHA-1(certificate)). */
    static String signatureHash(byte[] certificate) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA").digest(certificate));
    }

    /** Reads a certificate file, DER or PEM (text before the BEGIN line is ignored). */
    static byte[] readCertificate(Path file) throws java.io.IOException {
        byte[] raw = Files.readAllBytes(file);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int begin = text.indexOf("-----BEGIN CERTIFICATE-----");
        if (begin < 0) return raw;
        int end = text.indexOf("-----END CERTIFICATE-----", begin);
        String body = text.substring(begin + "-----BEGIN CERTIFICATE-----".length(), end < 0 ? text.length() : end);
        return Base64.getMimeDecoder().decode(body.trim());
    }

    private static Cipher cipher(int mode, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(ZERO_IV));
        return cipher;
    }
}
