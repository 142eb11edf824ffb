/*
 * Callback contract for a message fetch: the parsed NoticeBean on success, or a text message on
 * failure.
 */
package com.valtabex.qq.driverplatform.service.view;

import com.valtabex.qq.driverplatform.base.BaseView;
import com.valtabex.qq.driverplatform.service.model.NoticeBean;

public interface MessageView extends BaseView {
    void getMessageDataSuccess(NoticeBean noticeBean);
    void getMessageDataFailed(String msg);
}
