/*
 * Installs placeholder views on BaseQuickAdapter lists. Each method inflates a layout and sets its
 * image and text from either a numeric type or caller arguments. It then clears any rows the
 * adapter still holds, notifies it, and passes the view to setEmptyView. The study variant adds a
 * button wired to the caller's listener, and the network-error variant makes the whole view
 * clickable.
 */
package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvavex.zrlpa.R;

public class EmptyAdapterHelper {

    /**
     * Inflates the study layout; types 1 to 5 pick the image, message and button label. Any other
     * value leaves the layout's own content, because this switch has no default branch.
     */
    public static void setStudyEmptyAdapter(BaseQuickAdapter adapter, Context context, int emptyType,
                                            View.OnClickListener onClickListener) {
        View emptyView;
        emptyView = View.inflate(context, R.layout.layout_adapter_empty_view_study, null);
        ImageView ivCover = (ImageView) emptyView.findViewById(R.id.iv_cover);
        TextView tvText = (TextView) emptyView.findViewById(R.id.tv_text);
        TextView tvConfirm = (TextView) emptyView.findViewById(R.id.tv_confirm);
        // The listener is attached before the switch, so it applies to every type, though type 4
        // then hides the button.
        tvConfirm.setOnClickListener(onClickListener);
        switch (emptyType) {
            // Type 1: no practice questions yet, with a "take a look" button.
            case 1:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_study1);
                tvText.setText("您还没有题可以练习");
                tvConfirm.setText("去看看");
                break;
            // Types 2 and 3 share an image and the "go buy" button; they differ only in saying no
            // purchased questions versus no purchased papers.
            case 2:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_study2);
                tvText.setText("您还没有购买相关试题");
                tvConfirm.setText("去购买");
                break;
            case 3:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_study2);
                tvText.setText("您还没有购买相关试卷");
                tvConfirm.setText("去购买");
                break;
            // Type 4: no study records yet, urging the user to buy a course; the button is hidden.
            case 4:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_study3);
                tvText.setText("没有学习记录，快去选购课程学习吧~");
                tvConfirm.setVisibility(View.GONE);
                break;
            // Type 5: no courses yet, with a "take a look" button.
            case 5:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_study4);
                tvText.setText("您还没有课程~");
                tvConfirm.setText("去看看");
                break;
        }
        // Existing rows are cleared so the adapter becomes empty and can show the placeholder;
        // notifyDataSetChanged runs only when something was actually removed.
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.setEmptyView(emptyView);
    }

    /**
     * Network-error placeholder with fixed layout content; a click anywhere on it calls
     * onClickListener.
     */
    public static void setNetErrorAdapter(BaseQuickAdapter adapter, Context context,
                                          View.OnClickListener onClickListener) {
        View emptyView;
        emptyView = View.inflate(context, R.layout.layout_adapter_empty_view_net_error, null);
        emptyView.setOnClickListener(onClickListener);
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.setEmptyView(emptyView);
    }

    /**
     * Home-screen placeholder: type 1 means no live previews, and types 2 and 3 mean no
     * recommended special courses with different images. Any other value shows the generic "no
     * data" image and text.
     */
    public static void setHomeEmptyAdapter(BaseQuickAdapter adapter, Context context, int emptyType) {
        View emptyView;
        emptyView = View.inflate(context, R.layout.layout_adapter_empty_view_home, null);
        ImageView ivCover = (ImageView) emptyView.findViewById(R.id.iv_cover);
        TextView tvText = (TextView) emptyView.findViewById(R.id.tv_text);
        switch (emptyType) {
            case 1:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common11);
                tvText.setText("暂无推荐直播预告");
                break;
            case 2:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common8);
                tvText.setText("暂无推荐精品专项课");
                break;
            case 3:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common9);
                tvText.setText("暂无推荐精品专项课");
                break;
            default:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common1);
                tvText.setText("暂无数据");
                break;
        }
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.setEmptyView(emptyView);
    }

    /**
     * Common placeholder for seventeen numbered types covering orders, coming-soon content,
     * favourites, notes, wrong-question lists, course kinds, recharge and redemption records,
     * messages, practice sets, papers and delivery addresses. Unknown types fall back to a generic
     * "no data" image and text.
     */
    public static void setCommonEmptyAdapter(BaseQuickAdapter adapter, Context context, int emptyType) {
        View emptyView;
        emptyView = View.inflate(context, R.layout.layout_adapter_empty_view_common, null);
        ImageView ivCover = (ImageView) emptyView.findViewById(R.id.iv_cover);
        TextView tvText = (TextView) emptyView.findViewById(R.id.tv_text);
        switch (emptyType) {
            case 1:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common1);
                tvText.setText("暂无订单");
                break;
            case 2:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common2);
                tvText.setText("内容正在准备，敬请期待...");
                break;
            case 3:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common3);
                tvText.setText("您还没有任何收藏呢~");
                break;
            case 4:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common4);
                tvText.setText("不做笔记的学习方式是没有灵魂的哦~");
                break;
            // Types 5 and 6 both concern the wrong-question list: 5 says every wrong question has
            // been cleared, 6 says none have been cleared yet.
            case 5:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common5);
                tvText.setText("棒棒哒！错题都被消灭啦~");
                break;
            case 6:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common6);
                tvText.setText("暂无已消灭错题");
                break;
            case 7:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common7);
                tvText.setText("暂无直播课");
                break;
            case 8:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common8);
                tvText.setText("暂无专项课");
                break;
            case 9:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common9);
                tvText.setText("暂无课程班");
                break;
            case 10:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common10);
                tvText.setText("暂无面授班");
                break;
            // From type 11 on, the drawable suffix no longer equals the type number.
            case 11:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common12);
                tvText.setText("暂无充值记录");
                break;
            case 12:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common13);
                tvText.setText("暂无兑换记录");
                break;
            case 13:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common14);
                tvText.setText("暂无消息通知");
                break;
            case 14:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common15);
                tvText.setText("暂无章节练习题");
                break;
            case 15:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common16);
                tvText.setText("暂无精品练习题");
                break;
            // Type 16 reuses type 15's image, with a "no papers" message.
            case 16:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common16);
                tvText.setText("暂无试卷");
                break;
            case 17:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common17);
                tvText.setText("一个地址也没有~快添加收货地址吧");
                break;
            // The fallback uses the same image as type 1, with a generic "no data" text.
            default:
                ivCover.setImageResource(R.drawable.ic_adapter_empty_common1);
                tvText.setText("暂无数据");
                break;
        }
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.setEmptyView(emptyView);
    }

    /**
     * Uses the common layout with the caller's drawable resource and text, for placeholders that
     * no type number covers.
     */
    public static void setEmptyAdapter(BaseQuickAdapter adapter, Context context, int resId, String text) {
        View emptyView;
        emptyView = View.inflate(context, R.layout.layout_adapter_empty_view_common, null);
        ImageView ivCover = (ImageView) emptyView.findViewById(R.id.iv_cover);
        TextView tvText = (TextView) emptyView.findViewById(R.id.tv_text);
        ivCover.setImageResource(resId);
        tvText.setText(text);
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.setEmptyView(emptyView);
    }

}
