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
}
