package com.elvavex.zrlpa.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.aliyun.player.AliPlayer;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.video.activity.AllNoteForThisActivity;
import com.elvavex.zrlpa.function.video.activity.AllQuestionForThisActivity;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
import com.elvavex.zrlpa.function.video.activity.VideoPlayerActivity;
import com.elvavex.zrlpa.widget.aliyun.AliVideoPlayerView;
import com.elvavex.zrlpa.widget.aliyun.AliyunVodPlayerView;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A lesson of a bought course plays from its course page; its study time, my notes and questions. */
public class LessonPlayTest extends MediaTestBase {

  private static VideoInfoActivity courseInfo(int courseId) {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class);
    i.putExtra(VideoInfoActivity.COURSEID, courseId);
    i.putExtra(VideoInfoActivity.SOURCETYPE, 1);
    return Robolectric.buildActivity(VideoInfoActivity.class, i).setup().get();
  }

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
    idleFor(3000);
    assertTrue(player.getCurrentPosition() > 0);

    p.playerNextResource();
    waitUntil("next lesson", () -> texts(p).contains("1.2 药物剂型与辅料"));

    int before = studySeconds(10112);
    p.finish();
    c.pause().stop().destroy();
    waitUntil("study record", () -> studySeconds(10112) > before);
  }

  @Test
  public void myNotesAndQuestionsOfALessonList() {
    login();
    add("notes", "notesId", 9001, "userId", USER, "courseId", 101, "sourceId", 10111, "sourceName", "1.1 药物的分类与命名",
        "notesType", 1, "playedPosition", 60, "content", "通用名是法定名称", "shareFlag", false, "likesNumber", 0,
        "createTime", "2024-01-01 10:00:00");
    Intent n = new Intent(RuntimeEnvironment.getApplication(), AllNoteForThisActivity.class);
    n.putExtra(AllNoteForThisActivity.RESOURCEID, 10111);
    AllNoteForThisActivity notes = Robolectric.buildActivity(AllNoteForThisActivity.class, n).setup().get();
    waitUntil("my note", () -> texts(notes).toString().contains("通用名是法定名称"));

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
    login();
    VideoInfoActivity info = courseInfo(101);
    waitUntil("lessons", () -> texts(info).contains("1.1 药物的分类与命名"));
    clickText(info.findViewById(R.id.rv_video_content), "1.1 药物的分类与命名");
    VideoPlayerActivity p = Robolectric.buildActivity(VideoPlayerActivity.class, nextStarted(info)).setup().get();
    AliyunVodPlayerView player = p.findViewById(R.id.vodPlayerView);
    clickText(player, "1.0X");
    ShadowDialog.getLatestDialog().findViewById(R.id.bt_speed_15).performClick();
    Field aliPlayer = AliVideoPlayerView.class.getDeclaredField("mPlayer");
    aliPlayer.setAccessible(true);
    assertEquals(1.5f, ((AliPlayer) aliPlayer.get(player)).getSpeed(), 0f);
    assertTrue(texts(player).contains("1.5X"));
  }
}
