/*
 * Swaps in an alternate layout and red highlight icons for the bottom bar when
 * NewYearUtils.showNewYearFragment returns true; otherwise it behaves like
 * MainBottomNavigationBar. The decision is made inside getLayout during the superclass constructor
 * and cached in showNewYearFragment. That way setCurrentItem keeps using the icon set that matches
 * the inflated layout.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnoza.component.function.new_year.utils.NewYearUtils;
import com.elvavex.zrlpa.R;

public class NewYearMainBottomNavigationBar extends MainBottomNavigationBar {

    /**
     * Has no initializer, so the value written by getLayout during the superclass constructor is
     * not overwritten when this class's field initialization runs afterward.
     */
    private boolean showNewYearFragment;

    public NewYearMainBottomNavigationBar(Context context) {
        super(context);
    }

    public NewYearMainBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewYearMainBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        // Runs from the superclass init before this constructor body. Any later call to getLayout
        // re-evaluates and overwrites the flag, which also changes the icon set setCurrentItem
        // uses.
        showNewYearFragment = NewYearUtils.showNewYearFragment();
        if(showNewYearFragment) {
            return R.layout.layout_main_bottom_navigation_bar_new;
        }
        return super.getLayout();
    }

    @Override
    public void setCurrentItem(int index) {
        if(showNewYearFragment) {
            setNewYearIcon(index);
        } else {
            super.setCurrentItem(index);
        }
    }

    /**
     * Follows the same rule as the parent: the matching tab gets red_new_year and its checked
     * icon, and the others get the normal color and plain icon. Positions outside 0 to 3 leave all
     * four tabs unchecked.
     */
    public void setNewYearIcon(int position) {
        if(position == 0) {
            tvHome.setTextColor(getResources().getColor(R.color.red_new_year));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_home_checked));
        } else {
            tvHome.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvHome.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_home));
        }

        if(position == 1) {
            tvStudy.setTextColor(getResources().getColor(R.color.red_new_year));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_course_checked));
        } else {
            tvStudy.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvStudy.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_course));
        }

        if(position == 2) {
            tvQuestion.setTextColor(getResources().getColor(R.color.red_new_year));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_question_checked));
        } else {
            tvQuestion.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvQuestion.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_question));
        }

        if(position == 3) {
            tvMine.setTextColor(getResources().getColor(R.color.red_new_year));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_mine_checked));
        } else {
            tvMine.setTextColor(getResources().getColor(R.color.text_color_bottom_navigation));
            tvMine.setIconNormal(getResources().getDrawable(R.drawable.ic_bottom_new_mine));
        }
    }

}
