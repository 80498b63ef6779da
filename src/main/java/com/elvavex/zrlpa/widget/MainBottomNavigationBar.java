/*
 * A four-tab bottom bar that inflates its layout into itself, finds the home, study, question and
 * mine text views, and highlights one tab at a time by swapping each view's text color and icon.
 * Each constructor runs init, which inflates the resource returned by the overridable getLayout
 * and then wires up the tabs. A tap first repaints the highlight through setCurrentItem, then
 * reports the tab's fixed index, 0 to 3, to the optional listener. Subclasses can change the
 * layout or the highlight style by overriding getLayout and setCurrentItem.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public class MainBottomNavigationBar extends LinearLayout {

    protected RTextView tvHome;

    protected RTextView tvStudy;

    protected RTextView tvQuestion;

    protected RTextView tvMine;

    private OnBottomNavigationClickListener mListener;

    public MainBottomNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public MainBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from every constructor, so getLayout and any override of it run before a subclass's
     * own field initializers and constructor body. The inflated layout must contain tv_home,
     * tv_study, tv_question and tv_mine as RTextViews, or initChildView cannot bind the tabs.
     */
    protected void init(Context context){
        LayoutInflater.from(context).inflate(getLayout(), this);
        initChildView();
    }

    /**
     * Each tab is tested on its own, so only the matching tab gets the pressed color and icon and
     * the other three get the normal ones. A position outside 0 to 3, such as -1, leaves all four
     * tabs in the normal state.
     */
    public void setCurrentItem(int position) {
        if(position == 0) {
            tvHome.setTextColor(getResources().getColor(R.color.bottom_navigation_pressed_text_color));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_home_pressed));
        } else {
            tvHome.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_home_normal));
        }

        if(position == 1) {
            tvStudy.setTextColor(getResources().getColor(R.color.bottom_navigation_pressed_text_color));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_study_pressed));
        } else {
            tvStudy.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_study_normal));
        }

        if(position == 2) {
            tvQuestion.setTextColor(getResources().getColor(R.color.bottom_navigation_pressed_text_color));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_question_pressed));
        } else {
            tvQuestion.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_question_normal));
        }

        if(position == 3) {
            tvMine.setTextColor(getResources().getColor(R.color.bottom_navigation_pressed_text_color));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_mine_pressed));
        } else {
            tvMine.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_navigation_mine_normal));
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it. Passing null stops the
     * notifications, while taps still move the highlight.
     */
    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener listener) {
        this.mListener = listener;
    }

    private void initChildView() {
        tvHome = (RTextView) findViewById(R.id.tv_home);
        tvStudy = (RTextView) findViewById(R.id.tv_study);
        tvQuestion = (RTextView) findViewById(R.id.tv_question);
        tvMine = (RTextView) findViewById(R.id.tv_mine);

        // The highlight is repainted before the listener is notified, so the listener sees the
        // tapped tab already selected; the index passed is the same position given to
        // setCurrentItem.
        tvHome.setOnClickListener(view -> {
            setCurrentItem(0);
            if(mListener != null) {
                mListener.onClick(0);
            }
        });

        tvStudy.setOnClickListener(view -> {
            setCurrentItem(1);
            if(mListener != null) {
                mListener.onClick(1);
            }
        });

        tvQuestion.setOnClickListener(view -> {
            setCurrentItem(2);
            if(mListener != null) {
                mListener.onClick(2);
            }
        });

        tvMine.setOnClickListener(view -> {
            setCurrentItem(3);
            if(mListener != null) {
                mListener.onClick(3);
            }
        });
    }

    /**
     * Builds a 10% grow on both axes, pivoting on the view's own center (0.5, 0.5 relative to
     * self). Fill-after keeps the view at 1.1x once the animation ends instead of snapping back to
     * 1x.
     */
    private ScaleAnimation scaleAnimation() {
        ScaleAnimation animation =new ScaleAnimation(1f,1.1f,1f,1.1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setFillAfter(true);
        return  animation;
    }

    public int getLayout() {
        return R.layout.layout_main_bottom_navigation_bar;
    }

    /**
     * Receives the tapped tab's index: 0 home, 1 study, 2 question, 3 mine.
     */
    public interface OnBottomNavigationClickListener {
        void onClick(int index);
    }
}
