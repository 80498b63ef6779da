/*
 * Tests the live course flow under Robolectric: a logged-in user is granted course 104, opens a
 * session from the live course page, and the room activity is built from the intent the page
 * started. Chat goes through the input's send action and is checked in the chat fragment and the
 * local room's message list; likes and gifts are checked as rows the test server stores per
 * channel. Several tests read or seed server tables inside a block synchronized on the server
 * state object. Others cover the refusal for an unbought course, the handout tab's refresh and the
 * notice after another viewer's voice link ends.
 */
package com.elvavex.zrlpa.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyv.cloudclass.chat.PolyvLocalRoom;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.live.LiveInfoActivity;
import com.elvavex.zrlpa.function.live.LivePlayerActivity;
import com.elvavex.zrlpa.function.live.model.LivePopStatusVo;
import com.google.gson.JsonObject;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.helper.UserUtils;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A live class opens from its course page: the room logs in, chat sends and shows, likes are sent. */
public class LiveRoomTest extends MediaTestBase {

  /**
   * Starts the live course page with the course id and a source type of 2, and returns it resumed.
   */
  private LiveInfoActivity liveCourse(int courseId) {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveInfoActivity.class);
    i.putExtra(LiveInfoActivity.COURSEID, courseId);
    i.putExtra(LiveInfoActivity.SOURCETYPE, 2);
    return Robolectric.buildActivity(LiveInfoActivity.class, i).setup().get();
  }

  /** Opens the session from the live course page and returns the live room it starts. */
  private LiveCourseActivity openSession(String title) {
    LiveInfoActivity info = liveCourse(104);
    waitUntil("sessions", () -> texts(info).contains(title));
    clickText(info.findViewById(R.id.rv_live_content), title);
    Intent room = nextStarted(info);
    // The started intent must target the room class before it is built, so a wrong route fails
    // here rather than inside setup.
    assertEquals(LiveCourseActivity.class.getName(), room.getComponent().getClassName());
    return Robolectric.buildActivity(LiveCourseActivity.class, room).setup().get();
  }

  /**
   * Sets the text, then fires the keyboard's send action as a tap on the send key would.
   */
  private static void say(LiveCourseActivity a, String text) {
    EditText talk = a.findViewById(R.id.et_talk);
    talk.setText(text);
    talk.onEditorAction(EditorInfo.IME_ACTION_SEND);
  }

  @Test
  public void playbackRoomChatsAndSendsLikes() {
    login();
    // The grant lets the purchase check pass; without it the session is refused, as the
    // unbought-course test shows.
    grant(USER, "course", 104);
    // Session 10411's start and end times are set in the past so it opens as a playback; set
    // records the old values and the base class restores them after the test.
    JsonObject live = resource(10411);
    set(live, "liveStartTime", "2020-01-01 19:00:00");
    set(live, "liveEndTime", "2020-01-01 21:00:00");
    LiveCourseActivity a = openSession("法规串讲（一）：药品管理法");
    // The chat fragment and its view are built after the room starts, so both are polled before
    // any message is sent.
    waitUntil("chat", () -> a.chatGroupFragment != null && a.chatGroupFragment.getView() != null);
    waitUntil("playback plays", a::isShowInput);

    say(a, "老师好");
    // Matched with the full-width colon before the text, so the check does not depend on the
    // sender's shown name.
    waitUntil("own message shown", () -> a.chatGroupFragment.getLines().toString().contains("：老师好"));
    assertEquals(1, PolyvLocalRoom.get(a.channelId).getSpeakMessages().size());

    a.findViewById(R.id.v_praise).performClick();
    // Advances the main looper's clock so the like, tapped once, is posted to the server before
    // the poll begins.
    idleFor(1500);
    waitUntil("like sent", () -> server.state().table("liveLikes").stream()
        .anyMatch(x -> a.channelId.equals(x.get("channelId").getAsString())));
  }

  @Test
  public void roomShowsTheLikeCountTheServerKeeps() {
    login();
    grant(USER, "course", 104);
    LiveCourseActivity a = openSession("法规串讲（二）：药品经营与使用");
    // Another viewer's 42 likes are seeded while holding the server state's monitor, as the tests
    // that read the tables do.
    synchronized (server.state()) {
      add("liveLikes", "channelId", a.channelId, "viewerId", "other viewer", "times", 42);
    }
    TextView count = a.findViewById(R.id.tv_like_count);
    // The count shows the server's total for the channel, not the likes tapped in this room.
    waitUntil("the server's likes shown", () -> "42".equals(count.getText().toString()));
  }

  @Test
  public void chatIsClosedUntilTheLiveStarts() {
    login();
    grant(USER, "course", 104);
    // This session has not started yet, so sending shows a toast and adds nothing to the local
    // room.
    LiveCourseActivity a = openSession("法规串讲（二）：药品经营与使用");
    waitUntil("chat", () -> a.chatGroupFragment != null && a.chatGroupFragment.getView() != null);
    say(a, "有人吗");
    assertEquals("直播未开始，暂不能发言", String.valueOf(ShadowToast.getTextOfLatestToast()));
    assertTrue(PolyvLocalRoom.get(a.channelId).getSpeakMessages().isEmpty());
  }

  /** The app's own rule (PolyvLoginUtil: buyFlag, courseSaleType, publicFlag) tells a non-buyer; a guest is sent to log in. */
  @Test
  public void liveOfACourseNotBoughtDoesNotOpen() {
    login();
    LiveInfoActivity info = liveCourse(104);
    waitUntil("sessions", () -> texts(info).contains("法规串讲（一）：药品管理法"));
    clickText(info.findViewById(R.id.rv_live_content), "法规串讲（一）：药品管理法");
    waitUntil("refusal", () -> "您未购买当前课程,购买后即可观看~".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    // No room was started after the refusal.
    assertNull(shadowOf(info).getNextStartedActivity());

    // Clearing the cached user logs out locally, so the same tap now routes to the login screen.
    UserUtils.clearCache();
    clickText(info.findViewById(R.id.rv_live_content), "法规串讲（一）：药品管理法");
    assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
  }

  @Test
  public void twoLikesReachTheServerAndNothingIsThrown() {
    // Collects the errors RxJava hands to its global handler, which otherwise would reach the
    // thread's uncaught handler.
    List<Throwable> thrown = new CopyOnWriteArrayList<>();
    RxJavaPlugins.setErrorHandler(thrown::add);
    // A timer ticks at once, before subscribe returns, as it may on a device's other thread.
    RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.from(Runnable::run));
    try {
      login();
      grant(USER, "course", 104);
      LiveCourseActivity a = openSession("法规串讲（二）：药品经营与使用");
      // One tap per round; the wait counts rows, not their times, so each tap must reach the
      // server as its own row.
      for (int likes = 1; likes <= 2; likes++) {
        a.findViewById(R.id.v_praise).performClick();
        idleFor(1500);
        int sent = likes;
        waitUntil("like " + sent, () -> {
          synchronized (server.state()) {
            return server.state().table("liveLikes").stream()
                .filter(x -> a.channelId.equals(x.get("channelId").getAsString())).count() == sent;
          }
        });
      }
      // Any error raised while the timer ran inside subscribe would have been collected here.
      assertEquals(List.of(), thrown);
    } finally {
      // Restores RxJava's default schedulers and error handler so later tests are not affected.
      RxJavaPlugins.reset();
    }
  }

  @Test
  public void likesTappedWhileTheLastOnesCountDownAreSentAfterIt() {
    login();
    grant(USER, "course", 104);
    LiveCourseActivity a = openSession("法规串讲（一）：药品管理法");
    // Rows the app posts are not removed by the base class, so likes from earlier tests may remain
    // and only the increase is checked.
    int before = sentLikes(a.channelId);
    // Five quick taps fall in one countdown, so the server may store them as one row with times
    // set to five.
    for (int i = 0; i < 5; i++) {
      a.findViewById(R.id.v_praise).performClick();
    }
    idleFor(1500);
    waitUntil("five likes sent", () -> sentLikes(a.channelId) == before + 5);
    // the five count down for four seconds; this tap falls within them
    a.findViewById(R.id.v_praise).performClick();
    idleFor(1500);
    // The sixth tap reaches the server after the first five have been sent, raising the sum to
    // six.
    waitUntil("the sixth like sent", () -> sentLikes(a.channelId) == before + 6);
  }

  /**
   * Sums the times of every row for the channel: rows with 5 and 1 give 6.
   */
  private static int sentLikes(String channelId) {
    return server.state().table("liveLikes").stream()
        .filter(x -> channelId.equals(x.get("channelId").getAsString())).mapToInt(x -> x.get("times").getAsInt()).sum();
  }

  @Test
  public void giftPanelOffersTheSportsCarAndSendsIt() {
    login();
    grant(USER, "course", 104);
    LiveCourseActivity a = openSession("法规串讲（二）：药品经营与使用");
    waitUntil("chat", () -> a.chatGroupFragment != null && a.chatGroupFragment.getView() != null);
    a.findViewById(R.id.plv_iv_show_point_reward).performClick();
    // Idles so the gift panel is shown before its gift is looked for.
    idleFor(700);
    // Searches the whole window for the gift's label, not only the activity's content view.
    clickText(a.getWindow().getDecorView(), "跑车");
    waitUntil("gift sent", () -> {
      synchronized (server.state()) {
        return server.state().table("liveRewards").stream()
            .anyMatch(x -> a.channelId.equals(x.get("channelId").getAsString()) && "跑车".equals(x.get("content").getAsString()));
      }
    });
  }

  @Test
  public void handoutTabListsTheSessionsHandoutPages() {
    login();
    grant(USER, "course", 104);
    LiveCourseActivity a = openSession("法规串讲（二）：药品经营与使用");
    clickText(a.getWindow().getDecorView(), "讲义");
    RecyclerView pages = a.findViewById(R.id.recycler_view_handout);
    // The adapter is null until the tab builds its list, so the null check comes first.
    waitUntil("handout pages", () -> pages.getAdapter() != null && ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getData().size() == 10);

    // pulled to refresh: until the pages come again, the list shows none of the old ones
    synchronized (server.state()) {
      ((SmartRefreshLayout) a.findViewById(R.id.srl_view_handout)).autoRefresh();
      shadowOf(Looper.getMainLooper()).idle();
      pages.scrollBy(0, 300);
      shadowOf(Looper.getMainLooper()).idle();
      // After the scroll, the recycler's laid-out children must match the adapter's count, so rows
      // drawn for items the adapter no longer holds fail the test.
      assertEquals(pages.getAdapter().getItemCount(), pages.getChildCount());
    }
    // Once the refresh is answered, the same ten pages come back.
    waitUntil("handout pages again", () -> ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getData().size() == 10);
  }

  /** Another student's voice link ends: the room's own notice comes back. */
  @Test
  public void theNoticeComesBackWhenAnotherStudentsLinkEnds() {
    login();
    grant(USER, "course", 104);
    LiveInfoActivity info = liveCourse(104);
    // Starts the player for session 10412 straight through its static helper rather than through a
    // tapped list row.
    LivePlayerActivity.startActivityForLive(info, 2, 104, 10412, "100002", String.valueOf(USER), true, false, "");
    LivePlayerActivity a = Robolectric.buildActivity(LivePlayerActivity.class, nextStarted(info)).setup().get();
    TextView notice = a.findViewById(R.id.tv_msg);
    LivePopStatusVo speaking = new LivePopStatusVo();
    speaking.setLinkStatus("other_link_success");
    // The notice is built from the nick in the message's user object, followed by two spaces and
    // the speaking label.
    speaking.setMessage("{\"user\":{\"pic\":\"\",\"nick\":\"小李\",\"userId\":\"2002\"}}");
    PolyvRxBus.get().post(speaking);
    waitUntil("speaker shown", () -> "小李  正在发言".equals(notice.getText().toString()));

    LivePopStatusVo left = new LivePopStatusVo();
    // A leave status with no message brings back the room's own notice text.
    left.setLinkStatus("link_leave");
    PolyvRxBus.get().post(left);
    waitUntil("notice back", () -> "请大家不要刷屏，保持好课堂纪律".equals(notice.getText().toString()));
  }
}
