/*
 * Shows a face-to-face course's detail screen with two parts: a list of recommended items and a
 * lesson catalog. initData builds the recommended list from the serialized detail entity in the
 * arguments and hides tv2 when that list is empty. It then asks the presenter for the catalog by
 * offline course id, and configData shows the result. initView must bind the views before initData
 * runs. configData reads tv2's visibility to choose between showing a full empty state and only
 * hiding the catalog section.
 */
package com.zalnoza.component.function.study.fragment;

import android.os.Bundle;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.entity.response.FaceToFaceDetailEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.adapter.SearchResultAdapter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.adapter.FaceToFaceCatalogAdapter;
import com.zalnoza.component.function.study.presenter.FaceToFaceCatalogPresenter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.databinding.FragmentFaceToFaceCourseCatalogBinding;
import com.elvavex.zrlpa.entity.response.FaceCourseListRespEntity;

import java.util.ArrayList;
import java.util.List;

public class FaceToFaceCatalogFragment extends MyLazyFragment<MyActivity, FaceToFaceCatalogPresenter> {
    private static final String COURSE_BEAN = "COURSE_BEAN";
    /**
     * View binding made in initView and used by initData and configData.
     */
    private FragmentFaceToFaceCourseCatalogBinding bind;

    @Override
    protected FaceToFaceCatalogPresenter bindPresenter() {
        return new FaceToFaceCatalogPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_to_face_course_catalog;
    }

    @Override
    protected void initView() {
        bind = FragmentFaceToFaceCourseCatalogBinding.bind(getView());
    }

    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }

        Logger.e("开始请求目录数据了---");

        // The entity is present only if the fragment was made through getInstance.
        FaceToFaceDetailEntity bean = (FaceToFaceDetailEntity) getArguments().getSerializable(COURSE_BEAN);
        // Raw list so class items and course items can be shown in one list; the click handler
        // tells them apart by type.
        List planListBean = new ArrayList<>();
        planListBean.addAll(bean.getCourseClassList());
        planListBean.addAll(bean.getCourseList());
        if (planListBean.size() == 0) {
            // Hiding tv2 also records that there are no recommended items, which configData relies
            // on.
            bind.tv2.setVisibility(View.GONE);
        } else {
            SearchResultAdapter adapter = new SearchResultAdapter(false);
            Logger.e("推荐课程数量：" + planListBean.size());
            adapter.setList(planListBean);
            bind.freeList.setAdapter(adapter);
            // Each item type opens its own screen: plan items go to the plan detail, while class
            // items open the course info screen with type 3. Offline items open it with type 4,
            // and course items open it with their own attribute type.
            adapter.setOnItemClickListener((adapterX, view, position) -> {
                Object obj = adapter.getItem(position);
                if (obj instanceof CourseCollectionResponseEntity.PlanListBean) {
                    CourseCollectionResponseEntity.PlanListBean item = (CourseCollectionResponseEntity.PlanListBean) obj;
                    CoursePlanDetailActivity.toThis(getContext(), item.getCoursePlanId());
                    return;
                }

                if (obj instanceof CourseCollectionResponseEntity.CourseClassBean) {
                    CourseCollectionResponseEntity.CourseClassBean item = (CourseCollectionResponseEntity.CourseClassBean) obj;
                    VideoCourseInfoActivity.toThis(getContext(), item.getCourseClassId(), 3);
                    return;
                }
                if (obj instanceof CourseCollectionResponseEntity.CourseBean) {
                    CourseCollectionResponseEntity.CourseBean item = (CourseCollectionResponseEntity.CourseBean) obj;
                    VideoCourseInfoActivity.toThis(getContext(), item.getCourseId(), item.getCourseAttributeType());
                    return;
                }
                if (obj instanceof CourseCollectionResponseEntity.OfflineListBean) {
                    CourseCollectionResponseEntity.OfflineListBean item = (CourseCollectionResponseEntity.OfflineListBean) obj;
                    VideoCourseInfoActivity.toThis(getContext(), item.getCourseOfflineId(), 4);
                }

            });
        }
        // The catalog is requested whether or not there are recommended items.
        mPresenter.getData(bean.getCourseOfflineId());
    }

    public static FaceToFaceCatalogFragment getInstance(FaceToFaceDetailEntity courseId) {
        FaceToFaceCatalogFragment catalogFragment = new FaceToFaceCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(COURSE_BEAN, courseId);
        catalogFragment.setArguments(bundle);
        return catalogFragment;
    }

    /**
     * For an empty or null catalog, the whole empty view shows only when there are no recommended
     * items either; otherwise just the catalog group is hidden. A non-empty catalog hides the
     * empty view and gets a new adapter on each call.
     */
    public void configData(List<FaceCourseListRespEntity.DataEntity> list) {
        if (list == null || list.size() == 0) {
            if (bind.tv2.getVisibility() == View.GONE) {
                bind.empty.getRoot().setVisibility(View.VISIBLE);
                bind.empty.tvText.setText("课程内容筹备中, 敬请期待...");
            } else {
                bind.catalogGroup.setVisibility(View.GONE);
            }
            return;
        }
        bind.empty.getRoot().setVisibility(View.GONE);
        FaceToFaceCatalogAdapter adapter = new FaceToFaceCatalogAdapter();
        adapter.setList(list);
        bind.list.setAdapter(adapter);
    }
}
