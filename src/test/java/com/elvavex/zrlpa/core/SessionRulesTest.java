/*
 * Sends requests through RxHttpConfig.post straight to the stub server, with a FontSizeActivity on
 * top so that toasts and started activities have a host. Each callback appends to results in
 * arrival order: data on success, the integer code on refusal, and the Throwable on a raw network
 * error.
 */
package com.elvavex.zrlpa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.function.FontSizeActivity;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.zalnoza.component.helper.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** How answers of the server reach the screens: data, refusals, an ended session, no network. */
public class SessionRulesTest extends AppTestBase {
  private FontSizeActivity screen;
  private final List<Object> results = new ArrayList<>();

  @Before
  public void screenOnTop() {
    // This screen is where the ended-session test looks for the login activity being started.
    screen = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
  }

  private Map<String, String> login(String password) {
    // The password "123456" logs this account in; "wrong" is refused.
    return Map.of("account", "13800000001", "password", password);
  }

  /** A consumer that keeps what reaches it: the data, or the refusal's code. */
  private EntityConsumer<Object> recording() {
    // Records the data or the code, then calls super.fail so the default handling, such as the
    // toast and ending the session, still runs.
    return new EntityConsumer<Object>() {
      @Override
      public void success(Object data) {
        results.add(data);
      }

      @Override
      public void fail(int code, String msg) {
        results.add(code);
        super.fail(code, msg);
      }
    };
  }

  @Test
  public void successHandsOverTheData() {
    RxHttpConfig.post("/app/user/login", new EntityConsumer<Map<String, Object>>() {
      @Override
      public void success(Map<String, Object> data) {
        results.add(data);
      }
    }, login("123456"));
    waitUntil("login answer", () -> !results.isEmpty());
    // A successful login answer carries a token.
    assertNotNull(((Map<?, ?>) results.get(0)).get("token"));
  }

  @Test
  public void refusalShowsTheServersMessage() {
    RxHttpConfig.post("/app/user/login", new EntityConsumer<Map<String, Object>>() {
      @Override
      public void success(Map<String, Object> data) {
        results.add(data);
      }

      @Override
      public void fail(int code, String msg) {
        results.add(code);
        super.fail(code, msg);
      }
    }, login("wrong"));
    waitUntil("refusal", () -> !results.isEmpty());
    // Code 14000 is the refusal, and super.fail shows the server's message as a toast.
    assertEquals(14000, results.get(0));
    assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void endedSessionClearsTheUserAndOpensLogin() {
    // A stored user with an expired token makes the balance request answer 14004.
    SPHelper.putString(UserUtils.USER_INFO, "{\"userId\":5,\"token\":\"expired\"}");
    RxHttpConfig.post("/app/user/balance", recording(), null);
    waitUntil("session answer", () -> !results.isEmpty());
    assertEquals(14004, results.get(0));
    // The ended session clears the stored user to an empty string, and login is opened on top of
    // the screen.
    assertEquals("", UserUtils.getUserInfo());
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void noNetworkSaysSo() {
    // Loopback port 1 makes the request fail at connection.
    ZalnoZaApplication.setBaseUrl("http://127.0.0.1:1/");
    RxHttpConfig.post(new Object(), "/app/user/balance", new RxHttpListener() {
      @Override
      public void onSuccess(String result) {
        results.add(result);
      }

      @Override
      public void onError(Throwable throwable) {
        results.add(throwable);
      }
    });
    waitUntil("network error", () -> !results.isEmpty());
    // The raw listener gets the Throwable itself, and the network-unavailable toast is still
    // shown.
    assertTrue(results.get(0) instanceof Throwable);
    assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void noNetworkReachesAnEntityConsumersFail() {
    ZalnoZaApplication.setBaseUrl("http://127.0.0.1:1/");
    RxHttpConfig.post("/app/user/balance", recording(), null);
    waitUntil("network error", () -> !results.isEmpty());
    // An EntityConsumer sees the network failure as code -101 through fail.
    assertEquals(-101, results.get(0));
    assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
  }
}
