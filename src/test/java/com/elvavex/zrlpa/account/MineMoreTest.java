/*
 * Covers WeChat sign-in with phone binding, the cases where binding is refused, and several
 * screens reached from the mine tab or from settings. A screen that another screen would start is
 * built by hand from the recorded intent. The WeChat flow finds LoginActivity's anonymous
 * UMAuthListener by reflection and calls onComplete with a profile map. Another test also uses
 * reflection, to reach a private popup. Server state is seeded or checked through server.state(),
 * and screens that must read it again are cycled or rebuilt.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.request.ThirdRegisterRequestEntity;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.function.login.ThirdLoginActivity;
import com.elvavex.zrlpa.function.mine.activity.SettingAccountActivity;
import com.elvavex.zrlpa.function.mine.activity.SettingActivity;
import com.elvavex.zrlpa.function.mine.activity.SettingVideoActivity;
import com.elvavex.zrlpa.function.mine.activity.WxStudyNotifyActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.ui.mine.MineFragment;
import com.elvavex.zrlpa.ui.mine.activity.MyCreditActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.component.function.mine.activity.GradePointActivity;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.zalnoza.component.helper.UserUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;

/** Third-party login, and the mine tab's grade points, questions, study notices and video settings. */
public class MineMoreTest extends AccountTestBase {

  /** The screen the mine tab opens for the view with the given id. */
  private static Intent openFromMineTab(int id) {
    // Index 3 selects the mine page; the fragment is then found by its type among the activity's
    // fragments, not by its position.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.setViewPagerCurrentItem(3);
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof MineFragment) {
        // The click goes through click() so the looper is idle, and the started intent is read
        // from main, the fragment's host.
        click(f.getView().findViewById(id));
        return nextStarted(main);
      }
    }
    throw new AssertionError("no mine tab");
  }

  /**
   * Hands a WeChat sign-in to the login screen as the share SDK does: through the listener that
   * the screen gave UMShareAPI.getPlatformInfo (the SDK stand-in here only reports cancel).
   */
  private static void signedInWithWeChat(LoginActivity login, Map<String, String> profile) throws Exception {
    // Anonymous inner classes are named LoginActivity$1, $2 and so on; indexes 1 to 39 are probed,
    // and the missing ones are skipped.
    for (int i = 1; i < 40; i++) {
      Class<?> c;
      try {
        c = Class.forName(LoginActivity.class.getName() + "$" + i);
      } catch (ClassNotFoundException e) {
        continue;
      }
      // The first class found that implements UMAuthListener is taken as the sign-in listener.
      if (UMAuthListener.class.isAssignableFrom(c)) {
        // The constructor is called with the activity as its only argument, which fits an
        // anonymous class that captures only its enclosing instance.
        Constructor<?> make = c.getDeclaredConstructors()[0];
        make.setAccessible(true);
        ((UMAuthListener) make.newInstance(login)).onComplete(SHARE_MEDIA.WEIXIN, 0, profile);
        return;
      }
    }
    throw new AssertionError("no sign-in listener in LoginActivity");
  }

  @Test
  public void weChatSignInBindsAPhoneOnceThenLogsStraightIn() throws Exception {
    // The union id wx-union-7 is the value the server later stores under bind type 2, and the name
    // becomes the new user's nickname.
    Map<String, String> profile = new HashMap<>();
    profile.put("accessToken", "wx-access");
    profile.put("unionid", "wx-union-7");
    profile.put("name", "微信学员");
    profile.put("gender", "女");
    profile.put("iconurl", "");
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    signedInWithWeChat(login, profile);
    // An unknown union id leads to the binding screen instead of a login.
    Intent bind = nextStarted(login);
    assertEquals(ThirdLoginActivity.class.getName(), bind.getComponent().getClassName());

    String phone = "13700000077";
    ThirdLoginActivity third = Robolectric.buildActivity(ThirdLoginActivity.class, bind).setup().get();
    ((EditText) third.findViewById(R.id.et_phone)).setText(phone);
    click(third.findViewById(R.id.tv_count_down));
    // This new phone has no earlier code, so a last code that is not null shows the request went
    // through.
    waitUntil("code sent", () -> server.lastCaptcha(phone) != null);
    ((EditText) third.findViewById(R.id.et_sms)).setText(server.lastCaptcha(phone));
    click(third.findViewById(R.id.tv_confirm));
    waitUntil("logged in", UserUtils::isLogin);
    waitUntil("bound with no school near and closed", third::isFinishing);
    JsonObject user = server.state().userByPhone(phone);
    // The server created a user for the new phone. Its id must match the stored id, and thirdBinds
    // must map type 2 to the union id.
    assertEquals(Json.i(user, "userId"), SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
    assertEquals("微信学员", Json.s(user, "nickName"));
    assertEquals("wx-union-7", Json.s(user.getAsJsonObject("thirdBinds"), "2"));

    // With the cache cleared, a second sign-in with the same union id is expected to log straight
    // in, with no binding screen.
    UserUtils.clearCache();
    LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
    signedInWithWeChat(again, profile);
    waitUntil("logged in again", () -> SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == Json.i(user, "userId"));
  }

  @Test
  public void phoneBindingRefusesAPhoneBoundToAnotherWeChatAndAShortCode() {
    // Before the screen opens, the seed phone is given a WeChat bind under another union id, so
    // asking for a code with it is refused.
    String phone = "13800000000";
    JsonObject binds = new JsonObject();
    binds.addProperty("2", "wx-union-other");
    server.state().userByPhone(phone).add("thirdBinds", binds);
    // The intent is built by hand around a ThirdRegisterRequestEntity under the key bean, with
    // type 2 and a different union id.
    ThirdRegisterRequestEntity bean = new ThirdRegisterRequestEntity();
    bean.thirdType = 2;
    bean.unionId = "wx-union-8";
    Intent bind = new Intent(RuntimeEnvironment.getApplication(), ThirdLoginActivity.class).putExtra("bean", bean);
    ThirdLoginActivity third = Robolectric.buildActivity(ThirdLoginActivity.class, bind).setup().get();
    ((EditText) third.findViewById(R.id.et_phone)).setText(phone);
    click(third.findViewById(R.id.tv_count_down));
    waitUntil("refusal", () -> "当前账号已绑定其它第三方账号，请重新输入其它手机号码".equals(toast()));
    ((EditText) third.findViewById(R.id.et_sms)).setText("123");
    click(third.findViewById(R.id.tv_confirm));
    assertEquals("验证码错误，请重新输入", toast());
    assertEquals(false, UserUtils.isLogin());
  }

  @Test
  public void gradePointsShowTheChosenYearsPeriod() throws Exception {
    loginAs(USER_PHONE);
    // The grade-point screen is opened from the rl_entrance_exam entry, and its recorded intent is
    // used to build that screen.
    Intent opened = openFromMineTab(R.id.rl_entrance_exam);
    GradePointActivity points = Robolectric.buildActivity(GradePointActivity.class, opened).setup().get();
    layout(points);
    assertTrue(texts(points).contains("我的学分"));
    click(points.findViewById(R.id.tv_year_content));
    // The year list is held in a private ListPopupWindow field. Reflection reaches it to pick the
    // first item, which the assertion expects to be 2020.
    Field popup = GradePointActivity.class.getDeclaredField("listPopupWindow");
    popup.setAccessible(true);
    ((ListPopupWindow) popup.get(points)).performItemClick(0);
    assertEquals("2020年", ((TextView) points.findViewById(R.id.tv_year_content)).getText().toString());
    // The period runs from January 1 to December 31 of the chosen year.
    assertEquals("统计周期：2020年01月01日--2020年12月31日",
        ((TextView) points.findViewById(R.id.tv_duration)).getText().toString());
  }

  @Test
  public void myCreditsShowTheBoughtClassesLessonsAndTheYearsRequirement() throws Exception {
    loginAs(USER_PHONE);
    // Class 301 is granted on the server before the screen opens, so the screen lists it for the
    // year.
    stubserver.Catalog.grant(server.state(), USER_ID, "class", 301, "order");
    MyCreditActivity credits = Robolectric.buildActivity(MyCreditActivity.class).setup().get();
    waitUntil("requirement", () -> shown(credits).contains("本年度需完成60学时"));
    waitUntil("progress", () -> shown(credits).contains("未合格"));
    assertTrue(shown(credits).containsAll(java.util.List.of("2024年", "2024执业西药师全程班")));
    // The three counters must agree: the remaining count equals total minus learnt, so a total of
    // 10 with 3 learnt shows 7.
    int total = Integer.parseInt(((TextView) credits.findViewById(R.id.tv_total_lesson_num)).getText().toString());
    int learnt = Integer.parseInt(((TextView) credits.findViewById(R.id.tv_learn_lesson_num)).getText().toString());
    assertTrue(total > 0 && learnt < total);
    assertEquals(String.valueOf(total - learnt),
        ((TextView) credits.findViewById(R.id.tv_surplus_lesson_num)).getText().toString());
  }

  @Test
  public void myQuestionsListTheAnsweredQuestionAndDeleteIt() throws Exception {
    loginAs("13800000000");
    // Phone 13800000000 is user 1000, whose seeded question must appear and later be removed on
    // the server.
    Intent opened = openFromMineTab(R.id.top_menu_answer);
    MineQuestionActivity mine = Robolectric.buildActivity(MineQuestionActivity.class, opened).setup().get();
    waitUntil("question", () -> shown(mine).contains("商品名和通用名有什么区别？"));
    assertTrue(shown(mine).contains("我的答疑"));
    assertTrue(shown(mine).toString().contains("【答】通用名是法定名称"));
    // Deleting asks for confirmation in a dialog. Afterwards the server's userQuestions for user
    // 1000 must be empty, and the row must leave the list.
    clickText(mine.getWindow().getDecorView(), "删除");
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
    waitUntil("deleted", () -> server.state().mine("userQuestions", 1000).isEmpty());
    waitUntil("gone", () -> !shown(mine).contains("商品名和通用名有什么区别？"));
  }

  @Test
  public void studyNoticesLeadToBindingWeChatAndShowItBound() throws Exception {
    loginAs(USER_PHONE);
    Intent opened = openFromMineTab(R.id.rl_course_notify);
    ActivityController<WxStudyNotifyActivity> controller =
        Robolectric.buildActivity(WxStudyNotifyActivity.class, opened).setup();
    WxStudyNotifyActivity notices = controller.get();
    TextView status = notices.findViewById(R.id.tv_status);
    // The status starts as unbound, and the confirm button starts SettingAccountActivity.
    waitUntil("status", () -> status.getText().toString().startsWith("未绑定微信"));
    click(notices.findViewById(R.id.tv_confirm));
    assertEquals(SettingAccountActivity.class.getName(), nextStarted(notices).getComponent().getClassName());
    JsonObject binds = new JsonObject();
    binds.addProperty("2", "wx-union-1");
    // The bind is written straight into the server's users table. The controller then goes through
    // stop and restart, so the status is read again, shows as bound, and the confirm button is
    // hidden.
    Json.first(server.state().table("users"), u -> Json.i(u, "userId") == USER_ID).add("thirdBinds", binds);
    controller.pause().stop().restart().start().resume();
    waitUntil("bound", () -> status.getText().toString().startsWith("已开启微信学习提醒"));
    assertEquals(View.GONE, notices.findViewById(R.id.tv_confirm).getVisibility());
  }

  @Test
  public void videoSettingsFromTheSettingsScreenKeepTheMobileDataChoices() throws Exception {
    loginAs(USER_PHONE);
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    click(settings.findViewById(R.id.rl_video_setting));
    Intent opened = nextStarted(settings);
    SettingVideoActivity video = Robolectric.buildActivity(SettingVideoActivity.class, opened).setup().get();
    click(video.findViewById(R.id.switch_btn1));
    // The first tap turns the mobile-data preference on. A second screen built from the same
    // intent starts from the stored value, so its tap turns the preference off.
    assertTrue(SPHelper.getBoolean(Constants.PREF_VIDEO_USE_ISP_VIEW, false));
    Activity reopened = Robolectric.buildActivity(SettingVideoActivity.class, opened).setup().get();
    click(reopened.findViewById(R.id.switch_btn1));
    assertEquals(false, SPHelper.getBoolean(Constants.PREF_VIDEO_USE_ISP_VIEW, true));
  }
}
