package app.book.list;

import app.facade.click.ItemClickContext;

import org.json.JSONObject;

/**
 * A book of the free / limited-free store cards: the BaseBookItem fields plus the price before
 * the offer (shown struck through) and the price text of the offer.
 */
public class FreeBookItem extends BaseBookItem {

    private String originalPrice;
    private String priceInfo;

    @Override
    public void parseData(JSONObject json) {
        super.parseData(json);
        if (json == null) {
            return;
        }
        originalPrice = json.optString("originalPrice", json.optString("price"));
        priceInfo = json.optString("priceInfo", json.optString("presentPrice"));
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    /** Opens the book's detail page. */
    public void doClick(ItemClickContext context) {
        openDetailPage(context);
    }
}
