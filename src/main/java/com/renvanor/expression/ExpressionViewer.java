/*
 * Swing component that tracks a current component and owns an ExpressionModel of expressions. The
 * current component is set either by a CurrentComponentListener event or by select, and each real
 * change is announced as a "current" property change. The model is created lazily on first request
 * and can be discarded with resetExpressions.
 */
package com.renvanor.expression;

import com.renvanor.InspectorTarget;
import com.renvanor.event.CurrentComponentEvent;
import com.renvanor.event.CurrentComponentListener;
import com.renvanor.plaf.basic.BasicExpressionViewerUI;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;

public final class ExpressionViewer extends JComponent implements InspectorTarget,
CurrentComponentListener {

  private ExpressionModel expressions;
  private Component currentComponent;
  private JTextField textField = new com.renvanor.component.FixedWidthComponent();

  @Override
  public final String getUIClassID() {
    return "ExpressionViewerUI";
  }

  @Override
  public final void updateUI() {
    // Uses the look and feel's delegate when one is registered under "ExpressionViewerUI",
    // otherwise falls back to BasicExpressionViewerUI.
    if ( UIManager.getLookAndFeel().getDefaults().containsKey( getUIClassID() ) ) {
      setUI( UIManager.getUI( this ) );
    } else {
      setUI( new BasicExpressionViewerUI() );
    }
  }

  public final void componentChanged( CurrentComponentEvent e ) {
    setCurrentComponent( e.getCurrent() );
  }

  private void setCurrentComponent( Component value ) {
    // Compared by identity, so setting the same component again fires no property change.
    if ( value != currentComponent ) {
      Component previousComponent = currentComponent;
      currentComponent = value;
      firePropertyChange( "current", previousComponent, currentComponent );
    }
  }

  public final Component getCurrentComponent() {
    return currentComponent;
  }

  public final ExpressionModel getExpressions() {
    if ( expressions == null ) {
      expressions = new ExpressionModel();
    }
    return expressions;
  }

  /**
   * The next getExpressions call builds a new empty model; listeners added to the old model stay
   * attached to it.
   */
  public final void resetExpressions() {
    expressions = null;
  }

  public final JComponent getView() {
    return this;
  }

  public final void select( Component component ) {
    setCurrentComponent( component );
  }

  public final String getTitle() {
    return com.renvanor.Messages.getString( "ExpressionViewer.0" );
  }

  public final JTextField getTextField() {
    return textField;
  }

  public ExpressionViewer() {
    super();
    updateUI();
  }

}
