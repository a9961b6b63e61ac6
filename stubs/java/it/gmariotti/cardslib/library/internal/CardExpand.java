// Stand-in for the cardslib library (not served by any registry here): only the members this app calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;

import it.gmariotti.cardslib.library.internal.base.BaseCard;

/** Expand area of a card: its layout is inflated into a hidden container under the inner area. */
public class CardExpand extends BaseCard {

    final int mInnerLayout;

    public CardExpand(Context context, int innerLayout) {
        super(context);
        mInnerLayout = innerLayout;
    }
}
