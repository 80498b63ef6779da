/*
 * Shows one face-to-face class type as a horizontal strip of areas over a ViewPager2 with one list
 * page per area. The type comes from the arguments that getInstance stores. initView binds the
 * layout and sets up the strip, then initData asks the presenter for that type's areas.
 * configAreaData either fills the strip, selects the first area and builds one page per area, or
 * shows the empty message.
 */
package com.zalnoza.component.function.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.entity.response.CategoryFaceToFaceAreaResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.adapter.FaceToFaceAreaAdapter;
import com.zalnoza.component.function.home.presenter.CategoryFaceToFacePresenter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.databinding.FragmentCategoryCourseFaceToFaceItemBinding;

import java.util.ArrayList;

public class CategoryFaceToFaceItemFragment extends MyLazyFragment<CategoryCourseActivity, CategoryFaceToFacePresenter> {


    NewCategoryFaceToFaceFragment.ClassType type;

    private FragmentCategoryCourseFaceToFaceItemBinding bind;

    FaceToFaceAreaAdapter faceToFaceAreaAdapter;

    @Override
    protected CategoryFaceToFacePresenter bindPresenter() {
        return new CategoryFaceToFacePresenter();
    }

    @Override
    protected void initView() {
        // Binds to the view already inflated from getLayoutId, so it needs getView to be non-null
        // when initView runs.
        bind = FragmentCategoryCourseFaceToFaceItemBinding.bind(getView());

        // The fragment depends on arguments set by getInstance; one built another way has no
        // arguments here.
        type = (NewCategoryFaceToFaceFragment.ClassType) getArguments().getSerializable("type");
        initListener();
        faceToFaceAreaAdapter = new FaceToFaceAreaAdapter();
        bind.tabLayout.setAdapter(faceToFaceAreaAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bind.tabLayout.setLayoutManager(linearLayoutManager);
        faceToFaceAreaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The selected area comes from the clicked view's tag, so the adapter's item views
                // must carry their area there. The pager then moves to the same position, because
                // the strip and the pages share one data list.
                faceToFaceAreaAdapter.setSelectItem((CategoryFaceToFaceAreaResponseEntity) view.getTag());
                bind.page.setCurrentItem(position);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAreaList(type);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course_face_to_face_item;
    }

    public static CategoryFaceToFaceItemFragment getInstance(NewCategoryFaceToFaceFragment.ClassType type) {
        CategoryFaceToFaceItemFragment fragment = new CategoryFaceToFaceItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void configAreaData(ArrayList<CategoryFaceToFaceAreaResponseEntity> data) {
        // A null or empty list leaves the strip and pager empty and shows the placeholder instead.
        if (data != null && data.size() > 0) {
            faceToFaceAreaAdapter.setList(data);
            // The first area is marked selected to match the pager, which starts at page 0.
            faceToFaceAreaAdapter.setSelectItem(data.get(0));
            // The page adapter keeps this data list. A later call builds a new adapter, so the
            // page count always follows the latest list.
            bind.page.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    // Each page gets the same class type with its own area. For example, position
                    // 2 makes a list fragment for data.get(2).
                    return CategoryFaceToFaceItemListFragment.getInstance(type, data.get(position));
                }

                @Override
                public int getItemCount() {
                    return data.size();
                }
            });
        } else {
            bind.empty.getRoot().setVisibility(View.VISIBLE);
            bind.empty.tvText.setText("课程内容筹备中, 敬请期待...");
        }
    }

    private void initListener() {

    }
}
