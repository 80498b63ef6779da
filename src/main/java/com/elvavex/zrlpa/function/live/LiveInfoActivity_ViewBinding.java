/*
 * Wires LiveInfoActivity's layout to its fields and click handling through ButterKnife's Utils
 * helpers. The constructor looks up each required view by resource id under the source view, casts
 * it to the field's declared type and stores it on the activity. Eight clickable views also get a
 * debouncing listener that forwards each click to the activity's single onViewClicked(View)
 * method. Those clickable views are kept here too, so unbind() can null the activity's fields and
 * detach every listener. Binding must happen after the layout is in the window, and unbind() may
 * run only once per instance, because a second call throws.
 */
package com.elvavex.zrlpa.function.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class LiveInfoActivity_ViewBinding implements Unbinder {

   /**
    * Non-null only between construction and unbind(); once it is null, the bindings count as
    * cleared.
    */
   private LiveInfoActivity target;

   /**
    * Raw references to the clickable views, kept so unbind() can remove their listeners; each
    * anonymous listener captures the activity, so a listener left attached would keep the activity
    * reachable from its view.
    */
   private View tvAllQuestionView;
   private View tvAllNoteView;
   private View rlBottomForDetailView;
   private View rlBottomForReceiveView;
   /**
    * The back, empty-state back, share and more-brief views have no activity field, so these
    * references are the only handle unbind() has on them.
    */
   private View ivLiveBackView;
   private View ivBackEmptyView;
   private View ivLiveShareView;
   private View tvMoreBriefView;

   /**
    * Searches from the window's decor view, so each id is looked up across the whole window; it
    * must run after the content view is set, or the first required lookup throws.
    */
   public LiveInfoActivity_ViewBinding(LiveInfoActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   /**
    * Binds in a fixed order and stops at the first problem: a missing id or a wrong view type
    * throws IllegalStateException from Utils, leaving the fields bound so far assigned and the
    * rest null.
    */
   public LiveInfoActivity_ViewBinding(final LiveInfoActivity target, View source) {
      this.target = target;

      View view;
      // Each quoted description string only feeds the exception message when the lookup or cast
      // fails, naming the field concerned.
      target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator,
              "field 'coordinator'", CoordinatorLayout.class);
      target.tvTeacherDescLive = Utils.findRequiredViewAsType(source, R.id.tv_live_teacher_desc,
              "field 'tvTeacherDescLive'", TextView.class);
      target.tvTeacherNameLive = Utils.findRequiredViewAsType(source, R.id.tv_live_teacher_name,
              "field 'tvTeacherNameLive'", TextView.class);
      target.iv_teacherLive = Utils.findRequiredViewAsType(source, R.id.iv_live_teacher,
              "field 'iv_teacherLive'", ImageView.class);
      target.rvLiveContent = Utils.findRequiredViewAsType(source, R.id.rv_live_content,
              "field 'rvLiveContent'", RecyclerView.class);
      target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name,
              "field 'tvCourseName'", TextView.class);
      target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc,
              "field 'tvCourseDesc'", TextView.class);
      target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num,
              "field 'tvCourseNum'", TextView.class);
      target.progress = Utils.findRequiredViewAsType(source, R.id.progress,
              "field 'progress'", ProgressBar.class);
      target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress,
              "field 'tv_progress'", TextView.class);
      target.iv_progress_complete = Utils.findRequiredViewAsType(source, R.id.iv_progress_complete,
              "field 'iv_progress_complete'", ImageView.class);
      target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_answer,
              "field 'rv_answer'", RecyclerView.class);
      target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num,
              "field 'tvAnswerNum'", TextView.class);
      // Clickable views are found untyped first, because the plain View is needed for the listener
      // and the stored reference; castView then fills the typed field separately.
      view = Utils.findRequiredView(source, R.id.tv_all_question,
              "field 'tvAllQuestion' and method 'onViewClicked'");
      target.tvAllQuestion = Utils.castView(view, R.id.tv_all_question,
              "field 'tvAllQuestion'", TextView.class);
      tvAllQuestionView = view;
      // The debouncing listener drops a click that arrives while an earlier click from any
      // debouncing listener is still pending, so a rapid double tap reaches the activity once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            // Every clickable view in this class routes here, so onViewClicked must tell them
            // apart by the view passed in.
            target.onViewClicked(p0);
         }
      });
      target.rv_student_note = Utils.findRequiredViewAsType(source, R.id.rv_student_note,
              "field 'rv_student_note'", RecyclerView.class);
      target.tv_total_note = Utils.findRequiredViewAsType(source, R.id.tv_total_note,
              "field 'tv_total_note'", TextView.class);
      view = Utils.findRequiredView(source, R.id.tv_all_note,
              "field 'tvAllNote' and method 'onViewClicked'");
      target.tvAllNote = Utils.castView(view, R.id.tv_all_note,
              "field 'tvAllNote'", TextView.class);
      tvAllNoteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.rl_bottom_for_detail,
              "field 'rl_bottom_for_detail' and method 'onViewClicked'");
      target.rl_bottom_for_detail = Utils.castView(view, R.id.rl_bottom_for_detail,
              "field 'rl_bottom_for_detail'", LinearLayout.class);
      rlBottomForDetailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price,
              "field 'tvPrice'", TextView.class);
      view = Utils.findRequiredView(source, R.id.rl_bottom_for_receive,
              "field 'rl_bottom_for_receive' and method 'onViewClicked'");
      target.rl_bottom_for_receive = Utils.castView(view, R.id.rl_bottom_for_receive,
              "field 'rl_bottom_for_receive'", LinearLayout.class);
      rlBottomForReceiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.empty = Utils.findRequiredViewAsType(source, R.id.empty,
              "field 'empty'", RelativeLayout.class);
      // From here on, views are bound for clicks only; the description names just the method
      // because no field receives them.
      view = Utils.findRequiredView(source, R.id.iv_live_back,
              "method 'onViewClicked'");
      ivLiveBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_back_empty,
              "method 'onViewClicked'");
      ivBackEmptyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_live_share,
              "method 'onViewClicked'");
      ivLiveShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_more_brief,
              "method 'onViewClicked'");
      tvMoreBriefView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
   }

   @Override
   public void unbind() {
      // Copies target to a local before clearing the field, so the rest of the method still has
      // the activity to null out.
      LiveInfoActivity target = this.target;
      // A second unbind() finds target already null and throws, instead of calling
      // setOnClickListener on references that were already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling the activity's fields lets the bound views be collected even if the activity
      // object outlives its layout.
      target.coordinator = null;
      target.tvTeacherDescLive = null;
      target.tvTeacherNameLive = null;
      target.iv_teacherLive = null;
      target.rvLiveContent = null;
      target.tvCourseName = null;
      target.tvCourseDesc = null;
      target.tvCourseNum = null;
      target.progress = null;
      target.tv_progress = null;
      target.iv_progress_complete = null;
      target.rv_answer = null;
      target.tvAnswerNum = null;
      target.tvAllQuestion = null;
      target.rv_student_note = null;
      target.tv_total_note = null;
      target.tvAllNote = null;
      target.rl_bottom_for_detail = null;
      target.tvPrice = null;
      target.rl_bottom_for_receive = null;
      target.empty = null;

      // Each listener is removed before its view reference is dropped; otherwise the view would
      // keep a listener that still points at the activity.
      tvAllQuestionView.setOnClickListener(null);
      tvAllQuestionView = null;
      tvAllNoteView.setOnClickListener(null);
      tvAllNoteView = null;
      rlBottomForDetailView.setOnClickListener(null);
      rlBottomForDetailView = null;
      rlBottomForReceiveView.setOnClickListener(null);
      rlBottomForReceiveView = null;
      ivLiveBackView.setOnClickListener(null);
      ivLiveBackView = null;
      ivBackEmptyView.setOnClickListener(null);
      ivBackEmptyView = null;
      ivLiveShareView.setOnClickListener(null);
      ivLiveShareView = null;
      tvMoreBriefView.setOnClickListener(null);
      tvMoreBriefView = null;
   }
}
