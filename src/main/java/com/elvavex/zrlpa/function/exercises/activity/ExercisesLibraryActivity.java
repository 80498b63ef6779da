/*
 * Shows a question library's name, subject, set count, prices and HTML description, loaded by the
 * "libraryId" extra, and offers a buy action. A tap on either buy view logs an analytics event,
 * posts a user action through the presenter and opens the payment screen. Closing the screen posts
 * a close report, and the pending detail request is cancelled when the screen finishes.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.zalnoza.core.html.HtmlHttpImageGetter2;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ExercisesLibraryResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class ExercisesLibraryActivity extends MyActivity<BasePresenter> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cross_price)
    TextView tvCrossPrice;
    @BindView(R.id.tv_content)
    HtmlTextView tvContent;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    private Disposable mDisposable;

    /**
     * Filled from the intent, with -1 when the extra is missing; a value of 0 or less means no
     * request is made and buy taps are ignored.
     */
    private int mLibraryId;

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {
        if(getIntent()!=null){
            mLibraryId = getIntent().getIntExtra("libraryId",-1);
            // An id of 0 or less leaves the screen on its layout defaults with nothing loaded.
            if(mLibraryId>0){
                getData(mLibraryId);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The detail request is cancelled only when the screen is finishing, so a stop in the
        // background does not drop it.
        if(isFinishing()){
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_bottom_price,R.id.tv_buy})
    public void onViewClicked(View v) {
        int id = v.getId();
        if(id == R.id.iv_back){
            finish();
        }else if(id == R.id.tv_bottom_price || id == R.id.tv_buy){
            // Buying needs a loaded id; without one, no event is sent and no payment screen opens.
            if(mLibraryId<=0)
                return;
            UmengEventHelper.Builder(this, "ExaminationLibrary_Boutique_BuyNow")
                    .flowPutData("examinationLibraryId", String.valueOf(mLibraryId) )
                    .sendEvent(true, false);
            //埋点
            HashMap<String,Integer> hashMap = new HashMap<>();
            hashMap.put("libraryId",mLibraryId);
            UserActionRequestEntity userAction = new UserActionRequestEntity("购买题库", null, hashMap);
            mPresenter.postUserAction(userAction);

            // The payment screen gets the library id and the product type 7.
            PaymentPlatformActivity.toThis(this,mLibraryId,7);
        }
    }

    @Override
    protected void onDestroy() {
        // The close report is sent even when no library was loaded, in which case it carries -1.
        HashMap<String,Integer> hashMap = new HashMap<>();
        hashMap.put("libraryId",mLibraryId);
        UserActionRequestEntity entity = new UserActionRequestEntity("关闭题库详情页", null, hashMap);
        RxHttpConfig.postActionReport(entity);
        super.onDestroy();
    }

    private void getData(int id){
        mDisposable = RxHttpConfig.get("/app/question/library/detail/" + id,new RxHttpListener(){
            @Override
            public void onSuccess(String jsonString) {
                if(!TextUtils.isEmpty(jsonString)){
                    ExercisesLibraryResponseEntity instance = GsonHelper.toBean(jsonString,ExercisesLibraryResponseEntity.class);
                    if(instance!=null){
                        switch (instance.code){
                            case 1:
                                if(instance.data!=null){
                                    tvName.setText(instance.data.libraryName);
                                    tvDesc.setText(instance.data.majorName + "  共" + instance.data.unitNum + "套题");
                                    // Both price views use two decimals, so 99.5 shows as "99.50"
                                    // in the default locale's number format.
                                    tvPrice.setText(String.format("%.2f",instance.data.sellPrice));
                                    tvBottomPrice.setText(String.format("%.2f",instance.data.sellPrice));

                                    // setFlags replaces the paint's flags with strike-through and
                                    // anti-aliasing, drawing the old price crossed out.
                                    tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
                                    // The old price is hidden only when it is exactly 0.
                                    tvCrossPrice.setVisibility(0d==instance.data.crossPrice? View.GONE:View.VISIBLE);
                                    tvCrossPrice.setText("¥" + String.format("%.2f",instance.data.crossPrice));

                                    // An empty description leaves the content view as it was, so
                                    // no image getter is made.
                                    if(!TextUtils.isEmpty(instance.data.description)){
                                        HtmlHttpImageGetter2 imageGetter = new HtmlHttpImageGetter2(tvContent,null,true);
                                        imageGetter.enableCompressImage(true);
                                        tvContent.setHtml(instance.data.description,imageGetter);
                                    }
                                }
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(instance.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Starts this screen for one library; the id passed here is what initData reads back.
     */
    public static void toThis(BaseActivity activity,int libraryId){
        Intent intent = new Intent(activity,ExercisesLibraryActivity.class);
        intent.putExtra("libraryId",libraryId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercis_library;
    }
}
