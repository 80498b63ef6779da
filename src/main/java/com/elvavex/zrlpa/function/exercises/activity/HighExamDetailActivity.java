/*
 * Shows the knowledge points of one chapter as a looping card banner, and lets the user save or
 * share the current card as an image. initData reads the chapter id from the intent, starts the
 * fetch and posts a user action; the response is stored in bean and passed to initBanner.
 * BannerViewHolder.onBind records each bound page view in mSparseArray, and onPageSelected keeps
 * currentPosition, so save and share both look up the page view and its data by that index. Saving
 * needs storage permission on API 23 and above; if it is missing, the permission is requested and
 * the same save listener runs once it is granted.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.response.HighExamDetailResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.ScreenShotHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高频考点详情
 */
public class HighExamDetailActivity extends MyActivity<BasePresenter> {

    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.tv_position)
    RTextView tvPosition;
    @BindView(R.id.tv_save)
    RTextView tvSave;
    @BindView(R.id.tv_share)
    RTextView tvShare;

    /**
     * Holds 13 drawables in a fixed order; onBind picks one by page number modulo the list size,
     * so the order decides which background each card gets.
     */
    private List<Integer> mImageList;//背景图片列表

    private int mChapterId;//章节ID
    private Disposable mDisposable;
    /**
     * Starts at 0, which matches the initial "1/n" label, and changes only in onPageSelected.
     */
    private int currentPosition;

    /**
     * Page views keyed by banner position. It is null until initBanner runs and again after
     * onDestroy, and both save and share return early in that case.
     */
    private SparseArray<View> mSparseArray;

    /**
     * Assigned in onSuccess before the code is checked, so it holds the latest parsed response
     * even when the code is not 1.
     */
    private HighExamDetailResponseEntity bean;

    private OnSavePhotoListener mSavePhotoListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_exam_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Set once: the listener always saves the page at currentPosition, and does nothing until
        // that page has been bound.
        setOnSavePhotoListener(new OnSavePhotoListener() {
            @Override
            public void onSave() {
                // Covers a failed or empty load, where no banner was built, and a selected page
                // that has not been bound yet.
                View page = mSparseArray == null ? null : mSparseArray.get(currentPosition);
                if (page == null) {
                    return;
                }
                ConstraintLayout container = page.findViewById(R.id.cl_container);
                HighExamDetailResponseEntity.DataBean current = bean.data.get(currentPosition);
                // The tag is set to questionPointId in onBind. When it is null, analytics and the
                // user action are skipped but the screenshot is still taken.
                Integer questionPointId = (Integer) container.getTag();
                if (questionPointId != null) {
                    UmengEventHelper.Builder(HighExamDetailActivity.this.getBaseContext(), "ExaminationLibrary_HighTest_SaveImage").
                            flowPutData("knowledgeId", String.valueOf(questionPointId)).
                            sendEvent(true, false);

                    Map<String, Object> map = new HashMap();
                    map.put("knowledgeId", questionPointId);
                    UserActionRequestEntity entity = new UserActionRequestEntity("保存知识卡片", current.pointTitle, map);
                    entity.setExercisesMajor();
                    mPresenter.postUserAction(entity);
                }

                // Only the card container is captured here, while share captures the whole page
                // view.
                ScreenShotHelper.takeScreenShotOfView(HighExamDetailActivity.this, container);
            }
        });
    }

    @Override
    protected BasePresenter bindPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {
        // Filled before the fetch starts so the list is ready when onBind indexes into it.
        mImageList = new ArrayList<>();
        mImageList.add(R.drawable.ic_high_exam_bg1);
        mImageList.add(R.drawable.ic_high_exam_bg2);
        mImageList.add(R.drawable.ic_high_exam_bg3);
        mImageList.add(R.drawable.ic_high_exam_bg4);
        mImageList.add(R.drawable.ic_high_exam_bg5);
        mImageList.add(R.drawable.ic_high_exam_bg6);
        mImageList.add(R.drawable.ic_high_exam_bg7);
        mImageList.add(R.drawable.ic_high_exam_bg8);
        mImageList.add(R.drawable.ic_high_exam_bg9);
        mImageList.add(R.drawable.ic_high_exam_bg10);
        mImageList.add(R.drawable.ic_high_exam_bg11);
        mImageList.add(R.drawable.ic_high_exam_bg12);
        mImageList.add(R.drawable.ic_high_exam_bg13);

        if (getIntent() != null) {
            mChapterId = getIntent().getIntExtra("chapterId", 0);
            // A missing extra gives 0, and then no request is made, so the screen keeps its empty
            // initial state.
            if (mChapterId != 0) {
                getExamListDetail();
            }
        }

        // Posted whether or not the fetch was started, so with a missing extra it carries
        // chapterId 0.
        Map<String, Object> map = new HashMap();
        map.put("chapterId", mChapterId);
        UserActionRequestEntity entity = new UserActionRequestEntity("高频考点", null, map);
        entity.setExercisesMajor();
        mPresenter.postUserAction(entity);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelled only when the activity is finishing, not when it is merely backgrounded.
        if (isFinishing()) {//退出页面，取消网络请求
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the page views makes any late save or share call see null and return.
        mSparseArray = null;
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // On devices below API 23 hasPermission is always true, so saving starts directly.
                if (hasPermission()) {
                    mSavePhotoListener.onSave();
                } else {
                    requestPermission();
                }
                break;
            case R.id.tv_share:
                // A tap before the banner exists, or after onDestroy, does nothing.
                if (mSparseArray == null) {
                    return;
                }
                // The whole bound page view at currentPosition is rendered; a page that is not
                // bound yields null and the tap is ignored.
                Bitmap bitmap = convertViewToBitmap2(mSparseArray.get(currentPosition));
                if (bitmap == null) {
                    return;
                }
                // Safe to index only because the banner is built from this same bean.data, so
                // positions line up with its indices.
                HighExamDetailResponseEntity.DataBean dataBean = bean.data.get(currentPosition);
                UmengEventHelper.Builder(HighExamDetailActivity.this.getBaseContext(), "ExaminationLibrary_HighTest_ShareKnowledge").
                        flowPutData("knowledgeId", String.valueOf(dataBean.questionPointId)).
                        sendEvent(true, false);
                ShareDialogBuilder builder = new ShareDialogBuilder(this, bitmap);
                builder.build().show();

                Map<String, Object> map = new HashMap<>();
                map.put("knowledgeId", dataBean.questionPointId);
                UserActionRequestEntity entity = new UserActionRequestEntity("分享知识卡片", dataBean.pointTitle, map);
                entity.setExercisesMajor();
                mPresenter.postUserAction(entity);
                break;
            default:
                break;
        }
    }

    private void getExamListDetail() {
        // The chapter id is appended to the path, for example 42 gives
        // "/app/question/point/query/42".
        mDisposable = RxHttpConfig.get("/app/question/point/query/" + mChapterId, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                bean = GsonHelper.toBean(json, HighExamDetailResponseEntity.class);
                if (bean == null) {
                    return;
                }
                switch (bean.code) {
                    case 1:
                        // With no points, the save and share buttons are hidden and the counter
                        // shows "0/0"; initBanner is not called, so mSparseArray stays null.
                        if (bean.data == null || bean.data.size() == 0) {
                            tvSave.setVisibility(View.GONE);
                            tvShare.setVisibility(View.GONE);
                            tvPosition.setText("0/0");
                            return;
                        }
                        // The counter starts at "1/n" to match currentPosition 0 before any page
                        // change.
                        tvPosition.setText("1/" + bean.data.size());
                        initBanner(bean);
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(bean.msg);
                        break;
                }
            }

            // A failure changes nothing on screen; no banner is built, so mSparseArray stays null
            // and save and share return early.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void initBanner(HighExamDetailResponseEntity bean) {
        // A new map is created each time the banner is built, so stale page views from an earlier
        // build are not reused.
        mSparseArray = new SparseArray<>();
        bannerView.setHolderCreator(() -> {
            return new BannerViewHolder();
        }).setPageStyle(8)
                .setIndicatorVisibility(View.INVISIBLE)
                .setPageMargin((int) getResources().getDimension(R.dimen.dp_15))
                .setRevealWidth((int) getResources().getDimension(R.dimen.dp_20))
                .setCanLoop(true)
                .setAutoPlay(false)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                    }
                })
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Position is 0-based, so position 2 of 5 points shows "3/5"; the same
                        // value becomes currentPosition for save and share.
                        tvPosition.setText((position + 1) + "/" + bean.data.size());
                        currentPosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .create(bean.data);
    }

    /**
     * Called once from initView, so mSavePhotoListener is set before any save click or permission
     * grant can call it.
     */
    private void setOnSavePhotoListener(OnSavePhotoListener listener) {
        mSavePhotoListener = listener;
    }

    /**
     * Lets the permission callback and the direct click path share a single save routine.
     */
    private interface OnSavePhotoListener {
        void onSave();
    }

    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Saving continues right after a grant, so the user does not need to tap
                        // save again.
                        mSavePhotoListener.onSave();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial can no longer be answered by a system prompt, so a
                        // dialog offers the settings screen; an ordinary denial only shows a
                        // toast.
                        if (never) {
                            showWaningDialog();
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    /**
     * 显示警告弹出窗
     */
    protected void showWaningDialog() {
        new MessageDialog.Builder(this)
                .setTitle("权限拒绝")
                .setMessage("读取内存卡权限被永久拒绝授权，请手动授予权限")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Opens the app's permission settings; after coming back, the user has to
                        // tap save again.
                        goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void goSetting() {
        XXPermissions.startPermissionActivity(this);
    }

    @Override
    public boolean hasPermission() {
        // Below API 23 permissions are granted at install time, so there is no runtime check.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        return XXPermissions.isGranted(this, Permission.Group.STORAGE);

    }

    /**
     * Returns null for a null view. The drawing cache is enabled only for the capture and disabled
     * again afterwards.
     */
    private Bitmap convertViewToBitmap2(View view) {
        if (view == null) {
            return null;
        }
        // 打开图像缓存
        view.setDrawingCacheEnabled(true);
        // 从缓存中获取当前屏幕的图片
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        // 禁用DrawingCache
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Binds one knowledge point to a card and registers the card's view for save and share.
     */
    private class BannerViewHolder implements ViewHolder<HighExamDetailResponseEntity.DataBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_high_exam_detail;
        }

        @Override
        public void onBind(View itemView, HighExamDetailResponseEntity.DataBean data, int position, int size) {
            // A later bind at the same position overwrites the stored view, so the map holds the
            // most recently bound view for each index.
            mSparseArray.put(position, itemView);
            ImageView ivBg = (ImageView) itemView.findViewById(R.id.iv_background);
            TextView tvPosition = (TextView) itemView.findViewById(R.id.tv_position);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ConstraintLayout clContainer = itemView.findViewById(R.id.cl_container);
            // The save listener reads this tag back to get the point id for analytics and the user
            // action.
            clContainer.setTag(data.questionPointId);
            TextView tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            int newPosition = position + 1;
            tvPosition.setText(String.valueOf(newPosition));
            tvTitle.setText(data.pointTitle);
            tvContent.setText(data.pointContent);
            // Lets long content scroll inside its own TextView instead of being cut off.
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            // With 13 backgrounds the remainder is always 0 to 12 and each value has a case, so
            // this works out to index (newPosition - 1) % 13; for example page 1 uses index 0,
            // page 13 uses index 12, and page 14 wraps back to index 0.
            switch (newPosition % mImageList.size()) {
                case 0:
                    Glide.with(itemView).load(mImageList.get(12)).into(ivBg);
                    break;
                case 1:
                    Glide.with(itemView).load(mImageList.get(0)).into(ivBg);
                    break;
                case 2:
                    Glide.with(itemView).load(mImageList.get(1)).into(ivBg);
                    break;
                case 3:
                    Glide.with(itemView).load(mImageList.get(2)).into(ivBg);
                    break;
                case 4:
                    Glide.with(itemView).load(mImageList.get(3)).into(ivBg);
                    break;
                case 5:
                    Glide.with(itemView).load(mImageList.get(4)).into(ivBg);
                    break;
                case 6:
                    Glide.with(itemView).load(mImageList.get(5)).into(ivBg);
                    break;
                case 7:
                    Glide.with(itemView).load(mImageList.get(6)).into(ivBg);
                    break;
                case 8:
                    Glide.with(itemView).load(mImageList.get(7)).into(ivBg);
                    break;
                case 9:
                    Glide.with(itemView).load(mImageList.get(8)).into(ivBg);
                    break;
                case 10:
                    Glide.with(itemView).load(mImageList.get(9)).into(ivBg);
                    break;
                case 11:
                    Glide.with(itemView).load(mImageList.get(10)).into(ivBg);
                    break;
                case 12:
                    Glide.with(itemView).load(mImageList.get(11)).into(ivBg);
                    break;
                default:
                    break;
            }
        }
    }
}
