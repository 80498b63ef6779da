package com.elvavex.zrlpa.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.bean.response.UserResponseBean;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.zalnoza.component.helper.UserUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/** Account tests start logged out; loginAs signs a seed user in as the login presenter does. */
public abstract class AccountTestBase extends AppTestBase {
  static final String USER_PHONE = "13800000001";
  static final int USER_ID = 1001;

  @Before
  public void loggedOut() throws Exception {
    UserUtils.clearCache();
  }

  /** Signs in through the server and caches the answer with UserUtils.cacheUserInfo. */
  static UserResponseBean.DataBean loginAs(String phone) throws Exception {
    String body = "{\"account\":\"" + phone + "\",\"password\":\"123456\"}";
    Request request = new Request.Builder().url(server.baseUrl() + "app/user/login")
        .post(RequestBody.create(body, MediaType.get("application/json"))).build();
    String answer = new OkHttpClient().newCall(request).execute().body().string();
    UserResponseBean.DataBean user = GsonHelper.toBean(answer, UserResponseBean.class).getData();
    UserUtils.cacheUserInfo(user);
    return user;
  }

  /**
   * Clicks a view once the main looper is idle: ButterKnife's click listeners ignore a click until
   * the looper has run the reset of the previous one.
   */
  static void click(android.view.View view) {
    shadowOf(Looper.getMainLooper()).idle();
    view.performClick();
  }

  /** The visible texts after a layout pass (list rows exist only once laid out). */
  static java.util.List<String> shown(android.app.Activity activity) {
    layout(activity);
    return texts(activity);
  }

  /** The latest toast, once the main looper has shown what was posted. */
  static String toast() {
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowToast.getTextOfLatestToast();
  }
}
