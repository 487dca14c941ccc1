package app.table;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyReleaseHandler implements KeyListener
{
    KeyReleaseHandler(ViewMode mode)
    {
        dcv = mode;
    }

    /**
     * Only key releases are acted on.
     */
    public void keyTyped(KeyEvent keyevent)
    {
    }

    public void keyPressed(KeyEvent keyevent)
    {
    }

    public void keyReleased(KeyEvent keyevent)
    {
        // Releasing the activation key stops an active mode.
        if(dcv.isActive() && keyevent.getKeyCode() == ViewMode.getActivationKey(dcv))
        {
            dcv.stop();
        }
        // Once the mode is inactive, for whatever reason, this listener detaches itself and clears
        // the mode's handler.
        if(!dcv.isActive())
        {
            dcv.component.removeKeyListener(this);
            ViewMode.setHandler(dcv, null);
        }
    }

    private final ViewMode dcv; 
}
