/*
 * Builds the query URL for extra chapter info from the base URL, the book id, one chapter id and a
 * chapter UUID. Only the first entry of cidList is sent, and an empty list throws when the URL is
 * built.
 */
package com.qq.reader.bookhandle.protocol.booktask;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.List;

public class QueryChapterMoreInfoTask extends ReaderProtocolJSONTask {

    /**
     * @param bid     书id
     * @param cidList 章节id集合
     */
    public QueryChapterMoreInfoTask(String bid, List<Integer> cidList,long uuid) {
        super();
        StringBuilder builder = new StringBuilder();
        builder.append(ServerUrl.READPAGE_CHAPTER_OVER_URL).append("bid=").append(bid);
        builder.append("&cid=").append(String.valueOf(cidList.get(0)));
        builder.append("&chapterUuid=").append(uuid);
        mUrl = builder.toString();
    }

}
