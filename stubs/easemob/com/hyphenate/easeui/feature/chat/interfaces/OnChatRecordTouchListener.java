// Stand-in for Easemob ChatUIKit's OnChatRecordTouchListener (SDK not served in a usable version): sees the
// touches on the chat screen's voice button first; true means it took the touch.
package com.hyphenate.easeui.feature.chat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnChatRecordTouchListener {
    boolean onRecordTouch(View v, MotionEvent event);
}
