package app.table;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Base of the caller's editor: its actions resolve each event into a command and execute it.
 */
public abstract class GraphEditor
{
    /**
     * Returns a new action of the given name that runs the command resolved from its event.
     */
    public Action createAction(String name)
    {
        return new ToolAction(this, name);
    }

    protected abstract Object resolve(ActionEvent e);

    protected abstract void execute(Object command);
}
