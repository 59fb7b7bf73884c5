package app.core.base.adapter;

import android.view.View;

/**
 * A tap on a row of an ItemAdapter, with the row's position.
 */
public interface OnItemClickListener {

    void onItemClick(View v, int position);
}
