/*
 * Collects an order's logistics delivery details: driver name, phone, licence plate, an order
 * photo and a delivery-vehicle photo. It then uploads both photos and submits them as a delivery
 * request. Tapping either image slot records which slot is active in currentUploadType, checks or
 * requests image-read permission, and opens PictureSelector. The chosen path is stored in
 * orderPhotoPath or vehiclePhotoPath and previewed with Glide. Confirm validates the form,
 * disables the button, and runs a coroutine that turns each path into a multipart part, uploads
 * both parts concurrently and reads the URLs back from the response. It passes those URLs to
 * requestData, and submitJob is cancelled in onDestroyView.
 */
package com.fenvitix.merchant.ui.fragment.me.trades

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.sollelix.client.app.network.apiServiceOneKeyLogin
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.applySystemWindowInsets
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.ShopOrderDeliveryRequest
import com.fenvitix.merchant.databinding.FragmentLogisticsDeliveryBinding
import com.fenvitix.merchant.ui.dialog.PermissionsDialog
import com.fenvitix.merchant.ui.engine.GlideEngine
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Reads "orderID" from the fragment arguments and works on the layout through the generated
 * binding mDatabind; the view model is the plain BaseViewModel, so all state lives in the fields
 * below.
 */
class LogisticsDeliveryFragment: BaseFragment<BaseViewModel, FragmentLogisticsDeliveryBinding>() {
    /**
     * Defaults to 0 when the argument or the whole arguments bundle is missing; it is copied
     * unchanged into ShopOrderDeliveryRequest.orderID.
     */
    private var orderID:Int = 0
    /**
     * Holds the explanation dialog shown while an XXPermissions request is pending, so the
     * permission callback can dismiss it.
     */
    private var dialog: PermissionsDialog? = null

    // 订单照片和物流车照片的路径
    private var orderPhotoPath: String? = null
    /**
     * Null means no photo is selected for that slot. Only handlePictureSelectorResult sets these
     * paths, the delete handlers reset them to null, and submitDeliveryInfo refuses to run while
     * either is null.
     */
    private var vehiclePhotoPath: String? = null
    /**
     * Must be set before the picker opens, because the asynchronous picker result reads it to
     * choose the slot; any value other than 0 is treated as the vehicle slot.
     */
    private var currentUploadType: Int = 0  // 0: 订单照片, 1: 物流车照片
    /**
     * Keeps the upload coroutine so it can be cancelled when the view is destroyed.
     */
    private var submitJob: Job? = null

    /**
     * The upload coroutine runs on its own CoroutineScope rather than a lifecycle scope and writes
     * to mDatabind, so it is cancelled here before the view goes away.
     */
    override fun onDestroyView() {
        submitJob?.cancel()
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getInt falls back to 0 when the key is absent, and the elvis operator covers a null
        // arguments bundle.
        orderID = arguments?.getInt("orderID", 0)?:0
        // 初始化状态栏
        initImmersionBar()
        // 设置点击监听器
        initClickListeners()
    }

    /**
     * Called only after both photo URLs are non-empty. On success it shows a toast and leaves the
     * screen. On error or exception it re-enables the confirm button that submitDeliveryInfo
     * disabled, so the user can retry.
     */
    private fun requestData( logisticsUserName: String,
                             logisticsPhone: String,
                             logisticsLicensePlate: String,
                             logisticsOrderUrl: String,
                             logisticsCarUrl: String,){
        request({
            // The URL fields receive the comma-joined strings produced by uploadImageFiles; for
            // single photos each is one URL.
            val request = ShopOrderDeliveryRequest(
                logisticsCarURL = logisticsCarUrl,
                logisticsLicensePlate = logisticsLicensePlate,
                logisticsOrderURL = logisticsOrderUrl,
                logisticsPhone = logisticsPhone,
                logisticsUserName = logisticsUserName,
                orderID = orderID
            )
            apiService.shopOrderInfoOrderDelivery(request)
        },object :NetworkCallback<Any>{
            override fun onSuccess(data: Any?) {
                // The user leaves this screen only on success; both failure callbacks below keep
                // the form as it is.
                Toast.makeText(requireContext(),"物流发货成功", Toast.LENGTH_SHORT).show()
                nav().navigateUp()
            }

            override fun onError(code: Int?, message: String?) {
                Toast.makeText(requireContext(),"发货失败 , 请重试", Toast.LENGTH_SHORT).show()
                // Re-enabling the button is the only way back to a usable form after a failed
                // submit, because the button stays disabled from the moment Confirm is accepted.
                mDatabind.btnConfirm.isEnabled = true
            }

            override fun onException(throwable: Throwable) {
                Toast.makeText(requireContext(),"发货失败 , 请重试", Toast.LENGTH_SHORT).show()
                mDatabind.btnConfirm.isEnabled = true
            }

        })
    }

    /**
     * 初始化状态栏
     */
    private fun initImmersionBar() {
        // 使用ImmersionBar设置状态栏
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true) // 设置状态栏字体为黑色
            .init()
        // 设置布局的边距
        mDatabind.clLayout.applySystemWindowInsets()
    }

    /**
     * 初始化点击监听器
     */
    private fun initClickListeners() {
        // 返回按钮
        mDatabind.ivBack.setOnClickListener {
            nav().navigateUp()
        }

        // 订单上传点击事件
        mDatabind.ivOrderPhoto.setOnClickListener {
            // Marks the order slot as the target for the next picker result before any permission
            // prompt or picker opens.
            currentUploadType = 0
            requestPermissionsAndPickImage()
        }

        // 物流车上传点击事件
        mDatabind.ivVehiclePhoto.setOnClickListener {
            // Marks the vehicle slot; handlePictureSelectorResult sends any non-zero type to the
            // vehicle path.
            currentUploadType = 1
            requestPermissionsAndPickImage()
        }

        // 订单照片删除按钮
        mDatabind.ivOrderPhotoDelete.setOnClickListener {
            deleteOrderPhoto()
        }

        // 物流车照片删除按钮
        mDatabind.ivVehiclePhotoDelete.setOnClickListener {
            deleteVehiclePhoto()
        }

        // 确定按钮
        mDatabind.btnConfirm.setOnClickListener {
            submitDeliveryInfo()
        }
    }

    /**
     * 请求权限并启动图片选择
     */
    private fun requestPermissionsAndPickImage() {
        // 检查是否已经有权限
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above READ_MEDIA_IMAGES is checked, and below that
            // READ_EXTERNAL_STORAGE; the XXPermissions path and the fallback request make the same
            // split.
            ContextCompat.checkSelfPermission(requireContext(),
                "android.permission.READ_MEDIA_IMAGES") == android.content.pm.PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(requireContext(),
                "android.permission.READ_EXTERNAL_STORAGE") == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
        
        // Returning early skips both the explanation dialog and the permission request when access
        // is already granted.
        if (hasPermission) {
            // 已经有权限，直接启动图片选择器
            openPictureSelector()
            return
        }
        
        try {
            // Everything from here to the request call runs inside the try, so any exception while
            // building or starting the XXPermissions request switches to the platform request in
            // the catch.
            val permissions = XXPermissions.with(this)
            
            // 根据Android版本选择需要的权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.permission(PermissionLists.getReadMediaImagesPermission())
            } else {
                permissions.permission(PermissionLists.getReadExternalStoragePermission())
            }
            
            // The dialog is shown before the request so its text is visible during the system
            // prompt; both branches of the callback dismiss it.
            dialog = PermissionsDialog(
                "相机权限使用说明:",
                "为实现物流信息图片的展示"
            )
            dialog?.show(parentFragmentManager, "ReFundDialog")
            
            // 请求权限
            permissions.request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    // The picker opens only when the denied list is empty; any denial dismisses
                    // the dialog and shows a toast instead.
                    openPictureSelector()
                    dialog?.dismiss()
                } else {
                    dialog?.dismiss()
                    Toast.makeText(requireContext(), "需要存储权限才能上传图片", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            // XXPermissions 出错时改用系统权限请求
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Builds the same single-permission array as the version check above, for use in
                // the platform request below.
                arrayOf("android.permission.READ_MEDIA_IMAGES")
            } else {
                arrayOf("android.permission.READ_EXTERNAL_STORAGE")
            }
            
            // Request code 1001 is what onRequestPermissionsResult matches to open the picker
            // after a grant.
            requestPermissions(permissions, 1001)
        }
    }

    /**
     * 打开图片选择器
     */
    private fun openPictureSelector() {
        // 打开选择器前设置 fitsSystemWindows
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()
        // Allows one image, may show a camera entry, and returns directly on a single pick; the
        // list it returns goes to handlePictureSelectorResult.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage()) // 选择图片类型
            .setMaxSelectNum(1) // 每次只选择1张图片
            .setImageSpanCount(3)
            .isDisplayCamera(true) // 显示拍照按钮
            .isPreviewImage(true) // 可以预览图片
            .isPreviewVideo(false) // 不预览视频
            .isGif(true) // 支持gif
            .isWebp(true) // 支持webp
            .isBmp(true) // 支持bmp
            .isSelectZoomAnim(true) // 选择图片是否缩放动画
            .isMaxSelectEnabledMask(false) // 达到最大数量是否禁止继续选择
            .isFastSlidingSelect(true) // 是否支持滑动选择
            .isDirectReturnSingle(true) // 单选时直接返回
            .setImageEngine(GlideEngine.createGlideEngine()) // 使用Glide加载图片
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    handlePictureSelectorResult(result)
                }
                // Cancelling leaves the stored path and preview of the current slot unchanged.
                override fun onCancel() {
                    // 取消选择
                }
            })
    }


    /**
     * 处理PictureSelector选择结果
     */
    private fun handlePictureSelectorResult(result: ArrayList<LocalMedia>) {
        // Only the first item is used; an empty result changes nothing.
        if (result.isEmpty()) return
        
        val media = result[0]
        // The value may be a plain path or a URI string; getFileFromPath resolves either form when
        // the photos are prepared for upload.
        val imagePath = media.availablePath
        
        // 详细的日志记录
        android.util.Log.d("TAG", "PictureSelector 选择结果:")
        android.util.Log.d("TAG", "文件名: ${media.fileName}")
        android.util.Log.d("TAG", "可用路径: $imagePath")
        android.util.Log.d("TAG", "原图路径: ${media.path}")
        android.util.Log.d("TAG", "绝对路径: ${media.realPath}")
        android.util.Log.d("TAG", "压缩路径: ${media.compressPath}")
        android.util.Log.d("TAG", "当前上传类型: $currentUploadType (0=订单照片, 1=物流车照片)")
        
        // An empty path is only logged, so the slot keeps its previous photo, if any.
        if (imagePath.isNotEmpty()) {
            // 取消后上传文字显示
            if (currentUploadType == 0) {
                // Resets the tapped slot to the camera icon before the Glide load below replaces
                // it.
                mDatabind.ivOrderPhoto.setImageResource(R.drawable.ic_camera)
            } else {
                mDatabind.ivVehiclePhoto.setImageResource(R.drawable.ic_camera)
            }

            // Only 0 selects the order slot; every other value stores into the vehicle slot.
            when (currentUploadType) {
                0 -> {
                    orderPhotoPath = imagePath
                    showOrderPhoto(imagePath)
                }
                else -> {
                    vehiclePhotoPath = imagePath
                    showVehiclePhoto(imagePath)
                }
            }
        } else {
            android.util.Log.e("TAG", "图片路径为空")
        }
    }


    /**
     * 显示订单照片
     */
    private fun showOrderPhoto(imagePath: String) {
        // Glide loads asynchronously, so this timing covers only setting up the request, not
        // decoding or displaying the image.
        val startTime = System.currentTimeMillis()
        android.util.Log.e("TAG", "开始显示订单照片: $imagePath")
        
        try {
            // 使用Glide加载图片，设置占位符和错误处理
            Glide.with(this)
                .load(imagePath)
                .placeholder(R.drawable.ic_camera)  // 占位图
                .error(R.drawable.ic_camera)        // 错误图
                .into(mDatabind.ivOrderPhoto)
            // The delete button appears only once a photo has been assigned to the slot.
            mDatabind.ivOrderPhotoDelete.visibility = View.VISIBLE

            val totalTime = System.currentTimeMillis() - startTime
            android.util.Log.e("TAG", "订单照片总耗时: ${totalTime}ms")
        } catch (e: Exception) {
            android.util.Log.e("TAG", "订单照片显示异常: ${e.message}")
            // Restores the camera icon if starting the Glide load throws; the stored path has
            // already been set by the caller.
            mDatabind.ivOrderPhoto.setImageResource(R.drawable.ic_camera)
        }
    }

    /**
     * 显示物流车照片
     */
    private fun showVehiclePhoto(imagePath: String) {
        // Mirrors showOrderPhoto but uses the photo placeholder drawable for loading and error.
        val startTime = System.currentTimeMillis()
        android.util.Log.e("TAG", "开始显示物流车照片: $imagePath")
        
        try {
            // 使用Glide加载图片，设置占位符和错误处理
            Glide.with(this)
                .load(imagePath)
                .placeholder(R.drawable.bg_photo_placeholder)  // 占位图
                .error(R.drawable.bg_photo_placeholder)        // 错误图
                .into(mDatabind.ivVehiclePhoto)
            // Showing the delete button lets deleteVehiclePhoto clear this slot.
            mDatabind.ivVehiclePhotoDelete.visibility = View.VISIBLE

            val totalTime = System.currentTimeMillis() - startTime
            android.util.Log.e("TAG", "物流车照片总耗时: ${totalTime}ms")
        } catch (e: Exception) {
            android.util.Log.e("TAG", "物流车照片显示异常: ${e.message}")
            mDatabind.ivVehiclePhoto.setImageResource(R.drawable.bg_photo_placeholder)
        }
    }

    /**
     * 删除订单照片
     */
    private fun deleteOrderPhoto() {
        // Clearing the path makes submitDeliveryInfo reject the form until a new order photo is
        // chosen.
        orderPhotoPath = null
        Glide.with(this).load(R.drawable.bg_up_load_image).into(mDatabind.ivOrderPhoto)
        mDatabind.ivOrderPhotoDelete.visibility = View.GONE
    }

    /**
     * 删除物流车照片
     */
    private fun deleteVehiclePhoto() {
        // Clears the vehicle photo the same way, restoring the upload placeholder and hiding the
        // delete button.
        vehiclePhotoPath = null
        Glide.with(this).load(R.drawable.bg_up_load_image).into(mDatabind.ivVehiclePhoto)
        mDatabind.ivVehiclePhotoDelete.visibility = View.GONE
    }

    /**
     * 提交发货信息
     */
    private fun submitDeliveryInfo() {
        // All three fields are trimmed, so input of only spaces counts as empty.
        val name = mDatabind.etName.text.toString().trim()
        val phone = mDatabind.etPhone.text.toString().trim()
        val plateNumber = mDatabind.etPlateNumber.text.toString().trim()

        // 验证输入
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(requireContext(), "姓名不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(requireContext(), "电话不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        // Runs after the emptiness check, so an empty phone gets the "cannot be empty" toast
        // rather than the format toast.
        if (!isValidPhone(phone)) {
            Toast.makeText(requireContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(plateNumber)) {
            Toast.makeText(requireContext(), "车牌号不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        // Checks run in a fixed order, and only the first failure is reported before returning.
        if (orderPhotoPath == null) {
            Toast.makeText(requireContext(), "请上传订单照片", Toast.LENGTH_SHORT).show()
            return
        }

        if (vehiclePhotoPath == null) {
            Toast.makeText(requireContext(), "请上传物流车照片", Toast.LENGTH_SHORT).show()
            return
        }

        // 使用协程准备图片并并行上传
        mDatabind.btnConfirm.isEnabled = false
        // The button was disabled just before launch. Each failure path inside re-enables it,
        // while the success path leaves it disabled until requestData reports an error or the
        // screen closes.
        submitJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                // 第一步：准备图片文件（每张单独处理）
                val orderPhotoFiles = withContext(Dispatchers.IO) { prepareImageFiles(listOf(orderPhotoPath!!), "订单照片") }
                val vehiclePhotoFiles = withContext(Dispatchers.IO) { prepareImageFiles(listOf(vehiclePhotoPath!!), "物流车照片") }
                
                // 第二步：并行上传
                val orderPhotoDeferred = if (orderPhotoFiles.isNotEmpty()) {
                    // async runs on the Main scope, but uploadImageFiles switches to IO, so the
                    // two uploads overlap. The type string is sent with the upload as a form
                    // field.
                    async { uploadImageFiles(orderPhotoFiles, "orderDeliveryImg") }
                } else {
                    // An empty parts list becomes an empty URL, which the check below treats as
                    // failure.
                    async { "" }
                }
                
                val vehiclePhotoDeferred = if (vehiclePhotoFiles.isNotEmpty()) {
                    async { uploadImageFiles(vehiclePhotoFiles, "orderDeliveryCarImg") }
                } else {
                    async { "" }
                }
                
                // 等待所有上传完成
                val orderPhotoUrl = orderPhotoDeferred.await()
                val vehiclePhotoUrl = vehiclePhotoDeferred.await()
                
                android.util.Log.d("TAG", "订单照片上传结果: $orderPhotoUrl")
                android.util.Log.d("TAG", "物流车照片上传结果: $vehiclePhotoUrl")
                
                // Both URLs must be non-empty; for example, if the vehicle upload throws,
                // uploadImageFiles returns an empty string and the form is re-enabled with a
                // toast.
                if (orderPhotoUrl.isNotEmpty() && vehiclePhotoUrl.isNotEmpty()) {
                    requestData(name,phone,plateNumber,orderPhotoUrl,vehiclePhotoUrl)
                } else {
                    mDatabind.btnConfirm.isEnabled = true
                    Toast.makeText(requireContext(), "图片上传失败", Toast.LENGTH_SHORT).show()
                }
                
            } catch (e: Exception) {
                // Cancellation from onDestroyView is rethrown so it is not shown as an upload
                // error and the detached binding is not touched.
                if (e is CancellationException) throw e
                e.printStackTrace()
                mDatabind.btnConfirm.isEnabled = true
                Toast.makeText(requireContext(), "上传过程中发生错误: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 验证手机号
     */
    private fun isValidPhone(phone: String): Boolean {
        // Requires 11 digits starting with 1 followed by 3 to 9: "13812345678" passes,
        // "12812345678" and "1381234567" fail.
        val phonePattern = "^1[3-9]\\d{9}$".toRegex()
        return phone.matches(phonePattern)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only code 1001 from the fallback platform request is handled here; XXPermissions reports
        // through its own callback.
        if (requestCode == 1001) {
            // all() returns true for an empty array, so an empty grantResults also opens the
            // picker.
            val allGranted = grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                // 权限被允许，启动图片选择
                openPictureSelector()
            } else {
                Toast.makeText(requireContext(), "需要存储权限才能上传图片", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 根据URI获取文件名
     */
    private fun getFileName(uri: Uri): String {
        // A timestamped default is kept when the query fails, returns no row, or has no usable
        // display name.
        var fileName = "image_${System.currentTimeMillis()}.jpg"
        
        try {
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // getColumnIndex returns -1 when the column is absent, which the next check
                    // skips.
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                    if (columnIndex >= 0) {
                        val name = cursor.getString(columnIndex)
                        if (!name.isNullOrEmpty()) {
                            fileName = name
                        }
                    }
                }
            }
        } catch (e: Exception) {
            android.util.Log.e("TAG", "获取文件名失败: ${e.message}")
            e.printStackTrace()
        }
        
        return fileName
    }

    /**
     * 根据路径获取文件，支持绝对路径、content:// 与 file:// 路径
     */
    private fun getFileFromPath(path: String): File? {
        return try {
            when {
                // 绝对路径（以/开头）
                path.startsWith("/") -> {
                    File(path)
                }
                // Content URI
                path.startsWith("content://") -> {
                    val uri = Uri.parse(path)
                    getFileFromContentUri(uri)
                }
                // File URI 转换为路径
                path.startsWith("file://") -> {
                    val uri = Uri.parse(path)
                    // Falls back to the raw string if the URI has no path part.
                    val filePath = uri.path ?: path
                    File(filePath)
                }
                // 其他路径格式，直接作为文件路径处理
                else -> {
                    File(path)
                }
            }
        } catch (e: Exception) {
            android.util.Log.e("TAG", "从路径获取文件失败: $path, 错误: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * 从Content URI获取文件
     */
    private fun getFileFromContentUri(uri: Uri): File? {
        // requireContext throws when the fragment is detached, so null is returned first and the
        // caller drops the photo.
        if (!isAdded || context == null) return null

        return try {
            // The copy is named after the content's display name, so choosing a file with the same
            // name again overwrites the earlier copy in cacheDir.
            val fileName = getFileName(uri)

            // 创建缓存目录中的临时文件
            val cacheFile = File(requireContext().cacheDir, fileName)

            // 从Content URI复制文件到缓存目录
            requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                cacheFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // If openInputStream returned null, nothing was copied, yet the cache file is still
            // returned; the caller's exists() check then decides whether it is used.
            android.util.Log.d("TAG", "从Content URI复制文件: $uri -> ${cacheFile.absolutePath}")
            cacheFile
        } catch (e: Exception) {
            android.util.Log.e("TAG", "从Content URI获取文件失败: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * 压缩图片文件
     */
    private fun compressImageFile(originalFile: File): File {
        // Called only for files over 2 MB, and falls back to the original file on any failure so
        // the upload can still go ahead.
        return try {
            // 创建缓存目录中的压缩文件
            val compressedFile = File(requireContext().cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            
            // 读取原始图片
            val options = BitmapFactory.Options().apply {
                // inSampleSize 2 halves each dimension, so a 4000×3000 image decodes as 2000×1500,
                // a quarter of the pixels.
                inSampleSize = 2  // 压缩为原来的1/2
            }
            
            val bitmap = BitmapFactory.decodeFile(originalFile.absolutePath, options)
            
            // A file BitmapFactory cannot decode is uploaded unchanged.
            if (bitmap == null) {
                android.util.Log.e("TAG", "Bitmap解码失败，使用原文件")
                return originalFile
            }
            
            // 保存压缩后的图片
            val outputStream = FileOutputStream(compressedFile)
            // Output is always JPEG at quality 80, whatever the source format, written to a new
            // compressed_ file in cacheDir.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream) // 80%质量
            outputStream.close()
            // The bitmap is recycled only after it has been written and the stream closed.
            bitmap.recycle()
            
            android.util.Log.d("TAG", "图片压缩: ${originalFile.length()} -> ${compressedFile.length()} bytes")
            compressedFile
        } catch (e: Exception) {
            android.util.Log.e("TAG", "图片压缩失败，使用原文件: ${e.message}")
            e.printStackTrace()
            // 压缩失败时返回原文件
            originalFile
        }
    }

    /**
     * 准备图片文件，兼容处理路径、压缩和 MultipartBody.Part 创建
     */
    private fun prepareImageFiles(imagePaths: List<String>, type: String): List<MultipartBody.Part> {
        // Both guards return an empty list, which submitDeliveryInfo turns into an empty URL and a
        // failure toast.
        if (imagePaths.isEmpty()) return emptyList()
        
        // 检查Fragment是否已绑定Activity
        if (!isAdded || context == null) return emptyList()

        android.util.Log.d("TAG", "开始处理${type}，总数: ${imagePaths.size}")

        // mapNotNull drops any path that cannot be resolved, is missing or throws, so the result
        // can be shorter than the input.
        return imagePaths.mapNotNull { imagePath ->
            try {
                android.util.Log.d("TAG", "处理${type} 路径: $imagePath")
                
                // 从路径获取文件（利用路径+前缀转换功能）
                var file = getFileFromPath(imagePath)
                
                if (file != null && file.exists()) {
                    android.util.Log.d("TAG", "${type} 文件大小: ${file.length()} bytes")
                    
                    // 检查文件大小，如果太大则进行压缩
                    if (file.length() > 2 * 1024 * 1024) { // 大于2MB时压缩
                        android.util.Log.d("TAG", "${type} 文件大小: ${file.length()} bytes，大于2MB，开始压缩")
                        file = compressImageFile(file)
                    } else {
                        android.util.Log.d("TAG", "${type} 文件大小: ${file.length()} bytes，无需压缩")
                    }
                    
                    // 创建请求体和 MultipartBody.Part
                    val requestBody = file.asRequestBody("image/*".toMediaType())
                    val part = MultipartBody.Part.createFormData("files", file.name, requestBody)
                    
                    android.util.Log.d("TAG", "成功创建${type} MultipartBody.Part: ${file.name}, 大小: ${file.length()} bytes")
                    part
                } else {
                    android.util.Log.e("TAG", "${type} 文件不存在或无法访问: $imagePath")
                    null
                }
            } catch (e: Exception) {
                android.util.Log.e("TAG", "处理${type} 时出错: $imagePath, 错误: ${e.message}")
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 上传图片文件（使用uploadFiles API）
     */
    private suspend fun uploadImageFiles(
        files: List<MultipartBody.Part>,
        type: String
    ): String = withContext(Dispatchers.IO) {
        // Any exception, including a failure to parse the response, becomes an empty string, which
        // the caller treats as a failed upload.
        try {
            // 创建type参数的请求体
            val typeRequest = type.toRequestBody("text/plain".toMediaType())
            
            // 调用uploadFiles API
            val response = apiServiceOneKeyLogin.uploadFiles(files, typeRequest)
            
            android.util.Log.d("TAG", "$type 上传响应: $response")
            val urlList = extractUrlsFromResponse(response)
            android.util.Log.d("TAG", "$type 解析出的URL: $urlList")
            
            // Joins the URLs with commas: two URLs give "a,b", one gives that URL alone, and none
            // gives an empty string.
            val finalResult = urlList.joinToString(",")
            android.util.Log.d("TAG", "$type 最终拼接结果: $finalResult")
            finalResult
        } catch (e: Exception) {
            android.util.Log.e("TAG", "$type 上传失败: ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * 从上传响应中提取URL
     */
    private fun extractUrlsFromResponse(response: Any?): List<String> {
        // Any reflection failure or unexpected shape returns an empty list rather than throwing.
        return try {
            android.util.Log.d("TAG", "开始解析响应: $response")
            
            if (response != null) {
                // 使用反射获取response的data字段
                val responseClass = response.javaClass
                android.util.Log.d("TAG", "响应类型: ${responseClass.simpleName}")
                
                // getDeclaredField finds only fields declared on the response's own class; a data
                // field inherited from a superclass throws and ends in the empty list.
                val dataField = responseClass.getDeclaredField("data")
                dataField.isAccessible = true
                val data = dataField.get(response)
                
                android.util.Log.d("TAG", "提取的data: $data")
                
                // Expects data to be a map whose "successUrl" entry is a list. Null items are
                // dropped and non-string items are converted with toString, so a missing or
                // non-list entry yields an empty list.
                if (data is Map<*, *>) {
                    val successUrlRaw = data["successUrl"]
                    val successUrl = successUrlRaw as? List<*>
                    android.util.Log.d("TAG", "successUrl原始数据: $successUrl")
                    
                    val result = successUrl?.mapNotNull { item ->
                        when (item) {
                            is String -> item
                            else -> item?.toString()
                        }
                    } ?: emptyList()
                    
                    android.util.Log.d("TAG", "转换后的URL列表: $result")
                    result
                } else {
                    android.util.Log.e("TAG", "data不是Map类型: ${data?.javaClass}")
                    emptyList()
                }
            } else {
                android.util.Log.e("TAG", "响应为null")
                emptyList()
            }
        } catch (e: Exception) {
            android.util.Log.e("TAG", "解析响应时出错: ${e.message}")
            e.printStackTrace()
            emptyList()
        }
    }
}
