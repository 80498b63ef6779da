/*
 * Binds question-and-answer rows. Each shows an avatar, the author name, the question and reply
 * behind bracketed markers, the source name, a like count with icon, and up to two image grids. A
 * tap on the like view goes to an optional OperateListener with the row position and question id,
 * so the host decides what a like does. Each comma-separated picture string becomes a three-column
 * nested grid. Tapping an image there opens PreviewImageActivity with the full url list and the
 * tapped index.
 */
package com.zalnoza.component.function.study.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.CourseQuestionEntity;
import com.zalnoza.component.function.study.activity.PreviewImageActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 课程问答适配器
 */
public class CourseQuestionAdapter extends BaseQuickAdapter<CourseQuestionEntity, BaseViewHolder> {

    /**
     * Optional. While it is null, like taps do nothing.
     */
    private OperateListener operateListener;

    public CourseQuestionAdapter() {
        super(R.layout.item_course_question);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseQuestionEntity item) {
        // Read once per bind and compared with the item's userId below. It is 0 when no user id is
        // stored.
        int mySelfUserId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        // 头像
        ImageView headerImageView = holder.getView(R.id.iv_header);
        String headerImageUrl = item.getAvatarKey();
        Glide.with(getContext()).load(headerImageUrl).circleCrop().into(headerImageView);
        // 文本
        holder.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_question_content, "【" + "问" + "】" + item.getContent())
                .setText(R.id.tv_question_answer, "【" + "答" + "】" + item.getReplyContent())
                .setText(R.id.tv_resource_name, item.getSourceName())
                .setVisible(R.id.tv_mine, mySelfUserId == item.getUserId());
        // 点赞
        RTextView likeTextView = holder.getView(R.id.tv_like);
        likeTextView.setText(String.valueOf(item.getLikesNumber()));
        likeTextView.setIconNormal(item.isLikeFlag()
                ? ContextCompat.getDrawable(getContext(), R.drawable.ic_liked)
                : ContextCompat.getDrawable(getContext(), R.drawable.ic_not_liked));
        // A fresh listener is set on every bind and replaces the one from the view's previous
        // item, so a tap reports the item bound now.
        likeTextView.setOnClickListener(view -> {
            if (operateListener != null) {
                // The layout position is read when the tap happens, not at bind time, so it
                // matches the list as it stands then.
                operateListener.greatQuestion(holder.getLayoutPosition(), item.getUserQuestionId());
            }
        });
        // 图片
        if (TextUtils.isEmpty(item.getQuestionPictures())) {
            // A null or empty string hides the grid. The else branch must show it again because a
            // recycled holder may have hidden it.
            holder.setGone(R.id.rv_question, true);
        } else {
            holder.setGone(R.id.rv_question, false);
            // "a,b" gives two urls. A trailing comma adds nothing, since String.split drops
            // trailing empty strings, but ",a" keeps an empty first entry.
            String[] imageUrlArray = item.getQuestionPictures().split(",");
            // Copied into an ArrayList because the same list is later handed to
            // putStringArrayListExtra, which takes an ArrayList.
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(imageUrlArray));
            configImageRecyclerView(holder.getView(R.id.rv_question), arrayList);
        }
        if (TextUtils.isEmpty(item.getReplyPictures())) {
            holder.setGone(R.id.rv_answer, true);
        } else {
            holder.setGone(R.id.rv_answer, false);
            String[] imageUrlArray = item.getReplyPictures().split(",");
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(imageUrlArray));
            configImageRecyclerView(holder.getView(R.id.rv_answer), arrayList);
        }
    }

    /**
     * Receives like taps: position is the holder's layout position and userQuestionId is the
     * tapped item's id.
     */
    public interface OperateListener {
        void greatQuestion(int position, int userQuestionId);
    }

    public OperateListener getOperateListener() {
        return operateListener;
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Called on each bind, so every bind builds a new layout manager and image adapter for the
     * nested grid.
     */
    private void configImageRecyclerView(RecyclerView imageRecyclerView, ArrayList<String> imageUrlList) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        imageRecyclerView.setLayoutManager(layoutManager);
        CourseQuestionImageAdapter adapter = new CourseQuestionImageAdapter(R.layout.item_course_question_image, imageUrlList);
        imageRecyclerView.setAdapter(adapter);
        // Inside this callback, adapter is the inner image adapter, and position indexes
        // imageUrlList.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 预览大图
                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                // The preview is started with the whole list under "imageList" and the tapped
                // index under "position", so it can open at the image that was tapped.
                intent.putStringArrayListExtra("imageList", imageUrlList);
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            }
        });
    }

}
