/*
 * Drives a shop-certification form: the merchant enters a name, an ID number and an optional
 * promoter ID, and picks one business-license image, three to nine store photos, and the front and
 * back of an ID card. The ID front is uploaded as soon as it is picked and sent for recognition;
 * on success the name and ID fields are filled and the returned URL is kept in identityPositive.
 * The ID back is kept as a local path in identityAgainst until submit. On submit the form is
 * validated, each image group becomes multipart parts, the three groups upload concurrently, and
 * the returned strings go into one shopAuth request. currentUploadType must be set before
 * requestPermissionsAndPickImage so that the right adapter receives the picked images.
 */
package com.fenvitix.merchant.ui.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.ToastUtils
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.applySystemWindowInsets
import com.fenvitix.merchant.app.ext.dismissLoadingExt
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.ext.showLoadingExt
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.BankCardInfoResponse
import com.fenvitix.merchant.data.model.bean.ShopAuthRequest
import com.fenvitix.merchant.databinding.FragmentShopInfoEdit1Binding
import com.fenvitix.merchant.ui.adapter.ImageUploadAdapter
import com.fenvitix.merchant.ui.dialog.PermissionsDialog
import com.fenvitix.merchant.ui.dialog.StoreCertificationHintDialog
import com.fenvitix.merchant.ui.engine.GlideEngine
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fragment with BaseViewModel; all UI goes through the mDatabind binding, and the upload and
 * submit paths share the identity fields and the two image adapters declared further down.
 */
class ShopInfoEdit1Fragment : BaseFragment<BaseViewModel, FragmentShopInfoEdit1Binding>() {
    /**
     * One dialog reference shared by the ID-front, ID-back and grid picker flows. Each
     * denied-permission branch replaces it, and it is dismissed in the permission callback and
     * again in picker results. Calling dismiss on an already dismissed or null dialog is harmless
     * here because of the ?. call.
     */
    var permissionDialog: PermissionsDialog? = null

    /**
     * Sets up, in order: the status bar and insets, the back button, promoter-row visibility, the
     * two image grids, the ID front and back pickers, and finally the back-press interceptor.
     * Every handler set here reads fields declared below, so those fields are initialized by the
     * time any click arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()
        mDatabind.clLayout.applySystemWindowInsets()
        val ivBack =mDatabind.ivBack
        ivBack.expandTouchArea(10)

        // Pops back to mainFragment with inclusive = false, so mainFragment stays on top; the
        // hardware back press does the same thing through setupBackPressInterceptor.
        ivBack.setOnClickListener {
            // 调用 popBackStack 并指定起始目标和包含选项
            nav().popBackStack(R.id.mainFragment, false)
        }
        // password 为 1 时隐藏推广员栏
        val password = arguments?.getInt("password")
        // getInt returns 0 when the key is missing, and the whole expression is null when there
        // are no arguments; only an explicit 1 hides the promoter row. publishProductWithImages
        // reads the same argument to choose applyType 2.
        if (password==1){
            mDatabind.clPromoter.visibility=View.GONE
        }
        // 打印栈信息
        logBackStack("ShopInfoEdit1Fragment - initView")
        // 营业执照适配器（只能上传1张）
        businessLicenseAdapter = ImageUploadAdapter(
            maxCount = 1,
            onAddImageClick = {
                currentUploadType = 0
                requestPermissionsAndPickImage()
            },
            onImageClick = {
                businessLicenseAdapter.getImagePaths().size
            },
            onDeleteClick = { position ->
                businessLicenseAdapter.removeImage(position)
            }
        )
        // The adapter above has maxCount 1. Its add handler sets currentUploadType = 0 before
        // requestPermissionsAndPickImage, so that method resolves this adapter. The image-click
        // handler only reads the path count and discards it.
        mDatabind.rvBusinessLicense.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = businessLicenseAdapter
        }
        // 店铺照片适配器（最多上传9张，至少3张）
        storePhotoAdapter = ImageUploadAdapter(
            maxCount = 9,
            onAddImageClick = {
                currentUploadType = 1
                requestPermissionsAndPickImage()
            },
            onImageClick = {
                storePhotoAdapter.getImagePaths().size
            },
            onDeleteClick = { position ->
                storePhotoAdapter.removeImage(position)
                updateStorePhotosVisibility()
            }
        )
        // Allows up to 9 store photos; the minimum of 3 is checked only in submitAuthentication.
        // The delete handler sets no upload type because removal needs no picker.
        mDatabind.rvStorePhotos.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = storePhotoAdapter
        }
        // 提交按钮
        mDatabind.btnSubmit.setOnClickListener {
            // All validation and uploading happen in submitAuthentication; nothing is uploaded
            // from the grids before this point.
            submitAuthentication()
        }
        // Picker for the ID-card front. Android 13 (TIRAMISU) and later check READ_MEDIA_IMAGES;
        // older versions check READ_EXTERNAL_STORAGE. If permission is already granted, a
        // single-image gallery opens at once. Otherwise an explanation dialog is shown while
        // XXPermissions asks. Either way the result goes to handleAvatarSelectorResult, which
        // uploads and recognizes the image immediately.
        mDatabind.linearLayout12.setOnClickListener {
            val permissionToCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
            val permissionStatus = ContextCompat.checkSelfPermission(requireContext(), permissionToCheck)
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                // Switches the immersion bar to fitsSystemWindows before the picker opens, so the
                // picker screen is laid out below the system bars.
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .init()
                // 打开相册选择（选择证件照片）
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())  // 只选择图片
                    .setMaxSelectNum(1)  // 最多选择一张照片
                    .setImageSpanCount(3)  // 每行显示3列
                    .isDisplayCamera(false)  // 不显示相机选项
                    .isPreviewImage(true)  // 开启图片预览
                    .isPreviewVideo(false)  // 关闭视频预览
                    .isGif(true)  // 允许选择GIF图片
                    .isWebp(true)  // 允许选择WebP图片
                    .isBmp(true)  // 允许选择BMP图片
                    .isSelectZoomAnim(true)  // 开启缩放动画
                    .isMaxSelectEnabledMask(true)  // 达到最大数量时禁用未选中的图片
                    .isFastSlidingSelect(true)  // 支持快速滑动选择
                    .isDirectReturnSingle(false)  // 单选模式下不直接返回
                    .setImageEngine(GlideEngine.createGlideEngine())  // 使用Glide加载图片
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // The result list may be null or empty; only a non-empty list is
                        // forwarded, and handleAvatarSelectorResult uses only its first item.
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // 需要处理path的情况
                            if (result != null && result.isNotEmpty()) {
                                permissionDialog?.dismiss()
                                handleAvatarSelectorResult(result)
                            } else {
                                println("没有选择图片或结果为空")
                            }
                        }

                        override fun onCancel() {
                            // 用户取消选择时的处理
                            println("用户取消了选择")
                        }
                    })
            } else {
                // The dialog stays up while the system permission prompt is shown and is dismissed
                // in the callback whatever the outcome.
                permissionDialog = PermissionsDialog("相机权限使用说明:", "为实现认证图片的上传和展示")
                permissionDialog?.show(parentFragmentManager, "IdentityAuthPermissionDialog")
                // 权限未授予，执行请求
                XXPermissions.with(this@ShopInfoEdit1Fragment)
                    .permission(PermissionLists.getReadMediaImagesPermission())
                    // 申请权限
                    .request { grantedList, deniedList ->
                        permissionDialog?.dismiss()
                        // 在请求完成后检查权限
                        if (deniedList.isNotEmpty()) {
                            // If any requested permission is denied, a toast is shown and the
                            // gallery is not opened; granted permissions alone are not enough.
                            Toast.makeText(context, "需要存储权限", Toast.LENGTH_SHORT).show()
                            return@request
                        }
                        ImmersionBar.with(this)
                            .fitsSystemWindows(true)
                            .init()
                        // 打开相册选择（选择证件照片）
                        PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofImage())  // 只选择图片
                            .setMaxSelectNum(1)  // 最多选择一张照片
                            .setImageSpanCount(3)  // 每行显示3列
                            .isDisplayCamera(false)  // 不显示相机选项
                            .isPreviewImage(true)  // 开启图片预览
                            .isPreviewVideo(false)  // 关闭视频预览
                            .isGif(true)  // 允许选择GIF图片
                            .isWebp(true)  // 允许选择WebP图片
                            .isBmp(true)  // 允许选择BMP图片
                            .isSelectZoomAnim(true)  // 开启缩放动画
                            .isMaxSelectEnabledMask(true)  // 达到最大数量时禁用未选中的图片
                            .isFastSlidingSelect(true)  // 支持快速滑动选择
                            .isDirectReturnSingle(false)  // 单选模式下不直接返回
                            .setImageEngine(GlideEngine.createGlideEngine())  // 使用Glide加载图片
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    // 需要处理path的情况
                                    if (result != null && result.isNotEmpty()) {
                                        handleAvatarSelectorResult(result)
                                    } else {
                                        println("没有选择图片或结果为空")
                                    }
                                }
                                override fun onCancel() {
                                    // 用户取消选择时的处理
                                    println("用户取消了选择")
                                }
                            })
                    }
            }

        }

        // Picker for the ID-card back. It uses the same permission check and picker setup as the
        // front, but it only records the chosen path. Nothing is uploaded or previewed here;
        // submitAuthentication uploads it later with the other groups.
        mDatabind.linearLayout11.setOnClickListener {
            val permissionToCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
            val permissionStatus = ContextCompat.checkSelfPermission(requireContext(), permissionToCheck)
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .init()
                // 打开相册选择（选择证件照片）
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())  // 只选择图片
                    .setMaxSelectNum(1)  // 最多选择一张照片
                    .setImageSpanCount(3)  // 每行显示3列
                    .isDisplayCamera(false)  // 不显示相机选项
                    .isPreviewImage(true)  // 开启图片预览
                    .isPreviewVideo(false)  // 关闭视频预览
                    .isGif(true)  // 允许选择GIF图片
                    .isWebp(true)  // 允许选择WebP图片
                    .isBmp(true)  // 允许选择BMP图片
                    .isSelectZoomAnim(true)  // 开启缩放动画
                    .isMaxSelectEnabledMask(true)  // 达到最大数量时禁用未选中的图片
                    .isFastSlidingSelect(true)  // 支持快速滑动选择
                    .isDirectReturnSingle(false)  // 单选模式下不直接返回
                    .setImageEngine(GlideEngine.createGlideEngine())  // 使用Glide加载图片
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            if (result != null && result.isNotEmpty()) {
                                permissionDialog?.dismiss()
                                // 保存身份证反面图片路径，提交时再上传
                                identityAgainst = result[0].availablePath
                            } else {
                                println("没有选择图片或结果为空")
                            }
                        }

                        override fun onCancel() {
                            // 用户取消选择时的处理
                            println("用户取消了选择")
                        }
                    })
            } else {
                permissionDialog = PermissionsDialog("相机权限使用说明:", "为实现认证图片的上传和展示")
                permissionDialog?.show(parentFragmentManager, "IdentityAuthPermissionDialog")
                // 权限未授予，执行请求
                XXPermissions.with(this@ShopInfoEdit1Fragment)
                    .permission(PermissionLists.getReadMediaImagesPermission())
                    // 申请权限
                    .request { grantedList, deniedList ->
                        permissionDialog?.dismiss()
                        // 在请求完成后检查权限
                        if (deniedList.isNotEmpty()) {
                            Toast.makeText(context, "需要存储权限", Toast.LENGTH_SHORT).show()
                            return@request
                        }
                        ImmersionBar.with(this)
                            .fitsSystemWindows(true)
                            .init()
                        // 打开相册选择（选择证件照片）
                        PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofImage())  // 只选择图片
                            .setMaxSelectNum(1)  // 最多选择一张照片
                            .setImageSpanCount(3)  // 每行显示3列
                            .isDisplayCamera(false)  // 不显示相机选项
                            .isPreviewImage(true)  // 开启图片预览
                            .isPreviewVideo(false)  // 关闭视频预览
                            .isGif(true)  // 允许选择GIF图片
                            .isWebp(true)  // 允许选择WebP图片
                            .isBmp(true)  // 允许选择BMP图片
                            .isSelectZoomAnim(true)  // 开启缩放动画
                            .isMaxSelectEnabledMask(true)  // 达到最大数量时禁用未选中的图片
                            .isFastSlidingSelect(true)  // 支持快速滑动选择
                            .isDirectReturnSingle(false)  // 单选模式下不直接返回
                            .setImageEngine(GlideEngine.createGlideEngine())  // 使用Glide加载图片
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                // Same handling as the granted branch: the first item's
                                // availablePath becomes identityAgainst and is checked for
                                // emptiness at submit.
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    if (result != null && result.isNotEmpty()) {
                                        // 保存身份证反面图片路径，提交时再上传
                                        identityAgainst = result[0].availablePath
                                    } else {
                                        println("没有选择图片或结果为空")
                                    }
                                }
                                override fun onCancel() {
                                    // 用户取消选择时的处理
                                    println("用户取消了选择")
                                }
                            })
                    }
            }
        }
        // 设置返回键拦截
        setupBackPressInterceptor()
    }
    // 当前点击类型：0-营业执照，1-店铺照片
    private var currentUploadType: Int = 0
    /**
     * Holds the uploaded URL of the ID front, not a local path. It is set only after recognition
     * succeeds in updateUserAvatar and cleared on a recognition error, so submit passes only when
     * the last recognition succeeded.
     */
    private  var identityPositive: String? = null
    /**
     * Local path or URI string of the ID back, chosen in the picker. At submit it is wrapped in a
     * one-item list and uploaded with the other groups.
     */
    internal var identityAgainst: String? = null
    /**
     * Assigned in setupBackPressInterceptor, which initView calls last; it is not read anywhere
     * else.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * The callback is created enabled and registered with this fragment as lifecycle owner, so the
     * dispatcher drops it when the fragment is destroyed. While registered, back always pops to
     * mainFragment instead of the previous entry.
     */
    private fun setupBackPressInterceptor() {
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().popBackStack(R.id.mainFragment, false)
            }
        }
        // 添加到回调分发器，绑定 Fragment 生命周期
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Compression wins over cropping: if both isCut and isCompressed are true, compressPath is
     * returned. cutPath is returned only for a cropped image that is not compressed, and realPath
     * for anything else.
     */
    private fun getRealImagePath(media: LocalMedia): String {
        return when {
            media.isCut && !media.isCompressed -> media.cutPath
            media.isCompressed -> media.compressPath
            else -> media.realPath
        }
    }
    internal fun handleAvatarSelectorResult(result: ArrayList<LocalMedia>) {
        if (result.isNotEmpty()) {
            mDatabind.linearLayout13.visibility = View.VISIBLE
            // 只处理第一张图片
            val firstImage = result[0]
            // 默认使用availablePath，content:// 路径时改用绝对路径或原图路径
            var imagePath:String? = firstImage.availablePath
            //如果是content://开头的URI路径
                 if (imagePath!!.startsWith("content://")) {
                     if (firstImage.realPath.isNotEmpty()) {
                         val imagePath1 = firstImage.realPath
                         Log.d("TAG", "使用绝对路径: $imagePath1")
                         imagePath = firstImage.realPath
                     } else if (firstImage.path.isNotEmpty()) {
                         // 使用原图路径
                         imagePath = firstImage.path
                         Log.d("TAG", "使用原图路径: $imagePath")
                     }
             }
            Log.d("TAG", "最终使用的图片路径: $imagePath")
            // 检查路径是否有效
            if (imagePath!!.isNotEmpty()) {
                uploadAvatarOptimized(imagePath,result)
            } else {
                Log.e("TAG", "图片路径为空")
                Toast.makeText(requireContext(), "图片路径获取失败", Toast.LENGTH_SHORT).show()
            }
        } else {
            Log.e("TAG", "未选择任何图片")
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns: name, ID
     * number, license, store photos present, at least 3 store photos, ID back, then ID front. Only
     * when all pass are files prepared and uploaded.
     */
    private fun submitAuthentication() {
        // 验证姓名
        if (TextUtils.isEmpty(mDatabind.etName.text.toString().trim())) {
            Toast.makeText(requireContext(), "请输入姓名", Toast.LENGTH_SHORT).show()
            return
        }

        // 验证身份证号码
        if (TextUtils.isEmpty(mDatabind.etIdCard.text.toString().trim())) {
            Toast.makeText(requireContext(), "请输入身份证", Toast.LENGTH_SHORT).show()
            return
        }

        // 获取上传的图片路径
        val businessLicensePaths = businessLicenseAdapter.getImagePaths()
        val storePhotoPaths = storePhotoAdapter.getImagePaths()

        // 验证营业执照
        if (businessLicensePaths.isEmpty()) {
            Toast.makeText(requireContext(), "请上传营业执照", Toast.LENGTH_SHORT).show()
            return
        }

        // 验证店铺照片
        if (storePhotoPaths.isEmpty()) {
            Toast.makeText(requireContext(), "请上传店铺照片", Toast.LENGTH_SHORT).show()
            return
        }

        // Example: with 2 store photos the list is non-empty, so the previous check passes and
        // this one shows the "at least 3" toast. Nine is the upper limit only because the
        // adapter's maxCount caps what the picker offers.
        if (storePhotoPaths.size < 3) {
            Toast.makeText(requireContext(), "店铺照片至少需要3张", Toast.LENGTH_SHORT).show()
            return
        }

        if (identityAgainst.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "请上传身份证反面照片", Toast.LENGTH_SHORT).show()
            return
        }

        // identityPositive is non-empty only after updateUserAvatar's recognition succeeded, so
        // picking an ID front whose upload or recognition failed still blocks submit here.
        if (identityPositive.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "请上传身份证正面照片", Toast.LENGTH_SHORT).show()
            return
        }

        // 使用协程统一处理上传
        CoroutineScope(Dispatchers.Main).launch {
            // The coroutine is dispatched on Main. The loading dialog, the debug prints and
            // prepareImageFiles (file copying and possible recompression) all run here, before any
            // upload starts. Each upload moves to IO inside uploadImageFiles. Any exception,
            // including one rethrown from an await, dismisses the loading dialog and shows its
            // message.
            try {
                // 显示加载提示
                showLoadingExt("正在上传图片，请稍候…")
                
                // 调试信息
                println("=== 开始上传图片 ===")
                println("营业执照图片数量: ${businessLicensePaths.size}")
                businessLicensePaths.forEachIndexed { index, path ->
                    println("营业执照[$index]: $path")
                }
                
                println("店铺照片数量: ${storePhotoPaths.size}")
                storePhotoPaths.forEachIndexed { index, path ->
                    println("店铺照片[$index]: $path")
                }
                
                // 准备图片文件
                val normalImgFiles = prepareImageFiles(businessLicensePaths, "营业执照")
                println("营业执照处理结果: ${normalImgFiles.size} 个文件")
                val detailImgFiles = prepareImageFiles(storePhotoPaths,"店铺照片")
                println("店铺照片处理结果: ${detailImgFiles.size} 个文件")
                // identityAgainst was already checked as non-empty, so this normally yields a
                // one-item list. The null branch only guards the type.
                val bankSideFiles = prepareImageFiles(identityAgainst?.let { listOf(it) } ?: emptyList(),"身份证反面")

                // 同时上传营业执照、店铺照片和身份证反面

                val licenseDeferred = if (normalImgFiles.isNotEmpty()) {
                    println("开始上传营业执照...")
                    // Each group starts as its own async child of this launch, so the three
                    // uploads run concurrently. An empty group gets an async that returns "",
                    // which keeps the awaits uniform. That "" then fails the all-non-empty check
                    // below, so, for example, a store-photo group whose files all failed to
                    // prepare ends with the "upload failed" toast and no shopAuth call.
                    async { uploadImageFiles(normalImgFiles, "normalImg") }
                } else {
                    println("营业执照文件为空，跳过上传")
                    async { "" }
                }

                val storeDeferred = if (detailImgFiles.isNotEmpty()) {
                    println("开始上传店铺照片...")
                    async { uploadImageFiles(detailImgFiles, "detailImg") }
                } else {
                    println("店铺照片文件为空，跳过上传")
                    async { "" }
                }

                val bankSideDeferred = if (bankSideFiles.isNotEmpty()) {
                    println("开始上传店铺照片...")
                    async { uploadImageFiles(bankSideFiles, "identityAgainst") }
                } else {
                    println("店铺照片文件为空，跳过上传")
                    async { "" }
                }

                // 等待三个异步任务完成
                val licenseImageUrls = licenseDeferred.await()
                // The awaits only set the order in which results are read; the uploads are already
                // running. A failed upload surfaces as an exception from its await and lands in
                // the catch.
                val storeImageUrls = storeDeferred.await()
                val bankSideUrls =bankSideDeferred.await()

                println("营业执照上传结果: $licenseImageUrls")
                println("店铺照片上传结果: $storeImageUrls")
                println("身份证反面: $bankSideUrls")
                // 检查是否都上传成功
                if (licenseImageUrls.isNotEmpty() && storeImageUrls.isNotEmpty() && bankSideUrls.isNotEmpty()) {
                    println("开始调用认证接口...")
                    // On this path the loading dialog is not dismissed here; only the failure
                    // branches below dismiss it.
                    publishProductWithImages(licenseImageUrls, storeImageUrls,bankSideUrls)
                } else {
                    dismissLoadingExt()
                    println("所有图片上传失败")
                    Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                println("上传过程中发生错误: ${e.message}")
                dismissLoadingExt()
                e.printStackTrace()
                Toast.makeText(context, "上传过程中发生错误: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // 提交店铺认证，使用上传的图片URL
    private fun publishProductWithImages(licenseImageUrls: String, storeImageUrls: String,bankSideUrls: String) {
        // applyType defaults to 1. When the "password" argument is 1 (the same flag that hid the
        // promoter row), it becomes 2; a missing argument leaves it at 1.
        val password = arguments?.getInt("password")
        var applyType = 1
        if (password==1){
             applyType = 2
        }
        // The ShopAuthRequest arguments are positional, so their order must match its constructor:
        // name, then ID number, license URLs, store URLs, applyType, promoter ID, ID-back URL and
        // ID-front URL in their slots, with null elsewhere. The promoter ID is trimmed and sent as
        // null when blank, so an empty field and a hidden row send the same value.
        request(
            {
                apiService.shopAuth(
                    ShopAuthRequest(
                        mDatabind.etName.text.toString(),
                        null,
                        null,
                        null,
                        mDatabind.etIdCard.text.toString(),
                        licenseImageUrls,
                        storeImageUrls,
                        null,
                        null,
                        null,
                        null,
                        null,
                        applyType,
                        mDatabind.etPromoterId.text?.toString()?.trim()?.takeIf { it.isNotEmpty() },
                        bankSideUrls,
                        identityPositive
                    )
                )
            },
            object : NetworkCallback<Any> {
                // On success a StoreCertificationHintDialog is shown with a
                // PublishSuccessRefundListener built around this fragment; nothing else in the
                // form changes here.
                override fun onSuccess(data: Any?) {

                    StoreCertificationHintDialog(PublishSuccessRefundListener(this@ShopInfoEdit1Fragment)).show(
                        parentFragmentManager,
                        "StoreCertificationHintDialog"
                    )
                }

                // Shows the server message, or a generic network-error text when it is null.
                // context?.let skips the toast if the fragment has been detached by then.
                override fun onError(code: Int?, message: String?) {
                    Log.e("TAG", "onError: ")
                    context?.let { Toast.makeText(it, message ?: "网络错误", Toast.LENGTH_SHORT).show() }
                }

                override fun onException(throwable: Throwable) {
                    context?.let { Toast.makeText(it, throwable.message ?: "发生异常", Toast.LENGTH_SHORT).show() }
                }
            }
        )
    }

    // 上传图片文件，返回URL
    internal suspend fun uploadImageFiles(files: List<MultipartBody.Part>, type: String): String {
        // Switches to IO and returns whatever uploadImageFilesOnce yields, unchanged. Note that
        // the arguments are passed in (type, files) order, the reverse of this method's own
        // parameters.
        return withContext(Dispatchers.IO) {
            Log.d("TAG", "上传$type，文件数: ${files.size}")
            uploadImageFilesOnce(type, files)
        }
    }

    // 准备图片文件
    private fun prepareImageFiles(imagePaths: List<String>, type: String): List<MultipartBody.Part> {
        // Returns an empty list for no paths or when the fragment is detached;
        // submitAuthentication then treats the group as skipped and fails the final check.
        if (imagePaths.isEmpty() || !isAdded || context == null) {
            return emptyList()
        }
        
        println("开始处理$type，总数: ${imagePaths.size}")
        return imagePaths.mapNotNull { path ->
            try {
                println("处理$type 路径: $path")
                var file = getFileFromUri(path)
                // The limit is 2 * 1024 * 1024 = 2,097,152 bytes and the comparison is strict. A
                // 3,000,000-byte file is recompressed, while a file of exactly 2,097,152 bytes is
                // sent as it is.
                if (file != null && file.exists()) {
                    // 检查文件大小，如果超过2MB则压缩
                    if (file.length() > 2 * 1024 * 1024) { // 2MB
                        println("$type 文件大小: ${file.length()} bytes，大于2MB，开始压缩")
                        file = compressImageFile(file)
                    } else {
                        println("$type 文件大小: ${file.length()} bytes，无需压缩")
                    }
                    
                    // asRequestBody reads the file when the request body is written, not now, so
                    // the cached copy or compressed file must still exist when the upload runs.
                    val requestFile = file.asRequestBody("image/*".toMediaType())
                    val part = MultipartBody.Part.createFormData("files", file.name, requestFile)
                    println("成功创建$type MultipartBody.Part: ${file.name}, 大小: ${file.length()} bytes")
                    part
                } else {
                    println("$type 文件不存在或无法访问: $path")
                    null
                }
            } catch (e: Exception) {
                println("处理$type 时出错: $path, 错误: ${e.message}")
                e.printStackTrace()
                null
            }
        }
    }

    // 上传身份证正面图片，成功后识别证件信息
    private fun uploadAvatarOptimized(imagePath: String, result: java.util.ArrayList<LocalMedia>) {
        // Uploads the ID-front image on its own, then hands the returned URL to updateUserAvatar
        // for recognition. startTime is used only to log the total elapsed time.
        val startTime = System.currentTimeMillis()
        Log.d("TAG", "开始优化上传头像，时间: $startTime ms")
        
        // The work runs on IO; every toast and loading-dialog call is wrapped in
        // withContext(Main). The detached check comes first because requireContext in the later
        // branches would throw without a context.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (!isAdded || context == null) {
                    return@launch
                }
                
                // 检查网络
                if (!isNetworkAvailable()) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(requireContext(), "网络不可用，请检查网络连接", Toast.LENGTH_SHORT).show()
                    }
                    return@launch
                }
                
                // 准备图片文件
                val files = prepareImageFilesOptimized(listOf(imagePath), "normalImg")
                if (files.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(requireContext(), "图片文件处理失败", Toast.LENGTH_SHORT).show()
                    }
                    return@launch
                }
                
                // 显示进度
                withContext(Dispatchers.Main) {
                    showLoadingExt("上传图片中，请稍候...")
                }
                
                // The upload uses the label "normalImg", the same label as the license group. An
                // empty result string is treated as a failed upload.
                val avatarUrl = uploadImageFilesWithTimeout(files, "normalImg")
                
                val uploadTime = System.currentTimeMillis() - startTime
                Log.d("TAG", "上传总耗时: $uploadTime ms")
                
                withContext(Dispatchers.Main) {
                    dismissLoadingExt()
                    // Only a non-empty URL reaches recognition. identityPositive is not set here;
                    // updateUserAvatar sets it after the ID is read.
                    if (avatarUrl.isNotEmpty()) {
                        updateUserAvatar(avatarUrl, result)
                    } else {
                        Toast.makeText(requireContext(), "图片上传失败", Toast.LENGTH_SHORT).show()
                    }
                }
                
            } catch (e: Exception) {
                // Any failure in preparation, upload or the UI switches ends here;
                // identityPositive keeps whatever value it had before.
                Log.e("TAG", "上传头像时出错: ${e.message}")
                withContext(Dispatchers.Main) {
                    dismissLoadingExt()
                    Toast.makeText(requireContext(), "图片上传失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // 准备单张上传用的图片文件
    private fun prepareImageFilesOptimized(imagePaths: List<String>, type: String): List<MultipartBody.Part> {
        // The same per-path conversion as prepareImageFiles: copy or open the file, recompress
        // above 2 MB, make one "files" part. It logs through Log instead of println and logs only
        // the first path up front.
        if (imagePaths.isEmpty() || !isAdded || context == null) {
            return emptyList()
        }
        
        Log.d("TAG", "优化处理$type，路径: ${imagePaths[0]}")
        return imagePaths.mapNotNull { path ->
            try {
                var file = getFileFromUri(path)
                if (file != null && file.exists()) {
                    // 检查文件大小，如果超过2MB则压缩
                    if (file.length() > 2 * 1024 * 1024) { // 2MB
                        file = compressImageFile(file)
                    }
                    
                    val requestFile = file.asRequestBody("image/*".toMediaType())
                    val part = MultipartBody.Part.createFormData("files", file.name, requestFile)
                    Log.d("TAG", "创建$type MultipartBody.Part: ${file.name}, 大小: ${file.length()} bytes")
                    part
                } else {
                    Log.e("TAG", "文件不存在或无法访问: $path")
                    null
                }
            } catch (e: Exception) {
                Log.e("TAG", "处理$type 时出错: $path, 错误: ${e.message}")
                e.printStackTrace()
                null
            }
        }
    }

    // 检查网络是否可用
    private fun isNetworkAvailable(): Boolean {
        // Reports true only when an active network exists and says it is connected. No active
        // network gives null and so false, and any exception, such as requireContext on a detached
        // fragment, also gives false.
        return try {
            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo?.isConnected == true
        } catch (e: Exception) {
            false
        }
    }

    // 从URI字符串获取文件
    private fun getFileFromUri(uriString: String): File? {
        return try {
            val uri = Uri.parse(uriString)
            when (uri.scheme) {
                "file" -> {
                    // 直接使用文件路径
                    File(uri.path ?: "")
                }
                "content" -> {
                    // 从Content URI获取文件
                    getFileFromContentUri(uri)
                }
                else -> {
                    // 尝试作为文件路径处理
                    File(uriString)
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "从URI获取文件失败: $uriString, 错误: ${e.message}")
            null
        }
    }

    // 从Content URI获取文件
    private fun getFileFromContentUri(uri: Uri): File? {
        // The copy goes into cacheDir under the display name, reduced by File(fileName).name to
        // its last segment, so a name containing slashes cannot leave cacheDir. Two sources with
        // the same name share one cache file, and the later copy overwrites the earlier. If
        // openInputStream returns null, nothing is copied but the File is still returned, which is
        // why callers check exists().
        if (!isAdded || context == null) return null
        
        return try {
            // 获取文件名
            val fileName = getFileName(uri)
            
            // 创建临时文件，只取文件名部分，防止路径穿越
            val tempFile = File(requireContext().cacheDir, File(fileName).name)
            
            // 复制内容到临时文件
            requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(tempFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            
            Log.d("TAG", "从Content URI复制文件: $uri -> ${tempFile.absolutePath}")
            tempFile
        } catch (e: Exception) {
            Log.e("TAG", "从Content URI获取文件失败: ${e.message}")
            null
        }
    }

    // 获取文件名
    private fun getFileName(uri: Uri): String {
        // Tries three sources in order: the OpenableColumns display name, the MediaStore display
        // name, then the last segment of the URI path. If all fail, or the fragment is detached,
        // it falls back to "avatar_<current millis>.jpg".
        if (!isAdded || context == null) {
            return "avatar_${System.currentTimeMillis()}.jpg"
        }
        
        try {
            // 方法1：从OpenableColumns获取文件名
            val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
            // A null projection asks for all columns; getColumnIndex returns -1 when the provider
            // has no display-name column, and that case falls through to the next attempt.
            cursor?.use { 
                if (it.moveToFirst()) {
                    val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0) {
                        val fileName = it.getString(nameIndex)
                        if (!fileName.isNullOrEmpty()) {
                            Log.d("TAG", "从OpenableColumns获取文件名: $fileName")
                            return fileName
                        }
                    }
                }
            }
            
            // 方法2：对于图片URI，尝试从MediaStore获取文件名
            if (uri.scheme == "content") {
                // A second query restricted to the MediaStore display-name column, made only for
                // content URIs; an empty or missing value falls through to the path-based attempt.
                val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
                requireContext().contentResolver.query(uri, projection, null, null, null)?.use { 
                    if (it.moveToFirst()) {
                        val nameIndex = it.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                        if (nameIndex >= 0) {
                            val fileName = it.getString(nameIndex)
                            if (!fileName.isNullOrEmpty()) {
                                Log.d("TAG", "从MediaStore获取文件名: $fileName")
                                return fileName
                            }
                        }
                    }
                }
            }
            
            // 方法3：从URI路径中提取文件名
            val path = uri.path
            // Example: the path "/external/images/media/42" gives "42". A path ending in "/" fails
            // the length check and falls to the default name.
            if (path != null && path.isNotEmpty()) {
                val lastSlashIndex = path.lastIndexOf('/')
                if (lastSlashIndex >= 0 && lastSlashIndex < path.length - 1) {
                    val fileName = path.substring(lastSlashIndex + 1)
                    Log.d("TAG", "从URI路径获取文件名: $fileName")
                    return fileName
                }
            }
            
        } catch (e: Exception) {
            Log.e("TAG", "获取文件名时出错: ${e.message}")
            e.printStackTrace()
        }
        
        // 使用默认文件名
        return "avatar_${System.currentTimeMillis()}.jpg"
    }

    /**
     * Applies no time limit of its own: like uploadImageFiles, it switches to IO and returns
     * uploadImageFilesOnce's string unchanged.
     */
    private suspend fun uploadImageFilesWithTimeout(files: List<MultipartBody.Part>, type: String): String { 
        return withContext(Dispatchers.IO) { 
            Log.d("TAG", "上传$type，文件数: ${files.size}")
            uploadImageFilesOnce(type, files)
        } 
    } 

    // 从响应中提取URL
    internal fun extractUrlsFromResponse(response: Any?): List<String> { 
        // Reads a field named "data" from the response object by reflection. If data is a Map, its
        // "successUrl" entry is cast to a list, and each non-null element is turned into a string.
        // Example: data = {successUrl=[u1, u2]} gives ["u1", "u2"]. A missing field throws and
        // gives an empty list, as do a non-Map data or a non-list successUrl.
        return try { 
            Log.d("TAG", "开始解析响应: $response") 
            
            if (response != null) {
                // 使用反射直接访问data字段
                val responseClass = response.javaClass
                Log.d("TAG", "响应类型: ${responseClass.simpleName}")
                
                val dataField = responseClass.getDeclaredField("data")
                dataField.isAccessible = true
                val data = dataField.get(response)
                
                Log.d("TAG", "提取的data: $data")
                
                if (data is Map<*, *>) { 
                    val successUrl = data["successUrl"]
                    val successUrlList = successUrl as? List<*>
                    Log.d("TAG", "successUrl原始数据: $successUrlList") 
                    
                    val urlList = successUrlList?.mapNotNull { it?.toString() } ?: emptyList() 
                    Log.d("TAG", "转换后的URL列表: $urlList") 
                    return urlList 
                } else { 
                    Log.d("TAG", "data不是Map类型: ${data?.javaClass}") 
                }
            } else {
                Log.d("TAG", "响应为null")
            }
            emptyList() 
        } catch (e: Exception) { 
            Log.e("TAG", "解析响应时出错: ${e.message}") 
            e.printStackTrace() 
            emptyList() 
        } 
    }

    // 识别身份证正面，回填姓名和身份证号
    internal fun updateUserAvatar(avatarUrl: String,result: java.util.ArrayList<LocalMedia>) {
        // Both values are sent as text/plain parts: the literal "IdCard" as the first argument and
        // the uploaded URL as the second, to recognizeFileText through request.
        val requestBody = "IdCard".toRequestBody("text/plain".toMediaType())
        val requestUrl = avatarUrl.toRequestBody("text/plain".toMediaType())
        request(
            {
                recognizeFileText(requestBody,requestUrl)
            },
            object : NetworkCallback<List<BankCardInfoResponse>> {
                // Only the first recognized entry is used. Name and ID number come from its
                // kvInfo.data, and a null along that chain sets empty text. The first picked
                // item's local availablePath is loaded into idCard1 as a center-cropped preview
                // over the bg_id_card2 placeholder.
                override fun onSuccess(data: List<BankCardInfoResponse>?) {
                    if (!data.isNullOrEmpty()) {
                        val resule = data[0]
                        mDatabind.etName.setText(resule.kvInfo?.data?.name)
                        mDatabind.etIdCard.setText(resule.kvInfo?.data?.idNumber)
                        if (result.isNotEmpty()) {
                            val media = result[0]
                            mDatabind.idCard1.scaleType = ImageView.ScaleType.CENTER_CROP
                            Glide.with(this@ShopInfoEdit1Fragment)
                                .load(media.availablePath)
                                .placeholder(R.drawable.bg_id_card2) // 图片加载前显示占位图
                                .into(mDatabind.idCard1)
                        }
                        // The only place where identityPositive becomes non-null. The value is
                        // stored only after the fields are filled; an empty recognition result
                        // leaves the previous value as it was.
                        identityPositive = avatarUrl
                    } else {
                        ToastUtils.showToast(context, "未获取到身份证信息")
                    }
                }

                // A server error clears identityPositive, so submit asks for the front again. An
                // exception below leaves the earlier value unchanged.
                override fun onError(code: Int?, message: String?) {
                    identityPositive = null
                    ToastUtils.showToast(context, "无法识别上传的图片，请重新更换身份证正面照片")
                }

                override fun onException(throwable: Throwable) {
                    ToastUtils.showToast(context, "无法识别上传的图片，请重新更换身份证正面照片")
                }
            }
        )
    }

    // 压缩图片文件
    private fun compressImageFile(originalFile: File): File {
        // inSampleSize = 2 decodes at half width and half height, about a quarter of the pixels;
        // for example, 4000x3000 becomes 2000x1500. The result is re-encoded as JPEG at quality 80
        // into a new cache file named by the current millis. If decoding returns null or anything
        // throws, the original file is returned unchanged, so callers always get a usable file.
        return try {
            val compressedFile = File(requireContext().cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            val options = BitmapFactory.Options().apply {
                inSampleSize = 2 // 压缩比例
            }
            val bitmap = BitmapFactory.decodeFile(originalFile.absolutePath, options)
            if (bitmap != null) {
                val outputStream = FileOutputStream(compressedFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                outputStream.close()
                bitmap.recycle()
                Log.d("TAG", "图片压缩: ${originalFile.length()} -> ${compressedFile.length()} bytes")
                compressedFile
            } else {
                Log.e("TAG", "Bitmap解码失败，使用原文件")
                originalFile
            }
        } catch (e: Exception) {
            Log.e("TAG", "图片压缩失败，使用原文件: ${e.message}")
            originalFile
        }
    }
    // 当前图片适配器
    private lateinit var businessLicenseAdapter: ImageUploadAdapter
    /**
     * Both adapters are lateinit and assigned in initView; handlePictureSelectorResult compares
     * against this reference to detect the store grid.
     */
    private lateinit var storePhotoAdapter: ImageUploadAdapter
    // 请求权限并选择图片
    private fun requestPermissionsAndPickImage() {
        // currentUploadType selects the grid set by the add-image handler; any value other than 0
        // or 1 returns without opening anything.
        val adapter=when (currentUploadType) {
            0 -> businessLicenseAdapter
            1 -> storePhotoAdapter
            else -> return
        }
        // 计算可选择的图片数量
        val maxSelect = adapter.maxCount - adapter.getImagePaths().size
        // The picker limit is the remaining capacity. For example, with 7 store photos the picker
        // allows 2. A license grid that already holds 1 image gives 0, so the toast appears and no
        // permission is requested.
        if (maxSelect <= 0) {
            Toast.makeText(context, "已达到最大图片数量限制", Toast.LENGTH_SHORT).show()
            return
        }

        // 检查权限
        val permissionToCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val permissionStatus = ContextCompat.checkSelfPermission(requireContext(), permissionToCheck)
        // adapter and maxSelect are captured before the permission prompt, so the picker opened
        // from the callback uses the values computed here.
        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            openPictureSelector(adapter, maxSelect)
        } else {
            permissionDialog = PermissionsDialog("相机权限使用说明:", "为实现认证图片的上传和展示")
            permissionDialog?.show(parentFragmentManager, "IdentityAuthPermissionDialog")
            // 权限未授予，执行请求
            XXPermissions.with(this@ShopInfoEdit1Fragment)
                .permission(PermissionLists.getReadMediaImagesPermission())
                // 申请权限
                .request { grantedList, deniedList ->
                    permissionDialog?.dismiss()
                    if (deniedList.isEmpty()) {
                        openPictureSelector(adapter, maxSelect)
                    } else {
                        Toast.makeText(context, "需要存储权限", Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

    // 打开PictureSelector选择器
    private fun openPictureSelector(adapter: ImageUploadAdapter, maxSelect: Int) {
        // Opens the gallery with the same options as the ID pickers, except that the maximum is
        // maxSelect. Both result and cancel dismiss the shared permission dialog.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelect)
            .setImageSpanCount(3)
            .isDisplayCamera(false)
            .isPreviewImage(true)
            .isPreviewVideo(false)
            .isGif(true)
            .isWebp(true)
            .isBmp(true)
            .isSelectZoomAnim(true)
            .isMaxSelectEnabledMask(true)
            .isFastSlidingSelect(true)
            .isDirectReturnSingle(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    permissionDialog?.dismiss()
                    handlePictureSelectorResult(result, adapter)
                }

                override fun onCancel() {
                    permissionDialog?.dismiss()
                }
            })
    }

    // 处理PictureSelector的选择结果
    private fun handlePictureSelectorResult(result: ArrayList<LocalMedia>, adapter: ImageUploadAdapter) {
        if (result.isNotEmpty()) {
            // 获取选中的图片路径列表
            val imagePaths = result.map { media ->
                media.availablePath
            }
            
            // 将选择的图片添加到适配器中
            adapter.addImages(imagePaths)
            if (adapter == storePhotoAdapter) {
                updateStorePhotosVisibility()
            }
            // 打印详细信息用于调试
            result.forEach { media ->
                Log.d("PictureSelector", "文件名: ${media.fileName}")
                Log.d("PictureSelector", "是否压缩: ${media.isCompressed}")
                Log.d("PictureSelector", "压缩路径: ${media.compressPath}")
                Log.d("PictureSelector", "原图路径: ${media.path}")
                Log.d("PictureSelector", "绝对路径: ${media.realPath}")
                Log.d("PictureSelector", "是否裁剪: ${media.isCut}")
                Log.d("PictureSelector", "裁剪路径: ${media.cutPath}")
                Log.d("PictureSelector", "是否开启原图: ${media.isOriginal}")
                Log.d("PictureSelector", "原图路径: ${media.originalPath}")
                Log.d("PictureSelector", "沙盒路径: ${media.sandboxPath}")
            }
        }
    }

    private fun updateStorePhotosVisibility() {

    }

    // 辅助方法：打印Back Stack信息
    private fun logBackStack(tag: String) {
        // Writes a diagnostic dump of the navigation and fragment state. It first reads
        // NavController's private "backQueue" by reflection and casts it to java.util.ArrayDeque.
        // If that cast gives null, no stack lines are written and no exception occurs, so the
        // public-API fallback is not used either.
        try {
            // 尝试获取 NavController
            val navController = nav()

            // 获取当前 FragmentManager 中的 Fragment 列表
            val fragments = parentFragmentManager.fragments

            val sb = StringBuilder()
            sb.append("\n=== $tag ===\n")

            // 使用反射获取 NavController 的内部栈信息
            try {
                val field = navController.javaClass.getDeclaredField("backQueue")
                field.isAccessible = true
                val backQueue = field.get(navController)

                // 安全地转换为 ArrayDeque，并检查是否成功
                val queue = backQueue as? ArrayDeque<*>
                if (queue != null) {
                    sb.append("BackStack size: ${queue.size}\n")

                    queue.forEachIndexed { index, entry ->
                        if (entry != null) {
                            val destinationField = entry.javaClass.getDeclaredField("destination")
                            destinationField.isAccessible = true
                            val destination = destinationField.get(entry)

                            // The destination fields are read by the names mLabel and mId. A
                            // missing field throws into the fallback branch, and any lines already
                            // added for earlier entries stay in the output.
                            val labelField = destination.javaClass.getDeclaredField("mLabel")
                            labelField.isAccessible = true
                            val label = labelField.get(destination) as? String ?: "Unknown"

                            val idField = destination.javaClass.getDeclaredField("mId")
                            idField.isAccessible = true
                            val id = idField.get(destination) as? Int ?: 0

                            sb.append("  [$index] $label (id=$id)\n")
                        }
                    }
                }
            } catch (e: Exception) {
                // 如果反射失败，使用 NavController 的公共 API
                val currentBackStackEntry = navController.currentBackStackEntry
                val previousBackStackEntry = navController.previousBackStackEntry

                sb.append("Current: ${currentBackStackEntry?.destination?.label} (id=${currentBackStackEntry?.destination?.id})\n")
                sb.append("Previous: ${previousBackStackEntry?.destination?.label} (id=${previousBackStackEntry?.destination?.id})\n")
            }

            // 打印 FragmentManager 栈信息
            sb.append("FragmentManager fragments (${fragments.size}):\n")
            // Lists every fragment held by the parent FragmentManager with its hidden, visible and
            // added flags, whichever branch produced the navigation part.
            fragments.forEachIndexed { index, fragment ->
                sb.append("  [$index] ${fragment.javaClass.simpleName} - " +
                        "isHidden=${fragment.isHidden}, " +
                        "isVisible=${fragment.isVisible}, " +
                        "isAdded=${fragment.isAdded}\n")
            }

            sb.append("==================\n")
            // The finished text is written in one call through the loge extension with this
            // class's name as tag; any failure is logged under the same tag.
            sb.toString().loge("ShopInfoEdit1Fragment")
        } catch (e: Exception) {
            "Error logging back stack: ${e.message}".loge("ShopInfoEdit1Fragment")
        }
    }
}
