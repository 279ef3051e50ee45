/*
 * RecyclerView adapter that shows two message lists as one sequence: history first, then pending.
 * Each row is inflated from item_message and shows a message's text and detail, so both lists must
 * be set before the adapter is used.
 */
package app.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerio.satmap.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
    public List<MessageManager.Message> history;
    public List<MessageManager.Message> pending;

    @Override
    public void onBindViewHolder(MessageHolder messageHolder, int i) {
        // Example: with 3 history and 2 pending messages, position 4 is past history and reads
        // pending index 4 - 3 = 1.
        if (history.size() > i){
            messageHolder.titleView.setText(history.get(i).getText());
            messageHolder.bodyView.setText(history.get(i).getDetail());
        } else {
            messageHolder.titleView.setText(pending.get(i - history.size()).getText());
            messageHolder.bodyView.setText(pending.get(i - history.size()).getDetail());
        }

    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if either list is still null.
        return history.size() + pending.size();
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView bodyView;
        public MessageHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            bodyView = itemView.findViewById(R.id.body);
        }
    }
}
