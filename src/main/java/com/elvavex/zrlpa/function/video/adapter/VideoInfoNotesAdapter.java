/*
 * Binds note rows to a list with the author's nickname and avatar, the source name, a mark on the
 * user's own notes and a "真棒(n)" like count. Tapping the count on another user's note calls
 * greatNote, which posts a like of type 1 for the note id. On success it searches the current rows
 * by note id, flips the match's flag, moves its count by one and redraws. Code 14004 goes through
 * goToLogin, which clears the stored profile, posts the sign-out and major events, and opens
 * login.
 */
package com.elvavex.zrlpa.function.video.adapter;

import android.content.Intent;
import android.text.TextUtils;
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
import com.elvavex.zrlpa.entity.response.QueryNote4ClassInfoRespEntity;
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

public class VideoInfoNotesAdapter extends BaseQuickAdapter<QueryNote4ClassInfoRespEntity.DataEntity.ListEntity, BaseViewHolder> {
    private String cancelTag = "VideoInfoNotesAdapter";
    private MessageDialog.Builder loginDialog;

    public VideoInfoNotesAdapter() {
        super(R.layout.item_video_student_note);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QueryNote4ClassInfoRespEntity.DataEntity.ListEntity listEntity) {
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        // Fixed at bind time and captured by the click listener, so it only changes when the row
        // binds again.
        boolean isMine = userId == listEntity.getUserId() ? true : false;

        // Unlike the question adapters, every note row shows its like control, with no hiding that
        // depends on a reply.
        baseViewHolder.setText(R.id.tv_note, listEntity.getContent())
                .setText(R.id.tv_source_name, listEntity.getSourceName())
                .setText(R.id.tv_great_num, "真棒(" +  listEntity.getLikesNumber() + ")")
                .setText(R.id.tv_name, listEntity.getNickName())
                .setVisible(R.id.tv_mine, isMine);

        // Captured for the click handler, where it decides whether a success counts as a like or a
        // cancel.
        boolean isPraised = listEntity.isLikeFlag();
        ((TextView) baseViewHolder.getView(R.id.tv_great_num)).setCompoundDrawablesWithIntrinsicBounds(
                isPraised ? getContext().getResources().getDrawable(R.drawable.ic_good_like) : getContext().getResources().getDrawable(R.drawable.ic_good)
                , null, null,null
        );

        Glide.with(getContext()).load(listEntity.getAvatarKey()).circleCrop()// 头像
                .into((ImageView) baseViewHolder.getView(R.id.iv_header));

        baseViewHolder.getView(R.id.tv_great_num).setOnClickListener(view -> {// 点赞
            if (isMine) return;
            // Checked at tap time, and with no stored id the user is sent to login.
            int uId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            if (uId == 0) {
                toLogin();
                return;
            }
            // The note id is used later in the callback to find the entry in getData().
            greatNote(listEntity.getNotesId(), isPraised);
        });
    }

    /**
     * 点赞
     * */
    private void greatNote(int noteId, boolean isPraised) {
        // Type 1 with the note id is the same body for liking and cancelling.
        GreatReqEntity greatReqEntity = new GreatReqEntity();
        greatReqEntity.setLikeType(1);// 1：笔记，2：提问

        greatReqEntity.setSourceId(noteId);
        RxHttpConfig.post(greatReqEntity, "/app/user/notes/likes", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Empty or unparseable responses are ignored and leave the rows unchanged.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ResponseEntity responseEntity = GsonHelper.toBean(result, ResponseEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 14004) {
                    // 登录失效
                    goToLogin();
                } else if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    // Searched by note id, not position, because rows may have moved or gone while
                    // the request was pending. entity stays null if the note is gone.
                    QueryNote4ClassInfoRespEntity.DataEntity.ListEntity entity = null;
                    for (QueryNote4ClassInfoRespEntity.DataEntity.ListEntity item : getData()) {
                        if (item.getNotesId() == noteId) {
                            entity = item;
                            break;
                        }
                    }
                    // With no match, the toast still shows and the list is still redrawn, but no
                    // flag or count changes. For example, a match with isPraised true and 4 likes
                    // ends unliked with 3.
                    if (entity != null) entity.setLikeFlag(!isPraised);
                    if (isPraised) {
                        ToastUtils.show("取消成功！");
                        if (entity != null) entity.setLikesNumber(entity.getLikesNumber() - 1);
                    } else {
                        ToastUtils.show("点赞成功！");
                        if (entity != null) entity.setLikesNumber(entity.getLikesNumber() + 1);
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
     * 去登录
     */
    protected void toLogin() {
        // Opens login with stored data left intact, for a tap made with no stored id.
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
        // Resets the profile keys to empty or zero and the token to null before the events below
        // are posted, so stored data is already signed-out when they go out.
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), "");
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), "");
        SPHelper.putInt(UserInfoEnum.GENDER.name(), 0);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.PHONE.name(), "");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), null);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        EventBus.getDefault().post(new LoginSuccessEvent(false));
        refreshMainByUserState();
    }

    /**
     * 退出登录后 刷新主界面
     */
    public void refreshMainByUserState() {
        // The selected major keys are not cleared, so this event carries the stored course name
        // and major id, or "选择专业" and 0 by default.
        MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
        majorChooseEvent.courseName = SPHelper.getString("pref_selectmajor_coursename", "选择专业");
        majorChooseEvent.majorId = SPHelper.getInt("pref_select_major_id", 0);
        EventBus.getDefault().post(majorChooseEvent);
    }
}
