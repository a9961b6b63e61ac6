// Stand-in for the cardslib library (not served by any registry here): only the members this app calls.
package it.gmariotti.cardslib.library.internal;

import android.view.View;

/** The view that shows or hides a card's expand area when clicked. */
public class ViewToClickToExpand {

    View mView;
    boolean mHighlightView = true;

    public static ViewToClickToExpand builder() {
        return new ViewToClickToExpand();
    }

    /** When true, the view is marked selected while the expand area is shown. */
    public ViewToClickToExpand highlightView(boolean highlightView) {
        mHighlightView = highlightView;
        return this;
    }

    public ViewToClickToExpand setupView(View view) {
        mView = view;
        return this;
    }
}
