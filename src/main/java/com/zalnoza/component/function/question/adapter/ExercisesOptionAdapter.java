package com.zalnoza.component.function.question.adapter;

import com.elvavex.zrlpa.function.exam.adapter.PracticeAdapter;

/**
 * Options of one question in the practice and analysis pages; binds the same way as the
 * practice options (letter, text, images, selected and answer colours).
 */
public class ExercisesOptionAdapter extends PracticeAdapter {

    public ExercisesOptionAdapter(int layoutResId) {
        super(layoutResId);
    }
}
