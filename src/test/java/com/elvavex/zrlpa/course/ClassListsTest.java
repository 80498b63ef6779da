/*
 * Opens class screens with the extras the app's lists pass and checks what they show. Float
 * buttons open the course chooser, whose pick updates the class screen. It also covers claiming a
 * free class, opening a live lesson of an owned class, and the course list reacting to a login
 * made on another screen. started, from ExercisesAndFaceToFaceTest, supplies the intent a screen
 * started, so the next screen is built from it.
 */
package com.elvavex.zrlpa.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.clazz.activity.ClazzListActivity;
import com.elvavex.zrlpa.function.clazz.activity.CourseClassInfoActivity;
import com.elvavex.zrlpa.ui.course.activity.CourseClassListActivity;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A class's info with its lessons and the course chooser; the class course lists. */
public class ClassListsTest extends CourseTestBase {

  private static String text(android.app.Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void classInfoShowsTheClassAndTheChosenCourse() {
    login();
    // as the home and study lists open it: class id, source type 3, no source
    Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseClassInfoActivity.class)
        .putExtra("courseClassId", 301).putExtra("sourceType", 3).putExtra("sourceId", (Integer) null);
    CourseClassInfoActivity info = Robolectric.buildActivity(CourseClassInfoActivity.class, i).setup().get();
    // The class name loads from the server, so the wait precedes reading the lesson name.
    waitUntil("class", () -> text(info, R.id.tv_course_name).equals("2024执业西药师全程班"));
    assertEquals("药学专业知识（一）精讲", text(info, R.id.tv_class_name));

    info.findViewById(R.id.iv_floatBtn).performClick();
    ClazzListActivity list = Robolectric.buildActivity(ClazzListActivity.class,
        ExercisesAndFaceToFaceTest.started(info, ClazzListActivity.class)).setup().get();
    waitUntil("courses", () -> texts(list).contains("药学专业知识（二）精讲"));
    // The recorded-course tab label carries its count, here 2.
    assertTrue(texts(list).contains("录播课(2)"));
    clickText(list.findViewById(R.id.vp_content), "药学专业知识（二）精讲");
    // Picking a course closes the chooser, and the info screen then shows that course.
    assertTrue(list.isFinishing());
    waitUntil("chosen course", () -> text(info, R.id.tv_class_name).equals("药学专业知识（二）精讲"));
  }

  @Test
  public void aFreeClassIsClaimedFromItsPage() {
    login();
    Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoCourseInfoActivity.class)
        .putExtra("course_id", 303).putExtra("course_attribute_type", 3);
    VideoCourseInfoActivity page = Robolectric.buildActivity(VideoCourseInfoActivity.class, i).setup().get();
    waitUntil("class page", () -> texts(page).contains("2024执业药师免费体验班"));
    page.findViewById(R.id.tv_do_buy).performClick();
    waitUntil("class owned", () -> {
      // The server state is locked while purchases are read, since requests can change it on
      // another thread.
      synchronized (server.state()) {
        return !stubserver.Json.filter(server.state().table("purchases"), p -> stubserver.Json.i(p, "userId") == USER
            && "class".equals(stubserver.Json.s(p, "goodsType")) && stubserver.Json.i(p, "goodsId") == 303).isEmpty();
      }
    });
  }

  @Test
  public void aLiveLessonOfAnOwnedClassOpensTheLiveRoom() {
    login();
    grant(USER, "class", 301);
    Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseClassInfoActivity.class).putExtra("courseClassId", 301);
    CourseClassInfoActivity info = Robolectric.buildActivity(CourseClassInfoActivity.class, i).setup().get();
    waitUntil("class", () -> text(info, R.id.tv_course_name).equals("2024执业西药师全程班"));
    info.findViewById(R.id.iv_floatBtn).performClick();
    ClazzListActivity list = Robolectric.buildActivity(ClazzListActivity.class,
        ExercisesAndFaceToFaceTest.started(info, ClazzListActivity.class)).setup().get();
    ((com.elvavex.zrlpa.widget.tablayout.TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
    waitUntil("live courses", () -> texts(list).contains("药事管理与法规 直播冲刺"));
    clickText(list.findViewById(R.id.vp_content), "药事管理与法规 直播冲刺");
    waitUntil("live lessons", () -> texts(info).contains("法规串讲（一）：药品管理法"));
    clickText(info.findViewById(R.id.rv_video_content), "法规串讲（一）：药品管理法");
    // Clicking a live lesson of owned class 301 must start the live room screen.
    ExercisesAndFaceToFaceTest.started(info, LiveCourseActivity.class);
  }

  @Test
  public void classCourseListShowsItsCoursesOnceTheUserLogsIn() {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseClassListActivity.class)
        .putExtra("courseClassId", 303).putExtra("courseName", "2024执业药师免费体验班").putExtra("courseType", 1).putExtra("year", 2024);
    CourseClassListActivity a = Robolectric.buildActivity(CourseClassListActivity.class, i).setup().get();
    // Logged out, the list shows only its empty view.
    assertEquals(View.VISIBLE, a.findViewById(R.id.cl_empty).getVisibility());
    com.elvavex.zrlpa.function.login.LoginActivity login =
        Robolectric.buildActivity(com.elvavex.zrlpa.function.login.LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
    ((EditText) login.findViewById(R.id.et_password)).setText("123456");
    login.findViewById(R.id.tv_login).performClick();
    // After logging in on another screen, this already-open list shows its content without being
    // reopened.
    waitUntil("courses shown", () -> a.findViewById(R.id.cl_root).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, a.findViewById(R.id.cl_empty).getVisibility());
  }

  @Test
  public void classCourseListsShowTheClassCourses() {
    login();
    Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseClassListActivity.class)
        .putExtra("courseClassId", 303).putExtra("courseName", "2024执业药师免费体验班").putExtra("courseType", 1).putExtra("year", 2024);
    CourseClassListActivity a = Robolectric.buildActivity(CourseClassListActivity.class, i).setup().get();
    assertEquals(View.VISIBLE, a.findViewById(R.id.cl_root).getVisibility());
    waitUntil("courses", () -> texts(a).contains("执业药师备考公开课"));
    assertTrue(texts(a).contains("2024执业药师免费体验班"));

    // the other class info screen starts logged-in users on the buying panel
    Intent j = new Intent(RuntimeEnvironment.getApplication(), com.elvavex.zrlpa.ui.course.activity.CourseClassInfoActivity.class)
        .putExtra("courseClassId", 303).putExtra("courseName", "2024执业药师免费体验班").putExtra("courseType", 1).putExtra("year", 2024);
    com.elvavex.zrlpa.ui.course.activity.CourseClassInfoActivity b =
        Robolectric.buildActivity(com.elvavex.zrlpa.ui.course.activity.CourseClassInfoActivity.class, j).setup().get();
    // This class info screen from the other package shows its empty panel, with the button
    // offering to buy.
    assertEquals(View.VISIBLE, b.findViewById(R.id.cl_empty).getVisibility());
    assertEquals("购买课程", text(b, R.id.tv_login));
    assertTrue(texts(b).contains("2024执业药师免费体验班"));
  }
}
