/*
 * Callback contract a screen implements so an order presenter can report results for driver
 * orders, business orders and personal info. Each request has a success method, carrying a parsed
 * bean or a message, and a failure method carrying a message. An implementing screen must supply
 * every method, so screens that use only one group leave the others empty.
 */
package com.valtabex.qq.driverplatform.service.view;

import com.valtabex.qq.driverplatform.base.BaseView;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderBean;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderListBean;
import com.valtabex.qq.driverplatform.service.model.PersonalBean;
import com.valtabex.qq.driverplatform.service.model.UserReturnBean;

public interface OrderView extends BaseView {
    /**
     * Driver group: list, detail, delivery confirmation, return orders and deletion.
     */
    void getOrderListSuccess(DriverOrderListBean orderListBean);
    void getOrderListFailed(String msg);
    void getOrderDetailSuccess(DriverOrderDetailBean detailBean);
    void getOrderDetailFailed(String msg);
    void driverClickDeliverySuccess(String msg);
    void driverClickDeliveryFailed(String msg);
    void getReturnOrderSuccess(UserReturnBean userReturnBean);
    void getReturnOrderFailed(String msg);
    void deleteDriverSuccess(String msg);
    void deleteDriverFailed(String msg);

    /**
     * Business group, mirroring the driver group: list, detail, delivery confirmation and
     * deletion.
     */
    void getBusinessOrderListSuccess(BusinessOrderBean businessOrderBean);
    void getBusinessOrderListFailed(String msg);
    void getBusinessOrderDetailSuccess(BusinessOrderDetailBean businessOrderDetailBean);
    void getBusinessOrderDetailFailed(String msg);
    void businessClickDeliverySuccess(String msg);
    void businessClickDeliveryFailed(String msg);
    void deleteBusinessSuccess(String msg);
    void deleteBusinessFailed(String msg);

    /**
     * Profile lookup, kept in this contract so order screens can show user details without a
     * second view type.
     */
    void getPersonalInfoSuccess(PersonalBean personalBean);
    void getPersonalInfoFailed(String msg);
}
