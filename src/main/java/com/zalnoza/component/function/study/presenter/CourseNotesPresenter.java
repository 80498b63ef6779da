/*
 * Drives the course-notes list and note likes for CourseNotesFragment, and leaves request building
 * to CourseNotesModel. getNoteList parses the response and updates the note count through
 * setNoteCount before handing the data to the view. It sends code 14004 to login and shows other
 * failures as a toast. giveLike uses the same code branching, and each call stores its Disposable
 * so cancelNetwork can stop both.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CourseNotesResponseEntity;
import com.zalnoza.component.function.study.fragment.CourseNotesFragment;
import com.zalnoza.component.function.study.model.CourseNotesModel;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxHttpSimpleDialogListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseNotesPresenter extends BasePresenter<CourseNotesFragment> {
    private final CourseNotesModel model;
    private Disposable mGetNoteListDisposable;
    private Disposable mGiveLikeDisposable;

    public CourseNotesPresenter() {
        // The model is created once in the constructor and reused for every request.
        model = new CourseNotesModel();
    }

    /**
     * 获取笔记列表
     *
     * @param courseId
     * @param courseAttributeType
     * @param resourceId
     * @param onlyMyNote
     * @param pageNum
     */
    public void getNoteList(
            int courseId
            , int courseAttributeType
            , Integer resourceId
            , boolean onlyMyNote
            , int pageNum
    ) {
        mGetNoteListDisposable = model.getNoteList(
                courseId
                , courseAttributeType
                , resourceId
                , onlyMyNote
                , pageNum,
                new RxHttpListener() {
                    @Override
                    public void onError(Throwable e) {
                        // Any network error shows the empty-list state with flag true. A parse
                        // failure or null data leaves the view unchanged.
                        mView.setEmptyList(true);
                    }

                    @Override
                    public void onSuccess(String jsonStr) {
                        if (TextUtils.isEmpty(jsonStr)) {
                            return;
                        }
                        CourseNotesResponseEntity respEntity = GsonHelper.toBean(jsonStr, CourseNotesResponseEntity.class);
                        if (null == respEntity) {
                            return;
                        }
                        if (respEntity.code == Constants.REQUEST_SUCCESS) {
                            if (respEntity.data == null) {
                                return;
                            }
                            // The count is set before the list is handed over, so the header
                            // matches this response.
                            setNoteCount(respEntity.data);
                            mView.getNoteList(respEntity.data);
                        } else if (respEntity.code == 14004) {
                            mView.goToLogin();
                        } else {
                            ToastUtils.show(respEntity.msg);
                        }
                    }
                }
                , new RxHttpSimpleDialogListener() {
                    // The dialog listener's onEnd does nothing, so no extra work runs when the
                    // request finishes.
                    @Override
                    public void onEnd() {

                    }
                });
    }

    //获取笔记总数
    private void setNoteCount(CourseNotesResponseEntity.DataBean respEntity) {
        // The count is the number of resource notes plus the paged total, not the page size. For
        // example, 2 resource notes and a page of 10 out of a total of 37 give 39. If the paged
        // list is empty, its total is not added, even when that total is nonzero.
        int count = 0;
        if (null != respEntity.resourceNotesList
                && respEntity.resourceNotesList.size() > 0
        ) {
            count += respEntity.resourceNotesList.size();
        }
        if (null != respEntity.pageResultList
                && null != respEntity.pageResultList.list
                && respEntity.pageResultList.list.size() > 0
        ) {
            count += respEntity.pageResultList.total;
        }
        // Unlike the other callbacks here, this one checks that the view is still attached.
        if (mView != null) {
            mView.setTvNoteCountText(count);
        }
    }

    public void giveLike(int resourceId) {
        // Like type 1 is sent. On success the presenter only calls the view's giveLike, so the
        // view decides how the item changes.
        mGiveLikeDisposable = model.giveLike(resourceId, 1, new RxHttpListener() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(String jsonStr) {
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                CommonResponseEntity respEntity = GsonHelper.toBean(jsonStr, CommonResponseEntity.class);
                if (null == respEntity) {
                    return;
                }
                if (respEntity.code == Constants.REQUEST_SUCCESS) {
                    mView.giveLike();
                } else if (respEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(respEntity.msg);
                }
            }
        });
    }

    public void umengEventCourseOnlyMe(int courseId) {
        // This needs an attached view for its Context.
        UmengEventHelper.Builder(mView.getContext(), "Learn_CourseDetail_NoteOnlyMe")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /**
     * Cancels both stored requests. Either field is null if that request was never made.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mGetNoteListDisposable);
        RxHttpConfig.cancel(mGiveLikeDisposable);
    }
}
