/*
 * Maps a card's uistyle number to a fresh operation model and lets that model parse the same JSON.
 */
package com.qq.reader.module.feed.util;

import com.qq.reader.module.feed.model.FeedOperationCommonModel;
import com.qq.reader.module.feed.model.FeedOperationModelStyle1;
import com.qq.reader.module.feed.model.FeedOperationModelStyle2;
import com.qq.reader.module.feed.model.FeedOperationModelStyle3;
import com.qq.reader.module.feed.model.FeedOperationModelStyle4;
import com.qq.reader.module.feed.model.FeedOperationModelStyle6;

import org.json.JSONObject;

public class FeedCardUIStyleUtil {

    public static FeedOperationCommonModel getFeedOperationCommonModel(JSONObject json) {
        FeedOperationCommonModel model = null;
        // optInt gives 0 for a missing or non-numeric uistyle, so 0, 5 and any value outside 1–4
        // and 6 leave model null; the method then returns null without parsing.
        switch (json.optInt("uistyle")) {
            case 1:
                model = new FeedOperationModelStyle1();
                break;
            case 2:
                model = new FeedOperationModelStyle2();
                break;
            case 3:
                model = new FeedOperationModelStyle3();
                break;
            case 4:
                model = new FeedOperationModelStyle4();
                break;
            case 6:
                model = new FeedOperationModelStyle6();
                break;
        }
        return model != null ? model.parseData(json) : null;
    }
}
