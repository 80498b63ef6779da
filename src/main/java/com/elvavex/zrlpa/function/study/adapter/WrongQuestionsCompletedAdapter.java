/*
 * Binds the same chapter entity as the wrong-questions list, showing the chapter name and question
 * count in a layout the caller supplies. No child-click views are registered, so only whole-row
 * clicks can be handled.
 */
package com.elvavex.zrlpa.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.WrongChapterResponseEntity;

public class WrongQuestionsCompletedAdapter extends BaseQuickAdapter<WrongChapterResponseEntity.DataBean.ChapterVOListBean, BaseViewHolder> {
    public WrongQuestionsCompletedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongChapterResponseEntity.DataBean.ChapterVOListBean item) {
        helper.setText(R.id.tv_name,item.chapterName).setText(R.id.tv_count,"错题数："+item.questionNum+"道");
    }
}
