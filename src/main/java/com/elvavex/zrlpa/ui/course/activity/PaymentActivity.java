/*
 * Checkout screen for one course class. A sticky CourseBuyEvent supplies the class, which fills in
 * the cover, name, price and validity date. The user picks one of two payment options, and confirm
 * asks the presenter to create an order. A successful PayResultEvent posts StudyRefreshEvent(1)
 * and closes the screen.
 */
package com.elvavex.zrlpa.ui.course.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.bean.event.CourseBuyEvent;
import com.elvavex.zrlpa.bean.response.CourseClassesInfoResponse;
import com.elvavex.zrlpa.event.PayResultEvent;
import com.elvavex.zrlpa.event.StudyRefreshEvent;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.ui.course.presenter.PayPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends MyActivity<PayPresenter> {
    @BindView(R.id.iv_cover)
    ImageView      ivCover;
    @BindView(R.id.title)
    TextView       title;
    @BindView(R.id.tv_product_price)
    TextView       tvProductPrice;
    @BindView(R.id.tv_time)
    TextView       tvTime;
    @BindView(R.id.tv_price)
    TextView       tvPrice;
    @BindView(R.id.cb_pay_wx)
    CheckBox       cbPayWx;
    @BindView(R.id.cb_pay_ali)
    CheckBox cbPayAli;
    /**
     * Set only from CourseBuyEvent; the screen finishes when the event carries no class.
     */
    CourseClassesInfoResponse.DataBean classes;
    /**
     * 1 for the cbPayWx option and 2 for cbPayAli; it stays 1 when the user never taps either.
     */
    int payType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }
    @Override
    protected PayPresenter bindPresenter() {
        return new PayPresenter();
    }
    @Override
    protected void initView() {
        initStatusBarConfig();
        setTitle("结算台");
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.rl_pay_ali,R.id.cb_pay_ali, R.id.rl_pay_wx,R.id.cb_pay_wx, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The row and its checkbox both select an option, and the code keeps the two
            // checkboxes mutually exclusive by setting both.
            case R.id.rl_pay_wx:
            case R.id.cb_pay_wx:
                cbPayWx.setChecked(true);
                cbPayAli.setChecked(false);
                payType = 1;
                break;
            case R.id.rl_pay_ali:
            case R.id.cb_pay_ali:
                cbPayWx.setChecked(false);
                cbPayAli.setChecked(true);
                payType = 2;
                break;
            case R.id.tv_confirm:
                // The order uses the class id and the payType chosen at the moment confirm is
                // pressed.
                showLoadingDialog(false);
                mPresenter.createOrder(classes.getCourseClassId(),payType);

                break;
        }
    }


    @Override
    protected void initData() {
    }
    /**
     * Sticky, so an event posted before this screen opened is delivered when initView registers.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void  buyCourseEvent(CourseBuyEvent event){
        if (event!=null&&event.getClasses()!=null){
            classes = event.getClasses();
            refreshUI();
        }else {
            ToastUtils.show("暂无课程信息");
            finish();
        }

    }

    /**
     * Needs classes to be set; the same class price fills both the product line and the total.
     */
    public void refreshUI(){


        GlideHelper.loadRoundRectImage(this,ivCover,classes.getPosterKey(),5);
        title.setText(classes.getClassName());
        tvProductPrice.setText("￥"+classes.getClassPrice());
        tvPrice.setText("￥"+classes.getClassPrice());
        tvTime.setText("至"+classes.getClassSpecifyTime());
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void paymentResult(PayResultEvent event) {
        // Failed results are ignored, so the screen stays open.
        if (event.isSuccess) {
            EventBus.getDefault().post(new StudyRefreshEvent(1));
            ToastUtils.show("支付成功~");
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!isFinishing()) mPresenter.cancelDisposable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
