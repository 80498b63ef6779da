/*
 * Reads the current user's stored download courses from the local database and answers selection
 * questions about that list through each bean's selectedFlag.
 */
package com.zalnoza.component.function.download.presenter;

import com.zalnoza.component.function.download.MyDownloadActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.List;

/**
 * 我的下载
 */

public class MyDownloadPresenter extends BasePresenter<MyDownloadActivity> {

    /**
     * 获取数据
     */
    public List<CourseBean> getData() {
        // Returns null, not an empty list, when no view is attached; the user id defaults to 0.
        if (mView == null) return null;
        return DownloadDBHelper.getInstance(mView).queryCourseListByUid(SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
    }

    /**
     * 遍历集合，判断是否有选中项
     *
     * @param courseBeans 所有列表数据
     */
    public boolean isSelectedItemInList(List<CourseBean> courseBeans) {
        // Stops at the first selected bean; an empty list gives false.
        for (CourseBean bean : courseBeans) {
            if (bean.selectedFlag) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取选择的删除数量
     *
     * @param courseBeans 所有列表数据
     */
    public int getSelectedCountInList(List<CourseBean> courseBeans) {
        // Counts every selected bean, so an empty list or no selection gives 0.
        int count = 0;
        for (CourseBean bean : courseBeans) {
            if (bean.selectedFlag) {
                count++;
            }
        }
        return count;
    }
}
