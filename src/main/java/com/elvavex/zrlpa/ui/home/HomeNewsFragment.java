/*
 * Shows the news of one type as a list loaded page by page. The type id comes in through the
 * arguments set by getNewInstance; initData requests page 1, and the adapter's load-more module
 * asks the presenter for later pages while mPresenter.totalPage allows. Tapping a row opens a web
 * page built from the news_url format string. A stop that leaves the activity alive cancels
 * requests, and the next start asks for the first page again if nothing was shown.
 */
package com.elvavex.zrlpa.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.zalnoza.component.function.main.HtmlActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.bean.response.NewsListResponseBean;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.home.adapter.NewsListAdapter;
import com.elvavex.zrlpa.ui.home.presenter.NewsFragmentPresenter;
import com.elvavex.zrlpa.ui.main.MainActivity;

public class HomeNewsFragment extends MyLazyFragment<MainActivity, NewsFragmentPresenter> {
  public final static String NEWS_TYPE_ID = "newsTypeId";
  @BindView(R.id.recyclerView)
  RecyclerView rvList;
  public NewsListAdapter adapter;

  /**
   * pageSize is also the preload threshold; pageNum counts from 1.
   */
  private int pageSize = 10;
  private int pageNum = 1;

  private int newsTypeId;
  /**
   * Set when a stop cancelled requests while the activity stayed open; read in onStart.
   */
  private boolean stopped;

  public static HomeNewsFragment getNewInstance(int newsTypeId) {
    HomeNewsFragment fragment = new HomeNewsFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(NEWS_TYPE_ID, newsTypeId);
    // Passing the id through arguments keeps it when the system re-creates the fragment.
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected NewsFragmentPresenter bindPresenter() {
    return new NewsFragmentPresenter();
  }

  @Override
  protected void initView() {
    rvList.setLayoutManager(new LinearLayoutManager(getContext()));

    adapter = new NewsListAdapter();
    rvList.setAdapter(adapter);
    //初始化加载事件
    adapter.getLoadMoreModule().setAutoLoadMore(true);
    //自动加载的阈值为10
    adapter.getLoadMoreModule().setPreLoadNumber(pageSize);
    adapter.getLoadMoreModule().setEnableLoadMore(true);
    // A first page too short to fill the screen does not trigger an automatic load of the next
    // page.
    adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
      // Counted from the rows shown, so a page whose load failed is asked for again.
      pageNum = (adapter.getData().size() + pageSize - 1) / pageSize;
      // With 20 rows, page 3 is requested only if totalPage is at least 3; otherwise the list is
      // marked as fully loaded.
      if (mPresenter.totalPage >= pageNum + 1) {
        pageNum++;
        mPresenter.getNewsList(newsTypeId, pageNum, pageSize);
      } else {
        adapter.getLoadMoreModule().loadMoreEnd();
      }
    });

    adapter.setOnItemClickListener((adapter, view, position) -> {
      NewsListResponseBean.DataBean.ListBean listBean = (NewsListResponseBean.DataBean.ListBean) adapter.getData().get(position);
      // Fills three placeholders in order: the stored selectmajor parent id (0 if unset), the
      // item's news type id and its news id.
      String newsUrl = String.format(getResources().getString(R.string.news_url),
              SPHelper.getInt("pref_selectmajor_parentid", 0), listBean.getNewsTypeId(), listBean.getNewsId());
      Logger.e(newsUrl);
      HtmlActivity.toThis(getActivity(), newsUrl, "", true);
    });
  }

  @Override
  protected void initData() {
    // Needs the arguments from getNewInstance; a fragment made another way has none to read.
    newsTypeId = getArguments().getInt(NEWS_TYPE_ID);
    showLoadingDialog();
    mPresenter.getNewsList(newsTypeId, pageNum, pageSize);
  }


  @Override
  protected int getLayoutId() {
    return R.layout.layout_list_no_refresh;
  }

  @Override
  public void onStop() {
    super.onStop();
    // Requests are cancelled only when the activity is not finishing, such as when it goes to the
    // background.
    if (!getAttachActivity().isFinishing()) {
      stopped = true;
      mPresenter.cancelDisposable();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // A first page that a stop cancelled is asked for again on return.
    if (stopped && adapter.getData().isEmpty()) {
      mPresenter.getNewsList(newsTypeId, pageNum, pageSize);
    }
  }
}
