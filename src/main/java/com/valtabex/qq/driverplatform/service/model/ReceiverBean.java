/*
 * Base class for the order beans here, sharing name, phone, address parts and coordinates. Gson
 * also reads superclass fields, so these eight are filled from each subclass's JSON object.
 */
package com.valtabex.qq.driverplatform.service.model;

/**
 * 收货人信息，订单列表和详情共用
 */
public class ReceiverBean {
    private String receiverName;
    private String receiverPhone;
    private String receiverProvince;
    private String receiverCity;
    private String receiverRegion;
    private String receiverDetailAddress;
    /**
     * Coordinates are strings that are null when absent, so parse them before any map or distance
     * use.
     */
    private String receiverLongitude;
    private String receiverLatitude;

    public String getReceiverName() {
        return receiverName;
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
}
