/*
 * Holds the API base address and static user fields (role, id, icon, names, phone, token, order
 * count) that any code can read or overwrite.
 */
package com.valtabex.qq.driverplatform.constants;

public class ConstantInfo {

    public static final String baseUrl = "https://api.driverplatform.example/business/";
    public static int userRole = 0;
    public static int userId;
    public static String userIcon = "";
    public static String userName = "";
    public static String nickName = "";
    public static String userPhone = "";
    public static String token = "";
    public static int userOrderCount;


}
