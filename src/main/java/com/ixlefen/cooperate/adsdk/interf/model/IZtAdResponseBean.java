/*
 * Declares no members of its own and only nests IZtAdBean. That is an ad entry with an id, a rule,
 * a style, a link, a time window, materials and tracking, each described by its own nested
 * interface.
 */
package com.ixlefen.cooperate.adsdk.interf.model;

import java.util.List;

public interface IZtAdResponseBean {

    interface IZtAdBean {

        long getId();

        void setId(long id);

        String getRule();

        void setRule(String rule);

        IStyle getStyle();

        void setStyle(IStyle style);

        ILink getLink();

        void setLink(ILink link);

        ITime getTime();

        void setTime(ITime time);

        List<IMaterial> getMaterials();

        void setMaterials(List<IMaterial> materials);

        List<ITracking> getTracking();

        void setTracking(List<ITracking> tracking);

        /**
         * Tracking URLs are a List here, while IAdvTrackingBean keeps them as an array.
         */
        interface ITracking {
            int getEvent();

            void setEvent(int event);

            List<String> getUrls();

            void setUrls(List<String> urls);
        }


        /**
         * Sizes here are floats, unlike the int width and height of IAdvMaterialBean.
         */
        interface IMaterial {

            String getUrl();

            void setUrl(String url);

            boolean isNight();

            void setNight(boolean night);

            float getWidth();

            void setWidth(float width);

            float getHeight();

            void setHeight(float height);
        }

        interface ITime {

            long getGreaterEqual();

            void setGreaterEqual(long greaterEqual);

            long getLess();

            void setLess(long less);
        }

        /**
         * A link pairs a url and an int type with a fallbackUrl and an int fallbackType of the
         * same shape.
         */
        interface ILink {


            String getUrl();

            void setUrl(String url);

            int getType();

            void setType(int type);

            String getFallbackUrl();

            void setFallbackUrl(String fallbackUrl);

            int getFallbackType();

            void setFallbackType(int fallbackType);
        }

        /**
         * A style here carries only spec and id as ints, without the width and height found on
         * IStyleBean.
         */
        interface IStyle {
            int getSpec();

            void setSpec(int spec);

            int getId();

            void setId(int id);
        }
    }
}
