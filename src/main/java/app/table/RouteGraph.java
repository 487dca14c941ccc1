package app.table;

import app.graph.DataSource;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import b.copy.CopyHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * A master graph and its local graphs. Copies between them go through a TrackingHandler, which
 * keeps, for each local graph, the mapping of its nodes and edges to the master's and back.
 */
public class RouteGraph
{
    private static final Object MASTER_TO_LOCAL_NODE = "masterToLocalNode";
    private static final Object LOCAL_TO_MASTER_NODE = "localToMasterNode";
    private static final Object MASTER_TO_LOCAL_EDGE = "masterToLocalEdge";
    private static final Object LOCAL_TO_MASTER_EDGE = "localToMasterEdge";

    private final Graph master;
    private final TrackingHandler handler;
    // Each local graph to its four maps, by key.
    private final Map localMaps = new HashMap();

    /**
     * A null handler stands for a DefaultTracker.
     */
    public RouteGraph(Graph master, CopyHandler handler)
    {
        this.master = master;
        this.handler = new TrackingHandler(this, handler);
    }

    /**
     * A new graph from the handler, registered as a local graph with empty maps.
     */
    public Graph createLocalGraph()
    {
        Graph local = handler.getGraph();
        Map maps = new HashMap();
        maps.put(MASTER_TO_LOCAL_NODE, local.createNodeMap());
        maps.put(LOCAL_TO_MASTER_NODE, local.createNodeMap());
        maps.put(MASTER_TO_LOCAL_EDGE, local.createEdgeMap());
        maps.put(LOCAL_TO_MASTER_EDGE, local.createEdgeMap());
        localMaps.put(local, maps);
        return local;
    }

    /**
     * Copies the nodes and the edges of source between them into target, and returns the copy of
     * each node.
     */
    public Map copy(Graph source, Graph target, NodeList nodes)
    {
        Map nodeCopies = new HashMap();
        Map edgeCopies = new HashMap();
        handler.startTracking(source, target);
        for(NodeCursor nc = nodes.nodes(); nc.ok(); nc.next())
        {
            nodeCopies.put(nc.node(), handler.addNode(target, nc.node()));
        }
        for(EdgeCursor ec = source.edges(); ec.ok(); ec.next())
        {
            Edge edge = ec.edge();
            Node sourceCopy = (Node)nodeCopies.get(edge.source());
            Node targetCopy = (Node)nodeCopies.get(edge.target());
            if(sourceCopy != null && targetCopy != null)
            {
                edgeCopies.put(edge, handler.addEdge(target, sourceCopy, targetCopy, edge));
            }
        }
        handler.applyChanges(source, target, nodeCopies, edgeCopies);
        return nodeCopies;
    }

    /**
     * The master node or edge of a node or edge of the local graph.
     */
    public Object toMaster(Graph local, Object localElement)
    {
        Object key = localElement instanceof Edge ? LOCAL_TO_MASTER_EDGE : LOCAL_TO_MASTER_NODE;
        return getDataProvider(this, local, key).get(localElement);
    }

    /**
     * The node or edge of the local graph that stands for a master node or edge.
     */
    public Object toLocal(Graph local, Object masterElement)
    {
        Object key = masterElement instanceof Edge ? MASTER_TO_LOCAL_EDGE : MASTER_TO_LOCAL_NODE;
        return getDataProvider(this, local, key).get(masterElement);
    }

    static Graph getMasterGraph(RouteGraph routeGraph)
    {
        return routeGraph.master;
    }

    /**
     * The map under key of a local graph; the master graph has none.
     */
    static DataSource getDataProvider(RouteGraph routeGraph, Graph local, Object key)
    {
        return (DataSource)((Map)routeGraph.localMaps.get(local)).get(key);
    }

    static Object masterToLocalNodeKey()
    {
        return MASTER_TO_LOCAL_NODE;
    }

    static Object localToMasterNodeKey()
    {
        return LOCAL_TO_MASTER_NODE;
    }

    static Object masterToLocalEdgeKey()
    {
        return MASTER_TO_LOCAL_EDGE;
    }

    static Object localToMasterEdgeKey()
    {
        return LOCAL_TO_MASTER_EDGE;
    }
}
