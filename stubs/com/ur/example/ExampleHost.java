// The example host: does the host application's part in running the toolbar bundle, and no more.
// It starts Apache Felix, registers two sample contributions, starts the bundle jar, wires each
// ServicesBinder into a Guice injector and puts the header buttons in a 1280x800 frame.
package com.ur.example;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.Key;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.urcaps.ExceptionLogger;
import com.ur.polyscope.urcaps.ToolbarContributionVisibilityEvent;
import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.polyscope.urcaps.URCapErrorHandlerImpl;
import com.ur.swing.BundleClassAuthorizer;
import com.ur.swing.BundleClassAuthorizerImpl;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.MenuExtension;
import com.ur.urcap.api.contribution.toolbar.ToolbarConfiguration;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;
import com.ur.util.event.EventNotificationService;
import com.ur.util.logging.Log;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;

/**
 * Sets up in a fixed order: the framework starts, the sample services are registered, and only
 * then is the bundle jar installed and started, so they are already registered when it starts.
 * Each ServicesBinder the bundle publishes gets its own Guice injector, built from the host
 * bindings plus what that binder adds, and load is called on it before its MenuExtension set is
 * read. Only extensions annotated with the HeaderMenu extension point become header buttons,
 * sorted by getLocation, so contributions never passed to locateBefore sort at location 0. Closing
 * the frame disposes it and stops the framework, and main shows the frame later on the event
 * thread.
 */
public class ExampleHost {
    private static final String HOST_PACKAGES = "com.ur.injection,com.ur.lang,com.ur.lang.resources,com.ur.polyscope.urcaps,"
            + "com.ur.polyscope.urcaps.nodeservices,com.ur.swing,com.ur.swing.extensible,com.ur.swing.g5,"
            + "com.ur.urcap.api.contribution.toolbar,com.ur.urcap.api.contribution.toolbar.swing,com.ur.urcap.api.domain,"
            + "com.ur.util.event,com.ur.util.logging,javax.inject,org.jdesktop.swingx.border";

    final Felix framework;
    final JFrame frame = new JFrame("Example host");
    final JPanel header = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

    public ExampleHost(File bundleJar, SwingToolbarService... contributions) throws Exception {
        framework = new Felix(Map.of(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString(),
                Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, HOST_PACKAGES));
        framework.start();
        BundleContext context = framework.getBundleContext();
        for (SwingToolbarService contribution : contributions) {
            context.registerService(SwingToolbarService.class, contribution, null);
        }
        context.installBundle(bundleJar.toURI().toString()).start();

        Module hostBindings = binder -> {
            binder.bind(URCapErrorHandler.class).to(URCapErrorHandlerImpl.class);
            binder.bind(ExceptionLogger.class).toInstance((e, element, contributionClass) ->
                    Log.error(contributionClass.getName() + " failed at " + element, e));
            binder.bind(BundleClassAuthorizer.class).to(BundleClassAuthorizerImpl.class);
        };
        List<MenuExtension.MenuContribution> headerMenu = new ArrayList<>();
        for (ServiceReference<ServicesBinder> reference : context.getServiceReferences(ServicesBinder.class, null)) {
            ServicesBinder servicesBinder = context.getService(reference);
            Injector injector = Guice.createInjector(hostBindings, binder -> servicesBinder.bind(new Binder(binder)));
            servicesBinder.load(new Builder(injector));
            for (MenuExtension extension : injector.getInstance(new Key<Set<MenuExtension>>() {})) {
                Extension point = extension.getClass().getAnnotation(Extension.class);
                if (point != null && point.value().equals("HeaderMenu")) {
                    headerMenu.add(extension.create());
                }
            }
        }
        headerMenu.sort(Comparator.comparingInt(MenuExtension.MenuContribution::getLocation));
        for (MenuExtension.MenuContribution contribution : headerMenu) {
            header.add(contribution.createButton(contribution.getAction()));
        }

        EventNotificationService.register(ToolbarContributionVisibilityEvent.class, new ToolbarContributionVisibilityEvent() {
            @Override
            public void contributionIsVisible(UUID id) {
                Log.info("Toolbar contribution " + id + " is visible");
            }

            @Override
            public void contributionIsInvisible(UUID id) {
                Log.info("Toolbar contribution " + id + " is invisible");
            }
        });
        header.setPreferredSize(new Dimension(1280, 64));
        header.setBackground(Color.DARK_GRAY);
        frame.getContentPane().setPreferredSize(new Dimension(1280, 800));
        frame.add(header, BorderLayout.NORTH);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                try {
                    framework.stop();
                } catch (Exception ex) {
                    Log.error("Could not stop the framework", ex);
                }
            }
        });
        frame.pack();
    }

    /** A sample contribution: a coloured icon, a label naming it, and the height it asks for. */
    static SwingToolbarService sample(String name, Color color, int height) {
        return new SwingToolbarService() {
            @Override
            public Icon getIcon() {
                BufferedImage image = new BufferedImage(60, 24, BufferedImage.TYPE_INT_RGB);
                Graphics graphics = image.getGraphics();
                graphics.setColor(color);
                graphics.fillRect(0, 0, 60, 24);
                return new ImageIcon(image);
            }

            @Override
            public void configureContribution(ToolbarConfiguration configuration) {
                configuration.setToolbarHeight(height);
            }

            @Override
            public SwingToolbarContribution createToolbar(ToolbarContext context) {
                return new SwingToolbarContribution() {
                    @Override
                    public void buildUI(JPanel panel) {
                        panel.add(new JLabel(name + " toolbar"));
                    }

                    @Override
                    public void openView() {
                        Log.info(name + " view opened");
                    }

                    @Override
                    public void closeView() {
                        Log.info(name + " view closed");
                    }
                };
            }
        };
    }

    /** Takes the bundle jar's path. */
    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(new File(args[0]),
                sample("Camera", new Color(200, 80, 80), 604), sample("Gripper", new Color(80, 160, 80), 300));
        SwingUtilities.invokeLater(() -> host.frame.setVisible(true));
    }
}
