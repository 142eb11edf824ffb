/*
 * Binds each view field of a DetailGoodsAdapter.DetailViewHolder to its child view in the row
 * layout, and later releases those fields. The constructor looks up every id under the source view
 * and stores the holder in target. unbind clears the same fields and then target, so a second call
 * to unbind throws.
 */
package com.valtabex.qq.driverplatform.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.driverplatform.R;

public class DetailGoodsAdapter$DetailViewHolder_ViewBinding<T extends DetailGoodsAdapter.DetailViewHolder> implements Unbinder {
  /**
   * Holds the holder whose fields are filled. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public DetailGoodsAdapter$DetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view has another type. A layout missing any of these ids therefore fails here, not at first
    // use.
    target.rlClickReturn = Utils.findRequiredViewAsType(source, R.id.rl_click_return, "field 'rlClickReturn'", RelativeLayout.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'goodsDesc'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsStandard = Utils.findRequiredViewAsType(source, R.id.goods_standard, "field 'goodsStandard'", TextView.class);
    target.rlShowReturn = Utils.findRequiredViewAsType(source, R.id.rl_show_return, "field 'rlShowReturn'", RelativeLayout.class);
    target.returnTime = Utils.findRequiredViewAsType(source, R.id.return_time, "field 'returnTime'", TextView.class);
    target.returnStatus = Utils.findRequiredViewAsType(source, R.id.return_status, "field 'returnStatus'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row's views.
    target.rlClickReturn = null;
    target.goodsPic = null;
    target.goodsDesc = null;
    target.goodsPrice = null;
    target.goodsStandard = null;
    target.rlShowReturn = null;
    target.returnTime = null;
    target.returnStatus = null;
    target.tvNum = null;

    // target is cleared last, so the check at the top fires on any later call.
    this.target = null;
  }
}
