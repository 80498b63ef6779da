/*
 * Initializes the Aliyun private service with the application instance and the path of the
 * encrypted file taken from Storage.
 */
package com.elvavex.zrlpa.download;

import com.aliyun.private_service.PrivateService;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.helper.Storage;

/**
 *  加密授权文件 配置
 */
public class AliDownLoadConfig {

    /**
     * 配置 加密文件
     */
    public static void downloadConfig(){
        PrivateService.initService(ZalnoZaApplication.getInstance(), Storage.getEncryptedFile().toString());
    }
}
