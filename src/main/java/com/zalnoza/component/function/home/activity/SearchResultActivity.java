/*
 * Shows the results of one keyword search, split into four kinds of item (plans, classes, courses
 * and offline classes), and lets the user narrow them with two drop-down menus and two on/off
 * toggles. initData reads the keyword from the intent, asks the presenter for results and logs the
 * search as a user action. The response arrives through bindData and is cached in
 * collectionEntity. Every filter change then rebuilds the list from that cached response through
 * formatResponseData and the four format methods, without a new request. onStop cancels any
 * pending request, and onRestart reissues it only if no response has been bound yet.
 */
package com.zalnoza.component.function.home.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.common.SearchConst;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity.CourseBean;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity.CourseClassBean;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity.OfflineListBean;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity.PlanListBean;
import com.zalnoza.component.function.home.adapter.ListPopupAdapter;
import com.zalnoza.component.function.home.adapter.SearchResultAdapter;
import com.zalnoza.component.function.home.presenter.SearchResultPresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.widget.TitleViewSearchTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.widget.CheckableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultActivity extends MyActivity<SearchResultPresenter> {
    /**
     * Intent extra keys: EXTRA_SEARCH_TEXT carries the keyword, and EXTRA_FROM_HOME picks which
     * action label initData logs; it is read as true when absent.
     */
    private static String EXTRA_FROM_HOME = "from_home";
    private static String EXTRA_SEARCH_TEXT = "search_text";

    @BindView(R.id.title_view)
    TitleViewSearchTextView titleView;
    @BindView(R.id.cl_menu)
    ConstraintLayout clMenu;
    @BindView(R.id.fl_menu_category)
    FrameLayout flMenuCategory;
    @BindView(R.id.tv_menu_category)
    TextView tvMenuCategory;
    @BindView(R.id.fl_menu_type)
    FrameLayout flMenuType;
    @BindView(R.id.tv_menu_type)
    TextView tvMenuType;
    @BindView(R.id.fl_menu_try)
    FrameLayout flMenuTry;
    /**
     * Checkable labels whose checked state mirrors auditionFlag and isFree, set on every toggle in
     * onMenuClick.
     */
    @BindView(R.id.tv_menu_try)
    CheckableTextView tvMenuTry;
    @BindView(R.id.fl_menu_free)
    FrameLayout flMenuFree;
    @BindView(R.id.tv_menu_free)
    CheckableTextView tvMenuFree;
    /**
     * Refresh and load-more are both switched off in initRefreshRV, so this layout only wraps the
     * list.
     */
    @BindView(R.id.srl_result)
    SmartRefreshLayout srlResult;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;

    /**
     * The adapter holds all four bean types mixed in one list; formatResponseData refills it on
     * every filter change.
     */
    private SearchResultAdapter resultAdapter;
    /**
     * Replaced with a new popup each time showMenuPopup runs.
     */
    private ListPopupWindow listPopupWindow;
    /**
     * Created on the first popup and then reused by both menus; only its data array and selected
     * item change.
     */
    private ListPopupAdapter listPopupAdapter;

    /**
     * Selected position in the category menu: 0 shows all four kinds, and 1 to 4 show only plans,
     * classes, courses or offline classes respectively (see formatResponseData).
     */
    private int classCategoryIndex=0;
    /**
     * Selected position in the type menu: 0 keeps every item, while 1 and 2 each drop one item
     * type in the format methods.
     */
    private int courseTypeIndex=0;
    /**
     * Toggle states: isFree drops items whose sale type is 2, and auditionFlag keeps only items
     * whose own audition flag is true.
     */
    private boolean isFree = false;
    private boolean auditionFlag = false;
    /**
     * Last response from bindData, kept so filters can be reapplied locally. It is null until a
     * response arrives, or when the response itself was null.
     */
    private CourseCollectionResponseEntity collectionEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initTitle();
        initRefreshRV();

    }

    @Override
    protected void initData() {
        // Without an intent there is no keyword, so nothing is requested and the list stays empty.
        if (getIntent() == null){
            return;
        }
        showLoadingDialog();
        searchText = getIntent().getStringExtra(EXTRA_SEARCH_TEXT);
        titleView.setTitleText(searchText);
        mPresenter.searchResult(searchText);

        // Logs the search as a user action. The extra data carries the keyword, the second
        // argument embeds it in a text description, and the label is chosen by EXTRA_FROM_HOME,
        // which defaults to true.
        HashMap extr = new HashMap();
        extr.put("keywords", searchText);
        UserActionRequestEntity requestEntity = new UserActionRequestEntity(getIntent().getBooleanExtra(EXTRA_FROM_HOME,true)?"首页-搜索":"首页-课程列表-搜索", "搜索:{" + searchText + "}", extr);
        mPresenter.postUserAction(requestEntity);
    }

    /**
     * Kept in a field so onRestart can reissue the same query.
     */
    private String searchText;
    /**
     * Set once a search response has been delivered to bindData.
     */
    private boolean searchLoaded = false;

    @Override
    protected SearchResultPresenter bindPresenter() {
        return new SearchResultPresenter();
    }

    private void initTitle() {
        // Cancel only closes the screen, without setting a result here. Tapping the title closes
        // it with RESULT_OK, so the opener can tell the two exits apart.
        titleView.setOnCancleListener(v -> finish());
        titleView.setOnTitleClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    private void initRefreshRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvResult.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are off because the whole list comes from the single
        // cached response.
        srlResult.setEnableRefresh(false);
        srlResult.setEnableLoadMore(false);
        resultAdapter = new SearchResultAdapter();
        rvResult.setAdapter(resultAdapter);
        // Dispatches on the item's runtime type, since the list mixes four bean types. Plan items
        // open the plan detail screen. The others open VideoCourseInfoActivity with an id and a
        // type code: a fixed 3 for classes, a fixed 4 for offline classes, and the course's own
        // attribute type for courses. Items of any other type are ignored.
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object object = resultAdapter.getItem(position);
            if (object instanceof PlanListBean) {
                PlanListBean planListBean = (PlanListBean) object;
                CoursePlanDetailActivity.toThis(this, planListBean.getCoursePlanId());
            } else if (object instanceof CourseClassBean) {
                CourseClassBean courseClass = (CourseClassBean) object;
                VideoCourseInfoActivity.toThis(this,courseClass.getCourseClassId(),3);
            } else if (object instanceof CourseBean) {
                CourseBean course = (CourseBean) object;
                VideoCourseInfoActivity.toThis(this,course.getCourseId(),course.getCourseAttributeType());
            } else if (object instanceof OfflineListBean) {
                OfflineListBean offlineBean = (OfflineListBean) object;
                VideoCourseInfoActivity.toThis(this,offlineBean.getCourseOfflineId(), 4);
            }
        });
    }

    /**
     * 搜索历史记录本地缓存
     */
    private void updateHistoryData(String key) {
        // Moves key to the front of the stored history without duplicating it, and keeps at most
        // the 30 newest entries.
        List<String> tempList = SPHelper.getStrListValue("search_history");
        // Removing the key first means a repeated search moves to the top instead of appearing
        // twice.
        if (tempList.contains(key)) {
            tempList.remove(key);
        }
        tempList.add(0, key);
        // Example: a 30-entry history that does not contain key grows to 31 after the insert, and
        // subList(0, 30) drops the oldest, last entry.
        if (tempList.size() > 30) {// 最多保留三十条
            tempList = tempList.subList(0, 30);
        }
        SPHelper.putStrListValue("search_history", tempList);
    }

    /**
     * Caches the response and marks the search as done, so onRestart will not request it again,
     * then renders it with the current filters.
     */
    public void bindData(CourseCollectionResponseEntity dataResponseEntity) {
        this.collectionEntity = dataResponseEntity;
        searchLoaded = true;
        formatResponseData();
    }

    private void formatResponseData() {
        // A null response, and one whose four lists are all null or empty, both show the
        // empty-state message and hide the filter bar, since there is nothing to filter.
        if (collectionEntity == null){
            EmptyListDataHelper.setEmptyAdapter(resultAdapter,getActivity(),"暂时没有搜索到相关的商品~",null);
            clMenu.setVisibility(View.GONE);
            return;
        }
        if ((collectionEntity.getPlanList() == null || collectionEntity.getPlanList().size() == 0)
                && (collectionEntity.getClassList() == null || collectionEntity.getClassList().size() == 0)
                && (collectionEntity.getCourseList() == null || collectionEntity.getCourseList().size() == 0)
                && (collectionEntity.getOfflineList() == null || collectionEntity.getOfflineList().size() == 0)
        ){
            EmptyListDataHelper.setEmptyAdapter(resultAdapter,getActivity(),"暂时没有搜索到相关的商品~",null);
            clMenu.setVisibility(View.GONE);
            return;
        }
        // The list is rebuilt from scratch on each call. The adapter's list is cleared, then the
        // kinds chosen by classCategoryIndex are appended in a fixed order: plans, classes,
        // courses, offline. Example: index 0 appends all four filtered lists, and index 3 appends
        // only courses.
        resultAdapter.getData().clear();
        if (classCategoryIndex == 0 || classCategoryIndex == 1){
            resultAdapter.addData(formatCoursePlan(collectionEntity.getPlanList()));
        }
        if (classCategoryIndex == 0 || classCategoryIndex == 2){
            resultAdapter.addData(formatCourseClass(collectionEntity.getClassList()));
        }
        if (classCategoryIndex == 0 || classCategoryIndex == 3){
            resultAdapter.addData(formatCourseList(collectionEntity.getCourseList()));
        }
        if (classCategoryIndex == 0 || classCategoryIndex == 4){
            resultAdapter.addData(formatOfflineClass(collectionEntity.getOfflineList()));
        }

        // clear() above changes the adapter's list directly, so a full notify is needed for the
        // view to drop the old rows.
        resultAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.fl_menu_category, R.id.fl_menu_type, R.id.fl_menu_try, R.id.fl_menu_free})
    void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.fl_menu_category:
                showMenuPopup(this, SearchConst.CLASS_CATEGORY_NAMES, view,tvMenuCategory);
                break;
            case R.id.fl_menu_type:
                showMenuPopup(this, SearchConst.COURSE_TYPE_NAMES, view,tvMenuType);
                break;
            case R.id.fl_menu_try:
                auditionFlag = !auditionFlag;
                tvMenuTry.setChecked(auditionFlag);
                if (auditionFlag){
                    tvMenuTry.setTextColor(getResources().getColor(R.color.main_color));
                }else {
                    tvMenuTry.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                formatResponseData();
                break;
            case R.id.fl_menu_free:
                isFree = !isFree;
                tvMenuFree.setChecked(isFree);
                if (isFree){
                    tvMenuFree.setTextColor(getResources().getColor(R.color.main_color));
                }else {
                    tvMenuFree.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                formatResponseData();
                break;
        }
    }

    public void showMenuPopup(Activity activity, String[] cateArr, View view,TextView tvMenu) {
        // Shows the menu as open with the pressed background and the close arrow; the dismiss
        // listener below undoes both.
        view.setBackgroundResource(R.drawable.ic_search_menu_bg_press);

        Drawable downDrawable = getResources().getDrawable(R.drawable.ic_expend_close);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first.
        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
        tvMenu.setCompoundDrawables(null, null, downDrawable, null);
        tvMenu.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_2));

        // A new popup is built on every open. It is anchored to the whole filter bar rather than
        // the tapped item, spans the display width and has a transparent background.
        listPopupWindow = new ListPopupWindow(activity);
        listPopupWindow.setWidth(DensityHelper.getDisplayWidth(activity));
        listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(clMenu);
        listPopupWindow.setModal(true);
        listPopupWindow.setVerticalOffset(0);
        listPopupWindow.setHorizontalOffset(0);
        listPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (listPopupAdapter ==null){
            listPopupAdapter = new ListPopupAdapter(activity);
        }
        listPopupAdapter.setDataArr(cateArr);
        // The entry whose text equals the menu's current label is marked as selected.
        listPopupAdapter.setSelectItem(tvMenu.getText().toString());
        listPopupWindow.setAdapter(listPopupAdapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvMenu.setText(listPopupAdapter.getItem(position).toString());
                // Both menus share one adapter, so the length of its data tells which menu this
                // is. The position goes to classCategoryIndex or to courseTypeIndex to match.
                if (listPopupAdapter.getCount() == SearchConst.CLASS_CATEGORY_NAMES.length){
                    classCategoryIndex  = position;
                }
                if (listPopupAdapter.getCount() == SearchConst.COURSE_TYPE_NAMES.length){
                    courseTypeIndex  = position;
                }

                // Position 0 is the unfiltered choice and is shown in grey; any other choice
                // highlights the label in the main colour.
                if (position != 0){
                    tvMenu.setTextColor(getResources().getColor(R.color.main_color));
                }else {
                    tvMenu.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                // Dismissing fires the listener below, which restores the menu's look; then the
                // list is rebuilt with the new index.
                listPopupWindow.dismiss();
                formatResponseData();
            }
        });
        // On API 24 only, the height is set to the space below the filter bar: screen height,
        // minus the bar's top in the window, minus its height. Example: a 1920 px screen and a 100
        // px bar at y 300 give 1520 px.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            clMenu.getLocationInWindow(location);
            listPopupWindow.setHeight(getResources().getDisplayMetrics().heightPixels - location[1] - clMenu.getHeight());
        }
        listPopupWindow.show();
        // Registered after show(). It runs on any dismissal, whether by choosing an item or by
        // touching outside the modal popup, and returns the menu to its closed look.
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setBackgroundResource(R.drawable.ic_search_menu_bg_normal);

                Drawable upDrawable = getResources().getDrawable(R.drawable.ic_expend_open);
                upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
                tvMenu.setCompoundDrawables(null, null, upDrawable, null);
                tvMenu.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_2));
            }
        });
    }

    /**
     * Filters one kind of result in three passes over a fresh list, so the response's own list is
     * left unchanged: type, then audition, then free, and an item must pass all three. A null
     * input gives an empty list.
     */
    public List<PlanListBean> formatCoursePlan(List<PlanListBean> planList) {
        List<PlanListBean> list = new ArrayList<>();
        if (planList == null){
            return list;
        }
        if (courseTypeIndex == 0){
            list.addAll(planList);
        }else {
            for (PlanListBean data:planList){
                // Type 1 keeps items whose class course type is not 2, and type 2 keeps those that
                // are not 3. Example: items of types 1, 2 and 3 leave types 1 and 3 for index 1,
                // and types 1 and 2 for index 2.
                if (courseTypeIndex == 1 && data.getClassCourseType()!=2){
                    list.add(data);
                }
                if (courseTypeIndex == 2 && data.getClassCourseType()!=3){
                    list.add(data);
                }
            }
        }
        // Items that fail a test are collected first and removed afterwards, because removing from
        // list while iterating over it would throw.
        if (auditionFlag){
            List<PlanListBean> list2 = new ArrayList<>();
            for (PlanListBean data:list){
                if (!data.isAuditionFlag()){
                    list2.add(data);
                }
            }
            list.removeAll(list2);
        }
        if (isFree){
            List<PlanListBean> list2 = new ArrayList<>();
            for (PlanListBean data:list){
                if (data.getSaleType() == 2){
                    list2.add(data);
                }
            }
            list.removeAll(list2);
        }
        return list;
    }
    /**
     * Same three filters as formatCoursePlan, applied to class results.
     */
    public List<CourseClassBean> formatCourseClass(List<CourseClassBean> classList) {
        List<CourseClassBean> list = new ArrayList<>();
        if (classList == null){
            return list;
        }
        if (courseTypeIndex == 0){
            list.addAll(classList);
        }else {
            for (CourseClassBean data:classList){
                if (courseTypeIndex == 1 && data.getClassCourseType()!=2){
                    list.add(data);
                }
                if (courseTypeIndex == 2 && data.getClassCourseType()!=3){
                    list.add(data);
                }
            }
        }
        if (auditionFlag){
            List<CourseClassBean> list2 = new ArrayList<>();
            for (CourseClassBean data:list){
                if (!data.isAuditionFlag()){
                    list2.add(data);
                }
            }
            list.removeAll(list2);
        }
        if (isFree){
            List<CourseClassBean> list2 = new ArrayList<>();
            for (CourseClassBean data:list){
                if (data.getSaleType() == 2){
                    list2.add(data);
                }
            }
            list.removeAll(list2);
        }
        return list;
    }

    /**
     * Same filters as formatCoursePlan, except that the type test reads the course attribute type:
     * index 1 drops VIDEO courses and index 2 drops LIVE ones.
     */
    public List<CourseBean> formatCourseList(List<CourseBean> courseList) {
        List<CourseBean> list = new ArrayList<>();
        if (courseList == null){
            return list;
        }
        if (courseTypeIndex == 0){
            list.addAll(courseList);
        }else {
            for (CourseBean data:courseList){
                if (courseTypeIndex == 1 && data.getCourseAttributeType()!=CourseAttributeTypeConst.VIDEO){
                    list.add(data);
                }
                if (courseTypeIndex == 2 && data.getCourseAttributeType()!=CourseAttributeTypeConst.LIVE){
                    list.add(data);
                }
            }
        }
        if (auditionFlag){
            List<CourseBean> list2 = new ArrayList<>();
            for (CourseBean data:list){
                if (!data.isAuditionFlag()){
                    list2.add(data);
                }
            }
            list.removeAll(list2);
        }
        if (isFree){
            List<CourseBean> list2 = new ArrayList<>();
            for (CourseBean data:list){
                if (data.getSaleType() == 2){
                    list2.add(data);
                }
            }
            list.removeAll(list2);
        }
        return list;
    }

    /**
     * Same three filters as formatCoursePlan, applied to offline results.
     */
    public List<OfflineListBean> formatOfflineClass(List<OfflineListBean> classList) {
        List<OfflineListBean> list = new ArrayList<>();
        if (classList == null){
            return list;
        }
        if (courseTypeIndex == 0){
            list.addAll(classList);
        }else {
            for (OfflineListBean data:classList){
                if (courseTypeIndex == 1 && data.getClassCourseType()!=2){
                    list.add(data);
                }
                if (courseTypeIndex == 2 && data.getClassCourseType()!=3){
                    list.add(data);
                }
            }
        }
        if (auditionFlag){
            List<OfflineListBean> list2 = new ArrayList<>();
            for (OfflineListBean data:list){
                if (!data.isAuditionFlag()){
                    list2.add(data);
                }
            }
            list.removeAll(list2);
        }
        if (isFree){
            List<OfflineListBean> list2 = new ArrayList<>();
            for (OfflineListBean data:list){
                if (data.getSaleType() == 2){
                    list2.add(data);
                }
            }
            list.removeAll(list2);
        }
        return list;
    }

    @Override
    protected void onStop() {
        // Once the request is cancelled here, its response may never arrive. searchLoaded then
        // stays false, and onRestart asks again.
        super.onStop();
        mPresenter.cancleRequest();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A search whose response was already bound is not requested a second time.
        if (!searchLoaded) {
            mPresenter.searchResult(searchText);
        }
    }
}
