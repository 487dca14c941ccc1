/*
 * Runnable that passes its stored page format to the print view's painter when it runs.
 */
package app.table;

import java.awt.print.PageFormat;

class PageFormatUpdater implements Runnable
{
    private final PrintView printView;
    private final PageFormat pageFormat;

    PageFormatUpdater(PrintView pview, PageFormat pf)
    {
        printView = pview;
        pageFormat = pf;
    }

    public void run()
    {
        // The painter is looked up at run time, not at construction.
        PagePainter painter = PrintView.getPainter(printView);
        painter.setPageFormat(pageFormat);
    }
}
