package app.geom;

/**
 * Hears of each pair of items whose bounding boxes meet.
 */
public interface PairHandler
{
    void handlePair(SweepItem first, SweepItem second);
}
