/*
 * Binds question rows and their replies to a list, with a tappable like count. convert hides the
 * like controls until a reply exists. It ignores taps on the user's own rows and sends a user with
 * no stored id to login. greatAnswer posts the like, then on success finds the row again by
 * question id through VideoInfoAnswerAdapter.findQuestion, flips its flag, moves its count by one
 * and redraws. Response code 14004 goes through goToLogin, which wipes the stored profile before
 * opening login.
 */
package com.elvavex.zrlpa.function.video.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.entity.request.GreatReqEntity;
import com.elvavex.zrlpa.entity.response.QueryAnswerRespEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

public class MyQuestionAdapter extends BaseQuickAdapter<QueryAnswerRespEntity.DataEntity.ListEntity, BaseViewHolder> {
    private String cancelTag = "VideoInfoAnswerAdapter";
    private MessageDialog.Builder loginDialog;

    public MyQuestionAdapter() {
        super(R.layout.item_video_my_question);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QueryAnswerRespEntity.DataEntity.ListEntity listEntity) {
        // A stored id of 0 means no user is signed in. isMine is captured by the click listener
        // below, so it reflects the id at bind time.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        boolean isMine = userId == listEntity.getUserId() ? true : false;// 我的提问

        // The first row reads "1.", and the label embeds the count, so 3 likes shows "好问题(3)".
        baseViewHolder.setText(R.id.tv_q_content, listEntity.getContent())
                .setText(R.id.tv_great_num, "好问题(" +  listEntity.getLikesNumber() + ")")
                .setText(R.id.tv_q_times, baseViewHolder.getLayoutPosition() + 1 + ".")
                .setText(R.id.tv_time, listEntity.getCreateTime())
                .setText(R.id.tv_answer, listEntity.getReplyContent());
        // Both branches are needed because row views are recycled. Without them, a holder that
        // last showed an unanswered question would keep the answer block and like controls hidden
        // for an answered one.
        if (TextUtils.isEmpty(listEntity.getReplyContent())) {
            baseViewHolder.getView(R.id.ll_answer).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_great_num).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ic_good_like).setVisibility(View.GONE);

        } else {
            baseViewHolder.getView(R.id.ll_answer).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_great_num).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ic_good_like).setVisibility(View.VISIBLE);
        }

        boolean isPraised = listEntity.isLikeFlag();// 是否已点赞
        baseViewHolder.setImageResource(R.id.ic_good_like, isPraised ? R.drawable.ic_good_like : R.drawable.ic_good);

        // Set on every bind, replacing the listener left from whichever row this holder showed
        // before.
        baseViewHolder.getView(R.id.tv_great_num).setOnClickListener(view -> {// 点赞
            if (isMine) return;
            // Read again at tap time, since the user may have signed out after the row was bound.
            int uId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            if (uId == 0) {
                toLogin();
                return;
            }
            // The response callback finds the entry in getData() by question id.
            greatAnswer(listEntity.getUserQuestionId(), isPraised);
        });

    }

    /**
     * 点赞
     * */
    private void greatAnswer(int questionId, boolean isPraised) {
        // The body carries only the like type and source id, the same for liking and cancelling.
        // Which of the two the row shows afterwards is decided by isPraised.
        GreatReqEntity greatReqEntity = new GreatReqEntity();
        greatReqEntity.setLikeType(2);// 1：笔记，2：提问

        greatReqEntity.setSourceId(questionId);
        RxHttpConfig.post(greatReqEntity, "/app/user/notes/likes", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body or unparseable JSON ends the callback silently, leaving the row
                // unchanged.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ResponseEntity responseEntity = GsonHelper.toBean(result, ResponseEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 14004) {
                    // 登录失效
                    goToLogin();
                } else if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    // If the question left the list while the request was pending, nothing changes
                    // and no toast appears.
                    QueryAnswerRespEntity.DataEntity.ListEntity entity =
                            VideoInfoAnswerAdapter.findQuestion(getData(), questionId);
                    if (entity == null) return;
                    entity.setLikeFlag(!isPraised);
                    // For example, isPraised true with 5 likes ends unliked with 4, and false with
                    // 5 ends liked with 6.
                    if (isPraised) {
                        ToastUtils.show("取消成功！");
                        entity.setLikesNumber(entity.getLikesNumber() - 1);
                    } else {
                        ToastUtils.show("点赞成功！");
                        entity.setLikesNumber(entity.getLikesNumber() + 1);
                    }
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure only shows a toast, and the row keeps its flag and count.
                ToastUtils.show("点赞失败");
            }
        });
    }

    /**
     * 去登录
     */
    protected void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Clearing first means that when rows bind again, convert reads user id 0.
     */
    public void goToLogin() {
        clearCache();
        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * 清空缓存
     * <p>
     * 删除用户信息的存储
     */
    private void clearCache() {
        // Resets each profile key to empty or zero and the token to null. Unlike the other
        // adapters' versions, this one posts no events.
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), "");
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), "");
        SPHelper.putInt(UserInfoEnum.GENDER.name(), 0);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.PHONE.name(), "");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), null);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
    }
}
