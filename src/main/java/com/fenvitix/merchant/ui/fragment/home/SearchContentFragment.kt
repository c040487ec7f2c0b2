/*
 * Search results page. It puts the "keyword" argument into the search box and hosts a products
 * fragment for that keyword in the container. Each later search records the keyword and passes it
 * to that same fragment instance.
 */
package com.fenvitix.merchant.ui.fragment.home

import android.os.Bundle
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.databinding.FragmentSearchContentBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 搜索结果：关键词来自参数 "keyword"，结果就是按关键词筛选的在售商品列表，在本页可换关键词再搜
 */
class SearchContentFragment : BaseFragment<BaseViewModel, FragmentSearchContentBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val keyword = arguments?.getString("keyword") ?: ""
        mDatabind.etSearch.setText(keyword)
        // Reuses a fragment already in the container, such as after recreation, instead of adding
        // a second one.
        val products = childFragmentManager.findFragmentById(R.id.fragment_container) as? MyProductsFragment
            ?: MyProductsFragment.newInstance(keyword).also {
                childFragmentManager.beginTransaction().replace(R.id.fragment_container, it).commit()
            }
        mDatabind.ivBack.clickNoRepeat { nav().navigateUp() }
        onSearch(mDatabind.etSearch, mDatabind.ivSearchIcon) {
            saveSearchHistory(it)
            products.updateSearchKeyword(it)
        }
    }
}
