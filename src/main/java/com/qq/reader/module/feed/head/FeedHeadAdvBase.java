/*
 * Base for the feed's top banner header. It inflates the banner layout once, keeps the root view
 * and the adv_root_frame view, and supplies do-nothing defaults for loading ads and for starting
 * and stopping the carousel, which subclasses override.
 */
package com.qq.reader.module.feed.head;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.R;
import com.qq.reader.core.utils.WeakReferenceHandler;
import app.facade.click.ItemClickContext;

public class FeedHeadAdvBase implements ItemClickContext
{

    protected WeakReferenceHandler handler;

    protected Activity mActivity;

    protected View rootView;

    protected View rootframeView;

    public FeedHeadAdvBase(Activity activity)
    {
        mActivity = activity;
        handler = new WeakReferenceHandler(new Handler.Callback() {

            public boolean handleMessage(Message msg)
            {
                return false;
            }
        });
        // This runs inside the constructor, so rootView and rootframeView are set before a
        // subclass constructor body runs, and subclasses can look up child views in rootView at
        // once.
        initView();
    }

    private void initView()
    {
        // With a null parent, no layout params are generated for the root; whoever adds the view
        // to a container supplies them.
        rootView = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.feedhead_adv_viewpage, null);
        rootframeView = rootView.findViewById(R.id.adv_root_frame);
    }

    public Activity getFromActivity()
    {
        return mActivity;
    }

    public void doFunction(Bundle bundle)
    {

    }
    

    public ViewGroup getFrameView()
    {
        // The cast needs adv_root_frame to be a ViewGroup in the layout; any other view type
        // throws ClassCastException.
        return (ViewGroup) rootframeView;
    }

    public View getView()
    {
        return rootView;
    }

    /**
     * The defaults report no ads set, a hidden header and no data change until a subclass
     * overrides them.
     */
    public boolean isAdvsSet()
    {
        return false;
    }

    public boolean isHeaderVisiable()
    {
        return false;
    }

    public void setUpIndicatorMarginBottom(boolean should)
    {

    }

    public boolean updateAdvsData()
    {
        return false;
    }

    public void startMoving()
    {

    }

    public void stopMoving()
    {

    }
}
