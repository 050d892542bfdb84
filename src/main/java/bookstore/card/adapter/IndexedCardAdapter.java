/*
 * Card item adapter with SectionIndexer support from a section-to-position map. Only
 * getPositionForSection uses the map, and it returns -1 for an unknown section or a null map.
 * Every position reports section 0, and getSections returns no section list.
 */
package bookstore.card.adapter;

import android.content.Context;
import android.widget.SectionIndexer;

import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;

import java.util.HashMap;

public class IndexedCardAdapter extends CardItemAdapter implements SectionIndexer
{
    public HashMap<Integer, Integer> positionMap;

    public IndexedCardAdapter(Context context, ListCardCommon card, String pageName, HashMap<Integer, Integer> positionMap)
    {
        super(context, card, pageName);
        this.positionMap = positionMap;
    }

    @Override
    public int getPositionForSection(int section)
    {
        if (null != positionMap && positionMap.containsKey(section))
            return positionMap.get(section);
        return -1;
    }

    @Override
    public int getSectionForPosition(int position)
    {
        return 0;
    }

    @Override
    public Object[] getSections()
    {
        return null;
    }

}
