/*
 * Renders view type 2 rows for an ItemBean with the item_homework_question_paper layout. It binds
 * the same way as CourseResourcesProvider: a title, a wrong count whose digits are tinted, and
 * connector lines driven by the item's flags. On a tap it runs the base onClick, posts an
 * AnswerUpdateEvent on the default EventBus, and passes the item's id and belong type to
 * ToQuestionsHelper.toThisActivityForErr.
 */
package com.zalnoza.component.function.question.adapter.exercise.provider;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.question.adapter.CourseExerciseAdapter;
import com.elvavex.zrlpa.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程里对应的试题
 */
public class QuestionProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_homework_question_paper;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseNode baseNode) {
        CourseExerciseAdapter.ItemBean itemBean = (CourseExerciseAdapter.ItemBean) baseNode;
        holder.setText(R.id.tv_title, itemBean.getName());
        SpannableString ss = new SpannableString(itemBean.getWrongCount() + "道");
        // The span end is length - 1, which leaves the final "道" uncoloured; for "5道" only "5" is
        // tinted.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_color)), 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_err_count, ss);

        // setVisible takes the item's booleans directly, so each row's lines reflect its own flags
        // every time it is rebound.
        holder.setVisible(R.id.v_top_line, itemBean.isShowTopLine());
        holder.setVisible(R.id.v_bottom_line, itemBean.isShowBottomLine());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode baseNode, int position) {
        // This is the only provider in this package whose onClick calls the base implementation
        // first.
        super.onClick(helper, view, baseNode, position);
        CourseExerciseAdapter.ItemBean itemBean = (CourseExerciseAdapter.ItemBean) baseNode;
        AnswerUpdateEvent event = new AnswerUpdateEvent();
        // The event goes out on the default bus before toThisActivityForErr is called.
        EventBus.getDefault().post(event);

        ToQuestionsHelper.toThisActivityForErr(context, itemBean.getId(), itemBean.getBelongType(), null);
    }
}
