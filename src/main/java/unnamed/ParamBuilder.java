/*
 * Collects key/value pairs in a JSONObject and turns them into an encoded string or a flat
 * HashMap. put stores values and only logs a JSONException. toQueryString walks the tree
 * recursively: encodeObject joins each key with its encoded value through a decoded pattern and
 * commas. Nested objects and arrays recurse through encodeObject and encodeArray, and leaf values
 * go through encodeValue. toMap flattens one level into strings. Every JSON, iterator, string and
 * builder operation is reached through dispatcher codes, and throwables from them are rethrown
 * unchecked.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParamBuilder {

    /**
     * Public and mutable: callers may edit it directly, and both output methods read whatever it
     * holds at the time of the call.
     */
    public JSONObject params;

    public ParamBuilder(){
        // Starts empty, so toQueryString and toMap on a fresh builder iterate over no keys.
        params = new JSONObject();
    }

    /**
     * 파라미터를 추가함
     */
    public void put(String key, Object value){
        try {
            // In org.json a null value removes the key instead of storing it.
            params.put(key, value);
        } catch (JSONException e) {
            // A JSONException, such as one for a non-finite Double, is only logged through
            // CallerLogger, so put returns normally and the key is not stored.
            CallerLogger.logException(e);
        }
    }

    public String toQueryString(){
        // Serialises the whole parameter tree; nested objects and arrays are encoded inside their
        // parent's entry.
        return encodeObject(params);
    }

    public HashMap<String,String> toMap(){
        // Flattens only the top level; the overload below turns each value into a string.
        return toMap(params);
    }

    /**
     * 객체를 인코딩한 스트링을 반환함
     */
    private String encodeObject(JSONObject object){
        try {
            StringBuilder builder = new StringBuilder();
            // Iterates the object's keys through keysCode. Each pass fetches the value with
            // getCode, encodes it by type and appends one formatted key/value piece.
            Iterator iterator = (Iterator) ApiCallDispatcher.dispatch(object, ApiCallDispatcher.keysCode,
                    new Object[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1
                    : 0]);
            while((Boolean) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.hasNextCode,
                    new Object[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1
                    : 0])){
                String key = (String) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.nextCode,
                        new Object[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1
                        ? 1 : 0]);
                Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149, 715466176, false))
                        > 0 ? 1 : 0];
                getArgs[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0] = key;
                Object value = ApiCallDispatcher.dispatch(object, ApiCallDispatcher.getCode, getArgs);
                String stringValue;
                // Nested objects and arrays recurse into encodeObject and encodeArray, and
                // anything else goes to encodeValue, so a deep tree is encoded depth first inside
                // its parent entry.
                if(value instanceof JSONObject)
                    stringValue = encodeObject((JSONObject)value);
                else if(value instanceof JSONArray)
                    stringValue = encodeArray((JSONArray)value);
                else
                    stringValue = encodeValue(value);

                // The decoded pattern in format is combined with the key and its encoded value by
                // the loadUrlCode dispatch, and the String result is appended to builder.
                String format = StringDecoder.decodeFourthBytes(1215954683, -1410801567, 1904533287,
                        new byte[]{}, false);
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeSecondBytesThreeKeys(-1588685962, new byte[]{-14}, -1262537973,
                        -918757752, false)) > 1 ? 2 : 1];
                formatArgs[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0] = key;
                formatArgs[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149, 715466176, false)) > 0 ? 1 : 0] = stringValue;
                int formatCode = ReflectiveCallDispatcher.loadUrlCode;
                // The call array has 3 slots, or 2 when the decoded key is at most 3; slot 1
                // always holds the key/value pair.
                int argCountKey = Integer.parseInt(StringDecoder.decodeSecondBytesThreeKeys(-1588685962, new byte[]{-14}, -1262537973, -918757752,
                        false));
                int callArgCount = 3;
                if (argCountKey <= 3) {
                    callArgCount = 2;
                }
                Object[] callArgs = new Object[callArgCount];
                callArgs[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0] = format;
                callArgs[1] = formatArgs;
                Object[] appendArgs = {(String) ReflectiveCallDispatcher.dispatchCall(null, formatCode, callArgs)};
                ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.appendCode, appendArgs);
                // hasNext is checked again after appending, so a comma separates entries and none
                // follows the last. Keys a and b give the piece for a, a comma, then the piece for
                // b.
                if((Boolean) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.hasNextCode, new Object[0]))
                    ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.appendCode, new Object[]{","});
            }
            // The joined entries are the single argument for a second decoded pattern, which
            // produces the object's final string; an object with no keys passes an empty builder.
            Object[] resultArgs = {StringDecoder.decodeFourthBytes(-1217980995, -603382566, -1054026164, new byte[]{}, false),
                    new Object[]{builder}};
            return (String) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.loadUrlCode, resultArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike encodeObject, this keeps one level only: each key maps to a string, and a nested
     * JSONObject becomes its encoded form.
     */
    private HashMap<String,String> toMap(JSONObject object){
        try {
            HashMap<String,String> data = new HashMap<>();
            Iterator iterator = (Iterator) ApiCallDispatcher.dispatch(object, ApiCallDispatcher.keysCode,
                    new Object[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1
                    : 0]);

            while((Boolean) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.hasNextCode,
                    new Object[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1
                    : 0])) {
                String key = (String) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.nextCode,
                        new Object[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1
                        ? 1 : 0]);
                Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149, 715466176, false))
                        > 0 ? 1 : 0];
                getArgs[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0] = key;
                Object value = ApiCallDispatcher.dispatch(object, ApiCallDispatcher.getCode, getArgs);
                // This decoded default is also used for null. It stays in place for any value that
                // matches none of the branches below, such as a JSONArray or a Double.
                String stringValue = StringDecoder.decodeSecondBytes(356365116, new byte[0], 1639477960, false);
                if(value instanceof JSONObject)
                    stringValue = encodeObject((JSONObject)value);
                else if(value == null)
                    stringValue = StringDecoder.decodeSecondBytes(356365116, new byte[0], 1639477960, false);
                else if(!(value instanceof String)) {
                    // Integer, Boolean and Long values are unboxed and turned into text through
                    // their toString dispatch codes, while a String is stored as it is.
                    if(value instanceof Integer) {
                        int intValue = (Integer) LibraryCallDispatcher.dispatchLibraryCall((Integer) value, LibraryCallDispatcher.intValueCode,
                                new Object[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10},
                                false)) > 1 ? 1 : 0]);
                        int toStringCode = ReflectiveCallDispatcher.intToStringCode;
                        Object[] toStringArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149,
                                715466176, false)) > 0 ? 1 : 0];
                        toStringArgs[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0] = intValue;
                        value = ReflectiveCallDispatcher.dispatchCall(null, toStringCode, toStringArgs);
                        stringValue = (String) value;
                    }
                    else if(value instanceof Boolean) {
                        boolean booleanValue = (Boolean) ReflectiveCallDispatcher.dispatchCall((Boolean) value, ReflectiveCallDispatcher.booleanValueCode,
                                new Object[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10},
                                false)) > 1 ? 1 : 0]);
                        int toStringCode = ApiCallDispatcher.booleanToStringCode;
                        Object[] toStringArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149,
                                715466176, false)) > 0 ? 1 : 0];
                        toStringArgs[0] = booleanValue;
                        value = ApiCallDispatcher.dispatch(null, toStringCode, toStringArgs);
                        stringValue = (String) value;
                    }
                    else if(value instanceof Long) {
                        Object[] toStringArgs = new Object[1];
                        long longValue = (Long) ReflectiveCallDispatcher.dispatchCall((Long) value, ReflectiveCallDispatcher.longValueCode, new Object[0]);
                        int toStringCode = ApiCallDispatcher.longToStringCode;
                        toStringArgs[0] = longValue;
                        value = ApiCallDispatcher.dispatch(null, toStringCode, toStringArgs);
                        stringValue = (String) value;
                    }
                }
                else
                    stringValue = (String)value;

                // putFunctionCode stores the pair in data. JSONObject keys are unique, so no entry
                // is overwritten.
                MethodDispatcher.invokeDispatch(data, MethodDispatcher.putFunctionCode, new Object[]{key, stringValue});
            }
            return data;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 배열을 인코딩한 스트링을 반환함
     */
    private String encodeArray(JSONArray array){
        try {
            StringBuilder builder = new StringBuilder();
            // length bounds the loop, and each item is fetched with getItemCode at its index.
            int length = (Integer) ApiCallDispatcher.dispatch(array, ApiCallDispatcher.lengthCode,
                    new Object[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1
                    : 0]);
            int i;
            // The start index is 0 or 1, chosen by the same decoded comparison that picks argument
            // positions.
            if (Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            for(; i < length; i++){
                Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149, 715466176, false))
                        > 0 ? 1 : 0];
                getArgs[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0] = i;
                Object item = ApiCallDispatcher.dispatch(array, ApiCallDispatcher.getItemCode, getArgs);
                String encodeValue;
                // Nested JSONObject items recurse. Every other item, a nested JSONArray included,
                // goes to encodeValue, which returns its fallback string for types it does not
                // handle.
                if(item instanceof JSONObject)
                    encodeValue = encodeObject((JSONObject) item);
                else
                    encodeValue = encodeValue(item);
                Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149, 715466176, false))
                        > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0] = encodeValue;
                ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.appendCode, appendArgs);
                // A separator follows each item before the bound. When the subtracted term is 1, a
                // three-item array gets separators after items 0 and 1 only.
                if(i < length
                        - (Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149, 715466176, false)) > 0 ? 1 : 0)) {
                    String separator = StringDecoder.decodeThirdBytesThreeKeys(-652471975, -1736159198, new byte[]{}, -1781274488, false);
                    Object[] separatorArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149, 715466176,
                            false)) > 0 ? 1 : 0];
                    separatorArgs[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0] = separator;
                    ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.appendCode, separatorArgs);
                }
            }

            // The joined items are wrapped by a second decoded pattern through the same
            // loadUrlCode dispatch that objects use.
            String format = StringDecoder.decodeThirdBytesThreeKeys(-1231449268, -306610457, new byte[]{}, -779494452, false);
            int builderArgCount = Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149, 715466176, false)) <= 0 ? 0 : 1;
            Object[] callArgs = new Object[2];
            callArgs[0] = format;
            Object[] formatArgs = new Object[builderArgCount];
            formatArgs[0] = builder;
            callArgs[1] = formatArgs;
            return (String) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.loadUrlCode, callArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 값을 인코딩한 스트링을 반환함
     */
    private String encodeValue(Object object){
        try {
            // null encodes to a fixed decoded string.
            if(object == null)
                return StringDecoder.decodeFifthBytes(-1294775413, 1600190588, -620124118, -1263120013, new byte[]{},
                        false);
            // A String gets four replacements in sequence: three with decoded targets and
            // replacements, then each carriage return becomes the two characters backslash and r.
            // The decoded pattern in format then wraps the result.
            if(object instanceof String){
                String format = StringDecoder.decodeLeadingBytesThreeKeys(new byte[]{}, -29703720, 575259386, 1322621220, false);
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149, 715466176, false))
                        > 0 ? 1 : 0];
                // valueIndex selects the slot of formatArgs that receives the filtered text. Each
                // replace call works on the previous call's output, so the four steps apply in
                // this order.
                int valueIndex = Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0;
                String text = (String) object;
                String target1 = StringDecoder.decodeSecondBytes(-593995350, new byte[]{-99}, 1474357442, false);
                String replacement1 = StringDecoder.decodeSecondBytes(1501224227, new byte[]{}, 516246889, false);
                int replaceCode1 = LibraryCallDispatcher.replaceCode;
                Object[] replaceArgs1 = new Object[Integer.parseInt(StringDecoder.decodeSecondBytesThreeKeys(-1588685962, new byte[]{-14}, -1262537973,
                        -918757752, false)) > 3 ? 3 : 2];
                replaceArgs1[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0] = target1;
                replaceArgs1[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149, 715466176, false)) > 0 ? 1 : 0] = replacement1;
                String filter1 = (String) LibraryCallDispatcher.dispatchLibraryCall(text, replaceCode1, replaceArgs1);
                String target2 = StringDecoder.decodeSecondBytesThreeKeys(308731735, new byte[]{-18}, -1137023078, -819784057, false);
                String replacement2 = StringDecoder.decodeLeadingBytesFourKeys(new byte[]{}, -1432039670, -920324978, 2080970470,
                        -1336227488, false);
                int replaceCode2 = LibraryCallDispatcher.replaceCode;
                Object[] replaceArgs2 = new Object[Integer.parseInt(StringDecoder.decodeSecondBytesThreeKeys(-1588685962, new byte[]{-14}, -1262537973,
                        -918757752, false)) <= 3 ? 2 : 3];
                replaceArgs2[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0] = target2;
                replaceArgs2[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-111}, 1388831149, 715466176, false)) > 0 ? 1 : 0] = replacement2;
                String filter2 = (String) LibraryCallDispatcher.dispatchLibraryCall(filter1, replaceCode2, replaceArgs2);
                String target3 = StringDecoder.decodeFourthBytesFourKeys(811982135, 574843019, 574069679, new byte[]{76}, 2055652475, false);
                String replacement3 = StringDecoder.decodeLeadingBytesThreeKeys(new byte[]{}, 763524241, 606075707, -1933911762, false);
                int replaceCode3 = LibraryCallDispatcher.replaceCode;
                Object[] replaceArgs3 = new Object[Integer.parseInt(StringDecoder.decodeSecondBytesThreeKeys(-1588685962, new byte[]{-14}, -1262537973,
                        -918757752, false)) > 1 ? 2 : 1];
                replaceArgs3[Integer.parseInt(StringDecoder.decodeThirdBytes(874006682, -1374498837, new byte[]{-10}, false)) > 1 ? 1 : 0] = target3;
                replaceArgs3[1] = replacement3;
                String filter3 = (String) LibraryCallDispatcher.dispatchLibraryCall(filter2, replaceCode3, replaceArgs3);
                Object[] replaceArgs4 = {"\r", "\\r"};
                formatArgs[valueIndex] = (String) LibraryCallDispatcher.dispatchLibraryCall(filter3, LibraryCallDispatcher.replaceCode, replaceArgs4);

                return (String) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.loadUrlCode, new Object[]{format, formatArgs});
            }
            // Integer, Boolean and Long are unboxed and converted through their toString dispatch
            // codes.
            if(object instanceof Integer) {
                Object[] toStringArgs = new Object[1];
                int intValue = (Integer) LibraryCallDispatcher.dispatchLibraryCall((Integer) object, LibraryCallDispatcher.intValueCode, new Object[0]);
                int toStringCode = ReflectiveCallDispatcher.intToStringCode;
                toStringArgs[0] = intValue;
                return (String) ReflectiveCallDispatcher.dispatchCall(null, toStringCode, toStringArgs);
            }
            if(object instanceof Boolean) {
                Object[] toStringArgs = new Object[1];
                boolean booleanValue = (Boolean) ReflectiveCallDispatcher.dispatchCall((Boolean) object, ReflectiveCallDispatcher.booleanValueCode, new Object[0]);
                int toStringCode = ApiCallDispatcher.booleanToStringCode;
                toStringArgs[0] = booleanValue;
                return (String) ApiCallDispatcher.dispatch(null, toStringCode, toStringArgs);
            }
            if(object instanceof Long) {
                Object[] toStringArgs = new Object[1];
                long longValue = (Long) ReflectiveCallDispatcher.dispatchCall((Long) object, ReflectiveCallDispatcher.longValueCode, new Object[0]);
                int toStringCode = ApiCallDispatcher.longToStringCode;
                toStringArgs[0] = longValue;
                return (String) ApiCallDispatcher.dispatch(null, toStringCode, toStringArgs);
            }
            // Any other type, such as a Double, returns a decoded fallback string rather than its
            // own text.
            return StringDecoder.decodeLeadingBytesThreeKeys(new byte[]{}, 1116107107, -728826063, 106354003, false);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked exceptions leave the encoders, which
        // declare none, without being wrapped.
        throw (T) thrown;
    }
}
