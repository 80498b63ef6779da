/*
 * Drives a cold start the way the launcher does. The launcher is built, its first-launch consent
 * dialog is accepted, and the main looper runs long enough for the delayed start of the main
 * screen. The test then checks that the intent points at MainActivity. It builds that activity
 * from the intent, walks its four pager tabs, and prints each screen's visible texts.
 */
package com.elvavex.zrlpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvavex.zrlpa.function.AppLauncherActivity;
import com.elvavex.zrlpa.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command runs this test: it boots the app as its launcher would and prints
 * each screen it reaches with the texts it shows.
 */
public class AppStartTest extends AppTestBase {

  @Test
  public void launcherOpensMainScreenWithItsFourTabs() {
    Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
    print("launcher", launcher);
    Dialog consent = ShadowDialog.getLatestDialog();
    System.out.println("== first launch, consent dialog: " + texts(consent.getWindow().getDecorView()));
    // Accepting the consent dialog is what lets the launcher go on to start the next screen.
    consent.findViewById(R.id.tv_view_continue).performClick();
    // Runs 1600 ms of main-looper time so the launcher's delayed start fires; without it
    // getNextStartedActivity would return null.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    Intent next = shadowOf(launcher).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

    // Robolectric does not follow started activities, so the main screen is built from the
    // captured intent.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    ViewPager pager = main.findViewById(R.id.view_pager);
    FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
    assertEquals(4, tabs.getCount());
    String[] names = {"home", "course", "questions", "mine"};
    for (int i = 0; i < 4; i++) {
      // Switches the tab without animation so its fragment is created on the next looper pass.
      pager.setCurrentItem(i, false);
      Fragment tab = tabs.getItem(i);
      // Waits until the tab's view exists, running the main looper meanwhile.
      waitUntil(names[i] + " tab", () -> tab.getView() != null);
      // A further 500 ms lets answers to the tab's requests be shown before its texts are printed.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      System.out.println("== main screen, " + names[i] + " tab (" + tab.getClass().getSimpleName() + "): " + texts(tab.getView()));
    }
    // The home tab must show at least one visible non-blank text.
    assertTrue(texts(tabs.getItem(0).getView()).size() > 0);
  }

  /**
   * Prints the activity's visible texts under a labelled header, so the run's output lists each
   * screen reached.
   */
  private static void print(String name, Activity activity) {
    System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(activity));
  }
}
