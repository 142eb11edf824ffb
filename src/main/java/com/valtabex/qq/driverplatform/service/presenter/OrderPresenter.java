/*
 * Drives the order screens: each request method starts a DataManager call on the io scheduler,
 * delivers results on the Android main thread and reports them to the attached OrderView. Bean
 * responses choose the success callback when getCode() is 200, and otherwise send getMessage() to
 * the failure callback. Raw ResponseBody responses are read to a string and parsed as JSON with
 * "code" and "message" keys. In every request onNext only stores the response in a field, and
 * onCompleted reads that field, so the decision is made once the stream ends. The constructor,
 * onCreate and attachView must run before any request, since requests use dataManager,
 * mCompositeSubscription and orderView; the class also converts coordinates with BD2GCJ and opens
 * navigation in an external map app.
 */
package com.valtabex.qq.driverplatform.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.valtabex.qq.driverplatform.base.BasePresenter;
import com.valtabex.qq.driverplatform.base.BaseView;
import com.valtabex.qq.driverplatform.service.manager.DataManager;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderBean;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderListBean;
import com.valtabex.qq.driverplatform.service.model.PersonalBean;
import com.valtabex.qq.driverplatform.service.model.UserReturnBean;
import com.valtabex.qq.driverplatform.service.view.OrderView;
import com.valtabex.qq.driverplatform.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderPresenter implements BasePresenter {
    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private OrderView orderView;
    private DataManager dataManager;
    /**
     * Result fields like this one live as long as the presenter, so each onNext overwrites the
     * previous call's value and onCompleted reads whatever value is there.
     */
    private DriverOrderListBean mOrderListBean;
    private DriverOrderDetailBean mOrderDetailBean;
    private BusinessOrderBean mBusinessOrderBean;
    /**
     * Raw JSON text of the last business delivery response; it is null before any read and after a
     * body that could not be read.
     */
    private String clickDeliveryJson;
    private String driverDeliveryJson;
    private BusinessOrderDetailBean mBusinessOrderDetailBean;
    private UserReturnBean mUserReturnBean;
    private String deleteJson;
    private String deleteBusinessJson;
    private PersonalBean mPersonalBean;

    public OrderPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // The DataManager and the subscription holder are created here, not in the constructor, so
        // requests need onCreate to have run first.
        dataManager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // In RxJava 1 an unsubscribed CompositeSubscription at once unsubscribes anything added
        // later. With this check an empty holder stays usable, while one that ever held a request
        // is closed for good.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        // Clearing the view after unsubscribing leaves no pending callback to reach it; attachView
        // must be called again before new requests.
        orderView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast requires the view to implement OrderView; any other BaseView throws
        // ClassCastException here.
        orderView = (OrderView) view;
    }

    /**
     * Shows progress, then fetches one page of driver orders, passing page, rows and type straight
     * to DataManager. Progress is hidden on both completion and error, but an error reaches the
     * view only as a hidden spinner.
     */
    public void getOrderList(int page, int rows, int type) {
        orderView.showProgress();
        mCompositeSubscription.add(dataManager.getOrderListInfo(page, rows, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DriverOrderListBean>() {
            @Override
            public void onCompleted() {
                // The field is null only when no call has emitted yet, and then just the progress
                // is hidden. Example: a bean with code 200 goes to getOrderListSuccess, while one
                // with code 401 sends its message to getOrderListFailed.
                if (mOrderListBean != null) {
                    if (mOrderListBean.getCode() == 200) {
                        orderView.getOrderListSuccess(mOrderListBean);
                    } else {
                        orderView.getOrderListFailed(mOrderListBean.getMessage());
                    }
                }
                orderView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() may be null, so String.valueOf turns it into the text "null"
                // before logging.
                Log.i("error", String.valueOf(e.getMessage()));
                orderView.hideProgress();
            }

            @Override
            public void onNext(DriverOrderListBean orderListBean) {
                mOrderListBean = orderListBean;
            }
        }));
    }

    /**
     * Same flow as getOrderList for a single driver order chosen by orderId, reporting through the
     * order-detail callbacks.
     */
    public void getOrderDetailData(int orderId) {
        orderView.showProgress();
        mCompositeSubscription.add(dataManager.getDriverOrderDetailData(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DriverOrderDetailBean>() {
            @Override
            public void onCompleted() {
                if (mOrderDetailBean != null) {
                    if (mOrderDetailBean.getCode() == 200) {
                        orderView.getOrderDetailSuccess(mOrderDetailBean);
                    } else {
                        orderView.getOrderDetailFailed(mOrderDetailBean.getMessage());
                    }
                }
                orderView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                orderView.hideProgress();
            }

            @Override
            public void onNext(DriverOrderDetailBean driverOrderDetailBean) {
                mOrderDetailBean = driverOrderDetailBean;
            }
        }));
    }

    /**
     * Same flow as getOrderList, fetching by id through getUserReturnData and reporting to the
     * return-order callbacks.
     */
    public void getDriverReturnData(int id) {
        orderView.showProgress();
        mCompositeSubscription.add(dataManager.getUserReturnData(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserReturnBean>() {
            @Override
            public void onCompleted() {
                if (mUserReturnBean != null) {
                    if (mUserReturnBean.getCode() == 200) {
                        orderView.getReturnOrderSuccess(mUserReturnBean);
                    } else {
                        orderView.getReturnOrderFailed(mUserReturnBean.getMessage());
                    }
                }
                orderView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                orderView.hideProgress();
            }

            @Override
            public void onNext(UserReturnBean userReturnBean) {
                mUserReturnBean = userReturnBean;
            }
        }));
    }

    /**
     * Unlike the driver list, this shows and hides no progress indicator, and errors are only
     * logged; typeName is passed to DataManager unchanged.
     */
    public void getBusinessOrderList(int page, int rows, String typeName) {
        mCompositeSubscription.add(dataManager.getBusinessOrderData(page, rows, typeName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BusinessOrderBean>() {
            @Override
            public void onCompleted() {
                if (mBusinessOrderBean != null) {
                    if (mBusinessOrderBean.getCode() == 200) {
                        orderView.getBusinessOrderListSuccess(mBusinessOrderBean);
                    } else {
                        orderView.getBusinessOrderListFailed(mBusinessOrderBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(BusinessOrderBean businessOrderBean) {
                mBusinessOrderBean = businessOrderBean;
            }
        }));
    }

    /**
     * Same flow as getOrderDetailData, but reads business order detail and reports to the business
     * detail callbacks.
     */
    public void getBusinessOrderDetail(int orderId) {
        orderView.showProgress();
        mCompositeSubscription.add(dataManager.getBusinessDetailData(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BusinessOrderDetailBean>() {
            @Override
            public void onCompleted() {
                if (mBusinessOrderDetailBean != null) {
                    if (mBusinessOrderDetailBean.getCode() == 200) {
                        orderView.getBusinessOrderDetailSuccess(mBusinessOrderDetailBean);
                    } else {
                        orderView.getBusinessOrderDetailFailed(mBusinessOrderDetailBean.getMessage());
                    }
                }
                orderView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                orderView.hideProgress();
            }

            @Override
            public void onNext(BusinessOrderDetailBean businessOrderDetailBean) {
                mBusinessOrderDetailBean = businessOrderDetailBean;
            }
        }));
    }

    /**
     * The server's answer is not mapped to a bean here, so onNext reads its text and onCompleted
     * parses it.
     */
    public void businessClickDelivery(int orderId) {
        orderView.showProgress();
        mCompositeSubscription.add(dataManager.businessClickDelivery(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                if (clickDeliveryJson != null) {
                    try {
                        // Example: {"code":200,"message":"ok"} calls
                        // businessClickDeliverySuccess("ok"), and {"code":500,"message":"x"} calls
                        // the failure callback with "x". "message" is read before "code", so a
                        // body missing either key throws JSONException and neither callback runs,
                        // though progress is still hidden below.
                        JSONObject jsonObject = new JSONObject(clickDeliveryJson);
                        String msg = jsonObject.getString("message");
                        if (jsonObject.getInt("code") == 200) {
                            orderView.businessClickDeliverySuccess(msg);
                        } else {
                            orderView.businessClickDeliveryFailed(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                orderView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                orderView.hideProgress();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body and can be consumed only once. On IOException
                    // the field is cleared, so an earlier call's answer is not reported again.
                    clickDeliveryJson = responseBody.string();
                } catch (IOException e) {
                    clickDeliveryJson = null;
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Driver-side twin of businessClickDelivery. It keeps its own result field, so running both at
     * once leaves each with its own body.
     */
    public void driverClickDelivery(int orderId) {
        orderView.showProgress();
        mCompositeSubscription.add(dataManager.driverClickDelivery(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                if (driverDeliveryJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(driverDeliveryJson);
                        String msg = jsonObject.getString("message");
                        if (jsonObject.getInt("code") == 200) {
                            orderView.driverClickDeliverySuccess(msg);
                        } else {
                            orderView.driverClickDeliveryFailed(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                orderView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                orderView.hideProgress();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    driverDeliveryJson = responseBody.string();
                } catch (IOException e) {
                    driverDeliveryJson = null;
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 跳转高德地图
     */
    public void goToGaodeMap(String longitude, String latitude, String address) {
        // The map app must be installed; otherwise only a toast is shown and the method returns.
        if (!isInstalled("com.autonavi.minimap")) {
            ToastUtil.showToast("请先安装高德地图客户端");
            return;
        }

        // Only the GPS provider is checked. With GPS off the user gets a toast and no navigation
        // starts, even when another location provider is on.
        boolean isOpen = Settings.Secure.isLocationProviderEnabled(mContext.getContentResolver(), LocationManager.GPS_PROVIDER);
        //验证GPS是否打开
        if (!isOpen) {
            ToastUtil.showToast("为了提高导航的精准度,请先手动打开GPS");
        } else {
            Log.i("经度", longitude + "");
            Log.i("纬度", latitude + "");
            // Both strings must be present and parse as decimals, since parseDouble throws
            // NumberFormatException for other text. The point is built latitude first because
            // LatLng takes its arguments in that order.
            if (longitude != null && latitude != null) {
                LatLng gcj = BD2GCJ(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                // The URI carries the converted coordinates, plus the encoded address as keywords.
                // The navi intent is sent with setPackage so only that app handles it.
                StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("amap");
                // dev and style are fixed at 0 and 2. Uri.encode escapes spaces and ampersands in
                // the address so they cannot split the query.
                stringBuffer.append("&lat=").append(gcj.latitude)
                        .append("&lon=").append(gcj.longitude)
                        .append("&keywords=" + Uri.encode(address))
                        .append("&dev=").append(0)
                        .append("&style=").append(2);
                // ACTION_VIEW with the custom scheme, together with the explicit package set
                // below, routes the URI to the installed map app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
                intent.setPackage("com.autonavi.minimap");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                mContext.startActivity(intent);
            } else {
                ToastUtil.showToast("当前位置坐标有误，无法为您导航！");
            }
        }
    }

    /**
     * Shifts the input point, takes the polar radius and angle of the result, applies small sine
     * and cosine corrections, and turns it back into longitude and latitude. Trace: latitude 0.006
     * with longitude 0.0065 gives x = y = 0, so z = 0 and theta = -0.000003, and both outputs are
     * 0. The method is static and reads no fields, so it works without a presenter.
     */
    public static LatLng BD2GCJ(LatLng bd) {
        double x_pi = Math.PI * 3000.0 / 180.0;
        double x  = bd.longitude- 0.0065;
        double y  = bd.latitude- 0.006;
        // The correction terms scale with sin(y·x_pi) and cos(x·x_pi), where x_pi = π·3000/180.
        double z  = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta  = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        // z is the corrected radius and theta the corrected angle; cosine gives the longitude part
        // and sine the latitude part.
        double lng  = z * Math.cos(theta);
        double lat  = z * Math.sin(theta);
        return new LatLng(lat, lng);
    }

    /**
     * Scans the installed packages, queried with flags 0, and stops at the first exact name match;
     * a null or empty list yields false.
     */
    private boolean isInstalled(String packageName) {
        PackageManager pm = mContext.getPackageManager();
        boolean installed = false;
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (info.packageName.equals(packageName)) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    /**
     * Shows no progress indicator. The parsed JSON code picks deleteDriverSuccess for 200 and
     * deleteDriverFailed otherwise, both receiving the "message" text.
     */
    public void deleteWholeOrder(int id) {
        mCompositeSubscription.add(dataManager.deleteWholeOrder(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                // deleteJson outlives the call; an unreadable body clears it, so the previous
                // delete's message is not reported again.
                if (deleteJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(deleteJson);
                        String msg = jsonObject.getString("message");
                        if (jsonObject.getInt("code") == 200) {
                            orderView.deleteDriverSuccess(msg);
                        } else {
                            orderView.deleteDriverFailed(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    deleteJson = responseBody.string();
                } catch (IOException e) {
                    deleteJson = null;
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Same flow as deleteWholeOrder, but calls deleteSupplierOrder and reports to the business
     * delete callbacks through its own result field.
     */
    public void deleteBusinessOrder(int id) {
        mCompositeSubscription.add(dataManager.deleteSupplierOrder(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                if (deleteBusinessJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(deleteBusinessJson);
                        String msg = jsonObject.getString("message");
                        if (jsonObject.getInt("code") == 200) {
                            orderView.deleteBusinessSuccess(msg);
                        } else {
                            orderView.deleteBusinessFailed(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    deleteBusinessJson = responseBody.string();
                } catch (IOException e) {
                    deleteBusinessJson = null;
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Takes no arguments, so DataManager decides whose profile is fetched; no progress is shown,
     * and an error is only logged.
     */
    public void getPersonalInfo() {
        mCompositeSubscription.add(dataManager.getPersonalInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PersonalBean>() {
            @Override
            public void onCompleted() {
                if (mPersonalBean != null) {
                    if (mPersonalBean.getCode() == 200) {
                        orderView.getPersonalInfoSuccess(mPersonalBean);
                    } else {
                        orderView.getPersonalInfoFailed(mPersonalBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(PersonalBean personalBean) {
                mPersonalBean = personalBean;
            }
        }));
    }
}
