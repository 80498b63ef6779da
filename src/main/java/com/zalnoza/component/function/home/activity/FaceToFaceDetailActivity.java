/*
 * Shows the detail screen for one face-to-face course. initData reads the course id from the
 * launching intent and requests the course detail over HTTP; configData then sets up the bottom
 * purchase bar, the back and share buttons, a two-page tab pager and the poster banner.
 * Independently, initView installs an app-bar offset listener that switches the header between an
 * expanded and a collapsed look as the page scrolls. toThis is the way in, taking either a raw id
 * or a list item whose id is used.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.component.dialog.ShareClassNoPlayerDialogBuilder;
import com.zalnoza.component.entity.response.FaceToFaceDetailEntity;
import com.zalnoza.component.entity.response.FaceToFaceListItemEntity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.study.fragment.FaceToFaceCatalogFragment;
import com.zalnoza.component.function.study.fragment.FaceToFaceCourseInfoFragment;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.databinding.ActivityFaceToFaceDetailScrollBinding;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

public class FaceToFaceDetailActivity extends BaseDataBindingActivity<ActivityFaceToFaceDetailScrollBinding, BasePresenter> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_to_face_detail_scroll;
    }

    @Override
    public String getTitleString() {
        return "面授课详情";
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
        initCollapsingTool();
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, which is still sent as the id in the detail request
        // path.
        getData(getIntent().getIntExtra("id",0));

    }

    /**
     * 获取数据
     *
     * @param courseOfflineId
     */
    public void getData(int courseOfflineId) {
        // configData runs only from this success callback, so buttons, pager and banner stay
        // unconfigured until the detail response arrives.
        RxHttpConfig.get(new EntityConsumer<FaceToFaceDetailEntity>() {
            @Override
            public void success(FaceToFaceDetailEntity data) {
                configData(data);
            }
        }, "/app/course/offline/detail/" + courseOfflineId);
    }

    /**
     * Chooses the bottom bar from two flags: a bought course hides the bar, and an unbought one
     * gets a contact button plus a buy button whose action depends on whether buying is allowed.
     */
    private void initBottom(FaceToFaceDetailEntity data) {
        if (!data.isBuyFlag()) {
            View.OnClickListener listener = view -> {
                // A stored user id of 0, which is also the default when none is saved, is treated
                // as not logged in and sends the user to login first.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                } else {
                    UmengEventHelper.Builder(getActivity(), "HomePage_Detail_CustomerServiceClick")
                            .flowPutData("courseid", String.valueOf(data.getCourseOfflineId()))
                            .sendEvent(true, false);
                    // For a logged-in user, it records an analytics event tagged with the course
                    // id, then opens the web customer-service chat page in HtmlActivity with an
                    // empty title.
                    HtmlActivity.toThis(getActivity(), "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.sample-school.example&urlTitle=%E7%A4%BA%E4%BE%8B%E7%BD%91-%E5%AE%89%E5%8D%93", "");
                }
            };
            binding.viewStubBottomBuy.findViewById(R.id.tv_contact_service).setOnClickListener(listener);
            if (data.isAllowBuyFlag()) {
                binding.viewStubBottomBuy.findViewById(R.id.tv_do_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Leaves without opening payment when checkLogin reports that no user is
                        // logged in.
                        if (!UserUtils.checkLogin(FaceToFaceDetailActivity.this)) {
                            return;
                        }
                        PaymentPlatformActivity.toThis(getActivity(), data.getCourseOfflineId(), 4);
                    }
                });
            } else {
                // When buying is not allowed, the buy button reuses the contact listener, so it
                // leads to login or customer service instead of payment.
                binding.viewStubBottomBuy.findViewById(R.id.tv_do_buy).setOnClickListener(listener);
            }

        } else {
            // An already-bought course needs no purchase or contact bar, so it is removed from the
            // layout.
            binding.viewStubBottomBuy.setVisibility(View.GONE);
        }
    }


    private void configData(FaceToFaceDetailEntity data) {
        initBottom(data);

        //返回点击事件
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        //分享点击事件
        binding.ivShare.setOnClickListener(view -> {
            // A new share dialog is built on every tap, each time for this course's id.
            ShareClassNoPlayerDialogBuilder customDialogBuilder = new ShareClassNoPlayerDialogBuilder(getActivity(), data.getCourseOfflineId());
            customDialogBuilder.build().show();
        });
        // The page count is fixed at 2: position 0 is the course info page and position 1 the
        // catalogue, both built from the same detail entity. The default branch cannot be reached
        // while getItemCount returns 2.
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 2;
            }

            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return FaceToFaceCourseInfoFragment.getInstance(data);
                    case 1:
                        return FaceToFaceCatalogFragment.getInstance(data);
                    default:
                        return null;
                }
            }
        };
        binding.page.setAdapter(adapter);
        // Connects the tab layout to the pager, so tapping a tab and swiping a page keep each
        // other in sync.
        ViewPager2Delegate.Companion.install(binding.page, binding.tabLayout);
        GlideHelper.loadImage(this, binding.banner, data.getPosterKey());
    }


    /**
     * collapse true gives dark icons with no background and shows the title. false gives light
     * icons on translucent oval backgrounds. The false branch does not hide the title; only the
     * offset listener hides it, at offset 0.
     */
    private void setCollapsingIcon(boolean collapse) {
        if (collapse) {
            binding.ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_back_black));
            binding.ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_share));
            binding.ivBack.setBackground(null);
            binding.ivShare.setBackground(null);

            binding.tvTitle.setText("面授班");
            binding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            binding.ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_arrow_finish));
            binding.ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_course_share));
            binding.ivBack.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
            binding.ivShare.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));


        }
    }

    private void initCollapsingTool() {
        setSupportActionBar(binding.toolbar);
        // verticalOffset is zero or negative as the bar collapses, so its absolute value is the
        // distance scrolled.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int dy = Math.abs(verticalOffset);
            int distance = appBarLayout.getTotalScrollRange();
            // A bar that cannot scroll has a range of 0; returning here avoids dividing by zero
            // below.
            if (distance == 0) {
                return;
            }
            int value = dy * 255 / distance;

            if (dy == 0) {
                binding.tvTitle.setVisibility(View.GONE);
                setCollapsingIcon(false);
            } else {
                // Collapsed styling starts at a third of the range, using integer division. With a
                // range of 300, offsets 1 to 99 keep the expanded icons and 100 or more switch to
                // collapsed. The title is left as it was in the 1 to 99 band.
                setCollapsingIcon(dy >= distance / 3);
            }

        });
    }

    public static void toThis(Context context, FaceToFaceListItemEntity.ListBean data) {
        // Launches with the item's course id; the rest of the item is not passed on.
        toThis(context, data.getCourseOfflineId());

    }

    public static void toThis(Context context, int id) {
        Intent intent = new Intent(context, FaceToFaceDetailActivity.class);
        // The extra key must match the "id" key that initData reads.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
