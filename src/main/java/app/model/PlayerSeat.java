/*
 * Holds one seat's hand, played cards, bid, seat number and partner, and applies card play to the
 * shared Table. playCard checks that it is this seat's unlocked turn and, outside blind bidding
 * with cards left in the deck, narrows the hand to the cards the table's rules permit. It then
 * moves the chosen card into the trick and locks the round; outside blind bidding with a live deck
 * it posts a RoundTask on an Android Handler after an animation-dependent delay, naming the trick
 * winner once a trick fills. scheduleAutoPlay posts a PlayCardEvent and, for Seat occupants, later
 * runs chooseCardStandard or chooseCardPaired, which score or filter the hand and pass their pick
 * back to playCard. State is shared through game.round (turn, roundActive, contract, bidder,
 * phase), game.trick, game.settings and every seat's playedCards, which the choosers merge.
 */
package app.model;

import android.os.Handler;

import com.ixreza.batak.exception.InvalidMoveException;
import com.ixreza.batak.exception.ItIsNotYourTurnException;

import core.App;
import app.cards.CardList;
import app.eventbus.BidEngine;
import app.util.PlayerRotation;
import app.game.Player;
import app.game.RoundListener;
import util.Enums;
import engines.EventQueue;
import game.event.FinishedEvent;
import game.event.PlayCardEvent;
import app.rules.GamePhase;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerSeat {

    /**
     * Copied from App.eventEngine in the constructor; playCard and scheduleAutoPlay post
     * PlayCardEvent objects on its events bus, with false after a play and true from
     * scheduleAutoPlay.
     */
    public EventQueue eventEngine;

    /**
     * Notified in list order by addCard (onCardAdded) and playCard (onCardPlayed), and by both
     * setSeat and setBid, which each fire onBidChanged.
     */
    public ArrayList<RoundListener> listeners = new ArrayList<>();

    public int score;

    /**
     * Automatic play goes ahead only when this holds a Seat instance; in paired bidding the
     * bidder's, the bidder partner's and this partner's occupants are checked too.
     */
    public NamedItem occupant;

    /**
     * Cards still held; playCard validates against it and removes the played card, and both
     * choosers read it to pick a card.
     */
    public CardList hand;

    public String direction;

    public int bid;

    /**
     * Read by chooseCardStandard in Spades as a trick target: with ruleTrickOverLimit added, it
     * decides when the seat switches from low to high cards.
     */
    public int seat;

    /**
     * chooseCardPaired and the paired-bidding check in scheduleAutoPlay dereference it without a
     * null check, so it must be set before either runs.
     */
    public PlayerSeat partner;

    /**
     * Shared table state: round, trick, deck, settings, players and host are all read or changed
     * through this reference.
     */
    public Table game;

    /**
     * The choosers merge every seat's list into one fullPlayed list to know which cards are gone,
     * and getTrickCount divides this list's size by the seat count.
     */
    public ArrayList<Card> playedCards;

    /**
     * Every seat built here refers to whatever App.eventEngine holds at that moment and starts
     * with an empty hand and no played cards; partner, listeners and the number fields are filled
     * in by callers.
     */
    public PlayerSeat(Table table) {

        // Initialize the event engine.
        eventEngine = App.eventEngine;
        game = table;
        hand = new CardList();
        playedCards = new ArrayList<>();
    }

    /**
     * Listeners hear about the card only after it is in the hand, so they can read the updated
     * hand.
     */
    public void addCard(Card card) {
        hand.add(card);
        for (RoundListener listener : listeners)
            listener.onCardAdded(card);
    }

    /**
     * Checks turn and lock, builds the list of cards the rules permit, rejects any other card,
     * then moves the card into the trick and locks the round. Both exceptions are thrown before
     * any state changes.
     */
    public void playCard(Card card) throws ItIsNotYourTurnException, InvalidMoveException {

        GamePhase blindBidding = GamePhase.BlindBidding;

        // Determine if the action is valid.
        if ((game.round.roundActive) || (game.round.turn != this)) {
            // Each successful play sets roundActive to true, so a second call before the round is
            // unlocked is rejected here, as is a call from any seat other than game.round.turn.
            throw new ItIsNotYourTurnException();
        }

        // Get playable cards
        CardList playable = this.hand;
        CardList allowed = new CardList();
        // Rule filtering is skipped only in blind bidding while the deck still has cards; then any
        // card in the hand passes the check below.
        if ((game.settings.gameType != blindBidding) || (game.deck.cards.size() == 0)) {
            // An empty trick means this seat leads.
            if (game.trick.trick.size() == 0) {

                // Handle first play.

                // Get total played cards
                CardList fullPlayed = new CardList();
                // Concatenates every seat's playedCards to learn whether a trump has appeared yet.
                for (PlayerSeat player : game.players) {
                    fullPlayed.addAll(player.playedCards);
                }

                // While no trump has been played, leave trumps out if the rule requires it.
                if ((game.settings.ruleRequireTrumpBroken) && (fullPlayed.ofSuit(game.round.contract).size() <= 0)) {
                    // Example: contract hearts, no heart played yet, hand holding only hearts:
                    // allowed ends empty and the fallback after the branches puts the whole hand
                    // back.
                    allowed = new CardList();
                    for (Card handCard : playable) {
                        if (handCard.suit != game.round.contract) {
                            allowed.add(handCard);
                        }
                    }
                } else {
                    allowed.addAll(playable);
                }
            } else {
                // This code block handles a player's turn.

                // The suit the opener used
                Suit openingSuit = game.trick.trick.get(0).suit;

                // If the player has a card in that suit...
                if (playable.containsSuit(openingSuit)) {

                    // If beating isn't required, any card in suit is allowed.
                    if (!game.settings.ruleMustBeat) {
                        playable = playable.ofSuit(openingSuit);
                        allowed = playable;
                    } else {
                        // If the trick was already trumped, any card in suit is allowed.
                        if ((openingSuit != game.round.contract) && (game.trick.trick.containsSuit(game.round.contract))) {
                            allowed = playable.ofSuit(openingSuit);
                        } else {
                            // Otherwise the highest card in suit has to be beaten.
                            Card currentHighest = game.trick.trick.ofSuit(openingSuit).highest();

                            // If the player can beat it, only the beating cards are allowed.
                            if (playable.ofSuit(openingSuit).atLeast(currentHighest.rank).size() != 0) {
                                CardList allowedCards = playable.ofSuit(openingSuit);
                                allowedCards = allowedCards.atLeast(currentHighest.rank);
                                allowed = allowedCards;
                            } else {
                                // Any card in suit.
                                allowed = playable.ofSuit(openingSuit);
                            }
                        }
                    }
                } else {
                    // If the player should play any other suit.
                    if (!game.settings.ruleMustTrump) {

                    } else {
                        // If the player has a trump and must play it...
                        if (playable.containsSuit(game.round.contract)) {

                            // If the player is not required to beat, any trump is allowed.
                            if (!game.settings.ruleMustBeat) {
                                playable = playable.ofSuit(game.round.contract);
                                allowed = playable;
                            } else {
                                // Beat another player if required and able
                                // Find the highest trump.
                                if (game.trick.trick.containsSuit(game.round.contract)) {
                                    Card currentHighest = game.trick.trick.ofSuit(game.round.contract).highest();

                                    // Find if we can beat it
                                    if (playable.ofSuit(game.round.contract).atLeast(currentHighest.rank).size() != 0) {
                                        CardList allowedCards = playable.ofSuit(game.round.contract);
                                        allowedCards = allowedCards.atLeast(currentHighest.rank);
                                        allowed = allowedCards;
                                    } else {
                                        allowed = playable.ofSuit(game.round.contract);
                                    }
                                } else {
                                    // No trump in the trick yet: any trump is enough.
                                    allowed = playable.ofSuit(game.round.contract);
                                }
                            }
                        } else {
                            // Without a trump, any card is allowed.
                            allowed.addAll(playable);
                        }
                    }
                }
            }

            // Catches the branches that leave allowed empty (leading while holding only barred
            // trumps, or void with ruleMustTrump off); in each of those cases playable is still
            // the full hand.
            if (allowed.size() == 0) {
                allowed.addAll(playable);
            }

            playable = allowed;
        }

        // Checked against the hand itself in unfiltered blind bidding, or against the permitted
        // list otherwise; a rejected card leaves hand, trick and lock unchanged.
        if (!playable.containsCard(card)) {
            throw new InvalidMoveException();
        }

        // Remove card from hand at all times
        hand.removeCard(card);
        for (RoundListener listener : listeners)
            listener.onCardPlayed(card);

        // Add to trick
        game.trick.trick.add(card);
        // Each Player attached to the trick gets the card after it is appended to the trick list.
        for (Player listener : game.trick.players)
            listener.addCard(card);

        // Lock the round until the next turn starts.
        game.round.roundActive = true;

        // Tell listeners the current turn has ended.
        PlayerSeat nextTurn = game.round.turn;

        if (nextTurn != null) {
            nextTurn.eventEngine.events.post(new PlayCardEvent(nextTurn, false));
        }

        // Stays null unless a full trick is resolved below; null goes to RoundTask as the winner
        // and keeps the shorter pause delay.
        PlayerSeat nextUser = null;

        // In blind bidding, while the deck still has cards, finish after four cards.
        if ((game.settings.gameType == blindBidding) && (game.deck.cards.size() > 0)) {
            if (game.trick.trick.size() >= 4) {
                game.host.events.post(new FinishedEvent());
            } else {
                game.round.roundActive = false;
            }
        } else {
            // Detect finished trick and resolve who takes the trick.
            if (game.trick.trick.size() == game.players.size()) {
                // Resolve trick winner
                Suit suit = game.trick.trick.get(0).suit;

                for (Card trickCard : game.trick.trick) {
                    if (trickCard.suit == game.round.contract) {
                        suit = game.round.contract;
                        break;
                    }
                }

                // Get highest value in suit
                int indexWinning = -1;
                // Starts at 0, below any card rank, so the first card of the winning suit sets
                // indexWinning; since suit is taken from a trick card, at least one card matches.
                int rankWinning = 0;
                for (int index = 0; index < game.trick.trick.size(); index++) {
                    Card trickCard = game.trick.trick.get(index);

                    if (trickCard.suit == suit) {
                        if (trickCard.rank > rankWinning) {
                            indexWinning = index;
                            rankWinning = trickCard.rank;
                        }
                    }
                }

                // Find the winning seat, counting on from the current turn.
                nextUser = PlayerRotation.nextSeat(game.players, game.round.turn);

                for (int index = 0; index < indexWinning; index++) {
                    nextUser = PlayerRotation.nextSeat(game.players, nextUser);
                }
            }

            int transition = 500;
            int desiredSpeed = game.settings.animationSpeed;
            int pauseDelaySpeed;
            // Speed ordinals 1, 2 and 3 give pauses of 600, 450 and 300 ms with transitions 450,
            // 375 and 275; any other ordinal gives 150 and 200.
            switch (Enums.ordinal(desiredSpeed)) {
                case 1:
                    pauseDelaySpeed = 600;
                    transition = 450;
                    break;
                case 2:
                    pauseDelaySpeed = 450;
                    transition = 375;
                    break;
                case 3:
                    pauseDelaySpeed = 300;
                    transition = 275;
                    break;
                default:
                    pauseDelaySpeed = 150;
                    transition = 200;
                    break;
            }

            int delayTime = pauseDelaySpeed;

            // A resolved trick uses transition * 2 + 150 instead of the pause. Example: ordinal 2
            // gives 375 * 2 + 150 = 900 ms after a full trick and 450 ms otherwise.
            if (nextUser != null) {
                transition *= 2;
                transition += 150;

                delayTime = transition;
            }

            GamePhase phase = game.settings.gameType;
            // new Handler() without arguments binds to the calling thread's Looper, so this must
            // run on a thread that has one; RoundTask gets the table, the trick winner or null,
            // and the current game type.
            new Handler().postDelayed(new RoundTask(game, nextUser, phase), delayTime);
        }
    }

    /**
     * Integer division of this seat's played cards by the seat count: 4 seats and 9 played cards
     * give 2. A table with no players throws ArithmeticException.
     */
    public int getTrickCount() {
        int currentPlays = playedCards.size();
        int playerCount = game.players.size();

        return currentPlays / playerCount;
    }

    /**
     * Fires onBidChanged, the same notification setBid uses, so listeners refresh on either
     * change.
     */
    public void setSeat(int seat) {
        this.seat = seat;
        for (RoundListener listener : listeners)
            listener.onBidChanged();
    }

    public void setBid(int bid) {
        this.bid = bid;
        for (RoundListener listener : listeners)
            listener.onBidChanged();
    }

    /**
     * Always posts PlayCardEvent(this, true) first, then returns unless the occupant checks allow
     * automatic play; otherwise it posts a delayed task that runs the chooser for the game type.
     */
    public void scheduleAutoPlay() {

        // Captured for the anonymous Runnable below, where this would refer to the Runnable.
        PlayerSeat thisSeat = this;

        eventEngine.events.post(new PlayCardEvent(this, true));

        // In paired bidding, this seat must be a Seat, and so must either both bidding partners or this seat's partner.
        if (game.settings.gameType == GamePhase.PairedBidding) {
            // This seat must hold a Seat; if the bidder or the bidder's partner is not a Seat,
            // this seat's partner must also be one. Example: bidder's occupant not a Seat but this
            // partner a Seat: auto play goes ahead.
            boolean shouldAutoPlay = (this.occupant instanceof Seat);

            if (shouldAutoPlay) {
                if ((!(game.round.bidder.occupant instanceof Seat)) || (!(game.round.bidder.partner.occupant instanceof Seat))) {
                    if (!(partner.occupant instanceof Seat)) {
                        shouldAutoPlay = false;
                    }
                }
            }

            if (!shouldAutoPlay) {
                return;
            }
        } else {
            if (!(this.occupant instanceof Seat)) {
                return;
            }
        }

        int result = 200;
        int desiredSpeed = game.settings.animationSpeed;
        // Maps speed ordinals 1, 2 and 3 to 300, 250 and 200 ms and anything else to 150 ms.
        switch (Enums.ordinal(desiredSpeed)) {
            case 1:
                result = 300;
                break;
            case 2:
                result = 250;
                break;
            case 3:
                result = 200;
                break;
            default:
                result = 150;
        }

        // Runs on the calling thread's Looper after the delay; the game type is read again at that
        // time, so a change in between picks the other chooser.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Either exception from the chooser is caught and dropped, so a rejected move
                // plays no card and nothing is retried here.
                try {
                    boolean pairedBidding = (thisSeat.game.settings.gameType == GamePhase.PairedBidding);
                    if (pairedBidding) {

                        chooseCardPaired(thisSeat);
                    } else {
                        chooseCardStandard(thisSeat);
                    }
                } catch (ItIsNotYourTurnException e) {

                } catch (InvalidMoveException e) {

                }
            }
        }, result);

    }

    /**
     * Does nothing unless round.phase is 1. When leading it scores every card in hand and plays
     * the best; when following it picks by rules on the led suit, trumps and whether this seat
     * plays last. The pick goes through playCard, so its checks still apply.
     */
    public static void chooseCardStandard(PlayerSeat thisSeat) throws ItIsNotYourTurnException, InvalidMoveException {
        GamePhase spadesPhase = GamePhase.Spades;
        if (thisSeat.game.round.phase == 1) {

            // Get total played cards
            CardList fullPlayed = new CardList();

            for (PlayerSeat player : thisSeat.game.players) {
                fullPlayed.addAll(player.playedCards);
            }

            // Get card counts
            boolean isBidFull = BidEngine.isSuitFull(thisSeat.game.round.contract, fullPlayed, thisSeat.hand);
            boolean bidShouldBid = BidEngine.shouldBidSuit(thisSeat.game.round.contract, fullPlayed, thisSeat.hand, thisSeat.game.settings, thisSeat.game.players.size());

            // In Spades, play high cards while seat is 0 or the tricks taken equal seat plus the limit.
            boolean pickLow = true;
            GamePhase type = thisSeat.game.settings.gameType;
            ArrayList<Card> played = thisSeat.playedCards;
            int seat = thisSeat.seat;
            int bidLimit = thisSeat.game.settings.ruleTrickOverLimit;
            int gameSeats = thisSeat.game.players.size();
            // Example: seat 3, ruleTrickOverLimit 1, four seats and 16 cards played by this seat:
            // 16 / 4 = 4 = 3 + 1, so pickLow turns false.
            if ((type.equals(spadesPhase)) && ((seat == 0) || (played.size() / gameSeats == seat + bidLimit))) {
                pickLow = false;
            }

            // List to contain results
            HashMap<Card, Integer> cardValue = new HashMap<>();


            // If board restarting, select a new card
            if (thisSeat.game.trick.trick.size() == 0) {

                // Populate scoreboard
                for (Card boardPopulator : thisSeat.hand) {
                    // Every card starts at 0; the loop below replaces each entry with its computed
                    // score.
                    cardValue.put(boardPopulator, 0);
                }

                for (Card card : thisSeat.hand) {

                    // Played and held cards of this suit.
                    CardList splitAllSuit = fullPlayed.ofSuit(card.suit);

                    CardList splitPersonalSuit = thisSeat.hand.ofSuit(card.suit);

                    // Compute the count
                    int totalCardCount = splitAllSuit.size();
                    totalCardCount += splitPersonalSuit.size();

                    boolean containsCurrentSuit = card.suit.equals(thisSeat.game.round.contract);

                    boolean unavoidableSelection = false;

                    // Reference comparison: only the very card object returned by closestToAverage
                    // for this suit counts.
                    if (card == splitPersonalSuit.closestToAverage()) {
                        unavoidableSelection = true;
                    }

                    boolean highestInSuit = false;
                    // A card is top of its suit when its rank plus the played cards of that suit
                    // returned by atLeast(rank) makes 14. Example: rank 12 with two such played
                    // cards gives 14.
                    if ((card.rank + splitAllSuit.atLeast(card.rank).size()) == 14) {
                        highestInSuit = true;
                    }

                    int currentCardValue = 0;


                    // Base value: rank minus the cards seen in this suit.
                    currentCardValue = (card.rank);
                    currentCardValue -= totalCardCount;


                    // Next, count number of spades we will trick.
                    if (!highestInSuit) {
                        // Each trick counted by countPartnerSuitCards adds 5, but only for cards that are
                        // not already top of their suit.
                        currentCardValue += 5 * BidEngine.countPartnerSuitCards(thisSeat.game.round.contract, fullPlayed, card, thisSeat.game.players.size());
                    }

                    // In Spades any seat gets the +100 trump bonus; in other game types only the
                    // bidder does. The -100 below needs bidShouldBid false, so no card gets both.
                    if (thisSeat.game.settings.gameType.equals(GamePhase.Spades)) {
                        if ((containsCurrentSuit) && (!isBidFull) && (bidShouldBid)) {
                            currentCardValue += 100;
                        }
                    } else {
                        if ((containsCurrentSuit) && (!isBidFull) && (bidShouldBid) && (thisSeat.game.round.bidder.equals(thisSeat))) {
                            currentCardValue += 100;
                        }
                    }

                    if ((containsCurrentSuit) && (!bidShouldBid)) {
                        currentCardValue -= 100;
                    }


                    // +15 for a top card or the middle card of its suit, and another +15 for that
                    // middle card in a non-trump suit where hasGameFit fails.
                    if ((highestInSuit) || (unavoidableSelection)) {
                        currentCardValue += 15;
                    }

                    if ((!BidEngine.hasGameFit(card.suit, fullPlayed.ofSuit(card.suit), thisSeat.hand)) &&
                            unavoidableSelection &&
                            (!containsCurrentSuit)) {
                        currentCardValue += 15;
                    }

                    // When playing high, favour the top card of a suit unless it is already the highest left.
                    if ((!pickLow) && (splitPersonalSuit.highest().rank == card.rank) && ((!containsCurrentSuit) || (fullPlayed.containsSuit(thisSeat.game.round.contract)))) {
                        if (!highestInSuit) {
                            currentCardValue += 100;
                        } else {
                            currentCardValue -= 100;
                        }
                    }

                    // Change results
                    cardValue.put(card, currentCardValue);
                }

                // Post the result
                int bestScore = -500;
                Card bestCard = null;
                for (Card card : thisSeat.hand) {
                    if (cardValue.get(card) > bestScore) {
                        bestScore = cardValue.get(card);
                        bestCard = card;
                    }
                }

                thisSeat.playCard(bestCard);
            } else {
                // splitSuit and splitSpade are this hand's cards in the led suit and in the
                // contract suit; playedSuit and playedTrump are the trick's.
                Suit opener = thisSeat.game.trick.trick.get(0).suit;
                Card currentCard;

                CardList splitSuit = thisSeat.hand.ofSuit(opener);
                CardList splitSpade = thisSeat.hand.ofSuit(thisSeat.game.round.contract);
                CardList playedSuit = thisSeat.game.trick.trick.ofSuit(opener);
                CardList playedTrump = thisSeat.game.trick.trick.ofSuit(thisSeat.game.round.contract);

                // If last play, you have zero control...
                if (thisSeat.game.trick.trick.size() == thisSeat.game.players.size() - 1) {

                    // If it is possible, play the card in game suit
                    if (thisSeat.hand.containsSuit(opener)) {
                        // Off-suit lead already trumped: following cannot win, so pickLow alone
                        // picks the lowest or highest card in suit.
                        if ((opener != thisSeat.game.round.contract) && (thisSeat.game.trick.trick.containsSuit(thisSeat.game.round.contract))) {

                            if (pickLow) {
                                currentCard = splitSuit.lowest();
                            } else {
                                currentCard = splitSuit.highest();
                            }
                        } else {

                            // Figure out the highest card played in suit
                            Card currentSpade = playedSuit.highest();

                            // Without the must-beat rule and while playing high, the lowest card
                            // below the trick's top in suit is played; otherwise the lowest card
                            // atLeast finds at or above the top, else the lowest or highest in
                            // suit.
                            if ((!thisSeat.game.settings.ruleMustBeat) && (!pickLow) && (BidEngine.hasLowerCard(splitSuit, currentSpade.rank))) {
                                currentCard = splitSuit.atMost(currentSpade.rank).lowest();
                            } else if (BidEngine.hasHigherCard(splitSuit, currentSpade.rank)) {
                                CardList pickList = splitSuit.atLeast(currentSpade.rank);
                                currentCard = pickList.lowest();
                            } else {
                                if (pickLow) {
                                    currentCard = splitSuit.lowest();
                                } else {
                                    currentCard = splitSuit.highest();
                                }
                            }
                        }
                    } else if (thisSeat.hand.containsSuit(thisSeat.game.round.contract)) {

                        // Try to trump with a spade.
                        currentCard = splitSpade.lowest();
                        if (thisSeat.game.trick.trick.containsSuit(thisSeat.game.round.contract)) {

                            // Figure out the highest spade
                            Card currentSpade = playedTrump.highest();

                            if ((!thisSeat.game.settings.ruleMustBeat) && (!pickLow) && (BidEngine.hasLowerCard(splitSpade, currentSpade.rank))) {
                                currentCard = splitSpade.atMost(currentSpade.rank).highest();
                            } else if (BidEngine.hasHigherCard(splitSpade, currentSpade.rank)) {
                                currentCard = splitSpade.atLeast(currentSpade.rank).lowest();
                            }
                        }
                    } else {
                        // Holding neither the led suit nor a trump: lowest or highest card in hand
                        // by pickLow.
                        if (pickLow) {
                            currentCard = thisSeat.hand.lowest();
                        } else {
                            currentCard = thisSeat.hand.highest();
                        }
                    }

                } else {

                    // Not last to play: later seats can still beat this card.
                    if (thisSeat.hand.containsSuit(opener)) {

                        // If the trick was trumped, just follow suit.
                        if ((opener != thisSeat.game.round.contract) && (thisSeat.game.trick.trick.containsSuit(thisSeat.game.round.contract))) {

                            if (pickLow) {
                                currentCard = splitSuit.lowest();
                            } else {
                                currentCard = splitSuit.highest();
                            }
                        } else {
                            // Figure out the highest card played in suit
                            Card currentSpade = playedSuit.highest();

                            if ((!thisSeat.game.settings.ruleMustBeat) && (!pickLow) && (BidEngine.hasLowerCard(splitSuit, currentSpade.rank))) {
                                currentCard = splitSuit.atMost(currentSpade.rank).highest();
                            } else if (BidEngine.hasHigherCard(splitSuit, currentSpade.rank)) {
                                CardList pickList = splitSuit.atLeast(currentSpade.rank);
                                // Sorted descending so get(0) is the highest beater and get(1) the
                                // next one.
                                pickList.sortDescending();

                                // A single high winner is played only if it is the highest left.
                                if ((pickList.size() == 1) && (!thisSeat.game.settings.ruleMustBeat) && (splitSuit.atMost(currentSpade.rank).size() > 0) && (pickList.get(0).rank > 9)) {
                                    // Reached with exactly one beater, no must-beat rule, a lower
                                    // card at hand and a beater above rank 9. Example: beater rank
                                    // 13 with one played card of the suit returned by atLeast(13):
                                    // 1 + 13 = 14, so it is played; otherwise the lowest card at
                                    // or below the trick's top. Either way the method returns at
                                    // once.
                                    Card victim = pickList.get(0);
                                    CardList memo = fullPlayed.ofSuit(victim.suit);
                                    if (memo.atLeast(victim.rank).size() + victim.rank == 14) {
                                        thisSeat.playCard(victim);
                                    } else {
                                        thisSeat.playCard(splitSuit.atMost(currentSpade.rank).lowest());
                                    }
                                    return;
                                }

                                // Holding the ace plus a second beater of rank 12 or more in a
                                // suit nobody has played yet: playing low takes the second card,
                                // playing high the lowest beater.
                                if ((pickList.get(0).rank == 14) && (!fullPlayed.containsSuit(opener)) && (pickList.size() > 1) && (pickList.get(1).rank >= 12)) {
                                    if (pickLow) {
                                        currentCard = pickList.get(1);
                                    } else {
                                        currentCard = pickList.lowest();
                                    }
                                } else if (BidEngine.hasGameFit(opener, fullPlayed.ofSuit(opener), thisSeat.hand)) {
                                    if (pickLow) {
                                        currentCard = pickList.get(0);
                                    } else {
                                        currentCard = pickList.lowest();
                                    }
                                } else {
                                    if (pickLow) {
                                        currentCard = pickList.closestToAverage();
                                    } else {
                                        currentCard = pickList.highest();
                                    }
                                }
                            } else {
                                // Cannot beat the trick's top card in suit: lowest or highest in
                                // suit by pickLow.
                                if (pickLow) {
                                    currentCard = splitSuit.lowest();
                                } else {
                                    currentCard = splitSuit.highest();
                                }
                            }
                        }
                    } else if (thisSeat.hand.containsSuit(thisSeat.game.round.contract)) {
                        // Lowest trump by default; against a trump in the trick, playing low
                        // overtrumps with the beater closest to average, playing high takes the
                        // lowest beater, and with no must-beat rule and a lower trump at hand the
                        // highest undertrump.
                        currentCard = splitSpade.lowest();
                        if (thisSeat.game.trick.trick.containsSuit(thisSeat.game.round.contract)) {
                            Card currentSpade = playedTrump.highest();

                            if ((!thisSeat.game.settings.ruleMustBeat) && (!pickLow) && (BidEngine.hasLowerCard(splitSpade, currentSpade.rank))) {
                                currentCard = splitSpade.atMost(currentSpade.rank).highest();
                            } else if (BidEngine.hasHigherCard(splitSpade, currentSpade.rank)) {
                                if (pickLow) {
                                    currentCard = splitSpade.atLeast(currentSpade.rank).closestToAverage();
                                } else {
                                    currentCard = splitSpade.atLeast(currentSpade.rank).lowest();
                                }
                            }
                        }
                    } else {
                        if (pickLow) {
                            currentCard = thisSeat.hand.lowest();
                        } else {
                            currentCard = thisSeat.hand.highest();
                        }
                    }
                }

                // Every branch above assigns currentCard before this call.
                thisSeat.playCard(currentCard);
            }
        }
    }

    // Get the best card in a particular context.
    public static void chooseCardPaired(PlayerSeat thisSeat) throws ItIsNotYourTurnException, InvalidMoveException {

        Card currentCard = null;
        if (thisSeat.game.round.phase == 1) {

            // Get total played cards
            CardList fullPlayed = new CardList();

            for (PlayerSeat player : thisSeat.game.players) {
                fullPlayed.addAll(player.playedCards);
            }

            // Get card counts
            boolean isBidFull;
            boolean bidShouldBid;

            // Account for your 3rd card.
            if ((thisSeat.game.round.bidder == thisSeat) || (thisSeat.game.round.bidder == thisSeat.partner)) {
                isBidFull = BidEngine.isSuitFullWithThird(thisSeat.game.round.contract, fullPlayed, thisSeat.hand, thisSeat.partner.hand);

                bidShouldBid = false;

                // Only holding trumps that may be led is worth a bid.
                if ((thisSeat.hand.containsSuit(thisSeat.game.round.contract)) && ((fullPlayed.containsSuit(thisSeat.game.round.contract)) || (!thisSeat.game.settings.ruleRequireTrumpBroken))) {
                    bidShouldBid = true;

                    // The trump simulation runs only when the pair is not already full and the
                    // partner's trumps fail hasGameFit; otherwise bidShouldBid stays as set above.
                    if ((!BidEngine.isSuitFullWithThird(thisSeat.game.round.contract, fullPlayed, thisSeat.hand, thisSeat.partner.hand)) && (!BidEngine.hasGameFit(thisSeat.game.round.contract, fullPlayed.ofSuit(thisSeat.game.round.contract), thisSeat.partner.hand))) {
                        // Index rank - 2 maps ranks 2 to 14 onto 0 to 12; true marks a trump rank
                        // not yet seen in play or in the partner's hand.
                        boolean[] openRanks = new boolean[13];
                        for (int index = 0; index < openRanks.length; index++) {
                            openRanks[index] = true;
                        }

                        // Remove taken cards
                        CardList takenCards = fullPlayed.ofSuit(thisSeat.game.round.contract);
                        for (Card card : takenCards) {
                            openRanks[card.rank - 2] = false;
                        }

                        // Remove partner duplicates
                        CardList partnerDuplicates = thisSeat.partner.hand.ofSuit(thisSeat.game.round.contract);
                        partnerDuplicates.sortDescending();

                        for (Card card : partnerDuplicates) {
                            openRanks[card.rank - 2] = false;
                        }

                        // Figure out the highest cards in spade.
                        CardList bidContents = thisSeat.hand.ofSuit(thisSeat.game.round.contract);
                        bidContents.sortDescending();

                        int blockedTrump = takenCards.size();

                        // Counts own trumps that had no open rank above them when examined.
                        int deadTrumpAndGone = 0;

                        // Own trumps not yet examined; it drops by one per pass that does not
                        // break, so it is 0 if the loop runs to the end.
                        int deadTrump = bidContents.size();

                        int playerCount = thisSeat.game.players.size();

                        // Example: 9 trumps played and 4 held make 13, so the simulation is
                        // skipped and bidShouldBid stays true.
                        if (blockedTrump + bidContents.size() != 13) {
                            boolean decided = false;
                            for (Card card : bidContents) {

                                // Open ranks still include this and every later own trump, so
                                // equality means no other trump rank remains open.
                                int activeTrumps = 0;
                                for (int index = 0; index < 13; index++) {
                                    if (openRanks[index]) {
                                        activeTrumps++;
                                    }
                                }

                                // Only the remaining own trumps are still open.
                                if (activeTrumps == deadTrump) {
                                    // Example: 8 own trumps with 4 seats gives 8 / 4 = 2; if
                                    // deadTrumpAndGone plus the unexamined count is below 2, the
                                    // bid is dropped.
                                    if (deadTrumpAndGone + deadTrump < bidContents.size() / playerCount) {
                                        bidShouldBid = false;
                                    }
                                    decided = true;
                                    break;
                                }

                                deadTrump--;

                                // Is any open trump above it?
                                boolean ableToBeatAnything = false;
                                for (int index = 14; index > card.rank; index--) {
                                    if (openRanks[index - 2]) {
                                        ableToBeatAnything = true;
                                        break;
                                    }
                                }

                                // Count cards with no open trump above them.
                                if (!ableToBeatAnything) {
                                    deadTrumpAndGone++;
                                }
                                openRanks[card.rank - 2] = false;

                                // Most cards of other suits in a finished trick led in this suit.
                                int candidateCount = 0;
                                for (int start = 0; start < fullPlayed.size(); start += playerCount) {
                                    if (fullPlayed.get(start).suit == card.suit) {

                                        int localCardLimit = 0;

                                        for (int index = 1; index < playerCount; index++) {
                                            if (!fullPlayed.get(start + index).suit.equals(card.suit)) {
                                                localCardLimit++;
                                            }
                                        }

                                        if (localCardLimit > candidateCount) {
                                            candidateCount = localCardLimit;
                                        }
                                    }
                                }

                                // Ends between 1 and 3: 3 while at most two trump ranks are
                                // closed, else 2 - candidateCount raised to at least 1. Example:
                                // candidateCount 3 gives -1, lifted to 1.
                                int tricksRemaining = 2 - candidateCount;

                                int takenCardCount = 0;
                                for (int index = 0; index < openRanks.length; index++) {
                                    if (!openRanks[index]) {
                                        takenCardCount += 1;
                                    }
                                }

                                if (takenCardCount <= 2) {
                                    tricksRemaining = 3;
                                } else if (tricksRemaining <= 0) {
                                    tricksRemaining = 1;
                                }

                                // Close the highest open trumps not held by this seat.
                                for (int index = 14; index > 1; index--) {
                                    if (openRanks[index - 2]) {
                                        if (!bidContents.containsRank(index)) {
                                            openRanks[index - 2] = false;
                                            tricksRemaining -= 1;
                                        }
                                    }

                                    if (tricksRemaining == 0) {
                                        break;
                                    }
                                }
                            }

                            // The loop ran through every own trump, so deadTrump is 0 here. With
                            // ranks still open the bid needs deadTrumpAndGone above half the own
                            // trumps; with none open it needs it above own trumps / playerCount.
                            // Example: 5 own trumps, 4 seats: 5 / 4 = 1, so 2 or more keeps the
                            // bid.
                            if (!decided) {
                                boolean anyOpen = false;
                                for (int index = 0; index < 13; index++) {
                                    if (openRanks[index]) {
                                        anyOpen = true;
                                        break;
                                    }
                                }

                                if (anyOpen) {
                                    if (!((deadTrumpAndGone > 0) && (deadTrumpAndGone > bidContents.size() / 2))) {
                                        bidShouldBid = false;
                                    }
                                } else if (!((deadTrump > 0) || (deadTrumpAndGone > bidContents.size() / playerCount))) {
                                    bidShouldBid = false;
                                }
                            }
                        }
                    }
                }
            } else {
                // Defenders use the same BidEngine calls as chooseCardStandard.
                isBidFull = BidEngine.isSuitFull(thisSeat.game.round.contract, fullPlayed, thisSeat.hand);

                bidShouldBid = BidEngine.shouldBidSuit(thisSeat.game.round.contract, fullPlayed, thisSeat.hand, thisSeat.game.settings, thisSeat.game.players.size());
            }

            // List to contain results
            HashMap<Card, Integer> cardValue = new HashMap<>();


            // If board restarting, select a new card
            if (thisSeat.game.trick.trick.size() == 0) {

                // Populate scoreboard with the card ranks
                for (Card boardPopulator : thisSeat.hand) {
                    // Unlike the standard chooser, each score starts at the card's rank.
                    cardValue.put(boardPopulator, boardPopulator.rank);
                }

                for (Card card : thisSeat.hand) {

                    // Played and held cards of this suit.
                    CardList splitAllSuit = fullPlayed.ofSuit(card.suit);

                    CardList splitPersonalSuit = thisSeat.hand.ofSuit(card.suit);

                    boolean containsCurrentSuit = card.suit.equals(thisSeat.game.round.contract);

                    boolean unavoidableSelection = (card == splitPersonalSuit.closestToAverage());

                    boolean highestInSuit = false;
                    if (splitAllSuit.atLeast(card.rank).size() + card.rank == 14) {
                        highestInSuit = true;
                    }

                    int currentCardValue = cardValue.get(card);

                    PlayerSeat bidder = thisSeat.game.round.bidder;

                    // The +100 trump bonus goes only to the bidding side.
                    if ((containsCurrentSuit) && (bidShouldBid) && (!isBidFull)) {
                        if ((bidder == thisSeat) || (bidder == thisSeat.partner)) {
                            currentCardValue += 100;
                        }
                    }


                    if ((highestInSuit) || (unavoidableSelection)) {
                        currentCardValue += 15;
                    }

                    if ((containsCurrentSuit) && (!bidShouldBid)) {
                        currentCardValue -= 100;
                    }

                    if ((!BidEngine.hasGameFit(card.suit, fullPlayed.ofSuit(card.suit), thisSeat.hand)) &&
                        unavoidableSelection &&
                        (!containsCurrentSuit)) {
                        currentCardValue += 15;
                    }

                    if ((bidder != thisSeat) && (bidder != thisSeat.partner)) {

                        // Defending: check whether the bidder's partner plays right after this seat.
                        if (((thisSeat.game.players.indexOf(thisSeat) + 1) % 4) == thisSeat.game.players.indexOf(bidder.partner)) {
                            if (!containsCurrentSuit) {
                                Card partnerHighest = bidder.partner.hand.ofSuit(card.suit).highest();
                                if (partnerHighest != null) {
                                    if ((!BidEngine.hasGameFit(card.suit, fullPlayed.ofSuit(card.suit), bidder.partner.hand.ofSuit(card.suit))) && (partnerHighest.rank > 10)) {
                                        if ((!BidEngine.hasGameFit(card.suit, fullPlayed.ofSuit(card.suit), thisSeat.hand)) && (bidder.partner.hand.ofSuit(card.suit).atLeast(card.rank).size() > 0)) {
                                            // The bonus grows with that seat's top card in the
                                            // suit: rank 11 adds 30, 12 adds 45, 13 adds 60, 14
                                            // adds 75; ranks 10 and below never reach here.
                                            currentCardValue += (partnerHighest.rank - 9) * 15;
                                        }
                                    }
                                }
                            }
                        } else if ((!BidEngine.hasGameFit(card.suit, fullPlayed.ofSuit(card.suit), bidder.partner.hand.ofSuit(card.suit))) && (!BidEngine.hasGameFit(card.suit, fullPlayed.ofSuit(card.suit), thisSeat.hand)) && (!containsCurrentSuit) && (unavoidableSelection)) {
                            // Otherwise +15 for this suit's middle card in a non-trump suit when
                            // neither this hand nor the bidder's partner passes hasGameFit.
                            currentCardValue += 15;
                        }
                    } else {
                        // Never null, because card itself is in this suit and this hand.
                        Card myHighest = thisSeat.hand.ofSuit(card.suit).highest();
                        CardList partnerAbove = thisSeat.partner.hand.ofSuit(card.suit).atLeast(myHighest.rank);
                        CardList theyBeatPartner = fullPlayed.ofSuit(card.suit).atLeast(card.rank);

                        if (partnerAbove.size() > 1) {
                            // -60 for a non-trump lead when the partner holds more than one card
                            // from atLeast(myHighest.rank) and that count, the played cards from
                            // atLeast(card.rank) and the rank sum to 14, unless the pair is
                            // already full.
                            if ((theyBeatPartner.size() + partnerAbove.size() + card.rank == 14) && (!isBidFull) && (!containsCurrentSuit)) {
                                currentCardValue -= 60;
                            }
                        }

                        // +45 for the middle card of a suit where the partner's cards pass
                        // hasGameFit, unless it is an ace, countPartnerSuitCards with four seats
                        // is positive, or the pair is full.
                        if ((BidEngine.hasGameFit(card.suit, fullPlayed.ofSuit(card.suit), thisSeat.partner.hand.ofSuit(card.suit))) && (unavoidableSelection) && (card.rank != 14) && (BidEngine.countPartnerSuitCards(thisSeat.game.round.contract, fullPlayed, card, 4) <= 0) && (!isBidFull)) {
                            currentCardValue += 45;
                        }

                        // Lead a short suit that the partner can trump.
                        if ((thisSeat.partner.hand.containsSuit(thisSeat.game.round.contract)) && (!thisSeat.partner.hand.containsSuit(card.suit)) && (fullPlayed.ofSuit(card.suit).size() <= 9)) {

                            if ((card.suit != thisSeat.game.round.contract) && (unavoidableSelection)) {

                                // +150 for the middle card of a non-trump suit the trump-holding
                                // partner lacks, with at most nine of it played; an ace never
                                // qualifies, a king only when atMost(13) returns at most one own
                                // card of that suit.
                                if ((card.rank != 14) && ((card.rank != 13) || (thisSeat.hand.ofSuit(card.suit).atMost(card.rank).size() <= 1))) {
                                    currentCardValue += 150;
                                }
                            }
                        }
                    }

                    // Change results
                    cardValue.put(card, currentCardValue);
                }

                // Post the result
                int bestScore = -500;
                // Highest score wins, ties going to the card first in hand order.
                Card bestCard = null;
                for (Card card : thisSeat.hand) {
                    if (cardValue.get(card) > bestScore) {
                        bestScore = cardValue.get(card);
                        bestCard = card;
                    }
                }

                currentCard = bestCard;
            } else {
                Suit opener;

                // Following in paired play ignores pickLow: losing cards are the lowest, winners
                // the cheapest that atLeast finds.
                opener = thisSeat.game.trick.trick.get(0).suit;

                CardList splitSuit = thisSeat.hand.ofSuit(opener);
                CardList splitSpade = thisSeat.hand.ofSuit(thisSeat.game.round.contract);
                CardList playedSuit = thisSeat.game.trick.trick.ofSuit(opener);
                CardList playedTrump = thisSeat.game.trick.trick.ofSuit(thisSeat.game.round.contract);

                // If last play, you have zero control...
                if (thisSeat.game.trick.trick.size() == thisSeat.game.players.size() - 1) {

                    // If it is possible, play the card in game suit
                    if (thisSeat.hand.containsSuit(opener)) {
                        if ((opener != thisSeat.game.round.contract) && (thisSeat.game.trick.trick.containsSuit(thisSeat.game.round.contract))) {
                            // Off-suit lead already trumped: the lowest card in suit.
                            currentCard = splitSuit.lowest();
                        } else {
                            Card currentSuitCall = playedSuit.highest();

                            if (BidEngine.hasHigherCard(splitSuit, currentSuitCall.rank)) {
                                CardList pickList = splitSuit.atLeast(currentSuitCall.rank);
                                currentCard = pickList.lowest();
                            } else {
                                currentCard = splitSuit.lowest();
                            }
                        }
                    } else if (thisSeat.hand.containsSuit(thisSeat.game.round.contract)) {

                        // Try to take the trick with a spade.
                        if ((thisSeat.game.trick.trick.containsSuit(thisSeat.game.round.contract))) {

                            // Get the value to beat
                            Card currentSpade = playedTrump.highest();

                            // Overtrump with the lowest card atLeast finds, else the lowest trump;
                            // with no trump in the trick any trump wins, so the lowest is used.
                            if (BidEngine.hasHigherCard(splitSpade, currentSpade.rank)) {
                                CardList pickList = splitSpade.atLeast(currentSpade.rank);

                                // Get the lowest safe spade.
                                currentCard = pickList.lowest();
                            } else {
                                currentCard = splitSpade.lowest();
                            }
                        } else {
                            currentCard = splitSpade.lowest();
                        }
                    } else {
                        // Holding neither the led suit nor a trump: the lowest card in hand.
                        currentCard = thisSeat.hand.lowest();
                    }

                } else {

                    if (thisSeat.hand.containsSuit(opener)) {

                        // If the trick was trumped, just follow suit low.
                        if ((opener != thisSeat.game.round.contract) && (thisSeat.game.trick.trick.containsSuit(thisSeat.game.round.contract))) {
                            currentCard = splitSuit.lowest();
                        } else {
                            // Figure out the highest card played in suit
                            Card currentSuitCall = playedSuit.highest();

                            // If you can beat it, pick among the winning cards.
                            if (BidEngine.hasHigherCard(splitSuit, currentSuitCall.rank)) {
                                CardList pickList = splitSuit.atLeast(currentSuitCall.rank);
                                pickList.sortDescending();

                                // A single high winner is played only if it is the highest left.
                                if ((pickList.size() == 1) && (!thisSeat.game.settings.ruleMustBeat) && (splitSuit.atMost(currentSuitCall.rank).size() > 0) && (pickList.get(0).rank > 9)) {
                                    // Same test as the standard chooser: play the lone high beater
                                    // only if its rank plus the played cards atLeast finds reach
                                    // 14, else the lowest card at or below the trick's top; either
                                    // way return.
                                    Card victim = pickList.get(0);

                                    CardList memo = fullPlayed.ofSuit(victim.suit);
                                    boolean containsHighest = (memo.atLeast(victim.rank).size() + victim.rank) == 14;

                                    if (containsHighest) {
                                        thisSeat.playCard(victim);
                                    } else {
                                        thisSeat.playCard(splitSuit.atMost(currentSuitCall.rank).lowest());
                                    }
                                    return;
                                }

                                // Second to play on the bidding side: leave the trick to a partner who can take it.
                                if (thisSeat.game.trick.trick.size() == 1) {
                                    if ((thisSeat.game.round.bidder == thisSeat) || (thisSeat.game.round.bidder == thisSeat.partner)) {
                                        Card partnerHighest = thisSeat.partner.hand.ofSuit(opener).highest();
                                        int partnerRank;
                                        if (partnerHighest != null) {
                                            partnerRank = partnerHighest.rank;
                                        } else {
                                            partnerRank = 0;
                                        }

                                        // partnerRank 0 marks a partner without the led suit; if
                                        // that partner holds a trump, the lowest beater is played
                                        // at once.
                                        if ((partnerRank == 0) && (thisSeat.partner.hand.containsSuit(thisSeat.game.round.contract))) {
                                            thisSeat.playCard(pickList.lowest());
                                            return;
                                        }

                                        CardList playedInSuit = fullPlayed.ofSuit(opener);
                                        // Example: partner's top rank 12, one played card returned
                                        // by atLeast(12), one own beater from atLeast(12): 1 + 1 +
                                        // 12 = 14, so the lowest beater is played and the method
                                        // returns; otherwise selection continues below.
                                        int partnerCount = playedInSuit.atLeast(partnerRank).size() + partnerRank;
                                        if (pickList.atLeast(partnerRank).size() + partnerCount == 14) {
                                            thisSeat.playCard(pickList.lowest());
                                            return;
                                        }
                                    }
                                }

                                // It's time to worry about the bidder's partner playing next.
                                if (thisSeat.game.trick.trick.size() == 2) {
                                    // Third to play with the bidder's partner next among four
                                    // seats: if that hand is void in the suit or holds a card
                                    // above every beater, the lowest beater is played; otherwise
                                    // the lowest beater atLeast finds from its top rank. The
                                    // method returns after playing.
                                    if (((thisSeat.game.players.indexOf(thisSeat) + 1) % 4) == (thisSeat.game.players.indexOf(thisSeat.game.round.bidder.partner))) {
                                        CardList hand = thisSeat.game.round.bidder.partner.hand;

                                        Card higherCard = hand.ofSuit(opener).highest();

                                        if (higherCard == null) {
                                            currentCard = pickList.lowest();
                                        } else if (higherCard.rank > pickList.highest().rank) {
                                            // Pick lowest
                                            currentCard = pickList.lowest();
                                        } else {
                                            // Get lowest that beats
                                            currentCard = pickList.atLeast(higherCard.rank).lowest();
                                        }

                                        thisSeat.playCard(currentCard);
                                        return;
                                    }
                                }

                                // Ace plus a second beater of rank 12 or more in an unplayed suit:
                                // the second card; with hasGameFit the highest beater; otherwise
                                // the beater closest to average.
                                if ((pickList.get(0).rank == 14) && (!fullPlayed.containsSuit(opener)) && (pickList.size() > 1) && (pickList.get(1).rank >= 12)) {
                                    currentCard = pickList.get(1);
                                } else if (BidEngine.hasGameFit(opener, fullPlayed.ofSuit(opener), thisSeat.hand)) {
                                    currentCard = pickList.get(0);
                                } else {
                                    currentCard = pickList.closestToAverage();
                                }
                            } else {
                                currentCard = splitSuit.lowest();
                            }
                        }
                    } else if (thisSeat.hand.containsSuit(thisSeat.game.round.contract)) {
                        // Void, holding trumps, not last: the lowest trump, or against a trump in
                        // the trick the overtrump closest to average.
                        currentCard = splitSpade.lowest();
                        if (thisSeat.game.trick.trick.containsSuit(thisSeat.game.round.contract)) {
                            Card currentSpade = playedTrump.highest();

                            if (BidEngine.hasHigherCard(splitSpade, currentSpade.rank)) {
                                currentCard = splitSpade.atLeast(currentSpade.rank).closestToAverage();
                            }
                        }
                    } else {
                        currentCard = thisSeat.hand.lowest();
                    }
                }
            }

            // Reached only in phase 1, after every branch has set currentCard; the early-return
            // branches have already played their card.
            thisSeat.playCard(currentCard);
        }
    }
}
