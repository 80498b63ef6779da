/*
 * Tests the forgotten-password and change-password screens against a user that the test adds
 * itself. Before each test, ownUser adds user 9088 with phone 13900000088 if the server has no
 * such user. It then resets that user's password hash to the hash of 123456, so every test starts
 * from a known password. passwordIs compares State.hash of a candidate password with the stored
 * hash.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.forget_password.ForgetPasswordActivity;
import com.elvavex.zrlpa.ui.mine.activity.UpdatePwdActivity;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Json;
import stubserver.State;

/** Forgotten password by SMS code, and changing it with the old one. */
public class PasswordTest extends AccountTestBase {
  private static final String PHONE = "13900000088";

  @Before
  public void ownUser() {
    JsonObject u = server.state().userByPhone(PHONE);
    if (u == null) {
      u = Json.obj("userId", 9088, "phone", PHONE, "userName", PHONE, "nickName", "改密学员", "userType", 5, "gender", 0);
      server.state().table("users").add(u);
    }
    // This runs even when the user already exists, because a passing test leaves the password
    // changed.
    u.addProperty("password", State.hash("123456"));
  }

  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  private static boolean passwordIs(String pwd) {
    return State.hash(pwd).equals(Json.s(server.state().userByPhone(PHONE), "password"));
  }

  @Test
  public void aForgottenPasswordIsResetWithTheSmsCode() {
    ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
    click(screen.findViewById(R.id.tv_confirm));
    assertEquals("请先填写手机号", toast());
    type(screen, R.id.et_phone, PHONE);
    // Reading the last code first lets the wait tell the new code apart from an older one.
    String before = server.lastCaptcha(PHONE);
    click(screen.findViewById(R.id.tv_count_down));
    waitUntil("code sent", () -> !Objects.equals(before, server.lastCaptcha(PHONE)));
    type(screen, R.id.et_sms, server.lastCaptcha(PHONE));
    // Three characters fail the 6 to 16 rule locally, while the seven characters typed next pass
    // it.
    type(screen, R.id.et_password, "ab1");
    click(screen.findViewById(R.id.tv_confirm));
    assertEquals("请输入6-16位字母、数字、下划线或小数点的密码", toast());
    type(screen, R.id.et_password, "abc1234");
    click(screen.findViewById(R.id.tv_confirm));
    waitUntil("reset", () -> "找回密码成功".equals(toast()));
    assertTrue(passwordIs("abc1234"));
  }

  @Test
  public void changingThePasswordNeedsTheOldOne() throws Exception {
    loginAs(PHONE);
    UpdatePwdActivity screen = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
    type(screen, R.id.et_know_password, "000000");
    type(screen, R.id.et_password, "abc1234");
    // Two new passwords that differ are refused before any call. The wrong old password that
    // follows is refused by the server, which leaves the hash unchanged.
    type(screen, R.id.et_re_password, "abc1235");
    click(screen.findViewById(R.id.tv_confirm));
    assertEquals("两次密码输入不一致~", toast());
    type(screen, R.id.et_re_password, "abc1234");
    click(screen.findViewById(R.id.tv_confirm));
    waitUntil("refused", () -> "原密码错误".equals(toast()));
    assertTrue(passwordIs("123456"));
    type(screen, R.id.et_know_password, "123456");
    click(screen.findViewById(R.id.tv_confirm));
    waitUntil("changed", () -> "修改成功~".equals(toast()));
    assertTrue(passwordIs("abc1234"));
    // After a successful change the screen closes itself.
    assertTrue(screen.isFinishing());
  }
}
