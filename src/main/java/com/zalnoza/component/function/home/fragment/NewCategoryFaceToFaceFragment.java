/*
 * Shows face-to-face courses as three swipeable pages, one per ClassType, under a row of three
 * checkable tabs. initView fills the type list, binds the layout and tags each tab with its page
 * index, then initPage wires the tab clicks and the pager adapter. A tab click checks only that
 * tab and moves the pager there, while initData separately asks the presenter for the area list
 * and posts a user-action record.
 */
package com.zalnoza.component.function.home.fragment;

import android.location.Location;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.presenter.CategoryFaceToFacePresenter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.databinding.FragmentCategoryCourseFaceToFaceNewBinding;
import com.elvavex.zrlpa.widget.CheckableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewCategoryFaceToFaceFragment extends MyLazyFragment<CategoryCourseActivity, CategoryFaceToFacePresenter> implements View.OnClickListener {

    @Override
    protected CategoryFaceToFacePresenter bindPresenter() {
        return new CategoryFaceToFacePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course_face_to_face_new;
    }


    private FragmentCategoryCourseFaceToFaceNewBinding bind;

    /**
     * Each constant carries an int exposed by getValue and a display label; typeList adds them in
     * value order, so ALL is page 0, HIGH_END page 1 and DOUBLE_TEACHER page 2.
     */
    public enum ClassType {
        ALL(0,"全部"),
        HIGH_END(1,"高端面授"),
        DOUBLE_TEACHER(2,"双师面授");
        private int value;
        String text;
        ClassType(int value,String text){
            this.value = value;
            this.text = text;
        }

        public int getValue() {
            return value;
        }
    }

    private ArrayList<CheckableTextView> views;
    /**
     * Passed to the area request in initData; nothing in this class reassigns it, so it stays ALL.
     */
    ClassType type = NewCategoryFaceToFaceFragment.ClassType.ALL;

    List<ClassType> typeList;

    @Override
    protected void initView() {
        // typeList must be filled before initPage installs the adapter, because getItemCount and
        // createFragment both read it.
        typeList = new ArrayList<>();
        typeList.add(ClassType.ALL);
        typeList.add(ClassType.HIGH_END);
        typeList.add(ClassType.DOUBLE_TEACHER);
        // Binds to the already inflated root view, so this must run after the fragment's view
        // exists.
        bind = FragmentCategoryCourseFaceToFaceNewBinding.bind(getView());

        // ALL starts checked to match the pager's initial page 0.
        bind.tvAll.setChecked(true);
        // tag = page index in typeList
        bind.tvAll.setTag(0);
        bind.tvHighLevel.setTag(1);
        bind.tvDoubleTeacher.setTag(2);
        // The order of this list does not matter: onClick loops over every entry and navigates by
        // tag, so tvDoubleTeacher, added second, still opens page 2.
        views = new ArrayList<>();
        views.add(bind.tvAll);
        views.add(bind.tvDoubleTeacher);
        views.add(bind.tvHighLevel);
        initPage();
    }

    public void initPage() {
        for (CheckableTextView view : views) {
            view.setOnClickListener(this);
        }

        // Pages are created in this fragment's child fragment manager and follow its lifecycle.
        bind.page.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // position runs from 0 to typeList.size() - 1, so position 1 builds the HIGH_END
                // page.
                return CategoryFaceToFaceItemFragment.getInstance(typeList.get(position));
            }

            @Override
            public int getItemCount() {
                return typeList.size();
            }
        });
    }

    @Override
    protected void initData() {
        // type is still ALL at this point, so the area request always uses ALL.
        mPresenter.getAreaList(type);

        HashMap<String, Object> params = new HashMap<>();
        params.put("courseTypeId", getAttachActivity().getTypeId());
        // Event name and detail both depend on isFromMore: from the more entry a fixed detail is
        // sent, otherwise the detail embeds the course type id, which is also sent in params.
        UserActionRequestEntity requestEntity = new UserActionRequestEntity(getAttachActivity().isFromMore() ? "首页-课程更多" : "首页-课程类型选择", getAttachActivity().isFromMore() ? "更多" : "课程类型:" + getAttachActivity().getTypeId(), params);
        mPresenter.postUserAction(requestEntity);
    }

    private Location location;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        for (CheckableTextView view : views) {
            // Checks only the clicked tab and unchecks the other two, keeping exactly one
            // selected.
            view.setChecked(v == view);
        }
        // Reads the page index stored in initView; for example, tapping tvHighLevel gives 1 and
        // shows the HIGH_END page.
        Integer currentItem = (Integer) v.getTag();
        Logger.e(currentItem+"---tag");
        bind.page.setCurrentItem(currentItem);
    }

    public static NewCategoryFaceToFaceFragment getInstance() {
        return new NewCategoryFaceToFaceFragment();
    }
}
