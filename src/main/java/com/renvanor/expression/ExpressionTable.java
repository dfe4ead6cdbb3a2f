/*
 * Inspector table whose cell editors get a line border in the grid color and whose text editors
 * have all their content selected as editing starts.
 */
package com.renvanor.expression;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

public final class ExpressionTable extends com.renvanor.component.InspectorTable {

  public ExpressionTable( TableModel model ) {
    super( model );
  }

  public ExpressionTable() {
    super();
  }

  @Override
  public final Component prepareEditor( TableCellEditor editor, int row,
      int column ) {
    Component component = super.prepareEditor( editor, row, column );
    // Editors that are not JComponents are returned unchanged, without the border.
    if ( component instanceof JComponent ) {
      ( ( JComponent ) component ).setBorder( BorderFactory
          .createLineBorder( getGridColor() ) );
    }
    return component;
  }

  @Override
  public final boolean editCellAt( int row, int column, EventObject e ) {
    boolean result = super.editCellAt( row, column, e );
    if ( result ) {
      Component component = getEditorComponent();
      if( component instanceof JTextComponent ) {
        // invokeLater delays the select-all until the event that started editing has been handled
        // and the editor is in place; only text editors qualify because SelectAllTask casts to
        // JTextComponent.
        SwingUtilities.invokeLater( new SelectAllTask( this ) );
      }
    }
    return result;
  }
}
