/*
 * Runs one HTTP command as a background task and turns the JSON reply into a result object. doWork
 * drives the steps in order: it checks cancellation, calls the doWorkChecked hook and postReset,
 * opens a connection through openConnection, checks network state, hands the connection to the
 * subclass's configureConnection, then reads the reply with readResponse and passes the text to
 * handleResponse. readResponse branches on the HTTP status and reads the body through readString,
 * which decrypts encrypted POST replies. parseResponse checks the result code for the command's
 * interface version and stores the output of the abstract parseData in the inherited result. The
 * inherited cancelled flag is checked between stages, and checked throwables are rethrown
 * unchecked through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdRefreshToken;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONException;

/**
 * Abstract base for a single request. A subclass must supply configureConnection, which receives
 * the opened connection before the reply is read, and parseData, which turns the data part of the
 * JSON reply into a value. It may override the timeout, path and query-string getters and the
 * doWorkChecked and onDataReady hooks.
 */
public abstract class BaseHttpRequest extends TaskBase {

    /**
     * Size in bytes of the chunk buffer that readBytes allocates: 0x2000 is 8192, so each read
     * fills at most 8 KB.
     */
    public static final int BUFFER_SIZE         = 0x2000;  // 8 KB

    public static final String DEFAULT_STRING = StringDecoder.decodeString(new byte[]{
    }, 1092788182, 648644721, -213299571, -906849650, false);

    /**
     * Shared by every HTTPS connection that openConnection opens. It passes each check on to the
     * platform default verifier.
     */
    public static final HostnameVerifier HOSTNAME_VERIFIER =  new HostnameVerifier() {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default verifier is looked up on every call rather than once, so a later change
            // to the HttpsURLConnection default also applies to connections set up before that
            // change.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify( hostname, session );
        }
    };

    /**
     * A new Gson instance is created in the constructor, so each request has its own; it is
     * public, so subclasses can use it directly.
     */
    public Gson gson;

    /**
     * The command id passed here drives the rest of the class: its path, HTTP method, interface
     * type and version choose the URL, the request method, whether the reply is decrypted and how
     * it is parsed.
     */
    public BaseHttpRequest( CommandIds.COMMAND_ID commandId, Context context  ) {
        super( commandId, context );
        gson = new Gson();
    }

    @Override
    public void doWork() {
        // This outer try catches any Throwable that escapes the inner block, including Errors and
        // anything thrown by setError or by the finally block, and rethrows it unchanged through
        // sneakyThrow.
        try {

        // Declared outside the inner try so that the finally block can reach it and disconnect on
        // every exit path.
        HttpURLConnection httpUrlConnection = null;

        try {
            // A task cancelled before it starts returns here with no error set and no connection
            // opened.
            if ( cancelled ) {
                return;
            }

            // The hook runs before postReset and before any connection exists. Its default body is
            // empty, so a subclass can do its own setup work here.
            doWorkChecked();

            postReset();

            httpUrlConnection = openConnection();
            // The shown openConnection never returns null, but an override may; that case is
            // recorded as a network error and nothing more happens.
            if ( httpUrlConnection == null ) {
                setError( CommandIds.ErrorType.NETWORK_ERROR,
                        StringDecoder.decodeString(-977882414, -2024574706, -686261494, 14529062, new byte[]{
                        }, false),
                        StringDecoder.decodeString(-1024928403, new byte[]{
                        }, -2028166981, false) );
                return;
            }

            // The connection object already exists at this point, but configureConnection and the
            // read have not run. If none of the three network checks passes, a network error is
            // recorded and the finally block still disconnects.
            if ( !NetworkUtils.hasCapability( context ) && !NetworkUtils.isWimaxConnected( context )
                    && !NetworkUtils.isMobileConnected( context ) ) {
                setError( CommandIds.ErrorType.NETWORK_ERROR,
                        StringDecoder.decodeString(-977882414, -2024574706, -686261494, 14529062, new byte[]{
                        }, false),
                        StringDecoder.decodeString(1922141652, -1478208877, 1603763111, new byte[]{
                        }, 2036103525, false) );
                return;
            }

            // The subclass sets headers or writes the body here. An IOException from it reaches
            // the catch below as ERROR_ETC. Cancellation is checked again afterwards, so a task
            // cancelled during configuration never reads the reply.
            configureConnection( httpUrlConnection );
            if ( cancelled ) {
                return;
            }

            // A null result means readResponse has already dealt with the status: it either
            // recorded an HTTP error or took the 401 path. In both cases handleResponse is
            // skipped.
            String result = readResponse( httpUrlConnection );
            if ( result == null ) {
                return;
            }

            handleResponse( result );
        } catch ( Exception e ) {
            // Any Exception from the steps above becomes ERROR_ETC. The detail text places
            // e.getMessage() between two decoded pieces; string concatenation writes "null" if the
            // exception has no message.
            setError( CommandIds.ErrorType.ERROR_ETC, StringDecoder.decodeString(287011383, new byte[]{
            }, -915657222, false),
                    StringDecoder.decodeString(619934039, new byte[]{
                    }, -148348851, false) + e.getMessage() +
                            StringDecoder.decodeString(-1614916293, -504826211, new byte[]{
                            }, false) );
        } finally {
            // Runs on every exit path, including the early returns above, so the connection is
            // released even when cancellation stops the task part-way.
            if ( httpUrlConnection != null ) {
                ReflectiveCallDispatcher.dispatchCall(httpUrlConnection, ReflectiveCallDispatcher.DISCONNECT,
                        new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                                41
                        }, -181692191, -1912198970, false)) > 1 ? 1 : 0]);
            }
        }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    // For override
    @Override
    public void doWorkChecked() {

    }

    /**
     * Reads the status code and status message, logs the command id, the code, the message and the
     * error text, then picks a branch by status. It returns the body text only for the three
     * success codes and returns null in every other case.
     */
    private String readResponse( HttpURLConnection httpUrlConnection ) throws IOException {
        try {
        // The status code comes back as an Integer from the GET_RESPONSE_CODE selector and is
        // unboxed for the switch below. The size of the argument array comes from a decoded number
        // and is either 0 or 1.
        int responseCode = (Integer)ReflectiveCallDispatcher.dispatchCall(httpUrlConnection, ReflectiveCallDispatcher.GET_RESPONSE_CODE,
                new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                        41
                }, -181692191, -1912198970, false)) > 1 ? 1 : 0]);
        String responseMessage = (String)ReflectiveCallDispatcher.dispatchCall(httpUrlConnection, ReflectiveCallDispatcher.GET_RESPONSE_MESSAGE,
                new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                        41
                }, -181692191, -1912198970, false)) > 1 ? 1 : 0]);

        StringBuilder builder = new StringBuilder();
        String label = StringDecoder.decodeString(new byte[]{
        }, 1365786402, -15317904, false);
        // The size and the slot of these one-element argument arrays come from decoded numbers.
        // The slot must lie within the size, or the store throws an ArrayIndexOutOfBoundsException
        // that the catch at the end of the method rethrows.
        Object[] labelArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                -108
        }, -2036550624, false)) > 0 ? 1 : 0];
        labelArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = label;
        StringBuilder labelBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.APPEND, labelArgs);
        Object[] commandArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                -108
        }, -2036550624, false)) > 0 ? 1 : 0];
        commandArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = commandId;
        // Logs the decoded label followed by the command id, which is appended as an Object
        // through APPEND_OBJECT.
        CallerLogger.logDebug( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(labelBuilder,
                ReflectiveCallDispatcher.APPEND_OBJECT, commandArgs), ReflectiveCallDispatcher.TO_STRING,
                new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                        41
                }, -181692191, -1912198970, false)) > 1 ? 1 : 0]) );

        StringBuilder codeBuilder = new StringBuilder();
        String codeLabel = StringDecoder.decodeString(new byte[]{
        }, 839481634, 853051351, 442602061, 1530952310, false);
        Object[] codeLabelArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                -108
        }, -2036550624, false)) > 0 ? 1 : 0];
        codeLabelArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = codeLabel;
        StringBuilder codeLabelBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall(codeBuilder, ReflectiveCallDispatcher.APPEND, codeLabelArgs);
        Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                -108
        }, -2036550624, false)) <= 0 ? 0 : 1];
        // The status code is boxed to Integer here so that APPEND_INT can add it after the code
        // label.
        codeArgs[0] = responseCode;
        CallerLogger.logDebug( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(codeLabelBuilder,
                ReflectiveCallDispatcher.APPEND_INT, codeArgs), ReflectiveCallDispatcher.TO_STRING, new Object[0]) );

        // The inner APPEND call gets no arguments; the status message is appended by the next call
        // and the finished line is logged.
        CallerLogger.logDebug( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(
                (StringBuilder)ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.APPEND, new Object[0]),
                ReflectiveCallDispatcher.APPEND, new Object[]{
                        responseMessage
                }), ReflectiveCallDispatcher.TO_STRING, new Object[0]) );

        String errorMessage = (String)ReflectiveCallDispatcher.dispatchCall(httpUrlConnection, ReflectiveCallDispatcher.GET_ERROR_MESSAGE, new Object[0]);
        StringBuilder errorBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.APPEND, new Object[0]);
        // A null error message is swapped for a decoded default, so the log line below has defined
        // text in place of the literal "null" that StringBuilder would otherwise append.
        String shownError = errorMessage == null ? StringDecoder.decodeString(new byte[]{
        }, 960797880, -364914300, 1121664877, -1727372517, false) : errorMessage;
        CallerLogger.logDebug( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(errorBuilder,
                ReflectiveCallDispatcher.APPEND, new Object[]{
                        shownError
                }), ReflectiveCallDispatcher.TO_STRING, new Object[0]) );

        // Only 200, 206 and 202 read the body. Every other status except 401 takes the default
        // branch, so a 204 or a 201, for example, is recorded as an HTTP error.
        switch ( responseCode ) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_PARTIAL:
            case HttpURLConnection.HTTP_ACCEPTED:
                return readString( (InputStream)ReflectiveCallDispatcher.dispatchCall(httpUrlConnection, ReflectiveCallDispatcher.GET_INPUT_STREAM, new Object[0]) );
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                // On 401 the stored password decides what happens next. If the IS_EMPTY check is
                // true, remember-me is turned off; otherwise a token refresh starts. Either way
                // this method returns null and records no error, so doWork ends without calling
                // handleResponse.
                if ( (Boolean)ReflectiveCallDispatcher.dispatchCall(UserSettings.getInstance(context).getPassword(), ReflectiveCallDispatcher.IS_EMPTY, new Object[0]) ) {
                    UserSettings.getInstance(context).setRememberMe(false);
                } else {
                    refreshToken();
                }
                return null;
            default:
                // The error code is a decoded prefix followed by the numeric status, so a 500
                // reply gives that prefix plus "500". The server's status message is passed as the
                // error text.
                setError( CommandIds.ErrorType.HTTP_ERROR, (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.APPEND, new Object[]{
                        StringDecoder.decodeString(1055518309, new byte[]{
                        }, -206433702, 2135765211, -385388716, false)
                }), ReflectiveCallDispatcher.APPEND_INT, new Object[]{
                        responseCode
                }), ReflectiveCallDispatcher.TO_STRING, new Object[0]), responseMessage );
                return null;
        }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Starts a token-refresh command and attaches a RefreshTokenListener to it. The listener is
     * given this request and the listener it had at this moment.
     */
    private void refreshToken() {
        // The same 16-character value from CodeUtils.randomString goes both to CmdRefreshToken and
        // to the listener.
        final String code = CodeUtils.randomString(16);
        // Copied into a local at call time, so the refresh listener keeps the listener that was
        // set when the 401 arrived, even if this.listener changes afterwards.
        final TransferListener listener = this.listener;
        final BaseHttpRequest request = this;
        // Token refreshed: the original listener runs the request again (onFinish2)
        new CmdRefreshToken( context, code ).attachListener(
                new RefreshTokenListener( request, code, listener, request ) );
    }

    /**
     * Does something only when the task's context is an Activity: it stops the inactivity timer on
     * the application object, releases that activity's ActivityGuard, and then dispatches
     * FINISH_ACTIVITY with the activity as its only argument. For any other kind of context the
     * method returns without doing anything. It is final, so subclasses cannot change this order.
     */
    final void releaseActivity() {
        try {
        Context context = this.context;
        if ( context instanceof Activity ) {
            Activity activity = (Activity)context;
            POPApplication.getInstance().stopInactivityTimer();
            ActivityGuard.of(activity).release();
            Object[] activityArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                    -108
            }, -2036550624, false)) > 0 ? 1 : 0];
            activityArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                    41
            }, -181692191, -1912198970, false)) <= 1 ? 0 : 1] = activity;
            ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.FINISH_ACTIVITY, activityArgs);
        }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Builds the body text line by line with a 1000-character reader buffer. readLine drops line
     * terminators, so a body of "a\nb" is joined as "ab"; this makes no difference to JSON. The
     * InputStreamReader is built without a charset, so the platform default is used.
     */
    private String readString( InputStream inputStream ) throws IOException {
        try {
        String line;
        StringBuilder sb = new StringBuilder();

        BufferedReader bufferedReader = new BufferedReader( new InputStreamReader( inputStream ), 1000 );
        while ( ( line = (String)ReflectiveCallDispatcher.dispatchCall(bufferedReader, ReflectiveCallDispatcher.READ_LINE, new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0]) ) != null ) {
            Object[] lineArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                    -108
            }, -2036550624, false)) > 0 ? 1 : 0];
            lineArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                    41
            }, -181692191, -1912198970, false)) <= 1 ? 0 : 1] = line;
            ReflectiveCallDispatcher.dispatchCall(sb, ReflectiveCallDispatcher.APPEND, lineArgs);
        }

        String result = (String)ReflectiveCallDispatcher.dispatchCall(sb, ReflectiveCallDispatcher.TO_STRING, new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0]);

        // The command's HTTP method and interface type together decide whether the joined text is
        // decrypted before it is returned.
        CommandIds.HTTP_METHOD method = commandId.getMethod();
        CommandIds.IF_TYPE type = commandId.getType();

        // Encrypted POST responses are decrypted before use
        if ( method ==  CommandIds.HTTP_METHOD.POST &&
                type == CommandIds.IF_TYPE.ENCRIPTION ) {
            StringBuilder builder = new StringBuilder();
            String label = StringDecoder.decodeString(-1887157645, new byte[]{
            }, 1212505130, false);
            Object[] labelArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                    -108
            }, -2036550624, false)) > 0 ? 1 : 0];
            labelArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                    41
            }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = label;
            StringBuilder labelBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.APPEND, labelArgs);
            Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                    -108
            }, -2036550624, false)) > 0 ? 1 : 0];
            resultArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                    41
            }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = result;
            CallerLogger.logError( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(labelBuilder,
                    ReflectiveCallDispatcher.APPEND, resultArgs), ReflectiveCallDispatcher.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                            41
                    }, -181692191, -1912198970, false)) > 1 ? 1 : 0]) );

            // The raw text is logged before this call and the decrypted text after it. An
            // exception from AesHelper.decrypt propagates through sneakyThrow up to doWork, which
            // records it as ERROR_ETC.
            result = AesHelper.decrypt(this.context, result);

            StringBuilder decryptedBuilder = new StringBuilder();
            String decryptedLabel = StringDecoder.decodeString(new byte[]{
            }, 1751184099, -258029445, -677766951, -1597662369, false);
            Object[] decryptedLabelArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                    -108
            }, -2036550624, false)) <= 0 ? 0 : 1];
            decryptedLabelArgs[0] = decryptedLabel;
            CallerLogger.logError( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(
                    (StringBuilder)ReflectiveCallDispatcher.dispatchCall(decryptedBuilder, ReflectiveCallDispatcher.APPEND, decryptedLabelArgs),
                    ReflectiveCallDispatcher.APPEND, new Object[]{
                            result
                    }), ReflectiveCallDispatcher.TO_STRING, new Object[0]) );

        }
        return result;
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Copies a stream into memory in chunks of up to BUFFER_SIZE bytes. When the read returns the
     * end marker, it closes and flushes the byte buffer, closes the input stream and returns the
     * collected bytes. If the task is cancelled between chunks, it returns null.
     */
    private byte[] readBytes( InputStream inputStream ) throws IOException {
        try {
        byte[] buffer = new byte[BUFFER_SIZE];

        // this is storing the stream to a byte array
        ByteArrayOutputStream byteArrayBuffer = new ByteArrayOutputStream();
        while ( true ) {
            Object[] readArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                    -108
            }, -2036550624, false)) > 0 ? 1 : 0];
            readArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                    41
            }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = buffer;
            int bytesRead = (Integer)ReflectiveCallDispatcher.dispatchCall(inputStream, ReflectiveCallDispatcher.READ_INTO, readArgs);
            // The value that signals end of stream is worked out from a decoded number and is
            // either -1 or -2. The byte count from each read is compared against it.
            int endOfStream = Integer.parseInt(StringDecoder.decodeString(-873878530, -1170957222, 1440787643, new byte[]{
            }, false)) > -2 ? -1 : -2;
            if ( bytesRead == endOfStream ) {
                ReflectiveCallDispatcher.dispatchCall(byteArrayBuffer, ReflectiveCallDispatcher.CLOSE_BUFFER, new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                        41
                }, -181692191, -1912198970, false)) > 1 ? 1 : 0]);
                ReflectiveCallDispatcher.dispatchCall(byteArrayBuffer, ReflectiveCallDispatcher.FLUSH, new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                        41
                }, -181692191, -1912198970, false)) <= 1 ? 0 : 1]);
                ReflectiveCallDispatcher.dispatchCall(inputStream, ReflectiveCallDispatcher.CLOSE_STREAM, new Object[0]);
                byte[] result = (byte[])ReflectiveCallDispatcher.dispatchCall(byteArrayBuffer, ReflectiveCallDispatcher.TO_BYTE_ARRAY, new Object[0]);
                return result;
            }
            if ( cancelled ) {
                return null;
            }
            // The offset of the write is either 0 or 1, depending on a decoded number.
            int offset = Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                    41
            }, -181692191, -1912198970, false)) > 1 ? 1 : 0;
            // Three argument slots, each chosen by a decoded number, are filled with the buffer,
            // the offset and the byte count of the last read for the WRITE_BYTES call.
            Object[] writeArgs = new Object[Integer.parseInt(StringDecoder.decodeString(865664441, new byte[]{
                    -47
            }, 1489015374, 1089958702, -1334098484, false)) > 2 ? 3 : 2];
            writeArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                    41
            }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = buffer;
            writeArgs[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                    -108
            }, -2036550624, false)) > 0 ? 1 : 0] = offset;
            writeArgs[Integer.parseInt(StringDecoder.decodeString(-756627876, new byte[]{
                    6
            }, 293861176, -401233435, 864317121, false)) > 1 ? 2 : 1] = bytesRead;
            ReflectiveCallDispatcher.dispatchCall(byteArrayBuffer, ReflectiveCallDispatcher.WRITE_BYTES, writeArgs);
        }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Logs a byte array as text after a decoded label. new String with UTF_8 replaces byte
     * sequences that are not valid UTF-8 with U+FFFD instead of throwing.
     */
    private void logResponse( byte[] buffer ) {
        try {
        StringBuilder builder = new StringBuilder();
        String label = StringDecoder.decodeString(new byte[]{
        }, -1492383949, 662985754, false);
        Object[] labelArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                -108
        }, -2036550624, false)) > 0 ? 1 : 0];
        labelArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = label;
        StringBuilder labelBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.APPEND, labelArgs);
        String text = new String(buffer, StandardCharsets.UTF_8);
        Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                -108
        }, -2036550624, false)) > 0 ? 1 : 0];
        textArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = text;
        CallerLogger.logDebug( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(labelBuilder,
                ReflectiveCallDispatcher.APPEND, textArgs), ReflectiveCallDispatcher.TO_STRING,
                new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                        41
                }, -181692191, -1912198970, false)) > 1 ? 1 : 0]) );
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * A null response is ignored with no error. The text is trimmed before parsing, and postUpdate
     * runs only if the task is still not cancelled once parsing returns. JSON or Gson parse errors
     * become JSON_ERROR, ApiException becomes SERVER_ERROR with its own code and message, and
     * IOException becomes NETWORK_ERROR. Any other exception passes up to doWork's catch as
     * ERROR_ETC.
     */
    public void handleResponse( String response ) {
        if ( response != null ) {
            try {
                parseResponse( response.trim() );
                if ( cancelled ) {
                    return;
                }

                postUpdate();
            } catch ( JSONException | com.google.gson.JsonParseException e ) {
                setError( CommandIds.ErrorType.JSON_ERROR,
                        StringDecoder.decodeString(963646107, -232268165, new byte[]{
                        }, false), null );
            } catch ( ApiException e2 ) {
                setError( CommandIds.ErrorType.SERVER_ERROR, e2.getErrorCode(), e2.getErrorMessage() );
            } catch ( IOException e ) {
                setError( CommandIds.ErrorType.NETWORK_ERROR,
                        StringDecoder.decodeString(-977882414, -2024574706, -686261494, 14529062, new byte[]{
                        }, false), null );
            }
        }
    }

    /**
     * sneakyThrow rethrows the original object, so the checked exceptions thrown inside arrive in
     * handleResponse with their own types and are sorted by its catch clauses. The parsed top
     * level is cast to JsonObject; if it is another kind of element, the cast fails with a runtime
     * exception that handleResponse does not catch.
     */
    public void parseResponse( String response ) throws ApiException, JSONException, IOException {
        try {
        Object[] parseArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                -108
        }, -2036550624, false)) > 0 ? 1 : 0];
        parseArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = response;
        JsonElement element = (JsonObject)ReflectiveCallDispatcher.dispatchCall((JsonElement)ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.PARSE_STRING, parseArgs),
                ReflectiveCallDispatcher.AS_JSON_OBJECT, new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                        41
                }, -181692191, -1912198970, false)) > 1 ? 1 : 0]);

        // V2 replies carry a result code under a decoded key. If it matches the decoded success
        // code, the element under the data key goes to parseData. Otherwise the "message" field is
        // read, the command id, code and message are logged, and an ApiException carrying the code
        // and message is thrown.
        if ( commandId.getVersion() == CommandIds.IF_VERSION.V2 ) {
            String codeKey = StringDecoder.decodeString(-492046941, 146242904, -202142846, new byte[]{
            }, false);
            Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                    -108
            }, -2036550624, false)) > 0 ? 1 : 0];
            codeArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                    41
            }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = codeKey;
            String resultCode = (String)ReflectiveCallDispatcher.dispatchCall((JsonPrimitive)ReflectiveCallDispatcher.dispatchCall(element, ReflectiveCallDispatcher.GET_PRIMITIVE, codeArgs),
                    ReflectiveCallDispatcher.AS_STRING, new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                            41
                    }, -181692191, -1912198970, false)) > 1 ? 1 : 0]);
            String successCode = StringDecoder.decodeString(new byte[]{
            }, -87585384, 255167670, -1670800915, false);
            Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                    -108
            }, -2036550624, false)) > 0 ? 1 : 0];
            equalsArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                    41
            }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = resultCode;
            // The decoded success code is the receiver of the EQUALS check and the reply's code is
            // its argument.
            if ( (Boolean)ReflectiveCallDispatcher.dispatchCall(successCode, ReflectiveCallDispatcher.EQUALS, equalsArgs) ) {
                String dataKey = StringDecoder.decodeString(-2108009901, new byte[]{
                }, -2113579972, false);
                Object[] dataArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                        -108
                }, -2036550624, false)) > 0 ? 1 : 0];
                dataArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                        41
                }, -181692191, -1912198970, false)) <= 1 ? 0 : 1] = dataKey;
                // The value from parseData is stored in the inherited result before onDataReady
                // runs, so the hook can already read it.
                result = parseData( (JsonElement)ReflectiveCallDispatcher.dispatchCall(element, ReflectiveCallDispatcher.GET_ELEMENT, dataArgs) );
                onDataReady();
                return;
            }
            Object[] messageArgs = new Object[1];
            String message = (String)ReflectiveCallDispatcher.dispatchCall((JsonPrimitive)ReflectiveCallDispatcher.dispatchCall(element, ReflectiveCallDispatcher.GET_PRIMITIVE, new Object[]{"message"}),
                    ReflectiveCallDispatcher.AS_STRING, new Object[0]);
            messageArgs[0] = message;
            StringBuilder commandBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.APPEND, new Object[0]);
            CallerLogger.logError( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(commandBuilder,
                    ReflectiveCallDispatcher.APPEND_OBJECT, new Object[]{
                            commandId
                    }), ReflectiveCallDispatcher.TO_STRING, new Object[0]) );
            StringBuilder errorBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                    ReflectiveCallDispatcher.APPEND, new Object[0]), ReflectiveCallDispatcher.APPEND, new Object[]{
                    resultCode
            });
            CallerLogger.logError( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(
                    (StringBuilder)ReflectiveCallDispatcher.dispatchCall(errorBuilder, ReflectiveCallDispatcher.APPEND, new Object[0]),
                    ReflectiveCallDispatcher.APPEND, messageArgs), ReflectiveCallDispatcher.TO_STRING, new Object[0]) );
            throw new ApiException( resultCode, message );
        }

        // V1
        String resultCode = (String)ReflectiveCallDispatcher.dispatchCall(element, ReflectiveCallDispatcher.GET_RESULT, new Object[0]);
        String code = StringDecoder.decodeString(-768381590, -1723882010, 287649622, new byte[]{
        }, false);
        String message = StringDecoder.decodeString(new byte[]{
        }, 1287913364, -674322338, false);

        if ( (Boolean)ReflectiveCallDispatcher.dispatchCall(resultCode, ReflectiveCallDispatcher.IS_SUCCESS, new Object[0]) ) {
            if ( (Boolean)ReflectiveCallDispatcher.dispatchCall(resultCode, ReflectiveCallDispatcher.IS_SUCCESS, new Object[0]) ) {
                code = (String)ReflectiveCallDispatcher.dispatchCall((JsonPrimitive)ReflectiveCallDispatcher.dispatchCall(element, ReflectiveCallDispatcher.GET_PRIMITIVE, new Object[]{Constants.KeyNames.KEY_A}),
                        ReflectiveCallDispatcher.AS_STRING, new Object[0]);

                JsonPrimitive messsageJe = (JsonPrimitive)ReflectiveCallDispatcher.dispatchCall(element, ReflectiveCallDispatcher.GET_PRIMITIVE, new Object[]{Constants.KeyNames.KEY_B});
                // When the reply has no KEY_B field, the message falls back to the same decoded
                // text that readResponse uses as its HTTP error prefix.
                if ( messsageJe == null ) {
                    message = StringDecoder.decodeString(1055518309, new byte[]{
                    }, -206433702, 2135765211, -385388716, false);
                } else {
                    message = (String)ReflectiveCallDispatcher.dispatchCall(messsageJe, ReflectiveCallDispatcher.AS_STRING, new Object[0]);
                }
            }
        }
        // When the IS_SUCCESS check was false, code still holds its initial value, which is the
        // same decoded string used as the receiver here. If this check passes, the whole element
        // goes to parseData rather than its KEY_C child.
        if ( (Boolean)ReflectiveCallDispatcher.dispatchCall(StringDecoder.decodeString(-768381590, -1723882010, 287649622, new byte[]{
        }, false), ReflectiveCallDispatcher.EQUALS_ANY, new Object[]{
                code
        }) ) {
            if ( (Boolean)ReflectiveCallDispatcher.dispatchCall(resultCode, ReflectiveCallDispatcher.IS_SUCCESS, new Object[0]) ) {
                // Only when the IS_SUCCESS check is true does parsing go down to the KEY_C child
                // element; otherwise parseData gets the top-level object.
                element = (JsonElement)ReflectiveCallDispatcher.dispatchCall(element, ReflectiveCallDispatcher.GET_ELEMENT, new Object[]{Constants.KeyNames.KEY_C});
            }
            result = parseData( element );
            onDataReady();
            return;
        }
        // On failure, the command id is logged first and then the code and message, and an
        // ApiException carrying them is thrown; handleResponse records it as SERVER_ERROR.
        StringBuilder commandBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.APPEND, new Object[0]);
        CallerLogger.logError( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(commandBuilder,
                ReflectiveCallDispatcher.APPEND_OBJECT, new Object[]{
                        commandId
                }), ReflectiveCallDispatcher.TO_STRING, new Object[0]) );
        StringBuilder errorBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                ReflectiveCallDispatcher.APPEND, new Object[0]), ReflectiveCallDispatcher.APPEND, new Object[]{
                code
        });
        CallerLogger.logError( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(
                (StringBuilder)ReflectiveCallDispatcher.dispatchCall(errorBuilder, ReflectiveCallDispatcher.APPEND, new Object[0]),
                ReflectiveCallDispatcher.APPEND, new Object[]{
                        message
                }), ReflectiveCallDispatcher.TO_STRING, new Object[0]) );
        throw new ApiException( code, message );
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Receives the data part of the reply: the data-key element for V2, or for V1 either the KEY_C
     * child or the whole object. Its return value becomes the inherited result. An IOException
     * thrown here is recorded by handleResponse as NETWORK_ERROR.
     */
    public abstract Constants parseData( JsonElement data ) throws IOException;

    /**
     * Called by doWork with the connection from openConnection, after the network check and before
     * the status is read.
     */
    public abstract void configureConnection( HttpURLConnection httpURLConnection ) throws IOException;

    /**
     * Empty by default. It runs right after result is set and before handleResponse calls
     * postUpdate.
     */
    public void onDataReady() {

    }

    /**
     * Passed through SET_CONNECT_TIMEOUT in openConnection. HttpURLConnection timeouts are in
     * milliseconds, so 20000 is 20 seconds; override it for a different limit per request.
     */
    public int getConnectTimeout() {
        return 20000;
    }

    /**
     * Passed through SET_READ_TIMEOUT in openConnection, also 20000, the same as the connect
     * timeout.
     */
    public int getReadTimeout() {
        return 20000;
    }

    /**
     * Must be a full URL with a protocol, because openConnection passes it to new URL. Without a
     * protocol the URL constructor throws MalformedURLException, which doWork records as
     * ERROR_ETC.
     */
    public String getRequestPath() {
        return commandId.getPath();
    }

    /**
     * Null means no query. openConnection uses the value only for GET commands.
     */
    public String getQueryString() {
        return null;
    }

    /**
     * Logs the path and the command id, builds the final URL string, opens the connection and sets
     * the request method and both timeouts. It does not set a body or any headers; that is left to
     * configureConnection.
     */
    public HttpURLConnection openConnection() throws IOException {
        try {
        String urlStr = getRequestPath();

        StringBuilder builder = new StringBuilder();
        String pathLabel = StringDecoder.decodeString(-840793953, new byte[]{
        }, 1910273726, false);
        Object[] pathLabelArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                -108
        }, -2036550624, false)) > 0 ? 1 : 0];
        pathLabelArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = pathLabel;
        StringBuilder pathBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.APPEND, pathLabelArgs);
        Object[] pathArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                -108
        }, -2036550624, false)) > 0 ? 1 : 0];
        pathArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = urlStr;
        CallerLogger.logDebug( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(pathBuilder,
                ReflectiveCallDispatcher.APPEND, pathArgs), ReflectiveCallDispatcher.TO_STRING,
                new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                        41
                }, -181692191, -1912198970, false)) > 1 ? 1 : 0]) );

        StringBuilder commandBuilder = new StringBuilder();
        String commandLabel = StringDecoder.decodeString(-1907599449, 407880970, 624117277, 1337269058, new byte[]{
        }, false);
        Object[] commandLabelArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                -108
        }, -2036550624, false)) > 0 ? 1 : 0];
        commandLabelArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = commandLabel;
        StringBuilder commandLabelBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall(commandBuilder, ReflectiveCallDispatcher.APPEND, commandLabelArgs);
        Object[] commandArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-676257303, 397827576, new byte[]{
                -108
        }, -2036550624, false)) > 0 ? 1 : 0];
        commandArgs[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                41
        }, -181692191, -1912198970, false)) > 1 ? 1 : 0] = commandId;
        CallerLogger.logDebug( (String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(commandLabelBuilder,
                ReflectiveCallDispatcher.APPEND_OBJECT, commandArgs), ReflectiveCallDispatcher.TO_STRING,
                new Object[Integer.parseInt(StringDecoder.decodeString(-1402393924, -1891933264, new byte[]{
                        41
                }, -181692191, -1912198970, false)) > 1 ? 1 : 0]) );

        final CommandIds.HTTP_METHOD method = commandId.getMethod();
        // For a GET with a query, the URL becomes the path, a decoded separator and the query,
        // with surrounding whitespace trimmed. For example, path P and query "a=1" give P, the
        // separator and "a=1". POST commands never have the query appended.
        if ( method == CommandIds.HTTP_METHOD.GET ) {
            String queryString = getQueryString();
            if ( queryString != null ) {
                StringBuilder urlBuilder = (StringBuilder)ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.APPEND, new Object[] {
                        urlStr
                });
                Object[] separatorArgs = {
                        StringDecoder.decodeString(-41533047, new byte[]{
                        }, -2082496322, false)
                };
                urlStr = (String)ReflectiveCallDispatcher.dispatchCall((String)ReflectiveCallDispatcher.dispatchCall((StringBuilder)ReflectiveCallDispatcher.dispatchCall(
                        (StringBuilder)ReflectiveCallDispatcher.dispatchCall(urlBuilder, ReflectiveCallDispatcher.APPEND, separatorArgs),
                        ReflectiveCallDispatcher.APPEND, new Object[] {
                                queryString
                        }), ReflectiveCallDispatcher.TO_STRING, new Object[0]), ReflectiveCallDispatcher.TRIM, new Object[0]);
            }
        }

        final URL url = new URL( urlStr );
        HttpURLConnection connection;
        String protocol = (String)ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.GET_PROTOCOL, new Object[0]);
        // Only a protocol equal to "https" gets the HttpsURLConnection cast and the shared
        // HOSTNAME_VERIFIER; every other protocol is opened as a plain HttpURLConnection.
        if ( (Boolean)ReflectiveCallDispatcher.dispatchCall(protocol, ReflectiveCallDispatcher.EQUALS, new Object[]{"https"}) ) {
            connection = (HttpsURLConnection)ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.OPEN_CONNECTION, new Object[0]);
            ReflectiveCallDispatcher.dispatchCall(connection, ReflectiveCallDispatcher.SET_HOSTNAME_VERIFIER, new Object[]{
                    HOSTNAME_VERIFIER
            });
        } else {
            connection = (HttpURLConnection)ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.OPEN_CONNECTION, new Object[0]);
        }

        // Any method other than POST is sent as GET. HttpURLConnection only accepts these settings
        // before it connects, which is why they are made here, before configureConnection writes
        // to the connection or the status is read.
        if ( method == CommandIds.HTTP_METHOD.POST ) {
            CallerLogger.logDebug( StringDecoder.decodeString(new byte[]{
            }, -323065243, 174182053, 1293522035, false) );

            ReflectiveCallDispatcher.dispatchCall(connection, ReflectiveCallDispatcher.SET_DO_OUTPUT, new Object[]{
                    true
            });
            ReflectiveCallDispatcher.dispatchCall(connection, ReflectiveCallDispatcher.SET_DO_INPUT, new Object[]{
                    true
            });
            ReflectiveCallDispatcher.dispatchCall(connection, ReflectiveCallDispatcher.SET_REQUEST_METHOD, new Object[]{"POST"});
        } else {
            CallerLogger.logDebug( StringDecoder.decodeString(779973382, -1818551854, 1593820970, new byte[]{
            }, false) );
            ReflectiveCallDispatcher.dispatchCall(connection, ReflectiveCallDispatcher.SET_REQUEST_METHOD, new Object[]{"GET"});
        }
        ReflectiveCallDispatcher.dispatchCall(connection, ReflectiveCallDispatcher.SET_CONNECT_TIMEOUT, new Object[]{
                getConnectTimeout()
        });
        ReflectiveCallDispatcher.dispatchCall(connection, ReflectiveCallDispatcher.SET_READ_TIMEOUT, new Object[]{
                getReadTimeout()
        });
        // Both timeout getters are read at this point, so an override changes the limits of this
        // connection only.
        return connection;
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. At
        // each call site T is inferred as an unchecked type, so the compiler asks for no throws
        // clause. The RuntimeException return type lets callers write "throw sneakyThrow(t)" and
        // so end the branch for the compiler.
        throw (T) thrown;
    }

}
