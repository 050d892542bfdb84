/*
 * Groups four string statistics parameters carried by data items, elements and rank groups; fields
 * are public, and the accessors keep the underscore names alg_info and item_id as getAlg_info and
 * getItem_id.
 */
package com.qq.reader.entity.bookstore.dataprovider.bean;

import com.qq.reader.common.gsonbean.BaseBean;

public class StatParam extends BaseBean {

    public String alg_info;
    public String item_id;
    public String articleId;
    public String rankId;

    public String getAlg_info() {
        return alg_info;
    }

    public void setAlg_info(String alg_info) {
        this.alg_info = alg_info;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }
}
