/*
 * Builds and shows the popups of a live-lesson screen: the recommended-purchase list, course and
 * question-bank introductions, a textbook card, the link (连麦) request dialogs, note and question
 * forms, the more and speed menus, and a paged lecture-notes grid, all through one shared
 * PopWindowUtil. Each show method first dismisses whatever util is showing. It then sizes the
 * popup from isHorizontalScreen (fixed dp sizes or a right-side panel in landscape, full width at
 * the bottom in portrait), inflates a layout and wires its buttons. User actions end in one of
 * three ways: starting another activity, posting a LivePopStatusVo carrying a LivePopEventStatus
 * string on PolyvRxBus, or posting a form to the server followed by a RefreshEvent on EventBus.
 * Recommendations are fetched at construction and fetched again after each course or bank
 * introduction, while lecture notes are paged through pdfPageNum, pdfEntity, adapter and isLoad.
 */
package com.elvavex.zrlpa.function.live;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.entity.request.AddNoteReqEntity;
import com.elvavex.zrlpa.entity.request.AddQuestionReqEntity;
import com.elvavex.zrlpa.entity.request.PdfReqEntity;
import com.elvavex.zrlpa.entity.response.LiveResourceRespEntity;
import com.elvavex.zrlpa.entity.response.PdfResponseEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.event.RefreshEvent;
import com.elvavex.zrlpa.function.clazz.activity.CourseClassInfoActivity;
import com.elvavex.zrlpa.function.exercises.activity.ExercisesLibraryActivity;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.function.live.adapter.LiveLectureNotesAdapter;
import com.elvavex.zrlpa.function.live.adapter.RecommendBuyAdapter;
import com.elvavex.zrlpa.function.live.model.LivePopStatusVo;
import com.elvavex.zrlpa.function.live.model.PushCourseClassBean;
import com.elvavex.zrlpa.function.live.model.SearchPushCourseClassBean;
import com.elvavex.zrlpa.function.live.model.TearcherBean;
import com.elvavex.zrlpa.function.live.polyv.common.PolyvCommonVideoHelper;
import com.elvavex.zrlpa.function.study.activity.DoExercisesChildren2DetailActivity;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.PopWindowUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no view of its own; every popup is created on demand inside util and anchored to rootView,
 * so one instance serves one screen and should be released with destroy when that screen goes
 * away.
 */
public class LivePopManager {
    /**
     * Host activity: used to inflate popups, start other activities, finish the current screen
     * after a purchase jump, and force portrait orientation before leaving from landscape.
     */
    private BaseActivity context;
    /**
     * Parent view handed to every util.initPop and initPopRightAnimStyle call as the popup anchor.
     */
    private ViewGroup rootView;
    /**
     * Appended to the recommendation request path in searchPush; it is fixed at construction and
     * is separate from the resourceId parameters that the note, question and more methods receive.
     */
    private int resourceId;
    /**
     * Shared by every show method, so opening any popup dismisses the previous one first. The
     * dismiss listeners set on util.getPopWindow() in the form popups also stay attached to this
     * instance.
     */
    private PopWindowUtil util = new PopWindowUtil();
    /**
     * Read at the moment each popup is built, so call setHorizontalScreen before showing a popup
     * after a rotation; a popup that is already visible keeps its old size.
     */
    private boolean isHorizontalScreen = false;  //是否横屏
    /**
     * Last recommendation response whose code matched Constants.REQUEST_SUCCESS; it stays null
     * until searchPush gets one, and showShopPop reads its data list.
     */
    private SearchPushCourseClassBean pushCourseClassBean;
    /**
     * Input box of the most recently built hand-up, note or question popup; the close, submit and
     * dismiss handlers read this field instead of a local, so they always act on the latest form.
     */
    private EditText editText;

    //PDF 相关
    LiveLectureNotesAdapter adapter;  //PDF适配器
    /**
     * Number of the next PDF page to request, starting at 1; it is incremented only after a page
     * has been added to the grid, so a failed request retries the same page.
     */
    public int pdfPageNum = 1;    //下一页
    /**
     * Sent as pageSize in every PdfReqEntity, so page 3 asks the server for items 21 to 30.
     */
    int pdfSize = 10;           //每页显示10个文档流
    /**
     * Most recent page returned by loadMorePdfUrl; showLectureNotes copies its list into the new
     * adapter, and loadMorePdf compares its size against the adapter.
     */
    PdfResponseEntity pdfEntity; //PDF 返回流对象
    /**
     * Set when loadMorePdf starts a request and cleared in both callbacks, so a second scroll to
     * the bottom while a page is in flight shows a wait toast instead of requesting the same page
     * twice.
     */
    boolean isLoad = false;     //是否处于加载中
    /***************************************************************************************/
    private View curSelectedSpeedView;

    public PopWindowUtil getUtil() {
        return util;
    }

    public void setUtil(PopWindowUtil util) {
        this.util = util;
    }

    /**
     * Starts the recommendation request straight away, so by the time the user opens the purchase
     * popup pushCourseClassBean is usually filled and a PUSHED status has been posted.
     */
    public LivePopManager(BaseActivity context, ViewGroup rootView, int resourceId) {
        this.context = context;
        this.rootView = rootView;
        this.resourceId = resourceId;

        searchPush();
    }

    /**
     * 设置是否横屏
     */
    public void setHorizontalScreen(boolean horizontalScreen) {
        // Only stores the flag; popups already on screen are not resized or rebuilt.
        isHorizontalScreen = horizontalScreen;
    }


    /**
     * 显示购课窗口
     */
    public void showShopPop() {
        // Recommendations arrive asynchronously from the constructor's searchPush, so this guard
        // also covers the popup being opened before that response arrives.
        if (pushCourseClassBean == null ||
                pushCourseClassBean.getData() == null ||
                pushCourseClassBean.getData().size() == 0) {
            ToastUtils.show("暂无推荐购课~");
            return;
        }

        List<SearchPushCourseClassBean.DataEntity> data = pushCourseClassBean.getData();

        // Dismissing first lets util build the new popup in place of whatever another show method
        // left open.
        if (util.isShowing()) {
            util.dismiss();
        }

        if (data == null || data.size() == 0) return;

        // Landscape keeps the 400 dp width and stretches to full height as a right-side panel;
        // portrait keeps the 400 dp height and spans the full width at the bottom.
        int popWidth = DensityHelper.dip2px(context, 400);
        int popHeight = DensityHelper.dip2px(context, 400);
        int gravity = Gravity.BOTTOM;
        View view;
        if (isHorizontalScreen) {
            popHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            view = util.initPopRightAnimStyle(context, rootView, popWidth, popHeight, R.layout.layout_live_recommend_pop, Gravity.RIGHT);
        } else {
            popWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            view = util.initPop(context, rootView, popWidth, popHeight, R.layout.layout_live_recommend_pop, gravity);
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        // The rounded white shape is used only in landscape; portrait gets a plain white fill.
        if (isHorizontalScreen) {
            recyclerView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_rectangle_radiu16_bottom_white));
        } else {
            recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecommendBuyAdapter adapter = new RecommendBuyAdapter();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.addData(data);

        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            util.dismiss();
        });

        // Each row opens a detail, practice, payment or free-claim activity depending on product
        // and sale type, and in most branches the live screen is then finished.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            SearchPushCourseClassBean.DataEntity item = adapter.getData().get(position);

            int productId = item.getProductId();

            // Types 1 to 3 open the video, live or class detail page, passing the same number as
            // the type argument; these types then fall through the switch below to its default
            // case.
            if (item.getProductType() == 1) {
                VideoInfoActivity.toThis(context, productId, 1,null);
                context.finish();
            } else if (item.getProductType() == 2) {
                LiveInfoActivity.toThis(context, productId, 2,null);
                context.finish();
            } else if (item.getProductType() == 3) {
                CourseClassInfoActivity.toThis(context, productId, 3,null);
                context.finish();
            }

            // Types 6 and 7 depend on buy state first: a bought item goes straight to its exercise
            // page, otherwise saleType 1, 2 or 3 picks between the exercise, payment or free-claim
            // screens. Type 6 sends 6 to payment and free claim, and type 7 sends 7.
            switch (item.getProductType()) {
                case 6:
                    if (item.isBuyFlag()) {
                        //跳转到做题页面
                        ExercisesActivity.toThis(context, item.getProductId(), 2);
                        context.finish();
                    } else {
                        //区分免费和付费
                        switch (item.getSaleType()) {
                            case 1:
                                //去做题页面
                                ExercisesActivity.toThis(context, item.getProductId(), 2);
                                context.finish();
                                break;
                            case 2:  //收费
                                //去支付页面
                                PaymentPlatformActivity.toThis(context, item.getProductId(), 6);
                                context.finish();
                                break;
                            case 3:  //免费
                                //免费获取
                                GetFreeCourseActivity.toThisForResult(context, item.getProductId(), 6, (resultCode, intent) -> {
                                });
                                context.finish();
                                break;
                        }
                    }
                    break;
                case 7:
                    // When a type 7 item is already bought, the detail page opens without
                    // finishing the live screen, unlike the other type 6 and 7 branches.
                    if (item.isBuyFlag()) {
                        //跳转到做题页面
                        DoExercisesChildren2DetailActivity.toThis(context, item.getProductId());
                    } else {
                        //区分免费和付费
                        switch (item.getSaleType()) {
                            case 1:
                                DoExercisesChildren2DetailActivity.toThis(context, item.getProductId());
                                context.finish();
                                break;
                            case 2:
                                ExercisesLibraryActivity.toThis(context, item.getProductId());
                                context.finish();
                                break;
                            case 3:
                                GetFreeCourseActivity.toThisForResult(context, item.getProductId(), 7, (resultCode, intent) -> {
                                });
                                context.finish();
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        });
    }


    /**
     * 显示课程介绍
     */
    public void showClass(PushCourseClassBean courseClassBean) {
        // A null bean leaves any popup that is already showing untouched, because the dismiss
        // below is never reached.
        if (courseClassBean == null) return;

        if (util.isShowing()) {
            util.dismiss();
        }

        // Portrait uses the full display width with a 310 dp height at the bottom; landscape uses
        // the dp_400 by dp_300 dimension resources, centered.
        int popHeight = DensityHelper.dip2px(context, 310);
        int popWidth = DensityHelper.getDisplayWidth(context);
        int gravity = Gravity.BOTTOM;

        if (isHorizontalScreen) {
            //横屏就是使用固定值
            popWidth = (int) context.getResources().getDimension(R.dimen.dp_400);
            popHeight = (int) context.getResources().getDimension(R.dimen.dp_300);
            gravity = Gravity.CENTER;
        }

        View view = util.initPop(context, rootView, popWidth, popHeight, R.layout.layout_live_recommend_class, gravity);

        RelativeLayout rl_bottom = view.findViewById(R.id.rl_bottom);

        if (isHorizontalScreen) {
            rl_bottom.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_rectangle_radiu16_bottom_white));
        } else {
            rl_bottom.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            util.dismiss();
        });

        // The buy button maps belongType 1, 2 and 3 to the video, live and class detail pages and
        // finishes the live screen; any other belongType only closes the popup.
        view.findViewById(R.id.tv_buy).setOnClickListener(v -> {
            util.dismiss();

            int productId = courseClassBean.getProductId();

            if (courseClassBean.getBelongType() == 1) {
                VideoInfoActivity.toThis(context, productId, 1,null);
                context.finish();
            } else if (courseClassBean.getBelongType() == 2) {
                LiveInfoActivity.toThis(context, productId, 2,null);
                context.finish();
            } else if (courseClassBean.getBelongType() == 3) {
                CourseClassInfoActivity.toThis(context, productId, 3,null);
                context.finish();
            }
        });


        TextView tv_course_name = view.findViewById(R.id.tv_course_name);
        TextView tv_course_desc = view.findViewById(R.id.tv_course_desc);
        TextView tv_course_price = view.findViewById(R.id.tv_course_price);
        TextView tv_total_sell = view.findViewById(R.id.tv_high_total_sell);
        TextView tv_times = view.findViewById(R.id.tv_times);
        TextView tv_year = view.findViewById(R.id.tv_year);

        LinearLayout ll_teacher1 = view.findViewById(R.id.ll_high_teacher_header1);
        TextView tv_high_teacher_name1 = view.findViewById(R.id.tv_high_teacher_name1);
        ImageView iv_teacher_header1 = view.findViewById(R.id.iv_high_teacher_header1);
        // All three teacher rows start hidden and are revealed only for the lecturers actually
        // filled in below.
        ll_teacher1.setVisibility(View.GONE);

        LinearLayout ll_teacher2 = view.findViewById(R.id.ll_high_teacher_header2);
        TextView tv_high_teacher_name2 = view.findViewById(R.id.tv_high_teacher_name2);
        ImageView iv_teacher_header2 = view.findViewById(R.id.iv_high_teacher_header2);
        ll_teacher2.setVisibility(View.GONE);

        LinearLayout ll_teacher3 = view.findViewById(R.id.ll_high_teacher_header3);
        TextView tv_high_teacher_name3 = view.findViewById(R.id.tv_high_teacher_name3);
        ImageView iv_teacher_header3 = view.findViewById(R.id.iv_high_teacher_header3);
        ll_teacher3.setVisibility(View.GONE);

        tv_course_name.setText(courseClassBean.getProductName());
        tv_course_desc.setText(courseClassBean.getProductDesc());
        // The price is concatenated with an empty string to build the text, so it is shown exactly
        // as the getter returns it, with no currency formatting.
        tv_course_price.setText(courseClassBean.getProductPrice() + "");
        tv_total_sell.setText(courseClassBean.getBoughtNum() + "人购买过");
        tv_year.setText(courseClassBean.getOutlineYear() + " 学年");

        // belongType 2 counts sessions with 课次, every other type counts lessons with 课时.
        if (courseClassBean.getBelongType() == 2) {
            tv_times.setText(courseClassBean.getRecordNum() + "个课次");
        } else {
            tv_times.setText(courseClassBean.getRecordNum() + "个课时");
        }
        // Types other than 3 show a single lecturer taken from the bean's own name and picture
        // fields; type 3 reads up to three lecturers from getLecturerVOList.
        if (courseClassBean.getBelongType() != 3) {
            //不是课程详情，需要显示老师信息
            ll_teacher1.setVisibility(View.VISIBLE);
            tv_high_teacher_name1.setText(courseClassBean.getLecturerName());
            Glide.with(context).load(courseClassBean.getLecturerHeadPic()).circleCrop().into(iv_teacher_header1);
        } else {
            List<TearcherBean> lecturerVOList = courseClassBean.getLecturerVOList();

            // With no lecturer list the method returns here, so the searchPush call at the end is
            // skipped for that case.
            if (lecturerVOList == null) return;

            int size = lecturerVOList.size();

            TearcherBean tearcherBean1 = null;
            TearcherBean tearcherBean2 = null;
            TearcherBean tearcherBean3 = null;
            // The first three teachers at most fill the slots. An empty list matches no case and
            // leaves every teacher row hidden.
            switch (Math.min(size, 3)) {
                case 3:
                    tearcherBean1 = lecturerVOList.get(0);
                    tearcherBean2 = lecturerVOList.get(1);
                    tearcherBean3 = lecturerVOList.get(2);
                    break;
                case 2:
                    tearcherBean1 = lecturerVOList.get(0);
                    tearcherBean2 = lecturerVOList.get(1);
                    break;
                case 1:
                    tearcherBean1 = lecturerVOList.get(0);
                    break;
            }

            // Each filled slot shows its row, name and a circle-cropped avatar loaded by Glide
            // into that row's ImageView.
            if (tearcherBean1 != null) {
                ll_teacher1.setVisibility(View.VISIBLE);
                tv_high_teacher_name1.setText(tearcherBean1.getLecturerName());
                Glide.with(context).load(tearcherBean1.getLecturerHeadPic()).circleCrop().into(iv_teacher_header1);
            }
            if (tearcherBean2 != null) {
                ll_teacher2.setVisibility(View.VISIBLE);
                tv_high_teacher_name2.setText(tearcherBean2.getLecturerName());
                Glide.with(context).load(tearcherBean2.getLecturerHeadPic()).circleCrop().into(iv_teacher_header2);
            }
            if (tearcherBean3 != null) {
                ll_teacher3.setVisibility(View.VISIBLE);
                tv_high_teacher_name3.setText(tearcherBean3.getLecturerName());
                Glide.with(context).load(tearcherBean3.getLecturerHeadPic()).circleCrop().into(iv_teacher_header3);
            }
        }

        // Refreshes the recommendation list after the introduction is built, so a later
        // showShopPop sees current data and a non-empty result posts PUSHED again.
        searchPush();
    }

    /**
     * 显示题库介绍
     */
    public void showQuestionBank(PushCourseClassBean courseClassBean) {
        // Same layout flow as showClass, but for question-bank products, which use belongType 4
        // and 5 instead of 1 to 3.
        if (courseClassBean == null) return;

        if (util.isShowing()) {
            util.dismiss();
        }

        int popHeight = DensityHelper.dip2px(context, 310);
        int popWidth = DensityHelper.getDisplayWidth(context);
        int gravity = Gravity.BOTTOM;

        // Landscape uses a 370 by 300 dp centered popup, built with dip2px rather than dimension
        // resources.
        if (isHorizontalScreen) {
            //横屏就是使用固定值
            popWidth = DensityHelper.dip2px(context, 370);
            popHeight = DensityHelper.dip2px(context, 300);
            gravity = Gravity.CENTER;
        }

        View view = util.initPop(context, rootView, popWidth, popHeight, R.layout.layout_live_recommend_question_bank, gravity);

        RelativeLayout rl_bottom = view.findViewById(R.id.rl_bottom);
        if (isHorizontalScreen) {
            rl_bottom.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_rectangle_radiu16_bottom_white));
        }else {
            rl_bottom.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            util.dismiss();
        });

        // None of these jumps finishes the live screen, so the user returns to the lesson
        // afterwards; belongType values other than 4 and 5, or saleType values other than 1 to 3,
        // only close the popup.
        view.findViewById(R.id.tv_buy).setOnClickListener(v -> {
            util.dismiss();

            // Real-exam banks (4) use 6 for payment and free claim, premium banks (5) use 7,
            // matching the product types handled in showShopPop.
            switch (courseClassBean.getBelongType()) {
                case 4:   //真题库
                    switch (courseClassBean.getSaleType()) {
                        case 1:
                            //去做题页面
                            ExercisesActivity.toThis(context, courseClassBean.getProductId(), 2);
                            break;
                        case 2:  //收费
                            //去支付页面
                            PaymentPlatformActivity.toThis(context, courseClassBean.getProductId(), 6);
                            break;
                        case 3:  //免费
                            //免费获取
                            GetFreeCourseActivity.toThisForResult(context, courseClassBean.getProductId(), 6, (resultCode, intent) -> {
                            });
                            break;
                    }

                    break;
                case 5:  //精品题库
                    switch (courseClassBean.getSaleType()) {
                        case 1:
                            DoExercisesChildren2DetailActivity.toThis(context, courseClassBean.getProductId());
                            break;
                        case 2:
                            ExercisesLibraryActivity.toThis(context, courseClassBean.getProductId());
                            break;
                        case 3:
                            GetFreeCourseActivity.toThisForResult(context, courseClassBean.getProductId(), 7, (resultCode, intent) -> {
                            });
                            break;
                    }
                    break;
            }
        });


        TextView tv_course_name = view.findViewById(R.id.tv_course_name);
        TextView tv_course_desc = view.findViewById(R.id.tv_course_desc);
        TextView tv_course_price = view.findViewById(R.id.tv_course_price);
        TextView tv_total_sell = view.findViewById(R.id.tv_high_total_sell);
        TextView tv_tag = view.findViewById(R.id.tv_tag);
        TextView tv_exam_num = view.findViewById(R.id.tv_exam_num);


        tv_course_name.setText(courseClassBean.getProductName());
        tv_course_desc.setText(courseClassBean.getProductDesc());
        tv_course_price.setText(courseClassBean.getProductPrice() + "");
        tv_total_sell.setText(courseClassBean.getBoughtNum() + "人购买过");

        // Type 4 shows its exam-type label from PushCourseClassBean and hides the set count; type
        // 5 shows a fixed premium label and the number of sets, for example 12 becomes 12套.
        switch (courseClassBean.getBelongType()) {
            case 4:   //真题库
                tv_tag.setText(PushCourseClassBean.getExaminationTypeStr(courseClassBean.getExaminationType()));
                tv_exam_num.setVisibility(View.GONE);
                break;
            case 5:  //精品题库
                tv_tag.setText("精品题库");
                tv_exam_num.setText(courseClassBean.getUnitNum() + "套");
                break;
        }

        // Refreshes the recommendations after the popup is built, as showClass does.
        searchPush();

    }


    /**
     * Fetches recommendations for this screen's resourceId and caches them in pushCourseClassBean
     * when the response code matches Constants.REQUEST_SUCCESS.
     */
    private void searchPush() {

        RxHttpConfig.get("/app/index/live/recommend/" + resourceId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Empty bodies and JSON that GsonHelper cannot turn into a bean are ignored, which
                // keeps the previous cached list.
                if (TextUtils.isEmpty(result)) return;

                SearchPushCourseClassBean courseClassBean = GsonHelper.toBean(result, SearchPushCourseClassBean.class);

                if (courseClassBean == null) return;

                // Code 14004 only shows a re-login toast here and leaves the cache as it was;
                // other non-matching codes are ignored silently.
                if (courseClassBean.getCode() == 14004) {
                    ToastUtils.show("请重新登录~");
                } else if (courseClassBean.getCode() == Constants.REQUEST_SUCCESS) {
                    // The cache is replaced even when the new list is empty, while PUSHED is
                    // posted on PolyvRxBus only for a non-empty list, so listeners are told only
                    // when there is something to recommend.
                    pushCourseClassBean = courseClassBean;
                    if (pushCourseClassBean.getData() != null && pushCourseClassBean.getData().size() > 0) {
                        LivePopStatusVo livePopStatusVo = new LivePopStatusVo();
                        livePopStatusVo.setLinkStatus(LivePopEventStatus.PUSHED);
                        PolyvRxBus.get().post(livePopStatusVo);
                    }
                }

            }

            // Network failures are dropped without a toast, and the last good recommendation list
            // stays cached.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }



    /**
     * 显示教材
     */
    public void showBook() {
        if (util.isShowing()) {
            util.dismiss();
        }

        // In portrait the width is the display width less tempSpace; landscape replaces it with
        // 370 dp, and tempSpace is still subtracted, leaving 330 dp.
        int popHeight = DensityHelper.dip2px(context, 400);
        int tempSpace = DensityHelper.dip2px(context, 40);   //左右边距预留
        int popWidth = DensityHelper.getDisplayWidth(context);
        if (isHorizontalScreen) {
            //横屏就是使用固定值
            popWidth = DensityHelper.dip2px(context, 370);
            popHeight = DensityHelper.dip2px(context, 340);
        }

        int gravity = Gravity.CENTER;

        // The textbook popup only has a close button; all its content comes from the layout
        // itself.
        View view = util.initPop(context, rootView, popWidth - tempSpace, popHeight, R.layout.layout_live_recommend_book, gravity);

        view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.dismiss();
            }
        });
    }


    /**
     * 显示连麦按钮弹窗
     */
    public void showApplyHand() {
        if (util.isShowing()) {
            util.dismiss();
        }

        // Portrait shows a 250 dp high bottom sheet; landscape shows a 425 by 235 dp centered
        // card, and both lose 40 dp of width to tempSpace.
        int popHeight = DensityHelper.dip2px(context, 250);
        int tempSpace = DensityHelper.dip2px(context, 40);   //左右边距预留
        int popWidth = DensityHelper.getDisplayWidth(context);
        int gravity = Gravity.BOTTOM;

        if (isHorizontalScreen) {
            //横屏就是使用固定值
            popWidth = DensityHelper.dip2px(context, 425);
            popHeight = DensityHelper.dip2px(context, 235);
            gravity = Gravity.CENTER;
        }

        View view = util.initPop(context, rootView, popWidth - tempSpace, popHeight, R.layout.layout_live_hands_up, gravity);

        // The hand-up layout's input is stored in the shared editText field so that the close,
        // link and dismiss handlers can hide its keyboard.
        editText = view.findViewById(R.id.et_content);

        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            hideKeyboard(editText);
            // Landscape closes through dismissAndHideBottomUI so the screen returns to the state
            // of the landscape player; portrait uses a plain dismiss.
            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
        });
        // Posts APPLY_LINK_TEACHER on PolyvRxBus for whatever component handles link requests; the
        // popup itself sends nothing to the server.
        view.findViewById(R.id.tv_link).setOnClickListener(v -> {
            LivePopStatusVo livePopStatusVo = new LivePopStatusVo();
            livePopStatusVo.setLinkStatus(LivePopEventStatus.APPLY_LINK_TEACHER);
            PolyvRxBus.get().post(livePopStatusVo);

            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
            hideKeyboard(editText);
        });

        // Runs however the popup closes, including dismissals started by util itself, and hides
        // the keyboard of the field stored in editText before calling dismiss again.
        util.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (editText != null) {
                    hideKeyboard(editText);
                }
                util.dismiss();
            }
        });
    }



    /**
     * 显示你已经被同意连麦请求页面
     */
    public void showHandAgree() {
        if (util.isShowing()) {
            util.dismiss();
        }

        // Layout-only popup shown once a link request has been accepted; its only action closes
        // it, in the same landscape-aware way as the other link popups.
        int popHeight = DensityHelper.dip2px(context, 285);
        int tempSpace = DensityHelper.dip2px(context, 40);   //左右边距预留
        int popWidth = DensityHelper.getDisplayWidth(context);
        int gravity = Gravity.BOTTOM;

        if (isHorizontalScreen) {
            //横屏就是使用固定值
            popWidth = DensityHelper.dip2px(context, 445);
            popHeight = DensityHelper.dip2px(context, 265);
            gravity = Gravity.CENTER;
        }

        View view = util.initPop(context, rootView, popWidth - tempSpace, popHeight, R.layout.layout_live_hand_up_agree, gravity);

        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
        });
    }



    /**
     * 显示等待老师同意连麦页面
     */
    public void showHandWaitAgree() {
        if (util.isShowing()) {
            util.dismiss();
        }

        int popHeight = DensityHelper.dip2px(context, 255);
        int tempSpace = DensityHelper.dip2px(context, 40);   //左右边距预留
        int popWidth = DensityHelper.getDisplayWidth(context);
        int gravity = Gravity.BOTTOM;

        View view;
        // Landscape uses its own layout sized from the dp_200 and dp_120 dimensions in the
        // bottom-right corner, with tempSpace still subtracted from the width; portrait uses the
        // standard layout at the bottom.
        if (isHorizontalScreen) {
            //横屏是固定值
            popWidth = (int) context.getResources().getDimension(R.dimen.dp_200);
            popHeight = (int) context.getResources().getDimension(R.dimen.dp_120);
            gravity = Gravity.BOTTOM | Gravity.RIGHT;
            view = util.initPop(context, rootView, popWidth - tempSpace, popHeight, R.layout.layout_live_hand_up_wait_agree_land, gravity);
        } else {
            view = util.initPop(context, rootView, popWidth - tempSpace, popHeight, R.layout.layout_live_hand_up_wait_agree, gravity);
        }

        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
        });

        // Choosing to keep waiting just closes the popup, and the pending request stays in place.
        view.findViewById(R.id.tv_wait_link).setOnClickListener(v -> {
            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
        });

        // Posts CANCEL_APPLY_LINK on PolyvRxBus before closing, so the withdrawal is handled
        // outside this class.
        view.findViewById(R.id.tv_cancel_link).setOnClickListener(v -> {
            LivePopStatusVo livePopStatusVo = new LivePopStatusVo();
            livePopStatusVo.setLinkStatus(LivePopEventStatus.CANCEL_APPLY_LINK);
            PolyvRxBus.get().post(livePopStatusVo);
            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
        });
    }

    /**
     * 显示写笔记
     */
    public void showWriteNote(int courseId, int resourceId, String resourceName, int playedPosition) {
        // The note is saved against the caller's courseId, resourceId and resource name, and
        // playedPosition records the playback point it refers to. The resourceId parameter hides
        // the field of the same name inside this method.
        if (util.isShowing()) {
            util.dismiss();
        }

        int popHeight = DensityHelper.dip2px(context, 330);
        int popWidth = DensityHelper.getDisplayWidth(context);
        int gravity = Gravity.BOTTOM;

        if (isHorizontalScreen) {
            //横屏就是使用固定值
            popWidth = DensityHelper.dip2px(context, 430);
            popHeight = DensityHelper.dip2px(context, 330);
            gravity = Gravity.CENTER;
        }

        View view = util.initPop(context, rootView, popWidth, popHeight, R.layout.layout_live_write_note, gravity);

        editText = view.findViewById(R.id.et_content);
        TextView tv_text_num = view.findViewById(R.id.tv_text_num);
        // Attaches the 200-unit length limit and the remaining-count label to the new input.
        editTextMaxLengthListener(editText, tv_text_num);

        view.findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
            hideKeyboard(editText);
            util.dismiss();
        });

        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {

            // The major id comes from shared preferences under pref_select_major_id, and 0 is sent
            // when nothing has been saved there.
            int majorId = SPHelper.getInt("pref_select_major_id", 0);

            String content = editText.getText().toString().trim();

            // Blank or whitespace-only text keeps the popup open and only shows a toast; nothing
            // is sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请填写笔记内容~");
                return;
            }

            // The popup is closed before the request starts, so the result is reported only by the
            // toast from addNote.
            hideKeyboard(editText);
            util.dismiss();
            AddNoteReqEntity addNoteReqEntity = new AddNoteReqEntity();
            addNoteReqEntity.setContent(content);
            addNoteReqEntity.setCourseId(courseId);
            addNoteReqEntity.setMajorId(majorId);
            addNoteReqEntity.setSourceId(resourceId);
            addNoteReqEntity.setSourceName(resourceName);
            // Notes from this popup are always sent with notesType 2 and shareFlag false.
            addNoteReqEntity.setNotesType(2);
            addNoteReqEntity.setPlayedPosition(playedPosition);
            addNoteReqEntity.setShareFlag(false);

            addNote(addNoteReqEntity);
        });


        // Same close handling as the hand-up popup: the keyboard is hidden however the form is
        // dismissed.
        util.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (editText != null) {
                    hideKeyboard(editText);
                }
                util.dismiss();
            }
        });

    }


    /**
     * 发布问题
     */
    public void postQuestion(int courseId, int resourceId, int playPosition) {
        // Mirrors showWriteNote with the question layout; no major id is attached, and the
        // playback point is sent as playPosition.
        if (util.isShowing()) {
            util.dismiss();
        }

        int popWidth = DensityHelper.getDisplayWidth(context);
        int popHeight = DensityHelper.dip2px(context, 330);
        int gravity = Gravity.BOTTOM;

        if (isHorizontalScreen) {
            //横屏就是使用固定值
            popWidth = DensityHelper.dip2px(context, 430);
            popHeight = DensityHelper.dip2px(context, 330);
            gravity = Gravity.CENTER;
        }

        View view = util.initPop(context, rootView, popWidth, popHeight, R.layout.layout_video_post_question, gravity);

        editText = view.findViewById(R.id.et_content);
        TextView tv_text_num = view.findViewById(R.id.tv_text_num);
        editTextMaxLengthListener(editText, tv_text_num);


        view.findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
            hideKeyboard(editText);
            util.dismiss();
        });

        // Empty trimmed text is rejected with a toast and the form stays open; otherwise the
        // keyboard is hidden, the popup closed and the question posted.
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = editText.getText().toString().trim();

            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请填写提问内容~");
                return;
            }

            hideKeyboard(editText);
            util.dismiss();

            AddQuestionReqEntity addQuestionReqEntity = new AddQuestionReqEntity();
            addQuestionReqEntity.setContent(content);
            addQuestionReqEntity.setCourseId(courseId);
            addQuestionReqEntity.setSourceId(resourceId);
            addQuestionReqEntity.setUserQuestionType(2);      //视频直播
            addQuestionReqEntity.setPlayedPosition(playPosition);

            addQuestion(addQuestionReqEntity);
        });

        // The keyboard is hidden whichever way the question form is dismissed, including
        // dismissals started by util.
        util.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (editText != null) {
                    hideKeyboard(editText);
                }
                util.dismiss();
            }
        });

    }

    /**
     * 添加问题
     */
    private void addQuestion(AddQuestionReqEntity addQuestionReqEntity) {
        // Posts the question. A response matching Constants.REQUEST_SUCCESS shows a toast and
        // posts RefreshEvent on EventBus so that subscribers can reload their lists.
        RxHttpConfig.post(addQuestionReqEntity, "/app/user/question/add", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;

                ResponseEntity responseEntity = GsonHelper.toBean(result, ResponseEntity.class);

                if (responseEntity == null) return;

                // Code 14004 gets a re-login toast, any other failure code shows the server's own
                // message, and network errors in onError pass silently.
                if (responseEntity.getCode() == 14004) {
                    ToastUtils.show("请重新登录~");
                } else if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    ToastUtils.show("添加成功");
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }


    /**
     * 添加笔记
     */
    private void addNote(AddNoteReqEntity addNote) {
        // Same response handling as addQuestion, for the notes endpoint; here RefreshEvent is
        // posted before the success toast.
        RxHttpConfig.post(addNote, "/app/user/notes/add", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                ResponseEntity entity = GsonHelper.toBean(result, ResponseEntity.class);
                if (entity == null) {
                    return;
                }

                // For 14004 the user only sees a toast; no navigation to the login screen happens
                // from here.
                if (entity.getCode() == 14004) {
                    ToastUtils.show("重新登录");
                } else if (entity.getCode() == Constants.REQUEST_SUCCESS) {

                    EventBus.getDefault().post(new RefreshEvent());

                    ToastUtils.show("添加成功");
                } else {
                    ToastUtils.show(entity.getMsg());
                }


            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }


    /**
     * 显示更多信息
     */
    public void showControllerMore(PolyvCommonVideoHelper helper, LiveResourceRespEntity.DataEntity liveEntity, int resourceId) {
        // Offers the in-class exam and share actions for the current live entity; resourceId
        // identifies the lesson to the practice and result screens.
        if (util.isShowing()) {
            util.dismiss();
        }

        int popWidth = DensityHelper.getDisplayWidth(context);
        int popHeight = DensityHelper.dip2px(context, 327);
        int gravity = Gravity.BOTTOM;

        View view;

        // Landscape shows a 300 dp full-height panel sliding in from the right; portrait shows a
        // full-width, 327 dp high bottom sheet with its own layout.
        if (isHorizontalScreen) {
            //横屏就是使用固定值
            popWidth = DensityHelper.dip2px(context, 300);
            popHeight = ViewGroup.LayoutParams.MATCH_PARENT;

            view = util.initPopRightAnimStyle(context, rootView, popWidth, popHeight, R.layout.layout_live_more_land, Gravity.RIGHT);
        } else {
            view = util.initPop(context, rootView, popWidth, popHeight, R.layout.layout_live_more_port, gravity);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            util.dismiss();
        });

        view.findViewById(R.id.iv_exam).setOnClickListener(v -> {
            util.dismiss();

            // The popup is dismissed before these checks, so a missing entity or an empty exam
            // still closes the menu.
            if (liveEntity == null) return;

            if (liveEntity.getTotalExerciseNum() == 0) {
                ToastUtils.show("暂无随堂考~");
                return;
            }

            // Rotates back to portrait, both the activity orientation and the player via helper,
            // before the exam screen opens, so the user returns to a portrait player.
            if (isHorizontalScreen) {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                helper.changeToPortrait();
            }

            // When every exercise is already done the result page opens, otherwise practice
            // continues; for example 5 finished of 5 opens results, 3 of 5 opens practice.
            if (liveEntity.getFinishExerciseNum() >= liveEntity.getTotalExerciseNum()) {
                ExercisesResultActivity.toThis(context, 2, liveEntity.getCourseId(), resourceId);
            } else {
                CoursePracticeActivity.toThis(context, 2, liveEntity.getCourseId(), resourceId);
            }

            // Applies the bottom slide animation to the exam activity that was just started.
            context.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
        });

        view.findViewById(R.id.iv_share).setOnClickListener(v -> {
            util.dismiss();
            if (liveEntity != null) {

                if (isHorizontalScreen) {
                    context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    helper.changeToPortrait();
                }

                // The share dialog gets the course id, 2, the course sale type, the course name
                // and true, after switching to portrait as the exam path does.
                ShareDialogBuilder shareDialogBuilder = new ShareDialogBuilder(context, liveEntity.getCourseId(), 2, liveEntity.getCourseSaleType(), liveEntity.getCourseName(), true);
                shareDialogBuilder.build().show();
                // The listener is set after show has been called; when the dialog closes, util
                // hides the system bottom UI again.
                shareDialogBuilder.setDisMissListener(() -> {
                    util.hideBottomUIMenu();
                });
            }
        });
    }


    /**
     * 显示倍速
     */
    public void showControllerSpeed(PolyvCommonVideoHelper helper) {
        // Dismissal happens before the helper check, so a null helper or a helper without a video
        // view closes any open popup and shows nothing.
        if (util.isShowing()) {
            util.dismiss();
        }

        if (helper == null || helper.getVideoView() == null) return;

        int popWidth = DensityHelper.getDisplayWidth(context);
        int popHeight = DensityHelper.dip2px(context, 327);
        int gravity = Gravity.BOTTOM;

        View view;

        // Landscape keeps the full display width at full height as a right-side panel, and a tap
        // on rl_speed closes it; portrait uses a 327 dp bottom sheet.
        if (isHorizontalScreen) {
            popHeight = ViewGroup.LayoutParams.MATCH_PARENT;

            view = util.initPopRightAnimStyle(context, rootView, popWidth, popHeight, R.layout.polyv_controller_land_speed_layout_customer, Gravity.RIGHT);
            view.findViewById(R.id.rl_speed).setOnClickListener(v -> {
                util.dismiss();
            });
        } else {
            view = util.initPop(context, rootView, popWidth, popHeight, R.layout.polyv_controller_port_speed_layout_customer, gravity);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            util.dismiss();
        });

        // The button views are new on every call, so the selection is carried over through the tag
        // on the previous popup's chosen view: tag 3 preselects the 1.5x button in the fresh
        // layout.
        if (curSelectedSpeedView != null && curSelectedSpeedView.getTag() != null) {

            int tag = 0;
            // A tag that is not an Integer fails the cast, prints the stack trace and leaves tag
            // at 0, which the default case maps to 1.0x.
            try {
                tag = (int) curSelectedSpeedView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (tag) {
                case 1:
                    view.findViewById(R.id.bt_speed_10).setSelected(true);
                    break;
                case 2:
                    view.findViewById(R.id.bt_speed_12).setSelected(true);
                    break;
                case 3:
                    view.findViewById(R.id.bt_speed_15).setSelected(true);
                    break;
                case 4:
                    view.findViewById(R.id.bt_speed_20).setSelected(true);
                    break;
                default:
                    view.findViewById(R.id.bt_speed_10).setSelected(true);
                    break;
            }
        } else {
            view.findViewById(R.id.bt_speed_10).setSelected(true);
        }

        // Each speed button stores its tag (1 to 4 for 1.0x, 1.25x, 1.5x and 2.0x), closes the
        // popup, sets the player speed and copies the button's own text into the player's speed
        // label.
        view.findViewById(R.id.bt_speed_10).setOnClickListener(v -> {
            v.setTag(1);
            util.dismiss();
            helper.getVideoView().setSpeed(1.0f);
            helper.setSpeedText(((TextView) v).getText().toString());
            switchSelectSpeedView(v);
        });

        view.findViewById(R.id.bt_speed_12).setOnClickListener(v -> {
            v.setTag(2);
            util.dismiss();
            helper.getVideoView().setSpeed(1.25f);
            helper.setSpeedText(((TextView) v).getText().toString());
            switchSelectSpeedView(v);
        });

        view.findViewById(R.id.bt_speed_15).setOnClickListener(v -> {
            v.setTag(3);
            util.dismiss();
            helper.getVideoView().setSpeed(1.5f);
            helper.setSpeedText(((TextView) v).getText().toString());
            switchSelectSpeedView(v);
        });

        view.findViewById(R.id.bt_speed_20).setOnClickListener(v -> {
            v.setTag(4);
            util.dismiss();
            helper.getVideoView().setSpeed(2f);
            helper.setSpeedText(((TextView) v).getText().toString());
            switchSelectSpeedView(v);
        });
    }


    /**
     * 显示讲义
     */
    public void showLectureNotes(MyActivity activity, String pdfUrl) {
        // Displays the lecture-notes grid and fills it with the page already held in pdfEntity. In
        // the shown flow it is called from loadMorePdfUrl once page 1 arrives, and it also
        // advances pdfPageNum for the next request.
        if (util.isShowing()) {
            util.dismiss();
        }

        int popWidth = DensityHelper.getDisplayWidth(context);
        int popHeight = DensityHelper.dip2px(context, 327);
        int gravity = Gravity.BOTTOM;

        View view;

        if (isHorizontalScreen) {
            //横屏就是使用固定值
            popWidth = DensityHelper.dip2px(context, 300);
            popHeight = ViewGroup.LayoutParams.MATCH_PARENT;

            view = util.initPopRightAnimStyle(context, rootView, popWidth, popHeight, R.layout.layout_live_lecture_notes, Gravity.RIGHT);
        } else {
            view = util.initPop(context, rootView, popWidth, popHeight, R.layout.layout_live_lecture_notes, gravity);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            util.dismiss();
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // A new adapter replaces the field on each call, so older pages shown by a previous popup
        // are not carried into this one.
        adapter = new LiveLectureNotesAdapter();

        // Automatic load-more is turned off; the next page is requested by the scroll listener
        // below, and the module's own listener calls loadMorePdfUrl directly without the isLoad
        // guard.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMorePdfUrl(activity, pdfUrl));

        // Requests the next page only when scrolling stops with the final item fully visible and
        // the last movement was downward, so settling at the bottom after an upward scroll does
        // not trigger a load.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager != null) {
                        // getItemCount minus 1 is the final adapter position; with 10 items the
                        // last completely visible position has to be 9.
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && isSlidingToLast) {
                            adapter.getLoadMoreModule().setEnableLoadMore(false);
                            loadMorePdf(activity, pdfUrl);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the direction of the latest scroll step so onScrollStateChanged can tell
                // a downward pull from an upward one.
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });

        // Two columns, so a 10-item page fills five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);

        // Copies the page held in pdfEntity into the adapter; if nothing is held yet the grid
        // stays empty but is still shown.
        if (pdfEntity != null && pdfEntity.getData() != null && pdfEntity.getData().getData() != null && pdfEntity.getData().getData().getList() != null) {
            adapter.addData(adapter.getData().size(), pdfEntity.getData().getData().getList());
            adapter.notifyDataSetChanged();
        }
        // Counts the page just shown as loaded, so after page 1 the next request asks for page 2.
        pdfPageNum++;
        // Closes the loading dialog that loadMorePdf or the first request opened.
        activity.dismissLoadingDialog();
    }


    /**
     * 加载pdf更多
     */
    public void loadMorePdf(MyActivity activity, String pdfUrl) {
        // Runs only when both an adapter and a parsed page with a list exist.
        if (adapter != null && pdfEntity != null && pdfEntity.getData() != null && pdfEntity.getData().getData() != null && pdfEntity.getData().getData().getList() != null) {
            // The end check compares the last fetched page's size against the adapter size minus
            // one; for example 9 items fetched while 10 are shown counts as no more pages and
            // stops here.
            if (adapter.getData() != null && pdfEntity.getData().getData().getList().size() == adapter.getData().size() - 1) {
                isLoad = false;
                activity.dismissLoadingDialog();
                ToastUtils.show("没有更多啦~~");
                return;
            }
        }

        // Opens the loading dialog and marks a request in flight; isLoad is cleared again by
        // either callback in loadMorePdfUrl.
        if (!isLoad) {
            activity.showLoadingDialog();
            isLoad = true;
            loadMorePdfUrl(activity, pdfUrl);
        } else {
            ToastUtils.show("正在加载请稍等");
        }
    }


    /**
     * 加载更多的讲义
     */
    public void loadMorePdfUrl(MyActivity activity, String pdfUrl) {
        // Without a PDF url no request is sent and no callback runs, so a loading dialog opened by
        // loadMorePdf stays on screen and isLoad stays true.
        if (pdfUrl == null) return;

        // This local request object hides the pdfEntity field until the response handler writes
        // the field through LivePopManager.this.
        PdfReqEntity pdfEntity = new PdfReqEntity();
        // Asks for page pdfPageNum with pdfSize items, so page 2 covers items 11 to 20.
        pdfEntity.setPageNum(pdfPageNum);
        pdfEntity.setPageSize(pdfSize);
        pdfEntity.setUrl(pdfUrl);

        RxHttpConfig.requestForPdf(pdfEntity, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                // Cleared first so that every early return below allows a later retry.
                isLoad = false;

                if (TextUtils.isEmpty(result)) {
                    activity.dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }

                // The parsed page replaces the field even when it turns out to be empty, so
                // loadMorePdf and showLectureNotes always see the latest response.
                LivePopManager.this.pdfEntity = GsonHelper.toBean(result, PdfResponseEntity.class);

                if (LivePopManager.this.pdfEntity == null) {
                    activity.dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }

                // Code 1 is the branch that adds pages, 14004 leaves for the login screen, and any
                // other code stops further load-more on the grid.
                switch (LivePopManager.this.pdfEntity.getCode()) {
                    case 1:
                        if (LivePopManager.this.pdfEntity.getData() == null || LivePopManager.this.pdfEntity.getData().getData() == null) {
                            activity.dismissLoadingDialog();
                            return;
                        }

                        if (LivePopManager.this.pdfEntity.getData().getData().getList() == null || LivePopManager.this.pdfEntity.getData().getData().getList().size() == 0) {
                            // An empty first page means the lesson has no lecture notes; an empty
                            // later page just means the end has been reached.
                            if (pdfPageNum == 1) {
                                ToastUtils.show("没有讲义资料~");
                            } else {
                                ToastUtils.show("没有更多啦~");
                            }
                            activity.dismissLoadingDialog();
                            return;
                        }

                        // Page 1 opens the popup, and showLectureNotes fills it from pdfEntity;
                        // later pages are appended to the existing adapter at its current end.
                        if (pdfPageNum == 1) {
                            showLectureNotes(activity, pdfUrl);
                        } else {
                            if (LivePopManager.this.pdfEntity != null
                                    && LivePopManager.this.pdfEntity.getData() != null
                                    && LivePopManager.this.pdfEntity.getData().getData() != null
                                    && LivePopManager.this.pdfEntity.getData().getData().getList() != null) {
                                adapter.addData(adapter.getData().size(), LivePopManager.this.pdfEntity.getData().getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            // Advances only after a non-empty later page has been appended, so the
                            // next scroll asks for the following page.
                            pdfPageNum++;
                            activity.dismissLoadingDialog();
                        }

                        break;
                    // Closes the dialog and hands over to the activity's login navigation.
                    case 14004:
                        activity.dismissLoadingDialog();
                        activity.goToLogin();
                        break;
                    default:
                        activity.dismissLoadingDialog();
                        // 首页请求失败时讲义列表尚未创建
                        if (adapter != null) {
                            adapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // Clears the flag and the dialog on a network failure without changing pdfPageNum,
                // so the same page is requested next time.
                isLoad = false;
                activity.dismissLoadingDialog();
            }
        });

    }

    /**
     * Keeps exactly one speed view selected, moving the selection from the last chosen view to the
     * new one and remembering the new one for the next speed popup.
     */
    private void switchSelectSpeedView(View view) {
        if (curSelectedSpeedView != null) {
            curSelectedSpeedView.setSelected(false);
        }
        view.setSelected(true);
        curSelectedSpeedView = view;
    }


    /*******************************  一些定义的事件方法  ***************************************/

    private void hideKeyboard(View vw) {
        // Does nothing while the input method reports itself inactive.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the view has no window token, for example when it is already detached, the keyboard
        // is hidden from the activity's window instead.
        if (inputMethodManager.isActive()) {
            if (vw != null && vw.getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(vw.getWindowToken(), 0);
            } else {
                inputMethodManager.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }



    /**
     * Releases the shared popup helper through its destory method; the show methods all use util,
     * so they should not be called after this.
     */
    public void destroy() {
        if (util != null) {
            util.destory();
        }
    }

    //监听EditText内输入字符
    private void editTextMaxLengthListener(EditText editText, TextView textView) {
        // Limits the input to 200 units as counted by calculateLength and keeps the remaining
        // count in textView up to date.
        editText.addTextChangedListener(new TextWatcher() {
            private int maxLen = 200;
            private int editStart = 0;
            private int editEnd = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the cursor after the edit; trimming works backwards from this point, so
                // the newest typed or pasted characters are the ones removed.
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();

                // 超出长度时从光标前逐个删除字符
                while (calculateLength(editable.toString()) > maxLen && editStart > 0) {
                    // With a plain cursor at 201 units, one character before the cursor is deleted
                    // and the cursor moves back by one, until the text is back within 200 units or
                    // the cursor reaches the start.
                    editable.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }

                // Puts the cursor back where trimming stopped, then refreshes the counter.
                editText.setSelection(editStart);
                configCount(editText, textView, maxLen);
            }
        });
    }

    // ASCII 字符按半个字符计算
    private long calculateLength(CharSequence c) {
        // Sums half units for ASCII codes 1 to 126 and whole units for everything else, then
        // rounds: ab中 gives 0.5 + 0.5 + 1 = 2, and abc gives 1.5, which Math.round makes 2.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        // Because of the rounding, 399 ASCII characters give 199.5 and count as 200, so one more
        // character exceeds the 200 limit.
        return Math.round(len);
    }

    /**
     * Shows the remaining units as remaining/max, for example 150 used gives 50/200, and shows a
     * toast when the count lands exactly on the limit.
     */
    private void configCount(EditText editText, TextView textView, int maxLen) {
        long count = calculateLength(editText.getText().toString());
        textView.setText((maxLen - count) + "/" + maxLen);
        if (maxLen == count) {
            ToastUtils.show("最多输入" + maxLen + "个字符");
        }
    }


    /**
     * String values carried in LivePopStatusVo.setLinkStatus events on PolyvRxBus; this class
     * posts PUSHED from searchPush, APPLY_LINK_TEACHER from the hand-up popup and
     * CANCEL_APPLY_LINK from the waiting popup.
     */
    public interface LivePopEventStatus {
        String APPLY_LINK_TEACHER = "apply_link_teacher";
        String CANCEL_APPLY_LINK = "cancel_apply_link";
        String TEACHER_AGREE_LINK = "teacher_agree_link";
        String TEACHER_CANCEL_LINK = "teacher_cancel_link";
        String PUSHED = "pushed";
        String PUSH = "push";
        String LINK_SUCCESS = "link_success";
        String UPDATE_ONLINE_NUMBER = "update_online_number";
        String LINK_LEAVE = "link_leave";
        String OTHER_LINK_SUCCESS = "other_link_success";
    }

}
