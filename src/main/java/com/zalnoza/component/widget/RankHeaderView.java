/*
 * Podium header for a ranking list with three slots: first place in the middle, second on the left
 * and third on the right. Each show method makes one slot's group visible and fills its name,
 * circular avatar, score with the 分 suffix and time text. Each hidden method sets that group to
 * INVISIBLE, so the slot keeps its space. Views are inflated and bound during construction, and
 * all three slots start hidden.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

public class RankHeaderView extends LinearLayout {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_left_flag)
    ImageView ivLeftFlag;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.v_left_score)
    View vLeftScore;
    @BindView(R.id.tv_left_score)
    TextView tvLeftScore;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.iv_middle)
    ImageView ivMiddle;
    @BindView(R.id.iv_middle_flag)
    ImageView ivMiddleFlag;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.v_middle_score)
    View vMiddleScore;
    @BindView(R.id.tv_middle_score)
    TextView tvMiddleScore;
    @BindView(R.id.tv_middle_time)
    TextView tvMiddleTime;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right_flag)
    ImageView ivRightFlag;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_right_score)
    View vRightScore;
    @BindView(R.id.tv_right_score)
    TextView tvRightScore;
    @BindView(R.id.tv_right_time)
    TextView tvRightTime;
    @BindView(R.id.group_left)
    Group groupLeft;
    @BindView(R.id.group_middle)
    Group groupMiddle;
    @BindView(R.id.group_right)
    Group groupRight;
    /**
     * Context kept from construction and used for inflation and avatar loading.
     */
    private Context mContext;

    public RankHeaderView(Context context) {
        this(context, null, 0, 0);
    }

    public RankHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public RankHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor delegates here; the four-argument LinearLayout constructor needs API
     * level 21 or later.
     */
    public RankHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    public void init() {
        // Inflation must come before binding, and binding before reset, because reset uses the
        // bound groups.
        LayoutInflater.from(mContext).inflate(R.layout.layout_exercise_rank_list_header, this);
        ButterKnife.bind(this);
        reset();
    }

    public void reset() {
        hiddenFirst();
        hiddenSecond();
        hiddenThird();
    }

    public void showFirst(String name, String avator, int score, String time) {
        // A Group sets the visibility of every view it references, so one call reveals the whole
        // middle slot. Example: a score of 95 is shown as 95分.
        groupMiddle.setVisibility(View.VISIBLE);
        tvMiddle.setText(name);
        GlideHelper.loadCircleImage(mContext, ivMiddle, avator);
        tvMiddleScore.setText(score + "分");
        tvMiddleTime.setText(time);
    }

    public void hiddenFirst() {
        // INVISIBLE rather than GONE, so the other two slots do not move when this one is hidden.
        groupMiddle.setVisibility(View.INVISIBLE);
    }

    public void showSecond(String name, String avator, int score, String time) {
        // Second place fills the left-hand views.
        groupLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(name);
        GlideHelper.loadCircleImage(mContext, ivLeft, avator);
        tvLeftScore.setText(score + "分");
        tvLeftTime.setText(time);
    }

    public void hiddenSecond() {
        groupLeft.setVisibility(View.INVISIBLE);
    }

    public void showThird(String name, String avator, int score, String time) {
        // Third place fills the right-hand views.
        groupRight.setVisibility(View.VISIBLE);
        tvRight.setText(name);
        GlideHelper.loadCircleImage(mContext, ivRight, avator);
        tvRightScore.setText(score + "分");
        tvRightTime.setText(time);
    }

    public void hiddenThird() {
        groupRight.setVisibility(View.INVISIBLE);
    }
}
