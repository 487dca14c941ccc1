package app.table;

import java.awt.Component;

/**
 * A mode of a view that is active from start until its activation key is released on the
 * component, or until stop. A KeyReleaseHandler on the component ends it.
 */
public class ViewMode
{
    Component component;
    private boolean active;
    private int activationKey;
    private KeyReleaseHandler handler;

    public ViewMode(Component component)
    {
        this.component = component;
    }

    /**
     * Makes the mode active and installs one key handler on the component, if it has none yet.
     */
    public void start(int activationKey)
    {
        this.activationKey = activationKey;
        active = true;
        if(handler == null)
        {
            handler = new KeyReleaseHandler(this);
            component.addKeyListener(handler);
        }
    }

    /**
     * Only makes the mode inactive: the key handler detaches itself on the next key release.
     */
    public void stop()
    {
        active = false;
    }

    public boolean isActive()
    {
        return active;
    }

    static int getActivationKey(ViewMode mode)
    {
        return mode.activationKey;
    }

    static void setHandler(ViewMode mode, KeyReleaseHandler handler)
    {
        mode.handler = handler;
    }
}
