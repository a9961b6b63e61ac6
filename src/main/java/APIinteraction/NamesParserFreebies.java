package APIinteraction;

import java.util.List;

/** The freebies list of the deals service. */
public class NamesParserFreebies {

	public List<Item> hotukdealsapiprocess() {
		// "freebies" goes into the URL unencoded. A failed fetch gives an empty list.
		return EbayDriver.dealsForum("freebies");
	}
}
