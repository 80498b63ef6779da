/*
 * Three-page introduction pager that leads either to major selection or to the main screen.
 * initView inflates the same item layout three times with different images, hands that list to an
 * inner adapter, and hides the skip text on the last page. Tapping skip or the third image calls
 * startMainActivity, which checks the stored major id. Zero opens SelectMajorDataActivity; any
 * other value opens MainActivity. Either way, a notification bundle in the launching intent is
 * passed on. The back key is consumed. searchSchoolBind fetches the user profile, then proceeds
 * through the same startMainActivity path whatever the response.
 */
package com.elvavex.zrlpa.function;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.component.entity.response.UserProfileResponseEntity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.common.SelectedMajorConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页
 */
public class WelcomeActivity extends MyActivity {

  private ViewPager viewPager;
  private List<View> mViewList;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_welcome;
  }

  @Override
  protected void initView() {
    ImmersionBar.with(WelcomeActivity.this)
        .fitsSystemWindows(true)
        .transparentStatusBar()
        .reset()
        .init();
    viewPager = (ViewPager) findViewById(R.id.viewPager);

    TextView tvSkip = findViewById(R.id.tv_skip);

    // The three pages are built once and kept here. The adapter adds and removes these same
    // instances instead of inflating pages on demand.
    mViewList = new ArrayList<>();
    View view1 = View.inflate(this, R.layout.item_welcome, null);
    ImageView iv1 = view1.findViewById(R.id.iv_image);
    iv1.setImageResource(R.drawable.ic_welcome1);
    View view2 = View.inflate(this, R.layout.item_welcome, null);
    ImageView iv2 = view2.findViewById(R.id.iv_image);
    iv2.setImageResource(R.drawable.ic_welcome2);
    View view3 = View.inflate(this, R.layout.item_welcome, null);
    ImageView iv3 = view3.findViewById(R.id.iv_image);
    iv3.setImageResource(R.drawable.ic_welcome3);

    mViewList.add(view1);
    mViewList.add(view2);
    mViewList.add(view3);

    viewPager.setAdapter(new MyPagerAdapter());

    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Index 2 is the last of the three pages; there the third image acts as the way forward in
        // place of skip.
        if (position == 2) {
          tvSkip.setVisibility(View.GONE);
        } else {
          tvSkip.setVisibility(View.VISIBLE);
        }
      }
    });

    tvSkip.setOnClickListener(view -> startMainActivity());
    iv3.setOnClickListener(view -> startMainActivity());

  }

  @Override
  protected void initData() {

  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    //禁用返回键
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Returning true consumes the back key, so the only ways out are skip and the last image.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  private void startMainActivity() {
    int pref_select_major_id = SPHelper.getInt("pref_select_major_id", 0);
    // 0 is the default when no major has been stored, meaning none has been chosen yet.
    if (pref_select_major_id == 0) {
      if (getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE") != null) {
        // With a notification bundle, the bundle overload is called with 0 as its second argument.
        // Without one, FROM_WHERE_FIRST marks this as the first-time selection.
        SelectMajorDataActivity
            .toThis(this, 0, getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
      } else {
        SelectMajorDataActivity.toThis(this, SelectedMajorConst.FROM_WHERE_FIRST);
      }
      // Finished so that going back from major selection does not return to the welcome pages.
      finish();
    } else {
      Intent intent = new Intent(this, MainActivity.class);
      // Forwarded only when present, so MainActivity can act on the notification the app was
      // opened from.
      if (getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE") != null) {
        intent.putExtra("EXTRA_NOTIFICATION_BUNDLE",
            getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
      }
      startActivityFinish(intent);
    }
  }

  private void searchSchoolBind() {
    // Every outcome leads to startMainActivity: an empty body, a parsed body or an error. The
    // response does not change where the user goes.
    RxHttpConfig.get("app/user/profile/perfect/new/", new RxHttpListener() {
      @Override
      public void onSuccess(String response) {
        if (TextUtils.isEmpty(response)) {
          startMainActivity();
          return;
        }

        UserProfileResponseEntity entity = GsonHelper
            .toBean(response, UserProfileResponseEntity.class);
        if (entity != null) {
          entity.getCode();
        }

        startMainActivity();
      }

      @Override
      public void onError(Throwable throwable) {
        startMainActivity();
      }
    });
  }

  private class MyPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      // Fixed at the three views built in initView.
      return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
      // instantiateItem returns the page view itself as the key, so matching is a plain identity
      // check.
      return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      View view = mViewList.get(position);
      // Each page view is a single instance. destroyItem must detach it before it can be added
      // again, because a view can have only one parent.
      container.addView(view);
      return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes by position from the same list, which matches the object handed out for that
      // position.
      container.removeView(mViewList.get(position));
    }
  }
}
