/*
 * Creates CabinetViewHolder rows and gives each one the adapter's click listener at bind time,
 * before the base class binds its data. A listener set later reaches a row only when that row is
 * bound again.
 */
package app.cabinet;

import android.view.ViewGroup;

import com.eldevik.framework.base.BaseBean;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

public final class GoodsAdapter extends BaseListAdapter<BaseBean<?>> {

  public OnItemClickListener listener;

  /**
   * 监听事件
   */
  public interface OnItemClickListener {

    /**
     * 点击事件
     */
    void onItemClick(int position);
  }

  @Override
  public CabinetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The cast in onBindViewHolder relies on this method creating only CabinetViewHolder
    // instances.
    return new CabinetViewHolder(inflateView(2131493255, parent));
  }


  @Override
  public void onBindViewHolder(BaseViewHolder<BaseBean<?>> holder, int position) {
    ((CabinetViewHolder) holder).setListener(listener);
    super.onBindViewHolder(holder, position);
  }

  public final void setListener(OnItemClickListener listener) {
    this.listener = listener;
  }

}
