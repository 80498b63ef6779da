/*
 * Wires the password-change screen's views into fields of an UpdatePwdActivity and sends clicks on
 * five views to its one onViewClicked handler. The constructor looks up each view by id in a
 * source view. It assigns the three text fields and three eye icons to the target, keeps every
 * clickable view in a field of its own, and installs a debouncing listener on each. unbind
 * reverses this by clearing the target's fields and detaching every listener. It may run only
 * once, because a second call finds target null and throws.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity so unbind can clear its fields; a null value marks the bindings as
     * already cleared.
     */
    private UpdatePwdActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener; the back and confirm
     * buttons have no target field and are held only here.
     */
    private View view7f09032f;
    private View view7f090300;
    private View view7f090352;
    private View view7f090299;
    private View view7f0906ce;

    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        // Binds against the activity window's decor view, so ids are searched across the whole
        // content tree.
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not under source or the view is not of the
        // given class; the quoted string is the description used in that error.
        target.etKnowPassword = Utils.findRequiredViewAsType(source, R.id.et_know_password, "field 'etKnowPassword'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etRePassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'etRePassword'", EditText.class);
        // Looked up once as a plain View and then cast, because the same view both fills a target
        // field and receives a click listener.
        View view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
        target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
        view7f09032f = view;
        // All five listeners call the same onViewClicked, so the activity has to tell the sources
        // apart from the clicked view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.iv_know_password_visible, "field 'ivKnowPasswordVisible' and method 'onViewClicked'");
        target.ivKnowPasswordVisible = Utils.castView(view1, R.id.iv_know_password_visible, "field 'ivKnowPasswordVisible'", ImageView.class);
        view7f090300 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_re_password_visible, "field 'ivRePasswordVisible' and method 'onViewClicked'");
        target.ivRePasswordVisible = Utils.castView(view2, R.id.iv_re_password_visible, "field 'ivRePasswordVisible'", ImageView.class);
        view7f090352 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click method is bound for back and confirm, so no cast or target assignment is
        // needed.
        view7f090299 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090299.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0906ce = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f0906ce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // The target is read into a local and nulled before anything else, so a repeated unbind
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etKnowPassword = null;
        target.etPassword = null;
        target.etRePassword = null;
        target.ivPasswordVisible = null;
        target.ivKnowPasswordVisible = null;
        target.ivRePasswordVisible = null;

        // Removing each listener drops the anonymous listeners, which all capture the target
        // activity.
        view7f09032f.setOnClickListener(null);
        view7f09032f = null;
        view7f090300.setOnClickListener(null);
        view7f090300 = null;
        view7f090352.setOnClickListener(null);
        view7f090352 = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
        view7f0906ce.setOnClickListener(null);
        view7f0906ce = null;
    }
}
