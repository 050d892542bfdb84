/*
 * Turns a list of bookshelf Mark entries into list rows and can insert one ad view among them.
 * Each change to the list (append, add, remove) takes the list's own lock and calls
 * sortAndRefresh, which re-sorts the books and moves the ad slot. getCount and getItem shift every
 * book after the ad slot by one row. getView binds a Mark to a BookShelfItemHolder, picks the
 * status line by letting later writes overwrite earlier ones, loads the cover asynchronously and
 * commits an exposure event.
 */
package com.qq.reader.module.bookshelf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import bookshelf.contract.BookshelfModelImpl;
import app.bookshelf.BookShelfItemHolder;
import app.net.http.AppStateManager;
import app.util.SystemUtil;
import app.config.AppPrefs;
import audio.player.control.AudioPlayController;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.db.handle.ActivateShelfHandler;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.BaseUser;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BookShelfAdapter extends BaseAdapter
{
    /**
     * Used to inflate rows, read resources and look up per-user book times, so it must stay valid
     * while the adapter is attached.
     */
    public Context context;
    /**
     * Holds the books in display order and also serves as the lock for every synchronized block
     * here, so the field itself must not be reassigned.
     */
    public volatile ArrayList<Mark> marks;
    /**
     * When true and a user is logged in, that user's uin is used to look up book times in getView
     * and appendMarks.
     */
    public boolean uinEnabled = false;
    /**
     * Read only when rows are bound, so a change shows after the list view rebinds its rows.
     */
    public boolean editMode = false;
    public AdLayout adLayout;
    /**
     * Row index where the ad is shown; -1 means no ad slot. The ad counts only while hasAdItem
     * returns 1.
     */
    public int adPosition = -1;
    public BookShelfAdapter(Context context)
    {
        this.context = context;
        marks = new ArrayList<>();
    }

    /**
     * Builds remaining-time text from an end time in "yyyy-MM-dd HH:mm:ss" form, parsed in the
     * device's default time zone. An empty or unparsable value falls back to the current time, so
     * the difference is zero or negative and an empty string comes back. Example: 95,400,000 ms
     * left gives 1 day, then 9,000,000 ms gives 2 hours, then 1,800,000 ms gives 30 minutes. Days
     * and hours appear only when above zero; minutes are always appended, even when zero.
     */
    public final String formatRemainTime(String limitFreeEndTime) {
        long l;
        if (!TextUtils.isEmpty(limitFreeEndTime)) {
            try {
                l = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(limitFreeEndTime).getTime();
            } catch (Exception e) {
                Log.printErrStackTrace("DateTimeUtils", e, null, null);
                l = System.currentTimeMillis();
            }
        } else {
            l = System.currentTimeMillis();
        }
        StringBuilder builder = new StringBuilder();
        long js = l - System.currentTimeMillis();
        if (js > 0) {
            builder.append("还剩");
            int ts = (int) (js / (24 * 60 * 60 * 1000l));
            if (ts > 0) {
                builder.append(ts);
                builder.append("天");
                js = js - ts * (24 * 60 * 60 * 1000l);
            }
            ts = (int) (js / (60 * 60 * 1000l));
            if (ts > 0) {
                builder.append(ts);
                builder.append("小时");
                js = js - ts * (60 * 60 * 1000l);
            }
            ts = (int) (js / (60 * 1000l));
            if (ts >= 0) {
                builder.append(ts);
                builder.append("分钟");
            }
        }
        return builder.toString();
    }

    public void setEditMode(boolean _editMode)
    {
        this.editMode = _editMode;
    }

    /**
     * Sorts by index first, then re-sorts activated books to the front. Collections.sort is
     * stable, so the second pass keeps the index order inside each group. The ad position is
     * recomputed only when an ad is already counted.
     */
    public void sortAndRefresh()
    {
        synchronized (marks)
        {
            Collections.sort(marks, BookshelfModelImpl.sortByIndexComparator);
            if(ActivateShelfHandler.getInstance().getShowerWithMemory()!=null){
                Collections.sort(marks, BookshelfModelImpl.activatedFirstComparator);
            }
            if (hasAdItem() != 0) {
                updateAdPosition();
            }
        }

    }

    /**
     * Returns 1 or 0 rather than a boolean so callers can add it straight to row counts.
     * adPosition may equal the list size, which puts the ad after the last book.
     */
    public int hasAdItem() {
        synchronized (marks) {
            return marks != null && marks.size() > 0
                    && adPosition != -1 && adPosition <= marks.size() && adLayout != null ? 1 : 0;
        }
    }

    /**
     * 获取所有书
     */
    public ArrayList<Mark> getMarks()
    {
        return marks;
    }

    public int getMarkCount()
    {
        synchronized (marks)
        {
            return marks.size();
        }

    }

    public boolean isEditMode()
    {
        return editMode;
    }

    @Override
    public int getCount()
    {
        // With an ad, the row count is the number of books plus one. For example, 5 books with the
        // ad at 2 give 6 rows.
        return getMarkCount() + hasAdItem();
    }

    @Override
    public Object getItem(int position)
    {
        synchronized (marks) {

            // Bounds are checked against the row count including the ad, not against the bare list
            // size.
            if (marks == null || marks.size() <= 0
                    || position >= (marks.size() + hasAdItem())
                    || position < 0) {
                return null;
            }


            // Example: adPosition 2, row 3 returns marks[2] and row 5 returns marks[4]. Rows
            // before the slot map one to one. getView sends the slot row itself to the ad branch
            // before any getItem call.
            if (hasAdItem() != 0 && adPosition < position) {
                //如果广告位置在后面(position之前), 则真实记录位置-1
                return marks.get(position - 1);
            }
            return marks.get(position);
        }
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the row index, so it does not follow a book when sorting moves it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep recycled ad frames and book rows apart: 0 is a book row and 1 is the ad
        // slot.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == adPosition ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        // The row type is decided first so that ad rows never reach getItem.
        int itemType = getItemViewType(position);
        String colId = null;
        if (itemType == 0) {
            // 普通item view
            final Mark mark = (Mark) getItem(position);
            if (mark != null) {
                BaseUser baseUser = BaseLoginManager.Companion.getLoginUser();
                String uin = null;
                if (uinEnabled && baseUser != null) {
                    uin = baseUser.getUin();
                }
                BookShelfItemHolder h;
                // A new row starts disabled. On the HuaWei flavor the check box follows editMode
                // at creation; a reused row always updates it.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.book_shelf_item, null);
                    h = new BookShelfItemHolder(convertView, context);
                    h.setEnabledState(false);
                    if (FlavorUtils.isHuaWei()){
                        h.setCheckBoxVisible(editMode);
                    }
                    convertView.setTag(h);
                } else {
                    h = (BookShelfItemHolder) convertView.getTag();
                    h.setCheckBoxVisible(editMode);
                }
                if (editMode)
                {
                    h.setChecked(mark.getIsSelected());
                }

                int mark_type = mark.getType();
                h.setMediaType(mark_type);
                h.setBadgeVisible(mark_type == 4);
                h.setFlagVisible(mark.isPrivateProperty());

                String lastUpdate = mark.getLastUpdateChapter();
                h.setTitle(mark.getBookShortName());

                h.checkNotNull(mark
                        .getBookShortName());

                h.setSpecialVisible(mark.getBookPath());
                boolean specialInfoShown = false;
                // The status text is chosen by priority because each later setRebateText call
                // overwrites the earlier one. The order is read or listen progress, then latest
                // update, then now playing, then author or percent as fallback, then expiry tip,
                // then limited-free text, then VIP-free text.
                String msg = mark.getLastReadChapterName();
                if (mark.isRead() || mark.getStartPoint() > 0)
                {
                    if (TextUtils.isEmpty(msg))
                    {
                        // With no chapter name, the text falls back to a formatted string built
                        // from the current chapter id.
                        msg = CommonUtility.formatStringById(R.string.read_book_percent, mark.getCurChapterId());
                    }
                    if (mark.getType() == 4) {
                        h.setRebateText("听至：" + msg, false);
                        specialInfoShown = true;
                    } else if (mark.getType() == 2) {
                        h.setRebateText("读至：" + msg, false);
                        specialInfoShown = true;
                    }
                }

                if (mark.hasNewContent()
                        && !TextUtils.isEmpty(lastUpdate))
                {
                    h.setRebateText("更新至：" + lastUpdate, false);
                    specialInfoShown = true;
                }
                AudioPlayController controller = AudioPlayController.getInstance();
                boolean playing = false;

                // Only type 4 books are checked against the audio player, and only while its
                // service is connected. A book counts as playing when the player is in state 0, 5
                // or 4 and its current song has the same book id.
                if (mark.getType() == 4
                        && controller != null
                        && controller.isServiceConnected())
                {
                    try
                    {
                        int state = controller.getPlayState2();
                        if (state == 0
                                || state == 5
                                || state == 4)
                        {
                            SongInfo info = controller.getCurrentSong();
                            if (info != null && info.getBookId() == mark.getBookId())
                            {
                                h.setRebateText("正在播放：" + info.getSongName(), false);
                                specialInfoShown = true;
                                playing = true;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        Log.printErrStackTrace("BookShelfAdapter", e, null, null);
                    }
                }
                // Fallback text: books with a positive book id show the author, others show their
                // percent string.
                if (!specialInfoShown)
                {
                    if (mark.getBookId() > 0) {
                        h.setRebateText(mark.getAuthor(), false);
                    } else {
                        h.setRebateText(mark.getPercentStr(), false);
                    }
                }
                boolean isSortChapter = mark.getSortIndex() > 0;
                h.setTitle(mark.getBookShortName());
                h.setActionText(mark.isRead() || mark.getStartPoint() > 0 || mark.getCurChapterId() > 0);
                h.setActionVisible(mark.hasNewContent() && !mark.isFinished());
                // The time text is flagged only when status text was set and the book has new
                // content.
                h.setTimeText(mark.getOperateTime(), specialInfoShown && mark.hasNewContent());
                View flagView = convertView.findViewById(R.id.iv_shelf_switch);
                // The HuaWei flavor shows the pin state through an extra icon. Other flavors swap
                // the background of iv_shelf_switch between two drawables.
                if (FlavorUtils.isHuaWei()) {
                    if (isSortChapter) {
                        h.setExtraIconVisible(true);
                    } else {
                        h.setExtraIconVisible(false);
                    }
                } else {
                    if (isSortChapter) {
                        flagView.setBackgroundResource(R.drawable.text_i_stick_product1);
                    } else {
                        flagView.setBackgroundResource(R.drawable.icon_shelf_switch_product);
                    }
                }
                // A positive stored time for this uin and book replaces the status with an expiry
                // tip formatted "MM-dd HH:mm". Otherwise only the color changes, to the playing
                // color or the default.
                if(uin != null){
                    if(AppStateManager.ChannelResolver.getBookTime(context,uin,mark.getBookId()) > 0) {
                        long a= AppStateManager.ChannelResolver.getBookTime(context,uin,mark.getBookId());
                        Date date = new Date(a);
                        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                        String format = String.format(context.getResources().getString(R.string.shelf_expire_tip), sdf.format(date));
                        h.setRebateColor(com.qq.reader.common.login.R.color.text_color_c601);
                        h.setRebateText(format, false);
                    }else if(playing){
                        h.setRebateColor(com.qq.reader.common.login.R.color.text_color_c201_selector);
                    } else {
                        h.setRebateColor(com.qq.reader.common.login.R.color.oppo_text_color_c102);
                    }
                }else if(playing){
                    h.setRebateColor(com.qq.reader.common.login.R.color.text_color_c201_selector);
                } else {
                    h.setRebateColor(com.qq.reader.common.login.R.color.oppo_text_color_c102);
                }
                h.setLoadingVisible(playing);
                h.hideFormatLabel();
                h.setFormatLabel(mark.getBookName());

                final BookShelfItemHolder bh = h;
                String coveruri = mark.getImageURI();

                // Type 4 books with a book id above this threshold take their cover URL from
                // getAudioCoverUrlByBid instead of the mark's own image URI.
                if(mark.getType() == 4 && mark.getBookId() > 100000000) {
                    coveruri = CommonUtility.getAudioCoverUrlByBid(mark.getBookId(), 7);
                }
                if(FlavorUtils.isHuaWei() && SystemUtil.isDemoVersion()){
                    if(!TextUtils.isEmpty("")){
                        coveruri = "";
                    }
                }
                // The cover remembers its last URI, so a load for an earlier row leaves it alone.
                final String boundUri = coveruri;
                bh.cover.setTag(boundUri);
                if(!TextUtils.isEmpty(coveruri)) {

                    // A loaded bitmap hides the check box. A failed load, like an empty URI, shows
                    // the default cover and makes the check box visible.
                    ImageUtils.displayImage(context, coveruri, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (!boundUri.equals(bh.cover.getTag())) {
                                return;
                            }
                            bh.cover.setImageBitmap(resource);
                            bh.checkBox.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (!boundUri.equals(bh.cover.getTag())) {
                                return;
                            }
                            bh.cover.setImageResource(com.qq.reader.common.login.R.drawable.book_default_cover);
                            bh.checkBox.setVisibility(View.VISIBLE);
                        }
                    });

                } else {
                    bh.cover.setImageResource(com.qq.reader.common.login.R.drawable.book_default_cover);
                    bh.checkBox.setVisibility(View.VISIBLE);
                }
                // Limited-free books get the limited-free label, plus the remaining time when
                // formatRemainTime returns text, and a tip color.
                if(mark.isLimitFree()){

                    String tipText = context.getResources().getString(R.string.limited_free);

                    String endTime = mark.getLimitFreeEndTime();
                    String surplusTime=formatRemainTime(endTime);

                    if(!TextUtils.isEmpty(surplusTime)){
                        tipText=tipText+"，"+surplusTime;
                    }

                    h.setRebateText(tipText,false);
                    h.setRebateColor(R.color.bookshelf_expire_tip);
                }
                if(BaseLoginManager.Companion.isLogin()){
                    StringBuilder builder = new StringBuilder();

                    // The VIP-free text is shown while the book's free end time is later than
                    // AppPrefs.serverTime. It is built from the member or VIP label, the listen or
                    // read label and the remaining time. It is the last status write, so it wins
                    // over every earlier text.
                    if(mark.getVipFreeEndTime()> AppPrefs.serverTime){
                        String _vip;
                        if(BaseLoginManager.Companion.getLoginUser().isMVip()) {
                            //展示会员
                            _vip=ReaderApplication.getInstance().getString(R.string.member);

                        }else {
                            //展示vip
                            _vip=ReaderApplication.getInstance().getString(R.string.vip);
                        }
                        String tv_a = builder.append(_vip).append(mark.getType() == 4 ? ReaderApplication.getInstance().getString(R.string.listen):ReaderApplication.getInstance().getString(R.string.read)).append(AppPrefs.formatRemainingTime(mark.getVipFreeEndTime())).toString();
                        h.setRebateText(tv_a,true);
                        h.setRebateColor(R.color.bookshelf_expire_tip);
                    }

                }


                // An exposure event is committed each time a book row is bound, carrying the mark
                // id and row position. The OPPO flavor also sets a column id picked from
                // CommonConfig.getGselect() values 1 or 2; any other value leaves it null.
                StatEvent.Builder eventBuilder = new ExposureEvent.Builder("shelf")
                        .setDataType("bid").setDataID(mark.getId())
                        .setDataPosition(position);
                if (FlavorUtils.isOPPO()) {
                    if (CommonConfig.getGselect() == 1) {
                        colId = "10216";
                    } else if (CommonConfig.getGselect() == 2) {
                        colId = "10217";
                    }
                    eventBuilder.setColId(colId).build().commit();
                } else {
                    eventBuilder.build().commit();
                }

            }
        } else {
            // 广告view
            convertView = new FrameLayout(context);
            // Each ad row is a new FrameLayout and convertView is ignored. The single adLayout can
            // have only one parent, and removeAllViews clears every child of its old container. If
            // adLayout is null, the exception is logged and the row stays an empty frame.
            try {
                // 先从原父布局中移除广告view, 再添加到当前item
                ViewGroup container = (ViewGroup) adLayout.getParent();
                if (container != null) {
                    container.removeAllViews();
                }
                ((FrameLayout) convertView).addView(adLayout);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        return convertView;
    }

    /**
     * Reads indexes 0 to 2 with no bounds check. updateAdPosition calls it only when there are at
     * least three books.
     */
    public final int countSorted() {
        int count = 0;
        int size = 3; // 固定查询前三项的置顶特征
        for (int i = 0; i < size; i++) {
            if (marks.get(i).getSortIndex() > 0) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * With fewer than 2 books the ad is turned off. With exactly 2 it goes after both. With 3 or
     * more it goes at 2, or at 3 when all of the first three books are pinned, so it never splits
     * a pinned run. Example: 5 books with only the first two pinned give adPosition 2.
     */
    public final void updateAdPosition() {
        // 广告延后到置顶后一项展现
        if (marks.size() < 2) {
            adPosition = -1;
        } else if (marks.size() == 2) {
            adPosition = 2;
        } else {
            if (countSorted() == 3) {
                adPosition = 3;
            } else {
                adPosition = 2;
            }
        }
    }

    /**
     * Every entry whose id matches is replaced, and the list is not re-sorted, so the new mark
     * keeps the old one's place. A mark that isn't found is not added. Every stored mark needs a
     * non-null id, because getId().equals is called on it.
     */
    public void replaceMark(Mark mark)
    {
        synchronized (marks)
        {
            if (mark != null)
            {
                int len = marks.size();
                String id = mark.getId();
                for (int i = 0; i < len; i++)
                {
                    if (marks.get(i).getId().equals(id))
                    {
                        marks.set(i, mark);
                    }
                }
            }
        }

    }

    /**
     * 清空所有书籍
     */
    public void clear()
    {
        synchronized (marks)
        {
            // clear also drops the ad view and slot, so setAdLayout must be called again before
            // another ad can show.
            if (marks != null && marks.size() > 0)
                marks.clear();
            adPosition = -1;
            adLayout = null;
        }
    }

    /**
     * 获取book
     */
    public Mark getMark(int position)
    {
        // Indexes the raw book list without the ad offset, unlike getItem. Callers holding a row
        // position must adjust it themselves.
        synchronized (marks)
        {
            if (marks == null || position >= marks.size() || position < 0)
            {
                return null;
            }
            return marks.get(position);
        }

    }

    /**
     * The parameter shadows the field, so the list is reached as BookShelfAdapter.this.marks. The
     * uin is looked up before the lock is taken.
     */
    public List<Mark> appendMarks(Mark[] marks)
    {
        BaseUser baseUser = BaseLoginManager.Companion.getLoginUser() ;
        String uin = null;
        if (uinEnabled && baseUser != null) {
            uin = baseUser.getUin();
        }
        synchronized (BookShelfAdapter.this.marks)
        {
            if (marks != null)
            {
                // The array is walked from the end, so the books are added in reverse order before
                // the sort runs. Books with a positive stored time for the current uin get their
                // operate time set to now.
                for (int i = marks.length - 1; i >= 0; i--)
                {
                    if (marks[i] != null)
                    {
                        if(uin != null){
                            if(AppStateManager.ChannelResolver.getBookTime(context,uin,marks[i].getBookId()) > 0) {
                                marks[i].setOperateTime(System.currentTimeMillis());
                            }
                        }
                        BookShelfAdapter.this.marks.add(marks[i]);
                    }
                }
                sortAndRefresh();
            }
        }
        // Returns the adapter's own list, not a copy, so the caller must hold the same lock to
        // iterate it while others change it.
        return BookShelfAdapter.this.marks;
    }

    /**
     * 添加书列表
     */
    public void addMarks(List<Mark> _marks)
    {
        synchronized (marks)
        {
            if (_marks != null)
            {
                // Null entries are skipped. A null list leaves the adapter unsorted and unchanged.
                for (Mark mark : _marks)
                {
                    if (mark != null)
                    {
                        marks.add(mark);
                    }
                }
                sortAndRefresh();
            }
        }

    }

    public void removeMark(Mark mark)
    {
        synchronized (marks)
        {
            if (mark != null && marks != null && marks.size() > 0)
            {
                Iterator<Mark> iterator = marks.iterator();
                while (iterator.hasNext())
                {
                    // Only the first book with a matching id is removed. The loop breaks right
                    // after sortAndRefresh because the sort changes the list, and going on with
                    // the iterator could throw ConcurrentModificationException.
                    if (iterator.next().getId().equals(mark.getId()))
                    {
                        iterator.remove();
                        sortAndRefresh();
                        break;
                    }
                }
            }
        }

    }
    
    /**
     * 设置私密状态
     */
	public void setPrivateByBookId(String bookId, boolean isPrivate) {
		// Book ids are compared as decimal strings, and every book with that id gets the flag. No
		// lock is taken here.
		if(!TextUtils.isEmpty(bookId) && marks != null && marks.size() > 0) {
			for(int i = 0; i < marks.size(); i++) {
				if(bookId.equals(String.valueOf(marks.get(i).getBookId()))){
					marks.get(i).setPrivateProperty(isPrivate);
				}
			}
		}
	}

    /**
     * Private state as the cloud gives it: 1 private, 0 not.
     */
    public void setPrivate(long bookId, int privateState) {
        // Any value other than 1 counts as not private.
        setPrivateByBookId(String.valueOf(bookId), privateState == 1);
    }

    public void updateMark(Mark mark) {
        // Same as replaceMark: the book is not re-sorted, and the ad slot stays where it is.
        replaceMark(mark);
    }

    /**
     * Number of shelf books that come from the store (not local files).
     */
    public int getOnlineBookCount() {
        int count = 0;
        if (marks != null) {
            synchronized (marks) {
                for (Mark mark : marks) {
                    // Null entries are skipped. An empty list gives 0.
                    if (mark != null && mark.getType() != Mark.TYPE_LOCAL) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public void setUinEnabled(boolean uinEnabled) {
        // Takes effect on the next getView or appendMarks call.
        this.uinEnabled = uinEnabled;
    }

    public void setAdLayout(AdLayout adLayout) {
        // The slot starts at 2 until the next sortAndRefresh recomputes it. With a single book, 2
        // is beyond the list size, so hasAdItem returns 0 and no ad row appears.
        this.adLayout = adLayout;
        this.adPosition = 2;
    }
}
