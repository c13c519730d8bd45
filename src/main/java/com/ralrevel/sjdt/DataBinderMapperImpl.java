/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, and maps
 * the tags on those views back to resource ids. A resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local index from 1 to 30. getDataBinder switches on that
 * index, checks the root view's tag against the one string that layout accepts, and builds the
 * matching *BindingImpl. getLayoutId goes the other way, from such a tag string to the resource
 * id, through the InnerLayoutIdLookup table. All tables are static, are filled by static
 * initializers when their class first loads, and are only read afterwards.
 */
package com.ralrevel.sjdt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.databinding.ActivityCompass1BindingImpl;
import com.ralrevel.sjdt.databinding.ActivityCompassBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityCoordinatePickingBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityDzPoiBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityFankuiBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityFxBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityGywmBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityLevelBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityLineBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityLoginAccountBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityMainBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityPayGoumaiBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityPlanimeteringBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityQuanqiuBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityRadarBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityRegisterAccountBindingImpl;
import com.ralrevel.sjdt.databinding.ActivitySatelliteStatusBindingImpl;
import com.ralrevel.sjdt.databinding.ActivitySearchDzBindingImpl;
import com.ralrevel.sjdt.databinding.ActivitySearchSjBindingImpl;
import com.ralrevel.sjdt.databinding.ActivitySettingBindingImpl;
import com.ralrevel.sjdt.databinding.ActivitySjBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityWelcomeBindingImpl;
import com.ralrevel.sjdt.databinding.ActivityXyBindingImpl;
import com.ralrevel.sjdt.databinding.FragmentDzPoiBindingImpl;
import com.ralrevel.sjdt.databinding.FragmentHomeBindingImpl;
import com.ralrevel.sjdt.databinding.FragmentQuanqiuBindingImpl;
import com.ralrevel.sjdt.databinding.FragmentSettingBindingImpl;
import com.ralrevel.sjdt.databinding.FragmentSjAllBindingImpl;
import com.ralrevel.sjdt.databinding.FragmentSjBindingImpl;
import com.ralrevel.sjdt.databinding.FragmentToolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; every method reads only the static tables, so any number
 * of instances give identical answers.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local indices start at 1, never 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "layout not handled here". Each index must be unique and must match
   * exactly one switch case and one put in the static block below.
   */
  private static final int LAYOUT_ACTIVITYCOMPASS = 1;

  private static final int LAYOUT_ACTIVITYCOMPASS1 = 2;

  private static final int LAYOUT_ACTIVITYCOORDINATEPICKING = 3;

  private static final int LAYOUT_ACTIVITYDZPOI = 4;

  private static final int LAYOUT_ACTIVITYFANKUI = 5;

  private static final int LAYOUT_ACTIVITYFX = 6;

  private static final int LAYOUT_ACTIVITYGYWM = 7;

  private static final int LAYOUT_ACTIVITYLEVEL = 8;

  private static final int LAYOUT_ACTIVITYLINE = 9;

  private static final int LAYOUT_ACTIVITYLOGINACCOUNT = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYPAYGOUMAI = 12;

  private static final int LAYOUT_ACTIVITYPLANIMETERING = 13;

  private static final int LAYOUT_ACTIVITYQUANQIU = 14;

  private static final int LAYOUT_ACTIVITYRADAR = 15;

  private static final int LAYOUT_ACTIVITYREGISTERACCOUNT = 16;

  private static final int LAYOUT_ACTIVITYSATELLITESTATUS = 17;

  private static final int LAYOUT_ACTIVITYSEARCHDZ = 18;

  private static final int LAYOUT_ACTIVITYSEARCHSJ = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSJ = 21;

  private static final int LAYOUT_ACTIVITYWELCOME = 22;

  private static final int LAYOUT_ACTIVITYXY = 23;

  private static final int LAYOUT_FRAGMENTDZPOI = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTQUANQIU = 26;

  private static final int LAYOUT_FRAGMENTSETTING = 27;

  private static final int LAYOUT_FRAGMENTSJ = 28;

  private static final int LAYOUT_FRAGMENTSJALL = 29;

  /**
   * The highest index, 30, equals the initial capacity given to both lookup tables; adding a
   * layout means a new constant, a put, a switch case and a tag entry together.
   */
  private static final int LAYOUT_FRAGMENTTOOL = 30;

  // Maps resource layout ids to the local indices used in getDataBinder
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Keys are R.layout resource ids and values are the local indices above. For example, whatever
    // int R.layout.activity_main holds, get on that int afterwards returns 11.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_compass1, LAYOUT_ACTIVITYCOMPASS1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_coordinate_picking, LAYOUT_ACTIVITYCOORDINATEPICKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_dz_poi, LAYOUT_ACTIVITYDZPOI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_fankui, LAYOUT_ACTIVITYFANKUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_fx, LAYOUT_ACTIVITYFX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_gywm, LAYOUT_ACTIVITYGYWM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_level, LAYOUT_ACTIVITYLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_line, LAYOUT_ACTIVITYLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_login_account, LAYOUT_ACTIVITYLOGINACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_pay_goumai, LAYOUT_ACTIVITYPAYGOUMAI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_planimetering, LAYOUT_ACTIVITYPLANIMETERING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_quanqiu, LAYOUT_ACTIVITYQUANQIU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_radar, LAYOUT_ACTIVITYRADAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_register_account, LAYOUT_ACTIVITYREGISTERACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_satellite_status, LAYOUT_ACTIVITYSATELLITESTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_search_dz, LAYOUT_ACTIVITYSEARCHDZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_search_sj, LAYOUT_ACTIVITYSEARCHSJ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_sj, LAYOUT_ACTIVITYSJ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.activity_xy, LAYOUT_ACTIVITYXY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.fragment_dz_poi, LAYOUT_FRAGMENTDZPOI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.fragment_quanqiu, LAYOUT_FRAGMENTQUANQIU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.fragment_sj, LAYOUT_FRAGMENTSJ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.fragment_sj_all, LAYOUT_FRAGMENTSJALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrevel.sjdt.R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
  }

  /**
   * Resolves a single root view to its binding. An unknown layoutId gives null, a known id whose
   * view has no tag throws RuntimeException, and a known id with the wrong tag throws
   * IllegalArgumentException. A new binding object is created on every successful call; nothing is
   * cached.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      View view, int layoutId) {

    // A layoutId missing from the table comes back as 0, which fails the check below and falls
    // through to return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this mapper's layouts, so views
      // from other layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: equals against a string literal, so a tag that is not a
      // String, or a String with any other text, never matches. Trace: layoutId
      // R.layout.fragment_home gives index 25, and tag "layout/fragment_home_0" returns a
      // FragmentHomeBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPASS: {
          // Only the tag ending in "_0" is accepted; a tag such as "layout/activity_compass_1"
          // reaches the throw below, with the received tag in the message.
          if ("layout/activity_compass_0".equals(tag)) {
            return new ActivityCompassBindingImpl(bindingComponent, view);
          }
          // Throwing here instead of returning null keeps a known layout with a mismatched tag
          // from being silently treated as unhandled.
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASS1: {
          if ("layout/activity_compass1_0".equals(tag)) {
            return new ActivityCompass1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOORDINATEPICKING: {
          if ("layout/activity_coordinate_picking_0".equals(tag)) {
            return new ActivityCoordinatePickingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coordinate_picking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDZPOI: {
          if ("layout/activity_dz_poi_0".equals(tag)) {
            return new ActivityDzPoiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dz_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANKUI: {
          if ("layout/activity_fankui_0".equals(tag)) {
            return new ActivityFankuiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fankui is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFX: {
          if ("layout/activity_fx_0".equals(tag)) {
            return new ActivityFxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGYWM: {
          if ("layout/activity_gywm_0".equals(tag)) {
            return new ActivityGywmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gywm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVEL: {
          if ("layout/activity_level_0".equals(tag)) {
            return new ActivityLevelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINE: {
          if ("layout/activity_line_0".equals(tag)) {
            return new ActivityLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINACCOUNT: {
          if ("layout/activity_login_account_0".equals(tag)) {
            return new ActivityLoginAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_account is invalid. Received: " + tag);
        }
        // Same pattern for activity_main: index 11, sole accepted tag "layout/activity_main_0".
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYGOUMAI: {
          if ("layout/activity_pay_goumai_0".equals(tag)) {
            return new ActivityPayGoumaiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_goumai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANIMETERING: {
          if ("layout/activity_planimetering_0".equals(tag)) {
            return new ActivityPlanimeteringBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_planimetering is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUANQIU: {
          if ("layout/activity_quanqiu_0".equals(tag)) {
            return new ActivityQuanqiuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quanqiu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADAR: {
          if ("layout/activity_radar_0".equals(tag)) {
            return new ActivityRadarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERACCOUNT: {
          if ("layout/activity_register_account_0".equals(tag)) {
            return new ActivityRegisterAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSATELLITESTATUS: {
          if ("layout/activity_satellite_status_0".equals(tag)) {
            return new ActivitySatelliteStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_satellite_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDZ: {
          if ("layout/activity_search_dz_0".equals(tag)) {
            return new ActivitySearchDzBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_dz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSJ: {
          if ("layout/activity_search_sj_0".equals(tag)) {
            return new ActivitySearchSjBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_sj is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJ: {
          if ("layout/activity_sj_0".equals(tag)) {
            return new ActivitySjBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sj is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXY: {
          if ("layout/activity_xy_0".equals(tag)) {
            return new ActivityXyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_xy is invalid. Received: " + tag);
        }
        // The fragment layouts use indices 24 to 30 and follow the same tag-check pattern as the
        // activity layouts above.
        case  LAYOUT_FRAGMENTDZPOI: {
          if ("layout/fragment_dz_poi_0".equals(tag)) {
            return new FragmentDzPoiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dz_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUANQIU: {
          if ("layout/fragment_quanqiu_0".equals(tag)) {
            return new FragmentQuanqiuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quanqiu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSJ: {
          if ("layout/fragment_sj_0".equals(tag)) {
            return new FragmentSjBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sj is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSJALL: {
          if ("layout/fragment_sj_all_0".equals(tag)) {
            return new FragmentSjAllBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sj_all is invalid. Received: " + tag);
        }
        // Last case, index 30; each index from 1 to 30 has a case, so a positive localizedLayoutId
        // always ends in a return or a throw inside the switch.
        case  LAYOUT_FRAGMENTTOOL: {
          if ("layout/fragment_tool_0".equals(tag)) {
            return new FragmentToolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when localizedLayoutId was 0, meaning layoutId is not one of the 30 registered
    // layouts.
    return null;
  }

  /**
   * Overload for a layout whose content is split across several root views. A null or empty array
   * returns null at once. For a registered layoutId only the first view's tag is checked for null.
   * No switch follows, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of any further views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string such as "layout/activity_radar_0" into the resource id
   * R.layout.activity_radar. Both a null tag and an unregistered tag return 0, so a caller cannot
   * tell these two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the 30-entry map is built on the first call here and not when the outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly when it is null would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a local binding-variable id to its name through InnerBrLookup. Only id 0 is
   * registered, giving "_all"; any other id returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the androidx
   * baseAdapters mapper; nothing is shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table; as a nested class it is initialized on the first read of
   * sKeys, inside convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, but keyed by tag string and mapping straight to the
   * resource id, not to the local index. Its keys must match the string literals in
   * getDataBinder's cases exactly; otherwise a tag could resolve through getLayoutId and then be
   * rejected with IllegalArgumentException by getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Worked example: getLayoutId("layout/activity_compass_0") returns
      // R.layout.activity_compass, and INTERNAL_LAYOUT_ID_LOOKUP turns that id into index 1, whose
      // case accepts this same tag.
      sKeys.put("layout/activity_compass_0", com.ralrevel.sjdt.R.layout.activity_compass);
      sKeys.put("layout/activity_compass1_0", com.ralrevel.sjdt.R.layout.activity_compass1);
      sKeys.put("layout/activity_coordinate_picking_0", com.ralrevel.sjdt.R.layout.activity_coordinate_picking);
      sKeys.put("layout/activity_dz_poi_0", com.ralrevel.sjdt.R.layout.activity_dz_poi);
      sKeys.put("layout/activity_fankui_0", com.ralrevel.sjdt.R.layout.activity_fankui);
      sKeys.put("layout/activity_fx_0", com.ralrevel.sjdt.R.layout.activity_fx);
      sKeys.put("layout/activity_gywm_0", com.ralrevel.sjdt.R.layout.activity_gywm);
      sKeys.put("layout/activity_level_0", com.ralrevel.sjdt.R.layout.activity_level);
      sKeys.put("layout/activity_line_0", com.ralrevel.sjdt.R.layout.activity_line);
      sKeys.put("layout/activity_login_account_0", com.ralrevel.sjdt.R.layout.activity_login_account);
      sKeys.put("layout/activity_main_0", com.ralrevel.sjdt.R.layout.activity_main);
      sKeys.put("layout/activity_pay_goumai_0", com.ralrevel.sjdt.R.layout.activity_pay_goumai);
      sKeys.put("layout/activity_planimetering_0", com.ralrevel.sjdt.R.layout.activity_planimetering);
      sKeys.put("layout/activity_quanqiu_0", com.ralrevel.sjdt.R.layout.activity_quanqiu);
      sKeys.put("layout/activity_radar_0", com.ralrevel.sjdt.R.layout.activity_radar);
      sKeys.put("layout/activity_register_account_0", com.ralrevel.sjdt.R.layout.activity_register_account);
      sKeys.put("layout/activity_satellite_status_0", com.ralrevel.sjdt.R.layout.activity_satellite_status);
      sKeys.put("layout/activity_search_dz_0", com.ralrevel.sjdt.R.layout.activity_search_dz);
      sKeys.put("layout/activity_search_sj_0", com.ralrevel.sjdt.R.layout.activity_search_sj);
      sKeys.put("layout/activity_setting_0", com.ralrevel.sjdt.R.layout.activity_setting);
      sKeys.put("layout/activity_sj_0", com.ralrevel.sjdt.R.layout.activity_sj);
      sKeys.put("layout/activity_welcome_0", com.ralrevel.sjdt.R.layout.activity_welcome);
      sKeys.put("layout/activity_xy_0", com.ralrevel.sjdt.R.layout.activity_xy);
      sKeys.put("layout/fragment_dz_poi_0", com.ralrevel.sjdt.R.layout.fragment_dz_poi);
      sKeys.put("layout/fragment_home_0", com.ralrevel.sjdt.R.layout.fragment_home);
      sKeys.put("layout/fragment_quanqiu_0", com.ralrevel.sjdt.R.layout.fragment_quanqiu);
      sKeys.put("layout/fragment_setting_0", com.ralrevel.sjdt.R.layout.fragment_setting);
      sKeys.put("layout/fragment_sj_0", com.ralrevel.sjdt.R.layout.fragment_sj);
      sKeys.put("layout/fragment_sj_all_0", com.ralrevel.sjdt.R.layout.fragment_sj_all);
      // A HashMap with capacity 30 holding 30 entries grows past its default load factor during
      // this block; this costs only time and does not change any lookup result.
      sKeys.put("layout/fragment_tool_0", com.ralrevel.sjdt.R.layout.fragment_tool);
    }
  }
}
