/*
 * Opens the usable-goods screen with a couponId extra and checks which seed goods each coupon
 * admits. Coupon 2 lists the live course but not the lecture course, and coupon 1 does the
 * reverse.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalnoza.component.function.mine.activity.SearchCourseUsableActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The goods a coupon can be used on. */
public class CouponGoodsTest extends AccountTestBase {

  /**
   * Builds the screen from an intent that carries the coupon id as an int extra named couponId;
   * each test logs in before calling this.
   */
  private SearchCourseUsableActivity open(int couponId) {
    Intent intent = new Intent();
    intent.putExtra("couponId", couponId);
    return Robolectric.buildActivity(SearchCourseUsableActivity.class, intent).setup().get();
  }

  @Test
  public void aLiveOnlyExchangeCouponListsLiveCoursesAlone() throws Exception {
    loginAs(USER_PHONE);
    SearchCourseUsableActivity screen = open(2);
    waitUntil("goods", () -> shown(screen).contains("药事管理与法规 直播冲刺"));
    assertFalse(shown(screen).contains("药学专业知识（二）精讲"));
  }

  @Test
  public void aReductionCouponListsGoodsAboveItsThreshold() throws Exception {
    loginAs(USER_PHONE);
    SearchCourseUsableActivity screen = open(1);
    waitUntil("goods", () -> shown(screen).contains("药学专业知识（二）精讲"));
    assertTrue(!shown(screen).contains("药事管理与法规 直播冲刺"));
  }
}
