/*
 * Callbacks for text changes, dismissal and item selection by position.
 */
package app.dialog;

public interface InputListener {
   void onTextChanged(String text);

   void onDismiss();

   void onItemSelected(int position);
}
