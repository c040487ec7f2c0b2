/*
 * Drives a merchant's shop info screen. It loads shop info and store auth status into the views
 * and routes row taps to navigation, dialogs or requests. It also replaces the avatar. loadData
 * runs from initView and again on every onResume; its success callback stores shopInfoData, which
 * the click handlers read at tap time, while mStoreAuthStatusResponse decides whether the remark
 * editor opens. A new avatar goes through a permission check, the picture selector,
 * handlePictureSelectorResult and uploadAvatarOptimized, which copies or compresses the image off
 * the main thread, uploads it as multipart parts, reads the first URL from the response and passes
 * it to updateUserAvatar, which reloads the data on success.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.sollelix.client.app.base.BaseFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.ToastUtils
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.dismissLoadingExt
import com.fenvitix.merchant.app.ext.showLoadingExt
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.network.RetrofitManager
import com.fenvitix.merchant.data.model.bean.ShopInfoData
import com.fenvitix.merchant.data.model.bean.StoreAuthStatusResponse
import com.fenvitix.merchant.databinding.FragmentShopInfoBinding
import com.fenvitix.merchant.ui.dialog.CancelAccount3Dialog
import com.fenvitix.merchant.ui.dialog.HistoryDialog
import com.fenvitix.merchant.ui.dialog.PermissionsDialog
import com.fenvitix.merchant.ui.dialog.ReFundDialog
import com.fenvitix.merchant.ui.engine.GlideEngine
import java.io.File
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 店铺信息
 *
 */
class ShopInfoFragment : BaseFragment<BaseViewModel, FragmentShopInfoBinding>() {
    
    /**
     * Auth status from the latest getStoreAuthStatus success. It stays null until a response
     * arrives, and a null value lets the remark row navigate without the toast.
     */
    private var mStoreAuthStatusResponse: StoreAuthStatusResponse? = null
    
    /**
     * Latest non-null shop info from getShopInfo, assigned right after updateUI has drawn it.
     * Before the first success the nickname and remark bundles carry null values.
     */
    var shopInfoData: ShopInfoData? = null
    internal var cancelAccount3Dialog: CancelAccount3Dialog? = null

    /**
     * Styles the title bar with dark status bar text and starts loadData before wiring the click
     * handlers. The handlers read shopInfoData and mStoreAuthStatusResponse when tapped, so they
     * see whatever has arrived by then.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()
        loadData()
        
        mDatabind.apply {

            // 返回
            ivBack.clickNoRepeat {
                // Pops this screen off the navigation back stack.
                nav().navigateUp()
            }

            // 昵称
            llName.clickNoRepeat {
                // The nickname goes under the key "nickname"; the value is null when shop info has
                // not loaded yet.
                nav().navigate(R.id.action_shopInfoFragment_to_editNickNameFragment, Bundle().apply { putString("nickname", shopInfoData?.nickName) })
            }

            // 店铺地址
            llAddress.clickNoRepeat {
                // Navigates by destination id directly rather than through an action from this
                // fragment.
                nav().navigate(R.id.addressManagementFragment)
            }

            // 注销账户
            llDeleteAccount.clickNoRepeat {
                // Shown on the parent fragment manager under the tag "HistoryDialog", with the
                // title and message passed as the first two arguments.
                HistoryDialog("注销账户","确认注销您的账户?", object : ReFundDialog.OnRefundPickerListener {
                    override fun onConfirm() {
                    }
                }).show(parentFragmentManager, "HistoryDialog")
            }

            // Enlarges textView58's touch area by 10, as defined by expandTouchArea, before its
            // click handler is attached.
            textView58.expandTouchArea(10)
            // 注销账号
            textView58.clickNoRepeat {
                // logout == 1 means no cancellation request is pending. Any other value, including
                // null before the first load, shows the under-review message instead of calling
                // cancelAccount, whose auth status StoreAuthCallback turns into the cancel dialogs.
                if (shopInfoData?.logout == 1){
                    // The callback gets this fragment so it can act on it when the cancelAccount
                    // response arrives.
                    request({ RetrofitManager.userRequest.cancelAccount() }, StoreAuthCallback(this@ShopInfoFragment))
                }else{
                    // 已经提交了，就会出现审核中的情况
                    ToastUtils.showToast(context, "注销申请审核中…")
                }
            }

            // 更改头像
            llAvatar.clickNoRepeat {
                requestPermissionsAndPickImage()
            }

            // 店铺简介
            llRemark.clickNoRepeat {
                // The toast shows only when a status has loaded and storeStatus is false. A null
                // status, meaning not loaded yet or a null body, lets the user through to the
                // editor.
                if (mStoreAuthStatusResponse != null && !mStoreAuthStatusResponse!!.storeStatus){
                    ToastUtils.showToast(context, "请先完善店铺资料，再来设置简介")
                }else{
                    // 页面跳转同时携带参数
                    val bundle = Bundle().apply {
                        // A missing remark is stored as null, so the target screen receives a null
                        // string under "remark".
                        putString("remark", shopInfoData?.remark)
                    }
                    nav().navigate(R.id.action_shopInfoFragment_to_storeInformationFragment,bundle)
                }
            }

            //提现密码
            llWithdrawalPassword.clickNoRepeat {
                // Navigation for the withdrawal password row is decided inside
                // AuthNavigationCallback once the response arrives. The trailing false is passed
                // to request in the same way as loadData's shop info call.
                request({ RetrofitManager.userRequest.getWithdrawalPassword() }, AuthNavigationCallback(this@ShopInfoFragment), false)
            }
        }
    }


    /**
     * Calls loadData on every resume, so both requests run again after returning from any screen
     * this one navigates to.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Permission explanation dialog, kept as a field so the permission result and the picker
     * callbacks can dismiss it. A new instance replaces it each time permission is missing; it
     * stays null if permission was granted on the first tap.
     */
    private var dialog: PermissionsDialog? = null

    /** 请求权限并打开图片选择器 */
    private fun requestPermissionsAndPickImage() {
        // 根据 Android 版本选择合适的权限
        val permission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the check uses READ_MEDIA_IMAGES; older versions use
            // READ_EXTERNAL_STORAGE. This choice feeds only the self-check below; the
            // XXPermissions request asks for the library's read-media-images permission.
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        
        // 检查权限
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
        
        // If permission is granted, the picker opens with no dialog. Otherwise the explanation
        // dialog is shown and the system request starts at once, so the dialog stays visible until
        // the result arrives.
        when {
            hasPermission -> {
                // 已授权，直接打开相册
                openPictureSelector()
            }
                else -> {
                // 显示权限说明 Dialog
                dialog = PermissionsDialog(
                    title = "存储权限使用说明：",
                    content = "为方便您选择本地相册中的图片作为头像，我们需要获取图片读取权限。"
                )
                // The dialog goes on the parent fragment manager with the tag "PermissionsDialog";
                // it is dismissed in both branches of the result.
                dialog?.show(parentFragmentManager, "PermissionsDialog")


                // An empty deniedList means every requested permission was granted. Both branches
                // dismiss the explanation dialog first; only the granted branch opens the picker.
                XXPermissions.with(this)
                    .permission(PermissionLists.getReadMediaImagesPermission())
                    .request { _, deniedList ->
                        if (deniedList.isEmpty()) {
                            // 所有权限均已授予
                            dialog?.dismiss()
                            openPictureSelector()
                        } else {
                            // 有权限被拒绝
                            dialog?.dismiss()
                            Toast.makeText(context, "需要存储权限", Toast.LENGTH_SHORT).show()
                        }
                    }
            }
        }
    }
    
    /** 打开图片选择器 */
    private fun openPictureSelector() {
        // 沉浸式状态栏设置
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()
        
        // Configured for a single image with no camera cell. isDirectReturnSingle returns as soon
        // as one image is tapped, and the result reaches the listener below.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage()) // 只选择图片
            .setMaxSelectNum(1)  // 最多选择1张图片
            .setImageSpanCount(3) // 每行显示3列
            .isDisplayCamera(false) // 不显示相机
            .isPreviewImage(true)  // 预览图片
            .isPreviewVideo(false) // 不预览视频
            .isGif(true) // 显示gif图
            .isWebp(true) // 显示webp图
            .isBmp(true) // 显示bmp图
            .isSelectZoomAnim(true) // 图片选择缩放动画
            .isMaxSelectEnabledMask(true) // 达到最大选择数时显示蒙层
            .isFastSlidingSelect(true) // 快速滑动选择
            .isDirectReturnSingle(true) // 单选时直接返回，不预览
            .setImageEngine(GlideEngine.createGlideEngine()) // 使用Glide加载图片
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Fires with the selected media list. With setMaxSelectNum(1) the list holds at
                // most one item.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The safe call makes this a no-op when no explanation dialog was ever
                    // created.
                    dialog?.dismiss()
                    handlePictureSelectorResult(result)
                }
                
                override fun onCancel() {
                    // Cancelling only closes the explanation dialog; no upload starts.
                    dialog?.dismiss()
                }
            })
    }


    /**
     * Starts two independent requests, shop info and store auth status. Nothing orders them, so
     * either field may be updated first.
     */
    internal fun loadData() {
        request({ RetrofitManager.userRequest.getShopInfo() }, object : NetworkCallback<ShopInfoData> {
            override fun onSuccess(data: ShopInfoData?) {
                // Fragment销毁后不执行回调，防止崩溃
                if (!isAdded || context == null) return
                // Null data leaves both the views and shopInfoData untouched, so earlier values
                // stay on screen.
                data?.let {
                    // 更新UI显示
                    updateUI(it)
                    //全局的数据
                    shopInfoData = it
                }
            }

            // Errors are swallowed after the lifecycle check; the screen keeps whatever it last
            // showed.
            override fun onError(code: Int?, message: String?) {
                // Fragment销毁后不执行回调，防止崩溃
                if (!isAdded || context == null) return
            }

            // Exceptions are handled like errors: nothing is shown and nothing changes.
            override fun onException(throwable: Throwable) {
                // Fragment销毁后不执行回调，防止崩溃
                if (!isAdded || context == null) return
            }
        }, false)

        // This callback skips the lifecycle check because it only assigns a field and never
        // touches views.
        request({ RetrofitManager.userRequest.getStoreAuthStatus() }, object : NetworkCallback<StoreAuthStatusResponse> {
            override fun onSuccess(data: StoreAuthStatusResponse?) {
                // A null body overwrites an earlier status with null, which re-opens the remark
                // editor. Errors and exceptions keep the previous value.
                mStoreAuthStatusResponse = data
            }

            override fun onError(code: Int?, message: String?) {
            }

            override fun onException(throwable: Throwable) {
            }
        })

    }
    
    /** 更新UI显示 */
    private fun updateUI(data: ShopInfoData) {
        // Fragment销毁后不执行回调，防止崩溃
        if (!isAdded || context == null) return
        
        // 设置头像
        if (data.avatar?.isNotEmpty() == true) {
            // Runs only for a non-empty avatar; otherwise the ImageView keeps its current image.
            // The image is circle-cropped, with bg_user_avatar shown while loading and on failure.
            Glide.with(this)
                .load(data.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.bg_user_avatar) // 加载时显示的占位图
                .error(R.drawable.bg_user_avatar) // 加载错误时显示的图片
                .into(mDatabind.ivAvatar)
            }

        // 设置用户名
        mDatabind.tvPhone.setText("${data.userName ?: ""}")
        
        // 设置店铺名称
        mDatabind.tvStoreName.text = "${data.shopInfo?.storeName ?: ""}"
        // A null remark shows the "未设置" placeholder instead of an empty line.
        mDatabind.tvStoreIntroduction.text = "${data.remark ?: "未设置"}"

        // 设置提现密码
        if (data.password != null && data.password != ""){
            // Any non-null, non-empty password counts as set, so the row offers to change it. A
            // null or empty password offers to create one.
            mDatabind.tvWithdrawalPassword.text = "修改提现密码"
        }else{
            mDatabind.tvWithdrawalPassword.text = "设置提现密码"
        }

        // 设置店铺注销账号状态
        if (data.logout == 1){
            // logout 1 shows the normal cancel label in one colour. Every other value, null
            // included, shows the under-review text in another colour.
            mDatabind.textView58.text = "注销账号"
            mDatabind.textView58. setTextColor(Color.parseColor("#9E9E9E"))
        }else{
            mDatabind.textView58. text = "注销申请审核中…"
            mDatabind.textView58. setTextColor(Color.parseColor("#E1191E"))
        }


    }
    /** 上传头像到服务器 */
    private fun uploadAvatar(imagePath: String) {
        
        // 使用协程启动上传任务
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            // 上传开始时间
            Log.d("TAG", "开始上传头像，时间: ${System.currentTimeMillis()} ms")

                // The scope is created per call on the Main dispatcher and is not tied to the
                // fragment, so the body checks isAdded again after each suspension. The order is:
                // build parts, show loading, upload, then hand the URL to updateUserAvatar.
                try {
                // Fragment销毁后不执行逻辑，防止崩溃
                if (!isAdded || context == null) return@launch
                
                // Runs on the Main dispatcher, so the content copy inside prepareImageFiles
                // happens on the main thread. An empty result means the single path failed.
                val fileParts = prepareImageFiles(listOf(imagePath), "头像")
                
                // Fragment销毁后不执行逻辑，防止崩溃
                if (fileParts.isEmpty()) {
                    if (isAdded && context != null) {
                        // Loading has not been shown yet on this path; the dismiss call still runs
                        // before the toast.
                        this@ShopInfoFragment.dismissLoadingExt()
                        Toast.makeText(requireContext(), "图片处理失败", Toast.LENGTH_SHORT).show()
                    }
                    return@launch
                }

                val requestTime=System.currentTimeMillis()
                Log.d("TAG", "上传请求开始时间: $requestTime ms")

                // Shown only after parts exist. The failure and exception branches below dismiss
                // it; the success branch hands off to updateUserAvatar without dismissing here.
                this@ShopInfoFragment.showLoadingExt("正在上传图片，请稍候…")

                // 在IO线程中执行网络请求
                val avatarUrl = uploadImageFiles(fileParts, "avatarImg")
                // The elapsed time is logged for the upload request only, not for file
                // preparation.
                val endTime = System.currentTimeMillis()

                Log.d("TAG", "上传请求结束时间: $endTime ms, 耗时: ${endTime - requestTime} ms")
                
                // An empty string is uploadImageFiles' single failure signal, covering a detached
                // fragment, a null response, missing URLs and exceptions.
                if (avatarUrl.isNotEmpty()) {
                    // 上传成功，更新用户头像
                    updateUserAvatar(avatarUrl)
                } else {
                    if (isAdded && context != null) {
                        this@ShopInfoFragment.dismissLoadingExt()
                        Toast.makeText(requireContext(), "头像上传失败", Toast.LENGTH_SHORT).show()
                    }
                }
                } catch (e: Exception) {
                    // Fragment销毁后不执行回调，防止崩溃
                    Log.e("TAG", "上传头像时出错: ${e.message}")
                    e.printStackTrace()
                    // The error toast includes the exception message, which may print as "null".
                    if (isAdded && context != null) {
                        this@ShopInfoFragment.dismissLoadingExt()
                        Toast.makeText(requireContext(), "上传头像时出错: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }
    
    /** 更新用户头像 */
    internal fun updateUserAvatar(avatarUrl: String) {
        // Sends the uploaded URL as the new avatar. On success it toasts and calls loadData, so
        // updateUI redraws the avatar from the server's shop info rather than from the local file.
        request({ RetrofitManager.userRequest.updateAvatar(avatarUrl) }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                // Fragment销毁后不执行回调，防止崩溃
                if (!isAdded || context == null) return
                
                // 头像更新成功
                Toast.makeText(requireContext(), "头像更新成功", Toast.LENGTH_SHORT).show()
                // 重新加载店铺信息
                loadData()
            }
            
            // The server message is shown as given and may print as "null".
            override fun onError(code: Int?, message: String?) {
                // Fragment销毁后不执行回调，防止崩溃
                if (!isAdded || context == null) return
                
                // 处理上传失败
                Toast.makeText(requireContext(), "头像更新失败: $message", Toast.LENGTH_SHORT).show()
            }
            
            override fun onException(throwable: Throwable) {
                // Fragment销毁后不执行回调，防止崩溃
                if (!isAdded || context == null) return
                
                // 处理网络异常
                Toast.makeText(requireContext(), "头像更新异常: ${throwable.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }
    
    /** 准备图片文件列表 */
    private fun prepareImageFiles(imagePaths: List<String>, type: String): List<MultipartBody.Part> {
        // Empty input or a detached fragment returns an empty list, which callers treat as an
        // image processing failure.
        if (imagePaths.isEmpty()) return emptyList()
        
        // Fragment销毁后不执行逻辑，防止崩溃
        if (!isAdded || context == null) return emptyList()
        
        Log.d("TAG", "开始处理${type}，总数: ${imagePaths.size}")
        // mapNotNull drops every path that throws or yields no file, so the result can be shorter
        // than the input. With the single path used here it holds zero or one part.
        val fileParts = imagePaths.mapNotNull { imagePath ->
            try {
                val uri = Uri.parse(imagePath)
                // Keeping only .name strips any directory from the display name, for example
                // "a/b.jpg" becomes "b.jpg", so the copy lands directly in cacheDir.
                val fileName = File(getFileName(uri)).name
                
                // 复制文件到临时目录进行上传
                val uploadFile = kotlin.runCatching {
                    // If openInputStream returns null, nothing is copied and tempFile is still
                    // returned; the exists check below decides the outcome.
                    val inputStream = requireContext().contentResolver.openInputStream(uri)
                    // A cache file with the same display name is overwritten by this copy.
                    val tempFile = File(requireContext().cacheDir, fileName)
                    inputStream?.use { input ->
                        tempFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    tempFile
                }.getOrNull()
                // A runCatching failure gives null, which lands in the else branch together with a
                // file that does not exist.
                if (uploadFile != null && uploadFile.exists()) {
                    val requestBody = uploadFile.asRequestBody("image/*".toMediaType())
                    // Every part uses the form field "files" with the copied file's name; the type
                    // argument appears only in log text.
                    val part = MultipartBody.Part.createFormData("files", uploadFile.name, requestBody)
                        Log.d("TAG", "创建${type} MultipartBody.Part: ${uploadFile.name}")
                    part
                } else {
                        Log.e("TAG", "文件不存在: $imagePath")
                    null
                }
            } catch (e: Exception) {
                    Log.e("TAG", "处理${type} 时出错: $imagePath, 错误: ${e.message}")
                e.printStackTrace()
                null
            }
        }
        return fileParts
    }
    
    /** 上传图片文件到服务器 */
    private suspend fun uploadImageFiles(fileParts: List<MultipartBody.Part>, type: String): String {
        // Runs on Dispatchers.IO and returns the first URL, or an empty string on a detached
        // fragment, a null response, an empty URL list or any exception.
        return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            try {
                // Fragment销毁后不执行逻辑，防止崩溃
                if (!isAdded || context == null) return@withContext ""

                // 使用 RetrofitManager 执行请求
                val response = RetrofitManager.userRequest.updateUserAvatar(fileParts)
                
                // 检查响应是否为空
                if (response == null) {
                    Log.d("TAG", "响应为 null")
                    return@withContext ""
                }

                // 添加调试日志
                Log.d("TAG", "响应类型: ${response.javaClass.simpleName}")
                // Logs the whole response object through its toString.
                Log.d("TAG", "响应内容: $response")

                // 返回
                val avatarUrls = extractUrlsFromResponse(response)

                // 检查提取的URL列表是否为空
                if (avatarUrls.isEmpty()) {
                    Log.d("TAG", "提取的URL列表为空")
                    return@withContext ""
                }

                // Only the first URL is returned even when the server sends several.
                avatarUrls.first()
            } catch (e: Exception) {
                Log.e("TAG", "上传${type}时出错: ${e.message}")
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * 从Any类型的response中提取successUrl
     */
    internal fun extractUrlsFromResponse(response: Any?): List<String> {
        // getDeclaredField looks only at the response's own class. A "data" field inherited from a
        // superclass throws NoSuchFieldException, which ends in the catch and returns an empty
        // list.
        return try {
            Log.d("TAG", "开始解析响应: $response")
            
            if (response == null) {
                Log.d("TAG", "响应为null")
                return emptyList()
            }
            
            // 使用反射获取data字段
            val responseClass = response.javaClass
            Log.d("TAG", "响应类型: ${responseClass.simpleName}")
            
            val dataField = responseClass.getDeclaredField("data")
            // Needed because the field may be private. Without it, get throws
            // IllegalAccessException and the result is an empty list.
            dataField.isAccessible = true
            val data = dataField.get(response)
            
            Log.d("TAG", "提取的data: $data")
            
            // 从data中提取successUrl
            if (data is Map<*, *>) {
                // Expects data to be a Map with a list under "successUrl". For example
                // {successUrl=[u1, u2]} gives [u1, u2]; a missing key or a value that is not a
                // list gives an empty list.
                val successUrl = data["successUrl"] as? List<*>
                Log.d("TAG", "successUrl原始数据: $successUrl")
                
                // Null elements are dropped and non-string elements are converted with toString.
                // For example [u1, null, 5] becomes [u1, 5].
                val result = successUrl?.mapNotNull { it as? String ?: it?.toString() } ?: emptyList()
                Log.d("TAG", "转换后的URL列表: $result")
                result
            } else {
                // Any data that is not a Map, null included, yields an empty list.
                Log.d("TAG", "data不是Map类型: ${data?.javaClass}")
            emptyList()
            }
        } catch (e: Exception) {
            Log.e("TAG", "解析响应时出错: ${e.message}")
            e.printStackTrace()
            emptyList()
        }
    }

          /** 获取文件名 */
    private fun getFileName(uri: Uri): String {
        // Built from the current millisecond time, for example avatar_<millis>.jpg, so names made
        // at different moments differ.
        val fallbackName = "avatar_${System.currentTimeMillis()}.jpg"

        // Fragment销毁后直接返回默认文件名，防止崩溃
        if (!isAdded || context == null) return fallbackName

        // Tries sources in order and returns the first non-empty name. The returns inside use
        // leave the function directly and still close the cursor.
        return try {
            // 方法1: 使用 OpenableColumns.DISPLAY_NAME
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // A negative index means the provider has no such column, and the next source
                    // is tried.
                    val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0) {
                        val fileName = cursor.getString(nameIndex)
                        if (!fileName.isNullOrEmpty()) {
                            Log.d("TAG", "从OpenableColumns获取文件名: $fileName")
                            return fileName
                        }
                    }
                }
            }

            // 方法2: 只查询 MediaStore 的显示名称列
            if (uri.scheme == "content") {
                // Asks MediaStore for only its display name column, and only for content URIs; the
                // first query above used a null projection.
                val projection = arrayOf(android.provider.MediaStore.Images.Media.DISPLAY_NAME)
                requireContext().contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DISPLAY_NAME)
                        if (nameIndex >= 0) {
                            val fileName = cursor.getString(nameIndex)
                            if (!fileName.isNullOrEmpty()) {
                                Log.d("TAG", "从MediaStore获取文件名: $fileName")
                                return fileName
                            }
                        }
                    }
                }
            }

            // 方法3: 从URI路径中提取文件名
            val path = uri.path
            // Takes the text after the last slash, for example /storage/x/pic.png gives pic.png. A
            // path with no slash, or one ending in a slash, falls through to fallbackName.
            if (!path.isNullOrEmpty()) {
                val lastSlash = path.lastIndexOf('/')
                if (lastSlash >= 0 && lastSlash < path.length - 1) {
                    val fileName = path.substring(lastSlash + 1)
                    Log.d("TAG", "从URI路径获取文件名: $fileName")
                    return fileName
                }
            }

            // 方法4: 使用默认文件名
            fallbackName
        } catch (e: Exception) {
            // Any query or cursor exception, such as a SecurityException from the resolver, yields
            // fallbackName.
            Log.e("TAG", "获取文件名时出错: ${e.message}")
            e.printStackTrace()
            fallbackName
        }
    }

    /** 处理图片选择器结果 - 优化版本 */
    private fun handlePictureSelectorResult(result: ArrayList<LocalMedia>) {
        // Only the first item is used. An empty list, which isDirectReturnSingle makes unlikely,
        // just logs and does nothing.
        if (result.isNotEmpty()) {
            val media = result[0]
            
            // 默认使用 availablePath
            var imagePath = media.availablePath
            
            // 如果availablePath是content://格式，尝试获取绝对路径
            if (imagePath.startsWith("content://")) {
                // 尝试从多个途径获取文件路径
                val realPath = media.realPath
                if (realPath.isNotEmpty()) {
                    imagePath = media.realPath
                    Log.d("TAG", "使用绝对路径: $imagePath")
                } else {
                    // 如果无法获取绝对路径，使用原始路径
                    val originalPath = media.path
                    if (originalPath.isNotEmpty()) {
                        imagePath = media.path
                        Log.d("TAG", "使用原图路径: $imagePath")
                    }
                }
            }
            
            Log.d("TAG", "最终使用的图片路径: $imagePath")
            
            // An empty final path shows a toast instead of starting an upload.
            if (imagePath.isNotEmpty()) {
                // This is the upload path the picker result takes; it runs on a background
                // coroutine.
                uploadAvatarOptimized(imagePath)
            } else {
                Log.e("TAG", "图片路径为空")
                Toast.makeText(requireContext(), "图片路径获取失败", Toast.LENGTH_SHORT).show()
            }
        } else {
            Log.e("TAG", "未选择任何图片")
        }
    }
    
    /** 优化的头像上传方法 - 减少阻塞 */
    private fun uploadAvatarOptimized(imagePath: String) {
        // Marks the start of the whole flow, so the logged total covers preparation, compression
        // and upload.
        val startTime = System.currentTimeMillis()
        Log.d("TAG", "开始优化上传头像，时间: $startTime ms")


        // 使用IO协程，避免阻塞主线程
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            // Runs on a new IO scope not tied to the fragment. Each UI step switches to Main and
            // checks isAdded again. The steps are: network check, file preparation, progress
            // toast, timed upload, then updateUserAvatar or a failure toast.
            try {
                // 在后台线程中处理图片文件
                if (!isAdded || context == null) return@launch
                
                // 在上传之前检查网络状态
                if (!isNetworkAvailable()) {
                    // 切换到主线程显示网络错误
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                        if (isAdded && context != null) {
                            Toast.makeText(requireContext(), "网络不可用，请检查网络连接", Toast.LENGTH_LONG).show()
                        }
                    }
                    return@launch
                }
                
                // 准备图片文件
                val fileParts = prepareImageFilesOptimized(listOf(imagePath), "头像")
                
                // An empty list means the one path could not be turned into a file part.
                if (fileParts.isEmpty()) {
                    // 切换到主线程显示错误
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                        if (isAdded && context != null) {
                            Toast.makeText(requireContext(), "图片处理失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                    return@launch
                }
                
                // 显示上传进度
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    if (isAdded && context != null) {
                        Toast.makeText(requireContext(), "正在上传头像...", Toast.LENGTH_SHORT).show()
                    }
                }
                
                // 在IO线程中执行网络请求，带超时
                val avatarUrl = uploadImageFilesWithTimeout(fileParts, "avatarImg")
                // Measured from startTime in the enclosing function, not from the start of the
                // request.
                val totalTime = System.currentTimeMillis() - startTime
                Log.d("TAG", "上传总耗时: ${totalTime} ms")
                
                // 切换到主线程处理结果
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    // If the fragment is detached by now, the uploaded URL is dropped and the
                    // avatar is not updated.
                    if (isAdded && context != null) {
                        if (avatarUrl.isNotEmpty()) {
                            // 上传成功，更新用户头像
                            updateUserAvatar(avatarUrl)
                            // Shown right after updateUserAvatar starts its request, before that
                            // request's own result toast.
                            Toast.makeText(requireContext(), "头像上传成功", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(requireContext(), "头像上传失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
                // Only the message is logged here, without a stack trace.
                Log.e("TAG", "上传头像时出错: ${e.message}")
                // 切换到主线程显示错误
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    if (isAdded && context != null) {
                        Toast.makeText(requireContext(), "上传头像时出错: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
    
    /** 检查网络是否可用 */
    private fun isNetworkAvailable(): Boolean {
        // Any exception, including requireContext on a detached fragment, counts as no network.
        return try {
            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // The network counts as available only if an active network exists and reports that it
            // is connected.
            networkInfo != null && networkInfo.isConnected
        } catch (e: Exception) {
            false
        }
    }
    
    /** 优化的图片文件准备方法 */
    private fun prepareImageFilesOptimized(imagePaths: List<String>, type: String): List<MultipartBody.Part> {
        if (imagePaths.isEmpty()) return emptyList()
        
        // Fragment销毁后不执行逻辑，防止崩溃
        if (!isAdded || context == null) return emptyList()
        
        Log.d("TAG", "优化处理${type}，路径: ${imagePaths[0]}")
        val fileParts = mutableListOf<MultipartBody.Part>()
        
        // Each path is handled on its own. Exceptions are logged and skipped, so a failing path is
        // simply missing from the result.
        imagePaths.forEach { imagePath ->
            try {
                // 优先使用文件路径，避免URI解析
                val file = getFileFromUri(imagePath)
                if (file != null && file.exists()) {
                    // 检查文件大小，如果过大则压缩
                    val fileToUpload = if (file.length() > 2 * 1024 * 1024) { // 2MB限制
                        compressImageFile(file)
                    } else {
                        file
                    }
                    
                    val requestBody = fileToUpload.asRequestBody("image/*".toMediaType())
                    // Uses the same "files" field as prepareImageFiles. The part name is the
                    // compressed_… name when compression succeeded.
                    val part = MultipartBody.Part.createFormData("files", fileToUpload.name, requestBody)
                    fileParts.add(part)
                    Log.d("TAG", "创建${type} MultipartBody.Part: ${fileToUpload.name}, 大小: ${fileToUpload.length()} bytes")
                } else {
                    Log.e("TAG", "文件不存在或无法访问: $imagePath")
                }
            } catch (e: Exception) {
                Log.e("TAG", "处理${type} 时出错: $imagePath, 错误: ${e.message}")
                e.printStackTrace()
            }
        }
        
        return fileParts
    }
    
    /** 从URI获取文件 */
    private fun getFileFromUri(uriString: String): File? {
        return try {
            val uri = Uri.parse(uriString)
            // A file scheme uses its path and a content scheme is copied to the cache. Anything
            // else, such as a bare /storage/… path from realPath, is used as a plain file path.
            when {
                uri.scheme == "file" -> File(uri.path ?: "")
                uri.scheme == "content" -> {
                    // 对于content URI，需要复制到临时文件
                    getFileFromContentUri(uri)
                }
                else -> File(uriString)
            }
        } catch (e: Exception) {
            Log.e("TAG", "从URI获取文件失败: $uriString, 错误: ${e.message}")
            null
        }
    }
    
    /** 从content URI获取文件 */
    private fun getFileFromContentUri(uri: Uri): File? {
        if (!isAdded || context == null) return null
        
        return try {
            // Uses getFileName for the cache name, keeping only the last segment, so copies of the
            // same name overwrite each other.
            val fileName = File(getFileName(uri)).name
            val tempFile = File(requireContext().cacheDir, fileName)
            
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            // A null stream leaves tempFile unwritten; it is returned anyway and the caller's
            // exists check decides.
            inputStream?.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            
            Log.d("TAG", "从Content URI复制文件: $uri -> ${tempFile.absolutePath}")
            tempFile
        } catch (e: Exception) {
            Log.e("TAG", "从Content URI获取文件失败: ${e.message}")
            null
        }
    }
    
    /** 压缩图片文件 */
    private fun compressImageFile(originalFile: File): File {
        return try {
            // A timestamped name, so repeated compressions write separate cache files.
            val compressedFile = File(requireContext().cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            
            // 使用BitmapFactory压缩图片
            val options = android.graphics.BitmapFactory.Options().apply {
                // A sample size of 2 decodes at half width and half height. A 4000x3000 image
                // becomes 2000x1500, a quarter of the pixels.
                inSampleSize = 2 // 缩小到原来的1/2
            }
            
            // decodeFile returns null for data it cannot decode, and then the original file is
            // returned unchanged.
            val bitmap = android.graphics.BitmapFactory.decodeFile(originalFile.absolutePath, options)
            if (bitmap != null) {
                val outputStream = compressedFile.outputStream()
                // Always re-encodes as JPEG at quality 80, whatever the input format was, matching
                // the .jpg name.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, outputStream)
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
    
    /** 带超时的图片上传方法 */
    private suspend fun uploadImageFilesWithTimeout(fileParts: List<MultipartBody.Part>, type: String): String {
        return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            try {
                // Checks the lifecycle and network again because the caller's earlier checks may
                // be stale by now.
                if (!isAdded || context == null) return@withContext ""
                
                // 检查网络状态
                if (!isNetworkAvailable()) {
                    Log.d("TAG", "网络不可用，上传失败")
                    return@withContext ""
                }
                
                // 在IO线程中执行网络请求
                val response = kotlinx.coroutines.withTimeout(60000) { // 60秒超时
                    RetrofitManager.userRequest.updateUserAvatar(fileParts)
                }
                
                // 检查响应是否为空
                if (response == null) {
                    Log.d("TAG", "响应为 null")
                    return@withContext ""
                }

                // 添加调试日志
                Log.d("TAG", "响应类型: ${response.javaClass.simpleName}")
                Log.d("TAG", "响应内容: $response")

                // 返回
                val avatarUrls = extractUrlsFromResponse(response)

                // 检查提取的URL列表是否为空
                if (avatarUrls.isEmpty()) {
                    Log.d("TAG", "提取的URL列表为空")
                    return@withContext ""
                }

                // As in uploadImageFiles, only the first extracted URL is returned.
                avatarUrls.first()
            } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
                Log.e("TAG", "上传超时: ${e.message}")
                ""
            } catch (e: Exception) {
                Log.e("TAG", "上传${type}时出错: ${e.message}")
                e.printStackTrace()
                ""
            }
        }
    }
    
 }
