// Stand-in for Easemob ChatUIKit's OnMessageSendCallback (SDK not served in a usable version): told whether a
// message typed on the chat screen was sent.
package com.hyphenate.easeui.feature.chat.interfaces;

import com.hyphenate.chat.EMMessage;

public interface OnMessageSendCallback {
    void onSuccess(EMMessage message);

    void onError(int code, String errorMsg);
}
