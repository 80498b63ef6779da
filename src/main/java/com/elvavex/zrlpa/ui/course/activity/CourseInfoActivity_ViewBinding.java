/*
 * Binds the course detail activity's views by ID into its fields. These include a video view, tab
 * and pager widgets, and toolbar and app-bar containers. The back icon and the learn button
 * forward debounced clicks to the activity's onViewClicked. unbind nulls every field and detaches
 * both listeners. It may run only once.
 */
package com.elvavex.zrlpa.ui.course.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.course.video.AliVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.RTextView;

public class CourseInfoActivity_ViewBinding implements Unbinder {
  private CourseInfoActivity target;

  private View ivBackView;

  private View tvLearnView;

  /**
   * Uses the activity's decor view as the root for every lookup, so the content layout must
   * already be set.
   */
  public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.flCourseVideo = Utils.findRequiredViewAsType(source, R.id.fl_course_video, "field 'flCourseVideo'", FrameLayout.class);
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", ImageView.class);
    target.llStartStudy = Utils.findRequiredViewAsType(source, R.id.ll_start_study, "field 'llStartStudy'", LinearLayout.class);
    // ivBack is stored as a field and also kept in ivBackView, so unbind can remove its listener
    // after clearing the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvStudyRecord = Utils.findRequiredViewAsType(source, R.id.tv_study_record, "field 'tvStudyRecord'", TextView.class);
    // castView requires this view to be an RTextView. A plain TextView with this ID would make
    // construction fail.
    view = Utils.findRequiredView(source, R.id.tv_learn, "field 'tvLearn' and method 'onViewClicked'");
    target.tvLearn = Utils.castView(view, R.id.tv_learn, "field 'tvLearn'", RTextView.class);
    tvLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    // This lookup expects the older androidx ViewPager class, not ViewPager2 as in the other
    // course bindings. The layout's pager under vp_content must match this class.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The layout must declare AliVideoView itself, or a subclass of it, under video_view for this
    // typed lookup to succeed.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliVideoView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'flTopBar'", RelativeLayout.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field name collapsing_toolbar is used as it stands on the activity, so the description
    // string matches it exactly.
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    CourseInfoActivity target = this.target;
    // A repeat unbind call throws here before touching the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCourseVideo = null;
    target.ivCourseCover = null;
    target.llStartStudy = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvStudyRecord = null;
    target.tvLearn = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.tvCourseName = null;
    target.rlBottom = null;
    target.videoView = null;
    target.flVideo = null;
    target.flTopBar = null;
    target.fullScreen = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.appBarLayout = null;

    // Removing the two listeners stops clicks from reaching the activity after unbind and drops
    // the references to it that the listeners captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLearnView.setOnClickListener(null);
    tvLearnView = null;
  }
}
