/*
 * Checks the mine tab of MainActivity, both logged out and logged in. mineTab switches the pager
 * to page 3 and finds MineFragment among the fragments. opened clicks a view and returns the class
 * name of the activity that the click started. Logged out, the entries that need a user start a
 * login screen, while settings opens directly. Logged in, the tab shows the seed user's name,
 * phone, counts and balance, and each entry opens its own screen.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.mine.activity.CourseOrderActivity;
import com.elvavex.zrlpa.function.mine.activity.SettingActivity;
import com.elvavex.zrlpa.function.mine.activity.WxStudyNotifyActivity;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.ui.mine.MineFragment;
import com.zalnoza.component.function.mine.activity.CourseExchangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The mine tab of the main screen: who is logged in, the counters, and the screens it opens. */
public class MineTabTest extends AccountTestBase {

  static View mineTab(MainActivity main) {
    main.setViewPagerCurrentItem(3);
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      // The fragment's root view is returned so that tests can look up its views by id.
      if (f instanceof MineFragment) return f.getView();
    }
    throw new AssertionError("no mine tab");
  }

  private static String text(View tab, int id) {
    return ((TextView) tab.findViewById(id)).getText().toString();
  }

  private static String opened(MainActivity main, View tab, int id) {
    click(tab.findViewById(id));
    // getNextStartedActivity takes each started intent off the queue, so each call to opened sees
    // the start made by its own click.
    return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void loggedOutTheTabInvitesToLogIn() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    View tab = mineTab(main);
    assertEquals("立即登录", text(tab, R.id.tv_username));
    assertEquals(View.GONE, tab.findViewById(R.id.tv_balance).getVisibility());
    click(tab.findViewById(R.id.top_menu_order));
    // The check uses endsWith, so any activity class whose name ends in LoginActivity passes.
    assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
    assertEquals(SettingActivity.class.getName(), opened(main, tab, R.id.rl_setting));
    click(tab.findViewById(R.id.rl_coupon));
    assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
  }

  @Test
  public void loggedInTheTabShowsTheUserAndOpensItsScreens() throws Exception {
    loginAs(USER_PHONE);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = controller.get();
    View tab = mineTab(main);
    assertEquals("药学小白", text(tab, R.id.tv_username));
    assertEquals(USER_PHONE, text(tab, R.id.tv_phone));
    // The coupon count and the viewing records are awaited, while the name and phone come from the
    // cached user and are asserted at once.
    waitUntil("coupon count", () -> "2".equals(text(tab, R.id.tv_coupon_num)));
    waitUntil("viewing records", () -> shown(main).contains("药学专业知识（一）精讲"));
    assertEquals("0.0", text(tab, R.id.tv_balance));
    // Logged in, rl_coupon opens CourseOrderActivity, the same screen that top_menu_order opens.
    assertEquals(CourseOrderActivity.class.getName(), opened(main, tab, R.id.rl_coupon));
    assertEquals(CourseExchangeActivity.class.getName(), opened(main, tab, R.id.rl_exchange_course));
    assertEquals(WxStudyNotifyActivity.class.getName(), opened(main, tab, R.id.rl_course_notify));
    assertEquals(CourseOrderActivity.class.getName(), opened(main, tab, R.id.top_menu_order));
  }

  @Test
  public void loggedInTheTabShowsTheUnreadMessageCount() throws Exception {
    loginAs(USER_PHONE);
    View tab = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    // the two seeded messages for everyone are unread
    waitUntil("unread count", () -> "2".equals(text(tab, R.id.tv_notice_num)));
    assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_notice_num).getVisibility());
  }
}
