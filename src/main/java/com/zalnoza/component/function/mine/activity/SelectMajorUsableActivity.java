/*
 * Shows majors as a two-pane picker: a left list of top-level categories and a right list of
 * groups of majors under the chosen category. initView reads the entry mode, coupon id and
 * preselected major id from the intent, initData asks the presenter for majors for that coupon,
 * and updateUI normalises the returned tree and picks which category and major to highlight.
 * Tapping a category refills the shared subList for the right pane. Tapping a major, in coupon
 * mode only, returns its id and name as the result and closes the screen.
 */
package com.zalnoza.component.function.mine.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoza.component.entity.response.MajorGroupEntity;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.function.home.adapter.SelectMajorDataChildAdapter;
import com.zalnoza.component.function.home.adapter.SelectMajorDataParentAdapter;
import com.zalnoza.component.function.mine.presenter.SelectMajorUsablePresenter;
import com.zalnoza.component.widget.TitleViewCommon;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.SelectedMajorConst;

import java.util.ArrayList;
import java.util.List;

//专业适用页面
public class SelectMajorUsableActivity extends MyActivity<SelectMajorUsablePresenter> {

    /**
     * Intent extra keys; EXTRA_MAJOR_ID and EXTRA_MAJOR_NAME are also the keys of the result
     * intent built in onChildClick.
     */
    private static final String EXTRA_MAJOR_ID = "majorId";
    private static final String EXTRA_COUPON_ID = "couponId";
    private static final String FROM_WHERE = "from_where";
    private static final String EXTRA_SELECT_MAJORS = "select_majors";
    private static final String EXTRA_MAJOR_NAME = "majorName";
    @BindView(R.id.title_view)
    TitleViewCommon titleView;
    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;
    private SelectMajorDataParentAdapter parentAdapter;
    private SelectMajorDataChildAdapter childAdapter;
    /**
     * Backing list for the right pane: the category click and updateUI both clear and refill it,
     * then hand it to childAdapter.
     */
    private List<MajorGroupEntity> subList = new ArrayList<>();
    private ArrayList<MajorItemEntity> parentDataList;
    private int maxSelectNum = 1;
    private int couponId = 0;
    /**
     * Id of the highlighted category; 0 means none chosen yet, which updateUI treats as the cue to
     * fall back to the first category.
     */
    private int currentParentCourseId = 0;
    /**
     * Id of the preselected or current major, taken from the intent; updateUI searches the tree
     * for it to decide which category opens.
     */
    private int currentChildCourseId = 0;
    /**
     * Gates both the title back button and the system back key; nothing in this class sets it to
     * anything but true.
     */
    private boolean backEnable = true;
    private int fromWhere;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_major_usable;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        titleView.setTitleText(getString(R.string.select_major_title));
        titleView.setOnBackListener(v -> {
            if (backEnable) {
                finish();
            }
        });
        // A missing intent or extra gives fromWhere 4 and 0 for the coupon and major ids, which is
        // also what the two-argument toThis leaves for the ids.
        fromWhere = getIntent() != null ? getIntent().getIntExtra(FROM_WHERE, 4) : 4;
        couponId = getIntent() == null ? 0 : getIntent().getIntExtra(EXTRA_COUPON_ID, 0);
        currentChildCourseId = getIntent() != null ? getIntent().getIntExtra(EXTRA_MAJOR_ID, 0) : 0;
        titleView.setBackVisibility(backEnable);

        initRvMajor();
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        mPresenter.requestMajor(couponId);
    }

    @Override
    protected SelectMajorUsablePresenter bindPresenter() {
        return new SelectMajorUsablePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initRvMajor() {
        rvParent.setLayoutManager(new LinearLayoutManager(this));
        parentAdapter = new SelectMajorDataParentAdapter();
        rvParent.setAdapter(parentAdapter);


        rvChild.setLayoutManager(new LinearLayoutManager(this));
        childAdapter = new SelectMajorDataChildAdapter();
        rvChild.setAdapter(childAdapter);
        childAdapter.setMaxSelect(maxSelectNum);

        parentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the category that is already highlighted does nothing, so the right pane is
            // not rebuilt when nothing changes.
            if (parentAdapter.getItem(position).getMajorId() == currentParentCourseId) {
                return;
            }

            currentParentCourseId = parentAdapter.getItem(position).getMajorId();
            parentAdapter.setCurrentParentCourseId(currentParentCourseId);

            // subList is refilled in place with the tapped category's groups, then refreshChildRv
            // hands it to the child adapter.
            subList.clear();
            subList.addAll(parentAdapter.getItem(position).getMajorGroupList());

            refreshChildRv();
        });

        childAdapter.setOnChildClickListener(new SelectMajorDataChildAdapter.OnChildClickListener() {


            @Override
            public void onChildHeaderClick(MajorGroupEntity headMajor) {
            }

            @Override
            public void onChildClick(MajorItemEntity itemMajor) {

                // Selection acts only when the screen was opened in coupon mode; for any other
                // fromWhere value a tap on a major does nothing here.
                if (fromWhere == SelectedMajorConst.FROM_WHERE_COUPON) {
                    // Picking a different major sets RESULT_OK with its name and id; picking the
                    // one already current finishes without setting a result here.
                    if (currentChildCourseId != itemMajor.getMajorId()) {
                        Intent intent = new Intent(SelectMajorUsableActivity.this, SearchCourseUsableActivity.class);
                        intent.putExtra(EXTRA_MAJOR_NAME,itemMajor.getMajorName());
                        intent.putExtra(EXTRA_MAJOR_ID,itemMajor.getMajorId());
                        setResult(Activity.RESULT_OK,intent);
                    }
                    finish();
                }


            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending request only when the screen is really closing, so a screen merely
        // sent to the background keeps its request.
        if (isFinishing()) {
            mPresenter.cancleRequest();
        }


    }

    @Override
    public void onBackPressed() {
        if (backEnable) {
            super.onBackPressed();
        }
    }


    /**
     * Rebuilds parentDataList from the raw data, then selects a category. A category with groups
     * keeps only the groups whose major lists are non-empty; a category with a flat major list
     * gets that list wrapped as one extra group at the end; a category left with neither is
     * dropped. Example: groups [A with 2 majors, B empty] plus a flat list of 3 majors end up as
     * groups [A, wrapper of the 3].
     */
    public void updateUI(List<MajorItemEntity> majorAllData) {

        try {


            if (parentDataList == null) {
                parentDataList = new ArrayList<>();
            } else {
                parentDataList.clear();
            }

            for (int index = 0; index < majorAllData.size(); index++) {
                MajorItemEntity itemEntity = majorAllData.get(index);
                if (itemEntity == null) {
                    continue;
                }
                // Records whether the filtered groups already put this category in the list, so
                // the flat-list branch below neither adds it twice nor loses those groups.
                boolean added = false;
                //有分组
                if (itemEntity.getMajorGroupList() != null && itemEntity.getMajorGroupList().size() > 0) {

                    List<MajorGroupEntity> tempGroup = new ArrayList<>();

                    //遍历一级
                    for (MajorGroupEntity groupEntity : itemEntity.getMajorGroupList()) {

                        if (groupEntity.getMajorList() != null && groupEntity.getMajorList().size() > 0) {
                            tempGroup.add(groupEntity);
                        }
                    }

                    if (tempGroup.size() > 0) {
                        itemEntity.setMajorGroupList(tempGroup);
                        parentDataList.add(itemEntity);
                        added = true;
                    }
                }

                //无分组时将专业列表包装成一个分组
                if (itemEntity.getMajorList() != null && itemEntity.getMajorList().size() > 0) {

                    List<MajorGroupEntity> tempGroup = new ArrayList<>();
                    if (added) {
                        tempGroup.addAll(itemEntity.getMajorGroupList());
                    }

                    MajorGroupEntity groupEntity = new MajorGroupEntity();
                    groupEntity.setMajorList(itemEntity.getMajorList());
                    tempGroup.add(groupEntity);
                    itemEntity.setMajorGroupList(tempGroup);

                    if (!added) {
                        parentDataList.add(itemEntity);
                    }

                }

            }

            // This first setCurrentParentCourseId uses the value from before this call; it is set
            // again below once the search has picked a category.
            parentAdapter.setNewInstance(parentDataList);
            parentAdapter.setCurrentParentCourseId(currentParentCourseId);

            //选中包含当前专业的大类
            loop:
            for (int index = 0; index < parentDataList.size(); index++) {
                MajorItemEntity majorItemEntity = parentDataList.get(index);
                if (majorItemEntity == null) {
                    continue;
                }
                if (majorItemEntity.getMajorGroupList() != null) {

                    for (int index2 = 0; index2 < majorItemEntity.getMajorGroupList().size(); index2++) {
                        MajorGroupEntity groupEntity = majorItemEntity.getMajorGroupList().get(index2);

                        if (groupEntity != null && groupEntity.getMajorList() != null) {
                            for (int index3 = 0; index3 < groupEntity.getMajorList().size(); index3++) {
                                MajorItemEntity itemEntity = groupEntity.getMajorList().get(index3);

                                if (itemEntity != null) {
                                    if (currentChildCourseId == itemEntity.getMajorId()) {

                                        // The first category containing a major whose id equals
                                        // currentChildCourseId becomes current and its groups fill
                                        // subList; break loop then leaves all three nested loops
                                        // at once.
                                        currentParentCourseId = majorItemEntity.getMajorId();

                                        subList.clear();
                                        subList.addAll(majorItemEntity.getMajorGroupList());

                                        break loop;
                                    }
                                }

                            }


                        }

                    }


                }

            }

            //未找到时默认选中第一大类
            if (currentParentCourseId == 0 && !parentDataList.isEmpty()) {
                // Fallbacks when nothing matched: with no category chosen yet, the first one
                // becomes current, and an empty subList takes the first category's groups.
                // Example: currentChildCourseId 0 with no major of id 0 leaves
                // currentParentCourseId at 0, so the first category is highlighted.
                currentParentCourseId = parentDataList.get(0).getMajorId();
            }
            if (subList.size() == 0 && !parentDataList.isEmpty()) {
                subList.addAll(parentDataList.get(0).getMajorGroupList());
            }

            parentAdapter.setCurrentParentCourseId(currentParentCourseId);

            childAdapter.setNewInstance(subList);
            childAdapter.setCurrentChildCourseId(currentChildCourseId);

        } catch (Exception e) {
            // Any exception during the rebuild is printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * 刷新右则列表
     */
    public void refreshChildRv() {

        // Posted to rvChild's message queue, so the adapter swap runs after the current click
        // handling returns.
        rvChild.post(() -> {
            childAdapter.setNewInstance(subList);
            childAdapter.notifyDataSetChanged();
        });
    }


    /**
     * Coupon entry: passes the mode, the preselected major and the coupon id, and starts the
     * screen for a result delivered to callback.
     */
    public static void toThis(BaseActivity activity, int fromWhere, int majorId, int couponId, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(activity, SelectMajorUsableActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        intent.putExtra(EXTRA_MAJOR_ID, majorId);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        activity.startActivityForResult(intent, callback);
    }

    /**
     * Mode-only entry with no result callback; the major and coupon ids then default to 0 in
     * initView.
     */
    public static void toThis(Activity activity, int fromWhere) {
        Intent intent = new Intent(activity, SelectMajorUsableActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        activity.startActivity(intent);
    }


}
