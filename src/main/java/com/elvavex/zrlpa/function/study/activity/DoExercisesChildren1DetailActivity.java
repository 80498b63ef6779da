/*
 * Lists the sections of one chapter, fetched by POST using the chapterId from the launching
 * Intent, and sends a tap on a section either to its result screen or to a practice screen.
 * initView builds the list and pull-to-refresh before initData reads chapterId, so the refresh
 * handler and getData both depend on that field; a missing or non-positive id leaves the list
 * unloaded. Each getData call replaces mDisposable, which onStop cancels only when the activity is
 * finishing. A practice run that returns result code 10002 triggers a reload and passes the same
 * code up to this activity's own caller.
 */
package com.elvavex.zrlpa.function.study.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.entity.request.DoExercisesChildren1DetailRequestEntity;
import com.elvavex.zrlpa.entity.response.DoExercisesChildren1DetailResponseEntity;
import com.elvavex.zrlpa.function.exam.activity.PracticeActivity;
import com.elvavex.zrlpa.function.study.adapter.DoExercisesChildren1DetailAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * @Description 做习题-练习
 */
public class DoExercisesChildren1DetailActivity extends MyActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private DoExercisesChildren1DetailAdapter adapter;

    private Disposable mDisposable;
    /**
     * Stays 0 when the Intent has no "chapterId", and every load is gated on it being positive.
     */
    private int chapterId;//章节id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_exercises_children1_detail;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        chapterId = getIntent().getIntExtra("chapterId", 0);
        if (chapterId > 0) {
            getData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling only on finish lets a request keep running while the screen is merely hidden,
        // so its reply can still fill the list when the user comes back.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // Only pull-to-refresh is wired, because getData sends no page number and setList replaces
        // the whole list on each reply.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            if (chapterId > 0) {
                getData();
            }
        });
        //显示垂直布局
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DoExercisesChildren1DetailAdapter(R.layout.item_do_exercises_children1_detail);
        //设置适配器
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            DoExercisesChildren1DetailResponseEntity.DataBean bean = (DoExercisesChildren1DetailResponseEntity.DataBean) adapter.getData().get(position);
            // A finished section opens its result screen keyed by sectionId with SECTION as the
            // belong type; an unfinished one first logs an analytics event and then opens
            // PracticeActivity with the same id and type.
            if (bean.finishFlag) {
                ExercisesResultActivity.toThis(DoExercisesChildren1DetailActivity.this, bean.sectionId, BelongTypeConst.SECTION);
            } else {
                Intent intent = new Intent(getActivity(), PracticeActivity.class);
                UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_ChapterPractice_SectionName").flowPutData("sectionId", String.valueOf(bean.sectionId)).sendEvent(true, false);
                intent.putExtra("unitId", bean.sectionId);
                intent.putExtra("belongType", BelongTypeConst.SECTION);
                // The callback reacts only to 10002: it reloads this list so the section's
                // finished state is refreshed, and forwards 10002 through setResult so the screen
                // that opened this one can react as well; other codes are ignored.
                startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == 10002) {
                        getData();
                        setResult(resultCode);
                    }
                });
            }
        });
    }

    /**
     * Builds the request from the current chapterId and stores the new Disposable, overwriting the
     * previous one without cancelling it.
     */
    private void getData() {
        DoExercisesChildren1DetailRequestEntity entity = new DoExercisesChildren1DetailRequestEntity();
        entity.chapterId = chapterId;
        mDisposable = RxHttpConfig.post(entity, "/app/question/study/chapter/section/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body, or one that parses to null, leaves the list as it was and shows
                // no message.
                if (!TextUtils.isEmpty(result)) {
                    DoExercisesChildren1DetailResponseEntity entity = GsonHelper.toBean(result, DoExercisesChildren1DetailResponseEntity.class);
                    if (entity != null) {
                        if (entity.code == Constants.REQUEST_SUCCESS) {//请求成功
                            // Success with a null or empty list shows the empty placeholder,
                            // otherwise setList replaces the rows; code 14004 sends the user to
                            // login, and any other code only toasts msg and keeps the old rows.
                            if (entity.data == null || entity.data.size() == 0) {
                                EmptyAdapterHelper.setEmptyAdapter(adapter, getActivity(), R.drawable.ic_adapter_empty_common15, "暂无章节练习题");
                            } else {
                                adapter.setList(entity.data);
                            }
                        } else if (entity.code == 14004) {//token验证失败
                            goToLogin();
                        } else {
                            toast(entity.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On a network failure the adapter shows an error view, and a click on it retries
                // getData.
                EmptyAdapterHelper.setNetErrorAdapter(adapter, getActivity(), view -> getData());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Stops the refresh animation when the request ends; the null check skips this if
                // smartRefresh is no longer set.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }
}
