/*
 * Binds free trial-course cards with cover, title and a shortened view count. The adapter itself
 * is the one click listener for all cards: convert stores each item as the row's tag, and onClick
 * reads it back. On click it sends an analytics event with the course id, then opens
 * AuditionPlayerActivity for that item.
 */
package com.zalnoza.component.function.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.function.audition.AuditionPlayerActivity;
import com.zalnoza.component.helper.NumberHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;

public class HomeFreeCourseListAdapter extends BaseQuickAdapter<AuditionEntity.ListBean, BaseViewHolder> implements View.OnClickListener {

    public HomeFreeCourseListAdapter() {
        super(R.layout.item_home_free_course_list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AuditionEntity.ListBean itemBean) {
        // The tag is how onClick knows which item was tapped. It is reset on every bind so
        // recycled rows point at their current item.
        viewHolder.itemView.setTag(itemBean);
        viewHolder.itemView.setOnClickListener(this);

        ImageView imageView = viewHolder.getView(R.id.iv_image);
        Glide.with(getContext()).load(itemBean.getCoverUrl()).into(imageView);

        viewHolder.setText(R.id.tv_name, itemBean.getResourceTitle())
                .setText(R.id.tv_study_count, NumberHelper.getCountString(itemBean.getViewNum()) + "人已看");
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the view is a row whose tag convert set to an AuditionEntity.ListBean.
        AuditionEntity.ListBean itemBean = (AuditionEntity.ListBean) v.getTag();
        // The analytics event is sent before navigation, carrying the course id as text.
        umengEventDetail("HomePage_Home_CardClick", String.valueOf(itemBean.getCourseId()));
        AuditionPlayerActivity.toThis(getContext(), itemBean);
    }

    /**
     * Builds a Umeng event with the given id and a single "courseid" entry. The two sendEvent
     * flags are passed as they are.
     */
    public void umengEventDetail(String eventId, String courseId) {
        UmengEventHelper.Builder(getContext(), eventId).flowPutData("courseid", courseId).sendEvent(true, false);
    }
}
