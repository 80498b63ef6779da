/*
 * Shows one course plan: name, brief and course count at the top, a banner of its courses, and a
 * bottom dialog with the full description. Work is split with CourseDetailPresenter. initData
 * reads "coursePlanId" from the intent and asks the presenter to load the plan.
 * getCoursePlanDetail and initBanner are the public entry points for filling the screen, and
 * banner taps go back to the presenter together with the plan id. The presenter's loading is
 * cancelled in onStop once the activity is finishing. RichText gets its cache directory in
 * initView and is recycled in onDestroy.
 */
package com.elvavex.zrlpa.function.study.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.library.RTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.CourseDetailBottomDialogBuilder;
import com.elvavex.zrlpa.entity.response.CourseDetailBannerEntity;
import com.elvavex.zrlpa.entity.response.CourseDetailResponseEntity;
import com.elvavex.zrlpa.function.study.presenter.CourseDetailPresenter;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class CourseDetailActivity extends MyActivity<CourseDetailPresenter> {

    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    /**
     * Plan id from the intent, kept so banner clicks can send it to the presenter with the tapped
     * item.
     */
    private int coursePlanId;
    /**
     * Full plan description from the last detail response. While it is null or empty, tapping
     * tv_course_detail does nothing.
     */
    private String mDescription;

    @Override
    protected CourseDetailPresenter bindPresenter() {
        return new CourseDetailPresenter();
    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Pairs with RichText.recycle in onDestroy.
        RichText.initCacheDir(this);
    }

    @Override
    protected void initData() {
        //课程详情
        if (getIntent() == null) return;
        coursePlanId = getIntent().getIntExtra("coursePlanId", 0);
        // A missing extra gives 0, so zero or negative ids skip the request and the screen stays
        // unfilled.
        if (coursePlanId <= 0) return;
        mPresenter.getCoursePlanDetail(coursePlanId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            // Cancels only on a real exit, so a request survives the screen being covered by
            // another activity.
            mPresenter.cancelGetData();
        }
    }

    @Override
    protected void onDestroy() {
        RichText.recycle();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_course_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_course_detail:
                if (!TextUtils.isEmpty(mDescription)) {
                    // The dialog gets the stored description text, so it can open only after
                    // getCoursePlanDetail has run with a non-empty description.
                    new CourseDetailBottomDialogBuilder(CourseDetailActivity.this, mDescription).build().show();
                }
                break;
        }
    }

    /**
     * Builds the banner from the given list as a non-looping, manually swiped pager. Neighbouring
     * pages are spaced by dp_15, and dp_18 of the next page stays visible at the edge. Pages are
     * drawn by BannerViewHolder.
     */
    public void initBanner(List<CourseDetailBannerEntity> bannerList) {
        bannerView.setHolderCreator(() -> new BannerViewHolder())
                .setPageStyle(8)
                .setIndicatorVisibility(4)//IndicatorVisibility:可见性设置
                .setPageMargin((int) getResources().getDimension(R.dimen.dp_15))//下个ItemView 距离右侧的距离
                .setRevealWidth((int) getResources().getDimension(R.dimen.dp_18))//设置左侧ItemView 显示出来的宽度
                .setCanLoop(false)//该视图是否以循环模式播放
                .setAutoPlay(false)//设置是否自动播放
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // The click position indexes the same list that was passed to create, so
                        // that list must keep its order and size after the banner is built.
                        mPresenter.bannerItemClick(bannerList.get(position), coursePlanId);
                    }
                })
                .create(bannerList);
    }

    /**
     * 根据数据适配UI后数据作展示
     */
    public void getCoursePlanDetail(@NonNull CourseDetailResponseEntity bean) {
        // A null or empty planName or planBrief becomes empty text. bean.data itself must be
        // non-null, since it is read without a check.
        tvCourseName.setText(TextUtils.isEmpty(bean.data.planName) ? "" : bean.data.planName);
        tvCourseDesc.setText(!TextUtils.isEmpty(bean.data.planBrief) ? bean.data.planBrief : "");
        tvCourseCount.setText(String.valueOf(bean.data.courseCount));
        mDescription = bean.data.description;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    /**
     * Binds one banner page in one of two shapes, chosen by courseType. Type 1 shows a class: tag
     * from classCourseType, begin time, up to four lecturer avatars, courseHours, class name and
     * intro. Type 2 shows a single course: tag from courseAttributeType, one teacher avatar,
     * courseCount, course name and intro. Any other courseType leaves the page's views untouched.
     */
    private class BannerViewHolder implements ViewHolder<CourseDetailBannerEntity> {

        @Override
        public int getLayoutId() {
            return R.layout.item_course_detail_banner_bg;
        }

        @Override
        public void onBind(final View itemView, final CourseDetailBannerEntity data, int position, int size) {
            // 初始化控件
            TextView tvTag = itemView.findViewById(R.id.tv_tag);
            TextView tvTime = itemView.findViewById(R.id.tv_time);
            RTextView tvTeacherHeader1 = itemView.findViewById(R.id.tv_teacher_header1);
            RTextView tvTeacherHeader2 = itemView.findViewById(R.id.tv_teacher_header2);
            RTextView tvTeacherHeader3 = itemView.findViewById(R.id.tv_teacher_header3);
            RTextView tvTeacherHeader4 = itemView.findViewById(R.id.tv_teacher_header4);
            TextView tvCourseCount = itemView.findViewById(R.id.tv_course_count);
            TextView tvCourseName = itemView.findViewById(R.id.tv_course_name);
            TextView tvCourseDesc = itemView.findViewById(R.id.tv_course_desc);

            if (data.courseType == 1) {
                // A classCourseType other than 1, 2 or 3 leaves tvTag with whatever text it
                // already had.
                switch (data.classCourseType) {
                    case 1:
                        tvTag.setText("视频+直播");
                        break;
                    case 2:
                        tvTag.setText("视频");
                        break;
                    case 3:
                        tvTag.setText("直播");
                        break;
                }
                tvTime.setText("开课时间：" + data.beginTime);

                //教师列表渲染
                tvTeacherHeader1.setVisibility(View.VISIBLE);
                tvTeacherHeader2.setVisibility(View.VISIBLE);
                tvTeacherHeader3.setVisibility(View.VISIBLE);
                tvTeacherHeader4.setVisibility(View.VISIBLE);
                // Slots fill in lecturer order by list size. For example, 2 lecturers fill slots 1
                // and 2 and hide 3 and 4, while six lecturers show only the first four.
                if (data.lecturerList == null || data.lecturerList.size() <= 0) {
                    tvTeacherHeader1.setVisibility(View.INVISIBLE);
                    tvTeacherHeader2.setVisibility(View.INVISIBLE);
                    tvTeacherHeader3.setVisibility(View.INVISIBLE);
                    tvTeacherHeader4.setVisibility(View.INVISIBLE);
                } else if (data.lecturerList.size() >= 4) {
                    GlideHelper.loadCircleImage(getActivity(), tvTeacherHeader1, data.lecturerList.get(0).headPicUrl);
                    GlideHelper.loadCircleImage(getActivity(), tvTeacherHeader2, data.lecturerList.get(1).headPicUrl);
                    GlideHelper.loadCircleImage(getActivity(), tvTeacherHeader3, data.lecturerList.get(2).headPicUrl);
                    GlideHelper.loadCircleImage(getActivity(), tvTeacherHeader4, data.lecturerList.get(3).headPicUrl);
                    tvTeacherHeader1.setText(data.lecturerList.get(0).stageName);
                    tvTeacherHeader2.setText(data.lecturerList.get(1).stageName);
                    tvTeacherHeader3.setText(data.lecturerList.get(2).stageName);
                    tvTeacherHeader4.setText(data.lecturerList.get(3).stageName);
                } else if (data.lecturerList.size() == 3) {
                    GlideHelper.loadCircleImage(getActivity(), tvTeacherHeader1, data.lecturerList.get(0).headPicUrl);
                    GlideHelper.loadCircleImage(getActivity(), tvTeacherHeader2, data.lecturerList.get(1).headPicUrl);
                    GlideHelper.loadCircleImage(getActivity(), tvTeacherHeader3, data.lecturerList.get(2).headPicUrl);
                    tvTeacherHeader1.setText(data.lecturerList.get(0).stageName);
                    tvTeacherHeader2.setText(data.lecturerList.get(1).stageName);
                    tvTeacherHeader3.setText(data.lecturerList.get(2).stageName);
                    tvTeacherHeader4.setVisibility(View.INVISIBLE);
                } else if (data.lecturerList.size() == 2) {
                    GlideHelper.loadCircleImage(getActivity(), tvTeacherHeader1, data.lecturerList.get(0).headPicUrl);
                    GlideHelper.loadCircleImage(getActivity(), tvTeacherHeader2, data.lecturerList.get(1).headPicUrl);
                    tvTeacherHeader1.setText(data.lecturerList.get(0).stageName);
                    tvTeacherHeader2.setText(data.lecturerList.get(1).stageName);
                    tvTeacherHeader3.setVisibility(View.INVISIBLE);
                    tvTeacherHeader4.setVisibility(View.INVISIBLE);
                } else {
                    // Reached only with exactly one lecturer, since null, empty, 2, 3 and 4 or
                    // more are handled above.
                    GlideHelper.loadCircleImage(getActivity(), tvTeacherHeader1, data.lecturerList.get(0).headPicUrl);
                    tvTeacherHeader1.setText(data.lecturerList.get(0).stageName);
                    tvTeacherHeader2.setVisibility(View.INVISIBLE);
                    tvTeacherHeader3.setVisibility(View.INVISIBLE);
                    tvTeacherHeader4.setVisibility(View.INVISIBLE);
                }

                tvCourseCount.setText(data.courseHours + "课时");
                tvCourseName.setText(data.className);
                tvCourseDesc.setText(data.classIntro);
            } else if (data.courseType == 2) {
                // A courseAttributeType other than 1 or 2 sets neither the tag nor the time.
                if (data.courseAttributeType == 1) {
                    tvTag.setText("视频课");
                    tvTime.setText("");
                } else if (data.courseAttributeType == 2) {
                    tvTag.setText("直播课");
                    tvTime.setText("开课时间：" + data.beginTime);
                }
                // The single slot is hidden only when both the picture key and the stage name are
                // empty. headPicKey goes to the image loader as it is.
                if (TextUtils.isEmpty(data.headPicKey) && TextUtils.isEmpty(data.stageName)) {
                    tvTeacherHeader1.setVisibility(View.INVISIBLE);
                } else {
                    tvTeacherHeader1.setVisibility(View.VISIBLE);
                    GlideHelper.loadCircleImage(getActivity(), tvTeacherHeader1, data.headPicKey);
                    tvTeacherHeader1.setText(data.stageName);
                }

                // A single course never uses slots 2 to 4.
                tvTeacherHeader2.setVisibility(View.INVISIBLE);
                tvTeacherHeader3.setVisibility(View.INVISIBLE);
                tvTeacherHeader4.setVisibility(View.INVISIBLE);

                // This branch shows courseCount, while the class branch shows courseHours, both
                // with the same suffix.
                tvCourseCount.setText(data.courseCount + "课时");
                tvCourseName.setText(data.courseName);
                tvCourseDesc.setText(data.courseIntro);
            }
        }
    }
}
