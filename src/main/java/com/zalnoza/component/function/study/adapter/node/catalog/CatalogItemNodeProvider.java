/*
 * Renders and handles taps on the leaf rows of a course catalog tree shown by a node adapter.
 * convert chooses a play icon from the highlight colour, live schedule and playback status, draws
 * the connector lines, and styles one badge as "last studied", "trial" or a lock according to the
 * purchase and sale flags. It then fills a nested list with exercises, a question paper and
 * handouts. onClick checks login and access, moves the highlight colour from the previously tapped
 * row to this one, and posts a sticky CourseChooseEvent. The access rule (buyFlag, saleType 1,
 * publicFlag or auditionFlag) is also passed to three inner binders, which ignore taps when it is
 * false.
 */
package com.zalnoza.component.function.study.adapter.node.catalog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ruffian.library.RTextView;
import com.zalnoza.component.dialog.CourseHandoutDialog;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.event.QuestionPaperEvent;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.study.adapter.VideoCatalogAdapter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CatalogItemNodeProvider extends BaseNodeProvider {
    /**
     * Adapter position of the highlighted row, or -1 when none. It is kept on the provider rather
     * than on a node, so it persists from one click to the next.
     */
    private int lastClickPosition = -1;
    /**
     * Differs from the root provider's type 1, so the node adapter can route each row to the right
     * provider.
     */
    private static final int ITEM_TYPE_ITEM = 2;

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CatalogItemNode entity = (CatalogItemNode) baseNode;
        ImageView iconView = baseViewHolder.getView(R.id.iv_play);
        // The title colour doubles as the "currently selected" marker: onClick sets it to
        // main_color, so this check wins over every live-state branch below.
        if (entity.titleTextColor == getContext().getResources().getColor(R.color.main_color)) {
            //播放状态
            iconView.setImageResource(R.drawable.ic_play_green);
        } else {
            // An empty liveStartTime marks an on-demand video rather than a live lesson.
            if (TextUtils.isEmpty(entity.liveStartTime))
                //点播
                iconView.setImageResource(R.drawable.ic_play_gray);
            else {
                // Only courseLiveType values 0, 1 and -1 set an icon; any other value leaves
                // whatever image the recycled view already held.
                if (entity.courseLiveType == 0)
                    //未开播
                    iconView.setImageResource(R.drawable.shape_bg_oval_size7_ededed);
                else if (entity.courseLiveType == 1)
                    //直播中
                    iconView.setImageResource(R.drawable.ic_play_green);
                else if (entity.courseLiveType == -1) {
                    //已经结束
                    if (entity.playbackStatus == 3)
                        iconView.setImageResource(R.drawable.ic_catalog_playback);
                    else
                        iconView.setImageResource(R.drawable.shape_bg_oval_size7_ededed);
                }
            }
        }
        View topLine = baseViewHolder.getView(R.id.view_top_line);
        View bottomLine = baseViewHolder.getView(R.id.view_bottom_line);
        // Holders are recycled, so padding and line visibility are set in both branches; otherwise
        // a former first row would keep its extra dp_px_5 top padding.
        if (entity.firstItemFlag) {
            topLine.setVisibility(View.INVISIBLE);
            baseViewHolder.itemView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_5), 0, 0);
        } else {
            topLine.setVisibility(View.VISIBLE);
            baseViewHolder.itemView.setPadding(0, 0, 0, 0);
        }
        // The last row hides its bottom connector so the line does not run past the end of the
        // group.
        if (entity.lastItemFlag)
            bottomLine.setVisibility(View.GONE);
        else
            bottomLine.setVisibility(View.VISIBLE);

        // Both strings are cut by position. For values shaped like year-month-day
        // hour:minute:second, the start drops its first five characters and its seconds, giving
        // "month-day hour:minute". The end keeps only the part after the first space, without
        // seconds, giving for example "month-day hour:minute-hour:minute". When liveStartTime is
        // empty, tv_live_time is not set at all, and its group is hidden below.
        if (!TextUtils.isEmpty(entity.liveStartTime) && !TextUtils.isEmpty(entity.liveEndTime)) {
            String endTimeStr = entity.liveEndTime.split(" ")[1];
            baseViewHolder.setText(R.id.tv_live_time, entity.liveStartTime.substring(5, entity.liveStartTime.lastIndexOf(":")) + "-" + endTimeStr.substring(0, endTimeStr.lastIndexOf(":")));
        } else if (!TextUtils.isEmpty(entity.liveStartTime)) {
            baseViewHolder.setText(R.id.tv_live_time, entity.liveStartTime.substring(5, entity.liveStartTime.lastIndexOf(":")));
        }
        // Operator precedence groups the duration rule as (duration == 0) OR (live AND NOT (ended
        // with playbackStatus 3)). So a live lesson shows its minutes only once it has ended and
        // its playback is available.
        baseViewHolder.setText(R.id.tv_resource_name, entity.resourceTitle)
                .setTextColor(R.id.tv_resource_name, entity.titleTextColor)
                .setGone(R.id.tv_study_state, !entity.completedFlag)
                .setText(R.id.tv_teacher, entity.lecturerName)
                .setGone(R.id.group_live_time, TextUtils.isEmpty(entity.liveStartTime))
                .setText(R.id.tv_video_duration, entity.duration + "分钟")
                .setGone(R.id.group_video_duration, (entity.duration == 0) || !(TextUtils.isEmpty(entity.liveStartTime)) && !(entity.courseLiveType == -1 && entity.playbackStatus == 3))
                .setGone(R.id.tv_last_study, !entity.lastWatchFlag);
        // The same badge view takes one of three styles. Each branch resets padding, text, border
        // and radius because a recycled holder may carry another style.
        RTextView tv_last_study = baseViewHolder.getView(R.id.tv_last_study);
        // Entitled rows get the "last studied" pill. Its visibility here overrides the plain
        // lastWatchFlag check in the chain above and also needs a logged-in user (USER_ID > 0).
        if (entity.buyFlag || entity.saleType == 1) {
            // Clears a lock icon that a recycled holder may still have from the locked branch.
            tv_last_study.setCompoundDrawables(null, null, null, null);
            tv_last_study.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_1), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_1));
            tv_last_study.setText("上次学到");
            tv_last_study.setBorderColorNormal(getContext().getResources().getColor(R.color.main_color));
            tv_last_study.setBorderWidthNormal(DensityHelper.dip2px(getContext(), 0.5f));
            tv_last_study.setCornerRadius(getContext().getResources().getDimension(R.dimen.dp_px_2));
            baseViewHolder.setGone(R.id.tv_last_study, !(entity.lastWatchFlag && SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0));
        } else if (entity.publicFlag || entity.auditionFlag) {
            tv_last_study.setCompoundDrawables(null, null, null, null);
            tv_last_study.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_7), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_1), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_7), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_1));
            tv_last_study.setText("试听");
            tv_last_study.setBorderColorNormal(getContext().getResources().getColor(R.color.main_color));
            tv_last_study.setBorderWidthNormal(DensityHelper.dip2px(getContext(), 0.5f));
            tv_last_study.setCornerRadius(getContext().getResources().getDimension(R.dimen.dp_px_24));
            tv_last_study.setVisibility(View.VISIBLE);
        } else {
            tv_last_study.setIconNormal(getContext().getDrawable(R.drawable.ic_catalog_lock));
            tv_last_study.setPadding(0, 0, 0, 0);
            tv_last_study.setText("");
            tv_last_study.setBorderWidthNormal(0);
            tv_last_study.setCornerRadius(0);
            tv_last_study.setVisibility(View.VISIBLE);
        }
        // The nested list is rebuilt on every bind, so it always matches the node now bound to the
        // holder.
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_other);
        initRecyclerView(recyclerView, entity);

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        CatalogItemNode entity = (CatalogItemNode) data;
        Logger.e(GsonHelper.toJson(entity));
        // A user who is not logged in is sent to login unless the row is free (saleType 1), public
        // or a trial. A purchased row still needs login.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0 && entity.saleType !=1 && !entity.publicFlag && !entity.auditionFlag) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        // The same access rule that initRecyclerView uses for clickable, so row taps and sub-item
        // taps agree.
        if (entity.buyFlag || entity.publicFlag || entity.auditionFlag || entity.saleType == 1) {
            //点击状态颜色变化
            if (getAdapter() != null && getAdapter() instanceof VideoCatalogAdapter) {
                // A last position kept by VideoCatalogAdapter overrides the local one. A highlight
                // placed by the adapter itself is then the one cleared below.
                VideoCatalogAdapter adapter = (VideoCatalogAdapter) getAdapter();
                if (adapter.getLastPosition() != -1)
                    lastClickPosition = adapter.getLastPosition();
            }
            //点击状态变化
            if (getAdapter() != null && lastClickPosition != position) {
                entity.titleTextColor = getContext().getResources().getColor(R.color.main_color);
                getAdapter().notifyItemChanged(position);
                // The stored position may now lie past the end of the data, or point at a root
                // node. The size check and the instanceof test keep the restore from failing or
                // recolouring a header.
                if (lastClickPosition != -1 && lastClickPosition < getAdapter().getData().size()) {
                    //把上次颜色改回去
                    BaseNode temp = getAdapter().getData().get(lastClickPosition);
                    if (temp instanceof CatalogItemNode) {
                        CatalogItemNode tempNode = (CatalogItemNode) temp;
                        // A live lesson that has not started goes back to grey text_color_999;
                        // every other row goes back to black.
                        if (!TextUtils.isEmpty(tempNode.liveStartTime) && tempNode.courseLiveType == 0)
                            tempNode.titleTextColor = getContext().getResources().getColor(R.color.text_color_999);
                        else tempNode.titleTextColor = getContext().getResources().getColor(R.color.black);
                        getAdapter().notifyItemChanged(lastClickPosition);
                    }
                }
                // Recorded only after the old row is restored, so the next tap clears this row.
                lastClickPosition = position;
            }
            //发送粘性事件
            EventBus.getDefault().removeStickyEvent(CourseChooseEvent.class);
            CourseChooseEvent courseChooseEvent = new CourseChooseEvent(entity.resourceId, entity.resourceTitle,
                    entity.resourceAttributeType, entity.playbackType, entity.lecturerName, entity.lecturerDefaultPhoto,
                    entity.liveStartTime, entity.liveEndTime);
            EventBus.getDefault().postSticky(courseChooseEvent);
        } else {
            // saleType 2 asks the user to buy the course; any other sale type asks them to claim
            // it.
            if (entity.saleType == 2)
                ToastUtils.show("请先购买课程");
            else
                ToastUtils.show("请先领取课程");
        }
    }


    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_item_node_provider;
    }


    /**
     * Builds a fresh LinearLayoutManager and BaseBinderAdapter each time, with one binder per
     * sub-item class. The entries are shown in a fixed order: exercises, then the question paper,
     * then handouts.
     */
    private void initRecyclerView(RecyclerView recyclerView, CatalogItemNode node) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseBinderAdapter adapter = new BaseBinderAdapter();
        // Evaluates to the same condition as the access check in onClick; the three binders gate
        // their taps and grey their titles by it.
        boolean clickable = node.buyFlag || node.saleType == 1 || node.publicFlag || node.auditionFlag;
        ExerciseItemBinder exerciseItemBinder = new ExerciseItemBinder(node.resourceAttributeType, node.courseId, node.resourceId, clickable);
        adapter.addItemBinder(CatalogItemNode.CourseExerciseListBean.class, exerciseItemBinder);
        adapter.addItemBinder(CatalogItemNode.CourseQuestionPaperBean.class, new QuestionPaperBinder(clickable));
        adapter.addItemBinder(CatalogItemNode.CourseHandoutListBean.class, new HandoutItemBinder(clickable, node.resourceId));
        recyclerView.setAdapter(adapter);
        // The new adapter is already attached, so returning early still clears any rows left from
        // a recycled bind.
        if (node.exerciseList == null && node.handoutList == null && node.questionPaper == null)
            return;
        List data = new ArrayList();
        if (node.exerciseList != null)
            data.addAll(node.exerciseList);
        if (node.questionPaper != null)
            data.add(node.questionPaper);
        if (node.handoutList != null)
            data.addAll(node.handoutList);
        // Lists that are present but empty also end here, which leaves the nested list blank.
        if (data.size() == 0)
            return;
        adapter.setList(data);
    }

    /**
     * Renders one exercise entry. Its tap opens practice or results for the resource whose ids it
     * captured at construction.
     */
    private class ExerciseItemBinder extends QuickItemBinder<CatalogItemNode.CourseExerciseListBean> {
        private int resourceAttributeType;
        private int courseId;
        private int resourceId;
        private boolean clickable;

        public ExerciseItemBinder(int resourceAttributeType, int courseId, int resourceId, boolean clickable) {
            this.resourceAttributeType = resourceAttributeType;
            this.courseId = courseId;
            this.resourceId = resourceId;
            this.clickable = clickable;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, CatalogItemNode.CourseExerciseListBean courseExerciseListBean) {
            // tv_name gets only a colour here; the binder sets no name text from the entry.
            baseViewHolder.setText(R.id.tv_count, courseExerciseListBean.questionNum + "道")
                    .setGone(R.id.tv_state, !courseExerciseListBean.completedFlag)
                    .setTextColorRes(R.id.tv_name, clickable ? R.color.text_color : R.color.text_color_999);
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, CatalogItemNode.CourseExerciseListBean data, int position) {
            // Rows without access still draw their entries, greyed, but taps do nothing.
            if (!clickable)
                return;
            // The analytics event is sent before navigation, on every permitted tap.
            UmengEventHelper.Builder(getContext(), "Learn_CourseDetail_ClassExercises")
                    .flowPutData("resourceId", String.valueOf(resourceId))
                    .sendEvent(true, false);
            // A completed exercise opens the results screen; an unfinished one opens practice for
            // the same resourceAttributeType, courseId and resourceId.
            if (data.completedFlag)
                ExercisesResultActivity.toThis(getContext(), resourceAttributeType, courseId, resourceId);
            else
                CoursePracticeActivity.toThis(getContext(), resourceAttributeType, courseId, resourceId);

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_catalog_item_exercise;
        }
    }

    /**
     * Renders the single question paper entry. Its tap is posted as an event instead of opening a
     * screen here.
     */
    private class QuestionPaperBinder extends QuickItemBinder<CatalogItemNode.CourseQuestionPaperBean> {
        private boolean clickable;

        public QuestionPaperBinder(boolean clickable) {
            this.clickable = clickable;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, CatalogItemNode.CourseQuestionPaperBean courseQuestionPaperBean) {
            baseViewHolder.setText(R.id.tv_count, courseQuestionPaperBean.questionNum + "道")
                    .setText(R.id.tv_name, courseQuestionPaperBean.questionPaperName)
                    .setGone(R.id.tv_state, !courseQuestionPaperBean.completedFlag)
                    .setTextColorRes(R.id.tv_name, clickable ? R.color.text_color : R.color.text_color_999);
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, CatalogItemNode.CourseQuestionPaperBean data, int position) {
            if (!clickable)
                return;
            // Posted as a non-sticky event, so only subscribers registered at that moment receive
            // it.
            QuestionPaperEvent questionPaperEvent = new QuestionPaperEvent(data.questionPaperId, data.completedFlag, data.resourceId, data.resourceAttributeType);
            EventBus.getDefault().post(questionPaperEvent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_catalog_item_question_papger;
        }
    }

    /**
     * Renders a handout file entry and opens it in a bottom-sheet dialog.
     */
    private class HandoutItemBinder extends QuickItemBinder<CatalogItemNode.CourseHandoutListBean> {
        private boolean clickable;
        private int resourceId;

        public HandoutItemBinder(boolean clickable, int resourceId) {
            this.clickable = clickable;
            this.resourceId = resourceId;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, CatalogItemNode.CourseHandoutListBean courseHandoutListBean) {
            baseViewHolder.setText(R.id.tv_name, courseHandoutListBean.fileName)
                    .setText(R.id.tv_type_and_size, courseHandoutListBean.fileFormat + "  " + courseHandoutListBean.fileSize + "M")
                    .setTextColorRes(R.id.tv_name, clickable ? R.color.text_color : R.color.text_color_999);
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, CatalogItemNode.CourseHandoutListBean data, int position) {
            if (!clickable)
                return;
            BaseBottomSheetDialog dialog = CourseHandoutDialog.newBuilder(getContext(), data.fileName, data.fileUrl);
            // Clears the dim flag before show(), so the page behind the sheet stays undimmed.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.show();
            // Logs the handout's resourceFileId together with the parent resourceId captured from
            // the node.
            UmengEventHelper.Builder(getContext(), "Learn_CourseDetail_Handouts")
                    .flowPutData("handoutId", data.resourceFileId + "")
                    .flowPutData("resourceId", resourceId + "")
                    .sendEvent(true, false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_catalog_item_handout;
        }
    }
}
