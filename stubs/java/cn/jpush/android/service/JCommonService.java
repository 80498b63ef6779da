// Stand-in for cn.jpush.android.service.JCommonService (JPush, not served): the push SDK's
// service, which the app subclasses and declares; with no push service it serves no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
