package com.zalnoza.component.function.mine.presenter;

import com.zalnoza.component.function.mine.activity.GradePointActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;

/**
 * Presenter of the grade point screen, which loads nothing yet.
 */
public class GradePointPresenter extends BasePresenter<GradePointActivity> {
}
