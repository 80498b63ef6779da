/*
 * Exposes sixteen views of the activity_player_audition layout as final fields fixed in the
 * constructor, among them an AliVideoView, a RecyclerView list and several TextViews.
 * ActivityPlayerAuditionBindingImpl locates these views and passes them in. fullScreen is the
 * layout's root, because the subclass fills it from slot 0 of the mapped views. Code gets an
 * instance from inflate, which creates the tree, or from bind, which wraps one already inflated.
 * The short overloads forward with DataBindingUtil.getDefaultComponent().
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.course.video.AliVideoView;

public abstract class ActivityPlayerAuditionBinding extends ViewDataBinding {
  @NonNull
  public final View div;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ConstraintLayout fullScreen;

  @NonNull
  public final NestedScrollView group;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes every view it
   * references together.
   */
  @NonNull
  public final Group groupList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayerBackground;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final RTextView tvLearn;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final View v;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final AliVideoView vodPlayerView;

  /**
   * Parameters follow field order, not layout order, so the subclass must index its mapped array
   * for each argument. For example, div comes from slot 12 while flPlay comes from slot 1.
   */
  protected ActivityPlayerAuditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View div, FrameLayout flPlay, ConstraintLayout fullScreen,
      NestedScrollView group, Group groupList, ImageView ivBack, ImageView ivPlayerBackground,
      RecyclerView list, TextView playCount, TextView title, TextView tv, RTextView tvLearn,
      TextView tvTeacherName, View v, TextView videoTime, AliVideoView vodPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.div = div;
    this.flPlay = flPlay;
    this.fullScreen = fullScreen;
    this.group = group;
    this.groupList = groupList;
    this.ivBack = ivBack;
    this.ivPlayerBackground = ivPlayerBackground;
    this.list = list;
    this.playCount = playCount;
    this.title = title;
    this.tv = tv;
    this.tvLearn = tvLearn;
    this.tvTeacherName = tvTeacherName;
    this.v = v;
    this.videoTime = videoTime;
    this.vodPlayerView = vodPlayerView;
  }

  @NonNull
  public static ActivityPlayerAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because inflateInternal returns the binding class registered for
   * R.layout.activity_player_audition.
   */
  @Deprecated
  @NonNull
  public static ActivityPlayerAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPlayerAuditionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_audition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned tree is detached and carries no parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityPlayerAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPlayerAuditionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_audition, null, false, component);
  }

  public static ActivityPlayerAuditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps views already inflated from activity_player_audition, and nothing new is created.
   */
  @Deprecated
  public static ActivityPlayerAuditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayerAuditionBinding)bind(component, view, R.layout.activity_player_audition);
  }
}
