/*
 * Prepares a list of exercise entities for display and scores them, collecting right, wrong and
 * unanswered counts and the wrong questions into a ResultBean that is handed to a
 * ConfigDataListener. configData marks each question's chosen options from its stored answer text,
 * flattens group questions into their child questions, and scores them on an IO thread, reporting
 * on the main thread. configExamData does a synchronous tally of options already marked as
 * selected. Both change the passed entities in place. Two small checks report whether a question
 * has explanation audio or video.
 */
package com.zalnoza.component.helper;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity.OptionListBean;
import com.elvavex.zrlpa.helper.ConvertUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExercisesResponseEntityHelper {

    /**
     * Private constructor; the class is used only through its static members.
     */
    private ExercisesResponseEntityHelper() {
    }

    /**
     * 解析一下 试题数据
     *
     * @param list 源试题数据
     */
    public static void configData(List<ExercisesResponseEntity> list, ConfigDataListener listener) {
        // A null or empty list returns at once, so the listener is never called in that case.
        if (list == null || list.size() == 0) return;
        // Created outside the Observable so that the background lambda fills it and the success
        // callback on the main thread reads the same instance.
        final ResultBean resultBean = new ResultBean();
        Observable.create((ObservableOnSubscribe<ArrayList<ExercisesResponseEntity>>) emitter -> {
            // Entities go straight into the bean's own list, so the emitted list and
            // resultBean.dataList are the same object.
            ArrayList<ExercisesResponseEntity> dataList = resultBean.dataList;
            for (int i = 0; i < list.size(); i++) {
                ExercisesResponseEntity dataBean = list.get(i);
                // Every question, children included, records the top-level question count, not the
                // flattened count.
                dataBean.currentQuestionCount = list.size();
                if (dataBean.questionType == 1) {
                    // Runs before the scoring loop so that options named in userHistoryAnswer are
                    // already flagged isSelected when they are counted.
                    configSingleSelected(dataBean);
                    dataBean.currentQuestionPosition = i + 1;
                    dataList.add(dataBean);

                    List<Boolean> isSelectList = new ArrayList<>();
                    // Type 1 is scored per selected option: a selected right option adds one
                    // right, and a selected option that is not right adds one wrong and puts the
                    // question in the wrong list.
                    for (OptionListBean optionListBean : dataBean.optionList) {
                        if (optionListBean.isSelected) {
                            if (optionListBean.rightFlag) {
                                resultBean.rightCount++;
                            } else {
                                resultBean.wrongCount++;
                                resultBean.mWrongList.add(dataBean);
                            }
                        }
                        isSelectList.add(optionListBean.isSelected);
                    }
                    // 说明此题是未做状态
                    if (!isSelectList.contains(true)) {
                        resultBean.doNotCount++;
                    }
                } else if (dataBean.questionType == 2) {// 多选
                    configMultiSelected(dataBean);

                    dataBean.currentQuestionPosition = i + 1;
                    dataList.add(dataBean);

                    List<Boolean> isSelectList = new ArrayList<>();
                    List<Integer> answerPositionList = new ArrayList<>();
                    List<Integer> result = new ArrayList<>();
                    // Both index lists are filled in ascending option order, so comparing them
                    // later tests for exactly the same set of indices.
                    for (int index = 0; index < dataBean.optionList.size(); index++) {
                        OptionListBean optionListBean = dataBean.optionList.get(index);
                        if (optionListBean.rightFlag) {
                            answerPositionList.add(index);
                        }
                        if (optionListBean.isSelected) {
                            result.add(index);
                        }
                        isSelectList.add(optionListBean.isSelected);
                    }

                    if (!isSelectList.contains(true)) {
                        resultBean.doNotCount++;
                    } else if (answerPositionList.equals(result)) {
                        resultBean.rightCount++;
                    } else {
                        resultBean.wrongCount++;
                        resultBean.mWrongList.add(dataBean);
                    }
                } else if (dataBean.questionType == 3 || dataBean.questionType == 4) {
                    if (dataBean.questionList == null) {
                        // A group without a child list is skipped entirely, so it is neither
                        // listed nor counted.
                        continue;
                    }
                    boolean isAddWrongBean = false;

                    for (int j = 0; j < dataBean.questionList.size(); j++) {
                        ExercisesResponseEntity childDataBean = dataBean.questionList.get(j);
                        // Children take the parent's type, parent media lists and collect flag so
                        // they can be shown and handled like standalone questions.
                        childDataBean.questionType = dataBean.questionType;
                        childDataBean.parentTitleAudioList = dataBean.titleAudioList;
                        childDataBean.parentTitleVideoList = dataBean.titleVideoList;
                        childDataBean.collectFlag = dataBean.collectFlag;
                        childDataBean.currentQuestionCount = list.size();
                        // Children use single-choice marking when the parent has singleFlag set or
                        // is type 4; only type 3 parents without singleFlag use multi-choice
                        // marking.
                        if (dataBean.singleFlag || dataBean.questionType != 3) {
                            configSingleSelected(childDataBean);
                        } else {
                            configMultiSelected(childDataBean);
                        }

                        // All children share the parent's 1-based position and get their own
                        // 1-based index and count within the group; e.g. the second of three
                        // children under the fourth question gets position 4, child position 2 and
                        // child count 3.
                        childDataBean.currentQuestionPosition = i + 1;
                        childDataBean.currentChildQuestionCount = dataBean.questionList.size();
                        childDataBean.currentChildQuestionPosition = j + 1;

                        // Order matters: the child's own title must be saved into
                        // childQuestionHtmlTitle before questionHtmlTitle is overwritten with the
                        // parent's title.
                        childDataBean.childQuestionHtmlTitle = childDataBean.questionHtmlTitle;
                        childDataBean.questionHtmlTitle = dataBean.questionHtmlTitle;
                        childDataBean.parentQuestionId = dataBean.questionId;
                        dataList.add(childDataBean);

                        List<Boolean> isSelectList = new ArrayList<>();
                        List<Integer> answerPositionList = new ArrayList<>();
                        List<Integer> result = new ArrayList<>();
                        for (int index = 0; index < childDataBean.optionList.size(); index++) {
                            OptionListBean optionListBean = childDataBean.optionList.get(index);
                            if (optionListBean.rightFlag) {
                                answerPositionList.add(index);
                            }
                            if (optionListBean.isSelected) {
                                result.add(index);
                            }
                            isSelectList.add(optionListBean.isSelected);
                        }

                        // Each child adds exactly one to one counter, using the same exact-match
                        // rule as type 2.
                        if (!isSelectList.contains(true)) {
                            resultBean.doNotCount++;
                        } else if (answerPositionList.equals(result)) {
                            resultBean.rightCount++;
                        } else {
                            resultBean.wrongCount++;
                            // A wrong child only sets the flag here; the group is added to the
                            // wrong list once, after all of its children are scored.
                            isAddWrongBean = true;
                        }
                    }// end of 2、3级题循环

                    // 有做错的子题时, 整组子题加入错题集合
                    if (isAddWrongBean) {
                        // Adds every child of the group, including the correctly answered ones.
                        resultBean.mWrongList.addAll(dataBean.questionList);
                    }
                }
            }// end of 1级题循环

            // The subscriber does not use the emitted value; the listener receives resultBean,
            // whose dataList is this same list.
            emitter.onNext(dataList);
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        exercisesResponseEntities -> {
                            // Runs on the main thread after the background work completes; with a
                            // null listener the entities are still marked in place.
                            if (listener != null) {
                                listener.configData(resultBean);
                            }
                        },
                        throwable -> {
                            // Any exception thrown while processing ends here with a toast, and
                            // the listener is not called.
                            ToastUtils.show("初始化试题出错, 请返回重试");
                            throwable.printStackTrace();
                        }
                );
    }

    /**
     * 多选
     * 配置试题已选择的项 和 显示解析
     *
     * @param dataBean 试题内容
     */
    private static void configMultiSelected(ExercisesResponseEntity dataBean) {
        // Does nothing without a stored answer; otherwise the answer is split on commas and each
        // part is turned into an option index by ConvertUtils.letterToNum, and parts outside the
        // option list are skipped.
        if (!TextUtils.isEmpty(dataBean.userHistoryAnswer)) {
            String[] chooseAnswers = dataBean.userHistoryAnswer.split(",");
            for (String chooseAnswer : chooseAnswers) {
                int position = ConvertUtils.letterToNum(chooseAnswer, 1);
                if (position < 0 || position >= dataBean.optionList.size()) continue;
                dataBean.optionList.get(position).isSelected = true;
            }
            // Answer display is switched on for all options whenever a stored answer exists, even
            // if none of its parts matched a valid option; unlike the single-choice case,
            // optionList is not checked for null.
            for (OptionListBean ele : dataBean.optionList) {
                ele.isShowAnswer = true;
            }
        }
    }

    /**
     * 单选
     * 配置试题已选择的项 和 显示解析
     *
     * @param dataBean 试题内容
     */
    private static void configSingleSelected(ExercisesResponseEntity dataBean) {
        if (!TextUtils.isEmpty(dataBean.userHistoryAnswer) && dataBean.optionList != null) {
            // The whole stored answer becomes one option index; an index outside the list returns
            // before any option is marked or shown, so answer display stays off.
            int position = ConvertUtils.letterToNum(dataBean.userHistoryAnswer, 1);
            if (position < 0 || position >= dataBean.optionList.size()) return;
            dataBean.optionList.get(position).isSelected = true;
            for (OptionListBean ele : dataBean.optionList) {
                ele.isShowAnswer = true;
            }
        }
    }

    /**
     * 统计试题的答题结果
     *
     * @param data     试题内容
     * @param listener config结束后回调
     */
    public static void configExamData(List<ExercisesResponseEntity> data, ConfigDataListener listener) {
        // Runs on the caller's thread and calls the listener before returning, even for an empty
        // list, where all counts stay zero. It does not read userHistoryAnswer and scores only
        // isSelected flags already set.
        final ResultBean resultBean = new ResultBean();

        ArrayList<ExercisesResponseEntity> list;

        // An ArrayList argument is used as is; any other list is copied. data must not be null,
        // because the copy path calls addAll on it.
        if (data instanceof ArrayList) {
            list = (ArrayList<ExercisesResponseEntity>) data;
        } else {
            list = new ArrayList<>();
            list.addAll(data);
        }
        ArrayList<ExercisesResponseEntity> mWrongList = resultBean.mWrongList;
        for (int i = 0; i < list.size(); i++) {
            ExercisesResponseEntity dataBean = list.get(i);
            // The scoring rule here is chosen by singleFlag, not questionType: flagged questions
            // are counted per selected option, others by exact match of selected and right
            // indices, and group questions are not flattened.
            if (dataBean.singleFlag) {
                List<Boolean> isSelectList = new ArrayList<>();
                for (int j = 0; j < dataBean.optionList.size(); j++) {
                    OptionListBean optionListBean = dataBean.optionList.get(j);
                    if (optionListBean.isSelected) {
                        if (optionListBean.rightFlag) {
                            resultBean.rightCount++;
                        } else {
                            resultBean.wrongCount++;
                            mWrongList.add(dataBean);
                        }
                    }
                    isSelectList.add(optionListBean.isSelected);
                }

                if (!isSelectList.contains(true)) {
                    resultBean.doNotCount++;
                }
            } else {
                List<Boolean> isSelectList = new ArrayList<>();
                List<Integer> answerPositionList = new ArrayList<>();
                List<Integer> result = new ArrayList<>();
                for (int j = 0; j < dataBean.optionList.size(); j++) {
                    OptionListBean optionListBean = dataBean.optionList.get(j);
                    if (optionListBean.rightFlag) {
                        answerPositionList.add(j);
                    }
                    if (optionListBean.isSelected) {
                        result.add(j);
                    }
                    isSelectList.add(optionListBean.isSelected);
                }

                if (!isSelectList.contains(true)) {
                    resultBean.doNotCount++;
                } else if (answerPositionList.equals(result)) {
                    resultBean.rightCount++;
                } else {
                    resultBean.wrongCount++;
                    mWrongList.add(dataBean);
                }
            }
        }
        // Questions are added in input order once scoring is done.
        resultBean.dataList.addAll(list);
        if (listener != null) {
            listener.configData(resultBean);
        }
    }

    /**
     * 本题是否有讲解音频
     *
     * @param dataBean 试题内容
     * @return true 有， false 无
     */
    public static boolean isHasAnswerAudio(ExercisesResponseEntity dataBean) {
        // A null question, or a null or empty list, gives false.
        if (dataBean == null) return false;
        return dataBean.resolutionAudioList != null && dataBean.resolutionAudioList.size() > 0;
    }

    /**
     * 本题是否有讲解视频
     *
     * @param dataBean 试题内容
     * @return true 有， false 无
     */
    public static boolean isHasAnswerVideo(ExercisesResponseEntity dataBean) {
        // A null question, or a null or empty list, gives false.
        if (dataBean == null) return false;
        return dataBean.resolutionVideoList != null && dataBean.resolutionVideoList.size() > 0;
    }

    /**
     * configData calls this on the main thread, configExamData on the calling thread.
     */
    public interface ConfigDataListener {
        void configData(ResultBean resultBean);
    }

    /**
     * Counters start at zero; each multi-choice question or group child adds one to exactly one
     * counter, while a single-choice question adds one per selected option, or one to doNotCount
     * when none is selected.
     */
    public static class ResultBean {
        public ArrayList<ExercisesResponseEntity> dataList = new ArrayList<>();
        public int rightCount;
        public int wrongCount;
        public int doNotCount;

        //错题集合
        public ArrayList<ExercisesResponseEntity> mWrongList = new ArrayList<>();
    }
}
