/*
 * Binds category tiles whose list entries wrap either a Catalog or a HolderBean, giving each a
 * title, an icon and a click listener that opens a routed screen. onCreateViewHolder inflates one
 * layout for every position, and the holder finds its icon and title once. onBindViewHolder then
 * reads the wrapped object and chooses the icon source and the route from it. An entry holding any
 * other object keeps whatever text, icon and listener the reused holder already had.
 */
package app.goods2;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.common.bean.Catalog;
import com.telvitia.common.bean.HolderBean;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.framework.base.BaseBean;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends BaseAdapter<CategoryAdapter.CategoryViewHolder, BaseBean> {
   @Override
   public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
      // The branch below is chosen by the runtime type of the wrapper's payload, not by the view
      // type, since every position shares one layout.
      BaseBean data = this.getData(position);
      Object object = data.getObject();
      if (object instanceof Catalog) {
         holder.getTitle().setText(((Catalog)object).getCategory_name());
         String categoryName = ((Catalog)object).getCategory_name();
         // A non-null name that contains the given text gets a fixed drawable and a route with
         // goodsType 13; the early return skips the image load and the goodsType 9 listener set
         // below.
         if (categoryName != null && kotlin.text.StringsKt.contains(categoryName, "", false)) {
            holder.getIcon().setBackgroundResource(2131624129);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  ARouter.getInstance().build("/goods/goodsActivity").withInt("goodsType", 13).withParcelable("catalog", (Parcelable)object).navigation();
               }
            });
            return;
         }

         // Other catalogs load their icon from the catalog's image URL and open the same goods
         // screen with goodsType 9; the catalog goes in as a Parcelable extra, so the cast throws
         // at click time unless Catalog implements Parcelable.
         ImageLoader.INSTANCE.loadImage(holder.itemView.getContext(), holder.getIcon(), ((Catalog)object).getImg_url(), true);
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               ARouter.getInstance().build("/goods/goodsActivity").withInt("goodsType", 9).withParcelable("catalog", (Parcelable)object).navigation();
            }
         });
      } else if (object instanceof HolderBean) {
         holder.getTitle().setText(((HolderBean)object).getTitle());
         holder.getIcon().setBackgroundResource(2131624130);
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // The route is picked at click time, in order: a matching resource id first
               // (goodsType 11 with a title extra), then the first title check, then the second; a
               // bean matching none of them returns without navigating.
               Postcard postcard;
               if (((HolderBean)object).getResId() == 2131624020) {
                  postcard = ARouter.getInstance().build("/goods/goodsActivity").withString("title", "").withInt("goodsType", 11);
               } else if (Intrinsics.areEqual(((HolderBean)object).getTitle(), "")) {
                  postcard = ARouter.getInstance().build("/direct/directActivity").withInt("supplie", 2);
               } else {
                  if (!Intrinsics.areEqual(((HolderBean)object).getTitle(), "")) {
                     return;
                  }

                  postcard = ARouter.getInstance().build("/share/shareDescActivity");
               }

               postcard.navigation();
            }
         });
      }

   }

   @Override
   public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(2131493143, parent, false);
      return new CategoryViewHolder(view);
   }

   /**
    * Looks up the icon and title views once when created, so each bind only changes their content;
    * the casts throw at construction if those views are not an ImageView and a TextView.
    */
   public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public ImageView icon;
      public TextView title;

      public final ImageView getIcon() {
         return this.icon;
      }

      public final TextView getTitle() {
         return this.title;
      }

      public CategoryViewHolder(View view) {
         super(view);
         // R.id.ivIcon
         View found = view.findViewById(2131296820);
         this.icon = (ImageView)found;
         // R.id.tvTitle
         found = view.findViewById(2131297593);
         this.title = (TextView)found;
      }
   }
}
