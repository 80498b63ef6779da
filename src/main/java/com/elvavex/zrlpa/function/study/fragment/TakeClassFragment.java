/*
 * Shows the learner's study list. It fetches one response for the selected major, joins its plan,
 * course-series and single-course lists into one mixed list, and hands that list to a multi-type
 * adapter. Each of the three inner binders draws one item class and handles taps on it. getData is
 * the single loading path: initData, the two event handlers and the retry view all call it. Each
 * call cancels the request held in mDisposable before starting a new one. The EventBus
 * registration made in initView lasts until onDestroy, which is what lets refresh events reach
 * this fragment.
 */
package com.elvavex.zrlpa.function.study.fragment;

import android.content.Intent;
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.CourseTypeConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.response.TakeClassResponse;
import com.elvavex.zrlpa.event.MajorChooseRefreshStudyEvent;
import com.elvavex.zrlpa.event.StudyRefreshEvent;
import com.elvavex.zrlpa.function.clazz.activity.CourseClassInfoActivity;
import com.elvavex.zrlpa.function.live.LiveInfoActivity;
import com.elvavex.zrlpa.function.study.activity.CourseDetailActivity;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.widget.FlowLayout;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**  
 * 描述： 我的学习List页面
 */
public class TakeClassFragment extends MyLazyFragment<MainActivity, BasePresenter> {

    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;

    /**
     * One adapter holds rows of three different classes; the library picks the binder by each
     * item's runtime class, so a new row type needs both a binder and a matching class in the
     * list.
     */
    private BaseBinderAdapter mAdapter;

    /**
     * Handle to the single in-flight list request; getData replaces it and onStop may cancel it.
     */
    private Disposable mDisposable;

    /**
     * 视频课程样式
     */
    private static final int ITEM_TYPE_COURSE = 1;

    @Override
    protected void initView() {
        initRecyclerView();
        // Registration must be undone in onDestroy, otherwise the bus keeps a reference to this
        // fragment and keeps delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_take_class;
    }

    public static TakeClassFragment getInstance() {
        return new TakeClassFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only when the host activity is really finishing; a plain stop, such as going to
        // the background, lets the request complete.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rvCourseList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new BaseBinderAdapter();
        // Binder registration order does not matter, because dispatch is by class and not by
        // position.
        mAdapter.addItemBinder(TakeClassResponse.DataBean.CoursePlanVOListBean.class, new PlanItemBinder())
                .addItemBinder(TakeClassResponse.DataBean.CourseClassVOListBean.class, new CourseClassItemBinder())
                .addItemBinder(TakeClassResponse.DataBean.CourseVOListBean.class, new CourseItemBinder());
        rvCourseList.setAdapter(mAdapter);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Dropping the previous request first means that when several refreshes arrive in a row,
        // only the latest response can fill the list.
        RxHttpConfig.cancel(mDisposable);
        // The path ends with the stored major id, or -1 when none is stored; for example, a major
        // id of 12 requests "/app/user/learn/12".
        mDisposable = RxHttpConfig.get("/app/user/learn/" + SPHelper.getInt("pref_select_major_id", -1), new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // An empty body, or a parse that yields no model, leaves the current list
                // unchanged and shows nothing to the user.
                if (!TextUtils.isEmpty(response)) {
                    TakeClassResponse model = GsonHelper.toBean(response, TakeClassResponse.class);
                    if (model != null) {
                        // Code 1 means success, 14004 sends the user to login, and any other code
                        // only shows the server's message as a toast.
                        switch (model.code) {
                            case 1:
                                if (model.data == null) {
                                    // The empty view's click switches the host's view pager to its
                                    // first page.
                                    EmptyAdapterHelper.setStudyEmptyAdapter(mAdapter, getAttachActivity(), 5, view -> getAttachActivity().setViewPagerCurrentItem(0));
                                } else {
                                    // A non-null data object whose three lists are all null or
                                    // empty gets the same empty view as a null data object.
                                    if ((model.data.courseClassVOList == null || model.data.courseClassVOList.size() == 0)
                                            && (model.data.coursePlanVOList == null || model.data.coursePlanVOList.size() == 0)
                                            && (model.data.courseVOList == null || model.data.courseVOList.size() == 0)) {
                                        EmptyAdapterHelper.setStudyEmptyAdapter(mAdapter, getAttachActivity(), 5, view -> getAttachActivity().setViewPagerCurrentItem(0));
                                    } else {
                                        // A raw list is needed because it mixes three element
                                        // types. Rows appear as plans first, then series, then
                                        // courses; for example, 2 plans, 0 series and 3 courses
                                        // give 5 rows, with rows 0–1 being plans and rows 2–4
                                        // being courses.
                                        List list = new ArrayList();
                                        if (model.data.coursePlanVOList != null && model.data.coursePlanVOList.size() > 0) {
                                            list.addAll(model.data.coursePlanVOList);
                                        }
                                        if (model.data.courseClassVOList != null && model.data.courseClassVOList.size() > 0) {
                                            list.addAll(model.data.courseClassVOList);
                                        }
                                        if (model.data.courseVOList != null && model.data.courseVOList.size() > 0) {
                                            list.addAll(model.data.courseVOList);
                                        }
                                        // setList replaces whatever the adapter held before,
                                        // including an earlier empty or error view.
                                        mAdapter.setList(list);
                                    }
                                }
                                break;
                            case 14004:
                                getAttachActivity().goToLogin();
                                break;
                            default:
                                toast(model.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Any failure swaps in a network-error view whose click simply calls getData
                // again.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getAttachActivity(), view -> getData());
            }
        });
    }

    /**
     * 刷新事件数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StudyRefreshEvent event) {
        // Only positions 0 and 4 trigger a reload; every other position is ignored.
        if (event.position == 0) {
            getData();
        } else if (event.position == 4) {
            getData();
        }
    }

    /**
     * 刷新专业数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseRefreshStudyEvent event) {
        if (event != null) {
            // A missing user id defaults to 0, so a major change made while no id is stored does
            // not reload the list.
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0) {
                //已登录

                getData();
            }
        }
    }

    /**
     * 视频课和直播课
     */
    private class CourseItemBinder extends QuickItemBinder<TakeClassResponse.DataBean.CourseVOListBean> {
        @Override
        public void convert(BaseViewHolder holder, TakeClassResponse.DataBean.CourseVOListBean data) {
            holder.setText(R.id.tv_live_course_remaining_days, "结课剩余时间：" + data.endCourseDay + "天");
            ImageView ivTeacherImage = holder.getView(R.id.iv_live_course_teacher_image);
            Glide.with(getContext()).load(data.lecturerPicKey).centerCrop().into(ivTeacherImage);
            // Attribute type 1 is treated as video and 2 as live; any other value sets neither the
            // second label nor the top badge.
            if (data.courseAttributeType == 1) {//视频
                holder.setText(R.id.tv_live_course_label2, String.valueOf(data.outlineYear));
                // A recommended item gets the recommend badge for its kind instead of the plain
                // video or live icon.
                holder.setImageResource(R.id.iv_top_label, data.recommendFlag ? R.drawable.ic_home_recommend_video : R.drawable.ic_video);
            } else if (data.courseAttributeType == 2) {//直播
                holder.setText(R.id.tv_live_course_label2, data.beginTime);
                holder.setImageResource(R.id.iv_top_label, data.recommendFlag ? R.drawable.ic_home_recommend_live : R.drawable.ic_live);
            }
            holder.setText(R.id.tv_teacher_name_and_course_count, data.lecturerName + "   " + data.resourceNum + "课时")
                    .setText(R.id.tv_live_course_name, data.courseName)
                    .setText(R.id.tv_live_course_desc, data.courseIntro);

            // Course types 1 to 5 each map to a fixed label; any other value leaves the first
            // label's text as it was.
            switch(data.courseType){
                case 1:
                    holder.setText(R.id.tv_live_course_label1, "基础");
                    break;
                case 2:
                    holder.setText(R.id.tv_live_course_label1, "冲刺");
                    break;
                case 3:
                    holder.setText(R.id.tv_live_course_label1, "技能");
                    break;
                case 4:
                    holder.setText(R.id.tv_live_course_label1, "应试");
                    break;
                case 5:
                    holder.setText(R.id.tv_live_course_label1, "解题");
                    break;
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_take_class3;
        }

        @Override
        public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, TakeClassResponse.DataBean.CourseVOListBean data, int position) {
            // Taps route by the same attribute type as the badge: 1 opens the video page and 2
            // opens the live page. Any other value opens nothing.
            if (data.courseAttributeType == 1) {
                VideoInfoActivity.toThis(getAttachActivity(), data.courseId, ITEM_TYPE_COURSE, null);
            } else if (data.courseAttributeType == 2) {
                LiveInfoActivity.toThis(getAttachActivity(), data.courseId, 2, null);
            }
        }
    }

    /**
     * 系列课
     */
    private class CourseClassItemBinder extends QuickItemBinder<TakeClassResponse.DataBean.CourseClassVOListBean> {
        @Override
        public void convert(BaseViewHolder holder, TakeClassResponse.DataBean.CourseClassVOListBean data) {
            // Series types 1 to 3 show a badge with its own text and background; type 4 hides the
            // badge; other values leave it as it was.
            switch (data.courseClassType) {
                case 1:
                    holder.setText(R.id.tv_course_type, "视频+直播")
                            .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle1)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 2:
                    holder.setText(R.id.tv_course_type, "视频")
                            .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle4)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 3:
                    holder.setText(R.id.tv_course_type, "直播")
                            .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 4:
                    holder.setGone(R.id.tv_course_type, true);
                    break;
            }
            holder.setText(R.id.tv_course_class_remaining_days, "结课剩余时间：" + data.endCourseDay + "天")
                    .setText(R.id.tv_course_name, data.className)
                    .setText(R.id.tv_course_desc, data.classIntro)
                    .setText(R.id.tv_study_day, "共" + data.courseNum + "课程 " + data.courseResourceNum + "课时")
                    .setText(R.id.tv_start_time, data.beginTime);
            FlowLayout mFlowLayout = holder.getView(R.id.fl_tag);
            // Rows are recycled, so without clearing, the tags of an earlier series would pile up
            // with the new ones.
            mFlowLayout.removeAllViews();
            mFlowLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels, not dp, so tag spacing changes with screen density.
            layoutParams.setMargins(10, 5, 10, 5);
            if (data.courseTypes != null) {
                for (int i = 0; i < data.courseTypes.size(); i++) {
                    // Each numeric course type is turned into tag text through
                    // CourseTypeConst.getType before a tag view is built.
                    View tagView = createTextViewTag(CourseTypeConst.getType(data.courseTypes.get(i)),
                            layoutParams, mFlowLayout);
                    // Every tag shares the one layoutParams instance built above for this row.
                    mFlowLayout.addView(tagView, layoutParams);
                }
            }

            RTextView tvHead1 = holder.getView(R.id.tv_teacher_header1);
            RTextView tvHead2 = holder.getView(R.id.tv_teacher_header2);
            RTextView tvHead3 = holder.getView(R.id.tv_teacher_header3);
            // The first three lecturers at most fill the avatar slots. A null list or an empty
            // list hides all slots.
            if (data.lecturerVOList == null) {
                tvHead1.setVisibility(View.GONE);
                tvHead2.setVisibility(View.GONE);
                tvHead3.setVisibility(View.GONE);
            } else {
                tvHead1.setVisibility(View.VISIBLE);
                tvHead2.setVisibility(View.VISIBLE);
                tvHead3.setVisibility(View.VISIBLE);
                // Each branch first shows all three slots, then hides the ones that have no
                // lecturer. With 2 lecturers, slots 1 and 2 get avatar and name, and slot 3 is
                // hidden.
                if (data.lecturerVOList.size() == 1) {
                    tvHead2.setVisibility(View.GONE);
                    tvHead3.setVisibility(View.GONE);
                    GlideHelper.loadCircleImage(getContext(), tvHead1, data.lecturerVOList.get(0).headPicKey);
                    tvHead1.setText(data.lecturerVOList.get(0).fullName);
                } else if (data.lecturerVOList.size() == 2) {
                    tvHead3.setVisibility(View.GONE);
                    GlideHelper.loadCircleImage(getContext(), tvHead1, data.lecturerVOList.get(0).headPicKey);
                    tvHead1.setText(data.lecturerVOList.get(0).fullName);
                    GlideHelper.loadCircleImage(getContext(), tvHead2, data.lecturerVOList.get(1).headPicKey);
                    tvHead2.setText(data.lecturerVOList.get(1).fullName);
                } else if (data.lecturerVOList.size() >= 3) {
                    GlideHelper.loadCircleImage(getContext(), tvHead1, data.lecturerVOList.get(0).headPicKey);
                    tvHead1.setText(data.lecturerVOList.get(0).fullName);
                    GlideHelper.loadCircleImage(getContext(), tvHead2, data.lecturerVOList.get(1).headPicKey);
                    tvHead2.setText(data.lecturerVOList.get(1).fullName);
                    GlideHelper.loadCircleImage(getContext(), tvHead3, data.lecturerVOList.get(2).headPicKey);
                    tvHead3.setText(data.lecturerVOList.get(2).fullName);
                } else {
                    tvHead1.setVisibility(View.GONE);
                    tvHead2.setVisibility(View.GONE);
                    tvHead3.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_take_class2;
        }

        @Override
        public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, TakeClassResponse.DataBean.CourseClassVOListBean data, int position) {
            // Series taps always open the series page with type 3, unlike course rows, which pass
            // 1 or 2.
            CourseClassInfoActivity.toThis(getAttachActivity(), data.courseClassId, 3, null);
        }

        /**
         * 为标签填充数据
         */
        private View createTextViewTag(String text, LinearLayout.LayoutParams layoutParams,
                                       ViewGroup parent) {
            // The view is inflated without a root, so it carries no layout params of its own; that
            // is why they are set on it explicitly before it is returned.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_item_tag, null);
            // 为控件设置属性
            TextView textView = (TextView) view.findViewById(R.id.tag);
            textView.setText(text);
            view.setLayoutParams(layoutParams);
            return view;
        }
    }

    /**
     * 学习计划
     */
    private class PlanItemBinder extends QuickItemBinder<TakeClassResponse.DataBean.CoursePlanVOListBean> {
        @Override
        public void convert(BaseViewHolder holder, TakeClassResponse.DataBean.CoursePlanVOListBean data) {
            ImageView ivCover = holder.getView(R.id.iv_cover);
            // An empty picture key returns without loading. The cover is cleared first, so no
            // image from an earlier row stays.
            if (TextUtils.isEmpty(data.pictureKey)) {
                Glide.with(getContext()).clear(ivCover);
                return;
            }
            // Only the cover image is bound for a plan row; the picture key is used directly as
            // the load source.
            Glide.with(getContext()).load(data.pictureKey).into(ivCover);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_take_class1;
        }

        @Override
        public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, TakeClassResponse.DataBean.CoursePlanVOListBean data, int position) {
            Intent intent = new Intent(getAttachActivity(), CourseDetailActivity.class);
            // The detail page receives the plan only through the "coursePlanId" extra, so that key
            // must match what the page reads.
            intent.putExtra("coursePlanId", data.coursePlanId);
            startActivity(intent);
        }
    }
}
