/*
 * Variant of the basic stack trace viewer UI. It keeps the inherited link-label styling, then sets
 * the viewer's tooltip from a message key, and createUI returns a new instance for each component.
 */
package com.renvanor.plaf.basic;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class AddStackTraceViewerUI extends BasicStackTraceViewerUI
{
        @Override
        protected final void styleLinkLabel()
        {
                super.styleLinkLabel();

                viewer.setToolTipText(com.renvanor.Messages.getString("AddStackTraceViewerUI.0"));
        }

        public static ComponentUI createUI(JComponent c)
        {
                return new AddStackTraceViewerUI();
        }

}
