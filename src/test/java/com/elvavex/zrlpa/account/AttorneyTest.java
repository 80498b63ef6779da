/*
 * Drives the attorney-letter flow across two screens. MyAttorneyActivity starts with its card
 * hidden, and its create button starts CreateAttorneyActivity. That screen is then built by hand,
 * because Robolectric only records the started intent. The create screen is submitted again and
 * again, with one more required field filled each time, and the toast after each attempt names the
 * next missing field. Once every field is present the screen finishes, and the first screen shows
 * the card after it resumes.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.mine.activity.CreateAttorneyActivity;
import com.elvavex.zrlpa.function.mine.activity.MyAttorneyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** My attorney letter: its card shows once a letter with unit, code and attachment is submitted. */
public class AttorneyTest extends AccountTestBase {

  @Test
  public void aSubmittedLetterNeedsEveryFieldAndThenShowsItsCard() {
    ActivityController<MyAttorneyActivity> mine = Robolectric.buildActivity(MyAttorneyActivity.class).setup();
    assertEquals(View.GONE, mine.get().findViewById(R.id.card).getVisibility());
    mine.get().findViewById(R.id.create).performClick();
    assertEquals(CreateAttorneyActivity.class.getName(),
        shadowOf(mine.get()).getNextStartedActivity().getComponent().getClassName());

    CreateAttorneyActivity create = Robolectric.buildActivity(CreateAttorneyActivity.class).setup().get();
    // Plain performClick is enough for each later submit, because toast() idles the main looper
    // between clicks and so lets the click listener reset.
    create.findViewById(R.id.submit).performClick();
    assertEquals("请输入单位名称", toast());
    ((EditText) create.findViewById(R.id.input_danwei)).setText("杭州某药房");
    create.findViewById(R.id.submit).performClick();
    assertEquals("请输入社会统一信用代码", toast());
    ((EditText) create.findViewById(R.id.input_code)).setText("91330100MA2XXXXXXX");
    create.findViewById(R.id.submit).performClick();
    assertEquals("请上传委托书附件", toast());
    // what a picked attachment leaves behind: the image shown
    create.findViewById(R.id.image).setVisibility(View.VISIBLE);
    create.findViewById(R.id.submit).performClick();
    assertTrue(create.isFinishing());

    // The first controller goes through pause and resume, so the card's visibility is read after
    // the list screen returns to the foreground, as it would after the create screen closes.
    mine.pause().resume();
    assertEquals(View.VISIBLE, mine.get().findViewById(R.id.card).getVisibility());
  }
}
