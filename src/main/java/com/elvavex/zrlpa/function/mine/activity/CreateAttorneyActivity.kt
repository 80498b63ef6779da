/*
 * Gathers a unit name, a unified social credit code and one cropped gallery image, then marks the
 * attorney letter as submitted. Tapping addImage opens the picker with request code 188.
 * onActivityResult loads the chosen image and makes binding.image visible. submit treats that
 * visibility as proof an attachment was picked.
 */
package com.elvavex.zrlpa.function.mine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.elvavex.zrlpa.R
import com.elvavex.zrlpa.base.BaseDataBindingActivity
import com.elvavex.zrlpa.base.presenter.BasePresenter
import com.elvavex.zrlpa.base.view.IBaseView
import com.elvavex.zrlpa.databinding.ActivityCreateAttorneyBinding
import com.elvavex.zrlpa.helper.GlideEngine
import com.elvavex.zrlpa.helper.SPHelper

class CreateAttorneyActivity : BaseDataBindingActivity<ActivityCreateAttorneyBinding, BasePresenter<IBaseView>>() {

    companion object {
        fun toThis(context: Context){
            context.startActivity(Intent(context, CreateAttorneyActivity::class.java))
        }
    }



    override fun initView() {
        binding.addImage.setOnClickListener { showImage() }
        binding.submit.setOnClickListener { submit() }
    }

    fun submit() {
        if (TextUtils.isEmpty(binding.inputDanwei.text)) {
            toast("请输入单位名称")
            return
        }
        if (TextUtils.isEmpty(binding.inputCode.text)) {
            toast("请输入社会统一信用代码")
            return
        }
        // The image view's visibility is the only record of a picked attachment; onActivityResult
        // sets it to VISIBLE after a successful pick.
        if (binding.image.visibility == View.GONE) {
            toast("请上传委托书附件")
            return
        }

        // Neither the typed fields nor the image are saved here, only this flag.
        // MyAttorneyActivity reads it in onResume to decide whether to show its card.
        SPHelper.putBoolean("isSubmitAttorney",true)
        finish()
    }

    /**
     * Opens a single-selection gallery with free-style, circle-dimmed cropping and compression.
     * The result returns under request code 188.
     */
    private fun showImage() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .isWeChatStyle(true)
            .imageSpanCount(4)
            .selectionMode(1)
            .isPreviewImage(false)
            .isPreviewEggs(true)
            .isEnableCrop(true)
            .isCompress(true)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 must match the code passed to forResult in showImage. A cancelled pick leaves the
        // current image and its visibility unchanged.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            val list = PictureSelector.obtainMultipleResult(data)
            // Only the first entry is used because selectionMode(1) limits the pick to one image.
            // The compressed path is loaded because isCompress(true) is set.
            Glide.with(this).load(list[0].compressPath).into(binding.image)
            binding.image.visibility=View.VISIBLE
        }
    }


    override fun getLayoutId() = R.layout.activity_create_attorney

    override fun getTitleString() = "我的委托书"

    override fun initData() {

    }

}
