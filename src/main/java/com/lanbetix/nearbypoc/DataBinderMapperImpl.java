/*
 * Maps data binding layout resources to their generated binding classes. A layout resource id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that number, checks the root view's tag string and builds the matching binding
 * implementation. getLayoutId goes the other way, from a tag string to a layout resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name
 * through InnerBrLookup. The LAYOUT_ constants, both tables and the switch cases must all list the
 * same 26 layouts for lookups in both directions to agree.
 */
package com.lanbetix.nearbypoc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.databinding.ActivityFrequentlyAskedQuestionsBindingImpl;
import com.lanbetix.nearbypoc.databinding.ActivityHomeBindingImpl;
import com.lanbetix.nearbypoc.databinding.BottomSheetAlertAdminBindingImpl;
import com.lanbetix.nearbypoc.databinding.BottomSheetComingSoonBindingImpl;
import com.lanbetix.nearbypoc.databinding.BottomSheetGenerateQrBindingImpl;
import com.lanbetix.nearbypoc.databinding.BottomSheetGetHelpBindingImpl;
import com.lanbetix.nearbypoc.databinding.BottomSheetSelectSymptomsBindingImpl;
import com.lanbetix.nearbypoc.databinding.BottomSheetSelfCheckerBindingImpl;
import com.lanbetix.nearbypoc.databinding.FragmentAddressDetailsBindingImpl;
import com.lanbetix.nearbypoc.databinding.FragmentBasicDetailsBindingImpl;
import com.lanbetix.nearbypoc.databinding.FragmentContainmentzoneBindingImpl;
import com.lanbetix.nearbypoc.databinding.FragmentDashboardBindingImpl;
import com.lanbetix.nearbypoc.databinding.FragmentIntroductionContentBindingImpl;
import com.lanbetix.nearbypoc.databinding.FragmentLoginBindingImpl;
import com.lanbetix.nearbypoc.databinding.FragmentRegisterAsNewUserBindingImpl;
import com.lanbetix.nearbypoc.databinding.FragmentTermsAndConditionsBindingImpl;
import com.lanbetix.nearbypoc.databinding.FragmentVisitorBasicDetailsBindingImpl;
import com.lanbetix.nearbypoc.databinding.FragmentVisitorLoginBindingImpl;
import com.lanbetix.nearbypoc.databinding.GuidelineBottomsheetBindingImpl;
import com.lanbetix.nearbypoc.databinding.LayDrawerMenuBindingImpl;
import com.lanbetix.nearbypoc.databinding.ProfileBottomsheetBindingImpl;
import com.lanbetix.nearbypoc.databinding.RowStepItemBindingImpl;
import com.lanbetix.nearbypoc.databinding.RowUserlistBindingImpl;
import com.lanbetix.nearbypoc.databinding.SnoozeBottomsheetBindingImpl;
import com.lanbetix.nearbypoc.databinding.UsefulResourceBottomsheetBindingImpl;
import com.lanbetix.nearbypoc.databinding.UserlistsBottomsheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every answer comes from static tables filled once in static initializers, so instances hold no
 * state of their own and each method depends only on its arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 26 with no gaps or repeats. The value 0 is left unused
   * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYFREQUENTLYASKEDQUESTIONS = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_BOTTOMSHEETALERTADMIN = 3;

  private static final int LAYOUT_BOTTOMSHEETCOMINGSOON = 4;

  private static final int LAYOUT_BOTTOMSHEETGENERATEQR = 5;

  private static final int LAYOUT_BOTTOMSHEETGETHELP = 6;

  private static final int LAYOUT_BOTTOMSHEETSELECTSYMPTOMS = 7;

  private static final int LAYOUT_BOTTOMSHEETSELFCHECKER = 8;

  private static final int LAYOUT_FRAGMENTADDRESSDETAILS = 9;

  private static final int LAYOUT_FRAGMENTBASICDETAILS = 10;

  private static final int LAYOUT_FRAGMENTCONTAINMENTZONE = 11;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 12;

  private static final int LAYOUT_FRAGMENTINTRODUCTIONCONTENT = 13;

  private static final int LAYOUT_FRAGMENTLOGIN = 14;

  private static final int LAYOUT_FRAGMENTREGISTERASNEWUSER = 15;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 16;

  private static final int LAYOUT_FRAGMENTVISITORBASICDETAILS = 17;

  private static final int LAYOUT_FRAGMENTVISITORLOGIN = 18;

  private static final int LAYOUT_GUIDELINEBOTTOMSHEET = 19;

  private static final int LAYOUT_LAYDRAWERMENU = 20;

  private static final int LAYOUT_PROFILEBOTTOMSHEET = 21;

  private static final int LAYOUT_ROWSTEPITEM = 22;

  private static final int LAYOUT_ROWUSERLIST = 23;

  private static final int LAYOUT_SNOOZEBOTTOMSHEET = 24;

  private static final int LAYOUT_USEFULRESOURCEBOTTOMSHEET = 25;

  /**
   * This is the highest local number, and it equals the capacity given to both tables and the
   * number of switch cases. A new layout therefore needs a new constant, a put in the static block
   * below, a case in getDataBinder and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_USERLISTSBOTTOMSHEET = 26;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants; the capacity of 26
   * matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // The block runs once when the class is initialized, before any method reads the table. The
    // order of the puts does not affect lookups. What matters is that each resource id maps to the
    // constant whose case builds its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frequently_asked_questions, LAYOUT_ACTIVITYFREQUENTLYASKEDQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_alert_admin, LAYOUT_BOTTOMSHEETALERTADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_coming_soon, LAYOUT_BOTTOMSHEETCOMINGSOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_generate_qr, LAYOUT_BOTTOMSHEETGENERATEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_get_help, LAYOUT_BOTTOMSHEETGETHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_symptoms, LAYOUT_BOTTOMSHEETSELECTSYMPTOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_self_checker, LAYOUT_BOTTOMSHEETSELFCHECKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_details, LAYOUT_FRAGMENTADDRESSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_details, LAYOUT_FRAGMENTBASICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_containmentzone, LAYOUT_FRAGMENTCONTAINMENTZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introduction_content, LAYOUT_FRAGMENTINTRODUCTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_as_new_user, LAYOUT_FRAGMENTREGISTERASNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_basic_details, LAYOUT_FRAGMENTVISITORBASICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_login, LAYOUT_FRAGMENTVISITORLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guideline_bottomsheet, LAYOUT_GUIDELINEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lay_drawer_menu, LAYOUT_LAYDRAWERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_bottomsheet, LAYOUT_PROFILEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_step_item, LAYOUT_ROWSTEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_userlist, LAYOUT_ROWUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snooze_bottomsheet, LAYOUT_SNOOZEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.useful_resource_bottomsheet, LAYOUT_USEFULRESOURCEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userlists_bottomsheet, LAYOUT_USERLISTSBOTTOMSHEET);
  }

  /**
   * Requires the root view's tag to be the layout name with a layout/ prefix and a _0 suffix
   * before it constructs the binding. For example, R.layout.fragment_login maps to 14, and case
   * LAYOUT_FRAGMENTLOGIN accepts only the tag layout/fragment_login_0 and returns a new
   * FragmentLoginBindingImpl. The tag layout/fragment_login_1 throws IllegalArgumentException, and
   * a layout id outside the table maps to 0 and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id is not in the table, so every tag check is skipped and control
    // falls through to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unrelated layouts never need
      // to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error rather than a null result, because the
      // tag is the only thing this method checks to confirm the view matches the expected layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is one case per LAYOUT_ constant, each built the same way: compare the tag,
      // construct the binding from the same component and view, and otherwise throw with a message
      // naming the layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFREQUENTLYASKEDQUESTIONS: {
          // equals is called on the string literal, so a tag that is not a String just fails the
          // comparison instead of throwing, and the exception message then shows the received tag
          // through its toString.
          if ("layout/activity_frequently_asked_questions_0".equals(tag)) {
            return new ActivityFrequentlyAskedQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frequently_asked_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETALERTADMIN: {
          if ("layout/bottom_sheet_alert_admin_0".equals(tag)) {
            return new BottomSheetAlertAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_alert_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCOMINGSOON: {
          if ("layout/bottom_sheet_coming_soon_0".equals(tag)) {
            return new BottomSheetComingSoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETGENERATEQR: {
          if ("layout/bottom_sheet_generate_qr_0".equals(tag)) {
            return new BottomSheetGenerateQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_generate_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETGETHELP: {
          if ("layout/bottom_sheet_get_help_0".equals(tag)) {
            return new BottomSheetGetHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_get_help is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTSYMPTOMS: {
          if ("layout/bottom_sheet_select_symptoms_0".equals(tag)) {
            return new BottomSheetSelectSymptomsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_symptoms is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELFCHECKER: {
          if ("layout/bottom_sheet_self_checker_0".equals(tag)) {
            return new BottomSheetSelfCheckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_self_checker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSDETAILS: {
          if ("layout/fragment_address_details_0".equals(tag)) {
            return new FragmentAddressDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASICDETAILS: {
          if ("layout/fragment_basic_details_0".equals(tag)) {
            return new FragmentBasicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTAINMENTZONE: {
          if ("layout/fragment_containmentzone_0".equals(tag)) {
            return new FragmentContainmentzoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_containmentzone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRODUCTIONCONTENT: {
          if ("layout/fragment_introduction_content_0".equals(tag)) {
            return new FragmentIntroductionContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introduction_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERASNEWUSER: {
          if ("layout/fragment_register_as_new_user_0".equals(tag)) {
            return new FragmentRegisterAsNewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_as_new_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSANDCONDITIONS: {
          if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
            return new FragmentTermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORBASICDETAILS: {
          if ("layout/fragment_visitor_basic_details_0".equals(tag)) {
            return new FragmentVisitorBasicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_basic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORLOGIN: {
          if ("layout/fragment_visitor_login_0".equals(tag)) {
            return new FragmentVisitorLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_login is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDELINEBOTTOMSHEET: {
          if ("layout/guideline_bottomsheet_0".equals(tag)) {
            return new GuidelineBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guideline_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYDRAWERMENU: {
          if ("layout/lay_drawer_menu_0".equals(tag)) {
            return new LayDrawerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lay_drawer_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEBOTTOMSHEET: {
          if ("layout/profile_bottomsheet_0".equals(tag)) {
            return new ProfileBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSTEPITEM: {
          if ("layout/row_step_item_0".equals(tag)) {
            return new RowStepItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_step_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUSERLIST: {
          if ("layout/row_userlist_0".equals(tag)) {
            return new RowUserlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_userlist is invalid. Received: " + tag);
        }
        case  LAYOUT_SNOOZEBOTTOMSHEET: {
          if ("layout/snooze_bottomsheet_0".equals(tag)) {
            return new SnoozeBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snooze_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_USEFULRESOURCEBOTTOMSHEET: {
          if ("layout/useful_resource_bottomsheet_0".equals(tag)) {
            return new UsefulResourceBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for useful_resource_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLISTSBOTTOMSHEET: {
          if ("layout/userlists_bottomsheet_0".equals(tag)) {
            return new UserlistsBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userlists_bottomsheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws and the 26 cases cover every value the table holds.
    return null;
  }

  /**
   * Handles a binding built from several root views. A null or empty array returns null at once.
   * Otherwise a known layout id still requires the first view to carry a tag, and a missing tag
   * throws RuntimeException. No branch here builds a binding, so every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same table lookup as in the single-view overload, where 0 means the layout id is
    // not one of these 26 layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag such as layout/row_userlist_0 into
   * R.layout.row_userlist. A null tag returns 0 before the map is touched. Any tag not in
   * InnerLayoutIdLookup also returns 0, including one that differs only in its suffix, such as
   * layout/row_userlist_1.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map value is an Integer, so a miss yields null, which the next line turns into 0 rather
    // than unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id; for example, 2 gives userCount. Ids outside 0 to 4
   * give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list that names the mapper from the data binding library's base
   * adapters package as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names. The five entries, 0 to 4, must stay in step with the
   * BR constants of the same names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Each put pairs a BR value with the exact field name, so convertBrIdToString(BR.viewModel)
      // yields viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "dashboardViewModel");
      sKeys.put(2, "userCount");
      sKeys.put(3, "userInfoObj");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId; the initial capacity of 26 is the
   * entry count. Each key is the same string that the matching case in getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Keys follow the pattern layout/, then the layout file name, then _0. If a key here is
      // changed without changing the matching case in getDataBinder, getLayoutId still finds the
      // layout, but its binding then fails the tag check and throws.
      sKeys.put("layout/activity_frequently_asked_questions_0", R.layout.activity_frequently_asked_questions);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/bottom_sheet_alert_admin_0", R.layout.bottom_sheet_alert_admin);
      sKeys.put("layout/bottom_sheet_coming_soon_0", R.layout.bottom_sheet_coming_soon);
      sKeys.put("layout/bottom_sheet_generate_qr_0", R.layout.bottom_sheet_generate_qr);
      sKeys.put("layout/bottom_sheet_get_help_0", R.layout.bottom_sheet_get_help);
      sKeys.put("layout/bottom_sheet_select_symptoms_0", R.layout.bottom_sheet_select_symptoms);
      sKeys.put("layout/bottom_sheet_self_checker_0", R.layout.bottom_sheet_self_checker);
      sKeys.put("layout/fragment_address_details_0", R.layout.fragment_address_details);
      sKeys.put("layout/fragment_basic_details_0", R.layout.fragment_basic_details);
      sKeys.put("layout/fragment_containmentzone_0", R.layout.fragment_containmentzone);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_introduction_content_0", R.layout.fragment_introduction_content);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_register_as_new_user_0", R.layout.fragment_register_as_new_user);
      sKeys.put("layout/fragment_terms_and_conditions_0", R.layout.fragment_terms_and_conditions);
      sKeys.put("layout/fragment_visitor_basic_details_0", R.layout.fragment_visitor_basic_details);
      sKeys.put("layout/fragment_visitor_login_0", R.layout.fragment_visitor_login);
      sKeys.put("layout/guideline_bottomsheet_0", R.layout.guideline_bottomsheet);
      sKeys.put("layout/lay_drawer_menu_0", R.layout.lay_drawer_menu);
      sKeys.put("layout/profile_bottomsheet_0", R.layout.profile_bottomsheet);
      sKeys.put("layout/row_step_item_0", R.layout.row_step_item);
      sKeys.put("layout/row_userlist_0", R.layout.row_userlist);
      sKeys.put("layout/snooze_bottomsheet_0", R.layout.snooze_bottomsheet);
      sKeys.put("layout/useful_resource_bottomsheet_0", R.layout.useful_resource_bottomsheet);
      sKeys.put("layout/userlists_bottomsheet_0", R.layout.userlists_bottomsheet);
    }
  }
}
