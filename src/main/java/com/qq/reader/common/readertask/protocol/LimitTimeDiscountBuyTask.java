/*
 * Builds a request for one product under LIMIT_TIME_TWO_LEVEL_URL, choosing either a prepare
 * address or a buy address by type.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class LimitTimeDiscountBuyTask extends ReaderProtocolJSONTask {
    public static final int LIMIT_TYPE_PREPARE=1;
    public static final int LIMIT_TYPE_BUY=2;

    public LimitTimeDiscountBuyTask(String productID,int type, ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
        // Type 1 appends "/prepare?bid=" and type 2 appends "?bid=", each followed by the product
        // id. Any other type sets no address here, so mUrl keeps whatever the superclass gave it.
        if(type==LIMIT_TYPE_PREPARE)
            this.mUrl = ServerUrl.LIMIT_TIME_TWO_LEVEL_URL+"/prepare?bid="+productID;
        else if(type==LIMIT_TYPE_BUY)
            this.mUrl = ServerUrl.LIMIT_TIME_TWO_LEVEL_URL+"?bid="+productID;
    }
}
