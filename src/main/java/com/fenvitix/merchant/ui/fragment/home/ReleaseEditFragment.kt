/*
 * Drives a single form screen for publishing a new goods listing or editing an existing one. On
 * start it fills the form either from the server's goods detail (when a positive goodsId is
 * passed) or from the fragment arguments. Main images are uploaded as soon as they are picked and
 * the adapter keeps their URLs; detail images stay as device paths until publish; one video is
 * uploaded on pick and its URL is kept in storedVideoUrl. Category, condition and shipping are
 * chosen through dialogs that write into shared fields (selectedLevel1-3, classifyId,
 * selectedConditionValue, selectedShippingMethods), and an AI request can fill the description one
 * character at a time. Publishing validates the form, uploads any remaining local images, merges
 * them with the existing URLs and sends everything in one publishGoods request, with
 * isPublishRequesting blocking a second submit until the request ends.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.getApiService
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
import com.fenvitix.merchant.app.ext.applySystemWindowInsets
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.utils.KeyboardUtils
import com.fenvitix.merchant.data.model.bean.AiDataResponse
import com.fenvitix.merchant.data.model.bean.ClassifyItem
import com.fenvitix.merchant.data.model.bean.DictTypeResponse
import com.fenvitix.merchant.data.model.bean.HomeProductDetailsResponse
import com.fenvitix.merchant.data.model.bean.StoreAuthStatusResponse
import com.fenvitix.merchant.databinding.FragmentReleaseEditBinding
import com.fenvitix.merchant.ui.adapter.GridImageAdapter
import com.fenvitix.merchant.ui.adapter.ImageUploadAdapter
import com.fenvitix.merchant.ui.dialog.AgeConditionDialog
import com.fenvitix.merchant.ui.dialog.AuthHintDialog
import com.fenvitix.merchant.ui.dialog.CategorySelectionDialog
import com.fenvitix.merchant.ui.dialog.CompleteInfoReminderDialog
import com.fenvitix.merchant.ui.dialog.ConditionDialog
import com.fenvitix.merchant.ui.dialog.PermissionsDialog
import com.fenvitix.merchant.ui.dialog.ReFundDialog
import com.fenvitix.merchant.ui.dialog.ShippingDialog
import com.fenvitix.merchant.ui.dialog.StoreCertificationHintDialog
import com.fenvitix.merchant.ui.engine.GlideEngine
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * mDatabind and the request/loading helpers are not declared here, so they come from BaseFragment
 * or the imported extensions; every view access below goes through mDatabind.
 */
class ReleaseEditFragment : BaseFragment<BaseViewModel, FragmentReleaseEditBinding>() {

    // 传递进来的数据（商品编辑时使用）
    private var goodsId: Double = 0.0
    /**
     * Filled from arguments and again whenever loaded data reports a positive stock.
     * publishProduct computes the stock it sends from etQuantity, not from this field.
     */
    private var stock: Int = 0
    /**
     * A non-zero value makes validateForm skip the category check and takes precedence over the
     * dialog selection in publishProduct. The category dialog overwrites it with the id of the
     * deepest level picked, or 0 when nothing is picked.
     */
    private var classifyId: Int = 0

    // 图片适配器
    private lateinit var mainImageAdapter: ImageUploadAdapter
    /**
     * Unlike the main images, detail images picked here stay as local paths in this adapter and
     * are only uploaded when publishProduct runs, so the adapter can hold a mix of URLs and device
     * paths.
     */
    private lateinit var detailImageAdapter: ImageUploadAdapter

    // 主图URL及水印URL（逗号分隔）
    private var storedMainImageUrl: String = ""
    /**
     * Both strings are comma-separated lists. The watermark list is only set by a main-image
     * upload and is only reset once no main image is left, so it can still hold entries for images
     * deleted earlier.
     */
    private var storedMainImageWatermarkUrl: String = ""

    /**
     * Holds the permission explanation dialog while a permission request or picker is open, so the
     * callbacks can dismiss it whichever way the request ends.
     */
    private var dialog: PermissionsDialog? = null

    // 分类选择相关
    private var classifyList: List<ClassifyItem> = emptyList()
    /**
     * The three levels are always replaced together from one dialog callback; any of them may be
     * null when the user stops at a higher level.
     */
    private var selectedLevel1: ClassifyItem? = null
    private var selectedLevel2: ClassifyItem? = null
    private var selectedLevel3: ClassifyItem? = null

    // 发货方式
    internal var selectedShippingMethods: String = ""

    // 新旧程度相关
    private var conditionList: List<DictTypeResponse> = emptyList()
    /**
     * At publish time its dictValue is parsed to an int and sent as numberNew; a null selection or
     * a non-numeric dictValue sends 0.
     */
    private var selectedConditionValue: DictTypeResponse? = null

    // 视频相关
    private var storedVideoUrl: String? = null
    /**
     * storedVideoUrl is what gets published, while this adapter only shows the clip;
     * publishProduct sends a video only when both are present.
     */
    private lateinit var detailVideoAdapter: GridImageAdapter

    /**
     * These codes never reach an Activity result; they only let selectImage and the adapter
     * callbacks choose which adapter to check and which picker to open.
     */
    companion object {
        private const val REQUEST_CODE_MAIN_IMAGE = 1001
        private const val REQUEST_CODE_DETAIL_IMAGE = 1002
        private const val REQUEST_CODE_DETAIL_VIDEO = 1003
    }

    /**
     * Kept so stopLoading, or a second startLoading, can cancel the running infinite rotation.
     */
    private var loadingAnimator: ObjectAnimator? = null

    /**
     * The handler is bound to the main looper because the typing runnable edits the EditText on
     * every tick; typingRunnable keeps the current chain so a new typeText call can cancel the old
     * one.
     */
    private val typingHandler = Handler(Looper.getMainLooper())
    private var typingRunnable: Runnable? = null

    /** 开始加载中动画：隐藏换一个按钮，显示加载图标并旋转 */
    private fun startLoading() {
        // Any earlier animator is cancelled before a new one is built, so repeated taps do not
        // stack rotations; the new one turns a full 360 degrees every 800 ms and repeats until
        // stopLoading cancels it.
        mDatabind.ivLoading.visibility = View.VISIBLE
        mDatabind.ivAi.visibility = View.GONE
        mDatabind.tvAi.text = "AI正在帮你写描述…"
        loadingAnimator?.cancel()
        loadingAnimator = ObjectAnimator.ofFloat(mDatabind.ivLoading, View.ROTATION, 0f, 360f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    /** 停止加载中动画：恢复显示换一个按钮 */
    internal fun stopLoading() {
        // The rotation is reset to 0 so the next startLoading begins from upright, and the AI icon
        // is reloaded through Glide with placeholder and error images in case the drawable fails
        // to load.
        loadingAnimator?.cancel()
        loadingAnimator = null
        mDatabind.ivLoading.rotation = 0f
        mDatabind.ivLoading.visibility = View.GONE
        mDatabind.ivAi.visibility = View.VISIBLE
        mDatabind.tvAi.text = "换一个"
        Glide.with(this).load(R.drawable.ic_ui_change)
            .placeholder(R.drawable.ic_banner_placeholder)
            .error(R.drawable.bg_user_avatar)
            .into(mDatabind.ivAi)
    }

    /**
     * The status bar is set up first and the system window insets are applied to the root before
     * any content is filled in.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()
        mDatabind.main.applySystemWindowInsets()

        // 从 arguments 中获取数据
        arguments?.let {
            // goodsId arrives as a Double; any positive value selects edit mode, and it is cut to
            // an Int when the detail request is made.
            goodsId = it.getDouble("goodsId", 0.0)
            stock = it.getInt("stock", 0)
            classifyId = it.getInt("classifyId", 0)
        }

        // initRecyclerView must run before loadGoodsDetail or displayData, because both add images
        // and video straight into the lateinit adapters and would throw if those were not yet
        // assigned.
        initRecyclerView()
        initClickListeners()
        setupKeyboardHide()
        setupEditTextScrollConflict()
        setupPriceWatcher()
        // 初始化时也监听 FragmentResult
        setupAddressResultListener()

        // 如果是商品编辑，加载商品详情数据
        if (goodsId > 0) {
            loadGoodsDetail()
        } else {
            displayData()
        }
    }

    // 选择地址后的经纬度
    internal var mLatitude: String = ""
    internal var mLongitude: String = ""
    /**
     * The address listener is registered here and again in initView and onStart, so a result set
     * while this fragment was away is picked up once it is visible again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 在 onViewCreated 中也设置一次监听
        // 注意：多次调用 setFragmentResultListener 是安全的，后面的会覆盖前面的
        setupAddressResultListener()
    }

    /**
     * 加载价格监听，避免超出后端限制
     */
    private fun setupPriceWatcher() {
        // Caps the typed price by replacing anything above maxPriceThreshold with maxPriceDisplay.
        // For example, typing 1500000000 becomes "999999999.99", while exactly 1000000000 is not
        // greater and is kept.
        mDatabind.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // setText below fires afterTextChanged again; the flag stops that nested call from
                // checking the text it just wrote.
                if (isUpdatingPrice) return
                val raw = s?.toString()?.trim().orEmpty()
                if (raw.isEmpty()) return
                // Text that is not a number, such as a lone ".", fails BigDecimal parsing and is
                // left as typed; validateForm reports it later.
                val value = runCatching { BigDecimal(raw) }.getOrNull() ?: return
                if (value > maxPriceThreshold) {
                    isUpdatingPrice = true
                    mDatabind.etPrice.setText(maxPriceDisplay)
                    // Moves the caret to the end, since setText would otherwise leave it at the
                    // start of the replaced text.
                    mDatabind.etPrice.setSelection(mDatabind.etPrice.text?.length ?: 0)
                    isUpdatingPrice = false
                }
            }
        })
    }

    /**
     * Registers the listener once more each time the fragment becomes visible; each registration
     * under the same key replaces the previous one.
     */
    override fun onStart() {
        super.onStart()
        setupAddressResultListener()
    }

    /**
     * 设置键盘可点击空白处收起功能
     */
    private fun setupKeyboardHide() {
        // Tapping any empty part of the root view closes the soft keyboard; clickNoRepeat wraps
        // the click listener.
        mDatabind.root.clickNoRepeat {
            KeyboardUtils.hideKeyboard(requireActivity())
        }
    }

    /**
     * 设置EditText与ScrollView的滚动冲突处理
     */
    private fun setupEditTextScrollConflict() {
        // lastY lives outside the listener so DOWN and MOVE events of one gesture share it.
        var lastY = 0f
        // 为 EditText 设置触摸监听，处理滚动冲突
        // 商品描述 EditText
        mDatabind.etDescription.setOnTouchListener { v, event ->
            if (v is EditText) {
                // On DOWN the description box claims the gesture only if its text can scroll in at
                // least one direction; a short text that fits leaves the outer ScrollView in
                // charge.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastY = event.y
                        val canScrollUp = v.canScrollVertically(-1) // 可以向上滚动
                        val canScrollDown = v.canScrollVertically(1) // 可以向下滚动
                        if (canScrollUp || canScrollDown) {
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val deltaY = event.y - lastY
                        val canScrollUp = v.canScrollVertically(-1)
                        val canScrollDown = v.canScrollVertically(1)
                        // A positive deltaY means the finger moves down, which scrolls the text
                        // toward its top; with no room left that way, the parent may intercept and
                        // scroll the page instead.
                        if (deltaY > 0 && !canScrollUp) {
                            // 向上滑动，但EditText已经到顶部，让外层ScrollView自由滚动
                            v.parent?.requestDisallowInterceptTouchEvent(false)
                        } else if (deltaY < 0 && !canScrollDown) {
                            // 向下滑动，但EditText已经到底部，让外层ScrollView自由滚动
                            v.parent?.requestDisallowInterceptTouchEvent(false)
                        } else if (canScrollUp || canScrollDown) {
                            // EditText可以继续滚动，阻止外层ScrollView拦截
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        // lastY is updated on every MOVE, so deltaY measures only the last step
                        // and the direction can change within one gesture.
                        lastY = event.y
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Releases the parent on UP and CANCEL so the next gesture starts without
                        // a leftover claim.
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false keeps the EditText's own handling of caret placement, selection and
            // scrolling.
            false // 返回false，让EditText继续处理文本编辑
        }
    }

    // 价格防重复触发标志位
    private var isUpdatingPrice = false
    /**
     * 设置地址选择结果接收器
     */
    private fun setupAddressResultListener() {
        // The listener sits on the activity's fragment manager under the key "selected_address"
        // with this fragment as lifecycle owner, so the address screen's result reaches it once
        // this fragment is started again.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "selected_address",
            this
        ) { _, bundle ->
            val address = bundle.getString("address_name", "")
            // Shows the detail line when present. For example, address "A" with empty detail
            // yields an empty label, which validateForm rejects; only when both are empty does the
            // placeholder appear.
            val detail = bundle.getString("address_detail", "")

            // 确定要显示的文本
            val displayText = when {
                address.isNotEmpty() -> {
                    if (detail.isNotEmpty()) detail else ""
                }
                detail.isNotEmpty() -> detail
                else -> "请选择"
            }

            mDatabind.tvProductLocation.setText(displayText)

            // 保存经纬度
            mLatitude = bundle.getDouble("latitude", 0.0).toString()
            // Missing coordinates become the string "0.0" rather than an empty string.
            mLongitude = bundle.getDouble("longitude", 0.0).toString()
        }
    }


    /**
     * 从接口加载商品详情数据
     */
    private fun loadGoodsDetail() {
        // On success the form is filled from the server; on error or exception it falls back to
        // displayData, so edit mode still shows whatever the arguments carried.
        request({
            getApiService().shopGoodsInfoDetail(goodsId.toInt())
        }, object : NetworkCallback<HomeProductDetailsResponse> {
            override fun onSuccess(data: HomeProductDetailsResponse?) {
                data?.let {
                    // 填充商品描述
                    mDatabind.etDescription.setText(it.goodsName ?: "")

                    // 填充价格（价格可能是 Double 类型）
                    val price = it.price ?: 0.0
                    // A zero or missing price leaves the field empty. Whole values drop the
                    // decimals and others keep two: 12.0 shows as "12", 12.5 as "12.50".
                    if (price > 0) {
                        // 如果有小数位数，保留2位；如果是整数，不显示小数点
                        val priceStr = if (price % 1 == 0.0) {
                            price.toInt().toString()
                        } else {
                            "%.2f".format(price)
                        }
                        mDatabind.etPrice.setText(priceStr)
                    }

                    // 填充规格参数
                    mDatabind.etParameters.setText(it.parameter ?: "")

                    // 填充库存数量
                    val stock = it.stock ?: 0
                    if (stock > 0) {
                        // The local stock shadows the field, so the fragment field is written
                        // through the qualified this.
                        this@ReleaseEditFragment.stock = stock
                        mDatabind.etQuantity.setText(stock.toString())
                    }

                    // 填充商品位置（如果接口返回了地址）
                    if (!it.address.isNullOrEmpty()) {
                        // A server address wins; the "address" argument is used only when the
                        // server sends none.
                        mDatabind.tvProductLocation.setText(it.address)
                    } else {
                        // 如果接口没有返回地址，尝试从 arguments 中获取
                        arguments?.getString("address")?.let { address ->
                            if (address.isNotEmpty()) {
                                mDatabind.tvProductLocation.setText(address)
                            }
                        }
                    }

                    // 填充发货方式
                    val deliveryMethodStr = it.deliveryMethodStr
                    // The display text and the code string are set together, because validateForm
                    // checks the codes, not the label.
                    if (!deliveryMethodStr.isNullOrEmpty()) {
                        mDatabind.tvShipping.setText(deliveryMethodStr)
                        // 保存发货方式代码
                        selectedShippingMethods = it.deliveryMethod ?: ""
                    }

                    // 填充新旧程度（numberNew -> tvCondition）
                    it.numberNew?.let { numberNew ->
                        val conditionText = when (numberNew) {
                            // Known numberNew values map to condition labels; any other value
                            // shows an empty label, which validateForm then rejects. The matching
                            // dictionary entry is looked up separately so the condition dialog can
                            // preselect it.
                            95 -> "95新"
                            9 -> "9成新"
                            85 -> "85新"
                            8 -> "8成新"
                            7 -> "7成新"
                            6 -> "6成新"
                            5 -> "5成新"
                            0 -> "尾货"
                            99 -> "99新"
                            else -> ""
                        }
                        mDatabind.tvCondition.setText(conditionText)
                        // 加载新旧程度数据并设置选中的选项
                        loadConditionDataForSelection(numberNew)
                    }

                    // 填充分类（如果 arguments 中有 classifyDesc，优先使用；否则可能需要根据 classifyId 查询）
                    arguments?.getString("classifyDesc")?.let { classifyDesc ->
                        if (classifyDesc.isNotEmpty()) {
                            // The category label comes only from arguments; publishing uses
                            // classifyId from arguments, not this text.
                            mDatabind.tvCategory.setText(classifyDesc)
                        }
                    }

                    // 填充主图
                    it.lordURL?.let { lordURL ->
                        if (lordURL.isNotEmpty()) {
                            // Entries are trimmed and blanks dropped, so "a, b,," adds "a" and
                            // "b", while storedMainImageUrl keeps the raw string as received.
                            val imageUrls = lordURL.split(",").map { url -> url.trim() }.filter { url -> url.isNotEmpty()
                            }
                            mainImageAdapter.addImages(imageUrls)
                            storedMainImageUrl = lordURL
                        }
                    }

                    // 填充详情图
                    it.detailURL?.let { detailURL ->
                        if (detailURL.isNotEmpty()) {
                            val imageUrls = detailURL.split(",").map { url -> url.trim() }.filter { url -> url.isNotEmpty()
                            }
                            // These are server URLs, so publishProduct treats them as already
                            // uploaded and does not upload them again.
                            detailImageAdapter.addImages(imageUrls)
                        }
                    }

                    // 填充视频
                    it.videoURL?.let { videoURL ->
                        if (videoURL.isNotEmpty()) {
                            // The URL is wrapped as a LocalMedia only so the grid can show it;
                            // storedVideoUrl is what gets published.
                            storedVideoUrl = videoURL
                            // 将视频 URL 转换为 LocalMedia 用于显示
                            val localMedia = LocalMedia.generateHttpAsLocalMedia(videoURL)
                            detailVideoAdapter.setData(arrayListOf(localMedia))
                        }
                    }
                }
            }

            // Both failure paths fill the form from arguments instead of leaving it blank.
            override fun onError(code: Int?, message: String?) {
                // 加载失败时，尝试显示 arguments 中的数据（如果有）
                displayData()
            }

            override fun onException(throwable: Throwable) {
                // 异常时，尝试显示 arguments 中的数据（如果有）
                displayData()
            }
        })
    }

    /**
     * Main images are capped at 3 and detail images at 9; the adapters' maxCount values are also
     * what selectImage and the pickers use to work out how many more may be added.
     */
    private fun initRecyclerView() {
        // 初始化主图适配器（最多3张）
        mainImageAdapter = ImageUploadAdapter(
            maxCount = 3,
            onAddImageClick = { selectImage(REQUEST_CODE_MAIN_IMAGE) },
            onImageClick = { position -> previewImages(mainImageAdapter.getImagePaths(), position) },
            onDeleteClick = { position ->
                mainImageAdapter.removeImage(position)
                val imagePaths = mainImageAdapter.getImagePaths()
                storedMainImageUrl = imagePaths.joinToString(",")
                if (imagePaths.isEmpty()) {
                    // Deleting a main image rebuilds storedMainImageUrl from what remains; the
                    // watermark list is only cleared when nothing remains.
                    storedMainImageWatermarkUrl = ""
                }
            }
        )
        // Both image grids and the video grid use 4 columns.
        mDatabind.rvMainImages.layoutManager = GridLayoutManager(mDatabind.rvMainImages.context, 4)
        mDatabind.rvMainImages.adapter = mainImageAdapter

        // 初始化详情图适配器（最多9张）
        detailImageAdapter = ImageUploadAdapter(
            maxCount = 9,
            onAddImageClick = { selectImage(REQUEST_CODE_DETAIL_IMAGE) },
            onImageClick = { position -> previewImages(detailImageAdapter.getImagePaths(), position) },
            onDeleteClick = { position -> detailImageAdapter.removeImage(position) }
        )
        mDatabind.rvDetailImages.layoutManager = GridLayoutManager(mDatabind.rvDetailImages.context, 4)
        mDatabind.rvDetailImages.adapter = detailImageAdapter

        // 初始化视频适配器
        detailVideoAdapter = GridImageAdapter(requireContext(), ArrayList())
        // setSelectMax(1) limits the video grid to one clip; its add tile calls openPicture below.
        mDatabind.rvDetailImagesVideo.layoutManager = GridLayoutManager(mDatabind.rvDetailImagesVideo.context, 4)
        mDatabind.rvDetailImagesVideo.adapter = detailVideoAdapter
        //设置视频选择数量
        detailVideoAdapter.setSelectMax(1)
        // 设置视频点击监听
        detailVideoAdapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            // Previews only items that have a usable path and always starts at the first one,
            // which matches a grid of at most one video.
            override fun onItemClick(v: View, position: Int) {
                // 点击视频预览
                val data = detailVideoAdapter.data
                val previewList = data.filter { it.availablePath.isNotEmpty() }
                PictureSelector.create(this@ReleaseEditFragment)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isAutoVideoPlay(false)
                    .isLoopAutoVideoPlay(false)
                    .isUseSystemVideoPlayer(false)
                    .startActivityPreview(0, false, ArrayList(previewList))
            }

            // The add tile reuses selectImage so the permission check and dialog are the same as
            // for images.
            override fun openPicture() {
                selectImage(REQUEST_CODE_DETAIL_VIDEO)
            }
        })
        
        // 监听视频适配器数据变化，当数据被清空时清空 storedVideoUrl
        detailVideoAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only removals are watched; once the list is empty storedVideoUrl is cleared, so
            // publishProduct sends no video.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                // 如果适配器中的数据为空，说明视频被删除了，清空保存的URL
                if (detailVideoAdapter.data.isEmpty()) {
                    storedVideoUrl = null
                }
            }
        })
    }

    /**
     * 预览图片
     * @param imagePaths 图片路径列表（URL或本地路径）
     * @param position 当前预览的图片位置（从0开始）
     */
    private fun previewImages(imagePaths: List<String>, position: Int) {
        // Paths may be URLs or device paths; each is wrapped with generateHttpAsLocalMedia, and
        // empty entries are skipped before the preview opens at the tapped position.
        if (imagePaths.isEmpty()) return
        
        // 将图片路径转换为 LocalMedia 列表
        val previewList = ArrayList<LocalMedia>()
        imagePaths.forEach { path ->
            if (path.isNotEmpty()) {
                val localMedia = LocalMedia.generateHttpAsLocalMedia(path)
                previewList.add(localMedia)
            }
        }
        
        if (previewList.isEmpty()) return
        
        PictureSelector.create(this)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .isAutoVideoPlay(false)
            .isLoopAutoVideoPlay(false)
            .isUseSystemVideoPlayer(false)
            .startActivityPreview(position, false, previewList)
    }

    /**
     * All form controls get their handlers here; clickNoRepeat wraps the handlers for back,
     * publish and the three selection rows.
     */
    private fun initClickListeners() {
        // 返回按钮
        mDatabind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }


        mDatabind.tvProductLocation.setOnClickListener {
            // The chosen address comes back through the "selected_address" fragment result handled
            // in setupAddressResultListener.
            nav().navigate(R.id.releaseAddressFragment)
        }

        // 发布按钮
        mDatabind.tvPublish.clickNoRepeat {
            // Each key is read only when present, since getInt would otherwise give 0 for a
            // missing key. With neither key no request is made; with both, both requests run.
            val approver = arguments?.takeIf { args -> args.containsKey("approver") }?.getInt("approver")
            val goodsIds = arguments?.takeIf { args -> args.containsKey("goodsIds") }?.getInt("goodsIds")
            // Only the goodsIds callback receives this lambda, which re-enables the publish
            // button; both callbacks also receive this fragment.
            val afterPublish = {
                enablePublishButton()
            }
            if (approver != null) {
                request(
                    block = { loadShopInfo() },
                    callback = ReleaseEditFragmentShopInfoCallback(this@ReleaseEditFragment, approver)
                )
            }
            if (goodsIds != null) {
                request(
                    block = { loadShopInfoAgain() },
                    callback = ReleaseEditFragmentGoodsShopInfoCallback(this@ReleaseEditFragment, goodsIds, afterPublish)
                )
            }
        }
        // 分类选择
        mDatabind.tvCategory.clickNoRepeat {
            KeyboardUtils.hideKeyboard(requireActivity())
            loadClassifyDataAndShowDialog()
        }

        // 新旧程度选择
        mDatabind.tvCondition.clickNoRepeat {
            KeyboardUtils.hideKeyboard(requireActivity())
            loadConditionDataAndShowDialog()
        }

        // 发货方式选择
        mDatabind.tvShipping.clickNoRepeat {
            KeyboardUtils.hideKeyboard(requireActivity())
            showShippingDialog()
        }

        // 数量增加按钮
        mDatabind.tvCommodityQuantityRight.setOnClickListener {
            // Text that is not a number counts as 1, so an empty field becomes 2 after one tap.
            val currentQuantity = mDatabind.etQuantity.text.toString().trim().toIntOrNull() ?: 1
            mDatabind.etQuantity.setText((currentQuantity + 1).toString())
        }

        // 数量减少按钮
        mDatabind.tvCommodityQuantityLeft.setOnClickListener {
            val currentQuantity = mDatabind.etQuantity.text.toString().trim().toIntOrNull() ?: 1
            // The count never drops below 1 through this button: "1" and an empty field are left
            // unchanged.
            if (currentQuantity > 1) {
                mDatabind.etQuantity.setText((currentQuantity - 1).toString())
            }
        }

        // AI描述按钮点击
        mDatabind.llAi.setOnClickListener {
            // 获取所有主图路径
            val allImagePaths = mainImageAdapter.getImagePaths()
            // The main image list only ever receives server URLs (from upload results or loaded
            // data), so every entry sent here is a remote URL rather than a device path.
            if (allImagePaths.isEmpty()) {
                Toast.makeText(context, "请先上传主图", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // 启动加载中动画
            startLoading()

            // 构建JSON格式的请求体
            val imageUrlsArray = allImagePaths.joinToString(separator = ",\n    ") { url ->
                // 转义反斜杠和引号，避免破坏JSON结构
                val escapedUrl = url.replace("\\", "\\\\").replace("\"", "\\\"")
                """    {
      "type": "image_url",
      "image_url": {
        "url": "$escapedUrl"
      }
    }"""
            }
            
            // Builds an "input" array with one image_url object per main image followed by a fixed
            // text prompt, so the comma after imageUrlsArray is always followed by an element.
            // Backslashes were escaped before quotes so the new backslashes are not doubled: a"b
            // becomes a\"b.
            val jsonBody = """{
  "input": [
$imageUrlsArray,
    {
      "type": "text",
      "text": "请根据图片生成一个需要上架闲鱼的二手商品描述，字数控制在50字左右"
    }
  ]
}"""

            // The body is sent as UTF-8 JSON so the Chinese prompt reaches the server intact.
            val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())
            
            // 调用AI接口绘制商品描述
            request(
                block = {
                    getApiService().aiGenerate(requestBody)
                },
                callback = object : NetworkCallback<AiDataResponse> {
                    // The animation is stopped before typing starts; if the response has no first
                    // choice with content, nothing is typed and the description is left as it was.
                    override fun onSuccess(data: AiDataResponse?) {
                        // 逐字打印商品描述
                        stopLoading()
                        data?.choices?.firstOrNull()?.message?.content?.let {
                            typeText(mDatabind.etDescription, it)
                        }
                    }

                    override fun onError(code: Int?, message: String?) {
                        stopLoading()
                        Toast.makeText(context, "商品描述生成失败: ${message ?: "未知错误"}", Toast.LENGTH_SHORT).show()
                    }

                    override fun onException(throwable: Throwable) {
                        stopLoading()
                        Toast.makeText(context, "商品描述生成异常: ${throwable.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }
    }

    /**
     * Branches on the store's auth code: "1" and "4" publish at once, "3" asks the user to
     * complete the store info, and "0" or "2" depend on limitStatus and authStatus. A null
     * response or any other code does nothing.
     */
    internal fun ResponseShopGoodsInfoVerify(data: StoreAuthStatusResponse?) {
        val resolvedData = data ?: return
        val authCode = resolvedData.auth
        when (authCode) {
            "1", "4" -> {
                // 发布
                publishProduct()
            }

            "3" -> {
                CompleteInfoReminderDialog(object : ReFundDialog.OnRefundPickerListener {
                    override fun onConfirm() {
                        nav().navigate(R.id.shopInfoEditFragment)
                    }
                }).show(parentFragmentManager, "CompleteInfoReminderDialog")
            }

            "0", "2" -> {
                // With limitStatus set, authStatus picks the dialog: true shows a hint whose
                // confirm leaves this screen, false sends the user to the store info editor;
                // without limitStatus the goods are published directly.
                if (resolvedData.limitStatus) {
                    //需要资质
                    if (resolvedData.authStatus) {
                        StoreCertificationHintDialog(object : ReFundDialog.OnRefundPickerListener {
                            override fun onConfirm() {
                                nav().navigateUp()
                            }
                        }).show(parentFragmentManager, "StoreCertificationHintDialog")
                    } else {
                        AuthHintDialog(object : ReFundDialog.OnRefundPickerListener {
                            override fun onConfirm() {
                                nav().navigate(R.id.shopInfoEditFragment)
                            }
                        }).show(parentFragmentManager, "AuthHintDialog")
                    }

                } else {
                    // 直接发布
                    publishProduct()
                }
            }
        }
    }




    /**
     * Set once validation passes and cleared by enablePublishButton, so every exit path of
     * publishProduct must call enablePublishButton or the button stays disabled.
     */
    private var isPublishRequesting = false

    /**
     * Called from every failure and success path of the publish flow, and handed to the goodsIds
     * callback, so the flag and the button state always change together.
     */
    internal fun enablePublishButton() {
        isPublishRequesting = false
        mDatabind.tvPublish.isEnabled = true
    }

    /**
     * 逐字打印到 EditText 的实现方式
     * 
     * @param editText 目标 EditText
     * @param text 要打印的文本
     * @param delay 每个字符之间的延迟（毫秒），默认 50 毫秒
     * @param onComplete 打印完成后的回调（可选）
     */
    fun typeText(
        editText: EditText,
        text: String,
        delay: Long = 50,
        onComplete: (() -> Unit)? = null
    ) {
        // 清空 EditText
        editText.setText("")
        
        // 使用 Handler 实现逐字打印
        typingRunnable?.let { typingHandler.removeCallbacks(it) }
        // The field is cleared and any previous chain removed from the handler, so a second AI
        // result never interleaves with the first.
        val handler = typingHandler
        var index = 0
        
        val runnable = object : Runnable {
            override fun run() {
                // Each tick rebuilds the text from the field's current content plus the next
                // character. For "好的" with a 50 ms delay, the first character appears at once, the
                // second after 50 ms, and onComplete runs about 100 ms after the start.
                if (index < text.length) {
                    // 添加下一个字符
                    val currentText = editText.text.toString()
                    editText.setText(currentText + text[index])
                    // 将光标移动到文本末尾
                    editText.setSelection(editText.text?.length ?: 0)
                    index++
                    // 延迟后继续
                    handler.postDelayed(this, delay)
                } else {
                    // 打印完成
                    onComplete?.invoke()
                }
            }
        }
        
        // 开始打印
        typingRunnable = runnable
        // post, not run, so the first character is added on the main looper after this call
        // returns.
        handler.post(runnable)
    }

    /**
     * 显示数据（如果有传入的数据）
     */
    private fun displayData() {
        // Fills the form only from arguments; it is used for new listings and as the fallback when
        // the detail request fails.
        arguments?.let { args ->
            // 填充商品描述
            args.getString("goodsName")?.let {
                mDatabind.etDescription.setText(it)
            }
            
            // 填充价格（使用 Double）
            val price = args.getDouble("price", 0.0)
            // Same formatting as the detail path: 8.0 shows "8" and 8.456 shows "8.46".
            if (price > 0) {
                // 如果有小数位数，保留2位；如果是整数，不显示小数点
                val priceStr = if (price % 1 == 0.0) {
                    price.toInt().toString()
                } else {
                    "%.2f".format(price)
                }
                mDatabind.etPrice.setText(priceStr)
            }
            
            // 填充规格参数
            args.getString("parameter")?.let {
                mDatabind.etParameters.setText(it)
            }
            
            // 填充库存数量
            args.getInt("stock", 0).let {
                // Only a positive stock is shown; 0 or a missing key leaves the quantity field as
                // it was.
                if (it > 0) {
                    stock = it
                    mDatabind.etQuantity.setText(it.toString())
                }
            }
            
            // 填充商品位置
            args.getString("address")?.let {
                if (it.isNotEmpty()) {
                    mDatabind.tvProductLocation.setText(it)
                }
            }
            
            // 填充分类
            args.getString("classifyDesc")?.let {
                if (it.isNotEmpty()) {
                    mDatabind.tvCategory.setText(it)
                }
            }
            
            // 填充图片
            args.getString("lordUrl")?.let { lordUrl ->
                if (lordUrl.isNotEmpty()) {
                    // Blanks are dropped for the adapter while the raw string is kept in
                    // storedMainImageUrl.
                    val urls = lordUrl.split(",").map { url -> url.trim() }.filter { url -> url.isNotEmpty() }
                    mainImageAdapter.addImages(urls)
                    // 同时保存原始URL字符串，用于发布时直接使用
                    storedMainImageUrl = lordUrl
                }
            }
            
            args.getString("detailUrl")?.let { detailUrl ->
                if (detailUrl.isNotEmpty()) {
                    val urls = detailUrl.split(",").map { url -> url.trim() }.filter { url -> url.isNotEmpty() }
                    detailImageAdapter.addImages(urls)
                }
            }

            // 填充视频
            args.getString("videoUrl")?.let { videoUrl ->
                if (videoUrl.isNotEmpty()) {
                    // The video URL is kept for publishing and shown through a LocalMedia wrapper,
                    // as in loadGoodsDetail.
                    storedVideoUrl = videoUrl
                    // 将视频 URL 转换为 LocalMedia 用于显示
                    val localMedia = LocalMedia.generateHttpAsLocalMedia(videoUrl)
                    detailVideoAdapter.setData(arrayListOf(localMedia))
                }
            }

            // 填充新旧程度（numberNew -> tvCondition）
            val numberNew = args.getInt("numberNew", 0)
            // The default is 0 and the test is >= 0, so a missing "numberNew" still sets the label
            // mapped to 0 and preselects the matching entry; only negative values skip this.
            if (numberNew >= 0) {
                // 将 numberNew 转换为对应的文本
                val conditionText = when (numberNew) {
                    95 -> "95新"
                    9 -> "9成新"
                    85 -> "85新"
                    8 -> "8成新"
                    7 -> "7成新"
                    6 -> "6成新"
                    5 -> "5成新"
                    0 -> "尾货"
                    99 -> "99新"
                    else -> ""
                }
                mDatabind.tvCondition.setText(conditionText)
                // 加载新旧程度数据并设置选中的选项
                loadConditionDataForSelection(numberNew)
            }
            
            // 填充发货方式（如果有传入）
            args.getString("deliveryMethodStr")?.let {
                // The shipping code string comes from "deliveryMethod"; if that key is absent the
                // label is shown but selectedShippingMethods becomes empty, which validateForm
                // rejects.
                if (it.isNotEmpty()) {
                    mDatabind.tvShipping.setText(it)
                    // 如果有对应的方法代码，也保存
                    selectedShippingMethods = args.getString("deliveryMethod", "") ?: ""
                }
            }
        }
    }

    /**
     * 打开相册选择图片
     */
    private fun selectImage(requestCode: Int) {
        // Any code other than the three request codes returns without opening anything; video has
        // no adapter and so skips the count check.
        KeyboardUtils.hideKeyboard(requireActivity())
        val adapter = when (requestCode) {
            REQUEST_CODE_MAIN_IMAGE -> mainImageAdapter
            REQUEST_CODE_DETAIL_IMAGE -> detailImageAdapter
            REQUEST_CODE_DETAIL_VIDEO -> null
            else -> return
        }


        // 检查是否已达到最大数量（视频不需要检查）
        if (REQUEST_CODE_DETAIL_VIDEO != requestCode) {
            // Stops before asking for permissions when the grid is full, e.g. three main images
            // leave 0 remaining.
            val remainingCount = adapter?.let { it.maxCount - it.getImagePaths().size } ?: 0
            if (remainingCount <= 0) {
                Toast.makeText(context, "已达到最大图片数量限制", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Android 13+ 需要单独申请图片权限
        val permission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above use the media image permission, older versions the storage read
            // permission; the video picker is gated by the same image permission.
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        // With permission already granted the picker opens directly and no explanation dialog is
        // shown.
        if (ContextCompat.checkSelfPermission(requireContext(), permission)
            == PackageManager.PERMISSION_GRANTED
        ) {
            when (requestCode) {
                REQUEST_CODE_MAIN_IMAGE -> openPictureSelectorForMainImage()
                REQUEST_CODE_DETAIL_IMAGE -> openPictureSelectorForDetailImage()
                REQUEST_CODE_DETAIL_VIDEO -> openVideoSelector()
            }
        } else {
            // The explanation dialog stays visible during the request and is dismissed on both
            // grant and denial.
            dialog = PermissionsDialog("相机权限使用说明:", "为实现商品图片的展示")
            dialog?.show(parentFragmentManager, "ReFundDialog")
            // 申请权限
            XXPermissions.with(this)
                .permission(PermissionLists.getReadMediaImagesPermission())
                .request { _, deniedList ->
                    if (deniedList.isEmpty()) {
                        dialog?.dismiss()
                        when (requestCode) {
                            REQUEST_CODE_MAIN_IMAGE -> openPictureSelectorForMainImage()
                            REQUEST_CODE_DETAIL_IMAGE -> openPictureSelectorForDetailImage()
                            REQUEST_CODE_DETAIL_VIDEO -> openVideoSelector()
                        }
                    } else {
                        dialog?.dismiss()
                        Toast.makeText(context, "需要存储权限", Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

    /**
     * 为主图打开 PictureSelector（最多3张）
     */
    private fun openPictureSelectorForMainImage() {
        // Remaining slots are recounted here because the picker may open after an asynchronous
        // permission request; with one main image present, up to 2 can be selected.
        val remainingCount = mainImageAdapter.maxCount - mainImageAdapter.getImagePaths().size
        if (remainingCount <= 0) {
            Toast.makeText(context, "已达到最大图片数量限制", Toast.LENGTH_SHORT).show()
            return
        }

        // Switches the status bar to fitsSystemWindows before the picker opens.
        ImmersionBar.with(this).fitsSystemWindows(true).init()

        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(remainingCount)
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
                // Dismisses the explanation dialog, which may still be showing, then uploads the
                // chosen images at once.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // 返回处理结果
                    dialog?.dismiss()
                    handleMainImageSelection(result)
                }

                override fun onCancel() {
                    // 取消选择
                    dialog?.dismiss()
                }
            })
    }

    /**
     * 为详情图打开 PictureSelector（最多9张）
     */
    private fun openPictureSelectorForDetailImage() {
        val remainingCount = detailImageAdapter.maxCount - detailImageAdapter.getImagePaths().size
        if (remainingCount <= 0) {
            Toast.makeText(context, "已达到最大图片数量限制", Toast.LENGTH_SHORT).show()
            return
        }

        ImmersionBar.with(this).fitsSystemWindows(true).init()

        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(remainingCount)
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
                    // 返回处理结果
                    dialog?.dismiss()
                    handleDetailImageSelection(result)
                }

                override fun onCancel() {
                    // 取消选择
                    dialog?.dismiss()
                }
            })
    }

    /**
     * 打开视频选择器
     */
    private fun openVideoSelector() {
        // A single video, recordable between 1 and 30 seconds when the camera tile is used.
        ImmersionBar.with(this).fitsSystemWindows(true).init()

        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setMaxSelectNum(1)
            .setImageSpanCount(3)
            .isDisplayCamera(true)
            .setRecordVideoMaxSecond(30) // 最大录制30秒
            .setRecordVideoMinSecond(1)  // 最小录制1秒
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
                    // 返回处理结果
                    dialog?.dismiss()
                    if (result.isEmpty()) {
                        return
                    }
                    // 检查视频时长（最多30秒）
                    val videoMedia = result[0]
                    // The duration is in milliseconds and integer division truncates, so 30999 ms
                    // counts as 30 and passes while 31000 ms counts as 31 and is rejected.
                    val duration = videoMedia.duration / 1000 // 转换为秒
                    if (duration > 30) {
                        Toast.makeText(context, "视频时长不能超过30秒", Toast.LENGTH_SHORT).show()
                        return
                    }
                    uploadVideoAndSetData(result)
                }

                override fun onCancel() {
                    // 取消选择
                    dialog?.dismiss()
                }
            })
    }

    /**
     * 处理主图选择结果
     */
    private fun handleMainImageSelection(result: java.util.ArrayList<LocalMedia>) {
        // Runs on the fragment's lifecycleScope; file preparation runs on IO and the upload
        // switches to IO itself.
        if (result.isEmpty()) return
        
        lifecycleScope.launch {
            try {
                // 显示加载状态
                showLoadingExt("正在上传主图，请稍候…")
                
                // 获取所有文件路径
                val filePaths = result.map { it.availablePath }
                
                // 准备图片文件用于上传
                val imageFiles = withContext(Dispatchers.IO) {
                    // Files that cannot be resolved are dropped, so an empty list means none of
                    // the selections could be read.
                    prepareImageFilesOptimized(filePaths, "主图")
                }
                
                if (imageFiles.isNotEmpty()) {
                    // 上传图片并获取URL和水印URL
                    val (imageUrl, imageWatermarkUrl) = uploadImageFilesWithWatermarks(imageFiles, "goodsLordImgs")
                    // storedMainImageUrl is replaced by this batch's URLs, while the adapter
                    // appends them to any images already shown; an empty result leaves both
                    // untouched.
                    if (imageUrl.isNotEmpty()) {
                        // 保存主图URL和水印URL
                        storedMainImageUrl = imageUrl
                        storedMainImageWatermarkUrl = imageWatermarkUrl
                        
                        // 只添加URL到适配器（确保只保存完整的URL状态）
                        val imageUrlList = imageUrl.split(",").filter { it.isNotEmpty() }
                        // Only server URLs enter the main adapter, which is why publishProduct
                        // finds no local main paths unless they came from elsewhere.
                        mainImageAdapter.addImages(imageUrlList)
                    }
                } else {
                    // 文件准备失败
                    dismissLoadingExt()
                    // The loading dialog is dismissed before the early return, because the dismiss
                    // after the if would be skipped.
                    Toast.makeText(context, "主图文件准备失败", Toast.LENGTH_SHORT).show()
                    return@launch
                }
                
                // 隐藏加载状态
                dismissLoadingExt()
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
    private fun handleDetailImageSelection(result: java.util.ArrayList<LocalMedia>) {
        // Device paths go straight into the adapter; publishProduct separates them from URLs and
        // uploads them.
        if (result.isNotEmpty()) {
            // 构建显示路径列表，用于立即显示
            val imageUrls = result.map { it.availablePath }

            // 立即追加到适配器显示
            detailImageAdapter.addImages(imageUrls)

            // 不在这里上传，将在发布时统一上传
        }
    }

    /**
     * 上传视频并设置数据
     */
    private fun uploadVideoAndSetData(result: ArrayList<LocalMedia>) {
        // The picked clip is shown only after the upload returns a URL, so the grid never shows a
        // video that has no stored URL.
        lifecycleScope.launch {
            try {
                // 显示加载状态
                showLoadingExt("正在上传视频，请稍候…")

                // 获取视频文件路径
                val videoMedia = result[0]
                // availablePath may be a file path or a content URI; getFileFromUri handles both.
                val videoPath = videoMedia.availablePath

                // 准备视频文件用于上传
                val videoFiles = withContext(Dispatchers.IO) {
                    prepareVideoFiles(listOf(videoPath), "商品视频")
                }

                if (videoFiles.isNotEmpty()) {
                    // 上传视频并获取URL（使用统一的 parseUploadResponse 解析）
                    val uploadedUrls = withContext(Dispatchers.IO) {
                        uploadVideoUrls(videoFiles)
                    }

                    // Only the first returned URL is kept; an empty result clears storedVideoUrl
                    // and leaves the grid unchanged.
                    if (uploadedUrls.isNotEmpty()) {
                        // 保存视频URL（只保存第一个URL）
                        storedVideoUrl = uploadedUrls[0]
                        // 隐藏加载状态
                        dismissLoadingExt()
                        // 视频上传成功，显示适配器中显示选中的视频
                        detailVideoAdapter.setData(result)
                        // 显示成功信息
                        Toast.makeText(context, "视频上传成功", Toast.LENGTH_SHORT).show()
                    } else {
                        // 上传失败
                        storedVideoUrl = null
                        // 隐藏加载状态
                        dismissLoadingExt()
                        Toast.makeText(context, "视频上传失败", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // 文件准备失败
                    dismissLoadingExt()
                    Toast.makeText(context, "视频文件准备失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dismissLoadingExt()
                Toast.makeText(context, "视频上传过程中发生错误: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 准备视频文件用于上传
     */
    private fun prepareVideoFiles(videoPaths: List<String>, type: String): List<MultipartBody.Part> {
        // Resolving content URIs needs a Context, so a fragment that is no longer attached yields
        // no parts.
        if (videoPaths.isEmpty()) return emptyList()
        if (!isAdded || context == null) return emptyList()
        
        return videoPaths.mapNotNull { path ->
            try {
                val videoFile = getFileFromUri(path)
                if (videoFile != null && videoFile.exists()) {
                    // 创建媒体类型
                    val mediaType = "video/*".toMediaType()
                    // 创建 RequestBody
                    val requestBody = videoFile.asRequestBody(mediaType)
                    // 创建 MultipartBody.Part
                    MultipartBody.Part.createFormData(
                        "files", 
                        videoFile.name, 
                        requestBody
                    )
                } else {
                    // 文件不存在，跳过
                    null
                }
            } catch (e: Exception) {
                // 文件准备失败，跳过
                null
            }
        }
    }

    private fun isUrl(path: String): Boolean {
        return path.startsWith("http://") || path.startsWith("https://")
    }

    /**
     * Keeps the order within each group: [u1, /a.jpg, u2] gives ([u1, u2], [/a.jpg]). Because
     * publishProduct puts URLs first, newly uploaded images end up after all existing ones.
     */
    private fun separateUrlsAndLocalPaths(paths: List<String>): Pair<List<String>, List<String>> {
        val urls = mutableListOf<String>()
        val localPaths = mutableListOf<String>()
        paths.forEach {
            if (isUrl(it)) {
                urls.add(it)
            } else {
                localPaths.add(it)
            }
        }
        return Pair(urls, localPaths)
    }




    /**
     * Files over 2 MB (2,097,152 bytes) are compressed first; a 3 MB photo is re-encoded, a 1.5 MB
     * one is sent as is. Unreadable paths are dropped, so the result can be shorter than the
     * input.
     */
    internal fun prepareImageFilesOptimized(imagePaths: List<String>, type: String): List<MultipartBody.Part> {
        if (imagePaths.isEmpty()) return emptyList()
        if (!isAdded || context == null) return emptyList()
        
        return imagePaths.mapNotNull { path ->
            try {
                val imageFile = getFileFromUri(path)
                if (imageFile != null && imageFile.exists()) {
                    // 超过2MB的图片先压缩
                    val fileToUpload = if (imageFile.length() > 2 * 1024 * 1024) {
                        compressImageFile(imageFile)
                    } else {
                        imageFile
                    }
                    val mediaType = "image/*".toMediaType()
                    val requestBody = fileToUpload.asRequestBody(mediaType)
                    MultipartBody.Part.createFormData("files", fileToUpload.name, requestBody)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
    }
    
    /**
     * 从URI获取File对象
     */
    private fun getFileFromUri(uriString: String): File? {
        // file URIs use their path, content URIs are copied into the cache, and any other string,
        // including a plain path, is used directly as a file path; a parse failure returns null.
        return try {
            val uri = Uri.parse(uriString)
            if (uri.scheme == "file") {
                // file:// 协议，直接创建File
                File(uri.path ?: "")
            } else if (uri.scheme == "content") {
                // content:// 协议，通过ContentResolver获取
                getFileFromContentUri(uri)
            } else {
                // 其他情况，尝试直接创建File
                File(uriString)
            }
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * 从Content URI获取File对象
     */
    private fun getFileFromContentUri(uri: Uri): File? {
        // The content is copied into a new cache file named upload_<random>_<display name>;
        // File(fileName).name keeps only the last path segment of the display name.
        return try {
            if (!isAdded || context == null) return null
            
            // 获取文件名
            val fileName = getFileName(uri)
            
            // 创建临时文件（只取文件名部分，防止路径穿越）
            val tempFile = File.createTempFile("upload_", "_" + File(fileName).name, requireContext().cacheDir)
            
            // 复制内容到临时文件
            requireContext().contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }
            
            tempFile
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * 从Content URI获取文件名
     */
    private fun getFileName(uri: Uri): String {
        // Falls back to a timestamped .jpg name when the provider gives no display name or the
        // query fails.
        var fileName = "image_${System.currentTimeMillis()}.jpg"
        
        try {
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0) {
                        fileName = cursor.getString(nameIndex)?.takeIf { it.isNotEmpty() } ?: fileName
                    }
                }
            }
        } catch (e: Exception) {
            // 如果获取失败，使用默认文件名
        }
        
        return fileName
    }
    
    /**
     * 压缩图片文件
     */
    private fun compressImageFile(originalFile: File): File {
        // Halves width and height at decode time, a quarter of the pixels (4000x3000 becomes
        // 2000x1500), then writes JPEG at quality 80 to a new cache file; if decoding yields null
        // or anything throws, the original file is returned.
        try {
            val compressedFile = File(requireContext().cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            val options = BitmapFactory.Options().apply {
                inSampleSize = 2 // 宽高各压缩为原来的1/2
            }
            val bitmap = BitmapFactory.decodeFile(originalFile.absolutePath, options)
            
            if (bitmap != null) {
                FileOutputStream(compressedFile).use { output ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output)
                }
                bitmap.recycle()
                return compressedFile
            }
        } catch (e: Exception) {
            // 文件压缩失败，返回原文件
        }
        
        return originalFile
    }
    
    /**
     * 统一解析上传响应，返回原始URL列表和水印URL列表
     * @return Pair<List<String>, List<String>> - 第一个是successUrl列表，第二个是successWatermarkUrl列表
     */
    internal fun parseUploadResponse(response: Any?): Pair<List<String>, List<String>> {
        // Reads a field named "data" by reflection; getDeclaredField only sees fields declared on
        // the response's own class. Only a Map whose successUrl and successWatermarkUrl values are
        // lists yields URLs; null elements are dropped and every other shape gives two empty
        // lists.
        return try {
            // 通过反射读取响应中的 data 字段，提取 successUrl 和 successWatermarkUrl
            val dataField = response?.javaClass?.getDeclaredField("data")
            dataField?.isAccessible = true
            val data = dataField?.get(response)
            
            if (data is Map<*, *>) {
                val successUrlValue = data["successUrl"]
                val successWatermarkUrlValue = data["successWatermarkUrl"]
                
                val successUrlList = when (successUrlValue) {
                    is List<*> -> successUrlValue.mapNotNull { it?.toString() }
                    else -> emptyList()
                }
                
                val successWatermarkUrlList = when (successWatermarkUrlValue) {
                    is List<*> -> successWatermarkUrlValue.mapNotNull { it?.toString() }
                    else -> emptyList()
                }
                
                Pair(successUrlList, successWatermarkUrlList)
            } else {
                Pair(emptyList(), emptyList())
            }
        } catch (e: Exception) {
            Pair(emptyList(), emptyList())
        }
    }
    
    /**
     * 上传图片文件到服务器并获取 successUrl 和 successWatermarkUrl
     * @return Pair<String, String> - 第一个是原始URL（逗号分隔），第二个是水印URL（逗号分隔）
     */
    private suspend fun uploadImageFilesWithWatermarks(
        parts: List<MultipartBody.Part>,
        type: String
    ): Pair<String, String> {
        // Runs on IO and always sends the fixed text "goodsLordImgs" as the second part, whatever
        // type is passed. Failures are reported by toast and returned as a pair of empty strings
        // rather than thrown, so callers test for emptiness.
        return withContext(Dispatchers.IO) {
            try {
                val successUrl = getApiService().uploadFiles(parts, "goodsLordImgs".toRequestBody("text/plain".toMediaType()))
                val (urlList, watermarkUrlList) = parseUploadResponse(successUrl)
                
                // 将两个列表转换为逗号分隔的字符串
                val imageUrlString = urlList.joinToString(",")
                val imageWatermarkUrlString = watermarkUrlList.joinToString(",")
                
                // The toasts are launched on Main as children of this withContext block, which
                // waits for them before returning.
                if (imageUrlString.isEmpty()) {
                    launch(Dispatchers.Main) {
                        Toast.makeText(context, "主图上传失败", Toast.LENGTH_SHORT).show()
                    }
                }
                
                Pair(imageUrlString, imageWatermarkUrlString)
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    Toast.makeText(context, "主图上传失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
                Pair("", "")
            }
        }
    }
    
    /**
     * 从上传响应中提取 successUrl
     */
    internal fun extractUrlsFromResponse(response: Any?): List<String> {
        // Keeps only the plain URL list from parseUploadResponse and drops the watermark list.
        val (urlList, _) = parseUploadResponse(response)
        return urlList
    }

    /**
     * 显示分类选择对话框（如果分类数据未加载，先加载）
     */
    private fun loadClassifyDataAndShowDialog() {
        // The category tree is fetched once; later taps reuse classifyList.
        if (classifyList.isNotEmpty()) {
            showCategoryDialog()
            return
        }
        loadClassifyData()
    }

    /**
     * 显示分类选择对话框
     */
    private fun showCategoryDialog() {
        // Guards against an empty list, which also covers a server reply with no categories.
        if (classifyList.isEmpty()) {
            Toast.makeText(context, "分类数据加载中，请稍后再试", Toast.LENGTH_SHORT).show()
            return
        }

        val categoryDialog = CategorySelectionDialog(
            classifyList,
            object : CategorySelectionDialog.OnCategorySelectedListener {
                override fun onCategorySelected(
                    level1: ClassifyItem?,
                    level2: ClassifyItem?,
                    level3: ClassifyItem?
                ) {
                    // classifyId takes the deepest non-null level, e.g. levels 10 and 25 with no
                    // third level give 25.
                    selectedLevel1 = level1
                    selectedLevel2 = level2
                    selectedLevel3 = level3
                    // 设置 classifyId，使用选中的最后一级分类 ID
                    classifyId = level3?.classifyId ?: level2?.classifyId ?: level1?.classifyId ?: 0
                    updateCategoryDisplay()
                }

                override fun onCancel() {
                    // 取消选择
                }
            })
        categoryDialog.show(parentFragmentManager, "CategorySelectionDialog")
    }

    /**
     * 加载分类数据
     */
    private fun loadClassifyData() {
        // On success the dialog opens at once; null data leaves classifyList empty so the next tap
        // tries again.
        request({
            getApiService().pubGoodsClassifyTreeList()
        }, object : NetworkCallback<List<ClassifyItem>> {
            override fun onSuccess(data: List<ClassifyItem>?) {
                data?.let {
                    classifyList = it
                    // 数据加载完成后显示对话框
                    showCategoryDialog()
                }
            }

            override fun onError(code: Int?, message: String?) {
                Toast.makeText(context, "分类数据加载失败", Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                Toast.makeText(context, "分类数据加载异常", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 更新分类显示
     */
    private fun updateCategoryDisplay() {
        // Joins the picked names with "/", e.g. "A" and "B" with no third level give "A/B"; with
        // nothing picked the placeholder text is shown.
        val categoryText = StringBuilder()
        selectedLevel1?.let { categoryText.append(it.classifyName) }
        selectedLevel2?.let { categoryText.append("/").append(it.classifyName) }
        selectedLevel3?.let { categoryText.append("/").append(it.classifyName) }

        mDatabind.tvCategory.text = categoryText.toString().ifEmpty { "请选择分类" }
    }


    /**
     * 显示新旧程度对话框（如果数据未加载，先加载）
     */
    private fun loadConditionDataAndShowDialog() {
        // Condition options are fetched once and cached, as with categories.
        if (conditionList.isNotEmpty()) {
            showConditionDialog()
            return
        }
        loadConditionData()
    }

    /**
     * Shares its endpoint and cache with loadConditionDataForSelection, so whichever finishes
     * first fills conditionList.
     */
    private fun loadConditionData() {

        request({
            getApiService().dictDataType()
        }, object : NetworkCallback<List<DictTypeResponse>> {
            override fun onSuccess(data: List<DictTypeResponse>?) {
                data?.let {
                    conditionList = it
                    showConditionDialog()
                }
            }

            override fun onError(code: Int?, message: String?) {
                Toast.makeText(context, "数据加载失败: ${message}", Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                Toast.makeText(context, "数据加载异常", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 加载新旧程度数据并设置选中的选项（用于回显）
     */
    private fun loadConditionDataForSelection(numberNew: Int) {
        // Used when filling the form: it only preselects an option and never opens a dialog;
        // request failures are ignored because the label is already set.
        if (conditionList.isNotEmpty()) {
            findAndSetConditionValue(numberNew)
            return
        }

        request({
            getApiService().dictDataType()
        }, object : NetworkCallback<List<DictTypeResponse>> {
            override fun onSuccess(data: List<DictTypeResponse>?) {
                data?.let {
                    conditionList = it
                    findAndSetConditionValue(numberNew)
                }
            }

            override fun onError(code: Int?, message: String?) {
                // 加载失败不影响显示，只是无法设置选中状态
            }

            override fun onException(throwable: Throwable) {
                // 异常时不影响显示
            }
        })
    }

    /**
     * 根据 numberNew 查找并设置选中的值
     */
    private fun findAndSetConditionValue(numberNew: Int) {
        // Tries three passes in order: exact dictValue equal to numberNew, then a dictValue equal
        // to any candidate (the number or its label), then a dictLabel equal to the label. For 9
        // with no dictValue "9", an entry whose label is "9成新" matches in the last pass. Unknown
        // numbers other than these match only by exact value.
        if (conditionList.isEmpty()) return

        // 根据 numberNew 匹配对应的选项
        // numberNew 可能对应 dictValue（如 "95", "9", "85" 等）
        // 或者通过文本匹配（如 "95新", "9成新" 等）
        val conditionTextMap = mapOf(
            0 to listOf("0", "尾货"),
            85 to listOf("85", "85新"),
            95 to listOf("95", "95新"),
            99 to listOf("99", "99新"),
            5 to listOf("5", "5成新"),
            6 to listOf("6", "6成新"),
            7 to listOf("7", "7成新"),
            8 to listOf("8", "8成新"),
            9 to listOf("9", "9成新")
        )

        val possibleValues = conditionTextMap[numberNew] ?: listOf(numberNew.toString())
        val targetText = when (numberNew) {
            0 -> "尾货"
            85 -> "85新"
            95 -> "95新"
            99 -> "99新"
            5 -> "5成新"
            6 -> "6成新"
            7 -> "7成新"
            8 -> "8成新"
            9 -> "9成新"
            else -> null
        }

        // 依次按 dictValue、候选值、标签文本查找匹配的选项
        val matchedCondition = conditionList.find { condition ->
            condition.dictValue == numberNew.toString()
        } ?: conditionList.find { condition ->
            possibleValues.contains(condition.dictValue)
        } ?: if (targetText != null) {
            conditionList.find { condition ->
                condition.dictLabel == targetText
            }
        } else {
            null
        }

        matchedCondition?.let {
            selectedConditionValue = it
            // tvCondition 的文本已在调用处设置，不需要再次设置
        }
    }

    /**
     * The current selection is passed in as the default so reopening the dialog shows the previous
     * choice; picking updates both the label and selectedConditionValue.
     */
    private fun showConditionDialog() {
        if (conditionList.isEmpty()) {
            Toast.makeText(context, "数据加载中，请稍后再试", Toast.LENGTH_SHORT).show()
            return
        }

        val conditionDialog = ConditionDialog().apply {
            setConditionList(this@ReleaseEditFragment.conditionList)
            // 设置默认选中的选项
            this@ReleaseEditFragment.selectedConditionValue?.let { setDefaultSelectedCondition(it) }
            setOnConditionSelectedListener { condition ->
                this@ReleaseEditFragment.mDatabind.tvCondition.setText(condition.dictLabel)
                this@ReleaseEditFragment.selectedConditionValue = condition
            }
            setOnQualityDescriptionListener {
                // 显示各色新旧程度的定义对话框（使用 ConditionDialog 的 FragmentManager）
                val ageDialog = AgeConditionDialog()
                ageDialog.setConditionList(this@ReleaseEditFragment.conditionList)
                ageDialog.show(parentFragmentManager, "AgeConditionDialog")
            }
        }
        conditionDialog.show(parentFragmentManager, "ConditionDialog")
    }

    /**
     * 显示发货方式选择对话框
     */
    private fun showShippingDialog() {
        // freeShipping starts true, and only "快递(到付)" turns it off. For codes "2,4": express true,
        // freeShipping false, self-pickup true; code "3" alone leaves express off and freeShipping
        // at its default true.
        val shippingDialog = ShippingDialog()

        // 设置默认选中的选项
        if (selectedShippingMethods.isNotEmpty()) {
            var express = false
            var logistics = false
            var selfPickup = false
            var freeShipping = true

            val selectedMethods = convertCodesToShippingMethods(selectedShippingMethods)
            selectedMethods.forEach { method ->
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

            shippingDialog.setDefaultSelection(express, logistics, selfPickup, freeShipping)
        }

        // 设置监听器
        shippingDialog.setOnShippingSelectedListener(object : ShippingDialog.OnShippingSelectedListener {
            // Names are shown joined with "、" and stored as codes; an empty pick shows the
            // placeholder and stores an empty string, which validateForm rejects.
            override fun onShippingSelected(selectedMethods: List<String>) {
                // 更新显示
                val displayText = if (selectedMethods.isNotEmpty()) {
                    selectedMethods.joinToString("、")
                } else {
                    "请选择发货方式"
                }
                mDatabind.tvShipping.setText(displayText)

                // 保存选中的方式代码
                selectedShippingMethods = convertShippingMethodsToCodes(selectedMethods)
            }
        })

        // 显示对话框
        shippingDialog.show(parentFragmentManager, "ShippingDialog")
    }

    /**
     * 将选中的发货方式名称转换为代码
     * 1:快递(包邮)，2:快递(到付)，3:物流，4:自提
     */
    private fun convertShippingMethodsToCodes(selectedMethods: List<String>): String {
        // Unknown names are skipped, so ["快递(包邮)", "自提"] gives "1,4".
        val codes = mutableListOf<String>()
        
        selectedMethods.forEach { methodName ->
            when (methodName) {
                "快递(包邮)" -> codes.add("1")
                "快递(到付)" -> codes.add("2")
                "物流" -> codes.add("3")
                "自提" -> codes.add("4")
            }
        }
        
        return codes.joinToString(",")
    }
    /**
     * 将发货方式代码转换为显示名称
     * 1:快递(包邮)，2:快递(到付)，3:物流，4:自提
     */
    private fun convertCodesToShippingMethods(codes: String): List<String> {
        // Codes are trimmed and unknown ones skipped: " 1, 3" gives ["快递(包邮)", "物流"].
        if (codes.isEmpty()) return emptyList()

        val methodNames = mutableListOf<String>()
        codes.split(",").forEach { code ->
            when (code.trim()) {
                "1" -> methodNames.add("快递(包邮)")
                "2" -> methodNames.add("快递(到付)")
                "3" -> methodNames.add("物流")
                "4" -> methodNames.add("自提")
            }
        }

        return methodNames
    }
    /**
     * 表单验证
     */
    private fun validateForm(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so only one toast is shown at
        // a time.
        val description = mDatabind.etDescription.text.toString().trim()
        if (description.isEmpty()) {
            Toast.makeText(context, "请输入商品描述", Toast.LENGTH_SHORT).show()
            return false
        }

        // 验证主图（必须至少有1张）
        if (mainImageAdapter.getImagePaths().isEmpty()) {
            Toast.makeText(context, "请至少选择1张主图", Toast.LENGTH_SHORT).show()
            return false
        }

        // 验证详情图（必须至少有1张）
        if (detailImageAdapter.getImagePaths().isEmpty()) {
            Toast.makeText(context, "请至少选择1张详情图", Toast.LENGTH_SHORT).show()
            return false
        }

        val priceText = mDatabind.etPrice.text?.toString()?.trim().orEmpty()
        if (priceText.isEmpty()) {
            Toast.makeText(context, "请输入价格", Toast.LENGTH_SHORT).show()
            return false
        }

        try {
            val price = priceText.toDouble()
            if (price <= 0) {
                Toast.makeText(context, "价格需大于0", Toast.LENGTH_SHORT).show()
                return false
            }
        } catch (e: Exception) {
            Toast.makeText(context, "价格格式不正确", Toast.LENGTH_SHORT).show()
            return false
        }


        // 验证分类（如果有传入 classifyId（编辑模式），跳过验证）
        if (classifyId == 0 && selectedLevel3 == null && selectedLevel2 == null && selectedLevel1 == null) {
            // Passes when classifyId is non-zero or any level is selected.
            Toast.makeText(context, "请选择分类", Toast.LENGTH_SHORT).show()
            return false
        }

        // 验证规格参数
        val parameters = mDatabind.etParameters.text
        if (parameters == null || parameters.isEmpty()) {
            Toast.makeText(context, "请输入商品规格", Toast.LENGTH_SHORT).show()
            return false
        }

        // 验证新旧程度
        val condition = mDatabind.tvCondition.text
        if (condition == null || condition.isEmpty()) {
            Toast.makeText(context, "请选择新旧程度", Toast.LENGTH_SHORT).show()
            return false
        }

        // 验证发货方式
        if (selectedShippingMethods.isEmpty()) {
            Toast.makeText(context, "请选择发货方式", Toast.LENGTH_SHORT).show()
            return false
        }

        // 验证数量
        val quantity = mDatabind.etQuantity.text
        // Only checks for a non-empty quantity; "0" passes here and is sent as 0.
        if (quantity == null || quantity.isEmpty()) {
            Toast.makeText(context, "请输入数量", Toast.LENGTH_SHORT).show()
            return false
        }
        val location = mDatabind.tvProductLocation.text.toString().trim()
        // The placeholder text counts as no location, and so does the empty label set when an
        // address comes back without detail.
        if (location.isEmpty() || location == "请选择") {
            Toast.makeText(requireContext(), "请选择商品位置", Toast.LENGTH_SHORT).show()
            return false
        }


        return true
    }

    // 价格上限及超出时显示的值
    private val maxPriceThreshold = BigDecimal("1000000000")
    /**
     * The threshold is a BigDecimal so the watcher compares exactly; the display value is what
     * replaces a larger input.
     */
    private val maxPriceDisplay = "999999999.99"

    /**
     * 发布商品
     */
    internal fun publishProduct() {
        // A second call while a publish is in flight returns at once, and the button is disabled
        // too.
        if (isPublishRequesting) {
            return
        }

        if (!validateForm()) {
            return
        }
        // The flag is set only after validation, so a failed validation leaves the button enabled
        // with no reset needed.
        isPublishRequesting = true
        mDatabind.tvPublish.isEnabled = false

        // 收集表单数据
        val description = mDatabind.etDescription.text.toString().trim()
        val price = mDatabind.etPrice.text.toString().trim()
        val parameters = mDatabind.etParameters.text.toString().trim()
        val quantityStr = mDatabind.etQuantity.text.toString()
        // A quantity that is not a number is sent as 1.
        val stock = quantityStr.toIntOrNull() ?: 1

        // 构建分类ID（优先使用传入的 classifyId，否则使用选中的分类）
        val finalClassifyId = if (classifyId > 0) {
            // 如果有传入 classifyId（编辑模式），优先使用传入的值
            classifyId
        } else {
            // 否则使用选中的分类ID（最后一级分类的ID）
            selectedLevel3?.classifyId ?: selectedLevel2?.classifyId ?: selectedLevel1?.classifyId ?: 0
        }

        val imagePaths = mainImageAdapter.getImagePaths()
        // 获取所有详情图路径
        val detailImagePaths = detailImageAdapter.getImagePaths()

        // Tied to the view lifecycle, so leaving the screen cancels the uploads and the publish
        // request.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // 显示加载状态
                showLoadingExt("正在上传图片，请稍候…")

                // 分离 URL 和本地路径
                val (mainUrls, mainLocalPaths) = separateUrlsAndLocalPaths(imagePaths)
                // Server URLs are kept as they are and only device paths are turned into upload
                // parts.
                val (detailUrls, detailLocalPaths) = separateUrlsAndLocalPaths(detailImagePaths)

                // 并行准备主图和详情图的文件
                val mainImageFilesDeferred = async(Dispatchers.IO) {
                    prepareImageFilesOptimized(mainLocalPaths, "主图")
                }
                val detailImageFilesDeferred = async(Dispatchers.IO) {
                    prepareImageFilesOptimized(detailLocalPaths, "详情图")
                }

                // 等待文件准备完成
                val mainImageParts = mainImageFilesDeferred.await()
                val detailImageParts = detailImageFilesDeferred.await()

                // 处理详情图上传（如果有本地图片才上传，否则使用空字符串）
                // 详情图不需要水印URL，直接使用successUrl
                val detailUploadDeferred = async {
                    if (detailImageParts.isNotEmpty()) {
                        val (detailImageUrlString, _) = uploadImageFilesWithWatermarks(detailImageParts, "详情图")
                        detailImageUrlString
                    } else {
                        ""
                    }
                }

                // 等待详情图上传完成
                var detailImageUrl = detailUploadDeferred.await()
                // 如果有原始URL，需要与上传获得的URL合并
                if (detailUrls.isNotEmpty() && detailImageUrl.isNotEmpty()) {
                    // Existing URLs come first: [u1] plus uploaded "u2,u3" gives "u1,u2,u3". If
                    // local parts existed but their upload returned nothing, neither branch
                    // applies and the empty value stops the publish below.
                    detailImageUrl = detailUrls.joinToString(",") + "," + detailImageUrl
                } else if (detailUrls.isNotEmpty() && detailImageParts.isEmpty()) {
                    detailImageUrl = detailUrls.joinToString(",")
                }

                // 处理主图（如果有本地图片才上传，否则使用已保存的URL）
                val finalMainImageUrl = if (mainImageParts.isNotEmpty()) {
                    // 上传本地图片，获取 successUrl 和 successWatermarkUrl
                    val (mainImageUrlFromUpload, mainImageWatermarkUrlFromUpload) =
                        uploadImageFilesWithWatermarks(mainImageParts, "goodsLordImgs")
                    // Merges like the detail images. If the upload returned nothing but URLs
                    // exist, only the existing URLs are kept; the stored watermark list is put in
                    // front of any new one.
                    var resultUrl = mainImageUrlFromUpload
                    var resultWatermarkUrl = mainImageWatermarkUrlFromUpload
                    
                    // 如果有原始URL，需要合并
                    if (mainUrls.isNotEmpty() && resultUrl.isNotEmpty()) {
                        resultUrl = mainUrls.joinToString(",") + "," + resultUrl
                    } else if (mainUrls.isNotEmpty()) {
                        resultUrl = mainUrls.joinToString(",")
                    }
                    
                    // 如果有已保存的水印URL，需要合并
                    if (storedMainImageWatermarkUrl.isNotEmpty() && resultWatermarkUrl.isNotEmpty()) {
                        resultWatermarkUrl = storedMainImageWatermarkUrl + "," + resultWatermarkUrl
                    } else if (storedMainImageWatermarkUrl.isNotEmpty()) {
                        resultWatermarkUrl = storedMainImageWatermarkUrl
                    }
                    
                    Pair(resultUrl, resultWatermarkUrl)
                } else {
                    // 使用已保存的URL
                    Pair(
                        if (mainUrls.isNotEmpty()) mainUrls.joinToString(",") else storedMainImageUrl,
                        storedMainImageWatermarkUrl
                    )
                }

                // 使用合并后的URL
                val mainImageUrl = finalMainImageUrl.first
                val mainImageWatermarkUrl = finalMainImageUrl.second

                // 检查主图和详情图URL是否有效
                if (mainImageUrl.isEmpty() || detailImageUrl.isEmpty()) {
                    dismissLoadingExt()
                    Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show()
                    enablePublishButton()
                    return@launch
                }

                // 上传完成，发布商品
                val numberNew = selectedConditionValue?.dictValue?.toIntOrNull() ?: 0

                // 处理视频：适配器有数据且 storedVideoUrl 存在时使用 storedVideoUrl
                val videoUrls = if (detailVideoAdapter.data.isNotEmpty() && storedVideoUrl != null) {
                    // A video is sent only when the grid still shows it and a URL was stored;
                    // otherwise an empty string is sent.
                    storedVideoUrl ?: ""
                } else {
                    ""
                }
                // 读取传入的类型、审核及商品组合参数
                val approveIds = arguments?.getInt("type")
                // "type" is read with getInt, so a missing key gives 0 rather than null; flag and
                // flag2 stay null when their keys are absent.
                val flag = arguments?.takeIf { args -> args.containsKey("approver") }?.getInt("approver")
                val flag2 = arguments?.takeIf { args -> args.containsKey("goodsIds") }?.getInt("goodsIds")
                // publishGoods receives the trimmed price text as typed, the merged
                // comma-separated URL lists and the numberNew worked out above.
                request(
                    block = {
                        publishGoods(
                            price,
                            description,
                            parameters,
                            numberNew,
                            finalClassifyId,
                            mainImageUrl,
                            detailImageUrl,
                            stock,
                            videoUrls,
                            flag,
                            flag2,
                            approveIds
                        )
                    },
                    callback = object : NetworkCallback<Any> {
                        // On success the loading dialog closes, the button is reset and the screen
                        // is left.
                        override fun onSuccess(data: Any?) {
                            dismissLoadingExt()
                            enablePublishButton()
                            nav().navigateUp()
                        }

                        override fun onError(code: Int?, message: String?) {
                            dismissLoadingExt()
                            Toast.makeText(context, message ?: "发布失败", Toast.LENGTH_SHORT).show()
                            enablePublishButton()
                        }

                        override fun onException(throwable: Throwable) {
                            dismissLoadingExt()
                            Toast.makeText(context, "发布异常: ${throwable.message}", Toast.LENGTH_SHORT).show()
                            enablePublishButton()
                        }
                    }
                )
            } catch (e: Exception) {
                // Catches failures in the preparation and upload phase; failures of the publish
                // request itself arrive through the callback above.
                e.printStackTrace()
                dismissLoadingExt()
                Toast.makeText(context, "上传过程中发生错误: ${e.message}", Toast.LENGTH_SHORT).show()
                enablePublishButton()
            }
        }
    }

    /**
     * 上传文件列表并返回拼接后的URL字符串
     */
    internal suspend fun uploadImageFiles(parts: List<MultipartBody.Part>, type: String): String {
        // 复用 uploadImageFilesWithWatermarks 的逻辑
        val (imageUrlString, _) = uploadImageFilesWithWatermarks(parts, type)
        // Only the plain URLs are returned; the watermark list is dropped.
        return imageUrlString
    }

    /**
     * 添加权限说明视图
     */
    private fun addPermissionDescription(container: ViewGroup, permissionArray: Array<String>) {
        // The padding values are converted from dp, and the tag lets removePermissionDescription
        // find this view again.
        val padding = DensityUtil.dip2px(container.context, 10f)
        val bottomPadding = DensityUtil.dip2px(container.context, 15f)
        val explainView = MediumBoldTextView(container.context)
        explainView.tag = "TAG_EXPLAIN_VIEW"
        explainView.textSize = 14f
        explainView.setTextColor(Color.parseColor("#333333"))
        explainView.setPadding(padding, bottomPadding, padding, bottomPadding)

        val title: String
        val content: String

        when {
            // Only the first requested permission chooses the text: camera, microphone, or the
            // storage text for anything else.
            TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0]) -> {
                title = "相机权限使用说明"
                content = "相机权限使用说明\n使用app用于拍照/录视频"
            }

            TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO) -> {
                title = "录音权限使用说明"
                content = "录音权限使用说明\n使用app用于采集声音"
            }

            else -> {
                title = "存储权限使用说明"
                content = "存储权限使用说明\n使用app写入/下载/保存/读取/修改/删除图片、视频、文件等信息"
            }
        }
        // Each content string starts with its title, so the span over [0, title length) styles
        // just the first line; for "相机权限使用说明" the first 8 characters are enlarged to 16 dp and
        // recoloured.
        val titleLength = title.length
        val builder = SpannableStringBuilder(content)
        val activity = container.context
        val captionBigSize = AbsoluteSizeSpan(
            DensityUtil.dip2px(activity, 16f)
        )
        builder.setSpan(captionBigSize, 0, titleLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val darkGrayColor = ForegroundColorSpan(-0xcccccd)
        builder.setSpan(darkGrayColor, 0, titleLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        explainView.text = builder
        explainView.background =
            ContextCompat.getDrawable(container.context, R.drawable.bg_white_round_14)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Anchored below the view with id title_bar and to the parent's left edge (0 is the parent
        // id), with 10 dp side margins.
        params.topToBottom = R.id.title_bar
        params.leftToLeft = 0
        params.leftMargin = padding;
        params.rightMargin = padding;

        container.addView(explainView, params)
    }

    /**
     * 移除权限说明视图
     */
    private fun removePermissionDescription(container: ViewGroup) {
        // Finding the view by tag makes removal a no-op when no explanation was added.
        val explainView: View? = container.findViewWithTag("TAG_EXPLAIN_VIEW")
        if (explainView != null) {
            container.removeView(explainView)
        }
    }

    /**
     * 获取权限说明监听器
     */
    private fun getPermissionDescriptionListener(): OnPermissionDescriptionListener {
        // The picker calls back with its own fragment, so the explanation is added to and removed
        // from that fragment's root, not this screen's.
        return object : OnPermissionDescriptionListener {
            override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String>) {
                val rootView = fragment.requireView()
                if (rootView is ViewGroup) {
                    addPermissionDescription(rootView, permissionArray)
                }
            }

            override fun onDismiss(fragment: Fragment) {
                val rootView = fragment.requireView()
                if (rootView is ViewGroup) {
                    removePermissionDescription(rootView)
                }
            }
        }
    }
}
