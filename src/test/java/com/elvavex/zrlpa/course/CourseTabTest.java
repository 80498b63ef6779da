/*
 * Opens MainActivity on its course tab and checks what the tab shows for a user who owns class
 * 302, a user who does not, a user with a saved class choice, and a logged-out user. The test that
 * changes the server's shared state changes it in place and undoes the change in finally, so later
 * tests still see the seed data.
 */
package com.elvavex.zrlpa.course;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.ui.course.activity.BuyCourseActivity;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.zalnoza.component.helper.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The course tab of the main screen: the chosen class, its courses, or the way to buy it. */
public class CourseTabTest extends CourseTestBase {

  private MainActivity openCourseTab() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Page index 1 of the main pager is taken to be the course tab; every test in this class
    // relies on it.
    main.setViewPagerCurrentItem(1);
    return main;
  }

  @Test
  public void ownedClassListsItsCourses() {
    // Class 302 is granted to USER on the server before login, so that the class counts as owned
    // when the tab loads.
    grant(USER, "class", 302);
    // the first page lists the chosen class's public courses: give the class one
    com.google.gson.JsonArray courses = server.state().find("classes", "courseClassId", 302).getAsJsonArray("courseIds");
    courses.add(105);
    try {
      login();
      MainActivity main = openCourseTab();
      waitUntil("chosen class", () -> texts(main).contains("2024执业中药师全程班"));
      assertEquals(View.VISIBLE, main.findViewById(R.id.cl_root).getVisibility());
      waitUntil("courses of the class", () -> texts(main).contains("执业药师备考公开课"));
    } finally {
      // Removes the last element, which is the 105 appended above, provided nothing else appended
      // to the array in between.
      courses.remove(courses.size() - 1);
    }
  }

  @Test
  public void classNotOwnedOffersBuying() {
    login();
    MainActivity main = openCourseTab();
    waitUntil("chosen class", () -> texts(main).contains("2024执业中药师全程班"));
    // Without ownership the empty panel with the buy button is shown and the class content stays
    // GONE.
    assertEquals(View.VISIBLE, main.findViewById(R.id.cl_empty).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.cl_root).getVisibility());
    clickText(main.findViewById(R.id.cl_empty), "购买课程");
    // Tapping the buy button must start BuyCourseActivity, read from the main screen's queue of
    // started activities.
    assertEquals(BuyCourseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
  }

  @Test
  public void theClassChosenBeforeIsShownAgain() {
    login();
    // The choice type 2 and class 301 are stored before the tab is opened, so the tab starts with
    // that class instead of the default one.
    UserUtils.setUserChooseCourseType(2);
    UserUtils.setUserChooseCourse(301);
    MainActivity main = openCourseTab();
    waitUntil("chosen class", () -> texts(main).contains("2024执业西药师全程班"));
  }

  @Test
  public void loggedOutShowsOnlyTheLoginPanel() {
    // No login is done, so nothing loads asynchronously and the visibilities are checked right
    // after setup.
    MainActivity main = openCourseTab();
    assertEquals(View.VISIBLE, main.findViewById(R.id.cl_empty).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.rl_course).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.choose_course_type).getVisibility());
  }
}
