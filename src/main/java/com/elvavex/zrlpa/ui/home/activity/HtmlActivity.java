/*
 * Hosts an embedded web page for news-style content. initView reads the launch extras written by
 * toThis, shows the title, headline, time and cover image, configures the web view and hands the
 * URL extra to loadData. JsOperation is registered as "webViewObj" so page script can ask for
 * sharing, app navigation, user data, dialing, QR saving and an invite dialog. Replies go back by
 * loading javascript: URLs such as receiveAppStudentData. File-picker requests from the page wait
 * in two callback fields until onActivityResult answers them, and destroyWebView sets webView to
 * null, which later callbacks check for.
 */
package com.elvavex.zrlpa.ui.home.activity;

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
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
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
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.widget.X5WebView;
import com.elvavex.zrlpa.common.JumpToSomePagesConst;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlActivity extends MyActivity<HtmlPresenter>{
    /**
     * Intent extra keys written by toThis and read back in initView; both sides must use the same
     * constants.
     */
    public static final String URL = "Url";
    public static final String TITLE = "title";
    public static final String CREATE_TIME = "createTime";
    public static final String NEWS_TITLE = "newsTitle";
    public static final String COVER = "cover";

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_cover)
    ImageView ivCover;


    /**
     * When true, initView hides the title bar and progress bar after the page load starts.
     */
    boolean hideTitle = false;

    String url;
    String title;
    String createTime;
    String newsTitle;
    String cover;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_html1;
    }




    /**
     * Request code that ties the image chooser from openImageChooserActivity to the file-picker
     * branch of onActivityResult; other codes go to UMShareAPI.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    @Override
    protected void initView() {
        // clearCache turns JavaScript off on the view, so it must run before setWebConfig turns it
        // back on; swapping them would leave the page without scripts or the bridge.
        clearCache();
        initStatusBarConfig();
        // Extras may be absent; a null title, headline or time just shows empty text.
        title = getIntent().getStringExtra(TITLE);
        url = getIntent().getStringExtra(URL);
        createTime = getIntent().getStringExtra(CREATE_TIME);
        newsTitle = getIntent().getStringExtra(NEWS_TITLE);
        cover = getIntent().getStringExtra(COVER);

        ivShare.setVisibility(View.GONE);
        tvTitle.setText(title);
        tvNewsTitle.setText(newsTitle);
        tvCreateTime.setText(createTime);
        GlideHelper.loadImage(this,ivCover,cover);
        setWebConfig();
        loadUrl(url);
        if (hideTitle) {
            rlTitleBar.setVisibility(View.GONE);
            pbProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }




    @Override
    protected void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on the web view's JavaScript timers, so page timers
        // stop while the screen is not in front.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseTimers();
    }

    /**
     * Holds the subscription of the latest QR save started by saveImageByUrl.
     */
    private Disposable mSaveDisposable;
    @Override
    protected void onStop() {
        super.onStop();

        // Cancels only when the activity is really closing, so a save in progress survives a trip
        // to the background and its toast still appears.
        if (isFinishing())
            RxHttpConfig.cancel(mSaveDisposable);
    }

    @Override
    protected void onDestroy() {
        // Drops the delayed invite message first so showInviteDialog cannot run on a destroyed
        // activity; destroyWebView then sets webView to null, which the bridge callbacks check
        // before use.
        mHandler.removeCallbacksAndMessages(null);
        destroyWebView();
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow walks back through page history and closes the screen only when
                // no earlier page is left, as onKeyDown does for the back key.
                if(webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * web 配置
     */
    private void setWebConfig() {
        // Enables script for the bridge, fits wide pages to the screen, allows pinch zoom without
        // on-screen buttons, lets script open windows and reads text as UTF-8.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设置加载的页面的宽高是否超过手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//设置支持缩放,设置是否支持变焦
        webSettings.setBuiltInZoomControls(true);//开启页面放大缩小功能
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        webSettings.setCacheMode(-1);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        String user = webView.getSettings().getUserAgentString();
        // The page receives this fixed user agent string instead of the default one read just
        // above.
        webSettings.setUserAgentString("sample_android_useragent");
    }

    /**
     * h5页面加载内容 以及 网页状态监听
     */
    private void loadUrl(String url) {
        // The chrome client routes every file-picker entry point to the image chooser and drives
        // the progress bar.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile,
                                        String acceptType, String capture) {
                // The openFileChooser overloads differ only in the arguments the engine passes;
                // each keeps a single-Uri callback in uploadMessage and opens the same chooser.
                uploadMessage = uploadFile;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the engine the app owns this request and will call
                // filePathCallback later, which onActivityResultAboveL does.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // Example: at 40 the bar is made visible if hidden and set to 40; at 100 it is
                // hidden until a later page reports lower values.
                if (progress == 100) {
                    pbProgress.setVisibility(View.GONE);
                } else {
                    if (pbProgress.getVisibility() == View.GONE)
                        pbProgress.setVisibility(View.VISIBLE);
                    pbProgress.setProgress(progress);
                }
            }
        });
        // Of the scroll callbacks, only reaching the page bottom does anything, and that is a log
        // line.
        webView.setOnScrollChangeListener(new X5WebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                Log.d("dev","滚动到新闻底部");
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });
        // The string from the URL extra is handed to loadData as the HTML content itself, typed
        // text/html in UTF-8.
        webView.loadData(url, "text/html", "UTF-8");
        // Exposes JsOperation to page script as window.webViewObj, e.g.
        // webViewObj.setTitle('{"title":"News"}').
        webView.addJavascriptInterface(new JsOperation(), "webViewObj");
    }

    /**
     * js调用java
     */
    public class JsOperation {
        /**
         * 分享
         */
        @JavascriptInterface
        public void sendShareData(String data) {
            // Bridge methods are called on the JavaScript bridge thread, not the main thread, so
            // view work is posted with runOnUiThread or webView.post. Empty input, or JSON that
            // toBean turns into null, is ignored.
            if (TextUtils.isEmpty(data)) return;
            H5ShareEntity h5ShareEntity = GsonHelper.toBean(data, H5ShareEntity.class);
            if (h5ShareEntity == null) return;
            String shareUrl = h5ShareEntity.getLink();
            String title = h5ShareEntity.getTitle();
            String description = h5ShareEntity.getDesc();
            String coverImageUrl = h5ShareEntity.getImgUrl();
            // The dialog is built and shown on the main thread because it creates views.
            runOnUiThread(() -> {
                BaseBottomSheetDialog shareDialog = new ShareDialogBuilder(HtmlActivity.this, shareUrl, title, description, coverImageUrl)
                        .setDisMissBySuccessListener(new ShareDialogBuilder.DisMissWithRusltListener() {
                            @Override
                            public void onDisMissListener(String data) {
                                // A non-empty dialog result goes back inside single quotes, e.g.
                                // "ok" runs javascript:window.shareFinish('ok'), and only while
                                // the view still exists.
                                if (webView != null && !TextUtils.isEmpty(data)) {
                                    webView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            webView.loadUrl("javascript:window.shareFinish('" + data + "')");
                                        }
                                    });
                                }
                            }
                        }).build();
                // Checked after building so the dialog is never shown on a closing activity, whose
                // window it could not attach to.
                if (isFinishing()) return;
                shareDialog.show();
            });
        }

        /**
         * 跳转课程详情
         */
        @JavascriptInterface
        public void routerGoPageDetail(String data) {
            if (TextUtils.isEmpty(data)) return;
            H5GetUserEntity h5GetUserEntity = GsonHelper.toBean(data, H5GetUserEntity.class);
            if (h5GetUserEntity == null) return;
            // A coursePlanId of 0 means no plan, and nothing opens.
            if (h5GetUserEntity.coursePlanId != 0) {
                CoursePlanDetailActivity.toThis(HtmlActivity.this, h5GetUserEntity.coursePlanId);
            }
        }

        /**
         * H5要获取用户信息
         */
        @JavascriptInterface
        public void wantStudentData(String data) {
            if (TextUtils.isEmpty(data)) return;
            H5GetUserEntity h5GetUserEntity = GsonHelper.toBean(data, H5GetUserEntity.class);
            if (h5GetUserEntity == null) return;
            boolean login = h5GetUserEntity.isLogin();
            // The user id is read from preferences with 0 as the default; 0 or less means no one
            // is logged in.
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);

            // Logged out with login true calls toLogin; logged out with login false sends
            // loginUserInfo's empty-session data; logged in always sends loginUserInfo whatever
            // the flag.
            if (userId <= 0) {
                if (login) {//是否要求跳转登陆
                    toLogin();
                } else {//不用跳转登陆  学习卡等页面
                    loginUserInfo();
                }
            } else {
                loginUserInfo();
            }
        }

        /**
         * H5要获取微信用户信息
         */
        @JavascriptInterface
        public void wantWxInfo() {
            // Asks the presenter for profile data for the WEIXIN platform; thirdUserInfo forwards
            // such a profile map to the page.
            mPresenter.getThirdInfo(SHARE_MEDIA.WEIXIN);
        }

        /**
         * H5要拨打电话
         */
        @JavascriptInterface
        public void sendCallPhone(String data) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Expects JSON like {"phoneNumber":"12345"}, giving tel:12345. ACTION_DIAL only
                // opens the dialer with the number filled in. A missing key or bad JSON throws
                // JSONException, which is logged, and nothing starts.
                intent.setData(Uri.parse("tel:" + new JSONObject(data).getString("phoneNumber")));
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 设置标题
         */
        @JavascriptInterface
        public void setTitle(String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs on the main thread because it changes a view; a missing "title" or
                        // bad JSON is caught and the old title stays.
                        if (tvTitle == null) return;
                        tvTitle.setText(new JSONObject(data).getString("title"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * 调用本地回退
         */
        @JavascriptInterface
        public void popBack() {
            // Closes the whole screen whatever the page history holds, unlike the back key and
            // back arrow.
            finish();
        }

        /**
         * app 路由跳转
         */
        @JavascriptInterface
        public void sendCourseData(String data) {
            if (TextUtils.isEmpty(data)) return;
            H5CourseRouteEntity h5CourseRouteEntity = GsonHelper.toBean(data, H5CourseRouteEntity.class);
            if (h5CourseRouteEntity == null) return;
            // Course id and attribute type pass straight to the course info screen without range
            // checks.
            VideoCourseInfoActivity.toThis(HtmlActivity.this, h5CourseRouteEntity.getCourseId(), h5CourseRouteEntity.getCourseAttributeType());
        }

        /**
         * 生成二维码图片并保存到本地
         */
        @JavascriptInterface
        public void saveImageByUrl(String data) {
            if (TextUtils.isEmpty(data)) return;
            // Returns without saving whenever DoubleClickHelper.isOnDoubleClick(200) is true.
            if (DoubleClickHelper.isOnDoubleClick(200)) return;
            mSaveDisposable = Observable.create((ObservableEmitter<Boolean> emitter) -> {
                        // The data string itself is the QR content: dp_200 pixels, black, with
                        // ic_logo_login passed as the logo. Encoding and the file write run on the
                        // io scheduler.
                        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(data, getResources().getDimensionPixelOffset(R.dimen.dp_200),
                                getResources().getColor(R.color.black),
                                BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_login));
                        // The file name carries the current milliseconds, e.g.
                        // QRCodeImage_123456.jpg, so each save gets a new name. saveBitmap's
                        // boolean picks the success or failure toast on the main thread, and a
                        // thrown error also shows the failure toast.
                        emitter.onNext(ScreenShotHelper.saveBitmap(HtmlActivity.this, bitmap, String.format("QRCodeImage_%s.jpg", System.currentTimeMillis())));
                        emitter.onComplete();
                    }
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        toast(o ? "保存成功" : "保存失败");
                    }, throwable -> {
                        throwable.printStackTrace();
                        toast("保存失败");
                    });
        }

        /**
         * 显示邀请弹窗
         */
        @JavascriptInterface
        public void saveImage(String json) {
            Log.d("dev", json);
            // Stores the parsed bean in the field that showInviteDialog reads, so a second call
            // before the delay ends makes any pending dialog show the newer data.
            bean = GsonHelper.toBean(json, InviteDialogBuilder.Bean.class);
            if (bean == null) return;
            // The message code 0 is ignored by the handler; the dialog appears about one second
            // later on the main thread.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }

        /**
         * 用浏览器打开外链
         */
        @JavascriptInterface
        public void openBrowserByUrl(String url) {
            if (TextUtils.isEmpty(url)) return;
            AppHelper.openBrowser(HtmlActivity.this, url);
        }

        /**
         * 跳转页面
         */
        @JavascriptInterface
        public void jumpToSomePages(String json) {
            if (TextUtils.isEmpty(json)) return;
            JumpToSomePagesResponseEntity jumpToSomePagesResponseEntity = GsonHelper.toBean(json, JumpToSomePagesResponseEntity.class);
            if (jumpToSomePagesResponseEntity == null) return;
            // Type picks the target: COUPON_LIST opens the coupon list, ORDER_DETAIL needs a
            // non-empty id sent as "orderId", and PLAN needs an id that parses to a nonzero int.
            // Any other type does nothing.
            if (jumpToSomePagesResponseEntity.type == JumpToSomePagesConst.COUPON_LIST) {
                startActivity(MyDiscountCouponActivity.class);
            } else if (jumpToSomePagesResponseEntity.type == JumpToSomePagesConst.ORDER_DETAIL) {
                if (TextUtils.isEmpty(jumpToSomePagesResponseEntity.id)) return;
                Intent intent = new Intent(HtmlActivity.this, CourseOrderDetailActivity.class);
                intent.putExtra("orderId", jumpToSomePagesResponseEntity.id);
                startActivity(intent);
            } else if (jumpToSomePagesResponseEntity.type == JumpToSomePagesConst.PLAN) {
                int id = 0;
                try {
                    // Example: id "12" opens plan 12, while "abc" or null throws, is swallowed,
                    // leaves 0, and nothing opens.
                    id = Integer.parseInt(jumpToSomePagesResponseEntity.id);
                } catch (Exception e) {
                }
                if (id == 0) return;
                CoursePlanDetailActivity.toThis(HtmlActivity.this, id);
            }
        }
    }

    /**
     * 打开相册
     */
    private void openImageChooserActivity() {
        // Asks for any openable image through a system chooser; the pick comes back to
        // onActivityResult under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        startActivityForResult(Intent.createChooser(i,
                "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Pending page callbacks for the file picker: uploadMessage takes a single Uri from
     * openFileChooser, and uploadMessageAboveL takes an array from onShowFileChooser. Each is
     * cleared after it gets its value.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no callback pending there is nothing to answer, e.g. when the callback was
            // already served.
            if (null == uploadMessage && null == uploadMessageAboveL)
                return;
            // A cancelled pick or a missing intent yields null, which is still delivered so the
            // page's request ends.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The array callback wins when both are set.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else {
            // Results for other request codes go to UMShareAPI's own result handling.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE
                || uploadMessageAboveL == null)
            return;
        // results stays null on cancel or when no intent arrives, and that null is still passed
        // on.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multi-select fills one entry per clip item, e.g. three picked images give a
                // three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // If the intent also carries a data string, that single Uri replaces the clip
                // list, so the page gets exactly one entry.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Clearing after delivery means each callback is answered once and the next picker request
        // starts fresh.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key first pops page history; when none is left the default handling closes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 用于实现H5获取微信用户信息回调js方法
     */
    public void thirdUserInfo(Map<String, String> userInfo) {
        H5GetUserEntity h5GetUserEntity = new H5GetUserEntity();
        // Reads only the "name" and "iconurl" keys; a missing key leaves that field null.
        String name = userInfo.get("name");
        String icon = userInfo.get("iconurl");
        h5GetUserEntity.setNickname(name);
        h5GetUserEntity.setHeadImg(icon);
        String wxUserStr = new Gson().toJson(h5GetUserEntity);
        Log.d("dev--thirdUserInfo", "thirdUserInfo");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null && !TextUtils.isEmpty(wxUserStr)) {
                    // The JSON goes in unquoted as an object literal argument, e.g.
                    // javascript:receiveAppWxInfo({...}).
                    webView.loadUrl("javascript:receiveAppWxInfo(" + wxUserStr + ")");
                }
            }
        });
    }

    /**
     * 用于实现H5获取登录用户信息
     */
    public void loginUserInfo() {
        H5GetUserEntity h5GetUserEntity = new H5GetUserEntity();
        // Session values come from preferences with defaults 0 and empty string, so a logged-out
        // user sends userId 0 and an empty token.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        int majorId = SPHelper.getInt("pref_select_major_id", 0);
        String majorName = SPHelper.getString("pref_selectmajor_coursename","");

        h5GetUserEntity.setToken(token);
        h5GetUserEntity.setUserId(userId);
        h5GetUserEntity.setMajorId(majorId);
        h5GetUserEntity.majorName = majorName;
        String userStr = new Gson().toJson(h5GetUserEntity);
        Log.d("dev--userStr",  "loginUserInfo");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sends only while the view exists and AppHelper.isOwnPage accepts the current
                // page address.
                if (webView != null && !TextUtils.isEmpty(userStr) && AppHelper.isOwnPage(webView.getUrl())) {
                    webView.loadUrl("javascript:receiveAppStudentData(" + userStr + ")");
                }
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages, and the
     * invite dialog, run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showInviteDialog();
        }
    };

    InviteDialogBuilder.Bean bean;

    public void showInviteDialog() {
        // Copies the five fields into a new Bean for the dialog; saveImage must have set bean
        // before any message arrives.
        InviteDialogBuilder.Bean temp = new InviteDialogBuilder.Bean(bean.getMajorName(), bean.getTitle(), bean.getBannerUrl(), bean.getCodeUrl(),bean.getShareMoney());
        new InviteDialogBuilder(this, temp).build().show();
    }

    public void destroyWebView() {
        // clearCache runs while webView is still set; after the null assignment, every later use
        // of webView must check for null.
        clearCache();
        webView.destroy();
        webView = null;
    }

    @Override
    public void clearCache() {
        // webView is null after destroyWebView, so the method returns early then.
        if (webView == null) return;

        // Stops loading and script, then drops history, cached files and drawn content, and asks
        // the view to release memory.
        webView.stopLoading();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearView();
        webView.freeMemory();
    }

    /**
     * Arguments go in the order url, title, newsTitle, createTime, cover, and each is stored under
     * its matching extra key.
     */
    public static void toThis(Context context, String url, String title, String newsTitle, String createTime, String cover) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(NEWS_TITLE, newsTitle);
        intent.putExtra(CREATE_TIME, createTime);
        intent.putExtra(COVER, cover);
        context.startActivity(intent);
    }

    @Override
    protected HtmlPresenter bindPresenter() {
        // A new presenter is made for each activity; wantWxInfo calls it.
        return new HtmlPresenter();
    }

}
