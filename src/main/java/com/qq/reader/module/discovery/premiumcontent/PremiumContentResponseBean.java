package com.qq.reader.module.discovery.premiumcontent;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderResponseBean;

import java.util.List;

/**
 * Reply of the premium article list (Gson bean): the body holds one page of articles, the page stamp
 * of the next request, the list type, the total count and the title bar link.
 */
public class PremiumContentResponseBean extends BaseProviderResponseBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean extends BaseBean {
        private List<PremiumContentBean> articleList;
        private int pagestamp;
        private int type;
        private int total;
        private String titlebarUrl;

        public List<PremiumContentBean> getArticleList() {
            return articleList;
        }

        public int getPagestamp() {
            return pagestamp;
        }

        public int getType() {
            return type;
        }

        public int getTotal() {
            return total;
        }

        public String getTitlebarUrl() {
            return titlebarUrl;
        }
    }
}
