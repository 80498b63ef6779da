/*
 * Plays one audition video and lists related course recommendations below it. The chosen item
 * arrives as a serializable extra, and initView passes it to the presenter for both
 * recommendations and play info. Results come back through configCommendData and setPlayerData.
 * Playback waits until the learn button is tapped and play info has been stored. Orientation
 * changes move the player between small and full-screen modes and hide the surrounding content in
 * landscape. Placeholders applied by setBackGround are cleared by setPlayerData or by a timer one
 * second later, whichever runs first.
 */
package com.zalnoza.component.function.audition;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.dialog.ClassShareDialogBuilder;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.function.audition.adapter.AuditionPlayerCommendAdapter;
import com.zalnoza.component.function.audition.prsenter.AuditionPlayerPresenter;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.BroccoliUtil;
import com.zalnoza.component.helper.NumberHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.databinding.ActivityPlayerAuditionBinding;
import com.elvavex.zrlpa.entity.response.VideoPlayerInfoEntity;
import com.elvavex.zrlpa.function.course.video.AliVideoView;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.SentryHelper;

import java.util.ArrayList;

public class AuditionPlayerActivity extends BaseDataBindingActivity<ActivityPlayerAuditionBinding, AuditionPlayerPresenter>{
    /**
     * Stays null until setPlayerData runs. The learn button and the share dialog both read it.
     */
    private VideoPlayerInfoEntity videoPlayerInfoEntity;

    private Handler mHandler = new Handler();
    private AuditionPlayerCommendAdapter adapter;
    /**
     * Clears placeholders even if play info is slow or never arrives.
     */
    private Runnable task = new Runnable() {
        public void run() {
            BroccoliUtil.clearAllPlaceholders();
        }
    };
    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).init();
        setBackGround();
        // Without the extra, initView returns before any presenter request, adapter or listener is
        // set up.
        AuditionEntity.ListBean data = (AuditionEntity.ListBean) getIntent().getSerializableExtra("data");
        if(data == null){
            return;
        }
        // Both requests start before the views are filled in. Their results are applied later
        // through the public setter methods.
        mPresenter.getData(data.getResourceId(), data.getResourceTitle(), data.getCourseId());
        mPresenter.requestPlayData(data);

        binding.title.setText(data.getResourceTitle());
        binding.playCount.setText("播放："+ NumberHelper.getCountString(data.getViewNum()));
        Glide.with(this).load(data.getCoverUrl()).into(binding.ivPlayerBackground);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuditionPlayerCommendAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AuditionRoomCommendBean itemData = (AuditionRoomCommendBean) adapter.getData().get(position);
                // Attribute type 5 opens the plan detail page. Any other type opens video course
                // info and passes that type along.
                if(itemData.getCourseAttributeType() != 5){
                    VideoCourseInfoActivity.toThis(getActivity(), itemData.getCourseId(), itemData.getCourseAttributeType());
                } else{
                    CoursePlanDetailActivity.toThis(getActivity(), itemData.getCourseId());
                }
            }
        });
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setAdapter(adapter);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until play info exists. After that, the cover, back button and
                // the button itself are hidden, and the player is given its source and prepared.
                if (videoPlayerInfoEntity == null) {
                    return;
                }
                binding.tvLearn.setVisibility(View.GONE);
                binding.ivPlayerBackground.setVisibility(View.GONE);
                binding.ivBack.setVisibility(View.GONE);
                binding.vodPlayerView.setPlaySource(AuditionPlayerActivity.this, videoPlayerInfoEntity);
                binding.vodPlayerView.prepareAuth();
            }
        });
        binding.vodPlayerView.setShareListener(new AliVideoView.ShareListener() {

            @Override
            public void share() {
                mPresenter.addUserAction("分享-试听课", data.getResourceTitle(), "分享", data.getCourseId());
                // In landscape the player first returns to small mode. The dialog opens 500 ms
                // later, and a null outlineYear becomes 0 while a non-numeric one makes
                // Integer.valueOf throw.
                if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT){
                    binding.vodPlayerView.changeScreenModeSmall();
                }
                binding.vodPlayerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ClassShareDialogBuilder(getActivity(),data.getResourceTitle(), data.getResourceId(),data.getOutlineYear() == null ? 0 : Integer.valueOf(data.getOutlineYear()),videoPlayerInfoEntity.getLecturerName(),videoPlayerInfoEntity.getLecturerPhotoUrl()).build().show();
                    }
                },500);
            }

            @Override
            public void startPlay() {

            }

            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void stopPlay() {

            }
        });

        // Removing the callback before posting keeps only one pending clear.
        mHandler.removeCallbacks(task);
        mHandler.postDelayed(task, 1000);
    }


    @Override
    public void onBackPressed() {
        // In landscape, back leaves full screen instead of closing the screen.
        if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT){
            binding.vodPlayerView.changeScreenModeSmall();
        }else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * 更新播放器显示模式
     */
    private void updatePlayerViewMode() {
        // Any exception during the mode switch is reported through SentryHelper and swallowed, so
        // the screen stays open.
        try {

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).init();
                // Portrait puts the player in small mode and shows the surrounding group.
                // Landscape resets the immersion bar, moves the player into the fullScreen
                // container and hides the group.
                binding.vodPlayerView.changeScreen(this, null, AliyunScreenMode.Small);
                binding.group.setVisibility(View.VISIBLE);
            } else {
                ImmersionBar.with(this).reset().init();
                binding.vodPlayerView.changeScreen(this, binding.fullScreen, AliyunScreenMode.Full);
                binding.group.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player on every resume, including the first one after creation.
        binding.vodPlayerView.mAliVodPlayerView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.vodPlayerView.onPause();
        // The adapter's onDestroy runs on every pause, not only when the screen closes.
        adapter.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected AuditionPlayerPresenter bindPresenter() {
        return new AuditionPlayerPresenter();
    }


    public void configCommendData(ArrayList<AuditionRoomCommendBean> data){
        // A null or empty list leaves the recommendation group's visibility as it was.
        if(data != null && data.size() > 0){
            binding.groupList.setVisibility(View.VISIBLE);
            adapter.setList(data);
        }
    }

    public static void toThis(Context activity, AuditionEntity.ListBean entity){
        Intent intent = new Intent(activity, AuditionPlayerActivity.class);
        // Stored under the "data" key, which initView reads back with getSerializableExtra.
        intent.putExtra("data", entity);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_audition;
    }

    @Override
    public String getTitleString() {
        return "试听详情";

    }

    public void setPlayerData(VideoPlayerInfoEntity videoPlayerInfoEntity){
        this.videoPlayerInfoEntity = videoPlayerInfoEntity;
        binding.vodPlayerView.initParam(this, false, 1, false);
        binding.tvTeacherName.setText("讲师："+videoPlayerInfoEntity.getLecturerName());
        // The resource duration is formatted by DateUtil before it is shown.
        String time =  DateUtil.getTime(videoPlayerInfoEntity.getResourceDuration());
        Logger.e( "time"+time);
        binding.videoTime.setText("时长：" + time);
        // Clears placeholders as soon as play info arrives, which can be earlier than the
        // one-second timer.
        BroccoliUtil.clearAllPlaceholders();
    }


    /**
     * Applies placeholders to the title, teacher, play count, duration and related views until
     * they are cleared.
     */
    public void setBackGround(){
        BroccoliUtil.setBackground(binding.title, binding.tvTeacherName, binding.v,
                binding.playCount, binding.videoTime,binding.tv);
    }
}
