/*
 * Binds one data-bound row per face-to-face class, showing its title, start time, reserved seats,
 * days, prices, a buyer count with a coloured number, an optional distance, and up to four
 * lecturer avatars. The row root carries the item as its tag and uses this adapter as its click
 * listener. onClick reads that tag back to open the detail screen for the item.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zalnoza.component.entity.response.FaceToFaceListItemEntity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.ItemFaceToFaceBinding;
import com.elvavex.zrlpa.databinding.ItemFaceToFaceTeacherBinding;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

/**
 * <p>描述：面授班</p>
 */
public class FaceToFaceAdapter extends BaseQuickAdapter<FaceToFaceListItemEntity.ListBean, BaseDataBindingHolder<ItemFaceToFaceBinding>>
        implements View.OnClickListener {

    public FaceToFaceAdapter() {
        super(R.layout.item_face_to_face);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFaceToFaceBinding> viewHolder, FaceToFaceListItemEntity.ListBean o) {
        ItemFaceToFaceBinding itemBinding = viewHolder.getDataBinding();
        itemBinding.title.setText(o.getOfflineName());
        // The tag is what onClick casts back to ListBean, so it must be set on every bind.
        itemBinding.getRoot().setTag(o);
        itemBinding.getRoot().setOnClickListener(this);
        itemBinding.tvTime.setText("开课时间：" + o.getOfflineStartTime());
        itemBinding.tvCount.setText("预留" + o.getSeatNum() + "位");
        itemBinding.tvDay.setText("面授时间：" + o.getOfflineDay() + "天  学分2.0");
        itemBinding.tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The struck-through original price is shown only when one exists and the user has not
        // bought the class.
        if (o.getCrossPrice() != null && !o.isBuyFlag()) {
            itemBinding.tvCrossPrice.setText(getContext().getString(R.string.rmb) + o.getCrossPrice());
            itemBinding.tvCrossPrice.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvCrossPrice.setVisibility(View.GONE);
        }
        SpannableString spannableString = new SpannableString(o.getBuyNum() + "人在学习");
        // The span covers the digits plus one more character. For example, a buyNum of 25 gives
        // "25人在学习", and the range 0 to 3 colours "25人".
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color)), 0, String.valueOf(o.getBuyNum()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(o.getDistanceText())) {
            itemBinding.tvDistance.setVisibility(View.VISIBLE);
            itemBinding.tvDistance.setText("距我" + o.getDistanceText());
        } else {
            itemBinding.tvDistance.setVisibility(View.GONE);
        }
        itemBinding.tvCount.setBorderColorNormal(Color.parseColor("#FFD478"));
        itemBinding.tvCount.setBorderWidthNormal(DensityHelper.dip2px(getContext(), 0.5f));
        itemBinding.tvBuyCount.setText(spannableString);
        // When the class is bought, the unit becomes INVISIBLE rather than GONE, so its space is
        // kept while the price text changes to the bought label.
        if (!o.isBuyFlag()) {
            itemBinding.tvPriceUnit.setVisibility(View.VISIBLE);
            itemBinding.tvPrice.setText(o.getClassPrice() + "");
        } else {
            itemBinding.tvPriceUnit.setVisibility(View.INVISIBLE);
            itemBinding.tvPrice.setText("已购买");
        }
        // Old lecturer views are removed first because a recycled row would otherwise keep the
        // previous item's avatars.
        itemBinding.llTeacher.removeAllViews();
        if (o.getLecturerList() != null) {
            // At most the first four lecturers are shown.
            for (int i = 0; i < o.getLecturerList().size() && i < 4; i++) {
                FaceToFaceListItemEntity.TeacherBean bean = o.getLecturerList().get(i);
                View mContentView = LayoutInflater.from(getContext()).inflate(R.layout.item_face_to_face_teacher, null);
                ItemFaceToFaceTeacherBinding teacherBinding = ItemFaceToFaceTeacherBinding.bind(mContentView);
                GlideHelper.loadCircleImage(getContext(), teacherBinding.ivAvatar, bean.getHeadPicKey());
                String name = bean.getStageName();
                // A name longer than four characters keeps its first three and gains "..."; for
                // example, a five-character name becomes three characters plus "...". A name of
                // exactly four characters is kept whole.
                if (name.length() > 4) {
                    name = name.substring(0, 3) + "...";
                }
                teacherBinding.name.setText(name);
                itemBinding.llTeacher.addView(mContentView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        FaceToFaceDetailActivity.toThis(getContext(), (FaceToFaceListItemEntity.ListBean) v.getTag());
    }
}
