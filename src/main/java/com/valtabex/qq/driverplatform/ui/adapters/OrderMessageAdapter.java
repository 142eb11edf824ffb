/*
 * Shows notice items in a RecyclerView, styling each row by its numeric type and deciding what a
 * tap on the row does. setData replaces the list and refreshes the view. onCreateViewHolder
 * inflates and scales a row, and the holder binds its widgets. onBindViewHolder picks one of three
 * looks for types 2 or 3, type 1 and type 0. The click listener then either closes the host
 * activity with a result code or opens the order detail screen. The host Activity supplies
 * colours, receives the result and starts the next screen.
 */
package com.valtabex.qq.driverplatform.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.service.model.NoticeBean;
import com.valtabex.qq.driverplatform.ui.activities.OrderDetailActivity;
import com.valtabex.qq.driverplatform.utils.GlideUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

//显示消息数据状态
    //判断类型
//显示，点击进详情
public class OrderMessageAdapter extends RecyclerView.Adapter<OrderMessageAdapter.OrderViewHolder> {

    /**
     * Must be an Activity, not a plain Context, because a tap can call setResult and finish on it.
     */
    private Activity mContext;
    /**
     * Null until setData is called; getItemCount returns 0 then, so no row is bound without a
     * list.
     */
    private List<NoticeBean.DataBean.ListBean> mData;
    private GlideUtil glideUtil;

    public OrderMessageAdapter(Activity context) {
        this.mContext = context;
        glideUtil = new GlideUtil();
    }

    /**
     * Stores the caller's list by reference and redraws every row.
     */
    public void setData(List<NoticeBean.DataBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // adding of the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_message, parent, false);
        // Rescales the inflated row's dimensions for the current screen.
        ScreenAdapterTools.getInstance().loadView(view);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {
        // Types 2 and 3 show the title in red, with the content in the flag text and the order
        // block hidden.
        if (mData.get(position).getType() == 2 || mData.get(position).getType() == 3) {
            holder.tvOrderType.setText(mData.get(position).getTitle());
            holder.tvOrderType.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.rlReturnOrder.setVisibility(View.GONE);
            holder.newOrderFlag.setVisibility(View.VISIBLE);
            holder.newOrderFlag.setText(mData.get(position).getContent());

        } else if (mData.get(position).getType() == 1) {
            holder.tvOrderType.setText(mData.get(position).getContent());
            holder.tvOrderType.setTextColor(mContext.getResources().getColor(R.color.textColor));
            holder.rlReturnOrder.setVisibility(View.VISIBLE);
            holder.newOrderFlag.setVisibility(View.GONE);
            glideUtil.attach(holder.imgGoods).loadRectangleWithNull(mData.get(position).getIcon(), mContext);

        } else if (mData.get(position).getType() == 0) {
            holder.tvOrderType.setText("您有通知消息");
            holder.tvOrderType.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.rlReturnOrder.setVisibility(View.GONE);
            holder.newOrderFlag.setVisibility(View.VISIBLE);
            holder.newOrderFlag.setText(mData.get(position).getContent());
        }

        // The listener uses the position given at bind time and reads the item from mData when
        // tapped.
        holder.llOrderClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For types 2 and 3, status 0 gives result 100 and status 1 gives 102, while any
                // other status sets no code. The activity finishes in all three cases.
                if (mData.get(position).getType() == 2 || mData.get(position).getType() == 3) {
                    //按状态设置结果码并关闭页面
                    if (mData.get(position).getStatus() == 0) {
                        mContext.setResult(100);
                    } else if (mData.get(position).getStatus() == 1) {
                        mContext.setResult(102);
                    }
                    mContext.finish();
                } else if (mData.get(position).getType() == 1) {
                    //订单详情
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    // The detail screen receives the order id under the key "orderId". Type 0 rows
                    // set no action here.
                    intent.putExtra("orderId", mData.get(position).getOrderId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check keeps the list empty before the first setData.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Fields are package-private so the generated binding class can assign and clear them
     * directly.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_order_click)
        LinearLayout llOrderClick;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.rl_return_order)
        RelativeLayout rlReturnOrder;
        @BindView(R.id.new_order_flag)
        TextView newOrderFlag;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row's views; every listed id must exist in
            // item_order_message.
            ButterKnife.bind(this, itemView);
        }
    }

}
