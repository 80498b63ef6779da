/*
 * Runs the course download screens under Robolectric against the test server and checks the
 * results in DownloadDBHelper rather than on screen. Each test logs in, fakes the storage
 * permissions and free space through allowDownloads, and opens a download screen from an explicit
 * intent. It then selects lessons, taps download or download all, and waits on the resource and
 * handout rows stored for USER. Screens reached by taps are rebuilt from the intent captured by
 * nextStarted, so the my-downloads chain is driven one activity at a time.
 */
package com.elvavex.zrlpa.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.HandoutBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.function.download.activity.DownLoadCourseActivity;
import com.elvavex.zrlpa.function.download.activity.DownLoadCourseClassActivity;
import com.elvavex.zrlpa.function.download.activity.MyDownLoadClassActivity;
import com.elvavex.zrlpa.function.download.activity.MyDownLoadCourseClassActivity;
import com.elvavex.zrlpa.function.download.activity.MyDownLoadCourseActivity;
import com.elvavex.zrlpa.function.video.activity.VideoPlayerActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.google.gson.JsonArray;
import com.zalnoza.component.function.download.CourseDownloadActivity;
import com.zalnoza.component.function.download.MyDownloadActivity;
import com.zalnoza.component.function.download.MyDownloadDetailActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Lessons of a course are chosen, downloaded into the download database and listed as mine. */
public class DownloadTest extends MediaTestBase {

  /**
   * Builds and fully sets up CourseDownloadActivity for one course, with attribute type 1, a
   * course name and a major name; tests that need other attribute types build their intent inline.
   */
  private CourseDownloadActivity chooser(int courseId) {
    Application app = RuntimeEnvironment.getApplication();
    Intent i = new Intent(app, CourseDownloadActivity.class);
    i.putExtra("COURSE_ID", courseId);
    i.putExtra("COURSE_ATTRIBUTE_TYPE", 1);
    i.putExtra("COURSE_NAME", "药学专业知识（一）精讲");
    i.putExtra("MAJOR_NAME", "执业西药师");
    return Robolectric.buildActivity(CourseDownloadActivity.class, i).setup().get();
  }

  /**
   * Sets the stored download switch, grants both storage permissions and registers StatFs figures
   * for the download root: 1,000,000 blocks in all, with freeBlocks used as both the free and the
   * available count. With 900_000 the tests have room; with 10 the low-storage test has almost
   * none.
   */
  private void allowDownloads(long freeBlocks) {
    Application app = RuntimeEnvironment.getApplication();
    SPHelper.putBoolean("video_use_isp_download", true);
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // getExternalFilesDir can return null, and then the stats are registered on the internal files
    // directory instead.
    File root = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
    ShadowStatFs.registerStats(root, 1_000_000, (int) freeBlocks, (int) freeBlocks);
  }

  @Test
  public void chosenLessonsAreDownloadedAndListedAsMine() {
    login();
    allowDownloads(900_000);
    CourseDownloadActivity a = chooser(101);
    waitUntil("lessons", () -> texts(a).contains("1.1 药物的分类与命名"));
    assertTrue(texts(a).contains("31分钟"));
    assertTrue(texts(a).contains("0M")); // a lesson's size is that of its media served, a few bytes
    a.findViewById(R.id.tv_select_all).performClick();
    // Every test here idles 600 ms and calls forgetEarlierClicks between the last selection tap
    // and the tap on tv_download.
    idleFor(600);
    forgetEarlierClicks();
    a.findViewById(R.id.tv_download).performClick();
    DownloadDBHelper db = DownloadDBHelper.getInstance(a);
    // Only rows returned by queryResByResourceIdWithSuccess count, so the wait ends once lesson
    // 10111 is stored as a success; the file length check then shows that bytes reached the disk.
    waitRunning("lesson downloaded", () -> !db.queryResByResourceIdWithSuccess(10111, USER).isEmpty());
    ResourceBean lesson = db.queryResByResourceIdWithSuccess(10111, USER).get(0);
    assertTrue(new File(lesson.resourceLocalPath).length() > 0);
    // the handout's size, as the server gives it, is that of the file downloaded
    waitRunning("handout downloaded", () -> db.queryHandoutsByUserId(USER).stream().anyMatch(h -> h.downloadStatus == 3));
    // Picks the first handout with status 3, the status the wait above looked for, and compares
    // its recorded total size with the real length of its file.
    HandoutBean handout = db.queryHandoutsByUserId(USER).stream().filter(h -> h.downloadStatus == 3).findFirst().get();
    assertEquals(new File(handout.fileLocalPath).length(), handout.fileTotalSize);

    MyDownloadActivity mine = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
    waitUntil("my downloads", () -> texts(mine).contains("药学专业知识（一）精讲"));
  }

  @Test
  public void downloadIsRefusedWhenStorageIsLow() {
    login();
    allowDownloads(10);
    CourseDownloadActivity a = chooser(101);
    waitUntil("lessons", () -> texts(a).contains("1.1 药物的分类与命名"));
    // The count is taken before the tap, so the last assertion shows that the refused download
    // added no resource row.
    int before = DownloadDBHelper.getInstance(a).queryResByUserId(USER).size();
    a.findViewById(R.id.tv_select_all).performClick();
    idleFor(600);
    forgetEarlierClicks();
    a.findViewById(R.id.tv_download).performClick();
    // The toast is read right after the tap with no wait, so the refusal is expected within the
    // click itself.
    assertEquals("剩余存储空间不足，请删除部分文件后下载", String.valueOf(ShadowToast.getTextOfLatestToast()));
    assertEquals(before, DownloadDBHelper.getInstance(a).queryResByUserId(USER).size());
  }

  /** Taps the select dot of the course row (a class's download list) that shows the name. */
  private static void tapCourseDot(ViewGroup list, String name) {
    // Searches only the rows the list currently holds as child views; the first row that shows the
    // name has its iv_selected dot tapped, followed by a 600 ms idle, and a missing row fails the
    // test.
    for (int k = 0; k < list.getChildCount(); k++) {
      View row = list.getChildAt(k);
      if (texts(row).contains(name)) {
        row.findViewById(R.id.iv_selected).performClick();
        idleFor(600);
        return;
      }
    }
    throw new AssertionError("no row shows " + name);
  }

  /** A class's course with no lessons yet: tapping its dot does not cancel a course chosen later. */
  @Test
  public void aClassCourseWithNothingToChooseLeavesTheChoiceOfTheOthers() {
    login();
    allowDownloads(900_000);
    // Course 109 gets no lessons here, and class 309 lists it ahead of course 101, so the empty
    // course's row comes before the one that has lessons.
    add("courses", "courseId", 109, "courseName", "药学综合知识与技能（待开课）", "courseAttributeType", 1, "majorId", 11);
    JsonArray courses = new JsonArray();
    courses.add(109);
    courses.add(101);
    add("classes", "courseClassId", 309, "className", "2024执业西药师冲刺班", "majorId", 11).add("courseIds", courses);
    Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseDownloadActivity.class);
    // The class id goes in COURSE_ID with attribute type 3, and unlike chooser() no MAJOR_NAME
    // extra is set.
    i.putExtra("COURSE_ID", 309);
    i.putExtra("COURSE_ATTRIBUTE_TYPE", 3);
    i.putExtra("COURSE_NAME", "2024执业西药师冲刺班");
    CourseDownloadActivity a = Robolectric.buildActivity(CourseDownloadActivity.class, i).setup().get();
    waitUntil("courses", () -> texts(a).contains("药学综合知识与技能（待开课）") && texts(a).contains("药学专业知识（一）精讲"));
    ViewGroup list = a.findViewById(R.id.rv_list);
    // The empty course's dot is tapped twice and then course 101's; the download must still fetch
    // lesson 10111, which shows that course 101 stayed chosen.
    tapCourseDot(list, "药学综合知识与技能（待开课）");
    tapCourseDot(list, "药学综合知识与技能（待开课）");
    tapCourseDot(list, "药学专业知识（一）精讲");
    forgetEarlierClicks();
    a.findViewById(R.id.tv_download).performClick();
    DownloadDBHelper db = DownloadDBHelper.getInstance(a);
    waitRunning("lesson downloaded", () -> !db.queryResByResourceIdWithSuccess(10111, USER).isEmpty());
  }

  /** A handout stopped just as its last bytes came is whole: resumed, it is downloaded, not failed. */
  @Test
  public void aWholeHandoutResumedIsDownloaded() {
    login();
    allowDownloads(900_000);
    CourseDownloadActivity a = chooser(101);
    waitUntil("lessons", () -> texts(a).contains("1.1 药物的分类与命名"));
    a.findViewById(R.id.tv_select_all).performClick();
    idleFor(600);
    forgetEarlierClicks();
    a.findViewById(R.id.tv_download).performClick();
    DownloadDBHelper db = DownloadDBHelper.getInstance(a);
    // The isEmpty guard is needed because allMatch is true on an empty stream, which would end the
    // wait before any handout row exists.
    waitRunning("handouts downloaded", () -> !db.queryHandoutsByUserId(USER).isEmpty()
        && db.queryHandoutsByUserId(USER).stream().allMatch(h -> h.downloadStatus == 3));
    HandoutBean handout = db.queryHandoutsByUserId(USER).get(0);
    assertTrue(new File(handout.fileLocalPath).length() > 0);
    // Status 5 is written straight into the database on a handout that is already complete, so the
    // new chooser below shows it with the label whose tap resumes it.
    handout.downloadStatus = 5;
    db.updateHandout(handout);

    CourseDownloadActivity again = chooser(101);
    waitUntil("stopped handout", () -> texts(again).contains("暂停下载"));
    clickText(again.findViewById(R.id.rv_list), "暂停下载");
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
    // Looks the handout up again on each call, by user, super parent, course, resource and file
    // id, so it reads the current status rather than the bean changed above.
    java.util.function.IntSupplier status = () -> db.findHandout(USER, handout.superParentId, handout.courseId,
        handout.resourceId, handout.resourceFileId).downloadStatus;
    // The wait accepts 3 or 4 so that it ends whichever way the resume finishes; the assertion
    // then requires 3.
    waitRunning("handout resumed", () -> status.getAsInt() == 3 || status.getAsInt() == 4);
    assertEquals(3, status.getAsInt());
  }

  /** A course downloaded a lesson at a time is still one course in my downloads. */
  @Test
  public void aCourseDownloadedInTwoGoesIsListedOnce() {
    login();
    allowDownloads(900_000);
    DownloadDBHelper db = DownloadDBHelper.getInstance(RuntimeEnvironment.getApplication());
    int[] lessons = {10111, 10112};
    String[] titles = {"1.1 药物的分类与命名", "1.2 药物剂型与辅料"};
    // Each pass opens a fresh chooser for course 101, downloads only one lesson and waits for it
    // before the next pass begins.
    for (int k = 0; k < 2; k++) {
      CourseDownloadActivity a = chooser(101);
      // title and lesson are copied into locals because the lambdas can capture only effectively
      // final variables, and the loop counter k is not one.
      String title = titles[k];
      waitUntil("lessons", () -> texts(a).contains(title));
      clickText(a.findViewById(R.id.rv_list), title);
      idleFor(600);
      forgetEarlierClicks();
      a.findViewById(R.id.tv_download).performClick();
      int lesson = lessons[k];
      waitRunning("lesson downloaded", () -> !db.queryResByResourceIdWithSuccess(lesson, USER).isEmpty());
    }
    MyDownloadActivity mine = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
    waitUntil("my downloads", () -> texts(mine).contains("药学专业知识（一）精讲"));
    // Counting exact matches among all shown texts makes a second entry for the course fail, where
    // contains alone would pass.
    assertEquals(1, Collections.frequency(texts(mine), "药学专业知识（一）精讲"));
  }

  /** Course 101's own download screen, once "download all" has stored its three lessons. */
  private DownLoadCourseActivity courseDownloadedWhole() {
    login();
    allowDownloads(900_000);
    Intent i = new Intent(RuntimeEnvironment.getApplication(), DownLoadCourseActivity.class);
    i.putExtra("courseId", 101);
    i.putExtra("sourceType", 1);
    DownLoadCourseActivity a = Robolectric.buildActivity(DownLoadCourseActivity.class, i).setup().get();
    waitUntil("lessons", () -> texts(a).contains("2.1 药物的化学结构与药效"));
    downloadAll(a);
    // the database, not the rows on screen: a row scrolled out of the list shows nothing
    DownloadDBHelper db = DownloadDBHelper.getInstance(a);
    waitRunning("all downloaded", () -> java.util.stream.IntStream.of(10111, 10112, 10121)
        .allMatch(id -> !db.queryResByResourceIdWithSuccess(id, USER).isEmpty()));
    return a;
  }

  /** A download screen's "download all", confirmed in its dialog. */
  private static void downloadAll(Activity a) {
    forgetEarlierClicks();
    a.findViewById(R.id.tv_all_down).performClick();
    // getLatestDialog is null until a dialog has been shown, hence the null check before looking
    // up its confirm button.
    waitUntil("confirm", () -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm) != null);
    idleFor(600);
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
  }

  /** The course page's own download screen: all lessons, then my downloads lists and plays them. */
  @Test
  public void allLessonsDownloadedFromTheCoursePageOpenFromMyDownloads() {
    DownLoadCourseActivity a = courseDownloadedWhole();

    a.findViewById(R.id.tv_my_down).performClick();
    // Each my-downloads screen is built from the intent the previous screen started, read with
    // nextStarted, so it gets exactly the extras the app passed.
    MyDownLoadClassActivity mine = Robolectric.buildActivity(MyDownLoadClassActivity.class, nextStarted(a)).setup().get();
    clickText(mine.findViewById(R.id.recyclerView), "药学专业知识（一）精讲");
    MyDownLoadCourseActivity course = Robolectric.buildActivity(MyDownLoadCourseActivity.class, nextStarted(mine)).setup().get();
    waitUntil("lessons", () -> texts(course).contains("2.1 药物的化学结构与药效"));
    clickText(course.findViewById(R.id.recyclerView), "2.1 药物的化学结构与药效");
    Intent play = nextStarted(course);
    assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
    // The RESOURCE_URL extra holds a local file path here, and its nonzero length shows that
    // playback points at the downloaded file.
    assertTrue(new File(play.getStringExtra(VideoPlayerActivity.RESOURCE_URL)).length() > 0);
  }

  /** Long-presses the row of a my-downloads list that shows the name and confirms the delete it asks. */
  private static void deleteRow(ViewGroup list, String name) {
    // Long-presses every row currently shown with the name, not only the first; then it taps the
    // dialog's confirm button and idles 600 ms.
    for (int k = 0; k < list.getChildCount(); k++) {
      if (texts(list.getChildAt(k)).contains(name)) list.getChildAt(k).performLongClick();
    }
    waitUntil("confirm", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm) != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
    idleFor(600);
  }

  /** A course deleted alone in my downloads takes its lessons' files with it, as deleting all does. */
  @Test
  public void aCourseDeletedFromMyDownloadsTakesItsFiles() {
    DownLoadCourseActivity a = courseDownloadedWhole();
    DownloadDBHelper db = DownloadDBHelper.getInstance(a);
    // The paths are read before the delete, because the rows they come from are gone afterwards;
    // checking first that the files exist lets the final noneMatch show that they were removed.
    List<File> files = IntStream.of(10111, 10112, 10121)
        .mapToObj(id -> new File(db.queryResByResourceIdWithSuccess(id, USER).get(0).resourceLocalPath))
        .collect(Collectors.toList());
    assertTrue(files.stream().allMatch(File::exists));

    a.findViewById(R.id.tv_my_down).performClick();
    MyDownLoadClassActivity mine = Robolectric.buildActivity(MyDownLoadClassActivity.class, nextStarted(a)).setup().get();
    deleteRow(mine.findViewById(R.id.recyclerView), "药学专业知识（一）精讲");
    assertTrue(db.queryResByResourceIdWithSuccess(10111, USER).isEmpty());
    assertTrue(files.stream().noneMatch(File::exists));
  }

  /** A lesson whose download fails leaves the list; a later lesson deleted then is the one deleted. */
  @Test
  public void deletingALessonAfterAFailedOneDeletesThatLesson() {
    DownLoadCourseActivity a = courseDownloadedWhole();
    DownloadDBHelper db = DownloadDBHelper.getInstance(a);
    ResourceBean first = db.queryResByResourceIdWithSuccess(10111, USER).get(0);
    first.status = 4; // to be downloaded again, from media the server no longer has
    first.videoId = "10111/gone";
    db.updateResource(first);

    Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyDownLoadCourseActivity.class);
    mine.putExtra("courseId", 101);
    MyDownLoadCourseActivity course = Robolectric.buildActivity(MyDownLoadCourseActivity.class, mine).setup().get();
    // The failed lesson must leave the list before any delete, so the rows have already shifted
    // when the 2.1 row is long-pressed.
    waitRunning("failed lesson gone", () -> !texts(course).contains("1.1 药物的分类与命名"));
    deleteRow(course.findViewById(R.id.recyclerView), "2.1 药物的化学结构与药效");
    assertTrue(db.queryResByResourceIdWithSuccess(10121, USER).isEmpty());
    // Lesson 10112 must survive, which tells a delete of the tapped 2.1 row apart from a delete of
    // the row next to it.
    assertFalse(db.queryResByResourceIdWithSuccess(10112, USER).isEmpty());
  }

  /** A class's lessons: my downloads lists the class alone, and the class lists its courses. */
  @Test
  public void lessonsOfAClassAreListedUnderTheClassInMyDownloads() {
    login();
    grant(USER, "class", 301);
    allowDownloads(900_000);
    Intent i = new Intent(RuntimeEnvironment.getApplication(), DownLoadCourseClassActivity.class);
    i.putExtra("courseClassId", 301);
    i.putExtra("sourceType", 3);
    DownLoadCourseClassActivity a = Robolectric.buildActivity(DownLoadCourseClassActivity.class, i).setup().get();
    waitUntil("courses", () -> texts(a).contains("药学专业知识（二）精讲"));
    downloadAll(a);
    DownloadDBHelper db = DownloadDBHelper.getInstance(a);
    waitRunning("lesson downloaded", () -> !db.queryResByResourceIdWithSuccess(10111, USER).isEmpty());

    a.findViewById(R.id.tv_my_down).performClick();
    MyDownLoadClassActivity mine = Robolectric.buildActivity(MyDownLoadClassActivity.class, nextStarted(a)).setup().get();
    // My downloads shows the class name and not the name of course 101, one of the class's
    // courses, so the class's lessons are grouped under the class.
    assertTrue(texts(mine).contains("2024执业西药师全程班"));
    assertFalse(texts(mine).contains("药学专业知识（一）精讲"));
    clickText(mine.findViewById(R.id.recyclerView), "2024执业西药师全程班");
    MyDownLoadCourseClassActivity cls = Robolectric.buildActivity(MyDownLoadCourseClassActivity.class, nextStarted(mine)).setup().get();
    waitUntil("class courses", () -> texts(cls).contains("药学专业知识（一）精讲") && texts(cls).contains("药学专业知识（二）精讲"));
  }

  /**
   * A face-to-face course's lessons (type 4, as its course page hands the download screen): my
   * downloads lists it alone, and its detail lists its course's lessons.
   */
  @Test
  public void lessonsOfAFaceToFaceCourseAreListedUnderIt() {
    login();
    grant(USER, "course", 104);
    allowDownloads(900_000);
    Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseDownloadActivity.class);
    i.putExtra("COURSE_ID", 501);
    i.putExtra("COURSE_ATTRIBUTE_TYPE", 4);
    i.putExtra("COURSE_NAME", "执业药师考前面授集训（杭州）");
    CourseDownloadActivity a = Robolectric.buildActivity(CourseDownloadActivity.class, i).setup().get();
    waitUntil("lessons", () -> texts(a).contains("法规串讲（二）：药品经营与使用"));
    a.findViewById(R.id.tv_select_all).performClick();
    idleFor(600);
    forgetEarlierClicks();
    a.findViewById(R.id.tv_download).performClick();
    DownloadDBHelper db = DownloadDBHelper.getInstance(a);
    waitRunning("lessons downloaded", () -> !db.queryResByResourceIdWithSuccess(10412, USER).isEmpty());

    MyDownloadActivity mine = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
    waitUntil("my downloads", () -> texts(mine).contains("执业药师考前面授集训（杭州）"));
    // This is the name the seasonal home test taps to open course 104, so the granted course must
    // not get an entry of its own.
    assertFalse(texts(mine).contains("药事管理与法规 直播冲刺"));
    clickText(mine.findViewById(R.id.rv_list), "执业药师考前面授集训（杭州）");
    MyDownloadDetailActivity detail = Robolectric.buildActivity(MyDownloadDetailActivity.class, nextStarted(mine)).setup().get();
    waitUntil("lessons", () -> texts(detail).contains("法规串讲（二）：药品经营与使用"));
  }
}
