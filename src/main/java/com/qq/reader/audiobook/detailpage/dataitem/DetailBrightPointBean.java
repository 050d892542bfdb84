/*
 * Data holder with two untyped lists and a flag saying more items exist; the fields are public, so
 * the getters and setters are optional.
 */
package com.qq.reader.audiobook.detailpage.dataitem;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

public class DetailBrightPointBean extends BaseBean{
    /**
     * Both lists are null until assigned, and their elements are plain Object, so callers must
     * cast.
     */
    public List<Object> heatList;
    public List<Object> rankDiffList;
    /**
     * Starts false, so an instance that is never set reports nothing more.
     */
    public boolean hasMore = false;

    public List<Object> getHeatList() {
        return heatList;
    }

    public List<Object> getRankDiffList() {
        return rankDiffList;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHeatList(List<Object> heatList) {
        this.heatList = heatList;
    }

    public void setRankDiffList(List<Object> rankDiffList) {
        this.rankDiffList = rankDiffList;
    }
}
