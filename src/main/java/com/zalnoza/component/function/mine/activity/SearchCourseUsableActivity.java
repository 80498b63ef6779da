/*
 * Lists the courses a coupon can be used on, with a text search, a major picker and four local
 * filters. The coupon id from the launching intent, the current search text and the major id go to
 * the presenter's searchResult at these points: on start, on the search key, on clearing the text
 * and after a major is picked. bindData stores a response in collectionEntity and renders it.
 * formatResponseData rebuilds the list from that stored response, passing each of its four groups
 * through a formatter that applies the type, audition and free filters, so changing a filter sends
 * no request. Tapping an item opens a detail screen chosen by the item's runtime type.
 */
package com.zalnoza.component.function.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.common.SearchConst;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.adapter.ListPopupAdapter;
import com.zalnoza.component.function.mine.adapter.SearchCourseUsableAdapter;
import com.zalnoza.component.function.mine.presenter.SearchCourseUsablePresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.widget.CheckableTextView;
import com.elvavex.zrlpa.common.SelectedMajorConst;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter comes from bindPresenter and is reached through mPresenter; every search in this
 * screen goes through its searchResult with the same three arguments.
 */
public class SearchCourseUsableActivity extends MyActivity<SearchCourseUsablePresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.group_search_input)
    Group groupSearchInput;
    @BindView(R.id.srl_result)
    SmartRefreshLayout srlResult;

    @BindView(R.id.tv_menu_type)
    TextView tvMenuType;
    @BindView(R.id.tv_menu_category)
    TextView tvMenuCategory;
    @BindView(R.id.fl_menu_type)
    FrameLayout flMenuType;
    @BindView(R.id.fl_menu_category)
    FrameLayout flMenuCategory;
    @BindView(R.id.tv_menu_free)
    CheckableTextView tvMenuFree;
    @BindView(R.id.tv_menu_try)
    CheckableTextView tvMenuTry;
    @BindView(R.id.fl_menu_free)
    FrameLayout flMenuFree;
    @BindView(R.id.fl_menu_try)
    FrameLayout flMenuTry;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.cl_menu)
    ConstraintLayout clMenu;

    /**
     * Trimmed text of the last submitted search; it stays an empty string until the user searches,
     * so the first request carries an empty string.
     */
    String searchText = "";
    /**
     * Coupon whose usable courses are listed; it is read from the intent in initData and is 0 when
     * the extra is missing.
     */
    int couponId = 0;

    /**
     * Major sent with every search; it starts at 0 and is replaced by the picker's reply or by a
     * positive major id in a response.
     */
    int majorId = 0;
    /**
     * Name shown as the title; when null or empty, the title falls back to "全部分类".
     */
    String majorName = "";

    /**
     * Built anew on each showMenuPopup call; the item listener dismisses whichever window is
     * current.
     */
    private ListPopupWindow listPopupWindow;
    /**
     * Created once and reused by both drop-down menus; its data array is swapped on each open.
     */
    private ListPopupAdapter listPopupAdapter;
    /**
     * Last response passed to bindData; it stays null until one arrives, and both
     * formatResponseData and onRestart check for that.
     */
    private CourseCollectionResponseEntity collectionEntity;
    private SearchCourseUsableAdapter resultAdapter;

    //筛选参数
    private int classCategoryIndex = 0;
    /**
     * Position chosen in the course type menu: 0 keeps every item, 1 and 2 each drop one type in
     * the formatters, and any other value keeps nothing.
     */
    private int courseTypeIndex = 0;
    /**
     * Toggled by the free menu; when true, the formatters drop items whose sale type is 2.
     */
    private boolean isFree = false;
    /**
     * Toggled by the audition menu; when true, only items whose audition flag is set are kept.
     */
    private boolean auditionFlag = false;
    /**
     * Intent key for the coupon id, written by toThis and read in initData.
     */
    private static final String EXTRA_COUPON_ID = "couponId";
    /**
     * Keys read from the major picker's reply; if the id extra is absent, majorId keeps its
     * current value.
     */
    private static final String EXTRA_MAJOR_ID = "majorId";
    private static final String EXTRA_MAJOR_NAME = "majorName";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_course_usable;
    }

    @Override
    protected SearchCourseUsablePresenter bindPresenter() {
        return new SearchCourseUsablePresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initTitle();
        // Creates resultAdapter, which formatResponseData and the item listener both use, so it
        // must exist before any response is rendered.
        initRefreshRV();
    }

    @Override
    protected void initData() {
        // Without an intent there is no coupon id, so no search is sent and the list stays blank.
        if (null == getIntent()) {
            return;
        }
        couponId = null != getIntent() ? getIntent().getIntExtra(EXTRA_COUPON_ID, 0) : 0;
        // The loading dialog is shown only for this first request; the other searches in this
        // screen start without it.
        showLoadingDialog();
        mPresenter.searchResult(searchText, majorId, couponId);
    }

    private void initTitle() {
        // Before any major is chosen majorName is empty, so the title starts as "全部分类".
        tvTitle.setText(TextUtils.isEmpty(majorName) ? "全部分类" : majorName);
        ivBack.setOnClickListener(view -> finish());

        // Tapping the title opens the major picker with the current majorId and couponId; the
        // reply comes back through the callback below.
        tvTitle.setOnClickListener(view -> {
            SelectMajorUsableActivity.toThis(this, SelectedMajorConst.FROM_WHERE_COUPON,
                    majorId, couponId, new BaseActivity.ActivityCallback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            // A cancelled pick, or a reply without data, leaves the major and the
                            // results untouched.
                            if (resultCode == Activity.RESULT_OK && data != null) {
                                majorId = data.getIntExtra(EXTRA_MAJOR_ID, majorId);
                                // getStringExtra gives null if the key is missing;
                                // TextUtils.isEmpty treats null as empty, so the title then shows
                                // "全部分类".
                                majorName = data.getStringExtra(EXTRA_MAJOR_NAME);
                                tvTitle.setText(TextUtils.isEmpty(majorName) ? "全部分类" : majorName);
                                // A new major needs new server data, so a request is sent with the
                                // current search text instead of just refiltering.
                                mPresenter.searchResult(searchText, majorId, couponId);
                            }
                        }
                    });
			//专业切换
			UmengEventHelper.Builder(getActivity(), "Mine_Coupons_Major", true, false)
					.sendEvent();
        });
    }

    private void initRefreshRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvResult.setLayoutManager(layoutManager);
        // Refresh and load-more are both off, so every result shown comes from a single response.
        srlResult.setEnableRefresh(false);
        srlResult.setEnableLoadMore(false);
        resultAdapter = new SearchCourseUsableAdapter();
        rvResult.setAdapter(resultAdapter);

        // The item's runtime type picks the destination; the four bean types match the four groups
        // added in formatResponseData, and a tap on an item of any other type does nothing.
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object entity = resultAdapter.getItem(position);
            if (entity instanceof CourseCollectionResponseEntity.PlanListBean) {
                CourseCollectionResponseEntity.PlanListBean planBean = (CourseCollectionResponseEntity.PlanListBean) entity;
                CoursePlanDetailActivity.toThis(this, planBean.getCoursePlanId());
            } else if (entity instanceof CourseCollectionResponseEntity.CourseClassBean) {
                CourseCollectionResponseEntity.CourseClassBean classBean = (CourseCollectionResponseEntity.CourseClassBean) entity;
                // Class items pass the fixed value 3 as the third argument, where course items
                // pass their own attribute type.
                VideoCourseInfoActivity.toThis(this, classBean.getCourseClassId(), 3);
            } else if (entity instanceof CourseCollectionResponseEntity.CourseBean) {
                CourseCollectionResponseEntity.CourseBean courseBean = (CourseCollectionResponseEntity.CourseBean) entity;
                VideoCourseInfoActivity.toThis(this, courseBean.getCourseId(), courseBean.getCourseAttributeType());
            } else if (entity instanceof CourseCollectionResponseEntity.OfflineListBean) {
                CourseCollectionResponseEntity.OfflineListBean offlineClassBean = (CourseCollectionResponseEntity.OfflineListBean) entity;
                // Offline items pass their offline id with the fixed value 4.
                VideoCourseInfoActivity.toThis(this, offlineClassBean.getCourseOfflineId(), 4);
            }

        });

    }

    /**
     * Stores the response and renders it through the current filters. The title takes the
     * response's major name only when that name is non-empty, and majorId takes only a positive
     * value, so a response with major id 0 keeps the user's choice. The majorName field itself is
     * not changed here.
     */
    public void bindData(CourseCollectionResponseEntity dataResponseEntity) {
        collectionEntity = dataResponseEntity;
        if (!TextUtils.isEmpty(dataResponseEntity.getMajorName())) {
            tvTitle.setText(collectionEntity.getMajorName());
        }
        if (collectionEntity.getMajorId() > 0) {
            majorId = collectionEntity.getMajorId();
        }
        formatResponseData();
    }

    private void formatResponseData() {
        // No stored response yet: show the empty message and hide the filter bar.
        if (null == collectionEntity) {
            EmptyListDataHelper.setEmptyAdapter(resultAdapter, getActivity(), "暂时没有搜索到相关的商品~", null);
            clMenu.setVisibility(View.GONE);
            return;
        }
        // This test looks at the unfiltered lists, so a response whose items the filters all
        // reject still passes it; the bar then stays visible and the list ends up empty.
        if ((collectionEntity.getPlanList() == null || collectionEntity.getPlanList().size() == 0)
                && (collectionEntity.getClassList() == null || collectionEntity.getClassList().size() == 0)
                && (collectionEntity.getCourseList() == null || collectionEntity.getCourseList().size() == 0)
                && (collectionEntity.getOfflineList() == null || collectionEntity.getOfflineList().size() == 0)) {
            EmptyListDataHelper.setEmptyAdapter(resultAdapter, getActivity(), "暂时没有搜索到相关的商品~", null);
            clMenu.setVisibility(View.GONE);
            return;
        }
        clMenu.setVisibility(View.VISIBLE);
        // The adapter's items are cleared and rebuilt from collectionEntity each time, so every
        // filter change applies to the full response rather than to the last filtered view.
        resultAdapter.getData().clear();
        // classCategoryIndex 0 adds all four groups in the order plan, class, course, offline; 1
        // to 4 each add one group (for example, 3 shows only the course list); any other value
        // adds none.
        if (classCategoryIndex == 0 || classCategoryIndex == 1) {
            resultAdapter.addData(formatCoursePlan(collectionEntity.getPlanList()));
        }
        if (classCategoryIndex == 0 || classCategoryIndex == 2) {
            resultAdapter.addData(formatCourseClass(collectionEntity.getClassList()));
        }
        if (classCategoryIndex == 0 || classCategoryIndex == 3) {
            resultAdapter.addData(formatCourseList(collectionEntity.getCourseList()));
        }
        if (classCategoryIndex == 0 || classCategoryIndex == 4) {
            resultAdapter.addData(formatOfflineClass(collectionEntity.getOfflineList()));
        }
        resultAdapter.notifyDataSetChanged();

    }

    private void updateHistoryData(String searchKey) {
        List<String> hisList = SPHelper.getStrListValue("search_history");
        if (hisList.contains(searchKey)) {
            hisList.remove(searchKey);
        }
        hisList.add(0, searchKey);
        if (hisList.size() > 30) {
            hisList = hisList.subList(0, 30);
        }
        SPHelper.putStrListValue("search_history", hisList);
    }

    @OnTextChanged(value = R.id.et_search_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onSearchTextInput(CharSequence text) {
        // Whitespace counts as empty, so typing only spaces keeps the clear icon hidden.
        ivClear.setVisibility(TextUtils.isEmpty(text.toString().trim()) ? View.GONE : View.VISIBLE);
    }

    @OnEditorAction({R.id.et_search_text})
    boolean onSearchTextMethod(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search key is handled here; other actions return false and are left to the
        // default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Blank input is consumed with a prompt and sends no request, and searchText keeps its
            // previous value.
            if (TextUtils.isEmpty(etSearchText.getText().toString().trim())) {
                ToastUtils.show("请输入搜索关键词");
                return true;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // The trimmed text is stored so that later major changes and the restart retry send
            // the same query.
            searchText = etSearchText.getText().toString().trim();
            mPresenter.searchResult(searchText, majorId, couponId);
				UmengEventHelper.Builder(getActivity(), "Mine_Coupons_Search", true, false)
						.flowPutData("searchText",searchText)
						.sendEvent();
            return true;
        }
        return false;
    }

    @OnClick(R.id.iv_clear)
    void clearSearchText(View view) {
        // Emptying the field alone would leave the old query in searchText, so it is reset and a
        // new request with empty text is sent.
        etSearchText.setText("");
        searchText = "";
        mPresenter.searchResult(searchText, majorId, couponId);
    }

    @OnClick({R.id.fl_menu_type, R.id.fl_menu_category, R.id.fl_menu_free, R.id.fl_menu_try})
    void onMenuClick(View view) {
        // Type and category open a drop-down. Free and try each toggle a flag, update the check
        // state and colour, and refilter the stored response locally.
        switch (view.getId()) {
            case R.id.fl_menu_type:
                showMenuPopup(this, SearchConst.COURSE_TYPE_NAMES, view, tvMenuType);
                break;
            case R.id.fl_menu_category:
                showMenuPopup(this, SearchConst.CLASS_CATEGORY_NAMES, view, tvMenuCategory);
                break;
            case R.id.fl_menu_free:
                isFree = !isFree;
                tvMenuFree.setChecked(isFree);
                if (isFree) {
                    tvMenuFree.setTextColor(getResources().getColor(R.color.main_color));
						UmengEventHelper.Builder(getActivity(), "Mine_Coupons_Free", true, false)
								.sendEvent();
                } else {
                    tvMenuFree.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                // Only refilters what is already stored; no request is made.
                formatResponseData();
                break;
            case R.id.fl_menu_try:
                auditionFlag = !auditionFlag;
                tvMenuTry.setChecked(auditionFlag);
                if (auditionFlag) {
                    tvMenuTry.setTextColor(getResources().getColor(R.color.main_color));
						UmengEventHelper.Builder(getActivity(), "Mine_Coupons_HaveAudition", true, false)
								.sendEvent();
                } else {
                    tvMenuTry.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                formatResponseData();
                break;
        }
    }


    /**
     * Shows a full-width drop-down under clMenu for one menu. tvSwitch is the tapped frame and
     * groupView is its label; the label's text marks the selected row and receives the chosen
     * name.
     */
    public void showMenuPopup(Activity activity, String[] groupArray, View tvSwitch, TextView groupView) {
        tvSwitch.setBackgroundResource(R.drawable.ic_search_menu_bg_press);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_expend_close);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        groupView.setCompoundDrawables(null, null, drawable, null);
        groupView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_2));
        // A new window is built on each open, so its anchor, adapter data and listeners match the
        // menu that was tapped.
        listPopupWindow = new ListPopupWindow(activity);
        listPopupWindow.setWidth(DensityHelper.getDisplayWidth(activity));
        listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(clMenu);
        listPopupWindow.setModal(true);
        listPopupWindow.setVerticalOffset(0);
        listPopupWindow.setHorizontalOffset(0);
        //设置背景色透明
        listPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The one shared adapter is refilled with this menu's names each time.
        listPopupAdapter = null == listPopupAdapter ? new ListPopupAdapter(activity) : listPopupAdapter;
        listPopupAdapter.setDataArr(groupArray);
        // The selected row is found by matching the label's current text.
        listPopupAdapter.setSelectItem(groupView.getText().toString());
        listPopupWindow.setAdapter(listPopupAdapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                groupView.setText(listPopupAdapter.getItem(position).toString());
                // Which menu the pick belongs to is decided by the adapter's item count, compared
                // with the length of each name array; the position then becomes that menu's index.
                if(listPopupAdapter.getCount() == SearchConst.CLASS_CATEGORY_NAMES.length){
                    classCategoryIndex = position;
                    //分类
					UmengEventHelper.Builder(getActivity(), "Mine_Coupons_AllClass", true, false)
							.flowPutData("filterName",groupView.getText().toString())
							.sendEvent();
                }
                if(listPopupAdapter.getCount() == SearchConst.COURSE_TYPE_NAMES.length){
                    courseTypeIndex = position;
                    //课程属性
					UmengEventHelper.Builder(getActivity(), "Mine_Coupons_AllCourse", true, false)
							.flowPutData("filterName",groupView.getText().toString())
							.sendEvent();
                }
                // Position 0 makes the matching filter keep everything, so the label goes back to
                // grey; any other pick is shown in the main colour.
                if (position != 0) {
                    groupView.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    groupView.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                listPopupWindow.dismiss();
                // The new index takes effect at once on the stored response, with no request.
                formatResponseData();
            }
        });
        //Android 7.0 上手动计算弹窗高度
        if (android.os.Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            clMenu.getLocationInWindow(location);
            int windowHeight = getResources().getDisplayMetrics().heightPixels;
            // The height becomes the space below the filter bar. For example, a 1920 px display
            // with the bar's top at 300 and a bar height of 120 gives 1920 - 300 - 120 = 1500 px.
            listPopupWindow.setHeight(windowHeight - location[1] - clMenu.getHeight());
        }
        listPopupWindow.show();
        // When the popup is dismissed, whether by a pick or otherwise, the frame and arrow return
        // to their closed look.
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                tvSwitch.setBackgroundResource(R.drawable.ic_search_menu_bg_normal);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_expend_open);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupView.setCompoundDrawables(null, null, drawable, null);
                groupView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_2));
            }
        });
    }

    /**
     * Returns a new list, never null, so the response's own list is left unchanged and the filters
     * can be reapplied later. The filters run in order: course type, then audition, then free.
     */
    public List<CourseCollectionResponseEntity.PlanListBean> formatCoursePlan(List<CourseCollectionResponseEntity.PlanListBean> planList) {
        List<CourseCollectionResponseEntity.PlanListBean> newPlanList = new ArrayList<>();
        if (null == planList) {
            return newPlanList;
        }
        if (courseTypeIndex == 0) {
            newPlanList.addAll(planList);
        } else {
            for (CourseCollectionResponseEntity.PlanListBean bean : planList) {
                // Index 1 keeps items whose class course type is not 2, and index 2 keeps those
                // whose type is not 3. For example, types 1, 2 and 3 under index 1 leave 1 and 3.
                if (courseTypeIndex == 1 && bean.getClassCourseType() != 2) {
                    newPlanList.add(bean);
                }
                if (courseTypeIndex == 2 && bean.getClassCourseType() != 3) {
                    newPlanList.add(bean);
                }
            }
        }
        // Items without the audition flag are collected first and removed afterwards, because
        // removing them inside the for-each loop would throw ConcurrentModificationException.
        if (auditionFlag) {
            List<CourseCollectionResponseEntity.PlanListBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.PlanListBean bean : newPlanList) {
                if (!bean.isAuditionFlag()) {
                    tempList.add(bean);
                }
            }
            newPlanList.removeAll(tempList);
        }
        // The free filter removes items with sale type 2 from whatever the earlier steps left.
        if (isFree) {
            List<CourseCollectionResponseEntity.PlanListBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.PlanListBean bean : newPlanList) {
                if (bean.getSaleType() == 2) {
                    tempList.add(bean);
                }
            }
            newPlanList.removeAll(tempList);
        }
        return newPlanList;

    }

    /**
     * Same steps as formatCoursePlan, applied to class beans and their class course type.
     */
    public List<CourseCollectionResponseEntity.CourseClassBean> formatCourseClass(List<CourseCollectionResponseEntity.CourseClassBean> classList) {
        List<CourseCollectionResponseEntity.CourseClassBean> newClassList = new ArrayList<>();
        if (null == classList) {
            return newClassList;
        }
        if (courseTypeIndex == 0) {
            newClassList.addAll(classList);
        } else {
            for (CourseCollectionResponseEntity.CourseClassBean bean : classList) {
                if (courseTypeIndex == 1 && bean.getClassCourseType() != 2) {
                    newClassList.add(bean);
                }
                if (courseTypeIndex == 2 && bean.getClassCourseType() != 3) {
                    newClassList.add(bean);
                }
            }
        }
        if (auditionFlag) {
            List<CourseCollectionResponseEntity.CourseClassBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.CourseClassBean bean : newClassList) {
                if (!bean.isAuditionFlag()) {
                    tempList.add(bean);
                }
            }
            newClassList.removeAll(tempList);
        }
        if (isFree) {
            List<CourseCollectionResponseEntity.CourseClassBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.CourseClassBean bean : newClassList) {
                if (bean.getSaleType() == 2) {
                    tempList.add(bean);
                }
            }
            newClassList.removeAll(tempList);
        }
        return newClassList;

    }

    /**
     * Same steps, except the type filter uses the course attribute type: index 1 drops VIDEO
     * courses and index 2 drops LIVE ones.
     */
    public List<CourseCollectionResponseEntity.CourseBean> formatCourseList(List<CourseCollectionResponseEntity.CourseBean> courseList) {
        List<CourseCollectionResponseEntity.CourseBean> newCourseList = new ArrayList<>();
        if (null == courseList) {
            return newCourseList;
        }
        if (courseTypeIndex == 0) {
            newCourseList.addAll(courseList);
        } else {
            for (CourseCollectionResponseEntity.CourseBean bean : courseList) {
                if (courseTypeIndex == 1 && bean.getCourseAttributeType() != CourseAttributeTypeConst.VIDEO) {
                    newCourseList.add(bean);
                }
                if (courseTypeIndex == 2 && bean.getCourseAttributeType() != CourseAttributeTypeConst.LIVE) {
                    newCourseList.add(bean);
                }
            }
        }
        if (auditionFlag) {
            List<CourseCollectionResponseEntity.CourseBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.CourseBean bean : newCourseList) {
                if (!bean.isAuditionFlag()) {
                    tempList.add(bean);
                }
            }
            newCourseList.removeAll(tempList);
        }
        if (isFree) {
            List<CourseCollectionResponseEntity.CourseBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.CourseBean bean : newCourseList) {
                if (bean.getSaleType() == 2) {
                    tempList.add(bean);
                }
            }
            newCourseList.removeAll(tempList);
        }
        return newCourseList;

    }

    /**
     * Same steps as formatCoursePlan, applied to offline beans and their class course type.
     */
    public List<CourseCollectionResponseEntity.OfflineListBean> formatOfflineClass(List<CourseCollectionResponseEntity.OfflineListBean> offlineList) {
        List<CourseCollectionResponseEntity.OfflineListBean> newOfflineList = new ArrayList<>();
        if (null == offlineList) {
            return newOfflineList;
        }
        if (courseTypeIndex == 0) {
            newOfflineList.addAll(offlineList);
        } else {
            for (CourseCollectionResponseEntity.OfflineListBean bean : offlineList) {
                if (courseTypeIndex == 1 && bean.getClassCourseType() != 2) {
                    newOfflineList.add(bean);
                }
                if (courseTypeIndex == 2 && bean.getClassCourseType() != 3) {
                    newOfflineList.add(bean);
                }
            }
        }
        if (auditionFlag) {
            List<CourseCollectionResponseEntity.OfflineListBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.OfflineListBean bean : newOfflineList) {
                if (!bean.isAuditionFlag()) {
                    tempList.add(bean);
                }
            }
            newOfflineList.removeAll(tempList);
        }
        if (isFree) {
            List<CourseCollectionResponseEntity.OfflineListBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.OfflineListBean bean : newOfflineList) {
                if (bean.getSaleType() == 2) {
                    tempList.add(bean);
                }
            }
            newOfflineList.removeAll(tempList);
        }
        return newOfflineList;

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter's pending request is cancelled whenever the screen stops. Once a response
        // has been stored, a search cancelled this way is not sent again.
        mPresenter.cancleRequest();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A first search that the stop cancelled is sent again on return.
        if (collectionEntity == null) {
            mPresenter.searchResult(searchText, majorId, couponId);
        }
    }

    /**
     * Only the coupon id is passed, so the screen always opens with no major chosen and empty
     * search text.
     */
    public static void toThis(Context context, int couponId) {
        Intent intent = new Intent(context, SearchCourseUsableActivity.class);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        context.startActivity(intent);
    }
}
