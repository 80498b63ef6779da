/*
 * Builds a right-aligned side dialog that lists recommended live pushes. The Builder inflates the
 * layout and fills a RecommendAdapter with the given entries. It forwards item taps to
 * RecommendModel.recommendListClick and shows an empty placeholder when the adapter ends up with
 * no data.
 */
package com.zalnoza.component.dialog;

import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;
import com.zalnoza.component.function.live.adapter.RecommendAdapter;
import com.zalnoza.component.function.live.model.RecommendModel;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

import java.util.List;

public class RecommendLandscapeDialog {
    public static Builder newBuilder(BaseActivity context, List<SearchLivePushResponseEntity.DataEntity> entityList) {
        return new Builder(context, entityList);
    }

    public static final class Builder extends BaseDialog.Builder<RecommendLandscapeDialog.Builder> {

        public Builder(BaseActivity context, List<SearchLivePushResponseEntity.DataEntity> entityList) {
            super(context);
            setContentView(R.layout.layout_live_recommend_push_list);
            setGravity(Gravity.RIGHT);
            setWidth((int) context.getResources().getDimension(R.dimen.dp_px_380));

            findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());


            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            RecommendAdapter recommendAdapter = RecommendAdapter.getInstance(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(recommendAdapter);
            // A null list is treated like an empty one: nothing is added, and the size check below
            // then installs the empty view.
            if (entityList != null) {
                recommendAdapter.addData(entityList);
            }

            recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
                SearchLivePushResponseEntity.DataEntity item = (SearchLivePushResponseEntity.DataEntity) adapter.getData().get(position);

                // A null entry at the tapped position is ignored instead of being forwarded.
                if (item == null) {
                    return;
                }
                RecommendModel.recommendListClick(context, item);


            });
            // Runs after addData, so it sees the adapter's final contents.
            if ( recommendAdapter.getData().size()==0){
                EmptyListDataHelper.setEmptyAdapter(recommendAdapter,context,"没有直播推荐~",null);
            }
        }


    }
}
