package APIinteraction;

import java.util.List;

/** The vouchers list of the deals service. */
public class NamesParserVouchers {

	public List<Item> hotukdealsapiprocess() {
		// "vouchers" goes into the URL unencoded. A failed fetch gives an empty list.
		return EbayDriver.dealsForum("vouchers");
	}
}
