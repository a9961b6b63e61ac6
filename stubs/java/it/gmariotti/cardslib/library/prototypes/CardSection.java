// Stand-in for the cardslib library (not served by any registry here): only the members this app calls.
package it.gmariotti.cardslib.library.prototypes;

/** A section header placed before the card at firstPosition of the wrapped adapter. */
public class CardSection {

    final int mFirstPosition;
    private final CharSequence mTitle;

    public CardSection(int firstPosition, CharSequence title) {
        mFirstPosition = firstPosition;
        mTitle = title;
    }

    public CharSequence getTitle() {
        return mTitle;
    }
}
