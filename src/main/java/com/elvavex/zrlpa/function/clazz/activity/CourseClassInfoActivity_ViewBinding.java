/*
 * Assigns CourseClassInfoActivity's view fields and click handlers from views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType,
 * which throw if an id is missing or a view has the wrong type; the quoted string names the field
 * or method in that error. Ten views send clicks to target.onViewClick through
 * DebouncingOnClickListener. Their references are kept in the view fields only so that unbind can
 * detach the listeners.
 */
package com.elvavex.zrlpa.function.clazz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * <pre>
 *     desc  :课程详情界面
 * </pre>
 */
public class CourseClassInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are set; unbind sets it to null to mark the binding as
     * cleared.
     */
    private CourseClassInfoActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove it. Four of them (back,
     * empty back, share, download) have no matching field on the target.
     */
    private View viewTvAllNote;
    private View viewTvMoreBrief;
    private View viewIvClassBack;
    private View viewRlBottomForDetail;
    private View viewRlBottomForReceive;
    private View viewTvAllQuestion;
    private View viewIvBackEmpty;
    private View viewIvClassShare;
    private View viewIvDownload;
    private View viewIvFloatBtn;

    public CourseClassInfoActivity_ViewBinding(CourseClassInfoActivity target) {
        // Searches from the decor view, so the activity's content view must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it and call onViewClick on it long
     * after construction.
     */
    public CourseClassInfoActivity_ViewBinding(final CourseClassInfoActivity target, View source) {
        this.target = target;

        // Finds the view by id and casts it to the given class; for example, rv_video_content must
        // be a RecyclerView.
        target.rv_video_content = Utils.findRequiredViewAsType(source, R.id.rv_video_content, "field 'rv_video_content'", RecyclerView.class);
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
        target.empty_course = Utils.findRequiredViewAsType(source, R.id.empty_course, "field 'empty_course'", ConstraintLayout.class);

        target.rv_student_note = Utils.findRequiredViewAsType(source, R.id.rv_student_note, "field 'rv_student_note'", RecyclerView.class);
        target.tv_total_note = Utils.findRequiredViewAsType(source, R.id.tv_total_note, "field 'tv_total_note'", TextView.class);

        // Clickable fields take two steps. findRequiredView fetches the view once, castView
        // assigns it to the field, and the same view gets the listener, so the field and the
        // clicked view are one object.
        View view = Utils.findRequiredView(source, R.id.tv_all_note, "field 'tvAllNote' and method 'onViewClick'");
        target.tvAllNote = Utils.castView(view, R.id.tv_all_note, "field 'tvAllNote'", TextView.class);
        viewTvAllNote = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable has been posted to the main thread, so a quick double tap reaches onViewClick
        // once. onViewClick receives the clicked view and must tell the ids apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);

        target.tv_answer_num = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tv_answer_num'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_all_question, "field 'tvAllQuestion' and method 'onViewClick'");
        target.tvAllQuestion = Utils.castView(view, R.id.tv_all_question, "field 'tvAllQuestion'", TextView.class);
        viewTvAllQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.tv_course_intro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'tv_course_intro'", TextView.class);
        target.progress_study = Utils.findRequiredViewAsType(source, R.id.progress_study, "field 'progress_study'", ProgressBar.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.iv_progress_complete = Utils.findRequiredViewAsType(source, R.id.iv_progress_complete, "field 'iv_progress_complete'", ImageView.class);
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_teacher_info = Utils.findRequiredViewAsType(source, R.id.tv_teacher_info, "field 'tv_teacher_info'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_more_brief, "field 'tv_more_brief' and method 'onViewClick'");
        target.tv_more_brief = Utils.castView(view, R.id.tv_more_brief, "field 'tv_more_brief'", TextView.class);
        viewTvMoreBrief = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.iv_course_cover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'iv_course_cover'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.rl_bottom_for_detail, "field 'rl_bottom_for_detail' and method 'onViewClick'");
        // The view with this id is cast to LinearLayout, so the layout must declare it as a
        // LinearLayout or a subclass, or castView throws.
        target.rl_bottom_for_detail = Utils.castView(view, R.id.rl_bottom_for_detail, "field 'rl_bottom_for_detail'", LinearLayout.class);
        viewRlBottomForDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_bottom_for_receive, "field 'rl_bottom_for_receive' and method 'onViewClick'");
        target.rl_bottom_for_receive = Utils.castView(view, R.id.rl_bottom_for_receive, "field 'rl_bottom_for_receive'", LinearLayout.class);
        viewRlBottomForReceive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // empty and fullScreen must both be RelativeLayouts in the layout.
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);

        target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_floatBtn, "field 'iv_floatBtn' and method 'onViewClick'");
        target.iv_floatBtn = Utils.castView(view, R.id.iv_floatBtn, "field 'iv_floatBtn'", ImageView.class);
        viewIvFloatBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });


        // These views only get click handling and have no target field, so the description string
        // names only the method.
        view = Utils.findRequiredView(source, R.id.iv_class_back, "method 'onViewClick'");
        viewIvClassBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_empty, "method 'onViewClick'");
        viewIvBackEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_class_share, "method 'onViewClick'");
        viewIvClassShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClick'");
        viewIvDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseClassInfoActivity target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field on the activity so it no longer refers to the views after
        // unbinding.
        target.rv_video_content = null;
        target.tv_class_name = null;
        target.tv_video_num = null;
        target.empty_course = null;
        target.rv_student_note = null;
        target.tv_total_note = null;
        target.tvAllNote = null;
        target.rv_answer = null;
        target.tv_answer_num = null;
        target.tvAllQuestion = null;
        target.tv_course_name = null;
        target.tv_course_intro = null;
        target.progress_study = null;
        target.tv_progress = null;
        target.iv_progress_complete = null;
        target.iv_header = null;
        target.tv_name = null;
        target.tv_teacher_info = null;
        target.tv_more_brief = null;
        target.iv_course_cover = null;
        target.rl_bottom_for_detail = null;
        target.tvPrice = null;
        target.rl_bottom_for_receive = null;
        target.empty = null;
        target.fullScreen = null;
        target.iv_floatBtn = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // listener that captures the activity. This needs the view field to still be set, which is
        // why each one is cleared only after use.
        viewTvAllNote.setOnClickListener(null);
        viewTvAllNote = null;
        viewTvAllQuestion.setOnClickListener(null);
        viewTvAllQuestion = null;
        viewTvMoreBrief.setOnClickListener(null);
        viewTvMoreBrief = null;
        viewRlBottomForDetail.setOnClickListener(null);
        viewRlBottomForDetail = null;
        viewRlBottomForReceive.setOnClickListener(null);
        viewRlBottomForReceive = null;
        viewIvFloatBtn.setOnClickListener(null);
        viewIvFloatBtn = null;
        viewIvClassBack.setOnClickListener(null);
        viewIvClassBack = null;
        viewIvBackEmpty.setOnClickListener(null);
        viewIvBackEmpty = null;
        viewIvClassShare.setOnClickListener(null);
        viewIvClassShare = null;
        viewIvDownload.setOnClickListener(null);
        viewIvDownload = null;
    }
}
