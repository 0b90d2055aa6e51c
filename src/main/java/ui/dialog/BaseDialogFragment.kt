package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixreza.batak.R
import l0.x_2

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

        // Without a window, the dialog is returned with the default position and animation.
        dialog.window?.let { window ->

            // system bar handling through the insets controller
            x_2.q(window.decorView)
                ?.let { controller ->
                    controller.a.b(2)
                    controller.a.a(2)
                }

            // pin to the top and use the dialog animation
            val lx = WindowManager.LayoutParams().apply {

                // Copying the current attributes first means only gravity and animations change; a
                // bare LayoutParams would reset size, flags and the other fields.
                copyFrom(window.attributes)

                gravity = Gravity.TOP
                windowAnimations = R.style.DialogAnimation
            }

            window.attributes = lx
        }

        return dialog
    }
}
