/*
 * Runs the eBay and deals parsers against a local ServiceStub loaded from a catalogue file. The
 * stub starts once for the class, and its base address is written into EbayDriver's static URLs
 * before any test, so every request goes to the stub. The tests check keyword filtering,
 * per-market prices, URL encoding of the keywords, the split between the three deals forums and
 * the empty list returned on a failed fetch.
 */
package APIinteraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.ServiceStub;

/**
 * The eBay and deals parsers against the service stub. NamesParserShop itself is left out: it
 * reads MainActivity, an Android class; it only hands MainActivity.textfromlist to
 * EbayDriver.findItemsByKeywords, which is tested here.
 */
public class ParsersTest {

	private static ServiceStub stub;
	private static String base;

	@BeforeClass
	public static void startStub() throws Exception {
		// The catalogue path is relative, so it resolves against the working directory of the test
		// run.
		stub = new ServiceStub(Paths.get("stubs/catalogue.tsv"));
		base = stub.start();
		// These are static fields, so every later call in the same JVM uses the stub.
		EbayDriver.FINDING_URL = base + "/finding";
		EbayDriver.DEALS_URL = base + "/deals/";
	}

	@AfterClass
	public static void stopStub() {
		stub.stop();
	}

	@Test
	public void ebaySearchGivesEveryMatchingItem() throws Exception {
		List<Item> items = EbayDriver.findItemsByKeywords("EBAY-GB", "baby blanket");
		// Exactly three catalogue items hold the phrase. The page size of 20 leaves room for all
		// of them, so this is the full match set.
		assertEquals(3, items.size());
		for (Item item : items) {
			assertTrue(item.getTitle(), item.getTitle().toLowerCase().contains("baby blanket"));
			assertTrue(item.getDesc(), item.getDesc().startsWith("https://"));
		}
		assertEquals("Cellular Baby Blanket White", items.get(0).getTitle());
		assertEquals("12.99", items.get(0).getPrice());
	}

	@Test
	public void ebayMarketSetsThePrice() throws Exception {
		Item gb = EbayDriver.findItemsByKeywords("EBAY-GB", "cellular baby blanket").get(0);
		Item de = EbayDriver.findItemsByKeywords("EBAY-DE", "cellular baby blanket").get(0);
		// The same listing on both markets: the link is equal while the price differs.
		assertEquals(gb.getDesc(), de.getDesc());
		assertFalse(gb.getPrice().equals(de.getPrice()));
	}

	@Test
	public void ebaySearchWithoutMatchGivesEmptyList() throws Exception {
		assertTrue(EbayDriver.findItemsByKeywords("EBAY-GB", "zebra saddle").isEmpty());
	}

	@Test
	public void keywordsReachTheServiceIntact() throws Exception {
		// Cut at the '&', the search would be "moses basket" and find both moses basket items.
		List<Item> items = EbayDriver.findItemsByKeywords("EBAY-GB", "moses basket & stand");
		// Only the basket with a stand matches, which shows the encoded '&' reached the stub
		// inside the keywords.
		assertEquals(1, items.size());
		assertEquals("Wicker Moses Basket & Stand", items.get(0).getTitle());
	}

	@Test
	public void eachDealsParserGivesItsOwnList() {
		List<String> deals = titles(new NamesParserDeals().hotukdealsapiprocess());
		List<String> vouchers = titles(new NamesParserVouchers().hotukdealsapiprocess());
		List<String> freebies = titles(new NamesParserFreebies().hotukdealsapiprocess());
		assertTrue(deals.contains("Digital Baby Thermometer"));
		assertTrue(vouchers.contains("20% off Baby Car Seats Voucher"));
		assertTrue(freebies.contains("Free Baby Box Starter Kit"));
		List<String> all = new ArrayList<String>(deals);
		all.addAll(vouchers);
		all.addAll(freebies);
		// Duplicates would make the distinct count smaller than the size, so no title appears in
		// two forums.
		assertEquals(all.size(), all.stream().distinct().count());
	}

	@Test
	public void failedFetchGivesEmptyList() {
		String deals = EbayDriver.DEALS_URL;
		// The stub does not serve this path; readItems catches the failure and returns an empty
		// list.
		EbayDriver.DEALS_URL = base + "/nothing/";
		try {
			assertTrue(new NamesParserDeals().hotukdealsapiprocess().isEmpty());
		} finally {
			// Restored in finally so later tests still reach the deals path even if the assertion
			// fails.
			EbayDriver.DEALS_URL = deals;
		}
	}

	private static List<String> titles(List<Item> items) {
		List<String> titles = new ArrayList<String>();
		for (Item item : items) {
			titles.add(item.getTitle());
		}
		return titles;
	}
}
