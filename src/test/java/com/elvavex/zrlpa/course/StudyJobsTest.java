/*
 * Robolectric tests of the study jobs against the shared stub server. Each test logs in, seeds
 * rows into a server table such as notes or collects, builds the screen and waits until the seeded
 * data shows in its views. Seeded rows are removed in a finally block, so later tests see the
 * tables as they were. The calendar tests host a fragment or widget inside MainActivity and read
 * its views directly.
 */
package com.elvavex.zrlpa.course;

import android.content.Intent;

import com.elvavex.zrlpa.function.study.activity.CollectionDetailActivity;
import com.elvavex.zrlpa.function.study.activity.MineNoteActivity;
import com.google.gson.JsonObject;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.zalnoza.component.entity.response.HomeResponseEntity.DataBean.LiveResourceListBean;
import com.zalnoza.component.function.study.fragment.StudyCalendarFragment;
import com.zalnoza.component.widget.CalendarContentView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The study jobs: my notes, and the sections of a chapter's collected questions. */
public class StudyJobsTest extends CourseTestBase {

  /** A note of the user on course 101, as the server's notes table holds it. */
  private static JsonObject note(int notesId, String content) {
    // Each call builds a fresh object. The test removes the same instance it added, so callers
    // keep the returned row for the cleanup in finally.
    JsonObject n = new JsonObject();
    n.addProperty("notesId", notesId);
    n.addProperty("userId", USER);
    n.addProperty("courseId", 101);
    n.addProperty("sourceId", 0);
    n.addProperty("content", content);
    n.addProperty("shareFlag", false);
    n.addProperty("createTime", "2026-01-01 10:00:00");
    return n;
  }

  @Test
  public void myNotesListTheUsersNote() {
    login();
    JsonObject n = note(99001, "崩解剂笔记");
    // The row is added before the activity is built, so the screen's first request already finds
    // it.
    server.state().table("notes").add(n);
    try {
      MineNoteActivity a = Robolectric.buildActivity(MineNoteActivity.class).setup().get();
      waitUntil("note", () -> texts(a).stream().anyMatch(t -> t.contains("崩解剂笔记")));
    } finally {
      // Cleanup runs even when the wait fails, so the note never stays behind in the server state
      // that other tests share.
      server.state().table("notes").remove(n);
    }
  }

  @Test
  public void myNotesLoadEachFurtherPageOnce() {
    login();
    List<JsonObject> notes = new ArrayList<>();
    // Twenty-one notes with ids 99101 to 99121 give two full pages of ten and a last page of one,
    // matching the counts waited for below.
    for (int i = 1; i <= 21; i++) {
      notes.add(note(99100 + i, "笔记" + i));
    }
    server.state().table("notes").addAll(notes);
    try {
      MineNoteActivity a = Robolectric.buildActivity(MineNoteActivity.class).setup().get();
      BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
      SmartRefreshLayout more = a.findViewById(R.id.smartRefresh);
      // The exact counts 10, 20 and 21 show that each load-more call appends exactly one page. A
      // page loaded twice or skipped would make the count miss the value waited for.
      waitUntil("first page", () -> list.getData().size() == 10);
      more.autoLoadMore();
      waitUntil("second page", () -> list.getData().size() == 20);
      more.autoLoadMore();
      // The third page holds only the twenty-first note, so the list ends at 21.
      waitUntil("third page", () -> list.getData().size() == 21);
    } finally {
      server.state().table("notes").removeAll(notes);
    }
  }

  @Test
  public void collectionDetailListsTheCollectedSection() {
    login();
    // The collect row marks question 9004 for this user. The screen opened for chapter 80 must
    // then list the section that question belongs to in the server's data.
    JsonObject c = new JsonObject();
    c.addProperty("collectId", 99001);
    c.addProperty("userId", USER);
    c.addProperty("questionId", 9004);
    server.state().table("collects").add(c);
    try {
      Intent i = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class).putExtra("chapterId", 80);
      CollectionDetailActivity a = Robolectric.buildActivity(CollectionDetailActivity.class, i).setup().get();
      waitUntil("section", () -> texts(a).contains("第二节 药物剂型"));
    } finally {
      server.state().table("collects").remove(c);
    }
  }

  @Test
  public void studyCalendarShowsThisMonth() {
    login();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    StudyCalendarFragment f = new StudyCalendarFragment();
    // commitNow attaches the fragment synchronously, so its view exists for the assertion that
    // follows at once.
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    java.util.Calendar now = java.util.Calendar.getInstance();
    // The expected label is the year, a dot and the one-based month with no leading zero.
    // Calendar.MONTH is zero-based, so index 2 becomes 3.
    assertEquals(now.get(java.util.Calendar.YEAR) + "." + (now.get(java.util.Calendar.MONTH) + 1),
        ((TextView) f.getView().findViewById(R.id.tv_month)).getText().toString());
  }

  @Test
  public void aRemindAnsweredAfterTheRecommendationsShrankFlipsNoRow() {
    login();
    // Grants course 104, the course that both live rows below belong to.
    grant(USER, "course", 104);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    CalendarContentView calendar = new CalendarContentView(main);
    main.setContentView(calendar);
    List<LiveResourceListBean> lives = new ArrayList<>();
    // Two live rows of course 104, with resource ids 10411 and 10412.
    for (int id : new int[] {10411, 10412}) {
      LiveResourceListBean live = new LiveResourceListBean();
      live.resourceId = id;
      live.courseId = 104;
      live.liveStartTime = "2026-01-01 19:00:00";
      lives.add(live);
    }
    calendar.switchRecyclerViewAdapter(false);
    calendar.setRecommendData(lives);
    boolean[] asked = {false};
    // The listener only records that the remind click reached it. The one-element array lets the
    // lambda write the flag.
    calendar.setOnItemChildClickListener((course, resource, remind) -> asked[0] = true);
    // The widget is laid out so the RecyclerView has child views that can be clicked.
    layout(main);
    // 提醒我 on the second row (row 0 is the header), then a refresh leaves one row before the answer
    ((RecyclerView) calendar.findViewById(R.id.rv_content)).getChildAt(2).findViewById(R.id.tv_wake_up).performClick();
    waitUntil("the remind asked", () -> asked[0]);
    // The list shrinks to its first row while the remind on the second row is still unanswered.
    // The copy keeps the shrunken list separate from lives.
    calendar.setRecommendData(new ArrayList<>(lives.subList(0, 1)));
    calendar.notifyCourseLiveItemChanged();
    // The remaining row must keep remindFlag false. The answer for the removed row must not land
    // on the row now at a shifted position.
    assertFalse(lives.get(0).remindFlag);
  }
}
