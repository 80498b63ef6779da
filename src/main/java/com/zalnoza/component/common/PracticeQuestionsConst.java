/*
 * Supplies the Intent extra keys used to open and read the practice question screen, an enum that
 * records where the questions come from, and a Parcelable bundle. The bundle carries one question
 * item, its parent view, a belong type and three display flags to a question fragment. The parcel
 * constructor must read the fields in exactly the order that writeToParcel writes them: data,
 * parentView, belongType, then the three flags as bytes.
 */
package com.zalnoza.component.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsViewImp;

import java.io.Serializable;

public class PracticeQuestionsConst {
    /**
     * ToQuestionsHelper writes extras under these keys, and the receiving screen must read them
     * with the same constants, because a mismatched key silently returns the default value.
     */
    public static final String DATA_ID = "data_id";
    public static final String BELONG_TYPE = "belongType";
    public static final String COURSE_ATTRIBUTE_TYPE = "courseAttributeType";
    public static final String FROM_TYPE = "FromType";
    public static final String COURSE_ID = "courseId";
    public static final String RESOURCE_ID = "resourceId";
    public static final String SECTION_ID = "sectionId";
    public static final String INDEX_LIST = "indexList";
    public static final String FRAGMENT_DATA_BEAN = "PracticeQuestionsFragmentDataBean";
    public static final String SOURCE_LIST = "source";

    /**
     * 来自的数据
     */
    public enum FromType implements Serializable {
        /**
         * Values are put into Intents as Serializable extras under FROM_TYPE, which tells the list
         * screen which of these modes to run.
         */
        TYPE_CLASS, TYPE_ERR, TYPE_COLLECT, TYPE_LOOK_ANSWER_ERR, TYPE_LOOK_ANSWER_ALL, TYPE_EXERCISES
    }

    /**
     * Per-question arguments for a fragment. Each flag controls one display aspect: whether
     * answers show at once, whether they show on click, and whether the user's own answer is
     * shown.
     */
    public static class PracticeQuestionsFragmentDataBean implements Parcelable {
        private ExercisesRootBean.ExercisesItemBean data;
        private PracticeQuestionsViewImp parentView;
        private int  belongType;
        private boolean showAnswer;
        private boolean clickShowAnswer;
        private boolean showUserAnswer;

        public PracticeQuestionsFragmentDataBean(ExercisesRootBean.ExercisesItemBean data, PracticeQuestionsViewImp parentView, int belongType, boolean showAnswer, boolean clickShowAnswer, boolean showUserAnswer) {
            this.data = data;
            this.parentView = parentView;
            this.belongType = belongType;
            this.showAnswer = showAnswer;
            this.clickShowAnswer = clickShowAnswer;
            this.showUserAnswer = showUserAnswer;
        }

        /**
         * Rebuilds an instance from a parcel. Each read mirrors one write in writeToParcel, so any
         * field that is added must be placed at the same position in both methods.
         */
        protected PracticeQuestionsFragmentDataBean(Parcel in) {
            data = in.readParcelable(ExercisesRootBean.ExercisesItemBean.class.getClassLoader());
            // parentView goes through readParcelable with its own class loader, which matches the
            // writeParcelable call in writeToParcel.
            parentView = in.readParcelable(PracticeQuestionsViewImp.class.getClassLoader());
            belongType = in.readInt();
            // Booleans are stored as single bytes; any nonzero byte reads back as true, and
            // writeToParcel writes 1 or 0.
            showAnswer = in.readByte() != 0;
            clickShowAnswer = in.readByte() != 0;
            showUserAnswer = in.readByte() != 0;
        }

        /**
         * Android's Parcel machinery looks up this static CREATOR field to rebuild single
         * instances and arrays of this class.
         */
        public static final Creator<PracticeQuestionsFragmentDataBean> CREATOR = new Creator<PracticeQuestionsFragmentDataBean>() {
            @Override
            public PracticeQuestionsFragmentDataBean createFromParcel(Parcel in) {
                return new PracticeQuestionsFragmentDataBean(in);
            }

            @Override
            public PracticeQuestionsFragmentDataBean[] newArray(int size) {
                return new PracticeQuestionsFragmentDataBean[size];
            }
        };

        public ExercisesRootBean.ExercisesItemBean getData() {
            return data;
        }

        public void setData(ExercisesRootBean.ExercisesItemBean data) {
            this.data = data;
        }

        public PracticeQuestionsViewImp getParentView() {
            return parentView;
        }

        public void setParentView(PracticeQuestionsViewImp parentView) {
            this.parentView = parentView;
        }

        public int getBelongType() {
            return belongType;
        }

        public void setBelongType(int belongType) {
            this.belongType = belongType;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public boolean isClickShowAnswer() {
            return clickShowAnswer;
        }

        public void setClickShowAnswer(boolean clickShowAnswer) {
            this.clickShowAnswer = clickShowAnswer;
        }

        public boolean isShowUserAnswer() {
            return showUserAnswer;
        }

        public void setShowUserAnswer(boolean notShowUserAnswer) {
            this.showUserAnswer = notShowUserAnswer;
        }

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flags are passed on to the nested writeParcelable calls. The order of writes
            // here is the order of reads in the Parcel constructor.
            dest.writeParcelable(data, flags);
            dest.writeParcelable(parentView, flags);
            dest.writeInt(belongType);
            dest.writeByte((byte) (showAnswer ? 1 : 0));
            dest.writeByte((byte) (clickShowAnswer ? 1 : 0));
            dest.writeByte((byte) (showUserAnswer ? 1 : 0));
        }
    }
}
