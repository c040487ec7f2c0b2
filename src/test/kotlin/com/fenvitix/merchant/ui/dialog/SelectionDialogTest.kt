/*
 * Checks that SelectionDialog hands the tapped row's text and index to its callback and then
 * dismisses. It also checks that cancel dismisses without calling the callback, which is tracked
 * through the picked list.
 */
package com.fenvitix.merchant.ui.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvitix.merchant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectionDialogTest {

    @Test
    fun theTappedItemIsHandedOnAndCancelHandsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<Pair<String, Int>>()
        // Three options; the callback appends each text and index pair to picked.
        val dialog = SelectionDialog(activity, "发货方式", listOf("快递", "物流", "自提")) { text, i -> picked += text to i }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 is the second option, so the expected pair is that option with index 1.
        dialog.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("物流" to 1), picked)
        assertFalse(dialog.isShowing)

        // The cancel button is found directly on the reshown dialog, not through the list.
        dialog.show()
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        // The size is still 1, so cancel added nothing.
        assertEquals(1, picked.size)
    }
}
