/*
 * Drives MainActivity under Robolectric and checks what its home pages load from the test server:
 * news type tabs and articles, banners, the seasonal home's sections, and the screens their taps
 * start. Each test builds MainActivity fresh. fragment() finds the home fragment the activity
 * created itself, while the older and seasonal home fragments are added over the content view with
 * commitNow, so their views exist before the test reads them. firstBannerPage returns null until a
 * banner has a laid-out page, so it can serve as a wait condition.
 */
package com.elvavex.zrlpa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.home.HomeFragment;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.new_year.fragment.NewYearHomeFragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The home tab: its news tabs and articles, pull to refresh, the seasonal home and a major change. */
public class HomeTabTest extends AppTestBase {

  /**
   * Searches only the fragments held by the activity's own fragment manager, not their child
   * fragments, and returns the first of the given type; if there is none, the test fails with an
   * AssertionError naming the type.
   */
  static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  static int items(View root, int listId) {
    RecyclerView list = root.findViewById(listId);
    return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
  }

  @Test
  public void homeTabShowsNewsTypesAndArticlesAndRefreshesOnPull() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    HomeFragment home = fragment(main, HomeFragment.class);
    ViewGroup tabs = home.getView().findViewById(R.id.tab_layout);
    // The server's table starts with three news types, so a third tab means the load finished; the
    // article wait that follows checks that the first tab's list was filled.
    waitUntil("news types", () -> tabs.getChildCount() == 3);
    assertTrue(texts(tabs).containsAll(List.of("考试动态", "备考指导", "政策解读")));
    waitUntil("articles of the first type", () -> texts(home.getView()).contains("执业药师考试时间安排公布"));

    JsonObject added = new JsonObject();
    added.addProperty("newsTypeId", 98);
    added.addProperty("newsTypeName", "用药安全");
    added.addProperty("parentId", 0);
    // The row is added with parentId 0, and the finally block removes it, so the table holds its
    // three types again even when an assertion fails.
    server.state().table("newsTypes").add(added);
    try {
      ((SmartRefreshLayout) home.getView().findViewById(R.id.smart_refresh)).autoRefresh();
      waitUntil("a fourth tab after the pull", () -> tabs.getChildCount() == 4);
      assertTrue(texts(tabs).contains("用药安全"));
    } finally {
      server.state().table("newsTypes").remove(added);
    }
  }

  @Test
  public void aBannerTapOpensItsCoursePlan() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    Fragment home = fragment(main, HomeFragment.class);
    waitUntil("banner pages", () -> firstBannerPage(home) != null);
    firstBannerPage(home).performClick();
    assertEquals(401, nextStarted(main).getIntExtra("course_plan_id", 0));
  }

  @Test
  public void bannerPagesShowTheirOwnPicturesOnBothHomePages() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    com.zalnoza.component.function.home.HomeFragment older = new com.zalnoza.component.function.home.HomeFragment();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
    for (Fragment home : List.of(fragment(main, HomeFragment.class), older)) {
      waitUntil("banner pages", () -> firstBannerPage(home) != null);
      ImageView picture = firstBannerPage(home).findViewById(R.id.iv_banner_item);
      // String.valueOf turns a null from loaded() into the text "null", so a picture that never
      // loaded fails the endsWith check instead of throwing.
      assertTrue(String.valueOf(loaded(picture)).endsWith("files/banner.png"));
    }
    // a tap on the older home page's banner opens its course plan, as on the other home pages
    firstBannerPage(older).performClick();
    assertEquals(401, nextStarted(main).getIntExtra("course_plan_id", 0));
  }

  /**
   * Returns null when the banner is absent, has no items, or its first child has no page views
   * yet; otherwise returns the first page view inside that first child, which is cast to
   * ViewGroup.
   */
  private static View firstBannerPage(Fragment home) {
    BGABanner banner = home.getView().findViewById(R.id.banner);
    if (banner == null || banner.getItemCount() == 0 || ((ViewGroup) banner.getChildAt(0)).getChildCount() == 0) return null;
    return ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
  }

  @Test
  public void seasonalHomeShowsBannerNewsSchoolsAndCourseSections() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    NewYearHomeFragment home = new NewYearHomeFragment();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    View root = home.getView();
    waitUntil("banner", () -> root.findViewById(R.id.banner) != null
        && ((BGABanner) root.findViewById(R.id.banner)).getItemCount() > 0);
    waitUntil("school count", () -> texts(root).stream().anyMatch(t -> t.contains("个分校")));
    waitUntil("news and course sections", () -> texts(root).containsAll(List.of("考试动态", "课程班", "2024执业西药师全程班")));
    // the special courses list the live ones under their own head too, each opening its course
    waitUntil("live special courses", () -> texts(root).containsAll(List.of("直播课", "药事管理与法规 直播冲刺")));
    clickText(root, "药事管理与法规 直播冲刺");
    assertEquals(104, nextStarted(main).getIntExtra("course_id", 0));

    SPHelper.putInt("pref_select_major_id", 12);
    MajorChooseEvent event = new MajorChooseEvent();
    event.majorId = 12;
    event.courseName = "执业中药师";
    EventBus.getDefault().post(event);
    // The major name is asserted right after post with no wait, so the subscriber is expected to
    // update the label on the posting thread; only the course lists below are waited for.
    assertEquals("执业中药师", ((android.widget.TextView) root.findViewById(R.id.tv_major_name)).getText().toString());
    waitUntil("the other major's lists", () -> !texts(root).contains("2024执业西药师全程班"));
  }

  @Test
  public void aLiveCardOnTheSeasonalHomeOpensItsRoomForTheCourseBuyer() {
    // Logging in as user 1001 and granting course 104 happen before MainActivity is built, so the
    // seasonal home loads its live cards for a buyer of that course.
    HomeRulesTest.login(1001);
    grant(1001, "course", 104);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    NewYearHomeFragment home = new NewYearHomeFragment();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    waitUntil("live cards", () -> texts(home.getView()).contains("法规串讲（一）：药品管理法"));
    clickText(home.getView(), "法规串讲（一）：药品管理法");
    assertEquals(LiveCourseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
  }
}
