package unnamed;

import android.content.Context;

/**
 * @brief 다른 앱이나 링크(웹 화면의 앱 스킴 주소)가 넘겨준 값을 푼다.
 * @remarks 값은 앱의 요청 파라미터와 같은 키로 암호화된 Base64 문자열이다 (AesHelper).
 *          값이 없거나 풀리지 않으면 빈 문자열을 돌려준다.
 */
public class ParameterDecoder {

    public static String decode(Context context, String value) {
        return AesHelper.decrypt(context, value);
    }
}
