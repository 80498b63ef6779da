/*
 * Robolectric tests of the student's question book. Each test logs in the seed student and shapes
 * server state through call(): practice records, collected questions or a grant. It then builds
 * one or more activities, with an intent where the screen needs ids, and polls their on-screen
 * texts with await() until the expected chapter, section or question appears. Intents that a list
 * screen starts are read back with nextStarted and replayed into the next activity, so each step
 * from list to exercise screen is checked in turn. Tests that collect a question delete it again,
 * and row() finds a tapped list row for the expand-arrow test.
 */
package com.elvavex.zrlpa.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.elvavex.zrlpa.R;
import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.function.question.activity.HomeworkActivity;
import com.zalnoza.component.function.question.activity.PracticeAfterCourseActivity;
import com.zalnoza.component.function.question.activity.PracticeQuestionsListActivity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.activity.QuestionCollectedHomeworkActivity;
import com.zalnoza.component.function.question.activity.QuestionRecordActivity;
import com.zalnoza.component.function.question.activity.QuestionRecordNewActivity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The wrong-question set (a course's wrong lesson questions included), the collected questions and the practice records of the student. */
public class QuestionBookTest extends QuestionTestBase {

  /**
   * A record answering question 9004 with "3" under belongType 1 and dataId 802. The tests expect
   * it to land in the wrong-question set. The wrong-practice intent below asks for the same dataId
   * and belongType pair.
   */
  private static final String WRONG_9004 = "{\"belongType\":1,\"dataId\":802,\"userExamPosition\":1,"
      + "\"recordSubAddDTOList\":[{\"questionId\":9004,\"userAnswer\":\"3\",\"answerCostTime\":2}]}";

  /**
   * A JSON body makes call() send a POST with the stored token; the record alone must put the
   * chapter and its section on the wrong-question screen.
   */
  @Test
  public void wrongAnswerAppearsInTheWrongSetByChapter() throws Exception {
    login();
    call("/app/question/record/add", WRONG_9004);
    WrongQuestionSetActivity set = Robolectric.buildActivity(WrongQuestionSetActivity.class).setup().get();
    settle();
    await("wrong chapter", () -> texts(set).contains("药理学基础"));
    assertTrue(texts(set).contains("第二节 药物剂型"));
  }

  @Test
  public void chapterArrowTurnsToTheStateATapLeaves() throws Exception {
    login();
    call("/app/question/record/add", WRONG_9004);
    // A null body makes call() send a GET. The question is collected so that the collected screen
    // has the same chapter to tap, and it is uncollected at the end of the test.
    call("/app/question/collect/add/9004", null);
    WrongQuestionSetActivity set = Robolectric.buildActivity(WrongQuestionSetActivity.class).setup().get();
    await("wrong chapter", () -> texts(set).contains("药理学基础"));
    QuestionCollectedActivity collected = Robolectric.buildActivity(QuestionCollectedActivity.class).setup().get();
    await("collected chapter", () -> texts(collected).contains("药理学基础"));
    // Both screens list the same chapter, so the same two-tap check runs on each window's view
    // tree.
    for (View root : new View[] {set.getWindow().getDecorView(), collected.getWindow().getDecorView()}) {
      // Two taps flip the chapter's expanded state and then flip it back, so both arrow angles are
      // checked whichever state the list opens in.
      for (int tap = 0; tap < 2; tap++) {
        View tapped = row(root, "药理学基础");
        tapped.performClick();
        settle();
        // The row is looked up again after settling, because the adapter may rebind the chapter
        // into a different row view than the one tapped.
        View row = row(root, "药理学基础");
        // row() only returns views whose parent is a RecyclerView, so this cast holds.
        RecyclerView rv = (RecyclerView) row.getParent();
        // The expected state comes from the adapter's node at the row's position, not from the
        // arrow, so the angle is checked against the data.
        boolean expanded = ((BaseExpandNode) ((BaseNodeAdapter) rv.getAdapter()).getData().get(rv.getChildAdapterPosition(row))).isExpanded();
        // The arrow the tap turns, and the one the rebound row shows, both end at the new state's angle.
        assertEquals(expanded ? 0f : -90f, tapped.findViewById(R.id.iv_arrow).getRotation(), 0.01f);
        assertEquals(expanded ? 0f : -90f, row.findViewById(R.id.iv_arrow).getRotation(), 0.01f);
      }
    }
    call("/app/question/collect/delete/9004", null);
  }

  @Test
  public void collectedQuestionAppearsUnderItsSectionAndGoesWhenUncollected() throws Exception {
    login();
    call("/app/question/collect/add/9004", null);
    QuestionCollectedActivity collected = Robolectric.buildActivity(QuestionCollectedActivity.class).setup().get();
    settle();
    await("collected section", () -> texts(collected).contains("第二节 药物剂型"));
    // A new activity is built after the delete so the collection is loaded again, and it must show
    // the empty-collection message.
    call("/app/question/collect/delete/9004", null);
    QuestionCollectedActivity again = Robolectric.buildActivity(QuestionCollectedActivity.class).setup().get();
    settle();
    await("empty collection", () -> texts(again).contains("您还没有任何收藏~"));
  }

  @Test
  public void practisedSectionIsListedInTheRecords() throws Exception {
    login();
    call("/app/question/record/add", WRONG_9004);
    // Both record screens, the newer and the older one, must list the practised section.
    QuestionRecordNewActivity records = Robolectric.buildActivity(QuestionRecordNewActivity.class).setup().get();
    await("record", () -> texts(records).contains("第二节 药物剂型"));
    QuestionRecordActivity older = Robolectric.buildActivity(QuestionRecordActivity.class).setup().get();
    await("older record", () -> texts(older).contains("第二节 药物剂型"));
  }

  @Test
  public void wrongQuestionsOfASectionArePractisedAgain() throws Exception {
    login();
    call("/app/question/record/add", WRONG_9004);
    // DATA_ID 802 and BELONG_TYPE 1 match WRONG_9004's dataId and belongType. FROM_TYPE TYPE_ERR
    // opens the list in its wrong-question mode.
    Intent intent = new Intent().putExtra(PracticeQuestionsConst.DATA_ID, 802).putExtra(PracticeQuestionsConst.BELONG_TYPE, 1)
        .putExtra(PracticeQuestionsConst.FROM_TYPE, PracticeQuestionsConst.FromType.TYPE_ERR);
    PracticeQuestionsListActivity practice = Robolectric.buildActivity(PracticeQuestionsListActivity.class, intent).setup().get();
    settle();
    await("wrong question", () -> texts(practice).contains("片剂中常用的崩解剂是"));
  }

  @Test
  public void aBoughtClassInPracticeAfterCourseOpensTheLessonExercisesOfItsCourses() throws Exception {
    login();
    // The id 301 reappears below as the course id that the class row's click must pass on.
    grant(1000, "class", 301);
    PracticeAfterCourseActivity list = Robolectric.buildActivity(PracticeAfterCourseActivity.class).setup().get();
    await("class row", () -> texts(list).contains("2024执业西药师全程班"));
    clickText(list.getWindow().getDecorView(), "2024执业西药师全程班");
    // The intent the click started is checked, then replayed into HomeworkActivity, so the
    // exercise screen gets exactly what the list sent.
    Intent homework = nextStarted(list);
    assertEquals(301, homework.getIntExtra("COURSE_ID_CONST", 0));
    // A class row passes attribute type 3, while the single-course intents in these tests use 1.
    assertEquals(3, homework.getIntExtra("COURSE_ATTRIBUTE_TYPE", 0));
    HomeworkActivity exercises = Robolectric.buildActivity(HomeworkActivity.class, homework).setup().get();
    await("the class's lesson exercises", () -> texts(exercises).contains("1.1 药物的分类与命名"));
  }

  @Test
  public void collectedLessonExerciseIsListedUnderItsCourse() throws Exception {
    login();
    call("/app/question/collect/add/9301", null);
    // Course 101 with attribute type 1 is the course under which the collected lesson question
    // must be listed.
    Intent intent = new Intent().putExtra("COURSE_ID_CONST", 101).putExtra("COURSE_ATTRIBUTE_TYPE", 1)
        .putExtra(QuestionCollectedHomeworkActivity.TITLE_CONST, "课后作业收藏");
    QuestionCollectedHomeworkActivity homework = Robolectric.buildActivity(QuestionCollectedHomeworkActivity.class, intent).setup().get();
    await("collected lesson", () -> texts(homework).contains("1.1 药物的分类与命名"));
    call("/app/question/collect/delete/9301", null);
  }

  @Test
  public void recreatedCollectedHomeworkKeepsOneList() throws Exception {
    login();
    Intent intent = new Intent().putExtra("COURSE_ID_CONST", 101).putExtra("COURSE_ATTRIBUTE_TYPE", 1)
        .putExtra(QuestionCollectedHomeworkActivity.TITLE_CONST, "课后作业收藏");
    // recreate() destroys and rebuilds the activity after setup. The fragment container must then
    // hold one child, so the rebuilt activity may not add a second list fragment beside the
    // restored one.
    QuestionCollectedHomeworkActivity homework = Robolectric.buildActivity(QuestionCollectedHomeworkActivity.class, intent)
        .setup().recreate().get();
    settle();
    assertEquals(1, ((ViewGroup) homework.findViewById(R.id.fragment)).getChildCount());
  }

  @Test
  public void wrongQuestionsOfALessonAreListedUnderTheCourseAndPractisedAgain() throws Exception {
    login();
    // belongType 5 with dataId 10111 records question 9301, answered "3", for a lesson. The course
    // screen in ERR mode must then count it as one wrong question.
    call("/app/question/record/add", "{\"belongType\":5,\"dataId\":10111,\"userExamPosition\":1,"
        + "\"recordSubAddDTOList\":[{\"questionId\":9301,\"userAnswer\":\"3\",\"answerCostTime\":2}]}");
    Intent intent = new Intent().putExtra("COURSE_ID_CONST", 101).putExtra("COURSE_ATTRIBUTE_TYPE", 1)
        .putExtra(HomeworkActivity.TITLE_CONST, "药学专业知识（一）精讲").putExtra("ACTIVITY_TYPE", CourseAnswerFragment.FragmentType.ERR);
    HomeworkActivity homework = Robolectric.buildActivity(HomeworkActivity.class, intent).setup().get();
    await("wrong lesson", () -> texts(homework).contains("1道"));
    // The "1道" count is the lesson's wrong-question count, and clicking it starts the practice
    // screen.
    clickText(homework.getWindow().getDecorView(), "1道");
    Intent practice = nextStarted(homework);
    // The practice intent must carry the record's dataId and belongType, so that replaying it
    // lists the same wrong question.
    assertEquals(10111, practice.getIntExtra(PracticeQuestionsConst.DATA_ID, 0));
    assertEquals(5, practice.getIntExtra(PracticeQuestionsConst.BELONG_TYPE, 0));
    PracticeQuestionsListActivity again = Robolectric.buildActivity(PracticeQuestionsListActivity.class, practice).setup().get();
    settle();
    await("wrong lesson question", () -> texts(again).contains("β受体阻断药禁用于"));
  }

  /** The innermost list row under v that shows the text. */
  private static View row(View v, String text) {
    // Children are searched first, depth first, so a row of a nested list wins over an outer row
    // that also contains the text. Among siblings, the first match in child order is returned.
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View r = row(((ViewGroup) v).getChildAt(i), text);
        if (r != null) return r;
      }
    }
    // A view counts as a row only when a RecyclerView holds it directly. When nothing under v
    // qualifies, null is returned.
    return v.getParent() instanceof RecyclerView && texts(v).contains(text) ? v : null;
  }
}
