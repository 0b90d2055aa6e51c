/*
 * Owns a game's seats, deck, trick and Turn state, and reports each change to TableListener and
 * per-seat RoundListener objects. The constructor sizes and pairs the seats, addPlayer fills them
 * in order, dealCards hands out a deal, startPlay gives the turn to the opener, and endRound marks
 * the game finished; RoundTask calls these between tricks.
 */
package app.model;

import engines.EventQueue;
import app.game.RoundListener;
import app.game.TableListener;
import app.util.PlayerRotation;
import app.rules.GamePhase;
import common.Checks;
import com.ixreza.batak.exception.GameIsFullException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

public class Table {
    public ArrayList<TableListener> listeners;
    public EventQueue host;
    public GameOptions settings;
    public Turn round;
    public GameTable trick;
    public Deck deck;
    public LinkedList<PlayerSeat> players;

    public Table(EventQueue host, GameOptions settings) {
        this.listeners = new ArrayList<>();
        this.host = host;
        this.settings = settings;
        this.round = new Turn();
        this.trick = new GameTable(this);
        this.deck = new Deck(this);
        this.players = new LinkedList<>();

        // BlindBidding uses three seats and every other type four, matching dealCards, which gives
        // 16 cards to each of three seats or 13 to each of four.
        int count = this.settings.gameType == GamePhase.BlindBidding ? 3 : 4;
        for (int i = 0; i < count; i++) {
            this.players.addLast(new PlayerSeat(this));
        }

        // Partners sit opposite, seats 0 and 2 and seats 1 and 3; RoundTask scoring reads partner
        // in this mode.
        if (this.settings.gameType == GamePhase.PairedBidding) {
            this.players.get(0).partner = this.players.get(2);
            this.players.get(2).partner = this.players.get(0);
            this.players.get(1).partner = this.players.get(3);
            this.players.get(3).partner = this.players.get(1);
        }
    }

    public void endRound() {
        Turn turn = this.round;
        // Phase 4 marks the game as ended. roundWinner must be set, and its occupant must be non-null
        // or requireNonNull throws.
        turn.phase = 4;
        NamedItem winner = turn.roundWinner.occupant;
        Objects.requireNonNull(winner);
        // onContractSet is sent only when the winner's occupant is not a Seat; onRoundUpdated is
        // sent in every case.
        if (!(winner instanceof Seat)) {
            Iterator<TableListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                TableListener listener = it.next();
                listener.onContractSet(this.settings.gameType, this.settings.numberOfRounds);
            }
        }
        Iterator<TableListener> it2 = this.listeners.iterator();
        while (it2.hasNext()) {
            it2.next().onRoundUpdated();
        }
    }

    public void addPlayer(NamedItem item) {
        int occupied = 0;
        for (PlayerSeat seat : this.players) {
            if (seat.occupant != null) occupied++;
        }
        // When every seat has an occupant GameIsFullException is thrown; otherwise the first empty
        // seat in list order takes the item, and that seat's listeners are told before the table
        // listeners.
        if (occupied >= this.players.size()) {
            throw new GameIsFullException();
        }
        for (PlayerSeat next : this.players) {
            if (next.occupant != null) {
                continue;
            }
            next.occupant = item;
            Iterator<RoundListener> it2 = next.listeners.iterator();
            while (it2.hasNext()) {
                it2.next().onNameChanged();
            }
            Iterator<TableListener> it3 = this.listeners.iterator();
            while (it3.hasNext()) {
                it3.next().onPlayerAdded(item);
            }
            break;
        }
    }

    public void dealCards() {
        this.deck.shuffle();
        if (this.settings.gameType == GamePhase.BlindBidding) {
            for (PlayerSeat seat : this.players) {
                seat.hand.clear();
                // Each hand is cleared first, then each card polled from the deck goes through
                // Checks.requireParam before addCard.
                for (int i = 0; i < 16; i++) {
                    Card card = this.deck.cards.poll();
                    Checks.requireParam(card, "card");
                    seat.addCard(card);
                }
            }
        } else {
            for (PlayerSeat seat2 : this.players) {
                seat2.hand.clear();
                for (int i2 = 0; i2 < 13; i2++) {
                    Card card = this.deck.cards.poll();
                    Checks.requireParam(card, "card");
                    seat2.addCard(card);
                }
            }
        }
        Turn turn = this.round;
        // RoundTask compares dealCount with numberOfRounds; the leader moves on one seat per deal.
        turn.dealCount++;
        turn.leader = PlayerRotation.nextSeat(this.players, turn.leader);
        Iterator<TableListener> it2 = this.listeners.iterator();
        while (it2.hasNext()) {
            it2.next().onCardsDealt();
        }
    }

    public void startPlay() {
        Iterator<TableListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onPlayStarting();
        }
        Turn turn = this.round;
        turn.roundActive = false;
        // openingPlayer must already be set, as RoundTask does, or scheduleAutoPlay throws
        // NullPointerException.
        turn.turn = turn.openingPlayer;
        turn.turn.scheduleAutoPlay();
    }
}
