/*
 * Binds one class row per CourseClassResponse.DataBean, with its name, outline year and price. The
 * action button has three outcomes: a bought class offers "go watch"; an unbought 2024 class
 * without an approved certificate asks for, or waits on, a supplementary proof; any other class
 * shows "buy now". Only a 2024 class with an approved audit also shows an "approved" badge.
 */
package com.elvavex.zrlpa.ui.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.response.CourseClassResponse;
import com.elvavex.zrlpa.common.StudyCertificateAuditConst;

/**
 * 班级列表
 */
public class CourseClassListAdapter extends BaseQuickAdapter<CourseClassResponse.DataBean, BaseViewHolder> {
    public CourseClassListAdapter() {
        super(R.layout.item_course_class_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseClassResponse.DataBean listBean) {
        // The divider is hidden only on the row whose layout position equals the data count; the
        // type label is always cleared.
        holder.setVisible(R.id.line, holder.getLayoutPosition() != getData().size())
                .setText(R.id.tv_course_title, listBean.getClassName())
                .setText(R.id.tv_year, "年度:"+listBean.getOutlineYear())
                .setText(R.id.tv_course_type, "")
                .setText(R.id.tv_price, "￥"+listBean.getClassPrice());

        // Resets the button colour and hides the audit badge before branching, because holders are
        // recycled and a branch may leave a different colour or badge behind.
        holder.setTextColor(R.id.buy, getContext().getResources().getColor(R.color.white));
        holder.setText(R.id.tv_audit_status, "");
        holder.setGone(R.id.tv_audit_status, true);
        if (listBean.isBuyFlag()) {
            holder.setText(R.id.buy, "去看课");
            holder.setBackgroundResource(R.id.buy, R.drawable.bg_rectangle_radius14_main_gradient);
        } else {
            // Example: year 2024 with status AUDIT_ING gives red "proof pending review" text with
            // no background, while 2024 with any other unapproved status gives the gradient
            // "submit proof" button.
            if(listBean.getOutlineYear() == 2024 && listBean.getCertificateAuditStatus() != StudyCertificateAuditConst.AUDIT_PASS){
                //2024年需要补充证明
                if(listBean.getCertificateAuditStatus() == StudyCertificateAuditConst.AUDIT_ING){//审核中
                    holder.setText(R.id.buy, "补修证明待审核");
                    holder.setTextColor(R.id.buy, getContext().getResources().getColor(R.color.red));
                    // A resource id of 0 removes the button's background drawable, which leaves
                    // bare red text.
                    holder.setBackgroundResource(R.id.buy, 0);
                }else{
                    holder.setText(R.id.buy, "提交补修证明");
                    holder.setBackgroundResource(R.id.buy, R.drawable.bg_rectangle_radius14_main_gradient);
                }
            }else{
                // Reached when the year is not 2024 or the audit has passed, so the badge shows
                // only for 2024 with AUDIT_PASS.
                if(listBean.getOutlineYear() == 2024 && listBean.getCertificateAuditStatus() == StudyCertificateAuditConst.AUDIT_PASS){
                    holder.setText(R.id.tv_audit_status, "已通过");
                    holder.setGone(R.id.tv_audit_status, false);
                }else{
                    holder.setText(R.id.tv_audit_status, "");
                    holder.setGone(R.id.tv_audit_status, true);
                }

                holder.setText(R.id.buy, "立即购买");
                holder.setBackgroundResource(R.id.buy, R.drawable.bg_rectangle_radius14_sub_color_gradient);
            }

        }

    }
}
