/*
 * Starts screens the way intents reach them: a font-size slider, app links, welcome pages and an
 * opened push notification. Each test checks, through Robolectric's shadows, which activity was
 * started next or whether the screen finished.
 */
package com.elvavex.zrlpa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.FontSizeActivity;
import com.elvavex.zrlpa.function.WebUrlIntentActivity;
import com.elvavex.zrlpa.function.WelcomeActivity;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.jpush.JPushReceiver;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Screens that open from an intent: font size, web links, welcome pages, push notifications. */
public class EntryScreensTest extends AppTestBase {

  /**
   * Returns the class name of the next started activity; if nothing was started,
   * getNextStartedActivity gives null and this throws.
   */
  private static String next(android.app.Activity from) {
    return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void fontSizeSliderChangesTheTextSize() {
    FontSizeActivity screen = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
    TextView sample = screen.findViewById(R.id.tv_font_size1);
    // The size is read before any touch, so it sits between the larger and smaller sizes checked
    // below.
    float before = sample.getTextSize();
    View slider = screen.findViewById(R.id.fsv_font_size);
    long now = SystemClock.uptimeMillis();
    // A down event at the right edge picks the largest step; at x = 0 it picks the smallest, so
    // the two checks bracket the start size.
    slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() - 1, 10, 0));
    float larger = sample.getTextSize();
    assertTrue(larger > before);
    slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
    assertTrue(sample.getTextSize() < before);
  }

  @Test
  public void webLinkOpensTheCourseItNames() {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zalnoza://course?classId=101&classType=1"));
    WebUrlIntentActivity screen = Robolectric.buildActivity(WebUrlIntentActivity.class, link).setup().get();
    // classId 101 with classType 1 leads to the video course screen, and the link screen finishes
    // itself.
    assertEquals(VideoInfoActivity.class.getName(), next(screen));
    assertTrue(screen.isFinishing());

    // A link with no classId and a non-numeric type must still finish the screen; nothing else is
    // checked.
    Intent bad = new Intent(Intent.ACTION_VIEW, Uri.parse("zalnoza://course?classType=x"));
    WebUrlIntentActivity other = Robolectric.buildActivity(WebUrlIntentActivity.class, bad).setup().get();
    assertTrue(other.isFinishing());
  }

  @Test
  public void welcomeSkipGoesToMajorChoiceThenToMain() {
    WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    first.findViewById(R.id.tv_skip).performClick();
    // With no stored major, skip leads to choosing one.
    assertEquals(SelectMajorDataActivity.class.getName(), next(first));

    // Once a major id is stored, skip goes straight to the main screen.
    SPHelper.putInt("pref_select_major_id", 3);
    WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    again.findViewById(R.id.tv_skip).performClick();
    assertEquals(MainActivity.class.getName(), next(again));
  }

  @Test
  public void openedNotificationBringsUpTheMainScreen() {
    Application app = RuntimeEnvironment.getApplication();
    // An activity is set up first, so a screen exists when the notification is handled.
    Robolectric.buildActivity(FontSizeActivity.class).setup();
    NotificationMessage message = new NotificationMessage();
    message.notificationExtras = "{\"moduleType\":\"99\",\"moduleParams\":\"\"}";
    // moduleType "99" with empty params leads to the main screen, and the intent is read from the
    // application, which starts it.
    new JPushReceiver().onNotifyMessageOpened(app, message);
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
  }
}
