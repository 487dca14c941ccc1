/*
 * Keeps named RouteContext objects, each a bundle of handler objects looked up by handler class,
 * plus one built-in "DEFAULT" context that holds only a bend handler and a path calculator.
 * register reads every handler from a map keyed by Class, rejects the bundle when the path or bend
 * entry is missing, and stores it under its name. defaultHandlers builds a map holding just those
 * two required entries. lookup returns one handler of a named context by class, attach binds a
 * registered context to a ClassCache target, and getNames exposes a live read-only view of the
 * registered names.
 */
package app.table;

import b.j.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContextRegistry {

   private static final long key = BitKey.create(5372489134665682730L, -8048352747952984490L, null).update(217410560590500L);

   /**
    * Built once in the constructor and never put into contexts, so lookup, attach and unregister
    * cannot reach or remove it; only getDefaultContext returns it.
    */
   private final RouteContext defaultContext;
   /**
    * Maps a context name to its RouteContext; as a plain HashMap it also accepts a null name as a
    * key.
    */
   Map contexts;
   /**
    * Unmodifiable view over the key set of contexts, so it reflects later register and unregister
    * calls rather than being a snapshot.
    */
   Set names;


   ContextRegistry() {
      defaultContext = new RouteContext("DEFAULT");
      defaultContext.bendHandler = new DefaultBendHandler();
      defaultContext.pathHandler = new DefaultPathCalculator();
      contexts = new HashMap();
      // Wrapping the live key set means getNames never needs rebuilding; callers cannot modify it,
      // but they see it change.
      names = Collections.unmodifiableSet(contexts.keySet());
   }

   /**
    * Returns a fresh mutable map on each call, so a caller can add more handler entries and pass
    * it to register; its two entries are exactly the ones register requires, so register(name,
    * defaultHandlers()) passes both checks.
    */
   public Map defaultHandlers() {
      Map handlers = new HashMap();
      // Each ClassCache test here and below loads the class on first use and keeps it in a static
      // field, so later calls compare against the same Class object.
      handlers.put(ClassCache.bendHandlerClass == null?(ClassCache.bendHandlerClass = ClassCache.loadClass("b.j.fG")):ClassCache.bendHandlerClass, new DefaultBendHandler());
      handlers.put(ClassCache.pathHandlerClass == null?(ClassCache.pathHandlerClass = ClassCache.loadClass("b.j.kq")):ClassCache.pathHandlerClass, new DefaultPathCalculator());
      return handlers;
   }

   /**
    * Every handler slot is filled from handlers by its class key; an absent key leaves that slot
    * null, which lookup later returns as null. Each value is cast to its slot type, so a value
    * stored under the wrong key throws ClassCastException before the checks below run.
    */
   public void register(String name, Map handlers) {
      RouteContext context = new RouteContext(name);
      context.nodeHandler = (fO)handlers.get(ClassCache.nodeHandlerClass == null?(ClassCache.nodeHandlerClass = ClassCache.loadClass("b.j.fO")):ClassCache.nodeHandlerClass);
      context.edgeHandler = (in)handlers.get(ClassCache.edgeHandlerClass == null?(ClassCache.edgeHandlerClass = ClassCache.loadClass("b.j.in")):ClassCache.edgeHandlerClass);
      context.portHandler = (cP)handlers.get(ClassCache.portHandlerClass == null?(ClassCache.portHandlerClass = ClassCache.loadClass("b.j.cP")):ClassCache.portHandlerClass);
      context.shapeHandler = (bF)handlers.get(ClassCache.shapeHandlerClass == null?(ClassCache.shapeHandlerClass = ClassCache.loadClass("b.j.bF")):ClassCache.shapeHandlerClass);
      context.labelHandler = (eZ)handlers.get(ClassCache.labelHandlerClass == null?(ClassCache.labelHandlerClass = ClassCache.loadClass("b.j.eZ")):ClassCache.labelHandlerClass);
      context.pathHandler = (kq)handlers.get(ClassCache.pathHandlerClass == null?(ClassCache.pathHandlerClass = ClassCache.loadClass("b.j.kq")):ClassCache.pathHandlerClass);
      context.costHandler = (i9)handlers.get(ClassCache.costHandlerClass == null?(ClassCache.costHandlerClass = ClassCache.loadClass("b.j.i9")):ClassCache.costHandlerClass);
      context.gridHandler = (iQ)handlers.get(ClassCache.gridHandlerClass == null?(ClassCache.gridHandlerClass = ClassCache.loadClass("b.j.iQ")):ClassCache.gridHandlerClass);
      context.routeHandler = (au)handlers.get(ClassCache.routeHandlerClass == null?(ClassCache.routeHandlerClass = ClassCache.loadClass("b.j.au")):ClassCache.routeHandlerClass);
      context.layerHandler = (bb)handlers.get(ClassCache.layerHandlerClass == null?(ClassCache.layerHandlerClass = ClassCache.loadClass("b.j.bb")):ClassCache.layerHandlerClass);
      context.bendHandler = (fG)handlers.get(ClassCache.bendHandlerClass == null?(ClassCache.bendHandlerClass = ClassCache.loadClass("b.j.fG")):ClassCache.bendHandlerClass);
      context.connectorHandler = (cv)handlers.get(ClassCache.connectorHandlerClass == null?(ClassCache.connectorHandlerClass = ClassCache.loadClass("b.j.cv")):ClassCache.connectorHandlerClass);
      context.obstacleHandler = (iG)handlers.get(ClassCache.obstacleHandlerClass == null?(ClassCache.obstacleHandlerClass = ClassCache.loadClass("b.j.iG")):ClassCache.obstacleHandlerClass);
      context.spacingHandler = (iL)handlers.get(ClassCache.spacingHandlerClass == null?(ClassCache.spacingHandlerClass = ClassCache.loadClass("b.j.iL")):ClassCache.spacingHandlerClass);
      context.marginHandler = (aB)handlers.get(ClassCache.marginHandlerClass == null?(ClassCache.marginHandlerClass = ClassCache.loadClass("b.j.aB")):ClassCache.marginHandlerClass);
      context.routeFinder = (ha)handlers.get(ClassCache.routeFinderClass == null?(ClassCache.routeFinderClass = ClassCache.loadClass("b.j.ha")):ClassCache.routeFinderClass);
      // The checks run after all slots are read and before the put, so a rejected bundle leaves
      // any context already stored under the same name in place.
      if(context.pathHandler == null) {
         throw new IllegalArgumentException("Need PathCalculator instance!");
      } else if(context.bendHandler == null) {
         throw new IllegalArgumentException("Need BendHandler instance!");
      } else {
         // HashMap.put replaces an earlier context registered under the same name.
         this.contexts.put(name, context);
      }
   }

   /**
    * Returns null when no context has the name, when the slot is empty, or when type is none of
    * the sixteen handler classes. Matching uses ==, so only the exact cached Class objects match.
    * For example, lookup("DEFAULT", t) returns null unless a context was also registered under
    * "DEFAULT", because the built-in default is not in contexts.
    */
   public Object lookup(String name, Class type) {
      RouteContext context = (RouteContext)this.contexts.get(name);
      return context == null?null:(type == (ClassCache.nodeHandlerClass == null?(ClassCache.nodeHandlerClass = ClassCache.loadClass("b.j.fO")):ClassCache.nodeHandlerClass)?context.nodeHandler:(type == (ClassCache.edgeHandlerClass == null?(ClassCache.edgeHandlerClass = ClassCache.loadClass("b.j.in")):ClassCache.edgeHandlerClass)?context.edgeHandler:(type == (ClassCache.portHandlerClass == null?(ClassCache.portHandlerClass = ClassCache.loadClass("b.j.cP")):ClassCache.portHandlerClass)?context.portHandler:(type == (ClassCache.shapeHandlerClass == null?(ClassCache.shapeHandlerClass = ClassCache.loadClass("b.j.bF")):ClassCache.shapeHandlerClass)?context.shapeHandler:(type == (ClassCache.labelHandlerClass == null?(ClassCache.labelHandlerClass = ClassCache.loadClass("b.j.eZ")):ClassCache.labelHandlerClass)?context.labelHandler:(type == (ClassCache.pathHandlerClass == null?(ClassCache.pathHandlerClass = ClassCache.loadClass("b.j.kq")):ClassCache.pathHandlerClass)?context.pathHandler:(type == (ClassCache.costHandlerClass == null?(ClassCache.costHandlerClass = ClassCache.loadClass("b.j.i9")):ClassCache.costHandlerClass)?context.costHandler:(type == (ClassCache.gridHandlerClass == null?(ClassCache.gridHandlerClass = ClassCache.loadClass("b.j.iQ")):ClassCache.gridHandlerClass)?context.gridHandler:(type == (ClassCache.routeHandlerClass == null?(ClassCache.routeHandlerClass = ClassCache.loadClass("b.j.au")):ClassCache.routeHandlerClass)?context.routeHandler:(type == (ClassCache.layerHandlerClass == null?(ClassCache.layerHandlerClass = ClassCache.loadClass("b.j.bb")):ClassCache.layerHandlerClass)?context.layerHandler:(type == (ClassCache.bendHandlerClass == null?(ClassCache.bendHandlerClass = ClassCache.loadClass("b.j.fG")):ClassCache.bendHandlerClass)?context.bendHandler:(type == (ClassCache.connectorHandlerClass == null?(ClassCache.connectorHandlerClass = ClassCache.loadClass("b.j.cv")):ClassCache.connectorHandlerClass)?context.connectorHandler:(type == (ClassCache.obstacleHandlerClass == null?(ClassCache.obstacleHandlerClass = ClassCache.loadClass("b.j.iG")):ClassCache.obstacleHandlerClass)?context.obstacleHandler:(type == (ClassCache.spacingHandlerClass == null?(ClassCache.spacingHandlerClass = ClassCache.loadClass("b.j.iL")):ClassCache.spacingHandlerClass)?context.spacingHandler:(type == (ClassCache.marginHandlerClass == null?(ClassCache.marginHandlerClass = ClassCache.loadClass("b.j.aB")):ClassCache.marginHandlerClass)?context.marginHandler:(type == (ClassCache.routeFinderClass == null?(ClassCache.routeFinderClass = ClassCache.loadClass("b.j.ha")):ClassCache.routeFinderClass)?context.routeFinder:null))))))))))))))));
   }

   RouteContext getDefaultContext() {
      return this.defaultContext;
   }

   /**
    * Only registered names resolve, and an unknown name ends in IllegalArgumentException. If
    * target already has that context, nothing happens; otherwise the context is swapped in, the
    * new context's spacing handler (if any) is told of the change, and target.release() is called.
    */
   public void attach(ClassCache target, String name) {
      RouteContext context = (RouteContext)this.contexts.get(name);
      if(context != null) {
         // The identity check skips notification and release when the same context is attached
         // again.
         if(ClassCache.getContext(target) != context) {
            ClassCache.setContext(target, context);
            if(ClassCache.getContext(target).spacingHandler != null) {
               ClassCache.getContext(target).spacingHandler.contextChanged(target);
            }

            target.release();
            if(!DebugFlags.enabled) {
               return;
            }
         } else {
            return;
         }
      }

      throw new IllegalArgumentException();
   }

   public Set getNames() {
      return this.names;
   }

   /**
    * Removing an unknown name does nothing; only the map entry is removed, and the names view
    * shrinks with it.
    */
   public void unregister(String name) {
      this.contexts.remove(name);
   }

}
