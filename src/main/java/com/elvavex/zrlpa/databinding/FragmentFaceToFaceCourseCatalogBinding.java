/*
 * Declares typed references to the views of fragment_face_to_face_course_catalog, including one
 * nested binding for an included layout. It also offers static methods to inflate that layout or
 * bind a view already inflated from it. Inflation goes through ViewDataBinding.inflateInternal and
 * binding through ViewDataBinding.bind, both keyed by the layout id, which decides the subclass
 * returned. The overloads without a component only add DataBindingUtil's default component before
 * delegating.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;

public abstract class FragmentFaceToFaceCourseCatalogBinding extends ViewDataBinding {
  public final Group catalogGroup;

  public final Guideline center;

  public final View div;

  /**
   * empty is a nested binding for an included layout, not a plain view, so the included views are
   * reached through it.
   */
  public final LayoutEmptyListDataWhiteBgBinding empty;

  public final RecyclerView freeList;

  public final View line3;

  public final RecyclerView list;

  public final TextView t1;

  public final TextView t2;

  public final TextView t3;

  public final View tabBg;

  public final TextView tv;

  public final TextView tv2;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve. Several parameters
   * share a type, so a caller that swaps, say, t1 and t2 would still compile but would bind the
   * wrong views.
   */
  protected FragmentFaceToFaceCourseCatalogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group catalogGroup, Guideline center, View div,
      LayoutEmptyListDataWhiteBgBinding empty, RecyclerView freeList, View line3,
      RecyclerView list, TextView t1, TextView t2, TextView t3, View tabBg, TextView tv,
      TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogGroup = catalogGroup;
    this.center = center;
    this.div = div;
    this.empty = empty;
    this.freeList = freeList;
    this.line3 = line3;
    this.list = list;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.tabBg = tabBg;
    this.tv = tv;
    this.tv2 = tv2;
  }

  @NonNull
  public static FragmentFaceToFaceCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceToFaceCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the matching binding; attachToRoot decides whether the new
    // view is added to root.
    return ViewDataBinding.<FragmentFaceToFaceCourseCatalogBinding>inflateInternal(inflater, R.layout.fragment_face_to_face_course_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceToFaceCourseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceToFaceCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentFaceToFaceCourseCatalogBinding>inflateInternal(inflater, R.layout.fragment_face_to_face_course_catalog, null, false, component);
  }

  public static FragmentFaceToFaceCourseCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceToFaceCourseCatalogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (FragmentFaceToFaceCourseCatalogBinding)bind(component, view, R.layout.fragment_face_to_face_course_catalog);
  }
}
