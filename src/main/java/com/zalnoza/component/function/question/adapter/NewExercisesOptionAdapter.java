/*
 * Renders the choice options of one question as rows, each with a letter badge, option text and
 * any images found in the option HTML. In normal mode a row is highlighted when its index is in
 * the user's answer, while in answer mode correct options are highlighted and wrongly chosen ones
 * are marked. The answer list and shared-option flag come from an ExercisesItemBean through the
 * constructor or setList, and notifyDataSetChanged(boolean) switches modes and rebinds every row.
 * Tapping an option image opens PreviewPictureActivity with that image's URL.
 */
package com.zalnoza.component.function.question.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.helper.HtmlUtil;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.databinding.ItemExercisesOptionBinding;
import com.elvavex.zrlpa.function.exam.activity.PreviewPictureActivity;
import com.elvavex.zrlpa.helper.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class NewExercisesOptionAdapter extends BaseQuickAdapter<ExercisesRootBean.OptionBean, BaseDataBindingHolder<ItemExercisesOptionBinding>> {
    /**
     * Indexes of the options the user picked; an option is highlighted when its index in getData()
     * is in this list.
     */
    private ArrayList<Integer> userAnswer;
    private boolean shareOptionFlag; // 共享ABCD选项栏
    private boolean showAnswer;

    public NewExercisesOptionAdapter(ExercisesRootBean.ExercisesItemBean itemBeans, boolean isshowAnswer) {
        super(R.layout.item_exercises_option);
        userAnswer = itemBeans.getUserAnswer();
        shareOptionFlag = itemBeans.getQuestionType() == QuestionTypeConst.SHARE_OPTION;
        showAnswer = isshowAnswer;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemExercisesOptionBinding> holder, ExercisesRootBean.OptionBean item) {
        if (holder.getDataBinding() == null) {
            return;
        }
        // Rows stop responding to taps while answers are shown.
        holder.itemView.setClickable(!showAnswer);
        // Index comes from the data list, not the holder; e.g. if userAnswer holds 0 and 2, the
        // first and third options count as chosen.
        Integer realPosition = getData().indexOf(item);
        //用户的答案
        boolean isUserAnswer = userAnswer.contains(realPosition);
        // 选项图片
        initImage(holder.getDataBinding(), item.getOptionName());

        // The badge letter is derived from the holder's layout position.
        String choose = ConvertUtils.numToLetter(holder.getLayoutPosition());
        holder.getDataBinding().tvLetter.setText(choose);
        if (showAnswer) {
            showAnswer(holder.getDataBinding(), item, isUserAnswer);
        } else {
            showNormal(holder.getDataBinding(), isUserAnswer);
        }
        if (shareOptionFlag) {
            // 共用选项只展示字母
            holder.getDataBinding().tvOption.setText(choose);
        } else {
            // An empty result from getOptionText shows an empty string.
            holder.getDataBinding().tvOption.setText(TextUtils.isEmpty(HtmlUtil.getOptionText(item.getOptionName())) ? "" : HtmlUtil.getOptionText(item.getOptionName()));
        }

    }

    private void initImage(ItemExercisesOptionBinding dataBinding, String optionText) {
        List<String> list = HtmlUtil.getUrls(optionText);
        // Holders are recycled, so old images are removed and the container hidden before checking
        // whether this option has any.
        dataBinding.llImageContainer.removeAllViews();
        dataBinding.llImageContainer.setVisibility(View.GONE);
        if (list == null || list.size() == 0) {
            return;
        }
        for (String url : list) {
            ImageView iv = new ImageView(getContext());
            dataBinding.llImageContainer.addView(iv);
            // Reading the params after addView works because the LinearLayout gives the new child
            // its own LinearLayout.LayoutParams; before adding, getLayoutParams would return null.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
            params.width = (int) getContext().getResources().getDimension(R.dimen.dp_114);
            params.height = (int) getContext().getResources().getDimension(R.dimen.dp_66);
            params.bottomMargin = (int) getContext().getResources().getDimension(R.dimen.dp_5);
            iv.setLayoutParams(params);
            Glide.with(getContext()).load(url).into(iv);
            // Each listener captures its own url, so tapping an image previews that image.
            iv.setOnClickListener(v -> {
                goToPreview(url);
            });

        }
        // Reached only after at least one image was added; an option with no URLs keeps the
        // container gone.
        dataBinding.llImageContainer.setVisibility(View.VISIBLE);
    }

    private void showNormal(ItemExercisesOptionBinding dataBinding, boolean isUserAnswer) {
        // A chosen option gets the right-style background and a filled main-colour badge with
        // white text, while an unchosen one gets a white badge with a divider border and a
        // main-colour letter.
        dataBinding.getRoot().setBackgroundResource(isUserAnswer ? R.drawable.shape_option_right : R.drawable.shape_option_normal);
        dataBinding.tvLetter.setBorderColorNormal(isUserAnswer ? ContextCompat.getColor(getContext(), R.color.main_color) : ContextCompat.getColor(getContext(), R.color.divider));
        dataBinding.tvLetter.setBackgroundColorNormal(isUserAnswer ? ContextCompat.getColor(getContext(), R.color.main_color) : ContextCompat.getColor(getContext(), R.color.white));
        dataBinding.tvLetter.setTextColor(isUserAnswer ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.main_color));
    }

    private void showAnswer(ItemExercisesOptionBinding dataBinding, ExercisesRootBean.OptionBean optionBean, boolean isUserAnswer) {
        // A correct option is highlighted whether or not the user picked it.
        if (optionBean.isRightFlag()) {
            dataBinding.getRoot().setBackgroundResource(R.drawable.shape_option_right);
            dataBinding.tvLetter.setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.main_color));
            dataBinding.tvLetter.setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.main_color));
            dataBinding.tvLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            // A wrong option the user picked gets the wrong-style background and a sub-colour
            // badge; other wrong options look unselected.
            if (isUserAnswer) {
                dataBinding.getRoot().setBackgroundResource(R.drawable.shape_option_wrong);
                dataBinding.tvLetter.setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.sub_color));
                dataBinding.tvLetter.setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.sub_color));
                dataBinding.tvLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                dataBinding.getRoot().setBackgroundResource(R.drawable.shape_option_normal);
                dataBinding.tvLetter.setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
                dataBinding.tvLetter.setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.divider));
                dataBinding.tvLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
            }
        }
    }

    public void notifyDataSetChanged(boolean isShowAnswer) {
        // The flag is set before rebinding because convert reads it for every row's clickability
        // and styling.
        showAnswer = isShowAnswer;
        notifyDataSetChanged();
    }

    private void goToPreview(String url) {
        Intent intent = new Intent(getContext(), PreviewPictureActivity.class);
        intent.putExtra("image", url);
        getContext().startActivity(intent);
    }

    public void setList(ExercisesRootBean.ExercisesItemBean dataBean) {
        // Flag and answer list are replaced before the inherited setList call, since that call
        // rebinds rows that read them.
        this.shareOptionFlag = (dataBean.getQuestionType() == QuestionTypeConst.SHARE_OPTION);
        this.userAnswer = dataBean.getUserAnswer();
        setList(dataBean.getOptionList());
    }
}
