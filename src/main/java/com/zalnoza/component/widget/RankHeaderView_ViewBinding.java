/*
 * Binding helper that finds each of the header's annotated views by id inside a source view and
 * stores it in the matching RankHeaderView field, then sets those fields back to null on unbind.
 * All lookups run in the constructor, so the header must already have inflated its layout by then.
 * Each binding instance can be unbound only once.
 */
package com.zalnoza.component.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class RankHeaderView_ViewBinding implements Unbinder {
  /**
   * The view being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private RankHeaderView target;

  public RankHeaderView_ViewBinding(RankHeaderView target) {
    // With no separate source, the target itself is searched, which suits a custom view that
    // inflated its children into itself.
    this(target, target);
  }

  public RankHeaderView_ViewBinding(RankHeaderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has the wrong type, and
    // the quoted field name appears in that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivLeftFlag = Utils.findRequiredViewAsType(source, R.id.iv_left_flag, "field 'ivLeftFlag'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Fields declared as plain View are looked up without a type check.
    target.vLeftScore = Utils.findRequiredView(source, R.id.v_left_score, "field 'vLeftScore'");
    target.tvLeftScore = Utils.findRequiredViewAsType(source, R.id.tv_left_score, "field 'tvLeftScore'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
    target.ivMiddleFlag = Utils.findRequiredViewAsType(source, R.id.iv_middle_flag, "field 'ivMiddleFlag'", ImageView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.vMiddleScore = Utils.findRequiredView(source, R.id.v_middle_score, "field 'vMiddleScore'");
    target.tvMiddleScore = Utils.findRequiredViewAsType(source, R.id.tv_middle_score, "field 'tvMiddleScore'", TextView.class);
    target.tvMiddleTime = Utils.findRequiredViewAsType(source, R.id.tv_middle_time, "field 'tvMiddleTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRightFlag = Utils.findRequiredViewAsType(source, R.id.iv_right_flag, "field 'ivRightFlag'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.vRightScore = Utils.findRequiredView(source, R.id.v_right_score, "field 'vRightScore'");
    target.tvRightScore = Utils.findRequiredViewAsType(source, R.id.tv_right_score, "field 'tvRightScore'", TextView.class);
    target.tvRightTime = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'tvRightTime'", TextView.class);
    target.groupLeft = Utils.findRequiredViewAsType(source, R.id.group_left, "field 'groupLeft'", Group.class);
    target.groupMiddle = Utils.findRequiredViewAsType(source, R.id.group_middle, "field 'groupMiddle'", Group.class);
    target.groupRight = Utils.findRequiredViewAsType(source, R.id.group_right, "field 'groupRight'", Group.class);
  }

  @Override
  public void unbind() {
    RankHeaderView target = this.target;
    // A repeated unbind throws instead of quietly clearing a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the reference to null here is what makes the check above fail on any later call.
    this.target = null;

    // From here on the header's view fields are null, so its show and hidden methods must not run
    // until it is bound again.
    target.ivLeft = null;
    target.ivLeftFlag = null;
    target.tvLeft = null;
    target.vLeftScore = null;
    target.tvLeftScore = null;
    target.tvLeftTime = null;
    target.ivMiddle = null;
    target.ivMiddleFlag = null;
    target.tvMiddle = null;
    target.vMiddleScore = null;
    target.tvMiddleScore = null;
    target.tvMiddleTime = null;
    target.ivRight = null;
    target.ivRightFlag = null;
    target.tvRight = null;
    target.vRightScore = null;
    target.tvRightScore = null;
    target.tvRightTime = null;
    target.groupLeft = null;
    target.groupMiddle = null;
    target.groupRight = null;
  }
}
