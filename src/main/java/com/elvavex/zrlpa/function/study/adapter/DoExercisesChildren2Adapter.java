/*
 * Binds question-library entries to a row layout that the caller chooses. Each row shows the
 * library name and how many question sets it holds.
 */
package com.elvavex.zrlpa.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.DoExercisesLibraryResponseEntity;

/**
 * 套题库的Adapter
 */
public class DoExercisesChildren2Adapter extends BaseQuickAdapter<DoExercisesLibraryResponseEntity.DataBean, BaseViewHolder> {

    public DoExercisesChildren2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoExercisesLibraryResponseEntity.DataBean item) {
        // A unitNum of 8 renders as "共8套题".
        helper.setText(R.id.tv_name, item.libraryName)
                .setText(R.id.tv_desc, "共" + item.unitNum + "套题");
    }
}
