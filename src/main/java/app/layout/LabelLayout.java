package app.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * A label: its candidate boxes and the one selected.
 */
public abstract class LabelLayout
{
    final List candidates = new ArrayList();
    LabelCandidate selected;

    /**
     * The candidates in the order they were made.
     */
    public List getCandidates()
    {
        return candidates;
    }

    public LabelCandidate getSelected()
    {
        return selected;
    }
}
