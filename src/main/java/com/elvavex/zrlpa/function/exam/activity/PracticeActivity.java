/*
 * Shows a sequence of practice questions, one page per question, in a ViewPager, with a progress
 * bar, a next/submit button, an answer card, favorites and an auto-next setting. Questions come
 * either from PracticeActivityPresenter (when not in show-answer mode) or from sticky EventBus
 * events. Both paths end in configData, which stores the list and installs a new pager adapter.
 * Intent extras read in initData decide the mode and the data passed to each page fragment, and
 * the page-change listener keeps the progress bar, favorite icon and button text in step with the
 * current page.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.AnswerCardResultBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.ExercisesSettingDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.event.CheckAllQuestionEvent;
import com.elvavex.zrlpa.event.CheckWrongQuestionEvent;
import com.elvavex.zrlpa.function.exam.fragment.PracticeFragment;
import com.elvavex.zrlpa.function.exam.presenter.PracticeActivityPresenter;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PracticeActivity extends MyActivity<PracticeActivityPresenter> {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.pb_exam)
  ProgressBar pbExam;
  @BindView(R.id.vp_exam)
  ViewPager vpExam;
  @BindView(R.id.tv_setting)
  TextView tvSetting;
  @BindView(R.id.tv_next)
  TextView tvNext;
  @BindView(R.id.fl_lottie)
  FrameLayout flLottie;
  @BindView(R.id.tv_answer_card)
  RTextView tvAnswerCard;
  @BindView(R.id.fl_answer_card)
  FrameLayout flAnswerCard;
  @BindView(R.id.tv_favorite)
  RTextView tvFavorite;
  @BindView(R.id.rl_answer_card_container)
  RelativeLayout rlAnswerCardContainer;

  /**
   * 页面展示: 答案or题目
   */
  private boolean isShowAnswer;
  /**
   * Question list shared by the adapter, click handlers and page listener. It stays null until
   * configData runs, which is why most handlers check it first.
   */
  private List<ExercisesResponseEntity> mList;
  private int belongType;
  /**
   * Filled from the "unitId" extra and handed to every PracticeFragment the adapter creates.
   */
  public int dataId;
  /**
   * 自动下一题开关的状态
   */
  private boolean settingSwitchFlag;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_practice;
  }

  @Override
  protected PracticeActivityPresenter bindPresenter() {
    return new PracticeActivityPresenter();
  }

  @Override
  protected void initView() {
    initStatusBarConfig();
    // Shows the first step before any data arrives. configData later sets the maximum to the
    // number of questions.
    pbExam.setProgress(1);
    initViewPager();
  }

  @Override
  protected void initData() {
    // When true, the screen only reviews answers. The presenter is not asked for data or the
    // auto-next setting, the setting button is hidden, and the last page's button closes the
    // screen instead of submitting.
    isShowAnswer = getIntent().getBooleanExtra("isShowAnswer", false);
    boolean isLibrary = getIntent().getBooleanExtra("isLibrary", false);
    belongType = getIntent().getIntExtra("belongType", 0);
    dataId = getIntent().getIntExtra("unitId", 0);
    if (isLibrary) {
      flAnswerCard.setVisibility(View.VISIBLE);
      rlAnswerCardContainer.setVisibility(View.GONE);
    } else {
      flAnswerCard.setVisibility(View.GONE);
      rlAnswerCardContainer.setVisibility(View.VISIBLE);
    }
    if (!isShowAnswer) {
      mPresenter.getExamData();
      mPresenter.getPageNextSetting();
    } else {
      tvSetting.setVisibility(View.GONE);
    }
    // The result code is set before any way of finishing, so the caller receives it whether the
    // user exits, submits or backs out.
    setResult(10002);
    String title = getIntent().getStringExtra("title");
    if (!TextUtils.isEmpty(title)){
      tvTitle.setText(title);
    }
    // Registering delivers any pending sticky event right away. It has to stay after the extras
    // are read, because configData uses isShowAnswer and the adapter's fragments use belongType,
    // dataId and isShowAnswer.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Network work is cancelled and the preference reset only when the activity is actually
    // closing, not when it is merely moved to the background.
    if (isFinishing()) {
      mPresenter.cancelNetwork();
      SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    //必须调用该方法，防止内存泄漏
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onBackPressed() {
    showConfirmExitDialog();
  }

  @OnClick({R.id.iv_back, R.id.tv_setting, R.id.tv_answer_card, R.id.tv_next, R.id.tv_favorite, R.id.fl_answer_card})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        showConfirmExitDialog();
        break;
      case R.id.tv_setting:
        if (mList == null
            || mList.size() == 0) {
          return;
        }
        if (DoubleClickHelper.isOnDoubleClick(500)) {
          return;
        }
        showSettingDialog();
        break;
      case R.id.tv_answer_card:
      case R.id.fl_answer_card:
        showAnswerDialog();
        break;
      case R.id.tv_next:
        if (DoubleClickHelper.isOnDoubleClick(500)) {
          return;
        }
        if (vpExam.getAdapter() == null
            || vpExam.getAdapter().getCount() == 0) {
          return;
        }
        // Example: with 10 questions, current item 9 is the last one. Instead of advancing, the
        // button exits in review mode or asks for submission.
        if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
          if (isShowAnswer) {
            // 查看模式下 点击退出
            finish();
          } else {
            // 显示提交弹窗
            showCommitDialog();
          }
          return;
        }
        vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        break;
      case R.id.tv_favorite:
        if (DoubleClickHelper.isOnDoubleClick(500)) {
          return;
        }
        // The favorite state is flipped on the local entity at once, without waiting for the
        // presenter's request. The icon itself is not updated here.
        if (mList == null || mList.size() <= 0) {
          return;
        }
        ExercisesResponseEntity exercisesResponseEntity = mList.get(vpExam.getCurrentItem());
        if (exercisesResponseEntity.collectFlag) {
          mPresenter.favoriteCancel(exercisesResponseEntity.questionId);
          //本地也进行设置
          exercisesResponseEntity.collectFlag = false;
        } else {
          mPresenter.favorite(exercisesResponseEntity.questionId);
          exercisesResponseEntity.collectFlag = true;
        }
        // Only the two shared question types go on to the presenter's setCollectFlag with the
        // whole list. Every other type returns after the local change.
        if (exercisesResponseEntity.questionType != QuestionTypeConst.SHARE_QUESTION && exercisesResponseEntity.questionType != QuestionTypeConst.SHARE_OPTION) {
          return;
        }
        mPresenter.setCollectFlag(exercisesResponseEntity, mList);
        break;
      default:
        break;
    }
  }

  private void initViewPager() {
    // ViewPager treats any limit below 1 as 1, so adjacent pages are still created.
    vpExam.setOffscreenPageLimit(0);
    vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Positions are 0-based while progress is 1-based. Example: position 4 of 10 shows
        // progress 5 out of a maximum of 10.
        pbExam.setProgress(position + 1);
        if (mList != null && mList.size() > 0) {
          if (mList.get(position).collectFlag) {
            tvFavorite.setIconNormal(getResources().getDrawable(R.drawable.ic_43_selected));
          } else {
            tvFavorite.setIconNormal(getResources().getDrawable(R.drawable.ic_43));
          }
        }
        // Same last-page rule as the tv_next handler: the final page labels the button exit or
        // submit, and every other page labels it next question.
        if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
          if (isShowAnswer) {
            tvNext.setText("退出");
          } else {
            tvNext.setText("提交");
          }
        } else {
          tvNext.setText("下一题");
        }
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  private void showConfirmExitDialog() {
    if (isShowAnswer) {
      finish();
    } else {
      // The cancel button is the one that exits; confirming means keep answering and just closes
      // the dialog.
      BaseDialog dialog = new MessageDialog.Builder(this)
          .setTitle("提示")
          .setMessage("答题未结束，是否确认退出？")
          .setCancel("确定退出")
          .setConfirm("继续答题")
          .setListener(new MessageDialog.OnListener() {

            @Override
            public void onConfirm(BaseDialog dialog) {

            }

            @Override
            public void onCancel(BaseDialog dialog) {
              finish();
            }
          })
          .create();
      if (isFinishing()) {
        return;
      }
      dialog.show();
    }
  }

  private void showSettingDialog() {
    if (isFinishing()) {
      return;
    }
    ExercisesSettingDialogBuilder builder = new ExercisesSettingDialogBuilder(this,
        settingSwitchFlag);
    builder.setOnDismissListener(new ExercisesSettingDialogBuilder.OnDismissListener() {
      @Override
      public void onDismiss(boolean switchFlag) {
        // The choice is stored and sent to the presenter only when it changed. That click path
        // already guaranteed mList is non-empty before this dialog could open.
        if (switchFlag != settingSwitchFlag) {
          settingSwitchFlag = switchFlag;
          //友盟事件统计
          mPresenter.umengEventAutoNext(mList.get(vpExam.getCurrentItem()).questionId);
          mPresenter.setPageNextSetting(switchFlag);
        }
      }
    });
    builder.build().show();
  }

  private void showAnswerDialog() {
    if (mList == null
        || mList.size() == 0) {
      return;
    }
    AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(this,
        mList);
    builder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // Selecting a card entry jumps the pager to that question's index.
        if (vpExam == null || vpExam.getAdapter() == null || vpExam.getAdapter().getCount() <= 0) {
          return;
        }
        vpExam.setCurrentItem(position);
      }
    });
    if (isFinishing()) {
      return;
    }
    builder.build().show();
  }

  private void showCommitDialog() {
    if (isFinishing()) {
      return;
    }
    new MessageDialog.Builder(this)
        .setTitle("提示")
        .setMessage("确认提交吗？")
        .setConfirm("确定")
        .setCancel("取消")
        .setListener(new MessageDialog.OnListener() {

          @Override
          public void onConfirm(BaseDialog dialog) {
            // Submitting is left entirely to the presenter; this activity does not close itself
            // here.
            mPresenter.submitExamResult();
          }

          @Override
          public void onCancel(BaseDialog dialog) {

          }
        })
        .show();
  }

  /**
   * 获取从答题卡中点击的那道题的信息
   *
   * @param event event
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void checkAllQuestion(CheckAllQuestionEvent event) {
    // The sticky event is removed once used, so later registrations do not receive the same list
    // again.
    if (event.getList() != null) {
      //清除
      EventBus.getDefault().removeStickyEvent(event.getClass());
      //设置数据
      configData(event.getList());
      //判断设置页面位置
      if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
        // A position of 0 is skipped because a freshly set adapter already starts on the first
        // page.
        if (event.getPosition() > 0) {
          vpExam.setCurrentItem(event.getPosition());
        }
      }
    }
  }

  /**
   * 错题本获取数据
   *
   * @param event event
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void checkWrongQuestion(CheckWrongQuestionEvent event) {
    if (event.getList() != null) {
      EventBus.getDefault().removeStickyEvent(event.getClass());
      configData(event.getList());
    }
  }

  /**
   * 跳转下一题
   */
  public void switchNextPosition() {
    if (vpExam == null) {
      return;
    }
    if (vpExam.getAdapter() == null) {
      return;
    }
    // Advances only while not on the last page, so calling this on the final question does
    // nothing.
    if (vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
      vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
    }
  }

  /**
   * 判断是否只有一道题
   */
  public boolean hasOnlyOneQuestion() {
    // Depends on configData having stored the list first.
    return mList.size() == 1;
  }

  /**
   * @param exercisesResponseEntities 设置考试数据
   */
  public void configData(List<ExercisesResponseEntity> exercisesResponseEntities) {
    mList = exercisesResponseEntities;
    // A new adapter is installed on every call. Because
    // FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT is used, only the visible
    // question's fragment is resumed.
    vpExam.setAdapter(
        new ExamPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
    pbExam.setMax(mList.size());
    if (vpExam.getAdapter() != null) {
      // The page listener does not fire for the initial page, so the button text is fixed here.
      // With a fresh adapter on item 0, this applies only when there is exactly one question (0 ==
      // 1 - 1).
      if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
        if (isShowAnswer) {
          tvNext.setText("退出");
        } else {
          tvNext.setText("提交");
        }
      }
    }
    flLottie.setVisibility(View.GONE);
    vpExam.setVisibility(View.VISIBLE);
    // The first page's favorite icon is set here for the same reason: the listener never runs for
    // it.
    if (!mList.isEmpty() && mList.get(0).collectFlag) {
      tvFavorite.setIconNormal(getResources().getDrawable(R.drawable.ic_43_selected));
    }
  }

  /**
   * 跳转到历史答到的位置
   *
   * @param userExamPosition 历史答到的位置
   */
  public void goToUserHistoryPosition(int userExamPosition) {
    if (userExamPosition <= 0) {
      return;
    }
    if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() <= 0) {
      return;
    }
    // The stored position is 1-based. Example: 3 opens page index 2, and 0 or less is ignored.
    vpExam.setCurrentItem(userExamPosition - 1);
  }

  /**
   * 设置自动跳转开关的状态
   */
  public void setSwitchFlag(boolean switchFlag) {
    settingSwitchFlag = switchFlag;
  }

  /**
   * 设置收藏图标
   *
   * @param favoriteFlag 收藏的状态
   */
  public void setFavorite(boolean favoriteFlag) {
    if (favoriteFlag) {
      tvFavorite.setIconNormal(getResources().getDrawable(R.drawable.ic_43_selected));
    } else {
      tvFavorite.setIconNormal(getResources().getDrawable(R.drawable.ic_43));
    }
  }

  public boolean getSettingFlag() {
    return settingSwitchFlag;
  }

  /**
   * 当前是最后一题
   *
   * @return true or false
   */
  public boolean lastQuestionFlag() {
    // Compares against the list size rather than the adapter count; both come from mList once
    // configData has run.
    return vpExam.getCurrentItem() == mList.size() - 1;
  }

  /**
   * Builds one PracticeFragment per question lazily from mList, passing the activity's mode and
   * ids along.
   */
  private class ExamPagerAdapter extends FragmentStatePagerAdapter {

    public ExamPagerAdapter(FragmentManager fm, int behavior) {
      super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
      return PracticeFragment.getInstance(mList.get(position),
          position, belongType, dataId, isShowAnswer);
    }

    @Override
    public int getCount() {
      return mList.size();
    }

    @Override
    public Parcelable saveState() {
      return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
  }
}
