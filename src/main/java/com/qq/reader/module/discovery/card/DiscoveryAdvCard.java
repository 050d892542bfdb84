/*
 * Shows an advertising banner on the discovery page and reports to a listener whether one was
 * found. The constructor inflates the layout and wires a click that opens advLink. loadAdvData
 * takes the first ad for position "103932" from the ad service, stores its link and id, and
 * downloads its image inside a ReaderNetTask. Once the image decodes, it sets the image and close
 * button on the UI thread and calls the listener with true. With no ad, the listener hears false
 * after 500 ms.
 */
package com.qq.reader.module.discovery.card;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.adv.service.AdvInfo;
import app.jump.JumpUtils;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderNetTask;
import com.qq.reader.module.discovery.DiscoveryFragment;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DiscoveryAdvCard {
   public View rootView;
   public ImageView advImage;
   public ImageView closeImage;
   /**
    * advLink and advId hold the first ad from the latest loadAdvData call; clicks are ignored
    * while advLink is still null.
    */
   public String advLink = null;
   public long advId = 0L;
   public Activity activity;

   public DiscoveryAdvCard(Activity activity) {
      this.activity = activity;
      this.initViews();
   }

   public final void initViews() {
      // Inflated with the application context and no parent view; the caller attaches
      // getRootView() itself.
      this.rootView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(2131493364, null);
      this.advImage = (ImageView)this.rootView.findViewById(2131297456);
      this.closeImage = (ImageView)this.rootView.findViewById(2131297457);
      this.advImage.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // A click logs XF103 with the ad id, opens the link, then logs XF104.
            if (DiscoveryAdvCard.this.advLink != null) {
               Map<String, String> params = new HashMap<>();
               StringBuilder aid = new StringBuilder();
               // The aid parameter is advId written as a decimal string, e.g. 42 becomes "42".
               aid.append("");
               aid.append(DiscoveryAdvCard.this.advId);
               params.put("aid", aid.toString());
               RDM.stat("event_XF103", params);
               JumpUtils.openLink(DiscoveryAdvCard.this.activity, DiscoveryAdvCard.this.advLink, null);
               RDM.stat("event_XF104", null);
            }

         }
      });
   }

   public View getRootView() {
      return this.rootView;
   }

   public void loadAdvData(final DiscoveryFragment.AdvStateListener listener) {
      // Only the first entry of the returned list is used; any others are ignored.
      final ArrayList advList = ARouterUtil.getAdvService().getAdvList("103932");
      if (advList.size() > 0) {
         Log.d("updateAdvsData", ((AdvInfo)advList.get(0)).getImageURI());
         this.advLink = ((AdvInfo)advList.get(0)).getLink();
         this.advId = ((AdvInfo)advList.get(0)).getId();
         ReaderNetTask task = new ReaderNetTask() {
            @Override
            public void run() {
               super.run();
               final String imageUri = ((AdvInfo)advList.get(0)).getImageURI();
               // With an empty image URI the task ends without calling the listener.
               if (!TextUtils.isEmpty(imageUri)) {
                  Drawable loaded = null;

                  // try-with-resources closes the stream; an IOException is logged and leaves
                  // loaded as null.
                  try (InputStream in = (new URL(imageUri)).openStream()) {
                     loaded = Drawable.createFromStream(in, "image.jpg");
                  } catch (IOException e) {
                     Log.printErrStackTrace(e, null, null);
                  }

                  // If decoding failed, the task returns without calling the listener or showing
                  // the banner.
                  if (loaded == null) {
                     return;
                  }

                  final Drawable background = loaded;
                  // View changes are posted with runOnUiThread because they are made from inside
                  // the network task.
                  DiscoveryAdvCard.this.activity.runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                        DiscoveryAdvCard.this.advImage.setBackground(background);
                        DiscoveryAdvCard.this.advImage.setVisibility(View.VISIBLE);
                        listener.onAdvChecked(true);
                        Map<String, String> params = new HashMap<>();
                        StringBuilder aid = new StringBuilder();
                        aid.append("");
                        aid.append(DiscoveryAdvCard.this.advId);
                        params.put("aid", aid.toString());
                        RDM.stat("event_XF102", params);
                     }
                  });
                  // The close button is GONE on the OPPO and vivo flavors and INVISIBLE otherwise,
                  // which keeps its space in the layout.
                  if (FlavorUtils.isOPPO()) {
                     DiscoveryAdvCard.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           DiscoveryAdvCard.this.closeImage.setVisibility(View.GONE);
                        }
                     });
                  } else if (FlavorUtils.isVivo()) {
                     DiscoveryAdvCard.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           DiscoveryAdvCard.this.closeImage.setVisibility(View.GONE);
                        }
                     });
                  } else {
                     DiscoveryAdvCard.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           DiscoveryAdvCard.this.closeImage.setVisibility(View.INVISIBLE);
                        }
                     });
                  }
               }
            }
         };
         ReaderTaskHandler.getInstance().addTask(task);
      } else {
         View root = this.rootView;
         Runnable notifyNoAdv = new Runnable() {
            @Override
            public void run() {
               listener.onAdvChecked(false);
            }
         };
         // The no-ad result is delayed by 500 ms through rootView.postDelayed, so it runs on the
         // view's thread.
         long delayMillis = 500L;
         root.postDelayed(notifyNoAdv, delayMillis);
      }

   }
}
