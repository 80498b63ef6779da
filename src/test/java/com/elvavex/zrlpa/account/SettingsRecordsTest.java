/*
 * Drives account screens against the stub server from the base class: switching the base address
 * through a confirm dialog, the version check, study records, in-station messages and the exam
 * list of a bought class. Several tests change shared state, namely the application's base address
 * and the server's config and tables. Most of them put it back, either in a finally block or at
 * the end of the test, so that later tests start from the original data. The helpers used here,
 * such as layout, click, toast, waitUntil, shown and loginAs, come from AccountTestBase.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.mine.activity.MyExamActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.function.mine.activity.CourseRecordActivity;
import com.zalnoza.component.function.mine.activity.InStationMessageActivity;
import com.zalnoza.component.function.mine.activity.SetBaseUrlActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.update.UpdatePresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Base-address switch, the version check, viewing records, messages and the class exam. */
public class SettingsRecordsTest extends AccountTestBase {

  @Test
  public void switchingTheBaseAddressAsksFirstThenKeepsTheChoice() {
    // The current address is kept so the cancel case can be checked against it and so it can be
    // restored at the end.
    String ours = ZalnoZaApplication.getBaseUrl();
    SetBaseUrlActivity screen = Robolectric.buildActivity(SetBaseUrlActivity.class).setup().get();
    RecyclerView list = screen.findViewById(R.id.list);
    // RecyclerView only creates view holders in a layout pass, so without this the lookup by
    // adapter position would return null.
    layout(screen);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    Dialog ask = ShadowDialog.getLatestDialog();
    // Cancelling the confirmation must leave the address untouched, which the next assertion
    // checks.
    click(ask.findViewById(R.id.tv_message_cancel));
    assertEquals(ours, ZalnoZaApplication.getBaseUrl());
    // A second click on the same first row opens the dialog again, and this time the confirm path
    // is taken.
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
    assertEquals("https://app.service.example/api", ZalnoZaApplication.getBaseUrl());
    assertEquals("切换成功", toast());
    assertTrue(screen.isFinishing());
    // Restores the address captured at the start, so that later tests reach the stub server again.
    ZalnoZaApplication.setBaseUrl(ours);
  }

  @Test
  public void theVersionCheckComparesTheServersVersionWithTheApps() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // This is the server's live config object, so edits to it apply to the next version request;
    // the original number is kept in was and restored in finally.
    com.google.gson.JsonObject version = server.state().config.getAsJsonObject("appVersion");
    String was = version.get("versionNo").getAsString();
    try {
      // With "1.0" as the server version the app counts as current. With the flag true, that
      // result is reported by the toast the wait reads.
      version.addProperty("versionNo", "1.0");
      UpdatePresenter.getInstance(host).checkVersionNew(true);
      waitUntil("up to date", () -> "您的APP已经是最新版了".equals(toast()));
      version.addProperty("versionNo", "2.1");
      // With "2.1" and the flag false, success is not seen through a toast but through the
      // "pref_update_dialog" preference containing the new version.
      UpdatePresenter.getInstance(host).checkVersionNew(false);
      waitUntil("update offered", () -> SPHelper.getString("pref_update_dialog", "").contains("2.1"));
    } finally {
      version.addProperty("versionNo", was);
    }
  }

  @Test
  public void viewingRecordsAreGroupedByDayAndCanBeCleared() throws Exception {
    loginAs("13800000000");
    // The record is added for userId 1000, the id the other tests here also pair with this phone
    // number; updateTime is now, so it falls under today's date header.
    server.state().table("studyRecords").add(stubserver.Json.obj("userId", 1000, "courseId", 103, "resourceId", 0,
        "resourceTitle", "第一讲", "updateTime", stubserver.State.now()));
    CourseRecordActivity records = Robolectric.buildActivity(CourseRecordActivity.class).setup().get();
    // The row shows the course's catalog name rather than the resource title "第一讲", and the group
    // header is today's date.
    waitUntil("records", () -> shown(records).contains("中药学综合知识与技能"));
    assertTrue(shown(records).contains(stubserver.State.today()));
    // Clearing asks first; only after confirm does the empty-list text replace the rows.
    click(records.findViewById(R.id.tv_delete_all));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
    waitUntil("cleared", () -> shown(records).contains("暂无观看记录"));
    assertTrue(!shown(records).contains("中药学综合知识与技能"));
  }

  @Test
  public void messagesListTheNoticesForEveryoneAndTheUser() throws Exception {
    loginAs(USER_PHONE);
    InStationMessageActivity messages = Robolectric.buildActivity(InStationMessageActivity.class).setup().get();
    // The list mixes notices for everyone with the user's own; both a live reminder and a general
    // notice must appear.
    waitUntil("messages", () -> shown(messages).contains("直播提醒"));
    assertTrue(shown(messages).contains("祝您备考顺利，一次通关！"));

    // 查看详情 of the live reminder opens its live course
    RecyclerView list = messages.findViewById(R.id.rvRecord);
    // Only children currently laid out are searched, and only the row whose title matches gets its
    // detail link clicked.
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = list.getChildAt(i).findViewById(R.id.tv_msg_name);
      if (title != null && "直播提醒".contentEquals(title.getText())) click(list.getChildAt(i).findViewById(R.id.tv_msg_detail));
    }
    // The intent the messages screen started is reused to build the course screen, as the system
    // would.
    VideoCourseInfoActivity course = Robolectric.buildActivity(VideoCourseInfoActivity.class, nextStarted(messages)).setup().get();
    waitUntil("live course", () -> shown(course).contains("药事管理与法规 直播冲刺"));
  }

  @Test
  public void afterAFailedRefreshTheNextPageOfMessagesStillLoadsOnce() throws Exception {
    loginAs("13800000000");
    List<JsonObject> added = new ArrayList<>();
    // 23 added notices plus the 2 for everyone make 25 rows in all, so pages of 10 fill 10, then
    // 20, then 25.
    for (int i = 0; i < 23; i++) {   // with the 2 for everyone: pages of 10, 10 and 5
      // createTime minutes run from 10 + 0 to 10 + 22, for example i = 22 gives "10:32:00", so
      // every time is a valid two-digit minute.
      added.add(stubserver.Json.obj("notifyId", 100 + i, "userId", 1000, "title", "通知" + i, "content", "第" + i + "条",
          "createTime", "2024-01-01 10:" + (10 + i) + ":00", "moduleType", 0, "moduleParams", "", "robotType", 0));
    }
    server.state().table("notices").addAll(added);
    try {
      InStationMessageActivity messages = Robolectric.buildActivity(InStationMessageActivity.class).setup().get();
      RecyclerView list = messages.findViewById(R.id.rvRecord);
      BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
      waitUntil("page 1", () -> rows.getData().size() == 10);
      rows.getLoadMoreModule().loadMoreToLoading();
      waitUntil("page 2", () -> rows.getData().size() == 20);

      // Loopback port 1 makes the refresh fail, so the network-unavailable toast appears while the
      // two pages already loaded stay in the adapter.
      ZalnoZaApplication.setBaseUrl("http://127.0.0.1:1/");
      ((SmartRefreshLayout) messages.findViewById(R.id.smartRefresh)).autoRefresh();
      waitUntil("refresh failed", () -> "网络不可用".equals(toast()));
      // The server address is restored before paging on, so the next load can succeed.
      ZalnoZaApplication.setBaseUrl(server.baseUrl());
      list.scrollToPosition(rows.getItemCount() - 1);
      // Layout runs inside the wait, because load-more only fires when the last row is bound after
      // scrolling.
      waitUntil("page 3", () -> { layout(messages); return rows.getData().size() >= 25; });
      // Waiting for at least 25 and then requiring exactly 25 catches a doubled third page, which
      // would give 30.
      assertEquals(25, rows.getData().size());
    } finally {
      // Removes exactly the added objects, so later message tests see only the original notices.
      server.state().table("notices").removeAll(added);
    }
  }

  @Test
  public void myExamShowsTheBoughtClassesExamAndTheBestResult() throws Exception {
    loginAs("13800000000");
    // Class 301 is granted to user 1000 through an order, and a result of 5 out of 10 is stored
    // for exam 701.
    stubserver.Catalog.grant(server.state(), 1000, "class", 301, "order");
    server.state().table("examResults").add(stubserver.Json.obj("userId", 1000, "belongType", 4, "dataId", 701,
        "userScore", 5, "totalScore", 10));
    MyExamActivity exam = Robolectric.buildActivity(MyExamActivity.class).setup().get();
    waitUntil("exam", () -> shown(exam).contains("2024执业西药师模拟卷（一）"));
    // The bought class, the status, the result label and the subject all come from the granted
    // class and the stored result; the count below is 1 because one exam is listed.
    assertTrue(shown(exam).containsAll(java.util.List.of("2024执业西药师全程班", "进行中", "已通过", "西药")));
    assertEquals("1", ((TextView) exam.findViewById(R.id.tv_exam_count)).getText().toString());
  }
}
