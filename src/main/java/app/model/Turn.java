/*
 * Mutable game state shared by Table and RoundTask; roundScores gains one row per scored deal,
 * indexed like Table.players.
 */
package app.model;

import java.util.ArrayList;

public class Turn {
    public ArrayList<int[]> roundScores = new ArrayList<>();
    public boolean roundActive;
    public PlayerSeat turn;
    public int dealCount;
    public PlayerSeat leader;
    public Suit contract;
    public PlayerSeat bidder;
    public PlayerSeat roundWinner;
    public int phase;
    public PlayerSeat openingPlayer;
}
