/*
 * Pager page that shows one image decoded from a raw resource. Both constructors inflate a single
 * ImageView and prepare decoding options that every setData call shares. setData opens the
 * resource, decodes it into mBitmap with those options and shows it. recycle clears the ImageView
 * and frees that bitmap.
 */
package com.qq.reader.common.widget.viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.InputStream;

public class ViewPagerItemView extends FrameLayout{
    public ImageView mImageView;

    public ViewPagerItemView(Context context) {
        super(context);
        initView();
    }

    public ViewPagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public Bitmap mBitmap ;
    private void initView(){
        // layout resource holding the pager's ImageView
        mImageView = (ImageView) LayoutInflater.from(getContext()).inflate(2131493503, null);
        addView(mImageView);
        // RGB_565 uses 2 bytes per pixel and no alpha, so a 1080x1920 image takes 4,147,200 bytes,
        // half of what ARGB_8888 needs.
        opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
    }

    public BitmapFactory.Options opt ;
    public void recycle(){
        // The image is detached first so the view never draws a recycled bitmap.
        mImageView.setImageBitmap(null);
        if(mBitmap != null&&!mBitmap.isRecycled()){
            mBitmap.recycle();
            mBitmap = null;
            System.gc();
        }
    }
    public void setData(int resId) {


        InputStream is = null ;
        try {
            is = getContext().getResources().openRawResource(resId);
            // mBitmap is reassigned without recycling an earlier bitmap; recycle is the only place
            // here that frees one.
            mBitmap = BitmapFactory.decodeStream(is,null,opt);
        } catch (Exception e) {
            Log.printErrStackTrace("ViewPagerItemView",e,null,null);
        } finally{
            if(is != null){
                try {
                    is.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("ViewPagerItemView",e,null,null);
                }
            }
        }
        if(mBitmap != null){
            mImageView.setImageBitmap(mBitmap);
        }
    }
}
