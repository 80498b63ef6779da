/*
 * Covers the launcher, the consent dialog on first launch, tab switching by bottom bar and
 * EventBus, and leaving by pressing back twice. openMain stores consent, lets the launcher's delay
 * pass and then builds MainActivity from the intent the launcher started, as the system would.
 */
package com.elvavex.zrlpa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.event.MainSwitchEvent;
import com.elvavex.zrlpa.function.AppLauncherActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;

import java.security.Permission;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher opens the main screen, whose bottom bar and events switch the four tabs. */
public class MainScreenTest extends AppTestBase {

  private static MainActivity openMain() {
    // Storing false makes the launcher skip the consent dialog.
    SPHelper.putBoolean("show_protocol_dialog", false);
    ActivityController<AppLauncherActivity> launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup();
    // 1600 ms covers the launcher's delay before it starts the next screen.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    Intent next = shadowOf(launcher.get()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(launcher.get().isFinishing());
    return Robolectric.buildActivity(MainActivity.class, next).setup().get();
  }

  @Test
  public void firstLaunchWaitsForConsentAndCloseLeaves() {
    AppLauncherActivity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    // Without stored consent, nothing starts after the same delay.
    assertNull(shadowOf(launcher).getNextStartedActivity());
    // the consent dialog among those shown (a request an earlier test left running may show another)
    ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_close) != null)
        .findFirst().get().findViewById(R.id.tv_close).performClick();
    assertTrue(launcher.isFinishing());
    // Closing leaves the preference unstored, so reading it with default true still gives true.
    assertTrue(SPHelper.getBoolean("show_protocol_dialog", true));
  }

  @Test
  public void bottomBarAndSwitchEventChangeTheTab() {
    MainActivity main = openMain();
    ViewPager pager = main.findViewById(R.id.view_pager);
    assertEquals(4, pager.getAdapter().getCount());
    assertEquals(0, pager.getCurrentItem());

    // Tabs are pressed from last to first, so each press moves the pager away from its current
    // page; pressing home first from page 0 would prove nothing.
    int[] tabs = {R.id.tv_home, R.id.tv_study, R.id.tv_question, R.id.tv_mine};
    for (int i = tabs.length - 1; i >= 0; i--) {
      main.findViewById(tabs[i]).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(i, pager.getCurrentItem());
    }

    EventBus.getDefault().post(new MainSwitchEvent(2));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, pager.getCurrentItem());
    // Index 9 is beyond the four tabs, so the page stays at 2.
    EventBus.getDefault().post(new MainSwitchEvent(9));
    assertEquals(2, pager.getCurrentItem());
  }

  @Test
  public void backTwiceWithinTwoSecondsLeaves() throws Exception {
    MainActivity main = openMain();
    main.onBackPressed();
    // The first back press only warns with a toast and keeps the screen.
    assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    assertFalse(main.isFinishing());

    SecurityManager before = System.getSecurityManager();
    // The second press calls System.exit. This manager turns the exit into a SecurityException so
    // the test JVM survives, and its empty checkPermission lets every other check pass, including
    // putting the old manager back.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
      }

      @Override
      public void checkPermission(Permission perm) {
      }
    });
    try {
      main.onBackPressed();
      fail("the second back press should exit");
    } catch (SecurityException expected) {
      assertTrue(main.isFinishing());
    } finally {
      System.setSecurityManager(before);
    }
  }
}
