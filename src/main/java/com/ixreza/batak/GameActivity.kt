/*
 * Runs one game screen. onCreate applies a red or green theme from the saved background colour,
 * hides the navigation bar, builds the view binding by hand and registers itself as a game
 * listener before calling setupGame. setupGame turns the stored rule preferences for the chosen
 * game type into GameOptions and creates a Table. It then detaches any previous table from the
 * shared views, seats and names the players, and posts a GameStartTask after 500 ms. Pause and
 * resume move the round between phases 1 and 2 and notify the table's listeners, while new-game,
 * exit and back requests go to setupGame, finish or the listeners.
 */
package com.ixreza.batak

import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBindings
import com.ixreza.batak.constant.BackgroundColors
import com.ixreza.batak.constant.PlayDirections
import com.ixreza.batak.view.GameView
import core.App
import databinding.ActivityGameBinding
import engines.EventQueue
import engines.PlayerSettings
import app.model.GameOptions
import app.model.PlayerSeat
import app.model.Seat
import app.model.Table
import app.model.Team
import app.rules.GamePhase
import listener.GameListener
import app.menu.GameStartTask
import util.Enums

class GameActivity : AppCompatActivity(), GameListener {

    lateinit var viewBinding: ActivityGameBinding
    lateinit var eventEngine: EventQueue
    lateinit var preferenceEngine: PlayerSettings

    /**
     * Both engines are read from App, which Application.onCreate fills before any activity is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialize application dependency container for class use
        eventEngine = App.eventEngine
        preferenceEngine = App.preferenceEngine

        // Passing null instead of savedInstanceState means state saved by the framework is never
        // restored; a recreated activity always builds a fresh game through setupGame.
        super.onCreate(null)
        preferenceEngine.also { settings ->
            // Determine user preference, Red is the default background color
            var backgroundColor = BackgroundColors.Red
            try {
                // This is the fallback color per game-style ordinal: 0 and 3 give Red, 1 and 2 give
                // Green.
                val defaultColor = when (Enums.ordinal(settings.getGameStyle())) {
                    0 -> "Red"
                    1, 2 -> "Green"
                    3 -> "Red"
                    else -> throw NoWhenBranchMatchedException()
                }
                // An unknown stored name makes valueOf throw IllegalArgumentException, which is
                // caught so Red remains; for example, a stored "Blue" gives the Red theme.
                backgroundColor = BackgroundColors.valueOf(
                    settings.preferences.getString("backgroundColor", defaultColor)!!
                )
            } catch (ignored: IllegalArgumentException) {
            }

            val themeResourceId = when (backgroundColor) {
                BackgroundColors.Red -> R.style.GameActivityTheme_Red
                BackgroundColors.Green -> R.style.GameActivityTheme_Green
            }

            // The theme must be set before the layout is inflated below, or the inflated views
            // would not pick up its styles.
            setTheme(themeResourceId)
        }


        // Initialize system UI visibility
        ViewCompat.getWindowInsetsController(window.decorView)?.also {
            it.hide(WindowInsetsCompat.Type.navigationBars())
            // With this behaviour a swipe shows the hidden navigation bar only for a while.
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        // Initialize layout
        val view = layoutInflater.inflate(R.layout.activity_game, null, false)
        val gameView = ViewBindings.findChildViewById<GameView>(view, R.id.GameActivityGameView)
        // The binding is built by hand, so a layout without the GameView fails at once, with the
        // resource name in the message.
        if (gameView == null) {
            val resourceName = view.resources.getResourceName(R.id.GameActivityGameView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = view as FrameLayout
        viewBinding = ActivityGameBinding(layout, gameView, layout)
        setContentView(viewBinding.root)


        // Set the media volume to be relative to the game's media channel
        volumeControlStream = AudioManager.STREAM_MUSIC


        // Initialize to stop the screen from going to sleep while inside game activity
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        // Add listener
        viewBinding.GameActivityGameView.gameListeners.add(this)


        // Set up the game
        setupGame()
    }

    override fun onPause() {
        super.onPause()

        // The table is force-unwrapped; setupGame, called from onCreate, has set it before any
        // pause.
        val table = viewBinding.GameActivityGameView.table!!
        val round = table.round
        // Only phase 1 moves to phase 2, and the listeners are told once; pausing in any other
        // phase changes nothing. onResume reverses exactly this step.
        if (round.phase == 1) {
            round.phase = 2
            for (listener in table.listeners) {
                listener.onGamePaused()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val table = viewBinding.GameActivityGameView.table!!
        val round = table.round
        if (round.phase == 2) {
            round.phase = 1
            for (listener in table.listeners) {
                listener.onGameResumed()
            }
        }
    }

    override fun onNewGame() {
        setupGame()
    }

    override fun onExit() {
        finish()
    }
    override fun onBackPressed() {
        // super.onBackPressed is not called, so back does not close the activity by itself; each
        // table listener decides what to do.
        for (listener in viewBinding.GameActivityGameView.table!!.listeners) {
            listener.onBackRequested()
        }
    }
    fun setupGame() {
        // Retrieve navigation extras
        val gameType: GamePhase = intent.extras?.let { it.getSerializable("GameType") as GamePhase }
            ?: GamePhase.Spades

        // Obtain necessary settings
        val preferences = preferenceEngine
        // A stored value that is not an integer, such as "abc", falls back to 11.
        val winningScore = try {
            Integer.parseInt(preferences.preferences.getString("winningScore", "11")!!)
        } catch (ignored: NumberFormatException) {
            11
        }
        val playDirection = try {
            PlayDirections.valueOf(preferences.preferences.getString("playDirection", "Right")!!)
        } catch (ignored: IllegalArgumentException) {
            PlayDirections.Right
        }
        val animationSpeed = preferences.getAnimationSpeed()
        // Only ordinal 1 reads a stored trick-over limit. A missing key makes parseInt(null) throw
        // NumberFormatException, so both missing and non-numeric values give
        // defaultTrickOverLimit. Ordinals 2 to 4 use 0, and any other ordinal throws.
        val ruleTrickOverLimit = when (gameType.ordinal) {
            1 -> try {
                Integer.parseInt(preferences.preferences.getString("spadesRuleTrickOverLimit", null))
            } catch (ignored: NumberFormatException) {
                preferences.defaultTrickOverLimit
            }
            2, 3, 4 -> 0
            else -> throw RuntimeException()
        }
        // These per-game keys are the ones Application.onCreate writes when it migrates the legacy
        // rule keys; each falls back to the matching PlayerSettings default when absent.
        val ruleMustBeat = preferences.preferences.getBoolean(
            when (gameType.ordinal) {
                1 -> "spadesRuleMustBeat"
                2 -> "biddingRuleMustBeat"
                3 -> "blindBiddingRuleMustBeat"
                4 -> "pairedBiddingRuleMustBeat"
                else -> throw RuntimeException()
            },
            preferences.defaultMustBeat
        )
        val ruleMustTrump = preferences.preferences.getBoolean(
            when (gameType.ordinal) {
                1 -> "spadesRuleMustTrump"
                2 -> "biddingRuleMustTrump"
                3 -> "blindBiddingRuleMustTrump"
                4 -> "pairedBiddingRuleMustTrump"
                else -> throw RuntimeException()
            },
            preferences.defaultMustTrump
        )
        val ruleRequireTrumpBroken = preferences.preferences.getBoolean(
            when (gameType.ordinal) {
                1 -> "spadesRuleRequireTrumpBroken"
                2 -> "biddingRuleRequireTrumpBroken"
                3 -> "blindBiddingRuleRequireTrumpBroken"
                4 -> "pairedBiddingRuleRequireTrumpBroken"
                else -> throw RuntimeException()
            },
            preferences.defaultRequireTrumpBroken
        )


        // Create options object
        val gameOptions = GameOptions(
                gameType,
                winningScore,
                playDirection,
                animationSpeed,
                ruleTrickOverLimit,
                ruleMustBeat,
                ruleMustTrump,
                ruleRequireTrumpBroken
        )


        // Create table
        val table = Table(eventEngine, gameOptions)

        val gameView = viewBinding.GameActivityGameView

        // Detach the previous table from the views
        val previousTable = gameView.table
        // Without this the old table would keep the shared GameView in its listener list, and the
        // player views would still show its hands.
        if (previousTable != null) {
            previousTable.listeners.remove(gameView)
            gameView.binding.throwAreaView.setThrowArea(null)
            gameView.binding.southPlayerView.bindHand(null)
            gameView.binding.northPlayerView.bindHand(null)
            gameView.binding.westPlayerView.bindHand(null)
            gameView.binding.eastPlayerView.bindHand(null)
        }

        gameView.table = table

        table.listeners.add(gameView)

        // Set the drawable view for the area where cards have been thrown
        gameView.binding.throwAreaView.setThrowArea(table.trick)

        // Index 0 is always the local player and is seated south.
        val selfPlayer: PlayerSeat = table.players[0]
        var headPlayer: PlayerSeat? = null
        var leftPlayer: PlayerSeat
        var rightPlayer: PlayerSeat

        // Assign seats based on total players
        if (table.settings.gameType == GamePhase.BlindBidding) {
            leftPlayer = table.players[1]
            rightPlayer = table.players[2]
        }
        else{
            leftPlayer = table.players[1]
            headPlayer = table.players[2]
            rightPlayer = table.players[3]
        }

        // Right swaps the two side seats. With four players, players[1] goes east and players[3]
        // goes west; otherwise players[1] is west.
        if (table.settings.playDirection == PlayDirections.Right) {
            val player = rightPlayer
            rightPlayer = leftPlayer
            leftPlayer = player
        }

        leftPlayer.direction = "west"

        headPlayer?.direction = "north"

        rightPlayer.direction = "east"

        selfPlayer.direction = "south"
        gameView.binding.westPlayerView.bindHand(leftPlayer)
        gameView.binding.westHandView.setHand(leftPlayer)

        gameView.binding.northPlayerView.bindHand(headPlayer)
        gameView.binding.northHandView.setHand(headPlayer)

        gameView.binding.southPlayerView.bindHand(selfPlayer)
        gameView.binding.southHandView.setHand(selfPlayer)

        gameView.binding.eastPlayerView.bindHand(rightPlayer)
        gameView.binding.eastHandView.setHand(rightPlayer)

        // Ordinal 3 hides the north views, and ordinal 4 swaps the score view for the team score
        // view; other ordinals leave visibility as the layout set it.
        when (table.settings.gameType.ordinal) {
            3 -> {
                // Hide the according views for the north player if Blind Bidding
                gameView.binding.northPlayerView.setVisibility(View.GONE)
                gameView.binding.northHandView.setVisibility(View.GONE)
            }
            4 -> {
                gameView.binding.scoreView.setVisibility(View.GONE)
                gameView.binding.teamScoreView.setVisibility(View.VISIBLE)
            }
        }



        // Adjust view position of the players
        gameView.requestLayout()

        // Set player and seat names
        val playerName = preferenceEngine.playerName("south")
        table.addPlayer(
            Team(
                0,
                playerName
            )
        )
        for (hand in table.players) {
            if (hand.direction == "south") continue
            val name = preferenceEngine.playerName(hand.direction)
            table.addPlayer(
                Seat(
                    name
                )
            )
        }


        // Start game
        Handler().postDelayed(GameStartTask(table), 500)
    }

    companion object {
        const val DEFAULT_FLAGS = 0x0
    }
}
