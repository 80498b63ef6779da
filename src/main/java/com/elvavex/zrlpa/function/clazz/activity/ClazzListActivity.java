/*
 * Shows one tab and one pager page for each group in a course's class info, which arrives through
 * the launching Intent. toThis puts the entity and two starting positions into extras. initData
 * reads them back and builds a ClazzListFragment for each group, passing that group's live or
 * video list as JSON. It then links tab selection to the pager. The tab at groupPosition starts
 * selected, and only that group's fragment gets classPosition.
 */
package com.elvavex.zrlpa.function.clazz.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseFragmentAdapter;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.response.CourseClassInfoRespEntity;
import com.elvavex.zrlpa.function.clazz.fragment.ClazzListFragment;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.widget.NoScrollViewPager;
import com.elvavex.zrlpa.widget.tablayout.TabLayout;

import java.util.List;

/**
 *    description   :课程列表的“课”和“直播”列表
 */
public class ClazzListActivity extends MyActivity {

    /**
     * toThis writes these extra keys and initData reads them, so renaming only one side leaves
     * initData with a null entity and positions of 0.
     */
    private static String CLASSINFOENTITY="classInfoEntity";
    private static String GROUPPOSITION="groupPosition";
    private static String CLASSPOSITION="classPosition";
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    CourseClassInfoRespEntity.DataEntity classInfoEntity;
    BaseFragmentAdapter pagerAdapter;
    /**
     * Holds one title per group for the adapter; it stays null when initData returns early.
     */
    String[] mTitleSet = null;
    int groupPosition = 0;
    int classPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.old_activity_course_clazz_list;
    }


    @Override
    protected void initView() {
        // initData adds fragments to this adapter, so it must exist before initData runs.
        pagerAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
    }


    @Override
    protected void initData() {
        classInfoEntity = (CourseClassInfoRespEntity.DataEntity) getIntent().getSerializableExtra(CLASSINFOENTITY);
        // A missing extra defaults to 0, which selects the first tab.
        groupPosition = getIntent().getIntExtra(GROUPPOSITION,0);
        classPosition = getIntent().getIntExtra(CLASSPOSITION,0);
        // With no entity or an empty group list, no tab, fragment or adapter is set up and the
        // pager is left without an adapter.
        if(classInfoEntity==null){return;}
        List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity> groupAppVOList = classInfoEntity.getGroupAppVOList();
        if (groupAppVOList == null || groupAppVOList.size() == 0) {
            return;
        }
        mTitleSet = new String[groupAppVOList.size()];
        for (int i = 0; i < groupAppVOList.size(); i++) {
            ClazzListFragment instance;
            CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity groupAppVOListEntity = groupAppVOList.get(i);
            // Only the group the screen opened on gets classPosition; every other group gets -1.
            // With groupPosition 1 and classPosition 3, group 0 gets -1 and group 1 gets 3.
            int groupClassPosition=-1;
            if(groupPosition==i){
                groupClassPosition=classPosition;
            }
            // Live groups use the live list with type 2, and every other type uses the video list
            // with type 1. The title is the group name followed by the list size, so a group "A"
            // with 4 entries shows "A(4)".
            if(groupAppVOListEntity.getCourseAttributeType()==CourseAttributeTypeConst.LIVE){
                mTitleSet[i] = groupAppVOListEntity.getGroupName() + "(" + groupAppVOListEntity.getLiveList().size() + ")";
                instance = ClazzListFragment.getInstance(i, groupClassPosition,2, GsonHelper.toJson(groupAppVOListEntity.getLiveList()));
                // The boolean marks the tab at groupPosition as selected as it is added.
                tabLayout.addTab(tabLayout.newTab().setText(groupAppVOListEntity.getGroupName() + "(" + groupAppVOListEntity.getLiveList().size() + ")"),i==groupPosition);
            }else {
                mTitleSet[i] = groupAppVOListEntity.getGroupName() + "(" + groupAppVOListEntity.getVideoList().size() + ")";
                tabLayout.addTab(tabLayout.newTab().setText(groupAppVOListEntity.getGroupName() + "(" + groupAppVOListEntity.getVideoList().size() + ")"),i==groupPosition);
                instance = ClazzListFragment.getInstance(i, groupClassPosition,1, GsonHelper.toJson(groupAppVOListEntity.getVideoList()));
            }
            pagerAdapter.addFragment(instance);
        }
        pagerAdapter.setTitleSet(mTitleSet);
        // Keeps one page on each side of the current page alive.
        vpContent.setOffscreenPageLimit(1);
        vpContent.setAdapter(pagerAdapter);
        // This call comes after setAdapter because the pager has no pages until an adapter is set.
        vpContent.setCurrentItem(groupPosition);
        // The listener is registered after the tabs were added, so the initial selection is
        // applied by setCurrentItem above and not through this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpContent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.iv_btn_close})
    public void onViewClicked(View view) {
        // The close button ends the screen.
        if (view.getId() == R.id.iv_btn_close) {
            finish();
        }
    }




    public static void toThis(Activity activity, CourseClassInfoRespEntity.DataEntity classInfoEntity, int groupPosition, int classPosition) {
        // A null entity starts nothing. The entity is stored as a Serializable extra, which
        // matches the getSerializableExtra cast in initData.
        if(classInfoEntity==null){return;}
        Intent intent = new Intent(activity, ClazzListActivity.class);
        intent.putExtra(CLASSINFOENTITY, classInfoEntity);
        intent.putExtra(GROUPPOSITION, groupPosition);
        intent.putExtra(CLASSPOSITION,classPosition);
        activity.startActivity(intent);
    }

}
