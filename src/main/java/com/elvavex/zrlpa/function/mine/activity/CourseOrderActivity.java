/*
 * Shows course orders in four swipeable pages linked to a DslTabLayout, each page a
 * CourseOrderAllFragment built with index 1 to 4, plus a search box. Pressing the keyboard search
 * action hides the keyboard and hands the trimmed query to the handler installed by
 * setOnTextChangedListener. That handler stores the query in searchText, posts a ChangeKeyEvent on
 * the default EventBus and logs an analytics event. Until setOnTextChangedListener has been
 * called, searching only hides the keyboard. Switching pages logs which order category was opened.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseFragmentAdapter;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.event.ChangeKeyEvent;
import com.elvavex.zrlpa.function.mine.fragment.CourseOrderAllFragment;

import org.greenrobot.eventbus.EventBus;

public class CourseOrderActivity extends MyActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;


    /**
     * Latest submitted query, trimmed. It starts empty and is public, so code reacting to
     * ChangeKeyEvent can read it from the activity.
     */
    public String searchText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initViewPager();
    }

    @Override
    protected void initData() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                 // Only the search action is consumed by returning true; any other editor action
                 // returns false and keeps its default handling.
                 if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    hideKeyboard(etSearch);
                    if (textChangedListener != null) {
                        textChangedListener.afterTextChanged(etSearch.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initViewPager() {
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this);
        // Insertion order fixes the page order: position 0 holds index 1 and position 3 holds
        // index 4, matching the category labels logged in onPageSelected.
        adapter.addFragment(CourseOrderAllFragment.getInstance(1));
        adapter.addFragment(CourseOrderAllFragment.getInstance(2));
        adapter.addFragment(CourseOrderAllFragment.getInstance(3));
        adapter.addFragment(CourseOrderAllFragment.getInstance(4));
        viewPager.setAdapter(adapter);
        // Links tabLayout to the pager through the tab library's ViewPager delegate.
        ViewPager1Delegate.Companion.install(viewPager,tabLayout);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each position sends the same Mine_Order_Classify event with a different
                // orderClassify label; positions beyond 3 send nothing.
                if (position == 0) {
                    UmengEventHelper.Builder(getActivity(), "Mine_Order_Classify", true, false)
                            .flowPutData("orderClassify", "全部订单").sendEvent();
                } else if (position == 1) {
                    UmengEventHelper.Builder(getActivity(), "Mine_Order_Classify", true, false)
                            .flowPutData("orderClassify", "待支付").sendEvent();
                } else if (position == 2) {
                    UmengEventHelper.Builder(getActivity(), "Mine_Order_Classify", true, false)
                            .flowPutData("orderClassify", "已支付").sendEvent();
                } else if (position == 3) {
                    UmengEventHelper.Builder(getActivity(), "Mine_Order_Classify", true, false)
                            .flowPutData("orderClassify", "已完成").sendEvent();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Adds nothing to BaseFragmentAdapter; it only fixes the page type to MyLazyFragment.
     */
    private class MyViewPagerAdapter extends BaseFragmentAdapter<MyLazyFragment> {
        public MyViewPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
    }

    /**
     * Null until setOnTextChangedListener runs, which is why the search action checks for null
     * before calling it.
     */
    private OnTextChangedListener textChangedListener;

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        // Installs the handler that the search action calls. It saves the query before posting
        // ChangeKeyEvent, so subscribers that read searchText see the new value, and then logs the
        // query under Mine_Order_Search.
        textChangedListener = new OnTextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                searchText = s;
                EventBus.getDefault().post(new ChangeKeyEvent());
                UmengEventHelper.Builder(getActivity(),"Mine_Order_Search",true,false)
                        .flowPutData("searchText",searchText).sendEvent();
            }
        };
    }

    public interface OnTextChangedListener {
        void afterTextChanged(String s);
    }


    /**
     * 隐藏虚拟软件盘
     *
     * @param view 获取窗口令牌的视图
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm;
        // Does nothing if the input method is not active. With a usable window token it hides the
        // keyboard for that window; otherwise it toggles the soft input with HIDE_IMPLICIT_ONLY.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (view == null || view.getWindowToken() == null)
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            else
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
