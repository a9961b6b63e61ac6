/*
 * Expand area with its own inner layout. Setup stores its text view for callers to read through
 * getTx1.
 */
package brateto.babychecklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.CardExpand;

public class CustomExpandCard extends CardExpand {

	String text;
	Context context;
	TextView tx1;
	
	public TextView getTx1() {
		return tx1;
	}

	public void setTx1(TextView tx1) {
		this.tx1 = tx1;
	}
	/**
	 * Constructor with inner layout reference
	 *
	 * @param context
	 */
	public CustomExpandCard(Context context) {
		super(context, R.layout.carddemo_example_inner_expand);
		this.context = context;
	}
	@Override
	public void setupInnerViewElements(ViewGroup parent, View view) {
       // tx1 stays null until this runs, so getTx1 returns null before the expand view is set up.
       tx1 = (TextView) view.findViewById(R.id.carddemo_expand_text3);
		
	}

	
}
