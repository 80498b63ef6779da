/*
 * Drives the course note and answer screens under Robolectric against the test server: most tests
 * log in, start a screen with an intent carrying a course or resource id, then poll its visible
 * texts until the server's rows appear. The search test seeds two notes on one lesson, which the
 * base class removes after the test, and checks that a search narrows the list to the match. The
 * last test checks the note input sheet's length limit and its remaining-count label, with an
 * unrelated activity as host.
 */
package com.elvavex.zrlpa.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.NoteBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.function.video.activity.AllNoteForThisActivity;
import com.elvavex.zrlpa.function.video.activity.PraiseRankActivity;
import com.elvavex.zrlpa.function.video.activity.StudentNoteActivity;
import com.elvavex.zrlpa.function.video.activity.TeacherAnswerActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A course's teachers' answers and shared notes, the praise rank, and the search in a lesson's notes. */
public class LessonNotesTest extends MediaTestBase {

  /**
   * Puts the id under the given extra key and runs the screen through its start-up callbacks; the
   * caller still polls, because the screen's data arrives later through the main looper.
   */
  private static <T extends Activity> T open(Class<T> screen, String key, int id) {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
    i.putExtra(key, id);
    return Robolectric.buildActivity(screen, i).setup().get();
  }

  @Test
  public void teachersAnswersOfACourseShow() {
    login();
    TeacherAnswerActivity a = open(TeacherAnswerActivity.class, TeacherAnswerActivity.COURSEID, 101);
    waitUntil("answer", () -> texts(a).contains("通用名是法定名称，商品名由企业注册，一个通用名可对应多个商品名。"));
    // Checked only once the answer has shown, so the list is known to be filled when the question
    // is looked for.
    assertTrue(texts(a).contains("商品名和通用名有什么区别？"));
  }

  @Test
  public void sharedNotesOfACourseShowWithTheirTotal() {
    login();
    StudentNoteActivity s = open(StudentNoteActivity.class, StudentNoteActivity.COURSEID, 101);
    waitUntil("shared note", () -> texts(s).contains("INN是国际非专利药名，考试常考。"));
    assertTrue(texts(s).contains("学霸小王"));
    // The header count reads one because course 101 holds exactly one shared note in the server's
    // data.
    assertTrue(texts(s).contains("全部笔记 (1)"));
  }

  @Test
  public void aCourseWithoutSharedNotesShowsTheEmptyView() {
    login();
    // Course 999 has no shared notes, so the list shows its empty view text instead of rows.
    StudentNoteActivity s = open(StudentNoteActivity.class, StudentNoteActivity.COURSEID, 999);
    waitUntil("empty view", () -> texts(s).contains("不做笔记的学习方式是没有灵魂的哦~"));
  }

  @Test
  public void praiseRankListsItsRowsAndGoesBack() {
    // The rank screen needs no login or extras; its rows are counted by how often the row label
    // appears among all visible texts.
    PraiseRankActivity p = Robolectric.buildActivity(PraiseRankActivity.class).setup().get();
    waitUntil("rows", () -> Collections.frequency(texts(p), "点赞用户") == 3);
    p.findViewById(R.id.iv_back).performClick();
    assertTrue(p.isFinishing());
  }

  @Test
  public void notesOfALessonAreSearchedByTheirText() {
    login();
    // Two notes on the same lesson 10111 with different contents, so a search for one can be told
    // apart from the full list.
    add("notes", "notesId", 9101, "userId", USER, "courseId", 101, "sourceId", 10111, "sourceName", "1.1 药物的分类与命名",
        "notesType", 1, "playedPosition", 30, "content", "商品名由企业注册", "shareFlag", false, "likesNumber", 0,
        "createTime", "2024-01-02 10:00:00");
    add("notes", "notesId", 9102, "userId", USER, "courseId", 101, "sourceId", 10111, "sourceName", "1.1 药物的分类与命名",
        "notesType", 1, "playedPosition", 90, "content", "化学名按结构命名", "shareFlag", false, "likesNumber", 0,
        "createTime", "2024-01-03 10:00:00");
    AllNoteForThisActivity n = open(AllNoteForThisActivity.class, AllNoteForThisActivity.RESOURCEID, 10111);
    // Matches against the joined text rather than exact entries, so a note's content still counts
    // when it sits inside a longer label.
    waitUntil("both notes", () -> texts(n).toString().contains("商品名由企业注册") && texts(n).toString().contains("化学名按结构命名"));

    // With the search field still empty, tapping search only shows a toast asking for search text.
    n.findViewById(R.id.iv_search).performClick();
    assertEquals("请填写搜索内容~~", String.valueOf(ShadowToast.getTextOfLatestToast()));
    idleFor(10); // ButterKnife takes clicks again once the main looper has run

    ((EditText) n.findViewById(R.id.et_search)).setText("化学名");
    n.findViewById(R.id.iv_search).performClick();
    // The list is cleared before the answer comes: wait for the matching note itself.
    waitUntil("search result", () -> !texts(n).toString().contains("商品名由企业注册")
        && texts(n).toString().contains("化学名按结构命名"));
  }

  /** A note takes 200 units (a Chinese character is one, a Latin letter half): the rest is cut. */
  @Test
  public void aNoteIsCutAtItsLimit() {
    // The activity only supplies a context for the bottom sheet.
    PraiseRankActivity host = Robolectric.buildActivity(PraiseRankActivity.class).setup().get();
    BaseBottomSheetDialog sheet = new NoteBottomDialogBuilder(host).build();
    sheet.show();
    EditText content = sheet.findViewById(R.id.et_content);
    // 199 Chinese characters take 199 units and "ab" takes two halves, one unit, for 200 in all,
    // so the two trailing characters are dropped.
    content.getText().append("药".repeat(199) + "ab药物");
    assertEquals("药".repeat(199) + "ab", content.getText().toString());
    // The label shows the units left: 200 minus the 200 used gives 0.
    assertEquals("0/200", ((TextView) sheet.findViewById(R.id.tv_text_num)).getText().toString());
  }
}
