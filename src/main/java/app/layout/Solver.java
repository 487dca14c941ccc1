package app.layout;

/**
 * Rates a label candidate.
 */
public interface Solver
{
    double getProfit(LabelCandidate candidate);
}
