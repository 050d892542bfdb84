/*
 * Base type for the operation-slot entries: each subclass parses one JSON object into an item,
 * handles clicks on it within a card, and merges with another item.
 */
package bookstore.column.entry;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

/**
 * 引导运营位，条目
 *
 */

public abstract class ColumnItem {
    /**
     * ui样式
     */
    public int uiStyle;
    /**
     * 广告位id
     */
    public String positionId;

    /**数据类型(dtype)
     *
     */
    public String dataType;

    public abstract void click(BaseCard card, int index);

    /**
     * Subclasses return null when the object is null or its uistyle is not the one they handle.
     */
    public abstract ColumnItem parse(JSONObject jsonObject);

    /**
     * 合并item
     */
    public abstract ColumnItem merge(ColumnItem item);

}
