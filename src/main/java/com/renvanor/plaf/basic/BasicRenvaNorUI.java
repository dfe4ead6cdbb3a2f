/*
 * Builds the inspector's layout when installed: a toolbar, a search field above the component tree
 * on the left, one tab per plugin on the right, a console below, and the plugin titled "StatusBar"
 * along the bottom. Saved window state from SettingsStore (slider opacity, selected tab, divider
 * positions) is applied before addListeners runs. The listeners this class implements then write
 * the user's changes back to the same settings. installActions binds each action the
 * KeyStrokeActionRegistry returns to a keystroke that works anywhere in the inspector's window,
 * and uninstallUI removes the same listeners and bindings, so it must follow installUI on the same
 * instance.
 */
package com.renvanor.plaf.basic;

import com.renvanor.RenvaNor;
import com.renvanor.plaf.RenvaNorUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;

import org.jdesktop.swingx.JXSearchField;
import org.jdesktop.swingx.JXSearchField.SearchMode;

/**
 * Provides the default {@link ComponentUI} for a {@link RenvaNor}.
 *
 */
public class BasicRenvaNorUI extends RenvaNorUI
    implements ItemListener, PropertyChangeListener, ChangeListener {

  /**
   * The component this UI is installed on; assigned first in installUI and set to null at the end
   * of uninstallUI, so methods that read it, such as stateChanged and showBounds' callers, rely on
   * running in between.
   */
  protected RenvaNor inspector;
  JTree tree;
  JXSearchField searchField;
  private TreeSelectionHandler treeSelectionHandler;
  private TextActionListener searchListener;
  JTabbedPane tabs;
  private com.renvanor.action.RefreshAction refreshAction;
  /**
   * Created only when getOSVersion() exceeds 5, and every use of it sits behind the same check, so
   * it stays null otherwise.
   */
  JSlider opacitySlider;

  private OpacityListener opacityListener = new OpacityListener(this);

  private JSplitPane topSplit, mainSplit;
  /**
   * Created by the first showBounds call and reused by later calls.
   */
  private ToolTipWindow boundsPopup = null;
  private com.renvanor.component.LookAndFeelComboBox lookAndFeelBox;
  
  /**
   * Saved tab and divider positions are applied before addListeners runs, so restoring them does
   * not fire stateChanged or propertyChange and write the same values straight back.
   */
  public void installUI(JComponent component) {
    inspector = (RenvaNor) component;
    this.treeSelectionHandler = new TreeSelectionHandler(this);
    this.searchListener = new TextActionListener(this);
    this.tree = this.inspector.getComponentTree();
    JXSearchField field = new JXSearchField();
    field.setSearchMode(SearchMode.INSTANT);
    field.setToolTipText(com.renvanor.Messages.getString("BasicRenvaNorUI.1"));
    this.searchField = field;
    this.tree.setCellRenderer(new com.renvanor.renderer.ComponentTreeCellRenderer());
    JToolBar toolBar = new JToolBar();
    toolBar.addSeparator();
    com.renvanor.action.RefreshAction action = new com.renvanor.action.RefreshAction(this.inspector);
    this.refreshAction = action;
    JButton button = new JButton(action);
    toolBar.add(button);
    JCheckBox box = new JCheckBox(new com.renvanor.action.AlwaysOnTopAction());
    toolBar.add(box);
    toolBar.addSeparator();
    toolBar.add(this.inspector.getBackAction());
    toolBar.add(this.inspector.getForwardAction());
    toolBar.addSeparator();
    // The opacity label and slider, and later the opacity listener and actions, exist only when
    // getOSVersion() is above 5.
    if (RenvaNor.getOSVersion() > 5) {
      JLabel label = new JLabel(com.renvanor.Messages.getString("BasicRenvaNorUI.2"));
      toolBar.add(label);
      // The slider spans 33 to 100; setting preferred, maximum and minimum to one size fixes its
      // width at 85 pixels while keeping the slider's own preferred height.
      JSlider slider = new JSlider(33, 100);
      this.opacitySlider = slider;
      Dimension dimension = slider.getPreferredSize();
      int preferredWidth = 85;
      dimension.width = preferredWidth;
      slider.setPreferredSize(dimension);
      slider.setMaximumSize(dimension);
      slider.setMinimumSize(dimension);
      slider.setValue(com.renvanor.util.SettingsStore.getSettings().getMainWindow().getOpacity());
      slider.setToolTipText(com.renvanor.Messages.getString("BasicRenvaNorUI.3"));
      toolBar.add(slider);
      toolBar.addSeparator();
    }
    JLabel label0 = new JLabel(com.renvanor.Messages.getString("BasicRenvaNorUI.4"));
    toolBar.add(label0);
    com.renvanor.component.LookAndFeelComboBox lafBox = new com.renvanor.component.LookAndFeelComboBox();
    this.lookAndFeelBox = lafBox;
    // Capping the maximum at the preferred size keeps the toolbar's layout from stretching the
    // combo box across the free width.
    final Dimension maxDim = new Dimension(lafBox.getPreferredSize());
    lafBox.setMaximumSize(maxDim);
    toolBar.add(lafBox);
    toolBar.addSeparator();
    toolBar.add(new com.renvanor.action.PreferencesAction());
    toolBar.add(new com.renvanor.action.OpenSettingsFolderAction());
    toolBar.addSeparator();
    toolBar.add(new com.renvanor.action.AboutAction(this.inspector));
    // Every toolbar child is made non-focusable, so clicking a button, the check box or the slider
    // leaves keyboard focus where it was, for example in the tree.
    for (int i = 0; i < toolBar.getComponentCount(); i++) {
      final Component c = toolBar.getComponent(i);
      c.setFocusable(false);
    }
    toolBar.setFloatable(false);
    JPanel leftPanel = new JPanel(new BorderLayout());
    leftPanel.add(this.searchField, BorderLayout.NORTH);
    leftPanel.add(new JScrollPane(this.tree));
    this.tabs = new JTabbedPane();
    for (final com.renvanor.InspectorTarget tab : this.inspector.getPlugins().values()) {
      String title = tab.getTitle();
      // The plugin titled "StatusBar" gets no tab; its view is placed at the bottom of the
      // inspector further down.
      if (! "StatusBar".equals(title)) {
        JComponent tabComponent = tab.getView();
        this.tabs.addTab(title, tabComponent);
        // The tab just added is always the last, so getTabCount() - 1 addresses it; its tooltip is
        // copied from its view.
        this.tabs.setToolTipTextAt(this.tabs.getTabCount() - 1, tabComponent.getToolTipText());
      }
    }
    int activeTab = com.renvanor.util.SettingsStore.getSettings().getMainWindow().getActiveTab();
    // The first added tab is already selected, so a stored 0 needs no call; an index at or beyond
    // the tab count, e.g. 5 with four tabs, is ignored and the first tab stays selected.
    if (0 < activeTab && activeTab < this.tabs.getTabCount()) {
      this.tabs.setSelectedIndex(activeTab);
    }
    this.topSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPanel, this.tabs);
    int horizLoc = com.renvanor.util.SettingsStore.getSettings().getMainWindow().getHorizontalDividerLocation();
    this.topSplit.setDividerLocation(horizLoc);
    this.inspector.setLayout(new BorderLayout());
    this.inspector.add(toolBar, BorderLayout.NORTH);
    final com.renvanor.console.ConsoleComponent console = com.renvanor.console.ConsoleComponent.getInstance();
    JTabbedPane consoleTabs = new JTabbedPane();
    consoleTabs.addTab(com.renvanor.Messages.getString("BasicRenvaNorUI.0"), console);
    this.mainSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, this.topSplit, consoleTabs);
    // A resize weight of 1.0 gives all gained or lost height to the upper split, so the console
    // keeps its height when the window is resized.
    this.mainSplit.setResizeWeight(1.0);
    this.mainSplit.setBorder(null);
    this.inspector.add(this.mainSplit);
    int mainLoc = com.renvanor.util.SettingsStore.getSettings().getMainWindow().getVerticalDividerLocation();
    // A stored location of zero or less counts as unset; the divider then goes 390 pixels above
    // the split's preferred height, e.g. 410 for a preferred height of 800.
    if (0 >= mainLoc) {
      mainLoc = this.mainSplit.getPreferredSize().height - 390;
    }
    this.mainSplit.setDividerLocation(mainLoc);
    // Requires getPlugins() to contain a "StatusBar" entry.
    com.renvanor.InspectorTarget statusTab = this.inspector.getPlugins().get("StatusBar");
    JComponent statusBar = statusTab.getView();
    // The status bar takes SOUTH, while the toolbar holds NORTH and the main split the center.
    this.inspector.add(statusBar, BorderLayout.SOUTH);
    this.addListeners();
    this.installActions();
  }

  private void installActions() {
    // these actions are created for their side effects only
    if (RenvaNor.getOSVersion() > 5) {
      new OpacityDecreaseAction(this);
      new OpacityIncreaseAction(this);
    }
    new SelectFirstTabAction(this);
    new SelectFirstTabAction(this);
    new SelectTab1Action(this);
    new SelectTab2Action(this);
    new SelectTab4Action(this);
    new SelectTab3Action(this);
    new FocusTreeAction(this);
    final int ctrlAlt = InputEvent.CTRL_MASK | InputEvent.ALT_MASK;
    final int ctrlAltShift = InputEvent.CTRL_MASK | InputEvent.ALT_MASK | InputEvent.SHIFT_MASK;
    // Ctrl+Alt with an arrow creates a ShiftComponentAction and Ctrl+Alt+Shift a
    // ResizeComponentAction; the two ints are an x and y step of -1, 0 or 1 matching the arrow,
    // e.g. -1, 0 for left.
    new ShiftComponentAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_UP, ctrlAlt), 0, -1);
    new ShiftComponentAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, ctrlAlt), 0, 1);
    new ShiftComponentAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, ctrlAlt), -1, 0);
    new ShiftComponentAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, ctrlAlt), 1, 0);
    new ResizeComponentAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_UP, ctrlAltShift), 0, -1);
    new ResizeComponentAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, ctrlAltShift), 0, 1);
    new ResizeComponentAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, ctrlAltShift), -1, 0);
    new ResizeComponentAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, ctrlAltShift), 1, 0);
    // The cleared input map is the WHEN_FOCUSED one; the keystrokes go into the
    // WHEN_IN_FOCUSED_WINDOW map, so they fire while any component in the inspector's window has
    // focus, and each action serves as its own key in the action map.
    final ActionMap actionMap = this.inspector.getActionMap();
    actionMap.clear();
    final InputMap inputMap = this.inspector.getInputMap();
    inputMap.clear();
    for (com.renvanor.action.KeyStrokeAction item : com.renvanor.action.KeyStrokeActionRegistry.getInstance().getActions()) {
      actionMap.put(item, item);
      InputMap componentMap = this.inspector.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
      KeyStroke stroke = item.getKeyStroke();
      componentMap.put(stroke, item);
    }
  }

  /**
   * Dereferences the tabs, tree, search field, split panes and look-and-feel box, so it must run
   * only after installUI has created all of them.
   */
  private void addListeners() {
    this.tabs.addChangeListener(this);
    this.tree.addTreeSelectionListener(this.treeSelectionHandler);
    this.searchField.addActionListener(this.searchListener);
    if (RenvaNor.getOSVersion() > 5) {
      this.opacitySlider.addChangeListener(this.opacityListener);
    }

    for (final com.renvanor.InspectorTarget tab : this.inspector.getPlugins().values()) {
      // Every tab must also be a com.renvanor.event.CurrentComponentListener, or this cast throws.
      this.inspector.addInspectorListener((com.renvanor.event.CurrentComponentListener) tab);
    }

    // Both split panes report to propertyChange, which tells them apart by event source.
    this.topSplit.addPropertyChangeListener(this);
    this.mainSplit.addPropertyChangeListener(this);
    
    this.lookAndFeelBox.addItemListener(this);
  }

  /**
   * Undoes addListeners and the keystroke bindings one for one, using the same OS version check
   * around the slider, then empties the inspector and drops the tree, search field and handler
   * references.
   */
  public void uninstallUI(JComponent component) {
    this.tabs.removeChangeListener(this);
    this.tree.removeTreeSelectionListener(this.treeSelectionHandler);
    this.searchField.removeActionListener(this.searchListener);

    if (RenvaNor.getOSVersion() > 5) {
      this.opacitySlider.removeChangeListener(this.opacityListener);
    }

    for (final com.renvanor.InspectorTarget tab : this.inspector.getPlugins().values()) {
      this.inspector.removeInspectorListener((com.renvanor.event.CurrentComponentListener) tab);
    }

    this.topSplit.removePropertyChangeListener(this);
    this.mainSplit.removePropertyChangeListener(this);
    this.lookAndFeelBox.removeItemListener(this);
    
    // For each registry action, its action map entry and its keystroke in the
    // WHEN_IN_FOCUSED_WINDOW map are removed, mirroring the loop in installActions.
    for (com.renvanor.action.KeyStrokeAction item : com.renvanor.action.KeyStrokeActionRegistry.getInstance().getActions()) {
      this.inspector.getActionMap().remove(item);
      InputMap componentMap = this.inspector.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
      KeyStroke stroke = item.getKeyStroke();
      componentMap.remove(stroke);
    }

    this.treeSelectionHandler = null;
    this.searchListener = null;
    this.tree = null;
    this.searchField = null;
    this.inspector.removeAll();
    this.inspector = null;
  }

  public static ComponentUI createUI(JComponent component) {
    return new BasicRenvaNorUI();
  }

  // only the status bar and the selected tab qualify
  public final boolean canInspect(com.renvanor.InspectorTarget tab) {
    // Tabs are matched by title, and the selected tab component is cast to InspectorTarget, so
    // this relies on each tab's view being that InspectorTarget itself.
    if (! "StatusBar".equals(tab.getTitle())) {
      final com.renvanor.InspectorTarget selected = (com.renvanor.InspectorTarget) this.tabs.getSelectedComponent();
      if (! selected.getTitle().equals(tab.getTitle())) {
        return false;
      }
    }
    return true;
  }

  public void stateChanged(ChangeEvent event) {
    final Component selected = this.tabs.getSelectedComponent();
    // The selected component is null only while the pane has no selection; otherwise the newly
    // shown view gets the inspector's current component and its index is stored as the active tab
    // for the next start.
    if (null != selected) {
      ((com.renvanor.InspectorTarget) selected).select(this.inspector.getCurrent());
      com.renvanor.util.SettingsStore.getSettings().getMainWindow().setActiveTab(this.tabs.getSelectedIndex());
    }
  }

  public void propertyChange(PropertyChangeEvent event) {
    final String pname = event.getPropertyName();
    // The identity comparison matches because JSplitPane fires this property under its constant
    // name, the same interned string as this literal; other properties are ignored.
    if ("dividerLocation" == pname) {
      if (event.getSource() == this.topSplit) {
        final Integer newValue = (Integer) event.getNewValue();
        // topSplit's location is stored as the horizontal setting and mainSplit's as the vertical
        // one, the same settings installUI reads for each.
        com.renvanor.util.SettingsStore.getSettings().getMainWindow().setHorizontalDividerLocation(newValue);
        return;
      }
      if (event.getSource() == this.mainSplit) {
        final Integer newValue = (Integer) event.getNewValue();
        com.renvanor.util.SettingsStore.getSettings().getMainWindow().setVerticalDividerLocation(newValue);
      }
    }
  }

  /**
   * Shows the bounds of the given component in a popup at its lower right corner.
   */
  protected final void showBounds(Component component) {
    final Rectangle rect = component.getBounds();
    if (null == this.boundsPopup) {
      this.boundsPopup = new ToolTipWindow();
    }
    final ToolTipWindow popup = this.boundsPopup;
    popup.setText(rect.toString());
    // The point starts at the component's own origin (0, 0), is converted to screen coordinates,
    // then moved by width and height; e.g. a 50 by 20 component at screen (100, 200) puts the
    // popup at (150, 220).
    Point p = new Point();
    com.renvanor.console.ConsoleComponent.getInstance().getView().getPrintStream().println(component.getBounds());
    SwingUtilities.convertPointToScreen(p, component);
    p.x += component.getWidth();
    p.y += component.getHeight();
    popup.setLocation(p);
    // Focusable is turned off before the first showing so the popup cannot take focus; later calls
    // only move it and change its text.
    if (! popup.isVisible()) {
      popup.setFocusable(false);
      popup.setVisible(true);
    }
  }

  public void itemStateChanged(ItemEvent event) {
    int state = event.getStateChange();
    // A combo box change fires DESELECTED for the old item and SELECTED for the new one, so
    // handling only SELECTED stores the setting once per change; only the class name is stored and
    // saved in the background, and the look and feel is not switched here.
    if (ItemEvent.SELECTED == state) {
      UIManager.LookAndFeelInfo info = (UIManager.LookAndFeelInfo) this.lookAndFeelBox.getSelectedItem();
      com.renvanor.util.SettingsStore.getSettings().setLookAndFeel(info.getClassName());
      com.renvanor.util.SettingsStore.saveAsync();
    }
  }
}
