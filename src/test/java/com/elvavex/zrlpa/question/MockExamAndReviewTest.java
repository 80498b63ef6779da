/*
 * Runs the written mock exam from drawing a paper through scoring to its listed record, then
 * covers wrong-question practice, removing a collected question, and picture preview. Which
 * questions the exam draws varies, so the test asks the server for the paper with call, works out
 * the expected score from the first question, and answers only that one. The practice tests seed a
 * wrong answer or a collection through the API before opening their screen. The preview tests
 * drive the image view directly.
 */
package com.elvavex.zrlpa.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.exam.activity.CollectionPracticeActivity;
import com.elvavex.zrlpa.function.exam.activity.PreviewPictureActivity;
import com.elvavex.zrlpa.function.exam.activity.RandomExamActivity;
import com.elvavex.zrlpa.function.exam.activity.RandomExamResultActivity;
import com.elvavex.zrlpa.function.exam.activity.WrongPracticeActivity;
import com.elvavex.zrlpa.function.exercises.activity.WrittenMockExamActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The written mock exam (a random paper) and its result; wrong and collected questions; picture preview. */
public class MockExamAndReviewTest extends ExamScreensTestBase {

  @Test
  public void writtenMockExamDrawsARandomPaperScoresItAndListsTheRecord() throws Exception {
    WrittenMockExamActivity w = start(WrittenMockExamActivity.class, new Intent());
    click(w, R.id.tv_create);
    waitUntil("subjects", () -> ShadowDialog.getLatestDialog() != null
        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("药学专业知识（一）"));
    Dialog drawer = ShadowDialog.getLatestDialog();
    RecyclerView subjects = drawer.findViewById(R.id.rv_list);
    waitUntil("subject row", () -> subjects.findViewHolderForAdapterPosition(0) != null);
    subjects.findViewHolderForAdapterPosition(0).itemView.performClick();

    // The random exam is started from the intent the subject tap launched; its extras carry
    // recordId and examTime.
    RandomExamActivity a = start(RandomExamActivity.class, nextStarted(w, RandomExamActivity.class));
    waitForQuestions(a, 5);
    int recordId = a.getIntent().getIntExtra("recordId", 0);
    // examTime is in minutes: 30 makes the countdown start at 00:30:00.
    assertEquals(30, a.getIntent().getIntExtra("examTime", 0));
    // Advancing the main looper by 2 seconds runs the countdown, so the title reads 00:29:5x, for
    // example 00:29:58.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(ExamPracticeTest.text(a, R.id.tv_title).startsWith("倒计时00:29:5"));

    JsonObject first = call("/app/examination/query/question", "{\"recordId\":" + recordId + "}")
        .getAsJsonArray("data").get(0).getAsJsonObject();
    // Option 0 scores only when the question is single choice and option 0 is marked right.
    boolean firstRight = first.get("singleFlag").getAsBoolean()
        && first.getAsJsonArray("optionList").get(0).getAsJsonObject().get("rightFlag").getAsBoolean();
    tapOption(a, 0);
    click(a, R.id.tv_confirm);
    // Confirming submits the paper with only the first question answered.
    confirmDialog();

    Intent result = nextStarted(a, RandomExamResultActivity.class);
    assertEquals(recordId, result.getIntExtra("recordId", 0));
    // For example, a first question worth 1 point whose option 0 is right gives score 1; any other
    // case gives 0.
    int score = firstRight ? first.get("point").getAsInt() : 0;
    assertEquals(score, result.getIntExtra("examScore", -1));
    RandomExamResultActivity r = start(RandomExamResultActivity.class, result);
    waitUntil("score shown", () -> ExamPracticeTest.text(r, R.id.tv_score).equals(String.valueOf(score)));

    WrittenMockExamActivity again = start(WrittenMockExamActivity.class, new Intent());
    // The record title is the subject name followed by 笔试模拟 and the record id.
    waitUntil("record listed", () -> texts(again).contains("药学专业知识（一）笔试模拟" + recordId));
  }

  @Test
  public void wrongQuestionsOfASectionArePractisedAgain() throws Exception {
    // A wrong answer to 9011 in section 811 gives that section's wrong practice exactly one
    // question.
    call("/app/question/record/add", "{\"belongType\":1,\"dataId\":811,\"recordSubAddDTOList\":"
        + "[{\"questionId\":9011,\"userAnswer\":\"2\",\"answerFlag\":false}]}");
    WrongPracticeActivity a = start(WrongPracticeActivity.class,
        new Intent().putExtra("fromType", "INTENT_FROM_TYPE2").putExtra("sectionId", 811));
    waitForQuestions(a, 1);
  }

  @Test
  public void aCollectedQuestionIsUncollectedAndTheEmptyListCloses() throws Exception {
    // Collecting 9002, a question of section 801, gives section 801's collection exactly one
    // question.
    call("/app/question/collect/add/9002", null);
    CollectionPracticeActivity a = start(CollectionPracticeActivity.class, new Intent().putExtra("sectionId", 801));
    waitForQuestions(a, 1);
    click(a, R.id.iv_delete);
    confirmDialog();
    // Removing the only collected question leaves the list empty, and the screen then finishes on
    // its own.
    waitUntil("closed", a::isFinishing);
    assertEquals(10002, shadowOf(a).getResultCode());
    // The server agrees: section 801's collected questions are now empty.
    assertEquals(0, call("/app/question/study/collect/question/801", null).getAsJsonArray("data").size());
  }

  @Test
  public void previewedPictureShowsTheImage() {
    PreviewPictureActivity a = start(PreviewPictureActivity.class,
        new Intent().putExtra("image", server.baseUrl() + "files/cover.png"));
    ImageView image = a.findViewById(R.id.iv_image);
    waitUntil("the picture", () -> image.getDrawable() != null);
  }

  @Test
  public void previewedPictureClosesOnATap() {
    PreviewPictureActivity a = start(PreviewPictureActivity.class,
        new Intent().putExtra("image", server.baseUrl() + "files/none.png"));
    ImageView image = a.findViewById(R.id.iv_image);
    // The tap test does not wait for a download; this drawable lets the view accept taps right
    // away.
    image.setImageDrawable(new ColorDrawable(Color.GRAY));  // the photo view takes taps once it shows a picture
    long t = SystemClock.uptimeMillis();
    // A down and an up at the same point 50 ms apart make up a single tap.
    image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
    image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    // Idling 500 ms lets any delayed tap handling on the main looper run before the finish check.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertTrue(a.isFinishing());
  }
}
