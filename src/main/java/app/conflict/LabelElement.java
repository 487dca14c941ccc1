package app.conflict;

import app.graph.ItemList;
import app.layout.LabelCandidate;
import app.layout.LabelLayout;

import java.util.Iterator;

/**
 * One label to place, with its own list of the label's candidates.
 */

final class LabelElement
{
  private final ItemList candidates = new ItemList();

  private boolean assigned;


  LabelElement(
    LabelLayout label )
  {
    for ( Iterator it = label.getCandidates().iterator(); it.hasNext(); )
      candidates.add( it.next() );
  }


  /**
   * The candidates left; pruning removes from this list, never from the label.
   */

  ItemList getCandidates()
  {
    return candidates;
  }


  boolean isAssigned()
  {
    return assigned;
  }


  void setAssigned(
    boolean assigned )
  {
    this.assigned = assigned;
  }


  /**
   * Selects the first candidate left, if any.
   */

  void assignDefault()
  {
    if ( !candidates.isEmpty() )
      ( (LabelCandidate) candidates.firstCell().getValue() ).select();

    assigned = true;
  }
}
