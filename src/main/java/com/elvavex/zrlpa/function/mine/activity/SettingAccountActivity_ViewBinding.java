/*
 * Wires SettingAccountActivity's annotated view fields and its click handler to views found under
 * a given root view, and clears them again in unbind. The constructor first fills the five status
 * views. It then attaches to each of the five clickable views a listener that forwards to
 * onViewClicked, and keeps each view in a field so unbind can detach it. The findRequired calls
 * throw if an id is missing from the layout or has the wrong type.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class SettingAccountActivity_ViewBinding implements Unbinder {
    private SettingAccountActivity target;

    private View view7f090299;

    private View view7f09053a;

    private View view7f090522;

    private View view7f090521;

    private View view7f09051a;

    public SettingAccountActivity_ViewBinding(SettingAccountActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SettingAccountActivity_ViewBinding(final SettingAccountActivity target, View source) {
        this.target = target;

        View view;
        target.iv_wx_isBinding = Utils.findRequiredViewAsType(source, R.id.iv_wx_isBinding, "field 'iv_wx_isBinding'", ImageView.class);
        target.tv_wx_bind_status = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind_status, "field 'tv_wx_bind_status'", TextView.class);
        target.iv_qq_isBinding = Utils.findRequiredViewAsType(source, R.id.iv_qq_isBinding, "field 'iv_qq_isBinding'", ImageView.class);
        target.tv_qq_bind_status = Utils.findRequiredViewAsType(source, R.id.tv_qq_bind_status, "field 'tv_qq_bind_status'", TextView.class);
        target.tv_phone_bind_status = Utils.findRequiredViewAsType(source, R.id.tv_phone_bind_status, "field 'tv_phone_bind_status'", TextView.class);
        // The local view is only scratch space, and each found view is also stored in its own
        // field so unbind can reach it later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090299 = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one before
        // forwarding to onViewClicked, which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wx_bind, "method 'onViewClicked'");
        view7f09053a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qq_bind, "method 'onViewClicked'");
        view7f090522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pwd_bind, "method 'onViewClicked'");
        view7f090521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone_bind, "method 'onViewClicked'");
        view7f09051a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingAccountActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these are null, the null checks in onMessageEvent skip their view updates.
        target.iv_wx_isBinding = null;
        target.tv_wx_bind_status = null;
        target.iv_qq_isBinding = null;
        target.tv_qq_bind_status = null;
        target.tv_phone_bind_status = null;

        // Detaching the listeners stops these views from holding the anonymous listeners, each of
        // which references the activity.
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
        view7f09053a.setOnClickListener(null);
        view7f09053a = null;
        view7f090522.setOnClickListener(null);
        view7f090522 = null;
        view7f090521.setOnClickListener(null);
        view7f090521 = null;
        view7f09051a.setOnClickListener(null);
        view7f09051a = null;
    }
}
