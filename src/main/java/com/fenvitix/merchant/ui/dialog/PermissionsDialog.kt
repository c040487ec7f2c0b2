/*
 * Shows the title and content strings passed to the constructor in two text views of a dialog
 * placed at the top; both strings default to empty.
 */
package com.fenvitix.merchant.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fenvitix.merchant.R

class PermissionsDialog(
    private val title: String = "",
    private val content: String = ""
) : BaseDialogFragment(gravity = Gravity.TOP) {
    override fun getLayoutId(): Int = R.layout.dialog_permissions
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        tvTitle.text = title
        tvContent.text = content
    }
}
