/*
 * Creates ClickEvent objects only through the nested Builder, whose constructors hand an event
 * name and a page id or PageInfo to StatEvent.Builder, with "clicked" as the default name.
 */
package com.qq.reader.common.monitor.v1;

/**
 * 点击事件
 */

public class ClickEvent extends StatEvent {

    private ClickEvent(StatEvent.Builder builder) {
        super(builder);
    }

    public static class Builder extends StatEvent.Builder{

        public Builder(String pageId){
            super("clicked", pageId);
        }

        public Builder(String eventName, String pageId){
            super(eventName, pageId);
        }

        public Builder(PageInfo pageInfo){
            super("clicked", pageInfo);
        }

        @Override
        public ClickEvent build(){
            return new ClickEvent(this);
        }
    }
}
