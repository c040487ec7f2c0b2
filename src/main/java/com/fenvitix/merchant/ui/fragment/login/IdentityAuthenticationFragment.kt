/*
 * Collects a merchant's store and identity details, a business-licence image and store photos,
 * then submits them for shop authentication. Two ImageUploadAdapter instances hold the picked
 * image paths. Tapping add on either grid sets currentUploadType, passes a permission check, and
 * opens a gallery picker whose results go back into that grid. On submit, the fields are validated
 * in a fixed order. A coroutine then turns the paths into multipart parts, uploads both image
 * groups at the same time, and sends the comma-joined URLs with the form fields through shopAuth;
 * on success LoginActivity takes over.
 */
package com.fenvitix.merchant.ui.fragment.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.sollelix.client.app.network.apiServiceUpload
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.ext.dismissLoadingExt
import com.fenvitix.merchant.app.ext.getFullText
import com.fenvitix.merchant.app.ext.setEllipsizeOnFocusLoss
import com.fenvitix.merchant.app.ext.setSafeEllipsizeOnFocusLoss
import com.fenvitix.merchant.app.ext.showLoadingExt
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.data.model.bean.ShopAuthRequest
import com.fenvitix.merchant.databinding.FragmentIdentityAuthenticationBinding
import com.fenvitix.merchant.ui.activity.LoginActivity
import com.fenvitix.merchant.ui.adapter.ImageUploadAdapter
import com.fenvitix.merchant.ui.dialog.PermissionsDialog
import com.fenvitix.merchant.ui.engine.GlideEngine
import com.fenvitix.merchant.app.ext.request
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.loge
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileOutputStream
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 身份认证页面Fragment
 */
class IdentityAuthenticationFragment : BaseFragment<BaseViewModel, FragmentIdentityAuthenticationBinding>() {
    
    // 营业执照图片适配器
    private lateinit var businessLicenseAdapter: ImageUploadAdapter

    // 店铺照片适配器
    private lateinit var storePhotoAdapter: ImageUploadAdapter

    /**
     * Explanation dialog shown while the runtime permission request is pending; the permission
     * callback, both picker callbacks and onDestroy dismiss it.
     */
    private var permissionDialog: PermissionsDialog? = null

    // 当前选择的上传类型：0-营业执照，1-店铺照片
    private var currentUploadType = 0

    /**
     * The adapters are built first because the add-image callbacks and submitAuthentication read
     * them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        initClickListeners()
        initImmersionBar()
        // These fields get focus-loss ellipsizing from extensions; every later read prefers
        // getFullText when it is set and falls back to the visible text.
        mDatabind.etStoreName.setEllipsizeOnFocusLoss()
        mDatabind.etStoreLocation.setSafeEllipsizeOnFocusLoss() // 使用安全版本
        mDatabind.etName.setEllipsizeOnFocusLoss() // 使用通用版本
        mDatabind.etIdCard.setEllipsizeOnFocusLoss() // 使用通用版本
        // The phone field is pre-filled with the cached login's username; with no cached login the
        // text is set from null.
        mDatabind.etPhone.setText(CacheUtil.getLoginResponse()?.username)
    }
    
    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // 初始化营业执照适配器 (单张图片)
        businessLicenseAdapter = ImageUploadAdapter(
            maxCount = 1,
            onAddImageClick = {
                currentUploadType = 0 // 营业执照
                requestPermissionsAndPickImage()
            },
            onImageClick = { count ->
                // 营业执照单张图片，不需要在外部显示计数
                businessLicenseAdapter.getImagePaths().size
            },
            onDeleteClick = { position ->
                businessLicenseAdapter.removeImage(position)
            }
        )

        // The licence grid is laid out in 3 columns, but its adapter was created with maxCount 1,
        // so it holds a single image.
        mDatabind.rvBusinessLicense.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = businessLicenseAdapter
        }

        // 初始化店铺照片适配器 (多张图片，3列)
        storePhotoAdapter = ImageUploadAdapter(
            maxCount = 9,
            onAddImageClick = {
                currentUploadType = 1 // 店铺照片
                requestPermissionsAndPickImage()
            },
            onImageClick = { count ->
                storePhotoAdapter.getImagePaths().size
            },
            onDeleteClick = { position ->
                storePhotoAdapter.removeImage(position)
                updateStorePhotosVisibility()
            }
        )

        // The store-photo grid allows up to 9 images; submitAuthentication later requires at least
        // 3.
        mDatabind.rvStorePhotos.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = storePhotoAdapter
        }
    }
    
    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        // 返回按钮
        mDatabind.ivBack.clickNoRepeat {
            (activity as? LoginActivity)?.loadOtherLoginFragment()
        }

        // 去首页按钮
        mDatabind.goHome.clickNoRepeat {
            // Opens MainActivity as the root of a new task and finishes this activity.
            intentStartActivity()
        }

        // 提交认证按钮
        mDatabind.btnSubmit.clickNoRepeat {
            "测试1111".loge()
            // All validation happens inside submitAuthentication; nothing is uploaded when any
            // check fails.
            submitAuthentication()
        }
    }

    /**
     * 初始化沉浸式
     */
    private fun initImmersionBar() {
        // Dark status-bar text, with the title bar moved below the status bar by ImmersionBar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mDatabind.titleBar).init()
        // The root layout takes the left, right and bottom system-bar insets as padding but uses 0
        // for the top, leaving the top to the titleBar call above.
        ViewCompat.setOnApplyWindowInsetsListener(mDatabind.llIdentity) { view, compat ->
            val systemBars = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            compat
        }
    }

    /**
     * 请求权限并选择图片
     */
    private fun requestPermissionsAndPickImage() {
        // 根据当前类型获取对应的适配器
        val adapter = when (currentUploadType) {
            // currentUploadType was set by the tapped grid's add callback just before this call,
            // so the adapter chosen here is the grid that was tapped.
            0 -> businessLicenseAdapter // 营业执照
            1 -> storePhotoAdapter      // 店铺照片
            else -> return
        }

        val maxCount = adapter.maxCount
        val currentCount = adapter.getImagePaths().size
        // Example: the store grid has maxCount 9 and 4 photos, so the picker may return 5 more; a
        // licence grid already holding 1 gives 0 and stops at the toast below.
        val remainCount = maxCount - currentCount

        if (remainCount <= 0) {
            Toast.makeText(context, "已达到最大图片数量限制", Toast.LENGTH_SHORT).show()
            return
        }

        // On API 33 and above, image access is checked with READ_MEDIA_IMAGES; on older versions
        // READ_EXTERNAL_STORAGE is used.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // If permission is already granted, the picker opens directly without the explanation
        // dialog.
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            openPictureSelector(adapter, remainCount)
            return
        }

        // The explanation dialog stays up during the system request, and the request callback
        // dismisses it whatever the outcome.
        permissionDialog = PermissionsDialog("相机权限使用说明:", "为实现认证图片的上传和展示")
        permissionDialog?.show(parentFragmentManager, "IdentityAuthPermissionDialog")
        // adapter and remainCount are captured before the request, so the picker cap is the count
        // from when the grid was tapped; the picker opens only when nothing was denied.
        XXPermissions.with(this)
            .permission(PermissionLists.getReadMediaImagesPermission())
            .request { grantedList, deniedList ->
                permissionDialog?.dismiss()
                if (deniedList.isEmpty()) {
                    openPictureSelector(adapter, remainCount)
                } else {
                    Toast.makeText(context, "需要存储权限", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * 打开图片选择器
     */
    private fun openPictureSelector(adapter: ImageUploadAdapter, remainCount: Int) {
        // 使用ImmersionBar设置状态栏适配
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()

                    // setMaxSelectNum(remainCount) limits this pick to the grid's free slots, and
                    // isMaxSelectEnabledMask greys out items once that limit is reached. The
                    // camera entry is hidden, while GIF, WebP and BMP files can be picked and
                    // previewed. The ImmersionBar call just before re-initialises the bar with
                    // fitsSystemWindows for the picker.
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(remainCount)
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
                        .isDirectReturnSingle(false) // 单选时是否直接返回
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // Dismisses the explanation dialog if the fragment still holds it, then passes
                    // the selection to the same adapter that started the pick.
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        permissionDialog?.dismiss()
                        handlePictureSelectorResult(result, adapter)
                    }

                    // Cancelling leaves the adapter's images unchanged.
                    override fun onCancel() {
                        permissionDialog?.dismiss()
                    }
                })
        }
        
        /**
     * 处理图片选择结果
     */
    private fun handlePictureSelectorResult(result: ArrayList<LocalMedia>, adapter: ImageUploadAdapter) {
        if (result.isNotEmpty()) {
            // 使用availablePath
            val imagePaths = result.map { it.availablePath }
            // The new paths are added to the adapter that was passed in, which is the grid chosen
            // when the picker was opened.
            adapter.addImages(imagePaths)

            // 如果是店铺照片，更新界面显示
            if (adapter == storePhotoAdapter) {
                updateStorePhotosVisibility()
            }

            // 打印完整的本地媒体实体类信息
            result.forEach { media ->
                android.util.Log.d("PictureSelector", "文件名: ${media.fileName}")
                android.util.Log.d("PictureSelector", "是否压缩: ${media.isCompressed}")
                android.util.Log.d("PictureSelector", "压缩路径: ${media.compressPath}")
                android.util.Log.d("PictureSelector", "原图路径: ${media.path}")
                android.util.Log.d("PictureSelector", "绝对路径: ${media.realPath}")
                android.util.Log.d("PictureSelector", "是否裁剪: ${media.isCut}")
                android.util.Log.d("PictureSelector", "裁剪路径: ${media.cutPath}")
                android.util.Log.d("PictureSelector", "是否开启原图: ${media.isOriginal}")
                android.util.Log.d("PictureSelector", "原图路径: ${media.originalPath}")
                android.util.Log.d("PictureSelector", "沙盒路径: ${media.sandboxPath}")
            }
        }
    }
    



    /**
     * 提交认证
     */
    private fun submitAuthentication() {
        // Each value is read through getFullText when set, otherwise from the visible text, then
        // trimmed; the phone field is read directly.
        val storeName = (mDatabind.etStoreName.getFullText?.invoke() ?: mDatabind.etStoreName.text.toString()).trim()
        val storeLocation = (mDatabind.etStoreLocation.getFullText?.invoke() ?: mDatabind.etStoreLocation.text.toString()).trim()
        val name = (mDatabind.etName.getFullText?.invoke() ?: mDatabind.etName.text.toString()).trim()
        val phone = mDatabind.etPhone.text.toString().trim()

        storeLocation.loge("111111111")
        // The location is taken from getFullText when it is set, falling back to the field text.
        val fullLocation = mDatabind.etStoreLocation.getFullText?.invoke() ?: mDatabind.etStoreLocation.text.toString()

        Log.e("submitAuthentication", "111111111: ${fullLocation}")
        // The checks run in this order and stop at the first failure with a toast: store name,
        // location, name, ID card, empty phone, phone format, licence image, any store photo, then
        // at least 3 store photos.
        if (TextUtils.isEmpty(storeName)) {
            Toast.makeText(requireContext(), "请输入店铺名称", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(storeLocation)) {
            Toast.makeText(requireContext(), "请输入店铺位置", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(requireContext(), "请输入姓名", Toast.LENGTH_SHORT).show()
            return
        }

        val idCard = (mDatabind.etIdCard.getFullText?.invoke() ?: mDatabind.etIdCard.text.toString()).trim()
        if (TextUtils.isEmpty(idCard)) {
            Toast.makeText(requireContext(), "请输入身份证", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(requireContext(), "请输入联系电话", Toast.LENGTH_SHORT).show()
            return
        }

        // Example: "13812345678" passes; "12812345678" fails because the second digit must be 3 to
        // 9.
        if (!isValidPhone(phone)) {
            Toast.makeText(requireContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show()
            return
        }
        
        val businessLicensePaths = businessLicenseAdapter.getImagePaths()
        if (businessLicensePaths.isEmpty()) {
            Toast.makeText(requireContext(), "请上传营业执照", Toast.LENGTH_SHORT).show()
            return
        }

        val storePhotoPaths = storePhotoAdapter.getImagePaths()
        if (storePhotoPaths.isEmpty()) {
            Toast.makeText(requireContext(), "请上传店铺照片", Toast.LENGTH_SHORT).show()
            return
        }

        // Example: 2 store photos pass the empty check above but stop here.
        if (storePhotoPaths.size < 3) {
            Toast.makeText(requireContext(), "店铺照片至少需要3张", Toast.LENGTH_SHORT).show()
            return
        }
        
        // Launched in the view lifecycle scope, so destroying the view cancels the upload
        // coroutine.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            try {
                // The failure branches below dismiss the loading dialog; the success branch leaves
                // it shown while publishProductWithImages runs.
                showLoadingExt("正在上传图片，请稍候…")

                println("=== 开始上传图片 ===")
                println("营业执照图片数量: ${businessLicensePaths.size}")
                businessLicensePaths.forEachIndexed { index, path ->
                    println("营业执照[$index]: $path")
                }
                println("店铺照片数量: ${storePhotoPaths.size}")
                storePhotoPaths.forEachIndexed { index, path ->
                    println("店铺照片[$index]: $path")
                }

                // 准备营业执照和店铺照片文件
                val businessLicenseFiles = prepareImageFiles(businessLicensePaths, "营业执照")
                println("营业执照处理结果: ${businessLicenseFiles.size} 个文件")

                // Unreadable paths are dropped while the parts are prepared, so the count is
                // checked again on what was actually built. Example: 3 photos picked with one
                // missing file gives 2 parts and stops here. The licence list gets no such count
                // check; if it comes back empty, its upload is skipped.
                val storePhotoFiles = prepareImageFiles(storePhotoPaths, "店铺照片")
                println("店铺照片处理结果: ${storePhotoFiles.size} 个文件")
                if (storePhotoFiles.size < 3) {
                    dismissLoadingExt()
                    Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show()
                    return@launch
                }

                // 异步上传营业执照
                val businessLicenseUrlsDeferred = if (businessLicenseFiles.isNotEmpty()) {
                    println("开始上传营业执照...")
                    async {
                        uploadImageFiles(businessLicenseFiles, "shopAuthBusinessLicenseImg")
                    }
                } else {
                    println("营业执照文件为空，跳过上传")
                    // async { "" } keeps both branches typed as Deferred<String>; the empty string
                    // then fails the check before the auth call.
                    async { "" }
                }

                // 异步上传店铺照片
                val storePhotoUrlsDeferred = if (storePhotoFiles.isNotEmpty()) {
                    println("开始上传店铺照片...")
                    async {
                        uploadImageFiles(storePhotoFiles, "shopAuthStoreImgs")
                    }
                } else {
                    println("店铺照片文件为空，跳过上传")
                    async { "" }
                }

                // 等待两个并发任务完成
                val businessLicenseUrls = businessLicenseUrlsDeferred.await()
                val storePhotoUrls = storePhotoUrlsDeferred.await()

                println("营业执照上传结果: $businessLicenseUrls")
                println("店铺照片上传结果: $storePhotoUrls")

                // An empty string means no URLs came back for that group. This covers an upload
                // exception, a response without data, or data without a successUrl list.
                if (businessLicenseUrls.isNotEmpty() && storePhotoUrls.isNotEmpty()) {
                    // 所有图片上传成功，继续调用认证接口
                    println("开始调用认证接口...")
                    publishProductWithImages(businessLicenseUrls, storePhotoUrls)
                } else {
                    dismissLoadingExt()
                    println("所有图片上传失败")
                    Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                println("上传过程中发生错误: ${e.message}")
                dismissLoadingExt()
                if (e is CancellationException) throw e
                e.printStackTrace()
                Toast.makeText(context, "上传过程中发生错误: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 使用已上传的图片URL提交认证
     */
    private fun publishProductWithImages(businessLicenseUrls: String, storePhotoUrls: String) {
        // The request block reads the fields again, this time without trimming, and maps them into
        // ShopAuthRequest together with the comma-joined URL strings.
        request({
            val name = mDatabind.etName.getFullText?.invoke() ?: mDatabind.etName.text.toString() // 姓名
            val phone = mDatabind.etPhone.text.toString() // 电话
            val shopName = mDatabind.etStoreName.getFullText?.invoke() ?: mDatabind.etStoreName.text.toString() // 店铺名称
            val shopAddress = mDatabind.etStoreLocation.getFullText?.invoke() ?: mDatabind.etStoreLocation.text.toString() // 店铺地址
            val idCard = mDatabind.etIdCard.getFullText?.invoke() ?: mDatabind.etIdCard.text.toString() // 身份证
            apiService.shopAuth(
                ShopAuthRequest(
                    shopName = name,
                    phone = phone,
                    storeName = shopName,
                    storeAddress = shopAddress,
                    idCard = idCard,
                    businessLicenseUrl = businessLicenseUrls,
                    storeUrl = storePhotoUrls
                )
            )
        }, object : NetworkCallback<Any> {
            // On success, control passes to LoginActivity.switchToIdentityAuthentication(1); if
            // the host is not a LoginActivity, nothing happens.
            override fun onSuccess(data: Any?) {
                Log.e("TAG", "onSuccess: ", )
                ((activity) as? LoginActivity)?.switchToIdentityAuthentication(1)
            }

            // context?.let skips the toast when the fragment is no longer attached, instead of
            // failing the way requireContext would.
            override fun onError(code: Int?, message: String?) {
                Log.e("TAG", "onError: ", )
                context?.let {
                    Toast.makeText(it, message ?: "网络错误", Toast.LENGTH_SHORT).show()
                }
            }

            // Exceptions thrown while the request runs are reported through this callback; if the
            // fragment is detached, no toast is shown.
            override fun onException(throwable: Throwable) {
                context?.let {
                    Toast.makeText(it, throwable.message ?: "发生异常", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task and starts MainActivity as the
     * root of a new one.
     */
    private fun intentStartActivity() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * 准备图片文件列表
     */
    private fun prepareImageFiles(imagePaths: List<String>, type: String): List<okhttp3.MultipartBody.Part> {
        // Returns an empty list when there are no paths or when the fragment is detached; the
        // caller treats too few parts as an upload failure.
        if (imagePaths.isEmpty()) return emptyList()

        if (!isAdded || context == null) return emptyList()
        println("开始处理${type}，总数: ${imagePaths.size}")

        // mapNotNull drops any path whose file is missing or whose handling throws, so the result
        // keeps input order but can be shorter than the input.
        return imagePaths.mapNotNull { imagePath ->
            try {
                println("处理${type} 路径: $imagePath")

                val file = getFileFromUri(imagePath)
                if (file?.exists() == true) {
                    // 检查文件大小，如果超过2MB则压缩
                    val finalFile = if (file.length() > 2 * 1024 * 1024) {
                        println("$type 文件大小: ${file.length()} bytes，大于2MB，开始压缩")
                        compressImageFile(file)
                    } else {
                        println("$type 文件大小: ${file.length()} bytes，无需压缩")
                        file
                    }

                    val requestBody = finalFile.asRequestBody("image/*".toMediaType())
                    // Every part uses the form name "files"; the two groups are told apart only by
                    // the type text that uploadImageFiles sends alongside.
                    val part = MultipartBody.Part.createFormData("files", finalFile.name, requestBody)
                    println("成功创建${type} MultipartBody.Part: ${finalFile.name}, 大小: ${finalFile.length()} bytes")
                    part
                } else {
                    println("$type 文件不存在或无法访问: $imagePath")
                    null
                }
            } catch (e: Exception) {
                println("处理${type} 时出错: $imagePath, 错误: ${e.message}")
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 从URI获取实际文件
     */
    private fun getFileFromUri(uriString: String): File? {
        // A plain path such as one under /storage parses with no scheme, so it reaches the else
        // branch and is built from the original string.
        return try {
            val uri = Uri.parse(uriString)

            when {
                // 如果是file://协议
                uri.scheme == "file" -> {
                    // A file URI with no path becomes File(""), which does not exist, so
                    // prepareImageFiles drops it.
                    File(uri.path ?: "")
                }
                // 如果是content://协议，需要复制到缓存目录
                uri.scheme == "content" -> {
                    // Content URIs cannot be opened as a File directly, so their bytes are copied
                    // into the cache directory first.
                    getFileFromContentUri(uri)
                }
                // 如果直接是文件路径
                else -> {
                    File(uriString)
                }
            }
        } catch (e: Exception) {
            println("从URI获取文件失败: $uriString, 错误: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * 从Content URI获取文件（复制到缓存目录）
     */
    private fun getFileFromContentUri(uri: Uri): File? {
        // Returns null when the fragment is detached, which makes prepareImageFiles skip that
        // image.
        if (!isAdded) return null
        val context = context ?: return null

        return try {
            val fileName = getFileName(uri)
            // The copy gets a unique name in cacheDir ending with the provider's display name, so
            // it keeps the original extension where one is reported.
            val tempFile = File.createTempFile("upload_", "_$fileName", context.cacheDir)

            // use closes both streams even if copyTo throws; any exception falls to the catch and
            // returns null.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(tempFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            println("从Content URI复制文件: $uri -> ${tempFile.absolutePath}")
            tempFile
        } catch (e: Exception) {
            println("从Content URI获取文件失败: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * 压缩图片文件
     */
    private fun compressImageFile(originalFile: File): File {
        // Any decode or write failure returns the original file, so the caller gets a File to
        // upload in every case.
        return try {
            val context = requireContext()
            val compressedFile = File(context.cacheDir, "compressed_${System.currentTimeMillis()}.jpg")

            // 使用BitmapFactory读取并压缩图片
            val options = BitmapFactory.Options().apply {
                // inSampleSize 2 decodes at half width and half height, about a quarter of the
                // pixels: a 4000x3000 image decodes to 2000x1500.
                inSampleSize = 2 // 压缩到原来的1/2大小
            }

            val bitmap = BitmapFactory.decodeFile(originalFile.absolutePath, options)
            if (bitmap == null) {
                // 如果无法解码，返回原文件
                println("Bitmap解码失败，使用原文件")
                return originalFile
            }

            // The image is re-encoded once as JPEG at quality 80 into a millisecond-stamped file
            // in the cache directory, and the bitmap is then recycled.
            var quality = 80
            var outputStream = FileOutputStream(compressedFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.close()
            bitmap.recycle()

            println("图片压缩: ${originalFile.length()} -> ${compressedFile.length()} bytes")
            compressedFile
        } catch (e: Exception) {
            println("图片压缩失败，使用原文件: ${e.message}")
            e.printStackTrace()
            originalFile
        }
    }
    
    /**
     * 上传图片文件（在IO线程中执行）
     */
    private suspend fun uploadImageFiles(imageFiles: List<MultipartBody.Part>, type: String): String = withContext(Dispatchers.IO) {
        // The type string goes as a text/plain part beside the files; the callers pass
        // "shopAuthBusinessLicenseImg" or "shopAuthStoreImgs".
        try {
            val typeRequestBody = type.toRequestBody("text/plain".toMediaType())
            val response = apiServiceUpload.uploadFiles(imageFiles, typeRequestBody)
            println("$type 上传响应: $response")

            // 使用通用的解析方法
            val urls = extractUrlsFromResponse(response)
            println("$type 解析出的URL: $urls")
            // 用逗号连接所有URL
            val result = urls.joinToString(",")
            println("$type 最终拼接结果: $result")
            result

        } catch (e: Exception) {
            // Any exception becomes an empty string, so an upload failure reaches the caller as ""
            // and not as a thrown error.
            e.printStackTrace()
            // 返回空字符串，让最终的完成回调处理失败情况
            ""
        }
    }

    
    /**
     * 从响应中提取URL列表
     */
    internal fun extractUrlsFromResponse(response: Any?): List<String> {
        // The response is read by reflection. getDeclaredField looks only at fields declared on
        // the runtime class itself, so a missing or inherited data field throws and ends in an
        // empty list. data must be a Map whose "successUrl" entry is a List. Example: data
        // {successUrl=[a, null, b]} gives ["a", "b"]; a successUrl that is not a list also gives
        // an empty list.
        return try {
            println("开始解析响应: $response")

            if (response == null) {
                println("响应为null")
                return emptyList()
            }

            val responseClass = response::class.java
            println("响应类型: ${responseClass.simpleName}")

            // 查找data字段
            val dataField = responseClass.getDeclaredField("data")
            dataField.isAccessible = true
            val dataValue = dataField.get(response)

            println("提取的data: $dataValue")

            // 检查data是否为Map类型
            if (dataValue is Map<*, *>) {
                val successUrl = dataValue["successUrl"] as? List<*>
                println("successUrl原始数据: $successUrl")

                val urlList = successUrl?.mapNotNull { it?.toString() } ?: emptyList()

                println("转换后的URL列表: $urlList")
                urlList
            } else {
                println("data不是Map类型: ${dataValue?.javaClass}")
                emptyList()
            }
        } catch (e: Exception) {
            println("解析响应时出错: ${e.message}")
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * 从URI获取文件名
     */
    private fun getFileName(uri: Uri): String {
        // This timestamped .jpg name is the fallback when none of the three lookups below yields a
        // name.
        var fileName = "image_${System.currentTimeMillis()}.jpg"

        try {
            // 1) 优先从 OpenableColumns 读取
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                    if (idx >= 0) {
                        val displayName = cursor.getString(idx)
                        if (!displayName.isNullOrEmpty()) {
                            println("从OpenableColumns获取文件名: $displayName")
                            return displayName
                        }
                    }
                }
            }

            // 2) 若是 content://，再尝试 MediaStore
            if (uri.scheme == "content") {
                // The second query, for content URIs only, asks for the MediaStore DISPLAY_NAME
                // column and is reached only when the first query gave no name.
                requireContext().contentResolver.query(
                    uri,
                    arrayOf(android.provider.MediaStore.MediaColumns.DISPLAY_NAME),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val idx = cursor.getColumnIndex(android.provider.MediaStore.MediaColumns.DISPLAY_NAME)
                        if (idx >= 0) {
                            val mediaName = cursor.getString(idx)
                            if (!mediaName.isNullOrEmpty()) {
                                println("从MediaStore获取文件名: $mediaName")
                                return mediaName
                            }
                        }
                    }
                }
            }

            // 3) 从 URI 末尾提取
            val path = uri.path
            // The last path segment is the final fallback. Example: "/external/images/media/1234"
            // gives "1234"; a path ending in "/" fails the length check and keeps the default
            // name.
            if (path != null && path.isNotEmpty()) {
                val lastSlash = path.lastIndexOf('/')
                if (lastSlash >= 0 && lastSlash < path.length - 1) {
                    val name = path.substring(lastSlash + 1)
                    if (name.isNotEmpty()) {
                        println("从URI路径提取文件名: $name")
                        fileName = name
                    }
                }
            }

        } catch (e: Exception) {
            println("获取文件名失败: ${e.message}")
            e.printStackTrace()
        }

        println("最终文件名: $fileName")
        return fileName
    }
    
    /**
     * 验证手机号格式
     */
    private fun isValidPhone(phone: String): Boolean {
        // Accepts exactly 11 digits: a leading 1, then a digit from 3 to 9, then nine more digits.
        val phonePattern = "^1[3-9]\\d{9}$"
        return phone.matches(phonePattern.toRegex())
    }
    
    /**
     * Dismisses the dialog and drops the reference so the dialog does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    private fun updateStorePhotosVisibility() {
    }
}
