/*
 * Lets the user pick a major from a two-level list loaded from the server, then opens
 * MainActivity. initView restores the previously chosen parent and child ids from shared
 * preferences and shows a loading dialog. initData then posts the list request, and its success
 * handler hands the entries to parseData. parseData turns each server entry into parent rows with
 * flattened child rows, selects the remembered parent (or the first one) and passes that parent's
 * children to setChildRv. setChildRv builds the two-column child grid on its first run and
 * afterwards only swaps the grid's data.
 */
package com.elvavex.zrlpa.function.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.MajorReqEntity;
import com.elvavex.zrlpa.entity.response.MajorRespEntity;
import com.elvavex.zrlpa.function.home.adapter.MajorChildAdapter;
import com.elvavex.zrlpa.function.home.adapter.MajorParentAdapter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.SpaceItemDecoration;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.common.SelectedMajorConst;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectMajorActivity extends MyActivity {
    /**
     * Holds the most recently initialized instance; it is assigned in initView and is not cleared
     * anywhere in this class.
     */
    public static SelectMajorActivity instance;
    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;
    /**
     * Both ids start at 0; parseData treats a parent id of 0 as "nothing remembered" and falls
     * back to the first parent row.
     */
    public int currentChildCourseId = 0;//当前选中的子专业id
    public int currentParentCourseId = 0;//当前选中的父专业id

    MajorChildAdapter childAdapter;
    MajorParentAdapter parentAdapter;
    /**
     * Entry point code read from the launching intent. It defaults to 0 when absent and is also
     * passed into MajorChildAdapter.
     */
    int fromWhere;
    private static final String FROM_WHERE = "from_where";

    Disposable requestMajor;
    /**
     * Reused across parseData calls: it is cleared and refilled, and never replaced once created.
     */
    ArrayList<MajorParentAdapter.Major> parentDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_major;
    }

    @Override
    protected void initView() {
        instance = this;
        initStatusBarConfig();
        fromWhere = getIntent().getIntExtra(FROM_WHERE, 0);
        if (fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES) {//从练习那边过来的
            // The exercise-specific keys fall back to the general keys. An exercise screen that
            // never saved its own choice therefore starts from the general selection, or from 0 if
            // neither was saved.
            currentParentCourseId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_PARENT_ID", SPHelper.getInt("pref_selectmajor_parentid", 0));
            currentChildCourseId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        } else {
            currentParentCourseId = SPHelper.getInt("pref_selectmajor_parentid", 0);
            currentChildCourseId = SPHelper.getInt("pref_select_major_id", 0);
        }
        // Every outcome of requestMajor and parseData dismisses this dialog, including empty
        // responses, error codes and exceptions.
        showLoadingDialog();
    }

    @Override
    protected void initData() {
        requestMajor();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Cancels the major list request only when the activity is really finishing, not when it is
     * merely hidden behind another screen. Returning to it therefore does not lose a load that is
     * still in flight.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            RxHttpConfig.cancel(requestMajor);
        }
    }

    /**
     * Starts this screen carrying only the entry point code, so no notification bundle is
     * forwarded to MainActivity from this path.
     */
    public static void toThis(Activity activity, int fromWhere) {
        final Intent intent = new Intent(activity, SelectMajorActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        activity.startActivity(intent);
    }

    /**
     * Stores notiBundle under EXTRA_NOTIFICATION_BUNDLE; the child click handler in setChildRv
     * copies it unchanged into the MainActivity intent.
     */
    public static void toThis(Activity activity, int fromWhere, Bundle notiBundle) {
        final Intent intent = new Intent(activity, SelectMajorActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        intent.putExtra("EXTRA_NOTIFICATION_BUNDLE", notiBundle);
        activity.startActivity(intent);
    }

    private void requestMajor() {
        MajorReqEntity majorReqEntity = new MajorReqEntity();
        majorReqEntity.setMajorType(2);
        requestMajor = RxHttpConfig.post(majorReqEntity,
                "/app/resource/major/list", new RxHttpListener() {
                    @Override
                    public void onSuccess(String strObj) {
                        // An empty body, or one Gson cannot map, returns without a message. A
                        // success code with a non-empty list goes to parseData, an empty list
                        // shows a no-data toast, and any other code shows the server's msg.
                        if (TextUtils.isEmpty(strObj)) {
                            dismissLoadingDialog();
                            return;
                        }
                        MajorRespEntity parentEntity = GsonHelper.toBean(strObj, MajorRespEntity.class);
                        if (parentEntity == null) {
                            dismissLoadingDialog();
                            return;
                        }
                        if (parentEntity.getCode() == Constants.REQUEST_SUCCESS) {
                            List<MajorRespEntity.DataEntity> majorList = parentEntity.getData();
                            if (majorList != null && majorList.size() > 0) {
                                parseData(majorList);
                            } else {
                                dismissLoadingDialog();
                                ToastUtils.show("暂无数据");
                            }

                        } else {
                            dismissLoadingDialog();
                            ToastUtils.show(parentEntity.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network failures only close the loading dialog; no toast is shown and
                        // nothing is retried.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Builds parentDataList from the server entries. Each entry can yield up to two parent rows
     * with the same id and name. One comes from its plain majorList, where every major becomes a
     * non-header child row. The other comes from its majorGroupList, where every group becomes a
     * header row followed by one row per sub-major. Example: an entry with 2 plain majors and one
     * group of 3 sub-majors gives a first parent with 2 children and a second with 4 (header plus
     * 3).
     */
    private void parseData(List<MajorRespEntity.DataEntity> parentEntity) {
        try {
            int parentPos = -1;
            if (parentDataList == null) {
                parentDataList = new ArrayList<>();
            }
            parentDataList.clear();
            for (int i = 0; i < parentEntity.size(); i++) {
                MajorRespEntity.DataEntity data = parentEntity.get(i);
                if (data != null) {
                    //正常专业显示
                    List<MajorRespEntity.DataEntity.MajorListEntity> majorList = data.getMajorList();
                    if (majorList != null && majorList.size() > 0) {
                        MajorParentAdapter.Major parent = new MajorParentAdapter.Major(data.getMajorId(), data.getMajorName(), "");
                        for (int j = 0; j < majorList.size(); j++) {//不是分组的专业
                            MajorRespEntity.DataEntity.MajorListEntity majorListEntity = majorList.get(j);
                            MajorParentAdapter.Major child = new MajorParentAdapter.Major(majorListEntity.getMajorId(), majorListEntity.getMajorName(), "");
                            MajorParentAdapter.HeadMajor headMajor = new MajorParentAdapter.HeadMajor(child);
                            parent.subList.add(headMajor);//添加到父类的子集列表中
                        }
                        parentDataList.add(parent);
                    }

                    //分组专业显示
                    List<MajorRespEntity.DataEntity.MajorGroupListEntity> majorGroupList = data.getMajorGroupList();
                    if (majorGroupList != null && majorGroupList.size() > 0) {
                        MajorParentAdapter.Major parent = new MajorParentAdapter.Major(data.getMajorId(), data.getMajorName(), "");
                        for (int j = 0; j < majorGroupList.size(); j++) {//是分组的专业
                            MajorRespEntity.DataEntity.MajorGroupListEntity majorGrpListEntity = majorGroupList.get(j);
                            // A group with no sub-majors becomes a lone header whose Major uses
                            // the group's majorId, while a group with sub-majors uses its groupId
                            // instead.
                            if (majorGrpListEntity.getMajorList() == null || majorGrpListEntity.getMajorList().size() == 0) {//只有头没有子类的特殊数据
                                MajorParentAdapter.Major child = new MajorParentAdapter.Major(majorGrpListEntity.getMajorId(), majorGrpListEntity.getGroupName(), "");
                                MajorParentAdapter.HeadMajor headMajor = new MajorParentAdapter.HeadMajor(true, majorGrpListEntity.getGroupName());
                                headMajor.setMajor(child);
                                parent.subList.add(headMajor);//添加到父类的子集列表中
                            } else {//本来设计上带子类的显示
                                List<MajorRespEntity.DataEntity.MajorListEntity> majorSubList = majorGrpListEntity.getMajorList();
                                MajorParentAdapter.Major child = new MajorParentAdapter.Major(majorGrpListEntity.getGroupId(), majorGrpListEntity.getGroupName(), "");
                                MajorParentAdapter.HeadMajor headMajor = new MajorParentAdapter.HeadMajor(true, majorGrpListEntity.getGroupName());
                                headMajor.setMajor(child);
                                parent.subList.add(headMajor);//添加到父类的子集列表中

                                if (majorSubList != null && majorSubList.size() > 0) {
                                    // isHasSub marks headers that are followed by their own
                                    // sub-major rows in the same flat subList.
                                    headMajor.isHasSub = true;
                                    for (int k = 0; k < majorSubList.size(); k++) {
                                        MajorRespEntity.DataEntity.MajorListEntity majorListEntity = majorSubList.get(k);
                                        // Null sub-major entries are skipped.
                                        if (majorListEntity != null) {
                                            MajorParentAdapter.Major subMajor = new MajorParentAdapter.Major(majorListEntity.getMajorId(), majorListEntity.getMajorName(), "");
                                            MajorParentAdapter.HeadMajor headMajor2 = new MajorParentAdapter.HeadMajor(subMajor);
                                            parent.subList.add(headMajor2);
                                        }
                                    }
                                } else {
                                    headMajor.isHasSub = false;
                                }
                            }
                        }
                        parentDataList.add(parent);
                    }

                }
            }

            // With no remembered parent, the first row's id is used. If no entry produced a parent
            // row, get(0) throws and the catch below only closes the loading dialog.
            if (currentParentCourseId == 0) {
                currentParentCourseId = parentDataList.get(0).courseId;
            }
            // The parent adapter is recreated on every parseData call rather than reused like the
            // child adapter.
            rvParent.setLayoutManager(new LinearLayoutManager(this));
            parentAdapter = new MajorParentAdapter();
            rvParent.setAdapter(parentAdapter);
            parentAdapter.setNewData(parentDataList);
            List<MajorParentAdapter.HeadMajor> childList = null;
            // The first parent whose id matches wins. An entry with both lists yields two rows
            // sharing its id, so the plain-major row is chosen over the grouped one.
            for (int i = 0; i < parentDataList.size(); i++) {
                MajorParentAdapter.Major parent = parentDataList.get(i);
                if (parent != null) {
                    if (currentParentCourseId == parent.courseId) {
                        parentPos = i;
                        childList = parent.subList;
                        break;
                    }
                }
            }
            // A remembered id that no longer appears in the list falls back to the first parent's
            // children.
            if (parentPos == -1) {
                parentPos = 0;
            }
            if (childList == null) {
                childList = parentDataList.get(parentPos).subList;
            }
            setChildRv(childList);
            dismissLoadingDialog();
        } catch (Exception e) {
            dismissLoadingDialog();
        }
    }

    public void setChildRv(List<MajorParentAdapter.HeadMajor> children) {
        if (childAdapter == null && rvChild != null) {
            // 等列表完成布局后再按宽度计算间距
            rvChild.post(() -> {
                // rvChild may have been unbound between posting and running, so the block returns
                // instead of touching a null view.
                if (rvChild == null) {
                    return;
                }
                rvChild.setLayoutManager(new GridLayoutManager(SelectMajorActivity.this, 2));
                childAdapter = new MajorChildAdapter(children, fromWhere);
                int w = rvChild.getWidth();
                int dp111 = (int) (this.getResources().getDimension(R.dimen.dp_111));
                // The gap is the width left over by two items, divided by three. For example, a
                // 1080 px width with a 333 px dimen gives (1080 - 666) / 3 = 138 px.
                rvChild.addItemDecoration(new SpaceItemDecoration(this, (w - dp111 * 2) / 3, 2));
                rvChild.setAdapter(childAdapter);
                // A child click opens MainActivity and forwards the notification bundle from
                // toThis only when one was supplied, then leaves through startActivityFinish.
                childAdapter.setOnClickListener(() -> {
                    final Intent intent = new Intent(this, MainActivity.class);
                    if (getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE") != null) {
                        intent.putExtra("EXTRA_NOTIFICATION_BUNDLE",
                                getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
                    }
                    startActivityFinish(intent);
                });
            });
        } else {
            childAdapter.setNewData(children);
        }
    }
}
