/*
 * Holds one practice set in memory. The root carries the set's type, its total and earned points,
 * the full question list and a separate wrong-question list. Nested beans model a question, its
 * options and a sub-question. Presenters replace these lists, flip each question's submitted flag,
 * and clear or compare its answer lists, while static helpers report whether a question has title
 * or analysis media. The question and option beans implement Parcelable with writers and readers
 * that must keep the same field order.
 */
package com.zalnoza.component.function.question.presenter.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvavex.zrlpa.entity.response.ExercisesMediaResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 练习
 */
public class ExercisesRootBean {

    private int belongType;  //练习类型

    private int totalPoints;//总分数
    private int getPoints;//拿分数据

    private ArrayList<ExercisesItemBean> itemList;  //题集数据
    private ArrayList<ExercisesItemBean> wrongList;

    /**
     * Starts empty and has no setter; getIndexList returns this list itself rather than a copy, so
     * callers fill it in place.
     */
    ArrayList<Integer> indexList = new ArrayList<>();

    /**
     * Both lists start empty rather than null, so getItemList and getWrongList are safe before any
     * setter runs; the setters can still store null.
     */
    public ExercisesRootBean() {
        itemList = new ArrayList<>();
        wrongList = new ArrayList<>();
    }

    public ArrayList<Integer> getIndexList() {
        return indexList;
    }

    public int getBelongType() {
        return belongType;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public ArrayList<ExercisesItemBean> getWrongList() {
        return wrongList;
    }

    public void setWrongList(ArrayList<ExercisesItemBean> wrongList) {
        this.wrongList = wrongList;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getGetPoints() {
        return getPoints;
    }

    public void setGetPoints(int getPoints) {
        this.getPoints = getPoints;
    }

    public ArrayList<ExercisesItemBean> getItemList() {
        return itemList;
    }

    /**
     * Stores the reference itself; ShowAnswerPresenter passes the wrong list here, after which
     * itemList and wrongList are the same object.
     */
    public void setItemList(ArrayList<ExercisesItemBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Each has-media helper returns false for a null bean and true only when the matching list is
     * non-null and holds at least one element; it can read the private fields because the nested
     * class sits inside this class.
     */
    public static boolean isHasAnswerAudio(ExercisesItemBean dataBean) {
        if (dataBean == null) {
            return false;
        }
        return dataBean.resolutionAudioList != null && dataBean.resolutionAudioList.size() > 0;
    }

    public static boolean isHasAnswerVideo(ExercisesItemBean dataBean) {
        if (dataBean == null) {
            return false;
        }
        return dataBean.resolutionVideoList != null && dataBean.resolutionVideoList.size() > 0;
    }

    public static boolean isHasQuestionVideo(ExercisesItemBean dataBean) {
        if (dataBean == null) {
            return false;
        }
        return dataBean.titleVideoList != null && dataBean.titleVideoList.size() > 0;
    }

    public static boolean isHasQuestionAudio(ExercisesItemBean dataBean) {
        if (dataBean == null) {
            return false;
        }
        return dataBean.titleAudioList != null && dataBean.titleAudioList.size() > 0;
    }

    /**
     * The child variants read the sub-question's own title media lists, not the inherited
     * titleAudioList and titleVideoList, so a sub-question with only parent-level media reports
     * false here.
     */
    public static boolean isHasChildrenQuestionVideo(ChildExercisesItemBean dataBean) {
        if (dataBean == null) {
            return false;
        }
        return dataBean.childTitleVideoList != null && dataBean.childTitleVideoList.size() > 0;
    }

    public static boolean isHasChildrenQuestionAudio(ChildExercisesItemBean dataBean) {
        if (dataBean == null) {
            return false;
        }
        return dataBean.childTitleAudioList != null && dataBean.childTitleAudioList.size() > 0;
    }

    /**
     * One question, holding its text and analysis, its options, the correct option ids, the user's
     * picks, media lists and flags.
     */
    public static class ExercisesItemBean implements Parcelable{
        /**
         * Boxed, so it stays null until a tag is set.
         */
        private Integer tag;
        private boolean collectFlag;

        private List<ExercisesMediaResponseEntity> titleAudioList;
        private List<ExercisesMediaResponseEntity> titleVideoList;

        private List<ExercisesMediaResponseEntity> resolutionVideoList;

        private int wrongId; //错题的id
        private ArrayList<Integer> userAnswer; //用户作答记录
        private ArrayList<Integer> rightList; // 正确选项列表

        public Integer getTag() {
            return tag;
        }

        public void setTag(Integer tag) {
            this.tag = tag;
        }

        public boolean isCollectFlag() {
            return collectFlag;
        }

        public void setCollectFlag(boolean collectFlag) {
            this.collectFlag = collectFlag;
        }

        public List<ExercisesMediaResponseEntity> getTitleAudioList() {
            return titleAudioList;
        }

        public void setTitleAudioList(List<ExercisesMediaResponseEntity> titleAudioList) {
            this.titleAudioList = titleAudioList;
        }

        public List<ExercisesMediaResponseEntity> getTitleVideoList() {
            return titleVideoList;
        }

        public void setTitleVideoList(List<ExercisesMediaResponseEntity> titleVideoList) {
            this.titleVideoList = titleVideoList;
        }

        public List<ExercisesMediaResponseEntity> getResolutionVideoList() {
            return resolutionVideoList;
        }

        public void setResolutionVideoList(List<ExercisesMediaResponseEntity> resolutionVideoList) {
            this.resolutionVideoList = resolutionVideoList;
        }

        public int getWrongId() {
            return wrongId;
        }

        public void setWrongId(int wrongId) {
            this.wrongId = wrongId;
        }

        private List<ExercisesMediaResponseEntity> resolutionAudioList; //解析音频资源

        public List<ExercisesMediaResponseEntity> getResolutionAudioList() {
            return resolutionAudioList;
        }

        public void setResolutionAudioList(List<ExercisesMediaResponseEntity> resolutionAudioList) {

            this.resolutionAudioList = resolutionAudioList;
        }

        public String getQuestionHtmlResolution() {
            return questionHtmlResolution;
        }

        public void setQuestionHtmlResolution(String questionHtmlResolution) {
            this.questionHtmlResolution = questionHtmlResolution;
        }

        private int questionId;  //题目ID
        private String questionTitle; //题目标题
        private String questionHtmlTitle; //题目标题HTML

        private String questionHtmlResolution; //题目解析HTML

        private String questionResolution; //题目解析
        private int point; //分数

        private boolean singleFlag; //是否单选

        private int questionType; //问题类型

        private List<OptionBean> optionList; //选项集合
        private List<ExercisesResponseEntity.QuestionResolutionBean> thirdLevelResolutionList;//问题三级解析列表

        private boolean submitOptionList; //选项列表是否点击了选项

        /**
         * Makes userAnswer, rightList and optionList non-null empty lists, so reads and clear
         * calls work before any setter runs.
         */
        public ExercisesItemBean() {
            userAnswer = new ArrayList<>();
            rightList = new ArrayList<>();
            optionList = new ArrayList<>();
        }

        public List<ExercisesResponseEntity.QuestionResolutionBean> getThirdLevelResolutionList() {
            return thirdLevelResolutionList;
        }

        public void setThirdLevelResolutionList(List<ExercisesResponseEntity.QuestionResolutionBean> thirdLevelResolutionList) {
            this.thirdLevelResolutionList = thirdLevelResolutionList;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getQuestionType() {
            return questionType;
        }

        /**
         * This list is compared with getUserAnswer through ArrayList.equals, so multi-choice
         * answers only match when it is also in ascending order.
         */
        public void setRightList(ArrayList<Integer> rightList) {
            this.rightList = rightList;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public void setQuestionHtmlTitle(String questionHtmlTitle) {
            this.questionHtmlTitle = questionHtmlTitle;
        }

        public void setQuestionResolution(String questionResolution) {
            this.questionResolution = questionResolution;
        }

        /**
         * Stores the given list itself; later sorting in getUserAnswer and clearing on retry act
         * on that same object.
         */
        public void setUserAnswer(ArrayList<Integer> userHistoryAnswer) {
            this.userAnswer = userHistoryAnswer;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setSingleFlag(boolean singleFlag) {
            this.singleFlag = singleFlag;
        }

        public void setOptionList(List<OptionBean> optionList) {
            this.optionList = optionList;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getQuestionHtmlTitle() {
            return questionHtmlTitle;
        }

        public String getQuestionResolution() {
            return questionResolution;
        }

        /**
         * Sorting happens in place on every read, so the stored list itself is reordered, and
         * picks [4, 2, 3] become [2, 3, 4]; a null list or one with fewer than two entries is
         * returned unchanged.
         */
        public ArrayList<Integer> getUserAnswer() {
            //排序后再返回，便于与正确选项列表比较
            if (userAnswer != null && userAnswer.size() > 1) {
                Collections.sort(userAnswer);
            }
            return userAnswer;
        }

        public ArrayList<Integer> getRightList() {
            return rightList;
        }

        public int getPoint() {
            return point;
        }

        public boolean isSingleFlag() {
            return singleFlag;
        }

        public List<OptionBean> getOptionList() {
            return optionList;
        }

        public boolean isSubmitOptionList() {
            return submitOptionList;
        }

        public void setSubmitOptionList(boolean submitOptionList) {
            this.submitOptionList = submitOptionList;
        }

        /**
         * Widens questionId to long; ChildExercisesItemBean overrides this to return its child id.
         */
        public long getId() {
            return getQuestionId();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.resolutionAudioList);
            dest.writeInt(this.questionId);
            dest.writeString(this.questionTitle);
            dest.writeString(this.questionHtmlTitle);
            dest.writeString(this.questionHtmlResolution);
            dest.writeString(this.questionResolution);
            dest.writeInt(this.point);
            dest.writeByte(this.singleFlag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.questionType);
            dest.writeTypedList(this.thirdLevelResolutionList);
            dest.writeTypedList(this.resolutionVideoList);
            dest.writeByte(this.submitOptionList ? (byte) 1 : (byte) 0);
        }

        /**
         * This constructor rebuilds a question without running the no-argument constructor. Fields
         * not read here, such as userAnswer, rightList, optionList, wrongId and tag, keep Java
         * defaults of null, 0 or false, and getUserAnswer already accepts a null list.
         */
        protected ExercisesItemBean(Parcel in) {
            this.resolutionAudioList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
            this.questionId = in.readInt();
            this.questionTitle = in.readString();
            this.questionHtmlTitle = in.readString();
            this.questionHtmlResolution = in.readString();
            this.questionResolution = in.readString();
            this.point = in.readInt();
            // Any non-zero byte reads back as true.
            this.singleFlag = in.readByte() != 0;
            this.questionType = in.readInt();
            this.thirdLevelResolutionList = in.createTypedArrayList(ExercisesResponseEntity.QuestionResolutionBean.CREATOR);
            this.resolutionVideoList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
            this.submitOptionList = in.readByte() != 0;
        }

        /**
         * The Parcelable contract needs this static CREATOR; createTypedArrayList and typed reads
         * use it to build instances and arrays.
         */
        public static final Creator<ExercisesItemBean> CREATOR = new Creator<ExercisesItemBean>() {
            @Override
            public ExercisesItemBean createFromParcel(Parcel source) {
                return new ExercisesItemBean(source);
            }

            @Override
            public ExercisesItemBean[] newArray(int size) {
                return new ExercisesItemBean[size];
            }
        };
    }

    /**
     * One answer option, holding its id, its text and whether it is correct.
     */
    public static class OptionBean implements Parcelable {

        private int optionId; // 选项ID
        private String optionName; // 选项内容
        private boolean rightFlag; // 是否是正确选项

        public OptionBean() {
        }

        public int getOptionId() {
            return optionId;
        }

        public void setOptionId(int optionId) {
            this.optionId = optionId;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public boolean isRightFlag() {
            return rightFlag;
        }

        public void setRightFlag(boolean rightFlag) {
            this.rightFlag = rightFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order optionId, optionName, rightFlag must match the reads in the Parcel
            // constructor below.
            dest.writeInt(this.optionId);
            dest.writeString(this.optionName);
            dest.writeByte(this.rightFlag ? (byte) 1 : (byte) 0);
        }

        protected OptionBean(Parcel in) {
            this.optionId = in.readInt();
            this.optionName = in.readString();
            this.rightFlag = in.readByte() != 0;
        }

        public static final Creator<OptionBean> CREATOR = new Creator<OptionBean>() {
            @Override
            public OptionBean createFromParcel(Parcel source) {
                return new OptionBean(source);
            }

            @Override
            public OptionBean[] newArray(int size) {
                return new OptionBean[size];
            }
        };
    }

    /**
     * A sub-question that keeps every parent field and adds its own id, its position and count
     * within its group, an HTML title and title media lists; the implicit constructor calls the
     * parent's, so the inherited lists start empty.
     */
    public static class ChildExercisesItemBean extends ExercisesItemBean implements Parcelable {
        private int childQuestionId;

        private int currentChildQuestionCount;//当前子节点的总题目量

        private int currentChildQuestionPosition; // 当前子节点中第几项

        private String childQuestionHtmlTitle;

        /**
         * Public, so the static child media helpers read them directly; the getters return these
         * same lists.
         */
        public List<ExercisesMediaResponseEntity> childTitleAudioList;
        public List<ExercisesMediaResponseEntity> childTitleVideoList;

        public List<ExercisesMediaResponseEntity> getChildTitleAudioList() {
            return childTitleAudioList;
        }

        public void setChildTitleAudioList(List<ExercisesMediaResponseEntity> childTitleAudioList) {
            this.childTitleAudioList = childTitleAudioList;
        }

        public List<ExercisesMediaResponseEntity> getChildTitleVideoList() {
            return childTitleVideoList;
        }

        public void setChildTitleVideoList(List<ExercisesMediaResponseEntity> childTitleVideoList) {
            this.childTitleVideoList = childTitleVideoList;
        }

        public String getChildQuestionHtmlTitle() {
            return childQuestionHtmlTitle;
        }

        public void setChildQuestionHtmlTitle(String childQuestionHtmlTitle) {
            this.childQuestionHtmlTitle = childQuestionHtmlTitle;
        }

        public int getCurrentChildQuestionPosition() {
            return currentChildQuestionPosition;
        }

        public void setCurrentChildQuestionPosition(int currentChildQuestionPosition) {
            this.currentChildQuestionPosition = currentChildQuestionPosition;
        }

        public int getChildQuestionId() {
            return childQuestionId;
        }

        public void setChildQuestionId(int childQuestionId) {
            this.childQuestionId = childQuestionId;
        }

        public int getCurrentChildQuestionCount() {
            return currentChildQuestionCount;
        }

        public void setCurrentChildQuestionCount(int currentChildQuestionCount) {
            this.currentChildQuestionCount = currentChildQuestionCount;
        }

        @Override
        public long getId() {
            return getChildQuestionId();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
