/*
 * Models the self-served ad response: a numeric code and a list of ads, each with a rule, style,
 * link, time bounds, materials and tracking URLs. All nested classes are plain holders that store
 * what they are given without validation. ZtAdBean implements an interface written in terms of
 * interface types, but it keeps the concrete nested classes in its fields, casting on every set
 * and returning the same objects on every get. Callers that build these beans by hand must
 * therefore pass the nested classes declared here, while code that only reads can work through the
 * interfaces.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IZtAdResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 自投广告的返回数据
 */
public class ZtAdResponseBean extends BaseBean implements IZtAdResponseBean {
    /**
     * Kept as received; no value of the code is interpreted in this class.
     */
    public int code;
    /**
     * Stays null when the response carries no ads, so readers must test it before iterating.
     */
    public List<ZtAdBean> ads;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ZtAdBean> getAds() {
        return ads;
    }

    public void setAds(List<ZtAdBean> ads) {
        this.ads = ads;
    }

    /**
     * One ad entry; its fields are public as well, so direct field writes bypass the casts in the
     * setters.
     */
    public static class ZtAdBean extends BaseBean implements Serializable, IZtAdBean {
        public long id;
        public String rule;
        public Style style;
        public Link link;
        public Time time;
        public List<Material> materials;
        public List<Tracking> tracking;

        @Override
        public long getId() {
            return id;
        }

        @Override
        public void setId(long id) {
            this.id = id;
        }

        @Override
        public String getRule() {
            return rule;
        }

        @Override
        public void setRule(String rule) {
            this.rule = rule;
        }

        @Override
        public Style getStyle() {
            return style;
        }

        /**
         * Accepts only a Style: the cast throws ClassCastException for any other IStyle
         * implementation, and a null passes through unchanged.
         */
        @Override
        public void setStyle(IStyle style) {
            this.style = (Style) style;
        }

        @Override
        public Link getLink() {
            return link;
        }

        /**
         * Same rule as setStyle: the argument must be a Link or null.
         */
        @Override
        public void setLink(ILink link) {
            this.link = (Link) link;
        }

        @Override
        public Time getTime() {
            return time;
        }

        /**
         * Same rule as setStyle: the argument must be a Time or null.
         */
        @Override
        public void setTime(ITime time) {
            this.time = (Time) time;
        }

        /**
         * Returns the very list stored in the field, viewed through a raw cast; nothing is copied,
         * so additions by the caller change this ad.
         */
        @Override
        public List<IMaterial> getMaterials() {
            return (List) materials;
        }

        /**
         * Elements must be Material: the raw cast checks nothing, so another IMaterial is stored
         * silently and throws ClassCastException only when it is read through the materials field.
         */
        @Override
        public void setMaterials(List<IMaterial> materials) {
            this.materials = (List) materials;
        }

        @Override
        public List<ITracking> getTracking() {
            // Same raw view as getMaterials: the stored list itself, not a copy.
            return (List) tracking;
        }

        @Override
        public void setTracking(List<ITracking> tracking) {
            this.tracking = (List) tracking;
        }

        @Override
        public String toString() {
            // The materials list prints through each Material's own toString, so its output shows
            // url and night for every entry.
            return "ZtAdBean{id:" + id + ", rule:" + rule + ", materials:" + materials + '}';
        }

        /**
         * One tracking event code with the URLs listed for it; the codes are not defined or
         * checked here.
         */
        public static class Tracking extends BaseBean implements Serializable, ITracking {
            public int event;
            public List<String> urls;

            @Override
            public int getEvent() {
                return event;
            }

            @Override
            public void setEvent(int event) {
                this.event = event;
            }

            @Override
            public List<String> getUrls() {
                return urls;
            }

            @Override
            public void setUrls(List<String> urls) {
                this.urls = urls;
            }
        }

        /**
         * One material image: a URL, a night flag and a float size; nothing in this class chooses
         * between day and night entries.
         */
        public static class Material extends BaseBean implements Serializable, IMaterial {
            public String url;
            public boolean night;
            public float width;
            public float height;

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public boolean isNight() {
                return night;
            }

            @Override
            public void setNight(boolean night) {
                this.night = night;
            }

            @Override
            public float getWidth() {
                return width;
            }

            @Override
            public void setWidth(float width) {
                this.width = width;
            }

            @Override
            public float getHeight() {
                return height;
            }

            @Override
            public void setHeight(float height) {
                this.height = height;
            }

            @Override
            public String toString() {
                // Leaves width and height out of the printed form.
                return "Material{url:" + url + ", night:" + night + '}';
            }
        }

        /**
         * Two long bounds stored as given; this class does not check that greaterEqual is below
         * less.
         */
        public static class Time extends BaseBean implements Serializable, ITime {
            public long greaterEqual;
            public long less;

            @Override
            public long getGreaterEqual() {
                return greaterEqual;
            }

            @Override
            public void setGreaterEqual(long greaterEqual) {
                this.greaterEqual = greaterEqual;
            }

            @Override
            public long getLess() {
                return less;
            }

            @Override
            public void setLess(long less) {
                this.less = less;
            }
        }

        /**
         * A target URL with its type, plus a fallback URL and fallback type; nothing here decides
         * when the fallback is used.
         */
        public static class Link extends BaseBean implements Serializable, ILink {
            public String url;
            public int type;
            public String fallbackUrl;
            public int fallbackType;

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public int getType() {
                return type;
            }

            @Override
            public void setType(int type) {
                this.type = type;
            }

            @Override
            public String getFallbackUrl() {
                return fallbackUrl;
            }

            @Override
            public void setFallbackUrl(String fallbackUrl) {
                this.fallbackUrl = fallbackUrl;
            }

            @Override
            public int getFallbackType() {
                return fallbackType;
            }

            @Override
            public void setFallbackType(int fallbackType) {
                this.fallbackType = fallbackType;
            }
        }

        /**
         * A style's spec and id, both ints, stored without interpretation.
         */
        public static class Style extends BaseBean implements Serializable, IStyle {
            public int spec;
            public int id;

            @Override
            public int getSpec() {
                return spec;
            }

            @Override
            public void setSpec(int spec) {
                this.spec = spec;
            }

            @Override
            public int getId() {
                return id;
            }

            @Override
            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
