package com.elvavex.zrlpa.media;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavex.zrlpa.AppTestBase;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.download.AliDownloadManager;
import com.elvavex.zrlpa.download.FileDownloadManager;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.RoomDB;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.zalnoza.component.helper.UserUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Logs user 1001 in through the login screen; rows a test adds to the server are taken back. */
public abstract class MediaTestBase extends AppTestBase {
  static final int USER = 1001;
  private final List<Runnable> undo = new ArrayList<>();

  protected void login() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
    ((EditText) login.findViewById(R.id.et_password)).setText("123456");
    login.findViewById(R.id.tv_login).performClick();
    waitUntil("login", UserUtils::isLogin);
  }

  /** Adds a row to a server table for this test only. */
  protected JsonObject add(String table, Object... kv) {
    JsonObject row = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      Object v = kv[i + 1];
      if (v instanceof Number) row.addProperty((String) kv[i], (Number) v);
      else if (v instanceof Boolean) row.addProperty((String) kv[i], (Boolean) v);
      else row.addProperty((String) kv[i], String.valueOf(v));
    }
    server.state().table(table).add(row);
    undo.add(() -> server.state().table(table).remove(row));
    return row;
  }

  /** Sets a field of a server row for this test only. */
  protected void set(JsonObject row, String field, String value) {
    String old = row.has(field) ? row.get(field).getAsString() : null;
    row.addProperty(field, value);
    undo.add(() -> row.addProperty(field, old));
  }

  protected JsonObject resource(int id) {
    return server.state().find("resources", "resourceId", id);
  }

  /** Each test starts with no downloads, as in a fresh app: the database and downloaders are built anew. */
  @Before
  public void forgetDownloads() throws ReflectiveOperationException {
    Object[][] singletons = {{DownloadDBHelper.class, "dbHelper"}, {RoomDB.class, "instance"},
        {AliDownloadManager.class, "mInstance"}, {FileDownloadManager.class, "mInstance"}, {AliyunDownloadManager.class, "sInstance"}};
    for (Object[] s : singletons) {
      java.lang.reflect.Field f = ((Class<?>) s[0]).getDeclaredField((String) s[1]);
      f.setAccessible(true);
      f.set(null, null);
    }
  }

  /**
   * Downloads run on their own threads and post to the main looper, which the next test reuses:
   * one still running would write into the next test's database. Each test lets its own end.
   */
  @After
  public void letDownloadsEnd() {
    DownloadDBHelper db = DownloadDBHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    long end = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < end
        && db.queryResByUserId(USER).stream().anyMatch(r -> r.status == 1 || r.status == 2)) {
      idleFor(200);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @After
  public void undoServerChanges() {
    for (int i = undo.size() - 1; i >= 0; i--) undo.get(i).run();
  }

  /** waitUntil, letting the main looper's clock run (players and downloaders tick on it). */
  protected static void waitRunning(String what, java.util.function.BooleanSupplier condition) {
    waitUntil(what, () -> {
      idleFor(200);
      return condition.getAsBoolean();
    });
  }

  protected static void idleFor(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }
}
