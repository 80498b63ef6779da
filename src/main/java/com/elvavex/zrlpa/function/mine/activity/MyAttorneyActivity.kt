/*
 * Shows the attorney-letter page: a download button that only shows a toast, a create button that
 * opens CreateAttorneyActivity, and a card. The card appears only once that activity has stored
 * the isSubmitAttorney flag.
 */
package com.elvavex.zrlpa.function.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.elvavex.zrlpa.R
import com.elvavex.zrlpa.base.BaseDataBindingActivity
import com.elvavex.zrlpa.base.presenter.BasePresenter
import com.elvavex.zrlpa.base.view.IBaseView
import com.elvavex.zrlpa.databinding.ActivityMyAttorneyBinding
import com.elvavex.zrlpa.helper.SPHelper

class MyAttorneyActivity : BaseDataBindingActivity<ActivityMyAttorneyBinding, BasePresenter<IBaseView>>() {


    companion object {
        fun toThis(context: Context){
            context.startActivity(Intent(context, MyAttorneyActivity::class.java))
        }
    }



    override fun initView() {
        binding.download.setOnClickListener { toast("开始下载") }
        binding.create.setOnClickListener { CreateAttorneyActivity.toThis(this) }
    }

    /**
     * The card is updated here rather than in initView, so it reflects a submit made in
     * CreateAttorneyActivity on return. The default of false keeps it hidden before any submit.
     */
    override fun onResume() {
        super.onResume()
        binding.card.visibility=if (SPHelper.getBoolean("isSubmitAttorney",false)) View.VISIBLE else View.GONE
    }

    override fun getLayoutId() = R.layout.activity_my_attorney

    override fun getTitleString() = "我的委托书"

    override fun initData() {

    }

}
