/*
 * Turns a JSON array of search results into a list of card objects, one per element whose
 * "cardtype" is known. The code reads each element's type and picks a card class and constructor
 * arguments. It then flags the card as last in its group when the next element is type 8, or when
 * it is the final element and hasBooks is false. Each card gets the search key before its JSON is
 * filled in, and only then is it added. Elements that are not objects, or whose type is unknown,
 * produce no card.
 */
package com.qq.reader.module.bookstore.search.card;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchCardBuilder  {
    /**
     * Passed as the first constructor argument of the type-10 audio card, where the other card
     * types pass an empty string.
     */
    public static final String CARD_TYPE_LISTEN = "CARD_TYPE_LISTEN";
    private static final String CARDTYPE ="cardtype" ;

    /**
     * The array must be non-null; the result may be empty. The index i given to some constructors
     * is the position in the JSON array, not in the returned list, so skipped elements still use
     * up an index.
     */
    public static List<SearchBaseCard> builder(JSONArray array, String searchKey, boolean hasBooks) {
        List<SearchBaseCard> cardlist = new ArrayList();

        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj != null) {
                SearchBaseCard card = null;
                // A missing or non-integer type yields -1, which reaches the default branch and is
                // skipped.
                int cardtype = obj.optInt(CARDTYPE, -1);
                boolean isLastCard = false;
                boolean hasGroupCard = false;
                // The check looks one element ahead only when one exists; a non-object next
                // element leaves hasGroupCard false.
                int next = i + 1;
                if (next < array.length()) {
                    JSONObject nextobj = array.optJSONObject(next);
                    // a zone card (type 8) follows this one
                    if(nextobj != null && nextobj.optInt(CARDTYPE, -1) == 8){
                        hasGroupCard = true;
                    }
                }

                // The last element is flagged here only when hasBooks is false. For example, with
                // 3 elements and hasBooks false, i=2 is flagged; with hasBooks true, the last
                // element has no next element, so it is never flagged.
                if (i == array.length() - 1 && !hasBooks) {
                    isLastCard = true;
                }
                // The net effect is isLastCard = hasGroupCard || isLastCard. For types [0, 8, 0]
                // with hasBooks true, only i=0 is flagged, because it precedes the type-8 card.
                if (hasGroupCard || isLastCard) {
                    isLastCard = true;
                }
                // Types 1, 2, 3 and 7 share one class and differ only by the sub-index 0, 1, 2 and
                // 3.
                switch (cardtype) {
                    case 0:
                        card = new SearchSingleBookCard("","skey",isLastCard,i);
                        break;
                    case 1:
                        card = new SearchTagClassifyDirectzoneCard("", 0, isLastCard,i);
                        break;
                    case 2:
                        card = new SearchTagClassifyDirectzoneCard("", 1, isLastCard,i);
                        break;
                    case 3:
                        card = new SearchTagClassifyDirectzoneCard("", 2, isLastCard,i);
                        break;
                    case 4:
                        card = new SearchAuthorDirectzoneCard("", isLastCard);
                        break;
                    case 5:
                        card = new SearchPublisherDirectzoneCard("", isLastCard);
                        break;
                    case 6:
                        card = new SearchTopicCard("", isLastCard);
                        break;
                    case 7:
                        card = new SearchTagClassifyDirectzoneCard("", 3, isLastCard,i);
                        break;
                    case 8:
                        card = new SearchZoneDirectzoneCard("", isLastCard);
                        break;
                    case 9:
                        card = new SearchAuthorRecCard("", isLastCard);
                        break;
                    case 10:
                        card = new SearchAudioSingleBookCard(CARD_TYPE_LISTEN, "skey", isLastCard);
                        break;
                    default:
                        break;
                }
                // Only a non-null card is kept, so types outside 0–10 leave no gap in the list.
                // setSearchKey runs before fillData.
                if (card != null) {
                    card.setSearchKey(searchKey);
                    card.fillData(obj);
                    cardlist.add(card);
                }
            }
        }
        return cardlist;
    }
}
