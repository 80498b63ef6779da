/*
 * Connects the exam result screen's views to fields of RandomExamResultActivity and sends clicks
 * on six of those views to the activity's onViewClicked method, then undoes both in unbind. The
 * constructor looks up each view by resource id under a root view, casts it to the field's
 * declared type and assigns it to the activity. Views that get click handlers are also kept in
 * private fields here, so unbind can detach their listeners. Binding must run after the activity's
 * layout is in place, because every lookup is required; unbind may run only once per binding.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.ProgressOvalView;

public class RandomExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to detect a second
   * call.
   */
  private RandomExamResultActivity target;

  /**
   * Each of the six View fields holds one clickable view only so unbind can clear its listener;
   * the back button and answer card views have no activity field, so these are their only
   * references.
   */
  private View view7f090363;

  private View view7f09067b;

  private View view7f090672;

  private View view7f090673;

  private View view7f090299;

  private View view7f090674;

  public RandomExamResultActivity_ViewBinding(RandomExamResultActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window; this assumes
    // the content view has already been set.
    this(target, target.getWindow().getDecorView());
  }

  public RandomExamResultActivity_ViewBinding(final RandomExamResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only feeds that error
    // message, naming the field and method involved.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f090363 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click handlers call the same method, so the activity must tell buttons apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one step; a view of the wrong class fails here with an error naming the
    // field, not later at first use.
    target.progressOval = Utils.findRequiredViewAsType(source, R.id.progress_oval, "field 'progressOval'", ProgressOvalView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvBeatPercent = Utils.findRequiredViewAsType(source, R.id.tv_beat_percent, "field 'tvBeatPercent'", TextView.class);
    target.ivRankHeader2 = Utils.findRequiredViewAsType(source, R.id.iv_rank_header2, "field 'ivRankHeader2'", ImageView.class);
    target.ivRankHeader3 = Utils.findRequiredViewAsType(source, R.id.iv_rank_header3, "field 'ivRankHeader3'", ImageView.class);
    target.ivRankHeader1 = Utils.findRequiredViewAsType(source, R.id.iv_rank_header1, "field 'ivRankHeader1'", ImageView.class);
    target.tvRankName2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_name2, "field 'tvRankName2'", TextView.class);
    target.tvRankTime2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_time2, "field 'tvRankTime2'", TextView.class);
    target.tvRankScore2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_score2, "field 'tvRankScore2'", TextView.class);
    target.tvRankName1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_name1, "field 'tvRankName1'", TextView.class);
    target.tvRankTime1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_time1, "field 'tvRankTime1'", TextView.class);
    target.tvRankScore1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_score1, "field 'tvRankScore1'", TextView.class);
    target.tvRankName3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_name3, "field 'tvRankName3'", TextView.class);
    target.tvRankTime3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_time3, "field 'tvRankTime3'", TextView.class);
    target.tvRankScore3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_score3, "field 'tvRankScore3'", TextView.class);
    // The list is bound here but its adapter and layout manager are left to the activity.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_bg, "field 'ivBottomBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_wrong, "field 'tvAnswerWrong' and method 'onViewClicked'");
    target.tvAnswerWrong = Utils.castView(view, R.id.tv_answer_wrong, "field 'tvAnswerWrong'", TextView.class);
    view7f09067b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all, "field 'tvAnswerAll' and method 'onViewClicked'");
    target.tvAnswerAll = Utils.castView(view, R.id.tv_answer_all, "field 'tvAnswerAll'", TextView.class);
    view7f090672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong' and method 'onViewClicked'");
    target.tvAnswerAllWithoutWrong = Utils.castView(view, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong'", TextView.class);
    view7f090673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: the back view is wired to onViewClicked but never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "method 'onViewClicked'");
    view7f090674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RandomExamResultActivity target = this.target;
    // A second unbind throws instead of silently passing, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field drops its references to the view hierarchy, so any later access
    // after unbind yields null.
    target.ivShare = null;
    target.progressOval = null;
    target.tvScore = null;
    target.tvExamTime = null;
    target.tvRight = null;
    target.tvBeatPercent = null;
    target.ivRankHeader2 = null;
    target.ivRankHeader3 = null;
    target.ivRankHeader1 = null;
    target.tvRankName2 = null;
    target.tvRankTime2 = null;
    target.tvRankScore2 = null;
    target.tvRankName1 = null;
    target.tvRankTime1 = null;
    target.tvRankScore1 = null;
    target.tvRankName3 = null;
    target.tvRankTime3 = null;
    target.tvRankScore3 = null;
    target.rvList = null;
    target.ivBottomBg = null;
    target.tvAnswerWrong = null;
    target.tvAnswerAll = null;
    target.tvAnswerAllWithoutWrong = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which otherwise keeps the activity reachable for as long as the view
    // lives.
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
    view7f09067b.setOnClickListener(null);
    view7f09067b = null;
    view7f090672.setOnClickListener(null);
    view7f090672 = null;
    view7f090673.setOnClickListener(null);
    view7f090673 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f090674.setOnClickListener(null);
    view7f090674 = null;
  }
}
