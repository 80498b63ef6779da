/*
 * Shows the course viewing history and lets the user clear it after confirming. initData asks the
 * presenter for the list. The presenter fills the adapter it gets from getMoreAdapter and calls
 * showEmptyList when there is nothing to show. Confirming the dialog triggers
 * clearCourseRecodeList. Pending presenter work is disposed in onStop when the activity is
 * finishing.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.component.function.mine.adapter.CourseRecordMoreAdapter;
import com.zalnoza.component.function.mine.presenter.CourseRecordPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

/**
 * description：看课记录<br>
 */

public class CourseRecordActivity extends MyActivity<CourseRecordPresenter> {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_delete_all)
    TextView tvDeleteAll;
    /**
     * Package-private and created in initView. The presenter reaches it through getMoreAdapter, so
     * it is null before initView runs.
     */
    CourseRecordMoreAdapter moreAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_course_record;
    }

    @Override
    protected CourseRecordPresenter bindPresenter() {
        return new CourseRecordPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        moreAdapter = new CourseRecordMoreAdapter();
        rvList.setAdapter(moreAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.queryCourseRecodeList();
    }

    @OnClick({R.id.iv_back,R.id.tv_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete_all:
                showDeleteWaring();
                // The event is logged as soon as the dialog opens, whether or not the user goes on
                // to confirm.
                UmengEventHelper.Builder(getActivity(), "Mine_WatchRecord_RecordClear",true,false).sendEvent();
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()){
            mPresenter.cancelDisposable();
        }
    }

    /**
     * 弹出提示框
     */
    private void showDeleteWaring() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否清空浏览记录？");
        // Auto-dismiss is off, so each listener callback has to dismiss the dialog itself.
        builder.setAutoDismiss(false);
        builder.setCancel("取消");
        builder.setConfirm("清空");
        builder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                // The dialog is dismissed before the clear request starts. If the clear fails, the
                // dialog does not come back.
                mPresenter.clearCourseRecodeList();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public CourseRecordMoreAdapter getMoreAdapter() {
        return moreAdapter;
    }

    public void showEmptyList(){
        EmptyListDataHelper.setEmptyAdapter(moreAdapter,this,"暂无观看记录",null);
    }

}
