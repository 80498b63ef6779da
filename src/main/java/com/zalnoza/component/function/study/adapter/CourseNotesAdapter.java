/*
 * Binds course note rows. Each row shows the author's round avatar, name, content, source name and
 * like count. A "mine" mark appears when the note's user id matches the stored one, and the like
 * icon follows the item's like flag.
 */
package com.zalnoza.component.function.study.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.response.CourseNotesResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

/**
 * 课程笔记适配器
 */
public class CourseNotesAdapter extends BaseQuickAdapter<CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * The caller passes the row layout, which is expected to hold every view id that convert looks
     * up.
     */
    public CourseNotesAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_like);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean item) {
        ImageView header = holder.getView(R.id.iv_header);
        GlideHelper.loadCircleImage(getContext(), header, item.avatarKey);
        // tv_mine is hidden unless userId equals the stored user id. When no id is stored, the
        // default 0 is used, so only notes with userId 0 would show it.
        holder.setText(R.id.tv_name, item.nickName)
                .setText(R.id.tv_content, item.content)
                .setGone(R.id.tv_mine, item.userId != SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0))
                .setText(R.id.tv_resource_name, item.sourceName)
                .setText(R.id.tv_like, String.valueOf(item.likesNumber));
        RTextView likesNumberTextView = holder.getView(R.id.tv_like);
        // The icon is set in both branches because holders are recycled and would otherwise keep
        // the previous row's icon.
        likesNumberTextView.setIconNormal(item.likeFlag ? getContext().getResources().getDrawable(R.drawable.ic_liked)
                : getContext().getResources().getDrawable(R.drawable.ic_not_liked));
    }
}
