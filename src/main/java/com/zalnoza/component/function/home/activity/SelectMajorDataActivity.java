/*
 * Runs a two-level major picker: parent majors on the left and the current parent's groups and
 * majors on the right, plus a horizontal strip of chosen majors in multi-select mode. The launch
 * mode read in initView decides which preference keys seed the highlighted parent and child ids,
 * how many majors may be chosen, and whether leaving is allowed. initData starts the presenter's
 * request, and updateUI, given the parent list, filters it, picks the highlighted parent and fills
 * the right list from it. A single pick saves ids and name to preferences, posts MajorChooseEvent
 * and finishes, while multi-select mode instead returns the chosen list as the activity result
 * when the user leaves.
 */
package com.zalnoza.component.function.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.MajorGroupEntity;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.function.home.adapter.SelectMajorDataChildAdapter;
import com.zalnoza.component.function.home.adapter.SelectMajorDataChildItemsSelectedAdapter;
import com.zalnoza.component.function.home.adapter.SelectMajorDataParentAdapter;
import com.zalnoza.component.function.home.presenter.SelectMajorDataPresenter;
import com.zalnoza.component.helper.RvSpaceItemDecoration;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.widget.TitleViewCommon;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.event.MajorChooseRefreshStudyEvent;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.common.SelectedMajorConst;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectMajorDataActivity extends MyActivity<SelectMajorDataPresenter> {
    /**
     * Intent extra key for the launch mode; every toThis writes it and initView reads it.
     */
    private static final String FROM_WHERE = "from_where";
    /**
     * Intent extra key for the chosen-majors list, used both for the incoming list and for the
     * result returned in multi-select mode.
     */
    private static final String EXTRA_SELECT_MAJORS = "select_majors";
    @BindView(R.id.title_view)
    TitleViewCommon titleView;
    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;
    @BindView(R.id.group_selected)
    Group groupSelected;
    @BindView(R.id.tv_major_selected)
    TextView tvMajorSelected;
    @BindView(R.id.rv_major_selected)
    RecyclerView rvMajorSelected;
    private SelectMajorDataParentAdapter parentAdapter;
    private SelectMajorDataChildAdapter childAdapter;
    /**
     * Groups of the highlighted parent shown on the right; it is cleared and refilled in place,
     * and this same list instance is handed to childAdapter.
     */
    private List<MajorGroupEntity> subList = new ArrayList<>();
    /**
     * Parents that survive filtering in updateUI; created on the first call and cleared on later
     * ones.
     */
    private ArrayList<MajorItemEntity> parentDataList;
    private int fromWhere;//3 多选专业页面/0首页添加的选择
    /**
     * Set only in multi-select mode, where a missing extra becomes an empty list; in every other
     * mode it stays null and is passed to the adapters as null.
     */
    private ArrayList<MajorItemEntity> selectMajors;//选中的专业
    /**
     * Stays 1 unless the launch mode is multi-select, which raises it to 3.
     */
    private int maxSelectNum = 1;//最大选择数量
    private SelectMajorDataChildItemsSelectedAdapter childItemsSelectedAdapter;
    /**
     * Zero means no saved parent, in which case updateUI highlights the first filtered parent.
     */
    private int currentParentCourseId = 0;
    private int currentChildCourseId = 0;//保存子专业的选中ID
    /**
     * False only for the first-launch mode; then the title back button is hidden by updateUI and a
     * title back tap opens MainActivity without finishing.
     */
    private boolean backEnable =true;

    @Override
    protected void initView() {
        initStatusBarConfig();
        titleView.setTitleText(getString(R.string.select_major_title));
        // Title back tap: in multi-select mode the strip's current data becomes the result before
        // leaving.
        titleView.setOnBackListener(view -> {
            if (fromWhere == SelectedMajorConst.FROM_WHERE_MAXSELECT) {  //多选传值回去
                selectMajors = (ArrayList<MajorItemEntity>) childItemsSelectedAdapter.getData();
                Intent intent =new Intent();
                intent.putParcelableArrayListExtra(EXTRA_SELECT_MAJORS, selectMajors);
                setResult(Activity.RESULT_OK,intent);
            }
            if (backEnable){
                finish();
            }else{
                startActivity(new Intent(this, MainActivity.class));
            }
        });
        // A missing intent or extra gives mode 0.
        fromWhere = getIntent() == null ? 0 : getIntent().getIntExtra(FROM_WHERE, 0);
        if (fromWhere == SelectedMajorConst.FROM_WHERE_FIRST){//首页添加的选择
            backEnable=false;
        }else if (fromWhere == SelectedMajorConst.FROM_WHERE_MAXSELECT) {//多选专业
            selectMajors = getIntent().getParcelableArrayListExtra(EXTRA_SELECT_MAJORS);//这里有可能是空的
            selectMajors = selectMajors == null ? new ArrayList<>() : selectMajors;
            maxSelectNum = 3;
        }else if (fromWhere==SelectedMajorConst.FROM_WHERE_EXERCISES){
            // Exercises mode reads its own keys, with the general keys' values as the defaults.
            currentParentCourseId=SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_PARENT_ID", SPHelper.getInt("pref_selectmajor_parentid", 0));
            currentChildCourseId=SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        } else {//非首页 or 多选的进来的
            currentParentCourseId = SPHelper.getInt("pref_selectmajor_parentid", 0);
            currentChildCourseId = SPHelper.getInt("pref_select_major_id", 0);
        }
        // Must run after the mode branches because it hands maxSelectNum and selectMajors to the
        // child adapter.
        initRvMajor();
    }

    @Override
    protected void initData() {
        // Shows the loading dialog before starting the presenter's major request.
        showLoadingDialog();
        mPresenter.requestMajor();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_major_data;
    }

    @Override
    protected SelectMajorDataPresenter bindPresenter() {
        return new SelectMajorDataPresenter();
    }

    /**
     * Sets up the left list, the right list, their click handlers and the chosen-majors strip.
     */
    public void initRvMajor() {
        //左边
        rvParent.setLayoutManager(new LinearLayoutManager(this));
        parentAdapter = new SelectMajorDataParentAdapter();
        rvParent.setAdapter(parentAdapter);
        //右边
        rvChild.setLayoutManager(new LinearLayoutManager(this));
        childAdapter = new SelectMajorDataChildAdapter();
        rvChild.setAdapter(childAdapter);
        // The limit and chosen majors are set before any data arrives; refreshChildRv sets them
        // again in multi-select mode when the parent changes.
        childAdapter.setMaxSelect(maxSelectNum);
        childAdapter.setSelectedMajors(selectMajors);

        //左右侧分类点击事件
        parentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the parent that is already highlighted does nothing; otherwise subList is
            // refilled with the tapped parent's groups and the right list refreshed.
            if (parentAdapter.getItem(position).getMajorId()!=currentParentCourseId){
                currentParentCourseId = parentAdapter.getItem(position).getMajorId();//左侧id
                parentAdapter.setCurrentParentCourseId(currentParentCourseId);
                subList.clear();
                subList.addAll(parentAdapter.getItem(position).getMajorGroupList());
                refreshChildRv();
            }

        });
        childAdapter.setOnChildClickListener(new SelectMajorDataChildAdapter.OnChildClickListener() {

            @Override
            public void onChildHeaderClick(MajorGroupEntity headMajor) {
                // Group header taps are ignored in multi-select mode.
                if (fromWhere == SelectedMajorConst.FROM_WHERE_MAXSELECT) return;
                // 专业有变化，或练习专业尚未保存时才保存
                if (currentChildCourseId != headMajor.getMajorId()
                        || (fromWhere==SelectedMajorConst.FROM_WHERE_EXERCISES&&SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",0)==0)) {
                    // The header event carries the group's name and id but not fromWhere, and no
                    // MajorChooseRefreshStudyEvent is posted, unlike a single-major tap.
                    saveMajor(currentParentCourseId, headMajor.getMajorId(), headMajor.getGroupName());
                    MajorChooseEvent event = new MajorChooseEvent();
                    event.courseName=headMajor.getGroupName();
                    event.majorId=headMajor.getMajorId();
                    EventBus.getDefault().post(event);
                }
                // In first-launch mode the notification bundle given to the three-argument toThis
                // is passed on to MainActivity.
                if (fromWhere == SelectedMajorConst.FROM_WHERE_FIRST) {//切换专业后到主页
                    Intent intent = new Intent(SelectMajorDataActivity.this, MainActivity.class);
                    if (getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE")!=null){
                        intent.putExtra("EXTRA_NOTIFICATION_BUNDLE",getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
                    }
                    startActivityFinish(intent);
                }
                // Reached in every mode but multi-select, even when the tap matched the current
                // major and nothing was saved.
                finish();
            }

            @Override
            public void onChildClick(MajorItemEntity headMajor) {
                // In multi-select mode the child adapter keeps track of what is chosen; this
                // branch only copies its selection into the strip.
                if (fromWhere == SelectedMajorConst.FROM_WHERE_MAXSELECT) {
                    //-------------刷新已选专业列表 ↓----------------//
                    rvMajorSelected.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 50 ms after the tap on the UI thread; the strip takes the child
                            // adapter's selected list and the strip group hides when it is empty.
                            childItemsSelectedAdapter.setNewInstance(childAdapter.getSelectedMajors());
                            childItemsSelectedAdapter.notifyDataSetChanged();
                            groupSelected.setVisibility(childItemsSelectedAdapter.getData().size()==0?View.GONE:View.VISIBLE);
                        }
                    }, 50);

                } else {
                    // 专业有变化，或练习专业尚未保存时才保存
                    if (currentChildCourseId != headMajor.getMajorId()
                            || (fromWhere==SelectedMajorConst.FROM_WHERE_EXERCISES&&SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",0)==0)) {
                        // Unlike the header path, this event also carries fromWhere and a
                        // MajorChooseRefreshStudyEvent follows it.
                        saveMajor(currentParentCourseId, headMajor.getMajorId(), headMajor.getMajorName());
                        MajorChooseEvent event = new MajorChooseEvent();
                        event.courseName=headMajor.getMajorName();
                        event.majorId=headMajor.getMajorId();
                        event.fromWhere=fromWhere;
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(new MajorChooseRefreshStudyEvent());
                    }
                    // First-launch mode opens MainActivity and then finishes this screen.
                    if (fromWhere == SelectedMajorConst.FROM_WHERE_FIRST) {//切换专业后到主页
                        Intent intent = new Intent(SelectMajorDataActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        });

        //-------------已选列表 ↓----------------//
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvMajorSelected.setLayoutManager(manager);
        // Spacing comes from the dp_px_8 and dp_px_4 dimensions; the count check keeps a second
        // call from stacking another decoration.
        RvSpaceItemDecoration decoration = new RvSpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_px_8), getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
        if (rvMajorSelected.getItemDecorationCount()==0){
            rvMajorSelected.addItemDecoration(decoration);
        }
        childItemsSelectedAdapter = new SelectMajorDataChildItemsSelectedAdapter();
        rvMajorSelected.setAdapter(childItemsSelectedAdapter);

        childItemsSelectedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                //-------------刷新已选专业列表 ↓----------------//
                rvMajorSelected.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The size check is on selectMajors; when it holds a single major the tap
                        // only shows a toast and nothing is removed.
                        if (selectMajors.size()==1){
                            ToastUtils.show("最少选择一个专业");
                            return;
                        }
                        // The tapped entry is removed from the strip, selectMajors becomes the
                        // strip data, and the child adapter is given selectMajors so the removed
                        // major shows as unchosen.
                        childItemsSelectedAdapter.removeAt(position);
                        childItemsSelectedAdapter.setNewInstance(selectMajors);
                        childItemsSelectedAdapter.notifyDataSetChanged();
                        groupSelected.setVisibility(childItemsSelectedAdapter.getData().size()==0?View.GONE:View.VISIBLE);
                        //专业列表：变成未选中状态
                        childAdapter.setSelectedMajors(selectMajors);
                        childAdapter.notifyDataSetChanged();
                    }
                }, 50);
            }
        });
        //-------------初始化已选列表的数据 ↓----------------//
        childItemsSelectedAdapter.setNewInstance(selectMajors);
        groupSelected.setVisibility(childItemsSelectedAdapter.getData().size()==0?View.GONE:View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The pending request is cancelled only when the activity is finishing, so going to the
     * background leaves it running.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            mPresenter.cancleRequest();
        }
    }

    /**
     * Multi-select mode sets the chosen list as the result first. First-launch mode with the title
     * back enabled goes to MainActivity and finishes; otherwise system back runs only when
     * backEnable is true, so a first-launch screen with title back off ignores the key.
     */
    @Override
    public void onBackPressed() {
        if (fromWhere == SelectedMajorConst.FROM_WHERE_MAXSELECT) {  //多选传值回去
            selectMajors = (ArrayList<MajorItemEntity>) childItemsSelectedAdapter.getData();
            Intent intent =new Intent();
            intent.putParcelableArrayListExtra(EXTRA_SELECT_MAJORS, selectMajors);
            setResult(Activity.RESULT_OK,intent);
        }
        if (fromWhere==SelectedMajorConst.FROM_WHERE_FIRST&&titleView.enabledBack()){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else if (backEnable){
            super.onBackPressed();
        }
    }

    /*
    保存已选专业
     */
    private void saveMajor(int currentParentCourseId, int childCourseId, String childCourseName) {
        if (fromWhere==SelectedMajorConst.FROM_WHERE_EXERCISES){
            SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_PARENT_ID",currentParentCourseId);
            SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", childCourseId);
            SPHelper.putString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME", childCourseName);
        }else {
            SPHelper.putInt("pref_selectmajor_parentid",currentParentCourseId);
            SPHelper.putInt("pref_select_major_id", childCourseId);
            SPHelper.putString("pref_selectmajor_coursename", childCourseName);
            if (fromWhere==SelectedMajorConst.FROM_WHERE_FIRST){
                SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_PARENT_ID",currentParentCourseId);
                SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", childCourseId);
                SPHelper.putString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME", childCourseName);
            }
        }
        UmengEventHelper.Builder(this, "HomePage_Home_ProfessionClick")
                .flowPutData("majorid", String.valueOf(childCourseId))
                .sendEvent(true, false);
    }

    /**
     * Builds the left list from the parents, keeping only parents with majors somewhere, then
     * chooses the highlighted parent and fills the right list. Example: a parent with groups A (2
     * majors) and B (none) plus 3 direct majors ends with groups A and an unnamed group of those
     * 3; a parent with neither is dropped.
     */
    public void updateUI(List<MajorItemEntity> parentEntity) {
        // Back button visibility follows backEnable, which initView set from the launch mode.
        titleView.setBackVisibility(backEnable);
        try {
            //主干
            if (parentDataList == null) {
                parentDataList = new ArrayList<>();
            } else {
                parentDataList.clear();
            }
            //过滤出，有专业组的父级专业
            for (int i = 0; i < parentEntity.size(); i++) {
                MajorItemEntity majorEntity = parentEntity.get(i);

                if (null != majorEntity) {
                    boolean added = false;
                    // Groups without majors are dropped; the parent is kept only if at least one
                    // group remains.
                    if (majorEntity.getMajorGroupList() != null && majorEntity.getMajorGroupList().size() > 0) {
                        List<MajorGroupEntity> temp = new ArrayList<>();
                        for (MajorGroupEntity groupEntity : majorEntity.getMajorGroupList()) {
                            if (groupEntity.getMajorList() != null && groupEntity.getMajorList().size() > 0) {
                                temp.add(groupEntity);
                            }
                        }
                        if (temp.size() > 0) {
                            majorEntity.setMajorGroupList(temp);
                            parentDataList.add(majorEntity);
                            added = true;
                        }
                    }

                    // A parent with direct majors gets them wrapped in one unnamed group, which
                    // is added after any groups kept above.
                    if (majorEntity.getMajorList() != null && majorEntity.getMajorList().size() > 0) {
                        List<MajorGroupEntity> temp = new ArrayList<>();
                        if (added) {
                            temp.addAll(majorEntity.getMajorGroupList());
                        }
                        MajorGroupEntity majorGroupEntity = new MajorGroupEntity();
                        majorGroupEntity.setMajorList(majorEntity.getMajorList());
                        temp.add(majorGroupEntity);
                        majorEntity.setMajorGroupList(temp);
                        if (!added) {
                            parentDataList.add(majorEntity);
                        }
                    }
                }
            }
            // The left list shows only the filtered parents.
            parentAdapter.setNewInstance(parentDataList);
            //-------------选择状态 ↓--------------------
            if (currentParentCourseId==0){
                currentParentCourseId=parentDataList.get(0).getMajorId();
            }
            parentAdapter.setCurrentParentCourseId(currentParentCourseId);


            //-------------发送子级数据 ↓--------------------
            for (int i = 0; i < parentDataList.size(); i++) {
                MajorItemEntity parent = parentDataList.get(i);
                if (null != parent) {
                    if (currentParentCourseId == parent.getMajorId()) {//找到已选专业的父级
                        subList.clear();
                        subList.addAll(parent.getMajorGroupList());
                        break;
                    }
                }
            }
            // No filtered parent matched the saved id, so the first filtered parent is highlighted
            // and its groups are shown.
            if (subList.size()==0){
                currentParentCourseId=parentDataList.get(0).getMajorId();
                parentAdapter.setCurrentParentCourseId(currentParentCourseId);
                subList.addAll(parentDataList.get(0).getMajorGroupList());
            }
            // The saved child id is passed so the right list can mark the current major.
            childAdapter.setNewInstance(subList);
            childAdapter.setCurrentChildCourseId(currentChildCourseId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted to rvChild so the refresh runs after the current click handling; the multi-select
     * limit and chosen majors are set again before the adapter is notified.
     */
    public void refreshChildRv() {
        rvChild.post(() -> {
            childAdapter.setNewInstance(subList);
            if (fromWhere==SelectedMajorConst.FROM_WHERE_MAXSELECT){
                childAdapter.setSelectedMajors(selectMajors);
                childAdapter.setMaxSelect(maxSelectNum);
            }
            childAdapter.notifyDataSetChanged();
        });
    }

    /**
     * The only entry point that passes chosen majors and registers a result callback, used for
     * multi-select mode.
     */
    public static void toThis(BaseActivity activity, int fromWhere, ArrayList<MajorItemEntity> selectMajors, BaseActivity.ActivityCallback activityCallback) {
        Intent intent = new Intent(activity, SelectMajorDataActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        intent.putParcelableArrayListExtra(EXTRA_SELECT_MAJORS, selectMajors);
        activity.startActivityForResult(intent, activityCallback);
    }
    /**
     * Starts the screen with only a launch mode and no result expected.
     */
    public static void toThis(Activity activity, int fromWhere) {
        Intent intent = new Intent(activity, SelectMajorDataActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        activity.startActivity(intent);
    }

    /**
     * Like the two-argument form, but also carries a bundle that first-launch header taps pass on
     * to MainActivity.
     */
    public  static void toThis(Activity activity, int fromWhere, Bundle bundle) {
        Intent intent = new Intent(activity, SelectMajorDataActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        intent.putExtra("EXTRA_NOTIFICATION_BUNDLE",bundle);
        activity.startActivity(intent);
    }
}
