/*
 * Binds and handles taps on catalogue item rows. convert draws a lesson's title, study state,
 * duration and "last studied" tag, then builds a nested list of that lesson's handouts. A tap
 * sends logged-out users to login. For logged-in users it moves the title highlight from the
 * previously tapped row to this one and posts a sticky ResourceChooseEvent that names the chosen
 * resource. The highlight lives in each node's titleTextColor, and lastClickPosition links one tap
 * to the next.
 */
package com.elvavex.zrlpa.ui.course.adapter.node;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.ruffian.library.RTextView;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.function.study.adapter.VideoCatalogAdapter;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.event.ResourceChooseEvent;
import com.elvavex.zrlpa.bean.response.CourseInfoResponseBean;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.DownloadHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;
import com.elvavex.zrlpa.ui.course.adapter.CatalogAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CatalogItemNodeProvider extends BaseNodeProvider {
    /**
     * Lives as long as this provider instance, so it carries the previous highlight from one tap
     * to the next.
     */
    private int lastClickPosition = -1;//最后一次点击的BaseNodeViewHolder索引

    @Override
    public int getItemViewType() {
        // Must equal the id CatalogAdapter.getItemType returns for CatalogItemNode, otherwise the
        // row is bound by the wrong provider.
        return CatalogAdapter.ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_item_node;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CatalogItemNode itemNode = (CatalogItemNode) baseNode;
        CourseInfoResponseBean.DataBean.VideoDirectoryListBean videoList = itemNode.videoList;

        View view_top_line = baseViewHolder.getView(R.id.view_top_line);
        View view_bottom_line = baseViewHolder.getView(R.id.view_bottom_line);
        // The first row hides its top connector with INVISIBLE, so the space stays, and adds a 5dp
        // top padding. The else branch resets both because recycled holders may have been the
        // first row before.
        if(itemNode.firstItemFlag){
            view_top_line.setVisibility(View.INVISIBLE);
            baseViewHolder.itemView.setPadding(0,getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_5),0,0);
        }else {
            view_top_line.setVisibility(View.VISIBLE);
            baseViewHolder.itemView.setPadding(0,0,0,0);
        }

        if (itemNode.lastItemFlag){//最后一个不显示分割线
            view_bottom_line.setVisibility(View.GONE);
        }else {
            view_bottom_line.setVisibility(View.VISIBLE);
        }


        // tv_last_study's visibility here is set again further down, where the login check is also
        // applied.
        baseViewHolder.setText(R.id.tv_resource_name,videoList.getCourseResourceTitle()).setTextColor(R.id.tv_resource_name, itemNode.titleTextColor)
                .setGone(R.id.tv_study_state, false)
                .setText(R.id.tv_study_state, videoList.isCompletedFlag() ? "已学完" : "未学完")
                .setTextColor(R.id.tv_study_state, getContext().getResources().getColor(videoList.isCompletedFlag() ? R.color.text_color_999 : R.color.red))
                .setText(R.id.tv_video_duration, "时长：" + DateUtil.getTime(videoList.getDuration()))
                .setGone(R.id.tv_last_study, !videoList.isLastWatchFlag());

        RTextView tv_last_study = baseViewHolder.getView(R.id.tv_last_study);

        // The tag is fully restyled on every bind: no drawables, 4dp by 1dp padding, a 0.5dp
        // main-colour border and 2dp corners. This stops a recycled view keeping another style.
        tv_last_study.setCompoundDrawables(null, null, null, null);
        tv_last_study.setPadding(
                getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4),
                getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_1),
                getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4),
                getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_1)
        );
        tv_last_study.setText("上次学到");
        tv_last_study.setBorderColorNormal(getContext().getResources().getColor(R.color.main_color));
        tv_last_study.setBorderWidthNormal(DensityHelper.dip2px(getContext(), 0.5f));
        tv_last_study.setCornerRadius(getContext().getResources().getDimension(R.dimen.dp_px_2));


        // The tag is shown only when the lesson is the last one watched and a user is logged in.
        baseViewHolder.setGone(R.id.tv_last_study, !videoList.isLastWatchFlag() || !UserUtils.isLogin());
        // The handout list is rebuilt on every bind, so it always matches this row's node.
        initRecyclerView(baseViewHolder.getView(R.id.rv_other), itemNode);
    }


    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        CatalogItemNode itemNode = (CatalogItemNode) data;
        CourseInfoResponseBean.DataBean.VideoDirectoryListBean videoList = itemNode.videoList;
        Logger.e(GsonHelper.toJson(itemNode));
        // Logged-out taps open login and return early, which changes no highlight and posts no
        // event.
        if (!UserUtils.isLogin()) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        // When the hosting adapter is a VideoCatalogAdapter that has recorded a position, that
        // position replaces the locally remembered one before comparing.
        if (getAdapter() != null && getAdapter() instanceof VideoCatalogAdapter) {
            VideoCatalogAdapter adapter = (VideoCatalogAdapter) getAdapter();
            if (adapter.getLastPosition() != -1) {
                lastClickPosition = adapter.getLastPosition();
            }
        }
        // Tapping the row that is already highlighted skips recolouring but still posts the event
        // below. Example: with row 3 highlighted, tapping row 5 turns 5 main-coloured and 3 back
        // to text_color, then stores 5.
        if (getAdapter() != null && lastClickPosition != position) {
            //高亮当前点击项的标题，恢复上次点击项的标题颜色
            itemNode.titleTextColor = getContext().getResources().getColor(R.color.main_color);
            getAdapter().notifyItemChanged(position);
            // The previous position is restored only if it is still in range and still holds an
            // item node, because expanding or collapsing may have shifted a root node into that
            // index.
            if (lastClickPosition != -1 && lastClickPosition < getAdapter().getData().size() && getAdapter().getData().get(lastClickPosition) instanceof CatalogItemNode) {
                ((CatalogItemNode) getAdapter().getData().get(lastClickPosition)).titleTextColor = getContext().getResources().getColor(R.color.text_color);
                getAdapter().notifyItemChanged(lastClickPosition);
            }
            lastClickPosition = position;
        }

        // Removes any sticky course choice before posting the resource choice, so subscribers that
        // register later receive only the resource selection.
        EventBus.getDefault().removeStickyEvent(CourseChooseEvent.class);
        EventBus.getDefault().postSticky(new ResourceChooseEvent(videoList.getCourseResourceId(), videoList.getCourseResourceTitle()));
    }

    /**
     * Handout row: shows the file name, format and size in M. A tap starts a PDF download and
     * shows a toast first.
     */
    private class HandoutItemBinder extends QuickItemBinder<CourseInfoResponseBean.DataBean.VideoDirectoryListBean.HandoutList> {

        @Override
        public void convert(BaseViewHolder holder, CourseInfoResponseBean.DataBean.VideoDirectoryListBean.HandoutList data) {
            // The size is shown as the raw value followed by "M", separated from the format by two
            // spaces.
            holder.setText(R.id.tv_name, data.getFileName())
                    .setText(R.id.tv_type_and_size, data.getFileFormat() + "  " + data.getFileSize() + "M")
                    .setTextColorRes(R.id.tv_name, R.color.text_color);
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, CourseInfoResponseBean.DataBean.VideoDirectoryListBean.HandoutList data, int position) {
            Toast.makeText(getContext(), "开始下载~", Toast.LENGTH_SHORT).show();
            DownloadHelper.downloadPdf(getContext(), data, null);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_catalog_item_handout;
        }
    }

    /**
     * A new LinearLayoutManager and BaseBinderAdapter are attached on each call, and the binder is
     * registered under the HandoutList class. A recycled row therefore never shows the previous
     * lesson's handouts.
     */
    private void initRecyclerView(RecyclerView otherResRecyclerView, CatalogItemNode itemNode) {
        CourseInfoResponseBean.DataBean.VideoDirectoryListBean videoList = itemNode.videoList;

        otherResRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseBinderAdapter handoutAdapter = new BaseBinderAdapter();
        handoutAdapter.addItemBinder(CourseInfoResponseBean.DataBean.VideoDirectoryListBean.HandoutList.class, new HandoutItemBinder());
        otherResRecyclerView.setAdapter(handoutAdapter);

        List<CourseInfoResponseBean.DataBean.VideoDirectoryListBean.HandoutList> otherResList = new ArrayList<>();
        // A null handout list is treated as empty.
        if (videoList.getHandoutList() != null) {
            otherResList.addAll(videoList.getHandoutList());
        }
        // With no handouts the fresh adapter stays empty and the nested list draws nothing.
        if (otherResList.size() == 0) return;
        handoutAdapter.setList(otherResList);
    }
}
