/*
 * Builds the new-user entry from a JSON object with uistyle 3, keeping the title and description
 * from its content object. Clicking the entry opens the new-user guide page and commits a click
 * statistic. The common fields are read into the receiver first and then copied onto a freshly
 * created item, which is what parse returns.
 */
package bookstore.column.entry;

import android.app.Activity;
import android.text.TextUtils;

import app.jump.JumpUtils;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

/**
 * 新用户
 */

public class NewUserItem extends ColumnItem{
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String desc;

    public static String userOrigin = "newuserorigin";
    @Override
    public ColumnItem parse(JSONObject jsonObject) {

        if (jsonObject == null){
            return null;
        }

        uiStyle = jsonObject.optInt("uistyle");
        // The "cid" key takes priority; "positionId" is read only when "cid" is missing or empty.
        positionId = jsonObject.optString("cid");
        if (TextUtils.isEmpty(positionId)) {
            positionId = jsonObject.optString("positionId");
        }
        dataType = jsonObject.optString("dtype");
        // Any other uistyle belongs to a different item type, so null tells the caller this parser
        // does not apply.
        if (uiStyle != 3){
            return null;
        }


        JSONObject content = jsonObject.optJSONObject("content");
        if (content == null){
            return null;
        }
        // The result is a new object, but the receiver has also been updated with uistyle,
        // positionId and dtype.
        NewUserItem item = new NewUserItem();

        item.title = content.optString("title");
        item.desc = content.optString("desc");
        content.optString("qurl");
        content.optInt("sex");
        content.optLong("time");

        item.uiStyle = uiStyle;
        item.positionId = positionId;
        item.dataType = dataType;
        return item;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void click(BaseCard card, int index) {
        // Without a host activity nothing is opened and no statistic is logged.
        Activity activity = card.getEvnetListener().getFromActivity();
        if (activity == null){
            return;
        }
        JumpUtils.openUrl(activity,JumpUtils.URL_PREFIX + ServerUrl.NEW_USER_FUN_GUIDE);

        StatEvent.Builder eventBuilder = new ClickEvent.Builder(card.getPageInfo())
                .setColId(card.getColumnId())
                .setColDis(card.getColumnDis());

        // When the flavor check is true, the event has no data type, id or position; the extra tag
        // is always set.
        if (!FlavorUtils.isHuaWei()) {
            eventBuilder.setDataType("column")
                    .setDataID(positionId).setDataPosition(index);
        }
        eventBuilder.setExtra1("newuser");
        eventBuilder.build().commit();
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public ColumnItem merge(ColumnItem item) {
        // The incoming item replaces this one in full, so nothing from the current entry is kept.
        return item;
    }
}
