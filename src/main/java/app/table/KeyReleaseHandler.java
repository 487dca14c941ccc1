/*
 * Key listener that stops a view mode when the mode's activation key is released, then detaches
 * itself from the mode's component.
 */
package app.table;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyReleaseHandler implements KeyListener
{
    KeyReleaseHandler(ViewMode mode)
    {
        this.mode = mode;
    }

    public void keyTyped(KeyEvent keyevent)
    {
    }

    public void keyPressed(KeyEvent keyevent)
    {
    }

    /**
     * Only a release of the mode's own activation key stops an active mode; other keys pass
     * through.
     */
    public void keyReleased(KeyEvent keyevent)
    {
        if(mode.isActive() && keyevent.getKeyCode() == ViewMode.getActivationKey(mode))
        {
            mode.stop();
        }
        // The mode state is read again after the stop step. Whenever the mode is inactive, the
        // listener removes itself and clears the mode's handler, even if it never called stop.
        if(!mode.isActive())
        {
            mode.component.removeKeyListener(this);
            ViewMode.setHandler(mode, null);
        }
    }

    private final ViewMode mode; 
}
