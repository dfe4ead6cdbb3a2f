/*
 * Sets the UI's delete action enabled whenever at least one table row is selected. Once the
 * selection stops adjusting, it asks the UI to show the selected expression.
 */
package com.renvanor.plaf.basic;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ExpressionSelectionListener implements ListSelectionListener {

    private BasicExpressionViewerUI ui;
    
    
    ExpressionSelectionListener(BasicExpressionViewerUI ui) {
        this.ui = ui;
    }

    @Override
    public final void valueChanged(ListSelectionEvent e) {
        this.ui.deleteAction.setEnabled(this.ui.table.getSelectedRowCount() > 0);
        if (e.getValueIsAdjusting()) {
            return;
        }
        this.ui.showSelected();
    }
}
