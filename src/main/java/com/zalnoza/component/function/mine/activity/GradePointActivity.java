/*
 * Credit summary screen with a round progress bar and a year picker. initData sets a fixed
 * progress and makes the year label open a ListPopupWindow of two fixed years. Picking a year
 * writes it into the label and rebuilds the statistics-period text. While the popup is open, the
 * label's trailing arrow shows the close icon, and it switches back to the open icon on dismiss.
 */
package com.zalnoza.component.function.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnoza.component.function.home.adapter.ListPopupAdapter;
import com.zalnoza.component.function.mine.presenter.GradePointPresenter;
import com.zalnoza.component.widget.TitleViewCommon;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.widget.RoundProgressBar;

/**
 * desc：我的学分
 */

public class GradePointActivity extends MyActivity<GradePointPresenter> {
    @BindView(R.id.title_view)
    TitleViewCommon titleView;
    @BindView(R.id.tv_year_content)
    TextView tv_year_content;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.progress)
    RoundProgressBar progress;

    private ListPopupWindow listPopupWindow;
    /**
     * The adapter is created once and reused. A new ListPopupWindow is built on every tap, and
     * each one gets this shared adapter with fresh data.
     */
    private ListPopupAdapter listPopupAdapter;
    @Override
    protected void initView() {
        initStatusBarConfig();
        titleView.setTitleText("我的学分");
        titleView.setOnBackListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The progress value is a fixed 13 drawn in the main color, not a figure loaded from
        // anywhere.
        progress.setProgress(13,getResources().getColor(R.color.main_color));
        tv_year_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The year list is hard-coded and rebuilt on each tap.
                String[] years = new String[]{"2020年", "2021年"};
                showMenuPopup(GradePointActivity.this,years,tv_year_content);
            }
        });
    }

    public void showMenuPopup(Activity activity, String[] cateArr,TextView tvMenu) {
        Drawable nav_up=getResources().getDrawable(R.drawable.ic_expend_close);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first. Without them the arrow would not appear.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvMenu.setCompoundDrawables(null, null, nav_up, null);
        tvMenu.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_2));

        //创建一个PopupWindow对象，分别设置宽高
        listPopupWindow = new ListPopupWindow(activity);
        // The popup is as wide as the whole display, not as wide as the label it is anchored to.
        listPopupWindow.setWidth(DensityHelper.getDisplayWidth(activity));
        listPopupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的parent
        listPopupWindow.setAnchorView(tvMenu);
        listPopupWindow.setModal(true);
        listPopupWindow.setVerticalOffset(0);
        listPopupWindow.setHorizontalOffset(0);
        //去掉边框
        listPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (listPopupAdapter == null) {
            listPopupAdapter = new ListPopupAdapter(activity);
        }
        listPopupAdapter.setDataArr(cateArr);
        // The label's current text is passed in so the adapter can mark the entry that matches the
        // year on screen.
        listPopupAdapter.setSelectItem(tvMenu.getText().toString());
        listPopupWindow.setAdapter(listPopupAdapter);

        //设置popup里item的点击事件
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value = listPopupAdapter.getItem(position).toString();
                tvMenu.setText(value);
                // The year string already ends in 年. For example, picking "2021年" gives
                // "统计周期：2021年01月01日--2021年12月31日".
                tv_duration.setText("统计周期："+value+"01月01日--"+value+"12月31日");
                listPopupWindow.dismiss();
            }
        });

        //android N适配
        if (Build.VERSION.SDK_INT == 24) {
            // Only on API 24, the wrap-content height is replaced by the space left below the
            // label. For example, a screen 1920 px tall with the label at y 300 and 100 px high
            // gives a popup 1520 px tall.
            int[] location = new int[2];
            tvMenu.getLocationInWindow(location);
            listPopupWindow.setHeight(getResources().getDisplayMetrics().heightPixels - location[1] - tvMenu.getHeight());
        }

        listPopupWindow.show();
        // The listener is attached after show() and restores the open arrow however the popup
        // closes, whether by selecting an item or by tapping outside.
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable nav_down=getResources().getDrawable(R.drawable.ic_expend_open);
                nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
                tvMenu.setCompoundDrawables(null, null, nav_down, null);
                tvMenu.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_2));
            }
        });
    }

    @Override
    protected void initStatusBarConfig() {
        super.initStatusBarConfig();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_point;
    }

    /**
     * Starts the screen from the given activity with no extras, since the screen reads none.
     */
    public static void toThis(Activity attachActivity) {
        Intent intent = new Intent(attachActivity,GradePointActivity.class);
        attachActivity.startActivity(intent);
    }
}
