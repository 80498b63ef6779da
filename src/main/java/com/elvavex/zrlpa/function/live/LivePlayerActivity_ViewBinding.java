/*
 * Connects LivePlayerActivity's live-player layout to its fields with ButterKnife's Utils lookups.
 * It covers both the normal layout and a parallel set of full-screen views such as fl_full_ppt and
 * iv_shop_full. Each required id is found under the source view and cast to its field's type.
 * Twelve clickable views also get a debouncing listener that passes the click to the activity's
 * single initViewClick(View) method. Those views are remembered here so unbind() can null every
 * activity field the constructor set and then strip each listener; unbind() is single-use, and a
 * second call throws.
 */
package com.elvavex.zrlpa.function.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.MoveViewGroup;
import com.elvavex.zrlpa.widget.NoScrollViewPager;
import com.elvavex.zrlpa.widget.tablayout.TabLayout;

/**
 * One instance serves one activity instance, since unbind() permanently drops the target and
 * cannot be undone.
 */
public class LivePlayerActivity_ViewBinding implements Unbinder {

   /**
    * Non-null from construction until unbind(); afterwards it is null, which is how a repeated
    * unbind() is detected.
    */
   private LivePlayerActivity target;

   /**
    * One reference per view that carries a listener; unbind() walks exactly these twelve to call
    * setOnClickListener(null).
    */
   private View ivLinkCancelView;
   private View ivHandsUpView;
   private View ivQuestionView;
   private View ivShopView;
   private View etInputView;
   private View ivLiveBackView;
   private View ivShopFullView;
   private View ivNoteFullView;
   private View ivHandsUpFullView;
   private View ivLinkCancelFullView;
   private View ivQuestionFullView;
   /**
    * iv_note is the only clickable view without a matching activity field, so this is its sole
    * reference.
    */
   private View ivNoteView;

   /**
    * Searches from the decor view, so ids anywhere in the window resolve; calling this before the
    * content view is set makes the first required lookup, fullScreen, throw.
    */
   public LivePlayerActivity_ViewBinding(LivePlayerActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   /**
    * An id missing from the layout, or a view whose class does not match the field type, aborts
    * binding with IllegalStateException at that view; earlier fields stay assigned and later ones
    * stay null.
    */
   public LivePlayerActivity_ViewBinding(final LivePlayerActivity target, View source) {
      this.target = target;

      // Scratch slot reused for each view that needs both a typed field and a click listener.
      View view;
      target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen,
              "field 'fullScreen'", RelativeLayout.class);
      target.fl_ppt = Utils.findRequiredViewAsType(source, R.id.fl_ppt,
              "field 'fl_ppt'", FrameLayout.class);
      target.fl_live = Utils.findRequiredViewAsType(source, R.id.fl_live,
              "field 'fl_live'", FrameLayout.class);
      // TabLayout resolves to the class in the app's widget.tablayout package, so the layout must
      // declare that class or the type check fails.
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout,
              "field 'tabLayout'", TabLayout.class);
      // Typed as NoScrollViewPager, so a plain ViewPager in the layout would fail the type check.
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager,
              "field 'viewPager'", NoScrollViewPager.class);
      target.rlLiveDesc = Utils.findRequiredViewAsType(source, R.id.rl_live_desc,
              "field 'rlLiveDesc'", RelativeLayout.class);
      target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name,
              "field 'tv_course_name'", TextView.class);
      target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name,
              "field 'tv_teacher_name'", TextView.class);
      target.iv_teacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher,
              "field 'iv_teacher'", ImageView.class);
      target.tv_online_count = Utils.findRequiredViewAsType(source, R.id.tv_online_count,
              "field 'tv_online_count'", TextView.class);
      target.iv_gif_container = Utils.findRequiredViewAsType(source, R.id.iv_gif_container,
              "field 'iv_gif_container'", ImageView.class);
      target.rl_live_news = Utils.findRequiredViewAsType(source, R.id.rl_live_news,
              "field 'rl_live_news'", RelativeLayout.class);
      target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice,
              "field 'rl_notice'", RelativeLayout.class);
      target.iv_notice = Utils.findRequiredViewAsType(source, R.id.iv_notice,
              "field 'iv_notice'", ImageView.class);
      target.iv_notice_gif = Utils.findRequiredViewAsType(source, R.id.iv_notice_gif,
              "field 'iv_notice_gif'", ImageView.class);
      target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg,
              "field 'tv_msg'", TextView.class);
      // Clickable views take two steps: an untyped lookup gives the View for the listener and the
      // stored reference, then castView fills the typed field.
      view = Utils.findRequiredView(source, R.id.iv_link_cancel,
              "field 'iv_link_cancel' and method 'initViewClick'");
      target.iv_link_cancel = Utils.castView(view, R.id.iv_link_cancel,
              "field 'iv_link_cancel'", ImageView.class);
      ivLinkCancelView = view;
      // Debounced so a burst of taps delivers one click; the debounce state is shared by all
      // debouncing listeners, so a tap on another button in the same moment is dropped too.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            // All twelve listeners call this same initViewClick, which has to branch on the view
            // it receives.
            target.initViewClick(p0);
         }
      });
      target.imageViewerContainer = Utils.findRequiredViewAsType(source, R.id.image_viewer_container,
              "field 'imageViewerContainer'", FrameLayout.class);
      target.chatEditContainer = Utils.findRequiredViewAsType(source, R.id.chat_edit_container,
              "field 'chatEditContainer'", FrameLayout.class);
      view = Utils.findRequiredView(source, R.id.iv_hands_up,
              "field 'iv_hands_up' and method 'initViewClick'");
      target.iv_hands_up = Utils.castView(view, R.id.iv_hands_up,
              "field 'iv_hands_up'", ImageView.class);
      ivHandsUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.initViewClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_question,
              "field 'iv_question' and method 'initViewClick'");
      target.iv_question = Utils.castView(view, R.id.iv_question,
              "field 'iv_question'", ImageView.class);
      ivQuestionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.initViewClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_shop,
              "field 'iv_shop' and method 'initViewClick'");
      target.iv_shop = Utils.castView(view, R.id.iv_shop,
              "field 'iv_shop'", ImageView.class);
      ivShopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.initViewClick(p0);
         }
      });
      // The badge views are bound as plain fields with no listener; taps on the shop buttons next
      // to them are handled through iv_shop and iv_shop_full.
      target.tv_badge = Utils.findRequiredViewAsType(source, R.id.tv_badge,
              "field 'tv_badge'", TextView.class);
      target.fl_bottom_live = Utils.findRequiredViewAsType(source, R.id.fl_bottom_live,
              "field 'fl_bottom_live'", FrameLayout.class);
      // et_input is typed as a TextView and bound for clicks like the buttons, so its taps reach
      // initViewClick.
      view = Utils.findRequiredView(source, R.id.et_input,
              "field 'et_input' and method 'initViewClick'");
      target.et_input = Utils.castView(view, R.id.et_input,
              "field 'et_input'", TextView.class);
      etInputView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.initViewClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_live_back,
              "field 'iv_live_back' and method 'initViewClick'");
      target.iv_live_back = Utils.castView(view, R.id.iv_live_back,
              "field 'iv_live_back'", ImageView.class);
      ivLiveBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.initViewClick(p0);
         }
      });
      target.tv_live_no_stream = Utils.findRequiredViewAsType(source, R.id.tv_live_no_stream,
              "field 'tv_live_no_stream'", TextView.class);
      target.rl_no_net = Utils.findRequiredViewAsType(source, R.id.rl_no_net,
              "field 'rl_no_net'", RelativeLayout.class);
      // retry is bound as a field only; no listener is attached to it here.
      target.retry = Utils.findRequiredViewAsType(source, R.id.retry,
              "field 'retry'", TextView.class);
      // rl_fullScreen must be the app's MoveViewGroup in the layout, since the cast is checked
      // against that class.
      target.rl_fullScreen = Utils.findRequiredViewAsType(source, R.id.rl_fullScreen,
              "field 'rl_fullScreen'", MoveViewGroup.class);
      view = Utils.findRequiredView(source, R.id.iv_shop_full,
              "field 'iv_shop_full' and method 'initViewClick'");
      // The shop, note and question full-screen buttons are RTextView rather than ImageView, so
      // their layout entries must use that class.
      target.iv_shop_full = Utils.castView(view, R.id.iv_shop_full,
              "field 'iv_shop_full'", RTextView.class);
      ivShopFullView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.initViewClick(p0);
         }
      });
      target.tv_badge_full = Utils.findRequiredViewAsType(source, R.id.tv_badge_full,
              "field 'tv_badge_full'", TextView.class);
      view = Utils.findRequiredView(source, R.id.iv_note_full,
              "field 'iv_note_full' and method 'initViewClick'");
      target.iv_note_full = Utils.castView(view, R.id.iv_note_full,
              "field 'iv_note_full'", RTextView.class);
      ivNoteFullView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.initViewClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_hands_up_full,
              "field 'iv_hands_up_full' and method 'initViewClick'");
      target.iv_hands_up_full = Utils.castView(view, R.id.iv_hands_up_full,
              "field 'iv_hands_up_full'", ImageView.class);
      ivHandsUpFullView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.initViewClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_link_cancel_full,
              "field 'iv_link_cancel_full' and method 'initViewClick'");
      target.iv_link_cancel_full = Utils.castView(view, R.id.iv_link_cancel_full,
              "field 'iv_link_cancel_full'", ImageView.class);
      ivLinkCancelFullView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.initViewClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_question_full,
              "field 'iv_question_full' and method 'initViewClick'");
      target.iv_question_full = Utils.castView(view, R.id.iv_question_full,
              "field 'iv_question_full'", RTextView.class);
      ivQuestionFullView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.initViewClick(p0);
         }
      });
      // The full-screen containers mirror fl_ppt and fl_live above; both sets are bound up front,
      // whichever layout is showing.
      target.fl_full_ppt = Utils.findRequiredViewAsType(source, R.id.fl_full_ppt,
              "field 'fl_full_ppt'", FrameLayout.class);
      target.fl_full_video = Utils.findRequiredViewAsType(source, R.id.fl_full_video,
              "field 'fl_full_video'", FrameLayout.class);
      target.iv_full_notice = Utils.findRequiredViewAsType(source, R.id.iv_full_notice,
              "field 'iv_full_notice'", ImageView.class);
      target.iv_full_notice_gif = Utils.findRequiredViewAsType(source, R.id.iv_full_notice_gif,
              "field 'iv_full_notice_gif'", ImageView.class);
      target.tv_full_msg = Utils.findRequiredViewAsType(source, R.id.tv_full_msg,
              "field 'tv_full_msg'", TextView.class);
      target.rl_full_operate = Utils.findRequiredViewAsType(source, R.id.rl_full_operate,
              "field 'rl_full_operate'", LinearLayout.class);
      // Bound as a field only; any click handling for the guide cover is not set here.
      target.clGuideCover = Utils.findRequiredViewAsType(source, R.id.cl_guide_cover,
              "field 'clGuideCover'", ConstraintLayout.class);
      // iv_note is found for its click only; the description names just the method because no
      // field receives it.
      view = Utils.findRequiredView(source, R.id.iv_note,
              "method 'initViewClick'");
      ivNoteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.initViewClick(p0);
         }
      });
   }

   @Override
   public void unbind() {
      // Captures target before clearing this.target, so the field nulling below still has the
      // activity.
      LivePlayerActivity target = this.target;
      // Guards against a second unbind(), which would otherwise call setOnClickListener on view
      // references already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Every field the constructor assigned is nulled, so the activity stops referencing views
      // from a layout it no longer uses.
      target.fullScreen = null;
      target.fl_ppt = null;
      target.fl_live = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.rlLiveDesc = null;
      target.tv_course_name = null;
      target.tv_teacher_name = null;
      target.iv_teacher = null;
      target.tv_online_count = null;
      target.iv_gif_container = null;
      target.rl_live_news = null;
      target.rl_notice = null;
      target.iv_notice = null;
      target.iv_notice_gif = null;
      target.tv_msg = null;
      target.iv_link_cancel = null;
      target.imageViewerContainer = null;
      target.chatEditContainer = null;
      target.iv_hands_up = null;
      target.iv_question = null;
      target.iv_shop = null;
      target.tv_badge = null;
      target.fl_bottom_live = null;
      target.et_input = null;
      target.iv_live_back = null;
      target.tv_live_no_stream = null;
      target.rl_no_net = null;
      target.retry = null;
      target.rl_fullScreen = null;
      target.iv_shop_full = null;
      target.tv_badge_full = null;
      target.iv_note_full = null;
      target.iv_hands_up_full = null;
      target.iv_link_cancel_full = null;
      target.iv_question_full = null;
      target.fl_full_ppt = null;
      target.fl_full_video = null;
      target.iv_full_notice = null;
      target.iv_full_notice_gif = null;
      target.tv_full_msg = null;
      target.rl_full_operate = null;
      target.clGuideCover = null;

      // Each stored view loses its listener before its reference is dropped; the listeners hold
      // the final target captured by the constructor, so leaving them attached would keep the
      // activity reachable.
      ivLinkCancelView.setOnClickListener(null);
      ivLinkCancelView = null;
      ivHandsUpView.setOnClickListener(null);
      ivHandsUpView = null;
      ivQuestionView.setOnClickListener(null);
      ivQuestionView = null;
      ivShopView.setOnClickListener(null);
      ivShopView = null;
      etInputView.setOnClickListener(null);
      etInputView = null;
      ivLiveBackView.setOnClickListener(null);
      ivLiveBackView = null;
      ivShopFullView.setOnClickListener(null);
      ivShopFullView = null;
      ivNoteFullView.setOnClickListener(null);
      ivNoteFullView = null;
      ivHandsUpFullView.setOnClickListener(null);
      ivHandsUpFullView = null;
      ivLinkCancelFullView.setOnClickListener(null);
      ivLinkCancelFullView = null;
      ivQuestionFullView.setOnClickListener(null);
      ivQuestionFullView = null;
      ivNoteView.setOnClickListener(null);
      ivNoteView = null;
   }
}
