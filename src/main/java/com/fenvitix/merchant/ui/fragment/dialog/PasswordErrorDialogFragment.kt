/*
 * Inflates the password-error dialog layout and keeps its back icon and confirm text as public
 * fields that other code can wire up. Both fields stay null until onCreateView has run.
 */
package com.fenvitix.merchant.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenvitix.merchant.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PasswordErrorDialogFragment : DialogFragment() {
    /**
     * Listeners can only be attached once the dialog's view exists; before that this reference is
     * null.
     */
    var ivBack: ImageView? = null
    var tvConfirm: TextView? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =
            inflater.inflate(R.layout.dialog_password_error, container, false)
        ivBack = view.findViewById(R.id.iv_back)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        return view

    }

}
