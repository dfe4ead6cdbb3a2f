/*
 * Inspects a Swing component hierarchy by mirroring a target component as a JTree of ComponentNode
 * objects, and keeps a map from each component to its node in the tree model now in use. A single
 * instance is obtained through getInstance, which calls create, whose constructor sets a target;
 * setTargetComponent then calls refresh, which builds a new model and, through rebuildNodes and
 * registerNode, refills the map. Container change callbacks and selection requests are handed to
 * SwingContext.runSafely, so the work runs on an event thread. setCurrent fires a "current"
 * property change that this object handles itself: it revalidates the new component, updates the
 * back and forward actions, and passes the change on to plugin listeners.
 */
package com.renvanor;

import com.renvanor.action.UpdateComponentTreeUIAction;
import com.renvanor.action.UpdateUIAction;
import com.renvanor.action.ValidateAction;
import com.renvanor.plaf.RenvaNorUI;
import com.renvanor.plaf.basic.BasicRenvaNorUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import sun.awt.AppContext;

public class RenvaNor extends JComponent implements PropertyChangeListener {

	private static boolean initialized = false;

    /**
     * True when either system property key is present, whatever its value; it is read once, when
     * the class loads.
     */
    final static boolean serverMode = System.getProperties().containsKey("nc.jstart.server")
            || System.getProperties().containsKey("renvanor.repaintParentTree");

    // singleton
    static RenvaNor instance = null;

    // Component Tree and related caches
    JTree componentTree;

    /**
     * Filled only by registerNode and emptied by rebuildNodes, so it describes just the model now
     * set on componentTree; after filterTree, components that were filtered out have no entry.
     */
    Map<Component, ComponentNode> nodesByComponent = new HashMap<Component, ComponentNode>();

    /**
     * Changed only through setCurrent, which fires the "current" change that propertyChange
     * handles.
     */
    private Component current = null;

    Component targetComponent;

    /**
     * recordHistory pushes paths onto it unless suppressHistory is set, and every refresh clears
     * it.
     */
    com.renvanor.history.NavigationHistory history = new com.renvanor.history.NavigationHistory();
    
    private BackAction backAction = new BackAction(this);
    
    private ForwardAction forwardAction = new ForwardAction(this);

    boolean suppressHistory = false;

    /**
     * A LinkedHashMap, so getPlugins returns the plugins in the order they were created; it stays
     * empty until getPlugins is first called.
     */
    private Map<String, InspectorTarget> pluginsByName = new LinkedHashMap<String, InspectorTarget>();

    public static RenvaNor getInstance() {

        // The first check only returns an instance that already exists; the lock is released
        // before any creation starts.
        synchronized (RenvaNor.class) {
            if (instance != null) return instance;
        }

        // Off the event dispatch thread, the work is handed to a ContextStarter running in a new
        // "swing-inspector" thread group; on the event thread the instance is created directly, so
        // the wait loop below finds it set at once.
        if (!SwingUtilities.isEventDispatchThread()) {

            // Create the inspector from a thread in its own thread group
            ContextStarter initializer = new ContextStarter();
            ThreadGroup threadGroup = new ThreadGroup("swing-inspector");
            Thread thread = new Thread(threadGroup, initializer);
            thread.start();
        } else {
            instance = create();
        }

        synchronized (RenvaNor.class) {
            while (instance == null) {
                try {
                	// Blocks while the instance is still null, until RenvaNor.class is
                	// notified. The check and the wait happen under the same lock, and are repeated
                	// after a wakeup that comes before the instance is set.
                	RenvaNor.class.wait();
                } catch (InterruptedException e) {
                    // An interrupt while waiting ends the call with a RuntimeException, and
                    // initialized stays false.
                    throw new RuntimeException(e);
                }
            }
        }

        // Set only after a non-null instance has been obtained, so isInitialized reports true only
        // once getInstance has succeeded at least once.
        initialized = true;
        return instance;
    }
    
    public static boolean isInitialized(){
    	return initialized;
    }

    static RenvaNor create() {

        try {

            // A look and feel stored in the settings wins. Without one, the system look and feel
            // is used only when si.useNativeLookAndFeel is not "false" (in any case) and os.name
            // contains "win"; for example, os.name "Windows 10" with the property unset selects
            // it.
            String laf = com.renvanor.util.SettingsStore.getSettings().getLookAndFeel();
            if (laf == null) {
                boolean useNative = !"false".equalsIgnoreCase(System.getProperty("si.useNativeLookAndFeel"));
                boolean windows = System.getProperty("os.name").toLowerCase().indexOf("win") >= 0;
                
                if (useNative && windows) {
                    laf = UIManager.getSystemLookAndFeelClassName();
                }
            }
            if (laf != null) {
                UIManager.setLookAndFeel(laf);
            }
        } catch (Throwable t) {
            // Any failure, from the settings or from setLookAndFeel, is printed and creation
            // carries on with the current look and feel.
            t.printStackTrace();
        }

        // A null target makes the constructor inspect a fresh JButton placeholder.
        RenvaNor instance = new RenvaNor(null);

        if (com.renvanor.util.SettingsStore.getSettings().isHintEnabled()) {

            // Show popup hint after a short delay
            Timer timer = new Timer(1200, new ShowHintListener());
            timer.setRepeats(false);
            timer.start();
        }

        return instance;
    }

    private RenvaNor(Component forComponent) {

        // set ui eagerly to avoid visual glitch
        updateUI();

        // maintain reference for use in setTargetComponent
        targetComponent = forComponent;

        if (targetComponent == null) {
            targetComponent = new JButton();
        }

        setTargetComponent(targetComponent);
        
        // Registers this object for its own "current" changes, so setCurrent drives
        // propertyChange.
        addPropertyChangeListener("current", this);
    }

    public void updateUI() {

        if (componentTree != null) {
            // The popup menu is not a child of the tree, so it is updated on its own here before
            // the new UI is set.
            JPopupMenu compPopup = componentTree.getComponentPopupMenu();
            if (compPopup != null) {
                SwingUtilities.updateComponentTreeUI(compPopup);
            }
        }
        setUI(new BasicRenvaNorUI());
    }

    public final void addInspectorListener(final com.renvanor.event.CurrentComponentListener inspectorEventListener) {
        listenerList.add(com.renvanor.event.CurrentComponentListener.class, inspectorEventListener);
    }

    public final void removeInspectorListener(final com.renvanor.event.CurrentComponentListener inspectorEventListener) {
        listenerList.remove(com.renvanor.event.CurrentComponentListener.class, inspectorEventListener);
    }

    public final void componentAdded(final Container container, final Component component) {

        // Each of these three callbacks returns at once when auto-update is off in the settings;
        // otherwise the tree change is queued on this inspector's event thread.
        if (!com.renvanor.util.SettingsStore.getSettings().isAutoUpdateComponentTree()) {
            return;
        }

        SwingContext.runSafely(this, new AddChildTask(this, container, component));
    }

    public final void componentRemoved(final Container container, final Component component) {

        if (!com.renvanor.util.SettingsStore.getSettings().isAutoUpdateComponentTree()) {
            return;
        }

        SwingContext.runSafely(this, new RemoveChildTask(this, container, component));
    }

    public final void containerChanged(Container container) {

        if (!com.renvanor.util.SettingsStore.getSettings().isAutoUpdateComponentTree()) {
            return;
        }

        SwingContext.runSafely(this, new ClearChildrenTask(this, container));
    }

    private static JMenu createLookAndFeelMenu() {

        JMenu menu = new JMenu("LookAndFeel");
        UIManager.LookAndFeelInfo[] lafInfos = UIManager.getInstalledLookAndFeels();
        for (UIManager.LookAndFeelInfo lafInfo : lafInfos) {
            menu.add(new com.renvanor.action.LookAndFeelAction(lafInfo.getName(), lafInfo.getClassName()));
        }

        return menu;
    }

    public final void filterTree(final String pFilterString) {

        // A null or blank filter restores the full tree through refresh, which also clears the
        // history.
        if (pFilterString == null || pFilterString.trim().length() == 0) {
            refresh();
            return;
        }

        ComponentFilter componentFilter = new ComponentFilter(this, pFilterString);

        // Copied from the target's whole tree, not from the tree of an earlier filter.
        ComponentNode root = new ComponentNode(this, targetComponent);

        // The filtered root is always kept, even when nothing below it matches.
        ComponentNode filteredRoot = new ComponentNode(this, targetComponent);
        filteredRoot.setImplicit(true);

        copyFilteredChildren(root, filteredRoot, componentFilter);

        // update tree model
        DefaultTreeModel filteredTreeModel = new DefaultTreeModel(filteredRoot);
        componentTree.setModel(filteredTreeModel);
        // Registers the filtered nodes, so getNode returns filtered nodes until the next refresh.
        rebuildNodes();
    }

    final ComponentNode getNode(Component component) {
        return nodesByComponent.get(component);
    }

    final void registerNode(ComponentNode node) {

        // Nodes without a component are skipped, together with all of their children.
        if (node == null || node.getComponent() == null) return;

        Component component = node.getComponent();
        TreePath path = new TreePath(node.getPath());
        // Every registered path is expanded, so the whole tree is shown open after each rebuild.
        componentTree.expandPath(path);

        nodesByComponent.put(component, node);
        if (!node.isLeaf()) {
            for (int i = 0; i < node.getChildCount(); i++) {
                registerNode((ComponentNode) node.getChildAt(i));
            }
        }
    }

    private void copyFilteredChildren(ComponentNode originalNode, ComponentNode currentClonedNode, ComponentFilter pFilter) {
        originalNode.isLeaf(); // builds the children of a node not loaded yet
        // Clones are built depth first, so a clone's children are complete before the test below
        // decides whether to keep it.
        for (int i = 0; i < originalNode.getChildCount(); i++) {

            ComponentNode childNode = (ComponentNode) originalNode.getChildAt(i);
            ComponentNode clonedNode = new ComponentNode(this, childNode.getComponent());
            clonedNode.setImplicit(true);

            copyFilteredChildren(childNode, clonedNode, pFilter);

            // only copy children that match or have matching progeny
            if (clonedNode.getChildCount() > 0 || (pFilter.matches(clonedNode))) {
                currentClonedNode.add(clonedNode);
            }
        }
    }

    public static void highlightComponent(final Component comp) {

        final Graphics2D g2d = (Graphics2D) comp.getGraphics();
        // getGraphics returns null for a component that is not displayable.
        if (g2d == null) {
        	//component is not displayable
        	return;
        }

        Runnable r = new HighlightTask(comp, g2d);

        SwingContext.runSafely(comp, r);
    }

    public final JTree getComponentTree() {

        // The tree and its popup menu are built once, on the first call, and reused after that.
        if (componentTree == null) {
            componentTree = new JTree();
            componentTree.setCellRenderer(new com.renvanor.renderer.ComponentTreeCellRenderer());
            componentTree.setScrollsOnExpand(true);
            JPopupMenu componentPopup = new JPopupMenu();
            componentPopup.add(new com.renvanor.action.InvalidateAction());
            componentPopup.add(new ValidateAction());
            componentPopup.add(new com.renvanor.action.SetPreferredSizeAction());
            componentPopup.add(new com.renvanor.action.RepaintAction());
            componentPopup.add(new com.renvanor.action.ToggleVisibleAction());
            componentPopup.addSeparator();
            componentPopup.add(new com.renvanor.action.CopyHashCodeAction());
            componentPopup.add(new com.renvanor.action.CopyClassNameAction());
            componentPopup.addSeparator();
            componentPopup.add(new com.renvanor.action.RevalidateAction());
            componentPopup.addSeparator();
            componentPopup.add(createLookAndFeelMenu());
            
            componentPopup.add(new UpdateUIAction());
            componentPopup.add(new UpdateComponentTreeUIAction());
            componentPopup.addSeparator();
            componentPopup.add(new com.renvanor.action.AboutAction(this, null));

            componentPopup.addPopupMenuListener(new PopupMenuHandler(this));


            componentTree.setComponentPopupMenu(componentPopup);
            componentTree.setToolTipText("Component Tree");
        }

        return componentTree;
    }

    public final Component getCurrent() {
        return current;
    }

    public final void setCurrent(Component current) {
        // Compared by reference, so setting the same component again fires no event.
        if (this.current != current) {
            Component oldCurrent = this.current;
            this.current = current;
            firePropertyChange("current", oldCurrent, current);
        }
    }

    ///////////////////////////////////////////////////
    // ACCESSORS

    public final void setTargetComponent(final Component component) {

        this.targetComponent = component;
        if (targetComponent != null) {

            refresh();

            // The cast expects the inspector's window to be a JFrame; when there is no window, or
            // the target is the JButton placeholder, the title is set to the plain name instead.
            JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(this);

            if (frame == null || this.targetComponent instanceof JButton) {
                RenvaNorFrame.getInstance().setTitle("RenvaNor");
            } else {
                // Produces, for example, "<TITLE> - [javax.swing.JPanel@1234]", where the number
                // is the component's hash code.
                frame.setTitle(String.format("%s - [%s@%s]", Version.TITLE, component.getClass().getName(), component.hashCode()));
            }

        } else {

            RenvaNorFrame.getInstance().setTitle("RenvaNor");

        }
    }

    ////////////////////////////////
    // HISTORY & NAVIGATION

    public final void refresh() {

        // Holds the AWT tree lock of the target while the new model is built and its nodes are
        // registered.
        synchronized (targetComponent.getTreeLock()) {
            ComponentNode root = new ComponentNode(this, targetComponent);
            componentTree.setModel(new DefaultTreeModel(root));
            rebuildNodes();

            // The history holds paths of the replaced model, so it is emptied; the navigation
            // actions are then updated from it.
            history.clear();

            updateNavigationButtons();
        }
    }

    private void rebuildNodes() {

        // Cleared first so that components from the replaced model leave no entries behind.
        nodesByComponent.clear();
        registerNode((ComponentNode) componentTree.getModel().getRoot());
    }

    static void highlight(Component c, Graphics2D g) {
        // Painted after the repaints already queued on this event thread, which would paint over it.
        SwingUtilities.invokeLater(() -> {
            // Fills with red at alpha 48 out of 255, then draws an opaque outline one pixel inside
            // the width and height so the right and bottom edges fall within the component. The
            // Graphics is disposed afterwards, so the caller must not use it again.
            g.setColor(new java.awt.Color(255, 0, 0, 48));
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
            g.setColor(java.awt.Color.RED);
            g.drawRect(0, 0, c.getWidth() - 1, c.getHeight() - 1);
            g.dispose();
        });
    }

    static void beep() {
        java.awt.Toolkit.getDefaultToolkit().beep();
    }

    public static int getOSVersion() {
        try {
            // Takes the digits before the first non-digit: "10.15.7" gives 10 and "5.15.0" gives
            // 5. A value that starts with a non-digit leaves an empty string, which fails to parse
            // and yields 0.
            return Integer.parseInt(System.getProperty("os.version").split("\\D", 2)[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean canHighlight() {
        return !java.awt.GraphicsEnvironment.isHeadless();
    }

    public void selectOnComponentTree(Component comp) {

        // Components in the inspector's own window are ignored, so the tree never selects its own
        // parts.
        if (SwingUtilities.getWindowAncestor(comp) == SwingUtilities.getWindowAncestor(this)) {
            return; // comp is being displayed on the inspector itself.
        }

        final ComponentNode node = this.getNode(comp);

        Runnable selecter = new ShowNodeTask(this, node);

        // The node is looked up in the current map; the selection runs on the tree's event thread.
        SwingContext.runSafely(componentTree, selecter);
    }


    protected final void updateNavigationButtons() {
        // Keeps the enabled state of both actions in step with the history.
        backAction.setEnabled(history.hasBack());
        forwardAction.setEnabled(history.hasForward());
    }

    ////////////////////////////////
    // FACTORY 

    /**
     * Returns the currently active window, or null if none can be found.
     * <p/>
     * If the current KeyboardFocusManager has no active window, the KeyboardFocusManager
     * of every AppContext is queried from a thread in that context's thread group.
     *
     * @return Window the currently active window
     */
    static WindowHolder findActiveWindow() {

        // first try the current keyboard focus manager
        KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // The active window of the current focus manager is used when there is one, with no
        // threads started.
        Window window = manager.getActiveWindow();

        if (window != null) return new WindowHolder(window);

        // second approach is very tricky
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("window", null);
        map.put("count", new Integer(0));


        // Honour multiple AppContexts
        Set<AppContext> contexts = AppContext.getAppContexts();
        // The number of lookup threads started, one for each AppContext that has a focus manager.
        int count = 0;

        for (AppContext context : contexts) {
            KeyboardFocusManager focusManager = (KeyboardFocusManager) context.get(KeyboardFocusManager.class);

            if (focusManager != null) {
                WindowFinder thread = new WindowFinder(context.getThreadGroup(), focusManager, map);
                thread.start();
                count++;
            }
        }

        synchronized (RenvaNor.class) {
            // wait until one of the above threads reports an active window
            while ((window = (Window) map.get("window")) == null) {
                Integer counter = (Integer) map.get("count");

                // end wait when AppContexts are exhausted
                if (counter.intValue() >= count) {
                    // Returns null once every started lookup thread has reported, with no window
                    // found.
                    return null;
                }

                try {
                	RenvaNor.class.wait(1000);
                } catch (InterruptedException e) {
                	// An interrupt is only logged; the wait continues.
                	com.renvanor.log.ErrorLog.getInstance().log(e);
                }
            }

            return new WindowHolder(window);
        }
    }

    public final BackAction getBackAction() {
        return backAction;
    }

    public final ForwardAction getForwardAction() {
        return forwardAction;
    }

    public void propertyChange(PropertyChangeEvent evt) {

        Component currentComponent = (Component) evt.getNewValue();
        // Ignores other properties and changes to null.
        if ("current" != evt.getPropertyName() || currentComponent == null) {
            // not interested;
            return;
        }

        Runnable updater =  new RevalidateTask(this, currentComponent);

        // Revalidation runs on the event thread of the new current component.
        SwingContext.runSafely(currentComponent, updater);

        updateNavigationButtons();

        Component oldComponent = (Component) evt.getOldValue();

        com.renvanor.event.CurrentComponentEvent inspectorEvent = new com.renvanor.event.CurrentComponentEvent(this, oldComponent, currentComponent);

        for (com.renvanor.event.CurrentComponentListener listener : listenerList.getListeners(com.renvanor.event.CurrentComponentListener.class)) {

            // Only listeners that are InspectorTarget plugins the UI can inspect receive the
            // event; other listeners are skipped.
            if (listener instanceof InspectorTarget) {
                InspectorTarget plugin = (InspectorTarget) listener;
                if (((RenvaNorUI) ui).canInspect(plugin)) {
                    listener.componentChanged(inspectorEvent);
                }
            }
        }
    }

    public final void recordHistory(TreePath path) {
        if (!suppressHistory) {
            // Skipped while suppressHistory is set.
            history.pushBack(path);
        }
    }

    public final Map<String, InspectorTarget> getPlugins() {

        // The plugins are created once and keyed by title; a second plugin with the same title
        // would replace the first.
        if (pluginsByName.isEmpty()) {
            InspectorTarget[] plugins = {
                    new com.renvanor.prop.PropertyViewer(),
                    new com.renvanor.expression.ExpressionViewer(),
                    new com.renvanor.script.ScriptEditor(),
                    new com.renvanor.stacktrace.CreateStackTraceViewer(),
                    new com.renvanor.stacktrace.AddStackTraceViewer(),
                    new com.renvanor.overview.OverviewPane(),
                    new com.renvanor.status.StatusBar()
            };
            for (InspectorTarget plugin : plugins) {
                pluginsByName.put(plugin.getTitle(), plugin);
            }
        }
        // Returns a copy in creation order, so changes made by callers do not affect the stored
        // map.
        return new LinkedHashMap<String, InspectorTarget>(pluginsByName);
    }

    public static synchronized void showRenvaNor(final Component component) {
        InspectorToggle runnable = new InspectorToggle();
        // getInstance may block until the instance exists; the toggle then runs on the inspector's
        // event thread.
        SwingContext.runSafely(RenvaNor.getInstance(), runnable);
    }    
}
