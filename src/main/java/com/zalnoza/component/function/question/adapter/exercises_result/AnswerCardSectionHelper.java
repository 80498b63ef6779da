/*
 * Turns a flat list of exercise items into answer-card sections, inserting a HeaderData whenever
 * the question type changes and an ExercisesData for each item. Both kinds share
 * AnswerCardSection, which holds the question type and the header flag. Because of that shared
 * field, configData can compare each item with whatever entry was added last, header or item. Each
 * ExercisesData keeps its index in the input list together with the item bean.
 */
package com.zalnoza.component.function.question.adapter.exercises_result;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardSectionHelper {

    /**
     * Base entry for the section adapter: isHeader reports the flag given to the constructor, and
     * questionType is what configData compares between neighbouring entries.
     */
    public static class AnswerCardSection extends JSectionEntity {
        int questionType;

        @Override
        public boolean isHeader() {
            return header;
        }

        boolean header;

        public AnswerCardSection(int questionType, boolean header) {
            this.questionType = questionType;
            this.header = header;
        }
    }

    /**
     * 按题型分组生成答题卡数据
     */
    public static List<AnswerCardSection> configData(List<ExercisesRootBean.ExercisesItemBean> data) {
        List<AnswerCardSection> list = new ArrayList<>();
        // The header for the first item is added before the loop, so the list must not be empty;
        // data.get(0) throws IndexOutOfBoundsException on an empty list.
        list.add(getTypeString(data.get(0).getQuestionType()));
        for (int i = 0; i < data.size(); i++) {
            ExercisesRootBean.ExercisesItemBean bean = data.get(i);
            //拿到当前列表最后一个
            AnswerCardSection section = list.get(list.size() - 1);
            // On the first pass the last entry is that header, whose type already matches, so it
            // is not added twice. Types 1,1,2 give [H1, E0, E1, H2, E2].
            if (bean.getQuestionType() != section.questionType) { //如果当前项目的题型和之前的不是一个类型了
                list.add(getTypeString(bean.getQuestionType()));
            }
            // i is the item's index in the input list, not its position in the section list, which
            // also contains headers.
            list.add(new ExercisesData(i, bean, bean.getQuestionType()));
        }
        return list;
    }

    //标题部分
    public static class HeaderData extends AnswerCardSection {

        private final String title;

        public HeaderData(String title, int questionType) {
            super(questionType, true);
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Types 1 to 4 get their own label; any other value gets the "未知类型" header but keeps its
     * numeric type, so items of that type are still grouped.
     */
    public static HeaderData getTypeString(int questionType) {
        switch (questionType) {
            case 1: {
                return new HeaderData("单选题", questionType);
            }
            case 2: {
                return new HeaderData("多选题", questionType);
            }
            case 3: {
                return new HeaderData("共用题干", questionType);
            }
            case 4: {
                return new HeaderData("共用选项", questionType);
            }
            default: {
                return new HeaderData("未知类型", questionType);
            }
        }
    }

    //每个item的内容部分
    public static class ExercisesData extends AnswerCardSection {
        /**
         * Index of the item in the list given to configData.
         */
        int position;

        public ExercisesRootBean.ExercisesItemBean getItemBean() {
            return itemBean;
        }

        ExercisesRootBean.ExercisesItemBean itemBean;

        public int getPosition() {
            return position;
        }

        public ExercisesData(int position, ExercisesRootBean.ExercisesItemBean itemBean, int questionType) {
            super(questionType, false);
            this.position = position;
            this.itemBean = itemBean;
        }
    }

}
