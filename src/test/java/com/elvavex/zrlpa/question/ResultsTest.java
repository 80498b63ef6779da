package com.elvavex.zrlpa.question;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExerciseRankListActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The rank list of a paper, a lesson's exercises and a paper that must be bought first. */
public class ResultsTest extends QuestionTestBase {

  @Test
  public void rankListShowsTheStudentsBestResult() throws Exception {
    login();
    call("/app/question/record/add", "{\"belongType\":2,\"dataId\":701,\"userExamPosition\":3,\"recordSubAddDTOList\":["
        + "{\"questionId\":9101,\"userAnswer\":\"0\"},{\"questionId\":9102,\"userAnswer\":\"0\"},{\"questionId\":9103,\"userAnswer\":\"0\"}]}");
    call("/app/question/add/result", "{\"belongType\":2,\"dataId\":701,\"examUseTime\":95,\"userScore\":0}");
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
  public void paidPaperIsRefusedUntilBought() throws Exception {
    login();
    Intent intent = new Intent().putExtra("DATA_ID", 702).putExtra("BELONG_TYPE", 2);
    Robolectric.buildActivity(ExercisesActivity.class, intent).setup();
    await("refusal", () -> "请先购买该试卷".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("请先购买该试卷", ShadowToast.getTextOfLatestToast());
  }
}
