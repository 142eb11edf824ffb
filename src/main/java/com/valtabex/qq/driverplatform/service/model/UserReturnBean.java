/*
 * Gson target for one return request: code, message, and data with reason, amount, creation time
 * and proof pictures.
 */
package com.valtabex.qq.driverplatform.service.model;

/**
 * 用户退货申请详情；proofPics 为逗号分隔的图片地址
 */
public class UserReturnBean {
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
        private String reason;
        /**
         * Kept as a string, as sent, with no numeric parsing.
         */
        private String returnAmount;
        private String createTime;
        /**
         * Split on commas to get the picture addresses; the value is null when absent.
         */
        private String proofPics;

        public String getReason() {
            return reason;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProofPics() {
            return proofPics;
        }
    }
}
