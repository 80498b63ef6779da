package com.elvavex.zrlpa.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * Service
 */
public class JPushService extends JCommonService {
}
