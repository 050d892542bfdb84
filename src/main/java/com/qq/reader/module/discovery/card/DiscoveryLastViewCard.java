/*
 * Feed card that turns a tap into an in-app refresh broadcast and logs its exposure once per card
 * instance.
 */
package com.qq.reader.module.discovery.card;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.view.View;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

/**
 * Clicking the card sends the "com.qq.reader.discovery.BROADCAST_REFRESH" intent through LocalBroadcastManager.
 * XF129 is logged on every click.
 */
public class DiscoveryLastViewCard extends DiscoveryBaseCard {
   /**
    * Limits XF128 to the first attachView of this instance; later attaches only rewire the click
    * listener.
    */
   public boolean isDisplayed = false;

   public DiscoveryLastViewCard() {
      super("DiscoveryLastViewCard");
   }

   @Override
   public void attachView() {
      this.getRootView().setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            Log.d("DiscoveryLastViewCard", "onClick");
            Intent intent = new Intent("com.qq.reader.discovery.BROADCAST_REFRESH");
            // LocalBroadcastManager delivers the intent only to receivers registered within this
            // app's process.
            LocalBroadcastManager.getInstance(BaseApplication.Companion.getINSTANCE()).sendBroadcast(intent);
            RDM.stat("event_XF129", null);
         }
      });
      if (!this.isDisplayed) {
         RDM.stat("event_XF128", null);
         this.isDisplayed = true;
      }

   }

   @Override
   public int getResLayoutId() {
      return 2131493379;
   }
}
