/*
 * Binds the video course detail screen's views (app bar, collapsing toolbar, pager, video view,
 * tabs, toolbar, cover, bottom bars and stubs) onto the activity. Clicks on the back and share
 * icons go to one onViewClicked(View) handler. The constructor looks up each id under the root and
 * checks its type, throwing if either fails. unbind nulls all fields, detaches both listeners and
 * throws when run twice. The activity's layout must be set before the decor-view constructor runs.
 */
package com.zalnoza.component.function.study.activity;

import android.view.View;
import android.view.ViewStub;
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

public class VideoCourseInfoActivity_ViewBinding implements Unbinder {
  private VideoCourseInfoActivity target;

  /**
   * Both clickable views are stored here as well as on the activity, because unbind nulls the
   * activity fields before it clears the listeners.
   */
  private View ivBackView;

  private View ivShareView;

  public VideoCourseInfoActivity_ViewBinding(VideoCourseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCourseInfoActivity_ViewBinding(final VideoCourseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // This screen uses the older ViewPager class, unlike the ViewPager2 pagers bound on the
    // question screens, so the activity's adapter must suit it.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // The view is cast to AliVideoView, so the layout must declare that class or a subclass at
    // this id.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliVideoView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and share both use this handler, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llStartStudy = Utils.findRequiredViewAsType(source, R.id.ll_start_study, "field 'llStartStudy'", LinearLayout.class);
    target.tvStudyRecord = Utils.findRequiredViewAsType(source, R.id.tv_study_record, "field 'tvStudyRecord'", TextView.class);
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", ImageView.class);
    target.tvLearn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'tvLearn'", RTextView.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'flTopBar'", RelativeLayout.class);
    // The field refers to the stub itself. After inflate() the stub removes itself from the
    // layout, so the inflated content has to be reached through the view inflate() returns.
    target.viewStubBottomMenu = Utils.findRequiredViewAsType(source, R.id.view_stub_bottom_menu, "field 'viewStubBottomMenu'", ViewStub.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", RelativeLayout.class);
    target.viewStubBottomBuy = Utils.findRequiredViewAsType(source, R.id.view_stub_bottom_buy, "field 'viewStubBottomBuy'", ViewStub.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.flCourseVideo = Utils.findRequiredViewAsType(source, R.id.fl_course_video, "field 'flCourseVideo'", FrameLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // Typed as a plain View, so any widget under this id passes the type check.
    target.tabAnswer = Utils.findRequiredViewAsType(source, R.id.tab_answer, "field 'tabAnswer'", View.class);
  }

  @Override
  public void unbind() {
    VideoCourseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws instead of clearing the views twice.
    this.target = null;

    target.appBarLayout = null;
    target.collapsing_toolbar = null;
    target.vpContent = null;
    target.videoView = null;
    target.tabLayout = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.llStartStudy = null;
    target.tvStudyRecord = null;
    target.ivCourseCover = null;
    target.tvLearn = null;
    target.flTopBar = null;
    target.viewStubBottomMenu = null;
    target.fullScreen = null;
    target.viewStubBottomBuy = null;
    target.flVideo = null;
    target.flCourseVideo = null;
    target.rlBottom = null;
    target.tabAnswer = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
