package com.renvanor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeNode;

import org.jdesktop.swingx.prompt.BuddySupport.Position;
import org.jdesktop.swingx.prompt.PromptSupport.FocusBehavior;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.plaf.TextUIWrapper;

public class ComponentFilter {

	private String text;
	
	public boolean matches(TreeNode node) {
        ComponentNode swingNode = (ComponentNode) node;
        // The match text is the simple class name, "@" and the decimal hash code, for example
        // "JButton@12345".
        String desc = swingNode.getComponent().getClass().getSimpleName() + "@" + swingNode.getComponent().hashCode();
        // The match is a case-insensitive substring test, so the filter "butt" matches
        // "JButton@12345". The text must be non-null.
        return desc.toLowerCase().indexOf(text.toLowerCase()) >= 0;
    }
	
	protected ComponentFilter(RenvaNor si, String text) {
		this.text = text;
	}

    /**
     * @param pScriptContext script context
     * @param pScript        script
     * @return object
     * @throws ScriptException script exception
     */
    public static Object evaluateScript(ScriptContext pScriptContext, String pScript) throws ScriptException {
        // A new manager and engine are created on every call, so evaluations share no state except
        // through the supplied context.
        ScriptEngineManager lManager = new ScriptEngineManager();
        ScriptEngine lEngine = lManager.getEngineByName("JavaScript");
        lEngine.setContext(pScriptContext);

        return lEngine.eval(pScript);
    }
    
    /**
     * Sets the calendar to the first day of its week, at 00:00:00.000.
     * <p/>
     * @param cal calendar to change
     */
    public static void setToStartOfWeek(Calendar cal) {
        // Moves within the current week to its locale-defined first day. The time fields are
        // cleared afterwards.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        resetTime(cal);
    }

    /**
     * Sets the calendar to the 1st of its month, at 00:00:00.000.
     * <p/>
     * @param cal calendar to change
     */
    public static void setToStartOfMonth(Calendar cal) {
        cal.set(Calendar.DAY_OF_MONTH, 1);
        resetTime(cal);
    }

    /**
     * Sets the calendar to the last millisecond of its month.
     * <p/>
     * @param cal calendar to change
     */
    public static void setToEndOfMonth(Calendar cal) {
        // Steps into the next month first, so month lengths and year rollover are handled. For
        // example, 31 Jan goes to 1 Mar 00:00 and then back one millisecond to 29 Feb in a leap
        // year.
        cal.add(Calendar.MONTH, 1);
        setToStartOfMonth(cal);
        // This must come after the reset, otherwise the result would keep the original time of
        // day.
        cal.add(Calendar.MILLISECOND, -1);
    }

    /**
     * Sets the calendar with to the given date and removes the hours, minutes and seconds.
     * <p/>
     * @param pCal  calendar to use
     * @param pDate date to be unified
     * @return date
     */
    public static Date startOfDay(Calendar pCal, Date pDate) {
        pCal.setTime(pDate);
        resetTime(pCal);
        return pCal.getTime();
    }

    /**
     * Sets the Time of the calendar to 00:00:00:000
     *
     * @param pCal calendar to change
     */
    public static void resetTime(Calendar pCal) {
        pCal.set(Calendar.HOUR_OF_DAY, 0);
        pCal.set(Calendar.MILLISECOND, 0);
        pCal.set(Calendar.SECOND, 0);
        pCal.set(Calendar.MINUTE, 0);
        // Calendar.set is applied lazily. Reading the time here makes the calendar recompute its
        // fields now.
        pCal.getTimeInMillis();
    }

    /**
     * Compares the two dates; two <code>null</code> dates are equal.
     *
     * @param d1 object
     * @param d2 object
     * @return <code>true</code>  if the dates are (considered) equal.
     */
    public static boolean dateEquals(Date d1, Date d2) {
        // Two nulls are equal. Exactly one null is unequal, whichever side it is on.
        if (d2 == null && d1 == null) {
            return true;
        } else if (d2 != null) {
            return d2.equals(d1);
        }
        return false;
    }

    public static void addLeft(final Component component, final JTextField textComponent) {
        addComponent(component, Position.LEFT, textComponent);
    }

    public static void addRight(final Component component, final JTextField textComponent) {
        addComponent(component, Position.RIGHT, textComponent);
    }

    public static void addComponent(final Component component,
            final Position orientation,
            final JTextField textComponent) {
        // The text UI wrapper is applied before components are added.
        TextUIWrapper.getDefaultWrapper().install(textComponent, true);
        List<Component> left = getComponentList(Position.LEFT, textComponent);
        List<Component> right = getComponentList(Position.RIGHT, textComponent);
        // The lists are stored back as client properties. getComponentList hands out a fresh,
        // unstored list when none exists, so the additions below would otherwise be lost.
        textComponent.putClientProperty(Position.LEFT, left);
        textComponent.putClientProperty(Position.RIGHT, right);

        // check for duplicates
        boolean found = left.contains(component) || right.contains(component);
        if (found) {
            // A component may appear only once, on either side.
            throw new IllegalStateException("Component already added.");
        }

        // add component to proper location
        if (Position.LEFT == orientation) {
            left.add(component);
        } else {
            // Right-side components are inserted at the front, so the newest one sits first in the
            // list.
            right.add(0, component);
        }

        // apply layout based on text component type
        addToLayout(component, orientation, textComponent);
    }

    private static void addToLayout(final Component component, final Position orientation, final JTextField textComponent) {
        // Under a BorderLayout LEFT components are placed in WEST and RIGHT ones in EAST. For any
        // other layout the orientation name is the layout constraint.
        if (textComponent.getLayout() instanceof BorderLayout) {
            if (orientation.toString().equals("LEFT")) {
                textComponent.add(component, BorderLayout.WEST);
            } else {
                textComponent.add(component, BorderLayout.EAST);
            }
        } else {
            textComponent.add(component, orientation.toString());
        }
    }

    public static List<Component> getLeftComponents(JTextField textField) {
        return getComponents(Position.LEFT, textField);
    }

    public static List<Component> getRightComponents(JTextField textComponent) {
        return getComponents(Position.RIGHT, textComponent);
    }

    public static List<Component> getComponents(Position pOrientation, final JTextField pTextComponent) {
        // Returns a read-only view. For a field without stored components this is an empty list.
        return Collections.unmodifiableList(getComponentList(pOrientation, pTextComponent));
    }

    private static List<Component> getComponentList(final Position pkey, final JTextField pTextComponent) {
        // The value is the live stored list, so changes to it show up directly in the client
        // property.
        List<Component> components = (List<Component>) pTextComponent.getClientProperty(pkey);
        if (components == null) {
            components = new ArrayList<Component>();
        }
        return components;
    }

    public static void removeAll(JTextField pTextComponent) {

        List<Component> left = getComponentList(Position.LEFT, pTextComponent);
        for (Component component : left) {
            pTextComponent.remove(component);
        }
        // The components are removed from the field before the list is emptied. The stored list
        // object itself is kept.
        left.clear();

        List<Component> right = getComponentList(Position.RIGHT, pTextComponent);
        for (Component component : right) {
            pTextComponent.remove(component);
        }
        right.clear();
    }

    public static Insets getOuterMargin(JTextField pTextComponent) {
        return (Insets) pTextComponent.getClientProperty("outerMargin");
    }

    public static void reapplyLayout(JTextField pTextComponent) {

        // This only re-adds existing components with their stored orientation. The lists
        // themselves are not changed.
        List<Component> left = getComponents(Position.LEFT, pTextComponent);
        for (Component comp : left) {
            addToLayout(comp, Position.LEFT, pTextComponent);
        }

        List<Component> right = getComponents(Position.RIGHT, pTextComponent);
        for (Component comp : right) {
            addToLayout(comp, Position.RIGHT, pTextComponent);
        }
    }

    public static FocusBehavior getFocusBehavior(JTextComponent textComponent) {
        FocusBehavior behavior = (FocusBehavior) textComponent.getClientProperty("focusBehavior");
        if (behavior == null) {
            // HIDE_PROMPT applies when no focus behavior was set.
            behavior = FocusBehavior.HIDE_PROMPT;
        }
        return behavior;
    }

    public static String getPromptText(JTextComponent pTextComponent) {
        return (String) pTextComponent.getClientProperty("promptText");
    }

    public static <T extends JTextComponent> void setBackgroundPainter(final Painter<? super T> pPainter, final T pThis) {
        TextUIWrapper.getDefaultWrapper().install(pThis, true);
        // The UI wrapper is applied first. The repaint then shows the new painter at once.
        pThis.putClientProperty("promptBackgroundPainter", pPainter);
        pThis.repaint();
    }

    public static Integer getPromptFontStyle(JTextComponent pTextComponent) {
        return (Integer) pTextComponent.getClientProperty("promptFontStyle");
    }

	/**
	 * Returns a reference to the SortKey for supplied column or null if the
	 * column is not part of the sort keys.
	 * 
	 * @param keys SortKeys
	 * @param column column
	 * @return sort key
	 */
	public static RowSorter.SortKey findSortKey(List<? extends RowSorter.SortKey> keys, int column) {

        // Returns the first key for the column, or null when there is none or the list is empty.
        for (RowSorter.SortKey key : keys) {
            if (key.getColumn() == column) return key;
        }
        return null;
    }
	
	/**
	 * Checks that the specified object reference is not {@code null} and
	 * throws a customized {@link NullPointerException} if it is.
	 *
	 * <p>For arrays of a non-primitive type every element is checked
	 * the same way.
	 *
	 * @param <T> the type of the reference
	 * @param obj the object reference to check for nullity
	 * @param message detail message to be used in the event that a {@code
	 *                NullPointerException} is thrown
	 * @return {@code obj} if not {@code null}
	 * @throws NullPointerException if {@code obj} is {@code null}
	 */
	public static <T> T requireNonNull(T obj, String message) {
	    // A null array element is reported with the same message.
	    if (obj == null) throw new NullPointerException(message);
	    if(obj.getClass().isArray()) {
	    	// Primitive arrays are skipped because their elements cannot be null. Nested object
	    	// arrays are checked element by element through the recursion.
	    	if(!obj.getClass().getComponentType().isPrimitive()) {

	    		Object[] arr = (Object[]) obj;
	    		for (int i = 0; i < arr.length; i++) {
	    			requireNonNull(arr[i], message);
	    		}
	    		
	    	}
	    }
	    return obj;
	}
	
	private static GraphicsConfiguration getDefaultConfiguration() {
		  
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        return ge.getDefaultScreenDevice().getDefaultConfiguration();
  }
	
	
	public static BufferedImage createDefaultImage(int width, int height) {
	      // In a headless environment there is no screen device to query, so a plain RGB image is
	      // built directly.
	      if (GraphicsEnvironment.isHeadless()) {
	            return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	      } else {
	            return getDefaultConfiguration().
	                createCompatibleImage(width, height);
	      }
	}

	/**
	 * Creates a translucent image of the given size, compatible with the default screen when there is one.
	 */
	public static BufferedImage createImage(int width, int height) {
	      // Headless mode has no default screen configuration, so a plain ARGB image stands in for
	      // a translucent compatible one.
	      if(GraphicsEnvironment.isHeadless()){
	            return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	      }
	      else{
	            return getDefaultConfiguration().
	                createCompatibleImage(width, height, Transparency.TRANSLUCENT);
	            
	      }
	}

	
	public static Point getCenteredLocation(Window window) {
      
		Window windowLocal = window;
      // A hidden window with an owner is centred on its owner's screen. The exception is a JDialog
      // owned by JOptionPane's shared root frame.
      if (!window.isShowing() && ((window.getOwner() != null) &&
            (!(windowLocal instanceof JDialog) || !JOptionPane.getRootFrame().equals(windowLocal.getOwner())))) {
            windowLocal = window.getOwner();
      }

      GraphicsConfiguration configuration = windowLocal.getGraphicsConfiguration();

      final Rectangle bounds = configuration.getBounds();
      // The screen insets are subtracted so the window is centred in the usable area, excluding
      // taskbars and docks.
      Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(configuration);
      bounds.x += insets.left;
      bounds.y += insets.top;
      bounds.width -= insets.left + insets.right;
      bounds.height -= insets.top + insets.bottom;

      int screenWidth = bounds.width;
      int screenHeight  = bounds.height;

      int dialogWidth = window.getWidth();
      int dialogHeight = window.getHeight();

      // The window's own size is used in the calculation. For example, a 1920x1080 screen with a
      // 40 px bottom inset and a 400x300 window gives (760, 370).
      return new Point((screenWidth - dialogWidth) / 2 + bounds.x, (screenHeight - dialogHeight) / 2 + bounds.y);
}
}
