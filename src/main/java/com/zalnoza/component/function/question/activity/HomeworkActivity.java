/*
 * Hosts a CourseAnswerFragment, built from the course id, course attribute type and fragment type
 * that toThis puts in the intent. The screen title also comes from an intent extra.
 */
package com.zalnoza.component.function.question.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.databinding.ActivityHomeworkBinding;

public class HomeworkActivity extends BaseDataBindingActivity<ActivityHomeworkBinding, BasePresenter> {
    /**
     * Extra key for the title, shared by toThis and getTitleString.
     */
    public static final String TITLE_CONST = "TITLE_CONST";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }

    @Override
    protected void initView() {
        CourseAnswerFragment.FragmentType fragmentType = (CourseAnswerFragment.FragmentType) getIntent().getSerializableExtra("ACTIVITY_TYPE");
        // The fragment is added only when the container is empty, so a recreated activity whose
        // fragment manager restored the fragment does not get a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, CourseAnswerFragment.getInstance(getIntent().getIntExtra("COURSE_ID_CONST", 0),
                    getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0), fragmentType))
                    .commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitleString() {
        // Returns null when the launching intent carried no title extra.
        return getIntent().getStringExtra(TITLE_CONST);
    }

    public static void toThis(Activity context, int mCourseId, int courseAttributeType, String activityTitle, CourseAnswerFragment.FragmentType fragmentType) {
        Intent intent = new Intent(context, HomeworkActivity.class);
        intent.putExtra("COURSE_ID_CONST", mCourseId);
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", courseAttributeType);
        intent.putExtra(TITLE_CONST, activityTitle);
        intent.putExtra("ACTIVITY_TYPE", fragmentType);
        context.startActivity(intent);
    }
}
