/*
 * Shows exercise analyses as a pager, one CoursePracticeAnalysisFragment per list entry passed by
 * toThis. getTitleString reads the list, start index and course type from the intent extras.
 * configData later builds the pager from that list and jumps to the start index, so the title
 * lookup has to run first. A page listener keeps mCurrentPosition and the next button's label in
 * step with the visible page. finish posts that position as a CoursePracticePositionEvent on
 * leaving.
 */
package com.zalnoza.component.function.question.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnoza.component.dialog.ExercisesAnswerCardDialog;
import com.zalnoza.component.function.question.fragment.CoursePracticeAnalysisFragment;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.databinding.ActivityCoursePracticeAnalysisBinding;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.event.CoursePracticePositionEvent;
import com.elvavex.zrlpa.helper.DoubleClickHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CoursePracticeAnalysisActivity extends BaseDataBindingActivity<ActivityCoursePracticeAnalysisBinding, BasePresenter> {
    /**
     * Values for the TYPE extra; getTitleString gives the all-questions title only for TYPE_ALL,
     * so TYPE_ERR or any other value gets the wrong-question title.
     */
    public static int TYPE_ERR = 1;
    public static int TYPE_ALL = 2;

    public static final String TYPE = "type";
    public static final String DATA = "data";
    public static final String INDEX = "index";


    /**
     * Assigned only in getTitleString from the DATA extra; it backs both the pager's page count
     * and the answer card dialog.
     */
    public List<ExercisesResponseEntity> mList;
    public boolean settingSwitchFlag;
    /**
     * Seeded from the INDEX extra, then updated by onPageSelected, and sent with the event in
     * finish.
     */
    public int mCurrentPosition = 0;

    TextView tvNext;
    ViewPager vpExam;

    public int mCourseAttributeType = 0;


    /**
     * Advances one page unless the pager is unset, the list is empty, or the last page is showing;
     * for a list of 3 on page 2 it does nothing.
     */
    public void goToNextPage() {
        if (vpExam == null || mList == null || mList.size() == 0) {
            return;
        }

        if (vpExam.getCurrentItem() >= mList.size() - 1) {
            return;
        } else {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        //设置退出动画
        overridePendingTransition(R.anim.activity_top_in, R.anim.activity_top_out);
        // The back arrow, a system back press and the next button on the last page all come
        // through here, so each close posts the page being viewed.
        EventBus.getDefault().post(new CoursePracticePositionEvent(mCurrentPosition));
        super.finish();

    }


    /**
     * @param context
     * @param type    一般用来显示标题
     * @param data
     * @param index   //当前跳转题目的位置
     */
    public static void toThis(Activity context, int type, ArrayList<ExercisesResponseEntity> data, int index, int course_type) {
        // Stores the arguments under the keys getTitleString reads back; the ArrayList goes in as
        // a Serializable extra and is read with getSerializableExtra.
        Intent intent = new Intent(context, CoursePracticeAnalysisActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(DATA, data);
        intent.putExtra(INDEX, index);
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", course_type);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    //点击事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // A tap the helper flags as a double click (threshold 200) is ignored, so a quick
                // double press cannot skip two questions.
                if (DoubleClickHelper.isOnDoubleClick(200))
                    return;

                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0)
                    return;

                // On the last page the next button closes the screen, matching the close label set
                // in onPageSelected.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    finish();
                }

                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);

                break;
            case R.id.tv_answer_card:
                showAnswerCardDialog();
                break;
        }
    }


    @Override
    protected void initView() {
        tvNext = binding.tvNext;
        vpExam = binding.vpExam;

        tvNext.setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_answer_card).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        tvNext.setOnClickListener(this::onViewClicked);
        initViewPager();
    }


    @Override
    protected void initData() {
        configData();
    }

    private void initViewPager() {
        vpExam.setOffscreenPageLimit(0);
        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For a list of 5, selecting position 4 shows "Close" and any lower position shows
                // "Next question".
                mCurrentPosition = position;
                if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
                    tvNext.setText("关闭");
                } else {
                    tvNext.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class ExamPagerAdapter extends FragmentStatePagerAdapter {
        public ExamPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page gets a fresh fragment built from the entry at its position.
            return CoursePracticeAnalysisFragment.getInstance(mList.get(position), position);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        /**
         * With no saved state, the adapter restores no old fragments, and pages are rebuilt
         * through getItem after recreation.
         */
        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_practice_analysis;
    }

    @Override
    public String getTitleString() {
        // Besides the title, this reads every extra the screen uses; configData relies on mList
        // and mCurrentPosition set here.
        mList = (List<ExercisesResponseEntity>) getIntent().getSerializableExtra(DATA);
        mCurrentPosition = getIntent().getIntExtra(INDEX, 0);
        mCourseAttributeType = getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0);

        return (getIntent().getIntExtra(TYPE, 0) == TYPE_ALL ? "全部解析" : "错题解析");
    }

    public void configData() {
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Right after setAdapter the current item is 0, so this sets the close label only when the
        // list holds a single question.
        if (vpExam.getAdapter() != null && vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
            tvNext.setText("关闭");
        }

        // Runs on a later turn of the main thread, after the jump below has moved the pager to its
        // start page.
        vpExam.post(() -> {
            try {
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // A start index other than 0 fires onPageSelected, which sets mCurrentPosition and the
        // label; an index of 0 leaves the label as set above.
        if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
            vpExam.setCurrentItem(mCurrentPosition);
        }
    }


    public boolean getSettingFlag() {
        return settingSwitchFlag;
    }

    public void switchNextPosition() {
        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }

    public boolean hasOnlyOneQuestion() {
        return mList.size() == 1;
    }

    public boolean lastQuestionFlag() {
        return vpExam.getCurrentItem() == mList.size() - 1;
    }

    public void showAnswerCardDialog() {
        ExercisesAnswerCardDialog exercisesAnswerCardDialog = new ExercisesAnswerCardDialog(this, mList, 2);
        // Picking an item jumps straight to that page without a scroll animation; the handler
        // rechecks the pager and list because it runs later.
        exercisesAnswerCardDialog.setOnItemClickListener(position -> {
            if (vpExam == null || mList == null || mList.size() == 0) {
                return;
            }
            vpExam.setCurrentItem(position, false);
        });
        if (isFinishing())
            return;
        exercisesAnswerCardDialog.build().show();
    }
}
