/*
 * Wraps one toolbar contribution service as a clickable header label with a content panel that is
 * built on first request. Construction checks the service icon, lets the service configure its
 * height, locks that configuration and creates the contribution; an assertion error or runtime
 * exception goes to the error handler, and the panel shows the error panel instead. Later
 * getPanel, openView and closeView calls are skipped once the handler reports an error, and any
 * runtime exception they raise is handled the same way. Opening and closing also broadcast a
 * visibility event keyed by this tab's random id.
 */
package com.ur.polyscope.toolbar.impl.header;

import com.ur.lang.Defense;
import com.ur.polyscope.urcaps.ExceptionLogger;
import com.ur.polyscope.urcaps.ToolbarContributionVisibilityEvent;
import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.polyscope.urcaps.URCapErrorPanel;
import com.ur.polyscope.urcaps.nodeservices.ProxiedService;
import com.ur.swing.BundleClassAuthorizer;
import com.ur.swing.BundleClassAuthorizerImpl;
import com.ur.swing.RestrictedPanel;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;
import com.ur.util.event.EventNotificationService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.UUID;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Tab extends JLabel {

    public static final int MAX_TOOLBAR_CONTENT_HEIGHT = 604;
    /**
     * Random per-instance id, used as the card name in the toolbar's card layout and as the key in
     * visibility events.
     */
    private final UUID uniqueId = UUID.randomUUID();
    private final ConfigurationImpl configuration = new ConfigurationImpl();
    private final URCapErrorHandler urCapErrorHandler;
    private final BundleClassAuthorizer authorizer;
    private final ExceptionLogger exceptionLogger;
    private final JPanel panel = new JPanel(new BorderLayout(0,0));
    private SwingToolbarContribution contribution;


    /**
     * Builds an icon-only tab whose error handler never reports an error and whose exception
     * logger ignores everything.
     */
    Tab(Icon icon) {
        super(icon, SwingConstants.CENTER);
        urCapErrorHandler = new URCapErrorHandlerStub();
        exceptionLogger = (e, elem, cls) -> {};
        authorizer = new BundleClassAuthorizerImpl();
    }


    public Tab(SwingToolbarService service, ToolbarContext context, URCapErrorHandler urCapErrorHandler,
               BundleClassAuthorizer authorizer, ExceptionLogger exceptionLogger) {
        this.urCapErrorHandler = urCapErrorHandler;
        this.exceptionLogger = exceptionLogger;
        this.authorizer = authorizer;
        // For a proxied service the real class is taken from the proxy, so error panel metadata
        // and exception logs name the contribution's class rather than the proxy's.
        Class<?> serviceClass = service instanceof ProxiedService ?
                (((ProxiedService)service).getProxiedService()) : service.getClass();
        urCapErrorHandler.getErrorPanel().setMetadataFromClass(serviceClass);
        try {
            Icon icon = service.getIcon();
            // The icon must fit within 89 by 30 pixels to be accepted.
            Defense.isCondition(icon.getIconWidth() <= 89, "Icon is too wide, must be 89 pixels or less");
            Defense.isCondition(icon.getIconHeight() <= 30, "Icon is too high, must be 30 pixels or less");
            setIcon(icon);
            service.configureContribution(configuration);
            // Locking right after configureContribution means later setToolbarHeight calls only
            // log an error, so the height used by getPanel is fixed here.
            configuration.lock();
            contribution = service.createToolbar(context);
        } catch (AssertionError e){
            urCapErrorHandler.handle(e);
            replaceContentWithError();
        } catch (RuntimeException e) {
            handleException(e,serviceClass);
        }
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        setOpaque(true);
        panel.setOpaque(true);
        // The component name is set only when a contribution was created, so a failed tab stays
        // unnamed.
        if(contribution != null){
            setName("tab." + contribution.getClass().getName());
        }
        unselect();
    }

    public void addActionListener(final ActionListener listener) {
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Every mouse press fires the listener with a null event, so listeners must not
                // rely on the event argument.
                listener.actionPerformed(null);
            }
        });
    }

    public void unselect(){
        setBackground(TabPanel.SOFT_GRAY);
    }

    public void select(){
        setBackground(G5LookAndFeel.UNIVERSAL_ROBOTS_BLUE);
    }

    public String getId() {
        return uniqueId.toString();
    }

    public JPanel getPanel() {
        // Builds the contribution UI only on the first call; a panel that already has content,
        // including the error panel, is returned as is.
        if (panel.getComponentCount() == 0 && !urCapErrorHandler.hasError()) {
            try {
                RestrictedPanel restrictedPanel = createRestrictedPanel(configuration.getToolbarHeight());
                contribution.buildUI(restrictedPanel);
                panel.add(restrictedPanel, 0);
                // The toolbar view reads this preferred size later to work out its own height.
                panel.setPreferredSize(restrictedPanel.getPreferredSize());
            } catch (RuntimeException e) {
                handleException(e,contribution.getClass());
            }
        }
        return panel;

    }

    private RestrictedPanel createRestrictedPanel(int height) {
        return new RestrictedPanel(new Dimension(TabPanel.TAB_PANEL_WIDTH, height),
                BorderFactory.createEmptyBorder(5, 5, 5, 5), authorizer);
    }

    private void replaceContentWithError() {
        URCapErrorPanel errorPanel = urCapErrorHandler.getErrorPanel();
        panel.removeAll();
        panel.add(errorPanel, 0);
        // The error panel always gets the full maximum height, whatever height the contribution
        // configured.
        panel.setPreferredSize(new Dimension(TabPanel.TAB_PANEL_WIDTH, MAX_TOOLBAR_CONTENT_HEIGHT));
    }

    public void openView(){
        // Once an error has been handled, the contribution is no longer called and no visibility
        // event is sent.
        if (!urCapErrorHandler.hasError()) {
            try {
                contribution.openView();
                notifyUrCapToolbarContributionIsVisible();
            } catch (RuntimeException e) {
                handleException(e,contribution.getClass());
            }
        }
    }

    public void closeView(){
        if (!urCapErrorHandler.hasError()) {
            try {
                contribution.closeView();
                notifyUrCapToolbarContributionIsInvisible();
            } catch (RuntimeException e) {
                handleException(e,contribution.getClass());
            }
        }
    }

    private void notifyUrCapToolbarContributionIsVisible() {
        EventNotificationService.notify(
                ToolbarContributionVisibilityEvent.class,
                (event) -> (event).contributionIsVisible(uniqueId)
        );
    }

    private void notifyUrCapToolbarContributionIsInvisible() {
        EventNotificationService.notify(
                ToolbarContributionVisibilityEvent.class,
                (event) -> (event).contributionIsInvisible(uniqueId)
        );
    }
    private void handleException(Throwable e, Class<?> contributionClass) {
        urCapErrorHandler.handle(e);
        // Logs against the second stack frame, the caller of the frame that threw, together with
        // the class the caller passes in.
        exceptionLogger.log(e,e.getStackTrace()[1],contributionClass);
        replaceContentWithError();
    }

    public static class URCapErrorPanelStub extends URCapErrorPanel {
        @Override
        public void setMetadataFromClass(Class clazz) {
        }

        public void setStackTrace(String stackTrace) {
        }
    }

    /**
     * No-op handler for the icon-only constructor: it handles nothing, never reports an error and
     * returns a fresh stub panel on each call.
     */
    public static class URCapErrorHandlerStub implements URCapErrorHandler {

        @Override
        public URCapErrorPanel getErrorPanel() {
            return new URCapErrorPanelStub();
        }

        @Override
        public void handle(Throwable e) {
        }

        @Override
        public boolean hasError() {
            return false;
        }

        public void clearError() {
        }
    }
}
