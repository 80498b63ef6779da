/*
 * Exercises the tools around practice: the answer card dialog, the auto-next setting, the analysis
 * screen, the full answer review and the wrong-question report. chapterPractice logs in, clears
 * section 801's records and waits for its first question. Other tests log in and query section 801
 * directly, turning questionVOList into ExercisesResponseEntity objects with Gson to pass as
 * extras. Each test checks either the screen's views or the rows the server stored.
 */
package com.elvavex.zrlpa.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.dialog.RedressQuestionsDialog;
import com.zalnoza.component.function.question.activity.CoursePracticeAnalysisActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.PracticeQuestionsListActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The practice screen's tools: answer card, settings, the analysis screen and reporting a wrong question. */
public class PracticeToolsTest extends QuestionTestBase {

  private static ExercisesActivity chapterPractice() throws Exception {
    login();
    call("/app/question/record/clear/1/801", null);
    Intent intent = new Intent().putExtra("DATA_ID", 801).putExtra("BELONG_TYPE", 1);
    ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
    await("first question", () -> texts(activity).contains("下列药物中，属于β受体阻断药的是"));
    return activity;
  }

  @Test
  public void answerCardJumpsToTheChosenQuestion() throws Exception {
    ExercisesActivity activity = chapterPractice();
    // The card opens as a dialog, so it is fetched as the latest dialog.
    activity.findViewById(R.id.tv_answer_card).performClick();
    Dialog card = ShadowDialog.getLatestDialog();
    RecyclerView rv = card.findViewById(R.id.rv_answer);
    // More than two children means the header and at least two question bubbles are laid out, so
    // child 2 exists.
    await("card bubbles", () -> rv.getChildCount() > 2);
    // Position 0 is the "单选题" header, then the questions in order.
    rv.getChildAt(2).performClick();
    ViewPager2 pager = activity.findViewById(R.id.vp_content);
    await("second question", () -> pager.getCurrentItem() == 1);
    // Choosing a question also closes the card.
    assertTrue(!card.isShowing());
  }

  @Test
  public void settingsDialogStoresTheAutoNextMode() throws Exception {
    login();
    // Opened with TYPE_EXERCISES and no source list; only the settings button is used.
    Intent intent = new Intent().putExtra("FromType", PracticeQuestionsConst.FromType.TYPE_EXERCISES);
    PracticeQuestionsListActivity activity =
        Robolectric.buildActivity(PracticeQuestionsListActivity.class, intent).setup().get();
    settle();
    activity.findViewById(R.id.tv_setting).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    Switch autoNext = sheet.findViewById(R.id.switch_button);
    // The logged-in seed user starts with auto-next off, so switching it on is a real change.
    assertEquals(false, autoNext.isChecked());
    autoNext.setChecked(true);
    // The await checks the server's userSettings table, not the switch, for the stored setting.
    sheet.dismiss();
    await("setting stored", () -> server.state().table("userSettings").stream()
        .anyMatch(s -> s.get("type").getAsInt() == 20 && s.get("switchFlag").getAsBoolean()));
  }

  @Test
  public void analysisShowsTheQuestionAndItsResolution() throws Exception {
    login();
    // Questions come straight from the server, so the extras carry the data the practice screen
    // would get.
    JsonObject data = call("/app/question/query", "{\"belongType\":1,\"dataId\":801}").getAsJsonObject("data");
    ArrayList<ExercisesResponseEntity> list = new Gson().fromJson(data.get("questionVOList"),
        new TypeToken<ArrayList<ExercisesResponseEntity>>() { }.getType());
    Intent intent = new Intent()
        .putExtra(CoursePracticeAnalysisActivity.TYPE, CoursePracticeAnalysisActivity.TYPE_ALL)
        .putExtra(CoursePracticeAnalysisActivity.DATA, list)
        .putExtra(CoursePracticeAnalysisActivity.INDEX, 1);
    CoursePracticeAnalysisActivity analysis =
        Robolectric.buildActivity(CoursePracticeAnalysisActivity.class, intent).setup().get();
    await("analysis", () -> texts(analysis).contains("半衰期指血浆药物浓度下降一半所需的时间。"));
    assertTrue(texts(analysis).contains("全部解析"));
    assertTrue(texts(analysis).contains("药物的半衰期是指"));
  }

  @Test
  public void fullAnswerReviewPagesThroughEveryQuestion() throws Exception {
    login();
    JsonObject data = call("/app/question/query", "{\"belongType\":1,\"dataId\":801}").getAsJsonObject("data");
    ArrayList<ExercisesResponseEntity> list = new Gson().fromJson(data.get("questionVOList"),
        new TypeToken<ArrayList<ExercisesResponseEntity>>() { }.getType());
    ExercisesResponseEntity wrong = list.get(0);
    // Stores the index of a wrong option as the history answer: 1 when option 0 is right,
    // otherwise 0. The review then shows at least one wrongly answered question.
    wrong.userHistoryAnswer = String.valueOf(wrong.optionList.get(0).rightFlag ? 1 : 0);
    // Here the list travels as a JSON string, unlike the analysis screen above, which takes the
    // list itself.
    Intent intent = new Intent().putExtra(PracticeQuestionsConst.SOURCE_LIST, new Gson().toJson(list))
        .putExtra(PracticeQuestionsConst.FROM_TYPE, PracticeQuestionsConst.FromType.TYPE_LOOK_ANSWER_ALL);
    PracticeQuestionsListActivity review =
        Robolectric.buildActivity(PracticeQuestionsListActivity.class, intent).setup().get();
    settle();
    assertTrue(texts(review).contains("全部解析"));
    assertTrue(list.size() > 1);
    // The review pager has one page per question.
    assertEquals(list.size(), ((ViewPager2) review.findViewById(R.id.page)).getAdapter().getItemCount());
  }

  @Test
  public void wrongQuestionReportReachesTheServer() throws Exception {
    ExercisesActivity activity = chapterPractice();
    // The dialog is built directly over the practice screen for belongType 1 and question 9001.
    new RedressQuestionsDialog(activity, 1, 9001).build().show();
    Dialog sheet = ShadowDialog.getLatestDialog();
    TextView submit = sheet.findViewById(R.id.tv_submit);
    // Submit must already be enabled after settling, though the test picks no error type.
    settle();
    assertTrue(submit.isEnabled());
    submit.performClick();
    await("report stored", () -> !server.state().table("questionErrors").isEmpty());
    // get(0) relies on the questionErrors table holding no earlier report.
    JsonObject report = server.state().table("questionErrors").get(0);
    assertEquals(9001, report.get("questionId").getAsInt());
    assertEquals(1, report.getAsJsonArray("errorTypeList").get(0).getAsInt());
  }
}
