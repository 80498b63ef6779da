/*
 * Covers feedback, message and account settings, the balance and its records, the user centre and
 * addresses against the stub server. Most tests log in, seed or edit rows in the server's tables,
 * and build a screen with Robolectric. They then click its views and use waitUntil to poll until
 * the server tables or the shown texts change, because requests are answered on other threads. The
 * server is shared by every test of this class, so tests that add many rows remove them in a
 * finally block.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.mine.activity.FeedBackActivity;
import com.elvavex.zrlpa.function.mine.activity.MyAccountActivity;
import com.elvavex.zrlpa.function.mine.activity.MyAccountDetailActivity;
import com.elvavex.zrlpa.function.mine.activity.SettingAccountActivity;
import com.elvavex.zrlpa.function.mine.activity.SettingMessageActivity;
import com.elvavex.zrlpa.function.mine.activity.UserAddressActivity;
import com.elvavex.zrlpa.function.mine.activity.UserCenterActivity;
import com.elvavex.zrlpa.function.mine.adapter.MyAccountDetailAdapter;
import com.elvavex.zrlpa.helper.SPHelper;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;

/** Feedback, the settings screens, my account, the user centre and addresses. */
public class AccountScreensTest extends AccountTestBase {

  /**
   * Returns the logged-in test user's row; tests change this object in place to alter what the
   * server answers next.
   */
  private static JsonObject user() {
    return Json.first(server.state().table("users"), u -> Json.i(u, "userId") == USER_ID);
  }

  @Test
  public void feedbackWithTextReachesTheServer() throws Exception {
    loginAs(USER_PHONE);
    FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    ((EditText) screen.findViewById(R.id.et_content)).setText("播放页面偶尔卡顿");
    ((EditText) screen.findViewById(R.id.et_contact)).setText(USER_PHONE);
    click(screen.findViewById(R.id.tv_confirm));
    waitUntil("finished", screen::isFinishing);
    // Expects exactly one stored feedback, which holds because the base class gives this class its
    // own fresh server.
    assertEquals(1, server.state().table("feedbacks").size());
    assertTrue(server.state().table("feedbacks").get(0).toString().contains("播放页面偶尔卡顿"));
  }

  @Test
  public void feedbackContactTrimsInputPastTwentyCharactersAndKeepsTheCursorAtTheCut() {
    FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    EditText contact = screen.findViewById(R.id.et_contact);
    contact.setText("13800000001@mail.com");
    contact.setSelection(20);
    // an input method commits several characters at once
    contact.getText().insert(20, "xyz");
    // Inserting three characters at offset 20 would make 23; the field cuts back to the first 20
    // characters.
    assertEquals("13800000001@mail.com", contact.getText().toString());
    // The cursor stays at the cut, offset 20, instead of jumping elsewhere.
    assertEquals(20, contact.getSelectionStart());
  }

  @Test
  public void messageSettingSwitchIsStoredOnTheServer() throws Exception {
    loginAs(USER_PHONE);
    SettingMessageActivity screen = Robolectric.buildActivity(SettingMessageActivity.class).setup().get();
    // Lets the screen's start-up work run before the stored switch value is read.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    boolean was = SPHelper.getBoolean("msg_learn_secretary", true);
    click(screen.findViewById(R.id.switch_btn1));
    // The local preference flips at once, while the server write lands later, hence the wait that
    // follows.
    assertEquals(!was, SPHelper.getBoolean("msg_learn_secretary", true));
    // Waits for the type 1 settings row of this user to appear on the server, then checks that its
    // switchFlag matches the flipped value.
    waitUntil("stored", () -> Json.first(server.state().table("userSettings"),
        s -> Json.i(s, "userId") == USER_ID && Json.i(s, "type") == 1) != null);
    assertEquals(!was, Json.b(Json.first(server.state().table("userSettings"),
        s -> Json.i(s, "userId") == USER_ID && Json.i(s, "type") == 1), "switchFlag"));
  }

  @Test
  public void accountSettingsShowTheBindingAndUnbindQq() throws Exception {
    loginAs(USER_PHONE);
    // The binding map keyed "1" is read by the screen as the QQ binding, while WeChat stays
    // unbound.
    JsonObject binds = new JsonObject();
    binds.addProperty("1", "qq-open-id");
    user().add("thirdBinds", binds);
    SettingAccountActivity screen = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
    TextView qq = screen.findViewById(R.id.tv_qq_bind_status);
    waitUntil("bound", () -> "已绑定".equals(qq.getText().toString()));
    assertEquals("未绑定", ((TextView) screen.findViewById(R.id.tv_wx_bind_status)).getText().toString());
    click(screen.findViewById(R.id.rl_qq_bind));
    // Unbinding asks for confirmation first; the test presses the dialog's confirm button.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
    // The server must drop key "1" from the user's bindings before the screen can show the unbound
    // state.
    waitUntil("unbound", () -> !user().getAsJsonObject("thirdBinds").has("1"));
    waitUntil("shown unbound", () -> "未绑定".equals(qq.getText().toString()));
  }

  @Test
  public void myAccountShowsTheBalanceAndOpensItsRecords() throws Exception {
    loginAs(USER_PHONE);
    // A balance of 88.5 is expected to be shown exactly as "88.5".
    user().addProperty("balance", 88.5);
    server.state().table("balanceRecords").add(Json.obj("recordId", 1, "userId", USER_ID, "changeType", 10,
        "changeAmount", 88.5, "createTime", "2026-12-01 10:00:00"));
    MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
    TextView price = account.findViewById(R.id.tv_price);
    waitUntil("balance", () -> "88.5".equals(price.getText().toString()));
    click(account.findViewById(R.id.tv_record));
    assertEquals(MyAccountDetailActivity.class.getName(),
        shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    // The records screen is built by hand, since Robolectric only records the started intent.
    MyAccountDetailActivity detail = Robolectric.buildActivity(MyAccountDetailActivity.class).setup().get();
    waitUntil("record", () -> shown(detail).contains("2026-12-01 10:00:00"));
  }

  @Test
  public void aFailedNextPageOfRecordsKeepsTheListAndItsRetryLoadsThatPage() throws Exception {
    // Uses the account whose userId is 1000, matching the seeded record rows.
    loginAs("13800000000");
    List<JsonObject> added = new ArrayList<>();
    // Seeds 25 records, with recordIds 500 to 524.
    for (int i = 0; i < 25; i++) {   // pages of 10, 10 and 5
      added.add(Json.obj("recordId", 500 + i, "userId", 1000, "changeType", 10, "changeAmount", 1,
          "createTime", "2026-12-01 10:" + (10 + i) + ":00"));
    }
    server.state().table("balanceRecords").addAll(added);
    try {
      MyAccountDetailActivity detail = Robolectric.buildActivity(MyAccountDetailActivity.class).setup().get();
      RecyclerView list = detail.findViewById(R.id.rv_list);
      MyAccountDetailAdapter rows = (MyAccountDetailAdapter) list.getAdapter();
      waitUntil("page 1", () -> rows.getData().size() == 10);
      // Points the app at an unreachable address, scrolls to the end, waits for the load-more
      // status to become Fail, and then restores the server.
      failNextPage(detail, list);
      // The failed second page must leave the first 10 rows in place.
      assertEquals(10, rows.getData().size());

      // Lays the views out again so the load-more footer with its retry text exists before it is
      // clicked.
      layout(detail);
      clickText(list, "加载失败，点击重试");
      waitUntil("retry answered", () -> !rows.getLoadMoreModule().isLoading());
      // The retry loads the second page of 10, making 20 rows. Row index 19 is the twentieth
      // seeded record, 500 + 19 = 519, which shows that order is kept.
      assertEquals(20, rows.getData().size());
      assertEquals(519, rows.getData().get(19).recordId);
    } finally {
      // Removes the 25 rows so later tests of this class see the balance records as before.
      server.state().table("balanceRecords").removeAll(added);
    }
  }

  @Test
  public void userCentreShowsTheUserAndKeepsAnEditedName() throws Exception {
    loginAs(USER_PHONE);
    UserCenterActivity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    TextView name = screen.findViewById(R.id.tv_name);
    // Waits until the server's user profile has filled the name field.
    waitUntil("user", () -> "张三".equals(name.getText().toString()));
    assertEquals("药学小白", ((TextView) screen.findViewById(R.id.tv_nickname)).getText().toString());
    // Edits the name directly in the field, as the user would, before saving.
    name.setText("张三丰");
    click(screen.findViewById(R.id.tv_save));
    waitUntil("saved", screen::isFinishing);
    // Saving must write the edited name into the server's fullName.
    assertEquals("张三丰", Json.s(user(), "fullName"));
  }

  @Test
  public void addressesListTheUsersAddresses() throws Exception {
    loginAs(USER_PHONE);
    // Seeds one default address for the user, so the list has a row to show.
    server.state().table("addresses").add(Json.obj("receiveAddressId", 1, "userId", USER_ID, "receiveName", "李四",
        "receivePhone", "13900000000", "areaName", "浙江省杭州市", "addressDetail", "文三路100号", "defaultFlag", true));
    UserAddressActivity screen = Robolectric.buildActivity(UserAddressActivity.class).setup().get();
    waitUntil("addresses", () -> shown(screen).contains("李四"));
    // The row shows the area name and the address detail joined with no separator.
    assertTrue(shown(screen).contains("浙江省杭州市文三路100号"));
  }
}
