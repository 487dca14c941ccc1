package app.conflict;

import app.graph.DataAccessor;
import app.layout.LayoutGraph;

/**
 * Settings of a solver run, stored under the graph.
 */

final class SolverConfig
{
  int     granularity;
  double  preferredDistance;
  double  minimumDistance;
  boolean gridEnabled;
  boolean overlapReduction;
  boolean fixedCandidates;


  void setGranularity( int granularity ) { this.granularity = granularity; }

  void setPreferredDistance( double distance ) { preferredDistance = distance; }

  void setMinimumDistance( double distance ) { minimumDistance = distance; }

  void setGridEnabled( boolean enable ) { gridEnabled = enable; }

  void setOverlapReduction( boolean enable ) { overlapReduction = enable; }

  void setFixedCandidates( boolean fixed ) { fixedCandidates = fixed; }


  /**
   * Stores this config in the accessor under the graph.
   */

  void apply(
    LayoutGraph  graph,
    DataAccessor accessor )
  {
    accessor.set( graph, this );
  }
}
