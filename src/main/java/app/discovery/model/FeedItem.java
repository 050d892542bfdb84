/*
 * One feed entry: its sort index and raw card JSON.
 */
package app.discovery.model;

public class FeedItem {

    public long index;//排序索引

    public boolean visible = false;

    public String json;//数据json
}
