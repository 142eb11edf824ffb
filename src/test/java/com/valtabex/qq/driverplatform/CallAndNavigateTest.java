/*
 * Drives the call and navigation actions on the driver and merchant detail screens and the main
 * screen, and checks the intents they start. Each call button first shows a confirmation dialog,
 * read back through dialogMessage. Confirming then either requests the phone-call permission or,
 * once it is granted, starts an ACTION_CALL intent that assertDialed checks. Navigation from the
 * address field is tried three ways: with no map app, with the map app but gps off, and with both.
 */
package com.valtabex.qq.driverplatform;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.ILocationManager;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.TextView;

import com.valtabex.qq.driverplatform.ui.activities.BusinessOrderDetailActivity;
import com.valtabex.qq.driverplatform.ui.activities.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Calls through RichTextUtils and the navigation through OrderPresenter.goToGaodeMap. */
public class CallAndNavigateTest extends AppTest {

    /**
     * Reads the message view of the most recently shown dialog, so a dialog must have been shown
     * since the last reset.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so each call checks the
     * oldest intent not yet read.
     */
    private static void assertDialed(Activity a, String number) {
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:" + number), call.getData());
    }

    @Test
    public void callBuyerAsksPermissionThenDials() {
        login("driver", "123456");
        OrderDetailActivity detail = open(OrderDetailActivity.class, "orderId", 1, 0);
        waitText(detail, R.id.tv_order_status, "已接单，请尽快处理");
        click(detail, R.id.connect_buyer);
        assertEquals("确定要给用户打电话吗？", dialogMessage());
        confirmDialog();
        // Without the permission, confirming does not dial. Robolectric records the permission
        // request as a started activity with this action, and the requested permission is read
        // back next.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detail).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);

        // Granting at application level makes the second confirmation take the dialing path, so
        // the next started intent is the call itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.connect_buyer);
        confirmDialog();
        assertDialed(detail, "13900000012");
    }

    @Test
    public void platformAndServiceCentreCallsDial() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        login("merchant", "123456");
        BusinessOrderDetailActivity detail = open(BusinessOrderDetailActivity.class, "orderId", 1, -1);
        waitText(detail, R.id.tv_order_status, "已接单，请尽快处理");
        click(detail, R.id.connect_buyer);
        assertEquals("确定要给平台打电话吗？\n平台电话：13900000012", dialogMessage());
        confirmDialog();
        assertDialed(detail, "13900000012");

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.tv_service_center);
        // The negative button closes the dialog without dialing, which the empty intent queue then
        // proves.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.tv_service_center);
        confirmDialog();
        assertDialed(main, "12345678900");
    }

    @Test
    public void navigateChecksMapAppAndGps() {
        login("driver", "123456");
        OrderDetailActivity detail = open(OrderDetailActivity.class, "orderId", 1, 0);
        waitText(detail, R.id.tv_order_status, "已接单，请尽快处理");
        click(detail, R.id.detail_address);
        // With no map package installed, the tap stops at a toast.
        assertEquals("请先安装高德地图客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        shadowOf(detail.getPackageManager()).installPackage(map);
        click(detail, R.id.detail_address);
        assertEquals("为了提高导航的精准度,请先手动打开GPS", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // At SDK 35 Settings.Secure.isLocationProviderEnabled asks the location service, so a
        // stand-in service reports gps on; the original is put back afterwards.
        Map<String, Object> services = ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices");
        // binderServices is static and shared across tests, so the current entry is kept for the
        // finally block to put back.
        Object original = services.get(Context.LOCATION_SERVICE);
        ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager.class, (ILocationManager) Proxy.newProxyInstance(
                ILocationManager.class.getClassLoader(), new Class<?>[]{ILocationManager.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Answers true only when the provider asked about is gps; every other
                        // method called on the proxy returns null.
                        return method.getName().equals("isProviderEnabledForUser") ? LocationManager.GPS_PROVIDER.equals(args[0]) : null;
                    }
                }));
        // The click must run while the proxy is registered. The finally restores the shared map
        // even if the click throws.
        try {
            click(detail, R.id.detail_address);
        } finally {
            services.put(Context.LOCATION_SERVICE, original);
        }
        Intent navi = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navi.getAction());
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // the order's BD-09 point 30.250631, 120.171465 in GCJ-02
        assertEquals(30.244884, Double.parseDouble(navi.getData().getQueryParameter("lat")), 1e-6);
        assertEquals(120.164896, Double.parseDouble(navi.getData().getQueryParameter("lon")), 1e-6);
    }
}
