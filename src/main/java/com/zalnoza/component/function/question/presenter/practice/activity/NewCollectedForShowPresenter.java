/*
 * Shows the user's collected questions for review and lets them remove the current one from their
 * favorites. getData requests the list with belongType, dataId, an optional goodsType and a stored
 * major id, and configData shows an empty state when nothing comes back. Closing the screen,
 * reaching the last question and submitting an answer only finish or advance the pager, so no
 * record is sent. After a confirmed removal succeeds, removeItem drops the question and the
 * activity finishes once none remain.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.entity.response.QuestionsCollectedResponseEntity;
import com.zalnoza.component.function.question.model.QuestionCollectedModel;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.helper.ExercisesEntityHelper;
import com.elvavex.zrlpa.databinding.ActivityPracticeQuestionsBinding;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpListener;

import java.util.HashMap;
import java.util.List;

public class NewCollectedForShowPresenter extends BasePracticeQuestionsPresenter<ActivityPracticeQuestionsBinding> {


    private QuestionCollectedModel collectedModel;

    public NewCollectedForShowPresenter(PracticeQuestionsView mView, Intent intent) {
        super(mView, intent);
        collectedModel = new QuestionCollectedModel();
    }

    /**
     * Leaves at once, without the base class's confirmation dialog.
     */
    @Override
    public void backActivity() {
        context.finish();
    }

    @Override
    public void setNextButtonText(boolean isLast, TextView tvNext) {
        if (isLast) {
            tvNext.setText("关闭");
        } else {

            tvNext.setText("下一题");
        }
    }

    @Override
    protected void submit() {
        context.finish();
    }

    /**
     * Sends nothing and only advances; on the last item toNext calls submit, which finishes the
     * activity.
     */
    @Override
    public void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean) {
        toNext();
    }

    @Override
    public void initView() {
        super.initView();
        // Replaces the base layout's settings button with the previous and delete buttons.
        context.binding.tvSetting.setVisibility(View.GONE);
        context.binding.tvPre.setVisibility(View.VISIBLE);
        context.binding.tvDelete.setVisibility(View.VISIBLE);

        context.binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that DoubleClickHelper reports as repeated are ignored, so the removal
                // dialog is not opened twice.
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                collectAction();
            }
        });
    }

    @Override
    public void changePage() {
        super.changePage();
        if (context.binding instanceof ActivityPracticeQuestionsBinding) {
            // Hides "previous" on the first page, where toPre would do nothing.
            context.binding.tvPre.setVisibility(pagerView.getCurrentItem() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void getData() {
        // The major id comes from one preference key, falls back to a second key, and finally to
        // 0.
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        HashMap<String, Object> param = new HashMap<>();
        param.put("belongType", data.getBelongType());
        param.put("dataId", data.getDataId());
        if (data.getCourseAttributeType() != 0) {
            param.put("goodsType", data.getCourseAttributeType());
        }
        param.put("majorId", majorId);
        RxHttpListener rxHttpListener = new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // Drops the response when mView is null.
                    if (mView == null) return;
                    QuestionsCollectedResponseEntity entity = GsonHelper.toBean(result, QuestionsCollectedResponseEntity.class);
                    // A parsed success fills the pager and a parsed failure shows its message,
                    // while an empty or unparseable result is ignored.
                    if (entity != null && entity.success) {
                        configData(entity.data);
                    } else if (entity != null) {
                        ToastUtils.show(entity.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }
        };
        collectedModel.getQuestionsCollectedList(param, rxHttpListener);
    }

    @Override
    public void configData(List<ExercisesResponseEntity> data) {
        mExercisesListBean = ExercisesEntityHelper.getExercisesRootBean(data);
        mExercisesListBean.setBelongType(this.data.getBelongType());
        // With no favorites the empty view is shown and the view is never given an item list.
        if (mExercisesListBean.getItemList().size() == 0) {
            showEmpty("没有收藏");
            return;
        }
        parentView.configData(mExercisesListBean.getItemList());
    }

    public void collectAction() {
        if (mExercisesListBean == null || mExercisesListBean.getItemList().size() == 0) {
            return;
        }
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        ExercisesRootBean.ExercisesItemBean bean = mExercisesListBean.getItemList().get(pagerView.getCurrentItem());
        HashMap<String, Object> param = new HashMap<>();
        param.put("belongType", data.getBelongType());
        param.put("questionId", bean.getQuestionId());
        // belongType 5 and 6 add goodsType when set, 7 also adds majorId, and every other type
        // sends only dataId with the question id.
        if (data.getBelongType() == 5 || data.getBelongType() == 6) {
            param.put("dataId", data.getDataId());
            if (data.getCourseAttributeType() != 0) {
                param.put("goodsType", data.getCourseAttributeType());
            }
        } else if (data.getBelongType() == 7) {
            param.put("dataId", data.getDataId());
            param.put("majorId", majorId);
            if (data.getCourseAttributeType() != 0) {
                param.put("goodsType", data.getCourseAttributeType());
            }
        } else {
            param.put("dataId", data.getDataId());
        }
        favoriteCancel(param, bean);
    }


    public void favoriteCancel(HashMap<String, Object> reqParams, ExercisesRootBean.ExercisesItemBean beanEntity) {
        new ExercisesMessageDialog.Builder(context)
                .setMessage("确定移出我的收藏吗？")
                .setLeftButtonText("取消")
                .setRightButtonText("移出")
                .setOnClickListener(new ExercisesMessageDialog.OnClickListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        // The removal request is sent only on confirm; any other choice just
                        // closes the dialog.
                        if (confirm) {
                            collectedModel.removeFavorite(reqParams, new EntityConsumer<Object>() {

                                @Override
                                public void success(Object data) {
                                    // removeItem returns 0 once the last question is gone, which
                                    // closes the screen; -1 (no pager) keeps it open.
                                    if (removeItem() == 0) {
                                        context.finish();
                                    }
                                }
                            });
                        }
                    }
                })
                .show();

    }

    @Override
    public String getTitle() {
        return "我的收藏";
    }

    @Override
    public boolean ifHaveAnswerShowResult() {
        // Collected questions are always shown with their answers.
        return true;
    }


}
