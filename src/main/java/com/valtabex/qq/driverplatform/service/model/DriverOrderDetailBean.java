/*
 * Gson target for a driver's view of one customer order. Its data holds status, order number, pay
 * amount and four time strings, plus receiver fields inherited from ReceiverBean. Each order item
 * has its own id, status, name, picture, price, sp1, quantity and return time.
 */
package com.valtabex.qq.driverplatform.service.model;

import java.util.List;

/**
 * 司机端用户订单详情（status 2 已发货，3 已送达）；商品 status 非 0 表示有退货
 */
public class DriverOrderDetailBean {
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

    public static class DataBean extends ReceiverBean {
        private int status;
        private String orderSn;
        /**
         * Amounts and times arrive as strings and are kept unparsed, so any arithmetic or date
         * handling falls to the caller.
         */
        private String payAmount;
        private String createTime;
        private String hopeDeliveryTime;
        /**
         * The delivery and receive times are null whenever the JSON leaves them out.
         */
        private String deliveryTime;
        private String receiveTime;
        private List<OrderItemListBean> orderItemList;

        public int getStatus() {
            return status;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHopeDeliveryTime() {
            return hopeDeliveryTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        public static class OrderItemListBean {
            private int id;
            /**
             * Item status is held apart from the order's status, so one order can mix items with
             * and without a return.
             */
            private int status;
            private String productName;
            private String productPic;
            private String productPrice;
            private String sp1;
            /**
             * 0 when the JSON omits it.
             */
            private int productQuantity;
            private String returnApplyTime;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPic() {
                return productPic;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getSp1() {
                return sp1;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public String getReturnApplyTime() {
                return returnApplyTime;
            }
        }
    }
}
