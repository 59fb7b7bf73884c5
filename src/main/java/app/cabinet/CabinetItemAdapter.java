/*
 * Binds each CabinetItem into a list row: it loads the main photo with a placeholder fallback,
 * shows the code and name, and builds a summary line from count, status and tag.
 */
package app.cabinet;

import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.response.CabinetItem;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class CabinetItemAdapter extends BaseListAdapter<CabinetItem> {

  /**
   * Labels looked up directly by CabinetItem status, so this array needs an entry for every status
   * code from 0 to 4; any other value makes binding throw ArrayIndexOutOfBoundsException.
   */
  public final String[] statusNames = new String[]{"", "预上架", "上架中", "已过期", "已完成"};
  /**
   * Labels looked up directly by CabinetItem attribute, under the same rule as statusNames.
   */
  public final String[] tagNames = new String[]{"", "新品", "爆款", "求购", "补货"};

  @Override
  public int getLayoutId() {
    return 2131493256;
  }


  @Override
  public void onBindViewHolder(BaseViewHolder<CabinetItem> holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The base binding runs first, and then this row's own fields are filled.
    super.onBindViewHolder(holder, position);

    CabinetItem data = getData(position);

    ImageLoader.INSTANCE
        .loadImageOrPlaceholder(holder.itemView.getContext(),
            (ImageView) holder._$_findCachedViewById(R.id.ivImage),
            data.getGoodsMainPhotoUrl());
    ((TextView) holder._$_findCachedViewById(R.id.tvNo)).setText(data.getGoodsJanCode());
    ((TextView) holder._$_findCachedViewById(R.id.tvName)).setText(data.getGoodsName());
    ((TextView) holder._$_findCachedViewById(R.id.tvMore))
        .setText(data.getOnCount() + " | " + statusNames[data.getStatus()] + " | " + tagNames[
            data.getAttribute()]);
  }

}
