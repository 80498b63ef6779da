/*
 * Shows a two-level expandable list of downloaded courses and their video resources, and updates
 * each resource row's download state in place. Root nodes carry a CourseBean and a child list;
 * Level1Item leaves carry a ResourceBean. RootNodeProvider draws roots and SecondNodeProvider
 * draws leaves, picked by the type getItemType returns. The mutators find a row by video id or
 * position in getData(), change its ResourceBean's fields directly, and call notifyItemChanged so
 * only that row is redrawn.
 */
package com.elvavex.zrlpa.function.download.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.download.db.ResourceBean;

import java.util.List;

public class DownLoadClassVideoAdapter extends BaseNodeAdapter {

    /**
     * View types matched against the providers' getItemViewType; getItemType must return these
     * exact values.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private int netStatus = 0;
    RootNodeProvider rootNodeProvider;
    SecondNodeProvider secondNodeProvider;
    public DownLoadClassVideoAdapter() {
        super();
        rootNodeProvider=new RootNodeProvider();
        secondNodeProvider=new SecondNodeProvider();
        // Root rows are registered as full-span so they fill the whole row if the list uses a
        // grid.
        addFullSpanNodeProvider(rootNodeProvider);
        addNodeProvider(secondNodeProvider);
    }

    /**
     * Only forwards the value; rows already shown keep their old hint until they are rebound.
     */
    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
        secondNodeProvider.setNetStatus(netStatus);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Reads getData() at position; a node that is neither Root nor Level1Item yields -1, which
        // matches no provider here.
        BaseNode baseNode = getData().get(position);
        if (baseNode instanceof Root) {
            return TYPE_LEVEL_0;
        } else if (baseNode instanceof Level1Item) {
            return TYPE_LEVEL_1;
        }
        return -1;
    }

    /**
     * Starts collapsed and serves the child list it was given through getChildNode; parentPosition
     * stays 0 when the two-argument constructor is used.
     */
    public static class Root extends BaseExpandNode{
        private List<BaseNode> childNode;
        private CourseBean courseBean;
        private int parentPosition;
        public Root(List<BaseNode> childNode, CourseBean courseBean) {
            setExpanded(false);
            this.childNode = childNode;
            this.courseBean = courseBean;
        }

        public Root(int parentPosition, List<BaseNode> childNode, CourseBean courseBean) {
            setExpanded(false);
            this.childNode = childNode;
            this.courseBean = courseBean;
            this.parentPosition=parentPosition;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return childNode;
        }

        public CourseBean getCourseBean() {
            return courseBean;
        }

        public void setCourseBean(CourseBean courseBean) {
            this.courseBean = courseBean;
        }

        public int getParentPosition() {
            return parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }
    }

    /**
     * Leaf node with no children; its positions are fixed at construction and no adapter method
     * here updates them when rows move.
     */
    public static class Level1Item extends BaseNode{

        private ResourceBean resourceBean;
        private int parentPosition;
        private int childPosition;

        public Level1Item(int parentPosition,int childPosition,ResourceBean resourceBean) {
            this.resourceBean = resourceBean;
            this.parentPosition=parentPosition;
            this.childPosition=childPosition;
        }

        public ResourceBean getResourceBean() {
            return resourceBean;
        }

        public void setResourceBean(ResourceBean resourceBean) {
            this.resourceBean = resourceBean;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }

        public int getParentPosition() {
            return parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }

    /**
     * position counts every node in getData(), roots included, so it equals the adapter position.
     * Example: for [Root A, a1, a2, Root B, b1], matching b1's videoId gives 4. Only the first
     * match changes; with no match nothing happens. A Level1Item whose videoId is null would throw
     * here.
     */
    public void refreshItemDownPercent(String vid, int percent) {
        int position = -1;
        for (BaseNode item : getData()) {
            position++;
            if (item instanceof Level1Item) {
                Level1Item level1Item = (Level1Item) item;
                ResourceBean resourceBean = level1Item.getResourceBean();
                if (resourceBean.videoId.equals(vid)) {
                    resourceBean.downProgress = percent ;
                    notifyItemChanged(position);
                    break;
                }
            }
        }
    }
    public void setItemDownSuccess(String vid) {
        int position = -1;
        for (BaseNode item : getData()) {
            position++;
            if (item instanceof Level1Item) {
                Level1Item level1Item = (Level1Item) item;
                ResourceBean resourceBean = level1Item.getResourceBean();
                if (resourceBean.videoId.equals(vid)) {
                    // Status 3 makes SecondNodeProvider show tv_down_state instead of the progress
                    // text.
                    resourceBean.status =3;
                    notifyItemChanged(position);
                    break;
                }
            }
        }
    }
    /**
     * Same as the one-argument form, but also records the local file path on the bean.
     */
    public void setItemDownSuccess(String vid,String path) {
        int position = -1;
        for (BaseNode item : getData()) {
            position++;
            if (item instanceof Level1Item) {
                Level1Item level1Item = (Level1Item) item;
                ResourceBean resourceBean = level1Item.getResourceBean();
                if (resourceBean.videoId.equals(vid)) {
                    resourceBean.status =3;
                    resourceBean.resourceLocalPath=path;
                    notifyItemChanged(position);
                    break;
                }
            }
        }
    }
    /**
     * Resets status to 1 and progress to 0 on the first matching row and returns its bean, or
     * returns null when no leaf carries vid.
     */
    public ResourceBean setItemNotDown(String vid) {
        int position = -1;
        for (BaseNode item : getData()) {
            position++;
            if (item instanceof Level1Item) {
                Level1Item level1Item = (Level1Item) item;
                ResourceBean resourceBean = level1Item.getResourceBean();
                if (resourceBean.videoId.equals(vid)) {
                    resourceBean.status = 1;
                    resourceBean.downProgress = 0;
                    notifyItemChanged(position);
                    return resourceBean;
                }
            }
        }
        return null;
    }
    /**
     * Acts only when the view type at position is TYPE_LEVEL_1; on a root row it changes nothing
     * and returns null.
     */
    public ResourceBean setItemNotDown(int position) {
        int type = getItemViewType(position);
        BaseNode item = getData().get(position);
        if (type == TYPE_LEVEL_1) {
            Level1Item level1Item = (Level1Item) item;
            ResourceBean resourceBean = level1Item.getResourceBean();
            resourceBean.status = 1;
            resourceBean.downProgress = 0;
            notifyItemChanged(position);
            return resourceBean;
        }
        return null;
    }

    /**
     * Marks the matching row with status 2 and restarts its progress at 0, so it shows "0%" and
     * the network hint; returns null if no row matches.
     */
    public ResourceBean setItemCurrentDown(String vid) {
        int position = -1;
        for (BaseNode item : getData()) {
            position++;
            if (item instanceof Level1Item) {
                Level1Item level1Item = (Level1Item) item;
                ResourceBean resourceBean = level1Item.getResourceBean();
                if (resourceBean.videoId.equals(vid)) {
                    resourceBean.status = 2;
                    resourceBean.downProgress = 0;
                    notifyItemChanged(position);
                    return resourceBean;
                }
            }
        }
        return null;
    }
}
