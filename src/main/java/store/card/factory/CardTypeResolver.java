package store.card.factory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Gives every card class of a list its own view type, so rows of one class are recycled only
 * for that class. Types start at 1 and are handed out in the order the classes are first seen;
 * once all viewTypeCount - 1 types are taken, further classes get 0 (unresolved).
 */
public class CardTypeResolver {

    public final int viewTypeCount;

    private final Map<Class<?>, Integer> types = new HashMap<>();

    public CardTypeResolver(int viewTypeCount) {
        this.viewTypeCount = viewTypeCount;
    }

    public synchronized int resolveType(Object card) {
        if (card == null) {
            return 0;
        }
        Integer type = types.get(card.getClass());
        if (type == null) {
            int next = types.size() + 1;
            if (next >= viewTypeCount) {
                return 0;
            }
            type = next;
            types.put(card.getClass(), type);
        }
        return type;
    }

    /** Gives the card's class its type now, as a list adds it. */
    public void register(Object card) {
        resolveType(card);
    }

    public void register(Collection<?> cards) {
        for (Object card : cards) {
            resolveType(card);
        }
    }
}
