/*
 * Gson target for a response whose data holds a single count, which is 0 if the field is absent.
 */
package com.valtabex.qq.driverplatform.service.model;

/**
 * admin/info 的返回：当前用户的订单数
 */
public class PersonalBean {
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
        private int count;

        public int getCount() {
            return count;
        }
    }
}
