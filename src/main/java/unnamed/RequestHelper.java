package unnamed;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.Map;

/**
 * @brief 푸시 기기 정보를 서버로 보내는 Volley 요청 도우미
 * @remarks
 * 1. PushHelper.setApiResultHandler() 가 create() 로 만들고 결과 리스너를 건다.
 * 2. request() 는 파라미터를 폼으로 POST 하고 (ParamsStringRequest), 결과를 요청 코드와 함께 리스너에 알린다.
 *    onSuccess(요청 코드, 응답 본문) / onFailure(요청 코드, 에러 메시지)
 */
public class RequestHelper {
    /** 푸시 기기 정보 (푸시 토큰, 수신 동의, 기기 ID) 등록 주소 */
    public static final String PUSH_DEVICE_INFO_PATH = "/v2/api/push/registPushDeviceInfo.do";

    public final Context context;
    public final RequestQueue requestQueue;
    public ResultListener listener;

    private RequestHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.requestQueue = Volley.newRequestQueue(this.context);
    }

    public static RequestHelper create(Context context) {
        return new RequestHelper(context);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * @param requestCode 결과를 알릴 때 함께 넘기는 요청 코드
     * @param params      보낼 파라미터
     */
    public void request(final int requestCode, Map<String, String> params) {
        String url = ServiceUrls.INSTANCE.getServerUrl() + PUSH_DEVICE_INFO_PATH;
        requestQueue.add(new ParamsStringRequest(this, Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (listener != null) {
                            listener.onSuccess(requestCode, response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CallerLogger.logException(error);
                        if (listener != null) {
                            NetworkResponse response = error.networkResponse;
                            listener.onFailure(requestCode, response != null
                                    ? String.valueOf(response.statusCode) : String.valueOf(error.getMessage()));
                        }
                    }
                }, params));
    }
}
