/*
 * Shows sample types as checkboxes and tracks which ones the user has checked. Each bound row
 * reads its checked state and text color from selectedTypes. Each tap adds or removes that type's
 * text, then hands the whole list to the listener set by setListener. Because the selection lives
 * in the adapter and not in the views, recycled rows show the right state after scrolling.
 */
package app.goods2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.telvitia.R;
import com.telvitia.common.bean.SampleTypeBean;
import com.telvitia.shop.module.goods.GoodsActivity;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.framework.base.BaseBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SampleTypeAdapter extends BaseAdapter<SampleTypeAdapter.SampleTypeHolder, BaseBean> {
    private GoodsActivity activity;
    /**
     * Holds the checked types as String.valueOf gives them. The same list object goes to the
     * listener on every tap, so a listener that keeps it sees later changes.
     */
    private ArrayList<String> selectedTypes;
    private SampleTypeAdapter.OnItemClickListener listener;

    @NotNull
    public final GoodsActivity getActivity() {
        return this.activity;
    }

    public SampleTypeAdapter(@NotNull GoodsActivity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.activity = activity;
        this.selectedTypes = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NotNull SampleTypeHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object data = this.getData(position);
        Intrinsics.checkNotNullExpressionValue(data, "getData(position)");
        Object item = ((BaseBean) data).getObject();
        // Rows whose object is not a SampleTypeBean get no text, state or click handler from this
        // bind.
        if (item instanceof SampleTypeBean) {
            holder.getCheckBox().setText(((SampleTypeBean) item).getType());
            // The checked state comes from selectedTypes and not from the view, since a recycled
            // checkbox still carries the state of the row it showed before.
            boolean checked = this.selectedTypes.contains(String.valueOf(((SampleTypeBean) item).getType()));
            holder.getCheckBox().setChecked(checked);
            holder.getCheckBox().setTextColor(this.activity.getResources().getColor(checked ? 2131099650 : 2131100045));
            // The handler is replaced on each bind so it captures this row's item. By the time
            // onClick runs the checkbox has already toggled, so isChecked gives the new state.
            holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // highlight checked types and keep the selection in sync
                    if (holder.getCheckBox().isChecked()) {
                        holder.getCheckBox().setTextColor(SampleTypeAdapter.this.getActivity().getResources().getColor(2131099650));
                        SampleTypeAdapter.this.selectedTypes.add(String.valueOf(((SampleTypeBean) item).getType()));
                    } else {
                        holder.getCheckBox().setTextColor(SampleTypeAdapter.this.getActivity().getResources().getColor(2131100045));
                        // remove takes out the first equal string, so one unchecking tap undoes
                        // one earlier add.
                        SampleTypeAdapter.this.selectedTypes.remove(String.valueOf(((SampleTypeBean) item).getType()));
                    }

                    Log.i("listmList66:", SampleTypeAdapter.this.selectedTypes.toString());
                    // With no listener set, the selection is still updated but nothing is
                    // notified.
                    SampleTypeAdapter.OnItemClickListener itemClickListener = SampleTypeAdapter.this.listener;
                    if (itemClickListener != null) {
                        ArrayList<String> types = SampleTypeAdapter.this.selectedTypes;

                        itemClickListener.onItemClickListener(types);
                    }

                }
            });
        }

    }

    @NotNull
    @Override
    public SampleTypeHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493268, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…m_adapter, parent, false)");
        return new SampleTypeHolder(view);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public final void setListener(@NotNull SampleTypeAdapter.OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
    }

    public static final class SampleTypeHolder extends RecyclerView.ViewHolder {
        @NotNull
        private CheckBox checkBox;

        @NotNull
        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        public SampleTypeHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            // The checkbox is looked up once per holder, so each bind reuses it.
            View checkBoxView = view.findViewById(R.id.checkBox);
            Intrinsics.checkNotNullExpressionValue(checkBoxView, "view.findViewById(R.id.checkBox)");
            this.checkBox = (CheckBox) checkBoxView;
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(ArrayList<String> selectedTypes);
    }
}
