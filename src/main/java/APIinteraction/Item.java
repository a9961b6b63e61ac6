package APIinteraction;

/**
 * One result row: a shop item or a deal. The link is what a tap on the row opens.
 */
public class Item {

	private final String title;
	private final String price;
	private final String link;

	/**
	 * Values are kept as given; readItems passes "" for a missing tag, never null.
	 */
	public Item(String title, String price, String link) {
		this.title = title;
		this.price = price;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	/** The link of the item, opened in the browser when its row is tapped. */
	public String getDesc() {
		return link;
	}
}
