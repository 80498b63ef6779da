/*
 * Binds the chapters of wrong questions: each row shows the chapter name and its question count.
 * tv_check_wrong and tv_complete_wrong are registered as child-click views so the host's
 * child-click listener receives taps on them. The caller supplies the layout.
 */
package com.elvavex.zrlpa.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.WrongChapterResponseEntity;

public class WrongQuestionsAdapter extends BaseQuickAdapter<WrongChapterResponseEntity.DataBean.ChapterVOListBean, BaseViewHolder> {
    public WrongQuestionsAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_check_wrong,R.id.tv_complete_wrong);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongChapterResponseEntity.DataBean.ChapterVOListBean item) {
        helper.setText(R.id.tv_name,item.chapterName).setText(R.id.tv_count,"错题数："+item.questionNum+"道");
    }
}
