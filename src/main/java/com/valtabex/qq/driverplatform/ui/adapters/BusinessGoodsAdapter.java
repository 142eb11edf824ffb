/*
 * Shows the line items of one business order in a RecyclerView. setData replaces the list and
 * redraws everything, onCreateViewHolder inflates and adapts a row, and onBindViewHolder fills
 * that row's picture, brand-and-name text and price. A null list shows as zero rows.
 */
package com.valtabex.qq.driverplatform.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderDetailBean;
import com.valtabex.qq.driverplatform.utils.GlideUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class BusinessGoodsAdapter extends RecyclerView.Adapter<BusinessGoodsAdapter.GoodViewHolder> {
    private Context mContext;
    private List<BusinessOrderDetailBean.DataBean.OrderItemListBean> mData;
    private GlideUtil glideUtil;

    /**
     * The context is kept for image loading in onBindViewHolder, and one GlideUtil instance serves
     * every row.
     */
    public BusinessGoodsAdapter(Context context) {
        mContext = context;
        //初始化glide
        glideUtil = new GlideUtil();
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that list only
     * show after another notify call.
     */
    public void setData(List<BusinessOrderDetailBean.DataBean.OrderItemListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_business_detail, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new GoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodViewHolder holder, int position) {
        glideUtil.attach(holder.ivGoodsPic).loadRectangleWithNull(mData.get(position).getProductPic(), mContext);
        // The text is built as "[brand]  name", for example brand Acme and name Tea give "[Acme]
        // Tea"; a null brand or name prints as "null" by string concatenation.
        holder.goodsName.setText("[" + mData.get(position).getProductBrand() + "]" + "  " + mData.get(position).getProductName());
        holder.goodsPrice.setText(mData.get(position).getSp1());
    }

    @Override
    public int getItemCount() {
        // A null list, before setData or after setData(null), reports zero rows, so
        // onBindViewHolder is never asked to read from it.
        return mData == null ? 0 : mData.size();
    }

    public class GoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_specification)
        TextView goodsSpecification;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.goods_num)
        TextView goodsNum;

        public GoodViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView through the matching
            // ViewBinding class, which throws if a required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
