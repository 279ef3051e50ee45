/*
 * Links layout ids to the binding objects that the androidx data binding framework asks for, and
 * tag strings back to layout ids. A binding request passes a layout id through viewIdToIndex to
 * get a case number from 1 to 25. The root view's tag must then equal "layout/<layout name>_0"
 * before that case builds its binding. getLayoutId runs the other way, from tag string to layout
 * id, through LayoutTagLookup.idsByTag. The two static tables and the switch in getDataBinder must
 * list the same 25 layouts, or a lookup in one direction finds no match in the other.
 */
package com.belrerio.satmap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityInputAddressBinding;
import app.databinding.ActivitySettingBinding;
import app.databinding.CameraLayoutBinding;
import app.databinding.ClickableCardBinding;
import app.databinding.CancellationItemBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.EmptyViewBinding;
import app.databinding.EmptyViewBinding2;
import app.databinding.FragmentHomeBinding;
import app.databinding.GivePraiseBinding;
import app.databinding.GoodsItemLayoutBinding;
import app.databinding.ImageMenuBinding;
import app.databinding.ItemActionBinding;
import app.databinding.LinearTextBinding;
import app.databinding.MapLayoutBinding;
import app.databinding.MemberBinding2;
import app.databinding.NoScrollPagerBinding;
import app.databinding.OpenVipLayoutBinding;
import app.databinding.RadioPagerBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.SingleTextBinding;
import app.databinding.UserAgreementItemBinding;
import app.databinding.WeCharBinding;
import app.databinding.WeCharBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts; collectDependencies adds one more mapper beside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout resource id to its case index in getDataBinder.
  public static final SparseIntArray viewIdToIndex = new SparseIntArray(25);

  static {
    // Case numbers start at 1 because SparseIntArray.get returns 0 for a key that was never put.
    // Index 0 therefore means "not one of these layouts", and getDataBinder tests for a value
    // greater than 0.
    viewIdToIndex.put(R.layout.activity_about, 1);

    viewIdToIndex.put(R.layout.activity_agreement, 2);

    viewIdToIndex.put(R.layout.activity_guide, 3);

    viewIdToIndex.put(R.layout.activity_guide_layout, 4);

    viewIdToIndex.put(R.layout.activity_guide_sp, 5);

    viewIdToIndex.put(R.layout.activity_input_address, 6);

    viewIdToIndex.put(R.layout.activity_login, 7);

    viewIdToIndex.put(R.layout.activity_main, 8);

    viewIdToIndex.put(R.layout.activity_member, 9);

    viewIdToIndex.put(R.layout.activity_setting, 10);

    viewIdToIndex.put(R.layout.activity_splach, 11);

    viewIdToIndex.put(R.layout.activity_wxentry, 12);

    viewIdToIndex.put(R.layout.activity_wxpay_entry, 13);

    viewIdToIndex.put(R.layout.address_item_layout, 14);

    viewIdToIndex.put(R.layout.cancellation_item, 15);

    viewIdToIndex.put(R.layout.fragment_guide_s_p, 16);

    viewIdToIndex.put(R.layout.fragment_home, 17);

    viewIdToIndex.put(R.layout.fragment_mine, 18);

    viewIdToIndex.put(R.layout.give_praise, 19);

    viewIdToIndex.put(R.layout.goods_item_layout, 20);

    viewIdToIndex.put(R.layout.layout_global_center_loading, 21);

    viewIdToIndex.put(R.layout.open_vip_layout, 22);

    viewIdToIndex.put(R.layout.seach_address_layout, 23);

    viewIdToIndex.put(R.layout.title_item_layout, 24);

    // 25 entries, which matches the initial capacity above. A new layout needs a new index here, a
    // matching case in getDataBinder, and a tag entry in LayoutTagLookup.
    viewIdToIndex.put(R.layout.user_agreement_item, 25);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependent mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding only when layoutId is in viewIdToIndex and the view's tag matches that
   * layout's tag string. An unknown layout id gives null. A known layout id with a null or wrong
   * tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unregistered layoutId yields 0 here, which skips the whole block and reaches return null.
    int localizedLayoutId = viewIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. A missing tag is an error at this point, so
      // it throws before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag, build one binding class, otherwise throw
      // with the tag received. equals is called on the literal, so a tag that is not a String
      // simply fails to match and takes the throw path rather than failing with a cast error.
      switch(localizedLayoutId) {
        case  1: {
          // Worked case: the activity_about layout id maps to 1, and a tag of
          // "layout/activity_about_0" builds a ClickableCardBinding. The binding class for each
          // case is fixed by the line inside that case, not by the layout's name.
          if("layout/activity_about_0".equals(tag)) {
            return new ClickableCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_agreement_0".equals(tag)) {
            // WebBinding is written with its full package because it is not among the imports
            // above.
            return new app.databinding.WebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_guide_0".equals(tag)) {
            return new MapLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_guide_layout_0".equals(tag)) {
            return new CameraLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_layout is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_guide_sp_0".equals(tag)) {
            return new NoScrollPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_sp is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_input_address_0".equals(tag)) {
            return new ActivityInputAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_address is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_login_0".equals(tag)) {
            return new WeCharBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_main_0".equals(tag)) {
            return new RadioPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_member_0".equals(tag)) {
            return new MemberBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_splach_0".equals(tag)) {
            return new EmptyViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splach is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_wxentry_0".equals(tag)) {
            return new WeCharBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wxentry is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_wxpay_entry_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wxpay_entry is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/address_item_layout_0".equals(tag)) {
            return new LinearTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for address_item_layout is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/cancellation_item_0".equals(tag)) {
            return new CancellationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cancellation_item is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_guide_s_p_0".equals(tag)) {
            return new ImageMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_s_p is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new EmptyViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/give_praise_0".equals(tag)) {
            return new GivePraiseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for give_praise is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/goods_item_layout_0".equals(tag)) {
            return new GoodsItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item_layout is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/layout_global_center_loading_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_global_center_loading is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/open_vip_layout_0".equals(tag)) {
            return new OpenVipLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for open_vip_layout is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/seach_address_layout_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for seach_address_layout is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/title_item_layout_0".equals(tag)) {
            return new ItemActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for title_item_layout is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/user_agreement_item_0".equals(tag)) {
            return new UserAgreementItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_agreement_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId had no entry in viewIdToIndex.
    return null;
  }

  /**
   * Variant that takes several root views. A null or empty array returns null at once. For a
   * registered layout, only views[0]'s tag is checked, and a null tag throws. Every other path
   * falls through to return null, because no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Name of a layout variable id: the BR field holding that value, or null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans the public fields of BR by reflection. getInt(null) reads each one as a static int,
    // and the first field whose value equals localId supplies its name. If two fields share a
    // value, the one that getFields returns first wins.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An access failure ends the whole scan with null; the remaining fields are not tried.
        return null;
      }
    }
    // No field held localId, so null is returned.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "no layout" value that viewIdToIndex uses for unknown ids.
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before unboxing, so an unknown tag gives 0 rather than a
    // NullPointerException. For example, "layout/fragment_home_0" gives the fragment_home layout
    // id.
    Integer tmpVal = LayoutTagLookup.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-id table in its own nested class. Its static block runs the first time
   * idsByTag is used, not when the outer class loads.
   */
  public static class LayoutTagLookup {

    /**
     * Keys are the exact tag strings that getDataBinder compares against. Values are layout ids,
     * and each value is also a key in viewIdToIndex.
     */
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(25);

    static {
      // Round trip for one entry: this tag gives the activity_about id, and viewIdToIndex maps
      // that id to case 1, whose check accepts this same tag. Each line below must keep that round
      // trip intact for its own layout.
      idsByTag.put("layout/activity_about_0" , R.layout.activity_about);
      idsByTag.put("layout/activity_agreement_0" , R.layout.activity_agreement);
      idsByTag.put("layout/activity_guide_0" , R.layout.activity_guide);
      idsByTag.put("layout/activity_guide_layout_0" , R.layout.activity_guide_layout);
      idsByTag.put("layout/activity_guide_sp_0" , R.layout.activity_guide_sp);
      idsByTag.put("layout/activity_input_address_0" , R.layout.activity_input_address);
      idsByTag.put("layout/activity_login_0" , R.layout.activity_login);
      idsByTag.put("layout/activity_main_0" , R.layout.activity_main);
      idsByTag.put("layout/activity_member_0" , R.layout.activity_member);
      idsByTag.put("layout/activity_setting_0" , R.layout.activity_setting);
      idsByTag.put("layout/activity_splach_0" , R.layout.activity_splach);
      idsByTag.put("layout/activity_wxentry_0" , R.layout.activity_wxentry);
      idsByTag.put("layout/activity_wxpay_entry_0" , R.layout.activity_wxpay_entry);
      idsByTag.put("layout/address_item_layout_0" , R.layout.address_item_layout);
      idsByTag.put("layout/cancellation_item_0" , R.layout.cancellation_item);
      idsByTag.put("layout/fragment_guide_s_p_0" , R.layout.fragment_guide_s_p);
      idsByTag.put("layout/fragment_home_0" , R.layout.fragment_home);
      idsByTag.put("layout/fragment_mine_0" , R.layout.fragment_mine);
      idsByTag.put("layout/give_praise_0" , R.layout.give_praise);
      idsByTag.put("layout/goods_item_layout_0" , R.layout.goods_item_layout);
      idsByTag.put("layout/layout_global_center_loading_0" , R.layout.layout_global_center_loading);
      idsByTag.put("layout/open_vip_layout_0" , R.layout.open_vip_layout);
      idsByTag.put("layout/seach_address_layout_0" , R.layout.seach_address_layout);
      idsByTag.put("layout/title_item_layout_0" , R.layout.title_item_layout);
      idsByTag.put("layout/user_agreement_item_0" , R.layout.user_agreement_item);
    }

    /**
     * The private constructor stops instances from being made; the class is used only through its
     * static table.
     */
    private LayoutTagLookup() {}
  }
}
