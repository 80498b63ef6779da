/*
 * Binds the views of a VideoPlayerActivity to its fields and routes clicks on eight views to its
 * initViewClick method, passing the clicked view so the activity can branch on its id. Five
 * clickable views are also stored on the activity: tv_all_question, tv_all_note, iv_video_back,
 * iv_ppt_left and iv_ppt_right. tv_do_w, tv_post_q and tv_do_exercises are kept only in this
 * class's view fields. The constructor does every lookup against one root. unbind reverses the
 * work once, nulling activity fields and then detaching listeners.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.aliyun.AliyunVodPlayerView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private VideoPlayerActivity target;

    /**
     * One field per clickable view, kept so unbind can still reach each listener after the
     * activity's own fields are cleared.
     */
    private View view2131296304;
    private View view2131296303;
    private View view2131297217;
    private View view2131296834;
    private View view2131296836;
    private View view2131297122;
    private View view2131297219;
    private View view2131297125;

    /**
     * Roots the lookups at the window's decor view, so the content layout must be set before this
     * runs, or the required lookups throw.
     */
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the listeners below capture it.
     */
    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        // Each plain lookup throws if the id is missing or the view is of another type; the
        // message names the field that failed.
        target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", RelativeLayout.class);
        target.ll_port = Utils.findRequiredViewAsType(source, R.id.ll_port, "field 'll_port'", LinearLayout.class);
        target.flPlayerContainer = Utils.findRequiredViewAsType(source, R.id.flPlayerContainer, "field 'flPlayerContainer'", FrameLayout.class);
        target.ll_video_title = Utils.findRequiredViewAsType(source, R.id.ll_video_title, "field 'll_video_title'", LinearLayout.class);
        target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
        target.iv_playState2 = Utils.findRequiredViewAsType(source, R.id.iv_playState2, "field 'iv_playState2'", ImageView.class);
        // The player view field is declared as the widget's own class, so the layout must use that
        // class for the cast to succeed.
        target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.vodPlayerView, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
        target.tv_pdf_page_num = Utils.findRequiredViewAsType(source, R.id.tv_pdf_page_num, "field 'tv_pdf_page_num'", TextView.class);
        target.ll_bottom_video = Utils.findRequiredViewAsType(source, R.id.ll_bottom_video, "field 'll_bottom_video'", LinearLayout.class);
        target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
        target.tv_exercises_num = Utils.findRequiredViewAsType(source, R.id.tv_exercises_num, "field 'tv_exercises_num'", TextView.class);
        // The fields tvQuestionNum and rvMineQuestion use camel case while their ids use
        // underscores (tv_question_num, rv_mine_question); match by id when editing the layout.
        target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
        target.rvMineQuestion = Utils.findRequiredViewAsType(source, R.id.rv_mine_question, "field 'rvMineQuestion'", RecyclerView.class);
        target.rv_student_note = Utils.findRequiredViewAsType(source, R.id.rv_student_note, "field 'rv_student_note'", RecyclerView.class);
        target.tv_total_note = Utils.findRequiredViewAsType(source, R.id.tv_total_note, "field 'tv_total_note'", TextView.class);

        // The view is looked up once, stored in the activity field and reused for the listener;
        // the message names both uses if the id is missing.
        view2131296304 = Utils.findRequiredView(source, R.id.tv_all_question, "field 'tv_all_question' and method 'initViewClick'");
        target.tv_all_question = Utils.castView(view2131296304, R.id.tv_all_question, "field 'tv_all_question'", TextView.class);
        // Clicks arriving before the previous click is handled are ignored; initViewClick gets the
        // view so it can tell the eight sources apart.
        view2131296304.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });

        view2131296303 = Utils.findRequiredView(source, R.id.tv_all_note, "field 'tv_all_note' and method 'initViewClick'");
        target.tv_all_note = Utils.castView(view2131296303, R.id.tv_all_note, "field 'tv_all_note'", TextView.class);
        view2131296303.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });

        view2131297217 = Utils.findRequiredView(source, R.id.iv_video_back, "field 'iv_video_back' and method 'initViewClick'");
        target.iv_video_back = Utils.castView(view2131297217, R.id.iv_video_back, "field 'iv_video_back'", ImageView.class);
        view2131297217.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });

        target.iv_current_show = Utils.findRequiredViewAsType(source, R.id.iv_current_show, "field 'iv_current_show'", ImageView.class);
        target.iv_load = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'iv_load'", ImageView.class);

        // Both slide arrows share the same handler; only the id of the passed view tells left from
        // right.
        view2131296834 = Utils.findRequiredView(source, R.id.iv_ppt_left, "field 'iv_ppt_left' and method 'initViewClick'");
        target.iv_ppt_left = Utils.castView(view2131296834, R.id.iv_ppt_left, "field 'iv_ppt_left'", ImageView.class);
        view2131296834.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });

        view2131296836 = Utils.findRequiredView(source, R.id.iv_ppt_right, "field 'iv_ppt_right' and method 'initViewClick'");
        target.iv_ppt_right = Utils.castView(view2131296836, R.id.iv_ppt_right, "field 'iv_ppt_right'", ImageView.class);
        view2131296836.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });

        // ll_gallery is cast to RecyclerView despite its ll prefix; the layout must declare that
        // type.
        target.ll_gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'll_gallery'", RecyclerView.class);

        // This view and the next two have no activity field; the only reference is kept here so
        // unbind can detach its listener.
        view2131297122 = Utils.findRequiredView(source, R.id.tv_do_w, "method 'initViewClick'");
        view2131297122.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });
        view2131297219 = Utils.findRequiredView(source, R.id.tv_post_q, "method 'initViewClick'");
        view2131297219.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });
        view2131297125 = Utils.findRequiredView(source, R.id.tv_do_exercises, "method 'initViewClick'");
        view2131297125.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initViewClick(p0);
            }
        });
    }

    /**
     * Clears target first so a second call throws, then nulls the activity's view fields.
     */
    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullScreen = null;
        target.ll_port = null;
        target.flPlayerContainer = null;
        target.ll_video_title = null;
        target.tv_course_title = null;
        target.iv_playState2 = null;
        target.mAliyunVodPlayerView = null;
        target.tv_pdf_page_num = null;
        target.ll_bottom_video = null;
        target.nestedScrollview = null;
        target.tv_exercises_num = null;
        target.tvQuestionNum = null;
        target.rvMineQuestion = null;
        target.rv_student_note = null;
        target.tv_total_note = null;
        target.tv_all_question = null;
        target.tv_all_note = null;
        target.iv_video_back = null;
        target.iv_current_show = null;
        target.iv_load = null;
        target.iv_ppt_left = null;
        target.iv_ppt_right = null;
        target.ll_gallery = null;

        // Detaches each listener before dropping the view, since the listener captures target and
        // would otherwise keep the activity reachable from the view.
        view2131296304.setOnClickListener(null);
        view2131296304 = null;

        view2131296303.setOnClickListener(null);
        view2131296303 = null;

        view2131297217.setOnClickListener(null);
        view2131297217 = null;

        view2131296834.setOnClickListener(null);
        view2131296834 = null;

        view2131296836.setOnClickListener(null);
        view2131296836 = null;

        view2131297122.setOnClickListener(null);
        view2131297122 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
        view2131297125.setOnClickListener(null);
        view2131297125 = null;
    }
}
