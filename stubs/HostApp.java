package stubs;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the user's Swing application: a small window to inspect. "Add label" adds a
 * component at run time.
 */
public final class HostApp {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(HostApp::show);
    }

    static void show() {
        JFrame frame = new JFrame("Host application");
        JPanel panel = new JPanel(new FlowLayout());
        panel.setName("labels");
        JTextField field = new JTextField("text", 12);
        JButton add = new JButton("Add label");
        add.addActionListener(e -> {
            panel.add(new JLabel("label " + panel.getComponentCount()));
            panel.revalidate();
            System.out.println("added a label");
        });
        frame.add(field, BorderLayout.NORTH);
        frame.add(panel, BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        buttons.add(new JCheckBox("check"));
        buttons.add(add);
        frame.add(buttons, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(400, 250);
        frame.setVisible(true);
    }
}
