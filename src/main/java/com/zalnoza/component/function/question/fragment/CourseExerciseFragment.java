/*
 * A lazily loaded fragment that shows course exercise items in a RecyclerView, with a radio group
 * that filters them into all, course or question views. initData asks the presenter for data.
 * configData takes the resulting CourseExerciseBean, keeps it in a CourseExerciseNode and passes
 * the subset chosen by showModel to the adapter. An AnswerUpdateEvent only sets needRefresh, and
 * the next onResume does the single refetch. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.zalnoza.component.function.question.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.question.adapter.CourseExerciseAdapter;
import com.zalnoza.component.function.question.adapter.exercise.CourseExerciseNode;
import com.zalnoza.component.function.question.presenter.CourseExerciseFragmentPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.CourseExerciseConst;
import com.elvavex.zrlpa.databinding.FragmentAnswerBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseExerciseFragment extends MyLazyFragment<MyActivity, CourseExerciseFragmentPresenter> {

    private CourseExerciseConst.FragmentType fragmentType;
    private FragmentAnswerBinding bind;
    private CourseExerciseNode node;
    private CourseExerciseAdapter adapter;
    boolean needRefresh;
    private CourseExerciseConst.ShowModel showModel;

    /**
     * The type is stored under "activityType", the same key initView reads back, so the key
     * strings must stay in step.
     */
    public static CourseExerciseFragment getInstance(CourseExerciseConst.FragmentType activityType) {
        CourseExerciseFragment fragment = new CourseExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("activityType", activityType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CourseExerciseFragmentPresenter bindPresenter() {
        return new CourseExerciseFragmentPresenter();
    }

    @Override
    protected void initView() {
        if (getArguments() == null) {
            return;
        }
        // showModel is reset to SHOW_ALL each time the view is built, so the first data to arrive
        // lists every node unless the radio group has already changed it.
        showModel = CourseExerciseConst.ShowModel.SHOW_ALL;
        fragmentType = (CourseExerciseConst.FragmentType) getArguments().getSerializable("activityType");
        // The adapter starts with no data; its list is filled only by notifyAdapter once a node
        // exists.
        adapter = new CourseExerciseAdapter(null, fragmentType);
        EventBus.getDefault().register(this);
        bind = FragmentAnswerBinding.bind(getView());
        bind.line.setVisibility(View.GONE);

        EmptyListDataHelper.setNewEmptyAdapter(adapter, getContext(), "暂无错题", null);

        bind.rvAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        bind.rvAnswer.setAdapter(adapter);

        // Switching filters reuses the cached node and does not fetch again. An unknown id leaves
        // showModel unchanged but still re-sets the list.
        bind.gpType.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_all:
                        showModel = CourseExerciseConst.ShowModel.SHOW_ALL;
                        break;
                    case R.id.rb_exercises:
                        showModel = CourseExerciseConst.ShowModel.SHOW_COURSE;
                        break;
                    case R.id.rb_test:
                        showModel = CourseExerciseConst.ShowModel.SHOW_QUESTION;
                        break;
                    default:
                        break;
                }
            notifyAdapter();
        });
    }

    /**
     * Runs on the main thread. It only raises needRefresh, so the reload waits for the next
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(AnswerUpdateEvent answerUpdateEvent) {
        needRefresh = true;
    }

    /**
     * Does nothing until both the adapter and the node exist. A filter chosen before the first
     * data arrives is kept in showModel and applied on the first configData.
     */
    private void notifyAdapter() {
        if (adapter != null && node != null) {
            switch (showModel) {
                case SHOW_ALL:
                    adapter.setList(node.getAllNode());
                    break;
                case SHOW_COURSE:
                    adapter.setList(node.getCourseNode());
                    break;
                case SHOW_QUESTION:
                    adapter.setList(node.getQuestionNode());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        mPresenter.getData();
    }

    /**
     * The first call creates the node and later calls reconfigure that same instance. Either way
     * the list is then re-set for the current filter.
     */
    public void configData(CourseExerciseAdapter.CourseExerciseBean entity) {
        if (node == null) {
            node = new CourseExerciseNode(entity);
        } else
            node.configData(entity);
        notifyAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer;
    }

    /**
     * The refetch happens only when an event arrived since the last resume. Clearing the flag
     * right after the request means several events collapse into one fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.e("刷新数据");
        if (needRefresh) {
            mPresenter.getData();
            needRefresh = false;
        }
    }
}
