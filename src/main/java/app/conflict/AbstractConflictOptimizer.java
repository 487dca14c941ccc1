package app.conflict;

import app.base.Components;
import app.geom.OrientedBox;
import app.geom.Path;
import app.geom.Point;
import app.geom.Rect;
import app.geom.Segment;
import app.geom.SegmentCursor;
import app.geom.Sweep;
import app.graph.Cursor;
import app.graph.DataAccessor;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeMap;
import app.graph.Graph;
import app.graph.ItemList;
import app.graph.ListCell;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.NodeMap;
import app.layout.EdgeLabelLayout;
import app.layout.LabelCandidate;
import app.layout.LabelLayout;
import app.layout.LayoutGraph;
import app.layout.NodeInsets;
import app.layout.NodeLabelLayout;
import app.layout.Solver;
import app.layout.filter.NodeSkipFilter;
import app.util.Maps;
import app.util.Stopwatch;
import app.util.Trace;

import java.util.HashMap;
import java.util.Map;

/**
 * Common base of optimizers that choose label candidates with the help of a conflict graph.
 * Each node of the conflict graph stands for one label candidate. Conflicts between the
 * candidates and the nodes, edges and other candidates of the layout graph are reported
 * to the solver, and the chosen candidates are taken from the plan the subclass creates.
 */

public abstract class AbstractConflictOptimizer extends LabelingBase
{
  //---------------------------------------------------------------------------
  //  Static declarations
  //---------------------------------------------------------------------------

  /*
   * Optimization strategies accepted by setStrategy.
   */

  static public final byte STRATEGY_OFF = 0;

  static public final byte STRATEGY_FAST = 1;

  static public final byte STRATEGY_BALANCED = 2;

  static public final byte STRATEGY_THOROUGH = 3;

  static public final byte STRATEGY_EXHAUSTIVE = 4;

  /**
   * Disables the splitting into subproblems and the reporting of conflicts to the solver.
   */
  static public final byte STRATEGY_NONE = 5;

  /**
   * Solver weights, one row per strategy and one column per weight.
   */
  static private final double[][] weightTable =
    {
      {  5.0, 1.0, 1.0,  8.0, 3.0,  5.0, 2.0, 5.0,  3.0, 1.0 },
      {  5.0, 1.0, 1.0,  1.0, 1.0,  1.0, 1.0, 5.0,  3.0, 1.0 },
      {  1.0, 1.0, 1.0,  8.0, 3.0,  1.0, 1.0, 5.0,  1.0, 1.0 },
      {  1.0, 5.0, 1.0,  1.0, 1.0,  1.0, 0.0, 5.0,  1.0, 1.0 },
      {  1.0, 1.0, 1.0,  1.0, 1.0, 15.0, 1.0, 5.0,  1.0, 1.0 },
    };

   /**
    * Column indices into weightTable, as createSolver and getDefaultWeight read them: 0 node
    * overlap, 1 label overlap, 2 default weight, 3 margin overlap, 4 edge overlap, 5 profit, 6
    * owner distance, 7 segment, 8 side, 9 orientation.
    */
   private static final byte NODE_OVERLAP_COLUMN = 0;
   private static final byte LABEL_OVERLAP_COLUMN = 1;

   private static final byte DEFAULT_WEIGHT_COLUMN = 2;
   private static final byte MARGIN_OVERLAP_COLUMN = 3;

   private static final byte EDGE_OVERLAP_COLUMN = 4;
   private static final byte PROFIT_COLUMN = 5;

   private static final byte OWNER_DISTANCE_COLUMN = 6;
   private static final byte SEGMENT_COLUMN = 7;

   private static final byte SIDE_COLUMN = 8;
   private static final byte ORIENTATION_COLUMN = 9;

  /**
   * Extra space added to both dimensions of an enlarged candidate region.
   */
  static private final double MARGIN = 20.0;

  //---------------------------------------------------------------------------
  //  Class fields
  //---------------------------------------------------------------------------

  /**
   * Whether candidate regions are enlarged by their distance to the labeled node or edge.
   */
  private boolean customProfit;

  /**
   * Ratio handed to the solver when solvers are chained; between 0 and 1.
   */
  private double customProfitRatio = 0.1;

  /**
   * The optimization strategy, one of the STRATEGY constants. It selects the row of the weight table.
   */
  private byte strategy = STRATEGY_OFF;

  /**
   * Whether the conflict graph is split into independent subproblems. False for STRATEGY_NONE.
   */
  private boolean fullPass = true;

  /**
   * Filter of the nodes for which no node conflicts are reported.
   */
  private NodeSkipFilter skipFilter = null;

  //---------------------------------------------------------------------------
  //  Protected instance fields
  //---------------------------------------------------------------------------

  protected LayoutGraph graph;

  /**
   * The conflict graph. initGraph creates it anew for each run, and optimize clears it when a run
   * completes.
   */
  protected Graph network;

  /**
   * Filled only by addEdge, and only when the strategy is not STRATEGY_NONE.
   */
  EdgeMap edgeWeights;

  /**
   * itemMap maps a node to its candidate, nodeItems maps a candidate back to its node, and
   * nodeIndex maps a node to the position of its element.
   */
  protected NodeMap itemMap;
  protected Map nodeItems;
  protected NodeMap nodeIndex;


  //---------------------------------------------------------------------------
  //  Constructor
  //---------------------------------------------------------------------------

  /**
   * Instantiates a new optimizer object with default values.
   */

  protected AbstractConflictOptimizer()
  {
    super();
  }


  //---------------------------------------------------------------------------
  //  Public methods
  //---------------------------------------------------------------------------

  /**
   * Returns the custom profit ratio.
   */

  public double getCustomProfitRatio()
  {
    return customProfitRatio;
  }


  /**
   * Sets the custom profit ratio, which must lie between 0 and 1.
   */

  public void setCustomProfitRatio(double ratio)
  {
    if (ratio > 1)
      throw new IllegalArgumentException("Custom profit ratio may not be greater than one: " + ratio);

    if (ratio < 0)
      throw new IllegalArgumentException("Negative custom profit ratio: " + ratio);

    customProfitRatio = ratio;
  }


  /**
   * Returns the overall optimization strategy.
   */

  public byte getStrategy()
  {
    return strategy;
  }


  /**
   * Sets the overall optimization strategy.
   *
   * @param newStrategy specifies the new overall optimization strategy.
   */

  public void setStrategy(byte newStrategy)
  {
    switch ( newStrategy )
    {
      case STRATEGY_EXHAUSTIVE :
      case STRATEGY_THOROUGH   :
      case STRATEGY_BALANCED   :
      case STRATEGY_FAST       :
      case STRATEGY_OFF        :
      case STRATEGY_NONE       :

        strategy = newStrategy;

        // STRATEGY_NONE skips the splitting into subproblems, so one plan covers all elements at
        // once.
        if ( newStrategy == STRATEGY_NONE )
        {
          fullPass = false;
        }
        else
        {
          fullPass = true;
        }

        break;

      default :

        throw new IllegalArgumentException("Unknown optimization strategy: " + newStrategy);
    }
  }


  public
  void setRunning(
    boolean enable )
  {
    super.setRunning( enable );
  }


  public
  boolean isRunning()
  {
    return super.isRunning();
  }


  public
  void setVerbose(
    boolean enable )
  {
    super.setVerbose( enable );
  }


  public
  boolean isVerbose()
  {
    return super.isVerbose();
  }


  /**
   * Returns whether candidate regions are enlarged by their distance to the labeled
   * node or edge when the conflicts are detected.
   */

  public boolean hasCustomProfit()
  {
    return customProfit;
  }

  /**
   * Sets whether candidate regions are enlarged by their distance to the labeled
   * node or edge when the conflicts are detected.
   */

  public void setCustomProfit(
          boolean customProfit)
  {
    this.customProfit = customProfit;
  }


  //---------------------------------------------------------------------------
  //  Package methods
  //---------------------------------------------------------------------------

  /**
   * Carries out the label selection and optimization algorithm.
   *
   * @param  elements either the faces or the nodes to be processed in the current layer.
   */

  void optimize(
    LayoutGraph    graph,
    LabelElement[] elements )
  {
    // An empty element array returns before any field, filter or solver is touched.
    if ( elements.length < 1 )
      return;

    this.graph = graph;

    nodeItems = new HashMap<>();
    skipFilter = new NodeSkipFilter(graph);

    Solver savedSolver = getSolver();
    boolean savedChainSolvers = chainSolvers;

    try
    {
      if ( strategy != STRATEGY_NONE )
      {
        // weightTable has rows only for strategies 0 to 4, and STRATEGY_NONE is 5, so a weighted
        // solver is only created for the other strategies. It is installed before initGraph
        // because the conflict reporting during edge creation casts getSolver() to WeightedSolver.
        setSolver( createSolver( elements ) );
      }

      initGraph( elements );
      pruneCandidates( elements );

      if ( fullPass )
      {
        Subproblem[] subgraphs = partitionComponents( elements );

        for ( int i = 0; i < subgraphs.length; i++ )
        {
          subgraphs[i].activate();
          subgraphs[i].initialize();

          LabelElement[] items = subgraphs[i].getElements();
          NodeList plan = createPlan(items);
          applyPlan(items, plan);
        }
      }
      else
        applyPlan(elements, createPlan(elements));

      // This is reached only after every subproblem has been applied and the run completed
      // normally.
      network.clear();
      this.graph = null;
    }
    finally
    {
      // The caller's solver and chain flag are restored even when an exception is thrown, so a
      // later run does not start from the weighted solver created here.
      setSolver( savedSolver );
      chainSolvers = savedChainSolvers;

      skipFilter.dispose();
    }
  }

  /**
   * Configures the solver settings depending on the size of the graph and the strategy.
   */
  void configureSolver(
          LayoutGraph   graph,
          DataAccessor  solver,
          int           bounds)
  {
    SolverConfig config = new SolverConfig();

    int nodeNr  = graph.nodeCount() + graph.edgeCount();
    int complex = nodeNr + bounds;

    // For example, 3000 nodes plus 1500 edges plus 800 bounds gives 5300, which is above 5000, so
    // the granularity is 20.
    if ( complex > 5000 )
      config.setGranularity( 20 );
    else
    {
      if ( complex > 1000 )
        config.setGranularity( 10 );
      else
        config.setGranularity( 5 );
    }
    // With MARGIN 20 this sets a preferred distance of 35 and a minimum distance of 5.
    config.setPreferredDistance( MARGIN * 1.75 );
    config.setMinimumDistance( MARGIN * 0.25 );

    config.setGridEnabled( true );
    config.setOverlapReduction( true );

    boolean noChoice = (( strategy == STRATEGY_OFF ) || ( strategy == STRATEGY_NONE ));

    // Under STRATEGY_OFF and STRATEGY_NONE the candidates are fixed, and no choice is left to the
    // solver.
    config.setFixedCandidates( noChoice );
    config.apply( graph, solver );
  }

  /**
   * Builds the conflict graph for the given elements.
   *
   * @param elements either the faces or the nodes to be processed in the current layer.
   */

  void initGraph(
    LabelElement[] elements )
  {
    network = new Graph();
    edgeWeights = network.createEdgeMap();
    itemMap    = network.createNodeMap();
    nodeIndex  = network.createNodeMap();

    mapItems( elements );
    createConflictEdges();
  }

  /**
   * For each element not yet assigned, keeps only the most profitable of its candidates
   * without conflicts and removes the other candidates without conflicts.
   *
   * @param items either the faces or the nodes to be processed in the current layer.
   */

  private
  void pruneCandidates(
    LabelElement[] items )
  {
    Node           source;
    Node           kept;
    ListCell       itemPos;
    ListCell       keptPos = null;
    LabelElement   item;
    LabelCandidate candidate;
    double         profit;
    double         bestProfit;

    for ( int i = 0; i < items.length; i++ )
    {
      item = items[i];

      if ( item.isAssigned() )
        continue;

      ItemList nodes = item.getCandidates();

      // An element without a candidate list has no candidates to prune, as in mapItems.
      if ( nodes == null )
        continue;

      // bestProfit holds the best profit found so far for this item. Because it starts at -1, a
      // conflict-free candidate whose profit is -1 or less is always removed.
      bestProfit = -1;
      keptPos    = null;
      kept       = null;

      itemPos = nodes.firstCell();

      while ( itemPos != null )
      {
        candidate = (LabelCandidate) itemPos.getValue();
        source    = (Node) nodeItems.get( candidate );

        // Only candidates without any conflict edge are pruned, and candidates with conflicts
        // always stay. This is why the pruning must run after initGraph has created the edges.
        if ( source.degree() == 0 )
        {
          profit = getProfit( candidate );

          // On equal profit the earlier candidate is kept and the later one is removed.
          if ( profit > bestProfit )
          {
            // A better conflict-free candidate was found, so the one kept until now is dropped
            // from both the conflict graph and the candidate list.
            if ( kept != null )
            {
              network.removeNode( kept );
              nodes.removeCell( keptPos );
            }

            kept       = source;
            keptPos    = itemPos;
            bestProfit = profit;
          }
          else
          {
            network.removeNode( source );
            nodes.removeCell( itemPos );
          }
        }

        itemPos = itemPos.next();
      }
    }
  }

  /**
   * Divides the conflict graph into its connected components, where all candidates of
   * one item belong to the same component, to perform the optimization on these
   * subgraphs instead of a single huge graph.
   */

  private
  Subproblem[] partitionComponents(
    LabelElement[] items )
  {
    Node           source;
    NodeCursor     nodeIt;
    EdgeCursor     edgeIt;
    NodeMap        components;
    NodeMap        blockers;
    Node[]         carriers = new Node[ items.length ];
    Subproblem[]   result;
    LabelElement   item;
    Edge           edge;
    int            tag;
    int            srcComp;
    boolean        blocked;

    // Marks the carriers so that the passes below can tell them apart from candidate nodes.
    blockers = network.createNodeMap();

    // connect the candidates of each item to a temporary carrier node, so they share a component

    for ( int i = 0; i < items.length; i++ )
    {
      carriers[i] = network.createNode();
      blockers.setBool( carriers[i], true );
    }

    nodeIt = network.nodes();

    while ( nodeIt.ok() )
    {
      source  = nodeIt.node();
      blocked = blockers.getBool( source );

      if ( !blocked )
      {
        // nodeIndex holds the item's position in items, so it must stay below items.length to
        // index carriers.
        tag = nodeIndex.getInt( source );
        network.createEdge( carriers[tag], source );
      }

      nodeIt.next();
    }

    // The map is sized to the node count including the carriers.
    components = Maps.createIndexMap( new int[network.nodeCount()] );

    // tag is now the number of components, so there is one subproblem per component.
    tag    = Components.findConnected( network, components );
    result = new Subproblem[tag];

    for ( int i = 0; i < result.length; i++ )
      result[i] = new Subproblem( this );

    // distribute the candidate nodes and the edges within a component to its subproblem,
    // skipping the carriers; each conflict edge is taken once, from its source

    int[] grouping = new int[ items.length ];

    nodeIt = network.nodes();

    while ( nodeIt.ok() )
    {
      source  = nodeIt.node();
      blocked = blockers.getBool( source );

      if ( !blocked )
      {
        srcComp = components.getInt( source );
        tag = nodeIndex.getInt( source );
        // The carriers put every candidate of an item into the same component, so every write for
        // one item stores the same value.
        grouping[tag] = srcComp;
        result[srcComp].addNode( source );

        edgeIt = source.edges();

        while ( edgeIt.ok() )
        {
          edge = edgeIt.edge();
          tag  = components.getInt( edge.target() );

          if ( tag == srcComp && edge.source() == source )
            result[srcComp].addEdge( edge );

          edgeIt.next();
        }
      }

      nodeIt.next();
    }

    // release the blockers

    network.disposeNodeMap( blockers );

    // append each item to its appropriate corresponding group

    for ( int i = 0; i < items.length; i++ )
    {
      item = items[i];
      // An item with no candidate nodes keeps grouping 0 and is added to the first subproblem. Its
      // carrier forms a component of its own, so some subproblems can have no nodes.
      tag  = grouping[i];
      result[tag].addElement( item );
    }

    // remove the carriers together with their edges

    for ( int i = 0; i < carriers.length; i++ )
    {
      // Removing the carriers here, after the distribution, leaves only candidate nodes and
      // conflict edges in the network.
      network.removeNode( carriers[i] );
    }

    return result;
  }

  /**
   * Returns the conflict graph nodes whose candidates are chosen for the given items.
   *
   * @param items nodes or faces which each have several label candidates.
   */

  abstract NodeList createPlan(
    LabelElement[] items );

  /**
   * Selects the candidates of the plan and assigns the remaining items otherwise.
   *
   * @param items nodes or faces which each have several label candidates.
   */

  void applyPlan(
    LabelElement[] items,
    NodeList       autoLabels )
  {
    NodeCursor     autoIt;
    LabelElement   item;
    LabelCandidate label;
    int            tag;

    autoIt = autoLabels.nodes();

    while ( autoIt.ok() )
    {
      // Precondition: nodeIndex must give the node's position in the items array passed here.
      tag  = nodeIndex.getInt( autoIt.node() );
      item = items[tag];

      label = (LabelCandidate) itemMap.get( autoIt.node() );
      label.select();
      item.setAssigned( true );

      autoIt.next();
    }

    // Items that no plan node assigned fall back to their default placement.
    for ( int i = 0; i < items.length; i++ )
    {
      if ( !(item = items[i] ).isAssigned() )
        item.assignDefault();
    }
  }

  /**
   * Creates a conflict graph node for each label candidate of the given elements.
   *
   * @param elements items of the multigraph model representing each a list of candidates.
   */

  void mapItems(
    LabelElement[] elements )
  {
    Cursor          labelIt;
    Node            node;
    ItemList        nodes;
    LabelCandidate  label;
    LabelElement    element;

    for ( int i = 0; i < elements.length; i++ )
    {
      element = elements[i];

      // An element without a candidate list gets no conflict graph nodes.
      if ( (nodes = element.getCandidates()) == null )
        continue;

      for ( labelIt = nodes.cursor();
            labelIt.ok();
            labelIt.next()
      )
      {
        label = (LabelCandidate) labelIt.current();
        node  = network.createNode();

        itemMap.set( node, label );
        nodeItems.put( label, node );                 // map the candidate back to its node
        // The item's index is stored so that the carriers and applyPlan can map a node back to its
        // element.
        nodeIndex.setInt( node, i );
      }
    }
  }


  //---------------------------------------------------------------------------
  //  Protected methods
  //---------------------------------------------------------------------------

  /**
   * Creates the edges of the conflict graph from the layout graph.
   */

  protected void createConflictEdges()
  {
    Stopwatch timer = new Stopwatch();

    Trace.debug( this, "create edges in conflict graph" );

    addGraphEdges( graph );

    Trace.debug( this, "Time: " + timer );
  }


  /**
   * Returns for each conflict graph node the profit of its candidate minus the candidate's penalty.
   */
  protected NodeMap computeCosts()
  {
    NodeMap         profits;
    Node            node;
    NodeCursor      profitIt;
    LabelCandidate  label;
    double          profit;

    profits   = network.createNodeMap();
    profitIt  = network.nodes();

    // iterate on the nodes of the conflict graph

    while ( profitIt.ok() )
    {
      node          = profitIt.node();
      label         = (LabelCandidate) itemMap.get( node );
      // The cost is the candidate's profit minus its penalty, so a high penalty can make it
      // negative.
      profit        = getProfit( label ) - label.getPenalty();

      profits.setDouble( node, profit );
      profitIt.next();
    }

    return profits;
  }


  /**
   * Collects the shapes of the nodes, the edge segments and the candidates and
   * hands them to the overlap detection.
   *
   * @param scopeGraph graph for scanning vertices, their bounds and edges.
   */

  private void addGraphEdges(
          LayoutGraph scopeGraph )
  {
    ItemList        list = new ItemList();
    NodeCursor      nodeIt;
    Node            node;
    Rect            box;
    OrientedBox     shape;
    Point           startPt;
    Point           endPt;
    EdgeCursor      edgeIt;
    Cursor          pointIt;
    Edge            edge;
    Segment         segment;
    NodeInsets      insets;
    LabelCandidate  candidate;
    LabelLayout     layout;
    Node            ownerNode;
    Edge            ownerEdge;
    double          distance;
    ConflictShape   item;
    boolean         extended;

    // scan nodes

    nodeIt = scopeGraph.nodes();

    while (nodeIt.ok())
    {
      node = nodeIt.node();

      box = scopeGraph.getBounds(node);
      item = new ConflictShape(node, box, (byte) 0);
      list.add(item);

      insets = NodeInsets.of(scopeGraph, node);

      // A node with insets adds a second shape (kind 3) that is enlarged by those insets, next to
      // its plain bounds (kind 0).
      extended = !NodeInsets.NONE.equals(insets);

      if (extended)
      {
        box = new Rect(box.getX() - insets.left, box.getY() - insets.top, box.getWidth() + insets.left + insets.right,
                box.getHeight() + insets.top + insets.bottom);

        item = new ConflictShape(node, box, (byte) 3);
        list.add(item);
      }

      nodeIt.next();
    }

    // scan edges

    edgeIt = scopeGraph.edges();

    while (edgeIt.ok())
    {
      edge = edgeIt.edge();
      pointIt = scopeGraph.getPath(edge).points();

      // The first point is taken before the loop, so each later point closes one segment. A path
      // with a single point yields no segment.
      startPt = (Point) pointIt.current();
      pointIt.next();

      while (pointIt.ok())
      {
        endPt = (Point) pointIt.current();
        segment = new Segment(startPt, endPt);

        item = new ConflictShape(edge, segment, (byte) 1);
        list.add(item);

        startPt = endPt;
        pointIt.next();
      }

      edgeIt.next();
    }

    // scan the candidates of the conflict graph that have a size

    nodeIt = network.nodes();

    while (nodeIt.ok())
    {
      candidate = (LabelCandidate) itemMap.get(nodeIt.node());
      layout = candidate.getLabelLayout();

      // A candidate with zero width or zero height takes part in no overlap test at all.
      if (candidate.getWidth() > 0 && candidate.getHeight() > 0)
      {
        if (layout instanceof EdgeLabelLayout)
        {
          ownerEdge = scopeGraph.getEdge((EdgeLabelLayout) layout);

          if (customProfit)
          {
            distance = minDistance(scopeGraph, candidate, ownerEdge);

            shape = inflate(candidate.getBox(), distance);

            item = new ConflictShape(ownerEdge, candidate, (byte) 2, shape);
            list.add(item);
          }
          else
          {
            item = new ConflictShape(ownerEdge, candidate, (byte) 2);
            list.add(item);
          }
        }
        else if (layout instanceof NodeLabelLayout)
        {
          ownerNode = scopeGraph.getNode((NodeLabelLayout) layout);

          if (customProfit)
          {
            // The owner's bounds are read from the graph field, which is the graph that
            // createConflictEdges passes in as scopeGraph.
            distance = Distances.rectToBox(graph.getBounds(ownerNode), candidate.getBox());

            shape = inflate(candidate.getBox(), distance);

            item = new ConflictShape(ownerNode, candidate, (byte) 2, shape);
            list.add(item);
          }
          else
          {
            item = new ConflictShape(ownerNode, candidate, (byte) 2);
            list.add(item);
          }
        }
        else
        {
          // A candidate whose layout is neither an edge label nor a node label is added with no
          // owner.
          item = new ConflictShape(null, candidate, (byte) 2);
          list.add(item);
        }
      }

      nodeIt.next();
    }

    // determine all overlaps between the collected shapes

    Sweep.findOverlaps(list, new OverlapHandler(this));
  }

  /**
   * Returns a copy of the box, enlarged by twice the stretch plus the margin in both dimensions.
   */

  private static
  OrientedBox inflate(
          OrientedBox basis,
          double      stretch )
  {
    OrientedBox result;

    result = new OrientedBox(basis);
    // The margin is added once per dimension, not once per side. For example, a 40 by 10 box with
    // stretch 5 becomes 70 by 40.
    result.setSize( basis.getWidth() + stretch * 2 + MARGIN, basis.getHeight() + stretch * 2 + MARGIN );
    result.setOrientation( basis.getOrientation() );

    return result;
  }

  /**
   * Determines the smallest distance between the candidate and the segments of the edge's path.
   */

  private static
  double minDistance(
          LayoutGraph    graph,
          LabelCandidate candidate,
          Edge           edge )
  {
    Segment        seg;
    SegmentCursor  segmentIt;
    // This stays Double.MAX_VALUE when the path has no segments.
    double         dist = Double.MAX_VALUE;
    Path           path;

    path = graph.getPath( edge );

    segmentIt = path.segments();

    while ( segmentIt.ok() )
    {
      seg  = segmentIt.segment();
      dist = Math.min( Distances.boxToSegment( candidate.getBox(), seg ), dist );

      segmentIt.next();
    }

    return dist;
  }


  double getDefaultWeight()
  {
    // The row is the current strategy, and column 2 holds the default weight.
    return weightTable[ strategy ][DEFAULT_WEIGHT_COLUMN];
  }


  /**
   * Creates a solver and sets the weights of the current strategy.
   *
   * @param items items of the multigraph model representing each a list of candidates.
   */
  Solver createSolver(
    LabelElement[] items)
  {
    WeightedSolver result = new WeightedSolver( items, graph );

    result.setNodeOverlapWeight( weightTable[ strategy ][NODE_OVERLAP_COLUMN] );
    result.setLabelOverlapWeight( weightTable[ strategy ][LABEL_OVERLAP_COLUMN] );

    // Column 4 feeds the edge overlap weight and column 3 the margin overlap weight, so the setter
    // order here does not follow the column order.
    result.setEdgeOverlapWeight( weightTable[ strategy ][EDGE_OVERLAP_COLUMN] );
    result.setMarginOverlapWeight( weightTable[ strategy ][MARGIN_OVERLAP_COLUMN] );

    result.setProfitWeight( weightTable[ strategy ][PROFIT_COLUMN] );
    // With STRATEGY_THOROUGH (row 3) this weight is 0.0, so the distance to the owner has no
    // influence on the solver for that strategy.
    result.setOwnerDistanceWeight( weightTable[ strategy ][OWNER_DISTANCE_COLUMN] );

    result.setSegmentWeight( weightTable[ strategy ][SEGMENT_COLUMN] );

    result.setSideWeight( weightTable[ strategy ][SIDE_COLUMN] );
    result.setOrientationWeight( weightTable[ strategy ][ORIENTATION_COLUMN] );

    if ( chainSolvers )
    {
      // The delegate is the solver that was active before this one, because optimize installs the
      // result only after createSolver returns.
      result.setDelegate( getSolver() );
      result.setCustomProfitRatio( customProfitRatio );
    }
    return result;
  }


  /**
   * Reports a conflict of the given weight between two candidates, unless the strategy is none.
   *
   * @param item1 first candidate.
   * @param item2 second candidate.
   * @param weight the weight of this conflict pair.
   */

  private void addConflict(
    LabelCandidate item1,
    LabelCandidate item2,
    double         weight )
  {
    // getSolver() must be the WeightedSolver that optimize installed, which holds for every
    // strategy except STRATEGY_NONE.
    if ( strategy != STRATEGY_NONE )
      ((WeightedSolver) getSolver()).addCandidateConflict( item1, item2, weight );
  }

  /**
   * Stores the overlap weight of the two candidates on the conflict graph edge, unless the strategy is none.
   */

  protected void addEdge(
    LabelCandidate item,
    LabelCandidate conflict,
    Edge           edge )
  {
    double weight;

    // Under STRATEGY_NONE no weight is stored for the edge.
    if ( strategy != STRATEGY_NONE )
    {
      weight = Overlaps.weight( item.getBox(), conflict.getBox() );
      edgeWeights.setDouble( edge, weight );
    }
  }

  /**
   * Reports a conflict between a candidate and a node, unless the strategy is none
   * or the node is skipped.
   */

  protected void addVertex(
    LabelCandidate item,
    Node           node,
    Rect           bounds )
  {
    if ( strategy == STRATEGY_NONE )
      return;

    // skipFilter stays null until the first call to optimize.
    if ( skipFilter != null && skipFilter.isSkipped( node ) )
      return;

    ((WeightedSolver) getSolver()).addNodeConflict( item, node, bounds );
  }

  /**
   * Reports a conflict between an enlarged candidate region and a node, unless the
   * strategy is none or the node is skipped.
   *
   * @param item candidate for the crossing analysis.
   * @param region enlarged region of the candidate.
   * @param node the node.
   * @param bounds bounds of the node.
   */

  private void addRegion(
          LabelCandidate item,
          OrientedBox    region,
          Node           node,
          Rect           bounds )
  {
    if ( strategy == STRATEGY_NONE )
      return;

    if ( skipFilter != null && skipFilter.isSkipped( node ) )
      return;

    ((WeightedSolver) getSolver()).addRegionConflict( item, region, bounds );
  }

  /**
   * Reports a conflict between a candidate and a segment of an edge, unless the strategy is none.
   */

  protected void addSegment(
    LabelCandidate item,
    Edge           edge,
    Segment        segment )
  {
    if ( strategy == STRATEGY_NONE )
      return;

    ((WeightedSolver) getSolver()).addEdgeConflict( item, edge, segment );
  }

  // Reports a conflict between an enlarged candidate region and an edge segment, unless the strategy is none.

  private void addRegionSegment(
    LabelCandidate item,
    OrientedBox    region,
    Segment        segment )
  {
    if ( strategy != STRATEGY_NONE )
      ((WeightedSolver) getSolver()).addRegionSegmentConflict( item, region, segment );
  }

  /**
   * Reports an overlap between a candidate and a node, if the candidate's box intersects the bounds
   * and the strategy is not none.
   *
   * @param item  candidate for crossing analysis.
   * @param vertex the node.
   * @param bounds box of overlapping regions.
   */

  protected void addIfOverlapping(
    LabelCandidate item,
    Node           vertex,
    Rect           bounds )
  {
    Rect box;

    if ( strategy == STRATEGY_NONE )
      return;

    // The intersection test uses a tolerance of 0.001.
    if ( OrientedBox.intersects( item.getBox(), bounds, 0.001 ) )
    {
      // The conflict receives both the node's full bounds and the overlapping region.
      box = graph.getBounds( vertex );

      ((WeightedSolver) getSolver()).addOverlapConflict( item, vertex, box, bounds );
    }
  }


  /**
   * Package-level static entry points that reach the private fields and reporting methods of the
   * given optimizer.
   */
  static
  boolean isCustomProfitOf(
          AbstractConflictOptimizer optimizer)
  {
    return optimizer.customProfit;
  }


  static
  void addRegionOf(
    AbstractConflictOptimizer optimizer,
    LabelCandidate item,
    OrientedBox    region,
    Node           vertex,
    Rect           bounds )
  {
    optimizer.addRegion( item, region, vertex, bounds );
  }


  static
  void addConflictOf(
    AbstractConflictOptimizer optimizer,
    LabelCandidate item1,
    LabelCandidate item2,
    double         weight )
  {
    optimizer.addConflict( item1, item2, weight );
  }


  static
  void addRegionSegmentOf(
    AbstractConflictOptimizer optimizer,
    LabelCandidate item,
    OrientedBox    region,
    Segment        segment )
  {
    optimizer.addRegionSegment( item, region, segment );
  }

}
