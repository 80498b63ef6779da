/*
 * Renders view type 4 rows for an ItemBean. Each row shows its title, a wrong-answer count with
 * the number tinted and the trailing "道" left plain, and top and bottom connector lines shown or
 * hidden by the item's own flags. A tap posts an AnswerUpdateEvent on the default EventBus and
 * then passes the item's id and belong type to ToQuestionsHelper.toThisActivityForErr.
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
 * 课程里对应的资料
 */
public class CourseResourcesProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_homework_resources;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseNode baseNode) {
        CourseExerciseAdapter.ItemBean itemBean = (CourseExerciseAdapter.ItemBean) baseNode;
        holder.setText(R.id.tv_title, itemBean.getName());
        SpannableString ss = new SpannableString(itemBean.getWrongCount() + "道");
        // The span runs from 0 to length - 1, so only the digits are coloured: for "12道" the
        // length is 3 and the span covers "12".
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_color)), 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_err_count, ss);
        // The line flags come from the item, so the data builder decides which rows join up with a
        // line above or below.
        holder.setVisible(R.id.v_top_line, itemBean.isShowTopLine());
        holder.setVisible(R.id.v_bottom_line, itemBean.isShowBottomLine());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        CourseExerciseAdapter.ItemBean itemBean = (CourseExerciseAdapter.ItemBean) data;
        AnswerUpdateEvent event = new AnswerUpdateEvent();
        // The event is posted before navigation starts, so subscribers on the default bus hear of
        // the update first.
        EventBus.getDefault().post(event);

        ToQuestionsHelper.toThisActivityForErr(context, itemBean.getId(), itemBean.getBelongType(), null);
    }
}
