/*
 * Shows a form for adding or editing a delivery address: name, phone, a region chosen from a
 * three-level picker, and a street address. On the first region tap, parseProvinceJson fills three
 * parallel lists from the BRCity.json asset, and the picker displays them. The chosen names are
 * joined into tvAddress. When an addressData argument is passed, the form is prefilled and saving
 * calls the update endpoint with its receiptID; otherwise saving calls the add endpoint. A
 * successful save navigates back.
 */
package com.fenvitix.client.ui.fragment.address

import android.os.Bundle
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.gyf.immersionbar.ImmersionBar
import com.sollelix.client.app.base.BaseFragment
import com.sollelix.client.app.network.apiService
import com.luck.picture.lib.utils.ToastUtils
import com.fenvitix.merchant.app.ext.applySystemWindowInsets
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.app.ext.request
import com.fenvitix.merchant.app.network.NetworkCallback
import com.fenvitix.merchant.app.utils.KeyboardUtils
import com.fenvitix.merchant.data.model.bean.ReceiptAddressAddRequest
import com.fenvitix.merchant.data.model.bean.ReceiptAddressListResponse
import com.fenvitix.merchant.databinding.FragmentAddDeliveryAddressBinding
import com.fenvitix.merchant.viewmodel.state.AddressViewModel

import java.io.BufferedReader
import java.io.InputStreamReader

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.loge

import org.json.JSONArray

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AddDeliveryAddressFragment :
    BaseFragment<AddressViewModel, FragmentAddDeliveryAddressBinding>() {
    private lateinit var addressData: ReceiptAddressListResponse
    private var isDataLoaded = false
    override fun initView(savedInstanceState: Bundle?) {
        // The ViewModel is scoped to the activity, so this fragment shares its AddressViewModel
        // instance with other fragments of the same activity rather than getting its own.
        mViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[AddressViewModel::class.java]
        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()
        mDatabind.clLayout.applySystemWindowInsets()
        mDatabind.tvBack.expandTouchArea(10)
        mDatabind.tvBack.setOnClickListener {
            nav().navigateUp()
        }
        // 地址
        mDatabind.vAddress.setOnClickListener {
            // The asset is read and parsed only on the first tap; later taps reuse the filled
            // lists.
            if (!isDataLoaded) {
                parseProvinceJson()
                isDataLoaded = true
            }
            KeyboardUtils.hideKeyboard(requireActivity())
            // A new picker is built on every tap and replaces the previous one in pvOptions. The
            // callback checks each index against the list it reads from and returns silently if
            // any index is out of range, which leaves tvAddress unchanged.
            pvOptions = OptionsPickerBuilder(context) { options1, options2, options3, v ->

                if (options1 < 0 || options1 >= pickerOptions1Items.size) {
                    return@OptionsPickerBuilder
                }
                val province = pickerOptions1Items[options1]
                if (options1 >= pickerOptions2Items.size) {
                    return@OptionsPickerBuilder
                }
                val cityList = pickerOptions2Items[options1]
                if (options2 < 0 || options2 >= cityList.size) {
                    return@OptionsPickerBuilder
                }
                val city = cityList[options2]
                if (options1 >= pickerOptions3Items.size) {
                    return@OptionsPickerBuilder
                }
                val districtMatrix = pickerOptions3Items[options1]
                if (options2 < 0 || options2 >= districtMatrix.size) {
                    return@OptionsPickerBuilder
                }
                val districtList = districtMatrix[options2]
                if (options3 < 0 || options3 >= districtList.size) {
                    return@OptionsPickerBuilder
                }
                val district: Any = districtList[options3]
                // Empty names, which parseProvinceJson inserts for missing cities or districts,
                // are skipped. A province without cities yields just its name, and a full pick of
                // province A, city B and district C yields "A B C".
                val areaNameList = ArrayList<Any>()
                if (province.toString().isNotEmpty()) areaNameList.add(province.toString())
                if (city.toString().isNotEmpty()) areaNameList.add(city.toString())
                if (district.toString().isNotEmpty()) areaNameList.add(district.toString())
                val areaCode = areaNameList.joinToString(" ")
                mDatabind.tvAddress.text = areaCode


            }
                .setTitleText("城市选择")
                .setSubmitText("确定")
                .setCancelText("取消")
                .isDialog(false)
                .build()

            // The three lists must be aligned by index: entry i of the second and third lists
            // belongs to province i, and entry j of a province's district matrix belongs to city
            // j.
            pvOptions?.setPicker(pickerOptions1Items, pickerOptions2Items, pickerOptions3Items)
            pvOptions?.show()
            val pvOptions = pvOptions // 保存到局部变量避免智能转换的问题
            if (pvOptions != null) {
                val activity = requireActivity()
                // Posting defers the inset adjustment until after show() has run, so the picker's
                // views are in the hierarchy when the last child is looked up.
                activity.window.decorView.post {
                    val decorView = activity.window.decorView

                    // 尝试获取底部系统栏高度
                    val rootWindowInsets = ViewCompat.getRootWindowInsets(decorView)
                    val insets = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())
                    // Falls back to 0 when the insets are not available, which makes the padding
                    // branch below add nothing.
                    val bottomInset = insets?.bottom ?: 0

                    // 尝试调整PickerView容器
                    val rootView = activity.window.decorView.rootView as? ViewGroup
                    rootView?.let {
                        // 找到包含PickerView的容器（可能在最后一个子视图）
                        val pickerContainer = it.getChildAt(it.childCount - 1) as? ViewGroup
                        pickerContainer?.let { container ->
                            // 直接修改容器的LayoutParams或Padding
                            (container.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                                lp.bottomMargin = bottomInset
                                container.layoutParams = lp
                            } ?: container.setPadding(
                                container.paddingLeft,
                                container.paddingTop,
                                container.paddingRight,
                                container.paddingBottom + bottomInset
                            )
                        }
                    }
                }
            }
        }
        // A non-null addressData argument switches the screen into edit mode; the cast below
        // throws if the argument holds another Serializable type.
        val data = arguments?.getSerializable("addressData")
        "data -${data}".loge("AddDeliveryAddressFragment")
        if (data != null) {
            // addressData stays uninitialized when no argument is passed, so it must only be read
            // inside this branch.
            addressData = data as ReceiptAddressListResponse
            mDatabind.etName.setText(addressData.name)
            mDatabind.etPhone.setText(addressData.phone)
            mDatabind.tvAddress.text = addressData.location
            mDatabind.etAddress.setText(addressData.address)
            mDatabind.tvTitle.text = "修改收货地址"
        }
        // 保存
        mDatabind.tvConfirm.setOnClickListener {
            // Checks run in the order name, phone, region, address, and the first empty field
            // shows its toast and stops the save. Values are not trimmed, so input made only of
            // spaces passes.
            val name = mDatabind.etName.text.toString()
            val phone = mDatabind.etPhone.text.toString()
            val location = mDatabind.tvAddress.text.toString()
            val address = mDatabind.etAddress.text.toString()
            if (name.isEmpty()) {
                ToastUtils.showToast(context, "请输入姓名")
                return@setOnClickListener
            }
            if (phone.isEmpty()) {
                ToastUtils.showToast(context, "请输入手机号")
                return@setOnClickListener
            }
            if (location.isEmpty()) {
                ToastUtils.showToast(context, "请选择所在地区")
                return@setOnClickListener
            }
            if (address.isEmpty()) {
                ToastUtils.showToast(context, "请输入详细地址")
                return@setOnClickListener
            }
            // In edit mode the update endpoint gets the same fields plus the record's receiptID,
            // converted to Int or null when absent. The return then skips the add request below.
            data?.let {
                request(
                    {
                        apiService.buyerReceiptAddressUpd(
                            ReceiptAddressAddRequest(
                                name,
                                phone,
                                location,
                                address,
                                (data as ReceiptAddressListResponse).receiptID?.toInt()
                            )
                        )
                    },
                    object : NetworkCallback<Any> {
                        override fun onSuccess(data: Any?) {
                            // Returns to the previous screen only after the call succeeds.
                            nav().navigateUp()
                        }

                        override fun onError(code: Int?, message: String?) {

                        }

                        override fun onException(throwable: Throwable) {

                        }

                    })
                return@setOnClickListener
            }
            // Without an argument a new address is created, so the request carries no id.
            request(
                {
                    apiService.buyerReceiptAddressAdd(
                        ReceiptAddressAddRequest(
                            name,
                            phone,
                            location,
                            address
                        )
                    )
                },
                object : NetworkCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        nav().navigateUp()
                    }

                    override fun onError(code: Int?, message: String?) {

                    }

                    override fun onException(throwable: Throwable) {

                    }

                })
        }

    }

    /**
     * Nothing is observed here; save results arrive through the request callbacks in initView.
     */
    override fun createObserver() {


    }

    /**
     * No data is loaded here; the region lists are built on the first region tap instead.
     */
    override fun lazyLoadData() {

    }
    /**
     * Rebuilt on each region tap and shown with the three option lists below.
     */
    private var pvOptions: OptionsPickerView<Any>? = null
    /**
     * Province names, one per top-level entry of the asset.
     */
    val pickerOptions1Items: MutableList<Any> = mutableListOf()
    /**
     * City names grouped by province position; a province without cities gets a single empty name.
     */
    val pickerOptions2Items: MutableList<MutableList<Any>> = mutableListOf()
    /**
     * District names grouped by province, then by city. A city without an areaList gets a single
     * empty name, so every level has at least one entry for the picker.
     */
    val pickerOptions3Items: MutableList<MutableList<List<Any>>> = mutableListOf()

    private fun parseProvinceJson() {
        // Clearing first makes a repeat call rebuild the lists instead of appending duplicates.
        pickerOptions1Items.clear()
        pickerOptions2Items.clear()
        pickerOptions3Items.clear()

        // 读取 JSON 文件
        val jsonString = requireContext().assets.open("BRCity.json").use {
            BufferedReader(InputStreamReader(it)).readText()
        }

        val jsonArray = JSONArray(jsonString)
        for (i in 0 until jsonArray.length()) {
            val provinceObj = jsonArray.getJSONObject(i)
            // getString throws when a province lacks a name, while optJSONArray lets cityList be
            // missing.
            val provinceName = provinceObj.getString("name")
            pickerOptions1Items.add(provinceName)

            val cityNameList = ArrayList<Any>()
            val districtNameMatrix = ArrayList<List<Any>>()

            val cityArray = provinceObj.optJSONArray("cityList")
            if (cityArray != null && cityArray.length() != 0) {
                for (j in 0 until cityArray.length()) {
                    val cityObj = cityArray.getJSONObject(j)
                    val cityName = cityObj.getString("name")
                    cityNameList.add(cityName)

                    val districtNameList = ArrayList<Any>()
                    val districtArray = cityObj.optJSONArray("areaList")
                    if (districtArray != null && districtArray.length() > 0) {
                        for (k in 0 until districtArray.length()) {
                            val districtObj = districtArray.getJSONObject(k)
                            val districtName = districtObj.getString("name")
                            districtNameList.add(districtName)
                        }
                    } else {
                        districtNameList.add("") // 确保至少有一个区域级别
                    }
                    districtNameMatrix.add(districtNameList)
                }
                pickerOptions2Items.add(cityNameList)
                // Both branches add one city list and one district matrix per province, which
                // keeps the three lists aligned by index.
                pickerOptions3Items.add(districtNameMatrix)
            } else {
                // 无城市数据时，市级与区级均填空字符串
                cityNameList.add("")
                districtNameMatrix.add(mutableListOf(""))
                pickerOptions2Items.add(cityNameList)
                pickerOptions3Items.add(districtNameMatrix)
            }
        }
    }
}
