/*
 * Shows one paged list of face-to-face courses for one area and one class type, both passed in as
 * Bundle arguments by getInstance. initView binds the layout, reads the type and connects
 * pull-to-refresh and load-more to requestData. requestData builds the query and posts it, and its
 * success callback either replaces or extends the adapter's list depending on pageNumber.
 * pageNumber is the state that the listeners and the callback share, and the callback relies on
 * bind and adapter, which initView sets.
 */
package com.zalnoza.component.function.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.entity.response.CategoryFaceToFaceAreaResponseEntity;
import com.zalnoza.component.entity.response.FaceToFaceListItemEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.adapter.FaceToFaceAdapter;
import com.zalnoza.component.function.home.presenter.CategoryFaceToFacePresenter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.databinding.FragmentCategoryCourseFaceToFaceItemListBinding;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import java.util.HashMap;

public class CategoryFaceToFaceItemListFragment extends MyLazyFragment<CategoryCourseActivity, CategoryFaceToFacePresenter> {

    /**
     * Page to request next; it starts at 1, refresh sets it back to 1 and each load-more adds one.
     */
    private int       pageNumber = 1;
    /**
     * Class type filter read from the "type" argument; ALL sends no offlineType.
     */
    NewCategoryFaceToFaceFragment.ClassType type;

    @Override
    protected CategoryFaceToFacePresenter bindPresenter() {
        return new CategoryFaceToFacePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course_face_to_face_item_list;
    }

    @Override
    protected void initView() {

        bind = FragmentCategoryCourseFaceToFaceItemListBinding.bind(getView());

        // Expects the Bundle that getInstance sets with both "type" and "area".
        type = (NewCategoryFaceToFaceFragment.ClassType) getArguments().getSerializable("type");

        bind.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                requestData();
            }
        });

        bind.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Advanced before the request, so the callback sees a page above 1 and appends
                // instead of replacing.
                pageNumber++;
                requestData();
            }
        });

        bind.list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FaceToFaceAdapter();
        bind.list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        requestData();
    }


    public void requestData() {

        HashMap<String, Object> params = new HashMap<>();
        // The area code is read from the argument again on every request.
        params.put("areaCode", ((CategoryFaceToFaceAreaResponseEntity) getArguments().getSerializable("area")).getAreaCode());
        // Coordinates are sent only when the stored latitude is nonzero, so a zero latitude sends
        // no location at all.
        if (Constants.LOCATION_LATITUDE != 0) {
            params.put("latitude", Constants.LOCATION_LATITUDE);
            params.put("longitude", Constants.LOCATION_LONGITUDE);
        }
        if (type != NewCategoryFaceToFaceFragment.ClassType.ALL) {
            params.put("offlineType", type.getValue());
        }
        // Major id comes from preferences and is 0 when none is stored.
        params.put("majorId", SPHelper.getInt("pref_select_major_id", 0));
        params.put("pageNum", pageNumber);
        // Page size 20 must match the full-page check in the success callback.
        params.put("pageSize", 20);
        RxHttpConfig.post("/app/course/offline/new/query", new EntityConsumer<FaceToFaceListItemEntity>() {
            @Override
            public void success(FaceToFaceListItemEntity data) {

                // Both finish calls run on every success, because the same callback serves refresh
                // and load-more.
                bind.refreshLayout.finishLoadMore();
                bind.refreshLayout.finishRefresh();

                // Page 1, from the first load or a refresh, replaces the list; later pages are
                // appended.
                if (pageNumber == 1) {
                    adapter.setList(data.getList());
                } else {
                    adapter.addData(data.getList());
                }


                // Load-more stays on only after a full page: 20 returned items keep it on and 7
                // turn it off, so the next swipe cannot ask past the end.
                bind.refreshLayout.setEnableLoadMore(data.getList().size() == 20);

            }
        }, params);

    }

    private FragmentCategoryCourseFaceToFaceItemListBinding bind;
    private FaceToFaceAdapter                               adapter;


    public static CategoryFaceToFaceItemListFragment getInstance(NewCategoryFaceToFaceFragment.ClassType type, CategoryFaceToFaceAreaResponseEntity area) {

        CategoryFaceToFaceItemListFragment fragment = new CategoryFaceToFaceItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("area", area);
        fragment.setArguments(bundle);
        return fragment;
    }


}
