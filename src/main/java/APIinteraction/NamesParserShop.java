package APIinteraction;

import java.io.UnsupportedEncodingException;
import java.util.List;

import brateto.babychecklist.MainActivity;

/**
 * eBay items for the checklist entry last picked (MainActivity.textfromlist), on the market of
 * EbayDriver.GLOBAL_ID.
 */
public class NamesParserShop {

	public List<Item> getebayitems() throws UnsupportedEncodingException {
		// Both statics are read at call time. A GLOBAL_ID still null goes into the URL as "null".
		return EbayDriver.findItemsByKeywords(EbayDriver.GLOBAL_ID, MainActivity.textfromlist);
	}
}
