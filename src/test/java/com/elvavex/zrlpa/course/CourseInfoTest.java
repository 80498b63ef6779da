/*
 * Drives CourseInfoActivity under Robolectric after logging in through CourseTestBase, using
 * course 101 in class 304 and course 102 in class 301. Each test builds the screen from an intent
 * that carries the course and class ids, then waits on the screen's texts until the catalog has
 * loaded. Where a lesson is tapped, the test waits for the activity's playValidKey field to become
 * non-empty and only then reads resourceId, because the lesson's answer arrives asynchronously.
 */
package com.elvavex.zrlpa.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import org.robolectric.RuntimeEnvironment;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.course.video.AliVideoView;
import com.elvavex.zrlpa.ui.course.activity.CourseInfoActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A course of a class: its directory, and a lesson chosen in the catalog plays. */
public class CourseInfoTest extends CourseTestBase {

  /**
   * The ids go under the extras "course_id" and "course_class_id", the keys this screen is opened
   * with elsewhere in these tests.
   */
  private static Intent intent(int courseId, int classId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class);
    intent.putExtra("course_id", courseId);
    intent.putExtra("course_class_id", classId);
    return intent;
  }

  private static CourseInfoActivity open(int courseId, int classId) {
    // setup() runs create, start and resume, so the catalog request is already under way when
    // get() returns the live activity for polling.
    return Robolectric.buildActivity(CourseInfoActivity.class, intent(courseId, classId)).setup().get();
  }

  @Test
  public void catalogOpensALesson() {
    login();
    CourseInfoActivity a = open(101, 304);
    waitUntil("catalog", () -> texts(a).contains("1.2 药物剂型与辅料"));
    assertTrue(texts(a).contains("药学专业知识（一）精讲"));
    clickText(a.findViewById(R.id.rv_list), "1.2 药物剂型与辅料");
    // The click returns before the lesson has loaded, so the test polls on the play key instead of
    // asserting straight away.
    waitUntil("lesson play key", () -> !TextUtils.isEmpty(a.playValidKey));
    assertEquals(10112, a.resourceId);
  }

  @Test
  public void catalogLessonsNameTheirHandouts() {
    login();
    CourseInfoActivity a = open(101, 304);
    waitUntil("catalog", () -> texts(a).contains("1.2 药物剂型与辅料"));
    assertTrue(texts(a).containsAll(List.of("1.1讲义.pdf", "1.2讲义.pdf")));
    // The same handout names are checked on VideoCourseInfoActivity with course_attribute_type 1,
    // so both catalog screens are covered for course 101.
    Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoCourseInfoActivity.class)
        .putExtra("course_id", 101).putExtra("course_attribute_type", 1);
    VideoCourseInfoActivity v = Robolectric.buildActivity(VideoCourseInfoActivity.class, i).setup().get();
    waitUntil("video catalog", () -> texts(v).contains("1.2 药物剂型与辅料"));
    assertTrue(texts(v).containsAll(List.of("1.1讲义.pdf", "1.2讲义.pdf")));
  }

  @Test
  public void lessonChosenWhilePausedPlays() {
    login();
    CourseInfoActivity a = open(101, 304);
    waitUntil("catalog", () -> texts(a).contains("1.2 药物剂型与辅料"));
    clickText(a.findViewById(R.id.rv_list), "1.2 药物剂型与辅料");
    waitUntil("lesson play key", () -> !TextUtils.isEmpty(a.playValidKey));
    // Keeps the first lesson's key so that the later wait can tell the second lesson's answer
    // apart from the first.
    String key = a.playValidKey;
    AliVideoView video = a.findViewById(R.id.video_view);
    // The player reads the lesson's media on its own thread; play is pressed once its length shows.
    waitUntil("lesson length", () -> texts(video).contains("34:00"));
    clickText(video, "播放");
    waitUntil("lesson playing", video::isPlaying);
    // Pausing before choosing another lesson is the case under test: the new choice must replace
    // the paused one.
    clickText(video, "暂停");
    clickText(a.findViewById(R.id.rv_list), "1.1 药物的分类与命名");
    // Waits for the key to change rather than for it to be non-empty, because it is already
    // non-empty from lesson 1.2.
    waitUntil("new lesson play key", () -> !key.equals(a.playValidKey));
    assertEquals(10111, a.resourceId);
  }

  @Test
  public void catalogLeftBeforeItsAnswerLoadsOnReturn() {
    login();
    // The screen is left and reopened before its catalog answer is handled; the test only requires
    // the catalog to appear afterwards.
    CourseInfoActivity a = leftAndReopened(CourseInfoActivity.class, intent(101, 304));
    waitUntil("catalog", () -> texts(a).contains("1.2 药物剂型与辅料"));
  }

  @Test
  public void courseNotBoughtShowsNoCatalog() {
    login();
    CourseInfoActivity a = open(102, 301);
    // String.valueOf turns a missing toast text into "null", so the equals call never throws while
    // no toast has been shown yet.
    waitUntil("refusal", () -> "请先购买课程".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    // Only the course title's absence is checked; the refusal toast above is what shows that the
    // course is not owned.
    assertFalse(texts(a).contains("药学专业知识（二）精讲"));
  }
}
