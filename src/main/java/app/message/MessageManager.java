/*
 * Holds a shared message list and adds text to it on the RecyclerView's UI thread, notifying the
 * adapter of each insertion and trimming the oldest entry once the adapter count passes 250.
 * addMessage does nothing unless accepting is true, recyclerView is set and ready is true, so
 * those and the adapter must be assigned before messages appear.
 */
package app.message;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CopyOnWriteArrayList;

public class MessageManager {
	public static MessageManager instance;

	public RecyclerView recyclerView;
	public MessageAdapter adapter;
	public Boolean ready = false;
	public CopyOnWriteArrayList<Message> messages;
	public boolean scrollToEnd = false;
	public boolean userScrolling = false;
	public boolean accepting = true;

	public MessageManager() {
		messages = new CopyOnWriteArrayList<>();
	}

	/**
	 * Created lazily on first call and then returned on every later call.
	 */
	public static MessageManager getInstance() {
		if (instance == null) {
			synchronized (MessageManager.class) {
				instance = new MessageManager();
			}
		}
		return instance;
	}

	public void trimMessages(){
		// Example: at 251 items the first entry of messages is removed, and the removal is
		// reported at the position just after the history block.
		int size = adapter.getItemCount();
		if (size > 250){
			int remove = 0;
			messages.remove(remove);
			adapter.notifyItemRemoved(adapter.history.size() + remove);
		}
		// Scrolling to the last position after trimming keeps the newest row visible unless the
		// user is scrolling.
		if (scrollToEnd && !userScrolling) {
			recyclerView.scrollToPosition(adapter.getItemCount() - 1);
		}
	}

	public void addMessage(final String text) {
		if (!accepting){
			return;
		}
		if (recyclerView != null && ready) {
			// Posting runs the add, notify and trim on the view's UI thread, after addMessage has
			// returned.
			recyclerView.post(new Runnable() {
				@Override
				public void run() {
					messages.add(new Message(text));
					adapter.notifyItemInserted(adapter.getItemCount() - 1);
					trimMessages();
				}
			});
		}
	}

	public static class Message {
		public String text;
		public String detail;

		public Message(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}

		public String getDetail() {
			return detail;
		}
	}
}
