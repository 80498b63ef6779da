/*
 * Sends signed form requests to a live-streaming service to read like counts, send likes and send
 * gift rewards. Each request puts its parameters into a map, sign adds appId, a millisecond
 * timestamp and an upper-case MD5 signature, and RxHttp posts the form with a five-second timeout,
 * delivering the result on the main thread. getViewerId supplies the sender id for likes and
 * gifts, and a lazily built list of nine free gifts backs sendDonate's lookup by id. Two calls
 * read the base address from a stored setting each time; sendLike takes its address from a string
 * resource.
 */
package com.zalnoza.component.helper;

import com.easefun.polyv.cloudclass.model.point_reward.PolyvPointRewardSettingVO;
import com.orhanobut.logger.Logger;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.PolyvBaseBean;
import com.zzhoujay.richtext.ext.MD5;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

/**
 * 点赞 / 打赏
 * 相关接口需要签名加密, 由这里统一封装
 * The live service's address is a stored setting (SPHelper key "pref_live_api"); runs and tests
 * point it at this machine.
 */
public class LiveTools {
    /**
     * Both values are fixed when the class loads; sign reads only these fields, so later calls to
     * getAppId or getAppSecret do not change what gets signed.
     */
    private static String appId = getAppId();
    private static String appSecret = getAppSecret();

    public static String getAppId() {
        return Constants.isDebug ? "YOUR_DEBUG_APP_ID" : "YOUR_APP_ID";
    }

    public static String getAppSecret() {
        return Constants.isDebug ? "YOUR_DEBUG_APP_SECRET" : "YOUR_APP_SECRET";
    }

    public static String getUserId() {
        return Constants.isDebug ? "YOUR_DEBUG_USER_ID" : "YOUR_USER_ID";
    }

    /**
     * 参数签名生成
     */
    private static Map sign(Map<String, Object> paramMap) {
        // A fresh timestamp on each call means identical parameters get a different signature
        // every time.
        long timestamp = System.currentTimeMillis();
        paramMap.put("appId", appId);
        paramMap.put("timestamp", Long.toString(timestamp));
        // The empty array only gives toArray its element type; a new array of the right size is
        // returned.
        String[] keys = {};
        keys = paramMap.keySet().toArray(keys);
        // Keys sort in natural String order; e.g. for sendLike they come out as appId, channelIds,
        // times, timestamp, viewerId, with times before timestamp because it is its prefix.
        Arrays.sort(keys);
        StringBuilder paramValue = new StringBuilder();
        // The signed text is the secret, then each key followed by its value, then the secret
        // again; e.g. secret + "appId" + id + "channelIds" + channel + "timestamp" + ts + secret.
        paramValue.append(appSecret);
        for (String key : keys) {
            paramValue.append(key).append(paramMap.get(key));
        }
        paramValue.append(appSecret);
        String sign = MD5.generate(paramValue.toString());
        paramMap.put("sign", sign.toUpperCase());
        return paramMap;
    }

    /**
     * 查看点赞
     *
     * @param channelId 频道id
     * @param listener  成功时回调返回的字符串, 需自行解析
     */
    public static void getLiveLikes(String channelId, Consumer<? super String> listener) {
        // The listener is called only on success; errors and timeouts end in the empty handler
        // without a callback.
        Map paramMap = new HashMap<String, Object>();
        paramMap.put("channelIds", channelId);
        sign(paramMap);

        // Uses the stored base address, falling back to the built-in default host when the setting
        // is absent.
        RxHttp.postForm(SPHelper.getString("pref_live_api", "http://api.polyv.net") + "/live/v2/channels/live-likes")
                .addAll(paramMap)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener, e -> {
                });
    }

    /**
     * True only with a non-null result, code 200 and non-null data.
     */
    public static boolean resultIsSuccess(PolyvBaseBean result) {
        return result != null && result.getCode() == 200 && result.getData() != null;
    }

    /**
     * 发送点赞
     *
     * @param channelId 频道id
     * @param times     发送点赞次数
     */
    public static void sendLike(String channelId, String times) {
        // The viewer id is read once so that the same value is sent and signed.
        String viewerId = getViewerId();
        Map paramMap = new HashMap<String, Object>();
        paramMap.put("channelIds", channelId);
        paramMap.put("viewerId", viewerId);
        paramMap.put("times", times);
        sign(paramMap);

        // The address is the send_like string resource formatted with the channel id; the response
        // is only logged.
        RxHttp.postForm(ZalnoZaApplication.getInstance().getResources().getString(R.string.send_like, channelId))
                .addAll(paramMap)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    Logger.e("---发送点赞返回：" + res);
                }, e -> {
                });
    }


    /**
     * Created on the first getViewerId call and kept for the life of the process, so a guest keeps
     * one id across calls.
     */
    private static String guestViewerId;

    /**
     * 观看端id,用来区分不同用户、访客等，
     * 需尽可能唯一
     * <p>
     * 如用户没登录，则给与初始时间戳为userId
     */
    public static String getViewerId() {
        if (guestViewerId == null) {
            // The guest id is the current time in milliseconds followed by a fixed suffix.
            guestViewerId = System.currentTimeMillis() + "rmyx";
        }
        String s = guestViewerId;
        // A stored non-zero user id replaces the guest id; 0, the default when nothing is stored,
        // falls back to the guest id, so signing out returns the same guest id again.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId != 0) {
            s = userId + "";
        }
        return s;
    }

    private static ArrayList<PolyvPointRewardSettingVO.GoodsBean> goodsBeans;

    /**
     * Builds nine gifts; bean2 is created early but filled and added last, so the rocket comes
     * after the car.
     */
    private static void initDonate() {
        goodsBeans = new ArrayList<>();

        PolyvPointRewardSettingVO.GoodsBean bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("咖啡");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/02-coffee.png");
        goodsBeans.add(bean);

        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("点赞");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/03-good.png");
        goodsBeans.add(bean);

        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("鲜花");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/01-flower.png");
        goodsBeans.add(bean);

        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("掌声");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/04-applaud.png");
        goodsBeans.add(bean);

        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("666");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/05-666.png");
        goodsBeans.add(bean);

        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("小星星");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/06-star.png");
        goodsBeans.add(bean);

        PolyvPointRewardSettingVO.GoodsBean bean2 = new PolyvPointRewardSettingVO.GoodsBean();


        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("钻石");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/07-diamond.png");
        goodsBeans.add(bean);

        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("跑车");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/08-car.png");
        goodsBeans.add(bean);
        bean2.setGoodName("火箭");
        bean2.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/09-rocket.png");
        goodsBeans.add(bean2);

        // Ids are taken from the list index after all adds, so they run from 0 to 8 in insertion
        // order; every price is 0 and every gift is enabled.
        for (int i = 0; i < goodsBeans.size(); i++) {
            //价格均设置为0
            goodsBeans.get(i).setGoodPrice(0);
            goodsBeans.get(i).setGoodEnabled("Y");
            goodsBeans.get(i).setGoodId(i);
        }
    }

    /**
     * Builds the list on first use and returns the same instance afterwards, so changes callers
     * make to it also change what sendDonate finds.
     */
    public static ArrayList<PolyvPointRewardSettingVO.GoodsBean> getGoodsBeans() {
        if (goodsBeans == null) {
            initDonate();
        }
        return goodsBeans;
    }

    /**
     * 打赏任意礼物
     *
     * @param channelId 频道id
     * @param goodId    礼物id，getGoodsBeans()获取
     */
    public static void sendDonate(String channelId, int goodId) {
        PolyvPointRewardSettingVO.GoodsBean goodBean = null;
        for (PolyvPointRewardSettingVO.GoodsBean bean : getGoodsBeans()) {
            // Linear search by id; an unknown id leaves goodBean null and the method returns
            // without sending.
            if (goodId == bean.getGoodId()) {
                goodBean = bean;
                break;
            }
        }
        if (goodBean == null) return;
        Map paramMap = new HashMap<String, Object>();
        paramMap.put("channelId", channelId);
        // A default nickname and an empty avatar are sent when no user info is stored.
        paramMap.put("nickname", SPHelper.getString(UserInfoEnum.NICK_NAME.name(), "游客"));
        //用户头像
        paramMap.put("avatar", SPHelper.getString(UserInfoEnum.USER_HEADER.name(), ""));
        paramMap.put("viewerId", getViewerId());
        paramMap.put("donateType", "good");
        paramMap.put("content", goodBean.getGoodName());
        paramMap.put("goodImage", goodBean.getGoodImg());
        sign(paramMap);

        // Same stored base address as getLiveLikes; the response is only logged.
        RxHttp.postForm(SPHelper.getString("pref_live_api", "http://api.polyv.net") + "/live/v3/channel/chat/send-reward-msg")
                .addAll(paramMap)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    Logger.e("---设置礼物：" + res);
                }, e -> {
                });
    }
}
