package com.elvavex.zrlpa.entity.request;

/**
 * 新增用户收货地址
 */
public class AddUserAddressRequestEntity {
    /**
     * 收货地址id, 更新地址信息时需要传递
     */
    public Integer receiveAddressId;
    /**
     * 收货人姓名
     */
    public String receiveName;

    /**
     * 收货人手机号
     */
    public String receivePhone;

    /**
     * 模块类型（1 基金从业）
     */
    public int moduleType;

    /**
     * 区域编码
     * eg:110102
     */
    public int areaCode;

    /**
     * 详细地址
     */
    public String addressDetail;

    /**
     * 是否默认地址
     */
    public boolean defaultFlag;
}
