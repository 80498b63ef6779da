/*
 * Drives practice on the user's wrong-answer set: getData fetches the list through
 * model.getErrList and passes it to configData, and the inherited pager shows one question at a
 * time. Each answer marks its item submitted and moves on only when the answer is correct and
 * auto-advance is on. On the last question the button becomes a retry, which wipes every item's
 * answers and hands the same list to the view again. A delete button removes the current question
 * through model.deleteErr and closes the screen when nothing remains. Retry and delete both depend
 * on mExercisesListBean, shared with the base class, being loaded first.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.elvavex.zrlpa.databinding.ActivityPracticeQuestionsBinding;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.http.BaseResultData;
import com.elvavex.zrlpa.http.EntityConsumer;

import java.util.ArrayList;

/**
 * 错题练习界面
 */
public class PracticeErrPresenter extends BasePracticeQuestionsPresenter<ActivityPracticeQuestionsBinding> {

    public PracticeErrPresenter(PracticeQuestionsView mView, Intent intent) {
        super(mView, intent);
    }

    @Override
    public void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean) {
        ExercisesRootBean.ExercisesItemBean itemBean = submitBean.getItemBean();
        // Marks the item answered before any navigation, whether the answer is right or wrong.
        itemBean.setSubmitOptionList(true);
        // getUserAnswer sorts the picks in place and ArrayList.equals compares in order, so
        // answering 3 then 1 gives [1, 3], which matches a rightList of [1, 3]; a wrong answer,
        // setAutoNext off or the last question leaves the pager where it is.
        if (itemBean.getUserAnswer().equals(itemBean.getRightList()) && setAutoNext && !isLast()) {
            toNext();
        }
    }

    @Override
    protected void submit() {
        // Nothing is reset unless the user confirms with the right-hand button.
        new ExercisesMessageDialog.Builder(context)
                .setMessage("再次练习将不保留当前练习记录，是否重新练习？？")
                .setLeftButtonText("取消")
                .setRightButtonText("重新练习")
                .setOnClickListener(isOk -> {
                    if (isOk) {
                        //清空所有数据重置
                        this.clearData();
                        //重新配置数据
                        parentView.configData(mExercisesListBean.getItemList());
                    }
                }).show();
    }

    @Override
    public void setNextButtonText(boolean last, TextView view) {
        if (last) {
            view.setText("重新练习");
        } else {
            view.setText("下一题");
        }
    }

    @Override
    public void initView() {
        super.initView();
        context.binding.tvDelete.setVisibility(View.VISIBLE);
        // Clicks made before the list has loaded are ignored.
        context.binding.tvDelete.setOnClickListener(item -> {
            if (mExercisesListBean == null) {
                return;
            }
            showDeleteDialog();
        });
    }

    /**
     * Kept so that a second tap while the dialog is open does not stack another one.
     */
    BaseDialog deleteDialog;

    public void showDeleteDialog() {
        if (mExercisesListBean == null || mExercisesListBean.getItemList() == null || mExercisesListBean.getItemList().size() == 0) {
            return;
        }
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        // The item is captured now, so the question removed is the one on screen when the dialog
        // opened, even if the pager moves before the user confirms.
        ExercisesRootBean.ExercisesItemBean bean = mExercisesListBean.getItemList().get(pagerView.getCurrentItem());
        deleteDialog = new ExercisesMessageDialog.Builder(context)
                .setMessage("确定将本题移出错题集吗？")
                .setLeftButtonText("取消")
                .setRightButtonText("移出")
                .setOnClickListener(isOk -> {
                    if (isOk) {
                        // Items are removed locally only in the success callback; there is no fail
                        // override here, so a failed request leaves the list and pager as they
                        // were.
                        model.deleteErr(bean.getWrongId(), new EntityConsumer<BaseResultData.Null>() {
                            @Override
                            public void success(BaseResultData.Null data) {
                                if (removeItem() == 0) {
                                    //如果没有题目 就返回上一页
                                    context.finish();
                                }
                            }
                        });
                    }
                }).create();
        deleteDialog.show();
    }

    /**
     * Assumes mExercisesListBean and its item list are non-null; each item keeps its options and
     * only loses its picks and its submitted flag.
     */
    public void clearData() {
        for (ExercisesRootBean.ExercisesItemBean itemBean : mExercisesListBean.getItemList()) {
            itemBean.getUserAnswer().clear();
            itemBean.setSubmitOptionList(false);
        }
    }

    @Override
    public void getData() {
        // The loading dialog is dismissed in both success and fail, so each outcome of the request
        // closes it.
        context.showLoadingDialog(true);
        EntityConsumer<ArrayList<ExercisesResponseEntity>> consumer = new EntityConsumer<ArrayList<ExercisesResponseEntity>>() {
            @Override
            public void success(ArrayList<ExercisesResponseEntity> data) {
                PracticeErrPresenter.this.configData(data);
                context.dismissLoadingDialog();
            }

            @Override
            public void fail(int code, String message) {
                super.fail(code, message);
                context.dismissLoadingDialog();
            }
        };
        model.getErrList(consumer);
    }

    @Override
    public void backActivity() {
        context.finish();
    }

    @Override
    public String getTitle() {
        return "答题练习";
    }

    @Override
    public boolean ifHaveAnswerShowResult() {
        // Returns true, unlike NewExercisesPresenter, which returns false.
        return true;
    }
}
