/*
 * Holds one rank group inside a data item: a title, an image string, a more link, stat parameters
 * and the list of DataItemElement entries in that group, with public fields mirrored by getters
 * and setters.
 */
package com.qq.reader.entity.bookstore.dataprovider.bean;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

public class DataItemRankInfosBean extends BaseBean {
    public List<DataItemElement> elements;

    public String image;

    public DataItemMore more;

    public StatParam statParams;

    public String title;

    public List<DataItemElement> getElements() {
        return elements;
    }

    public void setElements(List<DataItemElement> elements) {
        this.elements = elements;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public DataItemMore getMore() {
        return more;
    }

    public void setMore(DataItemMore more) {
        this.more = more;
    }

    public StatParam getStatParams() {
        return statParams;
    }

    public void setStatParams(StatParam statParams) {
        this.statParams = statParams;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints the element list through each element's own toString, so a long list yields a
        // long string; a null list prints as null.
        return "DataItemRankInfosBean{" +
                "elements=" + elements +
                ", image='" + image + '\'' +
                ", more=" + more +
                ", statParams=" + statParams +
                ", title='" + title + '\'' +
                '}';
    }
}
