package unnamed;

import android.view.View;

/** Click relay of the hand-written bindings: hands the click to the binding with its source id. */
public final class OnClickListenerImpl implements View.OnClickListener {
    private final Callback callback;
    private final int sourceId;

    public OnClickListenerImpl(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnClick(sourceId, v);
    }

    public interface Callback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
