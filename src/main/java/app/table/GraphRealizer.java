package app.table;

/**
 * Base of the caller's realizers: holds the configuration that {@link RealizerConfigs} applied,
 * and is told to reset and redraw when it changes.
 */
public abstract class GraphRealizer
{
    private static final RealizerConfigs configs = new RealizerConfigs(new ConfigMarker());

    RealizerConfig config = configs.getDefault();

    /**
     * Returns the one registry of realizer configurations.
     */
    public static RealizerConfigs getConfigs()
    {
        return configs;
    }

    protected abstract void resetState();

    protected abstract void invalidateViews();
}
