/*
 * Shows one news category as a list of titles, using the response passed in as a serialized
 * fragment argument, plus a footer that opens a fuller news page. Each row tap builds an in-app
 * web page address from the stored major parent id, the category id and the news id. It opens that
 * page and then reports a user action. Footer taps also report, with no news id. getNewInstance
 * must create the fragment so that the "data" argument exists when onCreateView calls initView.
 */
package com.zalnoza.component.function.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.ItemNewsBinding;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;

import java.util.HashMap;

public class HomeNewsFragment extends Fragment {


    /**
     * Stores the category under the "data" key, which initView reads back.
     */
    public static HomeNewsFragment getNewInstance(HomeNewsResponseEntity data) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        HomeNewsFragment newFragment = new HomeNewsFragment();
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Filled in initView and read by both click handlers.
     */
    HomeNewsResponseEntity entity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_news, container, false);
        initView(view);
        return view;
    }

    protected void initView(View view) {


        // Depends on getNewInstance; a fragment built with the plain constructor has no arguments
        // bundle.
        entity = (HomeNewsResponseEntity) getArguments().getSerializable("data");
        RecyclerView recyclerView = view.findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        NewsAdapter newsAdapter = new NewsAdapter();
        // The adapter shows this same list, so a tapped position indexes entity.getNewsList()
        // directly.
        newsAdapter.setList(entity.getNewsList());

        View footview = LayoutInflater.from(getContext()).inflate(R.layout.footer_home_news, null, false);
        footview.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {



                                            // The parent id comes from preferences and falls back
                                            // to 0 when nothing was saved.
                                            String url ="https://news.example/h5-news/?parent=" + SPHelper.getInt("pref_selectmajor_parentid", 0);

                                            HtmlActivity.toThis(getActivity(),url,"", true);
                                            // The page has already opened; a missing entity only
                                            // skips the report.
                                            if (entity == null){
                                                return;
                                            }

                                            // Passing -1 marks a footer tap, so no news id is
                                            // attached to the report.
                                            addUserAction(entity.getNewsTypeName(),"更多",-1);
                                        }
                                    }
        );
        newsAdapter.setFooterView(footview);
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The format string from resources takes three values in order: parent id,
                // category id and news id.
                String mUrl = String.format(
                        getResources().getString(R.string.news_url),
                        SPHelper.getInt("pref_selectmajor_parentid", 0),
                        entity.getNewsTypeId(),
                        entity.getNewsList().get(position).getNewsId()
                );
                Logger.e(mUrl);

                HtmlActivity.toThis(getActivity(),mUrl,"", true);
                if (entity == null)
                    return;
                addUserAction(entity.getNewsTypeName(),"资讯标题", entity.getNewsList().get(position).getNewsId());
            }
        });
        recyclerView.setAdapter(newsAdapter);

    }

    /**
     * 上报用户行为统计
     */
    public void addUserAction(String newsTitle, String actionName,int newId){

        // The description joins action and title with a colon. For example, the footer action and
        // category name X give "更多:X".
        UserActionRequestEntity requestEntity = new UserActionRequestEntity();
        requestEntity.setTitle("首页-资讯");
        requestEntity.setDesc(actionName+":"+newsTitle);
        // -1 is the no-id marker, so extra data is attached only for real news items.
        if (newId != -1){

            HashMap params1 = new HashMap<>();
            params1.put("newId",newId);
            requestEntity.setExtData(params1);
        }

        // The report is handed off here; this method waits for no result.
        RxHttpConfig.postActionReport(requestEntity);
    }


    /**
     * Binds only the news title into each item row.
     */
    public static class NewsAdapter extends BaseQuickAdapter<HomeNewsResponseEntity.NewsListBean, BaseDataBindingHolder<ItemNewsBinding>> {

        public NewsAdapter() {
            super(R.layout.item_news);
        }

        @Override
        protected void convert(BaseDataBindingHolder<ItemNewsBinding> holder, HomeNewsResponseEntity.NewsListBean item) {
            holder.getDataBinding().title.setText(item.getNewsTitle());
        }
    }
}
