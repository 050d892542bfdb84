/*
 * Binds one row of the audio category list. Cover, title, anchor, intro and two tag views are
 * filled from data parsed by ListBookItem. The cover URL is built from the media book id instead
 * of a parsed cover. Views are looked up by id through ViewHolder, so the row layout must contain
 * them.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;

import org.json.JSONObject;

/**
 * 
 * 音频分类页的Item
 *
 */

public class ListAudioClassifyBookItem extends ListBookItem
{

    private String mFromJump;
    
    public ListAudioClassifyBookItem()
    {
    	super();
    }

    @Override
    public void parseData(JSONObject json)
    {
        super.parseData(json);

    }
    
    @Override
    public void attachView(View view, int position, String lastPage)
    {
        ImageView ivCover = (ImageView)ViewHolder.get(view, R.id.iv_cover);
        TextView tvTitle = (TextView)ViewHolder.get(view, R.id.tv_title);
        TextView tvAuthor = (TextView)ViewHolder.get(view, R.id.tv_author);
        TextView tvContent = (TextView)ViewHolder.get(view, R.id.tv_content);
        
        // 标签1
        TextView tvTag1 = (TextView)ViewHolder.get(view, R.id.tv_tag1);
        // 标签2
        TextView tvTag2Icon = (TextView)ViewHolder.get(view, R.id.tv_tag2);
        
        TextView tvNew = (TextView)ViewHolder.get(view, R.id.tv_cover_tag);
        
        ImageView iv_author = (ImageView)ViewHolder.get(view, R.id.iv_author);
        
        // The author avatar may be missing from the layout. When present, it is always hidden for
        // audio rows.
        if (null != iv_author)
        {
            iv_author.setVisibility(View.GONE);

        }
        
        setTags(tvTag1,tvTag2Icon);
        
        /**
         * 图片
         */
        ImageUtils.displayImage(ReaderApplication.getInstance()
                .getApplicationContext(), getCoverUrl(), ivCover,
                ImageUtils.getLocalstoreCommonOptions());
        // 标题
        String bookName = getBookName();
        // A null name is shown as empty text.
        bookName = null == bookName ? "" : bookName;
        tvTitle.setText(bookName);
        
        //作者
        tvAuthor.setText(getAnchor());
        // The microphone icon goes at the start of the anchor text except on the OPPO flavor. The
        // 4dp padding is applied in every case.
        if(!FlavorUtils.isOPPO()){
            tvAuthor.setCompoundDrawablesRelativeWithIntrinsicBounds(view.getResources().getDrawable(R.drawable.mic_icon), null, null, null);
        }

        tvAuthor.setCompoundDrawablePadding(Utility.dip2px(4.0F));
        // 内容
        String intro = getIntro();
        if (null != intro)
        {
            // The full-width space U+3000 is turned into an ASCII space first, because String.trim
            // only strips characters up to U+0020.
            intro = intro.replace('\u3000', ' ');
            intro = intro.trim();
        }
        tvContent.setText(intro);

        if (tvNew != null) {
            // Visibility follows whatever text the view already holds; nothing in this method sets
            // that text.
            if(TextUtils.isEmpty(tvNew.getText()))
            {
                tvNew.setVisibility(View.GONE);
            }
            else
            {
                tvNew.setVisibility(View.VISIBLE);
            }
        }

    }
    
    @Override
    public String getCoverUrl()
    {
        // Derived from the media book id rather than from any cover field in the JSON.
        return CommonUtility.getAudioCoverUrlByBid(getMediaBookId(), 4);
    }
    
    /**
     * 设置标签
     */
    private void setTags(TextView tvTag1, TextView tvTag2Icon)
    {
    	// Both tags are made visible first because row views are recycled. Each branch below then
    	// hides the tags that have no data.
    	tvTag1.setVisibility(View.VISIBLE);
    	tvTag2Icon.setVisibility(View.VISIBLE);
    	
    	if(!TextUtils.isEmpty(getCategoryName())){
    		tvTag1.setText(getCategoryName());
    	}else{
    		tvTag1.setVisibility(View.GONE);
    	}
    	
    	// The second tag needs a unit and an all-digit original number greater than 0; otherwise
    	// it is hidden.
    	if(!TextUtils.isEmpty(getExtUnit()) && !TextUtils.isEmpty(getOrigNum()) && TextUtils.isDigitsOnly(getOrigNum())){
    		long origNum = Long.parseLong(getOrigNum());
    		if(origNum > 0){
    			tvTag2Icon.setVisibility(View.VISIBLE);
    			// For the "time" unit, the original number is taken as seconds and scaled to
    			// milliseconds, so 90 becomes 90000 ms before formatting. Other units show getNum
    			// followed by the unit.
    			if ("time".equals(getExtUnit())) {
    				tvTag2Icon.setText(DateTimeUtils.shortTime(Long.parseLong(getOrigNum()) * 1000L));
    			} else {
    				tvTag2Icon.setText(getNum()+getExtUnit());
    			}
    		}else{
    			tvTag2Icon.setVisibility(View.GONE);
    		}
    	}else{
    		tvTag2Icon.setVisibility(View.GONE);
    	}
    }
}
