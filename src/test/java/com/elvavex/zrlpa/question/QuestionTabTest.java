/*
 * Robolectric tests of the questions tab and of the chapter detail and daily test screens. Each
 * test builds the activity, with an intent where the screen needs ids, and polls with await()
 * until texts or pager pages appear. Every test but the logged-out one calls login() first.
 */
package com.elvavex.zrlpa.question;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.QuestionChapterDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** MainActivity's questions tab, the chapter detail it opens and the daily test. */
public class QuestionTabTest extends QuestionTestBase {

  private MainActivity questionsTab() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Page 2 of the main pager is the questions tab. settle() lets that page and its delayed work
    // run before texts are read.
    main.setViewPagerCurrentItem(2);
    settle();
    return main;
  }

  @Test
  public void questionsTabListsTheChaptersWithProgress() throws Exception {
    login();
    MainActivity main = questionsTab();
    await("chapters", () -> texts(main).contains("药理学基础"));
    assertTrue(texts(main).contains("药事管理"));
    assertTrue(texts(main).contains("开始做题"));
  }

  @Test
  public void dailyTestOpensTodaysQuestions() throws Exception {
    login();
    Intent intent = new Intent().putExtra("DATA_ID", 11).putExtra("BELONG_TYPE", 9);
    ExercisesActivity daily = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
    ViewPager2 pager = daily.findViewById(R.id.vp_content);
    // The test waits for the pager to get an adapter with at least one page, not for any text.
    await("questions", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
  }

  @Test
  public void loggedOutTabAsksToLogIn() throws Exception {
    // login() is not called here, and the tab must then show its login prompt.
    MainActivity main = questionsTab();
    await("login prompt", () -> texts(main).contains("登录才可以查看题库~"));
  }

  @Test
  public void chapterDetailListsItsSections() throws Exception {
    login();
    Intent intent = new Intent().putExtra("chapterId", 80);
    QuestionChapterDetailActivity detail = Robolectric.buildActivity(QuestionChapterDetailActivity.class, intent).setup().get();
    await("sections", () -> texts(detail).contains("第一节 药物作用与不良反应"));
    assertTrue(texts(detail).contains("第二节 药物剂型"));
  }
}
