/*
 * Supplies the pages of an endlessly scrolling banner pager. Each page position maps onto the
 * advert list by modulo, and the page's TopBanner widget is filled from the advert's extension
 * data or from a default picture. instantiateItem reuses views that destroyItem released before
 * inflating new ones. bindView then resets the widget, picks a fallback background from the reader
 * preference and the page's parity, starts image loads guarded by a per-binding token, and
 * installs a click handler. positionCounts is filled while binding and read on click to add a
 * position id to jump links.
 */
package com.qq.reader.module.feed.topbanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.adv.service.AdvInfo;
import app.jump.JumpUtils;

import com.huawei.uxwidget.topbanner.TopBanner;
import com.qq.reader.adv.ExtJson;
import com.qq.reader.bookstore.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.facade.click.ItemClickContext;
import app.url.UrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Held weakly; bindView falls back to the application context and a click skips the jump once
     * this reference has been cleared.
     */
    public WeakReference<Activity> activityRef;

    public List<AdvInfo> items;

    public List<View> views = new ArrayList();

    /**
     * Per jump URL, how many bindings of positions from zero up to the data size used it; a click
     * reads it as the posId parameter, and the count grows each time such a position is bound
     * again.
     */
    public Map<String,Integer> positionCounts = new HashMap();

    /**
     * Both references are wrapped weakly here, while items is stored as given and is not copied.
     */
    public BannerPagerAdapter(Activity activity, List<AdvInfo> items, ItemClickContext listener) {
        if (activityRef == null) {
            this.activityRef = new WeakReference<>(activity);
        }
        this.items = items;
        if (listenerRef == null) {
            this.listenerRef = new WeakReference<>(listener);
        }
        // The field initializer for recycledViews runs before this body, so this assignment is
        // what makes the pool non-null.
        recycledViews = new LinkedList<View>();
    }

    public WeakReference<ItemClickContext> listenerRef;

    /**
     * Pages released by destroyItem, appended at the end and taken from the front by
     * instantiateItem, so they are reused in release order.
     */
    public LinkedList<View> recycledViews = null;

    @Override
    public int getCount() {
        // An effectively unbounded count lets the pager scroll without end; bindView wraps each
        // position onto the adverts with modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is the
        // match.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container != null) {
            View v = (View) object;
            container.removeView(v);
            // Dropped from the live list and queued for reuse; with a null container the view is
            // neither detached nor pooled.
            views.remove(v);
            recycledViews.add(v);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A negative position yields no page.
        if (position < 0) {
            return null;
        }
        View v;
        if (recycledViews.size() == 0) {
            // Inflated with the application context and no root, so the view starts detached.
            v = View.inflate(BaseApplication.getInstance().getApplicationContext(), R.layout.banfragment, null);
            // If the inflated view does have a parent, all of that parent's children are removed
            // so the view can be added to the container.
            if (v != null && v.getParent() != null && v.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) v.getParent();
                if (parent != null)
                    parent.removeAllViews();
            }

        } else {
            v = (View) recycledViews.removeFirst();
        }
        if (v != null && container != null) {
            // The tag holds the raw position, not the wrapped advert index.
            v.setTag(position);
            container.addView(v);
            views.add(v);
            // Binding happens after the view is added to the container and recorded in views.
            bindView(v, position);
        }
        return v;
    }

    public final void bindView(View v, int position) {
        if (v == null) {
            return;
        }
        if (items == null) {
            return;
        }
        final TopBanner topBanner =   (TopBanner) v.findViewById(R.id.hwtopbanner);
        if (topBanner == null) {
            return;
        }
        // Every switch branch overwrites this, because default covers every preference other than
        // 1 and 2.
        int webDefaultPicture = R.drawable.feed_adv_bg_male_1;

        int webUserLike = CommonConfig.getWebUserLike();
        // Preference 1 picks the male pair, 2 the female pair, and anything else the publish pair.
        // Even positions take the first image of a pair and odd positions the second; for example,
        // preference 2 at position 7 gives female_2.
        switch (webUserLike) {
            default:
                if (position % 2 == 0) {
                    webDefaultPicture = R.drawable.feed_adv_bg_publish_1;
                } else {
                    webDefaultPicture = R.drawable.feed_adv_bg_publish_2;
                }
                break;
            case 1:
                if (position % 2 == 0) {
                    webDefaultPicture = R.drawable.feed_adv_bg_male_1;
                } else {
                    webDefaultPicture = R.drawable.feed_adv_bg_male_2;
                }
                break;
            case 2:
                if (position % 2 == 0) {
                    webDefaultPicture = R.drawable.feed_adv_bg_female_1;
                } else {
                    webDefaultPicture = R.drawable.feed_adv_bg_female_2;
                }
                break;
        }
        // Wraps the page position onto the list; with 5 adverts, position 12 shows items[2].
        final AdvInfo advInfo = items.get(position % getDataSize());
        final TopBanner topBannerFinal = topBanner;
        // Marks this binding so image loads started for an earlier binding of the same view are ignored.
        final Object bindToken = new Object();
        final View boundView = v;
        // The token is stored under a view-tag key and compared by identity in each callback. A
        // recycled view rebound to another advert therefore ignores bitmaps that arrive late for
        // its earlier binding.
        boundView.setTag(R.id.hwtopbanner, bindToken);

        // count how often each jump url is shown within the first round of pages
        int count = 0;
        // The bound uses <=, so the position equal to the data size also counts; with 3 adverts,
        // binding positions 0 to 3 gives item 0's URL a count of 2.
        if(position <= getDataSize()) {
            // A URL with no entry starts from zero; a null jump URL is counted under the null key.
            if(positionCounts.get(advInfo.getJumpUrl()) != null) {
                count = positionCounts.get(advInfo.getJumpUrl());
            }
            count += 1;
            positionCounts.put(advInfo.getJumpUrl(), count);
        }

        final ImageView backPicture = topBanner.getBackPicture();
        // All images, texts and text styles are cleared first, so a recycled view shows nothing of
        // its previous advert while the new loads run.
        backPicture.setImageBitmap(null);
        final ImageView mainPic = topBanner.getMainPictureImg();
        mainPic.setImageBitmap(null);

        final ImageView commodity = topBanner.getCommodity();
        commodity.setImageBitmap(null);
        topBanner.getTextPictureImg().setImageBitmap(null);


        topBanner.getTextOneTv().setText("");
        topBanner.getTextTwoTv().setText("");
        topBanner.getTextThreeTv().setText("");

        // These defaults match the json values "2" for colour and "1" for location, which the
        // checks below map to the same types.
        topBanner.setTextColorType(1);
        topBanner.setTextPositionType(0);

        ExtJson json = advInfo.getExtInfo().getExtJson();
        Context context;
        // Image loads prefer the activity and fall back to the application context once the
        // activity reference is gone.
        if(activityRef.get() != null ) {
            context = activityRef.get();
        } else {
            context = BaseApplication.getInstance().getApplicationContext();
        }

        // The default background shows at once and is replaced if the first image URL loads.
        backPicture.setImageResource(webDefaultPicture);
        if (json != null) {
            if(!TextUtils.isEmpty(json.getImageUrl1())) {
                // The background bitmap also sets the widget's colour plate, after which the text
                // colour is recomputed from it.
                ImageUtils.displayImage(context,json.getImageUrl1(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        if (boundView.getTag(R.id.hwtopbanner) != bindToken) {
                            return;
                        }
                        backPicture.setImageBitmap(bitmap);
                        topBanner.setColorPlate(bitmap);
                        topBanner.setTextColor();
                    }
                });

            }

            if(!TextUtils.isEmpty(json.getImageUrl2())) {
                ImageUtils.displayImage(context,json.getImageUrl2(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        if (boundView.getTag(R.id.hwtopbanner) != bindToken) {
                            return;
                        }
                        mainPic.setImageBitmap(bitmap);
                        topBanner.setMainPicture(bitmap);
                        topBanner.setTextColor();
                    }
                });

            }

            if(!TextUtils.isEmpty(json.getImageUrl3())) {
                ImageUtils.displayImage(context,json.getImageUrl3(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        if (boundView.getTag(R.id.hwtopbanner) != bindToken) {
                            return;
                        }
                        // The commodity parameters are applied before the commodity bitmap is
                        // handed to the widget.
                        topBanner.setCommodityPara(1.2f,150);
                        commodity.setImageBitmap(bitmap);
                        topBanner.setCommodityInfo(bitmap);

                    }
                });

            }

            // The fourth image is used only when tOrI is "2"; the widget is switched to
            // text-picture mode before the load starts.
            if(!TextUtils.isEmpty(json.getImageUrl4()) && !TextUtils.isEmpty(json.gettOrI())) {
                if("2".equals(json.gettOrI())) {
                    topBanner.setTextPictureImg();
                    ImageUtils.displayImage(context,json.getImageUrl4(), new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (boundView.getTag(R.id.hwtopbanner) != bindToken) {
                                return;
                            }
                            if(topBanner.getTextPictureImg() != null) {
                                topBanner.getTextPictureImg().setImageBitmap(bitmap);
                            }

                        }
                    });
                }
            }

            // "1" selects colour type 0 and "2" selects type 1; any other value keeps the default
            // of 1.
            if(!TextUtils.isEmpty(json.getColor1()) && "1".equals(json.getColor1())) {
                topBanner.setTextColorType(0);
            } else if(!TextUtils.isEmpty(json.getColor1()) && "2".equals(json.getColor1())){
                topBanner.setTextColorType(1);
            }

            // "1" selects position type 0 and "2" selects type 2; any other value keeps the
            // default of 0.
            if(!TextUtils.isEmpty(json.getLocation1()) && "1".equals(json.getLocation1())) {
                topBanner.setTextPositionType(0);
            } else if(!TextUtils.isEmpty(json.getLocation1()) && "2".equals(json.getLocation1())){
                topBanner.setTextPositionType(2);
            }

            if(!TextUtils.isEmpty(json.getText1())) {
                topBanner.getTextOneTv().setText(json.getText1());
            }
            if(!TextUtils.isEmpty(json.getText2())) {
                topBanner.getTextTwoTv().setText(json.getText2());
            }
            if(!TextUtils.isEmpty(json.getText3())) {
                topBanner.getTextThreeTv().setText(json.getText3());
            }


        } else {
            // Without extension JSON, the fallback picture is decoded synchronously from its raw
            // resource to build the colour plate, and the advert's plain image URI becomes the
            // main picture.
            InputStream isBg = null;
            try {
                isBg = BaseApplication.getInstance().getResources().openRawResource(webDefaultPicture);
                BitmapDrawable bmpDraw = new BitmapDrawable(isBg);
                Bitmap bmp = bmpDraw.getBitmap();
                topBanner.setColorPlate(bmp);
            } catch (Exception e) {
                Log.printErrStackTrace("TAG", e, null, null);
            } finally {
                // The stream is closed whether or not decoding succeeded.
                if (isBg != null) {
                    try {
                        isBg.close();
                    } catch (IOException ioe) {
                        Log.printErrStackTrace("BannerPagerAdapter", ioe, null, null);
                    }
                }
            }
            topBanner.setTextColor();
            ImageUtils.displayImage(context,advInfo.getImageURI(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    if (boundView.getTag(R.id.hwtopbanner) != bindToken) {
                        return;
                    }
                    topBannerFinal.getMainPictureImg().setImageBitmap(bitmap);
                    topBanner.setMainPicture(bitmap);
                    topBanner.setTextColor();
                }
            });
        }

        // The listener captures this binding's advert, and a rebind replaces it.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                AdvInfo avdInfo = advInfo;
                try {
                    JSONObject json = new JSONObject();
                    json.put("origin", avdInfo.getStatOrigin());
                    // Writes the origin as a JSON string into the shared advert's action extras
                    // under stat_params, which the UrlBuilder path below reads from.
                    avdInfo.getActionInfo().getExtras().putString("stat_params", json.toString());
                } catch (JSONException e) {
                    Log.printErrStackTrace("Headadapter", e, null, null);
                }
                Map<String, String> dataMap = new HashMap<String, String>();
                dataMap.put("origin", String.valueOf(avdInfo.getOriginId()));
                // The click is reported before the empty-URL check, so clicks on adverts without a
                // jump URL are still counted.
                RDM.stat("event_XJ005", dataMap);
                if (TextUtils.isEmpty(avdInfo.getJumpUrl())) {
                    return;
                }
                if (JumpUtils.isJumpUrl(avdInfo.getJumpUrl())) {
                    String url = avdInfo.getJumpUrl();
                    // With a stored count of 2, the link becomes the URL followed by "&posId=2",
                    // appended as is.
                    if(positionCounts.get(url) != null) {
                        int i = positionCounts.get(url);
                        url = url + "&posId="+String.valueOf(i);
                    }
                    Log.d("adv",url);
                    if (activityRef.get() != null) {
                        JumpUtils.jumpTo(activityRef.get(), url);
                    }
                } else {
                    // Non-jump adverts are built from the action extras and run against the click
                    // listener only while it is still alive.
                    UrlBuilder builder = new UrlBuilder(avdInfo.getActionInfo().getExtras());
                    if (listenerRef.get() != null) {
                        builder.execute((ItemClickContext)listenerRef.get());
                    }
                }
            }

        });

    }


    public List<View> getViews() {
        // Returns the live list, not a copy.
        return views;
    }

    public final int getDataSize() {
        // An absent list counts as zero adverts.
        if (items != null) {
            return items.size();
        }
        return 0;
    }


}
