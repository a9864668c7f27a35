package popserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

import popserver.PopServer.Auth;
import popserver.PopServer.Call;
import popserver.PopServer.Envelope;
import popserver.PopServer.Fault;
import popserver.PopState.Device;
import popserver.PopState.User;

/**
 * Stand-in for the POP server: the secure number (6 digits) that the secure keypad sends (CmdNumberCheck,
 * CmdNumberCheckSame), under the nonce that CmdSecureNonce handed out.
 * <p>
 * The keypad (TransKeyCtrl) sends the typed keys as its RSA data: the key it encrypted the keys with, RSA-encrypted
 * with the public key of the app's R.raw.server2048 certificate, followed by the encrypted keys. The stand-in holds
 * that certificate's private key (stubs/server/server2048.key), so it recovers the key; the key blocks are then read
 * back by the keypad's own decoder (com.quarira.transkey.TransKeyCipher, from the class path), as a keypad server
 * library reads them. Without the app's classes on the class path the number can't be read (code 3104).
 */
final class SecureCommands {

    private static final Path PRIVATE_KEY = Path.of("stubs/server/server2048.key");

    private SecureCommands() {
    }

    static void register(PopServer server) {
        server.command("number/numberCheck", true, Envelope.V1, Auth.SESSION, SecureCommands::numberCheck);
        server.command("number/numberCheckSame", true, Envelope.V1, Auth.SESSION, SecureCommands::numberCheckSame);
    }

    /** Checks the typed number (inputNumber) against the member's secure number, under the device's nonce. */
    static Map<String, Object> numberCheck(Call call) throws Fault {
        User user = CardCommands.member(call);
        String nonceKey = nonce(call);
        String number = digits(call.require("inputNumber"));
        if (user.secureNumber == null || !user.secureNumber.equals(number)) {
            throw new Fault("3101", "보안번호가 일치하지 않습니다. 다시 입력해 주세요.");
        }
        return answer(nonceKey);
    }

    /** Registers the number typed twice (previousNumber, confirmNumber) as the member's secure number. */
    static Map<String, Object> numberCheckSame(Call call) throws Fault {
        User user = CardCommands.member(call);
        String nonceKey = nonce(call);
        String first = digits(call.require("previousNumber"));
        if (!first.equals(digits(call.require("confirmNumber")))) {
            throw new Fault("3102", "입력한 보안번호가 서로 다릅니다. 다시 입력해 주세요.");
        }
        user.secureNumber = first;
        return answer(nonceKey);
    }

    /** The nonce the request names, which must be the one the device was handed last. */
    private static String nonce(Call call) throws Fault {
        String nonceKey = call.require("nonceKey");
        Device device = call.state.device(call.deviceId);
        if (!nonceKey.equals(device.nonceKey)) throw new Fault("3103", "보안 입력 시간이 지났습니다. 다시 시도해 주세요.");
        return nonceKey;
    }

    private static Map<String, Object> answer(String nonceKey) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nonceKey", nonceKey);
        return data;
    }

    /**
     * The digits in the keypad's RSA data: "LLLL" + the Base64 RSA block (LLLL characters) + padding up to 256
     * characters (none past that) + "MMMM" + the encrypted keys (MMMM characters: an HMAC, then one 32-hex block
     * per key).
     */
    static String digits(String rsaData) throws Fault {
        try {
            int length = Integer.parseInt(rsaData.substring(0, 4));
            byte[] rsa = Base64.getMimeDecoder().decode(rsaData.substring(4, 4 + length));
            int labelAt = 4 + Math.max(length, 256);
            int labelLength = Integer.parseInt(rsaData.substring(labelAt, labelAt + 4));
            String keys = rsaData.substring(labelAt + 4, labelAt + 4 + labelLength);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            byte[] secureKey = cipher.doFinal(rsa);

            Class<?> type = Class.forName("com.quarira.transkey.TransKeyCipher");
            Object decoder = type.getConstructor().newInstance();
            type.getMethod("setSecureKey", byte[].class).invoke(decoder, secureKey);
            byte[] plain = new byte[keys.length() / 32];
            if (!(Boolean) type.getMethod("getDecryptCipherDataEx", String.class, byte[].class).invoke(decoder, keys, plain)) {
                throw new Fault("3104", "보안번호를 확인할 수 없습니다.");
            }
            String digits = new String(plain, StandardCharsets.US_ASCII).replace("\0", "");
            if (!digits.matches("\\d{6}")) throw new Fault("3104", "보안번호를 확인할 수 없습니다.");
            return digits;
        } catch (Fault f) {
            throw f;
        } catch (Exception | LinkageError e) {
            throw new Fault("3104", "보안번호를 확인할 수 없습니다.");
        }
    }

    private static PrivateKey privateKey() throws Exception {
        String pem = Files.readString(PRIVATE_KEY);
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(body)));
    }
}
