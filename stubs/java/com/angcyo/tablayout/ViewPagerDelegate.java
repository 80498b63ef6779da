// Stand-in part of com.angcyo.tablayout (not served): what DslTabLayout needs from the pager
// it is tied to.
package com.angcyo.tablayout;

public interface ViewPagerDelegate {

    int onGetCurrentItem();

    void onSetCurrentItem(int fromIndex, int toIndex, boolean fromUser);
}
