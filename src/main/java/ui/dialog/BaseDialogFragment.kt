/*
 * Gives every dialog fragment built on it the same theme, a hidden navigation bar and a
 * top-pinned, animated window. onCreate sets the style before the dialog is built, since setStyle
 * only affects dialogs created afterwards. onCreateDialog then adjusts the window of the dialog
 * the superclass created.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixreza.batak.R
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply shared styling
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.DialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let { window ->

            // system bar handling through the insets controller
            ViewCompat.getWindowInsetsController(window.decorView)
                ?.let { controller ->
                    controller.hide(WindowInsetsCompat.Type.navigationBars())
                    // Bars hidden this way come back briefly on a swipe from the edge and then
                    // hide again.
                    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }

            // pin to the top and use the dialog animation
            val lx = WindowManager.LayoutParams().apply {

                // Starting from a copy keeps the window's existing size, flags and other
                // attributes, so only gravity and the animation change.
                copyFrom(window.attributes)

                gravity = Gravity.TOP
                windowAnimations = R.style.DialogAnimation
            }

            window.attributes = lx
        }

        return dialog
    }
}
