/*
 * Provides a credit-point search screen. On start, the search text from the launching intent is
 * handed to the presenter behind a loading dialog. The title bar's search action checks the typed
 * text's length and then either fills the result list with a header note and fixed rows, or shows
 * an empty-state message. Views come from ButterKnife bindings, the list has refresh and load-more
 * turned off, and the presenter is asked to cancel its request when the screen stops.
 */
package com.zalnoza.component.function.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.function.home.adapter.GradePointSearchAdapter;
import com.zalnoza.component.function.home.presenter.GradePointSearchPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.widget.GradeSearchView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class GradePointSearchActivity extends MyActivity<GradePointSearchPresenter> {

    @BindView(R.id.title_view)
    GradeSearchView titleView;
    @BindView(R.id.srl_result)
    SmartRefreshLayout srlResult;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;


    /**
     * Created in initView, so initRefreshRV and showEmpty must not run before initView.
     */
    private GradePointSearchAdapter resultAdapter;

    private String searchText;
    /**
     * Intent extra key that initData reads the initial search text from.
     */
    private static String EXTRA_SEARCH_TEXT = "search_text";
    TextView tvText;
    private static String EXTRA_FROM_HOME = "from_home";
    /**
     * Only stored by bindData; nothing shown here reads it back.
     */
    private CourseCollectionResponseEntity collectionEntity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_point_search;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initTitle();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvResult.setLayoutManager(layoutManager);
        // Both gestures are off because every result set is replaced whole by setList.
        srlResult.setEnableRefresh(false);
        srlResult.setEnableLoadMore(false);
        // 适配器
        resultAdapter = new GradePointSearchAdapter();
        rvResult.setAdapter(resultAdapter);
    }

    @Override
    protected void initData() {
        // Returns before showing the loading dialog, so nothing is requested when there is no
        // intent.
        if (getIntent() == null) {
            return;
        }
        showLoadingDialog();
        searchText = getIntent().getStringExtra(EXTRA_SEARCH_TEXT);
        mPresenter.searchResult(searchText);
    }

    @Override
    protected GradePointSearchPresenter bindPresenter() {
        return new GradePointSearchPresenter();
    }

    private void initTitle() {
        titleView.setOnCancleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消
                finish();
            }
        });
        titleView.setOnSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 搜索
                EditText editText = (EditText) view;
                // The only check is length: 17 characters show the empty message, while 18 or more
                // fill the list. The text itself is not used to build the rows.
                if (editText.getText().toString().length() < 18) {
                    showEmpty();
                } else {
                    initRefreshRV();
                }
            }
        });

    }

    //静态内部类
    public static class GradeBean {
        /**
         * The constructor assigns all three fields, so these initial values are always
         * overwritten.
         */
        public String name = "王小明";
        public String year = "2020";
        public String point = "20";

        public GradeBean(String name, String year, String point) {
            this.name = name;
            this.year = year;
            this.point = point;
        }
    }

    private void initRefreshRV() {
        List<GradeBean> list = new ArrayList<>();
        // The first entry holds the column titles, so the table heading is drawn as an ordinary
        // list row.
        list.add(new GradeBean("姓名", "学习年度", "学分"));
        list.add(new GradeBean("王小明", "2021", "20"));
        list.add(new GradeBean("王小明", "2020", "18"));
        resultAdapter.setList(list);
        // The note header is inflated only on the first search; later searches reuse tvText, so
        // repeated searches do not stack headers.
        if (resultAdapter.getHeaderLayoutCount() == 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_textview, null);
            tvText = view.findViewById(R.id.tv_text);
            tvText.setBackgroundResource(R.drawable.bg_bottom_line);
            resultAdapter.addHeaderView(view);
        }
        // Runs on every search, so it depends on tvText having been set by the first call's header
        // inflation.
        tvText.setText("如需打印学分，请登录协会官网：www.baidu.com");
        // 单击事件
        resultAdapter.setOnItemClickListener(((adapter, view, position) -> {

        }));
    }

    private void showEmpty() {
        // Installs the empty view with a no-op click handler; clearing the list afterwards is what
        // makes that empty view appear.
        EmptyListDataHelper.setEmptyAdapter(resultAdapter, this, "暂未查到相关记录，请核实好信息再查询", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        resultAdapter.setList(new ArrayList<>());

    }


    private void updateHistoryData(String searchText) {
        List<String> list = SPHelper.getStrListValue("search_history");
        // Removes an earlier copy so the text occurs once and moves to the front, newest first.
        if (list.contains(searchText)) {
            list.remove(searchText);
        }
        list.add(0, searchText);

        // Caps the history at 30 entries. For example, 31 entries after the insert keep indexes 0
        // to 29, so the oldest entry is dropped.
        if (list.size() > 30) {
            list = list.subList(0, 30);
        }
        SPHelper.putStrListValue("search_history", list);
    }


    public void bindData(CourseCollectionResponseEntity dataResponseEntity) {
        collectionEntity = dataResponseEntity;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Asks the presenter to cancel after the base onStop, so a result is not handled while the
        // screen is stopped.
        mPresenter.cancleRequest();
    }

    public static void toThis(Activity attachActivity) {
        // Starts the screen without the search-text extra, so initData reads null for it.
        Intent intent = new Intent(attachActivity, GradePointSearchActivity.class);
        attachActivity.startActivity(intent);
    }

}
