/*
 * Backs the browsing-history list. reloadHistory pulls entries from HistoryInfoHandler into
 * historyItems, and getView binds each entry through a reused HistoryViewHolder: cover, title,
 * type tag, formatted time, row click and long-click handlers, and an action button. removeItem
 * and clearHistory change the database first and the in-memory list second, but neither refreshes
 * the view, so callers must call notifyDataSetChanged afterwards, as the long-click dialog does.
 * The action button offers continue reading or listening when BookmarkHandle holds a mark for the
 * entry id; otherwise it offers add-to-shelf, which fetches the book intro over the network and
 * stores a new mark. Rows shown and buttons clicked are reported as browsinghistory events.
 */
package app.history.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.jump.JumpHelper;
import app.mark.factory.MarkFactory;
import app.util.SystemUtil;

import com.qq.reader.bookhandle.common.readertask.QueryBookIntroTask;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.db.handle.HistoryInfoHandler;
import com.qq.reader.common.AnimationComm;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.onlinehistory.OnlineHistoryActivity;
import com.qq.reader.profilemodule.R;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over historyItems; the holder below reads getCount, removeItem and notifyDataSetChanged
 * from this instance.
 */
public class OnlineHistoryAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 until reloadHistory swaps in the handler's list. The null
     * checks in getCount and getItem cover a null result from getHistoryList. Removals change this
     * list in place.
     */
    List<HistoryInfoHandler.HistoryInfo> historyItems = new ArrayList<>();
    /**
     * 浏览历史页面
     */
    private OnlineHistoryActivity activity;
    /**
     * The activity is the context for inflating rows, loading images, building dialogs and
     * starting screens, and it receives showEmptyView.
     */
    public OnlineHistoryAdapter(OnlineHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * A null list counts as 0 rows; setDividerVisible uses this value to find the last row.
     */
    @Override
    public int getCount() {
        if (historyItems != null) {
            return historyItems.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null only for a null list; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public Object getItem(int position) {
        if (historyItems != null) {
            return historyItems.get(position);
        } else {
            return null;
        }
    }
    /**
     * The id is the position, so ids shift when an earlier row is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled rows keep their holder in the view tag, so a row is inflated only when convertView
     * is null. Every call rebinds all views and listeners, because a recycled holder still carries
     * the previous row's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.onlinehistoryitem, parent, false);
            holder = new HistoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }
        final HistoryInfoHandler.HistoryInfo item = (HistoryInfoHandler.HistoryInfo) getItem(position);

        // item.id must parse as a long, or a NumberFormatException escapes getView.
        String cover = getCoverUrl(item.cover, item.type, Long.parseLong(item.id));
        holder.loadCover(cover);
        holder.setTitle(item.title);
        holder.bindType(item.type);
        holder.setSubtitle(DateTimeUtils.timeForPayList(item.time));
        holder.bindActions(item);
        holder.bindContinueButton(item.id, item.type);
        // The position lets the holder hide the divider on the last row.
        holder.setDividerVisible(position);

        // Runs on every bind, so a row scrolled back into view or rebound after
        // notifyDataSetChanged is reported again.
        reportExposure("bid", item.id, "A_002");
        return convertView;
    }

    /**
     * 清除全部历史信息
     */
    public boolean clearHistory() {
        // Stays false when deleteAll throws; the in-memory list is then left untouched.
        boolean ischanged = false;
        try {
            // The database is cleared before the list, so a failed delete leaves the list still
            // matching the stored rows.
            HistoryInfoHandler.getInstance().deleteAll();
            if (historyItems != null) {
                historyItems.clear();
            }
            ischanged = true;
        } catch (Exception e) {
            Log.printErrStackTrace("OnlineHistoryAdapter",e,null,null);
            Log.e("OnlineHistoryAdapter delAllItem", e.toString(), e);
        }
        return ischanged;
    }

    /**
     * 删除 item
     *
     * @return 是否删除成功
     */
    public boolean removeItem(Object item) {
        // Becomes true only after the database delete returns. A null item or a failed delete
        // returns false without touching the list, and so does an item that is not a HistoryInfo,
        // since the cast throws.
        boolean ischaged = false;
        try {
            HistoryInfoHandler.HistoryInfo historyinfo = (HistoryInfoHandler.HistoryInfo)item;
            if (historyinfo != null) {
                //更新数据库
                HistoryInfoHandler.getInstance().delete(historyinfo.type, historyinfo.id);
                ischaged = true;
            }
        } catch (Exception e) {
            Log.printErrStackTrace("OnlineHistoryAdapter",e,null,null);
            Log.e("OnlineHistoryAdapter", e.toString(), e);
            return false;
        }
        // A separate try, so a failure while trimming the list still returns true: the stored row
        // is already gone.
        try {
            if (ischaged) {
                //更新数据
                if (historyItems != null) {
                    if (item != null) {
                        // List.remove(Object) drops the first element that equals item.
                        historyItems.remove(item);
                    }
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace("OnlineHistoryAdapter",e,null,null);
            Log.e("OnlineHistoryAdapter", e.toString(), e);
        }
        return ischaged;
    }

    /**
     * Replaces the list reference without refreshing; callers follow it with notifyDataSetChanged.
     */
    public void reloadHistory() {
        historyItems = HistoryInfoHandler.getInstance().getHistoryList();
    }

    /**
     * Sends an exposure event for the browsinghistory page. getView passes data type "bid" with
     * beacon A_002.
     */
    private void reportExposure(String dataType, String dataId, String beaconId) {
        new ExposureEvent.Builder("browsinghistory")
                .setBeaconId(beaconId)
                .setDataID(dataId)
                .setDataType(dataType)
                .build().commit();
    }

    /**
     * Sends a click event for the browsinghistory page. The row click uses A_003, continue uses
     * A_004 and add-to-shelf uses A_005.
     */
    private void reportClick(String dataType, String dataId, String beaconId) {
        new ClickEvent.Builder("browsinghistory")
                .setBeaconId(beaconId)
                .setDataID(dataId)
                .setDataType(dataType)
                .build().commit();
    }


    /**
     * For type 2, a bookId above 100000000 gets a URL from the audio helper with argument 7, and a
     * smaller one keeps the stored key. Every other type builds a URL from the id and ignores the
     * key. Example: type 2 with bookId 5 returns key unchanged, while type 0 with bookId 5 returns
     * getMatchIconUrlByBid(5).
     */
    private String getCoverUrl(String key, int type, long bookId) {
        String coverurl = key;

        if (type == 2) {
            if (bookId > 100000000L) {
                coverurl = CommonUtility.getAudioCoverUrlByBid(bookId, 7);
            } else {
                coverurl = key;
            }
        } else {
            coverurl = CommonUtility.getMatchIconUrlByBid(bookId);
        }

        return coverurl;
    }

    /**
     * A non-static inner class, so its handlers can reach the adapter's activity, reportClick,
     * removeItem, getCount and notifyDataSetChanged.
     */
    public class HistoryViewHolder {
        TextView titleView;
        TextView subtitleView;
        ImageView coverView;
        TextView actionButton;
        ImageView tagIcon;
        TextView tagText;
        RelativeLayout container;
        /**
         * Holds the value from the last bindType call.
         */
        int type;
        View divider;

        /**
         * The tag text is set once here, to the special-topic string; bindType then only toggles
         * which tag views show for each row.
         */
        public HistoryViewHolder(View convertView) {
            container = (RelativeLayout) convertView.findViewById(R.id.history_book_container);
            titleView = (TextView) convertView.findViewById(R.id.tv_title);
            subtitleView = (TextView) convertView.findViewById(R.id.tv_subtitle);
            subtitleView.setVisibility(View.VISIBLE);
            coverView = (ImageView) convertView.findViewById(R.id.iv_cover);
            tagIcon = (ImageView) convertView.findViewById(R.id.img_title_tag);
            tagIcon.setVisibility(View.VISIBLE);
            tagText = (TextView) convertView.findViewById(R.id.tv_title_tag);
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(SystemUtil.getStringById(R.string.special_topic));
            actionButton = (TextView) convertView.findViewById(R.id.btn_history_item);
            divider = convertView.findViewById(R.id.history_item_divider);
        }

        /**
         * Both listeners are replaced on every bind. They capture the final item, so they act on
         * the entry shown, not on a position that may have shifted.
         */
        void bindActions(final HistoryInfoHandler.HistoryInfo item){
            container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    reportClick("bid",item.id,"A_003");
                    // Type 0 opens book details, type 2 opens the audio book, and any other type
                    // opens the web contents screen with the id.
                    if (item.type == 0) {
                        JumpHelper jump = null;
                        jump.openBookDetail((Activity) activity, String.valueOf(item.id), null, null, null);
                    }else if (item.type == 2) {
                        JumpHelper jump = null;
                        jump.jumpToAudioBook(activity, item.id, null);
                    }
                    else {
                        // 通过类名反射启动原文页面
						Intent intent = new Intent();
						try {
							// The target activity class is looked up by name at runtime; the
							// extras pass the id and enable collect and share.
							Class clz = Class.forName("com.qq.reader.activity.WebBrowserForContents");
							intent.setClass(activity, clz);
							intent.putExtra("com.qq.reader.WebContent", item.id);
							intent.putExtra("com.qq.reader.WebContent_collect", true);
							intent.putExtra("com.qq.reader.WebContent_share", true);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						} catch (ClassNotFoundException e) {
							Log.printErrStackTrace(e,null,null);
						}
						AnimationComm.overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);
						activity.startActivity(intent);
                    }
                }
            });

            // Asks for confirmation before deleting the entry; the negative button only dismisses
            // the dialog.
            container.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ReaderAlertDialog dlg;
                    if (item != null) {
                        dlg = new ReaderAlertDialog.Builder(activity)
                                .setTitle((CharSequence) "删除")
                                .setMessage("确定删除本书的浏览记录吗？")
                                .setPositiveButton(R.string.common_conform, (di, i) -> {
                           // The result of removeItem is not checked; the list is refreshed either
                           // way.
                           removeItem(item);
                           notifyDataSetChanged();
                           // Checked after the removal, so deleting the last remaining entry
                           // switches the screen to its empty view.
                           if (getCount() == 0) {
                               // 更新UI为空
                               activity.showEmptyView();
                           }
                           di.dismiss();
                       }).setNegativeButton(R.string.common_cancel, (di, i) -> di.dismiss()).create();
                        if (dlg != null) {
                            dlg.show();
                        }
                    }
                    // The long click is consumed, so the normal click handler does not run
                    // when the press ends.
                    return true;
                }
            });
        }

        /**
         * Every branch sets both tag views, because a recycled holder keeps the previous row's
         * visibility. Type 2 shows only the listen icon, type 1 shows only the text tag, and any
         * other type hides both.
         */
        void bindType(int type){
            this.type = type;
            if (this.type == 2) {
                tagIcon.setVisibility(View.VISIBLE);
                tagIcon.setBackgroundResource(R.drawable.icon_listen_tag);
                tagText.setVisibility(View.GONE);
            } else if (this.type == 1) {
                tagIcon.setVisibility(View.GONE);
                tagIcon.setBackgroundResource(R.drawable.icon_listen_tag);
                tagText.setVisibility(View.VISIBLE);
            } else {
                tagIcon.setVisibility(View.GONE);
                tagText.setVisibility(View.GONE);
            }
        }

        void setSubtitle(String subtitle){
            subtitleView.setText(subtitle);
        }

        /**
         * 绑定继续阅读/加入书架的button
         */
        void bindContinueButton(final String key, final int bookType) {
            // The entry id is the bookmark key; whether a mark exists decides which of the two
            // buttons is built.
            Mark mark = BookmarkHandle.getInstance().queryMark(key);
            if (mark != null) {
                // A mark whose resource type is 2 gets the continue-listening text; any other
                // resource type gets continue-reading.
                String text = SystemUtil.getStringById(mark.getResourceType() == 2 ? R.string.history_continue_listen : R.string.history_continue_read);
                actionButton.setText(text);
                // The flavor check picks the button colors and background; the add-to-shelf branch
                // makes the same choice with different resources.
                if (FlavorUtils.isHuaWei()){
                    actionButton.setTextColor(activity.getResources().getColor(R.color.basebutton_style1_textcolor_selector));
                    actionButton.setBackgroundResource(R.drawable.bg_button_blue_selector);
                }else {
                    actionButton.setTextColor(activity.getResources().getColor(R.color.new_oppo_color_c301));
                    actionButton.setBackgroundResource(R.drawable.second_button_bg_selector);
                }

                // Type 0 opens the reader at chapter 0, offset 0. Type 2 parses the key as a long
                // for the audio book. Other types open the same web contents screen as a row
                // click.
                actionButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        reportClick("read",key,"A_004");
                        if (bookType == 0){
                            JumpHelper jump = null;
                            jump.openReader(activity, key, 0, 0, null);
                        }else if (bookType == 2){
                            JumpHelper jump = null;
                            jump.jumpToAudioBook(activity, Long.valueOf(key).longValue(), null);
                        }
                        else {
                            Intent intent = new Intent();
							try {
								Class clz = Class.forName("com.qq.reader.activity.WebBrowserForContents");
								intent.setClass(activity, clz);
								intent.putExtra("com.qq.reader.WebContent", key);
								intent.putExtra("com.qq.reader.WebContent_collect", true);
								intent.putExtra("com.qq.reader.WebContent_share", true);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							} catch (ClassNotFoundException e) {
								Log.printErrStackTrace(e,null,null);
							}
							AnimationComm.overridePendingTransition(R.anim.slide_in_right,
									R.anim.slide_out_left);
							activity.startActivity(intent);
                        }
                    }
                });
            } else {
                // With no bookmark the button offers to add the book to the shelf.
                actionButton.setText(SystemUtil.getStringById(R.string.history_add_bookshelf));
                if (FlavorUtils.isHuaWei()){
                    actionButton.setTextColor(activity.getResources().getColor(R.color.basebutton_style3_textcolor_selector));
                    actionButton.setBackgroundResource(R.drawable.bg_button_gray_selector);
                }else {
                    actionButton.setTextColor(activity.getResources().getColor(R.color.new_oppo_color_c103));
                    actionButton.setBackgroundResource(R.drawable.sign_button_bg_selector);
                }
                actionButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The network is checked before the click is reported, so offline taps
                        // show a toast and send no event.
                        if (!NetUtils.isNetworkAvaiable()) {
                            ReaderToast.makeText(activity, SystemUtil.getStringById(R.string.net_error_tip), Toast.LENGTH_LONG).show();
                            return;
                        }
                        reportClick("addshelf",key,"A_005");
                        // Queries the book intro for key. onConnectionError is empty, so a failed
                        // request leaves the button unchanged with no message.
                        QueryBookIntroTask queryBookIntroTask = new QueryBookIntroTask(new ReaderJSONNetTaskListener() {
                            @Override
                            public void onConnectionError(ReaderProtocolTask readerTask, Exception exception) {
                            }

                            @Override
                            public void onConnectionRecieveData(ReaderProtocolTask readerTask, String jsonStr, long flag) {
                                try {
                                    // The response is posted to the main looper, so the bookmark
                                    // write and the list refresh run on the UI thread.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                JSONObject jsonObject = new JSONObject(jsonStr);
                                                MarkFactory markFactory = null;
                                                Mark mark = markFactory.fromBookJson(jsonObject);
                                                BookmarkHandle.getInstance().addMark(mark);
                                                // Rebinding rows makes bindContinueButton find the
                                                // new mark, so the button turns into a continue
                                                // button.
                                                notifyDataSetChanged();
                                            } catch (JSONException e) {
                                                Log.printErrStackTrace(e,null,null);
                                            }
                                        }
                                    });

                                } catch (Exception ex) {
                                    Log.printErrStackTrace(ex,null,null);
                                }
                            }
                        }, key);
                        // The task is queued on the shared ReaderTaskHandler rather than run here.
                        ReaderTaskHandler.getInstance().addTask(queryBookIntroTask);
                    }
                });
            }
        }

        void loadCover(String coverurl){
            // Loads the cover into coverView with the shared bookshelf display options.
            ImageUtils.displayImage(activity, coverurl, coverView, ImageUtils.getBookShelfCommonOptions());
        }

        void setTitle(String title){
            titleView.setText(title);
            // Requests a new layout after the title text changes.
            titleView.requestLayout();
        }

        /**
         * Hides the divider only on the last row: with 5 rows, position 4 hides it and positions 0
         * to 3 show it. A layout without the divider view leaves it null, so the check skips it.
         */
        void setDividerVisible(int position) {
            if(divider!=null){
                if (position == (getCount() - 1)) {
                    divider.setVisibility(View.GONE);
                }else {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
