/*
 * Checks whether the current user has a finished local copy of a course resource, returning the
 * stored ResourceBean only while its file is still on disk.
 */
package com.elvavex.zrlpa.download;

import android.content.Context;
import android.text.TextUtils;

import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.helper.SPHelper;

import java.io.File;
import java.util.List;

/**
 * 封装 下载功能
 */
public class DownloadUtil {

    /**
     * 查询课程是否下载
     *
     * @param context 上下文
     * @param resourceId 课程ID
     * @return 从sqLite 数据库中根据课程ID 获取 ResourceBean
     */

    public static ResourceBean queryResource(Context context, int resourceId) {
        // The user id comes from shared preferences and defaults to 0 when none is stored, so the
        // query then runs for user 0.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        List<ResourceBean> resourceBeanList = DownloadDBHelper.getInstance(context).queryResByResourceIdWithSuccess(resourceId, userId);
        // Only the first matching row is checked; a row with an empty path, or one whose file has
        // since been removed, counts as not downloaded and yields null.
        if (resourceBeanList == null || resourceBeanList.size() == 0){
            return null;
        } else {
            //找到的资源
            ResourceBean resourceBean = resourceBeanList.get(0);
            //判断是否有路径
            if (TextUtils.isEmpty(resourceBean.resourceLocalPath)) {
                return null;
            }
            //判断资源是否存在
            if (!new File(resourceBean.resourceLocalPath).exists()) {
                return null;
            }
            return resourceBean;
        }
    }
}
