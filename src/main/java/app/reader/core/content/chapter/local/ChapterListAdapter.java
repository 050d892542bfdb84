package app.reader.core.content.chapter.local;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.chapter.parse.MarkListAdapter;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.module.bookchapter.ChapterAdapterItem;
import com.qq.reader.talmero.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Chapter list of a local book: one row per chapter mark, in reading order. The row holding the
 * current read position is shown as the current chapter.
 */
public class ChapterListAdapter extends MarkListAdapter {

    public final List<Mark> marks = new ArrayList<>();
    public int curIndex = -1;

    @Override
    public int getCount() {
        return marks.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= marks.size()) {
            return null;
        }
        return marks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps a read position to the row of the chapter containing it: the last mark starting at or
     * before the position (0 when the position is before the first chapter).
     */
    @Override
    public long mapPosition(long position) {
        int index = 0;
        for (int i = 0; i < marks.size(); i++) {
            if (marks.get(i).getStartPoint() <= position) {
                index = i;
            } else {
                break;
            }
        }
        curIndex = marks.isEmpty() ? -1 : index;
        return curIndex;
    }

    @Override
    public void setCheckedIds(ArrayList<Integer> ids) {
    }

    @Override
    public void removeAt(int position) {
        if (position >= 0 && position < marks.size()) {
            marks.remove(position);
        }
    }

    @Override
    public void addItem(Object bean) {
        marks.add((Mark) bean);
    }

    @Override
    public void addAll(Collection<? extends Object> collection) {
        for (Object o : collection) {
            marks.add((Mark) o);
        }
    }

    @Override
    public void clear() {
        marks.clear();
        curIndex = -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChapterAdapterItem item;
        if (convertView == null) {
            item = (ChapterAdapterItem) LayoutInflater.from(parent.getContext()).inflate(R.layout.chapterlistitem, parent, false);
            item.initViews();
        } else {
            item = (ChapterAdapterItem) convertView;
        }
        Mark mark = marks.get(position);
        item.setText(mark.getDescriptionStr());
        item.setIsDownloaded(true);
        item.setIsFree(true);
        item.setPurchased(false);
        item.setCurChapter(position == curIndex);
        item.setDividerVisiable(position != getCount() - 1);
        return item;
    }
}
