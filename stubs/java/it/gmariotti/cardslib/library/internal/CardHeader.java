// Stand-in for the cardslib library (not served by any registry here): only the members this app calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;

import it.gmariotti.cardslib.library.internal.base.BaseCard;

/** Header of a card: shown as a TextView with its title above the card's inner area. */
public class CardHeader extends BaseCard {

    public CardHeader(Context context) {
        super(context);
    }
}
