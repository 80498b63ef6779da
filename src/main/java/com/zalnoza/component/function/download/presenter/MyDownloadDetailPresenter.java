/*
 * Builds and manages the node list for a download-detail screen that is backed by the local
 * download database. getData reads the stored courses or resources on an io thread and turns them
 * into root nodes with item children, or into flat item nodes. It records how many roots and
 * selectable videos plus handouts exist, and hands the list to the view on the main thread. The
 * selection, counting, download and delete methods then walk that same list, either flat or
 * through each root's children depending on the type argument, reading and writing selectedFlag
 * and downloadStatus. Progress callbacks find matching nodes by id, patch them in place and
 * refresh the view; mCourseAttributeType, set by getData, decides which top-level id rebuilt beans
 * carry.
 */
package com.zalnoza.component.function.download.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.function.download.MyDownloadDetailActivity;
import com.zalnoza.component.function.download.adapter.MyDownloadDetailItemNode;
import com.zalnoza.component.function.download.adapter.MyDownloadDetailRootNode;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.download.AliDownloadManager;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.HandoutBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.SentryHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的下载-详情
 */

public class MyDownloadDetailPresenter extends BasePresenter<MyDownloadDetailActivity> {

    /**
     * 课程数据加载线程
     */
    private Disposable mCourseClassDisposable;
    /**
     * 删除数据加载线程
     */
    private Disposable mDeleteDisposable;

    /**
     * 课程类型，用于判断是精品课程还是其他课程
     */
    private int mCourseAttributeType;

    /**
     * 总根节点数量，作用是判断全选节点时子节点的全选操作
     */
    private int mRootCount;

    /**
     * 可以由用户选择的数量，视频+材料，作用是判断全选节点时子节点的全选操作
     */
    private int mCanBeChooseCount;

    /**
     * 获取课程数据
     *
     * @param courseAttributeType 课程类型
     * @param courseId            课程ID
     * @param parentCourseId      父课程ID
     */
    public void getData(int courseAttributeType, int courseId, int parentCourseId) {
        // Returns without loading when no view is attached, since the view also serves as the
        // context for the database helper.
        if (mView == null) return;
        // The counts are gathered here on the io thread and stored with the list on the main
        // thread, so compareTotalCount keeps the old totals until the new list is delivered.
        final int[] counts = {0, mRootCount};
        // Stored before the async work starts, so getResourceBean and getHandoutBean pick the
        // top-level id by the latest course type even if loading later fails.
        mCourseAttributeType = courseAttributeType;
        // The whole database read and node building run inside this Observable; the Disposable is
        // kept so cancelNetwork can cancel it.
        mCourseClassDisposable = Observable.create((ObservableOnSubscribe<List<BaseNode>>) emitter -> {
            List<BaseNode> datas = new ArrayList<>();
            // For CLAZZ the result is a two-level tree: one expandable root per stored course
            // under parentCourseId, each holding item nodes for its resources.
            if (courseAttributeType == CourseAttributeTypeConst.CLAZZ) {
                //精品课程
                List<CourseBean> courseBeans = DownloadDBHelper.getInstance(mView).queryCourseDetailList(parentCourseId, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
                //中间值
                List<BaseNode> list = new ArrayList<>();
                // Each root starts collapsed; only the first one is expanded after the loop.
                for (CourseBean courseBean : courseBeans) {
                    MyDownloadDetailRootNode rootNode = new MyDownloadDetailRootNode();
                    rootNode.setExpanded(false);
                    rootNode.courseId = courseBean.courseId;
                    rootNode.courseName = courseBean.courseName;
                    List<BaseNode> childList = new ArrayList<>();
                    // Each stored resource becomes one item child, carrying its handouts as
                    // HandoutListBean entries.
                    for (ResourceBean resourceBean : courseBean.resourceBeanList) {
                        MyDownloadDetailItemNode node = new MyDownloadDetailItemNode();
                        //属性值
                        node.downloadProgress = resourceBean.downProgress;
                        node.downloadStatus = resourceBean.status;
                        node.resourceLocalPath = resourceBean.resourceLocalPath;
                        node.resourceSelfType = resourceBean.resourceSelfType;
                        //课程属性 判断是否是精品课
                        node.parentCourseAttributeType = courseAttributeType;
                        //获取最顶级的课程ID用于获取精品课程的其他数据
                        node.topCourseId = parentCourseId;
                        //课程ID，用于从数据库查询出其对应的讲义list
                        node.courseId = courseBean.courseId;
                        //教师名称 视频时长 视频大小
                        node.duration = resourceBean.resourceDuration;
                        node.fileSize = resourceBean.resourceSize;
                        node.resourceId = resourceBean.resourceId;
                        node.resourceName = resourceBean.resourceName;
                        node.teacherName = resourceBean.lecturerName;
                        //视频ID
                        node.videoId = resourceBean.videoId;
                        // The handout list is created even when the resource has no handouts, so
                        // later walks only need the size check.
                        node.handoutBeanList = new ArrayList<>();
                        //此处是记录一共有多少个视频+材料能被用户选择，用于下边的全选
                        if (!TextUtils.isEmpty(node.videoId)) {
                            // Only items with a non-empty videoId count as a selectable video,
                            // matching configSelectedAll, which sets the flag only on such items.
                            counts[0] += 1;
                        }
                        //材料列表
                        for (HandoutBean handout : resourceBean.handoutBeans) {
                            //此处是记录一共有多少个视频+材料能被用户选择，用于下边的全选
                            MyDownloadDetailItemNode.HandoutListBean handoutBean = new MyDownloadDetailItemNode.HandoutListBean();
                            handoutBean.downloadProgress = handout.downloadProgress;
                            handoutBean.downloadStatus = handout.downloadStatus;
                            handoutBean.fileFormat = handout.fileFormat;
                            handoutBean.fileName = handout.fileName;
                            handoutBean.fileSize = handout.fileTotalSize;
                            handoutBean.fileUrl = handout.fileUrl;
                            handoutBean.handoutId = handout.resourceFileId;
                            handoutBean.fileLocalPath = handout.fileLocalPath;
                            node.handoutBeanList.add(handoutBean);
                            // Every handout counts, with no videoId check. Example: a resource
                            // with a video and two handouts adds 3 to counts[0].
                            counts[0] += 1;
                        }
                        childList.add(node);
                    }
                    // The root keeps its children in its own list; only the roots go into datas,
                    // not the items.
                    rootNode.list = new ArrayList<>();
                    rootNode.list.addAll(childList);
                    list.add(rootNode);
                }
                //记录根节点总数，用于全选判断
                counts[1] = list.size();
                //初始化视频列表首个显示的下拉菜单是否展开
                if (list.size() > 0) {
                    ((MyDownloadDetailRootNode) list.get(0)).setExpanded(true);
                }
                // Only roots are emitted, the first one expanded. counts[1] becomes the root
                // total, so two stored courses give 2.
                datas.addAll(list);
            } else {
                //非精品课程
                List<ResourceBean> courseBeans = DownloadDBHelper.getInstance(mView).queryResListWithHandouts(courseId, parentCourseId, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
                // For other course types the result is a flat list of item nodes for courseId. No
                // roots are made, so counts[1] keeps the previous mRootCount, which is 0 on the
                // first load.
                List<BaseNode> list = new ArrayList<>();
                for (ResourceBean bean : courseBeans) {
                    MyDownloadDetailItemNode node = new MyDownloadDetailItemNode();
                    //属性值
                    node.downloadProgress = bean.downProgress;
                    node.downloadStatus = bean.status;
                    node.resourceLocalPath = bean.resourceLocalPath;
                    node.resourceSelfType = bean.resourceSelfType;
                    //课程属性 判断是否是精品课
                    node.parentCourseAttributeType = courseAttributeType;
                    //获取最顶级的课程ID用于获取精品课程的其他数据
                    node.topCourseId = 0;
                    //课程ID，用于从数据库查询出其对应的讲义list
                    node.courseId = courseId;
                    //教师名称 视频时长 视频大小
                    node.duration = bean.resourceDuration;
                    node.fileSize = bean.resourceSize;
                    node.resourceId = bean.resourceId;
                    node.resourceName = bean.resourceName;
                    node.teacherName = bean.lecturerName;
                    //视频ID
                    node.videoId = bean.videoId;
                    node.handoutBeanList = new ArrayList<>();
                    //此处是记录一共有多少个视频+材料能被用户选择，用于下边的全选
                    if (!TextUtils.isEmpty(node.videoId)) {
                        counts[0] += 1;
                    }
                    //材料列表
                    for (HandoutBean handout : bean.handoutBeans) {
                        MyDownloadDetailItemNode.HandoutListBean handoutBean = new MyDownloadDetailItemNode.HandoutListBean();
                        handoutBean.downloadProgress = handout.downloadProgress;
                        handoutBean.downloadStatus = handout.downloadStatus;
                        handoutBean.fileFormat = handout.fileFormat;
                        handoutBean.fileName = handout.fileName;
                        handoutBean.fileSize = handout.fileTotalSize;
                        handoutBean.fileUrl = handout.fileUrl;
                        handoutBean.handoutId = handout.resourceFileId;
                        handoutBean.fileLocalPath = handout.fileLocalPath;
                        node.handoutBeanList.add(handoutBean);
                        //此处是记录一共有多少个视频+材料能被用户选择，用于下边的全选
                        counts[0] += 1;
                    }
                    list.add(node);
                }
                datas.addAll(list);
            }
            // Emits once with the full list, which is empty when the database has no matching
            // rows.
            emitter.onNext(datas);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(records -> {
            // Example: 2 roots, each with one video item carrying one handout, give
            // mCanBeChooseCount 4 and mRootCount 2, so compareTotalCount(6) returns true.
            mCanBeChooseCount = counts[0];
            mRootCount = counts[1];
            mView.setDataList(records);
        }, e -> {
            // Any error from the database read ends here with a toast; the counts and the view's
            // list stay as they were.
            ToastUtils.show("加载数据失败");
        });
    }

    /**
     * 比较总根节点数量，用于子节点添加移除判断是否要增减全选数量
     *
     * @param targetCount 比较数量
     */
    public boolean compareTotalRootCount(int targetCount) {
        // True only when targetCount equals the root total from the last successful load.
        return mRootCount == targetCount;
    }

    /**
     * 比较总子节点数量，用于子节点添加移除判断是否要增减全选数量
     *
     * @param targetCount 比较数量
     */
    public boolean compareTotalCount(int targetCount) {
        // The total includes roots as well as selectable entries, so for a flat list with
        // mRootCount 0 it is just videos plus handouts; 3 roots and 7 entries match a targetCount
        // of 10.
        return (mRootCount + mCanBeChooseCount) == targetCount;
    }

    /**
     * 全选与取消全选
     *
     * @param list       全部数据
     * @param selectFlag 选择标记
     * @param type       课程类型，精品or非精品
     */
    public boolean configSelectedAll(List<BaseNode> list, boolean selectFlag, int type) {
        // index counts entries that become selected while not in status 1, 2 or 3; it stays 0
        // whenever the selection is being cleared.
        int index = 0;
        for (BaseNode baseNode : list) {
            // When type is not 3 the list is read as flat item nodes and other node kinds are
            // skipped; when it is 3 only root nodes are read and their children are walked.
            if (type != 3) {
                if (!(baseNode instanceof MyDownloadDetailItemNode)) continue;
                MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                // Items without a videoId keep their own flag unchanged, but their handouts below
                // are still set.
                if (!TextUtils.isEmpty(itemNode.videoId)) {
                    //item
                    itemNode.selectedFlag = selectFlag;
                    if (selectFlag && (itemNode.downloadStatus != 2 && itemNode.downloadStatus != 1 && itemNode.downloadStatus != 3)) {
                        index += 1;
                    }
                }
                //讲义
                if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                    for (MyDownloadDetailItemNode.HandoutListBean handout : itemNode.handoutBeanList) {
                        handout.selectedFlag = selectFlag;
                        if (selectFlag && (handout.downloadStatus != 2 && handout.downloadStatus != 1 && handout.downloadStatus != 3)) {
                            index += 1;
                        }
                    }
                }
            } else {
                if (!(baseNode instanceof MyDownloadDetailRootNode)) continue;
                MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                // The root's own flag is set too, but roots never add to index.
                rootNode.selectedFlag = selectFlag;
                for (BaseNode baseNode1 : rootNode.list) {
                    if (!(baseNode1 instanceof MyDownloadDetailItemNode)) continue;
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode1;
                    if (!TextUtils.isEmpty(itemNode.videoId)) {
                        //item
                        itemNode.selectedFlag = selectFlag;
                        if (selectFlag && (itemNode.downloadStatus != 2 && itemNode.downloadStatus != 1 && itemNode.downloadStatus != 3)) {
                            index += 1;
                        }
                    }
                    //讲义
                    if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                        for (MyDownloadDetailItemNode.HandoutListBean handout : itemNode.handoutBeanList) {
                            handout.selectedFlag = selectFlag;
                            if (selectFlag && (handout.downloadStatus != 2 && handout.downloadStatus != 1 && handout.downloadStatus != 3)) {
                                index += 1;
                            }
                        }
                    }
                }
            }
        }
        // The view is redrawn and the delete label recounted only after every flag has been
        // written, so both show the final state.
        mView.notifyDataSetChanged();
        //修改删除按钮选中数
        mView.configDeleteTextView();
        // True when the new selection holds at least one entry outside statuses 1, 2 and 3.
        // Example: selecting two videos in status 3 and one handout in status 0 returns true.
        return index > 0;
    }

    /**
     * 获取选择的下载数量
     *
     * @param nodeList 数据列表
     * @param type     课程类型，精品or非精品
     */
    public int getSelectedCanDownload(List<BaseNode> nodeList, int type) {
        // Uses the same walk and status rule as configSelectedAll; a video also needs a non-empty
        // videoId, a handout does not.
        int count = 0;
        for (BaseNode baseNode : nodeList) {
            if (type != 3) {
                if (!(baseNode instanceof MyDownloadDetailItemNode)) continue;
                MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                //视频的下载状态添加数量
                if (!TextUtils.isEmpty(itemNode.videoId) && itemNode.selectedFlag && (itemNode.downloadStatus != 2 && itemNode.downloadStatus != 1 && itemNode.downloadStatus != 3)) {
                    count += 1;
                }
                //遍历讲义统计数量
                if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                    for (MyDownloadDetailItemNode.HandoutListBean handout : itemNode.handoutBeanList) {
                        if (handout.selectedFlag && (handout.downloadStatus != 2 && handout.downloadStatus != 1 && handout.downloadStatus != 3)) {
                            count += 1;
                        }
                    }
                }
            } else {
                // In a type-3 walk, top-level nodes that are not roots are ignored; only children
                // inside each root's list are counted.
                if (!(baseNode instanceof MyDownloadDetailRootNode)) continue;
                MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                //遍历下边的列表视频
                for (BaseNode baseNode1 : rootNode.list) {
                    if (!(baseNode1 instanceof MyDownloadDetailItemNode)) continue;
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode1;
                    //视频的下载状态添加数量
                    if (!TextUtils.isEmpty(itemNode.videoId) && itemNode.selectedFlag && (itemNode.downloadStatus != 2 && itemNode.downloadStatus != 1 && itemNode.downloadStatus != 3)) {
                        count += 1;
                    }
                    //遍历讲义统计数量
                    if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                        for (MyDownloadDetailItemNode.HandoutListBean handout : itemNode.handoutBeanList) {
                            if (handout.selectedFlag && (handout.downloadStatus != 2 && handout.downloadStatus != 1 && handout.downloadStatus != 3)) {
                                count += 1;
                            }
                        }
                    }
                }
            }
        }
        // updateResource and updateHandout use this count to decide whether the download button
        // stays enabled.
        return count;
    }

    /**
     * 开始下载
     *
     * @param list 数据列表
     * @param type 课程类型，精品or非精品
     */
    public void startDownload(List<BaseNode> list, int type) {
        // An empty list queues nothing and skips the download manager call.
        if (list.size() == 0) {
            return;
        }
        ArrayList<ResourceBean> resourceBeans = new ArrayList<>();
        ArrayList<HandoutBean> handoutBeans = new ArrayList<>();
        for (BaseNode baseNode : list) {
            // Nodes are collected by the same flat-or-root walk as the counting methods, filling
            // both bean lists in one pass.
            if (type != 3) {
                if (!(baseNode instanceof MyDownloadDetailItemNode)) continue;
                MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                configDownloadCourse(itemNode, resourceBeans, handoutBeans);
            } else {
                if (!(baseNode instanceof MyDownloadDetailRootNode)) continue;
                MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                //遍历下边的列表视频
                for (BaseNode baseNode1 : rootNode.list) {
                    if (!(baseNode1 instanceof MyDownloadDetailItemNode)) continue;
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode1;
                    configDownloadCourse(itemNode, resourceBeans, handoutBeans);
                }
            }
        }
        // All collected videos and handouts go to the download manager in one call; the first
        // argument is passed as null.
        AliDownloadManager.getInstance(mView).addDownloads(null, resourceBeans, handoutBeans);
    }

    /**
     * Adds a bean for the video when it has a videoId, is selected and its status is neither 1 nor
     * 2, then applies the same test to each handout. Status 3 is not excluded here, unlike in
     * getSelectedCanDownload.
     */
    private void configDownloadCourse(MyDownloadDetailItemNode itemNode, List<ResourceBean> resourceBeans, List<HandoutBean> handoutBeans) {
        //video
        if (!TextUtils.isEmpty(itemNode.videoId) && itemNode.selectedFlag && !(itemNode.downloadStatus == 1 || itemNode.downloadStatus == 2)) {
            resourceBeans.add(getResourceBean(itemNode));
        }
        //handout
        if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
            for (MyDownloadDetailItemNode.HandoutListBean handoutBean : itemNode.handoutBeanList) {
                if (handoutBean.selectedFlag && (!(handoutBean.downloadStatus == 1 || handoutBean.downloadStatus == 2))) {
                    handoutBeans.add(getHandoutBean(itemNode, handoutBean));
                }
            }
        }
    }

    /**
     * Rebuilds a database bean from the node for the download manager. The top-level id is
     * topCourseId for CLAZZ and courseId otherwise; a CLAZZ page loaded for parentCourseId 10
     * gives currentTopId 10 for every item.
     */
    private ResourceBean getResourceBean(MyDownloadDetailItemNode itemNode) {
        ResourceBean bean = new ResourceBean();
        // The user id comes from shared preferences with 0 as the default, the same key getData
        // queries with.
        bean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        bean.currentTopId = mCourseAttributeType == CourseAttributeTypeConst.CLAZZ ? itemNode.topCourseId : itemNode.courseId;
        bean.resourceType = itemNode.parentCourseAttributeType;
        bean.courseId = itemNode.courseId;
        bean.resourceLocalPath = itemNode.resourceLocalPath;
        bean.resourceId = itemNode.resourceId;
        bean.videoId = itemNode.videoId;
        bean.resourceName = itemNode.resourceName;
        bean.lecturerName = itemNode.teacherName;
        // Stamps the current local time as text in this pattern; a new formatter is made on each
        // call.
        bean.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return bean;
    }

    /**
     * Builds the handout bean the same way, linking it to its course and resource and using the
     * same top-level id rule as getResourceBean.
     */
    private HandoutBean getHandoutBean(MyDownloadDetailItemNode itemNode, MyDownloadDetailItemNode.HandoutListBean handoutBean) {
        HandoutBean handout = new HandoutBean();
        handout.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        handout.superParentId = mCourseAttributeType == CourseAttributeTypeConst.CLAZZ ? itemNode.topCourseId : itemNode.courseId;
        handout.courseId = itemNode.courseId;
        handout.resourceId = itemNode.resourceId;
        handout.fileLocalPath = handoutBean.fileLocalPath;
        handout.resourceFileId = handoutBean.handoutId;
        handout.fileUrl = handoutBean.fileUrl;
        handout.fileName = handoutBean.fileName;
        return handout;
    }

    /**
     * 删除资源
     *
     * @param list 待删除数据列表
     * @param type 课程类型，精品or非精品
     */
    public void deleteResource(List<BaseNode> list, int type) {
        // Needs an attached view, because the download manager is obtained with it as context.
        if (mView == null) return;
        // Any exception while collecting or deleting is printed and reported to Sentry instead of
        // being thrown to the caller.
        try {
            if (list.size() == 0) {
                return;
            }
            ArrayList<ResourceBean> resourceBeans = new ArrayList<>();
            ArrayList<HandoutBean> handoutBeans = new ArrayList<>();
            for (BaseNode baseNode : list) {
                if (type != 3) {
                    if (!(baseNode instanceof MyDownloadDetailItemNode)) continue;
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                    deleteSingleResource(itemNode, resourceBeans, handoutBeans);
                } else {
                    if (!(baseNode instanceof MyDownloadDetailRootNode)) continue;
                    MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                    //遍历下边的列表视频
                    for (BaseNode baseNode1 : rootNode.list) {
                        if (!(baseNode1 instanceof MyDownloadDetailItemNode)) continue;
                        MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode1;
                        deleteSingleResource(itemNode, resourceBeans, handoutBeans);
                    }
                }
            }
            // Both lists are handed over even when nothing was selected, as long as at least one
            // node was passed in.
            AliDownloadManager.getInstance(mView).deleteDownloads(resourceBeans, handoutBeans);
        } catch (Exception e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * Deletion looks only at selectedFlag: unlike configDownloadCourse it checks neither videoId
     * nor status, so any selected item is added as a resource bean.
     */
    private void deleteSingleResource(MyDownloadDetailItemNode itemNode, List<ResourceBean> resourceBeans, List<HandoutBean> handoutBeans) {
        //video
        if (itemNode.selectedFlag) {
            resourceBeans.add(getResourceBean(itemNode));
        }
        //handout
        if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
            for (MyDownloadDetailItemNode.HandoutListBean handoutBean : itemNode.handoutBeanList) {
                if (handoutBean.selectedFlag) {
                    handoutBeans.add(getHandoutBean(itemNode, handoutBean));
                }
            }
        }
    }

    /**
     * 获取选择的删除数量
     *
     * @param list 所有列表数据
     * @param type 课程类型，精品or非精品
     */
    public int getDeleteCount(List<BaseNode> list, int type) {
        if (list.size() == 0) {
            return 0;
        }
        // Counts every selected item and handout regardless of videoId or download status, so for
        // the same list it can exceed getSelectedCanDownload.
        int count = 0;
        for (BaseNode baseNode : list) {
            if (type != 3) {
                if (!(baseNode instanceof MyDownloadDetailItemNode)) continue;
                MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                //视频的下载状态添加数量
                if (itemNode.selectedFlag) {
                    count += 1;
                }
                //遍历讲义来判断是否个数也需要统计
                if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                    for (MyDownloadDetailItemNode.HandoutListBean handout : itemNode.handoutBeanList) {
                        if (handout.selectedFlag) {
                            count += 1;
                        }
                    }
                }
            } else {
                if (!(baseNode instanceof MyDownloadDetailRootNode)) continue;
                MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                //遍历下边的列表视频
                for (BaseNode baseNode1 : rootNode.list) {
                    if (!(baseNode1 instanceof MyDownloadDetailItemNode)) continue;
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode1;
                    //视频的下载状态添加数量
                    if (itemNode.selectedFlag) {
                        count += 1;
                    }
                    //遍历讲义来判断是否个数也需要统计
                    if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                        for (MyDownloadDetailItemNode.HandoutListBean handout : itemNode.handoutBeanList) {
                            if (handout.selectedFlag) {
                                count += 1;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * 给资源详情列表更新资源下载状态
     *
     * @param info             资源信息
     * @param downloadProgress 下载进度
     * @param downloadStatus   下载状态 完毕、下载中、暂停、失败等
     */
    public void updateResourceDownloadStatus(ResourceBean info, int downloadStatus, int downloadProgress) {
        // Does nothing without a view or with an empty list; the list is read from the view on
        // every pass.
        if (mView == null || mView.getListData().size() == 0) {
            return;
        }
        for (int i = 0; i < mView.getListData().size(); i++) {
            BaseNode baseNode = mView.getListData().get(i);
            // Roots are not matched themselves; each child is checked and refreshed at the root's
            // position i in the top-level list.
            if (baseNode instanceof MyDownloadDetailRootNode) {
                MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                for (BaseNode childBaseNode : rootNode.list) {
                    //资源这边才是重点，需要更新每个视频的状态
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) childBaseNode;
                    updateResource(info, downloadStatus, downloadProgress, i, itemNode);
                }
            } else if (baseNode instanceof MyDownloadDetailItemNode) {
                //资源这边才是重点，需要更新每个视频的状态
                MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                updateResource(info, downloadStatus, downloadProgress, i, itemNode);
            }
        }
    }

    /**
     * Matches by resourceId, so every node sharing that id is updated. Progress is stored only
     * when the new status is 2; other statuses keep the last progress value.
     */
    private void updateResource(ResourceBean info, int downloadStatus, int downloadProgress, int i, MyDownloadDetailItemNode itemNode) {
        if (itemNode.resourceId == info.resourceId) {
            //修改下状态
            itemNode.downloadStatus = downloadStatus;
            if (downloadStatus == 2) {
                itemNode.downloadProgress = downloadProgress;
            }
            //刷新下这一项
            mView.notifyItemChanged(i, "resource");
            //每次添加一个Item，都需要判断下最后有多少个需要下载，0个的话隐藏下载按钮
            if (itemNode.selectedFlag) {
                // Only statuses 1 and 5 on a selected item trigger a recount; the download button
                // stays enabled while getSelectedCanDownload, walked with mCourseAttributeType, is
                // above 0.
                if (downloadStatus == 1 || downloadStatus == 5) {
                    mView.setCanBeDownloadFlag(getSelectedCanDownload(mView.getListData(), mCourseAttributeType) > 0);
                    //修改下载按钮选中数
                    mView.configDownloadTextView();
                }
            }
        }
    }

    /**
     * 给资源详情列表更新讲义下载状态
     *
     * @param info             讲义信息
     * @param downloadProgress 下载进度
     * @param downloadStatus   下载状态 完毕、下载中、暂停、失败等
     */
    public void updateHandoutDownloadStatus(HandoutBean info, int downloadStatus, int downloadProgress) {
        if (mView == null || mView.getListData().size() == 0) {
            return;
        }
        for (int i = 0; i < mView.getListData().size(); i++) {
            BaseNode baseNode = mView.getListData().get(i);
            if (baseNode instanceof MyDownloadDetailRootNode) {
                MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                for (BaseNode childBaseNode : rootNode.list) {
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) childBaseNode;
                    updateHandout(info, downloadStatus, downloadProgress, i, itemNode);
                }
            } else if (baseNode instanceof MyDownloadDetailItemNode) {
                MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                updateHandout(info, downloadStatus, downloadProgress, i, itemNode);
            }
        }
    }

    /**
     * Handouts are matched by handoutId against the bean's resourceFileId. The refresh payload is
     * the handout's index j within its item, and i is the top-level position as in updateResource.
     */
    private void updateHandout(HandoutBean info, int downloadStatus, int downloadProgress, int i, MyDownloadDetailItemNode itemNode) {
        if (itemNode.handoutBeanList == null || itemNode.handoutBeanList.size() == 0) {
            return;
        }
        for (int j = 0; j < itemNode.handoutBeanList.size(); j++) {
            MyDownloadDetailItemNode.HandoutListBean handout = itemNode.handoutBeanList.get(j);
            if (handout.handoutId == info.resourceFileId) {
                //修改下状态
                handout.downloadStatus = downloadStatus;
                if (downloadStatus == 2) {
                    handout.downloadProgress = downloadProgress;
                }
                //刷新下这一项
                mView.notifyItemChanged(i, j);
                //每次添加一个Item，都需要判断下最后有多少个需要下载，0个的话隐藏下载按钮
                if (handout.selectedFlag) {
                    // Same rule as for videos: a selected handout reaching status 1 or 5 recounts
                    // the downloadable selection and refreshes the download label.
                    if (downloadStatus == 1 || downloadStatus == 5) {
                        mView.setCanBeDownloadFlag(getSelectedCanDownload(mView.getListData(), mCourseAttributeType) > 0);
                        //修改下载按钮选中数
                        mView.configDownloadTextView();
                    }
                }
            }
        }
    }

    /**
     * 停止网络请求
     */
    public void cancelNetwork() {
        // Cancels only the course-loading subscription started by getData.
        RxHttpConfig.cancel(mCourseClassDisposable);
    }
}
