/*
 * Wraps a CardArrayAdapter so its list shows section header rows inflated from section_layout
 * among the cards. getSectionView fills each header with its CardSection title and a "More" label.
 */
package brateto.babychecklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.prototypes.CardSection;
import it.gmariotti.cardslib.library.prototypes.SectionedCardAdapter;

/**
 * Sectioned adapter
 */
public class MySectionedAdapter extends SectionedCardAdapter {

    public MySectionedAdapter(Context context, CardArrayAdapter cardArrayAdapter) {
        super(context, R.layout.section_layout, cardArrayAdapter);
    }

    /**
     * Builds a section View
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    protected View getSectionView(int position, View convertView, ViewGroup parent) {
        // A null section leaves the recycled view's text unchanged.
        CardSection section = getCardSections().get(position);

        if (section != null) {
            // The null checks let the layout omit either text view without failing.
            TextView title = (TextView) convertView.findViewById(R.id.titlesection);
            if (title != null) {
                title.setText(section.getTitle());
            }
            TextView buttonMore = (TextView) convertView.findViewById(R.id.moresection);
            if (buttonMore != null) {
                buttonMore.setText("More");
            }
        }

        // The same view is returned whether or not it was filled.
        return convertView;
    }

}
