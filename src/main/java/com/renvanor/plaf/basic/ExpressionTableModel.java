/*
 * Two-column table model over an ExpressionModel. Column 0 holds each expression's text and is the
 * only editable column; column 1 holds its last result. At construction it registers itself as a
 * listener on the model and turns each addition or removal into a single-row table event. Editing
 * column 0 stores the new text. If the viewer has a current component, it also re-evaluates the
 * expression at once against that component and refreshes both the result cell and the UI's
 * display of the selection.
 */
package com.renvanor.plaf.basic;

import com.renvanor.Messages;
import com.renvanor.expression.Expression;
import com.renvanor.expression.ExpressionModelEvent;
import com.renvanor.expression.ExpressionModel;
import com.renvanor.expression.ExpressionModelListener;

import javax.script.ScriptContext;
import javax.script.SimpleScriptContext;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for expression viewer table.
 * 
 */
public final class ExpressionTableModel extends AbstractTableModel 
    implements ExpressionModelListener {

    /**
     * Header labels come from message keys, and their count fixes getColumnCount at two.
     */
    private String[] columnNames = {
            Messages.getString("BasicExpressionViewerUI.2"), //$NON-NLS-1$
            Messages.getString("BasicExpressionViewerUI.3"), //$NON-NLS-1$
    };
    
    private ExpressionModel expressions;
    
    private BasicExpressionViewerUI ui;
    
    
    public ExpressionTableModel(BasicExpressionViewerUI ui, ExpressionModel expressions) {
        this.ui = ui;
        this.expressions = expressions;
        this.expressions.addExpressionModelListener(this);
    }
    
    @Override
    public final String getColumnName(int column) {
        return columnNames[column];
    }
    
    @Override
    public final int getRowCount() {
        return expressions.size();
    }

    @Override
    public final int getColumnCount() {
        return columnNames.length;
    }
    
    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            Expression expr = this.expressions.get(rowIndex);
            expr.setExpression((String) aValue);
            // Without a current component nothing is evaluated, so the stored result is left as it
            // was.
            if (this.ui.viewer.getCurrentComponent() != null) {
                // Each edit gets a fresh context that exposes the current component to the script
                // under the name comp, in engine scope.
                SimpleScriptContext context = new SimpleScriptContext();
                context.setAttribute(
                    "comp", //$NON-NLS-1$
                    this.ui.viewer.getCurrentComponent(), 
                    ScriptContext.ENGINE_SCOPE
                );
                
                expr.evaluate(context);
                fireTableCellUpdated(rowIndex, 1);
                ui.showSelected();
            }
        }
    }
    
    @Override
    public final Object getValueAt(int rowIndex, int colIndex) {
        Expression expr = this.expressions.get(rowIndex);
        switch (colIndex) {
        case 0:  return expr.getExpression();
        // Any column other than 0 returns the result, so an index past 1 still yields the result
        // and does not fail here.
        default: return expr.getResult();
        }
    } 
    
    @Override
    public final void expressionAdded(ExpressionModelEvent e) {
        this.fireTableRowsInserted(e.getIndex(), e.getIndex());
    }
    
    @Override
    public final void expressionRemoved(ExpressionModelEvent e) {
        this.fireTableRowsDeleted(e.getIndex(), e.getIndex());
    }
    
    public final Expression getExpressionAt(int index) {
        return this.expressions.get(index);
    }
}
