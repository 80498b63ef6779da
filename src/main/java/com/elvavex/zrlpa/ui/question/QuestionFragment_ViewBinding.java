/*
 * Connects QuestionFragment's annotated fields to views in an inflated layout and routes the login
 * button's clicks to onClickEvent. The constructor looks up each id in source, failing if a view
 * is missing or of the wrong type. It keeps the login view so unbind can later detach the listener
 * it attached. unbind clears every field and the stored target, so only the first call succeeds.
 */
package com.elvavex.zrlpa.ui.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    private View tvLoginView;

    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
        this.target = target;

        target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
        target.tvSelectedMajor = Utils.findRequiredViewAsType(source, R.id.tv_selected_major, "field 'tvSelectedMajor'", TextView.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.cl_empty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'cl_empty'", ConstraintLayout.class);
        target.fl_empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'fl_empty'", FrameLayout.class);
        target.tv_empty_notice = Utils.findRequiredViewAsType(source, R.id.tv_empty_notice, "field 'tv_empty_notice'", TextView.class);
        target.fl_login_notice = Utils.findRequiredViewAsType(source, R.id.fl_login_notice, "field 'fl_login_notice'", FrameLayout.class);
        // The view is looked up once and serves both as the field value and as the click source.
        // The description names both uses for the error raised if the id is absent.
        View view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClickEvent'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        tvLoginView = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has finished, then passes the view to onClickEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.tv_more_course = Utils.findRequiredViewAsType(source, R.id.tv_more_course, "field 'tv_more_course'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionFragment target = this.target;
        // Clearing target before the fields makes this one-shot: a second call sees null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clTitle = null;
        target.tvSelectedMajor = null;
        target.tvText1 = null;
        target.smartRefresh = null;
        target.rvList = null;
        target.cl_empty = null;
        target.fl_empty = null;
        target.tv_empty_notice = null;
        target.fl_login_notice = null;
        target.tv_login = null;
        target.tv_more_course = null;

        // The anonymous listener captures target, so detaching it stops the view from keeping the
        // fragment reachable.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
