/*
 * Binds PracticeFragment's annotated fields and its click handler to views in the inflated layout,
 * in the way Butter Knife does. The constructor looks up each view by id, casts it to the field's
 * declared type and wires the submit view's clicks to onViewClicked. unbind clears all of it and
 * can run only once.
 */
package com.elvavex.zrlpa.function.exam.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.elvavex.zrlpa.R;

public class PracticeFragment_ViewBinding implements Unbinder {
    private PracticeFragment target;

    /**
     * The submit view is kept so unbind can detach its click listener.
     */
    private View view7f0908a7;

    public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with a message naming the field if the id is missing from
        // the layout or the view is of a different type.
        target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
        target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", FrameLayout.class);
        target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", RTextView.class);
        target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
        target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
        target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);

        // The submit view is looked up once and serves both as the field and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_submit_option, "field 'tvSubmitOption' and method 'onViewClicked'");
        target.tvSubmitOption = Utils.castView(view, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
        view7f0908a7 = view;
        // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PracticeFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentNum = null;
        target.tvTotalNum = null;
        target.tvQuestionType = null;
        target.tvTitle = null;
        target.flMedia = null;
        target.tvChildPosition = null;
        target.tvChildTitle = null;
        target.groupChild = null;
        target.rvOption = null;
        target.tvSubmitOption = null;
        target.flAnswerContainer = null;

        // Removing the listener drops its reference to the fragment held by the view.
        view7f0908a7.setOnClickListener(null);
        view7f0908a7 = null;
    }
}
