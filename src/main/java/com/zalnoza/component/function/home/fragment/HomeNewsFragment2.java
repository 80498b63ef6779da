/*
 * Shows a fixed list of three built-in news items plus a footer that opens a news page. The page
 * address uses the stored major parent id, or 0 when none is saved. A row tap opens that item's
 * link, stored in its cover field, with the news title as the page title. Nothing here reports
 * user actions, and getNewInstance adds no arguments.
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
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.ItemNewsBinding;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsFragment2 extends Fragment {


    public static HomeNewsFragment2 getNewInstance() {

        Bundle bundle = new Bundle();
        HomeNewsFragment2 newFragment = new HomeNewsFragment2();
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_news, container, false);
        initView(view);
        return view;
    }

    /**
     * The same list is given to the adapter, so a tapped position indexes it directly in the click
     * handler.
     */
    List<HomeNewsResponseEntity.NewsListBean> newsListBeans;

    protected void initView(View view) {

        RecyclerView recyclerView = view.findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        NewsAdapter newsAdapter = new NewsAdapter();
        // The items are built in code on each view creation, not loaded from the network.
        newsListBeans = createPublic();
        newsAdapter.setList(newsListBeans);

        View footview = LayoutInflater.from(getContext()).inflate(R.layout.footer_home_news, null, false);
        footview.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // The parent id is read when the footer is tapped, so
                                            // a later change in preferences is picked up.
                                            String url ="https://news.example/h5-news/?parent=" + SPHelper.getInt("pref_selectmajor_parentid", 0);

                                            HtmlActivity.toThis(getActivity(),url,"", true);
                                        }
                                    }
        );
        newsAdapter.setFooterView(footview);
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                HomeNewsResponseEntity.NewsListBean bean = newsListBeans.get(position);

                // The cover field holds the article link here. The last argument is false, unlike
                // the footer call, which passes true.
                HtmlActivity.toThis(getActivity(),bean.getNewsCover(),bean.getNewsTitle(), false);
            }
        });
        recyclerView.setAdapter(newsAdapter);

    }

    /**
     * Returns a new list of three items with only title and link set, in display order.
     */
    public List<HomeNewsResponseEntity.NewsListBean> createPublic(){

        List<HomeNewsResponseEntity.NewsListBean> newsListBeans = new ArrayList<>();

        HomeNewsResponseEntity.NewsListBean bean = new HomeNewsResponseEntity.NewsListBean();
        bean.setNewsTitle("为什么要知史，习近平这些话语重心长");
        bean.setNewsCover("http://www.xinhuanet.com/politics/xxjxs/2021-06/15/c_1127565465.htm");

        newsListBeans.add(bean);

        HomeNewsResponseEntity.NewsListBean bean2 = new HomeNewsResponseEntity.NewsListBean();
        bean2.setNewsTitle("精神永放光芒 初心照耀未来——习近平总书记到过的红色圣地之福建篇");
        bean2.setNewsCover("http://www.xinhuanet.com/politics/2021-05/18/c_1127461010.htm");

        newsListBeans.add(bean2);

        HomeNewsResponseEntity.NewsListBean bean3 = new HomeNewsResponseEntity.NewsListBean();
        bean3.setNewsTitle("潮涌珠江，听总书记与大湾区的故事");
        bean3.setNewsCover("http://www.xinhuanet.com/politics/leaders/2021-05/18/c_1127460350.htm");

        newsListBeans.add(bean3);

        return newsListBeans;
    }

    /**
     * Binds only the title into each row.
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
