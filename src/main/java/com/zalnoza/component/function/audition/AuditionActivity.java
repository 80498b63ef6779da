/*
 * Shows audition entries in a two-column grid, loaded one page at a time, where pull-to-refresh
 * resets to the first page and load-more moves to the next. initView builds the adapter, the two
 * listeners and a single response consumer that every request shares. getData posts the current
 * page, the page size and the stored major id to the server. The consumer reads the page field to
 * decide whether to replace or append the list, so each listener must change page before it calls
 * getData. initData starts the first load.
 */
package com.zalnoza.component.function.audition;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.function.home.adapter.HomeFreeCourseListAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.databinding.ActivityAuditionBinding;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuditionActivity extends BaseDataBindingActivity<ActivityAuditionBinding, BasePresenter>{
    HomeFreeCourseListAdapter adapter;
    /**
     * One-based page number. The refresh and load-more listeners change it before each request,
     * and the consumer reads it when the reply arrives.
     */
    int page = 1;
    private EntityConsumer entityConsumer;
    /**
     * Sent as the page size and also compared with the reply length to decide whether another page
     * may exist.
     */
    private int pageSize = 20;

    @Override
    protected void initView() {
        adapter = new HomeFreeCourseListAdapter();
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new GridLayoutManager(this, 2));
        // Created once and reused by every getData call, so replies from refresh and from
        // load-more go through the same handler.
        entityConsumer = new EntityConsumer<AuditionEntity>() {
            @Override
            public void success(AuditionEntity data) {
                // Both indicators are finished on every reply, so whichever gesture started the
                // request stops spinning.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A null body shows the empty view and keeps the current items. The load-more
                // setting is left unchanged.
                if (data == null) {
                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    return;
                }
                List<AuditionEntity.ListBean> list = data.getList();
                // Only the first page toggles the empty view. An empty later page adds nothing and
                // leaves earlier items on screen.
                if (page == 1) {
                    if (list == null || list.size() == 0) {
                        findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.empty).setVisibility(View.GONE);
                    }
                    adapter.setList(list);
                } else {
                        adapter.addData(list);
                }
                // Load-more stays on only for a full page. For example, 20 items enable it and 7
                // items or null disable it. When the total is an exact multiple of 20, one extra
                // request returns an empty page.
                binding.refreshLayout.setEnableLoadMore(list != null && list.size() == pageSize);
            }
        };
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }

    @Override
    protected BasePresenter bindPresenter() {
        return new BasePresenter();
    }

    public void getData(){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        // Falls back to 0 when no major has been stored in preferences.
        params.put("majorId", SPHelper.getInt("pref_select_major_id",0));
        RxHttpConfig.post("/app/course/resource/audition/query", entityConsumer, params);

        // Every fetch, whether a refresh or a load-more, also records a user action through the
        // presenter.
        UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity("课程列表", "试听列表", null);
        mPresenter.postUserAction(userActionRequestEntity);

    }
    @Override
    protected void initData() {
        getData();
    }

    public static void toThis(Activity context){
        context.startActivity(new Intent(context, AuditionActivity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_audition;
    }

    @Override
    public String getTitleString() {
        return "免费试听";
    }
}
