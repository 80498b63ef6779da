/*
 * Shows a two-column grid of chapters fetched for the currently selected major, and opens
 * HighExamDetailActivity for the tapped chapter. initRecyclerView creates mAdapter, which the
 * network callback in getExamList later fills, empties or swaps for an error view. The request's
 * Disposable is kept in mDisposable so onStop can cancel it once the activity is finishing.
 * Response code 1 fills the list, 14004 sends the user to login, and any other code shows the
 * server message as a toast.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.response.HighExamResponseEntity;
import com.elvavex.zrlpa.function.exercises.adapter.HighExamAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 高频考点
 */
public class HighExamActivity extends MyActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_text1)
    TextView tvText1;

    /**
     * Shared by the click listener, which reads items back from it, and by getExamList, which
     * fills it or replaces its content with an empty or error view.
     */
    private HighExamAdapter mAdapter;
    /**
     * Overwritten on every getExamList call, including retries from the error view, so only the
     * most recent request is cancelled.
     */
    private Disposable mDisposable;

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        getExamList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Backgrounding the screen does not cancel the request; it is cancelled only when the
        // activity is actually leaving.
        if (isFinishing()) {//退出页面，取消网络请求
            RxHttpConfig.cancel(mDisposable);
        }
    }

    private void initRecyclerView() {
        // Span count 2 lays the chapter cards out two per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new HighExamAdapter(R.layout.item_high_exam);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast holds because the adapter's items only ever come from entity.data in
                // getExamList.
                HighExamResponseEntity.DataBean bean = (HighExamResponseEntity.DataBean) adapter.getData().get(position);
                UmengEventHelper.Builder(HighExamActivity.this.getBaseContext(), "ExaminationLibrary_HighTest_SetionName").
                        flowPutData("sectionId", String.valueOf(bean.chapterId)).
                        sendEvent(true, false);
                Intent intent = new Intent(HighExamActivity.this, HighExamDetailActivity.class);
                // The detail screen reads this with a default of 0 and skips loading when it gets
                // 0.
                intent.putExtra("chapterId", bean.chapterId);
                startActivity(intent);
            }
        });
    }

    private void getExamList() {
        // The exercises-specific major id is tried first, and the general one is used only when
        // the first is 0; if both are 0 the request still goes out, to ".../queryChapter/0".
        int id = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        if (id == 0) {
            id = SPHelper.getInt("pref_select_major_id", 0);
        }
        mDisposable = RxHttpConfig.get("/app/question/point/queryChapter/" + id, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                HighExamResponseEntity entity = GsonHelper.toBean(json, HighExamResponseEntity.class);
                if (entity == null) {
                    return;
                }
                switch (entity.code) {
                    case 1:
                        if (entity.data == null || entity.data.size() == 0) {
                            EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无高频考点", null);
                            // INVISIBLE rather than GONE keeps the text's space in the layout, so
                            // the list does not shift when the text is shown again.
                            tvText1.setVisibility(View.INVISIBLE);
                            return;
                        }
                        mAdapter.setList(entity.data);
                        tvText1.setVisibility(View.VISIBLE);
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The retry callback calls getExamList again, which reissues the request and
                // replaces mDisposable.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), view -> getExamList());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_exam;
    }
}
