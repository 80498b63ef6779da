/*
 * Binds each notification entry to the item_notification_message row, showing its title, content,
 * shortened time and an avatar picked from the robot type. It makes the detail link open the
 * screen that the entry's moduleType selects, using moduleParams as the target. Every navigation
 * runs through the Activity passed to the constructor, so the adapter must be built with the
 * hosting screen. Paging uses BaseQuickAdapter's load-more module with a CustomerLoadMoreView
 * footer.
 */
package com.elvavex.zrlpa.function.message;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.mine.activity.InStationMessageActivity;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.response.NotificationMessageResponseEntity;
import com.elvavex.zrlpa.function.mine.activity.CourseOrderDetailActivity;
import com.elvavex.zrlpa.helper.RegexHelper;
import com.elvavex.zrlpa.widget.CustomerLoadMoreView;

public class NotificationMessageAdapter extends BaseQuickAdapter<NotificationMessageResponseEntity.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Host screen that starts every detail page; some branches also check or cast its concrete
     * type.
     */
    Activity context;
    public NotificationMessageAdapter(Activity context) {
        super(R.layout.item_notification_message);
        this.context = context;
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
    }


    @Override
    protected void convert(BaseViewHolder holder, NotificationMessageResponseEntity.ListBean course) {
        // Drops the last three characters of createTime when it is longer than three, so a
        // 19-character value shows its first 16. The detail link is hidden for moduleType 0 and
        // 65, neither of which has a branch in the click handler.
        holder.setText(R.id.tv_time, course.getCreateTime().length()>3?course.getCreateTime().substring(0,course.getCreateTime().length()-3):course.getCreateTime()).setText(R.id.tv_msg_name,course.getTitle())
                .setText(R.id.tv_msg_content,course.getContent()).setGone(R.id.tv_msg_detail,course.getModuleType()==0||course.getModuleType()==65);
        // Avatar by robot type: 0, 1 and 2 each have their own drawable, and any other value falls
        // back to the default header.
        switch (course.getRobotType()) {
            case 0:
                holder.setImageResource(R.id.iv_msg_header, R.drawable.ic_logo_login);
                break;
            case 1:
                holder.setImageResource(R.id.iv_msg_header, R.drawable.ic_ren_min_yi_xue_helper);
                break;
            case 2:
                holder.setImageResource(R.id.iv_msg_header, R.drawable.ic_learning_secretary);
                break;
            default:
                holder.setImageResource(R.id.iv_msg_header,R.drawable.ic_default_header);
                break;
        }
        //查看详情
        holder.getView(R.id.tv_msg_detail).setOnClickListener(view -> {
            // Read from the item bound to this row at the moment of the click; moduleType values
            // without a case do nothing.
            String data = course.getModuleParams();
            switch (course.getModuleType()){
                case 10://订单详情
                    Intent intent = new Intent(context, CourseOrderDetailActivity.class);
                    // Passed through as the orderId string, without the numeric check that the
                    // course branches apply.
                    intent.putExtra("orderId", course.getModuleParams());
                    context.startActivity(intent);
                    break;
                case 20:
                    // Course branches act only when moduleParams is non-empty and parses as an
                    // int; otherwise the click is ignored. The third argument differs by type: 20
                    // gives 1, 21 and 50 give 2, 22 gives 3, and 23 gives 4.
                    if (!TextUtils.isEmpty(data)&&RegexHelper.canParseInt(data))
                        VideoCourseInfoActivity.toThis(context, Integer.parseInt(data), 1);
                    break;
                case 22:
                    if (!TextUtils.isEmpty(data)&&RegexHelper.canParseInt(data))
                        VideoCourseInfoActivity.toThis(context, Integer.parseInt(data), 3);
                    break;
                case 23:
                    if (!TextUtils.isEmpty(data)&&RegexHelper.canParseInt(data))
                        VideoCourseInfoActivity.toThis(context, Integer.parseInt(data), 4);
                    break;
                case 24://培训计划详情
                    if (!TextUtils.isEmpty(data)&&RegexHelper.canParseInt(data))
                        CoursePlanDetailActivity.toThis(context, Integer.parseInt(data));
                    break;
                case 45://外链
                    // Opens the link only when it begins with http, which also admits https, and
                    // uses the entry's title; this branch takes its context from getContext()
                    // rather than the stored Activity.
                    if (!TextUtils.isEmpty(data)&&data.startsWith("http"))
                        HtmlActivity.toThis(getContext(),data,course.getTitle());
                    break;
                case 25:
                case 26:
                    // Acts only when the host is InStationMessageActivity; from any other screen
                    // these two types do nothing.
                    if (context instanceof InStationMessageActivity)
                        ((InStationMessageActivity) context).receiveExercisesMessage();
                    break;
                case 30:
                    // Needs the host to be a MyActivity, because the cast throws
                    // ClassCastException otherwise.
                    CategoryCourseActivity.toThis((MyActivity) context, 2, true);
                    break;
                case 21:
                case 50:
                    if (!TextUtils.isEmpty(data)&&RegexHelper.canParseInt(data)) {
                        VideoCourseInfoActivity.toThis(context, Integer.parseInt(data), 2);
                    }
                    break;
                case 60://我的问答
                    MineQuestionActivity.toThis(context, 2);
                    break;
            }

        });

    }



}
