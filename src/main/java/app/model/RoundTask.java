/*
 * Advances play on a shared Table by one step, reading and writing its Turn, trick and seats
 * directly. Given a seat, it gives that seat the trick's cards, updates tallies, makes it the next
 * opener and clears the trick. If the seat to move then has no cards, every seat is scored and the
 * game either ends or is redealt; otherwise the next trick starts. Given a null seat, only the
 * turn moves on.
 */
package app.model;

import app.cards.CardList;
import app.game.Player;
import app.game.RoundListener;
import app.game.TableListener;
import app.util.PlayerRotation;
import app.rules.GamePhase;

import java.util.ArrayList;
import java.util.Collections;

public class RoundTask implements Runnable {
    public final GamePhase gameType;
    /**
     * Seat that collects the trick; null selects the branch that only passes the turn.
     */
    public final PlayerSeat player;
    public final Table table;

    public RoundTask(Table table, PlayerSeat player, GamePhase gameType) {
        this.table = table;
        this.player = player;
        this.gameType = gameType;
    }

    @Override
    public void run() {
        PlayerSeat playerSeat3 = this.player;
        if (playerSeat3 != null) {
            CardList cardList = this.table.trick.trick;
            // The cards are added before the trick is cleared below; clearing first would leave
            // nothing to record.
            playerSeat3.playedCards.addAll(cardList);
            for (RoundListener listener : playerSeat3.listeners) {
                listener.onCardsChanged(cardList);
            }
            // In PairedBidding both partners receive the pair's combined trick count, so 3 and 2
            // tricks give each a bid of 5; other modes take the seat's own count.
            if (this.gameType == GamePhase.PairedBidding) {
                PlayerSeat playerSeat4 = this.player;
                int trickCount3 = playerSeat4.getTrickCount();
                playerSeat4.setBid(this.player.partner.getTrickCount() + trickCount3);
                PlayerSeat playerSeat6 = this.player;
                PlayerSeat playerSeat7 = playerSeat6.partner;
                int trickCount4 = playerSeat6.getTrickCount();
                playerSeat7.setBid(this.player.partner.getTrickCount() + trickCount4);
            } else {
                PlayerSeat playerSeat8 = this.player;
                playerSeat8.setBid(playerSeat8.getTrickCount());
            }
            Table table = this.table;
            // startPlay later sets the turn from openingPlayer, so the collecting seat leads the
            // next trick.
            table.round.openingPlayer = this.player;
            GameTable gameTable = table.trick;
            gameTable.trick.clear();
            for (Player gamePlayer : gameTable.players) {
                gamePlayer.flyOutCards();
            }
            Table table2 = this.table;
            for (TableListener listener : table2.listeners) {
                listener.onCardPlayed();
            }
            // An empty hand for the seat to move ends the deal; otherwise the next trick begins.
            if (table2.round.turn.hand.size() == 0) {
                // One row per deal, indexed like table.players, holding that deal's points for
                // each seat.
                int[] iArr = new int[table2.players.size()];
                table2.round.roundScores.add(iArr);
                ArrayList arrayList = new ArrayList<>();
                for (PlayerSeat next : table2.players) {
                    // Every seat's value is refreshed, not only the collecting seat's, because the
                    // scoring below reads next.bid for all of them.
                    if (table2.settings.gameType == GamePhase.PairedBidding) {
                        int trickCount = next.getTrickCount();
                        next.setBid(next.partner.getTrickCount() + trickCount);
                    } else {
                        next.setBid(next.getTrickCount());
                    }
                    // Score this round for the player according to the game type
                    GameOptions settings = table2.settings;
                    GamePhase gameType = settings.gameType;
                    int seatValue;
                    int points;
                    // Each seat's bid is compared with a seat value; game types other than the
                    // four handled here score 0.
                    if (gameType != GamePhase.Spades) {
                        int bidValue;
                        if (gameType == GamePhase.Bidding) {
                            PlayerSeat bidder = table2.round.bidder;
                            // The bidder gains bid*10 if bid reaches its own seat value and loses
                            // seat*10 otherwise, so seat 5 with bid 6 gives 60 and with bid 4
                            // gives -50; any other seat with bid 0 or less loses the bidder's
                            // seat*10.
                            if (next == bidder && (bidValue = next.bid) >= next.seat) {
                                points = bidValue * 10;
                            } else if (next == bidder) {
                                seatValue = next.seat;
                                points = -seatValue * 10;
                            } else {
                                bidValue = next.bid;
                                if (bidValue <= 0) {
                                    seatValue = bidder.seat;
                                    points = -seatValue * 10;
                                } else {
                                    points = bidValue * 10;
                                }
                            }
                        } else if (gameType == GamePhase.BlindBidding) {
                            // BlindBidding applies the same rules as Bidding.
                            PlayerSeat bidder = table2.round.bidder;
                            if (next == bidder && (bidValue = next.bid) >= next.seat) {
                                points = bidValue * 10;
                            } else if (next == bidder) {
                                seatValue = next.seat;
                                points = -seatValue * 10;
                            } else {
                                bidValue = next.bid;
                                if (bidValue <= 0) {
                                    seatValue = bidder.seat;
                                    points = -seatValue * 10;
                                } else {
                                    points = bidValue * 10;
                                }
                            }
                        } else if (gameType != GamePhase.PairedBidding) {
                            points = 0;
                        } else {
                            PlayerSeat bidder = table2.round.bidder;
                            // Both members of the bidding pair are judged on the combined bid
                            // against the bidder's seat value; for the other pair a positive bid
                            // gives bid*10 and zero costs the bidder's seat*10, so bidder seat 7
                            // with combined bid 5 gives -70 to the bidding pair.
                            if (next != bidder && next.partner != bidder) {
                                bidValue = next.bid;
                                if (bidValue > 0) {
                                    points = bidValue * 10;
                                } else {
                                    seatValue = bidder.seat;
                                    points = -seatValue * 10;
                                }
                            } else {
                                bidValue = next.bid;
                                seatValue = bidder.seat;
                                if (bidValue >= seatValue) {
                                    points = bidValue * 10;
                                } else {
                                    points = -seatValue * 10;
                                }
                            }
                        }
                    } else {
                        // A seat value of 0 scores +50 only with bid 0, else -50. Otherwise bid
                        // must reach seat but stay below seat plus ruleTrickOverLimit, each extra
                        // trick adding 1: seat 4, bid 6, limit 3 gives 42, while bid 7 or bid 3
                        // gives -40.
                        seatValue = next.seat;
                        if (seatValue == 0 && next.bid == 0) {
                            points = 50;
                        } else if (seatValue == 0) {
                            points = -50;
                        } else {
                            int bidValue = next.bid;
                            if (bidValue >= seatValue && bidValue < settings.ruleTrickOverLimit + seatValue) {
                                points = seatValue * 10 + bidValue - seatValue;
                            } else {
                                points = -seatValue * 10;
                            }
                        }
                    }
                    // The row keeps this deal's points while score accumulates them across deals.
                    iArr[table2.players.indexOf(next)] = points;
                    next.score += points;
                    for (RoundListener listener : next.listeners) {
                        listener.onScoreChanged();
                    }
                    arrayList.add(next);
                }
                for (TableListener listener : table2.listeners) {
                    listener.onRoundScored();
                }
                // dealCount grows in dealCards, so this runs once the configured number of deals
                // is done; the list is then sorted highest score first.
                if (table2.round.dealCount >= table2.settings.numberOfRounds) {
                    Collections.sort(arrayList, new ScoreComparator(table2));
                    // Partners get identical points each deal, so with matching totals index 1
                    // holds the leader's partner and index 2 the best opponent; a strict lead
                    // there ends the game.
                    if (table2.settings.gameType == GamePhase.PairedBidding && ((PlayerSeat) arrayList.get(0)).score > ((PlayerSeat) arrayList.get(2)).score) {
                        table2.round.roundWinner = (PlayerSeat) arrayList.get(0);
                        table2.endRound();
                        return;
                    }
                    // A tie for first sets no winner, so another deal follows even past
                    // numberOfRounds.
                    if (((PlayerSeat) arrayList.get(0)).score > ((PlayerSeat) arrayList.get(1)).score) {
                        table2.round.roundWinner = (PlayerSeat) arrayList.get(0);
                        table2.endRound();
                        return;
                    }
                }
                // Seat values and collected cards are cleared before the redeal so the next deal
                // starts from zero.
                for (PlayerSeat playerSeat13 : table2.players) {
                    playerSeat13.setBid(0);
                    playerSeat13.setSeat(0);
                    playerSeat13.playedCards.clear();
                }
                table2.deck.shuffle();
                table2.dealCards();
            } else {
                table2.startPlay();
            }
        } else {
            Table table3 = this.table;
            table3.round.roundActive = false;
            // With no collecting seat, the turn passes to the next seat and its auto play is
            // scheduled, except in BlindBidding while the deck still holds cards.
            if (table3.settings.gameType != GamePhase.BlindBidding || table3.deck.cards.size() <= 0) {
                Table table4 = this.table;
                Turn turn4 = table4.round;
                turn4.turn = PlayerRotation.nextSeat(table4.players, turn4.turn);
                this.table.round.turn.scheduleAutoPlay();
            }
        }
    }
}
