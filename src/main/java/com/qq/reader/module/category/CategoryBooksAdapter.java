/*
 * Binds bookmark entries to grid cells for a category book list, reusing one holder per recycled
 * view. Each bind sets the title, a discount line, the check box and badge, and then the cover.
 * The discount line is written in order from the author, a limited-free notice and a VIP-free
 * notice, and each later one overwrites the earlier. Covers load asynchronously through
 * ImageUtils. boundCoverUris records the last URI requested for each holder, so callbacks that
 * arrive late for a recycled cell are ignored.
 */
package com.qq.reader.module.category;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bookmark.category.BookItemHolder;
import app.reader.base.data.time.TimeHelper;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.bookshelf.view.BookShelfAdapter;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class CategoryBooksAdapter extends BookShelfAdapter {
    public Context context;
    /**
     * getView checks this list with contains, so membership follows Mark.equals. setMarks replaces
     * the reference rather than filling this list.
     */
    public ArrayList<Mark> selectedMarks = new ArrayList<>();
    // 10101 is the normal mode without check boxes
    public int mode = 10101;
    // Cover URI last bound to each holder, so a load for an earlier row leaves the holder alone.
    private final Map<BookItemHolder, String> boundCoverUris = new WeakHashMap<>();

    public CategoryBooksAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setMarks(ArrayList<Mark> marks) {
        this.selectedMarks = marks;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BookItemHolder holder;
        // A layout is inflated only for a new cell, and two device flavors get their own grid
        // layout. The holder is stored as the view tag so recycled views skip both inflation and
        // lookup.
        if (view == null) {
            if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                view = LayoutInflater.from(this.context).inflate(R.layout.bookshelf_grid_item_opporead, null);
            } else {
                view = LayoutInflater.from(this.context).inflate(R.layout.bookshelf_grid_item_des, null);
            }
            holder = new BookItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (BookItemHolder) view.getTag();
        }
        Mark mark = (Mark) getItem(i);
        if (mark != null) {
            holder.setTitle(mark.getBookShortName());
            holder.checkText(mark.getBookShortName());
            holder.setExtraVisible(mark.getType() == 4);
            final BookItemHolder boundHolder = holder;
            // The line starts as the author in the normal color. Each later block that applies
            // overwrites both text and color, so the VIP notice wins over the limited-free notice,
            // which wins over the author.
            holder.setDiscountColor(R.color.oppo_text_color_c102);
            holder.setDiscount(mark.getAuthor(), false);
            if (mark.isLimitFree()) {
                String resString = this.context.getResources().getString(R.string.onlineread_limitfree);
                String lastTimeStr = DateTimeUtils.getLastTimeStr(mark.getLimitFreeEndTime());
                // When the remaining-time string is empty, only the limited-free label is shown;
                // otherwise the two are joined with a full-width comma.
                holder.setDiscount(!TextUtils.isEmpty(lastTimeStr) ? resString + "，" + lastTimeStr : resString, false);
                holder.setDiscountColor(R.color.discount_color);
            }
            if (BaseLoginManager.Companion.isLogin()) {
                StringBuilder sb = new StringBuilder();
                // This applies only while the VIP-free end time is still after
                // TimeHelper.currentTime. The text joins the user's VIP tier label, a label picked
                // by whether the type is 4, and the formatted remaining time.
                if (mark.getVipFreeEndTime() > TimeHelper.currentTime) {
                    sb.append(BaseLoginManager.Companion.getLoginUser().isMVip() ? ReaderApplication.getInstance().getString(R.string.onlineread_vip_mvip) : ReaderApplication.getInstance().getString(R.string.onlineread_vip_svip));
                    sb.append(mark.getType() == 4 ? ReaderApplication.getInstance().getString(R.string.withdraw_refund_listen) : ReaderApplication.getInstance().getString(R.string.auth_fail_read));
                    sb.append(TimeHelper.formatRemainingTime(mark.getVipFreeEndTime()));
                    holder.setDiscount(sb.toString(), true);
                    holder.setDiscountColor(R.color.discount_color);
                }
            }
            // Any mode other than 10101 shows check boxes, each checked when its mark is in
            // selectedMarks.
            if (this.mode == 10101) {
                holder.setCheckVisible(false);
            } else {
                holder.setCheckVisible(true);
                holder.setChecked(this.selectedMarks.contains(mark));
            }
            if (mark.isPrivateProperty()) {
                holder.setBadgeVisible(true);
            } else {
                holder.setBadgeVisible(false);
            }
            holder.hideFormat();
            holder.setFormat(mark.getBookName());
            String imageURI = mark.getImageURI();
            // Type 4 entries whose book id is above 100000000 use a cover URL built from the id
            // instead of the stored image URI.
            if (mark.getType() == 4 && mark.getBookId() > 100000000) {
                imageURI = CommonUtility.getAudioCoverUrlByBid(mark.getBookId(), 7);
            }
            // The URI is recorded before the load starts, and rebinding the holder overwrites it.
            // For example, a holder shows URI A and is rebound to a row with URI B; when A's
            // bitmap then arrives, the map holds B and the callback returns without touching the
            // cell.
            boundCoverUris.put(holder, imageURI);
            final String requestedURI = imageURI;
            if (TextUtils.isEmpty(imageURI)) {
                // An empty URI shows the default cover and makes the format text visible (0 is
                // View.VISIBLE). A successful load hides that text with 8 (View.GONE).
                holder.cover.setImageResource(R.drawable.book_default_cover);
                holder.formatText.setVisibility(0);
            } else {
                ImageUtils.displayImage(this.context, imageURI, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (!TextUtils.equals(boundCoverUris.get(boundHolder), requestedURI)) {
                            return;
                        }
                        boundHolder.cover.setImageResource(R.drawable.book_default_cover);
                        boundHolder.formatText.setVisibility(0);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (!TextUtils.equals(boundCoverUris.get(boundHolder), requestedURI)) {
                            return;
                        }
                        boundHolder.cover.setImageBitmap(resource);
                        boundHolder.formatText.setVisibility(8);
                    }
                }, ImageUtils.getBookShelfCommonOptions());
            }
        }
        // On one build flavor only, the bottom view is hidden for the last row and shown for every
        // other row.
        if (FlavorUtils.isHuaWei()) {
            holder.setBottomVisibility(i == getCount() - 1 ? 8 : 0);
        }
        return view;
    }
}
