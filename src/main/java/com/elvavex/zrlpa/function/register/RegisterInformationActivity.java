/*
 * Lets a user pick a recommended school and saves that choice to finish signing in. Data arrives
 * in one of two ways: a bean passed in the intent fills the list directly, or, in launcher mode, a
 * location result in onResume triggers a city lookup that fills it. Choosing an item records its
 * school id. Confirming sends that id with the token, then stores the login data, announces login
 * success and moves on to major selection or the main screen. Back presses are ignored, so
 * confirming is the way forward.
 */
package com.elvavex.zrlpa.function.register;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.RegisterInformationRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.RegisterInformationResponseEntity;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.LocationUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.common.SelectedMajorConst;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐分校选择界面
 */
public class RegisterInformationActivity extends MyActivity {

    /**
     * Entry-mode value that makes the screen look up schools by location and, after saving, go on
     * to major selection when no major is stored.
     */
    public static final int FROM_LAUNCHER = 1;

    /**
     * Token sent with the update request; it is written to preferences only after the update
     * succeeds.
     */
    private String token;

    @BindView(R.id.rv_school_list)
    RecyclerView rvSchoolList;

    private RegisterInformationAdapter adapter;

    /**
     * Intent extra key carrying the entry mode; both toThis overloads write it and initData reads
     * it.
     */
    private static final String FROM_WHERE = "";
    /**
     * Stays -1 unless launched in launcher mode, and in that case location results are ignored.
     */
    private int fromWhere = -1;

    private String city;
    private int userId;
    /**
     * School id that confirming will send; it is set by preselecting the first entry or by tapping
     * an item.
     */
    private String mSchoolId;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    LocationUtil locationUtil;
    AMapLocation aMapLocation;

    private BaseDialog mLoadingDialog;

    /**
     * Request handles kept so onStop can cancel them once the screen is finishing.
     */
    private Disposable mDisposable;
    private Disposable mGetUserSchoolInfoDisposable;

    /**
     * Stored major id; 0 means none is saved, which sends launcher-mode users to major selection.
     */
    private int majorId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_information;
    }


    /**
     * Left empty so the system back action cannot close the screen before a school is confirmed.
     */
    @Override
    public void onBackPressed() {
        // 不允许返回
    }

    @Override
    protected void initView() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .init();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取地址
        if (locationUtil == null) locationUtil = LocationUtil.getInstance(this);
        // The listener is set again on every resume, and each location result in launcher mode
        // starts a fresh school lookup.
        locationUtil.setChangeListener(aMapLocation -> {
            this.aMapLocation = aMapLocation;
            //按定位查询用户所在院校并自动选中
            if (fromWhere == FROM_LAUNCHER) {
                searchUserSchool();
            }
        });
    }

    @Override
    protected void initData() {
            // Read up front because selectMajor decides where to go from this value after the
            // update succeeds.
            majorId = SPHelper.getInt("pref_select_major_id",0);
        if(getIntent() != null){
            city = getIntent().getStringExtra("city");
            userId = getIntent().getIntExtra("userId", 0);
            token = getIntent().getStringExtra("token");
            fromWhere = getIntent().getIntExtra(FROM_WHERE, -1);
            // In launcher mode there is no bean extra, so getParcelableExtra returns null and
            // getUserSchool only sets the location text.
            getUserSchool((RegisterInformationResponseEntity) getIntent().getParcelableExtra("bean"));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the screen is really closing; while it is just in the
        // background they are left running.
        if (isFinishing()) {
            RxHttpConfig.cancel(mGetUserSchoolInfoDisposable);
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_confirm){
            // A dimmed confirm button, alpha 0.4, or no chosen school both block the request.
            if (tvConfirm.getAlpha() == 0.4f || TextUtils.isEmpty(mSchoolId)){
                toast("请选择推荐分校");
                return;
            }
            updateUserSchoolInfo();
        }
    }

    private void initRecyclerView() {
        //为RecyclerView设置LinearLayoutManager
        rvSchoolList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RegisterInformationAdapter(R.layout.item_register_information);
        rvSchoolList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // All flags are cleared first so that exactly one item stays selected after the
                // tap.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    RegisterInformationResponseEntity.DataBean dataBean = (RegisterInformationResponseEntity.DataBean) adapter.getData().get(i);
                    dataBean.isSelected = false;

                }
                RegisterInformationResponseEntity.DataBean dataBean = (RegisterInformationResponseEntity.DataBean) adapter.getData().get(position);
                dataBean.isSelected = true;
                adapter.notifyDataSetChanged();
                // The id is stored as text because it is added straight into the update URL path.
                mSchoolId = String.valueOf(dataBean.schoolId);
            }
        });
    }

    //搜索用户所在大学
    public void searchUserSchool() {
        //查询附近有无大学

        userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(),0);
        // Launcher mode gets no user id or token in the intent, so both come from saved
        // preferences here.
        token = SPHelper.getString(UserInfoEnum.TOKEN.name(),"");
        // With no location or a non-zero error code the lookup still runs, sending a null city.
        if(aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            getUserSchoolInfo(null, null);
            return;
        }
        Logger.i(aMapLocation.getCity() + "==" + aMapLocation.getCityCode() + "====" +
                aMapLocation.getDistrict() + "======" + aMapLocation.getAdCode());
        Logger.i("==纬度==" + aMapLocation.getLatitude() + "==经度==" + aMapLocation.getLongitude());

        // The field holds the city name for display, while the local int below shadows it with the
        // numeric code.
        city = aMapLocation.getCity();

        // Integer division cuts the last two digits of the area code to get the city-level code:
        // 123456 / 100 * 100 = 123400.
        int city = (Integer.parseInt(aMapLocation.getAdCode())/100)*100;
        getUserSchoolInfo(city, aMapLocation.getCity());
    }

    //请求网络数据获取用户所在大学
    private void getUserSchoolInfo(Integer city, String cityName) {
        RegisterInformationRequestEntity requestEntity = new RegisterInformationRequestEntity();
        requestEntity.city = city;
        // Posts the city code to fetch recommended schools; the loading dialog is dismissed on
        // both success and error.
        mGetUserSchoolInfoDisposable = RxHttpConfig.post(requestEntity, "/app/resource/school/drainage", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(mLoadingDialog != null && mLoadingDialog.isShowing())mLoadingDialog.dismiss();
                if(!TextUtils.isEmpty(result)){
                    RegisterInformationResponseEntity entity = GsonHelper.toBean(result, RegisterInformationResponseEntity.class);
                    if(entity == null) return;
                    // Code 1 with a non-empty list fills the screen, 14004 sends the user to log
                    // in again, and any other code shows the server message.
                    switch (entity.code){
                        case 1:
                            if(entity.data != null && entity.data.size() > 0){
                                getUserSchool(entity);
                            }
                            break;
                        case 14004: //令牌已过期
                            goToLogin();
                            break;
                        default:
                            toast(entity.msg);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if(mLoadingDialog != null && mLoadingDialog.isShowing())mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Always shows the current city text before the null check, so it updates even when there is
     * no data.
     */
    private void getUserSchool(RegisterInformationResponseEntity entity) {

        tvLocation.setText(city);
        if (entity == null){
            return;
        }
        // Preselects the first school and its id so the user can confirm without tapping; this
        // reads element 0, so it needs a non-empty list.
        entity.data.get(0).isSelected = true;
        adapter.setList(entity.data);
        mSchoolId = String.valueOf(entity.data.get(0).schoolId);
    }

    //修改用户所在的大学
    private void updateUserSchoolInfo() {
        // The school id goes in the path and the token as a query parameter.
        mDisposable = RxHttpConfig.get("/app/user/update/school/" + mSchoolId + "?x-access-token=" + token, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                    if(entity == null) return;
                    switch (entity.code){
                        case 1:
                            // Token and user id are saved only after the server accepts the
                            // school, so the login is not stored before a school is chosen.
                            SPHelper.putString(UserInfoEnum.TOKEN.name(), token);
                            SPHelper.putInt(UserInfoEnum.USER_ID.name(), userId);
                            JPushInterface.setAlias(getActivity(), 0, String.valueOf(userId));
                            // 发送登录成功的消息
                            EventBus.getDefault().post(new LoginSuccessEvent(true));
                            refreshMainByUserState();
                            // Launcher mode continues to major selection; any other entry closes
                            // this screen and opens the main screen.
                            if(fromWhere == FROM_LAUNCHER){
                                selectMajor();
                            } else {
                                finish();
                                startActivity(MainActivity.class);
                            }
                            break;
                        case 14004: //令牌已过期
                            goToLogin();
                            break;
                        default:
                            toast(entity.msg);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The loading dialog is created once and reused, and it is not shown while the
                // activity is finishing.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) mLoadingDialog.show();
            }

            @Override
            public void onEnd() {
                if(mLoadingDialog != null && mLoadingDialog.isShowing())mLoadingDialog.dismiss();
            }
        });

    }

    private void selectMajor() {
        // No saved major opens the first-time major selection, forwarding the notification bundle
        // when the intent has one; otherwise the main screen opens.
        if (majorId == 0) {
            if (getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE") != null) {
                SelectMajorDataActivity.toThis(this, SelectedMajorConst.FROM_WHERE_FIRST, getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
            } else {
                SelectMajorDataActivity.toThis(this, SelectedMajorConst.FROM_WHERE_FIRST);
            }
            finish();
        } else {
            finish();
            startActivity(MainActivity.class);
        }
    }

    /**
     * Entry with a bean: it supplies the school list, city, user id and token, and sets the entry
     * mode to -1.
     */
    public static void toThis(Context context, RegisterInformationResponseEntity bean, String cityName, int userId, String token) {
        Intent intent = new Intent(context, RegisterInformationActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("city", cityName);
        intent.putExtra("userId", userId);
        intent.putExtra("token", token);
        intent.putExtra(FROM_WHERE, -1);
        context.startActivity(intent);
    }

    /**
     * Entry with only a mode; the list and credentials are then gathered from location and
     * preferences.
     */
    public static void toThis(Context context, int fromWhere) {
        Intent intent = new Intent(context, RegisterInformationActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        context.startActivity(intent);
    }
}
