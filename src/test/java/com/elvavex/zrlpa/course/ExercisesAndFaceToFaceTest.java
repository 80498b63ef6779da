/*
 * Walks the exercise screens reached from DoExercisesFragment attached to MainActivity: chapter
 * sections for major 11, library units for major 12 and papers on the third page, then the
 * catalogs of face-to-face courses 501 and 502. Each screen that an activity starts is taken from
 * Robolectric's queue of started activities with started() and built by hand, and results are
 * handed back by hand with receiveResult. The major is chosen through SPHelper before the fragment
 * loads, and any server rows added are removed in finally.
 */
package com.elvavex.zrlpa.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.exam.activity.ExamActivity;
import com.elvavex.zrlpa.function.exam.activity.PracticeActivity;
import com.elvavex.zrlpa.function.study.activity.DoExercisesChildren2DetailActivity;
import com.elvavex.zrlpa.function.study.activity.DoExercisesChildren1DetailActivity;
import com.elvavex.zrlpa.function.study.fragment.DoExercisesFragment;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.fragment.FaceToFaceCatalogFragment;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chapter, library and paper exercises from the do-exercises page; a face-to-face course's catalog. */
public class ExercisesAndFaceToFaceTest extends CourseTestBase {

  /** The next screen of the given type that {@code from} started. */
  static Intent started(Activity from, Class<?> type) {
    waitUntil(type.getSimpleName(), () -> {
      Intent i = shadowOf(from).peekNextStartedActivity();
      // Only peeks at the head of the queue: an intent for another class, or one without a
      // component, is taken off and discarded so that the next poll sees the following one.
      if (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(type.getName()))) {
        shadowOf(from).getNextStartedActivity();  // another screen started on the way
        return false;
      }
      return i != null;
    });
    // Takes the matched intent off the queue, so the next call to started() looks at what comes
    // after it.
    return shadowOf(from).getNextStartedActivity();
  }

  @Test
  public void aChapterSectionIsAnsweredAndItsResultOpens() {
    login();
    // The major is stored before the fragment is created, so the fragment loads the chapters of
    // major 11.
    SPHelper.putInt("pref_select_major_id", 11);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    DoExercisesFragment f = new DoExercisesFragment();
    // commitNow attaches the fragment at once, so getView() is not null on the next line.
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    waitUntil("chapters", () -> texts(f.getView()).contains("药事管理"));
    clickText(f.getView(), "药事管理");
    Intent open = started(main, DoExercisesChildren1DetailActivity.class);
    DoExercisesChildren1DetailActivity detail = Robolectric.buildActivity(DoExercisesChildren1DetailActivity.class, open).setup().get();
    // The section shows 1 question and 0 done before it is answered.
    waitUntil("sections", () -> texts(detail).contains("题量: 1  丨  已做: 0"));

    clickText(detail.findViewById(R.id.rv_list), "第一节 药品经营管理");
    Intent practice = started(detail, PracticeActivity.class);
    // The practice screen must be opened for unit 811, the unit of the tapped section.
    assertEquals(811, practice.getIntExtra("unitId", 0));
    PracticeActivity p = Robolectric.buildActivity(PracticeActivity.class, practice).setup().get();
    ViewPager pager = p.findViewById(R.id.vp_exam);
    waitUntil("question", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
    Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
    waitUntil("options", () -> page.getView() != null
        && ((RecyclerView) page.getView().findViewById(R.id.rv_option)).findViewHolderForAdapterPosition(1) != null);
    // Advances the main looper 600 ms so that steps the page posts with a delay have run before
    // the option is tapped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    ((RecyclerView) page.getView().findViewById(R.id.rv_option)).findViewHolderForAdapterPosition(1).itemView.performClick();  // B. 5年
    // The answer counts as kept once the server has a row from USER for question 9011.
    waitUntil("answer kept", () -> server.state().mine("answers", USER).stream().anyMatch(a -> a.get("questionId").getAsInt() == 9011));
    p.finish();
    // The practice result is handed to the detail screen by hand, which makes it reload and show
    // the section as done.
    shadowOf(detail).receiveResult(practice, shadowOf(p).getResultCode(), null);

    waitUntil("section done", () -> texts(detail).contains("题量: 1  丨  已做: 1"));
    clickText(detail.findViewById(R.id.rv_list), "第一节 药品经营管理");
    // Tapping a section that is already done opens the result screen instead of the practice
    // screen.
    ExercisesResultActivity r = Robolectric.buildActivity(ExercisesResultActivity.class, started(detail, ExercisesResultActivity.class)).setup().get();
    waitUntil("result", () -> texts(r).contains("答对1道"));
  }

  @Test
  public void libraryUnitsAndPapersOpenTheirPractice() {
    login();
    SPHelper.putInt("pref_select_major_id", 12);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    DoExercisesFragment f = new DoExercisesFragment();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    ((ViewPager) f.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
    waitUntil("libraries", () -> texts(f.getView()).contains("中药学精品题库"));
    clickText(f.getView(), "中药学精品题库");
    Intent library = started(main, DoExercisesChildren2DetailActivity.class);
    DoExercisesChildren2DetailActivity units = Robolectric.buildActivity(DoExercisesChildren2DetailActivity.class, library).setup().get();
    waitUntil("units", () -> texts(units).contains("第一单元 中药的用法"));
    clickText(units.findViewById(R.id.rv_list), "第一单元 中药的用法");
    Intent practice = started(units, PracticeActivity.class);
    assertEquals(611, practice.getIntExtra("unitId", 0));
    // The library unit opens practice with unitId 611 and belongType 3.
    assertEquals(3, practice.getIntExtra("belongType", 0));
    units.finish();
    shadowOf(main).receiveResult(library, Activity.RESULT_CANCELED, null);  // the main screen waits for one result at a time

    // The major is switched to 11 before the papers page is selected, so that page loads that
    // major's papers.
    SPHelper.putInt("pref_select_major_id", 11);
    ((ViewPager) f.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
    waitUntil("papers", () -> texts(f.getView()).contains("2024执业西药师模拟卷（一）"));
    clickText(f.getView(), "2024执业西药师模拟卷（一）");
    assertEquals(701, started(main, ExamActivity.class).getIntExtra("unitId", 0));
  }

  @Test
  public void faceToFaceCatalogListsItsSessionsAndOpensARecommendedCourse() {
    // No login is done; the face-to-face detail loads without a user.
    Intent i = new Intent(RuntimeEnvironment.getApplication(), FaceToFaceDetailActivity.class).putExtra("id", 501);
    FaceToFaceDetailActivity d = Robolectric.buildActivity(FaceToFaceDetailActivity.class, i).setup().get();
    waitUntil("info", () -> texts(d).contains("预留40个座位"));
    ((ViewPager2) d.findViewById(R.id.page)).setCurrentItem(1, false);
    // A one-element array lets the lambda store the fragment it finds.
    FaceToFaceCatalogFragment[] catalog = new FaceToFaceCatalogFragment[1];
    waitUntil("catalog", () -> {
      for (Fragment f : d.getSupportFragmentManager().getFragments()) {
        // Only a catalog fragment whose view exists is kept, since its lists are read right after.
        if (f instanceof FaceToFaceCatalogFragment && f.getView() != null) catalog[0] = (FaceToFaceCatalogFragment) f;
      }
      return catalog[0] != null && texts(catalog[0].getView().findViewById(R.id.list)).contains("赵强");
    });
    View recommended = catalog[0].getView().findViewById(R.id.free_list);
    clickText(recommended, "药事管理与法规 直播冲刺");
    // The recommended course opens VideoCourseInfoActivity with course_id 104.
    assertEquals(104, started(d, VideoCourseInfoActivity.class).getIntExtra("course_id", 0));
  }

  @Test
  public void aFaceToFaceCoursesDetailListsItsTeachingSessions() {
    login();
    Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoCourseInfoActivity.class)
        .putExtra("course_id", 501).putExtra("course_attribute_type", 4);
    VideoCourseInfoActivity v = Robolectric.buildActivity(VideoCourseInfoActivity.class, i).setup().get();
    waitUntil("sessions button", () -> texts(v).contains("授课列表"));
    v.findViewById(R.id.tv_do_buy).performClick();
    // The sessions appear in a dialog, so the dialog's decor view is searched rather than the
    // activity.
    waitUntil("sessions", () -> ShadowDialog.getLatestDialog() != null
        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("药事管理与法规 直播冲刺"));
  }

  @Test
  public void aFaceToFaceCourseWithoutSessionsOrRecommendationsSaysSo() {
    // Course 502 has no sessions or recommended courses, so its catalog page shows the empty text.
    Intent i = new Intent(RuntimeEnvironment.getApplication(), FaceToFaceDetailActivity.class).putExtra("id", 502);
    FaceToFaceDetailActivity d = Robolectric.buildActivity(FaceToFaceDetailActivity.class, i).setup().get();
    waitUntil("info", () -> texts(d).contains("预留30个座位"));
    ((ViewPager2) d.findViewById(R.id.page)).setCurrentItem(1, false);
    waitUntil("empty catalog", () -> texts(d).contains("课程内容筹备中, 敬请期待..."));
  }

  @Test
  public void aLibraryUnitWithoutQuestionsOpensNothing() {
    login();
    JsonObject unit = new JsonObject();
    unit.addProperty("unitId", 699);
    unit.addProperty("libraryId", 61);
    unit.addProperty("unitName", "第二单元 待补充");
    unit.addProperty("sort", 2);
    // Unit 699 in library 61 has no questions; the row is removed in finally.
    server.state().table("libraryUnits").add(unit);
    try {
      Intent i = new Intent(RuntimeEnvironment.getApplication(), DoExercisesChildren2DetailActivity.class).putExtra("libraryId", 61);
      DoExercisesChildren2DetailActivity units = Robolectric.buildActivity(DoExercisesChildren2DetailActivity.class, i).setup().get();
      waitUntil("units", () -> texts(units).contains("第二单元 待补充"));
      clickText(units.findViewById(R.id.rv_list), "第二单元 待补充");
      assertEquals("暂无试题", String.valueOf(ShadowToast.getTextOfLatestToast()));
      // Apart from the toast, nothing may be started for an empty unit.
      assertNull(shadowOf(units).getNextStartedActivity());
    } finally {
      server.state().table("libraryUnits").remove(unit);
    }
  }
}
