/*
 * Tests four editor pieces: a view mode that ends on key release, a print view that hands its page
 * format to the current painter, an editor action that resolves and runs commands, and selection
 * handles painted and hit around a box. Key events are sent straight to the panel's listeners,
 * while the print view test waits on the Swing event thread.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.util.*;
import javax.swing.*;
import org.junit.Test;

public class EditorPartsTest
{
    /**
     * Calls each key listener directly instead of posting to the event queue, so the effect is
     * visible as soon as this returns.
     */
    private static void release(JPanel panel, int key)
    {
        KeyEvent e = new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED);
        for(KeyListener l : panel.getKeyListeners())
            l.keyReleased(e);
    }

    /**
     * Releasing another key leaves the mode active, while releasing its activation key ends it and
     * removes the handler. After stop the handler stays on the component until the next release of
     * any key, which then detaches it.
     */
    @Test
    public void viewModeEndsOnKeyRelease()
    {
        JPanel panel = new JPanel();
        ViewMode mode = new ViewMode(panel);
        mode.start(KeyEvent.VK_SPACE);
        assertTrue(mode.isActive());
        assertEquals(1, panel.getKeyListeners().length);
        release(panel, KeyEvent.VK_A);
        assertTrue(mode.isActive());
        release(panel, KeyEvent.VK_SPACE);
        assertFalse(mode.isActive());
        assertEquals(0, panel.getKeyListeners().length);

        mode.start(KeyEvent.VK_SPACE);
        mode.stop();
        assertEquals(1, panel.getKeyListeners().length);
        release(panel, KeyEvent.VK_A);
        assertEquals(0, panel.getKeyListeners().length);
    }

    /**
     * Both calls run inside one task on the event thread, and the empty second invokeAndWait lets
     * any work they posted finish first. The test then expects only the painter set last to
     * receive the format, and the first painter never to see it.
     */
    @Test
    public void printViewHandsFormatToCurrentPainter() throws Exception
    {
        PrintView view = new PrintView();
        PageFormat pf = new PageFormat();
        PageFormat[] got = new PageFormat[2];
        view.setPainter(f -> got[0] = f);
        SwingUtilities.invokeAndWait(() -> {
            view.setPageFormat(pf);
            view.setPainter(f -> got[1] = f);
        });
        SwingUtilities.invokeAndWait(() -> {});
        assertNull(got[0]);
        assertSame(pf, got[1]);
    }

    @Test
    public void editorActionRunsResolvedCommand()
    {
        List ran = new ArrayList();
        GraphEditor editor = new GraphEditor()
        {
            protected Object resolve(ActionEvent e)
            {
                return e.getActionCommand();
            }

            protected void execute(Object command)
            {
                ran.add(command);
            }
        };
        Action action = editor.createAction("zoom");
        action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "in"));
        assertEquals(Collections.singletonList("in"), ran);
    }

    /**
     * Records each painted handle as "handle:x,y" and checks the colour it is painted with. A hit
     * is any point within 3 of a handle on both axes.
     */
    private static class Handles extends SelectionHandles
    {
        final List painted = new ArrayList();

        Handles(int mask)
        {
            super(mask);
        }

        protected void paintHandle(byte h, double x, double y, Graphics2D g)
        {
            assertEquals(DebugFlags.defaultColor(), g.getColor());
            painted.add(h + ":" + (int) x + "," + (int) y);
        }

        protected boolean hitHandle(byte h, double x, double y, double xPos, double yPos)
        {
            return Math.abs(x - xPos) <= 3 && Math.abs(y - yPos) <= 3;
        }
    }

    /**
     * The box runs from 10,20 and is 40 by 30, so x 4 is 10 minus 6, 30 is the middle and 56 is 50
     * plus 6, and in y 14, 35 and 56 follow the same way. The point 55,36 is within 3 of handle 7
     * at 56,35. The centre and any point under mask 0 give 8, which means no handle. A mask of 255
     * paints all eight handles, each in the default colour rather than the white set on g.
     */
    @Test
    public void handlesPaintAndHitAroundBounds()
    {
        DebugFlags f = new DebugFlags(10, 20, 40, 30);
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        g.setColor(java.awt.Color.WHITE);
        Handles all = new Handles(255);
        all.paintHandles(f, g);
        assertEquals(Arrays.asList("0:4,14", "1:30,14", "2:56,14", "6:4,35", "7:56,35", "3:4,56",
                "4:30,56", "5:56,56"), all.painted);
        assertEquals(7, all.findHandleAt(f, 55, 36));
        assertEquals(8, all.findHandleAt(f, 30, 35));
        Handles none = new Handles(0);
        none.paintHandles(f, g);
        assertTrue(none.painted.isEmpty());
        assertEquals(8, none.findHandleAt(f, 4, 14));
    }
}
