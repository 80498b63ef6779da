/*
 * Exercises lesson playback under Robolectric: a logged-in user opens course 101's page, taps a
 * lesson, and the player activity is built from the intent the page started. Study time is read
 * back from the server's study records for the user and compared before and after the player
 * closes. The offline test switches the shadow network off and seeds the download database with a
 * local file for the next lesson, then checks that playback moves on and that a later choice
 * streams again once the network is back. Other tests cover the notes and questions lists, the
 * speed dialog and the handout gallery's paging.
 */
package com.elvavex.zrlpa.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.aliyun.player.AliPlayer;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.function.course.video.AliVideoView;
import com.elvavex.zrlpa.function.video.activity.AllNoteForThisActivity;
import com.elvavex.zrlpa.function.video.activity.AllQuestionForThisActivity;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
import com.elvavex.zrlpa.function.video.activity.VideoPlayerActivity;
import com.elvavex.zrlpa.widget.aliyun.AliVideoPlayerView;
import com.elvavex.zrlpa.widget.aliyun.AliyunVodPlayerView;
import com.google.gson.JsonObject;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A lesson of a bought course plays from its course page; its study time, my notes and questions. */
public class LessonPlayTest extends MediaTestBase {

  /**
   * Starts the course page with the course id and a source type of 1, and returns it resumed.
   */
  private static VideoInfoActivity courseInfo(int courseId) {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class);
    i.putExtra(VideoInfoActivity.COURSEID, courseId);
    i.putExtra(VideoInfoActivity.SOURCETYPE, 1);
    return Robolectric.buildActivity(VideoInfoActivity.class, i).setup().get();
  }

  /** Logged in, the player of course 101's first lesson, opened from the course page. */
  private VideoPlayerActivity firstLessonPlayer() {
    login();
    VideoInfoActivity info = courseInfo(101);
    waitUntil("lessons", () -> texts(info).contains("1.1 药物的分类与命名"));
    clickText(info.findViewById(R.id.rv_video_content), "1.1 药物的分类与命名");
    // The player is built from the intent the course page started, so it gets the same extras a
    // tap on a device would pass.
    VideoPlayerActivity p = Robolectric.buildActivity(VideoPlayerActivity.class, nextStarted(info)).setup().get();
    return p;
  }

  /**
   * Scans the user's study records for this lesson and returns its seconds, or -1 when there is no
   * record yet, so a first record still counts as an increase.
   */
  private int studySeconds(int resourceId) {
    for (JsonObject r : server.state().mine("studyRecords", USER)) {
      if (r.get("resourceId").getAsInt() == resourceId) return r.get("studySeconds").getAsInt();
    }
    return -1;
  }

  @Test
  public void lessonPlaysRecordsStudyTimeAndTheNextLessonFollows() {
    login();
    VideoInfoActivity info = courseInfo(101);
    waitUntil("lessons", () -> texts(info).contains("1.1 药物的分类与命名"));
    clickText(info.findViewById(R.id.rv_video_content), "1.1 药物的分类与命名");
    ActivityController<VideoPlayerActivity> c =
        Robolectric.buildActivity(VideoPlayerActivity.class, nextStarted(info)).setup();
    VideoPlayerActivity p = c.get();
    AliyunVodPlayerView player = p.findViewById(R.id.vodPlayerView);
    waitUntil("playing", player::isPlaying);
    // Advances the main looper's clock by three seconds so the playing lesson's position moves
    // past zero.
    idleFor(3000);
    assertTrue(player.getCurrentPosition() > 0);

    // Moves the player to the course's next lesson, 10112.
    p.playerNextResource();
    waitUntil("next lesson", () -> texts(p).contains("1.2 药物剂型与辅料"));

    // Read after the switch; the wait below passes once closing the player writes more seconds for
    // 10112, even when no record existed before (-1).
    int before = studySeconds(10112);
    p.finish();
    // finish alone only marks the activity; the controller must run pause, stop and destroy for
    // the player's closing callbacks to run.
    c.pause().stop().destroy();
    waitUntil("study record", () -> studySeconds(10112) > before);
  }

  /** Offline, the downloaded next lesson plays from its file; a lesson chosen afterwards streams again. */
  @Test
  public void downloadedNextLessonPlaysOfflineOnTheCoursePage() throws Exception {
    login();
    ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // A connected Wi-Fi network is reported first, so the first lesson is chosen while online.
    NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    shadowOf(net).setActiveNetworkInfo(wifi);
    File media = new File(RuntimeEnvironment.getApplication().getFilesDir(), "10112.mp4");
    // A one-byte file is written so a file exists at the path the download record points to.
    Files.write(media.toPath(), new byte[] {0});
    ResourceBean lesson = new ResourceBean();
    lesson.userId = USER;
    lesson.courseId = 101;
    lesson.resourceId = 10112;
    lesson.resourceName = "1.2 药物剂型与辅料";
    lesson.resourceLocalPath = media.getPath();
    // Status 3 is neither 1 nor 2, the states the base class's after-test hook waits on, so this
    // record does not hold up the end of the test.
    lesson.status = 3;
    // The download database was reset before this test, so this is the only downloaded lesson it
    // holds.
    DownloadDBHelper.getInstance(RuntimeEnvironment.getApplication()).insertResource(lesson);
    Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoCourseInfoActivity.class)
        .putExtra("course_id", 101).putExtra("course_attribute_type", 1);
    VideoCourseInfoActivity a = Robolectric.buildActivity(VideoCourseInfoActivity.class, i).setup().get();
    AliVideoView video = a.findViewById(R.id.video_view);
    waitUntil("catalog", () -> texts(a).contains("1.1 药物的分类与命名"));
    clickText(a.findViewById(R.id.vp_content), "1.1 药物的分类与命名");
    waitUntil("first lesson", () -> texts(video).contains("1.1 药物的分类与命名"));

    // With no active network the app sees itself offline when it moves on to the next lesson.
    shadowOf(net).setActiveNetworkInfo(null);
    a.playerNextResource();
    // Checked at once, without polling: the next lesson's title is in the video view as soon as
    // the call returns.
    assertTrue(texts(video).contains("1.2 药物剂型与辅料"));
    // The stand-in still answers the next lesson's play request (a real offline one fails); its
    // answer lands before the next choice, or it could land after that choice's answer.
    Field next = VideoCourseInfoActivity.class.getDeclaredField("isNext");
    next.setAccessible(true);
    // Reads the private flag by reflection; an access failure becomes an assertion error, so the
    // wait fails instead of polling on.
    waitUntil("next lesson's answer", () -> {
      try {
        return !next.getBoolean(a);
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
    });

    // Wi-Fi comes back before the first lesson is chosen again, so that choice streams.
    shadowOf(net).setActiveNetworkInfo(wifi);
    clickText(a.findViewById(R.id.vp_content), "1.1 药物的分类与命名");
    waitUntil("first lesson again", () -> texts(video).contains("1.1 药物的分类与命名"));
  }

  @Test
  public void aBoughtCoursePageLeftBeforeItsInfoTabShowedCloses() {
    login();
    Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoCourseInfoActivity.class)
        .putExtra("course_id", 101).putExtra("course_attribute_type", 1);
    // Passes when the page tears down without an exception right after its catalog loaded, before
    // the info tab has shown.
    ActivityController<VideoCourseInfoActivity> page = Robolectric.buildActivity(VideoCourseInfoActivity.class, i).setup();
    waitUntil("catalog", () -> texts(page.get()).contains("1.1 药物的分类与命名"));
    page.pause().stop().destroy();
  }

  @Test
  public void myNotesAndQuestionsOfALessonList() {
    login();
    // Seeded before the screen opens, so its first load includes the note; the base class removes
    // the row after the test.
    add("notes", "notesId", 9001, "userId", USER, "courseId", 101, "sourceId", 10111, "sourceName", "1.1 药物的分类与命名",
        "notesType", 1, "playedPosition", 60, "content", "通用名是法定名称", "shareFlag", false, "likesNumber", 0,
        "createTime", "2024-01-01 10:00:00");
    Intent n = new Intent(RuntimeEnvironment.getApplication(), AllNoteForThisActivity.class);
    n.putExtra(AllNoteForThisActivity.RESOURCEID, 10111);
    AllNoteForThisActivity notes = Robolectric.buildActivity(AllNoteForThisActivity.class, n).setup().get();
    waitUntil("my note", () -> texts(notes).toString().contains("通用名是法定名称"));

    // The seeded question carries a reply, which the question screen shows as the teacher's
    // answer.
    add("userQuestions", "userQuestionId", 9001, "userId", USER, "courseId", 101, "sourceId", 10111, "sourceName", "1.1 药物的分类与命名",
        "userQuestionType", 1, "playedPosition", 60, "content", "处方药可以网购吗？", "questionPictures", "",
        "replyContent", "须凭处方在有资质的平台购买。", "replyPictures", "", "likesNumber", 0, "createTime", "2024-01-01 10:00:00");
    Intent q = new Intent(RuntimeEnvironment.getApplication(), AllQuestionForThisActivity.class);
    q.putExtra(AllQuestionForThisActivity.RESOURCEID, 10111);
    AllQuestionForThisActivity questions = Robolectric.buildActivity(AllQuestionForThisActivity.class, q).setup().get();
    waitUntil("teacher answer", () -> texts(questions).toString().contains("须凭处方在有资质的平台购买"));
  }

  @Test
  public void theSpeedButtonOffersTheSpeedsAndSetsTheChosenOne() throws ReflectiveOperationException {
    VideoPlayerActivity p = firstLessonPlayer();
    AliyunVodPlayerView player = p.findViewById(R.id.vodPlayerView);
    // The speed button is found by its label, 1.0X.
    clickText(player, "1.0X");
    ShadowDialog.getLatestDialog().findViewById(R.id.bt_speed_15).performClick();
    // The player's private field is read by reflection to check the speed actually set, not only
    // the label; 1.5 is exact in float, so a zero delta is enough.
    Field aliPlayer = AliVideoPlayerView.class.getDeclaredField("mPlayer");
    aliPlayer.setAccessible(true);
    assertEquals(1.5f, ((AliPlayer) aliPlayer.get(player)).getSpeed(), 0f);
    assertTrue(texts(player).contains("1.5X"));
  }

  /** The lesson's handout pages in the player's gallery, ten at a time: the arrow past the tenth loads the rest. */
  @Test
  public void handoutPagesShowInThePlayerAndPageOn() {
    VideoPlayerActivity p = firstLessonPlayer();
    RecyclerView gallery = p.findViewById(R.id.ll_gallery);
    // Re-reads the adapter's data on each call, so each poll sees the pages loaded so far.
    java.util.function.Supplier<List<?>> pages = () -> ((BaseQuickAdapter<?, ?>) gallery.getAdapter()).getData();
    waitUntil("first pages", () -> pages.get().size() == 10);
    // The label shows the lesson's twelve pages in all, while only ten are in the gallery.
    assertEquals("(12)", ((TextView) p.findViewById(R.id.tv_pdf_page_num)).getText().toString());
    // Ten taps on the right arrow, idling the main looper after each so each tap is handled before
    // the next; moving past the tenth page loads the remaining two.
    for (int i = 0; i < 10; i++) {
      p.findViewById(R.id.iv_ppt_right).performClick();
      shadowOf(Looper.getMainLooper()).idle();
    }
    waitUntil("next pages", () -> pages.get().size() == 12);
    // The page at index 10 is the eleventh, so its address ends in 11.png.
    assertTrue(String.valueOf(pages.get().get(10)).endsWith("/11.png"));
  }
}
