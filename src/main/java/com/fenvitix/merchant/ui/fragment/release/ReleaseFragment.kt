/*
 * Runs the screen where a merchant fills in and publishes a goods listing: description, price,
 * spec, category, condition, shipping, quantity, location, up to 3 main images, up to 9 detail
 * images and one video. Main images and the video are uploaded as soon as they are picked. Their
 * server URLs are kept in fields: the main image and watermark URLs as comma-joined strings, and
 * the video URL on its own. Detail images stay as local paths until publishProduct uploads them,
 * compressing any file over 2 MB first. Category, condition and shipping come from dialogs, and
 * location comes back through a fragment result. A successful publish clears the form and switches
 * the host activity to its first home tab.
 */
package com.fenvitix.merchant.ui.fragment.release

import android.Manifest
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import com.luck.picture.lib.widget.MediumBoldTextView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.ext.dismissLoadingExt
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.ext.showLoadingExt
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.utils.KeyboardUtils
import com.fenvitix.merchant.data.model.bean.ClassifyItem
import com.fenvitix.merchant.data.model.bean.DictTypeResponse
import com.fenvitix.merchant.databinding.FragmentReleaseBinding
import com.fenvitix.merchant.ui.adapter.GridImageAdapter
import com.fenvitix.merchant.ui.adapter.ImageUploadAdapter
import com.fenvitix.merchant.ui.dialog.AgeConditionDialog
import com.fenvitix.merchant.ui.dialog.CategorySelectionDialog
import com.fenvitix.merchant.ui.dialog.ConditionDialog
import com.fenvitix.merchant.ui.dialog.PermissionsDialog
import com.fenvitix.merchant.ui.dialog.ShippingDialog
import com.fenvitix.merchant.ui.engine.GlideEngine
import com.fenvitix.merchant.viewmodel.state.HomeSharedViewModel
import com.yalantis.ucrop.util.DensityUtil
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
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
 * mDatabind is the FragmentReleaseBinding supplied by BaseFragment. Every view access below goes
 * through it, so these methods assume the view has been created.
 */
class ReleaseFragment : BaseFragment<BaseViewModel, FragmentReleaseBinding>() {

    /**
     * The request codes are compared only in selectImage, where they pick the adapter to
     * capacity-check and the picker to open. They are never passed to the picker library or to an
     * activity result.
     */
    companion object {
        // 图片/视频选择请求码
        private const val REQUEST_CODE_MAIN_IMAGE = 1001
        private const val REQUEST_CODE_DETAIL_IMAGE = 1002
        private const val REQUEST_CODE_DETAIL_VIDEO = 1003

        // 权限说明视图标记
        const val TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW"
    }

    /**
     * Holds the most recent permission explanation dialog. selectImage replaces it each time a
     * permission is missing, and the permission and picker callbacks dismiss it through a
     * null-safe call.
     */
    private var dialog: PermissionsDialog? = null

    /**
     * Scoped to the activity, so the same instance is seen by the other fragments of that
     * activity. Here it is used only after a successful publish, to ask for tab 0.
     */
    private val homeSharedViewModel: HomeSharedViewModel by activityViewModels()

    /**
     * After a main image upload this adapter holds server URLs rather than local paths, and
     * storedMainImageUrl is rebuilt from its list after every add and delete.
     */
    private lateinit var mainImageAdapter: ImageUploadAdapter
    /**
     * Holds local paths or URIs from the picker. Files are read and uploaded only inside
     * publishProduct.
     */
    private lateinit var detailImageAdapter: ImageUploadAdapter
    /**
     * Holds LocalMedia items rather than strings. setSelectMax(1) in initRecyclerView limits it to
     * one video, and publish checks whether it is empty to decide if a video URL is sent.
     */
    private lateinit var detailVideoAdapter: GridImageAdapter
    /**
     * An empty list means "not loaded yet", so every tap on the category field refetches until the
     * server returns at least one top-level item.
     */
    private var classifyList: List<ClassifyItem> = emptyList()
    /**
     * The three levels are written together by the category dialog. Any of them may be null, and
     * publishProduct uses the deepest one that is not null as the category id.
     */
    private var selectedLevel1: ClassifyItem? = null
    private var selectedLevel2: ClassifyItem? = null
    /**
     * Internal rather than private, so code outside the class in the same module can read the
     * chosen leaf category.
     */
    internal var selectedLevel3: ClassifyItem? = null
    /**
     * Built by convertShippingMethodsToCodes in the order the dialog returns the labels. For
     * example, express (free shipping) plus self pickup gives "1,4". An empty string fails
     * validateForm.
     */
    internal var selectedShippingMethods: String = "" // 已选择的发货方式代码，用逗号分隔
    /**
     * Set only by the address result listener, from Double.toString. A result bundle without
     * coordinates leaves "0.0" here.
     */
    internal var mLatitude: String = ""
    internal var mLongitude: String = ""

    // 条件数据相关
    private var conditionList: List<DictTypeResponse> = emptyList()
    /**
     * The chosen DictTypeResponse. Its dictValue is parsed as the state Int at publish, falling
     * back to 0 when it is null or not numeric. It is also passed back to the condition dialog as
     * the default selection.
     */
    private var selectedConditionValue: DictTypeResponse? = null

    /**
     * Set just before the upload coroutine starts and cleared only in enablePublishButton. While
     * it is true, publishProduct returns at once.
     */
    private var isPublishRequesting = false // 发布请求进行中标志

    // 价格输入限制相关
    private var isUpdatingPrice = false
    /**
     * Compared strictly: "1000000000" stays as typed, while "1000000000.01" or "5000000000" is
     * replaced with maxPriceDisplay. Text that BigDecimal cannot parse, such as ".", is left
     * alone.
     */
    private val maxPriceThreshold = BigDecimal("1000000000") // 10亿阈值（大于此值自动修正）
    /**
     * Written into the price field whenever the typed value is above the threshold.
     */
    private val maxPriceDisplay = "999999999.99" // 最大允许的价格显示值


    // 添加一个变量来存储服务端过滤后的成功URL列表
    private var storedMainImageUrl = ""
    /**
     * storedMainImageUrl holds the comma-joined main image URLs returned by the server. Publishing
     * sends this string, not the adapter list. The watermark string holds their watermark URLs in
     * the same order.
     */
    private var storedMainImageWatermarkUrl = ""

    // 添加视频URL存储变量
    private var storedVideoUrl: String? = null

    /**
     * Non-null only while the AI spinner is rotating. startLoading and stopLoading both cancel it.
     */
    private var loadingAnimator: ObjectAnimator? = null

    private var number = 1

    /**
     * Each call cancels any running animator before creating a new one.
     */
    private fun startLoading() {
        // Without this cancel, a second tap would leave the first infinite animator running on the
        // same ImageView.
        loadingAnimator?.cancel()
        mDatabind.ivLoading.visibility = View.VISIBLE
        mDatabind.ivAi.visibility = View.GONE
        mDatabind.tvAi.text = "AI正在帮你写描述…"

        // One full turn every 800 ms, repeated forever with a linear interpolator so the speed
        // stays even. It runs until stopLoading cancels it.
        loadingAnimator = ObjectAnimator.ofFloat(mDatabind.ivLoading, "rotation", 0f, 360f).apply {
            duration = 800L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Not called from within this class. Being internal, it can be reached by code that holds this
     * fragment, such as the AiGenerateCallback built with this. It returns the AI row to its idle
     * look and resets rotation so the next spin starts upright.
     */
    internal fun stopLoading() {
        loadingAnimator?.cancel()
        loadingAnimator = null
        mDatabind.ivLoading.rotation = 0f
        mDatabind.ivLoading.visibility = View.GONE
        mDatabind.ivAi.visibility = View.VISIBLE
        mDatabind.tvAi.text = "换一个"
        // Glide swaps the AI icon to the change drawable, with the placeholder while loading and
        // bg_user_avatar if the load fails.
        Glide.with(this)
            .load(R.drawable.ic_ui_change)
            .placeholder(R.drawable.ic_banner_placeholder)
            .error(R.drawable.bg_user_avatar)
            .into(mDatabind.ivAi)
    }

    /**
     * Builds the three lists, wires the clicks, sets up keyboard hiding and the description scroll
     * handling, adds the price cap, and finally starts loadData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        initRecyclerView()
        initClickListeners()
        setupKeyboardHide()
        setupEditTextScrollConflict() // 设置EditText滚动冲突解决

        // 价格输入限制：输入超过阈值时，自动修正
        mDatabind.etPrice.addTextChangedListener(object : TextWatcher {
            // Runs after every edit of the price field, including the edit it makes itself.
            override fun afterTextChanged(s: Editable?) {
                // setText below re-enters this watcher. The flag makes that nested call return, so
                // the correction happens once and does not recurse.
                if (isUpdatingPrice) return
                val text = s?.toString()?.trim().orEmpty()
                if (text.isEmpty()) return
                // runCatching turns unparseable text into null, so partial input such as "." or
                // "-" is never rejected here; validateForm checks the format later.
                val value = runCatching { BigDecimal(text) }.getOrNull()
                if (value != null && value > maxPriceThreshold) {
                    isUpdatingPrice = true
                    mDatabind.etPrice.setText(maxPriceDisplay)
                    // Moves the cursor to the end of the replaced text. For "999999999.99" that is
                    // position 12.
                    mDatabind.etPrice.setSelection(mDatabind.etPrice.text?.length ?: 0)
                    isUpdatingPrice = false
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 加载数据
        loadData()
    }

    /**
     * The address listener is registered here and again in onStart. Registering the same request
     * key again on a FragmentManager replaces the earlier listener, so only one is active at a
     * time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 注册地址选择结果监听器
        setupAddressResultListener()
    }

    override fun onStart() {
        super.onStart()

        // 再次确保监听器已注册（防止在某些情况下监听器已被清除）
        setupAddressResultListener()
    }

    /**
     * 设置键盘隐藏功能
     */
    private fun setupKeyboardHide() {
        // 点击根视图或其他空白区域收起键盘
        mDatabind.root.clickNoRepeat {
            // clickNoRepeat debounces the tap. Tapping empty space on the root closes the soft
            // keyboard.
            KeyboardUtils.hideKeyboard(requireActivity())
        }
    }

    /**
     * 设置EditText滚动冲突解决方案
     * 确保在商品详情描述框内可以正常滚动文本内容
     */
    private fun setupEditTextScrollConflict() {
        // 上一次触摸的Y坐标
        var lastY = 0f
        // 商品详情描述输入框的滚动冲突解决
        mDatabind.etDescription.setOnTouchListener { view, event ->
            if (view is EditText) {
                // Decides, per gesture, whether the description field or its scrolling parent gets
                // the drag. lastY is shared by all events of the listener.
                when (event.action) {
                    // On touch down, the parent is blocked from intercepting only if the text can
                    // scroll in at least one direction; otherwise the parent keeps the whole
                    // gesture.
                    MotionEvent.ACTION_DOWN -> {
                        // 记录初始触摸Y坐标
                        lastY = event.y
                        // 检查是否可以滚动
                        val canScrollUp = view.canScrollVertically(-1)
                        val canScrollDown = view.canScrollVertically(1)

                        if (canScrollUp || canScrollDown) {
                            // 如果文本可以滚动，禁止父视图拦截触摸事件
                            view.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    // deltaY is positive when the finger moves down, which scrolls the text toward
                    // its top.
                    MotionEvent.ACTION_MOVE -> {
                        val deltaY = event.y - lastY

                        // 检查滚动边界和滑动方向
                        val canScrollUp = view.canScrollVertically(-1)
                        val canScrollDown = view.canScrollVertically(1)

                        // At an edge, the drag is handed back to the parent. For example, the text
                        // already at the top with the finger moving down releases the parent, so
                        // the page scrolls instead.
                        if (deltaY > 0 && !canScrollUp) {
                            // 向下滑动但已到达顶部，允许父视图接收事件
                            view.parent?.requestDisallowInterceptTouchEvent(false)
                        } else if (deltaY < 0 && !canScrollDown) {
                            // 向上滑动但已到达底部，允许父视图接收事件
                            view.parent?.requestDisallowInterceptTouchEvent(false)
                        } else if (canScrollUp || canScrollDown) {
                            // 可以继续滚动，禁止父视图拦截
                            view.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        // 更新触摸坐标
                        lastY = event.y
                    }
                    // Each gesture ends by allowing interception again, so the next gesture starts
                    // without the block.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // 触摸结束，允许父视图接收事件
                        view.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false lets the EditText still handle the touch itself for scrolling,
            // cursor placement and selection.
            false // 返回false，不消费事件，让EditText正常处理其他事件
        }
    }


    /**
     * Called from initView and refreshData. The fetch function and callback are passed to the
     * shared request helper with false as its third argument.
     */
    private fun loadData() {
        request(::loadShopAuthData, ReleaseFragmentLoadDataCallback(), false)
    }


    private fun initRecyclerView() {
        // 主图RecyclerView
        mainImageAdapter = ImageUploadAdapter(
            maxCount = 3,
            onAddImageClick = { selectImage(REQUEST_CODE_MAIN_IMAGE) },
            onImageClick = { position -> previewImage(mainImageAdapter.getImagePaths(), position) },
            onDeleteClick = { position ->
                mainImageAdapter.removeImage(position)
                // 更新存储的URL
                val currentImagePaths = mainImageAdapter.getImagePaths()
                storedMainImageUrl = currentImagePaths.joinToString(",")
                // A delete rewrites storedMainImageUrl from the paths still in the adapter and drops
                // the deleted image's watermark URL.
                storedMainImageWatermarkUrl = storedMainImageWatermarkUrl.split(",").filterIndexed { i, _ -> i != position }.joinToString(",")
            }
        )
        // Four columns, so the 3 main image slots fit in one row.
        mDatabind.rvMainImages.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mainImageAdapter
        }

        // 详情图RecyclerView
        detailImageAdapter = ImageUploadAdapter(
            maxCount = 9,
            onAddImageClick = { selectImage(REQUEST_CODE_DETAIL_IMAGE) },
            onImageClick = { position -> previewImage(detailImageAdapter.getImagePaths(), position) },
            onDeleteClick = { position ->
                detailImageAdapter.removeImage(position)
            }
        )
        mDatabind.rvDetailImages.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = detailImageAdapter
        }

        // Starts with an empty list and is filled only by uploadVideoAndSetData after the video
        // upload returns a URL.
        detailVideoAdapter = GridImageAdapter(requireContext(), ArrayList())
        mDatabind.rvDetailImagesVideo.layoutManager = GridLayoutManager(mDatabind.rvDetailImagesVideo.context, 4)
        mDatabind.rvDetailImagesVideo.adapter = detailVideoAdapter
        // One video at most. openVideoSelector also passes 1 as the picker maximum.
        detailVideoAdapter.setSelectMax(1) // 只允许选择1个视频
        detailVideoAdapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // Items whose availablePath is null or empty are left out of the preview, and
                // preview always opens at index 0 whichever tile was tapped.
                val mediaList = detailVideoAdapter.data
                val validList = mediaList.filter { it.availablePath?.isNotEmpty() == true }
                // Previewing goes through PictureSelector's own preview screen, with autoplay,
                // looping and the system video player all turned off.
                PictureSelector.create(this@ReleaseFragment)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isAutoVideoPlay(false)
                    .isLoopAutoVideoPlay(false)
                    .isUseSystemVideoPlayer(false)
                    .startActivityPreview(0, false, ArrayList(validList))
            }

            // Called from the adapter's add tile. It goes through selectImage, which skips the
            // count check for video but still runs the permission check.
            override fun openPicture() {
                // 选择视频
                selectImage(REQUEST_CODE_DETAIL_VIDEO)
            }
        })
    }

    /**
     * 设置地址选择结果监听器
     */
    private fun setupAddressResultListener() {
        // Listens on the activity's supportFragmentManager, not on parentFragmentManager, so the
        // result must be set on that same manager. Passing this as the lifecycle owner ties the
        // listener to this fragment.
        Log.d("ReleaseFragment", "注册地址选择结果监听器")

        // 注册地址选择结果监听器
        val fragmentManager = requireActivity().supportFragmentManager
        // Expects the keys address_name, address_detail, latitude and longitude under request key
        // "selected_address". Missing strings default to "" and missing doubles to 0.0.
        fragmentManager.setFragmentResultListener("selected_address", this) { requestKey, result ->
            Log.d("ReleaseFragment", "收到地址选择结果回调 - requestKey: $requestKey")

            val addressName = result.getString("address_name", "")
            val addressDetail = result.getString("address_detail", "")
            val latitude = result.getDouble("latitude", 0.0)
            val longitude = result.getDouble("longitude", 0.0)

            Log.d("ReleaseFragment", "接收到的地址数据 - name: $addressName, detail: $addressDetail, lat: $latitude, lng: $longitude")

            // 更新UI显示
            val displayText = when {
                // A name with no detail shows the name.
                addressName.isNotEmpty() -> if (addressDetail.isNotEmpty()) addressDetail else addressName
                // Detail wins whenever it is present. With name "A" and detail "B" the label is
                // "B"; with only detail "B" it is also "B"; with both empty it is the placeholder.
                addressDetail.isNotEmpty() -> addressDetail
                else -> "请选择"
            }

            Log.d("ReleaseFragment", "准备更新tvProductLocation显示: $displayText")
            // validateForm later checks this label, not the coordinates.
            mDatabind.tvProductLocation.text = displayText
            // For example, latitude 31.2 is stored as "31.2", and a missing value as "0.0".
            mLatitude = latitude.toString()
            mLongitude = longitude.toString()
            Log.d("ReleaseFragment", "tvProductLocation已更新")

            Log.d("ReleaseFragment", "选中地址: $displayText, 经纬度: ($latitude, $longitude)")
        }
    }


    private fun initClickListeners() {
        // 商品位置选择
        mDatabind.tvProductLocation.setOnClickListener {
            // Opens the address picker destination. Its choice comes back through the
            // "selected_address" listener, not through a return value.
            nav().navigate(R.id.releaseAddressFragment)
        }
        
        // 发布按钮
        mDatabind.tvPublish.clickNoRepeat {
            // Tapping publish runs fetchShopInfo through the request helper first.
            // ShopInfoCallback receives this fragment, and nothing here validates the form or
            // uploads anything yet.
            request(::fetchShopInfo, ShopInfoCallback(this))
        }

        // 分类选择按钮 - 防抖处理
        mDatabind.tvCategory.clickNoRepeat {
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(requireActivity())
            // Shows the dialog straight away if categories are cached; otherwise it fetches them
            // and shows the dialog from the success callback.
            loadClassifyDataAndShowDialog()
        }

        // 新旧程度选择按钮 - 防抖处理
        mDatabind.tvCondition.clickNoRepeat {
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(requireActivity())
            // Same cache-or-fetch pattern as the category field, using conditionList.
            loadConditionDataAndShowDialog()
        }


        // AI描述按钮点击事件
        mDatabind.llAi.setOnClickListener {
            // 获取当前主图列表
            val imageUrls = mainImageAdapter.getImagePaths()
            // The AI request needs at least one main image. The paths are the server URLs already
            // uploaded, not local files.
            if (imageUrls.isEmpty()) {
                Toast.makeText(context, "请先上传主图", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            startLoading()
            // 生成图片信息
            val imageInputs = imageUrls.joinToString(",\n    ") { imageUrl ->
                """    {
      "type": "image_url",
      "image_url": {
        "url": "$imageUrl"
      }
    }"""
            }

            // 生成前缀和JSON字符串
            val prefix = "请根据图片生成一个需要上架闲鱼的二手商品描述，字数控制在50字左右"
            // Each image becomes an object of type image_url, and the text prompt object comes
            // last in the "input" array. With two URLs u1 and u2 the array is [u1 object, u2
            // object, text object]. The URLs and prompt are inserted as raw text with no JSON
            // escaping step.
            val jsonString = """{
  "input": [
$imageInputs,
    {
      "type": "text",
      "text": "$prefix"
    }
  ]
}"""

            // 创建RequestBody并调用aiRequest
            val requestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())

            // The spinner started above keeps running until stopLoading is called; nothing in this
            // class calls it once this request has been sent.
            request({ requestAiGenerate(requestBody) }, AiGenerateCallback(this))
        }

        // 符合发货方式按钮
        mDatabind.tvShipping.clickNoRepeat {
            KeyboardUtils.hideKeyboard(requireActivity())
            showShippingDialog()
        }

        //  加
        mDatabind.tvCommodityQuantityRight.setOnClickListener {
            // Empty or non-numeric quantity counts as 1, so a tap turns "" into "2". There is no
            // upper limit.
            val currentNumber = mDatabind.etQuantity.text.toString().trim().toIntOrNull() ?: 1

            val newValue = currentNumber + 1
            mDatabind.etQuantity.setText(newValue.toString())
        }
        //减
        mDatabind.tvCommodityQuantityLeft.setOnClickListener {
            // The same fallback to 1 applies here.
            val currentNumber = mDatabind.etQuantity.text.toString().trim().toIntOrNull() ?: 1
            // The minus button never goes below 1. From "1" or from unparseable text nothing
            // changes.
            if (currentNumber > 1) {
                val newValue = currentNumber - 1
                mDatabind.etQuantity.setText(newValue.toString())
            }
        }
    }


    /**
     * 以打字机效果逐字显示文本
     * @param editText 目标输入框
     * @param text 要显示的文本
     * @param delay 每个字符的间隔时间（毫秒）
     * @param onComplete 动画完成后的回调函数（可选）
     */
    fun typeText(editText: EditText, text: String, delay: Long = 50L, onComplete: (() -> Unit)? = null) {
        // Clears the field, then adds one character per tick on the main looper. Each tick
        // rebuilds the text from what the field holds now, so anything typed in the meantime stays
        // ahead of the next character. For "abc" at 50 ms, the characters land at about 0, 50 and
        // 100 ms, and onComplete runs on the fourth tick, at about 150 ms.
        editText.setText("")
        val handler = Handler(Looper.getMainLooper())
        var currentIndex = 0

        // The runnable reposts itself until currentIndex reaches text.length. Nothing removes it
        // if the view goes away while it runs.
        val runnable = object : Runnable {
            override fun run() {
                if (currentIndex < text.length) {
                    // Reading the current text each time means setText replaces the whole content
                    // on every character.
                    val currentText = editText.text.toString()
                    editText.setText(currentText + text[currentIndex])
                    currentIndex++
                    handler.postDelayed(this, delay)
                } else {
                    // 动画完成，触发回调
                    onComplete?.invoke()
                }
            }
        }

        // 开始执行动画
        handler.post(runnable)
    }
    /**
     * 根据不同的请求码处理图片/视频选择
     */
    private fun selectImage(requestCode: Int) {
        // 隐藏键盘
        KeyboardUtils.hideKeyboard(requireActivity())

        // 获取当前适配器以检查图片数量限制
        val currentAdapter = when (requestCode) {
            // The main and detail codes map to their adapters. The video code has no count check,
            // and any other code returns without doing anything.
            REQUEST_CODE_MAIN_IMAGE -> mainImageAdapter
            REQUEST_CODE_DETAIL_IMAGE -> detailImageAdapter
            REQUEST_CODE_DETAIL_VIDEO -> null // 视频暂不检查数量限制
            else -> return
        }

        // 检查图片数量限制（仅对图片有效）
        if (requestCode != REQUEST_CODE_DETAIL_VIDEO && currentAdapter != null) {
            // For example, main with 2 of 3 images gives canAddCount 1; at 3 of 3 a toast is shown
            // and nothing opens.
            val maxCount = currentAdapter.maxCount
            val currentCount = currentAdapter.getImagePaths().size
            val canAddCount = maxCount - currentCount

            if (canAddCount <= 0) {
                Toast.makeText(context, "已达到最大图片数量限制", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // 检查读取媒体权限
        val needPermission = when {
            // On API 33 and above it checks READ_MEDIA_IMAGES, otherwise READ_EXTERNAL_STORAGE.
            // The video path goes through the same image permission check.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)
            }
            else -> ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // When permission is missing, the explanation dialog is shown and the picker opens only
        // from the XXPermissions callback. The early return stops the direct open below.
        if (needPermission != PackageManager.PERMISSION_GRANTED) {
            val title = "相机权限使用说明:"
            val desc = "为实现商品图片的展示"
            // Created again on every missing-permission tap, so the field always refers to the
            // latest dialog.
            dialog = PermissionsDialog(title, desc)
            dialog!!.show(getParentFragmentManager(), "ReFundDialog")
            XXPermissions.with(this)
                .permission(PermissionLists.getReadMediaImagesPermission())
                .request { grantedList, deniedList ->
                    if (deniedList.isEmpty()) {
                        // 权限已授予
                        dialog?.dismiss()
                        // Runs only when deniedList is empty, meaning every requested permission
                        // was granted. It repeats the same dispatch as the direct path below.
                        when (requestCode) {
                            REQUEST_CODE_MAIN_IMAGE -> openPictureSelectorForMainImage()
                            REQUEST_CODE_DETAIL_IMAGE -> openPictureSelectorForDetailImage()
                            REQUEST_CODE_DETAIL_VIDEO -> openVideoSelector()
                        }
                    } else {
                        // 权限被拒绝
                        dialog?.dismiss()
                        Toast.makeText(context, "需要存储权限", Toast.LENGTH_SHORT).show()
                    }
                }
            // Any denial dismisses the dialog and shows a toast. The picker is not opened, and the
            // user must tap again to retry.
            return
        }

        // 根据请求码打开相应的选择器
        when (requestCode) {
            // Reached only when the permission was already granted.
            REQUEST_CODE_MAIN_IMAGE -> openPictureSelectorForMainImage()
            REQUEST_CODE_DETAIL_IMAGE -> openPictureSelectorForDetailImage()
            REQUEST_CODE_DETAIL_VIDEO -> openVideoSelector()
        }
    }

    /**
     * 打开主图选择器
     */
    private fun openPictureSelectorForMainImage() {
        // The name holds remaining capacity, not the current count. For example, 1 of 3 main
        // images gives 2 as the picker maximum.
        val currentCount = mainImageAdapter.maxCount - mainImageAdapter.getImagePaths().size
        if (currentCount <= 0) {
            Toast.makeText(context, "已达到最大图片数量限制", Toast.LENGTH_SHORT).show()
            return
        }

        // Turns on fitsSystemWindows through ImmersionBar before the picker opens.
        ImmersionBar.with(this).fitsSystemWindows(true).init()
        // Images only, camera tile shown, GIF/WebP/BMP allowed. The permission description
        // listener puts the explanation text over the picker's own permission prompts.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(currentCount)
            .setImageSpanCount(3)
            .isDisplayCamera(true)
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
            .setPermissionDescriptionListener(getPermissionDescriptionListener())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The explanation dialog is dismissed again here, since on the granted path it may
                // still be showing.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    dialog?.dismiss()
                    handleMainImageSelection(result)
                }

                // Cancelling only dismisses the dialog; the adapter and stored URLs stay as they
                // were.
                override fun onCancel() {
                    dialog?.dismiss()
                }
            })
    }

    /**
     * 打开详情图选择器
     */
    private fun openPictureSelectorForDetailImage() {
        val currentCount = detailImageAdapter.maxCount - detailImageAdapter.getImagePaths().size
        if (currentCount <= 0) {
            Toast.makeText(context, "已达到最大图片数量限制", Toast.LENGTH_SHORT).show()
            return
        }

        ImmersionBar.with(this).fitsSystemWindows(true).init()
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(currentCount)
            .setImageSpanCount(3)
            .isDisplayCamera(true)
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
            .setPermissionDescriptionListener(getPermissionDescriptionListener())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    dialog?.dismiss()
                    handleDetailImageSelection(result)
                }

                override fun onCancel() {
                    dialog?.dismiss()
                }
            })
    }

    /**
     * 打开视频选择器
     */
    private fun openVideoSelector() {
        // Video only, one item, with camera recording limited to 1 to 30 seconds. Videos chosen
        // from the gallery are checked again in onResult.
        ImmersionBar.with(this).fitsSystemWindows(true).init()
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setMaxSelectNum(1)
            .setImageSpanCount(3)
            .isDisplayCamera(true)
            .setRecordVideoMaxSecond(30)
            .setRecordVideoMinSecond(1)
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
            .setPermissionDescriptionListener(getPermissionDescriptionListener())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    dialog?.dismiss()
                    // An empty result is ignored without a toast.
                    if (result.isEmpty()) return
                    // 验证视频时长不超过30s
                    val media = result[0]
                    // Duration is divided by 1000 with integer division. For example, 30999 passes
                    // as 30 while 31000 gives 31 and is rejected.
                    if (media.duration / 1000 > 30) {
                        Toast.makeText(context, "视频时长不能超过30秒", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Only the first item is used later, matching the one-item maximum.
                    uploadVideoAndSetData(result)
                }

                override fun onCancel() {
                    dialog?.dismiss()
                }
            })
    }

    /**
     * 处理主图选择结果
     */
    private fun handleMainImageSelection(result: ArrayList<LocalMedia>) {
        // An empty selection returns before any loading dialog is shown.
        if (result.isEmpty()) return

        // 启动协程进行主图上传
        lifecycleScope.launch {
            // The coroutine runs in the fragment's lifecycleScope. Any exception inside it closes
            // the loading dialog and shows its message.
            try {
                // 显示主图上传 loading
                showLoadingExt("正在上传主图，请稍候…")

                // 在IO线程中准备主图文件
                val mainImagePaths = result.map { it.availablePath }
                // Local paths are converted to multipart parts on Dispatchers.IO. Paths that
                // cannot be read are skipped, so fewer parts than images can come back.
                val mainImageFiles = withContext(Dispatchers.IO) {
                    prepareImageFilesOptimized(mainImagePaths, "主图")
                }

                if (mainImageFiles.isNotEmpty()) {
                    // Sent with type "goodsLordImgs". It returns two comma-joined strings: the
                    // image URLs and the watermark URLs.
                    val (successUrls, successWatermarkUrls) = uploadImageFilesWithWatermarks(mainImageFiles, "goodsLordImgs")
                    // The adapter receives server URLs, not local paths. This batch's URLs are
                    // added after the earlier ones. An empty result adds nothing and shows no message.
                    if (successUrls.isNotEmpty()) {
                        // 转换为List<String>并添加到主图适配器
                        val urlList = successUrls.split(",").filter { it.isNotEmpty() }
                        // The adapter receives the server URLs, so AI generation and the count
                        // checks use them from now on.
                        mainImageAdapter.addImages(urlList)

                        // 存储主图URL和水印图URL（所有显示的主图，按顺序）
                        val shownUrls = mainImageAdapter.getImagePaths()
                        // Rebuilt from the whole adapter list, so it covers images from earlier
                        // batches too.
                        storedMainImageUrl = shownUrls.joinToString(",")
                        // Old and new watermark strings are concatenated, blank items are dropped,
                        // and the list is cut to the number of images shown. For example, "w1"
                        // plus "w2,w3" with 3 images shown gives "w1,w2,w3". Splitting an empty
                        // string gives [""], which the blank filter removes.
                        storedMainImageWatermarkUrl = (storedMainImageWatermarkUrl.split(",") + successWatermarkUrls.split(","))
                            .filter { it.isNotEmpty() }.take(shownUrls.size).joinToString(",")

                        // The loading dialog is closed on every outcome: success, empty upload
                        // result, failed preparation and exception.
                        dismissLoadingExt()
                    } else {
                        dismissLoadingExt()
                    }
                } else {
                    // Reached when none of the picked files could be opened or found, so nothing
                    // was uploaded.
                    dismissLoadingExt()
                    Toast.makeText(context, "主图文件准备失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dismissLoadingExt()
                Toast.makeText(context, "主图上传过程中发生错误: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 处理详情图选择结果
     */
    private fun handleDetailImageSelection(result: ArrayList<LocalMedia>) {
        // Detail images are only listed here. Their files are read and uploaded later, in
        // publishProduct.
        if (result.isEmpty()) return

        // 直接添加到适配器，不执行上传
        detailImageAdapter.addImages(result.map { it.availablePath })
        // This loop only logs PictureSelector metadata for each picked item and changes no state.
        for (media in result) {
            // 文件名
            Log.d("PictureSelector", "文件名: " + media.fileName)

            // 是否使用压缩图
            Log.d("PictureSelector", "是否压缩: " + media.isCompressed)
            Log.d("PictureSelector", "压缩路径: " + media.compressPath)

            // 原始文件路径
            Log.d("PictureSelector", "原图路径: " + media.path)
            Log.d("PictureSelector", "绝对路径: " + media.realPath)

            // 是否裁剪过
            Log.d("PictureSelector", "是否裁剪: " + media.isCut)
            Log.d("PictureSelector", "裁剪路径: " + media.cutPath)

            // 是否使用了原图选项
            Log.d("PictureSelector", "是否开启原图: " + media.isOriginal)
            Log.d("PictureSelector", "原图路径: " + media.originalPath)

            // 沙盒路径
            Log.d("PictureSelector", "沙盒路径: " + media.sandboxPath)

            // 图片宽高（如果是图片）
            Log.d("PictureSelector", "原始宽高: " + media.width + "x" + media.height)

            // 文件大小
            Log.d("PictureSelector", "文件大小: " + media.size)
        }
    }

    /**
     * 预览图片
     */
    private fun previewImage(images: List<String>, position: Int) {
        // Only shows a toast with the tapped index; no preview screen opens.
        Toast.makeText(context, "预览图片: $position", Toast.LENGTH_SHORT).show()
    }

    /**
     * 如果数据已加载则直接显示，否则先加载数据
     */
    private fun loadClassifyDataAndShowDialog() {
        // A cached non-empty list is shown directly. Otherwise the fetch's success callback opens
        // the dialog.
        if (classifyList.isNotEmpty()) {
            // 数据已加载，直接显示弹窗
            showCategoryDialog()
        } else {
            // 数据未加载，先加载数据
            loadClassifyData()
        }
    }

    /**
     * 显示分类选择弹窗
     */
    private fun showCategoryDialog() {
        // Also guards the path from loadClassifyData, where the server might return an empty list.
        if (classifyList.isEmpty()) {
            Toast.makeText(context, "分类数据加载中，请稍后再试", Toast.LENGTH_SHORT).show()
            return
        }
        
        // Built from the cached tree each time. The listener overwrites all three levels together,
        // so a shallower choice clears a deeper one from before.
        val dialog = CategorySelectionDialog(
            classifyList = classifyList,
            listener = object : CategorySelectionDialog.OnCategorySelectedListener {
                override fun onCategorySelected(
                    level1: ClassifyItem?,
                    level2: ClassifyItem?,
                    level3: ClassifyItem?
                ) {
                    selectedLevel1 = level1
                    selectedLevel2 = level2
                    selectedLevel3 = level3
                    
                    // 更新显示文本
                    updateCategoryDisplay()
                }
                
                override fun onCancel() {
                    // 用户取消选择，不做任何处理
                }
            }
        )
        
        // Shown on parentFragmentManager, while the address listener uses the activity's manager.
        dialog.show(parentFragmentManager, "CategorySelectionDialog")
    }

    /**
     * 如果数据已加载则直接显示，否则先加载数据
     */
    private fun loadConditionDataAndShowDialog() {
        if (conditionList.isNotEmpty()) {
            // 数据已加载，直接显示弹窗
            showConditionDialog()
        } else {
            // 数据未加载，先加载数据
            loadConditionData()
        }
    }

    /**
     * 加载新旧程度数据
     */
    private fun loadConditionData() {
        // Fetches the condition options. A null payload shows a failure toast; a non-null payload,
        // even an empty one, is cached and the dialog is asked to open.
        request(::fetchConditionData, object : NetworkCallback<List<DictTypeResponse>> {
            override fun onSuccess(data: List<DictTypeResponse>?) {
                // When the cached list is empty, showConditionDialog shows its "loading" toast
                // instead of opening.
                data?.let {
                    conditionList = it
                    Log.d("ReleaseFragment", "新旧程度数据加载成功，共${it.size}个选项")
                    showConditionDialog()
                } ?: run {
                    Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(code: Int?, message: String?) {
                Log.e("ReleaseFragment", "新旧程度数据加载失败: $message")
                Toast.makeText(context, "数据加载失败: $message", Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                Log.e("ReleaseFragment", "新旧程度数据加载异常", throwable)
                Toast.makeText(context, "数据加载异常", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 显示新旧程度选择弹窗
     */
    private fun showConditionDialog() {
        if (conditionList.isEmpty()) {
            Toast.makeText(context, "数据加载中，请稍后再试", Toast.LENGTH_SHORT).show()
            return
        }

        val dialog = ConditionDialog()
        dialog.setConditionList(conditionList)

        // 如果有之前选中的值，设置为默认选中
        selectedConditionValue?.let {
            // Restores the previous choice so the dialog opens with it selected.
            dialog.setDefaultSelectedCondition(it)
        }

        // The label fills tvCondition, which validateForm checks. The object is kept for dictValue
        // at publish time.
        dialog.setOnConditionSelectedListener { selectedCondition ->
            // 更新界面显示选中的新旧程度
            mDatabind.tvCondition.text = selectedCondition.dictLabel
            // 保存选中的条件值
            selectedConditionValue = selectedCondition
        }

        // 设置质量说明监听器
        dialog.setOnQualityDescriptionListener {
            // 显示年龄条件弹窗，传递条件列表用于筛选
            val ageConditionDialog = AgeConditionDialog()
            // Gets the same cached list. It is shown on the condition dialog's
            // parentFragmentManager, so it stacks with that dialog.
            ageConditionDialog.setConditionList(conditionList) // 传递条件列表
            ageConditionDialog.show(dialog.parentFragmentManager, "AgeConditionDialog")
        }

        // 显示弹窗
        dialog.show(parentFragmentManager, "ConditionDialog")
    }

    /**
     * 显示符合发货方式弹窗
     */
    private fun showShippingDialog() {
        // A new ShippingDialog is made on every tap. Default flags are set only if a selection
        // already exists.
        val dialog = ShippingDialog()

        // 如果有之前选中的值，设置为默认选中
        if (selectedShippingMethods.isNotEmpty()) {
            var express = false
            var logistics = false
            var selfPickup = false
            // 快递是否包邮（到付时为false）
            var freeShipping = true
            // Codes are decoded back to labels in stored order, and a later express code overrides
            // an earlier one. For "1,2", express ends true with freeShipping false.
            for (method in convertCodesToShippingMethods(selectedShippingMethods)) {
                when (method) {
                    "快递(到付)" -> {
                        freeShipping = false
                        express = true
                    }
                    "快递(包邮)" -> {
                        express = true
                        freeShipping = true
                    }
                    "物流" -> logistics = true
                    "自提" -> selfPickup = true
                }
            }
            // Argument order is express, logistics, self pickup, free shipping.
            dialog.setDefaultSelection(express, logistics, selfPickup, freeShipping)
        }

        dialog.setOnShippingSelectedListener(object : ShippingDialog.OnShippingSelectedListener {
            override fun onShippingSelected(selectedMethods: List<String>) {
                // 更新界面显示选中的物流发货方式
                val displayText = if (selectedMethods.isNotEmpty()) {
                    selectedMethods.joinToString("、")
                } else {
                    "请选择发货方式"
                }
                // Labels are joined with "、". An empty choice shows the placeholder and also
                // stores "", which fails validation.
                mDatabind.tvShipping.text = displayText

                // 保存选中的物流发货方式，转换为用逗号分隔的字符串
                selectedShippingMethods = convertShippingMethodsToCodes(selectedMethods)
            }
        })

        // 显示弹窗
        dialog.show(parentFragmentManager, "ShippingDialog")
    }

    /**
     * 加载分类数据
     */
    private fun loadClassifyData() {
        // A null payload is ignored silently. classifyList stays empty, so the next tap fetches
        // again.
        request(::fetchClassifyTree, object : NetworkCallback<List<ClassifyItem>> {
            override fun onSuccess(data: List<ClassifyItem>?) {
                // showCategoryDialog is called only after the cache is set.
                data?.let {
                    classifyList = it
                    Log.d("ReleaseFragment", "分类数据加载成功，共${it.size}个一级分类")
                    showCategoryDialog()
                }
            }
            
            override fun onError(code: Int?, message: String?) {
                Log.e("ReleaseFragment", "分类数据加载失败: $message")
                Toast.makeText(context, "分类数据加载失败", Toast.LENGTH_SHORT).show()
            }
            
            override fun onException(throwable: Throwable) {
                Log.e("ReleaseFragment", "分类数据加载异常", throwable)
                Toast.makeText(context, "分类数据加载异常", Toast.LENGTH_SHORT).show()
            }
        })
    }
    
    /**
     * 更新分类显示
     */
    private fun updateCategoryDisplay() {
        // Builds a path like "Phones/Android/Used". If level1 is null but level2 is set, the text
        // starts with "/".
        val displayText = buildString {
            selectedLevel1?.let { append(it.classifyName) }
            selectedLevel2?.let { append("/${it.classifyName}") }
            selectedLevel3?.let { append("/${it.classifyName}") }
        }
        
        // When no level is chosen, the visible text is the placeholder string itself.
        mDatabind.tvCategory.text = if (displayText.isNotEmpty()) displayText else "请选择分类"
    }




    /**
     * 验证表单
     * @return 是否验证通过
     */
    private fun validateForm(): Boolean {
        // 描述验证
        val description = mDatabind.etDescription.text?.toString()?.trim() ?: ""
        // Checks run in a fixed order and the first failure shows its toast and returns false.
        // Every check re-reads the current views or fields.
        if (description.isEmpty()) {
            Toast.makeText(context, "请输入商品描述", Toast.LENGTH_SHORT).show()
            return false
        }

        // 主图验证
        val mainImages = mainImageAdapter.getImagePaths()
        // The count comes from the adapter, not from storedMainImageUrl.
        if (mainImages.isEmpty()) {
            Toast.makeText(context, "请至少选择1张主图", Toast.LENGTH_SHORT).show()
            return false
        }

        // 详情图验证
        val detailImages = detailImageAdapter.getImagePaths()
        // At least one detail path must be listed; whether its file can be read is not checked
        // here.
        if (detailImages.isEmpty()) {
            Toast.makeText(context, "请至少选择1张详情图", Toast.LENGTH_SHORT).show()
            return false
        }

        // 价格验证
        val price = mDatabind.etPrice.text?.toString()?.trim() ?: ""
        if (price.isEmpty()) {
            Toast.makeText(context, "请输入价格", Toast.LENGTH_SHORT).show()
            return false
        }
        try {
            // Zero and negative values are rejected. For example, "0.00" gives 0.0 and fails.
            val priceValue = price.toDouble()
            if (priceValue <= 0) {
                Toast.makeText(context, "价格需大于0", Toast.LENGTH_SHORT).show()
                return false
            }
        } catch (e: Exception) {
            Toast.makeText(context, "价格格式不正确", Toast.LENGTH_SHORT).show()
            return false
        }

        // 分类验证
        if (selectedLevel1 == null && selectedLevel2 == null && selectedLevel3 == null) {
            // Any one level is enough, matching the id fallback in publishProduct.
            Toast.makeText(context, "请选择分类", Toast.LENGTH_SHORT).show()
            return false
        }

        // 商品规格验证
        val parameters = mDatabind.etParameters.text
        // Whitespace-only spec text counts as filled, because only emptiness is checked.
        if (parameters.isNullOrEmpty()) {
            Toast.makeText(context, "请输入商品规格", Toast.LENGTH_SHORT).show()
            return false
        }

        // 新旧程度验证
        val condition = mDatabind.tvCondition.text
        // tvCondition holds "" until a condition is chosen, and clearFormData sets it back to "".
        if (condition.isNullOrEmpty()) {
            Toast.makeText(context, "请选择新旧程度", Toast.LENGTH_SHORT).show()
            return false
        }

        // 发货方式验证
        if (selectedShippingMethods.isEmpty()) {
            // Checks the stored codes rather than the tvShipping label.
            Toast.makeText(context, "请选择发货方式", Toast.LENGTH_SHORT).show()
            return false
        }

        // 库存验证
        val quantity = mDatabind.etQuantity.text
        if (quantity.isNullOrEmpty()) {
            Toast.makeText(context, "请输入数量", Toast.LENGTH_SHORT).show()
            return false
        }


        // This is the displayed label.
        val location = mDatabind.tvProductLocation.text.toString().trim()
        if (location.isEmpty()) {
            Toast.makeText(requireContext(), "请选择商品位置", Toast.LENGTH_SHORT).show()
            return false
        }



        return true
    }

    /**
     * 发布商品
     */
    internal fun publishProduct() {
        // 防止重复请求
        if (isPublishRequesting) return

        // 表单验证
        if (!validateForm()) return

        // 设置发布中状态
        isPublishRequesting = true
        // The button is disabled together with the flag. enablePublishButton is the only place
        // that turns both back.
        mDatabind.tvPublish.isEnabled = false

        // 收集商品信息
        val description = mDatabind.etDescription.text.toString().trim()
        // The form values are read on the main thread before the coroutine starts, so later edits
        // don't change what is sent.
        val price = mDatabind.etPrice.text.toString().trim()
        val parameters = mDatabind.etParameters.text.toString().trim()
        val category = mDatabind.tvCategory.text.toString()
        val condition = mDatabind.tvCondition.text.toString()
        val shippingMethods = mDatabind.tvShipping.text.toString()

        // Uses the deepest chosen level. With level1 id 3 and level2 id 8 chosen and no level3,
        // the id is 8.
        val id = selectedLevel3?.classifyId ?: selectedLevel2?.classifyId ?:  selectedLevel1?.classifyId

        // 获取图片URI列表
        val mainImagePaths = mainImageAdapter.getImagePaths()
        // Local detail paths that still need uploading. Main image URLs come from
        // storedMainImageUrl instead.
        val detailImagePaths = detailImageAdapter.getImagePaths()

        // 协程处理图片上传
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception, whether preparing files, uploading or building the request, closes
            // the loading dialog, re-enables the button and shows a toast.
            try {
                val startTime = System.currentTimeMillis()

                // 显示精简 loading
                showLoadingExt("正在上传图片，请稍候…")

                // 并行处理主图和详情图
                val mainImageDeferred = async(Dispatchers.IO) {
                    prepareImageFilesOptimized(mainImagePaths, "主图")
                }

                // Detail paths from the picker are copied if they are content URIs, and compressed
                // if larger than 2 MB, before becoming parts.
                val detailImageDeferred = async(Dispatchers.IO) {
                    prepareImageFilesOptimized(detailImagePaths, "详情图")
                }

                // 等待主图和详情图准备完成
                val mainImageFiles = mainImageDeferred.await()
                val detailImageFiles = detailImageDeferred.await()

                val endTime = System.currentTimeMillis()
                println("图片准备耗时: ${endTime - startTime}ms")

                Log.e("TAG", "=== 开始发布商品请求，时间: ${System.currentTimeMillis()}ms ===")

                val imageUploadStartTime = System.currentTimeMillis()

                // 异步上传详情图
                val detailImageDeferred2 = if (detailImageFiles.isNotEmpty()) {
                    async {
                        uploadImageFiles(detailImageFiles, "infoImgs")
                    }
                } else {
                    // Keeps the same Deferred<String> shape so the await below works for both
                    // branches.
                    async { "" }
                }

                // 等待详情图上传完成
                val detailImageUrls = detailImageDeferred2.await()

                // 使用已存储的URL（从单独上传获得）
                val mainImageUrls = storedMainImageUrl
                // Watermark URLs come from the state kept up to date by the main image upload and
                // delete handlers.
                val mainImageWatermarkUrls = storedMainImageWatermarkUrl

                val imageUploadEndTime = System.currentTimeMillis()
                println("图片上传耗时: ${imageUploadEndTime - imageUploadStartTime}ms")
                println("总耗时: ${imageUploadEndTime - startTime}ms")
                println("主图URL（已存储）: $mainImageUrls")
                println("主图水印URL（已存储）: $mainImageWatermarkUrls")
                println("详情图上传结果: $detailImageUrls")

                // 验证图片上传结果
                if (mainImageUrls.isNotEmpty() && detailImageUrls.isNotEmpty()) {
                    // 发布商品请求
                    publishProductWithImages(
                        description = description,
                        price = price,
                        parameters = parameters,
                        category = category,
                        condition = condition,
                        shippingMethods = shippingMethods,
                        mainImageUrls = mainImageUrls,
                        detailImageUrls = detailImageUrls,
                        mainImageWatermarkUrls = mainImageWatermarkUrls,
                        fenleiId = id ?: 0
                    )
                } else {
                    // Publishing needs both the stored main URLs and the uploaded detail URLs to
                    // be non-empty. Otherwise the form stays as it is and can be submitted again.
                    dismissLoadingExt()
                    enablePublishButton()
                    Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show()
                }

            } catch (e: Exception) {
                // The exception's message is shown in the toast.
                e.printStackTrace()
                dismissLoadingExt()
                enablePublishButton()
                Toast.makeText(context, "上传过程中发生错误: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 从URI获取文件名
     */
    private fun getFileName(uri: Uri): String {
        // Used when the query fails or has no display name, e.g. "image_<millis>.jpg". Two calls
        // in the same millisecond give the same name.
        val defaultFileName = "image_${System.currentTimeMillis()}.jpg"

        try {
            // The cursor is opened and closed by use, even when the return inside leaves early.
            val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    // A negative index means the provider has no DISPLAY_NAME column, so the
                    // default name is used.
                    val nameIndex = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    if (nameIndex >= 0) {
                        val fileName = it.getString(nameIndex)
                        if (!fileName.isNullOrEmpty()) {
                            return fileName
                        }
                    }
                }
            }
        } catch (e: Exception) {
            println("获取文件名失败: ${e.message}")
            e.printStackTrace()
        }

        return defaultFileName
    }

    /**
     * 从URI字符串获取File对象
     */
    private fun getFileFromUri(uriString: String): File? {
        // Dispatches on the URI scheme: file URIs map to their path, content URIs are copied into
        // the cache, and everything else is treated as a filesystem path.
        try {
            val uri = uriString.toUri()

            // 如果是File URI，直接返回对应的File对象
            if (uri.scheme == "file") {
                // A file URI with no path becomes File(""), which fails the exists() check in the
                // callers.
                return File(uri.path ?: "")
            }

            // 如果是Content URI，需要通过ContentResolver获取
            if (uri.scheme == "content") {
                // Returns a copy in cacheDir, not the original file.
                return getFileFromContentUri(uri)
            }

            // 直接作为文件路径处理
            return File(uriString)

        } catch (e: Exception) {
            println("从URI获取文件失败: $uriString, 错误: ${e.message}")
            e.printStackTrace()
            return null
        }
    }

    /**
     * 从Content URI获取File对象
     */
    private fun getFileFromContentUri(uri: Uri): File? {
        // Returns null when the fragment is detached, because requireContext would throw.
        if (!isAdded || context == null) return null

        try {
            // 只保留文件名部分，避免路径跳出缓存目录
            val fileName = File(getFileName(uri)).name
            // The cache copy is never deleted here, so it stays until the cache is cleared.
            val tempFile = File(requireContext().cacheDir, fileName)

            // 将Content URI的内容复制到临时文件
            requireContext().contentResolver.openInputStream(uri)?.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            println("从Content URI复制文件: $uri -> ${tempFile.absolutePath}")
            // Returned even if openInputStream gave null. In that case the file may not exist, and
            // the callers' exists() check skips it.
            return tempFile

        } catch (e: Exception) {
            println("从Content URI获取文件失败: ${e.message}")
            e.printStackTrace()
            return null
        }
    }

    /**
     * 压缩图片文件
     */
    private fun compressImageFile(originalFile: File): File {
        try {
            // Named by the current time, so each compression writes a new cache file rather than
            // overwriting the source.
            val compressedFile = File(requireContext().cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            
            // 解码原始图片
            val options = BitmapFactory.Options().apply {
                // A sample size of 2 halves each side, keeping a quarter of the pixels. A
                // 4000×3000 image decodes at 2000×1500.
                inSampleSize = 2 // 缩小到原来的1/2
            }
            
            // A null bitmap, for example from data that isn't an image, makes the method return
            // the original file unchanged.
            val bitmap = BitmapFactory.decodeFile(originalFile.absolutePath, options)
            if (bitmap == null) {
                println("Bitmap解码失败，使用原文件")
                return originalFile
            }

            // 压缩质量到80%
            val outputStream = FileOutputStream(compressedFile)
            // Always writes JPEG at quality 80, whatever the source format, so a PNG or GIF source
            // ends up as JPEG data in a .jpg file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.close()
            // The bitmap is freed once the file is written.
            bitmap.recycle()

            println("图片压缩: ${originalFile.length()} -> ${compressedFile.length()} bytes")
            return compressedFile

        } catch (e: Exception) {
            println("图片压缩失败，使用原文件: ${e.message}")
            e.printStackTrace()
            return originalFile
        }
    }

    /**
     * 解析上传响应，提取成功URL和成功水印URL
     */
    internal fun parseUploadResponse(response: Any?): Pair<List<String>, List<String>> {
        // Reads the "data" field by reflection. getDeclaredField finds only fields declared on the
        // runtime class itself, so a missing or inherited field throws and is caught. That case, a
        // null response, or data that isn't a Map all return two empty lists.
        try {
            println("开始解析响应: $response")
            if (response != null) {
                // 使用反射来获取响应数据
                val clazz = response.javaClass
                println("响应类型: ${clazz.simpleName}")

                // 尝试获取data字段
                val dataField = clazz.getDeclaredField("data")
                // Needed because the field may be private.
                dataField.isAccessible = true
                val data = dataField.get(response)
                println("提取的data: $data")

                // The lists are read under the keys "successUrl" and "successWatermarkUrl". A
                // missing key or a value that isn't a List gives an empty list for that side only.
                if (data is Map<*, *>) {
                    // 处理successUrl
                    val successUrlList = data["successUrl"] as? List<*>
                    // 处理successWatermarkUrl
                    val successWatermarkUrlList = data["successWatermarkUrl"] as? List<*>

                    println("successUrl原始数据: $successUrlList")
                    println("successWatermarkUrl原始数据: $successWatermarkUrlList")

                    // 转换为String列表
                    val urls = successUrlList?.mapNotNull { it?.toString() } ?: emptyList()
                    val watermarkUrls = successWatermarkUrlList?.mapNotNull { it?.toString() } ?: emptyList()

                    println("转换后的URL列表: $urls")
                    println("转换后的水印URL列表: $watermarkUrls")
                    // The pair holds the URLs first and the watermark URLs second.
                    return Pair(urls, watermarkUrls)
                } else {
                    println("data不是Map类型: ${data?.javaClass}")
                }
            } else {
                println("响应为null")
            }
        } catch (e: Exception) {
            println("解析响应时出错: ${e.message}")
            e.printStackTrace()
        }

        // Reached after any failure: null response, non-Map data or an exception.
        return Pair(emptyList(), emptyList())
    }

    /**
     * 从上传响应中提取URL
     */
    internal fun extractUrlsFromResponse(response: Any?): List<String> {
        // Takes the first list of the pair, i.e. the successUrl entries.
        return parseUploadResponse(response).first
    }
    private fun extractWatermarkUrlsFromResponse(response: Any?): List<String> {
        return parseUploadResponse(response).second
    }

    /**
     * 使用图片URL发布商品
     */
    private fun publishProductWithImages(
        description: String,
        price: String,
        parameters: String,
        category: String,
        condition: String,
        shippingMethods: String,
        mainImageUrls: String,
        detailImageUrls: String,
        mainImageWatermarkUrls: String,
        fenleiId: Int
    ) {
        // 打印商品信息用于调试
        println("=== 商品发布信息 ===")
        println("商品描述: $description")
        println("价格: $price")
        println("参数: $parameters")
        println("分类: $category")
        println("新旧程度: $condition")
        println("发货方式: $shippingMethods")
        println("主图URL: $mainImageUrls")
        println("详情图URL: $detailImageUrls")
        println("主图水印图URL: $mainImageWatermarkUrls")
        println("id: $fenleiId")
        println("==================")
        // Requires an Int in the quantity field. validateForm only checks that it is not empty, so
        // text like "1.5" makes toInt throw here.
        val quantity = mDatabind.etQuantity.text.toString().toInt()
        // For example, dictValue "2" gives state 2, while null or "new" gives 0.
        val goodsStatusId = selectedConditionValue?.dictValue?.toIntOrNull() ?: 0

        // 检查视频状态并获取视频URL
        val videoUrlToUse = if (detailVideoAdapter.data.isEmpty()) {
            // 视频已被删除，使用空字符串
            ""
        } else {
            // 使用已存储的视频URL
            storedVideoUrl ?: ""
        }

        // 调用发布网络请求
        request({ addGoodsInfo(
            name = description,
            price = price,
            classifyAttr = parameters,
            state = goodsStatusId,
            goodsMainImgs = mainImageUrls,
            goodsDetailImgs = detailImageUrls,
            inventory = quantity,
            tags = mainImageWatermarkUrls,
            videoUrl = videoUrlToUse
        ) }, object : NetworkCallback<Any> {
            // On success the form is cleared first, then a toast is shown, the host is switched to
            // the home tab, and the button is re-enabled.
            override fun onSuccess(data: Any?) {
                // 发布成功，清空表单数据
                clearFormData()
                // A null context makes Toast.makeText throw, so this assumes the fragment is still
                // attached.
                Toast.makeText(context, "发布商品成功", Toast.LENGTH_SHORT).show()
                //返回回我的商品
               switchToHomeFragment()
                enablePublishButton()
            }
            // Errors and exceptions only re-enable the button and show a toast. The form and
            // uploaded URLs stay, so publishing can be retried without picking images again.
            override fun onError(code: Int?, message: String?) {
                Log.e("TAG", "onError: "+ message ) 
                enablePublishButton()
                Toast.makeText(context, "发布失败: $message", Toast.LENGTH_SHORT).show()
            }

            // This branch logs the throwable's message and shows it in the toast.
            override fun onException(throwable: Throwable) {
                enablePublishButton()
                Log.e("TAG", "onException: "+ throwable.message )
                Toast.makeText(context, "发布异常: ${throwable.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 启用发布按钮
     */
    internal fun enablePublishButton() {
        // Clears both guards that publishProduct set: the flag and the disabled button.
        isPublishRequesting = false
        mDatabind.tvPublish.isEnabled = true
    }


    /**
     * 准备图片文件 - 优化版本
     */
    internal fun prepareImageFilesOptimized(imagePaths: List<String>, type: String): List<MultipartBody.Part> {
        // Turns paths into multipart parts named "files". Paths that are unreadable, missing or
        // throw are logged and skipped, so the list can be shorter than the input, and an empty
        // input gives an empty list.
        if (imagePaths.isEmpty()) return emptyList()

        // 检查Fragment是否仍然连接到Context
        if (!isAdded || context == null) {
            // Also returns empty when the fragment is detached, since the cache copy needs a
            // context.
            return emptyList()
        }

        println("开始处理$type，总数: ${imagePaths.size}")
        val parts = mutableListOf<MultipartBody.Part>()

        imagePaths.forEach { imagePath ->
            try {
                println("处理$type 路径: $imagePath")

                // 直接从imagePath获取文件
                val file = getFileFromUri(imagePath)

                // Runs for file, content and plain-path inputs alike. A null or missing file goes
                // to the else branch and is skipped.
                if (file != null && file.exists()) {
                    // 检查文件大小，只有大于2MB的才压缩
                    val maxSize = 2 * 1024 * 1024 // 2MB
                    // The limit is 2 × 1024 × 1024 = 2,097,152 bytes. A 3,000,000-byte file is
                    // compressed; a file of exactly that size is not.
                    val processedFile = if (file.length() > maxSize) {
                        println("$type 文件大小: ${file.length()} bytes，大于2MB，开始压缩")
                        compressImageFile(file)
                    } else {
                        println("$type 文件大小: ${file.length()} bytes，无需压缩")
                        // Small files keep their own name, and that name becomes the multipart
                        // filename.
                        file // 直接使用原文件，不重命名
                    }

                    // 创建RequestBody - 使用image/*类型
                    val requestBody = processedFile.asRequestBody("image/*".toMediaType())
                    // The file is streamed from disk when the request body is written, so it must
                    // still exist at upload time.
                    val part = MultipartBody.Part.createFormData("files", processedFile.name, requestBody)
                    parts.add(part)
                    println("成功创建$type MultipartBody.Part: ${processedFile.name}, 大小: ${processedFile.length()} bytes")
                } else {
                    println("$type 文件不存在或无法访问: $imagePath")
                }

            } catch (e: Exception) {
                println("处理$type 时出错: $imagePath, 错误: ${e.message}")
                e.printStackTrace()
            }
        }

        // Parts keep the input order, minus any skipped paths.
        return parts
    }

    /**
     * 准备图片文件 - 原始版本
     */
    private fun prepareImageFiles(imagePaths: List<String>, type: String): List<MultipartBody.Part> {
        if (imagePaths.isEmpty()) return emptyList()

        println("开始处理$type，总数: ${imagePaths.size}")
        val parts = mutableListOf<MultipartBody.Part>()

        imagePaths.forEach { imagePath ->
            try {
                println("处理$type 路径: $imagePath")

                val uri = imagePath.toUri()
                val fileName = getFileName(uri)

                println("$type 文件名: $fileName")

                // 创建RequestBody - 使用image/*类型
                val inputStream = requireContext().contentResolver.openInputStream(uri)
                if (inputStream != null) {
                    val requestBody = inputStream.readBytes().toRequestBody("image/*".toMediaType())
                    val part = MultipartBody.Part.createFormData("files", fileName, requestBody)
                    parts.add(part)
                    println("成功创建$type MultipartBody.Part: $fileName")
                    inputStream.close()
                } else {
                    println("无法打开$type 输入流: $imagePath")
                }

            } catch (e: Exception) {
                println("处理$type 时出错: $imagePath, 错误: ${e.message}")
                e.printStackTrace()
            }
        }

        return parts
    }

    /**
     * 上传视频并更新适配器数据
     */
    private fun uploadVideoAndSetData(result: ArrayList<LocalMedia>) {
        // The video is uploaded as soon as it is picked. The adapter shows it only after the
        // upload returns a URL, so a failed upload leaves the previous video in place.
        lifecycleScope.launch {
            try {
                showLoadingExt("正在上传视频，请稍候…")
                // Only the first picked item is uploaded; the picker allows just one.
                val videoPaths = listOf(result[0].availablePath)
                // File preparation and the upload call below both run on IO.
                val videoFiles = withContext(Dispatchers.IO) { prepareVideoFiles(videoPaths, "商品视频") }
                // An unreadable video shows a toast and stops without touching storedVideoUrl.
                if (videoFiles.isEmpty()) {
                    dismissLoadingExt()
                    Toast.makeText(context, "视频文件准备失败", Toast.LENGTH_SHORT).show()
                    return@launch
                }
                // uploadGoodsVideo returns a list of URLs, and only its first entry is kept.
                val  videoUrl = withContext(Dispatchers.IO) {
                    uploadGoodsVideo(videoFiles)
                }
                loge("商品视频解析出的URL: $videoUrl")
                if (videoUrl.isNotEmpty()) {
                    // This stored URL is what publish sends, as long as the video adapter is not
                    // empty.
                    storedVideoUrl = videoUrl[0]
                    dismissLoadingExt()
                    // The adapter gets the local LocalMedia items for display, not the server URL.
                    detailVideoAdapter.setData(result)
                    Toast.makeText(context, "视频上传成功", Toast.LENGTH_SHORT).show()
                } else {
                    // A failed upload clears the stored URL but leaves any earlier adapter
                    // content.
                    storedVideoUrl = null
                    dismissLoadingExt()
                    Toast.makeText(context, "视频上传失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dismissLoadingExt()
                Toast.makeText(context, "视频上传过程中发生错误: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 准备视频文件
     */
    private fun prepareVideoFiles(videoPaths: List<String>, type: String): List<MultipartBody.Part> {
        if (videoPaths.isEmpty()) return emptyList()

        if (!isAdded || context == null) {
            return emptyList()
        }

        println("开始处理$type，总数: ${videoPaths.size}")
        val parts = mutableListOf<MultipartBody.Part>()

        videoPaths.forEach { videoPath ->
            try {
                println("处理$type 路径: $videoPath")

                // 直接从videoPath获取文件
                val file = getFileFromUri(videoPath)

                if (file != null && file.exists()) {
                    // 创建RequestBody - 使用video/*类型
                    val requestBody = file.asRequestBody("video/*".toMediaType())
                    val part = MultipartBody.Part.createFormData("files", file.name, requestBody)
                    parts.add(part)
                    println("成功创建$type MultipartBody.Part: ${file.name}, 大小: ${file.length()} bytes")
                } else {
                    println("$type 文件不存在或无法访问: $videoPath")
                }

            } catch (e: Exception) {
                println("处理$type 时出错: $videoPath, 错误: ${e.message}")
                e.printStackTrace()
            }
        }

        return parts
    }

    /**
     * 上传图片文件 - Kotlin协程版本
     * @param imageFiles 要上传的图片文件列表
     * @param type 上传图片类型
     * @return 上传成功的URL字符串
     */
    internal suspend fun uploadImageFiles(imageFiles: List<MultipartBody.Part>, type: String): String {
        // The inner call passes (type, imageFiles), the reverse of this method's parameter order,
        // so it resolves to a different uploadImageFiles overload and does not recurse.
        return withContext(Dispatchers.IO) {
            println("开始上传图片文件 - 类型: $type, 文件数量: ${imageFiles.size}")
            // The result string is returned as is; publishProduct treats "" as a failed upload.
            uploadImageFiles(type, imageFiles)
        }
    }

    /**
     * 上传图片文件 - Kotlin协程版本（包含水印参数）
     * @param imageFiles 要上传的图片文件列表
     * @param type 上传图片类型
     * @return 上传结果的Pair(成功URL字符串, 水印URL字符串)
     */
    private suspend fun uploadImageFilesWithWatermarks(imageFiles: List<MultipartBody.Part>, type: String): Pair<String, String> {
        // As above, the inner call has the arguments reversed, so it reaches another function and
        // returns its pair of URL strings.
        return withContext(Dispatchers.IO) {
            println("开始上传图片文件 - 类型: $type, 文件数量: ${imageFiles.size}")
            uploadImageFilesWithWatermarks(type, imageFiles)
        }
    }

    /**
     * 将已选择方式转换为字符串代码
     * @param selectedMethods 已选择的物流方式列表
     * @return 物流发货代码字符串，用逗号分隔，如："1,2,3,4"
     */
    private fun convertShippingMethodsToCodes(selectedMethods: List<String>): String {
        // Maps the dialog labels to codes 1 to 4 and drops unknown labels. Order follows the
        // input; for example, logistics then express (collect) gives "3,2".
        val codes = mutableListOf<String>()
        
        selectedMethods.forEach { method ->
            when (method) {
                "快递(包邮)" -> codes.add("1")
                "快递(到付)" -> codes.add("2")
                "物流" -> codes.add("3")
                "自提" -> codes.add("4")
            }
        }
        
        // An empty or entirely unknown selection gives "".
        return codes.joinToString(",")
    }

    /**
     * 将字符串代码转换为已选择方式列表
     * @param codes 物流发货代码字符串，用逗号分隔，如："1,2,3,4"
     * @return 已选择的物流方式列表
     */
    private fun convertCodesToShippingMethods(codes: String): List<String> {
        // The reverse mapping used to restore the dialog's defaults. An empty string
        // short-circuits to an empty list.
        if (codes.isEmpty()) return emptyList()
        
        val methods = mutableListOf<String>()
        val codeList = codes.split(",")
        
        // Each code is trimmed and unknown codes are ignored. " 3, 4" gives the logistics and
        // self-pickup labels.
        codeList.forEach { code ->
            when (code.trim()) {
                "1" -> methods.add("快递(包邮)")
                "2" -> methods.add("快递(到付)")
                "3" -> methods.add("物流")
                "4" -> methods.add("自提")
            }
        }
        
        // Labels come back in code order, which showShippingDialog relies on when a later express
        // code overrides an earlier one.
        return methods
    }

    /**
     * 切换到首页的"我的商品"页面
     */
    private fun switchToHomeFragment() {
        // Switches the host activity by finding its views by id: bottom navigation, then the main
        // ViewPager2, then after 100 ms the home ViewPager2 and the shared ViewModel. Every
        // failure is only logged.
        try {
            loge("开始切换到首页的我的商品页面", "ReleaseFragment")

            // 获取Activity上下文
            val activity = requireActivity()

            // 步骤1：切换底部导航到MainFragment
            val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.mainBottom)
            // Without the bottom navigation view, none of the later steps run.
            if (bottomNavigation != null) {
                loge("找到底部导航，准备切换", "ReleaseFragment")
                // Setting selectedItemId behaves like a tap on that menu item, including its
                // selection listener.
                bottomNavigation.selectedItemId = R.id.menu_main
                loge("底部导航已切换到首页", "ReleaseFragment")

                // 步骤2：通过ViewPager2直接切换MainFragment的页面
                try {
                    // 查找MainFragment的ViewPager2
                    val viewPager2 = activity.findViewById<ViewPager2>(R.id.mainViewpager)
                    if (viewPager2 != null) {
                        loge("找到MainFragment的ViewPager2", "ReleaseFragment")
                        // Jumps to page 0 with no animation.
                        viewPager2.setCurrentItem(0, false) // 切换到第一个页面
                        loge("MainFragment ViewPager2已切换到首页", "ReleaseFragment")
                    } else {
                        loge("未找到MainFragment的ViewPager2", "ReleaseFragment")
                    }
                } catch (e: Exception) {
                    loge("通过ViewPager2切换失败: ${e.message}", "ReleaseFragment")
                }

                // 步骤3：延迟一点时间后，切换HomeFragment到第1个标签页（我的商品）
                Handler(Looper.getMainLooper()).postDelayed({
                    // This runs 100 ms later on the main looper. It uses the activity captured
                    // before the delay, and is not cancelled if the fragment goes away.
                    try {
                        loge("延迟切换到MyProductsFragment标签页", "ReleaseFragment")
                        val homeViewPager2 = activity.findViewById<ViewPager2>(R.id.viewPager)
                        if (homeViewPager2 != null) {
                            loge("找到HomeFragment的ViewPager2", "ReleaseFragment")
                            // Page 0 is animated, and afterwards selectTab(0) is also sent through
                            // homeSharedViewModel, so the home tab is selected both directly and
                            // by the observer.
                            homeViewPager2.setCurrentItem(0, true) // 切换到第1个页面（我的商品）
                            loge("HomeFragment ViewPager2已切换到MyProductsFragment", "ReleaseFragment")
                        } else {
                            loge("未找到HomeFragment的ViewPager2", "ReleaseFragment")
                        }
                        // 通过共享ViewModel通知HomeFragment切换标签
                        homeSharedViewModel.selectTab(0)
                        loge("延迟已调用selectTab(0)", "ReleaseFragment")
                    } catch (e: Exception) {
                        loge("延迟切换标签页失败: ${e.message}", "ReleaseFragment")
                        e.printStackTrace()
                    }
                }, 100) // 延迟100ms，等待MainFragment页面切换完成
            } else {
                loge("未找到底部导航", "ReleaseFragment")
            }

        } catch (e: Exception) {
            // Catches the failure from requireActivity when the fragment is detached, as well as
            // any other failure from the steps above.
            loge("切换到首页失败: ${e.message}", "ReleaseFragment")
            e.printStackTrace()
        }
    }


    /**
     * 清空表单数据
     */
    private fun clearFormData() {
        // 清空输入框
        mDatabind.etDescription.text?.clear()
        // Called only after a successful publish. It resets the inputs, the selections and the
        // lists held by the adapters.
        mDatabind.etPrice.text?.clear()
        mDatabind.etParameters.text?.clear()
        // Quantity goes back to 1, the same value the plus and minus buttons assume for empty
        // text.
        mDatabind.etQuantity.setText("1")

        // 重置选择框
        mDatabind.tvCategory.text = ""
        // The text is set to "" so the hint shows. validateForm checks the text, so a cleared form
        // fails until new choices are made.
        mDatabind.tvCategory.hint = "请选择分类"
        mDatabind.tvCondition.text = ""
        mDatabind.tvCondition.hint = "请选择新旧程度"
        mDatabind.tvShipping.text = ""
        mDatabind.tvShipping.hint = "请选择发货方式"
        mDatabind.tvProductLocation.text = ""
        mDatabind.tvProductLocation.hint = "请选择"

        // 清空分类选择
        selectedLevel1 = null
        selectedLevel2 = null
        selectedLevel3 = null

        // 清空发货方式和条件选择
        selectedShippingMethods = ""
        // Clearing the condition also removes the default used when the condition dialog next
        // opens.
        selectedConditionValue = null

        // 清空图片
        mainImageAdapter.clearImages()
        // The watermark string is emptied together with the main adapter.
        storedMainImageWatermarkUrl = ""
        detailImageAdapter.clearImages()

        // 清空视频
        detailVideoAdapter.delete(0)
        // Set to "" rather than null. Publish sends "" whenever the video adapter is empty anyway.
        storedVideoUrl = ""

        // 重置AI按钮文本
        mDatabind.tvAi.text = "AI帮写描述"
        // Loads the default AI icon back with Glide, replacing the icon that stopLoading set.
        Glide.with(this)
            .load(R.drawable.ic_ui_default)
            .placeholder(R.drawable.ic_banner_placeholder)
            .error(R.drawable.bg_user_avatar)
            .into(mDatabind.ivAi)
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Public entry point that repeats loadData. Exceptions thrown synchronously are caught and
        // only printed.
        try {
            // 重新加载数据
            loadData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加权限说明文本
     */
    private fun addPermissionDescription(container: ViewGroup, permissionArray: Array<String>) {
        // Adds a tagged explanation text to the picker's root view. The text depends on the first
        // permission in the array: camera, record audio, or storage for anything else.
        val paddingStart = DensityUtil.dip2px(container.context, 10f)
        val topPadding = DensityUtil.dip2px(container.context, 15f)

        val tv = MediumBoldTextView(container.context)
        tv.tag = TAG_EXPLAIN_VIEW
        tv.textSize = 14f
        tv.setTextColor(Color.parseColor("#333333"))
        tv.setPadding(paddingStart, topPadding, paddingStart, topPadding)

        val pStr: String
        val tStr: String

        // Only index 0 is checked, so an array holding camera and audio gets the camera text. An
        // empty array would throw here.
        if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
            pStr = "相机权限使用说明"
            tStr = "$pStr\n使用app用于拍照/录视频"
        } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
            pStr = "录音权限使用说明"
            tStr = "$pStr\n使用app用于采集声音"
        } else {
            pStr = "存储权限使用说明"
            tStr = "$pStr\n使用app写入/下载/保存/读取/修改/删除图片、视频、文件等信息"
        }

        val explainStr = tStr
        val ssSpan = SpannableStringBuilder(explainStr)
        // The size span covers just the title before the line break. INCLUSIVE_EXCLUSIVE means
        // text inserted at the start takes the span but text at the end does not.
        ssSpan.setSpan(
            AbsoluteSizeSpan(DensityUtil.dip2px(container.context, 16f)),      // 字号
            0,
            pStr.length,   // 字符串结束索引
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // A second span on the same title range sets its text color.
        ssSpan.setSpan(
            ForegroundColorSpan(-0xCCCCCD),   // 文字颜色
            0,
            pStr.length,   // 字符串结束索引
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.text = ssSpan
        tv.background =
            ContextCompat.getDrawable(container.context, R.drawable.bg_white_round_14)

        // Full width with wrapped height. The constraints below only take effect if the container
        // is a ConstraintLayout.
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The layout params refer to R.id.title_bar, a view id in the picker's layout, so the text
        // sits under its title bar.
        lp.topToBottom = R.id.title_bar
        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        lp.leftMargin = paddingStart
        lp.rightMargin = paddingStart

        // Adding it to the container puts it above earlier children, so it covers the picker's
        // content near the top.
        container.addView(tv, lp)
    }

    /**
     * 移除权限说明文本
     */
    private fun removePermissionDescription(container: ViewGroup) {
        // Finds the first view tagged TAG_EXPLAIN_VIEW. If none is found, nothing is removed.
        val explainView = container.findViewWithTag<View>(TAG_EXPLAIN_VIEW)
        if (explainView != null) {
            container.removeView(explainView)
        }
    }

    /**
     * 创建权限描述监听器
     */
    private fun getPermissionDescriptionListener(): OnPermissionDescriptionListener {
        // PictureSelector calls onPermissionDescription when it asks for a permission and
        // onDismiss when that request ends, passing its own fragment, not this one.
        return object : OnPermissionDescriptionListener {
            override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String>) {
                // requireView throws if the picker fragment has no view. Roots that are not a
                // ViewGroup are skipped.
                val requestView: View = fragment.requireView()
                if (requestView is ViewGroup) {
                    addPermissionDescription(requestView, permissionArray)
                }
            }

            /**
             * Removes the view added by onPermissionDescription, found by its tag.
             */
            override fun onDismiss(fragment: Fragment) {
                val requestView: View = fragment.requireView()
                if (requestView is ViewGroup) {
                    removePermissionDescription(requestView)
                }
            }
        }
    }

}
