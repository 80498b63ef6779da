/*
 * Education picker: tapping one of eight rows sets the matching EducationConst value as the result
 * code and finishes, so the caller reads the choice from the result code in its onActivityResult.
 * Back just finishes, leaving Android's default RESULT_CANCELED.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;

import butterknife.OnClick;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.EducationConst;

public class EducationActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_education;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all nine views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_item1, R.id.tv_item2, R.id.tv_item3, R.id.tv_item4, R.id.tv_item5, R.id.tv_item6, R.id.tv_item7,R.id.tv_item8})
    public void onViewClicked(View view) {
        // setResult must run before finish for the code to reach the caller; tv_item1 to tv_item8
        // map in order from POST_DOCTOR_DEGREE down to OTHER.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_item1:
                setResult(EducationConst.POST_DOCTOR_DEGREE);
                finish();
                break;
            case R.id.tv_item2:
                setResult(EducationConst.DOCTOR_DEGREE);
                finish();
                break;
            case R.id.tv_item3:
                setResult(EducationConst.MASTER_DEGREE);
                finish();
                break;
            case R.id.tv_item4:
                setResult(EducationConst.BACHELOR_DEGREE);
                finish();
                break;
            case R.id.tv_item5:
                setResult(EducationConst.COLLEGE_DEGREE);
                finish();
                break;
            case R.id.tv_item6:
                setResult(EducationConst.HIGH_SCHOOL_DEGREE);
                finish();
                break;
            case R.id.tv_item7:
                setResult(EducationConst.MIDDLE_SCHOOL_DEGREE);
                finish();
                break;
            case R.id.tv_item8:
                setResult(EducationConst.OTHER);
                finish();
                break;
        }
    }


}
