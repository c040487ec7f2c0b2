// Stand-in for JetpackMvvm's navigation helpers (library not served): a Fragment's NavController, and navigating
// by an action or destination id with optional arguments.
package me.hgj.jetpackmvvm.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) {
    navigate(resId, bundle)
}
