package app.table;

import java.awt.print.PageFormat;

import javax.swing.SwingUtilities;

/**
 * A print preview whose painter gets a new page format on the event thread.
 */
public class PrintView
{
    private PagePainter painter;

    public void setPainter(PagePainter painter)
    {
        this.painter = painter;
    }

    /**
     * The painter that is set when the event thread runs the update gets the format.
     */
    public void setPageFormat(PageFormat pf)
    {
        SwingUtilities.invokeLater(new PageFormatUpdater(this, pf));
    }

    static PagePainter getPainter(PrintView view)
    {
        return view.painter;
    }
}
