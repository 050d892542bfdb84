/*
 * Creates store cards by reflection from a type string, through one lazily built shared factory.
 * getInstance uses double-checked locking on a volatile field, so only one instance is published.
 * createCard resolves the type inside the card implementation package and falls back to a
 * DefaultCard. It then sets the page cache key on whichever card it returns.
 */
package store.card.factory;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.DefaultCard;
import com.qq.reader.module.bookstore.qnative.card.impl.DetailCommentCard;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Constructor;

public class CardFactory {

    public static volatile CardFactory instance;

    public String packagePrefix = "";

    public CardFactory() {
        String packageName = DetailCommentCard.class.getPackage().getName();
        // For example, type "DetailCommentCard" resolves to
        // com.qq.reader.module.bookstore.qnative.card.impl.DetailCommentCard.
        packagePrefix = packageName + ".";
    }

    public static CardFactory getInstance() {
        if (instance == null) {
            synchronized (CardFactory.class) {
                if (instance == null) {
                    instance = new CardFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Instantiates the card class named by sType from the card package; falls back to a DefaultCard.
     */
    public BaseCard createCard(int pageCacheKey, String sType, String name) {
        String className = packagePrefix + sType;
        BaseCard card = null;
        try {
            // The class must declare a constructor that takes a single String; the card name is
            // passed to it.
            Constructor c = Class.forName(className).getDeclaredConstructor(String.class);
            card = (BaseCard) c.newInstance(name);
        } catch (Exception e) {
            Log.printErrStackTrace("CardFactory", e, null, null);
        }
        if (card == null) {
            Log.e("LocalStore", "Found unDefined Type : " + sType);
            card = new DefaultCard(name);
        }
        card.setPageCacheKey(pageCacheKey);
        return card;
    }


}
