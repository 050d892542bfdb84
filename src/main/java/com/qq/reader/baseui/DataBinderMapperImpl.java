/*
 * Resolves this module's nine data-binding layouts to their generated binding classes. A layout is
 * identified in two ways. Its resource id is turned by INTERNAL_LAYOUT_ID_LOOKUP into a small
 * local id for the switch in getDataBinder. Its root view's tag string, which must read
 * "layout/<name>_0", is turned back into a resource id by InnerLayoutIdLookup in getLayoutId.
 * Layouts not listed give null or 0, and the mapper returned by collectDependencies covers the
 * library's own ids.
 */
package com.qq.reader.baseui;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.baseui.databinding.BaseCardLcoverDatabindingBindingImpl;
import com.qq.reader.baseui.databinding.BaseCardLcoverH3DatabindingBindingImpl;
import com.qq.reader.baseui.databinding.BaseCardMcoverStyle3DatabindingBindingImpl;
import com.qq.reader.baseui.databinding.BaseCardMcoverStyle4DatabindingBindingImpl;
import com.qq.reader.baseui.databinding.BaseCardScoverStyle1DatabindingBindingImpl;
import com.qq.reader.baseui.databinding.BaseHeaderStyle1DatabindingBindingImpl;
import com.qq.reader.baseui.databinding.BaseListStyle1DatabindingBindingImpl;
import com.qq.reader.baseui.databinding.BaseListStyle2DatabindingBindingImpl;
import com.qq.reader.baseui.databinding.BaseListStyle5DatabindingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can stand
   * for "not one of this module's layouts".
   */
  private static final int LAYOUT_BASECARDLCOVERDATABINDING = 1;

  private static final int LAYOUT_BASECARDLCOVERH3DATABINDING = 2;

  private static final int LAYOUT_BASECARDMCOVERSTYLE3DATABINDING = 3;

  private static final int LAYOUT_BASECARDMCOVERSTYLE4DATABINDING = 4;

  private static final int LAYOUT_BASECARDSCOVERSTYLE1DATABINDING = 5;

  private static final int LAYOUT_BASEHEADERSTYLE1DATABINDING = 6;

  private static final int LAYOUT_BASELISTSTYLE1DATABINDING = 7;

  private static final int LAYOUT_BASELISTSTYLE2DATABINDING = 8;

  private static final int LAYOUT_BASELISTSTYLE5DATABINDING = 9;

  /**
   * Maps resource id to local id; it is sized for the nine entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_card_lcover_databinding, LAYOUT_BASECARDLCOVERDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_card_lcover_h3_databinding, LAYOUT_BASECARDLCOVERH3DATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_card_mcover_style3_databinding, LAYOUT_BASECARDMCOVERSTYLE3DATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_card_mcover_style4_databinding, LAYOUT_BASECARDMCOVERSTYLE4DATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_card_scover_style1_databinding, LAYOUT_BASECARDSCOVERSTYLE1DATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header_style1_databinding, LAYOUT_BASEHEADERSTYLE1DATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_list_style1_databinding, LAYOUT_BASELISTSTYLE1DATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_list_style2_databinding, LAYOUT_BASELISTSTYLE2DATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_list_style5_databinding, LAYOUT_BASELISTSTYLE5DATABINDING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, skips the switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag can't be checked against the expected tag string, so
      // it fails here instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASECARDLCOVERDATABINDING: {
          // Each case accepts only the tag for its own layout; a tag from another layout, or one
          // with a suffix other than _0, throws rather than binding the wrong class.
          if ("layout/base_card_lcover_databinding_0".equals(tag)) {
            return new BaseCardLcoverDatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_card_lcover_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECARDLCOVERH3DATABINDING: {
          if ("layout/base_card_lcover_h3_databinding_0".equals(tag)) {
            return new BaseCardLcoverH3DatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_card_lcover_h3_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECARDMCOVERSTYLE3DATABINDING: {
          if ("layout/base_card_mcover_style3_databinding_0".equals(tag)) {
            return new BaseCardMcoverStyle3DatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_card_mcover_style3_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECARDMCOVERSTYLE4DATABINDING: {
          if ("layout/base_card_mcover_style4_databinding_0".equals(tag)) {
            return new BaseCardMcoverStyle4DatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_card_mcover_style4_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECARDSCOVERSTYLE1DATABINDING: {
          if ("layout/base_card_scover_style1_databinding_0".equals(tag)) {
            return new BaseCardScoverStyle1DatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_card_scover_style1_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEHEADERSTYLE1DATABINDING: {
          if ("layout/base_header_style1_databinding_0".equals(tag)) {
            return new BaseHeaderStyle1DatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_header_style1_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELISTSTYLE1DATABINDING: {
          if ("layout/base_list_style1_databinding_0".equals(tag)) {
            return new BaseListStyle1DatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_list_style1_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELISTSTYLE2DATABINDING: {
          if ("layout/base_list_style2_databinding_0".equals(tag)) {
            return new BaseListStyle2DatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_list_style2_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELISTSTYLE5DATABINDING: {
          if ("layout/base_list_style5_databinding_0".equals(tag)) {
            return new BaseListStyle5DatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_list_style5_databinding is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; no case builds a multi-root
    // binding, so every path ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0, the not-found value, for a null or unlisted tag; a listed tag gives its R.layout
    // id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper keeps no variable-name table; the dependency mappers resolve ids instead.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the androidx baseAdapters mapper as the one dependency, so ids outside this module's
    // layouts can be resolved there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps tag string to R.layout id, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP; its keys
     * are the same strings getDataBinder compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/base_card_lcover_databinding_0", R.layout.base_card_lcover_databinding);
      sKeys.put("layout/base_card_lcover_h3_databinding_0", R.layout.base_card_lcover_h3_databinding);
      sKeys.put("layout/base_card_mcover_style3_databinding_0", R.layout.base_card_mcover_style3_databinding);
      sKeys.put("layout/base_card_mcover_style4_databinding_0", R.layout.base_card_mcover_style4_databinding);
      sKeys.put("layout/base_card_scover_style1_databinding_0", R.layout.base_card_scover_style1_databinding);
      sKeys.put("layout/base_header_style1_databinding_0", R.layout.base_header_style1_databinding);
      sKeys.put("layout/base_list_style1_databinding_0", R.layout.base_list_style1_databinding);
      sKeys.put("layout/base_list_style2_databinding_0", R.layout.base_list_style2_databinding);
      sKeys.put("layout/base_list_style5_databinding_0", R.layout.base_list_style5_databinding);
    }
  }
}
