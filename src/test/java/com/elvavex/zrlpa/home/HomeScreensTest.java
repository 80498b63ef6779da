/*
 * Robolectric tests that open each screen reached from the home tab with its intent extras and
 * wait for the stub server's data to show as text. They also follow the intents a screen starts on
 * to the next screen. Static helpers open an activity through setup, pop the next started intent
 * from its shadow, and count a RecyclerView's adapter items; HomeRulesTest reuses them. Some tests
 * seed extra rows into server tables, such as courses or profit ratios, and remove them in a
 * finally block. Others set the selected major in preferences first, because the category screens
 * list that major's data.
 */
package com.elvavex.zrlpa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.function.home.activity.AddBranchActivity;
import com.elvavex.zrlpa.function.home.activity.CourseSystemActivity;
import com.elvavex.zrlpa.function.home.activity.FreeCourseListActivity;
import com.elvavex.zrlpa.function.home.activity.HighFaceInfoActivity;
import com.elvavex.zrlpa.function.home.activity.NationalBranchActivity;
import com.elvavex.zrlpa.function.home.activity.PerLiveActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.widget.X5WebView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalnoza.component.function.audition.AuditionActivity;
import com.zalnoza.component.function.audition.AuditionPlayerActivity;
import com.zalnoza.component.entity.response.CategoryCourseFragmentResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.activity.CoursePlanActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.activity.CourseSystemNewActivity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.home.activity.GradePointSearchActivity;
import com.zalnoza.component.function.home.activity.SearchActivity;
import com.zalnoza.component.function.home.activity.SearchResultActivity;
import com.zalnoza.component.function.home.fragment.CategoryCourseFragment;
import com.zalnoza.component.function.home.fragment.CategoryPlanFragment;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.widget.RecyclerViewInViewPager2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;

/** The screens the home tab opens, each from its intent to what it shows. */
public class HomeScreensTest extends AppTestBase {

  /**
   * Runs the full setup lifecycle and returns the activity, so its views exist and its first
   * requests have been sent on return.
   */
  static <T extends Activity> T open(Class<T> type, Intent intent) {
    ActivityController<T> c = Robolectric.buildActivity(type, intent);
    return c.setup().get();
  }

  /**
   * The same with an empty intent, for screens opened without extras.
   */
  static <T extends Activity> T open(Class<T> type) {
    return open(type, new Intent());
  }

  /**
   * Pops the next activity started from this one, or null if there is none. Each call consumes one
   * intent.
   */
  static Intent next(Activity from) {
    return shadowOf(from).getNextStartedActivity();
  }

  static int items(Activity a, int id) {
    RecyclerView list = a.findViewById(id);
    // Returns zero while the list has no adapter, so it can be polled before the data arrives.
    return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
  }

  @Test
  public void searchSuggestsWordsAndOpensResults() {
    SearchActivity search = open(SearchActivity.class);
    EditText input = search.findViewById(R.id.et_title);
    // A single character is enough to bring up suggestions.
    input.setText("药");
    waitUntil("suggestions", () -> items(search, R.id.rv_autosuggest) > 0);
    assertEquals(View.VISIBLE, search.findViewById(R.id.fl_autosuggest).getVisibility());

    // The keyboard's search action starts the results screen. Robolectric does not start it, so
    // the intent is opened by hand below.
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Intent results = next(search);
    assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
    SearchResultActivity result = open(SearchResultActivity.class, results);
    waitUntil("results", () -> texts(result).containsAll(List.of("执业西药师通关计划", "2024执业西药师全程班")));
    assertFalse(texts(result).contains("0年大纲"));
  }

  @Test
  public void categoryCoursesOpenOnTheChosenTabAndListItsClasses() {
    Intent intent = new Intent().putExtra("position", 1);
    CategoryCourseActivity category = open(CategoryCourseActivity.class, intent);
    // Position 1 opens on the tab whose type id is 1.
    assertEquals(1, category.getTypeId());
    // The tab then lists its classes from the server.
    waitUntil("the classes", () -> texts(category).contains("2024执业西药师全程班"));
  }

  @Test
  public void faceToFaceAreasAreThoseOfTheSelectedMajor() {
    // Major 12 is selected, so only its area is listed. The area checked as absent must not show,
    // and no toast may appear.
    SPHelper.putInt("pref_select_major_id", 12);
    CategoryCourseActivity category = open(CategoryCourseActivity.class, new Intent().putExtra("position", 3));
    waitUntil("the selected major's area", () -> texts(category).contains("上海"));
    assertFalse(texts(category).contains("杭州"));
    assertNull(ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void courseListPagesOnWithoutRepeatsAfterARetappedTabAndALogin() {
    // sixteen more courses, so the list runs past two pages of ten
    List<JsonObject> added = new ArrayList<>();
    for (int i = 0; i < 16; i++) {
      // Each added course is a copy of course 101 with a new id from 9101 to 9116, so the copies
      // differ only by id.
      JsonObject c = Json.copy(server.state().find("courses", "courseId", 101));
      c.addProperty("courseId", 9101 + i);
      added.add(c);
    }
    server.state().table("courses").addAll(added);
    try {
      CategoryCourseActivity category = open(CategoryCourseActivity.class, new Intent().putExtra("position", 2));
      CategoryCourseFragment courses = (CategoryCourseFragment) category.getSupportFragmentManager().getFragments()
          .stream().filter(f -> f instanceof CategoryCourseFragment).findFirst().get();
      BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) courses.getView().findViewById(R.id.rv_list)).getAdapter();
      // Pages hold ten items, so the list grows 10, then 20, then by the remaining rows.
      waitUntil("the first page", () -> list.getData().size() == 10);
      // Asks the adapter's load-more module for the next page, as reaching the end of the list
      // would.
      list.getLoadMoreModule().loadMoreToLoading();
      waitUntil("the second page", () -> list.getData().size() == 20);
      // a tap on the tab that is already checked sends nothing, and the next page is page 3
      courses.getView().findViewById(R.id.tv_all).performClick();
      list.getLoadMoreModule().loadMoreToLoading();
      // Waits for more than 20 rather than an exact count, because the total depends on how many
      // courses the tab lists besides the copies.
      waitUntil("the third page", () -> list.getData().size() > 20);
      // Every loaded course id must be distinct, so the retap did not load page 2 again on top of
      // the list.
      assertEquals(list.getData().size(), courseIds(list).stream().distinct().count());
      // a login reloads the list from its first page
      EventBus.getDefault().post(new LoginSuccessEvent(true));
      // After the login the list holds one fresh first page of ten distinct courses, not the old
      // pages plus a new one.
      waitUntil("the first page again", () -> list.getData().size() == 10);
      assertEquals(10, courseIds(list).stream().distinct().count());
    } finally {
      server.state().table("courses").removeAll(added);
    }
  }

  @Test
  public void aPlanRowAtItsStartLetsThePagerTakeARightSwipe() {
    // Major 11 is selected so the plans tab has rows.
    SPHelper.putInt("pref_select_major_id", 11);
    CategoryCourseActivity plans = open(CategoryCourseActivity.class, new Intent().putExtra("position", 0));
    waitUntil("category plans", () -> texts(plans).stream().anyMatch(t -> t.contains("人在学习")));
    // the first plan row's horizontal list, scrolled to its start
    RecyclerViewInViewPager2 list = plans.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof CategoryPlanFragment).findFirst().get().getView().findViewById(R.id.rv_list);
    // All three events share one timestamp, and x goes 100, 120, 160 at y 50: a rightward drag of
    // 60 pixels.
    long t = SystemClock.uptimeMillis();
    for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 120}, {MotionEvent.ACTION_MOVE, 160}}) {
      // Each event goes to the list itself, not the pager, so the list alone decides about
      // interception.
      list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 50, 0));
    }
    // At its start the list cannot scroll further back. It must therefore not have told its parent
    // to stop intercepting, which leaves the swipe to the pager.
    assertFalse(shadowOf((ViewGroup) list.getParent()).getDisallowInterceptTouchEvent());
  }

  /**
   * Casts each adapter item to the course list bean and collects its id, keeping both order and
   * duplicates.
   */
  static List<Integer> courseIds(BaseQuickAdapter<?, ?> list) {
    List<Integer> ids = new ArrayList<>();
    for (Object o : list.getData()) ids.add(((CategoryCourseFragmentResponseEntity.DataBean.ListBean) o).courseId);
    return ids;
  }

  @Test
  public void aPlanThatEarnsAProfitShowsItsEarnButton() {
    // The preference turns the earn entrance on, and the seeded ratio for goods type 5 gives the
    // rates.
    SPHelper.putBoolean("distribution_entrance_show", true);
    // A direct rate of 10 and an indirect rate of 5 make the 15 percent behind the expected
    // amount.
    JsonObject ratio = Json.obj("goodsType", 5, "directRatio", 10, "indirectRatio", 5, "profitUserCount", 0, "remark", "");
    server.state().table("profitRatios").add(ratio);
    try {
      CoursePlanDetailActivity detail = open(CoursePlanDetailActivity.class,
          new Intent().putExtra("course_plan_id", 401));
      // 15% of the price 1980
      waitUntil("the earn button", () -> texts(detail).contains("赚¥297"));
    } finally {
      server.state().table("profitRatios").remove(ratio);
    }
  }

  @Test
  public void coursePlanDetailAndBothCourseSystemsShowThePlans() {
    CoursePlanDetailActivity detail = open(CoursePlanDetailActivity.class,
        new Intent().putExtra("course_plan_id", 401));
    waitUntil("plan detail", () -> texts(detail).contains("执业西药师通关计划"));

    // The newer and the older course-system screens both take majorId 11 and must both list the
    // plans.
    CourseSystemNewActivity system = open(CourseSystemNewActivity.class, new Intent().putExtra("majorId", 11));
    waitUntil("plan list", () -> texts(system).stream().anyMatch(t -> t.contains("人在学习")));

    CourseSystemActivity older = open(CourseSystemActivity.class, new Intent().putExtra("majorId", 11));
    waitUntil("plan tabs", () -> texts(older).contains("执业西药师通关计划"));
  }

  @Test
  public void aPageLeftBeforeItsAnswerLoadsItOnReturn() {
    // Each screen goes through leftAndReopened, and afterwards the same waits as for a plain open
    // must pass.
    SearchResultActivity result = leftAndReopened(SearchResultActivity.class, new Intent().putExtra("search_text", "药"));
    waitUntil("results", () -> texts(result).contains("执业西药师通关计划"));
    CoursePlanDetailActivity detail = leftAndReopened(CoursePlanDetailActivity.class,
        new Intent().putExtra("course_plan_id", 401));
    waitUntil("plan detail", () -> texts(detail).contains("执业西药师通关计划"));
    CoursePlanActivity plan = leftAndReopened(CoursePlanActivity.class, new Intent().putExtra("course_plan_id", 401));
    waitUntil("plan", () -> texts(plan).contains("执业西药师通关计划"));
    CourseSystemNewActivity system = leftAndReopened(CourseSystemNewActivity.class, new Intent().putExtra("majorId", 11));
    waitUntil("plan list", () -> texts(system).stream().anyMatch(t -> t.contains("人在学习")));
    // The category plans need a selected major, so it is set just before that screen opens.
    SPHelper.putInt("pref_select_major_id", 11);
    CategoryCourseActivity plans = leftAndReopened(CategoryCourseActivity.class, new Intent().putExtra("position", 0));
    waitUntil("category plans", () -> texts(plans).stream().anyMatch(t -> t.contains("人在学习")));
  }

  @Test
  public void faceToFaceDetailShowsTheClass() {
    FaceToFaceDetailActivity detail = open(FaceToFaceDetailActivity.class,
        new Intent().putExtra("id", 501));
    waitUntil("face-to-face class", () -> texts(detail).contains("执业药师考前面授集训（杭州）"));
  }

  @Test
  public void freeCoursesList() {
    FreeCourseListActivity free = open(FreeCourseListActivity.class);
    // The free course list needs no login and no extras.
    waitUntil("free courses", () -> texts(free).contains("执业药师备考公开课"));
  }

  @Test
  public void branchesListSchoolsAndOpenTheJoinPage() {
    NationalBranchActivity branches = open(NationalBranchActivity.class);
    // Both schools must be listed before the join button is tried.
    waitUntil("schools", () -> texts(branches).containsAll(List.of("杭州西湖校区", "上海徐汇校区")));
    branches.findViewById(R.id.tv_add).performClick();
    // The join button starts AddBranchActivity, which also opens on its own without extras.
    assertEquals(AddBranchActivity.class.getName(), next(branches).getComponent().getClassName());
    assertNotNull(open(AddBranchActivity.class));
  }

  @Test
  public void gradePointSearchNeedsAFullIdNumber() {
    GradePointSearchActivity grade = open(GradePointSearchActivity.class);
    EditText input = grade.findViewById(R.id.et_title);
    // A short number is answered with the not-found text, while the full 18-character id below
    // finds the record.
    input.setText("1234");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // Idles the looper so the search reply is shown before the check.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(texts(grade).contains("暂未查到相关记录，请核实好信息再查询"));
    input.setText("330106199001011234");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(texts(grade).contains("王小明"));
  }

  @Test
  public void liveCalendarShowsDaysAndLessonsAndABuyerEntersTheRoom() {
    // User 1001 logs in and is granted course 104, making them a buyer of the live lesson listed.
    HomeRulesTest.login(1001);
    grant(1001, "course", 104);
    CourseLiveActivity live = open(CourseLiveActivity.class);
    waitUntil("live lessons", () -> texts(live).contains("法规串讲（一）：药品管理法"));
    clickText(live.getWindow().getDecorView(), "法规串讲（一）：药品管理法");
    assertEquals(LiveCourseActivity.class.getName(), nextStarted(live).getComponent().getClassName());
  }

  @Test
  public void auditionsListFreeLessonsAndOpenThePlayer() {
    AuditionActivity list = open(AuditionActivity.class);
    waitUntil("auditions", () -> texts(list).contains("执业药师考试介绍"));
    RecyclerView rv = list.findViewById(R.id.list);
    // Clicking the first audition row starts the player, whose intent is then opened by hand.
    rv.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent player = next(list);
    assertEquals(AuditionPlayerActivity.class.getName(), player.getComponent().getClassName());
    AuditionPlayerActivity play = open(AuditionPlayerActivity.class, player);
    // Either of the two texts satisfies the check.
    assertTrue(texts(play).stream().anyMatch(t -> t.contains("1.1") || t.contains("执业药师")));
    // the recommended class opens as a class: its id, attribute type 3
    waitUntil("recommended class", () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));  // the rows fill in after 1.2 s
      return texts(play).contains("2024执业西药师全程班");
    });
    clickText(play.findViewById(R.id.list), "2024执业西药师全程班");
    Intent course = next(play);
    assertEquals(301, course.getIntExtra("course_id", 0));
    assertEquals(3, course.getIntExtra("course_attribute_type", 0));
    // the class page shows the class and, in its catalog, the courses it holds
    VideoCourseInfoActivity cls = open(VideoCourseInfoActivity.class, course);
    // The class page shows the class title and its price, rendered with a decimal part.
    waitUntil("class page", () -> texts(cls).containsAll(List.of("2024执业西药师全程班", "1280.0")));
    // The catalog tab must be selected before its rows exist.
    clickText(cls.findViewById(R.id.tab_layout), "目录");
    waitUntil("class catalog", () -> texts(cls).contains("药学专业知识（一）精讲"));
    // the class's courses are the catalog's folding roots: fold each to see the next
    clickText(cls.findViewById(R.id.rv_list), "药学专业知识（一）精讲");
    waitUntil("second course", () -> texts(cls).contains("药学专业知识（二）精讲"));
    // Unfolding the second course reveals the third, so each click lands on a row that the
    // previous click revealed.
    clickText(cls.findViewById(R.id.rv_list), "药学专业知识（二）精讲");
    waitUntil("third course", () -> texts(cls).contains("药事管理与法规 直播冲刺"));
  }

  @Test
  public void webPagesOpenTheirAddress() {
    Intent intent = new Intent().putExtra(HtmlActivity.URL, "http://127.0.0.1/page").putExtra(HtmlActivity.TITLE, "全国分校");
    HtmlActivity html = open(HtmlActivity.class, intent);
    // The page loads its URL extra unchanged and shows its title extra as text.
    assertEquals("http://127.0.0.1/page", ((X5WebView) html.findViewById(R.id.webView)).getUrl());
    assertTrue(texts(html).contains("全国分校"));
  }

  @Test
  public void highFaceInfoAndLivePreviewShowTheirData() {
    HighFaceInfoActivity high = open(HighFaceInfoActivity.class, new Intent().putExtra("courseOfflineId", 501));
    // Both lists only need to be non-empty. The preview's two count labels are then matched
    // exactly.
    waitUntil("face-to-face info", () -> items(high, R.id.recyclerView) > 0);
    PerLiveActivity preview = open(PerLiveActivity.class);
    waitUntil("live previews", () -> items(preview, R.id.recyclerView) > 0);
    assertTrue(texts(preview).containsAll(List.of("共2节", "当前第2节")));
  }
}
