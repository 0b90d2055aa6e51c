/*
 * Holds twelve public, reassignable fields, one per edge, corner size and corner path. Each starts
 * as one of three static defaults shared by every instance: a round edge treatment, a corner size
 * of 0 for any bounds, and a straight path.
 */
package shape;

import common.EdgeTreatment;

/**
 * The corners and edges of an outline: round corners of size 0 and straight edges unless set
 * otherwise. CornerPathBuilder tells which of them it places where.
 */
public class CornerShape {
    private static final EdgeTreatment ROUND = new EdgeTreatment();
    private static final CornerTreatment NONE = bounds -> 0;
    private static final CornerPath STRAIGHT = new CornerPath();

    public EdgeTreatment edgeTop = ROUND, edgeRight = ROUND, edgeBottom = ROUND, edgeLeft = ROUND;
    public CornerTreatment cornerTopLeft = NONE, cornerTopRight = NONE, cornerBottomRight = NONE, cornerBottomLeft = NONE;
    public CornerPath cornerPathTopLeft = STRAIGHT, cornerPathTopRight = STRAIGHT, cornerPathBottomRight = STRAIGHT, cornerPathBottomLeft = STRAIGHT;
}
