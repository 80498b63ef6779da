/*
 * Robolectric tests of a bought video course page's bottom menu: writing a note and asking a
 * question about the lesson chosen in the catalog, the refusal when no lesson is chosen, and the
 * answers tab. Each submission is checked by finding the new row in the stub server's table by its
 * content and removing it right away. Other tests edit a seeded note from the my-notes screen
 * through its popup. They also host the course's notes and questions fragments in an empty screen
 * and check that these list what the server holds for course 101.
 */
package com.elvavex.zrlpa.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.study.activity.MineNoteActivity;
import com.google.gson.JsonObject;
import com.zalnoza.component.function.study.activity.EmptyActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.fragment.CourseNotesFragment;
import com.zalnoza.component.function.study.fragment.CourseQuestionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bottom menu of a bought video course (notes, questions), its answers page, and editing a note. */
public class VideoCourseMenuTest extends CourseTestBase {

  /**
   * Logs in before building the page, so course 101 opens as bought. It returns only once the
   * catalog has loaded, so callers can click lessons right away.
   */
  private VideoCourseInfoActivity open() {
    login();
    Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoCourseInfoActivity.class)
        .putExtra("course_id", 101).putExtra("course_attribute_type", 1);
    VideoCourseInfoActivity a = Robolectric.buildActivity(VideoCourseInfoActivity.class, i).setup().get();
    waitUntil("catalog", () -> texts(a).contains("1.2 药物剂型与辅料"));
    return a;
  }

  /**
   * Scans the table in order and returns the first row whose field, read as a string, equals
   * value. Rows without the field are skipped, and null means no row matched. A numeric field
   * matches its string form, so sourceId 10112 matches "10112".
   */
  private JsonObject row(String table, String field, String value) {
    for (JsonObject r : server.state().table(table)) {
      if (r.has(field) && value.equals(r.get(field).getAsString())) return r;
    }
    return null;
  }

  @Test
  public void noteIsAddedForTheChosenLesson() {
    VideoCourseInfoActivity a = open();
    // Choosing lesson 1.2 in the catalog gives the note its source. The assertions expect that
    // lesson's id, 10112.
    clickText(a.findViewById(R.id.vp_content), "1.2 药物剂型与辅料");
    a.findViewById(R.id.tv_do_notes).performClick();
    // The note editor is the latest dialog the click opened.
    Dialog d = ShadowDialog.getLatestDialog();
    ((EditText) d.findViewById(R.id.et_edit_content)).setText("辅料不只是填充");
    d.findViewById(R.id.tv_submit).performClick();
    waitUntil("note on the server", () -> row("notes", "content", "辅料不只是填充") != null);
    JsonObject n = row("notes", "content", "辅料不只是填充");
    // The row is removed before the assertions run, so a failed assertion still leaves the table
    // clean.
    server.state().table("notes").remove(n);
    assertEquals(10112, n.get("sourceId").getAsInt());
    assertEquals(101, n.get("courseId").getAsInt());
  }

  @Test
  public void noteWantsAChosenLesson() {
    VideoCourseInfoActivity a = open();
    a.findViewById(R.id.tv_do_notes).performClick();
    // With no lesson chosen, the click only shows a toast. The check accepts either no dialog at
    // all or one that is not showing.
    assertEquals("请选择记笔记的视频", String.valueOf(ShadowToast.getTextOfLatestToast()));
    assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void questionIsAskedAboutTheChosenLesson() {
    VideoCourseInfoActivity a = open();
    clickText(a.findViewById(R.id.vp_content), "1.2 药物剂型与辅料");
    a.findViewById(R.id.tv_do_question).performClick();
    Dialog d = ShadowDialog.getLatestDialog();
    // The input is waited for because it may not exist yet when the dialog is first returned.
    waitUntil("question box", () -> d.findViewById(R.id.et_content) != null);
    ((EditText) d.findViewById(R.id.et_content)).setText("崩解剂怎么选？");
    d.findViewById(R.id.tv_submit).performClick();
    waitUntil("question on the server", () -> row("userQuestions", "content", "崩解剂怎么选？") != null);
    JsonObject q = row("userQuestions", "content", "崩解剂怎么选？");
    server.state().table("userQuestions").remove(q);
    assertEquals(10112, q.get("sourceId").getAsInt());
    assertEquals(101, q.get("courseId").getAsInt());
    // Besides storing the question, submitting closes the dialog, which is checked last.
    waitUntil("dialog closed", () -> !d.isShowing());
  }

  @Test
  public void answersPageListsTheLessonsExercises() {
    VideoCourseInfoActivity a = open();
    // The answers tab relies on the bought state that open() sets up through the login.
    a.findViewById(R.id.tab_answer).performClick();
    // Only texts under the answers list count, so the same lesson title elsewhere on the page
    // cannot satisfy the wait.
    waitUntil("exercises", () -> texts(a.findViewById(R.id.rv_answer)).contains("1.1 药物的分类与命名"));
  }

  @Test
  public void myNoteIsEdited() {
    login();
    // Unlike the notes in StudyJobsTest, this row carries a lesson source, that lesson's name and
    // a notes type.
    JsonObject n = new JsonObject();
    n.addProperty("notesId", 99002);
    n.addProperty("userId", USER);
    n.addProperty("courseId", 101);
    n.addProperty("sourceId", 10111);
    n.addProperty("sourceName", "1.1 药物的分类与命名");
    n.addProperty("notesType", 1);
    n.addProperty("content", "通用名笔记");
    n.addProperty("shareFlag", false);
    n.addProperty("createTime", "2026-01-01 10:00:00");
    server.state().table("notes").add(n);
    try {
      MineNoteActivity m = Robolectric.buildActivity(MineNoteActivity.class).setup().get();
      waitUntil("note", () -> texts(m).stream().anyMatch(t -> t.contains("通用名笔记")));
      m.findViewById(R.id.tv_edit).performClick();
      // The editor is a popup window, not a dialog, so it is found through the application's
      // shadow.
      View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
      ((EditText) pop.findViewById(R.id.et_content)).setText("通用名是法定名称");
      pop.findViewById(R.id.tv_submit).performClick();
      // The test reads the very object that was seeded, so the server's edit must update that row
      // in place.
      waitUntil("edited on the server", () -> "通用名是法定名称".equals(n.get("content").getAsString()));
      // After the server, the list itself must show the new text.
      waitUntil("edited in the list", () -> texts(m).stream().anyMatch(t -> t.contains("通用名是法定名称")));
    } finally {
      server.state().table("notes").remove(n);
    }
  }

  /** The notes and questions pages that no screen hosts, each in a plain screen of the app. */
  private EmptyActivity host(Fragment page) {
    // Logs in first. commitNow makes the fragment's view exist by the time host returns.
    login();
    EmptyActivity host = Robolectric.buildActivity(EmptyActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    return host;
  }

  @Test
  public void notesPageListsTheCoursesSharedNotes() {
    EmptyActivity h = host(CourseNotesFragment.getInstance(101, 1));
    // Matched against the joined text of all views, so the note may appear inside a longer label.
    waitUntil("shared note", () -> texts(h).toString().contains("INN是国际非专利药名，考试常考。"));
  }

  @Test
  public void questionsPageListsAnsweredQuestions() {
    EmptyActivity h = host(CourseQuestionFragment.getInstance(101, 1));
    waitUntil("answered question", () -> texts(h).toString().contains("商品名和通用名有什么区别？"));
    // The answer text must show next to its question.
    assertTrue(texts(h).toString().contains("通用名是法定名称，商品名由企业注册，一个通用名可对应多个商品名。"));
  }
}
