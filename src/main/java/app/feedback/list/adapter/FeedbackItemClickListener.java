/*
 * Callback through which the adapter reports a delete tap with the row's position.
 */
package app.feedback.list.adapter;

public interface FeedbackItemClickListener {
    void onDeleteClick(int position);
}
