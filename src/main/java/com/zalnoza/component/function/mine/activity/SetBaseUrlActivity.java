/*
 * Lets the user switch the address the app uses for its API calls. It lists two named entries and
 * checks the radio button of the one whose address equals the application's current base URL. A
 * tap on any other entry asks for confirmation. Confirming stores the new address through the
 * application class, shows a toast and closes the screen; cancelling changes nothing.
 */
package com.zalnoza.component.function.mine.activity;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.databinding.ActivitySetBaseUrlBinding;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

import java.util.ArrayList;

public class SetBaseUrlActivity extends BaseDataBindingActivity<ActivitySetBaseUrlBinding, BasePresenter> {


    @Override
    protected void initView() {
        ArrayList<UrlBean> list = new ArrayList<>();
        list.add(new UrlBean("正常访问", "https://app.service.example/api"));
        list.add(new UrlBean("加速访问", "http://203.0.113.10:80/api"));
        BaseQuickAdapter<UrlBean, BaseViewHolder> adapter = new BaseQuickAdapter<UrlBean, BaseViewHolder>(R.layout.item_base_url, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, UrlBean itemData) {
               baseViewHolder.setText(R.id.name, itemData.name);
               ((RadioButton)baseViewHolder.findView(R.id.rb)).setChecked(itemData.apiUrl.equals(ZalnoZaApplication.getBaseUrl()));
            }
        };
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            String apiUrl = list.get(i).apiUrl;
            // Tapping the entry already in use opens no dialog.
            if (!apiUrl.equals(ZalnoZaApplication.getBaseUrl())) {
                showSetApiDialog(apiUrl);
            }
        });
        binding.list.setAdapter(adapter);
    }

    private void showSetApiDialog(String url) {
       BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("确认切换网络吗？")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        ZalnoZaApplication.setBaseUrl(url);
                        ToastUtils.show("切换成功");
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .create();

        // The dialog is not shown once the activity is finishing, since showing a window for a
        // finishing activity can fail.
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_base_url;
    }

    @Override
    public String getTitleString() {
        return "切换网络";
    }



    /**
     * Holds a display name and the address that is compared with, and stored as, the base URL.
     */
    public static class UrlBean {
        public String name;
        public String apiUrl;

        public UrlBean(String name, String apiUrl) {
            this.name = name;
            this.apiUrl = apiUrl;
        }
    }
}
