package com.renvanor.expression;

import com.renvanor.Aat;
import com.renvanor.event.CurrentComponentEvent;
import com.renvanor.event.CurrentComponentListener;
import com.renvanor.plaf.basic.BasicExpressionViewerUI;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;

public final class ExpressionViewer extends JComponent implements Aat,
CurrentComponentListener {

  private ExpressionModel expressions;
  private Component currentComponent;
  private JTextField textField = new com.renvanor.component.Aag();

  @Override
  public final String getUIClassID() {
    return "ExpressionViewerUI";
  }

  @Override
  public final void updateUI() {
    // Falls back to the basic UI when the look and feel has no delegate for this class ID.
    if ( UIManager.getLookAndFeel().getDefaults().contains( getUIClassID() ) ) {
      setUI( UIManager.getUI( this ) );
    } else {
      setUI( new BasicExpressionViewerUI() );
    }
  }

  public final void componentChanged( CurrentComponentEvent e ) {
    setCurrentComponent( e.getCurrent() );
  }

  private void setCurrentComponent( Component value ) {
    // Compares by identity, so only a different instance fires the "current" property change.
    if ( value != currentComponent ) {
      Component previousComponent = currentComponent;
      currentComponent = value;
      firePropertyChange( "current", previousComponent, currentComponent );
    }
  }

  public final Component getCurrentComponent() {
    return currentComponent;
  }

  /**
   * Created lazily. After resetExpressions, the next call returns a fresh, empty model.
   */
  public final ExpressionModel getExpressions() {
    if ( expressions == null ) {
      expressions = new ExpressionModel();
    }
    return expressions;
  }

  /**
   * Listeners registered on the dropped model stay with it.
   */
  public final void resetExpressions() {
    expressions = null;
  }

  public final JComponent do__2() {
    return this;
  }

  public final void do__3( Component component ) {
    setCurrentComponent( component );
  }

  public final String if_() {
    return do_.Aaa.do__2( "ExpressionViewer.0" );
  }

  public final JTextField getTextField() {
    return textField;
  }

  public ExpressionViewer() {
    super();
    // Installs the UI delegate before the component is used.
    updateUI();
  }

}
