/*
 * Renders the answer options of one exercise. Each row shows a letter taken from its position,
 * image thumbnails built from URL-like text found in the option, and the option text with HTML
 * removed. The row background reflects whether the option was selected and, once answers are
 * revealed, whether it is correct. setList(ExercisesResponseEntity) sets the flag that hides text
 * for shared-option questions and then loads the option list, so the flag is already in place when
 * rows bind.
 */
package com.elvavex.zrlpa.function.exam.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.function.exam.activity.PreviewPictureActivity;
import com.elvavex.zrlpa.helper.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description: 练习适配器
 */

public class PracticeAdapter extends BaseQuickAdapter<ExercisesResponseEntity.OptionListBean, BaseViewHolder> {

    /**
     * True only when the current question type equals SHARE_OPTION; it blanks every option's text.
     */
    private boolean shareOptionFlag;

    public PracticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExercisesResponseEntity.OptionListBean optionListBean) {
        TextView tvOption = baseViewHolder.getView(R.id.tv_option);
        baseViewHolder.setText(R.id.tv_letter, ConvertUtils.numToLetter(baseViewHolder.getLayoutPosition()));

        LinearLayout optionImages = baseViewHolder.getView(R.id.ll_image_container);

        // 复用的view可能已添加过图片，所以先清空
        optionImages.removeAllViews();
        // The container stays hidden unless at least one URL is found.
        optionImages.setVisibility(View.GONE);
        List<String> urls = getImageUrls(optionListBean.optionName);
        // Null means the regex matching threw, for example on a null optionName; that case is
        // treated the same as finding no images.
        if (urls != null && urls.size() != 0) {
            for (String url : urls) {
                ImageView imageView = new ImageView(getContext());
                optionImages.addView(imageView);
                // addView gives the child default LinearLayout params, which makes the cast valid;
                // each thumbnail is then sized dp_114 by dp_66 with a dp_5 bottom gap.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = (int) getContext().getResources().getDimension(R.dimen.dp_114);
                layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.dp_66);
                layoutParams.bottomMargin = (int) getContext().getResources().getDimension(R.dimen.dp_5);
                imageView.setLayoutParams(layoutParams);
                Glide.with(getContext()).load(url).into(imageView);
                // Tapping a thumbnail opens PreviewPictureActivity with that URL in the "image"
                // extra.
                imageView.setOnClickListener(v -> {
                    goToPreview(url);
                });
            }
            optionImages.setVisibility(View.VISIBLE);
        }

        // After reveal, rows stop taking clicks. A correct option is green whether or not it was
        // selected, a selected wrong option is red, and an unselected wrong one stays white.
        if (optionListBean.isShowAnswer) {
            baseViewHolder.itemView.setClickable(false);
            if (optionListBean.isSelected) {
                if (optionListBean.rightFlag) {
                    baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_green_08d88a);
                } else {
                    baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_red_ff7d6c);
                }
            } else {
                if (optionListBean.rightFlag) {
                    baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_green_08d88a);
                } else {
                    baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_white_f3f4f6);
                }
            }
        } else {
            // Before reveal only selection shows: selected rows use the ebd7cf background, others
            // stay white.
            if (optionListBean.isSelected) {
                baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_red_ebd7cf);
            } else {
                baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_bg_rectangle_radius5_white_f3f4f6);
            }
        }
        if (shareOptionFlag) {
            tvOption.setText("");
        } else {
            tvOption.setText(!TextUtils.isEmpty(getOptionText(optionListBean.optionName)) ? getOptionText(optionListBean.optionName) : "");
        }
    }

    private void goToPreview(String url) {
        Intent i = new Intent(getContext(), PreviewPictureActivity.class);
        i.putExtra("image", url);
        getContext().startActivity(i);
    }

    public void setList(ExercisesResponseEntity dataBean) {
        // The flag is set before the list is replaced, so rows bound by the refresh see the new
        // value.
        shareOptionFlag = dataBean.questionType == QuestionTypeConst.SHARE_OPTION;
        setList(dataBean.optionList);
    }

    private List<String> getImageUrls(String txt) {
        try {
            String regex = "((http|ftp|https)://)?(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
            Matcher matcher = Pattern.compile(regex).matcher(txt);
            List<String> imageSrc = new ArrayList<>();
            while (matcher.find()) {
                imageSrc.add(matcher.group());
            }
            return imageSrc;
        } catch (Exception e) {
            return null;
        }
    }

    private String getOptionText(String optionContent) {

        // Removes HTML tags and newlines, then decodes a fixed set of entities in order. For
        // example, "<p>A &amp; B</p>" becomes "A & B".
        String regex = "<[^>]*>|\n";
        Matcher matcher = Pattern.compile(regex).matcher(optionContent);

        String result = optionContent;
        // String.replace removes every copy of a matched tag, so later matches of the same tag
        // find nothing left to replace.
        while (matcher.find()) {
            result = result.replace(matcher.group(), "");
        }

        // &amp; is decoded first, so "&amp;lt;" becomes "&lt;" and then "<".
        return result.replace("&amp;", "&")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&nbsp;", " ")
                .replace("&copy;", "©")
                .replace("&reg;", "");
    }
}
