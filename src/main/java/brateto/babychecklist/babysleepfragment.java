package brateto.babychecklist;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

/**
 * The BABYSLEEP checklist: the same list as PlaceDetailsActivity, filtered by its own sel, since
 * neighbouring pages are made together and each reads its own class's static sel.
 */
public class babysleepfragment extends PlaceDetailsActivity {

    public static String sel;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Uses this class's own static sel, which TabsPagerAdapter sets just before creating the
        // page.
        String[] selectionargs = {sel};
        // Ascending _id puts rows added later at the end of the list.
        return new CursorLoader(getActivity(), CardCursorContract.CardCursor.CONTENT_URI,
                CardCursorContract.CardCursor.ALL_PROJECTION, "grouping=?", selectionargs, "_id ASC");
    }
}
