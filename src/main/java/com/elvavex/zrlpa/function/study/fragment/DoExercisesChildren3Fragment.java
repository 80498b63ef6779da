/*
 * Shows the exam-paper list on the completed-exercises screen. getData queries the examination
 * endpoint with the saved major id and fills the adapter, or shows an empty view or a
 * network-error view. Tapping a paper opens ExamActivity with the paper's examinationId as unitId
 * and BelongTypeConst.EXAMINATION as belongType, and a 10002 result reloads the list. Refresh
 * events with position 2 or 4 also reload it, and the latest request is cancelled in onStop when
 * the activity finishes.
 */
package com.elvavex.zrlpa.function.study.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.entity.request.StudyReportRequestEntity;
import com.elvavex.zrlpa.entity.response.DoExercisesExamResponseEntity;
import com.elvavex.zrlpa.event.StudyChildrenRefreshEvent;
import com.elvavex.zrlpa.function.exam.activity.ExamActivity;
import com.elvavex.zrlpa.function.exercises.ExercisesInformationActivity;
import com.elvavex.zrlpa.function.study.adapter.DoExercisesChildren3Adapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：完成练习（试卷）
 */
public class DoExercisesChildren3Fragment extends MyLazyFragment<MainActivity, BasePresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Replaced by each getData call, so it always refers to the newest examination query.
     */
    private Disposable mDisposable;
    private DoExercisesChildren3Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_do_exercises_children3;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // Subscribing after the adapter is created keeps refresh-driven getData calls from running
        // against a null adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    public static DoExercisesChildren3Fragment getInstance() {
        return new DoExercisesChildren3Fragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only on finishing; in other cases, a pending reply may still arrive and fill the
        // list.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new DoExercisesChildren3Adapter(R.layout.item_do_exercises_children3);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items come only from setList(entity.data) in getData, so each is an examination
                // DataBean.
                DoExercisesExamResponseEntity.DataBean bean = (DoExercisesExamResponseEntity.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ExamActivity.class);
                intent.putExtra("unitId", bean.examinationId);//恒为试卷id
                intent.putExtra("belongType", BelongTypeConst.EXAMINATION);    //恒为2=试卷
                // Any result code other than 10002 from the exam screen leaves the list unchanged.
                startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == 10002) {
                        getData();
                    }
                });
            }
        });
    }

    private void getData() {
        StudyReportRequestEntity entity = new StudyReportRequestEntity();
        // Missing preference yields -1, which is posted as the major id as-is.
        entity.majorId = SPHelper.getInt("pref_select_major_id", -1);
        mDisposable = RxHttpConfig.post(entity, "/app/question/study/examination/query", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // Empty text or a null parse result is ignored, and the previous content stays on
                // screen.
                if (!TextUtils.isEmpty(s)) {
                    DoExercisesExamResponseEntity entity = GsonHelper.toBean(s, DoExercisesExamResponseEntity.class);
                    if (null != entity) {
                        switch (entity.code) {
                            case 1:
                                // No papers on success shows the study empty view with type 3 and
                                // a click to ExercisesInformationActivity. Otherwise the new list
                                // replaces the old rows.
                                if (entity.data == null || entity.data.size() == 0) {
                                    EmptyAdapterHelper.setStudyEmptyAdapter(adapter, getAttachActivity(), 3, view -> {
                                        startActivity(ExercisesInformationActivity.class);
                                    });
                                } else {
                                    adapter.setList(entity.data);
                                }
                                break;
                            case 14004:  //重新登录
                                // The session code redirects through the host activity to login
                                // without touching the adapter.
                                getAttachActivity().goToLogin();
                                break;
                            default:
                                // Other codes are reported through a toast of the server's msg.
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error, the list becomes a retry view whose click starts getData again.
                EmptyAdapterHelper.setNetErrorAdapter(adapter, getAttachActivity(), view -> getData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StudyChildrenRefreshEvent event) {
        // 2 is this tab's pager index and 4 is the reload-all value. For example, the parent
        // posting current item 2 reloads only the exam-paper list.
        if (event.position == 2) {
            getData();
        }else if (event.position == 4) {
            getData();
        }
    }
}
