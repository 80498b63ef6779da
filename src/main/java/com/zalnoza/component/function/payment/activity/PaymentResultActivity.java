/*
 * Payment success screen. initData reads the goods type and id, requests a campaign detail from
 * the server, and shows a promotion dialog when the bought goods is in the campaign's list and the
 * campaign is running. The check-course button switches the main screen to a tab chosen by goods
 * type and opens MainActivity.
 */
package com.zalnoza.component.function.payment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.PaySuccessDialogBuilder;
import com.elvavex.zrlpa.entity.response.ActionDetail;
import com.elvavex.zrlpa.event.MainSwitchEvent;
import com.elvavex.zrlpa.event.StudyRefreshEvent;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.ui.main.MainActivity;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class PaymentResultActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_check_course)
    TextView tvCheckCourse;
    private int goodsType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_result;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected void initData() {
        // Without an intent, goodsType stays 0 and no campaign request is made.
        if (getIntent() == null) {
            return;
        }
        goodsType = getIntent().getIntExtra("goodsType", 0);
        int goodsId = getIntent().getIntExtra("goodsId", 0);

        RxHttpConfig.get(new EntityConsumer<ActionDetail>() {

            @Override
            public void success(ActionDetail data) {
                //双十一活动弹框
                long time = Calendar.getInstance().getTime().getTime();
                // Stops at the first item whose id and type both match; the dialog shows only if
                // the current time in milliseconds lies strictly between start and end.
                for (ActionDetail.GoodsItem goodsItem:data.getGoodsList()) {
                    if (goodsItem.getGoodsId() == goodsId && goodsItem.getGoodsType() == goodsType){
                        if (data.getStart() < time && data.getEnd() > time){
                            new PaySuccessDialogBuilder.Builder(PaymentResultActivity.this, data.getUrl(), "双11活动").create().show();
                        }
                        break;
                    }
                }
            }
        }, "/app/activity/singleDay/v202011111");

    }

    @OnClick(R.id.tv_check_course)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_check_course) {
            int position=1;
            // Types 6 and 7 map to tab position 2 and every other type to 1; the same position
            // goes to both the switch and the refresh events.
            if (goodsType == 7 || goodsType == 6) {
                position = 2;
            }
            EventBus.getDefault().post(new MainSwitchEvent(position));
            EventBus.getDefault().post(new StudyRefreshEvent(position));
            refreshMainByUserState();
            startActivity(MainActivity.class);
        }

    }


    /**
     * Takes type then id, and starts the screen through the caller's startActivityFinish.
     */
    public static void toThis(MyActivity mActivity, int goodsType, int goodsId) {
        Intent intent = new Intent(mActivity, PaymentResultActivity.class);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("goodsId", goodsId);
        mActivity.startActivityFinish(intent);
    }

}
