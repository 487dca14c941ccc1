/*
 * Wraps another copy handler and records which nodes and edges it is asked to add while one graph
 * is copied into another. After the copy, it writes master-to-local and local-to-master entries
 * for each copy into the data providers RouteGraph keeps per graph. Calls must run startTracking,
 * then addNode or addEdge, then applyChanges, because the lists exist only between startTracking
 * and applyChanges. Every call is also forwarded to the delegate, which defaults to a new
 * DefaultTracker.
 */
package app.table;

import b.copy.CopyHandler;
import app.graph.DataSource;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.EdgeMap;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.NodeMap;
import java.util.Map;

final class TrackingHandler implements CopyHandler {

   private final CopyHandler delegate;
   private final RouteGraph graph;
   private EdgeList addedEdges;
   private NodeList addedNodes;


   TrackingHandler(RouteGraph graph, CopyHandler delegate) {
      this.graph = graph;
      // A null delegate is replaced here, so the forwarding calls below need no null check.
      this.delegate = delegate != null?delegate:this.createDelegate();
      this.addedEdges = null;
      this.addedNodes = null;
   }

   public Node addNode(Graph target, Node node) {
      // Records the source-side node before delegating; applyChanges later looks up its copy in
      // nodeCopies by this same node.
      this.addedNodes.add(node);
      return this.delegate.addNode(target, node);
   }

   public Edge addEdge(Graph target, Node source, Node sink, Edge edge) {
      this.addedEdges.add(edge);
      return this.delegate.addEdge(target, source, sink, edge);
   }

   public Graph getGraph() {
      return this.delegate.getGraph();
   }

   /**
    * The delegate starts first, then fresh lists replace any from an earlier run, so each copy
    * tracks only its own additions.
    */
   public void startTracking(Graph source, Graph target) {
      this.delegate.startTracking(source, target);
      this.addedEdges = new EdgeList();
      this.addedNodes = new NodeList();
   }

   // Each graph keeps a mapping from master elements to its own elements and back;
   // the copied elements are registered in these mappings.
   public void applyChanges(Graph source, Graph target, Map nodeCopies, Map edgeCopies) {
      // Three cases follow. Copying out of the master fills the maps of target, with the source
      // element as master. Copying into the master fills the maps of source, with the copy as
      // master. Copying between two non-master graphs finds the master through the source's
      // local-to-master map.
      boolean sourceIsMaster = source == RouteGraph.getMasterGraph(this.graph);
      boolean targetIsMaster = target == RouteGraph.getMasterGraph(this.graph);
      if(!this.addedNodes.isEmpty()) {
         if(sourceIsMaster) {
            NodeMap toLocal = (NodeMap)RouteGraph.getDataProvider(this.graph, target, RouteGraph.masterToLocalNodeKey());
            NodeMap toMaster = (NodeMap)RouteGraph.getDataProvider(this.graph, target, RouteGraph.localToMasterNodeKey());
            NodeCursor cursor = this.addedNodes.nodes();

            while(cursor.ok()) {
               Node node = cursor.node();
               Object copy = nodeCopies.get(node);
               // Example: master node m copied to n in target stores m to n in toLocal and n to m
               // in toMaster.
               toLocal.set(node, copy);
               toMaster.set(copy, node);
               cursor.next();
            }
         } else if(targetIsMaster) {
            NodeMap toLocal = (NodeMap)RouteGraph.getDataProvider(this.graph, source, RouteGraph.masterToLocalNodeKey());
            NodeMap toMaster = (NodeMap)RouteGraph.getDataProvider(this.graph, source, RouteGraph.localToMasterNodeKey());
            NodeCursor cursor = this.addedNodes.nodes();

            while(cursor.ok()) {
               Node node = cursor.node();
               Object copy = nodeCopies.get(node);
               // Here the copy lives in the master, so the source node is the local side: toLocal
               // maps the copy to node and toMaster maps node back to the copy.
               toLocal.set(copy, node);
               toMaster.set(node, copy);
               cursor.next();
            }
         } else {
            DataSource sourceToMaster = RouteGraph.getDataProvider(this.graph, source, RouteGraph.localToMasterNodeKey());
            NodeMap toLocal = (NodeMap)RouteGraph.getDataProvider(this.graph, target, RouteGraph.masterToLocalNodeKey());
            NodeMap toMaster = (NodeMap)RouteGraph.getDataProvider(this.graph, target, RouteGraph.localToMasterNodeKey());
            NodeCursor cursor = this.addedNodes.nodes();

            while(cursor.ok()) {
               // Translating through the source's master keeps the target's entries pointing at
               // master elements rather than at elements of the intermediate source graph.
               Object master = sourceToMaster.get(cursor.node());
               Object copy = nodeCopies.get(cursor.node());
               toLocal.set(master, copy);
               toMaster.set(copy, master);
               cursor.next();
            }
         }
      }

      // Edges follow the same three cases as nodes, using the edge keys of RouteGraph.
      if(!this.addedEdges.isEmpty()) {
         if(sourceIsMaster) {
            EdgeMap toLocal = (EdgeMap)RouteGraph.getDataProvider(this.graph, target, RouteGraph.masterToLocalEdgeKey());
            EdgeMap toMaster = (EdgeMap)RouteGraph.getDataProvider(this.graph, target, RouteGraph.localToMasterEdgeKey());
            EdgeCursor cursor = this.addedEdges.edges();

            while(cursor.ok()) {
               Edge edge = cursor.edge();
               Object copy = edgeCopies.get(edge);
               toLocal.set(edge, copy);
               toMaster.set(copy, edge);
               cursor.next();
            }
         } else if(targetIsMaster) {
            EdgeMap toLocal = (EdgeMap)RouteGraph.getDataProvider(this.graph, source, RouteGraph.masterToLocalEdgeKey());
            EdgeMap toMaster = (EdgeMap)RouteGraph.getDataProvider(this.graph, source, RouteGraph.localToMasterEdgeKey());
            EdgeCursor cursor = this.addedEdges.edges();

            while(cursor.ok()) {
               Edge edge = cursor.edge();
               Object copy = edgeCopies.get(edge);
               toLocal.set(copy, edge);
               toMaster.set(edge, copy);
               cursor.next();
            }
         } else {
            DataSource sourceToMaster = RouteGraph.getDataProvider(this.graph, source, RouteGraph.localToMasterEdgeKey());
            EdgeMap toLocal = (EdgeMap)RouteGraph.getDataProvider(this.graph, target, RouteGraph.masterToLocalEdgeKey());
            EdgeMap toMaster = (EdgeMap)RouteGraph.getDataProvider(this.graph, target, RouteGraph.localToMasterEdgeKey());
            EdgeCursor cursor = this.addedEdges.edges();

            while(cursor.ok()) {
               Object master = sourceToMaster.get(cursor.edge());
               Object copy = edgeCopies.get(cursor.edge());
               toLocal.set(master, copy);
               toMaster.set(copy, master);
               cursor.next();
            }
         }
      }

      // Clearing the lists before delegating ends the tracking window, so another startTracking is
      // needed before the next addNode or addEdge.
      this.addedNodes = null;
      this.addedEdges = null;
      this.delegate.applyChanges(source, target, nodeCopies, edgeCopies);
   }

   /**
    * Returns the wrapped handler: either the one passed in or the DefaultTracker created in the
    * constructor.
    */
   CopyHandler getDelegate() {
      return this.delegate;
   }

   private CopyHandler createDelegate() {
      return new DefaultTracker();
   }

}
