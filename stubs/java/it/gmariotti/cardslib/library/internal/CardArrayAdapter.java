// Stand-in for the cardslib library (not served by any registry here): only the members this app calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/** Adapter over a list of cards; every row is the card's own view. */
public class CardArrayAdapter extends ArrayAdapter<Card> {

    public CardArrayAdapter(Context context, List<Card> cards) {
        super(context, 0, cards);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cards differ in layout, so each row is built afresh rather than recycled.
        return getItem(position).buildView();
    }
}
