package com.elvavex.zrlpa;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import rxhttp.RxHttp;
import stubserver.Json;
import stubserver.StubServer;

/**
 * Base of the app's tests: a server stand-in for each test class, and the app's base-address
 * setting pointed at it before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
  protected static StubServer server;
  private static Class<?> serverOwner;
  private final List<JsonObject> granted = new ArrayList<>();

  @Before
  public void pointAppAtServer() throws Exception {
    // A fresh server (its state seeded anew) for each test class, so classes don't see each
    // other's orders, codes or answers.
    // The old one is left running, so requests still in flight from earlier tests end normally.
    if (serverOwner != getClass()) {
      server = StubServer.start(0);
      serverOwner = getClass();
    }
    ZalnoZaApplication.setBaseUrl(server.baseUrl());
    // Crash events (the launcher starts the reporter), handout pages and the live service's likes and
    // rewards go to this machine, not the addresses in the code.
    SPHelper.putString("pref_sentry_dsn", server.baseUrl().replaceFirst("//", "//test@") + "1");
    SPHelper.putString("pref_bugly_url", server.baseUrl() + "bugly");
    SPHelper.putString("pref_live_api", server.baseUrl().replaceFirst("/$", ""));
    SPHelper.putString("pref_pdf_preview_url", server.baseUrl() + "onlinePreview/getRes");
    // ButterKnife ignores clicks until a main-looper task re-enables them; a test that ended
    // before that task ran would leave clicks off for the rest of the run.
    Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
    clicks.setAccessible(true);
    clicks.setBoolean(null, true);
    // A fresh event bus, as in a fresh app: screens earlier tests left open keep their
    // subscriptions on the old one.
    Field bus = EventBus.class.getDeclaredField("defaultInstance");
    bus.setAccessible(true);
    bus.set(null, null);
    forgetEarlierClicks();
    leaveCrashesToTheTestRunner();
  }

  /** The double-click guard keeps the last press times across tests, while the clock restarts per test. */
  protected static void forgetEarlierClicks() {
    try {
      Field f = DoubleClickHelper.class.getDeclaredField("TIME_ARRAY");
      f.setAccessible(true);
      Arrays.fill((long[]) f.get(null), -1000L);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The user owns the goods (a course, class, plan) for this test only. */
  protected void grant(int userId, String goodsType, int goodsId) {
    JsonObject p = Json.obj("userId", userId, "goodsType", goodsType, "goodsId", goodsId, "source", "test");
    synchronized (server.state()) {
      server.state().table("purchases").add(p);
    }
    granted.add(p);
  }

  @After
  public void takeBackGrants() {
    synchronized (server.state()) {
      server.state().table("purchases").removeAll(granted);
    }
    granted.clear();
  }

  /**
   * Requests still in flight answer before the test ends, so their answers land on this test's
   * main looper (cleared after it) and not on the next test's while its app is being set up.
   */
  @After
  public void letRequestsEnd() throws Exception {
    Field client = RxHttp.class.getDeclaredField("CLIENT");
    client.setAccessible(true);
    Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
    long end = System.currentTimeMillis() + 3_000;
    while (requests.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
      Thread.sleep(10);
    }
    Thread.sleep(50);
  }

  /**
   * The crash reporter that the launcher starts ends the process on an uncaught exception; in the
   * test run such an exception (say, from a screen an earlier test left behind) is only printed.
   */
  @After
  public void leaveCrashesToTheTestRunner() {
    Thread.setDefaultUncaughtExceptionHandler(null);
  }

  /** Runs the main looper until the condition holds: requests answer on other threads. */
  protected static void waitUntil(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      // under the state's lock, as the server's handlers change what a condition may read
      synchronized (server.state()) {
        if (condition.getAsBoolean()) {
          return;
        }
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    fail("timed out waiting for " + what);
  }

  /** The texts of the visible text views under a view, in layout order. */
  protected static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return out;
  }

  protected static List<String> texts(Activity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  private static void collect(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        out.add(text.toString().trim());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), out);
      }
    }
  }

  /** The next activity the given one started, waiting for the request that starts it. */
  protected static Intent nextStarted(Activity from) {
    Intent[] next = new Intent[1];
    waitUntil("next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Opens the screen while the server holds every answer, leaves it and comes back to it. */
  protected static <T extends Activity> T leftAndReopened(Class<T> type, Intent intent) {
    ActivityController<T> c = Robolectric.buildActivity(type, intent);
    synchronized (server.state()) {
      c.setup().pause().stop();
    }
    return c.restart().resume().get();
  }

  /** Measures and lays out the activity's views, as a frame would. */
  protected static void layout(Activity activity) {
    View root = activity.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
  }

  /** Scrolls the paged list to its end while the server is out of reach, so its next page fails; then the server is back. */
  protected static void failNextPage(Activity activity, RecyclerView list) {
    ZalnoZaApplication.setBaseUrl("http://127.0.0.1:1/");
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    layout(activity);
    waitUntil("next page failed",
        () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
    ZalnoZaApplication.setBaseUrl(server.baseUrl());
  }

  /** The address Glide was asked to load into an image view (its request's model). */
  protected static Object loaded(View image) throws Exception {
    Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    Field model = request.getClass().getDeclaredField("model");
    model.setAccessible(true);
    return model.get(request);
  }

  /** Clicks the first view under root that shows the text (or its nearest clickable parent). */
  protected static void clickText(View root, String text) {
    View v = find(root, text);
    if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
    while (v != null && !v.isClickable() && v.getParent() instanceof View) {
      v = (View) v.getParent();
    }
    v.performClick();
  }

  private static View find(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
      return v;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = find(g.getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }
}
