package APIinteraction;

/**
 * The same eBay search as NamesParserShop, under the name the card screens' tasks use.
 */
public class NamesParserShopCards extends NamesParserShop {
}
