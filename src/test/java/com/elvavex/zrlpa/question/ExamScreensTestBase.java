package com.elvavex.zrlpa.question;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.response.UserResponseBean;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalnoza.component.helper.UserUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screens of E/function/exam and E/function/exercises against the server stand-in: the seed user
 * 13800000001 logged in, major 11 (its chapters 80/81, sections 801/802/811, paper 701 free and
 * 702 paid, exam subject 501) chosen.
 */
public abstract class ExamScreensTestBase extends QuestionTestBase {
  static final int MAJOR = 11;

  @Before
  public void loginAndChooseMajor() throws Exception {
    // the other seed student than QuestionTestBase's, so that the two sets of tests keep apart
    JsonObject login = call("/app/user/login", "{\"account\":\"13800000001\",\"password\":\"123456\"}");
    UserUtils.cacheUserInfo(new Gson().fromJson(login.get("data"), UserResponseBean.DataBean.class));
    SPHelper.putInt("pref_select_major_id", MAJOR);
  }

  private static final Map<Activity, ActivityController<?>> started = new HashMap<>();

  static <T extends Activity> T start(Class<T> type, Intent intent) {
    ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
    started.put(c.get(), c);
    return c.get();
  }

  /** Destroys a screen as the system does after it finishes (it leaves the event bus then). */
  static void destroy(Activity a) {
    ActivityController<?> c = started.remove(a);
    try {
      c.pause().stop().destroy();
    } catch (RuntimeException e) {
      // a screen that already went further down its life than asked
    }
  }

  /** Screens left open would still take the event bus's sticky events of the next test. */
  @After
  public void destroyScreens() {
    for (Activity a : new ArrayList<>(started.keySet())) {
      destroy(a);
    }
  }

  static Intent nextStarted(Activity from, Class<?> expected) {
    waitUntil(expected.getSimpleName() + " started", () -> {
      Intent i = shadowOf(from).peekNextStartedActivity();
      return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName());
    });
    return shadowOf(from).getNextStartedActivity();
  }

  static ViewPager pager(Activity a) {
    return a.findViewById(R.id.vp_exam);
  }

  static void waitForQuestions(Activity a, int count) {
    waitUntil(count + " questions", () -> pager(a).getAdapter() != null && pager(a).getAdapter().getCount() == count);
  }

  /** The question fragment on the pager's current page. */
  static Fragment currentPage(Activity a) {
    ViewPager vp = pager(a);
    return (Fragment) vp.getAdapter().instantiateItem(vp, vp.getCurrentItem());
  }

  /** Taps option {@code index} of the current question. */
  static void tapOption(Activity a, int index) {
    Fragment page = currentPage(a);
    waitUntil("options shown", () -> page.getView() != null
        && ((RecyclerView) page.getView().findViewById(R.id.rv_option)).findViewHolderForAdapterPosition(index) != null);
    RecyclerView rv = page.getView().findViewById(R.id.rv_option);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    rv.findViewHolderForAdapterPosition(index).itemView.performClick();
    waitUntil("tap handled", () -> true);
  }

  /**
   * Clicks a view once the screens' double-click guard (last two tap times, 500 ms) lets it pass
   * after the test's earlier taps.
   */
  static void click(Activity a, int id) {
    View v = a.findViewById(id);
    assertNotNull(v);
    DoubleClickHelper.isOnDoubleClick(0);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    v.performClick();
    waitUntil("click handled", () -> true);
  }

  /** Presses the confirm button of the message dialog on top. */
  static void confirmDialog() {
    Dialog d = ShadowDialog.getLatestDialog();
    assertNotNull("a dialog is shown", d);
    d.findViewById(R.id.tv_message_confirm).performClick();
  }
}
