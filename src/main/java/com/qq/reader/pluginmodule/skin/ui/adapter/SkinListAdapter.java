/*
 * Supplies a sticky-header grid with one cell per skin, and the grid has no section headers. The
 * caller passes in skins through setSkinDataList, which replaces the list and redraws the grid.
 * getView then fills each cell with the name, the price or "free" text, a bought label, a
 * checkmark on the skin that SkinConfig reports as current, and a thumbnail. The thumbnail size is
 * worked out once in the constructor from the screen width for three columns. It is applied only
 * when a cell is first inflated, so recycled cells keep it.
 */
package com.qq.reader.pluginmodule.skin.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.download.handle.impl.SkinPluginHandler;
import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;
import com.qq.reader.pluginmodule.skin.config.SkinConfig;
import com.qq.reader.pluginmodule.utils.common.DensityUtils;
import com.qq.reader.widget.stickygridview.StickyGridHeadersBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import static com.qq.reader.pluginmodule.skin.define.SkinConstant.PLUGIN_ID_SKIN_OF_SYS;

/**
  * 功能名: SkinListAdapter
  * 功能描述: 皮肤列表适配器
  * 
  */
public class SkinListAdapter extends BaseAdapter implements StickyGridHeadersBaseAdapter {
    /**
     * The adapter's own list, created here and never reassigned, so it is never null;
     * setSkinDataList only refills it.
     */
    private List<SkinPluginData> mSkinList = new ArrayList<SkinPluginData>();
    private Context mContext;
    
    private int mNumColumn;
    private int mItemWidth;
    private int mItemHeight;
    /**
     * Design width and height of a thumbnail; only their ratio is used, making the image height
     * 184/104 of its width.
     */
    private static final float ITEM_WIDTH = 104f;
    private static final float ITEM_HEIGHT = 184f;
    
    public SkinListAdapter(Context context, int numColumn) {
        mContext = context;
        mNumColumn = numColumn;
        calcItemSize();
    }
    
    /**
     * 设置皮肤数据列表
     */
    public void setSkinDataList(List<SkinPluginData> skinList) {
        // Copies the caller's entries, so later changes to the caller's list do not reach the
        // grid; skinList must be non-null, since addAll on null throws.
        mSkinList.clear();
        mSkinList.addAll(skinList);
        notifyDataSetChanged();
    }
    
    /**
     * 根据Id取皮肤
     */
    public SkinPluginData getSkinDataWithId(String skinId) {
        // Scans in list order and returns the first skin whose id equals skinId, or null when
        // skinId is null or nothing matches.
        if (skinId == null || mSkinList == null) {
            return null;
        }
        
        for (SkinPluginData skinData : mSkinList) {
            if (skinId.equals(skinData.getId())) {
                return skinData;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mSkinList != null) {
            return mSkinList.size();
        }
        
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mSkinList != null && position < mSkinList.size()) {
            return mSkinList.get(position);
        }
        
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same skin can get a different id after the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkinListViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.theme_list_grid_ui, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            viewHolder = new SkinListViewHolder();
            viewHolder.mRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            viewHolder.mImgPic = (ImageView) convertView.findViewById(R.id.img_theme_pic);
            viewHolder.mCbSelect = (CheckBox) convertView.findViewById(R.id.cb_select);
            viewHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_theme_name);
            viewHolder.mTvPrice = (TextView) convertView.findViewById(R.id.tv_theme_price);
            viewHolder.mTvBought = (TextView) convertView.findViewById(R.id.tv_bought);
            //先赋值一次，以适应所有的尺寸的屏幕
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mItemWidth, mItemHeight);
            viewHolder.mImgPic.setLayoutParams(layoutParams);
            convertView.setTag(viewHolder);
        }
        
        // New and recycled cells both take their holder from the tag set when the cell was
        // inflated.
        viewHolder = (SkinListViewHolder) convertView.getTag();
        if (viewHolder != null && mSkinList != null && position < mSkinList.size()) {
            SkinPluginData skinData = mSkinList.get(position);
            if (skinData != null) {
                viewHolder.mTvName.setText(skinData.getName());
                // a free skin's price reads "Free", as the default skin's and the detail page's do
                viewHolder.mTvPrice.setText(SkinPluginHandler.SKIN_FREE.equals(skinData.getFree())
                        ? mContext.getString(R.string.plugin_price_free) : skinData.getPrice());
                // 免费的，不显示
                // 显示"已购买"
                if (SkinPluginHandler.SKIN_FREE.equals(skinData.getFree()) || !skinData.isEnable()) {
                    viewHolder.mTvBought.setVisibility(View.GONE);
                }else{
                    viewHolder.mTvBought.setVisibility(View.VISIBLE);
                }
                //显示勾选
                if (SkinConfig.getCurSkinId(BaseApplication.getInstance().getApplicationContext()).equals(skinData.getId())) {
                    viewHolder.mCbSelect.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.mCbSelect.setVisibility(View.GONE);
                }
                // The shared system skin id shows a bundled drawable; any other skin loads its
                // image url, showing the default skin background while loading and on failure.
                if(PLUGIN_ID_SKIN_OF_SYS.equals(skinData.getId())) {
                    viewHolder.mImgPic.setImageResource(R.drawable.skin_default_img);
                } else {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.plugin_skin_default_bg)
                            .error(R.drawable.plugin_skin_default_bg);
                    ImageUtils.displayImage(mContext, skinData.getImageUrl(), viewHolder.mImgPic, options);
                }
            }

            if (viewHolder.mRootLayout != null) {
                // Only the first row, positions below mNumColumn (0 to 2 with three columns), gets
                // a 16dp top padding; other cells reset it to zero because views are recycled.
                if (position < mNumColumn) {
                    viewHolder.mRootLayout.setPadding(0, DensityUtils.dip2px(16), 0, 0);
                } else {
                    viewHolder.mRootLayout.setPadding(0, 0, 0, 0);
                }
            }
        }

        
        return convertView;
    }

    /**
     * Always divides by three whatever mNumColumn is; e.g. if dip2px(16) gives 48 and dip2px(8)
     * gives 24 on a 1080 px screen, the width is (1080 - 96 - 48) / 3 = 312 and the height is 312
     * / (104/184) = 552.
     */
    private void calcItemSize() {
        int horizontalPadding = DensityUtils.dip2px(16) *2;
        int horizontalSpacing = DensityUtils.dip2px(8) *2;
        
        mItemWidth = (DisplayUtils.getScreenWidth(mContext)  - horizontalPadding - horizontalSpacing) / 3;
        mItemHeight = (int) (mItemWidth / (ITEM_WIDTH / ITEM_HEIGHT));

        Log.i("SkinListActivity", "mItemWidth = " + mItemWidth+" mItemHeight = "+mItemHeight);
    }
    
    public class SkinListViewHolder {
        public LinearLayout mRootLayout;
        public ImageView mImgPic;
        public CheckBox mCbSelect;
        public TextView mTvName;
        public TextView mTvPrice;
        public TextView mTvBought;
    }

    /**
     * With no headers declared, the header methods return zero or null.
     */
    @Override
    public int getCountForHeader(int header) {
        return 0;
    }

    @Override
    public int getNumHeaders() {
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return null;
    }

}
