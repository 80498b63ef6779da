/*
 * Robolectric tests of the rank list, the lesson exercise screen and a paid paper. Each test logs
 * in and prepares state, mostly through call(), though one test edits the server's questions table
 * directly. It then builds the screen from an intent and polls its texts, child views or latest
 * toast. Two tests undo their changes in finally blocks, so a setting, a record or an added
 * question does not outlast a failed assertion.
 */
package com.elvavex.zrlpa.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.AliVideoView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExerciseRankListActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The rank list of a paper, a lesson's exercises (a shared stem's video included) and a paper that must be bought first. */
public class ResultsTest extends QuestionTestBase {

  @Test
  public void rankListShowsTheStudentsBestResult() throws Exception {
    login();
    // Three answers to paper 701 (belongType 2, exam position 3), then a result with examUseTime
    // 95 and score 0, give the paper a finished attempt that the rank list can show.
    call("/app/question/record/add", "{\"belongType\":2,\"dataId\":701,\"userExamPosition\":3,\"recordSubAddDTOList\":["
        + "{\"questionId\":9101,\"userAnswer\":\"0\"},{\"questionId\":9102,\"userAnswer\":\"0\"},{\"questionId\":9103,\"userAnswer\":\"0\"}]}");
    call("/app/question/add/result", "{\"belongType\":2,\"dataId\":701,\"examUseTime\":95,\"userScore\":0}");
    // The rank screen is opened with belongType and unitId, the same pair as the record's
    // belongType and dataId.
    Intent intent = new Intent().putExtra("belongType", 2).putExtra("unitId", 701);
    ExerciseRankListActivity ranks = Robolectric.buildActivity(ExerciseRankListActivity.class, intent).setup().get();
    await("ranking", () -> texts(ranks).contains("学霸小王"));
  }

  @Test
  public void coursePracticeShowsTheLessonExercises() throws Exception {
    login();
    Intent intent = new Intent().putExtra("COURSE_ATTRIBUTE_TYPE", 1).putExtra("COURSE_ID", 101).putExtra("RESOURCE_ID", 10111);
    CoursePracticeActivity practice = Robolectric.buildActivity(CoursePracticeActivity.class, intent).setup().get();
    await("lesson question", () -> texts(practice).contains("β受体阻断药禁用于"));
  }

  @Test
  public void anAnsweredLessonQuestionShowsItsKeyOnceAfterResuming() throws Exception {
    login();
    // Setting type 20 is switched on for this test only and switched off again in the finally
    // block.
    call("/app/appSetting/setting", "{\"type\":20,\"switchFlag\":true}");
    // Question 9301 is answered "0" in lesson 10111, and the screen must then show its key with
    // the correct-answer text.
    call("/app/question/record/add", "{\"belongType\":5,\"dataId\":10111,\"userExamPosition\":1,"
        + "\"recordSubAddDTOList\":[{\"questionId\":9301,\"userAnswer\":\"0\",\"answerCostTime\":2}]}");
    try {
      Intent intent = new Intent().putExtra("COURSE_ATTRIBUTE_TYPE", 1).putExtra("COURSE_ID", 101).putExtra("RESOURCE_ID", 10111);
      ActivityController<CoursePracticeActivity> controller = Robolectric.buildActivity(CoursePracticeActivity.class, intent).setup();
      await("answer key", () -> texts(controller.get()).contains("回答正确"));
      // Pausing and resuming must not add the key a second time, so the answer container stays at
      // one child.
      controller.pause().resume();
      settle();
      assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fl_answer_container)).getChildCount());
    } finally {
      // These calls run even when an assertion fails, so neither the record nor the setting
      // carries into later tests.
      call("/app/question/record/clear/5/10111", null);
      call("/app/appSetting/setting", "{\"type\":20,\"switchFlag\":false}");
    }
  }

  @Test
  public void sharedStemVideoShowsAsAVideoOnItsChildQuestion() throws Exception {
    login();
    // A shared stem with a title video and one child question. Its resourceId 10511 is the lesson
    // that the intent below opens.
    JsonObject stem = JsonParser.parseString("{\"questionId\":9501,\"resourceId\":10511,\"majorId\":11,\"questionType\":3,"
        + "\"singleFlag\":true,\"point\":1,\"questionHtmlTitle\":\"<p>病例：患者男，65岁</p>\",\"titleVideoList\":"
        + "[{\"videoId\":\"case\",\"playUrl\":\"http://localhost/case.mp4\"}],\"questionList\":[{\"questionId\":95011,"
        + "\"questionHtmlTitle\":\"<p>首选药物是</p>\",\"optionList\":[{\"optionId\":1,\"optionName\":\"A. 氨氯地平\",\"rightFlag\":true}]}]}")
        .getAsJsonObject();
    // The stem is added straight to the server state's questions table and removed in the finally
    // block, so no later test sees it.
    server.state().table("questions").add(stem);
    try {
      Intent intent = new Intent().putExtra("COURSE_ATTRIBUTE_TYPE", 1).putExtra("COURSE_ID", 105).putExtra("RESOURCE_ID", 10511);
      CoursePracticeActivity practice = Robolectric.buildActivity(CoursePracticeActivity.class, intent).setup().get();
      await("child question", () -> texts(practice).contains("首选药物是"));
      ViewGroup media = practice.findViewById(R.id.fl_media);
      // The stem's video must be the media frame's only child, and an AliVideoView.
      assertTrue(media.getChildCount() == 1 && media.getChildAt(0) instanceof AliVideoView);
    } finally {
      server.state().table("questions").remove(stem);
    }
  }

  @Test
  public void paidPaperIsRefusedUntilBought() throws Exception {
    login();
    Intent intent = new Intent().putExtra("DATA_ID", 702).putExtra("BELONG_TYPE", 2);
    // No purchase is set up, so opening paper 702 must end in the refusal toast. The controller is
    // not kept because only the toast is checked.
    Robolectric.buildActivity(ExercisesActivity.class, intent).setup();
    await("refusal", () -> "请先购买该试卷".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("请先购买该试卷", ShadowToast.getTextOfLatestToast());
  }
}
