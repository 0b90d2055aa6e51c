/*
 * Game event that carries a single card view to its listeners.
 */
package game.event

import com.ixreza.batak.view.CardView

class CardViewEvent(val view: CardView) : GameEvent()
