/*
 * Drives one practice question: it holds the question's data bean, counts seconds spent answering
 * and reacts to option taps. The flow is setData, setParentView and timeStar, and then a tap calls
 * clickOptionItem, which records the answer, stops the timer and submits the elapsed seconds to
 * the parent view. Media players on the page are registered through addPlayer, so that
 * stopOtherPlayer can pause all but one and destroy can release them all.
 */
package com.zalnoza.component.function.question.presenter.practice.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.function.question.adapter.NewExercisesOptionAdapter;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.presenter.practice.data.player.BasePlayerBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsFragmentView;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.elvavex.zrlpa.base.presenter.BasePresenter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PracticeQuestionsFragmentBasePresenter extends BasePresenter<PracticeQuestionsFragmentView> {


    protected ExercisesRootBean.ExercisesItemBean mDataBean;

    /**
     * Incremented once per interval tick, so it holds whole seconds since timeStar; it is never
     * reset here.
     */
    public int time; // 用户答案计时

    private Disposable timer;

    PracticeQuestionsView parentView;

    /**
     * Created on the first addPlayer call and stays null until then, which is why both loops below
     * check for null.
     */
    List<BasePlayerBean> playerList;

    boolean clickShowAnswer = true;

    public PracticeQuestionsFragmentBasePresenter(PracticeQuestionsFragmentView view) {
        mView = view;
    }



    /**
     * Observable.interval emits its first tick after one second, so an answer given within the
     * first second records 0.
     */
    public void timeStar(){
        timer = Observable.interval(1, TimeUnit.SECONDS).subscribe((aLong) -> {
            time ++;
        });
    }

    /**
     * Requires an earlier timeStar call, because timer is null until then.
     */
    public void timeStop(){
        timer.dispose();
    }

    public void setParentView(PracticeQuestionsView parentView) {
        this.parentView = parentView;
    }

    public void setClickShowAnswer(boolean clickShowAnswer) {
        this.clickShowAnswer = clickShowAnswer;
    }

    /**
     * 设置数据
     *
     * @param mDataBean
     */
    public void setData(ExercisesRootBean.ExercisesItemBean mDataBean) {
        this.mDataBean = mDataBean;
    }

    public ExercisesRootBean.ExercisesItemBean getDataBean(){
        return mDataBean;
    }

    /**
     * 设置点击事件
     */
    public void setOptionItemOnclick(NewExercisesOptionAdapter mAdapter) {
        Logger.e("设置监听---");
        // Sends taps through clickOptionItem, the overridable method, so subclasses such as
        // MultiplePresenter change tap handling without touching this listener.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Logger.e("点击答案了---");
                clickOptionItem(mAdapter,position);
            }
        });
    }

    public void addPlayer(BasePlayerBean bean){
        if (playerList == null){
            playerList = new ArrayList<>();
        }
        playerList.add(bean);
    }

    /**
     * Compares by reference, so only the exact bean instance passed in keeps playing.
     */
    public void stopOtherPlayer(BasePlayerBean excludePlayer){
        if (playerList != null){
            for (BasePlayerBean bean : playerList) {
                if (bean != excludePlayer){
                    bean.stop();
                }
            }
        }
    }

    public void destroy(){
        if (playerList != null){
            for (BasePlayerBean bean : playerList) {
                bean.destroy();
            }
        }
    }

    public boolean isClickShowAnswer() {
        return clickShowAnswer;
    }

    /*
     * 当点击选项的时候，默认的逻辑为：
     * 1. 将用户回答传给exercises item bean
     * 2. 显示答案
     * 3. 通知页面变动
     * 4. 停止计时
     * 5. 向parent 提交回答，
     * */
    public void clickOptionItem(NewExercisesOptionAdapter adapter,int position) {
        // Clearing first keeps a single-choice answer to exactly one option, whatever was tapped
        // before.
        mDataBean.getUserAnswer().clear();
        mDataBean.getUserAnswer().add((Integer) position);
        if (clickShowAnswer){
            mView.showAnswer();
        }
        adapter.notifyDataSetChanged(true);
        //停止计时
        timer.dispose();
        // The cost is the seconds counted so far, so 12 ticks before the tap submit an
        // answerCostTime of 12.
        PracticeQuestionsView.SubmitBean submitBean = new PracticeQuestionsView.SubmitBean();
        submitBean.setAnswerCostTime(time);
        submitBean.setItemBean(mDataBean);
        parentView.submit(submitBean);
    }
}
