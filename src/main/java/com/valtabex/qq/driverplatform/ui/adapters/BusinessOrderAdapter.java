/*
 * Lists a driver's business orders in a RecyclerView and connects each row's actions to an
 * OrderPresenter and the hosting Activity. setData swaps in the order list. onBindViewHolder
 * builds a horizontal picture strip through the inner OrderPicAdapter, maps the numeric status to
 * a label and to which bottom bar is visible, and installs the handlers for calling, opening
 * details, delivering, opening a map and deleting. Handlers read mData when they are clicked, so
 * the list must stay in step with what is shown until setData is called again.
 */
package com.valtabex.qq.driverplatform.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderBean;
import com.valtabex.qq.driverplatform.service.presenter.OrderPresenter;
import com.valtabex.qq.driverplatform.ui.activities.BusinessOrderDetailActivity;
import com.valtabex.qq.driverplatform.ui.widget.CommonDialog;
import com.valtabex.qq.driverplatform.utils.GlideUtil;
import com.valtabex.qq.driverplatform.utils.RichTextUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class BusinessOrderAdapter extends RecyclerView.Adapter<BusinessOrderAdapter.BViewHolder> {
    private List<BusinessOrderBean.DataBean.ListBean> mData;
    private OrderPresenter orderPresenter;
    /**
     * This is held as an Activity rather than a plain Context because the row click needs
     * startActivityForResult, and the dialogs are built on it.
     */
    private Activity mContext;
    /**
     * Both this field and manager are overwritten on every bind, so they only point to the most
     * recently bound row's objects; each row's RecyclerView keeps its own.
     */
    private OrderPicAdapter orderPicAdapter;
    private GlideUtil glideUtil;
    private LinearLayoutManager manager = null;

    public BusinessOrderAdapter(Activity context, OrderPresenter orderPresenter) {
        mContext = context;
        this.orderPresenter = orderPresenter;
        //初始化glide
        glideUtil = new GlideUtil();
    }

    public void setData(List<BusinessOrderBean.DataBean.ListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_layout, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new BViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BViewHolder holder, int position) {
        //商品图片的recyclerView
        manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // A new layout manager is created for each bind because one LayoutManager instance can be
        // attached to only one RecyclerView, and a single shared manager would fail once a second
        // row bound it.
        holder.recycleUserPic.setLayoutManager(manager);
        // The nested adapter is rebuilt from this order's item list on each bind, so a recycled
        // holder does not keep the previous order's pictures.
        orderPicAdapter = new OrderPicAdapter(mData.get(position).getOrderItemList());
        holder.recycleUserPic.setAdapter(orderPicAdapter);
        //订单状态的判断
        String str = "";
        // Status 0 gives the accepted label, 1 the pending-confirmation label, and 2 the delivered
        // label; any other value leaves the label empty.
        if (mData.get(position).getStatus() == 0) {
            str = "已接单";
        } else if (mData.get(position).getStatus() == 1) {
            str = "待确认";
        } else if (mData.get(position).getStatus() == 2) {
            str = "已送达";
        }
        Log.i("orderId", "" + mData.get(position).getId());
        //当订单为已送达时的操作
        if (mData.get(position).getStatus() == 2) {
            holder.rlBottomDone.setVisibility(View.GONE);
            holder.viewIndicator.setVisibility(View.GONE);
            holder.rlDelete.setVisibility(View.VISIBLE);
        } else {//当订单不为已送达
            holder.rlBottomDone.setVisibility(View.VISIBLE);
            holder.viewIndicator.setVisibility(View.VISIBLE);
            holder.rlDelete.setVisibility(View.GONE);
            // Status 1 gets the grey non-clickable style and every other non-delivered status gets
            // the red clickable style. Both styles are set explicitly for the same recycling
            // reason.
            if (mData.get(position).getStatus() == 1) {//待确认的时候不能配送
                holder.tvDelivery.setClickable(false);
                holder.tvDelivery.setBackgroundResource(R.drawable.shape_no_click_back);
                holder.tvDelivery.setTextColor(mContext.getResources().getColor(R.color.textColor));
            } else {//配送设置为可点击的
                holder.tvDelivery.setClickable(true);
                holder.tvDelivery.setBackgroundResource(R.drawable.shape_delivery_back);
                holder.tvDelivery.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }

        //订单数据显示
        holder.orderStatus.setText(str);
        holder.orderTime.setText("接单时间： " + mData.get(position).getCreateTime());
        // The count is the size of the order's item list, for example three items give 共3件; unlike
        // OrderPicAdapter, this line throws if the list is null.
        holder.orderThingsNum.setText("共" + mData.get(position).getOrderItemList().size() + "件");

        // The province, city, region and detail address are joined with no separator between them.
        holder.userOrderLocation.setText(mData.get(position).getReceiverProvince() + "" +
                mData.get(position).getReceiverCity() + "" +
                mData.get(position).getReceiverRegion() + "" +
                mData.get(position).getReceiverDetailAddress());
        //打电话
        holder.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call dialog cannot be dismissed by tapping outside it. Only the confirm
                // button passes the order's receiver phone to RichTextUtils.requestPermission.
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setCanceledOnTouchOutside(false);
                builder.setTitle("友情提示").setMessage("确定要给平台打电话吗？\n平台电话：" + mData.get(position).getReceiverPhone())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RichTextUtils.requestPermission(mData.get(position).getReceiverPhone(), mContext);
                            }
                        })
                        .setNegativeButton("取消", null).show();

            }
        });
        //点击跳转
        holder.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the order id under the "orderId" extra and is started
                // with request code 110, so the hosting Activity gets its result under that code.
                Intent intent = new Intent(mContext, BusinessOrderDetailActivity.class);
                intent.putExtra("orderId", mData.get(position).getId());
                mContext.startActivityForResult(intent, 110);
            }
        });
        //配送点击
        holder.tvDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is asked to deliver only when this order's status is 0; a click on
                // any other status does nothing.
                if (mData.get(position).getStatus() == 0) {
                    orderPresenter.businessClickDelivery(mData.get(position).getId());
                }
            }
        });
        //跳转到高德地图
        holder.userOrderLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Longitude is passed before latitude, followed by the detail address.
                orderPresenter.goToGaodeMap(mData.get(position).getReceiverLongitude(),
                        mData.get(position).getReceiverLatitude(),
                        mData.get(position).getReceiverDetailAddress());
            }
        });
        //删除订单
        holder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setCanceledOnTouchOutside(false);
                // Only the confirm button calls deleteBusinessOrder with this order's id, and
                // tapping outside does not dismiss the dialog.
                builder.setTitle("友情提示").setMessage("确定要删除订单吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderPresenter.deleteBusinessOrder(mData.get(position).getId());
                            }
                        })
                        .setNegativeButton("取消", null).show();

            }
        });
        //商品列表的触摸滑动
        holder.recycleUserPic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the picture strip are forwarded to the row's click container. When
                // llClick's onTouchEvent returns true, the strip's own touch handling is skipped
                // for that event.
                return holder.llClick.onTouchEvent(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and cleared again by the
     * matching ViewBinding's unbind.
     */
    public class BViewHolder extends RecyclerView.ViewHolder {
        //已接单或者待确认的底部
        @BindView(R.id.rl_bottom_done)
        RelativeLayout rlBottomDone;
        @BindView(R.id.view_indicator)
        View viewIndicator;
        @BindView(R.id.ll_click_business)
        LinearLayout llClick;
        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.order_things_num)
        TextView orderThingsNum;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.recycle_user_pic)
        RecyclerView recycleUserPic;
        @BindView(R.id.user_order_location)
        TextView userOrderLocation;
        @BindView(R.id.tv_delivery)
        TextView tvDelivery;
        @BindView(R.id.tv_contact)
        TextView tvContact;
        //已送达的删除
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.tv_delete_order)
        TextView tvDeleteOrder;


        public BViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 商品图片
     */
    private class OrderPicAdapter extends RecyclerView.Adapter<OrderPicAdapter.OrderViewHolder> {
        /**
         * This holds the order's item list by reference, and a null list gives zero pictures.
         */
        private List<BusinessOrderBean.DataBean.ListBean.OrderItemListBean> mOrderItemData;

        public OrderPicAdapter(List<BusinessOrderBean.DataBean.ListBean.OrderItemListBean> mOrderItemData) {
            this.mOrderItemData = mOrderItemData;
        }

        @NonNull
        @Override
        public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            return new OrderViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
            // It is a non-static inner class so that it can use the outer adapter's glideUtil and
            // mContext.
            glideUtil.attach(holder.ivPic).loadRectangleWithNull(mOrderItemData.get(position).getProductPic(), mContext);
        }

        @Override
        public int getItemCount() {
            return mOrderItemData == null ? 0 : mOrderItemData.size();
        }

        public class OrderViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivPic;

            public OrderViewHolder(View itemView) {
                super(itemView);
                // This view is found directly with findViewById, so a layout without iv_pic leaves
                // ivPic null and onBindViewHolder would then fail.
                ivPic = itemView.findViewById(R.id.iv_pic);
            }
        }
    }

}
