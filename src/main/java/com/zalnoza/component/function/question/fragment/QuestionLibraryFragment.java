/*
 * Shows the library list page of the question screen and opens a matching screen for a tapped
 * library based on its purchase state and sell type. Its rows come from the
 * QuestionRefreshBottomListDataEvent that the parent question screen posts, and it requests a
 * whole-page refresh after a successful free-course claim.
 */
package com.zalnoza.component.function.question.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.zalnoza.component.event.QuestionRefreshAllDataEvent;
import com.zalnoza.component.event.QuestionRefreshBottomListDataEvent;
import com.zalnoza.component.function.question.activity.QuestionLibraryDetailActivity;
import com.zalnoza.component.function.question.adapter.QuestionLibraryAdapter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.function.exercises.activity.ExercisesLibraryActivity;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionLibraryFragment extends MyLazyFragment<MyActivity, BasePresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private QuestionLibraryAdapter mLibraryAdapter;

    @Override
    protected BasePresenter bindPresenter() {
        // Has no presenter of its own and uses the base class default.
        return super.bindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_bottom_list;
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));

        mLibraryAdapter = new QuestionLibraryAdapter(R.layout.item_question_library);
        rvList.setAdapter(mLibraryAdapter);

        mLibraryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Logged-out users, whose stored user id is 0 or less, are sent to login first.
            int loginFlag = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            if (loginFlag <= 0) {
                startActivity(LoginActivity.class);
                return;
            }

            QuestionResponseEntity.DataBean.LibraryListBean item = (QuestionResponseEntity.DataBean.LibraryListBean) adapter.getData().get(position);
            // Bought entries and sellType 1 open the detail screen, 2 opens the exercise library,
            // and 3 logs an analytics event and starts the free-course flow; any other type does
            // nothing.
            if (item.buyFlag || item.sellType == 1) {
                QuestionLibraryDetailActivity.toThis(getAttachActivity(), item.libraryId);
            } else if (item.sellType == 2) {
                ExercisesLibraryActivity.toThis(getAttachActivity(), item.libraryId);
            } else if (item.sellType == 3) {

                UmengEventHelper.Builder(getContext(), "ExaminationLibrary_Boutique_QuestionName")
                        .flowPutData("examinationLibraryId", String.valueOf(item.libraryId))
                        .sendEvent(true, false);

                GetFreeCourseActivity.toThisForResult(this, item.libraryId, 7, (resultCode, data) -> {
                    // Only result code 10002 triggers the whole-page refresh event; other results
                    // are ignored.
                    if (resultCode == 10002) {
                        EventBus.getDefault().post(new QuestionRefreshAllDataEvent());
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Registration must happen before the parent's delayed data event is posted, or this page
        // stays empty.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListData(QuestionRefreshBottomListDataEvent event) {
        if (event == null) {
            return;
        }

        // A missing or empty library list leaves the current rows in place.
        if (event.bean.libraryList == null || event.bean.libraryList.size() == 0) {
            return;
        }

        mLibraryAdapter.setList(event.bean.libraryList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
