/*
 * Swing action, named at construction, that asks the editor to resolve each action event and then
 * executes the result.
 */
package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToolAction extends AbstractAction
{
    private final GraphEditor editor;
 
    ToolAction(GraphEditor editor, String name)
    {
        super(name);
        this.editor = editor;
    }

    @Override
    public void actionPerformed(ActionEvent ev)
    {
        editor.execute(editor.resolve(ev));
    }
}
