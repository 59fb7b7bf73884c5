/*
 * Runs an ItemClickListener for a fixed position and posts a ReenableTask to turn the view back
 * on.
 */
package app.picker;

import android.view.View;

// Disables the clicked view briefly to prevent repeated clicks.
public final class ItemClickWrapper implements View.OnClickListener {
   public final ItemClickListener listener;
   public final int position;

   @Override
   public final void onClick(View v) {
      v.setEnabled(false);
      this.listener.onItemClick(v, this.position);
      // Posted after the listener has run, so any click within the next 300 ms finds the view
      // disabled.
      v.postDelayed((Runnable)(new ReenableTask(v)), 300L);
   }

   public ItemClickWrapper(ItemClickListener listener, BaseViewHolder<?> holder, int position) {
      this.listener = listener;
      this.position = position;
   }
}
