/*
 * Builds a score table dialog from two serialized arguments: name–score pairs and per-round int
 * arrays indexed by player. onCreate takes the preference and event engines from App and unpacks
 * the arguments. onCreateView then adds three table rows in order: names, one column of round
 * values per player, then totals. A checkbox mirrors the "showScoreboardAfterEachRoundEnabled"
 * preference (default true), and its change listener and the close button's listener both receive
 * the fragment.
 */
package app.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import core.App
import com.ixreza.batak.R
import com.ixreza.batak.databinding.DialogScoreBoardBinding
import engines.EventQueue
import engines.PlayerSettings
import ui.dialog.BaseDialogFragment

class ScoreBoardDialogFragment : BaseDialogFragment() {
    lateinit var mPreferenceEngine: PlayerSettings
    lateinit var eventEngine: EventQueue
    /**
     * Stays null if the fragment has no arguments; onCreateView asserts it non-null, so a
     * "GAMESCORES" argument is required.
     */
    var gameScores: List<Pair<String, Int>>? = null
    /**
     * Each array is one round, holding one value per player at the player's index in gameScores.
     */
    var hands: List<IntArray>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mPreferenceEngine = App.preferenceEngine
        eventEngine = App.eventEngine
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is unchecked. A missing key yields null, and casting null to the non-null
            // List type throws.
            @Suppress("UNCHECKED_CAST")
            gameScores = it.getSerializable("GAMESCORES") as List<Pair<String, Int>>
            @Suppress("UNCHECKED_CAST")
            hands = (it.getSerializable("HANDS") as List<IntArray>)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val scores = gameScores!!
        val v = inflater.inflate(R.layout.dialog_score_board, container, false)
        return DialogScoreBoardBinding.bind(v).run {
            //add buttons - listeners
            closeButton.setOnClickListener(ScoreBoardCloseListener(this@ScoreBoardDialogFragment))
            //construct fragment
            fun constructScoreBoard() {
                // Zero width with weight 1 splits the row evenly among players. Margins are raw
                // pixels.
                val tableParams = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f)
                tableParams.setMargins(4, 0, 4, 8)
                val nameRow = TableRow(requireContext())

                fun addTextCell(main: TableRow, txt: String): Boolean {
                    val textView = TextView(requireContext())
                    textView.layoutParams = tableParams
                    textView.gravity = Gravity.CENTER
                    textView.text = txt
                    // Long names are cut with an ellipsis on one line rather than widening their
                    // column.
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.setTextColor(resources.getColor(R.color.colorPrimary))
                    textView.isSingleLine = true
                    main.addView(textView)
                    return true
                }

                scores.forEach {
                    addTextCell(nameRow, it.first)
                }

                table.addView(nameRow)

                //add player hands
                fun addScoreCell(main: TableRow, imin: Int, player: Int): Boolean {
                    val lp = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f)
                    lp.setMargins(4, 0, 4, 0)
                    val l = LinearLayout(requireContext())
                    val v = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    l.layoutParams = lp
                    l.orientation = LinearLayout.VERTICAL
                    l.setBackgroundResource(R.drawable.common_round_transparent_light)
                    hands!!.forEach {
                        it.forEachIndexed { playerId, elm ->
                            if (imin == playerId) {
                                val textViewHand = TextView(requireContext())
                                textViewHand.layoutParams = v
                                textViewHand.gravity = Gravity.CENTER
                                textViewHand.text = elm.toString()
                                textViewHand.setTextColor(resources.getColor(R.color.colorPrimaryDark))
                                l.addView(textViewHand)
                            }
                        }
                    }

                    main.addView(l)
                    return true
                }

                val handRow = TableRow(requireContext())
                // Columns follow the size of gameScores, so values in a hand array beyond that
                // count are never shown.
                scores.forEachIndexed { idx, _ ->
                    addScoreCell(handRow, idx, idx)
                }
                table.addView(handRow)

                //add total scores
                fun addFinalScoreCell(main: TableRow, imin: Int, player: Int) {
                    val lp = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f)
                    lp.setMargins(4, 8, 4, 0)
                    // The total shown is the pair's second value as passed in, not a sum of the
                    // round values above it.
                    val (_, score) = scores[player]
                    fun addLabelCell(user_score: Int?): Boolean {
                        val textViewUserScore = TextView(requireContext())
                        textViewUserScore.layoutParams = lp
                        textViewUserScore.gravity = Gravity.CENTER
                        textViewUserScore.text = user_score.toString()
                        textViewUserScore.setTextColor(resources.getColor(R.color.colorPrimaryDark))
                        textViewUserScore.setBackgroundResource(R.drawable.common_round_transparent_dark)
                        main.addView(textViewUserScore)
                        return true
                    }

                    addLabelCell(score)
                }

                val finalRow = TableRow(requireContext())
                scores.forEachIndexed { idx, _ ->
                    addFinalScoreCell(finalRow, idx, idx)
                }
                table.addView(finalRow)
            }

            // Runs once per onCreateView, filling the freshly inflated table, so rows are not
            // duplicated when the view is recreated.
            constructScoreBoard()
            //set state
            showScoreboardAfterEachRound.isChecked =
                mPreferenceEngine.preferences.getBoolean("showScoreboardAfterEachRoundEnabled", true)
            // Registered after isChecked is set, so setting the stored state does not trigger the
            // listener.
            showScoreboardAfterEachRound.setOnCheckedChangeListener(ScoreBoardCheckListener(this@ScoreBoardDialogFragment))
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
