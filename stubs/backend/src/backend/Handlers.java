// Backend replacement for the app's HTTP API (part of stubs/): the list of module handlers.
package backend;

import java.util.ArrayList;
import java.util.List;

/** Every module's handler, one line each (each module's issue adds its own line). */
final class Handlers {
    private Handlers() {}

    static List<Handler> all() {
        List<Handler> h = new ArrayList<>();
        h.add(new StatusHandler());
        h.add(new PublicDashboardHandler());
        h.add(new LoginHandler());
        h.add(new DashboardHandler());
        h.add(new SettingsHandler());
        h.add(new AboutUsHandler());
        h.add(new FaqHandler());
        h.add(new TermsConditionsHandler());
        h.add(new SocialHandler());
        h.add(new NewsHandler());
        h.add(new BannerHandler());
        h.add(new EventHandler());
        h.add(new SurveyHandler());
        h.add(new AnnouncementHandler());
        h.add(new ProfileHandler());
        h.add(new PaymentsHandler());
        return h;
    }
}
