/*
 * Fills the registration screen one field at a time, submitting after each step and checking that
 * the toast names the next missing or wrong field, in the screen's order. The image code is read
 * by reflection so the test waits until the screen has fetched it, and the SMS code comes from the
 * server's last captcha for the phone. A complete form must log the new user in, open the user
 * centre and create a server account with the chosen student type.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.mine.activity.UserCenterActivity;
import com.elvavex.zrlpa.ui.mine.activity.RegisterActivity;
import com.zalnoza.component.helper.UserUtils;
import com.zyyoona7.wheel.WheelView;

import java.util.Objects;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Registration: its field checks in screen order, then a new account that can log in. */
public class RegisterTest extends AccountTestBase {

  /**
   * Set at the start of the test, before type, imageCode and submit use it.
   */
  private RegisterActivity screen;

  private void type(int id, String text) {
    ((EditText) screen.findViewById(id)).setText(text);
  }

  /** The image code the screen got from the server (its id goes with the registration). */
  private Object imageCode() {
    try {
      // Reads the private imageDataBean field; it stays null until the image code request is
      // answered.
      java.lang.reflect.Field f = RegisterActivity.class.getDeclaredField("imageDataBean");
      f.setAccessible(true);
      return f.get(screen);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private String submit() {
    click(screen.findViewById(R.id.tv_confirm));
    // Taps confirm and returns the latest toast, which names the first check that failed.
    return toast();
  }

  @Test
  public void registeringChecksEachFieldThenCreatesAnAccountThatCanLogIn() {
    String phone = "13900000077";
    screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    waitUntil("image code", () -> imageCode() != null);
    assertEquals("请填写真实姓名", submit());
    type(R.id.et_name, "张三");
    assertEquals("请填写身份证号码", submit());
    type(R.id.et_id, "330106199001011234");
    assertEquals("请选择学员类型", submit());
    click(screen.findViewById(R.id.ll_student_type));
    Dialog wheel = ShadowDialog.getLatestDialog();
    ((WheelView<?>) wheel.findViewById(R.id.org_wheel)).setSelectedItemPosition(1);
    click(wheel.findViewById(R.id.tv_commit));
    assertEquals("药学技术人员", ((android.widget.TextView) screen.findViewById(R.id.tv_student_type)).getText().toString());
    assertEquals("请同意协议后进行注册操作", submit());
    click(screen.findViewById(R.id.cb_user_agreement));
    assertEquals("请输入手机号", submit());
    // Ten digits, one short, so the format check fails.
    type(R.id.et_phone, "1390000007");
    assertEquals("手机号码格式不正确", submit());
    type(R.id.et_phone, phone);
    assertEquals("请输入验证码", submit());
    // The earlier captcha is kept so the wait can tell when a new one has been sent, even when
    // earlier runs sent codes to this phone.
    String before = server.lastCaptcha(phone);
    click(screen.findViewById(R.id.tv_count_down));
    // and the screen's answer: its toast would else land over the next check's
    waitUntil("code sent", () -> !Objects.equals(before, server.lastCaptcha(phone)) && "短信已发送~".equals(toast()));
    type(R.id.et_sms, server.lastCaptcha(phone));
    assertEquals("请输入密码", submit());
    // Five characters, one fewer than the six required.
    type(R.id.et_password, "abc12");
    assertEquals("密码至少六位", submit());
    type(R.id.et_password, "abc123");
    type(R.id.et_password2, "abc124");
    assertEquals("两次密码输入不一致", submit());
    type(R.id.et_password2, "abc123");
    click(screen.findViewById(R.id.tv_confirm));

    waitUntil("registered", UserUtils::isLogin);
    assertEquals("注册成功~", toast());
    assertEquals(UserCenterActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    assertNotNull(server.state().userByToken(UserUtils.getUserToken()));
    // The student type chosen at wheel position 1 is stored as userType 5.
    assertEquals(5, com.google.gson.JsonParser.parseString(server.state().userByPhone(phone).toString())
        .getAsJsonObject().get("userType").getAsInt());
    assertTrue(screen.isFinishing());
  }
}
