/*
 * Binds the views of a VideoInfoActivity to its fields and routes clicks on nine views to its
 * onViewClicked method, passing the clicked view so the activity can branch on its id. The
 * constructor looks up every view under the given root and keeps each clickable one in its own
 * field here, so that unbind can detach its listener later. Four clickable views are also stored
 * on the activity: tv_all_question, tv_all_note, rl_bottom_for_detail and rl_bottom_for_receive.
 * The other five are held only here. unbind may run once; it clears the activity's fields, then
 * the listeners.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class VideoInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private VideoInfoActivity target;

    /**
     * Each of these holds one clickable view, so its listener can still be removed after the
     * matching activity field has been nulled.
     */
    private View view2131296304;
    private View view2131296303;
    private View view2131296873;
    private View view2131296875;
    private View view2131297177;
    private View view2131296293;
    private View view2131296294;
    private View view2131297111;
    private View view2131296401;

    /**
     * Uses the decor view as root, so the activity's layout must already be set, or the required
     * lookups below throw.
     */
    public VideoInfoActivity_ViewBinding(VideoInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners can capture it.
     */
    public VideoInfoActivity_ViewBinding(final VideoInfoActivity target, View source) {
        this.target = target;

        // Each plain lookup throws if the id is absent or the view has a different type, and the
        // message names the field.
        target.rl_teacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rl_teacher'", RelativeLayout.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        // The field tv_teacher_info is bound to id tv_teacher_desc; search by the id, not the
        // field name, when editing the layout.
        target.tv_teacher_info = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tv_teacher_info'", TextView.class);
        target.iv_teacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'iv_teacher'", ImageView.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.rv_video_content = Utils.findRequiredViewAsType(source, R.id.rv_video_content, "field 'rv_video_content'", RecyclerView.class);
        target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
        target.rv_student_note = Utils.findRequiredViewAsType(source, R.id.rv_student_note, "field 'rv_student_note'", RecyclerView.class);
        target.tv_total_note = Utils.findRequiredViewAsType(source, R.id.tv_total_note, "field 'tv_total_note'", TextView.class);
        target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
        target.tv_answer_num = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tv_answer_num'", TextView.class);
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.tv_course_intro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'tv_course_intro'", TextView.class);
        target.progress_study = Utils.findRequiredViewAsType(source, R.id.progress_study, "field 'progress_study'", ProgressBar.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.iv_progress_complete = Utils.findRequiredViewAsType(source, R.id.iv_progress_complete, "field 'iv_progress_complete'", ImageView.class);

        // For a clickable view with a field, the view is found once, cast into the field, and that
        // same reference gets the listener. The message names both the field and the method, so a
        // missing id reports both uses.
        view2131296304 = Utils.findRequiredView(source, R.id.tv_all_question, "field 'tv_all_question' and method 'onViewClicked'");
        target.tv_all_question = Utils.castView(view2131296304, R.id.tv_all_question, "field 'tv_all_question'", TextView.class);
        // The debouncing listener drops a repeat click that arrives before the earlier one is
        // handled; onViewClicked receives the clicked view itself.
        view2131296304.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131296303 = Utils.findRequiredView(source, R.id.tv_all_note, "field 'tv_all_note' and method 'onViewClicked'");
        target.tv_all_note = Utils.castView(view2131296303, R.id.tv_all_note, "field 'tv_all_note'", TextView.class);
        view2131296303.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131296873 = Utils.findRequiredView(source, R.id.rl_bottom_for_detail, "field 'rl_bottom_for_detail' and method 'onViewClicked'");
        // The cast must match the layout's actual type, LinearLayout here despite the rl prefix; a
        // mismatch makes binding throw.
        target.rl_bottom_for_detail = Utils.castView(view2131296873, R.id.rl_bottom_for_detail, "field 'rl_bottom_for_detail'", LinearLayout.class);
        view2131296873.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);

        view2131296875 = Utils.findRequiredView(source, R.id.rl_bottom_for_receive, "field 'rl_bottom_for_receive' and method 'onViewClicked'");
        target.rl_bottom_for_receive = Utils.castView(view2131296875, R.id.rl_bottom_for_receive, "field 'rl_bottom_for_receive'", LinearLayout.class);
        view2131296875.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);

        // This view and the next four have no activity field; they are found only so a listener
        // can be attached and later removed.
        view2131297177 = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view2131297177.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296293 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296293.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296294 = Utils.findRequiredView(source, R.id.iv_back_empty, "method 'onViewClicked'");
        view2131296294.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297111 = Utils.findRequiredView(source, R.id.tv_more_brief, "method 'onViewClicked'");
        view2131297111.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296401 = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
        view2131296401.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the target first, so a repeated call fails fast, then the activity fields, then the
     * listeners.
     */
    @Override
    public void unbind() {
        VideoInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_teacher = null;
        target.tv_teacher_name = null;
        target.tv_teacher_info = null;
        target.iv_teacher = null;
        target.coordinator = null;
        target.rv_video_content = null;
        target.tv_video_num = null;
        target.rv_student_note = null;
        target.tv_total_note = null;
        target.rv_answer = null;
        target.tv_answer_num = null;
        target.tv_course_name = null;
        target.tv_course_intro = null;
        target.progress_study = null;
        target.tv_progress = null;
        target.iv_progress_complete = null;
        target.tv_all_question = null;
        target.tv_all_note = null;
        target.rl_bottom_for_detail = null;
        target.tv_price = null;
        target.rl_bottom_for_receive = null;
        target.empty = null;

        // Clears each listener before dropping the reference, since every anonymous listener
        // captures target and would keep the activity reachable from its view.
        view2131296304.setOnClickListener(null);
        view2131296304 = null;

        view2131296303.setOnClickListener(null);
        view2131296303 = null;

        view2131296873.setOnClickListener(null);
        view2131296873 = null;

        view2131296875.setOnClickListener(null);
        view2131296875 = null;

        view2131297177.setOnClickListener(null);
        view2131297177 = null;
        view2131296293.setOnClickListener(null);
        view2131296293 = null;
        view2131296294.setOnClickListener(null);
        view2131296294 = null;
        view2131297111.setOnClickListener(null);
        view2131297111 = null;
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
    }
}
