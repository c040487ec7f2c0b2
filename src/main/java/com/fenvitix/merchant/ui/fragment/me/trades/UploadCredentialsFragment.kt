/*
 * Page for a pickup order's handover photo. orderID comes from the arguments, the picker stores
 * one image path in orderPhotoPath and shows a preview, and the delete button clears it. submit
 * reads and uploads that photo, and only after the upload succeeds sends the returned URLs as the
 * order's pickup delivery proof. It then goes back to the previous page.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.sollelix.client.app.network.apiServiceOneKeyLogin
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.ShopOrderDeliveryRequest
import com.fenvitix.merchant.databinding.FragmentUploadCredentialsBinding
import com.fenvitix.merchant.ui.engine.GlideEngine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 上传自提凭证：选择一张交接照片，上传后作为自提订单的发货凭证（pickUpDeliveryUrl）提交
 */
class UploadCredentialsFragment : BaseFragment<BaseViewModel, FragmentUploadCredentialsBinding>() {

    /**
     * Becomes 0 when the argument is absent, and is sent unchanged in the delivery request.
     */
    private var orderID: Int = 0
    /**
     * Either a filesystem path or a URI string from the picker; null means no photo is chosen,
     * which submit rejects.
     */
    private var orderPhotoPath: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        orderID = arguments?.getInt("orderID", 0) ?: 0
        ImmersionBar.with(this).titleBar(mDatabind.clTitle).statusBarDarkFont(true).init()
        mDatabind.ivBack.setOnClickListener { nav().navigateUp() }
        mDatabind.ivOrderPhoto.setOnClickListener { pickPhoto() }
        mDatabind.ivOrderPhotoDelete.setOnClickListener {
            orderPhotoPath = null
            mDatabind.ivOrderPhoto.setImageResource(R.drawable.bg_up_load_image)
            mDatabind.ivOrderPhotoDelete.visibility = View.GONE
        }
        mDatabind.btnConfirm.setOnClickListener { submit() }
    }

    private fun pickPhoto() {
        // Asks for media-images read permission on Android 13 and later, and for external-storage
        // read permission on older versions.
        XXPermissions.with(this).permission(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionLists.getReadMediaImagesPermission()
            else PermissionLists.getReadExternalStoragePermission()
        ).request { _, deniedList ->
            if (deniedList.isNotEmpty()) {
                // Any denied permission stops here, before the picker opens.
                Toast.makeText(requireContext(), "需要存储权限才能上传图片", Toast.LENGTH_SHORT).show()
                return@request
            }
            // Allows a single image and returns as soon as it is tapped.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isDirectReturnSingle(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // An empty result leaves the earlier photo and path unchanged.
                        val path = result.firstOrNull()?.availablePath ?: return
                        orderPhotoPath = path
                        Glide.with(this@UploadCredentialsFragment).load(path)
                            .placeholder(R.drawable.bg_photo_placeholder).into(mDatabind.ivOrderPhoto)
                        mDatabind.ivOrderPhotoDelete.visibility = View.VISIBLE
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * 先上传照片（type orderDeliveryImg），成功后以返回的地址提交自提发货；上传失败时以上传的结果作为请求结果
     */
    private fun submit() {
        // Copied into a local value, so the null check still holds inside the request block even
        // if the field changes later.
        val path = orderPhotoPath
        if (path == null) {
            Toast.makeText(requireContext(), "请上传凭证照片", Toast.LENGTH_SHORT).show()
            return
        }
        request({
            // Reads the file on the IO dispatcher, so the read stays off the main thread.
            val bytes = withContext(Dispatchers.IO) {
                val uri = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
                // Reads the whole image into memory; a null stream makes the !! throw.
                requireContext().contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            }
            // Sends the bytes as a form part named "files" with a fixed file name.
            val part = MultipartBody.Part.createFormData("files", "voucher.jpg", bytes.toRequestBody("image/*".toMediaType()))
            val upload = apiServiceOneKeyLogin.uploadFiles(listOf(part), "orderDeliveryImg".toRequestBody("text/plain".toMediaType()))
            // On upload failure the upload response becomes the block's result. Otherwise the
            // "successUrl" list from the upload data is joined with commas, so [u1, u2] becomes
            // "u1,u2", and it is null if that list is missing.
            if (!upload.isSucces()) upload
            else apiService.shopOrderInfoOrderDelivery(ShopOrderDeliveryRequest(
                orderID = orderID,
                pickUpDeliveryURL = ((upload.data as? Map<*, *>)?.get("successUrl") as? List<*>)?.joinToString(",")
            ))
        }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                Toast.makeText(requireContext(), "凭证上传成功", Toast.LENGTH_SHORT).show()
                // Leaves the page only after the delivery call has succeeded.
                nav().navigateUp()
            }

            override fun onError(code: Int?, message: String?) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                Toast.makeText(requireContext(), "上传失败，请重试", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
