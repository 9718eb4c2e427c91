/*
 * Maps data binding layout resources to their binding classes for two layouts,
 * activity_apply_track and activity_create_punch_in. getDataBinder turns a layout id into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected
 * string, and builds the matching binding. getLayoutId does the reverse lookup from tag to layout
 * id, and convertBrIdToString turns binding property ids into names. collectDependencies adds two
 * library mappers, so their layouts are handled too.
 */
package com.brarerio.android.znet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarerio.android.znet.databinding.ActivityApplyTrackBindingImpl;
import com.brarerio.android.znet.databinding.ActivityCreatePunchInBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYAPPLYTRACK = 1;

  private static final int LAYOUT_ACTIVITYCREATEPUNCHIN = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_track, LAYOUT_ACTIVITYAPPLYTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_punch_in, LAYOUT_ACTIVITYCREATEPUNCHIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, and the local constants start at 1, so a
    // value above 0 means the layout belongs to this mapper; otherwise null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYTRACK: {
          // The tag must equal the string registered in InnerLayoutIdLookup; a root view with any
          // other tag is rejected with an exception rather than bound.
          if ("layout/activity_apply_track_0".equals(tag)) {
            return new ActivityApplyTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPUNCHIN: {
          if ("layout/activity_create_punch_in_0".equals(tag)) {
            return new ActivityCreatePunchInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_punch_in is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here is bound from several root views, so the switch has no cases and this
    // overload returns null after the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Returns 0 for a null or unregistered tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for an id not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new it.sephiroth.android.library.numberpicker.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Binding property ids 0 to 2 mapped to their names; 0 is the _all entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dataBean");
      sKeys.put(2, "model");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_apply_track_0", com.brarerio.android.znet.R.layout.activity_apply_track);
      sKeys.put("layout/activity_create_punch_in_0", com.brarerio.android.znet.R.layout.activity_create_punch_in);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
