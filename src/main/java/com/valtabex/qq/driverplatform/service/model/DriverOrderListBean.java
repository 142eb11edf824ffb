/*
 * Gson target for a paged list of driver delivery runs, nested three levels deep. Each run in
 * data.list holds customer orders, and each customer order holds items. Customer orders inherit
 * receiver fields from ReceiverBean and add a member icon; items hold only a status and a picture.
 */
package com.valtabex.qq.driverplatform.service.model;

import java.util.List;

/**
 * 司机配送单列表：每个配送单（status 0 已接单，1 已完成）含多个用户订单及其商品
 */
public class DriverOrderListBean {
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
         * 0 when absent, and list is then null, so check both before paging.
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
            /**
             * The run's id is separate from the ids of the customer orders inside it.
             */
            private int id;
            private int status;
            private String createTime;
            private List<OrderListBean> orderList;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            /**
             * Extends ReceiverBean, so each customer order within one run carries its own receiver
             * address and coordinates.
             */
            public static class OrderListBean extends ReceiverBean {
                private int id;
                private int status;
                private String memberIcon;
                private List<OrderItemListBean> orderItemList;

                public int getId() {
                    return id;
                }

                public int getStatus() {
                    return status;
                }

                public String getMemberIcon() {
                    return memberIcon;
                }

                public List<OrderItemListBean> getOrderItemList() {
                    return orderItemList;
                }

                public static class OrderItemListBean {
                    /**
                     * Same meaning as the item status in DriverOrderDetailBean, read here without
                     * loading the detail.
                     */
                    private int status;
                    private String productPic;

                    public int getStatus() {
                        return status;
                    }

                    public String getProductPic() {
                        return productPic;
                    }
                }
            }
        }
    }
}
