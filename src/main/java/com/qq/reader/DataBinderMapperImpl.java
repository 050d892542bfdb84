/*
 * Maps layout resource ids and layout tags to the generated binding classes for fourteen layouts.
 * getDataBinder turns a layout id into an index through layoutIdToIndex, checks the root view's
 * tag against the expected "layout/<name>_0" string, and builds the matching binding. getLayoutId
 * goes the other way, looking a tag up in LayoutTagMap. The two static tables must stay in step:
 * each id stored as a value in layoutTagToId is a key in layoutIdToIndex. collectDependencies
 * lists two further mappers as dependencies, and the id-to-name lookup here returns null for every
 * id.
 */
package com.qq.reader;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.databinding.ConceptAdvLocalImageLayoutBindingImpl;
import com.qq.reader.databinding.ConceptBookitemLayoutBindingImpl;
import com.qq.reader.databinding.FeedNoMoreCardLayoutBindingImpl;
import com.qq.reader.databinding.LayoutCardLocalBookMatchDefaultBindingImpl;
import com.qq.reader.databinding.LayoutCardLocalBookMatchGroupBindingImpl;
import com.qq.reader.databinding.LayoutCardLocalBookMatchGroupHorizontalBindingImpl;
import com.qq.reader.databinding.LayoutCardLocalBookMatchRecommendBindingImpl;
import com.qq.reader.databinding.LocalstoreCardAudioRightBindingImpl;
import com.qq.reader.databinding.MessageDividerLayoutBindingImpl;
import com.qq.reader.databinding.MessageInteractionCardLayoutBindingImpl;
import com.qq.reader.databinding.MessageNotificationCardLayoutBindingImpl;
import com.qq.reader.databinding.NoBookLayoutBindingImpl;
import com.qq.reader.databinding.SingleBookItemLayoutBindingImpl;
import com.qq.reader.databinding.ViewLocalReaderEndPagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> index of the binding in getDataBinder
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(14);

  static  {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats any index of 0 or less as a layout this mapper does not handle.
    layoutIdToIndex.put(2131493280, 1);
    layoutIdToIndex.put(2131493281, 2);
    layoutIdToIndex.put(2131493413, 3);
    layoutIdToIndex.put(2131493578, 4);
    layoutIdToIndex.put(2131493579, 5);
    layoutIdToIndex.put(2131493580, 6);
    layoutIdToIndex.put(2131493581, 7);
    layoutIdToIndex.put(2131493683, 8);
    layoutIdToIndex.put(2131493787, 9);
    layoutIdToIndex.put(2131493788, 10);
    layoutIdToIndex.put(2131493790, 11);
    layoutIdToIndex.put(2131493821, 12);
    layoutIdToIndex.put(2131493983, 13);
    layoutIdToIndex.put(2131494049, 14);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt)
  {
    // The layout id argument is overwritten with its index, so from here on paramInt is a switch
    // index; for example 2131493413 becomes 3, which selects FeedNoMoreCardLayoutBindingImpl.
    paramInt = layoutIdToIndex.get(paramInt);
    // Unknown layouts return null instead of throwing, so a null result means this mapper has no
    // binding for that layout.
    if (paramInt <= 0)
      return null;
    // The root view's tag carries the layout tag written into the inflated layout; a layout known
    // here whose view has no tag fails with a RuntimeException rather than returning null.
    Object localObject = paramView.getTag();
    if (localObject == null)
      throw new RuntimeException("view must have a tag");
    // Every case accepts only the "_0" tag of its own layout and throws IllegalArgumentException
    // with the received tag on any other value. The default branch returns null, but the table
    // only holds indexes 1 to 14, so it is reached only if a new index is added without a case.
    switch (paramInt)
    {
    default:
      return null;
    case 1:
      if ("layout/concept_adv_local_image_layout_0".equals(localObject))
        return new ConceptAdvLocalImageLayoutBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for concept_adv_local_image_layout is invalid. Received: " + localObject);
    case 2:
      if ("layout/concept_bookitem_layout_0".equals(localObject))
        return new ConceptBookitemLayoutBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for concept_bookitem_layout is invalid. Received: " + localObject);
    case 3:
      if ("layout/feed_no_more_card_layout_0".equals(localObject))
        return new FeedNoMoreCardLayoutBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for feed_no_more_card_layout is invalid. Received: " + localObject);
    case 4:
      if ("layout/layout_card_local_book_match_default_0".equals(localObject))
        return new LayoutCardLocalBookMatchDefaultBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for layout_card_local_book_match_default is invalid. Received: " + localObject);
    case 5:
      if ("layout/layout_card_local_book_match_group_0".equals(localObject))
        return new LayoutCardLocalBookMatchGroupBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for layout_card_local_book_match_group is invalid. Received: " + localObject);
    case 6:
      if ("layout/layout_card_local_book_match_group_horizontal_0".equals(localObject))
        return new LayoutCardLocalBookMatchGroupHorizontalBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for layout_card_local_book_match_group_horizontal is invalid. Received: " + localObject);
    case 7:
      if ("layout/layout_card_local_book_match_recommend_0".equals(localObject))
        return new LayoutCardLocalBookMatchRecommendBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for layout_card_local_book_match_recommend is invalid. Received: " + localObject);
    case 8:
      if ("layout/localstore_card_audio_right_0".equals(localObject))
        return new LocalstoreCardAudioRightBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for localstore_card_audio_right is invalid. Received: " + localObject);
    case 9:
      if ("layout/message_divider_layout_0".equals(localObject))
        return new MessageDividerLayoutBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for message_divider_layout is invalid. Received: " + localObject);
    case 10:
      if ("layout/message_interaction_card_layout_0".equals(localObject))
        return new MessageInteractionCardLayoutBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for message_interaction_card_layout is invalid. Received: " + localObject);
    case 11:
      if ("layout/message_notification_card_layout_0".equals(localObject))
        return new MessageNotificationCardLayoutBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for message_notification_card_layout is invalid. Received: " + localObject);
    case 12:
      if ("layout/no_book_layout_0".equals(localObject))
        return new NoBookLayoutBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for no_book_layout is invalid. Received: " + localObject);
    case 13:
      if ("layout/single_book_item_layout_0".equals(localObject))
        return new SingleBookItemLayoutBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for single_book_item_layout is invalid. Received: " + localObject);
    case 14:
      if ("layout/view_local_reader_end_pager_0".equals(localObject))
        return new ViewLocalReaderEndPagerBindingImpl(paramDataBindingComponent, paramView);
      throw new IllegalArgumentException("The tag for view_local_reader_end_pager is invalid. Received: " + localObject);
    }
  }

  /**
   * No binding is built here from several root views: for a known layout it only checks that the
   * first view carries a tag, and it returns null in every case that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt)
  {
    // The null and length checks come first so that an empty or null array returns null instead of
    // indexing paramArrayOfView[0]; an unknown layout id also returns null without looking at any
    // tag.
    if ((paramArrayOfView != null) && (paramArrayOfView.length != 0) && (layoutIdToIndex.get(paramInt) > 0) && (paramArrayOfView[0].getTag() == null))
      throw new RuntimeException("view must have a tag");
    return null;
  }

  @Override
  public int getLayoutId(String paramString)
  {
    // A null tag returns 0, the same value used below for an unknown tag, so callers cannot tell
    // the two apart.
    if (paramString == null)
      return 0;
    // For example "layout/no_book_layout_0" yields 2131493821, which layoutIdToIndex maps to index
    // 12 and NoBookLayoutBindingImpl.
    Integer localInteger = (Integer)DataBinderMapperImpl.LayoutTagMap.layoutTagToId.get(paramString);
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  @Override
  public String convertBrIdToString(int paramInt)
  {
    // This mapper keeps no variable-name table; the dependency mappers resolve ids instead.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies()
  {
    // The list has two entries, the base adapters mapper followed by the mapper from the baseui
    // package; a new instance of each is created on every call.
    ArrayList<DataBinderMapper> localArrayList = new ArrayList<>(2);
    localArrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localArrayList.add(new com.qq.reader.baseui.DataBinderMapperImpl());
    return localArrayList;
  }

  // Layout tag -> layout resource id
  public static class LayoutTagMap
  {
    /**
     * Keys are exactly the tag strings that getDataBinder compares against the root view's tag, so
     * a tag renamed in one place must be renamed in the other.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<>(14);

    static
    {
      // Each value here must equal a key in layoutIdToIndex, or getLayoutId would return an id
      // that getDataBinder then rejects with null.
      layoutTagToId.put("layout/concept_adv_local_image_layout_0", Integer.valueOf(2131493280));
      layoutTagToId.put("layout/concept_bookitem_layout_0", Integer.valueOf(2131493281));
      layoutTagToId.put("layout/feed_no_more_card_layout_0", Integer.valueOf(2131493413));
      layoutTagToId.put("layout/layout_card_local_book_match_default_0", Integer.valueOf(2131493578));
      layoutTagToId.put("layout/layout_card_local_book_match_group_0", Integer.valueOf(2131493579));
      layoutTagToId.put("layout/layout_card_local_book_match_group_horizontal_0", Integer.valueOf(2131493580));
      layoutTagToId.put("layout/layout_card_local_book_match_recommend_0", Integer.valueOf(2131493581));
      layoutTagToId.put("layout/localstore_card_audio_right_0", Integer.valueOf(2131493683));
      layoutTagToId.put("layout/message_divider_layout_0", Integer.valueOf(2131493787));
      layoutTagToId.put("layout/message_interaction_card_layout_0", Integer.valueOf(2131493788));
      layoutTagToId.put("layout/message_notification_card_layout_0", Integer.valueOf(2131493790));
      layoutTagToId.put("layout/no_book_layout_0", Integer.valueOf(2131493821));
      layoutTagToId.put("layout/single_book_item_layout_0", Integer.valueOf(2131493983));
      layoutTagToId.put("layout/view_local_reader_end_pager_0", Integer.valueOf(2131494049));
    }
  }
}
