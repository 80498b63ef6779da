/*
 * Runs the exam and practice screens against the test server's answer key, using the base class's
 * helpers to start screens, tap options and read the pager, and call to post straight to server
 * endpoints. Paper 701 is handed in by hand or by its timer, and its result and rank screens are
 * checked. Chapter and lesson practice check per-answer marking and the counts on their result
 * screens. Some tests clear or add answer records through the server first, so earlier answers do
 * not change what a screen shows, and the locale test restores the default locale in finally.
 */
package com.elvavex.zrlpa.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.exam.activity.CoursePracticeActivity;
import com.elvavex.zrlpa.function.exam.activity.CoursePracticeFullScreenActivity;
import com.elvavex.zrlpa.function.exam.activity.CoursePracticeResultActivity;
import com.elvavex.zrlpa.function.exam.activity.ExamActivity;
import com.elvavex.zrlpa.function.exam.activity.PracticeActivity;
import com.elvavex.zrlpa.function.exam.activity.PracticeResultActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnoza.component.function.question.activity.ExerciseRankListActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A paper exam with its countdown, and chapter practice with its result, against the server's key. */
public class ExamPracticeTest extends ExamScreensTestBase {

  /**
   * Opens paper 701 with belong type 2 and waits until its three questions are in the pager.
   */
  private static ExamActivity openPaper() {
    ExamActivity a = start(ExamActivity.class, new Intent().putExtra("unitId", 701).putExtra("belongType", 2));
    waitForQuestions(a, 3);
    return a;
  }

  /**
   * Returns the stored answer for one question, an empty string when it has none or it is JSON
   * null, and null when the question is not in the unit, so an unanswered question can be told
   * from a missing one.
   */
  private static String historyAnswer(int belongType, int dataId, int questionId) throws Exception {
    JsonObject r = call("/app/question/study/query/question",
        "{\"belongType\":" + belongType + ",\"dataId\":" + dataId + "}");
    for (JsonElement q : r.getAsJsonObject("data").getAsJsonArray("questionVOList")) {
      JsonObject o = q.getAsJsonObject();
      if (o.get("questionId").getAsInt() == questionId) {
        return o.has("userHistoryAnswer") && !o.get("userHistoryAnswer").isJsonNull() ? o.get("userHistoryAnswer").getAsString() : "";
      }
    }
    return null;
  }

  @Test
  public void paperExamIsScoredAndItsAnswersRecorded() throws Exception {
    ExamActivity a = openPaper();
    // Two seconds on the clock let the countdown write its text into the title.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(((TextView) a.findViewById(R.id.tv_title)).getText().toString().startsWith("倒计时"));

    tapOption(a, 0);             // 9101 right (2 points), moves on
    assertEquals(1, pager(a).getCurrentItem());
    tapOption(a, 1);             // 9102 wrong
    assertEquals(2, pager(a).getCurrentItem());
    tapOption(a, 0);             // 9103 multiple: 0,1,2 right (2 points)
    tapOption(a, 1);
    tapOption(a, 2);
    // Hand-in asks for confirmation, so the dialog is confirmed before the result screen can
    // start.
    click(a, R.id.tv_confirm);
    confirmDialog();

    Intent result = nextStarted(a, ExercisesResultActivity.class);
    // Two right questions at 2 points each give 4; the wrong one adds nothing.
    assertEquals(4, result.getIntExtra("examScore", -1));
    assertEquals(701, result.getIntExtra("DATA_ID", 0));
    // The wrong answer is stored as the tapped option's index.
    assertEquals("1", historyAnswer(2, 701, 9102));
    assertEquals("0,1,2", historyAnswer(2, 701, 9103));
    ExercisesResultActivity report = start(ExercisesResultActivity.class, result);
    waitUntil("report", () -> texts(report).contains("答对2道") && texts(report).contains("答错1道"));
    assertEquals("4", text(report, R.id.tv_score));

    // the result goes before the answers: the rank list keeps the score that the paper posted
    ExerciseRankListActivity ranks = start(ExerciseRankListActivity.class,
        new Intent().putExtra("belongType", 2).putExtra("unitId", 701));
    // containsAll checks both the name and the score are shown, without needing them in one row.
    waitUntil("posted score ranked", () -> texts(ranks).containsAll(java.util.List.of("药学小白", "4分")));
  }

  @Test
  public void examHandsInByItselfWhenTheTimeRunsOut() {
    ExamActivity a = openPaper();
    tapOption(a, 0);
    // the paper's totalTime is in minutes
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3600).plusSeconds(2));
    Intent result = nextStarted(a, ExercisesResultActivity.class);
    // Only the first question was answered, and right, so the score is 2.
    assertEquals(2, result.getIntExtra("examScore", -1));
    // The countdown stops at zero rather than going below it.
    assertEquals("倒计时00：00：00", text(a, R.id.tv_title));
  }

  @Test
  public void practiceMarksEachAnswerAndTheResultCountsThem() {
    PracticeActivity a = start(PracticeActivity.class,
        new Intent().putExtra("belongType", 1).putExtra("unitId", 802).putExtra("title", "第二节 药物剂型"));
    waitForQuestions(a, 2);
    tapOption(a, 1);                       // 9004: wrong, marked at once
    click(a, R.id.tv_next);
    assertEquals(1, pager(a).getCurrentItem());
    tapOption(a, 0);                       // 9005 multiple: 0,1,2 is right
    tapOption(a, 1);
    tapOption(a, 2);
    currentPage(a).getView().findViewById(R.id.tv_submit_option).performClick();
    waitUntil("answer sent", () -> true);
    // On the last question the next button's label turns to submit.
    assertEquals("提交", ((TextView) a.findViewById(R.id.tv_next)).getText().toString());
    click(a, R.id.tv_next);
    confirmDialog();

    Intent next = nextStarted(a, PracticeResultActivity.class);
    assertEquals(802, next.getIntExtra("unitId", 0));
    // The practice screen is destroyed before its result screen is started.
    destroy(a);
    PracticeResultActivity r = start(PracticeResultActivity.class, next);
    waitUntil("counts", () -> "1".equals(text(r, R.id.tv_right_count)) && "1".equals(text(r, R.id.tv_wrong_count)));
    assertEquals("0", text(r, R.id.tv_do_not_count));
    // One right out of two answered gives 50 percent, which the level text rates as needing more
    // effort.
    assertEquals("50", text(r, R.id.tv_percent));
    assertEquals("有待努力", text(r, R.id.tv_level));

    click(r, R.id.tv_answer_wrong);        // the wrong one, reviewed with its answer
    PracticeActivity review = start(PracticeActivity.class, nextStarted(r, PracticeActivity.class));
    waitForQuestions(review, 1);
    assertEquals("错题解析", text(review, R.id.tv_title));
    // In the wrong-answer list the next button becomes an exit button.
    assertEquals("退出", text(review, R.id.tv_next));
  }

  @Test
  public void anUnboughtPaidPaperOpensNoQuestions() {
    ExamActivity a = start(ExamActivity.class, new Intent().putExtra("unitId", 702).putExtra("belongType", 2));
    waitUntil("refusal shown", () -> "请先购买该试卷".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    // No adapter was ever set on the pager, so no questions were loaded.
    assertNull(pager(a).getAdapter());
  }

  @Test
  public void lessonPracticeIsMarkedAndItsResultCountsTheAnswers() {
    CoursePracticeActivity a = start(CoursePracticeActivity.class, new Intent()
        .putExtra("courseAttributeType", 1).putExtra("courseId", 101).putExtra("resourceId", 10111));
    waitForQuestions(a, 2);
    tapOption(a, 0);                       // 9301 right
    click(a, R.id.tv_next);
    tapOption(a, 1);                       // 9302 wrong
    click(a, R.id.tv_next);
    confirmDialog();

    Intent next = nextStarted(a, CoursePracticeResultActivity.class);
    assertEquals(10111, next.getIntExtra("resourceId", 0));
    CoursePracticeResultActivity r = start(CoursePracticeResultActivity.class, next);
    waitUntil("counts", () -> "1".equals(text(r, R.id.tv_right_count)) && "1".equals(text(r, R.id.tv_wrong_count)));
  }

  @Test
  public void anAnsweredQuestionTakesNoSecondAnswer() throws Exception {
    // Clears unit 801's records so question 9001 starts unanswered.
    call("/app/question/record/clear/1/801", null);
    PracticeActivity a = start(PracticeActivity.class, new Intent().putExtra("belongType", 1).putExtra("unitId", 801));
    waitForQuestions(a, 3);
    tapOption(a, 1);                       // 9001: wrong, its key is shown
    // A second tap after marking must not add another key view to the container.
    tapOption(a, 0);
    ViewGroup key = currentPage(a).getView().findViewById(R.id.fl_answer_container);
    assertEquals(1, key.getChildCount());
  }

  @Test
  public void resultsShowTheirRateUnderADecimalComma() throws Exception {
    call("/app/question/record/clear/1/801", null);
    // Seeds answers to two of unit 801's three questions, one right, so the rate is one of three.
    call("/app/question/record/add", "{\"belongType\":1,\"dataId\":801,\"userExamPosition\":2,\"recordSubAddDTOList\":"
        + "[{\"questionId\":9001,\"userAnswer\":\"0\"},{\"questionId\":9002,\"userAnswer\":\"2\"}]}");
    Locale locale = Locale.getDefault();
    // A German locale uses a decimal comma; it is set inside try so finally restores the old
    // default.
    Locale.setDefault(Locale.GERMANY);
    try {
      PracticeResultActivity r = start(PracticeResultActivity.class, new Intent().putExtra("belongType", 1).putExtra("unitId", 801));
      waitUntil("counts", () -> "1".equals(text(r, R.id.tv_right_count)));
      // 1 of 3 gives 33.3 percent, shown with a comma under the German locale.
      assertEquals("33,3", text(r, R.id.tv_percent));
      ExercisesResultActivity report = start(ExercisesResultActivity.class,
          new Intent().putExtra("DATA_ID", 801).putExtra("BELONG_TYPE", 1));
      waitUntil("report", () -> texts(report).contains("答对1道"));
      // The report screen shows the same rate with a decimal point even under the German locale.
      assertTrue(texts(report).contains("正确率33.3%"));
    } finally {
      Locale.setDefault(locale);
    }
  }

  @Test
  public void fullScreenLessonPracticeResumesWhereTheUserLeftOff() throws Exception {
    // Seeds a saved position of 2 for lesson 10111's practice, under belong type 5.
    call("/app/question/record/add", "{\"belongType\":5,\"dataId\":10111,\"userExamPosition\":2,\"recordSubAddDTOList\":"
        + "[{\"questionId\":9301,\"userAnswer\":\"0\"}]}");
    CoursePracticeFullScreenActivity a = start(CoursePracticeFullScreenActivity.class, new Intent()
        .putExtra("courseAttributeType", 1).putExtra("courseId", 101).putExtra("resourceId", 10111));
    waitForQuestions(a, 2);
    // The page is read before the record is cleared; position 2 opens at pager index 1, so the
    // saved position counts from one.
    int page = pager(a).getCurrentItem();
    // Cleared before the assertion, so the seeded record goes even when the check fails.
    call("/app/question/record/clear/5/10111", null);
    assertEquals(1, page);
  }

  /**
   * Reads a text view's current text by its view id.
   */
  static String text(android.app.Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }
}
