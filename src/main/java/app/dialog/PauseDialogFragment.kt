/*
 * Shows a pause dialog with a single OK button. onCreate stores the app-wide event queue before
 * the base onCreate runs, and the button's listener receives this fragment, through which it can
 * reach that queue.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import core.App
import com.ixreza.batak.R
import com.ixreza.batak.databinding.DialogPauseBinding
import engines.EventQueue
import ui.dialog.BaseDialogFragment

class PauseDialogFragment : BaseDialogFragment() {
    lateinit var eventEngine: EventQueue

    override fun onCreate(savedInstanceState: Bundle?) {
        // eventEngine is lateinit, so any read before this line runs throws.
        eventEngine = App.eventEngine
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.dialog_pause, container, false)
        return DialogPauseBinding.bind(v).run {
            okButton.setOnClickListener(PauseOkListener(this@PauseDialogFragment))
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
