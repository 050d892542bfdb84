/*
 * Provides fast-scroll sections for an adapter. Each character of the given letter string is one
 * section. An item belongs to the section whose letter collates equal to the letter
 * PingyinOfChinese.getFirstLetter gives for the first character of the item's toString.
 * getPositionForSection binary-searches the adapter, which must already be ordered by that letter,
 * and caches results per letter. As a registered DataSetObserver, it clears that cache whenever
 * the adapter reports a change.
 */
package app.module.indexer;

import android.database.DataSetObserver;
import android.util.SparseIntArray;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.qq.reader.core.utils.PingyinOfChinese;

import java.text.Collator;

public class SectionIndexHelper extends DataSetObserver implements SectionIndexer {
    public String[] sections;
    public BaseAdapter adapter;
    public CharSequence letters;
    public int letterCount;

    public Collator collator;

    public SparseIntArray positionCache;

    public SectionIndexHelper(BaseAdapter adapter, CharSequence letters) {
        this.adapter = adapter;
        this.letters = letters;
        letterCount = letters.length();
        sections = new String[letterCount];
        for (int i = 0; i < letterCount; ++i) {
            sections[i] = Character.toString(letters.charAt(i));
        }
        positionCache = new SparseIntArray(letterCount);
        adapter.registerDataSetObserver(this);
        collator = Collator.getInstance();
        // PRIMARY strength ignores case and accent differences, so the lower- and upper-case forms
        // of a letter match the same items.
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        SparseIntArray positions = positionCache;

        if (adapter == null || letters == null) return 0;

        // Section 0, and any negative index, always maps to position 0.
        if (sectionIndex <= 0) return 0;

        // Indexes past the end are clamped to the last letter.
        if (sectionIndex >= letterCount) sectionIndex = letterCount - 1;

        int count = adapter.getCount();

        int start = 0, end = count;
        char letter = letters.charAt(sectionIndex);
        String targetLetter = Character.toString(letter);
        int key = letter;

        // a negative cached value bounds the search from above
        int tmpIndex = positions.get(key, Integer.MIN_VALUE);
        // A non-negative cached value is returned directly, without reading the adapter.
        if (Integer.MIN_VALUE != tmpIndex) {
            if (tmpIndex < 0) end = -tmpIndex;
            else return tmpIndex;
        }

        if (sectionIndex > 0) {
            key = letters.charAt(sectionIndex - 1);
            // The previous letter's cached position is a lower bound on an ordered adapter; its
            // absolute value is used as the search start.
            int scanFrom = positions.get(key, Integer.MIN_VALUE);
            if (scanFrom != Integer.MIN_VALUE) start = Math.abs(scanFrom);
        }

        int pos = end;
        pos = (start + end) / 2;

        // This is a lower-bound search: an equal item moves end down until start reaches the first
        // equal item, and a smaller item moves start past pos. Example: items lettered a, a, b, c,
        // c with target c. pos 2 (b) sets start to 3; pos 4 (c) sets end to 4; pos 3 (c) equals
        // start, so the search stops at 3.
        while (pos < end) {
            Object obj = adapter.getItem(pos);
            String strItem = obj.toString();
            if (strItem != null) {
                int compResult = compareLetters(strItem, targetLetter);
                if (compResult == 0) {
                    if (start == pos) break;
                    else end = pos;
                } else if (compResult > 0) {
                    end = pos;
                } else {
                    // If every remaining item is smaller, the result is count, one past the last
                    // item.
                    if (++pos >= count) {
                        pos = count;
                        break;
                    }
                    start = pos;
                }
                pos = (start + end) / 2;
            } else {
                // A null toString steps back one item, stopping at position 0.
                if (pos == 0) break;
                pos--;
            }
        }

        // The result is cached under the target letter until the next data change.
        positions.put(letter, pos);

        return pos;
    }

    @Override
    public int getSectionForPosition(int position) {
        Object obj = adapter.getItem(position);
        String strItem = obj.toString();
        // Scans letters in order and returns the first section that collates equal. With PRIMARY
        // strength, an item under 'A' therefore maps to the earlier 'a' section, and an item that
        // matches no letter maps to section 0.
        for (int i = 0; i < letterCount; i++) {
            char letter = letters.charAt(i);
            if (compareLetters(strItem, Character.toString(letter)) == 0) {
                return i;
            }
        }
        return 0;
    }

    public int compareLetters(String input, String letter) {
        // Only the first character is used, so items are grouped by the single letter derived from
        // it.
        String firstLetter = input.isEmpty() ? "" : PingyinOfChinese.getFirstLetter(input.charAt(0));
        return collator.compare(firstLetter, letter);
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Cached positions refer to the old contents, so they are dropped on every change.
        positionCache.clear();
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        // The same reset applies when the adapter's data becomes invalid.
        positionCache.clear();
    }
}
