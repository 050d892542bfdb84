/*
 * Backs the batch download chapter chooser: setChapterData turns the online chapter list into
 * BuyChapterItems kept twice, in list order in items and by chapter id in itemArray, and three id
 * sets mark each chapter as selected, downloading or already downloaded. Group and child positions
 * map onto the list as index groupPosition * groupSize + childPosition, so setChapterData must run
 * before the list is shown. Taps come in through toggleChild, selectAll and switchGroup, and the
 * price and size sums read the selected ids. After a buy or a download starts, refreshChapters and
 * changeToDownload move ids between the sets and redraw the rows.
 */
package com.qq.reader.plugin.audiobook;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.cservice.download.audio.AudioDownloadManager;
import com.qq.reader.cservice.buy.chapter.BuyChapterItem;
import com.qq.reader.module.bookchapter.online.OnlineChapterData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Chapter chooser of the audio book batch download: the chapters in groups of getGroupSize()
 * (20 by default), one group open at a time. Selected chapters are counted with their size and
 * price; chapters already paid (or a book bought as a whole) cost nothing.
 */
public class AudioBookDownloadAdapter extends BaseExpandableListAdapter {

    /**
     * switchGroup calls this; the adapter never opens a group itself, so the listener has to open
     * or close the group in the list view.
     */
    public interface OnGroupExpandListener {
        /** expand true opens the group, false closes it */
        void onClick(int groupPosition, boolean expand);
    }

    /**
     * Used to build row views and to turn dp paddings into pixels.
     */
    private final Context context;
    /**
     * When true, getSelectedPrice is 0 and rows show no price.
     */
    private boolean wholeBookBuy;
    private OnGroupExpandListener groupExpandListener;

    /**
     * Kept only so getDiscount can read the book's discount.
     */
    private OnlineChapterData chapterData;
    /**
     * Chapter order; every group and child position indexes into this list.
     */
    private final List<BuyChapterItem> items = new ArrayList<>();
    /**
     * Lookup by chapter id, used to test whether an id still exists after a reload or a purchase.
     */
    private final SparseArray<BuyChapterItem> itemArray = new SparseArray<>();
    /**
     * Selection is stored as chapter ids, so it outlives a reload of the rows.
     */
    private final Set<Integer> selectedIds = new HashSet<>();
    private final Set<Integer> downloadingIds = new HashSet<>();
    /** chapters whose file is on the device: marked downloaded, not picked again */
    private final Set<Integer> downloadedIds = new HashSet<>();
    /**
     * Must stay above 0 because getGroupCount divides by it; setChapterData only takes the data's
     * size when it is positive.
     */
    private int groupSize = 20;
    /**
     * -1 means no group is open.
     */
    private int expandedGroup = -1;

    /** bookType is the online tag's book type; every type lists the same way */
    public AudioBookDownloadAdapter(Context context, int bookType) {
        // bookType is not stored.
        this.context = context;
    }

    public void setWholeBookBuy(boolean wholeBookBuy) {
        this.wholeBookBuy = wholeBookBuy;
    }

    public void setOnGroupExpandListener(OnGroupExpandListener listener) {
        this.groupExpandListener = listener;
    }

    /** a new chapter list; the selection starts empty */
    public synchronized void setChapterData(OnlineChapterData data) {
        // Every field is cleared before the null check, so a null list leaves an empty adapter
        // with 0 groups.
        chapterData = data;
        items.clear();
        itemArray.clear();
        selectedIds.clear();
        downloadingIds.clear();
        downloadedIds.clear();
        if (data == null) {
            return;
        }
        // A group size of 0 or less from the data falls back to 20.
        groupSize = data.getGroupSize() > 0 ? data.getGroupSize() : 20;
        List<OnlineChapter> chapters = data.getChapters();
        if (chapters != null) {
            for (OnlineChapter chapter : chapters) {
                BuyChapterItem item = new BuyChapterItem(chapter);
                items.add(item);
                // If two chapters share an id, both stay in items but itemArray keeps the last
                // one, and selecting that id selects both rows.
                itemArray.put(item.getChapterId(), item);
                // The downloaded mark is taken from the files present when the list is loaded.
                if (AudioDownloadManager.isDownloaded(chapter)) {
                    downloadedIds.add(item.getChapterId());
                }
            }
        }
    }

    /** the chapter list was loaded again: keeps the selection of chapters that are still there */
    public synchronized void updateChapterData(OnlineChapterData data) {
        // Copies are needed because setChapterData clears both sets.
        Set<Integer> oldSelected = new HashSet<>(selectedIds);
        Set<Integer> oldDownloading = new HashSet<>(downloadingIds);
        setChapterData(data);
        // An id missing from the new list is dropped, e.g. with 3 and 9 selected and only 3 left
        // after the reload, just 3 stays selected.
        for (Integer id : oldSelected) {
            if (itemArray.get(id) != null) {
                selectedIds.add(id);
            }
        }
        for (Integer id : oldDownloading) {
            if (itemArray.get(id) != null) {
                downloadingIds.add(id);
            }
        }
        // setChapterData does not redraw, so the reload redraws here.
        notifyDataSetChanged();
    }

    public SparseArray<BuyChapterItem> getItemArray() {
        return itemArray;
    }

    /** opens this group and closes the open one, or closes it when it is already open */
    public void switchGroup(int groupPosition) {
        // Without a listener nothing happens and expandedGroup is left as it was.
        if (groupExpandListener == null) {
            return;
        }
        // Tapping the open group closes it, leaving no group open.
        if (expandedGroup == groupPosition) {
            groupExpandListener.onClick(groupPosition, false);
            expandedGroup = -1;
            return;
        }
        // The old group is closed before the new one opens, so at most one group is open.
        if (expandedGroup >= 0) {
            groupExpandListener.onClick(expandedGroup, false);
        }
        expandedGroup = groupPosition;
        groupExpandListener.onClick(groupPosition, true);
    }

    /** selects or unselects one chapter; chapters being downloaded can't be changed */
    public synchronized void toggleChild(int groupPosition, int childPosition) {
        // getChild gives null for a position outside the list, which is ignored here.
        BuyChapterItem item = (BuyChapterItem) getChild(groupPosition, childPosition);
        if (item == null || downloadingIds.contains(item.getChapterId()) || downloadedIds.contains(item.getChapterId())) {
            return;
        }
        Integer id = item.getChapterId();
        // remove returns false when the id was not selected, so this one lookup either drops it or
        // adds it.
        if (!selectedIds.remove(id)) {
            selectedIds.add(id);
        }
        notifyDataSetChanged();
    }

    /** selects every chapter not being downloaded, or clears the selection */
    public synchronized void selectAll(boolean select) {
        selectedIds.clear();
        if (select) {
            for (BuyChapterItem item : items) {
                if (!downloadingIds.contains(item.getChapterId()) && !downloadedIds.contains(item.getChapterId())) {
                    selectedIds.add(item.getChapterId());
                }
            }
        }
    }

    public synchronized List<BuyChapterItem> getSelectedItems() {
        List<BuyChapterItem> selected = new ArrayList<>();
        // Walking items returns the selection in chapter order, not in the set's order.
        for (BuyChapterItem item : items) {
            if (selectedIds.contains(item.getChapterId())) {
                selected.add(item);
            }
        }
        return selected;
    }

    public synchronized int getSelectedCount() {
        // Counts ids, so two rows sharing one id count once here.
        return selectedIds.size();
    }

    /** bytes of the selected chapters */
    public synchronized long getSelectedSize() {
        long size = 0;
        for (BuyChapterItem item : getSelectedItems()) {
            size += item.getSize();
        }
        return size;
    }

    /** book coins the selected chapters cost before any discount */
    public synchronized int getSelectedPrice() {
        // A book bought whole makes every chapter free to download.
        if (wholeBookBuy) {
            return 0;
        }
        int price = 0;
        for (BuyChapterItem item : getSelectedItems()) {
            // Paid and free chapters add nothing, e.g. three selected chapters at 5 coins with one
            // paid make 10.
            if (!item.isPayed() && !item.isFree()) {
                price += item.getPrice();
            }
        }
        return price;
    }

    private int getDiscount() {
        // Without loaded data the book is at full price.
        int discount = chapterData != null ? chapterData.getDiscount() : 100;
        // A discount outside 1 to 100 counts as full price, e.g. 0 or 120 becomes 100.
        return (discount <= 0 || discount > 100) ? 100 : discount;
    }

    /** the selected price with the book's discount (percent), e.g. 80 makes 15 cost 12 */
    public int getDiscountPrice() {
        // Integer division rounds down, e.g. 13 coins at 80 gives 1040 / 100 = 10.
        return getSelectedPrice() * getDiscount() / 100;
    }

    /** the discount as "n折", e.g. 80 gives "8折" and 85 gives "8.5折" */
    public String getDiscountMessage() {
        int discount = getDiscount();
        // A whole tenth drops the decimal, e.g. 100 gives "10折".
        if (discount % 10 == 0) {
            return (discount / 10) + "折";
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.1f", discount / 10f) + "折";
    }

    /** these chapters are paid and done: they leave the selection and the download state */
    public synchronized void refreshChapters(List<Integer> chapterIds) {
        if (chapterIds == null) {
            return;
        }
        for (Integer id : chapterIds) {
            BuyChapterItem item = itemArray.get(id);
            // Only items not yet paid are marked, so setPayed runs once per chapter.
            if (item != null && !item.isPayed()) {
                item.setPayed();
            }
            // Ids are removed even when the chapter is not in the list.
            selectedIds.remove(id);
            downloadingIds.remove(id);
            // A chapter counts as downloaded only if its file is already on the device; otherwise
            // it goes back to the plain state.
            if (item != null && AudioDownloadManager.isDownloaded(item.getOnlineChapter())) {
                downloadedIds.add(id);
            }
        }
        notifyDataSetChanged();
    }

    /** the selected chapters start downloading; chapterIds still to be bought stay selected */
    public synchronized void changeToDownload(List<Integer> chapterIds) {
        // Loops over a copy because selectedIds is changed inside the loop.
        for (Integer id : new ArrayList<>(selectedIds)) {
            // A null list means nothing is left to buy, so every selected chapter moves to
            // downloading.
            if (chapterIds == null || !chapterIds.contains(id)) {
                downloadingIds.add(id);
                selectedIds.remove(id);
            }
        }
        notifyDataSetChanged();
    }

    // ------------------------------------------------------------------ BaseExpandableListAdapter

    @Override
    public int getGroupCount() {
        // Rounds up, e.g. 45 chapters in groups of 20 give 3 groups; no chapters give 0.
        return (items.size() + groupSize - 1) / groupSize;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int start = groupPosition * groupSize;
        // The last group is cut short, e.g. with 45 chapters group 2 starts at 40 and holds
        // min(20, 5) = 5; groups beyond the list hold 0.
        return Math.max(0, Math.min(groupSize, items.size() - start));
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // E.g. group 2, child 3 with groups of 20 is index 43.
        int index = groupPosition * groupSize + childPosition;
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The cast to long keeps the product from overflowing int; the id is the chapter's index.
        return groupPosition * (long) groupSize + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from positions, which stay put until the list is replaced.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Single line keeps long chapter names from growing the row.
     */
    private TextView makeText(Context ctx, float sp) {
        TextView textView = new TextView(ctx);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setSingleLine(true);
        return textView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; anything else gets a new one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : makeText(context, 15);
        // 12 dp in pixels for the current screen density.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        // Labels the range in 1-based numbers, e.g. group 2 with 5 chapters reads "41-45".
        int first = groupPosition * groupSize + 1;
        int last = first + getChildrenCount(groupPosition) - 1;
        textView.setText(first + "-" + last);
        return textView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LinearLayout row;
        // A recycled row already holds the three TextViews; a new one gets name, status and check
        // in that order, which getChildAt below relies on.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad * 2, pad, pad, pad);
            TextView name = makeText(context, 14);
            // Weight 1 with width 0 gives the name all width left after the status and the check.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(makeText(context, 12));
            row.addView(makeText(context, 16));
        }
        BuyChapterItem item = (BuyChapterItem) getChild(groupPosition, childPosition);
        // With no chapter at this position the row is returned without new text.
        if (item == null) {
            return row;
        }
        int id = item.getChapterId();
        TextView name = (TextView) row.getChildAt(0);
        TextView status = (TextView) row.getChildAt(1);
        TextView check = (TextView) row.getChildAt(2);
        name.setText(item.getChapterName());
        // Status order: downloaded, then downloading, then no cost, otherwise the price in coins.
        if (downloadedIds.contains(id)) {
            status.setText(R.string.audio_download_downloaded);
        } else if (downloadingIds.contains(id)) {
            status.setText("↓");
        } else if (wholeBookBuy || item.isPayed() || item.isFree()) {
            status.setText("");
        } else {
            status.setText(String.valueOf(item.getPrice()));
        }
        boolean selected = selectedIds.contains(id);
        // Downloaded chapters can't be picked, so they show no box.
        check.setText(downloadedIds.contains(id) ? "" : selected ? " ☑" : " ☐");
        // Orange marks a selected box, grey an unselected one.
        check.setTextColor(selected ? 0xFFFF7D3C : Color.GRAY);
        return row;
    }
}
