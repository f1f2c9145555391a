/*
 * Sets only the top padding and keeps the other three sides as they are.
 */
package unnamed

import android.view.View

fun View.setPaddingTop(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}
