/*
 * Shows the user's collected study chapters for the current major in a pull-to-refresh list and
 * opens a chapter's sections screen on tap. initView wires the refresh layout and adapter, then
 * initData sends the first request. Pull-to-refresh, the network-error retry view and a 10002
 * result from CollectionDetailActivity all run requestData again. Each request replaces
 * mDisposable, which onStop cancels only when the activity is finishing. The dialog listener's
 * onEnd closes the refresh spinner.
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
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.MajorReqEntity;
import com.elvavex.zrlpa.entity.response.StudyCollectionRespEntity;
import com.elvavex.zrlpa.function.study.adapter.CollectionAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class CollectionActivity extends MyActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private CollectionAdapter adapter;
    /**
     * Holds the handle of the most recent request; it is reassigned on each requestData call and
     * used by onStop to cancel.
     */
    private Disposable mDisposable;

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isFinishing tells a real exit apart from the screen merely being covered, for example by
        // the detail activity, so a pending request keeps running while the user is in the detail
        // screen.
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
        }
    }

    private void initRecyclerView() {
        // The whole list comes back in one response, so only pull-down refresh is enabled.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> requestData());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionAdapter();
        rvList.setAdapter(adapter);
        // The tapped chapter's id goes to the detail screen as the "chapterId" int extra. When
        // that screen finishes with result 10002, which it forwards from its own child screen, the
        // chapter list is fetched again.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            StudyCollectionRespEntity.DataEntity item = (StudyCollectionRespEntity.DataEntity) adapter.getData().get(position);
            Intent intent = new Intent(CollectionActivity.this, CollectionDetailActivity.class);
            intent.putExtra("chapterId", item.getChapterId());
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == 10002) {
                    requestData();
                }
            });
        });
    }

    private void requestData() {
        // The major chosen on the exercises side wins, and 0 means unset. Selected 0 with the
        // general preference 5 sends 5, and selected 7 sends 7 whatever the preference holds. When
        // both are unset, 0 is sent.
        int selectedMajorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        int pureMajorId = selectedMajorId == 0 ? SPHelper.getInt("pref_select_major_id", 0) : selectedMajorId;
        MajorReqEntity majorReqEntity = new MajorReqEntity();
        majorReqEntity.setMajorId(pureMajorId);
        mDisposable = RxHttpConfig.post(majorReqEntity, "/app/question/study/collect/chapter/query", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // An empty body or JSON that does not parse leaves the list as it is and shows no
                // message.
                if (TextUtils.isEmpty(json)) return;
                StudyCollectionRespEntity bean = GsonHelper.toBean(json, StudyCollectionRespEntity.class);
                if (bean==null) return;

                // Code 14004 goes to login. Success with a non-empty list replaces the adapter
                // data, and success with null or empty data shows the shared empty view. Any other
                // code toasts the server message.
                if (bean.getCode() == 14004) {
                    goToLogin();
                }else if(bean.getCode()==Constants.REQUEST_SUCCESS){
                    if (bean.getData()!=null&&bean.getData().size()>0) {
                        adapter.setList(bean.getData());
                    }else{
                        EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getActivity(), 3);
                    }
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the list is replaced by a network-error view whose click runs the
                // same request again.
                EmptyAdapterHelper.setNetErrorAdapter(adapter, getActivity(), v -> requestData());

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_collection;
    }
}
