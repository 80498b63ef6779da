/*
 * Connects LiveStudyInfoFragment's layout to the fragment using ButterKnife's generated-binding
 * pattern. The constructor finds each required view in source and assigns it to a fragment field.
 * Five of those views also get debounced listeners that forward to target.onViewClick. unbind
 * reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.elvavex.zrlpa.function.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class LiveStudyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the binding as already cleared.
   */
  private LiveStudyInfoFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the
   * fragment's fields are nulled.
   */
  private View viewTvAllNote;

  private View viewTvAllQuestion;

  private View viewIvPptLeft;

  private View viewIvPptRight;

  /**
   * tv_do_exercises has no fragment field, so this is its only stored reference.
   */
  private View viewTvDoExercises;

  /**
   * source is the inflated root. A required id that is missing or of the wrong type makes Utils
   * throw, naming the field described in the string argument.
   */
  public LiveStudyInfoFragment_ViewBinding(final LiveStudyInfoFragment target, View source) {
    this.target = target;

    // The lookup uses id nestedScrollView1, which differs from the field name.
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollView1, "field 'nestedScrollview'", NestedScrollView.class);
    target.rv_mine_note = Utils.findRequiredViewAsType(source, R.id.rv_mine_note, "field 'rv_mine_note'", RecyclerView.class);
    target.tvNoteNum = Utils.findRequiredViewAsType(source, R.id.tv_note_num, "field 'tvNoteNum'", TextView.class);
    View view;
    // Found as a plain View first so the same instance can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_all_note, "field 'tv_all_note' and method 'onViewClick'");
    target.tv_all_note = Utils.castView(view, R.id.tv_all_note, "field 'tv_all_note'", TextView.class);
    viewTvAllNote = view;
    // With the debouncing listener, a second click that arrives before the first has been reset is
    // ignored, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same method with the clicked view, so onViewClick must
        // tell them apart by id.
        target.onViewClick(p0);
      }
    });
    target.tvExercisesNum = Utils.findRequiredViewAsType(source, R.id.tv_exercises_num, "field 'tvExercisesNum'", TextView.class);
    target.rvMineQuestion = Utils.findRequiredViewAsType(source, R.id.rv_mine_question, "field 'rvMineQuestion'", RecyclerView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_question, "field 'tv_all_question' and method 'onViewClick'");
    target.tv_all_question = Utils.castView(view, R.id.tv_all_question, "field 'tv_all_question'", TextView.class);
    viewTvAllQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_pdf_page_num = Utils.findRequiredViewAsType(source, R.id.tv_pdf_page_num, "field 'tv_pdf_page_num'", TextView.class);
    // Bound as a RecyclerView despite the ll prefix.
    target.ll_gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'll_gallery'", RecyclerView.class);
    target.iv_current_show = Utils.findRequiredViewAsType(source, R.id.iv_current_show, "field 'iv_current_show'", ImageView.class);
    target.iv_load = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'iv_load'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ppt_left, "field 'iv_ppt_left' and method 'onViewClick'");
    target.iv_ppt_left = Utils.castView(view, R.id.iv_ppt_left, "field 'iv_ppt_left'", ImageView.class);
    viewIvPptLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ppt_right, "field 'iv_ppt_right' and method 'onViewClick'");
    target.iv_ppt_right = Utils.castView(view, R.id.iv_ppt_right, "field 'iv_ppt_right'", ImageView.class);
    viewIvPptRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // Bound only for its click, without assigning any fragment field.
    view = Utils.findRequiredView(source, R.id.tv_do_exercises, "method 'onViewClick'");
    viewTvDoExercises = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * The fields are nulled before the listeners are removed. Each stored view has been non-null
   * since construction.
   */
  @Override
  public void unbind() {
    LiveStudyInfoFragment target = this.target;
    // A second call throws instead of failing on already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeat call is detected by the check above.
    this.target = null;

    target.nestedScrollview = null;
    target.rv_mine_note = null;
    target.tvNoteNum = null;
    target.tv_all_note = null;
    target.tvExercisesNum = null;
    target.rvMineQuestion = null;
    target.tvQuestionNum = null;
    target.tv_question = null;
    target.tv_all_question = null;
    target.tv_pdf_page_num = null;
    target.ll_gallery = null;
    target.iv_current_show = null;
    target.iv_load = null;
    target.iv_ppt_left = null;
    target.iv_ppt_right = null;
    target.iv_image = null;

    // Removing each listener drops the anonymous listener's reference to the fragment held through
    // target.
    viewTvAllNote.setOnClickListener(null);
    viewTvAllNote = null;
    viewTvAllQuestion.setOnClickListener(null);
    viewTvAllQuestion = null;
    viewIvPptLeft.setOnClickListener(null);
    viewIvPptLeft = null;
    viewIvPptRight.setOnClickListener(null);
    viewIvPptRight = null;
    viewTvDoExercises.setOnClickListener(null);
    viewTvDoExercises = null;
  }
}
