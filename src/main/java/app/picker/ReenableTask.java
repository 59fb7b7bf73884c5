/*
 * Runnable that enables a view again; ItemClickWrapper posts it after a click.
 */
package app.picker;

import android.view.View;

public final class ReenableTask implements Runnable {
   public final View v;

   @Override
   public final void run() {
      this.v.setEnabled(true);
   }

   public ReenableTask(View v) {
      this.v = v;
   }
}
