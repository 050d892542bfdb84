/*
 * Shows an advert card in one of three forms: a text line, a single image, or an auto-scrolling
 * image pager with a dot indicator. parseData fills the item list and marks the card as text when
 * "adtext" entries exist. attachView then picks the form from that flag, the item count and the
 * API level, and each load method hides the views its form does not use. The inner adapter keeps a
 * pool of ImageViews sized to the items, and the page listener keeps the dots and exposure stats
 * in step with the pager. mCurDisplay and mAttached, set by setPageSelect and attachView, decide
 * when exposure is reported, and every click goes through doOnAdvViewClicked.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.monitor.EventReporter;
import com.qq.reader.common.utils.AdvStatUtil;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.activity.MonthAndFreeFragment;
import com.qq.reader.module.bookstore.qnative.card.BaseAdvCard;
import com.qq.reader.module.bookstore.qnative.item.AdvItem;
import com.qq.reader.module.bookstore.qnative.item.CardItem;
import com.qq.reader.qurl.QurlHandler;
import com.qq.reader.view.AdvViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvCard_Circle_HW extends BaseAdvCard
{
  /**
   * True when the last parseData found at least one "adtext" entry; attachView then shows only the
   * first item, as text.
   */
  private boolean isAdText;
  /**
   * Set by attachView and cleared by setPageSelect whenever it reports no exposure, so a later
   * exposure needs a fresh attach.
   */
  private boolean mAttached = false;
  /**
   * Whether the page holding this card is on screen; the load methods and the page listener report
   * exposure only while it is true.
   */
  private boolean mCurDisplay = false;
  /**
   * Height in pixels for the single image and the pager, converted from 92 dp.
   */
  private int showPicHeight = NetworkUtil.dip2px(92.0F);

  public AdvCard_Circle_HW(String type)
  {
    super(type);
  }

  private View getAdvTextLayout()
  {
    return ViewHolder.get(getRootView(), R.id.localstore_adv_0_text_layout);
  }

  private ImageView getAdvImageLayout()
  {
    return (ImageView)ViewHolder.get(getRootView(), R.id.localstore_adv_0_img);
  }

  private AdvViewPager getViewPager()
  {
    return (AdvViewPager)ViewHolder.get(getRootView(), R.id.localstore_adv_0_viewpager);
  }

  private LinearLayout getPagerIndicator()
  {
    return (LinearLayout)ViewHolder.get(getRootView(), R.id.localstore_adv_0_indicator);
  }

  /**
   * Shows one image with the pager, indicator and text hidden; exposure is reported here only
   * while the page is on screen.
   */
  private void loadSingleImg(final AdvItem advItem)
  {
    getAdvImageLayout().setVisibility(0);
    getViewPager().setVisibility(8);
    getPagerIndicator().setVisibility(8);
    getAdvTextLayout().setVisibility(8);
    // The height goes into the existing layout params, so the other layout settings of the view
    // stay as they are.
    getAdvImageLayout().getLayoutParams().height = this.showPicHeight;
    ImageLoader.getInstance().displayImage(advItem.getImageUrl(), getAdvImageLayout(), ImageUtils.getDefaultDisplayOptions(), 3);
    getAdvImageLayout().setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        AdvCard_Circle_HW.this.doOnAdvViewClicked(advItem);
      }
    });
    if (this.mCurDisplay)
      statExposure("aid", advItem.getId());
  }

  /**
   * Shows the pager over the whole item list; the indicator is built only when asked, which
   * attachView always does.
   */
  private void loadImageAd(boolean showIndicator)
  {
    getViewPager().getLayoutParams().height = this.showPicHeight;
    getViewPager().setVisibility(0);
    getAdvTextLayout().setVisibility(8);
    getAdvImageLayout().setVisibility(8);
    initViewpager(getItemList());
    if (showIndicator)
    {
      getPagerIndicator().setVisibility(0);
      // Runs after initViewpager so the adapter already holds the new page count when the dots are
      // sized.
      initViewPagerIndicator();
      return;
    }
    getPagerIndicator().setVisibility(8);
  }

  /**
   * Text form: only the title of the given item is shown, looked up under the passed view, and a
   * click anywhere on the text area opens that item.
   */
  private void loadTextOrLinkAd(View view, final AdvItem advItem)
  {
    getViewPager().setVisibility(8);
    getAdvTextLayout().setVisibility(0);
    getPagerIndicator().setVisibility(8);
    getAdvImageLayout().setVisibility(8);
    ((TextView)ViewHolder.get(view, R.id.localstore_adv_0_text_title)).setText(advItem.getTitle());
    getAdvTextLayout().setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        AdvCard_Circle_HW.this.doOnAdvViewClicked(advItem);
      }
    });
  }

  /**
   * Stops auto-scroll before choosing a form, so it runs again only if initViewpager or a page
   * selection restarts it.
   */
  @Override
  public void attachView()
  {
    this.mAttached = true;
    if (getViewPager() != null)
      getViewPager().stopAutoScroll();
    if (getItemList().size() > 0)
    {
      // All four views are made visible first; the chosen load method then hides the ones its form
      // does not use.
      getAdvTextLayout().setVisibility(0);
      getAdvImageLayout().setVisibility(0);
      getViewPager().setVisibility(0);
      getPagerIndicator().setVisibility(0);
      // The text flag wins over the item count, and the text form shows item 0, which comes from
      // super.parseData when that added items before the adtext loop.
      if (this.isAdText)
        loadTextOrLinkAd(getRootView(), (AdvItem)getItemList().get(0));
      else if (getItemList().size() == 1)
        loadSingleImg((AdvItem)getItemList().get(0));
      // below API 11 only the first image is shown instead of the pager
      else if ((Build.VERSION.SDK != null) && (Integer.valueOf(Build.VERSION.SDK).intValue() < 11))
        loadSingleImg((AdvItem)getItemList().get(0));
      else
        loadImageAd(true);
      return;
    }
    getAdvTextLayout().setVisibility(8);
    getAdvImageLayout().setVisibility(8);
    getViewPager().setVisibility(8);
    getPagerIndicator().setVisibility(8);
  }

  /**
   * Handles a click on any ad form: records the click, opens the item's qurl when it is one or
   * lets the item handle the click itself, sends F009 to both reporters, and for a
   * MonthAndFreeFragment host passes the ad id back through doFunction.
   */
  private void doOnAdvViewClicked(AdvItem advItem)
  {
    AdvStatUtil.onAdvClick(getClass().getSimpleName(), getPageCacheKey(), this.mFromBid, advItem.getAdvType(), advItem.getId());
    String qurl = advItem.getQurl();
    if (QurlHandler.isQurl(qurl))
      QurlHandler.handleQurl(getEvnetListener().getFromActivity(), qurl);
    else
      advItem.handleClick(getEvnetListener());
    HashMap<String, String> params = new HashMap<>();
    params.put("advid", String.valueOf(advItem.getId()));
    EventReporter.onEvent("event_F009", params, ReaderApplication.getInstance());
    StatisticsManager.getInstance().onEvent("event_F009", params);
    if (getEvnetListener() instanceof MonthAndFreeFragment)
    {
      Bundle bundle = new Bundle();
      bundle.putString("from", "AdvCard_Circle_HW");
      bundle.putString("advId", "" + advItem.getId());
      getEvnetListener().doFunction(bundle);
    }
    statClick("aid", advItem.getId());
  }

  @Override
  public int getResLayoutId()
  {
    return R.layout.localstore_card_adv_0_hw;
  }

  /**
   * Makes the indicator hold one dot per adapter page and selects the dot of the current page.
   * Surplus dots are removed from the front and missing ones are appended with a left margin.
   * Example: 3 dots and 5 pages add 2 dots, while 5 dots and 2 pages remove the first 3.
   */
  private void initViewPagerIndicator()
  {
    int childCount = getPagerIndicator().getChildCount();
    AdvPagerAdapter adapter = (AdvPagerAdapter)getViewPager().getAdapter();
    int pageCount;
    if (adapter != null)
      pageCount = adapter.getCount();
    else
      pageCount = 0;
    if (childCount > pageCount)
    {
      for (int k = 0; k < childCount - pageCount; k++)
        getPagerIndicator().removeViewAt(0);
    }
    else
    {
      int margin = ReaderApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.localstore_size_6);
      for (int k = 0; k < pageCount - childCount; k++)
      {
        ImageView indicatorView = new ImageView(ReaderApplication.getInstance());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.leftMargin = margin;
        indicatorView.setLayoutParams(layoutParams);
        indicatorView.setScaleType(ImageView.ScaleType.FIT_XY);
        indicatorView.setBackgroundResource(R.drawable.localstore_adv_viewpagerindicator_selector);
        getPagerIndicator().addView(indicatorView);
      }
    }
    int indicatorCount = getPagerIndicator().getChildCount();
    for (int m = 0; m < indicatorCount; m++)
      getPagerIndicator().getChildAt(m).setSelected(false);
    int currentItem = getViewPager().getCurrentItem();
    getPagerIndicator().getChildAt(currentItem).setSelected(true);
  }

  /**
   * Reuses the pager's adapter when present. setItems resizes the image pool, loadImages binds
   * each image and its click, and notifyDataSetChanged has every page fetched again, since
   * getItemPosition reports each one as changed.
   */
  private void initViewpager(List<CardItem> itemList)
  {
    AdvPagerAdapter adapter = (AdvPagerAdapter)getViewPager().getAdapter();
    if (adapter == null)
      adapter = new AdvPagerAdapter();
    adapter.setItems(itemList);
    getViewPager().setAdapter(adapter);
    adapter.loadImages();
    adapter.notifyDataSetChanged();
    // Auto-scroll is started here only with two or more pages.
    if (itemList.size() > 1)
      getViewPager().startAutoScroll();
    // The listener keeps its own reference to this list to look up items by position for exposure.
    getViewPager().setOnPageChangeListener(new AdvPageChangeListener(itemList));
    // Exposure for the page shown right after setup; later pages are reported by the listener.
    CardItem currentItem = itemList.get(getViewPager().getCurrentItem());
    if ((currentItem instanceof AdvItem))
    {
      AdvItem advItem = (AdvItem)currentItem;
      if (this.mCurDisplay)
        statExposure("aid", advItem.getId(), getViewPager().getCurrentItem());
    }
  }

  /**
   * Clears the items and the text flag first, so parsing again does not add to old data; the base
   * parse runs before the adtext loop, so its items come first in the list.
   */
  @Override
  protected boolean parseData(JSONObject json)
    throws Exception
  {
    getItemList().clear();
    this.isAdText = false;
    boolean result = super.parseData(json);
    JSONArray textArray = json.optJSONArray("adtext");
    if (textArray != null)
    {
      int length = textArray.length();
      for (int j = 0; j < length; j++)
      {
        // Set only when "adtext" has at least one entry.
        this.isAdText = true;
        JSONObject itemJson = textArray.getJSONObject(j);
        AdvItem advItem = new AdvItem();
        advItem.parseData(itemJson);
        addItem(advItem);
      }
    }
    return result;
  }

  /**
   * Exposure is sent only when the page is shown, the card is attached and the caller asks for it.
   * One item is reported at position 0; with more, the pager's current item is reported, and only
   * if the pager's window is visible (value 0).
   */
  @Override
  public void setPageSelect(boolean curDisplay, boolean needExposure)
  {
    this.mCurDisplay = curDisplay;
    super.setPageSelect(curDisplay);
    if ((curDisplay) && (this.mAttached) && (needExposure))
    {
      List<CardItem> itemList = getItemList();
      if ((itemList != null) && (itemList.size() > 0))
      {
        if (itemList.size() == 1)
        {
          CardItem item = itemList.get(0);
          if ((item instanceof AdvItem))
            statExposure("aid", ((AdvItem)item).getId(), 0);
        }
        else
        {
          CardItem item = itemList.get(getViewPager().getCurrentItem());
          if (((item instanceof AdvItem)) && (getViewPager().getWindowVisibility() == 0))
            statExposure("aid", ((AdvItem)item).getId(), getViewPager().getCurrentItem());
        }
      }
    }
    else
    {
      this.mAttached = false;
    }
  }

  /**
   * Pages are ImageViews from a pool kept the same length as items, and each page object is the
   * view itself.
   */
  final class AdvPagerAdapter extends PagerAdapter
  {
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private List<CardItem> items = new ArrayList<>();
    // pages marked as changed by getItemPosition that destroyItem still has to remove
    int updateCount = 0;

    public AdvPagerAdapter()
    {
    }

    private void removeImages(int count)
    {
      for (int i = 0; i < count; i++)
        this.imageViews.remove(0);
    }

    /**
     * A view is removed only while updateCount is positive, so a destroy call that getItemPosition
     * did not mark leaves the view in the container for instantiateItem to reuse.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
      if (this.updateCount > 0)
      {
        this.updateCount -= 1;
        container.removeView((View)object);
      }
    }

    @Override
    public final int getCount()
    {
      return this.items.size();
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE, so every page counts as changed on notifyDataSetChanged,
     * and each such answer raises updateCount by one.
     */
    @Override
    public final int getItemPosition(Object object)
    {
      this.updateCount += 1;
      return -2;
    }

    /**
     * A pooled view may still sit in another parent, so it is detached first, since an Android
     * view can have only one parent.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
      View imageView = this.imageViews.get(position);
      if (imageView.getParent() == null)
      {
        container.addView(imageView);
      }
      else
      {
        ((ViewGroup)imageView.getParent()).removeView(imageView);
        container.addView(imageView);
      }
      return imageView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
      return view == object;
    }

    /**
     * Needs setItems to have run first so imageViews has one view per item; each item is cast to
     * AdvItem.
     */
    public final void loadImages()
    {
      int size = this.items.size();
      for (int j = 0; j < size; j++)
      {
        final AdvItem advItem = (AdvItem)this.items.get(j);
        ImageLoader.getInstance().displayImage(advItem.getImageUrl(), this.imageViews.get(j), ImageUtils.getDefaultDisplayOptions(), 3);
        this.imageViews.get(j).setOnClickListener(new View.OnClickListener()
        {
          @Override
          public final void onClick(View view)
          {
            AdvCard_Circle_HW.this.doOnAdvViewClicked(advItem);
          }
        });
      }
    }

    /**
     * Copies the list, clears the pager's child views, then grows or shrinks the pool to match.
     * Example: 2 pooled views and 5 items add 3 views, while 5 views and 2 items drop the first 3.
     */
    public final void setItems(List<CardItem> itemList)
    {
      this.items.clear();
      this.items.addAll(itemList);
      AdvCard_Circle_HW.this.getViewPager().removeAllViews();
      int itemCount = this.items.size();
      int viewCount = this.imageViews.size();
      if (itemCount > viewCount)
      {
        int missing = itemCount - viewCount;
        for (int m = 0; m < missing; m++)
        {
          ImageView imageView = new ImageView(ReaderApplication.getInstance().getApplicationContext());
          imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          this.imageViews.add(imageView);
        }
      }
      if (itemCount < viewCount)
        removeImages(viewCount - itemCount);
    }
  }

  /**
   * Reports exposure for each newly selected page, moves the selected dot and restarts
   * auto-scroll.
   */
  private final class AdvPageChangeListener
    implements ViewPager.OnPageChangeListener
  {
    private List<CardItem> items;

    public AdvPageChangeListener(List<CardItem> items)
    {
      this.items = items;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageSelected(int position)
    {
      if (this.items != null)
      {
        CardItem item = this.items.get(position);
        if ((item instanceof AdvItem))
        {
          AdvItem advItem = (AdvItem)item;
          // Counted only while the pager's window is visible and the page holding the card is
          // shown.
          if ((AdvCard_Circle_HW.this.getViewPager().getWindowVisibility() == 0) && (AdvCard_Circle_HW.this.mCurDisplay))
            AdvCard_Circle_HW.this.statExposure("aid", advItem.getId(), position);
        }
      }
      if (AdvCard_Circle_HW.this.getPagerIndicator() != null)
      {
        int i = 0;
        while (i < AdvCard_Circle_HW.this.getPagerIndicator().getChildCount())
        {
          AdvCard_Circle_HW.this.getPagerIndicator().getChildAt(i).setSelected(false);
          i++;
        }
        View indicatorView = AdvCard_Circle_HW.this.getPagerIndicator().getChildAt(position);
        // Null when the position has no dot, for instance if the indicator was never built; then
        // no dot is selected.
        if (indicatorView != null)
          indicatorView.setSelected(true);
      }
      AdvViewPager viewPager = AdvCard_Circle_HW.this.getViewPager();
      if (viewPager != null)
        viewPager.startAutoScroll();
    }
  }
}
