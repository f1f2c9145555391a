package unnamed;

import android.view.View;

/** Click relay of the data-binding classes: hands the click on with the id of its source. */
public final class ClickCallback implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ClickCallback(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        handler._internalCallbackOnClickCallback(sourceId, v);
    }

    public interface ClickHandler {
        void _internalCallbackOnClickCallback(int sourceId, View v);
    }
}
