/*
 * Shows a two-button dialog whose title and description come from the "TITLE" and "DESCRIPTION"
 * arguments read in onCreate; each button's listener receives the fragment itself.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.signal.Signal
import com.ixreza.batak.R
import com.ixreza.batak.databinding.DialogEndBinding
import ui.dialog.BaseDialogFragment

class EndDialogFragment : BaseDialogFragment() {
    lateinit var title: String
    lateinit var description: String
    val statusSignal = Signal<Boolean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both keys must be present whenever arguments exist, or the !! throws. With no
            // arguments at all, the lateinit fields stay unset and onCreateView throws when it
            // reads them.
            title = it.getString("TITLE")!!
            description = it.getString("DESCRIPTION")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.dialog_end, container, false)
        return DialogEndBinding.bind(v).run {
            // Inside run, title and description mean the binding's views, so the fragment's fields
            // need the qualified this.
            title.text = this@EndDialogFragment.title
            description.text = this@EndDialogFragment.description
            yesButton.setOnClickListener(EndYesListener(this@EndDialogFragment))
            noButton.setOnClickListener(EndNoListener(this@EndDialogFragment))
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
