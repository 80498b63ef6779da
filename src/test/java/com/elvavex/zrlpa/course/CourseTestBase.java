package com.elvavex.zrlpa.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.zalnoza.component.helper.UserUtils;

import org.junit.After;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Logs in through the app's login screen; purchases a test grants are taken back afterwards. */
public abstract class CourseTestBase extends AppTestBase {
  static final int USER = 1001;
  private final List<JsonObject> granted = new ArrayList<>();

  protected void login() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
    ((EditText) login.findViewById(R.id.et_password)).setText("123456");
    login.findViewById(R.id.tv_login).performClick();
    waitUntil("login", UserUtils::isLogin);
  }

  protected void grant(String goodsType, int goodsId) {
    JsonObject p = new JsonObject();
    p.addProperty("userId", USER);
    p.addProperty("goodsType", goodsType);
    p.addProperty("goodsId", goodsId);
    p.addProperty("source", "test");
    server.state().table("purchases").add(p);
    granted.add(p);
  }

  @After
  public void takeBackGrants() {
    server.state().table("purchases").removeAll(granted);
  }

  /** The next activity the given one started, waiting for the request that starts it. */
  protected static Intent nextStarted(Activity from) {
    Intent[] next = new Intent[1];
    waitUntil("next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Clicks the first view under root that shows the text (or its nearest clickable parent). */
  protected static void clickText(View root, String text) {
    View v = find(root, text);
    if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
    while (v != null && !v.isClickable() && v.getParent() instanceof View) {
      v = (View) v.getParent();
    }
    v.performClick();
  }

  private static View find(View v, String text) {
    if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
      return v;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = find(g.getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }
}
