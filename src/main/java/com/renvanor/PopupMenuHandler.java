/*
 * Refreshes the actions behind the inspector's popup menu just before it appears, using the
 * inspector's current selection. Only the popup's direct children and the items of JMenus at that
 * level are visited; deeper submenus are not. Hiding or cancelling the popup changes nothing.
 */
package com.renvanor;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class PopupMenuHandler implements PopupMenuListener {
    private RenvaNor inspector;

    PopupMenuHandler(RenvaNor inspector) {
        super();
        this.inspector = inspector;
    }

    @Override
    public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        JPopupMenu popup = (JPopupMenu)e.getSource();
        for(int i = 0; i < popup.getComponentCount(); ++i) {
            Action menuAction;
            // A component that is neither a JMenu nor a button carrying an InspectorAction, such
            // as a separator, is skipped.
            Component component = popup.getComponent(i);

            // Other buttons whose action is an InspectorAction receive the popup event itself.
            if(component instanceof JMenu) {
                // JMenu is also an AbstractButton, so it is tested first. Otherwise the menu's own
                // action would be updated instead of its items.
                JMenu jMenu = (JMenu)component;

                // LookAndFeelAction items get the selection and are enabled only for RootPaneContainer
                // selections such as frames and dialogs.
                for(int j = 0; j < jMenu.getItemCount(); ++j) {
                    Action itemAction;
                    if((itemAction = jMenu.getItem(j).getAction()) instanceof com.renvanor.action.LookAndFeelAction) {
                        ((com.renvanor.action.LookAndFeelAction)itemAction).setComponent(this.inspector.getCurrent());
                        itemAction.setEnabled(this.inspector.getCurrent() instanceof RootPaneContainer);
                    }
                }
            } else if(component instanceof AbstractButton && (menuAction = ((AbstractButton)component).getAction()) instanceof com.renvanor.action.InspectorAction) {
                ((com.renvanor.action.InspectorAction)menuAction).update(e);
            }
        }
    }

    /**
     * Nothing is restored on close; the next opening refreshes the items again.
     */
    @Override
    public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) { }

    @Override
    public final void popupMenuCanceled(PopupMenuEvent e) { }
}
