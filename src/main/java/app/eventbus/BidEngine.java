/*
 * Static helpers estimate a bid from a hand of cards, count expected tricks, judge whether a suit
 * is worth bidding, and convert bytes to and from hex or escaped text. makeBid picks the trump
 * suit by length and rank, credits trump tricks from length and top cards, adds side-suit value
 * from countHonorTricks or countQuickTricks, then applies the game-type minimum. countTricks
 * repeats that scheme with spades fixed as trumps and adds ruffing value for short side suits. The
 * card helpers take CardList arguments and change no field of this class.
 */
package app.eventbus;

import app.cards.CardList;
import app.model.Card;
import app.model.GameOptions;
import app.model.Suit;
import app.model.Table;
import app.rules.GamePhase;
import h4.fq1;
import h4.jd;
import h4.mr0;
import h4.p01;
import androidx.core.util.Pair;
import com.google.protobuf.ByteString;
import p4.ja;
import t4.o1_2;
import z2.p;

public class BidEngine implements jd, mr0, o1_2 {
    /**
     * Uppercase digits indexed by nibble value 0 to 15.
     */
    public static final char[] HEX_UPPER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
    };

    /**
     * Lowercase digits indexed by nibble value 0 to 15; toHexString reads this table.
     */
    public static final char[] HEX_LOWER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
    };

    /**
     * Returns the bid level paired with the chosen trump suit; if no suit scores above zero, as
     * with an empty hand, trumpSuit stays null and is passed to ofSuit.
     */
    public static Pair<Integer, Suit> makeBid(Table table, CardList cards) {
        // determine the best suit to bid
        double tricks;
        int trumpLength;
        int trumpWhole;
        int trumpPoints;
        Suit trumpSuit = null;
        int bestTotal = 0;
        for (Suit suit : Suit.values()) {
            // pick suit with most cards in it
            int suitCardCount = cards.ofSuit(suit).size();
            // Length is multiplied by hand size so it outweighs the rank sum, which mostly acts as
            // a tie-breaker; with 13 cards and 5 hearts, hearts scores 65 plus the sum of its
            // ranks.
            int coverage = suitCardCount * cards.size();
            int suitTotal = coverage + cards.ofSuit(suit).sumRanks();
            // The strict comparison keeps the earlier suit in Suit.values() order when two totals
            // are equal.
            if (bestTotal < suitTotal) {
                bestTotal = suitTotal;
                trumpSuit = suit;
            }
        }
        if (table.settings.gameType == GamePhase.BlindBidding) {
            CardList trumpSuitCards = cards.ofSuit(trumpSuit);
            trumpLength = trumpSuitCards.size();
            trumpWhole = 0;
            double suitPoints = 13;
            for (int n = 14; n > 1; n--) {
                // Each step walks one rank down from the ace, uses up one trump and credits it if
                // that rank is held; it stops once the shrinking budget comes within 0.5 of the
                // remaining length. Eight trumps with ace and king stop after two steps, with 2
                // credited and 5 left over.
                if (suitPoints - trumpLength <= 0.5 || trumpLength <= 0) {
                    break;
                }
                suitPoints -= 2.75;
                trumpLength--;
                if (trumpSuitCards.containsRank(n)) {
                    trumpWhole++;
                }
            }
            // Trumps not consumed by the walk count as length tricks, giving 2 + 5 = 7 in the
            // eight-card example.
            if (trumpLength > 0) {
                trumpWhole += trumpLength;
            }
        } else {
            CardList trumpSuitCards = cards.ofSuit(trumpSuit);
            trumpLength = trumpSuitCards.size();
            trumpWhole = 0;
            int suitPoints = 14;
            for (int n = 14; n > 1; n--) {
                // Same walk with a budget of 14 falling by 3; eight trumps with ace and king give
                // budgets 11 and 8, then 8 - 6 = 2 and 5 - 5 = 0 stops it, for 2 high plus 5
                // length.
                if (suitPoints - trumpLength <= 0 || trumpLength <= 0) {
                    break;
                }
                suitPoints -= 3;
                trumpLength--;
                if (trumpSuitCards.containsRank(n)) {
                    trumpWhole++;
                }
            }
            if (trumpLength > 0) {
                trumpWhole += trumpLength;
            }
        }

        trumpPoints = trumpWhole;
        tricks = 0;
        // add the high-card tricks of the other suits
        if (table.settings.gameType == GamePhase.BlindBidding) {
            for (Suit suit : Suit.values()) {
                if (suit != trumpSuit) {
                    tricks += countHonorTricks(cards, suit);
                }
            }
        } else {
            for (Suit suit : Suit.values()) {
                if (suit != trumpSuit) {
                    tricks += countQuickTricks(cards, suit);
                }
            }
        }
        // Side-suit value is fractional, so it is rounded to the nearest whole trick before being
        // added.
        trumpPoints += (int) Math.round(tricks);
        // adjust the bid and apply the minimum for the game type
        if (table.settings.gameType == GamePhase.BlindBidding) {
            trumpPoints += 1;
            if (trumpPoints < 7) {
                trumpPoints = 7;
            }
        } else {
            // Paired bidding adds 2 below 7 and 1 from 7 to 9, leaves 10 and above unchanged, and
            // floors at 7: 5 becomes 7, 8 becomes 9. Any other type only floors at 4.
            if (table.settings.gameType == GamePhase.PairedBidding) {
                if (trumpPoints >= 7 && trumpPoints < 10) {
                    trumpPoints += 1;
                } else if (trumpPoints < 7) {
                    trumpPoints += 2;
                }
                if (trumpPoints < 7) {
                    trumpPoints = 7;
                }
            } else if (trumpPoints < 4) {
                trumpPoints = 4;
            }
        }

        return new Pair<>(trumpPoints, trumpSuit);
    }

    /**
     * Scores a suit's honours from ace down to ten, returning 0 for a void; this is the
     * blind-bidding side-suit value.
     */
    public static double countHonorTricks(CardList cards, Suit suit) {
        double tricks = 0;
        CardList suitCards = cards.ofSuit(suit);
        suitCards.sortDescending();
        int cardsLeft = suitCards.size();
        if (cardsLeft == 0) {
            return tricks;
        }
        // The loop inspects no more ranks than the suit has cards, so a singleton king stops
        // before rank 13 and scores 0.
        for (int i = 14; i > 9 && 14 - i < cardsLeft; i--) {
            Card card = suitCards.findByRank(i);
            if (card == null) {
                continue;
            }
            // a card backed by all higher ranks is a sure trick, otherwise it counts partly
            int followingCount = suitCards.atLeast(i + 1).size();
            int followingEndRank = i + followingCount;
            double d;
            // A card scores 1 when its rank plus the atLeast(i + 1) count reaches 14; otherwise it
            // takes a fixed fraction. King-queen without the ace gives 0.9 + 0.5 = 1.4,
            // ace-king-queen gives 3.
            if (followingEndRank == 14 || i == 14) {
                d = 1;
            } else {
                d = i == 13 ? 0.9 : (i == 12 ? 0.5 : (i == 11 ? 0.25 : (i == 10 ? 0.1 : 0)));
            }
            tricks += d;
        }
        return tricks;
    }

    /**
     * Quick-trick value of a suit from ace down to jack, with lower fractions than
     * countHonorTricks; ace-queen gives 1 + 0.25 = 1.25.
     */
    public static double countQuickTricks(CardList cards, Suit suit) {
        double tricks = 0;
        CardList suitCards = cards.ofSuit(suit);
        suitCards.sortDescending();
        int cardsLeft = suitCards.size();
        if (cardsLeft == 0) {
            return tricks;
        }
        // A jack is only reached when the suit holds at least four cards, and scores only when it
        // reaches 14 the same way.
        for (int i = 14; i > 10 && 14 - i < cardsLeft; i--) {
            Card card = suitCards.findByRank(i);
            if (card == null) {
                continue;
            }
            // a card backed by all higher ranks is a sure trick, otherwise it counts partly
            int followingCount = suitCards.atLeast(i + 1).size();
            int followingEndRank = i + followingCount;
            double d;
            if ((followingEndRank == 14) || i == 14) {
                d = 1;
            } else {
                d = i == 13 ? 0.75 : (i == 12 ? 0.25 : 0);
            }
            tricks += d;
        }
        return tricks;
    }

    /**
     * Estimates whole tricks with spades as trumps, from trump length, possible ruffs and
     * side-suit quick tricks.
     */
    public static int countTricks(CardList cards) {
        int trumpTricks;
        Suit suit = Suit.Spades;
        CardList trumps = cards.ofSuit(suit);
        int suitLen = trumps.size();
        if (suitLen == 0) {
            trumpTricks = 0;
        } else {
            int highTrumps = 0;
            double drawTricks = 0;
            double suitPoints = 14;
            int cardsLeft = suitLen;
            // count the high trumps expected to win while the suit lasts
            for (int n = 14; n > 1; n--) {
                if (suitPoints - cardsLeft <= 0 || cardsLeft <= 0) {
                    break;
                }
                suitPoints -= 3;
                cardsLeft--;
                if (trumps.containsRank(n)) {
                    highTrumps++;
                }
            }
            // Trumps left after the walk count as length tricks on top of the high trumps found.
            drawTricks += (cardsLeft > 0) ? cardsLeft : 0;
            drawTricks += highTrumps;
            // More than two trump tricks from length and high cards are taken as they are;
            // otherwise ruffing is valued instead.
            if (drawTricks > 2) {
                trumpTricks = (int) drawTricks;
            } else {
                // few trump tricks: first spend trumps on ruffs in short side suits
                int trumpsLeft = trumps.size();
                double ruffTricks = 0;
                for (Suit otherSuit : Suit.values()) {
                    if (otherSuit != suit) {
                        int otherCount = cards.ofSuit(otherSuit).size();
                        // A void allows two ruffs and a singleton one, each capped by the trumps
                        // still unused; trumpsLeft can fall below zero, which ends the loop at the
                        // next check. Spades K-2 with a heart void gives 2 ruff tricks.
                        if (otherCount < 2) {
                            int ruffs = 2 - otherCount;
                            ruffTricks += ruffs < trumpsLeft ? ruffs : trumpsLeft;
                            trumpsLeft -= ruffs;
                        }
                    }
                    if (trumpsLeft <= 0) {
                        break;
                    }
                }
                // Trumps not spent on ruffs are valued by the same length walk as above.
                if (trumpsLeft > 0) {
                    trumps.sortDescending();
                    double suitPoints_len = 14;
                    for (int n_len = 14; n_len > 1; n_len--) {
                        if (suitPoints_len - trumpsLeft <= 0 || trumpsLeft <= 0) {
                            break;
                        }
                        suitPoints_len -= 3;
                        trumpsLeft--;
                        if (trumps.containsRank(n_len)) {
                            ruffTricks++;
                        }
                    }
                    if (trumpsLeft > 0) {
                        ruffTricks += trumpsLeft;
                    }
                }
                trumpTricks = (int) ruffTricks;
            }
        }
        double sideTricks = 0;
        // With no trump tricks, spades are scored as a plain side suit as well.
        if (trumpTricks > 0) {
            for (Suit currentSuit : Suit.values()) {
                if (currentSuit != suit) {
                    sideTricks += countQuickTricks(cards, currentSuit);
                }
            }
        } else {
            for (Suit currentSuit : Suit.values()) {
                sideTricks += countQuickTricks(cards, currentSuit);
            }
        }
        // Math.round yields a long, so the sum is cast back to int.
        int total = (int) (Math.round(sideTricks) + trumpTricks);
        // any side value is worth at least one trick
        if (total == 0 && sideTricks > 0) {
            total = 1;
        }

        return total;
    }

    /**
     * Each byte becomes two lowercase digits, high nibble first, so the result is twice the array
     * length; an empty array gives an empty string.
     */
    public static String toHexString(byte[] data) {
        char[] hex = new char[data.length * 2];
        int currentIndex = 0;
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -91 (0xA5) becomes index 10 then 5,
            // giving "a5".
            int num = data[i] & 0xFF;
            int index = num >>> 4;
            hex[currentIndex++] = HEX_LOWER[index];
            index = num & 0xF;
            hex[currentIndex++] = HEX_LOWER[index];
        }
        return new String(hex);
    }

    /**
     * cardCount is the group size used to walk hand in fixed blocks; it must be positive, since it
     * divides counts and steps loops, and hand must hold whole groups for get(i + a) to stay in
     * range.
     */
    public static boolean shouldBidSuit(Suit suit, CardList hand, CardList communitySuit, GameOptions settings, int cardCount) {
        if (!communitySuit.containsSuit(suit)) {
            return false;
        }
        if (!hand.containsSuit(suit) && settings.ruleRequireTrumpBroken) {
            return false;
        }

        // if house is full
        if (BidEngine.isSuitFull(suit, hand, communitySuit)) {
            return true;
        }

        // One flag per rank 2 to 14 at index rank - 2; a flag is cleared once that rank is
        // accounted for, first for the hand's own cards of the suit.
        boolean[] openRanks = new boolean[] { true, true, true, true, true, true, true, true, true, true, true, true, true };
        CardList ownSuit = hand.ofSuit(suit);
        for (Card card : ownSuit) {
            openRanks[card.rank - 2] = false;
        }

        CardList openSuit = communitySuit.ofSuit(suit);
        openSuit.sortDescending();

        int openSuitRemainingCount = openSuit.size();
        int ownSuitRemainingCount = ownSuit.size();
        int trumpLength = ownSuitRemainingCount + openSuitRemainingCount;
        if (trumpLength == 13) {
            return true;
        }

        int cardsToCheck = openSuit.size();
        int rankCount = 0;
        int candidateCardsTotal = 0;
        // Open cards are visited from highest to lowest, as sorted above, so each is tested
        // against ranks still uncovered above it.
        for (Card tmpCard : openSuit) {
            int openAbove = 0;
            rankCount = 0;
            for (int i = 0; i < openRanks.length; i++) {
                if (openRanks[i]) {
                    rankCount++;
                }
            }
            if (rankCount == cardsToCheck) {
                // When the open ranks match the open cards still to check, the answer is decided
                // here; the division is integer, so 5 open cards with cardCount 4 need a total of
                // at least 1.
                return candidateCardsTotal + cardsToCheck >= openSuit.size() / cardCount;
            }
            cardsToCheck--;
            // look for a still open rank above this card
            for (int n = 14; n > tmpCard.rank; n--) {
                if (openRanks[n - 2]) {
                    openAbove = 1;
                    break;
                }
            }
            // A card with no open rank above it counts as a candidate.
            if (openAbove == 0) {
                candidateCardsTotal++;
            }
            openRanks[tmpCard.rank - 2] = false;
            int maxOffSuit = 0;

            // most cards of other suits in a group led by this card's suit
            for (int i = 0; i < hand.size(); i += cardCount) {
                if (hand.get(i).suit == tmpCard.suit) {
                    int b = 0;
                    for (int a = 1; a < cardCount; a++) {
                        if (!hand.get(i + a).suit.equals(tmpCard.suit)) {
                            b++;
                        }
                    }
                    if (b > maxOffSuit) {
                        maxOffSuit = b;
                    }
                }
            }

            // Sets how many further open ranks to close: 2 with no off-suit cards, 1 otherwise,
            // and 3 while at most two ranks are closed.
            int threshold = 2 - maxOffSuit;
            rankCount = 0;
            for (int i = 0; i < openRanks.length; i++) {
                if (!openRanks[i]) {
                    rankCount++;
                }
            }
            if (rankCount <= 2) {
                threshold = 3;
            } else if (threshold <= 0) {
                threshold = 1;
            }
            // Closes open ranks from the ace downward that are not among the open cards until the
            // threshold is used up.
            for (int n = 14; n > 1; n--) {
                if (openRanks[n - 2] && !openSuit.containsRank(n)) {
                    openRanks[n - 2] = false;
                    threshold--;
                }

                if (threshold == 0) {
                    break;
                }
            }

        }
        rankCount = 0;
        for (int i = 0; i < openRanks.length; i++) {
            if (openRanks[i]) {
                rankCount++;
            }
        }

        // With ranks still open, more than half the open cards must be candidates; 5 open cards
        // need at least 3.
        if (rankCount > 0) {
            return candidateCardsTotal > 0 && candidateCardsTotal > openSuit.size() / 2;
        } else if (cardsToCheck > 0) {
            return true;
        } else {
            return candidateCardsTotal > openSuit.size() / cardCount;
        }
    }

    /**
     * Returns true at the first open card of the suit whose rank plus the atLeast count for that
     * rank over the whole hand equals 14; the hand is not filtered by suit here.
     */
    public static boolean hasGameFit(Suit suit, CardList hand, CardList openSuit) {
        CardList openTrumps = openSuit.ofSuit(suit);
        for (Card c : openTrumps) {
            int endRank = c.rank;
            CardList ownHighRanks = hand.atLeast(endRank);
            if ((endRank + ownHighRanks.size() == 14)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasHigherCard(CardList hand, int rank) {
        return hand.atLeast(rank).size() > 0;
    }

    public static boolean hasLowerCard(CardList openSuit, int rank) {
        return openSuit.atMost(rank).size() > 0;
    }

    /**
     * True when hand and openSuit together hold all 13 cards of the suit.
     */
    public static boolean isSuitFull(Suit suit, CardList hand, CardList openSuit) {
        int trumpLength = hand.ofSuit(suit).size() + openSuit.ofSuit(suit).size();
        return trumpLength == 13;
    }

    /**
     * Same test with a third list's cards of the suit included.
     */
    public static boolean isSuitFullWithThird(Suit suit, CardList hand, CardList openSuit, CardList table) {
        int trumpLength = hand.ofSuit(suit).size() + table.ofSuit(suit).size() + openSuit.ofSuit(suit).size();
        return trumpLength == 13;
    }

    /**
     * Counts the cards of the given suit that follow the first card of the partner's suit
     * within its group of {@code cardCount} cards.
     *
     * @param suit      trumpSuit
     * @param cards     teamHand
     * @param partner   card whose suit leads the group
     * @param cardCount perGroup
     * @return the number of such cards, 0 if the partner card is of the given suit
     */
    public static int countPartnerSuitCards(Suit suit, CardList cards, Card partner, int cardCount) {
        if (partner.suit.equals(suit)) {
            return 0;
        }
        int openSuitCount = 0;

        // Only the first group led by the partner's suit is counted, because of the break after
        // it; with groups of 4 and a hearts-led group H, S, S, D, counting spades gives 2.
        for (int i = 0; i < cards.size(); i += cardCount) {
            if (!cards.get(i).suit.equals(partner.suit)) {
                continue;
            }
            int a = 1;
            while (a < cardCount) {
                Card card = cards.get(i + a);
                if(card.suit.equals(suit)) {
                    openSuitCount++;
                }
                a++;
            }
            break;
        }
        return openSuitCount;
    }

    /**
     * Converts a hex string into a byte array.
     */
    public static byte[] fromHexString(String hex) {
        int len = hex.length();
        if ((len % 2) != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        byte[] out = new byte[len / 2];
        int i = 0;
        while (i < len) {
            String b = hex.substring(i, i + 2);
            // parseInt accepts either letter case, and values from 128 to 255 wrap to negative
            // bytes, so "ff" becomes -1; a non-hex pair throws NumberFormatException.
            out[i / 2] = (byte) Integer.parseInt(b, 16);
            i += 2;
        }
        return out;
    }

    /**
     * Converts a byte sequence into a user-readable string by representing non-printable bytes
     * using octal escapes, and escaping quotes, new lines, etc.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            switch (b) {
                // Java does not recognize \a or \v, apparently.
                case 0x07: builder.append("\\a"); break;
                case '\b': builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case 0x0b: builder.append("\\v"); break;
                case '\\': builder.append("\\\\"); break;
                case '\'': builder.append("\\\'"); break;
                case '"' : builder.append("\\\""); break;
                default:
                    // Bytes are signed, so values 0x80 and above are negative and take the octal
                    // path.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // Three octal digits from the byte's low eight bits, top two bits first;
                        // byte 0x80 gives "\200" and 0x01 gives "\001".
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * A shared instance, created during class initialisation in declaration order after the two
     * digit tables.
     */
    public static final BidEngine first = new BidEngine();
    public static final p01 zeroPoint = new p01(0);
    public static final fq1 aggregator = new fq1();

    /**
     * Casts the argument to p, throwing ClassCastException for any other type, and calls D2 on it.
     */
    @Override public void e(Object o) {
        p resource = (p) o;
        resource.D2();
    }

    /**
     * The value from D() is narrowed to int and returned boxed as an Integer.
     */
    @Override public Object zza_2() {
        return (int) ja.s.zza().D();
    }

    /**
     * A second shared instance, separate from first.
     */
    public static final BidEngine second = new BidEngine();
}
