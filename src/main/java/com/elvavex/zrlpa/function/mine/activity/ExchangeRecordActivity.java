/*
 * Shows the user's exchange history as one scrolling list that mixes four record kinds: course
 * classes, single courses, exams and question libraries. getData asks the record endpoint for the
 * data and merges the four lists from the response into one list in a fixed order. It hands that
 * list to a BaseBinderAdapter, which picks the binder for each row by the row object's class.
 * Pull-to-refresh and the retry on the network-error view both call getData again. The pending
 * request is kept in mDisposable so it can be cancelled when the screen finishes, and each binder
 * fills its own row layout and sends a tap to the matching course, exercise or library screen.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.QuestionLibraryDetailActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.common.CourseTypeConst;
import com.elvavex.zrlpa.entity.response.ExchangeRecordResponseEntity;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.FlowLayout;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */

public class ExchangeRecordActivity extends MyActivity {

    @butterknife.BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @butterknife.BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built in initRecyclerView with one binder per record class, so a row's layout depends only
     * on the Java class of its item.
     */
    private BaseBinderAdapter mAdapter;
    /**
     * Holds the request started by the latest getData call; each refresh overwrites it, so onStop
     * can cancel only the most recent request.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_records;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // getData's callbacks write into mAdapter and refreshLayout, and both are set up here.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling only when the activity is finishing lets a request started before a plain
        // stop, such as going to the background, still fill the list.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @butterknife.OnClick({R.id.iv_back,R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange:
                startActivity(ExchangeActivity.class);
                UmengEventHelper.Builder(getActivity(),"Mine_ExchangeCourse_Exchange",true,false).sendEvent();
                break;
        }
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        // getData sends no page parameter, so only pull-down refresh is offered and there is
        // nothing to load more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseBinderAdapter();
        // Adding a new record kind needs both a binder registered here and a merge step in
        // getData.
        mAdapter.addItemBinder(ExchangeRecordResponseEntity.DataBean.CourseClassAppVOListBean.class, new CourseClassItemBinder())
                .addItemBinder(ExchangeRecordResponseEntity.DataBean.CourseAppVOListBean.class, new CourseItemBinder())
                .addItemBinder(ExchangeRecordResponseEntity.DataBean.ExaminationAppVOListBean.class, new ExamItemBinder())
                .addItemBinder(ExchangeRecordResponseEntity.DataBean.LibraryAppVOListBean.class, new LibraryItemBinder());
        recyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        // The result comes back through the first listener. The second listener's onEnd closes the
        // pull-to-refresh indicator.
        mDisposable = RxHttpConfig.get("/app/exchange/record/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body, or one that GsonHelper cannot turn into an entity, leaves the
                // list as it was and shows neither a placeholder nor an error view.
                if (!TextUtils.isEmpty(result)) {
                    ExchangeRecordResponseEntity entity = GsonHelper.toBean(result, ExchangeRecordResponseEntity.class);
                    if (entity != null) {
                        // Code 1 is handled as success and 14004 sends the user to log in. Any
                        // other code shows the server's msg as a toast and leaves the list
                        // unchanged.
                        switch (entity.code) {
                            case 1:
                                // Because && binds tighter than ||, this reads as data == null, or
                                // all four lists null or empty. For example, data holding only one
                                // exam entry skips the placeholder and goes to the merge branch.
                                if (entity.data == null || (entity.data.courseClassAppVOList == null || entity.data.courseClassAppVOList.size() == 0)
                                        && (entity.data.courseAppVOList == null || entity.data.courseAppVOList.size() == 0)
                                        && (entity.data.examinationAppVOList == null || entity.data.examinationAppVOList.size() == 0)
                                        && (entity.data.libraryAppVOList == null || entity.data.libraryAppVOList.size() == 0)
                                ) {
                                    //无数据空占位
                                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 12);
                                } else {
                                    // Rows come out grouped by kind in this order: course classes,
                                    // single courses, exams, libraries, each group keeping the
                                    // server's order. For example, 2 classes and 1 library give
                                    // the rows class, class, library.
                                    List list = new ArrayList();
                                    //课程班
                                    if (entity.data.courseClassAppVOList != null && entity.data.courseClassAppVOList.size()>0){
                                        list.addAll(entity.data.courseClassAppVOList);
                                    }
                                    //单门课程
                                    if (entity.data.courseAppVOList != null && entity.data.courseAppVOList.size()>0){
                                        list.addAll(entity.data.courseAppVOList);
                                    }
                                    //考试
                                    if (entity.data.examinationAppVOList != null && entity.data.examinationAppVOList.size()>0){
                                        list.addAll(entity.data.examinationAppVOList);
                                    }
                                    //题库
                                    if (entity.data.libraryAppVOList != null && entity.data.libraryAppVOList.size()>0){
                                        list.addAll(entity.data.libraryAppVOList);
                                    }
                                    // Replaces the whole list, so a refresh never duplicates
                                    // earlier rows.
                                    mAdapter.setList(list);
                                }

                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Swaps in the network-error view, whose retry click reruns getData, the same path
                // as a pull refresh.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), v -> getData());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Binds course-class records: a type badge, the exchange time, course and lesson counts, a row
     * of course-type tags and up to three lecturer avatars. A tap opens the video course info
     * screen.
     */
    private class CourseClassItemBinder extends QuickItemBinder<ExchangeRecordResponseEntity.DataBean.CourseClassAppVOListBean> {

        @Override
        public void convert(@NotNull BaseViewHolder helper, ExchangeRecordResponseEntity.DataBean.CourseClassAppVOListBean data) {
            // courseClassType 1, 2 and 3 each show the badge with their own text and background,
            // and 4 hides it.
            switch (data.courseClassType) {
                case 1:
                    //视频加直播
                    helper.setText(R.id.tv_course_type, "视频+直播")
                            .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle1)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 2:
                    //视频
                    helper.setText(R.id.tv_course_type, "视频")
                            .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle4)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 3:
                    //直播
                    helper.setText(R.id.tv_course_type, "直播")
                            .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 4:
                    helper.setGone(R.id.tv_course_type, true);
                    break;
            }
            helper.setText(R.id.tv_course_class_remaining_days, "兑换时间：" + data.createTime)
                    .setText(R.id.tv_course_name, data.className)
                    .setText(R.id.tv_course_desc, data.classIntro)
                    .setText(R.id.tv_study_day, "共" + data.courseNum + "课程 " + data.courseResourceNum + "课时")
                    .setText(R.id.tv_start_time, data.beginTime)
                    .setText(R.id.tv_study_num, data.buyNum + "人学习过");
            //处理多课程标签
            FlowLayout fl_tag = helper.getView(R.id.fl_tag);
            fl_tag.setVisibility(View.VISIBLE);
            // Rows are recycled, so tags left by the last item bound to this holder are cleared
            // before the new ones are added.
            fl_tag.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so these gaps do not scale with screen density.
            layoutParams.setMargins(10, 5, 10, 5);
            if (data.courseTypes != null) {
                for (int i = 0; i < data.courseTypes.size(); i++) {
                    // Each course-type code is turned into a label by CourseTypeConst and inflated
                    // as one tag. A null courseTypes leaves the tag row empty but still visible.
                    fl_tag.addView(createTextViewTag(CourseTypeConst.getType(data.courseTypes.get(i)), layoutParams, fl_tag), layoutParams);
                }
            }
            //设置老师
            RTextView tv_teacher_header1 = helper.getView(R.id.tv_teacher_header1);
            RTextView tv_teacher_header2 = helper.getView(R.id.tv_teacher_header2);
            RTextView tv_teacher_header3 = helper.getView(R.id.tv_teacher_header3);
            // All three slots are set visible first because a recycled holder may still have slots
            // hidden by an earlier item; the branches below then hide the slots this item does not
            // use.
            tv_teacher_header1.setVisibility(View.VISIBLE);
            tv_teacher_header2.setVisibility(View.VISIBLE);
            tv_teacher_header3.setVisibility(View.VISIBLE);
            // The first three lecturers at most fill the three avatar slots in list order. An empty
            // list or null hides all three.
            if (data.lecturerVOList != null) {
                if (data.lecturerVOList.size() == 1) {
                    tv_teacher_header2.setVisibility(View.GONE);
                    tv_teacher_header3.setVisibility(View.GONE);
                    GlideHelper.loadCircleImage(getContext(), tv_teacher_header1, data.lecturerVOList.get(0).headPicKey);
                    tv_teacher_header1.setText(data.lecturerVOList.get(0).fullName);
                } else if (data.lecturerVOList.size() == 2) {
                    tv_teacher_header3.setVisibility(View.GONE);
                    GlideHelper.loadCircleImage(getContext(), tv_teacher_header1, data.lecturerVOList.get(0).headPicKey);
                    tv_teacher_header1.setText(data.lecturerVOList.get(0).fullName);
                    GlideHelper.loadCircleImage(getContext(), tv_teacher_header2, data.lecturerVOList.get(1).headPicKey);
                    tv_teacher_header2.setText(data.lecturerVOList.get(1).fullName);
                } else if (data.lecturerVOList.size() >= 3) {
                    GlideHelper.loadCircleImage(getContext(), tv_teacher_header1, data.lecturerVOList.get(0).headPicKey);
                    tv_teacher_header1.setText(data.lecturerVOList.get(0).fullName);
                    GlideHelper.loadCircleImage(getContext(), tv_teacher_header2, data.lecturerVOList.get(1).headPicKey);
                    tv_teacher_header2.setText(data.lecturerVOList.get(1).fullName);
                    GlideHelper.loadCircleImage(getContext(), tv_teacher_header3, data.lecturerVOList.get(2).headPicKey);
                    tv_teacher_header3.setText(data.lecturerVOList.get(2).fullName);
                } else {
                    tv_teacher_header1.setVisibility(View.GONE);
                    tv_teacher_header2.setVisibility(View.GONE);
                    tv_teacher_header3.setVisibility(View.GONE);
                }
            } else {
                tv_teacher_header1.setVisibility(View.GONE);
                tv_teacher_header2.setVisibility(View.GONE);
                tv_teacher_header3.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_exchange_record1;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, ExchangeRecordResponseEntity.DataBean.CourseClassAppVOListBean data, int position) {
            // Course classes pass 3 as the last argument, while single-course taps pass 1 or 2
            // depending on their attribute type.
            VideoCourseInfoActivity.toThis(getActivity(), data.courseClassId, 3);
        }

        /**
         * 处理多课程标签
         */
        private View createTextViewTag(String tag, LinearLayout.LayoutParams lp, ViewGroup root) {
            // The tag is inflated without a parent, so the given params are set on the view
            // directly; addView at the call site applies the same params again.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_item_tag, null);
            TextView tvTag = view.findViewById(R.id.tag);
            tvTag.setText(tag);
            view.setLayoutParams(lp);
            return view;
        }
    }

    /**
     * Binds single-course records: the lecturer picture, the year or start time depending on
     * whether the course is recorded or live, a recommend-aware corner icon, and the course-type
     * label.
     */
    private class CourseItemBinder extends QuickItemBinder<ExchangeRecordResponseEntity.DataBean.CourseAppVOListBean> {

        @Override
        public void convert(@NotNull BaseViewHolder helper, ExchangeRecordResponseEntity.DataBean.CourseAppVOListBean data) {
            helper.setText(R.id.tv_live_course_remaining_days, "兑换时间：" + data.createTime);
            ImageView imageView = helper.getView(R.id.iv_live_course_teacher_image);
            Glide.with(getContext()).load(data.lecturerPicKey).centerCrop().into(imageView);
            //courseAttributeType  课程attribute属性类型：1:录播课,2:直播课
            if (data.courseAttributeType == 1) {
                helper.setText(R.id.tv_live_course_label2, data.outlineYear + "");
                // recommendFlag picks the recommended variant of the icon for each attribute type.
                helper.setImageResource(R.id.iv_top_label, data.recommendFlag ? R.drawable.ic_home_recommend_video : R.drawable.ic_video);
            } else if (data.courseAttributeType == 2) {
                helper.setText(R.id.tv_live_course_label2, data.beginTime);
                helper.setImageResource(R.id.iv_top_label, data.recommendFlag ? R.drawable.ic_home_recommend_live : R.drawable.ic_live);
            }
            // Name and lesson count are joined with three spaces. For example, lecturerName "A"
            // and resourceNum 12 give "A   12课时".
            helper.setText(R.id.tv_teacher_name_and_course_count, data.lecturerName + "   " + data.resourceNum + "课时")
                    .setText(R.id.tv_live_course_name, data.courseName)
                    .setText(R.id.tv_live_course_desc, data.courseIntro)
                    .setText(R.id.tv_study_num, data.boughtNum + "人学习过");
            helper.setText(R.id.tv_live_course_label1, com.elvavex.zrlpa.common.CourseTypeConst.getType(data.courseType));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_exchange_record2;
        }

        /**
         * 点击课程
         */
        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, ExchangeRecordResponseEntity.DataBean.CourseAppVOListBean data, int position) {
            // Attribute type 1 or 2 is passed through as the last argument. Other values make the
            // tap do nothing.
            if (data.courseAttributeType == 1) {
                VideoCourseInfoActivity.toThis(getActivity(), data.courseId, 1);
            } else if (data.courseAttributeType == 2) {
                VideoCourseInfoActivity.toThis(getActivity(), data.courseId, 2);
            }
        }
    }

    /**
     * Binds exam records with their name, type label, subject and exchange time. A tap opens the
     * exercises only while the exchange is still valid.
     */
    private class ExamItemBinder extends QuickItemBinder<ExchangeRecordResponseEntity.DataBean.ExaminationAppVOListBean> {

        @Override
        public void convert(@NotNull BaseViewHolder helper, ExchangeRecordResponseEntity.DataBean.ExaminationAppVOListBean data) {
            helper.setText(R.id.tv_name, data.examinationName)
                    .setText(R.id.tv_exam_type, parseType(data.examinationType))
                    .setText(R.id.tv_exam_subject, data.subjectName)
                    .setText(R.id.tv_exchange_time, "兑换时间：" + data.createTime);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_exchange_record3;
        }

        /**
         * Maps examinationType 1 to 6 to a fixed label. An unknown type gives an empty label
         * instead of failing.
         */
        private String parseType(int type) {
            switch (type) {
                case 1:
                    return "机考试题";
                case 2:
                    return "笔试模拟";
                case 3:
                    return "阶段测试";
                case 4:
                    return "历年真题";
                case 5:
                    return "考前押题";
                case 6:
                    return "预测评估";
                default:
                    return "";
            }
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, ExchangeRecordResponseEntity.DataBean.ExaminationAppVOListBean data, int position) {
            //判断是否过期
            if (!data.buyFlag) {
                toast("兑换试题已过有效期");
            }else{
                ExercisesActivity.toThis(getActivity(), data.examinationId, BelongTypeConst.EXAMINATION);
            }
        }
    }

    /**
     * Binds question-library records with their name, set count and exchange time. A tap follows
     * the same buyFlag rule as exams, opening the library detail only when the flag is true.
     */
    private class LibraryItemBinder extends QuickItemBinder<ExchangeRecordResponseEntity.DataBean.LibraryAppVOListBean> {

        @Override
        public void convert(@NotNull BaseViewHolder helper, ExchangeRecordResponseEntity.DataBean.LibraryAppVOListBean data) {
            helper.setText(R.id.tv_name, data.libraryName)
                    .setText(R.id.tv_exam_subject, data.unitNum + "套")
                    .setText(R.id.tv_exchange_time, "兑换时间：" + data.createTime);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_exchange_record4;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, ExchangeRecordResponseEntity.DataBean.LibraryAppVOListBean data, int position) {
            if (!data.buyFlag) {
                toast("兑换试题已过有效期");
            }else{
                QuestionLibraryDetailActivity.toThis(getActivity(), data.libraryId);
            }
        }
    }
}
