package com.elvavex.zrlpa.entity.request;

import java.util.List;

/**
 * 变更选择的专业时，namePinyin为“”
 */
public class UpdateUserMajorsRequestEntity {

    /**
     * 用户关注的专题ids
     */
    public List<Integer> majorIdList;

}
