/*
 * Shows a course's practice questions in a ViewPager with one fragment per question. Buttons move
 * to the next question, submit on the last one, open an answer card, toggle the favorite flag of
 * the current question and leave after a confirmation. The course attribute type, course id and
 * resource id arrive as intent extras and build the presenter in bindPresenter. initData then
 * checks them before asking the presenter for the questions and the next-question setting.
 * configData installs the question list and the adapter. The current position moves through
 * EventBus: incoming CoursePracticePositionEvents update mCurrentPosition, and finish posts it
 * back out.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.zalnoza.component.dialog.ExercisesAnswerCardDialog;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.function.question.fragment.CoursePracticeFragment;
import com.zalnoza.component.function.question.presenter.CoursePracticePresenter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.response.CoursePracticeResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.event.CoursePracticePositionEvent;
import com.elvavex.zrlpa.helper.DoubleClickHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mList backs both the adapter and the buttons. getCount, hasOnlyOneQuestion and lastQuestionFlag
 * read it without a null check, so they need configData to have run first.
 */
public class CoursePracticeActivity extends MyActivity<CoursePracticePresenter> {
    private int mCourseAttributeType;
    private int mCourseId;
    public  List<ExercisesResponseEntity> mList;
    private int mResourceId;
    /**
     * 默认值-1
     */
    public int mCurrentPosition = -1;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_favorite)
    RTextView tvFavorite;
    @BindView(R.id.fl_lottie)
    View rootView;

    @BindView(R.id.iv_cancel)
    ImageView ivBack;
    @BindView(R.id.title_small)
    View titleSmall;
    @BindView(R.id.title_big)
    View titleBig;
    /**
     * getSettingFlag returns this field; this class never assigns it.
     */
    public boolean settingSwitchFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_practice_new;
    }

    @Override
    protected void init() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    @Override
    protected CoursePracticePresenter bindPresenter() {
        // Each extra defaults to -1 when absent. initData treats -1 as missing.
        mCourseAttributeType = getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", -1);
        mCourseId = getIntent().getIntExtra("COURSE_ID", -1);
        mResourceId  = getIntent().getIntExtra("RESOURCE_ID", -1);
        return new CoursePracticePresenter(mCourseAttributeType, mCourseId, mResourceId);
    }

    @Override
    protected void initData() {
        // Questions load only when all three ids were passed; otherwise the pager stays empty. The
        // EventBus registration below happens either way, which keeps it paired with the
        // unregister in onDestroy.
        if (getIntent() != null && mCourseAttributeType != -1 && mCourseId != -1 && mResourceId != -1) {
            mPresenter.getExamData();
            mPresenter.getPageNextSetting();
            tvFavorite.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(CoursePracticeActivity.this);
    }

    /**
     * 去到下一页
     */
    public void goToNextPage(){
        // This guards against a call before configData. On the last page the method does nothing
        // rather than wrapping around.
        if (vpExam == null || mList ==null||mList.size() == 0) {
            return;
        }
        if(vpExam.getCurrentItem()<mList.size()-1){
            vpExam.setCurrentItem(vpExam.getCurrentItem()+1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.cancel();
        // This pairs with the unconditional register in initData.
        EventBus.getDefault().unregister(CoursePracticeActivity.this);
    }

    @Override
    public void finish() {
        overridePendingTransition(R.anim.activity_top_in, R.anim.activity_top_out);
        // The position is posted on every finish, including the exit-dialog path, and is -1 if no
        // position event ever arrived.
        EventBus.getDefault().post(new CoursePracticePositionEvent(mCurrentPosition));
        super.finish();
    }

    public static void toThis(Context activity, int courseAttributeType, int courseId, int resourceId) {
        toThis(activity,courseAttributeType,courseId,resourceId,false);
    }

    /**
     * fullScreen starts CoursePracticeFullScreenActivity instead, with the same extras.
     */
    public static void toThis(Context activity, int courseAttributeType, int courseId, int resourceId,boolean fullScreen) {
        Intent intent;

        if(!fullScreen){
            intent  = new Intent(activity, CoursePracticeActivity.class);
        }else{
            intent = new Intent(activity, CoursePracticeFullScreenActivity.class);
        }


        intent.putExtra("COURSE_ATTRIBUTE_TYPE", courseAttributeType);
        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("RESOURCE_ID", resourceId);
        intent.putExtra("fullScreen",fullScreen);
        activity.startActivity(intent);

    }

    /**
     * This variant adds CALL_BACK = true and starts the screen through MyActivity's
     * startActivityForResult, which takes the callback along.
     */
    public static void toThis(MyActivity activity, int courseAttributeType, int courseId, int resourceId,boolean fullScreen, BaseActivity.ActivityCallback callback) {
        Intent intent;
        if(!fullScreen){
            intent = new Intent(activity, CoursePracticeActivity.class);
        }else{
            intent = new Intent(activity, CoursePracticeFullScreenActivity.class);
        }

        intent.putExtra("COURSE_ATTRIBUTE_TYPE", courseAttributeType);
        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("RESOURCE_ID", resourceId);
        intent.putExtra("fullScreen",fullScreen);
        //设置状态为跳转页面需要回调
        intent.putExtra("CALL_BACK", true);
        activity.startActivityForResult(intent, callback);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always goes through the exit confirmation.
        showConfirmExitDialog();
    }

    @OnClick({R.id.tv_next, R.id.tv_answer_card, R.id.tv_favorite, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                showConfirmExitDialog();
                break;
            case R.id.tv_answer_card:
                showAnswerCardDialog();
                break;
            case R.id.tv_favorite:
                // The click is ignored when DoubleClickHelper reports a double click within the
                // 200 window.
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                if (mList == null||mList.size() == 0 || vpExam == null) {
                    return;
                }
                ExercisesResponseEntity exerList = mList.get(vpExam.getCurrentItem());
                HashMap<String, Object> params = new HashMap<>();

                // belongType is 5 when the course attribute type is 1 and 6 for any other value.
                // Each question fragment gets the same mapping in getItem.
                int resourceType = mCourseAttributeType == 1 ? 5 : 6;
                params.put("dataId", mResourceId);
                params.put("belongType", resourceType);
                params.put("questionId", exerList.questionId);
                params.put("goodsType", mCourseAttributeType);
                // The question's current collectFlag chooses between cancelling and adding a
                // favorite. The entity is passed along with the params.
                if (exerList.collectFlag) {
                    mPresenter.favoriteCancel(params, exerList);
                } else {
                    mPresenter.favorite(params, exerList);
                }
                break;
            case R.id.tv_next:
                //防抖动
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                // No adapter or no pages exist until configData has run.
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                // On the last page the button submits after a confirmation instead of advancing.
                // With 5 questions, for example, index 4 submits.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    new ExercisesMessageDialog.Builder(CoursePracticeActivity.this).setMessage("确认提交吗？")
                            .setRightButtonText("确定")
                            .setLeftButtonText("取消")
                            .setOnClickListener(new ExercisesMessageDialog.OnClickListener() {
                                @Override
                                public void onClick(boolean opt) {
                                    // opt is true for the right-hand button, so only "确定" submits;
                                    // the exit dialog below uses the same convention.
                                    if (opt) {
                                        mPresenter.submitExamResult();
                                    }
                                }
                            })
                            .show();
                } else {
                    vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                }
                break;
        }
    }

    private void initViewPager() {
        // ViewPager raises a limit below 1 to 1, so neighbouring pages are still kept.
        vpExam.setOffscreenPageLimit(0);

        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the favorite icon and the button label in step with the page: the
                // last page reads "提交" and every other page reads "下一题".
                if (mList == null || mList.size() == 0) {
                    return;
                }
                setFavorite(mList.get(position).collectFlag, mList.get(position));
                if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
                    tvNext.setText("提交");
                } else {
                    tvNext.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setFavorite(boolean isFavorite, ExercisesResponseEntity entity) {
        // For shared-question types the presenter's setCollectFlag gets the entity and the list
        // first. The icon is then drawn from isFavorite as passed, and nothing is drawn when the
        // button is GONE.
        if (entity != null && (entity.questionType == QuestionTypeConst.SHARE_QUESTION || entity.questionType == QuestionTypeConst.SHARE_OPTION)) {
            mPresenter.setCollectFlag(entity,mList);
        }

        if (tvFavorite != null && tvFavorite.getVisibility() != View.GONE) {
            if (isFavorite) {
                tvFavorite.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite));
            } else {
                tvFavorite.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite_cancel));
            }
        }
    }


    public void configData(List<ExercisesResponseEntity> list, CoursePracticeResponseEntity.DataBean response) {
        mList = list ;
        // With this behavior only the visible page's fragment is resumed.
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // This covers a single-question list: page 0 is already the last one, and setting the
        // adapter does not fire onPageSelected.
        if (vpExam.getAdapter() != null && vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
            tvNext.setText("提交");
        }
        // The pager is made visible on a later message-loop pass, after the adapter has been set.
        vpExam.post(() -> {

            try {
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
            // The first question's favorite state is drawn directly. The pager then moves to
            // mCurrentPosition; from -1 it stays on page 0, and any other page change fires
            // onPageSelected.
            setFavorite(mList.get(0).collectFlag,mList.get(0));
            vpExam.setCurrentItem(mCurrentPosition);
        }
    }

    /**
     * Each position gets a new fragment built from mList. restoreState is empty and saveState
     * returns null, so no page state survives recreation.
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {

        public ExamPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return CoursePracticeFragment.getInstance(mList.get(position), mCourseAttributeType == 1 ? 5 : 6, mResourceId, position);
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override

        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    BaseDialog baseDialog;

    private void showConfirmExitDialog() {
        // The dialog is built once and reused. On the first call the method returns before showing
        // it if the activity is finishing; later calls show it without that check.
        if (baseDialog == null) {
            baseDialog = new ExercisesMessageDialog.Builder(CoursePracticeActivity.this).setMessage("答题未结束，是否确认退出？")
                    .setLeftButtonText("退出")
                    .setRightButtonText("继续答题")
                    .setOnClickListener(new ExercisesMessageDialog.OnClickListener() {
                        @Override
                        public void onClick(boolean opt) {
                            // The right-hand button ("继续答题") only dismisses. The left-hand button
                            // ("退出") calls finish, which also posts the position.
                            if (opt) {
                                baseDialog.dismiss();
                            } else {
                                finish();
                            }
                        }
                    }).create();
            if (isFinishing()) {
                return;
            }
        }
        baseDialog.show();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentDoExercisesPosition(CoursePracticePositionEvent event){
        // This runs on the main thread for every posted position event, including the one this
        // activity posts in finish.
        mCurrentPosition = event.position;
    }

    /**
     * 获取答题时的下一题开关
     * @return
     */
    public boolean getSettingFlag(){
        return settingSwitchFlag;
    }




    /**
     * 切换到下一题
     */
    public void switchNextPosition() {
        // This matches goToNextPage but is bounded by the adapter count rather than by mList.
        if(vpExam !=null &&vpExam.getAdapter() != null&&vpExam.getCurrentItem()<vpExam.getAdapter().getCount()-1){
           vpExam.setCurrentItem(vpExam.getCurrentItem()+1);
       }
    }

    /**
     *  判断是否只有一道题目
     * @return
     */
    public boolean hasOnlyOneQuestion(){
     // configData must have set mList before this is called.
     return mList.size()==1;
    }

    /**
     * 是否为最后一题
     * @return  最后一题 true
     */
    public boolean lastQuestionFlag(){
        // This compares the pager's current index with the last index of mList, so it needs both
        // to be set.
        return vpExam.getCurrentItem()==mList.size()-1;
    }

    public void showAnswerCardDialog() {
        ExercisesAnswerCardDialog dialog = new ExercisesAnswerCardDialog(this, mList, 2);
        dialog.setOnItemClickListener(position -> {
            if (vpExam == null || mList == null || mList.size() == 0) {
                return;
            }
            // The jump skips smooth scrolling; onPageSelected still updates the label and the
            // icon.
            vpExam.setCurrentItem(position, false);
        });
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) return;
        dialog.build().show();
    }
}
