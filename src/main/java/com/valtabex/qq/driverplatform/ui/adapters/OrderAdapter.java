/*
 * Lists a driver's top-level order entries. Each entry row holds a nested list of buyer orders,
 * and each buyer order holds a horizontal strip of product pictures. setData supplies the entries.
 * onBindViewHolder builds a UserOrderAdapter from the entry's order list and status, and that
 * adapter builds an OrderPicAdapter for each order. Deleting an entry, marking an order delivered
 * and opening a map to an address are all passed to the OrderPresenter given to the constructor.
 * Calling a buyer and opening order detail go through the Activity. The entry's status, kept as
 * firstStatus, decides for each nested order row whether its action bar or its status label is
 * shown.
 */
package com.valtabex.qq.driverplatform.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.service.model.DriverOrderListBean;
import com.valtabex.qq.driverplatform.service.presenter.OrderPresenter;
import com.valtabex.qq.driverplatform.ui.activities.OrderDetailActivity;
import com.valtabex.qq.driverplatform.ui.widget.CommonDialog;
import com.valtabex.qq.driverplatform.ui.widget.MYListView;
import com.valtabex.qq.driverplatform.utils.GlideUtil;
import com.valtabex.qq.driverplatform.utils.RichTextUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder>{
    /**
     * This is an Activity because it starts screens, hosts CommonDialog and is handed to
     * RichTextUtils for the phone call.
     */
    private Activity mContext;
    private List<DriverOrderListBean.DataBean.ListBean> mData;
    /**
     * This is overwritten on every bind, so it only refers to the adapter of the most recently
     * bound row.
     */
    private UserOrderAdapter userOrderAdapter;
    /**
     * Receives the delete, delivery and map requests made from any row.
     */
    private OrderPresenter orderPresenter;
    private GlideUtil glideUtil;

    public OrderAdapter(Activity context, OrderPresenter presenter) {
        mContext = context;
        orderPresenter = presenter;
        glideUtil=new GlideUtil();
    }
    public void setData(List<DriverOrderListBean.DataBean.ListBean> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_order, parent, false);
        // Screen adaptation is applied before ButterKnife binds the row's views.
        ScreenAdapterTools.getInstance().loadView(view);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // A fresh nested adapter is built on each bind. The entry's status becomes firstStatus for
        // all of that entry's order rows.
        userOrderAdapter = new UserOrderAdapter(mData.get(position).getOrderList(),mData.get(position).getStatus());
        holder.listViewOrder.setAdapter(userOrderAdapter);
        // With 3 orders the header reads "共3单    接单时间" followed by createTime.
        holder.tvManyOrder.setText("共"+mData.get(position).getOrderList().size()+"单    接单时间"+mData.get(position).getCreateTime());
        // The delete icon is hidden for status 0 and shown otherwise. It is set both ways because
        // rows are recycled.
        if(mData.get(position).getStatus()==0){
            holder.ivDeleteOrder.setVisibility(View.GONE);
        }else{
            holder.ivDeleteOrder.setVisibility(View.VISIBLE);
        }
        holder.ivDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first. A tap outside does not dismiss the dialog, and
                // cancel has no listener, so only the confirm button reaches the presenter.
                new CommonDialog.Builder(mContext)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("友情提示")
                        .setMessage("确定要删除订单吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The entry id is read when confirm is tapped, using the position
                                // captured at bind time.
                                orderPresenter.deleteWholeOrder(mData.get(position).getId());
                            }
                        })
                        .setNegativeButton("取消",null)
                        .show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, before setData, gives zero rows.
        return mData == null ? 0 : mData.size();
    }

        /**
         * The fields are package-visible so OrderAdapter$OrderViewHolder_ViewBinding can assign
         * and clear them.
         */
        public class OrderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_many_order)
            TextView tvManyOrder;
            @BindView(R.id.list_view_order)
            MYListView listViewOrder;
            @BindView(R.id.rl_click_detail)
            RelativeLayout rlClickDetail;
            @BindView(R.id.iv_delete_order)
            ImageView ivDeleteOrder;
            public OrderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    /**
     * Feeds the MYListView inside one entry row, with one view per buyer order. It is an inner
     * class, so it uses the outer mContext, orderPresenter and glideUtil.
     */
    private class UserOrderAdapter extends BaseAdapter{
        private List<DriverOrderListBean.DataBean.ListBean.OrderListBean> mOrderDataList;
        private OrderPicAdapter orderPicAdapter;
        /**
         * This is replaced on every getView, so it only tracks the most recent row's manager.
         */
        private LinearLayoutManager manager = null;
        /**
         * Holds the enclosing entry's status. A value of 0 shows each row's bottom action bar; any
         * other value shows the order status label instead.
         */
        private int firstStatus=0;

        public UserOrderAdapter(List<DriverOrderListBean.DataBean.ListBean.OrderListBean> data,int status) {
            mOrderDataList = data;
            this.firstStatus=status;
        }

        @Override
        public int getCount() {
            return mOrderDataList == null ? 0 : mOrderDataList.size();
        }

        @Override
        public Object getItem(int i) {
            return mOrderDataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup viewGroup) {
            UserOrderViewHolder holder;
            // Views are inflated and looked up only when no recycled view is passed in. A reused
            // view gets back its holder from the tag set below.
            if(view == null){
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_order, viewGroup, false);
                ScreenAdapterTools.getInstance().loadView(view);
                holder = new UserOrderViewHolder();
                holder.llClick= view.findViewById(R.id.ll_click);
                holder.itemUserIcon = view.findViewById(R.id.item_user_icon);
                holder.orderUserName= view.findViewById(R.id.order_user_name);
                holder.orderStatus= view.findViewById(R.id.order_status);
                holder.orderThingsNum= view.findViewById(R.id.order_things_num);
                holder.orderReturnNum= view.findViewById(R.id.order_return_num);
                holder.recycleUserPic= view.findViewById(R.id.recycle_user_pic);
                holder.userOrderLocation= view.findViewById(R.id.user_order_location);
                holder.tvContactBuyers= view.findViewById(R.id.tv_contact_buyers);
                holder.tvDelivery= view.findViewById(R.id.tv_delivery);
                holder.rlOrderBottom= view.findViewById(R.id.rl_order_bottom);
                // The tag carries the holder, so the reuse branch can skip the findViewById calls.
                view.setTag(holder);
            }else{
                holder = (UserOrderViewHolder) view.getTag();
            }
            // Each bind gives the picture strip a new horizontal manager and a new adapter built
            // from this order's item list.
            manager=new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
            holder.recycleUserPic.setLayoutManager(manager);
            orderPicAdapter=new OrderPicAdapter(mOrderDataList.get(position).getOrderItemList());
            holder.recycleUserPic.setAdapter(orderPicAdapter);
            // Statuses 0 to 5 map to labels. Any other value leaves the empty string, so status 7
            // clears a recycled row's old label.
            String orderStatusStr="";
            if(mOrderDataList.get(position).getStatus()==0){
                orderStatusStr="待付款";
            }else if(mOrderDataList.get(position).getStatus()==1){
                orderStatusStr="待发货";
            }else if(mOrderDataList.get(position).getStatus()==2){
                orderStatusStr="已发货";
            }else if(mOrderDataList.get(position).getStatus()==3){
                orderStatusStr="已送达";
            }else if(mOrderDataList.get(position).getStatus()==4){
                orderStatusStr="已关闭";
            }else if(mOrderDataList.get(position).getStatus()==5){
                orderStatusStr="无效订单";
            }
            // With firstStatus 0, the contact and delivery bar shows and the status label is
            // hidden. Otherwise it is the reverse. The label text is still set below either way.
            if(firstStatus==0){
                holder.rlOrderBottom.setVisibility(View.VISIBLE);
                holder.orderStatus.setVisibility(View.GONE);
            }else{
                holder.rlOrderBottom.setVisibility(View.GONE);
                holder.orderStatus.setVisibility(View.VISIBLE);
            }
            holder.orderStatus.setText(orderStatusStr);
            // With 4 items in the order this reads "共4件".
            holder.orderThingsNum.setText("共"+mOrderDataList.get(position).getOrderItemList().size()+"件");
            holder.orderUserName.setText(mOrderDataList.get(position).getReceiverName());
            // Province, city, region and detail address are joined with no separator between them.
            holder.userOrderLocation.setText(mOrderDataList.get(position).getReceiverProvince()+mOrderDataList.get(position).getReceiverCity()+mOrderDataList.get(position).getReceiverRegion()+mOrderDataList.get(position).getReceiverDetailAddress());
            holder.tvContactBuyers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog shows the buyer's phone number. Confirm passes that number and
                    // the Activity to RichTextUtils.requestPermission.
                    new CommonDialog.Builder(mContext)
                            .setCanceledOnTouchOutside(false)
                            .setTitle("友情提示")
                            .setMessage("确定要给买家打电话吗？\n买家电话："+mOrderDataList.get(position).getReceiverPhone())
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    RichTextUtils.requestPermission(mOrderDataList.get(position).getReceiverPhone(),mContext);
                                }
                            })
                            .setNegativeButton("取消",null)
                            .show();
                }
            });
            holder.tvDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the order id to the presenter right away, with no confirmation dialog.
                    orderPresenter.driverClickDelivery(mOrderDataList.get(position).getId());
                }
            });
            holder.llClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens order detail with the order id and the enclosing entry's status, under
                    // "orderId" and "firstStatus".
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderId",mOrderDataList.get(position).getId());
                    intent.putExtra("firstStatus",firstStatus);
                    mContext.startActivity(intent);
                }
            });
            // Touches on the picture strip are forwarded to llClick, and its result is returned. A
            // tap on the pictures then reaches the row's click listener.
            holder.recycleUserPic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return holder.llClick.onTouchEvent(motionEvent);
                }
            });
            holder.userOrderLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The receiver's longitude, latitude and detail address go to the presenter in
                    // that order.
                    orderPresenter.goToGaodeMap(mOrderDataList.get(position).getReceiverLongitude(),
                            mOrderDataList.get(position).getReceiverLatitude(),
                            mOrderDataList.get(position).getReceiverDetailAddress());
                }
            });
            boolean isReturnGoods=false;
            int count=0;
            // Counts items whose status is not 0. For item statuses [0, 1, 2], count is 2 and the
            // text reads "有退货2件". isReturnGoods is true exactly when count is above 0.
            for (int i=0;i<mOrderDataList.get(position).getOrderItemList().size();i++){
                if(mOrderDataList.get(position).getOrderItemList().get(i).getStatus()!=0){
                    isReturnGoods=true;
                    count++;
                }
            }

            if(isReturnGoods){
                holder.orderReturnNum.setText("有退货"+count+"件");
            }else{
                // Cleared so a recycled row does not keep another order's return count.
                holder.orderReturnNum.setText("");
            }
            glideUtil.attach(holder.itemUserIcon).injectImageWithNull(mOrderDataList.get(position).getMemberIcon());
            return view;
        }
        /**
         * A RecyclerView adapter for one order's product pictures. It uses the enclosing adapters'
         * glideUtil and mContext.
         */
        private class OrderPicAdapter extends RecyclerView.Adapter<OrderPicAdapter.PicViewHolder>{
            private List<DriverOrderListBean.DataBean.ListBean.OrderListBean.OrderItemListBean> mOItemListData;

            public OrderPicAdapter(List<DriverOrderListBean.DataBean.ListBean.OrderListBean.OrderItemListBean> data) {
                mOItemListData = data;
            }

            @NonNull
            @Override
            public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic, parent, false);
                ScreenAdapterTools.getInstance().loadView(view);
                return new PicViewHolder(view);
            }
            @Override
            public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
                // Each cell shows one item's product picture, in the same list order as the
                // order's items.
                glideUtil.attach(holder.ivPic).loadRectangleWithNull(mOItemListData.get(position).getProductPic(),mContext);
            }

            @Override
            public int getItemCount() {
                // A null item list gives an empty strip.
                return mOItemListData == null ? 0 : mOItemListData.size();
            }

            public class PicViewHolder extends RecyclerView.ViewHolder {
                private ImageView  ivPic;
                public PicViewHolder(View itemView) {
                    super(itemView);
                    // The picture view is looked up directly here, not through ButterKnife.
                    ivPic = itemView.findViewById(R.id.iv_pic);

                }
            }
        }

        /**
         * A plain holder stored in the row view's tag. Its fields are filled once, when the row is
         * inflated.
         */
        class  UserOrderViewHolder{
            CircleImageView  itemUserIcon;
            TextView orderUserName;
            TextView orderStatus;
            TextView orderThingsNum;
            TextView orderReturnNum;
            RecyclerView recycleUserPic;
            TextView userOrderLocation;
            TextView tvContactBuyers;
            TextView tvDelivery;
            LinearLayout llClick;
            RelativeLayout rlOrderBottom;
        }
    }
}
