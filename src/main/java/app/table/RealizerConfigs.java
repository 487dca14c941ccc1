package app.table;

import app.table.support.MiscBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
*A factory for configurations and global configuration management facility.<br>
*A realizer configuration collects bindings used by an instance of
*{@link GraphRealizer}. A {@link GraphRealizer} is associated with a
*configuration of this class via the {@link #applyConfiguration} method.
*
*@see NodeBinding
*@see EdgeBinding
*@see LabelBinding
*@see PortBinding
*@see ArrowBinding
*@see GroupBinding
*@see BendBinding
*@see StyleBinding
*@see ShapeBinding
*@see ColorBinding
*@see HandlerBinding
*@see PainterBinding
*/
public final class RealizerConfigs
{

    /**
    *Creates a new Map implementation that is appropiate for passing
    *to a {@link #addConfiguration} method call.
    *Each configuration binding must be
    *registered with the map that is created by this method. The map is
    *then given to {@link #addConfiguration} that creates the
    *configuration instance and inserts it into the internal
    *mapping.
    *
    *@return an implementation of the Map interface
    */
    public Map createMap()
    {
        // Keys are binding Class objects, and createConfiguration reads only those keys.
        return new HashMap();
    }

    /**
    *Adds a new configuration to this class.
    *
    *@param name the name of the configuration.
    *@param map a map that lists all configuration bindings.
    *           The map is supposed to be created via {@link #createMap}.
    */
    public void addConfiguration(String name, Map map)
    {
        // Bindings are copied out of the map now, so later map changes do not affect this
        // configuration. Reusing a name replaces the entry, but realizers already holding the old
        // configuration keep it.
        RealizerConfig c = createConfiguration(name, map);
        configs.put(name, c);
    }

    /**
    *Returns the configuration component for the given configuration
    *with the given class.
    *
    *@param name the name of the configuration.
    *@param clazz used to specify the configurator to be returned.
    *@return the requested configurator or null if it does not exist.
    */
    public Object getConfigFor(String name, Class clazz)
    {
        // An unknown name gives null here, unlike getConfiguration, which throws.
        RealizerConfig c = (RealizerConfig) configs.get(name);
        if(c == null)
        {
            return null;
        }
        // Classes are compared by identity, so a subclass or an unlisted class yields null. An
        // unset binding also yields null.
        if(clazz == NodeBinding.class)
        {
            return c.nodeBinding;
        }
        if(clazz == EdgeBinding.class)
        {
            return c.edgeBinding;
        }
        if(clazz == Realizer.class)
        {
            return c.realizer;
        }
        if(clazz == Decorator.class)
        {
            return c.decorator;
        }
        if(clazz == LabelBinding.class)
        {
            return c.labelBinding;
        }
        if(clazz == PortBinding.class)
        {
            return c.portBinding;
        }
        if(clazz == ArrowBinding.class)
        {
            return c.arrowBinding;
        }
        if(clazz == GroupBinding.class)
        {
            return c.groupBinding;
        }
        if(clazz == BendBinding.class)
        {
            return c.bendBinding;
        }
        if(clazz == StyleBinding.class)
        {
            return c.styleBinding;
        }
        if(clazz == ShapeBinding.class)
        {
            return c.shapeBinding;
        }
        if(clazz == MiscBinding.class)
        {
            return c.miscBinding;
        }
        if(clazz == ColorBinding.class)
        {
            return c.colorBinding;
        }
        if(clazz == HandlerBinding.class)
        {
            return c.handlerBinding;
        }
        if(clazz == PainterBinding.class)
        {
            return c.painterBinding;
        }
        if(clazz == CursorBinding.class)
        {
            return c.cursorBinding;
        } else
        {
            return clazz == ExtraBinding.class ?
                    c.extraBinding : null;
        }
    }

    RealizerConfig getDefault()
    {
        // The default configuration is never put in configs, so it is not reachable by name or
        // listed in getNames.
        return defaultConfig;
    }

    RealizerConfig getConfiguration(String name)
    {
        RealizerConfig c = (RealizerConfig) configs.get(name);
        if(c == null)
        {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \""
                    + name + "\"");
        } else
        {
            return c;
        }
    }

    /**
    *Registers the given configuration with the given
    *{@link GraphRealizer}.
    *
    *@param realizer the realizer to update.
    *@param name the name of the configuration to register.
    */
    public void applyConfiguration(GraphRealizer realizer, String name)
    {
        RealizerConfig config = getConfiguration(name);
        // Reapplying the configuration the realizer already holds does nothing and skips the
        // refresh.
        if(realizer.config != config)
        {
            realizer.config = config;
            refresh(realizer);
        }
    }

    /**
    * Returns a set of all currently existing configuration names.
    * The set is unmodifiable.
    * @return the names
    */
    public Set getNames()
    {
        // This is a live view of the registered names, so later adds and removes show through.
        return configNames;
    }

    /**
    *Removes a given configuration from this RealizerConfigs.
    *@param name the name of the configuration to be removed.
    */
    public void removeConfiguration(String name)
    {
        // Realizers already using the removed configuration keep their reference to it.
        configs.remove(name);
    }

    static void refresh(GraphRealizer realizer)
    {
        // The handler binding is optional. When it is null, only the state reset and view
        // invalidation happen.
        HandlerBinding handlerBinding = realizer.config.handlerBinding;
        if(handlerBinding != null)
        {
            handlerBinding.apply(realizer);
        }
        realizer.resetState();
        realizer.invalidateViews();
    }

    static void setConfigWithMap(GraphRealizer realizer, String name, Map map)
    {
        // Builds an unregistered configuration just for this realizer, so it cannot be found by
        // name. The refresh always runs.
        realizer.config = createConfiguration(name, map);
        refresh(realizer);
    }

    private static RealizerConfig createConfiguration(String name, Map map)
    {
        RealizerConfig c = new RealizerConfig(name);
        c.nodeBinding = (NodeBinding)map.get(NodeBinding.class);
        c.edgeBinding = (EdgeBinding)map.get(EdgeBinding.class);
        c.realizer = (Realizer)map.get(Realizer.class);
        c.decorator = (Decorator)map.get(Decorator.class);
        c.labelBinding = (LabelBinding)map.get(LabelBinding.class);
        c.portBinding = (PortBinding)map.get(PortBinding.class);
        c.arrowBinding = (ArrowBinding)map.get(ArrowBinding.class);
        c.groupBinding = (GroupBinding)map.get(GroupBinding.class);
        c.bendBinding = (BendBinding)map.get(BendBinding.class);
        c.styleBinding = (StyleBinding)map.get(StyleBinding.class);
        c.shapeBinding = (ShapeBinding)map.get(ShapeBinding.class);
        c.miscBinding = (MiscBinding)map.get(MiscBinding.class);
        c.colorBinding = (ColorBinding)map.get(ColorBinding.class);
        c.handlerBinding = (HandlerBinding)map.get(HandlerBinding.class);
        c.painterBinding = (PainterBinding)map.get(PainterBinding.class);
        c.cursorBinding = (CursorBinding)map.get(CursorBinding.class);
        c.extraBinding = (ExtraBinding)map.get(ExtraBinding.class);
        return c;
    }

    private RealizerConfigs()
    {
        // Separate from configs, so it is not listed or removable by name.
        defaultConfig = new RealizerConfig("DEFAULT");
        configs = new HashMap();
        // An unmodifiable view over the key set, so getNames follows configs without copying.
        configNames = Collections.unmodifiableSet(configs.keySet());
    }

    private final RealizerConfig defaultConfig; 
    Map configs; 
    Set configNames;

    /**
     * The marker is unused. It only limits which callers can construct an instance.
     */
    RealizerConfigs(ConfigMarker marker)
    {
        this();
    }
}
