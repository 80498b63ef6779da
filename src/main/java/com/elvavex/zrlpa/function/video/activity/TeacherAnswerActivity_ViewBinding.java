/*
 * Connects three views of a TeacherAnswerActivity to its fields and releases them again. The
 * one-argument constructor searches under the window's decor view, and unbind nulls the fields; a
 * second unbind throws because target is already null.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public class TeacherAnswerActivity_ViewBinding implements Unbinder {
    private TeacherAnswerActivity target;

    public TeacherAnswerActivity_ViewBinding(TeacherAnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeacherAnswerActivity_ViewBinding(TeacherAnswerActivity target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        target.rvTeacherAnswer = Utils.findRequiredViewAsType(source,
                R.id.rv_teacher_answer, "field 'rvTeacherAnswer'", RecyclerView.class);
        target.tv_all_answer = Utils.findRequiredViewAsType(source, R.id.tv_all_answer, "field 'tv_all_answer'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TeacherAnswerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTeacherAnswer = null;
        target.tv_all_answer = null;
        target.smartRefresh = null;
    }
}
