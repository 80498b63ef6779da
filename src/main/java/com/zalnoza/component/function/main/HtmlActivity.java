/*
 * Hosts a web page in an embedded web view and lets the page drive the app through a JavaScript
 * bridge. initView reads the URL, title and title-bar flag from the launching intent, configures
 * the view and starts loading. The page then calls JsOperation methods to navigate to native
 * screens, share, save QR images, dial, set the title or request user data. Results go back to the
 * page by loading javascript: URLs that call page functions. File-chooser callbacks, the invite
 * payload and the save subscription are fields shared between the bridge, activity results and the
 * lifecycle methods.
 */
package com.zalnoza.component.function.main;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.component.dialog.InviteDialogBuilder;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.main.presenter.HtmlPresenter;
import com.zalnoza.component.function.mine.activity.MyDiscountCouponActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.JumpToSomePagesConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.response.H5ActiveEntity;
import com.elvavex.zrlpa.entity.response.H5CourseRouteEntity;
import com.elvavex.zrlpa.entity.response.H5GetUserEntity;
import com.elvavex.zrlpa.entity.response.H5ShareEntity;
import com.elvavex.zrlpa.entity.response.JumpToSomePagesResponseEntity;
import com.elvavex.zrlpa.function.mine.activity.CourseOrderDetailActivity;
import com.elvavex.zrlpa.helper.AppHelper;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.ScreenShotHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.widget.X5WebView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe:H5界面
 */

public class HtmlActivity extends MyActivity<HtmlPresenter> {

    /**
     * TITLE, URL and HIDE_TITLE are the intent extra keys that toThis writes and initView reads;
     * the URL key is "Url", so callers should use the constant rather than a literal.
     */
    public static final String TITLE = "title";

    public static final String URL = "Url";

    //是否隐藏标题栏

    public static final String HIDE_TITLE = "hide_title";

    //标题
    String title;

    //地址
    String url;
    boolean isNewsAddScore = false;

    /**
     * 保存二维码图片的订阅
     */
    private Disposable mSaveDisposable;
    /**
     * Set by saveImage and read by showInviteDialog about a second later, so a second saveImage
     * call inside that delay replaces the payload the dialog will show.
     */
    InviteDialogBuilder.Bean bean;



    //是否隐藏标题
    boolean hideTitle = false;

    @BindView(com.zr.umenglib.R.id.webView)
    X5WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;


    /**
     * The handler is built while the activity is constructed on the main thread, so
     * showInviteDialog runs there even though the message is sent from a bridge call; any message
     * triggers the dialog, whatever its what value.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            //弹出邀请拉新界面
            showInviteDialog();
        }

        ;
    };
    //来自什么地方的问讯详情
    public static final String FROM_WHERE = "from_where";
    public static final int fromWhere_news = 1;
    /**
     * Read from FROM_WHERE in initView and left at -1 when the extra is absent; fromWhere_news is
     * the value 1.
     */
    int fromWhere;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected HtmlPresenter bindPresenter() {
        return new HtmlPresenter();
    }

    @Override
    protected void initView() {
        // clearCache turns JavaScript off, so it has to run before setWebConfig turns it back on;
        // in the other order the page would load without scripts.
        clearCache();
        initStatusBarConfig();
        fromWhere = getIntent().getIntExtra(FROM_WHERE, -1);
        title = getIntent().getStringExtra(TITLE);
        url = getIntent().getStringExtra(URL);
        hideTitle = getIntent().getBooleanExtra(HIDE_TITLE, false);
        ivShare.setVisibility(View.GONE);
        tvTitle.setText(title);
        setWebConfig();
        loadUrl(url);
        if (hideTitle) {
            rlTitleBar.setVisibility(View.GONE);
            pbProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Stops loading, disables scripts and drops history, cache and memory; it returns quietly when
     * the view has already been destroyed and set to null.
     */
    @Override
    public void clearCache() {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearView();
        webView.freeMemory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Web view timers are paused in onPause and resumed here, so page scripts idle while the
        // activity is in the background.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The save is cancelled only when the activity is really finishing; a plain stop, such as
        // moving to the background, lets a running QR save finish and show its toast.
        if (isFinishing()) {
            RxHttpConfig.cancel(mSaveDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending invite-dialog messages are removed before the view is torn down, so a delayed
        // message cannot open a dialog on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        destroyWebView();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:           //返回
                // Back first walks the page history and closes the activity only when there is
                // nothing left to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * webView的配置
     */
    private void setWebConfig() {
        // These settings apply to every page loaded afterwards.
        WebSettings settings = webView.getSettings();
        //支持JavaScript
        settings.setJavaScriptEnabled(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //缩放相关
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //允许访问文件
        settings.setAllowFileAccess(true);

        //该方法是一个开关设置是否允许应用打开通过js代码打开窗口。如果应用所开发的项目对安全性要求较高，该方法应该设置为false。
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        //设置默认编码类型为utf-8
        settings.setDefaultTextEncodingName("utf-8");
        webView.getSettings().getUserAgentString();
        // The default user agent is replaced with a fixed string, so the server sees that string
        // on every request from this view.
        settings.setUserAgentString("zalnoza_android_useragent");

    }

    /**
     * 加载url
     */
    private void loadUrl(final String targetUrl) {
        // The chrome client handles file inputs and the progress bar. Every openFileChooser
        // variant and onShowFileChooser opens the same image-only chooser, whatever accept type
        // the page asks for.
        webView.setWebChromeClient(new WebChromeClient() {

            // The openFileChooser variants store a single-Uri callback in uploadMessage;
            // onActivityResult answers it once the user picks or cancels.
            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                uploadMessage = uploadFile;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadFile, String acceptType) {
                uploadMessage = uploadFile;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            // Returning true tells the view that the app will answer filePathCallbackLollipop;
            // onActivityResultAboveL always calls it, with null on cancel.
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallbackLollipop,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallbackLollipop;
                openImageChooserActivity();
                return true;
            }


            //WebChromeClient主要是辅助WebViewClient处理JavaScript的对话框，网站图标，网站标题等等。
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // At 100 the bar is hidden; any lower value shows it again and sets the level, so
                // a new navigation brings it back.
                if (i == 100) {
                    pbProgress.setVisibility(View.GONE);
                } else {
                    if (pbProgress.getVisibility() == View.GONE) {
                        pbProgress.setVisibility(View.VISIBLE);
                    }
                    pbProgress.setProgress(i);
                }
            }
        });
        webView.setOnScrollChangeListener(new X5WebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                Log.d("yxm", "滚动到新闻底部");
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });

        webView.loadUrl(targetUrl);
        // The bridge is exposed to page scripts under the name "webViewObj", so the page calls,
        // for example, webViewObj.popBack().
        webView.addJavascriptInterface(new JsOperation(), "webViewObj");
    }


    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code used to tell file-chooser results apart; results with any other code are passed
     * to the share SDK.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing waits for a file, so the result is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled chooser or a missing intent yields null, which tells the page that no
            // file was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback takes priority over the single-Uri callback when both are set.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        }


    }

    /**
     * Builds the Uri array for the array-style callback. With RESULT_OK, every ClipData item is
     * collected first. If the intent also has a data string, a one-element array holding it
     * replaces the clip list: two clip items plus a data URI give one result.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is cleared after answering, so each chooser request gets exactly one reply.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back icon: page history first, then
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Methods called from page scripts through the "webViewObj" bridge. They may run off the main
     * thread, which is why the UI work goes through runOnUiThread, webView.post or mHandler.
     */
    public class JsOperation {

        @JavascriptInterface
        public void popBack() {
            HtmlActivity.this.finish();
        }

        @JavascriptInterface
        public void wantWxInfo() {
            // Asks the presenter for third-party account info for SHARE_MEDIA.WEIXIN;
            // thirdUserInfo is the method that passes such a profile back to the page.
            mPresenter.getThirdInfo(SHARE_MEDIA.WEIXIN);
        }


        @JavascriptInterface
        public void jumpToSomePages(String data) {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JumpToSomePagesResponseEntity entity = GsonHelper.toBean(data, JumpToSomePagesResponseEntity.class);
            if (entity == null) {
                return;
            }
            //优惠券跳转
            if (entity.type == JumpToSomePagesConst.COUPON_LIST) {
                HtmlActivity.this.startActivity(MyDiscountCouponActivity.class);
              return;
            }
            //订单详情
            if (entity.type == JumpToSomePagesConst.ORDER_DETAIL) {
                if (TextUtils.isEmpty(entity.id)) {
                    return;
                }
                Intent i = new Intent(HtmlActivity.this, CourseOrderDetailActivity.class);
                i.putExtra("orderId",entity.id);
                startActivity(i);
                return;
            }
            //计划详情
            if (entity.type == JumpToSomePagesConst.PLAN) {
                // A plan id that fails to parse stays 0, so "abc" and "0" are both ignored rather
                // than opening an empty plan.
                int id = 0;
                try {
                   id = Integer.parseInt(entity.id);
                }catch (Exception e){

                }
                if (id ==0) {
                    return;
                }
                CoursePlanDetailActivity.toThis(HtmlActivity.this, id);
                return;
            }

        }


        @JavascriptInterface
        public void openBrowserByUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            AppHelper.openBrowser(HtmlActivity.this, url);
        }


        @JavascriptInterface
        public void saveImage(String data) {
            Log.d("yxm", data);
            bean = GsonHelper.toBean(data, InviteDialogBuilder.Bean.class);
            if (bean == null) {
                return;
            }
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }

        @JavascriptInterface
        public void saveImageByUrl(String noteTitle) {
            if (TextUtils.isEmpty(noteTitle)) {
                return;
            }
            if (DoubleClickHelper.isOnDoubleClick(200)) {
                return;
            }
            // Encoding and saving run on the io scheduler and the toast on the main thread; the
            // Disposable is kept so onStop can cancel the work when the activity finishes.
            mSaveDisposable = Observable.<Boolean>create(emitter -> {
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(noteTitle, getResources().getDimensionPixelOffset(R.dimen.dp_200), getResources().getColor(R.color.black), BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_login));
                // The file name carries the current time in milliseconds, for example
                // QRCodeImage_1700000000000.jpg, so repeated saves do not collide.
                emitter.onNext(ScreenShotHelper.saveBitmap(HtmlActivity.this, bitmap, String.format("QRCodeImage_%s.jpg", System.currentTimeMillis())));
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> toast(b ? "保存成功" : "保存失败"), e -> {
                e.printStackTrace();
                toast("保存失败");
            });
        }

        @JavascriptInterface
        //获得用户的数据
        public void wantStudentData(String data) {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            H5GetUserEntity h5GetUserEntity = GsonHelper.toBean(data, H5GetUserEntity.class);
            if (h5GetUserEntity == null) {
                return;
            }
            boolean isLogin = h5GetUserEntity.isLogin();
            // Logged out and isLogin true opens login; logged out and isLogin false still sends
            // loginUserInfo, with userId 0 and an empty token; logged in always sends it.
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {

                //如果要跳登录页 则跳登录页 ,否则回传用户数据
                if (isLogin) {
                    toLogin();
                } else {
                    loginUserInfo();
                }
            } else {
                loginUserInfo();
            }

        }

        @JavascriptInterface

        //点击分享的时候,调起分享的界面 公用共享
        public void sendShareData(String data) {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            //分享标题,	分享描述，	分享链接，	分享图片链接
            H5ShareEntity shareEntity = GsonHelper.toBean(data, H5ShareEntity.class);
            if (shareEntity == null) {
                return;
            }

            String url = shareEntity.getLink();
            String title = shareEntity.getTitle();
            String desc = shareEntity.getDesc();
            String imgUrl = shareEntity.getImgUrl();

            // The dialog is built and shown on the UI thread, because this bridge call may arrive
            // on another thread.
            runOnUiThread(() -> {
                BaseBottomSheetDialog dialog = new ShareDialogBuilder(HtmlActivity.this, url, title, desc, imgUrl).
                        setDisMissBySuccessListener(new ShareDialogBuilder.DisMissWithRusltListener() {
                            @Override
                            public void onDisMissListener(String result) {
                                if (webView != null && !TextUtils.isEmpty(result)) {
                                    webView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The dismiss result is wrapped in single quotes
                                            // inside the script call, for example
                                            // window.shareFinish('ok').
                                            webView.loadUrl("javascript:window.shareFinish('" + result + "')");

                                        }

                                    });
                                }
                            }
                        })
                        .build();

                // Showing a dialog on a finishing activity is skipped.
                if (HtmlActivity.this.isFinishing()) {
                    return;
                }
                dialog.show();
            });
        }

        @JavascriptInterface
        //网课详情跳转
        public void sendCourseData(String data) {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            H5CourseRouteEntity route = GsonHelper.toBean(data, H5CourseRouteEntity.class);
            if (route == null) {
                return;
            }
            VideoCourseInfoActivity.toThis(HtmlActivity.this, route.getCourseId(), route.getCourseAttributeType());

        }

        @JavascriptInterface
        //打开解析页面
        public void sendExamAnalysis(String data) {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            H5ActiveEntity active = GsonHelper.toBean(data, H5ActiveEntity.class);
            if (active == null) {
                return;
            }
            HtmlActivity.toThis(HtmlActivity.this, active.getExamAnalysisUrl(), active.getTitle());

        }

        @JavascriptInterface
            //拨号
        public void sendCallPhone(String data) {
            try {
                String phone = new JSONObject(data).getString("phoneNumber");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data2 = Uri.parse("tel:" + phone);
                intent.setData(data2);
                HtmlActivity.this.startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        //设置标题
        public void setTitle(String data) {
            HtmlActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The view may already be unbound when the posted task runs.
                        if (tvTitle == null) {
                            return;
                        }
                        JSONObject json = new JSONObject(data);
                        String title = json.getString("title");
                        tvTitle.setText(title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }


    /**
     * Turns a profile map with name and iconurl keys into an H5GetUserEntity and passes it to the
     * page's receiveAppWxInfo; missing keys become null fields.
     */
    public void thirdUserInfo(Map<String, String> map) {
        H5GetUserEntity user = new H5GetUserEntity();
        String name = map.get("name");
        String headImg = map.get("iconurl");
        user.setNickname(name);
        user.setHeadImg(headImg);
        String wxUserStr = new Gson().toJson(user);
        Log.d("yxm--thirdUserInfo", "thirdUserInfo");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null || TextUtils.isEmpty(wxUserStr)) {
                    return;
                }
                // The JSON is inserted unquoted, so the page function receives an object literal
                // rather than a string.
                webView.loadUrl("javascript:receiveAppWxInfo(" + wxUserStr + ")");
            }
        });

    }


    /**
     * Collects user id, token and selected major from preferences, defaulting to 0 or an empty
     * string, and sends them as JSON to the page's receiveAppStudentData.
     */
    public void loginUserInfo() {
        H5GetUserEntity user = new H5GetUserEntity();
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        int majorId = SPHelper.getInt("pref_select_major_id", 0);
        String majorName = SPHelper.getString("pref_selectmajor_coursename", "");
        user.setToken(token);
        user.setUserId(userId);
        user.setMajorId(majorId);
        user.majorName = majorName;
        String userStr = new Gson().toJson(user);
        Log.d("yxm--userStr", "loginUserInfo");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The data is sent only when AppHelper.isOwnPage accepts the current URL and the
                // view still exists.
                if (webView == null || TextUtils.isEmpty(userStr) || !AppHelper.isOwnPage(webView.getUrl())) {
                    return;
                }
                webView.loadUrl("javascript:receiveAppStudentData(" + userStr + ")");
            }
        });


    }

    // 显示邀请拉新界面
    public void showInviteDialog() {
        // Copies the stored payload's fields into a new Bean for the dialog; it relies on
        // saveImage having set bean before the message was sent.
        new InviteDialogBuilder(this, new InviteDialogBuilder.Bean(bean.getMajorName(), bean.getTitle(), bean.getBannerUrl(), bean.getCodeUrl(), bean.getShareMoney())).build().show();
    }

    /**
     * Clears the view, destroys it and nulls the field, so later posted tasks that check webView
     * == null do nothing.
     */
    public void destroyWebView() {
        clearCache();
        webView.destroy();
        webView = null;
    }

    /**
     * Starts HtmlActivity with a URL and title and leaves the title bar visible.
     */
    public static void toThis(Context context, String url, String title) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; contexts
        // that are not a MyActivity get the flag.
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as toThis, but also passes HIDE_TITLE so the page can run without the title bar and
     * progress bar.
     */
    public static void toThis(Context context, String url, String title, Boolean hideTitle) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(HIDE_TITLE, hideTitle);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
