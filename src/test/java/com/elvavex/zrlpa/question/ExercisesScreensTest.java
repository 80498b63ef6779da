/*
 * Covers the screens reached from the chosen major: error-prone questions and their statistics,
 * high-frequency chapters and their points, drawing a machine mock exam, and paging of the mock
 * exam record lists. Tests seed data either through the API with call or by writing rows straight
 * into server.state() tables. They then start a screen, wait on adapter data or text, and bring up
 * each next screen by starting the intent nextStarted returns. tapRow turns a data index into an
 * adapter position; titles reads record titles back from a list's adapter.
 */
package com.elvavex.zrlpa.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.ErrorProneResponseEntity;
import com.elvavex.zrlpa.entity.response.MockExamResponseEntity;
import com.elvavex.zrlpa.function.exercises.activity.ErrorProneActivity;
import com.elvavex.zrlpa.function.exercises.activity.ErrorProneDetailActivity;
import com.elvavex.zrlpa.function.exercises.activity.HighExamActivity;
import com.elvavex.zrlpa.function.exercises.activity.HighExamDetailActivity;
import com.elvavex.zrlpa.function.exercises.activity.MachineMockExamActivity;
import com.elvavex.zrlpa.function.exercises.activity.MachineMockExamDetailActivity;
import com.elvavex.zrlpa.function.exercises.activity.WrittenMockExamActivity;
import com.google.gson.JsonObject;
import com.zalnoza.component.function.question.activity.ExercisesActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;

/**
 * Error-prone questions, high-frequency points, the machine mock exam of the chosen major and the
 * mock exams' record lists.
 */
public class ExercisesScreensTest extends ExamScreensTestBase {

  /** Taps data row {@code index} of a list whose adapter may carry a header. */
  private static void tapRow(RecyclerView rv, int index) {
    // BaseQuickAdapter counts header views as adapter positions; with one header, data row 0 sits
    // at position 1.
    BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv.getAdapter();
    int pos = ad.getHeaderLayoutCount() + index;
    waitUntil("row " + index, () -> rv.findViewHolderForAdapterPosition(pos) != null);
    rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
  }

  @Test
  public void errorProneQuestionsOpenTheirAnswerStatistics() throws Exception {
    // 9011's key is option B; a wrong A makes it error-prone
    call("/app/question/record/add", "{\"belongType\":1,\"dataId\":811,\"recordSubAddDTOList\":"
        + "[{\"questionId\":9011,\"userAnswer\":\"0\",\"answerFlag\":false}]}");
    // Started only after the wrong answer is stored, so its first load already includes 9011.
    ErrorProneActivity a = start(ErrorProneActivity.class, new Intent());
    RecyclerView rv = a.findViewById(R.id.rv_record);
    BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv.getAdapter();
    waitUntil("error-prone list", () -> ad.getData().size() > 0);
    // Searches every row for 9011 instead of assuming a position, since the list can hold other
    // questions this user got wrong; if 9011 appeared twice the last index would win.
    int index = -1;
    for (int i = 0; i < ad.getData().size(); i++) {
      if (((ErrorProneResponseEntity.DataBean.RecordVOListBean) ad.getData().get(i)).questionId == 9011) {
        index = i;
      }
    }
    assertTrue("9011 listed", index >= 0);
    tapRow(rv, index);

    // The tap only records the launch; starting the captured intent by hand brings up the detail
    // screen.
    ErrorProneDetailActivity d = start(ErrorProneDetailActivity.class, nextStarted(a, ErrorProneDetailActivity.class));
    waitUntil("detail", () -> ExamPracticeTest.text(d, R.id.tv_question_type).equals("单选题"));
    assertEquals("B", ExamPracticeTest.text(d, R.id.tv_right_answer));
    assertTrue(ExamPracticeTest.text(d, R.id.tv_total_option).startsWith("A:"));
    // The statistics may include other answers to 9011, so only a positive count with no leading
    // zero is required, not an exact figure.
    assertTrue(ExamPracticeTest.text(d, R.id.tv_total_questions).matches("做题统计：[1-9]\\d*次"));
  }

  @Test
  public void highFrequencyChaptersOpenTheirPoints() {
    HighExamActivity a = start(HighExamActivity.class, new Intent());
    waitUntil("chapters", () -> texts(a).contains("药理学基础"));
    // Row 0 is chapter 80, the first chapter of major 11, as the chapterId check below confirms.
    tapRow(a.findViewById(R.id.rv_list), 0);
    Intent open = nextStarted(a, HighExamDetailActivity.class);
    assertEquals(80, open.getIntExtra("chapterId", 0));

    HighExamDetailActivity d = start(HighExamDetailActivity.class, open);
    // "1/2" is the position label on the first of chapter 80's two points.
    waitUntil("points", () -> ExamPracticeTest.text(d, R.id.tv_position).equals("1/2"));
    assertTrue(texts(d).contains("β受体阻断药"));
  }

  @Test
  public void machineMockExamDrawsAPaperOfTheChosenSubject() {
    MachineMockExamActivity a = start(MachineMockExamActivity.class, new Intent());
    waitUntil("classic papers", () -> texts(a).contains("2024执业西药师模拟卷（一）"));
    // click resets the double-click guard and advances the clock first, so this tap is not dropped
    // as a repeat of an earlier one.
    click(a, R.id.tv_create);
    // The subject drawer opens as a dialog; the wait requires both its rv_list and the subject
    // name before a row is tapped.
    waitUntil("subjects", () -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null
        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("药学专业知识（一）"));
    Dialog drawer = ShadowDialog.getLatestDialog();
    tapRow(drawer.findViewById(R.id.rv_list), 0);
    Intent open = nextStarted(a, MachineMockExamDetailActivity.class);
    // Subject 501 is major 11's exam subject, the first row of the drawer.
    assertEquals(501, open.getIntExtra("subjectId", 0));

    MachineMockExamDetailActivity d = start(MachineMockExamDetailActivity.class, open);
    waitUntil("drawn paper", () -> ExamPracticeTest.text(d, R.id.tv_exam_subject).equals("药学专业知识（一）"));
    // The paper drawn for subject 501 is shown as 30 minutes and 5 questions.
    assertEquals("30分钟  5题", ExamPracticeTest.text(d, R.id.tv_exam_time));
    assertTrue(ExamPracticeTest.text(d, R.id.tv_exam_standard).startsWith("3分及格（满分"));
    click(d, R.id.iv_start);
    Intent exam = nextStarted(d, ExercisesActivity.class);
    assertTrue(exam.getExtras() != null);
    // Starting the exam also finishes the detail screen.
    assertTrue(d.isFinishing());
  }

  /**
   * Each adapter row is cast to a mock exam record, so this only suits the two record lists.
   */
  private static List<String> titles(RecyclerView rv) {
    List<String> out = new ArrayList<>();
    for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
      out.add(((MockExamResponseEntity.DataBean.ListBean) row).recordTitle);
    }
    return out;
  }

  /** 15 records of each mock exam type, newest first: pages of 10 and 5 on both record lists. */
  @Test
  public void aFailedNextPageOfMockExamRecordsKeepsTheRowsAndItsRetryLoadsThatPage() {
    // Looks up the seed user's id so that the seeded papers and results belong to the user the
    // base class logged in.
    int user = Json.i(server.state().userByPhone("13800000001"), "userId");
    List<JsonObject> papers = new ArrayList<>(), results = new ArrayList<>();
    // Edits the tables while holding the state object's monitor, so that code synchronizing on the
    // same object never sees them half-filled.
    synchronized (server.state()) {
      // Ids rise with i, type is 1 + i / 15, and names repeat 分页记录0..14 per type. For example, i =
      // 16 gives type 2 named 分页记录1, so each list gets 15 records whose newest is 分页记录14.
      for (int i = 0; i < 30; i++) {
        int id = server.state().nextId("papers", "examinationId");
        papers.add(Json.obj("examinationId", id, "examinationName", "分页记录" + (i % 15), "majorId", MAJOR,
            "examinationType", 1 + i / 15, "randomFlag", true, "userId", user));
        server.state().table("papers").add(papers.get(i));
        // Every result shares one createTime, so the order asserted below, highest id first, is
        // not decided by time among these rows.
        results.add(Json.obj("userId", user, "dataId", id, "userScore", 1, "totalScore", 5, "createTime", "2099-01-01 10:00:00"));
      }
      server.state().table("examResults").addAll(results);
    }
    // The finally block removes exactly the seeded rows, even after a failed assertion, so later
    // tests see the tables unchanged.
    try {
      for (Class<? extends Activity> type : List.of(MachineMockExamActivity.class, WrittenMockExamActivity.class)) {
        Activity a = start(type, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_record);
        // With pages of 10, the first load shows 10 of the 15 records.
        waitUntil("page 1", () -> titles(rv).size() == 10);
        // failNextPage, from the base class, makes the next page request fail; the 10 rows of page
        // 1 must survive it.
        failNextPage(a, rv);
        assertEquals(type.getSimpleName(), 10, titles(rv).size());
        assertEquals("分页记录14", titles(rv).get(0));

        // Scrolling to the last item brings the load-more footer into view, which then shows the
        // retry text.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil("footer", () -> texts(rv).contains("加载失败，点击重试"));
        clickText(rv, "加载失败，点击重试");
        // The retry loads the remaining 5 for 15 in all, with the oldest, 分页记录0, last at index 14.
        waitUntil("page 2", () -> titles(rv).size() == 15);
        assertEquals("分页记录0", titles(rv).get(14));
      }
    } finally {
      synchronized (server.state()) {
        server.state().table("papers").removeAll(papers);
        server.state().table("examResults").removeAll(results);
      }
    }
  }
}
