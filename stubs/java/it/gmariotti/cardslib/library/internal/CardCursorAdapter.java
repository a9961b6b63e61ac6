// Stand-in for the cardslib library (not served by any registry here): only the members this app calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** Adapter over a cursor; subclasses turn the row the cursor is moved to into a card. */
public abstract class CardCursorAdapter extends BaseAdapter {

    private final Context mContext;
    private Cursor mCursor;

    public CardCursorAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /** Builds the card for the row the cursor is positioned on. */
    protected abstract Card getCardFromCursor(Cursor cursor);

    /** Uses the new cursor (null for none) and returns the old one, without closing it. */
    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor == mCursor) {
            return null;
        }
        Cursor oldCursor = mCursor;
        mCursor = newCursor;
        if (newCursor != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
        return oldCursor;
    }

    @Override
    public int getCount() {
        return mCursor == null ? 0 : mCursor.getCount();
    }

    @Override
    public Card getItem(int position) {
        if (mCursor == null || !mCursor.moveToPosition(position)) {
            return null;
        }
        return getCardFromCursor(mCursor);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Card card = getItem(position);
        if (card == null) {
            throw new IllegalStateException("cannot move cursor to position " + position);
        }
        return card.buildView();
    }
}
