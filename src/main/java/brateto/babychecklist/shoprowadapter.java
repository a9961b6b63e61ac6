package brateto.babychecklist;

import APIinteraction.EbayDriver;
import APIinteraction.Item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows one shop item or deal per row: its title, and its price after the local currency symbol.
 */
public class shoprowadapter extends ArrayAdapter<Item> {

	private final int resource;

	public shoprowadapter(Context context, int resource, List<Item> items) {
		super(context, resource, items);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// attachToRoot is false: the list adds the row itself, while parent still supplies the
			// layout params.
			row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		// A recycled row is reused as it is, and both texts are overwritten. Price "12.99" with
		// currency "£" shows as "£12.99".
		Item item = getItem(position);
		// currency is only set by the activities that read the locale; without it the price
		// is shown bare.
		String symbol = EbayDriver.currency == null ? "" : EbayDriver.currency;
		((TextView) row.findViewById(R.id.shoptitle)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.shopprice)).setText(symbol + item.getPrice());
		return row;
	}
}
