/*
 * Creates ExposureEvent objects only through the nested Builder, whose constructors hand an event
 * name and a page id or PageInfo to StatEvent.Builder, with "shown" as the default name.
 */
package com.qq.reader.common.monitor.v1;

/**
 * 曝光事件
 */

public class ExposureEvent extends StatEvent {

    private ExposureEvent(StatEvent.Builder builder){
        super(builder);
    }

    public static class Builder extends StatEvent.Builder{

        public Builder(String pageId){
            super("shown", pageId);
        }

        public Builder(String eventName, String pageId){
            super(eventName, pageId);
        }

        public Builder(PageInfo pageInfo){
            super("shown", pageInfo);
        }

        @Override
        public ExposureEvent build(){
            return new ExposureEvent(this);
        }
    }
}
