/*
 * Maps the app's data-binding layouts to their generated binding classes for the data-binding
 * runtime. A layout resource id is first turned into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching *BindingImpl is built. getLayoutId runs the other
 * way, from tag to resource id, through InnerLayoutIdLookup. Layouts not listed give null or 0,
 * and collectDependencies hands the runtime the base adapters' mapper to consult as well. The
 * index table, the switch and the tag table must all list the same eleven layouts.
 */
package com.velvino.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velvino.core.databinding.ActivityCardSwipeBindingImpl;
import com.velvino.core.databinding.ActivityGamePlayBindingImpl;
import com.velvino.core.databinding.ActivityQuizPlayBindingImpl;
import com.velvino.core.databinding.ActivityShortsPlayBindingImpl;
import com.velvino.core.databinding.ActivityWidgetSettingsBindingImpl;
import com.velvino.core.databinding.FragmentCreateProfileBindingImpl;
import com.velvino.core.databinding.FragmentHomeBindingImpl;
import com.velvino.core.databinding.HorizontalLoaderBindingImpl;
import com.velvino.core.databinding.ItemSearchMainBindingImpl;
import com.velvino.core.databinding.ItemWidgetSettingsBindingImpl;
import com.velvino.core.databinding.TaboolaDfpAdsInPhotoVideoListBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app's data-binding mapper: the layouts that have a *BindingImpl, found by their root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
   * a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITY_CARD_SWIPE = 1;
  private static final int LAYOUT_ACTIVITY_GAME_PLAY = 2;
  private static final int LAYOUT_ACTIVITY_QUIZ_PLAY = 3;
  private static final int LAYOUT_ACTIVITY_SHORTS_PLAY = 4;
  private static final int LAYOUT_ACTIVITY_WIDGET_SETTINGS = 5;
  private static final int LAYOUT_FRAGMENT_CREATE_PROFILE = 6;
  private static final int LAYOUT_FRAGMENT_HOME = 7;
  private static final int LAYOUT_HORIZONTAL_LOADER = 8;
  private static final int LAYOUT_ITEM_SEARCH_MAIN = 9;
  private static final int LAYOUT_ITEM_WIDGET_SETTINGS = 10;
  private static final int LAYOUT_TABOOLA_DFP_ADS_IN_PHOTO_VIDEO_LIST = 11;

  /**
   * The capacity of 11 matches the eleven layouts; it only sizes the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Adding a layout needs a new index constant, an entry here, a case in the switch and a tag
    // entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvino.core.R.layout.activity_card_swipe, LAYOUT_ACTIVITY_CARD_SWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvino.core.R.layout.activity_game_play, LAYOUT_ACTIVITY_GAME_PLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvino.core.R.layout.activity_quiz_play, LAYOUT_ACTIVITY_QUIZ_PLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvino.core.R.layout.activity_shorts_play, LAYOUT_ACTIVITY_SHORTS_PLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvino.core.R.layout.activity_widget_settings, LAYOUT_ACTIVITY_WIDGET_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvino.core.R.layout.fragment_create_profile, LAYOUT_FRAGMENT_CREATE_PROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvino.core.R.layout.fragment_home, LAYOUT_FRAGMENT_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvino.core.R.layout.horizontal_loader, LAYOUT_HORIZONTAL_LOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvino.core.R.layout.item_search_main, LAYOUT_ITEM_SEARCH_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvino.core.R.layout.item_widget_settings, LAYOUT_ITEM_WIDGET_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvino.core.R.layout.taboola_dfp_ads_in_photo_video_list, LAYOUT_TABOOLA_DFP_ADS_IN_PHOTO_VIDEO_LIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table reads as 0, so an unknown layout skips the switch and returns
    // null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A listed layout whose root view has no tag cannot be matched to a binding, so it fails
      // loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_CARD_SWIPE: {
          // Only the exact tag string for this layout builds the binding; any other tag throws
          // with the tag it received.
          if ("layout/activity_card_swipe_0".equals(tag)) {
            return new ActivityCardSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_swipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_GAME_PLAY: {
          if ("layout/activity_game_play_0".equals(tag)) {
            return new ActivityGamePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_QUIZ_PLAY: {
          if ("layout/activity_quiz_play_0".equals(tag)) {
            return new ActivityQuizPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SHORTS_PLAY: {
          if ("layout/activity_shorts_play_0".equals(tag)) {
            return new ActivityShortsPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shorts_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WIDGET_SETTINGS: {
          if ("layout/activity_widget_settings_0".equals(tag)) {
            return new ActivityWidgetSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CREATE_PROFILE: {
          if ("layout/fragment_create_profile_0".equals(tag)) {
            return new FragmentCreateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_HOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTAL_LOADER: {
          if ("layout/horizontal_loader_0".equals(tag)) {
            return new HorizontalLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SEARCH_MAIN: {
          if ("layout/item_search_main_0".equals(tag)) {
            return new ItemSearchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_WIDGET_SETTINGS: {
          if ("layout/item_widget_settings_0".equals(tag)) {
            return new ItemWidgetSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_widget_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_TABOOLA_DFP_ADS_IN_PHOTO_VIDEO_LIST: {
          if ("layout/taboola_dfp_ads_in_photo_video_list_0".equals(tag)) {
            return new TaboolaDfpAdsInPhotoVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taboola_dfp_ads_in_photo_video_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP; each listed case either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or an empty array gives null; otherwise only the first view is passed on to the
    // single-view lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which is never a real resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than BR._all (0), the only entry registered.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is new on each call and names the base adapters' mapper so that the runtime also
    // asks it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the table is built on the first call to convertBrIdToString rather than
   * when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  /**
   * Built on the first getLayoutId call. Its keys must equal the tags that getDataBinder tests, or
   * the two methods disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_card_swipe_0", com.velvino.core.R.layout.activity_card_swipe);
      sKeys.put("layout/activity_game_play_0", com.velvino.core.R.layout.activity_game_play);
      sKeys.put("layout/activity_quiz_play_0", com.velvino.core.R.layout.activity_quiz_play);
      sKeys.put("layout/activity_shorts_play_0", com.velvino.core.R.layout.activity_shorts_play);
      sKeys.put("layout/activity_widget_settings_0", com.velvino.core.R.layout.activity_widget_settings);
      sKeys.put("layout/fragment_create_profile_0", com.velvino.core.R.layout.fragment_create_profile);
      // E.g. tag "layout/fragment_home_0" gives R.layout.fragment_home, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 7 and getDataBinder into a FragmentHomeBindingImpl.
      sKeys.put("layout/fragment_home_0", com.velvino.core.R.layout.fragment_home);
      sKeys.put("layout/horizontal_loader_0", com.velvino.core.R.layout.horizontal_loader);
      sKeys.put("layout/item_search_main_0", com.velvino.core.R.layout.item_search_main);
      sKeys.put("layout/item_widget_settings_0", com.velvino.core.R.layout.item_widget_settings);
      sKeys.put("layout/taboola_dfp_ads_in_photo_video_list_0", com.velvino.core.R.layout.taboola_dfp_ads_in_photo_video_list);
    }
  }
}
