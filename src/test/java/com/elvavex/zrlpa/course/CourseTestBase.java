/*
 * Gives the course tests a login step that drives LoginActivity with the seed account's
 * credentials, and the server-side id of that account.
 */
package com.elvavex.zrlpa.course;

import android.widget.EditText;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;
import com.zalnoza.component.helper.UserUtils;

import org.robolectric.Robolectric;

/** Logs in through the app's login screen as the seed user who owns course 101. */
public abstract class CourseTestBase extends AppTestBase {
  /**
   * Server-side user id of the account that login() signs in as; tests use it to grant rows and to
   * look up that user's rows.
   */
  static final int USER = 1001;

  protected void login() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
    ((EditText) login.findViewById(R.id.et_password)).setText("123456");
    // The click only sends the request, so the step waits until UserUtils reports a login before
    // any test opens its screen.
    login.findViewById(R.id.tv_login).performClick();
    waitUntil("login", UserUtils::isLogin);
  }
}
