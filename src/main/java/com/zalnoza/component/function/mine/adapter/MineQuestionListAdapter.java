/*
 * Binds the user's question rows: time, source name, collapsible question text, an optional reply,
 * and question and reply image grids. The like counter only shows when a reply exists. Deleting is
 * handed to an OperateListener set by the host, with the row's current position and the question
 * id. Tapping an image opens a preview activity with the full list of that grid and the tapped
 * index.
 */
package com.zalnoza.component.function.mine.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.CourseQuestionEntity;
import com.zalnoza.component.function.study.activity.PreviewImageActivity;
import com.zalnoza.component.function.study.adapter.CourseQuestionImageAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.widget.CollapsibleTextView;

import java.util.ArrayList;
import java.util.Arrays;

public class MineQuestionListAdapter extends BaseQuickAdapter<CourseQuestionEntity, BaseViewHolder> {

    private OperateListener operateListener;

    public MineQuestionListAdapter() {
        super(R.layout.item_mine_question);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseQuestionEntity item) {
        // Creation time is reformatted from yyyy-MM-dd HH:mm:ss to the Chinese year-month-day form
        // without seconds.
        holder.setText(R.id.tv_time, DateUtil.formatDateStr(item.getCreateTime(),
                "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"))
                .setText(R.id.tv_resource_name, item.getSourceName());
        //展开收拢
        holder.<CollapsibleTextView>getView(R.id.tv_content).setFullString(item.getContent());
        // 回复内容
        if (TextUtils.isEmpty(item.getReplyContent())) {
            holder.setGone(R.id.tv_answer, true);
        } else {
            holder.setGone(R.id.tv_answer, false);
            // The reply is shown with the 【答】 prefix in front of its text.
            holder.<CollapsibleTextView>getView(R.id.tv_answer).setFullString("【答】" + item.getReplyContent());
        }
        // 无回复内容则点赞隐藏
        if (TextUtils.isEmpty(item.getReplyContent())) {
            holder.setGone(R.id.tv_like, true);
            holder.setGone(R.id.tv_like_hint, true);
            holder.setGone(R.id.line, true);
        } else {
            holder.setGone(R.id.tv_like, false);
            holder.setGone(R.id.tv_like_hint, false);
            holder.setGone(R.id.line, false);
            // Concatenating with "" makes the count text; passing the int itself would pick the
            // resource-id overload of setText.
            holder.setText(R.id.tv_like, "" + item.getLikesNumber());
        }

        //删除问题
        holder.getView(R.id.tv_delete).setOnClickListener(view -> {
            // Does nothing while no listener is set; the position is read at click time.
            if (operateListener != null) {
                operateListener.deleteQuestion(holder.getLayoutPosition(), item.getUserQuestionId());
            }
        });
        // Picture fields hold comma-separated URLs: "x,y" yields a two-cell grid, and an empty
        // field hides the grid.
        if (TextUtils.isEmpty(item.getQuestionPictures())) {
            holder.setGone(R.id.rv_question, true);
        } else {
            holder.setGone(R.id.rv_question, false);
            // Copying into an ArrayList is needed because the preview intent takes an ArrayList
            // extra, and Arrays.asList returns a fixed-size list of another type.
            configImageRecyclerView(holder.<RecyclerView>getView(R.id.rv_question),
                    new ArrayList<>(Arrays.asList(item.getQuestionPictures().split(","))));
        }
        if (TextUtils.isEmpty(item.getReplyPictures())) {
            holder.setGone(R.id.rv_answer, true);
        } else {
            holder.setGone(R.id.rv_answer, false);
            configImageRecyclerView(holder.<RecyclerView>getView(R.id.rv_answer),
                    new ArrayList<>(Arrays.asList(item.getReplyPictures().split(","))));
        }
    }

    public OperateListener getOperateListener() {
        return operateListener;
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public interface OperateListener {
        void deleteQuestion(int position, int userQuestionId);
    }

    // 配置图片列表
    private void configImageRecyclerView(RecyclerView rvQuestion, ArrayList<String> imageUrlList) {
        // A new three-column grid manager and adapter are created on each bind, replacing whatever
        // the recycled view held.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvQuestion.setLayoutManager(gridLayoutManager);
        CourseQuestionImageAdapter courseQuestionImageAdapter = new CourseQuestionImageAdapter(R.layout.item_course_question_image, imageUrlList);
        rvQuestion.setAdapter(courseQuestionImageAdapter);
        courseQuestionImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The preview gets the whole URL list under imageList and the tapped index under
                // position, so it can open at that image.
                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                intent.putStringArrayListExtra("imageList", imageUrlList);
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            }
        });
    }
}
