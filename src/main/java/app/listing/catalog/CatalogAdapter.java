/*
 * Binds Catalog entries to rows that show each catalog's category name in a single title text
 * view.
 */
package app.listing.catalog;

import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.bean.Catalog;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

public final class CatalogAdapter extends BaseListAdapter<Catalog> {
  @Override
  public int getLayoutId() {
    return 2131493250;
  }

  @Override
  public void onBindViewHolder(final BaseViewHolder<Catalog> holder, int position) {
    super.onBindViewHolder(holder, position);
    TextView textView = (TextView) holder._$_findCachedViewById(R.id.tvTitle);
    // The title is the only field this row sets, so a recycled row is fully overwritten.
    textView.setText(getData(position).getCategory_name());
  }
}
