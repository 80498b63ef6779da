/*
 * Connects EducationActivity's back button and its eight item rows to its onViewClicked. Each view
 * is found by id in a root view, given a debouncing click listener that forwards to the activity,
 * and kept in a field. unbind later clears every listener and reference. The target field also
 * marks whether unbinding has happened, so a second unbind throws IllegalStateException.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class EducationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are gone.
     */
    private EducationActivity target;

    /**
     * One field per bound view, in binding order, held only so unbind can detach its listener.
     */
    private View view7f090299;
    private View view7f090763;
    private View view7f090764;
    private View view7f090765;
    private View view7f090766;
    private View view7f090767;
    private View view7f090768;
    private View view7f090769;
    private View view7f09076a;

    public EducationActivity_ViewBinding(EducationActivity target) {
        // Uses the activity's window decor view as the root, so all nine ids must exist in its
        // content when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    public EducationActivity_ViewBinding(final EducationActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from source; the text names the bound method for that
        // error.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090299 = view;
        // The debouncing listener filters rapid repeated taps before doClick forwards the clicked
        // view to onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item1, "method 'onViewClicked'");
        view7f090763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item2, "method 'onViewClicked'");
        view7f090764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item3, "method 'onViewClicked'");
        view7f090765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item4, "method 'onViewClicked'");
        view7f090766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item5, "method 'onViewClicked'");
        view7f090767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item6, "method 'onViewClicked'");
        view7f090768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item7, "method 'onViewClicked'");
        view7f090769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last row is bound the same way as the others; adding a row needs a new field, a
        // binding here and a matching clear in unbind.
        view = Utils.findRequiredView(source, R.id.tv_item8, "method 'onViewClicked'");
        view7f09076a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails the check above before any field is touched.
        target = null;

        // Each listener is removed before its field is nulled; the views stay in the layout but no
        // longer call into the activity.
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
        view7f090763.setOnClickListener(null);
        view7f090763 = null;
        view7f090764.setOnClickListener(null);
        view7f090764 = null;
        view7f090765.setOnClickListener(null);
        view7f090765 = null;
        view7f090766.setOnClickListener(null);
        view7f090766 = null;
        view7f090767.setOnClickListener(null);
        view7f090767 = null;
        view7f090768.setOnClickListener(null);
        view7f090768 = null;
        view7f090769.setOnClickListener(null);
        view7f090769 = null;
        view7f09076a.setOnClickListener(null);
        view7f09076a = null;
    }
}
