package app.layout;

import app.geom.OrientedBox;

/**
 * One place a label may take: a box with a profit. A solver adds a penalty for its conflicts.
 */
public class LabelCandidate
{
    private final LabelLayout label;
    private final OrientedBox box;
    private final double profit;
    private double penalty;

    /**
     * Makes the candidate and adds it to the label's candidates.
     */
    public LabelCandidate(LabelLayout label, OrientedBox box, double profit)
    {
        this.label = label;
        this.box = box;
        this.profit = profit;
        label.candidates.add(this);
    }

    public LabelLayout getLabelLayout()
    {
        return label;
    }

    public OrientedBox getBox()
    {
        return box;
    }

    public double getWidth()
    {
        return box.getWidth();
    }

    public double getHeight()
    {
        return box.getHeight();
    }

    public double getProfit()
    {
        return profit;
    }

    public double getPenalty()
    {
        return penalty;
    }

    public void setPenalty(double penalty)
    {
        this.penalty = penalty;
    }

    /**
     * Makes this candidate its label's selected one.
     */
    public void select()
    {
        label.selected = this;
    }
}
