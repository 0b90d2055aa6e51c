/*
 * Shows a quit confirmation with yes and no buttons, each with its own listener that receives this
 * fragment. onCreate stores the app-wide event queue after the base onCreate, where those
 * listeners can read it through the fragment.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import core.App
import com.ixreza.batak.R
import com.ixreza.batak.databinding.DialogQuitBinding
import engines.EventQueue
import ui.dialog.BaseDialogFragment

class QuitDialogFragment : BaseDialogFragment() {
    lateinit var eventEngine: EventQueue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until this assignment runs, reading the lateinit eventEngine throws.
        eventEngine = App.eventEngine
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.dialog_quit, container, false)
        return DialogQuitBinding.bind(v).run {
            yesButton.setOnClickListener(QuitYesListener(this@QuitDialogFragment))
            noButton.setOnClickListener(QuitNoListener(this@QuitDialogFragment))
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
