/*
 * Shows the native bookstore home page as a scrolling list of cards for one of three audiences,
 * whose names come from string resources, with a search button and a tappable title in the header.
 * onCreate inflates the layout and calls setupHeader, which builds one page bundle per audience;
 * loadCards then asks PageFactory for the page matching sexIndex and binds it through the
 * CardAdapter to the XListView. A local "com.column.change" broadcast refreshes the page's first
 * column card, and reloadReceiver posts message 1223, whose handler re-reads the stored audience
 * and rebuilds the page. setupHeader must run before loadCards because loadCards indexes the
 * bundles that setupHeader creates.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.activity.MainFragmentActivity;
import com.qq.reader.activity.SearchActivity;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.imageloader.core.listener.ScrollListener;
import com.qq.reader.common.monitor.ActionMonitor;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.utils.ActivityTracker;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.utils.StatusBarUtils;
import com.qq.reader.module.bookstore.qnative.PageFactory;
import com.qq.reader.module.bookstore.qnative.adapter.CardAdapter;
import com.qq.reader.module.bookstore.qnative.listener.EventListener;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.ColumnCardImpl;
import com.qq.reader.view.animation.AnimationCallback;
import com.qq.reader.view.animation.PageAnimator;
import com.qq.reader.view.pullupdownlist.XListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NativeBookStoreConfigMainActivity extends NativeBookStoreConfigBaseActivity implements EventListener, AnimationCallback
{
    /**
     * Parallel to sexNames: entry i is the page name requested for stored audience value i + 1.
     */
    private static final String homePageNames[] = {"HomePage_Boy", "HomePage_Girl", "HomePage_Publish"};
    private TextView title;
    private Context appContext;
    private ImageView sortImage = null;
    private View.OnClickListener clickListener = null;
    /**
     * Filled once per audience in setupHeader; loadCards reads it by sexIndex, so sexIndex must
     * stay within 0..2.
     */
    private List<Bundle> sexBundles = new ArrayList<Bundle>();
    private String sexNames[] = null;
    /**
     * Zero-based audience index, derived from the stored one-based sex value minus one.
     */
    private int sexIndex = 0;
    private String pageInfos[] = null;
    private View mainLayout;
    private View titleView;
    BroadcastReceiver reloadReceiver = new BroadcastReceiver() {

        public final void onReceive(Context context, Intent intent)
        {
            // Waits 500 ms, then handleMessage case 1223 reloads the cards and the title.
            uiHandler.sendEmptyMessageDelayed(1223, 500L);
        }

    };
    BroadcastReceiver columnReceiver = new BroadcastReceiver() {

       
        public final void onReceive(Context context, Intent intent)
        {
        	// Only the first ColumnCardImpl on the page is refreshed; the loop stops after it.
        	for (BaseCard card : page.getCardList()){
        		if (card instanceof ColumnCardImpl){
        			((ColumnCardImpl)card).refresh();
        			break;
        		}
        	}
        }

    };

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DebugLog.log("ani", "NativeBookStoreConfigMainActivity oncreate ");
        appContext = getApplicationContext();
         mainLayout = LayoutInflater.from(this).inflate(R.layout.localbookstore_main_layout, null);
        setContentView(mainLayout);
        titleView =  findViewById(R.id.title);
        loadingLayout =  findViewById(R.id.loading_layout);
        cardList = (XListView)findViewById(R.id.card_list);
        cardList.setPullRefreshTimeSaveKey(getClass().getName());
        cardList.setOnScrollListener(new ScrollListener(ImageLoader.getInstance(), true ));
        sexNames = (new String[] {
            getString(R.string.native_book_store_boy), getString(R.string.native_book_store_girl), getString(R.string.native_book_store_publish)
        });
        pageInfos = (new String[] {
            getString(R.string.native_book_store_page_info1), getString(R.string.native_book_store_page_info2), getString(R.string.native_book_store_page_info3)
        });
        // Order matters: setupHeader fills sexBundles and sets sexIndex, both of which loadCards
        // needs next.
        setupHeader();
        loadCards();
        android.content.IntentFilter intentfilter = new android.content.IntentFilter("com.column.change");
        LocalBroadcastManager.getInstance(this).registerReceiver(columnReceiver, intentfilter);
        // Message 1226 is not handled in this class; handleMessage passes it on to the superclass.
        uiHandler.sendEmptyMessageDelayed(1226, 500L);
        if (PageAnimator.enabled)
        {
           new PageAnimator(this);
		   PageAnimator.playEnterAnimation(getLayout());
        }
        trackPageView("oldbookstorepage");
        
       StatusBarUtils.setTransparent(this);
       // Alpha 76 of 255 gives roughly a 30% black tint over the transparent status bar.
       StatusBarUtils.setColor(this, Color.argb(76, 0, 0, 0));
    }

    @Override
    public void onResume() {
    	super.onResume();
    	// Act on how long the page was left: 48 hours or more, or 30 minutes or more
    	if(lastResumeTime > 0){
    		// Thresholds in milliseconds: 48 h is 172,800,000 and 30 min is 1,800,000, both within
    		// int range. A 3-hour absence, for example, calls onMediumAbsence only. A
    		// lastResumeTime of zero or less skips both.
    		long  absence = System.currentTimeMillis() - lastResumeTime;
    		if(absence >= 1000*60*60*48)
    			onLongAbsence();
    		else if(absence >= 1000*60*30)
    			onMediumAbsence();
    	}
    	// Reset first so that a page with an empty name leaves no stale page attributed in
    	// statistics.
    	StatisticsManager.getInstance().resetCurrentPage();
        if (!TextUtils.isEmpty(page.pageName))
            StatisticsManager.getInstance().setCurrentPage(page.pageName);
        refreshDisplay();
    }

    @Override
    protected void onPause() {
    	super.onPause();
    }
    
    protected void onDestroy()
    {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(columnReceiver);
    }

    @Override
    public final void setupHeader()
    {
        super.setupHeader();
        ImageView backView = (ImageView)findViewById(R.id.profile_header_left_back);
        backView.setVisibility(View.VISIBLE);
        backView.setImageResource(R.drawable.titlebar_icon_blue_change2feed);
        backView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            	NativeBookStoreConfigMainActivity activity = NativeBookStoreConfigMainActivity.this;
            	// The back icon does not finish the activity directly; it plays the exit animation
            	// on the whole window.
            	new PageAnimator(activity).playExitAnimation(activity.getLayout());
            }
        });
        title = (TextView)findViewById(R.id.profile_header_title);
        // currentSexTitle also overwrites sexIndex from the title sex; the store sex read at the
        // end of this method replaces it again.
        title.setText(currentSexTitle());
        ImageView imageView = (ImageView)findViewById(R.id.profile_header_right_image);
        imageView.setImageResource(R.drawable.titlebar_icon_blue_search);
        imageView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v)
            {
                StatisticsManager.getInstance().setEventType(7).commit();
                ActionMonitor.record(16, 2);
                Intent intent = new Intent();
                intent.putExtra("from", "2");

                intent.setClass(NativeBookStoreConfigMainActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        imageView.setVisibility(View.VISIBLE);
        sortImage = (ImageView)findViewById(R.id.profile_header_title_sort);
        // Bundle i carries sex value i + 1, for example i = 2 gives "HomePage_Publish" with value
        // 3, matching the one-based stored value.
        for (int i = 0; i < sexNames.length; i++)
        {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_JUMP_PAGENAME", homePageNames[i]);
            bundle.putInt("LOCAL_STORE_IN_ACTION_SEX", i + 1);
            sexBundles.add(bundle);
        }

        sortImage.setOnClickListener(clickListener);
        title.setOnClickListener(clickListener);
        // Stored sex values start at 1
        sexIndex = AccountUtils.AccountHelper.getStoreSex(appContext) - 1;
    }

    private void loadCards()
    {
        boolean flag = false;
        try
        {
            // A stored sex of 0 gives index -1 and throws here; the catch below only prints it,
            // and the method still binds whatever page already holds.
            Bundle bundle = sexBundles.get(sexIndex);
            page = PageFactory.getInstance().createPage(bundle, this);
            int i;
            // The page-view and per-audience events are sent only when statistics are enabled;
            // flag records that for the switch below.
            if (!AppConfig.disableStatistics)
                i = 1;
            else
                i = 0;
            flag = false;
            if (i != 0)
            {
                StatisticsManager.getInstance().put("pagename", page.pageName).setEventType(1).commit();
                EventMonitor.onEvent("event_reader_bookstore", null, getApplicationContext());
                flag = true;
            }
            // Example: sexIndex 1 sends "event_HomePage_Girl"; any index outside 0..2 sends
            // nothing.
            switch (sexIndex)
            {
            default:
                break;

            case 0:
                if (flag)
                    EventMonitor.onEvent("event_HomePage_Boy", null, appContext);
                break;

            case 1:
                if (flag)
                    EventMonitor.onEvent("event_HomePage_Girl", null, appContext);
                break;

            case 2:
                if (flag)
                    EventMonitor.onEvent("event_HomePage_Publish", null, appContext);
                break;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        // The adapter is created once and reused, so a reload only swaps its page.
        if (cardAdapter == null)
            cardAdapter = new CardAdapter(appContext);
        cardAdapter.setPage(page);
        cardList.setAdapter(cardAdapter);
        loadPage(true, false);
    }

    @Override
    protected final boolean handleMessage(Message message)
    {
        switch (message.what)
        {
        case 1223:
            // Rebuilds the page for the current store sex, then refreshes the title.
            // currentSexTitle runs last and leaves sexIndex set from the title sex.
            sexIndex = AccountUtils.AccountHelper.getStoreSex(appContext) - 1;
            loadCards();
            title.setText(currentSexTitle());
            break;
        }
        // Every message, including 1223, is also passed to the superclass.
        return super.handleMessage(message);
    }

    private String currentSexTitle()
    {
        // Clamped only at the bottom: a title sex of 0 or less shows the first name. A title sex
        // of 2 gives index 1, the second name.
        sexIndex = AccountUtils.AccountHelper.getTitleSex(appContext) - 1;
        if (sexIndex < 0)
            sexIndex = 0;
        return sexNames[sexIndex];
    }

    @Override
    public void doFunction(Bundle bundle)
    {
        String s;
        // Refreshes the first card whose id equals "KEY_CARD_ID" and redraws the list. A null
        // bundle, a missing id or no matching card changes nothing.
        if (bundle != null && (s = bundle.getString("KEY_CARD_ID")) != null)
        {
            Iterator iterator = page.getCardList().iterator();
            do
            {
                if (!iterator.hasNext())
                    break;
                BaseCard card = (BaseCard)iterator.next();
                if (s.equals(card.getCardId()))
                {
                    card.refresh();
                    cardAdapter.notifyDataSetChanged();
                    return;
                }
            } while (true);
        }
    }

    @Override
    public Activity getFromActivity()
    {
        return this;
    }

	@Override
	public void startActivity(Intent intent) {
		// Records the launch with ActivityTracker before every start, including the search screen
		// and the MainFragmentActivity jump.
		ActivityTracker.onStartActivity();
		super.startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When hosted, back is consumed and switches the hosting MainFragmentActivity to the
		// bookstand tab, so this activity is not finished here.
		if(keyCode == KeyEvent.KEYCODE_BACK && getParent() != null){
			ActionMonitor.record(3, 2);
			((MainFragmentActivity)getParent()).switchTab("bookstand_tab");
			return true;
		}
		else 
			return super.onKeyDown(keyCode, event);
		
	}

	@Override
	public void jumpActivity() {
		DebugLog.log("ani", "jumpActivity  NativeBookstore ");
		// When hosted, the parent switches views itself. Otherwise MainFragmentActivity is started
		// with CLEAR_TOP and the switch flag, reusing an existing instance in the task.
		MainFragmentActivity parent = (MainFragmentActivity)getParent();
		if(parent != null ){
			parent.switchFromBookstore(false);
		}else{
			Intent intent = new Intent();
            intent.setClass(appContext, MainFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("IS_SWITCH_FROM_BOOKSTORE", true);
            this.startActivity(intent);
		}
	}

	@Override
	public View getLayout()
    {
        // The decor view covers the whole window, so the enter and exit animations move the entire
        // screen.
        return this.getWindow().getDecorView();
    }

  
}
