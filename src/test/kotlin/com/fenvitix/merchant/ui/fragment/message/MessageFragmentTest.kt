/*
 * Tests the message tab and ChatActivity against the IM client inside Robolectric. Messages are
 * delivered straight into the IM chat manager, and the test then reads what the conversation list,
 * the bottom-bar badge and the chat screen show. Rows and screens are checked by their shown text,
 * not by adapter data. A chat is built as its own activity from the intent that MainActivity
 * started. Every test logs in first and runs on a 360 by 760 dp screen.
 */
package com.fenvitix.merchant.ui.fragment.message

import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvitix.merchant.AppTest
import com.fenvitix.merchant.MainActivity
import com.fenvitix.merchant.R
import com.fenvitix.merchant.ui.activity.ChatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.ChatUIKitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The message page, a chat with a buyer, the official customer service; the IM rules they rest on. */
@Config(qualifiers = "w360dp-h760dp")
class MessageFragmentTest : AppTest() {

    /**
     * Conversation ids of two buyers; each receive() from one adds to that conversation.
     */
    private val buyerA = "11_13900000001"
    private val buyerB = "11_13900000002"
    /**
     * A getter, so each use reads the chat manager the client holds at that moment.
     */
    private val im get() = EMClient.getInstance().chatManager()

    /**
     * Idling after setup lets the first page's fragments attach before the test looks at them.
     */
    private fun launchMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** A buyer (or customer service) writes to the merchant: the IM delivers it. */
    private fun receive(from: String, body: EMMessageBody) = im.deliverMessage(
        EMMessage.createReceiveMessage(if (body is EMTextMessageBody) EMMessage.Type.TXT else EMMessage.Type.CUSTOM)
            .apply { this.body = body; this.from = from; to = EMClient.getInstance().currentUser })

    /**
     * Selecting a menu id switches the page; idle() runs the fragment transaction it posts.
     */
    private fun MainActivity.tab(item: Int) {
        findViewById<BottomNavigationView>(R.id.mainBottom).selectedItemId = item
        idle()
    }

    /**
     * Returns the container that holds the conversation list.
     */
    private fun MainActivity.messages(): View = tab(R.id.menu_message).let { findViewById(R.id.fl_im) }

    /**
     * getBadge returns null until the app has created a badge, and the !! fails the test in that
     * case.
     */
    private fun MainActivity.badgeShown() = findViewById<BottomNavigationView>(R.id.mainBottom).getBadge(R.id.menu_message)!!.isVisible

    /**
     * Collects the text of every shown TextView, depth-first. Hidden subtrees add nothing, so a
     * hidden unread count does not appear.
     */
    private fun shown(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The conversation list's row naming [name]. */
    private fun row(list: View, name: String): View =
        (list.findViewById<RecyclerView>(android.R.id.list)).let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.first { name in shown(it) }
        }

    /**
     * The intent must target ChatActivity. Building the activity from it carries over extras such
     * as conversationId.
     */
    private fun openChat(main: MainActivity): ChatActivity {
        val intent = started(main)!!
        assertEquals(ChatActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun theMessagePageListsUnreadCountsTheBadgeFollowsAndMarkAllReadClearsBoth() {
        loginAs()
        val main = launchMain()
        receive(buyerA, EMTextMessageBody("还在吗"))
        receive(buyerA, EMTextMessageBody("能便宜点吗"))
        receive(buyerB, EMTextMessageBody("发货了吗"))
        val list = main.messages()
        // Buyer A's row shows the latest of its two messages and an unread count of 2.
        assertTrue(shown(row(list, buyerA)).containsAll(listOf("能便宜点吗", "2")))
        assertTrue(shown(row(list, buyerB)).containsAll(listOf("发货了吗", "1")))
        assertTrue(main.badgeShown())

        // This control marks every conversation read.
        click(main.findViewById(R.id.ll_clear_unread))
        assertFalse("2" in shown(row(list, buyerA)))
        assertFalse("1" in shown(row(list, buyerB)))
        // The IM's own unread total drops to 0, not just the counts shown.
        assertEquals(0, im.unreadMessageCount)
        assertFalse(main.badgeShown())
    }

    @Test
    fun aChatShowsTheConversationWithItsCommodityCardAndSendsTypedText() {
        loginAs()
        val main = launchMain()
        // A custom message of type commodity_share carries the card's fields as params.
        receive(buyerA, EMCustomMessageBody("commodity_share").apply {
            params = mapOf("commodity_id" to "7", "commodity_title" to "二手沙发", "commodity_price" to "¥164")
        })
        click(row(main.messages(), buyerA))
        val chat = openChat(main)
        assertEquals(buyerA, chat.intent.getStringExtra("conversationId"))
        assertEquals("二手沙发", chat.findViewById<TextView>(R.id.tv_commodity_title).text.toString())
        // Opening the chat marks its messages read.
        assertEquals(0, im.unreadMessageCount)

        chat.findViewById<EditText>(android.R.id.edit).setText("在的，包邮")
        // The framework ids edit and button1 are the chat's input field and send button.
        click(chat.findViewById(android.R.id.button1))
        val sent = im.getConversation(buyerA)!!.lastMessage!!
        assertEquals(EMMessage.Direct.SEND, sent.direct())
        assertEquals("在的，包邮", (sent.body as EMTextMessageBody).message)
        // The sent text also appears in the chat's message list.
        assertTrue("在的，包邮" in shown(chat.findViewById(android.R.id.list)))

        // Tapping the card's text shares the commodity in this conversation, from the merchant.
        click(chat.findViewById(R.id.tv_commodity_content))
        val shared = im.getConversation(buyerA)!!.lastMessage!!
        assertEquals(EMMessage.Direct.SEND, shared.direct())
        assertEquals("二手沙发", (shared.body as EMCustomMessageBody).params["commodity_title"])
    }

    @Test
    fun theOfficialCustomerServiceOpensFromTheMessagePageAndFromProductDetails() {
        // loginAs returns the login answer, whose im_customer is the customer service's
        // conversation id.
        val login = loginAs()
        // Adds a goods item so that the home list has a product to open.
        server.addGoods("13800000001", "二手沙发", 164.0, 1, "1", true)
        val main = launchMain()
        receive(login.im_customer!!, EMTextMessageBody("您好，有什么可以帮您"))
        main.messages()
        assertEquals("您好，有什么可以帮您", main.findViewById<TextView>(R.id.iv_customer_service_content).text.toString())
        // textView37 shows the customer service's unread count, 1 after one message.
        assertEquals("1", main.findViewById<TextView>(R.id.textView37).text.toString())
        // The customer service entry on the message page opens a chat with that id.
        click(main.findViewById(R.id.constraintLayout6))
        assertEquals(login.im_customer, openChat(main).intent.getStringExtra("conversationId"))

        main.tab(R.id.menu_main)
        // The home list loads from the server, so the test waits for its first row.
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0) != null }
        click(main.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0))
        // On product details this control starts a chat with the same customer service id.
        click(main.findViewById(R.id.linearLayout6))
        assertEquals(login.im_customer, started(main)?.getStringExtra("conversationId"))
    }

    @Test
    fun theMicrophoneIsAskedForBeforeRecordingAndARefusalIsExplained() {
        loginAs()
        val main = launchMain()
        main.messages()
        click(main.findViewById(R.id.constraintLayout6))
        val chat = openChat(main)
        val voice = chat.findViewById<View>(android.R.id.button2)
        // A touch-down on the voice button without the permission puts up a permission dialog.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Runs the pending transaction so the dialog fragment can be found right away.
        chat.supportFragmentManager.executePendingTransactions()
        assertNotNull(chat.supportFragmentManager.findFragmentByTag("MicPermissionDialog"))
        // Idling lets the request end; with the permission refused the toast explains why and the
        // dialog is gone.
        idle()
        assertEquals("需要麦克风权限才能发送语音消息", toast())
        assertTrue(chat.supportFragmentManager.findFragmentByTag("MicPermissionDialog") == null)

        // Once the permission is granted, the same touch shows no dialog.
        shadowOf(chat.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        chat.supportFragmentManager.executePendingTransactions()
        assertTrue(chat.supportFragmentManager.findFragmentByTag("MicPermissionDialog") == null)
    }

    @Test
    fun withoutTheImTheMessagePageOffersToLogInAgain() {
        loginAs()
        val main = launchMain()
        // Logs the IM out alone, with empty callbacks, while the app login stays.
        ChatUIKitClient.logout(false, {}, { _, _ -> })
        main.messages()
        // Without an IM session the message page shows its log-in-again panel.
        assertTrue(main.findViewById<View>(R.id.constraintLayout5).isShown)
        // tv_login logs the IM in again and the panel hides.
        click(main.findViewById(R.id.tv_login))
        assertTrue(ChatUIKitClient.isLoggedIn())
        assertFalse(main.findViewById<View>(R.id.constraintLayout5).isShown)
    }
}
