/*
 * Implementation of PracticeQuestionsView that does nothing but can travel in a Parcel. Both view
 * callbacks ignore their arguments. Parceling writes and reads no data, so an unparceled instance
 * is just a fresh, empty object.
 */
package com.zalnoza.component.function.question.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;

import java.util.ArrayList;

public class PracticeQuestionsViewImp implements PracticeQuestionsView, Parcelable {
    public PracticeQuestionsViewImp() {
    }

    @Override
    public void configData(ArrayList<ExercisesRootBean.ExercisesItemBean> resultList) {

    }

    @Override
    public void submit(SubmitBean submitBean) {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PracticeQuestionsViewImp(Parcel in) {
    }

    /**
     * Android needs CREATOR to rebuild Parcelable instances. It delegates to the Parcel
     * constructor, which reads nothing from the source.
     */
    public static final Creator<PracticeQuestionsViewImp> CREATOR = new Creator<PracticeQuestionsViewImp>() {
        @Override
        public PracticeQuestionsViewImp createFromParcel(Parcel source) {
            return new PracticeQuestionsViewImp(source);
        }

        @Override
        public PracticeQuestionsViewImp[] newArray(int size) {
            return new PracticeQuestionsViewImp[size];
        }
    };
}
