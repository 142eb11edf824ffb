/*
 * Shows the goods lines of one order in a RecyclerView, one row per item in the list handed to
 * setData. Rows are inflated from item_goods_detail, scaled by ScreenAdapterTools, and their views
 * are bound by ButterKnife in DetailViewHolder. onBindViewHolder then fills the picture, name,
 * price, spec, quantity and return details from the item at that position. A status of 0 hides the
 * return block and makes a tap do nothing; any other status shows the block, and a tap opens
 * ReturnGoodsDetailActivity for that item. Until setData is called, the list counts as empty.
 */
package com.valtabex.qq.driverplatform.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.service.model.DriverOrderDetailBean;
import com.valtabex.qq.driverplatform.ui.activities.ReturnGoodsDetailActivity;
import com.valtabex.qq.driverplatform.utils.GlideUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class DetailGoodsAdapter extends RecyclerView.Adapter<DetailGoodsAdapter.DetailViewHolder>{
    private Context mContext;
    /**
     * Kept by reference and replaced whole by setData. It is null before the first call.
     */
    private List<DriverOrderDetailBean.DataBean.OrderItemListBean> mData;
    private GlideUtil glideUtil;

    public DetailGoodsAdapter(Context context) {
        mContext = context;
        glideUtil=new GlideUtil();
    }

    public void setData(List<DriverOrderDetailBean.DataBean.OrderItemListBean> mData){
        this.mData = mData;
        // Every row is redrawn, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail, parent, false);
        // Screen adaptation is applied to each new row before the holder binds its views.
        ScreenAdapterTools.getInstance().loadView(view);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        // The listener reads mData when it is clicked, using the position captured at bind time.
        holder.rlClickReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 0 is a line with no return. Any other status opens the return detail
                // screen and passes the item id under "orderDetailId".
                if(mData.get(position).getStatus()!=0){
                    Intent intent = new Intent(mContext, ReturnGoodsDetailActivity.class);
                    intent.putExtra("orderDetailId",mData.get(position).getId());
                    mContext.startActivity(intent);
                }
            }
        });
        glideUtil.attach(holder.goodsPic).loadRectangleWithNull(mData.get(position).getProductPic(),mContext);
        holder.goodsDesc.setText(mData.get(position).getProductName());
        // The price gets a yuan sign in front, so a price of 12.5 shows as "￥12.5".
        holder.goodsPrice.setText("￥"+mData.get(position).getProductPrice()+"");
        holder.goodsStandard.setText("每件"+mData.get(position).getSp1());
        // The quantity gets an "X" in front, so 3 shows as "X3".
        holder.tvNum.setText("X"+mData.get(position).getProductQuantity()+"");
        // Visibility is set in both branches, so a recycled row never keeps the previous item's
        // state.
        if(mData.get(position).getStatus()==0){
            holder.rlShowReturn.setVisibility(View.GONE);
        }else{
            holder.rlShowReturn.setVisibility(View.VISIBLE);
        }
        // Only statuses 1 and 2 have a label here. Any other status clears the label, so a recycled
        // row shows no earlier row's label.
        if(mData.get(position).getStatus()==1){
            holder.returnStatus.setText("退款中");
        }else if(mData.get(position).getStatus()==2){
            holder.returnStatus.setText("已退款");
        }else{
            holder.returnStatus.setText("");
        }
        // The return time is written even when the return block is hidden for status 0.
        holder.returnTime.setText("退货时间："+mData.get(position).getReturnApplyTime());

    }

    @Override
    public int getItemCount() {
        // A null list, before setData, counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * The fields are package-visible so DetailGoodsAdapter$DetailViewHolder_ViewBinding can assign
     * and clear them.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_pic)
        ImageView goodsPic;
        @BindView(R.id.goods_desc)
        TextView goodsDesc;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.goods_standard)
        TextView goodsStandard;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.return_time)
        TextView returnTime;
        @BindView(R.id.return_status)
        TextView returnStatus;
        @BindView(R.id.rl_click_return)
        RelativeLayout rlClickReturn;
        @BindView(R.id.rl_show_return)
        RelativeLayout rlShowReturn;
        public DetailViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView. It throws if any id is
            // missing from item_goods_detail.
            ButterKnife.bind(this, itemView);
        }
    }
}
