/*
 * Shows a merchant's product detail screen and lets the merchant list, unlist, delete, share or
 * ask about that product. On view setup it reads the goods id argument, fetches the product once,
 * and fills a media banner, a detail-image list and the text fields from the response. The
 * response is kept in a field, and the management, share and confirm handlers later read the goods
 * id and name from it. Management runs as a chain: a choice dialog, then a confirm dialog, then a
 * shelf-status or delete request. When that request succeeds, the screen closes.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.app.util.WeChatShareUtil
import com.fenvitix.merchant.data.model.bean.BannerMedia
import com.fenvitix.merchant.data.model.bean.HomeProductDetailsResponse
import com.fenvitix.merchant.data.model.bean.ProductShelfRequest
import com.fenvitix.merchant.databinding.FragmentProductDetailsBinding
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.fenvitix.merchant.ui.adapter.HomeProductDetailsAdapter
import com.fenvitix.merchant.ui.dialog.OnManagementListener
import com.fenvitix.merchant.ui.dialog.ProductConfirmManagementDialog
import com.fenvitix.merchant.ui.dialog.ProductManagementDialog
import com.fenvitix.merchant.ui.dialog.ProductRemoveManagementDialog
import com.fenvitix.merchant.ui.dialog.ShareDialog
import com.fenvitix.merchant.ui.dialog.ShipExpressDialog
import com.fenvitix.merchant.ui.engine.GlideEngine
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * Uses the base ViewModel only; all data comes from direct requests made in this class and is
 * cached in the response field.
 */
class ProductDetailsFragment :
    BaseFragment<BaseViewModel, FragmentProductDetailsBinding>() {
    private lateinit var mHomeProductDetailsAdapter: HomeProductDetailsAdapter
    /**
     * Set again each time a confirm dialog is created, so the success callbacks dismiss the most
     * recently shown one. Reading it before any confirm dialog has been created would throw.
     */
    private lateinit var mProductConfirmManagementDialog: ProductConfirmManagementDialog
    /**
     * Stays null until the detail request succeeds; every reader falls back to goods id 0 or an
     * empty name while it is null.
     */
    var mHomeProductDetailsResponse: HomeProductDetailsResponse? = null
    override fun initView(savedInstanceState: Bundle?) {
        // The id arrives as a Double, with 0.0 when it is missing, and loadData truncates it to an
        // Int for the request.
        val goodsId = arguments?.getDouble("goodsId", 0.0) ?: 0.0

        // 使用 ImmersionBar 设置状态栏为深色文字模式
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        // Applies bottom and side system-bar insets as padding on the root, with top padding 0
        // because ImmersionBar already offsets the title bar.
        ViewCompat.setOnApplyWindowInsetsListener(mDatabind.flHome) { view, insets ->
            val systemBars =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
        mHomeProductDetailsAdapter = HomeProductDetailsAdapter()
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(
            requireContext()
        )
        mDatabind.recyclerView.adapter = mHomeProductDetailsAdapter
        loadData(goodsId)

        mDatabind.tvProductManagement.clickNoRepeat {
            // When the status is 1, or when it is unknown because the data has not loaded or has
            // no status, the choice dialog that ignores type 4 is shown; any other status shows
            // the removal dialog.
            if (mHomeProductDetailsResponse?.isLaunch?.toInt() == 1 || mHomeProductDetailsResponse?.isLaunch == null) {
                listingProductsDialog()
            } else {
                removeProductsDialog()
            }
        }
        mDatabind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        mDatabind.ivProductSharing.clickNoRepeat {
            // The shared text contains a link with the goods id, the product name in brackets and
            // a line telling the reader to tap the link.
            val goodsId = mHomeProductDetailsResponse?.goodsID ?: 0
            val goodsName = mHomeProductDetailsResponse?.goodsName ?: ""
            val productText = """
            https://app.example/merchantside.html?id=$goodsId
            「$goodsName」
            点击链接直接打开
        """.trimIndent()
            // Only the cancel callback of this share dialog acts: it sends the goods to WeChat,
            // reading the id and name again from the response. The confirm callback is left empty.
            ShareDialog(productText, object : ShipExpressDialog.OnDialogClickListener {
                override fun onCancel() {
                    val goodsId = mHomeProductDetailsResponse?.goodsID ?: 0
                    val goodsName = mHomeProductDetailsResponse?.goodsName ?: ""
                    WeChatShareUtil.shareGoodsToWeChat(requireContext(), goodsId, goodsName)
                }
                override fun onConfirm(expressNumber: String) {
                }
            }).show(parentFragmentManager, "ReFundDialog")
        }
        // Opens a single chat with the customer-service IM id from the cached login response, or
        // with an empty id when no login is cached.
        mDatabind.linearLayout6.clickNoRepeat {
            ChatActivity.startAction(
                requireContext(),
                CacheUtil.getLoginResponse()?.im_customer ?: "", ChatUIKitType.SINGLE_CHAT
            )
        }
    }

    /**
     * Whatever type the removal dialog reports is passed straight to the confirm step.
     */
    private fun removeProductsDialog() {
        val productManagementDialog =
            ProductRemoveManagementDialog(object : OnManagementListener {
                override fun onManagement(type: Int) {
                    dialog(type)
                }
            })
        productManagementDialog.show(
            parentFragmentManager,
            "ProductRemoveManagementDialog"
        )
    }

    private fun listingProductsDialog() {
        val productManagementDialog =
            ProductManagementDialog(object : OnManagementListener {
                override fun onManagement(type: Int) {
                    // Type 4 from this dialog is dropped, so it never reaches a confirm dialog or
                    // a request.
                    if (type != 4) {
                        dialog(type)
                    }
                }
            })
        productManagementDialog.show(
            parentFragmentManager,
            "ProductManagementDialog"
        )
    }

    /**
     * Maps the chosen type to a confirm message: 1 asks to take the product down, 2 asks to list
     * it and 3 asks to delete it. Any other type gives an empty message, but a dialog is still
     * shown.
     */
    private fun dialog(type: Int) {
        val message = when (type) {
            1 -> "确定要下架吗？"
            2 -> "确定要上架商品吗?"
            3 -> "确定要删除吗？"
            else -> ""
        }
        mProductConfirmManagementDialog =
            ProductConfirmManagementDialog(message, type, object : OnManagementListener {
                override fun onManagement(type: Int) {
                    // The confirm dialog reports a type back, and the status codes are swapped
                    // here. Confirming type 1 sends isLaunch 2 and confirming type 2 sends
                    // isLaunch 1. Type 3 deletes, and any other type does nothing.
                    when (type) {
                        1 -> {
                            val goodsId = mHomeProductDetailsResponse?.goodsID ?: 0
                            offShelfProduct(goodsId, 2)
                        }

                        2 -> {
                            val goodsId = mHomeProductDetailsResponse?.goodsID ?: 0
                            offShelfProduct(goodsId, 1)
                        }

                        3 -> {
                            val goodsId = mHomeProductDetailsResponse?.goodsID ?: 0
                            deleteCommodity(goodsId)
                        }

                        else -> return
                    }
                }
            })
        mProductConfirmManagementDialog.show(
            parentFragmentManager,
            "ProductConfirmManagementDialog"
        )
    }

    /**
     * Sends the new shelf status for the goods id. On success it closes the confirm dialog and
     * navigates up, so the screen is not refreshed in place. Errors and exceptions only show a
     * toast, leaving the dialog open so the merchant can try again.
     */
    private fun offShelfProduct(goodsId: Int, isLaunch: Int) {
        request({
            apiService.shopGoodsInfoGetIsLaunch(ProductShelfRequest(goodsId, isLaunch))
        }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {

                mProductConfirmManagementDialog.dismiss()
                nav().navigateUp()
            }

            override fun onError(code: Int?, message: String?) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Deletes the goods by id with the same result handling as the shelf-status request: on
     * success the dialog closes and the screen pops, and on failure a toast is shown.
     */
    private fun deleteCommodity(goodsId: Int) {
        request({
            apiService.shopGoodsInfoDelete(goodsId)
        }, object : NetworkCallback<Any> {
            override fun onSuccess(data: Any?) {
                mProductConfirmManagementDialog.dismiss()
                nav().navigateUp()
            }

            override fun onError(code: Int?, message: String?) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Fetches the product details once per view setup. On success the response is cached before
     * any UI work so that the click handlers can use it.
     */
    private fun loadData(goodsId: Double) {

        request({
            apiService.shopGoodsInfoDetail(goodsId.toInt())
        }, object : NetworkCallback<HomeProductDetailsResponse> {
            override fun onSuccess(data: HomeProductDetailsResponse?) {
                // The field is also set when data is null. The text views below then show their
                // fallbacks, such as price 0 and 0 views.
                this@ProductDetailsFragment.mHomeProductDetailsResponse = data
                data?.let {
                    // Main and detail URLs arrive as comma-separated strings. Each part is trimmed
                    // and blank parts are dropped, so "a.jpg, ,b.jpg" gives [a.jpg, b.jpg], and a
                    // null string gives an empty list.
                    val mainImageUrls =
                        it.lordURL?.split(",")?.map { url -> url.trim() }?.filter { url -> url.isNotEmpty() }
                            ?: emptyList()
                    val detailImageUrls =
                        it.detailURL?.split(",")?.map { url -> url.trim() }?.filter { url -> url.isNotEmpty() }
                            ?: emptyList()

                    // The banner order is the optional video first, then the main images. Detail
                    // images go to the vertical list, not the banner.
                    val allMedia = mutableListOf<BannerMedia>()

                    // 添加视频（如果有），放在第一位
                    data.videoURL?.trim()?.takeIf { it.isNotEmpty() }?.let {
                        allMedia.add(BannerMedia(it, isVideo = true))
                    }

                    // 添加主图
                    mainImageUrls.forEach { url ->
                        allMedia.add(BannerMedia(url, isVideo = false))
                    }

                    // 设置ViewPager数据
                    setupViewPager(allMedia)

                    // Detail images feed the RecyclerView adapter in their original order.
                    mHomeProductDetailsAdapter.submitList(detailImageUrls)
                }
                val price = data?.price ?: 0.0
                // Whole prices drop the decimals and other prices show two: 12.0 becomes "¥12" and
                // 12.5 becomes "¥12.50".
                val priceText =
                    if (price % 1.0 == 0.0) price.toInt().toString() else String.format(
                        "%.2f",
                        price
                    )
                mDatabind.textView31.text = "¥$priceText"

                val number = data?.numberNew
                // Converts the condition code into a label. Codes 5 to 9 are read as tenths, 85,
                // 95 and 99 as percentages, and 0 means tail stock; any other code, or null, gives
                // an empty label.
                val numberText = when (number) {
                    0 -> "尾货"
                    5 -> "5成新"
                    6 -> "6成新"
                    7 -> "7成新"
                    8 -> "8成新"
                    9 -> "9成新"
                    85 -> "85新"
                    95 -> "95新"
                    99 -> "99新"
                    else -> ""
                }
                mDatabind.textView30.text = numberText

                val browse = data?.browseNum ?: 0
                mDatabind.tvNumberViews.text = "${browse}人浏览"

                // Calling toString on a nullable value shows the text "null" when the field is
                // missing, unlike the address, store and remark fields, which use empty strings.
                mDatabind.goodsName.text = data?.goodsName.toString()
                mDatabind.color.text = numberText
                mDatabind.textView32.text = data?.deliveryMethodStr.toString()
                mDatabind.deliveryMethod.text = data?.deliveryMethodStr.toString()
                mDatabind.tvCollect.text = data?.collectNum.toString()
                mDatabind.tvQuantity.text = (data?.stock ?: 0).toString()
                mDatabind.tvAddress.text = data?.address ?: ""
                mDatabind.parameter.text = data?.parameter.toString()
                mDatabind.textView33.text = data?.storeName ?: ""
                mDatabind.textView34.text = data?.shopRemark ?: ""
                val imageUrl = data?.avatar
                // The store avatar is cropped to a circle. The error drawable is used when the URL
                // is null or fails to load.
                Glide.with(requireContext())
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .error(R.drawable.bg_user_avatar)
                    .into(mDatabind.imageView9)

            }

            override fun onError(code: Int?, message: String?) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onException(throwable: Throwable) {
                Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Binds the media list to the banner, and the same list backs both the displayed pages and the
     * preview opened on click. Because of this, a clicked position indexes the matching item in
     * the preview list.
     */
    private fun setupViewPager(allMedia: List<BannerMedia>) {
        mDatabind.bannerView
            .setAdapter(object : BannerImageAdapter<BannerMedia>(allMedia) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: BannerMedia,
                    position: Int,
                    size: Int
                ) {
                    holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    // A video page loads its URL with a snapshot processing query appended, so a
                    // still frame is used as the cover. Image pages load their URL unchanged.
                    val imageUrl = if (data.isVideo) data.url + "?x-oss-process=video/snapshot,t_0,f_jpg" else data.url
                    Glide.with(holder.itemView)
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_banner_placeholder)
                        .error(R.drawable.bg_user_avatar)
                        .into(holder.imageView)
                    if (data.isVideo) {
                        val context: Context = holder.itemView.context
                        val playIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_video_play)
                        if (playIcon != null) {
                            // The play icon is sized to 50dp converted to pixels; at a density of
                            // 3.0 this gives 150px.
                            val sizePx: Int = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                50f,
                                context.getResources().getDisplayMetrics()
                            ).toInt()
                            // 播放图标居中叠加在封面上
                            val insetDrawable: Drawable = InsetDrawable(playIcon, 0, 0, 0, 0)
                            insetDrawable.setBounds(0, 0, sizePx, sizePx)

                            val layerDrawable = LayerDrawable(arrayOf(insetDrawable))
                            // Centring the single layer places the icon in the middle of the cover
                            // image instead of at the top-left.
                            layerDrawable.setLayerGravity(0, Gravity.CENTER)
                            holder.imageView.foreground = layerDrawable
                        }
                    } else {
                        // Banner holders are reused, so the play overlay must be cleared for image
                        // pages; otherwise an image page could keep a video's icon.
                        holder.imageView.foreground = null
                    }
                }
            })
            .setOnBannerListener(object : OnBannerListener<BannerMedia> {
                override fun OnBannerClick(
                    data: BannerMedia?,
                    position: Int
                ) {
                    // A click with no media item is ignored.
                    data ?: return
                    // 构造 LocalMedia 列表
                    val mediaList =
                        arrayListOf<LocalMedia>().apply {
                            // Every item, the video included, is passed with its raw URL and not
                            // the snapshot URL, so the preview can show the actual video.
                            for (banner in allMedia) {
                                add(
                                    LocalMedia.generateHttpAsLocalMedia(banner.url)
                                )
                            }
                        }

                    // Opens a preview that starts at the clicked position, with video autoplay,
                    // looping and the system player all turned off.
                    PictureSelector.create(this@ProductDetailsFragment)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isAutoVideoPlay(false)
                        .isLoopAutoVideoPlay(false)
                        .isUseSystemVideoPlayer(false)
                        .startActivityPreview(position, false, mediaList)
                }

            })
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireActivity()))
    }
}
