/*
 * Gson target for the paged supplier delivery-order list. It holds a code and a message, then data
 * with totalPage and a list of orders. Each order has id, status and createTime, receiver details
 * inherited from ReceiverBean, and items whose only field is a product picture.
 */
package com.valtabex.qq.driverplatform.service.model;

import java.util.List;

/**
 * 供应商配送订单列表（status 0 已接单，1 待确认，2 已送达），分页
 */
public class BusinessOrderBean {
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
         * Keys missing from the JSON keep Java defaults: totalPage is 0 and list is null, so
         * callers must check list before iterating.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Extends ReceiverBean, so Gson fills the receiver fields from the same JSON object as id
         * and status.
         */
        public static class ListBean extends ReceiverBean {
            private int id;
            private int status;
            private String createTime;
            private List<OrderItemListBean> orderItemList;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<OrderItemListBean> getOrderItemList() {
                return orderItemList;
            }

            public static class OrderItemListBean {
                private String productPic;

                public String getProductPic() {
                    return productPic;
                }
            }
        }
    }
}
