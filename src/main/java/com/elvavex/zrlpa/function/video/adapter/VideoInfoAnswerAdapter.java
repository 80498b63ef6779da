/*
 * Binds question rows to a list with the asker's nickname and round-cropped avatar, a mark on the
 * user's own rows, the reply when present, and a tappable like count. A tap on another user's row
 * calls greatAnswer, which posts a like of type 2. On success it finds the row again with
 * findQuestion, flips its flag, moves its count by one and redraws. findQuestion is
 * package-visible and also serves MyQuestionAdapter. Response code 14004 runs goToLogin, which
 * clears the stored profile, announces the sign-out over EventBus and opens login.
 */
package com.elvavex.zrlpa.function.video.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.entity.request.GreatReqEntity;
import com.elvavex.zrlpa.entity.response.QueryAnswerRespEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VideoInfoAnswerAdapter extends BaseQuickAdapter<QueryAnswerRespEntity.DataEntity.ListEntity, BaseViewHolder> {

    private String cancelTag = "VideoInfoAnswerAdapter";
    private MessageDialog.Builder loginDialog;

    public VideoInfoAnswerAdapter() {
        super(R.layout.item_video_info_answer);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QueryAnswerRespEntity.DataEntity.ListEntity listEntity) {
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        // Compared with the stored id read once per bind, and the click listener below captures
        // this value instead of checking ownership again.
        boolean isMine = userId == listEntity.getUserId() ? true : false;

        baseViewHolder.setText(R.id.tv_note, listEntity.getContent())
                .setText(R.id.tv_great_num, "好问题(" +  listEntity.getLikesNumber() + ")")
                .setText(R.id.tv_name, listEntity.getNickName())
                .setVisible(R.id.tv_mine, isMine)
                .setText(R.id.tv_answer, listEntity.getReplyContent());
        // Visibility is set in both branches because holders are recycled. A row with no reply
        // hides the whole answer block.
        if (TextUtils.isEmpty(listEntity.getReplyContent())) {
            baseViewHolder.getView(R.id.ll_answer).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.ll_answer).setVisibility(View.VISIBLE);
        }

        // The like icon is drawn as the label's left compound drawable, chosen by this flag. The
        // same flag is captured for the click handler.
        boolean isPraised = listEntity.isLikeFlag();
        ((TextView) baseViewHolder.getView(R.id.tv_great_num)).setCompoundDrawablesWithIntrinsicBounds(
                isPraised ? getContext().getResources().getDrawable(R.drawable.ic_good_like) : getContext().getResources().getDrawable(R.drawable.ic_good)
                , null, null,null
        );

        // Glide ties the request to the view, so rebinding a recycled holder replaces the previous
        // row's avatar.
        Glide.with(getContext()).load(listEntity.getAvatarKey()).circleCrop()// 头像
                .into((ImageView) baseViewHolder.getView(R.id.iv_header));

        baseViewHolder.getView(R.id.tv_great_num).setOnClickListener(view -> {// 点赞
            if (isMine) return;
            // Read again at tap time: with no stored id, the user is sent to login instead of a
            // request being posted.
            int uId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            if (uId == 0) {
                toLogin();
                return;
            }
            // The callback finds the entry in getData() by question id.
            greatAnswer(listEntity.getUserQuestionId(), isPraised);
        });
    }

    /**
     * 点赞
     * */
    private void greatAnswer(int questionId, boolean isPraised) {
        // Like type 2 with the question id is the same request for liking and cancelling.
        // isPraised decides which one the row shows after success.
        GreatReqEntity greatReqEntity = new GreatReqEntity();
        greatReqEntity.setLikeType(2);// 1：笔记，2：提问

        greatReqEntity.setSourceId(questionId);
        RxHttpConfig.post(greatReqEntity, "/app/user/notes/likes", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Empty or unparseable responses end silently with the row unchanged.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ResponseEntity responseEntity = GsonHelper.toBean(result, ResponseEntity.class);
                if (responseEntity == null) return;
                // Code 14004 signs the user out locally through goToLogin instead of showing the
                // server message.
                if (responseEntity.getCode() == 14004) {
                    // 登录失效
                    goToLogin();
                } else if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    // Null when the row was removed while the request was pending, and then
                    // nothing changes.
                    QueryAnswerRespEntity.DataEntity.ListEntity entity = findQuestion(getData(), questionId);
                    if (entity == null) return;
                    entity.setLikeFlag(!isPraised);
                    // For example, isPraised false with 2 likes ends liked with 3 and a success
                    // toast, while true goes from 2 to 1.
                    if (isPraised) {
                        ToastUtils.show("取消成功！");
                        entity.setLikesNumber(entity.getLikesNumber() - 1);
                    } else {
                        ToastUtils.show("点赞成功！");
                        entity.setLikesNumber(entity.getLikesNumber() + 1);
                    }
                    notifyDataSetChanged();
                } else {
                    // Any other code shows the server's message as a toast.
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("点赞失败");
            }
        });
    }

    /**
     * The row with this question id, found by id because rows can move while a request is
     * pending; null once it has left the list. MyQuestionAdapter looks its rows up here too.
     */
    static QueryAnswerRespEntity.DataEntity.ListEntity findQuestion(
            List<QueryAnswerRespEntity.DataEntity.ListEntity> rows, int questionId) {
        // Linear scan over the rows. With duplicate ids the first match wins, and an empty list
        // gives null.
        for (QueryAnswerRespEntity.DataEntity.ListEntity item : rows) {
            if (item.getUserQuestionId() == questionId) {
                return item;
            }
        }
        return null;
    }

    /**
     * 去登录
     */
    protected void toLogin() {
        // Opens login with stored data left intact. It is used when no user id is stored.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(intent);
    }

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
        // Resets the profile keys to empty or zero and the token to null, so convert then reads
        // user id 0.
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), "");
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), "");
        SPHelper.putInt(UserInfoEnum.GENDER.name(), 0);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.PHONE.name(), "");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), null);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        // Posted after the keys are cleared, so stored data is already signed-out when the event
        // goes out.
        EventBus.getDefault().post(new LoginSuccessEvent(false));
        refreshMainByUserState();
    }

    /**
     * 退出登录后 刷新主界面
     */
    public void refreshMainByUserState() {
        // The selected major is not among the cleared keys. The event carries the still-stored
        // course name and major id, or "选择专业" and 0 when none were stored.
        MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
        majorChooseEvent.courseName = SPHelper.getString("pref_selectmajor_coursename", "选择专业");
        majorChooseEvent.majorId = SPHelper.getInt("pref_select_major_id", 0);
        EventBus.getDefault().post(majorChooseEvent);
    }
}
