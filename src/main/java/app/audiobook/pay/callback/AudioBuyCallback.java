/*
 * Receives the bought chapter ids read back from storage after a buy-info query, or a failure
 * signal.
 */
package app.audiobook.pay.callback;

import java.util.List;

public interface AudioBuyCallback {
    /**
     * 回调查询buyInfo信息
     *
     * @param dbSets 存储中读取的购买章节
     */
    void onBuyInfo(List<Integer> dbSets);

    /**
     * 查询buyInfo信息后，解析错误，或接口调用错误
     */
    void onError();

}
