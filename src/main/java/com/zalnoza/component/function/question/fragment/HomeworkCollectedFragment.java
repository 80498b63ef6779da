/*
 * A lazily loaded fragment that lists a course's collected questions, filtered by a radio group
 * into all, course-only or paper-only. initData requests the collected data for the course id and
 * attribute type from the arguments. getData stores the response, wraps it in a
 * CourseQuestionCollectedRootNodeEntity and calls notifyAdapter. notifyAdapter pushes the subset
 * for the current type and reinstalls the empty view when that subset is empty. An
 * AnswerUpdateEvent sets needRefresh, and the next onResume does one refetch with the same
 * parameters.
 */
package com.zalnoza.component.function.question.fragment;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.CourseQuestionCollectedRootNodeEntity;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.question.adapter.collected.CourseQuestionCollectedRootAdapter;
import com.zalnoza.component.function.question.presenter.HomeworkCollectedPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.databinding.FragmentHomeworkCollectedBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏的题
 */
public class HomeworkCollectedFragment extends MyLazyFragment<MyActivity, HomeworkCollectedPresenter> {
    /**
     * This key and COURSE_ID_CONST are the argument keys written by getInstance and read in
     * initView.
     */
    public static final String COURSE_ATTRIBUTE_TYPE_CONST = "COURSE_ATTRIBUTE_TYPE";

    public static final String COURSE_ID_CONST = "COURSE_ID_CONST";

    public static final String BELONG_TYPE = "BELONG_TYPE";

    private int mCourseAttributeType;

    private int mCourseId;
    /**
     * These are filter codes held in type. Because type is an int field it starts at 0, which is
     * TYPE_SHOW_ALL, until the radio group changes it.
     */
    private static final int TYPE_SHOW_ALL=0;
    private static final int TYPE_ONLY_COURSE=1;
    private static final int TYPE_ONLY_PAPER=2;
    private int type;

    private QuestionsCourseCollectedResponseEntity entity;
    private FragmentHomeworkCollectedBinding bind;
    private CourseQuestionCollectedRootAdapter adapter;
    CourseAnswerFragmentListener listener;
    /**
     * Both values are stored as ints. initView reads them back with getInt, which would yield 0
     * for a key that was not set.
     */
    public static HomeworkCollectedFragment getInstance(int courseId, int courseAttributeType) {
        HomeworkCollectedFragment fragment = new HomeworkCollectedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(COURSE_ATTRIBUTE_TYPE_CONST, courseAttributeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(CourseAnswerFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected HomeworkCollectedPresenter bindPresenter() {
        return new HomeworkCollectedPresenter();
    }

    @Override
    protected void initView() {
        if (getArguments() == null) {
            return;
        }
        // The id and attribute type read here are reused unchanged by initData and by every
        // onResume refetch.
        mCourseId=getArguments().getInt(COURSE_ID_CONST);
        mCourseAttributeType=getArguments().getInt(COURSE_ATTRIBUTE_TYPE_CONST);
        EventBus.getDefault().register(this);
        bind = FragmentHomeworkCollectedBinding.bind(getView());

        // A filter change only re-slices the node already held, with no new request. An
        // unrecognised id keeps the previous type.
        bind.gpType.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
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
                    default:
                        break;
                }
            notifyAdapter();
        });
        adapter = new CourseQuestionCollectedRootAdapter(null, mCourseAttributeType);
        // Assumes the host activity is a MyActivity; any other host fails here.
        adapter.activity = getAttachActivity();
        bind.rvAnswer.setAdapter(adapter);
        // The empty view is installed up front so the list shows the no-favourites message before
        // any response arrives.
        EmptyListDataHelper.setEmptyAdapter(adapter, getContext(), "您还没有任何收藏~", null);
    }

    /**
     * Delivered on the main thread. It only marks needRefresh, leaving the reload to onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(AnswerUpdateEvent answerUpdateEvent) {
        needRefresh = true;
    }
    /**
     * The list is updated only after getData has set both entity and node. For example, with type
     * TYPE_ONLY_PAPER and a node whose getQuestionNode returns an empty list, the data size is 0,
     * so the empty view is set again.
     */
    private void notifyAdapter() {
        if (entity != null && adapter != null && node != null) {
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
                default:
                    break;
            }
            if(adapter.getData().size()==0){
                EmptyListDataHelper.setEmptyAdapter(adapter, getAttachActivity(), "您还没有任何收藏~", null);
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
        // This is the first fetch. The refetch in onResume uses the identical arguments.
        mPresenter.getCollectedData(mCourseAttributeType,mCourseId);
    }
    private CourseQuestionCollectedRootNodeEntity node;


    /**
     * Each response builds a fresh node rather than updating the old one, so the previous filter
     * results are fully replaced.
     */
    public void getData(QuestionsCourseCollectedResponseEntity entity) {
        this.entity = entity;
        node = new CourseQuestionCollectedRootNodeEntity(entity);
        notifyAdapter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework_collected;
    }


    public interface CourseAnswerFragmentListener {
        void toResultActivity();
    }

    boolean needRefresh;

    /**
     * The flag is cleared as soon as the request is issued. Any number of events before one resume
     * therefore trigger a single reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.e("刷新数据");
        if (needRefresh) {
            mPresenter.getCollectedData(mCourseAttributeType,mCourseId);
            needRefresh = false;
        }
    }
}
