package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Sizing adapter of the bindings: width and height in dp, and a maximum height in dp for a
 * ConstraintLayout; 0 leaves that value unchanged.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void applyBounds(View view, int widthDp, int heightDp, int maxHeightDp) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && (widthDp > 0 || heightDp > 0)) {
            if (widthDp > 0) lp.width = ScreenUtils.dp2px(view.getContext(), widthDp);
            if (heightDp > 0) lp.height = ScreenUtils.dp2px(view.getContext(), heightDp);
            view.setLayoutParams(lp);
        }
        if (maxHeightDp > 0 && view instanceof ConstraintLayout) {
            ((ConstraintLayout) view).setMaxHeight(ScreenUtils.dp2px(view.getContext(), maxHeightDp));
        }
    }
}
