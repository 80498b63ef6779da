/*
 * Shows the user's favorited questions for one section as swipeable pages, and lets them remove a
 * question from favorites. initData reads the section id from the intent, and getData fetches that
 * section's favorites. configData flattens the response on an IO thread and hands the result to
 * the main thread. The result becomes mList, which the inner pager adapter reads directly for both
 * count and pages. Removing a favorite goes through favoriteCancel, which drops the current entry,
 * stores its index in deletePosition and refetches the whole section. The next configData run then
 * builds a fresh adapter and steps back one page.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.AnswerCardBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.response.CollectionAndWrongResponseEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.function.exam.fragment.CollectionFragment;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectionPracticeActivity extends MyActivity {
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.fl_answer_card)
    FrameLayout flAnswerCard;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;

    private CollectionPracticePagerAdapter mPagerAdapter;
    /**
     * Flattened page list shared with the adapter and the answer card; it is replaced wholesale on
     * every successful load and mutated in place on removal.
     */
    private List<ExercisesResponseEntity> mList;
    private Disposable mGetDataDisposable;
    private Disposable mConfigDataDisposable;
    private Disposable mFavoriteDisposable;
    /**
     * -1 means no removal is pending; otherwise it holds the pager index that was just removed,
     * consumed once by configData.
     */
    private int deletePosition = -1;
    /**
     * Created lazily on the first removal request and reused for later ones.
     */
    private BaseDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_practice;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // Switches the bottom button text between the next-question and last-question labels as
        // pages change; with 5 pages, selecting position 4 shows the last-question label.
        vpExam.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
                    tvNext.setText("最后一题");
                } else {
                    tvNext.setText("下一题");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra and an explicit 0 both fall back to 0, so both are treated as having no
        // section to load.
        if (getIntent() != null && getIntent().getIntExtra("sectionId", 0) != 0) {
            getData(getIntent().getIntExtra("sectionId", 0));
        } else {
            toast("暂无数据");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is really closing, so a stop caused by
        // backgrounding lets in-flight loads finish; the shared preference flag is also reset only
        // on that path.
        if (isFinishing()) {
            RxHttpConfig.cancel(mFavoriteDisposable);
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mConfigDataDisposable);
            SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.fl_answer_card, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Ignores taps arriving within 500 ms of the previous one, so the confirm dialog
                // cannot be stacked.
                if (DoubleClickHelper.isOnDoubleClick(500)) return;
                if (mList != null && mList.size() != 0) {
                    final BaseDialog dialog = new MessageDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定取消收藏吗？")
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The index is read when the user confirms, not when the
                                    // dialog opened, so it targets whatever page is showing at
                                    // that moment.
                                    favoriteCancel(mList.get(vpExam.getCurrentItem()).questionId);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .create();
                    // Avoids showing a dialog on an activity that is already finishing.
                    if (isFinishing()) return;
                    dialog.show();
                }
                break;
            case R.id.fl_answer_card:
                if (mList == null || mList.size() == 0) return;
                // The answer card gets the same list instance; picking an item jumps the pager to
                // that index.
                AnswerCardBottomDialogBuilder builder = new AnswerCardBottomDialogBuilder(this, mList);
                builder.setOnItemClickListener(new AnswerCardBottomDialogBuilder.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                            vpExam.setCurrentItem(position);
                        }
                    }
                });
                builder.build().show();
                break;
            case R.id.tv_next:
                if (DoubleClickHelper.isOnDoubleClick(500)) return;
                // Does nothing before the first load or on the last page; the button never wraps
                // around.
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0)
                    return;
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1)
                    return;
                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches all favorites for the section. Code 1 with a non-empty list goes to configData, and
     * 14004 sends the user to login. Any other code toasts the server message. An empty body or an
     * unparsable response is silently ignored.
     */
    private void getData(int sectionId) {
        mGetDataDisposable = RxHttpConfig.get(
                "/app/question/study/collect/question/" + sectionId,
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (TextUtils.isEmpty(data))
                            return;
                        CollectionAndWrongResponseEntity responseEntity = GsonHelper.toBean(data, CollectionAndWrongResponseEntity.class);
                        if (responseEntity == null) return;
                        switch (responseEntity.code) {
                            case 1:
                                if (responseEntity.data != null && responseEntity.data.size() != 0) {
                                    configData(responseEntity.data);
                                } else {
                                    toast("暂无数据");
                                }
                                break;
                            case 14004:
                                // 重新登录
                                goToLogin();
                                break;
                            default:
                                toast(responseEntity.msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Views may already be unbound when the request fails late. If a pager was
                        // already built, as after a removal-triggered refetch, the old pages are
                        // refreshed and shown again instead of the loading overlay.
                        if (flLottie == null) return;
                        flLottie.setVisibility(View.GONE);
                        if (mPagerAdapter != null) {
                            mPagerAdapter.notifyDataSetChanged();
                            vpExam.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * On code 1 it hides the pager behind the loading overlay and sets result code 10002 for the
     * caller. It then drops the current entry locally. If nothing is left the activity closes;
     * otherwise it reloads the section from the server.
     */
    private void favoriteCancel(int questionId) {
        mFavoriteDisposable = RxHttpConfig.get(
                "/app/question/collect/delete/" + questionId,
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (TextUtils.isEmpty(data))
                            return;
                        CommonResponseEntity responseEntity = GsonHelper.toBean(data, CommonResponseEntity.class);
                        if (responseEntity == null) return;
                        switch (responseEntity.code) {
                            case 1:
                                if (mPagerAdapter != null) {
                                    flLottie.setVisibility(View.VISIBLE);
                                    vpExam.setVisibility(View.GONE);

                                    setResult(10002);
                                    // Removes by pager index, so for a split shared-stem question
                                    // only that one child page is removed from the local list.
                                    mList.remove(vpExam.getCurrentItem());
                                    if (mList != null && mList.size() == 0) {
                                        finish();
                                        return;
                                    }
                                    // Example: removing page 3 stores 3 here, and after the reload
                                    // configData moves the pager to page 2.
                                    deletePosition = vpExam.getCurrentItem();
                                    getData(getIntent().getIntExtra("sectionId", 0));
                                }
                                break;
                            case 14004:
                                // 重新登录
                                goToLogin();
                                break;
                            default:
                                toast(responseEntity.msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        // Disables the delete icon for the duration of the request so a second
                        // removal cannot start.
                        ivDelete.setEnabled(false);
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                        }
                        if (isFinishing()) return;
                        mLoadingDialog.show();
                    }

                    @Override
                    public void onEnd() {
                        // Both checks guard against the views or dialog being gone when the
                        // request ends after teardown.
                        if (ivDelete != null) {
                            ivDelete.setEnabled(true);
                        }
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Builds the page list: single and multiple choice entries become one page each, and
     * shared-stem entries become one page per child question. Entries of any other type are
     * dropped.
     */
    private void configData(List<ExercisesResponseEntity> list) {
        if (list == null || list.size() == 0)
            return;
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                List<ExercisesResponseEntity> temp = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ExercisesResponseEntity entity = list.get(i);
                    // This count is the number of top-level entries, not the number of flattened
                    // pages.
                    entity.currentQuestionCount = list.size();
                    switch (entity.questionType) {
                        case QuestionTypeConst.SINGLE:
                        case QuestionTypeConst.MULTIPLE:
                            entity.currentQuestionPosition = (i + 1);
                            temp.add(entity);
                            break;
                        case QuestionTypeConst.SHARE_QUESTION:
                        case QuestionTypeConst.SHARE_OPTION:
                            // 拆分为子题, 每个子题继承父题的题型、音视频和收藏状态
                            for (int j = 0; j < entity.questionList.size(); j++) {
                                ExercisesResponseEntity responseEntity = entity.questionList.get(j);
                                responseEntity.questionType = entity.questionType;
                                responseEntity.titleAudioList = entity.titleAudioList;
                                responseEntity.titleVideoList = entity.titleVideoList;
                                responseEntity.collectFlag = entity.collectFlag;
                                responseEntity.currentQuestionCount = list.size();
                                responseEntity.currentQuestionPosition = (i + 1);
                                responseEntity.currentChildQuestionCount = entity.questionList.size();
                                responseEntity.currentChildQuestionPosition = (j + 1);
                                responseEntity.childQuestionHtmlTitle = responseEntity.questionHtmlTitle;
                                responseEntity.questionHtmlTitle = entity.questionHtmlTitle;
                                temp.add(responseEntity);
                            }
                            break;
                    }
                }
                emitter.onNext(temp);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<ExercisesResponseEntity>>() {
                    @Override
                    public void accept(List<ExercisesResponseEntity> collectionResponseEntities) throws Throwable {
                        mList = collectionResponseEntities;
                        // A new adapter is built on every load; this behavior resumes only the
                        // visible page's fragment.
                        mPagerAdapter = new CollectionPracticePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                        vpExam.setAdapter(mPagerAdapter);
                        // Posting defers the overlay-to-pager switch until after the pager has
                        // taken its new adapter.
                        vpExam.post(() -> {
                            try {
                                flLottie.setVisibility(View.GONE);
                                vpExam.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        // onPageSelected does not fire for the initial page, so a single-page list
                        // needs the last-question label set here.
                        if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() == 1) {
                            tvNext.setText("最后一题");
                        }
                        // 不是-1, 说明刚刚删除过东西, 需要移动到上一题
                        if (deletePosition != -1) {
                            vpExam.setCurrentItem(deletePosition - 1);
                            deletePosition = -1;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Any exception thrown while flattening ends up here as a toast.
                        ToastUtils.show("初始化试题出错, 请返回重试");
                    }
                });
    }

    /**
     * Reads the activity's mList directly instead of holding its own copy.
     */
    private class CollectionPracticePagerAdapter extends FragmentStatePagerAdapter {

        public CollectionPracticePagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns an empty Fragment when no list is set yet.
            if (mList == null) return new Fragment();
            // Each page gets its entity plus its pager index.
            return CollectionFragment.getInstance(mList.get(position), position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged recreate every page rather than
            // reuse existing fragments.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returning null and ignoring restored state means page fragments are not carried
            // across a state restore; pages come only from mList.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }


}
