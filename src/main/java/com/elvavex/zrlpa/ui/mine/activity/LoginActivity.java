package com.elvavex.zrlpa.ui.mine.activity;

/**
 * The login screen under the name most callers use (UserUtils, MyActivity, the course and question
 * screens); the screen itself is function.login.LoginActivity.
 */
public class LoginActivity extends com.elvavex.zrlpa.function.login.LoginActivity {
}
