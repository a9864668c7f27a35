/*
 * Manages one SQLite database whose name, schema and statements are all decoded at run time by
 * StringDecoder. clearAll, insertItem, deleteItem and getItems each open the writable database,
 * run one statement or query, then close it through ApiCallDispatcher's CLOSE_CODE, so no
 * connection stays open between calls. onCreate runs the decoded creation statement, and onUpgrade
 * runs another decoded statement before calling onCreate. getItems maps two columns of each row,
 * chosen by decoded indexes, into ItemRow objects.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class for managing the application's local SQLite database.
 * It creates, upgrades, and manages access to the database file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Database file name, resolved once when the class is initialized.
     */
    public static final String databaseName = StringDecoder.decodePattern(400561618, 2119703038, -1091105194, new byte[]{}, false);
    /**
     * SQLiteOpenHelper calls onUpgrade only when this exceeds the version stored in an existing
     * database file.
     */
    public static final int databaseVersion = 1;
    /**
     * The null factory selects the default cursor factory; no file is opened until a
     * getWritableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }
    /**
     * Runs the clearing statement and closes the database.
     */
    public void clearAll() {
        try {
            // Opens the database, or creates it through onCreate on first use.
            SQLiteDatabase database = getWritableDatabase();
            String statement = StringDecoder.decodeStatement(new byte[]{}, -975182669, 1290393181, false);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-1689998440, 767443584, new byte[]{13}, -1108231482, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeSize(2145421272, -1734286703, new byte[]{}, -128149990, 555055621, false)) > 1 ? 1 : 0] = statement;
            // Executes the decoded statement through SQL_EXEC_CODE with the statement as the
            // single argument.
            ApiCallDispatcher.dispatch(database, ApiCallDispatcher.SQL_EXEC_CODE, args);
            // If the exec call throws, this close is skipped and the exception is rethrown.
            ApiCallDispatcher.dispatch(database, ApiCallDispatcher.CLOSE_CODE, new Object[Integer.parseInt(StringDecoder.decodeSize(2145421272, -1734286703, new byte[]{}, -128149990, 555055621, false)) > 1 ? 1 : 0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Inserts a new item record into the database; constraint violations are ignored.
     *
     * @param text The text content of the item.
     * @param count The integer value stored with the item.
     */
    public void insertItem(String text, int count) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            try {
                String statement = StringDecoder.decodeString(-1408687761, new byte[]{}, -1911343650, 1472591766, 1552193206, false);
                // The parsed value sizes the array at 2 or 3; the next two lines place text and
                // count at the slots their decoded indexes pick.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeValue(new byte[]{}, 920994803, -861823567, -1940961502, 1351819845, false)) <= 3 ? 2 : 3];
                args[Integer.parseInt(StringDecoder.decodeSize(2145421272, -1734286703, new byte[]{}, -128149990, 555055621, false)) > 1 ? 1 : 0] = text;
                args[Integer.parseInt(StringDecoder.decodeCount(-1689998440, 767443584, new byte[]{13}, -1108231482, false)) > 0 ? 1 : 0] = count;
                // Bind arguments fill the statement's placeholders in array order; count is boxed
                // to Integer.
                database.execSQL(statement, args);
            } catch (SQLiteConstraintException ignored) {}
            // Only SQLiteConstraintException is swallowed above, so this close still runs after a
            // constraint failure; other exceptions skip it.
            ApiCallDispatcher.dispatch(database, ApiCallDispatcher.CLOSE_CODE, new Object[Integer.parseInt(StringDecoder.decodeSize(2145421272, -1734286703, new byte[]{}, -128149990, 555055621, false)) > 1 ? 1 : 0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs a decoded statement with text as its one bind argument, ignoring constraint violations,
     * then closes the database.
     */
    public void deleteItem(String text) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            try {
                String statement = StringDecoder.decodeTransform(1287379672, new byte[]{}, 1778174691, 723467769, false);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-1689998440, 767443584, new byte[]{13}, -1108231482, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeSize(2145421272, -1734286703, new byte[]{}, -128149990, 555055621, false)) > 1 ? 1 : 0] = text;
                // Constraint violations from this statement are ignored so the close below still
                // runs.
                database.execSQL(statement, args);
            } catch (SQLiteConstraintException ignored) {}
            ApiCallDispatcher.dispatch(database, ApiCallDispatcher.CLOSE_CODE, new Object[Integer.parseInt(StringDecoder.decodeSize(2145421272, -1734286703, new byte[]{}, -128149990, 555055621, false)) <= 1 ? 0 : 1]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Retrieves all item records from the database.
     *
     * @return A List of ItemRow objects containing all stored item data.
     */
    public List<ItemRow> getItems() {
        try {
            List<ItemRow> items = new ArrayList<>();
            // Opens the writable database even though it only reads.
            SQLiteDatabase database = getWritableDatabase();
            String query = StringDecoder.decodeSize(184114915, 566790896, new byte[]{}, -431035709, 1795006935, false);
            // try-with-resources closes the cursor even when reading a row throws.
            try (Cursor cursor = database.rawQuery(query, null)) {
                // An empty result leaves moveToFirst false and returns an empty list.
                if (cursor.moveToFirst()) {
                    do {
                        ItemRow item = new ItemRow();
                        // Column indexes come from decoded values, so the column each field reads
                        // depends on them.
                        item.text = cursor.getString(Integer.parseInt(StringDecoder.decodeSize(2145421272, -1734286703, new byte[]{}, -128149990, 555055621, false)) > 1 ? 1 : 0);
                        item.count = cursor.getInt(Integer.parseInt(StringDecoder.decodeCount(-1689998440, 767443584, new byte[]{13}, -1108231482, false)) > 0 ? 1 : 0);
                        items.add(item);
                    } while (cursor.moveToNext());
                }
            } catch (Exception ignored) {
            }
            // Exceptions from the query or row reading are ignored, so the list may be empty or
            // hold only rows read before the failure.
            ApiCallDispatcher.dispatch(database, ApiCallDispatcher.CLOSE_CODE, new Object[Integer.parseInt(StringDecoder.decodeSize(2145421272, -1734286703, new byte[]{}, -128149990, 555055621, false)) > 1 ? 1 : 0]);
            return items;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Runs once, when the database file is first created, executing the decoded schema statement.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            String statement = StringDecoder.decodeValue(new byte[]{}, 1640014998, -1578761554, 2087851225, -1583884671, false);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-1689998440, 767443584, new byte[]{13}, -1108231482, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeSize(2145421272, -1734286703, new byte[]{}, -128149990, 555055621, false)) <= 1 ? 0 : 1] = statement;
            ApiCallDispatcher.dispatch(database, ApiCallDispatcher.SQL_EXEC_CODE, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Runs the decoded upgrade statement, then onCreate, so the schema is built again in the new
     * version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            String statement = StringDecoder.decodeMessage(-37668530, 2038686566, 1014346748, 2070810852, new byte[]{}, false);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCount(-1689998440, 767443584, new byte[]{13}, -1108231482, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeSize(2145421272, -1734286703, new byte[]{}, -128149990, 555055621, false)) <= 1 ? 0 : 1] = statement;
            ApiCallDispatcher.dispatch(database, ApiCallDispatcher.SQL_EXEC_CODE, args);
            // Must follow the upgrade statement, since onCreate rebuilds what that statement
            // changes.
            onCreate(database);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the return type only lets
        // callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Holds a single row read by getItems.
     */
    public class ItemRow {

        /** The text content of the item. */
        public String text;
        /** The integer value stored with the item. */
        public int count;
    }
}
