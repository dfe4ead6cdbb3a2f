/*
 * Chooses a Swing icon from a component's class. getIcon finds the most specific type in a fixed
 * list that the runtime class extends, then loads icon/swing/<SimpleName>.gif through Resources.
 * The result is cached per runtime class, including a null result when no listed type matches.
 */
package com.renvanor.util;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.table.JTableHeader;

public final class ComponentIcons {
  /**
   * Keyed by the exact runtime class, so each subclass is resolved once; values are null for
   * classes that match nothing.
   */
  private static Map<Class<?>, Icon> iconCache = new HashMap<Class<?>, Icon>();
  /**
   * The order of the list does not decide the match, because getIcon keeps the most derived
   * matching type; each entry's simple name forms the resource name to load.
   */
  @SuppressWarnings("unchecked")
  private static Class<? extends Component>[] componentTypes = new Class[] {
    
    JTableHeader.class,
    
    CellRendererPane.class,

    JViewport.class,
    JApplet.class,
    JButton.class,
    JCheckBox.class,
    JCheckBoxMenuItem.class,
    JComboBox.class,
    JDesktopPane.class,
    JEditorPane.class,
    JFormattedTextField.class,
    JFrame.class,
    JInternalFrame.class,
    JLabel.class,
    JLayeredPane.class,
    JList.class,
    JMenu.class,
    JMenuBar.class,
    JMenuItem.class,
    JPanel.class,
    JPasswordField.class,
    JPopupMenu.class,
    JProgressBar.class,

    JRadioButton.class,
    JRadioButtonMenuItem.class,
    JScrollBar.class,
    JScrollPane.class,
    JSeparator.class,
    JSlider.class,
    JSpinner.class,
    JSplitPane.class,
    JTabbedPane.class,
    JTable.class,
    JTextArea.class,
    JTextField.class,
    JTextPane.class,
    JToggleButton.class,
    JToolBar.class,
    JTree.class
    
  };

  /**
   * The component must be non-null, since its class is read first; later calls for the same
   * runtime class skip the search.
   */
  public static Icon getIcon(Component component) {
    Class<? extends Component> componentClazz = component.getClass();
    if (iconCache.containsKey(componentClazz)) {
      return iconCache.get(componentClazz);
    }

    ImageIcon icon = null;
    Class<?> match = null;
    // the most specific matching type in the list wins
    for (Class<? extends Component> type : componentTypes) {
      // A type replaces the current match only if it is a subtype of it: for a JCheckBox, a
      // JToggleButton matched first is replaced by JCheckBox, but JToggleButton never replaces an
      // earlier JCheckBox.
      if (type.isAssignableFrom(componentClazz) && (match == null || match.isAssignableFrom(type))) {
        match = type;
      }
    }
    if (match != null) {
      String resourceName = String.format("icon/swing/%s.gif", match.getSimpleName());
      icon = Resources.load(resourceName);
    }
    // Null is cached too, so an unmatched class is not searched again.
    iconCache.put(componentClazz, icon);
    return icon;
  }
}
