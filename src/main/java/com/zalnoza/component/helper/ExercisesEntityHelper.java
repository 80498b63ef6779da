/*
 * Turns a server list of exercise questions into an ExercisesRootBean for practice screens. The
 * input is first regrouped in place by question type, then each question becomes an item bean:
 * types 1 and 2 become one item, types 3 and 4 expand into one child item per sub-question.
 * Options, correct option indices and the user's earlier answers are copied in, and each item is
 * compared against its right answers to pass points and fill the wrong-answer list.
 */
package com.zalnoza.component.helper;

import android.text.TextUtils;

import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class ExercisesEntityHelper {

    private ExercisesEntityHelper() {

    }

    /**
     * Mutates the caller's list through sortList, so positions i and the indexList refer to the
     * regrouped order, and questions of other types are already removed.
     */
    public static ExercisesRootBean getExercisesRootBean(List<ExercisesResponseEntity> exercisesResponseEntities) {
        sortList(exercisesResponseEntities);

        ExercisesRootBean rootBean = new ExercisesRootBean();
        int size = exercisesResponseEntities == null ? 0 : exercisesResponseEntities.size();
        for (int i = 0; i < size; i++) {
            ExercisesResponseEntity data = exercisesResponseEntities.get(i);
            rootBean.getIndexList().add(i);
            switch (data.questionType) {
                case 1:
                case 2:
                    ExercisesRootBean.ExercisesItemBean itemBean = new ExercisesRootBean.ExercisesItemBean();
                    configData(data, itemBean, i);
                    setData(rootBean, itemBean, false);
                    break;
                case 3:
                case 4:
                    List<ExercisesRootBean.ChildExercisesItemBean> childExercisesItemBeans = new ArrayList<>();
                    boolean wrongChild = false;
                    for (int j = 0; j < data.questionList.size(); j++) {
                        // Each child is built from the parent's fields first and then overwritten
                        // with the sub-question's own title, id, media and options.
                        ExercisesRootBean.ChildExercisesItemBean childItemBean = new ExercisesRootBean.ChildExercisesItemBean();
                        ExercisesResponseEntity entity = data.questionList.get(j);
                        // Passing the parent entity here gives every child the parent's point,
                        // type and tag i; configData skips options for child beans, which come
                        // from the sub-question on the next line.
                        configData(data, childItemBean, i);
                        configMultiSelected(entity, childItemBean);
                        childItemBean.setChildQuestionHtmlTitle(entity.questionHtmlTitle);
                        childItemBean.setChildQuestionId(entity.questionId);
                        childItemBean.setChildTitleAudioList(entity.titleAudioList);
                        childItemBean.setChildTitleVideoList(entity.titleVideoList);

                        //子题使用父题的收藏状态
                        childItemBean.setCollectFlag(data.collectFlag);
                        // Returns false only when this child has an answer that differs from its
                        // right answers.
                        boolean result = setChildData(rootBean, childItemBean, data.questionList.size(), j);
                        childExercisesItemBeans.add(childItemBean);

                        //任一子题答错,整组子题都加入错题列表
                        if (!result) {
                            wrongChild = true;
                        }
                    }

                    // setData skips the wrong list for children, so this is the only place they
                    // are added.
                    if (wrongChild) {
                        rootBean.getWrongList().addAll(childExercisesItemBeans);
                    }
                    break;
            }
        }
        return rootBean;
    }

    /**
     * Adds the item, then compares answers with List.equals, which is order-sensitive: user answer
     * [0, 2] matches right list [0, 2] but [2, 0] does not. A match passes the item's point to
     * setGetPoints; an unanswered item returns true with no points and no wrong-list entry.
     */
    private static boolean setData(ExercisesRootBean rootBean, ExercisesRootBean.ExercisesItemBean itemBean, boolean isChild) {
        rootBean.setTotalPoints(itemBean.getPoint());
        rootBean.getItemList().add(itemBean);
        List<Integer> userList = itemBean.getUserAnswer();
        List<Integer> rightList = itemBean.getRightList();
        if (userList.equals(rightList)) {
            rootBean.setGetPoints(itemBean.getPoint());
            return true;
        } else {
            if (itemBean.getUserAnswer().size() > 0) {
                if (!isChild) {
                    rootBean.getWrongList().add(itemBean);
                }
                return false;
            }
            return true;

        }
    }

    private static boolean setChildData(ExercisesRootBean rootBean, ExercisesRootBean.ChildExercisesItemBean childExercisesItemBean, int currentChildQuestionCount, int currentChildQuestionPosition) {
        childExercisesItemBean.setCurrentChildQuestionCount(currentChildQuestionCount);
        // Position is stored one-based, so the first of three children shows 1 of 3.
        childExercisesItemBean.setCurrentChildQuestionPosition(currentChildQuestionPosition + 1);
        return setData(rootBean, childExercisesItemBean, true);
    }

    private static void configData(ExercisesResponseEntity data, ExercisesRootBean.ExercisesItemBean itemBean, int i) {
        itemBean.setTag(i);
        initQuestions(data, itemBean);
        if (!(itemBean instanceof ExercisesRootBean.ChildExercisesItemBean)) {
            configMultiSelected(data, itemBean);
        }
    }

    private static void initQuestions(ExercisesResponseEntity item, ExercisesRootBean.ExercisesItemBean itemBean) {
        itemBean.setPoint(item.point);
        itemBean.setQuestionHtmlTitle(item.questionHtmlTitle);
        itemBean.setQuestionId(item.questionId);
        itemBean.setQuestionType(item.questionType);
        itemBean.setQuestionTitle(item.questionTitle);

        itemBean.setCollectFlag(item.collectFlag);

        itemBean.setTitleVideoList(item.titleVideoList);
        itemBean.setTitleAudioList(item.titleAudioList);

        itemBean.setWrongId(item.wrongId);

    }

    /**
     * With no option list the bean keeps whatever option, right-answer and resolution values it
     * already had.
     */
    private static void configMultiSelected(ExercisesResponseEntity bean, ExercisesRootBean.ExercisesItemBean itemBean) {
        if (bean.optionList == null) {
            return;
        }
        List<ExercisesRootBean.OptionBean> optionBeans = new ArrayList<>();
        ArrayList<Integer> rightList = new ArrayList<>();
        itemBean.setOptionList(optionBeans);
        itemBean.setRightList(rightList);
        itemBean.setSingleFlag(bean.singleFlag);
        itemBean.setQuestionHtmlResolution(bean.questionHtmlResolution);
        itemBean.setQuestionResolution(bean.questionResolution);
        itemBean.setResolutionAudioList(bean.resolutionAudioList);
        itemBean.setResolutionVideoList(bean.resolutionVideoList);
        itemBean.setThirdLevelResolutionList(bean.thirdLevelResolutionList);
        for (int i = 0; i < bean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean itemBean2 = bean.optionList.get(i);
            ExercisesRootBean.OptionBean optionBean = new ExercisesRootBean.OptionBean();
            optionBean.setOptionId(itemBean2.optionId);
            optionBean.setOptionName(itemBean2.optionName);
            optionBean.setRightFlag(itemBean2.rightFlag);
            optionBeans.add(optionBean);
            // Right answers are recorded as option positions, not option ids: options with right
            // flags at positions 0 and 2 give [0, 2].
            if (optionBean.isRightFlag()) {
                rightList.add(i);
            }

        }
        //设置用户选择的
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            // Each comma-separated piece must parse as an integer, or NumberFormatException
            // propagates out of getExercisesRootBean; the values are compared with the
            // position-based right list.
            String[] answers = bean.userHistoryAnswer.split(",");
            for (String answer : answers) {
                int select = Integer.parseInt(answer);
                itemBean.getUserAnswer().add(select);
            }
            // Marks the question as already submitted whenever a stored answer exists.
            itemBean.setSubmitOptionList(true);
        }
    }


    /**
     * Regroups the list in place as all type 1, then 2, 3 and 4, keeping the original order within
     * each type; entries of any other type are dropped. A null list is left as is.
     */
    public static void sortList(List<ExercisesResponseEntity> list) {
        if (list == null) {
            return;
        }
        List<ExercisesResponseEntity> typeOneList = new ArrayList<>();
        List<ExercisesResponseEntity> typeTwoList = new ArrayList<>();
        List<ExercisesResponseEntity> typeThreeList = new ArrayList<>();
        List<ExercisesResponseEntity> typeFourList = new ArrayList<>();

        for (ExercisesResponseEntity entity : list) {
            switch (entity.questionType) {
                case 1:
                    typeOneList.add(entity);
                    break;
                case 2:
                    typeTwoList.add(entity);
                    break;
                case 3:
                    typeThreeList.add(entity);
                    break;
                case 4:
                    typeFourList.add(entity);
                    break;
                default:
                    break;

            }
        }

        list.clear();
        list.addAll(typeOneList);
        list.addAll(typeTwoList);
        list.addAll(typeThreeList);
        list.addAll(typeFourList);
    }

}
