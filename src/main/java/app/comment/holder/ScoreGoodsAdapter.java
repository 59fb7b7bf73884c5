/*
 * Turns a list of BaseBean items into rows, choosing each row's holder class from the bean's item
 * type; type zero also covers empty mode.
 */
package app.comment.holder;

import android.view.ViewGroup;

import com.eldevik.framework.base.BaseBean;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

public final class ScoreGoodsAdapter extends BaseListAdapter<BaseBean<?>> {
    @Override
    public int getItemViewType(int position) {
        // In empty mode every position reports type 0, so it gets the same holder as beans whose
        // own type is 0.
        if (isEmptyMode()) {
            return 0;
        } else {
            Object data = this.getData(position);
            return ((BaseBean)data).getItemType();
        }
    }

    /**
     * Every nonzero type shares ScoreGoodsViewHolder; only type 0 gets OrderGoodsCommentHolder.
     */
    @Override
    public BaseViewHolder<BaseBean<?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        // raw layout resource ids, one layout per item type
        return viewType != 0 ?
                new ScoreGoodsViewHolder(this.inflateView(2131493270, parent)) :
                new OrderGoodsCommentHolder(this.inflateView(2131493269, parent));
    }
}
