/*
 * Shows a class-detail screen with a fixed list of three placeholder items (0, 1 and 2) and a
 * sign-up flow built from pop windows. Tapping the sign-up button toggles a bottom pop listing
 * three class options. Tapping an option highlights it. The sign-up action inside that pop closes
 * it and opens a second, shorter pop. Both pops go through the single popWindowUtil created in
 * initView. The three option layouts are stored in fields, so switchLayout can restyle them after
 * showSignUpPopWin has looked them up.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.function.home.adapter.BranchOpenClazzInfoAdapter;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class BranchOpenClassInfoActivity extends MyActivity {

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created lazily in initData and kept, so a later call reuses the same adapter instead of
     * building a new one.
     */
    private BranchOpenClazzInfoAdapter adapter;
    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentBar()
                .reset()
                .statusBarDarkFont(true)
                .init();

        popWindowUtil = new PopWindowUtil();
    }

    @OnClick({R.id.tv_sign_up, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_up:
                showSignUpPopWin();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Placeholder item data: the adapter receives the integers 0, 1 and 2, which makes three
        // rows.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(i);
        }

        if (adapter == null) {
            adapter = new BranchOpenClazzInfoAdapter(this);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The data is handed over after the adapter is attached, so the rows show once the adapter
        // processes the new list.
        adapter.setDatas(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_open_clazz;
    }

    PopWindowUtil popWindowUtil;
    /**
     * Filled only by showSignUpPopWin and read by switchLayout, which runs only from click
     * listeners attached after these fields are assigned.
     */
    RelativeLayout rl_relearn, rl_relearn_two, rl_refund_class;

    private void showSignUpPopWin() {
        // A second tap on sign-up while the pop is open closes it rather than stacking another pop
        // on top.
        if (popWindowUtil.isShowing()) {
            popWindowUtil.dismiss();
        } else {

            // Full display width and a height of 475 dp, converted to pixels for the current
            // screen density.
            View popView = popWindowUtil.initPop(this, rootView,
                    DensityHelper.getDisplayWidth(this), DensityHelper.dip2px(this, 475), R.layout.layout_high_face_choose_clazz);

            rl_relearn = popView.findViewById(R.id.rl_relearn);
            rl_relearn_two = popView.findViewById(R.id.rl_relearn_two);
            rl_refund_class = popView.findViewById(R.id.rl_refund_class);

            TextView tv_relearn_sign = popView.findViewById(R.id.tv_relearn_sign);
            TextView tv_original_price_sign = popView.findViewById(R.id.tv_original_price_sign);
            TextView tv_group_sign = popView.findViewById(R.id.tv_group_sign);
            TextView tv_refund_class_sign = popView.findViewById(R.id.tv_refund_class_sign);

            ImageView iv_btn_close = popView.findViewById(R.id.iv_btn_close);
            iv_btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindowUtil.dismiss();
                }
            });

            tv_relearn_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the option pop before submitPersonalInfo opens the next pop through
                    // the same popWindowUtil.
                    popWindowUtil.dismiss();
                    submitPersonalInfo();
                }
            });

            rl_relearn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchLayout(1);
                }
            });

            rl_relearn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchLayout(2);
                }
            });

            rl_refund_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchLayout(3);
                }
            });
        }
    }

    /**
     * Gives all three options the grey background first and then the orange border to the chosen
     * one, so only one is highlighted at a time. For example, switchLayout(2) leaves the first and
     * third grey and the second orange. A position outside 1 to 3 leaves all three grey.
     */
    private void switchLayout(int position) {
        rl_relearn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_rectangle_radius12_grey_f3f3f3));
        rl_relearn_two.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_rectangle_radius12_grey_f3f3f3));
        rl_refund_class.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_rectangle_radius12_grey_f3f3f3));

        switch (position) {
            case 1:
                rl_relearn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_border_rectangle_radius12_orange));
                break;
            case 2:
                rl_relearn_two.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_border_rectangle_radius12_orange));
                break;
            case 3:
                rl_refund_class.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_border_rectangle_radius12_orange));
                break;
            default:
                break;
        }
    }

    private void submitPersonalInfo() {
        // Same width as the option pop but 300 dp high. Its only wired control, the cancel icon,
        // dismisses it.
        View popView2 = popWindowUtil.initPop(this, rootView,
                DensityHelper.getDisplayWidth(this), DensityHelper.dip2px(this, 300), R.layout.layout_sign_up);

        ImageView iv_cancel = popView2.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowUtil.dismiss();
            }
        });
    }
}
