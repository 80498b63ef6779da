/*
 * Robolectric tests of home-tab rules against the stub server. Choosing a major stores it and
 * posts a MajorChooseEvent, and a major with both groups and direct majors is listed once. A free
 * course is claimed only with a valid exchange code, and the new-year skin closes without a stored
 * picture. Web pages receive the user's token only for the app's own addresses. The instance
 * subscribes itself to the default EventBus in the major test and unregisters after each test. The
 * static login helper issues a server token for a seeded user and caches it as the logged-in user,
 * and HomeScreensTest reuses it.
 */
package com.elvavex.zrlpa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.response.UserResponseBean;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.common.Urls;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.function.home.HomeItemCommendFragment;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.widget.X5WebView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.main.CircleFragment;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.new_year.actvity.NewSkinActivity;
import com.zalnoza.component.helper.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Major choice, free course claims, the new-year skin, web pages and the item pages. */
public class HomeRulesTest extends AppTestBase {
  /**
   * Holds the events received while this instance is registered, in the order they arrive.
   */
  private final List<MajorChooseEvent> chosen = new ArrayList<>();

  @Subscribe
  public void onMajor(MajorChooseEvent e) {
    chosen.add(e);
  }

  /**
   * Clicks, then runs the main looper until idle, so work posted by the click is done before the
   * next assertion.
   */
  private static void click(View v) {
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @After
  public void quit() {
    EventBus.getDefault().unregister(this);
  }

  static void login(int userId) {
    // Looks up the seeded user row, gets a server token for it, and caches a user made of only the
    // id and the token. The app then sees a login without going through the login screen.
    JsonObject user = server.state().find("users", "userId", userId);
    String token = server.state().issueToken(user);
    // The JSON is built by hand: userId goes in as a number and the token as a quoted string.
    UserUtils.cacheUserInfo(new Gson().fromJson("{\"userId\":" + userId + ",\"token\":\"" + token + "\"}",
        UserResponseBean.DataBean.class));
  }

  private MainActivity hostWith(androidx.fragment.app.Fragment f) {
    // MainActivity only serves as a host. The fragment is added over its content synchronously, so
    // its view exists on return.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    return main;
  }

  @Test
  public void choosingAMajorSavesItAndTellsTheHomePage() {
    // Registered only in this test, so chosen holds this test's events alone.
    EventBus.getDefault().register(this);
    SelectMajorDataActivity select = HomeScreensTest.open(SelectMajorDataActivity.class,
        new Intent().putExtra("from_where", 1));
    RecyclerView child = select.findViewById(R.id.rv_child);
    // Waits until the first group row is bound, because its nested list is read from that row's
    // view.
    waitUntil("majors", () -> child.getAdapter() != null && child.getAdapter().getItemCount() > 0
        && child.findViewHolderForAdapterPosition(0) != null);
    RecyclerView majors = child.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_major_child);
    waitUntil("major items", () -> majors.findViewHolderForAdapterPosition(1) != null);
    // Position 1 of the first group's nested list is the major asserted below, id 12.
    majors.findViewHolderForAdapterPosition(1).itemView.performClick();

    // The choice is saved to preferences, one event with the same id is posted, and the selection
    // screen finishes.
    assertEquals(12, SPHelper.getInt("pref_select_major_id", 0));
    assertEquals("执业中药师", SPHelper.getString("pref_selectmajor_coursename", ""));
    assertEquals(1, chosen.size());
    assertEquals(12, chosen.get(0).majorId);
    assertTrue(select.isFinishing());
  }

  @Test
  public void aMajorWithGroupsAndItsOwnMajorsIsListedOnceWithBoth() {
    // Major 3 has one direct major, 31, and one group, 32, holding major 321. Gson's lenient
    // parsing accepts the unquoted keys and single quotes.
    JsonObject both = new Gson().fromJson("{majorId:3,majorName:'卫生资格',majorType:2,"
        + "majorList:[{majorId:31,majorName:'中药士'}],majorGroupList:[{groupId:32,groupName:'护理',"
        + "majorId:32,majorName:'护理',majorList:[{majorId:321,majorName:'护士'}]}]}", JsonObject.class);
    // The add and the remove both lock the state object, so they cannot interleave with other code
    // holding the same lock.
    synchronized (server.state()) {
      server.state().table("majors").add(both);
    }
    try {
      SelectMajorDataActivity select = HomeScreensTest.open(SelectMajorDataActivity.class,
          new Intent().putExtra("from_where", 1));
      waitUntil("majors", () -> HomeScreensTest.items(select, R.id.rv_parent) > 0);
      // Three rows in all, so major 3 appears once even though it has both kinds of children.
      assertEquals(3, HomeScreensTest.items(select, R.id.rv_parent));
      clickText(select.findViewById(R.id.rv_parent), "卫生资格");
      // Its child list must show the group, the group's major and the direct major together.
      waitUntil("its groups", () -> texts(select.findViewById(R.id.rv_child)).containsAll(List.of("护理", "护士", "中药士")));
    } finally {
      synchronized (server.state()) {
        server.state().table("majors").remove(both);
      }
    }
  }

  @Test
  public void aFreeCourseNeedsACodeAndOnlyAValidCodeGetsIt() {
    // User 1001 is logged in through the static helper before the claim screen opens.
    login(1001);
    GetFreeCourseActivity get = HomeScreensTest.open(GetFreeCourseActivity.class,
        new Intent().putExtra("productId", 1).putExtra("productType", 1));
    waitUntil("teacher's WeChat", () -> texts(get).contains("yaoxue_kefu01"));
    click(get.findViewById(R.id.tv_confirm));
    // An empty code is refused at once with a toast after the looper idles.
    assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());

    EditText code = get.findViewById(R.id.et_exchange_code);
    code.setText("NO-SUCH-CODE");
    click(get.findViewById(R.id.tv_confirm));
    // An unknown code gets a different toast, and the screen stays open.
    waitUntil("refusal", () -> ShadowToast.getTextOfLatestToast() != null
        && !"请输入兑换码".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(get.isFinishing());

    code.setText("YX2024FREE01");
    click(get.findViewById(R.id.tv_confirm));
    // Only the valid code finishes the screen, with result code 10002.
    waitUntil("the claim", get::isFinishing);
    assertEquals(10002, shadowOf(get).getResultCode());
  }

  @Test
  public void newYearSkinClosesAtOnceWithoutAPicture() {
    // An empty stored picture makes the skin screen finish during setup.
    SPHelper.putString("main_bitmap", "");
    assertTrue(HomeScreensTest.open(NewSkinActivity.class).isFinishing());

  }

  @Test
  public void circlePageLoadsItsAddressAndItemPagesShowCourses() {
    CircleFragment circle = CircleFragment.getInstance("http://127.0.0.1/circle", "圈子", false);
    hostWith(circle);
    // The circle fragment loads exactly the address it was created with.
    assertEquals("http://127.0.0.1/circle", ((X5WebView) circle.getView().findViewById(R.id.webView)).getUrl());

    HomeItemCommendFragment items = HomeItemCommendFragment.getInstance();
    hostWith(items);
    // Both the special-course list and the course-class list must fill.
    waitUntil("courses and classes", () -> HomeTabTest.items(items.getView(), R.id.rv_special_course) > 0
        && HomeTabTest.items(items.getView(), R.id.rv_course_class) > 0);
  }

  @Test
  public void onlyTheAppsOwnPagesAreHandedTheLogin() throws Exception {
    login(1001);
    // a page of the base address, one of the H5 pages, and the customer-service chat: another site's page
    for (String url : List.of(server.baseUrl() + "page", Urls.APP_USER_SERVICE, Urls.APP_CONTACT_SERVICE)) {
      // Only the contact-service address is another site's page, so it alone must not receive the
      // token.
      boolean own = !url.equals(Urls.APP_CONTACT_SERVICE);
      Intent intent = new Intent().putExtra(HtmlActivity.URL, url);
      // The URL is the assertion message, so a failure names the address.
      assertEquals(url, own, handsLogin(HomeScreensTest.open(HtmlActivity.class, intent).findViewById(R.id.webView)));
      // the news page shows the article it is given, whose link leads on to the address
      X5WebView news = HomeScreensTest.open(com.elvavex.zrlpa.ui.home.activity.HtmlActivity.class,
          new Intent().putExtra(HtmlActivity.URL, "<a href=\"" + url + "\">详情</a>")).findViewById(R.id.webView);
      // Following the article's link is modelled by loading its address directly, then checking
      // the bridge on the resulting page.
      news.loadUrl(url);
      assertEquals(url, own, handsLogin(news));
      // The circle fragment is checked with the same address and the same expectation.
      CircleFragment circle = CircleFragment.getInstance(url, "圈子", false);
      hostWith(circle);
      assertEquals(url, own, handsLogin(circle.getView().findViewById(R.id.webView)));
    }
  }

  /** Whether the page shown is handed the user's token when it asks the app for the student's data. */
  private static boolean handsLogin(X5WebView web) throws Exception {
    // Unwraps the platform WebView so Robolectric's shadow can reach its JavaScript interfaces and
    // its last loaded URL.
    android.webkit.WebView view = (android.webkit.WebView) web.getView();
    Object bridge = shadowOf(view).getJavascriptInterface("webViewObj");
    // Calls the bridge method by reflection, as a page script would, with an empty JSON object.
    bridge.getClass().getMethod("wantStudentData", String.class).invoke(bridge, "{}");
    // Idles the main looper so any reply the bridge posts gets run.
    shadowOf(Looper.getMainLooper()).idle();
    String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
    String last = shadowOf(view).getLastLoadedUrl();
    // A login counts as handed over only when a token is cached and the last load is a javascript:
    // call to receiveAppStudentData that contains it. With no cached token this is always false.
    return !token.isEmpty() && last.startsWith("javascript:receiveAppStudentData(") && last.contains(token);
  }
}
