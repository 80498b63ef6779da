/*
 * Binds one row of the learner's own courses into the shared item_course_list layout. Each row
 * shows the progress percentage, the credits, the last lesson studied and a rounded cover.
 */
package com.elvavex.zrlpa.ui.course.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.response.UserCourseListResponseBean;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

/**
 * 学习进入课程列表
 */
public class UserCourseListAdapter extends BaseQuickAdapter<UserCourseListResponseBean.DataBean, BaseViewHolder> {
    public UserCourseListAdapter() {
        super(R.layout.item_course_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserCourseListResponseBean.DataBean listBean) {
        // Progress below 100 is red and 100 or more is grey; for example, 99 shows as red "learned
        // 99%". The last-lesson line is hidden when its name is null or empty.
        holder.setVisible(R.id.line, holder.getLayoutPosition() != getData().size())
                .setText(R.id.tv_course_title, listBean.getCourseName())
                .setText(R.id.tv_duration, "已学" + listBean.getLearnProcess() + "%")
                .setTextColor(R.id.tv_duration, getContext().getResources().getColor(listBean.getLearnProcess() < 100 ? R.color.red : R.color.text_color_a2a5a3))
                .setText(R.id.tv_last_section, "上次学到：" + listBean.getLastStudyResourceName())
                .setVisible(R.id.tv_last_section, !TextUtils.isEmpty(listBean.getLastStudyResourceName()))
                .setText(R.id.tv_credit, listBean.getCredit() + "学分");
        GlideHelper.loadRoundRectImage(getContext(), holder.getView(R.id.iv_course_cover), listBean.getCoverKey(), 5);
    }
}
