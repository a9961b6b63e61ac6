package APIinteraction;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Talks to eBay's Finding service and to the deals service. The market values are set by the
 * activities from the locale; the addresses and keys are settings, so a test can point them at a
 * local server.
 */
public class EbayDriver {

	/**
	 * Null until an activity sets them from the locale. While currency is null, shoprowadapter
	 * shows prices without a symbol.
	 */
	public static String GLOBAL_ID;
	public static String currency;
	public static String bingmarket;

	public static String FINDING_URL = "https://svcs.ebay.com/services/search/FindingService/v1";
	public static String APP_ID = "YOUR_APP_ID";
	public static String DEALS_URL = "http://api.hotukdeals.com/rest_api/v2/";
	public static String DEALS_KEY = "YOUR_API_KEY";
	private static final int ENTRIES_PER_PAGE = 20;

	/**
	 * Searches eBay's findItemsByKeywords on the given market (GLOBAL-ID). Only the keywords can
	 * throw, when they are URL-encoded; a network or parse failure gives an empty list.
	 */
	public static List<Item> findItemsByKeywords(String globalId, String keywords) throws UnsupportedEncodingException {
		// Only the keywords are URL-encoded; APP_ID and globalId go in as they stand. "moses
		// basket & stand" is sent as "moses+basket+%26+stand", so the '&' cannot start a new
		// parameter. A null keywords throws NullPointerException here, before any request is made.
		String url = FINDING_URL
				+ "?OPERATION-NAME=findItemsByKeywords"
				+ "&SERVICE-VERSION=1.0.0"
				+ "&SECURITY-APPNAME=" + APP_ID
				+ "&GLOBAL-ID=" + globalId
				+ "&RESPONSE-DATA-FORMAT=XML"
				+ "&keywords=" + URLEncoder.encode(keywords, "UTF-8")
				+ "&paginationInput.entriesPerPage=" + ENTRIES_PER_PAGE;
		return readItems(url, "title", "currentPrice", "viewItemURL");
	}

	/** Lists one forum of the deals service: "deals", "vouchers" or "freebies". */
	public static List<Item> dealsForum(String forum) {
		// Nothing here is encoded, so forum and key must be plain URL-safe words such as "deals".
		String url = DEALS_URL + "?key=" + DEALS_KEY + "&forum=" + forum + "&output=xml";
		return readItems(url, "title", "price", "deal_link");
	}

	/**
	 * GETs an XML answer and turns each of its item elements into an Item, taking the text of the
	 * named descendants. Any failure is printed and gives an empty list, which the screens show as
	 * "nothing found".
	 */
	static List<Item> readItems(String url, String titleTag, String priceTag, String linkTag) {
		List<Item> items = new ArrayList<Item>();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Allows 15 s to connect and 15 s for each read. A slow server throws, which ends as
			// an empty list.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			InputStream in = connection.getInputStream();
			try {
				// getElementsByTagName matches "item" elements at any depth, not only direct
				// children of the root.
				NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
						.getElementsByTagName("item");
				for (int i = 0; i < nodes.getLength(); i++) {
					Element e = (Element) nodes.item(i);
					items.add(new Item(text(e, titleTag), text(e, priceTag), text(e, linkTag)));
				}
			} finally {
				// Runs on a parse failure too. The stream is closed before the connection is
				// dropped.
				in.close();
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Clears any rows added before the failure, so a caller gets either a full list or
			// none.
			items.clear();
		}
		return items;
	}

	private static String text(Element parent, String tag) {
		NodeList found = parent.getElementsByTagName(tag);
		// Takes the first match at any depth, trimmed. A missing tag gives "", so Item never
		// receives null from here.
		return found.getLength() == 0 ? "" : found.item(0).getTextContent().trim();
	}
}
