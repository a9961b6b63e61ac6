/*
 * A card with a chosen inner layout. Its chevron button toggles the expand area without
 * highlighting, and a tap shows a fixed toast.
 */
package brateto.babychecklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;

public class CustomCard extends Card {

	protected RatingBar mRatingBar;
	protected TextView mSecondaryTitle;
	protected TextView mTitle;

	 String title;
	
	String text;
	
	/**
	 * The given text is stored but not put into any view here.
	 */
	public CustomCard(Context context,String text) {
		this(context, R.layout.carddemo_mycard_inner_content_second);
		this.text=text;
	}

	/**
	 * Both constructors end here, so init always attaches the toast click listener, replacing any
	 * listener set earlier.
	 */
	public CustomCard(Context context, int innerLayout) {
		super(context, innerLayout);
		init();
	}

	private void init() {

		//Set a OnClickListener listener
		setOnClickListener(new OnCardClickListener() {
			@Override
			public void onClick(Card card, View view) {
				Toast.makeText(getContext(), "Click Listener card=", Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void setupInnerViewElements(ViewGroup parent, View view) {

		ImageButton i = (ImageButton) view.findViewById(R.id.chevron);

			// Only the chevron toggles expansion; the rest of the card keeps its own click
			// listener.
			ViewToClickToExpand viewToClickToExpand =
					ViewToClickToExpand.builder()
						.highlightView(false)
						.setupView(i);
			setViewToClickToExpand(viewToClickToExpand);
		
	}
}
