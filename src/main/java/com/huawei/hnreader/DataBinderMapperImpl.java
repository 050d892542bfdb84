/*
 * Resolves a layout resource id and its inflated root view into the matching generated binding
 * object for fifteen layouts drawn from several packages. A static SparseIntArray maps each layout
 * id to an index from 1 to 15. The TAGS array holds, at that same index, the tag the root view
 * must carry. getDataBinder checks the tag and then constructs the binding for the index, while
 * getLayoutId runs the lookup backwards, from tag to layout id. The two tables must stay aligned
 * index for index, and index 0 is kept free because SparseIntArray answers 0 for unknown keys.
 */
package com.huawei.hnreader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hnreader.databinding.BindNumberBinding;
import com.huawei.hnreader.databinding.BindNumberModifyBinding;
import com.huawei.hnreader.databinding.ProfileAccountBinding;
import com.huawei.hnreader.databinding.SingleBookItemBinding;
import com.huawei.hnreader.databinding.VipMoneysBindingImpl;
import com.qq.reader.baseui.databinding.BaseCardLcoverH3DatabindingBindingImpl;
import com.qq.reader.baseui.databinding.BaseCardMcoverStyle4DatabindingBindingImpl;
import com.qq.reader.baseui.databinding.BaseHeaderStyle1DatabindingBindingImpl;
import com.qq.reader.databinding.LayoutCardLocalBookMatchDefaultBindingImpl;
import com.qq.reader.databinding.LayoutCardLocalBookMatchGroupBindingImpl;
import com.qq.reader.databinding.LayoutCardLocalBookMatchGroupHorizontalBindingImpl;
import com.qq.reader.databinding.LayoutCardLocalBookMatchRecommendBindingImpl;
import com.qq.reader.databinding.ViewLocalReaderEndPagerBinding;

import java.util.Collections;
import java.util.List;

/**
 * Maps the binding layouts of the com.huawei.hnreader bindings to their binding classes, as the data-binding
 * compiler does for a module: a layout is bound only when its root carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 15 matches the number of put calls in the static block; keys are layout resource
     * ids, values are the 1-based index into TAGS.
     */
    private static final SparseIntArray LAYOUTS = new SparseIntArray(15);
    /**
     * Slot 0 is null so that real indexes start at 1 and 0 can mean "not found"; each entry is the
     * layout name plus "_0", the tag the root view of that layout must carry.
     */
    private static final String[] TAGS = {null, "layout/profile_account_0", "layout/vip_moneys_0", "layout/single_book_item_0",
            "layout/layout_card_local_book_match_default_0", "layout/bind_number_0", "layout/bind_number_modify_0",
            "layout/view_local_reader_end_pager_0", "layout/layout_card_local_book_match_group_0",
            "layout/layout_card_local_book_match_group_horizontal_0", "layout/layout_card_local_book_match_recommend_0",
            "layout/base_header_style1_databinding_0", "layout/base_card_lcover_h3_databinding_0",
            "layout/base_card_mcover_style4_databinding_0", "layout/message_notification_card_layout_0",
            "layout/message_interaction_card_layout_0"};

    static {
        // Each index must equal the position of the layout's tag in TAGS, e.g. profile_account is
        // put at 1 and TAGS[1] is "layout/profile_account_0".
        LAYOUTS.put(R.layout.profile_account, 1);
        LAYOUTS.put(R.layout.vip_moneys, 2);
        LAYOUTS.put(R.layout.single_book_item, 3);
        LAYOUTS.put(R.layout.layout_card_local_book_match_default, 4);
        LAYOUTS.put(R.layout.bind_number, 5);
        LAYOUTS.put(R.layout.bind_number_modify, 6);
        LAYOUTS.put(R.layout.view_local_reader_end_pager, 7);
        LAYOUTS.put(R.layout.layout_card_local_book_match_group, 8);
        LAYOUTS.put(R.layout.layout_card_local_book_match_group_horizontal, 9);
        LAYOUTS.put(R.layout.layout_card_local_book_match_recommend, 10);
        LAYOUTS.put(R.layout.base_header_style1_databinding, 11);
        LAYOUTS.put(R.layout.base_card_lcover_h3_databinding, 12);
        LAYOUTS.put(R.layout.base_card_mcover_style4_databinding, 13);
        LAYOUTS.put(R.layout.message_notification_card_layout, 14);
        LAYOUTS.put(R.layout.message_interaction_card_layout, 15);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get answers 0 for an id that was never put, so any layout outside the
        // table ends here with null.
        int index = LAYOUTS.get(layoutId);
        if (index <= 0) {
            return null;
        }
        // The comparison calls equals on the table's string, so a null tag fails it and throws
        // rather than returning null; a root with any other tag is rejected the same way.
        Object tag = view.getTag();
        if (!TAGS[index].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS[index] + " is invalid. Received: " + tag);
        }
        // Case numbers are the indexes from LAYOUTS; index 3 has no case of its own and reaches
        // the default branch.
        switch (index) {
            case 1:
                return new ProfileAccountBinding(component, view);
            case 2:
                return new VipMoneysBindingImpl(component, view);
            case 4:
                return new LayoutCardLocalBookMatchDefaultBindingImpl(component, view);
            case 5:
                return new BindNumberBinding(component, view);
            case 6:
                return new BindNumberModifyBinding(component, view);
            case 7:
                return new ViewLocalReaderEndPagerBinding(component, view);
            case 8:
                return new LayoutCardLocalBookMatchGroupBindingImpl(component, view);
            case 9:
                return new LayoutCardLocalBookMatchGroupHorizontalBindingImpl(component, view);
            case 10:
                return new LayoutCardLocalBookMatchRecommendBindingImpl(component, view);
            case 11:
                return new BaseHeaderStyle1DatabindingBindingImpl(component, view);
            case 12:
                return new BaseCardLcoverH3DatabindingBindingImpl(component, view);
            case 13:
                return new BaseCardMcoverStyle4DatabindingBindingImpl(component, view);
            case 14:
                return new com.qq.reader.databinding.MessageNotificationCardLayoutBindingImpl(component, view);
            case 15:
                return new com.qq.reader.databinding.MessageInteractionCardLayoutBindingImpl(component, view);
            // Only index 3 (single_book_item) gets here, since indexes outside 1..15 were turned
            // away before the switch.
            default:
                return new SingleBookItemBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first root view is bound; a null or empty array yields null instead of an
        // exception.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Starts at 1 to skip the null slot 0; a null or unknown tag matches nothing and gets 0.
        // Example: "layout/vip_moneys_0" matches i=2, indexOfValue(2) finds the entry put for
        // R.layout.vip_moneys, and keyAt returns that layout id.
        for (int i = 1; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                // indexOfValue searches the values linearly, and each index appears once in the
                // table, so the position found leads keyAt to exactly one layout id.
                return LAYOUTS.keyAt(LAYOUTS.indexOfValue(i));
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // This mapper knows no names for BR ids, so every id maps to null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An empty list means lookups have no other mappers to fall through to.
        return Collections.emptyList();
    }
}
