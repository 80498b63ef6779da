/*
 * Shows a course's question list in a RecyclerView and lets a radio group filter it down to all
 * items, only course exercises or only question papers, without fetching again. The fragment type
 * and course ids come from the arguments built by getInstance; initView reads them, wires the
 * filter and adapter and registers for bus events, and initData asks the presenter for data. The
 * presenter's result arrives through getData, which rebuilds the node tree and reapplies the
 * current filter. Answer-update events only set a flag, so the list reloads once on the next
 * onResume. Paper events open either the result screen or the exercise screen.
 */
package com.zalnoza.component.function.study.fragment;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.event.AnswerPaperEvent;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;
import com.zalnoza.component.function.study.adapter.node.answer.AnswerRootNode;
import com.zalnoza.component.function.study.presenter.CourseAnswerPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.databinding.FragmentAnswerBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支持模拟 以及联系两种创建方式的答题页面
 */
public class CourseAnswerFragment extends MyLazyFragment<MyActivity, CourseAnswerPresenter> {
    /**
     * Argument keys shared by getInstance and initView; both sides must use the same key for each
     * value.
     */
    public static final String COURSE_ID_CONST = "COURSE_ID_CONST";
    public static final String COURSE_ATTRIBUTE_TYPE_CONST = "COURSE_ATTRIBUTE_TYPE";
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final String BELONG_TYPE = "BELONG_TYPE";
    /**
     * Values of the type filter. The filter starts at 0 (TYPE_SHOW_ALL) because an int field
     * defaults to 0.
     */
    private static final int TYPE_ONLY_COURSE = 1;
    private static final int TYPE_ONLY_PAPER = 2;
    private static final int TYPE_SHOW_ALL = 0;
    private int mCourseId;
    private int mCourseAttributeType;
    /**
     * 0：全部 1：只显示课后作业 2：只显示模拟题库
     */
    private int type;
    FragmentAnswerBinding bind;

    private VideoAnswerRootAdapter adapter;
    private CourseQuestionResponseEntity entity;
    private AnswerRootNode node;
    /**
     * Passed to both the adapter and AnswerRootNode. ERR also hides the divider line in initView.
     */
    public FragmentType fragmentType;

    /**
     * Optional; goToPractice calls it before leaving for another screen and skips it when it is
     * null.
     */
    CourseAnswerFragmentListener listener;

    public interface CourseAnswerFragmentListener {

        void toResultActivity();
    }

    public void setListener(CourseAnswerFragmentListener listener) {
        this.listener = listener;
    }

    boolean needRefresh;//收到答题更新后，回到该页面时刷新


    public enum FragmentType {
        ERR,//错题集类型
        ALL,//普通试题页面(全部试题)
        FAVORITE,//收藏试题
        ALL_FULL_SCREEN,
    }


    /**
     * Packs the course id, attribute type and fragment type into the arguments so that they are
     * restored with the fragment rather than held in fields.
     */
    public static CourseAnswerFragment getInstance(int mCourseId, int attributeType, FragmentType type) {
        CourseAnswerFragment answerFragment = new CourseAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, mCourseId);
        bundle.putInt(COURSE_ATTRIBUTE_TYPE_CONST, attributeType);
        bundle.putSerializable(ACTIVITY_TYPE, type);
        answerFragment.setArguments(bundle);
        return answerFragment;
    }

    @Override
    protected CourseAnswerPresenter bindPresenter() {
        return new CourseAnswerPresenter();
    }

    @Override
    protected void initView() {
        // Without arguments the method returns before the binding, the adapter and the bus
        // registration are set up.
        if (getArguments() == null) {
            return;
        }
        mCourseId = getArguments().getInt(COURSE_ID_CONST);
        mCourseAttributeType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE_CONST);
        fragmentType = (FragmentType) getArguments().getSerializable(ACTIVITY_TYPE);
        // Paired with the unregister call in onDestroy, so events keep arriving while this page is
        // in the background.
        EventBus.getDefault().register(this);
        bind = FragmentAnswerBinding.bind(getView());
        // Changing the filter only re-slices the node tree that is already loaded. notifyAdapter
        // ignores the change until getData has run once.
        bind.gpType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        type = TYPE_SHOW_ALL;
                        break;
                    case R.id.rb_exercises:
                        type = TYPE_ONLY_COURSE;
                        break;
                    case R.id.rb_test:
                        type = TYPE_ONLY_PAPER;
                        break;
                }
                notifyAdapter();
            }
        });
        // The adapter starts with no list. The empty-view helper shows its placeholder until the
        // first notifyAdapter call.
        adapter = new VideoAnswerRootAdapter(null, fragmentType, mCourseAttributeType);
        adapter.activity = getAttachActivity();
        bind.rvAnswer.setAdapter(adapter);
        EmptyListDataHelper.setEmptyAdapter(adapter, getContext(), "暂无试题", null);
        if (fragmentType == FragmentType.ERR) {
            initErrData();
        }
    }

    private void initErrData() {
        bind.line.setVisibility(8);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(AnswerUpdateEvent event) {
        needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToPractice(AnswerPaperEvent event) {
        if (event == null) {
            return;
        }
        if (listener != null) {
            listener.toResultActivity();
        }
        // completedFlag decides the screen: a finished paper opens its result, an unfinished one
        // opens the exercise screen. Both receive the same paper, course and resource ids.
        if (event.getData().completedFlag) {
            ExercisesResultActivity.toThis(getAttachActivity(), event.getData().questionPaperId, 7, mCourseId, mCourseAttributeType, event.getData().resourceId, event.getData().resourceAttributeType, null);
        } else {
            ExercisesActivity.questionPaperToThis(getAttachActivity(), event.getData().questionPaperId, 7, mCourseId, mCourseAttributeType, event.getData().resourceId, event.getData().resourceAttributeType, null);
        }
    }

    private void notifyAdapter() {
        // entity and node are always assigned together in getData, so this check also keeps node
        // from being null below.
        if (entity == null) {
            return;
        }
        switch (type) {
            case TYPE_SHOW_ALL:
                adapter.setList(node.getAllNode());
                break;
            case TYPE_ONLY_COURSE:
                adapter.setList(node.getCourseNode());
                break;
            case TYPE_ONLY_PAPER:
                adapter.setList(node.getQuestionNode());
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        mPresenter.getData(mCourseAttributeType, mCourseId);

    }

    /**
     * Replaces the data and rebuilds the tree for the current fragment type, then applies the
     * filter the user last chose. A reload therefore keeps the selected tab.
     */
    public void getData(CourseQuestionResponseEntity result) {
        //获取模拟 以及 联系试题数据
        this.entity = result;
        this.node = new AnswerRootNode(result, fragmentType);
        notifyAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer;
    }

    /**
     * 获取到收藏和错题两块的试题列表
     */
    public void configQuestionData(List<WrongQuestionListResponseEntity.DataBean> data) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("刷新数据");
        // The flag is cleared right after the request, so returning to the page again without a
        // new update does not fetch again.
        if (needRefresh) {
            mPresenter.getData(mCourseAttributeType, mCourseId);
            needRefresh = false;
        }
    }

}
