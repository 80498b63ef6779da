/*
 * Drives chapter practice of section 801 on ExercisesActivity and checks what the server stored.
 * Each test logs in and clears the user's belongType 1 records of section 801 first, so
 * answers(9001) starts empty. firstQuestionAnsweredWrong taps option 1 on question 9001 and waits
 * until the server has an answer for it. The report test instead posts two answers with the RECORD
 * template and opens the result screen directly.
 */
package com.elvavex.zrlpa.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;
import com.google.gson.JsonObject;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Chapter practice: options answered on ExercisesActivity are marked by the server; the report counts them. */
public class PracticeTest extends QuestionTestBase {

  /**
   * The placeholders are the position, the question id and the answer index as a string; for
   * example, format(RECORD, 1, 9001, "0") records answer 0 for 9001 at position 1.
   */
  private static final String RECORD = "{\"belongType\":1,\"dataId\":801,\"userExamPosition\":%d,"
      + "\"recordSubAddDTOList\":[{\"questionId\":%d,\"userAnswer\":\"%s\",\"answerCostTime\":2}]}";

  /**
   * Reads the server's answers table and keeps the rows for one question, in table order.
   */
  private static List<JsonObject> answers(int questionId) {
    List<JsonObject> out = new java.util.ArrayList<>();
    for (JsonObject a : server.state().table("answers")) {
      if (a.get("questionId").getAsInt() == questionId) out.add(a);
    }
    return out;
  }

  /**
   * findViewById returns the first rv_option found under the pager, which the tests take as the
   * first question's options.
   */
  private static RecyclerView options(ExercisesActivity activity) {
    View page = activity.findViewById(R.id.vp_content);
    return (RecyclerView) ((ViewGroup) page).findViewById(R.id.rv_option);
  }

  /** The chapter's practice opened afresh, its first question (9001) answered with option 1, a wrong one. */
  private static ExercisesActivity firstQuestionAnsweredWrong() throws Exception {
    login();
    call("/app/question/record/clear/1/801", null);
    Intent intent = new Intent().putExtra("DATA_ID", 801).putExtra("BELONG_TYPE", 1);
    ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
    await("first question", () -> texts(activity).contains("下列药物中，属于β受体阻断药的是"));
    // settle lets pending main-thread work run so that the option list can be laid out.
    settle();
    RecyclerView rv = options(activity);
    // Question 9001 has four options, one child each.
    await("options", () -> rv.getChildCount() == 4);
    // Child 1 is option index 1, a wrong answer; the wait below is on the server's answers table,
    // not on the screen.
    rv.getChildAt(1).performClick();
    await("answer marked", () -> !answers(9001).isEmpty());
    return activity;
  }

  @Test
  public void tappingAnOptionIsMarkedAgainstTheKey() throws Exception {
    firstQuestionAnsweredWrong();
    assertEquals(false, answers(9001).get(0).get("answerFlag").getAsBoolean());
    assertTrue(server.state().table("wrongs").stream().anyMatch(w -> w.get("questionId").getAsInt() == 9001));
  }

  @Test
  public void anAnsweredQuestionTakesNoSecondAnswer() throws Exception {
    ExercisesActivity activity = firstQuestionAnsweredWrong();
    // A second tap after answering must change nothing: the stored answer stays "1" and the answer
    // container keeps one view.
    options(activity).getChildAt(0).performClick();
    settle();
    assertEquals("1", answers(9001).get(0).get("userAnswer").getAsString());
    assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_answer_container)).getChildCount());
  }

  @Test
  public void reportCountsRightWrongAndUnanswered() throws Exception {
    login();
    call("/app/question/record/clear/1/801", null);
    // Two recorded answers, one right and one wrong, plus one untouched question give counts of
    // one each in the report.
    call("/app/question/record/add", String.format(RECORD, 1, 9001, "0"));
    call("/app/question/record/add", String.format(RECORD, 2, 9002, "2"));
    Intent intent = new Intent().putExtra("DATA_ID", 801).putExtra("BELONG_TYPE", 1);
    ExercisesResultActivity report = Robolectric.buildActivity(ExercisesResultActivity.class, intent).setup().get();
    await("report", () -> texts(report).contains("答对1道"));
    assertTrue(texts(report).contains("答错1道"));
    assertTrue(texts(report).contains("未答1道"));
  }
}
