/*
 * Drives a paged practice screen in which each ViewPager2 position indexes the item list of an
 * ExercisesRootBean. The constructor reads practice parameters from the launching Intent into a
 * PracticeBean, builds the model from it and posts a user-action event. Subclasses load questions
 * in getData and pass them to configData, which converts them and hands the items to the view.
 * setPagerView and setContext must be called before any method that touches the pager or the
 * activity binding. Answers go out through defaultSubmitItem, and moving past the last item calls
 * the subclass's submit. removeItem keeps the item list, the index list and the adapter in step.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.dialog.NewExercisesAnswerCardDialog;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.function.question.model.PracticeQuestionsModel;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.presenter.practice.data.PracticeBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.helper.ExercisesEntityHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.base.view.IBaseView;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.databinding.ActivityPracticeQuestionsBinding;
import com.elvavex.zrlpa.databinding.LayoutEmptyListDataBinding;
import com.elvavex.zrlpa.dialog.ExercisesSettingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.SubmitPracticeResultRequestEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesSettingResponseEntity;
import com.elvavex.zrlpa.http.BaseResultData;
import com.elvavex.zrlpa.http.EntityConsumer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * B is the activity's binding type, and methods that change views act only when that binding is an
 * ActivityPracticeQuestionsBinding.
 */
public abstract class BasePracticeQuestionsPresenter<B extends ViewDataBinding> extends BasePresenter<IBaseView> {

    /**
     * Pager positions match indexes in mExercisesListBean's item list, so both must change
     * together.
     */
    ViewPager2 pagerView;
    /**
     * Supplies the binding, the dialogs and finish(), and stays null until setContext is called.
     */
    BaseDataBindingActivity<B, BasePracticeQuestionsPresenter<B>> context;
    protected PracticeQuestionsView parentView;
    /**
     * Filled once in the constructor and read by the model and every request this class and its
     * subclasses build.
     */
    PracticeBean data;
    PracticeQuestionsModel model;
    /**
     * Stays null until configData runs, which is why the navigation methods check it first.
     */
    protected ExercisesRootBean mExercisesListBean;
    /**
     * Built on the first back press and reused for later ones.
     */
    BaseDialog backDialog;
    /**
     * Holds the subscription created by removeItem's index range.
     */
    Disposable subscribe;

    public BasePracticeQuestionsPresenter(PracticeQuestionsView mView, Intent intent) {
        this.parentView = mView;
        data = new PracticeBean();

        // Missing int extras fall back to 0, except data_id, which falls back to -1.
        data.setBelongType(intent.getIntExtra("belongType", 0));
        data.setCourseAttributeType(intent.getIntExtra("courseAttributeType", 0));
        data.setResourceId(intent.getIntExtra("resourceId", 0));
        data.setCourseId(intent.getIntExtra("courseId", 0));
        int dataId = intent.getIntExtra("data_id", -1);
        data.setSectionId(intent.getIntExtra("sectionId", 0));
        data.setDataId(dataId);
        // The cast leaves FromType null when the extra is absent.
        data.setFromType((PracticeQuestionsConst.FromType) intent.getSerializableExtra("FromType"));
        model = new PracticeQuestionsModel(data);
        // Must run after data is filled, because sendUserAction reads belongType and dataId from
        // it.
        sendUserAction();
    }

    public ExercisesRootBean getExercises() {
        return mExercisesListBean;
    }

    public void setPagerView(ViewPager2 pagerView) {
        this.pagerView = pagerView;
    }

    /**
     * Replaces the whole question set and copies the Intent's belongType onto the new root bean.
     */
    public void configData(List<ExercisesResponseEntity> data) {
        mExercisesListBean = ExercisesEntityHelper.getExercisesRootBean(data);
        mExercisesListBean.setBelongType(this.data.getBelongType());
        parentView.configData(mExercisesListBean.getItemList());
    }

    public void toNext() {
        if (mExercisesListBean == null || mExercisesListBean.getItemList() == null) {
            return;
        }
        // On the last item, next submits instead of paging: with 5 items and the pager at index 4,
        // submit() runs.
        if (pagerView.getCurrentItem() == mExercisesListBean.getItemList().size() - 1) {
            submit();
        } else {
            pagerView.setCurrentItem(pagerView.getCurrentItem() + 1);
        }
    }

    /**
     * Callers pass a pager index, for example a saved position restored after loading.
     */
    public void setPage(final int index) {
        pagerView.setCurrentItem(index);
    }

    public void toPre() {
        if (mExercisesListBean == null || mExercisesListBean.getItemList() == null) {
            return;
        }

        if (mExercisesListBean.getItemList().size() == 0) {
            return;
        }

        // 已是第一题
        if (pagerView.getCurrentItem() == 0) {
            return;
        }

        pagerView.setCurrentItem(pagerView.getCurrentItem() > 0 ? pagerView.getCurrentItem() - 1 : pagerView.getCurrentItem());
    }

    /**
     * Shows the answer-card, settings and next buttons, which subclasses may hide again after
     * calling this.
     */
    public void initView() {
        if (context.binding instanceof ActivityPracticeQuestionsBinding) {
            ActivityPracticeQuestionsBinding binding = ((ActivityPracticeQuestionsBinding) context.binding);
            binding.tvAnswerCard.setVisibility(View.VISIBLE);
            binding.tvSetting.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void submit();

    public abstract String getTitle();


    public abstract void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean);

    public abstract boolean ifHaveAnswerShowResult();


    public abstract void getData();


    public abstract void setNextButtonText(boolean isLast, TextView tvNext);


    /**
     * Auto-advance flag; false until getPageNextSetting's response arrives, then read by the
     * settings dialog and defaultSubmitItem.
     */
    boolean setAutoNext;

    /**
     * Asynchronous, so setAutoNext keeps its old value until the request succeeds.
     */
    public void getPageNextSetting() {
        EntityConsumer<ExercisesSettingResponseEntity.DataBean> consumer = new EntityConsumer<ExercisesSettingResponseEntity.DataBean>() {
            @Override
            public void success(ExercisesSettingResponseEntity.DataBean dataBean) {
                setAutoNext = dataBean.switchFlag;
            }
        };
        model.getPageNextSetting(consumer);
    }

    public void showSettingDialog() {
        // Only a changed selection updates the local flag and is sent to the server, so closing
        // the dialog unchanged makes no request.
        new ExercisesSettingDialogBuilder(context, setAutoNext).setOnDismissListener(select -> {
            if (select != setAutoNext) {
                setAutoNext = select;
                setPageNextSetting(select);
            }
        }).build().show();
    }


    public void showAnswerCardDialog() {
        if (mExercisesListBean == null) {
            return;
        }
        NewExercisesAnswerCardDialog dialog = new NewExercisesAnswerCardDialog(context, mExercisesListBean, data.getFromType());
        // Jumps straight to the tapped question without a page animation.
        dialog.setOnItemClickListener((position) -> pagerView.setCurrentItem(position, false));
        dialog.build().show();
    }

    public void setPageNextSetting(boolean select) {

        model.setDoNextSetting(select, new EntityConsumer<Object>() {
            @Override
            public void success(Object data) {
                ToastUtils.show("操作成功");
            }
        });
    }

    /**
     * Asks before leaving: a confirm result dismisses the dialog and keeps the quiz open, and any
     * other result finishes the activity.
     */
    public void backActivity() {
        if (backDialog == null) {
            backDialog = new ExercisesMessageDialog.Builder(context)
                    .setMessage("答题未结束，是否确认退出？")
                    .setLeftButtonText("退出")
                    .setRightButtonText("继续答题")
                    .setOnClickListener(confirm -> {
                        if (confirm) {
                            backDialog.dismiss();
                        } else {
                            context.finish();
                        }
                    })
                    .create();
        }
        backDialog.show();
    }


    public void setContext(BaseDataBindingActivity<B, BasePracticeQuestionsPresenter<B>> context) {
        this.context = context;
    }

    /**
     * Returns -1 when there is no pager or adapter, otherwise the number of items left, which
     * callers use to close an emptied screen.
     */
    public int removeItem() {
        if (pagerView == null || pagerView.getAdapter() == null) {
            return -1;
        }
        // 当前页的position
        int currentItem = pagerView.getCurrentItem();
        ExercisesRootBean.ExercisesItemBean itemBean = mExercisesListBean.getItemList().get(currentItem);
        // The answer-card index entry is removed by the item's tag before the item itself.
        mExercisesListBean.getIndexList().remove(itemBean.getTag());
        // 如果是复合题,手动来弄
        if (itemBean instanceof ExercisesRootBean.ChildExercisesItemBean) {
            ExercisesRootBean.ChildExercisesItemBean childExercisesItemBean = (ExercisesRootBean.ChildExercisesItemBean) itemBean;
            // The child position is 1-based, so subtracting 1 gives the offset inside its group:
            // at pager index 7, as child 3 of 4, the group spans indexes 5 to 8.
            int currentChildQuestionPosition = childExercisesItemBean.getCurrentChildQuestionPosition() - 1;
            int currentChildQuestionCount = childExercisesItemBean.getCurrentChildQuestionCount();
            pagerView.getAdapter().notifyItemRangeRemoved(currentItem - currentChildQuestionPosition, currentChildQuestionCount);
            ArrayList<ExercisesRootBean.ExercisesItemBean> itemBeans = new ArrayList<>();
            // The whole group is collected first and then removed by object, so the removals
            // cannot shift the indexes still being read.
            subscribe = Observable.range(currentItem - currentChildQuestionPosition, currentChildQuestionCount)
                    .subscribe(integer -> {
                        itemBeans.add(mExercisesListBean.getItemList().get(integer));
                    });
            for (ExercisesRootBean.ExercisesItemBean item : itemBeans) {
                mExercisesListBean.getItemList().remove(item);
            }
        } else {
            mExercisesListBean.getItemList().remove(itemBean);
            Objects.requireNonNull(pagerView.getAdapter()).notifyItemRemoved(currentItem);
        }

        // Refreshes the next button's text, since the current page may now be the last one.
        changePage();
        return mExercisesListBean.getItemList().size();
    }

    public void changePage() {
        if (context.binding instanceof ActivityPracticeQuestionsBinding) {
            ActivityPracticeQuestionsBinding binding = ((ActivityPracticeQuestionsBinding) context.binding);
            setNextButtonText(isLast(), binding.tvNext);
        }

    }

    /**
     * Uses the same offset arithmetic as removeItem, relative to the current pager position, and
     * casts every item in the range, so the group must sit contiguously in the list.
     */
    public List<ExercisesRootBean.ChildExercisesItemBean> getChildItemBrother(ExercisesRootBean.ChildExercisesItemBean exercisesItemBean) {
        ArrayList<ExercisesRootBean.ChildExercisesItemBean> childExercisesItemBeans = new ArrayList<>();
        int currentChildQuestionPosition = exercisesItemBean.getCurrentChildQuestionPosition() - 1;
        int currentChildQuestionCount = exercisesItemBean.getCurrentChildQuestionCount();
        Observable.range(pagerView.getCurrentItem() - currentChildQuestionPosition, currentChildQuestionCount)
                .subscribe(integer -> {
                    ExercisesRootBean.ChildExercisesItemBean itemBean = (ExercisesRootBean.ChildExercisesItemBean) mExercisesListBean.getItemList().get(integer);
                    childExercisesItemBeans.add(itemBean);
                });
        return childExercisesItemBeans;
    }

    public void defaultSubmitItem(PracticeQuestionsView.SubmitBean submitBean) {
        SubmitPracticeResultRequestEntity entity = new SubmitPracticeResultRequestEntity();
        entity.belongType = data.getBelongType();
        entity.dataId = data.getResourceId();
        ExercisesRootBean.ExercisesItemBean itemBean = submitBean.getItemBean();
        // Sent as a 1-based position: the first question gives 1.
        entity.userExamPosition = mExercisesListBean.getItemList().indexOf(itemBean) + 1;
        // 数据
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> list = new ArrayList<>();
        SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean bean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
        // Correct only when the user's answer equals the item's right list.
        boolean isRight = itemBean.getUserAnswer().equals(itemBean.getRightList());
        bean.answerFlag = isRight;
        bean.answerCostTime = submitBean.getAnswerCostTime();
        bean.userAnswer = getSelectedAnswer(itemBean.getUserAnswer());
        bean.questionId = itemBean.getQuestionId();
        list.add(bean);
        entity.recordSubAddDTOList = list;

        model.submitExamRecord(entity, new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null unused) {
                // Auto-advance happens only after the server accepts a correct answer while the
                // auto-next setting is on.
                if (isRight && setAutoNext) {
                    toNext();
                }
            }
        });

    }

    /**
     * Joins the selected options with commas, so [1, 3] gives "1,3" and an empty list gives "".
     */
    public String getSelectedAnswer(ArrayList<Integer> userAnswer) {
        if (userAnswer.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < userAnswer.size(); i++) {
            builder.append(userAnswer.get(i));
            if (i != userAnswer.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public void showEmpty(String text) {
        if (context.binding instanceof ActivityPracticeQuestionsBinding) {
            LayoutEmptyListDataBinding emptyView = ((ActivityPracticeQuestionsBinding) context.binding).emptyView;
            emptyView.tvText.setText(text);
            // The white background makes the empty view cover the question pages behind it.
            emptyView.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            emptyView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the wrong-question and collected presenters post an event; every other subclass sends
     * nothing.
     */
    public void sendUserAction() {
        String eventName = null;
        if (this instanceof PracticeErrPresenter) {
            eventName = "我的错题";
        } else if (this instanceof NewCollectedForShowPresenter) {
            eventName = "我的收藏";
        }

        int belongType = data.getBelongType();
        if (eventName != null) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("belongType", belongType);
            // The event carries dataId, not the resourceId used when submitting answers.
            param.put("dataId", data.getDataId());
            String belongString = BelongTypeConst.getBelongString(belongType);
            postUserAction(new UserActionRequestEntity(eventName, belongString, param));
        }
    }

    /**
     * Compares the current pager position with the last index of the item list.
     */
    public boolean isLast() {
        return pagerView.getCurrentItem() == mExercisesListBean.getItemList().size() - 1;
    }

}
