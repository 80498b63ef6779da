/*
 * Robolectric tests that open study screens with the intent extras they need, then wait for
 * stub-server data to appear as text. They also cover the login screen refusing a missing or wrong
 * password. Most tests log in first. The plan detail and empty screen run without a login, and one
 * test logs in while a course page is already open to check that the page updates in place.
 */
package com.elvavex.zrlpa.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.study.activity.CourseDetailActivity;
import com.elvavex.zrlpa.function.study.activity.WrongQuestionsActivity;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;
import com.zalnoza.component.function.study.activity.EmptyActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.fragment.CourseInfoFragment;
import com.zalnoza.component.helper.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The study screens show what the server holds for the user. */
public class StudyScreensTest extends CourseTestBase {

  /**
   * Builds an explicit intent in the application context for the given screen. Callers chain on
   * their extras.
   */
  private static Intent intent(Class<?> screen) {
    return new Intent(RuntimeEnvironment.getApplication(), screen);
  }

  @Test
  public void videoCourseShowsItsCatalogAndLastLesson() {
    login();
    // The course_id and course_attribute_type extras pick the course the page opens.
    Intent i = intent(VideoCourseInfoActivity.class).putExtra("course_id", 101).putExtra("course_attribute_type", 1);
    VideoCourseInfoActivity a = Robolectric.buildActivity(VideoCourseInfoActivity.class, i).setup().get();
    waitUntil("catalog", () -> texts(a).contains("1.2 药物剂型与辅料"));
    // The last-lesson line is matched by prefix only, so any lesson whose label starts with "1."
    // passes.
    assertTrue(texts(a).stream().anyMatch(t -> t.startsWith("上次学到：1.")));
  }

  @Test
  public void videoCourseTurnsBoughtOnLoginWhileOpen() {
    // There is no login here, so the page first renders as unbought, with the crossed-out price
    // visible.
    Intent i = intent(VideoCourseInfoActivity.class).putExtra("course_id", 101).putExtra("course_attribute_type", 1);
    ActivityController<VideoCourseInfoActivity> c = Robolectric.buildActivity(VideoCourseInfoActivity.class, i).setup();
    VideoCourseInfoActivity a = c.get();
    // The view may not exist yet, so it is checked for null before its visibility is read.
    waitUntil("unbought page", () -> a.findViewById(R.id.tv_cross_price) != null
        && a.findViewById(R.id.tv_cross_price).getVisibility() == View.VISIBLE);
    login();
    // The price and teacher views live in the CourseInfoFragment, so they are looked up in its
    // view rather than through the activity.
    View info = a.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof CourseInfoFragment).findFirst().get().getView();
    // Both the fragment's price text and the activity's answers tab must change, so the login
    // reaches the hosted fragment as well as the activity.
    waitUntil("bought page", () -> "已购买".equals(((TextView) info.findViewById(R.id.tv_price)).getText().toString())
        && a.findViewById(R.id.tab_answer).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, info.findViewById(R.id.tv_cross_price).getVisibility());
    RecyclerView teachers = info.findViewById(R.id.rv_teacher_info);
    // Exactly one teacher row is allowed after the login. A reload that appended instead of
    // replacing would show more.
    assertEquals(1, ((BaseQuickAdapter<?, ?>) teachers.getAdapter()).getData().size());
    // This test kept its controller, so it takes the activity down through pause, stop and
    // destroy.
    c.pause().stop().destroy();
  }

  @Test
  public void planDetailShowsThePlan() {
    // There is no login, so the plan page must load for a guest.
    Intent i = intent(CourseDetailActivity.class).putExtra("coursePlanId", 401);
    CourseDetailActivity a = Robolectric.buildActivity(CourseDetailActivity.class, i).setup().get();
    waitUntil("plan", () -> texts(a).contains("执业西药师通关计划"));
  }

  @Test
  public void wrongQuestionsCountShows() {
    login();
    WrongQuestionsActivity a = Robolectric.buildActivity(WrongQuestionsActivity.class).setup().get();
    waitUntil("count", () -> texts(a).stream().anyMatch(t -> t.startsWith("总数：")));
  }

  @Test
  public void emptyTipsOpensByItsIntent() {
    EmptyActivity a = Robolectric.buildActivity(EmptyActivity.class, intent(EmptyActivity.class)).setup().get();
    assertTrue(texts(a).contains("暂无可下载的课程"));
  }

  @Test
  public void loginRefusesAnEmptyOrWrongPassword() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
    // With only the username filled, the click is refused at once with a toast, so no wait is
    // needed before the assertion.
    login.findViewById(R.id.tv_login).performClick();
    assertEquals("请输入密码", String.valueOf(ShadowToast.getTextOfLatestToast()));
    ((EditText) login.findViewById(R.id.et_password)).setText("654321");
    login.findViewById(R.id.tv_login).performClick();
    // Waits until the latest toast is no longer the empty-password one, which means the attempt
    // with the wrong password has been answered.
    waitUntil("refusal", () -> !"请输入密码".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    // After the refusal no user is logged in and the screen stays open.
    assertFalse(UserUtils.isLogin());
    assertFalse(login.isFinishing());
  }
}
