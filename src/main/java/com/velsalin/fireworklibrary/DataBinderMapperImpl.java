/*
 * Turns a layout id and an inflated view into the library's binding object for its two layouts,
 * activity_web_client and playback_item, after checking the root view's tag. It also maps tags
 * back to layout ids and binding variable ids to their names. It names the base-adapters mapper as
 * its dependency.
 */
package com.velsalin.fireworklibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velsalin.fireworklibrary.databinding.ActivityWebClientBindingImpl;
import com.velsalin.fireworklibrary.databinding.PlaybackItemBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The library's data-binding mapper: its two layouts that have a *BindingImpl, found by their root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because the lookup returns 0 for a layout it does not hold.
   */
  private static final int LAYOUT_ACTIVITY_WEB_CLIENT = 1;
  private static final int LAYOUT_PLAYBACK_ITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_client, LAYOUT_ACTIVITY_WEB_CLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_item, LAYOUT_PLAYBACK_ITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must name the layout as layout/<name>_0; a different tag on a mapped layout throws
      // rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_WEB_CLIENT: {
          if ("layout/activity_web_client_0".equals(tag)) {
            return new ActivityWebClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_client is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACK_ITEM: {
          if ("layout/playback_item_0".equals(tag)) {
            return new PlaybackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playback_item is invalid. Received: " + tag);
        }
      }
    }
    // Layouts missing from the lookup give null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array gives null; otherwise only the first view is bound.
    if(views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The reverse of the tag check: a known tag gives its R.layout id, and any other tag, or null,
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 map to the BR names; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is the dependency, built anew on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The tables sit in nested classes, so they are built only when first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.eventHandler, "eventHandler");
      sKeys.put(BR.pos, "pos");
      sKeys.put(BR.video, "video");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_web_client_0", R.layout.activity_web_client);
      sKeys.put("layout/playback_item_0", R.layout.playback_item);
    }
  }
}
