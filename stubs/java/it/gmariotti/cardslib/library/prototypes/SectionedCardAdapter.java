// Stand-in for the cardslib library (not served by any registry here): only the members this app calls.
package it.gmariotti.cardslib.library.prototypes;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Arrays;
import java.util.Comparator;

import it.gmariotti.cardslib.library.internal.CardArrayAdapter;

/**
 * Wraps a CardArrayAdapter and puts a section header row before the first card of each section.
 * Section rows are inflated from sectionLayout and filled by {@link #getSectionView}.
 */
public abstract class SectionedCardAdapter extends BaseAdapter {

    private final Context mContext;
    private final int mSectionLayout;
    private final CardArrayAdapter mCardArrayAdapter;
    /** Sections keyed by the position of their header row in this adapter. */
    private final SparseArray<CardSection> mSections = new SparseArray<CardSection>();

    public SectionedCardAdapter(Context context, int sectionLayout, CardArrayAdapter cardArrayAdapter) {
        mContext = context;
        mSectionLayout = sectionLayout;
        mCardArrayAdapter = cardArrayAdapter;
        cardArrayAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /** Fills the inflated section layout (convertView) for the header row at position. */
    protected abstract View getSectionView(int position, View convertView, ViewGroup parent);

    public void setCardSections(CardSection[] sections) {
        CardSection[] sorted = sections.clone();
        Arrays.sort(sorted, new Comparator<CardSection>() {
            @Override
            public int compare(CardSection a, CardSection b) {
                return Integer.compare(a.mFirstPosition, b.mFirstPosition);
            }
        });
        mSections.clear();
        for (int i = 0; i < sorted.length; i++) {
            // Each earlier header row shifts this one down by one.
            mSections.put(sorted[i].mFirstPosition + i, sorted[i]);
        }
        notifyDataSetChanged();
    }

    public SparseArray<CardSection> getCardSections() {
        return mSections;
    }

    private boolean isSection(int position) {
        return mSections.get(position) != null;
    }

    /** The wrapped adapter's position for a card row. */
    private int cardPosition(int position) {
        int headersBefore = 0;
        for (int i = 0; i < mSections.size() && mSections.keyAt(i) < position; i++) {
            headersBefore++;
        }
        return position - headersBefore;
    }

    @Override
    public int getCount() {
        return mCardArrayAdapter.getCount() + mSections.size();
    }

    @Override
    public Object getItem(int position) {
        return isSection(position) ? mSections.get(position) : mCardArrayAdapter.getItem(cardPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return mCardArrayAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isSection(position)
                ? mCardArrayAdapter.getViewTypeCount()
                : mCardArrayAdapter.getItemViewType(cardPosition(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSection(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isSection(position)) {
            View sectionView = convertView != null
                    ? convertView
                    : LayoutInflater.from(mContext).inflate(mSectionLayout, parent, false);
            return getSectionView(position, sectionView, parent);
        }
        return mCardArrayAdapter.getView(cardPosition(position), convertView, parent);
    }
}
