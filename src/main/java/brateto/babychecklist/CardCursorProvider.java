/*
 * Exposes the single checklist table through the content resolver. Query, insert, update and
 * delete each first reject URIs the matcher does not know, then act on the whole table through the
 * caller's selection. Every write then calls changed(), so cursors registered on CONTENT_URI
 * reload. The database helper is made in onCreate and kept in a static field, which the static
 * counts selectregister and selectmax also read, so those work only after the provider has been
 * created.
 */
package brateto.babychecklist;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Serves the checklist table of SampleDatabaseHelper. CardCursor.CONTENT_URI and BASE_CONTENT_URI
 * both address the whole table; every change is announced on CONTENT_URI, which the loaders watch.
 */
public class CardCursorProvider extends ContentProvider {

    /**
     * Both registered URIs map to this one code, so every operation covers the whole table and is
     * narrowed only by the caller's selection.
     */
    private static final int TABLE = 1;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // A null path matches the bare authority URI.
        MATCHER.addURI(Constants.AUTHORITY_CARDDEMO, null, TABLE);
        MATCHER.addURI(Constants.AUTHORITY_CARDDEMO, CardCursorContract.BASE_PATH_NAME.PATH_CardCursor, TABLE);
    }

    /**
     * The provider's database, shared with the static lookups of the menus and dialogs.
     */
    private static SampleDatabaseHelper dbHelper;

    @Override
    public boolean onCreate() {
        // Stored statically so the static counts can reach it; called before this runs, they hit a
        // null helper and throw a NullPointerException.
        dbHelper = new SampleDatabaseHelper(getContext());
        return true;
    }

    /**
     * Number of rows still named "register baby sleep"; 0 once the user has subscribed.
     */
    public static int selectregister(String dummy) {
        // queryNumEntries runs a COUNT(*) with the name bound as an argument. A fresh seed gives
        // 1, and renaming that row to registrationcomplete brings it to 0.
        return (int) DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(),
                CardCursorContract.CardCursor.TABLE_NAME,
                CardCursorContract.CardCursor.KeyColumns.KEY_NAME + "=?", new String[]{"register baby sleep"});
    }

    /**
     * The largest _id in the table.
     */
    public static int selectmax(String dummy) {
        // A fresh seed gives 5014. Callers add 1 to build a new checkbox value, for example n5015.
        return (int) DatabaseUtils.longForQuery(dbHelper.getReadableDatabase(),
                "SELECT MAX(" + CardCursorContract.CardCursor.KeyColumns.KEY_ID + ") FROM "
                        + CardCursorContract.CardCursor.TABLE_NAME, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Unknown URIs throw before the database is opened.
        checkUri(uri);
        Cursor cursor = dbHelper.getReadableDatabase().query(CardCursorContract.CardCursor.TABLE_NAME,
                projection, selection, selectionArgs, null, null,
                sortOrder == null ? CardCursorContract.CardCursor.DEFAULT_SORT : sortOrder);
        // Registers on CONTENT_URI whichever URI was queried, so a change announced by changed()
        // also reloads cursors fetched through BASE_CONTENT_URI.
        cursor.setNotificationUri(getContext().getContentResolver(), CardCursorContract.CardCursor.CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        checkUri(uri);
        return CardCursorContract.CardCursor.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        checkUri(uri);
        // insertOrThrow raises an SQLException rather than returning -1, so the returned URI
        // carries a real row id.
        long id = dbHelper.getWritableDatabase().insertOrThrow(CardCursorContract.CardCursor.TABLE_NAME, null, values);
        changed();
        return ContentUris.withAppendedId(CardCursorContract.CardCursor.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        checkUri(uri);
        // A null selection deletes every row; the notification below goes out even when count is
        // 0.
        int count = dbHelper.getWritableDatabase().delete(CardCursorContract.CardCursor.TABLE_NAME,
                selection, selectionArgs);
        changed();
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkUri(uri);
        int count = dbHelper.getWritableDatabase().update(CardCursorContract.CardCursor.TABLE_NAME, values,
                selection, selectionArgs);
        changed();
        return count;
    }

    private static void checkUri(Uri uri) {
        if (MATCHER.match(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private void changed() {
        // A null observer means every observer of CONTENT_URI is told, the loaders included.
        getContext().getContentResolver().notifyChange(CardCursorContract.CardCursor.CONTENT_URI, null);
    }
}
