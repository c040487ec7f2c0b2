/*
 * Collects a shop name, a province/city/district choice and a detailed address, checks them, and
 * submits a shop authentication request. On success it may also save the same data as a receipt
 * address, then shows a hint dialog whose confirm button navigates back. The region choice comes
 * from a three-level options picker. The picker is fed by an asset JSON that is parsed once into
 * three index-aligned lists, and its callback bounds-checks the chosen indices before writing the
 * joined names into the address view. After the picker is shown, a posted task lifts its container
 * above the system bars.
 */
package com.fenvitix.merchant.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.fenvitix.merchant.app.ext.applySystemWindowInsets
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.util.CacheUtil
import com.fenvitix.merchant.app.utils.KeyboardUtils
import com.fenvitix.merchant.data.model.bean.ReceiptAddressAddRequest
import com.fenvitix.merchant.data.model.bean.ShopAuthRequest
import com.fenvitix.merchant.databinding.FragmentShopInfoEditBinding
import com.fenvitix.merchant.ui.dialog.ReFundDialog
import com.fenvitix.merchant.ui.dialog.StoreCertificationHint1Dialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import org.json.JSONArray

/**
 * Uses the plain BaseViewModel, because all requests go through the request extension straight to
 * apiService.
 */
class ShopInfoEditFragment : BaseFragment<BaseViewModel, FragmentShopInfoEditBinding>() {
    /**
     * Rebuilt on each tap of the address area, so it only ever holds the most recently built
     * picker.
     */
    private var pvOptions: OptionsPickerView<Any>? = null
    /**
     * Guards parseProvinceJson so the asset is read and parsed only on the first successful picker
     * open.
     */
    private var isDataLoaded = false
    /**
     * Level lists stay aligned by index: pickerOptions2Items[i] holds the cities of
     * pickerOptions1Items[i], and pickerOptions3Items[i][j] holds the districts of that city.
     */
    val pickerOptions1Items: MutableList<Any> = ArrayList()
    val pickerOptions2Items: MutableList<MutableList<Any>> = ArrayList()
    val pickerOptions3Items: MutableList<MutableList<MutableList<Any>>> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化沉浸式状态栏
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)  // 使用布局中的标题栏区域
            .statusBarDarkFont(true)      // 使用黑色状态栏图标
            .init();

        mDatabind.clLayout.applySystemWindowInsets()
        // Checks run in order and stop at the first failure, so only one toast appears per tap.
        mDatabind.tvSubmit.setOnClickListener {
            if (mDatabind.etStoreName.text.toString().trim().isEmpty()) {
                Toast.makeText(requireContext(), "请输入店铺名称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The address view counts as unset when it is blank or still shows the placeholder
            // text 省、市、区, which a picker choice replaces.
            if (mDatabind.tvAddress.text?.toString()?.trim().isNullOrEmpty() || mDatabind.tvAddress.text?.toString()?.trim() == "省、市、区") {
                Toast.makeText(requireContext(), "请选择省、市、区", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (mDatabind.etStoreAddress.text.toString().trim().isEmpty()) {
                Toast.makeText(requireContext(), "请输入详细地址", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Bundle.getInt returns 0 when the key is missing, so a missing argument takes the
            // same path as any value other than 1.
            val password: Int? = arguments?.getInt("password")
            // The store address is the picker text joined directly with the detail text, for
            // example "A B C" + "No. 5" gives "A B CNo. 5".
            val authRequest = ShopAuthRequest(
                phone =  CacheUtil.getLoginResponse()?.username ?: "",
                shopName = mDatabind.etStoreName.text.toString(),
                storeAddress = mDatabind.tvAddress.text.toString()+mDatabind.etStoreAddress.text.toString(),
                type = if (password == 1) 2 else 1
            )
            request({ apiService.shopAuth(authRequest) }, object : NetworkCallback<Any> {
                // The receipt-address request is only started here and is not awaited, so the
                // dialog below appears whether or not that second call succeeds.
                override fun onSuccess(data: Any?) {
                    // password 为 1 时不添加收货地址
                    if (password != 1) {
                        request({
                            // These fields are read when the request block runs, so they reflect
                            // the views at that moment and not the values captured for
                            // authRequest.
                            val storeName = mDatabind.etStoreName.text.toString()
                            val buyerName = CacheUtil.getLoginResponse()?.username ?: ""
                            val province = mDatabind.tvAddress.text.toString()
                            val detailAddress = mDatabind.etStoreAddress.text.toString()
                            val addressRequest = ReceiptAddressAddRequest(
                                name = storeName,
                                phone = buyerName,
                                location = province,
                                address = detailAddress
                            )
                            apiService.buyerReceiptAddressAdd(addressRequest)
                        }, object : NetworkCallback<Any> {
                            // The outcome of the receipt-address call is ignored and produces no
                            // feedback.
                            override fun onSuccess(data: Any?) {
                            }

                            override fun onError(code: Int?, message: String?) {
                            }

                            override fun onException(throwable: Throwable) {
                            }
                        })
                    }
                    // The dialog's confirm callback pops this fragment off the navigation stack.
                    val dialog = StoreCertificationHint1Dialog(object :ReFundDialog.OnRefundPickerListener{
                        override fun onConfirm() {
                            nav().navigateUp()
                        }
                    })
                    dialog.show(parentFragmentManager, "StoreCertificationHintDialog")
                }
                override fun onError(code: Int?, message: String?) {
                    // 处理错误
                    Toast.makeText(requireContext(), "提交失败: $message", Toast.LENGTH_SHORT).show()
                }
                override fun onException(throwable: Throwable) {
                    // 处理异常
                    Toast.makeText(requireContext(), "提交异常: ${throwable.message}", Toast.LENGTH_SHORT).show()
                }
            })
        }
        // The phone field only displays the cached login username, and the submit request reads
        // that same username again rather than this view.
        mDatabind.tvPhoneNumber.setText(CacheUtil.getLoginResponse()?.username ?: "")
        //地址选择器
        mDatabind.vAddress.setOnClickListener {
            // The flag is set only after parsing returns, so if parsing throws, the next tap tries
            // again.
            if (!isDataLoaded) {
                parseProvinceJson()
                isDataLoaded = true
            }
            KeyboardUtils.hideKeyboard(requireActivity())
            // The callback receives indices into the three lists, and each level is checked before
            // it is indexed so that a mismatch returns without changing the address.
            pvOptions = OptionsPickerBuilder(context) { options1, options2, options3, v: View? ->
                // 1. 严格验证索引有效性（主拦截点）
                if (options1 < 0 || options1 >= pickerOptions1Items.size) {
                    return@OptionsPickerBuilder // 省份索引无效，直接退出
                }
                // Also guards against the level-two list being shorter than level one, even though
                // parseProvinceJson adds one entry per province to each list.
                if (options1 >= pickerOptions2Items.size) return@OptionsPickerBuilder

                val cityList = pickerOptions2Items[options1]
                if (options2 < 0 || options2 >= cityList.size) {
                    return@OptionsPickerBuilder // 城市索引无效
                }
                if (options1 >= pickerOptions3Items.size) return@OptionsPickerBuilder

                val districtListList = pickerOptions3Items[options1]
                if (options2 >= districtListList.size) return@OptionsPickerBuilder

                val districtList = districtListList[options2]
                if (options3 < 0 || options3 >= districtList.size) {
                    return@OptionsPickerBuilder // 区县索引无效
                }

                // 2. 安全获取各级数据
                val province = pickerOptions1Items[options1]
                val city = pickerOptions2Items[options1][options2]
                val district = pickerOptions3Items[options1][options2][options3]

                // 3. 提取文本
                val provinceText = province.toString()
                val cityText = city.toString()
                val districtText = district.toString()

                // 4. 过滤空文本
                val addressItems = mutableListOf<String>().apply {
                    // Filler entries are empty strings, so a province without cities shows just
                    // its own name, for example "P" instead of "P  ".
                    if (provinceText.isNotEmpty()) add(provinceText)
                    if (cityText.isNotEmpty()) add(cityText)
                    if (districtText.isNotEmpty()) add(districtText)
                }

                // 5. 设置结果
                mDatabind.tvAddress.text = addressItems.joinToString(separator = " ")
            }
                .setTitleText("城市选择")
                .setSubmitText("确定")
                .setCancelText("取消")
                .isDialog(false)
                .build()
            // Uses the linked three-level form, where the picker takes the second and third levels
            // from the slice chosen in the levels above.
            pvOptions?.setPicker(
                pickerOptions1Items,
                pickerOptions2Items,
                pickerOptions3Items
            )
            pvOptions?.show()
            // Posting to the decor view delays the adjustment until after show() has attached the
            // picker's views.
            if(pvOptions !=null){
                val activity = requireActivity()
                activity.window.decorView.post {
                    val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
                    // Uses the bottom inset of the system bars, falling back to 0 when insets are
                    // not yet available.
                    val navBarHeight = insets?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0

                    // 安全地获取选择器容器
                    val rootView = activity.window.decorView.rootView as? ViewGroup
                    // Takes the decor view's last child as the picker container, which holds only
                    // if the picker was the most recent view added.
                    rootView?.let { root ->
                        // 最后一个子view通常是选择器容器
                        val pickerContainer = root.getChildAt(root.childCount - 1) as? ViewGroup

                        if (pickerContainer != null) {
                            // 安全地调整底部边距
                            val params = pickerContainer.layoutParams as? ViewGroup.MarginLayoutParams
                            // The margin path sets a fixed value, while the padding path below
                            // adds to the existing padding, so repeated opens grow the padding
                            // each time.
                            if (params != null) {
                                params.bottomMargin = navBarHeight
                                pickerContainer.layoutParams = params
                            } else {
                                // 如果没有MarginLayoutParams，使用padding替代
                                pickerContainer.setPadding(
                                    pickerContainer.paddingLeft,
                                    pickerContainer.paddingTop,
                                    pickerContainer.paddingRight,
                                    pickerContainer.paddingBottom + navBarHeight
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears all three lists first so that a retry after a failed parse does not append
     * duplicates.
     */
    private fun parseProvinceJson() {
        pickerOptions1Items.clear()
        pickerOptions2Items.clear()
        pickerOptions3Items.clear()
        // The asset is read completely into a string, and the use block closes the reader, which
        // also closes the stream.
        val inputStream = requireContext().assets.open("BRCity.json")
        val json = inputStream.bufferedReader().use { it.readText() }
        val jsonArray = JSONArray(json)
        for (i in 0 until jsonArray.length()) {
            val provinceObj = jsonArray.getJSONObject(i)
            val provinceName = provinceObj.getString("name")
            pickerOptions1Items.add(provinceName)
            val cities = ArrayList<Any>()
            val districts = ArrayList<MutableList<Any>>()
            val cityArray = provinceObj.optJSONArray("cityList")
            // A missing or empty cityList still produces one empty city with one empty district,
            // so every province keeps an entry at both lower levels.
            if (cityArray != null && cityArray.length() != 0) {
                for (j in 0 until cityArray.length()) {
                    val cityObj = cityArray.getJSONObject(j)
                    val cityName = cityObj.getString("name")
                    cities.add(cityName)
                    val districtList = ArrayList<Any>()
                    val areaArray = cityObj.optJSONArray("areaList")
                    if (areaArray != null && areaArray.length() > 0) {
                        for (k in 0 until areaArray.length()) {
                            val areaObj = areaArray.getJSONObject(k)
                            val areaName = areaObj.getString("name")
                            districtList.add(areaName)
                        }
                    } else {
                        // A city without areas gets a single empty district so the third picker
                        // column always has an item to select.
                        districtList.add("")
                    }
                    districts.add(districtList)
                }
                pickerOptions2Items.add(cities)
                pickerOptions3Items.add(districts)
            } else {
                cities.add("")
                districts.add(mutableListOf<Any>(""))
                pickerOptions2Items.add(cities)
                pickerOptions3Items.add(districts)
            }
        }
    }
}
