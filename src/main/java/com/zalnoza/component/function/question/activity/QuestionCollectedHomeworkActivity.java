/*
 * Hosts a single HomeworkCollectedFragment built from the course id and course attribute type
 * extras, and takes the page title from the TITLE_CONST extra. Callers start it through toThis,
 * which writes the three extras that initView and getTitleString read back.
 */
package com.zalnoza.component.function.question.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalnoza.component.function.question.fragment.HomeworkCollectedFragment;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.databinding.ActivityHomeworkBinding;

/**
 * 题目收藏 - 作业模块
 */
public class QuestionCollectedHomeworkActivity extends BaseDataBindingActivity<ActivityHomeworkBinding, BasePresenter> {
    /**
     * Key for the title extra, shared by toThis and getTitleString.
     */
    public static final String TITLE_CONST = "TITLE_CONST";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Course id and attribute type default to 0 when the extras are missing. The fragment is
        // added only when the container does not already hold one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().
                    add(R.id.fragment,
                            HomeworkCollectedFragment.getInstance(getIntent().getIntExtra("COURSE_ID_CONST", 0),
                                    getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0))).commit();
        }
    }

    /**
     * 重写父类方法,设置页面标题
     */
    @Override
    public String getTitleString() {
        // Returns null when the screen was started without the title extra.
        return getIntent().getStringExtra(TITLE_CONST);
    }

    /**
     * The extra keys written here must match those read in initView and getTitleString. A null
     * title is stored as given and later read back as null.
     */
    public static void toThis(Activity context, int courseId, int courseAttributeType, String title) {
        Intent intent = new Intent(context, QuestionCollectedHomeworkActivity.class);
        intent.putExtra("COURSE_ID_CONST", courseId);
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", courseAttributeType);
        intent.putExtra(TITLE_CONST, title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }

    @Override
    protected void initData() {

    }
}
