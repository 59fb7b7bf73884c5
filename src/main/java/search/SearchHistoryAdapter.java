/*
 * Shows search history strings as rows, each with a text label and a delete icon whose visibility
 * follows the deletable flag. One listener field serves both callbacks: a tap on the icon goes to
 * onDelete and a tap on the row goes to onItemClick, each with the position the row had when it
 * was bound.
 */
package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.picker.ItemClickListener;

public final class SearchHistoryAdapter extends BaseListAdapter<String> {
  /**
   * When false, the delete icon is hidden but still gets its click listener.
   */
  public boolean deletable;
  /**
   * Null means taps on rows and icons are ignored.
   */
  public OnDeleteClickListener listener;

  @Override
  public BaseViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
    // raw layout resource id of the history item
    View view = LayoutInflater.from(parent.getContext()).inflate(2131493273, parent, false);
    return new BaseViewHolder<>(view);
  }

  @Override
  public void onBindViewHolder(final BaseViewHolder<String> holder, final int position) {
    TextView textView = (TextView)holder._$_findCachedViewById(R.id.text1);
    textView.setText(this.getData(position));
    ImageView deleteView;
    int visibility;
    // A hidden icon is INVISIBLE, so it still takes up its space in the row.
    if (this.deletable) {
      deleteView = (ImageView)holder._$_findCachedViewById(R.id.ivDelete);
      visibility = View.VISIBLE;
    } else {
      deleteView = (ImageView)holder._$_findCachedViewById(R.id.ivDelete);
      visibility = View.INVISIBLE;
    }

    deleteView.setVisibility(visibility);
    ((ImageView)holder._$_findCachedViewById(R.id.ivDelete)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The field is read when the tap happens, so a listener set after binding still receives
        // it.
        SearchHistoryAdapter.OnDeleteClickListener listener = SearchHistoryAdapter.this.listener;
        if (listener != null) {
          listener.onDelete(it, position);
        }

      }
    });
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // OnDeleteClickListener extends ItemClickListener, so the same listener also receives row
        // taps.
        ItemClickListener listener = SearchHistoryAdapter.this.listener;
        if (listener != null) {
            listener.onItemClick(it, position);
        }

      }
    });
  }

  public final void setListener(SearchHistoryAdapter.OnDeleteClickListener listener) {
      this.listener = listener;
  }

  /**
   * Doesn't refresh any rows; a row already shown keeps its icon state until it is bound again.
   */
  public final void setDeletable(boolean deletable) {
    this.deletable = deletable;
  }


  /**
   * Adds a delete callback to the row-click callback inherited from ItemClickListener.
   */
  public interface OnDeleteClickListener extends ItemClickListener {
      void onDelete(View view, int position);
  }
}
