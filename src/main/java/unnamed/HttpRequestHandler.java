/*
 * Prepares an HttpURLConnection for one command before it is sent: it sets a cached User-Agent, a
 * form content type and, outside the production flavor, a server-mode header, then writes a form
 * body for POST commands. The body starts from the subclass's createParams. For encryption-type
 * commands those params gain fixed entries, the device id and the account, and are then
 * serialized, encrypted with AesHelper and sent as one field. Connection, stream and collection
 * calls are made through ApiCallDispatcher and ReflectiveCallDispatcher by operation constant, and
 * every throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.bralazo.mobilepop.common.util.AppFlavor;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class HttpRequestHandler extends BaseHttpRequest {
    public static final String logTag = StringDecoder.decodeH(new byte[]{}, -1273108087, -1595724053, false);

    /**
     * Static, so it is built by the first configureConnection call and then reused by every
     * instance; null means it has not been built yet.
     */
    public static String userAgent;

    public HttpRequestHandler(CommandIds.COMMAND_ID cmdId, Context context) {
        super(cmdId, context);
    }

    @Override
    public final void configureConnection(HttpURLConnection connection) throws IOException {
        try {
        if (userAgent == null) {
            StringBuilder sb = new StringBuilder();
            // The agent string is a decoded prefix, the device model, a decoded separator and then
            // the app's versionName.
            sb.append(StringDecoder.decodeN(1777364298, -1444674011, -1505812869, new byte[]{}, false)).append(Build.MODEL)
                    .append(StringDecoder.decodeR(-1580568189, 832612904, 139709497, new byte[]{}, -665854537, false));
            try {
                // The flags argument is 1 when the decoded number is above 1, otherwise 0; a parse
                // failure here also lands in the catch below.
                sb.append(context.getPackageManager().getPackageInfo(
                        context.getPackageName(),
                        Integer.parseInt(StringDecoder.decodeS(1434939259, 149501717, 998657206, 60049412, new byte[]{}, false)) > 1 ? 1 : 0)
                        .versionName);
            } catch (Exception e) {
                // If the version lookup or parse fails, the same decoded string used for the flags
                // is appended in place of the version, so the agent is still cached.
                CallerLogger.logException(e);
                sb.append(StringDecoder.decodeS(1434939259, 149501717, 998657206, 60049412, new byte[]{}, false));
            }
            userAgent = sb.toString();
        }
        ApiCallDispatcher.dispatch(connection, ApiCallDispatcher.SET_REQUEST_PROPERTY, new Object[]{"User-Agent", userAgent});
        ApiCallDispatcher.dispatch(connection, ApiCallDispatcher.SET_REQUEST_PROPERTY, new Object[]{"Content-Type", "application/x-www-form-urlencoded"});
        // Any flavor other than PRODUCTION adds its enum name as X-Server-Mode.
        if (ServiceUrls.flavor != AppFlavor.PRODUCTION) {
            ApiCallDispatcher.dispatch(connection, ApiCallDispatcher.SET_REQUEST_PROPERTY, new Object[]{"X-Server-Mode", ServiceUrls.flavor.name()});
        }

        // Only POST commands get a body; for every other method, the else branch just logs the
        // query string.
        if (commandId.getMethod() == CommandIds.HTTP_METHOD.POST) {
            ParamBuilder params = createParams();
            // A null from createParams is reported as JSON_ERROR, and the method returns without
            // writing a body.
            if (params == null) {
                setError(CommandIds.ErrorType.JSON_ERROR,
                        StringDecoder.decodeS(-1851120999, -94144457, 1162854395, -1171286124, new byte[]{}, false), null);
                return;
            }

            HashMap<String, String> paramMap;
            // Non-encryption commands send their params as a plain map.
            if (commandId.getType() != CommandIds.IF_TYPE.ENCRIPTION) {
                paramMap = params.toMap();
            } else {
                CommandIds.IF_VERSION version = commandId.getVersion();
                String deviceId = CommonUtils.getDeviceUniqueId(context);
                String passcode = UserSettings.getInstance(context).getAccount();

                params.put(StringDecoder.decodeN(29996327, -1905406009, -648434310, new byte[]{}, false), StringDecoder.decodeK(new byte[]{}, -2007043024, 470097594, 1268026115, false));
                params.put(StringDecoder.decodeH(new byte[]{}, -1138546575, -1092622677, false), StringDecoder.decodeN(-1944600047, 1890844161, -273450659, new byte[]{}, false));
                params.put(StringDecoder.decodeH(new byte[]{}, -1922543711, -1951241217, false), StringDecoder.decodeR(-1098733946, -291997264, 1344721895, new byte[]{}, 59400457, false));

                String keyUniqueId, keyAccount;
                // V1 uses one pair of field names for device id and account; every other version
                // uses the second pair.
                if (version == CommandIds.IF_VERSION.V1) {
                    keyUniqueId = StringDecoder.decodeS(-132668042, -164150745, -1025210102, -86596751, new byte[]{}, false);
                    keyAccount = StringDecoder.decodeJ(1168679921, 1455684644, new byte[]{}, false);
                } else {
                    keyUniqueId = StringDecoder.decodeS(-146977340, -1747122606, -904162700, -2095823963, new byte[]{}, false);
                    keyAccount = StringDecoder.decodeO(new byte[]{}, 1989030532, -2021594407, 34913830, 254323067, false);
                }
                params.put(keyUniqueId, deviceId);
                params.put(keyAccount, passcode);

                String query = params.toQueryString();
                // A null serialization returns without a body and without calling setError.
                if (query == null) {
                    return;
                }
                CallerLogger.logDebug("" + query);
                String enc = AesHelper.encrypt(context, query);
                CallerLogger.logDebug("" + enc);
                HashMap<String, String> map = new HashMap<>();
                // The request then carries a single field holding the ciphertext.
                map.put(StringDecoder.decodeK(new byte[]{}, -1087994643, -836616902, -1841391365, false), enc);
                paramMap = map;
            }
            CallerLogger.logDebug("" + CommonUtils.buildQueryString(paramMap));
            // The body is written only when the serialized map is non-empty, so an empty param set
            // sends no body.
            if (!CommonUtils.buildQueryString(paramMap).isEmpty()) {
                PrintWriter writer = new PrintWriter(new OutputStreamWriter(
                        (OutputStream) ApiCallDispatcher.dispatch(connection, ApiCallDispatcher.GET_OUTPUT_STREAM,
                                new Object[0]),
                        StandardCharsets.UTF_8));
                // The writer encodes as UTF-8; the flush pushes its buffered text to the
                // connection's output stream.
                ApiCallDispatcher.dispatch(writer, ApiCallDispatcher.WRITE,
                        new Object[]{CommonUtils.buildQueryString(paramMap)});
                ApiCallDispatcher.dispatch(writer, ApiCallDispatcher.FLUSH, new Object[0]);
            }
        } else {
            // Logs the query only when the TEXT_IS_EMPTY dispatch reports it is not empty.
            if (!(boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.TEXT_IS_EMPTY,
                    new Object[]{getQueryString()})) {
                CallerLogger.logDebug(getQueryString());
            }
        }
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike, without wrapping, despite the
            // IOException-only signature.
            throw sneakyThrow(thrown);
        }
    }

    // Logs every value of every response header field.
    private void logHeaders(HttpURLConnection connection) {
        try {
        if (connection == null) {
            return;
        }
        // Each argument array has length 1 if the decoded number exceeds 1 and length 0 otherwise;
        // a null header map ends the method without logging.
        Map<String, List<String>> map = (Map<String, List<String>>)
                ApiCallDispatcher.dispatch(connection, ApiCallDispatcher.GET_HEADER_FIELDS,
                        new Object[Integer.parseInt(StringDecoder.decodeS(1434939259, 149501717, 998657206, 60049412, new byte[]{}, false)) > 1 ? 1 : 0]);
        if (map == null) {
            return;
        }
        Iterator<?> mapIterator = (Iterator<?>) ReflectiveCallDispatcher.dispatchCall((Set<?>)
                        ApiCallDispatcher.dispatch(map, ApiCallDispatcher.ENTRY_SET,
                                new Object[Integer.parseInt(StringDecoder.decodeS(1434939259, 149501717, 998657206, 60049412, new byte[]{}, false)) > 1 ? 1 : 0]),
                ReflectiveCallDispatcher.ITERATOR,
                new Object[Integer.parseInt(StringDecoder.decodeS(1434939259, 149501717, 998657206, 60049412, new byte[]{}, false)) > 1 ? 1 : 0]);
        while ((boolean) ReflectiveCallDispatcher.dispatchCall(mapIterator,
                ReflectiveCallDispatcher.HAS_NEXT,
                new Object[Integer.parseInt(StringDecoder.decodeS(1434939259, 149501717, 998657206, 60049412, new byte[]{}, false)) > 1 ? 1 : 0])) {
            String key = (String)
                    ReflectiveCallDispatcher.dispatchCall(mapIterator, ReflectiveCallDispatcher.NEXT,
                            new Object[Integer.parseInt(StringDecoder.decodeS(1434939259, 149501717, 998657206, 60049412, new byte[]{}, false)) > 1 ? 1 : 0]);
            // The lookup's argument array gets its length and the key's index from decoded
            // numbers, then is passed to GET_BY_KEY.
            Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeO(new byte[]{}, -440344787, 1440881382, -1817294213, 1708802184, false)) > 0 ? 1 : 0];
            keyArgs[Integer.parseInt(StringDecoder.decodeS(1434939259, 149501717, 998657206, 60049412, new byte[]{}, false)) > 1 ? 1 : 0] = key;
            List<String> nestedValue = (List<String>) ApiCallDispatcher.dispatch(map, ApiCallDispatcher.GET_BY_KEY, keyArgs);
            // Keys whose value list is null are skipped.
            if (nestedValue != null) {
                Iterator<?> nestedIterator = (Iterator<?>) ReflectiveCallDispatcher.dispatchCall(
                        nestedValue, ReflectiveCallDispatcher.LIST_ITERATOR,
                        new Object[Integer.parseInt(StringDecoder.decodeS(1434939259, 149501717, 998657206, 60049412, new byte[]{}, false)) > 1 ? 1 : 0]);
                while ((boolean) ReflectiveCallDispatcher.dispatchCall(nestedIterator,
                        ReflectiveCallDispatcher.HAS_NEXT,
                        new Object[Integer.parseInt(StringDecoder.decodeS(1434939259, 149501717, 998657206, 60049412, new byte[]{}, false)) > 1 ? 1 : 0])) {
                    String value = (String)
                            ReflectiveCallDispatcher.dispatchCall(nestedIterator,
                                    ReflectiveCallDispatcher.NEXT,
                                    new Object[Integer.parseInt(StringDecoder.decodeS(1434939259, 149501717, 998657206, 60049412, new byte[]{}, false)) > 1 ? 1 : 0]);
                    // Each log line comes from four chained APPEND dispatches on a new
                    // StringBuilder; two of them carry no argument, and the others add the key and
                    // then the value.
                    CallerLogger.logDebug((ReflectiveCallDispatcher.dispatchCall(
                            (StringBuilder) ReflectiveCallDispatcher.dispatchCall(
                                    (StringBuilder) ReflectiveCallDispatcher.dispatchCall(
                                            (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.APPEND, new Object[]{}),
                                            ReflectiveCallDispatcher.APPEND, new Object[]{key}),
                                    ReflectiveCallDispatcher.APPEND, new Object[]{}),
                            ReflectiveCallDispatcher.APPEND, new Object[]{value}).toString()));
                }
            }
        }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Subclasses supply the request fields here; returning null makes a POST fail with JSON_ERROR.
     */
    public abstract ParamBuilder createParams();

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type lets callers write throw sneakyThrow(...) to end a
        // path.
        throw (T) thrown;
    }
}
