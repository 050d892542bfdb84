/*
 * Holds a ProviderLiveData reference, a Handler and an integer mode that starts at 2; setMode
 * returns the same instance so calls can be chained.
 */
package app.channel.tab.loader;

import android.os.Handler;

import com.qq.reader.module.bookstore.dataprovider.loader.ProviderLiveData;

public class TabLoader {

    public ProviderLiveData liveData;

    public Handler handler;

    // 加载模式，默认为 2
    public int mode = 2;

    @Deprecated
    public TabLoader(Handler handler) {
        this.handler = handler;
    }
    public TabLoader setMode(int mode) {
        this.mode = mode;
        return this;
    }

}
