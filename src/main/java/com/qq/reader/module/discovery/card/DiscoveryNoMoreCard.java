/*
 * Feed card with a fixed layout and an empty attachView, so it binds no data and no listeners.
 */
package com.qq.reader.module.discovery.card;

public class DiscoveryNoMoreCard extends DiscoveryBaseCard {
   public DiscoveryNoMoreCard() {
      super("DiscoveryNoMoreCard");
   }

   @Override
   public void attachView() {
   }

   @Override
   public int getResLayoutId() {
      return 2131493383;
   }
}
