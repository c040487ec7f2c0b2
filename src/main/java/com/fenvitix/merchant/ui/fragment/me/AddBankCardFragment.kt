/*
 * Lets a user add a bank card: it checks the typed card number, bank name, account holder and
 * phone number, then navigates on with them in a Bundle. A photo can also be taken to read card
 * details. That path runs from openCameraForBankCard through the permission check and the
 * PictureSelector camera to handlePictureSelectorResult. From there a background coroutine
 * resolves the path to a File, compresses large images, builds multipart parts and uploads them.
 * uploadJob ties that coroutine to the view, and onDestroyView cancels it. updateUserAvatar posts
 * a URL to recognizeFileText and writes the returned bank name and card number into the form,
 * while extractUrlsFromResponse reads URLs out of an upload response by reflection.
 */
package com.fenvitix.merchant.ui.fragment.me

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.sollelix.client.app.base.BaseFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.utils.ToastUtils
import com.luck.picture.lib.widget.MediumBoldTextView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.ext.getFullText
import com.fenvitix.merchant.app.ext.setEllipsizeOnFocusLoss
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.data.model.bean.BankCardInfoResponse
import com.fenvitix.merchant.databinding.FragmentAddBankCardBinding
import com.fenvitix.merchant.ui.dialog.PermissionsDialog
import com.fenvitix.merchant.ui.fragment.recognizeFileText
import com.yalantis.ucrop.util.DensityUtil

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddBankCardFragment : BaseFragment<BaseViewModel, FragmentAddBankCardBinding>() {
    /**
     * Kept in a field so the XXPermissions result callback can dismiss the explanation dialog that
     * was shown before the request began.
     */
    private var permissionDialog: PermissionsDialog? = null
    /**
     * Holds the in-flight photo upload started by uploadAvatarOptimized; each new upload
     * overwrites this reference.
     */
    private var uploadJob: Job? = null

    override fun onDestroyView() {
        // Cancelling before super lets the coroutine stop at its next suspension point, such as a
        // withContext switch, so the Main-thread steps that touch mDatabind and toasts don't run
        // against a destroyed view.
        uploadJob?.cancel()
        uploadJob = null
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sets up the status bar with clTitle as the title bar and dark status text, then wires
        // clicks and the two input fields.
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()
        initClickListeners()
        setupCardNumberInput()
        setupPhoneNumberInput()/*初始化手机号输入监听*/
        // 失去焦点时超出8个字符显示...样式
        mDatabind.tvBankNameValue.setEllipsizeOnFocusLoss(8)
        mDatabind.tvAccountHolderValue.setEllipsizeOnFocusLoss(8)
    }

    /**
     * 权限动态说明监听
     */
    private fun getPermissionDescriptionListener(): OnPermissionDescriptionListener {
        // Handed to PictureSelector, which calls back with its own fragment; the explanation view
        // is added to and removed from that fragment's root view, and only when that root is a
        // ViewGroup.
        return object : OnPermissionDescriptionListener {
            override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<out String?>) {
                val view: View = fragment.requireView()
                if (view is ViewGroup) {
                    addPermissionDescription(view, permissionArray as Array<String>)
                }
            }

            /**
             * onDismiss removes the view again by the shared tag, so each description shown is
             * cleared when PictureSelector dismisses it.
             */
            override fun onDismiss(fragment: Fragment) {
                val view: View = fragment.requireView()
                if (view is ViewGroup) {
                    removePermissionDescription(view)
                }
            }
        }
    }

    /**
     * 添加权限说明
     */
    private fun addPermissionDescription(
        viewGroup: ViewGroup,
        permissionArray: Array<String>
    ) {
        // Converts dp to pixels for the current screen density; the 100dp value is used as top
        // padding inside the text view, which pushes the text down from the parent's top edge.
        val padding: Int = DensityUtil.dip2px(viewGroup.context, 10f)
        val paddingBottom: Int = DensityUtil.dip2px(viewGroup.context, 15f)
        val marginTop: Int = DensityUtil.dip2px(viewGroup.context, 100f)
        val explainText = MediumBoldTextView(viewGroup.context)
        // This tag is the only link between adding and removing: removePermissionDescription finds
        // the view by it, so both places must use the same string.
        explainText.tag = "TAG_EXPLAIN_VIEW"
        explainText.textSize = 14f
        explainText.setTextColor("#333333".toColorInt())
        explainText.setPadding(padding, marginTop, padding, paddingBottom)
        var title: String
        var des: String
        // The wording is chosen by the first requested permission only: camera, then audio
        // recording, otherwise the storage text for every other permission.
        if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
            title = "相机权限使用说明"
            des = "相机权限使用说明\n使用app用于拍照/录视频"
        } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
            title = "录音权限使用说明"
            des = "录音权限使用说明\n使用app用于采集声音"
        } else {
            title = "存储权限使用说明"
            des = "存储权限使用说明\n使用app写入/下载/保存/读取/修改/删除图片、视频、文件等信息"
        }
        // des begins with title followed by a newline, so the spans over 0..titleLength style just
        // the first line; for the camera case the title is 8 characters and the spans cover 0..8.
        val titleLength = title.length
        val spannableStringBuilder = SpannableStringBuilder(des)
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(DensityUtil.dip2px(viewGroup.context, 16f)),
            0,
            titleLength,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan("#333333".toColorInt()),
            0,
            titleLength,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        explainText.text = spannableStringBuilder
        explainText.background = ContextCompat.getDrawable(viewGroup.context, R.drawable.bg_white_round_14)
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Pins the view to the parent's top and left edges with side margins; these constraints
        // take effect when the parent is a ConstraintLayout.
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.leftMargin = padding
        layoutParams.rightMargin = padding
        viewGroup.addView(explainText, layoutParams)
    }

    /**
     * 移除权限说明
     */
    private fun removePermissionDescription(viewGroup: ViewGroup) {
        // findViewWithTag returns null when no explanation was added, so a dismiss without an
        // earlier description does nothing.
        val explainView = viewGroup.findViewWithTag<View>("TAG_EXPLAIN_VIEW")
        if (explainView != null) {
            viewGroup.removeView(explainView)
        }
    }

    /**
     * 打开相机拍摄银行卡
     */
    private fun openCameraForBankCard() {
        // 检查相机权限
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // 有相机权限，直接打开相机
            openCamera()
        } else {
            // 没有相机权限，显示权限说明对话框并申请权限
            permissionDialog = PermissionsDialog(
                "相机权限使用说明:",
                "为识别银行卡信息，我们需要获取相机权限以拍摄银行卡照片"
            )

            // The dialog goes up before the system request and stays until the result callback
            // dismisses it, whether the permission was granted or denied.
            permissionDialog?.show(parentFragmentManager, "BankCardPermissionDialog")

            // 使用 XXPermissions 动态申请相机权限
            XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .request { grantedList, deniedList ->
                    // 权限结果回调
                    permissionDialog?.dismiss()
                    // Success means no denials at all; any denied entry counts as failure and only
                    // shows a toast.
                    if (deniedList.isEmpty()) {
                        // 权限申请成功
                        openCamera()
                    } else {
                        // 权限申请失败
                        Toast.makeText(context, "需要相机权限", Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        // Opens the camera for a single image; the description listener covers permission prompts
        // PictureSelector raises itself, and a null result or a cancel does nothing.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setPermissionDescriptionListener(getPermissionDescriptionListener()) // 权限申请动态说明、Toast提示相关
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        // 处理相机拍摄结果
                        handlePictureSelectorResult(it)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        // 返回按钮
        mDatabind.ivBack.clickNoRepeat {
            requireActivity().onBackPressed()
        }

        // 相机按钮，拍摄银行卡
        mDatabind.ivClearCardNumber.clickNoRepeat {
            openCameraForBankCard()
        }

        // 确定按钮
        mDatabind.btnConfirm.clickNoRepeat {
            // Fields are checked only here, on confirm, not while typing.
            validateAndSubmit()
        }

        // 为银行预留手机号添加红色必填标注
        val originalText = "银行预留手机号*"
        val spannableString = SpannableString(originalText)
        // The asterisk is the 8th character, index 7, so the red span covers 7..8; without an
        // asterisk indexOf gives -1 and no span is set.
        val asteriskIndex = originalText.indexOf("*")
        if (asteriskIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#E1191E")),
                asteriskIndex,
                asteriskIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mDatabind.tvPhoneNumberLabel.text = spannableString
    }


    /**
     * 设置卡号输入相关功能
     */
    private fun setupCardNumberInput() {

        // 限制输入长度
        mDatabind.etCardNumber.filters = arrayOf(android.text.InputFilter.LengthFilter(19))  // 最多19位

        // 监听输入变化
        mDatabind.etCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                mDatabind.etCardNumber.post {
                }
            }
        })
    }

    /**
     * 格式化卡号，每4位加一个空格
     */
    private fun formatCardNumber() {
        // Reformats the card field in place: strips spaces, caps at 19 digits, regroups by fours,
        // and restores the cursor by digit count rather than raw index, so added or removed spaces
        // don't shift it.
        val text = mDatabind.etCardNumber.text.toString()

        // 获取清理后的数字（去除所有空格）
        val cleanText = text.replace(" ", "")

        // 如果输入为空，直接返回
        if (cleanText.isEmpty()) {
            // An empty or all-space field is left untouched.
            return
        }

        // 限制最大长度
        val limitedText = if (cleanText.length > 19) {
            cleanText.substring(0, 19)
        } else {
            cleanText
        }

        // 格式化
        val formatted = formatCardNumberText(limitedText)

        // 只有当格式化后的内容与原来不同时才更新
        if (formatted != text) {
            // 保存当前光标相对于有效字符的位置
            val currentPos: Int = text.substring(0, mDatabind.etCardNumber.selectionStart.coerceAtMost(text.length)).replace(" ", "").length

            // Example: text "12345" with the cursor at the end gives currentPos 5 digits;
            // formatted is "1234 5" and the cursor is placed back after the 5.
            mDatabind.etCardNumber.setText(formatted)

            // 计算新的光标位置
            val newPos = calculateNewSelection(formatted, currentPos)
            // coerceIn keeps the selection inside the new text; calculateNewSelection already
            // returns 0 when no digits precede the cursor and at most formatted.length.
            mDatabind.etCardNumber.setSelection(newPos.coerceIn(0, formatted.length))
        }
    }

    /**
     * 格式化卡号文本，每4位添加空格
     */
    private fun formatCardNumberText(cleanText: String): String {
        if (cleanText.isEmpty()) return ""

        val result = StringBuilder()
        // A space goes before every index that is a nonzero multiple of 4, so "1234567890123456"
        // becomes "1234 5678 9012 3456", 19 digits end with a group of 3, and no trailing space is
        // ever added.
        for (i in cleanText.indices) {
            // 在第4、8、12、16位后添加空格
            if (i > 0 && i % 4 == 0) {
                result.append(" ")
            }
            result.append(cleanText[i])
        }
        return result.toString()
    }

    /**
     * 计算格式化后的新光标位置
     */
    private fun calculateNewSelection(formattedText: String, cleanCharCount: Int): Int {
        // Maps a digit count back to a position: it walks the formatted text counting non-space
        // characters and returns the index just past the cleanCharCount-th digit.
        if (cleanCharCount <= 0) return 0

        var realCount = 0
        for (i in formattedText.indices) {
            if (formattedText[i] != ' ') {
                realCount++
            }
            // Example: "1234 5678 9" with cleanCharCount 5 has digits 1-4 at indexes 0-3, a space
            // at 4 and the fifth digit at 5, so the result is 6; a cursor after a group's last
            // digit stays before the following space.
            if (realCount >= cleanCharCount) {
                return i + 1
            }
        }
        // Reached only when the text holds fewer digits than asked for, so the cursor goes to the
        // end.
        return formattedText.length
    }

    /**
     * 验证并提交
     */
    private fun validateAndSubmit() {
        // Spaces are removed so formatted input like "1234 5678 9012 3456" is checked and sent as
        // 16 plain digits.
        val cardNumber = mDatabind.etCardNumber.text.toString().replace(" ", "")
        // getFullText is a nullable function value: when it is set its result is used, otherwise
        // the displayed text, and either way surrounding whitespace is trimmed before the empty
        // check.
        val bankName = (mDatabind.tvBankNameValue.getFullText?.invoke() ?: mDatabind.tvBankNameValue.text.toString()).trim()
        val accountHolder = (mDatabind.tvAccountHolderValue.getFullText?.invoke() ?: mDatabind.tvAccountHolderValue.text.toString()).trim()
        val phoneNumber = mDatabind.tvPhoneNumberValue.text.toString().trim()

        // 验证
        when {
            // Checks run in order and the first failure shows its toast and returns, so one tap
            // gives one message; the 16 to 19 length check counts characters after space removal.
            cardNumber.isEmpty() -> {
                Toast.makeText(requireContext(), "请输入银行卡号", Toast.LENGTH_SHORT).show()
                return
            }
            cardNumber.length < 16 || cardNumber.length > 19 -> {
                Toast.makeText(requireContext(), "银行卡号格式不正确", Toast.LENGTH_SHORT).show()
                return
            }

            bankName.isEmpty() -> {
                Toast.makeText(requireContext(), "请输入开户行", Toast.LENGTH_SHORT).show()
                return
            }

            accountHolder.isEmpty() -> {
                Toast.makeText(requireContext(), "请输入开户人", Toast.LENGTH_SHORT).show()
                return
            }

            phoneNumber.isEmpty() -> {
                Toast.makeText(requireContext(), "请输入银行预留手机号", Toast.LENGTH_SHORT).show()
                return
            }

            // 格式校验
            !isValidPhoneNumber(phoneNumber) -> {
                Toast.makeText(requireContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // 准备传递数据
        val bundle = Bundle().apply {
            // The four values are passed in the navigation arguments under these string keys; the
            // destination gets them only under these exact names.
            putString("phone_number", phoneNumber)
            putString("card_number", cardNumber)
            putString("bank_name", bankName)
            putString("account_holder", accountHolder)
        }

        // 跳转到验证手机号页面
        nav().navigate(R.id.action_addBankCardFragment_to_verifyPhoneNumberFragment, bundle)
    }

    /**
     * 设置手机号输入相关功能
     */
    private fun setupPhoneNumberInput() {
        // 限制输入长度为11位
        mDatabind.tvPhoneNumberValue.filters = arrayOf(android.text.InputFilter.LengthFilter(11))

        // 监听输入变化
        mDatabind.tvPhoneNumberValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 验证手机号是否合法
     */
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // 检查是否是中国大陆的手机号
        val regex = "^1[3-9]\\d{9}$".toRegex()

        // 使用matches()函数直接进行正则匹配
        return phoneNumber matches regex
    }


    /**
     * 处理PictureSelector结果
     */
    private fun handlePictureSelectorResult(result: ArrayList<LocalMedia>) {
        // Only the first entry is used; an empty list is just logged.
        if (result.isNotEmpty()) {
            // 只取第一张图片（因为只选择1张）
            val localMedia = result[0]

            var imagePath = localMedia.availablePath
            if (imagePath.startsWith("content://")) {
                // 对于MediaStore URI，尝试获取实际文件路径
                if (localMedia.realPath.isNotEmpty()) {
                    imagePath = localMedia.realPath
                    Log.d("TAG", "使用绝对路径: $imagePath")
                } else if(localMedia.path.isNotEmpty())
                {
                    imagePath = localMedia.path
                    Log.d("TAG", "使用原图路径: $imagePath")
                }

            }

            Log.d("TAG", "最终使用的图片路径: $imagePath")

            if (imagePath.isNotEmpty()) {
                uploadAvatarOptimized(imagePath)
            } else {
                Log.e("TAG", "图片路径为空")
                Toast.makeText(requireContext(), "图片路径获取失败", Toast.LENGTH_SHORT).show()
            }
        } else {
            Log.e("TAG", "未选择任何图片")
        }
    }


    /**
     * 优化版上传头像
     */
    private fun uploadAvatarOptimized(imagePath: String) {
        // startTime feeds only the total-duration log written after the upload returns.
        val startTime = System.currentTimeMillis()
        Log.d("TAG", "开始优化上传头像，时间: $startTime ms")

        // This scope is not bound to the fragment's lifecycle; the job is cancelled when the view
        // is destroyed. The isAdded and context checks are repeated here and in the helpers before
        // the fragment context is used off the main thread.
        uploadJob = CoroutineScope(Dispatchers.IO).launch {
            try {

                // 检查Fragment状态
                if (!isAdded || context == null) {
                    return@launch
                }

                // 1. 快速网络检查
                if (!isNetworkAvailable()) {
                    // The body runs on the IO dispatcher, so each UI step such as a toast or the
                    // loader switches to Dispatchers.Main first.
                    withContext(Dispatchers.Main) {
                        showNetworkErrorToast(this@AddBankCardFragment)
                    }
                    return@launch
                }

                // 2. 快速准备图片文件
                val imageUrlList = listOf(imagePath)
                // The single path is wrapped in a list, and the type "normalImg" is passed to both
                // preparation and upload.
                val avatarImageFiles = prepareImageFilesOptimized(imageUrlList, "normalImg")

                // An empty part list stands for every preparation failure, from a detached
                // fragment to a missing file, and ends with the image-failed toast before any
                // loading is shown.
                if (avatarImageFiles.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        showImageFailedToast(this@AddBankCardFragment)
                    }
                    return@launch
                }

                // The loader is shown only once parts exist, so the network and file failures
                // above never leave it on screen.
                withContext(Dispatchers.Main) {
                    showUploadingLoading()
                }

                // 3. 使用优化后的上传方法（添加超时）
                val uploadResult = uploadImageFilesWithTimeout(avatarImageFiles, "normalImg")

                val endTime = System.currentTimeMillis()
                val totalTime = endTime - startTime
                Log.d("TAG", "上传总耗时: $totalTime ms")

                withContext(Dispatchers.Main) {
                    showUploadResult(uploadResult)
                }

            } catch (e: Exception) {
                // Exceptions thrown by the steps above land here and are reported on the Main
                // thread through showUploadError.
                Log.e("TAG", "上传头像时出错: ${e.message}")
                withContext(Dispatchers.Main) {
                    showUploadError(e)
                }
            }
        }
    }
    /**
     * 快速检查网络状态
     */
    private fun isNetworkAvailable(): Boolean {
        // A null active network counts as offline; requireContext throws once the fragment is
        // detached, and that exception also yields false.
        return try {
            val connectivityManager =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo?.isConnected == true
        } catch (e: Exception) {
            false // 检查失败时视为网络不可用
        }
    }

    /**
     * 优化版准备图片文件（添加压缩功能）
     */
    private fun prepareImageFilesOptimized(imagePaths: List<String>, type: String): List<MultipartBody.Part> {
        // Paths are handled one at a time and a failure on one is logged and skipped, so the
        // result can hold fewer parts than paths; an empty result makes uploadAvatarOptimized
        // stop.
        if (imagePaths.isEmpty()) return emptyList()

        // 确保Fragment仍在运行
        if (!isAdded || context == null) {
            return emptyList()
        }

        Log.d("TAG", "优化处理${type}，路径: ${imagePaths[0]}")
        val files = mutableListOf<MultipartBody.Part>()

        for (path in imagePaths) {
            try {
                // 快速获取文件
                val file = getFileFromUri(path)

                if (file?.exists() == true) {
                    // 添加图片压缩
                    val fileToUse = if (file.length() > 2 * 1024 * 1024) { // 如果大于2MB
                        // Example: a 3 MB photo exceeds 2,097,152 bytes and is recompressed, while
                        // a 1.5 MB one is sent as is.
                        compressImageFile(file)
                    } else {
                        file
                    }

                    // 快速创建MultipartBody.Part
                    val requestBody = fileToUse.asRequestBody("image/*".toMediaType())
                    val part = MultipartBody.Part.createFormData("files", fileToUse.name, requestBody)

                    Log.d("TAG", "创建${type} MultipartBody.Part: ${fileToUse.name}, 大小: ${fileToUse.length()} bytes")
                    files.add(part)
                } else {
                    Log.e("TAG", "文件不存在或无法访问: $path")
                }
            } catch (e: Exception) {
                Log.e("TAG", "处理${type} 时出错: $path, 错误: ${e.message}")
                e.printStackTrace()
            }
        }

        return files
    }

    /**
     * 快速从URI获取文件
     */
    private fun getFileFromUri(uriString: String): File? {
        return try {
            // A plain path such as "/storage/emulated/0/a.jpg" parses with no scheme and falls to
            // the else branch; a file URI with no path gives File(""), which then fails the
            // caller's exists() check.
            val uri = uriString.toUri()
            when {
                uri.scheme == "file" -> File(uri.path ?: "")
                uri.scheme == "content" -> getFileFromContentUri(uri)
                else -> File(uriString) // 可能是文件路径
            }
        } catch (e: Exception) {
            Log.e("TAG", "从URI获取文件失败: $uriString, 错误: ${e.message}")
            null
        }
    }



    /**
     * 压缩图片文件
     */
    private fun compressImageFile(originalFile: File): File {
        return try {
            // Each call writes a new timestamp-named JPEG into the app cache directory and leaves
            // the original file untouched.
            val compressedFile = File(requireContext().cacheDir, "compressed_${System.currentTimeMillis()}.jpg")

            val options = BitmapFactory.Options().apply {
                // Example: a 4000x3000 photo decodes as 2000x1500, a quarter of the pixels, before
                // JPEG encoding at quality 80.
                inSampleSize = 2 // 宽高缩小为原来的1/2
            }

            val bitmap = BitmapFactory.decodeFile(originalFile.absolutePath, options)
            if (bitmap == null) {
                Log.e("TAG", "Bitmap解码失败，使用原文件")
                // A failed decode here, or any exception below, returns the original file, so the
                // caller always gets a file to upload.
                return originalFile
            }

            // 压缩并保存
            val outputStream = FileOutputStream(compressedFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.close()
            // Frees the bitmap's pixel memory once it has been written out; nothing uses it
            // afterward.
            bitmap.recycle()

            Log.d("TAG", "图片压缩: ${originalFile.length()} -> ${compressedFile.length()} bytes")
            compressedFile
        } catch (e: Exception) {
            Log.e("TAG", "图片压缩失败，使用原文件: ${e.message}")
            originalFile
        }
    }

    /**
     * 从ContentUri获取文件的优化版本
     */
    private fun getFileFromContentUri(uri: Uri): File? {
        // 确保Fragment仍在运行
        if (!isAdded || context == null){
            return null
        }
        return try {
            // The copy goes into the cache directory under the resolved display name, so a later
            // copy with the same name overwrites an earlier one.
            val fileName = getFileName(uri)
            val cacheDir = requireContext().cacheDir
            val file = File(cacheDir, fileName)

            // 复制文件到缓存目录
            requireContext().contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            // If openInputStream returned null nothing was copied but the File is still returned;
            // the caller's exists() check decides whether it is used.
            Log.d("TAG", "从Content URI复制文件: $uri -> ${file.absolutePath}")
            file
        } catch (e: Exception) {
            Log.e("TAG", "从Content URI获取文件失败: ${e.message}")
            null
        }
    }

    /**
     * 获取文件名
     */
    private fun getFileName(uri: Uri): String {

        // This timestamp name is the fallback whenever all three lookups below fail or throw, or
        // the fragment is detached.
        val randomFileName = "avatar_${System.currentTimeMillis()}.jpg"

        if (!isAdded || context == null) {
            return randomFileName
        }

        // Three lookups run in order and the first non-empty name wins:
        // OpenableColumns.DISPLAY_NAME from a full query, then MediaStore's DISPLAY_NAME column,
        // then the last path segment. Returning from inside use still closes the cursor.
        return try {
            // 方法1：尝试从 OpenableColumns 获取文件名
            requireContext().contentResolver.query(
                uri,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0) {
                        val name = cursor.getString(nameIndex)
                        if (!name.isNullOrEmpty()) {
                            Log.d("TAG", "从OpenableColumns获取文件名: $name")
                            return name
                        }
                    }
                }
            }
            // 方法2：尝试从 MediaStore 获取文件名
            if (uri.scheme == "content") {
                val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
                requireContext().contentResolver.query(
                    uri,
                    projection,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                        if (nameIndex >= 0) {
                            val name = cursor.getString(nameIndex)
                            if (!name.isNullOrEmpty()) {
                                Log.d("TAG", "从MediaStore获取文件名: $name")
                                return name
                            }
                        }
                    }
                }
            }
            // 方法3：从URI路径中提取文件名
            val uriString = uri.path
            if (!uriString.isNullOrEmpty()) {
                val lastSlash = uriString.lastIndexOf('/')
                // The bound skips a trailing slash: "/external/images/media/42" yields "42", while
                // "/a/b/" yields nothing here and falls through to the timestamp name.
                if (lastSlash >= 0 && lastSlash < uriString.length - 1) {
                    val fileName = uriString.substring(lastSlash + 1)
                    Log.d("TAG", "从URI路径获取文件名: $fileName")
                    return fileName
                }
            }
            // 默认文件名
            randomFileName
        } catch (e: Exception) {
            Log.e("TAG", "获取文件名时出错: ${e.message}")
            e.printStackTrace()
            randomFileName
        }
    }

    /**
     * 带超时的上传
     */
    private suspend fun uploadImageFilesWithTimeout(files: List<MultipartBody.Part>,
                                                    type: String): String {
        // Switches to Dispatchers.IO and returns the String from uploadImageFiles, which takes
        // type first and files second.
        return withContext(Dispatchers.IO) {
            uploadImageFiles(type, files)
        }
    }

    /**
     * 从上传响应中提取图片URL列表
     */
    internal fun extractUrlsFromResponse(response: Any?): List<String> {
        // Reads a field named data by reflection. getDeclaredField sees only fields declared on
        // the response's own class, and a missing field throws, which the catch turns into an
        // empty list.
        return try {
            Log.d("TAG", "开始解析响应: $response")

            if (response != null) {
                Log.d("TAG", "响应类型: ${response.javaClass.simpleName}")
                // 使用Java反射获取data字段
                val dataField = response.javaClass.getDeclaredField("data")
                dataField.isAccessible = true
                val data = dataField.get(response)
                Log.d("TAG", "提取的data: $data")

                if (data is Map<*, *>) {
                    // Takes successUrl from a Map data as a list, keeping items as strings via
                    // toString and dropping nulls. For example, ["u1", 7, null] gives ["u1", "7"],
                    // and a missing key or non-list value gives an empty list.
                    val successUrl = (data as? Map<String, Any?>)?.get("successUrl") as? List<*>
                    Log.d("TAG", "successUrl原始数据: $successUrl")

                    // 将 List<*> 转换为 List<String>
                    val stringList = successUrl?.let { list ->
                        list.mapNotNull { item ->
                            when (item) {
                                is String -> item
                                else -> item?.toString()  // 处理非String类型，转换为字符串
                            }
                        }
                    } ?: emptyList()

                    Log.d("TAG", "转换后的URL列表: $stringList")
                    stringList
                } else {
                    Log.d("TAG", "data不是Map类型: ${data?.javaClass}")
                    emptyList()
                }
            } else {
                Log.d("TAG", "响应为null")
                emptyList()
            }
        } catch (e: Exception) {
            Log.e("TAG", "解析响应时出错: ${e.message}")
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * 更新用户头像到服务器
     */
    internal fun updateUserAvatar(avatarUrl: String) {
        // Sends the fixed string "BankCard" as the first text/plain part and the URL as the
        // second, both through request to recognizeFileText.
        val userId = "BankCard"
        val userIdBody = userId.toRequestBody("text/plain".toMediaType())
        val avatarUrlBody = avatarUrl.toRequestBody("text/plain".toMediaType())

        request( { recognizeFileText(userIdBody, avatarUrlBody) }, object : NetworkCallback<List<BankCardInfoResponse>> {
            override fun onSuccess(data: List<BankCardInfoResponse>?) {
                // Only the first response entry is read; its kvInfo.data chain is null-safe, so a
                // missing level passes null to setText.
                if (data?.isNotEmpty() == true) {
                    val bankCardInfoResponse = data[0]
                    mDatabind.tvBankNameValue.setText(bankCardInfoResponse.kvInfo?.data?.bankName)
                    mDatabind.etCardNumber.setText(bankCardInfoResponse.kvInfo?.data?.cardNumber)
                } else {
                    ToastUtils.showToast(context, "未获取到银行卡信息")
                }
            }

            override fun onError(code: Int?, message: String?) {
                // Errors and exceptions both show this same toast text.
                ToastUtils.showToast(context, "上传银行卡照片失败  获取银行卡相关信息")
            }

            override fun onException(throwable: Throwable) {
                ToastUtils.showToast(context, "上传银行卡照片失败  获取银行卡相关信息")
            }
        })
    }
}
