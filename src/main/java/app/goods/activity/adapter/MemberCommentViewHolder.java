/*
 * Binds one comment row: an optional grid of review images, the avatar, the author name or an
 * anonymous label, the formatted date, the text and a star rating. Views are found by id through
 * _$_findCachedViewById, which keeps each result in a per-holder map so later binds of a recycled
 * row skip findViewById. The image grid is hidden when the url string is empty or splits to a
 * single empty entry. Otherwise it gets a fresh PreviewImageAdapter on each bind.
 */
package app.goods.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitia.R;
import com.telvitia.common.bean.EcMemberComment;
import com.eldevik.framework.base.BaseAdapter;

import app.decoration.GridSpacingDecoration;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.ImageLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

public final class MemberCommentViewHolder extends BaseViewHolder<EcMemberComment> {
    /**
     * Map from view id to the view found for it; created on the first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A stored null reads the same as a miss, so an id that was not found is searched for
        // again on each call.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View containerView = this.getContainerView();
            // With no container view the lookup returns null and nothing is cached.
            if (containerView == null) {
                return null;
            }

            view = containerView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public MemberCommentViewHolder( View view) {
        super(view);
    }

    @Override
    public void bind(EcMemberComment t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // images is assigned inside the condition and read only in that branch. Example: "[a.jpg,
        // b.jpg]" loses its brackets and all spaces, giving "a.jpg,b.jpg", which splits into
        // ["a.jpg","b.jpg"]. "[]" leaves one empty entry, which counts as no images.
        List<String> images;
        // image urls arrive as a bracketed, comma separated list
        if (!TextUtils.isEmpty(t.getImageUrl()) && !(images = CollectionsKt.toMutableList(StringsKt.split(
                StringsKt.replace(StringsKt.replace(StringsKt.replace(t.getImageUrl(),
                        "[", "", false), "]", "", false), " ", "", false),
                new String[]{","}, false, 0))).isEmpty() && !(images.size() == 1 && images.get(0).isEmpty())) {
            // After the first lookup, each later lookup of imageRecyclerView in this method is
            // served from the map.
            RecyclerView imageRecyclerView = (RecyclerView)this._$_findCachedViewById(R.id.imageRecyclerView);
            Intrinsics.checkNotNullExpressionValue(imageRecyclerView, "imageRecyclerView");
            // Rows are recycled, so visibility is set on both branches.
            imageRecyclerView.setVisibility(View.VISIBLE);
            imageRecyclerView = (RecyclerView)this._$_findCachedViewById(R.id.imageRecyclerView);
            Intrinsics.checkNotNullExpressionValue(imageRecyclerView, "imageRecyclerView");
            // A recycled row keeps its decorations, so the spacing is added only once. Without
            // this check every rebind would add another gap.
            if (imageRecyclerView.getItemDecorationCount() == 0) {
                imageRecyclerView = (RecyclerView)this._$_findCachedViewById(R.id.imageRecyclerView);
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // The 8dp spacing is passed through dp2px with the row's context; the decoration
                // color is transparent.
                int space = DensityUtils.INSTANCE.dp2px(context, 8.0F);
                View itemView1 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView1, "itemView");
                int color = ContextCompat.getColor(itemView1.getContext(), android.R.color.transparent);
                imageRecyclerView.addItemDecoration(new GridSpacingDecoration(space, color));
            }

            // A new adapter is set on every bind, so the grid shows only this comment's images,
            // not those of the row's earlier comment.
            BaseAdapter<BaseViewHolder<String>, String> adapter = new PreviewImageAdapter();
            adapter.setDataList(images);
            imageRecyclerView = (RecyclerView)this._$_findCachedViewById(R.id.imageRecyclerView);
            Intrinsics.checkNotNullExpressionValue(imageRecyclerView, "imageRecyclerView");
            imageRecyclerView.setAdapter(adapter);
        } else {
            RecyclerView imageRecyclerView = (RecyclerView)this._$_findCachedViewById(R.id.imageRecyclerView);
            Intrinsics.checkNotNullExpressionValue(imageRecyclerView, "imageRecyclerView");
            // GONE, so the grid takes no space.
            imageRecyclerView.setVisibility(View.GONE);
        }

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Context context = itemView.getContext();
        ImageView ivAvatar = (ImageView)this._$_findCachedViewById(R.id.ivAvatar);
        Intrinsics.checkNotNullExpressionValue(ivAvatar, "ivAvatar");
        // A fixed suffix is appended to the avatar url before it is handed to
        // loadImageOrPlaceholder.
        imageLoader.loadImageOrPlaceholder(context, ivAvatar, t.getHeadPhotosUrl() + "#/1.jpg");
        TextView textView;
        String name;
        // Only the value 1 hides the name behind the fixed anonymous label; any other value shows
        // getName.
        if (t.isAnonymous() == 1) {
            textView = (TextView)this._$_findCachedViewById(R.id.tvCommentName);
            Intrinsics.checkNotNullExpressionValue(textView, "tvCommentName");
            name = "匿名评价";
        } else {
            textView = (TextView)this._$_findCachedViewById(R.id.tvCommentName);
            Intrinsics.checkNotNullExpressionValue(textView, "tvCommentName");
            name = t.getName();
        }

        textView.setText(name);
        textView = (TextView)this._$_findCachedViewById(R.id.tvCommentDate);
        Intrinsics.checkNotNullExpressionValue(textView, "tvCommentDate");
        // The date field shows the comment's update time.
        textView.setText(CommonUtils.INSTANCE.formatDate(t.getUpdateTime()));
        textView = (TextView)this._$_findCachedViewById(R.id.tvComment);
        Intrinsics.checkNotNullExpressionValue(textView, "tvComment");
        textView.setText(t.getComments());
        RatingBar ratingBar = (AppCompatRatingBar)this._$_findCachedViewById(R.id.ratingBar);
        Intrinsics.checkNotNullExpressionValue(ratingBar, "ratingBar");
        // Multiplying by 1.0F gives a float rating; for example, level 4 sets 4.0 stars.
        ratingBar.setRating(t.getLevel() * 1.0F);
    }
}
