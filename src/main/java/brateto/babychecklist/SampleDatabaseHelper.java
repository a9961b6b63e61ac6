package brateto.babychecklist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// SQLLite Helper
public class SampleDatabaseHelper extends SQLiteOpenHelper 
{
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, so it must
     * grow whenever the table layout changes.
     */
    private static final int DATABASE_VERSION = 8;
    private static final String DATABASE_NAME = "habits.db";
    
    public SampleDatabaseHelper(Context context) 
        {
    	  // Database Helper
    	  super(context, DATABASE_NAME, null, DATABASE_VERSION);
    	 }

    @Override
    public void onCreate(SQLiteDatabase database) {
        CardCursorContract.CardCursor.onCreate(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
            int newVersion) {
       // All schema migration is handed to CardCursorContract.CardCursor; it receives both version numbers, e.g. 7
       // and 8.
       CardCursorContract.CardCursor.onUpgrade(database, oldVersion, newVersion);
    }

}
