package app.table;

import java.awt.print.PageFormat;

/**
 * Caller's painter of the pages of a {@link PrintView}.
 */
public interface PagePainter
{
    void setPageFormat(PageFormat pf);
}
