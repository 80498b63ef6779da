package com.elvavex.zrlpa.question;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.helper.SPHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Question part: the seed student logged in (as the login screen leaves it), major 执业西药师 chosen. */
public abstract class QuestionTestBase extends AppTestBase {

  protected static void login() throws Exception {
    RequestBody body = RequestBody.create("{\"account\":\"13800000000\",\"password\":\"123456\"}",
        MediaType.get("application/json"));
    Request request = new Request.Builder().url(server.baseUrl() + "app/user/login").post(body).build();
    try (Response r = new OkHttpClient().newCall(request).execute()) {
      JsonObject data = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
      SPHelper.putString(UserInfoEnum.TOKEN.name(), data.get("token").getAsString());
      SPHelper.putInt(UserInfoEnum.USER_ID.name(), data.get("userId").getAsInt());
    }
    SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 11);
    SPHelper.putInt("pref_select_major_id", 11);
  }

  /** A request to the server stand-in as the logged-in student (to set up state for a screen). */
  protected static JsonObject call(String path, String json) throws Exception {
    Request.Builder b = new Request.Builder().url(server.baseUrl() + path.substring(1))
        .header("x-access-token", SPHelper.getString(UserInfoEnum.TOKEN.name(), ""));
    b = json == null ? b.get() : b.post(RequestBody.create(json, MediaType.get("application/json")));
    try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
      return JsonParser.parseString(r.body().string()).getAsJsonObject();
    }
  }

  /** Lets delayed main-thread work (posted checks, pager pages) run. */
  protected static void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  /** waitUntil that also lets the main thread's clock run, for screens that post delayed work. */
  protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      settle();
      if (condition.getAsBoolean()) {
        return;
      }
      Thread.sleep(25);
    }
    waitUntil(what, condition);
  }
}
