/*
 * Shows a ranking list in a RecyclerView backed by PraiseRankAdapter and fed a fixed list of three
 * strings in initData, and closes on the back button.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.function.video.adapter.PraiseRankAdapter;

import java.util.ArrayList;
import java.util.List;

public class PraiseRankActivity extends MyActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_praise_rank;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Builds the strings a0, a1 and a2 as the adapter's data.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add("a" + i);
        }

        // The layout manager and adapter are set up here rather than in initView, which is empty;
        // each row uses the item_praise_rank layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PraiseRankAdapter adapter = new PraiseRankAdapter(R.layout.item_praise_rank);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
