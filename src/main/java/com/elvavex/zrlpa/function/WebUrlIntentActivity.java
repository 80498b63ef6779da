/*
 * Activity with no layout that handles a link which opens the app. It reads classId and classType
 * from the intent's data URI, opens the matching detail screen and finishes. classType 1 opens the
 * video screen, 2 the live screen, 3 the face-to-face class screen and 5 the course package
 * screen; any other value opens nothing. Both ids are passed as parsed integers, and the first
 * three screens also receive the type number.
 */
package com.elvavex.zrlpa.function;

import android.content.Intent;
import android.net.Uri;

import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.function.clazz.activity.CourseClassInfoActivity;
import com.elvavex.zrlpa.function.home.activity.CourseSystemActivity;
import com.elvavex.zrlpa.function.live.LiveInfoActivity;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;

public class WebUrlIntentActivity extends MyActivity{
  @Override
  protected int getLayoutId() {
    return 0;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      Uri uri = intent.getData();
      if (uri != null) {
        String dataString = intent.getDataString();
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String param = uri.getQuery();
        String classId = intent.getData().getQueryParameter("classId");
        String classType = intent.getData().getQueryParameter("classType");
        // A missing or non-numeric classType or classId makes parseInt throw. The catch logs the
        // error, and execution still reaches finish.
        try {
          switch (Integer.parseInt(classType)) {
            case 1://点播
              VideoInfoActivity.toThis(this, Integer.parseInt(classId), 1, null);
              break;
            case 2://直播
              LiveInfoActivity.toThis(this, Integer.parseInt(classId), 2, null);
              break;
            case 3://面授
              CourseClassInfoActivity.toThis(this, Integer.parseInt(classId), 3, null);
              break;
            case 5://课包
              // Unlike the other cases, the course package screen takes only the id.
              CourseSystemActivity.toThis(this, Integer.parseInt(classId));
              break;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Runs after any of the cases, including an unmatched type or a failed parse, but only
        // when the intent carries a URI.
        finish();
      }
    }

  }
}
