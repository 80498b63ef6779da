/*
 * Models one exercise question with its options, explanation texts, audio and video lists and
 * position counters, and makes the whole tree Parcelable. writeToParcel and the Parcel constructor
 * mirror each other field for field. The nested option, resolution and media beans parcel
 * themselves through their own CREATOR objects. questionList holds child questions of this same
 * type, so parceling recurses through each child's full writeToParcel. Booleans travel as single
 * bytes: 1 for true and 0 for false.
 */
package com.elvavex.zrlpa.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExercisesResponseEntity implements Parcelable {

    public int answerRightNum;
    public int answerWrongNum;
    public boolean collectFlag;
    public int point;
    public String questionHtmlResolution;
    public String questionHtmlTitle;
    public int questionId;
    public int questionKindType;
    public int questionMediaType;
    public String questionResolution;
    public String questionTitle;
    public int questionType;
    public int sectionId;
    public boolean singleFlag;
    public String userHistoryAnswer;
    public List<OptionListBean> optionList;
    public List<ExercisesMediaResponseEntity> resolutionAudioList;
    public List<ExercisesMediaResponseEntity> resolutionVideoList;
    public List<ExercisesMediaResponseEntity> titleAudioList;
    public List<ExercisesMediaResponseEntity> titleVideoList;
    public List<QuestionResolutionBean> thirdLevelResolutionList;
    /**
     * Child questions of this same type; they are parceled recursively, so a deep or large tree
     * produces a correspondingly large parcel.
     */
    public List<ExercisesResponseEntity> questionList;
    public int currentQuestionPosition;
    public int currentQuestionCount;

    public int wrongId;

    public String childQuestionHtmlTitle;

    public int parentQuestionId;

    public List<ExercisesMediaResponseEntity> parentTitleAudioList;
    public List<ExercisesMediaResponseEntity> parentTitleVideoList;


    public int currentChildQuestionPosition;
    public int currentChildQuestionCount;

    /**
     * Explanation entry attached to a question; it parcels its two ints and two strings in
     * declaration order.
     */
    public static class QuestionResolutionBean implements Parcelable {

        public int questionId;
        public String resolutionContent;
        public int resolutionId;
        public String resolutionName;

        /**
         * Order must match writeToParcel below: questionId, resolutionContent, resolutionId,
         * resolutionName.
         */
        protected QuestionResolutionBean(Parcel in) {
            questionId = in.readInt();
            resolutionContent = in.readString();
            resolutionId = in.readInt();
            resolutionName = in.readString();
        }

        public static final Creator<QuestionResolutionBean> CREATOR = new Creator<QuestionResolutionBean>() {
            @Override
            public QuestionResolutionBean createFromParcel(Parcel in) {
                return new QuestionResolutionBean(in);
            }

            @Override
            public QuestionResolutionBean[] newArray(int size) {
                return new QuestionResolutionBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(questionId);
            dest.writeString(resolutionContent);
            dest.writeInt(resolutionId);
            dest.writeString(resolutionName);
        }
    }

    /**
     * Answer option whose isSelected and isShowAnswer flags travel in the parcel alongside
     * rightFlag, so a rebuilt option keeps the values set before parceling.
     */
    public static class OptionListBean implements Parcelable {

        public int optionId;
        public String optionName;
        public boolean rightFlag;
        public boolean isSelected;

        protected OptionListBean(Parcel in) {
            optionId = in.readInt();
            optionName = in.readString();
            // Each flag is one byte; any nonzero byte reads as true, matching the 1 or 0 written
            // below.
            rightFlag = in.readByte() != 0;
            isSelected = in.readByte() != 0;
            // Although isShowAnswer is declared further down, it is read here as the third flag,
            // matching the third writeByte in writeToParcel.
            isShowAnswer = in.readByte() != 0;
        }

        public static final Creator<OptionListBean> CREATOR = new Creator<OptionListBean>() {
            @Override
            public OptionListBean createFromParcel(Parcel in) {
                return new OptionListBean(in);
            }

            @Override
            public OptionListBean[] newArray(int size) {
                return new OptionListBean[size];
            }
        };

        public boolean isShowAnswer;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(optionId);
            dest.writeString(optionName);
            dest.writeByte((byte) (rightFlag ? 1 : 0));
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeByte((byte) (isShowAnswer ? 1 : 0));
        }
    }



    /**
     * Reads in the exact sequence writeToParcel writes; inserting, removing or reordering a field
     * on one side only misaligns every value after it.
     */
    protected ExercisesResponseEntity(Parcel in) {
        answerRightNum = in.readInt();
        answerWrongNum = in.readInt();
        collectFlag = in.readByte() != 0;
        point = in.readInt();
        questionHtmlResolution = in.readString();
        questionHtmlTitle = in.readString();
        questionId = in.readInt();
        questionKindType = in.readInt();
        questionMediaType = in.readInt();
        questionResolution = in.readString();
        questionTitle = in.readString();
        questionType = in.readInt();
        sectionId = in.readInt();
        singleFlag = in.readByte() != 0;
        userHistoryAnswer = in.readString();
        // createTypedArrayList returns null when a null list was written, and an ArrayList of
        // rebuilt elements otherwise.
        optionList = in.createTypedArrayList(OptionListBean.CREATOR);
        // Passes this class's own CREATOR, so each child question is rebuilt with this constructor
        // and recurses through its own questionList.
        questionList = in.createTypedArrayList(CREATOR);
        resolutionAudioList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        resolutionVideoList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        titleAudioList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        titleVideoList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        thirdLevelResolutionList = in.createTypedArrayList(QuestionResolutionBean.CREATOR);
        // The four counters follow the lists in a fixed order: question position, question count,
        // child position, child count.
        currentQuestionPosition = in.readInt();
        currentQuestionCount = in.readInt();
        currentChildQuestionPosition = in.readInt();
        currentChildQuestionCount = in.readInt();
        childQuestionHtmlTitle = in.readString();
        parentTitleAudioList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        parentTitleVideoList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        parentQuestionId = in.readInt();

    }

    /**
     * Used by the framework and by the recursive questionList read above to rebuild instances from
     * a parcel.
     */
    public static final Creator<ExercisesResponseEntity> CREATOR = new Creator<ExercisesResponseEntity>() {
        @Override
        public ExercisesResponseEntity createFromParcel(Parcel in) {
            return new ExercisesResponseEntity(in);
        }

        @Override
        public ExercisesResponseEntity[] newArray(int size) {
            return new ExercisesResponseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(answerRightNum);
        dest.writeInt(answerWrongNum);
        // Each boolean is written as a byte of 1 or 0 and read back with != 0.
        dest.writeByte((byte) (collectFlag ? 1 : 0));
        dest.writeInt(point);
        dest.writeString(questionHtmlResolution);
        dest.writeString(questionHtmlTitle);
        dest.writeInt(questionId);
        dest.writeInt(questionKindType);
        dest.writeInt(questionMediaType);
        dest.writeString(questionResolution);
        dest.writeString(questionTitle);
        dest.writeInt(questionType);
        dest.writeInt(sectionId);
        dest.writeByte((byte) (singleFlag ? 1 : 0));
        dest.writeString(userHistoryAnswer);
        // writeTypedList calls each element's writeToParcel in turn; a null list is written as a
        // marker that reads back as null.
        dest.writeTypedList(optionList);
        dest.writeTypedList(questionList);
        dest.writeTypedList(resolutionAudioList);
        dest.writeTypedList(resolutionVideoList);
        dest.writeTypedList(titleAudioList);
        dest.writeTypedList(titleVideoList);
        dest.writeTypedList(thirdLevelResolutionList);
        dest.writeInt(currentQuestionPosition);
        dest.writeInt(currentQuestionCount);
        dest.writeInt(currentChildQuestionPosition);
        dest.writeInt(currentChildQuestionCount);
        dest.writeString(childQuestionHtmlTitle);
        dest.writeTypedList(parentTitleAudioList);
        dest.writeTypedList(parentTitleVideoList);
        dest.writeInt(parentQuestionId);
    }
}
