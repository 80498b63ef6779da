/*
 * Drives the exercise information screen for three majors: 11 with chapters and two papers, 12
 * whose first library row opens the library screen, and 4242 with no mock exams. Each test starts
 * the screen through the base class's start and waits on visible text or on row view holders with
 * waitUntil. It then taps rows and reads the launched intent with nextStarted. The major comes
 * from the "pref_select_major_id" preference, which the base class sets to 11 before each test;
 * two tests overwrite it before the screen starts.
 */
package com.elvavex.zrlpa.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.exam.activity.ExamActivity;
import com.elvavex.zrlpa.function.exercises.ExercisesInformationActivity;
import com.elvavex.zrlpa.function.exercises.fragment.ExercisesInformationChapterFragment;
import com.elvavex.zrlpa.function.exercises.activity.ExercisesLibraryActivity;
import com.elvavex.zrlpa.function.exercises.fragment.ExercisesInformationExamFragment;
import com.elvavex.zrlpa.function.exercises.fragment.ExercisesInformationLibraryFragment;
import com.elvavex.zrlpa.helper.SPHelper;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;

import org.junit.Test;

/** Exercise information of the chosen major: chapters, libraries and papers; a paper opens its exam. */
public class ExercisesInformationTest extends ExamScreensTestBase {

  /**
   * Scans the attached fragments for an instance of the tab class that already has a view and
   * returns that tab's rv_list. It returns null while that tab's view does not exist, a case the
   * last test allows for.
   */
  private static RecyclerView list(ExercisesInformationActivity a, Class<? extends Fragment> tab) {
    for (Fragment f : a.getSupportFragmentManager().getFragments()) {
      if (tab.isInstance(f) && f.getView() != null) {
        return f.getView().findViewById(R.id.rv_list);
      }
    }
    return null;
  }

  @Test
  public void chaptersAndPapersOfTheMajorAndAPaperOpensItsExam() {
    ExercisesInformationActivity a = start(ExercisesInformationActivity.class, new Intent());
    waitUntil("chapters", () -> texts(a).contains("药理学基础") && texts(a).contains("药事管理"));
    assertEquals(View.VISIBLE, a.findViewById(R.id.tv_center3).getVisibility());

    // Page 2 is the tab holding ExercisesInformationExamFragment, whose list is looked up below;
    // the wait for paper text comes only after switching to it.
    ViewPager vp = a.findViewById(R.id.vp_content);
    vp.setCurrentItem(2);
    waitUntil("papers", () -> texts(a).contains("2024执业西药师模拟卷（一）"));
    RecyclerView papers = list(a, ExercisesInformationExamFragment.class);
    // Waiting for position 1 makes sure both the free and the paid paper rows are laid out before
    // either is tapped.
    waitUntil("paper rows", () -> papers.findViewHolderForAdapterPosition(1) != null);

    papers.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent exam = nextStarted(a, ExamActivity.class);
    // Paper 701 is major 11's free paper, so its tap goes straight to ExamActivity with the paper
    // id as unitId.
    assertEquals(701, exam.getIntExtra("unitId", 0));
    assertEquals(2, exam.getIntExtra("belongType", 0));

    // the paid paper goes to payment, not to the exam
    papers.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent pay = nextStarted(a, PaymentPlatformActivity.class);
    assertTrue(pay.getExtras() != null);
  }

  @Test
  public void anUnboughtLibraryOpensItsSalesPage() {
    // This must come before start so that the screen loads major 12's libraries instead of major
    // 11's.
    SPHelper.putInt("pref_select_major_id", 12);
    ExercisesInformationActivity a = start(ExercisesInformationActivity.class, new Intent());
    ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(1);
    waitUntil("libraries", () -> texts(a).contains("中药学精品题库"));
    RecyclerView libraries = list(a, ExercisesInformationLibraryFragment.class);
    waitUntil("library row", () -> libraries.findViewHolderForAdapterPosition(0) != null);
    libraries.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent open = nextStarted(a, ExercisesLibraryActivity.class);
    assertEquals(61, open.getIntExtra("libraryId", 0));

    // Robolectric only records a launch, so the captured intent is started by hand to bring up the
    // library screen.
    ExercisesLibraryActivity l = start(ExercisesLibraryActivity.class, open);
    waitUntil("library detail", () -> ExamPracticeTest.text(l, R.id.tv_name).equals("中药学精品题库"));
    assertTrue(ExamPracticeTest.text(l, R.id.tv_desc).endsWith("共1套题"));
  }

  @Test
  public void aMajorWithoutMockExamsHidesTheMachineExamEntry() {
    // 4242 is a major id with no mock exams on the server, so the machine exam entry tv_center3
    // must end up GONE.
    SPHelper.putInt("pref_select_major_id", 4242);
    ExercisesInformationActivity a = start(ExercisesInformationActivity.class, new Intent());
    waitUntil("machine exam entry hidden", () -> a.findViewById(R.id.tv_center3).getVisibility() == View.GONE);
    RecyclerView chapters = list(a, ExercisesInformationChapterFragment.class);
    // Passes if the chapter tab has no view, no adapter, or does not show major 11's chapter
    // "药理学基础".
    assertTrue(chapters == null || chapters.getAdapter() == null || !texts(a).contains("药理学基础"));
  }
}
