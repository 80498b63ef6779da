/*
 * Lists a user's used or expired coupons, with the kind picked by a type argument that getInstance
 * stores. initData reads that type, passes it to CouponAdapter and calls getUsedData, which posts
 * the matching request. The first page of results replaces the adapter's list and later pages are
 * appended. initData relies on the adapter that initView creates.
 */
package com.zalnoza.component.function.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.zalnoza.component.function.mine.activity.MyHistoryDiscountCouponActivity;
import com.zalnoza.component.function.mine.adapter.CouponAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.request.MyCouponListReqEntity;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import java.util.ArrayList;

/**
 * description :我的 失效 已使用
 */
public class HistoryDiscountFragment extends BaseLazyFragment<MyHistoryDiscountCouponActivity, BasePresenter> {

    /**
     * Argument key written by getInstance and read back in initData.
     */
    private static final String TYPE="type";
    private CouponAdapter adapter;
    MyCouponListReqEntity reqEntity;
    int type;
    @Override
    protected void initView() {

        RecyclerView coupon=findViewById(R.id.list);
        coupon.setAdapter(adapter=new CouponAdapter(new ArrayList<>()));
    }

    @Override
    protected void initData() {
        // A missing argument gives 0, which selects the used-coupon query in getUsedData.
        type=getArguments().getInt(TYPE,0);
        adapter.setType(type);

        getUsedData();
    }

    public void getUsedData(){

        // Created on the first call and reused by later calls.
        if (reqEntity==null){
            reqEntity=new MyCouponListReqEntity();
        }

        // type 2 lists expired coupons, anything else lists used ones
        String url=type==2?"/app/coupon/user/expired/query":"/app/coupon/user/used/query";

        RxHttpConfig.post(url, new EntityConsumer<CouponResponseEntity>() {
            @Override
            public void success(CouponResponseEntity data) {
                Logger.e(data.getList().size()+"--");
                // Page 1 replaces the adapter's contents; any other page, such as 2, is appended
                // below the rows already shown.
                if(data.getPageNum()==1){
                    adapter.setNewInstance(data.getList());
                }else{
                    adapter.addData(data.getList());
                }
            }
        },reqEntity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_discount;
    }

    public static HistoryDiscountFragment getInstance(int type){
        // The type travels in the fragment's arguments rather than a field, so it is still there
        // when the system recreates the fragment.
        HistoryDiscountFragment historyDiscountFragment=new HistoryDiscountFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(TYPE,type);
        historyDiscountFragment.setArguments(bundle);
        return historyDiscountFragment;
    }
}
