/*
 * Carries one page of feed entries from the loader to its listener, with paging and refresh flags,
 * a cache-or-network marker and the banner JSON. Fields start at their declared defaults: hasMore
 * and canRefresh true, fromCache false, and items and banner null. The loader sets every value
 * through the setters.
 */
package app.discovery.model;

import java.util.List;

public class FeedResult {
    public boolean hasMore = true;//查询是否还有更多分页数据
    public boolean canRefresh = true;
    public List<FeedItem> items;
    public boolean fromCache = false;
    public String banner;

    public FeedResult(int currentSize, boolean isCache, boolean canRefresh) {
    }

    public String getBanner() {
        return banner;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean canRefresh() {
        return canRefresh;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<FeedItem> getItems() {
        return items;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setItems(List<FeedItem> items) {
        this.items = items;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }


}
