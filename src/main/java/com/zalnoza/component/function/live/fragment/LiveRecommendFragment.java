/*
 * Loads the recommended live courses for one resource id and lists them. initView reads resourceId
 * from the arguments and sets up the adapter, and initData requests the recommendations.
 * setLiveRecommendList appends the results or shows an empty view with a retry. A tap passes the
 * tapped entity to RecommendModel.recommendListClick. Pending requests are cancelled when the view
 * is destroyed.
 */
package com.zalnoza.component.function.live.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;
import com.zalnoza.component.function.live.adapter.RecommendAdapter;
import com.zalnoza.component.function.live.model.RecommendModel;
import com.zalnoza.component.function.live.presenter.RecommendPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;

import java.util.List;

/**
 * 直播推荐
 */
public class LiveRecommendFragment extends MyLazyFragment<MyActivity, RecommendPresenter> {


    private static final String RESOURCE_ID = "resourceId";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int resourceId;

    RecommendAdapter recommendAdapter;

    public static LiveRecommendFragment getInstance(int resourceId) {
        Bundle bundle = new Bundle();
        bundle.putInt(RESOURCE_ID, resourceId);
        LiveRecommendFragment liveCatalogFragment = new LiveRecommendFragment();
        liveCatalogFragment.setArguments(bundle);
        return liveCatalogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list_no_refresh;
    }

    @Override
    protected RecommendPresenter bindPresenter() {
        return new RecommendPresenter();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            resourceId = getArguments().getInt(RESOURCE_ID);
        }
        recommendAdapter = RecommendAdapter.getInstance(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast relies on setLiveRecommendList being the only code that adds items, and it
            // adds only DataEntity objects.
            SearchLivePushResponseEntity.DataEntity entity = (SearchLivePushResponseEntity.DataEntity) adapter.getData().get(position);
            RecommendModel.recommendListClick(getAttachActivity(), entity);
        });
    }

    @Override
    protected void initData() {
        // Requests recommendations for resourceId; no paging is used.
        mPresenter.searchRecommendCourse(resourceId);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests once the view is gone.
        mPresenter.cancelRequest();
    }

    public void setLiveRecommendList(List<SearchLivePushResponseEntity.DataEntity> recommendList) {
        // A null or empty list shows the empty view, whose retry sends the same request again;
        // items already shown are kept.
        if (recommendList == null || recommendList.size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(recommendAdapter, getAttachActivity(), "没有直播推荐~", view -> {
                mPresenter.searchRecommendCourse(resourceId);
            });
            return;
        }
        if (recommendAdapter != null) {
            // Appends to any items already in the list instead of replacing them.
            recommendAdapter.addData(recommendList);
        }
    }

}
