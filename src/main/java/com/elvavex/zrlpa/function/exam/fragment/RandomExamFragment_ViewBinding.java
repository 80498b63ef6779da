/*
 * ButterKnife binding for the exam question fragment: the constructor finds each annotated view in
 * the inflated root and assigns it to the fragment's field, and it routes answer-card clicks
 * through a debouncing listener to onViewClicked. unbind reverses this by nulling the fields and
 * removing the listener.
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

public class RandomExamFragment_ViewBinding implements Unbinder {

    private RandomExamFragment target;
    private View answerCardView;

    public RandomExamFragment_ViewBinding(final RandomExamFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view with this id is missing or has another type, so
        // the layout must contain every bound view.
        target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
        target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", FrameLayout.class);
        target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", RTextView.class);
        target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
        target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
        target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
        target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
        answerCardView = Utils.findRequiredView(source, R.id.tv_answer_card, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a repeated click that comes right after one it has
        // handled.
        answerCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RandomExamFragment target = this.target;
        // A second unbind throws, because target is already null.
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
        target.flAnswerContainer = null;

        // Removing the listener drops the click view's reference to the fragment.
        answerCardView.setOnClickListener(null);
        answerCardView = null;
    }
}
