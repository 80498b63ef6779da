/*
 * Base screen that every activity here builds on. It fixes portrait orientation and runs a fixed
 * setup order: init, then initLayout, initView and initData, then it registers a connectivity
 * receiver. Network changes pass through mNetStatusListener into onNetChange, which can stop
 * active downloads. It also offers a shared main-thread handler keyed by mHandlerToken, one-shot
 * result callbacks, blocking of repeated launches, keyboard hiding, an adapter empty view, a
 * storage-permission check, an encrypted-asset copy and a loading dialog. onDestroy undoes the
 * receiver and the posted work.
 */
package com.elvavex.zrlpa.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.base.view.BaseActivityImpl;
import com.elvavex.zrlpa.common.NetStatusConst;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.AliDownloadManager;
import com.elvavex.zrlpa.download.FileDownloadManager;
import com.elvavex.zrlpa.helper.ApiHelper;
import com.elvavex.zrlpa.helper.AsyncHandler;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.OutlineYearHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.Storage;
import com.elvavex.zrlpa.listener.AliCopyEncryptedFileListener;
import com.elvavex.zrlpa.listener.HasStoragePermissionListener;
import com.elvavex.zrlpa.listener.NetBroadcastReceiver;

import java.util.List;
import java.util.Random;

public abstract class BaseActivity<P extends BasePresenter> extends BaseActivityImpl<P> {
    /**
     * One handler on the main looper is shared by all instances; posts are tagged with each
     * activity's own token so onDestroy removes only that activity's callbacks.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The boxed hashCode is stored once, so postAtTime and removeCallbacksAndMessages get the same
     * object as their token.
     */
    public final Object mHandlerToken = hashCode();

    /**
     * Random code from the last callback launch; onActivityResult only routes a result to
     * mActivityCallback when the request code equals this.
     */
    private int mActivityRequestCode;
    private ActivityCallback mActivityCallback;
    /**
     * Tag and uptime of the last checked launch, read by startActivitySelfCheck to block a repeat
     * within 500 ms.
     */
    private String mStartActivityTag;
    private long mStartActivityTime;

    protected Bundle savedInstanceState;
    protected BaseDialog mLoadingDialog;

    /**
     * 网络广播
     */
    public NetBroadcastReceiver netBroadcastReceiver;
    /**
     * Holds the last status from the receiver; until the first broadcast arrives it stays 0 and
     * only isNetConnect is set, in onCreate.
     */
    public int mNetStatus;
    public boolean isNetConnect;
    /**
     * The state fields are updated before onNetChange is called, so overrides and its return value
     * see the new status; the course-class refresh runs only when the network is connected.
     */
    NetBroadcastReceiver.NetStatusListener mNetStatusListener = new NetBroadcastReceiver.NetStatusListener() {
        @Override
        public void onNetChangeListener(int status) {
            Log.d("yxm", "-------------netStatus=" + status);
            mNetStatus = status;
            isNetConnect = !(NetStatusConst.DISCONNECT == status);
            onNetChange(status);
            if (isNetConnect) {//请求最新科目门类
                OutlineYearHelper.getCourseClassesSelect(BaseActivity.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before this.savedInstanceState is assigned, so an override cannot read that
        // field yet.
        init();
        this.savedInstanceState = savedInstanceState;
        try {
            // Wrapped in try so that a failure to lock the orientation is only logged and does not
            // abort creation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Seeds the connection flag before initActivity, so initView and initData can read it
        // before any broadcast arrives.
        isNetConnect = !(NetUtil.getConnectedType(this) == NetStatusConst.DISCONNECT);
        initActivity();
    }

    /**
     * Order matters: the layout must be set before initView looks up views, and the receiver is
     * registered last, so network callbacks only come after the views and data are set up.
     */
    protected void initActivity() {
        initLayout();
        initView();
        initData();
        //网络变化回调接口
        final IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        netBroadcastReceiver = new NetBroadcastReceiver();
        netBroadcastReceiver.setNetStatusListener(mNetStatusListener);
        registerReceiver(netBroadcastReceiver, filter);//将广播注册到手机系统里面
    }

    protected void init() {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * A non-positive id skips setContentView and the blank-area keyboard hiding, which suits
     * subclasses that build their views another way.
     */
    protected void initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            initSoftKeyboard();
        }
    }

    protected void initSoftKeyboard() {
        //点击空白隐藏键盘
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
            }
        });
    }

    @Override
    public void finish() {
        // Hides the keyboard before finishing, while the focused view still belongs to this
        // window.
        hideSoftKeyboard();
        super.finish();
    }

    public final boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    /**
     * Runs the specified action after the given time has elapsed.
     *
     * @param r           The action to run on the Activity's thread.
     * @param delayMillis Delay in milliseconds.
     */
    public final boolean postDelayed(Runnable r, long delayMillis) {
        // A negative delay is clamped to 0, which makes the call run as soon as possible and never
        // earlier.
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        // Times use uptimeMillis, the same clock the Handler uses, so a delay of 300 posts at now
        // plus 300 on that clock.
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return HANDLER.postAtTime(r, mHandlerToken, uptimeMillis);
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending post from this activity, so no Runnable runs against a destroyed
        // screen; the receiver is unregistered only if initActivity created it.
        HANDLER.removeCallbacksAndMessages(mHandlerToken);
        if (netBroadcastReceiver != null) {
            unregisterReceiver(netBroadcastReceiver);
        }
        super.onDestroy();
    }

    public ViewGroup getContentView() {
        // Returns the framework content container, the parent of the layout passed to
        // setContentView.
        return (ViewGroup) findViewById(android.R.id.content);
    }


    /**
     * 跳转到另一个 Activity
     *
     * @param clazz
     */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 跳转到另一个 Activity 后关闭自己
     *
     * @param clazz
     */
    public void startActivityFinish(Class<? extends Activity> clazz) {
        startActivityFinish(new Intent(this, clazz));
    }

    /**
     * 跳转到另一个 Activity 后关闭自己
     *
     * @param intent
     */
    public void startActivityFinish(Intent intent) {
        // The launch goes through startActivityForResult and its 500 ms check; finish runs even
        // when that check blocks the launch.
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到下一个 Activity 并获取返回码
     *
     * @param clazz Activity 字节码对象
     */
    public void startActivityForResult(Class<? extends Activity> clazz, ActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), null, callback);
    }

    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, Bundle options, ActivityCallback callback) {
        // 回调还没有结束，所以不能再次调用此方法，这个方法只适合一对一回调
        if (mActivityCallback == null) {
            // 记录Activity回调
            mActivityCallback = callback;
            // 随机生成请求码
            startActivityForResult(intent, mActivityRequestCode = new Random().nextInt(255), options);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A match delivers the result once and clears the callback, so a new launch with a
        // callback can be made; any other request code goes to the default handling.
        if (mActivityCallback != null && mActivityRequestCode == requestCode) {
            mActivityCallback.onActivityResult(resultCode, data);
            mActivityCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode, Bundle options) {
        // Launches this class sees, including plain startActivity calls, pass through here, so the
        // repeat check also covers them.
        if (startActivitySelfCheck(intent)) {
            // 隐藏软键盘
            hideSoftKeyboard();
            // 查看源码得知 startActivity 最终也会调用到 startActivityForResult
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * startActivity 方法优化
     */
    protected boolean startActivitySelfCheck(Intent intent) {
        // 显式意图使用类名作为 TAG，隐式意图使用动作作为 TAG
        ComponentName component = intent.getComponent();
        String tag;
        if (component != null) {
            tag = component.getClassName();
        } else {
            if (intent.getAction() == null) {
                // An intent with no component and no action is always let through, and it does not
                // update the stored tag or time.
                return true;
            }
            tag = intent.getAction();
        }
        // 两次启动的 Activity 名称一致且间隔不超过半秒，则拦截
        boolean result = !(tag.equals(mStartActivityTag) && mStartActivityTime >= SystemClock.uptimeMillis() - 500);
        mStartActivityTag = tag;
        mStartActivityTime = SystemClock.uptimeMillis();
        return result;
    }


    /**
     * Activity结果回调接口
     */
    public interface ActivityCallback {

        /**
         * 结果回调
         *
         * @param resultCode 结果码
         * @param data       数据
         */
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // Uses the view that has focus now; if no view has focus there is nothing to hide and
        // nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (view == null || imm == null || view.getWindowToken() == null || view.getWindowToken() == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 空布局
     *
     * @param adapter
     */
    public void setAdapterEmptyView(BaseQuickAdapter adapter, String msg, int ImgResId, boolean isLoad, View.OnClickListener onClickListener) {
        if (adapter == null) {
            return;
        }
        // Inflated without a parent, so the adapter's empty-view container decides the final
        // layout.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        TextView tv_re_query = view.findViewById(R.id.tv_re_query);
        ImageView iv_empty_image = view.findViewById(R.id.iv_empty_image);
        ProgressBar progressbar = view.findViewById(R.id.progressbar);
        // An empty or null message keeps the text from the layout.
        if (!TextUtils.isEmpty(msg)) {
            tv_re_query.setText(msg);
        }
        if (isLoad) {
            iv_empty_image.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
        } else {
            // An image id of 0 keeps the layout's default image.
            if (0 != ImgResId) {
                iv_empty_image.setImageResource(ImgResId);
            }
            iv_empty_image.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
        }
        if (null != onClickListener) {
            tv_re_query.setOnClickListener(onClickListener);
        }
        // Clears the adapter's own data list before setting the empty view, so the caller's items
        // are removed and the empty view is what gets shown.
        adapter.getData().clear();
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }


    /**
     * 判断文件读写权限
     *
     * @return
     */
    public boolean checkMyPermission(HasStoragePermissionListener listener) {

        // Returns false right away while the request runs, so the caller must continue from the
        // listener and not from the return value.
        if (!hasPermission()) {
            requestPermission(listener);
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return 是否有权限
     */
    public boolean hasPermission() {
        // Before Android M storage permission is granted at install time, so no runtime check is
        // needed.
        if (ApiHelper.preM()) {
            return true;
        } else {
            return XXPermissions.isGranted(this, Permission.Group.STORAGE);
        }
    }


    /**
     * 请求权限
     */
    private void requestPermission(HasStoragePermissionListener listener) {

        XXPermissions.with(this)
                // 申请多个权限
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        if (null == listener) {
                            return;
                        }
                        // all is false when only some of the storage group was granted; the
                        // listener gets that flag as it is.
                        listener.hasPermission(all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                        if (null == listener) {
                            return;
                        }
                        listener.noPermission();
                    }
                });
    }


    /**
     * 复制加密文件，true成功，false失败
     *
     * @param listener
     */
    public void copyEncryptedFile(AliCopyEncryptedFileListener listener) {
        // The file check and copy run inside a Runnable handed to AsyncHandler, and the listener
        // is called from that Runnable.
        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                // An existing target file counts as success without copying again; otherwise the
                // result of moving the asset decides the flag.
                if (!Storage.getEncryptedFile().exists()) {
                    if (Storage.moveEncryptedToStorage(getAssets())) {
                        if (null != listener) {
                            listener.isFileSave(true);
                        }
                    } else {
                        if (null != listener) {
                            listener.isFileSave(false);
                        }
                    }
                } else {
                    if (null != listener) {
                        listener.isFileSave(true);
                    }
                }
            }
        });
    }

    /**
     * 网络发生变化时
     *
     * @param netMobile
     */
    public boolean onNetChange(int netMobile) {
        // Losing the network while either download manager is busy shows a toast and stops all
        // downloads in AliDownloadManager.
        if (netMobile == NetStatusConst.DISCONNECT && (AliDownloadManager.getInstance(getActivity()).isDownloading()
                || FileDownloadManager.getInstance(getActivity()).isDownloading())) {
            ToastUtils.show("无网络");
            AliDownloadManager.getInstance(getActivity()).stopDownloadAll(true);
        }
        if (netMobile == NetStatusConst.MOBILE && (AliDownloadManager.getInstance(getActivity()).isDownloading()
                || FileDownloadManager.getInstance(getActivity()).isDownloading())) {
            // On mobile data, downloads continue only when the video_use_isp_download preference
            // is true; its default of false stops them.
            if (!SPHelper.getBoolean("video_use_isp_download", false)) {
                ToastUtils.show("当前设置仅在WiFi网络下载");
                AliDownloadManager.getInstance(getActivity()).stopDownloadAll(true);
            }
        }
        // Returns the flag the listener set just before calling this; when called from elsewhere
        // it returns the last stored value.
        return isNetConnect;
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * Time of the last showLoadingDialog call, used to drop calls that come less than 500 ms
     * apart.
     */
    long lastShowTime;

    public void showLoadingDialog(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        long now = System.currentTimeMillis();
        // The window runs from the previous call, whether or not that call showed the dialog,
        // because lastShowTime is updated before returning.
        if (now - lastShowTime < 500) {
            lastShowTime = now;
            return;
        }
        lastShowTime = now;
        // cancelable is used only when the dialog is created; dismissLoadingDialog nulls it, so
        // the next show builds it again with the flag passed then.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).setCancelable(cancelable).create();
        }
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                // Nulling the dialog means the next showLoadingDialog creates a new one.
                mLoadingDialog = null;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Gives inner classes and the download managers this activity as an explicit reference.
     */
    public BaseActivity getActivity() {
        return this;
    }
}
