// Stand-in for the cardslib library (not served by any registry here): only the members this app calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.base.BaseCard;

/**
 * A card: optional header, inner area (an inflated layout, or a TextView with the title) and
 * optional expand area. Its view is built by {@link #buildView()}, which both adapters use.
 */
public class Card extends BaseCard {

    /** Called when the card view is clicked. */
    public interface OnCardClickListener {
        void onClick(Card card, View view);
    }

    final int mInnerLayout;
    private CardHeader mCardHeader;
    private CardExpand mCardExpand;
    private ViewToClickToExpand mViewToClickToExpand;
    private boolean mExpanded;
    private int mBackgroundResourceId;
    private Drawable mBackgroundDrawable;
    private OnCardClickListener mOnClickListener;
    private boolean mClickable = true;

    public Card(Context context) {
        this(context, 0);
    }

    public Card(Context context, int innerLayout) {
        super(context);
        mInnerLayout = innerLayout;
    }

    public void addCardHeader(CardHeader cardHeader) {
        mCardHeader = cardHeader;
    }

    public void addCardExpand(CardExpand cardExpand) {
        mCardExpand = cardExpand;
    }

    public void setViewToClickToExpand(ViewToClickToExpand viewToClickToExpand) {
        mViewToClickToExpand = viewToClickToExpand;
    }

    /** A drawable or colour resource id for the card background. */
    public void setBackgroundResourceId(int resourceId) {
        mBackgroundResourceId = resourceId;
        mBackgroundDrawable = null;
    }

    public void setBackgroundResource(Drawable drawable) {
        mBackgroundDrawable = drawable;
        mBackgroundResourceId = 0;
    }

    public void setOnClickListener(OnCardClickListener listener) {
        mOnClickListener = listener;
    }

    public boolean isClickable() {
        return mClickable;
    }

    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    /** Builds a new view for this card: a vertical LinearLayout of header, inner and expand area. */
    View buildView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (mBackgroundDrawable != null) {
            // A drawable can only back one view, and this card may be shown by several.
            Drawable.ConstantState state = mBackgroundDrawable.getConstantState();
            root.setBackground(state != null ? state.newDrawable(context.getResources()) : mBackgroundDrawable);
        } else if (mBackgroundResourceId != 0) {
            root.setBackgroundResource(mBackgroundResourceId);
        }

        if (mCardHeader != null) {
            addPart(mCardHeader, 0, root);
        }
        addPart(this, mInnerLayout, addFrame(root));

        final FrameLayout expandFrame;
        if (mCardExpand != null) {
            expandFrame = addFrame(root);
            addPart(mCardExpand, mCardExpand.mInnerLayout, expandFrame);
            expandFrame.setVisibility(mExpanded ? View.VISIBLE : View.GONE);
        } else {
            expandFrame = null;
        }

        // setupInnerViewElements (run by addPart above) may have set the view that toggles the expand area.
        if (expandFrame != null && mViewToClickToExpand != null && mViewToClickToExpand.mView != null) {
            final boolean highlight = mViewToClickToExpand.mHighlightView;
            View toggle = mViewToClickToExpand.mView;
            if (highlight) {
                toggle.setSelected(mExpanded);
            }
            toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExpanded = !mExpanded;
                    expandFrame.setVisibility(mExpanded ? View.VISIBLE : View.GONE);
                    if (highlight) {
                        v.setSelected(mExpanded);
                    }
                }
            });
        }

        if (mOnClickListener != null && mClickable) {
            final OnCardClickListener listener = mOnClickListener;
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(Card.this, v);
                }
            });
        }
        return root;
    }

    private static FrameLayout addFrame(ViewGroup root) {
        FrameLayout frame = new FrameLayout(root.getContext());
        root.addView(frame);
        return frame;
    }

    /** Adds the part's layout (or a TextView when layout is 0) to parent, then lets the part fill it. */
    private static void addPart(BaseCard part, int layout, ViewGroup parent) {
        View view = layout != 0
                ? LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)
                : new TextView(parent.getContext());
        parent.addView(view);
        part.setupInnerViewElements(parent, view);
    }
}
