/*
 * Looks up five child views of a goods row by resource id and stores each in the matching field of
 * the given view holder; unbind later clears those same fields. The constructor must run before
 * unbind, and unbind can succeed only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.valtabex.qq.driverplatform.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.driverplatform.R;

public class BusinessGoodsAdapter$GoodViewHolder_ViewBinding<T extends BusinessGoodsAdapter.GoodViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessGoodsAdapter$GoodViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // puts the quoted field name in that error message.
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsSpecification = Utils.findRequiredViewAsType(source, R.id.goods_specification, "field 'goodsSpecification'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the holder fields releases its references to the row's views.
    target.ivGoodsPic = null;
    target.goodsName = null;
    target.goodsSpecification = null;
    target.goodsPrice = null;
    target.goodsNum = null;

    this.target = null;
  }
}
