/*
 * Shows a web page inside a fragment and links it to native app features through a JavaScript
 * bridge. initView reads the URL and title from the fragment arguments, clears the WebView,
 * applies settings and loads the page. The same load step installs a chrome client that tracks
 * progress and answers file inputs, and it registers a JsOperation object as "webViewObj" that
 * page scripts call. Replies reach the page by loading "javascript:" URLs on the UI thread.
 * clearCache turns JavaScript off, so setWebConfig must run after it whenever the page is loaded
 * again.
 */
package com.zalnoza.component.function.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.main.presenter.HtmlPresenter;
import com.zalnoza.component.function.mine.activity.MyDiscountCouponActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.JumpToSomePagesConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.response.H5ActiveEntity;
import com.elvavex.zrlpa.entity.response.H5CourseRouteEntity;
import com.elvavex.zrlpa.entity.response.H5GetUserEntity;
import com.elvavex.zrlpa.entity.response.H5ShareEntity;
import com.elvavex.zrlpa.entity.response.JumpToSomePagesResponseEntity;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.event.MainScrollViewEvent;
import com.elvavex.zrlpa.function.mine.activity.CourseOrderDetailActivity;
import com.elvavex.zrlpa.helper.AppHelper;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.ScreenShotHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.widget.X5WebView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleFragment extends MyLazyFragment<MainActivity, HtmlPresenter> implements SimpleImmersionOwner {

    /**
     * Argument keys written by getInstance and read back in initView.
     */
    public static final String URL = "Url";
    public static final String TITLE = "title";
    public static final String HIDE_TITLE = "hide_title";

    @BindView(com.zr.umenglib.R.id.webView)
    X5WebView webView;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.divide)
    View divide;
    /**
     * Kept after initView so that loginSuccessEvent can reload the same page.
     */
    String url;
    String title;
    boolean hideTitle = false;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    /**
     * Pending file-input callbacks from the page: uploadMessage is used by the older single-Uri
     * openFileChooser hooks, uploadMessageAboveL by onShowFileChooser. Both null means no chooser
     * request is waiting.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that tells a chooser result apart from share SDK results in onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Holds only the most recent QR save started by saveImageByUrl, since each call overwrites it;
     * onStop cancels it.
     */
    private Disposable mSaveDisposable;

    @Override
    protected HtmlPresenter bindPresenter() {
        return new HtmlPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    /**
     * Factory that packs url, title and hideTitle into the argument bundle that initView reads.
     */
    public static CircleFragment getInstance(String url, String title, boolean hideTitle) {
        CircleFragment htmlFragment = new CircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putString(TITLE, title);
        bundle.putBoolean(HIDE_TITLE, hideTitle);
        htmlFragment.setArguments(bundle);
        return htmlFragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Registered here so loginSuccessEvent can receive events; onDestroyView and onDestroy
        // unregister.
        EventBus.getDefault().register(this);
        // clearCache stops any load and disables JavaScript, so setWebConfig must follow before
        // loadUrl.
        clearCache();
        title = getArguments().getString(TITLE);
        url = getArguments().getString(URL);
        // Defaults to false when the argument is absent, which keeps the title bar shown.
        hideTitle = getArguments().getBoolean(HIDE_TITLE,false);
        ivShare.setVisibility(View.GONE);
        tvTitle.setText(title);
       // A hidden title also hides the divider and progress bar; the page then fills the area.
       if(hideTitle) {
           divide.setVisibility(View.GONE);
           rlTitleBar.setVisibility(View.GONE);
           pbProgress.setVisibility(View.GONE);
       }
        setWebConfig();
        loadUrl(url);

    }

    /**
     * Applies the WebView settings. JavaScript must be on for the webViewObj bridge to work. Wide
     * viewport with overview mode fits the page to the screen width. Zoom is allowed, but the
     * on-screen zoom buttons stay hidden.
     */
    private void setWebConfig() {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        ws.setAllowFileAccess(true);
        //是否允许通过javascript打开新窗口，
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");

        webView.getSettings().getUserAgentString();
        // A fixed string replaces the default user agent, so pages can detect that they run inside
        // this app.
        ws.setUserAgentString("zalnoza_android_useragent");

    }

    /**
     * Installs a new chrome client on each call, starts the load and attaches the bridge.
     * loginSuccessEvent also calls it, so the client and bridge are set up again on reload.
     */
    private void loadUrl(String url) {
        webView.setWebChromeClient(new WebChromeClient() {
            // content chooser
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app takes over filePathCallback and
                // will call it in onActivityResultAboveL.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // At 100 the bar hides; any lower value shows it and sets the value, so progress
                // 40 makes it visible at 40.
                if (i == 100)
                    pbProgress.setVisibility(View.GONE);
                else {
                    if (pbProgress.getVisibility() == View.GONE)
                        pbProgress.setVisibility(View.VISIBLE);
                    pbProgress.setProgress(i);
                }
            }
        });
        webView.loadUrl(url);

        // Page scripts reach the JsOperation methods through the name "webViewObj".
        webView.addJavascriptInterface(new JsOperation(), "webViewObj");
    }

    // Send a file
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i,
                "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A chooser result with no waiting callback is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Null on cancel or when no intent came back; only the single-Uri path uses this
            // value.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // The multi-Uri callback takes priority when both are set.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // Cleared so the next file input starts a new request.
                uploadMessage = null;
            }

        } else {
            // Any other request code goes to the share SDK so its login and share flows can
            // finish.
            UMShareAPI.get(getAttachActivity()).onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Builds the Uri array for onShowFileChooser. A multi-select clip list fills one entry per
     * item, for example two picked images give two Uris. A non-null data string then replaces the
     * array with that single Uri. The callback is answered in every case that gets past the guard,
     * with null on cancel, and then cleared.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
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
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView timers that onPause stopped, so page scripts run again while the
        // fragment is in front.
        webView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The pending QR save is cancelled only when the host activity is finishing; a plain stop
        // lets it complete.
        if (getAttachActivity().isFinishing())
            RxHttpConfig.cancel(mSaveDisposable);
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the view is torn down and the field is set to null. The
        // null checks in canGoBack, loginSuccessEvent, thirdUserInfo and loginUserInfo depend on
        // this.
        destroyWebView();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public boolean canGoBack() {
        // Safe to call after destroyWebView; a null view reports no history.
        return webView != null && webView.canGoBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and passes to the base class only when no history is
        // left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                // 返回上一页面
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //h5 登录成功后 重新拿登录信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        // After a login, the page is cleared, its settings are reapplied, and the original url is
        // loaded again behind a blank page. One second later the history is cleared so that Back
        // does not lead to the blank or pre-login page. The delayed task checks for null because
        // the view may be destroyed by then.
        if (event == null || webView == null) {
            return;
        }
        clearCache();
        setWebConfig();
        // 先加载一个空白页面
        webView.loadUrl("about:blank");
        loadUrl(url);
        webView.postDelayed(() -> {
            if (webView == null) {
                return;
            }
            webView.clearHistory();
        }, 1000);

    }

    //获取三方登录信息 （微信登录等）返回给h5
    public void thirdUserInfo(Map<String, String> map) {
        final H5GetUserEntity h5GetUserEntity = new H5GetUserEntity();
        String nickname = map.get("name");
        String head_img = map.get("iconurl");
        h5GetUserEntity.setNickname(nickname);
        h5GetUserEntity.setHeadImg(head_img);
        final String wxUserStr = new Gson().toJson(h5GetUserEntity);
        Log.d("yxm--thirdUserInfo", "thirdUserInfo");
        getAttachActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null && !TextUtils.isEmpty(wxUserStr)) {
                    webView.loadUrl("javascript:receiveAppWxInfo(" + wxUserStr + ")");
                }
            }
        });
    }

    /**
     * Collects the stored user id, token, major id and major name, with 0 or "" when a value is
     * missing, and sends them as JSON to receiveAppStudentData. The call runs on the UI thread and
     * only when AppHelper.isOwnPage accepts the page's current URL.
     */
    public void loginUserInfo() {
        final H5GetUserEntity h5GetUserEntity = new H5GetUserEntity();
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        h5GetUserEntity.setToken(token);
        h5GetUserEntity.setUserId(userId);
        int majorId = SPHelper.getInt("pref_select_major_id", 0);
        String majorName = SPHelper.getString("pref_selectmajor_coursename", "");
        h5GetUserEntity.setMajorId(majorId);
        h5GetUserEntity.majorName = majorName;
        String userStr = new Gson().toJson(h5GetUserEntity);
        Log.d("yxm--userStr", "loginUserInfo");
        getAttachActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null && !TextUtils.isEmpty(userStr) && AppHelper.isOwnPage(webView.getUrl())) {
                    webView.loadUrl("javascript:receiveAppStudentData(" + userStr + ")");
                }
            }
        });
    }

    /**
     * Methods callable from page scripts through webViewObj. Most take a JSON string and return
     * without effect on empty input or input that cannot be parsed. Work that touches views is
     * posted to the UI thread.
     */
    public class JsOperation {

        @JavascriptInterface
        public void wantWxInfo() {
            // Asks the presenter for third-party info from the WEIXIN platform; nothing is
            // returned to the page from here.
            mPresenter.getThirdInfo(SHARE_MEDIA.WEIXIN);
        }

        @JavascriptInterface
        public void sendShareData(String shareStr) {
            if (TextUtils.isEmpty(shareStr)) {
                return;
            }
            // Expects JSON with link, title, desc and imgUrl fields, which fill the share dialog.
            H5ShareEntity h5ShareEntity = GsonHelper.toBean(shareStr, H5ShareEntity.class);
            if (h5ShareEntity == null) {
                return;
            }
            String link = h5ShareEntity.getLink();
            String title = h5ShareEntity.getTitle();
            String subTitle = h5ShareEntity.getDesc();
            String pic = h5ShareEntity.getImgUrl();
            getAttachActivity().runOnUiThread(() -> {
                BaseBottomSheetDialog shareDialog = new ShareDialogBuilder(getAttachActivity(), link, title, subTitle, pic).build();
                // The dialog is built first and then shown only if the host activity is not
                // finishing.
                if (getAttachActivity().isFinishing()) {
                    return;
                }
                shareDialog.show();
            });
        }

        @JavascriptInterface
        public void wantStudentData(String json) {
            if (TextUtils.isEmpty(json)) {
                return;
            }
            H5GetUserEntity h5GetUserEntity = GsonHelper.toBean(json, H5GetUserEntity.class);
            if (h5GetUserEntity == null) {
                return;
            }
            // isLogin is the page's request to force a login. It takes effect only when no user id
            // is stored (id <= 0). For example, id 0 with isLogin true opens login, while id 0
            // with isLogin false still sends data with id 0 and an empty token.
            boolean isLogin = h5GetUserEntity.isLogin();
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            if (userId <= 0) {
                //去登录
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
        public void sendCourseData(String json) {
            if (TextUtils.isEmpty(json)) {
                return;
            }
            H5CourseRouteEntity h5CourseRouteEntity = GsonHelper.toBean(json, H5CourseRouteEntity.class);
            if (h5CourseRouteEntity == null) {
                return;
            }
            // Opens the course info screen with the course id and attribute type from the page's
            // JSON.
            VideoCourseInfoActivity.toThis(getAttachActivity(), h5CourseRouteEntity.getCourseId(), h5CourseRouteEntity.getCourseAttributeType());
        }

        @JavascriptInterface
        public void sendExamAnalysis(String json) {
            if (TextUtils.isEmpty(json)) {
                return;
            }
            H5ActiveEntity h5ActiveEntity = GsonHelper.toBean(json, H5ActiveEntity.class);
            if (h5ActiveEntity == null) {
                return;
            }
            // Opens the exam analysis URL and title from the JSON in a separate HtmlActivity.
            HtmlActivity.toThis(getAttachActivity(), h5ActiveEntity.getExamAnalysisUrl(), h5ActiveEntity.getTitle());
        }

        @JavascriptInterface
        public void sendCallPhone(String phone) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            try {
                // Expects {"phoneNumber": ...}; malformed JSON or a missing key throws
                // JSONException, which is logged, and nothing opens.
                JSONObject jsonObject = new JSONObject(phone);
                String phoneNumber = jsonObject.getString("phoneNumber");
                Uri data = Uri.parse("tel:" + phoneNumber);
                // ACTION_DIAL only fills in the dialer with the tel: number, so the user still has
                // to place the call.
                intent.setData(data);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // 设置h5界面的标题
        @JavascriptInterface
        public void setTitle(String title) {
            try {
                // Expects {"title": ...}; the new text is set on the UI thread, and bad JSON
                // leaves the title as it was.
                JSONObject jsonObject = new JSONObject(title);
                String titleNew = jsonObject.getString("title");
                getAttachActivity().runOnUiThread(() -> tvTitle.setText(titleNew));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // h5 界面关闭
        @JavascriptInterface
        public void popBack() {
            finish();
        }

        // 课程表界面 收缩和隐藏公告和直播课
        @JavascriptInterface
        public void updateLiveClass(String json) {
            // "hide" maps to SCROLL_UP and any other type value maps to SCROLL_DOWN; a missing
            // type throws and posts nothing. The event goes to EventBus subscribers.
            try {
                MainScrollViewEvent mainScrollViewEvent = new MainScrollViewEvent();
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.getString("type");
                if ("hide".equals(type)) {
                    mainScrollViewEvent.scrollDirection = mainScrollViewEvent.SCROLL_UP;
                } else {
                    mainScrollViewEvent.scrollDirection = mainScrollViewEvent.SCROLL_DOWN;
                }
                EventBus.getDefault().post(mainScrollViewEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void saveImageByUrl(String url) {
            // The url string is encoded as QR content; it is not downloaded.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Calls that come within 200 ms of the previous one are dropped, so a double tap saves
            // one image.
            if (DoubleClickHelper.isOnDoubleClick(200)) {
                return;
            }
            // On an io thread, builds a QR bitmap dp_200 pixels in size, black, with the login
            // logo in the middle, and saves it. The boolean from saveBitmap is shown as a toast on
            // the main thread, and any error also shows the failure toast.
            mSaveDisposable = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                int size = getResources().getDimensionPixelOffset(R.dimen.dp_200);
                int color = getResources().getColor(R.color.black);
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_login);
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(url, size, color, logoBitmap);
                // The current time in milliseconds gives each saved file its own name, such as
                // QRCodeImage_<millis>.jpg.
                String fileName = String.format("QRCodeImage_%s.jpg", System.currentTimeMillis());
                emitter.onNext(ScreenShotHelper.saveBitmap(getAttachActivity(), bitmap, fileName));
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> {
                        toast(success ? "保存成功" : "保存失败");
                    }, e -> {
                        e.printStackTrace();
                        toast("保存失败");
                    });
        }

        @JavascriptInterface
        public void openBrowserByUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Hands a non-empty URL to AppHelper.openBrowser.
            AppHelper.openBrowser(getAttachActivity(), url);
        }

        @JavascriptInterface
        public void jumpToSomePages(String json) {
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // Chooses a screen by the type constant; a type matching none of the three branches
            // does nothing.
            JumpToSomePagesResponseEntity jumpToSomePagesResponseEntity = GsonHelper.toBean(json, JumpToSomePagesResponseEntity.class);
            if (jumpToSomePagesResponseEntity == null) {
                return;
            }

            // 优惠券
            if (jumpToSomePagesResponseEntity.type == JumpToSomePagesConst.COUPON_LIST) {
                startActivity(MyDiscountCouponActivity.class);
            } else if (jumpToSomePagesResponseEntity.type == JumpToSomePagesConst.ORDER_DETAIL) { // 订单详情
                String orderId = jumpToSomePagesResponseEntity.id;
                // An order detail needs a non-empty id, which is passed as the "orderId" extra.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                Intent intent = new Intent(getAttachActivity(), CourseOrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            } else if (jumpToSomePagesResponseEntity.type == JumpToSomePagesConst.PLAN) { // 课表详情
                int coursePlanId = 0;
                try {
                    // A non-numeric or null id stays 0 and is ignored, so "42" opens plan 42 while
                    // "abc" opens nothing.
                    coursePlanId = Integer.parseInt(jumpToSomePagesResponseEntity.id);
                } catch (Exception e) {
                }
                if (coursePlanId == 0) {
                    return;
                }
                CoursePlanDetailActivity.toThis(getAttachActivity(), coursePlanId);
            }
        }

        @JavascriptInterface
        public void routerGoPageDetail(String json) {
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // Reads only coursePlanId from the JSON; a missing or zero id opens nothing.
            H5GetUserEntity h5GetUserEntity = GsonHelper.toBean(json, H5GetUserEntity.class);
            if (h5GetUserEntity == null) {
                return;
            }
            if (h5GetUserEntity.coursePlanId == 0) {
                return;
            }
            CoursePlanDetailActivity.toThis(getAttachActivity(), h5GetUserEntity.coursePlanId);
        }
    }

    public void destroyWebView() {
        // Clears the page before destroying the view; afterwards the field is null.
        clearCache();
        webView.destroy();
        webView = null;
    }

    /**
     * Stops loading, turns JavaScript off and clears history, cache (including disk files, because
     * true is passed), view and memory. It does nothing after destroyWebView. Any caller that
     * loads a page afterwards must call setWebConfig again to turn JavaScript back on.
     */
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

    /**
     * Passes the fragment lifecycle to the immersion library; the overrides below each forward
     * their call to it.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    /**
     * Makes the first initImmersionBar call a no-op; later calls set a white status bar with dark
     * text and fitsSystemWindows.
     */
    private boolean isFirstInit = true;

    @Override
    public void initImmersionBar() {
        // 第一次进来不需要 init
        if (isFirstInit) {
            isFirstInit = false;
            return;
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true) //状态栏深色字体
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The base class always receives true, while the proxy receives the real visibility that
        // decides when the status bar is applied.
        super.setUserVisibleHint(true);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus here as well as in onDestroyView.
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

}
