/*
 * Binds the views of a LiveCourseActivity layout to the activity's fields and routes clicks on six
 * of them to the activity's initViewClick, then undoes both in unbind. The constructor looks up
 * each ID under a root view and assigns the result to the matching field on the target. Utils
 * throws, with the quoted description in its message, when a required view is missing or has the
 * wrong type. Each clickable view is also kept in a private field, so unbind can detach its
 * listener after the target's fields are already null. unbind works once per instance; a second
 * call throws.
 */
package com.zalnoza.component.function.live.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.easefun.polyv.businesssdk.sub.gif.GifEditText;
import com.ruffian.library.RTextView;
import com.zalnoza.component.widget.ListenerVisibleFrameLayout;
import com.zalnoza.component.widget.LiveToolsView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.AttachButton;
import com.elvavex.zrlpa.widget.MoveViewGroup;

public class LiveCourseActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. The constructor sets it, and unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    private LiveCourseActivity target;

    /**
     * These six fields hold the views that were given click listeners. unbind needs them because
     * it clears the activity's fields before it removes the listeners.
     */
    private View view7f0901f9;
    private View view7f090299;
    private View view7f090365;
    private View view7f090323;
    private View view7f09034e;
    private View view7f0901e0;

    /**
     * Searches from the window's decor view, so every required ID must already be in the
     * activity's view hierarchy when this runs. Otherwise the first lookup throws.
     */
    public LiveCourseActivity_ViewBinding(LiveCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveCourseActivity_ViewBinding(final LiveCourseActivity target, View source) {
        this.target = target;

        target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", ConstraintLayout.class);
        target.fl_live = Utils.findRequiredViewAsType(source, R.id.fl_live, "field 'fl_live'", FrameLayout.class);
        // Reused for each clickable view: it is looked up untyped, cast for the activity field,
        // stored in its private field, then given a listener.
        View view;
        // The description names both the field and the method, so a lookup failure reports both
        // bindings that depend on this view.
        view = Utils.findRequiredView(source, R.id.fl_ppt, "field 'fl_ppt' and method 'initViewClick'");
        target.fl_ppt = Utils.castView(view, R.id.fl_ppt, "field 'fl_ppt'", AttachButton.class);
        view7f0901f9 = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on
        // the main thread, so a fast double tap reaches initViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views call the same method, and the clicked view passed here
                // is the only thing that tells the callers apart.
                target.initViewClick(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
        // Bound as a plain View with no cast, so any view type with this ID is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
        target.imageViewerContainer = Utils.findRequiredViewAsType(source, R.id.image_viewer_container, "field 'imageViewerContainer'", FrameLayout.class);
        target.chatEditContainer = Utils.findRequiredViewAsType(source, R.id.chat_edit_container, "field 'chatEditContainer'", FrameLayout.class);
        target.fl_bottom_live = Utils.findRequiredViewAsType(source, R.id.fl_bottom_live, "field 'fl_bottom_live'", ListenerVisibleFrameLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_talk, "field 'editText'", GifEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'initViewClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });
        target.tv_online_count = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'tv_online_count'", RTextView.class);
        target.tv_live_no_stream = Utils.findRequiredViewAsType(source, R.id.tv_live_no_stream, "field 'tv_live_no_stream'", RTextView.class);
        target.ll_live_no_stream = Utils.findRequiredViewAsType(source, R.id.ll_live_no_stream, "field 'll_live_no_stream'", LinearLayout.class);
        target.rl_no_net = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_net'", RelativeLayout.class);
        target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
        target.rl_fullScreen = Utils.findRequiredViewAsType(source, R.id.rl_fullScreen, "field 'rl_fullScreen'", MoveViewGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_shop_full, "field 'iv_shop_full' and method 'initViewClick'");
        target.iv_shop_full = Utils.castView(view, R.id.iv_shop_full, "field 'iv_shop_full'", RTextView.class);
        view7f090365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });
        target.tv_badge_full = Utils.findRequiredViewAsType(source, R.id.tv_badge_full, "field 'tv_badge_full'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_note_full, "field 'iv_note_full' and method 'initViewClick'");
        target.iv_note_full = Utils.castView(view, R.id.iv_note_full, "field 'iv_note_full'", RTextView.class);
        view7f090323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_question_full, "field 'iv_question_full' and method 'initViewClick'");
        target.iv_question_full = Utils.castView(view, R.id.iv_question_full, "field 'iv_question_full'", RTextView.class);
        view7f09034e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });
        // The last of the six clickable views. The lookups after it only fill fields and attach no
        // listeners.
        view = Utils.findRequiredView(source, R.id.fl_full_ppt, "field 'fl_full_ppt' and method 'initViewClick'");
        target.fl_full_ppt = Utils.castView(view, R.id.fl_full_ppt, "field 'fl_full_ppt'", FrameLayout.class);
        view7f0901e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });
        // The remaining views are required too, so a layout without any one of them fails the
        // whole binding.
        target.fl_full_video = Utils.findRequiredViewAsType(source, R.id.fl_full_video, "field 'fl_full_video'", FrameLayout.class);
        target.iv_full_notice = Utils.findRequiredViewAsType(source, R.id.iv_full_notice, "field 'iv_full_notice'", ImageView.class);
        target.iv_full_notice_gif = Utils.findRequiredViewAsType(source, R.id.iv_full_notice_gif, "field 'iv_full_notice_gif'", ImageView.class);
        target.tv_full_msg = Utils.findRequiredViewAsType(source, R.id.tv_full_msg, "field 'tv_full_msg'", TextView.class);
        target.rl_full_operate = Utils.findRequiredViewAsType(source, R.id.rl_full_operate, "field 'rl_full_operate'", LinearLayout.class);
        target.clGuideCover = Utils.findRequiredViewAsType(source, R.id.cl_guide_cover, "field 'clGuideCover'", ConstraintLayout.class);
        target.liveToolsView = Utils.findRequiredViewAsType(source, R.id.live_tools_view, "field 'liveToolsView'", LiveToolsView.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local, and the field is cleared before any other work. That
        // makes a second unbind throw at the check instead of touching views again.
        LiveCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set on the activity is cleared, so the activity no longer
        // refers to its views after unbind.
        target.fullScreen = null;
        target.fl_live = null;
        target.fl_ppt = null;
        target.tabLayout = null;
        target.line = null;
        target.viewPager = null;
        target.imageViewerContainer = null;
        target.chatEditContainer = null;
        target.fl_bottom_live = null;
        target.editText = null;
        target.iv_back = null;
        target.tv_online_count = null;
        target.tv_live_no_stream = null;
        target.ll_live_no_stream = null;
        target.rl_no_net = null;
        target.retry = null;
        target.rl_fullScreen = null;
        target.iv_shop_full = null;
        target.tv_badge_full = null;
        target.iv_note_full = null;
        target.iv_question_full = null;
        target.fl_full_ppt = null;
        target.fl_full_video = null;
        target.iv_full_notice = null;
        target.iv_full_notice_gif = null;
        target.tv_full_msg = null;
        target.rl_full_operate = null;
        target.clGuideCover = null;
        target.liveToolsView = null;

        // Listeners are removed through the private copies because the activity's fields were
        // nulled above. Each removal also drops the view's reference to a listener that captures
        // the activity.
        view7f0901f9.setOnClickListener(null);
        view7f0901f9 = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
        view7f090365.setOnClickListener(null);
        view7f090365 = null;
        view7f090323.setOnClickListener(null);
        view7f090323 = null;
        view7f09034e.setOnClickListener(null);
        view7f09034e = null;
        view7f0901e0.setOnClickListener(null);
        view7f0901e0 = null;
    }
}
