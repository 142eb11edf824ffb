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
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private int status;
            private String createTime;
            private String receiverPhone;
            private String receiverProvince;
            private String receiverCity;
            private String receiverRegion;
            private String receiverDetailAddress;
            private String receiverLongitude;
            private String receiverLatitude;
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

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public String getReceiverProvince() {
                return receiverProvince;
            }

            public String getReceiverCity() {
                return receiverCity;
            }

            public String getReceiverRegion() {
                return receiverRegion;
            }

            public String getReceiverDetailAddress() {
                return receiverDetailAddress;
            }

            public String getReceiverLongitude() {
                return receiverLongitude;
            }

            public String getReceiverLatitude() {
                return receiverLatitude;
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
