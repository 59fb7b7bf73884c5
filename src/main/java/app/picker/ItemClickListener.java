/*
 * Receives a row click with the clicked view and its adapter position.
 */
package app.picker;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
