/*
 * Gson target for one supplier delivery order. Its data holds status, orderSn and createTime,
 * receiver fields from ReceiverBean, and a list of items with name, brand, picture and sp1.
 */
package com.valtabex.qq.driverplatform.service.model;

import java.util.List;

/**
 * 供应商配送订单详情
 */
public class BusinessOrderDetailBean {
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

    /**
     * Inherits the receiver fields, so the detail JSON carries them at the same level as status.
     */
    public static class DataBean extends ReceiverBean {
        private int status;
        private String orderSn;
        private String createTime;
        /**
         * Null when the JSON omits orderItemList.
         */
        private List<OrderItemListBean> orderItemList;

        public int getStatus() {
            return status;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        /**
         * Has no quantity or price field; Gson ignores any such keys in the JSON.
         */
        public static class OrderItemListBean {
            private String productName;
            private String productBrand;
            private String productPic;
            private String sp1;

            public String getProductName() {
                return productName;
            }

            public String getProductBrand() {
                return productBrand;
            }

            public String getProductPic() {
                return productPic;
            }

            public String getSp1() {
                return sp1;
            }
        }
    }
}
