/*
 * Lists question chapters, filled only by EventBus events of type
 * QuestionRefreshBottomListDataEvent. It registers in initData and unregisters in onDestroy. A
 * tapped chapter opens its detail screen, or the login screen when no user id is stored.
 */
package com.zalnoza.component.function.question.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.zalnoza.component.event.QuestionRefreshBottomListDataEvent;
import com.zalnoza.component.function.question.activity.QuestionChapterDetailActivity;
import com.zalnoza.component.function.question.adapter.QuestionChapterAdapter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionChapterFragment extends MyLazyFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private QuestionChapterAdapter mChapterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_bottom_list;
    }

    @Override
    protected void initData() {
        // Registration in initData pairs with unregister in onDestroy, so events reach setListData
        // while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mChapterAdapter = new QuestionChapterAdapter(R.layout.item_question_chapter);
        rvList.setAdapter(mChapterAdapter);
        mChapterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A stored user id of 0 or below, including the default when none is saved, counts
                // as logged out and leads to login instead of the chapter.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    startActivity(LoginActivity.class);
                    return;
                }
                QuestionResponseEntity.DataBean.ChapterListBean bean = (QuestionResponseEntity.DataBean.ChapterListBean) adapter.getData().get(position);
                // An analytics event carries the chapter id as a string, and the detail activity
                // then gets the same id as an extra.
                UmengEventHelper.Builder(getContext(), "ExaminationLibrary_ChapterPractice_ChapterName")
                        .flowPutData("chapterId", String.valueOf(bean.chapterId))
                        .sendEvent(true, false);
                Intent intent = new Intent(getAttachActivity(), QuestionChapterDetailActivity.class);
                intent.putExtra("chapterId", bean.chapterId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListData(QuestionRefreshBottomListDataEvent event) {
        if (event == null) {
            return;
        }
        if (event.bean.chapterList == null || event.bean.chapterList.size() == 0) {
            return;
        }
        mChapterAdapter.setList(event.bean.chapterList);
    }
}
