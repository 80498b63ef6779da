/*
 * Tests the password and SMS-code login screens, and logout from the settings screen, against the
 * stub server. Success is read from the user id stored under UserInfoEnum.USER_ID in SPHelper, and
 * from the server finding a user by the cached token. Failures are read from toasts. Local checks
 * are asserted right after the click, while server refusals are awaited.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.function.login.CaptchaLoginActivity;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.function.mine.activity.SettingActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.zalnoza.component.helper.UserUtils;

import java.util.Objects;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Password and SMS-code login, their field checks, and logout. */
public class LoginTest extends AccountTestBase {

  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  @Test
  public void passwordLoginKeepsTheUserAndItsTokenForLaterRequests() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    type(login, R.id.et_username, USER_PHONE);
    type(login, R.id.et_password, "123456");
    click(login.findViewById(R.id.tv_login));
    // Waits until the stored id equals USER_ID, the seed user that loginAs signs in with password
    // 123456.
    waitUntil("login", () -> SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == USER_ID);
    assertTrue(UserUtils.isLogin());
    assertEquals(USER_ID, UserUtils.getUserId());
    // the token that requests send belongs to this user on the server
    assertNotNull(server.state().userByToken(UserUtils.getUserToken()));
  }

  @Test
  public void passwordLoginRefusesEmptyMalformedAndWrongInput() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    // Each click comes after one more field is filled, so the toasts follow the screen's check
    // order. The username comes first, then whether a password is present, then its format: two
    // characters fail the 6 to 16 rule. Only a well-formed wrong password reaches the server.
    click(login.findViewById(R.id.tv_login));
    assertEquals("请先填写用户名", toast());
    type(login, R.id.et_username, USER_PHONE);
    click(login.findViewById(R.id.tv_login));
    assertEquals("请输入密码", toast());
    type(login, R.id.et_password, "12");
    click(login.findViewById(R.id.tv_login));
    assertEquals("请输入6-16位字母、数字、下划线或小数点的密码", toast());
    type(login, R.id.et_password, "654321");
    click(login.findViewById(R.id.tv_login));
    waitUntil("refusal", () -> "用户名或密码错误".equals(toast()));
    assertFalse(UserUtils.isLogin());
  }

  @Test
  public void smsCodeLoginSignsInWithTheCodeTheServerSent() {
    String phone = "13800000000";
    CaptchaLoginActivity login = Robolectric.buildActivity(CaptchaLoginActivity.class).setup().get();
    // A seven-digit number fails the phone format check before any code is asked for.
    type(login, R.id.et_username, "1380000");
    click(login.findViewById(R.id.tv_countdown));
    assertEquals("手机号码格式不正确", toast());
    type(login, R.id.et_username, phone);
    // The phone's last code is read before the request, so the wait can tell a new code from any
    // earlier one.
    String before = server.lastCaptcha(phone);
    click(login.findViewById(R.id.tv_countdown));
    waitUntil("code sent", () -> !Objects.equals(before, server.lastCaptcha(phone)));
    // A five-digit code is refused with a toast that is read right after the click.
    type(login, R.id.et_sms, "12345");
    click(login.findViewById(R.id.tv_login));
    assertEquals("验证码错误，请重新输入", toast());
    type(login, R.id.et_sms, server.lastCaptcha(phone));
    click(login.findViewById(R.id.tv_login));
    // Phone 13800000000 belongs to seed user 1000, so the stored id becomes 1000.
    waitUntil("login", () -> SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 1000);
    assertNotNull(server.state().userByToken(UserUtils.getUserToken()));
  }

  @Test
  public void logoutClearsTheUserHereAndOnTheServer() throws Exception {
    // The token is kept before logout, because the cached user is cleared afterwards.
    String token = loginAs(USER_PHONE).getToken();
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    click(settings.findViewById(R.id.tv_login_out));
    // Logout asks for confirmation in a popup window, and its confirm view is clicked directly.
    shadowOf(settings.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.tv_confirm).performClick();
    // The local state is cleared at once, while the server's session is checked through waitUntil.
    assertFalse(UserUtils.isLogin());
    assertEquals(0, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
    waitUntil("server logout", () -> server.state().userByToken(token) == null);
    assertNull(server.state().userByToken(token));
  }
}
