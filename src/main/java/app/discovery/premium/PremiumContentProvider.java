/*
 * Loads premium-content pages and turns them into display items. buildUrl encodes the fragment
 * type, page index and signal. loadData(Handler) queues a short delayed task that passes this
 * provider to ReaderDataLoader with a mode-0 TabLoader. The no-argument loadData then rebuilds
 * items from the response through PremiumContentBuilder. It also copies the returned page stamp
 * into request.pageIndex, so the next buildUrl asks for that page.
 */
package app.discovery.premium;

import android.os.Handler;

import app.bookstore.dataitem.BaseDataProvider;
import app.channel.tab.loader.TabLoader;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.module.discovery.premiumcontent.PremiumContentRequstBean;
import com.qq.reader.module.discovery.premiumcontent.PremiumContentResponseBean;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

/**
 * 优品内容 数据获取
 */
public class PremiumContentProvider extends BaseDataProvider<PremiumContentRequstBean, PremiumContentResponseBean> {


    @Override
    public String buildUrl(PremiumContentRequstBean requestData){

        String fragmentType = requestData.getFragmentType();
        int pageIndex = requestData.pageIndex;
        String signal = requestData.getPreSignal();

        StringBuilder sb = new StringBuilder();
        sb.append(String.format("readflow/articles?type=%s", fragmentType));

        // 翻页标志
        if (pageIndex > 1) {
            sb.append("&pagestamp=");
            sb.append(pageIndex);
        }
        // 信号标志
        if (signal != null) {
            sb.append("&signal=");
            sb.append(signal);
        }

        // The domain and path are joined as they are, with no encoding of the type or signal.
        return ServerUrl.DOMAINNAME_ANDROID_READER + sb;
    }


    /**
     * 是否是第一页
     */
    public boolean firstPage = true;

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean getFirstPage() {
        return firstPage;
    }


    public PremiumContentProvider(PremiumContentRequstBean requstBean) {
        super(requstBean, PremiumContentResponseBean.class);
    }

    public void loadData(final Handler handler) {

        // A null handler is logged and nothing is loaded.
        if (handler == null) {
            Log.e("PremiumContentProvider", "loadData: handler 传入为空, 需要注意!!");
            return;
        }

        // The 10 ms delay runs the loader setup on the handler's thread after the current message.
        handler.postDelayed(() -> {
            ReaderDataLoader dataLoader = ReaderDataLoader.getInstance();
            TabLoader loader = new TabLoader(handler);
            // 模式
            loader.setMode(0);
            // 加载数据
            dataLoader.loadData(PremiumContentProvider.this, loader);
        }, 10L);
    }

    @Override
    public void loadData() {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Items are replaced on every load, not appended to.
        items.clear();
        items.addAll(PremiumContentBuilder.getInstance().buildItems(request, response));
        // This assumes the response body is present, while the builder above tolerates a null
        // body.
        request.pageIndex = response.getBody().getPagestamp();
        // The flag becomes false only when the server returns pagestamp 1; here only the setter
        // can restore it.
        if (response.getBody().getPagestamp() == 1) {
            setFirstPage(false);
        }
    }

    @Override
    public void setExpireTime(long expireTime) {
        // The incoming value is in seconds and is stored as milliseconds: 60 becomes 60000.
        this.expireTime = expireTime * 1000L;
    }
}
