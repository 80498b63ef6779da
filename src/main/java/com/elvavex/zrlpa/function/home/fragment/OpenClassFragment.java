/*
 * Shows a list of branch-school open classes and keeps the latest device location from the
 * EventBus. The fragment registers in initView and unregisters in onDestroy, so it receives
 * location events for as long as it exists, not only while visible. initData fills the adapter
 * with three strings and makes every row open the same detail activity. Location events only
 * rebuild the request entity held in reqEntity.
 */
package com.elvavex.zrlpa.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.entity.request.QueryBranchReqEntity;
import com.elvavex.zrlpa.event.LocationChangeEvent;
import com.elvavex.zrlpa.function.home.activity.BranchOpenClassInfoActivity;
import com.elvavex.zrlpa.function.home.adapter.BranchSchoolOpenAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenClassFragment extends MyLazyFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BranchSchoolOpenAdapter adapter;

    QueryBranchReqEntity reqEntity;

    public static final String cancelTag = "OpenClassFragment";

    /**
     * 不需要传递参数
     */
    public static OpenClassFragment getInstance() {
        return new OpenClassFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_high_face;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            dataList.add("a" + i);
        }
        // Created once and reused if initData runs again.
        if (adapter == null)
            adapter = new BranchSchoolOpenAdapter(R.layout.item_branch_school_open);

        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerView.setAdapter(adapter);
        // setNewData replaces the contents, so repeated initData calls do not duplicate rows
        // ("a0", "a1", "a2").
        adapter.setNewData(dataList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored; every row opens the same activity with no extras.
                startActivity(BranchOpenClassInfoActivity.class);
            }
        });


    }

    /**
     * MAIN delivery means reqEntity is only written on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationChangeEvent event) {
        // A fresh entity per event; coordinates are copied when a location exists, otherwise both
        // are cleared, including for a null event.
        reqEntity = new QueryBranchReqEntity();
        if (event != null) {
            if (event.location != null) {
                reqEntity.setLatitude(event.location.getLatitude());
                reqEntity.setLongitude(event.location.getLongitude());
            } else {
                reqEntity.setLatitude(null);
                reqEntity.setLongitude(null);
            }
        } else {
            reqEntity.setLatitude(null);
            reqEntity.setLongitude(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
