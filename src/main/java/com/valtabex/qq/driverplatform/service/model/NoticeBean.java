/*
 * Gson target for one page of messages: code, message, and data with totalPage and a list of
 * entries. Each entry has type, status, orderId, title, content and icon. MessagePresenter parses
 * responses into it and hands the whole bean to MessageView on code 200.
 */
package com.valtabex.qq.driverplatform.service.model;

import java.util.List;

/**
 * 消息列表（notice/list），分页
 */
public class NoticeBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0 when the JSON omits it; list is then null.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int type;
            private int status;
            /**
             * 0 when the JSON omits it, so a zero here cannot be told apart from a missing link.
             */
            private int orderId;
            private String title;
            private String content;
            private String icon;

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
