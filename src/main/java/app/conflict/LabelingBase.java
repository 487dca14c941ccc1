package app.conflict;

import app.layout.LabelCandidate;
import app.layout.LabelLayout;
import app.layout.LayoutGraph;
import app.layout.Solver;
import app.util.Trace;

import java.util.List;

/**
 * Base of the label placement: holds the solver, the running and verbose flags, and starts a run.
 */

public abstract class LabelingBase
{
  /**
   * Whether the weighted solver chains the solver set by the caller behind it.
   */
  boolean chainSolvers;

  private Solver solver;

  private boolean running;

  private boolean verbose;


  /**
   * Places the labels of the graph: one element for each label, then the optimization.
   */

  public void label(
    LayoutGraph graph )
  {
    List           labels   = graph.getLabels();
    LabelElement[] elements = new LabelElement[ labels.size() ];

    for ( int i = 0; i < elements.length; i++ )
      elements[i] = new LabelElement( (LabelLayout) labels.get( i ) );

    setRunning( true );

    try
    {
      optimize( graph, elements );
    }
    finally
    {
      setRunning( false );
    }
  }


  public Solver getSolver()
  {
    return solver;
  }


  /**
   * Sets the solver; a solver that is not null is chained behind the weighted one.
   */

  public void setSolver(
    Solver solver )
  {
    this.solver  = solver;
    chainSolvers = solver != null;
  }


  public void setRunning(
    boolean enable )
  {
    running = enable;
  }


  public boolean isRunning()
  {
    return running;
  }


  /**
   * Switches the trace output.
   */

  public void setVerbose(
    boolean enable )
  {
    verbose = enable;
    Trace.setEnabled( enable );
  }


  public boolean isVerbose()
  {
    return verbose;
  }


  /**
   * Returns the solver's profit of the candidate, or the candidate's own without a solver.
   */

  double getProfit(
    LabelCandidate candidate )
  {
    return solver != null ? solver.getProfit( candidate ) : candidate.getProfit();
  }


  abstract void optimize(
    LayoutGraph    graph,
    LabelElement[] elements );
}
