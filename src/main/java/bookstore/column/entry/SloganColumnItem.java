/*
 * Parses the slogan entry with uistyle 1, reading the slogan text and an optional list of book ids
 * from the top level of the object. Unlike the user items, parse writes into the receiver itself
 * and returns it. A click logs a statistic through the card and then opens the slogan page.
 */
package bookstore.column.entry;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import app.jump.JumpHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐文案运营位
 *
 */

public class SloganColumnItem extends ColumnItem{

    /**
     * 文案（标题文案）
     */
    public String slogan;
    /**
     * 书籍id，可空，可变个数
     */
    public ArrayList<String> bookIds;


    @Override
    public ColumnItem parse(JSONObject jsonObject) {
        if (jsonObject == null){
            return null;
        }
        uiStyle = jsonObject.optInt("uistyle");
        // Only "positionId" is read here; there is no fallback to "cid".
        positionId = jsonObject.optString("positionId");
        dataType = jsonObject.optString("dtype");
        if (uiStyle != 1){
            return null;
        }

        slogan = jsonObject.optString("slogan");
        JSONArray array = jsonObject.optJSONArray("bookIds");
        // When the array is absent or empty, bookIds is left untouched and keeps whatever it
        // already held.
        if (array != null && array.length() > 0){
            ArrayList<String> bidlist = new ArrayList<>();
            String bid = null;
            for (int i = 0; i< array.length(); i++){
                bid = array.optString(i);
                bidlist.add(bid);
            }
            bookIds = bidlist;
        }

        return this;
    }

    public String getSlogan() {
        return slogan;
    }

    @Override
    public void click(BaseCard card, int index) {
        // The statistic is recorded before the page opens, so it is logged even if no page can be
        // shown.
        card.statClick("column", positionId, index);
        JumpHelper.openSloganPage(card.getEvnetListener().getFromActivity(), null);
    }

    public ArrayList<String> getBookIds() {
        return bookIds;
    }

    @Override
    public ColumnItem merge(ColumnItem other) {
        return other;
    }
}
