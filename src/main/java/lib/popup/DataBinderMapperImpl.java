/*
 * Maps the popup library's ten layout resources to their binding classes, so the androidx data
 * binding runtime can build a binding for an inflated view. Two tables work in opposite
 * directions: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small switch key, and
 * InnerLayoutIdLookup turns a root view's tag back into the R.layout id. getDataBinder checks the
 * root's tag against the expected "layout/<name>_0" string before it constructs the matching Impl
 * class. InnerBrLookup names the three bindable variable ids, and collectDependencies supplies the
 * base adapters mapper.
 */
package lib.popup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.popup.databinding.AGeneratePopupBrBindingImpl;
import lib.popup.databinding.PopupBottomSheetBindingImpl;
import lib.popup.databinding.PopupCenterPopupViewBindingImpl;
import lib.popup.databinding.PopupConfirmBindingImpl;
import lib.popup.databinding.PopupDefaultInputCenterBindingImpl;
import lib.popup.databinding.PopupItemBottomListBindingImpl;
import lib.popup.databinding.PopupItemCenterListBindingImpl;
import lib.popup.databinding.PopupItemGridBottomListBindingImpl;
import lib.popup.databinding.PopupMessageBindingImpl;
import lib.popup.databinding.PopupRvListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Switch keys start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, so 0
   * can mark a layout id from outside this module.
   */
  private static final int LAYOUT_POPUPBOTTOMSHEET = 1;

  private static final int LAYOUT_POPUPCENTERPOPUPVIEW = 2;

  private static final int LAYOUT_POPUPCONFIRM = 3;

  private static final int LAYOUT_POPUPDEFAULTINPUTCENTER = 4;

  private static final int LAYOUT_POPUPITEMBOTTOMLIST = 5;

  private static final int LAYOUT_POPUPITEMCENTERLIST = 6;

  private static final int LAYOUT_POPUPITEMGRIDBOTTOMLIST = 7;

  private static final int LAYOUT_POPUPMESSAGE = 8;

  private static final int LAYOUT_POPUPRVLIST = 9;

  private static final int LAYOUT_AGENERATEPOPUPBR = 10;

  /**
   * Capacity 10 matches the ten layouts put in the static block below; the table is filled once
   * when the class loads and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.popup.R.layout._popup_bottom_sheet, LAYOUT_POPUPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.popup.R.layout._popup_center_popup_view, LAYOUT_POPUPCENTERPOPUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.popup.R.layout._popup_confirm, LAYOUT_POPUPCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.popup.R.layout._popup_default_input_center, LAYOUT_POPUPDEFAULTINPUTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.popup.R.layout._popup_item_bottom_list, LAYOUT_POPUPITEMBOTTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.popup.R.layout._popup_item_center_list, LAYOUT_POPUPITEMCENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.popup.R.layout._popup_item_grid_bottom_list, LAYOUT_POPUPITEMGRIDBOTTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.popup.R.layout._popup_message, LAYOUT_POPUPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.popup.R.layout._popup_rv_list, LAYOUT_POPUPRVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.popup.R.layout.a_generate_popup_br, LAYOUT_AGENERATEPOPUPBR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout._popup_confirm yields 3 and reaches the LAYOUT_POPUPCONFIRM case, while a
    // layout id not in the table yields 0, skips the block and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, and a known layout whose root has no
      // tag is treated as an error rather than as a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the ten keys has its own case, so every value the lookup can return is handled.
      // The tag must equal the layout's exact tag string; a mismatch, such as a view inflated from
      // another layout, throws IllegalArgumentException with the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_POPUPBOTTOMSHEET: {
          if ("layout/_popup_bottom_sheet_0".equals(tag)) {
            return new PopupBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _popup_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCENTERPOPUPVIEW: {
          if ("layout/_popup_center_popup_view_0".equals(tag)) {
            return new PopupCenterPopupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _popup_center_popup_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCONFIRM: {
          if ("layout/_popup_confirm_0".equals(tag)) {
            return new PopupConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _popup_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDEFAULTINPUTCENTER: {
          if ("layout/_popup_default_input_center_0".equals(tag)) {
            return new PopupDefaultInputCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _popup_default_input_center is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEMBOTTOMLIST: {
          if ("layout/_popup_item_bottom_list_0".equals(tag)) {
            return new PopupItemBottomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _popup_item_bottom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEMCENTERLIST: {
          if ("layout/_popup_item_center_list_0".equals(tag)) {
            return new PopupItemCenterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _popup_item_center_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEMGRIDBOTTOMLIST: {
          if ("layout/_popup_item_grid_bottom_list_0".equals(tag)) {
            return new PopupItemGridBottomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _popup_item_grid_bottom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMESSAGE: {
          if ("layout/_popup_message_0".equals(tag)) {
            return new PopupMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _popup_message is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPRVLIST: {
          if ("layout/_popup_rv_list_0".equals(tag)) {
            return new PopupRvListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _popup_rv_list is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENERATEPOPUPBR: {
          if ("layout/a_generate_popup_br_0".equals(tag)) {
            return new AGeneratePopupBrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_generate_popup_br is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload is for a root made of several views; a null or empty array gives null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout. No case follows, so
      // whatever the tag is, the method ends with null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; for example, "layout/_popup_message_0" gives
    // R.layout._popup_message.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder class, so its map is built on first use here rather
    // than when the mapper itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 1 gives "model" and 2 gives "pw"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency; a new base adapters mapper is created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Bindable variable ids for this module: 0 is "_all", and 1 and 2 match the model and pw
   * properties of AGeneratePopupBrBinding.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "pw");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Each key must stay identical to the
   * tag compared in getDataBinder, or getLayoutId and getDataBinder disagree about the same
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/_popup_bottom_sheet_0", lib.popup.R.layout._popup_bottom_sheet);
      sKeys.put("layout/_popup_center_popup_view_0", lib.popup.R.layout._popup_center_popup_view);
      sKeys.put("layout/_popup_confirm_0", lib.popup.R.layout._popup_confirm);
      sKeys.put("layout/_popup_default_input_center_0", lib.popup.R.layout._popup_default_input_center);
      sKeys.put("layout/_popup_item_bottom_list_0", lib.popup.R.layout._popup_item_bottom_list);
      sKeys.put("layout/_popup_item_center_list_0", lib.popup.R.layout._popup_item_center_list);
      sKeys.put("layout/_popup_item_grid_bottom_list_0", lib.popup.R.layout._popup_item_grid_bottom_list);
      sKeys.put("layout/_popup_message_0", lib.popup.R.layout._popup_message);
      sKeys.put("layout/_popup_rv_list_0", lib.popup.R.layout._popup_rv_list);
      sKeys.put("layout/a_generate_popup_br_0", lib.popup.R.layout.a_generate_popup_br);
    }
  }
}
