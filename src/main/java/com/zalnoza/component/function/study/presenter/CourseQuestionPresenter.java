/*
 * Loads a course's question-and-answer list into CourseQuestionFragment and handles answer likes.
 * queryQuestionList posts the request, finishes load-more on every response, and keeps the parsed
 * entity in a public field. On code 1, presentData merges teacher-recommended questions and paged
 * questions into the fragment's adapter and sets the question count. greatAnswer posts a type-2
 * like and, on success, flips the item's like flag and count locally instead of reloading.
 * cancelDisposable stops both requests.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.CourseQuestionEntity;
import com.zalnoza.component.entity.request.CourseQuestionRequestEntity;
import com.zalnoza.component.entity.response.CourseQuestionListResponseEntity;
import com.zalnoza.component.function.study.adapter.CourseQuestionAdapter;
import com.zalnoza.component.function.study.fragment.CourseQuestionFragment;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.request.GreatReqEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class CourseQuestionPresenter extends BasePresenter<CourseQuestionFragment> {

    Disposable queryQuestionList;
    Disposable greatAnswer;
    /**
     * Reassigned on every non-empty response, including failed codes and a null parse result.
     */
    public CourseQuestionListResponseEntity questionListRespEntity;

    public void queryQuestionList(CourseQuestionRequestEntity questionRequestEntity) {
        if (null == questionRequestEntity) {
            return;
        }
        queryQuestionList = RxHttpConfig.post(questionRequestEntity, "/app/user/question/new/query", new RxHttpListener() {
            @Override
            public void onError(Throwable e) {
                // Load-more is finished first on both the error and the success path, before any
                // early return.
                mView.getSmartRefreshLayout().finishLoadMore();
                mView.setEmptyList(true);
            }

            @Override
            public void onSuccess(String result) {
                mView.getSmartRefreshLayout().finishLoadMore();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                questionListRespEntity = GsonHelper.toBean(result, CourseQuestionListResponseEntity.class);
                if (null == questionListRespEntity) {
                    return;
                }
                switch (questionListRespEntity.getCode()) {
                    case 1:
                        //获取问题的数据
                        presentData(questionListRespEntity);
                        break;
                    case 14004:
                        //登录过期
                        mView.getAttachActivity().goToLogin();
                        break;
                    default:
                        //其他错误
                        ToastUtils.show(questionListRespEntity.getMsg());
                        break;
                }
            }
        });
    }

    private void presentData(CourseQuestionListResponseEntity questionListRespEntity) {
        CourseQuestionListResponseEntity.DataEntity data = questionListRespEntity.getData();
        if (data == null) {
            // Missing data and an empty result both show the empty state with flag false and a
            // count of 0, while a network error passes true.
            mView.setEmptyList(false);
            mView.setTvQuestionNum(0);
            return;
        }
        if ((data.getResourceQuestionList() == null || data.getResourceQuestionList().size() == 0)
                && (data.getPageResultList() == null || data.getPageResultList().getList() == null || data.getPageResultList().getList().size() == 0)) {
            mView.setEmptyList(false);
            mView.setTvQuestionNum(0);
            return;
        }
        // Load-more is re-enabled only when at least one question exists.
        if (mView.getSmartRefreshLayout() != null) {
            mView.getSmartRefreshLayout().setEnableLoadMore(true);
        }
        List<CourseQuestionEntity> resourceQuestionList = data.getResourceQuestionList();
        CourseQuestionListResponseEntity.DataEntity.PageResultListEntity pageResultListBean = data.getPageResultList();
        // With resource questions but no page object, the method returns before the count is set,
        // so the previous count stays shown.
        if (pageResultListBean == null) {
            return;
        }
        List<CourseQuestionEntity> pageQuestionList = pageResultListBean.getList();
        CourseQuestionAdapter adapter = mView.getQuestionAdapter();
        if (adapter == null) return;
        //首次进来老师推荐的问题
        if (pageResultListBean.getPageNum() == 1 && resourceQuestionList != null && resourceQuestionList.size() > 0) {
            adapter.getData().clear();
            adapter.addData(resourceQuestionList);
        }
        int questionSize = (resourceQuestionList == null) ? 0 : resourceQuestionList.size();
        if (pageQuestionList != null && pageQuestionList.size() > 0) {
            //分页问题追加到列表末尾
            adapter.addData(adapter.getData().size(), pageQuestionList);
        }
        // The count is the recommended size plus the server's total. For example, 3 recommended
        // questions and a total of 25 give 28, however many are loaded.
        int num = questionSize + data.getPageResultList().getTotal();
        mView.setTvQuestionNum(num);
    }

    /**
     * 答案点赞
     *
     * @param id       answerId
     * @param position position
     */
    public void greatAnswer(int id, int position) {
        GreatReqEntity entity = new GreatReqEntity();
        // Like type 2 targets an answer, and the same endpoint takes type 1 for notes.
        entity.setLikeType(2);
        entity.setSourceId(id);
        greatAnswer = RxHttpConfig.post(entity, "/app/user/notes/likes", new RxHttpListener() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.show("点赞失败");
            }

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ResponseEntity entity = GsonHelper.toBean(result, ResponseEntity.class);
                if (null == entity) {
                    return;
                }
                switch (entity.getCode()) {
                    case 1:
                        //加载成功
                        CourseQuestionEntity bean = mView.getQuestionAdapter().getItem(position);
                        boolean likeFlag = bean.isLikeFlag();
                        // The server result is not read back, and the local state is toggled
                        // instead. A liked item with 7 likes becomes unliked with 6, and an
                        // unliked item with 7 becomes liked with 8.
                        if (likeFlag) {
                            bean.setLikesNumber(bean.getLikesNumber() - 1);
                            ToastUtils.show("取消成功！");
                        } else {
                            bean.setLikesNumber(bean.getLikesNumber() + 1);
                            ToastUtils.show("点赞成功！");
                        }
                        bean.setLikeFlag(!likeFlag);
                        mView.getQuestionAdapter().notifyItemChanged(position);
                        break;
                    case 14004:
                        //登录过期
                        mView.goToLogin();
                        break;
                    default:
                        //其他错误
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }
        });
    }

    public void umengEventCourseOnlyMy(int courseId) {
        //问答只看我的
        UmengEventHelper.Builder(mView.getContext(), "Learn_CourseDetail_OnlyMe")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /**
     * Cancels both stored requests. Either field may be null if that request was never started.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(queryQuestionList);
        RxHttpConfig.cancel(greatAnswer);
    }
}
