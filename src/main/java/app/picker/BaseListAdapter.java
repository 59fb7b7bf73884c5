/*
 * Base RecyclerView adapter that either lists data items or, in empty mode, shows a placeholder
 * row. The emptyMode flag steers view type, holder creation and binding together. Normal rows
 * inflate the subclass's getLayoutId layout into a BaseViewHolder and bind the item; when
 * itemClickListener is set, clicks also go through ItemClickWrapper. Empty rows use an EmptyHolder
 * that shows an image and a text from EmptyInfo.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;
import com.eldevik.framework.base.BaseAdapter;

import java.util.HashMap;

public abstract class BaseListAdapter<T> extends BaseAdapter<BaseViewHolder<T>, T> {

    /**
     * When true, every position reports view type 256 and is bound as an EmptyHolder; a holder
     * created while the flag was false would fail that cast.
     */
    public boolean emptyMode;

    public ItemClickListener itemClickListener;

    // Subclasses must override this; the base version always throws.
    public int getLayoutId() {
        // The checked exception is rethrown through sneakyThrow, so getLayoutId need not declare
        // it.
        try {
            throw new Exception("override getLayoutId");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final View inflateView(int layoutId, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return view;
    }

    public final boolean isEmptyMode() {
        return this.emptyMode;
    }

    public void showEmpty(BaseListAdapter<T>.EmptyHolder holder) {
        // The default placeholder has empty text and a fixed image resource; EmptyInfo does not
        // store the third argument.
        holder.bindEmpty(new EmptyInfo("", 2131623994, (String)null));
    }

    @Override
    public int getItemViewType(int position) {
        // 256 marks the placeholder row type; otherwise the base adapter's type is used.
        return this.isEmptyMode() ? 256 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        if (this.emptyMode) {
            this.showEmpty((BaseListAdapter<T>.EmptyHolder)holder);
        } else {
            holder.bind(this.getData(position));
            final ItemClickListener l = this.itemClickListener;
            if (l != null) {
                // A new wrapper is attached on each bind with this position. A row bound while no
                // listener is set keeps whatever click listener it had before.
                holder.itemView.setOnClickListener(new ItemClickWrapper(l, holder, position));
            }
        }

    }

    public BaseListAdapter<T>.EmptyHolder createEmptyHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493151, parent, false);
        return new EmptyHolder(view);
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // In empty mode every holder is an EmptyHolder, which is the type onBindViewHolder casts
        // to.
        return (BaseViewHolder)(this.emptyMode ? this.createEmptyHolder(parent, viewType) : new BaseViewHolder<>(this.inflateView(this.getLayoutId(), parent)));
    }

    public final void setEmptyMode(boolean emptyMode) {
        this.emptyMode = emptyMode;
    }

    public final void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public static final class EmptyInfo {
        public int imageRes;
        public String text;

        public final int getImageRes() {
            return this.imageRes;
        }

        public final String getText() {
            return this.text;
        }

        /**
         * The link argument is accepted but not stored.
         */
        public EmptyInfo(String text, int imageRes, String link) {
            this.text = text;
            this.imageRes = imageRes;
        }

    }

    /**
     * Holder for the placeholder row; it looks up child views through the same per-id cache as
     * BaseViewHolder.
     */
    public final class EmptyHolder extends BaseViewHolder<T> {
        public HashMap _$_findViewCache;

        @Override
        public View _$_findCachedViewById(int id) {
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }

            View view = (View)this._$_findViewCache.get(id);
            if (view == null) {
                View container = this.getContainerView();
                if (container == null) {
                    return null;
                }

                view = container.findViewById(id);
                this._$_findViewCache.put(id, view);
            }

            return view;
        }

        public final void bindEmpty(BaseListAdapter.EmptyInfo empty) {
            // If the layout lacks ivEmpty or tvEmpty, the lookup gives null and the following call
            // throws.
            ImageView ivEmpty = (ImageView)this._$_findCachedViewById(R.id.ivEmpty);
            ivEmpty.setImageResource(empty.getImageRes());
            TextView tvEmpty = (TextView)this._$_findCachedViewById(R.id.tvEmpty);
            tvEmpty.setText((CharSequence)empty.getText());
        }

        public EmptyHolder(View view) {
            super(view);
        }
    }


}
