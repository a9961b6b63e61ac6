package APIinteraction;

import java.util.List;

/** The deals list of the deals service. */
public class NamesParserDeals {

	public List<Item> hotukdealsapiprocess() {
		// "deals" goes into the URL unencoded. A failed fetch gives an empty list.
		return EbayDriver.dealsForum("deals");
	}
}
