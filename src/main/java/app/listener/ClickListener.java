/*
 * Forwards a view's click to a ClickHandler together with the id fixed at construction, so one
 * handler can serve many views and tell them apart.
 */
package app.listener;

import android.view.View;

/**
 * Click listener of the binding classes: hands each click to its binding with the id of the view
 * it was set on.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler handler;
    final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
