/*
 * Shows a category tree from classifyList in a dialog pinned to the bottom of the screen. The user
 * drills down through up to three levels, and tapping a third-level item reports the chosen
 * first-, second- and third-level items to the listener. The selected item per level, the level
 * being shown and the list in the adapter live in the dialog's fields, and the breadcrumb row is
 * redrawn from those fields after each change. Typing a keyword switches to a flat list of matches
 * from every level; tapping a match rebuilds its ancestor chain by id so browsing can continue
 * below it. Views and the adapter are lateinit and set up in initView, so no navigation method may
 * run before it.
 */
package com.fenvitix.merchant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.data.model.bean.ClassifyItem

/**
 * 分类选择弹框
 * 支持三级分类联动选择和搜索功能
 */
class CategorySelectionDialog(
    private val classifyList: List<ClassifyItem> = emptyList(),
    private val listener: OnCategorySelectedListener? = null
) : BaseDialogFragment() {

    /**
     * onCategorySelected is invoked right before dismiss when a third-level item is tapped, in
     * browse or search mode. onCancel is invoked only from the close icon, not from the cancel
     * text, which only clears the search.
     */
    interface OnCategorySelectedListener {
        fun onCategorySelected(level1: ClassifyItem?, level2: ClassifyItem?, level3: ClassifyItem?)
        fun onCancel()
    }

    /**
     * Assigned in initViews; reading any of these before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivClose: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var etSearch: EditText
    private lateinit var tvCancel: TextView
    private lateinit var llBreadcrumb: LinearLayout
    private lateinit var llLevel1: LinearLayout
    private lateinit var tvLevel1: TextView
    private lateinit var vIndicator1: View
    private lateinit var llLevel2: LinearLayout
    private lateinit var tvLevel2: TextView
    private lateinit var vIndicator2: View
    private lateinit var llLevel3: LinearLayout
    private lateinit var tvLevel3: TextView
    private lateinit var vIndicator3: View
    private lateinit var rvCategories: RecyclerView

    /**
     * Every change of currentData is followed by adapter.updateData, so the adapter always shows
     * the list that currentData points to.
     */
    private lateinit var adapter: CategoryAdapter

    // 当前选中的分类
    private var selectedLevel1: ClassifyItem? = null
    /**
     * Whenever a level is chosen or returned to, the levels below it are cleared; updateBreadcrumb
     * picks its layout from the deepest non-null one.
     */
    private var selectedLevel2: ClassifyItem? = null
    private var selectedLevel3: ClassifyItem? = null

    // ✅ 当前显示的层级：1=一级，2=二级，3=三级
    private var currentLevel = 1
    // 当前显示的数据
    private var currentData: List<ClassifyItem> = classifyList
    
    // 标记是否处于搜索模式
    private var isSearchMode = false
    // 标记是否正在通过代码更新搜索框文本（用于区分用户输入和代码更新）
    private var isUpdatingSearchText = false

    override fun getLayoutId(): Int = R.layout.dialog_category_selection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restore), it has lost its list and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Order matters: initViews must assign the lateinit views before the adapter, the listeners
     * and the first updateBreadcrumb touch them. With no selection and currentLevel 1, that call
     * shows only the first crumb as "请选择" with its indicator.
     */
    override fun initView(view: View) {
        initViews(view)
        setupRecyclerView()
        setupClickListeners()
        setupSearchListener()
        
        updateBreadcrumb()
    }

    /**
     * The dialog's window exists by onStart, so its size, transparent background and bottom
     * gravity are applied here. The height stays fixed whatever the list length, and the width
     * fills the screen.
     */
    override fun onStart() {
        super.onStart()
        // 设置固定高度为 500dp，并从底部弹出
        val height = convertDpToPx(requireContext(), 500)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * dp 转 px
     */
    private fun convertDpToPx(context: Context, dp: Int): Int {
        // applyDimension multiplies by the display density and toInt truncates: 500 dp at density
        // 2.75 gives 1375 px, and at 1.5 gives 750 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Runs first from initView; each id is looked up in the layout returned by getLayoutId.
     */
    private fun initViews(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        tvTitle = view.findViewById(R.id.tv_title)
        etSearch = view.findViewById(R.id.et_search)
        tvCancel = view.findViewById(R.id.tv_cancel)
        llBreadcrumb = view.findViewById(R.id.ll_breadcrumb)
        llLevel1 = view.findViewById(R.id.ll_level1)
        tvLevel1 = view.findViewById(R.id.tv_level1)
        vIndicator1 = view.findViewById(R.id.v_indicator1)
        llLevel2 = view.findViewById(R.id.ll_level2)
        tvLevel2 = view.findViewById(R.id.tv_level2)
        vIndicator2 = view.findViewById(R.id.v_indicator2)
        llLevel3 = view.findViewById(R.id.ll_level3)
        tvLevel3 = view.findViewById(R.id.tv_level3)
        vIndicator3 = view.findViewById(R.id.v_indicator3)
        rvCategories = view.findViewById(R.id.rv_categories)
    }

    /**
     * The adapter starts with currentData, which at this point is still the full classifyList, and
     * routes every row tap to onCategoryItemClick.
     */
    private fun setupRecyclerView() {
        adapter = CategoryAdapter(currentData) { item ->
            onCategoryItemClick(item)
        }
        rvCategories.layoutManager = LinearLayoutManager(context)
        rvCategories.adapter = adapter
    }

    private fun setupClickListeners() {
        // 关闭按钮
        ivClose.clickNoRepeat {
            listener?.onCancel()
            dismiss()
        }

        // 取消按钮（清空搜索框）
        tvCancel.clickNoRepeat {
            // setText("") fires afterTextChanged synchronously; raising the flag around it makes
            // the watcher return early, so the reset happens once, through goToLevel below.
            isUpdatingSearchText = true
            etSearch.setText("")
            isUpdatingSearchText = false
            // Clearing isSearchMode first means goToLevel skips its search-mode branch;
            // goToLevel(1) then clears all three selections and reloads the top level.
            isSearchMode = false
            // 清空搜索后回到一级分类
            goToLevel(1)
        }

        // 面包屑点击
        llLevel1.clickNoRepeat {
            // Breadcrumb taps reuse goToLevel, which ignores level 2 or 3 when the selection above
            // that level is missing.
            goToLevel(1)
        }

        llLevel2.clickNoRepeat {
            goToLevel(2)
        }

        llLevel3.clickNoRepeat {
            goToLevel(3)
        }
    }

    /**
     * 分类项点击事件
     */
    private fun onCategoryItemClick(item: ClassifyItem) {
        // Search results mix items from all levels, so the tapped item's depth can't come from
        // currentLevel and is recovered from its position in the full tree.
        if (isSearchMode) {
            // ✅ 搜索模式：需要找到选中项的完整分类路径
            val path = findCategoryPath(item, classifyList)
            val hasChildren = !item.children.isNullOrEmpty()
            
            // The path length is the item's depth. An empty path (id not found) or one longer than
            // three matches no branch, so the tap does nothing.
            when (path.size) {
                1 -> {
                    // 一级分类
                    selectedLevel1 = path[0]
                    selectedLevel2 = null
                    selectedLevel3 = null
                    
                    if (hasChildren) {
                        // 有子分类，清空搜索内容并进入下一级
                        isSearchMode = false
                        // Without the flag, clearing the box would reach the watcher, call
                        // goToLevel(1) and wipe the selection just made.
                        isUpdatingSearchText = true
                        etSearch.setText("")
                        isUpdatingSearchText = false
                        currentData = item.children!!
                        currentLevel = 2
                        adapter.updateData(currentData)
                        updateBreadcrumb()
                    } else {
                        // 无子分类，仅更新层级和面包屑
                        currentLevel = 1
                        // A leaf at level 1 or 2 records the selection and redraws the breadcrumb.
                        // It leaves search mode on and the search results in the list, and makes
                        // no listener call.
                        updateBreadcrumb()
                    }
                }
                2 -> {
                    // 二级分类
                    selectedLevel1 = path[0]
                    selectedLevel2 = path[1]
                    selectedLevel3 = null
                    
                    if (hasChildren) {
                        // 有子分类，清空搜索内容并进入下一级
                        isSearchMode = false
                        isUpdatingSearchText = true
                        etSearch.setText("")
                        isUpdatingSearchText = false
                        currentData = item.children!!
                        currentLevel = 3
                        adapter.updateData(currentData)
                        updateBreadcrumb()
                    } else {
                        // 无子分类，仅更新层级和面包屑
                        currentLevel = 2
                        updateBreadcrumb()
                    }
                }
                // For example, a match C under A→B yields the path [A, B, C], so all three
                // selections come from the tree rather than from earlier taps.
                3 -> {
                    // 三级分类
                    selectedLevel1 = path[0]
                    selectedLevel2 = path[1]
                    selectedLevel3 = path[2]
                    listener?.onCategorySelected(selectedLevel1, selectedLevel2, selectedLevel3)
                    dismiss()
                }
            }
        } else {
            // ✅ 正常浏览模式
            when (currentLevel) {
                // In browse mode, currentLevel tells which selection the tapped row fills. A row
                // without children at level 1 or 2 is stored but neither navigates nor redraws the
                // breadcrumb, so the dialog stays open.
                1 -> {
                    selectedLevel1 = item
                    selectedLevel2 = null
                    selectedLevel3 = null

                    if (!item.children.isNullOrEmpty()) {
                        currentData = item.children!!
                        currentLevel = 2
                        adapter.updateData(currentData)
                        updateBreadcrumb()
                    }
                }
                2 -> {
                    selectedLevel2 = item
                    selectedLevel3 = null

                    if (!item.children.isNullOrEmpty()) {
                        currentData = item.children!!
                        currentLevel = 3
                        adapter.updateData(currentData)
                        updateBreadcrumb()
                    }
                }
                // Level 3 is entered only after the tap, search hit or goToLevel(3) that led here
                // set selectedLevel1 and selectedLevel2, and those are passed along with this
                // item.
                3 -> {
                    selectedLevel3 = item
                    listener?.onCategorySelected(selectedLevel1, selectedLevel2, item)
                    dismiss()
                }
            }
        }
    }
    
    /**
     * ✅ 找到分类项的完整路径（从根节点到该节点）
     */
    private fun findCategoryPath(target: ClassifyItem, categories: List<ClassifyItem>): List<ClassifyItem> {
        // Depth-first search in list order; the first item whose classifyId equals the target
        // wins, so duplicate ids resolve to the earliest one met.
        for (item in categories) {
            if (item.classifyId == target.classifyId) {
                return listOf(item)
            }
            if (item.children != null) {
                val childPath = findCategoryPath(target, item.children!!)
                if (childPath.isNotEmpty()) {
                    // Each level prepends its own item on the way back out: finding C under A→B
                    // returns [C] from the deepest call, then [B, C], then [A, B, C].
                    return listOf(item) + childPath
                }
            }
        }
        // An empty result means the id is absent from this subtree, which tells the caller to keep
        // scanning siblings.
        return emptyList()
    }

    /**
     * 设置搜索监听器
     */
    private fun setupSearchListener() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // ✅ 如果是代码更新搜索框文本，不触发搜索逻辑
                if (isUpdatingSearchText) {
                    return
                }
                
                // Whitespace is trimmed, so a box holding only spaces counts as empty and returns
                // to the top level.
                val keyword = s?.toString()?.trim() ?: ""
                if (keyword.isEmpty()) {
                    // 清空搜索，回到一级分类
                    isSearchMode = false
                    // goToLevel(1) also clears every selection, so erasing the keyword discards
                    // any choice made before or during the search.
                    goToLevel(1)
                } else {
                    // 进入搜索模式，显示所有层级中名称匹配的分类
                    isSearchMode = true
                    performSearch(keyword)
                }
            }
        })
    }

    /**
     * 执行搜索
     */
    private fun performSearch(keyword: String) {
        // The search always runs over the full classifyList, not the list on screen, and replaces
        // currentData with the flat result; currentLevel and the selections are left as they were.
        currentData = searchCategories(classifyList, keyword)
        adapter.updateData(currentData)
        
        // 搜索时保持面包屑显示，但不影响当前层级
        updateBreadcrumb()
    }

    /**
     * 递归搜索所有分类
     */
    private fun searchCategories(categories: List<ClassifyItem>, keyword: String): List<ClassifyItem> {
        // Results come in pre-order, with a matching parent before its matching descendants: "tea"
        // gives [Tea, Green Tea] when Green Tea sits under Tea.
        val searchResults = mutableListOf<ClassifyItem>()
        for (item in categories) {
            // Case-insensitive substring match; an item with a null name never matches, but its
            // children are still searched.
            if (item.classifyName?.contains(keyword, ignoreCase = true) == true) {
                searchResults.add(item)
            }
            if (item.children != null) {
                searchResults.addAll(searchCategories(item.children!!, keyword))
            }
        }
        return searchResults
    }

    /**
     * 跳转到指定层级
     * ✅ 退出搜索模式并恢复面包屑显示
     */
    private fun goToLevel(targetLevel: Int) {
        // ✅ 清空搜索模式
        if (isSearchMode) {
            // Only the flag and the breadcrumb visibility change here; the text in the search box
            // is left as it is.
            isSearchMode = false
            llBreadcrumb.visibility = View.VISIBLE
        }
        
        when (targetLevel) {
            1 -> {
                currentData = classifyList
                currentLevel = 1
                selectedLevel1 = null
                selectedLevel2 = null
                selectedLevel3 = null
                adapter.updateData(currentData)
                updateBreadcrumb()
            }
            2 -> {
                // Level 2 is rebuilt from the children of selectedLevel1. If no first-level item
                // is selected, the call is ignored and the screen stays as it was.
                if (selectedLevel1 != null) {
                    currentData = selectedLevel1!!.children ?: emptyList()
                    currentLevel = 2
                    selectedLevel2 = null
                    selectedLevel3 = null
                    adapter.updateData(currentData)
                    updateBreadcrumb()
                }
            }
            3 -> {
                if (selectedLevel1 != null && selectedLevel2 != null) {
                    // Going to level 3 keeps selectedLevel2 and lists its children; both upper
                    // selections must be present.
                    currentData = selectedLevel2!!.children ?: emptyList()
                    currentLevel = 3
                    selectedLevel3 = null
                    adapter.updateData(currentData)
                    updateBreadcrumb()
                }
            }
        }
    }

    /**
     * 更新面包屑
     * ✅ 根据选中状态显示面包屑，无选中时按当前层级显示
     */
    private fun updateBreadcrumb() {
        // The branch is chosen by the deepest non-null selection, not by currentLevel;
        // currentLevel decides the layout only when nothing is selected.
        if (selectedLevel3 != null) {
            // 场景1：三级都选中，指示器全部隐藏
            llLevel1.visibility = View.VISIBLE
            // An upper crumb's text is overwritten only when its selection exists, so otherwise
            // the crumb keeps whatever text it showed last.
            selectedLevel1?.let { tvLevel1.text = it.classifyName }
            vIndicator1.visibility = View.INVISIBLE
            
            llLevel2.visibility = View.VISIBLE
            selectedLevel2?.let { tvLevel2.text = it.classifyName }
            vIndicator2.visibility = View.INVISIBLE
            
            llLevel3.visibility = View.VISIBLE
            tvLevel3.text = selectedLevel3?.classifyName
            vIndicator3.visibility = View.INVISIBLE
            
        } else if (selectedLevel2 != null) {
            // 场景2：二级选中，三级未选中
            llLevel1.visibility = View.VISIBLE
            selectedLevel1?.let { tvLevel1.text = it.classifyName }
            vIndicator1.visibility = View.INVISIBLE
            
            llLevel2.visibility = View.VISIBLE
            tvLevel2.text = selectedLevel2?.classifyName
            vIndicator2.visibility = View.INVISIBLE
            
            llLevel3.visibility = View.VISIBLE
            tvLevel3.text = "请选择"
            // 待选择的层级显示指示器
            vIndicator3.visibility = View.VISIBLE
            
        } else if (selectedLevel1 != null) {
            // 场景3：仅一级选中
            llLevel1.visibility = View.VISIBLE
            tvLevel1.text = selectedLevel1?.classifyName
            vIndicator1.visibility = View.INVISIBLE
            
            llLevel2.visibility = View.VISIBLE
            tvLevel2.text = "请选择"
            // 待选择的层级显示指示器
            vIndicator2.visibility = View.VISIBLE
            
            // INVISIBLE rather than GONE keeps the crumb's space, so the row does not shift as
            // levels appear.
            llLevel3.visibility = View.INVISIBLE
        } else {
            // 场景4：无任何选中，按当前层级显示
            when (currentLevel) {
                1 -> {
                    llLevel1.visibility = View.VISIBLE
                    tvLevel1.text = "请选择"
                    vIndicator1.visibility = View.VISIBLE
                    
                    llLevel2.visibility = View.INVISIBLE
                    llLevel3.visibility = View.INVISIBLE
                }
                2 -> {
                    // ✅ 二级模式：一级无指示器，二级显示指示器，三级隐藏
                    llLevel1.visibility = View.VISIBLE
                    // tvLevel1 is not set in this branch and keeps its previous text.
                    vIndicator1.visibility = View.INVISIBLE
                    
                    llLevel2.visibility = View.VISIBLE
                    tvLevel2.text = "请选择"
                    vIndicator2.visibility = View.VISIBLE
                    
                    llLevel3.visibility = View.INVISIBLE
                }
                3 -> {
                    // ✅ 三级模式：一级、二级无指示器，三级显示指示器
                    llLevel1.visibility = View.VISIBLE
                    vIndicator1.visibility = View.INVISIBLE
                    
                    llLevel2.visibility = View.VISIBLE
                    vIndicator2.visibility = View.INVISIBLE
                    
                    llLevel3.visibility = View.VISIBLE
                    tvLevel3.text = "请选择"
                    vIndicator3.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * 返回上一层
     */
    fun goBack() {
        // ✅ 按返回键逐级返回
        when (currentLevel) {
            // Only levels 2 and 3 step back; at level 1 this method changes nothing.
            2 -> {
                // 从二级返回到一级
                currentData = classifyList
                currentLevel = 1
                // ✅ 清空所有选中状态，避免残留
                selectedLevel1 = null
                selectedLevel2 = null
                selectedLevel3 = null
                adapter.updateData(currentData)
                updateBreadcrumb()
            }
            3 -> {
                // 从三级返回到二级
                if (selectedLevel1 != null) {
                    // Stepping back from level 3 keeps selectedLevel1 and relists its children;
                    // without a first-level selection nothing happens.
                    currentData = selectedLevel1!!.children ?: emptyList()
                    currentLevel = 2
                    // ✅ 清空二级、三级选中状态
                    selectedLevel2 = null
                    selectedLevel3 = null
                    adapter.updateData(currentData)
                    updateBreadcrumb()
                }
            }
        }
    }

    /**
     * 分类列表适配器
     */
    private class CategoryAdapter(
        private var items: List<ClassifyItem>,
        private val onItemClick: (ClassifyItem) -> Unit
    ) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

        /**
         * Each row's layout, item_category_selection, must contain tv_category_name and iv_arrow.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvName: TextView = itemView.findViewById(R.id.tv_category_name)
            val ivArrow: ImageView = itemView.findViewById(R.id.iv_arrow)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_category_selection, parent, false)
            return ViewHolder(view)
        }

        /**
         * The click handler is set on every bind and captures this row's item, so a recycled row
         * reports the item it currently shows.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.tvName.text = item.classifyName

            // 显示/隐藏右箭头
            if (!item.children.isNullOrEmpty()) {
                holder.ivArrow.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the arrow's width, so names line up whether or not a row has
                // children.
                holder.ivArrow.visibility = View.INVISIBLE
            }

            holder.itemView.clickNoRepeat {
                onItemClick(item)
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Stores the given list reference and redraws every row, with no diffing between the old
         * and new lists.
         */
        fun updateData(newItems: List<ClassifyItem>) {
            items = newItems
            notifyDataSetChanged()
        }
    }
}
