/*
 * Shows the user's practice records in a list and sends each tap either to a result screen or back
 * into the unfinished practice. QuestionRecordNewPresenter loads and clears the records, and the
 * rows are filled once a list is handed to setDataList or setEmptyPage. Every route passes a
 * callback that can reload the list through getDataList, so returning from a result or practice
 * screen can refresh progress. The presenter comes from bindPresenter and is used from initData
 * onward, and its requests are cancelled once the activity is finishing.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.entity.response.QuestionRecordNewResponseEntity;
import com.zalnoza.component.function.question.adapter.QuestionRecordNewAdapter;
import com.zalnoza.component.function.question.presenter.QuestionRecordNewPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

import java.util.List;

public class QuestionRecordNewActivity extends MyActivity<QuestionRecordNewPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initRecyclerView; setDataList and setEmptyPage dereference it, so they depend on
     * that call having run.
     */
    private QuestionRecordNewAdapter mAdapter;

    @Override
    protected QuestionRecordNewPresenter bindPresenter() {
        return new QuestionRecordNewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_record_new;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Starts the initial load; rows appear only once the records reach setDataList.
        mPresenter.getDataList();
    }

    @OnClick({R.id.iv_back, R.id.tv_clear})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_clear) {
            BaseDialog dialog = new ExercisesMessageDialog.Builder(this)
                    .setMessage("是否清空做题记录？")
                    .setLeftButtonText("取消")
                    .setRightButtonText("清空")
                    .setOnClickListener(isConfirm -> {
                        // Only a confirmed choice clears the records; a false isConfirm leaves
                        // them untouched.
                        if (isConfirm) {
                            mPresenter.clearAllData();
                        }
                    })
                    .create();
            // The dialog is built first but not shown if the activity is already finishing, since
            // it would have no live window to attach to.
            if (isFinishing()) {
                return;
            }
            dialog.show();
        }
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionRecordNewAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                QuestionRecordNewResponseEntity.DataBean item = (QuestionRecordNewResponseEntity.DataBean) adapter.getData().get(position);
                // A record counts as finished when its saved position equals its question count,
                // e.g. position 20 of 20 opens the result screen while 12 of 20 resumes practice.
                if (item.userExamPosition == item.questionNum) {
                    // Type 7 passes the course and resource identifiers along with the record id,
                    // and its callback reloads only on result code 10002.
                    if (item.recordType == 7) {
                        ExercisesResultActivity.toThis(QuestionRecordNewActivity.this, item.dataId, 7,
                                item.courseId, item.courseAttributeType, item.resourceId, item.resourceAttributeType, (resultCode, data) -> {
                                    if (resultCode == 10002) {
                                        mPresenter.getDataList();
                                    }
                                });
                    } else if (item.recordType == 5
                            || item.recordType == 6) {
                        // 课程练习（类型 5、6）结束
                        ExercisesResultActivity.toThis(QuestionRecordNewActivity.this, item.courseAttributeType, item.courseId, item.dataId, true, (resultCode, data) -> {
                            // Unlike the other branches, course practice results reload the list
                            // whatever result code comes back.
                            mPresenter.getDataList();
                        });
                    } else {
                        // 其他练习结束
                        ExercisesResultActivity.toThis(QuestionRecordNewActivity.this, item.dataId, item.recordType, (resultCode, data) -> {
                            if (resultCode == 10002) {
                                mPresenter.getDataList();
                            }
                        });
                    }
                } else {
                    // 做题未结束，继续做题
                    // 友盟继续答题统计
                    mPresenter.umengEventContinue(item.dataId);
                    // Types 5 and 6 resume course practice, type 7 resumes a paper with course and
                    // resource ids, and any other type resumes by record id and type.
                    if (item.recordType == 5
                            || item.recordType == 6) {
                        // 进入课程练习继续答题
                        CoursePracticeActivity.toThis(QuestionRecordNewActivity.this, item.courseAttributeType, item.courseId, item.dataId, true, new BaseActivity.ActivityCallback() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                // Reloads on any return so progress made in course practice shows
                                // up.
                                mPresenter.getDataList();
                            }
                        });

                    } else if (item.recordType == 7) {
                        // 试卷练习继续答题
                        ExercisesActivity.questionPaperToThis(QuestionRecordNewActivity.this, item.dataId, 7
                         , item.courseId, item.courseAttributeType, item.resourceId, item.resourceAttributeType, (resultCode, data) -> {
                                    if (resultCode == 10002)
                                        mPresenter.getDataList();
                                });
                    } else {
                        // 其他练习继续答题
                        ExercisesActivity.toThis(QuestionRecordNewActivity.this, item.dataId, item.recordType, (resultCode, data) -> {
                            if (resultCode == 10002)
                                mPresenter.getDataList();
                        });
                    }
                }
            }
        });
    }

    public void setDataList(List<QuestionRecordNewResponseEntity.DataBean> list) {
        // A null list leaves the current rows and the clear button as they are.
        if (list == null) {
            return;
        }
        mAdapter.setList(list);
        // Checks the adapter's data after setList, so an empty list hides the clear button and
        // installs the empty-state message.
        if (mAdapter.getData().size() == 0) {
            tvClear.setVisibility(View.GONE);
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无做题记录", null);
        }
    }

    public void setEmptyPage() {
        // Installs the same empty-state message as an empty setDataList, whatever the adapter
        // currently holds.
        EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "暂无做题记录", null);
        tvClear.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing, so moving to the background
        // keeps them running.
        if (isFinishing()) mPresenter.cancleRequest();
    }
}
