package unnamed;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The app's string literals, behind the decoder classes: each call's int and long arguments, in the order written
 * and joined by ',', are the key of its value in unnamed/strings.properties (byte arrays and flags are not part of it).
 */
final class StringTable {
    private static Properties table;

    private StringTable() {
    }

    static synchronized String lookup(Object[] args) {
        if (table == null) {
            Properties loaded = new Properties();
            try (Reader in = new InputStreamReader(StringTable.class.getResourceAsStream("strings.properties"), StandardCharsets.UTF_8)) {
                loaded.load(in);
            } catch (Exception e) {
                throw new IllegalStateException("unnamed/strings.properties", e);
            }
            table = loaded;
        }
        StringBuilder key = new StringBuilder();
        for (Object arg : args) {
            if (arg instanceof Integer || arg instanceof Long) {
                key.append(key.length() == 0 ? "" : ",").append(arg);
            }
        }
        String value = table.getProperty(key.toString());
        if (value == null) {
            throw new IllegalStateException("no string for key " + key);
        }
        return value;
    }
}
