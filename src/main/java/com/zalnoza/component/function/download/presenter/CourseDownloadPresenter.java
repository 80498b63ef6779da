/*
 * Loads a course catalog for the download screen, shapes it into list nodes and keeps their
 * selection and download state in step with AliDownloadManager. getData fetches through
 * CourseDownloadModel and builds either a flat list of items (attributes 1 and 2) or one root node
 * per course holding its items, passes it to the activity, then overlays stored download state.
 * Select-all and startDownload read or write selectedFlag on those same node objects, and the
 * count checks use counters filled while loading. The two update methods later copy status and
 * progress onto matching nodes and refresh their rows.
 */
package com.zalnoza.component.function.download.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.VideoCatalogResponseEntity;
import com.zalnoza.component.function.download.CourseDownloadActivity;
import com.zalnoza.component.function.download.model.CourseDownloadModel;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.download.AliDownloadManager;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.download.db.HandoutBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * mView, inherited from BasePresenter, is the CourseDownloadActivity;
 * configListDataDownloadStatus, startDownload and the two update methods check it for null before
 * use, the getData callback does not.
 */
public class CourseDownloadPresenter extends BasePresenter<CourseDownloadActivity> {

    /**
     * Performs the catalog request; every getData call goes through this one instance.
     */
    private final CourseDownloadModel model;

    /**
     * Holds only the most recent getData request, which cancelNetwork disposes; a request started
     * by an earlier getData call is no longer held here.
     */
    private Disposable mDisposable;
    /**
     * Number of course roots from the last tree-shaped load (attributes other than 1 and 2); flat
     * loads leave it at its previous value, 0 if none.
     */
    private int mRootCount;
    /**
     * Count of entries with downloadStatus 0, videos plus handouts, added up by
     * setParentRootExpand; it is only ever incremented, so repeated loads add up.
     */
    private int mCanBeChooseCount;
    /**
     * Set by configSelectedItemData when it meets an entry with downloadStatus 0; after
     * configSelectedAllData it tells whether any entry could take the new selection.
     */
    private boolean canBeSelected = false;

    public CourseDownloadPresenter() {
        model = new CourseDownloadModel();
    }

    /**
     * Asynchronous: the listener fills the view when the response arrives. currentTopId is stamped
     * on every item as topCourseId and later used to look up stored downloads; courseAttribute
     * decides the list shape. The returned Disposable replaces mDisposable.
     */
    public void getData(int currentTopId, int courseAttribute) {
        mDisposable = model.getData(currentTopId, courseAttribute, new RxHttpListener() {

            @Override
            public void onSuccess(String result) {
                // An empty body, or one GsonHelper maps to null, returns silently, with neither
                // data nor an empty state sent to the view.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                VideoCatalogResponseEntity entity = GsonHelper.toBean(result, VideoCatalogResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Three outcomes: the success code builds the list, 14004 sends the user to login,
                // and any other code shows the server message as a toast.
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    // setEmptyList(false) marks an empty result; onError passes true for a failed
                    // request.
                    if (entity.data == null || entity.data.size() == 0) {
                        mView.setEmptyList(false);
                        return;
                    }
                    List<BaseNode> list = new ArrayList<>();
                    // Attributes 1 and 2 use only the first root: its items become the top-level
                    // rows, with no root row in the list.
                    if (courseAttribute == 2 || courseAttribute == 1) {
                        CatalogRootNode rootNode = entity.data.get(0);
                        // The live list is used only when the video list is null or empty, so with
                        // both filled the videos win, the opposite of the tree branch. If both
                        // lists are null nothing is added and the empty check below fires.
                        if (rootNode.liveDirectoryList != null && (rootNode.videoDirectoryList == null || rootNode.videoDirectoryList.size() == 0)) {
                            setParentRootExpand(rootNode, rootNode.liveDirectoryList, currentTopId, courseAttribute);
                            for (CatalogItemNode node : rootNode.liveDirectoryList) {
                                // resourceSelfType records the item's source list, 1 for videos
                                // and 2 for live; getResourceBean stores it with the download.
                                node.resourceSelfType = 2;
                            }
                            list.addAll(rootNode.liveDirectoryList);
                        } else if (rootNode.videoDirectoryList != null) {
                            setParentRootExpand(rootNode, rootNode.videoDirectoryList, currentTopId, courseAttribute);
                            for (CatalogItemNode node : rootNode.videoDirectoryList) {
                                node.resourceSelfType = 1;
                            }
                            list.addAll(rootNode.videoDirectoryList);
                        }
                    } else {
                        // Only this branch sets the root count that compareTotalRootCount checks.
                        mRootCount = entity.data.size();
                        for (CatalogRootNode rootNode : entity.data) {
                            rootNode.rootType = courseAttribute;
                            // rootType equals courseAttribute, so with attribute 3 roots start
                            // collapsed, except the first, which is expanded after the loop.
                            if (rootNode.rootType != 3) {
                                rootNode.setExpanded(true);
                            }
                            // rootNode.list receives the same item objects as the chosen directory
                            // list, so changes made through either are seen by both;
                            // configListDataDownloadStatus and the update methods walk this list.
                            rootNode.list = new ArrayList<>();
                            // Here, as in startDownload, the live list wins when it is
                            // non-empty.
                            if (rootNode.liveDirectoryList == null
                                    || (rootNode.liveDirectoryList.size() == 0 && rootNode.videoDirectoryList != null)) {
                                setParentRootExpand(rootNode, rootNode.videoDirectoryList, currentTopId, courseAttribute);
                                for (CatalogItemNode node : rootNode.videoDirectoryList) {
                                    node.resourceSelfType = 1;
                                }
                                rootNode.list.addAll(rootNode.videoDirectoryList);
                            } else {
                                setParentRootExpand(rootNode, rootNode.liveDirectoryList, currentTopId, courseAttribute);
                                for (CatalogItemNode node : rootNode.liveDirectoryList) {
                                    node.resourceSelfType = 2;
                                }
                                rootNode.list.addAll(rootNode.liveDirectoryList);
                            }
                        }

                        // The first root is expanded whatever its rootType.
                        if (entity.data != null
                                && entity.data.size() > 0) {
                            entity.data.get(0).setExpanded(true);
                        }
                        list.addAll(entity.data);
                    }
                    // A flat load can still end up empty when the first root's chosen list is
                    // empty.
                    if (list.size() == 0) {
                        mView.setEmptyList(false);
                        return;
                    }
                    // setData comes first so configListDataDownloadStatus can change the nodes now
                    // shown and then call notifyDataSetChanged; it looks up stored downloads by
                    // currentTopId.
                    mView.setData(list);
                    configListDataDownloadStatus(currentTopId, courseAttribute, list);
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.setEmptyList(true);
            }
        });
    }

    /**
     * Stamps each item of one directory list with the root's courseId plus the top course id and
     * attribute, flags the first and last items, and adds entries with downloadStatus 0 to
     * mCanBeChooseCount. Example: A (video, status 0, handouts with status 0 and 3), B (no video,
     * no handouts), C (video, status 1) add 1 for A's video and 1 for A's first handout, so the
     * count grows by 2; A gets firstItemFlag and C lastItemFlag. A one-item list gets both flags
     * on the same item.
     */
    private void setParentRootExpand(CatalogRootNode root, List<CatalogItemNode> list, int currentTopId, int courseAttribute) {
        for (int i = 0; i < list.size(); i++) {
            CatalogItemNode node = list.get(i);
            node.courseId = root.courseId;
            node.topCourseId = currentTopId;
            node.topCourseAttributeType = courseAttribute;
            if (i == 0) {
                node.firstItemFlag = true;
            }
            if (i == list.size() - 1) {
                node.lastItemFlag = true;
            }
            // A video counts only when a videoId is present; items without one can still count
            // through their handouts.
            if (!TextUtils.isEmpty(node.videoId)
                    && node.downloadStatus == 0) {
                mCanBeChooseCount += 1;
            }
            if (node.handoutList != null
                    && node.handoutList.size() != 0) {
                for (CatalogItemNode.CourseHandoutListBean bean : node.handoutList) {
                    if (bean.downloadStatus == 0) {
                        mCanBeChooseCount += 1;
                    }
                }
            }
        }
    }

    /**
     * 对比总课程数量
     */
    public boolean compareTotalRootCount(int rootCount) {
        // mRootCount is set only by tree-shaped loads, so after a flat load this compares against
        // 0 or an earlier tree's count.
        return mRootCount == rootCount;
    }

    /**
     * 对比总资源数量
     */
    public boolean compareTotalCount(int count) {
        // Expects the root rows plus every entry counted at status 0: with 2 roots and 5 such
        // entries only 7 matches. Flat loads contribute no roots.
        return mRootCount + mCanBeChooseCount == count;
    }

    /**
     * 判断课程 是否可选中
     */
    public boolean isCanBeSelected() {
        return canBeSelected;
    }

    public void setCanBeSelected(boolean canBeSelected) {
        this.canBeSelected = canBeSelected;
    }

    /**
     * 设置选中所有数据
     */
    public void configSelectedAllData(List<BaseNode> list, boolean selectedFlag, int courseAttribute) {
        // Reset so the walk below reports only what this call finds.
        canBeSelected = false;
        for (BaseNode node : list) {
            if (courseAttribute == 3) {
                if (!(node instanceof CatalogRootNode)) {
                    continue;
                }
                CatalogRootNode rootNode = (CatalogRootNode) node;
                boolean earlierSelectable = canBeSelected;
                canBeSelected = false;
                // Both directory lists are walked, not only the one copied into rootNode.list, so
                // items of the unused list also get selectedFlag.
                if (rootNode.videoDirectoryList != null
                        && rootNode.videoDirectoryList.size() > 0) {
                    for (CatalogItemNode itemNode : rootNode.videoDirectoryList) {
                        configSelectedItemData(selectedFlag, itemNode);
                    }
                }
                if (rootNode.liveDirectoryList != null
                        && rootNode.liveDirectoryList.size() > 0) {
                    for (CatalogItemNode itemNode : rootNode.liveDirectoryList) {
                        configSelectedItemData(selectedFlag, itemNode);
                    }
                }

                // canBeSelected is reset per root, so only a root with a selectable entry takes
                // selectedFlag; the earlier result is then merged back in.
                if (canBeSelected) {
                    rootNode.selectedFlag = selectedFlag;
                }
                canBeSelected = canBeSelected || earlierSelectable;
            } else {
                // Flat mode: only item rows are touched, and canBeSelected covers all of them.
                if (!(node instanceof CatalogItemNode)) {
                    continue;
                }
                CatalogItemNode itemNode = (CatalogItemNode) node;
                configSelectedItemData(selectedFlag, itemNode);
            }
        }
    }

    /**
     * Applies selectedFlag to an item's video and each of its handouts, except entries whose
     * downloadStatus is not 0, which are forced to true so they stay checked. canBeSelected turns
     * true when at least one entry took selectedFlag; this method never sets it back to false.
     */
    private void configSelectedItemData(boolean selectedFlag, CatalogItemNode itemNode) {
        if (!TextUtils.isEmpty(itemNode.videoId)) {
            //有视频
            if (itemNode.downloadStatus != 0) {
                itemNode.selectedFlag = true;
            } else {
                itemNode.selectedFlag = selectedFlag;
                canBeSelected = true;
            }
        }
        //有讲义
        if (itemNode.handoutList != null
                && itemNode.handoutList.size() != 0) {
            // Handouts follow the same rule independently of the video, so an item without a
            // videoId can still take selection through its handouts.
            for (CatalogItemNode.CourseHandoutListBean bean : itemNode.handoutList) {
                if (bean.downloadStatus != 0) {
                    bean.selectedFlag = true;
                } else {
                    bean.selectedFlag = selectedFlag;
                    canBeSelected = true;
                }
            }
        }
    }

    /**
     * 比对列表数据下载状态
     */
    public void configListDataDownloadStatus(int rootCourseId, int courseAttribute, List<BaseNode> list) {
        // Overlays stored download records, looked up by top course id, onto the nodes: a matched
        // item becomes selected when its stored status is not 0, and status and progress are
        // copied. If every item and handout ends up selected, the activity is told all is
        // selected. With no stored records it returns before any refresh.
        if (mView == null) {
            return;
        }
        List<ResourceBean> resourceBeans = AliDownloadManager.getInstance(mView).getResourcesByParentId(rootCourseId);
        if (resourceBeans == null
                || resourceBeans.size() == 0) {
            return;
        }
        // Stays true only if every item and handout checked below is selected; any one unselected
        // entry clears it.
        boolean isParentSelectedFlag = true;
        for (BaseNode node : list) {
            if (courseAttribute == 3) {
                if (!(node instanceof CatalogRootNode)) {
                    continue;
                }
                CatalogRootNode rootNode = (CatalogRootNode) node;
                boolean selectedFlag = true;
                // Only rootNode.list, the directory list picked in getData, is compared here.
                for (BaseNode childNode : rootNode.list) {
                    if (!(childNode instanceof CatalogItemNode)) {
                        continue;
                    }
                    CatalogItemNode itemNode = (CatalogItemNode) childNode;
                    for (ResourceBean bean : resourceBeans) {
                        if (itemNode.resourceId == bean.resourceId) {
                            // Items with no matching record keep their earlier selectedFlag, which
                            // then decides the all-selected checks below.
                            itemNode.selectedFlag = bean.status != 0;
                            itemNode.downloadStatus = bean.status;
                            itemNode.downloadProgress = bean.downProgress;
                            // This continue moves on to the next stored record, skipping handouts
                            // for items whose handoutFlag is false.
                            if (!itemNode.handoutFlag) {
                                continue;
                            }
                            for (CatalogItemNode.CourseHandoutListBean itemBean : itemNode.handoutList) {
                                for (HandoutBean handoutBean : bean.getHandoutBeansList()) {
                                    // A handout matched by resourceFileId is marked selected
                                    // whatever its stored downloadStatus; unmatched handouts keep
                                    // their earlier flag.
                                    if (handoutBean.resourceFileId == itemBean.resourceFileId) {
                                        itemBean.selectedFlag = true;
                                        itemBean.downloadStatus = handoutBean.downloadStatus;
                                        itemBean.downloadProgress = handoutBean.downloadProgress;
                                    }
                                }
                                if (!itemBean.selectedFlag) {
                                    selectedFlag = false;
                                    isParentSelectedFlag = false;
                                }
                            }
                        }
                    }
                    if (!itemNode.selectedFlag) {
                        selectedFlag = false;
                        isParentSelectedFlag = false;
                    }
                }

                // A root is only ever set to selected here, never cleared, so an earlier true
                // stays.
                if (selectedFlag) {
                    rootNode.selectedFlag = true;
                }
            } else {
                if (!(node instanceof CatalogItemNode)) {
                    continue;
                }
                CatalogItemNode itemNode = (CatalogItemNode) node;
                for (ResourceBean bean : resourceBeans) {
                    if (itemNode.resourceId == bean.resourceId) {
                        itemNode.selectedFlag = bean.status != 0;
                        itemNode.downloadStatus = bean.status;
                        itemNode.downloadProgress = bean.downProgress;
                        if (!itemNode.handoutFlag) {
                            continue;
                        }
                        for (CatalogItemNode.CourseHandoutListBean itemBean : itemNode.handoutList) {
                            for (HandoutBean handoutBean : bean.getHandoutBeansList()) {
                                if (handoutBean.resourceFileId == itemBean.resourceFileId) {
                                    itemBean.selectedFlag = true;
                                    itemBean.downloadStatus = handoutBean.downloadStatus;
                                    itemBean.downloadProgress = handoutBean.downloadProgress;
                                }
                            }
                            if (!itemBean.selectedFlag) {
                                isParentSelectedFlag = false;
                            }
                        }
                    }
                }

                if (!itemNode.selectedFlag) {
                    isParentSelectedFlag = false;
                }
            }
        }

        // Only a true result is sent; when something is unselected the activity's all-selected
        // state is left as it was.
        if (isParentSelectedFlag) {
            mView.setAllSelected(true);
        }
        mView.notifyDataSetChanged();
    }

    /**
     * 开始下载
     */
    public void startDownload(int rootCourseId, String topCourseName, int courseAttribute, String cover, String majorName) {
        // Turns the current selection into download records: a top-course CourseBean first, then
        // records per selected video or handout in list order, all handed to AliDownloadManager in
        // one addDownloads call. Entries whose downloadStatus is not 0 carry selectedFlag true
        // from configSelectedItemData and configListDataDownloadStatus, so they are included as
        // well.
        if (mView == null
                || mView.getListData().size() == 0) {
            return;
        }

        List<CourseBean> courseBeans = new ArrayList<>();
        List<ResourceBean> resourceBeans = new ArrayList<>();
        List<HandoutBean> handoutBeans = new ArrayList<>();

        //避免没有视频 只有讲义 无法创建课程

        courseBeans.add(getCourseBean(rootCourseId, topCourseName, courseAttribute, cover, majorName, 0,
                0));
        // Only root rows (attribute 3) or item rows (other attributes) of the activity's list are
        // used; other rows are skipped.
        for (BaseNode node : mView.getListData()) {
            if (courseAttribute == 3) {
                if (!(node instanceof CatalogRootNode)) {
                    continue;
                }
                CatalogRootNode rootNode = (CatalogRootNode) node;
                List<CatalogItemNode> list;
                // Same choice as getData's tree branch: the live list if non-empty, else the
                // videos.
                if (rootNode.liveDirectoryList != null
                        && rootNode.liveDirectoryList.size() > 0) {
                    list = rootNode.liveDirectoryList;
                } else {
                    list = rootNode.videoDirectoryList;
                }

                for (CatalogItemNode itemNode : list) {
                    //先处理课程
                    if (!TextUtils.isEmpty(itemNode.videoId)) {
                        if (itemNode.selectedFlag) {
                            // A CourseBean for the root is added once per selected entry, so a
                            // root with three selected entries yields three equal records;
                            // parentId links each to the top course.
                            courseBeans.add(getCourseBean(rootNode.courseId, rootNode.courseName, courseAttribute, "", "",
                                    rootNode.courseSort, rootCourseId));
                            resourceBeans.add(getResourceBean(rootCourseId, courseAttribute, itemNode, itemNode.resourceSelfType));
                        }
                    }
                    //后处理讲义
                    if (itemNode.handoutFlag) {
                        for (CatalogItemNode.CourseHandoutListBean bean : itemNode.handoutList) {
                            if (bean.selectedFlag) {
                                courseBeans.add(getCourseBean(rootNode.courseId, rootNode.courseName, courseAttribute, "", "",
                                        rootNode.courseSort, rootCourseId));
                                // A selected handout also adds a ResourceBean for its parent item,
                                // marked onlySave, plus the HandoutBean; if the item's video is
                                // selected too, that item gets two ResourceBeans.
                                ResourceBean hanoutVideo = getResourceBean(rootCourseId, courseAttribute, itemNode, itemNode.resourceSelfType);
                                hanoutVideo.onlySave = true;
                                resourceBeans.add(hanoutVideo);
                                handoutBeans.add(getHandoutBean(rootCourseId, itemNode, bean));
                            }
                        }
                    }
                }
            } else {
                if (!(node instanceof CatalogItemNode)) {
                    continue;
                }
                CatalogItemNode itemNode = (CatalogItemNode) node;
                // Flat mode adds no per-root CourseBean; every record sits under the top course
                // added above.
                if (!TextUtils.isEmpty(itemNode.videoId)) {
                    //表明有视频 同步资源列表
                    if (itemNode.selectedFlag) {
                        resourceBeans.add(getResourceBean(rootCourseId, courseAttribute, itemNode, itemNode.resourceSelfType));
                    }
                }
                if (itemNode.handoutFlag) {
                    //表明有讲义
                    for (CatalogItemNode.CourseHandoutListBean bean : itemNode.handoutList) {
                        if (bean.selectedFlag) {
                            //有讲义 并且勾选了
                            ResourceBean onlyHanoutVideo = getResourceBean(rootCourseId, courseAttribute, itemNode, itemNode.resourceSelfType);
                            onlyHanoutVideo.onlySave = true;
                            resourceBeans.add(onlyHanoutVideo);
                            handoutBeans.add(getHandoutBean(rootCourseId, itemNode, bean));
                        }
                    }
                }
            }
        }

        AliDownloadManager.getInstance(mView).addDownloads(courseBeans, resourceBeans, handoutBeans);

    }

    /**
     * 更新资源下载状态
     */
    public void updateResourceDownloadStatus(ResourceBean bean, int downloadStatus, int downloadProgress) {
        // Applies a status change for one resource to every item whose resourceId matches: status
        // 1 refreshes the whole list once after the walk, other statuses refresh each matched row.
        if (mView == null
                || mView.getListData().size() == 0) {
            return;
        }
        for (int position = 0; position < mView.getListData().size(); position++) {
            BaseNode node = mView.getListData().get(position);
            if (node instanceof CatalogRootNode) {
                // In tree mode the children in rootNode.list are checked, each cast to
                // CatalogItemNode, and the root's position is the one refreshed.
                for (BaseNode childNode : ((CatalogRootNode) node).list) {
                    updateResource(bean, downloadStatus, downloadProgress, position, (CatalogItemNode) childNode);
                }
            } else if (node instanceof CatalogItemNode) {
                updateResource(bean, downloadStatus, downloadProgress, position, (CatalogItemNode) node);
            }
        }
        if (downloadStatus == 1) {
            mView.notifyDataSetChanged();
        }
    }

    private void updateResource(ResourceBean bean, int downloadStatus, int downloadProgress, int position, CatalogItemNode itemNode) {
        if (itemNode.resourceId == bean.resourceId) {
            itemNode.downloadStatus = downloadStatus;
            // Progress is copied only with status 2; other statuses keep the last progress.
            if (downloadStatus == 2) {
                itemNode.downloadProgress = downloadProgress;
            }
            if (downloadStatus != 1) {
                mView.notifyItemChanged(position, "resource");
            }
        }
    }

    /**
     * 更新讲义下载状态
     */
    public void updateHandoutDownloadStatus(HandoutBean bean, int downloadStatus, int downloadProgress) {
        // Same walk as updateResourceDownloadStatus, matching handouts by resourceFileId; each
        // match refreshes its row and there is no whole-list refresh.
        if (mView == null
                || mView.getListData().size() == 0) {
            return;
        }
        for (int position = 0; position < mView.getListData().size(); position++) {
            BaseNode node = mView.getListData().get(position);
            if (node instanceof CatalogRootNode) {
                for (BaseNode childNode : ((CatalogRootNode) node).list) {
                    updateHandout(bean, downloadStatus, downloadProgress, position, (CatalogItemNode) childNode);
                }
            } else if (node instanceof CatalogItemNode) {
                updateHandout(bean, downloadStatus, downloadProgress, position, (CatalogItemNode) node);
            }
        }
    }

    private void updateHandout(HandoutBean bean, int downloadStatus, int downloadProgress, int position, CatalogItemNode itemNode) {
        if (itemNode.handoutFlag) {
            //表明有讲义
            for (int i = 0; i < itemNode.handoutList.size(); i++) {
                CatalogItemNode.CourseHandoutListBean itemBean = itemNode.handoutList.get(i);
                if (itemBean.resourceFileId == bean.resourceFileId) {
                    itemBean.downloadStatus = downloadStatus;
                    if (downloadStatus == 2) {
                        itemBean.downloadProgress = downloadProgress;
                    }
                    // The handout's index within the item goes along with the row position, so the
                    // view can tell which handout changed.
                    mView.notifyItemChanged(position, i);
                }
            }
        }
    }

    /**
     * Builds the record for one item; userId comes from saved preferences (0 if absent),
     * currentTopId from the top course, resourceType from courseAttribute, and type is the item's
     * resourceSelfType.
     */
    private ResourceBean getResourceBean(int rootCourseId, int courseAttribute, CatalogItemNode itemNode, int type) {
        ResourceBean resourceBean = new ResourceBean();
        resourceBean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        resourceBean.currentTopId = rootCourseId;
        resourceBean.resourceType = courseAttribute;

        resourceBean.courseId = itemNode.courseId;
        resourceBean.resourceId = itemNode.resourceId;
        resourceBean.videoId = itemNode.videoId;
        resourceBean.sort = itemNode.sort;
        resourceBean.resourceSelfType = type;
        resourceBean.resourceDuration = itemNode.duration;
        resourceBean.resourceName = itemNode.resourceTitle;
        resourceBean.lecturerName = itemNode.lecturerName;

        // Formats the current time with a new SimpleDateFormat in the device's default locale and
        // time zone.
        resourceBean.createTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());

        return resourceBean;
    }

    /**
     * topCourseId becomes courseId; the top course is built with sort 0 and parentId 0, a
     * sub-course with its own sort and the top course id as parentId.
     */
    private CourseBean getCourseBean(int topCourseId, String topCourseName, int courseAttribute, String cover, String majorName, int sort, int parentId) {
        CourseBean courseBean = new CourseBean();
        courseBean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        courseBean.courseId = topCourseId;
        courseBean.courseName = topCourseName;
        courseBean.courseType = courseAttribute;

        courseBean.cover = cover;
        courseBean.sort = sort;
        courseBean.createTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());

        courseBean.majorName = majorName;
        courseBean.parentId = parentId;

        return courseBean;
    }

    /**
     * Builds the record for one handout, keyed by resourceFileId and tied to its item through
     * courseId and resourceId, with superParentId holding the top course id.
     */
    private HandoutBean getHandoutBean(int topCourseId, CatalogItemNode itemNode, CatalogItemNode.CourseHandoutListBean bean) {
        HandoutBean handoutBean = new HandoutBean();
        handoutBean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        handoutBean.superParentId = topCourseId;
        handoutBean.courseId = itemNode.courseId;
        handoutBean.resourceId = itemNode.resourceId;
        handoutBean.resourceFileId = bean.resourceFileId;
        // fileSize is read as megabytes and turned into bytes, truncated: 1.5 gives 1572864.
        handoutBean.fileTotalSize = (long) (bean.fileSize * 1024.0 * 1024.0);
        handoutBean.fileUrl = bean.fileUrl;
        handoutBean.fileName = bean.fileName;
        handoutBean.fileFormat = bean.fileFormat;
        return handoutBean;
    }

    /**
     * Passes only the latest getData request to RxHttpConfig.cancel; earlier requests are not
     * covered.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
