/*
 * Wires SubmitCertificateActivity to its layout by finding its views and routing clicks on the
 * pick, confirm and back views to onViewClicked through debouncing listeners. The one-argument
 * constructor binds against the window's decor view. Each clickable view is also kept in its own
 * field so that unbind can remove its listener and release it.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class SubmitCertificateActivity_ViewBinding implements Unbinder {

    private SubmitCertificateActivity target;

    private View pickImgView;
    private View confirmView;
    private View backView;

    public SubmitCertificateActivity_ViewBinding(SubmitCertificateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubmitCertificateActivity_ViewBinding(final SubmitCertificateActivity target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.ll_upload_images = Utils.findRequiredViewAsType(source, R.id.ll_upload_images, "field 'll_upload_images'", LinearLayout.class);
        // A required lookup fails binding straight away if the id is absent, rather than leaving
        // the field null.
        View view = Utils.findRequiredView(source, R.id.iv_pick_img, "field 'iv_pick_img' and method 'onViewClicked'");
        target.iv_pick_img = Utils.castView(view, R.id.iv_pick_img, "field 'iv_pick_img'", ImageView.class);
        pickImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The back view has no field on the target and is only wired for clicks.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitCertificateActivity target = this.target;
        // Clearing target first makes a second unbind throw, so bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.ll_upload_images = null;
        target.iv_pick_img = null;
        target.tv_confirm = null;

        // Each listener captures the target, so removing the listeners drops the views' hold on
        // the activity.
        pickImgView.setOnClickListener(null);
        pickImgView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
