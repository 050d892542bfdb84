package app.reader.core.bookstore.channel.dataitem.card;

import bookstore.card.BookGridCard;

/**
 * Book grid of a ranked section: num books per page (the server's "n"), shown with their rank.
 * A missing or non-positive num keeps the grid's default page size.
 */
public class NumberedBookGridCard extends BookGridCard {
    public final int num;

    public NumberedBookGridCard(int num) {
        this.num = num;
        if (num > 0) {
            this.pageSize = num;
        }
    }

    public int getNum() {
        return num;
    }
}
