/*
 * Binds the profile-editing screen: the header image, the identity, contact and work inputs, the
 * birthday, gender and address labels, the major list and more become activity fields. Thirteen
 * views send debounced clicks to one onViewClicked handler, which receives the clicked view. Six
 * of the click sources are also fields and are looked up once and cast. The other seven, the back
 * icon, the save button and five frame rows, are held only here. Binding must follow
 * setContentView, and unbind clears all twenty-five fields and detaches all thirteen listeners,
 * once.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds UserCenterActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private UserCenterActivity target;

  /**
   * Thirteen holders, one per click source, used only by unbind to remove listeners.
   */
  private View tvBusinessTypeView;
  private View tvStudentTypeView;
  private View tvWorkAddressView;
  private View tvOrgTypeView;
  private View tvWorkTypeView;
  private View llMajorView;
  private View flAddressView;
  private View flBirthdayView;
  private View flEducationView;
  private View flGenderView;
  private View flHeaderView;
  private View tvSaveView;
  private View ivBackView;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Decor-view root: the content view must be set first, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // Each plain field lookup throws IllegalStateException naming the field when the id is absent
    // or the view is not of the class given here.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The class passed here is what the cast checks, whatever the field's name suggests:
    // et_id_card is taken as TextView and tv_phone as EditText, so the layout must match these
    // classes.
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    View view;
    // Business type and student type are both shown as fields and tapped, so each is found once as
    // a View, cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_business_type, "field 'tvBusinessType' and method 'onViewClicked'");
    target.tvBusinessType = Utils.castView(view, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    tvBusinessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student_type, "field 'tvStudentType' and method 'onViewClicked'");
    target.tvStudentType = Utils.castView(view, R.id.tv_student_type, "field 'tvStudentType'", TextView.class);
    tvStudentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two code inputs are EditText; their FrameLayout wrappers are bound separately further
    // down as flTvCode1 and flTvCode2.
    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code_1, "field 'tvCode1'", EditText.class);
    target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code_2, "field 'tvCode2'", EditText.class);
    target.tvWorkOrg = Utils.findRequiredViewAsType(source, R.id.tv_work_org, "field 'tvWorkOrg'", EditText.class);
    // Work address, organisation type and work type follow the same field-plus-click pattern as
    // the type selectors above.
    view = Utils.findRequiredView(source, R.id.tv_work_address, "field 'tvWorkAddress' and method 'onViewClicked'");
    target.tvWorkAddress = Utils.castView(view, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    tvWorkAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_type, "field 'tvOrgType' and method 'onViewClicked'");
    target.tvOrgType = Utils.castView(view, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
    tvOrgTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'tvWorkType' and method 'onViewClicked'");
    target.tvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    tvWorkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and input fields only: taps for birthday, gender and address land on the separate
    // fl_ frames bound below, not on these labels.
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvChangePwd = Utils.findRequiredViewAsType(source, R.id.tv_change_pwd, "field 'tvChangePwd'", TextView.class);
    // No listener is set on the major list here; the tappable major row is llMajor below.
    target.rvMajor = Utils.findRequiredViewAsType(source, R.id.rv_major, "field 'rvMajor'", RecyclerView.class);
    target.flTvCode1 = Utils.findRequiredViewAsType(source, R.id.fl_tv_code_1, "field 'flTvCode1'", FrameLayout.class);
    target.flTvCode2 = Utils.findRequiredViewAsType(source, R.id.fl_tv_code_2, "field 'flTvCode2'", FrameLayout.class);
    // etWorkType is bound as a TextView with no listener, separate from the tappable tvWorkType.
    target.etWorkType = Utils.findRequiredViewAsType(source, R.id.et_work_type, "field 'etWorkType'", TextView.class);
    // llMajor is cast to LinearLayout, the one container that is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_major, "field 'llMajor' and method 'onViewClicked'");
    target.llMajor = Utils.castView(view, R.id.ll_major, "field 'llMajor'", LinearLayout.class);
    llMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five frame rows from here on are click-only: the activity holds no field for them, so
    // these holders are their sole reference in this class.
    view = Utils.findRequiredView(source, R.id.fl_address, "method 'onViewClicked'");
    flAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_birthday, "method 'onViewClicked'");
    flBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_education, "method 'onViewClicked'");
    flEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gender, "method 'onViewClicked'");
    flGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_header, "method 'onViewClicked'");
    flHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and back share onViewClicked with the other eleven sources, which is why every listener
    // forwards the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    // Debouncing spans all these listeners: a tap on any of the views is dropped if another
    // debounced click was delivered and the re-enable posted to the main thread has not yet run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // Throws if unbind was already called; the check keeps a second call from reaching the
    // listener holders, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-five view fields so the activity drops its references to the inflated
    // views.
    target.ivHeader = null;
    target.tvName = null;
    target.etIdCard = null;
    target.tvPhone = null;
    target.tvEducation = null;
    target.tvEmail = null;
    target.tvBusinessType = null;
    target.tvStudentType = null;
    target.tvCode1 = null;
    target.tvCode2 = null;
    target.tvWorkOrg = null;
    target.tvWorkAddress = null;
    target.tvOrgType = null;
    target.tvWorkType = null;
    target.tvMark = null;
    target.tvNickname = null;
    target.tvBirthday = null;
    target.tvGender = null;
    target.tvAddress = null;
    target.tvChangePwd = null;
    target.rvMajor = null;
    target.flTvCode1 = null;
    target.flTvCode2 = null;
    target.etWorkType = null;
    target.llMajor = null;

    // Each anonymous listener captured the activity through target; removing the listeners before
    // nulling the holders stops the views from keeping the activity reachable.
    tvBusinessTypeView.setOnClickListener(null);
    tvBusinessTypeView = null;
    tvStudentTypeView.setOnClickListener(null);
    tvStudentTypeView = null;
    tvWorkAddressView.setOnClickListener(null);
    tvWorkAddressView = null;
    tvOrgTypeView.setOnClickListener(null);
    tvOrgTypeView = null;
    tvWorkTypeView.setOnClickListener(null);
    tvWorkTypeView = null;
    llMajorView.setOnClickListener(null);
    llMajorView = null;
    flAddressView.setOnClickListener(null);
    flAddressView = null;
    flBirthdayView.setOnClickListener(null);
    flBirthdayView = null;
    flEducationView.setOnClickListener(null);
    flEducationView = null;
    flGenderView.setOnClickListener(null);
    flGenderView = null;
    flHeaderView.setOnClickListener(null);
    flHeaderView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
