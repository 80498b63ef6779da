/*
 * Shows a live room's side tools (like, share, sign-in and a fold button) and batches like taps
 * into requests. A like tap raises count and the label, then re-arms send one second later, or at
 * once at 30 taps. send reports the batch through LiveTools.sendLike, and countDown moves it into
 * likes one tick per second while blocking new sends. A one-second poll, started by init, fetches
 * the server total and keeps the label from going down. open and close fold the three buttons in
 * and out in sequence, guarded by opened and animatorPlaying.
 */
package com.zalnoza.component.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.helper.LiveTools;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.ViewLiveToolsBinding;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.PolyvBaseBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveToolsView extends LinearLayout implements View.OnClickListener {
    boolean opened = true;      //是否打开状态
    /**
     * Taps not yet drained into likes. A send carries at most 30 of them, and countDown drains
     * those it sent into likes.
     */
    int count = 0;
    /**
     * Likes already counted. Each countdown tick raises it, and getLikeCount lifts it to the
     * server total. The label shows likes plus the unsent count.
     */
    private int likes;
    /**
     * False from the start of countDown until its last tick, so taps made in between schedule no
     * request.
     */
    boolean enabledSend = true;
    private ViewLiveToolsBinding bind;
    /**
     * Sends every batched tap for channelId in one request, then moves those taps into likes one
     * per second.
     */
    Runnable send = new Runnable() {
        @Override
        public void run() {
            LiveTools.sendLike(channelId, count + "");
            countDown();
        }
    };
    private String channelId;
    private View.OnClickListener shareListener;
    private Disposable refreshSubscribe;
    /**
     * Gate for the poll: while it is false, the one-second ticks skip getLikeCount. setResume can
     * therefore pause fetching without ending the subscription.
     */
    private boolean resume = false;

    public LiveToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent and then added, so this LinearLayout holds one child built
        // from view_live_tools.
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_tools, null);
        addView(view);
        bind = ViewLiveToolsBinding.bind(view);

        items.add(bind.vPraise);        //点赞
        items.add(bind.vShare);         //分享
        items.add(bind.vSign);          //签到

        // Must stay last: open, close and toChatFragment loop only to size - 1, so they move the
        // first three items and leave the fold button alone.
        items.add(bind.vFold);          //折叠按钮
        bind.vPraise.setOnClickListener(this);
        bind.vShare.setOnClickListener(this);
        bind.vSign.setOnClickListener(this);
        bind.vFold.setOnClickListener(this);


        bind.liveView.addLikeImages(R.drawable.heart0,
                R.drawable.heart1,
                R.drawable.heart2,
                R.drawable.heart3,
                R.drawable.heart4,
                R.drawable.heart5,
                R.drawable.heart6,
                R.drawable.heart7,
                R.drawable.heart8);
        // Shared by every open animation. It marks the animation as playing so open and close
        // return early, and at the start it shows the three buttons, which close hid when it
        // ended.
        listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animatorPlaying = true;
                controlViewShow(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorPlaying = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        // Starts in the expanded layout without a fold button, with opened true.
        toChatFragment();
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    /**
     * Stops both tick streams and any pending batched send, so nothing fires after the view is
     * done.
     */
    public void destroy() {
        if (refreshSubscribe != null) {
            refreshSubscribe.dispose();
        }
        if (subscribe != null) {
            subscribe.dispose();
        }
        if (bind != null) {
            bind.vPraise.removeCallbacks(send);
        }
    }

    private Disposable subscribe;

    /**
     * Blocks new sends until the taps just sent are drained into likes. For example, 5 sent taps
     * take 5 ticks, the first at once, before the next tap can schedule a send again. Taps made
     * meanwhile stay in count and are sent when the countdown ends.
     */
    public void countDown() {
        enabledSend = false;
        // Ticks arrive through View.post, so count, likes and bind change on the main thread, the
        // same thread the click handler runs on.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(Schedulers.from(this::post))
                .doOnSubscribe(d -> subscribe = d)
                .subscribe(new Consumer<Long>() {
                    // Snapshot of the batch size at subscription. Taps that arrive later raise
                    // count but not this, so only the batch that was sent gets drained.
                    int sent = count;

                    @Override
                    public void accept(Long aLong) throws Throwable {
                        count--;
                        likes++;
                        Logger.e("还剩：" + count + "秒");
                        // Example: a send of 3 with 2 taps made meanwhile starts with count 5.
                        // After 3 ticks count is 2, likes has grown by 3 and sent is 0, so sending
                        // is re-enabled and a new send of 2 is posted at once.
                        if (--sent <= 0) {
                            enabledSend = true;
                            subscribe.dispose();
                            if (count > 0) {
                                count = Math.min(count, 30);
                                bind.vPraise.post(send);
                            }
                        }
                    }
                });
    }


    public void startRefreshLikeCount() {
        // Polls every second on RxJava's default interval scheduler, not the main thread. The
        // disposable is kept so destroy can end it and init starts it only once.
        refreshSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (resume)
                            getLikeCount();
                    }
                });
    }


    public void getLikeCount() {
        LiveTools.getLiveLikes(channelId, new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                // Parses the reply as a list of LikeBean, and only the first entry is read.
                PolyvBaseBean<ArrayList<PolyvBaseBean.LikeBean>> bean =
                        (PolyvBaseBean<ArrayList<PolyvBaseBean.LikeBean>>) GsonHelper.toBean(s, new TypeToken<PolyvBaseBean<ArrayList<PolyvBaseBean.LikeBean>>>() {
                        }.getType());

                if (LiveTools.resultIsSuccess(bean)) {
                    // The server total can only raise likes, never lower it, so taps drained
                    // locally but not yet reflected on the server stay counted.
                    if (likes < bean.getData().get(0).getLikes()) {
                        likes = bean.getData().get(0).getLikes();
                    }
                    // The label only ever goes up. While taps are pending it shows likes + count,
                    // and that higher number is kept. Example: likes 100 and count 4 give a label
                    // of 104; a poll returning 102 leaves it at 104.
                    if (likes > Integer.valueOf(bind.tvLikeCount.getText().toString())) {
                        bind.tvLikeCount.setText("" + likes);
                    }
                }
            }
        });
    }

    public void init(String channelId) {
        // Used by both send and the poll. A repeat call changes the channel but keeps the single
        // poll running.
        this.channelId = channelId;
        if (refreshSubscribe == null) {
            startRefreshLikeCount();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_praise:

                // Removing the pending send on each tap debounces: the request goes out one second
                // after the last tap.
                v.removeCallbacks(send);
                count++;
                bind.tvLikeCount.setText("" + (likes + count));
                //点赞动画
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(bind.ivPraise, "scaleX", 1.0f, 1.5f, 1.0f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(bind.ivPraise, "scaleY", 1.0f, 1.5f, 1.0f);
                set.setDuration(500);
                set.playTogether(scaleXAnimator, scaleYAnimator);
                set.start();

                bind.liveView.addFavor();

                // While a countdown runs, taps still grow count and the label but schedule no
                // request; the countdown sends them when it ends.
                if (!enabledSend) return;
                // Caps a batch at 30 taps; the 30th tap sends at once instead of waiting.
                if (count >= 30) {
                    count = 30;
                    v.post(send);
                    return;
                }
                v.postDelayed(send, 1000);

                break;
            case R.id.v_share:

                if (shareListener != null) shareListener.onClick(v);

                break;
            case R.id.v_fold:
                changeState();
                break;
        }
    }

    //  onAnimationStart 再显示，onAnimationEnd 再隐藏
    private void controlViewShow(boolean isShow) {
        // Only the three action buttons change here; the fold button's visibility is set
        // elsewhere.
        bind.vPraise.setVisibility(isShow ? VISIBLE : GONE);
        bind.vShare.setVisibility(isShow ? VISIBLE : GONE);
        bind.vSign.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void changeState() {
        if (opened) {
            close();
        } else {
            open();
        }
    }

    public void open() {
        // The group is made visible before the guards, so even a call that returns early leaves it
        // shown.
        bind.group.setVisibility(VISIBLE);
        if (opened) return;
        if (animatorPlaying) return;

        //重置
        for (int i = 0; i < items.size() - 1; i++) {     //最后一个不用管
            View view = items.get(i);
            // Moves the items 90 px down so the slide-in starts where the close animation ended.
            view.setPivotY(0);
            view.setTranslationY(90);
        }

        AnimatorSet set = new AnimatorSet();
        List<Animator> list = new ArrayList<>();
        // The fold button turns first. Then the items, from the last (sign) back to the first
        // (praise), slide up and fade in one after another.
        list.add(ObjectAnimator.ofFloat(bind.vFold, "rotation", 0, 90));

        for (int i = items.size() - 2; i >= 0; i--) {
            View view = items.get(i);
            AnimatorSet itemSet = new AnimatorSet();
            itemSet.playTogether(rotationOpenVertical(view), rotationOpenAlpha(view));
            list.add(itemSet);
        }
        set.setInterpolator(new AccelerateInterpolator());
        set.playSequentially(list);
        // Each step is set to 200 ms, so open runs four steps, about 800 ms.
        set.setDuration(200);
        set.addListener(listener);
        set.start();
        // Set when the animation starts, not when it ends, so a quick second tap reaches close,
        // which checks animatorPlaying.
        opened = true;
    }

    List<View> items = new ArrayList<>();
    private Animator.AnimatorListener listener;
    boolean animatorPlaying;


    /**
     * Puts the tools into the expanded, unanimated state: fold button hidden, items at rest and
     * fully opaque, and opened true so a later close animates.
     */
    public void toChatFragment() {
        bind.group.setVisibility(VISIBLE);
        bind.vFold.setVisibility(INVISIBLE);

        //重置
        for (int i = 0; i < items.size() - 1; i++) {     //最后一个不用管
            View view = items.get(i);
            view.setPivotY(0);
            view.setTranslationY(0);
            view.setAlpha(1f);
        }
        opened = true;
    }

    public void toOtherFragment() {
        bind.vFold.setVisibility(VISIBLE);
        // Animates only if the tools were open; otherwise close just resets the positions.
        close();
    }

    public void close() {
        if (animatorPlaying) return;

        //重置
        for (int i = 0; i < items.size() - 1; i++) {     //最后一个不用管
            View view = items.get(i);
            view.setPivotY(0);
            view.setTranslationY(0);
        }

        if (!opened) return;    //已经是关闭状态


        AnimatorSet set = new AnimatorSet();
        List<Animator> list = new ArrayList<>();

        // Closes in the reverse order of open: praise, share and sign each slide down 90 px and
        // fade out in turn, then the fold button turns back.
        for (int i = 0; i < items.size() - 1; i++) {
            View view = items.get(i);
            AnimatorSet itemSet = new AnimatorSet();
            itemSet.playTogether(rotationCloseVertical(view), rotationCloseAlpha(view));
            list.add(itemSet);
        }
        list.add(ObjectAnimator.ofFloat(bind.vFold, "rotation", 90, 0));

        set.setInterpolator(new AccelerateInterpolator());
        set.playSequentially(list);
        set.setDuration(200);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The group and buttons are hidden only when the last step ends; the start
                // listener used by open shows them again.
                bind.group.setVisibility(GONE);
                controlViewShow(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();

        opened = false;
    }


    public ObjectAnimator rotationOpenVertical(View v) {
        // Slides the view from 90 px below up to its resting place; open pairs it with
        // rotationOpenAlpha, and the close pair reverses both moves.
        return ObjectAnimator.ofFloat(v, "translationY", 90, 0);
    }

    public ObjectAnimator rotationOpenAlpha(View v) {
        return ObjectAnimator.ofFloat(v, View.ALPHA, 0, 1);
    }

    public ObjectAnimator rotationCloseVertical(View v) {
        return ObjectAnimator.ofFloat(v, "translationY", 0, 90);
    }

    public ObjectAnimator rotationCloseAlpha(View v) {
        return ObjectAnimator.ofFloat(v, View.ALPHA, 1, 0);
    }

    public void setShareListener(OnClickListener listener) {
        this.shareListener = listener;
    }


    public void hide() {
        // Hides the whole tool set including the fold button; open or toChatFragment make the
        // group visible again.
        bind.group.setVisibility(GONE);
        bind.vFold.setVisibility(GONE);
    }

    public void showFoldView() {
        if (bind.vFold.getVisibility() != VISIBLE) {
            bind.vFold.setVisibility(VISIBLE);
        }
    }
}
