/*
 * Shows the user's saved addresses in a pull-to-refresh list, loaded from the address-list
 * endpoint at start and on each pull. An item's edit button opens UserAddressDetailActivity with
 * that item's bean. Its delete button asks for confirmation and then sends a delete request. The
 * add button opens the same detail screen with no bean, refused once 20 addresses are loaded. A
 * result code of 10002 from the detail screen reloads the list, while a successful delete removes
 * the stored row locally.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.UserAddressListResponseEntity;
import com.elvavex.zrlpa.function.mine.adapter.UserAddressAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 用户地址界面
 */
public class UserAddressActivity extends MyActivity {

    /**
     * String keys that goToEditAddress switches on to pick the add or edit branch.
     */
    private static final String ADD = "ADD";
    private static final String EDIT = "EDIT";

    private enum AddressEnum{
        ADD,
        EDIT
    }

    private UserAddressAdapter mAdapter;
    private Disposable mGetDataDisposable;
    private Disposable mDeleteAddressDisposable;
    /**
     * Written when a deletion is confirmed and read when the delete response arrives, to pick the
     * row to remove.
     */
    private int currentDeletePosition;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.divider_light)
                .statusBarDarkFont(true)
                .init();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_address;
    }

    @OnClick({R.id.iv_back,R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address:
                // The limit counts the rows currently loaded; with 20 shown, the detail screen is
                // not opened.
                if (mAdapter.getData().size() >= 20){
                    toast("地址已满, 最多添加20个地址");
                    return;
                }
                goToEditAddress(ADD, null);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()){
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mDeleteAddressDisposable);
        }
    }

    private void initRecyclerView(){
        // The list request sends no paging values, and each response replaces the whole list
        // through setList, so load-more is disabled.
        smartRefresh.setEnableLoadMore(false);
        // A pull re-runs getData; the request's onEnd stops the refresh indicator.
        smartRefresh.setOnRefreshListener(refreshLayout -> getData());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserAddressAdapter(R.layout.item_user_address);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken from the adapter's current data at the tapped position, so it
                // matches the row on screen.
                UserAddressListResponseEntity.DataBean bean = (UserAddressListResponseEntity.DataBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_delete:
                        showDeleteDialog(position, bean);
                        break;
                    case R.id.tv_edit:
                        goToEditAddress(EDIT, bean);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 选择跳转类型
     *
     * @param actionType 操作类型
     * @param dataBean 修改的数据
     */
    private void goToEditAddress(String actionType, UserAddressListResponseEntity.DataBean dataBean){
        Intent intent = new Intent(this, UserAddressDetailActivity.class);
        switch (actionType){
            case ADD:
                // The "default" extra is set to true only when no address is loaded, e.g. when
                // adding the first one.
                if (mAdapter.getData().size() == 0){
                    intent.putExtra("default", true);
                }
                break;
            case EDIT:
                // Edit without a bean returns before any screen is opened.
                if (dataBean == null)return;
                intent.putExtra("bean", dataBean);
                break;
            default:
                break;
        }
        // Only result code 10002 reloads the list; any other code leaves it as it is.
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == 10002){
                getData();
            }
        });
    }

    /**
     * 显示确认删除对话框
     *
     * @param position 当前要删除的position
     * @param dataBean 当前删除数据
     */
    private void showDeleteDialog(int position, UserAddressListResponseEntity.DataBean dataBean){
        new MessageDialog.Builder(getActivity())
                .setMessage("是否确认删除该地址？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The position is stored only on confirm, so cancelling leaves the earlier
                        // value untouched.
                        currentDeletePosition = position;
                        deleteAddress(dataBean.receiveAddressId);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .create()
                .show();
    }

    /**
     * 从服务器获取数据
     */
    private void getData(){
        mGetDataDisposable = RxHttpConfig.get("/app/receive/address/list", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body, an unparseable body and a success with null data all show the
                // common empty view; a network error instead shows a view whose retry calls
                // getData again.
                if (TextUtils.isEmpty(result)){
                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, UserAddressActivity.this, 17);
                    return;
                }
                UserAddressListResponseEntity responseEntity = GsonHelper.toBean(result, UserAddressListResponseEntity.class);
                if (responseEntity == null){
                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, UserAddressActivity.this, 17);
                    return;
                }
                // Code 1 fills the list, 14004 routes to goToLogin, and any other code shows the
                // server's message.
                switch (responseEntity.code){
                    case 1:
                        if (responseEntity.data != null){
                            mAdapter.setList(responseEntity.data);
                        }else {
                            EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, UserAddressActivity.this, 17);
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(responseEntity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter,UserAddressActivity.this,view -> getData());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // Runs after the initial load as well as after a pull, so the refresh indicator is
                // always stopped.
                smartRefresh.finishRefresh();
            }
        });
    }

    /**
     * 删除当前地址
     *
     * @param receiveAddressId 当前删除地址id
     */
    private void deleteAddress(int receiveAddressId){
        // Ids of zero or below never reach the server.
        if (receiveAddressId <= 0)return;
        mDeleteAddressDisposable = RxHttpConfig.get("/app/receive/address/delete/" + receiveAddressId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result))return;
                CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (responseEntity == null)return;
                switch (responseEntity.code){
                    case 1:
                        // The row is removed only when the code is 1 and the success flag is true,
                        // without reloading the list. For example, deleting row 2 of 5 leaves 4
                        // rows, and the former row 3 is now at 2.
                        if (responseEntity.success){
                            mAdapter.removeAt(currentDeletePosition);
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(responseEntity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
