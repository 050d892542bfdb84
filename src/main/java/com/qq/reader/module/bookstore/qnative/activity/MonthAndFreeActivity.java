/*
 * Hosts a three-tab pager of book store lists in one of two modes, paid-monthly or free, chosen by
 * the KEY_JUMP_PAGENAME intent extra. onCreate picks the mode and title and builds three
 * fragments. Each fragment gets its own page name, a title and the list of all three names.
 * onCreate then wires the adapter, tab strip and page listener and selects the tab that matches
 * the requested name. The tab strip gets tab views through the adapter callback, and they are
 * recolored on each page change. currentPosition and isFreePage together decide which show and
 * event reports are sent at start and on every selection.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.monitor.v1.event.MonitorEventBuilder;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.module.bookstore.qweb.BaseFragmentPagerAdapter;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bookStore/popTwoLevel")
public class MonthAndFreeActivity extends ReaderBaseActivity
{
  /**
   * Backing list for the adapter. If the extra is missing or empty it stays empty and the pager
   * has no pages.
   */
  private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
  public MonthAndFreePagerAdapter pagerAdapter;
  /**
   * Starts as free mode. Any non-empty name other than the three PayMonth names, including unknown
   * ones, keeps free mode.
   */
  private boolean isFreePage = true;
  private String jumpPageName;
  private Bundle extras;
  private ArrayList<String> tabTitles = new ArrayList<String>();
  /**
   * Indexed by tab position and filled by createTabView as the strip requests tab views.
   */
  private List<TextView> tabViews = new ArrayList<TextView>();
  private WebAdViewPager viewPager;
  protected PagerSlidingTabStrip tabStrip;
  /**
   * Shared by the page listener and both report methods. It always holds the index of the tab
   * being shown.
   */
  private int currentPosition;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_tab_layout);
    this.viewPager = ((WebAdViewPager)findViewById(R.id.common_tab_viewpager));
    this.actionBar = getActionBar();
    this.tabStrip = ((PagerSlidingTabStrip)findViewById(R.id.common_tab_tabs));
    this.tabStrip.setShouldExpand(true);
    Intent intent = getIntent();
    if (intent != null)
    {
      this.extras = intent.getExtras();
      if ((this.extras != null) && (this.extras.containsKey("KEY_JUMP_PAGENAME")))
      {
        this.jumpPageName = this.extras.getString("KEY_JUMP_PAGENAME");
        if (!TextUtils.isEmpty(this.jumpPageName))
        {
          // Both modes use the same three tab titles in boy, girl, publish order. Only the action
          // bar title and the fragments differ.
          if ((this.jumpPageName.equals("PayMonth_Boy")) || (this.jumpPageName.equals("PayMonth_Girl")) || (this.jumpPageName.equals("PayMonth_Publish")))
          {
            this.isFreePage = false;
            setActionBarTitle(getString(R.string.find_home_page_card_month_vip));
            this.tabTitles.add(getString(R.string.tab_boy));
            this.tabTitles.add(getString(R.string.tab_girl));
            this.tabTitles.add(getString(R.string.tab_publish));
          }
          else
          {
            this.isFreePage = true;
            setActionBarTitle(getString(R.string.freepage_today));
            this.tabTitles.add(getString(R.string.tab_boy));
            this.tabTitles.add(getString(R.string.tab_girl));
            this.tabTitles.add(getString(R.string.tab_publish));
          }
          // Fragment order must match the tab titles and the name-to-position mapping below: 0
          // boy, 1 girl, 2 publish.
          if (this.isFreePage)
          {
            if (this.fragments != null)
            {
              this.fragments.clear();
              MonthAndFreeFragment f1 = new MonthAndFreeFragment();
              Bundle b1 = new Bundle();
              // Each fragment gets its own page name, a localized title and the full three-name
              // list, always in the same order.
              b1.putString("KEY_JUMP_PAGENAME", "FreePage_Boy");
              b1.putString("LOCAL_STORE_IN_TITLE", getString(R.string.freepage_boy));
              ArrayList<String> pagenames1 = new ArrayList<String>();
              pagenames1.add("FreePage_Boy");
              pagenames1.add("FreePage_Girl");
              pagenames1.add("FreePage_Publish");
              b1.putStringArrayList("pagelist", pagenames1);
              f1.setArguments(b1);
              MonthAndFreeFragment f2 = new MonthAndFreeFragment();
              Bundle b2 = new Bundle();
              b2.putString("KEY_JUMP_PAGENAME", "FreePage_Girl");
              b2.putString("LOCAL_STORE_IN_TITLE", getString(R.string.freepage_girl));
              ArrayList<String> pagenames2 = new ArrayList<String>();
              pagenames2.add("FreePage_Boy");
              pagenames2.add("FreePage_Girl");
              pagenames2.add("FreePage_Publish");
              b2.putStringArrayList("pagelist", pagenames2);
              f2.setArguments(b2);
              MonthAndFreeFragment f3 = new MonthAndFreeFragment();
              Bundle b3 = new Bundle();
              b3.putString("KEY_JUMP_PAGENAME", "FreePage_Publish");
              b3.putString("LOCAL_STORE_IN_TITLE", getString(R.string.freepage_publish));
              ArrayList<String> pagenames3 = new ArrayList<String>();
              pagenames3.add("FreePage_Boy");
              pagenames3.add("FreePage_Girl");
              pagenames3.add("FreePage_Publish");
              b3.putStringArrayList("pagelist", pagenames3);
              f3.setArguments(b3);
              this.fragments.add(f1);
              this.fragments.add(f2);
              this.fragments.add(f3);
            }
          }
          else if (this.fragments != null)
          {
            this.fragments.clear();
            MonthAndFreeFragment f1 = new MonthAndFreeFragment();
            Bundle b1 = new Bundle();
            b1.putString("KEY_JUMP_PAGENAME", "PayMonth_Boy");
            b1.putString("LOCAL_STORE_IN_TITLE", getString(R.string.paymonth_boy));
            ArrayList<String> pagenames1 = new ArrayList<String>();
            pagenames1.add("PayMonth_Boy");
            pagenames1.add("PayMonth_Girl");
            pagenames1.add("PayMonth_Publish");
            b1.putStringArrayList("pagelist", pagenames1);
            f1.setArguments(b1);
            MonthAndFreeFragment f2 = new MonthAndFreeFragment();
            Bundle b2 = new Bundle();
            b2.putString("KEY_JUMP_PAGENAME", "PayMonth_Girl");
            b2.putString("LOCAL_STORE_IN_TITLE", getString(R.string.paymonth_girl));
            ArrayList<String> pagenames2 = new ArrayList<String>();
            pagenames2.add("PayMonth_Boy");
            pagenames2.add("PayMonth_Girl");
            pagenames2.add("PayMonth_Publish");
            b2.putStringArrayList("pagelist", pagenames2);
            f2.setArguments(b2);
            MonthAndFreeFragment f3 = new MonthAndFreeFragment();
            Bundle b3 = new Bundle();
            b3.putString("KEY_JUMP_PAGENAME", "PayMonth_Publish");
            b3.putString("LOCAL_STORE_IN_TITLE", getString(R.string.paymonth_publish));
            ArrayList<String> pagenames3 = new ArrayList<String>();
            pagenames3.add("PayMonth_Boy");
            pagenames3.add("PayMonth_Girl");
            pagenames3.add("PayMonth_Publish");
            b3.putStringArrayList("pagelist", pagenames3);
            f3.setArguments(b3);
            this.fragments.add(f1);
            this.fragments.add(f2);
            this.fragments.add(f3);
          }
        }
      }
    }
    // The adapter reads fragments directly, so the list has to be filled before this point.
    this.pagerAdapter = new MonthAndFreePagerAdapter(getSupportFragmentManager());
    this.viewPager.setAdapter(this.pagerAdapter);
    // A limit of three on each side keeps all three fragments alive while the user switches tabs.
    this.viewPager.setOffscreenPageLimit(3);
    this.tabStrip.setViewPager(this.viewPager);
    // currentPosition is still 0 here, so the first tab is highlighted. Only views already stored
    // in tabViews are colored.
    updateTabColors(this.currentPosition);
    this.tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
      @Override
      public final void onPageSelected(int position)
      {
        MonthAndFreeActivity.this.updateTabColors(position);
        // Colors are updated first. The position is then stored before the reports run, because
        // both report methods read it.
        MonthAndFreeActivity.this.currentPosition = position;
        MonthAndFreeActivity.this.reportPageShow();
        MonthAndFreeActivity.this.reportPageEvent();
      }

      @Override
      public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {
      }

      @Override
      public final void onPageScrollStateChanged(int state)
      {
      }
    });
    if (!TextUtils.isEmpty(this.jumpPageName))
    {
      // Maps the requested name to a tab. For example, FreePage_Girl keeps free mode and selects
      // tab 1. An unknown name leaves free mode on tab 0.
      if ((this.jumpPageName.equals("PayMonth_Boy")) || (this.jumpPageName.equals("FreePage_Boy")))
      {
        this.currentPosition = 0;
        this.tabStrip.setCurrentItem(0);
      }
      else if ((this.jumpPageName.equals("PayMonth_Girl")) || (this.jumpPageName.equals("FreePage_Girl")))
      {
        this.currentPosition = 1;
        this.tabStrip.setCurrentItem(1);
      }
      else if ((this.jumpPageName.equals("PayMonth_Publish")) || (this.jumpPageName.equals("FreePage_Publish")))
      {
        this.currentPosition = 2;
        this.tabStrip.setCurrentItem(2);
      }
    }
    // Reports the initial page once, using the mode and position chosen above.
    reportPageShow();
    reportPageEvent();
  }

  /**
   * Only paid mode produces an event: it commits a monitor event named after the current tab, such
   * as PayMonth_Girl for position 1. In free mode the name stays empty and nothing is committed.
   */
  private void reportPageEvent()
  {
    String rdm = "";
    if (!this.isFreePage)
    {
      switch (this.currentPosition)
      {
      case 0:
        rdm = "PayMonth_Boy";
        break;
      case 1:
        rdm = "PayMonth_Girl";
        break;
      case 2:
        rdm = "PayMonth_Publish";
        break;
      default:
        break;
      }
    }
    if (!TextUtils.isEmpty(rdm))
      new MonitorEventBuilder(rdm).build().commit();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes the result to each fragment in list order. A null entry ends the loop, and any later
    // fragments get nothing.
    if ((this.fragments != null) && (this.fragments.size() > 0))
    {
      for (int i = 0; i < this.fragments.size(); ++i)
      {
        Fragment fragment = this.fragments.get(i);
        if (fragment == null)
        {
          return;
        }
        fragment.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  protected void onResume()
  {
    // The finish flag is cleared only when isFinish is explicitly false. A missing extra defaults
    // to true and changes nothing. This runs before super.onResume.
    if (!getIntent().getBooleanExtra("isFinish", true))
    {
      AppConfig.setFinishFlag(false);
    }
    super.onResume();
  }

  /**
   * Picks one of six event ids from mode and position. For example, free mode at position 2 gives
   * event_D031. The id is logged and sent to both EventMonitor and StatisticsManager, even when no
   * case matched and it is empty.
   */
  private void reportPageShow()
  {
    String event = "";
    if (!this.isFreePage)
    {
      if (this.currentPosition == 0)
      {
        event = "event_D023";
      }
      else if (this.currentPosition == 1)
      {
        event = "event_D024";
      }
      else if (this.currentPosition == 2)
      {
        event = "event_D025";
      }
    }
    else if (this.currentPosition == 0)
      event = "event_D029";
    else if (this.currentPosition == 1)
      event = "event_D030";
    else if (this.currentPosition == 2)
      event = "event_D031";
    DebugLog.log("RDM", "reportPageShow rdm : " + event);
    EventMonitor.report(event, null, ReaderApplication.getInstance());
    StatisticsManager.getInstance().reportEvent(event, null);
  }

  /**
   * List.add(index, value) throws if position is greater than the list's current size, so tab
   * views must be requested in order starting at 0. The tab text comes from tabTitles at the same
   * index.
   */
  public final View createTabView(int position)
  {
    View view = getLayoutInflater().inflate(R.layout.sliding_tab_item, null);
    TextView textView = (TextView)view.findViewById(R.id.tab_text);
    this.tabViews.add(position, textView);
    textView.setText(this.tabTitles.get(position));
    return view;
  }

  /**
   * The selected tab gets the highlight color and every other tab the secondary color. Null
   * entries are skipped.
   */
  protected final void updateTabColors(int position)
  {
    for (int i = 0; i < this.tabViews.size(); ++i)
    {
      TextView view = this.tabViews.get(i);
      if (view != null)
      {
        if (i == position)
          view.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.tab_text_radio_chapter));
        else
          view.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.common_text_secondary));
      }
    }
  }

  /**
   * Serves the activity's fragments list directly, so getCount follows its size and getItem reads
   * by index. Tab views are delegated back to the activity so they get recorded in tabViews.
   */
  public final class MonthAndFreePagerAdapter extends BaseFragmentPagerAdapter
    implements PagerSlidingTabStrip.TabViewProvider
  {
    boolean ready = true;

    public MonthAndFreePagerAdapter(FragmentManager fm)
    {
      super(fm);
    }

    @Override
    public final View getTabView(int position)
    {
      return MonthAndFreeActivity.this.createTabView(position);
    }

    @Override
    public final int getCount()
    {
      return MonthAndFreeActivity.this.fragments.size();
    }

    @Override
    public final BaseFragment getItem(int position)
    {
      return MonthAndFreeActivity.this.fragments.get(position);
    }
  }
}
