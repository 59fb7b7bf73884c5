/*
 * Shows the screen that confirms a submitted review. ARouter injection sets commentId from the
 * launch Intent. The toolbar arrow closes the screen, text3 goes to the main screen, and text4
 * opens the score detail for commentId and then closes this screen. View lookups for the two text
 * views go through a small per-activity cache.
 */
package com.telvitia.shop.module.score.result;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;

import java.util.HashMap;

@Route(path = "/score/result/scoreResultActivity")
public final class ScoreResultActivity extends AppCompatActivity {
   @Autowired
   public long commentId;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection has to run before either click handler reads commentId.
      ARouter.getInstance().inject(this);
      // The layout must be set before any findViewById or cached lookup, or those lookups return
      // null.
      setContentView(2131492960);
      ((Toolbar)this.findViewById(2131297258)).setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ScoreResultActivity.this.finish();
         }
      });
      ((TextView)this._$_findCachedViewById(R.id.text3)).setOnClickListener(ToMainClickListener.INSTANCE);
      ((TextView)this._$_findCachedViewById(R.id.text4)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The detail screen receives the id under the key "id", not "commentId".
            ARouter.getInstance().build("/comment/scoreDetailActivity").withLong("id", ScoreResultActivity.this.commentId).navigation();
            // Finishing here keeps this result screen out of the back stack.
            ScoreResultActivity.this.finish();
         }
      });
   }

   /**
    * The map is created on first use and filled on each lookup. A null result is stored too, but
    * because get returns null for it, the next call searches the views again.
    */
   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Maps view ids to views already found, and is built lazily by _$_findCachedViewById.
    */
   private HashMap viewCache;
}
