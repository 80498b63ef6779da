/*
 * Shows one news category as a list, taking a HomeNewsResponseEntity passed in through the
 * fragment arguments under "data". initView reads that entity, fills a NewsAdapter with its news
 * list and adds a footer view. Tapping an item or the footer opens a web page in HtmlActivity and
 * then posts a user-action report through addUserAction.
 */
package com.zalnoza.component.function.new_year.fragment;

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
import com.elvavex.zrlpa.databinding.ItemNewsNewYearBinding;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;

import java.util.HashMap;

public class NewYearHomeNewsFragment extends Fragment {

    /**
     * Set in initView from the arguments. The item and footer click handlers read it later.
     */
    HomeNewsResponseEntity entity;

    /**
     * Stores the entity in the arguments bundle as a Serializable, so it comes back with the
     * arguments when the framework recreates the fragment.
     */
    public static NewYearHomeNewsFragment getNewInstance(HomeNewsResponseEntity entity) {
        NewYearHomeNewsFragment fragment = new NewYearHomeNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", entity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-instantiate them.
     * The data travels in the arguments instead.
     */
    public NewYearHomeNewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_news, container, false);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        Bundle arguments = getArguments();
        // Expects the fragment to have been built by getNewInstance, so that the arguments exist
        // and hold a HomeNewsResponseEntity under "data".
        entity = (HomeNewsResponseEntity) arguments.getSerializable("data");
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        NewsAdapter adapter = new NewsAdapter();
        adapter.setList(entity.getNewsList());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.footer_home_news, null, false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更多
                String url = "https://app.example/h5-news/?parent=" + SPHelper.getInt("pref_selectmajor_parentid", 0);
                HtmlActivity.toThis(getActivity(), url, "", true);

                // Navigation has already happened at this point, so this check only skips the
                // report.
                if (entity == null) {
                    return;
                }
                // The -1 id tells addUserAction to attach no extData.
                addUserAction(entity.getNewsTypeName(), "更多", -1);
            }
        });
        adapter.setFooterView(inflate);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //点击标题
                String format = String.format(getResources().getString(R.string.news_url), SPHelper.getInt("pref_selectmajor_parentid", 0), entity.getNewsTypeId(), entity.getNewsList().get(position).getNewsId());
                Logger.e(format);
                HtmlActivity.toThis(getActivity(), format, "", true);

                if (entity == null) {
                    return;
                }
                // The tapped item's news id is sent so the report carries it in extData under
                // "newId".
                addUserAction(entity.getNewsTypeName(), "资讯标题", entity.getNewsList().get(position).getNewsId());
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * Builds a report titled with a fixed string, with desc set to desc + ":" + newsTypeName. For
     * example, desc "A" and type "B" give "A:B", and an activityId of 42 adds extData {newId=42}.
     * Only -1 leaves extData unset. The local entity hides the field of the same name.
     */
    public void addUserAction(String newsTypeName, String desc, int activityId) {
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle("首页-资讯");
        entity.setDesc(desc + ":" + newsTypeName);
        if (activityId != -1) {
            HashMap<String, Integer> extData = new HashMap<>();
            extData.put("newId", activityId);
            entity.setExtData(extData);
        }
        RxHttpConfig.postActionReport(entity);

    }

    /**
     * Each row shows only the news title, bound through the item layout's data binding.
     */
    public static class NewsAdapter extends BaseQuickAdapter<HomeNewsResponseEntity.NewsListBean, BaseDataBindingHolder<ItemNewsNewYearBinding>> {

        public NewsAdapter() {
            super(R.layout.item_news_new_year);
        }

        @Override
        protected void convert(BaseDataBindingHolder<ItemNewsNewYearBinding> baseViewHolder, HomeNewsResponseEntity.NewsListBean newsBean) {
            ItemNewsNewYearBinding dataBinding = baseViewHolder.getDataBinding();
            dataBinding.title.setText(newsBean.getNewsTitle());
        }
    }

}
